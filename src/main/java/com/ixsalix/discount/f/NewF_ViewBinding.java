/*
 * Connects NewF's @BindView fields and its @OnClick handler to views in an inflated layout, and
 * undoes that in unbind. The constructor looks up each view by id and throws if one is missing or
 * has another type. unbind nulls every field and removes the click listener, and it may run only
 * once.
 */
package com.ixsalix.discount.f;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.ixsalix.discount.R;
import com.ixsalix.discount.w.SortBar;

public class NewF_ViewBinding implements Unbinder {
    private NewF target;

    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View clickedView;

    public NewF_ViewBinding(final NewF target, View source) {
        this.target = target;

        View view;
        target.sortBar = Utils.findRequiredViewAsType(source, R.id.sortBar, "field 'sortBar'", SortBar.class);
        target.waresTvLoading = Utils.findRequiredViewAsType(source, R.id.waresTvLoading, "field 'waresTvLoading'", TextView.class);
        target.waresRecyclerView = Utils.findRequiredViewAsType(source, R.id.wares_recyclerView, "field 'waresRecyclerView'", RecyclerView.class);
        target.waresRefresh = Utils.findRequiredViewAsType(source, R.id.wares_refresh, "field 'waresRefresh'", MaterialRefreshLayout.class);
        // fabTop is both a bound field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.fabTop, "field 'fabTop' and method 'onViewClicked'");
        target.fabTop = Utils.castView(view, R.id.fabTop, "field 'fabTop'", FloatingActionButton.class);
        clickedView = view;
        // The debouncing listener filters rapid repeated taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.waresLoad = Utils.findRequiredViewAsType(source, R.id.waresLoad, "field 'waresLoad'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewF target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.sortBar = null;
        target.waresTvLoading = null;
        target.waresRecyclerView = null;
        target.waresRefresh = null;
        target.fabTop = null;
        target.waresLoad = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}

/*
 * Connects HomeF's annotated fields to views found in the inflated layout. It sends clicks on the
 * search box, the top button and the free image to the one onViewClicked method. The three
 * clickable views are kept so that unbind can detach their listeners. unbind clears everything
 * once and throws if it is called again.
 */
package com.ixsalix.discount.f;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.ixsalix.discount.R;
import com.ixsalix.discount.w.ClearEditText;

public class HomeF_ViewBinding implements Unbinder {
    private HomeF target;

    private View searchView;
    private View topView;
    private View freeView;

    /**
     * Each findRequired call fails at once if the id is missing or has the wrong type, so the
     * layout must contain all five views.
     */
    public HomeF_ViewBinding(final HomeF target, View source) {
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.homeEtSearch, "field 'homeEtSearch' and method 'onViewClicked'");
        target.homeEtSearch = Utils.castView(view, R.id.homeEtSearch, "field 'homeEtSearch'", ClearEditText.class);
        searchView = view;
        // The debouncing listener ignores rapid repeat taps before forwarding, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The refresh layout and list are only bound as fields, because they take no clicks here.
        target.homeRefresh = Utils.findRequiredViewAsType(source, R.id.homeRefresh, "field 'homeRefresh'", MaterialRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.fab, "field 'fabTop' and method 'onViewClicked'");
        target.fabTop = Utils.castView(view, R.id.fab, "field 'fabTop'", FloatingActionButton.class);
        topView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.waresRv = Utils.findRequiredViewAsType(source, R.id.waresRv, "field 'waresRv'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.homeFree, "field 'homeFree' and method 'onViewClicked'");
        target.homeFree = Utils.castView(view, R.id.homeFree, "field 'homeFree'", ImageView.class);
        freeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeF target = this.target;
        // A null target marks bindings already released, so a second unbind fails loudly instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is dropped first so that later calls see the cleared state.
        this.target = null;

        // Nulling the fields is what the fragment's network callbacks test to detect a destroyed
        // view.
        target.homeEtSearch = null;
        target.homeRefresh = null;
        target.fabTop = null;
        target.waresRv = null;
        target.homeFree = null;

        // Removing each listener stops a late click from reaching a fragment whose fields are
        // already null.
        searchView.setOnClickListener(null);
        searchView = null;

        topView.setOnClickListener(null);
        topView = null;

        freeView.setOnClickListener(null);
        freeView = null;
    }
}

/*
 * Binds TrolleyF's web view and refresh layout fields by id in the constructor, throwing if either
 * is absent or of another type. unbind nulls both fields and throws if it is called a second time.
 */
package com.ixsalix.discount.f;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.ixsalix.discount.R;
import com.ixsalix.discount.w.ZWebView;

public class TrolleyF_ViewBinding implements Unbinder {
    private TrolleyF target;

    public TrolleyF_ViewBinding(TrolleyF target, View source) {
        this.target = target;

        target.trolleyWebView = Utils.findRequiredViewAsType(source, R.id.trolleyWebView, "field 'trolleyWebView'", ZWebView.class);
        target.webViewRefresh = Utils.findRequiredViewAsType(source, R.id.webViewRefresh, "field 'webViewRefresh'", MaterialRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TrolleyF target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind fails the check above.
        this.target = null;

        target.trolleyWebView = null;
        target.webViewRefresh = null;
    }
}

/*
 * Binds a FreeAty's grid, back-area and title fields to views in its layout and routes back-area
 * taps to the argument-less onViewClicked(). unbind clears the three fields and the listener, and
 * it may run only once.
 */
package com.ixsalix.discount.aty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;

public class FreeAty_ViewBinding implements Unbinder {
  private FreeAty target;

  /**
   * Kept so unbind can detach the listener after target.titleBack has been nulled.
   */
  private View viewTitleBack;

  public FreeAty_ViewBinding(final FreeAty target, View source) {
    this.target = target;

    View view;
    target.freeRv = Utils.findRequiredViewAsType(source, R.id.freeRv, "field 'freeRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No View is passed because FreeAty's handler takes none. The debouncing listener drops a
        // second tap that arrives before it re-enables.
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    FreeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeRv = null;
    target.titleBack = null;
    target.titleName = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

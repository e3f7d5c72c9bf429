/*
 * Binds BuyAty's item display, form inputs, row containers and title bar views to views found by
 * id under a source view, and sends clicks on the submit button and the back control to
 * onViewClicked(View). unbind nulls all twelve view fields, removes both click listeners and
 * throws if called a second time.
 */
package com.ixsalix.discount.aty;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsalix.discount.R;
import com.ixsalix.discount.w.ClearEditText;

public class BuyAty_ViewBinding implements Unbinder {
  private BuyAty target;

  /**
   * Only the two clickable views are kept here, since unbind needs them to detach listeners; the
   * other views are reached through the target's fields.
   */
  private View buyBtnResetView;

  private View titleBackView;

  public BuyAty_ViewBinding(final BuyAty target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout and
    // field types must match.
    target.buyIcon = Utils.findRequiredViewAsType(source, R.id.buyIcon, "field 'buyIcon'", SimpleDraweeView.class);
    target.buyName = Utils.findRequiredViewAsType(source, R.id.buyName, "field 'buyName'", TextView.class);
    target.buyIntegral = Utils.findRequiredViewAsType(source, R.id.buyIntegral, "field 'buyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyBtnReset, "field 'buyBtnReset' and method 'onViewClicked'");
    target.buyBtnReset = Utils.castView(view, R.id.buyBtnReset, "field 'buyBtnReset'", Button.class);
    buyBtnResetView = view;
    // The debouncing listener collapses taps that arrive in quick succession into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    // The three inputs are bound as ClearEditText so the activity can call setShakeAnimation on
    // them.
    target.buyUserName = Utils.findRequiredViewAsType(source, R.id.buyUserName, "field 'buyUserName'", ClearEditText.class);
    target.buyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.buyPhoneNumber, "field 'buyPhoneNumber'", ClearEditText.class);
    target.buyAddress = Utils.findRequiredViewAsType(source, R.id.buyAddress, "field 'buyAddress'", ClearEditText.class);
    target.buyUserNameLl = Utils.findRequiredViewAsType(source, R.id.buyUserNameLl, "field 'buyUserNameLl'", LinearLayout.class);
    target.buyAddressLl = Utils.findRequiredViewAsType(source, R.id.buyAddressLl, "field 'buyAddressLl'", LinearLayout.class);
    target.buyPhoneNumberStr = Utils.findRequiredViewAsType(source, R.id.buyPhoneNumberStr, "field 'buyPhoneNumberStr'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyAty target = this.target;
    // Clearing target before the fields makes any second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyIcon = null;
    target.buyName = null;
    target.buyIntegral = null;
    target.buyBtnReset = null;
    target.titleBack = null;
    target.titleName = null;
    target.buyUserName = null;
    target.buyPhoneNumber = null;
    target.buyAddress = null;
    target.buyUserNameLl = null;
    target.buyAddressLl = null;
    target.buyPhoneNumberStr = null;

    // Removing the listeners drops their reference back to the activity.
    buyBtnResetView.setOnClickListener(null);
    buyBtnResetView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

/*
 * Connects a FeedbackAty to its layout by filling its four view fields and sending taps on the
 * submit button and the back area to onViewClicked(View). unbind clears those fields and
 * listeners, and it may be called only once.
 */
package com.ixsalix.discount.aty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;

public class FeedbackAty_ViewBinding implements Unbinder {
  private FeedbackAty target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewFeedbackBtnSubmit;

  private View viewTitleBack;

  public FeedbackAty_ViewBinding(final FeedbackAty target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException here, and the message names
    // the field.
    target.feedbackEtContent = Utils.findRequiredViewAsType(source, R.id.feedbackEtContent, "field 'feedbackEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedbackBtnSubmit, "field 'feedbackBtnSubmit' and method 'onViewClicked'");
    target.feedbackBtnSubmit = Utils.castView(view, R.id.feedbackBtnSubmit, "field 'feedbackBtnSubmit'", Button.class);
    viewFeedbackBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackAty target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEtContent = null;
    target.feedbackBtnSubmit = null;
    target.titleBack = null;
    target.titleName = null;

    // Detaching the listeners stops later taps from reaching the activity that the listeners
    // captured.
    viewFeedbackBtnSubmit.setOnClickListener(null);
    viewFeedbackBtnSubmit = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}

/*
 * Binds BeInviteAty's submit button, back control, title text and invite input to views found by
 * id under a source view. Both clickable views forward to the same onViewClicked(View), which
 * tells them apart by id. unbind nulls the fields, detaches both listeners and can run only once.
 */
package com.ixsalix.discount.aty;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;
import com.ixsalix.discount.w.ClearEditText;

public class BeInviteAty_ViewBinding implements Unbinder {
  private BeInviteAty target;

  private View searchBtnResetView;

  private View titleBackView;

  public BeInviteAty_ViewBinding(final BeInviteAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.searchBtnReset, "field 'searchBtnReset' and method 'onViewClicked'");
    target.searchBtnReset = Utils.castView(view, R.id.searchBtnReset, "field 'searchBtnReset'", Button.class);
    searchBtnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so the activity's switch on getId picks the action;
        // taps in quick succession are collapsed first.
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
    target.beInviteEt = Utils.findRequiredViewAsType(source, R.id.beInviteEt, "field 'beInviteEt'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    BeInviteAty target = this.target;
    // A null target means unbind already ran; this throws rather than touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBtnReset = null;
    target.titleBack = null;
    target.titleName = null;
    target.beInviteEt = null;

    searchBtnResetView.setOnClickListener(null);
    searchBtnResetView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

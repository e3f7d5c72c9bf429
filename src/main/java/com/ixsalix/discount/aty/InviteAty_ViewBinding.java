/*
 * Links an InviteAty to its layout: six view fields are filled from source, and taps on the back
 * area and on the share button both go to onViewClicked(View), which tells them apart by id.
 * unbind nulls the fields and removes both listeners, and it throws if called twice.
 */
package com.ixsalix.discount.aty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;

public class InviteAty_ViewBinding implements Unbinder {
  private InviteAty target;

  /**
   * Clickable views are also kept here so their listeners can be removed in unbind after the
   * activity's fields are cleared.
   */
  private View viewTitleBack;

  private View viewInviteBtnShare;

  public InviteAty_ViewBinding(final InviteAty target, View source) {
    this.target = target;

    View view;
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tvInvite, "field 'tvInvite'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.inviteBtnShare, "field 'inviteBtnShare' and method 'onViewClicked'");
    target.inviteBtnShare = Utils.castView(view, R.id.inviteBtnShare, "field 'inviteBtnShare'", Button.class);
    viewInviteBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.inviteRv = Utils.findRequiredViewAsType(source, R.id.inviteRv, "field 'inviteRv'", RecyclerView.class);
    // hint and inviteRv are required too, so a layout that lacks either one throws
    // IllegalStateException during binding.
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteAty target = this.target;
    // target is read into a local before the field is nulled, so the cleanup below still has the
    // activity while the binding is already marked cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvite = null;
    target.titleBack = null;
    target.titleName = null;
    target.inviteBtnShare = null;
    target.inviteRv = null;
    target.hint = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewInviteBtnShare.setOnClickListener(null);
    viewInviteBtnShare = null;
  }
}

/*
 * Binds UpdateDialog's six views from the source view, routes clicks on the cancel and update
 * views to its onViewClicked, and undoes everything in unbind. Every lookup is required, so a
 * layout that lacks any of these ids, or holds another view type under one, makes the constructor
 * throw.
 */
package com.ixsalix.discount.w;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View viewTvCancel;

  private View viewTvUpdate;

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tvExplain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // Both listeners forward to the same onViewClicked, which branches on the view id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUpdate, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = Utils.castView(view, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    viewTvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.downloadPb = Utils.findRequiredViewAsType(source, R.id.downloadPb, "field 'downloadPb'", ProgressBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    // A second unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvCancel = null;
    target.tvUpdate = null;
    target.tvSize = null;
    target.downloadPb = null;
    target.tvVersion = null;

    // The listeners are removed so the views no longer reference the dialog after unbinding.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvUpdate.setOnClickListener(null);
    viewTvUpdate = null;
  }
}

/*
 * Wires a DetailAty to its layout: the constructor finds eight views under source, stores them in
 * the activity's fields and routes taps on six of them to one onViewClicked(View), which must tell
 * them apart by id. unbind clears the fields and listeners, and it may run only once per binding.
 */
package com.ixsalix.discount.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;
import com.ixsalix.discount.w.ZWebView;

public class DetailAty_ViewBinding implements Unbinder {
  private DetailAty target;

  /**
   * Each of these view fields keeps a clickable view so unbind can still detach its listener after
   * the matching activity field has been nulled.
   */
  private View viewTitleBack;

  private View viewTitleBtnNext;

  private View viewWebBack;

  private View viewWebFront;

  private View viewWebRefresh;

  private View viewWebHome;

  public DetailAty_ViewBinding(final DetailAty target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws IllegalStateException with the quoted field
    // name in the message. A layout that lacks a view therefore fails here instead of leaving a
    // null field to fail later.
    target.detailWebView = Utils.findRequiredViewAsType(source, R.id.detailWebView, "field 'detailWebView'", ZWebView.class);
    // The local view is reused for each clickable widget: it is looked up, cast into the activity
    // field, kept in its own field, then given a listener.
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    viewTitleBack = view;
    // The debouncing listener drops a tap that arrives before it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the one shared handler switch on v.getId(), since all six listeners call
        // the same method.
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titleBtnNext, "field 'titleBtnNext' and method 'onViewClicked'");
    target.titleBtnNext = Utils.castView(view, R.id.titleBtnNext, "field 'titleBtnNext'", TextView.class);
    viewTitleBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.webBack, "field 'webBack' and method 'onViewClicked'");
    target.webBack = Utils.castView(view, R.id.webBack, "field 'webBack'", ImageView.class);
    viewWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.webFront, "field 'webFront' and method 'onViewClicked'");
    target.webFront = Utils.castView(view, R.id.webFront, "field 'webFront'", ImageView.class);
    viewWebFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.webRefresh, "field 'webRefresh' and method 'onViewClicked'");
    target.webRefresh = Utils.castView(view, R.id.webRefresh, "field 'webRefresh'", ImageView.class);
    viewWebRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.webHome, "field 'webHome' and method 'onViewClicked'");
    target.webHome = Utils.castView(view, R.id.webHome, "field 'webHome'", ImageView.class);
    viewWebHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DetailAty target = this.target;
    // A second unbind finds target null and fails loudly instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code in DetailAty that reads these fields sees null.
    target.detailWebView = null;
    target.titleBack = null;
    target.titleName = null;
    target.titleBtnNext = null;
    target.webBack = null;
    target.webFront = null;
    target.webRefresh = null;
    target.webHome = null;

    // Detaching the listeners stops later taps from reaching the activity through the captured
    // target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleBtnNext.setOnClickListener(null);
    viewTitleBtnNext = null;
    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
    viewWebFront.setOnClickListener(null);
    viewWebFront = null;
    viewWebRefresh.setOnClickListener(null);
    viewWebRefresh = null;
    viewWebHome.setOnClickListener(null);
    viewWebHome = null;
  }
}

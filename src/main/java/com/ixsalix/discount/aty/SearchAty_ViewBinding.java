/*
 * Connects SearchAty's annotated fields to views in the given layout and sends clicks on the reset
 * button, the back area and the search button to SearchAty.onViewClicked. Each clickable view is
 * also kept in a field so unbind can detach its listener. Unbind works once: it clears the
 * target's view fields and listeners, and a second call throws because target is already null.
 */
package com.ixsalix.discount.aty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;
import com.ixsalix.discount.w.ClearEditText;

public class SearchAty_ViewBinding implements Unbinder {
  private SearchAty target;

  private View resetView;
  private View backView;
  private View searchView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here and not later with a
   * null field.
   */
  public SearchAty_ViewBinding(final SearchAty target, View source) {
    this.target = target;

    target.searchWwwRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchWwwRecyclerView, "field 'searchWwwRecyclerView'", RecyclerView.class);
    target.searchListView = Utils.findRequiredViewAsType(source, R.id.searchListView, "field 'searchListView'", ListView.class);
    View view;
    // The description string names both the field and the method, so a failed lookup reports both
    // uses of the view.
    view = Utils.findRequiredView(source, R.id.searchBtnReset, "field 'searchBtnReset' and method 'onViewClicked'");
    target.searchBtnReset = Utils.castView(view, R.id.searchBtnReset, "field 'searchBtnReset'", Button.class);
    resetView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // stops a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEtSearch = Utils.findRequiredViewAsType(source, R.id.titleEtSearch, "field 'titleEtSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.titleBtnSearch, "field 'titleBtnSearch' and method 'onViewClicked'");
    target.titleBtnSearch = Utils.castView(view, R.id.titleBtnSearch, "field 'titleBtnSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAty target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchWwwRecyclerView = null;
    target.searchListView = null;
    target.searchBtnReset = null;
    target.titleBack = null;
    target.titleEtSearch = null;
    target.titleBtnSearch = null;

    // The listeners are removed because they hold the activity through target.
    resetView.setOnClickListener(null);
    resetView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

/*
 * Connects WaresAty's eleven annotated fields to views in the given layout. It sends clicks on the
 * top button, the back area, the search box and the mode button to WaresAty.onViewClicked. The
 * four clickable views are also kept in their own fields so unbind can detach their listeners. The
 * other seven fields are lookup only: the tab layout, loading text, recycler view, refresh layout,
 * sort bar, loading panel and progress bar. Unbind works once: it clears every view field on the
 * target and removes the four listeners, and a second call throws because target is already null.
 * The binder holds the target only until unbind.
 */
package com.ixsalix.discount.aty;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.ixsalix.discount.R;
import com.ixsalix.discount.w.ClearEditText;
import com.ixsalix.discount.w.SortBar;

public class WaresAty_ViewBinding implements Unbinder {
  private WaresAty target;

  private View fabTopView;
  private View backView;
  private View titleSearchView;
  private View themeView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails during binding instead of
   * leaving a null field.
   */
  public WaresAty_ViewBinding(final WaresAty target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.waresTvLoading = Utils.findRequiredViewAsType(source, R.id.waresTvLoading, "field 'waresTvLoading'", TextView.class);
    target.waresRecyclerView = Utils.findRequiredViewAsType(source, R.id.wares_recyclerView, "field 'waresRecyclerView'", RecyclerView.class);
    target.waresRefresh = Utils.findRequiredViewAsType(source, R.id.wares_refresh, "field 'waresRefresh'", MaterialRefreshLayout.class);
    View view;
    // Clickable views are looked up untyped first so the same reference can be kept for unbind and
    // then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.fabTop, "field 'fabTop' and method 'onViewClicked'");
    target.fabTop = Utils.castView(view, R.id.fabTop, "field 'fabTop'", FloatingActionButton.class);
    fabTopView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // double tap cannot run onViewClicked twice.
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
    // The search box is bound as clickable, which is how tapping it in WaresAty reopens SearchAty.
    view = Utils.findRequiredView(source, R.id.titleEtSearch, "field 'titleEtSearch' and method 'onViewClicked'");
    target.titleEtSearch = Utils.castView(view, R.id.titleEtSearch, "field 'titleEtSearch'", ClearEditText.class);
    titleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sort bar gets no click listener here; WaresAty registers itself with it directly.
    target.sortBar = Utils.findRequiredViewAsType(source, R.id.sortBar, "field 'sortBar'", SortBar.class);
    view = Utils.findRequiredView(source, R.id.searchBtnTheme, "field 'searchBtnTheme' and method 'onViewClicked'");
    target.searchBtnTheme = Utils.castView(view, R.id.searchBtnTheme, "field 'searchBtnTheme'", ImageView.class);
    themeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.waresLoad = Utils.findRequiredViewAsType(source, R.id.waresLoad, "field 'waresLoad'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WaresAty target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled so the activity no longer points at detached views.
    target.tabLayout = null;
    target.waresTvLoading = null;
    target.waresRecyclerView = null;
    target.waresRefresh = null;
    target.fabTop = null;
    target.titleBack = null;
    target.titleEtSearch = null;
    target.sortBar = null;
    target.searchBtnTheme = null;
    target.waresLoad = null;
    target.progressBar = null;

    // The listeners are removed because each one holds the activity through target.
    fabTopView.setOnClickListener(null);
    fabTopView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleSearchView.setOnClickListener(null);
    titleSearchView = null;
    themeView.setOnClickListener(null);
    themeView = null;
  }
}

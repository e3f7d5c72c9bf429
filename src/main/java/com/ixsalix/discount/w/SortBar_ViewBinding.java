/*
 * Binds a SortBar's six child views from the given source view, wires three of them to the bar's
 * shared click handler, and undoes all of it on unbind. The constructor must run once the source
 * hierarchy holds every id, because each lookup is required and throws when a view is absent or of
 * another type. The three clickable views are kept in their own fields so unbind can detach their
 * listeners after clearing the target's fields.
 */
package com.ixsalix.discount.w;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;

public class SortBar_ViewBinding implements Unbinder {
  private SortBar target;

  private View viewSearchTvDefault;

  private View viewSearchTvSalesVolume;

  private View viewSearchTvPrice;

  public SortBar_ViewBinding(final SortBar target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.searchTvDefault, "field 'searchTvDefault' and method 'onViewClicked'");
    target.searchTvDefault = Utils.castView(view, R.id.searchTvDefault, "field 'searchTvDefault'", TextView.class);
    viewSearchTvDefault = view;
    // All three clickable views call the same onViewClicked, so SortBar must tell them apart by
    // the clicked view's id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTvSalesVolume, "field 'searchTvSalesVolume' and method 'onViewClicked'");
    target.searchTvSalesVolume = Utils.castView(view, R.id.searchTvSalesVolume, "field 'searchTvSalesVolume'", TextView.class);
    viewSearchTvSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchTvPrice, "field 'searchTvPrice' and method 'onViewClicked'");
    target.searchTvPrice = Utils.castView(view, R.id.searchTvPrice, "field 'searchTvPrice'", TextView.class);
    viewSearchTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchTvPriceIcon = Utils.findRequiredViewAsType(source, R.id.searchTvPriceIcon, "field 'searchTvPriceIcon'", ImageView.class);
    target.searchSpType = Utils.findRequiredViewAsType(source, R.id.searchSpType, "field 'searchSpType'", Spinner.class);
    target.searchSpTypeIcon = Utils.findRequiredViewAsType(source, R.id.searchSpTypeIcon, "field 'searchSpTypeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortBar target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTvDefault = null;
    target.searchTvSalesVolume = null;
    target.searchTvPrice = null;
    target.searchTvPriceIcon = null;
    target.searchSpType = null;
    target.searchSpTypeIcon = null;

    viewSearchTvDefault.setOnClickListener(null);
    viewSearchTvDefault = null;
    viewSearchTvSalesVolume.setOnClickListener(null);
    viewSearchTvSalesVolume = null;
    viewSearchTvPrice.setOnClickListener(null);
    viewSearchTvPrice = null;
  }
}

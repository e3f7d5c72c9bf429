/*
 * Connects an AboutUsAty's view fields to views found by id under a source view and routes clicks
 * on the title back control to onViewClicked; unbind reverses this and may run only once per
 * instance.
 */
package com.ixsalix.discount.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixsalix.discount.R;

public class AboutUsAty_ViewBinding implements Unbinder {
  private AboutUsAty target;

  private View titleBackView;

  public AboutUsAty_ViewBinding(final AboutUsAty target, View source) {
    this.target = target;

    View view;
    target.aboutUsTvVersion = Utils.findRequiredViewAsType(source, R.id.aboutUsTvVersion, "field 'aboutUsTvVersion'", TextView.class);
    // The back control is kept in titleBackView so unbind can detach its listener; the debouncing
    // listener collapses rapid repeat taps into one call.
    view = Utils.findRequiredView(source, R.id.titleBack, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.titleBack, "field 'titleBack'", LinearLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsAty target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutUsTvVersion = null;
    target.titleBack = null;
    target.titleName = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}

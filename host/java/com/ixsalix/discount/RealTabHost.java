package com.ixsalix.discount;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric host's part (not app code): Robolectric's own TabHost shadow overlays the tab
 * indicators on the content; these empty shadows let the real TabHost put them in its TabWidget.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}

/*
 * Adds nothing but pass-through constructors to the support library's FragmentTabHost, so it can
 * be named under this package.
 */
package com.ixsalix.discount.w;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 底部标签栏：即 support 库的 FragmentTabHost。
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Pairs a tab icon resource id with a raw fragment Class; both are set once in the constructor.
 */
package com.ixsalix.discount.m;

/**
 * 底部标签：图标资源和对应的 Fragment 类。
 */
public class TabModel {
    private int icon;
    private Class fragment;

    public TabModel(int icon, Class fragment) {
        this.icon = icon;
        this.fragment = fragment;
    }

    public int getIcon() {
        return icon;
    }

    public Class getFragment() {
        return fragment;
    }
}

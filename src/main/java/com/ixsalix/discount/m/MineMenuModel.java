/*
 * An icon resource id and a display name, both fixed by the constructor and never changed.
 */
package com.ixsalix.discount.m;

/**
 * “我的”页菜单项：图标资源和名称。
 */
public class MineMenuModel {
    private int icon;
    private String name;

    public MineMenuModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

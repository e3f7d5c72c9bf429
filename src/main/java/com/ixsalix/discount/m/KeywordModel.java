/*
 * Holds a single keyword name, read and set through a plain getter and setter.
 */
package com.ixsalix.discount.m;

/**
 * 热门搜索关键词。
 */
public class KeywordModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

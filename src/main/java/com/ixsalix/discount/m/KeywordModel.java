package com.ixsalix.discount.m;

/**
 * 热门搜索关键词。
 */
public class KeywordModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

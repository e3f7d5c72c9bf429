/*
 * Search conditions passed between screens as a Parcelable. HomeHeader builds one with an empty
 * keyword, sort 0, and is9_9 set to 1 only for the first menu item. The constructor that reads a
 * Parcel must read fields in writeToParcel's order, or the values come back shifted.
 */
package com.ixsalix.discount.m;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索条件：商品类型、关键词、排序方式、是否 9.9 专区。
 */
public class SearchModel implements Parcelable {
    private int type;
    private String keyword;
    private int sort;
    /**
     * Used as a 0 or 1 flag; with no setter, it is fixed at construction.
     */
    private int is9_9;

    public SearchModel(int type, String keyword, int sort, int is9_9) {
        this.type = type;
        this.keyword = keyword;
        this.sort = sort;
        this.is9_9 = is9_9;
    }

    /**
     * Reads in the order type, keyword, sort, is9_9, matching writeToParcel.
     */
    protected SearchModel(Parcel in) {
        type = in.readInt();
        keyword = in.readString();
        sort = in.readInt();
        is9_9 = in.readInt();
    }

    /**
     * Android looks up this exact field name to unmarshal the class.
     */
    public static final Creator<SearchModel> CREATOR = new Creator<SearchModel>() {
        @Override
        public SearchModel createFromParcel(Parcel in) {
            return new SearchModel(in);
        }

        @Override
        public SearchModel[] newArray(int size) {
            return new SearchModel[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs9_9() {
        return is9_9;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(keyword);
        dest.writeInt(sort);
        dest.writeInt(is9_9);
    }
}

/*
 * Parcelable record for one ware: id, name, icon and coupon URLs, uid, type and flags, sales
 * volume, two prices and two coupon values. NewF builds lists of it from server JSON through
 * fastjson, which creates instances with the public no-arg constructor and fills them through the
 * setters. writeToParcel and the Parcel constructor share one field order, so any new field must
 * be added to both at the same position.
 */
package com.ixsalix.discount.m;

import android.os.Parcel;
import android.os.Parcelable;

//商品
 
public class WaresModel implements Parcelable {
    private int id;
    private String name;
    private String iconUrl;//图标
    private String couponUrl;//卡券URL

    private String uid;
    private int type;//商品类型
    private int tmall;//标志，天猫和优惠劵
    private int salesVolume;//销量

    private int couponInvalid;//1卡券有效，0无效
    /**
     * Both prices are doubles and are parceled with writeDouble and readDouble.
     */
    private double oldPrice;
    private double newPrice;
    /**
     * couponName and couponName2 are ints, not strings, despite their names.
     */
    private int couponName;
    private int couponName2;

    /**
     * Needed by fastjson's parseArray in NewF to create instances before setting fields.
     */
    public WaresModel() {
    }

    public int getCouponInvalid() {
        return couponInvalid;
    }

    public int getCouponName() {
        return couponName;
    }

    public int getCouponName2() {
        return couponName2;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public int getTmall() {
        return tmall;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setCouponInvalid(int couponInvalid) {
        this.couponInvalid = couponInvalid;
    }

    public void setCouponName(int couponName) {
        this.couponName = couponName;
    }

    public void setCouponName2(int couponName2) {
        this.couponName2 = couponName2;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    public void setTmall(int tmall) {
        this.tmall = tmall;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Must read in the same order writeToParcel writes: id, name, iconUrl, couponUrl, uid, type,
     * tmall, salesVolume, couponInvalid, oldPrice, newPrice, couponName, couponName2. A mismatch
     * moves values into the wrong fields.
     */
    protected WaresModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        iconUrl = in.readString();
        couponUrl = in.readString();
        uid = in.readString();
        type = in.readInt();
        tmall = in.readInt();
        salesVolume = in.readInt();
        couponInvalid = in.readInt();
        oldPrice = in.readDouble();
        newPrice = in.readDouble();
        couponName = in.readInt();
        couponName2 = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<WaresModel> CREATOR = new Creator<WaresModel>() {
        @Override
        public WaresModel createFromParcel(Parcel in) {
            return new WaresModel(in);
        }

        @Override
        public WaresModel[] newArray(int size) {
            return new WaresModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the read order of the Parcel constructor above. Strings may be null,
        // since writeString accepts null.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(couponUrl);
        dest.writeString(uid);
        dest.writeInt(type);
        dest.writeInt(tmall);
        dest.writeInt(salesVolume);
        dest.writeInt(couponInvalid);
        dest.writeDouble(oldPrice);
        dest.writeDouble(newPrice);
        dest.writeInt(couponName);
        dest.writeInt(couponName2);
    }
}

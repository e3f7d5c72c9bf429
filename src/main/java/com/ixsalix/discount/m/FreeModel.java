/*
 * Parcelable data object with an id, name, icon URL, integral and real value, so it can travel in
 * Intents and Bundles. writeToParcel and the Parcel constructor must use one field order: int,
 * string, string, int, int. Changing one without the other shifts values into the wrong fields.
 * SortSmall orders these objects by id.
 */
package com.ixsalix.discount.m;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeModel implements Parcelable {
    private int id;
    private String name;
    private String iconUrl;
    private int integral;//积分
    private int real;//实物标志
    /**
     * Leaves ints at 0 and strings null until the setters fill them.
     */
    public FreeModel() {
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getName() {
        return name;
    }

    public int getReal() {
        return real;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReal(int real) {
        this.real = real;
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected FreeModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        iconUrl = in.readString();
        integral = in.readInt();
        real = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<FreeModel> CREATOR = new Creator<FreeModel>() {
        @Override
        public FreeModel createFromParcel(Parcel in) {
            return new FreeModel(in);
        }

        @Override
        public FreeModel[] newArray(int size) {
            return new FreeModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeInt(integral);
        dest.writeInt(real);
    }
}

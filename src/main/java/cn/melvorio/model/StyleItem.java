/*
 * Holds one style choice as three public strings (an id, a value and a free-form custom style) and
 * parcels them in that order, so another Android component can rebuild it through CREATOR.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleItem implements Parcelable {
    public static final Creator<StyleItem> CREATOR = new Creator<StyleItem>() {
        @Override
        public StyleItem createFromParcel(Parcel in) {
            return new StyleItem(in);
        }

        @Override
        public StyleItem[] newArray(int size) {
            return new StyleItem[size];
        }
    };
    public String styleId;//风格ID
    public String styleValue;//风格value
    public String selfDefineStyle;//自定义风格

    public StyleItem() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.styleId);
        dest.writeString(this.styleValue);
        dest.writeString(this.selfDefineStyle);
    }

    /**
     * Reads the three strings in the order they were written. A null written by writeString comes
     * back as null.
     */
    protected StyleItem(Parcel in) {
        this.styleId = in.readString();
        this.styleValue = in.readString();
        this.selfDefineStyle = in.readString();
    }
}

/*
 * Mutable holder for one day entry: its display strings, a selection flag and a week number. It is
 * made Parcelable by writing the five public fields in order and reading them back in the same
 * order.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DayTime implements Parcelable {
    public String num;
    public String week;
    public String month;
    /**
     * Parcel has no boolean writer here, so this flag goes out as a byte, 1 for true and 0 for
     * false.
     */
    public boolean selected;
    public int weekNo;
    public DayTime(){
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.num);
        dest.writeString(this.week);
        dest.writeString(this.month);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.weekNo);
    }

    protected DayTime(Parcel in) {
        this.num = in.readString();
        this.week = in.readString();
        this.month = in.readString();
        // Any nonzero byte reads as true, which mirrors the 1/0 encoding used in writeToParcel.
        this.selected = in.readByte() != 0;
        this.weekNo = in.readInt();
    }

    public static final Parcelable.Creator<DayTime> CREATOR = new Parcelable.Creator<DayTime>() {
        @Override
        public DayTime createFromParcel(Parcel source) {
            return new DayTime(source);
        }

        @Override
        public DayTime[] newArray(int size) {
            return new DayTime[size];
        }
    };
}

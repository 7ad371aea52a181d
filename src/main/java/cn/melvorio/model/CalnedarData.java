/*
 * Wraps a list of MyDate entries and a refreshed flag, and carries both through a Parcel with the
 * list first and the flag after it as one byte.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CalnedarData implements Parcelable {
    private List<MyDate> dates;
    /**
     * Starts false and changes only through setRefreshed or by reading a parcel; the class never
     * sets it on its own.
     */
    private boolean refreshed = false;

    public CalnedarData() {
    }

    /**
     * Reads the list and then the flag byte, matching writeToParcel; a null list written with
     * writeTypedList comes back null.
     */
    protected CalnedarData(Parcel in) {
        dates = in.createTypedArrayList(MyDate.CREATOR);
        refreshed = in.readByte() != 0;
    }

    public List<MyDate> getDates() {
        return dates;
    }

    public void setDates(List<MyDate> dates) {
        this.dates = dates;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(dates);
        dest.writeByte((byte) (refreshed ? 1 : 0));
    }

    public static final Creator<CalnedarData> CREATOR = new Creator<CalnedarData>() {
        @Override
        public CalnedarData createFromParcel(Parcel in) {
            return new CalnedarData(in);
        }

        @Override
        public CalnedarData[] newArray(int size) {
            return new CalnedarData[size];
        }
    };
}

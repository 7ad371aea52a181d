/*
 * Describes one day cell of a lecture calendar. It holds the year, month and day as strings, a
 * weekday number, flags for past, today and selected, and the TakeClassLog records for that day.
 * The object can be passed in a Parcel, and its logs are carried with it through TakeClassLog's
 * own Parcelable code.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲课日历
 */

public class MyDate implements Parcelable {

    private boolean past = false; // 是否是过去的日期
    private String day;
    private String year;
    private String month;
    private int week;
    private boolean isToday = false; // 是否是当天
    private boolean isselected = false; // 是否被选中
    /**
     * Starts as an empty list so that setLogs can append to a newly created object. The Parcel
     * constructor replaces it with the list it reads.
     */
    private List<TakeClassLog> logs = new ArrayList<>(); // 该日记录

    public MyDate() {
    }

    protected MyDate(Parcel in) {
        this.past = in.readByte() != 0;
        this.day = in.readString();
        this.year = in.readString();
        this.month = in.readString();
        this.week = in.readInt();
        this.isToday = in.readByte() != 0;
        this.isselected = in.readByte() != 0;
        // Rebuilds each log with TakeClassLog.CREATOR, so the element type written by
        // writeTypedList must stay TakeClassLog.
        this.logs = in.createTypedArrayList(TakeClassLog.CREATOR);
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes shows up in this object.
     */
    public List<TakeClassLog> getLogs() {
        return logs;
    }

    /**
     * Appends one entry rather than replacing the list. Calling it twice with the same log stores
     * that log twice.
     */
    public void setLogs(TakeClassLog log) {
        this.logs.add(log);
    }

    public boolean isselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isPast() {
        return past;
    }

    public void setPast(boolean past) {
        this.past = past;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.past ? (byte) 1 : (byte) 0);
        dest.writeString(this.day);
        dest.writeString(this.year);
        dest.writeString(this.month);
        dest.writeInt(this.week);
        dest.writeByte(this.isToday ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isselected ? (byte) 1 : (byte) 0);
        // Writes each log through its own writeToParcel, after the scalar fields and in the order
        // the constructor reads them.
        dest.writeTypedList(this.logs);
    }

    public static final Parcelable.Creator<MyDate> CREATOR = new Parcelable.Creator<MyDate>() {
        @Override
        public MyDate createFromParcel(Parcel source) {
            return new MyDate(source);
        }

        @Override
        public MyDate[] newArray(int size) {
            return new MyDate[size];
        }
    };
}

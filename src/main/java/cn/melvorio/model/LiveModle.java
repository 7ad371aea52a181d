/*
 * Holds one live session's settings: times as long values, several minute counts and limits as
 * ints, and room, channel and host identifiers as strings. It is a Parcelable whose writeToParcel
 * and Parcel constructor walk the twelve fields in the same fixed order. All other members are
 * plain accessors with no checks.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveModle implements Parcelable {
    /**
     * Long fields take eight bytes on the wire and int fields four. Changing a field's type here
     * must be matched in both the read and the write call, or every later field decodes from the
     * wrong offset.
     */
    private long nowTime;

    private int totalMinute;
    private int perMinute;
    private int courseNum;
    private int delayMinute;
    private int liveMode;
    private int waitMaxMinute;
    private long startTime;
    private String roomId;
    private String channel;
    private int allowJoinCount;
    private String hostId;

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getTotalMinute() {
        return totalMinute;
    }

    public void setTotalMinute(int totalMinute) {
        this.totalMinute = totalMinute;
    }

    public int getPerMinute() {
        return perMinute;
    }

    public void setPerMinute(int perMinute) {
        this.perMinute = perMinute;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public int getDelayMinute() {
        return delayMinute;
    }

    public void setDelayMinute(int delayMinute) {
        this.delayMinute = delayMinute;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public int getWaitMaxMinute() {
        return waitMaxMinute;
    }

    public void setWaitMaxMinute(int waitMaxMinute) {
        this.waitMaxMinute = waitMaxMinute;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getAllowJoinCount() {
        return allowJoinCount;
    }

    public void setAllowJoinCount(int allowJoinCount) {
        this.allowJoinCount = allowJoinCount;
    }

    /**
     * The no-arg constructor leaves numbers at 0 and strings null; the setters fill them without
     * validation.
     */
    public LiveModle() {

    }

    /**
     * Android locates this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of null slots for the framework to fill.
     */
    public static final Creator<LiveModle> CREATOR = new Creator<LiveModle>() {
        @Override
        public LiveModle createFromParcel(Parcel source) {
            return new LiveModle(source);
        }

        @Override
        public LiveModle[] newArray(int size) {
            return new LiveModle[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is nowTime, then five ints from totalMinute to waitMaxMinute, then
        // startTime, roomId, channel, allowJoinCount and hostId.
        dest.writeLong(this.nowTime);
        dest.writeInt(this.totalMinute);
        dest.writeInt(this.perMinute);
        dest.writeInt(this.courseNum);
        dest.writeInt(this.delayMinute);
        dest.writeInt(this.liveMode);
        dest.writeInt(this.waitMaxMinute);
        dest.writeLong(this.startTime);
        // writeString accepts null and readString returns it as null, so unset identifiers survive
        // the round trip.
        dest.writeString(this.roomId);
        dest.writeString(this.channel);
        dest.writeInt(this.allowJoinCount);
        dest.writeString(this.hostId);
    }

    /**
     * Must read in the write order above, using readLong for nowTime and startTime and readInt for
     * the other numbers.
     */
    protected LiveModle(Parcel in) {
        this.nowTime = in.readLong();
        this.totalMinute = in.readInt();
        this.perMinute = in.readInt();
        this.courseNum = in.readInt();
        this.delayMinute = in.readInt();
        this.liveMode = in.readInt();
        this.waitMaxMinute = in.readInt();
        this.startTime = in.readLong();
        this.roomId = in.readString();
        this.channel = in.readString();
        this.allowJoinCount = in.readInt();
        this.hostId = in.readString();
    }
}

/*
 * Holds a free course's id, title, image, enrolment count, live status and live start time, with
 * getters and setters, and flattens them as a Parcelable. writeToParcel writes six values, and the
 * protected Parcel constructor, used by CREATOR, reads them back in the same order and with the
 * same types.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公益课: a free public course and its live start.
 */
public class PublicCourse implements Parcelable {
    private String id;
    private String title;
    private String imageUrl;
    private int enrollCount;//报名人数
    private int status;//直播状态
    private long liveStartDate;

    public PublicCourse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getEnrollCount() {
        return enrollCount;
    }

    public void setEnrollCount(int enrollCount) {
        this.enrollCount = enrollCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLiveStartDate() {
        return liveStartDate;
    }

    public void setLiveStartDate(long liveStartDate) {
        this.liveStartDate = liveStartDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values go out as id, title, imageUrl, enrollCount, status, liveStartDate. Because the Parcel
     * constructor reads by position, a new field must be added at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.enrollCount);
        dest.writeInt(this.status);
        dest.writeLong(this.liveStartDate);
    }

    /**
     * Two readInt calls and then one readLong follow the three strings. Reading enrollCount and
     * status in the other order would swap the count and the status without any error.
     */
    protected PublicCourse(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.enrollCount = in.readInt();
        this.status = in.readInt();
        this.liveStartDate = in.readLong();
    }

    /**
     * Found by the name CREATOR when a PublicCourse is rebuilt from a Parcel, so the name and
     * modifiers must not change.
     */
    public static final Creator<PublicCourse> CREATOR = new Creator<PublicCourse>() {
        @Override
        public PublicCourse createFromParcel(Parcel source) {
            return new PublicCourse(source);
        }

        @Override
        public PublicCourse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PublicCourse[size];
        }
    };
}

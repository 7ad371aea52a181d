/*
 * Describes one home page video entry, with title, text, cover and video address all as strings,
 * and makes it Parcelable so it can be passed in an Intent or Bundle and rebuilt through CREATOR.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One shared video on the home page (HomeBean.shareVideos).
 */
public class HomeData implements Parcelable {
    private String title;
    private String content;
    private String thumbUrl;//封面
    private String videoUrl;//视频地址

    public HomeData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only writeString is used, and a Parcel accepts null strings, so unset fields come back
        // as null after the round trip.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.videoUrl);
    }

    /**
     * Reads title, content, thumbUrl and videoUrl in the order they were written; reordering
     * either side swaps values between fields.
     */
    protected HomeData(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.thumbUrl = in.readString();
        this.videoUrl = in.readString();
    }

    /**
     * The Parcelable contract needs this public static CREATOR; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<HomeData> CREATOR = new Creator<HomeData>() {
        @Override
        public HomeData createFromParcel(Parcel source) {
            return new HomeData(source);
        }

        @Override
        public HomeData[] newArray(int size) {
            return new HomeData[size];
        }
    };
}

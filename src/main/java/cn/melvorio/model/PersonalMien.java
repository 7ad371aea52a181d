package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 个人风采: one photo (or short video with its cover) of a teacher or agency. Serializable too, since
 * whole lists of it travel as a Serializable extra.
 */
public class PersonalMien implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String url;//图片地址
    private String shortVideoUrl;//视频地址
    private long createTime;

    public PersonalMien() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.shortVideoUrl);
        dest.writeLong(this.createTime);
    }

    protected PersonalMien(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
        this.shortVideoUrl = in.readString();
        this.createTime = in.readLong();
    }

    public static final Creator<PersonalMien> CREATOR = new Creator<PersonalMien>() {
        @Override
        public PersonalMien createFromParcel(Parcel source) {
            return new PersonalMien(source);
        }

        @Override
        public PersonalMien[] newArray(int size) {
            return new PersonalMien[size];
        }
    };
}

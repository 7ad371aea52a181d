package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One home banner: the image shown and the page a tap opens.
 */
public class Banner implements Parcelable {
    private String bgImgUrl;
    private String targetUrl;

    public Banner() {
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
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
        dest.writeString(this.bgImgUrl);
        dest.writeString(this.targetUrl);
    }

    protected Banner(Parcel in) {
        this.bgImgUrl = in.readString();
        this.targetUrl = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}

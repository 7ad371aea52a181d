/*
 * Describes the newest app version reported for upgrades, and lets it be passed between Android
 * components in a Parcel. The three Strings are written and read back in the same order, and
 * CREATOR rebuilds an instance or an empty typed array.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The newest app version (upgrade/android).
 */
public class Version implements Parcelable {
    private String version;
    private String description;
    /**
     * The package address is kept as plain text, and nothing here checks its form.
     */
    private String url;//安装包地址

    public Version() {
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because there are no file descriptors among the fields.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.description);
        dest.writeString(this.url);
    }

    /**
     * Because all three fields are Strings, a reordered read would not fail but would put, for
     * example, the description into url.
     */
    protected Version(Parcel in) {
        this.version = in.readString();
        this.description = in.readString();
        this.url = in.readString();
    }

    /**
     * Android locates this factory by the public static final name CREATOR.
     */
    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}

package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A linked section of the home page (HomeBean). No caller reads a member of it.
 */
public class AppLinkData implements Parcelable {

    public AppLinkData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AppLinkData(Parcel in) {
    }

    public static final Creator<AppLinkData> CREATOR = new Creator<AppLinkData>() {
        @Override
        public AppLinkData createFromParcel(Parcel source) {
            return new AppLinkData(source);
        }

        @Override
        public AppLinkData[] newArray(int size) {
            return new AppLinkData[size];
        }
    };
}

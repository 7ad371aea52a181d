package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The challenge section of the home page (HomeBean). No caller reads a member of it.
 */
public class ChallengeData implements Parcelable {

    public ChallengeData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected ChallengeData(Parcel in) {
    }

    public static final Creator<ChallengeData> CREATOR = new Creator<ChallengeData>() {
        @Override
        public ChallengeData createFromParcel(Parcel source) {
            return new ChallengeData(source);
        }

        @Override
        public ChallengeData[] newArray(int size) {
            return new ChallengeData[size];
        }
    };
}

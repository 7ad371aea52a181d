package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A grade an agency teaches (agencyGrades of agency/homeInfo).
 */
public class AgencyGrade implements Parcelable {
    private String gradeName;

    public AgencyGrade() {
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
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
        dest.writeString(this.gradeName);
    }

    protected AgencyGrade(Parcel in) {
        this.gradeName = in.readString();
    }

    public static final Creator<AgencyGrade> CREATOR = new Creator<AgencyGrade>() {
        @Override
        public AgencyGrade createFromParcel(Parcel source) {
            return new AgencyGrade(source);
        }

        @Override
        public AgencyGrade[] newArray(int size) {
            return new AgencyGrade[size];
        }
    };
}

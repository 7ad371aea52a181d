package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subject an agency teaches (agencySubjects of agency/homeInfo).
 */
public class AgencySubject implements Parcelable {
    private String subjectName;

    public AgencySubject() {
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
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
        dest.writeString(this.subjectName);
    }

    protected AgencySubject(Parcel in) {
        this.subjectName = in.readString();
    }

    public static final Creator<AgencySubject> CREATOR = new Creator<AgencySubject>() {
        @Override
        public AgencySubject createFromParcel(Parcel source) {
            return new AgencySubject(source);
        }

        @Override
        public AgencySubject[] newArray(int size) {
            return new AgencySubject[size];
        }
    };
}

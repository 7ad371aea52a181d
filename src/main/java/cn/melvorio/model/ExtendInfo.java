/*
 * Carries a person's extra profile lists (personal records, style items and grades) plus a follow
 * flag, and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same four-step order: experiences, courseStyles, grades, then the flag
 * byte.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.melvorio.model.db.GradeInfo;

import java.util.List;

public class ExtendInfo implements Parcelable {
    private List<PersonalRecord> experiences;
    private List<StyleItem> courseStyles;
    private List<GradeInfo> grades;
    /**
     * Defaults to false, so an instance built with the no-arg constructor reports not followed
     * until setFollow is called.
     */
    private boolean isFollow = false;

    public List<GradeInfo> getGrades() {
        return grades;
    }

    public void setGrades(List<GradeInfo> grades) {
        this.grades = grades;
    }

    public ExtendInfo() {
    }

    protected ExtendInfo(Parcel in) {
        // createTypedArrayList returns null when the writer passed a null list, so each list field
        // can come back null and callers should check before iterating.
        experiences = in.createTypedArrayList(PersonalRecord.CREATOR);
        courseStyles = in.createTypedArrayList(StyleItem.CREATOR);
        grades = in.createTypedArrayList(GradeInfo.CREATOR);
        // The boolean travels as one byte, and any nonzero value reads back as true.
        isFollow = in.readByte() != 0;
    }

    public List<PersonalRecord> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<PersonalRecord> experiences) {
        this.experiences = experiences;
    }

    public List<StyleItem> getCourseStyles() {
        return courseStyles;
    }

    public void setCourseStyles(List<StyleItem> courseStyles) {
        this.courseStyles = courseStyles;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public static final Creator<ExtendInfo> CREATOR = new Creator<ExtendInfo>() {
        @Override
        public ExtendInfo createFromParcel(Parcel source) {
            return new ExtendInfo(source);
        }

        @Override
        public ExtendInfo[] newArray(int size) {
            return new ExtendInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(experiences);
        dest.writeTypedList(courseStyles);
        dest.writeTypedList(grades);
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
    }
}

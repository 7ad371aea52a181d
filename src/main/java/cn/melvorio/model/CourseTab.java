/*
 * Holds one scheduled lesson with its course, timing and replay fields, and adds two behaviours to
 * plain accessors. compareTo orders lessons by classTime, so a list of them can be sorted into
 * schedule order. The Parcelable members let a lesson travel in an Intent or Bundle. The Parcel
 * constructor and writeToParcel must stay in step field for field, and CREATOR is what the
 * framework calls to rebuild instances.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * One lesson of the class schedule (课程表), ordered by its start time.
 */
public class CourseTab implements Comparable<CourseTab>, Parcelable {
    private String id;
    private String courseId;
    private String title;
    private String courseDetail;
    private String gradeName;
    private String subjectName;
    private int type;
    private int status;//课时状态
    private int teacherStatus;
    /**
     * classTime is the only field compareTo reads. endTime and courseEndDate play no part in
     * ordering and are not checked against it.
     */
    private long classTime;//上课时间
    private long endTime;//下课时间
    private long courseEndDate;//课程结束日期
    private String thumbnailsImage;
    private String replayUrl;//回放地址

    public CourseTab() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCourseDetail() {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail) {
        this.courseDetail = courseDetail;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTeacherStatus() {
        return teacherStatus;
    }

    public void setTeacherStatus(int teacherStatus) {
        this.teacherStatus = teacherStatus;
    }

    public long getClassTime() {
        return classTime;
    }

    public void setClassTime(long classTime) {
        this.classTime = classTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCourseEndDate() {
        return courseEndDate;
    }

    public void setCourseEndDate(long courseEndDate) {
        this.courseEndDate = courseEndDate;
    }

    public String getThumbnailsImage() {
        return thumbnailsImage;
    }

    public void setThumbnailsImage(String thumbnailsImage) {
        this.thumbnailsImage = thumbnailsImage;
    }

    public String getReplayUrl() {
        return replayUrl;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    /**
     * Earlier classTime first; equal start times compare as 0.
     */
    @Override
    public int compareTo(@NonNull CourseTab tab) {
        // Compares explicitly instead of returning the difference, because casting a long
        // subtraction to int can overflow and flip the sign. For example, classTime 1000 against
        // 2000 gives -1, and 2000 against 1000 gives 1. Equal times give 0, and a stable sort such
        // as Collections.sort then keeps those lessons in their incoming order. tab must not be
        // null, or the getClassTime call throws.
        return classTime < tab.getClassTime() ? -1 : (classTime > tab.getClassTime() ? 1 : 0);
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
        // Written as six strings, three ints, three longs, then two strings; the constructor below
        // reads exactly this pattern.
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeString(this.title);
        dest.writeString(this.courseDetail);
        dest.writeString(this.gradeName);
        dest.writeString(this.subjectName);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeInt(this.teacherStatus);
        // classTime is written as a long, so the sort key comes back unchanged after a round trip
        // through a Parcel.
        dest.writeLong(this.classTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.courseEndDate);
        dest.writeString(this.thumbnailsImage);
        dest.writeString(this.replayUrl);
    }

    /**
     * Reading a different type or order than writeToParcel misaligns this field and every later
     * one.
     */
    protected CourseTab(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.title = in.readString();
        this.courseDetail = in.readString();
        this.gradeName = in.readString();
        this.subjectName = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.teacherStatus = in.readInt();
        this.classTime = in.readLong();
        this.endTime = in.readLong();
        this.courseEndDate = in.readLong();
        this.thumbnailsImage = in.readString();
        this.replayUrl = in.readString();
    }

    /**
     * Required by Parcelable under this exact name; newArray sizes arrays of lessons for the
     * framework.
     */
    public static final Creator<CourseTab> CREATOR = new Creator<CourseTab>() {
        @Override
        public CourseTab createFromParcel(Parcel source) {
            return new CourseTab(source);
        }

        @Override
        public CourseTab[] newArray(int size) {
            return new CourseTab[size];
        }
    };
}

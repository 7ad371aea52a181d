/*
 * Holds one teacher's acceptance of a course, linked to that course through courseId, and lets it
 * travel between Android components as a Parcel. The object is filled either through its setters
 * or through CREATOR. writeToParcel and the protected Parcel constructor handle the same twelve
 * fields in the same order and types, so the two must change together.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One teacher who took a student's course demand, with the terms offered.
 */
public class TeacherReceiveCourseRecord implements Parcelable {
    private String id;
    /**
     * This field links the record to a course, which lets a list of records be grouped under one
     * course.
     */
    private String courseId;
    private String teacherId;
    private String teacherName;
    private String avatar;
    private String detail;
    private long startTime;
    private long endTime;
    private String expectSchoolTime;
    /**
     * The lesson count and the per-lesson price are stored separately, and nothing in this class
     * multiplies them.
     */
    private int totalHour;//课时数
    private float unitPrice;//单价
    private long createTime;

    /**
     * Leaves the Strings null and the numbers 0, so each field reads as unset until its setter
     * runs.
     */
    public TeacherReceiveCourseRecord() {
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

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getExpectSchoolTime() {
        return expectSchoolTime;
    }

    public void setExpectSchoolTime(String expectSchoolTime) {
        this.expectSchoolTime = expectSchoolTime;
    }

    public int getTotalHour() {
        return totalHour;
    }

    public void setTotalHour(int totalHour) {
        this.totalHour = totalHour;
    }

    public float getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(float unitPrice) {
        this.unitPrice = unitPrice;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields carries a file descriptor.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id or any other null text is written as a null marker, so it reads back as null
        // instead of failing.
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeString(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.avatar);
        dest.writeString(this.detail);
        // startTime and endTime are written back to back as longs. Reading them in the wrong order
        // would silently exchange them.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.expectSchoolTime);
        dest.writeInt(this.totalHour);
        dest.writeFloat(this.unitPrice);
        dest.writeLong(this.createTime);
    }

    /**
     * Reads each value with the method matching the type that writeToParcel used. Reading an int
     * where a float was written would reinterpret the bits into a wrong number without any
     * exception.
     */
    protected TeacherReceiveCourseRecord(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.teacherId = in.readString();
        this.teacherName = in.readString();
        this.avatar = in.readString();
        this.detail = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.expectSchoolTime = in.readString();
        this.totalHour = in.readInt();
        this.unitPrice = in.readFloat();
        this.createTime = in.readLong();
    }

    /**
     * The name and the public static final modifiers are what let Android find this factory when
     * unparcelling.
     */
    public static final Creator<TeacherReceiveCourseRecord> CREATOR = new Creator<TeacherReceiveCourseRecord>() {
        @Override
        public TeacherReceiveCourseRecord createFromParcel(Parcel source) {
            return new TeacherReceiveCourseRecord(source);
        }

        @Override
        public TeacherReceiveCourseRecord[] newArray(int size) {
            return new TeacherReceiveCourseRecord[size];
        }
    };
}

/*
 * Carries one teacher's reply to a student's course demand as a mutable bean, and lets Android
 * pass it between components inside a Parcel. Callers build it with the no-argument constructor
 * and setters, or rebuild it from a Parcel through CREATOR. writeToParcel and the Parcel
 * constructor move the same eighteen fields in the same order and with the same types. Any field
 * added later has to be added to both of them in the same position.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher's answer to a student's course demand (接单), with the terms offered.
 */
public class TeacherReceiveCourseDto implements Parcelable {
    /**
     * Teacher fields and student fields sit side by side, so a single object carries both parties
     * of the reply.
     */
    private String teacherId;
    private String teacherName;
    private String avatar;
    private String studentId;
    private String studentName;
    private String studentAvatar;
    private String title;
    private String backgroundImage;
    private String gradeName;
    private String subjectName;
    private String detail;
    private long startTime;
    private long endTime;
    private String expectSchoolTime;
    /**
     * No total is stored. The object holds only the lesson count and the per-lesson price.
     */
    private int totalHour;//课时数
    /**
     * As a float, a price such as 0.1 is held only approximately, and it crosses the Parcel as a
     * 4-byte float.
     */
    private float unitPrice;//单价
    /**
     * The status is a raw code, and this class gives its values no names. A new object holds 0
     * until it is set.
     */
    private int status;
    private long createTime;

    /**
     * Leaves every String null and every number 0 until the setters fill them.
     */
    public TeacherReceiveCourseDto() {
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

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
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
        // A null String is written as a null marker and read back as null, so unset text fields
        // survive the round trip.
        dest.writeString(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.avatar);
        dest.writeString(this.studentId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentAvatar);
        dest.writeString(this.title);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.gradeName);
        dest.writeString(this.subjectName);
        dest.writeString(this.detail);
        // The primitive fields below cannot be null, and an unset one simply travels as 0.
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.expectSchoolTime);
        dest.writeInt(this.totalHour);
        dest.writeFloat(this.unitPrice);
        dest.writeInt(this.status);
        dest.writeLong(this.createTime);
    }

    /**
     * Only CREATOR, or a subclass, reaches this constructor. If one read were moved, for example
     * by swapping startTime and endTime, both longs would still read cleanly but land in each
     * other's field, and no error would be raised.
     */
    protected TeacherReceiveCourseDto(Parcel in) {
        this.teacherId = in.readString();
        this.teacherName = in.readString();
        this.avatar = in.readString();
        this.studentId = in.readString();
        this.studentName = in.readString();
        this.studentAvatar = in.readString();
        this.title = in.readString();
        this.backgroundImage = in.readString();
        this.gradeName = in.readString();
        this.subjectName = in.readString();
        this.detail = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.expectSchoolTime = in.readString();
        this.totalHour = in.readInt();
        this.unitPrice = in.readFloat();
        this.status = in.readInt();
        this.createTime = in.readLong();
    }

    /**
     * Android looks up a public static final field with exactly this name to unparcel the type, so
     * it must not be renamed.
     */
    public static final Creator<TeacherReceiveCourseDto> CREATOR = new Creator<TeacherReceiveCourseDto>() {
        @Override
        public TeacherReceiveCourseDto createFromParcel(Parcel source) {
            return new TeacherReceiveCourseDto(source);
        }

        @Override
        public TeacherReceiveCourseDto[] newArray(int size) {
            return new TeacherReceiveCourseDto[size];
        }
    };
}

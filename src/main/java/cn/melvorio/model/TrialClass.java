/*
 * Carries one trial-lesson request, with its course, agency, student and teacher sides, as a
 * mutable bean that Android can also pass in a Parcel. It is filled through setters or rebuilt
 * from a Parcel via CREATOR. writeToParcel and the protected constructor handle all nineteen
 * fields in the same order and with the same types. Changing one of them without the other shifts
 * every later field.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试听: a trial lesson request and its state.
 */
public class TrialClass implements Parcelable {
    private String id;
    private String courseId;
    private String agencyId;
    private String title;
    private String detail;
    private String gradeName;
    private String subjectName;
    /**
     * As a float, the price is held only approximately for values such as 0.1, and it is written
     * and read as a 4-byte float.
     */
    private float price;
    private String studentId;
    private String studentName;
    private String studentAvatar;
    /**
     * The student's status is stored as a raw code, separate from type, and neither has its values
     * named in this class.
     */
    private int studentStatus;
    private String teacherId;
    private String teacherName;
    private String teacherAvatar;
    /**
     * The type is a raw code with no named values here. It is 0 until set.
     */
    private int type;
    private long expectTime;//期望试听时间
    /**
     * Both this field and expectTime are longs held in adjacent fields and adjacent Parcel slots.
     * A swapped read would give each the other's value with no error.
     */
    private long startTime;//试听时间
    private long createTime;

    /**
     * Leaves all text fields null and all numbers 0 for the setters to fill.
     */
    public TrialClass() {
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

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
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

    public int getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(int studentStatus) {
        this.studentStatus = studentStatus;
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

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(long expectTime) {
        this.expectTime = expectTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the nineteen fields is a file descriptor.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null Strings are written as a null marker and come back as null, so an unset teacher
        // side survives the round trip.
        dest.writeString(this.id);
        dest.writeString(this.courseId);
        dest.writeString(this.agencyId);
        dest.writeString(this.title);
        dest.writeString(this.detail);
        dest.writeString(this.gradeName);
        dest.writeString(this.subjectName);
        // This float goes between subjectName and studentId, and the constructor has to call
        // readFloat at exactly the same point.
        dest.writeFloat(this.price);
        dest.writeString(this.studentId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentAvatar);
        dest.writeInt(this.studentStatus);
        dest.writeString(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.teacherAvatar);
        dest.writeInt(this.type);
        dest.writeLong(this.expectTime);
        dest.writeLong(this.startTime);
        dest.writeLong(this.createTime);
    }

    /**
     * Each read matches the write at the same position. For example, the three longs expectTime,
     * startTime and createTime come last, in that order.
     */
    protected TrialClass(Parcel in) {
        this.id = in.readString();
        this.courseId = in.readString();
        this.agencyId = in.readString();
        this.title = in.readString();
        this.detail = in.readString();
        this.gradeName = in.readString();
        this.subjectName = in.readString();
        this.price = in.readFloat();
        this.studentId = in.readString();
        this.studentName = in.readString();
        this.studentAvatar = in.readString();
        this.studentStatus = in.readInt();
        this.teacherId = in.readString();
        this.teacherName = in.readString();
        this.teacherAvatar = in.readString();
        this.type = in.readInt();
        this.expectTime = in.readLong();
        this.startTime = in.readLong();
        this.createTime = in.readLong();
    }

    /**
     * Android finds the unparcelling factory by this public static final name, so the name cannot
     * change.
     */
    public static final Creator<TrialClass> CREATOR = new Creator<TrialClass>() {
        @Override
        public TrialClass createFromParcel(Parcel source) {
            return new TrialClass(source);
        }

        @Override
        public TrialClass[] newArray(int size) {
            return new TrialClass[size];
        }
    };
}

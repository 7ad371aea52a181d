/*
 * Describes one student's course demand for listing and makes it Parcelable, so a list item can be
 * handed to another screen and rebuilt there through CREATOR. Ids are kept as strings beside their
 * display names (gradeId with gradeName, subjectId with subjectName), so code can show the name
 * and send the id. The only non-string fields are type and createTime, which are parcelled with
 * their own int and long calls.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student's published course demand, as listed by home/student/search and the home page.
 */
public class HomeFindStudentDto implements Parcelable {
    private String courseId;
    private String studentId;
    private String nickName;
    private String studentAvatar;
    private String title;
    private String gradeId;
    private String gradeName;
    private String subjectId;
    private String subjectName;
    private int type;//0 长期 1 短期
    /**
     * createTime is a long; it is written last with writeLong and must be read back last with
     * readLong.
     */
    private long createTime;

    public HomeFindStudentDto() {
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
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

    /**
     * setType stores any int without checking it against the two documented values.
     */
    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine strings, then type as an int, then createTime as a long; the Parcel
        // constructor mirrors this exact sequence.
        dest.writeString(this.courseId);
        dest.writeString(this.studentId);
        dest.writeString(this.nickName);
        dest.writeString(this.studentAvatar);
        dest.writeString(this.title);
        dest.writeString(this.gradeId);
        dest.writeString(this.gradeName);
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
        dest.writeInt(this.type);
        dest.writeLong(this.createTime);
    }

    /**
     * A new field must be written and read at the same position; otherwise each later read picks
     * up the wrong value, for example type would be read from bytes written for a string.
     */
    protected HomeFindStudentDto(Parcel in) {
        this.courseId = in.readString();
        this.studentId = in.readString();
        this.nickName = in.readString();
        this.studentAvatar = in.readString();
        this.title = in.readString();
        this.gradeId = in.readString();
        this.gradeName = in.readString();
        this.subjectId = in.readString();
        this.subjectName = in.readString();
        this.type = in.readInt();
        this.createTime = in.readLong();
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<HomeFindStudentDto> CREATOR = new Creator<HomeFindStudentDto>() {
        @Override
        public HomeFindStudentDto createFromParcel(Parcel source) {
            return new HomeFindStudentDto(source);
        }

        @Override
        public HomeFindStudentDto[] newArray(int size) {
            return new HomeFindStudentDto[size];
        }
    };
}

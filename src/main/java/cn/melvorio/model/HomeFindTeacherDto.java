/*
 * Describes one teacher as shown in search results and on the home page, and makes it Parcelable
 * so the entry can be passed to another screen and rebuilt through CREATOR. It holds profile text,
 * counters for fans, courses, years of teaching and distance, a certification flag, two icon
 * addresses, a float score and three strings about grades and subjects. The getters and setters
 * store values as given, with no range checks.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher as listed by home/teacher/search and the home page.
 */
public class HomeFindTeacherDto implements Parcelable {
    private String teacherId;
    private String realName;
    private String avatar;
    private String personalSignature;
    private int countFans;
    private int courseTotalNum;
    private int seniority;//教龄
    private int distance;//距离(米)
    /**
     * Held as an int, so a certification check compares it with 1; a freshly constructed object
     * holds 0.
     */
    private int isCertify;//1 已认证
    private String depositeIcon;
    private String rankIcon;
    /**
     * score is a float and is parcelled with writeFloat and readFloat, so it keeps float precision
     * through the round trip.
     */
    private float score;
    private String gradeScope;
    private String subjectName;
    private String teacherSubjectName;

    public HomeFindTeacherDto() {
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public int getCountFans() {
        return countFans;
    }

    public void setCountFans(int countFans) {
        this.countFans = countFans;
    }

    public int getCourseTotalNum() {
        return courseTotalNum;
    }

    public void setCourseTotalNum(int courseTotalNum) {
        this.courseTotalNum = courseTotalNum;
    }

    public int getSeniority() {
        return seniority;
    }

    public void setSeniority(int seniority) {
        this.seniority = seniority;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getIsCertify() {
        return isCertify;
    }

    /**
     * Stores the value as given; nothing limits it to 0 or 1.
     */
    public void setIsCertify(int isCertify) {
        this.isCertify = isCertify;
    }

    public String getDepositeIcon() {
        return depositeIcon;
    }

    public void setDepositeIcon(String depositeIcon) {
        this.depositeIcon = depositeIcon;
    }

    public String getRankIcon() {
        return rankIcon;
    }

    public void setRankIcon(String rankIcon) {
        this.rankIcon = rankIcon;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getGradeScope() {
        return gradeScope;
    }

    public void setGradeScope(String gradeScope) {
        this.gradeScope = gradeScope;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherSubjectName() {
        return teacherSubjectName;
    }

    public void setTeacherSubjectName(String teacherSubjectName) {
        this.teacherSubjectName = teacherSubjectName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order in the Parcel: four strings, five ints, two strings, a float, three strings; the
        // Parcel constructor must read the same types in the same positions.
        dest.writeString(this.teacherId);
        dest.writeString(this.realName);
        dest.writeString(this.avatar);
        dest.writeString(this.personalSignature);
        dest.writeInt(this.countFans);
        dest.writeInt(this.courseTotalNum);
        dest.writeInt(this.seniority);
        dest.writeInt(this.distance);
        dest.writeInt(this.isCertify);
        dest.writeString(this.depositeIcon);
        dest.writeString(this.rankIcon);
        dest.writeFloat(this.score);
        dest.writeString(this.gradeScope);
        dest.writeString(this.subjectName);
        dest.writeString(this.teacherSubjectName);
    }

    /**
     * If a read type differs from the written one, the values after it are misread; for example
     * reading score with readInt instead of readFloat would return the float's raw bits as an int.
     */
    protected HomeFindTeacherDto(Parcel in) {
        this.teacherId = in.readString();
        this.realName = in.readString();
        this.avatar = in.readString();
        this.personalSignature = in.readString();
        this.countFans = in.readInt();
        this.courseTotalNum = in.readInt();
        this.seniority = in.readInt();
        this.distance = in.readInt();
        this.isCertify = in.readInt();
        this.depositeIcon = in.readString();
        this.rankIcon = in.readString();
        this.score = in.readFloat();
        this.gradeScope = in.readString();
        this.subjectName = in.readString();
        this.teacherSubjectName = in.readString();
    }

    /**
     * Kept public static final so the Parcelable machinery can find it by name; newArray supplies
     * correctly typed arrays of nulls.
     */
    public static final Creator<HomeFindTeacherDto> CREATOR = new Creator<HomeFindTeacherDto>() {
        @Override
        public HomeFindTeacherDto createFromParcel(Parcel source) {
            return new HomeFindTeacherDto(source);
        }

        @Override
        public HomeFindTeacherDto[] newArray(int size) {
            return new HomeFindTeacherDto[size];
        }
    };
}

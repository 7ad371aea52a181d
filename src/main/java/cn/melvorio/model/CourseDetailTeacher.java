/*
 * Holds the teacher summary shown alongside a course, with a getter and setter per field and
 * Android Parcelable support so it can be passed in an Intent or Bundle. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. CREATOR
 * calls that constructor when the framework rebuilds the object.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseDetailTeacher implements Parcelable{
    private String avatar;
    private int certStatus;
    private int countFans;
    private int courseTotalNum;
    private int depositType;
    private String id;
    private String nickName;
    private String rankImageUrl;
    private String realName;

    /**
     * May be null; writeTypedList marks a null list so that it comes back as null after reading,
     * and an empty list comes back empty.
     */
    private List<PersonalRecord> teacherExperience;
    private String personalSignature;

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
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

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public void setRankImageUrl(String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public List<PersonalRecord> getTeacherExperience() {
        return teacherExperience;
    }

    public void setTeacherExperience(List<PersonalRecord> teacherExperience) {
        this.teacherExperience = teacherExperience;
    }

    /**
     * The framework looks up this static CREATOR by name to rebuild instances; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<CourseDetailTeacher> CREATOR = new Creator<CourseDetailTeacher>() {
        @Override
        public CourseDetailTeacher createFromParcel(Parcel in) {
            return new CourseDetailTeacher(in);
        }

        @Override
        public CourseDetailTeacher[] newArray(int size) {
            return new CourseDetailTeacher[size];
        }
    };

    /**
     * Leaves strings and the list null and ints at 0, for filling through the setters.
     */
    public CourseDetailTeacher() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format: the Parcel constructor must read the same fields,
        // with the same types, in the same order, or every later field is read from the wrong
        // bytes. A new field goes at the same position in both methods.
        dest.writeString(avatar);
        dest.writeInt(certStatus);
        dest.writeInt(countFans);
        dest.writeInt(courseTotalNum);
        dest.writeInt(depositType);
        dest.writeString(id);
        dest.writeString(nickName);
        dest.writeString(rankImageUrl);
        dest.writeString(realName);
        dest.writeTypedList(teacherExperience);
        dest.writeString(personalSignature);
    }

    protected CourseDetailTeacher(Parcel in) {
        avatar = in.readString();
        certStatus = in.readInt();
        countFans = in.readInt();
        courseTotalNum = in.readInt();
        depositType = in.readInt();
        id = in.readString();
        nickName = in.readString();
        rankImageUrl = in.readString();
        realName = in.readString();
        // Uses PersonalRecord.CREATOR to rebuild each element, so PersonalRecord needs a write and
        // read that match each other.
        teacherExperience = in.createTypedArrayList(PersonalRecord.CREATOR);
        personalSignature = in.readString();
    }
}

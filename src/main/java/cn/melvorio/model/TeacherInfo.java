/*
 * Holds one teacher's profile as a mutable bean and lets Android carry it between components as a
 * Parcelable. The getters and setters each read or write one field. writeToParcel flattens the
 * parceled fields into a fixed sequence. The protected Parcel constructor reads them back in
 * exactly that sequence, and CREATOR is the hook the framework calls to rebuild single instances
 * and arrays. The three list fields hold nested Parcelables, which are written element by element
 * and rebuilt through the CREATOR of their element type.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description: 老师详细信息
 */

public class TeacherInfo implements Parcelable {
    private String realName;
    /**
     * First value written by writeToParcel and first value read by the Parcel constructor, so it
     * opens the field sequence both sides must share.
     */
    private int agencyDeposit;
    private String agencyDepositIcon;
    private String agencyId;
    private String agencyName;
    private String avatar;
    private String certIcon;
    private int certStatus;
    private String agencyNickName;
    private int certType;
    private String cityName;
    private int countFans;
    private int courseTotalNum;
    private String coverUrl;
    private String depositIcon;
    private int depositType;
    private int experienceValue;
    /**
     * Parcel has no boolean write here, so this flag travels as one byte: 1 for true and 0 for
     * false.
     */
    private boolean followStatus;
    private int gender;
    private String gradeScope;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    private String telephone;

    public int getSeniority() {
        return seniority;
    }

    public void setSeniority(int seniority) {
        this.seniority = seniority;
    }

    private int seniority;
    /**
     * Parceled as a string between subjectName and nickName; it is read back at the same position
     * in the constructor.
     */
    private String id;

    public String getAgencyNickName() {
        return agencyNickName;
    }

    public void setAgencyNickName(String agencyNickName) {
        this.agencyNickName = agencyNickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getAgencyDeposit() {
        return agencyDeposit;
    }

    public void setAgencyDeposit(int agencyDeposit) {
        this.agencyDeposit = agencyDeposit;
    }

    public String getAgencyDepositIcon() {
        return agencyDepositIcon;
    }

    public void setAgencyDepositIcon(String agencyDepositIcon) {
        this.agencyDepositIcon = agencyDepositIcon;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCertIcon() {
        return certIcon;
    }

    public void setCertIcon(String certIcon) {
        this.certIcon = certIcon;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDepositIcon() {
        return depositIcon;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    private String subjectName;

    public void setDepositIcon(String depositIcon) {
        this.depositIcon = depositIcon;
    }

    public int getDepositType() {
        return depositType;
    }

    public void setDepositType(int depositType) {
        this.depositType = depositType;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGradeScope() {
        return gradeScope;
    }

    public void setGradeScope(String gradeScope) {
        this.gradeScope = gradeScope;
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPersonalResume() {
        return personalResume;
    }

    public void setPersonalResume(String personalResume) {
        this.personalResume = personalResume;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public void setRankImageUrl(String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public List<PersonalRecord> getTeacherExperience() {
        return teacherExperience;
    }

    public void setTeacherExperience(List<PersonalRecord> teacherExperience) {
        this.teacherExperience = teacherExperience;
    }

    public List<StyleItem> getTeacherStyles() {
        return teacherStyles;
    }

    public void setTeacherStyles(List<StyleItem> teacherStyles) {
        this.teacherStyles = teacherStyles;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<PersonalMien> getUserCharms() {
        return userCharms;
    }

    public void setUserCharms(List<PersonalMien> userCharms) {
        this.userCharms = userCharms;
    }

    private String nickName;
    private String orgName;
    private String personalResume;
    private String personalSignature;
    private String provinceName;
    private String rankImageUrl;
    /**
     * Primitive float, so an instance built with the no-arg constructor reports 0.0 until setScore
     * is called; a zero score and an unset one look the same.
     */
    private float score;
    private String shortVideoUrl;
    /**
     * May be null. writeTypedList records a null list with a -1 count, and createTypedArrayList
     * turns that back into null. An empty list comes back as a new empty ArrayList rather than the
     * same instance.
     */
    private List<PersonalRecord> teacherExperience;
    private List<StyleItem> teacherStyles;
    private String thumbUrl;
    private String type;
    private List<PersonalMien> userCharms;

    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false), so callers fill the object
     * through the setters.
     */
    public TeacherInfo() {
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the flattened form holds no file descriptors or other
        // special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here is matched by a read in the Parcel constructor at the same position,
        // and the Parcel stores values back to back with no names. For example, moving
        // writeString(cityName) ahead of writeInt(certType) without moving the matching reads
        // would hand certType's int bytes to cityName and shift every later field.
        dest.writeInt(this.agencyDeposit);
        dest.writeString(this.agencyDepositIcon);
        dest.writeString(this.agencyId);
        dest.writeString(this.agencyName);
        dest.writeString(this.avatar);
        dest.writeString(this.certIcon);
        dest.writeInt(this.certStatus);
        dest.writeInt(this.certType);
        dest.writeString(this.cityName);
        dest.writeInt(this.countFans);
        dest.writeInt(this.courseTotalNum);
        dest.writeString(this.coverUrl);
        dest.writeString(this.depositIcon);
        dest.writeInt(this.depositType);
        dest.writeInt(this.experienceValue);
        // Example: followStatus true is written as byte 1, and the constructor's check
        // in.readByte() != 0 turns it back into true.
        dest.writeByte(this.followStatus ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gender);
        dest.writeString(this.gradeScope);
        dest.writeString(this.subjectName);
        dest.writeString(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.orgName);
        dest.writeString(this.personalResume);
        dest.writeString(this.personalSignature);
        dest.writeString(this.provinceName);
        dest.writeString(this.rankImageUrl);
        dest.writeFloat(this.score);
        dest.writeString(this.shortVideoUrl);
        // writeTypedList writes the element count and then calls each PersonalRecord's own
        // writeToParcel. The constructor must rebuild it with PersonalRecord.CREATOR at the
        // matching position.
        dest.writeTypedList(this.teacherExperience);
        dest.writeTypedList(this.teacherStyles);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.type);
        dest.writeTypedList(this.userCharms);
        // realName and agencyNickName come last in the sequence. Any value appended here has to be
        // read at the end of the Parcel constructor as well.
        dest.writeString(this.realName);
        dest.writeString(this.agencyNickName);
    }

    /**
     * Mirrors writeToParcel read for read. Each readInt, readString, readFloat and readByte
     * consumes exactly what its counterpart wrote, so the order and the value kinds must match one
     * to one.
     */
    protected TeacherInfo(Parcel in) {
        this.agencyDeposit = in.readInt();
        this.agencyDepositIcon = in.readString();
        this.agencyId = in.readString();
        this.agencyName = in.readString();
        this.avatar = in.readString();
        this.certIcon = in.readString();
        this.certStatus = in.readInt();
        this.certType = in.readInt();
        this.cityName = in.readString();
        this.countFans = in.readInt();
        this.courseTotalNum = in.readInt();
        this.coverUrl = in.readString();
        this.depositIcon = in.readString();
        this.depositType = in.readInt();
        this.experienceValue = in.readInt();
        // Any non-zero byte becomes true; only 0 gives false.
        this.followStatus = in.readByte() != 0;
        this.gender = in.readInt();
        this.gradeScope = in.readString();
        this.subjectName = in.readString();
        this.id = in.readString();
        this.nickName = in.readString();
        this.orgName = in.readString();
        this.personalResume = in.readString();
        this.personalSignature = in.readString();
        this.provinceName = in.readString();
        this.rankImageUrl = in.readString();
        this.score = in.readFloat();
        this.shortVideoUrl = in.readString();
        // Uses the element type's CREATOR to build each entry. It yields null when the stored
        // count is -1, and otherwise a new ArrayList of the stored size.
        this.teacherExperience = in.createTypedArrayList(PersonalRecord.CREATOR);
        this.teacherStyles = in.createTypedArrayList(StyleItem.CREATOR);
        this.thumbUrl = in.readString();
        this.type = in.readString();
        this.userCharms = in.createTypedArrayList(PersonalMien.CREATOR);
        this.realName = in.readString();
        this.agencyNickName = in.readString();
    }

    /**
     * Android finds this public static field by its exact name CREATOR when unparceling
     * TeacherInfo, so renaming it or making it non-static breaks reconstruction.
     */
    public static final Parcelable.Creator<TeacherInfo> CREATOR = new Parcelable.Creator<TeacherInfo>() {
        @Override
        public TeacherInfo createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the fields in write
            // order from the Parcel's current position.
            return new TeacherInfo(source);
        }

        @Override
        public TeacherInfo[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; the framework fills the
            // slots itself.
            return new TeacherInfo[size];
        }
    };
}

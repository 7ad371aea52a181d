/*
 * Holds a student's profile (names, avatar, cover, gender, signature, location, school, grade,
 * experience and rank) and moves it between components as a Parcelable. writeToParcel writes
 * fourteen values, and the protected Parcel constructor, reached through CREATOR, reads them back
 * by position. Nothing in the Parcel names the fields. Both methods must therefore list the same
 * fields in the same order with matching string and int calls.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student's public home page (student/homeInfo).
 */
public class StudentInfo implements Parcelable {
    private String id;
    private String nickName;
    private String realName;
    private String avatar;
    private String coverUrl;
    /**
     * Left unset, gender keeps the int default 0, which the note here maps to 女; no meaning is
     * given for values other than 0 and 1.
     */
    private int gender;//0 女 1 男
    private String personalSignature;
    private String provinceName;
    private String cityName;
    private String schoolName;
    private String gradeName;
    /**
     * experienceValue is an int, so it defaults to 0 and travels through the Parcel as a 32-bit
     * value.
     */
    private int experienceValue;//经验值
    private String rankName;
    private String rankImageUrl;

    /**
     * The no-argument constructor leaves the twelve strings null and both ints at 0.
     */
    public StudentInfo() {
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public void setRankImageUrl(String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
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
        dest.writeString(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.realName);
        dest.writeString(this.avatar);
        dest.writeString(this.coverUrl);
        // gender is the sixth value and experienceValue the twelfth. They are the only ints, so
        // the constructor must read them with readInt at those same positions.
        dest.writeInt(this.gender);
        dest.writeString(this.personalSignature);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        dest.writeString(this.schoolName);
        dest.writeString(this.gradeName);
        dest.writeInt(this.experienceValue);
        dest.writeString(this.rankName);
        dest.writeString(this.rankImageUrl);
    }

    /**
     * Mirrors writeToParcel line for line. Reading realName before nickName would swap the two
     * names without any error, and dropping a read would shift every later value by one slot.
     */
    protected StudentInfo(Parcel in) {
        this.id = in.readString();
        this.nickName = in.readString();
        this.realName = in.readString();
        this.avatar = in.readString();
        this.coverUrl = in.readString();
        this.gender = in.readInt();
        this.personalSignature = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.schoolName = in.readString();
        this.gradeName = in.readString();
        this.experienceValue = in.readInt();
        this.rankName = in.readString();
        this.rankImageUrl = in.readString();
    }

    /**
     * Android locates this field by the name CREATOR to rebuild a StudentInfo from a Parcel, so it
     * must stay public static final.
     */
    public static final Creator<StudentInfo> CREATOR = new Creator<StudentInfo>() {
        @Override
        public StudentInfo createFromParcel(Parcel source) {
            return new StudentInfo(source);
        }

        @Override
        public StudentInfo[] newArray(int size) {
            // Returns an array of the requested size with all slots null.
            return new StudentInfo[size];
        }
    };
}

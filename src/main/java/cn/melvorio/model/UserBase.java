/*
 * Holds a user's account, profile, location, certification and balance data as a mutable bean that
 * Android can pass between components as a Parcelable. The fields have plain getters and setters
 * that only read or assign them. writeToParcel writes all forty-seven fields in one fixed order,
 * and the protected Parcel constructor reads them back in that same order. CREATOR is the entry
 * the framework uses to rebuild instances and arrays. Credential and token fields travel through
 * the Parcel like every other string.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBase implements Parcelable {

    private String id;
    private String phone;
    private String password;
    private String tradePassword;
    private long registerTime;
    private long lastloginTime;
    private int type;
    private String personalResume;
    private String personalSignature;
    private String realName;
    private String schoolName;
    private int schoolType;
    private String avatar;
    /**
     * The -1 initializer runs in both constructors before their bodies. An object made with the
     * no-arg constructor reports -1 until setGender is called. The Parcel constructor then
     * overwrites it with whatever int was written; an unset gender written as -1 comes back as -1.
     */
    private int gender = -1;
    private int countFans;
    private String shortVideoUrl;
    private String thumbUrl;
    private String nickName;
    private String personalizedSignature;
    private String provinceId;
    private String cityId;
    private String parentPhone;
    private String classId;
    private String provinceName;
    private String cityName;

    public int getCheckInTimes() {
        return checkInTimes;
    }

    public void setCheckInTimes(int checkInTimes) {
        this.checkInTimes = checkInTimes;
    }

    /**
     * Parceled as an int right after cityName, even though it is declared among the accessors;
     * declaration order has no effect on the Parcel layout.
     */
    private int checkInTimes;

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    /**
     * 余额
     */
    private float money;
    private int isCertificate;
    private String coverUrl;
    private String imToken;
    private String certifySchoolName;
    private int certifyType;
    private String gradeScope;
    private String subjectName;
    private String subjectId;
    private String districtName;

    private int enterCount;
    private String name;
    /**
     * previewType and score are kept as text here, not numbers. writeString and readString carry a
     * null value through the Parcel as null, so an unset score stays null after unparceling.
     */
    private String previewType;
    private String resume;
    private String reviewInfo;
    private String score;
    private int status;
    private String street;
    private int userType;
    private String agencyId;
    private String agencyName;

    /**
     * Leaves every field at its Java default except gender, which the field initializer sets to
     * -1.
     */
    public UserBase() {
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

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setPreviewType(String previewType) {
        this.previewType = previewType;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public int getEnterCount() {
        return enterCount;
    }

    public void setEnterCount(int enterCount) {
        this.enterCount = enterCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPreviewType() {
        return previewType;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(String reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCertifySchoolName() {
        return certifySchoolName;
    }

    public void setCertifySchoolName(String certifySchoolName) {
        this.certifySchoolName = certifySchoolName;
    }

    public int getCertifyType() {
        return certifyType;
    }

    public void setCertifyType(int certifyType) {
        this.certifyType = certifyType;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public long getLastloginTime() {
        return lastloginTime;
    }

    public void setLastloginTime(long lastloginTime) {
        this.lastloginTime = lastloginTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }


    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCountFans() {
        return countFans;
    }

    public void setCountFans(int countFans) {
        this.countFans = countFans;
    }


    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPersonalizedSignature() {
        return personalizedSignature;
    }

    public void setPersonalizedSignature(String personalizedSignature) {
        this.personalizedSignature = personalizedSignature;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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


    public int getIsCertificate() {
        return isCertificate;
    }

    public void setIsCertificate(int isCertificate) {
        this.isCertificate = isCertificate;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public int describeContents() {
        // Zero signals that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this write order is the whole format. The Parcel
        // constructor must read the same types in the same positions. For example, id is the first
        // string and phone the second; swapping only these two writes would load each user's phone
        // into id on the receiving side.
        dest.writeString(this.id);
        dest.writeString(this.phone);
        dest.writeString(this.password);
        dest.writeString(this.tradePassword);
        // Timestamps are written as 64-bit longs and read back with readLong at the matching
        // positions, so no precision is lost.
        dest.writeLong(this.registerTime);
        dest.writeLong(this.lastloginTime);
        dest.writeInt(this.type);
        dest.writeString(this.personalResume);
        dest.writeString(this.personalSignature);
        dest.writeString(this.realName);
        dest.writeString(this.schoolName);
        dest.writeInt(this.schoolType);
        dest.writeString(this.avatar);
        // Written as a plain int, so the -1 default is sent exactly like any real value.
        dest.writeInt(this.gender);
        dest.writeInt(this.countFans);
        dest.writeString(this.shortVideoUrl);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.personalizedSignature);
        dest.writeString(this.provinceId);
        dest.writeString(this.cityId);
        dest.writeString(this.parentPhone);
        dest.writeString(this.classId);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityName);
        // checkInTimes, money and isCertificate are written in this order right after cityName.
        // The constructor reads readInt, readFloat and readInt at the same positions.
        dest.writeInt(this.checkInTimes);
        dest.writeFloat(this.money);
        dest.writeInt(this.isCertificate);
        dest.writeString(this.coverUrl);
        dest.writeString(this.imToken);
        dest.writeString(this.certifySchoolName);
        dest.writeInt(this.certifyType);
        dest.writeString(this.gradeScope);
        dest.writeString(this.subjectName);
        dest.writeString(this.subjectId);
        dest.writeString(this.districtName);
        dest.writeInt(this.enterCount);
        dest.writeString(this.name);
        dest.writeString(this.previewType);
        dest.writeString(this.resume);
        dest.writeString(this.reviewInfo);
        // score is written with writeString because the field is a String; reading it with
        // readFloat would misalign every later field.
        dest.writeString(this.score);
        dest.writeInt(this.status);
        dest.writeString(this.street);
        dest.writeInt(this.userType);
        dest.writeString(this.agencyId);
        // agencyId and agencyName close the sequence. Any new value appended here must also be
        // read at the end of the Parcel constructor.
        dest.writeString(this.agencyName);
    }

    /**
     * Field initializers run first (gender becomes -1), then each read below consumes the next
     * value in write order and assigns it. The reads must stay in step with writeToParcel one for
     * one.
     */
    protected UserBase(Parcel in) {
        this.id = in.readString();
        this.phone = in.readString();
        this.password = in.readString();
        this.tradePassword = in.readString();
        this.registerTime = in.readLong();
        this.lastloginTime = in.readLong();
        this.type = in.readInt();
        this.personalResume = in.readString();
        this.personalSignature = in.readString();
        this.realName = in.readString();
        this.schoolName = in.readString();
        this.schoolType = in.readInt();
        this.avatar = in.readString();
        // Replaces the -1 initializer value with the int that was written, which may itself be -1.
        this.gender = in.readInt();
        this.countFans = in.readInt();
        this.shortVideoUrl = in.readString();
        this.thumbUrl = in.readString();
        this.nickName = in.readString();
        this.personalizedSignature = in.readString();
        this.provinceId = in.readString();
        this.cityId = in.readString();
        this.parentPhone = in.readString();
        this.classId = in.readString();
        this.provinceName = in.readString();
        this.cityName = in.readString();
        this.checkInTimes = in.readInt();
        this.money = in.readFloat();
        this.isCertificate = in.readInt();
        this.coverUrl = in.readString();
        this.imToken = in.readString();
        this.certifySchoolName = in.readString();
        this.certifyType = in.readInt();
        this.gradeScope = in.readString();
        this.subjectName = in.readString();
        this.subjectId = in.readString();
        this.districtName = in.readString();
        this.enterCount = in.readInt();
        this.name = in.readString();
        this.previewType = in.readString();
        this.resume = in.readString();
        this.reviewInfo = in.readString();
        this.score = in.readString();
        this.status = in.readInt();
        this.street = in.readString();
        this.userType = in.readInt();
        this.agencyId = in.readString();
        this.agencyName = in.readString();
    }

    /**
     * Creator is Parcelable's nested interface and is reached by its simple name because UserBase
     * implements Parcelable. The framework looks up this public static field by the name CREATOR.
     */
    public static final Creator<UserBase> CREATOR = new Creator<UserBase>() {
        @Override
        public UserBase createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which reads the fields from the
            // Parcel's current position.
            return new UserBase(source);
        }

        @Override
        public UserBase[] newArray(int size) {
            // Returns an array of the given length with all slots null; the caller fills them.
            return new UserBase[size];
        }
    };
}

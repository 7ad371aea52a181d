/*
 * Holds one agency record as plain mutable fields with getters and setters, and lets Android pass
 * it between components as a Parcelable. writeToParcel flattens the fields in one fixed sequence.
 * The protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two lists must always change together. The sequence follows neither declaration
 * order nor getter order: deposit is declared first but travels second to last, and allActiveCount
 * travels last. No setter validates or copies its argument, and no field is computed from another.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机构
 */

public class Agency implements Parcelable {
    /**
     * Written and read as a float near the tail of the parcel, not at the start, even though it is
     * declared first; moving this declaration does not change the parcel layout.
     */
    private float deposit;
    /**
     * Travels as the final int of the parcel, after isPayDeposit.
     */
    private int allActiveCount;
    private String avatar;
    private String bizLicence;
    private String cityId;
    private String cityName;
    private int countFans;
    private int courseTotalNum;
    private String coverUrl;
    /**
     * createTime, modifyTime and registerTime are the only long fields and must stay paired with
     * writeLong/readLong; reading one of them with readInt would misalign every value after it.
     */
    private long createTime;
    /**
     * Kept as a String rather than a boolean or int, so it is parceled with writeString and can
     * round-trip as null.
     */
    private String deleteFlag;
    private String depositeIcon;
    private String districtId;
    private String districtName;
    private String id;
    private long modifyTime;
    private String agencyName;
    private String personalSignature;
    private String phone;
    private float previewPrice;
    private String previewType;
    private String provinceId;
    private String provinceName;
    private long registerTime;
    private String personalResume;
    private String reviewInfo;
    private float score;
    private int certStatus;
    private String street;
    private int certType;
    private String userId;
    private int distance;
    /**
     * Plain int with no range check; whatever value a caller sets is parceled unchanged.
     */
    private int isPayDeposit;

    public int getAllActiveCount() {
        return allActiveCount;
    }

    public void setAllActiveCount(int allActiveCount) {
        this.allActiveCount = allActiveCount;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBizLicence() {
        return bizLicence;
    }

    public void setBizLicence(String bizLicence) {
        this.bizLicence = bizLicence;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDepositeIcon() {
        return depositeIcon;
    }

    public void setDepositeIcon(String depositeIcon) {
        this.depositeIcon = depositeIcon;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getPreviewPrice() {
        return previewPrice;
    }

    public void setPreviewPrice(float previewPrice) {
        this.previewPrice = previewPrice;
    }

    public String getPreviewType() {
        return previewType;
    }

    public void setPreviewType(String previewType) {
        this.previewType = previewType;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getPersonalResume() {
        return personalResume;
    }

    public void setPersonalResume(String personalResume) {
        this.personalResume = personalResume;
    }

    public String getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(String reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public int getIsPayDeposit() {
        return isPayDeposit;
    }

    public void setIsPayDeposit(int isPayDeposit) {
        this.isPayDeposit = isPayDeposit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every String null and every number at zero until setters run; such an instance can
     * still be parceled, because writeString accepts null and readString hands it back as null.
     */
    public Agency() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, matching each read type to
     * its write type: string, int, long or float. For example, the fourth read is cityName via
     * readString and the fifth is countFans via readInt; swapping just those two writes would pour
     * string data into countFans and shift every later field. The parcel must be positioned at the
     * first value of an Agency written by writeToParcel.
     */
    protected Agency(Parcel in) {
        avatar = in.readString();
        bizLicence = in.readString();
        cityId = in.readString();
        cityName = in.readString();
        countFans = in.readInt();
        courseTotalNum = in.readInt();
        coverUrl = in.readString();
        createTime = in.readLong();
        deleteFlag = in.readString();
        depositeIcon = in.readString();
        districtId = in.readString();
        districtName = in.readString();
        id = in.readString();
        modifyTime = in.readLong();
        agencyName = in.readString();
        personalSignature = in.readString();
        phone = in.readString();
        previewPrice = in.readFloat();
        previewType = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        registerTime = in.readLong();
        personalResume = in.readString();
        reviewInfo = in.readString();
        score = in.readFloat();
        certStatus = in.readInt();
        street = in.readString();
        certType = in.readInt();
        userId = in.readString();
        distance = in.readInt();
        // deposit and allActiveCount are read here at the tail, matching where writeToParcel puts
        // them rather than where they are declared.
        deposit = in.readFloat();
        isPayDeposit = in.readInt();
        allActiveCount = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is a String or a primitive, so no file descriptor is
        // carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(bizLicence);
        dest.writeString(cityId);
        dest.writeString(cityName);
        dest.writeInt(countFans);
        dest.writeInt(courseTotalNum);
        dest.writeString(coverUrl);
        dest.writeLong(createTime);
        dest.writeString(deleteFlag);
        dest.writeString(depositeIcon);
        dest.writeString(districtId);
        dest.writeString(districtName);
        dest.writeString(id);
        dest.writeLong(modifyTime);
        dest.writeString(agencyName);
        dest.writeString(personalSignature);
        dest.writeString(phone);
        dest.writeFloat(previewPrice);
        dest.writeString(previewType);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeLong(registerTime);
        dest.writeString(personalResume);
        dest.writeString(reviewInfo);
        dest.writeFloat(score);
        dest.writeInt(certStatus);
        dest.writeString(street);
        dest.writeInt(certType);
        dest.writeString(userId);
        dest.writeInt(distance);
        // These three writes must remain the last three reads of the Parcel constructor, in this
        // same order.
        dest.writeFloat(deposit);
        dest.writeInt(isPayDeposit);
        dest.writeInt(allActiveCount);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Agency objects from a
     * parcel and to size arrays when unparceling Agency[].
     */
    public static final Creator<Agency> CREATOR = new Creator<Agency>() {
        @Override
        public Agency createFromParcel(Parcel in) {
            return new Agency(in);
        }

        @Override
        public Agency[] newArray(int size) {
            // Returns an array of nulls of the requested length; the elements are filled in
            // afterwards.
            return new Agency[size];
        }
    };
}

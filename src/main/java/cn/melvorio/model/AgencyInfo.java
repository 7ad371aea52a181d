/*
 * Holds an agency profile together with four nested lists, of grades, subjects, teachers and user
 * charms, and makes the whole structure Parcelable. writeToParcel writes each list with
 * writeTypedList, which flattens every element through that element's own writeToParcel. The
 * Parcel constructor rebuilds each list with createTypedArrayList and the element type's CREATOR,
 * so each element class must also keep its own read and write order in step. The scalar and list
 * fields travel in one shared sequence that matches declaration order. Setters keep lists by
 * reference, and getters return those same lists.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AgencyInfo implements Parcelable {
    /**
     * A null list survives parceling as null, because writeTypedList records a length of -1 for it
     * and createTypedArrayList returns null on reading -1. An empty list comes back as an empty
     * ArrayList.
     */
    private List<AgencyGrade> agencyGrades;
    private String agencyName;
    private List<AgencySubject> agencySubjects;
    private String avatar;
    private int certStatus;
    private String cityName;
    private int countFans;
    private String coverUrl;
    private String depositIcon;
    private String districtName;
    /**
     * Sent as a single byte: true becomes 1 and false becomes 0. On reading, any nonzero byte
     * counts as true.
     */
    private boolean followStatus;
    private String id;
    private int isPayDeposit;
    private String personalResume;
    private String personalSignature;
    private String previewType;
    private String provinceName;
    private float score;
    private String street;
    /**
     * Each AgencyTeacher is flattened by its own writeToParcel, so any change to that class's
     * parcel layout also changes the bytes of every parceled AgencyInfo.
     */
    private List<AgencyTeacher> teachers;
    private String telephone;
    private String type;
    private List<PersonalMien> userCharms;
    /**
     * This field and those declared after it are written after userCharms, at the end of the
     * parcel, in declaration order.
     */
    private String nickName;
    private String thumbUrl;
    private String shortVideoUrl;
    private int teacherCount;
    private int commentCount;//评价总数
    private int certType;
    private float previewPrice;//试听课价格

    public float getPreviewPrice() {
        return previewPrice;
    }

    public void setPreviewPrice(float previewPrice) {
        this.previewPrice = previewPrice;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public void setTeacherCount(int teacherCount) {
        this.teacherCount = teacherCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getShortVideoUrl() {
        return shortVideoUrl;
    }

    public void setShortVideoUrl(String shortVideoUrl) {
        this.shortVideoUrl = shortVideoUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or removing from it changes what this
     * object parcels next.
     */
    public List<AgencyGrade> getAgencyGrades() {
        return agencyGrades;
    }

    /**
     * Keeps the caller's list by reference. Null is accepted and parceled as null.
     */
    public void setAgencyGrades(List<AgencyGrade> agencyGrades) {
        this.agencyGrades = agencyGrades;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public List<AgencySubject> getAgencySubjects() {
        return agencySubjects;
    }

    public void setAgencySubjects(List<AgencySubject> agencySubjects) {
        this.agencySubjects = agencySubjects;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getDepositIcon() {
        return depositIcon;
    }

    public void setDepositIcon(String depositIcon) {
        this.depositIcon = depositIcon;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public boolean isFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(boolean followStatus) {
        this.followStatus = followStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public int getIsPayDeposit() {
        return isPayDeposit;
    }

    public void setIsPayDeposit(int isPayDeposit) {
        this.isPayDeposit = isPayDeposit;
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

    public String getPreviewType() {
        return previewType;
    }

    public void setPreviewType(String previewType) {
        this.previewType = previewType;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public List<AgencyTeacher> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<AgencyTeacher> teachers) {
        this.teachers = teachers;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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

    /**
     * Leaves all four lists null, followStatus false and the numbers at zero; writeToParcel
     * handles this state without error.
     */
    public AgencyInfo() {
    }

    /**
     * Reads back in the writeToParcel sequence. Each createTypedArrayList call consumes a count
     * and then that many elements through the CREATOR passed to it. Passing the wrong CREATOR, for
     * example AgencySubject.CREATOR at the agencyGrades slot, would misread that list and every
     * field after it. With two teachers, the teachers slot holds a count of 2 followed by two
     * complete AgencyTeacher records, and telephone is read only after both.
     */
    protected AgencyInfo(Parcel in) {
        agencyGrades = in.createTypedArrayList(AgencyGrade.CREATOR);
        agencyName = in.readString();
        agencySubjects = in.createTypedArrayList(AgencySubject.CREATOR);
        avatar = in.readString();
        certStatus = in.readInt();
        cityName = in.readString();
        countFans = in.readInt();
        coverUrl = in.readString();
        depositIcon = in.readString();
        districtName = in.readString();
        // Mirrors the single byte written for followStatus: 1 reads back as true, 0 as false.
        followStatus = in.readByte() != 0;
        id = in.readString();
        isPayDeposit = in.readInt();
        personalResume = in.readString();
        personalSignature = in.readString();
        previewType = in.readString();
        provinceName = in.readString();
        score = in.readFloat();
        street = in.readString();
        teachers = in.createTypedArrayList(AgencyTeacher.CREATOR);
        telephone = in.readString();
        type = in.readString();
        userCharms = in.createTypedArrayList(PersonalMien.CREATOR);
        nickName = in.readString();
        thumbUrl = in.readString();
        shortVideoUrl = in.readString();
        teacherCount = in.readInt();
        commentCount = in.readInt();
        certType = in.readInt();
        // previewPrice is the final value read. New fields go after it here and after its write in
        // writeToParcel.
        previewPrice = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returns 0 without consulting the element types of the nested lists.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(agencyGrades);
        dest.writeString(agencyName);
        dest.writeTypedList(agencySubjects);
        dest.writeString(avatar);
        dest.writeInt(certStatus);
        dest.writeString(cityName);
        dest.writeInt(countFans);
        dest.writeString(coverUrl);
        dest.writeString(depositIcon);
        dest.writeString(districtName);
        // Encodes the boolean as 1 or 0 because only a byte is written; the constructor decodes it
        // with a nonzero test.
        dest.writeByte((byte) (followStatus ? 1 : 0));
        dest.writeString(id);
        dest.writeInt(isPayDeposit);
        dest.writeString(personalResume);
        dest.writeString(personalSignature);
        dest.writeString(previewType);
        dest.writeString(provinceName);
        dest.writeFloat(score);
        dest.writeString(street);
        dest.writeTypedList(teachers);
        dest.writeString(telephone);
        dest.writeString(type);
        dest.writeTypedList(userCharms);
        dest.writeString(nickName);
        dest.writeString(thumbUrl);
        dest.writeString(shortVideoUrl);
        dest.writeInt(teacherCount);
        dest.writeInt(commentCount);
        dest.writeInt(certType);
        dest.writeFloat(previewPrice);
    }

    /**
     * Found by Android under the exact name CREATOR to rebuild AgencyInfo objects, and to allocate
     * AgencyInfo[] arrays filled with nulls.
     */
    public static final Creator<AgencyInfo> CREATOR = new Creator<AgencyInfo>() {
        @Override
        public AgencyInfo createFromParcel(Parcel in) {
            return new AgencyInfo(in);
        }

        @Override
        public AgencyInfo[] newArray(int size) {
            return new AgencyInfo[size];
        }
    };
}

/*
 * Holds a teacher's certification record and passes it between components as a Parcelable. It
 * covers the name, the id card number and photos, the certificate type, school and photo, the
 * video cover and address, and the review status. writeToParcel writes ten values in declaration
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back by
 * position, so the two must change together.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A teacher's certification data (teacher/certificate/getTeacherCertificateInfo): real name, id card,
 * qualification and the short video.
 */
public class TeacherAuthenInfo implements Parcelable {
    private String realName;
    private String idCard;
    private String idCardFrontPhoto;
    private String idCardBackPhoto;
    private int type;//证件类型
    private String schoolName;
    private String certificatePhoto;
    private String thumbUrl;
    private String shortVideoUrl;
    /**
     * checkStatus and type are ints that default to 0 when never set, so a fresh object carries 0
     * for both.
     */
    private int checkStatus;//审核状态

    /**
     * The no-argument constructor leaves the eight strings null until their setters run.
     */
    public TeacherAuthenInfo() {
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardFrontPhoto() {
        return idCardFrontPhoto;
    }

    public void setIdCardFrontPhoto(String idCardFrontPhoto) {
        this.idCardFrontPhoto = idCardFrontPhoto;
    }

    public String getIdCardBackPhoto() {
        return idCardBackPhoto;
    }

    public void setIdCardBackPhoto(String idCardBackPhoto) {
        this.idCardBackPhoto = idCardBackPhoto;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getCertificatePhoto() {
        return certificatePhoto;
    }

    public void setCertificatePhoto(String certificatePhoto) {
        this.certificatePhoto = certificatePhoto;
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

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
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
        dest.writeString(this.realName);
        dest.writeString(this.idCard);
        dest.writeString(this.idCardFrontPhoto);
        dest.writeString(this.idCardBackPhoto);
        // type is the fifth value and checkStatus the tenth. They are the only ints, so the
        // constructor's readInt calls must stay at those positions.
        dest.writeInt(this.type);
        dest.writeString(this.schoolName);
        dest.writeString(this.certificatePhoto);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.shortVideoUrl);
        dest.writeInt(this.checkStatus);
    }

    /**
     * Reads mirror the writes. If thumbUrl and shortVideoUrl were read in swapped order, the cover
     * and video addresses would trade places with no error.
     */
    protected TeacherAuthenInfo(Parcel in) {
        this.realName = in.readString();
        this.idCard = in.readString();
        this.idCardFrontPhoto = in.readString();
        this.idCardBackPhoto = in.readString();
        this.type = in.readInt();
        this.schoolName = in.readString();
        this.certificatePhoto = in.readString();
        this.thumbUrl = in.readString();
        this.shortVideoUrl = in.readString();
        this.checkStatus = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds a TeacherAuthenInfo from a
     * Parcel.
     */
    public static final Creator<TeacherAuthenInfo> CREATOR = new Creator<TeacherAuthenInfo>() {
        @Override
        public TeacherAuthenInfo createFromParcel(Parcel source) {
            return new TeacherAuthenInfo(source);
        }

        @Override
        public TeacherAuthenInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new TeacherAuthenInfo[size];
        }
    };
}

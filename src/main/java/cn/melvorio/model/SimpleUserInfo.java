/*
 * Describes a user for display: names, phone, type, rank, fan count, signature, avatar,
 * experience, province/city/district location, score, course total and whether they are followed.
 * It is also parcelled for passing between Android components. The Parcel constructor and
 * writeToParcel handle twenty-two fields in an order that differs from the declaration order but
 * is identical between the two methods, and that shared order is what makes a round trip correct.
 * CREATOR is how the framework rebuilds instances; everything else is plain field access.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUserInfo implements Parcelable {
    private String name;
    private String nickName;
    private String realName;
    private String phone;
    private int type;
    private int rankNo;
    private String rankName;
    private String rankId;
    private String rankImageUrl;
    private int countFans;
    private String personalSignature;
    private String avatar;

    private int experienceValue;
    private String districtName;
    private String provinceId;
    private float score;
    private String provinceName;
    private String cityId;
    private String districtId;
    private int courseTotal;
    private String cityName;
    /**
     * The explicit false matches the Java default. The Parcel constructor overwrites it from the
     * stream in any case.
     */
    private boolean isFollow = false;

    /**
     * Leaves strings null, numbers zero and isFollow false until setters run.
     */
    public SimpleUserInfo() {

    }

    /**
     * Reads start with realName and end with name, matching writeToParcel. Because this order is
     * not the declaration order, a new field has to be added at the same spot in both methods
     * rather than by following the field list.
     */
    protected SimpleUserInfo(Parcel in) {
        this.realName = in.readString();
        this.countFans = in.readInt();
        this.rankName = in.readString();
        this.avatar = in.readString();
        this.rankImageUrl = in.readString();
        this.personalSignature = in.readString();
        this.rankNo = in.readInt();
        this.nickName = in.readString();
        // The follow flag occupies one byte. Any nonzero value restores true.
        this.isFollow = in.readByte() != 0;
        this.phone = in.readString();
        // type is an int whose values are not interpreted anywhere in this class; it is copied
        // through unchanged.
        this.type = in.readInt();
        this.experienceValue = in.readInt();
        this.districtName = in.readString();
        this.provinceId = in.readString();
        this.score = in.readFloat();
        this.provinceName = in.readString();
        this.rankId = in.readString();
        this.cityId = in.readString();
        this.districtId = in.readString();
        this.courseTotal = in.readInt();
        this.cityName = in.readString();
        this.name = in.readString();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public int getCourseTotal() {
        return courseTotal;
    }

    public void setCourseTotal(int courseTotal) {
        this.courseTotal = courseTotal;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getCountFans() {
        return countFans;
    }

    public void setCountFans(int countFans) {
        this.countFans = countFans;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public void setRankImageUrl(String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Only this setter and the Parcel round trip change the follow flag. Nothing in the class
     * derives it from other fields.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * Zero, since none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first write must be realName because the constructor's first read is realName. The
        // stream carries no field names or tags, only positions.
        dest.writeString(this.realName);
        dest.writeInt(this.countFans);
        dest.writeString(this.rankName);
        dest.writeString(this.avatar);
        dest.writeString(this.rankImageUrl);
        dest.writeString(this.personalSignature);
        dest.writeInt(this.rankNo);
        dest.writeString(this.nickName);
        // Written as 1 or 0 in a single byte, mirroring the readByte() != 0 test in the
        // constructor.
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone);
        dest.writeInt(this.type);
        dest.writeInt(this.experienceValue);
        dest.writeString(this.districtName);
        dest.writeString(this.provinceId);
        // score is written with writeFloat and must be read back with readFloat at the same
        // position, or the number comes out wrong.
        dest.writeFloat(this.score);
        dest.writeString(this.provinceName);
        dest.writeString(this.rankId);
        dest.writeString(this.cityId);
        dest.writeString(this.districtId);
        dest.writeInt(this.courseTotal);
        dest.writeString(this.cityName);
        // name closes the stream. A field added later belongs after this line and after the
        // matching readString at the end of the constructor.
        dest.writeString(this.name);
    }

    /**
     * Public and static so the framework can find it. createFromParcel goes through the protected
     * Parcel constructor, and newArray leaves every slot null.
     */
    public static final Creator<SimpleUserInfo> CREATOR = new Creator<SimpleUserInfo>() {
        @Override
        public SimpleUserInfo createFromParcel(Parcel in) {
            return new SimpleUserInfo(in);
        }

        @Override
        public SimpleUserInfo[] newArray(int size) {
            return new SimpleUserInfo[size];
        }
    };
}

/*
 * Holds one teacher's fields and parcels them as strings, ints and one float. writeToParcel and
 * the Parcel constructor share a single order that matches field declaration order, ending with
 * score. AgencyInfo carries lists of these through writeTypedList and this class's CREATOR, so
 * this layout is part of every parceled AgencyInfo.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AgencyTeacher implements Parcelable {
    private String avatar;
    private int countFans;
    private int courseTotalNum;
    private String id;
    /**
     * Parceled like every other String field, so it is present in any parcel that carries this
     * teacher.
     */
    private String imToken;
    /**
     * Kept as a String and never parsed here; it is parceled with writeString and may round-trip
     * as null.
     */
    private String isCounselor;
    private String nickName;
    private String rankId;
    private String rankImageUrl;
    private String rankName;
    /**
     * Stored independently of rankId, rankName and rankImageUrl; nothing here checks that they
     * agree.
     */
    private int rankNo;
    private String realName;
    private String gradeScope;
    private String subjectName;
    private float score;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }

    public String getIsCounselor() {
        return isCounselor;
    }

    public void setIsCounselor(String isCounselor) {
        this.isCounselor = isCounselor;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public void setRankImageUrl(String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Leaves every String null and every number at zero; such an instance still parcels and
     * unparcels without error.
     */
    public AgencyTeacher() {
    }

    /**
     * Reads in the exact write order with matching types. For example, the eleventh value is
     * rankNo via readInt; reading it as a String would shift realName, gradeScope, subjectName and
     * score.
     */
    protected AgencyTeacher(Parcel in) {
        avatar = in.readString();
        countFans = in.readInt();
        courseTotalNum = in.readInt();
        id = in.readString();
        imToken = in.readString();
        isCounselor = in.readString();
        nickName = in.readString();
        rankId = in.readString();
        rankImageUrl = in.readString();
        rankName = in.readString();
        rankNo = in.readInt();
        realName = in.readString();
        gradeScope = in.readString();
        subjectName = in.readString();
        score = in.readFloat();
    }

    @Override
    public int describeContents() {
        // Returns 0 because all fields are Strings or primitives.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeInt(countFans);
        dest.writeInt(courseTotalNum);
        dest.writeString(id);
        dest.writeString(imToken);
        dest.writeString(isCounselor);
        dest.writeString(nickName);
        dest.writeString(rankId);
        dest.writeString(rankImageUrl);
        dest.writeString(rankName);
        dest.writeInt(rankNo);
        dest.writeString(realName);
        dest.writeString(gradeScope);
        dest.writeString(subjectName);
        dest.writeFloat(score);
    }

    /**
     * Used by AgencyInfo's createTypedArrayList to rebuild each teacher; newArray returns an array
     * of nulls of the given size.
     */
    public static final Creator<AgencyTeacher> CREATOR = new Creator<AgencyTeacher>() {
        @Override
        public AgencyTeacher createFromParcel(Parcel in) {
            return new AgencyTeacher(in);
        }

        @Override
        public AgencyTeacher[] newArray(int size) {
            return new AgencyTeacher[size];
        }
    };
}

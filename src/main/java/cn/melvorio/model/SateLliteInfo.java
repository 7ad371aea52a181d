/*
 * Holds one account's profile and balance figures (coin amounts, rank, deposit status, timestamps,
 * course count, fan count and lists of charms, grades and subjects) and lets them travel between
 * Android components as a Parcel. writeToParcel writes the nineteen fields in a fixed sequence,
 * and the Parcel constructor reads them back in exactly that sequence. CREATOR is the entry point
 * the framework calls to rebuild instances. The getters and setters store and return the lists by
 * reference, so a caller that changes a returned list changes this object's state.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SateLliteInfo implements Parcelable {
    /**
     * The framework looks up this static field by name when unparcelling. createFromParcel hands
     * off to the protected Parcel constructor, and newArray only allocates an array whose slots
     * are all null.
     */
    public static final Creator<SateLliteInfo> CREATOR = new Creator<SateLliteInfo>() {
        @Override
        public SateLliteInfo createFromParcel(Parcel in) {
            return new SateLliteInfo(in);
        }

        @Override
        public SateLliteInfo[] newArray(int size) {
            return new SateLliteInfo[size];
        }
    };

    private String id;
    private float monkeyCoin;
    private String rankId;
    private String rankName;
    private int rankNo;
    private String rankImageUrl;
    private float freeCoin;
    private boolean isPayDeposit;
    private long payDepositTime;
    private float deposit;
    private String orderId;
    private int experienceValue;
    private long createTime;
    private long modifyTime;
    private int courseTotalNum;
    /**
     * The element type must itself be Parcelable with a CREATOR, because this list is written with
     * writeTypedList and rebuilt through PersonalMien.CREATOR.
     */
    private List<PersonalMien> charms;
    private List<String> grades;
    private List<String> subjects;
    private int countFans;

    public int getCountFans() {
        return countFans;
    }

    public void setCountFans(int countFans) {
        this.countFans = countFans;
    }

    public List<String> getGrades() {
        return grades;
    }

    public void setGrades(List<String> grades) {
        this.grades = grades;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }

    /**
     * Leaves every field at its Java default (zero, false or null) for callers that fill the
     * object through setters.
     */
    public SateLliteInfo() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getMonkeyCoin() {
        return monkeyCoin;
    }

    public void setMonkeyCoin(float monkeyCoin) {
        this.monkeyCoin = monkeyCoin;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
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

    public String getRankImageUrl() {
        return rankImageUrl;
    }

    public void setRankImageUrl(String rankImageUrl) {
        this.rankImageUrl = rankImageUrl;
    }

    public float getFreeCoin() {
        return freeCoin;
    }

    public void setFreeCoin(float freeCoin) {
        this.freeCoin = freeCoin;
    }

    public boolean isPayDeposit() {
        return isPayDeposit;
    }

    public void setPayDeposit(boolean payDeposit) {
        isPayDeposit = payDeposit;
    }

    public long getPayDepositTime() {
        return payDepositTime;
    }

    public void setPayDepositTime(long payDepositTime) {
        this.payDepositTime = payDepositTime;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getExperienceValue() {
        return experienceValue;
    }

    public void setExperienceValue(int experienceValue) {
        this.experienceValue = experienceValue;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getCourseTotalNum() {
        return courseTotalNum;
    }

    public void setCourseTotalNum(int courseTotalNum) {
        this.courseTotalNum = courseTotalNum;
    }

    public List<PersonalMien> getCharms() {
        return charms;
    }

    public void setCharms(List<PersonalMien> charms) {
        this.charms = charms;
    }

    /**
     * Zero means no file descriptors are carried, which fits these fields: all of them are
     * primitives, strings or lists.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeFloat(this.monkeyCoin);
        dest.writeString(this.rankId);
        dest.writeString(this.rankName);
        dest.writeInt(this.rankNo);
        dest.writeString(this.rankImageUrl);
        dest.writeFloat(this.freeCoin);
        // The flag travels as a single byte, 1 for true and 0 for false. The constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.isPayDeposit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.payDepositTime);
        dest.writeFloat(this.deposit);
        dest.writeString(this.orderId);
        dest.writeInt(this.experienceValue);
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
        dest.writeInt(this.courseTotalNum);
        // A null list is written as a length of -1 and comes back as null rather than as an empty
        // list, so code reading charms, grades or subjects after a round trip still needs a null
        // check.
        dest.writeTypedList(this.charms);
        dest.writeStringList(this.grades);
        dest.writeStringList(this.subjects);
        // This is the last value in the stream. A new field must go at the same position here and
        // in the Parcel constructor, or every later read shifts and yields wrong values.
        dest.writeInt(this.countFans);
    }

    /**
     * Reads in the same order that writeToParcel writes, because the stream holds only positions,
     * not names. For example, swapping the rankNo and rankImageUrl reads would take the int slot
     * as a string.
     */
    protected SateLliteInfo(Parcel in) {
        this.id = in.readString();
        this.monkeyCoin = in.readFloat();
        this.rankId = in.readString();
        this.rankName = in.readString();
        this.rankNo = in.readInt();
        this.rankImageUrl = in.readString();
        this.freeCoin = in.readFloat();
        this.isPayDeposit = in.readByte() != 0;
        this.payDepositTime = in.readLong();
        this.deposit = in.readFloat();
        this.orderId = in.readString();
        this.experienceValue = in.readInt();
        this.createTime = in.readLong();
        this.modifyTime = in.readLong();
        this.courseTotalNum = in.readInt();
        this.charms = in.createTypedArrayList(PersonalMien.CREATOR);
        // createStringArrayList rebuilds grades and then subjects as ArrayLists, in the same order
        // the two lists were written.
        this.grades = in.createStringArrayList();
        this.subjects = in.createStringArrayList();
        this.countFans = in.readInt();
    }
}

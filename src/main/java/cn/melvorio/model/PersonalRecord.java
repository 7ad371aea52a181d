/*
 * Holds one entry of a teacher's career history: a description, start and end times, created and
 * modified times, and a delete flag. The entry can be passed in a Parcel. Both the write and the
 * read side list the fields in this order: id, teacherId, description, then the four long values,
 * then deleteFlag.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人履历
 */

public class PersonalRecord implements Parcelable {

    private String id;
    private String teacherId;// 老师id
    private String experienceDescription;// 履历描述
    /**
     * Stored as a plain long; nothing here checks that the start comes before experienceEnd.
     */
    private long experienceStart;// 履历开始时间
    private long experienceEnd;// 履历结束时间
    private long createtime;// 创建时间
    private long modifytime;// 修改时间
    /**
     * Kept as a plain int, and this class gives no meaning to its values.
     */
    private int deleteFlag;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings first, then four longs, then one int. The Parcel constructor must
     * read them with the same types in the same order, or the values come back misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.teacherId);
        dest.writeString(this.experienceDescription);
        dest.writeLong(this.experienceStart);
        dest.writeLong(this.experienceEnd);
        dest.writeLong(this.createtime);
        dest.writeLong(this.modifytime);
        dest.writeInt(this.deleteFlag);
    }

    /**
     * Leaves the strings null and every number 0 until the setters are called.
     */
    public PersonalRecord() {
    }

    /**
     * Mirrors writeToParcel step by step. Changing the type of any field, for example from long to
     * int, must be done on both sides.
     */
    protected PersonalRecord(Parcel in) {
        this.id = in.readString();
        this.teacherId = in.readString();
        this.experienceDescription = in.readString();
        this.experienceStart = in.readLong();
        this.experienceEnd = in.readLong();
        this.createtime = in.readLong();
        this.modifytime = in.readLong();
        this.deleteFlag = in.readInt();
    }

    /**
     * Parcelable code uses this to rebuild entries and arrays of entries.
     */
    public static final Parcelable.Creator<PersonalRecord> CREATOR = new Parcelable.Creator<PersonalRecord>() {
        @Override
        public PersonalRecord createFromParcel(Parcel source) {
            return new PersonalRecord(source);
        }

        @Override
        public PersonalRecord[] newArray(int size) {
            return new PersonalRecord[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getExperienceDescription() {
        return experienceDescription;
    }

    public void setExperienceDescription(String experienceDescription) {
        this.experienceDescription = experienceDescription;
    }

    public long getExperienceStart() {
        return experienceStart;
    }

    public void setExperienceStart(long experienceStart) {
        this.experienceStart = experienceStart;
    }

    public long getExperienceEnd() {
        return experienceEnd;
    }

    public void setExperienceEnd(long experienceEnd) {
        this.experienceEnd = experienceEnd;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getModifytime() {
        return modifytime;
    }

    public void setModifytime(long modifytime) {
        this.modifytime = modifytime;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}

/*
 * Holds one grade as both a Realm row keyed by id and a Parcelable that can be passed between
 * screens. The public accessors and both Parcel paths go through the realmGet$ and realmSet$
 * pairs, so a managed copy reads its values from the database. writeToParcel and the protected
 * constructor handle the six fields in the same order, and CREATOR rebuilds instances from a
 * Parcel. The selection flag travels as one byte.
 */
package cn.melvorio.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.GradeInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 年级信息，按id存储，也可以通过Parcel传递。
 */
public class GradeInfo extends RealmObject implements Parcelable, GradeInfoRealmProxyInterface {

    /**
     * Realm allows only one row per id.
     */
    @PrimaryKey
    private String id;//年级id
    private String name;//年级名称
    private long time;//存入数据库的时间
    /**
     * This name and id pair is separate from name and id, and the two pairs are set independently.
     */
    private String gradeName;
    private String gradeId;
    /**
     * Starts as false and crosses the Parcel as a byte.
     */
    private boolean ischoose;//是否已选

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public String getGradeName() {
        return realmGet$gradeName();
    }

    public void setGradeName(String gradeName) {
        realmSet$gradeName(gradeName);
    }

    public String getGradeId() {
        return realmGet$gradeId();
    }

    public void setGradeId(String gradeId) {
        realmSet$gradeId(gradeId);
    }

    /**
     * The getter is named after the field itself rather than as isIschoose.
     */
    public boolean ischoose() {
        return realmGet$ischoose();
    }

    public void setIschoose(boolean ischoose) {
        realmSet$ischoose(ischoose);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor.
        dest.writeString(realmGet$id());
        // The boolean is written as the last value, after the four Strings and the long.
        dest.writeString(realmGet$name());
        dest.writeLong(realmGet$time());
        dest.writeString(realmGet$gradeName());
        dest.writeString(realmGet$gradeId());
        // A selected grade is written as byte 1 and an unselected one as byte 0.
        dest.writeByte(realmGet$ischoose() ? (byte) 1 : (byte) 0);
    }

    /**
     * Realm needs a public no-argument constructor.
     */
    public GradeInfo() {
    }

    /**
     * Reads through realmSet$ in the order of the writes.
     */
    protected GradeInfo(Parcel in) {
        realmSet$id(in.readString());
        realmSet$name(in.readString());
        realmSet$time(in.readLong());
        realmSet$gradeName(in.readString());
        realmSet$gradeId(in.readString());
        // Any non-zero byte reads back as true. For example, a written 1 gives true and a written
        // 0 gives false.
        realmSet$ischoose(in.readByte() != 0);
    }

    /**
     * Android finds the unparcelling factory under this public static final name.
     */
    public static final Parcelable.Creator<GradeInfo> CREATOR = new Parcelable.Creator<GradeInfo>() {
        @Override
        public GradeInfo createFromParcel(Parcel source) {
            return new GradeInfo(source);
        }

        @Override
        public GradeInfo[] newArray(int size) {
            return new GradeInfo[size];
        }
    };

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }

    @Override
    public String realmGet$gradeName() {
        return gradeName;
    }

    @Override
    public void realmSet$gradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    @Override
    public String realmGet$gradeId() {
        return gradeId;
    }

    @Override
    public void realmSet$gradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    @Override
    public boolean realmGet$ischoose() {
        return ischoose;
    }

    @Override
    public void realmSet$ischoose(boolean ischoose) {
        this.ischoose = ischoose;
    }
}

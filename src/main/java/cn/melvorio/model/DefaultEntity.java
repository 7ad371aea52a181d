package cn.melvorio.model;

import android.os.Parcel;

/**
 * Common state of server entities: creation and last modification time in epoch milliseconds.
 * Subclasses parcel this state first: their writeToParcel calls super.writeToParcel before their
 * own fields, and their Parcel constructor calls super(in) before reading.
 */
public class DefaultEntity {
    private long createTime;//创建时间
    private long modifyTime;//修改时间

    public DefaultEntity() {
    }

    protected DefaultEntity(Parcel in) {
        this.createTime = in.readLong();
        this.modifyTime = in.readLong();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeLong(this.modifyTime);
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
}

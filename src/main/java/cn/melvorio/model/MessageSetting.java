/*
 * Holds one user's message notification switches (vibrate, tone, speaker, group and member
 * blocking) as a Realm object that can also be passed between Android components in a Parcel.
 * Every public getter and setter goes through the realmGet$ and realmSet$ accessors instead of the
 * fields, which are the methods a Realm proxy overrides for managed objects. In this class those
 * accessors simply read and write the plain fields. Parcel writing and the Parcel constructor must
 * keep the same order: userid first, then the six flags.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.MessageSettingRealmProxyInterface;

public class MessageSetting extends RealmObject implements Parcelable, MessageSettingRealmProxyInterface {

    private String userid;//用户id
    /**
     * Stored on its own: nothing in this class keeps this switch in step with VibrateOn or
     * PlayToneOn, so callers must set all three themselves.
     */
    private boolean VibrateAndPlayToneOn;//是否开启振动声音
    private boolean VibrateOn;//是否开启振动
    private boolean PlayToneOn;//是否开启声音提醒
    private boolean SpakerOn;//是否开启扬声器
    private boolean DisabledGroups;//是否屏蔽组消息
    private boolean DisabledIds;//是否屏蔽成员

    /**
     * Reading through realmGet$ rather than the field lets a managed proxy return the stored value
     * instead of this object's own field.
     */
    public String getUserid() {
        return realmGet$userid();
    }

    public void setUserid(String userid) {
        realmSet$userid(userid);
    }

    public boolean isVibrateAndPlayToneOn() {
        return realmGet$VibrateAndPlayToneOn();
    }

    public void setVibrateAndPlayToneOn(boolean vibrateAndPlayToneOn) {
        realmSet$VibrateAndPlayToneOn(vibrateAndPlayToneOn);
    }

    public boolean isVibrateOn() {
        return realmGet$VibrateOn();
    }

    public void setVibrateOn(boolean vibrateOn) {
        realmSet$VibrateOn(vibrateOn);
    }

    public boolean isPlayToneOn() {
        return realmGet$PlayToneOn();
    }

    public void setPlayToneOn(boolean playToneOn) {
        realmSet$PlayToneOn(playToneOn);
    }

    public boolean isSpakerOn() {
        return realmGet$SpakerOn();
    }

    public void setSpakerOn(boolean spakerOn) {
        realmSet$SpakerOn(spakerOn);
    }

    public boolean isDisabledGroups() {
        return realmGet$DisabledGroups();
    }

    public void setDisabledGroups(boolean disabledGroups) {
        realmSet$DisabledGroups(disabledGroups);
    }

    public boolean isDisabledIds() {
        return realmGet$DisabledIds();
    }

    public void setDisabledIds(boolean disabledIds) {
        realmSet$DisabledIds(disabledIds);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as one byte, 1 for true and 0 for false. The Parcel constructor
        // reads the values back in exactly this order, so inserting or reordering a field here
        // requires the same change there.
        dest.writeString(this.realmGet$userid());
        dest.writeByte(this.realmGet$VibrateAndPlayToneOn() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$VibrateOn() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$PlayToneOn() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$SpakerOn() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$DisabledGroups() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$DisabledIds() ? (byte) 1 : (byte) 0);
    }

    /**
     * Realm requires a public no-argument constructor; all flags start false and userid starts
     * null.
     */
    public MessageSetting() {
    }

    /**
     * Any nonzero byte is read back as true. Values are set through realmSet$ so the same path is
     * used as in the public setters.
     */
    protected MessageSetting(Parcel in) {
        this.realmSet$userid(in.readString());
        this.realmSet$VibrateAndPlayToneOn(in.readByte() != 0);
        this.realmSet$VibrateOn(in.readByte() != 0);
        this.realmSet$PlayToneOn(in.readByte() != 0);
        this.realmSet$SpakerOn(in.readByte() != 0);
        this.realmSet$DisabledGroups(in.readByte() != 0);
        this.realmSet$DisabledIds(in.readByte() != 0);
    }

    /**
     * Parcelable code finds this static field by name to rebuild objects; newArray returns an
     * array of nulls.
     */
    public static final Parcelable.Creator<MessageSetting> CREATOR = new Parcelable.Creator<MessageSetting>() {
        @Override
        public MessageSetting createFromParcel(Parcel source) {
            return new MessageSetting(source);
        }

        @Override
        public MessageSetting[] newArray(int size) {
            return new MessageSetting[size];
        }
    };

    /**
     * The plain field accessors that the public getters and setters rely on; each one only reads
     * or writes its matching field.
     */
    @Override
    public boolean realmGet$DisabledGroups() {
        return DisabledGroups;
    }

    @Override
    public boolean realmGet$DisabledIds() {
        return DisabledIds;
    }

    @Override
    public boolean realmGet$PlayToneOn() {
        return PlayToneOn;
    }

    @Override
    public boolean realmGet$SpakerOn() {
        return SpakerOn;
    }

    @Override
    public boolean realmGet$VibrateAndPlayToneOn() {
        return VibrateAndPlayToneOn;
    }

    @Override
    public boolean realmGet$VibrateOn() {
        return VibrateOn;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$DisabledGroups(boolean DisabledGroups) {
        this.DisabledGroups = DisabledGroups;
    }

    @Override
    public void realmSet$DisabledIds(boolean DisabledIds) {
        this.DisabledIds = DisabledIds;
    }

    @Override
    public void realmSet$PlayToneOn(boolean PlayToneOn) {
        this.PlayToneOn = PlayToneOn;
    }

    @Override
    public void realmSet$SpakerOn(boolean SpakerOn) {
        this.SpakerOn = SpakerOn;
    }

    @Override
    public void realmSet$VibrateAndPlayToneOn(boolean VibrateAndPlayToneOn) {
        this.VibrateAndPlayToneOn = VibrateAndPlayToneOn;
    }

    @Override
    public void realmSet$VibrateOn(boolean VibrateOn) {
        this.VibrateOn = VibrateOn;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }
}

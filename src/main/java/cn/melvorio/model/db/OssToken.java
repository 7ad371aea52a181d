/*
 * Stores six strings keyed by id as a Realm object and lets them cross Android component
 * boundaries as a Parcelable. writeToParcel and the Parcel constructor move the values through the
 * realmGet$ and realmSet$ accessors rather than the fields, so any subclass that overrides those
 * accessors supplies or receives the values. CREATOR is the entry point Android uses to rebuild
 * instances from a Parcel.
 */
package cn.melvorio.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.OssTokenRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OssToken extends RealmObject implements Parcelable,OssTokenRealmProxyInterface {

    /**
     * Realm primary key, so id identifies the stored record; it is also the first value written to
     * the parcel.
     */
    @PrimaryKey
    public String id;

    /**
     * Static creator required by the Parcelable contract: createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<OssToken> CREATOR = new Creator<OssToken>() {
        @Override
        public OssToken createFromParcel(Parcel in) {
            return new OssToken(in);
        }

        @Override
        public OssToken[] newArray(int size) {
            return new OssToken[size];
        }
    };

    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
    public String fileType;

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors, only plain strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, AccessKeyId, AccessKeySecret, SecurityToken, Expiration, fileType must
        // match the read order in the Parcel constructor exactly; parcel strings carry no names,
        // so swapping two lines would silently swap the values.
        dest.writeString(realmGet$id());
        dest.writeString(realmGet$AccessKeyId());
        dest.writeString(realmGet$AccessKeySecret());
        dest.writeString(realmGet$SecurityToken());
        dest.writeString(realmGet$Expiration());
        dest.writeString(realmGet$fileType());
    }

    public OssToken() {
    }

    protected OssToken(Parcel in) {
        // Reads back in the same order that writeToParcel writes; a null string that was written
        // comes back as null.
        realmSet$id(in.readString());
        realmSet$AccessKeyId(in.readString());
        realmSet$AccessKeySecret(in.readString());
        realmSet$SecurityToken(in.readString());
        realmSet$Expiration(in.readString());
        realmSet$fileType(in.readString());
    }

    @Override
    public String realmGet$AccessKeyId() {
        return AccessKeyId;
    }

    @Override
    public String realmGet$AccessKeySecret() {
        return AccessKeySecret;
    }

    @Override
    public String realmGet$Expiration() {
        return Expiration;
    }

    @Override
    public String realmGet$SecurityToken() {
        return SecurityToken;
    }

    @Override
    public String realmGet$fileType() {
        return fileType;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$AccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    @Override
    public void realmSet$AccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    @Override
    public void realmSet$Expiration(String Expiration) {
        this.Expiration = Expiration;
    }

    @Override
    public void realmSet$SecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    @Override
    public void realmSet$fileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}

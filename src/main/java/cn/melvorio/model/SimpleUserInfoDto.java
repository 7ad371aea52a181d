/*
 * Carries a compact user summary (avatar, verification and deposit flags, deposit amount and tier,
 * signature, id, name, type and mutual-follow state) and parcels it field by field. writeToParcel
 * and the Parcel constructor walk the same eleven fields in declaration order, encoding each of
 * the five booleans as a single byte. CREATOR rebuilds instances from a Parcel for the framework.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleUserInfoDto implements Parcelable {
    private String avatarUrl; //头像
    private boolean certificated; //是否认证
    /**
     * Stored and parcelled as a whole int, so an amount with a fractional part cannot be held
     * here.
     */
    private int deposit;
    private boolean idCardAuthed; //是否实名认证
    private boolean payDeposit; //是否已缴纳保证金
    private int payDepositeRank; //缴纳保证金档次
    private String signature; //个性签名
    private String userId;
    private String userName;
    /**
     * A plain int copied as is. This class gives its values no meaning.
     */
    private int type;
    private boolean mutualFollow; //是否是互相关注

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isMutualFollow() {
        return mutualFollow;
    }

    public void setMutualFollow(boolean mutualFollow) {
        this.mutualFollow = mutualFollow;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isCertificated() {
        return certificated;
    }

    public void setCertificated(boolean certificated) {
        this.certificated = certificated;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public boolean isIdCardAuthed() {
        return idCardAuthed;
    }

    public void setIdCardAuthed(boolean idCardAuthed) {
        this.idCardAuthed = idCardAuthed;
    }

    public boolean isPayDeposit() {
        return payDeposit;
    }

    public void setPayDeposit(boolean payDeposit) {
        this.payDeposit = payDeposit;
    }

    public int getPayDepositeRank() {
        return payDepositeRank;
    }

    public void setPayDepositeRank(int payDepositeRank) {
        this.payDepositeRank = payDepositeRank;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * All flags start false, numbers zero and strings null until setters fill them.
     */
    public SimpleUserInfoDto() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatarUrl);
        // Each boolean becomes one byte, 1 or 0, and the constructor reads any nonzero byte as
        // true.
        dest.writeByte(this.certificated ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deposit);
        dest.writeByte(this.idCardAuthed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.payDeposit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.payDepositeRank);
        dest.writeString(this.signature);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.type);
        // Same 1/0 encoding as the other flags, with the condition written the other way round:
        // false still gives 0 and true gives 1.
        dest.writeByte(!mutualFollow ? (byte) 0 : (byte) 1);
    }

    /**
     * Mirrors writeToParcel read for read. type must be read before mutualFollow because an int
     * and then a byte sit at fixed positions in the stream.
     */
    protected SimpleUserInfoDto(Parcel in) {
        this.avatarUrl = in.readString();
        this.certificated = in.readByte() != 0;
        this.deposit = in.readInt();
        this.idCardAuthed = in.readByte() != 0;
        this.payDeposit = in.readByte() != 0;
        this.payDepositeRank = in.readInt();
        this.signature = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.type = in.readInt();
        this.mutualFollow = in.readByte() != 0;
    }

    /**
     * Framework hook that rebuilds instances through the protected Parcel constructor. newArray
     * only allocates.
     */
    public static final Creator<SimpleUserInfoDto> CREATOR = new Creator<SimpleUserInfoDto>() {
        @Override
        public SimpleUserInfoDto createFromParcel(Parcel in) {
            return new SimpleUserInfoDto(in);
        }

        @Override
        public SimpleUserInfoDto[] newArray(int size) {
            return new SimpleUserInfoDto[size];
        }
    };
}

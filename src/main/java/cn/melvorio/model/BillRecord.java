/*
 * Holds one bill entry behind getters and setters: a timestamp, a payment type code and its text,
 * four platform flags, a raw product JSON string, and display and numeric values. It moves between
 * Android components as a Parcelable. writeToParcel and the protected constructor, reached through
 * CREATOR, pair up field by field in declaration order, so all three places must change together.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BillRecord implements Parcelable {
    private long createTime;
    private String desc;
    private String id;
    /**
     * payType and type are stored beside their description strings, payTypeDesc and typeDesc, with
     * nothing here keeping each pair consistent.
     */
    private int payType;
    private String payTypeDesc;
    /**
     * The four platform flags are independent of one another; setting one never changes the
     * others.
     */
    private boolean platformIncome;
    private boolean platformInnerBill;
    private boolean platformOut;
    private boolean platformThirdBill;
    /**
     * Kept as a raw string and never parsed by this class, so whatever structure it holds is left
     * to the code that reads it.
     */
    private String productJson;
    private String relationId;
    private String showValue;
    private String title;
    private String type;
    private String typeDesc;
    private String userId;
    private String userIncome;
    /**
     * value is an int while showValue is a separate string, so neither is derived from the other
     * here and the two can differ.
     */
    private int value;

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPayType() {
        return this.payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeDesc() {
        return this.payTypeDesc;
    }

    public void setPayTypeDesc(String payTypeDesc) {
        this.payTypeDesc = payTypeDesc;
    }

    public boolean isPlatformIncome() {
        return this.platformIncome;
    }

    public void setPlatformIncome(boolean platformIncome) {
        this.platformIncome = platformIncome;
    }

    public boolean isPlatformInnerBill() {
        return this.platformInnerBill;
    }

    public void setPlatformInnerBill(boolean platformInnerBill) {
        this.platformInnerBill = platformInnerBill;
    }

    public boolean isPlatformOut() {
        return this.platformOut;
    }

    public void setPlatformOut(boolean platformOut) {
        this.platformOut = platformOut;
    }

    public boolean isPlatformThirdBill() {
        return this.platformThirdBill;
    }

    public void setPlatformThirdBill(boolean platformThirdBill) {
        this.platformThirdBill = platformThirdBill;
    }

    public String getProductJson() {
        return this.productJson;
    }

    public void setProductJson(String productJson) {
        this.productJson = productJson;
    }

    public String getRelationId() {
        return this.relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getShowValue() {
        return this.showValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return this.typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserIncome() {
        return this.userIncome;
    }

    public void setUserIncome(String userIncome) {
        this.userIncome = userIncome;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeString(this.desc);
        dest.writeString(this.id);
        dest.writeInt(this.payType);
        dest.writeString(this.payTypeDesc);
        // Each boolean is sent as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.platformIncome ? 1 : 0));
        dest.writeByte((byte) (this.platformInnerBill ? 1 : 0));
        dest.writeByte((byte) (this.platformOut ? 1 : 0));
        dest.writeByte((byte) (this.platformThirdBill ? 1 : 0));
        dest.writeString(this.productJson);
        dest.writeString(this.relationId);
        dest.writeString(this.showValue);
        dest.writeString(this.title);
        dest.writeString(this.type);
        dest.writeString(this.typeDesc);
        dest.writeString(this.userId);
        dest.writeString(this.userIncome);
        dest.writeInt(this.value);
    }

    /**
     * Leaves numbers at 0, the four flags false and every string null.
     */
    public BillRecord() {
    }

    /**
     * Parcel values carry no names, so the reads must match the writes exactly. Swapping the desc
     * and id reads, both strings, would not fail but would silently exchange the two values.
     */
    protected BillRecord(Parcel in) {
        this.createTime = in.readLong();
        this.desc = in.readString();
        this.id = in.readString();
        this.payType = in.readInt();
        this.payTypeDesc = in.readString();
        // Any nonzero byte reads back as true.
        this.platformIncome = in.readByte() != 0;
        this.platformInnerBill = in.readByte() != 0;
        this.platformOut = in.readByte() != 0;
        this.platformThirdBill = in.readByte() != 0;
        this.productJson = in.readString();
        this.relationId = in.readString();
        this.showValue = in.readString();
        this.title = in.readString();
        this.type = in.readString();
        this.typeDesc = in.readString();
        this.userId = in.readString();
        this.userIncome = in.readString();
        this.value = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild a BillRecord from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<BillRecord> CREATOR = new Creator<BillRecord>() {
        @Override
        public BillRecord createFromParcel(Parcel source) {
            return new BillRecord(source);
        }

        @Override
        public BillRecord[] newArray(int size) {
            return new BillRecord[size];
        }
    };
}

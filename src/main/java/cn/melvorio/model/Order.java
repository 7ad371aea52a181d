/*
 * Carries one order's data as plain fields with getters and setters, and lets it cross component
 * boundaries as a Parcelable. writeToParcel flattens the eleven fields into a Parcel, and the
 * protected Parcel constructor, reached through CREATOR, reads them back by position. The two must
 * therefore list the same fields in the same order with the same types. describeContents reports
 * no special contents.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单. extendInfo holds the bought course as OrderView JSON text.
 */
public class Order implements Parcelable {
    private String id;
    private String orderNo;//订单编号
    private String title;
    private String description;
    private String targetId;//订单对象id
    private String totalMoney;//订单金额
    private int orderStatus;//订单状态
    private int orderType;//订单类型 5 试听
    private String extendInfo;
    private String userNickName;
    private long createTime;

    /**
     * The no-argument constructor leaves the strings null and the int and long fields at 0 until
     * setters fill them.
     */
    public Order() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.targetId);
        dest.writeString(this.totalMoney);
        // The two ints sit between the totalMoney and extendInfo strings, and the constructor must
        // read them at that same spot with readInt.
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.orderType);
        dest.writeString(this.extendInfo);
        dest.writeString(this.userNickName);
        // createTime is the last value written, as a long, and must stay last unless the
        // constructor's final readLong moves with it.
        dest.writeLong(this.createTime);
    }

    /**
     * The Parcel stores no field names, so reads work by position only. If orderType were read
     * before orderStatus, the two values would swap without any error. A string read where an int
     * was written would misalign every later field.
     */
    protected Order(Parcel in) {
        this.id = in.readString();
        this.orderNo = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.targetId = in.readString();
        this.totalMoney = in.readString();
        this.orderStatus = in.readInt();
        this.orderType = in.readInt();
        this.extendInfo = in.readString();
        this.userNickName = in.readString();
        this.createTime = in.readLong();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds an Order from a
     * Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            // Returns an array of the given size with all slots null, for Parcel code that reads
            // Order arrays.
            return new Order[size];
        }
    };
}

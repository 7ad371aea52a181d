package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One discount applied to an order or offered on a course.
 */
public class DiscountDetail implements Parcelable {
    private String detail;//优惠说明
    private String money;//优惠金额

    public DiscountDetail() {
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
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
        dest.writeString(this.detail);
        dest.writeString(this.money);
    }

    protected DiscountDetail(Parcel in) {
        this.detail = in.readString();
        this.money = in.readString();
    }

    public static final Creator<DiscountDetail> CREATOR = new Creator<DiscountDetail>() {
        @Override
        public DiscountDetail createFromParcel(Parcel source) {
            return new DiscountDetail(source);
        }

        @Override
        public DiscountDetail[] newArray(int size) {
            return new DiscountDetail[size];
        }
    };
}

/*
 * Plain holder for the withdrawal account, filled through its setters and passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor mirror each other, and
 * CREATOR connects them for the framework.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提现账户 (the bound Alipay withdrawal account), as account/tradeAccountInfo and account/oauthLogin
 * answer it.
 */
public class Account implements Parcelable {
    private String userId;//用户id
    private String account;//支付宝账号
    private String realName;//真实姓名
    private int type;//账户类型

    /**
     * The no-argument constructor leaves the three strings null and type 0 until the setters run.
     */
    public Account() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
        dest.writeString(this.userId);
        dest.writeString(this.account);
        dest.writeString(this.realName);
        dest.writeInt(this.type);
    }

    /**
     * Must read the same types in the same sequence that writeToParcel writes: string, string,
     * string, int. A field added to one side only shifts every later value into the wrong field.
     */
    protected Account(Parcel in) {
        this.userId = in.readString();
        this.account = in.readString();
        this.realName = in.readString();
        this.type = in.readInt();
    }

    /**
     * The framework looks up this static field by name when unparceling, so it must stay public
     * static final and named CREATOR.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}

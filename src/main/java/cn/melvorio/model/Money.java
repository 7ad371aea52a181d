/*
 * Carries an account's balance figures (coin counts, a combined total and amounts allowed for
 * withdrawal) and lets them travel in a Parcel. Every amount is a String kept exactly as given,
 * and no arithmetic is done. allCoin is stored on its own and is never computed here from freeCoin
 * and monkeyCoin.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Money implements Parcelable {

    private String freeCoin;//可用木豆数量
    private String monkeyCoin;//可用猴币数量
    private String allCoin;//木豆加猴币数量
    private String money;
    private String allowWithdrawCoin;//可用于提现的木豆数量
    private String allowWithdrawCoinRmb;
    private String allowWithdrawBalance;//可用于提现的余额

    public String getFreeCoin() {
        return freeCoin;
    }

    public void setFreeCoin(String freeCoin) {
        this.freeCoin = freeCoin;
    }

    public String getMonkeyCoin() {
        return monkeyCoin;
    }

    public void setMonkeyCoin(String monkeyCoin) {
        this.monkeyCoin = monkeyCoin;
    }

    public String getAllCoin() {
        return allCoin;
    }

    public void setAllCoin(String allCoin) {
        this.allCoin = allCoin;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAllowWithdrawCoin() {
        return allowWithdrawCoin;
    }

    public void setAllowWithdrawCoin(String allowWithdrawCoin) {
        this.allowWithdrawCoin = allowWithdrawCoin;
    }

    public String getAllowWithdrawCoinRmb() {
        return allowWithdrawCoinRmb;
    }

    public void setAllowWithdrawCoinRmb(String allowWithdrawCoinRmb) {
        this.allowWithdrawCoinRmb = allowWithdrawCoinRmb;
    }

    public String getAllowWithdrawBalance() {
        return allowWithdrawBalance;
    }

    public void setAllowWithdrawBalance(String allowWithdrawBalance) {
        this.allowWithdrawBalance = allowWithdrawBalance;
    }

    /**
     * Leaves all seven values null until they are set.
     */
    public Money() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings in a fixed order that the Parcel constructor reads back. Null
        // values survive the round trip because writeString and readString support null.
        dest.writeString(this.freeCoin);
        dest.writeString(this.monkeyCoin);
        dest.writeString(this.allCoin);
        dest.writeString(this.money);
        dest.writeString(this.allowWithdrawCoin);
        dest.writeString(this.allowWithdrawCoinRmb);
        dest.writeString(this.allowWithdrawBalance);
    }

    /**
     * Reads the strings in the same order they were written. A new field must be added at the same
     * position in both places, or every later value shifts into the wrong field.
     */
    protected Money(Parcel in) {
        this.freeCoin = in.readString();
        this.monkeyCoin = in.readString();
        this.allCoin = in.readString();
        this.money = in.readString();
        this.allowWithdrawCoin = in.readString();
        this.allowWithdrawCoinRmb = in.readString();
        this.allowWithdrawBalance = in.readString();
    }

    public static final Parcelable.Creator<Money> CREATOR = new Parcelable.Creator<Money>() {
        @Override
        public Money createFromParcel(Parcel source) {
            return new Money(source);
        }

        @Override
        public Money[] newArray(int size) {
            return new Money[size];
        }
    };
}

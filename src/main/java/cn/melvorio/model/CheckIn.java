/*
 * Holds the figures returned for a check-in behind getters and setters: the experience after the
 * check-in and the amount gained, the rank id, number and icon, and the coins gained. It carries
 * them across Android components as a Parcelable, whose write and read methods must list the six
 * fields in the same order.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckIn implements Parcelable {
    /**
     * afterExperience is an int but both increase amounts are floats, and the parcel methods use
     * matching int and float calls, so changing a field's type means changing both methods.
     */
    private int afterExperience;
    private float increasedExperience;
    private String rankIconUrl;
    private String rankId;
    private int rankNo;
    private float increasedCoin;

    public int getAfterExperience() {
        return afterExperience;
    }

    public void setAfterExperience(int afterExperience) {
        this.afterExperience = afterExperience;
    }

    public float getIncreasedExperience() {
        return increasedExperience;
    }

    public void setIncreasedExperience(float increasedExperience) {
        this.increasedExperience = increasedExperience;
    }

    public String getRankIconUrl() {
        return rankIconUrl;
    }

    public void setRankIconUrl(String rankIconUrl) {
        this.rankIconUrl = rankIconUrl;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public float getIncreasedCoin() {
        return increasedCoin;
    }

    public void setIncreasedCoin(float increasedCoin) {
        this.increasedCoin = increasedCoin;
    }

    /**
     * Leaves numbers at 0 and strings null.
     */
    public CheckIn() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence int, float, string, string, int, float is the whole contract with the
        // parcel constructor.
        dest.writeInt(this.afterExperience);
        dest.writeFloat(this.increasedExperience);
        dest.writeString(this.rankIconUrl);
        dest.writeString(this.rankId);
        dest.writeInt(this.rankNo);
        dest.writeFloat(this.increasedCoin);
    }

    protected CheckIn(Parcel in) {
        this.afterExperience = in.readInt();
        this.increasedExperience = in.readFloat();
        this.rankIconUrl = in.readString();
        this.rankId = in.readString();
        this.rankNo = in.readInt();
        this.increasedCoin = in.readFloat();
    }

    /**
     * Android finds this field by name to rebuild a CheckIn; newArray only allocates.
     */
    public static final Creator<CheckIn> CREATOR = new Creator<CheckIn>() {
        @Override
        public CheckIn createFromParcel(Parcel source) {
            return new CheckIn(source);
        }

        @Override
        public CheckIn[] newArray(int size) {
            return new CheckIn[size];
        }
    };
}

package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试听单: the trial a student may book, as trialLesson/applyTrialBefore answers it.
 */
public class Audition implements Parcelable {
    private int duration;//试听时长
    private String finalPrice;//试听价格

    public Audition() {
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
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
        dest.writeInt(this.duration);
        dest.writeString(this.finalPrice);
    }

    protected Audition(Parcel in) {
        this.duration = in.readInt();
        this.finalPrice = in.readString();
    }

    public static final Creator<Audition> CREATOR = new Creator<Audition>() {
        @Override
        public Audition createFromParcel(Parcel source) {
            return new Audition(source);
        }

        @Override
        public Audition[] newArray(int size) {
            return new Audition[size];
        }
    };
}

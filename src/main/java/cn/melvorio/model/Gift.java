/*
 * Describes one gift and lets it travel in an Intent or Bundle as a Parcelable, with CREATOR
 * turning a Parcel back into a Gift.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift that can be given in chat or in a live class, priced in 猴币.
 */
public class Gift implements Parcelable {
    private String id;
    private String name;
    private String imageUrl;
    /**
     * monkeyCoin is a whole int, so a price has no fractional part.
     */
    private int monkeyCoin;//价格(猴币)

    public Gift() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMonkeyCoin() {
        return monkeyCoin;
    }

    public void setMonkeyCoin(int monkeyCoin) {
        this.monkeyCoin = monkeyCoin;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Fields are written in declaration order; the Parcel constructor reads them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.monkeyCoin);
    }

    /**
     * Reads must keep the same types as the writes above; a new field needs a write and a read at
     * the same position, or every later field is read from the wrong bytes.
     */
    protected Gift(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.imageUrl = in.readString();
        this.monkeyCoin = in.readInt();
    }

    /**
     * Android looks up this CREATOR field by name when unparceling, so it must stay public static
     * final.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}

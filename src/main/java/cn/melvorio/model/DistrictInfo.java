/*
 * Describes a district with an id, a short name and a full name, plus a chosen flag. It is stored
 * through Realm (the id is the primary key) and can also be passed between Android components as a
 * Parcelable. Instances built from a parcel or by new are plain unmanaged objects, not live Realm
 * rows. A parcel round trip keeps all four fields, in the order id, name, fullname, chosen flag.
 */
package cn.melvorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DistrictInfo extends RealmObject implements Parcelable{
    @PrimaryKey
    private String id;
    private String name;
    private String fullname;
    /**
     * Defaults to false. Because it is a persisted field, it is saved along with the district data
     * whenever the object is written to Realm.
     */
    private boolean ischoosed=false;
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

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    /**
     * The getter keeps the field's spelling, ischoosed(), instead of the usual isX naming.
     */
    public boolean ischoosed() {
        return ischoosed;
    }

    public void setIschoosed(boolean ischoosed) {
        this.ischoosed = ischoosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.fullname);
        dest.writeByte(this.ischoosed ? (byte) 1 : (byte) 0);
    }

    /**
     * Realm needs a public no-argument constructor to create instances, so this one must stay.
     */
    public DistrictInfo() {
        this.ischoosed=false;
    }

    protected DistrictInfo(Parcel in) {
        // This default is set first and then replaced by the byte read from the parcel at the end
        // of the constructor.
        this.ischoosed=false;
        this.id = in.readString();
        this.name = in.readString();
        this.fullname = in.readString();
        // Any nonzero byte means chosen, which matches the 1/0 written in writeToParcel.
        this.ischoosed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DistrictInfo> CREATOR = new Parcelable.Creator<DistrictInfo>() {
        @Override
        public DistrictInfo createFromParcel(Parcel source) {
            return new DistrictInfo(source);
        }

        @Override
        public DistrictInfo[] newArray(int size) {
            return new DistrictInfo[size];
        }
    };
}

/*
 * Holds the Packages list, an SMSID and a VCNO value that Gson maps from JSON, and parcels all
 * three. Both parcel methods use the order int, String, list, which differs from the declaration
 * order; only the shared sequence matters.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriberPackages implements Parcelable{

    /**
     * packages stays null when the JSON has no Packages key, so callers of getPackages must check
     * for null before iterating.
     */
    @Expose
    @SerializedName("Packages")
    private List<Package> packages = null;
    @Expose
    @SerializedName("SMSID")
    private int sMSID;
    @Expose
    @SerializedName("VCNO")
    private String vCNO;

    public List<Package> getPackages() {
        return packages;
    }

    public int getSMSID() {
        return sMSID;
    }

    public String getVCNO() {
        return vCNO;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }

    public SubscriberPackages()
    {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sMSID);
        dest.writeString(this.vCNO);
        // writeList stores a count and then each element with its type, so every Package must be a
        // type Parcel can write as a value. A null list is stored as a count of -1.
        dest.writeList(this.packages);

    }

    protected SubscriberPackages(Parcel in) {
        this.sMSID = in.readInt();
        this.vCNO = in.readString();
        // readList adds into an existing list, which is why a fresh ArrayList is created first. A
        // list written as null therefore comes back empty, not null.
        this.packages = new ArrayList<Package>();
        in.readList(this.packages, Package.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubscriberPackages> CREATOR = new Parcelable.Creator<SubscriberPackages>() {
        @Override
        public SubscriberPackages createFromParcel(Parcel source) {
            return new SubscriberPackages(source);
        }

        @Override
        public SubscriberPackages[] newArray(int size) {
            return new SubscriberPackages[size];
        }
    };
}

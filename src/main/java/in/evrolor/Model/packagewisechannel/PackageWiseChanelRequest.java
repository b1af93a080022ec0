/*
 * Holds the five string values of a package channel request (area, zone, package, scheme and
 * organization), which Gson reads and writes under their @SerializedName keys and which can also
 * travel between Android components as a Parcelable. Callers create it with the empty constructor
 * and fill it through the setters.
 */
package in.evrolor.Model.packagewisechannel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageWiseChanelRequest implements Parcelable {

    @SerializedName("areaID")
    @Expose
    private String areaID;
    @SerializedName("zoneID")
    @Expose
    private String zoneID;
    @SerializedName("packageID")
    @Expose
    private String packageID;
    /**
     * The keys mix case: areaID, zoneID, packageID and organization start lower case but SchemeID
     * starts upper case, and Gson uses each exactly as written.
     */
    @SerializedName("SchemeID")
    @Expose
    private String schemeID;
    @SerializedName("organization")
    @Expose
    private String organization;

    public PackageWiseChanelRequest() {
    }

    public String getAreaID() {
        return areaID;
    }

    public String getOrganization() {
        return organization;
    }

    public String getPackageID() {
        return packageID;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These five calls fix the Parcel layout as areaID, zoneID, packageID, schemeID,
        // organization; the Parcel constructor reads in the same order, so a new field must go at
        // the same position in both.
        dest.writeString(this.areaID);
        dest.writeString(this.zoneID);
        dest.writeString(this.packageID);
        dest.writeString(this.schemeID);
        dest.writeString(this.organization);
    }

    protected PackageWiseChanelRequest(Parcel in) {
        this.areaID = in.readString();
        this.zoneID = in.readString();
        this.packageID = in.readString();
        this.schemeID = in.readString();
        this.organization = in.readString();
    }

    /**
     * createFromParcel reads the strings through the protected constructor, while newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<PackageWiseChanelRequest> CREATOR = new Parcelable.Creator<PackageWiseChanelRequest>() {
        @Override
        public PackageWiseChanelRequest createFromParcel(Parcel source) {
            return new PackageWiseChanelRequest(source);
        }

        @Override
        public PackageWiseChanelRequest[] newArray(int size) {
            return new PackageWiseChanelRequest[size];
        }
    };
}

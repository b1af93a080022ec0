/*
 * Holds the identifiers and package list for a request, mapped to JSON keys by Gson annotations
 * and also passed between Android components as a Parcelable. A Parcel is read by position, so
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: four
 * strings, then the list. CREATOR is how the framework rebuilds instances from a Parcel.
 */
package in.evrolor.Model.GetAllOptimizedPacksRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAllOptimizedPacksRequest implements Parcelable {

    @SerializedName("SmsID")
    @Expose
    private String smsID;
    @SerializedName("ZoneId")
    @Expose
    private String zoneId;
    @SerializedName("SchemeId")
    @Expose
    private String schemeId;
    @SerializedName("AreaID")
    @Expose
    private String areaID;
    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;

    public String getAreaID() {
        return areaID;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public String getSmsID() {
        return smsID;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public GetAllOptimizedPacksRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.smsID);
        dest.writeString(this.zoneId);
        dest.writeString(this.schemeId);
        dest.writeString(this.areaID);
        dest.writeList(this.packages);
    }

    protected GetAllOptimizedPacksRequest(Parcel in) {
        this.smsID = in.readString();
        this.zoneId = in.readString();
        this.schemeId = in.readString();
        this.areaID = in.readString();
        // A new ArrayList is allocated before reading, so a rebuilt request holds a list object
        // here even when the sender's field was null. Elements are created with the class loader
        // of Package.
        this.packages = new ArrayList<Package>();
        in.readList(this.packages, Package.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetAllOptimizedPacksRequest> CREATOR = new Parcelable.Creator<GetAllOptimizedPacksRequest>() {
        @Override
        public GetAllOptimizedPacksRequest createFromParcel(Parcel source) {
            return new GetAllOptimizedPacksRequest(source);
        }

        @Override
        public GetAllOptimizedPacksRequest[] newArray(int size) {
            return new GetAllOptimizedPacksRequest[size];
        }
    };
}

/*
 * Holds a request body of identifiers plus a package list, built through setters and turned into
 * JSON by Gson under the SerializedName keys. It also implements Android Parcelable so it can
 * travel between components. writeToParcel and the Parcel constructor must handle the fields in
 * one shared order, and CREATOR is what the platform calls to rebuild instances. toString returns
 * the JSON form.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.utility.Package;

import java.util.ArrayList;
import java.util.List;

public class NTOPacksRequest implements Parcelable {

    @SerializedName("SMSID")
    @Expose
    private String smsID;

    @SerializedName("ZoneId")
    @Expose
    private String zoneId;

    @SerializedName("SchemeID")
    @Expose
    private String schemeId;

    @SerializedName("ownPack")
    @Expose
    private String ownPack;

    @SerializedName("AreaID")
    @Expose
    private String areaID;

    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;

    @SerializedName("CopyToAll")
    @Expose
    private int CopyToAll;

    @SerializedName("OfferId")
    @Expose
    private String offerId;

    public NTOPacksRequest() {
    }


    public String getAreaID() {
        return this.areaID;
    }

    public int getCopyToAll() {
        return this.CopyToAll;
    }

    public String getOfferId() {
        return this.offerId;
    }

    public String getOwnPack() {
        return this.ownPack;
    }

    public List<Package> getPackages() {
        return this.packages;
    }

    public String getSchemeId() {
        return this.schemeId;
    }

    public String getSmsID() {
        return this.smsID;
    }

    public String getZoneId() {
        return this.zoneId;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public void setCopyToAll(int CopyToAll) {
        this.CopyToAll = CopyToAll;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setOwnPack(String ownPack) {
        this.ownPack = ownPack;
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

    @Override
    public String toString() {
        // Builds a default Gson on each call. Default Gson ignores @Expose and skips null fields,
        // so an object with only smsID set to "12" prints as {"SMSID":"12","CopyToAll":0}.
        return new GsonBuilder().create().toJson(this, NTOPacksRequest.class);
    }



    public static final Creator<NTOPacksRequest> CREATOR = new Creator<NTOPacksRequest>() {
        @Override
        public NTOPacksRequest createFromParcel(Parcel in) {
            return new NTOPacksRequest(in);
        }

        @Override
        public NTOPacksRequest[] newArray(int size) {
            return new NTOPacksRequest[size];
        }
    };


    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the parcel layout, and the Parcel constructor reads the same eight values
        // in the same sequence. A new field must go at the same position in both methods, or every
        // later value is misread.
        parcel.writeString(this.smsID);
        parcel.writeString(this.zoneId);
        parcel.writeString(this.schemeId);
        parcel.writeString(this.ownPack);
        parcel.writeString(this.areaID);
        // writeList writes each element through Parcel.writeValue, so Package must be a type a
        // Parcel can write.
        parcel.writeList(this.packages);
        parcel.writeInt(this.CopyToAll);
        parcel.writeString(this.offerId);
    }

    protected NTOPacksRequest(Parcel in) {
        this.smsID = in.readString();
        this.zoneId = in.readString();
        this.schemeId = in.readString();
        this.ownPack = in.readString();
        this.areaID = in.readString();
        this.packages = new ArrayList<>();
        // Uses Package's class loader so the list elements can be recreated.
        in.readList(this.packages, Package.class.getClassLoader());
        this.CopyToAll = in.readInt();
        this.offerId = in.readString();
    }

}

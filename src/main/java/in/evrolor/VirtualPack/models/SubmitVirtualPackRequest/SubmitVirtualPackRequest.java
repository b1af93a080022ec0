/*
 * Collects the fields of a virtual pack submission through setters, turns itself into JSON with
 * Gson in toString, and can cross component boundaries as a Parcelable. The class has setters but
 * no getters, so once it is filled in, its content is read only as the JSON string or after a
 * Parcel round trip. It shares the User and Package types with the submit response but writes the
 * package list with the generic list calls, not the typed ones used there.
 */
package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubmitVirtualPackRequest implements Parcelable{
    @SerializedName("ZoneID")
    @Expose
    private String zoneId;
    @SerializedName("StateID")
    @Expose
    private String stateId;
    @SerializedName("SchemeID")
    @Expose
    private String schemeId;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("OfferPrice")
    @Expose
    private String offerPrice;
    @SerializedName("NCF")
    @Expose
    private String ncf;
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("VirtualPackID")
    @Expose
    private String virtualPackId;

    @SerializedName("User")
    @Expose
    private User user;
    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;

    public SubmitVirtualPackRequest() {}

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setOfferPrice(String ofrPrice) {
        this.offerPrice = ofrPrice;
    }

    public void setNcf(String NCF) {
        this.ncf = NCF;
    }

    public void setTotalAmount(String totalPrice) {
        this.totalAmount = totalPrice;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public void setVirtualPackId(String virtualPackId) {
        this.virtualPackId = virtualPackId;
    }

    /**
     * Builds a new Gson with default settings on each call, so the keys come from SerializedName,
     * Expose filters nothing, and any field that is still null is left out of the output.
     */
    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this, SubmitVirtualPackRequest.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each package with writeValue, which tags it with its type before its
     * contents; the Parcel constructor below must read the fields in this exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(zoneId);
        dest.writeString(stateId);
        dest.writeString(schemeId);
        dest.writeString(schemeName);
        dest.writeString(offerPrice);
        dest.writeString(ncf);
        dest.writeString(totalAmount);
        dest.writeString(remarks);
        dest.writeString(virtualPackId);
        dest.writeParcelable(user, flags);
        dest.writeList(packages);
    }

    protected SubmitVirtualPackRequest(Parcel in) {
        zoneId = in.readString();
        stateId = in.readString();
        schemeId = in.readString();
        schemeName = in.readString();
        offerPrice = in.readString();
        ncf = in.readString();
        totalAmount = in.readString();
        remarks = in.readString();
        virtualPackId = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        // The list exists before readList fills it, so a null packages list written by
        // writeToParcel comes back as an empty list, not as null.
        packages = new ArrayList<Package>();
        in.readList(packages, Package.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel, so it
     * must keep the name CREATOR.
     */
    public static final Creator<SubmitVirtualPackRequest> CREATOR = new Creator<SubmitVirtualPackRequest>() {
        @Override
        public SubmitVirtualPackRequest createFromParcel(Parcel in) {
            return new SubmitVirtualPackRequest(in);
        }

        @Override
        public SubmitVirtualPackRequest[] newArray(int size) {
            return new SubmitVirtualPackRequest[size];
        }
    };
}

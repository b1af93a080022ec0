/*
 * Carries the JSON body returned after a virtual pack is submitted, mapped by Gson through the
 * SerializedName keys, and lets it travel between Android components as a Parcelable. It reuses
 * the User and Package types from the request package, so the nested objects have one shape in
 * both directions. writeToParcel and the Parcel constructor must visit fields in the same order,
 * and that order is not the declaration order: virtualSchemeId comes right after remarks, then
 * user, then packages.
 */
package in.evrolor.VirtualPack.models.SubmitPackResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.Package;
import in.evrolor.VirtualPack.models.SubmitVirtualPackRequest.User;

public class SubmitPackResponse implements Parcelable {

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

    @SerializedName("User")
    @Expose
    private User user;

    /**
     * Stays null when the JSON has no Packages key; writeTypedList and createTypedArrayList carry
     * that null through a Parcel as null rather than turning it into an empty list.
     */
    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;

    @SerializedName("VirtualSchemeID")
    @Expose
    private String virtualSchemeId;

    public SubmitPackResponse() {}

    /**
     * Reads back exactly what writeToParcel wrote, in the same sequence; a new field has to go in
     * at the same position in both methods, or every later value is read from the wrong offset.
     */
    protected SubmitPackResponse(Parcel in) {
        zoneId = in.readString();
        stateId = in.readString();
        schemeId = in.readString();
        schemeName = in.readString();
        offerPrice = in.readString();
        ncf = in.readString();
        totalAmount = in.readString();
        remarks = in.readString();
        virtualSchemeId = in.readString();
        user = in.readParcelable(User.class.getClassLoader());
        packages = in.createTypedArrayList(Package.CREATOR);
    }

    public static final Creator<SubmitPackResponse> CREATOR = new Creator<SubmitPackResponse>() {
        @Override
        public SubmitPackResponse createFromParcel(Parcel in) {
            return new SubmitPackResponse(in);
        }

        @Override
        public SubmitPackResponse[] newArray(int size) {
            return new SubmitPackResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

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
        dest.writeString(virtualSchemeId);
        dest.writeParcelable(user, flags);
        dest.writeTypedList(packages);
    }
}

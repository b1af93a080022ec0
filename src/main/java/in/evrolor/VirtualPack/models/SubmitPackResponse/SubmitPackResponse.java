package in.evrolor.VirtualPack.models.SubmitPackResponse;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * Response model for a submitted pack. Each field maps to the JSON key named in its annotation,
 * and the same fields go through a Parcel in one fixed order.
 */
public class SubmitPackResponse implements Parcelable {

    @c_2("ZoneID")
    @a_2
    private String zoneId;

    @c_2("StateID")
    @a_2
    private String stateId;

    @c_2("SchemeID")
    @a_2
    private String schemeId;

    @c_2("SchemeName")
    @a_2
    private String schemeName;

    @c_2("OfferPrice")
    @a_2
    private String offerPrice;

    @c_2("NCF")
    @a_2
    private String ncf;

    @c_2("TotalAmount")
    @a_2
    private String totalAmount;

    @c_2("Remarks")
    @a_2
    private String remarks;

    @c_2("User")
    @a_2
    private User user;

    @c_2("Packages")
    @a_2
    private List<Package> packages = null;

    @c_2("VirtualSchemeID")
    @a_2
    private String virtualSchemeId;

    public SubmitPackResponse() {}

    /**
     * Reads must follow writeToParcel exactly: nine strings, then user, then packages.
     * virtualSchemeId is parceled before user even though it is declared last.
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
        // Pairs with writeTypedList, so a null list is written as a negative count and read back
        // as null.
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

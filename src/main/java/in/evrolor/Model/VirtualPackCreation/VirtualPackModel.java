/*
 * Holds the choices for a virtual pack as strings (pack type, language zone, state, dealer, dealer
 * type, name, scheme and virtual id) and passes them between Android components as a Parcelable.
 * Every field starts as an empty string. Most getters turn a null back into an empty string and
 * store it, so those getters never return null. writeToParcel and the Parcel constructor move the
 * eight strings in one fixed order, and CREATOR uses that constructor to rebuild an instance.
 */
package in.evrolor.model.VirtualPackCreation;

import android.os.Parcel;
import android.os.Parcelable;

public class VirtualPackModel implements Parcelable {

    private String PackType = "";
    private String laguageZone = "";
    private String StateID = "";
    private String DealerID = "";
    private String DealerType = "";
    private String PackName = "";
    private String mStrSchemeID = "";

    private String VirtualID = "";

    public VirtualPackModel() {

    }

    public String getDealerID() {
        // A null that came in through setDealerID or from a Parcel is replaced here and stored
        // back, so later calls skip the check.
        if (DealerID == null) {
            DealerID = "";
        }
        return DealerID;
    }

    public String getDealerType() {
        if (DealerType == null) {
            DealerType = "";
        }
        return DealerType;
    }

    public String getLaguageZone() {
        if (laguageZone == null) {
            laguageZone = "";
        }
        return laguageZone;
    }

    public String getPackName() {
        // Unlike most getters, this returns the field as stored, so a null passed to setPackName
        // or read from a Parcel comes back as null.
        return PackName;
    }

    public String getPackType() {
        if (PackType == null || PackType.equalsIgnoreCase("")) {
            PackType = "";
        }
        return PackType;
    }

    public String getStateID() {
        if (StateID == null) {
            StateID = "";
        }
        return StateID;
    }

    public String getVirtualID() {
        if (VirtualID == null) {
            VirtualID = "";
        }
        return VirtualID;
    }

    public String getmStrSchemeID() {
        // Returns the stored value with no null replacement, the same as getPackName.
        return mStrSchemeID;
    }

    public void setDealerID(String dealerID) {
        DealerID = dealerID;
    }

    public void setDealerType(String dealerType) {
        DealerType = dealerType;
    }

    public void setLaguageZone(String laguageZone) {
        this.laguageZone = laguageZone;
    }

    public void setPackName(String packName) {
        PackName = packName;
    }

    public void setPackType(String packType) {
        PackType = packType;
    }

    public void setStateID(String stateID) {
        StateID = stateID;
    }

    public void setVirtualID(String virtualID) {
        VirtualID = virtualID;
    }

    public void setmStrSchemeID(String mStrSchemeID) {
        this.mStrSchemeID = mStrSchemeID;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the read order in the Parcel constructor, so a new field
        // has to be added at the same position in both.
        out.writeString(PackType);
        out.writeString(laguageZone);
        out.writeString(StateID);

        out.writeString(DealerID);
        out.writeString(DealerType);
        out.writeString(PackName);
        out.writeString(mStrSchemeID);
        out.writeString(VirtualID);
    }

    public static final Parcelable.Creator<VirtualPackModel> CREATOR = new Parcelable.Creator<VirtualPackModel>() {
        public VirtualPackModel createFromParcel(Parcel in) {
            return new VirtualPackModel(in);
        }

        public VirtualPackModel[] newArray(int size) {
            return new VirtualPackModel[size];
        }
    };


    protected VirtualPackModel(Parcel in) {
        PackType = in.readString();
        laguageZone = in.readString();
        StateID = in.readString();

        DealerID = in.readString();
        DealerType = in.readString();
        PackName = in.readString();
        mStrSchemeID = in.readString();
        VirtualID = in.readString();

    }
}

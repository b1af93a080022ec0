/*
 * Carries thirteen string parameters of an add-on request and moves them two ways: to JSON through
 * Gson under the keys in SerializedName, and between Android components as a Parcelable.
 * writeToParcel writes every field with writeString in one fixed order and the Parcel constructor
 * reads them back in that same order, which differs from declaration order. The two must change
 * together; since every field is a String, a mismatch swaps values between fields without any
 * error. Null strings survive the round trip because writeString and readString pass null through.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BouquetAddOnModel implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances; createFromParcel goes through
     * the Parcel constructor and newArray only allocates an array of nulls.
     */
    public static final Creator<BouquetAddOnModel> CREATOR = new Creator<BouquetAddOnModel>() {
        @Override
        public BouquetAddOnModel createFromParcel(Parcel in) {
            return new BouquetAddOnModel(in);
        }

        @Override
        public BouquetAddOnModel[] newArray(int size) {
            return new BouquetAddOnModel[size];
        }
    };

    /**
     * The JSON key is exactly the SerializedName string, InernalUserID, not the field name, for
     * both reading and writing.
     */
    @Expose
    @SerializedName("InernalUserID")
    String InternalUserID;

    @Expose
    @SerializedName("IsHDSubs")
    String IsHDSubs;

    /**
     * This key and PackageIDsToExcluded below are separate keys with separate fields; setting one
     * does not fill the other.
     */
    @Expose
    @SerializedName("PackageIDToExcluded")
    String PackageIDToExcluded;

    @Expose
    @SerializedName("PackageIDsToExcluded")
    String PackageIDsToExcluded;

    @Expose
    @SerializedName("PackageType")
    String PackageType;

    @Expose
    @SerializedName("PayTerm")
    String PayTerm;

    @Expose
    @SerializedName("SMSID")
    String SMSID;

    @Expose
    @SerializedName("SchemeID")
    String SchemeID;

    /**
     * Serialized under Source, so the JSON has no SourceFlag key.
     */
    @Expose
    @SerializedName("Source")
    String SourceFlag;

    @Expose
    @SerializedName("StateID")
    String StateID;

    @Expose
    @SerializedName("UserID")
    String UserID;

    /**
     * Private, unlike the other fields, and serialized under VirtualPackID; Gson reads and writes
     * private fields as well.
     */
    @Expose
    @SerializedName("VirtualPackID")
    private String VirtualSchemeID;

    @Expose
    @SerializedName("ZoneID")
    String ZoneID;

    /**
     * Leaves every field null; Gson can build instances through it when deserializing.
     */
    public BouquetAddOnModel() {
    }

    /**
     * Reads the thirteen strings in writeToParcel's order, from ZoneID through VirtualSchemeID.
     */
    protected BouquetAddOnModel(Parcel in) {
        this.ZoneID = in.readString();
        this.SchemeID = in.readString();
        this.IsHDSubs = in.readString();
        this.SMSID = in.readString();
        this.PackageIDsToExcluded = in.readString();
        this.PayTerm = in.readString();
        this.InternalUserID = in.readString();
        this.UserID = in.readString();
        this.StateID = in.readString();
        this.SourceFlag = in.readString();
        this.PackageType = in.readString();
        this.PackageIDToExcluded = in.readString();
        this.VirtualSchemeID = in.readString();
    }

    public String getInternalUserID() {
        return this.InternalUserID;
    }

    public String getIsHDSubs() {
        return this.IsHDSubs;
    }

    public String getPackageIDToExcluded() {
        return this.PackageIDToExcluded;
    }

    public String getPackageIDsToExcluded() {
        return this.PackageIDsToExcluded;
    }

    public String getPackageType() {
        return this.PackageType;
    }

    public String getPayTerm() {
        return this.PayTerm;
    }

    public String getSMSID() {
        return this.SMSID;
    }

    public String getSchemeID() {
        return this.SchemeID;
    }

    public String getSourceFlag() {
        return this.SourceFlag;
    }

    public String getStateID() {
        return this.StateID;
    }

    public String getUserID() {
        return this.UserID;
    }

    public String getVirtualSchemeID() {
        return this.VirtualSchemeID;
    }

    public String getZoneID() {
        return this.ZoneID;
    }

    public void setInternalUserID(String InternalUserID) {
        this.InternalUserID = InternalUserID;
    }

    public void setIsHDSubs(String IsHDSubs) {
        this.IsHDSubs = IsHDSubs;
    }

    public void setPackageIDToExcluded(String PackageIDToExcluded) {
        this.PackageIDToExcluded = PackageIDToExcluded;
    }

    public void setPackageIDsToExcluded(String PackageIDsToExcluded) {
        this.PackageIDsToExcluded = PackageIDsToExcluded;
    }

    public void setPackageType(String PackageType) {
        this.PackageType = PackageType;
    }

    public void setPayTerm(String PayTerm) {
        this.PayTerm = PayTerm;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public void setSchemeID(String SchemeID) {
        this.SchemeID = SchemeID;
    }

    public void setSourceFlag(String SourceFlag) {
        this.SourceFlag = SourceFlag;
    }

    public void setStateID(String StateID) {
        this.StateID = StateID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setVirtualSchemeID(String VirtualSchemeID) {
        this.VirtualSchemeID = VirtualSchemeID;
    }

    public void setZoneID(String ZoneID) {
        this.ZoneID = ZoneID;
    }

    /**
     * Builds a new Gson per call and writes the SerializedName keys; null fields are left out, as
     * Gson omits nulls by default.
     */
    @Override
    public String toString() {
        return new GsonBuilder().create().toJson(this, BouquetAddOnModel.class);
    }

    /**
     * 0 because nothing written holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; this order is what the Parcel constructor reads by, so a new field must go
     * in at the same point in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ZoneID);
        dest.writeString(this.SchemeID);
        dest.writeString(this.IsHDSubs);
        dest.writeString(this.SMSID);
        dest.writeString(this.PackageIDsToExcluded);
        dest.writeString(this.PayTerm);
        dest.writeString(this.InternalUserID);
        dest.writeString(this.UserID);
        dest.writeString(this.StateID);
        dest.writeString(this.SourceFlag);
        dest.writeString(this.PackageType);
        dest.writeString(this.PackageIDToExcluded);
        dest.writeString(this.VirtualSchemeID);
    }
}

/*
 * Holds fourteen values for a channel-mapping query. Each value is bound to a JSON key for Gson
 * and is also carried across Android components as a Parcelable. Eleven values are ints, and three
 * are Strings: the excluded package ids, the source and the parent VC number. A caller builds an
 * empty instance with the public constructor and fills it through the setters. writeToParcel and
 * the Parcel constructor then copy the same fourteen values in one fixed order. No logic here
 * touches the fields, so unset ints stay 0 and unset Strings stay null.
 */
package in.evrolor.Model.zing_model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMapChannelsQueryNew implements Parcelable {
    /**
     * newArray only allocates an array of the requested size whose slots are all null.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<GetMapChannelsQueryNew> CREATOR = new Creator<GetMapChannelsQueryNew>() {
        @Override
        public GetMapChannelsQueryNew createFromParcel(Parcel in) {
            return new GetMapChannelsQueryNew(in);
        }

        @Override
        public GetMapChannelsQueryNew[] newArray(int size) {
            return new GetMapChannelsQueryNew[size];
        }
    };
    @Expose
    @SerializedName("ZoneID")
    private int zoneID;
    @Expose
    @SerializedName("SchemeID")
    private int schemeID;
    /**
     * Flags such as IsHDSubs, IsFreeMode and IsVirtualAddonMandatory are ints, not booleans, so
     * Gson writes them as numbers. With a default Gson an unset int is still sent as 0, while a
     * null String field is left out.
     */
    @Expose
    @SerializedName("IsHDSubs")
    private int isHDSubs;
    @Expose
    @SerializedName("SMSID")
    private int sMSID;
    /**
     * The excluded package ids travel as one String rather than a list, so any separator inside it
     * is whatever the caller put there.
     */
    @Expose
    @SerializedName("PackageIDsToExcluded")
    private String packageIDsToExcluded;
    @Expose
    @SerializedName("PayTerm")
    private int payTerm;
    @Expose
    @SerializedName("InernalUserID")
    private int inernalUserID;
    @Expose
    @SerializedName("UserID")
    private int userID;
    @Expose
    @SerializedName("ExtStateId")
    private int extStateId;
    @Expose
    @SerializedName("Source")
    private String source;
    @Expose
    @SerializedName("ParentVCNo")
    private String parentVCNo;
    @Expose
    @SerializedName("VirtualPackID")
    private int virtualPackID;
    @Expose
    @SerializedName("IsVirtualAddonMandatory")
    private int isVirtualAddonMandatory;
    @Expose
    @SerializedName("IsFreeMode")
    private int isFreeMode;

    /**
     * Callers use this empty constructor to build a query before setting fields. The only other
     * constructor needs a Parcel.
     */
    public GetMapChannelsQueryNew() {
    }

    /**
     * Parcel values carry no names, so each read here must match the write at the same position in
     * writeToParcel. A skipped or reordered read shifts every later value. For example, reading
     * source before packageIDsToExcluded would swap those two Strings.
     */
    protected GetMapChannelsQueryNew(Parcel in) {
        zoneID = in.readInt();
        schemeID = in.readInt();
        isHDSubs = in.readInt();
        sMSID = in.readInt();
        // readString returns null when writeToParcel wrote a null here, so null survives the round
        // trip.
        packageIDsToExcluded = in.readString();
        payTerm = in.readInt();
        inernalUserID = in.readInt();
        userID = in.readInt();
        extStateId = in.readInt();
        source = in.readString();
        parentVCNo = in.readString();
        virtualPackID = in.readInt();
        isVirtualAddonMandatory = in.readInt();
        isFreeMode = in.readInt();
    }

    public int getExtStateId() {
        return extStateId;
    }

    public int getInernalUserID() {
        return inernalUserID;
    }

    public int getIsFreeMode() {
        return isFreeMode;
    }

    public int getIsHDSubs() {
        return isHDSubs;
    }

    public int getIsVirtualAddonMandatory() {
        return isVirtualAddonMandatory;
    }

    public String getPackageIDsToExcluded() {
        return packageIDsToExcluded;
    }

    public String getParentVCNo() {
        return parentVCNo;
    }

    public int getPayTerm() {
        return payTerm;
    }

    public int getSMSID() {
        return sMSID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getSource() {
        return source;
    }

    public int getUserID() {
        return userID;
    }

    public int getVirtualPackID() {
        return virtualPackID;
    }

    public int getZoneID() {
        return zoneID;
    }

    public void setExtStateId(int extStateId) {
        this.extStateId = extStateId;
    }

    public void setInernalUserID(int inernalUserID) {
        this.inernalUserID = inernalUserID;
    }

    public void setIsFreeMode(int isFreeMode) {
        this.isFreeMode = isFreeMode;
    }

    public void setIsHDSubs(int isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public void setIsVirtualAddonMandatory(int isVirtualAddonMandatory) {
        this.isVirtualAddonMandatory = isVirtualAddonMandatory;
    }

    public void setPackageIDsToExcluded(String packageIDsToExcluded) {
        this.packageIDsToExcluded = packageIDsToExcluded;
    }

    public void setParentVCNo(String parentVCNo) {
        this.parentVCNo = parentVCNo;
    }

    public void setPayTerm(int payTerm) {
        this.payTerm = payTerm;
    }

    public void setSMSID(int sMSID) {
        this.sMSID = sMSID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setVirtualPackID(int virtualPackID) {
        this.virtualPackID = virtualPackID;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }

    /**
     * Returning 0 declares no file descriptors in the written data, and only ints and Strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fourteen values in the same order the Parcel constructor reads them. flags goes
     * unused because every value is a plain int or String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoneID);
        dest.writeInt(schemeID);
        dest.writeInt(isHDSubs);
        dest.writeInt(sMSID);
        dest.writeString(packageIDsToExcluded);
        dest.writeInt(payTerm);
        dest.writeInt(inernalUserID);
        dest.writeInt(userID);
        dest.writeInt(extStateId);
        dest.writeString(source);
        dest.writeString(parentVCNo);
        dest.writeInt(virtualPackID);
        dest.writeInt(isVirtualAddonMandatory);
        dest.writeInt(isFreeMode);
    }
}

/*
 * Holds the parameters of a channel lookup as a bean that Gson maps to and from JSON and that
 * Android can pass between components as a Parcel. Each field carries an explicit JSON key through
 * @SerializedName, and @Expose marks it for Gson setups that skip unannotated fields. The Parcel
 * path is positional: writeToParcel emits eleven ints and three strings in a fixed sequence, and
 * the Parcel constructor reads them back in that same sequence, so the two methods must always
 * change together.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMAPChannelsQuery implements Parcelable {
    /**
     * The JSON key is fixed by the annotation, so renaming the Java field does not change the wire
     * name; every field below sets its key the same way.
     */
    @SerializedName("ZoneID")
    @Expose
    private int zoneID;
    @SerializedName("SchemeID")
    @Expose
    private int schemeID;
    @SerializedName("IsHDSubs")
    @Expose
    private int isHDSubs;
    @SerializedName("SMSID")
    @Expose
    private int sMSID;
    @SerializedName("PackageIDsToExcluded")
    @Expose
    private String packageIDsToExcluded;
    @SerializedName("PayTerm")
    @Expose
    private int payTerm;
    @SerializedName("InernalUserID")
    @Expose
    private int inernalUserID;
    @SerializedName("UserID")
    @Expose
    private int userID;
    @SerializedName("ExtStateId")
    @Expose
    private int extStateId;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("ParentVCNo")
    @Expose
    private String parentVCNo;
    @SerializedName("VirtualPackID")
    @Expose
    private int virtualPackID;
    @SerializedName("IsVirtualAddonMandatory")
    @Expose
    private int isVirtualAddonMandatory;
    @SerializedName("IsFreeMode")
    @Expose
    private int isFreeMode;

    /**
     * Leaves every int at 0 and every String at null; Gson can build an instance through it before
     * filling fields from JSON, and code that fills a query by hand uses the setters afterwards.
     */
    public GetMAPChannelsQuery() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, because a Parcel stores no field
     * names; swapping two int reads would silently hand each field the other's value, and moving a
     * string read past an int would misalign every read after it.
     */
    protected GetMAPChannelsQuery(Parcel in) {
        zoneID = in.readInt();
        schemeID = in.readInt();
        isHDSubs = in.readInt();
        sMSID = in.readInt();
        // readString gives back null when null was written, so an unset packageIDsToExcluded stays
        // null across the round trip.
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

    /**
     * Android looks up this public static field named CREATOR to rebuild the object from a Parcel;
     * newArray supplies typed arrays when an array of these is unparcelled.
     */
    public static final Creator<GetMAPChannelsQuery> CREATOR = new Creator<GetMAPChannelsQuery>() {
        @Override
        public GetMAPChannelsQuery createFromParcel(Parcel in) {
            return new GetMAPChannelsQuery(in);
        }

        @Override
        public GetMAPChannelsQuery[] newArray(int size) {
            return new GetMAPChannelsQuery[size];
        }
    };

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
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the sequence here is the contract the Parcel constructor
     * reads against: four ints, a string, four ints, two strings, then three ints.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(zoneID);
        parcel.writeInt(schemeID);
        parcel.writeInt(isHDSubs);
        parcel.writeInt(sMSID);
        parcel.writeString(packageIDsToExcluded);
        parcel.writeInt(payTerm);
        parcel.writeInt(inernalUserID);
        parcel.writeInt(userID);
        parcel.writeInt(extStateId);
        parcel.writeString(source);
        parcel.writeString(parentVCNo);
        parcel.writeInt(virtualPackID);
        parcel.writeInt(isVirtualAddonMandatory);
        parcel.writeInt(isFreeMode);
    }
}

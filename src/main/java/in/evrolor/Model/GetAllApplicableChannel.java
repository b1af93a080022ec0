/*
 * Builds the request for fetching applicable channels: scheme, virtual pack, state, zone, parent
 * VC number, free-mode flag, excluded package IDs, user IDs, source, SMS ID, HD flag and pay term,
 * all as Strings. It also carries an organization value fixed by its initializer. toString renders
 * the object as JSON with Gson, and any field left null is omitted.
 */
package in.evrolor.Model;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllApplicableChannel {
/**
 * Most fields are package-private, so other classes in this package can assign them directly and
 * bypass the setters.
 */
@Expose
    @SerializedName("SchemeID")
     String SchemeID;
/**
 * The field VirtualSchemeID is sent under the key VirtualPackID, so getVirtualSchemeID and
 * setVirtualSchemeID read and write that key's value.
 */
@Expose
    @SerializedName("VirtualPackID")
     private String VirtualSchemeID;
    @Expose
    @SerializedName("StateID")
     String StateID;
    @Expose
    @SerializedName("ZoneID")
     String ZoneID;
    @Expose
    @SerializedName("ParentVCNo")
     String ParentVCNo;
    /**
     * Flags such as IsFreeMode and IsHDSubs are Strings. The text that is set is sent verbatim,
     * and no boolean check is made.
     */
    @Expose
    @SerializedName("IsFreeMode")
     String IsFreeMode;
    @Expose
    @SerializedName("PackageIDsToExcluded")
     String PackageIDsToExcluded;
    @Expose
    @SerializedName("UserID")
     String UserID;
    @Expose
    @SerializedName("Source")
     String Source;
    @Expose

    @SerializedName("SMSID")
     String SMSID;
    @Expose

    @SerializedName("IsHDSubs")
     String IsHDSubs;
    @Expose

    @SerializedName("InernalUserID")
     String InernalUserID;
    @Expose

    @SerializedName("PayTerm")
     String PayTerm;
    /**
     * organization has an initializer but no getter or setter, so in Java code it keeps its
     * default string. A fresh instance serializes to that single entry.
     */
    @Expose
    @SerializedName("organization")
    private String organization="DishTV";
    public String getSchemeID() {
        return SchemeID;
    }

    public void setSchemeID(String schemeID) {
        SchemeID = schemeID;
    }

    public String getVirtualSchemeID() {
        return VirtualSchemeID;
    }

    public void setVirtualSchemeID(String virtualSchemeID) {
        VirtualSchemeID = virtualSchemeID;
    }

    public String getStateID() {
        return StateID;
    }

    public void setStateID(String stateID) {
        StateID = stateID;
    }

    public String getZoneID() {
        return ZoneID;
    }

    public void setZoneID(String zoneID) {
        ZoneID = zoneID;
    }

    public String getParentVCNo() {
        return ParentVCNo;
    }

    public void setParentVCNo(String parentVCNo) {
        ParentVCNo = parentVCNo;
    }

    public String getIsFreeMode() {
        return IsFreeMode;
    }

    public void setIsFreeMode(String isFreeMode) {
        IsFreeMode = isFreeMode;
    }

    public String getPackageIDsToExcluded() {
        return PackageIDsToExcluded;
    }

    public void setPackageIDsToExcluded(String packageIDsToExcluded) {
        PackageIDsToExcluded = packageIDsToExcluded;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getSMSID() {
        return SMSID;
    }

    public void setSMSID(String SMSID) {
        // this. is required because the parameter has the same name as the field.
        this.SMSID = SMSID;
    }

    public String getIsHDSubs() {
        return IsHDSubs;
    }

    public void setIsHDSubs(String isHDSubs) {
        IsHDSubs = isHDSubs;
    }

    public String getInernalUserID() {
        return InernalUserID;
    }

    public void setInernalUserID(String inernalUserID) {
        InernalUserID = inernalUserID;
    }

    public String getPayTerm() {
        return PayTerm;
    }

    public void setPayTerm(String payTerm) {
        PayTerm = payTerm;
    }

@Override
    public String toString() {
        // Because every field is an object type, unset fields vanish from the output instead of
        // appearing as defaults. For example, after setZoneID("7") only ZoneID and organization
        // are written.
        return new GsonBuilder().create().toJson(this, GetAllApplicableChannel.class);
    }
}

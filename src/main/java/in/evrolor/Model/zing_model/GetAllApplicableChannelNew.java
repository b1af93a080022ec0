/*
 * Carries thirteen text values, each bound by @SerializedName to a JSON key, and turns itself into
 * JSON in toString through Gson. Callers fill it with the setters and read it back with the
 * getters. Nothing here checks or converts a value, so an unset field stays null.
 */
package in.evrolor.Model.zing_model;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllApplicableChannelNew {

    /**
     * Every flag and id in this class is a String, so numbers and yes/no values are stored as
     * whatever text the caller set.
     */
    @SerializedName("InernalUserID")
    @Expose
    String InernalUserID;
    @SerializedName("IsFreeMode")
    @Expose
    String IsFreeMode;
    @SerializedName("IsHDSubs")
    @Expose
    String IsHDSubs;
    @SerializedName("PackageIDsToExcluded")
    @Expose
    String PackageIDsToExcluded;
    @SerializedName("ParentVCNo")
    @Expose
    String ParentVCNo;
    @SerializedName("PayTerm")
    @Expose
    String PayTerm;
    @SerializedName("SMSID")
    @Expose
    String SMSID;
    @SerializedName("SchemeID")
    @Expose
    String SchemeID;
    @SerializedName("Source")
    @Expose
    String Source;
    @SerializedName("StateID")
    @Expose
    String StateID;
    @SerializedName("UserID")
    @Expose
    String UserID;
    /**
     * The Java name and the JSON key differ: getVirtualSchemeID and setVirtualSchemeID handle the
     * value sent under "VirtualPackID". Renaming the field leaves that key as it is.
     */
    @SerializedName("VirtualPackID")
    @Expose
    private String VirtualSchemeID;
    @SerializedName("ZoneID")
    @Expose
    String ZoneID;

    public String getInernalUserID() {
        return InernalUserID;
    }

    public String getIsFreeMode() {
        return IsFreeMode;
    }

    public String getIsHDSubs() {
        return IsHDSubs;
    }

    public String getPackageIDsToExcluded() {
        return PackageIDsToExcluded;
    }

    public String getParentVCNo() {
        return ParentVCNo;
    }

    public String getPayTerm() {
        return PayTerm;
    }

    public String getSMSID() {
        return SMSID;
    }

    public String getSchemeID() {
        return SchemeID;
    }

    public String getSource() {
        return Source;
    }

    public String getStateID() {
        return StateID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getVirtualSchemeID() {
        return VirtualSchemeID;
    }

    public String getZoneID() {
        return ZoneID;
    }

    public void setInernalUserID(String InernalUserID) {
        this.InernalUserID = InernalUserID;
    }

    public void setIsFreeMode(String IsFreeMode) {
        this.IsFreeMode = IsFreeMode;
    }

    public void setIsHDSubs(String IsHDSubs) {
        this.IsHDSubs = IsHDSubs;
    }

    public void setPackageIDsToExcluded(String PackageIDsToExcluded) {
        this.PackageIDsToExcluded = PackageIDsToExcluded;
    }

    public void setParentVCNo(String ParentVCNo) {
        this.ParentVCNo = ParentVCNo;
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

    public void setSource(String Source) {
        this.Source = Source;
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

    @Override
    public String toString() {
        // A new GsonBuilder is built on every call and given this object with its class; nothing is cached
        // between calls.
        return new GsonBuilder().create().toJson(this, GetAllApplicableChannelNew.class);
    }
}

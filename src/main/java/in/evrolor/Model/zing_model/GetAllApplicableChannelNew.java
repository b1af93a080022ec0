package in.evrolor.Model.zing_model;

import app.json.f_2;

import g9.a_2;
import g9.c_2;

/**
 * Every value here is held as a String, including flags and IDs that GetMapChannelsQueryNew keeps
 * as int. No parsing or range check happens in this class, and getters return null for anything
 * never set.
 */
public class GetAllApplicableChannelNew {

    @c_2("InernalUserID")
    @a_2
    String InernalUserID;
    @c_2("IsFreeMode")
    @a_2
    String IsFreeMode;
    @c_2("IsHDSubs")
    @a_2
    String IsHDSubs;
    @c_2("PackageIDsToExcluded")
    @a_2
    String PackageIDsToExcluded;
    @c_2("ParentVCNo")
    @a_2
    String ParentVCNo;
    @c_2("PayTerm")
    @a_2
    String PayTerm;
    @c_2("SMSID")
    @a_2
    String SMSID;
    @c_2("SchemeID")
    @a_2
    String SchemeID;
    @c_2("Source")
    @a_2
    String Source;
    @c_2("StateID")
    @a_2
    String StateID;
    @c_2("UserID")
    @a_2
    String UserID;
    /**
     * The annotation key is VirtualPackID while the field and its accessors say VirtualSchemeID,
     * so renaming one side alone changes which key this value is tied to.
     */
    @c_2("VirtualPackID")
    @a_2
    private String VirtualSchemeID;
    @c_2("ZoneID")
    @a_2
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
        // A new f_2 is built on every call and given this object with its class; nothing is cached
        // between calls.
        return new f_2().b().u(this, GetAllApplicableChannelNew.class);
    }
}

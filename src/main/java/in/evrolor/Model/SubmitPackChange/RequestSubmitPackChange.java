package in.evrolor.Model.SubmitPackChange;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.f_2;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Request with twenty-two string fields, two int flags and a package list. Amounts and IDs are
 * kept as text, while CopyToAll and IsRequestForChild are ints that start at 0 when unset.
 */
public class RequestSubmitPackChange implements Parcelable {

    @c_2("SMSID")
    @a_2
    private String sMSID;
    @c_2("VCNo")
    @a_2
    private String vCNo;
    @c_2("MobileNo")
    @a_2
    private String mobileNo;
    @c_2("ZoneID")
    @a_2
    private String zoneID;
    @c_2("SchemeID")
    @a_2
    private String schemeID;
    @c_2("ApplicableOfferID")
    @a_2
    private String applicableOfferID;
    @c_2("OfferPackageID")
    @a_2
    private String offerPackageID;
    @c_2("TotalAmount")
    @a_2
    private String totalAmount;
    @c_2("WishToPayAmount")
    @a_2
    private String wishToPayAmount;
    @c_2("FormNo")
    @a_2
    private String formNo;
    @c_2("PaymentModeID")
    @a_2
    private String paymentModeID;
    @c_2("PaymentType")
    @a_2
    private String paymentType;
    @c_2("RenewalProcessType")
    @a_2
    private String renewalProcessType;
    @c_2("ProcessID")
    @a_2
    private String processID;
    @c_2("ProcessFlag")
    @a_2
    private String processFlag;
    @c_2("UserID")
    @a_2
    private String userID;
    @c_2("InternalUserID")
    @a_2
    private String internalUserID;
    @c_2("EntitySubType")
    @a_2
    private String entitySubType;
    @c_2("Source")
    @a_2
    private String source;
    @c_2("IPAddress")
    @a_2
    private String iPAddress;
    @c_2("BrowserDetail")
    @a_2
    private String browserDetail;
    /**
     * No import names another Package type, so Package here is the class in this same package, not
     * the one under SubmitBroadcasterRequest. The field stays null until setPackages is called.
     */
    @c_2("Packages")
    @a_2
    private List<Package> packages = null;
    @c_2("CopyToAll")
    @a_2
    private int CopyToAll;
    @c_2("IsRequestForChild")
    @a_2
    private int IsRequestForChild;
    @c_2("MsgTypeCategory")
    @a_2
    private String MsgTypeCategory;


    public String getApplicableOfferID() {
        return applicableOfferID;
    }

    public void setApplicableOfferID(String applicableOfferID) {
        this.applicableOfferID = applicableOfferID;
    }

    public String getBrowserDetail() {
        return browserDetail;
    }

    public void setBrowserDetail(String browserDetail) {
        this.browserDetail = browserDetail;
    }

    public int getCopyToAll() {
        return CopyToAll;
    }

    public void setCopyToAll(int copyToAll) {
        CopyToAll = copyToAll;
    }

    public String getEntitySubType() {
        return entitySubType;
    }

    public void setEntitySubType(String entitySubType) {
        this.entitySubType = entitySubType;
    }

    public String getFormNo() {
        return formNo;
    }

    public void setFormNo(String formNo) {
        this.formNo = formNo;
    }

    public String getIPAddress() {
        return iPAddress;
    }

    public void setIPAddress(String iPAddress) {
        this.iPAddress = iPAddress;
    }

    public String getInternalUserID() {
        return internalUserID;
    }

    public void setInternalUserID(String internalUserID) {
        this.internalUserID = internalUserID;
    }

    public int getIsRequestForChild() {
        return IsRequestForChild;
    }

    public void setIsRequestForChild(int isRequestForChild) {
        IsRequestForChild = isRequestForChild;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMsgTypeCategory() {
        return MsgTypeCategory;
    }

    public void setMsgTypeCategory(String msgTypeCategory) {
        MsgTypeCategory = msgTypeCategory;
    }

    public String getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(String offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public String getPaymentModeID() {
        return paymentModeID;
    }

    public void setPaymentModeID(String paymentModeID) {
        this.paymentModeID = paymentModeID;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(String processFlag) {
        this.processFlag = processFlag;
    }

    public String getProcessID() {
        return processID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public String getRenewalProcessType() {
        return renewalProcessType;
    }

    public void setRenewalProcessType(String renewalProcessType) {
        this.renewalProcessType = renewalProcessType;
    }

    public String getSMSID() {
        return sMSID;
    }

    public void setSMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    public String getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(String schemeID) {
        this.schemeID = schemeID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getVCNo() {
        return vCNo;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

    public String getWishToPayAmount() {
        return wishToPayAmount;
    }

    public void setWishToPayAmount(String wishToPayAmount) {
        this.wishToPayAmount = wishToPayAmount;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }

    @Override
    public String toString() { return new f_2().b().u(this, RequestSubmitPackChange.class); }

    @Override
    public int describeContents() {
        return 0;
    }

    public RequestSubmitPackChange() {
    }

    /**
     * Twenty-five values are written, and the Parcel constructor must read them in the same order.
     * The list sits between the strings and the two ints, so any change to how it is written also
     * moves where the ints and MsgTypeCategory are read from.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sMSID);
        dest.writeString(this.vCNo);
        dest.writeString(this.mobileNo);
        dest.writeString(this.zoneID);
        dest.writeString(this.schemeID);
        dest.writeString(this.applicableOfferID);
        dest.writeString(this.offerPackageID);
        dest.writeString(this.totalAmount);
        dest.writeString(this.wishToPayAmount);
        dest.writeString(this.formNo);
        dest.writeString(this.paymentModeID);
        dest.writeString(this.paymentType);
        dest.writeString(this.renewalProcessType);
        dest.writeString(this.processID);
        dest.writeString(this.processFlag);
        dest.writeString(this.userID);
        dest.writeString(this.internalUserID);
        dest.writeString(this.entitySubType);
        dest.writeString(this.source);
        dest.writeString(this.iPAddress);
        dest.writeString(this.browserDetail);
        // writeList stores each element through writeValue with a type tag, unlike the typed list
        // used in SubmitBroadcasterRequest. A null list is written as a count of -1.
        dest.writeList(this.packages);
        // These two ints follow the list, so they are read correctly only if the list read below
        // consumes exactly the elements written.
        dest.writeInt(this.CopyToAll);
        dest.writeInt(this.IsRequestForChild);
        dest.writeString(this.MsgTypeCategory);
    }

    protected RequestSubmitPackChange(Parcel in) {
        this.sMSID = in.readString();
        this.vCNo = in.readString();
        this.mobileNo = in.readString();
        this.zoneID = in.readString();
        this.schemeID = in.readString();
        this.applicableOfferID = in.readString();
        this.offerPackageID = in.readString();
        this.totalAmount = in.readString();
        this.wishToPayAmount = in.readString();
        this.formNo = in.readString();
        this.paymentModeID = in.readString();
        this.paymentType = in.readString();
        this.renewalProcessType = in.readString();
        this.processID = in.readString();
        this.processFlag = in.readString();
        this.userID = in.readString();
        this.internalUserID = in.readString();
        this.entitySubType = in.readString();
        this.source = in.readString();
        this.iPAddress = in.readString();
        this.browserDetail = in.readString();
        // readList fills an existing list instead of returning one, so the list is created first.
        // A count of -1 adds nothing, which means a null packages list comes back as an empty list
        // rather than null.
        this.packages = new ArrayList<>();
        // Package's class loader is passed so the tagged elements can be resolved back to their
        // class.
        in.readList(this.packages, Package.class.getClassLoader());
        this.CopyToAll = in.readInt();
        this.IsRequestForChild = in.readInt();
        this.MsgTypeCategory = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public static final with that
     * name.
     */
    public static final Parcelable.Creator<RequestSubmitPackChange> CREATOR = new Parcelable.Creator<RequestSubmitPackChange>() {
        @Override
        public RequestSubmitPackChange createFromParcel(Parcel source) {
            return new RequestSubmitPackChange(source);
        }

        @Override
        public RequestSubmitPackChange[] newArray(int size) {
            return new RequestSubmitPackChange[size];
        }
    };
}

/*
 * Gathers the fields of a submission request: twenty-two strings, two int fields and a list of
 * Package entries, which Gson serialises under the annotated JSON keys. toString renders the
 * request as JSON. writeToParcel and the Parcel constructor let the object travel between Android
 * components, handling all twenty-five fields in one fixed order. A field added later must go in
 * at the same position on both sides. Unlike the broadcaster request, the package list here goes
 * through the generic writeList and readList rather than the typed list calls.
 */
package in.evrolor.Model.SubmitPackChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RequestSubmitPackChange implements Parcelable {

    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    @SerializedName("VCNo")
    @Expose
    private String vCNo;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("ZoneID")
    @Expose
    private String zoneID;
    @SerializedName("SchemeID")
    @Expose
    private String schemeID;
    @SerializedName("ApplicableOfferID")
    @Expose
    private String applicableOfferID;
    @SerializedName("OfferPackageID")
    @Expose
    private String offerPackageID;
    /**
     * Both amounts are strings, so Gson emits them quoted, such as "TotalAmount":"150", and no
     * numeric check is made on them here.
     */
    @SerializedName("TotalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("WishToPayAmount")
    @Expose
    private String wishToPayAmount;
    @SerializedName("FormNo")
    @Expose
    private String formNo;
    @SerializedName("PaymentModeID")
    @Expose
    private String paymentModeID;
    @SerializedName("PaymentType")
    @Expose
    private String paymentType;
    @SerializedName("RenewalProcessType")
    @Expose
    private String renewalProcessType;
    @SerializedName("ProcessID")
    @Expose
    private String processID;
    @SerializedName("ProcessFlag")
    @Expose
    private String processFlag;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("InternalUserID")
    @Expose
    private String internalUserID;
    @SerializedName("EntitySubType")
    @Expose
    private String entitySubType;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("IPAddress")
    @Expose
    private String iPAddress;
    @SerializedName("BrowserDetail")
    @Expose
    private String browserDetail;
    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;
    @SerializedName("CopyToAll")
    @Expose
    private int CopyToAll;
    @SerializedName("IsRequestForChild")
    @Expose
    private int IsRequestForChild;
    @SerializedName("MsgTypeCategory")
    @Expose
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
    public String toString() { return new GsonBuilder().create().toJson(this, RequestSubmitPackChange.class); }

    @Override
    public int describeContents() {
        return 0;
    }

    public RequestSubmitPackChange() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in declaration order and the constructor reads them back in that same
        // order; a Parcel keeps no names, so moving one line on only one side shifts every value
        // after it.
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
        // writeList tags each element with its type so readList can rebuild it; each element must
        // be a type Parcel can write, such as a Parcelable, or writeList throws.
        dest.writeList(this.packages);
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
        // readList appends into an existing list, so one is created first; a list written as null
        // leaves a size below zero, which readList treats as no elements, so null comes back here
        // as an empty list.
        this.packages = new ArrayList<>();
        // The class loader of Package is used to load each element's class while reading the
        // tagged values.
        in.readList(this.packages, Package.class.getClassLoader());
        // These two ints follow the list, so reading the list must consume exactly what writeList
        // produced, or they and MsgTypeCategory are misread.
        this.CopyToAll = in.readInt();
        this.IsRequestForChild = in.readInt();
        this.MsgTypeCategory = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a request in the order fixed by writeToParcel, and
     * newArray to allocate typed arrays of requests.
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

/*
 * Holds the record a virtual-pack submission returns: subscriber, scheme, package, payment and
 * status data that Gson maps from JSON through the SerializedName keys, and that is passed between
 * Android components as a Parcelable. Gson fills the private fields by reflection, and only
 * getRemarks and getMessage expose any of them to callers. writeToParcel and the Parcel
 * constructor form a pair that must write and read the same fields in the same order and with the
 * same types, because a Parcel carries no field names. CREATOR is the hook that Android and
 * SubmitVirtualPackResponse use to rebuild an instance from that stream.
 */
package in.evrolor.VirtualPack.SubmitVirtualPackResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    /**
     * Each key must match the JSON spelling exactly, including capital letters; a key that does
     * not match leaves its field at the default, which is 0 for int fields and null for String
     * fields. Expose only has an effect when the Gson instance is built to skip unannotated
     * fields.
     */
    @Expose
    @SerializedName("SMSID")
    private int smsId;
    @Expose
    @SerializedName("VCNo")
    private String vCNo;
    @Expose
    @SerializedName("SchemeID")
    private int schemeID;
    @Expose
    @SerializedName("ZoneID")
    private int zoneID;
    @Expose
    @SerializedName("MobileNo")
    private String mobileNumber;
    @Expose
    @SerializedName("ApplicableOfferID")
    private int applicableOfferID;
    @Expose
    @SerializedName("OfferPackageID")
    private int offerPackageID;
    @Expose
    @SerializedName("FormNo")
    private String formNo;
    @Expose
    @SerializedName("UpdateFormNo")
    private String updateFormNo;
    @Expose
    @SerializedName("UpdateID")
    private int updateID;
    @Expose
    @SerializedName("PaymentModeID")
    private int paymentModeID;
    @Expose
    @SerializedName("PaymentType")
    private String paymentType;
    /**
     * Amounts such as OfferPrice and TotalAmount are held as int, so a JSON value with a
     * fractional part fails to parse instead of being rounded.
     */
    @Expose
    @SerializedName("OfferPrice")
    private int offerPrice;
    @Expose
    @SerializedName("TotalAmount")
    private int totalAmount;
    @Expose
    @SerializedName("WishToPayAmount")
    private int wishToPayAmount;
    @Expose
    @SerializedName("InternalUserID")
    private int internalUserID;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("AdditionalPackageID")
    private int additionalPackageID;
    @Expose
    @SerializedName("ZonalPackageID")
    private int zonalPackageID;
    @Expose
    @SerializedName("Packages")
    private String packages;
    /**
     * Flags such as DownloadDone are int fields, so the JSON must carry numbers for them; a true
     * or false value would not parse into an int.
     */
    @Expose
    @SerializedName("DownloadDone")
    private int downloadDone;
    @Expose
    @SerializedName("User")
    private String user;
    @Expose
    @SerializedName("IsOutSideIndiaSubs")
    private int isOutSideIndiaSubs;
    @Expose
    @SerializedName("BrowserDetails")
    private String browserDetails;
    @Expose
    @SerializedName("VirtualPackID")
    private int virtualPackID;
    @Expose
    @SerializedName("RequestSoucre")
    private String requestSoucre;
    @Expose
    @SerializedName("RenewalProcessInfo")
    private String renewalProcessInfo;
    @Expose
    @SerializedName("PaymentGateway")
    private String paymentGateway;
    @Expose
    @SerializedName("PaymentModes")
    private String paymentModes;
    @Expose
    @SerializedName("TypeOfPaymentMode")
    private int typeOfPaymentMode;
    @Expose
    @SerializedName("SchemeName")
    private String schemeName;
    @Expose
    @SerializedName("SelectedPackage")
    private String selectedPackage;
    @Expose
    @SerializedName("SubscriberAccount")
    private String subscriberAccount;
    @Expose
    @SerializedName("AmountRequired")
    private int amountRequired;
    @Expose
    @SerializedName("IsAdvanceRequest")
    private int isAdvanceRequest;
    @Expose
    @SerializedName("AddOnRunningDays")
    private int addOnRunningDays;
    @Expose
    @SerializedName("StateID")
    private int stateID;
    @Expose
    @SerializedName("StatusID")
    private int statusID;
    @Expose
    @SerializedName("MinRechargeAmount")
    private int minRechargeAmount;
    @Expose
    @SerializedName("Messages")
    private String messages;
    @Expose
    @SerializedName("ScreenSeq")
    private int screenSeq;
    @Expose
    @SerializedName("NCF")
    private int ncf;
    @Expose
    @SerializedName("ExclsuionList")
    private String exclsuionList;
    @Expose
    @SerializedName("BestFitApplicable")
    private int bestFitApplicable;
    /**
     * Kept as the raw string from the JSON; no date parsing happens in this class.
     */
    @Expose
    @SerializedName("AdvanceRequestDate")
    private String advanceRequestDate;
    @Expose
    @SerializedName("IsOptimizedFlag")
    private int isOptimizedFlag;
    @Expose
    @SerializedName("ChildVCCount")
    private int childVCCount;
    @Expose
    @SerializedName("CopyToAll")
    private int CopyToAll;
    @Expose
    @SerializedName("IsRequestForChild")
    private int isRequestForChild;
    @Expose
    @SerializedName("TicketNo")
    private int ticketNo;
    @Expose
    @SerializedName("IsWaviverRs20")
    private int isWaviverRs20;
    @Expose
    @SerializedName("AccountBalance")
    private int accountBalance;
    @Expose
    @SerializedName("CallMessageRowId")
    private int callMessageRowId;
    @Expose
    @SerializedName("DispositionId")
    private int dispositionId;
    @Expose
    @SerializedName("VirtualSchemeID")
    private int virtualSchemeID;

    /**
     * Public no-argument constructor that Gson can call before setting fields, so fields absent
     * from the JSON keep their Java defaults.
     */
    public Result(){

    }

    /**
     * Returns the Remarks value, or null when the key was absent or null in the JSON, and likewise
     * after a parcel round trip.
     */
    public String getRemarks() {
        return remarks;
    }

    /** The server's "Messages" text. */
    public String getMessage() {
        return messages;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor; every value is an int or a String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field in declaration order, ints with writeInt and Strings with
        // writeString. A null String is written as a null marker and is read back as null.
        dest.writeInt(this.smsId);
        dest.writeString(this.vCNo);
        dest.writeInt(this.schemeID);
        dest.writeInt(this.zoneID);
        dest.writeString(this.mobileNumber);
        dest.writeInt(this.applicableOfferID);
        dest.writeInt(this.offerPackageID);
        dest.writeString(this.formNo);
        dest.writeString(this.updateFormNo);
        dest.writeInt(this.updateID);
        dest.writeInt(this.paymentModeID);
        dest.writeString(this.paymentType);
        dest.writeInt(this.offerPrice);
        dest.writeInt(this.totalAmount);
        dest.writeInt(this.wishToPayAmount);
        dest.writeInt(this.internalUserID);
        dest.writeString(this.remarks);
        dest.writeInt(this.additionalPackageID);
        dest.writeInt(this.zonalPackageID);
        dest.writeString(this.packages);
        dest.writeInt(this.downloadDone);
        dest.writeString(this.user);
        dest.writeInt(this.isOutSideIndiaSubs);
        dest.writeString(this.browserDetails);
        dest.writeInt(this.virtualPackID);
        dest.writeString(this.requestSoucre);
        dest.writeString(this.renewalProcessInfo);
        dest.writeString(this.paymentGateway);
        dest.writeString(this.paymentModes);
        dest.writeInt(this.typeOfPaymentMode);
        dest.writeString(this.schemeName);
        dest.writeString(this.selectedPackage);
        dest.writeString(this.subscriberAccount);
        dest.writeInt(this.amountRequired);
        dest.writeInt(this.isAdvanceRequest);
        dest.writeInt(this.addOnRunningDays);
        dest.writeInt(this.stateID);
        dest.writeInt(this.statusID);
        dest.writeInt(this.minRechargeAmount);
        dest.writeString(this.messages);
        dest.writeInt(this.screenSeq);
        dest.writeInt(this.ncf);
        dest.writeString(this.exclsuionList);
        dest.writeInt(this.bestFitApplicable);
        dest.writeString(this.advanceRequestDate);
        dest.writeInt(this.isOptimizedFlag);
        dest.writeInt(this.childVCCount);
        dest.writeInt(this.CopyToAll);
        dest.writeInt(this.isRequestForChild);
        dest.writeInt(this.ticketNo);
        dest.writeInt(this.isWaviverRs20);
        dest.writeInt(this.accountBalance);
        dest.writeInt(this.callMessageRowId);
        dest.writeInt(this.dispositionId);
        // virtualSchemeID is written last, so it must also stay the last value read in the Parcel
        // constructor.
        dest.writeInt(this.virtualSchemeID);
    }

    /**
     * Rebuilds an instance by reading the values back in exactly the order writeToParcel wrote
     * them; Android reaches it through CREATOR.
     */
    protected Result(Parcel in) {
        // Example of why the order matters: the stream starts with int smsId, then String vCNo,
        // then int schemeID. If a new String were written after smsId but not read at the same
        // spot, its data would be taken as vCNo, and every later field would shift and come back
        // wrong.
        this.smsId = in.readInt();
        this.vCNo = in.readString();
        this.schemeID = in.readInt();
        this.zoneID = in.readInt();
        this.mobileNumber = in.readString();
        this.applicableOfferID = in.readInt();
        this.offerPackageID = in.readInt();
        this.formNo = in.readString();
        this.updateFormNo = in.readString();
        this.updateID = in.readInt();
        this.paymentModeID = in.readInt();
        this.paymentType = in.readString();
        this.offerPrice = in.readInt();
        this.totalAmount = in.readInt();
        this.wishToPayAmount = in.readInt();
        this.internalUserID = in.readInt();
        this.remarks = in.readString();
        this.additionalPackageID = in.readInt();
        this.zonalPackageID = in.readInt();
        this.packages = in.readString();
        this.downloadDone = in.readInt();
        this.user = in.readString();
        this.isOutSideIndiaSubs = in.readInt();
        this.browserDetails = in.readString();
        this.virtualPackID = in.readInt();
        this.requestSoucre = in.readString();
        this.renewalProcessInfo = in.readString();
        this.paymentGateway = in.readString();
        this.paymentModes = in.readString();
        this.typeOfPaymentMode = in.readInt();
        this.schemeName = in.readString();
        this.selectedPackage = in.readString();
        this.subscriberAccount = in.readString();
        this.amountRequired = in.readInt();
        this.isAdvanceRequest = in.readInt();
        this.addOnRunningDays = in.readInt();
        this.stateID = in.readInt();
        this.statusID = in.readInt();
        this.minRechargeAmount = in.readInt();
        this.messages = in.readString();
        this.screenSeq = in.readInt();
        this.ncf = in.readInt();
        this.exclsuionList = in.readString();
        this.bestFitApplicable = in.readInt();
        this.advanceRequestDate = in.readString();
        this.isOptimizedFlag = in.readInt();
        this.childVCCount = in.readInt();
        this.CopyToAll = in.readInt();
        this.isRequestForChild = in.readInt();
        this.ticketNo = in.readInt();
        this.isWaviverRs20 = in.readInt();
        this.accountBalance = in.readInt();
        this.callMessageRowId = in.readInt();
        this.dispositionId = in.readInt();
        this.virtualSchemeID = in.readInt();
    }

    /**
     * Required by Parcelable: Android looks up this static field by name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            // Returns an array of nulls of the given size, for Parcel to fill when it reads Result
            // arrays.
            return new Result[size];
        }
    };
}

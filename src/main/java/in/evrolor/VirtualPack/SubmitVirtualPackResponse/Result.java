package in.evrolor.VirtualPack.SubmitVirtualPackResponse;

import android.os.Parcel;
import android.os.Parcelable;

import g9.a_2;
import g9.c_2;

/**
 * A Parcel stores values by position, with no names. So writeToParcel and Result(Parcel) must
 * handle the same fields in the same order and with the same types. A new field needs a matching
 * write and read at the same place in both.
 */
public class Result implements Parcelable {

    @a_2
    @c_2("SMSID")
    private int smsId;
    @a_2
    @c_2("VCNo")
    private String vCNo;
    @a_2
    @c_2("SchemeID")
    private int schemeID;
    @a_2
    @c_2("ZoneID")
    private int zoneID;
    @a_2
    @c_2("MobileNo")
    private String mobileNumber;
    @a_2
    @c_2("ApplicableOfferID")
    private int applicableOfferID;
    @a_2
    @c_2("OfferPackageID")
    private int offerPackageID;
    @a_2
    @c_2("FormNo")
    private String formNo;
    @a_2
    @c_2("UpdateFormNo")
    private String updateFormNo;
    @a_2
    @c_2("UpdateID")
    private int updateID;
    @a_2
    @c_2("PaymentModeID")
    private int paymentModeID;
    @a_2
    @c_2("PaymentType")
    private String paymentType;
    @a_2
    @c_2("OfferPrice")
    private int offerPrice;
    @a_2
    @c_2("TotalAmount")
    private int totalAmount;
    @a_2
    @c_2("WishToPayAmount")
    private int wishToPayAmount;
    @a_2
    @c_2("InternalUserID")
    private int internalUserID;
    @a_2
    @c_2("Remarks")
    private String remarks;
    @a_2
    @c_2("AdditionalPackageID")
    private int additionalPackageID;
    @a_2
    @c_2("ZonalPackageID")
    private int zonalPackageID;
    @a_2
    @c_2("Packages")
    private String packages;
    @a_2
    @c_2("DownloadDone")
    private int downloadDone;
    @a_2
    @c_2("User")
    private String user;
    @a_2
    @c_2("IsOutSideIndiaSubs")
    private int isOutSideIndiaSubs;
    @a_2
    @c_2("BrowserDetails")
    private String browserDetails;
    @a_2
    @c_2("VirtualPackID")
    private int virtualPackID;
    @a_2
    @c_2("RequestSoucre")
    private String requestSoucre;
    @a_2
    @c_2("RenewalProcessInfo")
    private String renewalProcessInfo;
    @a_2
    @c_2("PaymentGateway")
    private String paymentGateway;
    @a_2
    @c_2("PaymentModes")
    private String paymentModes;
    @a_2
    @c_2("TypeOfPaymentMode")
    private int typeOfPaymentMode;
    @a_2
    @c_2("SchemeName")
    private String schemeName;
    @a_2
    @c_2("SelectedPackage")
    private String selectedPackage;
    @a_2
    @c_2("SubscriberAccount")
    private String subscriberAccount;
    @a_2
    @c_2("AmountRequired")
    private int amountRequired;
    @a_2
    @c_2("IsAdvanceRequest")
    private int isAdvanceRequest;
    @a_2
    @c_2("AddOnRunningDays")
    private int addOnRunningDays;
    @a_2
    @c_2("StateID")
    private int stateID;
    @a_2
    @c_2("StatusID")
    private int statusID;
    @a_2
    @c_2("MinRechargeAmount")
    private int minRechargeAmount;
    @a_2
    @c_2("Messages")
    private String messages;
    @a_2
    @c_2("ScreenSeq")
    private int screenSeq;
    @a_2
    @c_2("NCF")
    private int ncf;
    @a_2
    @c_2("ExclsuionList")
    private String exclsuionList;
    @a_2
    @c_2("BestFitApplicable")
    private int bestFitApplicable;
    @a_2
    @c_2("AdvanceRequestDate")
    private String advanceRequestDate;
    @a_2
    @c_2("IsOptimizedFlag")
    private int isOptimizedFlag;
    @a_2
    @c_2("ChildVCCount")
    private int childVCCount;
    @a_2
    @c_2("CopyToAll")
    private int CopyToAll;
    @a_2
    @c_2("IsRequestForChild")
    private int isRequestForChild;
    @a_2
    @c_2("TicketNo")
    private int ticketNo;
    @a_2
    @c_2("IsWaviverRs20")
    private int isWaviverRs20;
    @a_2
    @c_2("AccountBalance")
    private int accountBalance;
    @a_2
    @c_2("CallMessageRowId")
    private int callMessageRowId;
    @a_2
    @c_2("DispositionId")
    private int dispositionId;
    @a_2
    @c_2("VirtualSchemeID")
    private int virtualSchemeID;

    /**
     * Starts with every int at 0 and every String at null.
     */
    public Result(){

    }

    public String getRemarks() {
        return remarks;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Writes 55 values in a fixed order that defines the parcel layout. String fields may be null,
     * and writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeInt(this.virtualSchemeID);
    }

    /**
     * Reads in exactly the write order. If one read is out of step, every later field shifts. For
     * example, reading vCNo with readInt() would take the string's encoded length as the int and
     * misalign the rest.
     */
    protected Result(Parcel in) {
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
     * Android finds this field by the exact name CREATOR when it rebuilds a Result from a Parcel.
     */
    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            // Every element starts as null.
            return new Result[size];
        }
    };
}

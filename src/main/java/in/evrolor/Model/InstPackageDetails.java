/*
 * Holds the details of one offered package scheme: identifiers, amounts and charges, payment-term
 * text, and a set of int flags. Gson fills it from JSON through the @SerializedName keys, or
 * setters fill it field by field. The object crosses Android component boundaries as a Parcelable,
 * where writeToParcel and the Parcel constructor walk 34 values in one fixed order. It can also be
 * Java-serialized. toString renders the whole object as JSON with a freshly built Gson.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstPackageDetails implements Serializable , Parcelable {


    @SerializedName("SchemeID") private int schemeCode = 0;
    @SerializedName("OfferSchemeName")
    private String schemeName ="";
    @SerializedName("ReqAmount")
    private float reqAmount = 0;
    /**
     * PaytermID, PaytermName, PaytermNameDec and packageCategory have no initializer, and the
     * constructor does not set them. They stay null until Gson or a setter fills them.
     */
    @SerializedName("PaytermID")
    String PaytermID;
    @SerializedName("ISLockInAllowed")
    private int  isLockInAllowed = 0;
    @SerializedName("OfferPackageID")
    private int  offerPackageID = 0;
    @SerializedName("AddonPackagediscount")
    private int  addonDiscount = 0;
    @SerializedName("PaytermName")
    String PaytermName;
    @SerializedName("PaytermNameDec")
    String PaytermNameDec;
    @SerializedName("FreeRegionalPack")
    private String freeRegionalPack = "";
    @SerializedName("ReqPaidRegionalCount")
    private int reqRegionalCount = 0;
    @SerializedName("PackageCategory") @Expose
    private String packageCategory;
    @SerializedName("PackageID")
    private int PackageID=0;

    private int addMore = 0;
    private int ParentSchemeID = 0;
    private float kittyAmount = 0;
    private String schemeDesc = "";
    private boolean IsSVCEnabled = false;
    private float SVCPrice = 0;
    private String TnC = "";
    private int bizOperationID = 0;
    private int isEMI = 0;
    /**
     * Only the net subscription charge carries an explicit JSON key. SubscriptionCharge and
     * activationChargeNet are keyed by their field names.
     */
    @SerializedName("SubscriptionChargeNet")
    private double subscriptionChargeNet = 0;
    private double SubscriptionCharge = 0;
    private double activationChargeNet = 0;
    private String OfferCategory = "";
    private int TOC = 0;
    /**
     * Starts at -1 rather than 0, unlike the other int flags, both here and in the constructor. An
     * untouched object can therefore be told apart from one that holds 0.
     */
    private int IsNTORegimeApplicable = -1;
    private int BookingType = 0;
    private int BasePackID = 0;
    private int  Smrtstickallowed = 0;
    private int OptionalKitty = 0;
    private int IsAutoActivation = 0;
    /**
     * checkFlag is read and written through getFlag and setFlag. It has no explicit default, so
     * Java starts it at 0.
     */
    private int checkFlag;
    /**
     * IsBareboxOffer is package-private and writeToParcel does not write it. A copy rebuilt from a
     * parcel always has 0 here, whatever the sender held.
     */
    int IsBareboxOffer;

    public double getActivationChargeNet() {
        return activationChargeNet;
    }

    public int getAddMore() {
        return addMore;
    }

    public int getBasePackID() {
        return BasePackID;
    }

    public int getBizOperationID() {
        return bizOperationID;
    }

    public int getBookingType() {
        return BookingType;
    }

    public int getFlag() {
        return checkFlag;
    }

    public String getFreeRegionalPack() {
        return freeRegionalPack;
    }

    public int getIsAutoActivation() {
        return IsAutoActivation;
    }

    public int getIsBareboxOffer() {
        return IsBareboxOffer;
    }

    public int getIsEMI() {
        return isEMI;
    }

    public int getIsLockInAllowed() {
        return isLockInAllowed;
    }

    public int getIsNTORegimeApplicable() {
        return IsNTORegimeApplicable;
    }

    public float getKittyAmount() {
        return kittyAmount;
    }

    public String getOfferCategory() {
        return OfferCategory;
    }

    public int getOfferPackageID() {
        return offerPackageID;
    }

    public int getOptionalKitty() {
        return OptionalKitty;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public int getPackageID() {
        return PackageID;
    }

    public int getParentSchemeID() {
        return ParentSchemeID;
    }

    public String getPaytermID() {
        return PaytermID;
    }

    public String getPaytermName() {
        return PaytermName;
    }

    public String getPaytermNameDec() {
        return PaytermNameDec;
    }

    public float getReqAmount() {
        return reqAmount;
    }

    public int getReqRegionalCount() {
        return reqRegionalCount;
    }

    public float getSVCPrice() {
        return SVCPrice;
    }

    public int getSchemeCode() {
        return schemeCode;
    }

    public String getSchemeDesc() {
        return schemeDesc;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public int getSmrtstickallowed() {
        return Smrtstickallowed;
    }

    public double getSubscriptionCharge() {
        return SubscriptionCharge;
    }

    public double getSubscriptionChargeNet() {
        return subscriptionChargeNet;
    }

    public int getTOC() {
        return TOC;
    }

    public String getTnC() {
        return TnC;
    }

    public int getaddonDiscount() {
        return addonDiscount;
    }

    public boolean isSVCEnabled() {
        return IsSVCEnabled;
    }

    public void setActivationChargeNet(double activationChargeNet) {
        this.activationChargeNet = activationChargeNet;
    }

    public void setAddMore(int addMore) {
        this.addMore = addMore;
    }

    public void setBasePackID(int basePackID) {
        BasePackID = basePackID;
    }

    public void setBizOperationID(int bizOperationID) {
        this.bizOperationID = bizOperationID;
    }

    public void setBookingType(int bookingType) {
        BookingType = bookingType;
    }

    public void setFlag(int flag) {
        this.checkFlag = flag;
    }

    public void setFreeRegionalPack(String freeRegionalPack) {
        this.freeRegionalPack = freeRegionalPack;
    }

    public void setIsAutoActivation(int isAutoActivation) {
        IsAutoActivation = isAutoActivation;
    }

    public void setIsBareboxOffer(int isBareboxOffer) {
        IsBareboxOffer = isBareboxOffer;
    }

    public void setIsEMI(int isEMI) {
        this.isEMI = isEMI;
    }

    public void setIsLockInAllowed(int isLockInAllowed) {
        this.isLockInAllowed = isLockInAllowed;
    }

    public void setIsNTORegimeApplicable(int isNTORegimeApplicable) {
        IsNTORegimeApplicable = isNTORegimeApplicable;
    }

    public void setKittyAmount(float kittyAmount) {
        this.kittyAmount = kittyAmount;
    }

    public void setOfferCategory(String offerCategory) {
        OfferCategory = offerCategory;
    }

    public void setOfferPackageID(int offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public void setOptionalKitty(int optionalKitty) {
        OptionalKitty = optionalKitty;
    }

    public void setPackageID(int packageID) {
        PackageID = packageID;
    }

    public void setParentSchemeID(int parentSchemeID) {
        ParentSchemeID = parentSchemeID;
    }

    public void setPaytermID(String paytermID) {
        PaytermID = paytermID;
    }

    public void setPaytermName(String paytermName) {
        PaytermName = paytermName;
    }

    public void setPaytermNameDec(String paytermNameDec) {
        PaytermNameDec = paytermNameDec;
    }

    public void setReqAmount(float reqAmount) {
        this.reqAmount = reqAmount;
    }

    public void setReqRegionalCount(int reqRegionalCount) {
        this.reqRegionalCount = reqRegionalCount;
    }

    public void setSVCEnabled(boolean SVCEnabled) {
        IsSVCEnabled = SVCEnabled;
    }

    public void setSVCPrice(float SVCPrice) {
        this.SVCPrice = SVCPrice;
    }

    public void setSchemeCode(int schemeCode) {
        this.schemeCode = schemeCode;
    }

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setSmrtstickallowed(int smrtstickallowed) {
        Smrtstickallowed = smrtstickallowed;
    }

    public void setSubscriptionCharge(double subscriptionCharge) {
        SubscriptionCharge = subscriptionCharge;
    }

    public void setSubscriptionChargeNet(double subscriptionChargeNet) {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public void setTOC(int TOC) {
        this.TOC = TOC;
    }

    public void setTnC(String tnC) {
        TnC = tnC;
    }

    public void setaddonDiscount(int addonDiscount) {
        this.addonDiscount = addonDiscount;
    }

    /**
     * Re-applies the defaults the field initializers already gave and also sets IsBareboxOffer to
     * 0. offerPackageID, PackageID, checkFlag and the String fields without initializers are left
     * untouched, so they stay 0 or null.
     */
    public InstPackageDetails() {
        schemeCode = 0;
        addonDiscount = 0;
        addMore = 0;
        ParentSchemeID = 0;
        reqAmount = 0;
        kittyAmount = 0;
        schemeName = "";
        IsBareboxOffer = 0;
        schemeDesc = "";
        IsSVCEnabled = false;
        SVCPrice = 0;
        isLockInAllowed = 0;
        TnC = "";
        freeRegionalPack = "";
        reqRegionalCount = 0;
        bizOperationID = 0;
        isEMI = 0;
        subscriptionChargeNet = 0;
        SubscriptionCharge = 0;
        activationChargeNet = 0;
        OfferCategory = "";
        TOC = 0;
        IsNTORegimeApplicable = -1;
        BookingType = 0;
        BasePackID = 0;
        Smrtstickallowed=0;
        OptionalKitty = 0;
        IsAutoActivation = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds values by position only, so this sequence is the contract with the Parcel
     * constructor. It writes 34 values, and each must be read back with the matching readInt,
     * readFloat, readDouble, readString or readByte. Any new field must be added at the same index
     * on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.schemeCode);
        dest.writeInt(this.addonDiscount);
        dest.writeInt(this.addMore);
        dest.writeInt(this.offerPackageID);
        dest.writeInt(this.ParentSchemeID);
        dest.writeFloat(this.reqAmount);
        dest.writeFloat(this.kittyAmount);
        dest.writeString(this.schemeName);
        dest.writeString(this.schemeDesc);
        // The boolean is written as a byte, 1 for true and 0 for false. The reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.IsSVCEnabled ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.SVCPrice);
        dest.writeString(this.TnC);
        dest.writeString(this.freeRegionalPack);
        dest.writeInt(this.reqRegionalCount);
        dest.writeInt(this.bizOperationID);
        dest.writeInt(this.isEMI);
        dest.writeDouble(this.subscriptionChargeNet);
        dest.writeDouble(this.SubscriptionCharge);
        dest.writeDouble(this.activationChargeNet);
        dest.writeString(this.OfferCategory);
        dest.writeInt(this.TOC);
        dest.writeInt(this.IsNTORegimeApplicable);
        dest.writeInt(this.BookingType);
        dest.writeInt(this.BasePackID);
        dest.writeInt(this.checkFlag);
        dest.writeInt(this.Smrtstickallowed);
        dest.writeInt(this.IsAutoActivation);
        dest.writeInt(this.OptionalKitty);
        // packageCategory and the three payterm strings can be null. writeString and readString
        // carry a null through unchanged.
        dest.writeString(this.packageCategory);
        dest.writeInt(this.PackageID);
        dest.writeInt(this.isLockInAllowed);
        dest.writeString(this.PaytermID);
        dest.writeString(this.PaytermName);
        dest.writeString(this.PaytermNameDec);
    }

    /**
     * Must mirror writeToParcel step for step. Any mismatch in order or type shifts every
     * following read onto the wrong bytes, so the fields after it receive wrong values.
     */
    protected InstPackageDetails(Parcel in) {
        this.schemeCode = in.readInt();
        this.addonDiscount = in.readInt();
        this.addMore = in.readInt();
        this.offerPackageID = in.readInt();
        this.ParentSchemeID = in.readInt();
        this.reqAmount = in.readFloat();
        this.kittyAmount = in.readFloat();
        this.schemeName = in.readString();
        this.schemeDesc = in.readString();
        this.IsSVCEnabled = in.readByte() != 0;
        this.SVCPrice = in.readFloat();
        this.TnC = in.readString();
        this.freeRegionalPack = in.readString();
        this.reqRegionalCount = in.readInt();
        this.bizOperationID = in.readInt();
        this.isEMI = in.readInt();
        this.subscriptionChargeNet = in.readDouble();
        this.SubscriptionCharge = in.readDouble();
        this.activationChargeNet = in.readDouble();
        this.OfferCategory = in.readString();
        this.TOC = in.readInt();
        this.IsNTORegimeApplicable = in.readInt();
        this.BookingType = in.readInt();
        this.BasePackID = in.readInt();
        this.checkFlag = in.readInt();
        this.Smrtstickallowed = in.readInt();
        this.IsAutoActivation = in.readInt();
        this.OptionalKitty = in.readInt();
        this.packageCategory = in.readString();
        this.PackageID = in.readInt();
        this.isLockInAllowed = in.readInt();
        this.PaytermID = in.readString();
        this.PaytermName = in.readString();
        this.PaytermNameDec = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an instance and newArray to allocate typed arrays
     * while unparcelling.
     */
    public static final Parcelable.Creator<InstPackageDetails> CREATOR = new Parcelable.Creator<InstPackageDetails>() {
        @Override
        public InstPackageDetails createFromParcel(Parcel source) {
            return new InstPackageDetails(source);
        }

        @Override
        public InstPackageDetails[] newArray(int size) {
            return new InstPackageDetails[size];
        }
    };

    @Override
    public String toString() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this, InstPackageDetails.class);
    }
}

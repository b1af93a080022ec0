/*
 * Holds one offer package entry as read from JSON by Gson and moved between Android components as
 * a Parcelable. Each @SerializedName gives the exact JSON key for its field, so renaming a Java
 * field is harmless but changing a key string breaks the mapping. The Parcel constructor and
 * writeToParcel must list the same fields in the same order with matching read and write calls,
 * because a Parcel carries no field names. CREATOR joins the two when Android rebuilds an object.
 * Getters and setters only read and assign fields, with no checks.
 */
package in.evrolor.model.GetSubscribersCommonDetailWithJson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfferPackageList implements Parcelable {

    /**
     * Android looks up this static field by name to unparcel the class. createFromParcel hands the
     * Parcel to the protected constructor, and newArray only allocates an array of nulls of the
     * requested length.
     */
    public static final Creator<OfferPackageList> CREATOR = new Creator<OfferPackageList>() {
        @Override
        public OfferPackageList createFromParcel(Parcel in) {
            return new OfferPackageList(in);
        }

        @Override
        public OfferPackageList[] newArray(int size) {
            return new OfferPackageList[size];
        }
    };
    /**
     * When a JSON key below is missing, Gson leaves the field at its Java default: 0 for int,
     * false for boolean and null for String.
     */
    @SerializedName("OfferPackageID")
    @Expose
    private int offerPackageID;
    @SerializedName("SchemeID")
    @Expose
    private int schemeID;
    @SerializedName("OfferSchemeName")
    @Expose
    private String offerSchemeName;


    @SerializedName("ZonalPackageCount")
    @Expose
    private int zonalPackageCount;

    @SerializedName("AdditionalZonalPackageCount")
    @Expose
    private int additionalZonalPackageCount;

    @SerializedName("AdditionalPackageCount")
    @Expose
    private int additionalPackageCount;

    @SerializedName("FreeAlaCarteCount")
    @Expose
    private int freeAlaCarteCount;



    /**
     * Charges and prices are held as int, so Gson fails to parse a JSON value with a fraction such
     * as 12.5 rather than rounding it, while 12.0 is accepted as 12.
     */
    @SerializedName("ActivationChargeNet")
    @Expose
    private int activationChargeNet;

    @SerializedName("SubscriptionChargeNet")
    @Expose
    private int subscriptionChargeNet;

    @SerializedName("Days")
    @Expose
    private int days;

    @SerializedName("OfferID")
    @Expose
    private int offerID;

    @SerializedName("ZoneID")
    @Expose
    private int zoneID;

    @SerializedName("OfferCodeZT")
    @Expose
    private String offerCodeZT;

    @SerializedName("HWValidFor")
    @Expose
    private int hWValidFor;

    /**
     * The field name starts with a capital letter and keeps the spelling of its JSON key.
     */
    @SerializedName("SmsRecievedMobileNo")
    @Expose
    private String SmsRecievedMobileNo;


    /**
     * Accepts JSON true or false. The two boolean fields are the only ones that travel through the
     * Parcel as a byte rather than an int or String.
     */
    @SerializedName("BasePackOptOut")
    @Expose
    private boolean basePackOptOut;

    @SerializedName("SWOfferPackageCodeZT")
    @Expose
    private int SWOfferPackageCodeZT;


    @SerializedName("AutoSelect")
    @Expose
    private int autoSelect;


    @SerializedName("ParentSchemeID")
    @Expose
    private int parentSchemeID;


    @SerializedName("IsOptOut")
    @Expose
    private boolean IsOptOut;


    @SerializedName("HWSchemeID")
    @Expose
    private int HWSchemeID;

    @SerializedName("SPLPaidAlaCount")
    @Expose
    private int sPLPaidAlaCount;

    @SerializedName("BasePackPrice")
    @Expose
    private int basePackPrice;


    @SerializedName("SubscriptionChargeNetWithoutTax")
    @Expose
    private int subscriptionChargeNetWithoutTax;

    @SerializedName("MinPriceValueWithoutTax")
    @Expose
    private int minPriceValueWithoutTax;


    /**
     * Each entry carries its own error code and message alongside the offer data, and both are
     * parcelled last, after minPriceValueWithoutTax.
     */
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;


    /**
     * Gson can build instances through this no-argument constructor before filling fields from
     * JSON. Callers who use it directly get every number at 0, both booleans false and every
     * String null until setters run.
     */
    public OfferPackageList() {

    }

    /**
     * Rebuilds an object by reading values back in exactly the order writeToParcel wrote them.
     * Inserting, removing or reordering one field on only one side shifts every later read, so
     * values land in the wrong fields or reading runs past the data. Strings written as null come
     * back as null.
     */
    protected OfferPackageList(Parcel in) {
        offerPackageID = in.readInt();
        schemeID = in.readInt();
        offerSchemeName = in.readString();
        zonalPackageCount = in.readInt();
        additionalZonalPackageCount = in.readInt();
        additionalPackageCount = in.readInt();
        freeAlaCarteCount = in.readInt();
        activationChargeNet = in.readInt();
        subscriptionChargeNet = in.readInt();
        days = in.readInt();
        offerID = in.readInt();
        zoneID = in.readInt();
        offerCodeZT = in.readString();
        hWValidFor = in.readInt();
        SmsRecievedMobileNo = in.readString();
        // A stored byte of 1 gives true and 0 gives false; any nonzero byte would also read as
        // true.
        basePackOptOut = in.readByte() != 0;
        SWOfferPackageCodeZT = in.readInt();
        autoSelect = in.readInt();
        parentSchemeID = in.readInt();
        IsOptOut = in.readByte() != 0;
        HWSchemeID = in.readInt();
        sPLPaidAlaCount = in.readInt();
        basePackPrice = in.readInt();
        subscriptionChargeNetWithoutTax = in.readInt();
        minPriceValueWithoutTax = in.readInt();
        errorCode = in.readInt();
        errorMsg = in.readString();
    }

    public int getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(int offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public String getOfferSchemeName() {
        return offerSchemeName;
    }

    public void setOfferSchemeName(String offerSchemeName) {
        this.offerSchemeName = offerSchemeName;
    }

    public int getZonalPackageCount() {
        return zonalPackageCount;
    }

    public void setZonalPackageCount(int zonalPackageCount) {
        this.zonalPackageCount = zonalPackageCount;
    }

    public int getAdditionalZonalPackageCount() {
        return additionalZonalPackageCount;
    }

    public void setAdditionalZonalPackageCount(int additionalZonalPackageCount) {
        this.additionalZonalPackageCount = additionalZonalPackageCount;
    }

    public int getAdditionalPackageCount() {
        return additionalPackageCount;
    }

    public void setAdditionalPackageCount(int additionalPackageCount) {
        this.additionalPackageCount = additionalPackageCount;
    }

    public int getFreeAlaCarteCount() {
        return freeAlaCarteCount;
    }

    public void setFreeAlaCarteCount(int freeAlaCarteCount) {
        this.freeAlaCarteCount = freeAlaCarteCount;
    }

    public int getActivationChargeNet() {
        return activationChargeNet;
    }

    public void setActivationChargeNet(int activationChargeNet) {
        this.activationChargeNet = activationChargeNet;
    }

    public int getSubscriptionChargeNet() {
        return subscriptionChargeNet;
    }

    public void setSubscriptionChargeNet(int subscriptionChargeNet) {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getOfferID() {
        return offerID;
    }

    public void setOfferID(int offerID) {
        this.offerID = offerID;
    }

    public int getZoneID() {
        return zoneID;
    }

    public void setZoneID(int zoneID) {
        this.zoneID = zoneID;
    }

    public String getOfferCodeZT() {
        return offerCodeZT;
    }

    public void setOfferCodeZT(String offerCodeZT) {
        this.offerCodeZT = offerCodeZT;
    }

    public int getHWValidFor() {
        return hWValidFor;
    }

    public void setHWValidFor(int hWValidFor) {
        this.hWValidFor = hWValidFor;
    }

    public String getSmsRecievedMobileNo() {
        return SmsRecievedMobileNo;
    }

    /**
     * Assigns without this. because the parameter differs from the field only in its first letter.
     */
    public void setSmsRecievedMobileNo(String smsRecievedMobileNo) {
        SmsRecievedMobileNo = smsRecievedMobileNo;
    }

    public boolean isBasePackOptOut() {
        return basePackOptOut;
    }

    public void setBasePackOptOut(boolean basePackOptOut) {
        this.basePackOptOut = basePackOptOut;
    }

    public int getSWOfferPackageCodeZT() {
        return SWOfferPackageCodeZT;
    }

    public void setSWOfferPackageCodeZT(int SWOfferPackageCodeZT) {
        this.SWOfferPackageCodeZT = SWOfferPackageCodeZT;
    }

    public int getAutoSelect() {
        return autoSelect;
    }

    public void setAutoSelect(int autoSelect) {
        this.autoSelect = autoSelect;
    }

    public int getParentSchemeID() {
        return parentSchemeID;
    }

    public void setParentSchemeID(int parentSchemeID) {
        this.parentSchemeID = parentSchemeID;
    }

    public boolean isIsOptOut() {
        return IsOptOut;
    }

    /**
     * Same pattern as setSmsRecievedMobileNo: the lowercase parameter is a different name from the
     * IsOptOut field, so the plain assignment updates the field.
     */
    public void setIsOptOut(boolean isOptOut) {
        IsOptOut = isOptOut;
    }

    public int getHWSchemeID() {
        return HWSchemeID;
    }

    public void setHWSchemeID(int HWSchemeID) {
        this.HWSchemeID = HWSchemeID;
    }

    public int getSPLPaidAlaCount() {
        return sPLPaidAlaCount;
    }



    public void setSPLPaidAlaCount(int sPLPaidAlaCount) {
        this.sPLPaidAlaCount = sPLPaidAlaCount;
    }

    public int getBasePackPrice() {
        return basePackPrice;
    }

    public void setBasePackPrice(int basePackPrice) {
        this.basePackPrice = basePackPrice;
    }

    public int getSubscriptionChargeNetWithoutTax() {
        return subscriptionChargeNetWithoutTax;
    }

    public void setSubscriptionChargeNetWithoutTax(int subscriptionChargeNetWithoutTax) {
        this.subscriptionChargeNetWithoutTax = subscriptionChargeNetWithoutTax;
    }

    public int getMinPriceValueWithoutTax() {
        return minPriceValueWithoutTax;
    }

    public void setMinPriceValueWithoutTax(int minPriceValueWithoutTax) {
        this.minPriceValueWithoutTax = minPriceValueWithoutTax;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the Parcel needs no special content
        // flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(offerPackageID);
        dest.writeInt(schemeID);
        dest.writeString(offerSchemeName);
        dest.writeInt(zonalPackageCount);
        dest.writeInt(additionalZonalPackageCount);
        dest.writeInt(additionalPackageCount);
        dest.writeInt(freeAlaCarteCount);
        dest.writeInt(activationChargeNet);
        dest.writeInt(subscriptionChargeNet);
        dest.writeInt(days);
        dest.writeInt(offerID);
        dest.writeInt(zoneID);
        dest.writeString(offerCodeZT);
        dest.writeInt(hWValidFor);
        dest.writeString(SmsRecievedMobileNo);
        dest.writeByte((byte) (basePackOptOut ? 1 : 0));
        dest.writeInt(SWOfferPackageCodeZT);
        dest.writeInt(autoSelect);
        dest.writeInt(parentSchemeID);
        dest.writeByte((byte) (IsOptOut ? 1 : 0));
        dest.writeInt(HWSchemeID);
        dest.writeInt(sPLPaidAlaCount);
        dest.writeInt(basePackPrice);
        dest.writeInt(subscriptionChargeNetWithoutTax);
        dest.writeInt(minPriceValueWithoutTax);
        dest.writeInt(errorCode);
        dest.writeString(errorMsg);
    }
}

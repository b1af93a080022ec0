/*
 * Carries one subscriber's account details as Gson reads them from JSON: date fields kept as raw
 * strings, money amounts, ids and flags as ints, a balance as a double, and a nested CustomerType.
 * As a Parcelable, writeToParcel writes all twenty-two fields in a fixed order and the Parcel
 * constructor reads them back in exactly that order, with CREATOR as the entry Android uses to
 * rebuild an instance. Getters and setters only read or replace fields; no field is validated or
 * derived from another.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account implements Parcelable {

    /**
     * Every date in this class is stored as whatever text the JSON sends; nothing here parses or
     * checks its format, so callers that compare or sort dates must parse them themselves.
     */
    @Expose
    @SerializedName("SwitchOffDate")
    private String switchOffDate;
    @Expose
    @SerializedName("NextRechargeDate")
    private String nextRechargeDate;
    @Expose
    @SerializedName("PayLaterStartDate")
    private String payLaterStartDate;
    /**
     * The balance is the only amount held as a double, so a value such as 150.75 keeps its
     * fraction.
     */
    @Expose
    @SerializedName("AccountBalance")
    private double accountBalance;
    /**
     * The amount fields from here on are ints: a whole value such as 499 parses, while a fraction
     * such as 499.5 makes Gson reject the whole response. An absent key leaves 0, which cannot be
     * told apart from a real zero.
     */
    @Expose
    @SerializedName("BilledAmount")
    private int billedAmount;
    @Expose
    @SerializedName("UnBilledAmount")
    private int unBilledAmount;
    @Expose
    @SerializedName("MinimumRechargeAmount")
    private int minimumRechargeAmount;
    @Expose
    @SerializedName("TotalRechargeAmount")
    private int totalRechargeAmount;
    @Expose
    @SerializedName("MonthlySubscriptionAmount")
    private int monthlySubscriptionAmount;
    @Expose
    @SerializedName("MonthlySubscriptionAmountWithoutTax")
    private int monthlySubscriptionAmountWithoutTax;
    /**
     * Nested JSON object built by Gson as CustomerType; null when the key is missing or null.
     */
    @Expose
    @SerializedName("CustomerType")
    private CustomerType customerType;
    @Expose
    @SerializedName("PayTermID")
    private int payTermID;
    @Expose
    @SerializedName("LastActiveAndDeactiveDate")
    private String lastActiveAndDeactiveDate;
    @Expose
    @SerializedName("FTAOnDate")
    private String fTAOnDate;
    @Expose
    @SerializedName("ReasonID")
    private int reasonID;
    @Expose
    @SerializedName("GSTIN")
    private String gSTIN;
    @Expose
    @SerializedName("LastFTDatePR")
    private String lastFTDatePR;
    /**
     * Kept as a plain int, so the JSON must send a number, not true or false.
     */
    @Expose
    @SerializedName("FixedPaytermFlag")
    private int fixedPaytermFlag;
    @Expose
    @SerializedName("FixedPaytermStartDate")
    private String fixedPaytermStartDate;
    @Expose
    @SerializedName("FixedPaytermEndDate")
    private String fixedPaytermEndDate;
    @Expose
    @SerializedName("RentalScheme")
    private int rentalScheme;
    /**
     * Last field in both parcel methods; any field added to the class has to be appended to both
     * at the same position.
     */
    @Expose
    @SerializedName("AcquisitionExpiryDate")
    private String acquisitionExpiryDate;

    public double getAccountBalance() {
        return accountBalance;
    }

    public String getAcquisitionExpiryDate() {
        return acquisitionExpiryDate;
    }

    public int getBilledAmount() {
        return billedAmount;
    }

    public CustomerType getCustomerType() {
        return customerType;
    }

    public String getFTAOnDate() {
        return fTAOnDate;
    }

    public String getFixedPaytermEndDate() {
        return fixedPaytermEndDate;
    }

    public int getFixedPaytermFlag() {
        return fixedPaytermFlag;
    }

    public String getFixedPaytermStartDate() {
        return fixedPaytermStartDate;
    }

    public String getGSTIN() {
        return gSTIN;
    }

    public String getLastActiveAndDeactiveDate() {
        return lastActiveAndDeactiveDate;
    }

    public String getLastFTDatePR() {
        return lastFTDatePR;
    }

    public int getMinimumRechargeAmount() {
        return minimumRechargeAmount;
    }

    public int getMonthlySubscriptionAmount() {
        return monthlySubscriptionAmount;
    }

    public int getMonthlySubscriptionAmountWithoutTax() {
        return monthlySubscriptionAmountWithoutTax;
    }

    public String getNextRechargeDate() {
        return nextRechargeDate;
    }

    public String getPayLaterStartDate() {
        return payLaterStartDate;
    }

    public int getPayTermID() {
        return payTermID;
    }

    public int getReasonID() {
        return reasonID;
    }

    public int getRentalScheme() {
        return rentalScheme;
    }

    public String getSwitchOffDate() {
        return switchOffDate;
    }

    public int getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public int getUnBilledAmount() {
        return unBilledAmount;
    }

    public void setAccountBalance(double accountBalanace) {
        this.accountBalance = accountBalanace;
    }

    public void setAcquisitionExpiryDate(String acquisitionExpiryDate) {
        this.acquisitionExpiryDate = acquisitionExpiryDate;
    }

    public void setBilledAmount(int billedAmount) {
        this.billedAmount = billedAmount;
    }

    public void setCustomerType(CustomerType customerType) {
        this.customerType = customerType;
    }

    public void setFTAOnDate(String fTAOnDate) {
        this.fTAOnDate = fTAOnDate;
    }

    public void setFixedPaytermEndDate(String fixedPaytermEndDate) {
        this.fixedPaytermEndDate = fixedPaytermEndDate;
    }

    public void setFixedPaytermFlag(int fixedPaytermFlag) {
        this.fixedPaytermFlag = fixedPaytermFlag;
    }

    public void setFixedPaytermStartDate(String fixedPaytermStartDate) {
        this.fixedPaytermStartDate = fixedPaytermStartDate;
    }

    public void setGSTIN(String gSTIN) {
        this.gSTIN = gSTIN;
    }

    public void setLastActiveAndDeactiveDate(String lastActiveAndDeactiveDate) {
        this.lastActiveAndDeactiveDate = lastActiveAndDeactiveDate;
    }

    public void setLastFTDatePR(String lastFTDatePR) {
        this.lastFTDatePR = lastFTDatePR;
    }

    public void setMinimumRechargeAmount(int minimumRechargeAmount) {
        this.minimumRechargeAmount = minimumRechargeAmount;
    }

    public void setMonthlySubscriptionAmount(int monthlySubscriptionAmount) {
        this.monthlySubscriptionAmount = monthlySubscriptionAmount;
    }

    public void setMonthlySubscriptionAmountWithoutTax(int monthlySubscriptionAmountWithoutTax) {
        this.monthlySubscriptionAmountWithoutTax = monthlySubscriptionAmountWithoutTax;
    }

    public void setNextRechargeDate(String nextRechargeDate) {
        this.nextRechargeDate = nextRechargeDate;
    }

    public void setPayLaterStartDate(String payLaterStartDate) {
        this.payLaterStartDate = payLaterStartDate;
    }

    public void setPayTermID(int payTermID) {
        this.payTermID = payTermID;
    }

    public void setReasonID(int reasonID) {
        this.reasonID = reasonID;
    }

    public void setRentalScheme(int rentalScheme) {
        this.rentalScheme = rentalScheme;
    }

    public void setSwitchOffDate(String switchOffDate) {
        this.switchOffDate = switchOffDate;
    }

    public void setTotalRechargeAmount(int totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public void setUnBilledAmount(int unBilledAmount) {
        this.unBilledAmount = unBilledAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.switchOffDate);
        dest.writeString(this.nextRechargeDate);
        dest.writeString(this.payLaterStartDate);
        dest.writeDouble(this.accountBalance);
        dest.writeInt(this.billedAmount);
        dest.writeInt(this.unBilledAmount);
        dest.writeInt(this.minimumRechargeAmount);
        dest.writeInt(this.totalRechargeAmount);
        dest.writeInt(this.monthlySubscriptionAmount);
        dest.writeInt(this.monthlySubscriptionAmountWithoutTax);
        // Written with its class name first, so a null customerType round-trips as null;
        // CustomerType has to implement Parcelable for this call to compile.
        dest.writeParcelable(this.customerType, flags);
        dest.writeInt(this.payTermID);
        dest.writeString(this.lastActiveAndDeactiveDate);
        dest.writeString(this.fTAOnDate);
        dest.writeInt(this.reasonID);
        dest.writeString(this.gSTIN);
        dest.writeString(this.lastFTDatePR);
        dest.writeInt(this.fixedPaytermFlag);
        dest.writeString(this.fixedPaytermStartDate);
        dest.writeString(this.fixedPaytermEndDate);
        dest.writeInt(this.rentalScheme);
        dest.writeString(this.acquisitionExpiryDate);
    }

    /**
     * Gson builds instances through this constructor, so fields missing from the JSON keep 0, 0.0
     * or null.
     */
    public Account() {
    }

    /**
     * Invoked only via CREATOR; it reads each slot in the order writeToParcel wrote it.
     */
    protected Account(Parcel in) {
        this.switchOffDate = in.readString();
        this.nextRechargeDate = in.readString();
        this.payLaterStartDate = in.readString();
        // Matches writeDouble in writeToParcel; changing one side to another type without the
        // other corrupts the remaining fields.
        this.accountBalance = in.readDouble();
        this.billedAmount = in.readInt();
        this.unBilledAmount = in.readInt();
        this.minimumRechargeAmount = in.readInt();
        this.totalRechargeAmount = in.readInt();
        this.monthlySubscriptionAmount = in.readInt();
        this.monthlySubscriptionAmountWithoutTax = in.readInt();
        // CustomerType's class loader lets the stored class name be resolved to its CREATOR.
        this.customerType = in.readParcelable(CustomerType.class.getClassLoader());
        this.payTermID = in.readInt();
        this.lastActiveAndDeactiveDate = in.readString();
        this.fTAOnDate = in.readString();
        this.reasonID = in.readInt();
        this.gSTIN = in.readString();
        this.lastFTDatePR = in.readString();
        this.fixedPaytermFlag = in.readInt();
        this.fixedPaytermStartDate = in.readString();
        this.fixedPaytermEndDate = in.readString();
        this.rentalScheme = in.readInt();
        this.acquisitionExpiryDate = in.readString();
    }

    /**
     * Android locates this field by its exact name to recreate Account objects; newArray backs
     * typed array reads.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}

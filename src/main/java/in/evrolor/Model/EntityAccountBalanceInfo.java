/*
 * Holds one entity's wallet and account balance figures along with transaction fields. Gson fills
 * it from JSON, and it is passed between Android components as a Parcelable. Gson binds the
 * annotated fields to their JSON keys and the unannotated ones to keys spelled like the field.
 * writeToParcel and the Parcel constructor copy every instance field in one fixed order, and
 * CREATOR is what the platform uses to rebuild an instance from that stream. The static
 * currentBalance is the only state shared between instances, and only getAccountBalance updates
 * it.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EntityAccountBalanceInfo implements Parcelable {

    /**
     * Every field starts at an empty string or zero. Gson builds the object through the public
     * no-argument constructor, so a key absent from the JSON keeps that default, while an explicit
     * JSON null still stores null in a String field.
     */
    @SerializedName("EntityType")
    private String entityType = "";

    @SerializedName("EntityID")
    private int entityID = 0;

    @SerializedName("WalletID")
    private int walletID = 0;

    @SerializedName("AccountBalance")
    private double accountBalance = 0;

    @SerializedName("LastPrimaryOn")
    private String lastPrimaryOn = "";

    @SerializedName("LastPrimaryAmount")
    private double lastPrimaryAmount = 0;

    @SerializedName("LastSecondaryOn")
    private String lastSecondaryOn = "";

    @SerializedName("LastSecondaryAmount")
    private double lastSecondaryAmount = 0;

    @SerializedName("LastTertiaryOn")
    private String lastTertiaryOn = "";

    @SerializedName("LastTertiaryAmount")
    private double lastTertiaryAmount = 0;

    @SerializedName("LastTransferToFOSOn")
    private String lastTransferToFOSOn = "";

    @SerializedName("LastTransferToFOSAmount")
    private double lastTransferToFOSAmount = 0;

    @SerializedName("WalletName")
    private String walletName = "";

    @SerializedName("WalletAccountBalance")
    private double walletAccountBalance = 0;

    @SerializedName("BonusPoint")
    private int bonusPoint = 0;

    /**
     * These seven fields and VoucherCode below carry no SerializedName, so under Gson's default
     * naming they bind to keys spelled exactly like the field, for example TransactionDate or
     * NetAmount.
     */
    private String TransactionDate = "";
    private String TransactionNo = "";
    private double Amount = 0;
    private int BonusAmount = 0;
    private double NetAmount = 0;
    private String DetailsType = "";
    private String PartnerName = "";

    private String VoucherCode = "";

    /**
     * Static, so one value serves the whole process: it starts at 0 and keeps whatever the most
     * recent getAccountBalance call on any instance stored. setAccountBalance and JSON parsing
     * leave it unchanged, and it is not written to the parcel.
     */
    public static  double currentBalance=0;

    // Also remembers the last read balance in the shared currentBalance
    public double getAccountBalance() {
        // Example: reading a 250.0 balance from one instance and then an 80.0 balance from another
        // leaves currentBalance at 80.0 until the next getter call.
        currentBalance = accountBalance;
        return accountBalance;
    }

    public double getAmount() {
        return Amount;
    }

    public int getBonusAmount() {
        return BonusAmount;
    }

    public int getBonusPoint() {
        return bonusPoint;
    }

    public String getDetailsType() {
        return DetailsType;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getEntityType() {
        return entityType;
    }

    public double getLastPrimaryAmount() {
        return lastPrimaryAmount;
    }

    public String getLastPrimaryOn() {
        return lastPrimaryOn;
    }

    public double getLastSecondaryAmount() {
        return lastSecondaryAmount;
    }

    public String getLastSecondaryOn() {
        return lastSecondaryOn;
    }

    public double getLastTertiaryAmount() {
        return lastTertiaryAmount;
    }

    public String getLastTertiaryOn() {
        return lastTertiaryOn;
    }

    public double getLastTransferToFOSAmount() {
        return lastTransferToFOSAmount;
    }

    public String getLastTransferToFOSOn() {
        return lastTransferToFOSOn;
    }

    public double getNetAmount() {
        return NetAmount;
    }

    public String getPartnerName() {
        return PartnerName;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public String getVoucherCode() {
        return VoucherCode;
    }

    public double getWalletAccountBalance() {
        return walletAccountBalance;
    }

    public int getWalletID() {
        return walletID;
    }

    public String getWalletName() {
        return walletName;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setBonusAmount(int bonusAmount) {
        BonusAmount = bonusAmount;
    }

    public void setBonusPoint(int bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public void setDetailsType(String detailsType) {
        DetailsType = detailsType;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setLastPrimaryAmount(double lastPrimaryAmount) {
        this.lastPrimaryAmount = lastPrimaryAmount;
    }

    public void setLastPrimaryOn(String lastPrimaryOn) {
        this.lastPrimaryOn = lastPrimaryOn;
    }

    public void setLastSecondaryAmount(double lastSecondaryAmount) {
        this.lastSecondaryAmount = lastSecondaryAmount;
    }

    public void setLastSecondaryOn(String lastSecondaryOn) {
        this.lastSecondaryOn = lastSecondaryOn;
    }

    public void setLastTertiaryAmount(double lastTertiaryAmount) {
        this.lastTertiaryAmount = lastTertiaryAmount;
    }

    public void setLastTertiaryOn(String lastTertiaryOn) {
        this.lastTertiaryOn = lastTertiaryOn;
    }

    public void setLastTransferToFOSAmount(double lastTransferToFOSAmount) {
        this.lastTransferToFOSAmount = lastTransferToFOSAmount;
    }

    public void setLastTransferToFOSOn(String lastTransferToFOSOn) {
        this.lastTransferToFOSOn = lastTransferToFOSOn;
    }

    public void setNetAmount(double netAmount) {
        NetAmount = netAmount;
    }

    public void setPartnerName(String partnerName) {
        PartnerName = partnerName;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    public void setVoucherCode(String voucherCode) {
        VoucherCode = voucherCode;
    }

    public void setWalletAccountBalance(double walletAccountBalance) {
        this.walletAccountBalance = walletAccountBalance;
    }

    public void setWalletID(int walletID) {
        this.walletID = walletID;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }

    /**
     * Gson and setter-based callers use this constructor. It runs the field initializers, so every
     * field starts at its empty or zero default.
     */
    public EntityAccountBalanceInfo() {
    }

    @Override
    public int describeContents() {
        // Zero states that the parcel contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a String field set to null comes back as null, not as the
        // empty default.
        dest.writeString(this.entityType);
        dest.writeInt(this.entityID);
        dest.writeInt(this.walletID);
        dest.writeDouble(this.accountBalance);
        dest.writeString(this.lastPrimaryOn);
        dest.writeDouble(this.lastPrimaryAmount);
        dest.writeString(this.lastSecondaryOn);
        dest.writeDouble(this.lastSecondaryAmount);
        dest.writeString(this.lastTertiaryOn);
        dest.writeDouble(this.lastTertiaryAmount);
        dest.writeString(this.lastTransferToFOSOn);
        dest.writeDouble(this.lastTransferToFOSAmount);
        dest.writeString(this.walletName);
        dest.writeDouble(this.walletAccountBalance);
        dest.writeInt(this.bonusPoint);
        dest.writeString(this.TransactionDate);
        dest.writeString(this.TransactionNo);
        dest.writeDouble(this.Amount);
        dest.writeInt(this.BonusAmount);
        dest.writeDouble(this.NetAmount);
        dest.writeString(this.DetailsType);
        dest.writeString(this.PartnerName);
        dest.writeString(this.VoucherCode);
    }

    /**
     * Protected, so other code rebuilds instances through CREATOR. The field initializers run
     * first, but each field is then overwritten by the value read from the parcel.
     */
    protected EntityAccountBalanceInfo(Parcel in) {
        this.entityType = in.readString();
        this.entityID = in.readInt();
        this.walletID = in.readInt();
        this.accountBalance = in.readDouble();
        this.lastPrimaryOn = in.readString();
        this.lastPrimaryAmount = in.readDouble();
        this.lastSecondaryOn = in.readString();
        this.lastSecondaryAmount = in.readDouble();
        this.lastTertiaryOn = in.readString();
        this.lastTertiaryAmount = in.readDouble();
        this.lastTransferToFOSOn = in.readString();
        this.lastTransferToFOSAmount = in.readDouble();
        this.walletName = in.readString();
        this.walletAccountBalance = in.readDouble();
        this.bonusPoint = in.readInt();
        this.TransactionDate = in.readString();
        this.TransactionNo = in.readString();
        this.Amount = in.readDouble();
        this.BonusAmount = in.readInt();
        this.NetAmount = in.readDouble();
        this.DetailsType = in.readString();
        this.PartnerName = in.readString();
        this.VoucherCode = in.readString();
    }

    /**
     * The platform finds this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<EntityAccountBalanceInfo> CREATOR = new Creator<EntityAccountBalanceInfo>() {
        @Override
        public EntityAccountBalanceInfo createFromParcel(Parcel source) {
            return new EntityAccountBalanceInfo(source);
        }

        @Override
        public EntityAccountBalanceInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new EntityAccountBalanceInfo[size];
        }
    };
}

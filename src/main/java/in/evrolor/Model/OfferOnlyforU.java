/*
 * Describes one offer with its name, type, text, caveats, SMS text and script, dealer script and
 * amount. Gson parses it from JSON, and it is handed between Android components as a Parcelable.
 * Fields start at empty strings and zero, and the Parcel constructor reads them back in the same
 * order writeToParcel writes them.
 */
package in.evrolor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferOnlyforU implements Parcelable {

    @SerializedName("RowID")
    private int rowID = 0;
    @SerializedName("OfferName")
    private String offerName = "";
    @SerializedName("OfferType")
    private String offerType = "";
    @SerializedName("OfferText")
    private String offerText = "";
    @SerializedName("Caveats")
    private String caveats = "";
    @SerializedName("SMSText")
    private String smsText = "";
    @SerializedName("SMSScript")
    private String smsScript = "";
    /**
     * Held as a double and carried through the Parcel with writeDouble and readDouble, so a
     * fractional amount such as 99.5 comes back unchanged.
     */
    @SerializedName("Amount")
    private double amount = 0;
    @SerializedName("DealerScript")
    private String dealerScript = "";

    public OfferOnlyforU() {
    }

    public double getAmount() {
        return amount;
    }

    public String getCaveats() {
        return caveats;
    }

    public String getDealerScript() {
        return dealerScript;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getOfferText() {
        return offerText;
    }

    public String getOfferType() {
        return offerType;
    }

    public int getRowID() {
        return rowID;
    }

    public String getSmsScript() {
        return smsScript;
    }

    public String getSmsText() {
        return smsText;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCaveats(String caveats) {
        this.caveats = caveats;
    }

    public void setDealerScript(String dealerScript) {
        this.dealerScript = dealerScript;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public void setRowID(int rowID) {
        this.rowID = rowID;
    }

    public void setSmsScript(String smsScript) {
        this.smsScript = smsScript;
    }

    public void setSmsText(String smsText) {
        this.smsText = smsText;
    }

    @Override
    public int describeContents() {
        // Returns 0 since no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowID);
        dest.writeString(this.offerName);
        dest.writeString(this.offerType);
        dest.writeString(this.offerText);
        dest.writeString(this.caveats);
        dest.writeString(this.smsText);
        dest.writeString(this.smsScript);
        dest.writeDouble(this.amount);
        dest.writeString(this.dealerScript);
    }

    /**
     * The order must mirror writeToParcel exactly: rowID, offerName through smsScript, amount,
     * then dealerScript. A null string written there comes back as null, replacing the "" default.
     */
    protected OfferOnlyforU(Parcel in) {
        this.rowID = in.readInt();
        this.offerName = in.readString();
        this.offerType = in.readString();
        this.offerText = in.readString();
        this.caveats = in.readString();
        this.smsText = in.readString();
        this.smsScript = in.readString();
        this.amount = in.readDouble();
        this.dealerScript = in.readString();
    }

    /**
     * The static CREATOR is what the framework uses to rebuild OfferOnlyforU objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<OfferOnlyforU> CREATOR = new Parcelable.Creator<OfferOnlyforU>() {
        @Override
        public OfferOnlyforU createFromParcel(Parcel source) {
            return new OfferOnlyforU(source);
        }

        @Override
        public OfferOnlyforU[] newArray(int size) {
            return new OfferOnlyforU[size];
        }
    };
}

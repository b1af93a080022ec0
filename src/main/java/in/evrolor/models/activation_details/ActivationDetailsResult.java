/*
 * Holds the details returned for one activation ticket as strings: customer name, city, pincode,
 * vcNo, stbNo, voucher, offer, package, activation status and activation date. Gson fills it from
 * the JSON keys in the annotations. The same object can be nested inside ActivationDetailsResponse
 * and carried through a Parcel with it. setDummyData fills every field with fixed sample values,
 * giving a populated object without a server reply.
 */
package in.evrolor.models.activation_details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationDetailsResult implements Parcelable {

    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    /**
     * The JSON key is lowercase vcno while the field is vcNo; the annotation decides the key.
     */
    @SerializedName("vcno")
    @Expose
    private String vcNo;

    /**
     * Gson matches keys case-sensitively, so STBNo must appear with exactly this casing in the
     * JSON for stbNo to be filled.
     */
    @SerializedName("STBNo")
    @Expose
    private String stbNo;

    @SerializedName("voucherNo")
    @Expose
    private String voucherNo;

    @SerializedName("offerName")
    @Expose
    private String offerName;

    @SerializedName("packageName")
    @Expose
    private String packageName;

    @SerializedName("activationStatus")
    @Expose
    private String activationStatus;

    /**
     * Kept as the raw string from JSON; nothing here parses or checks its format.
     */
    @SerializedName("activationDate")
    @Expose
    private String activationDate;


    /**
     * No-argument constructor that Gson can use, and that callers use before filling the object
     * with setters or setDummyData.
     */
    public ActivationDetailsResult() {
    }

    /**
     * Makes eleven readValue calls in the same order as the eleven writeValue calls in
     * writeToParcel. Because each value carries a type tag, a null field survives the round trip
     * as null.
     */
    protected ActivationDetailsResult(Parcel in) {
        ticketNo = (String) in.readValue(String.class.getClassLoader());
        customerName = (String) in.readValue(String.class.getClassLoader());
        city = (String) in.readValue(String.class.getClassLoader());
        pincode = (String) in.readValue(String.class.getClassLoader());
        vcNo = (String) in.readValue(String.class.getClassLoader());
        stbNo = (String) in.readValue(String.class.getClassLoader());
        voucherNo = (String) in.readValue(String.class.getClassLoader());
        offerName = (String) in.readValue(String.class.getClassLoader());
        packageName = (String) in.readValue(String.class.getClassLoader());
        activationStatus = (String) in.readValue(String.class.getClassLoader());
        activationDate = (String) in.readValue(String.class.getClassLoader());
    }

    public static final Creator<ActivationDetailsResult> CREATOR = new Creator<ActivationDetailsResult>() {
        @Override
        public ActivationDetailsResult createFromParcel(Parcel in) {
            return new ActivationDetailsResult(in);
        }

        @Override
        public ActivationDetailsResult[] newArray(int size) {
            return new ActivationDetailsResult[size];
        }
    };

    public String getActivationDate() {
        return activationDate;
    }

    public String getActivationStatus() {
        return activationStatus;
    }

    public String getCity() {
        return city;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOfferName() {
        return offerName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPincode() {
        return pincode;
    }

    public String getStbNo() {
        return stbNo;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public String getVcNo() {
        return vcNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setActivationDate(String activationDate) {
        this.activationDate = activationDate;
    }

    public void setActivationStatus(String activationStatus) {
        this.activationStatus = activationStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Overwrites all eleven fields with fixed sample strings, replacing anything Gson or the
     * setters put there.
     */
    public void setDummyData() {
        ticketNo = "12345678";
        customerName = "John Doe";
        city = "Delhi";
        pincode = "657767";
        vcNo = "434";
        stbNo = "43435";
        voucherNo = "67879";
        offerName = "WELCOME";
        packageName = "Family Pack";
        activationStatus = "active";
        activationDate = "30-10-2021";
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes. A null field prints as 'null' because string
        // concatenation turns null into the text null.
        return "ActivationDetailsResult{" +
                "ticketNo='" + ticketNo + '\'' +
                ", customerName='" + customerName + '\'' +
                ", city='" + city + '\'' +
                ", pincode='" + pincode + '\'' +
                ", vcNo='" + vcNo + '\'' +
                ", stbNo='" + stbNo + '\'' +
                ", voucherNo='" + voucherNo + '\'' +
                ", offerName='" + offerName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", activationStatus='" + activationStatus + '\'' +
                ", activationDate='" + activationDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding its writeValue here and its readValue in the Parcel constructor
     * at the same position; a mismatch shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(ticketNo);
        parcel.writeValue(customerName);
        parcel.writeValue(city);
        parcel.writeValue(pincode);
        parcel.writeValue(vcNo);
        parcel.writeValue(stbNo);
        parcel.writeValue(voucherNo);
        parcel.writeValue(offerName);
        parcel.writeValue(packageName);
        parcel.writeValue(activationStatus);
        parcel.writeValue(activationDate);
    }
}

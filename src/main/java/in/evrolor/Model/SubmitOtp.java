/*
 * Carries one request's string fields: mobile number, e-mail, customer name, address and several
 * identifiers, under the JSON keys set by @SerializedName, with some fields preset. toString turns
 * it into JSON text. It can also pass between Android components as a Parcelable, and for that
 * writeToParcel and the protected constructor must agree on the order of fields.
 */
package in.evrolor.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitOtp implements Parcelable  {
    /**
     * SmsID, EmailID, Source, ClientIPAddress and SelectedOrganization start with preset values.
     * Gson by default leaves out null fields, so unset fields are missing from the JSON while
     * these preset ones appear unless a setter puts null in them.
     */
    @SerializedName("SmsID")
    @Expose
    private String SmsID="0";

    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;

    @SerializedName("EmailID")
    @Expose
    private String EmailID="";

    @SerializedName("CustomerName")
    @Expose
    private String CustomerName;

    @SerializedName("VoucherNo")
    @Expose
    private String VoucherNo;

    @SerializedName("LoginId")
    @Expose
    private String LoginId;

    @SerializedName("flag")
    @Expose
    private String flag;

    @SerializedName("VcNo")
    @Expose
    private String VcNo;

    @SerializedName("STBNo")
    @Expose
    private String StbNo;


    @SerializedName("Address")
    @Expose
    private String Address;

    @SerializedName("Source")
    @Expose
    private String Source="Trade";

    @SerializedName("ClientIPAddress")
    @Expose
    private String ClientIPAddress="";

    /**
     * The Java name differs from the JSON key SelectedOrganization, and Gson uses the annotation's
     * key when it reads or writes.
     */
    @SerializedName("SelectedOrganization")
    @Expose
    private String SelectedsOrganization="1";

    public String getAddress() {
        return Address;
    }

    public String getClientIPAddress() {
        return ClientIPAddress;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getEmailID() {
        return EmailID;
    }

    public String getFlag() {
        return flag;
    }

    public String getLoginId() {
        return LoginId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getSelectedsOrganization() {
        return SelectedsOrganization;
    }

    public String getSmsID() {
        return SmsID;
    }

    public String getSource() {
        return Source;
    }

    public String getStbNo() {
        return StbNo;
    }

    public String getVcNo() {
        return VcNo;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setClientIPAddress(String clientIPAddress) {
        ClientIPAddress = clientIPAddress;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setSelectedsOrganization(String selectedsOrganization) {
        SelectedsOrganization = selectedsOrganization;
    }

    public void setSmsID(String smsID) {
        SmsID = smsID;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setStbNo(String stbNo) {
        StbNo = stbNo;
    }

    public void setVcNo(String vcNo) {
        VcNo = vcNo;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    @Override
    public String toString() {
        // Builds a new Gson on every call and serializes each non-static field under its annotated
        // key. The static CREATOR is left out, and null fields are skipped by Gson's default.
        return new GsonBuilder().create().toJson(this, SubmitOtp.class);
    }


    public SubmitOtp() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve strings in an order that differs from the declarations; Address, for
        // example, comes before EmailID. The Parcel constructor reads them in exactly this order,
        // and changing one side alone would move each later value into the wrong field.
        dest.writeString(this.SmsID);
        dest.writeString(this.MobileNo);
        dest.writeString(this.CustomerName);
        dest.writeString(this.VoucherNo);
        dest.writeString(this.LoginId);
        dest.writeString(this.Address);
        dest.writeString(this.EmailID);
        dest.writeString(this.flag);
        dest.writeString(this.VcNo);
        dest.writeString(this.StbNo);
        dest.writeString(this.Source);
        dest.writeString(this.ClientIPAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers run before this body, so each preset value is replaced by what the parcel
     * holds, including a null written for an unset field.
     */
    protected SubmitOtp(Parcel in) {
        this.SmsID = in.readString();
        this.MobileNo = in.readString();
        this.CustomerName = in.readString();
        this.VoucherNo = in.readString();
        this.LoginId = in.readString();
        this.Address = in.readString();
        this.EmailID = in.readString();
        this.flag = in.readString();
        this.VcNo = in.readString();
        this.StbNo = in.readString();
        this.Source= in.readString();
        this.ClientIPAddress= in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a parcel and to allocate typed
     * arrays for them.
     */
    public static final Parcelable.Creator<SubmitOtp> CREATOR = new Parcelable.Creator<SubmitOtp>() {
        @Override
        public SubmitOtp createFromParcel(Parcel source) {
            return new SubmitOtp(source);
        }

        @Override
        public SubmitOtp[] newArray(int size) {
            return new SubmitOtp[size];
        }
    };
}

/*
 * Voucher details from a voucher reply, held as seven string fields. The class works with Gson and
 * as a Parcelable nested inside EVoucherResponse. The Parcel constructor reads each field back in
 * the same order that writeToParcel writes it with writeValue, so the two lists must change
 * together. The price is kept as text, not as a number.
 */
package in.evrolor.models.evoucherresponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EVoucherResult implements Parcelable {

    public final static Creator<EVoucherResult> CREATOR = new Creator<EVoucherResult>() {


        @SuppressWarnings({
                "unchecked"
        })
        public EVoucherResult createFromParcel(Parcel in) {
            return new EVoucherResult(in);
        }

        public EVoucherResult[] newArray(int size) {
            return (new EVoucherResult[size]);
        }

    };
    @SerializedName("VoucherNo")
    @Expose
    private String voucherNo;
    @SerializedName("VoucherCode")
    @Expose
    private String voucherCode;
    /**
     * The field dsid maps to the JSON key DSID; only the annotation decides the key.
     */
    @SerializedName("DSID")
    @Expose
    private String dsid;
    @SerializedName("VoucherPickedFrom")
    @Expose
    private String voucherPickedFrom;
    @SerializedName("TransactionNo")
    @Expose
    private String transactionNo;
    @SerializedName("MMTMsg")
    @Expose
    private String MMTMsg;
    /**
     * VoucherPrice is a string, so any arithmetic on it needs the caller to parse it first.
     */
    @SerializedName("VoucherPrice")
    @Expose
    private String VoucherPrice;

    /**
     * Reads the seven values in the order writeToParcel writes them. A string written as null
     * comes back as null, and the cast accepts it.
     */
    protected EVoucherResult(Parcel in) {
        this.voucherNo = ((String) in.readValue((String.class.getClassLoader())));
        this.voucherCode = ((String) in.readValue((String.class.getClassLoader())));
        this.dsid = ((String) in.readValue((String.class.getClassLoader())));
        this.voucherPickedFrom = ((String) in.readValue((String.class.getClassLoader())));
        this.transactionNo = ((String) in.readValue((String.class.getClassLoader())));
        this.MMTMsg = ((String) in.readValue((String.class.getClassLoader())));
        this.VoucherPrice = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No-argument constructor, used when building an instance through the with* methods.
     */
    public EVoucherResult() {
    }

    public String getDsid() {
        return dsid;
    }

    public void setDsid(String dsid) {
        this.dsid = dsid;
    }

    /**
     * To get MMTMsg
     * return MMTMsg
     */
    public String getMMTMsg() {
        return MMTMsg;
    }

    /**
     * To set MMTMsg
     */
    public void setMMTMsg(String MMTMsg) {
        this.MMTMsg = MMTMsg;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherPickedFrom() {
        return voucherPickedFrom;
    }

    public void setVoucherPickedFrom(String voucherPickedFrom) {
        this.voucherPickedFrom = voucherPickedFrom;
    }

    public String getVoucherPrice() {
        return VoucherPrice;
    }

    public void setVoucherPrice(String voucherPrice) {
        this.VoucherPrice = voucherPrice;
    }

    /**
     * Fluent setters cover five fields. MMTMsg and VoucherPrice can be changed only through their
     * plain setters.
     */
    public EVoucherResult withDsid(String dsid) {
        this.dsid = dsid;
        return this;
    }

    public EVoucherResult withTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
        return this;
    }

    public EVoucherResult withVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
        return this;
    }

    public EVoucherResult withVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
        return this;
    }

    public EVoucherResult withVoucherPickedFrom(String voucherPickedFrom) {
        this.voucherPickedFrom = voucherPickedFrom;
        return this;
    }

    /**
     * The order here defines the parcel layout. Appending a new field at the end of both this
     * method and the constructor keeps the earlier fields aligned.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(voucherNo);
        dest.writeValue(voucherCode);
        dest.writeValue(dsid);
        dest.writeValue(voucherPickedFrom);
        dest.writeValue(transactionNo);
        dest.writeValue(MMTMsg);
        dest.writeValue(VoucherPrice);
    }

    public int describeContents() {
        return 0;
    }
}

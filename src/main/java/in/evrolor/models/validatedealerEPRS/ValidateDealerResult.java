/*
 * Holds the nested Result object of a dealer validation reply, keyed by the JSON names in each
 * SerializedName: a DSID, a transaction number, voucher details and a message field typed as
 * Object. Every field has a getter, a setter and a with-method that sets it and returns this, so
 * several values can be set in one chained expression. Nothing is validated or derived here.
 */
package in.evrolor.models.validatedealerEPRS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateDealerResult {

    @Expose
    @SerializedName("DSID")
    private String dsid;
    /**
     * As an Object, this takes Gson's generic form of the JSON value: a String for text, a Double
     * for any number, a map for a nested object, or null.
     */
    @Expose
    @SerializedName("MMTMsg")
    private Object mMTMsg;
    @Expose
    @SerializedName("TransactionNo")
    private String transactionNo;
    @Expose
    @SerializedName("VoucherCode")
    private String voucherCode;
    @Expose
    @SerializedName("VoucherNo")
    private String voucherNo;
    @Expose
    @SerializedName("VoucherPickedFrom")
    private String voucherPickedFrom;
    /**
     * Boxed Integer rather than int, so a reply without VoucherPrice leaves null here while a sent
     * 0 gives 0; unboxing it into an int without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("VoucherPrice")
    private Integer voucherPrice;

    /**
     * @return The dsid
     */
    public String getDsid() {
        return dsid;
    }

    /**
     * @param dsid The DSID
     */
    public void setDsid(String dsid) {
        this.dsid = dsid;
    }

    /**
     * Each with-method writes the same field its setter writes and returns this instance, so new
     * ValidateDealerResult().withDsid(a).withVoucherNo(b) yields one object with both values set.
     */
    public ValidateDealerResult withDsid(String dsid) {
        this.dsid = dsid;
        return this;
    }

    /**
     * @return The mMTMsg
     */
    public Object getMMTMsg() {
        return mMTMsg;
    }

    /**
     * @param mMTMsg The MMTMsg
     */
    public void setMMTMsg(Object mMTMsg) {
        this.mMTMsg = mMTMsg;
    }

    public ValidateDealerResult withMMTMsg(Object mMTMsg) {
        this.mMTMsg = mMTMsg;
        return this;
    }

    /**
     * @return The transactionNo
     */
    public String getTransactionNo() {
        return transactionNo;
    }

    /**
     * @param transactionNo The TransactionNo
     */
    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public ValidateDealerResult withTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
        return this;
    }

    /**
     * @return The voucherCode
     */
    public String getVoucherCode() {
        return voucherCode;
    }

    /**
     * @param voucherCode The VoucherCode
     */
    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public ValidateDealerResult withVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
        return this;
    }

    /**
     * @return The voucherNo
     */
    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * @param voucherNo The VoucherNo
     */
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public ValidateDealerResult withVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
        return this;
    }

    /**
     * @return The voucherPickedFrom
     */
    public String getVoucherPickedFrom() {
        return voucherPickedFrom;
    }

    /**
     * @param voucherPickedFrom The VoucherPickedFrom
     */
    public void setVoucherPickedFrom(String voucherPickedFrom) {
        this.voucherPickedFrom = voucherPickedFrom;
    }

    public ValidateDealerResult withVoucherPickedFrom(String voucherPickedFrom) {
        this.voucherPickedFrom = voucherPickedFrom;
        return this;
    }

    /**
     * @return The voucherPrice
     */
    public Integer getVoucherPrice() {
        return voucherPrice;
    }

    /**
     * @param voucherPrice The VoucherPrice
     */
    public void setVoucherPrice(Integer voucherPrice) {
        this.voucherPrice = voucherPrice;
    }

    public ValidateDealerResult withVoucherPrice(Integer voucherPrice) {
        this.voucherPrice = voucherPrice;
        return this;
    }

}

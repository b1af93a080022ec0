package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Item details of an activation request: VC, STB, vouchers, zone, scheme, offer package and pay term.
 */
public class ActivationItems {

    @SerializedName("VcNo")
    @Expose
    private String vcNo;

    @SerializedName("StbNo")
    @Expose
    private String stbNo;

    @SerializedName("VoucherNumber")
    @Expose
    private String voucherNumber;

    @SerializedName("HwVoucherNo")
    @Expose
    private String hwVoucherNo;

    @SerializedName("SafNo")
    @Expose
    private String safNo;

    @SerializedName("ZoneCode")
    @Expose
    private int zoneCode;

    @SerializedName("SchemeID")
    @Expose
    private int schemeID;

    @SerializedName("OfferPackageID")
    @Expose
    private int offerPackageID;

    @SerializedName("PayTerm")
    @Expose
    private int payTerm;

    @SerializedName("OfferType")
    @Expose
    private String offerType;

    public String getVcNo() {
        return vcNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

    public String getStbNo() {
        return stbNo;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public void setHwVoucherNo(String hwVoucherNo) {
        this.hwVoucherNo = hwVoucherNo;
    }

    public void setSafNo(String safNo) {
        this.safNo = safNo;
    }

    public int getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(int zoneCode) {
        this.zoneCode = zoneCode;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public int getOfferPackageID() {
        return offerPackageID;
    }

    public void setOfferPackageID(int offerPackageID) {
        this.offerPackageID = offerPackageID;
    }

    public int getPayTerm() {
        return payTerm;
    }

    public void setPayTerm(int payTerm) {
        this.payTerm = payTerm;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }
}

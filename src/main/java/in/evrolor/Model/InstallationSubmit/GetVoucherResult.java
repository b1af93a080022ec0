package in.evrolor.Model.InstallationSubmit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The BSP voucher found for a service visit charge: its number and price.
 */
public class GetVoucherResult {

    @SerializedName("BSPVoucherNo")
    @Expose
    private String bSPVoucherNo;

    @SerializedName("BSPVoucherCode")
    @Expose
    private String bSPVoucherCode;

    @SerializedName("VoucherPrice")
    @Expose
    private int voucherPrice;

    public String getBSPVoucherNo() {
        return bSPVoucherNo;
    }

    public String getBSPVoucherCode() {
        return bSPVoucherCode;
    }

    public int getVoucherPrice() {
        return voucherPrice;
    }

    public void setVoucherPrice(int voucherPrice) {
        this.voucherPrice = voucherPrice;
    }
}

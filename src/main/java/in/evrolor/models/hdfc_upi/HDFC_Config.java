/*
 * Holds four string settings for HDFC UPI payment, read from JSON under snake_case keys. The
 * fields are public, so callers read and assign them directly.
 */
package in.evrolor.models.hdfc_upi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HDFC_Config {

    @SerializedName("hdfc_terminal_id")
    @Expose
    public String hdfcTerminalId;

    @SerializedName("payment_mode")
    @Expose
    public String payment_mode;



    @SerializedName("hdfc_merchant_vpa")
    @Expose
    public String hdfcMerchantVpa;


    @SerializedName("hdfc_merchant_name")
    @Expose
    public String hdfcMerchantName;
}

package in.evrolor.Model.BSPAutoRenewal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Message of the BSP auto renewal check.
 */
public class BSPAutoRenewalResult {

    @SerializedName("Msg")
    @Expose
    private String msg;

    public String getMsg() {
        return msg;
    }

}

package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for the switch-off date list of a dealer.
 */
public class GetSwitchOffRequest {

    @SerializedName("DealerId")
    @Expose
    private String dealerId;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}

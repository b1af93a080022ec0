/*
 * Sends a single dealer id; the Java field dealerId is written under the JSON key "DealerID".
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefrelDataRequest {

    @SerializedName("DealerID")
    @Expose
    public String dealerId;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }
}

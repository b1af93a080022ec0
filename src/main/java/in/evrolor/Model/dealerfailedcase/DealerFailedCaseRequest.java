/*
 * Holds a dealer id, dealer type and organization as strings. Gson maps them to the keys DealerId,
 * DealerType and organization, the setters fill them, and the getters read them back.
 */
package in.evrolor.Model.dealerfailedcase;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerFailedCaseRequest {
    @Expose
    @SerializedName("DealerId")
    private String dealerId;
    @Expose
    @SerializedName("DealerType")
    private String dealerType;
    /**
     * Unlike the other two keys, this one starts lower-case, and Gson matches names
     * case-sensitively.
     */
    @Expose
    @SerializedName("organization")
    private String organization;

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerType() {
        return dealerType;
    }

    public String getOrganization() {
        return organization;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerType(String dealerType) {
        this.dealerType = dealerType;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }
}

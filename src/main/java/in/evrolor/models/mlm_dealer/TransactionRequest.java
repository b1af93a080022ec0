/*
 * Holds a dealer id and a from and to date pair for Gson, with dealerId written under the key
 * "DealerID".
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRequest {

    @SerializedName("DealerID")
    @Expose
    public String dealerId;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }


    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    @SerializedName("FromDate")
    @Expose
    public String FromDate;

    @SerializedName("ToDate")
    @Expose
    public String ToDate;
}

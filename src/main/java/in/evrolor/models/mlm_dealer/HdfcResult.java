/*
 * Inner payload of HDFCTransactionResponse: a response code and message, plus the "data" array,
 * which Gson turns into one HdfcTransDetails per element.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HdfcResult {

    @SerializedName("responseCode")
    @Expose
    public int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;


    @SerializedName("data")
    @Expose
    public ArrayList<HdfcTransDetails> hdfcTransDetails;

    public  ArrayList<HdfcTransDetails> getHdfcTransDetails() {
        return hdfcTransDetails;
    }

    public void setHdfcTransDetails( ArrayList<HdfcTransDetails> hdfcTransDetails) {
        this.hdfcTransDetails = hdfcTransDetails;
    }
}

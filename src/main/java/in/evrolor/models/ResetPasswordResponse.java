/*
 * Receives a reply that Gson fills from the JSON keys Data, ResponseCode and ResponseMessage; the
 * payload's shape comes from the Data type.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordResponse {
    @SerializedName("Data")
    private Data Data;
    /**
     * A primitive int, so a reply lacking this key leaves it at 0 rather than null.
     */
    @SerializedName("ResponseCode")
    private int responseCode;
    @SerializedName("ResponseMessage")
    private String responseMessage;

    public ResetPasswordResponse() {
    }

    public Data getData() {
        return this.Data;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public String getResponseMessage() {
        return this.responseMessage;
    }

    public void setData(Data Data2) {
        this.Data = Data2;
    }

    public void setResponseCode(int responseCode2) {
        this.responseCode = responseCode2;
    }

    public void setResponseMessage(String responseMessage2) {
        this.responseMessage = responseMessage2;
    }
}

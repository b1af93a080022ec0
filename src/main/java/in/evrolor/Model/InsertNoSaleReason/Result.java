/*
 * Holds the "Result" object of a no-sale-reason reply and links the response to Data; Gson fills
 * it by @SerializedName key. Data is a concrete type, while EPRSOTPList and ResponseHeader are
 * typed Object and keep Gson's generic form, such as a Map for a JSON object.
 */
package in.evrolor.model.InsertNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("Data")
    @Expose
    private Data data;
    @SerializedName("EPRSOTPList")
    @Expose
    private Object ePRSOTPList;
    /**
     * ResponseCode is an Integer, so a missing key reads as null. ResponseMessage is the only
     * String among these five fields.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseHeader")
    @Expose
    private Object responseHeader;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Object getEPRSOTPList() {
        return ePRSOTPList;
    }

    public void setEPRSOTPList(Object ePRSOTPList) {
        this.ePRSOTPList = ePRSOTPList;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public Object getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(Object responseHeader) {
        this.responseHeader = responseHeader;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Stores the message unchanged. A JSON number in this key would already have been read as its
     * text, so 200 becomes "200".
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}

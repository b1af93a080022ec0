/*
 * Holds the payload of a transaction summary reply: the list of transaction rows plus a response
 * code, a message and two loosely typed fields. data is null, not an empty list, when the Data key
 * is absent.
 */
package in.evrolor.model.GetTransactionSummaryByEntityID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

    @SerializedName("Data")
    @Expose
    private ArrayList<TransactonDetails> data;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds, such as a map, list, String,
     * number or boolean, or null. Callers must cast only after checking the type.
     */
    @SerializedName("EPRSOTPList")
    @Expose
    private Object ePRSOTPList;
    /**
     * Integer rather than int, so an absent key gives null, and unboxing that null into an int
     * throws NullPointerException.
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

    public ArrayList<TransactonDetails> getData() {
        return data;
    }

    public void setData(ArrayList<TransactonDetails> data) {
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

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }


}

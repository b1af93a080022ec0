/*
 * Holds the nested result of the feedback insert reply: a data string, a response code and
 * message, and two fields typed as Object. Gson fills it from the matching JSON keys when the
 * outer response is parsed.
 */
package in.evrolor.models.InsertFeedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("Data")
    @Expose
    private String data;

    /**
     * Typed as Object, so Gson stores whatever JSON arrives here in its generic form, such as a
     * list, a map, a string or null.
     */
    @SerializedName("EPRSOTPList")
    @Expose
    private Object ePRSOTPList;

    /**
     * Boxed, so an absent ResponseCode reads as null.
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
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

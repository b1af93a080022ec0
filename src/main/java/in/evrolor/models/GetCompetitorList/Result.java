/*
 * Nested result object in the competitor-list reply. It holds the Data list of competitor Datum
 * entries together with a response code, a message and two untyped values. Gson fills every field
 * straight from the JSON keys, and the setters only replace the references.
 */
package in.evrolor.models.GetCompetitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

    /**
     * Has no initializer, so this is null, not an empty list, when "Data" is absent or null.
     * Declared as ArrayList, so Gson builds an ArrayList of Datum here.
     */
    @SerializedName("Data")
    @Expose
    private ArrayList<Datum> data ;
    /**
     * Declared as Object, so Gson gives whatever shape the JSON holds: a map, a list, a String, a
     * Double or null. Callers must check the type before casting.
     */
    @SerializedName("EPRSOTPList")
    @Expose
    private Object ePRSOTPList;
    /**
     * This is a boxed Integer, so it is null when "ResponseCode" is missing, and unboxing it
     * without a check can throw.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    /**
     * Also untyped, and it is filled by the same Object rules as EPRSOTPList.
     */
    @SerializedName("ResponseHeader")
    @Expose
    private Object responseHeader;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public Result() {
    }

    /**
     *
     * @return
     * The data
     */
    public ArrayList<Datum> getData() {
        return data;
    }

    /**
     *
     * @param data
     * The Data
     */
    public void setData(ArrayList<Datum>  data) {
        this.data = data;
    }

    /**
     *
     * @return
     * The ePRSOTPList
     */
    public Object getEPRSOTPList() {
        return ePRSOTPList;
    }

    /**
     *
     * @param ePRSOTPList
     * The EPRSOTPList
     */
    public void setEPRSOTPList(Object ePRSOTPList) {
        this.ePRSOTPList = ePRSOTPList;
    }

    /**
     *
     * @return
     * The responseCode
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     *
     * @param responseCode
     * The ResponseCode
     */
    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    /**
     *
     * @return
     * The responseHeader
     */
    public Object getResponseHeader() {
        return responseHeader;
    }

    /**
     *
     * @param responseHeader
     * The ResponseHeader
     */
    public void setResponseHeader(Object responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     *
     * @return
     * The responseMessage
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     *
     * @param responseMessage
     * The ResponseMessage
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}

/*
 * Nested result object in the dealer-details reply. It holds the Data list of dealer Datum entries
 * from this package, with a response code, a message and two untyped values. Gson fills each field
 * straight from the JSON keys, and the setters only swap references without copying.
 */
package in.evrolor.models.GetDealerDetailsByAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    /**
     * Declared as the List interface, so Gson builds an ArrayList for it. It has no initializer,
     * so it is null when "Data" is absent.
     */
    @SerializedName("Data")
    @Expose
    private List<Datum> data;
    /**
     * Declared as Object, so Gson fills it according to the JSON shape: a map, a list, a String, a
     * Double or null. Check its type before casting.
     */
    @SerializedName("EPRSOTPList")
    @Expose
    private Object ePRSOTPList;
    /**
     * This is a boxed Integer, so it is null when "ResponseCode" is missing. Unlike the outer
     * envelope's int fields, it does not default to 0.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseHeader")
    @Expose
    private Object responseHeader;
    /**
     * This is null when "ResponseMessage" is missing, and it is returned exactly as Gson read it.
     */
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    /**
     * 
     * @return
     *     The data
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * 
     * @param data
     *     The Data
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * 
     * @return
     *     The ePRSOTPList
     */
    public Object getEPRSOTPList() {
        return ePRSOTPList;
    }

    /**
     * 
     * @param ePRSOTPList
     *     The EPRSOTPList
     */
    public void setEPRSOTPList(Object ePRSOTPList) {
        this.ePRSOTPList = ePRSOTPList;
    }

    /**
     * 
     * @return
     *     The responseCode
     */
    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     * 
     * @param responseCode
     *     The ResponseCode
     */
    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * 
     * @return
     *     The responseHeader
     */
    public Object getResponseHeader() {
        return responseHeader;
    }

    /**
     * 
     * @param responseHeader
     *     The ResponseHeader
     */
    public void setResponseHeader(Object responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     * 
     * @return
     *     The responseMessage
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * 
     * @param responseMessage
     *     The ResponseMessage
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

}

/*
 * Holds the payload of a dealer-details reply, with the matching records in data. Gson parses a
 * JSON array under "Data" into a List of Datum, one element per array entry.
 */
package in.evrolor.models.GetDealerDetailsByIDMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {
    /**
     * This stays null when "Data" is absent or JSON null, but an empty array [] gives an empty
     * list. Callers therefore need to check for both null and isEmpty().
     */
    @SerializedName("Data")
    @Expose
    private List<Datum> data = null;
    /**
     * Typed as Object, so any JSON here is kept as a generic Gson value. A JSON object becomes a
     * map and an array becomes a list, with no fixed shape.
     */
    @SerializedName("EPRSOTPList")
    @Expose
    private Object ePRSOTPList;
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseHeader")
    @Expose
    private Object responseHeader;
    @SerializedName("ResponseMessage")
    @Expose
    private String responseMessage;

    public List<Datum> getData() {
        return data;
    }

    public Object getEPRSOTPList() {
        return ePRSOTPList;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public Object getResponseHeader() {
        return responseHeader;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setEPRSOTPList(Object ePRSOTPList) {
        this.ePRSOTPList = ePRSOTPList;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseHeader(Object responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}

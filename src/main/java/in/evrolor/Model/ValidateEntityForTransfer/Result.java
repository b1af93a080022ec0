/*
 * Wraps the ValidateEntityForTransfer payload: a response code and message beside the list of
 * Datum records that Gson builds from the "Data" array.
 */
package in.evrolor.model.ValidateEntityForTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Result {

    /**
     * The explicit null matches the default; a missing "Data" key leaves null while an empty JSON
     * array gives an empty list, so callers must handle both before iterating.
     */
    @SerializedName("Data")
    @Expose
    private List<Datum> data = null;
    /**
     * Typed as Object, so any JSON shape here parses without error and is kept as its raw Gson
     * value.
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

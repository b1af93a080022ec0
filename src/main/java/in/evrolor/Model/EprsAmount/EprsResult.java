/*
 * Holds the body of the EPRS amount reply: the EPRS request rows from "Data" and the response code
 * and message.
 */
package in.evrolor.model.EprsAmount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.EPRSRequest;

import java.util.ArrayList;

public class EprsResult {

    @SerializedName("Data")
    @Expose
    private ArrayList<EPRSRequest> eprsRequests = null;
    @SerializedName("ResponseCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ResponseMessage")
    @Expose
    private String errorMsg;


    public ArrayList<EPRSRequest> getEprsRequests() {
        return eprsRequests;
    }


    public Integer getErrorCode() {
        return errorCode;
    }


    public String getErrorMsg() {
        return errorMsg;
    }


    public void setEprsRequests(ArrayList<EPRSRequest> eprsRequests) {
        this.eprsRequests = eprsRequests;
    }


    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }


    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}

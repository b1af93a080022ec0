package in.evrolor.model.EprsAmount;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.EPRSRequest;

import java.util.ArrayList;

public class EprsResult {

    /**
     * eprsRequests starts null, not empty. Check it before iterating.
     */
    @c_2("Data")
    @a_2
    private ArrayList<EPRSRequest> eprsRequests = null;
    /**
     * The annotation says ResponseCode while the field and its accessors use errorCode.
     */
    @c_2("ResponseCode")
    @a_2
    private Integer errorCode;
    @c_2("ResponseMessage")
    @a_2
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

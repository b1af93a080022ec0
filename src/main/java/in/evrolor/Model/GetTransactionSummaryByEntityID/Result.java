package in.evrolor.model.GetTransactionSummaryByEntityID;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

/**
 * Payload of the transaction summary response. data can be null rather than an empty list. Two
 * fields are typed Object, so callers must check their type before casting.
 */
public class Result {

    @c_2("Data")
    @a_2
    private ArrayList<TransactonDetails> data;
    @c_2("EPRSOTPList")
    @a_2
    private Object ePRSOTPList;
    /**
     * Boxed Integer, so an unset response code is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @c_2("ResponseCode")
    @a_2
    private Integer responseCode;
    @c_2("ResponseHeader")
    @a_2
    private Object responseHeader;
    @c_2("ResponseMessage")
    @a_2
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

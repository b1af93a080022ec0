package in.evrolor.models.InsertFeedback;

import g9.a_2;
import g9.c_2;

/**
 * Inner payload of InsertFeedbackResponse. Data is plain text, while the list and header fields
 * are typed Object, so their shape is known only at run time.
 */
public class Result {

    @c_2("Data")
    @a_2
    private String data;

    @c_2("EPRSOTPList")
    @a_2
    private Object ePRSOTPList;

    @c_2("ResponseCode")
    @a_2
    private Integer responseCode;

    @c_2("ResponseHeader")
    @a_2
    private Object responseHeader;

    @c_2("ResponseMessage")
    @a_2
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

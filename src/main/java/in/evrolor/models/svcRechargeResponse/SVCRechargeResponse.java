/*
 * Recharge result nested inside SVCRechargeMainResponse: a response code and message, the
 * RechargeValidate data and a ResponseHeaderData header.
 */
package in.evrolor.models.svcRechargeResponse;

public class SVCRechargeResponse {
    public int ResponseCode;
    public String ResponseMessage;
    public RechargeValidate Data;
    public ResponseHeaderData ResponseHeader;

    public SVCRechargeResponse(){}

    public RechargeValidate getData() {
        return Data;
    }

    public int getResponseCode() {
        return ResponseCode;
    }

    public ResponseHeaderData getResponseHeader() {
        return ResponseHeader;
    }

    public String getResponseMessage() {
        return ResponseMessage;
    }

    public void setData(RechargeValidate data) {
        Data = data;
    }

    public void setResponseCode(int responseCode) {
        ResponseCode = responseCode;
    }

    public void setResponseHeader(ResponseHeaderData responseHeader) {
        ResponseHeader = responseHeader;
    }

    public void setResponseMessage(String responseMessage) {
        ResponseMessage = responseMessage;
    }
}

package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

/**
 * Nested result with its own responseCode and responseMessage, separate from the outer ResultCode.
 */
public class HdfcResult {

    @c_2("responseCode")
    @a_2
    public int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    @c_2("responseMessage")
    @a_2
    public String responseMessage;


    @c_2("data")
    @a_2
    public ArrayList<HdfcTransDetails> hdfcTransDetails;

    public  ArrayList<HdfcTransDetails> getHdfcTransDetails() {
        return hdfcTransDetails;
    }

    public void setHdfcTransDetails( ArrayList<HdfcTransDetails> hdfcTransDetails) {
        this.hdfcTransDetails = hdfcTransDetails;
    }
}

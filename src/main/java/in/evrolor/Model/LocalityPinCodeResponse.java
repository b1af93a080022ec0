/*
 * Receives a reply whose "ErrorCode", "ErrorMsg" and "Result" keys Gson maps into private fields.
 * There are no setters, so the fields are filled only by deserialization, and each getter returns
 * null for a key that was absent.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocalityPinCodeResponse {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    @SerializedName("Result")
    @Expose
    private ArrayList<GetLocalityByPinCodeResult> localityByPinCodeResults ;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<GetLocalityByPinCodeResult> getLocalityByPinCodeResults() {
        return localityByPinCodeResults;
    }
}

/*
 * Reply holding Data and ErrorMsg as strings and ErrorCode as an int, filled by Gson from the keys
 * named in each SerializedName.
 */
package in.evrolor.model.samsung_producttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SamsungProductTypeResponse {
    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        this.ErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.ErrorMsg = errorMsg;
    }



    @SerializedName("Data")
    @Expose
    private String Data;
    /**
     * If the reply has no ErrorCode, Gson leaves this int at 0, so a code of 0 cannot be told
     * apart from a missing code.
     */
    @SerializedName("ErrorCode")
    @Expose
    private int ErrorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String ErrorMsg;
}

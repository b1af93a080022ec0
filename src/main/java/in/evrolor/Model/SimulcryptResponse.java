/*
 * Wraps a reply's error code and message with a Simulcrypt read from its "Result" key. The code is
 * an Integer, so it stays null rather than 0 when the key is absent, and getSimulcrypt returns
 * null when no Result came.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SimulcryptResponse {
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    @Expose
    @SerializedName("Result")
    private Simulcrypt simulcrypt;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Simulcrypt getSimulcrypt() {
        return simulcrypt;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSimulcrypt(Simulcrypt simulcrypt) {
        this.simulcrypt = simulcrypt;
    }
}

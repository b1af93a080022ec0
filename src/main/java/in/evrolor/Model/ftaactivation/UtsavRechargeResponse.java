/*
 * Holds a JSON reply as Gson maps it: an integer ResultCode, a ResultDesc text and a Result array
 * of UtsavData entries. Each value has one plain getter and setter.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class UtsavRechargeResponse {


    @Expose
    @SerializedName("ResultCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ResultDesc")
    private String errorMsg;

    @Expose
    @SerializedName("Result")
    private ArrayList<UtsavData> data;


    /**
     * Returns the stored list itself, so a change a caller makes to it changes this object; it is
     * null when the JSON had no Result key.
     */
    public ArrayList<UtsavData> getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(ArrayList<UtsavData> data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

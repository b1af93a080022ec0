/*
 * Gson model of a service reply carrying an error code, an error message and, under the JSON key
 * Result, an IsBindFreeMAP payload. @SerializedName maps the capitalised JSON keys onto these
 * fields, and @Expose marks them for Gson setups that include only exposed fields.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindFreeMeraApanPackGridResponse {

    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * The JSON key is Result, while the Java field and its accessors are named isBindFreeMAP; keep
     * the annotation if the field is renamed.
     */
    @SerializedName("Result")
    @Expose
    private IsBindFreeMAP isBindFreeMAP;

    /**
     * 
     * @return
     *     The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     * 
     * @param errorCode
     *     The ErrorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 
     * @return
     *     The errorMsg
     */
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * 
     * @param errorMsg
     *     The ErrorMsg
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * 
     * @return
     *     The isBindFreeMAP
     */
    public IsBindFreeMAP getIsBindFreeMAP() {
        return isBindFreeMAP;
    }

    /**
     * 
     * @param isBindFreeMAP
     *     The IsBindFreeMAP
     */
    public void setIsBindFreeMAP(IsBindFreeMAP isBindFreeMAP) {
        this.isBindFreeMAP = isBindFreeMAP;
    }

}

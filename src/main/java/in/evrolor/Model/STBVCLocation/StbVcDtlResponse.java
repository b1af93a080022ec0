/*
 * Holds the reply to an item detail lookup, with ErrorCode, ErrorMsg and a Data payload parsed by
 * Gson.
 */
package in.evrolor.model.STBVCLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.STBVCDetailByItemNo;

public class StbVcDtlResponse {

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;
    /**
     * This reply uses the key Data rather than Result, and getData and setData read and write the
     * stbvcDetailByItemNo field under that key.
     */
    @Expose
    @SerializedName("Data")
    private STBVCDetailByItemNo stbvcDetailByItemNo;

    public STBVCDetailByItemNo getData() {
        return stbvcDetailByItemNo;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(STBVCDetailByItemNo stbvcDetailByItemNo) {
        this.stbvcDetailByItemNo = stbvcDetailByItemNo;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

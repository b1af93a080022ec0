/*
 * Holds the reply to a location lookup: ErrorCode and ErrorMsg plus a Result array whose elements
 * Gson parses into BOGetSTBVCLocationDetailByItemNo objects.
 */
package in.evrolor.model.STBVCLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.BOGetSTBVCLocationDetailByItemNo;

import java.util.ArrayList;

public class StbVcLocationResponse {

    /**
     * The field is declared as an ArrayList, so Gson builds an ArrayList for the Result array. If
     * the key is absent or null, the field stays null rather than becoming an empty list, so
     * callers must handle both null and empty.
     */
    @Expose
    @SerializedName("Result")
    private ArrayList<BOGetSTBVCLocationDetailByItemNo> boGetSTBVCLocationDetailByItemNos;
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;
    @Expose
    @SerializedName("ErrorMsg")
    private String errorMsg;

    public ArrayList<BOGetSTBVCLocationDetailByItemNo> getBoGetSTBVCLocationDetailByItemNos() {
        return boGetSTBVCLocationDetailByItemNos;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setBoGetSTBVCLocationDetailByItemNos(ArrayList<BOGetSTBVCLocationDetailByItemNo> boGetSTBVCLocationDetailByItemNos) {
        this.boGetSTBVCLocationDetailByItemNos = boGetSTBVCLocationDetailByItemNos;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

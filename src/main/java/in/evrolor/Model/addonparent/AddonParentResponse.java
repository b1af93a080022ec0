/*
 * Gson target for a reply whose Result key holds a JSON array of AddOnParent entries, read into an
 * ArrayList alongside ErrorCode and ErrorMsg.
 */
package in.evrolor.model.addonparent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.AddOnParent;

import java.util.ArrayList;

public class AddonParentResponse {
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * This stays null when Result is missing, and becomes an empty list when Result is an empty
     * array.
     */
    @SerializedName("Result")
    @Expose
    private ArrayList<AddOnParent> addOnParents;

    public ArrayList<AddOnParent> getAddOnParents() {
        return addOnParents;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setAddOnParents(ArrayList<AddOnParent> addOnParents) {
        this.addOnParents = addOnParents;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

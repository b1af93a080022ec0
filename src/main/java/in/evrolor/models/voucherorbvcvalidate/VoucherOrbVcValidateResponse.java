/*
 * Receives the validation reply. Gson maps "ErrorCode", "ErrorMsg" and "Result" into the three
 * fields, and callers read them through the getters.
 */
package in.evrolor.models.voucherorbvcvalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.CommonItem;

import java.util.ArrayList;

public class VoucherOrbVcValidateResponse {

    /**
     * Boxed Integer, so it stays null when the key is absent. Comparing it to an int then unboxes
     * it and throws NullPointerException.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * Elements of the "Result" array are built as CommonItem objects, not as
     * VoucherOrbVcValidateItem. The list is null if the key is missing and empty for an empty
     * array.
     */
    @SerializedName("Result")
    @Expose
    private ArrayList<CommonItem> voucherOrbVcValidateItem;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

  public ArrayList<CommonItem> getVoucherOrbVcValidateItem() {
        return voucherOrbVcValidateItem;
    }

    public void setVoucherOrbVcValidateItem(ArrayList<CommonItem> voucherOrbVcValidateItem) {
        this.voucherOrbVcValidateItem = voucherOrbVcValidateItem;
    }

}

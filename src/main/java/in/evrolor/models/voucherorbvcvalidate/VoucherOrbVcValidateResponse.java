package in.evrolor.models.voucherorbvcvalidate;

import g9.a_2;
import g9.c_2;

import in.evrolor.model.CommonItem;

import java.util.ArrayList;

/**
 * Reply to the validation call. errorCode is an Integer, so it is null rather than 0 when the key
 * is missing.
 */
public class VoucherOrbVcValidateResponse {

    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    /**
     * Rows are typed as CommonItem, not VoucherOrbVcValidateItem. The list stays null until set,
     * so check it before iterating.
     */
    @c_2("Result")
    @a_2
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

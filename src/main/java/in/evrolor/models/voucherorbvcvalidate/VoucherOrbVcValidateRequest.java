package in.evrolor.models.voucherorbvcvalidate;

import g9.a_2;
import g9.c_2;

/**
 * Request body for the voucher or VC validation call. All four values are Strings, including
 * UserID, and stay null until set; nothing here checks them.
 */
public class VoucherOrbVcValidateRequest {

    @c_2("ItemType")
    @a_2
    private String itemType;
    @c_2("ItemNo")
    @a_2
    private String itemNo;
    @c_2("UserID")
    @a_2
    private String userID;
    @c_2("UserType")
    @a_2
    private String userType;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}

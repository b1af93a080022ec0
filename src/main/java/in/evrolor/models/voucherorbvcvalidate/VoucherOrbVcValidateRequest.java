/*
 * Carries the four strings sent to look up a voucher or VC item. Callers fill the fields through
 * the setters, and Gson then writes each field under its @SerializedName key.
 */
package in.evrolor.models.voucherorbvcvalidate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoucherOrbVcValidateRequest {

    /**
     * A field left null is dropped from the JSON by default, since Gson omits null values unless
     * serializeNulls is enabled.
     */
    @SerializedName("ItemType")
    @Expose
    private String itemType;
    @SerializedName("ItemNo")
    @Expose
    private String itemNo;
    @SerializedName("UserID")
    @Expose
    private String userID;
    @SerializedName("UserType")
    @Expose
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

/*
 * Holds the four string fields of an RMN details validation request, serialized by Gson under the
 * keys ActionType, Brand, MobileType and SMSID.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateRMNDetailsRequest {

    @SerializedName("ActionType")
    @Expose
    private String actionType;
    @SerializedName("Brand")
    @Expose
    private String brand;
    @SerializedName("MobileType")
    @Expose
    private String mobileType;
    @SerializedName("SMSID")
    @Expose
    private String smsid;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getSmsid() {
        return smsid;
    }

    public void setSmsid(String smsid) {
        this.smsid = smsid;
    }

}

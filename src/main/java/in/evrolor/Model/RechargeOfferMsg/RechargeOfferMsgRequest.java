/*
 * Carries the five string fields of a recharge offer message request. Gson maps each field to the
 * JSON key named in its @SerializedName, and the @Expose marks let a Gson built with
 * excludeFieldsWithoutExposeAnnotation include them. Callers fill it through the setters before
 * serializing, and the getters read back what was set or parsed.
 */
package in.evrolor.model.RechargeOfferMsg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeOfferMsgRequest {

    @Expose
    @SerializedName("currentSchemeID")
    private String currentSchemeID;
    @Expose
    @SerializedName("newSchemeID")
    private String newSchemeID;
    @Expose
    @SerializedName("smsID")
    private String smsID;
    /**
     * The amount is kept as a string, so it goes into the JSON as a quoted value and nothing here
     * parses it or checks its range.
     */
    @Expose
    @SerializedName("wishToPayAmount")
    private String wishToPayAmount;
    @Expose
    @SerializedName("zoneID")
    private String zoneID;

    public String getCurrentSchemeID() {
        return currentSchemeID;
    }

    public String getNewSchemeID() {
        return newSchemeID;
    }

    public String getSmsID() {
        return smsID;
    }

    public String getWishToPayAmount() {
        return wishToPayAmount;
    }

    public String getZoneID() {
        return zoneID;
    }

    public void setCurrentSchemeID(String currentSchemeID) {
        this.currentSchemeID = currentSchemeID;
    }

    public void setNewSchemeID(String newSchemeID) {
        this.newSchemeID = newSchemeID;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setWishToPayAmount(String wishToPayAmount) {
        this.wishToPayAmount = wishToPayAmount;
    }

    public void setZoneID(String zoneID) {
        this.zoneID = zoneID;
    }
}

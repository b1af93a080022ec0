/*
 * Holds the parameters of one request as a mutable bean and turns them into JSON text on demand.
 * Callers fill the fields through the setters, then toString serializes whatever values are
 * current, using Gson and the exact key named in each @SerializedName annotation. No field is
 * checked or required, and instances share no state.
 */
package in.evrolor.Model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllBroadcasterAddOnRequest {

    @SerializedName("SmsID")
    @Expose
    private int smsID;
    @SerializedName("ZoneId")
    @Expose
    private int zoneId;
    @SerializedName("IsHDSubs")
    @Expose
    private int isHDSubs;
    /**
     * SchemeId is the only String among the single-value fields, so unlike the int fields it can
     * stay null, and when it does its key is left out of the toString output.
     */
    @SerializedName("SchemeId")
    @Expose
    private String schemeId;
    @SerializedName("PackageIDToExcluded")
    @Expose
    private int packageIDToExcluded;
    /**
     * PackageIDToExcluded holds one int and PackageIDsToExcluded holds a String, and each is sent
     * on its own; neither setter changes the other field.
     */
    @SerializedName("PackageIDsToExcluded")
    @Expose
    private String packageIDsToExcluded;

    /**
     * 
     * @return
     *     The smsID
     */
    public int getSmsID() {
        return smsID;
    }

    /**
     * 
     * @param smsID
     *     The SmsID
     */
    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    /**
     * 
     * @return
     *     The zoneId
     */
    public int getZoneId() {
        return zoneId;
    }

    /**
     * 
     * @param zoneId
     *     The ZoneId
     */
    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * 
     * @return
     *     The isHDSubs
     */
    public int getIsHDSubs() {
        return isHDSubs;
    }

    /**
     * 
     * @param isHDSubs
     *     The IsHDSubs
     */
    public void setIsHDSubs(int isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    /**
     * 
     * @return
     *     The schemeId
     */
    public String getSchemeId() {
        return schemeId;
    }

    /**
     * 
     * @param schemeId
     *     The SchemeId
     */
    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    /**
     * 
     * @return
     *     The packageIDToExcluded
     */
    public int getPackageIDToExcluded() {
        return packageIDToExcluded;
    }

    /**
     * 
     * @param packageIDToExcluded
     *     The PackageIDToExcluded
     */
    public void setPackageIDToExcluded(int packageIDToExcluded) {
        this.packageIDToExcluded = packageIDToExcluded;
    }

    /**
     * 
     * @return
     *     The packageIDsToExcluded
     */
    public String getPackageIDsToExcluded() {
        return packageIDsToExcluded;
    }

    /**
     * 
     * @param packageIDsToExcluded
     *     The PackageIDsToExcluded
     */
    public void setPackageIDsToExcluded(String packageIDsToExcluded) {
        this.packageIDsToExcluded = packageIDsToExcluded;
    }

    public String toString()
    {
        return new GsonBuilder().create().toJson(this, GetAllBroadcasterAddOnRequest.class);
    }

}

/*
 * Request body whose fields Gson writes under the keys given by @SerializedName. Values come from
 * the constructor or the setters, and toString returns the JSON form, built by a new Gson instance
 * on each call.
 */
package in.evrolor.model;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcasterBouquetRequest
{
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
     * schemeId is a String, unlike the int ids, so it is sent as a JSON string.
     */
    @SerializedName("SchemeId")
    @Expose
    private String schemeId;

    /**
     * PackageIDToExcluded and PackageIDsToExcluded are two separate keys sent side by side, each
     * with its own constructor argument, so keep their order straight when calling.
     */
    @SerializedName("PackageIDToExcluded")
    @Expose
    private String packageIDToExcluded;
    @SerializedName("PackageIDsToExcluded")
    @Expose
    private String packageIDsToExcluded;

    public BroadcasterBouquetRequest(int smsID, int zoneId, int isHDSubs, String schemeId, String packageIDToExcluded, String packageIDsToExcluded) {
        this.zoneId = zoneId;
        this.schemeId = schemeId;
        this.isHDSubs = isHDSubs;
        this.smsID = smsID;
        this.packageIDToExcluded = packageIDToExcluded;
        this.packageIDsToExcluded = packageIDsToExcluded;
    }

    public int getIsHDSubs() {
        return isHDSubs;
    }

    public String getPackageIDToExcluded() {
        return packageIDToExcluded;
    }

    public String getPackageIDsToExcluded() {
        return packageIDsToExcluded;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public int getSmsID() {
        return smsID;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setIsHDSubs(int isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public void setPackageIDToExcluded(String packageIDToExcluded) {
        this.packageIDToExcluded = packageIDToExcluded;
    }

    public void setPackageIDsToExcluded(String packageIDsToExcluded) {
        this.packageIDsToExcluded = packageIDsToExcluded;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        // For smsID 1, zoneId 2, isHDSubs 0, schemeId "5" and both exclusion strings null, this
        // yields {"SmsID":1,"ZoneId":2,"IsHDSubs":0,"SchemeId":"5"}, since a default Gson omits
        // null fields. All fields are included with or without @Expose, because
        // excludeFieldsWithoutExposeAnnotation is not set.
        return new GsonBuilder()
                .create()
                .toJson(this, BroadcasterBouquetRequest.class);
    }
}

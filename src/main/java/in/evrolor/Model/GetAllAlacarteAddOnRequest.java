/*
 * Holds a request for à la carte and add-on listings: a scheme ID, an SMS ID, a single excluded
 * package ID, an excluded-IDs string, a zone and an HD-subscriber flag. toString writes it as JSON
 * with Gson, and the int fields are always present in that output.
 */
package in.evrolor.Model;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllAlacarteAddOnRequest {
@Expose
    @SerializedName("SchemeId")
    private String schemeId;
    /**
     * SmsID is an int here, while several other request types in this package carry the SMS ID as
     * a String.
     */
    @Expose
    @SerializedName("SmsID")
    private int smsID;
    /**
     * Two exclusion keys coexist. PackageIDToExcluded is a single int, and PackageIDsToExcluded is
     * a String holding whatever text the caller sets. They are sent independently of each other.
     */
    @Expose
    @SerializedName("PackageIDToExcluded")
    private int packageIDToExcluded;
    @Expose
    @SerializedName("PackageIDsToExcluded")
    private String packageIDsToExcluded;
    @Expose
    @SerializedName("ZoneId")
    private int zoneId;
    @Expose
    @SerializedName("IsHDSubs")
    private int isHDSubs;

    public int getIsHDSubs() {
        return isHDSubs;
    }

    public void setIsHDSubs(int isHDSubs) {
        this.isHDSubs = isHDSubs;
    }

    public int getPackageIDToExcluded() {
        return packageIDToExcluded;
    }

    public void setPackageIDToExcluded(int packageIDToExcluded) {
        this.packageIDToExcluded = packageIDToExcluded;
    }

    public String getPackageIDsToExcluded() {
        return packageIDsToExcluded;
    }

    public void setPackageIDsToExcluded(String packageIDsToExcluded) {
        this.packageIDsToExcluded = packageIDsToExcluded;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public int getSmsID() {
        return smsID;
    }

    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
@Override
    public String toString() {
        // The int fields default to 0 and are always written, while null Strings are dropped. A
        // fresh object therefore gives
        // {"SmsID":0,"PackageIDToExcluded":0,"ZoneId":0,"IsHDSubs":0}.
        return new GsonBuilder().create().toJson(this, GetAllAlacarteAddOnRequest.class);
    }
}

/*
 * Plain Gson request model with no logic. Callers fill the area, scheme, SMS and zone IDs and a
 * package list through setters, and Gson writes them under the SerializedName keys. Unlike some
 * neighbouring models, it is not Parcelable.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestOptimizerPackChange {

    @SerializedName("AreaID")
    @Expose
    private String areaID;

    @SerializedName("Packages")
    @Expose
    private List<Package> packages = null;

    /**
     * The key is "SchemeId" in exactly this casing, and Gson matches keys case-sensitively.
     */
    @SerializedName("SchemeId")
    @Expose
    private String schemeId;

    @SerializedName("SmsID")
    @Expose
    private String smsID;

    @SerializedName("ZoneId")
    @Expose
    private String zoneId;


    public String getAreaID() {
        return this.areaID;
    }


    public List<Package> getPackages() {
        return this.packages;
    }

    public String getSchemeId() {
        return this.schemeId;
    }

    public String getSmsID() {
        return this.smsID;
    }

    public String getZoneId() {
        return this.zoneId;
    }

    public void setAreaID(String str) {
        this.areaID = str;
    }


    public void setPackages(List<Package> list) {
        this.packages = list;
    }

    public void setSchemeId(String str) {
        this.schemeId = str;
    }

    public void setSmsID(String str) {
        this.smsID = str;
    }

    public void setZoneId(String str) {
        this.zoneId = str;
    }
}

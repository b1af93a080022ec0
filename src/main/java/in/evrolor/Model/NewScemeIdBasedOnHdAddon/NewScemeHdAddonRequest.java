/*
 * Holds the request body for a scheme lookup as six string values, which Gson writes under JSON
 * keys spelled like the field names. Callers fill it through the setters and pass it to the
 * serializer, and nothing here checks or converts the values.
 */
package in.evrolor.model.NewScemeIdBasedOnHdAddon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewScemeHdAddonRequest {
    @SerializedName("ZoneID")
    @Expose
    private String ZoneID;
    @SerializedName("SMSID")
    @Expose
    private String SMSID;
    @SerializedName("SchemeID")
    @Expose
    private String SchemeID;
    @SerializedName("AlaCarteList")
    @Expose
    private String AlaCarteList;
    /**
     * Sent as a JSON string, not a boolean, so the receiver gets exactly the text the caller set,
     * and a null is left out under Gson's default settings.
     */
    @SerializedName("IsHDSubs")
    @Expose
    private String IsHDSubs;
    @SerializedName("Oflag")
    @Expose
    private String Oflag;

    public String getZoneID() {
        return ZoneID;
    }

    public void setZoneID(String ZoneID) {
        this.ZoneID = ZoneID;
    }

    public String getSMSID() {
        return SMSID;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public String getSchemeID() {
        return SchemeID;
    }

    public void setSchemeID(String SchemeID) {
        this.SchemeID = SchemeID;
    }

    public String getAlaCarteList() {
        return AlaCarteList;
    }

    public void setAlaCarteList(String AlaCarteList) {
        this.AlaCarteList = AlaCarteList;
    }

    public String getIsHDSubs() {
        return IsHDSubs;
    }

    public void setIsHDSubs(String IsHDSubs) {
        this.IsHDSubs = IsHDSubs;
    }

    public String getOflag() {
        return Oflag;
    }

    public void setOflag(String Oflag) {
        this.Oflag = Oflag;
    }
}

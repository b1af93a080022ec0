/*
 * Request body of four integer values that Gson writes as a JSON object under the keys flag, isHD,
 * smsId and zoneId. Callers fill it through the setters before it is serialized.
 */
package in.evrolor.Model.DPOpackModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDPOFTAPackRequest {
    /**
     * Primitive ints default to 0, so a field that was never set is still sent as 0 rather than
     * left out of the JSON.
     */
    @SerializedName("flag")
    @Expose
    private int flag;
    @SerializedName("isHD")
    @Expose
    private int isHd;
    @SerializedName("smsId")
    @Expose
    private int smsId;
    @SerializedName("zoneId")
    @Expose
    private int zoneId;

    public int getFlag() {
        return flag;
    }

    public int getIsHd() {
        return isHd;
    }

    public int getSmsId() {
        return smsId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsHd(int isHd) {
        this.isHd = isHd;
    }

    public void setSmsId(int smsId) {
        this.smsId = smsId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}

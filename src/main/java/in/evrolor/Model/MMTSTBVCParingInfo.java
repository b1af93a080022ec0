package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * STB and VC numbers paired with a searched item.
 */
public class MMTSTBVCParingInfo {

    @SerializedName("StbNumber")
    @Expose
    private String stbNumber;

    @SerializedName("VcNumber")
    @Expose
    private String vcNumber;

    public String getStbNumber() {
        return stbNumber;
    }

    public void setStbNumber(String stbNumber) {
        this.stbNumber = stbNumber;
    }

    public String getVcNumber() {
        return vcNumber;
    }

    public void setVcNumber(String vcNumber) {
        this.vcNumber = vcNumber;
    }
}

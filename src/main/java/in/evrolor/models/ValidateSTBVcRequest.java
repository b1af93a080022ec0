/*
 * Holds the stbNo and vcNo strings that Gson sends as JSON.
 */
package in.evrolor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateSTBVcRequest {


    String Orgnization = "1";
    @SerializedName("stbNo")
    @Expose
    private String stbNo;
    @SerializedName("vcNo")
    @Expose
    private String vcNo;

    public String getStbNo() {
        return stbNo;
    }

    public void setStbNo(String stbNo) {
        this.stbNo = stbNo;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }
}

/*
 * Carries a VCNo and a Brand value that Gson serializes under exactly those JSON keys; @Expose
 * lets both fields through when Gson requires exposed fields.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectHDStatusRequest {

    @SerializedName("VCNo")
    @Expose
    private String VCNo;
    @SerializedName("Brand")
    @Expose
    private String brand;

    public String getBrand() {
        return brand;
    }

    public String getVCNo() {
        return VCNo;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setVCNo(String VCNo) {
        this.VCNo = VCNo;
    }
}

/*
 * Request body with an organization number and a VCno, serialized by Gson under the keys
 * Organization and VCno.
 */
package in.evrolor.model.samsung_producttype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SamsungProductTypeRequest {
    /**
     * Because Organization is an int, it is sent as 0 when never set rather than being left out.
     */
    @SerializedName("Organization")
    @Expose
    private int Organization;
    public int getOrganization() {
        return Organization;
    }

    public void setOrganization(int organization) {
        this.Organization = organization;
    }

    public String getVCno() {
        return VCno;
    }

    public void setVCno(String VCno) {
        this.VCno = VCno;
    }

    @SerializedName("VCno")
    @Expose
    private String VCno;



}

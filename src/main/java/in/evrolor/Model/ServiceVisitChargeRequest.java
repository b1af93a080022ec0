/*
 * Request body of seven String values (SMSID, HWName, HWCharge, Brand, VCNO and two row IDs),
 * filled through setters and written by Gson under the SerializedName keys. The fields lack
 * @Expose, so a Gson built to require that annotation would skip all of them.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

public class ServiceVisitChargeRequest {

    @SerializedName("SMSID")
    private String smsID;

    @SerializedName("HWName")
    private String hwName;

    /**
     * The charge is text: the caller formats the amount, for example "150", and nothing here
     * parses or checks it.
     */
    @SerializedName("HWCharge")
    private String hwCharge;

    @SerializedName("Brand")
    private String brand;

    /**
     * Key "VCNO" is all capitals, unlike "vcNo" in the recharge request, so each body must keep
     * its own spelling.
     */
    @SerializedName("VCNO")
    private String vcNO;

    @SerializedName("CallMessageRowID")
    private String callMessageRowID;

    /**
     * Key is "ZtRowID" in exactly this casing.
     */
    @SerializedName("ZtRowID")
    private String ztRowID;

    public ServiceVisitChargeRequest() {
    }

    public String getBrand() {
        return brand;
    }

    public String getCallMessageRowID() {
        return callMessageRowID;
    }

    public String getHwCharge() {
        return hwCharge;
    }

    public String getHwName() {
        return hwName;
    }

    public String getSmsID() {
        return smsID;
    }

    public String getVcNO() {
        return vcNO;
    }

    public String getZtRowID() {
        return ztRowID;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCallMessageRowID(String callMessageRowID) {
        this.callMessageRowID = callMessageRowID;
    }

    public void setHwCharge(String hwCharge) {
        this.hwCharge = hwCharge;
    }

    public void setHwName(String hwName) {
        this.hwName = hwName;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setVcNO(String vcNO) {
        this.vcNO = vcNO;
    }

    public void setZtRowID(String ztRowID) {
        this.ztRowID = ztRowID;
    }
}

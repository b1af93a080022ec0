/*
 * One entry of the switch-off-date list, carrying four text values copied from the JSON keys
 * SwitchOffDate, VCNO, MobileNo and Name.
 */
package in.evrolor.Model.GetSwitchOffDateOn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * The date stays a raw String; no parsing or format check happens here, so callers parse it
     * themselves.
     */
    @Expose
    @SerializedName("SwitchOffDate")
    private String switchOffDate;
    @Expose
    @SerializedName("VCNO")
    private String vCNO;
    /**
     * Kept as a String, so any leading zeros or plus sign in the number survive.
     */
    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("Name")
    private String name;

    public String getMobileNo() {
        return mobileNo;
    }

    public String getName() {
        return name;
    }

    public String getSwitchOffDate() {
        return switchOffDate;
    }

    public String getVCNO() {
        return vCNO;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwitchOffDate(String switchOffDate) {
        this.switchOffDate = switchOffDate;
    }

    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }
}

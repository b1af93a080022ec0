/*
 * Request body with an organization number and an SMSID string, sent through Gson under those key
 * names.
 */
package in.evrolor.models.unused_bal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcquisitionCashbackRequest {
    @Expose
    @SerializedName("Organization")
    public int Organization;

    @Expose
    @SerializedName("SMSID")
    public String SMSID;

    public int getOrganization() {
        return Organization;
    }

    public String getSMSID() {
        return SMSID;
    }

    public void setOrganization(int organization) {
        Organization = organization;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }
}

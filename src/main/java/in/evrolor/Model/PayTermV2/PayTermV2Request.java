/*
 * Request bean for the pay-term call: two String values that Gson writes under the keys "Flag" and
 * "SMSID". Fields left unset stay null.
 */
package in.evrolor.model.PayTermV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayTermV2Request {

    @SerializedName("Flag")
    @Expose
    private String Flag;
    @SerializedName("SMSID")
    @Expose
    private String SMSID;

    public String getFlag() {
        return Flag;
    }

    public String getSMSID() {
        return SMSID;
    }

    /**
     * The field is named Flag with a capital, so it differs from the parameter flag and needs no
     * "this." prefix. Renaming either one to the other's name would make the assignment change
     * nothing.
     */
    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }
}

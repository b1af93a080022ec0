/*
 * Carries renewal process details as a Gson-mapped JSON object. Its fields map one-to-one onto the
 * @SerializedName keys and are read and written through plain accessors with no validation.
 */
package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RenewalProcessInfo {

    /**
     * When the JSON omits one of these int keys, the field stays at 0, so a zero renewal type or
     * process ID cannot be told apart from a missing one.
     */
    @SerializedName("RenewalProcessType")
    @Expose
    private int renewalProcessType;
    @SerializedName("ProcessID")
    @Expose
    private int processID;
    /**
     * The String fields stay null when their key is absent.
     */
    @SerializedName("ProcessFlag")
    @Expose
    private String processFlag;
    @SerializedName("MiscFlag")
    @Expose
    private String miscFlag;
    @SerializedName("Source")
    @Expose
    private String source;

    public int getRenewalProcessType() {
        return renewalProcessType;
    }

    public void setRenewalProcessType(int renewalProcessType) {
        this.renewalProcessType = renewalProcessType;
    }

    public int getProcessID() {
        return processID;
    }

    public void setProcessID(int processID) {
        this.processID = processID;
    }

    public String getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(String processFlag) {
        this.processFlag = processFlag;
    }

    public String getMiscFlag() {
        return miscFlag;
    }

    public void setMiscFlag(String miscFlag) {
        this.miscFlag = miscFlag;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}

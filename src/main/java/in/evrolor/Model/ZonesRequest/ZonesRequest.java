/*
 * Carries three string identifiers, BizOperationID, ProcessID and Source. Gson writes them to JSON
 * under those keys, and callers set each through its setter.
 */
package in.evrolor.Model.ZonesRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZonesRequest {
    /**
     * Fields left unset stay null, and Gson omits null fields from its output unless
     * serializeNulls is enabled.
     */
    @Expose
    @SerializedName("BizOperationID")
    private String bizOperationID;
    @Expose
    @SerializedName("ProcessID")
    private String processID;
    @Expose
    @SerializedName("Source")
    private String source;

    public String getBizOperationID() {
        return bizOperationID;
    }

    public String getProcessID() {
        return processID;
    }

    public String getSource() {
        return source;
    }

    public void setBizOperationID(String bizOperationID) {
        this.bizOperationID = bizOperationID;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

/*
 * Carries the four parameters of the entity-transfer check, which Gson serializes under the
 * capitalized keys given in each @SerializedName.
 */
package in.evrolor.model.ValidateEntityForTransfer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateEntityForTransferRequest {

    /**
     * All four fields are Strings, so numeric IDs go out as quoted JSON strings, and a field left
     * null is omitted from the output under Gson's default settings.
     */
    @SerializedName("CompanyID")
    @Expose
    private String companyID;
    @SerializedName("EntityIDFrom")
    @Expose
    private String entityIDFrom;
    @SerializedName("EntityIDTo")
    @Expose
    private String entityIDTo;
    @SerializedName("Process")
    @Expose
    private String process;

    public String getCompanyID() {
        return companyID;
    }

    public String getEntityIDFrom() {
        return entityIDFrom;
    }

    public String getEntityIDTo() {
        return entityIDTo;
    }

    public String getProcess() {
        return process;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public void setEntityIDFrom(String entityIDFrom) {
        this.entityIDFrom = entityIDFrom;
    }

    public void setEntityIDTo(String entityIDTo) {
        this.entityIDTo = entityIDTo;
    }

    public void setProcess(String process) {
        this.process = process;
    }
}

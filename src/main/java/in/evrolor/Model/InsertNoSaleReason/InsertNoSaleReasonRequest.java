/*
 * Carries the body of a no-sale-reason insert. A caller sets the company, the from and to entity
 * ids and types, the reason id and the remarks, and Gson writes each under its @SerializedName
 * key. Every field is a String, so an Integer such as EntityDetails' NoSaleReasonID must be
 * converted before setReasonID: 4 becomes "4". A default Gson leaves out fields that were never
 * set, since they stay null.
 */
package in.evrolor.model.InsertNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InsertNoSaleReasonRequest {
    @SerializedName("CompanyID")
    @Expose
    private String companyID;
    @SerializedName("EntityIDFrom")
    @Expose
    private String entityIDFrom;
    @SerializedName("EntityIDTo")
    @Expose
    private String entityIDTo;
    @SerializedName("EntityTypeFrom")
    @Expose
    private String entityTypeFrom;
    @SerializedName("EntityTypeTo")
    @Expose
    private String entityTypeTo;

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getEntityIDFrom() {
        return entityIDFrom;
    }

    public void setEntityIDFrom(String entityIDFrom) {
        this.entityIDFrom = entityIDFrom;
    }

    public String getEntityIDTo() {
        return entityIDTo;
    }

    public void setEntityIDTo(String entityIDTo) {
        this.entityIDTo = entityIDTo;
    }

    public String getEntityTypeFrom() {
        return entityTypeFrom;
    }

    public void setEntityTypeFrom(String entityTypeFrom) {
        this.entityTypeFrom = entityTypeFrom;
    }

    public String getEntityTypeTo() {
        return entityTypeTo;
    }

    public void setEntityTypeTo(String entityTypeTo) {
        this.entityTypeTo = entityTypeTo;
    }

    public String getReasonID() {
        return reasonID;
    }

    public void setReasonID(String reasonID) {
        this.reasonID = reasonID;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * ReasonID and Remarks are declared after the accessors, but Gson serializes them the same as
     * the fields above.
     */
    @SerializedName("ReasonID")
    @Expose
    private String reasonID;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
}

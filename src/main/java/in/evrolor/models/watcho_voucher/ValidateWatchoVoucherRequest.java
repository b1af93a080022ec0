/*
 * Request body for validating a voucher. Gson serializes it under the capitalized JSON keys in
 * each field's annotation. Every field carries @Expose, so it stays in the output even when Gson
 * writes only exposed fields.
 */
package in.evrolor.models.watcho_voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateWatchoVoucherRequest {
    @Expose
    @SerializedName("VoucherNo")
    public String voucherNo;
    @Expose
    @SerializedName("EntityType")
    public String entityType;
    /**
     * EntityId and Organization are boxed Integers, so unset values stay null and Gson leaves them
     * out unless it is set to serialize nulls.
     */
    @Expose
    @SerializedName("EntityId")
    public Integer entityId;
    @Expose
    @SerializedName("Organization")
    public Integer organization;

    public Integer getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public Integer getOrganization() {
        return organization;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOrganization(Integer organization) {
        this.organization = organization;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
}

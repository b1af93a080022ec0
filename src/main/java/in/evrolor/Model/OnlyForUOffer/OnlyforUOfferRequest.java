/*
 * Holds three string values that are posted as JSON for an offer request, and one of them is
 * renamed on the wire.
 */
package in.evrolor.model.OnlyForUOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlyforUOfferRequest {

    /**
     * The Java field SMSID is written under the JSON key "VCNo", so renaming the field leaves the
     * request unchanged but editing the annotation does not.
     */
    @SerializedName("VCNo")
    @Expose
    private String SMSID;
    @SerializedName("sourceType")
    @Expose
    private String sourceType;
    @SerializedName("ShowType")
    @Expose
    private String ShowType;

    public OnlyforUOfferRequest() {

    }

    public String getSMSID() {
        return SMSID;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getShowType() {
        return ShowType;
    }

    public void setShowType(String showType) {
        ShowType = showType;
    }


}

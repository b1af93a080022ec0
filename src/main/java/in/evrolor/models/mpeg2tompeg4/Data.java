/*
 * Holds one record of three text values that Gson reads from or writes to JSON, with each field
 * bound to the key in its @SerializedName (for example "VCNo" for vcNo). The accessors only get
 * and set the fields.
 */
package in.evrolor.models.mpeg2tompeg4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SMSID")
    @Expose
    private String smsId;
    @SerializedName("VCNo")
    @Expose
    private String vcNo;

    public String getRemarks() {
        return remarks;
    }

    public String getSmsId() {
        return smsId;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }

}

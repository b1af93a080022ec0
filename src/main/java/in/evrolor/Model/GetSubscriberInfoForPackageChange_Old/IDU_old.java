/*
 * Holds two identifier strings that Gson reads from the keys STBNo and VCNo, with a getter and
 * setter for each.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IDU_old {

    /**
     * Strings keep any leading zeros, and an absent key leaves null.
     */
    @SerializedName("STBNo")
    @Expose
    private String sTBNo;
    @SerializedName("VCNo")
    @Expose
    private String vCNo;

    public String getSTBNo() {
        return sTBNo;
    }

    public void setSTBNo(String sTBNo) {
        this.sTBNo = sTBNo;
    }

    public String getVCNo() {
        return vCNo;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

}

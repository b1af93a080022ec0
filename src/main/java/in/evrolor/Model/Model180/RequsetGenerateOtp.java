package in.evrolor.Model.Model180;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class name is spelled Requset, and every reference must use that spelling.
 */
public class RequsetGenerateOtp {

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("SMSID")
    @Expose
    private String sMSID;
    /**
     * The key "source" is lowercase here, while Request180Offers and RequestSubmit180 use
     * "Source". "VCNO" likewise differs from the "VCNo" used in the other classes.
     */
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("VCNO")
    @Expose
    private String vCNO;

    /**
     * 
     * @return
     *     The mobileNo
     */
    public String getMobileNo() {
        return mobileNo;
    }

    /**
     * 
     * @param mobileNo
     *     The MobileNo
     */
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * 
     * @return
     *     The sMSID
     */
    public String getSMSID() {
        return sMSID;
    }

    /**
     * 
     * @param sMSID
     *     The SMSID
     */
    public void setSMSID(String sMSID) {
        this.sMSID = sMSID;
    }

    /**
     * 
     * @return
     *     The source
     */
    public String getSource() {
        return source;
    }

    /**
     * 
     * @param source
     *     The source
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 
     * @return
     *     The vCNO
     */
    public String getVCNO() {
        return vCNO;
    }

    /**
     * 
     * @param vCNO
     *     The VCNO
     */
    public void setVCNO(String vCNO) {
        this.vCNO = vCNO;
    }

}

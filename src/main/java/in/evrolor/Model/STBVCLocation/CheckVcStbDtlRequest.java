/*
 * Carries the seven string fields of a check request on a VC and STB pair, each sent under the
 * JSON key in its @SerializedName. Callers set them before Gson serializes the object. Nothing
 * here checks a field or gives it a default, so any unset field stays null, and a default Gson,
 * which does not serialize nulls, leaves it out of the JSON.
 */
package in.evrolor.model.STBVCLocation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckVcStbDtlRequest {
    /**
     * The field name BizOps matches its JSON key exactly, and setBizOps takes a lower-case
     * parameter, so it can assign the field without this.
     */
    @Expose
    @SerializedName("BizOps")
    private String BizOps;
    @Expose
    @SerializedName("internalID")
    private String internalID;
    @Expose
    @SerializedName("loginID")
    private String loginID;
    @Expose
    @SerializedName("loginType")
    private String loginType;
    @Expose
    @SerializedName("moduleType")
    private String moduleType;
    @Expose
    @SerializedName("smsID")
    private String smsID;
    @Expose
    @SerializedName("vcNo")
    private String vcNo;

    public String getBizOps() {
        return BizOps;
    }

    public String getInternalID() {
        return internalID;
    }

    public String getLoginID() {
        return loginID;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getSmsID() {
        return smsID;
    }

    public String getVcNo() {
        return vcNo;
    }

    public void setBizOps(String bizOps) {
        BizOps = bizOps;
    }

    public void setInternalID(String internalID) {
        this.internalID = internalID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public void setVcNo(String vcNo) {
        this.vcNo = vcNo;
    }
}

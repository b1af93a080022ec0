/*
 * Holds the fields of a package reconfirmation request for Gson, with JSON keys that match the
 * capitalised field names such as RMN and SmsId; setters fill it and getters read it back.
 */
package in.evrolor.model.ReconfirmPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

 public class ReconfirmPackageRequest {

    @Expose
    @SerializedName("RMN")
    private String RMN;
    @Expose
    @SerializedName("SmsId")
    private String SmsId;
    @Expose
    @SerializedName("UserID")
    private String UserID;
    @Expose
    @SerializedName("UserType")
    private String UserType;
    @Expose
    @SerializedName("VCno")
    private String VCno;
    String Brand = "SampleBrand";

    public String getRMN() {
        return RMN;
    }

    public String getSmsId() {
        return SmsId;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserType() {
        return UserType;
    }

    public String getVCno() {
        return VCno;
    }

    public void setRMN(String RMN) {
        this.RMN = RMN;
    }

    public void setSmsId(String smsId) {
        SmsId = smsId;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setVCno(String VCno) {
        this.VCno = VCno;
    }
}

/*
 * Collects the fields of an upgrade-offer request as strings, which Gson writes under the keys
 * named in SerializedName. The getters and setters are its only behaviour.
 */
package in.evrolor.Model.upgrade_offer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeOfferRequest {

    /**
     * The field names start with capitals to match their JSON keys, but the key still comes from
     * SerializedName, so renaming a field leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("DeviceId")
    private String DeviceId;

    /**
     * Flags such as InterestedFlag and UpgradeFlag are plain text. No allowed values are enforced,
     * so whatever is set is sent.
     */
    @Expose
    @SerializedName("InterestedFlag")
    private String InterestedFlag;

    @Expose
    @SerializedName("SMSID")
    private String SMSID;

    @Expose
    @SerializedName("Source")
    private String Source;

    @Expose
    @SerializedName("UpgradeFlag")
    private String UpgradeFlag;

    @Expose
    @SerializedName("UserId")
    private String UserId;

    @Expose
    @SerializedName("UserType")
    private String UserType;

    @Expose
    @SerializedName("BrandName")
    private String BrandName;

    public String getBrandName()
    {
        return BrandName;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getInterestedFlag() {
        return InterestedFlag;
    }

    public String getSMSID() {
        return SMSID;
    }

    public String getSource() {
        return Source;
    }

    public String getUpgradeFlag() {
        return UpgradeFlag;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserType() {
        return UserType;
    }

    /**
     * The parameter differs from the field only in case, which Java treats as a different name, so
     * the bare assignment reaches the field. setSMSID uses the field's exact name and needs this.
     */
    public void setBrandName(String brandName) {
        BrandName = brandName;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setInterestedFlag(String interestedFlag) {
        InterestedFlag = interestedFlag;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public void setSource(String source) {
        Source = source;
    }

    public void setUpgradeFlag(String upgradeFlag) {
        UpgradeFlag = upgradeFlag;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

}

/*
 * Request body for validating an EPRS account. It carries the business operation, device IMEI,
 * entity type, account number, login ID, password and version number, each a string sent under its
 * @SerializedName key, plus a fixed brand.
 */
package in.evrolor.model.EprsAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateEprsAcctRequest {
    @SerializedName("BizOps")
    @Expose
    private String BizOps;
    @SerializedName("CellIMEINo")
    @Expose
    private String CellIMEINo;
    @SerializedName("EntityType")
    @Expose
    private String EntityType;
    @SerializedName("ItzAccountNo")
    @Expose
    private String ItzAccountNo;
    @SerializedName("LoginId")
    @Expose
    private String LoginId;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("VersionNo")
    @Expose
    private String VersionNo;
    /**
     * Package-private with no accessor, so only classes in this package can change it; it has no
     * Gson annotations.
     */
    String Brand = "DishTV";

    public String getBizOps() {
        return BizOps;
    }

    public String getCellIMEINo() {
        return CellIMEINo;
    }

    public String getEntityType() {
        return EntityType;
    }

    public String getItzAccountNo() {
        return ItzAccountNo;
    }

    public String getLoginId() {
        return LoginId;
    }

    public String getPassword() {
        return Password;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public void setBizOps(String BizOps) {
        // The parameter shares the field's name, so this. is required here; the other setters take
        // lowercase parameters and assign directly.
        this.BizOps = BizOps;
    }

    public void setCellIMEINo(String cellIMEINo) {
        CellIMEINo = cellIMEINo;
    }

    public void setEntityType(String entityType) {
        EntityType = entityType;
    }

    public void setItzAccountNo(String itzAccountNo) {
        ItzAccountNo = itzAccountNo;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setVersionNo(String versionNo) {
        VersionNo = versionNo;
    }
}

package in.evrolor.model.EprsAccount;

import g9.a_2;
import g9.c_2;

/**
 * Request with login details. LoginId and Password are stored as plain strings. There is no
 * toString, so printing uses Object's default.
 */
public class ValidateEprsAcctRequest {
    @c_2("BizOps")
    @a_2
    private String BizOps;
    @c_2("CellIMEINo")
    @a_2
    private String CellIMEINo;
    @c_2("EntityType")
    @a_2
    private String EntityType;
    @c_2("ItzAccountNo")
    @a_2
    private String ItzAccountNo;
    @c_2("LoginId")
    @a_2
    private String LoginId;
    @c_2("Password")
    @a_2
    private String Password;
    @c_2("VersionNo")
    @a_2
    private String VersionNo;
    /**
     * Brand has no accessor and keeps its fixed initial value.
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

    /**
     * The parameter has the same name as the field, so "this." is required here.
     */
    public void setBizOps(String BizOps) {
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

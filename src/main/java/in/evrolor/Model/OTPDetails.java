package in.evrolor.model;

/** The login OTP details returned for an RMN (GetEntityOTPbyRMN), kept by the login screen. */
public class OTPDetails {
    private Integer entityId;
    private String entityType;
    private String otp;
    private Integer respectiveMasterID;
    private String rmn;
    private Integer svcAllow;
    private Integer utlAllow;
    private Integer secAllow;

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRespectiveMasterID(Integer respectiveMasterID) {
        this.respectiveMasterID = respectiveMasterID;
    }

    public void setRmn(String rmn) {
        this.rmn = rmn;
    }

    public void setSVCAllow(Integer svcAllow) {
        this.svcAllow = svcAllow;
    }

    public void setUTLAllow(Integer utlAllow) {
        this.utlAllow = utlAllow;
    }

    public void setSecAllow(Integer secAllow) {
        this.secAllow = secAllow;
    }
}

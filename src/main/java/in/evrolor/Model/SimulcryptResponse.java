package in.evrolor.model;

import g9.a_2;
import g9.c_2;

public class SimulcryptResponse {
    @a_2
    @c_2("ErrorCode")
    private Integer errorCode;
    @a_2
    @c_2("ErrorMsg")
    private String errorMsg;
    @a_2
    @c_2("Result")
    private Simulcrypt simulcrypt;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Simulcrypt getSimulcrypt() {
        return simulcrypt;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSimulcrypt(Simulcrypt simulcrypt) {
        this.simulcrypt = simulcrypt;
    }
}

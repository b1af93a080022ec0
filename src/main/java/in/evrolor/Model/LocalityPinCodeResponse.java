package in.evrolor.model;

import g9.a_2;
import g9.c_2;

import java.util.ArrayList;

/**
 * Has getters only. Every field, including the Integer error code, is null until something assigns
 * it.
 */
public class LocalityPinCodeResponse {
    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    @c_2("Result")
    @a_2
    private ArrayList<GetLocalityByPinCodeResult> localityByPinCodeResults ;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public ArrayList<GetLocalityByPinCodeResult> getLocalityByPinCodeResults() {
        return localityByPinCodeResults;
    }
}

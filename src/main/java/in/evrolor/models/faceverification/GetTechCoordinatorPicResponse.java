package in.evrolor.models.faceverification;

import g9.a_2;
import g9.c_2;

import java.util.List;

/**
 * Wrapper for the tech-coordinator picture lookup. Every field is a boxed or reference type, so
 * each one stays null until its setter runs.
 */
public class GetTechCoordinatorPicResponse {

    @c_2("Data")
    @a_2
    private List<GetTechCoordinatorPicResult> data;
    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;

    public List<GetTechCoordinatorPicResult> getData() {
        return data;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setData(List<GetTechCoordinatorPicResult> data) {
        this.data = data;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}

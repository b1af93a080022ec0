package in.evrolor.model.EprsAmount;

import g9.a_2;
import g9.c_2;

public class EPRSAmountReqDtlResponse {

    @c_2("Result")
    @a_2
    private EprsResult eprsResult;
    /**
     * errorCode is a boxed Integer and may be null. Unboxing it into an int without a check throws
     * NullPointerException.
     */
    @c_2("ErrorCode")
    @a_2
    private Integer errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;


    public EprsResult getEprsResult() {
        return eprsResult;
    }


    public Integer getErrorCode() {
        return errorCode;
    }


    public String getErrorMsg() {
        return errorMsg;
    }

    public void setEprsResult(EprsResult eprsResult) {
        this.eprsResult = eprsResult;
    }


    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }


    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

}

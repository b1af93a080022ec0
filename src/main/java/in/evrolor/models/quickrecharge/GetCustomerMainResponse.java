/*
 * Reply envelope that Gson fills from the JSON keys ErrorCode, Result, ResultDesc and ResultType,
 * with Result nesting a GetCustomerResponse that in turn nests a GetCustomerResult.
 */
package in.evrolor.models.quickrecharge;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerMainResponse {

    /**
     * This is a boxed Integer, so a reply without this key leaves it null rather than 0, and
     * unboxing it without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;

    /**
     * This is null when the reply has no Result key or sends it as JSON null.
     */
    @Expose
    @SerializedName("Result")
    private GetCustomerResponse result;

    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;

    @Expose
    @SerializedName("ResultType")
    private Integer resultType;

    public Integer getErrorCode() {
        return errorCode;
    }

    public GetCustomerResponse getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public Integer getResultType() {
        return resultType;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(GetCustomerResponse result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }
}

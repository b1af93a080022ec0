/*
 * Top-level Gson envelope for the competitor-list reply. It carries an error code, a description,
 * a result type and a nested Result, whose Data list holds the competitor Datum entries. All four
 * fields are boxed or reference types, so each stays null when its key is missing from the JSON.
 */
package in.evrolor.models.GetCompetitorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCompetitorListResponse {

    /**
     * This is an Integer rather than an int, so a missing "ErrorCode" is null, not 0. Compare with
     * null before unboxing.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("Result")
    @Expose
    private Result result;
    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;
    @SerializedName("ResultType")
    @Expose
    private Integer resultType;

    public GetCompetitorListResponse() {
    }

    /**
     *
     * @return
     * The errorCode
     */
    public Integer getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @param errorCode
     * The ErrorCode
     */
    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     * The result
     */
    public Result getResult() {
        return result;
    }

    /**
     *
     * @param result
     * The Result
     */
    public void setResult(Result result) {
        this.result = result;
    }

    /**
     *
     * @return
     * The resultDesc
     */
    public String getResultDesc() {
        return resultDesc;
    }

    /**
     *
     * @param resultDesc
     * The ResultDesc
     */
    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    /**
     *
     * @return
     * The resultType
     */
    public Integer getResultType() {
        return resultType;
    }

    /**
     *
     * @param resultType
     * The ResultType
     */
    public void setResultType(Integer resultType) {
        this.resultType = resultType;
    }


}

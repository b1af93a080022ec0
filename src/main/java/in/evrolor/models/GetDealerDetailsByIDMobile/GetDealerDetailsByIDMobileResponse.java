/*
 * Wraps the envelope of the dealer-details reply. Its result field uses the Result class from the
 * GetDealerDetailsByAmount package, not the Result class declared beside this file, so the payload
 * is parsed into that type's shape.
 */
package in.evrolor.models.GetDealerDetailsByIDMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDealerDetailsByIDMobileResponse {
    /**
     * Primitive int fields stay 0 when the key is missing, so a reply with no ErrorCode reads the
     * same as one with ErrorCode 0.
     */
    @SerializedName("ErrorCode")
    @Expose
    int errorCode;
    /**
     * The fully qualified name is needed because a different class named Result exists in this
     * package and would otherwise be picked.
     */
    @SerializedName("Result")
    @Expose
    in.evrolor.models.GetDealerDetailsByAmount.Result result;
    @SerializedName("ResultDesc")
    @Expose
    String resultDesc;
    @SerializedName("ResultType")
    @Expose
    int resultType;

    public int getErrorCode() {
        return errorCode;
    }

    public in.evrolor.models.GetDealerDetailsByAmount.Result getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public int getResultType() {
        return resultType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(in.evrolor.models.GetDealerDetailsByAmount.Result result) {
        this.result = result;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}

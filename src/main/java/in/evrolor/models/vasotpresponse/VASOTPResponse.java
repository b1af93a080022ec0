/*
 * Holds the outer reply to an OTP call: a status code, description and type, with the payload
 * nested as a VASOTPResult under the Result key. Fields carry only SerializedName, not @Expose,
 * and the ints read 0 when their key is absent from the JSON.
 */
package in.evrolor.models.vasotpresponse;

import com.google.gson.annotations.SerializedName;

public class VASOTPResponse {
    @SerializedName("Result")
    private VASOTPResult mResult;

    @SerializedName("ResultCode")
    private int mResultCode;

    @SerializedName("ResultDesc")
    private String mResultDesc;

    @SerializedName("ResultType")
    private int mResultType;

    public VASOTPResult getResult() {
        return mResult;
    }

    public int getResultCode() {
        return mResultCode;
    }

    public String getResultDesc() {
        return mResultDesc;
    }

    public int getResultType() {
        return mResultType;
    }

    public void setResult(VASOTPResult result) {
        mResult = result;
    }

    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        mResultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        mResultType = resultType;
    }
}

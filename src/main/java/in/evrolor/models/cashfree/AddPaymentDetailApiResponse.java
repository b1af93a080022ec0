/*
 * Read-only Gson model of a reply with a text Result and numeric ResultCode, ResultDesc and
 * ResultType. Nothing in the class assigns the fields, so only deserialization fills them.
 */
package in.evrolor.models.cashfree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPaymentDetailApiResponse {

    @Expose
    @SerializedName("Result")
    private String result;

    /**
     * If the JSON key is absent, the long fields stay at 0.
     */
    @Expose
    @SerializedName("ResultCode")
    private long resultCode;

    @Expose
    @SerializedName("ResultDesc")
    private String resultDesc;

    @Expose
    @SerializedName("ResultType")
    private long resultType;

    public String getResult() {
        return result;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public long getResultType() {
        return resultType;
    }
}

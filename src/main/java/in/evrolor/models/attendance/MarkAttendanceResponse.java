/*
 * Gson fills this reply to a mark-attendance call. Its code fields are boxed Integers, so a
 * missing ResultCode or ResultType yields null, and unboxing it into an int throws a
 * NullPointerException.
 */
package in.evrolor.models.attendance;

import com.google.gson.annotations.SerializedName;

public final class MarkAttendanceResponse {

    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("ResultDesc")
    private String resultDesc;
    @SerializedName("ResultType")
    private Integer resultType;

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final String getResultDesc() {
        return this.resultDesc;
    }

    public final Integer getResultType() {
        return this.resultType;
    }
}

/*
 * Gson fills this reply to a view-attendance query: a result code and description plus one
 * AttendanceResult per day under ResultArray. ResultArray stays null, not empty, when that key is
 * missing.
 */
package in.evrolor.models.attendance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ViewAttendanceResponse {

    @SerializedName("ResultCode")
    private Integer resultCode;
    @SerializedName("ResultDesc")
    private String resultDesc;
    @SerializedName("ResultArray")
    private List<AttendanceResult> resultArray;

    public final List<AttendanceResult> getResultArray() {
        return this.resultArray;
    }

    public final Integer getResultCode() {
        return this.resultCode;
    }

    public final String getResultDesc() {
        return this.resultDesc;
    }
}

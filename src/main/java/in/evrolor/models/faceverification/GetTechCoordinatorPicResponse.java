/*
 * Gson-mapped envelope for a reply whose Data list holds GetTechCoordinatorPicResult entries, next
 * to an ErrorCode and an ErrorMsg; the accessors only read and write these fields.
 */
package in.evrolor.models.faceverification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTechCoordinatorPicResponse {

    @SerializedName("Data")
    @Expose
    private List<GetTechCoordinatorPicResult> data;
    /**
     * Boxed Integer, so a reply without ErrorCode leaves this null rather than 0, and unboxing it
     * into an int then throws.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Integer errorCode;
    @SerializedName("ErrorMsg")
    @Expose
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

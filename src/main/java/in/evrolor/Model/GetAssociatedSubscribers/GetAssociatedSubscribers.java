package in.evrolor.Model.GetAssociatedSubscribers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response listing the subscribers associated with a VC (parent and child connections).
 */
public class GetAssociatedSubscribers {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private List<GetAssociatedSubscribers_Result> result;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public List<GetAssociatedSubscribers_Result> getResult() {
        return result;
    }

    public void setResult(List<GetAssociatedSubscribers_Result> result) {
        this.result = result;
    }
}

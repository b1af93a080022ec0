package in.evrolor.model.GetAlacrteChannelsByPackageID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response listing the channels of an a-la-carte package.
 */
public class GetAlacrteChannelsByPackageIDModel {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("Result")
    @Expose
    private List<Result> result;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }
}

package in.evrolor.models.getzingalacartechannels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of GetAllZingAlaCarteChannel: the packages and the pick rules.
 */
public class GetAllZingAlaCarteChannel {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private Result result;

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

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("PackagesList")
        @Expose
        private List<ZingPackagesList> packagesList;

        @SerializedName("ZingAlaCarteRulesList")
        @Expose
        private List<ZingAlaCarteRulesList> zingAlaCarteRulesList;

        public List<ZingPackagesList> getPackagesList() {
            return packagesList;
        }

        public List<ZingAlaCarteRulesList> getZingAlaCarteRulesList() {
            return zingAlaCarteRulesList;
        }
    }
}

/*
 * Gson-mapped reply that holds an ErrorCode, an ErrorMsg and a Result list of LtrResult rows. Each
 * row has a BrandName, its own ErrorCode and the integers FTDCount and MTDCount. Because the
 * envelope and each row both carry an error code, callers can check them separately.
 */
package in.evrolor.models.flashAlert;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LtrResponse {

    /**
     * Primitive int, so a reply without ErrorCode leaves 0 here, which cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("ErrorCode")
    @Expose
    private int errorCode;
    @SerializedName("ErrorMsg")
    @Expose
    private String errorMsg;
    /**
     * Stays null, not empty, when the reply has no Result key, so check for null before iterating.
     */
    @SerializedName("Result")
    @Expose
    private List<LtrResult> result = null;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<LtrResult> getResult() {
        return result;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setResult(List<LtrResult> result) {
        this.result = result;
    }


    /**
     * A non-static inner class, so code that builds one directly needs an enclosing LtrResponse,
     * as in response.new LtrResult().
     */
    public class LtrResult {

        @SerializedName("BrandName")
        @Expose
        private String brandName;
        @SerializedName("ErrorCode")
        @Expose
        private int errorCode;
        @SerializedName("FTDCount")
        @Expose
        private int fTDCount;
        @SerializedName("MTDCount")
        @Expose
        private int mTDCount;

        public String getBrandName() {
            return brandName;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public int getfTDCount() {
            return fTDCount;
        }

        public int getmTDCount() {
            return mTDCount;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setfTDCount(int fTDCount) {
            this.fTDCount = fTDCount;
        }

        public void setmTDCount(int mTDCount) {
            this.mTDCount = mTDCount;
        }

    }

}

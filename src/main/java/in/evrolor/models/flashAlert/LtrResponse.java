package in.evrolor.models.flashAlert;

import g9.a_2;
import g9.c_2;

import java.util.List;

public class LtrResponse {

    @c_2("ErrorCode")
    @a_2
    private int errorCode;
    @c_2("ErrorMsg")
    @a_2
    private String errorMsg;
    /**
     * Starts as null, not as an empty list, so callers must null-check it before iterating.
     */
    @c_2("Result")
    @a_2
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
     * Non-static inner class: each instance needs an enclosing LtrResponse, so outside code has to
     * create it as response.new LtrResult().
     */
    public class LtrResult {

        @c_2("BrandName")
        @a_2
        private String brandName;
        @c_2("ErrorCode")
        @a_2
        private int errorCode;
        @c_2("FTDCount")
        @a_2
        private int fTDCount;
        @c_2("MTDCount")
        @a_2
        private int mTDCount;

        public String getBrandName() {
            return brandName;
        }

        public int getErrorCode() {
            return errorCode;
        }

        /**
         * The accessor names keep the field's lower-case leading letter (getfTDCount,
         * getmTDCount), so renaming the fields would change the public method names.
         */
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

/*
 * Wraps a reply whose top-level keys are ErrorCode, Result, ResultDesc and ResultType. Gson fills
 * these fields and parses the nested Result object, with its Datum rows, in the same pass. The
 * getters and setters only read and write the fields.
 */
package in.evrolor.model.GetNoSaleReason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNoSaleReasonResponse {


        @SerializedName("ErrorCode")
        @Expose
        private Integer errorCode;
        /**
         * The type here resolves to GetNoSaleReason.Result in this same package, not the
         * Parcelable GetGainLossSubsPack.Result, because no import names another class.
         */
        @SerializedName("Result")
        @Expose
        private Result result;
        @SerializedName("ResultDesc")
        @Expose
        private String resultDesc;
        @SerializedName("ResultType")
        @Expose
        private Integer resultType;

        /**
         *
         * @return
         * The errorCode
         */
        public Integer getErrorCode() {
            return errorCode;
        }

        /**
         *
         * @param errorCode
         * The ErrorCode
         */
        public void setErrorCode(Integer errorCode) {
            this.errorCode = errorCode;
        }

        /**
         *
         * @return
         * The result
         */
        public Result getResult() {
            return result;
        }

        /**
         *
         * @param result
         * The Result
         */
        public void setResult(Result result) {
            this.result = result;
        }

        /**
         *
         * @return
         * The resultDesc
         */
        public String getResultDesc() {
            return resultDesc;
        }

        /**
         *
         * @param resultDesc
         * The ResultDesc
         */
        public void setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
        }

        /**
         *
         * @return
         * The resultType
         */
        public Integer getResultType() {
            return resultType;
        }

        /**
         *
         * @param resultType
         * The ResultType
         */
        public void setResultType(Integer resultType) {
            this.resultType = resultType;
        }

    }

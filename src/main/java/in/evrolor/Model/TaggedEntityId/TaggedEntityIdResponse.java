/*
 * Receives a JSON reply parsed by Gson. The outer envelope holds an error code, a description, a
 * result type and a nested Result, which holds a list of DealerInfo under the key Data plus a
 * response code, header and message. None of the fields carries @Expose, so they are read only
 * when Gson is not limited to exposed fields. A key missing from the JSON leaves its int at 0 and
 * its object at null, so getResult() needs a null check before anything inside it is used.
 */
package in.evrolor.model.TaggedEntityId;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.DealerInfo;

import java.util.ArrayList;

public class TaggedEntityIdResponse {

    @SerializedName("ErrorCode")
    int ErrorCode;
    @SerializedName("Result")
    Result Result;
    @SerializedName("ResultDesc")
    String ResultDesc;
    @SerializedName("ResultType")
    int ResultType;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    /**
     * The fully qualified return type names the nested Result class, which shares its name with
     * the field.
     */
    public in.evrolor.model.TaggedEntityId.TaggedEntityIdResponse.Result getResult() {
        return Result;
    }

    public void setResult(in.evrolor.model.TaggedEntityId.TaggedEntityIdResponse.Result result) {
        Result = result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String ResultDesc) {
        this.ResultDesc = ResultDesc;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int ResultType) {
        this.ResultType = ResultType;
    }

    public class Result {

        /**
         * The JSON key Data fills this list; a reply without that key makes getDealerInfos()
         * return null rather than an empty list.
         */
        @SerializedName("Data")
        private ArrayList<DealerInfo> dealerInfos;

        public ArrayList<DealerInfo> getDealerInfos() {
            return dealerInfos;
        }

        public void setDealerInfos(ArrayList<DealerInfo> dealerInfos) {
            this.dealerInfos = dealerInfos;
        }

        @SerializedName("EPRSOTPList")
        String EPRSOTPList;
        @SerializedName("ResponseCode")
        int ResponseCode;
        @SerializedName("ResponseHeader")
        String ResponseHeader;
        @SerializedName("ResponseMessage")
        String ResponseMessage;

        public String getEPRSOTPList() {
            return EPRSOTPList;
        }

        public void setEPRSOTPList(String EPRSOTPList) {
            this.EPRSOTPList = EPRSOTPList;
        }

        public int getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(int ResponseCode) {
            this.ResponseCode = ResponseCode;
        }

        public String getResponseHeader() {
            return ResponseHeader;
        }

        public void setResponseHeader(String ResponseHeader) {
            this.ResponseHeader = ResponseHeader;
        }

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public void setResponseMessage(String ResponseMessage) {
            this.ResponseMessage = ResponseMessage;
        }
    }
}

/*
 * Maps the entity registration detail reply. The top level holds an error code, a result type and
 * a description, and the nested Result holds detail rows, an OTP-list string, and a response code,
 * header and message. Gson fills each field by the key in its @SerializedName, and the setters let
 * a response be built or changed by hand.
 */
package in.evrolor.model.EntityRegistration;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.EntityRegistrationDetails;

import java.util.ArrayList;

public class EntityRegistrationDtlResponse {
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

    public EntityRegistrationDtlResponse.Result getResult() {
        return Result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setResult(EntityRegistrationDtlResponse.Result result) {
        Result = result;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }

    public class Result {
        @SerializedName("Data")
        ArrayList<EntityRegistrationDetails> Data;
        @SerializedName("EPRSOTPList")
        String EPRSOTPList;
        @SerializedName("ResponseCode")
        int ResponseCode;
        @SerializedName("ResponseHeader")
        String ResponseHeader;
        @SerializedName("ResponseMessage")
        String ResponseMessage;

        public Result() {
        }

        public ArrayList<EntityRegistrationDetails> getData() {
            return Data;
        }

        public String getEPRSOTPList() {
            return EPRSOTPList;
        }

        public int getResponseCode() {
            return ResponseCode;
        }

        public String getResponseHeader() {
            return ResponseHeader;
        }

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public void setData(ArrayList<EntityRegistrationDetails> data) {
            Data = data;
        }

        public void setEPRSOTPList(String EPRSOTPList) {
            this.EPRSOTPList = EPRSOTPList;
        }

        public void setResponseCode(int responseCode) {
            ResponseCode = responseCode;
        }

        public void setResponseHeader(String responseHeader) {
            ResponseHeader = responseHeader;
        }

        public void setResponseMessage(String responseMessage) {
            ResponseMessage = responseMessage;
        }
    }
}

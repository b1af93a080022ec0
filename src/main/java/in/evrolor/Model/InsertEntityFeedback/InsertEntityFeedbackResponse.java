/*
 * Maps the JSON reply to a feedback insert. Gson fills the four top-level fields and the nested
 * Result by matching @SerializedName keys. Callers read the top level through getters only, while
 * Result also has setters. No field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would leave every field at its default.
 */
package in.evrolor.model.InsertEntityFeedback;

import com.google.gson.annotations.SerializedName;

public class InsertEntityFeedbackResponse {
    public int getErrorCode() {
        return ErrorCode;
    }

    public Result getResult() {
        return Result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public int getResultType() {
        return ResultType;
    }

    /**
     * ErrorCode and ResultType are primitive ints. If a reply omits either key or sends null, the
     * field reads back as 0, not null.
     */
    @SerializedName("ErrorCode")

    int ErrorCode;
    @SerializedName("Result")

    Result Result;
    @SerializedName("ResultDesc")

    String ResultDesc;
    @SerializedName("ResultType")

    int ResultType;

    /**
     * Result is a non-static inner class. Its Data, EPRSOTPList and ResponseHeader are plain
     * Strings, so a JSON object in any of those keys makes Gson throw instead of storing a map.
     */
    public class Result {
        public String getData() {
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

        public void setData(String data) {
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

        @SerializedName("Data")

        String Data;
        @SerializedName("EPRSOTPList")

        String EPRSOTPList;
        @SerializedName("ResponseCode")

        int ResponseCode;
        @SerializedName("ResponseHeader")

        String ResponseHeader;
        @SerializedName("ResponseMessage")

        String ResponseMessage;


    }
}

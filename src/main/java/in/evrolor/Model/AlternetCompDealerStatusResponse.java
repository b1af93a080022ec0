/*
 * Holds the parsed reply of a dealer-status call, with Gson mapping the JSON keys named in
 * @SerializedName onto the fields. The top level carries an error code and description beside a
 * nested Result, whose data member holds an isActive flag. Callers reach that flag through
 * getResult().getData().getIsActive(), and must check each step for null, because any object
 * absent from the JSON stays null.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlternetCompDealerStatusResponse {

    @Expose
    @SerializedName("ResultDesc")
    private String errorMsg;

    @SerializedName("Result")
    Result Result;

    @Expose
    @SerializedName("ErrorCode")
    private Integer errorCode;


    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Result getResult() {
        return Result;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }


    public static class Result {
        @SerializedName("responseCode")
        int responseCode;
        @SerializedName("eprsotpList")
        String eprsotpList;
        @SerializedName("data")
        Data data;
        @SerializedName("responseMessage")
        String responseMessage;
        @SerializedName("responseHeader")
        String responseHeader;

        public Data getData() {
            return data;
        }

        public String getEprsotpList() {
            return eprsotpList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseHeader() {
            return responseHeader;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public void setEprsotpList(String eprsotpList) {
            this.eprsotpList = eprsotpList;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseHeader(String responseHeader) {
            this.responseHeader = responseHeader;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }
    }

    public static class Data {
        /**
         * Also a primitive int, so a data object that omits isActive gives 0.
         */
        @SerializedName("isActive")
        int isActive;


        public int getIsActive() {
            return isActive;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }
    }

}

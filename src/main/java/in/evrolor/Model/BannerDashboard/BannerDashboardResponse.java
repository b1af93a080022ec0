/*
 * Maps a banner dashboard reply in two levels. The outer envelope has an error code, a result
 * description and a result type. The nested Result holds a response code, header, message, an
 * EPRSOTPList string and the slider image list found under Data. Gson matches each field to its
 * key by @SerializedName. Callers reach the images through getResult().getData() and must
 * null-check each step, since an absent object key leaves its field null.
 */
package in.evrolor.model.BannerDashboard;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.SliderImge_New;

import java.util.ArrayList;

public class BannerDashboardResponse {

    /**
     * Primitive ints read 0 when the JSON lacks the key, so a missing ErrorCode looks the same as
     * an explicit 0.
     */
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

    public Result getResult() {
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

    public void setResult(Result result) {
        Result = result;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }






    /**
     * A non-static inner class, so each instance holds a reference to an enclosing response.
     */
    public class Result{
        @SerializedName("ResponseCode")
        int ResponseCode;
        @SerializedName("ResponseHeader")
        String ResponseHeader;
        @SerializedName("ResponseMessage")
        String ResponseMessage;
        @SerializedName("EPRSOTPList")
        String EPRSOTPList;

        public int getResponseCode() {
            return ResponseCode;
        }

        public String getResponseHeader() {
            return ResponseHeader;
        }

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public String getEPRSOTPList() {
            return EPRSOTPList;
        }

        @SerializedName("Data")
        ArrayList<SliderImge_New> sliderImge_newArrayList;

        /**
         * The getter and setter are named after the JSON key Data, while the field is named after
         * the slider image list it holds.
         */
        public ArrayList<SliderImge_New> getData() {
            return sliderImge_newArrayList;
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

        public void setEPRSOTPList(String EPRSOTPList) {
            this.EPRSOTPList = EPRSOTPList;
        }

        public void setData(ArrayList<SliderImge_New> sliderImge_newArrayList) {
            this.sliderImge_newArrayList = sliderImge_newArrayList;
        }
    }

}

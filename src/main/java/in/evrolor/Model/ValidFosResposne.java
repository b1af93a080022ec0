/*
 * Maps a validation reply into an outer envelope with an error code, a result type and a
 * description, plus a nested Result object. That object carries data, an OTP list, a header and a
 * message as strings, and a response code as an int. Gson fills the package-private fields through
 * their @SerializedName keys. There is no Parcelable support.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

public class ValidFosResposne {

    @SerializedName("ErrorCode")
    int ErrorCode;

    /**
     * The field's name and its type are both Result. Inside this class the type resolves to the
     * nested ValidFosResposne.Result, which the getter and setter spell out.
     */
    @SerializedName("Result")
    Result Result;

    @SerializedName("ResultDesc")
    String ResultDesc;

    public int getErrorCode() {
        return ErrorCode;
    }

    public ValidFosResposne.Result getResult() {
        return Result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public int getResultType() {
        return ResultType;
    }

    /**
     * Declared after its getter, which Java allows. Like ErrorCode, it is an int that stays 0 when
     * its key is absent.
     */
    @SerializedName("ResultType")
    int ResultType;

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setResult(ValidFosResposne.Result result) {
        Result = result;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ValidFosResposne.
     * Creating one in code needs an outer instance, e.g. outer.new Result().
     */
    public class Result {
        @SerializedName("Data")
        String Data;

        @SerializedName("EPRSOTPList")
        String EPRSOTPList;

        /**
         * ResponseCode is separate from the outer ErrorCode and defaults to 0 when missing from
         * the JSON.
         */
        @SerializedName("ResponseCode")
        int ResponseCode;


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

        @SerializedName("ResponseHeader")
        String ResponseHeader;
        @SerializedName("ResponseMessage")
        String ResponseMessage;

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
    }


}

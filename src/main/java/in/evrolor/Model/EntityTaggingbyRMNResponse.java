/*
 * Holds a decoded JSON reply with the same outer shape as EntityStatusByEntIdResponse (ErrorCode,
 * ResultType, ResultDesc and a nested Result), but here the Result carries a single Data object
 * rather than a list. Gson binds each field to the key in its SerializedName annotation. Every
 * field also has a plain getter and setter that store or return the value with no checks.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

public class EntityTaggingbyRMNResponse {
    @SerializedName("ErrorCode")
    int ErrorCode;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String resultDesc) {
        ResultDesc = resultDesc;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int resultType) {
        ResultType = resultType;
    }

    @SerializedName("ResultType")
    int ResultType;

    @SerializedName("Result")
    Result Result;

    @SerializedName("ResultDesc")
    String ResultDesc;

    /**
     * Reply body. Unlike the status reply, Data here is one object, so a JSON array under that key
     * does not match this field's type. The class is declared as an inner class, not static, so
     * each instance belongs to an enclosing EntityTaggingbyRMNResponse.
     */
    public class Result {
        @SerializedName("ResponseCode")
        int ResponseCode;

        public int getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(int responseCode) {
            ResponseCode = responseCode;
        }

        public String getResponseHeader() {
            return ResponseHeader;
        }

        public void setResponseHeader(String responseHeader) {
            ResponseHeader = responseHeader;
        }

        public String getResponseMessage() {
            return ResponseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            ResponseMessage = responseMessage;
        }

        public String getEPRSOTPList() {
            return EPRSOTPList;
        }

        public void setEPRSOTPList(String EPRSOTPList) {
            this.EPRSOTPList = EPRSOTPList;
        }

        /**
         * Returns null when the JSON had no Data key, so callers check for null before reading the
         * entity and tag fields.
         */
        public Data getData() {
            return Data;
        }

        public void setData(Data data) {
            Data = data;
        }

        @SerializedName("ResponseHeader")
        String ResponseHeader;

        @SerializedName("ResponseMessage")
        String ResponseMessage;

        @SerializedName("EPRSOTPList")
        String EPRSOTPList;

        @SerializedName("Data")
        Data Data;

    }

    /**
     * Pairs one entity (EntityID, EntityRMN, EntityType) with a second entity described by the Tag
     * fields (TagEntityID, TagEntityType, TagEntityMobileNo). The two ids are ints that stay 0
     * when their key is absent; the other four fields are strings that stay null.
     */
    public class Data {
        public int getEntityID() {
            return EntityID;
        }

        public void setEntityID(int entityID) {
            EntityID = entityID;
        }

        public String getEntityRMN() {
            return EntityRMN;
        }

        public void setEntityRMN(String entityRMN) {
            EntityRMN = entityRMN;
        }

        public String getEntityType() {
            return EntityType;
        }

        public void setEntityType(String entityType) {
            EntityType = entityType;
        }

        public int getTagEntityID() {
            return TagEntityID;
        }

        public void setTagEntityID(int tagEntityID) {
            TagEntityID = tagEntityID;
        }

        public String getTagEntityType() {
            return TagEntityType;
        }

        public void setTagEntityType(String tagEntityType) {
            TagEntityType = tagEntityType;
        }

        public String getTagEntityMobileNo() {
            return TagEntityMobileNo;
        }

        public void setTagEntityMobileNo(String tagEntityMobileNo) {
            TagEntityMobileNo = tagEntityMobileNo;
        }

        @SerializedName("EntityRMN")
        String EntityRMN;

        @SerializedName("EntityID")
        int EntityID;

        @SerializedName("EntityType")
        String EntityType;

        @SerializedName("TagEntityID")
        int TagEntityID;

        @SerializedName("TagEntityType")
        String TagEntityType;

        @SerializedName("TagEntityMobileNo")
        String TagEntityMobileNo;

    }
}

/*
 * Maps a transaction summary reply in three levels. The outer envelope has an error code, a result
 * description and a result type. The Result object has a response code, header, message, an
 * EPRSOTPList string and a list under Data. Each Data entry describes a from-entity and a
 * to-entity with names, ids, balances, and transaction counts and amounts. Gson matches every
 * field to its JSON key by @SerializedName. Callers reach the rows through getResult().getData()
 * and must check each step for null, since an absent object key leaves its field null.
 */
package in.evrolor.model.BannerDashboard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FosSecTransResponse {

    /**
     * A primitive, so it reads 0 when the key is missing or null in the JSON.
     */
    @SerializedName("ErrorCode")
    int ErrorCode;
    /**
     * Null when the reply has no Result object.
     */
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
     * A non-static inner class, like Data below, so each instance is tied to an enclosing
     * FosSecTransResponse.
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

        /**
         * The field shares its name with the Data type. In List<Data> the name sits in a type
         * position, so it still resolves to the nested class.
         */
        @SerializedName("Data")
        List<Data> Data;

        public List<Data> getData() {
            return Data;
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

        public void setData(List<Data> data) {
            Data = data;
        }
    }

    /**
     * One row of the summary. It holds the names and ids of both sides, the mobile number and user
     * id of the to side, the credit balances of both sides, the totals, and the MTD and FTD counts
     * and amounts. Each value is mapped from the key of the same name.
     */
    public class Data{
        @SerializedName("EntityNameFrom")
        String EntityNameFrom;
        @SerializedName("EntityNameTo")
        String EntityNameTo;
        /**
         * Entity ids are ints, so Gson fails the parse if EntityIDFrom or EntityIDTo holds a value
         * that is not a whole number.
         */
        @SerializedName("EntityIDFrom")
        int EntityIDFrom;
        @SerializedName("EntityIDTo")
        int EntityIDTo;
        @SerializedName("EntityToMobileNo")
        String EntityToMobileNo;
        /**
         * UserIDTo and EntityToMobileNo are kept as text, so leading zeros or symbols in them
         * survive the parse, unlike the numeric id fields.
         */
        @SerializedName("UserIDTo")
        String UserIDTo;
        /**
         * Balances and amounts are doubles and carry binary floating-point rounding. For example,
         * 0.1 plus 0.2 sums to 0.30000000000000004.
         */
        @SerializedName("EntityFromCrBalance")
        double EntityFromCrBalance;
        @SerializedName("EntityToCrBalance")
        double EntityToCrBalance;
        /**
         * Counts are primitive ints and default to 0 when a key is missing.
         */
        @SerializedName("TotalTranCount")
        int TotalTranCount;
        @SerializedName("TotalTranAmount")
        double TotalTranAmount;
        @SerializedName("MTDCount")
        int MTDCount;
        @SerializedName("MTDActivationCount")
        int MTDActivationCount;
        @SerializedName("MTDTranAmount")
        double MTDTranAmount;
        @SerializedName("FTDCount")
        int FTDCount;
        @SerializedName("FTDActivationCount")
        int FTDActivationCount;
        @SerializedName("FTDTranAmount")
        double FTDTranAmount;

        public String getEntityNameFrom() {
            return EntityNameFrom;
        }

        public String getEntityNameTo() {
            return EntityNameTo;
        }

        public int getEntityIDFrom() {
            return EntityIDFrom;
        }

        public int getEntityIDTo() {
            return EntityIDTo;
        }

        public String getEntityToMobileNo() {
            return EntityToMobileNo;
        }

        public String getUserIDTo() {
            return UserIDTo;
        }

        public double getEntityFromCrBalance() {
            return EntityFromCrBalance;
        }

        public double getEntityToCrBalance() {
            return EntityToCrBalance;
        }

        public int getTotalTranCount() {
            return TotalTranCount;
        }

        public double getTotalTranAmount() {
            return TotalTranAmount;
        }

        public int getMTDCount() {
            return MTDCount;
        }

        public int getMTDActivationCount() {
            return MTDActivationCount;
        }

        public double getMTDTranAmount() {
            return MTDTranAmount;
        }

        public int getFTDCount() {
            return FTDCount;
        }

        public int getFTDActivationCount() {
            return FTDActivationCount;
        }

        public double getFTDTranAmount() {
            return FTDTranAmount;
        }

        public void setEntityNameFrom(String entityNameFrom) {
            EntityNameFrom = entityNameFrom;
        }

        public void setEntityNameTo(String entityNameTo) {
            EntityNameTo = entityNameTo;
        }

        public void setEntityIDFrom(int entityIdFrom) {
            EntityIDFrom = entityIdFrom;
        }

        public void setEntityIDTo(int entityIdTo) {
            EntityIDTo = entityIdTo;
        }

        public void setEntityToMobileNo(String entityToMobileNo) {
            EntityToMobileNo = entityToMobileNo;
        }

        public void setUserIDTo(String userIdTo) {
            UserIDTo = userIdTo;
        }

        /**
         * Takes an int, which Java widens to the double field, so 150 is stored as 150.0.
         */
        public void setEntityFromCrBalance(int entityFromCrBalance) {
            EntityFromCrBalance = entityFromCrBalance;
        }

        /**
         * This setter and the ones after it store their argument unchanged, with no range or null
         * checks.
         */
        public void setEntityToCrBalance(double entityToCrBalance) {
            EntityToCrBalance = entityToCrBalance;
        }

        public void setTotalTranCount(int totalTranCount) {
            TotalTranCount = totalTranCount;
        }

        public void setTotalTranAmount(double totalTranAmount) {
            TotalTranAmount = totalTranAmount;
        }

        public void setMTDCount(int MTDCount) {
            this.MTDCount = MTDCount;
        }

        public void setMTDActivationCount(int MTDActivationCount) {
            this.MTDActivationCount = MTDActivationCount;
        }

        public void setMTDTranAmount(double MTDTranAmount) {
            this.MTDTranAmount = MTDTranAmount;
        }

        public void setFTDCount(int FTDCount) {
            this.FTDCount = FTDCount;
        }

        public void setFTDActivationCount(int FTDActivationCount) {
            this.FTDActivationCount = FTDActivationCount;
        }

        public void setFTDTranAmount(double FTDTranAmount) {
            this.FTDTranAmount = FTDTranAmount;
        }
    }

}

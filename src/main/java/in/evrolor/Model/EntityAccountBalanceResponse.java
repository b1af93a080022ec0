/*
 * Maps a JSON balance reply with Gson in three levels. The top level carries an error code, result
 * type and description. Result carries a response code, header, message and a list of Data rows,
 * and each Data row holds one wallet's balances and last-activity dates and amounts. Callers reach
 * a row through getResult().getData(), and any step can be null when its key is missing or null in
 * the JSON. No field has an initializer, so an absent int reads as 0, and an absent String,
 * object, list or boxed Double reads as null.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntityAccountBalanceResponse {

    /**
     * Package-private, so classes in the same package can read and write these fields without the
     * accessors.
     */
    @SerializedName("ErrorCode")
    int ErrorCode;
    @SerializedName("ResultType")
    int ResultType;
    @SerializedName("ResultDesc")
    String ResultDesc;
    /**
     * This field shares its name with the nested type: in a type position the name means the
     * class, and in an expression it means this field.
     */
    @SerializedName("Result")
    Result Result;

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public int getResultType() {
        return ResultType;
    }

    public void setResultType(int ResultType) {
        this.ResultType = ResultType;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public void setResultDesc(String ResultDesc) {
        this.ResultDesc = ResultDesc;
    }

    public Result getResult() {
        return Result;
    }

    public void setResult(Result Result) {
        this.Result = Result;
    }

    /**
     * A non-static inner class, so constructing one with new requires an enclosing
     * EntityAccountBalanceResponse instance. Only ResponseCode has a setter; the other four fields
     * are filled by Gson or by same-package code.
     */
    public class Result {

        @SerializedName("ResponseCode")
        int ResponseCode;
        @SerializedName("ResponseHeader")
        String ResponseHeader;
        @SerializedName("ResponseMessage")
        String ResponseMessage;
        /**
         * Read as a single String; this class does not parse any structure inside the value.
         */
        @SerializedName("EPRSOTPList")
        String EPRSOTPList;
        /**
         * Null when the key is missing and an empty list when the JSON holds [], so check both
         * before taking the first row.
         */
        @SerializedName("Data")
        List<Data> Data;

        public int getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(int ResponseCode) {
            this.ResponseCode = ResponseCode;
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


        public List<Data> getData() {
            return Data;
        }

    }

    /**
     * One wallet row, also a non-static inner class. Its fields overlap with
     * EntityAccountBalanceInfo but use their own types, and nothing here copies between the two.
     */
    public class Data {

        @SerializedName("EntityID")
        int EntityID;
        @SerializedName("EntityType")
        String EntityType;
        @SerializedName("WalletID")
        int WalletID;
        @SerializedName("WalletName")
        String WalletName;
        @SerializedName("BonusPoint")
        int BonusPoint;
        /**
         * AccountBalance, BlockedAmount and WalletAccountBalance are boxed Doubles, so they stay
         * null when the key is missing or null. Unboxing such a value, for example double b =
         * getAccountBalance(), throws NullPointerException.
         */
        @SerializedName("AccountBalance")
        Double AccountBalance;
        @SerializedName("BonusAmount")
        int BonusAmount;
        @SerializedName("BlockedAmount")
        Double BlockedAmount;
        @SerializedName("LastBonusPoint")
        int LastBonusPoint;
        @SerializedName("LastBonusPointOn")
        String LastBonusPointOn;
        @SerializedName("LastPrimaryOn")
        String LastPrimaryOn;
        /**
         * LastPrimaryAmount is a double, while the secondary, tertiary and transfer amounts below
         * are ints. Gson reads a whole value such as 150 or 150.0 into an int, but a fractional
         * value such as 150.5 makes the whole parse throw.
         */
        @SerializedName("LastPrimaryAmount")
        double LastPrimaryAmount;
        @SerializedName("LastSecondaryOn")
        String LastSecondaryOn;
        @SerializedName("LastSecondaryAmount")
        int LastSecondaryAmount;
        @SerializedName("LastTertiaryOn")
        String LastTertiaryOn;
        @SerializedName("LastTertiaryAmount")
        int LastTertiaryAmount;
        @SerializedName("LastTransferToFOSOn")
        String LastTransferToFOSOn;
        @SerializedName("LastTransferToFOSAmount")
        int LastTransferToFOSAmount;
        @SerializedName("WalletAccountBalance")
        Double WalletAccountBalance;
        @SerializedName("RespectiveMasterID")
        int RespectiveMasterID;

        /**
         * These Str fields hold text sent alongside typed fields of similar name. Nothing here
         * converts between the two, so each keeps exactly what the JSON carried.
         */
        @SerializedName("StrLastPrimaryOn")
        String StrLastPrimaryOn;
        @SerializedName("StrLastPrimaryAmount")
        String StrLastPrimaryAmount;
        @SerializedName("StrLastTertiaryOn")
        String StrLastTertiaryOn;
        @SerializedName("StrLastTertiaryAmount")
        String StrLastTertiaryAmount;


        public int getEntityID() {
            return EntityID;
        }

        public void setEntityID(int EntityID) {
            this.EntityID = EntityID;
        }

        public String getEntityType() {
            return EntityType;
        }

        public void setEntityType(String EntityType) {
            this.EntityType = EntityType;
        }

        public int getWalletID() {
            return WalletID;
        }

        public void setWalletID(int WalletID) {
            this.WalletID = WalletID;
        }

        public String getWalletName() {
            return WalletName;
        }

        public void setWalletName(String WalletName) {
            this.WalletName = WalletName;
        }

        public int getBonusPoint() {
            return BonusPoint;
        }

        public void setBonusPoint(int BonusPoint) {
            this.BonusPoint = BonusPoint;
        }

        /**
         * Returns the boxed value itself, so the caller gets null rather than 0 when the balance
         * was absent.
         */
        public Double getAccountBalance() {
            return AccountBalance;
        }

        public void setAccountBalance(Double AccountBalance) {
            this.AccountBalance = AccountBalance;
        }

        public int getBonusAmount() {
            return BonusAmount;
        }

        public void setBonusAmount(int BonusAmount) {
            this.BonusAmount = BonusAmount;
        }

        public Double getBlockedAmount() {
            return BlockedAmount;
        }

        public void setBlockedAmount(Double BlockedAmount) {
            this.BlockedAmount = BlockedAmount;
        }

        public int getLastBonusPoint() {
            return LastBonusPoint;
        }

        public void setLastBonusPoint(int LastBonusPoint) {
            this.LastBonusPoint = LastBonusPoint;
        }

        public String getLastBonusPointOn() {
            return LastBonusPointOn;
        }

        public void setLastBonusPointOn(String LastBonusPointOn) {
            this.LastBonusPointOn = LastBonusPointOn;
        }

        public String getLastPrimaryOn() {
            return LastPrimaryOn;
        }

        public void setLastPrimaryOn(String LastPrimaryOn) {
            this.LastPrimaryOn = LastPrimaryOn;
        }

        public double getLastPrimaryAmount() {
            return LastPrimaryAmount;
        }

        public void setLastPrimaryAmount(double LastPrimaryAmount) {
            this.LastPrimaryAmount = LastPrimaryAmount;
        }

        public String getLastSecondaryOn() {
            return LastSecondaryOn;
        }

        public void setLastSecondaryOn(String LastSecondaryOn) {
            this.LastSecondaryOn = LastSecondaryOn;
        }

        public int getLastSecondaryAmount() {
            return LastSecondaryAmount;
        }

        public void setLastSecondaryAmount(int LastSecondaryAmount) {
            this.LastSecondaryAmount = LastSecondaryAmount;
        }

        public String getLastTertiaryOn() {
            return LastTertiaryOn;
        }

        public void setLastTertiaryOn(String LastTertiaryOn) {
            this.LastTertiaryOn = LastTertiaryOn;
        }

        public int getLastTertiaryAmount() {
            return LastTertiaryAmount;
        }

        public void setLastTertiaryAmount(int LastTertiaryAmount) {
            this.LastTertiaryAmount = LastTertiaryAmount;
        }

        public String getLastTransferToFOSOn() {
            return LastTransferToFOSOn;
        }

        public void setLastTransferToFOSOn(String LastTransferToFOSOn) {
            this.LastTransferToFOSOn = LastTransferToFOSOn;
        }

        public int getLastTransferToFOSAmount() {
            return LastTransferToFOSAmount;
        }

        public void setLastTransferToFOSAmount(int LastTransferToFOSAmount) {
            this.LastTransferToFOSAmount = LastTransferToFOSAmount;
        }

        public Double getWalletAccountBalance() {
            return WalletAccountBalance;
        }

        public void setWalletAccountBalance(Double WalletAccountBalance) {
            this.WalletAccountBalance = WalletAccountBalance;
        }

        public int getRespectiveMasterID() {
            return RespectiveMasterID;
        }

        public void setRespectiveMasterID(int RespectiveMasterID) {
            this.RespectiveMasterID = RespectiveMasterID;
        }

        public String getStrLastPrimaryOn() {
            return StrLastPrimaryOn;
        }

        public void setStrLastPrimaryOn(String strLastPrimaryOn) {
            StrLastPrimaryOn = strLastPrimaryOn;
        }

        public String getStrLastPrimaryAmount() {
            return StrLastPrimaryAmount;
        }

        public void setStrLastPrimaryAmount(String strLastPrimaryAmount) {
            StrLastPrimaryAmount = strLastPrimaryAmount;
        }

        public String getStrLastTertiaryOn() {
            return StrLastTertiaryOn;
        }

        public void setStrLastTertiaryOn(String strLastTertiaryOn) {
            StrLastTertiaryOn = strLastTertiaryOn;
        }

        public String getStrLastTertiaryAmount() {
            return StrLastTertiaryAmount;
        }

        public void setStrLastTertiaryAmount(String strLastTertiaryAmount) {
            StrLastTertiaryAmount = strLastTertiaryAmount;
        }
    }
}

/*
 * Holds a decoded JSON reply as plain data, with each annotated field bound by Gson's
 * SerializedName to the JSON key in its annotation, so the key read does not depend on the Java
 * field name. The top level carries ErrorCode, ResultType and ResultDesc beside a nested Result
 * object, and that Result carries a list of Data records describing entities. The outer class has
 * only getters, so its fields are filled by deserialization, while the nested classes also have
 * setters that write the same fields Gson fills. No method checks or converts any value; callers
 * get back exactly what the JSON held.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply. A key absent from the JSON leaves its field at the Java default: 0 for the int
 * fields and null for ResultDesc and Result. Callers should therefore test getResult for null
 * before reading into it.
 */
public class EntityStatusByEntIdResponse {

    @SerializedName("ErrorCode")
    int ErrorCode;

    @SerializedName("ResultType")
    int ResultType;

    @SerializedName("Result")
    Result Result;

    @SerializedName("ResultDesc")
    String ResultDesc;




    public int getErrorCode() {
        return ErrorCode;
    }

    /**
     * Returns the nested Result as parsed, or null when the JSON had no Result key. The fully
     * qualified return type names the same nested Result class as the field's type.
     */
    public in.evrolor.model.EntityStatusByEntIdResponse.Result getResult() {
        return Result;
    }

    public String getResultDesc() {
        return ResultDesc;
    }

    public int getResultType() {
        return ResultType;
    }



    /**
     * One entity record from the Result's Data list, filled key by key from the matching JSON
     * object. The Allow and Is flags arrive as plain ints, not booleans, so callers compare them
     * against numbers themselves.
     */
    public static class Data {
        @SerializedName("EntityName")
        String EntityName;
        @SerializedName("RespectiveMasterID")
        int RespectiveMasterID;
        @SerializedName("EntityRMN")
        String EntityRMN;
        @SerializedName("EntityID")
        int EntityID;
        @SerializedName("PRIAllow")
        int PRIAllow;
        @SerializedName("SVCAllow")
        int SVCAllow;
        @SerializedName("SecAllow")
        int SecAllow;
        @SerializedName("TRFAllow")
        int TRFAllow;
        @SerializedName("UTLAllow")
        int UTLAllow;
        @SerializedName("IsPasswordExpired")
        int IsPasswordExpired;
        @SerializedName("TechWebRowID")
        int TechWebRowID;
        @SerializedName("RMN")
        String RMN;
        @SerializedName("EntityLoginID")
        String EntityLoginID;
        @SerializedName("EntityType")
        String EntityType;
        @SerializedName("EntityPinCode")
        String EntityPinCode;
        @SerializedName("OTP")
        String OTP;
        @SerializedName("IsSSOEligibile")
        int IsSSOEligibile;
        @SerializedName("Menu")
        String Menu;
        @SerializedName("IsTransactingDealer")
        int IsTransactingDealer;
        @SerializedName("TransactingDealerMessage")
        String TransactingDealerMessage;
        @SerializedName("IsEligibleForBid")
        int IsEligibleForBid;

        public int getIsEligibleForBid() {
            return IsEligibleForBid;
        }

        public int getEntityID() {
            return EntityID;
        }

        public String getEntityLoginID() {
            return EntityLoginID;
        }

        public String getEntityName() {
            return EntityName;
        }

        public String getEntityPinCode() {
            return EntityPinCode;
        }

        public String getEntityRMN() {
            return EntityRMN;
        }

        public String getEntityType() {
            return EntityType;
        }

        /**
         * IsActive is declared further down, after the getters, but it is still bound to the
         * "IsActive" key like the others. Where a field sits in the class has no effect on which
         * key fills it.
         */
        public int getIsActive() {
            return IsActive;
        }

        public int getIsPasswordExpired() {
            return IsPasswordExpired;
        }

        public int getIsSSOEligibile() {
            return IsSSOEligibile;
        }

        public int getIsTransactingDealer() {
            return IsTransactingDealer;
        }

        public String getMenu() {
            return Menu;
        }

        public String getOTP() {
            return OTP;
        }

        public int getPRIAllow() {
            return PRIAllow;
        }

        public String getRMN() {
            return RMN;
        }

        public int getRespectiveMasterID() {
            return RespectiveMasterID;
        }

        public int getSVCAllow() {
            return SVCAllow;
        }

        public int getSecAllow() {
            return SecAllow;
        }

        public int getTRFAllow() {
            return TRFAllow;
        }

        public int getTechWebRowID() {
            return TechWebRowID;
        }

        public String getTransactingDealerMessage() {
            return TransactingDealerMessage;
        }

        public int getUTLAllow() {
            return UTLAllow;
        }


        @SerializedName("IsActive")
        int IsActive;

        /**
         * Setters write straight into the same fields Gson fills, with no validation, so a value
         * set here replaces whatever the JSON supplied.
         */
        public void setEntityID(int entityID) {
            EntityID = entityID;
        }

        public void setEntityLoginID(String entityLoginID) {
            EntityLoginID = entityLoginID;
        }

        public void setEntityName(String entityName) {
            EntityName = entityName;
        }

        public void setEntityPinCode(String entityPinCode) {
            EntityPinCode = entityPinCode;
        }

        public void setEntityRMN(String entityRMN) {
            EntityRMN = entityRMN;
        }

        public void setEntityType(String entityType) {
            EntityType = entityType;
        }

        public void setIsActive(int isActive) {
            IsActive = isActive;
        }

        public void setIsPasswordExpired(int isPasswordExpired) {
            IsPasswordExpired = isPasswordExpired;
        }

        public void setIsSSOEligibile(int isSSOEligibile) {
            IsSSOEligibile = isSSOEligibile;
        }

        public void setIsTransactingDealer(int isTransactingDealer) {
            IsTransactingDealer = isTransactingDealer;
        }

        public void setMenu(String menu) {
            Menu = menu;
        }

        public void setOTP(String otp) {
            OTP = otp;
        }

        public void setPRIAllow(int priAllow) {
            PRIAllow = priAllow;
        }

        public void setRMN(String rmn) {
            RMN = rmn;
        }

        public void setRespectiveMasterID(int respectiveMasterID) {
            RespectiveMasterID = respectiveMasterID;
        }

        public void setSVCAllow(int svcAllow) {
            SVCAllow = svcAllow;
        }

        public void setSecAllow(int secAllow) {
            SecAllow = secAllow;
        }

        public void setTRFAllow(int trfAllow) {
            TRFAllow = trfAllow;
        }

        public void setTechWebRowID(int techWebRowID) {
            TechWebRowID = techWebRowID;
        }

        public void setTransactingDealerMessage(String transactingDealerMessage) {
            TransactingDealerMessage = transactingDealerMessage;
        }

        public void setUTLAllow(int utlAllow) {
            UTLAllow = utlAllow;
        }
    }

    /**
     * Body of the reply: a response code, header and message, an EPRSOTPList kept as one raw
     * string, and the list of Data records.
     */
    public static class Result {
        @SerializedName("ResponseCode")
        int ResponseCode;
        @SerializedName("ResponseHeader")
        String ResponseHeader;
        @SerializedName("ResponseMessage")
        String ResponseMessage;
        @SerializedName("EPRSOTPList")
        String EPRSOTPList;

        /**
         * Returns the list exactly as parsed, so it is null when the JSON had no Data key and may
         * be empty. The field's own list reference is handed out, so changes made through it show
         * up in this object.
         */
        public List<Data> getData() {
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

        @SerializedName("Data")
        List<Data> Data;

        /**
         * Replaces the whole list reference. The qualified parameter type refers to the nested
         * Data record class, not to this class's Data field.
         */
        public void setData(List<in.evrolor.model.EntityStatusByEntIdResponse.Data> data) {
            Data = data;
        }

        public void setEPRSOTPList(String eprsotpList) {
            EPRSOTPList = eprsotpList;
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

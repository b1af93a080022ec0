/*
 * Receives an eligibility reply. Gson fills the error message and code at the top level, plus a
 * nested Result with a VC number, scheme, SMS and zone IDs, and several integer flags and counts.
 * The top level has getters only, while the nested Result also has setters. Result implements
 * Serializable and the outer class does not, so only the nested part can be serialized on its own.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MapAddOnEligbilityResponse {
    @SerializedName("ErrorMsg")
    String ErrorMsg;
    /**
     * ErrorCode is a primitive int, so a reply without it reads as 0 rather than null, unlike the
     * Integer error codes in the other responses.
     */
    @SerializedName("ErrorCode")
    int ErrorCode;

    /**
     * The field and its nested type share the name Result. Java tells them apart by position, so
     * this line declares a field named Result of type Result.
     */
    @SerializedName("Result")
    Result Result;

    public String getErrorMsg(){
        return ErrorMsg;
    }

    public Result getResult(){
        return Result;
    }

    public static class Result implements Serializable{
        @SerializedName("VcNo")
        String VcNo;
        @SerializedName("SchemeID")
        int SchemeID;
        @SerializedName("SMSID")
        int SMSID;
        @SerializedName("ZoneID")
        int ZoneID;
        @SerializedName("RequiredPack")
        int RequiredPack;
        @SerializedName("NoOfAddonRunning")
        int NoOfAddonRunning;
        @SerializedName("Remarks")
        String Remarks;
        /**
         * IsEligible, IsAvailed and IsPaymentRequired arrive as int values rather than booleans,
         * and a missing key leaves each one at 0.
         */
        @SerializedName("IsEligible")
        int IsEligible;
        @SerializedName("IsAvailed")
        int IsAvailed;
        @SerializedName("OfferDuration")
        int OfferDuration;
        @SerializedName("IsPaymentRequired")
        int IsPaymentRequired;
        @SerializedName("TOC")
        int TOC;

        public String getVcNo(){
            return VcNo;
        }

        public int getSchemeID(){
            return SchemeID;
        }

        public int getSMSID(){
            return SMSID;
        }

        public int getZoneID(){
            return ZoneID;
        }

        public int getRequiredPack(){
            return RequiredPack;
        }

        public int getNoOfAddonRunning(){
            return NoOfAddonRunning;
        }

        public String getRemarks(){
            return Remarks;
        }

        public int getIsEligible(){
            return IsEligible;
        }

        public int getIsAvailed(){
            return IsAvailed;
        }

        public int getOfferDuration(){
            return OfferDuration;
        }

        public int getIsPaymentRequired(){
            return IsPaymentRequired;
        }

        public int getTOC(){
            return TOC;
        }

        public void setVcNo(String VcNo){
            this.VcNo = VcNo;
        }

        public void setSchemeID(int SchemeID){
            this.SchemeID = SchemeID;
        }

        public void setSMSID(int SMSID){
            this.SMSID = SMSID;
        }

        public void setZoneID(int ZoneID){
            this.ZoneID = ZoneID;
        }

        public void setRequiredPack(int RequiredPack){
            this.RequiredPack = RequiredPack;
        }

        public void setNoOfAddonRunning(int NoOfAddonRunning){
            this.NoOfAddonRunning = NoOfAddonRunning;
        }

        public void setRemarks(String Remarks){
            this.Remarks = Remarks;
        }

        public void setIsEligible(int IsEligible){
            this.IsEligible = IsEligible;
        }

        public void setIsAvailed(int IsAvailed){
            this.IsAvailed = IsAvailed;
        }

        public void setOfferDuration(int OfferDuration){
            this.OfferDuration = OfferDuration;
        }

        public void setIsPaymentRequired(int IsPaymentRequired){
            this.IsPaymentRequired = IsPaymentRequired;
        }

        public void setTOC(int TOC){
            this.TOC = TOC;
        }
    }

    /**
     * Sits after the nested class but belongs to the outer response, and returns the top-level
     * ErrorCode.
     */
    public int getErrorCode(){
        return this.ErrorCode;
    }
}

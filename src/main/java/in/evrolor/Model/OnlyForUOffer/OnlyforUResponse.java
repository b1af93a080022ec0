/*
 * Receives an offer-list reply parsed by Gson, made of a "Data" array of OfferOnlyforU items, an
 * error code and a message. The nested Data class maps its own set of offer keys: banners,
 * scripts, package and scheme IDs, SMS text and amount. The list field is typed to OfferOnlyforU,
 * so parsing the reply fills that type and not the nested class.
 */
package in.evrolor.model.OnlyForUOffer;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.OfferOnlyforU;

import java.util.ArrayList;

public class OnlyforUResponse {
    /**
     * Stays null when the reply has no "Data" key, so callers must check for null before they
     * iterate.
     */
    @SerializedName("Data")
    ArrayList<OfferOnlyforU> Data;
    /**
     * A primitive int, so a reply without "ErrorCode" leaves it at 0, and that cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("ErrorCode")
    int ErrorCode;
    @SerializedName("ErrorMsg")
    String ErrorMsg;

    public ArrayList<OfferOnlyforU> getData() {
        return Data;
    }

    public void setData(ArrayList<OfferOnlyforU> data) {
        Data = data;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }


    /**
     * A non-static inner class with the same name as the list field above; Java keeps field names
     * and type names apart, so the two compile side by side.
     */
    public class Data {

        /**
         * The landscape and portrait banner values are kept as plain strings, and nothing here
         * checks their format.
         */
        @SerializedName("AppLandscapeBanner")
        String AppLandscapeBanner;

        public String getAppLandscapeBanner() {
            return AppLandscapeBanner;
        }

        public void setAppLandscapeBanner(String appLandscapeBanner) {
            AppLandscapeBanner = appLandscapeBanner;
        }

        @SerializedName("AppOfferDetails")
        String AppOfferDetails;
        @SerializedName("AppOfferScript")
        String AppOfferScript;
        @SerializedName("AppPortraitBanner")
        String AppPortraitBanner;

        public String getAppPortraitBanner() {
            return AppPortraitBanner;
        }

        public void setAppPortraitBanner(String appPortraitBanner) {
            AppPortraitBanner = appPortraitBanner;
        }

        /**
         * AreaID, SchemeID and the other int keys below default to 0 when the reply omits them,
         * and a fractional JSON number such as 1.5 makes Gson fail the whole parse instead of
         * truncating it.
         */
        @SerializedName("AreaID")
        int AreaID;
        @SerializedName("Caveats")
        String Caveats;
        @SerializedName("SchemeID")
        int SchemeID;

        public String getAppOfferDetails() {
            return AppOfferDetails;
        }

        public void setAppOfferDetails(String appOfferDetails) {
            AppOfferDetails = appOfferDetails;
        }

        public String getAppOfferScript() {
            return AppOfferScript;
        }

        public void setAppOfferScript(String appOfferScript) {
            AppOfferScript = appOfferScript;
        }

        public int getAreaID() {
            return AreaID;
        }

        public void setAreaID(int areaID) {
            AreaID = areaID;
        }

        public String getCaveats() {
            return Caveats;
        }

        public void setCaveats(String caveats) {
            Caveats = caveats;
        }

        public int getSchemeID() {
            return SchemeID;
        }

        public void setSchemeID(int schemeID) {
            SchemeID = schemeID;
        }

        @SerializedName("DealerScript")
        String DealerScript;
        /**
         * NewPackageID and NewSchemeID are separate keys from PackageID and SchemeID, and each is
         * read on its own, so one can be 0 while another is set.
         */
        @SerializedName("NewPackageID")
        int NewPackageID;
        @SerializedName("NewSchemeID")
        int NewSchemeID;
        @SerializedName("OfferName")
        String OfferName;
        @SerializedName("OfferText")
        String OfferText;
        @SerializedName("OfferType")
        String OfferType;
        @SerializedName("PackageID")
        int PackageID;
        /**
         * RedirectionConfig stays a raw string, and any structure inside it is left for the caller
         * to parse.
         */
        @SerializedName("RedirectionConfig")
        String RedirectionConfig;
        /**
         * RowID is an int like the other IDs, so a value above 2147483647 in the reply fails the
         * parse instead of wrapping.
         */
        @SerializedName("RowID")
        int RowID;
        @SerializedName("SDSHeader")
        String SDSHeader;
        @SerializedName("SDSScript")
        String SDSScript;
        /**
         * Each SMS and SDS text key maps to its own string field, and a key the reply omits leaves
         * its field null.
         */
        @SerializedName("SMSScript")
        String SMSScript;
        @SerializedName("SMSText")
        String SMSText;

        public String getDealerScript() {
            return DealerScript;
        }

        public void setDealerScript(String dealerScript) {
            DealerScript = dealerScript;
        }

        public int getNewPackageID() {
            return NewPackageID;
        }

        public void setNewPackageID(int newPackageID) {
            NewPackageID = newPackageID;
        }

        public int getNewSchemeID() {
            return NewSchemeID;
        }

        public void setNewSchemeID(int newSchemeID) {
            NewSchemeID = newSchemeID;
        }

        public String getOfferName() {
            return OfferName;
        }

        public void setOfferName(String offerName) {
            OfferName = offerName;
        }

        public String getOfferText() {
            return OfferText;
        }

        public void setOfferText(String offerText) {
            OfferText = offerText;
        }

        public String getOfferType() {
            return OfferType;
        }

        public void setOfferType(String offerType) {
            OfferType = offerType;
        }

        public int getPackageID() {
            return PackageID;
        }

        public void setPackageID(int packageID) {
            PackageID = packageID;
        }

        public String getRedirectionConfig() {
            return RedirectionConfig;
        }

        public void setRedirectionConfig(String redirectionConfig) {
            RedirectionConfig = redirectionConfig;
        }

        public int getRowID() {
            return RowID;
        }

        public void setRowID(int rowID) {
            RowID = rowID;
        }

        public String getSDSHeader() {
            return SDSHeader;
        }

        public void setSDSHeader(String sdsHeader) {
            SDSHeader = sdsHeader;
        }

        public String getSDSScript() {
            return SDSScript;
        }

        public void setSDSScript(String sdsScript) {
            SDSScript = sdsScript;
        }

        public String getSMSScript() {
            return SMSScript;
        }

        public void setSMSScript(String smsScript) {
            SMSScript = smsScript;
        }

        public String getSMSText() {
            return SMSText;
        }

        public void setSMSText(String smsText) {
            SMSText = smsText;
        }

        /**
         * Amount is declared after the setters but is parsed in the same way, since the order of
         * fields in the class has no effect on which key fills which field.
         */
        @SerializedName("Amount")
        int Amount;


        /**
         * Returns 0 both for a reply that sent 0 and for one that omitted "Amount".
         */
        public int getAmount() {
            return Amount;
        }

        public void setAmount(int amount) {
            Amount = amount;
        }



    }
}

/*
 * Models the response to an offer-package query: an error code, an error message and a Result list
 * of InstPackageDetails entries that Gson fills from JSON. It also declares an inner Result class
 * for one offer scheme, with pay term, pricing, HD, EMI, barebox, non-stop-offer and regional-pack
 * fields each bound to its JSON key. The outer Result field and the inner class share a name but
 * not a type, because the list holds InstPackageDetails rather than the inner class.
 */
package in.evrolor.Model;

import com.google.gson.annotations.SerializedName;

import in.evrolor.model.InstPackageDetails;

import java.util.ArrayList;

public class GetAllOfferPackageDetail {

    /**
     * Gson fills ErrorMsg and ErrorCode. A missing ErrorCode key leaves 0 and a missing ErrorMsg
     * key leaves null, so a code of 0 alone does not show that the key was sent.
     */
    @SerializedName("ErrorMsg")
    String ErrorMsg;
    /**
     * The element type comes from the lower-case in.evrolor.model package. The list is null, not
     * empty, when the JSON has no Result key.
     */
    @SerializedName("Result")
    ArrayList<InstPackageDetails> Result;
    @SerializedName("ErrorCode")
    int ErrorCode;

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public ArrayList<InstPackageDetails> getResult() {
        return Result;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    /**
     * The given list reference is stored as it is, so later changes to that list show through
     * getResult.
     */
    public void setResult(ArrayList<InstPackageDetails> result) {
        Result = result;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * GetAllOfferPackageDetail. Java code outside must create it as outer.new Result().
     */
    public class Result {

        /**
         * PaytermNameDec and PaytermName are separate keys with separate values, and PaytermID
         * carries the pay term as a number.
         */
        @SerializedName("PaytermNameDec")
        String PaytermNameDec;
        @SerializedName("TOC")
        int TOC;
        @SerializedName("SchemeIDOrdinal")
        int SchemeIDOrdinal;
        @SerializedName("AddMore")
        String AddMore;
        /**
         * IsEMI and the other Is* fields, along with AutoSelect, are ints used as numeric flags.
         * Any key absent from the JSON leaves 0.
         */
        @SerializedName("IsEMI")
        int IsEMI;
        /**
         * SubscriptionChargeNet is a String, while SubscriptionCharge, SubscriptionChargeNet1 and
         * SubscriptionChargeNetTemp are ints. The same family of amounts therefore arrives in two
         * forms, and callers must parse the String one themselves.
         */
        @SerializedName("SubscriptionChargeNet")

        String SubscriptionChargeNet;
        /**
         * ReqAmount is also kept as text and is never parsed in this class.
         */
        @SerializedName("ReqAmount")
        String ReqAmount;

        @SerializedName("IsNTORegimeApplicable")
        int IsNTORegimeApplicable;
        @SerializedName("SchemeType")
        String SchemeType;
        /**
         * FreeRegionalPack is text, while ReqPaidRegionalCount is a count. Each is filled from its
         * own key, with no check tying one to the other.
         */
        @SerializedName("FreeRegionalPack")
        String FreeRegionalPack;

        @SerializedName("OfferSchemeName")
        String OfferSchemeName;
        @SerializedName("IsBareboxOffer")
        int IsBareboxOffer;
        /**
         * PaytermID and SchemeID are plain ints, so an absent key reads as 0, which is
         * indistinguishable from an explicit 0.
         */
        @SerializedName("PaytermID")
        int PaytermID;
        @SerializedName("SchemeID")
        int SchemeID;
        @SerializedName("IsNonStopOfferAllowed")
        int IsNonStopOfferAllowed;
        /**
         * ActivationChargeNet and the other int amounts accept only whole JSON numbers. Gson
         * rejects a value such as 12.5 for an int field with a JsonSyntaxException, whereas the
         * String amounts keep any text.
         */
        @SerializedName("ActivationChargeNet")
        int ActivationChargeNet;
        @SerializedName("PaytermName")
        String PaytermName;
        @SerializedName("BareboxPrice")
        int BareboxPrice;
        /**
         * ParentSchemeID, SrParentSchemeID, HDSchemeID and BasePackID refer to other scheme or
         * pack IDs by number. Nothing in this class checks them against SchemeID.
         */
        @SerializedName("ParentSchemeID")
        int ParentSchemeID;
        @SerializedName("AutoSelect")
        int AutoSelect;
        @SerializedName("IsHDScheme")
        int IsHDScheme;
        @SerializedName("SubscriptionCharge")
        int SubscriptionCharge;
        @SerializedName("BasePackID")
        int BasePackID;
        @SerializedName("ReqPaidRegionalCount")
        int ReqPaidRegionalCount;
        /**
         * OfferID and OfferPackageID are distinct keys, and both are stored as received.
         */
        @SerializedName("OfferID")
        int OfferID;
        @SerializedName("HDSchemeID")
        int HDSchemeID;
        @SerializedName("SrParentSchemeID")
        int SrParentSchemeID;
        @SerializedName("OfferPackageID")
        int OfferPackageID;
        @SerializedName("SubscriptionChargeNetTemp")
        int SubscriptionChargeNetTemp;
        @SerializedName("SubscriptionChargeNet1")
        int SubscriptionChargeNet1;
        /**
         * NonStopOfferPrice sits beside IsNonStopOfferAllowed, but the code enforces no link
         * between the two.
         */
        @SerializedName("NonStopOfferPrice")
        int NonStopOfferPrice;

        /**
         * The accessors below only read or write their matching field, with no validation or
         * conversion.
         */
        public int getActivationChargeNet() {
            return ActivationChargeNet;
        }

        public String getAddMore() {
            return AddMore;
        }

        public int getAutoSelect() {
            return AutoSelect;
        }

        public int getBareboxPrice() {
            return BareboxPrice;
        }

        public int getBasePackID() {
            return BasePackID;
        }

        public String getFreeRegionalPack() {
            return FreeRegionalPack;
        }

        public int getHDSchemeID() {
            return HDSchemeID;
        }

        public int getIsBareboxOffer() {
            return IsBareboxOffer;
        }

        public int getIsEMI() {
            return IsEMI;
        }

        public int getIsHDScheme() {
            return IsHDScheme;
        }

        public int getIsNTORegimeApplicable() {
            return IsNTORegimeApplicable;
        }

        public int getIsNonStopOfferAllowed() {
            return IsNonStopOfferAllowed;
        }

        public int getNonStopOfferPrice() {
            return NonStopOfferPrice;
        }

        public int getOfferID() {
            return OfferID;
        }

        public int getOfferPackageID() {
            return OfferPackageID;
        }

        public String getOfferSchemeName() {
            return OfferSchemeName;
        }

        public int getParentSchemeID() {
            return ParentSchemeID;
        }

        public int getPaytermID() {
            return PaytermID;
        }

        public String getPaytermName() {
            return PaytermName;
        }

        public String getPaytermNameDec() {
            return PaytermNameDec;
        }

        public String getReqAmount() {
            return ReqAmount;
        }

        public int getReqPaidRegionalCount() {
            return ReqPaidRegionalCount;
        }

        public int getSchemeID() {
            return SchemeID;
        }

        public int getSchemeIDOrdinal() {
            return SchemeIDOrdinal;
        }

        public String getSchemeType() {
            return SchemeType;
        }

        public int getSrParentSchemeID() {
            return SrParentSchemeID;
        }

        public int getSubscriptionCharge() {
            return SubscriptionCharge;
        }

        /**
         * This returns the raw text. A value such as "199.00" must be parsed by the caller before
         * any arithmetic.
         */
        public String getSubscriptionChargeNet() {
            return SubscriptionChargeNet;
        }

        public int getSubscriptionChargeNet1() {
            return SubscriptionChargeNet1;
        }

        public int getSubscriptionChargeNetTemp() {
            return SubscriptionChargeNetTemp;
        }

        public int getTOC() {
            return TOC;
        }

        public void setActivationChargeNet(int activationChargeNet) {
            ActivationChargeNet = activationChargeNet;
        }

        public void setAddMore(String addMore) {
            AddMore = addMore;
        }

        public void setAutoSelect(int autoSelect) {
            AutoSelect = autoSelect;
        }

        public void setBareboxPrice(int bareboxPrice) {
            BareboxPrice = bareboxPrice;
        }

        public void setBasePackID(int basePackID) {
            BasePackID = basePackID;
        }

        public void setFreeRegionalPack(String freeRegionalPack) {
            FreeRegionalPack = freeRegionalPack;
        }

        /**
         * this. is needed because the parameter has the field's own name, HDSchemeID. setTOC does
         * the same.
         */
        public void setHDSchemeID(int HDSchemeID) {
            this.HDSchemeID = HDSchemeID;
        }

        public void setIsBareboxOffer(int isBareboxOffer) {
            IsBareboxOffer = isBareboxOffer;
        }

        public void setIsEMI(int isEMI) {
            IsEMI = isEMI;
        }

        public void setIsHDScheme(int isHDScheme) {
            IsHDScheme = isHDScheme;
        }

        public void setIsNTORegimeApplicable(int isNTORegimeApplicable) {
            IsNTORegimeApplicable = isNTORegimeApplicable;
        }

        public void setIsNonStopOfferAllowed(int isNonStopOfferAllowed) {
            IsNonStopOfferAllowed = isNonStopOfferAllowed;
        }

        public void setNonStopOfferPrice(int nonStopOfferPrice) {
            NonStopOfferPrice = nonStopOfferPrice;
        }

        public void setOfferID(int offerID) {
            OfferID = offerID;
        }

        public void setOfferPackageID(int offerPackageID) {
            OfferPackageID = offerPackageID;
        }

        public void setOfferSchemeName(String offerSchemeName) {
            OfferSchemeName = offerSchemeName;
        }

        public void setParentSchemeID(int parentSchemeID) {
            ParentSchemeID = parentSchemeID;
        }

        public void setPaytermID(int paytermID) {
            PaytermID = paytermID;
        }

        public void setPaytermName(String paytermName) {
            PaytermName = paytermName;
        }

        public void setPaytermNameDec(String paytermNameDec) {
            PaytermNameDec = paytermNameDec;
        }

        public void setReqAmount(String reqAmount) {
            ReqAmount = reqAmount;
        }

        public void setReqPaidRegionalCount(int reqPaidRegionalCount) {
            ReqPaidRegionalCount = reqPaidRegionalCount;
        }

        public void setSchemeID(int schemeID) {
            SchemeID = schemeID;
        }

        public void setSchemeIDOrdinal(int schemeIDOrdinal) {
            SchemeIDOrdinal = schemeIDOrdinal;
        }

        public void setSchemeType(String schemeType) {
            SchemeType = schemeType;
        }

        public void setSrParentSchemeID(int srParentSchemeID) {
            SrParentSchemeID = srParentSchemeID;
        }

        public void setSubscriptionCharge(int subscriptionCharge) {
            SubscriptionCharge = subscriptionCharge;
        }

        public void setSubscriptionChargeNet(String subscriptionChargeNet) {
            SubscriptionChargeNet = subscriptionChargeNet;
        }

        public void setSubscriptionChargeNet1(int subscriptionChargeNet1) {
            SubscriptionChargeNet1 = subscriptionChargeNet1;
        }

        public void setSubscriptionChargeNetTemp(int subscriptionChargeNetTemp) {
            SubscriptionChargeNetTemp = subscriptionChargeNetTemp;
        }

        public void setTOC(int TOC) {
            this.TOC = TOC;
        }
    }

}

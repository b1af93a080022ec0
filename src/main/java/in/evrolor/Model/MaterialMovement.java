/*
 * Holds one record of forty-six private fields as a plain mutable bean, each field with a getter
 * and a setter that store and return the value with no checks or conversions. Nothing is
 * initialized, so a new object has null Strings, 0 in every int and float field, and false for
 * isRepaired until set. No field carries a SerializedName annotation, unlike the other model
 * classes alongside, so any name-based mapper would match these exact Java field names, and
 * renaming a field changes that mapping.
 */
package in.evrolor.model;

public class MaterialMovement {

    /**
     * Kept as a String, not a boolean, so callers compare the text itself; the class does not
     * limit which strings are allowed.
     */
    private String applyActivationCharge;
    private String approvedBy;
    /**
     * boxNumber is an int while stbNumber, vcNumber and itemNo are Strings, so only the String
     * fields keep leading zeros; an int parsed from "007" holds 7.
     */
    private int boxNumber;
    private int cableInMeter;
    /**
     * canBeUsedAmount, stbPrice and vcPrice are floats with about seven significant digits, so
     * 123456.78 is stored as 123456.78125 and sums built from them can drift by fractions.
     */
    private float canBeUsedAmount;
    private String cas;
    private String chkBox;
    private String dispatchFormNo;
    private int dispatchID;
    private int dispatchedItemQty;
    /**
     * endSrNo and startSrNo bound a serial range as text, so comparing them directly is
     * lexicographic and "10" sorts before "9"; numeric checks must parse them first.
     */
    private String endSrNo;
    private int financialYear;
    private String fromCompany;
    private int indentRequired;
    /**
     * internalUserID, userIDFrom and userIdTo are independent ints; nothing ties them together, so
     * equal or zero values are stored as given.
     */
    private int internalUserID;
    private String invoiceFlag;
    /**
     * isSwapBox is an int while the separate swapBox field is a String; setting one leaves the
     * other unchanged, so callers that use both must keep them in step.
     */
    private int isSwapBox;
    private int itemCode;
    private String itemName;
    private String itemNo;
    private String locationType;
    private String materialSentBy;
    private String mmFormNumber;
    /**
     * mobileNo and telePhoneOff are Strings, so leading zeros and symbols such as '+' are kept as
     * entered, and no format is checked.
     */
    private String mobileNo;
    private String printName;
    /**
     * quantity and dispatchedItemQty are separate counts; no setter compares them, so a dispatched
     * count above quantity, or a negative one, is stored as given.
     */
    private int quantity;
    private String requitionMadeBy;
    /**
     * schemeID and schemeName, like stockPointID and stockPointName, are stored separately;
     * setting an ID does not look up or update the matching name.
     */
    private int schemeID;
    private String schemeName;
    private String startSrNo;
    private String stbNumber;
    private float stbPrice;
    private int stockPointID;
    private String stockPointName;
    private String swapBox;
    private int taxDetailSPID;
    private String telePhoneOff;
    private String toCompany;
    private int totalVGABox;
    private int userIDFrom;
    /**
     * The getter and setter names follow each field's own capitalization, getUserIDFrom but
     * getUserIdTo, so callers and any bean-property lookup must use them as spelled.
     */
    private int userIdTo;
    private String vcNumber;
    private float vcPrice;
    private String voucherNo;
    /**
     * voucherStatus, like indentRequired, is an int whose allowed values the class does not
     * restrict; any int is kept.
     */
    private int voucherStatus;
    /**
     * A boolean whose name starts with is, so its accessors are isRepaired and setRepaired and its
     * bean property name is "repaired", not "isRepaired".
     */
    private boolean isRepaired;

    public String getApplyActivationCharge() {
        return applyActivationCharge;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public int getBoxNumber() {
        return boxNumber;
    }

    public int getCableInMeter() {
        return cableInMeter;
    }

    public float getCanBeUsedAmount() {
        return canBeUsedAmount;
    }

    public String getCas() {
        return cas;
    }

    public String getChkBox() {
        return chkBox;
    }

    public String getDispatchFormNo() {
        return dispatchFormNo;
    }

    public int getDispatchID() {
        return dispatchID;
    }

    public int getDispatchedItemQty() {
        return dispatchedItemQty;
    }

    public String getEndSrNo() {
        return endSrNo;
    }

    public int getFinancialYear() {
        return financialYear;
    }

    public String getFromCompany() {
        return fromCompany;
    }

    public int getIndentRequired() {
        return indentRequired;
    }

    public int getInternalUserID() {
        return internalUserID;
    }

    public String getInvoiceFlag() {
        return invoiceFlag;
    }

    public int getIsSwapBox() {
        return isSwapBox;
    }

    public int getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getMaterialSentBy() {
        return materialSentBy;
    }

    public String getMmFormNumber() {
        return mmFormNumber;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPrintName() {
        return printName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRequitionMadeBy() {
        return requitionMadeBy;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getStartSrNo() {
        return startSrNo;
    }

    public String getStbNumber() {
        return stbNumber;
    }

    public float getStbPrice() {
        return stbPrice;
    }

    public int getStockPointID() {
        return stockPointID;
    }

    public String getStockPointName() {
        return stockPointName;
    }

    public String getSwapBox() {
        return swapBox;
    }

    public int getTaxDetailSPID() {
        return taxDetailSPID;
    }

    public String getTelePhoneOff() {
        return telePhoneOff;
    }

    public String getToCompany() {
        return toCompany;
    }

    public int getTotalVGABox() {
        return totalVGABox;
    }

    public int getUserIDFrom() {
        return userIDFrom;
    }

    public int getUserIdTo() {
        return userIdTo;
    }

    public String getVcNumber() {
        return vcNumber;
    }

    public float getVcPrice() {
        return vcPrice;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public int getVoucherStatus() {
        return voucherStatus;
    }

    public boolean isRepaired() {
        return isRepaired;
    }

    public void setApplyActivationCharge(String applyActivationCharge) {
        this.applyActivationCharge = applyActivationCharge;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setBoxNumber(int boxNumber) {
        this.boxNumber = boxNumber;
    }

    public void setCableInMeter(int cableInMeter) {
        this.cableInMeter = cableInMeter;
    }

    public void setCanBeUsedAmount(float canBeUsedAmount) {
        this.canBeUsedAmount = canBeUsedAmount;
    }

    public void setCas(String cas) {
        this.cas = cas;
    }

    public void setChkBox(String chkBox) {
        this.chkBox = chkBox;
    }

    public void setDispatchFormNo(String dispatchFormNo) {
        this.dispatchFormNo = dispatchFormNo;
    }

    public void setDispatchID(int dispatchID) {
        this.dispatchID = dispatchID;
    }

    public void setDispatchedItemQty(int dispatchedItemQty) {
        this.dispatchedItemQty = dispatchedItemQty;
    }

    public void setEndSrNo(String endSrNo) {
        this.endSrNo = endSrNo;
    }

    public void setFinancialYear(int financialYear) {
        this.financialYear = financialYear;
    }

    public void setFromCompany(String fromCompany) {
        this.fromCompany = fromCompany;
    }

    public void setIndentRequired(int indentRequired) {
        this.indentRequired = indentRequired;
    }

    public void setInternalUserID(int internalUserID) {
        this.internalUserID = internalUserID;
    }

    public void setInvoiceFlag(String invoiceFlag) {
        this.invoiceFlag = invoiceFlag;
    }

    public void setIsSwapBox(int isSwapBox) {
        this.isSwapBox = isSwapBox;
    }

    public void setItemCode(int itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setMaterialSentBy(String materialSentBy) {
        this.materialSentBy = materialSentBy;
    }

    public void setMmFormNumber(String mmFormNumber) {
        this.mmFormNumber = mmFormNumber;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Assigns without this because the parameter is named repaired and does not shadow the field
     * isRepaired.
     */
    public void setRepaired(boolean repaired) {
        isRepaired = repaired;
    }

    public void setRequitionMadeBy(String requitionMadeBy) {
        this.requitionMadeBy = requitionMadeBy;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setStartSrNo(String startSrNo) {
        this.startSrNo = startSrNo;
    }

    public void setStbNumber(String stbNumber) {
        this.stbNumber = stbNumber;
    }

    public void setStbPrice(float stbPrice) {
        this.stbPrice = stbPrice;
    }

    public void setStockPointID(int stockPointID) {
        this.stockPointID = stockPointID;
    }

    public void setStockPointName(String stockPointName) {
        this.stockPointName = stockPointName;
    }

    public void setSwapBox(String swapBox) {
        this.swapBox = swapBox;
    }

    public void setTaxDetailSPID(int taxDetailSPID) {
        this.taxDetailSPID = taxDetailSPID;
    }

    public void setTelePhoneOff(String telePhoneOff) {
        this.telePhoneOff = telePhoneOff;
    }

    public void setToCompany(String toCompany) {
        this.toCompany = toCompany;
    }

    public void setTotalVGABox(int totalVGABox) {
        this.totalVGABox = totalVGABox;
    }

    public void setUserIDFrom(int userIDFrom) {
        this.userIDFrom = userIDFrom;
    }

    public void setUserIdTo(int userIdTo) {
        this.userIdTo = userIdTo;
    }

    public void setVcNumber(String vcNumber) {
        this.vcNumber = vcNumber;
    }

    public void setVcPrice(float vcPrice) {
        this.vcPrice = vcPrice;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public void setVoucherStatus(int voucherStatus) {
        this.voucherStatus = voucherStatus;
    }
}

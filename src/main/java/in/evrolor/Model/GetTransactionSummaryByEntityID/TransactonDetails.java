/*
 * Describes one row of the Data array in a transaction summary reply, binding each JSON key to a
 * field. Fields use wrapper types (Integer, Double) or Object, so any key that is missing or set
 * to JSON null becomes null rather than 0. Callers doing arithmetic on these values must check for
 * null before unboxing. The class holds no logic beyond its getters and setters.
 */
package in.evrolor.model.GetTransactionSummaryByEntityID;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactonDetails {

    @SerializedName("CompanyID")
    @Expose
    private Integer companyID;
    @SerializedName("EntityIDTo")
    @Expose
    private Integer entityIDTo;
    /**
     * The Object-typed fields here (EntityToName, SourceRefDate, VoucherFormNo, WalletName) take
     * whatever JSON type arrives. Under Gson's default handling a JSON number arrives as a Double,
     * so cast only after an instanceof check.
     */
    @SerializedName("EntityToName")
    @Expose
    private Object entityToName;
    @SerializedName("EntityTypeTo")
    @Expose
    private String entityTypeTo;
    @SerializedName("ItemNo")
    @Expose
    private String itemNo;
    @SerializedName("ItemType")
    @Expose
    private Integer itemType;
    /**
     * Amounts are Double, so fractional values such as 12.5 are kept. A missing key yields null,
     * and totalAmount + otherAmount would then throw NullPointerException on unboxing.
     */
    @SerializedName("OtherAmount")
    @Expose
    private Double otherAmount;
    @SerializedName("SourceRefDate")
    @Expose
    private Object sourceRefDate;
    @SerializedName("SourceRefNo")
    @Expose
    private String sourceRefNo;
    /**
     * entityIDTo is numeric, while strEntityIDTo comes from a separate JSON key as a String.
     * Nothing here keeps the two consistent, so each reflects only what the reply sent.
     */
    @SerializedName("strEntityIDTo")
    @Expose
    private String strEntityIDTo;
    /**
     * Like the pair above, itemType and strItemType are filled independently from their own keys.
     */
    @SerializedName("strItemType")
    @Expose
    private String strItemType;
    @SerializedName("TotalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("TranAmount")
    @Expose
    private Double tranAmount;
    /**
     * voucherDate is a String and sourceRefDate is an Object. Neither is parsed into a date type
     * here, so the caller has to do any formatting or comparison.
     */
    @SerializedName("VoucherDate")
    @Expose
    private String voucherDate;
    @SerializedName("VoucherFormNo")
    @Expose
    private Object voucherFormNo;
    @SerializedName("WalletName")
    @Expose
    private Object walletName;

    public Integer getCompanyID() {
        return companyID;
    }

    public void setCompanyID(Integer companyID) {
        this.companyID = companyID;
    }

    public Integer getEntityIDTo() {
        return entityIDTo;
    }

    public void setEntityIDTo(Integer entityIDTo) {
        this.entityIDTo = entityIDTo;
    }

    public Object getEntityToName() {
        return entityToName;
    }

    public void setEntityToName(Object entityToName) {
        this.entityToName = entityToName;
    }

    public String getEntityTypeTo() {
        return entityTypeTo;
    }

    public void setEntityTypeTo(String entityTypeTo) {
        this.entityTypeTo = entityTypeTo;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Double getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(Double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public Object getSourceRefDate() {
        return sourceRefDate;
    }

    public void setSourceRefDate(Object sourceRefDate) {
        this.sourceRefDate = sourceRefDate;
    }

    public String getSourceRefNo() {
        return sourceRefNo;
    }

    public void setSourceRefNo(String sourceRefNo) {
        this.sourceRefNo = sourceRefNo;
    }

    public String getStrEntityIDTo() {
        return strEntityIDTo;
    }

    public void setStrEntityIDTo(String strEntityIDTo) {
        this.strEntityIDTo = strEntityIDTo;
    }

    public String getStrItemType() {
        return strItemType;
    }

    public void setStrItemType(String strItemType) {
        this.strItemType = strItemType;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Double getTranAmount() {
        return tranAmount;
    }

    public void setTranAmount(Double tranAmount) {
        this.tranAmount = tranAmount;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    public Object getVoucherFormNo() {
        return voucherFormNo;
    }

    public void setVoucherFormNo(Object voucherFormNo) {
        this.voucherFormNo = voucherFormNo;
    }

    public Object getWalletName() {
        return walletName;
    }

    public void setWalletName(Object walletName) {
        this.walletName = walletName;
    }

}

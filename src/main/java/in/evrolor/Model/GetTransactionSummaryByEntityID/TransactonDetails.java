package in.evrolor.model.GetTransactionSummaryByEntityID;

import g9.a_2;
import g9.c_2;

/**
 * One transaction row. Numeric fields use boxed Integer and Double, so each may be null, and
 * unboxing a null throws NullPointerException. Amounts are floating point, so a sum of several can
 * pick up rounding error; for example, 0.1 + 0.2 does not equal exactly 0.3. Several fields are
 * typed Object and carry no declared shape, so readers must test their runtime type before use.
 * entityIDTo and strEntityIDTo, and itemType and strItemType, are stored as separate fields, and
 * nothing here keeps each pair in agreement.
 */
public class TransactonDetails {

    @c_2("CompanyID")
    @a_2
    private Integer companyID;
    @c_2("EntityIDTo")
    @a_2
    private Integer entityIDTo;
    @c_2("EntityToName")
    @a_2
    private Object entityToName;
    @c_2("EntityTypeTo")
    @a_2
    private String entityTypeTo;
    @c_2("ItemNo")
    @a_2
    private String itemNo;
    @c_2("ItemType")
    @a_2
    private Integer itemType;
    @c_2("OtherAmount")
    @a_2
    private Double otherAmount;
    @c_2("SourceRefDate")
    @a_2
    private Object sourceRefDate;
    @c_2("SourceRefNo")
    @a_2
    private String sourceRefNo;
    @c_2("strEntityIDTo")
    @a_2
    private String strEntityIDTo;
    @c_2("strItemType")
    @a_2
    private String strItemType;
    @c_2("TotalAmount")
    @a_2
    private Double totalAmount;
    @c_2("TranAmount")
    @a_2
    private Double tranAmount;
    /**
     * Voucher date is held as text. No parsing or format check happens in this class.
     */
    @c_2("VoucherDate")
    @a_2
    private String voucherDate;
    @c_2("VoucherFormNo")
    @a_2
    private Object voucherFormNo;
    @c_2("WalletName")
    @a_2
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

package in.evrolor.models.mlm_dealer;

import g9.a_2;
import g9.c_2;

/**
 * One transfer record inside HdfcResult. Every field is public, so the getters and setters add no
 * checks.
 */
public class HdfcTransDetails {

    @c_2("amount")
    @a_2
    public double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @c_2("companyId")
    @a_2
    public int companyId;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }



    /**
     * Dates are kept as text, and nothing here parses or validates their format.
     */
    @c_2("createdOn")
    @a_2
    public String createdOn;

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }


    /**
     * Like companyId and vendorID, this int reads 0 until set, which cannot be told apart from a
     * real id of 0.
     */
    @c_2("entityId")
    @a_2
    public int entityId;

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }


    @c_2("entityType")
    @a_2
    public String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @c_2("process")
    @a_2
    public String process;

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }


    @c_2("source")
    @a_2
    public String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @c_2("tranRefNo")
    @a_2
    public String tranRefNo;

    public String getTranRefNo() {
        return tranRefNo;
    }

    public void setTranRefNo(String tranRefNo) {
        this.tranRefNo = tranRefNo;
    }

    /**
     * tranStatus is free text, and no set of allowed values is enforced here.
     */
    @c_2("tranStatus")
    @a_2
    public String tranStatus;

    public String getTranStatus() {
        return tranStatus;
    }

    public void setTranStatus(String tranStatus) {
        this.tranStatus = tranStatus;
    }


    @c_2("transferAmount")
    @a_2
    public double transferAmount;

    public double getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    @c_2("transferDate")
    @a_2
    public String transferDate;

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }


    @c_2("transferRefNo")
    @a_2
    public String transferRefNo;

    public String getTransferRefNo() {
        return transferRefNo;
    }

    public void setTransferRefNo(String transferRefNo) {
        this.transferRefNo = transferRefNo;
    }

    @c_2("vendorCode")
    @a_2
    public String vendorCode;

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }


    /**
     * vendorID is an int and vendorCode is text. They are held independently and never
     * cross-checked.
     */
    @c_2("vendorID")
    @a_2
    public int vendorID;

    public int getVendorID() {
        return vendorID;
    }


    public void setVendorID(int vendorID) {
        this.vendorID = vendorID;
    }



    @c_2("vendorName")
    @a_2
    public String vendorName;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }



    @c_2("vendorTranRefNo")
    @a_2
    public String vendorTranRefNo;

    public String getVendorTranRefNo() {
        return vendorTranRefNo;
    }

    public void setVendorTranRefNo(String vendorTranRefNo) {
        this.vendorTranRefNo = vendorTranRefNo;
    }

}

/*
 * Describes one transaction entry from the "data" array of HdfcResult, with amounts, ids,
 * reference numbers, status, dates and vendor details. Every field is public and also has a getter
 * and setter, so Gson and callers can reach it either way. Dates and statuses stay as the raw JSON
 * strings; nothing here parses or checks them.
 */
package in.evrolor.models.mlm_dealer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HdfcTransDetails {

    @SerializedName("amount")
    @Expose
    public double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Keys here are camelCase ("companyId", "entityId"), unlike the "CompanyID" and "EntityID"
     * keys of HDFCTransactionRequest. Gson matches keys case-sensitively, so each class keeps its
     * own spelling.
     */
    @SerializedName("companyId")
    @Expose
    public int companyId;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }



    @SerializedName("createdOn")
    @Expose
    public String createdOn;

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }


    @SerializedName("entityId")
    @Expose
    public int entityId;

    public int getEntityId() {
        return entityId;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }


    @SerializedName("entityType")
    @Expose
    public String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    @SerializedName("process")
    @Expose
    public String process;

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }


    @SerializedName("source")
    @Expose
    public String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @SerializedName("tranRefNo")
    @Expose
    public String tranRefNo;

    public String getTranRefNo() {
        return tranRefNo;
    }

    public void setTranRefNo(String tranRefNo) {
        this.tranRefNo = tranRefNo;
    }

    @SerializedName("tranStatus")
    @Expose
    public String tranStatus;

    public String getTranStatus() {
        return tranStatus;
    }

    public void setTranStatus(String tranStatus) {
        this.tranStatus = tranStatus;
    }


    @SerializedName("transferAmount")
    @Expose
    public double transferAmount;

    public double getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(double transferAmount) {
        this.transferAmount = transferAmount;
    }

    @SerializedName("transferDate")
    @Expose
    public String transferDate;

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }


    @SerializedName("transferRefNo")
    @Expose
    public String transferRefNo;

    public String getTransferRefNo() {
        return transferRefNo;
    }

    public void setTransferRefNo(String transferRefNo) {
        this.transferRefNo = transferRefNo;
    }

    @SerializedName("vendorCode")
    @Expose
    public String vendorCode;

    public String getVendorCode() {
        return vendorCode;
    }

    public void setVendorCode(String vendorCode) {
        this.vendorCode = vendorCode;
    }


    @SerializedName("vendorID")
    @Expose
    public int vendorID;

    public int getVendorID() {
        return vendorID;
    }


    public void setVendorID(int vendorID) {
        this.vendorID = vendorID;
    }



    @SerializedName("vendorName")
    @Expose
    public String vendorName;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }



    @SerializedName("vendorTranRefNo")
    @Expose
    public String vendorTranRefNo;

    public String getVendorTranRefNo() {
        return vendorTranRefNo;
    }

    public void setVendorTranRefNo(String vendorTranRefNo) {
        this.vendorTranRefNo = vendorTranRefNo;
    }

}

/*
 * Holds the values for one item-transfer call, keyed by the JSON names in each @SerializedName so
 * Gson can turn an instance into a request body. A caller fills the fields through the setters and
 * then hands the object to Gson. No field is checked or converted here, so every value goes out as
 * the exact string it was given.
 */
package in.evrolor.model.InsertProcessForwordTrans;

import com.google.gson.annotations.SerializedName;

public class FocDealerTransactionRequest {

    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("EntityIDTo")
    private String EntityIDTo;

    @SerializedName("EntityPassword")
    private String EntityPassword;

    @SerializedName("ItemNo")
    private String ItemNo;

    @SerializedName("ItemType")
    private String ItemType;

    @SerializedName("Process")
    private String Process;

    @SerializedName("Remarks")
    private String Remarks;

    @SerializedName("userID")
    private String userID;

    /**
     * Amount is text, not a number, so its format (for example "150" or "150.00") is whatever the
     * caller passes, and it reaches the JSON unchanged.
     */
    @SerializedName("Amount")
    private String Amount;

    @SerializedName("EntityIDFrom")
    private String EntityIDFrom;

    @SerializedName("UtilizationType")
    private String UtilizationType;

    /**
     * Starts as "MT" and nothing in this class reassigns it, so every serialized instance carries
     * Source "MT".
     */
    @SerializedName("Source")
    private String Source = "MT";

    /**
     * Unset fields stay null, and Gson by default leaves null fields out of its output, so an
     * unset field is absent from the JSON rather than sent as null.
     */
    public String getAmount() {
        return Amount;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public String getEntityIDFrom() {
        return EntityIDFrom;
    }

    public String getEntityIDTo() {
        return EntityIDTo;
    }

    public String getEntityPassword() {
        return EntityPassword;
    }

    public String getItemNo() {
        return ItemNo;
    }

    public String getItemType() {
        return ItemType;
    }

    public String getProcess() {
        return Process;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getUserID() {
        return userID;
    }

    public String getUtilizationType() {
        return UtilizationType;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public void setEntityIDFrom(String entityIDFrom) {
        EntityIDFrom = entityIDFrom;
    }

    public void setEntityIDTo(String entityIDTo) {
        EntityIDTo = entityIDTo;
    }

    public void setEntityPassword(String entityPassword) {
        EntityPassword = entityPassword;
    }

    public void setItemNo(String itemNo) {
        ItemNo = itemNo;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public void setProcess(String process) {
        Process = process;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUtilizationType(String utilizationType) {
        UtilizationType = utilizationType;
    }
}

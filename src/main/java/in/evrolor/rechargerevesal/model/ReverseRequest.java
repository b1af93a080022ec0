/*
 * Carries the fields of a reversal request for Gson to turn into JSON, each written under the key
 * in its SerializedName. Every field, the amount and entity ID included, is a String, so each
 * non-null value goes out as a JSON string. The class has only getters and setters, with no
 * checks.
 */
package in.evrolor.rechargerevesal.model;

import com.google.gson.annotations.SerializedName;

public class ReverseRequest
{
    @SerializedName("EntityID")
    private String mEntityID;
    @SerializedName("EntityPassword")
    private String mEntityPassword;
    /**
     * Unlike the other keys, this one starts with a lowercase letter, and Gson writes it exactly
     * as given here.
     */
    @SerializedName("newVCNo")
    private String mNewVCNo;
    @SerializedName("Remarks")
    private String mRemarks;
    @SerializedName("Source")
    private String mSource;
    @SerializedName("TransactionAmount")
    private String mTransactionAmount;
    @SerializedName("TransactionID")
    private String mTransactionID;

    /**
     * Its accessors are named getmOrgType and setmOrgType, keeping the field's m prefix, unlike
     * the other accessors.
     */
    @SerializedName("OrgType")
    private String mOrgType;

    public String getEntityID() {
        return mEntityID;
    }

    public String getEntityPassword() {
        return mEntityPassword;
    }

    public String getNewVCNo() {
        return mNewVCNo;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public String getSource() {
        return mSource;
    }

    public String getTransactionAmount() {
        return mTransactionAmount;
    }

    public String getTransactionID() {
        return mTransactionID;
    }

    public String getmOrgType() {
        return mOrgType;
    }

    public void setEntityID(String entityID) {
        mEntityID = entityID;
    }

    public void setEntityPassword(String entityPassword) {
        mEntityPassword = entityPassword;
    }

    public void setNewVCNo(String newVCNo) {
        mNewVCNo = newVCNo;
    }

    public void setRemarks(String remarks) {
        mRemarks = remarks;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public void setTransactionAmount(String transactionAmount) {
        mTransactionAmount = transactionAmount;
    }

    public void setTransactionID(String transactionID) {
        mTransactionID = transactionID;
    }

    public void setmOrgType(String mOrgType) {
        this.mOrgType = mOrgType;
    }
}

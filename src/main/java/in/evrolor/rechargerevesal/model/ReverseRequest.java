package in.evrolor.rechargerevesal.model;

import g9.c_2;

/**
 * Plain holder for a reversal request. Every value, the amount included, is kept as a String, so
 * nothing here checks format, range or null.
 */
public class ReverseRequest
{
    @c_2("EntityID")
    private String mEntityID;
    @c_2("EntityPassword")
    private String mEntityPassword;
    @c_2("newVCNo")
    private String mNewVCNo;
    @c_2("Remarks")
    private String mRemarks;
    @c_2("Source")
    private String mSource;
    @c_2("TransactionAmount")
    private String mTransactionAmount;
    @c_2("TransactionID")
    private String mTransactionID;

    @c_2("OrgType")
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

    /**
     * Unlike the other accessors, this pair keeps the m prefix (getmOrgType, setmOrgType), so
     * callers must use these exact names.
     */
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

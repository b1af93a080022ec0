/*
 * Gson model for a request body of five strings, each written under the key in its SerializedName;
 * every field stays null until its setter runs.
 */
package in.evrolor.fenlabex.movielist.model;

import com.google.gson.annotations.SerializedName;

public class FenlabexRequest {
    /**
     * Gson uses these keys, not the field names, so renaming a field leaves the JSON unchanged,
     * while editing a key changes what is sent.
     */
    @SerializedName("CustomerID")
    private String mCustomerID;
    @SerializedName("MobileNo")
    private String mMobileNo;
    @SerializedName("OrgType")
    private String mOrgType;
    @SerializedName("SMSID")
    private String mSMSID;
    /**
     * This key is "VCNO", while RequestSubmitFenlabex uses "VCNo". Keep each spelling as it is.
     */
    @SerializedName("VCNO")
    private String mVCNO;

    public String getCustomerID() {
        return mCustomerID;
    }

    public String getMobileNo() {
        return mMobileNo;
    }

    public String getOrgType() {
        return mOrgType;
    }

    public String getSMSID() {
        return mSMSID;
    }

    public String getVCNO() {
        return mVCNO;
    }

    public void setCustomerID(final String customerID) {
        mCustomerID = customerID;
    }

    public void setMobileNo(final String mobileNo) {
        mMobileNo = mobileNo;
    }

    public void setOrgType(final String orgType) {
        mOrgType = orgType;
    }

    public void setSMSID(final String SMSID) {
        mSMSID = SMSID;
    }

    public void setVCNO(final String VCNO) {
        mVCNO = VCNO;
    }

}

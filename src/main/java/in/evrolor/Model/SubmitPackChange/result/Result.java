package in.evrolor.Model.SubmitPackChange.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a pack change submit: the VC, the remarks and the dealer it went through.
 */
public class Result {

    @SerializedName("VCNo")
    @Expose
    private String vCNo;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("IsAdvanceRequest")
    @Expose
    private String isAdvanceRequest;

    @SerializedName("User")
    @Expose
    private User user;

    public String getVCNo() {
        return vCNo;
    }

    public void setVCNo(String vCNo) {
        this.vCNo = vCNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIsAdvanceRequest() {
        return isAdvanceRequest;
    }

    public void setIsAdvanceRequest(String isAdvanceRequest) {
        this.isAdvanceRequest = isAdvanceRequest;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {

        @SerializedName("UserID")
        @Expose
        private String userID;

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}

/*
 * Holds a request of five strings, "Amount", "UserID", "UserType", "SMSID" and "Source", set
 * through setters and read by Gson through reflection. No field has @Expose, so a Gson built to
 * require that annotation would send an empty object.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

public class RequestMpeg4 {

    /**
     * Amount is text, so no rounding or number format is applied here; the caller decides its
     * string form.
     */
    @SerializedName("Amount")
    private String Amount;
    @SerializedName("UserID")
    private String UserID;
    @SerializedName("UserType")
    private String UserType;
    @SerializedName("SMSID")
    private String SMSID;
    @SerializedName("Source")
    private String Source;

    public String getAmount() {
        return Amount;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserType() {
        return UserType;
    }

    public String getSMSID() {
        return SMSID;
    }

    public String getSource() {
        return Source;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public void setUserType(String UserType) {
        this.UserType = UserType;
    }

    public void setSMSID(String SMSID) {
        this.SMSID = SMSID;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }
}

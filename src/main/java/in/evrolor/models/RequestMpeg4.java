package in.evrolor.models;

import g9.c_2;

/**
 * Amount and UserID are Strings, so any numeric check or formatting falls to the caller. Every
 * field is null until set.
 */
public class RequestMpeg4 {

    @c_2("Amount")
    private String Amount;
    @c_2("UserID")
    private String UserID;
    @c_2("UserType")
    private String UserType;
    @c_2("SMSID")
    private String SMSID;
    @c_2("Source")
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

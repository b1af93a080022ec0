/*
 * Holds five string parameters that Gson maps to JSON keys, each reached through one final getter
 * and setter pair. The class is final, so no subclass can add fields or change how the accessors
 * behave. Several keys do not follow the Java names' casing, and Gson matches keys
 * case-sensitively.
 */
package in.evrolor.models;

import com.google.gson.annotations.SerializedName;

/**
 * Defines the Getrequestparam model, which contains below params
 */
public final class GetRequestParam
{
    /**
     * Get set method for Bidid
     */
    @SerializedName("BidId")
    private String bidId;
    public final String getBidId()
    {
        return bidId;
    }
    public final void setBidId(String bidId)
    {
        // Each setter stores its value unchecked, so null or empty values are accepted.
        this.bidId = bidId;
    }

    /**
     * Get set method for UserID
     */
    @SerializedName("userID")
    private String userID;
    /**
     * This field is serialized as "userID", starting in lower case, while "UserType" below starts
     * in upper case.
     */
    public final String getUserID()
    {
        return userID;
    }
    public final void setUserID(String userID)
    {
        this.userID = userID;
    }

    /**
     * Get set method for BiddetailID
     */
    @SerializedName("BidDetailid")
    private String bidDetailId;
    /**
     * bidDetailId is sent under "BidDetailid", which ends in a lower-case "id", so the key must
     * match that exact spelling.
     */
    public final String getBidDetailId()
    {
        return bidDetailId;
    }
    public final void setBidDetailId(String bidDetailId)
    {
        this.bidDetailId=bidDetailId;
    }

    /**
     * Get set method for UserType
     */
    @SerializedName("UserType")
    private String userType;
    public final String getUserType()
    {
        return userType;
    }
    public final void setUserType(String userType)
    {
        this.userType = userType;
    }
    /**
     * winningEntityId uses the key "WinningEntityId" and, like the other fields, stays null until
     * set.
     */
    @SerializedName("WinningEntityId")
    private String winningEntityId;
    public final String getWinningEntityId()
    {
        return winningEntityId;
    }
    public final void setWinningEntityId(String winningEntityId)
    {
        this.winningEntityId = winningEntityId;
    }
}

/*
 * Gson model of one winner entry inside the Result list of GetWinnerDetailResponse. Gson sets the
 * fields by reflection from the JSON keys in the annotations, and a field is null whenever its key
 * is missing.
 */
package in.evrolor.models.winnerdetails;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an individual winner's details returned by the API.
 */
public final class WinnerDetailsResult {

    @SerializedName("BidDetailID")
    private Integer bidDetailID;

    @SerializedName("BidID")
    private Integer bidID;

    @SerializedName("LeadID")
    private Integer leadID;

    @SerializedName("LeadRequired")
    private Integer leadRequired;

    /**
     * Mobile, Name and user are typed Object, so Gson fills them with whatever the JSON holds.
     * That is a String for text, a Double for a number, a map for an object, a list for an array,
     * or null.
     */
    @SerializedName("Mobile")
    private Object mobile;

    @SerializedName("Name")
    private Object name;

    /**
     * Amounts are whole-number Integers, so a fractional value such as 12.5 in the JSON makes Gson
     * throw instead of rounding.
     */
    @SerializedName("TotalAmount")
    private Integer totalAmount;

    /**
     * This key is lowercase user, unlike the capitalized keys of the other fields.
     */
    @SerializedName("user")
    private Object user;

    @SerializedName("WinnerId")
    private Integer winnerId;

    @SerializedName("YourBidAmount")
    private Integer yourBidAmount;

    public WinnerDetailsResult() {
    }

    public final Integer getBidDetailID() {
        return bidDetailID;
    }

    public final Integer getBidID() {
        return bidID;
    }

    public final Integer getLeadID() {
        return leadID;
    }

    public final Integer getLeadRequired() {
        return leadRequired;
    }

    /**
     * Callers must check the runtime type before treating the value as text.
     */
    public final Object getMobile() {
        return mobile;
    }

    public final Object getName() {
        return name;
    }

    public final Integer getTotalAmount() {
        return totalAmount;
    }

    public final Object getUser() {
        return user;
    }

    public final Integer getWinnerId() {
        return winnerId;
    }

    public final Integer getYourBidAmount() {
        return yourBidAmount;
    }

    public final void setBidDetailID(Integer bidDetailID) {
        this.bidDetailID = bidDetailID;
    }

    public final void setBidID(Integer bidID) {
        this.bidID = bidID;
    }

    public final void setLeadID(Integer leadID) {
        this.leadID = leadID;
    }

    public final void setLeadRequired(Integer leadRequired) {
        this.leadRequired = leadRequired;
    }

    public final void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public final void setName(Object name) {
        this.name = name;
    }

    public final void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final void setUser(Object user) {
        this.user = user;
    }

    public final void setWinnerId(Integer winnerId) {
        this.winnerId = winnerId;
    }

    public final void setYourBidAmount(Integer yourBidAmount) {
        this.yourBidAmount = yourBidAmount;
    }
}

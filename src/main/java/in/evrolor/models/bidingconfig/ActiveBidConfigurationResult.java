/*
 * Holds one bid configuration decoded by Gson, with each field bound to a JSON key through
 * @SerializedName and reached through getters and setters that do no checks or conversion. Every
 * field is a wrapper or reference type, so a key missing from the reply leaves its field null
 * rather than zero. The key set is that of BidConfigurationResult plus four more:
 * "currentTimeStamp", "Geography", "RequiredLead" and "YourLastBidPrice".
 */
package in.evrolor.models.bidingconfig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ActiveBidConfigurationResult {

    @SerializedName("ApplicableFrom")
    private String applicableFrom;

    @SerializedName("AvailableLeads")
    private Integer availableLeads;

    /**
     * AveragePrice is the only Double here, so a fractional value such as 12.5 is kept; sending
     * 12.5 for an Integer field such as "MaxPrice" makes Gson reject the reply with a
     * JsonSyntaxException.
     */
    @SerializedName("AveragePrice")
    private Double averagePrice;

    @SerializedName("BidConfigurationId")
    private Integer bidConfigurationId;

    @SerializedName("BidCount")
    private Integer bidCount;

    @SerializedName("BidDate")
    private String bidDate;

    @SerializedName("BidDetailId")
    private Integer bidDetailId;

    @SerializedName("BidDuration")
    private Integer bidDuration;

    /**
     * BidEndPeriod, BidEndTime and BidStartTime are Long, so values past the int range, for
     * example 3000000000, still fit; the text fields "StartTime" and "EndTime" are kept as strings
     * and never parsed here.
     */
    @SerializedName("BidEndPeriod")
    private Long bidEndPeriod;

    @SerializedName("BidEndTime")
    private Long bidEndTime;

    @SerializedName("BidID")
    private Integer bidID;

    @SerializedName("BidStartTime")
    private Long bidStartTime;

    /**
     * This key starts in lower case, unlike most others; since Gson matches names exactly, a reply
     * that sends "CurrentTimeStamp" leaves this field null.
     */
    @SerializedName("currentTimeStamp")
    private String currentTimeStamp;

    @SerializedName("Duration")
    private Integer duration;

    /**
     * Typed as Object, so Gson chooses the runtime type from the JSON: a number becomes a Double,
     * text a String, true or false a Boolean, an object a map and an array a list; check the type
     * before casting.
     */
    @SerializedName("ETime")
    private Object eTime;

    @SerializedName("EndTime")
    private String endTime;

    /**
     * Gson builds a new list from the JSON array; an absent or null "Geography" leaves this field
     * null instead of an empty list.
     */
    @SerializedName("Geography")
    private List<String> geography;

    /**
     * IsActive is held as an Integer, not a boolean, so a JSON true or false for this key makes
     * Gson reject the reply.
     */
    @SerializedName("IsActive")
    private Integer isActive;

    @SerializedName("MaxPrice")
    private Integer maxPrice;

    @SerializedName("MaximumLead")
    private Integer maximumLead;

    @SerializedName("MinimumLead")
    private Integer minimumLead;

    @SerializedName("MinimumLeadAmount")
    private Integer minimumLeadAmount;

    @SerializedName("RepeatAfter")
    private Integer repeatAfter;

    @SerializedName("RequiredLead")
    private Integer requiredLead;

    @SerializedName("StartTime")
    private String startTime;

    /**
     * Handled like "ETime": as an Object whose runtime type follows the JSON value; the key is
     * "Stime" with a lower-case t and must match exactly.
     */
    @SerializedName("Stime")
    private Object stime;

    @SerializedName("TotalWinLeads")
    private Integer totalWinLeads;

    /**
     * Another Object field with a lower-case key; whatever JSON value arrives is kept as Gson's
     * generic Double, String, Boolean, map or list.
     */
    @SerializedName("transactionIDField")
    private Object transactionIDField;

    @SerializedName("UserId")
    private Integer userId;

    @SerializedName("YourLastBidPrice")
    private Integer yourLastBidPrice;

    public final String getApplicableFrom() {
        return this.applicableFrom;
    }

    public final Integer getAvailableLeads() {
        return this.availableLeads;
    }

    public final Double getAveragePrice() {
        return this.averagePrice;
    }

    public final Integer getBidConfigurationId() {
        return this.bidConfigurationId;
    }

    public final Integer getBidCount() {
        return this.bidCount;
    }

    public final String getBidDate() {
        return this.bidDate;
    }

    public final Integer getBidDetailId() {
        return this.bidDetailId;
    }

    public final Integer getBidDuration() {
        return this.bidDuration;
    }

    public final Long getBidEndPeriod() {
        return this.bidEndPeriod;
    }

    public final Long getBidEndTime() {
        return this.bidEndTime;
    }

    public final Integer getBidID() {
        return this.bidID;
    }

    public final Long getBidStartTime() {
        return this.bidStartTime;
    }

    public final String getCurrentTimeStamp() {
        return this.currentTimeStamp;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final Object getETime() {
        return this.eTime;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    /**
     * Returns the stored list itself, not a copy, so edits a caller makes to it change this object
     * too.
     */
    public final List<String> getGeography() {
        return this.geography;
    }

    /**
     * Named like a boolean test but returns the Integer from "IsActive"; it is null when the key
     * was absent, so a check like isActive() == 1 then throws NullPointerException through
     * unboxing.
     */
    public final Integer isActive() {
        return this.isActive;
    }

    public final Integer getMaxPrice() {
        return this.maxPrice;
    }

    public final Integer getMaximumLead() {
        return this.maximumLead;
    }

    public final Integer getMinimumLead() {
        return this.minimumLead;
    }

    public final Integer getMinimumLeadAmount() {
        return this.minimumLeadAmount;
    }

    public final Integer getRepeatAfter() {
        return this.repeatAfter;
    }

    public final Integer getRequiredLead() {
        return this.requiredLead;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final Object getStime() {
        return this.stime;
    }

    public final Integer getTotalWinLeads() {
        return this.totalWinLeads;
    }

    public final Object getTransactionIDField() {
        return this.transactionIDField;
    }

    public final Integer getUserId() {
        return this.userId;
    }

    public final Integer getYourLastBidPrice() {
        return this.yourLastBidPrice;
    }

    /**
     * Writes the field that isActive() reads; the two names do not follow the usual getter and
     * setter pair, which matters for code that finds properties by name.
     */
    public final void setActive(Integer isActive) {
        this.isActive = isActive;
    }

    public final void setApplicableFrom(String applicableFrom) {
        this.applicableFrom = applicableFrom;
    }

    public final void setAvailableLeads(Integer availableLeads) {
        this.availableLeads = availableLeads;
    }

    public final void setAveragePrice(Double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public final void setBidConfigurationId(Integer bidConfigurationId) {
        this.bidConfigurationId = bidConfigurationId;
    }

    public final void setBidCount(Integer bidCount) {
        this.bidCount = bidCount;
    }

    public final void setBidDate(String bidDate) {
        this.bidDate = bidDate;
    }

    public final void setBidDetailId(Integer bidDetailId) {
        this.bidDetailId = bidDetailId;
    }

    public final void setBidDuration(Integer bidDuration) {
        this.bidDuration = bidDuration;
    }

    public final void setBidEndPeriod(Long bidEndPeriod) {
        this.bidEndPeriod = bidEndPeriod;
    }

    public final void setBidEndTime(Long bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public final void setBidID(Integer bidID) {
        this.bidID = bidID;
    }

    public final void setBidStartTime(Long bidStartTime) {
        this.bidStartTime = bidStartTime;
    }

    public final void setCurrentTimeStamp(String currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final void setETime(Object eTime) {
        this.eTime = eTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getGeography().
     */
    public final void setGeography(List<String> geography) {
        this.geography = geography;
    }

    public final void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public final void setMaximumLead(Integer maximumLead) {
        this.maximumLead = maximumLead;
    }

    public final void setMinimumLead(Integer minimumLead) {
        this.minimumLead = minimumLead;
    }

    public final void setMinimumLeadAmount(Integer minimumLeadAmount) {
        this.minimumLeadAmount = minimumLeadAmount;
    }

    public final void setRepeatAfter(Integer repeatAfter) {
        this.repeatAfter = repeatAfter;
    }

    public final void setRequiredLead(Integer requiredLead) {
        this.requiredLead = requiredLead;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setStime(Object stime) {
        this.stime = stime;
    }

    public final void setTotalWinLeads(Integer totalWinLeads) {
        this.totalWinLeads = totalWinLeads;
    }

    public final void setTransactionIDField(Object transactionIDField) {
        this.transactionIDField = transactionIDField;
    }

    public final void setUserId(Integer userId) {
        this.userId = userId;
    }

    public final void setYourLastBidPrice(Integer yourLastBidPrice) {
        this.yourLastBidPrice = yourLastBidPrice;
    }
}

/*
 * Holds one bid configuration decoded by Gson, each field tied to a JSON key by @SerializedName
 * and exposed through getters and setters that only read or write it. GetBidConfigurationResponse
 * carries one of these as its "Result". The keys are those of ActiveBidConfigurationResult minus
 * "currentTimeStamp", "Geography", "RequiredLead" and "YourLastBidPrice", so those values are
 * dropped if a reply holds them. All fields are wrapper or reference types and stay null when
 * their key is missing.
 */
package in.evrolor.models.bidingconfig;

import com.google.gson.annotations.SerializedName;

public final class BidConfigurationResult {


    @SerializedName("ApplicableFrom")
    private String applicableFrom;

    @SerializedName("AvailableLeads")
    private Integer availableLeads;

    /**
     * The one fractional field: a price of 12.5 survives here, whereas the same value sent for
     * "MaxPrice" or "MinimumLeadAmount" would make Gson fail with a JsonSyntaxException.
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
     * Long rather than Integer, so a value such as 3000000000 that overflows int still decodes for
     * these three keys; the string "StartTime" and "EndTime" stay raw text.
     */
    @SerializedName("BidEndPeriod")
    private Long bidEndPeriod;

    @SerializedName("BidEndTime")
    private Long bidEndTime;

    @SerializedName("BidID")
    private Integer bidID;

    @SerializedName("BidStartTime")
    private Long bidStartTime;

    @SerializedName("Duration")
    private Integer duration;

    /**
     * Object-typed: Gson stores a JSON number as Double, text as String, true or false as Boolean,
     * an object as a map and an array as a list, so callers must test the type before casting.
     */
    @SerializedName("ETime")
    private Object eTime;

    @SerializedName("EndTime")
    private String endTime;

    /**
     * An Integer flag rather than a boolean; a JSON true or false here stops Gson from decoding
     * the reply.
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

    @SerializedName("StartTime")
    private String startTime;

    /**
     * Decoded the same way as "ETime", into whatever generic type the JSON value maps to; the
     * key's spelling and case must match exactly.
     */
    @SerializedName("Stime")
    private Object stime;

    @SerializedName("TotalWinLeads")
    private Integer totalWinLeads;

    /**
     * Lower-case key like the wire format sends it; a differently cased key would leave this null.
     */
    @SerializedName("transactionIDField")
    private Object transactionIDField;

    @SerializedName("UserId")
    private Integer userId;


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
     * Returns an Integer, not a boolean, and null when "IsActive" was absent, so unboxing it in a
     * check like isActive() == 1 throws NullPointerException.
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

    /**
     * Sets the value isActive() returns; because the two names differ from a standard property
     * pair, tools that pair accessors by name will not link them.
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

    public final void setDuration(Integer duration) {
        this.duration = duration;
    }

    public final void setETime(Object eTime) {
        this.eTime = eTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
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
}

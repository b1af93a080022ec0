/*
 * One row of bid history as Gson maps it from JSON, with a getter and a setter for every field and
 * no logic of its own. Every field is boxed or a reference, so any key missing from the JSON
 * leaves null, and callers must check for null before unboxing or doing arithmetic. Timing values
 * come under several keys with different types: Integers for BidStartTime and BidEndTime, Strings
 * for StartTime and EndTime, and untyped Objects for Stime and ETime. Each of these is filled
 * independently from its own key.
 */
package in.evrolor.models.bidhisotry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BidHistoryResult {

    @Expose
    @SerializedName("BidID")
    private Integer bidID;
    @Expose
    @SerializedName("BidDetailId")
    private Integer bidDetailId;
    @Expose
    @SerializedName("BidDate")
    private String bidDate;
    @Expose
    @SerializedName("BidDuration")
    private Integer bidDuration;
    @Expose
    @SerializedName("BidStartTime")
    private Integer bidStartTime;
    @Expose
    @SerializedName("BidEndTime")
    private Integer bidEndTime;
    @Expose
    @SerializedName("MinimumLead")
    private Integer minimumLead;
    @Expose
    @SerializedName("MaximumLead")
    private Integer maximumLead;
    @Expose
    @SerializedName("AvailableLeads")
    private Integer availableLeads;
    /**
     * The only Double here, so AveragePrice is the one numeric field that keeps a fractional part;
     * for example, 12.75 stays 12.75.
     */
    @Expose
    @SerializedName("AveragePrice")
    private Double averagePrice;
    @Expose
    @SerializedName("TotalWinLeads")
    private Integer totalWinLeads;
    @Expose
    @SerializedName("Stime")
    private Object stime;
    @Expose
    @SerializedName("ETime")
    private Object eTime;
    @Expose
    @SerializedName("UserId")
    private Integer userId;
    @Expose
    @SerializedName("transactionIDField")
    private Object transactionIDField;
    /**
     * EndTime and StartTime are strings kept apart from the Integer BidEndTime and BidStartTime,
     * and nothing here keeps the two pairs consistent.
     */
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    /**
     * IsActive is an Integer, not a boolean, so the isActive getter returns a boxed value that can
     * be null. Compare it with equals, because == on Integers compares identity outside the small
     * cached range.
     */
    @SerializedName("IsActive")
    @Expose
    private Integer isActive;
    @SerializedName("BidConfigurationId")
    @Expose
    private Integer bidConfigurationId;
    @SerializedName("Duration")
    @Expose
    private Integer duration;
    @SerializedName("BidCount")
    @Expose
    private Integer bidCount;
    @SerializedName("MinimumLeadAmount")
    @Expose
    private Integer minimumLeadAmount;
    /**
     * MaxPrice and MinimumLeadAmount are Integers while AveragePrice is a Double, so a MaxPrice of
     * 99.5 in the JSON fails parsing instead of being rounded.
     */
    @SerializedName("MaxPrice")
    @Expose
    private Integer maxPrice;
    @SerializedName("ApplicableFrom")
    @Expose
    private String applicableFrom;
    @SerializedName("BidEndPeriod")
    @Expose
    private Integer bidEndPeriod;
    /**
     * BidEndPeriod and RepeatAfter are stored exactly as received, with no unit or range enforced
     * here.
     */
    @SerializedName("RepeatAfter")
    @Expose
    private Integer repeatAfter;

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

    public final Integer getBidEndPeriod() {
        return this.bidEndPeriod;
    }

    public final Integer getBidEndTime() {
        return this.bidEndTime;
    }

    public final Integer getBidID() {
        return this.bidID;
    }

    public final Integer getBidStartTime() {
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
     * Paired with setActive rather than setIsActive. Gson reads and writes the field directly, so
     * these method names don't affect the JSON key.
     */
    public final Integer isActive() {
        return this.isActive;
    }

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

    public final void setBidEndPeriod(Integer bidEndPeriod) {
        this.bidEndPeriod = bidEndPeriod;
    }

    public final void setBidEndTime(Integer bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public final void setBidID(Integer bidID) {
        this.bidID = bidID;
    }

    public final void setBidStartTime(Integer bidStartTime) {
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

package in.evrolor.Model.GainLossResponse;

import g9.a_2;
import g9.c_2;

/**
 * Fields typed Object hold whatever runtime type they are given, so callers must check the type
 * before casting. Boxed Integer fields may be null and throw NullPointerException on unboxing.
 */
public class GainLossResponseChannel {

    @c_2("ChannelID")
    @a_2
    private Integer channelID;
    @c_2("ChannelName")
    @a_2
    private String channelName;
    @c_2("ChannelType")
    @a_2
    private String channelType;
    @c_2("ChannelCategory")
    @a_2
    private Object channelCategory;
    @c_2("LCN")
    @a_2
    private String lCN;
    @c_2("OldLCNName")
    @a_2
    private Object oldLCNName;
    /**
     * IsMandatory and IsOpted are boxed Integer here but String in Result. Compare them with
     * equals, or unbox only after a null check.
     */
    @c_2("IsMandatory")
    @a_2
    private Integer isMandatory;
    @c_2("IsOpted")
    @a_2
    private Integer isOpted;
    @c_2("SMSCode")
    @a_2
    private String sMSCode;
    @c_2("ServiceID")
    @a_2
    private Integer serviceID;
    @c_2("ParentPackId")
    @a_2
    private Integer parentPackId;
    @c_2("Satellite")
    @a_2
    private Object satellite;
    @c_2("ChannelPrice")
    @a_2
    private Object channelPrice;
    @c_2("ChannelImagePath")
    @a_2
    private Object channelImagePath;
    @c_2("IsGainOrLoss")
    @a_2
    private Object isGainOrLoss;
    @c_2("TP")
    @a_2
    private Object tP;
    /**
     * Genre may be null because nothing here assigns a default. Check it before reading its
     * members.
     */
    @c_2("Genre")
    @a_2
    private GainLossResponseGenre genre;

    public Object getChannelCategory() {
        return channelCategory;
    }

    public Integer getChannelID() {
        return channelID;
    }

    public Object getChannelImagePath() {
        return channelImagePath;
    }

    public String getChannelName() {
        return channelName;
    }

    public Object getChannelPrice() {
        return channelPrice;
    }

    public String getChannelType() {
        return channelType;
    }

    public GainLossResponseGenre getGenre() {
        return genre;
    }

    public Object getIsGainOrLoss() {
        return isGainOrLoss;
    }

    public Integer getIsMandatory() {
        return isMandatory;
    }

    public Integer getIsOpted() {
        return isOpted;
    }

    public String getLCN() {
        return lCN;
    }

    public Object getOldLCNName() {
        return oldLCNName;
    }

    public Integer getParentPackId() {
        return parentPackId;
    }

    public String getSMSCode() {
        return sMSCode;
    }

    public Object getSatellite() {
        return satellite;
    }

    public Integer getServiceID() {
        return serviceID;
    }

    public Object getTP() {
        return tP;
    }

    public void setChannelCategory(Object channelCategory) {
        this.channelCategory = channelCategory;
    }

    public void setChannelID(Integer channelID) {
        this.channelID = channelID;
    }

    public void setChannelImagePath(Object channelImagePath) {
        this.channelImagePath = channelImagePath;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPrice(Object channelPrice) {
        this.channelPrice = channelPrice;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setGenre(GainLossResponseGenre genre) {
        this.genre = genre;
    }

    public void setIsGainOrLoss(Object isGainOrLoss) {
        this.isGainOrLoss = isGainOrLoss;
    }

    public void setIsMandatory(Integer isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsOpted(Integer isOpted) {
        this.isOpted = isOpted;
    }

    public void setLCN(String lCN) {
        this.lCN = lCN;
    }

    public void setOldLCNName(Object oldLCNName) {
        this.oldLCNName = oldLCNName;
    }

    public void setParentPackId(Integer parentPackId) {
        this.parentPackId = parentPackId;
    }

    public void setSMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public void setSatellite(Object satellite) {
        this.satellite = satellite;
    }

    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    public void setTP(Object tP) {
        this.tP = tP;
    }
}

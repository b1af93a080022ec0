/*
 * Holds one channel as Gson reads it from a JSON object, with a nested genre object. Fields typed
 * Integer or String receive those types. Fields typed Object take whatever Gson makes of the raw
 * JSON value, so code that reads those getters must check the runtime type. The class only stores
 * and returns values.
 */
package in.evrolor.Model.GainLossResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GainLossResponseChannel {

    @SerializedName("ChannelID")
    @Expose
    private Integer channelID;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    @SerializedName("ChannelType")
    @Expose
    private String channelType;
    /**
     * For an Object field, Gson picks the type from the JSON value: a string gives String, a
     * number gives Double, true or false gives Boolean, an object gives a map and an array gives a
     * list. JSON null gives null. A price of 10 therefore comes back as the Double 10.0, not as an
     * Integer.
     */
    @SerializedName("ChannelCategory")
    @Expose
    private Object channelCategory;
    /**
     * The Java names lCN, sMSCode and tP have a lowercase first letter before the capitals. The
     * annotations fix the JSON keys, and the accessors are named getLCN, getSMSCode and getTP and
     * their matching setters.
     */
    @SerializedName("LCN")
    @Expose
    private String lCN;
    @SerializedName("OldLCNName")
    @Expose
    private Object oldLCNName;
    /**
     * Integer fields stay null when the key is missing, so unboxing one into an int without a null
     * check throws NullPointerException.
     */
    @SerializedName("IsMandatory")
    @Expose
    private Integer isMandatory;
    @SerializedName("IsOpted")
    @Expose
    private Integer isOpted;
    @SerializedName("SMSCode")
    @Expose
    private String sMSCode;
    @SerializedName("ServiceID")
    @Expose
    private Integer serviceID;
    @SerializedName("ParentPackId")
    @Expose
    private Integer parentPackId;
    @SerializedName("Satellite")
    @Expose
    private Object satellite;
    @SerializedName("ChannelPrice")
    @Expose
    private Object channelPrice;
    @SerializedName("ChannelImagePath")
    @Expose
    private Object channelImagePath;
    /**
     * Like the other Object fields, this one keeps whatever the server sends, string or number, in
     * the form Gson produced.
     */
    @SerializedName("IsGainOrLoss")
    @Expose
    private Object isGainOrLoss;
    @SerializedName("TP")
    @Expose
    private Object tP;
    /**
     * Gson reads this nested object into a GainLossResponseGenre. The field is null when the
     * response has no Genre.
     */
    @SerializedName("Genre")
    @Expose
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

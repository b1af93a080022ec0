/*
 * Carries one channel record read from JSON by Gson: ids, display names, prices with and without
 * GST, flags, language, image path, tuning details and a nested Genre object. Every field has one
 * plain getter and setter pair with no checks or conversions, so callers see values exactly as the
 * JSON or a setter left them. All fields use wrapper or object types, so a key missing from the
 * JSON leaves its field null rather than zero.
 */
package in.evrolor.Model.packagewisechannel;

import in.evrolor.model.Genre;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel {

    @SerializedName("BroadCasterDisplayName")
    @Expose
    private String broadCasterDisplayName;
    @SerializedName("ChannelCategory")
    @Expose
    private String channelCategory;
    @SerializedName("ChannelID")
    @Expose
    private Integer channelID;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    /**
     * Genre is parsed as a nested object of the Genre class from the in.evrolor.model package, not
     * as a plain name string like GenreName in AddonChannels.
     */
    @SerializedName("Genre")
    @Expose
    private Genre genre;
    /**
     * IsGainOrLoss is text, unlike the Is flags below, which are Integers, so code testing these
     * flags must handle the two types differently.
     */
    @SerializedName("IsGainOrLoss")
    @Expose
    private String isGainOrLoss;
    /**
     * IsMandatory, IsOpted and IsRemoved stay null when their keys are missing, so unboxing one
     * straight into an int throws NullPointerException.
     */
    @SerializedName("IsMandatory")
    @Expose
    private Integer isMandatory;
    @SerializedName("IsOpted")
    @Expose
    private Integer isOpted;
    @SerializedName("IsRemoved")
    @Expose
    private Integer isRemoved;
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("OldLCNName")
    @Expose
    private String oldLCNName;
    @SerializedName("ParentPackId")
    @Expose
    private Integer parentPackId;
    @SerializedName("ServiceID")
    @Expose
    private Integer serviceID;
    /**
     * The two prices are stored side by side and neither is computed from the other here, so
     * setting one leaves the other as it was.
     */
    @SerializedName("ChannelPrice")
    @Expose
    private Double channelPrice;

    @SerializedName("ChannelPriceWithGST")
    @Expose
    private Double channelPriceWithGST;


    @SerializedName("ChannelImagePath")
    @Expose
    private String channelImagePath;

    @SerializedName("ChannelType")
    @Expose
    private String channelType;

    /**
     * The fields sMSCode, sT2Flag, lCN and tP pair with getters such as getSMSCode, getST2Flag,
     * getLCN and getTP; Gson still reads them through their SerializedName keys.
     */
    @SerializedName("SMSCode")
    @Expose
    private String sMSCode;

    @SerializedName("ST2Flag")
    @Expose
    private Integer sT2Flag;

    @SerializedName("Satellite")
    @Expose
    private String satellite;

    /**
     * LCN is held as a String, so sorting channels by it compares text; for example "100" sorts
     * before "20".
     */
    @SerializedName("LCN")
    @Expose
    private String lCN;

    @SerializedName("TP")
    @Expose
    private String tP;

    public Double getChannelPriceWithGST() {
        return channelPriceWithGST;
    }

    public void setChannelPriceWithGST(Double channelPriceWithGST) {
        this.channelPriceWithGST = channelPriceWithGST;
    }

    public Double getChannelPrice() {
        return channelPrice;
    }

    public String getBroadCasterDisplayName() {
        return broadCasterDisplayName;
    }

    public String getChannelCategory() {
        return channelCategory;
    }

    public Integer getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public Genre getGenre() {
        return genre;
    }

    public String getIsGainOrLoss() {
        return isGainOrLoss;
    }

    public Integer getIsMandatory() {
        return isMandatory;
    }

    public Integer getIsOpted() {
        return isOpted;
    }

    public Integer getIsRemoved() {
        return isRemoved;
    }

    public String getLanguage() {
        return language;
    }

    public String getOldLCNName() {
        return oldLCNName;
    }

    public Integer getParentPackId() {
        return parentPackId;
    }

    public Integer getServiceID() {
        return serviceID;
    }

    public void setChannelPrice(Double channelPrice) {
        this.channelPrice = channelPrice;
    }

    public void setBroadCasterDisplayName(String broadCasterDisplayName) {
        this.broadCasterDisplayName = broadCasterDisplayName;
    }

    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    public void setChannelID(Integer channelID) {
        this.channelID = channelID;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    public void setIsGainOrLoss(String isGainOrLoss) {
        this.isGainOrLoss = isGainOrLoss;
    }

    public void setIsMandatory(Integer isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsOpted(Integer isOpted) {
        this.isOpted = isOpted;
    }

    public void setIsRemoved(Integer isRemoved) {
        this.isRemoved = isRemoved;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOldLCNName(String oldLCNName) {
        this.oldLCNName = oldLCNName;
    }

    public void setParentPackId(Integer parentPackId) {
        this.parentPackId = parentPackId;
    }

    public void setServiceID(Integer serviceID) {
        this.serviceID = serviceID;
    }

    public String getChannelImagePath() {
        return channelImagePath;
    }

    public void setChannelImagePath(String channelImagePath) {
        this.channelImagePath = channelImagePath;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getSMSCode() {
        return sMSCode;
    }

    public void setSMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public Integer getST2Flag() {
        return sT2Flag;
    }

    public void setST2Flag(Integer sT2Flag) {
        this.sT2Flag = sT2Flag;
    }

    public String getSatellite() {
        return satellite;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public String getLCN() {
        return lCN;
    }

    public void setLCN(String lCN) {
        this.lCN = lCN;
    }

    public String getTP() {
        return tP;
    }

    public void setTP(String tP) {
        this.tP = tP;
    }
}

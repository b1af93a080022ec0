/*
 * Holds one channel entry as Gson reads it from JSON, with each field bound to its exact JSON key
 * through @SerializedName, so a Java field can be renamed freely but changing an annotation string
 * breaks the mapping. The getters and setters only read and write the fields, and toString turns
 * the object back into JSON.
 */
package in.evrolor.Model.GetGainLossSubsPackAndChannelList;

import in.evrolor.model.Genre;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channell {
    @SerializedName("ChannelCategory")
    @Expose
    private String channelCategory;
    /**
     * ChannelPrice is kept as a String, so a numeric JSON value is stored as its text and any
     * arithmetic on it needs parsing first.
     */
    @SerializedName("ChannelPrice")
    @Expose
    private String channelPrice;
    @SerializedName("ChannelType")
    @Expose
    private String channelType;
    @SerializedName("Genre")
    @Expose
    private Genre genre;
    @SerializedName("TP")
    @Expose
    private String tP;
    @SerializedName("Satellite")
    @Expose
    private String satellite;
    @SerializedName("OldLCNName")
    @Expose
    private String oldLCNName;
    @SerializedName("SMSCode")
    @Expose
    private String sMSCode;
    /**
     * ServiceID, ChannelID, IsMandatory and IsOpted are read as int: a key absent from the JSON
     * leaves the field at 0, and a value Gson cannot read as a number makes parsing fail for the
     * whole object.
     */
    @SerializedName("ServiceID")
    @Expose
    private int serviceID;
    @SerializedName("LCN")
    @Expose
    private String lCN;
    @SerializedName("ChannelImagePath")
    @Expose
    private String channelImagePath;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    @SerializedName("ChannelID")
    @Expose
    private int channelID;
    @SerializedName("IsMandatory")
    @Expose
    private int isMandatory;
    @SerializedName("IsOpted")
    @Expose
    private int isOpted;
    /**
     * IsGainOrLoss is a String, unlike the int flags above, so callers compare it as text.
     */
    @SerializedName("IsGainOrLoss")
    @Expose
    private String isGainOrLoss;

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelImagePath() {
        return channelImagePath;
    }

    public void setChannelImagePath(String channelImagePath) {
        this.channelImagePath = channelImagePath;
    }

    public String getLCN() {
        return lCN;
    }

    public void setLCN(String lCN) {
        this.lCN = lCN;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public String getSMSCode() {
        return sMSCode;
    }

    public void setSMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public String getOldLCNName() {
        return oldLCNName;
    }

    public void setOldLCNName(String oldLCNName) {
        this.oldLCNName = oldLCNName;
    }

    public String getSatellite() {
        return satellite;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public String getTP() {
        return tP;
    }

    public void setTP(String tP) {
        this.tP = tP;
    }

    public Genre getGenre() {
        return genre;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelCategory() {
        return channelCategory;
    }

    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    public String getChannelPrice() {
        return channelPrice;
    }

    public void setChannelPrice(String channelPrice) {
        this.channelPrice =channelPrice;
    }

    public String getIsGainOrLoss() {
        return isGainOrLoss;
    }

    public void setIsGainOrLoss(String isGainOrLoss) {
        this.isGainOrLoss = isGainOrLoss;
    }

    public int getIsOpted() {
        return isOpted;
    }

    public void setIsOpted(int isOpted) {
        this.isOpted = isOpted;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public String toString() {
        // Builds a new Gson on every call and serializes field by field, so the keys written are
        // the @SerializedName values; a default Gson skips null fields, so an unset String field
        // is left out of the output rather than written as null.
        return new GsonBuilder().create().toJson(this, Channell.class);
    }
}

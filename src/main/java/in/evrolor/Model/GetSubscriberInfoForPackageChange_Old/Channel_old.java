/*
 * Describes one channel inside a package listing as Gson reads it from JSON. Several keys are
 * typed as Object, so Gson fills them with whatever the payload holds: a String, a Double for any
 * number, a Boolean, a map for an object, a list for an array, or null. Callers must check the
 * runtime type before casting those values. Flag-like keys are ints, and the accessors only read
 * and write the fields.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel_old {

    /**
     * Typed as Object, so a JSON number arrives as a Double even when it is whole, and casting it
     * to Integer throws ClassCastException.
     */
    @SerializedName("ChannelCategory")
    @Expose
    private Object channelCategory;
    @SerializedName("ChannelID")
    @Expose
    private int channelID;
    @SerializedName("ChannelImagePath")
    @Expose
    private Object channelImagePath;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    /**
     * Also typed as Object. A price sent as a number comes back as a Double and one sent as text
     * comes back as a String, so reading it needs an instanceof check for each case.
     */
    @SerializedName("ChannelPrice")
    @Expose
    private Object channelPrice;
    @SerializedName("ChannelType")
    @Expose
    private String channelType;
    @SerializedName("Genre")
    @Expose
    private Genre_old genre;
    @SerializedName("IsGainOrLoss")
    @Expose
    private Object isGainOrLoss;
    /**
     * These are int flags rather than booleans. Whatever integer the payload sends is kept, and 0
     * is left when the key is absent.
     */
    @SerializedName("IsMandatory")
    @Expose
    private int isMandatory;
    @SerializedName("IsOpted")
    @Expose
    private int isOpted;
    /**
     * Kept as a string, so leading zeros or non-digit text in the payload survive unchanged, and
     * comparisons work by text, not by number.
     */
    @SerializedName("LCN")
    @Expose
    private String lCN;
    @SerializedName("OldLCNName")
    @Expose
    private Object oldLCNName;
    /**
     * A plain int carried through. Nothing here checks it against any other record.
     */
    @SerializedName("ParentPackId")
    @Expose
    private int parentPackId;
    @SerializedName("SMSCode")
    @Expose
    private String sMSCode;
    @SerializedName("Satellite")
    @Expose
    private Object satellite;
    @SerializedName("ServiceID")
    @Expose
    private int serviceID;
    @SerializedName("TP")
    @Expose
    private Object tP;

    /**
     * Object getters hand back the value Gson built, so a map or list returned here is the same
     * instance the channel holds.
     */
    public Object getChannelCategory() {
        return channelCategory;
    }

    public void setChannelCategory(Object channelCategory) {
        this.channelCategory = channelCategory;
    }

    public int getChannelID() {
        return channelID;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public Object getChannelImagePath() {
        return channelImagePath;
    }

    public void setChannelImagePath(Object channelImagePath) {
        this.channelImagePath = channelImagePath;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Object getChannelPrice() {
        return channelPrice;
    }

    public void setChannelPrice(Object channelPrice) {
        this.channelPrice = channelPrice;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public Genre_old getGenre() {
        return genre;
    }

    public void setGenre(Genre_old genre) {
        this.genre = genre;
    }

    public Object getIsGainOrLoss() {
        return isGainOrLoss;
    }

    public void setIsGainOrLoss(Object isGainOrLoss) {
        this.isGainOrLoss = isGainOrLoss;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public int getIsOpted() {
        return isOpted;
    }

    public void setIsOpted(int isOpted) {
        this.isOpted = isOpted;
    }

    public String getLCN() {
        return lCN;
    }

    public void setLCN(String lCN) {
        this.lCN = lCN;
    }

    public Object getOldLCNName() {
        return oldLCNName;
    }

    public void setOldLCNName(Object oldLCNName) {
        this.oldLCNName = oldLCNName;
    }

    public int getParentPackId() {
        return parentPackId;
    }

    public void setParentPackId(int parentPackId) {
        this.parentPackId = parentPackId;
    }

    public String getSMSCode() {
        return sMSCode;
    }

    public void setSMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public Object getSatellite() {
        return satellite;
    }

    public void setSatellite(Object satellite) {
        this.satellite = satellite;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public Object getTP() {
        return tP;
    }

    public void setTP(Object tP) {
        this.tP = tP;
    }

}

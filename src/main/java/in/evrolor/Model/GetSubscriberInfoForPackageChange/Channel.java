/*
 * Holds one channel record from JSON, with the same seventeen fields, key bindings and parcel
 * layout as the Channel in GetPackageWiseChannelsGainLoss, but as a distinct class in this
 * package. Gson fills it through the no-arg constructor and the SerializedName keys, writeToParcel
 * flattens it in a fixed order, and the Parcel constructor, reached through CREATOR, reads it back
 * in that order. Because writeParcelable records the concrete class name, a parcel holding one
 * Channel class never reads back as the other.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange;

import in.evrolor.model.Genre;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel implements Parcelable {

    /**
     * Every field carries Expose, so the result is the same whether or not Gson is set to require
     * it; absent int keys leave 0.
     */
    @Expose
    @SerializedName("ChannelID")
    private int channelID;
    @Expose
    @SerializedName("ChannelName")
    private String channelName;
    @Expose
    @SerializedName("ChannelImagePath")
    private String channelImagePath;
    @Expose
    @SerializedName("LCN")
    private String lCN;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    @Expose
    @SerializedName("SMSCode")
    private String sMSCode;
    @Expose
    @SerializedName("OldLCNName")
    private String oldLCNName;
    @Expose
    @SerializedName("Satellite")
    private String satellite;
    @Expose
    @SerializedName("TP")
    private String tP;
    /**
     * Genre arrives as a nested JSON object and stays null when the key is missing or null.
     */
    @Expose
    @SerializedName("Genre")
    private Genre genre;
    @Expose
    @SerializedName("ChannelType")
    private String channelType;
    @Expose
    @SerializedName("ChannelCategory")
    private String channelCategory;
    /**
     * ChannelPrice stays a String, so numeric use needs parsing first.
     */
    @Expose
    @SerializedName("ChannelPrice")
    private String channelPrice;
    @Expose
    @SerializedName("IsGainOrLoss")
    private String isGainOrLoss;
    /**
     * These flags are ints, so the JSON must send numbers rather than true or false.
     */
    @Expose
    @SerializedName("IsOpted")
    private int isOpted;
    @Expose
    @SerializedName("IsMandatory")
    private int isMandatory;
    @Expose
    @SerializedName("ParentPackId")
    private int parentPackId;

    public String getChannelCategory() {
        return channelCategory;
    }

    public int getChannelID() {
        return channelID;
    }

    public String getChannelImagePath() {
        return channelImagePath;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelPrice() {
        return channelPrice;
    }

    public String getChannelType() {
        return channelType;
    }

    public Genre getGenre() {
        return genre;
    }

    public String getIsGainOrLoss() {
        return isGainOrLoss;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public int getIsOpted() {
        return isOpted;
    }

    public String getLCN() {
        return lCN;
    }

    public String getOldLCNName() {
        return oldLCNName;
    }

    public int getParentPackId() {
        return parentPackId;
    }

    public String getSMSCode() {
        return sMSCode;
    }

    public String getSatellite() {
        return satellite;
    }

    public int getServiceID() {
        return serviceID;
    }

    public String getTP() {
        return tP;
    }

    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    public void setChannelID(int channelID) {
        this.channelID = channelID;
    }

    public void setChannelImagePath(String channelImagePath) {
        this.channelImagePath = channelImagePath;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelPrice(String channelPrice) {
        this.channelPrice = channelPrice;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setGenre(Genre genre) {
        this.genre = genre;
    }

    public void setIsGainOrLoss(String isGainOrLoss) {
        this.isGainOrLoss = isGainOrLoss;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public void setIsOpted(int isOpted) {
        this.isOpted = isOpted;
    }

    public void setLCN(String lCN) {
        this.lCN = lCN;
    }

    public void setOldLCNName(String oldLCNName) {
        this.oldLCNName = oldLCNName;
    }

    public void setParentPackId(int parentPackId) {
        this.parentPackId = parentPackId;
    }

    public void setSMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public void setTP(String tP) {
        this.tP = tP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.channelID);
        dest.writeString(this.channelName);
        dest.writeString(this.channelImagePath);
        dest.writeString(this.lCN);
        dest.writeInt(this.serviceID);
        dest.writeString(this.sMSCode);
        dest.writeString(this.oldLCNName);
        dest.writeString(this.satellite);
        dest.writeString(this.tP);
        // The class name is written before Genre's data, so null survives the round trip; Genre
        // must be Parcelable.
        dest.writeParcelable(this.genre, flags);
        dest.writeString(this.channelType);
        dest.writeString(this.channelCategory);
        dest.writeString(this.channelPrice);
        dest.writeString(this.isGainOrLoss);
        dest.writeInt(this.isOpted);
        dest.writeInt(this.isMandatory);
        dest.writeInt(this.parentPackId);
    }

    /**
     * Gson creates instances through this constructor, leaving unlisted fields at 0 or null.
     */
    public Channel() {
    }

    /**
     * Reached only through CREATOR; each read mirrors one write in writeToParcel.
     */
    protected Channel(Parcel in) {
        this.channelID = in.readInt();
        this.channelName = in.readString();
        this.channelImagePath = in.readString();
        this.lCN = in.readString();
        this.serviceID = in.readInt();
        this.sMSCode = in.readString();
        this.oldLCNName = in.readString();
        this.satellite = in.readString();
        this.tP = in.readString();
        // Genre's class loader lets the stored class name be resolved to Genre's CREATOR.
        this.genre = in.readParcelable(Genre.class.getClassLoader());
        this.channelType = in.readString();
        this.channelCategory = in.readString();
        this.channelPrice = in.readString();
        this.isGainOrLoss = in.readString();
        this.isOpted = in.readInt();
        this.isMandatory = in.readInt();
        this.parentPackId = in.readInt();
    }

    /**
     * Android finds this field by its exact name to recreate instances; newArray backs typed array
     * reads.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}

/*
 * Describes one channel as the server returns it, with Gson mapping each field to its JSON key,
 * and lets the object pass between Android components through Parcel. The parcel methods write and
 * read all nineteen fields in one fixed order, with the nested Genre as a Parcelable and the local
 * removeable flag last as a byte. Reading is by position, so adding, removing or reordering a
 * field in writeToParcel without the same change in the Parcel constructor shifts every later
 * value.
 */
package in.evrolor.Model.GetAllPackagewiseChannels;

import in.evrolor.model.Genre;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Channel implements Parcelable {

    /**
     * Declared int, so Gson must find a number under ChannelID. A missing key leaves it 0, and the
     * same holds for the other int fields.
     */
    @SerializedName("ChannelID")
    @Expose
    private int channelID;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;
    @SerializedName("ChannelImagePath")
    @Expose
    private String channelImagePath;
    @SerializedName("LCN")
    @Expose
    private String lCN;
    @SerializedName("ServiceID")
    @Expose
    private int serviceID;
    @SerializedName("SMSCode")
    @Expose
    private String sMSCode;
    @SerializedName("OldLCNName")
    @Expose
    private String oldLCNName;
    @SerializedName("Satellite")
    @Expose
    private String satellite;
    @SerializedName("TP")
    @Expose
    private String tP;
    /**
     * Nested object that Gson builds from the JSON object under Genre. It stays null when that key
     * is absent.
     */
    @SerializedName("Genre")
    @Expose
    private Genre genre;
    @SerializedName("ChannelType")
    @Expose
    private String channelType;
    @SerializedName("ChannelCategory")
    @Expose
    private String channelCategory;

    @SerializedName("IsGainOrLoss")
    @Expose
    private String isGainOrLoss;

    @SerializedName("IsOpted")
    @Expose
    private int isOpted;

    @SerializedName("IsMandatory")
    @Expose
    private int isMandatory;

    @SerializedName("ChannelPrice")
    @Expose
    private String channelPrice;

    @SerializedName("ParentPackId")
    @Expose
    private int parentPackId;

    /**
     * The capitalized Java name differs from the other fields, but Gson uses the SerializedName
     * key, so the field name does not affect the JSON.
     */
    @SerializedName("ChannelNameHD")
    @Expose
    private String ChannelNameHD;

    /** Whether the user may take the channel off a selection; set by the screens, not sent by the server. */
    private boolean removeable;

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

    public String getChannelNameHD() {
        return ChannelNameHD;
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

    public void setChannelNameHD(String channelNameHD) {
        this.ChannelNameHD = channelNameHD;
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

    /**
     * Zero declares that the parcelled contents carry no file descriptors.
     */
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
        // writeParcelable records the Genre's class name ahead of its data, or writes a null
        // marker when genre is null, so the reader can restore null.
        dest.writeParcelable(this.genre, flags);
        dest.writeString(this.channelType);
        dest.writeString(this.channelCategory);
        dest.writeString(this.channelPrice);
        dest.writeString(this.isGainOrLoss);
        dest.writeInt(this.isOpted);
        dest.writeInt(this.isMandatory);
        dest.writeInt(this.parentPackId);
        dest.writeString(this.ChannelNameHD);
        // The flag goes out as one byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.removeable ? (byte) 1 : (byte) 0);
    }

    public boolean isRemoveable() {
        return removeable;
    }

    public void setRemoveable(boolean removeable) {
        this.removeable = removeable;
    }

    /**
     * Gson uses a no-argument constructor, when one exists, to create the instance before filling
     * its fields.
     */
    public Channel() {
    }

    /**
     * Rebuilds a channel from a Parcel by reading values in exactly the order writeToParcel wrote
     * them. The Genre is loaded with Genre's class loader so that its CREATOR can be found.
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
        this.genre = in.readParcelable(Genre.class.getClassLoader());
        this.channelType = in.readString();
        this.channelCategory = in.readString();
        this.channelPrice = in.readString();
        this.isGainOrLoss = in.readString();
        this.isOpted = in.readInt();
        this.isMandatory = in.readInt();
        this.parentPackId = in.readInt();
        this.ChannelNameHD = in.readString();
        this.removeable = in.readByte() != 0;
    }

    /**
     * The framework looks up this static field by name to rebuild Channel objects, both singly and
     * as arrays.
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

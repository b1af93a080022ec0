/*
 * Describes one channel as the server sends it, through the Gson-mapped fields, plus seven fields
 * without annotations for opt-in, package id, selection, lock-in, removability and lock-in day
 * counts. Instances can travel between Android components either as Serializable or as Parcelable.
 * writeToParcel and the Parcel constructor copy the same twenty-one values in one fixed order,
 * with genre nested as its own Parcelable and the two booleans carried as bytes. CREATOR calls
 * that constructor to rebuild a Channel.
 */
package in.evrolor.model.channel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.model.Genre;

import java.io.Serializable;

public class Channel implements Serializable, Parcelable {

    @SerializedName("ChannelID")
    @Expose
    private String channelID;

    @SerializedName("ChannelName")
    @Expose
    private String channelName;

    @SerializedName("ChannelImagePath")
    @Expose
    private String channelImagePath;

    /**
     * LCN, ServiceID, SMSCode, TP and ChannelPrice all arrive as strings, so any code that needs
     * numbers from them has to parse them.
     */
    @SerializedName("LCN")
    @Expose
    private String lCN;

    @SerializedName("ServiceID")
    @Expose
    private String serviceID;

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

    @SerializedName("Genre")
    @Expose
    private Genre genre;

    @SerializedName("ChannelType")
    @Expose
    private String channelType;

    @SerializedName("ChannelCategory")
    @Expose
    private String channelCategory;

    @SerializedName("ChannelPrice")
    @Expose
    private String channelPrice;

    @SerializedName("OfferScript")
    @Expose
    private String offerscript;


    private int IsOpted;

    private String PackageID;


    private boolean isSelected;

    /**
     * This is held as an int flag rather than a boolean, and it is parcelled with writeInt, unlike
     * isSelected and isRemoveable.
     */
    private int  isLockin;

    private boolean isRemoveable;

    private int RemainingLockInDays;

    private int LockinDays;

    /**
     * Leaves every field at its Java default, with null for the strings and genre. Gson also uses
     * this constructor when it builds instances.
     */
    public Channel() {

    }


    public String getChannelCategory() {
        return channelCategory;
    }

    public String getChannelID() {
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


    public int getIsLockin() {
        return isLockin;
    }

    public int getIsOpted() {
        return IsOpted;
    }

    public int getLockinDays() {
        return LockinDays;
    }

    public String getOldLCNName() {
        return oldLCNName;
    }

    public String getPackageID() {
        return PackageID;
    }

    public int getRemainingLockInDays() {
        return RemainingLockInDays;
    }

    public String getSatellite() {
        return satellite;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getlCN() {
        return lCN;
    }
    public String getofferscript() {
        return offerscript;
    }
    public String getsMSCode() {
        return sMSCode;
    }

    public String gettP() {
        return tP;
    }

    public boolean isRemoveable() {
        return isRemoveable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    public void setChannelID(String channelID) {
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

    public void setIsLockin(int isLockin) {
        this.isLockin = isLockin;
    }

    public void setIsOpted(int isOpted) {
        IsOpted = isOpted;
    }

    public void setLockinDays(int lockinDays) {
        LockinDays = lockinDays;
    }

    public void setOldLCNName(String oldLCNName) {
        this.oldLCNName = oldLCNName;
    }

    public void setPackageID(String packageID) {
        PackageID = packageID;
    }

    public void setRemainingLockInDays(int remainingLockInDays) {
        RemainingLockInDays = remainingLockInDays;
    }

    public void setRemoveable(boolean removeable) {
        isRemoveable = removeable;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setlCN(String lCN) {
        this.lCN = lCN;
    }
    public void setofferscript(String offerscript) {
        this.offerscript = offerscript;
    }
    public void setsMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public void settP(String tP) {
        this.tP = tP;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Each value here must be read back at the same position in the Parcel constructor; adding
        // a field to only one of the two shifts every later read.
        out.writeString(channelID);
        out.writeString(channelName);
        out.writeString(channelImagePath);
        out.writeString(lCN);
        out.writeString(serviceID);
        out.writeString(sMSCode);
        out.writeString(oldLCNName);
        out.writeString(satellite);
        out.writeString(tP);
        // The flags are passed on to Genre's own writeToParcel. A null genre is written as a null
        // marker and read back as null.
        out.writeParcelable(genre, flags);

        out.writeString(channelType);
        out.writeString(channelCategory);
        out.writeString(channelPrice);
        out.writeString(offerscript);
        out.writeInt(IsOpted);
        out.writeString(PackageID);
        // The boolean goes out as a single byte, 1 for true and 0 for false.
        out.writeByte((byte) (isSelected ? 1 : 0));
        out.writeInt(isLockin);
        out.writeByte((byte) (isRemoveable ? 1 : 0));
        out.writeInt((RemainingLockInDays));
        out.writeInt((LockinDays));
    }

    /**
     * Android calls createFromParcel to rebuild a Channel from parcelled data, and newArray to
     * allocate an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };


    protected Channel(Parcel in) {
        channelID = in.readString();
        channelName = in.readString();
        channelImagePath = in.readString();
        lCN = in.readString();
        serviceID = in.readString();
        sMSCode= in.readString();
        oldLCNName = in.readString();
        satellite = in.readString();
        tP = in.readString();
        // Genre's class loader is passed so that the nested Parcelable's class can be found when
        // the Channel is unparcelled.
        genre = in.readParcelable(Genre.class.getClassLoader());
        channelType = in.readString();
        channelCategory = in.readString();
        channelPrice = in.readString();
        offerscript = in.readString();
        IsOpted = in.readInt();
        PackageID = in.readString();
        // Any nonzero byte reads as true: for example, the 1 written for a selected channel gives
        // isSelected true, and 0 gives false.
        isSelected = in.readByte() != 0;
        isLockin = in.readInt();
        isRemoveable = in.readByte() != 0;
        RemainingLockInDays = in.readInt();
        LockinDays = in.readInt();
    }
}

/*
 * Gson-mapped description of a single channel. Each field binds to the JSON key named in its
 * SerializedName, and the genre is nested as a GainLossResponseGenre object. Getters and setters
 * expose every field, and toString writes the object back to JSON using the same keys. It
 * implements Serializable, which requires the nested genre type to be serializable as well
 * whenever it is set.
 */
package in.evrolor.Model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.evrolor.Model.GainLossResponse.GainLossResponseGenre;

import java.io.Serializable;

public class Channel implements Serializable{
    @Expose
    @SerializedName("ChannelCategory")
    private String channelCategory;
    /**
     * A primitive int, so a missing ChannelID key leaves 0 rather than null. ServiceID behaves the
     * same way.
     */
    @Expose
    @SerializedName("ChannelID")
    private int channelID;
    @Expose
    @SerializedName("ChannelImagePath")
    private String channelImagePath;
    @Expose
    @SerializedName("ChannelName")
    private String channelName;
    @Expose
    @SerializedName("Genre")
    private GainLossResponseGenre genre;
    @Expose
    @SerializedName("ChannelType")
    private String channelType;
    @Expose
    @SerializedName("OldLCNName")
    private String oldLCNName;
    @Expose
    @SerializedName("Satellite")
    private String satellite;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    /**
     * LCN is held as a string, not a number, so its value keeps exactly the characters that were
     * received.
     */
    @Expose
    @SerializedName("LCN")
    private String lCN;
    @Expose
    @SerializedName("SMSCode")
    private String sMSCode;
    @Expose
    @SerializedName("TP")
    private String tP;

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

    public GainLossResponseGenre getGenre() {
        return genre;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getOldLCNName() {
        return oldLCNName;
    }

    public String getSatellite() {
        return satellite;
    }

    public int getServiceID() {
        return serviceID;
    }

    public String getlCN() {
        return lCN;
    }

    public String getsMSCode() {
        return sMSCode;
    }

    public String gettP() {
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

    public void setGenre(GainLossResponseGenre genre) {
        this.genre = genre;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setOldLCNName(String oldLCNName) {
        this.oldLCNName = oldLCNName;
    }

    public void setSatellite(String satellite) {
        this.satellite = satellite;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public void setlCN(String lCN) {
        this.lCN = lCN;
    }

    public void setsMSCode(String sMSCode) {
        this.sMSCode = sMSCode;
    }

    public void settP(String tP) {
        this.tP = tP;
    }

    /**
     * Creates a fresh Gson on each call. Default Gson leaves out null fields and ignores the
     * Expose markers, so a channel with only ChannelID 5 set prints {"ChannelID":5,"ServiceID":0},
     * because the int ServiceID is never null.
     */
    @Override
    public String toString() {
        Gson mapper=new GsonBuilder().create();
        return mapper.toJson(this,Channel.class);
    }
}

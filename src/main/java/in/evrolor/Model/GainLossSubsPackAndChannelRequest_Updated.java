/*
 * Holds a channel-comparison request as a Gson-mapped bean: a current channel list, an optimizer
 * channel list, a zone, an SMS ID and an is-compared-with-current flag. toString renders it as
 * JSON, and any null String field is left out.
 */
package in.evrolor.Model;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GainLossSubsPackAndChannelRequest_Updated {
/**
 * The field name differs from its key. currentPackageID is sent as CurrentChannelList, so
 * getCurrentPackageID and setCurrentPackageID really carry the CurrentChannelList value.
 */
@Expose
    @SerializedName("CurrentChannelList")
    private String currentPackageID;
    @Expose
    @SerializedName("OptimizerChannelsList")
    private String optimizerChannelsList;
    /**
     * areaID is sent under the key ZoneID. Because it is an int, it is always written, as 0 if
     * never set.
     */
    @Expose
    @SerializedName("ZoneID")
    private int areaID;
    @Expose
    @SerializedName("SmsID")
    private String smsID;
    /**
     * The flag is held as a String, not a boolean, so whatever text is set is sent unchanged.
     */
    @Expose
    @SerializedName("ISComparedWithCurrent")
    private String ISComparedWithCurrent;

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public String getCurrentPackageID() {
        return currentPackageID;
    }

    public void setCurrentPackageID(String currentPackageID) {
        this.currentPackageID = currentPackageID;
    }

    public String getOptimizerChannelsList() {
        return optimizerChannelsList;
    }

    public void setOptimizerChannelsList(String optimizerChannelsList) {
        this.optimizerChannelsList = optimizerChannelsList;
    }

    public String getSmsID() {
        return smsID;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public String getISComparedWithCurrent() {
        return ISComparedWithCurrent;
    }

    public void setISComparedWithCurrent(String ISComparedWithCurrent) {
        this.ISComparedWithCurrent = ISComparedWithCurrent;
    }


    @Override
    public String toString() {
        // A fresh object after setAreaID(5) serializes to {"ZoneID":5}, since every String field
        // is still null and therefore omitted.
        return new GsonBuilder().create().toJson(this, GainLossSubsPackAndChannelRequest_Updated.class);
    }
}

/*
 * Gson request body with a channel-list string under "OptimizerChannelsList", an int "smsID" and a
 * "source" string, exposed through plain getters and setters.
 */
package in.evrolor.models.BroadcasterOptimizedPackRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBCChannelsByPkgIdRequest {

    @SerializedName("OptimizerChannelsList")
    @Expose
    private String optimizerChannelList;
    /**
     * Because smsID is a primitive int, it is 0 until it is set, and Gson always writes it, even
     * when no value was given.
     */
    @SerializedName("smsID")
    @Expose
    private int smsID;
    @SerializedName("source")
    @Expose
    private String source;

    public String getOptimizerChannelList() {
        return optimizerChannelList;
    }

    public int getSmsID() {
        return smsID;
    }

    public String getSource() {
        return source;
    }

    public void setOptimizerChannelList(String optimizerChannelList) {
        this.optimizerChannelList = optimizerChannelList;
    }

    public void setSmsID(int smsID) {
        this.smsID = smsID;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

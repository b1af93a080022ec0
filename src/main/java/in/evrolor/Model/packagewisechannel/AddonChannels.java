/*
 * Maps one JSON object with GenreName, ChannelID and ChannelName keys onto three String fields
 * through Gson, with getters and setters and no other logic.
 */
package in.evrolor.Model.packagewisechannel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddonChannels {

    @SerializedName("GenreName")
    @Expose
    private String GenreName;
    /**
     * ChannelID is read as a String here, while Channel reads the same key as an Integer.
     */
    @SerializedName("ChannelID")
    @Expose
    private String channelID;
    @SerializedName("ChannelName")
    @Expose
    private String channelName;

    public String getChannelID() {
        return channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getGenreName() {
        return GenreName;
    }


    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setGenreName(String genreName) {
        GenreName = genreName;
    }
}

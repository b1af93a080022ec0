/*
 * Gson model for one channel entry, mapping the JSON keys ChannelID and ChannelName onto fields of
 * the same names; ChannelID is a boxed Integer, so it stays null when the key is absent.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelList
{
    @SerializedName("ChannelID")
    @Expose
    private Integer ChannelID;
    @SerializedName("ChannelName")
    @Expose
    private String ChannelName;

    public Integer getChannelID()
    {
        return ChannelID;
    }

    public String getChannelName()
    {
        return ChannelName;
    }

    public void setChannelID(Integer channelID)
    {
        ChannelID = channelID;
    }

    public void setChannelName(String channelName)
    {
        ChannelName = channelName;
    }
}

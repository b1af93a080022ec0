/*
 * Holds a channel name and a genre name in package-private fields with getters and setters; unlike
 * AddonChannels it has no Gson annotations.
 */
package in.evrolor.Model.packagewisechannel;

public class ChannelsModel {

    String channelName,GenreName;

    public String getChannelName() {
        return channelName;
    }

    public String getGenreName() {
        return GenreName;
    }


    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setGenreName(String genreName) {
        GenreName = genreName;
    }
}

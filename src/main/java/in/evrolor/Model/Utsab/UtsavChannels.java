/*
 * Holds one channel name and whether it is selected. Gson maps both fields to JSON, and the getter
 * and setter pairs read and write them.
 */
package in.evrolor.Model.Utsab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtsavChannels {

    @Expose
    @SerializedName("ChannelName")
    private String channelName;
    /**
     * A missing isChecked key leaves this at false, the default for a Java boolean.
     */
    @Expose
    @SerializedName("isChecked")
    private boolean isChecked;

    public String getChannelName() {
        return channelName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

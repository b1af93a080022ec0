/*
 * Wraps a single ChannelCount value read from JSON.
 */
package in.evrolor.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetChannelCountChildVcList {
/**
 * This is an Integer rather than an int, so a missing key leaves null, and unboxing that null to
 * int throws NullPointerException.
 */
@Expose
    @SerializedName("ChannelCount")
    private Integer channelCount;

    public Integer getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(Integer channelCount) {
        this.channelCount = channelCount;
    }
}

package in.evrolor.models.BroadcasterOptimizedPackRequest;

import g9.a_2;
import g9.c_2;

/**
 * This request is not Parcelable, unlike the other request classes in this package.
 */
public class GetBCChannelsByPkgIdRequest {

    /**
     * The channel list is held as one string, not a List.
     */
    @c_2("OptimizerChannelsList")
    @a_2
    private String optimizerChannelList;
    /**
     * This is a primitive int, so an unset value reads as 0, not null.
     */
    @c_2("smsID")
    @a_2
    private int smsID;
    @c_2("source")
    @a_2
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

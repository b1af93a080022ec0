package in.evrolor.Model.GetAllAlacarteAddOn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A channel of an a-la-carte add-on; IDs come as strings.
 */
public class Channell {

    @SerializedName("ChannelID")
    @Expose
    private String channelID;

    @SerializedName("ChannelName")
    @Expose
    private String channelName;

    @SerializedName("ChannelType")
    @Expose
    private String channelType;

    @SerializedName("ChannelCategory")
    @Expose
    private String channelCategory;

    @SerializedName("ChannelPrice")
    @Expose
    private String channelPrice;

    @SerializedName("ServiceID")
    @Expose
    private String serviceID;

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelCategory() {
        return channelCategory;
    }

    public void setChannelCategory(String channelCategory) {
        this.channelCategory = channelCategory;
    }

    public String getChannelPrice() {
        return channelPrice;
    }

    public void setChannelPrice(String channelPrice) {
        this.channelPrice = channelPrice;
    }

    public String getServiceID() {
        return serviceID;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }
}

package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An OTT app that comes with a Watcho subscription plan.
 */
public class SubscriptionApp {

    @SerializedName("AppName")
    @Expose
    public String appName;

    @SerializedName("AppIconUrl")
    @Expose
    public String appIconUrl;

    @SerializedName("AppSeqNo")
    @Expose
    public Integer appSeqNo;
}

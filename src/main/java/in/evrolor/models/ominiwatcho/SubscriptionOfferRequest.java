package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request for the offers on a Watcho plan for a subscriber.
 */
public class SubscriptionOfferRequest {

    @SerializedName("SubscriptionPlanID")
    @Expose
    private String subscriptionPlanID;

    @SerializedName("OTTSubscriberID")
    @Expose
    private String oTTSubscriberID;

    @SerializedName("Organization")
    @Expose
    private String organization;

    @SerializedName("UserID")
    @Expose
    private String userID;

    @SerializedName("UserType")
    @Expose
    private String userType;

    public String getSubscriptionPlanID() {
        return subscriptionPlanID;
    }

    public void setSubscriptionPlanID(String subscriptionPlanID) {
        this.subscriptionPlanID = subscriptionPlanID;
    }

    public String getOTTSubscriberID() {
        return oTTSubscriberID;
    }

    public void setOTTSubscriberID(String oTTSubscriberID) {
        this.oTTSubscriberID = oTTSubscriberID;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}

/*
 * Request body sent through Gson, with each field written under its @SerializedName key.
 * Organization and plan id are private and set through setters, while the user fields are public
 * and also have accessors.
 */
package in.evrolor.models.ominiwatcho;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetVoucherDetailsOmniRequest {

    /**
     * This field is public and has no accessors, so callers assign it directly.
     */
    @SerializedName("VoucherType")
    @Expose
    public String VoucherType;
    @SerializedName("organization")
    @Expose
    private String organization;
    @SerializedName("SubscriptionPlanId")
    @Expose
    private String subscriptionPlanId;
    @SerializedName("UserID")
    @Expose
    public String userId;
    @SerializedName("UserType")
    @Expose
    public String userType;

    public String getOrganization() {
        return organization;
    }

    public String getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    /**
     * The accessor names use UserID to match the JSON key, while the field itself is named userId.
     */
    public String getUserID() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setSubscriptionPlanId(String subscriptionPlanId) {
        this.subscriptionPlanId = subscriptionPlanId;
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}

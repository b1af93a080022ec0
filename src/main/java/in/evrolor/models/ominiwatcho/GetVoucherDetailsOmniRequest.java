package in.evrolor.models.ominiwatcho;

import g9.a_2;
import g9.c_2;

public class GetVoucherDetailsOmniRequest {

    /**
     * VoucherType, userId and userType are public, so they can be assigned directly as well as
     * through accessors. VoucherType has no accessor at all.
     */
    @c_2("VoucherType")
    @a_2
    public String VoucherType;
    @c_2("organization")
    @a_2
    private String organization;
    @c_2("SubscriptionPlanId")
    @a_2
    private String subscriptionPlanId;
    @c_2("UserID")
    @a_2
    public String userId;
    @c_2("UserType")
    @a_2
    public String userType;

    public String getOrganization() {
        return organization;
    }

    public String getSubscriptionPlanId() {
        return subscriptionPlanId;
    }

    /**
     * The accessor spells "ID" in capitals while the field is userId. Both refer to the same
     * value.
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

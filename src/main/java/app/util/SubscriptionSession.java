/*
 * A process-wide holder for subscriber information and transaction details. Whatever one caller
 * sets through the instance from getInstance is visible to every other caller.
 */
package app.util;

import in.evrolor.Model.GetSubscriberInfoForPackageChange.GetSubscriberInfoForPackageChange;
import in.evrolor.model.TransactonDetails;

public class SubscriptionSession {

    private static SubscriptionSession instance;

    private SubscriptionSession() {}

    private GetSubscriberInfoForPackageChange subscriberInfo;

    private TransactonDetails transactionDetails;

    /**
     * The instance is created on the first call, and both fields stay null until their setters
     * run.
     */
    public static SubscriptionSession getInstance() {
        if (instance == null) {
            instance = new SubscriptionSession();
        }
        return instance;
    }

    public GetSubscriberInfoForPackageChange getSubscriberInfo() {
        return subscriberInfo;
    }

    public void setSubscriberInfo(GetSubscriberInfoForPackageChange data) {
        this.subscriberInfo = data;
    }

    public void setTransactionDetails(TransactonDetails transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}

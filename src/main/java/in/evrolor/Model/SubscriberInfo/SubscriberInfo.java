package in.evrolor.Model.SubscriberInfo;

/**
 * Response of getLastNTOPackageRequest. No caller reads its fields yet.
 */
public class SubscriberInfo {
}

package in.evrolor.Model.SubscriberInfo;

/**
 * Response of getLastNTOPackageRequest. No caller reads its fields.
 */
public class SubscriberInfo {
}

package in.evrolor.Model.GetAllBroadcasterAddOn;

/**
 * Response of getAllBroadcasterAddOn. No caller reads its fields yet.
 */
public class GetAllBroadcasterAddOn {
}

package in.evrolor.Model.GetAllBroadcasterAddOn;

/**
 * Response of getAllBroadcasterAddOn. No caller reads its fields.
 */
public class GetAllBroadcasterAddOn {
}

package in.evrolor.model.GetAllBroadcasterBouquet;

/**
 * Response of getAllBroadcasterBouquet. No caller reads its fields.
 */
public class GetAllBroadcasterBouquet {
}

package in.evrolor.model.GetBroadcasterChannelsByPackageID;

/**
 * Response of getBroadcasterChannelsByPackageID. No caller reads its fields.
 */
public class GetBroadcasterChannelsByPackageID {
}

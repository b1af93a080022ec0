package in.evrolor.model.GetBroadcasterOptimizedPack;

/**
 * Response of getBroadcasterOptimizedPack. No caller reads its fields.
 */
public class GetBroadcasterOptimizedPack {
}

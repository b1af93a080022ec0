package in.evrolor.Model.SubmitBroadcasterOptimizedPackt;

/**
 * Response of submitBroadcasterOptimizedPack. No caller reads its fields.
 */
public class SubmitBroadcasterOptimizedPackt {
}

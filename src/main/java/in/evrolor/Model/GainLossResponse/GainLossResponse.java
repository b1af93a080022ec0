package in.evrolor.Model.GainLossResponse;

/**
 * Response of getGainLossSubsPackAndChannelListUpdated. No caller reads its fields yet.
 */
public class GainLossResponse {
}

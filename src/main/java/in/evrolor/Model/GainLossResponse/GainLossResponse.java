package in.evrolor.Model.GainLossResponse;

/**
 * Response of getGainLossSubsPackAndChannelListUpdated. No caller reads its fields.
 */
public class GainLossResponse {
}

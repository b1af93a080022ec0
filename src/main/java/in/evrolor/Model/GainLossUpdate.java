package in.evrolor.model;

/**
 * Response of getGainLossSubsPackAndChannelListOld. No caller reads its fields.
 */
public class GainLossUpdate {
}

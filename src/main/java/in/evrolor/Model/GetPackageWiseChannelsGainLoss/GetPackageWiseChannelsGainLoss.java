package in.evrolor.Model.GetPackageWiseChannelsGainLoss;

/**
 * Response of getPackageWiseChannelsGainLoss. No caller reads its fields.
 */
public class GetPackageWiseChannelsGainLoss {
}

package in.evrolor.Model.GetPackageWiseChannelsGainLoss;

/**
 * Response of getPackageWiseChannelsGainLoss. No caller reads its fields yet.
 */
public class GetPackageWiseChannelsGainLoss {
}

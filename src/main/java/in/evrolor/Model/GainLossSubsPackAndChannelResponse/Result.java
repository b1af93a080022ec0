package in.evrolor.Model.GainLossSubsPackAndChannelResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.evrolor.Model.GetGainLossSubsPackAndChannelList.Channell;
import java.util.List;

/**
 * Result of the gain/loss check: gained and lost channels, the requested packages and the package-wise channels.
 */
public class Result {

    @SerializedName("Channels")
    @Expose
    private List<Channell> channels;

    @SerializedName("MnTORequestPackageDetails")
    @Expose
    private MnTORequestPackageDetails mnTORequestPackageDetails;

    @SerializedName("PackagewiseChannels")
    @Expose
    private List<in.evrolor.Model.GetAllPackagewiseChannels.Result> packagewiseChannels;

    public List<Channell> getChannels() {
        return channels;
    }

    public void setChannels(List<Channell> channels) {
        this.channels = channels;
    }

    public MnTORequestPackageDetails getMnTORequestPackageDetails() {
        return mnTORequestPackageDetails;
    }

    public void setMnTORequestPackageDetails(MnTORequestPackageDetails mnTORequestPackageDetails) {
        this.mnTORequestPackageDetails = mnTORequestPackageDetails;
    }

    public List<in.evrolor.Model.GetAllPackagewiseChannels.Result> getPackagewiseChannels() {
        return packagewiseChannels;
    }

    public void setPackagewiseChannels(List<in.evrolor.Model.GetAllPackagewiseChannels.Result> packagewiseChannels) {
        this.packagewiseChannels = packagewiseChannels;
    }

    public static class MnTORequestPackageDetails {

        @SerializedName("RequestedPackages")
        @Expose
        private List<RequestedPackage> requestedPackages;

        public List<RequestedPackage> getRequestedPackages() {
            return requestedPackages;
        }

        public void setRequestedPackages(List<RequestedPackage> requestedPackages) {
            this.requestedPackages = requestedPackages;
        }
    }
}

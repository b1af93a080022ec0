/*
 * Holds the fields of a package-change request as a Gson-mapped bean: current and selected package
 * IDs, an optimizer channel list, an area, an excluded channel code, an SMS ID, a pack flag and a
 * source. Each @SerializedName value sets the JSON key for its field. Callers fill the object
 * through the setters, and toString turns it into JSON text.
 */
package in.evrolor.Model;

import com.google.gson.GsonBuilder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GainLossSubsPackAndChannelRequest {
/**
 * The keys are case-sensitive and mixed. The first five are capitalized, while smsID, packFlag and
 * source are lower-case. Renaming a key here changes what the receiving side sees.
 */
@Expose
    @SerializedName("CurrentPackageID")
    private String currentPackageID;
    @Expose
    @SerializedName("SelectedPackageID")
    private String selectedPackageID;
    @Expose
    @SerializedName("OptimizerChannelsList")
    private String optimizerChannelsList;
    /**
     * areaID is a primitive int, so an unset value is still written as 0 rather than left out.
     */
    @Expose
    @SerializedName("AreaID")
    private int areaID;
    @Expose
    @SerializedName("ExcludedChannelCode")
    private String excludedChannelCode;
    @Expose
    @SerializedName("smsID")
    private String smsID;
    @Expose
    @SerializedName("packFlag")
    private String packFlag;
    @Expose
    @SerializedName("source")
    private String source;

    public int getAreaID() {
        return areaID;
    }

    public void setAreaID(int areaID) {
        this.areaID = areaID;
    }

    public String getCurrentPackageID() {
        return currentPackageID;
    }

    public void setCurrentPackageID(String currentPackageID) {
        this.currentPackageID = currentPackageID;
    }

    public String getExcludedChannelCode() {
        return excludedChannelCode;
    }

    public void setExcludedChannelCode(String excludedChannelCode) {
        this.excludedChannelCode = excludedChannelCode;
    }

    public String getOptimizerChannelsList() {
        return optimizerChannelsList;
    }

    public void setOptimizerChannelsList(String optimizerChannelsList) {
        this.optimizerChannelsList = optimizerChannelsList;
    }

    public String getPackFlag() {
        return packFlag;
    }

    public void setPackFlag(String packFlag) {
        this.packFlag = packFlag;
    }

    public String getSelectedPackageID() {
        return selectedPackageID;
    }

    public void setSelectedPackageID(String selectedPackageID) {
        this.selectedPackageID = selectedPackageID;
    }

    public String getSmsID() {
        return smsID;
    }

    public void setSmsID(String smsID) {
        this.smsID = smsID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
    @Override
    public String toString() {
        // A new default Gson is built on each call. It drops null fields, and because
        // excludeFieldsWithoutExposeAnnotation is not called, @Expose filters nothing. For
        // example, a fresh object after setSmsID("12") gives {"AreaID":0,"smsID":"12"}. Passing
        // this class as the type means only fields declared here are written.
        return new GsonBuilder().create().toJson(this, GainLossSubsPackAndChannelRequest.class);
    }
}

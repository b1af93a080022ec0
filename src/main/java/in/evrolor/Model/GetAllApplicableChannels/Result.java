package in.evrolor.Model.GetAllApplicableChannels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.evrolor.Model.GetGainLossSubsPackAndChannelList.Channell;
import java.util.List;

/**
 * One applicable a-la-carte pack with its channels.
 */
public class Result {

    @SerializedName("PackageID")
    @Expose
    private int packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    @SerializedName("AddonType")
    @Expose
    private String addonType;

    @SerializedName("PriceWithoutTax")
    @Expose
    private double priceWithoutTax;

    @SerializedName("IsAlreadyOpted")
    @Expose
    private int isAlreadyOpted;

    @SerializedName("IsInLockIn")
    @Expose
    private int isInLockIn;

    @SerializedName("LokinDays")
    @Expose
    private int lokinDays;

    @SerializedName("RemainingLockInDays")
    @Expose
    private int remainingLockInDays;

    @SerializedName("OfferScript")
    @Expose
    private String offerscript;

    @SerializedName("Channells")
    @Expose
    private List<Channell> channells;

    public int getPackageID() {
        return packageID;
    }

    public void setPackageID(int packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getAddonType() {
        return addonType;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public int getIsAlreadyOpted() {
        return isAlreadyOpted;
    }

    public void setIsAlreadyOpted(int isAlreadyOpted) {
        this.isAlreadyOpted = isAlreadyOpted;
    }

    public int getIsInLockIn() {
        return isInLockIn;
    }

    public void setIsInLockIn(int isInLockIn) {
        this.isInLockIn = isInLockIn;
    }

    public int getLokinDays() {
        return lokinDays;
    }

    public void setLokinDays(int lokinDays) {
        this.lokinDays = lokinDays;
    }

    public int getRemainingLockInDays() {
        return remainingLockInDays;
    }

    public void setRemainingLockInDays(int remainingLockInDays) {
        this.remainingLockInDays = remainingLockInDays;
    }

    public String getofferscript() {
        return offerscript;
    }

    public void setofferscript(String offerscript) {
        this.offerscript = offerscript;
    }

    public List<Channell> getChannells() {
        return channells;
    }

    public void setChannells(List<Channell> channells) {
        this.channells = channells;
    }
}

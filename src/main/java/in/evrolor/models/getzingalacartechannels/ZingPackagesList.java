package in.evrolor.models.getzingalacartechannels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.evrolor.Model.GetGainLossSubsPackAndChannelList.Channell;
import java.util.List;

/**
 * One a-la-carte package of the Zing pack screen. IsSelected is the on-screen selection.
 */
public class ZingPackagesList {

    @SerializedName("PackageID")
    @Expose
    private int packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("DisplayName")
    @Expose
    private String displayName;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    @SerializedName("PackageCategory")
    @Expose
    private String packageCategory;

    @SerializedName("Genre")
    @Expose
    private String genre;

    @SerializedName("PriceWithTax")
    @Expose
    private double priceWithTax;

    @SerializedName("IsInLockIn")
    @Expose
    private int isInLockIn;

    @SerializedName("IsAlreadyOpted")
    @Expose
    private int isAlreadyOpted;

    @SerializedName("IsHD")
    @Expose
    private int isHD;

    @SerializedName("Channells")
    @Expose
    private List<Channell> channells;

    private int isSelected;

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

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public double getPriceWithTax() {
        return priceWithTax;
    }

    public void setPriceWithTax(double priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public int getIsInLockIn() {
        return isInLockIn;
    }

    public void setIsInLockIn(int isInLockIn) {
        this.isInLockIn = isInLockIn;
    }

    public int getIsAlreadyOpted() {
        return isAlreadyOpted;
    }

    public void setIsAlreadyOpted(int isAlreadyOpted) {
        this.isAlreadyOpted = isAlreadyOpted;
    }

    public int getIsHD() {
        return isHD;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public List<Channell> getChannells() {
        return channells;
    }

    public void setChannells(List<Channell> channells) {
        this.channells = channells;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }
}

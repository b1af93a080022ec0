package in.evrolor.Model.GetAllAlacarteAddOn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One a-la-carte add-on with its channels.
 */
public class Result {

    @SerializedName("PackageID")
    @Expose
    private String packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("AddonType")
    @Expose
    private String addonType;

    @SerializedName("IsAlreadyOpted")
    @Expose
    private String isAlreadyOpted;

    @SerializedName("Channells")
    @Expose
    private List<Channell> channells;

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAddonType() {
        return addonType;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public String getIsAlreadyOpted() {
        return isAlreadyOpted;
    }

    public void setIsAlreadyOpted(String isAlreadyOpted) {
        this.isAlreadyOpted = isAlreadyOpted;
    }

    public List<Channell> getChannells() {
        return channells;
    }

    public void setChannells(List<Channell> channells) {
        this.channells = channells;
    }
}

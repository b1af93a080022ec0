package in.evrolor.Model.GetAlacarteOptimizedPackRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A package picked for the a-la-carte optimizer: ID and type.
 */
public class Package {

    @SerializedName("PackageID")
    @Expose
    private String packageId;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }
}

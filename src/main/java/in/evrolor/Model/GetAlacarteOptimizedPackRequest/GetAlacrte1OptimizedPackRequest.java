package in.evrolor.Model.GetAlacarteOptimizedPackRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request for the optimized a-la-carte packs of a zonal pack and the selected packages, leaving out
 * the excluded packages.
 */
public class GetAlacrte1OptimizedPackRequest {

    @SerializedName("ZonalPackageID")
    @Expose
    private String zonalPackageID;

    @SerializedName("ExclusionList")
    @Expose
    private String exclusionList;

    @SerializedName("Packages")
    @Expose
    private List<Package> packages;

    public String getZonalPackageID() {
        return zonalPackageID;
    }

    public void setZonalPackageID(String zonalPackageID) {
        this.zonalPackageID = zonalPackageID;
    }

    public String getExclusionList() {
        return exclusionList;
    }

    public void setExclusionList(String exclusionList) {
        this.exclusionList = exclusionList;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }
}

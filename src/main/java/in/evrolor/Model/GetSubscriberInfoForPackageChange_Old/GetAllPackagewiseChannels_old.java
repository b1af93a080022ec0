/*
 * Wraps the list of packages read from the JSON key Packages.
 */
package in.evrolor.Model.GetSubscriberInfoForPackageChange_Old;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllPackagewiseChannels_old {

    /**
     * Stays null when the key is absent or JSON null, while an empty array gives an empty list, so
     * callers must handle both.
     */
    @SerializedName("Packages")
    @Expose
    private List<Package_old> packages = null;

    public List<Package_old> getPackages() {
        return packages;
    }

    public void setPackages(List<Package_old> packages) {
        this.packages = packages;
    }

}

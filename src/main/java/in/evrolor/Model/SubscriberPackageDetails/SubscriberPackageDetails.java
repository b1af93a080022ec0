package in.evrolor.Model.SubscriberPackageDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response of getSubscriberPackageDetails: the packages a subscriber holds.
 */
public class SubscriberPackageDetails {

    @SerializedName("ResultCode")
    @Expose
    private Integer resultCode;

    @SerializedName("ResultDesc")
    @Expose
    private String resultDesc;

    @SerializedName("Result")
    @Expose
    private Result result;

    public Integer getResultCode() {
        return resultCode;
    }

    public void setResultCode(Integer resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        @SerializedName("Packages")
        @Expose
        private List<Package> packages;

        public List<Package> getPackages() {
            return packages;
        }

        public void setPackages(List<Package> packages) {
            this.packages = packages;
        }
    }

    public static class Package {

        @SerializedName("PackageID")
        @Expose
        private Integer packageID;

        @SerializedName("PackageName")
        @Expose
        private String packageName;

        @SerializedName("IsPayingTermApplicable")
        @Expose
        private boolean isPayingTermApplicable;

        public Integer getPackageID() {
            return packageID;
        }

        public void setPackageID(Integer packageID) {
            this.packageID = packageID;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public boolean isIsPayingTermApplicable() {
            return isPayingTermApplicable;
        }

        public void setIsPayingTermApplicable(boolean isPayingTermApplicable) {
            this.isPayingTermApplicable = isPayingTermApplicable;
        }
    }
}

package in.evrolor.model.GetSubscriberPackagesInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Response listing the packages a subscriber holds.
 */
public class GetSubscriberPackagesInfo {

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

        @SerializedName("DisplayName")
        @Expose
        private String displayName;

        @SerializedName("PackageType")
        @Expose
        private String packageType;

        @SerializedName("PackageCategory")
        @Expose
        private String packageCategory;

        public Integer getPackageID() {
            return packageID;
        }

        public void setPackageID(Integer packageID) {
            this.packageID = packageID;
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
    }
}

package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer picked on the FTA activation screen.
 */
public class SelectedOfferData {

    @SerializedName("PackageID")
    @Expose
    private Integer packageId;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    @SerializedName("PackagePrice")
    @Expose
    private String pacagePrice;

    @SerializedName("HeaderName")
    @Expose
    private String headerName;

    @SerializedName("ConaxPkgId")
    @Expose
    private Integer conaxPkgId;

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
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

    public String getPacagePrice() {
        return pacagePrice;
    }

    public void setPacagePrice(String pacagePrice) {
        this.pacagePrice = pacagePrice;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public Integer getConaxPkgId() {
        return conaxPkgId;
    }

    public void setConaxPkgId(Integer conaxPkgId) {
        this.conaxPkgId = conaxPkgId;
    }
}

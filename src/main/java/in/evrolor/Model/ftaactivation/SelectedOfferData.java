package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An offer picked on the FTA activation screen.
 */
public class SelectedOfferData {

    @SerializedName("ConaxPkgId")
    @Expose
    private Integer conaxPkgId;

    @SerializedName("HeaderName")
    @Expose
    private String headerName;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("PackagePrice")
    @Expose
    private String pacagePrice;

    public Integer getConaxPkgId() {
        return conaxPkgId;
    }

    public void setConaxPkgId(Integer conaxPkgId) {
        this.conaxPkgId = conaxPkgId;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPacagePrice() {
        return pacagePrice;
    }

    public void setPacagePrice(String pacagePrice) {
        this.pacagePrice = pacagePrice;
    }
}

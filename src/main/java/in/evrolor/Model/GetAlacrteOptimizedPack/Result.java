package in.evrolor.model.GetAlacrteOptimizedPack;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One optimized a-la-carte pack with its prices and the NCF; prices come as text.
 */
public class Result {

    @SerializedName("PackageID")
    @Expose
    private Integer packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    @SerializedName("PriceWithTax")
    @Expose
    private String priceWithTax;

    @SerializedName("PriceWithoutTax")
    @Expose
    private String priceWithoutTax;

    @SerializedName("NCF")
    @Expose
    private String nCF;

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

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public String getPriceWithTax() {
        return priceWithTax;
    }

    public void setPriceWithTax(String priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public String getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(String priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public String getNCF() {
        return nCF;
    }

    public void setNCF(String nCF) {
        this.nCF = nCF;
    }
}

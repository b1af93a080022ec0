/*
 * Gson model for one entry of OfferData's UPPPackList, mapping PackageID, PackageName,
 * PackagePrice and UtsavHeader. It also has unannotated packType and isSelected fields that are
 * set from code through setters. It declares no constructor, so Gson builds it through the
 * implicit no-argument one.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UtsavData {

    @SerializedName("PackageID")
    @Expose
    private Integer packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    private String packType;

    private boolean isSelected;

    /**
     * PackagePrice is a String, so numeric use needs parsing.
     */
    @SerializedName("PackagePrice")
    @Expose
    private String packagePrice;
    @SerializedName("UtsavHeader")
    @Expose
    private String utsavHeader;

    public String getPackType() {
        return packType;
    }

    public Integer getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getUtsavHeader() {
        return utsavHeader;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackagePrice(String packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUtsavHeader(String utsavHeader) {
        this.utsavHeader = utsavHeader;
    }

    /**
     * Returns packageName, so text rendering shows the name, or null when it is unset.
     */
    @Override
    public String toString() {
        return packageName;
    }
}

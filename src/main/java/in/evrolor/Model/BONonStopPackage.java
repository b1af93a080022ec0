package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A non-stop package offered at installation: scheme, code, prices, display order and flags.
 */
public class BONonStopPackage {

    @SerializedName("AutoSelect")
    @Expose
    private int autoSelect;

    @SerializedName("IsMandatory")
    @Expose
    private int isMandatory;

    @SerializedName("PackageKittyPrice")
    @Expose
    private double packageKittyPrice;

    @SerializedName("PackagePrice")
    @Expose
    private double packagePrice;

    @SerializedName("SchemeId")
    @Expose
    private int schemeId;

    @SerializedName("SchemeName")
    @Expose
    private String schemeName;

    @SerializedName("DisplayOrder")
    @Expose
    private int displayOrder;

    @SerializedName("PackageCode")
    @Expose
    private String packageCode;

    public int getAutoSelect() {
        return autoSelect;
    }

    public void setAutoSelect(int autoSelect) {
        this.autoSelect = autoSelect;
    }

    public int getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(int isMandatory) {
        this.isMandatory = isMandatory;
    }

    public double getPackageKittyPrice() {
        return packageKittyPrice;
    }

    public void setPackageKittyPrice(double packageKittyPrice) {
        this.packageKittyPrice = packageKittyPrice;
    }

    public double getPackagePrice() {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        this.packagePrice = packagePrice;
    }

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}

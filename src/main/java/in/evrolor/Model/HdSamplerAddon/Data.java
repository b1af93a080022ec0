/*
 * Describes one package option in an HD sampler reply. Gson fills the fields from the listed JSON
 * keys, and the isChecked flag lets callers record whether the option is selected. Implementing
 * Serializable lets instances, selection state included, be written with Java object
 * serialization.
 */
package in.evrolor.Model.HdSamplerAddon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    @Expose
    @SerializedName("Type")
    private String Type;
    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    /**
     * A primitive double, so a missing DisplayPrice key leaves 0.0 rather than null; the same
     * holds for HGHDDiscount.
     */
    @Expose
    @SerializedName("DisplayPrice")
    private double displayPrice;
    @Expose
    @SerializedName("HGHDDiscount")
    private double HGHDDiscount;
    /**
     * A boxed Integer, so unlike the prices it stays null when the key is absent.
     */
    @Expose
    @SerializedName("PackageID")
    private Integer packageID;
    /**
     * Read from the HGHDdisplaytext key, not a key named PackageName, so renaming this field does
     * not change the JSON it maps to.
     */
    @Expose
    @SerializedName("HGHDdisplaytext")
    private String packageName;
    @Expose
    @SerializedName("PackageType")
    private String packageType;

    @Expose
    @SerializedName("isChecked")
    private boolean isChecked;

    public String getDisplayName() {
        return displayName;
    }

    public double getDisplayPrice() {
        return displayPrice;
    }

    public double getHGHDDiscount() {
        return HGHDDiscount;
    }

    public Integer getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getType() {
        return Type;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setHGHDDiscount(double HGHDDiscount) {
        this.HGHDDiscount = HGHDDiscount;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setType(String type) {
        Type = type;
    }
}

/*
 * Model for one entry of OfferData's ShagunpackList. Gson fills it through the no-argument
 * constructor, and code can build it through the five-argument one. Besides the mapped fields it
 * keeps isSelected and packType, which carry no annotations and are set from code through
 * setSelected, setPackType or the constructor.
 */
package in.evrolor.Model.ftaactivation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SagunData {

    @Expose
    @SerializedName("IsMondatory")
    private int isMandatory;

    @Expose
    @SerializedName("ShagunHeader")
    private String ShagunHeader;

    private boolean isSelected;

    @SerializedName("ShagunCBAmount")
    private double additionDiscount =0.0;

    @SerializedName("PackageID")
    @Expose
    private Integer packageID;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    /**
     * Prices are Strings, so any sum or comparison needs parsing first.
     */
    @SerializedName("PackagePrice")
    @Expose
    private String packagePrice;
    @SerializedName("RechargeAmount")
    @Expose
    private String rechargeAmount;
    private String packType;

    public SagunData() {}

    public double getAdditionDiscount() {
        return additionDiscount;
    }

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

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getShagunHeader() {
        return ShagunHeader;
    }

    /**
     * Despite the "is" prefix, this returns the raw int from IsMondatory, not a boolean; callers
     * decide which values count as mandatory.
     */
    public int isMandatory() {
        return isMandatory;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAdditionDiscount(double additionDiscount) {
        this.additionDiscount = additionDiscount;
    }

    public void setMandatory(int mandatory) {
        isMandatory = mandatory;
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

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShagunHeader(String shagunHeader) {
        ShagunHeader = shagunHeader;
    }

    /**
     * Returns packageName, so text rendering of this object shows the package name, or null when
     * it is unset.
     */
    @Override
    public String toString() {
        return packageName;
    }

    /**
     * Leaves ShagunHeader, isMandatory and isSelected at their defaults (null, 0, false) and
     * additionDiscount at 0.0.
     */
    public SagunData(Integer packageID, String packageName, String packagePrice, String rechargeAmount, String packType) {
        this.packageID = packageID;
        this.packageName = packageName;
        this.packagePrice = packagePrice;
        this.rechargeAmount = rechargeAmount;
        this.packType = packType;
    }
}

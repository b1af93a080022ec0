/*
 * Records one package choice whose fields Gson maps from JSON keys, plus a local id and selected
 * flag. Two instances count as equal when their package ids match, so sets and list lookups treat
 * them as the same choice whatever their other fields hold.
 */
package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SelectionModel implements Serializable {


    @Expose
    @SerializedName("BouquetID")
    private String BouquetID;
    @Expose
    @SerializedName("ChannelID")
    private String ChannelID;
    @Expose
    @SerializedName("PackageCategory")
    private String PackageCategory;
    @Expose
    @SerializedName("PackageId")
    private String PackageId;
    @Expose
    @SerializedName("PackageName")
    private String PackageName;
    @Expose
    @SerializedName("PackageType")
    private String PackageType;
    @Expose
    @SerializedName("SelectedPrice")
    private String SelectedPrice;
    @Expose
    @SerializedName("ServiceId")
    private String ServiceId;
    private int id;
    private boolean isSelected;

    public String getBouquetID() {
        return BouquetID;
    }

    public void setBouquetID(String BouquetID) {
        this.BouquetID = BouquetID;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String ChannelID) {
        this.ChannelID = ChannelID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackageCategory() {
        return PackageCategory;
    }

    public void setPackageCategory(String PackageCategory) {
        this.PackageCategory = PackageCategory;
    }

    public String getPackageId() {
        return PackageId;
    }

    public void setPackageId(String PackageId) {
        this.PackageId = PackageId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String PackageName) {
        this.PackageName = PackageName;
    }

    public String getPackageType() {
        return PackageType;
    }

    public void setPackageType(String PackageType) {
        this.PackageType = PackageType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSelectedPrice() {
        return SelectedPrice;
    }

    public void setSelectedPrice(String SelectedPrice) {
        this.SelectedPrice = SelectedPrice;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String ServiceId) {
        this.ServiceId = ServiceId;
    }

    /**
     * Only PackageId is compared. Two models with PackageId "P7" but different prices or selected
     * flags are equal, and so are two with a null PackageId, through Objects.equals. Because
     * instanceof is used, a subclass instance can equal a plain one.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SelectionModel && java.util.Objects.equals(getPackageId(), ((SelectionModel) o).getPackageId());
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent, and a
     * null PackageId hashes to 0. Changing PackageId while the object is in a HashSet or is a
     * HashMap key leaves it filed under the old hash.
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(getPackageId());
    }

}

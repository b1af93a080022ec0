/*
 * Holds one package choice (its identifier, type, name, addon type and three price strings) as a
 * Gson-mapped model that can also travel between Android components inside a Parcel. Gson fills
 * the fields from the JSON keys named in each @SerializedName, and the setters let code build an
 * instance by hand instead. The Parcel constructor and writeToParcel must handle the seven fields
 * in the same order, because a Parcel stores no field names.
 */
package in.evrolor.models.WatchoFlexi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PackageSubmitPackChange implements Parcelable {
    @SerializedName("PackageID")
    @Expose
    private String packageID;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("AddonType")
    @Expose
    private String addonType;
    /**
     * All three price values are kept as strings, so any arithmetic on them needs parsing first.
     */
    @SerializedName("PriceWithTax")
    @Expose
    private String priceWithTax;
    @SerializedName("PriceWithoutTax")
    @Expose
    private String priceWithoutTax;
    @SerializedName("TaxAmountOnPrice")
    @Expose
    private String taxAmountOnPrice;

    public PackageSubmitPackChange() {

    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Adding a field means
     * putting its readString and its writeString at the same position in both methods, or every
     * later field lands in the wrong slot.
     */
    protected PackageSubmitPackChange(Parcel in) {
        packageID = in.readString();
        packageType = in.readString();
        packageName = in.readString();
        addonType = in.readString();
        priceWithTax = in.readString();
        priceWithoutTax = in.readString();
        taxAmountOnPrice = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays from a Parcel. newArray
     * only allocates the array, leaving every slot null.
     */
    public static final Creator<PackageSubmitPackChange> CREATOR = new Creator<PackageSubmitPackChange>() {
        @Override
        public PackageSubmitPackChange createFromParcel(Parcel in) {
            return new PackageSubmitPackChange(in);
        }

        @Override
        public PackageSubmitPackChange[] newArray(int size) {
            return new PackageSubmitPackChange[size];
        }
    };

    public String getAddonType() {
        return addonType;
    }

    public String getPackageID() {
        return packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getPriceWithTax() {
        return priceWithTax;
    }

    public String getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public String getTaxAmountOnPrice() {
        return taxAmountOnPrice;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPriceWithTax(String priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setPriceWithoutTax(String priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public void setTaxAmountOnPrice(String taxAmountOnPrice) {
        this.taxAmountOnPrice = taxAmountOnPrice;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(packageID);
        parcel.writeString(packageType);
        parcel.writeString(packageName);
        parcel.writeString(addonType);
        parcel.writeString(priceWithTax);
        parcel.writeString(priceWithoutTax);
        parcel.writeString(taxAmountOnPrice);
    }
}

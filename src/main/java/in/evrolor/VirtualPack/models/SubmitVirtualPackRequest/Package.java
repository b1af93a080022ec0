package in.evrolor.VirtualPack.models.SubmitVirtualPackRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pack of a virtual pack submission, with its prices as text. packDefinition is 1 for SD and 2
 * for HD.
 */
public class Package implements Parcelable {

    @SerializedName("AddonType")
    @Expose
    private String addonType;
    @SerializedName("PackDefinition")
    @Expose
    private int packDefinition;
    @SerializedName("PackageID")
    @Expose
    private String packageId;
    @SerializedName("PackageName")
    @Expose
    private String packageName;
    @SerializedName("PackageType")
    @Expose
    private String packageType;
    @SerializedName("PriceWithoutTax")
    @Expose
    private String priceWithoutTax;
    @SerializedName("PriceWithTax")
    @Expose
    private String priceWithTax;
    @SerializedName("TaxAmount")
    @Expose
    private String taxAmount;

    public Package() {}

    /** Reads the fields in the order writeToParcel writes them. */
    protected Package(Parcel in) {
        addonType = in.readString();
        packDefinition = in.readInt();
        packageId = in.readString();
        packageName = in.readString();
        packageType = in.readString();
        priceWithoutTax = in.readString();
        priceWithTax = in.readString();
        taxAmount = in.readString();
    }

    public static final Creator<Package> CREATOR = new Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel in) {
            return new Package(in);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public void setPackDefinition(int packDefinition) {
        this.packDefinition = packDefinition;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setPriceWithoutTax(String priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public void setPriceWithTax(String priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addonType);
        dest.writeInt(packDefinition);
        dest.writeString(packageId);
        dest.writeString(packageName);
        dest.writeString(packageType);
        dest.writeString(priceWithoutTax);
        dest.writeString(priceWithTax);
        dest.writeString(taxAmount);
    }
}

package in.evrolor.Model.AdvancedRequset;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One add-on pack of an advance request. Checked is the on-screen selection and is not sent.
 */
public class AdvReqAddOnResult implements Parcelable {

    @SerializedName("PackageID")
    @Expose
    private Integer packageID;

    @SerializedName("PackageName")
    @Expose
    private String packageName;

    @SerializedName("PackageType")
    @Expose
    private String packageType;

    @SerializedName("PackageCategory")
    @Expose
    private String packageCategory;

    @SerializedName("AddonType")
    @Expose
    private String addonType;

    @SerializedName("OfferType")
    @Expose
    private String offerType;

    @SerializedName("Genre")
    @Expose
    private String genre;

    @SerializedName("DisplayPrice")
    @Expose
    private Double displayPrice;

    @SerializedName("PriceWithoutTax")
    @Expose
    private Double priceWithoutTax;

    @SerializedName("LokinDays")
    @Expose
    private Integer lokinDays;

    @SerializedName("IsInLockIn")
    @Expose
    private Integer isInLockIn;

    @SerializedName("IsExists")
    @Expose
    private Integer isExists;

    @SerializedName("IsSelected")
    @Expose
    private Integer isSelected;

    @SerializedName("IsMandatory")
    @Expose
    private Integer isMandatory;

    @SerializedName("IsAlreadyOpted")
    @Expose
    private Integer isAlreadyOpted;

    @SerializedName("IsHD")
    @Expose
    private Integer isHD;

    @SerializedName("AssociatedPackagePrice")
    @Expose
    private Double associatedPackagePrice;

    @SerializedName("AssociatedPackageID")
    @Expose
    private Integer associatedPackageID;

    @SerializedName("OfferScript")
    @Expose
    private String offerScript;

    private boolean checked;

    public AdvReqAddOnResult() {
    }

    protected AdvReqAddOnResult(Parcel in) {
        this.packageID = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.packageName = in.readString();
        this.packageType = in.readString();
        this.packageCategory = in.readString();
        this.addonType = in.readString();
        this.offerType = in.readString();
        this.genre = in.readString();
        this.displayPrice = (Double) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.priceWithoutTax = (Double) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.lokinDays = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.isInLockIn = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.isExists = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.isSelected = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.isMandatory = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.isAlreadyOpted = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.isHD = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.associatedPackagePrice = (Double) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.associatedPackageID = (Integer) in.readValue(AdvReqAddOnResult.class.getClassLoader());
        this.offerScript = in.readString();
        this.checked = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.packageID);
        dest.writeString(this.packageName);
        dest.writeString(this.packageType);
        dest.writeString(this.packageCategory);
        dest.writeString(this.addonType);
        dest.writeString(this.offerType);
        dest.writeString(this.genre);
        dest.writeValue(this.displayPrice);
        dest.writeValue(this.priceWithoutTax);
        dest.writeValue(this.lokinDays);
        dest.writeValue(this.isInLockIn);
        dest.writeValue(this.isExists);
        dest.writeValue(this.isSelected);
        dest.writeValue(this.isMandatory);
        dest.writeValue(this.isAlreadyOpted);
        dest.writeValue(this.isHD);
        dest.writeValue(this.associatedPackagePrice);
        dest.writeValue(this.associatedPackageID);
        dest.writeString(this.offerScript);
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvReqAddOnResult> CREATOR = new Creator<AdvReqAddOnResult>() {
        @Override
        public AdvReqAddOnResult createFromParcel(Parcel in) {
            return new AdvReqAddOnResult(in);
        }

        @Override
        public AdvReqAddOnResult[] newArray(int size) {
            return new AdvReqAddOnResult[size];
        }
    };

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

    public String getPackageCategory() {
        return packageCategory;
    }

    public void setPackageCategory(String packageCategory) {
        this.packageCategory = packageCategory;
    }

    public String getAddonType() {
        return addonType;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public Double getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(Double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public Double getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(Double priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public Integer getLokinDays() {
        return lokinDays;
    }

    public void setLokinDays(Integer lokinDays) {
        this.lokinDays = lokinDays;
    }

    public Integer getIsInLockIn() {
        return isInLockIn;
    }

    public void setIsInLockIn(Integer isInLockIn) {
        this.isInLockIn = isInLockIn;
    }

    public Integer getIsExists() {
        return isExists;
    }

    public void setIsExists(Integer isExists) {
        this.isExists = isExists;
    }

    public Integer getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(Integer isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(Integer isMandatory) {
        this.isMandatory = isMandatory;
    }

    public Integer getIsAlreadyOpted() {
        return isAlreadyOpted;
    }

    public void setIsAlreadyOpted(Integer isAlreadyOpted) {
        this.isAlreadyOpted = isAlreadyOpted;
    }

    public Integer getIsHD() {
        return isHD;
    }

    public void setIsHD(Integer isHD) {
        this.isHD = isHD;
    }

    public Double getAssociatedPackagePrice() {
        return associatedPackagePrice;
    }

    public void setAssociatedPackagePrice(Double associatedPackagePrice) {
        this.associatedPackagePrice = associatedPackagePrice;
    }

    public Integer getAssociatedPackageID() {
        return associatedPackageID;
    }

    public void setAssociatedPackageID(Integer associatedPackageID) {
        this.associatedPackageID = associatedPackageID;
    }

    public String getOfferScript() {
        return offerScript;
    }

    public void setOfferScript(String offerScript) {
        this.offerScript = offerScript;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

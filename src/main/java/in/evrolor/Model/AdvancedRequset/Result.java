/*
 * Describes one scheme in an advanced-request reply: its name, IDs, package code, tax-inclusive
 * price, an HD flag and a zone. Gson maps it from JSON keys, and it can be parceled for passing
 * between components. Every field is a boxed type, so any key missing from the JSON leaves null
 * rather than 0 or false, and each getter can return null.
 */
package in.evrolor.Model.AdvancedRequset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("SchemeId")
    @Expose
    private Integer schemeId;
    @SerializedName("PackageCode")
    @Expose
    private Integer packageCode;
    @SerializedName("PackPriceWithTax")
    @Expose
    private Double packPriceWithTax;
    /**
     * Boolean, not boolean, so getIsHD() may return null. Test it with Boolean.TRUE.equals(...)
     * rather than unboxing.
     */
    @SerializedName("IsHD")
    @Expose
    private Boolean isHD;
    @SerializedName("ZoneID")
    @Expose
    private Integer zoneID;

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public Integer getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(Integer schemeId) {
        this.schemeId = schemeId;
    }

    public Integer getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(Integer packageCode) {
        this.packageCode = packageCode;
    }

    public Double getPackPriceWithTax() {
        return packPriceWithTax;
    }

    public void setPackPriceWithTax(Double packPriceWithTax) {
        this.packPriceWithTax = packPriceWithTax;
    }

    public Boolean getIsHD() {
        return isHD;
    }

    public void setIsHD(Boolean isHD) {
        this.isHD = isHD;
    }

    public Integer getZoneID() {
        return zoneID;
    }

    public void setZoneID(Integer zoneID) {
        this.zoneID = zoneID;
    }

    /**
     * Returns only the scheme name, or null if unset, so printing or listing a Result shows its
     * name and none of its price or IDs.
     */
    @Override
    public String toString() {
        return schemeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is packageCode, schemeId, schemeName, price, isHD, zoneID, which differs
     * from the field declaration order. The Parcel constructor follows this same order, not the
     * declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.packageCode);
        dest.writeValue(this.schemeId);
        dest.writeString(this.schemeName);
        dest.writeValue(this.packPriceWithTax);
        dest.writeValue(this.isHD);
        dest.writeValue(this.zoneID);
    }

    public Result() {
    }

    /**
     * Each readValue result is cast to the type that writeValue recorded, so a stored Double 199.0
     * comes back as a Double. A written null comes back as null, which the casts allow.
     */
    protected Result(Parcel in) {
        this.packageCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.schemeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.schemeName = in.readString();
        this.packPriceWithTax = (Double) in.readValue(Double.class.getClassLoader());
        this.isHD = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.zoneID = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel source) {
            return new Result(source);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };
}

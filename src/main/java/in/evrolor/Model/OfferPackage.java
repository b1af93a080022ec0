/*
 * Holds an offer package's name, type, LokinDays, regional package count, detail id and category,
 * read by Gson through SerializedName keys.
 */
package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

public class OfferPackage {

    @SerializedName("OfferPackageName")
    public String offerPackageName;
    @SerializedName("PackageType")
    public String packageType;
    @SerializedName("LokinDays")
    public int lokinDays;
    @SerializedName("AdditionalRegionalPackageCount")
    public int additionalRegionalPackageCount;
    @SerializedName("OfferPackageDetailID")
    public int offerPackageDetailId;
    @SerializedName("PackageCategory")
    public String PackageCategory;

    /**
     * These four fields have no SerializedName, and error starts as an empty string.
     */
    public boolean isAlaCarteExists;
    public int conaxPackageId;
    public int swPackageCodeZT;
    public String error = "";


}

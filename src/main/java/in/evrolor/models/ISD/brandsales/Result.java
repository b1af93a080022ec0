package in.evrolor.models.ISD.brandsales;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One TV brand of the competition sale entry.
 */
public class Result {

    @SerializedName("BrandId")
    @Expose
    private Integer brandId;

    @SerializedName("BrandName")
    @Expose
    private String brandName;

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}

/*
 * Carries one brand sales entry with a brand id, a brand name and a quantity, all as strings
 * mapped to JSON keys by @SerializedName. Being Serializable, instances can also travel through
 * Java serialization.
 */
package in.evrolor.models.ISD.submit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompetitionSale implements Serializable {

    @SerializedName("BrandId")
    @Expose
    private String brandId;

    @SerializedName("BrandName")
    @Expose
    private String brandName;

    /**
     * The quantity is kept as text, so parse it before any arithmetic; nothing here rejects a
     * non-numeric value.
     */
    @SerializedName("DthSaleQty")
    @Expose
    private String dthSaleQty;


    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDthSaleQty() {
        return dthSaleQty;
    }

    public void setDthSaleQty(String dthSaleQty) {
        this.dthSaleQty = dthSaleQty;
    }

}

package in.evrolor.models.ISD.submit;

import g9.a_2;
import g9.c_2;

import java.io.Serializable;

/**
 * One competitor brand's sales line. The id and quantity are held as strings, so any parsing or
 * numeric check is up to the caller.
 */
public class CompetitionSale implements Serializable {

    @c_2("BrandId")
    @a_2
    private String brandId;

    @c_2("BrandName")
    @a_2
    private String brandName;

    @c_2("DthSaleQty")
    @a_2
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

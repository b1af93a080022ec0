package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where an STB/VC item is held: item, location, company and scheme.
 */
public class BOGetSTBVCLocationDetailByItemNo {

    @SerializedName("CompanyName")
    @Expose
    private String companyName;

    @SerializedName("ItemName")
    @Expose
    private String itemName;

    @SerializedName("ItemNo")
    @Expose
    private String itemNo;

    @SerializedName("LocationCode")
    @Expose
    private String locationCode;

    @SerializedName("LocationType")
    @Expose
    private String locationType;

    @SerializedName("SchemeID")
    @Expose
    private int schemeID;

    @SerializedName("CanBeUsedAmount")
    @Expose
    private float canBeUsedAmount;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public int getSchemeID() {
        return schemeID;
    }

    public void setSchemeID(int schemeID) {
        this.schemeID = schemeID;
    }

    public float getCanBeUsedAmount() {
        return canBeUsedAmount;
    }

    public void setCanBeUsedAmount(float canBeUsedAmount) {
        this.canBeUsedAmount = canBeUsedAmount;
    }
}

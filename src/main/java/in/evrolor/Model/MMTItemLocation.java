package in.evrolor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Location of a searched item: item, location, company, scheme and the amount that can be used.
 */
public class MMTItemLocation {

    @SerializedName("CanBeUsedAmount")
    @Expose
    private float canBeUsedAmount;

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

    @SerializedName("SchemeId")
    @Expose
    private int schemeId;

    public float getCanBeUsedAmount() {
        return canBeUsedAmount;
    }

    public void setCanBeUsedAmount(float canBeUsedAmount) {
        this.canBeUsedAmount = canBeUsedAmount;
    }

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

    public int getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(int schemeId) {
        this.schemeId = schemeId;
    }
}

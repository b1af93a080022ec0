package in.evrolor.model;

import java.io.Serializable;

/**
 * The pack rules returned by the advance request validation.
 */
public class PackageRule implements Serializable
{

    private boolean validated;
    private int schemeId;
    private String schemeName;
    private int packageCode;
    private int packagePrice;
    private int displayOrder;
    private int stateID;
    private int zoneID;
    private int reqEntAddOnCount;
    private int reqPaidRegionalCount;
    private int freeRegionalCount;
    private int reqPaidAlacarteCount;
    private int minPriceValue;
    private int maxPriceValue;
    private int isActive;
    private String infoMessage;
    private int isLangCountDisabled;
    private String hotpickAddons;
    private String relatedAddons;
    private String zonalPackage;
    private String allSelectedAddOns;

    public boolean isValidated()
    {
        return validated;
    }

    public void setValidated(boolean validated)
    {
        this.validated = validated;
    }

    public int getSchemeId()
    {
        return schemeId;
    }

    public void setSchemeId(int schemeId)
    {
        this.schemeId = schemeId;
    }

    public String getSchemeName()
    {
        return schemeName;
    }

    public void setSchemeName(String schemeName)
    {
        this.schemeName = schemeName;
    }

    public int getPackageCode()
    {
        return packageCode;
    }

    public void setPackageCode(int packageCode)
    {
        this.packageCode = packageCode;
    }

    public int getPackagePrice()
    {
        return packagePrice;
    }

    public void setPackagePrice(int packagePrice)
    {
        this.packagePrice = packagePrice;
    }

    public int getDisplayOrder()
    {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder)
    {
        this.displayOrder = displayOrder;
    }

    public int getStateID()
    {
        return stateID;
    }

    public void setStateID(int stateID)
    {
        this.stateID = stateID;
    }

    public int getZoneID()
    {
        return zoneID;
    }

    public void setZoneID(int zoneID)
    {
        this.zoneID = zoneID;
    }

    public int getReqEntAddOnCount()
    {
        return reqEntAddOnCount;
    }

    public void setReqEntAddOnCount(int reqEntAddOnCount)
    {
        this.reqEntAddOnCount = reqEntAddOnCount;
    }

    public int getReqPaidRegionalCount()
    {
        return reqPaidRegionalCount;
    }

    public void setReqPaidRegionalCount(int reqPaidRegionalCount)
    {
        this.reqPaidRegionalCount = reqPaidRegionalCount;
    }

    public int getFreeRegionalCount()
    {
        return freeRegionalCount;
    }

    public void setFreeRegionalCount(int freeRegionalCount)
    {
        this.freeRegionalCount = freeRegionalCount;
    }

    public int getReqPaidAlacarteCount()
    {
        return reqPaidAlacarteCount;
    }

    public void setReqPaidAlacarteCount(int reqPaidAlacarteCount)
    {
        this.reqPaidAlacarteCount = reqPaidAlacarteCount;
    }

    public int getMinPriceValue()
    {
        return minPriceValue;
    }

    public void setMinPriceValue(int minPriceValue)
    {
        this.minPriceValue = minPriceValue;
    }

    public int getMaxPriceValue()
    {
        return maxPriceValue;
    }

    public void setMaxPriceValue(int maxPriceValue)
    {
        this.maxPriceValue = maxPriceValue;
    }

    public int getIsActive()
    {
        return isActive;
    }

    public void setIsActive(int isActive)
    {
        this.isActive = isActive;
    }

    public String getInfoMessage()
    {
        return infoMessage;
    }

    public void setInfoMessage(String infoMessage)
    {
        this.infoMessage = infoMessage;
    }

    public int getIsLangCountDisabled()
    {
        return isLangCountDisabled;
    }

    public void setIsLangCountDisabled(int isLangCountDisabled)
    {
        this.isLangCountDisabled = isLangCountDisabled;
    }

    public String getHotpickAddons()
    {
        return hotpickAddons;
    }

    public void setHotpickAddons(String hotpickAddons)
    {
        this.hotpickAddons = hotpickAddons;
    }

    public String getRelatedAddons()
    {
        return relatedAddons;
    }

    public void setRelatedAddons(String relatedAddons)
    {
        this.relatedAddons = relatedAddons;
    }

    public String getZonalPackage()
    {
        return zonalPackage;
    }

    public void setZonalPackage(String zonalPackage)
    {
        this.zonalPackage = zonalPackage;
    }

    public String getAllSelectedAddOns()
    {
        return allSelectedAddOns;
    }

    public void setAllSelectedAddOns(String allSelectedAddOns)
    {
        this.allSelectedAddOns = allSelectedAddOns;
    }

}

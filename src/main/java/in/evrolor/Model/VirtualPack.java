package in.evrolor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A virtual pack a dealer builds for a zone and scheme.
 */
public class VirtualPack implements Serializable
{

    @SerializedName("PackName")
    private String packName;
    @SerializedName("VirtualPackID")
    private int virtualPackID;
    @SerializedName("ZoneName")
    private String zoneName;
    @SerializedName("StateName")
    private String stateName;
    @SerializedName("PackageName")
    private String packageName;
    @SerializedName("PackPrice")
    private double packPrice;
    private Date createdOnDate;
    @SerializedName("SchemeID")
    private int schemeID;
    @SerializedName("ZoneID")
    private int zoneID;
    @SerializedName("StateID")
    private int stateID;
    @SerializedName("PackType")
    private int packType;
    @SerializedName("PackageCode")
    private int packageCode;
    private int entityID;
    private String entityType;
    private int pinCode;
    private int isActive;
    private String remarks;
    private int createdBy;
    private String source;
    private int bizOps;
    private int modifiedBy;
    private Date modifiedOn;
    private int subscriptionCount;
    private Date lastSubscribedOn;
    private String type;
    private String itemName;
    private String name;
    private String swapReqKittyAmount;
    private String chkIDUText;

    public String getPackName()
    {
        return packName;
    }

    public void setPackName(String packName)
    {
        this.packName = packName;
    }

    public int getVirtualPackID()
    {
        return virtualPackID;
    }

    public void setVirtualPackID(int virtualPackID)
    {
        this.virtualPackID = virtualPackID;
    }

    public String getZoneName()
    {
        return zoneName;
    }

    public void setZoneName(String zoneName)
    {
        this.zoneName = zoneName;
    }

    public String getStateName()
    {
        return stateName;
    }

    public void setStateName(String stateName)
    {
        this.stateName = stateName;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public double getPackPrice()
    {
        return packPrice;
    }

    public void setPackPrice(double packPrice)
    {
        this.packPrice = packPrice;
    }

    public Date getCreatedOnDate()
    {
        return createdOnDate;
    }

    public void setCreatedOnDate(Date createdOnDate)
    {
        this.createdOnDate = createdOnDate;
    }

    public int getSchemeID()
    {
        return schemeID;
    }

    public void setSchemeID(int schemeID)
    {
        this.schemeID = schemeID;
    }

    public int getZoneID()
    {
        return zoneID;
    }

    public void setZoneID(int zoneID)
    {
        this.zoneID = zoneID;
    }

    public int getStateID()
    {
        return stateID;
    }

    public void setStateID(int stateID)
    {
        this.stateID = stateID;
    }

    public int getPackType()
    {
        return packType;
    }

    public void setPackType(int packType)
    {
        this.packType = packType;
    }

    public int getPackageCode()
    {
        return packageCode;
    }

    public void setPackageCode(int packageCode)
    {
        this.packageCode = packageCode;
    }

    public int getEntityID()
    {
        return entityID;
    }

    public void setEntityID(int entityID)
    {
        this.entityID = entityID;
    }

    public String getEntityType()
    {
        return entityType;
    }

    public void setEntityType(String entityType)
    {
        this.entityType = entityType;
    }

    public int getPinCode()
    {
        return pinCode;
    }

    public void setPinCode(int pinCode)
    {
        this.pinCode = pinCode;
    }

    public int getIsActive()
    {
        return isActive;
    }

    public void setIsActive(int isActive)
    {
        this.isActive = isActive;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public int getCreatedBy()
    {
        return createdBy;
    }

    public void setCreatedBy(int createdBy)
    {
        this.createdBy = createdBy;
    }

    public String getSource()
    {
        return source;
    }

    public void setSource(String source)
    {
        this.source = source;
    }

    public int getBizOps()
    {
        return bizOps;
    }

    public void setBizOps(int bizOps)
    {
        this.bizOps = bizOps;
    }

    public int getModifiedBy()
    {
        return modifiedBy;
    }

    public void setModifiedBy(int modifiedBy)
    {
        this.modifiedBy = modifiedBy;
    }

    public Date getModifiedOn()
    {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn)
    {
        this.modifiedOn = modifiedOn;
    }

    public int getSubscriptionCount()
    {
        return subscriptionCount;
    }

    public void setSubscriptionCount(int subscriptionCount)
    {
        this.subscriptionCount = subscriptionCount;
    }

    public Date getLastSubscribedOn()
    {
        return lastSubscribedOn;
    }

    public void setLastSubscribedOn(Date lastSubscribedOn)
    {
        this.lastSubscribedOn = lastSubscribedOn;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getItemName()
    {
        return itemName;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getSwapReqKittyAmount()
    {
        return swapReqKittyAmount;
    }

    public void setSwapReqKittyAmount(String swapReqKittyAmount)
    {
        this.swapReqKittyAmount = swapReqKittyAmount;
    }

    public String getChkIDUText()
    {
        return chkIDUText;
    }

    public void setChkIDUText(String chkIDUText)
    {
        this.chkIDUText = chkIDUText;
    }

}

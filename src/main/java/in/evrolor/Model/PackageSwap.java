package in.evrolor.model;

import java.io.Serializable;

/**
 * The service's answer to a package swap or pay-term check: the swapped package, the amounts and
 * the message to show.
 */
public class PackageSwap implements Serializable
{

    private String paytermMsg;
    private String packageCode;
    private String swapPackageCode;
    private double totalPayTermAddOnPrice;
    private String validateMessage;
    private int returnOfferPackageID;
    private int returnschemeCode;
    private String itemName;
    private int itemID;
    private double taxPercent;
    private double packagePrice;
    private int isRegionalEntAddOn;
    private double swapPackagePrice;
    private String promotionalTop;
    private double amountRequired;
    private double advanceRequest;
    private double newPackageAmount;

    public String getPaytermMsg()
    {
        return paytermMsg;
    }

    public void setPaytermMsg(String paytermMsg)
    {
        this.paytermMsg = paytermMsg;
    }

    public String getPackageCode()
    {
        return packageCode;
    }

    public void setPackageCode(String packageCode)
    {
        this.packageCode = packageCode;
    }

    public String getSwapPackageCode()
    {
        return swapPackageCode;
    }

    public void setSwapPackageCode(String swapPackageCode)
    {
        this.swapPackageCode = swapPackageCode;
    }

    public double getTotalPayTermAddOnPrice()
    {
        return totalPayTermAddOnPrice;
    }

    public void setTotalPayTermAddOnPrice(double totalPayTermAddOnPrice)
    {
        this.totalPayTermAddOnPrice = totalPayTermAddOnPrice;
    }

    public String getValidateMessage()
    {
        return validateMessage;
    }

    public void setValidateMessage(String validateMessage)
    {
        this.validateMessage = validateMessage;
    }

    public int getReturnOfferPackageID()
    {
        return returnOfferPackageID;
    }

    public void setReturnOfferPackageID(int returnOfferPackageID)
    {
        this.returnOfferPackageID = returnOfferPackageID;
    }

    public int getReturnschemeCode()
    {
        return returnschemeCode;
    }

    public void setReturnschemeCode(int returnschemeCode)
    {
        this.returnschemeCode = returnschemeCode;
    }

    public String getItemName()
    {
        return itemName;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public int getItemID()
    {
        return itemID;
    }

    public void setItemID(int itemID)
    {
        this.itemID = itemID;
    }

    public double getTaxPercent()
    {
        return taxPercent;
    }

    public void setTaxPercent(double taxPercent)
    {
        this.taxPercent = taxPercent;
    }

    public double getPackagePrice()
    {
        return packagePrice;
    }

    public void setPackagePrice(double packagePrice)
    {
        this.packagePrice = packagePrice;
    }

    public int getIsRegionalEntAddOn()
    {
        return isRegionalEntAddOn;
    }

    public void setIsRegionalEntAddOn(int isRegionalEntAddOn)
    {
        this.isRegionalEntAddOn = isRegionalEntAddOn;
    }

    public double getSwapPackagePrice()
    {
        return swapPackagePrice;
    }

    public void setSwapPackagePrice(double swapPackagePrice)
    {
        this.swapPackagePrice = swapPackagePrice;
    }

    public String getPromotionalTop()
    {
        return promotionalTop;
    }

    public void setPromotionalTop(String promotionalTop)
    {
        this.promotionalTop = promotionalTop;
    }

    public double getAmountRequired()
    {
        return amountRequired;
    }

    public void setAmountRequired(double amountRequired)
    {
        this.amountRequired = amountRequired;
    }

    public double getAdvanceRequest()
    {
        return advanceRequest;
    }

    public void setAdvanceRequest(double advanceRequest)
    {
        this.advanceRequest = advanceRequest;
    }

    public double getNewPackageAmount()
    {
        return newPackageAmount;
    }

    public void setNewPackageAmount(double newPackageAmount)
    {
        this.newPackageAmount = newPackageAmount;
    }

}

package in.evrolor.model;

import java.io.Serializable;

/**
 * An add-on offered with a popular HD add-on offer, with its price and selection state.
 */
public class AddOnOffer implements Serializable
{

    private String addOnType;
    private boolean checked;
    private int addonOfferID;
    private int isSelected;
    private int packageID;
    private String hTMLName;
    private int ismandatory;
    private String packageName;
    private double price;
    private double discountedAddonPrice;
    private int showOptIn;
    private double discountedPayTerm;
    private int minimumAddonCount;
    private int maximumAddonCount;

    public String getAddOnType()
    {
        return addOnType;
    }

    public void setAddOnType(String addOnType)
    {
        this.addOnType = addOnType;
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public int getAddonOfferID()
    {
        return addonOfferID;
    }

    public void setAddonOfferID(int addonOfferID)
    {
        this.addonOfferID = addonOfferID;
    }

    public int getIsSelected()
    {
        return isSelected;
    }

    public void setIsSelected(int isSelected)
    {
        this.isSelected = isSelected;
    }

    public int getPackageID()
    {
        return packageID;
    }

    public void setPackageID(int packageID)
    {
        this.packageID = packageID;
    }

    public String gethTMLName()
    {
        return hTMLName;
    }

    public void sethTMLName(String hTMLName)
    {
        this.hTMLName = hTMLName;
    }

    public int getIsmandatory()
    {
        return ismandatory;
    }

    public void setIsmandatory(int ismandatory)
    {
        this.ismandatory = ismandatory;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public double getPrice()
    {
        return price;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public double getDiscountedAddonPrice()
    {
        return discountedAddonPrice;
    }

    public void setDiscountedAddonPrice(double discountedAddonPrice)
    {
        this.discountedAddonPrice = discountedAddonPrice;
    }

    public int getShowOptIn()
    {
        return showOptIn;
    }

    public void setShowOptIn(int showOptIn)
    {
        this.showOptIn = showOptIn;
    }

    public double getDiscountedPayTerm()
    {
        return discountedPayTerm;
    }

    public void setDiscountedPayTerm(double discountedPayTerm)
    {
        this.discountedPayTerm = discountedPayTerm;
    }

    public int getMinimumAddonCount()
    {
        return minimumAddonCount;
    }

    public void setMinimumAddonCount(int minimumAddonCount)
    {
        this.minimumAddonCount = minimumAddonCount;
    }

    public int getMaximumAddonCount()
    {
        return maximumAddonCount;
    }

    public void setMaximumAddonCount(int maximumAddonCount)
    {
        this.maximumAddonCount = maximumAddonCount;
    }

}

package in.evrolor.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The packs chosen on an advance package request, passed on to the summary screens.
 */
public class AdvPackageInfo implements Serializable
{

    private int offerId;
    private int stateId;
    private int offerPackageId;
    private int langZoneId;
    private String pinCode;
    private int bizOps;
    private int boxType;
    private int selectedPackage;
    private int selectedLangCount;
    private String selectedSDRegional;
    private String selectedSchemeName;
    private String selectedHDAddon;
    private String selectedHDRegional;
    private ArrayList<OfferPackageDetail> hdRegionalAdddOnList;
    private String selectedAnyAddOns;
    private ArrayList<OfferPackageDetail> relatedAdddOnList;
    private HDAddonDetails mHDAddonDetail;
    private PackageRule mPackageDetail;
    private ArrayList<OfferPackageDetail> entertainmenAddOntList;
    private ArrayList<OfferPackageDetail> regionalAddOnList;
    private ArrayList<OfferPackageDetail> paidAdddOnList;
    private ArrayList<FreeHDOfferPackageDetail> freeHDRegionalAdddOnList;
    private String selectedRegional;
    private String selectedEntertainment;
    private double paidRegionalPrice;
    private String selectedPaid;
    private String selectedFreeHDRegional;

    public int getOfferId()
    {
        return offerId;
    }

    public void setOfferId(int offerId)
    {
        this.offerId = offerId;
    }

    public int getStateId()
    {
        return stateId;
    }

    public void setStateId(int stateId)
    {
        this.stateId = stateId;
    }

    public int getOfferPackageId()
    {
        return offerPackageId;
    }

    public void setOfferPackageId(int offerPackageId)
    {
        this.offerPackageId = offerPackageId;
    }

    public int getLangZoneId()
    {
        return langZoneId;
    }

    public void setLangZoneId(int langZoneId)
    {
        this.langZoneId = langZoneId;
    }

    public String getPinCode()
    {
        return pinCode;
    }

    public void setPinCode(String pinCode)
    {
        this.pinCode = pinCode;
    }

    public int getBizOps()
    {
        return bizOps;
    }

    public void setBizOps(int bizOps)
    {
        this.bizOps = bizOps;
    }

    public int getBoxType()
    {
        return boxType;
    }

    public void setBoxType(int boxType)
    {
        this.boxType = boxType;
    }

    public int getSelectedPackage()
    {
        return selectedPackage;
    }

    public void setSelectedPackage(int selectedPackage)
    {
        this.selectedPackage = selectedPackage;
    }

    public int getSelectedLangCount()
    {
        return selectedLangCount;
    }

    public void setSelectedLangCount(int selectedLangCount)
    {
        this.selectedLangCount = selectedLangCount;
    }

    public String getSelectedSDRegional()
    {
        return selectedSDRegional;
    }

    public void setSelectedSDRegional(String selectedSDRegional)
    {
        this.selectedSDRegional = selectedSDRegional;
    }

    public String getSelectedSchemeName()
    {
        return selectedSchemeName;
    }

    public void setSelectedSchemeName(String selectedSchemeName)
    {
        this.selectedSchemeName = selectedSchemeName;
    }

    public String getSelectedHDAddon()
    {
        return selectedHDAddon;
    }

    public void setSelectedHDAddon(String selectedHDAddon)
    {
        this.selectedHDAddon = selectedHDAddon;
    }

    public String getSelectedHDRegional()
    {
        return selectedHDRegional;
    }

    public void setSelectedHDRegional(String selectedHDRegional)
    {
        this.selectedHDRegional = selectedHDRegional;
    }

    public ArrayList<OfferPackageDetail> getHdRegionalAdddOnList()
    {
        return hdRegionalAdddOnList;
    }

    public void setHdRegionalAdddOnList(ArrayList<OfferPackageDetail> hdRegionalAdddOnList)
    {
        this.hdRegionalAdddOnList = hdRegionalAdddOnList;
    }

    public String getSelectedAnyAddOns()
    {
        return selectedAnyAddOns;
    }

    public void setSelectedAnyAddOns(String selectedAnyAddOns)
    {
        this.selectedAnyAddOns = selectedAnyAddOns;
    }

    public ArrayList<OfferPackageDetail> getRelatedAdddOnList()
    {
        return relatedAdddOnList;
    }

    public void setRelatedAdddOnList(ArrayList<OfferPackageDetail> relatedAdddOnList)
    {
        this.relatedAdddOnList = relatedAdddOnList;
    }

    public HDAddonDetails getmHDAddonDetail()
    {
        return mHDAddonDetail;
    }

    public void setmHDAddonDetail(HDAddonDetails mHDAddonDetail)
    {
        this.mHDAddonDetail = mHDAddonDetail;
    }

    public PackageRule getmPackageDetail()
    {
        return mPackageDetail;
    }

    public void setmPackageDetail(PackageRule mPackageDetail)
    {
        this.mPackageDetail = mPackageDetail;
    }

    public ArrayList<OfferPackageDetail> getEntertainmenAddOntList()
    {
        return entertainmenAddOntList;
    }

    public void setEntertainmenAddOntList(ArrayList<OfferPackageDetail> entertainmenAddOntList)
    {
        this.entertainmenAddOntList = entertainmenAddOntList;
    }

    public ArrayList<OfferPackageDetail> getRegionalAddOnList()
    {
        return regionalAddOnList;
    }

    public void setRegionalAddOnList(ArrayList<OfferPackageDetail> regionalAddOnList)
    {
        this.regionalAddOnList = regionalAddOnList;
    }

    public ArrayList<OfferPackageDetail> getPaidAdddOnList()
    {
        return paidAdddOnList;
    }

    public void setPaidAdddOnList(ArrayList<OfferPackageDetail> paidAdddOnList)
    {
        this.paidAdddOnList = paidAdddOnList;
    }

    public ArrayList<FreeHDOfferPackageDetail> getFreeHDRegionalAdddOnList()
    {
        return freeHDRegionalAdddOnList;
    }

    public void setFreeHDRegionalAdddOnList(ArrayList<FreeHDOfferPackageDetail> freeHDRegionalAdddOnList)
    {
        this.freeHDRegionalAdddOnList = freeHDRegionalAdddOnList;
    }

    public String getSelectedRegional()
    {
        return selectedRegional;
    }

    public void setSelectedRegional(String selectedRegional)
    {
        this.selectedRegional = selectedRegional;
    }

    public String getSelectedEntertainment()
    {
        return selectedEntertainment;
    }

    public void setSelectedEntertainment(String selectedEntertainment)
    {
        this.selectedEntertainment = selectedEntertainment;
    }

    public double getPaidRegionalPrice()
    {
        return paidRegionalPrice;
    }

    public void setPaidRegionalPrice(double paidRegionalPrice)
    {
        this.paidRegionalPrice = paidRegionalPrice;
    }

    public String getSelectedPaid()
    {
        return selectedPaid;
    }

    public void setSelectedPaid(String selectedPaid)
    {
        this.selectedPaid = selectedPaid;
    }

    public String getSelectedFreeHDRegional()
    {
        return selectedFreeHDRegional;
    }

    public void setSelectedFreeHDRegional(String selectedFreeHDRegional)
    {
        this.selectedFreeHDRegional = selectedFreeHDRegional;
    }

}

package in.evrolor.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The customer, box and offer details gathered across the installation screens and passed between
 * them in the bundle (CUSTOMER_INFO).
 */
public class GDInstallation implements Serializable
{

    private int freeMapVisibiityFlag;
    private int schemeCode;
    private int selectedLangZoneId;
    private String boxType;
    private String connectionType;
    private String parentVCTokenNo;
    private int selectedOfferID;
    private String bookingType;
    private String pinCode;
    private String offerCategory;
    private int bizOperationID;
    private String offerCode;
    private String offerPackageID;
    private String voucherNo;
    private float kittyAmount;
    private int isBareBoxOffer;
    private String payTermName;
    private double activationChargeNet;
    private int virtualPackId;
    private String hdAddOnName;
    private String hdMICable;
    private int hdMISkipFlag;
    private float reqAmount;
    private double hdMIPrice;
    private float sVCPrice;
    private String iDUOfferSelected;
    private String selectedOfferIduStatus;
    private boolean iSInstlByCustAvlbl;
    private int iSInstlByCustAmount;
    private int iDUOfferDiscount;
    private int ncfAmmountForChildConnectionWithTax;
    private double subscriptionCharge;
    private boolean ownPack;
    private double subscriptionChargeNet;
    private int parentOfferPackageID;
    private int isEMIChecked;
    private int advanceSchemeId;
    private String mobileNo;
    private String vcNo;
    private String isODU;
    private int isParentOldReguime;
    private boolean copyToParent;
    private boolean mirrorHD;
    private boolean mirrorSD;
    private int isLockInAllowed;
    private int optionalKitty;
    private String parentType;
    private int hardwareSchemeId;
    private String vcNoByInstallationByDealer;
    private String stbNoByInstallationByDealer;
    private String voucherFlag;
    private String voucherPin;
    private String stbNo;
    private String spokenWith;
    private String customerName;
    private String altMNo;
    private String telOff;
    private String address1;
    private String address2;
    private String addMore;
    private String remarks;
    private int promoterID;
    private float ewcAmount;
    private int localityRowId;
    private int selectedNonStopPkgSchemaId;
    private int nonStopOfferPrice;
    private int selectedAdvPackId;
    private int nonStopKittyPrice;
    private int payTermId;
    private String landmark;
    private String schemeDesc;
    private String onBehalfType;
    private String onBehalfId;
    private boolean whatsAppConsent;
    private String languageName;
    private ArrayList<AddOnParent> mAddOnParentList;
    private ArrayList<AllowPackSelection> allowPackSelectionList;
    private int hdRegionalAddOnID;
    private String parentHWType;
    private String freeRegionalPack;
    private int reqRegionalCount;
    private int isNonStopOfferAllowedFlag;
    private int selectedAdvAddOnPackId;
    private int childChannelCount;
    private int parentChannelCount;
    private int parentSchemeID;
    private int selectedHdReginoalAddonPrice;
    private int excludeKittyValidate;
    private String cityId;
    private ArrayList<VirtualPack> mVirtualPackList;
    private int ncfAmmountForChildConnectionWithoutTaX;
    private int ncfAmmountForParentAlacarteAmountWithTax;
    private int ncfAmmountForParentAlacarteAmountWithoutTax;

    public int getFreeMapVisibiityFlag()
    {
        return freeMapVisibiityFlag;
    }

    public void setFreeMapVisibiityFlag(int freeMapVisibiityFlag)
    {
        this.freeMapVisibiityFlag = freeMapVisibiityFlag;
    }

    public int getSchemeCode()
    {
        return schemeCode;
    }

    public void setSchemeCode(int schemeCode)
    {
        this.schemeCode = schemeCode;
    }

    public int getSelectedLangZoneId()
    {
        return selectedLangZoneId;
    }

    public void setSelectedLangZoneId(int selectedLangZoneId)
    {
        this.selectedLangZoneId = selectedLangZoneId;
    }

    public String getBoxType()
    {
        return boxType;
    }

    public void setBoxType(String boxType)
    {
        this.boxType = boxType;
    }

    public String getConnectionType()
    {
        return connectionType;
    }

    public void setConnectionType(String connectionType)
    {
        this.connectionType = connectionType;
    }

    public String getParentVCTokenNo()
    {
        return parentVCTokenNo;
    }

    public void setParentVCTokenNo(String parentVCTokenNo)
    {
        this.parentVCTokenNo = parentVCTokenNo;
    }

    public int getSelectedOfferID()
    {
        return selectedOfferID;
    }

    public void setSelectedOfferID(int selectedOfferID)
    {
        this.selectedOfferID = selectedOfferID;
    }

    public String getBookingType()
    {
        return bookingType;
    }

    public void setBookingType(String bookingType)
    {
        this.bookingType = bookingType;
    }

    public String getPinCode()
    {
        return pinCode;
    }

    public void setPinCode(String pinCode)
    {
        this.pinCode = pinCode;
    }

    public String getOfferCategory()
    {
        return offerCategory;
    }

    public void setOfferCategory(String offerCategory)
    {
        this.offerCategory = offerCategory;
    }

    public int getBizOperationID()
    {
        return bizOperationID;
    }

    public void setBizOperationID(int bizOperationID)
    {
        this.bizOperationID = bizOperationID;
    }

    public String getOfferCode()
    {
        return offerCode;
    }

    public void setOfferCode(String offerCode)
    {
        this.offerCode = offerCode;
    }

    public String getOfferPackageID()
    {
        return offerPackageID;
    }

    public void setOfferPackageID(String offerPackageID)
    {
        this.offerPackageID = offerPackageID;
    }

    public String getVoucherNo()
    {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo)
    {
        this.voucherNo = voucherNo;
    }

    public float getKittyAmount()
    {
        return kittyAmount;
    }

    public void setKittyAmount(float kittyAmount)
    {
        this.kittyAmount = kittyAmount;
    }

    public int getIsBareBoxOffer()
    {
        return isBareBoxOffer;
    }

    public void setIsBareBoxOffer(int isBareBoxOffer)
    {
        this.isBareBoxOffer = isBareBoxOffer;
    }

    public String getPayTermName()
    {
        return payTermName;
    }

    public void setPayTermName(String payTermName)
    {
        this.payTermName = payTermName;
    }

    public double getActivationChargeNet()
    {
        return activationChargeNet;
    }

    public void setActivationChargeNet(double activationChargeNet)
    {
        this.activationChargeNet = activationChargeNet;
    }

    public int getVirtualPackId()
    {
        return virtualPackId;
    }

    public void setVirtualPackId(int virtualPackId)
    {
        this.virtualPackId = virtualPackId;
    }

    public String getHdAddOnName()
    {
        return hdAddOnName;
    }

    public void setHdAddOnName(String hdAddOnName)
    {
        this.hdAddOnName = hdAddOnName;
    }

    public String getHdMICable()
    {
        return hdMICable;
    }

    public void setHdMICable(String hdMICable)
    {
        this.hdMICable = hdMICable;
    }

    public int getHdMISkipFlag()
    {
        return hdMISkipFlag;
    }

    public void setHdMISkipFlag(int hdMISkipFlag)
    {
        this.hdMISkipFlag = hdMISkipFlag;
    }

    public float getReqAmount()
    {
        return reqAmount;
    }

    public void setReqAmount(float reqAmount)
    {
        this.reqAmount = reqAmount;
    }

    public double getHdMIPrice()
    {
        return hdMIPrice;
    }

    public void setHdMIPrice(double hdMIPrice)
    {
        this.hdMIPrice = hdMIPrice;
    }

    public float getSVCPrice()
    {
        return sVCPrice;
    }

    public void setSVCPrice(float sVCPrice)
    {
        this.sVCPrice = sVCPrice;
    }

    public String isIDUOfferSelected()
    {
        return iDUOfferSelected;
    }

    public void setIDUOfferSelected(String iDUOfferSelected)
    {
        this.iDUOfferSelected = iDUOfferSelected;
    }

    public String getselectedOfferIduStatus()
    {
        return selectedOfferIduStatus;
    }

    public void setselectedOfferIduStatus(String selectedOfferIduStatus)
    {
        this.selectedOfferIduStatus = selectedOfferIduStatus;
    }

    public boolean isISInstlByCustAvlbl()
    {
        return iSInstlByCustAvlbl;
    }

    public void setISInstlByCustAvlbl(boolean iSInstlByCustAvlbl)
    {
        this.iSInstlByCustAvlbl = iSInstlByCustAvlbl;
    }

    public int getISInstlByCustAmount()
    {
        return iSInstlByCustAmount;
    }

    public void setISInstlByCustAmount(int iSInstlByCustAmount)
    {
        this.iSInstlByCustAmount = iSInstlByCustAmount;
    }

    public int getIDUOfferDiscount()
    {
        return iDUOfferDiscount;
    }

    public void setIDUOfferDiscount(int iDUOfferDiscount)
    {
        this.iDUOfferDiscount = iDUOfferDiscount;
    }

    public int getNcfAmmountForChildConnectionWithTax()
    {
        return ncfAmmountForChildConnectionWithTax;
    }

    public void setNcfAmmountForChildConnectionWithTax(int ncfAmmountForChildConnectionWithTax)
    {
        this.ncfAmmountForChildConnectionWithTax = ncfAmmountForChildConnectionWithTax;
    }

    public double getSubscriptionCharge()
    {
        return subscriptionCharge;
    }

    public void setSubscriptionCharge(double subscriptionCharge)
    {
        this.subscriptionCharge = subscriptionCharge;
    }

    public boolean isOwnPack()
    {
        return ownPack;
    }

    public void setOwnPack(boolean ownPack)
    {
        this.ownPack = ownPack;
    }

    public void setisOwnPack(boolean ownPack)
    {
        this.ownPack = ownPack;
    }

    public double getSubscriptionChargeNet()
    {
        return subscriptionChargeNet;
    }

    public void setSubscriptionChargeNet(double subscriptionChargeNet)
    {
        this.subscriptionChargeNet = subscriptionChargeNet;
    }

    public int getParentOfferPackageID()
    {
        return parentOfferPackageID;
    }

    public void setParentOfferPackageID(int parentOfferPackageID)
    {
        this.parentOfferPackageID = parentOfferPackageID;
    }

    public int getIsEMIChecked()
    {
        return isEMIChecked;
    }

    public void setIsEMIChecked(int isEMIChecked)
    {
        this.isEMIChecked = isEMIChecked;
    }

    public int getAdvanceSchemeId()
    {
        return advanceSchemeId;
    }

    public void setAdvanceSchemeId(int advanceSchemeId)
    {
        this.advanceSchemeId = advanceSchemeId;
    }

    public String getMobileNo()
    {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo)
    {
        this.mobileNo = mobileNo;
    }

    public String getVcNo()
    {
        return vcNo;
    }

    public void setVcNo(String vcNo)
    {
        this.vcNo = vcNo;
    }

    public String getIsODU()
    {
        return isODU;
    }

    public void setIsODU(String isODU)
    {
        this.isODU = isODU;
    }

    public int getIsParentOldReguime()
    {
        return isParentOldReguime;
    }

    public void setIsParentOldReguime(int isParentOldReguime)
    {
        this.isParentOldReguime = isParentOldReguime;
    }

    public boolean isCopyToParent()
    {
        return copyToParent;
    }

    public void setCopyToParent(boolean copyToParent)
    {
        this.copyToParent = copyToParent;
    }

    public boolean isMirrorHD()
    {
        return mirrorHD;
    }

    public void setMirrorHD(boolean mirrorHD)
    {
        this.mirrorHD = mirrorHD;
    }

    public void setisMirrorHD(boolean mirrorHD)
    {
        this.mirrorHD = mirrorHD;
    }

    public boolean isMirrorSD()
    {
        return mirrorSD;
    }

    public void setMirrorSD(boolean mirrorSD)
    {
        this.mirrorSD = mirrorSD;
    }

    public void setisMirrorSD(boolean mirrorSD)
    {
        this.mirrorSD = mirrorSD;
    }

    public int getIsLockInAllowed()
    {
        return isLockInAllowed;
    }

    public void setIsLockInAllowed(int isLockInAllowed)
    {
        this.isLockInAllowed = isLockInAllowed;
    }

    public int getOptionalKitty()
    {
        return optionalKitty;
    }

    public void setOptionalKitty(int optionalKitty)
    {
        this.optionalKitty = optionalKitty;
    }

    public String getParentType()
    {
        return parentType;
    }

    public void setParentType(String parentType)
    {
        this.parentType = parentType;
    }

    public int getHardwareSchemeId()
    {
        return hardwareSchemeId;
    }

    public void setHardwareSchemeId(int hardwareSchemeId)
    {
        this.hardwareSchemeId = hardwareSchemeId;
    }

    public String getVcNoByInstallationByDealer()
    {
        return vcNoByInstallationByDealer;
    }

    public void setVcNoByInstallationByDealer(String vcNoByInstallationByDealer)
    {
        this.vcNoByInstallationByDealer = vcNoByInstallationByDealer;
    }

    public String getStbNoByInstallationByDealer()
    {
        return stbNoByInstallationByDealer;
    }

    public void setStbNoByInstallationByDealer(String stbNoByInstallationByDealer)
    {
        this.stbNoByInstallationByDealer = stbNoByInstallationByDealer;
    }

    public String getVoucherFlag()
    {
        return voucherFlag;
    }

    public void setVoucherFlag(String voucherFlag)
    {
        this.voucherFlag = voucherFlag;
    }

    public String getVoucherPin()
    {
        return voucherPin;
    }

    public void setVoucherPin(String voucherPin)
    {
        this.voucherPin = voucherPin;
    }

    public String getStbNo()
    {
        return stbNo;
    }

    public void setStbNo(String stbNo)
    {
        this.stbNo = stbNo;
    }

    public String getSpokenWith()
    {
        return spokenWith;
    }

    public void setSpokenWith(String spokenWith)
    {
        this.spokenWith = spokenWith;
    }

    public String getCustomerName()
    {
        return customerName;
    }

    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    public String getAltMNo()
    {
        return altMNo;
    }

    public void setAltMNo(String altMNo)
    {
        this.altMNo = altMNo;
    }

    public String getTelOff()
    {
        return telOff;
    }

    public void setTelOff(String telOff)
    {
        this.telOff = telOff;
    }

    public String getAddress1()
    {
        return address1;
    }

    public void setAddress1(String address1)
    {
        this.address1 = address1;
    }

    public String getAddress2()
    {
        return address2;
    }

    public void setAddress2(String address2)
    {
        this.address2 = address2;
    }

    public String getAddMore()
    {
        return addMore;
    }

    public void setAddMore(String addMore)
    {
        this.addMore = addMore;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public int getPromoterID()
    {
        return promoterID;
    }

    public void setPromoterID(int promoterID)
    {
        this.promoterID = promoterID;
    }

    public float getEwcAmount()
    {
        return ewcAmount;
    }

    public void setEwcAmount(float ewcAmount)
    {
        this.ewcAmount = ewcAmount;
    }

    public int getLocalityRowId()
    {
        return localityRowId;
    }

    public void setLocalityRowId(int localityRowId)
    {
        this.localityRowId = localityRowId;
    }

    public int getSelectedNonStopPkgSchemaId()
    {
        return selectedNonStopPkgSchemaId;
    }

    public void setSelectedNonStopPkgSchemaId(int selectedNonStopPkgSchemaId)
    {
        this.selectedNonStopPkgSchemaId = selectedNonStopPkgSchemaId;
    }

    public int getNonStopOfferPrice()
    {
        return nonStopOfferPrice;
    }

    public void setNonStopOfferPrice(int nonStopOfferPrice)
    {
        this.nonStopOfferPrice = nonStopOfferPrice;
    }

    public int getSelectedAdvPackId()
    {
        return selectedAdvPackId;
    }

    public void setSelectedAdvPackId(int selectedAdvPackId)
    {
        this.selectedAdvPackId = selectedAdvPackId;
    }

    public int getNonStopKittyPrice()
    {
        return nonStopKittyPrice;
    }

    public void setNonStopKittyPrice(int nonStopKittyPrice)
    {
        this.nonStopKittyPrice = nonStopKittyPrice;
    }

    public int getPayTermId()
    {
        return payTermId;
    }

    public void setPayTermId(int payTermId)
    {
        this.payTermId = payTermId;
    }

    public String getLandmark()
    {
        return landmark;
    }

    public void setLandmark(String landmark)
    {
        this.landmark = landmark;
    }

    public String getSchemeDesc()
    {
        return schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc)
    {
        this.schemeDesc = schemeDesc;
    }

    public String getOnBehalfType()
    {
        return onBehalfType;
    }

    public void setOnBehalfType(String onBehalfType)
    {
        this.onBehalfType = onBehalfType;
    }

    public String getOnBehalfId()
    {
        return onBehalfId;
    }

    public void setOnBehalfId(String onBehalfId)
    {
        this.onBehalfId = onBehalfId;
    }

    public boolean isWhatsAppConsent()
    {
        return whatsAppConsent;
    }

    public void setWhatsAppConsent(boolean whatsAppConsent)
    {
        this.whatsAppConsent = whatsAppConsent;
    }

    public String getLanguageName()
    {
        return languageName;
    }

    public void setLanguageName(String languageName)
    {
        this.languageName = languageName;
    }

    public ArrayList<AddOnParent> getmAddOnParentList()
    {
        return mAddOnParentList;
    }

    public void setmAddOnParentList(ArrayList<AddOnParent> mAddOnParentList)
    {
        this.mAddOnParentList = mAddOnParentList;
    }

    public ArrayList<AllowPackSelection> getAllowPackSelectionList()
    {
        return allowPackSelectionList;
    }

    public void setAllowPackSelectionList(ArrayList<AllowPackSelection> allowPackSelectionList)
    {
        this.allowPackSelectionList = allowPackSelectionList;
    }

    public int getHdRegionalAddOnID()
    {
        return hdRegionalAddOnID;
    }

    public void setHdRegionalAddOnID(int hdRegionalAddOnID)
    {
        this.hdRegionalAddOnID = hdRegionalAddOnID;
    }

    public String getParentHWType()
    {
        return parentHWType;
    }

    public void setParentHWType(String parentHWType)
    {
        this.parentHWType = parentHWType;
    }

    public String getFreeRegionalPack()
    {
        return freeRegionalPack;
    }

    public void setFreeRegionalPack(String freeRegionalPack)
    {
        this.freeRegionalPack = freeRegionalPack;
    }

    public int getReqRegionalCount()
    {
        return reqRegionalCount;
    }

    public void setReqRegionalCount(int reqRegionalCount)
    {
        this.reqRegionalCount = reqRegionalCount;
    }

    public int getIsNonStopOfferAllowedFlag()
    {
        return isNonStopOfferAllowedFlag;
    }

    public void setIsNonStopOfferAllowedFlag(int isNonStopOfferAllowedFlag)
    {
        this.isNonStopOfferAllowedFlag = isNonStopOfferAllowedFlag;
    }

    public int getSelectedAdvAddOnPackId()
    {
        return selectedAdvAddOnPackId;
    }

    public void setSelectedAdvAddOnPackId(int selectedAdvAddOnPackId)
    {
        this.selectedAdvAddOnPackId = selectedAdvAddOnPackId;
    }

    public int getChildChannelCount()
    {
        return childChannelCount;
    }

    public void setChildChannelCount(int childChannelCount)
    {
        this.childChannelCount = childChannelCount;
    }

    public int getParentChannelCount()
    {
        return parentChannelCount;
    }

    public void setParentChannelCount(int parentChannelCount)
    {
        this.parentChannelCount = parentChannelCount;
    }

    public int getParentSchemeID()
    {
        return parentSchemeID;
    }

    public void setParentSchemeID(int parentSchemeID)
    {
        this.parentSchemeID = parentSchemeID;
    }

    public int getSelectedHdReginoalAddonPrice()
    {
        return selectedHdReginoalAddonPrice;
    }

    public void setSelectedHdReginoalAddonPrice(int selectedHdReginoalAddonPrice)
    {
        this.selectedHdReginoalAddonPrice = selectedHdReginoalAddonPrice;
    }

    public int getExcludeKittyValidate()
    {
        return excludeKittyValidate;
    }

    public void setExcludeKittyValidate(int excludeKittyValidate)
    {
        this.excludeKittyValidate = excludeKittyValidate;
    }

    public String getCityId()
    {
        return cityId;
    }

    public void setCityId(String cityId)
    {
        this.cityId = cityId;
    }

    public ArrayList<VirtualPack> getmVirtualPackList()
    {
        return mVirtualPackList;
    }

    public void setmVirtualPackList(ArrayList<VirtualPack> mVirtualPackList)
    {
        this.mVirtualPackList = mVirtualPackList;
    }

    public int getNcfAmmountForChildConnectionWithoutTaX()
    {
        return ncfAmmountForChildConnectionWithoutTaX;
    }

    public void setNcfAmmountForChildConnectionWithoutTaX(int ncfAmmountForChildConnectionWithoutTaX)
    {
        this.ncfAmmountForChildConnectionWithoutTaX = ncfAmmountForChildConnectionWithoutTaX;
    }

    public int getNcfAmmountForParentAlacarteAmountWithTax()
    {
        return ncfAmmountForParentAlacarteAmountWithTax;
    }

    public void setNcfAmmountForParentAlacarteAmountWithTax(int ncfAmmountForParentAlacarteAmountWithTax)
    {
        this.ncfAmmountForParentAlacarteAmountWithTax = ncfAmmountForParentAlacarteAmountWithTax;
    }

    public int getNcfAmmountForParentAlacarteAmountWithoutTax()
    {
        return ncfAmmountForParentAlacarteAmountWithoutTax;
    }

    public void setNcfAmmountForParentAlacarteAmountWithoutTax(int ncfAmmountForParentAlacarteAmountWithoutTax)
    {
        this.ncfAmmountForParentAlacarteAmountWithoutTax = ncfAmmountForParentAlacarteAmountWithoutTax;
    }

}

package api;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.RequsetRefreshToken;

import mb.e_2;

import sf.b_2;

import wf.a_2;
import wf.o_2;

/**
 * Every entry maps a relative path string to a method, and every path is written without a leading
 * slash; new entries should use the same form. The path string, not the method name, is what gets
 * requested, so methods can be renamed freely while the path must stay exactly as written, letter
 * for letter and in the same case. Each method takes a single request object and yields a String
 * result. No typed model is declared here, so turning the text into data is left to each caller.
 * Two wrapper types are used, e_2 and b_2, and callers are written against the wrapper their
 * method returns. Switching a method from one to the other changes every call site, not just this
 * line.
 */
public interface ApiService {
    @o_2("api/TradeApp/GetTaggedDSDLwithASE")
    e_2<String> getTaggedDsdlWithAse(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/AppErrorLog")
    b_2<String> logAppError(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetVoucherInfoV2")
    b_2<String> getVoucherInfoV2(@a_2 EncodedRequestt encodedRequest);

    @o_2("api/TradeApp/CheckVCSTBDetail")
    e_2<String> checkVcStbDetail(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/SubscriberApp/SaveVAPTActionEvent")
    b_2<String> saveVaptActionEvent(@a_2 EncodedRequestt requestt);

    @o_2("api/TradeApp/ValidateOTP")
    e_2<String> validateOtp(@a_2 EncodedRequestt requestt);

    /**
     * The path is spelled "Rechagre", unlike the method name. Only the path string is requested,
     * so searching the code for "Recharge" will not find it.
     */
    @o_2("api/TradeApp/SubmitRechagreRequest")
    b_2<String> submitRechargeRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubscriberPriceBreakupNTO")
    e_2<String> getSubscriberPriceBreakup(@a_2 EncodedRequestt encodedRequest);

    @o_2("api/TradeApp/SendOTP")
    e_2<String> sendOtp(@a_2 EncodedRequestt encodedRequest);

    /**
     * The path is spelled "Veify", unlike the method name, which says "Verify".
     */
    @o_2("api/SubscriberApp/GetDetailsForAppVeifyV2")
    e_2<String> getDetailsForAppVerifyV2(@a_2 EncodedRequestt encodedRequest);

    @o_2("api/TradeApp/GetDSTUserPic")
    e_2<String> getDstUserPic(@a_2 EncodedRequestt encodedRequest);

    /**
     * A few paths use "api/TradeApps/", with a trailing s: this one, getLtrPaytermOffer,
     * getSportAddons, ValidateSubscriberForPPVSchedulelist, submitPpvRequest and addSportsAddons.
     * They are separate from "api/TradeApp/", so check the prefix before copying one.
     */
    @o_2("api/TradeApps/GetBoxServicePlanDetail")
    e_2<String> getBoxServicePlanDetail(@a_2 EncodedRequestt encodedRequest);

    @o_2("api/TradeApp/GetVirtualPackByID")
    b_2<String> getVirtualPackById(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllApplicableWatchoAddOn")
    e_2<String> getAllApplicableWatchoAddOn(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetVoucherPin")
    e_2<String> getVoucherPin(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetInfoMessageList")
    e_2<String> getInfoMessageList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/InboundCRM/GetSubscriberWarrantyDetail")
    b_2<String> getSubscriberWarrantyDetail(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ResetPassword")
    e_2<String> resetPassword(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityInstantTransactionStatus")
    e_2<String> getEntityInstantTransactionStatus(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetLocalityByPinCode")
    e_2<String> getLocalityByPinCode(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetProductType")
    e_2<String> getProductType(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetRMTDealerListTaggedWithISD")
    e_2<String> getRmtDealerListTaggedWithIsd(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ReconfirmPackagesForMobile")
    e_2<String> reconfirmPackagesForMobile(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetFOSSecondaryTranSummary")
    e_2<String> getFosSecondaryTranSummary(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The path is spelled "Apan", while the method name says "Apna".
     */
    @o_2("api/TradeApp/BindFreeMeraApanPackGrid")
    e_2<String> bindFreeMeraApnaPackGrid(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSurveyEntityQuestionnaireDetails")
    b_2<String> getSurveyEntityQuestionnaireDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetRTMCustomersLeadStatus")
    e_2<String> getRtmCustomersLeadStatus(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSchemeID")
    e_2<String> getSchemeId(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateEntityByOTPRMNV2")
    b_2<String> validateEntityByOtpRmnV2(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateFixedPaytermV1")
    e_2<String> validateFixedPaytermV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllBroadcasterAddOn")
    b_2<String> getAllBroadcasterAddOn(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/TicketInfo_V1")
    e_2<String> getTicketInfoV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllOfferDetailsV1")
    e_2<String> getAllOfferDetailsV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetUnusedCashbackAmt")
    e_2<String> getUnusedCashbackAmount(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApps/GetLTRPayterm_offer")
    b_2<String> getLtrPaytermOffer(@a_2 EncodedRequestt encodedRequestt);


    /**
     * This path starts with "Dashbord", as do getDashboardOfferSummaryDl and
     * getDashboardTransactionSummaryDl. Search for that spelling, not "Dashboard", when matching
     * methods to paths.
     */
    @o_2("api/TradeApp/DashbordGetTransactionSummaryDS")
    b_2<String> getDashboardTransactionSummaryDs(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSchemeList")
    e_2<String> getSchemeList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetCompetitorList")
    b_2<String> getCompetitorList(@a_2 EncodedRequestt encodedRequestt);

    /**
     * "api/InboundCRM/" is a separate controller prefix, also used by getSubscriberWarrantyDetail,
     * getCallCategoryForOBWithStatus and generateComplaint.
     */
    @o_2("api/InboundCRM/GetSubscriberServiceVisitCharges")
    e_2<String> getSubscriberServiceVisitCharges(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetFOSSecondaryTransactionDetails")
    e_2<String> getFosSecondaryTransactionDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetParentConnectionDetailByVcTokenNo")
    b_2<String> getParentConnectionDetailByVcTokenNo(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This goes to "ReconfirmPackages", while reconfirmPackagesForMobile goes to a separate
     * "ReconfirmPackagesForMobile" path. They also return different wrappers.
     */
    @o_2("api/TradeApp/ReconfirmPackages")
    b_2<String> reconfrm(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllDRCApplicableSchemes")
    b_2<String> getAllDRCApplicableSchemes(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/SubscriberApp/AutoActivationOTP")
    b_2<String> autoActivationOTP(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateEPRSAccount")
    e_2<String> validateEPRSAccount(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetListOfAlaCarteForInstallationRequestWithRenewalMatrix")
    e_2<String> getAlaCarteListForInstallationWithRenewalMatrix(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/SalesApp/LTRDetail")
    e_2<String> getLTRDetail(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This is the only path that starts with "API" in capitals, next to "api" and "Api" elsewhere.
     * The string is used as written, and nothing here makes the different casings the same, so
     * keep the capitals unchanged.
     */
    @o_2("API/TradeApp/ForceMigrateTradeApp")
    b_2<String> forceMigrateTradeApp(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/DownloadEntityDocument")
    b_2<String> downloadEntityDocument(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetTaggedVCSTB_V1")
    e_2<String> getTaggedVcStb(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/Trade/PackChangeAuthenticationWithOTP")
    b_2<String> packChangeAuthenticationWithOTP(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetListOfAlaCarteForInstallationRequest")
    e_2<String> getListOfAlaCarteForInstallationRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/WatchoTransactionDetails")
    e_2<String> getWatchoTransactionDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertNoSaleReason")
    e_2<String> insertNoSaleReason(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/PackagetypeByMobileNo")
    b_2<String> getPackageTypeByMobileNo(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This path is under "api/Trade/", not "api/TradeApp/". It is not the same request as
     * getPackageSummary_V or GET_PackageSummary, even though all three names are close.
     */
    @o_2("api/Trade/GetPackageSummary")
    b_2<String> getPackageSummary(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertISDAttendance")
    e_2<String> insertIsdAttendance(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetExistingPackageList")
    e_2<String> getExistingPackageList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetExistingAlaCarteList_V1")
    e_2<String> getExistingAlaCarteList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/Call_details")
    b_2<String> call_details(@a_2 EncodedRequestt encodedRequestt);

    /**
     * ftaUpg goes to the V3 path and returns e_2, while shagunupp2 goes to the V2 path and returns
     * b_2. Moving a caller between versions also changes the wrapper it receives.
     */
    @o_2("api/TradeApp/FTAShagunUPPRechargeV3")
    e_2<String> ftaUpg(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubmitBroadcasterOptimizedPack")
    b_2<String> SubmitBroadcasterOptimizedPack(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetMobileDeviceStatusV3")
    e_2<String> getMobileDeviceStatusV3(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/FTAShagunUPPRechargeV2")
    b_2<String> shagunupp2(@a_2 EncodedRequestt encodedRequestt);

    /**
     * "api/TradeApp/GetVirtualPackList" is also declared as getVirtualPackList, which returns b_2
     * instead. Both must be edited if the path changes.
     */
    @o_2("api/TradeApp/GetVirtualPackList")
    e_2<String> vpuppp(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/MobileRechargeRequest")
    e_2<String> mobileRechargeRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/DashbordGetOfferSummaryDL")
    b_2<String> getDashboardOfferSummaryDl(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/StockVisibilityWithStatusAndDetails")
    b_2<String> stockVisibilityWithStatusAndDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/Trade/GenerateDelightCodeV1")
    b_2<String> generateDelightCodeV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertUpdateCustomerRMNWithOtp")
    b_2<String> insertUpdateCustomerRMN(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetHDSampler_V2")
    b_2<String> getHDSampler_V2(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllBroadcasterBouquet")
    b_2<String> getAllBroadcasterBouquet(@a_2 EncodedRequestt encodedRequestt);

    /**
     * "api/TradeApp/CustomerTransaction" is declared three times: here, as
     * getCustomerTransaction_Call and as fetchCustomerTransaction. They differ only in wrapper
     * type or name, so a change to the path has to be made in all three places.
     */
    @o_2("api/TradeApp/CustomerTransaction")
    e_2<String> getCustomerTransaction(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertEPRSRequest")
    e_2<String> insertEPRSRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubmitRequestForClickToCallV1")
    b_2<String> submitRequestForClickToCallV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEvoucherDetails")
    e_2<String> getEvoucherDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetTransactionSummaryByEntityID")
    b_2<String> getTransactionSummaryByEntityID(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This uses "api/Trade/" and a lowercase "get" in the path. getAllPackagewiseChannels and
     * getAllPackagewiseChannelsV1 use "api/TradeApp/" paths, so the three are separate requests.
     */
    @o_2("api/Trade/getAllPackagewiseChannels")
    b_2<String> getTradeAllPackagewiseChannels(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetCurrentVersionWithServerDateTime")
    e_2<String> getCurrentVersionWithServerDateTime(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This is the only path with the extra "Service/" segment before "Trade/". It is not the same
     * prefix as the other Trade entries.
     */
    @o_2("api/Service/Trade/GetZingFTAFreeAlacarte")
    b_2<String> getZingFTAFreeAlacarte(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetNonStopPackList")
    e_2<String> getNonStopPackList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/IsHDCurrentSchemeType")
    e_2<String> isHDCurrentSchemeType(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertSurveyEntityQuestionnaireAnswer")
    b_2<String> insertSurveyEntityQuestionnaireAnswer(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetTaxLabelText")
    e_2<String> getTaxLabelText(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateBSPVoucher")
    b_2<String> validateBSPVoucher(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetBestFitRecommendedPackageBySMSID")
    b_2<String> getBestFitRecommendedPackageBySMSID(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllApplicableSchemes")
    b_2<String> getAllApplicableScheme(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetPinCodeDetails_V1")
    b_2<String> getPinCodeDetails_V1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/DCRVerificationCodeListing")
    b_2<String> getDCRVerificationCodeListing(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateWatchoVoucher")
    e_2<String> validateWatchoVoucher(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAlternateCompanyDealerStatusByID")
    e_2<String> getAlternateCompanyDealerStatusByID(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/FTAActivation_V5")
    e_2<String> ftaActivation_V5(@a_2 EncodedRequestt requestt);

    @o_2("api/TradeApp/AllowPackSelection")
    e_2<String> allowPackSelection(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSubscriberPackageDetails ")
    b_2<String> getSubscriberPackageDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubmitAddOnRequest")
    e_2<String> submitAddOnRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetBroadcasterChannelsByPackageID")
    b_2<String> getBroadcasterChannelsByPackageID(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/Trade/ValidateDelightCodeV1")
    b_2<String> Trade_validateDelightCodeV1(@a_2 EncodedRequestt encodedRequestt);


    @o_2("api/TradeApp/CreateEntityRegistration")
    e_2<String> createEntityRegistration(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSTBVCLocationDetailByItemNo")
    e_2<String> getSTBVCLocationDetailByItemNo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SwapOfferPAckageID")
    e_2<String> swapOfferPAckageID(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetStateListForCustomPack")
    e_2<String> getStateListForCustomPack(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetVirtualPackList")
    b_2<String> getVirtualPackList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityHierarchyDetailById")
    e_2<String> getEntityHierarchyDetailById(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertInstallationRequestAllIndiaNonPromoterV3")
    b_2<String> insertInstallationRequestAllIndiaNonPromoterV3(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertAlternateCompanyDealerDetail")
    e_2<String> insertAlternateCompanyDealerDetail(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateUserOTP_V1")
    e_2<String> validateUserOTP_V1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertSMSDetails")
    e_2<String> insertSMSDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetNoSaleReason")
    e_2<String> getNoSaleReason(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEnrollConfirmationMessage")
    e_2<String> getEnrollConfirmationMessage(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSTBVCDetailByItemNo")
    e_2<String> getSTBVCDetailByItemNo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetBSPRenewalRemainingDay")
    e_2<String> getBSPRenewalRemainingDay(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GETActualsubscriptionPlansBasedonPack")
    b_2<String> getActualSubscriptionPlansBasedonPack(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This is the "TradeAppInstallation" twin of getActualSubscriptionPlansBasedonPack. The two
     * differ only in the prefix.
     */
    @o_2("api/TradeAppInstallation/GETActualsubscriptionPlansBasedonPack")
    b_2<String> getActualSubscriptionPlansBasedonPackInstallation(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetDishMagicSalesTargetAchievement")
    b_2<String> getDishMagicSalesTargetAchievement(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetRechargeOfferMessage")
    e_2<String> getRechargeOfferMessage(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateVCNo")
    e_2<String> validateVcNo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/CheckValidFOSEntity")
    e_2<String> checkValidFOSEntity(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateGeneratedOTP")
    b_2<String> validateGeneratedOTP(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetFTAZoneWise")
    b_2<String> getFTAZoneWise(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetISDAttendance")
    e_2<String> getISDAttendance(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubmitDequarantineRequest")
    b_2<String> submitDequarantineRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetPayTermV2")
    e_2<String> getPayTermV2(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertFeedback")
    b_2<String> insertFeedback(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllOfferUniversalZone")
    e_2<String> getAllOfferUniversalZone(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/LogUserDeviceDetailsV1")
    e_2<String> logUserDeviceDetailsV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/Trade/ShowMessageForRequest")
    b_2<String> showMessageForRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetOnlyForYouOffer_V1")
    e_2<String> getOnlyForYouOffer_V1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SchemeSwapV1")
    e_2<String> schemeSwapV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubmitAlaCarteRequestWithFreeSourcePack")
    e_2<String> submitAlaCarteRequestWithFreeSourcePack(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetMAPAddOnEligibility")
    e_2<String> getMAPAddOnEligibility(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApps/GetSportAddons")
    e_2<String> getSportAddons(@a_2 EncodedRequestt encodedRequestt);


    /**
     * This and addWatchoPlan have the same final segment, but this one uses
     * "api/TradeAppInstallation/". Calling one does not reach the other.
     */
    @o_2("api/TradeAppInstallation/AddWatchoPlan")
    b_2<String> addWatchoPlanInstallation(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/AddWatchoPlan")
    b_2<String> addWatchoPlan(@a_2 EncodedRequestt encodedRequestt);
    @o_2("api/TradeApp/GetWOBDealerSummaryList")
    e_2<String> getWOBDealerSummaryList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateEntityForTransfer")
    e_2<String> validateEntityForTransfer(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetStateList")
    b_2<String> getStateList(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The method name ends in _V1, but the path has no version suffix.
     */
    @o_2("api/TradeApp/GetRegionalCountList")
    e_2<String> getRegionalCountList_V1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetNewZones")
    b_2<String> getNewZones(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllApplicableChannels")
    b_2<String> getAllApplicableChannels(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllApplicableBouquetAddOn")
    b_2<String> getAllApplicableBouquetAddOn(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityDetailById")
    e_2<String> getEntityDetailById(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/NonContactableSubsInsertDetails")
    b_2<String> NonContactableSubsInsertDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetFestivalOfferMTDYTD")
    e_2<String> getFestivalOfferMTDYTD(@a_2 EncodedRequestt encodedRequestt);

    /**
     * "api/TradeApp/GetPackageSummary" is shared with GET_PackageSummary. It is a different path
     * from getPackageSummary, which uses "api/Trade/" and not "api/TradeApp/".
     */
    @o_2("api/TradeApp/GetPackageSummary")
    b_2<String> getPackageSummary_V(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This has the same path as getCustomerTransaction and fetchCustomerTransaction, but returns
     * b_2 instead of e_2.
     */
    @o_2("api/TradeApp/CustomerTransaction")
    b_2<String> getCustomerTransaction_Call(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllPackagewiseChannels")
    b_2<String> getAllPackagewiseChannels(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateVCRMN")
    e_2<String> ValidateVCRMN(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The method name ends in _V, while the path ends in _V1.
     */
    @o_2("api/TradeApp/GetAssociatedSubscribers_V1")
    b_2<String> getAssociatedSubscribers_V(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/InboundCRM/GetCallCategoryForOBWithStatus")
    b_2<String> getCallCategoryForOBWithStatus(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSubscriberInfoForPackageChangeV2")
    b_2<String> getSubscriberInfoForPackageChangeV2(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetHotelDetails")
    b_2<String> getHotelDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllRecommendedPackages")
    b_2<String> getAllRecommendedPackages(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllOptimizedPacks")
    b_2<String> getAllOptimizedPacks(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSwitchOffDateOnDealerId")
    b_2<String> getSwitchOffDateOnDealerId(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The method name ends in _V, while the path ends in _V1.
     */
    @o_2("api/TradeApp/GetAllVCListOnSingleRMN_V1")
    b_2<String> getAllVCListOnSingleRMN_V(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This is the only method whose body is a RequsetRefreshToken rather than an EncodedRequestt.
     * Code that builds every request the same way has to treat this entry separately.
     */
    @o_2("api/TradeApp/ReGenerateToken")
    b_2<String> reGenerateToken(@a_2 RequsetRefreshToken requsetRefreshToken);

    @o_2("api/TradeApp/GetSubscriberBoxDetails")
    b_2<String> getSubscriberBoxDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetCashBackOfferList")
    b_2<String> getCashBackOfferList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAdvancePackages")
    b_2<String> getAdvancePackages(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/VCtoVCTransfer")
    b_2<String> vCtoVCTransfer(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This is the same path and wrapper type as getPackageSummary_V.
     */
    @o_2("api/TradeApp/GetPackageSummary")
    b_2<String> GET_PackageSummary(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GenerateOTP")
    b_2<String> generateOTP(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSubscriberInfoDetails")
    b_2<String> getSubscriberInfoDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubmitSuperFTAForHotel")
    e_2<String> submitSuperFTAForHotel(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSubscriberInfo_V2")
    b_2<String> getSubscriberInfo_V2(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateRMNDetails")
    b_2<String> validateRMNDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSubscriber")
    b_2<String> getSubscriber(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetRegionalLanguages")
    e_2<String> getRegionalLanguages(@a_2 EncodedRequestt encodedRequestt);

    /**
     * "api/TradeApp/GetPaidAddOnChannelList" is also declared as fetchPaidAddOnChannelList, with
     * the same wrapper.
     */
    @o_2("api/TradeApp/GetPaidAddOnChannelList")
    e_2<String> getPaidAddOnChannelList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/MLMReferalBenefit")
    e_2<String> MLMReferalBenefit(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetChannelListWithLCN")
    b_2<String> getChannelListWithLCN(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/Trade/FetchEntitySSOValue")
    e_2<String> fetchEntitySSOValue(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityTaggingByRMN")
    e_2<String> getEntityTaggingByRMN(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAlternateCompanyDealerDetailByID")
    e_2<String> getAlternateCompanyDealerDetailByID(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertMobileUpdateRequest")
    e_2<String> insertMobileUpdateRequest(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The Watcho group uses the prefix "Api/Watcho/" with a capital A, unlike the "api/..." prefix
     * used by the rest. Copy the prefix from a neighbouring Watcho entry when adding one, not from
     * the TradeApp entries.
     */
    @o_2("Api/Watcho/GetActualSubscriptionPlanBasedOnCPAddOnFlexi")
    b_2<String> getSubscriptionPlanBasedOnCPAddOnFlexi(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/GetSubscriptionAddOnAppsOmniFlexi")
    b_2<String> getSubscriptionAddOnAppsOmniFlexi(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/GetVoucherDetailsOmni")
    e_2<String> GetVoucherDetailsOmni(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetWhatsAppLanguages")
    e_2<String> getWhatsAppLanguages(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetPinCodeInfoDetails")
    e_2<String> getPinCodeInfoDetails(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The path is spelled "Checkt", while the method name puts an underscore before it.
     */
    @o_2("api/TradeApp/NonContactableSubsChecktByVCNo")
    b_2<String> NonContactableSubs_ChecktByVCNo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAdvancePackageInfo")
    e_2<String> getAdvancePackageInfo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetGainLossSubsPackAndChannelList")
    b_2<String> getGainLossSubsPackAndChannelList(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The path is spelled "Packge", and the method name matches it.
     */
    @o_2("api/TradeApp/SubmitPackgeChangeRequest")
    b_2<String> SubmitPackgeChangeRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSearchComplaintDetailsList")
    b_2<String> getSearchComplaintDetailsList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEnableDisableStatus")
    b_2<String> getEnableDisableStatus(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetTaggedEntityDetailById")
    e_2<String> getTaggedEntityDetailById(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSubscriberPackagesInfo")
    b_2<String> getSubscriberPackagesInfo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/InboundCRM/GenerateComplaint")
    b_2<String> generateComplaint(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllOfferPackageDetails")
    e_2<String> getAllOfferPackageDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateAdvancePackage")
    e_2<String> validateAdvancePackage(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateInquiryTokenNo")
    e_2<String> ValidateInquiryTokenNo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetBannerPopup")
    e_2<String> getBannerPopup(@a_2 EncodedRequestt encodedRequestt);


    /**
     * The path keeps the letters "Inof" exactly as shown; the method name repeats them.
     */
    @o_2("api/TradeApp/GetSimulcryptInofMsg")
    e_2<String> getSimulcryptInofMsg(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/IsODUAvailable")
    e_2<String> isODUAvailable(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAlacarte")
    b_2<String> getAlacarte(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The method name says "Validate...ForDowngrade", but the path is
     * "CheckVCSTBDetailForDowngradeZing". Search by the path string when tracing this request.
     */
    @o_2("api/TradeApp/CheckVCSTBDetailForDowngradeZing")
    e_2<String> ValidateVCSTBDetailForDowngrade(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetBareBoxOfferKittyDiscount")
    e_2<String> getBareBoxOfferKittyDiscount(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetPromoterList")
    e_2<String> getPromoterList(@a_2 EncodedRequestt encodedRequestt);


    @o_2("Api/Watcho/SubmitRegistrationRequestWithOTP")
    e_2<String> SubmitRegistrationRequestWithOTP(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/SubscriptionRequestWithPaymentForOmni")
    e_2<String> SubscriptionRequestWithPaymentForOmni(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/GetActiveSubscriptionsPlanWithFlexi")
    e_2<String> GetActiveSubscriptionsPlanWithFlexi(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/GetOTTSubscriberDetails")
    e_2<String> GetOTTSubscriberDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/SendVoucherToCustomer")
    e_2<String> SendVoucherToCustomer(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/GetActiveSubscriptionsPlan")
    e_2<String> GetActiveSubscriptionsPlan(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This differs from validateOtp only in the case of its name. Java treats them as separate
     * methods, and they call separate endpoints: "Api/Watcho/ValidateOTP" here and
     * "api/TradeApp/ValidateOTP" there. Picking one by autocomplete can send a request to the
     * wrong controller.
     */
    @o_2("Api/Watcho/ValidateOTP")
    e_2<String> ValidateOTP(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/ValidateVoucherDetails")
    e_2<String> ValidateVoucherDetails(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This has the same case-only name clash as ValidateOTP. GenerateOTP goes to the Watcho
     * controller and generateOTP goes to "api/TradeApp/GenerateOTP", so check the case of the name
     * before calling.
     */
    @o_2("Api/Watcho/GenerateOTP")
    e_2<String> GenerateOTP(@a_2 EncodedRequestt encodedRequestt);

    @o_2("Api/Watcho/SubscriptionOfferDetail")
    e_2<String> SubscriptionOfferDetailW(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/PackagetypeByMobileNoLog")
    b_2<String> getPackagetypeByMobileNoLog(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/UpgradeConsentLogDetails")
    e_2<String> UpgradeConsentLogDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetZonesInfo")
    b_2<String> getZonesInfo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/OBTBSubscriberEligibility")
    e_2<String> OBTBSubscriberEligibility(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApps/ValidateSubscriberForPPVSchedulelist")
    b_2<String> ValidateSubscriberForPPVSchedulelist(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SaveUserCoordinates")
    e_2<String> SaveUserCoordinates(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetHwTypeWithCommonList")
    e_2<String> GetHwTypeWithCommonList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetPinCityDetails")
    e_2<String> GetPinCityDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/NonContactableSubsGetCityPinByPinCodeName")
    b_2<String> getNonContactableSubsGetCityPinByPinCodeName(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetServiceTechnicianByFOSID")
    e_2<String> getServiceTechnicianByFOSID(@a_2 EncodedRequestt encodedRequestt);


    @o_2("api/TradeApp/DeleteVirtualPack")
    e_2<String> DeleteVirtualPack(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/UpdateVirtualPackName")
    e_2<String> UpdateVirtualPackName(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The method name ends in _V2, but the path has no version suffix.
     */
    @o_2("api/TradeApp/GetChannelsByPackageID")
    b_2<String> getChannelsByPackageID_V2(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertProcessForwardTransaction")
    e_2<String> InsertProcessForwardTransaction(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SubmitVirtualPackRequest")
    b_2<String> submitVirtualPackRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/DashbordGetTransactionSummaryDL")
    b_2<String> getDashboardTransactionSummaryDl(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetBroadcasterOptimizedPack")
    b_2<String> getBroadcasterOptimizedPack(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApps/SubmitPPVRequest")
    b_2<String> submitPpvRequest(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityOTPbyRMNV1")
    b_2<String> getEntityOtpByRmnV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetDealerDetailsByIDMobile")
    b_2<String> getDealerDetailsByIdMobile(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetPaidAlaCartePackageListSouthZTV1")
    e_2<String> getPaidAlaCartePackageListSouthZtV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllPackagewiseChannelsV1")
    b_2<String> getAllPackagewiseChannelsV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/SaveRTMCustomersLeadDetails")
    e_2<String> saveRtmCustomersLeadDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateDealerForEPRS")
    b_2<String> validateDealerForEprs(@a_2 EncodedRequestt encodedRequestt);

    /**
     * "api/TradeApp/GetZoneList" is also declared as fetchZoneList, which returns b_2; the two
     * differ only in their wrapper.
     */
    @o_2("api/TradeApp/GetZoneList")
    e_2<String> getZoneList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityAccountBalance")
    e_2<String> getEntityAccountBalance(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityRechargeReversalList")
    e_2<String> getEntityRechargeReversalList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetListOfAlaCarteForInstallationRequestWithVCNo")
    e_2<String> getListOfAlaCarteForInstallationRequestWithVcNo(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSubscriptionAmount")
    e_2<String> getSubscriptionAmount(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GenerateServiceRequestOTP")
    e_2<String> generateServiceRequestOtp(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/InsertEntityFeedback")
    e_2<String> insertEntityFeedback(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidatePayment")
    e_2<String> validatePayment(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetListOfAddonOffer")
    e_2<String> getListOfAddonOffer(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/OPTBSPVoucherDetails")
    b_2<String> getOptBspVoucherDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEPRSAmountRequestDetails")
    e_2<String> getEprsAmountRequestDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GenerateUserOTP_V1")
    e_2<String> generateUserOTP_V1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetSelectedAlacarteTotalAmount_V1")
    e_2<String> getSelectedAlacarteTotalAmount_V1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetAllApplicableBouquetAddOnV1")
    b_2<String> getAllApplicableBouquetAddOnV1(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateServiceRequestOTP")
    e_2<String> validateServiceRequestOtp(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/EntityInstantPrimaryStatus")
    e_2<String> getEntityInstantPrimaryStatus(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityRegistrationDetail")
    e_2<String> getEntityRegistrationDetail(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetParentAddon")
    e_2<String> getParentAddon(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetTvOfferDetails")
    e_2<String> getTvOfferDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetTvSerialNoOfferDetails")
    e_2<String> getTvSerialNoOfferDetails(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetScrollMessagesDetailsByID")
    e_2<String> getScrollMessagesDetailsById(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetBannerDashBoard")
    e_2<String> getBannerDashBoard(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/EntityInstantTransaction")
    e_2<String> entityInstantTransaction(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApps/AddSportsAddons")
    e_2<String> addSportsAddons(@a_2 EncodedRequestt encodedRequestt);

    /**
     * This path and wrapper type match getCustomerTransaction exactly; only the method name
     * differs.
     */
    @o_2("api/TradeApp/CustomerTransaction")
    e_2<String> fetchCustomerTransaction(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/LinkForAppDownLoad")
    b_2<String> linkForAppDownload(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetZoneList")
    b_2<String> fetchZoneList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetDealerDetailsByAmount")
    b_2<String> getDealerDetailsByAmount(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetEntityStatusByEntityID")
    e_2<String> getEntityStatusByEntityId(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/ValidateIfMPEG2VC")
    e_2<String> validateIfMpeg2Vc(@a_2 EncodedRequestt encodedRequestt);

    /**
     * The path is spelled "Eligiblity", while the method name uses "Eligibility".
     */
    @o_2("api/TradeApp/GetMPEG4OfferEligiblity")
    b_2<String> getMpeg4OfferEligibility(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetPaidAddOnChannelList")
    e_2<String> fetchPaidAddOnChannelList(@a_2 EncodedRequestt encodedRequestt);

    @o_2("api/TradeApp/GetWOBDealerFailedCases")
    e_2<String> getWobDealerFailedCases(@a_2 EncodedRequestt encodedRequestt);
}

package app.api;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;

import io.reactivex.Observable;

import network.ApiCall;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The trade back end as the screens call it: each method posts one encrypted request
 * ({@link EncodedRequestt}) and yields the encrypted reply text. Paths are taken from
 * api.ApiService where the same endpoint stands there; the others, marked "convention", follow its
 * api/TradeApp/&lt;Name&gt; form. ApiCall methods need ApiCall.FACTORY among the Retrofit call
 * adapters, Observable ones RxJava2CallAdapterFactory.
 */
public interface TradeAppService {

    @POST("api/TradeApps/AddSportsAddons")
    Observable<String> addSportsAddons(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeAppInstallation/AddWatchoPlan")
    ApiCall<String> addWatchoPlanInstallation(@Body EncodedRequestt encodedRequest);

    @POST("api/SubscriberApp/AutoActivationOTP")
    ApiCall<String> autoActivationOtp(@Body EncodedRequestt encodedRequest);

    /** A retrofit2 Call, as its caller enqueues it with a retrofit2 Callback. */
    @POST("api/TradeApp/NonContactableSubsChecktByVCNo")
    Call<String> checkNonContactableSubsByVcNo(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSubscriberInfoDetails")
    Call<String> getSubscriberInfoDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/CheckOduAvailability")
    Observable<String> checkOduAvailability(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/CheckValidFOSEntity")
    Observable<String> checkValidFosEntity(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/CheckVcStbDetails")
    Observable<String> checkVcStbDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/CheckVcStbDetailsAlt")
    Observable<String> checkVcStbDetailsAlt(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/CollectHdStatus")
    Observable<String> collectHdStatus(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/CreateEntityRegistration")
    Observable<String> createEntityRegistration(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/DeleteVirtualPack")
    Observable<String> deleteVirtualPack(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/DownloadEntityDocument")
    ApiCall<String> downloadEntityDocument(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/EntityInstantTransaction")
    Observable<String> entityInstantTransaction(@Body EncodedRequestt encodedRequest);

    @POST("api/Trade/FetchEntitySSOValue")
    Observable<String> fetchEntitySsoValue(@Body EncodedRequestt encodedRequest);

    @POST("API/TradeApp/ForceMigrateTradeApp")
    ApiCall<String> forceMigrateTradeApp(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/FtaActivationV5")
    Observable<String> ftaActivationV5(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GenerateServiceRequestOTP")
    Observable<String> generateServiceRequestOtp(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GenerateSignupOtp")
    Observable<String> generateSignupOtp(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeAppInstallation/GETActualsubscriptionPlansBasedonPack")
    ApiCall<String> getActualSubscriptionPlansBasedOnPackInstallation(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAddOnInstallationMatrix")
    Observable<String> getAddOnInstallationMatrix(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAdvancePackageInfo")
    Observable<String> getAdvancePackageInfo(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAdvancePackages")
    ApiCall<String> getAdvancePackages(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAlaCarteListForInstallation")
    Observable<String> getAlaCarteListForInstallation(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetListOfAlaCarteForInstallationRequestWithRenewalMatrix")
    Observable<String> getAlaCarteListForInstallationWithRenewalMatrix(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAlaCarteListForInstallationWithVcNo")
    Observable<String> getAlaCarteListForInstallationWithVcNo(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllApplicableBouquetAddOn")
    ApiCall<String> getAllApplicableBouquetAddOn(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllApplicableBouquetAddOnV1")
    ApiCall<String> getAllApplicableBouquetAddOnV1(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllApplicableChannels")
    ApiCall<String> getAllApplicableChannels(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAllApplicableSchemes")
    ApiCall<String> getAllApplicableSchemes(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllBroadcasterAddOn")
    ApiCall<String> getAllBroadcasterAddOn(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllDRCApplicableSchemes")
    ApiCall<String> getAllDrcApplicableSchemes(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllOptimizedPacks")
    ApiCall<String> getAllOptimizedPacks(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllPackagewiseChannelsV1")
    ApiCall<String> getAllPackagewiseChannelsV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAllVcListOnSingleRmnV1")
    ApiCall<String> getAllVcListOnSingleRmnV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAlternetCompDealerDetails")
    Observable<String> getAlternetCompDealerDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAlternetCompDealerStatus")
    Observable<String> getAlternetCompDealerStatus(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAppData")
    Observable<String> getAppData(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAppDownloadLink")
    ApiCall<String> getAppDownloadLink(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAssociatedSubscribersV1")
    ApiCall<String> getAssociatedSubscribersV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAttendance")
    Observable<String> getAttendance(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetBannerDashBoard")
    Observable<String> getBannerDashboard(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetBannerPopup")
    Observable<String> getBannerPopup(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetBestFitRecommendedPackageBySMSID")
    ApiCall<String> getBestFitRecommendedPackageBySmsId(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApps/GetBoxServicePlanDetail")
    Observable<String> getBoxServicePlanDetail(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetBroadcasterOptimizedPack")
    ApiCall<String> getBroadcasterOptimizedPack(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetBSPRenewalRemainingDay")
    Observable<String> getBspRenewalRemainingDay(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetCallDetails")
    ApiCall<String> getCallDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetCashBackOfferList")
    ApiCall<String> getCashBackOfferList(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetChannelListWithLCN")
    ApiCall<String> getChannelListWithLcn(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetChannelsByPackageId")
    ApiCall<String> getChannelsByPackageId(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetCurrentTimeVersion")
    Observable<String> getCurrentTimeVersion(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetCustomerTransactionAlt")
    Observable<String> getCustomerTransactionAlt(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetDishMagicSalesTargetAchievement")
    ApiCall<String> getDishMagicSalesTargetAchievement(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetDishSmartEligibility")
    Observable<String> getDishSmartEligibility(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetDlDashboardKpi")
    ApiCall<String> getDlDashboardKpi(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetDsDashboardKpi")
    ApiCall<String> getDsDashboardKpi(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetDSTUserPic")
    Observable<String> getDstUserPic(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEnableDisableStatus")
    ApiCall<String> getEnableDisableStatus(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEntityAccountBalance")
    Observable<String> getEntityAccountBalance(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetEntityDealerById")
    Observable<String> getEntityDealerById(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetEntityHierarchyDetail")
    Observable<String> getEntityHierarchyDetail(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEntityOTPbyRMNV1")
    ApiCall<String> getEntityOtpByRmnV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetEntityRegistrationDetails")
    Observable<String> getEntityRegistrationDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEntityStatusByEntityID")
    Observable<String> getEntityStatusByEntityId(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEntityTaggingByRMN")
    Observable<String> getEntityTaggingByRmn(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetEVoucher")
    ApiCall<String> getEVoucher(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetExistingAlaCarteListV1")
    Observable<String> getExistingAlaCarteListV1(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetExistingPackageList")
    Observable<String> getExistingPackageList(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetFTAZoneWise")
    ApiCall<String> getFtaZoneWise(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetGainLossSubsPackAndChannelList")
    ApiCall<String> getGainLossSubsPackAndChannelList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetGeoLocationByPinCode")
    Observable<String> getGeoLocationByPinCode(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetHotelDetails")
    ApiCall<String> getHotelDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetHwTypeWithCommonList")
    Observable<String> getHwTypeWithCommonList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetInstantScript")
    Observable<String> getInstantScript(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetLanguages")
    Observable<String> getLanguages(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetLocalitiesByPinCode")
    Observable<String> getLocalitiesByPinCode(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetLtrDetails")
    Observable<String> getLtrDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApps/GetLTRPayterm_offer")
    ApiCall<String> getLtrPaytermOffer(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetMAPAddOnEligibility")
    Observable<String> getMapAddOnEligibility(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetMobileDeviceStatus")
    Observable<String> getMobileDeviceStatus(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetMPEG4OfferEligiblity")
    ApiCall<String> getMpeg4OfferEligibility(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetNoSaleReasons")
    Observable<String> getNoSaleReasons(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetOnlyForUOffers")
    Observable<String> getOnlyForUOffers(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetOnlyForYouOfferV1")
    Observable<String> getOnlyForYouOfferV1(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/OPTBSPVoucherDetails")
    ApiCall<String> getOptBspVoucherDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/PackagetypeByMobileNo")
    ApiCall<String> getPackageTypeByMobileNo(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/PackagetypeByMobileNoLog")
    ApiCall<String> getPackageTypeByMobileNoLog(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPaidAddonChannels")
    Observable<String> getPaidAddonChannels(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPaidAlacartePacksByVc")
    Observable<String> getPaidAlacartePacksByVc(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPaidAlacartePacksV2")
    Observable<String> getPaidAlacartePacksV2(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetParentConnectionDetailByVcTokenNo")
    ApiCall<String> getParentConnectionDetailByVcTokenNo(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPayTermsV2")
    Observable<String> getPayTermsV2(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetPinCodeInfoDetails")
    Observable<String> getPinCodeInfoDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPlanOfferDetails")
    Observable<String> getPlanOfferDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetProductType")
    Observable<String> getProductType(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPromoters")
    Observable<String> getPromoters(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetRechargeOfferMessage")
    Observable<String> getRechargeOfferMessage(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetRegionalLanguages")
    Observable<String> getRegionalLanguages(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetRMTDealerListTaggedWithISD")
    Observable<String> getRmtDealerListTaggedWithIsd(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSamsungProductType")
    Observable<String> getSamsungProductType(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSearchComplaintDetailsList")
    ApiCall<String> getSearchComplaintDetailsList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetServiceComplaints")
    ApiCall<String> getServiceComplaints(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetServiceVisitCharge")
    Observable<String> getServiceVisitCharge(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSimulcryptInfoMessage")
    Observable<String> getSimulcryptInfoMessage(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApps/GetSportAddons")
    Observable<String> getSportAddons(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetStateList")
    ApiCall<String> getStateList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetStbVcDetails")
    Observable<String> getStbVcDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSTBVCLocationDetailByItemNo")
    Observable<String> getStbVcLocationDetailByItemNo(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSubscriber")
    ApiCall<String> getSubscriber(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSubscriberBoxDetails")
    ApiCall<String> getSubscriberBoxDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSubscriberInfo")
    ApiCall<String> getSubscriberInfo(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSubscriberInfoForPackageChangeV2")
    ApiCall<String> getSubscriberInfoForPackageChangeV2(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSubscriberInfoV2")
    ApiCall<String> getSubscriberInfoV2(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSubscriberPackageDetails ")
    ApiCall<String> getSubscriberPackageDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSubscriberPackagesInfo")
    ApiCall<String> getSubscriberPackagesInfo(@Body EncodedRequestt encodedRequest);

    @POST("api/InboundCRM/GetSubscriberWarrantyDetail")
    ApiCall<String> getSubscriberWarrantyDetail(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSubscriptionAmount")
    Observable<String> getSubscriptionAmount(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSurveyEntityQuestionnaireDetails")
    ApiCall<String> getSurveyEntityQuestionnaireDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSwitchOffDateByDealerId")
    ApiCall<String> getSwitchOffDateByDealerId(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetTaggingList")
    ApiCall<String> getTaggingList(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/TicketInfo_V1")
    Observable<String> getTicketInfoV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetTradePackageSummary")
    ApiCall<String> getTradePackageSummary(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetTransactions")
    Observable<String> getTransactions(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetUnusedCashbackAmt")
    Observable<String> getUnusedCashbackAmount(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetVirtualPackByID")
    ApiCall<String> getVirtualPackById(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetVirtualPackList")
    Observable<String> getVirtualPackList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetVoucherDetails")
    Observable<String> getVoucherDetails(@Body EncodedRequestt encodedRequest);

    @POST("Api/Watcho/GetVoucherDetailsOmni")
    Observable<String> getVoucherDetailsOmni(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetVoucherPin")
    Observable<String> getVoucherPin(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetWarrantyStatus")
    ApiCall<String> getWarrantyStatus(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetWOBDealerFailedCases")
    Observable<String> getWobDealerFailedCases(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetWobDealerSummary")
    Observable<String> getWobDealerSummary(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetZoneListAlt")
    ApiCall<String> getZoneListAlt(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetZonesInfo")
    ApiCall<String> getZonesInfo(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertEntityFeedback")
    Observable<String> insertEntityFeedback(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertInstallationRequestAllIndiaNonPromoterV3")
    ApiCall<String> insertInstallationRequestAllIndiaNonPromoterV3(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertISDAttendance")
    Observable<String> insertIsdAttendance(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/InsertNonContactableSubsDetails")
    ApiCall<String> insertNonContactableSubsDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertNoSaleReason")
    Observable<String> insertNoSaleReason(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertProcessForwardTransaction")
    Observable<String> insertProcessForwardTransaction(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertSurveyEntityQuestionnaireAnswer")
    ApiCall<String> insertSurveyEntityQuestionnaireAnswer(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/InsertUpdateCustomerRmnWithOtp")
    ApiCall<String> insertUpdateCustomerRmnWithOtp(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/InstantRecharge")
    ApiCall<String> instantRecharge(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/ListDcrVerificationCodes")
    ApiCall<String> listDcrVerificationCodes(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/LogUserDeviceDetails")
    Observable<String> logUserDeviceDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/MobileRechargeRequest")
    Observable<String> mobileRechargeRequest(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/OBTBSubscriberEligibility")
    Observable<String> obtbSubscriberEligibility(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/ReconfirmPackages")
    ApiCall<String> reconfirmPackages(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ReconfirmPackagesForMobile")
    Observable<String> reconfirmPackagesForMobile(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ResetPassword")
    Observable<String> resetPassword(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SagunRecharge")
    ApiCall<String> sagunRecharge(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SaveRTMCustomersLeadDetails")
    Observable<String> saveRtmCustomersLeadDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SaveUserCoordinates")
    Observable<String> saveUserCoordinates(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SchemeSwapV1")
    Observable<String> schemeSwapV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SendDishSmartSms")
    Observable<String> sendDishSmartSms(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SendEnrollConfirmation")
    Observable<String> sendEnrollConfirmation(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SendOTP")
    Observable<String> sendOtp(@Body EncodedRequestt encodedRequest);

    @POST("Api/Watcho/SendVoucherToCustomer")
    Observable<String> sendVoucherToCustomer(@Body EncodedRequestt encodedRequest);

    @POST("api/Trade/ShowMessageForRequest")
    ApiCall<String> showMessageForRequest(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SubmitBroadcasterOptimizedPack")
    ApiCall<String> submitBroadcasterOptimizedPack(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubmitFtaRequest")
    Observable<String> submitFtaRequest(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApps/SubmitPPVRequest")
    ApiCall<String> submitPpvRequest(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SubmitRechagreRequest")
    Observable<String> submitRechargeRequest(@Body EncodedRequestt encodedRequest);

    /** The same endpoint as an ApiCall, for DishApiClient's blocking call. */
    @POST("api/TradeApp/SubmitRechagreRequest")
    ApiCall<String> submitRechargeRequestCall(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubmitRegistrationWithOtp")
    Observable<String> submitRegistrationWithOtp(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SubmitRequestForClickToCallV1")
    ApiCall<String> submitRequestForClickToCallV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubmitSecondDl")
    Observable<String> submitSecondDl(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubmitSignupWithOtp")
    Observable<String> submitSignupWithOtp(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubmitTagging")
    ApiCall<String> submitTagging(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SubmitVirtualPackRequest")
    ApiCall<String> submitVirtualPackRequest(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubscribeWithPrepaidBalance")
    Observable<String> subscribeWithPrepaidBalance(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/UpdateVirtualPackName")
    Observable<String> updateVirtualPackName(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateAdvancePackage")
    Observable<String> validateAdvancePackage(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateBSPVoucher")
    ApiCall<String> validateBSPVoucher(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateDealerForEPRS")
    ApiCall<String> validateDealerForEprs(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateEntityByOTPRMNV2")
    ApiCall<String> validateEntityByOtpRmnV2(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateEPRSAccount")
    Observable<String> validateEprsAccount(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateFixedPaytermV1")
    Observable<String> validateFixedPaytermV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/ValidateFixPayment")
    Observable<String> validateFixPayment(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateIfMPEG2VC")
    Observable<String> validateIfMpeg2Vc(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateOTP")
    Observable<String> validateOtp(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/ValidatePaperVoucher")
    Observable<String> validatePaperVoucher(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidatePayment")
    Observable<String> validatePayment(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateRMNDetails")
    ApiCall<String> validateRmnDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/ValidateSchemeSwap")
    Observable<String> validateSchemeSwap(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateServiceRequestOTP")
    Observable<String> validateServiceRequestOtp(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApps/ValidateSubscriberForPPVSchedulelist")
    ApiCall<String> validateSubscriberForPpvSchedulelist(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateVCRMN")
    Observable<String> validateVcRmn(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/ValidateVoucherOrVc")
    Observable<String> validateVoucherOrVc(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateWatchoVoucher")
    Observable<String> validateWatchoVoucher(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/VCtoVCTransfer")
    ApiCall<String> vcToVcTransfer(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/VerifyInqToken")
    Observable<String> verifyInqToken(@Body EncodedRequestt encodedRequest);

    @POST("Api/Watcho/GetActiveSubscriptionsPlanWithFlexi")
    Observable<String> watchoGetActiveSubscriptionsPlanWithFlexi(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/WatchoGetActualSubscriptionPlanBasedOnCpAddOnFlexi")
    ApiCall<String> watchoGetActualSubscriptionPlanBasedOnCpAddOnFlexi(@Body EncodedRequestt encodedRequest);

    @POST("Api/Watcho/GetSubscriptionAddOnAppsOmniFlexi")
    ApiCall<String> watchoGetSubscriptionAddOnAppsOmniFlexi(@Body EncodedRequestt encodedRequest);

    @POST("Api/Watcho/SubscriptionRequestWithPaymentForOmni")
    Observable<String> watchoSubscriptionRequestWithPaymentForOmni(@Body EncodedRequestt encodedRequest);
}

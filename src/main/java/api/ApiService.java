/*
 * Declares, as a Retrofit interface, the HTTP POST endpoints the app sends its requests to.
 * Retrofit builds the implementation at runtime from the annotations, so no class here implements
 * it. A caller fills an EncodedRequestt, or a RequsetRefreshToken for reGenerateToken, and passes
 * it to a method. It gets back a Call or an Observable, and nothing goes over the network until
 * that object is executed, enqueued or subscribed. The interface holds no state: base URL,
 * converters, call adapters and headers all come from how the Retrofit instance is built.
 */
package api;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.RequsetRefreshToken;

import io.reactivex.Observable;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every entry maps a relative path string to a method, and every path is written without a leading
 * slash; new entries should use the same form. The path string, not the method name, is what gets
 * requested, so methods can be renamed freely while the path must stay exactly as written, letter
 * for letter and in the same case. Each method takes a single request object and yields a String
 * result. No typed model is declared here, so turning the text into data is left to each caller.
 * Two wrapper types are used, Observable and Call, and callers are written against the wrapper their
 * method returns. Switching a method from one to the other changes every call site, not just this
 * line.
 */
public interface ApiService {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path. A base
     * path of /svc/ plus this path gives /svc/api/TradeApp/GetTaggedDSDLwithASE, while a leading
     * slash would resolve from the host root and drop /svc/. Retrofit also requires the base URL
     * to end in a slash for this joining to work.
     */
    @POST("api/TradeApp/GetTaggedDSDLwithASE")
    Observable<String> getTaggedDsdlWithAse(@Body EncodedRequestt encodedRequestt);

    /**
     * A Call can be executed or enqueued only once. A caller that wants to send the same request
     * again, for example after a failure, must call clone() and use the fresh copy, or Retrofit
     * throws an IllegalStateException.
     */
    @POST("api/TradeApp/AppErrorLog")
    Call<String> logAppError(@Body EncodedRequestt encodedRequestt);

    /**
     * With Call, a non-2xx reply still reaches onResponse, where body() is null and the text sits
     * in errorBody(). Callers must check isSuccessful() before reading body(); only network or
     * conversion failures go to onFailure.
     */
    @POST("api/TradeApp/GetVoucherInfoV2")
    Call<String> getVoucherInfoV2(@Body EncodedRequestt encodedRequest);

    /**
     * With the RxJava Observable wrapper, a non-2xx reply arrives as an HttpException in onError
     * rather than as a value. Failure handling therefore belongs in the subscriber's error path,
     * and the String handler only ever sees successful bodies.
     */
    @POST("api/TradeApp/CheckVCSTBDetail")
    Observable<String> checkVcStbDetail(@Body EncodedRequestt encodedRequestt);

    /**
     * Prefixes vary across this interface: api/TradeApp, api/TradeApps, api/Trade,
     * api/SubscriberApp, api/InboundCRM, api/TradeAppInstallation and more. Each path spells out
     * its prefix in full instead of taking it from the base URL, so each entry must keep its own
     * prefix.
     */
    @POST("api/SubscriberApp/SaveVAPTActionEvent")
    Call<String> saveVaptActionEvent(@Body EncodedRequestt requestt);

    /**
     * The Observable Retrofit returns is cold: nothing is sent until subscribe. Each separate
     * subscription sends its own request, so subscribing twice to one returned Observable posts
     * the body twice.
     */
    @POST("api/TradeApp/ValidateOTP")
    Observable<String> validateOtp(@Body EncodedRequestt requestt);

    /**
     * This returns Call, so the caller chooses the threading. execute() blocks the calling thread
     * until the reply or a failure arrives, while enqueue() returns at once and reports through a
     * Callback.
     */
    @POST("api/TradeApp/SubmitRechagreRequest")
    Call<String> submitRechargeRequest(@Body EncodedRequestt encodedRequestt);

    /**
     * Disposing the subscription before the reply arrives cancels the underlying HTTP call. A
     * caller that disposes on teardown therefore stops the request, not merely ignores its result.
     */
    @POST("api/TradeApp/SubscriberPriceBreakupNTO")
    Observable<String> getSubscriberPriceBreakup(@Body EncodedRequestt encodedRequest);

    /**
     * Nothing here fixes which thread sends the request. That depends on how the RxJava call
     * adapter was created and on any subscribeOn the caller adds, and observeOn decides where the
     * String is handled.
     */
    @POST("api/TradeApp/SendOTP")
    Observable<String> sendOtp(@Body EncodedRequestt encodedRequest);

    /**
     * Paths with a version suffix such as V2 are separate server routes from their unversioned
     * names. A caller moving between versions has to use a different method, whose wrapper type
     * may differ too.
     */
    @POST("api/SubscriberApp/GetDetailsForAppVeifyV2")
    Observable<String> getDetailsForAppVerifyV2(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetDSTUserPic")
    Observable<String> getDstUserPic(@Body EncodedRequestt encodedRequest);

    /**
     * This path uses the api/TradeApps prefix, with a trailing s, which is a different route from
     * api/TradeApp. The same prefix appears on several later entries, and the two prefixes must
     * not be merged.
     */
    @POST("api/TradeApps/GetBoxServicePlanDetail")
    Observable<String> getBoxServicePlanDetail(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetVirtualPackByID")
    Call<String> getVirtualPackById(@Body EncodedRequestt encodedRequestt);

    /**
     * The Observable emits a single String and then completes, or errors. Operators that expect
     * many values see at most one item per request.
     */
    @POST("api/TradeApp/GetAllApplicableWatchoAddOn")
    Observable<String> getAllApplicableWatchoAddOn(@Body EncodedRequestt encodedRequestt);

    /**
     * Each Observable entry emits exactly one String, so it can be combined with another request,
     * for example by zip or flatMap. A Call entry would first have to be wrapped by hand to join
     * such a chain.
     */
    @POST("api/TradeApp/GetVoucherPin")
    Observable<String> getVoucherPin(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetInfoMessageList")
    Observable<String> getInfoMessageList(@Body EncodedRequestt encodedRequestt);

    /**
     * This path is under api/InboundCRM, which shares the base URL with the api/TradeApp group.
     * Changing the base URL moves every group at once; no group can point at its own host from
     * here.
     */
    @POST("api/InboundCRM/GetSubscriberWarrantyDetail")
    Call<String> getSubscriberWarrantyDetail(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ResetPassword")
    Observable<String> resetPassword(@Body EncodedRequestt encodedRequestt);

    /**
     * GetEntityInstantTransactionStatus here and EntityInstantTransaction further down are
     * different paths, and both return Observable. A one-word slip in either string would post to
     * the other route.
     */
    @POST("api/TradeApp/GetEntityInstantTransactionStatus")
    Observable<String> getEntityInstantTransactionStatus(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetLocalityByPinCode")
    Observable<String> getLocalityByPinCode(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetProductType")
    Observable<String> getProductType(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetRMTDealerListTaggedWithISD")
    Observable<String> getRmtDealerListTaggedWithIsd(@Body EncodedRequestt encodedRequestt);

    /**
     * ReconfirmPackagesForMobile here and ReconfirmPackages under reconfrm further down are two
     * different paths. They also differ in wrapper: this one is Observable and reconfrm is Call.
     */
    @POST("api/TradeApp/ReconfirmPackagesForMobile")
    Observable<String> reconfirmPackagesForMobile(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetFOSSecondaryTranSummary")
    Observable<String> getFosSecondaryTranSummary(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/BindFreeMeraApanPackGrid")
    Observable<String> bindFreeMeraApnaPackGrid(@Body EncodedRequestt encodedRequestt);

    /**
     * The body is written by the converter on the Retrofit instance, so which EncodedRequestt
     * fields reach the server depends on that converter and on what the caller sets. Nothing here
     * adds or checks fields.
     */
    @POST("api/TradeApp/GetSurveyEntityQuestionnaireDetails")
    Call<String> getSurveyEntityQuestionnaireDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetRTMCustomersLeadStatus")
    Observable<String> getRtmCustomersLeadStatus(@Body EncodedRequestt encodedRequestt);

    /**
     * GetSchemeID here and GetSchemeList further down are distinct routes that both return
     * Observable. Each takes the same EncodedRequestt type, so only the path string separates
     * them.
     */
    @POST("api/TradeApp/GetSchemeID")
    Observable<String> getSchemeId(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateEntityByOTPRMNV2")
    Call<String> validateEntityByOtpRmnV2(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateFixedPaytermV1")
    Observable<String> validateFixedPaytermV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllBroadcasterAddOn")
    Call<String> getAllBroadcasterAddOn(@Body EncodedRequestt encodedRequestt);

    /**
     * "TicketInfo_V1" puts an underscore before the version, unlike the bare V2 and V3 suffixes
     * elsewhere. Both forms occur in this interface, and each must be copied exactly.
     */
    @POST("api/TradeApp/TicketInfo_V1")
    Observable<String> getTicketInfoV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllOfferDetailsV1")
    Observable<String> getAllOfferDetailsV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetUnusedCashbackAmt")
    Observable<String> getUnusedCashbackAmount(@Body EncodedRequestt encodedRequestt);

    /**
     * Another api/TradeApps path. The underscore and the lower-case "offer" are part of the route
     * and must stay as written.
     */
    @POST("api/TradeApps/GetLTRPayterm_offer")
    Call<String> getLtrPaytermOffer(@Body EncodedRequestt encodedRequestt);


    /**
     * DashbordGetTransactionSummaryDS here and DashbordGetTransactionSummaryDL further down differ
     * only in their last letter, and both return Call. Either path changed by one letter would
     * post to the other route.
     */
    @POST("api/TradeApp/DashbordGetTransactionSummaryDS")
    Call<String> getDashboardTransactionSummaryDs(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSchemeList")
    Observable<String> getSchemeList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetCompetitorList")
    Call<String> getCompetitorList(@Body EncodedRequestt encodedRequestt);

    /**
     * getSubscriberServiceVisitCharges is the only api/InboundCRM entry returning Observable. The
     * other three under that prefix return Call, so callers across the group handle replies in two
     * ways.
     */
    @POST("api/InboundCRM/GetSubscriberServiceVisitCharges")
    Observable<String> getSubscriberServiceVisitCharges(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetFOSSecondaryTransactionDetails")
    Observable<String> getFosSecondaryTransactionDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetParentConnectionDetailByVcTokenNo")
    Call<String> getParentConnectionDetailByVcTokenNo(@Body EncodedRequestt encodedRequestt);

    /**
     * The path ends in ReconfirmPackages and the method is named reconfrm. A search by path text,
     * not by method name, finds it beside ReconfirmPackagesForMobile.
     */
    @POST("api/TradeApp/ReconfirmPackages")
    Call<String> reconfrm(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllDRCApplicableSchemes")
    Call<String> getAllDRCApplicableSchemes(@Body EncodedRequestt encodedRequestt);

    /**
     * AutoActivationOTP is one of three api/SubscriberApp paths. Two of them, this one and
     * SaveVAPTActionEvent, return Call, while GetDetailsForAppVeifyV2 returns Observable.
     */
    @POST("api/SubscriberApp/AutoActivationOTP")
    Call<String> autoActivationOTP(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateEPRSAccount")
    Observable<String> validateEPRSAccount(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetListOfAlaCarteForInstallationRequestWithRenewalMatrix")
    Observable<String> getAlaCarteListForInstallationWithRenewalMatrix(@Body EncodedRequestt encodedRequestt);

    /**
     * This is the only path under api/SalesApp in this interface. It resolves against the same
     * base URL as all the others.
     */
    @POST("api/SalesApp/LTRDetail")
    Observable<String> getLTRDetail(@Body EncodedRequestt encodedRequestt);

    /**
     * The prefix is written as "API" in capitals, unlike the lower-case "api" used by most
     * entries. Retrofit sends it as written, so this entry depends on how the server treats letter
     * case in that segment.
     */
    @POST("API/TradeApp/ForceMigrateTradeApp")
    Call<String> forceMigrateTradeApp(@Body EncodedRequestt encodedRequestt);

    /**
     * The reply is read whole into one String before the caller sees it. Nothing here streams it,
     * so the full response body is held in memory at once.
     */
    @POST("api/TradeApp/DownloadEntityDocument")
    Call<String> downloadEntityDocument(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetTaggedVCSTB_V1")
    Observable<String> getTaggedVcStb(@Body EncodedRequestt encodedRequestt);

    /**
     * The api/Trade prefix, without "App", is a distinct route group. It is also used by
     * GetPackageSummary, GenerateDelightCodeV1, getAllPackagewiseChannels, ValidateDelightCodeV1,
     * ShowMessageForRequest and FetchEntitySSOValue.
     */
    @POST("api/Trade/PackChangeAuthenticationWithOTP")
    Call<String> packChangeAuthenticationWithOTP(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetListOfAlaCarteForInstallationRequest")
    Observable<String> getListOfAlaCarteForInstallationRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/WatchoTransactionDetails")
    Observable<String> getWatchoTransactionDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertNoSaleReason")
    Observable<String> insertNoSaleReason(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/PackagetypeByMobileNo")
    Call<String> getPackageTypeByMobileNo(@Body EncodedRequestt encodedRequestt);

    /**
     * "api/Trade/GetPackageSummary" differs from "api/TradeApp/GetPackageSummary", which
     * getPackageSummary_V and GET_PackageSummary both post to. All three methods return Call, so
     * only the prefix tells this one apart.
     */
    @POST("api/Trade/GetPackageSummary")
    Call<String> getPackageSummary(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertISDAttendance")
    Observable<String> insertIsdAttendance(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetExistingPackageList")
    Observable<String> getExistingPackageList(@Body EncodedRequestt encodedRequestt);

    /**
     * The _V1 suffix appears only in the path; the method name leaves it out. A search for V1
     * among method names will not find this entry.
     */
    @POST("api/TradeApp/GetExistingAlaCarteList_V1")
    Observable<String> getExistingAlaCarteList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/Call_details")
    Call<String> call_details(@Body EncodedRequestt encodedRequestt);

    /**
     * ftaUpg goes to the V3 path and returns Observable, while shagunupp2 goes to the V2 path and returns
     * Call. Moving a caller between versions also changes the wrapper it receives.
     */
    @POST("api/TradeApp/FTAShagunUPPRechargeV3")
    Observable<String> ftaUpg(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitBroadcasterOptimizedPack")
    Call<String> SubmitBroadcasterOptimizedPack(@Body EncodedRequestt encodedRequestt);

    /**
     * GetMobileDeviceStatusV3 carries its version in both the path and the method name. Moving to
     * another version means a new entry with its own path string.
     */
    @POST("api/TradeApp/GetMobileDeviceStatusV3")
    Observable<String> getMobileDeviceStatusV3(@Body EncodedRequestt encodedRequestt);

    /**
     * shagunupp2 returns Call, so its callers use execute or enqueue. Callers of ftaUpg subscribe
     * instead, even though both paths differ only in their final version digit.
     */
    @POST("api/TradeApp/FTAShagunUPPRechargeV2")
    Call<String> shagunupp2(@Body EncodedRequestt encodedRequestt);

    /**
     * "api/TradeApp/GetVirtualPackList" is also declared as getVirtualPackList, which returns Call
     * instead. Both must be edited if the path changes.
     */
    @POST("api/TradeApp/GetVirtualPackList")
    Observable<String> vpuppp(@Body EncodedRequestt encodedRequestt);

    /**
     * MobileRechargeRequest returns Observable. A caller that must not send the request twice
     * should subscribe only once, because each subscription posts again.
     */
    @POST("api/TradeApp/MobileRechargeRequest")
    Observable<String> mobileRechargeRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/DashbordGetOfferSummaryDL")
    Call<String> getDashboardOfferSummaryDl(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/StockVisibilityWithStatusAndDetails")
    Call<String> stockVisibilityWithStatusAndDetails(@Body EncodedRequestt encodedRequestt);

    /**
     * GenerateDelightCodeV1 here and ValidateDelightCodeV1 further down both sit under api/Trade,
     * not api/TradeApp. Both return Call.
     */
    @POST("api/Trade/GenerateDelightCodeV1")
    Call<String> generateDelightCodeV1(@Body EncodedRequestt encodedRequestt);

    /**
     * The path ends in "WithOtp" but the method name does not. The request goes to the path as
     * written, whatever the name suggests.
     */
    @POST("api/TradeApp/InsertUpdateCustomerRMNWithOtp")
    Call<String> insertUpdateCustomerRMN(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetHDSampler_V2")
    Call<String> getHDSampler_V2(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllBroadcasterBouquet")
    Call<String> getAllBroadcasterBouquet(@Body EncodedRequestt encodedRequestt);

    /**
     * Three methods post to this path. This one and fetchCustomerTransaction are both Observable,
     * so for a caller they behave the same and either can be used.
     */
    @POST("api/TradeApp/CustomerTransaction")
    Observable<String> getCustomerTransaction(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertEPRSRequest")
    Observable<String> insertEPRSRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitRequestForClickToCallV1")
    Call<String> submitRequestForClickToCallV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEvoucherDetails")
    Observable<String> getEvoucherDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetTransactionSummaryByEntityID")
    Call<String> getTransactionSummaryByEntityID(@Body EncodedRequestt encodedRequestt);

    /**
     * The final segment "getAllPackagewiseChannels" starts in lower case and sits under api/Trade.
     * It is a different string from api/TradeApp/GetAllPackagewiseChannels further down, and this
     * code cannot assume the server ignores case.
     */
    @POST("api/Trade/getAllPackagewiseChannels")
    Call<String> getTradeAllPackagewiseChannels(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetCurrentVersionWithServerDateTime")
    Observable<String> getCurrentVersionWithServerDateTime(@Body EncodedRequestt encodedRequestt);

    /**
     * This is the only path with the three-level api/Service/Trade prefix. It resolves against the
     * same base URL, just one segment deeper.
     */
    @POST("api/Service/Trade/GetZingFTAFreeAlacarte")
    Call<String> getZingFTAFreeAlacarte(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetNonStopPackList")
    Observable<String> getNonStopPackList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/IsHDCurrentSchemeType")
    Observable<String> isHDCurrentSchemeType(@Body EncodedRequestt encodedRequestt);

    /**
     * insertSurveyEntityQuestionnaireAnswer and getSurveyEntityQuestionnaireDetails both return
     * Call. Chaining one after the other means nesting callbacks or executing them in sequence on
     * a background thread.
     */
    @POST("api/TradeApp/InsertSurveyEntityQuestionnaireAnswer")
    Call<String> insertSurveyEntityQuestionnaireAnswer(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetTaxLabelText")
    Observable<String> getTaxLabelText(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateBSPVoucher")
    Call<String> validateBSPVoucher(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetBestFitRecommendedPackageBySMSID")
    Call<String> getBestFitRecommendedPackageBySMSID(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllApplicableSchemes")
    Call<String> getAllApplicableScheme(@Body EncodedRequestt encodedRequestt);

    /**
     * The _V1 suffix here is part of both the path and the method name. GetPinCodeInfoDetails
     * further down is a separate route that returns Observable.
     */
    @POST("api/TradeApp/GetPinCodeDetails_V1")
    Call<String> getPinCodeDetails_V1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/DCRVerificationCodeListing")
    Call<String> getDCRVerificationCodeListing(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateWatchoVoucher")
    Observable<String> validateWatchoVoucher(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAlternateCompanyDealerStatusByID")
    Observable<String> getAlternateCompanyDealerStatusByID(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/FTAActivation_V5")
    Observable<String> ftaActivation_V5(@Body EncodedRequestt requestt);

    @POST("api/TradeApp/AllowPackSelection")
    Observable<String> allowPackSelection(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSubscriberPackageDetails ")
    Call<String> getSubscriberPackageDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitAddOnRequest")
    Observable<String> submitAddOnRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetBroadcasterChannelsByPackageID")
    Call<String> getBroadcasterChannelsByPackageID(@Body EncodedRequestt encodedRequestt);

    @POST("api/Trade/ValidateDelightCodeV1")
    Call<String> Trade_validateDelightCodeV1(@Body EncodedRequestt encodedRequestt);


    @POST("api/TradeApp/CreateEntityRegistration")
    Observable<String> createEntityRegistration(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSTBVCLocationDetailByItemNo")
    Observable<String> getSTBVCLocationDetailByItemNo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SwapOfferPAckageID")
    Observable<String> swapOfferPAckageID(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetStateListForCustomPack")
    Observable<String> getStateListForCustomPack(@Body EncodedRequestt encodedRequestt);

    /**
     * This method and vpuppp post the same body type to the same path. Switching a caller between
     * them changes only how the reply is delivered, not what the server receives.
     */
    @POST("api/TradeApp/GetVirtualPackList")
    Call<String> getVirtualPackList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityHierarchyDetailById")
    Observable<String> getEntityHierarchyDetailById(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertInstallationRequestAllIndiaNonPromoterV3")
    Call<String> insertInstallationRequestAllIndiaNonPromoterV3(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertAlternateCompanyDealerDetail")
    Observable<String> insertAlternateCompanyDealerDetail(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateUserOTP_V1")
    Observable<String> validateUserOTP_V1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertSMSDetails")
    Observable<String> insertSMSDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetNoSaleReason")
    Observable<String> getNoSaleReason(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEnrollConfirmationMessage")
    Observable<String> getEnrollConfirmationMessage(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSTBVCDetailByItemNo")
    Observable<String> getSTBVCDetailByItemNo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetBSPRenewalRemainingDay")
    Observable<String> getBSPRenewalRemainingDay(@Body EncodedRequestt encodedRequestt);

    /**
     * The same route name is declared under api/TradeApp here and under api/TradeAppInstallation
     * just below. Both return Call, so only the prefix decides which server route is hit.
     */
    @POST("api/TradeApp/GETActualsubscriptionPlansBasedonPack")
    Call<String> getActualSubscriptionPlansBasedonPack(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeAppInstallation/GETActualsubscriptionPlansBasedonPack")
    Call<String> getActualSubscriptionPlansBasedonPackInstallation(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetDishMagicSalesTargetAchievement")
    Call<String> getDishMagicSalesTargetAchievement(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetRechargeOfferMessage")
    Observable<String> getRechargeOfferMessage(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateVCNo")
    Observable<String> validateVcNo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/CheckValidFOSEntity")
    Observable<String> checkValidFOSEntity(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateGeneratedOTP")
    Call<String> validateGeneratedOTP(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetFTAZoneWise")
    Call<String> getFTAZoneWise(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetISDAttendance")
    Observable<String> getISDAttendance(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitDequarantineRequest")
    Call<String> submitDequarantineRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetPayTermV2")
    Observable<String> getPayTermV2(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertFeedback")
    Call<String> insertFeedback(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllOfferUniversalZone")
    Observable<String> getAllOfferUniversalZone(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/LogUserDeviceDetailsV1")
    Observable<String> logUserDeviceDetailsV1(@Body EncodedRequestt encodedRequestt);

    /**
     * showMessageForRequest is under api/Trade and returns Call. Its reply, like the rest, is raw
     * text that the caller must parse.
     */
    @POST("api/Trade/ShowMessageForRequest")
    Call<String> showMessageForRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetOnlyForYouOffer_V1")
    Observable<String> getOnlyForYouOffer_V1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SchemeSwapV1")
    Observable<String> schemeSwapV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitAlaCarteRequestWithFreeSourcePack")
    Observable<String> submitAlaCarteRequestWithFreeSourcePack(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetMAPAddOnEligibility")
    Observable<String> getMAPAddOnEligibility(@Body EncodedRequestt encodedRequestt);

    /**
     * GetSportAddons uses the api/TradeApps prefix. AddSportsAddons further down uses the same
     * prefix, and both return Observable.
     */
    @POST("api/TradeApps/GetSportAddons")
    Observable<String> getSportAddons(@Body EncodedRequestt encodedRequestt);


    /**
     * AddWatchoPlan is declared under api/TradeAppInstallation here and under api/TradeApp on the
     * next entry. Both return Call and take the same body type, so choosing a method chooses the
     * route.
     */
    @POST("api/TradeAppInstallation/AddWatchoPlan")
    Call<String> addWatchoPlanInstallation(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/AddWatchoPlan")
    Call<String> addWatchoPlan(@Body EncodedRequestt encodedRequestt);
    @POST("api/TradeApp/GetWOBDealerSummaryList")
    Observable<String> getWOBDealerSummaryList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateEntityForTransfer")
    Observable<String> validateEntityForTransfer(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetStateList")
    Call<String> getStateList(@Body EncodedRequestt encodedRequestt);

    /**
     * The method name ends in _V1 but the path has no version suffix. The request goes to
     * GetRegionalCountList exactly as written.
     */
    @POST("api/TradeApp/GetRegionalCountList")
    Observable<String> getRegionalCountList_V1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetNewZones")
    Call<String> getNewZones(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllApplicableChannels")
    Call<String> getAllApplicableChannels(@Body EncodedRequestt encodedRequestt);

    /**
     * GetAllApplicableBouquetAddOn and the V1 path further down are separate routes. Both return
     * Call, so a caller can move between them without changing how it handles the reply.
     */
    @POST("api/TradeApp/GetAllApplicableBouquetAddOn")
    Call<String> getAllApplicableBouquetAddOn(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityDetailById")
    Observable<String> getEntityDetailById(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/NonContactableSubsInsertDetails")
    Call<String> NonContactableSubsInsertDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetFestivalOfferMTDYTD")
    Observable<String> getFestivalOfferMTDYTD(@Body EncodedRequestt encodedRequestt);

    /**
     * GET_PackageSummary further down posts to this same path and also returns Call, so the two
     * are interchangeable. The GET in that name does not change the HTTP method, which is POST
     * here like every entry.
     */
    @POST("api/TradeApp/GetPackageSummary")
    Call<String> getPackageSummary_V(@Body EncodedRequestt encodedRequestt);

    /**
     * This has the same path as getCustomerTransaction and fetchCustomerTransaction, but returns
     * Call instead of Observable.
     */
    @POST("api/TradeApp/CustomerTransaction")
    Call<String> getCustomerTransaction_Call(@Body EncodedRequestt encodedRequestt);

    /**
     * GetAllPackagewiseChannels here and GetAllPackagewiseChannelsV1 further down both return
     * Call. The api/Trade variant with a lower-case g is a third, separate path.
     */
    @POST("api/TradeApp/GetAllPackagewiseChannels")
    Call<String> getAllPackagewiseChannels(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateVCRMN")
    Observable<String> ValidateVCRMN(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAssociatedSubscribers_V1")
    Call<String> getAssociatedSubscribers_V(@Body EncodedRequestt encodedRequestt);

    @POST("api/InboundCRM/GetCallCategoryForOBWithStatus")
    Call<String> getCallCategoryForOBWithStatus(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSubscriberInfoForPackageChangeV2")
    Call<String> getSubscriberInfoForPackageChangeV2(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetHotelDetails")
    Call<String> getHotelDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllRecommendedPackages")
    Call<String> getAllRecommendedPackages(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllOptimizedPacks")
    Call<String> getAllOptimizedPacks(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSwitchOffDateOnDealerId")
    Call<String> getSwitchOffDateOnDealerId(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllVCListOnSingleRMN_V1")
    Call<String> getAllVCListOnSingleRMN_V(@Body EncodedRequestt encodedRequestt);

    /**
     * This is the only method whose body is a RequsetRefreshToken rather than an EncodedRequestt.
     * The JSON it sends is shaped by that class's fields, and the reply still comes back as a
     * String in a Call.
     */
    @POST("api/TradeApp/ReGenerateToken")
    Call<String> reGenerateToken(@Body RequsetRefreshToken requsetRefreshToken);

    @POST("api/TradeApp/GetSubscriberBoxDetails")
    Call<String> getSubscriberBoxDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetCashBackOfferList")
    Call<String> getCashBackOfferList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAdvancePackages")
    Call<String> getAdvancePackages(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/VCtoVCTransfer")
    Call<String> vCtoVCTransfer(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetPackageSummary")
    Call<String> GET_PackageSummary(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GenerateOTP")
    Call<String> generateOTP(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSubscriberInfoDetails")
    Call<String> getSubscriberInfoDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitSuperFTAForHotel")
    Observable<String> submitSuperFTAForHotel(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSubscriberInfo_V2")
    Call<String> getSubscriberInfo_V2(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateRMNDetails")
    Call<String> validateRMNDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSubscriber")
    Call<String> getSubscriber(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetRegionalLanguages")
    Observable<String> getRegionalLanguages(@Body EncodedRequestt encodedRequestt);

    /**
     * GetPaidAddOnChannelList is declared again as fetchPaidAddOnChannelList further down. Both
     * return Observable, so the two methods send identical requests and deliver replies the same
     * way.
     */
    @POST("api/TradeApp/GetPaidAddOnChannelList")
    Observable<String> getPaidAddOnChannelList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/MLMReferalBenefit")
    Observable<String> MLMReferalBenefit(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetChannelListWithLCN")
    Call<String> getChannelListWithLCN(@Body EncodedRequestt encodedRequestt);

    @POST("api/Trade/FetchEntitySSOValue")
    Observable<String> fetchEntitySSOValue(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityTaggingByRMN")
    Observable<String> getEntityTaggingByRMN(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAlternateCompanyDealerDetailByID")
    Observable<String> getAlternateCompanyDealerDetailByID(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertMobileUpdateRequest")
    Observable<String> insertMobileUpdateRequest(@Body EncodedRequestt encodedRequestt);

    /**
     * The Api/Watcho prefix is written with a capital A. Like the "API" entry, it is sent exactly
     * as written.
     */
    @POST("Api/Watcho/GetActualSubscriptionPlanBasedOnCPAddOnFlexi")
    Call<String> getSubscriptionPlanBasedOnCPAddOnFlexi(@Body EncodedRequestt encodedRequestt);

    @POST("Api/Watcho/GetSubscriptionAddOnAppsOmniFlexi")
    Call<String> getSubscriptionAddOnAppsOmniFlexi(@Body EncodedRequestt encodedRequestt);

    /**
     * From GetVoucherDetailsOmni onward every Api/Watcho entry returns Observable. Only the two
     * entries just above it return Call.
     */
    @POST("Api/Watcho/GetVoucherDetailsOmni")
    Observable<String> GetVoucherDetailsOmni(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetWhatsAppLanguages")
    Observable<String> getWhatsAppLanguages(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetPinCodeInfoDetails")
    Observable<String> getPinCodeInfoDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/NonContactableSubsChecktByVCNo")
    Call<String> NonContactableSubs_ChecktByVCNo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAdvancePackageInfo")
    Observable<String> getAdvancePackageInfo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetGainLossSubsPackAndChannelList")
    Call<String> getGainLossSubsPackAndChannelList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitPackgeChangeRequest")
    Call<String> SubmitPackgeChangeRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSearchComplaintDetailsList")
    Call<String> getSearchComplaintDetailsList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEnableDisableStatus")
    Call<String> getEnableDisableStatus(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetTaggedEntityDetailById")
    Observable<String> getTaggedEntityDetailById(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSubscriberPackagesInfo")
    Call<String> getSubscriberPackagesInfo(@Body EncodedRequestt encodedRequestt);

    @POST("api/InboundCRM/GenerateComplaint")
    Call<String> generateComplaint(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllOfferPackageDetails")
    Observable<String> getAllOfferPackageDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateAdvancePackage")
    Observable<String> validateAdvancePackage(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateInquiryTokenNo")
    Observable<String> ValidateInquiryTokenNo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetBannerPopup")
    Observable<String> getBannerPopup(@Body EncodedRequestt encodedRequestt);


    @POST("api/TradeApp/GetSimulcryptInofMsg")
    Observable<String> getSimulcryptInofMsg(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/IsODUAvailable")
    Observable<String> isODUAvailable(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAlacarte")
    Call<String> getAlacarte(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/CheckVCSTBDetailForDowngradeZing")
    Observable<String> ValidateVCSTBDetailForDowngrade(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetBareBoxOfferKittyDiscount")
    Observable<String> getBareBoxOfferKittyDiscount(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetPromoterList")
    Observable<String> getPromoterList(@Body EncodedRequestt encodedRequestt);


    @POST("Api/Watcho/SubmitRegistrationRequestWithOTP")
    Observable<String> SubmitRegistrationRequestWithOTP(@Body EncodedRequestt encodedRequestt);

    @POST("Api/Watcho/SubscriptionRequestWithPaymentForOmni")
    Observable<String> SubscriptionRequestWithPaymentForOmni(@Body EncodedRequestt encodedRequestt);

    @POST("Api/Watcho/GetActiveSubscriptionsPlanWithFlexi")
    Observable<String> GetActiveSubscriptionsPlanWithFlexi(@Body EncodedRequestt encodedRequestt);

    @POST("Api/Watcho/GetOTTSubscriberDetails")
    Observable<String> GetOTTSubscriberDetails(@Body EncodedRequestt encodedRequestt);

    @POST("Api/Watcho/SendVoucherToCustomer")
    Observable<String> SendVoucherToCustomer(@Body EncodedRequestt encodedRequestt);

    @POST("Api/Watcho/GetActiveSubscriptionsPlan")
    Observable<String> GetActiveSubscriptionsPlan(@Body EncodedRequestt encodedRequestt);

    /**
     * ValidateOTP here and validateOtp near the top are different Java methods, since names are
     * case-sensitive. They post to different prefixes, Api/Watcho and api/TradeApp, so calling the
     * wrong one reaches another route.
     */
    @POST("Api/Watcho/ValidateOTP")
    Observable<String> ValidateOTP(@Body EncodedRequestt encodedRequestt);

    @POST("Api/Watcho/ValidateVoucherDetails")
    Observable<String> ValidateVoucherDetails(@Body EncodedRequestt encodedRequestt);

    /**
     * GenerateOTP under Api/Watcho and generateOTP under api/TradeApp differ only in the case of
     * their first letter. They also differ in wrapper: this one is Observable and the other is
     * Call.
     */
    @POST("Api/Watcho/GenerateOTP")
    Observable<String> GenerateOTP(@Body EncodedRequestt encodedRequestt);

    /**
     * The method name ends in W but the path does not. The request goes to SubscriptionOfferDetail
     * under Api/Watcho.
     */
    @POST("Api/Watcho/SubscriptionOfferDetail")
    Observable<String> SubscriptionOfferDetailW(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/PackagetypeByMobileNoLog")
    Call<String> getPackagetypeByMobileNoLog(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/UpgradeConsentLogDetails")
    Observable<String> UpgradeConsentLogDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetZonesInfo")
    Call<String> getZonesInfo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/OBTBSubscriberEligibility")
    Observable<String> OBTBSubscriberEligibility(@Body EncodedRequestt encodedRequestt);

    /**
     * ValidateSubscriberForPPVSchedulelist and SubmitPPVRequest further down both use
     * api/TradeApps and both return Call.
     */
    @POST("api/TradeApps/ValidateSubscriberForPPVSchedulelist")
    Call<String> ValidateSubscriberForPPVSchedulelist(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SaveUserCoordinates")
    Observable<String> SaveUserCoordinates(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetHwTypeWithCommonList")
    Observable<String> GetHwTypeWithCommonList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetPinCityDetails")
    Observable<String> GetPinCityDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/NonContactableSubsGetCityPinByPinCodeName")
    Call<String> getNonContactableSubsGetCityPinByPinCodeName(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetServiceTechnicianByFOSID")
    Observable<String> getServiceTechnicianByFOSID(@Body EncodedRequestt encodedRequestt);


    @POST("api/TradeApp/DeleteVirtualPack")
    Observable<String> DeleteVirtualPack(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/UpdateVirtualPackName")
    Observable<String> UpdateVirtualPackName(@Body EncodedRequestt encodedRequestt);

    /**
     * The method name carries _V2, but the path has no version suffix. The request goes to
     * GetChannelsByPackageID as written, which is a different route from
     * GetBroadcasterChannelsByPackageID.
     */
    @POST("api/TradeApp/GetChannelsByPackageID")
    Call<String> getChannelsByPackageID_V2(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertProcessForwardTransaction")
    Observable<String> InsertProcessForwardTransaction(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitVirtualPackRequest")
    Call<String> submitVirtualPackRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/DashbordGetTransactionSummaryDL")
    Call<String> getDashboardTransactionSummaryDl(@Body EncodedRequestt encodedRequestt);

    /**
     * GetBroadcasterOptimizedPack here and SubmitBroadcasterOptimizedPack earlier are separate
     * paths that both return Call.
     */
    @POST("api/TradeApp/GetBroadcasterOptimizedPack")
    Call<String> getBroadcasterOptimizedPack(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApps/SubmitPPVRequest")
    Call<String> submitPpvRequest(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityOTPbyRMNV1")
    Call<String> getEntityOtpByRmnV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetDealerDetailsByIDMobile")
    Call<String> getDealerDetailsByIdMobile(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetPaidAlaCartePackageListSouthZTV1")
    Observable<String> getPaidAlaCartePackageListSouthZtV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAllPackagewiseChannelsV1")
    Call<String> getAllPackagewiseChannelsV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SaveRTMCustomersLeadDetails")
    Observable<String> saveRtmCustomersLeadDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateDealerForEPRS")
    Call<String> validateDealerForEprs(@Body EncodedRequestt encodedRequestt);

    /**
     * "api/TradeApp/GetZoneList" is also declared as fetchZoneList, which returns Call; the two
     * differ only in their wrapper.
     */
    @POST("api/TradeApp/GetZoneList")
    Observable<String> getZoneList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityAccountBalance")
    Observable<String> getEntityAccountBalance(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityRechargeReversalList")
    Observable<String> getEntityRechargeReversalList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetListOfAlaCarteForInstallationRequestWithVCNo")
    Observable<String> getListOfAlaCarteForInstallationRequestWithVcNo(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSubscriptionAmount")
    Observable<String> getSubscriptionAmount(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GenerateServiceRequestOTP")
    Observable<String> generateServiceRequestOtp(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertEntityFeedback")
    Observable<String> insertEntityFeedback(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidatePayment")
    Observable<String> validatePayment(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetListOfAddonOffer")
    Observable<String> getListOfAddonOffer(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/OPTBSPVoucherDetails")
    Call<String> getOptBspVoucherDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEPRSAmountRequestDetails")
    Observable<String> getEprsAmountRequestDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GenerateUserOTP_V1")
    Observable<String> generateUserOTP_V1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetSelectedAlacarteTotalAmount_V1")
    Observable<String> getSelectedAlacarteTotalAmount_V1(@Body EncodedRequestt encodedRequestt);

    /**
     * This V1 path is a separate route from GetAllApplicableBouquetAddOn without the suffix. Both
     * are Call entries.
     */
    @POST("api/TradeApp/GetAllApplicableBouquetAddOnV1")
    Call<String> getAllApplicableBouquetAddOnV1(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateServiceRequestOTP")
    Observable<String> validateServiceRequestOtp(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/EntityInstantPrimaryStatus")
    Observable<String> getEntityInstantPrimaryStatus(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityRegistrationDetail")
    Observable<String> getEntityRegistrationDetail(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetParentAddon")
    Observable<String> getParentAddon(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetTvOfferDetails")
    Observable<String> getTvOfferDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetTvSerialNoOfferDetails")
    Observable<String> getTvSerialNoOfferDetails(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetScrollMessagesDetailsByID")
    Observable<String> getScrollMessagesDetailsById(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetBannerDashBoard")
    Observable<String> getBannerDashBoard(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/EntityInstantTransaction")
    Observable<String> entityInstantTransaction(@Body EncodedRequestt encodedRequestt);

    /**
     * AddSportsAddons is under api/TradeApps like GetSportAddons. Moving either to api/TradeApp
     * would target a different server route.
     */
    @POST("api/TradeApps/AddSportsAddons")
    Observable<String> addSportsAddons(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/CustomerTransaction")
    Observable<String> fetchCustomerTransaction(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/LinkForAppDownLoad")
    Call<String> linkForAppDownload(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetZoneList")
    Call<String> fetchZoneList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetDealerDetailsByAmount")
    Call<String> getDealerDetailsByAmount(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetEntityStatusByEntityID")
    Observable<String> getEntityStatusByEntityId(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/ValidateIfMPEG2VC")
    Observable<String> validateIfMpeg2Vc(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetMPEG4OfferEligiblity")
    Call<String> getMpeg4OfferEligibility(@Body EncodedRequestt encodedRequestt);

    /**
     * This repeats the path of getPaidAddOnChannelList with the same wrapper. Editing one path
     * without the other would make the two methods diverge.
     */
    @POST("api/TradeApp/GetPaidAddOnChannelList")
    Observable<String> fetchPaidAddOnChannelList(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetWOBDealerFailedCases")
    Observable<String> getWobDealerFailedCases(@Body EncodedRequestt encodedRequestt);

    // convention: the paths of these three follow the api/TradeApp/<Name> form of this file.
    @POST("api/TradeApp/GetMlmReferralBenefit")
    Observable<String> getMlmReferralBenefit(@Body EncodedRequestt encodedRequestt);

    /**
     * WatchoGenerateOtp under api/TradeApp is a different path from GenerateOTP under Api/Watcho.
     * Both return Observable, so only the path tells them apart.
     */
    @POST("api/TradeApp/WatchoGenerateOtp")
    Observable<String> watchoGenerateOtp(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/WatchoSubmitRegistrationRequestWithOtp")
    Observable<String> watchoSubmitRegistrationRequestWithOtp(@Body EncodedRequestt encodedRequestt);

    // convention: the paths of these six follow the api/TradeApp/<Name> form of this file.
    @POST("api/TradeApp/GetAdvanceRequestAddOns")
    Call<String> getAdvanceRequestAddOns(@Body EncodedRequestt encodedRequestt);

    /**
     * GetTaggedEntityIds returns Observable, like the entity lookups GetTaggedEntityDetailById and
     * GetEntityDetailById earlier.
     */
    @POST("api/TradeApp/GetTaggedEntityIds")
    Observable<String> getTaggedEntityIds(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/InsertFocDealerTransaction")
    Observable<String> insertFocDealerTransaction(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/SubmitVoucherTransfer")
    Observable<String> submitVoucherTransfer(@Body EncodedRequestt encodedRequestt);

    @POST("api/TradeApp/GetAcquisitionCashback")
    Observable<String> getAcquisitionCashback(@Body EncodedRequestt encodedRequestt);

    /**
     * Retrofit reads a method's annotations when that method is first called, or at creation if
     * eager validation is on. A malformed path or return type on a new entry therefore fails at
     * runtime, not at compile time.
     */
    @POST("api/TradeApp/GetLoyaltyDiscount")
    Observable<String> getLoyaltyDiscount(@Body EncodedRequestt encodedRequestt);
}

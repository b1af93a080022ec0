package app.api;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;

import io.reactivex.Observable;

import network.ApiCall;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The trade back end as the screens call it: each method posts one encrypted request
 * ({@link EncodedRequestt}) and yields the encrypted reply text. Paths are taken from
 * api.ApiService where the same endpoint stands there; the others, marked "convention", follow its
 * api/TradeApp/&lt;Name&gt; form. ApiCall methods need ApiCall.FACTORY among the Retrofit call
 * adapters, Observable ones RxJava2CallAdapterFactory.
 */
public interface ApiService {

    @POST("api/TradeApp/AddWatchoPlan")
    ApiCall<String> addWatchoPlan(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/CreateVirtualPack")
    Observable<String> createVirtualPack(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetAddOnInstallationPacks")
    Observable<String> getAddOnInstallationPacks(@Body EncodedRequestt encodedRequest);

    // convention: the TradeApp counterpart of getActualSubscriptionPlansBasedOnPackInstallation
    @POST("api/TradeApp/GETActualsubscriptionPlansBasedonPack")
    ApiCall<String> getActualSubscriptionPlansBasedOnPack(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAlacarte")
    ApiCall<String> getAlacarte(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetAllApplicableWatchoAddOn")
    Observable<String> getAllApplicableWatchoAddOn(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetBareBoxOfferKittyDiscount")
    Observable<String> getBareBoxOfferKittyDiscount(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetCompetitorList")
    ApiCall<String> getCompetitorList(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/DashbordGetOfferSummaryDL")
    ApiCall<String> getDashboardOfferSummaryDl(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEntityAccountBalance")
    Observable<String> getEntityAccountBalance(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEntityDetailById")
    Observable<String> getEntityDetailById(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEPRSAmountRequestDetails")
    Observable<String> getEprsAmountRequestDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetEvoucherDetails")
    Observable<String> getEvoucherDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetFTAZoneWise")
    ApiCall<String> getFtaZoneWise(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetGainLossSubsPackAndChannelList")
    ApiCall<String> getGainLossSubsPackAndChannelList(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetHwTypeWithCommonList")
    Observable<String> getHwTypeWithCommonList(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetListOfAddonOffer")
    Observable<String> getListOfAddonOffer(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetNonContactableSubsCityPinByPinCodeName")
    ApiCall<String> getNonContactableSubsCityPinByPinCodeName(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetPaidAddOnChannelList")
    Observable<String> getPaidAddOnChannelList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPaidAddOnChannelListAlt")
    Observable<String> getPaidAddOnChannelListAlt(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetPaidAlaCartePackageListSouthZTV1")
    Observable<String> getPaidAlaCartePackageListSouthZtv1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPaidAlacartePacks")
    Observable<String> getPaidAlacartePacks(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetPaidAlacartePacksV2")
    Observable<String> getPaidAlacartePacksV2(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetRMTDealerListTaggedWithISD")
    Observable<String> getRmtDealerListTaggedWithIsd(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetSchemeList")
    Observable<String> getSchemeList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSelectedAlacarteTotalAmount")
    Observable<String> getSelectedAlacarteTotalAmount(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSelectedAlacarteTotalAmountV1")
    Observable<String> getSelectedAlacarteTotalAmountV1(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetSimulcryptInfoMessage")
    Observable<String> getSimulcryptInfoMessage(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetTaggedEntityDetailById")
    Observable<String> getTaggedEntityDetailById(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetTradePackageSummary")
    ApiCall<String> getTradePackageSummary(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetTransactionSummaryByEntityID")
    ApiCall<String> getTransactionSummaryByEntityId(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetTvOfferDetails")
    Observable<String> getTvOfferDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetTvSerialNoOfferDetails")
    Observable<String> getTvSerialNoOfferDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetWatchoPackDetails")
    ApiCall<String> getWatchoPackDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertEPRSRequest")
    Observable<String> insertEprsRequest(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertFeedback")
    ApiCall<String> insertFeedback(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/InsertMobileUpdate")
    Observable<String> insertMobileUpdate(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/InsertSMSDetails")
    Observable<String> insertSmsDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ResetPassword")
    Observable<String> resetPassword(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SchemeSwapV1")
    Observable<String> schemeSwapV1(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/SubmitAlaCarteRequestWithFreeSourcePack")
    Observable<String> submitAlaCarteRequestWithFreeSourcePack(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/UpgradeConsentLogDetails")
    Observable<String> upgradeConsentLogDetails(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateEPRSAccount")
    Observable<String> validateEprsAccount(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/ValidateVCNo")
    Observable<String> validateVcNo(@Body EncodedRequestt encodedRequest);
}

package app.network;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The endpoints DishApiClient.sendRequest reaches (bidding, ISD attendance, device registration,
 * notifications). Each posts the encrypted request and yields the encrypted reply text. The path
 * of GetISDAttendance is the one api.ApiService gives; the others are marked "convention" and
 * follow its api/TradeApp/&lt;Name&gt; form, with the ApiEndpoint name as &lt;Name&gt;.
 */
public interface EarnMoreApi {
    // convention: not in api.ApiService
    @POST("api/TradeApp/CheckBidUserConsentStatus")
    Call<String> checkBidUserConsentStatus(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/UpdateUserConsentStatus")
    Call<String> updateUserConsentStatus(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/InsertBidDetail")
    Call<String> insertBidDetail(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetUserBidDetail")
    Call<String> getUserBidDetail(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetWinLeads")
    Call<String> getWinLeads(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetActiveBidConfiguration")
    Call<String> getActiveBidConfiguration();

    // convention: not in api.ApiService
    @POST("api/TradeApp/DecideWinner")
    Call<String> decideWinner(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubmitISDAttendanceV2")
    Call<String> submitIsdAttendanceV2(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetDTHBrandDetails")
    Call<String> getDthBrandDetails();

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetTVBrandDetails")
    Call<String> getTvBrandDetails();

    // convention: not in api.ApiService
    @POST("api/TradeApp/SubmitDailySalesInfo")
    Call<String> submitDailySalesInfo(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetActiviation")
    Call<String> getActivation(@Body EncodedRequestt encodedRequest);

    @POST("api/TradeApp/GetISDAttendance")
    Call<String> getIsdAttendance(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/DeviceRegistration")
    Call<String> deviceRegistration(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetNotificationMsgDetail")
    Call<String> getNotificationMsgDetail(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService
    @POST("api/TradeApp/GetNotificationMsgList")
    Call<String> getNotificationMsgList(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService (EarnMoreViewModel)
    @POST("api/TradeApp/GetOfferDetails")
    Call<String> getOfferDetails(@Body EncodedRequestt encodedRequest);

    // convention: not in api.ApiService (EarnMoreViewModel)
    @POST("api/TradeApp/InsertCustomerDisposition")
    Call<String> insertCustomerDisposition(@Body EncodedRequestt encodedRequest);
}

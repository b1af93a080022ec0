/*
 * Sends API requests through Retrofit and OkHttp. sendRequest picks a base URL from the domain and
 * builds a fresh client and Retrofit for it. The request is serialized with Gson and transformed
 * by AY.desENC, and the string reply is turned back by AY.desDC and handed to the listener as a
 * ResponseBuilder. Header values come from SessionManager and are attached by interceptors. The
 * apiInterface, call and retrofit fields are shared state overwritten per request, and their
 * getters throw until set.
 */
package app.network;

import android.content.Context;

import app.api.AuthInterceptor;

import app.config2.AppConstants;
import app.config2.HostOverride;

import app.util.DialogHelper2;
import app.util.DialogUtils;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.MyApplicationLib;
import in.evrolor.models.ResponseBuilder;
import in.evrolor.rechargerevesal.module.AppmoduleKt;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DishApiClient {
    /**
     * Interface for the current domain, replaced on each sendRequest with a non-null domain; read
     * through getApiInterface, which throws while it is unset.
     */
    public EarnMoreApi apiInterface;

    /**
     * Call built by the last matched endpoint; sendRequest enqueues whatever is here, so an
     * unmatched identifier reuses the previous value.
     */
    public Call<String> call;
    /**
     * Last Retrofit built by buildRetrofit, stored before it is returned.
     */
    public Retrofit retrofit;

    /**
     * Builds the OkHttpClient for one base URL. The header values are read from the session store
     * once, here, and captured by the interceptors, so a later change to them needs a new client.
     * HTTPS URLs get certificate pinning; the mobile and staging URLs also get the header
     * interceptor and AuthInterceptor, while other HTTPS URLs get only pinning and timeouts.
     */
    private final OkHttpClient buildHttpClient(String baseUrl) {

        MyApplicationLib.Companion appCompanion = MyApplicationLib.Companion;

        SessionManager sessionManager = SessionManager.factory.getOrCreate(appCompanion.getContext());

        // Each value is read via getDecryptedString and passed through getEmptyValue; the same
        // pattern repeats for the next four keys.
        String encryptedAppTypeId = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAppTypeIdKey()));

        final String  encryptedEntityId = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getEntityIdKey()));

        final String encryptedOtp = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getOtpKey()));

        String encryptedAuthorization = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAuthorizationKey()));

        final String encryptedAppVersion = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAppVersionKey()));

        // Built once per client and passed as the detail argument to logLogoutReason when headers
        // cannot be attached.
        final String clientParams = "APP_TYPE_ID : " + encryptedAppTypeId + ", ENTITYID : " + encryptedEntityId + ", OTP : " + encryptedOtp + ", Authorization " + encryptedAuthorization + ", APP_VERSION : " + encryptedAppVersion;

        boolean isHttps;
        if (baseUrl != null) {
            String lowerCase = baseUrl.toLowerCase();
            isHttps = lowerCase.startsWith("https://");
        } else {
            isHttps = false;
        }

        if (isHttps) {
            String webapiPin1 = "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=";

            String webapiPin2 = "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=";

            String webapiPin3 = "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=";

            String webapisPin = "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=";

            String webapiPin4 = "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=";

            String webapiHost = "portal.example";

            // CertificatePinner checks only the hostnames added here: one pin for the gateway host
            // and four for the portal host, where a match on any one of them passes. Connections
            // to other hosts are not pinned by it.
            final CertificatePinner certificatePinner = new CertificatePinner.Builder().add("gateway.example", webapisPin).add(webapiHost, webapiPin1).add(webapiHost, webapiPin2).add(webapiHost, webapiPin3).add(webapiHost, webapiPin4).build();

            String stagingUrl = "https://staging.example";

            String mobileUrl = "https://mobile.example";

            // Only the mobile API hosts get the client header interceptor
            if (baseUrl.equalsIgnoreCase(mobileUrl) || baseUrl.equalsIgnoreCase(stagingUrl)) {
                // One-minute connect, read and write timeouts, the same in every client this class
                // builds.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES);

                // Final copies so the anonymous interceptor can capture them.
                final String finalAppTypeId = encryptedAppTypeId;

                final String finalEntityId = encryptedEntityId;

                final String finalOtp = encryptedOtp;

                final String finalAuthorization = encryptedAuthorization;

                final String finalAppVersion = encryptedAppVersion;

                // Network interceptors run after application interceptors, so AuthInterceptor,
                // added below as an application interceptor, sees each request before these
                // headers are added.
                return clientBuilder.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                        // A missing value throws; an empty one falls through to the request without headers
                        if (finalAppTypeId.length() > 0 && finalEntityId.length() > 0 && finalOtp.length() > 0
                                && finalAuthorization.length() > 0 && finalAppVersion.length() > 0) {
                            try {
                                // OkHttp rejects header values with characters such as line breaks
                                // by throwing IllegalArgumentException; the catch below logs that
                                // and sends the request without these headers.
                                return chain.proceed(chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", finalAppTypeId)
                                        .addHeader("ENTITYID", finalEntityId)
                                        .addHeader("OTP", finalOtp)
                                        .addHeader("Authorization", finalAuthorization)
                                        .addHeader("APP_VERSION", finalAppVersion).build());
                            } catch (IllegalArgumentException e) {
                                logLogoutReason(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getCertificatePinner " + e.getLocalizedMessage() + ", " + clientParams);
                                return chain.proceed(chain.request().newBuilder().build());
                            }
                        }
                        // Reached when any value is empty; logged under the EmptyClientParamValue
                        // type.
                        logLogoutReason(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getCertificatePinner " + clientParams);
                        return chain.proceed(chain.request().newBuilder().build());
                    }
                }).certificatePinner(certificatePinner).addInterceptor(new AuthInterceptor(appCompanion.getContext())).build();
            } else {

                // Other HTTPS hosts, including the ISD URL unless it equals one of the two above,
                // get pinning but neither the header interceptor nor AuthInterceptor.
                return new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).certificatePinner(certificatePinner).build();
            }
        } else {

            // Non-HTTPS URLs get the same header interceptor and AuthInterceptor as the mobile
            // hosts but no certificate pinner.
            final String finalAppTypeId2 = encryptedAppTypeId;

            final String finalEntityId2 = encryptedEntityId;

            final String finalOtp2 = encryptedOtp;

            final String finalAuthorization2 = encryptedAuthorization;

            final String finalAppVersion2 =  encryptedAppVersion;

            return new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).addNetworkInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                    // A missing value throws; an empty one falls through to the request without headers
                    if (finalAppTypeId2.length() > 0 && finalEntityId2.length() > 0 && finalOtp2.length() > 0
                            && finalAuthorization2.length() > 0 && finalAppVersion2.length() > 0) {
                        try {
                            return chain.proceed(chain.request().newBuilder()
                                    .addHeader("Accept", "application/json")
                                    .addHeader("APP_TYPE_ID", finalAppTypeId2)
                                    .addHeader("ENTITYID", finalEntityId2)
                                    .addHeader("OTP", finalOtp2)
                                    .addHeader("Authorization", finalAuthorization2)
                                    .addHeader("APP_VERSION", finalAppVersion2).build());
                        } catch (IllegalArgumentException e) {

                            logLogoutReason(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getCertificatePinner " + e.getLocalizedMessage() + ", " + clientParams);
                            return chain.proceed(chain.request().newBuilder().build());
                        }
                    }
                    logLogoutReason(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getCertificatePinner, " + clientParams);
                    return chain.proceed(chain.request().newBuilder().build());
                }
            }).addInterceptor(new AuthInterceptor(appCompanion.getContext())).build();
        }
    }

    /**
     * Builds a Retrofit for baseUrl and stores it in the retrofit field. Retrofit gets the URL
     * after HostOverride.rebase, but the client is chosen from the unrebased URL, so the pinning
     * and header choices follow the original host.
     */
    private final Retrofit buildRetrofit(String baseUrl) {


        Retrofit builtRetrofit = new Retrofit.Builder().baseUrl(HostOverride.rebase(baseUrl)).addConverterFactory(GsonConverterFactory.create()).client(buildHttpClient(baseUrl)).build();


        setRetrofit(builtRetrofit);

        return getRetrofit();

    }

    /**
     * Serializes request to JSON with Gson, transforms it with AY.desENC and wraps it with the
     * encode flag; Gson writes a null request as the text null. Every caller in this class passes
     * null for encode.
     */
    private final EncodedRequestt encodeRequest(Object request, Boolean encode) {

        AY des = new AY();
        String json = new Gson().toJson(request);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(des.desENC(json));
        encodedRequestt.setEncode(encode);

        return encodedRequestt;
    }

    /**
     * Picks the domain's base URL and builds a new client for it, then selects the endpoint by
     * matching apiIndentifier against ApiEndpoint names and enqueues the call. Both callback
     * outcomes report to responseListener as a ResponseBuilder. A null domain keeps the previous
     * apiInterface, and getApiInterface throws if none was ever set. A null identifier throws
     * NullPointerException at the first equals.
     */
    public final void sendRequest(Object request, ApiDomain apiDomain, String apiIndentifier, final ResponseCallback responseListener) {

        if (apiDomain != null) {
            switch (apiDomain) {
                case BIDDING_DOMAIN:
                    // Bidding and Phoenix share the mobile URL, which matches the
                    // header-interceptor branch of buildHttpClient.
                    EarnMoreApi biddingApi = buildRetrofit("https://mobile.example").create(EarnMoreApi.class);
                    setApiInterface(biddingApi);
                    break;
                case ISD_DOMAIN:
                    EarnMoreApi isdApi = buildRetrofit(AppConstants.apiUrlR).create(EarnMoreApi.class);
                    setApiInterface(isdApi);
                    break;
                case PHOENIX_DOMAIN:
                    EarnMoreApi phoenixApi = buildRetrofit("https://mobile.example").create(EarnMoreApi.class);
                    setApiInterface(phoenixApi);
                    break;
            }
        }

        // Kept for decoding the response inside the callback.
        final AY des = new AY();
        if (apiIndentifier.equals(ApiEndpoint.CheckBidUserConsentStatus.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().checkBidUserConsentStatus(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.UpdateUserConsentStatus.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().updateUserConsentStatus(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.InsertBidDetail.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().insertBidDetail(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetUserBidDetail.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().getUserBidDetail(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetWinLeads.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().getWinLeads(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetActiveBidConfiguration.name())) {
            // GetActiveBidConfiguration, GetDTHBrandDetails and GetTVBrandDetails take no body, so
            // request is not used for them.
            setCall(getApiInterface().getActiveBidConfiguration());
        } else if (apiIndentifier.equals(ApiEndpoint.DecideWinner.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().decideWinner(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.SubmitISDAttendanceV2.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().submitIsdAttendanceV2(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetDTHBrandDetails.name())) {
            setCall(getApiInterface().getDthBrandDetails());
        } else if (apiIndentifier.equals(ApiEndpoint.GetTVBrandDetails.name())) {
            setCall(getApiInterface().getTvBrandDetails());
        } else if (apiIndentifier.equals(ApiEndpoint.SubmitDailySalesInfo.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().submitDailySalesInfo(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetActiviation.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().getActivation(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetISDAttendance.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().getIsdAttendance(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.DeviceRegistration.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().deviceRegistration(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetNotificationMsgDetail.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().getNotificationMsgDetail(encodedRequest));
        } else if (apiIndentifier.equals(ApiEndpoint.GetNotificationMsgList.name())) {
            EncodedRequestt encodedRequest = encodeRequest(request, null);
            setCall(getApiInterface().getNotificationMsgList(encodedRequest));
        }


        // Runs asynchronously. If no identifier matched, this is the call left by an earlier
        // request, or getCall throws when there was none.
        getCall().enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                call.cancel();


                int errorStatus = DialogUtils.getErrorStatus();

                StringBuilder sb = new StringBuilder();

                sb.append("Error ");
                // getLocalizedMessage can be null, which StringBuilder appends as text, so a
                // failure without a message yields "Error null".
                sb.append(t.getLocalizedMessage());

                String message = sb.toString();

                ResponseBuilder responseBuilder = new ResponseBuilder(errorStatus, message, (String) null);

                responseListener.onResponse(responseBuilder);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ResponseBuilder responseBuilder;
                // Retrofit returns a null body for non-2xx responses, so an HTTP 500, for example,
                // goes to the error branch without being decoded.
                String body = response.body();
                if (body != null) {

                    // desDC turns the body into bytes, which are read as UTF-8 to form the success
                    // payload.
                    byte[] decrypted = des.desDC(body);

                    String decoded = new String(decrypted, StandardCharsets.UTF_8);

                    responseBuilder = new ResponseBuilder(DialogUtils.getSuccessStatus(), "Success", decoded);

                } else {

                    responseBuilder = new ResponseBuilder(DialogUtils.getErrorStatus(), "Error while getting response", (String) null);

                }
                responseListener.onResponse(responseBuilder);
            }


        });
    }

    /**
     * Kotlin lateinit-style getter: throwUninitializedPropertyAccessException always throws, so
     * the return null is never reached.
     */
    public final EarnMoreApi getApiInterface() {
        EarnMoreApi currentApiInterface = apiInterface;
        if (currentApiInterface != null) {
            return currentApiInterface;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiInterface");
        return null;
    }


    /**
     * Same guard as getApiInterface, for the call field.
     */
    public final Call<String> getCall() {
        Call<String> currentCall = call;
        if (currentCall != null) {
            return currentCall;
        }
        Intrinsics.throwUninitializedPropertyAccessException("call");
        return null;
    }




    /**
     * Builds a Retrofit for the fixed mobile host with Gson and RxJava2 adapters. Four header
     * values are read once when this runs, while Authorization is read per request, so a refreshed
     * token applies without rebuilding. Any exception during setup is printed and null is
     * returned, so callers must check for null.
     */
    public final Retrofit createRetrofitWithHeaders(Context context) {

        Retrofit result = null;

        try {

            MyApplicationLib.Companion appCompanion = MyApplicationLib.Companion;
            final SessionManager sessionManager = SessionManager.factory.getOrCreate(appCompanion.getContext());
            String encryptedAppTypeId = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAppTypeIdKey()));

            String  encryptedEntityId = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getEntityIdKey()));

            final String encryptedOtp = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getOtpKey()));

            String  encryptedAppVersion = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAppVersionKey()));

            final String finalAppTypeId = encryptedAppTypeId;

            final String finalEntityId = encryptedEntityId;

            final String finalOtp = encryptedOtp;

            final String finalAppVersion = encryptedAppVersion;

            // AuthInterceptor is added first, so as the outer application interceptor it sees the
            // request before these headers and the response after them.
            OkHttpClient httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).addInterceptor(new AuthInterceptor(context)).addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                    // The authorization value is read anew for every request
                    String encryptedAuthorization = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAuthorizationKey()));
                    // Unlike buildHttpClient, headers are added with no emptiness check and
                    // include Content-Type; empty values are sent as they are.
                    Request request = chain.request().newBuilder().addHeader("Accept", "application/json").addHeader("Content-Type", "application/json").addHeader("APP_TYPE_ID", finalAppTypeId).addHeader("APP_VERSION", finalAppVersion).addHeader("Authorization", encryptedAuthorization).addHeader("ENTITYID", finalEntityId).addHeader("OTP", finalOtp).build();
                    return chain.proceed(request);
                }
            }).build();


            Retrofit retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobile.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            result = retrofit;
        } catch (Exception e) {
            e.printStackTrace();

        }

        return result;

        }



    /**
     * Same guard for the retrofit field, which only buildRetrofit sets.
     */
    public final Retrofit getRetrofit() {
        Retrofit currentRetrofit = retrofit;
        if (currentRetrofit != null) {
            return currentRetrofit;
        }
        Intrinsics.throwUninitializedPropertyAccessException("retrofit");
        return null;
    }



    /**
     * Builds the same configuration as createRetrofitWithHeaders: the same fixed host, adapters,
     * interceptor order and headers. Authorization is read per request, and null is returned if
     * setup throws.
     */
    public final Retrofit createRetrofitWithOtpHeaders(Context context) {
        Retrofit result = null;
        try {
            final SessionManager sessionManager = SessionManager.factory.getOrCreate(MyApplicationLib.Companion.getContext());
            String encryptedAppTypeId = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAppTypeIdKey()));
            String encryptedEntityId = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getEntityIdKey()));
            String encryptedOtp = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getOtpKey()));
            String encryptedAppVersion = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAppVersionKey()));

            final String finalAppTypeId = encryptedAppTypeId;

            final String finalEntityId = encryptedEntityId;

            final String finalOtp = encryptedOtp;

            final String finalAppVersion = encryptedAppVersion;

            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(new AuthInterceptor(context))
                    .addInterceptor(new Interceptor() {

                        @Override
                        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {

                            // The authorization value is read anew for every request
                            String encryptedAuthorization = AppmoduleKt.getEmptyValue(sessionManager.getDecryptedString(PrefKeys.getAuthorizationKey()));
                            Request request = chain.request().newBuilder()
                                    .addHeader("Accept", "application/json")
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("APP_TYPE_ID", finalAppTypeId)
                                    .addHeader("APP_VERSION", finalAppVersion)
                                    .addHeader("Authorization", encryptedAuthorization)
                                    .addHeader("ENTITYID", finalEntityId)
                                    .addHeader("OTP", finalOtp).build();
                            return chain.proceed(request);
                        }

                    }).build();

            result = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobile.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Records an analytics event whose name includes errorType, for example "logout reason
     * EmptyClientParamValue".
     */
    public final void logLogoutReason(Context context, Interceptor.Chain chain, String errorType, String errorDetail) throws IOException {

        DialogHelper2.logAnalyticsEvent(context, "logout reason " + errorType, "dish_trade_logout_occurrence");
    }

    /**
     * The setters are public, so code outside this class can replace the state that sendRequest
     * relies on.
     */
    public final void setApiInterface(EarnMoreApi newApiInterface) {
        apiInterface = newApiInterface;
    }


    public final void setCall(Call<String> newCall) {
        call = newCall;
    }
    public final void setRetrofit(Retrofit newRetrofit) {
        retrofit = newRetrofit;
    }
}

/*
 * Builds Retrofit clients for the app's HTTP APIs. Each one sits on its own new OkHttpClient whose
 * header interceptor reads the stored session values (app type id, entity id, OTP, authorization,
 * app version) through SessionManager on each request. Most interceptors need all five values to
 * be non-empty. When one is missing, or OkHttp rejects a value while the headers are built, they
 * hand off to respondWithLogout. That posts a logout-reason event to DialogHelper2 on the main
 * thread and still sends the request, without the session headers. The factories differ in base
 * URL, timeouts, certificate pinning, whether the header interceptor is an application or a
 * network interceptor, whether Content-Type is added, and whether the RxJava2 call adapter is
 * registered. Factories wrapped in try/catch return null when construction throws, and the alias
 * methods at the end delegate to createApiClientWithSvc or to another factory.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config2.AppConstants;
import app.config2.HostOverride;
import app.util.DebugLog;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.MyApplicationLib;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.CertificatePinner;

import network.ApiCall;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The only state is the static retrofit field, so instances carry nothing of their own. Some
 * factories are instance methods, and static wrappers such as createActivationClientPinnedAltThree
 * and createMigrationClient reach them by creating a throwaway instance with new
 * ApiClientFactory().
 */
public class ApiClientFactory {

    /**
     * Assigned by createPrimaryClient, createPrimaryClientAlt and createPrimaryClientAltTwo, each
     * of which overwrites it with the client it has just built, so it holds whichever of the three
     * ran last. None of these methods reuses a previous value: each call builds a new client.
     */
    private static Retrofit retrofit;


    /**
     * Header interceptor used by createActivationClientNoAuth as an application interceptor, so it
     * runs once per call, before AuthInterceptor. It adds Accept, the five session headers and a
     * fixed APP_TYPE header; no other interceptor in this class sends APP_TYPE. If any of the five
     * values is empty after nullToEmpty, the request goes through respondWithLogout and carries
     * none of these headers.
     */
    private static Response interceptActivationDetails(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        // Values are read when the request passes through, not when the client is built, so a
        // session stored after the factory call is still seen by the next request. nullToEmpty
        // turns a missing value into "" so the length checks below cannot throw on null.
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        Request original;
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
        // The log text holds all five values, OTP and authorization included, and is only handed
        // to respondWithLogout.
        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                + getAuthorization + ", APP_VERSION " + getAppVersion;
        // length() <= 0 matches only the empty string, since a length cannot be negative. Example:
        // with app type, entity, OTP and authorization set but the app version stored as null,
        // nullToEmpty gives "", the last test is true, and the logout path is taken for this
        // request alone.
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                || getAppVersion.length() <= 0) {
            // The request still proceeds, rebuilt unchanged and without the session headers. The
            // caller gets whatever response the server sends, not an error raised here, and the
            // logout event fires about 100 ms later on the main thread.
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
        }
        try {
            original = chain.request();
            // addHeader appends rather than replaces, so an Accept header already set on the call
            // by the service interface stays next to this one. OkHttp throws
            // IllegalArgumentException when a value holds a control character other than tab, or a
            // character above 0x7E. For example, a stored authorization ending in a newline lands
            // in the catch below.
            Request request = original.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("APP_TYPE_ID", getApptypeId)
                    .addHeader("ENTITYID", getEntityId)
                    .addHeader("OTP", getOTP)
                    .addHeader("APP_TYPE", "ExampleApp")
                    .addHeader("Authorization", getAuthorization )
                    .addHeader("APP_VERSION", getAppVersion)
                    .build();

            logRequest(request);

            // proceed passes the decorated request to the next interceptor in the chain. In
            // createActivationClientNoAuth that is AuthInterceptor, added after this one.
            return chain.proceed(request);

        } catch (IllegalArgumentException e) {
            // Same fallback as the empty-value case, but with reason "IllegalArgumentException",
            // so the event label reads "logout reason IllegalArgumentException" instead of "logout
            // reason EmptyClientParamValue".
            return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
        }
    }


    /**
     * Client for AppConstants.apiUrlY with interceptLtrDetailsJson and then AuthInterceptor, both
     * application interceptors, run in the order added: AuthInterceptor sees the request after the
     * session headers are on it. No certificate pinner is set. The session and AuthInterceptor
     * both use the application context from MyApplicationLib.
     */
    public static Retrofit createLtrDetailsClient()
    {
        // Obtained once, when the client is built. The lambda below captures it, and the values
        // themselves are read again on each request.
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            // OkHttp applies the connect timeout to each connection attempt and the read and write
            // timeouts to each socket operation, so one slow call can take longer than one minute
            // in total. No overall call timeout is set.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptLtrDetailsJson(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            // Retrofit requires the base URL to end in "/" and throws otherwise. A null or
            // malformed AppConstants.apiUrlY therefore ends in the catch below. Call adapter
            // factories are consulted in the order added, so ApiCall.FACTORY gets the first chance
            // at each service method's return type and the RxJava2 factory handles only the types
            // it declines.
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlY)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e) {
            // Construction failures are only printed; the method goes on and returns null.
            e.printStackTrace();
        }

        // Null when construction threw, so callers must check before calling create() on it.
        return ret;

    }

    /**
     * Pinned client for AppConstants.apiUrlY. Its header interceptor, interceptClientRequest, is
     * registered as a network interceptor, and it does not refuse requests with empty session
     * values. The context passed in backs both the session and AuthInterceptor, unlike
     * createLtrDetailsClient, which uses the application context.
     */
    public static Retrofit createPinnedClientWithContext(Context context) {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;
        try {
            // Five pins for one hostname. OkHttp accepts a connection to that host when any
            // certificate in the served chain matches any of the listed hashes, so one matching
            // pin is enough. Connections to hostnames not listed are not pin-checked. A malformed
            // pin string makes build() throw, which ends in the catch and a null result.
            CertificatePinner pinner = new CertificatePinner.Builder()
                    .add("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .add("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .add("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .add("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .add("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .build();

            // OkHttp runs application interceptors before network interceptors regardless of the
            // order they are added here, so AuthInterceptor runs first and interceptClientRequest
            // runs once per network request, again for each followed redirect or retry. A network
            // interceptor must call proceed exactly once, which each path of
            // interceptClientRequest does.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(pinner)
                    .addNetworkInterceptor(chain -> interceptClientRequest(sessionManager,context, chain))
                    .addInterceptor(new AuthInterceptor(context)).build();

            // This builder has no addCallAdapterFactory(RxJava2CallAdapterFactory.create()) call, unlike createLtrDetailsClient.
            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlY)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .build();
        }catch (Exception e)
        {
            // Printed and swallowed; the return below yields null.
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Network interceptor for createPinnedClientWithContext. It has no emptiness check: missing
     * values go out as empty header values, which OkHttp accepts. The only path to
     * respondWithLogout is an IllegalArgumentException thrown while the headers are built.
     */
    private static Response interceptClientRequest(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        // Shorter log text than the other interceptors: OTP and authorization are left out, so
        // only the app type, entity id and app version reach respondWithLogout.
        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", APP_VERSION " + getAppVersion;

        try {
            // No Content-Type is added here. Example: with only the OTP missing, the request still
            // carries OTP with an empty value next to the four other headers.
            Request request = chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("APP_TYPE_ID", getApptypeId)
                    .addHeader("ENTITYID", getEntityId)
                    .addHeader("OTP", getOTP)
                    .addHeader("Authorization", getAuthorization)
                    .addHeader("APP_VERSION", getAppVersion)
                    .build();

            logRequest(request);

            return chain.proceed(request);

        } catch (IllegalArgumentException e) {
            // The exception message is not put into the log text here, unlike most catch blocks in
            // this class.
            return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : getClient, , " + headerLog);
        }
    }

    /**
     * Client for AppConstants.apiUrlS, built around an Activity. The activity is passed to
     * AuthInterceptor and, through interceptBoxUpgradeRequest, to respondWithLogout. The session
     * itself is read through the application context. No pinner; application interceptors only.
     */
    public static Retrofit createBoxUpgradeClient(Activity activity)
    {
        // The session comes from the application context even though an activity is at hand, so
        // the values match those the other clients read.
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            // The header interceptor runs first, then AuthInterceptor, so AuthInterceptor sees a
            // request that already carries the session headers, or lacks them on the logout path.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptBoxUpgradeRequest(sessionManager, activity, chain))
                    .addInterceptor(new AuthInterceptor(activity)).build();
            // Same adapter order as the other RxJava2 clients: ApiCall.FACTORY first, RxJava2
            // second.
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlS)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Like interceptActivationDetails, but it also adds Content-Type and passes the Activity to
     * respondWithLogout, so the delayed logout event runs with that activity as its context. It
     * refuses a request when any of the five values is empty.
     */
    private static Response interceptBoxUpgradeRequest(SessionManager sessionManager, Activity mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        // Example: just after install, with nothing stored, all five reads return null and become
        // "", so the first test already sends the request on without headers and schedules the
        // EmptyClientParamValue event.
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : boxUpgradeRequest, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                // The Content-Type added here survives only on requests without a body, or whose
                // body has no media type. For a body with a media type, such as Gson's JSON body,
                // OkHttp's bridge step later sets Content-Type from the body and replaces this
                // value.
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                // The exception message is put between the method label and the header values in
                // the log text.
                return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Same construction as createBoxUpgradeClient, except that the base URL is the rebased mobile
     * API address instead of AppConstants.apiUrlS and the interceptor is
     * interceptBoxUpgradeRequestAlt.
     */
    public static Retrofit createBoxUpgradeClientAlt(Activity activity)
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptBoxUpgradeRequestAlt(sessionManager, activity, chain))
                    .addInterceptor(new AuthInterceptor(activity)).build();
            // The base URL comes from HostOverride.rebase applied to a fixed address; a result
            // that does not end in "/" makes Retrofit throw, which ends in the catch and a null
            // result.
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same body as interceptBoxUpgradeRequest, including the method label in its log text, so the
     * logged label alone does not tell which of the two clients made the call.
     */
    private static Response interceptBoxUpgradeRequestAlt(SessionManager sessionManager, Activity mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : boxUpgradeRequest, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                // Same header set as interceptBoxUpgradeRequest, Content-Type included.
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Client for AppConstants.apiUrlS with two-minute timeouts instead of one. The interceptor
     * takes no context: both the session and respondWithLogout use the application context, so
     * this factory needs no caller context at all.
     */
    public static Retrofit createBoxUpgradeClient1()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            // Two minutes each for connect, read and write, the longest limits in this class apart
            // from createServiceRequestClient.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptBoxUpgradeRequest1(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlS)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Checks the five values and adds them with Accept and Content-Type, like
     * interceptBoxUpgradeRequest, but gives respondWithLogout the application context because it
     * receives none.
     */
    private static Response interceptBoxUpgradeRequest1(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            // MyApplicationLib supplies the context here, so the logout event runs even when no
            // activity is in front.
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : boxUpgradeRequest1, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest1, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Same construction as createPinnedClientWithContext, with base URL AppConstants.secondaryApiUrl and
     * interceptClientRequestAlt. It keeps its own copy of the webapis.example pin list.
     */
    public static Retrofit createPinnedClientForLtr(Context context) {
        // The context passed in drives both the session and AuthInterceptor, as in
        // createPinnedClientWithContext.
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;
        try {
            CertificatePinner pinner = new CertificatePinner.Builder()
                    .add("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .add("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .add("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .add("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .add("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .build();

            // interceptClientRequestAlt is a network interceptor, so it runs after AuthInterceptor
            // and once per network request.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(pinner)
                    .addNetworkInterceptor(chain -> interceptClientRequestAlt(sessionManager,context, chain))
                    .addInterceptor(new AuthInterceptor(context)).build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.secondaryApiUrl)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .build();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Null if any builder above threw; the exception was printed first.
        return ret;
    }

    /**
     * Same body as interceptClientRequest: no emptiness check, and logout only on an
     * IllegalArgumentException. Its log text also reports the method as getClient.
     */
    private static Response interceptClientRequestAlt(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        // OTP and authorization are again left out of the log text.
        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", APP_VERSION " + getAppVersion;

        try {
            Request request = chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("APP_TYPE_ID", getApptypeId)
                    .addHeader("ENTITYID", getEntityId)
                    .addHeader("OTP", getOTP)
                    .addHeader("Authorization", getAuthorization)
                    .addHeader("APP_VERSION", getAppVersion)
                    .build();

            logRequest(request);

            return chain.proceed(request);

        } catch (IllegalArgumentException e) {
            // The log text passed here has no exception message; only the reason string marks the
            // cause.
            return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : getClient, , " + headerLog);
        }
    }

    /**
     * Pinned client on the rebased mobile API address whose network interceptor adds every stored
     * header unconditionally. Retrofit gets no RxJava2 call adapter here, so only ApiCall.FACTORY
     * and Retrofit's built-in adapters are available to its service interfaces.
     */
    public static Retrofit createPinnedClient(Context context) {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;
        try {
            // Same pin list and hostname as the other locally built pinners in this class.
            CertificatePinner pinner = new CertificatePinner.Builder()
                    .add("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .add("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .add("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .add("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .add("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .build();

            // interceptAllHeaders runs as a network interceptor, after AuthInterceptor.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(pinner)
                    .addNetworkInterceptor(chain -> interceptAllHeaders(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(context)).build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .build();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    // Adds every stored header without checking for missing values
    private static Response interceptAllHeaders(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        // No try/catch and no emptiness check. An empty value goes out as an empty header, and an
        // IllegalArgumentException from a bad value propagates out of intercept instead of
        // reaching respondWithLogout.
        Request request = chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("APP_TYPE_ID", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())))
                .addHeader("ENTITYID", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey())))
                .addHeader("OTP", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey())))
                .addHeader("Authorization", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey())))
                .addHeader("APP_VERSION", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey())))
                .build();

        logRequest(request);

        return chain.proceed(request);
    }

    /**
     * Pinned client on the rebased mobile API address. Its network interceptor sends the session
     * headers only when all three login values are known, and otherwise sends a reduced set
     * without any logout event. Unlike createPinnedClient, it registers the RxJava2 adapter.
     */
    public static Retrofit createPinnedClientOptionalAuth(Context context) {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;
        try {
            CertificatePinner pinner = new CertificatePinner.Builder()
                    .add("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .add("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .add("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .add("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .add("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .build();

            // interceptOptionalAuthHeaders is registered as a network interceptor, so it sees the
            // request after AuthInterceptor has run.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(pinner)
                    .addNetworkInterceptor(chain -> interceptOptionalAuthHeaders(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(context)).build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * interceptOptionalAuthHeaders never calls respondWithLogout and has no try/catch, so a bad
     * header value propagates as an exception. APP_TYPE_ID and APP_VERSION are not checked: they
     * are sent even when empty.
     */
    private static Response interceptOptionalAuthHeaders(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        // Entity, OTP and authorization headers are only sent when all three are known
        if (getEntityId.length() > 0 && getOTP.length() > 0 && getAuthorization.length() > 0) {
            // Example: entity "E1", OTP "1234" and authorization "A" all non-empty give the full
            // six headers. An empty OTP skips this block and falls through to the three-header
            // request below.
            return chain.proceed(chain.request().newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("APP_TYPE_ID", getApptypeId)
                    .addHeader("ENTITYID", getEntityId)
                    .addHeader("OTP", getOTP)
                    .addHeader("Authorization", getAuthorization)
                    .addHeader("APP_VERSION", getAppVersion)
                    .build());
        }
        // Reduced request: Accept, APP_TYPE_ID and APP_VERSION only. ENTITYID, OTP and
        // Authorization are left out entirely rather than sent empty.
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("APP_TYPE_ID", getApptypeId)
                .addHeader("APP_VERSION", getAppVersion)
                .build());
    }

    /**
     * Client for AppConstants.apiUrlS with two-minute timeouts. Its interceptor is
     * interceptBoxUpgradeRequest2, not interceptServiceRequest; interceptServiceRequest is used by
     * createServiceRequestClientAlt. Session and AuthInterceptor use the application context.
     */
    public static Retrofit createServiceRequestClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            // Both interceptors are application interceptors, so the header one runs first, then
            // AuthInterceptor.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptBoxUpgradeRequest2(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlS)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Interceptor for createServiceRequestClientAlt. It requires all five values, adds them with
     * Accept and Content-Type, and uses the application context for logout. It calls logRequest on
     * neither path.
     */
    private static Response interceptServiceRequest(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            // The log text has no space after the ",", so the header values run straight on from
            // the method label.
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getServiceRequest, ," + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                // On success the decorated request is passed on directly, with no logging step.
                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getServiceRequest, " + e.getLocalizedMessage() + "," + headerLog);
            }
        }

    }


    /**
     * Client for the rebased mobile API address whose interceptor is interceptVoucherRequestJson.
     * Both context uses take the application context. One-minute timeouts, no pinner.
     */
    public static Retrofit createLtrJsonClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptVoucherRequestJson(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Interceptor of createLtrDetailsClient. It requires all five values and adds Accept and
     * Content-Type. Unlike its voucher siblings it does not call logRequest before proceeding.
     */
    private static Response interceptLtrDetailsJson(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            // The label in this log text is getClientForLTRDetails, the same label
            // interceptVoucherRequestJsonBase uses.
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getClientForLTRDetails , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getClientForLTRDetails " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }




    /**
     * Client for the rebased mobile API address with interceptVoucherRequestJsonAltTwo. Built the
     * same way as createBoxVoucherClient and createVoucherClient2; only the interceptor method
     * differs, and the interceptor bodies match.
     */
    public static Retrofit createVoucherClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptVoucherRequestJsonAltTwo(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Same construction as createVoucherClient, with interceptBoxVoucherRequest as the header
     * interceptor.
     */
    public static Retrofit createBoxVoucherClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptBoxVoucherRequest(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Requires all five session values, adds Accept, Content-Type and the five headers, and calls
     * logRequest before proceeding. Logout uses the application context and the
     * getMyVoucherApiCall label.
     */
    private static Response interceptVoucherRequestJsonAltTwo(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;

        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getMyVoucherApiCall, " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Identical body to interceptVoucherRequestJsonAltTwo, including the getMyVoucherApiCall
     * label, so the logged label alone cannot tell the two clients apart.
     */
    private static Response interceptBoxVoucherRequest(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;

        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getMyVoucherApiCall, " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }



    /**
     * Pinned client for AppConstants.apiUrlN whose anonymous application interceptor needs only
     * the app type id and app version. It sends Content-Type instead of Accept and adds no login
     * headers or AuthInterceptor. There is no try/catch, so a failure while building throws to the
     * caller instead of returning null.
     */
    public static Retrofit createPrimaryClient(Context mContext) {
        SessionManager sessionManager = SessionManager.obtain(mContext);
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .certificatePinner(createCertificatePinner())
                .addInterceptor(new okhttp3.Interceptor() {
                    @Override
                    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                        // Only these two values are read; entity id, OTP and authorization are
                        // neither checked nor sent by this client.
                        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                        String headerLog = "APP_TYPE_ID " + getApptypeId + ", APP_VERSION " + getAppVersion;
                        // Example: before login the app type id and version may already be stored,
                        // and then this check passes and the request goes out with just these
                        // headers. If either is empty, the EmptyClientParamValue event is
                        // scheduled.
                        if (getApptypeId.length() <= 0 || getAppVersion.length() <= 0) {
                            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClient1, " + headerLog);
                        }
                        try {
                            // Content-Type here is subject to the same bridge replacement as
                            // elsewhere: a request body with a media type overrides it.
                            Request request = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("APP_TYPE_ID", getApptypeId)
                                    .addHeader("APP_VERSION", getAppVersion)
                                    .build();
                            return chain.proceed(request);

                        } catch (IllegalArgumentException e) {
                            return respondWithLogout(mContext, chain, "IllegalArgumentException", "calling method : getClient1, " + e.getLocalizedMessage() + ", " + headerLog);
                        }
                    }
                }).build();

        // One expression both stores the new client in the static field and returns it, so the
        // caller and the field refer to the same instance. No RxJava2 adapter is registered.
        return retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.apiUrlN)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                .client(httpClient)
                .build();
    }

    /**
     * Same as createPrimaryClient, except that the base URL is the rebased mobile API address; it
     * also overwrites the static field.
     */
    public static Retrofit createPrimaryClientAlt(Context mContext) {
        SessionManager sessionManager = SessionManager.obtain(mContext);
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .certificatePinner(createCertificatePinner())
                .addInterceptor(new okhttp3.Interceptor() {
                    @Override
                    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                        String headerLog = "APP_TYPE_ID " + getApptypeId + ", APP_VERSION " + getAppVersion;
                        if (getApptypeId.length() <= 0 || getAppVersion.length() <= 0) {
                            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClient1, " + headerLog);
                        }
                        try {
                            Request request = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("APP_TYPE_ID", getApptypeId)
                                    .addHeader("APP_VERSION", getAppVersion)
                                    .build();
                            return chain.proceed(request);

                        } catch (IllegalArgumentException e) {
                            return respondWithLogout(mContext, chain, "IllegalArgumentException", "calling method : getClient1, " + e.getLocalizedMessage() + ", " + headerLog);
                        }
                    }
                }).build();

        return retrofit = new Retrofit.Builder()
                .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                .client(httpClient)
                .build();
    }

    /**
     * Like createPrimaryClientAlt, but the interceptor requires and sends all five session values,
     * and AuthInterceptor is added after it, so AuthInterceptor runs second. The client is again
     * stored in the static field, and failures propagate because there is no try/catch.
     */
    public static Retrofit createPrimaryClientAltTwo(Context mContext) {
        SessionManager sessionManager = SessionManager.obtain(mContext);
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .certificatePinner(createCertificatePinner())
                .addInterceptor(new okhttp3.Interceptor() {
                    @Override
                    public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                        // The log text covers only the app type id and version, though all five
                        // are checked below, so an EmptyClientParamValue entry does not show which
                        // login value was missing.
                        String headerLog = "APP_TYPE_ID " + getApptypeId + ", APP_VERSION " + getAppVersion;
                        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                        || getAppVersion.length() <= 0) {
                            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClient1, " + headerLog);
                        }
                        try {
                            Request request = chain.request().newBuilder()
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("APP_TYPE_ID", getApptypeId)
                                    .addHeader("APP_VERSION", getAppVersion)
                                    .addHeader("ENTITYID", getEntityId)
                                    .addHeader("OTP", getOTP)
                                    .addHeader("Authorization", getAuthorization)
                                    .build();
                            return chain.proceed(request);

                        } catch (IllegalArgumentException e) {
                            return respondWithLogout(mContext, chain, "IllegalArgumentException", "calling method : getClient1, " + e.getLocalizedMessage() + ", " + headerLog);
                        }
                    }
                }).addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();

        // Same shared assignment to the static field as in createPrimaryClient.
        return retrofit = new Retrofit.Builder()
                .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                .client(httpClient)
                .build();
    }

    /**
     * Client for AppConstants.apiUrlX with one-minute timeouts and interceptServiceRequest as its
     * header interceptor. The application context backs both the session and AuthInterceptor.
     */
    public static Retrofit createServiceRequestClientAlt(){

        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptServiceRequest(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlX)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        return ret;
    }


    /**
     * Client for the rebased mobile API address with interceptVoucherRequestJsonBase. Application
     * interceptors only, no pinner, RxJava2 adapter registered.
     */
    public static Retrofit createVoucherClient2()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptVoucherRequestJsonBase(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }
    /**
     * Same checks and headers as the other JSON voucher interceptors, with Content-Type, but no
     * logRequest call. Its log label is getClientForLTRDetails, not a voucher label.
     */
    private static Response interceptVoucherRequestJsonBase(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;

        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getClientForLTRDetails , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getClientForLTRDetails " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Client for AppConstants.apiUrlN with interceptVoucherRequestJsonAlt; otherwise built like
     * createVoucherClient2.
     */
    public static Retrofit createVoucherClient3()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptVoucherRequestJsonAlt(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlN)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }
    /**
     * Same body as interceptVoucherRequestJsonAltTwo, logRequest call and getMyVoucherApiCall
     * label included.
     */
    private static Response interceptVoucherRequestJsonAlt(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;

        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getMyVoucherApiCall, " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Client for AppConstants.apiUrlT with interceptVoucherRequestJsonAltThree; otherwise built
     * like createVoucherClient3.
     */
    public static Retrofit createVoucherClient4()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addInterceptor(chain -> interceptVoucherRequestJsonAltThree(sessionManager, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext())).build();
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlT)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Same checks, headers and labels as interceptVoucherRequestJsonAlt; only the client that uses
     * it differs.
     */
    private static Response interceptVoucherRequestJsonAltThree(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;

        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getMyVoucherApiCall, " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    //for certificate pinning
    public static Retrofit createApiCallClientHttps(Context context){

        // The session comes from the given context, while AuthInterceptor below is built with the
        // application context.
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try {
            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            // Pinned client on the rebased mobile API address, using createCertificatePinner's
            // host and pins. The anonymous header interceptor is a network interceptor, so it runs
            // after AuthInterceptor and once per network request.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            // Five reads per network request. A redirect runs this block again
                            // with fresh reads.
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                // The context captured from the factory argument is the one the
                                // delayed logout event runs with.
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling method : getApiCallNew , " + headerLog);
                            }

                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            // ApiCall.FACTORY first, then RxJava2, as in most clients here.
            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();



        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /** The client of the Watcho calls: the same as {@link #createActivationClient}. */
    public Retrofit getClientForWatcho(Context context) {
        // A new client is built on each call; nothing is kept between calls.
        return createActivationClient(context);
    }

    /**
     * Instance method: pinned client for AppConstants.apiUrlN with a network interceptor requiring
     * all five session values. Its catch block is empty, so a construction failure returns null
     * with nothing printed. The label in its log text is getClientForActivationDetails.
     */
    public Retrofit createActivationClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try
        {
            // Pinner from createCertificatePinner. Requests to AppConstants.apiUrlN are
            // pin-checked only if that URL's host is the one pinned there.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
                            }

                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            // The base URL is read from AppConstants at each call, so the value at that moment is
            // used.
            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlN)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();



        } catch (Exception e)
        {
        }

        // Null only if a builder above threw; the exception itself is discarded.
        return ret;
        //Activation details call
    }
    /**
     * Same as createActivationClient except that the base URL is the rebased mobile API address.
     */
    public Retrofit createActivationClientAlt(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
                            }

                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();



        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    /**
     * Pinned client for AppConstants.apiUrlN. Unlike its sibling activation clients, the header
     * interceptor here (interceptActivationDetails) is an application interceptor that runs before
     * AuthInterceptor, and it also sends APP_TYPE. AuthInterceptor is still added. The empty catch
     * returns null silently.
     */
    public Retrofit createActivationClientNoAuth(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try
        {
            // The header interceptor is added first, so it runs first and AuthInterceptor second,
            // the reverse of the network-interceptor clients.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addInterceptor(chain -> interceptActivationDetails(sessionManager, context, chain))
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlN)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    /**
     * Interceptor of createSimpleClient. It requires all five values, adds Accept and the five
     * headers without Content-Type, and has no try/catch: an IllegalArgumentException from a bad
     * value propagates instead of reaching respondWithLogout. It has no logRequest call.
     */
    private static Response interceptSmartBharatRequest(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain)
            throws IOException {
        String apptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String entityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String otp = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String auth = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String appVer = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID: " + apptypeId +
                ", ENTITYID: " + entityId +
                ", OTP: " + otp +
                ", Authorization: " + auth +
                ", APP_VERSION: " + appVer;

        // isEmpty() is the same test the other interceptors write as length() <= 0.
        if (apptypeId.isEmpty() || entityId.isEmpty() || otp.isEmpty() || auth.isEmpty() || appVer.isEmpty()) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "getClientSmartBharat failed due to missing headers: " + headerLog);
        }

        // Reached only when all five values are non-empty.
        Request request = chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("APP_TYPE_ID", apptypeId)
                .addHeader("ENTITYID", entityId)
                .addHeader("OTP", otp)
                .addHeader("Authorization", auth)
                .addHeader("APP_VERSION", appVer)
                .build();

        return chain.proceed(request);
    }
    /**
     * Instance method, built like createActivationClientAlt: pinned, network header interceptor
     * requiring all five values, rebased base URL, RxJava2 adapter, silent null on failure.
     */
    public Retrofit createActivationClientPinned(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
                            }

                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();



        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }
    /**
     * Same construction as createActivationClientPinned; only the method name differs.
     */
    public Retrofit createActivationClientPinnedAlt(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
                            }

                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();



        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    /**
     * Same construction again; createActivationClientPinnedAltThree reaches it with the
     * application context.
     */
    public Retrofit createActivationClientPinnedAltTwo(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try
        {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
                            }

                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    /**
     * The client createActivationClientPinnedAltTwo builds, for the application context; used
     * where no activity context is at hand (the device-details log at login).
     */
    public static Retrofit createActivationClientPinnedAltThree() {
        // The instance exists only to reach this instance method. Since the class holds no
        // instance state, a fresh instance behaves like any other.
        return new ApiClientFactory().createActivationClientPinnedAltTwo(MyApplicationLib.Companion.getContext());
    }

    // Records the logout reason on the main thread and sends the request on without added headers
    private static Response respondWithLogout(Context mContext, okhttp3.Interceptor.Chain chain,
                                              String reason, final String headerLog) throws IOException {
        // A fixed warning is written on each logout-path request, before anything else.
        DebugLog.logWarning("trace", "line 552");
        // The event runs on the main thread after a 100 ms delay, not on the thread running the
        // interceptor. The request below is proceeded at once, without waiting for it. The context
        // stays referenced by the Runnable until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                logLogout(mContext, reason);
            }
        }, 100);
        // newBuilder().build() rebuilds the request as it arrived, so the server gets it without
        // the headers the calling interceptor would have added. In an application chain the
        // following interceptors, such as AuthInterceptor, still run.
        return chain.proceed(chain.request().newBuilder().build());
    }
    /**
     * The event label is "logout reason " followed by the reason. For example, the reason
     * EmptyClientParamValue gives "logout reason EmptyClientParamValue".
     */
    private static void logLogout(Context mContext, final String reason) {
        // Each logout-path request produces one call, so a burst of requests without a session
        // produces one event per request.
        DialogHelper2.logAnalyticsEvent(mContext, "logout reason " + reason, "dish_trade_logout_occurrence");
    }

    /**
     * Same as respondWithLogout, without a log-text parameter; it is used by
     * createAcceptOnlyClient's catch block and posts logLogoutAlt instead.
     */
    private static Response respondWithLogoutAlt(Context mContext, okhttp3.Interceptor.Chain chain,
                                              String reason) throws IOException {
        DebugLog.logWarning("trace", "line 552");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                logLogoutAlt(mContext, reason);
            }
        }, 100);
        return chain.proceed(chain.request().newBuilder().build());
    }
    /**
     * Same label and event name as logLogout, so the two paths give identical events for the same
     * reason.
     */
    private static void logLogoutAlt(Context mContext, final String reason) {
        DialogHelper2.logAnalyticsEvent(mContext, "logout reason " + reason, "dish_trade_logout_occurrence");
    }

    /**
     * Pinned client on the rebased mobile API address whose network interceptor adds only Accept.
     * No session values are read per request, so calls made before any login data is stored are
     * sent without a logout event. No RxJava2 adapter is registered.
     */
    public static Retrofit createAcceptOnlyClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try {
            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            try {
                                // Only Accept is added; AuthInterceptor, an application
                                // interceptor, has already run by the time this network
                                // interceptor sees the request.
                                Request request = chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);
                            } catch (IllegalArgumentException e) {
                                // The fallback proceeds with the request rebuilt unchanged,
                                // without the Accept header.
                                return respondWithLogoutAlt(context, chain, "IllegalArgumentException");
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            // Retrofit here has only ApiCall.FACTORY and its built-in adapters, so service methods
            // returning RxJava types cannot be adapted on this client.
            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /** The OTP request at login goes out before any session exists: Accept header only. */
    public static Retrofit createOtpClient(Context context) {
        return createAcceptOnlyClient(context);
    }

    /** OTP validation at login, also before the session is stored: Accept header only. */
    public static Retrofit createValidationClient(Context context) {
        return createAcceptOnlyClient(context);
    }

    /** The force-migrate call, on the client IntroLoginActivity uses for it. */
    public static Retrofit createMigrationClient(Context context) {
        // createApiCallClientFromContext is an instance method, hence the throwaway instance. Its
        // client has no pinner and keeps OkHttp's default timeouts.
        return new ApiClientFactory().createApiCallClientFromContext(context);
    }

    /**
     * Pinned client on the rebased mobile API address. The session, AuthInterceptor and logout all
     * use the application context, so it needs no argument. It requires all five values and writes
     * the built request through DebugLog before proceeding.
     */
    public static Retrofit createSvcClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        Retrofit ret = null;

        try {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                                    || getAppVersion.length() <= 0) {
                                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling methoed : getClientSVC, , " + headerLog);
                            }
                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                // The string form of the decorated request goes to DebugLog as a
                                // warning on every successful pass, instead of through logRequest.
                                DebugLog.logWarning("header:",  request.toString());

                                return chain.proceed(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    } //createSvcClient
    /**
     * Same as createSvcClient except that the session and the logout event use the context passed
     * in; AuthInterceptor still uses the application context.
     */
    public static Retrofit createSvcClientAlt(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                                    || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling methoed : getClientSVC, , " + headerLog);
                            }
                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                DebugLog.logWarning("header:",  request.toString());

                                return chain.proceed(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    } //createSvcClientAlt


    /**
     * Same construction as createSvcClientAlt; only the method name differs.
     */
    public static Retrofit createSvcClientAltTwo(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                                    || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling methoed : getClientSVC, , " + headerLog);
                            }
                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                DebugLog.logWarning("header:",  request.toString());

                                return chain.proceed(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    } //createSvcClientAltTwo

    /**
     * Instance method with a bare OkHttpClient: no timeouts set, so OkHttp's ten-second defaults
     * apply, and no pinner or AuthInterceptor. The base URL is AppConstants.apiUrlZ. The
     * OkHttpClient is built outside the try, so only Retrofit construction failures turn into a
     * null return.
     */
    public Retrofit createVoucherClientFromContext(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        // interceptLtrRequest is the only interceptor, so the session headers it adds are the only
        // headers this factory contributes.
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> interceptLtrRequest(sessionManager, context, chain)).build();
        Retrofit ret = null;

        try
        {
            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlZ)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {

        }

        return ret;
    }
    /**
     * Interceptor of createServiceRequestClient. It requires all five values, adds Accept,
     * Content-Type and the five headers, and logs out with the application context. The
     * boxUpgradeRequest1 label in its log text is shared with interceptBoxUpgradeRequest1.
     */
    private static Response interceptBoxUpgradeRequest2(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : boxUpgradeRequest1, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest1, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Instance method like createVoucherClientFromContext, but on the rebased mobile API address
     * and with interceptLtrRequestAlt; default timeouts, no pinner, no AuthInterceptor.
     */
    public Retrofit createApiCallClientFromContext(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> interceptLtrRequestAlt(sessionManager, context, chain)).build();
        Retrofit ret = null;

        try
        {
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {

        }

        return ret;
    }

    /**
     * Interceptor of createVoucherClientFromContext. It requires all five values, adds Accept and
     * the five headers without Content-Type, and uses the factory's context for logout.
     */
    private static Response interceptLtrRequest(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClientLTR, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                // The reason string has a trailing space, so the event label becomes "logout
                // reason IllegalArgumentException " with that space, not matching the label other
                // clients produce for the same cause.
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Same body as interceptLtrRequest, trailing space in the reason included; used by
     * createApiCallClientFromContext.
     */
    private static Response interceptLtrRequestAlt(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClientLTR, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }


    /**
     * The client behind most alias methods at the end of the class. It pins with
     * createCertificatePinner and targets the rebased mobile API address. Its network header
     * interceptor requires all five values and proceeds without logging. AuthInterceptor uses the
     * application context, and the session and logout use the caller's.
     */
    public static Retrofit createApiClientWithSvc(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                                    || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling methoed : getClientSVC, , " + headerLog);
                            }
                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                return chain.proceed(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * The client of the app-config call (GetAppData): the same session headers and pinning as
     * createApiClientWithSvc.
     */
    public Retrofit getAppDataClient(Context context) {
        // Instance method that delegates to the static factory; the instance itself is not used.
        return createApiClientWithSvc(context);
    }

    /**
     * Client on the rebased mobile API address with a single application interceptor,
     * interceptSmartBharatRequest. No timeouts set, so OkHttp's defaults apply, and no pinner or
     * AuthInterceptor. The OkHttpClient is built before the try.
     */
    public static Retrofit createSimpleClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> interceptSmartBharatRequest(sessionManager, context, chain)).build();
        Retrofit ret = null;

        try
        {
            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {

        }

        return ret;
    }
    /**
     * Interceptor of createLtrJsonClient. It requires all five values, adds Content-Type, calls
     * logRequest, and logs out with the application context under the getMyVoucherApiCall label.
     */
    private static Response interceptVoucherRequestJson(SessionManager sessionManager, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;

        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getMyVoucherApiCall, " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                logRequest(request);

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }
    //Certioficate PInning
    private static CertificatePinner createCertificatePinner()
    {
        // A new pinner is built on each call; the clients using it share no instance. The rules
        // are the same as for the locally built pinners, but for a different hostname: any one
        // matching hash admits the connection, and other hosts are not checked.
        CertificatePinner pinner = new CertificatePinner.Builder()
                .add("mobileapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                .add("mobileapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                .add("mobileapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                .add("mobileapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                .add("mobileapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                .build();
        return pinner;
    }


    /**
     * Every SessionManager read passes through here. OkHttp's addHeader throws
     * NullPointerException for a null value, which none of the IllegalArgumentException catches
     * would handle, so mapping null to "" routes a missing value into the emptiness checks
     * instead.
     */
    private static String nullToEmpty(String str) {
        return str != null ? str : "";
    }

    /**
     * Instance method: pinned client on the rebased mobile API address with a network interceptor
     * requiring all five values. It is built like createActivationClientAlt, including the
     * getClientForActivationDetails label, and its empty catch returns null silently.
     */
    public Retrofit createVoucherClient1(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                                    + getAuthorization + ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
                            }
                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization )
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {

        }

        return ret;
    }


    /**
     * Base URL is AppConstants.primaryApiUrl. The empty catch returns null without printing anything.
     */
    public static Retrofit createNewVoucherClient(Context context)
    {
        // The session and logout use the given context; AuthInterceptor uses the application
        // context.
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;
        try {

            // Network header interceptor with all five values required and no logging step before
            // proceeding.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                                    + getAuthorization + ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling method : getNewVoucher , " + headerLog);
                            }
                            try {
                                Request request = chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization )
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                return chain.proceed(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getNewVoucher " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client


            ret   = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.primaryApiUrl)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        } catch (Exception e)
        {

        }

        return ret;
    }
    /**
     * Base URL is AppConstants.apiUrlQ, and this builder has no addCallAdapterFactory(RxJava2CallAdapterFactory.create()) call.
     */
    public static Retrofit createFenlabexApiClient(Context context)
    {
        // As in the other pinned factories, the session is bound to the caller's context once and
        // read again on each request.
        SessionManager sessionManager = SessionManager.obtain(context);

        Retrofit ret = null;
        try {
            // Pinned with createCertificatePinner; whether requests to AppConstants.apiUrlQ are
            // pin-checked depends on that URL's host matching the pinned one.
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                                    + getAuthorization + ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                                    || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling method : getApiCallNewFenlabex, " + headerLog);
                            }
                            try {
                                Request request = chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization )
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                return chain.proceed(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getApiCallNewFenlabex, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client


            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlQ)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Pinned client for AppConstants.apiUrlP with a network header interceptor requiring all five
     * values and calling logRequest. The RxJava2 factory is added before ApiCall.FACTORY, the
     * reverse of the other clients.
     */
    public static Retrofit createApiCallClient(Context context)

    {
        SessionManager sessionManager = SessionManager.obtain(context);

        Retrofit ret = null;
        try {

            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String apptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String entityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String otp = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String auth = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String appVer = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

                            String headerLog = "APP_TYPE_ID " + apptypeId +
                                    ", ENTITYID : " + entityId +
                                    ", OTP " + otp +
                                    ", Authorization : " + auth +
                                    ", APP_VERSION " + appVer;

                            if (apptypeId.length() <= 0 || entityId.length() <= 0 || otp.length() <= 0 || auth.length() <= 0
                            || appVer.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling method : getApiCallNew , " + headerLog);
                            }

                            try {
                                Request request = chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", apptypeId)
                                        .addHeader("ENTITYID", entityId)
                                        .addHeader("OTP", otp)
                                        .addHeader("Authorization", auth )
                                        .addHeader("APP_VERSION", appVer)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            // Because Retrofit asks call adapter factories in the order added, the RxJava2 factory
            // gets the first chance on every return type here, and ApiCall.FACTORY only sees types
            // it declines. Swapping the two lines can change which adapter a service method gets.
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlP)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .build();

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same as createApiCallClient, except that the base URL is AppConstants.apiUrlN and there is
     * no addCallAdapterFactory(RxJava2CallAdapterFactory.create()) call.
     */
    public static Retrofit createApiCallClientAlt(Context context)

    {
        // The session comes from the given context; the call on the next statements reads the app
        // type id once, at build time.
        SessionManager sessionManager = SessionManager.obtain(context);

        Retrofit ret = null;
        try {

            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String apptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String entityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String otp = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String auth = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String appVer = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

                            String headerLog = "APP_TYPE_ID " + apptypeId +
                                    ", ENTITYID : " + entityId +
                                    ", OTP " + otp +
                                    ", Authorization : " + auth +
                                    ", APP_VERSION " + appVer;

                            if (apptypeId.length() <= 0 || entityId.length() <= 0 || otp.length() <= 0 || auth.length() <= 0
                            || appVer.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling method : getApiCallNew , " + headerLog);
                            }

                            try {
                                Request request = chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", apptypeId)
                                        .addHeader("ENTITYID", entityId)
                                        .addHeader("OTP", otp)
                                        .addHeader("Authorization", auth )
                                        .addHeader("APP_VERSION", appVer)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlN)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .build();

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Pinned client for AppConstants.apiUrlW with a network header interceptor requiring all five
     * values. It proceeds without logging, and its catch prints and returns null.
     */
    public static Retrofit createChannelUtilityClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);

        Retrofit ret = null;
        try {
            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                                    + getAuthorization + ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                                    || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling methode : getClientChannelUtility, " + headerLog);
                            }
                            try {
                                Request request = chain.request().newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization )
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                return chain.proceed(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getClientChannelUtility, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();  //okhttp client

            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlW)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    // Does nothing
    public static void logRequest(Request request) {
    }

    // Does nothing
    public static void logEvent(String tag, String message) {
    }

    /**
     * An instance method with no pinner, durations or AuthInterceptor. Base URL is
     * AppConstants.tertiaryApiUrl. The empty catch returns null silently.
     */
    public Retrofit createLtrClient(Context context)

    {
        // Session and logout use the given context; there is no AuthInterceptor in this client at
        // all.
        SessionManager sessionManager = SessionManager.obtain(context);

        // The OkHttpClient is built before the try, so an exception here reaches the caller
        // instead of becoming a null return.
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> interceptLtrDetailsWithContext(sessionManager, context, chain))
                .build();
        Retrofit ret = null;
        try {
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.tertiaryApiUrl)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }catch (Exception e)
        {
        }

        return ret;
    }

    /**
     * Interceptor of createLtrClientPinned. It requires all five values, adds Accept, Content-Type
     * and the five headers, and its reason string on the exception path carries the same trailing
     * space as interceptLtrRequest's.
     */
    private static Response interceptLtrDetailsWithContextAlt(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClientLTR, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Instance method whose OkHttpClient has only the header interceptor: no certificate pinner,
     * no timeouts (OkHttp defaults), and no AuthInterceptor. The base URL is AppConstants.apiUrlO,
     * and the empty catch turns a Retrofit failure into a silent null.
     */
    public Retrofit createLtrClientPinned(Context context)

    {
        SessionManager sessionManager = SessionManager.obtain(context);

        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(chain -> interceptLtrDetailsWithContextAlt(sessionManager, context, chain))
                .build();

        Retrofit ret = null;
        try {
            ret  = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(AppConstants.apiUrlO)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }catch (Exception e)
        {
        }

        return ret;
    }

    /**
     * Interceptor of createLtrClient; same body as interceptLtrDetailsWithContextAlt, Content-Type
     * and trailing-space reason included.
     */
    private static Response interceptLtrDetailsWithContext(SessionManager sessionManager, Context mContext, okhttp3.Interceptor.Chain chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClientLTR, , " + headerLog);
        } else {
            try {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type","application/json")
                        .addHeader("APP_TYPE_ID", getApptypeId)
                        .addHeader("ENTITYID", getEntityId)
                        .addHeader("OTP", getOTP)
                        .addHeader("Authorization", getAuthorization)
                        .addHeader("APP_VERSION", getAppVersion)
                        .build();

                return chain.proceed(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }


    /**
     * Same rules as createApiCallClientHttps. Returns null after printing
     * the trace if the build throws.
     */
    public static Retrofit createApiCallClientAltHttps(Context context){

        // The session is bound to the given context; AuthInterceptor and the pinner follow the
        // same rules as in createApiCallClientHttps.
        SessionManager sessionManager = SessionManager.obtain(context);
        Retrofit ret = null;

        try {
            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .certificatePinner(createCertificatePinner())
                    .addNetworkInterceptor(new okhttp3.Interceptor() {
                        @Override
                        public Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                                    + getAuthorization + ", APP_VERSION " + getAppVersion;
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling method : getApiCallNew , " + headerLog);
                            }

                            try {
                                Request original = chain.request();
                                Request request = original.newBuilder()
                                        .addHeader("Accept", "application/json")
                                        .addHeader("APP_TYPE_ID", getApptypeId)
                                        .addHeader("ENTITYID", getEntityId)
                                        .addHeader("OTP", getOTP)
                                        .addHeader("Authorization", getAuthorization)
                                        .addHeader("APP_VERSION", getAppVersion)
                                        .build();

                                logRequest(request);
                                return chain.proceed(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .build();

            ret = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(HostOverride.rebase("https://mobileapis.example/"))
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .addCallAdapterFactory(ApiCall.FACTORY)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    // ---- The session client under the names the screens use ----
    // Each of these is the client of createApiClientWithSvc: the five session headers, certificate
    // pinning, and the logout path when a session value is missing. The no-argument ones use the
    // application context.

    public static Retrofit createApiClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit createApiClient() {
        return createApiClientWithSvc(MyApplicationLib.Companion.getContext());
    }

    public static Retrofit createClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit createRmtClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit createServiceObject(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit eprsClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getEprsClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit fosClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getActivityClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getAdvancePackClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getApiClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getAuthClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getDealerClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getDelightClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getHdStatusClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getHttpsRetrofit(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getInstallationClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getPackageClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getPaymentClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getRegistrationClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getRetrofit(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getRetrofitWithErrorHandling(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getRxClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getSecondaryClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getSimulcryptClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getSummaryClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getTradeClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getTransferClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getValidationClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getChannelClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getSubscriberInfoClient(Context context) {
        return createApiClientWithSvc(context);
    }

    public static Retrofit getAssociatedClient() {
        return createApiClientWithSvc(MyApplicationLib.Companion.getContext());
    }

    public static Retrofit getDefaultClient() {
        return createApiClientWithSvc(MyApplicationLib.Companion.getContext());
    }

    public static Retrofit getFTASagunApiCallMain() {
        return createApiClientWithSvc(MyApplicationLib.Companion.getContext());
    }

    /** createApiCallClient under the name some screens use. */
    public static Retrofit createApiCallClientBase(Context context) {
        return createApiCallClient(context);
    }

    /** createApiCallClientHttps under the name some screens use. */
    public static Retrofit getApiCallNew(Context context) {
        return createApiCallClientHttps(context);
    }

    /** createBoxUpgradeClient under the name some screens use. */
    public static Retrofit createBoxUpgradeClientForActivity(Activity activity) {
        return createBoxUpgradeClient(activity);
    }

    /** createPinnedClientOptionalAuth under the name some screens use. */
    public static Retrofit createPinnedOptionalAuthClient(Context context) {
        return createPinnedClientOptionalAuth(context);
    }

    /** The voucher client (createVoucherClient); it reads the session itself. */
    public static Retrofit getVoucherClient(Context context) {
        return createVoucherClient();
    }
}

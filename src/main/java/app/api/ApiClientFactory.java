package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config2.AppConstants;
import app.util.DebugLog;
import app.util.ErrorPresenter;
import app.util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.MyApplicationLib;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kd.f0_2;
import kd.h0_2;
import kd.h_2;

import sf.t_2;

import tf.g_2;

/**
 * Each factory builds a new client on every call, and nothing is cached except the static retrofit
 * field. The interceptors read the session values from SessionManager each time they run, not when
 * the client is built. A value saved after construction, such as a fresh OTP, is therefore used on
 * the next request without rebuilding.
 */
public class ApiClientFactory {

    /**
     * Written by createPrimaryClient, createPrimaryClientAlt and createPrimaryClientAltTwo, and
     * holds whichever of them ran last. Each call overwrites the previous value.
     */
    private static t_2 retrofit;


    /**
     * Needs all five session values. If any is empty, the request goes through respondWithLogout
     * and is sent bare. This is the only interceptor that also adds an APP_TYPE header, with a
     * fixed value.
     */
    private static h0_2 interceptActivationDetails(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain) throws IOException {
        // Read each time the interceptor runs, so a login that finishes after the client was built
        // is still seen here.
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        f0_2 original;
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                + getAuthorization + ", APP_VERSION " + getAppVersion;
        // length() <= 0 is the same as isEmpty(), since a length is never negative. After
        // nullToEmpty, this catches both absent and empty stored values.
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                || getAppVersion.length() <= 0) {
            // Any one empty value is enough. For example, with an entity and OTP stored but no
            // authorization, the request goes out with no ENTITYID, OTP or other added header, and
            // a logout reason is logged.
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
        }
        try {
            // original is fetched only after the empty check, so the early return above never
            // reaches this.
            original = chain.e();
            f0_2 request = original.i()
                    .a("Accept", "application/json")
                    .a("APP_TYPE_ID", getApptypeId)
                    .a("ENTITYID", getEntityId)
                    .a("OTP", getOTP)
                    .a("APP_TYPE", "ExampleApp")
                    .a("Authorization", getAuthorization )
                    .a("APP_VERSION", getAppVersion)
                    .b();

            logRequest(request);

            return chain.f(request);

        } catch (IllegalArgumentException e) {
            return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
        }
    }


    /**
     * Uses the application context from MyApplicationLib, not a caller's context, so no Activity
     * is needed. No pinner is set. Returns null if any part of the build throws, so callers must
     * check for null.
     */
    public static t_2 createLtrDetailsClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            // All three durations are 1 minute here, as in most factories. createBoxUpgradeClient1
            // and createServiceRequestClient use 2 minutes.
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptLtrDetailsJson(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlY)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e) {
            // Only the stack trace is printed, and ret stays null for the caller.
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Pins entries under the webapis.example host string. The five hashes are the same as those in
     * createCertificatePinner, which keys them to mobileapis.example instead. Returns null if the
     * build throws.
     */
    public static t_2 createPinnedClientWithContext(Context context) {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;
        try {
            // The four pinned factories each build their own copy of this list. A change to the
            // hashes has to be made in all four and in createCertificatePinner.
            h_2 pinner = new h_2.a_2()
                    .a("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .a("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .a("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .a("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .a("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .b();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(pinner)
                    .b(chain -> interceptClientRequest(sessionManager,context, chain))
                    .a(new AuthInterceptor(context)).c();

            // This builder has no .a(g_2.d()) call, unlike createLtrDetailsClient.
            ret = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlY)
                    .b(uf.a_2.f())
                    .e();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Has no empty-value check, so missing session values go out as empty header values. The
     * logout path is reached only through IllegalArgumentException. headerLog lists only
     * APP_TYPE_ID, ENTITYID and APP_VERSION.
     */
    private static h0_2 interceptClientRequest(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain) throws IOException {
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", APP_VERSION " + getAppVersion;

        try {
            f0_2 request = chain.e().i()
                    .a("Accept", "application/json")
                    .a("APP_TYPE_ID", getApptypeId)
                    .a("ENTITYID", getEntityId)
                    .a("OTP", getOTP)
                    .a("Authorization", getAuthorization)
                    .a("APP_VERSION", getAppVersion)
                    .b();

            logRequest(request);

            return chain.f(request);

        } catch (IllegalArgumentException e) {
            // The message passed here does not include the exception text, unlike most other
            // interceptors.
            return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : getClient, , " + headerLog);
        }
    }

    /**
     * The lambda and AuthInterceptor both capture activity, so the client keeps that Activity
     * reachable while it is held. Logout analytics are logged against that Activity.
     * SessionManager itself comes from the application context, not from activity.
     */
    public static t_2 createBoxUpgradeClient(Activity activity)
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptBoxUpgradeRequest(sessionManager, activity, chain))
                    .a(new AuthInterceptor(activity)).c();
            // Base URL is AppConstants.apiUrlS. Returns null if the build throws.
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlS)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same five-value rule as interceptActivationDetails, with Content-Type application/json
     * added. The Activity parameter is used only to pass to respondWithLogout.
     */
    private static h0_2 interceptBoxUpgradeRequest(SessionManager sessionManager, Activity mContext, kd.z_2.a_2 chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        // Any single empty value routes the request through respondWithLogout without session
        // headers.
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : boxUpgradeRequest, , " + headerLog);
        } else {
            try {
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Same as createBoxUpgradeClient except that the base URL is a fixed string, not
     * AppConstants.apiUrlS.
     */
    public static t_2 createBoxUpgradeClientAlt(Activity activity)
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptBoxUpgradeRequestAlt(sessionManager, activity, chain))
                    .a(new AuthInterceptor(activity)).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Body is identical to interceptBoxUpgradeRequest, including the boxUpgradeRequest text in its
     * messages. Failures from the two cannot be told apart by that text.
     */
    private static h0_2 interceptBoxUpgradeRequestAlt(SessionManager sessionManager, Activity mContext, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * The three durations are 2 minutes here, twice the usual 1 minute. The interceptor takes no
     * context, so logout analytics always use the application context.
     */
    public static t_2 createBoxUpgradeClient1()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(2, TimeUnit.MINUTES)
                    .L(2, TimeUnit.MINUTES)
                    .N(2, TimeUnit.MINUTES)
                    .a(chain -> interceptBoxUpgradeRequest1(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlS)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same rules as interceptBoxUpgradeRequest, but analytics go through MyApplicationLib's
     * context, since no caller context is passed in.
     */
    private static h0_2 interceptBoxUpgradeRequest1(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest1, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Same construction as createPinnedClientWithContext, with base URL AppConstants.apiUrlD and
     * interceptClientRequestAlt. It keeps its own copy of the webapis.example pin list.
     */
    public static t_2 createPinnedClientForLtr(Context context) {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;
        try {
            h_2 pinner = new h_2.a_2()
                    .a("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .a("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .a("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .a("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .a("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .b();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(pinner)
                    .b(chain -> interceptClientRequestAlt(sessionManager,context, chain))
                    .a(new AuthInterceptor(context)).c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlD)
                    .b(uf.a_2.f())
                    .e();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Same body as interceptClientRequest: there is no empty check, and empty values are sent as
     * empty headers. The message also names getClient.
     */
    private static h0_2 interceptClientRequestAlt(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain) throws IOException {
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", APP_VERSION " + getAppVersion;

        try {
            f0_2 request = chain.e().i()
                    .a("Accept", "application/json")
                    .a("APP_TYPE_ID", getApptypeId)
                    .a("ENTITYID", getEntityId)
                    .a("OTP", getOTP)
                    .a("Authorization", getAuthorization)
                    .a("APP_VERSION", getAppVersion)
                    .b();

            logRequest(request);

            return chain.f(request);

        } catch (IllegalArgumentException e) {
            return respondWithLogout(mContext, chain, "IllegalArgumentException", "Calling method : getClient, , " + headerLog);
        }
    }

    /**
     * Uses interceptAllHeaders, which never calls respondWithLogout, so no logout reason is ever
     * logged for this client. Base URL is a fixed string.
     */
    public static t_2 createPinnedClient(Context context) {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;
        try {
            h_2 pinner = new h_2.a_2()
                    .a("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .a("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .a("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .a("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .a("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .b();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(pinner)
                    .b(chain -> interceptAllHeaders(sessionManager, chain))
                    .a(new AuthInterceptor(context)).c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .e();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    // Adds every stored header without checking for missing values
    private static h0_2 interceptAllHeaders(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
        // There is no try/catch. An IllegalArgumentException from adding a header propagates out
        // of the interceptor instead of falling back to a bare request as the other interceptors
        // do.
        f0_2 request = chain.e().i()
                .a("Accept", "application/json")
                .a("APP_TYPE_ID", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())))
                .a("ENTITYID", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey())))
                .a("OTP", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey())))
                .a("Authorization", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey())))
                .a("APP_VERSION", nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey())))
                .b();

        logRequest(request);

        return chain.f(request);
    }

    /**
     * Pinned under webapis.example like the other three pinned factories. Uses
     * interceptOptionalAuthHeaders, which has no logout path.
     */
    public static t_2 createPinnedClientOptionalAuth(Context context) {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;
        try {
            h_2 pinner = new h_2.a_2()
                    .a("webapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .a("webapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .a("webapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .a("webapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .a("webapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .b();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(pinner)
                    .b(chain -> interceptOptionalAuthHeaders(sessionManager, chain))
                    .a(new AuthInterceptor(context)).c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * APP_TYPE_ID and APP_VERSION go out even when empty, since nothing here checks them. There is
     * no catch, so an IllegalArgumentException propagates.
     */
    private static h0_2 interceptOptionalAuthHeaders(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        // Entity, OTP and authorization headers are only sent when all three are known
        if (getEntityId.length() > 0 && getOTP.length() > 0 && getAuthorization.length() > 0) {
            return chain.f(chain.e().i()
                    .a("Accept", "application/json")
                    .a("APP_TYPE_ID", getApptypeId)
                    .a("ENTITYID", getEntityId)
                    .a("OTP", getOTP)
                    .a("Authorization", getAuthorization)
                    .a("APP_VERSION", getAppVersion)
                    .b());
        }
        // Fallback when any of the three values is missing. For example, with an entity and OTP
        // stored but no authorization, only Accept, APP_TYPE_ID and APP_VERSION are sent.
        return chain.f(chain.e().i()
                .a("Accept", "application/json")
                .a("APP_TYPE_ID", getApptypeId)
                .a("APP_VERSION", getAppVersion)
                .b());
    }

    /**
     * The three durations are 2 minutes. The header lambda is interceptBoxUpgradeRequest2, so
     * failure messages name boxUpgradeRequest1.
     */
    public static t_2 createServiceRequestClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(2, TimeUnit.MINUTES)
                    .L(2, TimeUnit.MINUTES)
                    .N(2, TimeUnit.MINUTES)
                    .a(chain -> interceptBoxUpgradeRequest2(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlS)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Used by createServiceRequestClientAlt. Adds Content-Type and needs all five values. It skips
     * logRequest, which does nothing.
     */
    private static h0_2 interceptServiceRequest(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));

        String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization + ", APP_VERSION " + getAppVersion;
        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
        || getAppVersion.length() <= 0) {
            return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "EmptyClientParamValue", "Calling method : getServiceRequest, ," + headerLog);
        } else {
            try {
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getServiceRequest, " + e.getLocalizedMessage() + "," + headerLog);
            }
        }

    }


    /**
     * Header rules come from interceptVoucherRequestJson: all five values are required, with
     * Content-Type added. Returns null if the build throws.
     */
    public static t_2 createLtrJsonClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptVoucherRequestJson(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Used by createLtrDetailsClient. Needs all five values, adds Content-Type, and always reports
     * through the application context.
     */
    private static h0_2 interceptLtrDetailsJson(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getClientForLTRDetails " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }




    /**
     * Base URL is a fixed string. All five values are required by
     * interceptVoucherRequestJsonAltTwo.
     */
    public static t_2 createVoucherClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptVoucherRequestJsonAltTwo(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Differs from createVoucherClient only in its interceptor, and the two interceptors have
     * identical bodies.
     */
    public static t_2 createBoxVoucherClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptBoxVoucherRequest(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Same body as interceptBoxVoucherRequest and interceptVoucherRequestJson. All three report
     * the getMyVoucherApiCall text.
     */
    private static h0_2 interceptVoucherRequestJsonAltTwo(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                // No separator follows the method name here, so the message runs
                // getMyVoucherApiCall straight into the exception text.
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Matches interceptVoucherRequestJsonAltTwo line for line. A change to one does not reach the
     * other.
     */
    private static h0_2 interceptBoxVoucherRequest(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }



    /**
     * Built outside any try, so a failure throws to the caller instead of returning null. Only
     * APP_TYPE_ID and APP_VERSION are required and sent, and AuthInterceptor is not added. The
     * result is also stored in the static retrofit field.
     */
    public static t_2 createPrimaryClient(Context mContext) {
        SessionManager sessionManager = SessionManager.obtain(mContext);
        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .g(1, TimeUnit.MINUTES)
                .L(1, TimeUnit.MINUTES)
                .N(1, TimeUnit.MINUTES)
                .f(createCertificatePinner())
                .a(new kd.z_2() {
                    @Override
                    public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
                        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                        String headerLog = "APP_TYPE_ID " + getApptypeId + ", APP_VERSION " + getAppVersion;
                        // Only these two values are checked. Entity, OTP and authorization may be
                        // empty and are not sent by this interceptor at all.
                        if (getApptypeId.length() <= 0 || getAppVersion.length() <= 0) {
                            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClient1, " + headerLog);
                        }
                        try {
                            // Sends Content-Type but no Accept header, unlike most interceptors
                            // here.
                            f0_2 request = chain.e().i()
                                    .a("Content-Type", "application/json")
                                    .a("APP_TYPE_ID", getApptypeId)
                                    .a("APP_VERSION", getAppVersion)
                                    .b();
                            return chain.f(request);

                        } catch (IllegalArgumentException e) {
                            return respondWithLogout(mContext, chain, "IllegalArgumentException", "calling method : getClient1, " + e.getLocalizedMessage() + ", " + headerLog);
                        }
                    }
                }).c();

        // The assignment returns the new client and also replaces whatever an earlier
        // createPrimaryClient variant stored.
        return retrofit = new t_2.b_2()
                .c(AppConstants.apiUrlN)
                .b(uf.a_2.f())
                .g(httpClient)
                .e();
    }

    /**
     * Same as createPrimaryClient except for the fixed base URL. It also overwrites the static
     * retrofit field.
     */
    public static t_2 createPrimaryClientAlt(Context mContext) {
        SessionManager sessionManager = SessionManager.obtain(mContext);
        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .g(1, TimeUnit.MINUTES)
                .L(1, TimeUnit.MINUTES)
                .N(1, TimeUnit.MINUTES)
                .f(createCertificatePinner())
                .a(new kd.z_2() {
                    @Override
                    public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
                        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                        String headerLog = "APP_TYPE_ID " + getApptypeId + ", APP_VERSION " + getAppVersion;
                        if (getApptypeId.length() <= 0 || getAppVersion.length() <= 0) {
                            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClient1, " + headerLog);
                        }
                        try {
                            f0_2 request = chain.e().i()
                                    .a("Content-Type", "application/json")
                                    .a("APP_TYPE_ID", getApptypeId)
                                    .a("APP_VERSION", getAppVersion)
                                    .b();
                            return chain.f(request);

                        } catch (IllegalArgumentException e) {
                            return respondWithLogout(mContext, chain, "IllegalArgumentException", "calling method : getClient1, " + e.getLocalizedMessage() + ", " + headerLog);
                        }
                    }
                }).c();

        return retrofit = new t_2.b_2()
                .c("https://mobileapis.example/")
                .b(uf.a_2.f())
                .g(httpClient)
                .e();
    }

    /**
     * Unlike the other two primary variants, this one requires all five values and adds
     * AuthInterceptor. headerLog lists only APP_TYPE_ID and APP_VERSION even though five values
     * are checked.
     */
    public static t_2 createPrimaryClientAltTwo(Context mContext) {
        SessionManager sessionManager = SessionManager.obtain(mContext);
        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .g(1, TimeUnit.MINUTES)
                .L(1, TimeUnit.MINUTES)
                .N(1, TimeUnit.MINUTES)
                .f(createCertificatePinner())
                .a(new kd.z_2() {
                    @Override
                    public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
                        String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                        String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                        String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                        String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                        String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                        String headerLog = "APP_TYPE_ID " + getApptypeId + ", APP_VERSION " + getAppVersion;
                        if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                        || getAppVersion.length() <= 0) {
                            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "Calling method : getClient1, " + headerLog);
                        }
                        try {
                            f0_2 request = chain.e().i()
                                    .a("Content-Type", "application/json")
                                    .a("APP_TYPE_ID", getApptypeId)
                                    .a("APP_VERSION", getAppVersion)
                                    .a("ENTITYID", getEntityId)
                                    .a("OTP", getOTP)
                                    .a("Authorization", getAuthorization)
                                    .b();
                            return chain.f(request);

                        } catch (IllegalArgumentException e) {
                            return respondWithLogout(mContext, chain, "IllegalArgumentException", "calling method : getClient1, " + e.getLocalizedMessage() + ", " + headerLog);
                        }
                    }
                }).a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();

        // Overwrites the static retrofit field as well, so the last of the three primary variants
        // called decides its value.
        return retrofit = new t_2.b_2()
                .c("https://mobileapis.example/")
                .b(uf.a_2.f())
                .g(httpClient)
                .e();
    }

    /**
     * Base URL is AppConstants.apiUrlX, with 1-minute durations. Returns null if the build throws.
     */
    public static t_2 createServiceRequestClientAlt(){

        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptServiceRequest(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlX)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }


        return ret;
    }


    /**
     * Base URL is a fixed string. interceptVoucherRequestJsonBase requires all five values.
     */
    public static t_2 createVoucherClient2()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptVoucherRequestJsonBase(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }
    /**
     * Needs all five values and adds Content-Type. It skips logRequest, and its messages name
     * getClientForLTRDetails.
     */
    private static h0_2 interceptVoucherRequestJsonBase(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getClientForLTRDetails " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Same shape as createVoucherClient2, but with base URL AppConstants.apiUrlN.
     */
    public static t_2 createVoucherClient3()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptVoucherRequestJsonAlt(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlN)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }
    /**
     * Same body as interceptVoucherRequestJsonAltTwo, including the getMyVoucherApiCall message
     * text.
     */
    private static h0_2 interceptVoucherRequestJsonAlt(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Base URL is AppConstants.apiUrlT. Returns null after printing the trace if the build throws.
     */
    public static t_2 createVoucherClient4()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .a(chain -> interceptVoucherRequestJsonAltThree(sessionManager, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext())).c();
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlT)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * Another copy of the getMyVoucherApiCall interceptor body. Edits have to be repeated in each
     * copy.
     */
    private static h0_2 interceptVoucherRequestJsonAltThree(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    //for certificate pinning
    public static t_2 createApiCallClientHttps(Context context){

        // Returns null after printing the trace if the build throws. Logout analytics use context,
        // while AuthInterceptor gets the application context.
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try {
            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            // All five values are required. Any empty one sends the request bare
                            // through respondWithLogout.
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling method : getApiCallNew , " + headerLog);
                            }

                            try {
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            // This builder has no .a(g_2.d()) call, unlike createActivationClient.
            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .e();



        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;

    }

    /**
     * An instance method, so an ApiClientFactory object is needed to call it, although it uses no
     * instance state. The empty catch returns null without printing anything.
     */
    public t_2 createActivationClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : " + getAuthorization +
                                    ", APP_VERSION " + getAppVersion;
                            // All five values must be non-empty. Otherwise the request is sent
                            // without them and a logout reason is logged.
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling methode : getClientForActivationDetails , " + headerLog);
                            }

                            try {
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            // Base URL is AppConstants.apiUrlN.
            ret = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlN)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();



        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }
    /**
     * Same as createActivationClient except for the fixed base URL. It is an instance method and
     * returns null silently if the build throws.
     */
    public t_2 createActivationClientAlt(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();



        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    /**
     * Uses interceptActivationDetails, the only path that also sends APP_TYPE. An instance method
     * that returns null silently on failure.
     */
    public t_2 createActivationClientNoAuth(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .a(chain -> interceptActivationDetails(sessionManager, context, chain))
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlN)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    /**
     * Reached from createSimpleClient. isEmpty() has the same effect as the length tests
     * elsewhere. There is no catch, so an IllegalArgumentException while adding headers propagates
     * instead of going through respondWithLogout.
     */
    private static h0_2 interceptSmartBharatRequest(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain)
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

        // Any one empty value is enough to send the request bare and log the EmptyClientParamValue
        // reason.
        if (apptypeId.isEmpty() || entityId.isEmpty() || otp.isEmpty() || auth.isEmpty() || appVer.isEmpty()) {
            return respondWithLogout(mContext, chain, "EmptyClientParamValue", "getClientSmartBharat failed due to missing headers: " + headerLog);
        }

        f0_2 request = chain.e().i()
                .a("Accept", "application/json")
                .a("APP_TYPE_ID", apptypeId)
                .a("ENTITYID", entityId)
                .a("OTP", otp)
                .a("Authorization", auth)
                .a("APP_VERSION", appVer)
                .b();

        return chain.f(request);
    }
    /**
     * Same body as createActivationClientAlt. It is an instance method and returns null silently
     * if the build throws.
     */
    public t_2 createActivationClientPinned(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();



        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }
    /**
     * A further identical copy of createActivationClientAlt. It keeps the
     * getClientForActivationDetails message text.
     */
    public t_2 createActivationClientPinnedAlt(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();



        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    /**
     * Identical to createActivationClientPinnedAlt. The empty catch means a failure returns null
     * with no trace.
     */
    public t_2 createActivationClientPinnedAltTwo(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try
        {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {
        }

        return ret;
        //Activation details call
    }

    // Records the logout reason on the main thread and sends the request on without added headers
    private static h0_2 respondWithLogout(Context mContext, kd.z_2.a_2 chain,
                                              String tag1, final String headerLog) throws IOException {
        DebugLog.logWarning("trace", "line 552");
        // The analytics event is posted to the main looper and runs about 100 ms later on the main
        // thread, whichever thread called this. The request below is sent at once and does not
        // wait for the event.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                logLogout(mContext, tag1);
            }
        }, 100);
        // The request is rebuilt with none of the header additions the normal paths make, so
        // nothing from the session goes out. The call still proceeds; this path does not cancel or
        // fail it.
        return chain.f(chain.e().i().b());
    }
    /**
     * The event label is "logout reason " followed by the tag. For example, the tag
     * EmptyClientParamValue gives "logout reason EmptyClientParamValue".
     */
    private static void logLogout(Context mContext, final String tag1) {
        ErrorPresenter.logAnalyticsEvent(mContext, "logout reason " + tag1, "dish_trade_logout_occurrence");
    }

    /**
     * Behaves like respondWithLogout but takes no message argument. Only createAcceptOnlyClient
     * uses it.
     */
    private static h0_2 respondWithLogoutAlt(Context mContext, kd.z_2.a_2 chain,
                                              String tag1) throws IOException {
        DebugLog.logWarning("trace", "line 552");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                logLogoutAlt(mContext, tag1);
            }
        }, 100);
        return chain.f(chain.e().i().b());
    }
    private static void logLogoutAlt(Context mContext, final String tag1) {
        ErrorPresenter.logAnalyticsEvent(mContext, "logout reason " + tag1, "dish_trade_logout_occurrence");
    }

    /**
     * Adds only Accept, and no session values are sent by this interceptor. Logout analytics fire
     * only if adding Accept throws IllegalArgumentException.
     */
    public static t_2 createAcceptOnlyClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try {
            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
                            try {
                                // No empty check is needed here, because nothing read from
                                // SessionManager is used.
                                f0_2 request = chain.e().i()
                                        .a("Accept", "application/json")
                                        .b();

                                logRequest(request);
                                return chain.f(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogoutAlt(context, chain, "IllegalArgumentException");
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Uses the application context throughout, including for logout analytics. Returns null after
     * printing the trace if the build throws.
     */
    public static t_2 createSvcClient()
    {
        SessionManager sessionManager = SessionManager.obtain(MyApplicationLib.Companion.getContext());
        t_2 ret = null;

        try {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                // The logRequest calls elsewhere do nothing. This line instead
                                // passes the built request's string form to DebugLog.
                                DebugLog.logWarning("header:",  request.toString());

                                return chain.f(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    } //createSvcClient
    /**
     * Same as createSvcClient, except that logout analytics use the passed context rather than the
     * application context.
     */
    public static t_2 createSvcClientAlt(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                DebugLog.logWarning("header:",  request.toString());

                                return chain.f(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    } //createSvcClientAlt


    /**
     * Identical to createSvcClientAlt, including the DebugLog call and the getClientSVC message
     * text.
     */
    public static t_2 createSvcClientAltTwo(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                DebugLog.logWarning("header:",  request.toString());

                                return chain.f(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    } //createSvcClientAltTwo

    /**
     * The client is built outside the try, so a failure there throws to the caller, and only the
     * second build can produce null. No pinner, durations or AuthInterceptor are set. Base URL is
     * AppConstants.apiUrlZ.
     */
    public t_2 createVoucherClientFromContext(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .a(chain -> interceptLtrRequest(sessionManager, context, chain)).c();
        t_2 ret = null;

        try
        {
            ret = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlZ)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {

        }

        return ret;
    }
    /**
     * Used by createServiceRequestClient. All five values are required, Content-Type is added, and
     * analytics go through the application context.
     */
    private static h0_2 interceptBoxUpgradeRequest2(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : boxUpgradeRequest1, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * The client is built outside the try, as in createVoucherClientFromContext, and has no
     * pinner, durations or AuthInterceptor.
     */
    public t_2 createApiCallClientFromContext(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .a(chain -> interceptLtrRequestAlt(sessionManager, context, chain)).c();
        t_2 ret = null;

        try
        {
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {

        }

        return ret;
    }

    /**
     * Needs all five values and adds no Content-Type. The messages name getClientLTR.
     */
    private static h0_2 interceptLtrRequest(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                // This tag ends with a space, so the event label is "logout reason
                // IllegalArgumentException " with a trailing blank. It does not match the unspaced
                // label the other interceptors produce.
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * Same body as interceptLtrRequest, including the trailing-space failure tag.
     */
    private static h0_2 interceptLtrRequestAlt(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }


    /**
     * Same checks as createSvcClientAlt without the DebugLog call. Returns null after printing the
     * trace if the build throws.
     */
    public static t_2 createApiClientWithSvc(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                return chain.f(request);
                            } catch (IllegalArgumentException e) {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling methoed : getClientSVC, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * A static method. The client is built outside the try, so only the second build can return
     * null. There is no pinner, and no AuthInterceptor.
     */
    public static t_2 createSimpleClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .a(chain -> interceptSmartBharatRequest(sessionManager, context, chain)).c();
        t_2 ret = null;

        try
        {
            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {

        }

        return ret;
    }
    /**
     * Used by createLtrJsonClient. It needs all five values, adds Content-Type, and always reports
     * through the application context.
     */
    private static h0_2 interceptVoucherRequestJson(SessionManager sessionManager, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                logRequest(request);

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                return respondWithLogout(MyApplicationLib.Companion.getContext(), chain, "IllegalArgumentException", "Calling method : getMyVoucherApiCall" + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }
    //Certioficate PInning
    private static h_2 createCertificatePinner()
    {
        // Each call builds a new pin set, so every pinned factory holds its own. The hashes match
        // the four webapis.example copies, here under mobileapis.example.
        h_2 pinner = new h_2.a_2()
                .a("mobileapis.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                .a("mobileapis.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                .a("mobileapis.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                .a("mobileapis.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                .a("mobileapis.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                .b();
        return pinner;
    }


    /**
     * A missing stored value becomes "", so every later length or isEmpty test runs without a null
     * check. A value that was never stored and one stored as "" are treated the same.
     */
    private static String nullToEmpty(String str) {
        return str != null ? str : "";
    }

    /**
     * An instance method. Its messages reuse the getClientForActivationDetails text, so failures
     * read like the activation clients. The empty catch returns null silently.
     */
    public t_2 createVoucherClient1(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization )
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling methode : getClientForActivationDetails " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {

        }

        return ret;
    }


    /**
     * Base URL is AppConstants.apiUrlC. The empty catch returns null without printing anything.
     */
    public static t_2 createNewVoucherClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;
        try {

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 request = chain.e().i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization )
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                return chain.f(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getNewVoucher " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client


            ret   = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlC)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        } catch (Exception e)
        {

        }

        return ret;
    }
    /**
     * Base URL is AppConstants.apiUrlQ, and this builder has no .a(g_2.d()) call.
     */
    public static t_2 createFenlabexApiClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);

        t_2 ret = null;
        try {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 request = chain.e().i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization )
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                return chain.f(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getApiCallNewFenlabex, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client


            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlQ)
                    .b(uf.a_2.f())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Base URL is AppConstants.apiUrlP. All five values are required by the interceptor.
     */
    public static t_2 createApiCallClient(Context context)

    {
        SessionManager sessionManager = SessionManager.obtain(context);

        t_2 ret = null;
        try {

            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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

                            // All five must be non-empty, or the request is sent bare with the
                            // EmptyClientParamValue reason.
                            if (apptypeId.length() <= 0 || entityId.length() <= 0 || otp.length() <= 0 || auth.length() <= 0
                            || appVer.length() <= 0) {
                                return respondWithLogout(context, chain,
                                        "EmptyClientParamValue", "Calling method : getApiCallNew , " + headerLog);
                            }

                            try {
                                f0_2 request = chain.e().i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", apptypeId)
                                        .a("ENTITYID", entityId)
                                        .a("OTP", otp)
                                        .a("Authorization", auth )
                                        .a("APP_VERSION", appVer)
                                        .b();

                                logRequest(request);
                                return chain.f(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlP)
                    .a(g_2.d())
                    .b(uf.a_2.f())
                    .e();

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same as createApiCallClient, except that the base URL is AppConstants.apiUrlN and there is
     * no .a(g_2.d()) call.
     */
    public static t_2 createApiCallClientAlt(Context context)

    {
        SessionManager sessionManager = SessionManager.obtain(context);

        t_2 ret = null;
        try {

            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 request = chain.e().i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", apptypeId)
                                        .a("ENTITYID", entityId)
                                        .a("OTP", otp)
                                        .a("Authorization", auth )
                                        .a("APP_VERSION", appVer)
                                        .b();

                                logRequest(request);
                                return chain.f(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlN)
                    .b(uf.a_2.f())
                    .e();

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Base URL is AppConstants.apiUrlW. All five values are required. Returns null after printing
     * the trace if the build throws.
     */
    public static t_2 createChannelUtilityClient(Context context)
    {
        SessionManager sessionManager = SessionManager.obtain(context);

        t_2 ret = null;
        try {
            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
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
                                f0_2 request = chain.e().i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization )
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                return chain.f(request);
                            }
                            catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain, "IllegalArgumentException", "Calling method : getClientChannelUtility, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();  //okhttp client

            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlW)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }

    // Does nothing
    public static void logRequest(f0_2 request) {
    }

    // Does nothing
    public static void logEvent(String tag, String message) {
    }

    /**
     * An instance method with no pinner, durations or AuthInterceptor. Base URL is
     * AppConstants.apiUrlE. The empty catch returns null silently.
     */
    public t_2 createLtrClient(Context context)

    {
        SessionManager sessionManager = SessionManager.obtain(context);

        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .a(chain -> interceptLtrDetailsWithContext(sessionManager, context, chain))
                .c();
        t_2 ret = null;
        try {
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlE)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        }catch (Exception e)
        {
        }

        return ret;
    }

    /**
     * Used by createLtrClientPinned. It needs all five values and adds Content-Type.
     */
    private static h0_2 interceptLtrDetailsWithContextAlt(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                // This tag ends with a space, so its analytics label differs from the unspaced
                // IllegalArgumentException tag.
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }

    /**
     * No pinner, durations or AuthInterceptor are set here. Base URL is AppConstants.apiUrlO.
     */
    public t_2 createLtrClientPinned(Context context)

    {
        SessionManager sessionManager = SessionManager.obtain(context);

        kd.c0_2 httpClient = new kd.c0_2.a_2()
                .a(chain -> interceptLtrDetailsWithContextAlt(sessionManager, context, chain))
                .c();

        t_2 ret = null;
        try {
            ret  = new t_2.b_2()
                    .g(httpClient)
                    .c(AppConstants.apiUrlO)
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();
        }catch (Exception e)
        {
        }

        return ret;
    }

    /**
     * Used by createLtrClient. The body is identical to interceptLtrDetailsWithContextAlt.
     */
    private static h0_2 interceptLtrDetailsWithContext(SessionManager sessionManager, Context mContext, kd.z_2.a_2 chain) throws IOException {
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
                f0_2 original = chain.e();
                f0_2 request = original.i()
                        .a("Accept", "application/json")
                        .a("Content-Type","application/json")
                        .a("APP_TYPE_ID", getApptypeId)
                        .a("ENTITYID", getEntityId)
                        .a("OTP", getOTP)
                        .a("Authorization", getAuthorization)
                        .a("APP_VERSION", getAppVersion)
                        .b();

                return chain.f(request);

            } catch (IllegalArgumentException e) {
                // Also carries the trailing-space tag, so its label matches the other getClientLTR
                // interceptors but not the rest.
                return respondWithLogout(mContext, chain, "IllegalArgumentException ", "Calling method : getClientLTR, " + e.getLocalizedMessage() + ", " + headerLog);
            }
        }
    }


    /**
     * Same rules as createApiCallClientHttps, with .a(g_2.d()) added. Returns null after printing
     * the trace if the build throws.
     */
    public static t_2 createApiCallClientAltHttps(Context context){

        SessionManager sessionManager = SessionManager.obtain(context);
        t_2 ret = null;

        try {
            // result is not used
            nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey())).isEmpty();

            kd.c0_2 httpClient = new kd.c0_2.a_2()
                    .g(1, TimeUnit.MINUTES)
                    .L(1, TimeUnit.MINUTES)
                    .N(1, TimeUnit.MINUTES)
                    .f(createCertificatePinner())
                    .b(new kd.z_2() {
                        @Override
                        public h0_2 intercept(kd.z_2.a_2 chain) throws IOException {
                            String getApptypeId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appTypeIdKey()));
                            String getEntityId = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                            String getOTP = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.otpKey()));
                            String getAuthorization = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.authorizationKey()));
                            String getAppVersion = nullToEmpty(sessionManager.getDecryptedString(PrefKeys.appVersionKey()));
                            String headerLog = "APP_TYPE_ID " + getApptypeId + ", ENTITYID : " + getEntityId + ", OTP " + getOTP + ", Authorization : "
                                    + getAuthorization + ", APP_VERSION " + getAppVersion;
                            // All five values are required. Any empty one sends the request bare
                            // and logs the EmptyClientParamValue reason.
                            if (getApptypeId.length() <= 0 || getEntityId.length() <= 0 || getOTP.length() <= 0 || getAuthorization.length() <= 0
                            || getAppVersion.length() <= 0) {
                                return respondWithLogout(context, chain, "EmptyClientParamValue", "Calling method : getApiCallNew , " + headerLog);
                            }

                            try {
                                f0_2 original = chain.e();
                                f0_2 request = original.i()
                                        .a("Accept", "application/json")
                                        .a("APP_TYPE_ID", getApptypeId)
                                        .a("ENTITYID", getEntityId)
                                        .a("OTP", getOTP)
                                        .a("Authorization", getAuthorization)
                                        .a("APP_VERSION", getAppVersion)
                                        .b();

                                logRequest(request);
                                return chain.f(request);

                            }catch (IllegalArgumentException e)
                            {
                                return respondWithLogout(context, chain,
                                        "IllegalArgumentException", "Calling method : getApiCallNew, " + e.getLocalizedMessage() + ", " + headerLog);
                            }
                        }
                    })
                    .a(new AuthInterceptor(MyApplicationLib.Companion.getContext()))
                    .c();

            ret = new t_2.b_2()
                    .g(httpClient)
                    .c("https://mobileapis.example/")
                    .b(uf.a_2.f())
                    .a(g_2.d())
                    .e();

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return ret;
    }
}

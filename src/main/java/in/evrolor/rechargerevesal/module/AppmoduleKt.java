package in.evrolor.rechargerevesal.module;

import android.content.Context;

import app.api.AuthInterceptor;

import app.config2.AppConstants;

import df.d_2;
import df.e_2;
import df.f_2;

import fc.s_2;

import gf.a_2;

import in.evrolor.activity.MyApplicationLib;
import in.evrolor.rechargerevesal.APIHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kd.c0_2;
import kd.h0_2;
import kd.h_2;
import kd.z_2;

import kf.c_2;

import pc.p_2;

import qc.l_2;
import qc.x_2;

import sf.t_2;

import app.util.DialogHelper2;
import ui.PrefKeys;
import app.util.SessionManager;

/**
 * Registers two definitions: the client configuration under kind Factory and APIHelper under kind
 * Single, with APIHelper built from the configuration resolved in the same scope.
 */
public final class AppmoduleKt {
    private static final a_2 appModule = mf.b_2.b(false, true, new pc.l_2<a_2, s_2>() {
        @Override
        public s_2 invoke(a_2 module) {
            l_2.f(module, "$this$module");
            p_2<c_2, hf.a_2, t_2> definition = new p_2<c_2, hf.a_2, t_2>() {
                @Override
                public t_2 invoke(c_2 scope, hf.a_2 parameters) {
                    l_2.f(scope, "$this$factory");
                    l_2.f(parameters, "it");
                    // The context comes from the scope, so session values and pins are read
                    // through whatever context the container was started with.
                    return getClientforVASOTP(re.b_2.a(scope));
                }
            };
            f_2 options = a_2.f(module, false, false, 2, null);
            d_2 defaultValue = d_2.a;
            if_.a_2 qualifier = module.b();
            List list = gc.h_2.f();
            e_2 kind = e_2.Factory;
            df.a_2<t_2> beanDefinition = new df.a_2<t_2>(qualifier, x_2.b(t_2.class), null, definition, kind, list, options, null, 128, null);
            gf.b_2.a(module.a(), beanDefinition);
            p_2<c_2, hf.a_2, APIHelper> definition2 = new p_2<c_2, hf.a_2, APIHelper>() {
                @Override
                public APIHelper invoke(c_2 scope, hf.a_2 parameters) {
                    l_2.f(scope, "$this$single");
                    l_2.f(parameters, "it");
                    // The t_2 here is resolved through the Factory definition above.
                    return provideApiService((t_2) scope.i(x_2.b(t_2.class), null, null));
                }
            };
            e_2 kind2 = e_2.Single;
            f_2 options2 = module.e(false, false);
            if_.a_2 qualifier2 = module.b();
            List list2 = gc.h_2.f();
            df.a_2<APIHelper> beanDefinition2 = new df.a_2<APIHelper>(qualifier2, x_2.b(APIHelper.class), null, definition2, kind2, list2, options2, null, 128, null);
            gf.b_2.a(module.a(), beanDefinition2);
            return s_2.a;
        }
    }, 1, null);

    public static final a_2 getAppModule() {
        return appModule;
    }

    /**
     * Maps null to "" and returns any other value unchanged, including "".
     */
    public static final String getEmptyValue(String $this$getEmptyValue) {
        return $this$getEmptyValue == null ? "" : $this$getEmptyValue;
    }

    /**
     * If building throws, the exception is only printed and retBuild is still null when it reaches
     * l_2.c.
     */
    public static final t_2 getClientforVASOTP(Context androidContext) {
        l_2.f(androidContext, "androidContext");
        t_2 retBuild = null;
        SessionManager sessionManager = SessionManager.PreferenceStoreCompanion.getInstance(androidContext);
        try {
            // Certificate pins for the API host
            h_2 build = new h_2.a_2()
                    .a("api.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .a("api.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .a("api.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .a("api.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .a("api.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .b();
            // Connect, read and write limits are one minute each. The session-header interceptor
            // is added before AuthInterceptor.
            c0_2 client = new c0_2.a_2().g((long) 1, TimeUnit.MINUTES).L(1, TimeUnit.MINUTES).N(1, TimeUnit.MINUTES).f(build).b(chain -> interceptWithSessionHeaders(sessionManager, chain)).a(new AuthInterceptor(MyApplicationLib.Companion.getAppContext())).c();
            retBuild = new t_2.b_2().g(client).c(AppConstants.apiUrl).b(uf.a_2.f()).e();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        l_2.c(retBuild);
        return retBuild;
    }

    // Adds the stored session values as headers; if any of them is empty the request goes on unchanged
    private static final h0_2 interceptWithSessionHeaders(SessionManager $sessionManager, z_2.a_2 it) throws IOException {
        l_2.g(it, "chain");
        // getEmptyValue turns a missing value into "", so the null branches below are never taken
        // and only the lengths decide.
        String appTypeId = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getAppTypeIdKey()));
        String entityId = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getEntityIdKey()));
        String otp = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getOtpKey()));
        String authToken = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getAuthorizationKey()));
        String appVersion = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getAppVersionKey()));
        StringBuilder sb = new StringBuilder();
        sb.append("APP_TYPE_ID : ");
        sb.append(appTypeId);
        sb.append(", ENTITYID : ");
        sb.append(entityId);
        sb.append(", OTP : ");
        sb.append(otp);
        sb.append(", Authorization ");
        sb.append(authToken);
        sb.append(", APP_VERSION : ");
        sb.append(appVersion);
        // This summary holds all five values, token and OTP included, and is passed to
        // myExceptionHandling.
        String paramsLog = sb.toString();
        Integer appTypeIdLength = appTypeId != null ? Integer.valueOf(appTypeId.length()) : null;
        l_2.c(appTypeIdLength);
        // All five values must be non-empty. One empty value, such as ENTITYID, skips every header
        // and ends at the analytics event below.
        if (appTypeIdLength.intValue() > 0) {
            Integer entityIdLength = entityId != null ? Integer.valueOf(entityId.length()) : null;
            l_2.c(entityIdLength);
            if (entityIdLength.intValue() > 0) {
                Integer otpLength = otp != null ? Integer.valueOf(otp.length()) : null;
                l_2.c(otpLength);
                if (otpLength.intValue() > 0) {
                    Integer authTokenLength = authToken != null ? Integer.valueOf(authToken.length()) : null;
                    l_2.c(authTokenLength);
                    if (authTokenLength.intValue() > 0) {
                        Integer appVersionLength = appVersion != null ? Integer.valueOf(appVersion.length()) : null;
                        l_2.c(appVersionLength);
                        if (appVersionLength.intValue() > 0) {
                            try {
                                // Accept is set together with the five session headers, never on
                                // its own.
                                return it.f(it.e().i().a("Accept", "application/json").a("APP_TYPE_ID", appTypeId).a("ENTITYID", entityId).a("OTP", otp).a("Authorization", authToken).a("APP_VERSION", appVersion).b());
                            } catch (IllegalArgumentException e) {
                                // If the builder rejects a header value, the request is sent with
                                // none of these headers and the rejection is logged.
                                myExceptionHandling(MyApplicationLib.Companion.getAppContext(), it, "IllegalArgumentException", "Calling method : getClientforVASOTP, localizedMessage : " + e.getLocalizedMessage(), paramsLog);
                                return it.f(it.e().i().b());
                            }
                        }
                    }
                }
            }
        }
        myExceptionHandling(MyApplicationLib.Companion.getAppContext(), it, "EmptyClientParamValue", "Calling method : getClientforVASOTP, ", paramsLog);
        return it.f(it.e().i().b());
    }

    private static final void myExceptionHandling(Context $this$myExceptionHandling, z_2.a_2 chain, String message, String details, String paramsLog) throws IOException {
        // For example, message "EmptyClientParamValue" logs "logout reason EmptyClientParamValue"
        // under "dish_trade_logout_occurrence".
        DialogHelper2.logAnalyticsEvent($this$myExceptionHandling, "logout reason " + message, "dish_trade_logout_occurrence");
    }

    public static final APIHelper provideApiService(t_2 retrofit) {
        l_2.f(retrofit, "retrofit");
        Object create = retrofit.b(APIHelper.class);
        l_2.e(create, "retrofit.create(APIHelper::class.java)");
        return (APIHelper) create;
    }
}

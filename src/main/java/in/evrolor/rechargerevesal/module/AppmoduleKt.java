/*
 * Registers the app's networking objects with Koin: a Retrofit factory and an APIHelper singleton
 * built from it. getClientforVASOTP builds the Retrofit on an OkHttp client with one-minute
 * timeouts, certificate pins and two interceptors. interceptWithSessionHeaders reads five session
 * values from SessionManager on every request and adds them as headers only when all are
 * non-empty. When values are missing or a header is rejected, it records an analytics event
 * through myExceptionHandling and sends the request on without those headers.
 */
package in.evrolor.rechargerevesal.module;

import android.content.Context;

import app.api.AuthInterceptor;

import app.config2.AppConstants;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.registry.ScopeRegistry;

import kotlin.Unit;

import org.koin.core.module.Module;

import in.evrolor.activity.MyApplicationLib;
import in.evrolor.rechargerevesal.APIHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import retrofit2.Retrofit;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

public final class AppmoduleKt {
    /**
     * Koin runs this block when the module is loaded, registering two definitions under the root
     * scope with no qualifier.
     */
    private static final Module appModule = org.koin.dsl.ModuleKt.module(false, true, new kotlin.jvm.functions.Function1<Module, Unit>() {
        @Override
        public Unit invoke(Module module) {
            Intrinsics.checkNotNullParameter(module, "$this$module");
            Function2<Scope, org.koin.core.parameter.ParametersHolder, Retrofit> definition = new Function2<Scope, org.koin.core.parameter.ParametersHolder, Retrofit>() {
                @Override
                public Retrofit invoke(Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$factory");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    return getClientforVASOTP(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
                }
            };
            List list = kotlin.collections.CollectionsKt.emptyList();
            // Factory kind means each resolution of Retrofit builds a new client and Retrofit
            // instance.
            Kind kind = Kind.Factory;
            BeanDefinition<Retrofit> beanDefinition = new BeanDefinition<Retrofit>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Retrofit.class), null, definition, kind, list);
            // The index key is formed from the primary type, a null qualifier and the root scope
            // qualifier, so a get of Retrofit with no qualifier finds this entry.
            module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, beanDefinition.getScopeQualifier()), new FactoryInstanceFactory<Retrofit>(beanDefinition), true);
            Function2<Scope, org.koin.core.parameter.ParametersHolder, APIHelper> definition2 = new Function2<Scope, org.koin.core.parameter.ParametersHolder, APIHelper>() {
                @Override
                public APIHelper invoke(Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
                    Intrinsics.checkNotNullParameter(scope, "$this$single");
                    Intrinsics.checkNotNullParameter(parameters, "it");
                    // The Retrofit here is resolved through the Factory definition above.
                    return provideApiService((Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
                }
            };
            // Singleton kind means the Retrofit factory runs only once for APIHelper: its first
            // resolution creates the service, and later gets reuse that instance.
            Kind kind2 = Kind.Singleton;
            List list2 = kotlin.collections.CollectionsKt.emptyList();
            BeanDefinition<APIHelper> beanDefinition2 = new BeanDefinition<APIHelper>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(APIHelper.class), null, definition2, kind2, list2);
            module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, beanDefinition2.getScopeQualifier()), new SingleInstanceFactory<APIHelper>(beanDefinition2), true);
            return Unit.INSTANCE;
        }
    });

    public static final Module getAppModule() {
        return appModule;
    }

    /**
     * Maps null to an empty string and returns any other value unchanged, so getEmptyValue(null)
     * gives "" and getEmptyValue("abc") gives "abc". Callers can then test length without a null
     * case.
     */
    public static final String getEmptyValue(String $this$getEmptyValue) {
        return $this$getEmptyValue == null ? "" : $this$getEmptyValue;
    }

    /**
     * If building throws, the exception is only printed and retBuild is still null when it reaches
     * Intrinsics.c.
     */
    public static final Retrofit getClientforVASOTP(Context androidContext) {
        Intrinsics.checkNotNullParameter(androidContext, "androidContext");
        Retrofit retBuild = null;
        // The lambda passed to the network interceptor captures this manager, so every request
        // made through this client reads from the same SessionManager.
        SessionManager sessionManager = SessionManager.getInstance(androidContext);
        try {
            // Certificate pins for the API host
            CertificatePinner build = new CertificatePinner.Builder()
                    .add("api.example", "sha256/4FXI+EsgTs/XE4DAqhF1bo7SYCLvHX9f1LXOIXtR/2A=")
                    .add("api.example", "sha256/UR/tZbYSXAdNefwL1JSAKPJt0bOy0qlYjQejpuU9wzQ=")
                    .add("api.example", "sha256/hi9zlE3eVvvbtRZh4Iy70BN0scNS62h95NgiC+11Ny8=")
                    .add("api.example", "sha256/tK8gcbIvatxL0dqqJ2wYo9zMyKViI9lvnKWuZLyN7xE=")
                    .add("api.example", "sha256/YQZ5L5/j5QKuJKz7yNo8w3Ur3XPg5EwuQSJ3rFidPec=")
                    .build();
            // Each timeout is one minute. The AuthInterceptor is an application interceptor and
            // runs before the network interceptor, which sees the request just as it goes to the
            // network.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout((long) 1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).certificatePinner(build).addNetworkInterceptor(chain -> interceptWithSessionHeaders(sessionManager, chain)).addInterceptor(new AuthInterceptor(MyApplicationLib.Companion.getAppContext())).build();
            // Retrofit rejects a base URL that does not end in "/" with IllegalArgumentException;
            // the catch below absorbs it and leaves retBuild null.
            retBuild = new Retrofit.Builder().client(client).baseUrl(AppConstants.primaryApiUrl).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A null retBuild makes this throw NullPointerException, so a failed build reaches the
        // Koin resolution as an exception rather than as a null Retrofit.
        Intrinsics.checkNotNull(retBuild);
        return retBuild;
    }

    // Adds the stored session values as headers; if any of them is empty the request goes on unchanged
    private static final Response interceptWithSessionHeaders(SessionManager $sessionManager, Interceptor.Chain it) throws IOException {
        Intrinsics.checkNotNullParameter(it, "chain");
        // Values are read and decrypted on every request, so session changes apply to the next
        // call without rebuilding the client.
        String appTypeId = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getAppTypeIdKey()));
        String entityId = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getEntityIdKey()));
        String otp = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getOtpKey()));
        String authToken = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getAuthorizationKey()));
        String appVersion = getEmptyValue($sessionManager.getDecryptedString(PrefKeys.getAppVersionKey()));
        // The summary holds every value, including the OTP and token, and is handed to
        // myExceptionHandling on either failure path.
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
        String paramsLog = sb.toString();
        // getEmptyValue never returns null, so these length checks cannot fail and each test
        // reduces to "is the string non-empty".
        Integer appTypeIdLength = appTypeId != null ? Integer.valueOf(appTypeId.length()) : null;
        Intrinsics.checkNotNull(appTypeIdLength);
        // All five values must be non-empty. For example, if appTypeId is "", control skips
        // straight to the EmptyClientParamValue event below.
        if (appTypeIdLength.intValue() > 0) {
            Integer entityIdLength = entityId != null ? Integer.valueOf(entityId.length()) : null;
            Intrinsics.checkNotNull(entityIdLength);
            if (entityIdLength.intValue() > 0) {
                Integer otpLength = otp != null ? Integer.valueOf(otp.length()) : null;
                Intrinsics.checkNotNull(otpLength);
                if (otpLength.intValue() > 0) {
                    Integer authTokenLength = authToken != null ? Integer.valueOf(authToken.length()) : null;
                    Intrinsics.checkNotNull(authTokenLength);
                    if (authTokenLength.intValue() > 0) {
                        Integer appVersionLength = appVersion != null ? Integer.valueOf(appVersion.length()) : null;
                        Intrinsics.checkNotNull(appVersionLength);
                        if (appVersionLength.intValue() > 0) {
                            try {
                                // addHeader appends rather than replaces, so a header already
                                // present on the request is kept alongside the new one. OkHttp
                                // throws IllegalArgumentException for header values with
                                // characters it does not allow, such as a line break.
                                return it.proceed(it.request().newBuilder().addHeader("Accept", "application/json").addHeader("APP_TYPE_ID", appTypeId).addHeader("ENTITYID", entityId).addHeader("OTP", otp).addHeader("Authorization", authToken).addHeader("APP_VERSION", appVersion).build());
                            } catch (IllegalArgumentException e) {
                                myExceptionHandling(MyApplicationLib.Companion.getAppContext(), it, "IllegalArgumentException", "Calling method : getClientforVASOTP, localizedMessage : " + e.getLocalizedMessage(), paramsLog);
                                // The request goes on without any of the session headers, because
                                // the failed builder is discarded and a copy of the original
                                // request is sent.
                                return it.proceed(it.request().newBuilder().build());
                            }
                        }
                    }
                }
            }
        }
        // This reports the event as "logout reason EmptyClientParamValue"; the call is still made,
        // just without session headers.
        myExceptionHandling(MyApplicationLib.Companion.getAppContext(), it, "EmptyClientParamValue", "Calling method : getClientforVASOTP, ", paramsLog);
        return it.proceed(it.request().newBuilder().build());
    }

    private static final void myExceptionHandling(Context $this$myExceptionHandling, Interceptor.Chain chain, String message, String details, String paramsLog) throws IOException {
        // Only the message reaches the event, prefixed with "logout reason " and sent under a
        // fixed event name.
        DialogHelper2.logAnalyticsEvent($this$myExceptionHandling, "logout reason " + message, "dish_trade_logout_occurrence");
    }

    public static final APIHelper provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit creates a proxy for the APIHelper interface whose methods make calls through
        // the given client and base URL.
        APIHelper apiHelper = retrofit.create(APIHelper.class);
        Intrinsics.checkNotNullExpressionValue(apiHelper, "retrofit.create(APIHelper::class.java)");
        return apiHelper;
    }
}

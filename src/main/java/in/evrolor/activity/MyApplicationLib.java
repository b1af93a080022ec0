/*
 * Sets up app-wide services when the process starts and keeps a shared list of host names that
 * decides how WebViews are configured. onCreate stores the application context, registers security
 * callbacks, initializes Firebase, the API provider and the text loader, enables Crashlytics, then
 * starts Koin through KoinSetup. The host list is a static field that the static accessors read
 * and replace. Companion.isUrlAllowed fills it on first use from Remote Config or from built-in
 * defaults. configureWebSettings uses that verdict to either enable JavaScript or switch many
 * WebView features off.
 */
package in.evrolor.activity;

import app.integrity.SecurityCallbacks;

import org.koin.core.KoinApplication;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.gson.Gson;

import bundleText.TextLoader;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;
import org.koin.core.context.DefaultContextExtKt;

import in.evrolor.rechargerevesal.module.AppmoduleKt;
import in.evrolor.rechargerevesal.module.RepositorymoduleKt;
import in.evrolor.rechargerevesal.viewmodel.ViewModelModuleKt;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Lambda;

import provider.ApiProvider;

import kotlin.text.StringsKt;

public final class MyApplicationLib extends Application {
    /**
     * Set in onCreate and null before then, so getAppContext gives no context until the
     * application has been created.
     */
    private static Context appContext;
    public static final Companion Companion = new Companion();
    /**
     * Shared allowed-host list. It is empty at start, which makes isUrlAllowed call
     * loadAllowedHosts. Entries are matched against URL hosts with exact, case-sensitive string
     * equality.
     */
    private static ArrayList<String> arrayList = new ArrayList<>();

    public static final ArrayList getAllowedHosts() {
        return arrayList;
    }

    public static final Context getAppContext() {
        return appContext;
    }

    /**
     * Replaces the list object rather than its contents, so a reference obtained from an earlier
     * getAllowedHosts call keeps pointing at the old list.
     */
    public static final void setAllowedHosts(ArrayList hosts) {
        arrayList = hosts;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        SecurityCallbacks.INSTANCE.register(this);

        try {
            // keeps the checked exception of the catch block reachable
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // Firebase must be initialized before FirebaseCrashlytics.getInstance below, which
            // depends on the default FirebaseApp.
            FirebaseApp.initializeApp(this);
            ApiProvider.getInstance().init(appContext);
            TextLoader.initialize(appContext);

            FirebaseCrashlytics ins = FirebaseCrashlytics.getInstance();
            ins.setCrashlyticsCollectionEnabled(true);

            // Koin starts last, after the context and providers above exist; KoinSetup receives
            // the KoinApplication being built and registers the modules.
            DefaultContextExtKt.startKoin(new KoinSetup());

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Enables JavaScript for allowed URLs, otherwise locks the WebView settings down.
         */
        public final void configureWebSettings(WebSettings settings, String urlToLoad) {
            // In the allowed case only JavaScript is touched, and every other setting keeps
            // whatever value it already had.
            boolean urlAllowed = isUrlAllowed(urlToLoad);

            if (urlAllowed) {
                settings.setJavaScriptEnabled(urlAllowed);
            } else {
                settings.setJavaScriptEnabled(false);
                settings.setAllowFileAccess(false);
                settings.setGeolocationEnabled(false);
                settings.setAllowContentAccess(false);
                // Mixed content mode exists only from API 21 (LOLLIPOP), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                settings.setPluginState(WebSettings.PluginState.OFF);
                settings.setMediaPlaybackRequiresUserGesture(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }
        }

        /**
         * Parses the Remote Config value under WebViewAllowedHosts_PROD as a JSON array of
         * strings, e.g. ["a.example","b.example"], and makes it the shared list. A null parse, as
         * for an empty value, leaves the list as it is, and if the list is then still empty the
         * built-in hosts are appended. An exception such as malformed JSON is printed and skips
         * the defaults, so the current list is returned unchanged.
         */
        public final ArrayList<String> loadAllowedHosts() {
            try {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                String string = remoteConfig.getString("WebViewAllowedHosts_PROD");
                Gson baseMapper = new Gson();
                String[] map = baseMapper.fromJson(string, String[].class);
                if (map != null) {
                    // The parsed array is copied into a new mutable ArrayList, so later adds to
                    // the shared list work on it.
                    setAllowedHosts(new ArrayList(CollectionsKt.listOf(Arrays.copyOf(map, map.length))));
                }

                if (getAllowedHosts().size() == 0) {
                    getAllowedHosts().add("www.videoportal.example");
                    getAllowedHosts().add("www.dealerportal.example");
                    getAllowedHosts().add("dealerportal.example");
                    getAllowedHosts().add("app.dealerportal.example");
                    getAllowedHosts().add("www.satellitetv.example");
                    getAllowedHosts().add("satellitetv.example");
                    getAllowedHosts().add("www.easy-pay.in");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return getAllowedHosts();
        }

        public final Context getContext() {
            return getAppContext();
        }

        public final Context getAppContext() {
            return MyApplicationLib.getAppContext();
        }

        public final boolean isUrlAllowed(String uri) {

            // Lazy load: the list is filled on the first check, and again on any later check while
            // it is still empty.
            if (getAllowedHosts().size() <= 0) {
                loadAllowedHosts();
            }

            if (uri == null) {
                return false;
            } else {
                boolean isAllowed = false;
                try {
                    URL url = new URL(uri);

                    if (getAllowedHosts().contains(url.getHost()) && StringsKt.equals(url.toURI().getScheme(), "https", true)) {
                        isAllowed = true;
                    }

                    // Logs every decision at error level, with the URL and its host.
                    Log.e("isAllowed()", isAllowed + " : " + uri + "->" + new URL(uri).getHost());

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }

                return isAllowed;
            }
        }

    }

    /**
     * Inner rather than static, so configure can pass the enclosing application as the Android
     * context; startKoin calls invoke with the KoinApplication being built.
     */
    final class KoinSetup extends Lambda implements Function1 {
        KoinSetup() {
            super(1);
        }

        public void configure(KoinApplication koinConfig) {
            // Only ERROR-level Koin messages are logged.
            KoinExtKt.androidLogger(koinConfig, Level.ERROR);
            KoinExtKt.androidContext(koinConfig, MyApplicationLib.this);
            koinConfig.modules(CollectionsKt.listOf(new Module[]{AppmoduleKt.getAppModule(), RepositorymoduleKt.getRepoModule(),
                    ViewModelModuleKt.getViewModelModule()}));
        }

        @Override
        public Object invoke(Object o) {
            // The argument must be a KoinApplication, or the cast throws ClassCastException.
            configure((KoinApplication) o);
            return Unit.INSTANCE;
        }
    }
}

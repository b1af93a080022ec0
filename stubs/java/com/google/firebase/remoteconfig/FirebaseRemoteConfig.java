// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig, artifact
// firebase-config, which no registry here serves). There is no config server: fetches complete at once
// with nothing new, and every value comes from the defaults the app sets (setDefaultsAsync), or is the
// Firebase default ("" / false / 0) when it set none.
// The app also calls it by its minified member names: l = getInstance, j = fetchAndActivate,
// h = fetch, v = setConfigSettingsAsync, n = getString, k = getBoolean.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.j_2;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.remoteconfig.ConfigSettings;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private long minimumFetchIntervalInSeconds = j_2.j;

    protected FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public static FirebaseRemoteConfig l() {
        return getInstance();
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        }
        return Tasks.forResult(null);
    }

    public Task<Void> v(FirebaseRemoteConfigSettings settings) {
        return setConfigSettingsAsync(settings);
    }

    /** The app's own copy of the settings class (app.remoteconfig.ConfigSettings). */
    public Task<Void> v(ConfigSettings settings) {
        synchronized (this) {
            minimumFetchIntervalInSeconds = settings.getMinimumFetchInterval();
        }
        return Tasks.forResult(null);
    }

    /** Values the getters answer with; each is kept as its string form, as Firebase does. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object value = e.getValue();
                defaults.put(e.getKey(), value instanceof byte[]
                        ? new String((byte[]) value, java.nio.charset.StandardCharsets.UTF_8) : String.valueOf(value));
            }
        }
        return Tasks.forResult(null);
    }

    /** Nothing to fetch from: completes at once. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    public Task<Void> h() {
        return fetch();
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> j() {
        return fetchAndActivate();
    }

    public String getString(String key) {
        synchronized (this) {
            String value = defaults.get(key);
            return value == null ? DEFAULT_VALUE_FOR_STRING : value;
        }
    }

    public String n(String key) {
        return getString(key);
    }

    /** true for "1", "true", "t", "yes", "y", "on" (any case), as Firebase reads booleans. */
    public boolean getBoolean(String key) {
        String value;
        synchronized (this) {
            value = defaults.get(key);
        }
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    public boolean k(String key) {
        return getBoolean(key);
    }

    public long getLong(String key) {
        String value;
        synchronized (this) {
            value = defaults.get(key);
        }
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        String value;
        synchronized (this) {
            value = defaults.get(key);
        }
        if (value == null) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }
}

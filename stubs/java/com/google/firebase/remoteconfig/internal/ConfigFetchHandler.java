// Stand-in for Firebase Remote Config's fetch handler (com.google.firebase.remoteconfig.internal.ConfigFetchHandler,
// firebase-config, not served here), for its default minimum fetch interval, 12 hours in seconds.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;

    private ConfigFetchHandler() {
    }
}

// Stand-in for FirebaseRemoteConfigSettings (firebase-config, not served here) under the minified name
// app.remoteconfig.g_2 that the app uses; its builder g_2.b_2 has d = setMinimumFetchIntervalInSeconds, c = build.
package app.remoteconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class g_2 extends FirebaseRemoteConfigSettings {
    g_2(b_2 builder) {
        super(builder);
    }

    public static class b_2 extends FirebaseRemoteConfigSettings.Builder {
        public b_2 d(long minimumFetchIntervalInSeconds) {
            setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds);
            return this;
        }

        public g_2 c() {
            return new g_2(this);
        }
    }
}

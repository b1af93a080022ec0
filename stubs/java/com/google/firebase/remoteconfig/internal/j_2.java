// Stand-in for Firebase Remote Config's fetch handler constants (firebase-config, not served here)
// under the minified name the app uses: j is the default minimum fetch interval, 12 hours in seconds.
package com.google.firebase.remoteconfig.internal;

public final class j_2 {
    public static final long j = 43200L;

    private j_2() {
    }
}

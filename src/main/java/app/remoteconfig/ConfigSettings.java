/*
 * Holds immutable fetch settings created through the nested Builder: a fetch timeout and a minimum
 * interval between fetches. The values are copied from the builder when build is called. The
 * defaults are 60 for the timeout and the Firebase Remote Config default minimum fetch interval,
 * and the interval setter rejects negative values.
 */
package app.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class ConfigSettings {
    private final long fetchTimeout;
    private final long minimumFetchInterval;

    public long getFetchTimeout() {
        return this.fetchTimeout;
    }

    public long getMinimumFetchInterval() {
        return this.minimumFetchInterval;
    }

    public static class Builder {
        private long fetchTimeout = 60L;
        private long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;

        public ConfigSettings build() {
            return new ConfigSettings(this);
        }

        public Builder setMinimumFetchInterval(long minimumFetchInterval) {
            // Zero is accepted. A negative value such as -1 throws IllegalArgumentException, and
            // the builder keeps its previous value.
            if (minimumFetchInterval >= 0) {
                this.minimumFetchInterval = minimumFetchInterval;
                return this;
            }
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
        }
    }

    /**
     * Copies both values, so changes made to the builder after build do not affect an instance
     * that has already been built.
     */
    private ConfigSettings(Builder builder) {
        this.fetchTimeout = builder.fetchTimeout;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }
}

// Stand-in for the AppDynamics EUM agent configuration (com.appdynamics.eumagent.runtime.AgentConfiguration),
// which no registry serves. It only holds what the app passes; nothing reads it.
package com.appdynamics.eumagent.runtime;

import android.content.Context;

public final class AgentConfiguration {
    private AgentConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder withContext(Context context) {
            return this;
        }

        public Builder withAppKey(String appKey) {
            return this;
        }

        public Builder withCollectorURL(String collectorUrl) {
            return this;
        }

        public AgentConfiguration build() {
            return new AgentConfiguration();
        }
    }
}

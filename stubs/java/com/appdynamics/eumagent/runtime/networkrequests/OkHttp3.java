// Stand-in for the AppDynamics OkHttp hook (com.appdynamics.eumagent.runtime.networkrequests.OkHttp3),
// which no registry serves. The hook is told of each request builder; here it leaves it untouched.
package com.appdynamics.eumagent.runtime.networkrequests;

public final class OkHttp3 {
    private OkHttp3() {
    }

    public static final class Request {
        private Request() {
        }

        public static final class Builder {
            private Builder() {
            }

            public static final class build {
                private build() {
                }

                public static void Enter(okhttp3.Request.Builder builder) {
                }
            }
        }
    }
}

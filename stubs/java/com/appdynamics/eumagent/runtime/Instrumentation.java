// Stand-in for the AppDynamics EUM agent entry point (com.appdynamics.eumagent.runtime.Instrumentation),
// which no registry serves. The agent is not run here: start() records nothing and sends nothing.
package com.appdynamics.eumagent.runtime;

public final class Instrumentation {
    private Instrumentation() {
    }

    public static void start(AgentConfiguration configuration) {
    }
}

// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.livenessdetection;

public class MLLivenessCaptureConfig {
    private final int options;

    private MLLivenessCaptureConfig(int options) {
        this.options = options;
    }

    public int getOptions() {
        return options;
    }

    public static class Builder {
        private int options;

        public Builder setOptions(int options) {
            this.options = options;
            return this;
        }

        public MLLivenessCaptureConfig build() {
            return new MLLivenessCaptureConfig(options);
        }
    }
}

// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.faceverify;

public class MLFaceVerificationAnalyzerSetting {
    private final int maxFaceDetected;

    private MLFaceVerificationAnalyzerSetting(int maxFaceDetected) {
        this.maxFaceDetected = maxFaceDetected;
    }

    public int getMaxFaceDetected() {
        return maxFaceDetected;
    }

    public static class Factory {
        private int maxFaceDetected = 3;

        public Factory setMaxFaceDetected(int maxFaceDetected) {
            this.maxFaceDetected = maxFaceDetected;
            return this;
        }

        public MLFaceVerificationAnalyzerSetting create() {
            return new MLFaceVerificationAnalyzerSetting(maxFaceDetected);
        }
    }
}

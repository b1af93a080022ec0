// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.faceverify;

public class MLFaceVerificationAnalyzerFactory {
    private static final MLFaceVerificationAnalyzerFactory INSTANCE = new MLFaceVerificationAnalyzerFactory();

    private MLFaceVerificationAnalyzerFactory() {
    }

    public static MLFaceVerificationAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLFaceVerificationAnalyzer getFaceVerificationAnalyzer(MLFaceVerificationAnalyzerSetting setting) {
        return new MLFaceVerificationAnalyzer(setting);
    }
}

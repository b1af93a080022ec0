// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.faceverify;

public class MLFaceVerificationResult {
    private final MLFaceInfo faceInfo;
    private final int templateId;
    private final float similarity;

    public MLFaceVerificationResult(MLFaceInfo faceInfo, int templateId, float similarity) {
        this.faceInfo = faceInfo;
        this.templateId = templateId;
        this.similarity = similarity;
    }

    public MLFaceInfo getFaceInfo() {
        return faceInfo;
    }

    public int getTemplateId() {
        return templateId;
    }

    public float getSimilarity() {
        return similarity;
    }
}

// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.faceverify;

import android.graphics.Rect;

public class MLFaceInfo {
    private final Rect faceRect;

    public MLFaceInfo(Rect faceRect) {
        this.faceRect = faceRect;
    }

    public Rect getFaceRect() {
        return faceRect;
    }
}

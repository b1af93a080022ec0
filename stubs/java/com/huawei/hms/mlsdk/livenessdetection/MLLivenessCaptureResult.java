// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.livenessdetection;

import android.graphics.Bitmap;

public class MLLivenessCaptureResult {
    private final boolean live;
    private final Bitmap bitmap;

    public MLLivenessCaptureResult(boolean live, Bitmap bitmap) {
        this.live = live;
        this.bitmap = bitmap;
    }

    public boolean isLive() {
        return live;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

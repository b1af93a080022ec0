// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.livenessdetection;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MLLivenessCapture {
    /** The liveness service cannot start on this device. */
    public static final int CAMERA_START_FAILED = 11403;

    private static final MLLivenessCapture INSTANCE = new MLLivenessCapture();
    private MLLivenessCaptureConfig config;

    private MLLivenessCapture() {
    }

    public static MLLivenessCapture getInstance() {
        return INSTANCE;
    }

    public void setConfig(MLLivenessCaptureConfig config) {
        this.config = config;
    }

    /** Reports, on the main thread, that detection could not start. */
    public void startDetect(Activity activity, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(CAMERA_START_FAILED));
    }

    public interface Callback {
        void onSuccess(MLLivenessCaptureResult result);

        void onFailure(int errorCode);
    }
}

// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

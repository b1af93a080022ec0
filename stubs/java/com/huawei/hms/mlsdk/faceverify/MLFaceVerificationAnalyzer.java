// Stand-in for Huawei HMS ML Kit (face verification / liveness, served only by Huawei's own repository).
// The HMS services cannot run here: liveness detection reports a failure, no face is ever found in a
// frame, and comparisons fail, so the app's own failure paths run.
package com.huawei.hms.mlsdk.faceverify;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLException;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.util.Collections;
import java.util.List;

public class MLFaceVerificationAnalyzer {
    private final MLFaceVerificationAnalyzerSetting setting;

    MLFaceVerificationAnalyzer(MLFaceVerificationAnalyzerSetting setting) {
        this.setting = setting;
    }

    /** No face is found in the template picture: the list is empty. */
    public List<MLFaceTemplateResult> setTemplateFace(MLFrame frame) {
        return Collections.emptyList();
    }

    /** The comparison fails: no face can be found here. */
    public Task<List<MLFaceVerificationResult>> asyncAnalyseFrame(MLFrame frame) {
        return Task.forException(new MLException("Face verification service unavailable: no face found",
                MLException.UNAVAILABLE));
    }

    /** Releases the analyzer; nothing is held here. */
    public void stop() {
    }
}

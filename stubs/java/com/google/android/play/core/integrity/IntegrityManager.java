// Stand-in for Google Play Integrity (com.google.android.play:integrity, which no registry here serves),
// package com.google.android.play.core.integrity. The Play service cannot run here: every token request
// fails, so no integrity check can pass.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IntegrityManager {
    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        return Tasks.forException(new IllegalStateException(
                "Integrity API error: the Play Integrity service is not available on this device"));
    }
}

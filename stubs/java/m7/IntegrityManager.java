// Stand-in for Google Play Integrity (com.google.android.play:integrity, which no registry here serves)
// under the minified names AttestationVerifier.kt uses (m7.b_2 = IntegrityManagerFactory, m7.c_2 =
// IntegrityTokenRequest). The Play service cannot run here: every token request fails, so no
// integrity check can pass.
// a(request) = requestIntegrityToken(request): always fails here.
package m7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class IntegrityManager {
    IntegrityManager() {
    }

    public Task<IntegrityTokenResponse> a(c_2 request) {
        return Tasks.forException(new IllegalStateException(
                "Integrity API error: the Play Integrity service is not available on this device"));
    }
}

// Stand-in for Google Play Integrity (com.google.android.play:integrity, which no registry here serves)
// under the minified names AttestationVerifier.kt uses (m7.b_2 = IntegrityManagerFactory, m7.c_2 =
// IntegrityTokenRequest). The Play service cannot run here: every token request fails, so no
// integrity check can pass.
// b_2.a(context) = IntegrityManagerFactory.create(context).
package m7;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static IntegrityManager a(Context context) {
        return new IntegrityManager();
    }
}

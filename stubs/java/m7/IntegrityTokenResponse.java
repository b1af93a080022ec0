// Stand-in for Google Play Integrity (com.google.android.play:integrity, which no registry here serves)
// under the minified names AttestationVerifier.kt uses (m7.b_2 = IntegrityManagerFactory, m7.c_2 =
// IntegrityTokenRequest). The Play service cannot run here: every token request fails, so no
// integrity check can pass.
// a() = token(). No response is ever produced here; the type exists for the callers' success path.
package m7;

public final class IntegrityTokenResponse {
    private final String token;

    private IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}

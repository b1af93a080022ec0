// Stand-in for Google Play Integrity (com.google.android.play:integrity, which no registry here serves)
// under the minified names AttestationVerifier.kt uses (m7.b_2 = IntegrityManagerFactory, m7.c_2 =
// IntegrityTokenRequest). The Play service cannot run here: every token request fails, so no
// integrity check can pass.
// c_2.a() = builder(); on the builder b(nonce) = setNonce, a() = build.
package m7;

public final class c_2 {
    private final String nonce;

    private c_2(String nonce) {
        this.nonce = nonce;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String nonce;

        public Builder b(String nonce) {
            this.nonce = nonce;
            return this;
        }

        public c_2 a() {
            if (nonce == null) {
                throw new NullPointerException("Null nonce");
            }
            return new c_2(nonce);
        }
    }
}

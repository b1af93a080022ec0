// Stand-in for Google Play Integrity (com.google.android.play:integrity, which no registry here serves),
// package com.google.android.play.core.integrity. The Play service cannot run here: every token request
// fails, so no integrity check can pass.
// No response is ever produced here; the type exists for the callers' success path.
package com.google.android.play.core.integrity;

public final class IntegrityTokenResponse {
    private final String token;

    private IntegrityTokenResponse(String token) {
        this.token = token;
    }

    public String token() {
        return token;
    }
}

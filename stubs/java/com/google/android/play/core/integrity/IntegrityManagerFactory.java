// Stand-in for Google Play Integrity (com.google.android.play:integrity, which no registry here serves),
// package com.google.android.play.core.integrity. The Play service cannot run here: every token request
// fails, so no integrity check can pass.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {
    }

    public static IntegrityManager create(Context context) {
        return new IntegrityManager();
    }
}

package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import xc.f_2
import java.io.File
import java.util.Locale

class EmulatorDetector {
    companion object {
        /**
         * Runs three independent checks in order and returns true at the first hit. Each sits in
         * its own try, so a throw only skips that check and the next one still runs.
         */
        fun isEmulator(actvity: Activity): Boolean {
            try {
                var buildDetails: String =
                    (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT + Build.MANUFACTURER
                            + Build.HARDWARE)
                // Lowercased once here so the lowercase markers below match whatever case the
                // build fields use.
                buildDetails = buildDetails.lowercase(Locale.getDefault())
                if (f_2.I(buildDetails, "generic", false, 2, null) ||
                    f_2.I(buildDetails, "unknown", false, 2, null) ||
                    f_2.I(buildDetails, "emulator", false, 2, null) ||
                    f_2.I(buildDetails, "sdk", false, 2, null) ||
                    f_2.I(buildDetails, "genymotion", false, 2, null) ||
                    f_2.I(buildDetails, "x86", false, 2, null) ||
                    f_2.I(buildDetails, "goldfish", false, 2, null) ||
                    f_2.I(buildDetails, "test-keys", false, 2, null)
                ) return true

            } catch (t: Throwable) {
                t.printStackTrace()
            }

            try {
                val tm = actvity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkOperator = tm.networkOperatorName
                val checkAndroid = networkOperator.lowercase(Locale.getDefault())
                // Matches only when the whole operator name equals "android". An empty name does
                // not match.
                if (checkAndroid == "android") return true
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            try {
                val file = File("/init.goldfish.rc")
                if (file.exists()) return true
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // Reached when no check matched or every check threw.
            return false
        }
    }
}

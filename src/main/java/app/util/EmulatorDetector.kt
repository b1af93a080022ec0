/*
 * Decides whether the app is running on an emulator using three independent checks in order:
 * substrings in the combined build properties, the network operator name, and the presence of one
 * file. The first check that matches returns true. A Throwable in one check is printed and the
 * next check still runs, so the method returns false only when no check matches.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.io.File
import java.util.Locale

class EmulatorDetector {
    companion object {
        fun isEmulator(actvity: Activity): Boolean {
            try {
                var buildDetails: String =
                    (Build.FINGERPRINT + Build.DEVICE + Build.MODEL + Build.BRAND + Build.PRODUCT + Build.MANUFACTURER
                            + Build.HARDWARE)
                // Lowercasing makes every substring test below case-insensitive, so a model string
                // such as "SDK_gphone" still matches "sdk".
                buildDetails = buildDetails.lowercase(Locale.getDefault())
                if (buildDetails.contains("generic") ||
                    buildDetails.contains("unknown") ||
                    buildDetails.contains("emulator") ||
                    buildDetails.contains("sdk") ||
                    buildDetails.contains("genymotion") ||
                    buildDetails.contains("x86") ||
                    buildDetails.contains("goldfish") ||
                    buildDetails.contains("test-keys")
                ) return true

            } catch (t: Throwable) {
                t.printStackTrace()
            }

            try {
                val tm = actvity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val networkOperator = tm.networkOperatorName
                val checkAndroid = networkOperator.lowercase(Locale.getDefault())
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
            return false
        }
    }
}

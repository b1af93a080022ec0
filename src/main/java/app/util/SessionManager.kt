package app.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import `in`.evrolor.activity.AX

class SessionManager {
    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    companion object factory {
        private lateinit var ax: AX

        @Volatile
        private var instance: SessionManager? = null

        private fun newInstance(): SessionManager {
            return SessionManager()
        }

        @JvmStatic
        fun getDeviceModel(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL

            val phrase = if (model.startsWith(manufacturer, true)) {
                model
            } else {
                "${manufacturer} ${model}"
            }
            return phrase
        }

        /**
         * Only the first call builds the instance and AX, and any later context is ignored. If
         * that first context is null, preferences and editor stay null for the process, so reads
         * return null and writes do nothing.
         */
        @JvmStatic
        fun getOrCreate(context: Context?): SessionManager {
            if (instance == null) {
                instance = newInstance()
                ax = AX()
                context?.let {
                    instance?.preferences =
                        it.getSharedPreferences("DishPreference", Context.MODE_PRIVATE)!!
                    instance?.editor = instance?.preferences?.edit()!!
                }
            }
            return instance as SessionManager
        }

        /** The same shared instance as getOrCreate, under the name most callers use. */
        @JvmStatic
        fun obtain(context: Context?): SessionManager = getOrCreate(context)

        @JvmStatic
        fun getInstance(context: Context?): SessionManager = getOrCreate(context)
    }

    /**
     * All writers share this one editor and commit synchronously on the calling thread.
     */
    fun clear() {
        editor?.clear()
        editor?.commit()
    }

    fun getBoolean(key: String): Boolean? {
        // A missing key reads as false. Null comes back only when preferences were never set up.
        return preferences?.getBoolean(key, false)
    }

    /**
     * A missing or empty value reads as null. A value that ax.decrypt rejects with
     * IllegalArgumentException reads as "" instead, so callers can tell the two cases apart.
     */
    fun getDecryptedString(key: String): String? {
        val encrypted = preferences?.getString(key, null)
        return if (encrypted == null || encrypted.isEmpty()) {
            null
        } else {
            try {
                ax.decrypt(encrypted, 1)
            } catch (e: IllegalArgumentException) {
                DebugLog.logWarning("robin", "in get key : $key, value : $encrypted")
                ""
            }
        }
    }

    /** The same decrypted read as getDecryptedString, under the name some screens use. */
    fun getString(key: String): String? = getDecryptedString(key)

    fun remove(key: String) {
        editor?.remove(key)
        editor?.commit()
    }

    /**
     * Written under the fixed key "TemperCheckStatus" and readable through getBoolean.
     */
    fun setTemperCheckStatus(isVpnConnected: Boolean) {
        editor?.putBoolean("TemperCheckStatus", isVpnConnected)
        editor?.commit()
    }

    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    /**
     * Empty values are never stored, so any earlier value under the key is kept. Only the output
     * of ax.encrypt is written.
     */
    fun putString(key: String, value: String) {
        if (value.isNotEmpty()) {
            try {
                val encrypted = ax.encrypt(value, 1)
                editor?.putString(key, encrypted)
                editor?.commit()
            } catch (e: IllegalArgumentException) {
                DebugLog.logWarning("robin", "in set key : $key")
                e.printStackTrace()
            }

        } else {
            DebugLog.logWarning("robin", "unwanted value $value, key : $key")
        }
    }
}

package util

import com.google.gson.Gson
import `in`.evrolor.activity.AY
import `in`.evrolor.gsb_data.data.model.EncryptedRequest

/**
 * Request/response encryption for the services that take an EncryptedRequest: the JSON text is
 * encrypted with AY's desENC on the way out, and a reply body is decrypted with desDC and read
 * with Gson on the way back.
 */
object CryptoJsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun encrypt(json: String): EncryptedRequest = EncryptedRequest(AY().desENC(json))

    /** Null when the body is null or its decrypted text is not a T. */
    @JvmStatic
    fun <T> decrypt(body: String?, type: Class<T>): T? {
        if (body == null) {
            return null
        }
        return try {
            gson.fromJson(String(AY().desDC(body), Charsets.UTF_8), type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/*
 * Runs a Play Integrity check on the device and reports one verdict through AttestationListener.
 * startAttestation requests a token bound to a fixed nonce, and on success it unwraps the token
 * locally. The token is a JWE opened with an AES key, its plaintext is a JWS checked with an EC
 * public key, and that payload is JSON. Each stage must succeed before the next starts, and the
 * first failure ends the chain with onVerificationResult(message, false).
 */
package app.util

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import `in`.evrolor.activity.AY
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.crypto.spec.SecretKeySpec
import org.jose4j.jws.JsonWebSignature
import org.jose4j.jwe.JsonWebEncryption
import org.jose4j.jwx.JsonWebStructure
import org.jose4j.lang.JoseException
import org.json.JSONObject

class AttestationVerifier {

    /**
     * Each of these three values is passed through AY().desDC and read back as trimmed UTF-8 text
     * before use; none is used as stored.
     */
    private val encryptedNonce = "4eXKec516A6PM0k5xqfewjvarje2QNW+Ncl7nTXR3Ic="
    private var encryptedAesKey = "6TU2HT8aKIE/GIkCsMzoBGhsKZVh8uM8tKH2PnWINj294sOxwJrfoFTYiaiO/3ma"
    private var encryptedPublicKey =
        "s63Nb6LCuoQX/1VROuaB6deAnukz2j746riA0UJQAeZOk2MfDP8u8jhG++6wOPLmsiX7kIkWQs8m\n    e6q0r8UizIG/rjazOLjklYd9TXkQg1T+v1/cLp0foNsQPE31XcOUUvgyfcNX8s6dpgmHs79Yepxo\n    HBV73yiNdMu8TIscS+s="

    interface AttestationListener {
        /** allowed is true only when the verdict passed; result then is empty. */
        fun onVerificationResult(result: String, allowed: Boolean)

        /** The integrity request itself failed; error carries the API's message. */
        fun onIntegrityError(error: String)
    }

    fun startAttestation(context: Context, listener: AttestationListener) {
        val integrityManager = IntegrityManagerFactory.create(context)
        // The same nonce text is rebuilt at the package check below and must equal what the
        // payload echoes back. A canceled task is reported as a failed verdict with the text
        // Canceled, while a failed request goes to onIntegrityError instead.
        integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(String(AY().desDC(encryptedNonce), Charsets.UTF_8).trim()).build())
            .addOnSuccessListener { response ->
                // success
                var msg = ""
                val token = response.token()
                var pkByte: ByteArray? = null
                var pKey: PublicKey? = null
                // The AES key bytes are Base64-decoded from the desDC output and used whole for
                // the SecretKeySpec that opens the JWE.
                pkByte = Base64.decode(
                    String(AY().desDC(encryptedAesKey), Charsets.UTF_8).trim(),
                    Base64.DEFAULT,
                )
                val originalKey = SecretKeySpec(pkByte, 0, pkByte!!.size, "AES")
                // The public key is Base64 X.509 key text. If it is malformed, pKey stays null and
                // the flow ends with the exception message.
                val valueDecoded = Base64.decode(
                    String(AY().desDC(encryptedPublicKey), Charsets.UTF_8).trim(),
                    Base64.DEFAULT,
                )

                try {
                    val kf = KeyFactory.getInstance("EC")
                    pKey = kf.generatePublic(X509EncodedKeySpec(valueDecoded))
                } catch (e: InvalidKeySpecException) {
                    msg = e.message!!
                } catch (e: NoSuchAlgorithmException) {
                    msg = e.message!!
                } catch (e: Exception) {
                    msg = e.message!!
                }
                if (pKey == null) {
                    listener.onVerificationResult(msg, false)
                } else {
                    var jwe: JsonWebEncryption? = null
                    try {
                        // A token that does not parse as a compact serialization leaves jwe null.
                        val jsonWebStructure = JsonWebStructure.fromCompactSerialization(token)
                        jwe = jsonWebStructure as JsonWebEncryption
                    } catch (e: JoseException) {
                        msg = e.message!!
                    }
                    if (jwe == null) {
                        listener.onVerificationResult(msg, false)
                    } else {
                        jwe.key = originalKey

                        var encryptedString: String? = null
                        try {
                            // Reading plaintextString decrypts with originalKey; a wrong key or a
                            // damaged token throws, and its message is reported.
                            encryptedString = jwe.plaintextString
                        } catch (e: JoseException) {
                            msg = e.message!!
                        }
                        if (encryptedString == null) {
                            listener.onVerificationResult(msg, false)
                        } else {
                            var receivedJws: JsonWebSignature? = null
                            try {
                                val jsonWebStructure =
                                    JsonWebStructure.fromCompactSerialization(encryptedString)
                                receivedJws = jsonWebStructure as JsonWebSignature
                            } catch (e: JoseException) {
                                msg = e.message!!
                            }
                            if (receivedJws == null) {
                                listener.onVerificationResult(msg, false)
                            } else {
                                // With the key set, reading payload below makes jose4j check the
                                // signature, and the read throws when the signature does not
                                // verify.
                                receivedJws.key = pKey

                                // Starting from an empty string means a thrown read falls through
                                // to the else branch, which reports the exception's text.
                                var payload: String? = ""
                                try {
                                    payload = receivedJws.payload
                                } catch (e: JoseException) {
                                    msg = e.message!!
                                }
                                if (payload != null && payload.length > 0) {
                                    try {
                                        val mainObj = JSONObject(payload)
                                        // verify parameters
                                        val requestDetails = mainObj.getJSONObject("requestDetails")
                                        val requestPackageName = requestDetails.getString("requestPackageName")
                                        var noncestr = requestDetails.getString("nonce")
                                        noncestr = noncestr.replace("=", "=")
                                        val timestampMillis = requestDetails.getLong("timestampMillis")
                                        // This is the age of the token request by this device's
                                        // clock. The limit of 300000 ms is five minutes, so a
                                        // request stamped 250000 ms ago passes and one stamped
                                        // 400000 ms ago fails.
                                        val timediff = System.currentTimeMillis() - timestampMillis

                                        val appIntegrity = mainObj.getJSONObject("appIntegrity")
                                        val appRecognitionVerdict = appIntegrity.getString("appRecognitionVerdict")

                                        val deviceIntegrity = mainObj.getJSONObject("deviceIntegrity")
                                        val deviceRecognitionVerdict = deviceIntegrity.getString("deviceRecognitionVerdict")
                                        // Package name, nonce and age are checked first, then the
                                        // app verdict, then the device verdict. The reported
                                        // message therefore names the first check that failed.
                                        if (requestPackageName == context.packageName &&
                                            noncestr == String(AY().desDC(encryptedNonce), Charsets.UTF_8).trim() && timediff <= 300000
                                        ) {
                                            // The app verdict must be exactly PLAY_RECOGNIZED. The
                                            // device verdict is matched as text by substring, so
                                            // it passes when any of MEETS_DEVICE_INTEGRITY,
                                            // MEETS_BASIC_INTEGRITY or MEETS_STRONG_INTEGRITY
                                            // appears in it.
                                            if (appRecognitionVerdict != "PLAY_RECOGNIZED") {
                                                listener.onVerificationResult("$appRecognitionVerdict device", false)
                                            } else if (!deviceRecognitionVerdict.contains("MEETS_DEVICE_INTEGRITY") && !deviceRecognitionVerdict.contains(
                                                    "MEETS_BASIC_INTEGRITY",
                                                ) && !deviceRecognitionVerdict.contains("MEETS_STRONG_INTEGRITY")
                                            ) {
                                                listener.onVerificationResult(
                                                    "MEETS_DEVICE_INTEGRITY not match with $deviceRecognitionVerdict",
                                                    false,
                                                )
                                            } else {
                                                // This is the only path that reports allowed as
                                                // true.
                                                listener.onVerificationResult("", true)
                                            }
                                        } else {
                                            listener.onVerificationResult("Nonce or package name not matched.", false)
                                        }
                                    } catch (e: Exception) {
                                        listener.onVerificationResult(e.message!!, false)
                                    }
                                } else {
                                    listener.onVerificationResult(msg, false)
                                }
                            }
                        }
                    }
                }
            }.addOnCanceledListener { listener.onVerificationResult("Canceled", false) }
            .addOnFailureListener { e -> listener.onIntegrityError(e.message!!) }
    }
}

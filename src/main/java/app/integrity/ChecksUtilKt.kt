/*
 * Shows a modal alert for an error code, with a "View more" button that opens a web content page
 * and a "Close" button that ends the app task. showAlertCloseApp first fetches Firebase Remote
 * Config and builds the dialog only when the fetch succeeds, because the dialog reads a JSON
 * string from that config. The top-level alertDialog holds the last dialog built and stops a
 * second one from stacking over a visible one.
 */
@file:JvmName("ChecksUtilKt")
package app.integrity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import `in`.evrolor.activity.AY
import `in`.evrolor.activity.WebViewTextContentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

var alertDialog: AlertDialog? = null

fun showAlertCloseApp(activity: Activity, errorCode: String?, title: String?, errorMsg: String) {
    // Skips the alert on the page the "View more" button opens, so it cannot cover that page.
    if (activity is WebViewTextContentActivity) {
        return
    }
    runBlocking {
        val job = launch(Dispatchers.Main.immediate) {
            val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // An interval of zero makes every call fetch fresh values instead of reusing a
            // throttled cache.
            val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener {
                    it.let {
                        showConfigDialog(activity, title, errorCode, it)
                    }
                }
                .addOnFailureListener {
                    it.printStackTrace()
                }

        }
        // join waits only until the fetch listeners are registered; the dialog appears later, from
        // the success callback.
        job.join()
    }
}

private fun showConfigDialog(
    activity: Activity,
    title: String?,
    errorCode: String?,
    it: Boolean
) {
    if (alertDialog != null && alertDialog?.isShowing == true) {
        return
    }
    // A dialog cannot be attached to the window of a finishing or destroyed activity.
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }
    val cases = FirebaseRemoteConfig.getInstance().getString("TEMPER_CHECK_ERROR_CASE_JSON_PROD")
    // JSONObject throws JSONException if the stored value is not a JSON object, before any dialog
    // is built.
    val json = JSONObject(cases)

    val builder: AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(activity)
    builder.setCancelable(false)
    builder.setMessage(
        String(AY().desDC("TSsuu3dbU5wel/DCPUO5BVMNhHb98wnZVAwFAu9Y8lOSWBoky8u0LRIjTFshuVfQ"))
    )
    builder.setTitle(title)
    builder.setCancelable(true)
    builder.setPositiveButton(
        "View more",
        DialogInterface.OnClickListener { dialog, id ->
            Log.d("TAG_FIREBASE", "-------------- 305 ----------------")
            val intent = Intent(activity, WebViewTextContentActivity::class.java)
            intent.putExtra("isUrlEnabled", json.getBoolean("isUrlEnabled"))


            // The error code selects which page of the remote config JSON is shown
            when {
                // Branches are tried in order, so "305-304" picks the tampered page; a code
                // matching none sends only isUrlEnabled, and a null code throws here on click.
                errorCode!!.contains("305") -> {
                    intent.putExtra("url", json.getString("urlTempered"))
                    intent.putExtra("webContent", json.getString("webContentTempered"))
                }
                errorCode.contains("304") -> {
                    intent.putExtra("url", json.getString("urlRooted"))
                    intent.putExtra("webContent", json.getString("webContentRooted"))
                }
                errorCode.contains("302") || errorCode.contains("303") || errorCode.contains("301") -> {
                    intent.putExtra("url", json.getString("urlIntegrity"))
                    intent.putExtra("webContent", json.getString("webContentIntegrity"))
                }
                errorCode.contains("306") -> {
                    intent.putExtra("url", json.getString("urlUsbDebugging"))
                    intent.putExtra("webContent", json.getString("webContentUsbDebugging"))
                }
            }
            activity.startActivity(intent)
            // Closes this activity and those below it with the same affinity once the page has
            // been started.
            activity.finishAffinity()
        })

    builder.setNegativeButton(
        "Close",
        DialogInterface.OnClickListener { dialog, id ->
            dialog.dismiss()
            activity.finishAffinity()
        })

    alertDialog = builder.create()
    // Overrides the builder's setCancelable(true), so only the two buttons close the dialog.
    alertDialog?.setCancelable(false)
    alertDialog?.setCanceledOnTouchOutside(false)
    try {
        // If show throws, the dialog stays unshown and isShowing stays false, so a later call can
        // try again.
        alertDialog?.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

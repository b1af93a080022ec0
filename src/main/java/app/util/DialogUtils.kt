/*
 * Gathers stateless helpers in a companion object: dialogs built from app layouts, a toast,
 * device-setting and network checks, a two-second click guard, a session reset, and getters for
 * fixed keys and numbers. The custom dialogs can't be canceled and aren't closed by their own
 * buttons. Each tap goes to an AlertDialogClickListener, and the AlertDialog is returned so the
 * caller can later pass it to dismissDialog. showProgressDialog closes the dialog passed in before
 * opening a new one.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.config2.AppSession
import `in`.evrolor.activity.R

class DialogUtils {

    /**
     * Button taps land here, and the dialog stays open unless the implementation dismisses it.
     */
    interface AlertDialogClickListener {
        fun onConfirm()

        fun onCancel()
    }

    companion object {
        /**
         * shortDelayMs is returned by successStatus, and longDelayMs by both longDelay and
         * errorStatus, so changing longDelayMs changes both.
         */
        private val shortDelayMs = 200
        private val longDelayMs = 400
        private var previousMessage = ""
        private val eligibilityKey = "isUserEligibleForBid"
        private val consentKey = "isUserConsentUpdated"

        fun showCustomDialog(
            iconType: Int,
            message: String,
            title: String,
            context: Context,
            alertDialogClickListener: AlertDialogClickListener,
        ): AlertDialog {
            val dialogview = LayoutInflater.from(context).inflate(
                R.layout.custom_dailog_layout,
                null,
            )
            val msg_tv = dialogview.findViewById<TextView>(R.id.msg_tv)
            val title_tv = dialogview.findViewById<TextView>(R.id.title_tv)
            val icon_iv = dialogview.findViewById<ImageView>(R.id.icon_iv)
            val ok_btn = dialogview.findViewById<Button>(R.id.ok_btn)

            msg_tv.text = message
            title_tv.text = title
            // Icon type 1 shows a tick and 2 a cross; any other value leaves the icon the layout
            // declares.
            if (iconType == 1) {
                icon_iv.setImageResource(R.drawable.tick)
            } else if (iconType == 2) {
                icon_iv.setImageResource(R.drawable.cross)
            }

            val builder = AlertDialog.Builder(context)
            builder.setView(dialogview)
            val alertDialog = builder.create()
            // Back and outside taps can't close it, and the OK button only calls onConfirm. The
            // returned dialog stays up until the caller dismisses it.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
            // The window is read after show(), and a null window is skipped. The transparent
            // background leaves only the inflated layout's own drawing visible.
            val window = alertDialog.window
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
            }
            ok_btn.setOnClickListener { alertDialogClickListener.onConfirm() }

            return alertDialog
        }

        fun showAlertMessage(mContext: Context, message: String?) {
            // This uses the framework AlertDialog, not the AppCompat one used elsewhere here. It
            // can be closed by Back, and Ok dismisses it.
            val builder = android.app.AlertDialog.Builder(mContext)
            builder.setMessage(message)
            builder.setCancelable(true)

            builder.setPositiveButton(
                "Ok",
            ) { dialog, id -> dialog.dismiss() }

            val alertDialog = builder.create()
            // show() throws when the context's window is gone, for example in a finished activity.
            // The error is only printed and no dialog appears.
            try {
                alertDialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun showToast(
            context: Context?,
            message: String,
        ) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        @JvmStatic
        fun showOkCancelDialog(
            message: String,
            context: Context,
            alertDialogClickListener: AlertDialogClickListener,
        ): AlertDialog {
            val dialogView =
                LayoutInflater.from(context).inflate(
                    R.layout.custom_dialog_ok_cancel_show,
                    null,
                )
            val tv_dialog = dialogView.findViewById<TextView>(R.id.tv_dialog)
            val okButton = dialogView.findViewById<Button>(R.id.ok)
            val cancelBtn = dialogView.findViewById<Button>(R.id.cancel)
            tv_dialog.text = message
            val builder =
                AlertDialog.Builder(
                    context,
                )

            builder.setView(dialogView)
            val alertDialog = builder.create()
            // As with showCustomDialog, neither button dismisses; the listener decides whether to
            // close the returned dialog.
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()
            okButton.setOnClickListener { alertDialogClickListener.onConfirm() }
            cancelBtn.setOnClickListener { alertDialogClickListener.onCancel() }
            return alertDialog
        }

        @JvmStatic
        fun showProgressDialog(
            context: Context,
            progressDialog: AlertDialog?,
        ): AlertDialog {
            // Pass the last returned dialog here, or an older progress dialog can stay on screen
            // under the new one.
            if (progressDialog != null && progressDialog.isShowing) {
                dismissDialog(progressDialog)
            }
            val dialogView =
                LayoutInflater.from(context).inflate(
                    R.layout.progress_dialog_layout,
                    null,
                )
            val builder =
                AlertDialog.Builder(
                    context,
                )
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            return dialog
        }

        @JvmStatic
        fun dismissDialog(dialog: AlertDialog?) {
            // Does nothing for null or a dialog already hidden, so calling it twice is harmless.
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(
                    Context.CONNECTIVITY_SERVICE,
                ) as ConnectivityManager

            // On API 23 and up, this asks the active network's capabilities, and only Wi-Fi or
            // cellular transport counts. An Ethernet-only connection gives false. Only the
            // transport is checked, not whether the internet is reachable.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                val capabilities =
                    connectivityManager.getNetworkCapabilities(network)
                        ?: return false

                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR,
                    )
            } else {
                // Older releases use the NetworkInfo type with the same Wi-Fi or mobile rule.
                val networkInfo = connectivityManager.getActiveNetworkInfo() ?: return false
                return when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> true
                    ConnectivityManager.TYPE_MOBILE -> true
                    else -> false
                }
            }
        }

        fun isAutoTimeEnabled(c: Context): Boolean {
            var value = 0
            // AUTO_TIME is read from Settings.Global on API 17 and up. A missing setting reads as
            // 0, so only a stored 1 returns true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                value =
                    Settings.Global.getInt(
                        c.getContentResolver(),
                        Settings.Global.AUTO_TIME,
                        0,
                    )
            } else {
                value =
                    Settings.System.getInt(
                        c.getContentResolver(),
                        Settings.System.AUTO_TIME,
                        0,
                    )
            }
            return value == 1
        }

        /**
         * Only a stored value of 1 counts as enabled; a missing setting defaults to 0.
         */
        fun isAdbEnabled(context: Context): Boolean =
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Global.ADB_ENABLED,
                0,
            ) == 1

        @JvmStatic
        fun disableViewBriefly(view: View) {
            // This must be called on a thread with a Looper, or the !! throws. The view is enabled
            // again after 2000 ms even if other code changed it meanwhile.
            view.isEnabled = false
            Handler(Looper.myLooper()!!).postDelayed(
                { view.isEnabled = true },
                2000,
            )
        }

        @JvmStatic
        fun resetSession(context: Context) {
            val sessionManager = SessionManager.obtain(context)
            // The shared AppSession paging and active state is reset before the stored session is
            // cleared.
            AppSession.getInstance().pageIndex = 0
            AppSession.getInstance().pageCount = 0
            AppSession.getInstance().isActive = false
            sessionManager.clear()
        }

        val longDelay: Int
            get() = longDelayMs

        @JvmStatic
        val bidEligibilityKey: String
            get() = eligibilityKey

        @JvmStatic
        val consentUpdatedKey: String
            get() = consentKey

        /** Status of a successful DishApiClient.sendRequest reply: 200 (shortDelayMs). */
        @JvmStatic
        val successStatus: Int
            get() = shortDelayMs

        /** Status of a failed DishApiClient.sendRequest reply: 400, the value of longDelay. */
        @JvmStatic
        val errorStatus: Int
            get() = longDelayMs
    }
}

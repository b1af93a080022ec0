/*
 * A base activity that gives subclasses a network check and two modal OK dialogs.
 * isNetworkConnected picks the API by platform level, using NetworkInfo before Android M and
 * NetworkCapabilities from M on. It counts only Wi-Fi or cellular as connected. showAlertAndFinish
 * closes the activity when OK is pressed, while showAlert only dismisses the dialog.
 */
package `in`.evrolor.target_vs_actual

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

open class BaseTargetActivity : AppCompatActivity() {
    val viewsById = mutableMapOf<Int, View>()

    fun isNetworkConnected(): Boolean {
        var mIsConnected = true
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // With no active network this cast of a null value throws, and the catch below
                // turns that into false.
                val activeNetwork = connectivityManager.activeNetworkInfo as NetworkInfo
                mIsConnected = activeNetwork.isConnected && (activeNetwork.type == ConnectivityManager.TYPE_WIFI || activeNetwork.type == ConnectivityManager.TYPE_MOBILE)
            } catch (e: Exception) {
                mIsConnected = false
            }
        } else {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val connection = connectivityManager.getNetworkCapabilities(activeNetwork)
                // Other transports, such as Ethernet, give false even when the device is online.
                mIsConnected = connection != null && (connection.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || connection.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            } else {
                mIsConnected = false
            }
        }
        return mIsConnected
    }

    fun showAlertAndFinish(strMesssage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(strMesssage)
        builder.setPositiveButton("Ok", DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface?.dismiss()
            finish()
        })
        val dialog = builder.create()
        // Only outside touches are blocked: the dialog stays cancelable with Back, which dismisses
        // it without calling finish.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    fun showAlert(strMesssage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(strMesssage)
        builder.setPositiveButton("Ok",DismissClickListener())
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * A shared OK handler that closes the dialog and leaves the activity running.
     */
    class DismissClickListener internal constructor() :
        DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, which: Int) {
            dialogInterface?.dismiss()
        }
    }
}

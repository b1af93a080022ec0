/*
 * Gets the device location through the fused location provider and reports through a
 * LocationCallback whether it came from a mock source. requestLocation is the entry point: it asks
 * for fine-location permission when that is missing, and otherwise checkLocation uses the flag to
 * choose between continuous updates and a single last-known location. Both paths end in
 * deliverLocation, which passes true as the first onResult argument for a mock location. The same
 * true flag also marks missing permission and no location, each with its own message. A false flag
 * with an empty message means a real location, and disabled GPS goes to onError2.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

object MockLocationGuard {
    private val mockLocationMessage = "Please uninstall fake location app and try again."
    private val locationDisabledMessage = "Please enable your location."
    private val permissionDeniedMessage = "Please enable your location permission."
    private val locationUnavailableMessage = "We are unable to determine your location. Please try again."

    interface LocationCallback {
        fun onResult(success: Boolean, message: String?, location: Location?)
        fun onError2(error: String)
    }

    /**
     * Adapts the Play services callback to LocationCallback; an update whose lastLocation is null
     * is dropped, so the caller hears nothing for it.
     */
    private class LocationResultCallback(
        private val callback: LocationCallback
    ) : com.google.android.gms.location.LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationResult.lastLocation?.let { location ->
                deliverLocation(location, callback)
            }
        }
    }

    private fun requestLocationUpdates(activity: Context, callback: LocationCallback) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Either fine or coarse permission is enough to proceed; with neither, the callback
            // gets true, the permission message and no location.
            if (androidx.core.content.ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
                androidx.core.content.ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                callback.onResult(true, permissionDeniedMessage, null)
                return
            }
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

            // Asks for high-accuracy fixes about every 10 seconds and accepts them as often as
            // every 5 seconds; deliverLocation screens each fix, so the callback can fire many
            // times.
            val locationRequest = LocationRequest().apply {
                setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                setInterval(10_000)
                setFastestInterval(5_000)
            }

            val locationCallback = LocationResultCallback(callback)
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        } else {
            // When GPS is off at this point, the user sees a toast and is sent to the location
            // settings screen, and the callback is not called.
            Toast.makeText(activity, locationDisabledMessage, Toast.LENGTH_LONG).show()
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * Reads the cached last known location once instead of asking for a fresh fix; a null result
     * reaches the caller as the unavailable message through handleSingleLocation.
     */
    private fun requestSingleLocation(context: Context, callback: LocationCallback) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED &&
            androidx.core.content.ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            callback.onResult(true, permissionDeniedMessage, null)
            return
        }

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            handleSingleLocation(callback, location)
        }
    }

    private fun handleSingleLocation(callback: LocationCallback, location: Location?) {
        if (location != null) {
            deliverLocation(location, callback)
        } else {
            callback.onResult(true, locationUnavailableMessage, null)
        }
    }

    private fun checkLocation(context: Context, isContPost: Boolean, callback: LocationCallback) {
        if (isGpsEnabled(context)) {
            if (isContPost) {
                requestLocationUpdates(context, callback)
            } else {
                requestSingleLocation(context, callback)
            }
        } else {
            callback.onError2(locationDisabledMessage)
        }
    }

    /**
     * Android 12 (S) and later use isMock, API 18 and later use isFromMockProvider, and older
     * versions always count as not mock.
     */
    private fun isMockLocation(location: Location): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> location.isMock
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 -> location.isFromMockProvider
            else -> false
        }
    }

    /**
     * A mock location gives onResult(true, mock message, location) and a real one gives
     * onResult(false, "", location), so the location is passed in both cases.
     */
    private fun deliverLocation(location: Location, callback: LocationCallback) {
        if (isMockLocation(location)) {
            callback.onResult(true, mockLocationMessage, location)
        } else {
            callback.onResult(false, "", location)
        }
    }

    /**
     * Only fine permission is checked here. Without it, the system request runs with code 111, or
     * AppDialogs shows a dialog when a rationale should be shown. Neither branch calls
     * locationCallback, so the caller must call this method again after the permission is granted.
     * The context must be an AppCompatActivity or the cast throws.
     */
    fun requestLocation(context: Context, isCountPost: Boolean, locationCallback: LocationCallback) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!(context as AppCompatActivity).shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                androidx.core.app.ActivityCompat.requestPermissions(
                    context, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    111
                )
            } else {
                AppDialogs.showPermissionDialog(
                    context as Activity,
                    "Location Permission Alert!"
                )
            }
        } else {
            checkLocation(context, isCountPost, locationCallback)
        }
    }

    /**
     * Only the GPS provider is considered, so a network-only location setting counts as disabled.
     */
    fun isGpsEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}

/*
 * Checks that a GPS or network location provider is on, then asks the fused location client for
 * its last known location and reports the outcome through a callback. When no provider is on,
 * requestLocation calls onLocationDisabled at once. Otherwise the result arrives later in a
 * completion listener that runs deliverLocation. That method forwards the coordinates, rejects
 * mock locations on API 31 and up, and turns a failed task or a null location into an error
 * message. The lint permission check is suppressed, so the caller must already hold location
 * permission.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.tasks.Task;

public class LocationHelper {

    /**
     * Each request ends in exactly one of these three calls, on every branch of requestLocation
     * and deliverLocation.
     */
    public interface LocationCallback {
        void onLocation(double latitude, double longitude);

        void onLocationDisabled();

        void onError(String error);
    }

    private Context context;
    private FusedLocationProviderClient client;

    public LocationHelper(Context context) {
        this.context = context;
        this.client = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context);
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, so a device with only network location turned on still counts
        // as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The Task is raw, so its result is cast to Location here.
     */
    private static void deliverLocation(LocationCallback callback, Task task) {
        if (task.isSuccessful()) {
            Location location = (Location) task.getResult();
            if (location != null) {
                // Location.isMock exists only from API 31, so older devices skip the check and
                // accept any location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!location.isMock()) { // API 31+
                        callback.onLocation(location.getLatitude(), location.getLongitude());
                    } else {
                        callback.onError("Please uninstall fake location app and try again.");
                    }
                } else {
                    callback.onLocation(location.getLatitude(), location.getLongitude());
                }
            } else {
                // A successful task can still hold no location, for example when the provider has
                // no cached fix.
                callback.onError("Please try again");
            }
        } else {
            callback.onError("Please try again");
        }
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(LocationCallback callback) {
        if (isLocationEnabled()) {
            // The listener runs on both success and failure, which is why deliverLocation checks
            // isSuccessful before it reads the result.
            client.getLastLocation()
                    .addOnCompleteListener(task -> deliverLocation(callback, task));
        } else {
            callback.onLocationDisabled();
        }
    }
}

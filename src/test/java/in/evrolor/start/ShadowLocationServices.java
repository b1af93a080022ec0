package in.evrolor.start;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands in for Google Play services' fused location on the Robolectric device, which has no Play services
 * (registered for every test and run in robolectric.properties): the last location is the one the device's
 * LocationManager last had (set it with shadowOf(locationManager).simulateLocation), null when it had none; location
 * updates deliver that fix and each later one until they are removed; every other request fails as it does without Play services. Drive: `exec in.evrolor.start.ShadowLocationServices place`
 * gives the device a GPS fix.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    private static final Map<LocationCallback, LocationListener> UPDATES = new WeakHashMap<>();

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) {
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                    }
                    if (args != null && args.length == 3 && args[1] instanceof LocationCallback) { // requestLocationUpdates(request, callback, looper)
                        LocationCallback callback = (LocationCallback) args[1];
                        LocationListener fix = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                        Looper looper = args[2] != null ? (Looper) args[2] : Looper.getMainLooper();
                        UPDATES.put(callback, fix);
                        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, fix, looper);
                        android.location.Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (last != null) {
                            new android.os.Handler(looper).post(() -> {
                                if (UPDATES.get(callback) == fix) {
                                    fix.onLocationChanged(last);
                                }
                            });
                        }
                        return Tasks.forResult(null);
                    }
                    if (method.getName().equals("removeLocationUpdates") && args[0] instanceof LocationCallback) {
                        LocationListener fix = UPDATES.remove(args[0]);
                        if (fix != null) {
                            manager.removeUpdates(fix);
                        }
                        return Tasks.forResult(null);
                    }
                    if (method.getReturnType() == com.google.android.gms.tasks.Task.class) {
                        return Tasks.forException(new IllegalStateException("Google Play services are not on this device"));
                    }
                    return method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                            : method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("toString") ? "fused location stand-in" : null;
                });
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(android.app.Activity activity) {
        return getFusedLocationProviderClient((Context) activity);
    }

    /** The location settings check: met while the device's GPS is on, as a phone's settings answer. */
    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(), new Class<?>[]{SettingsClient.class},
                (proxy, method, args) -> !method.getName().equals("checkLocationSettings") ? null
                        : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? Tasks.forResult(null)
                        : Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE))));
    }

    @Implementation
    protected static SettingsClient getSettingsClient(android.app.Activity activity) {
        return getSettingsClient((Context) activity);
    }

    /** The device gets a GPS fix (New Delhi), as a phone outdoors has. */
    public static void place(android.app.Activity any) {
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf((LocationManager) any.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }
}

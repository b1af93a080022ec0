package in.evrolor.start;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stands in for Google Play services' fused location on the Robolectric device, which has no Play services
 * (registered for every test and run in robolectric.properties): the last location is the one the device's
 * LocationManager last had (set it with shadowOf(locationManager).simulateLocation), null when it had none;
 * every other request fails as it does without Play services. Drive: `exec in.evrolor.start.ShadowLocationServices place`
 * gives the device a GPS fix.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLastLocation")) {
                        return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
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

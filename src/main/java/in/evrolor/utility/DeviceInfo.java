package in.evrolor.utility;

import android.content.Context;

import app.util.DeviceIdUtil;

/**
 * Device details sent with requests.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /** IMEI up to Android 9 (with READ_PHONE_STATE), otherwise the Android ID. */
    public static String getDeviceId(Context context) {
        return DeviceIdUtil.getDeviceId(context);
    }
}

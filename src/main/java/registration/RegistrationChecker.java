package registration;

import android.content.Context;

import app.util.DialogHelper2;

/** Decides whether the device can be registered for notifications now. */
public final class RegistrationChecker {

    private RegistrationChecker() {
    }

    /**
     * The device is registered under the stored phone number, so one must be present, and the
     * registration call needs the network.
     */
    public static boolean isEligible(Context context, String phoneNumber) {
        return phoneNumber != null && !phoneNumber.trim().isEmpty()
                && DialogHelper2.isNetworkAvailable(context);
    }
}

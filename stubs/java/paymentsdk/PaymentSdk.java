// Stand-in for the payment gateway SDK that EprsWalletPaymentActivity calls as paymentsdk.PaymentSdk
// (not identified; no registry serves it). No payment can be made here: doPayment answers at once, as the
// SDK would through onActivityResult(9919, ...), with txStatus "FAILED" for the order, so the app's own
// failure path runs. A payment never succeeds.
package paymentsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.Map;

public final class PaymentSdk {
    /** The request code under which the SDK delivers its answer to the calling activity. */
    public static final int REQUEST_CODE = 9919;

    private static final PaymentSdk INSTANCE = new PaymentSdk();

    private PaymentSdk() {
    }

    public static PaymentSdk getInstance() {
        return INSTANCE;
    }

    public void doPayment(Activity activity, Map<String, String> params, String token, String stage) {
        Intent data = new Intent();
        data.putExtra("orderId", params == null ? null : params.get("orderId"));
        data.putExtra("orderAmount", params == null ? null : params.get("orderAmount"));
        data.putExtra("txStatus", "FAILED");
        data.putExtra("txMsg", "Payment gateway not available");
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, data));
    }

    private static void deliver(Activity activity, Intent data) {
        if (activity.isFinishing()) {
            return;
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the payment result", e);
        }
    }
}

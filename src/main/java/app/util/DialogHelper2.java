package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

import api.ApiService;
import app.api.ApiClientFactory;
import app.callback.ZonesCallback;
import app.api.TradeAppService;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.Zones.Zone;
import in.evrolor.Model.ZonesRequest.ZonesRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.IntroLoginActivity;
import in.evrolor.activity.R;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen helper shared by activities, fragments and adapters: one progress dialog per helper,
 * message dialogs, the network check, and the request/response encryption every trade API call
 * goes through (AY desENC / desDC). The static methods need only a context.
 */
public class DialogHelper2 {

    /** Button pressed in {@link #showTwoButtonDialog}: 1 for the positive, 0 for the negative. */
    public interface ResultCallback {
        void onResult(int result);
    }

    /** SMS id of the last subscriber message (DashboardFragment sends it back with the next request). */
    public static String lastMessage = "";

    /** Set once the auto-renew notice has been closed; DashboardFragment then keeps it hidden. */
    public static boolean closeRequested;

    private final Context context;
    private RequestCallback requestCallback;
    private androidx.appcompat.app.AlertDialog progressDialog;

    public DialogHelper2(Context context) {
        this.context = context;
    }

    /** The callback receives the reply of {@link #postEncodedRequest}. */
    public DialogHelper2(Context context, RequestCallback requestCallback) {
        this.context = context;
        this.requestCallback = requestCallback;
    }

    // ---- progress -------------------------------------------------------------------------

    public void showProgress() {
        if (isFinishing(context)) {
            return;
        }
        progressDialog = DialogUtils.showProgressDialog(context, progressDialog);
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing(context)) {
            progressDialog.dismiss();
        }
    }

    public void hideProgress() {
        dismissProgress();
    }

    public void show() {
        showProgress();
    }

    public void dismiss() {
        dismissProgress();
    }

    // ---- network ---------------------------------------------------------------------------

    public boolean isConnected() {
        return isNetworkAvailable(context);
    }

    public boolean isInternetAvailable() {
        return isNetworkAvailable(context);
    }

    public boolean isNetworkConnected() {
        return isNetworkAvailable(context);
    }

    public boolean isNetworkAvailable() {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return context != null && DialogUtils.isNetworkAvailable(context);
    }

    /** The "no internet" dialog, built but not shown. */
    public AlertDialog buildInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(context.getString(R.string.no_internet));
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        return builder.create();
    }

    public AlertDialog createNoInternetDialog() {
        return buildInternetDialog();
    }

    // ---- request encryption -----------------------------------------------------------------

    /** Encrypts a JSON request body into the wrapper every encoded endpoint takes. */
    public EncodedRequestt encryptRequest(String json) {
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(json));
        return encodedRequest;
    }

    /** Serialises the request with Gson first. */
    public EncodedRequestt encryptRequest(Object request) {
        return encryptRequest(new Gson().toJson(request));
    }

    public EncodedRequestt encodeRequest(String json) {
        return encryptRequest(json);
    }

    public EncodedRequestt encodeRequest(Object request) {
        return encryptRequest(request);
    }

    /** Decrypts an encoded response body; null stays null. */
    public String decryptString(String encrypted) {
        if (encrypted == null) {
            return null;
        }
        return new String(new AY().desDC(encrypted), StandardCharsets.UTF_8);
    }

    public String decodeResponse(String encrypted) {
        return decryptString(encrypted);
    }

    /**
     * Sends an encoded BSP voucher validation and hands the reply, or the failure, to the
     * callback given to the constructor.
     */
    public void postEncodedRequest(Context context, EncodedRequestt encodedRequest) {
        ApiClientFactory.createApiClientWithSvc(context).create(TradeAppService.class)
                .validateBSPVoucher(encodedRequest).enqueue(new ApiCallback<String>() {
                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                        if (requestCallback != null) {
                            requestCallback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<String> call, Throwable t) {
                        if (requestCallback != null) {
                            requestCallback.onFailure(t);
                        }
                    }
                });
    }

    /**
     * Loads the language zones for the request (the encrypted GetNewZones call) and hands the zones
     * of the reply to the callback. No zones in the reply, or a failed call, shows the error
     * instead.
     */
    public void fetchZones(ZonesRequest request, ZonesCallback callback) {
        ApiClientFactory.createApiClientWithSvc(context).create(ApiService.class)
                .getNewZones(encryptRequest(request)).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Zone zone = null;
                        if (response.isSuccessful() && response.body() != null) {
                            zone = new Gson().fromJson(decryptString(response.body()), Zone.class);
                        }
                        if (zone != null && zone.getResult() != null) {
                            callback.onZonesLoaded(zone.getResult());
                        } else if (zone != null && zone.getResultDesc() != null) {
                            showDialogOnly(zone.getResultDesc());
                        } else {
                            showDialogOnly(context.getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showDialogOnly(t.getLocalizedMessage());
                    }
                });
    }

    // ---- instance dialogs --------------------------------------------------------------------

    public void showDialogBox(String message) {
        showOkDialog(context, null, message, null);
    }

    public void showDialogOnly(String message) {
        showOkDialog(context, null, message, null);
    }

    public void showMessage(String message) {
        showOkDialog(context, null, message, null);
    }

    public void showErrorDialog(String message) {
        showOkDialog(context, null, message, null);
    }

    /** OK runs the action. */
    public void showDialogWithAction(String message, Runnable action) {
        showOkDialog(context, null, message, action);
    }

    public void showError(String message) {
        showOkDialog(context, null, message, null);
    }

    public void showWarning(String message) {
        showOkDialog(context, "Warning", message, null);
    }

    /** OK closes the hosting activity. */
    public void showDialogAndFinish(String message) {
        showOkDialog(context, null, message, () -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
    }

    public void showErrorAndExit(String message) {
        showDialogAndFinish(message);
    }

    public void showErrorAndExitFlag(String message) {
        showDialogAndFinish(message);
    }

    /**
     * The dealer's failed-case notice (DashboardFragment): type is "dl" or "dst", flag the
     * failed-case flag of the reply. The message is shown with OK.
     */
    public void showDcrDialog(String type, int flag, String message) {
        showOkDialog(context, null, message, null);
    }

    /** The DST form's answer; OK closes the form. */
    public void showDstDialog(String result, Activity activity) {
        showOkDialog(activity, null, result, activity::finish);
    }

    /** Shown when no location fix could be had, which the app treats as location permission refused. */
    public void showPermissionDenied() {
        showOkDialog(context, null, "Location permission is needed to continue. Please allow it in Settings.", null);
    }

    /** OK closes every activity of the task. */
    public void showDialogFinishAffinity(String message, Activity activity) {
        showOkDialog(activity, null, message, activity::finishAffinity);
    }

    /** OK returns to the login screen on a fresh task. */
    public void showErrorAndLogin(String message) {
        showOkDialog(context, null, message, () -> openLogin(context));
    }

    /** Asks first; Yes runs the action (the EPRS password reset). */
    public void showConfirmDialog(String message, Runnable onYes) {
        showYesNoDialog(context, message, onYes);
    }

    public void showConfirmDialogWith(String message, Runnable onYes) {
        showYesNoDialog(context, message, onYes);
    }

    public void showTwoButtonDialog(boolean cancelable, String title, String message, ResultCallback callback) {
        showTwoButtonDialog(cancelable, title, message, callback, "Yes", "No");
    }

    /** As above with the button labels given: the positive one reports 1, the negative one 0. */
    public void showTwoButtonDialog(boolean cancelable, String title, String message, ResultCallback callback,
                                    String positiveLabel, String negativeLabel) {
        if (isFinishing(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(positiveLabel, (dialog, which) -> {
            dialog.dismiss();
            callback.onResult(1);
        });
        builder.setNegativeButton(negativeLabel, (dialog, which) -> {
            dialog.dismiss();
            callback.onResult(0);
        });
        builder.create().show();
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- static dialogs ----------------------------------------------------------------------

    public static void showErrorDialog(String message, Context context) {
        showOkDialog(context, null, message, null);
    }

    public static void showCustomError(String message, Context context) {
        showOkDialog(context, null, message, null);
    }

    public static void showMessage(String message, Context context) {
        showOkDialog(context, null, message, null);
    }

    public static void showInfoDialog(String title, String message, Context context) {
        showOkDialog(context, title, message, null);
    }

    public static void showErrorThen(String message, Context context, Runnable then) {
        showOkDialog(context, null, message, then);
    }

    public static void showAlertThen(String message, Context context, Runnable then) {
        showOkDialog(context, null, message, then);
    }

    public static void showDialogWithCallback(String message, Context context, Runnable then) {
        showOkDialog(context, null, message, then);
    }

    /** OK runs the retry. */
    public static void showErrorWithRetry(String message, Context context, Runnable retry) {
        showOkDialog(context, null, message, retry);
    }

    public static void showRetryDialog(String message, Context context, Runnable retry) {
        showOkDialog(context, null, message, retry);
    }

    /** Send runs the action; Cancel only closes. */
    public static void showSendSmsDialog(String message, Context context, Runnable send) {
        if (isFinishing(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Send", (dialog, which) -> {
            dialog.dismiss();
            send.run();
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /**
     * The session is no longer valid: OK clears the stored session and starts the login screen on
     * a fresh task.
     */
    public static void showSessionExpired(Context context, String message) {
        String text = message == null || message.trim().isEmpty()
                ? "Your session has expired. Please login again." : message;
        showOkDialog(context, null, text, () -> {
            DialogUtils.resetSession(context);
            openLogin(context);
        });
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** Records an analytics event; the message goes in its "message" parameter. */
    public static void logAnalyticsEvent(Context context, String message, String eventName) {
        if (context == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("message", message == null ? "" : message);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }

    public static void logEvent(Context context, String message, String eventName) {
        logAnalyticsEvent(context, message, eventName);
    }

    /** Replaces the characters from start (inclusive) to end (exclusive) with mask. */
    public static String maskString(String text, int start, int end, char mask) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        int from = Math.max(0, start);
        int to = Math.min(text.length(), end);
        if (from >= to) {
            return text;
        }
        StringBuilder masked = new StringBuilder(text);
        for (int i = from; i < to; i++) {
            masked.setCharAt(i, mask);
        }
        return masked.toString();
    }

    /** A mobile number: ten digits, starting with 6, 7, 8 or 9. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.trim().matches("[6-9][0-9]{9}");
    }

    /** Opens the app's store page, then closes the activity. */
    public static void rateAppAndFinish(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        activity.finish();
    }

    /** The installed versionCode, or 0 when the package can't be read. */
    @SuppressWarnings("deprecation")
    public static int getAppVersionCode(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // ---- shared --------------------------------------------------------------------------------

    private static boolean isFinishing(Context context) {
        return context == null || (context instanceof Activity && ((Activity) context).isFinishing());
    }

    private static void openLogin(Context context) {
        Intent intent = new Intent(context, IntroLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    private static void showOkDialog(Context context, String title, String message, Runnable onOk) {
        if (isFinishing(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
            if (onOk != null) {
                onOk.run();
            }
        });
        builder.create().show();
    }

    private static void showYesNoDialog(Context context, String message, Runnable onYes) {
        if (isFinishing(context)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            onYes.run();
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}

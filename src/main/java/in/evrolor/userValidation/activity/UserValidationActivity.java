/*
 * Screen with two buttons. onCreate reads a flag from the launching Intent, may hide the skip
 * button, and wires both buttons. The OK button fetches Firebase Remote Config. After a successful
 * fetch, a JSON value names a package, which is launched if installed and otherwise opened in the
 * Play Store or at a download link. The skip button returns RESULT_OK and closes the screen.
 * binding, context and utilities are set in onCreate and must exist before either listener runs.
 */
package in.evrolor.userValidation.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.config2.AppConstants;

import app.databinding.ActivityUserValidationBinding;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.util.DialogHelper2;

public final class UserValidationActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the Intent extras, falling back to "0", so it is not null
     * afterwards.
     */
    private String isSkipShown;
    private Context context;
    private DialogHelper2 utilities;
    private ActivityUserValidationBinding binding;

    private final void setupListeners() {
        ActivityUserValidationBinding activityUserValidationBinding = this.binding;
        // throwUninitializedPropertyAccessException always throws, so the assignment after it
        // never runs.
        if (activityUserValidationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserValidationBinding = null;
        }
        // OK starts the Remote Config fetch; skip closes the screen with a result.
        activityUserValidationBinding.btnOk.setOnClickListener(
            new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    UserValidationActivity.onContinueClick(UserValidationActivity.this, view);
                }
            }
        );
        activityUserValidationBinding.btnSkip.setOnClickListener(
            new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    UserValidationActivity.onResendClick(UserValidationActivity.this, view);
                }
            }
        );
    }

    /**
     * The static helpers take the activity as a parameter and check that it is non-null before
     * using it.
     */
    private static final void onContinueClick(UserValidationActivity userValidationActivity, View view) {
        Intrinsics.checkNotNullParameter(userValidationActivity, "this$0");
        userValidationActivity.fetchRemoteConfig();
    }

    /**
     * The Intent carries no extras, so the caller sees only RESULT_OK as the activity closes.
     */
    private static final void onResendClick(UserValidationActivity userValidationActivity, View view) {
        Intrinsics.checkNotNullParameter(userValidationActivity, "this$0");
        Intent intent = new Intent();
        userValidationActivity.setResult(Activity.RESULT_OK, intent);
        userValidationActivity.finish();
    }

    /**
     * Only the exact string "1" hides the second button. Any other value,
     * including the default "0", leaves it visible.
     */
    private final void updateSkipVisibility() {
        ActivityUserValidationBinding activityUserValidationBinding = this.binding;
        if (activityUserValidationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityUserValidationBinding = null;
        }
        String str = null;
        String str2 = this.isSkipShown;
        if (str2 != null) {
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("isSkipShown");
            } else {
                str = str2;
            }
            // areEqual is a null-safe equals. For example, "1" hides the button, while "0" or
            // "yes" leaves it visible.
            if (Intrinsics.areEqual(str, "1")) {
                activityUserValidationBinding.btnSkip.setVisibility(View.GONE);
            }
        }
    }

    private final void fetchRemoteConfig() {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // A minimum fetch interval of 0 means each click asks the server again rather than reusing
        // cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        Intrinsics.checkNotNullExpressionValue(configSettings, "Builder()\n            .s\u2026s(0)\n            .build()");
        instance.setConfigSettingsAsync(configSettings);
        // The listener runs after the values are both fetched and activated, so getString then
        // sees the new values.
        instance.fetchAndActivate().addOnCompleteListener(task -> onRemoteConfigFetched(instance, this, task));
    }

    /**
     * Runs when the fetch completes. When task.isSuccessful() is false, nothing is launched. The remote value
     * must be a JSON object containing "forTOnePackage". Malformed JSON or a missing key raises
     * JSONException.
     */
    private static final void onRemoteConfigFetched(
        FirebaseRemoteConfig firebaseRemoteConfig,
        UserValidationActivity userValidationActivity,
        com.google.android.gms.tasks.Task task
    ) {
        try {
            Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "$instance");
            Intrinsics.checkNotNullParameter(userValidationActivity, "this$0");
            Intrinsics.checkNotNullParameter(task, "it");
            if (task.isSuccessful()) {
                String configJson = firebaseRemoteConfig.getString(AppConstants.fortOneApkDownloadKey);
                Intrinsics.checkNotNullExpressionValue(configJson, "instance.getString(Confi\u2026ForTOne_APK_download_URL)");
                JSONObject configObject = new JSONObject(configJson);
                // getString throws JSONException when the key is absent.
                String forTOnePackage = configObject.getString("forTOnePackage");
                DialogHelper2 dialogHelper2 = userValidationActivity.utilities;
                Context context2 = null;
                if (dialogHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
                    dialogHelper2 = null;
                }
                Context context3 = userValidationActivity.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                } else {
                    context2 = context3;
                }
                // Picks one of three routes: launch the package if it is installed; otherwise open
                // the store if "isDownloadFromPlayStore" reads as "true"; otherwise open
                // "downloadLink". A JSON boolean true also reads as "true" through getString.
                if (dialogHelper2.isPackageInstalled(context2, forTOnePackage)) {
                    userValidationActivity.startActivity(userValidationActivity.getPackageManager().getLaunchIntentForPackage(forTOnePackage));
                } else if (Intrinsics.areEqual(configObject.getString("isDownloadFromPlayStore"), "true")) {
                    try {
                        // The market: scheme targets a store app. If no app handles it,
                        // ActivityNotFoundException falls back to the web page for the same
                        // package id.
                        userValidationActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + forTOnePackage)));
                    } catch (ActivityNotFoundException unused) {
                        userValidationActivity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + forTOnePackage))
                        );
                    }
                } else {
                    // Only this route needs "downloadLink". A missing key throws JSONException
                    // here, which the outer catch rethrows.
                    String downloadLink = configObject.getString("downloadLink");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
                    // FLAG_ACTIVITY_NEW_TASK opens the link in a separate task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    userValidationActivity.startActivity(intent);
                }
            }
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, checked JSONException included.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated before anything else because updateSkipVisibility and
        // setupListeners both read it.
        ActivityUserValidationBinding inflate = ActivityUserValidationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        this.context = this;
        String str = null;
        // Guards against a missing Intent or missing extras; both leave str null and the flag at
        // "0".
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        String str2 = "0";
        if (extras != null) {
            // The string "0" is both the extras key and the fallback. For example, extras {"0":
            // "1"} give isSkipShown "1", which hides the skip button.
            str = extras.getString(str2);
        }
        this.isSkipShown = str != null ? str : str2;
        Context context2 = this.context;
        if (context2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context2 = null;
        }
        // onRemoteConfigFetched later uses this helper to check whether a package is installed.
        this.utilities = new DialogHelper2(context2);
        updateSkipVisibility();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The Up/home action closes the screen without calling setResult, unlike the skip button.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the original throwable propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

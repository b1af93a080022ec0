/*
 * Shows a modal result dialog with a title, a message and the current date, and lets the user
 * either share a picture of it or confirm with OK. OK dismisses the dialog and then acts on the
 * isOpenFor tag: it restarts the dashboard, routes to the login or dashboard screen with session
 * values as extras, pops a fragment, or clears a recharge form. Sharing hides the share and OK
 * controls, waits one second, draws the dialog's content view into a bitmap, saves it to
 * MediaStore and opens a share chooser; the controls come back after five seconds. The dialog
 * lives in one static field, so each showShareDialog call replaces the previous reference.
 */
package app.util;

import util.PrefKeys;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import app.session.PreferenceReader;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.IntroLoginActivity;
import in.evrolor.activity.QuickRechargeActivity;
import in.evrolor.activity.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class ShareDialogHelper {

    /**
     * Single shared instance; the private constructor sends all callers through it.
     */
    public static final ShareDialogHelper instance = new ShareDialogHelper();

    /**
     * The OK lambda dismisses whatever this field holds when clicked, so if showShareDialog runs
     * again before OK is pressed, the first dialog's OK dismisses the newer dialog.
     */
    private static Dialog shareDialog;

    private ShareDialogHelper() {
    }

    /**
     * Shows the share dialog with provided title and message.
     * Handles share/ok actions for pack change, installation, transfer or recharge.
     */
    public void showShareDialog(Context context, String title, String msg, String isOpenFor) {
        shareDialog = new Dialog(context);
        // Back presses and outside taps cannot close the dialog, so OK is the only way out and the
        // only place the isOpenFor action runs.
        shareDialog.setCancelable(false);
        shareDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (shareDialog.getWindow() != null) shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        try {
            shareDialog.setContentView(R.layout.share_view_layout);

            View parentView = shareDialog.findViewById(R.id.parentView1);
            TextView tvTitle = shareDialog.findViewById(R.id.tvTitle);
            TextView tvMessage = shareDialog.findViewById(R.id.tvMessage);
            tvTitle.setText(title);
            tvMessage.setText(msg);

            // Locale.US keeps the month abbreviation in English whatever the device language; the
            // date is taken at the moment this method runs.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
            shareDialog.<TextView>findViewById(R.id.tvTransactionDate)
                    .setText("Transaction Date: " + currentDateandTime);

            if (!shareDialog.isShowing()) shareDialog.show();

            // OK button
            AppCompatButton okButton = shareDialog.findViewById(R.id.btnOk);
            // StringsKt.equals with ignoreCase true makes "packchange" match "PackChange"; a null
            // or unrecognised tag only dismisses the dialog.
            okButton.setOnClickListener(v -> {
                shareDialog.dismiss();
                if (StringsKt.equals(isOpenFor, "PackChange", true)) {
                    openDashboard(context);
                } else if (StringsKt.equals(isOpenFor, "Installation", true)) {
                    openLoginOrDashboard(context);
                } else if (StringsKt.equals(isOpenFor, "Transfer Amount", true)) {
                    // The instanceof guards turn the Transfer Amount and Recharge actions into
                    // no-ops when the dialog was opened from some other context.
                    if (context instanceof BaseDashboardActivity) {
                        ((BaseDashboardActivity) context).getSupportFragmentManager().popBackStack();
                    }

                } else if (StringsKt.equals(isOpenFor, "Recharge", true)) {
                    if (context instanceof QuickRechargeActivity) {
                        ((QuickRechargeActivity) context).clearFields();
                    }
                }
            });

            // Share button
            AppCompatImageView ivShare = shareDialog.findViewById(R.id.ivShare);
            ivShare.setOnClickListener(v -> {
                // The share icon and OK button are hidden first, so the capture of parentView one
                // second later leaves them out.
                ivShare.setVisibility(View.GONE);
                okButton.setVisibility(View.GONE);
                // The yyyyMMdd_HHmmss stamp gives each saved image a distinct title per second;
                // two shares within the same second get the same name.
                String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

                // false selects the image branch in shareViewDelayed, which adds a "file_" prefix
                // to this name for the MediaStore title.
                shareViewDelayed(parentView, context, "DishTv_biz_" + time, false);
                // Restores after 5000 ms, well after the 1000 ms capture; the icon is GONE until
                // then, so it cannot be tapped again meanwhile.
                restoreVisibilityLater(ivShare);
                restoreVisibilityLater(okButton);
            });

        } catch (Exception e) {
            // Only setup failures are caught here, such as a missing view id; an exception after
            // show() leaves the dialog visible without working buttons.
            e.printStackTrace();
        }
    }

    /**
     * CLEAR_TOP removes the activities above an existing BaseDashboardActivity in the task; the
     * EntityType extra is the stored string passed through NullSafe.objectOrZero and then
     * toString.
     */
    private void openDashboard(Context context) {
        Intent intent = new Intent(context, BaseDashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(
                "EntityType",
                NullSafe.objectOrZero(
                        PreferenceReader.getStoredStringThree(context)
                ).toString()
        );
        context.startActivity(intent);
    }

    /**
     * Chooses the next screen by the entity type read from PreferenceReader. It then copies six
     * values from SessionManager's getDecryptedString into the intent: the entity type as a
     * string, and five more as ints that are 0 when the stored string is null. Integer.parseInt
     * throws on any non-null value that is not a decimal integer, including "", and nothing here
     * catches it.
     */
    private void openLoginOrDashboard(Context context) {
        SessionManager preferenceManager =
                SessionManager.factory.obtain(
                        context
                );

        String entityType = PreferenceReader.getStoredStringThree(context);

        // Case-insensitive, so "adl" and "sa-e" also go to IntroLoginActivity; every other type,
        // and null, goes to the dashboard.
        if (entityType != null && (StringsKt.equals(entityType, "ADL", true) ||
                StringsKt.equals(entityType, "SA-E", true))) {

            Intent intent = new Intent(context, IntroLoginActivity.class);

            intent.putExtra(PrefKeys.entityTypeKey(),
                    preferenceManager.getDecryptedString(PrefKeys.entityTypeKey())
            );

            // Each value is read twice, once for the null test and once to parse; stored "42"
            // becomes extra 42, and a null stored value becomes 0.
            intent.putExtra(PrefKeys.entityIdKey(),
                    preferenceManager.getDecryptedString(PrefKeys.entityIdKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.entityIdKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.respectiveMasterIdKey(),
                    preferenceManager.getDecryptedString(PrefKeys.respectiveMasterIdKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.respectiveMasterIdKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.secAllowKey(),
                    preferenceManager.getDecryptedString(PrefKeys.secAllowKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.secAllowKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.utlAllowKey(),
                    preferenceManager.getDecryptedString(PrefKeys.utlAllowKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.utlAllowKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.svcAllowKey(),
                    preferenceManager.getDecryptedString(PrefKeys.svcAllowKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.svcAllowKey())
                    ))
                            : 0
            );

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else {

            Intent intent = new Intent(context, BaseDashboardActivity.class);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            intent.putExtra(PrefKeys.entityTypeKey(),
                    preferenceManager.getDecryptedString(PrefKeys.entityTypeKey())
            );

            intent.putExtra(PrefKeys.entityIdKey(),
                    preferenceManager.getDecryptedString(PrefKeys.entityIdKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.entityIdKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.respectiveMasterIdKey(),
                    preferenceManager.getDecryptedString(PrefKeys.respectiveMasterIdKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.respectiveMasterIdKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.secAllowKey(),
                    preferenceManager.getDecryptedString(PrefKeys.secAllowKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.secAllowKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.utlAllowKey(),
                    preferenceManager.getDecryptedString(PrefKeys.utlAllowKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.utlAllowKey())
                    ))
                            : 0
            );

            intent.putExtra(PrefKeys.svcAllowKey(),
                    preferenceManager.getDecryptedString(PrefKeys.svcAllowKey()) != null
                            ? Integer.parseInt(Objects.requireNonNull(
                            preferenceManager.getDecryptedString(PrefKeys.svcAllowKey())
                    ))
                            : 0
            );

            context.startActivity(intent);
        }
        ((Activity) context).finish();

    }

    /**
     * Capture bitmap from view
     */
    private Bitmap createViewBitmap(View view) {
        // ARGB_8888 uses four bytes per pixel, so a 1080 x 1920 view needs 1080*1920*4 = 8,294,400
        // bytes. A view with zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        // The background is painted first, or white when there is none, so transparent regions do
        // not come out transparent in the saved image.
        if (bgDrawable != null) bgDrawable.draw(canvas);
        else canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Share the view content after a short delay
     */
    public void shareViewDelayed(View mView, Context mContext, String fileName, boolean isText) {
        // The capture and the chooser run on the main thread after 1000 ms, whatever thread calls
        // this method.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            try {
                String path = "";
                if (!isText) {
                    Bitmap icon = createViewBitmap(mView);
                    // insertImage adds the bitmap to the shared image collection and returns its
                    // URI as a string; the description argument is null.
                    path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), icon, "file_" + fileName, null);
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if (!isText) {
                    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the MediaStore URI.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("image/*");
                    mContext.startActivity(Intent.createChooser(shareIntent, "Share transaction details via"));
                } else {
                    shareIntent.setType("text/*");
                    // In text mode the fileName argument is the message body itself, and no image
                    // is created.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, fileName);
                    mContext.startActivity(Intent.createChooser(shareIntent, "Share transaction details via"));
                }

            } catch (Exception e) {
                // Any failure here is logged and nothing is shared; the hidden controls still
                // reappear through restoreVisibilityLater.
                e.printStackTrace();
            }
        }, 1000);
    }

    /**
     * Restore a view's visibility after a delay
     */
    public void restoreVisibilityLater(View mView) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            // The view is made visible again five seconds after scheduling, whether or not sharing
            // succeeded.
            handler.postDelayed(() -> mView.setVisibility(View.VISIBLE), 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows two kinds of modal dialog. The first is a custom alert with a title, a message, an icon
 * chosen by a numeric type, and OK and optional cancel buttons that report to an ActionListener.
 * The second is a permission alert whose button opens this app's system settings page and closes
 * the app's task. The static methods of AppDialogs forward to the single Companion instance, which
 * inflates the layout, wires the click handlers and shows the dialog. Neither dialog closes on the
 * back key or an outside touch, so pressing a button is the only way to close it.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import in.evrolor.activity.R;

import java.util.Objects;

public final class AppDialogs {
    /**
     * This shared instance receives every call from the static entry points below.
     */
    public static final Companion Companion = new Companion();

    public static void showPermissionDialog(Activity activity, String permissionTitle) {
        Companion.showPermissionAlert(activity, permissionTitle);
    }

    public static AlertDialog showCustomDialog(Context context, int type, String title, String message, String okText, String cancelAction, ActionListener actionListener) {
        return Companion.showCustomDialog(context, type, title, message, okText, cancelAction, actionListener);
    }

    /**
     * Exactly one of these methods runs per button press, and only after the dialog has been
     * dismissed.
     */
    public interface ActionListener {
        void onCancel();

        void onOk();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The dialog is dismissed before onOk runs, so the listener can open another dialog
         * without this one still showing.
         */
        private static final void onOkClick(AlertDialog alertDialog, ActionListener actionListener, View view) {
            alertDialog.dismiss();
            actionListener.onOk();
        }

        private static final void onCancelClick(AlertDialog alertDialog, ActionListener actionListener, View view) {
            alertDialog.dismiss();
            actionListener.onCancel();
        }

        /**
         * Opens this package's system details page in a new task that is kept out of history and
         * recents. It then dismisses the alert and calls finishAffinity, which finishes this
         * activity and the activities below it in the task that share its affinity.
         */
        private static final void onSettingsClick(Activity activity, Dialog permissionAlertDialog, View view) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            activity.startActivity(intent);
            permissionAlertDialog.dismiss();
            activity.finishAffinity();
        }

        /**
         * The icon follows type: 0 shows the info icon, 1 the tick and 2 the cross, while any
         * other value keeps the layout's default image. A null cancelAction hides the cancel
         * button, and onCancel can then never fire. The dialog is returned already showing.
         */
        public final AlertDialog showCustomDialog(Context context, int type, String title, String message, String okText, String cancelAction, ActionListener actionListener) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.customized_dialog_layout, null);
            TextView messageText = (TextView) dialogView.findViewById(R.id.msg_tv);
            TextView titleText = (TextView) dialogView.findViewById(R.id.title_tv);
            ImageView iconImage = (ImageView) dialogView.findViewById(R.id.icon_iv);
            Button okButton = (Button) dialogView.findViewById(R.id.actionOk);
            Button cancelButton = (Button) dialogView.findViewById(R.id.actionCancel);
            messageText.setText(message);
            titleText.setText(title);
            okButton.setText(okText);
            if (cancelAction == null) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setText(cancelAction);
            }
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        iconImage.setImageResource(R.drawable.cross);
                    }
                } else {
                    iconImage.setImageResource(R.drawable.tick);
                }
            } else {
                iconImage.setImageResource(R.drawable.ic_outline_info_24);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(dialogView);
            final AlertDialog alertDialog = builder.create();
            // With both flags set, only the two buttons can close the dialog, so the listener
            // always learns how it ended.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();

            // The window background is set after show; it is made transparent so that only the
            // inflated layout's own background is visible.
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            okButton.setOnClickListener(v -> onOkClick(alertDialog, actionListener, v));
            cancelButton.setOnClickListener(v -> onCancelClick(alertDialog, actionListener, v));
            return alertDialog;
        }

        public final void showPermissionAlert(Activity activity, String permissionTitle) {
            // On a finishing activity nothing is shown, and no error is raised.
            if (!activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_permission_alert);

                Window window = dialog.getWindow();
                // If the dialog has no window, this throws NullPointerException before any view is
                // bound.
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));

                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                TextView textView = dialog.findViewById(R.id.tvTitle);
                textView.setText(permissionTitle);

                Button btnSubmit = dialog.findViewById(R.id.ok_button);
                btnSubmit.setOnClickListener(v -> onSettingsClick(activity, dialog, v));

                // An exception from show is printed and swallowed, so the caller gets no sign that
                // the alert did not appear.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

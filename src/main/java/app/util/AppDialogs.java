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
    public static final Companion Companion = new Companion();

    public static void showPermissionDialog(Activity activity, String permissionTitle) {
        Companion.showPermissionAlert(activity, permissionTitle);
    }

    public static AlertDialog showCustomDialog(Context context, int type, String title, String message, String okText, String cancelAction, ActionListener actionListener) {
        return Companion.showCustomDialog(context, type, title, message, okText, cancelAction, actionListener);
    }

    public interface ActionListener {
        void onCancel();

        void onOk();
    }

    public static final class Companion {
        private Companion() {
        }

        private static final void onOkClick(AlertDialog alertDialog, ActionListener actionListener, View view) {
            alertDialog.dismiss();
            actionListener.onOk();
        }

        private static final void onCancelClick(AlertDialog alertDialog, ActionListener actionListener, View view) {
            alertDialog.dismiss();
            actionListener.onCancel();
        }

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

        public final AlertDialog showCustomDialog(Context context, int type, String title, String message, String okText, String cancelAction, ActionListener actionListener) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.customized_dialog_layout, null);
            TextView textView = (TextView) inflate.findViewById(R.id.msg_tv);
            TextView textView2 = (TextView) inflate.findViewById(R.id.title_tv);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.icon_iv);
            Button button = (Button) inflate.findViewById(R.id.actionOk);
            Button button2 = (Button) inflate.findViewById(R.id.actionCancel);
            textView.setText(message);
            textView2.setText(title);
            button.setText(okText);
            if (cancelAction == null) {
                button2.setVisibility(View.GONE);
            } else {
                button2.setText(cancelAction);
            }
            if (type != 0) {
                if (type != 1) {
                    if (type == 2) {
                        imageView.setImageResource(R.drawable.cross);
                    }
                } else {
                    imageView.setImageResource(R.drawable.tick);
                }
            } else {
                imageView.setImageResource(R.drawable.ic_outline_info_24);
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(inflate);
            final AlertDialog alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();

            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }

            button.setOnClickListener(v -> onOkClick(alertDialog, actionListener, v));
            button2.setOnClickListener(v -> onCancelClick(alertDialog, actionListener, v));
            return alertDialog;
        }

        public final void showPermissionAlert(Activity activity, String permissionTitle) {
            if (!activity.isFinishing()) {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_permission_alert);

                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawable(new ColorDrawable(0));

                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);

                TextView textView = dialog.findViewById(R.id.tvTitle);
                textView.setText(permissionTitle);

                Button btnSubmit = dialog.findViewById(R.id.ok_button);
                btnSubmit.setOnClickListener(v -> onSettingsClick(activity, dialog, v));

                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

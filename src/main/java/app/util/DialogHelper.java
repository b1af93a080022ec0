/*
 * Builds two dialog flows. The lock-in dialog asks Yes/No and reports 1 or 0 to a ChoiceListener.
 * The options dialog lists two entries, each opening a follow-up alert. The first entry asks
 * whether the user is in front of the TV: YES calls ConfirmListener.onConfirm, and NO replaces the
 * question with an advisory message. The second entry shows a fixed information message.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.evrolor.activity.R;

public class DialogHelper {

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface ChoiceListener {
        /**
         * The index is 1 for Yes and 0 for No.
         */
        void onChoice(int selectedIndex);
    }

    /**
     * The dialog is dismissed only if it is still showing, and then the listener gets 1.
     */
    private static void onYesClick(Dialog dialog, ChoiceListener listener, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.onChoice(1);
    }

    private static void onNoClick(Dialog dialog, ChoiceListener listener, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.onChoice(0);
    }

    /**
     * The listener runs before the question is dismissed, so anything it shows opens over the
     * alert.
     */
    private static void onYesConfirmed(ConfirmListener confirmListener, DialogInterface dialog, int which) {
        confirmListener.onConfirm();
        dialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The advisory alert is shown first and the question is dismissed afterwards, so the screen
     * never goes without a dialog between the two.
     */
    private static void showNotInFrontDialog(Context context, DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Please inform us when you In front of TV.");
        builder.setPositiveButton("OK", (innerDialog, innerWhich) -> dismissDialog(innerDialog, innerWhich));
        builder.create().show();
        dialog.dismiss();
    }

    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * item follows the order of the options array: 0 starts the TV confirmation and 1 shows the
     * RMN message. Any other index does nothing. In both handled cases the list is cancelled
     * before the follow-up alert opens.
     */
    private static void onOptionSelected(Context context, ConfirmListener confirmListener,
                                         DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                dialog.cancel();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Are you in front of his TV?");
                builder.setPositiveButton("YES", (yesDialog, yesWhich) ->
                        onYesConfirmed(confirmListener, yesDialog, yesWhich));
                builder.setNegativeButton("NO", (noDialog, noWhich) ->
                        showNotInFrontDialog(context, noDialog, noWhich));
                builder.create().show();
                break;

            case 1:
                dialog.cancel();
                AlertDialog.Builder rmnBuilder = new AlertDialog.Builder(context);
                rmnBuilder.setMessage("You can change your RMN by using Sample Home Mobile or by calling customer care service.");
                rmnBuilder.setPositiveButton("OK", (okDialog, okWhich) ->
                        closeDialog(okDialog, okWhich));
                rmnBuilder.create().show();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public static void showLockInDialog(Context context, String message, ChoiceListener listener) {
        // context may be null, in which case the method returns silently. Otherwise it is cast to
        // Activity here and to AppCompatActivity below, so any other kind of Context throws
        // ClassCastException.
        if (context == null) return;
        if (((Activity) context).isFinishing()) return;

        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.lockin_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tv_dialog = dialog.findViewById(R.id.tv_dialog);
        tv_dialog.setText(message);
        TextView title_tv = dialog.findViewById(R.id.title_tv_dialog);
        // Only the message is shown; the layout's title view stays hidden.
        title_tv.setVisibility(View.GONE);

        Button ok = dialog.findViewById(R.id.ok);
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setText("No");
        ok.setText("Yes");

        ok.setOnClickListener(v -> onYesClick(dialog, listener, v));
        cancel.setOnClickListener(v -> onNoClick(dialog, listener, v));

        if (!((AppCompatActivity) context).isFinishing()) {
            // The isShowing check keeps an already visible dialog from being shown again.
            if (!dialog.isShowing()) dialog.show();
        }
    }

    public static void showOptionsDialog(Context context, ConfirmListener confirmListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Options");

        String[] options = {
                "Send Validation code on TV",
                "Update RMN"
        };

        // An initial selection of -1 leaves no item checked, and tapping an item fires the handler
        // at once, with no confirm button.
        builder.setSingleChoiceItems(options, -1, (dialog, item) ->
                onOptionSelected(context, confirmListener, dialog, item));

        android.app.AlertDialog alertDialog = builder.create();
        // Only outside touches are blocked; setCancelable is never called, so the back key can
        // still close the list with no option chosen.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}

package in.evrolor.utility;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Small UI helpers bound to one screen's context.
 */
public class Utilities {

    private final Context mContext;

    public Utilities(Context context) {
        this.mContext = context;
    }

    /** Shows msg in a dialog with an "Ok" button; nothing is shown for an empty message or a closing screen. */
    public void AlertDialog(String msg) {
        if (msg == null || msg.trim().isEmpty()) {
            return;
        }
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}

/*
 * Shows a cancelable alert that carries a message and an "Ok" button, which closes the dialog. A
 * failure to show is printed rather than thrown.
 */
package app.config2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class ErrorDialog {

    /**
     * showErrorDialog displays its own errorMsg parameter, which shadows this field.
     */
    public String errorMsg = "Communication Failure!! Please try again..";

    public void showErrorDialog(Context context, String errorMsg) {

        AlertDialog.Builder parser = new AlertDialog.Builder(context);
        parser.setMessage(errorMsg).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // let the dialog get dismissed
                dialogInterface.cancel();
            }
        });
        Dialog alertDialog = parser.create();
        // show() can throw, for example when the context's window is no longer valid. The
        // exception is caught here so the caller keeps running.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

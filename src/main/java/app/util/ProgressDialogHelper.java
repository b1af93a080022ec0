package app.util;

import android.app.ProgressDialog;
import android.content.Context;

/** Shows a progress dialog with a message; the caller dismisses {@link #progressDialog}. */
public class ProgressDialogHelper {
    public ProgressDialog progressDialog;

    public void showDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }
}

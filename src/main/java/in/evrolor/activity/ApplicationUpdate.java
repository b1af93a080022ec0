/*
 * Blocking screen that asks the user to download a newer build. onCreate shows the progress box
 * and a non-cancelable dialog whose OK button starts UpdateTask. The task calls
 * DishApiClient.getAppDownloadLink on an AsyncTask background thread, passing an integer parsed
 * from a session value and the user type. A result containing "Link|" is opened with an
 * ACTION_VIEW intent, and the activity finishes. Any other result, or an error message, appears in
 * a dialog whose Ok button finishes the activity.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.api.DishApiClient;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.utilities.CustomException;

public class ApplicationUpdate extends GenActionBarActivity {


    private Context context = this;
    /**
     * Set in onCreate, before the OK button can start UpdateTask, which reads it in
     * doInBackground.
     */
    private SessionManager sessionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.blank);

        sessionHelper = SessionManager.obtain(this);

        LinearLayout box = (LinearLayout) findViewById(R.id.loadProgressBarBox);
        box.setVisibility(View.VISIBLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog.Builder progress = builder
                .setMessage("New updated version is available, Please download it!")
                .setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        new UpdateTask().execute();

                    }
                });

        progress.create().show();

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clears the menu each time it is prepared, so the screen shows no options menu items.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Shows msg in a dialog that can't be dismissed by back or an outside touch; Ok closes it and
     * finishes the activity. An exception thrown by show is printed, not propagated.
     */
    public void showAlertDialog(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ApplicationUpdate.this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        (dialog, id) -> {
                            dialog.cancel();
                            finish();
                        });

        AlertDialog alert = builder.create();
        try {
            alert.show();
            alert.setCancelable(false);
            alert.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class UpdateTask extends AsyncTask<String, Void, String> {

        /**
         * Both fields are written in doInBackground and read in onPostExecute, which AsyncTask
         * runs on the main thread after the background work ends.
         */
        boolean hasError = false;
        String errorMessage = "";

        @Override
        protected String doInBackground(String... urls) {
            String result = null;

            // A null session value leaves versionCode at 0; a stored "42" becomes 42.
            String versionNo = sessionHelper.getDecryptedString(PrefKeys.userIdKey());
            int versionCode = 0;
            if (versionNo != null)
                versionCode = Integer.parseInt(versionNo);
            String userType = "";
            // The user type stays an empty string when the session has none.
            if (sessionHelper.getDecryptedString(PrefKeys.userTypeKey() ) != null)
                userType = sessionHelper.getDecryptedString(PrefKeys.userTypeKey());

            DishApiClient appApiClient = new DishApiClient(ApplicationUpdate.this, "");
            try {
                result = appApiClient.getAppDownloadLink(versionCode, userType);
            } catch (CustomException customException) {
                // CustomException and any other exception are handled the same way: the flag is
                // set and the message kept for onPostExecute.
                hasError = true;
                errorMessage = customException.getMessage();
            } catch (Exception ex) {
                hasError = true;
                errorMessage = ex.getMessage();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            if (hasError) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ApplicationUpdate.this);
                // Exception messages can be null, and then a fixed fallback text is shown instead.
                if (errorMessage == null) {
                    errorMessage = "Unknown Exception";
                }
                builder.setMessage(errorMessage).setCancelable(false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // substring(5) drops the five characters of "Link|", so a reply of "Link|abc"
                // opens "abc".
                if (result.contains("Link|")) {
                    String link = result.substring(5);
                    // ACTION_VIEW lets the system choose an app for the URI, and the activity then
                    // finishes.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    startActivity(intent);
                    finish();
                } else {
                    showAlertDialog(result);
                }
            }
        }
    }

}

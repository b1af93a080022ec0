/*
 * Shows a dialog where the user types an amount, checks it on the main thread and sends it in the
 * background through RechargeService. The submit listener stores the host activity in
 * mBaseActivity before starting InsertEPRSRequestDataTask. The task's callbacks use that field for
 * alerts, login details and the progress box. Submit and Cancel stay disabled while the request
 * runs. Afterwards the reply text is cut down to its message part, shown as an alert, and the
 * dialog closes.
 */
package in.evrolor.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

/**
 * Must be shown as a dialog, because onViewCreated, the Cancel listener and onPostExecute all call
 * getDialog() and use the result directly. The host must also be a BaseDashboardActivity for the
 * cast in the submit listener to succeed.
 */
public class PaymentRequestDialogFragment extends DialogFragment {
    private LinearLayout layoutTax;
    private LinearLayout layoutTotalAmount;
    private LinearLayout layoutMobileNo;
    private LinearLayout layoutBonus;
    private LinearLayout layoutITZStock;
    /**
     * Passed to enableDisableView with false in onPreExecute and with true again in both exits of
     * onPostExecute.
     */
    private LinearLayout holderBlock;
    private LinearLayout loadProgressBarBox;
    private EditText mEditText;
    private TextView title;
    private TextView lblWishtoPay;
    private EditText txtWishtoPay;
    private Button buttonSubmit;
    private Button buttonCancel;

    /**
     * Assigned only in the submit listener, so it is null until the first submit. The task reads
     * it in every callback and therefore must start after that assignment.
     */
    private BaseDashboardActivity mBaseActivity;

    public PaymentRequestDialogFragment() {
        // Empty constructor required for DialogFragment
    }


    /**
     * Stores the title under the key "title" in the fragment's arguments Bundle, which the
     * framework keeps when the fragment is recreated.
     */
    public static PaymentRequestDialogFragment newInstance(String title) {
        PaymentRequestDialogFragment frag = new PaymentRequestDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = null;
        result = inflater.inflate(R.layout.eprs_transaction_new, container);
        return result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = (TextView) view.findViewById(R.id.title);
        txtWishtoPay = (EditText) view.findViewById(R.id.txtWishtoPay);
        lblWishtoPay = (TextView) view.findViewById(R.id.lblWishtoPay);
        title.setText(R.string.amount_req_heading);
        lblWishtoPay.setText(R.string.amount_rs_heading);
        layoutTax = (LinearLayout) view.findViewById(R.id.layoutTax);
        layoutTotalAmount = (LinearLayout) view.findViewById(R.id.layoutTotalAmount);
        layoutMobileNo = (LinearLayout) view.findViewById(R.id.layoutMobileNo);
        layoutBonus = (LinearLayout) view.findViewById(R.id.layoutBonus);
        layoutITZStock = (LinearLayout) view.findViewById(R.id.layoutITZStock);
        holderBlock = (LinearLayout) view.findViewById(R.id.holderBlock);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        buttonSubmit = (Button) view.findViewById(R.id.btnSubmiteprs);
        buttonCancel = (Button) view.findViewById(R.id.btnCanceleprs);

        // Hides five rows of the inflated layout; this dialog uses only the title, the amount
        // field and the two buttons.
        layoutTax.setVisibility(View.GONE);
        layoutTotalAmount.setVisibility(View.GONE);
        layoutMobileNo.setVisibility(View.GONE);
        layoutBonus.setVisibility(View.GONE);
        layoutITZStock.setVisibility(View.GONE);
        getArguments().getString("title", "Enter Name");

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBaseActivity = (BaseDashboardActivity) getActivity();
                String EprsAmountNumber = txtWishtoPay.getText().toString().trim();
                int valueAmount = 0;
                // Only non-empty text is parsed. An empty field leaves valueAmount at 0 and is
                // caught by the blank-amount branch below, before the minimum check is reached.
                if (EprsAmountNumber != null && !EprsAmountNumber.equalsIgnoreCase("")) {
                    valueAmount = Integer.parseInt(EprsAmountNumber);
                }
                // The branch order matters. Empty text gives the blank-amount alert, and anything
                // under 500, such as "499" or "-20", gives the valid-amount alert. "500" goes on
                // to the internet check.
                if (EprsAmountNumber.contentEquals("")) {
                    mBaseActivity.showAlert(getResources().getString(
                            R.string.blank_Amount_msg));
                } else if (valueAmount < 500) {
                    mBaseActivity.showAlert(getResources().getString(
                            R.string.valid_Amount_msg));
                } else if (mBaseActivity.checkInternet()) {
                    // Both buttons stay disabled until onPostExecute re-enables them, so a second
                    // request cannot be started while one is running.
                    buttonSubmit.setEnabled(false);
                    buttonCancel.setEnabled(false);
                    String amount = txtWishtoPay.getText().toString().trim();
                    // A new task is created on each submit, since an AsyncTask instance can be
                    // executed only once.
                    new InsertEPRSRequestDataTask().execute(amount);
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                }
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling also dismisses the dialog, and no request is sent.
                getDialog().cancel();
            }
        });
        // Show soft keyboard automatically
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * An inner class, so it reaches the fragment's views and mBaseActivity directly. isError and
     * errorStr are written in doInBackground and read in onPostExecute, which AsyncTask runs on
     * the main thread after the background work finishes.
     */
    class InsertEPRSRequestDataTask extends AsyncTask<String, Void, String> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
            mBaseActivity.enableDisableView(holderBlock, false);
        }

        @Override
        protected String doInBackground(String... params) {

            RechargeService rechargeObj = new RechargeService();
            String responseMsg = "";
            int userId = LoginServices.getUserId(mBaseActivity);
            String userType = LoginServices.getUserType(mBaseActivity);
            String versionNo = "";
            try {
                PackageInfo pInfo = null;
                pInfo = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0);
                versionNo = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The catches run from specific to general. A number-format failure maps to the
            // server_response text and a missing resource to record_notfound. A CustomException or
            // any other exception passes on its own message, which may be null. In every failure
            // responseMsg stays "" and isError is set.
            try {
                responseMsg = rechargeObj.InsertEPRSRequest(mBaseActivity,
                        params[0], userId, userType);
            } catch (NumberFormatException nbe) {
                isError = true;
                errorStr = (getString(R.string.server_response));
            } catch (Resources.NotFoundException nfe) {
                isError = true;
                errorStr = (getString(R.string.record_notfound));
            } catch (CustomException che) {
                isError = true;
                errorStr = che.getMessage();
            } catch (Exception ce) {
                isError = true;
                errorStr = ce.getMessage();
            }
            return responseMsg;
        }


        @Override
        protected void onPostExecute(String result) {
            // An exception anywhere in this block skips the dialog cancel at the end. The catch
            // still resets the UI.
            try {
                // A null message, for example from an exception created without one, falls back to
                // server_response. Otherwise everything up to and including the first '|' is
                // dropped, so "E12|Amount too high" shows "Amount too high".
                if (isError) {
                    if (errorStr == null) {
                        errorStr = mBaseActivity.getString(R.string.server_response);
                    }
                    if (errorStr.contains("|")) {
                        errorStr = errorStr.substring(errorStr.indexOf("|") + 1);
                    }
                    mBaseActivity.showAlert(errorStr);
                } else if (result != null && result.length() > 0) {
                    // Keeps the text before the first line starting "at " and drops the character
                    // just before it. It then takes the second '|' segment up to ';'. For example,
                    // "x|Limit exceeded;more\nat y" gives "Limit exceeded". If no line starts with
                    // "at ", the whole text is split.
                    if ((result != null && result.contains("error"))) {  //has error
                        // (?m) lets ^ match after each newline, and \s* allows leading spaces
                        // before "at ". end()-3 is the index of the 'a'. When that index is 0 the
                        // whole text is kept, because nothing comes before it.
                        java.util.regex.Matcher atMatcher = java.util.regex.Pattern.compile("(?m)^\\s*at ").matcher(result);
                        int atIndex = atMatcher.find() ? atMatcher.end() - 3 : -1;
                        String val = atIndex > 0 ? result.substring(0, atIndex - 1) : result;
                        String array[] = val.split("\\|");
                        // With no '|' in the kept text, the full result is split on '=' and its
                        // second piece is cut at ';', so "error=Invalid amount;code" shows
                        // "Invalid amount". If neither split gives two pieces, the text is shown
                        // unchanged.
                        if (array.length > 1) {
                            Log.d("responseMsg", array[1]);
                            int endIdx = array[1].indexOf(";");
                            Log.d("responseMsg index", endIdx + "");
                            if (endIdx == -1) {
                                result = array[1];
                            } else {
                                result = array[1].substring(0, endIdx);
                            }
                        } else {
                            String equalsParts[] = result.split("=");
                            if (equalsParts.length > 1) {
                                int endIdx = equalsParts[1].indexOf(";");
                                Log.d("responseMsg index", endIdx + "");
                                if (endIdx == -1) {
                                    result = equalsParts[1];
                                } else {
                                    result = equalsParts[1].substring(0, endIdx);
                                }
                            }

                        }
                        // Only one trailing comma is removed.
                        if (result.endsWith(","))
                            result = result.substring(0, result.length() - 1);
                        mBaseActivity.showAlert(result);
                    } else {
                        // Reached when the text lacks the lower-case word "error", so a reply
                        // containing only "Error" also comes here. For "0|0,Success, Saved," the
                        // second segment loses its trailing comma and the "0,Success, " prefix,
                        // and the alert shows "Saved".
                        String val = result;
                        String array[] = val.split("\\|");
                        if (array.length > 1) {
                            result = array[1];
                        }
                        if (result.endsWith(","))
                            result = result.substring(0, result.length() - 1);
                        if (result.contains("0,Success, "))
                            result = result.split("0,Success, ")[1];
                        mBaseActivity.showAlert("" + result);
                    }
                }
                // Runs after an error alert, after a success alert, and for an empty reply that
                // showed no alert, before closing the dialog.
                loadProgressBarBox.setVisibility(View.GONE);
                mBaseActivity.enableDisableView(holderBlock, true);
                buttonSubmit.setEnabled(true);
                buttonCancel.setEnabled(true);
                getDialog().cancel();
            } catch (Exception e) {
                e.printStackTrace();
                loadProgressBarBox.setVisibility(View.GONE);
                mBaseActivity.enableDisableView(holderBlock, true);
                buttonSubmit.setEnabled(true);
                buttonCancel.setEnabled(true);
            }
        }
    }

}

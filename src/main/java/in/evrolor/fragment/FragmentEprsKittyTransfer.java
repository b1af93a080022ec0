/*
 * Collects a kitty transfer (an item type from a spinner, a voucher/VC number and an amount),
 * validates it, and asks for confirmation before sending. On "Yes", the spinner position is mapped
 * to utilization and item type codes, which are packed with the other inputs into string
 * parameters for FosDealerTransferAmountDataTask. That task parses them back and calls
 * EprsServiceHelper.insertProcessTransaction off the UI thread. On completion it shows the
 * returned transaction number or the error message, and clears the form on both of those outcomes.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.TransactonDetails;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentEprsKittyTransfer extends BaseContainerFragment {

    /**
     * Host activity set in onAttach and used for alerts, connectivity, the user id and the dialog
     * context.
     */
    private BaseDashboardActivity mBaseActivity;
    private View mView;
    private Spinner spnVCVoucherNo;
    private EditText txtVCVoucherNo, txtTransferAmt, txtMobileNoTrans;
    private Button btnSubmit, btnCancel;
    private LinearLayout loadProgressBar;


    /**
     * Codes sent with the transfer, set in the "Yes" handler from the spinner position. They start
     * at 0 and keep their last values between submissions.
     */
    private int utilizationType = 0, itemType = 0;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Cached view, so the form is inflated and wired only once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_eprs_customer_payment, container, false);
            initControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Kitty Transfer");

    }

    private void initControl(View v) {
        spnVCVoucherNo = (Spinner) v.findViewById(R.id.spnVCVoucherNo);
        txtVCVoucherNo = (EditText) v.findViewById(R.id.txtVCVoucherNo);
        txtTransferAmt = (EditText) v.findViewById(R.id.txtTransferAmt);

        btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
        btnCancel = (Button) v.findViewById(R.id.btnCancel);

        loadProgressBar = (LinearLayout) v.findViewById(R.id.loadProgressBarBox);

        // Only the Submit button is shown.
        btnCancel.setVisibility(View.GONE);

        transferType();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveTransferAmount();
            }
        });
    }


    /**
     * Returns the spinner to position 0, the placeholder that saveTransferAmount rejects, and
     * clears both text fields.
     */
    private void resetFeild() {
        spnVCVoucherNo.setSelection(0);
        txtVCVoucherNo.setText("");
        txtTransferAmt.setText("");
    }

    private void transferType() {
        // Entries come from a string array, and validation treats position 0 as "nothing chosen".
        // The listener does nothing; the selection is read only at submit time.
        ArrayAdapter adapter = new ArrayAdapter(mBaseActivity, R.layout.simple_spinner_item_bold_dealer, getResources().getStringArray(R.array.eprs_customer_payment_type));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnVCVoucherNo.setAdapter(adapter);
        spnVCVoucherNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    private void saveTransferAmount() {
        // Checks run in order and stop at the first failure: item type, then voucher, then amount.
        // Both text checks trim first, so input that is only whitespace counts as empty. The
        // amount is not checked for being numeric here.
        if (spnVCVoucherNo.getSelectedItemPosition() == 0) {
            mBaseActivity.showAlert("Please select item type.");
        } else if (txtVCVoucherNo.getText().toString().trim().equalsIgnoreCase("")) {
            mBaseActivity.showAlert("Please enter voucher/vc no.");
        } else if (txtTransferAmt.getText().toString().trim().equalsIgnoreCase("")) {
            mBaseActivity.showAlert("Please enter transfer amount.");
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
            builder.setMessage("Are you sure vc/voucher no is correct.")
                    .setCancelable(true)
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Position 1 maps to utilization 3 and item 2; position 2 maps to
                            // utilization 2 and item 1. Any other position keeps the previous
                            // codes.
                            if (spnVCVoucherNo.getSelectedItemPosition() == 1) {
                                utilizationType = 3;
                                itemType = 2;
                            } else if (spnVCVoucherNo.getSelectedItemPosition() == 2) {
                                utilizationType = 2;
                                itemType = 1;
                            }

                            if (mBaseActivity.checkInternet()) {
                                // Positional strings that doInBackground reads back by index:
                                // indexes 0 to 4 are parsed as int and index 7 as double, and the
                                // rest pass through as text. The voucher text is sent untrimmed;
                                // the amount is trimmed.
                                new FosDealerTransferAmountDataTask().execute("1", LoginServices.getUserId(mBaseActivity) + "", "0", utilizationType + "", itemType + "", txtVCVoucherNo.getText().toString(), "UTL", txtTransferAmt.getText().toString().trim(), "test");
                            } else {
                                mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
                            }

                        }
                    });

            AlertDialog alert = builder.create();

            // Any exception from showing the dialog is printed instead of being propagated.
            try {
                alert.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }


    class FosDealerTransferAmountDataTask extends AsyncTask<String, Void, ArrayList<TransactonDetails>> {


        /**
         * The task shows the inline progress box; it never assigns this dialog or the list field
         * below it.
         */
        ProgressDialog prog;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected ArrayList<TransactonDetails> doInBackground(String... param) {

            EprsServiceHelper vServiceHelper = new EprsServiceHelper();
            try {
                // An amount of "150.5" parses to 150.5. An amount of "abc" throws
                // NumberFormatException, which the generic catch turns into an error alert.
                return vServiceHelper.insertProcessTransaction(getActivity(), Integer.parseInt(param[0]), Integer.parseInt(param[1]), Integer.parseInt(param[2]), Integer.parseInt(param[3]), Integer.parseInt(param[4]), param[5], param[6], Double.parseDouble(param[7]), param[8]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }
            catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<TransactonDetails> indentData) {

            // On error the message is shown and the form is cleared. On success only the first
            // entry's request form number is reported.
            if (isError) {

                mBaseActivity.showAlert(errorStr);
                resetFeild();
            } else if (indentData != null && indentData.size() > 0) {

                mBaseActivity.showAlert("Your transaction no is -" + indentData.get(0).getWebRequestFormNo());
                resetFeild();
            } else {
                // The form is not cleared here, so the user's input stays for a retry.
                mBaseActivity.showAlert("Details not available.");
            }
            // Runs after every outcome, so the progress box is always hidden once the task ends.
            loadProgressBar.setVisibility(View.GONE);


        }

    }

}

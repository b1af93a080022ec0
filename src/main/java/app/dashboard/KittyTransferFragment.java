/*
 * Presents a form where the user picks an item type, enters a voucher/VC number and an amount,
 * confirms in a dialog, and then sends a transfer request to the server and shows the transaction
 * number it returns. bindViews wires the views and calls setupSpinner, which picks the spinner
 * items from the stored user role. The submit button runs validateAndConfirm, and its "Yes"
 * handler onConfirmTransfer turns the spinner position into a utilization type and item number
 * before calling submitTransfer. submitTransfer serializes a request with Gson, passes it through
 * AY.desENC, posts it on an IO thread and parses the reply on the main thread after AY.desDC. The
 * host activity is set in onAttach and cleared in onDestroy, so the response callbacks check it
 * before touching the UI.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import api.ApiService;
import app.api.ApiClientFactory;
import app.session.PinStore;
import app.session.PreferenceReader;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransacResponse;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransactionRequest;

public class KittyTransferFragment extends BaseFragment {

    /**
     * When prefilledVoucherNo is non-null and non-empty at bind time, bindViews copies both values
     * into the inputs and disables editing of both.
     */
    String prefilledVoucherNo,prefilledAmount;
    private Spinner typeSpinner;
    private BaseDashboardActivity dashboardActivity;
    private EditText voucherNoInput, amountInput;
    private Button submitButton;
    private Button cancelButton;
    private LinearLayout progressBox;
    /**
     * Both stay 0 until a confirmation maps the spinner position; submitTransfer receives them as
     * strings.
     */
    private int utilizationType = 0;
    private int itemNo = 0;
    private String remarks = "";
    private View rootView;

    private void bindViews(View view) {
        typeSpinner = view.findViewById(R.id.spnVCVoucherNo);
        voucherNoInput = view.findViewById(R.id.txtVCVoucherNo);
        amountInput = view.findViewById(R.id.txtTransferAmt);
        submitButton = view.findViewById(R.id.btnSubmit);
        cancelButton = view.findViewById(R.id.btnCancel);
        progressBox = view.findViewById(R.id.loadProgressBarBox);
        // The cancel button is hidden in every case; the "No" button of the confirmation dialog is
        // the only way to back out of a submit.
        cancelButton.setVisibility(View.GONE);

        // Must run after typeSpinner is assigned above, because setupSpinner sets the adapter on
        // it.
        setupSpinner();

        if (prefilledVoucherNo != null && !prefilledVoucherNo.equalsIgnoreCase("")) {
            voucherNoInput.setEnabled(false);
            amountInput.setEnabled(false);
            voucherNoInput.setText(prefilledVoucherNo);
            // The concatenation turns the amount into text, so a null prefilledAmount shows as the
            // text "null".
            amountInput.setText("" + prefilledAmount);
        }
        submitButton.setOnClickListener(clickedView -> onSubmitClick(clickedView));

    }
    private void onSubmitClick(View view) {
        validateAndConfirm();
    }
    /**
     * Static because it only needs the dialog it receives; cancelling leaves the form untouched.
     */
    private static void onCancelClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
    private void onConfirmTransfer(DialogInterface dialog, int which) {

        // Position 0 is the placeholder that validateAndConfirm rejects. Position 1 gives
        // utilization type 3 and item 2, and position 2 gives type 2 and item 1. Any other
        // position keeps the values from the previous confirmation.
        if(typeSpinner.getSelectedItemPosition() == 1){

            utilizationType = 3;
            itemNo = 2;

        }else if(typeSpinner.getSelectedItemPosition() == 2){

            utilizationType = 2;
            itemNo = 1;

        }
        // Without a connection, only the network alert is shown and no request is built.
        if (dashboardActivity.checkInternet()) {
            double amount;
            try {
                // The trimmed text must parse as a double: "12.50" gives 12.5, while "1,000" or
                // "abc" throws, shows an alert and stops before anything is sent.
                amount = Double.parseDouble(amountInput.getText().toString().trim());
            } catch (NumberFormatException e) {
                dashboardActivity.showAlert("Please enter valid transfer amount.");
                return;
            }
            // The arguments are positional: company "1", the stored int as the source entity, "0"
            // as the target, utilization type, itemNo as the item type, the voucher text as the
            // item number, process "UTL" and remarks "test".
            submitTransfer(getActivity(), "1", ""+ PreferenceReader.getStoredInt(dashboardActivity),
                    "0", ""+ utilizationType, ""+ itemNo,
                    voucherNoInput.getText().toString(), "UTL",
                    amount, "test");
        } else {
            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
    }
    /**
     * The checks run in order (type, voucher, amount), and the first failure alerts and stops. The
     * amount is only checked for being non-empty here; the numeric parse waits until after the
     * user confirms.
     */
    private void validateAndConfirm() {
        if (typeSpinner.getSelectedItemPosition() == 0) {
            dashboardActivity.showAlert("Please select item type.");
        } else if (voucherNoInput.getText().toString().trim().equalsIgnoreCase("")) {
            dashboardActivity.showAlert("Please enter voucher/vc no.");
        } else if (amountInput.getText().toString().trim().equalsIgnoreCase("")) {
            dashboardActivity.showAlert("Please enter transfer amount.");
        } else {
            AlertDialog.Builder alertDialogBuilder =
                    new AlertDialog.Builder(dashboardActivity);
            // confirmation prompt: "No" cancels, "Yes" submits the transfer
            alertDialogBuilder
                    .setMessage("Are you sure vc/voucher no is correct.").setCancelable(true)
                    .setNegativeButton("No", (dialog, which) -> onCancelClick(dialog, which))
                    .setPositiveButton("Yes", (dialog, which) -> onConfirmTransfer(dialog, which));
            Dialog alertDialog = alertDialogBuilder.create();
            // Any exception from show is printed and swallowed, so the form stays as it is and
            // nothing is submitted.
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    private void setupSpinner() {
        SessionManager sessionManager = SessionManager.obtain(dashboardActivity);
        ArrayAdapter<CharSequence> dataAdapter;
        // The role is decrypted again for each test. Only ISDRT or ISDRO, compared
        // case-insensitively, get the voucher-only list; a null or blank role falls through to the
        // full list.
        if (sessionManager.getDecryptedString(PrefKeys.userRoleKey()) != null && !sessionManager.getDecryptedString(PrefKeys.userRoleKey()).trim().isEmpty() && (sessionManager.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRT") || sessionManager.getDecryptedString(PrefKeys.userRoleKey()).equalsIgnoreCase("ISDRO"))) {
            //voucher-only item types
            dataAdapter = new ArrayAdapter<>(dashboardActivity, R.layout.simple_spinner_item_bold_dealer,
                    getResources().getStringArray(R.array.eprs_customer_payment_type_voucher_only));
        } else {
            dataAdapter = new ArrayAdapter<>(dashboardActivity, R.layout.simple_spinner_item_bold_dealer,
                    getResources().getStringArray(R.array.eprs_customer_payment_type));
        }
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(dataAdapter);
        // The listener does nothing; the selection is read directly from the spinner at confirm
        // time.
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }
    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        try {
            // If the host is not a BaseDashboardActivity, the cast exception is printed and
            // dashboardActivity stays null.
            dashboardActivity = (BaseDashboardActivity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCreate(Bundle under)
    {
        super.onCreate(under);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a fragment whose view is recreated (for example when it
        // comes back from the back stack) reuses it and bindViews runs only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_eprs_customer_payment, container, false);
            bindViews(rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference lets the late network callbacks below skip their UI work after
        // the fragment is gone.
        dashboardActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        dashboardActivity.setToolbarContent("Kitty Transfer");
    }


    /**
     * Builds the request, sends it and handles the reply asynchronously; the method returns as
     * soon as the call is subscribed.
     */
    public void submitTransfer(Context con, String cmpyId, String entityIdFrom, String entityIdTo,
                               String utilizationType, String itemType, String itemNo, String process,
                               double amount, String remarks) {
        // The progress box is hidden again in onComplete or onError.
        progressBox.setVisibility(View.VISIBLE);
        final FocDealerTransactionRequest request = new FocDealerTransactionRequest();

        request.setCompanyID(cmpyId + "");
        request.setEntityIDFrom(entityIdFrom + "");
        request.setEntityIDTo(entityIdTo + "");
        request.setUtilizationType(utilizationType + "");
        request.setItemType(itemType + "");
        request.setItemNo(itemNo + "");
        request.setProcess(process + "");
        // String conversion of a double always has a decimal part: 100 becomes "100.0" and 12.5
        // becomes "12.5".
        request.setAmount(amount + "");
        request.setRemarks(remarks);
        try {
            // If reading the PIN part throws, the error is ignored and the request goes out
            // without an entity password.
            request.setEntityPassword(PinStore.getPinPartTwo(con));
        } catch (Exception ex) {

        }

        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String inputRequest = jsonMapper.toJson(request);
        EncodedRequestt encodedRequestData = new EncodedRequestt();
        AY nativeDes = new AY();
        // The Gson JSON of the request goes through desENC, and the result is sent as the only
        // input data.
        String encryptedData = nativeDes.desENC(inputRequest);
        encodedRequestData.setInputData(encryptedData);

        // The call runs on an IO thread, and its callbacks come back on the main thread so they
        // can touch views.
        ApiClientFactory.createApiClientWithSvc(dashboardActivity)
                .create(ApiService.class)
                .submitVoucherTransfer(encodedRequestData)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if(dashboardActivity != null) {
                            progressBox.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        try {

                            if (dashboardActivity != null) {
                            AY nativeDes = new AY();
                            // The reply goes through desDC, and the bytes become a String using
                            // the platform default charset before Gson parses it.
                            byte[] decoded = nativeDes.desDC(response);
                            String decrypt = new String(decoded);
                            FocDealerTransacResponse transactionResponse = jsonMapper.fromJson(decrypt, FocDealerTransacResponse.class);
                            // Error code 0 means success. A null result or data on that path
                            // throws inside the try block and falls to the "Details not
                            // available." alert.
                            if (transactionResponse != null && transactionResponse.getErrorCode() == 0) {

                                // After the transaction number is shown, the form is reset so the
                                // same voucher is not resubmitted by accident.
                                dashboardActivity.showAlert("Your transaction no is -" + transactionResponse.getResult().getData().getSourceRefNo());
                                resetForm();

                            } else {
                                if (dashboardActivity != null) {
                                    dashboardActivity.showAlert("Details not available.");
                                }
                            }

                        }
                        } catch (Exception ex) {
                            // This catches decode, parse and null-access failures from the block
                            // above, so a bad reply only prints the error and shows an alert.
                            ex.printStackTrace();
                            if (dashboardActivity != null) {
                                dashboardActivity.showAlert("Details not available.");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the progress box is hidden only while the activity reference
                        // is still set.
                        if(dashboardActivity != null) {
                            progressBox.setVisibility(View.GONE);
                            dashboardActivity.showAlert("Unable to process transfer. Please try again.");
                        }
                    }
                });


    }
    /**
     * Returns the spinner to the placeholder at position 0 and empties both inputs; the enabled
     * state set by the prefill in bindViews is left as it is.
     */
    private void resetForm() {
        typeSpinner.setSelection(0);
        voucherNoInput.setText("");
        amountInput.setText("");
    }
}

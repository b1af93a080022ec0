/*
 * Shows one recharge transaction passed in through the intent and lets the user ask for its
 * reversal, then settle an outstanding amount if the server demands one. onCreate reads the
 * transaction and process extras and stops if the transaction is missing; setupViews then fills
 * the fields and wires the buttons. Revert asks for confirmation and calls submitRechargeReversal,
 * whose -100 reply stores rechargeResult and shows the amount layout; retry calls
 * processOutstandingTransaction with that stored result. Both requests run on an IO thread and
 * update the binding on the main thread, and close returns RESULT_OK with a reversed flag.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import in.evrolor.rechargerevesal.APIHelper;

import in.evrolor.activity.binding.RechargeReversalTransactionDetailsBinding;
import in.evrolor.models.recharge_reversal.ProcessOutStandingTransactionRequest;
import in.evrolor.models.recharge_reversal.ProcessTransactionRechargeReversalResponse;
import in.evrolor.models.recharge_reversal.ProcessTransactionRechargeReversalResult;
import in.evrolor.models.recharge_reversal.RechargeReversalRequest;
import in.evrolor.models.recharge_reversal.RechargeReversalResponse;
import in.evrolor.models.recharge_reversal.RechargeReversalResult;
import in.evrolor.models.recharge_reversal.RechargeReversalTransactionsResult;
import in.evrolor.utility.AppPreferences;
import in.evrolor.utility.DeviceInfo;
import in.evrolor.utility.EncryptedPrefs;
import in.evrolor.utility.NetworkHelper;

import io.reactivex.Observer;

public class RechargeReversalTransactionDetailsActivity extends AppCompatActivity {
    private RechargeReversalTransactionDetailsBinding binding;
    private Activity activity;
    /**
     * Comes from the "data" extra; onCreate finishes early when it is null, so every later method
     * can rely on it.
     */
    private RechargeReversalTransactionsResult transactionResult;
    /**
     * Taken from the "process" extra and sent unchanged in both requests; it is null if the extra
     * was not supplied.
     */
    private String process = "";
    /**
     * Set only by the -100 branch of submitRechargeReversal, so it stays null until the server has
     * asked for a payment.
     */
    private RechargeReversalResult rechargeResult;

    private void processOutstandingTransaction() {

        // Without a stored outstanding amount there is nothing to send, so the retry button is
        // shown again, having been hidden by its own click.
        if (rechargeResult == null) {
            binding.retryButton.setVisibility(View.VISIBLE);
            return;
        }

        showProgress(true);
        EncryptedPrefs encryptedPrefs = EncryptedPrefs.getInstance(activity);

        ProcessOutStandingTransactionRequest outStandingTransaction = new ProcessOutStandingTransactionRequest();
        // Entity credentials are kept encrypted in preferences and decrypted fresh for each
        // request.
        outStandingTransaction.setEntityType(encryptedPrefs.decrypt(AppPreferences.getEntityType()));
        outStandingTransaction.setEntityId(encryptedPrefs.decrypt(AppPreferences.getEntityId()));
        outStandingTransaction.setEntityPassword(encryptedPrefs.decrypt(AppPreferences.getEntityPassword()));
        outStandingTransaction.setProcess(process);
        outStandingTransaction.setItemNo(transactionResult.getItemNo());
        // The amount sent is the payment-required value from the stored -100 reply, turned into
        // text with String.valueOf.
        outStandingTransaction.setTransactionAmount(String.valueOf(rechargeResult.getPaymentRequiredAmount()));
        outStandingTransaction.setSource("MA");

        new Gson().toJson(outStandingTransaction);

        // Work is subscribed on the IO scheduler and observed on the Android main thread, so the
        // callbacks below may touch the binding directly.
        new ApiClientFactory().createActivationClient(activity)
                .create(APIHelper.class)
                .processOutstandingTransaction(outStandingTransaction)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProcessTransactionRechargeReversalResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(ProcessTransactionRechargeReversalResponse processTransactionRechargeReversalResponse) {
                        // A 200 reply whose result is null changes no layout; the progress bar is
                        // then hidden only by onComplete.
                        if (processTransactionRechargeReversalResponse.getResultCode() == 200) {
                            ProcessTransactionRechargeReversalResult result = processTransactionRechargeReversalResponse.getResult();
                            if (result != null) {
                                binding.revertButton.setVisibility(View.GONE);
                                binding.amountLayout.setVisibility(View.GONE);
                                binding.resultMessageText.setText(result.getReturnMessage());
                                binding.successLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any other code shows retry again so the user can resend, along with
                            // the server's description.
                            binding.retryButton.setVisibility(View.VISIBLE);
                            NetworkHelper.showToast(processTransactionRechargeReversalResponse.getResultDesc(), activity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Progress is hidden here because onComplete is not called after an error.
                        if (activity != null) {
                            showProgress(false);
                            binding.retryButton.setVisibility(View.VISIBLE);
                            NetworkHelper.showToast(e.getMessage(), activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    /**
     * Revert stays hidden while the request is in flight; the failure paths below show it again.
     */
    private void submitRechargeReversal() {
        binding.revertButton.setVisibility(View.GONE);
        showProgress(true);
        EncryptedPrefs encryptedPrefs = EncryptedPrefs.getInstance(activity);

        RechargeReversalRequest rechargeReversalRequest = new RechargeReversalRequest();
        rechargeReversalRequest.setItemNo(transactionResult.getItemNo());
        rechargeReversalRequest.setVoucherID(transactionResult.getVoucherID());
        rechargeReversalRequest.setTransactionID(transactionResult.getTransactionID());
        rechargeReversalRequest.setTransactionAmount(transactionResult.getTransactionAmountString());
        rechargeReversalRequest.setProcess(process);

        // Device details are decrypted from preferences, except the device ID, which is read
        // directly.
        rechargeReversalRequest.setCellIMEINo(encryptedPrefs.decrypt(AppPreferences.getImeiNumber()));
        rechargeReversalRequest.setAppVersionNo(encryptedPrefs.decrypt(AppPreferences.getAppVersion()));
        rechargeReversalRequest.setAppType(encryptedPrefs.decrypt(AppPreferences.getAppType()));
        rechargeReversalRequest.setDeviceID(DeviceInfo.getDeviceId(activity));
        rechargeReversalRequest.setSource("MA");

        new Gson().toJson(rechargeReversalRequest);

        new ApiClientFactory().createActivationClient(activity)
                .create(APIHelper.class)
                .rechargeReversal(rechargeReversalRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeReversalResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(RechargeReversalResponse rechargeReversalResponse) {
                        // The progress bar is hidden as soon as a reply arrives, before any branch
                        // runs.
                        showProgress(false);
                        if (rechargeReversalResponse.getResultCode() == 200) {
                            RechargeReversalResult result = rechargeReversalResponse.getResult();
                            if (result != null) {
                                binding.revertButton.setVisibility(View.GONE);
                                binding.amountLayout.setVisibility(View.GONE);
                                binding.resultMessageText.setText(result.getReturnMessage());
                                binding.successLayout.setVisibility(View.VISIBLE);
                            }
                        } else {

                            // -100: an outstanding amount has to be paid before the reversal
                            if (rechargeReversalResponse.getResultCode() == -100) {
                                // The result is kept for a later retry; a null result or a payment
                                // amount of zero or less falls through to the generic failure
                                // handling.
                                rechargeResult = rechargeReversalResponse.getResult();
                                if (rechargeResult != null && rechargeResult.getPaymentRequiredAmount() > 0) {
                                    binding.amountMessage.setText(rechargeResult.getReturnMessage());
                                    binding.revertButton.setVisibility(View.GONE);
                                    binding.amountLayout.setVisibility(View.VISIBLE);
                                    // The text shown comes from getTransactionAmountIntString,
                                    // while the retry request sends getPaymentRequiredAmount.
                                    binding.paymentAmountText.setText(rechargeResult.getTransactionAmountIntString());
                                    // Returning here keeps revert hidden and skips the failure
                                    // toast, leaving only the amount layout for the user to act
                                    // on.
                                    return;
                                }
                            }
                            // Example: code -100 with a payment amount of 0, or any code other
                            // than 200 and -100, shows revert again and toasts the result
                            // description.
                            binding.revertButton.setVisibility(View.VISIBLE);
                            NetworkHelper.showToast(rechargeReversalResponse.getResultDesc(), activity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity != null) {
                            showProgress(false);
                            binding.revertButton.setVisibility(View.VISIBLE);
                            NetworkHelper.showToast(e.getMessage(), activity);
                        }
                    }

                    @Override
                    public void onComplete() {
                        showProgress(false);
                    }
                });
    }

    private void setupViews() {
        // The header fields are filled once from the transaction passed in; later replies only
        // toggle layouts and set message texts.
        binding.voucherIdText.setText(transactionResult.getVoucherID());
        binding.itemNoText.setText(transactionResult.getItemNo());
        binding.transactionAmountText.setText(transactionResult.getTransactionAmountIntString());
        binding.transactionIdText.setText(transactionResult.getTransactionID());
        binding.transactionDateText.setText(transactionResult.getTransactionDate());

        // The button hides itself at once. The offline path, the dialog's NO button and a
        // cancelled dialog each show it again.
        binding.revertButton.setOnClickListener(v -> {
            binding.revertButton.setVisibility(View.GONE);
            NetworkHelper networkHelper = new NetworkHelper(activity);
            // Connectivity is checked before the dialog opens, so no request starts while offline.
            if (networkHelper.isConnected()) {
                // The YES listener only starts the request; the button already stays hidden from
                // the click.
                showConfirmDialog("Do you want to revert this Transaction?", (dialog, which) -> {
                    submitRechargeReversal();
                });
            } else {
                binding.revertButton.setVisibility(View.VISIBLE);
                NetworkHelper.showToast("Please Connect to Internet", activity);
            }
        });

        binding.retryButton.setOnClickListener(v -> {
            // Retry follows the same hide-then-restore pattern as revert, and
            // processOutstandingTransaction shows it again on failure.
            binding.retryButton.setVisibility(View.GONE);
            NetworkHelper networkHelper = new NetworkHelper(activity);
            if (networkHelper.isConnected()) {
                processOutstandingTransaction();
            } else {
                binding.retryButton.setVisibility(View.VISIBLE);
                NetworkHelper.showToast("Please Connect to Internet", activity);
            }
        });

        binding.closeButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The result always reports reversed as true, whatever the outcome of the requests.
            intent.putExtra("reversed", true);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void showProgress(boolean show) {
        if (show) {
            binding.progressBar.setVisibility(View.VISIBLE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Up navigation finishes without calling setResult, so the caller receives the default
        // cancelled result.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        // A null or empty message shows no dialog, and the revert button, already hidden by the
        // click, then stays hidden.
        if (message != null && !message.equalsIgnoreCase("")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            // The later setCancelable(true) is the value in effect, so a back press or outside tap
            // cancels the dialog and the cancel listener brings the revert button back.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder
                    .setMessage(message)
                    .setCancelable(true)
                    .setNegativeButton("NO", (dialog, id) -> {
                        binding.revertButton.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    })
                    .setPositiveButton("YES", listener)
                    .setOnCancelListener(dialog -> binding.revertButton.setVisibility(View.VISIBLE));

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides this screen's content in the recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = RechargeReversalTransactionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        transactionResult = getIntent().getParcelableExtra("data");
        process = getIntent().getStringExtra("process");

        if (transactionResult == null) {
            // Returning right after finish keeps setupToolbar and setupViews from reading a null
            // transaction.
            Toast.makeText(this, "Invalid request", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setupToolbar();
        setupViews();
    }
}

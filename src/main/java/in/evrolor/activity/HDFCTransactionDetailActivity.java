/*
 * Lists the instant transaction records of the logged-in dealer in a RecyclerView. onCreate binds
 * the layout and sets up an up-navigating toolbar. It then fetches the records, or shows a
 * network-problem dialog when offline. fetchTransactionDetails builds an HDFCTransactionRequest
 * from session values, serializes it with Gson, passes it through AY.desENC and calls the service
 * on an IO thread. On the main thread the reply goes through AY.desDC and is parsed, then either
 * fills the list or hides it and shows a dialog. onDestroy disposes the kept subscription.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HdfcTransactionDetailBinding;

import api.ApiService;
import app.api.ApiClientFactory;
import com.google.gson.Gson;

import app.util.DialogHelper2;
import app.util.NetworkUtils;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.mlm_dealer.HDFCTransactionRequest;
import in.evrolor.models.mlm_dealer.HDFCTransactionResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.adapter2.TransactionHistoryAdapter;

public final class HDFCTransactionDetailActivity extends AppCompatActivity {
    private HdfcTransactionDetailBinding binding;
    private SessionManager sessionManager;
    private DialogHelper2 dialogHelper;
    private TransactionHistoryAdapter adapter;
    /**
     * Holds the subscription of the one request, set in onSubscribe and disposed in onDestroy.
     */
    private Disposable disposable;

    /**
     * With no stored dealer ID it returns before any request or message, so the screen stays empty
     * and no progress is shown.
     */
    private void fetchTransactionDetails() {
        String dealerId = sessionManager.getDecryptedString(PrefKeys.dealerIdKey());
        if (dealerId == null || dealerId.length() == 0){
            return;
        }

        // Progress is shown only after the dealer ID check, so the early return never leaves a
        // spinner on screen. onNext, onError and onComplete each dismiss it.
        dialogHelper.showProgress();

        HDFCTransactionRequest mGetHdfcRequest = new HDFCTransactionRequest();
        // The dealer ID is read again and parsed to an int, so the stored value must be numeric.
        // Entity type and company ID "1" complete the request.
        mGetHdfcRequest.EntityID = Integer.parseInt(sessionManager.getDecryptedString(PrefKeys.dealerIdKey()));
        mGetHdfcRequest.EntityType = sessionManager.getDecryptedString(PrefKeys.entityTypeKey());
        mGetHdfcRequest.CompanyID = "1";
        Gson gson = new Gson();
        String requestParameters = gson.toJson(mGetHdfcRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        encodedRequest.setInputData(nativeDes.desENC(requestParameters));
        ApiService mAPIClient = new ApiClientFactory().createActivationClientPinnedAltTwo(this).create(ApiService.class);
        mAPIClient.getEntityInstantTransactionStatus(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String encString) {
                        DialogHelper2 dialogHelper2 = dialogHelper;
                        dialogHelper2.dismissProgress();
                        try {
                            AY nativeDes = new AY();
                            // The decoded bytes are read as UTF-8 and logged before Gson parses
                            // them. Failures in decoding or parsing fall into the catch below.
                            String jsonString = new String(nativeDes.desDC(encString), kotlin.text.Charsets.UTF_8);
                            ApiClientFactory.logEvent("jsonString", jsonString);
                            Gson gson = new Gson();
                            HDFCTransactionResponse gsonResponse = gson.fromJson(jsonString, HDFCTransactionResponse.class);
                            // ResultCode 0 together with an inner response code of 200 and at
                            // least one detail row shows the list. ResultCode 0 in any other shape
                            // hides the list and shows the no-data message.
                            if (gsonResponse.ResultCode == 0) {
                                if (gsonResponse.getHdfcResult() != null && gsonResponse.getHdfcResult().getResponseCode() == 200
                                        && gsonResponse.getHdfcResult().hdfcTransDetails != null && gsonResponse.getHdfcResult().hdfcTransDetails.size() > 0) {
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    RecyclerView recyclerView = binding.recyclerView;
                                    // Uses a vertical, non-reversed linear layout. Each response
                                    // builds a new adapter instead of updating the old one.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(HDFCTransactionDetailActivity.this, RecyclerView.VERTICAL, false));
                                    adapter = new TransactionHistoryAdapter(HDFCTransactionDetailActivity.this, gsonResponse.getHdfcResult().hdfcTransDetails);
                                    binding.recyclerView.setAdapter(adapter);

                                } else {
                                    binding.recyclerView.setVisibility(View.GONE);
                                    dialogHelper2.showDialogBox(getResources().getString(R.string.no_data_found));
                                }
                                // Returning here keeps a successful ResultCode from falling into
                                // the error-description handling below.
                                return;
                            }
                            // Any non-zero ResultCode hides the list and shows the response's
                            // ResultDesc in a dialog.
                            binding.recyclerView.setVisibility(View.GONE);
                            String resultDesc = gsonResponse.ResultDesc;
                            if (resultDesc != null) {
                                dialogHelper2.showDialogBox(resultDesc);
                                return;
                            }
                            dialogHelper2.showDialogBox(gsonResponse.ResultDesc);

                        } catch (Exception e) {
                            e.printStackTrace();

                            binding.recyclerView.setVisibility(View.GONE);
                            // Exceptions, including the one raised when Gson returns null and
                            // ResultCode is read, hide the list and show the generic
                            // something-wrong dialog.
                            dialogHelper2.showDialogBox(getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialogHelper.dismissProgress();
                        e.printStackTrace();
                        binding.recyclerView.setVisibility(View.GONE);
                        // Transport failures show the throwable's message through the static error
                        // dialog helper.
                        DialogHelper2.showErrorDialog(e.getMessage(), HDFCTransactionDetailActivity.this);
                    }

                    @Override
                    public void onComplete() {
                        dialogHelper.dismissProgress();
                    }
                });
    }

    /**
     * Turns on the toolbar up arrow. onOptionsItemSelected maps its android.R.id.home click to
     * onBackPressed.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HdfcTransactionDetailBinding inflate = HdfcTransactionDetailBinding.inflate(getLayoutInflater());
        binding = inflate;
        setContentView(inflate.getRoot());
        setupToolbar();
        sessionManager = SessionManager.obtain(this);
        dialogHelper = new DialogHelper2(this);
        // Connectivity is checked only once, at creation. When offline no fetch is tried, and the
        // dialog is all the user sees.
        if (NetworkUtils.isNetworkConnected(this)) {
            fetchTransactionDetails();
        } else {
            DialogHelper2 dialogHelper2 = dialogHelper;
            dialogHelper2.showDialogBox(getResources().getString(R.string.net_prob_msg));
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item, home included, still goes on to the superclass after any handling here.
        return super.onOptionsItemSelected(item);
    }
}

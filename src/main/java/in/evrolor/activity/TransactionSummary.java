/*
 * Shows secondary transaction details for the stored entity in a list. onCreate needs a
 * "ListBundle" bundle extra holding "CombinedEntityList" and finishes without it. Each onResume
 * with that extra reads the entity id and type from SessionManager and calls loadTransactions.
 * That method builds a FosTransRequest, turns it into JSON with Gson, runs it through AY's desENC
 * and sends it with RxJava. The reply goes through desDC and is parsed with Gson; on error code 0
 * with non-empty data, showTransactions fills the list.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClientFactory;
import api.ApiService;

import app.adapter.TransactionSummaryAdapter;

import com.google.gson.Gson;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.model.BannerDashboard.FosSecTransResponse;
import in.evrolor.model.BannerDashboard.FosTransRequest;
import in.evrolor.model.DealerInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class TransactionSummary extends AppCompatActivity {
    private SessionManager settings;
    private ListView listView;
    /**
     * Read from the intent in onCreate; the same extra gates both view setup and loading.
     */
    private ArrayList<DealerInfo> dealerList = new ArrayList<>();
    private LinearLayout loadingBox;
    /**
     * Each request's subscription is added in onSubscribe and cleared in onDestroy, so pending
     * replies stop reaching the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * SSID becomes a string by concatenation, and walletID "1" and process "SEC" are fixed.
     * Example: SSID 42 with SType "D" sends entityID "42" and entityType "D".
     */
    public void loadTransactions(int SSID, final String SType) {
        loadingBox.setVisibility(View.VISIBLE);
        final FosTransRequest fosTransRequest = new FosTransRequest();
        fosTransRequest.setEntityID(SSID + "");
        fosTransRequest.setEntityType(SType);
        fosTransRequest.setWalletID("1");
        fosTransRequest.setProcess("SEC");
        final Gson jsonMapper = new Gson();
        String requestJson = jsonMapper.toJson(fosTransRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(requestJson));
        // The request runs on an io thread, and the callbacks run on the main thread so they can
        // touch loadingBox and listView.
        ApiClientFactory.createApiClientWithSvc(this).create(ApiService.class).getFosSecondaryTransactionDetails(encodedRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String secTransactionResultModelResponseModel) {
                // Decoding or parsing failures are only printed; loadingBox is already hidden, so
                // the list stays hidden.
                try {
                    loadingBox.setVisibility(View.GONE);
                    byte[] decodedDataBytes = new AY().desDC(secTransactionResultModelResponseModel);
                    String decodedDataString = new String(decodedDataBytes);
                    FosSecTransResponse fosSecTransResponse = jsonMapper.fromJson(decodedDataString, FosSecTransResponse.class);
                    // A null response or a non-zero error code leaves the list hidden and shows no
                    // message.
                    if (fosSecTransResponse != null) {
                        if (fosSecTransResponse.getErrorCode() == 0) {
                            if (fosSecTransResponse.getResult() != null) {
                                // Assumes getData() is non-null whenever getResult() is.
                                if (fosSecTransResponse.getResult().getData().size() > 0) {
                                    showTransactions(fosSecTransResponse.getResult().getData());
                                    loadingBox.setVisibility(View.GONE);
                                } else {
                                    loadingBox.setVisibility(View.GONE);
                                }
                            } else {
                                loadingBox.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream or network errors hide the loader and show a short toast instead.
                loadingBox.setVisibility(View.GONE);
                Toast.makeText(TransactionSummary.this, "Unable to load transactions", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                loadingBox.setVisibility(View.GONE);
            }
        });
    }

    /**
     * An empty list leaves listView in the GONE state set in onCreate.
     */
    public void showTransactions(List<FosSecTransResponse.Data> transList) {
        if (transList.size() > 0) {
            TransactionSummaryAdapter transAdapter = new TransactionSummaryAdapter(this, transList);
            listView.setAdapter(transAdapter);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_transaction_summary);
        settings = SessionManager.obtain(this);

        // All three lookups must succeed, or the activity finishes without finding any views.
        if (getIntent() != null && getIntent().getBundleExtra("ListBundle") != null && getIntent().getBundleExtra("ListBundle").get("CombinedEntityList") != null)
            try {
                // The unchecked cast fails with ClassCastException if the extra is not an
                // ArrayList; the catch then finishes the activity.
                dealerList = (ArrayList<DealerInfo>) getIntent().getBundleExtra("ListBundle").get("CombinedEntityList");
                listView = (ListView) findViewById(R.id.transactionSummaryList);
                listView.setVisibility(View.GONE);
                loadingBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
                // The elevation of 4 draws the loading box above the list.
                ViewCompat.setElevation(loadingBox, (float) 4.0);
            } catch (Exception e) {
                this.finish();
            }
        else this.finish();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so coming back to the screen reloads the transactions.
        if (getIntent() != null && getIntent().getBundleExtra("ListBundle") != null && getIntent().getBundleExtra("ListBundle").get("CombinedEntityList") != null) {
            String subId = settings.getDecryptedString(PrefKeys.entityIdKey());
            // A missing id becomes 0; any stored id must be numeric for parseInt. Example: "105"
            // gives 105.
            int sSID = subId != null ? Integer.parseInt(subId) : 0;
            // A missing entity type is sent as an empty string.
            String sType = settings.getDecryptedString(PrefKeys.entityTypeKey()) != null ? settings.getDecryptedString(PrefKeys.entityTypeKey()) : "";
            loadTransactions(sSID, sType);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

}

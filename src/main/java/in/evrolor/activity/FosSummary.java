/*
 * Shows a single block of FTD and MTD transaction counts, unique DL counts and amounts for the
 * logged-in entity, and opens TransactionSummary when that block is tapped. onCreate needs a
 * "ListBundle" extra holding a "CombinedEntityList". Without it the activity finishes at once.
 * With it, the dealer list is kept and fetchFosSummary starts. The request is serialized with
 * Gson, passed through AY.desENC and sent through ApiService on an IO thread. On the main thread
 * the reply goes through AY.desDC, is parsed, and showSummary renders it, while the kept
 * subscription lets onDestroy stop delivery.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiService;
import app.api.ApiClientFactory;
import com.google.gson.Gson;

import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.model.BannerDashboard.FosTransRequest;
import in.evrolor.model.BannerDashboard.FosTransResponse;
import in.evrolor.model.DealerInfo;
import in.evrolor.model.FosSummaryData;

import java.util.ArrayList;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class FosSummary extends AppCompatActivity implements View.OnClickListener {
    private TextView ftdCountView,mtdCountView,ftdDlCountView,mtdDlCountView,ftdAmountView,mtdAmountView;
    private LinearLayout progressBox, fosDataLayout;

    /**
     * Replaced in onCreate by the list from the launching intent, then passed on unchanged to
     * TransactionSummary when the data block is tapped.
     */
    private ArrayList<DealerInfo> dealerList = new ArrayList<DealerInfo>();
    /**
     * Set in onSubscribe so that onDestroy can dispose it and keep a late response from reaching
     * the views.
     */
    private Disposable fosDisposable;

    /**
     * Builds the request from the entity ID as a string (42 becomes "42"), the given type, wallet
     * ID "1" and process "SEC". The progress box shows until onNext, onComplete or onError hides
     * it.
     */
    private void fetchFosSummary(int iEntityId, String type) {
        progressBox.setVisibility(View.VISIBLE);
        final FosTransRequest fosTransRequest= new FosTransRequest();
        fosTransRequest.setEntityID(iEntityId + "");
        fosTransRequest.setEntityType(type);
        fosTransRequest.setWalletID("1");
        fosTransRequest.setProcess("SEC");
        Gson jsonMapper = new Gson();
        String jsonRequest = jsonMapper.toJson(fosTransRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        encodedRequest.setInputData(nativeDes.desENC(jsonRequest));
        ApiService service = ApiClientFactory.createApiClientWithSvc( FosSummary.this)
                .create(ApiService.class);
        // subscribeOn moves the network call onto the IO scheduler. observeOn brings every
        // callback back to the main thread, which they need because each one touches views.
        service.getFosSecondaryTranSummary(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        fosDisposable = d;
                    }

                    @Override
                    public void onComplete() {
                        progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String responseEncodeString) {
                        // Any exception while decoding, parsing or reading nested fields is
                        // printed and swallowed, so the screen keeps its empty values.
                        try {
                            progressBox.setVisibility(View.GONE);
                            AY nativeDes = new AY();
                            // The output of desDC is turned into a String and parsed into
                            // FosTransResponse with the same Gson instance that built the request.
                            String encString = new String(nativeDes.desDC(responseEncodeString));
                            FosTransResponse fosTransResponse = jsonMapper.fromJson(encString, FosTransResponse.class);
                            // Data is shown only for a non-null response with error code 0. Any
                            // other case leaves the views as they were, with progress already
                            // hidden.
                            if (fosTransResponse != null && fosTransResponse.getErrorCode() == 0) {
                                if (fosTransResponse.getFosData().getFosSummaryData() != null) {
                                    if (fosTransResponse.getFosData().getFosSummaryData() != null &&
                                            !fosTransResponse.getFosData().getFosSummaryData().isEmpty()) {
                                        // showSummary reads only index 0, so the non-empty check
                                        // above is what keeps get(0) from throwing.
                                        showSummary(fosTransResponse.getFosData().getFosSummaryData());
                                        progressBox.setVisibility(View.GONE);
                                    } else {
                                        progressBox.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                        progressBox.setVisibility(View.GONE);
                    }
                });
    }

    public void bindViews() {
        ftdCountView = findViewById(R.id.fos_ftd_Count);
        mtdCountView = findViewById(R.id.fos_mtd_Count);
        ftdDlCountView = findViewById(R.id.fos_ftd_dl_Count);
        mtdDlCountView = findViewById(R.id.fos_mtd_dl_Count);
        ftdAmountView = findViewById(R.id.fos_ftd_Amount);
        mtdAmountView = findViewById(R.id.fos_mtd_Amount);
        progressBox = findViewById(R.id.loadProgressBarBox);
        fosDataLayout = findViewById(R.id.fosData);
    }
    /**
     * Copies the six figures of the first entry into the text views with String.valueOf. Only
     * after that does it make fosDataLayout clickable, so the tap-through stays unavailable until
     * data has been shown.
     */
    public void showSummary(ArrayList<FosSummaryData> fosSummaryDataArrayList) {
        ftdCountView.setText(String.valueOf(fosSummaryDataArrayList.get(0).getFTDTranCount()));
        mtdCountView.setText(String.valueOf(fosSummaryDataArrayList.get(0).getMTDTranCount()));
        ftdDlCountView.setText(String.valueOf(fosSummaryDataArrayList.get(0).getFTDUniqueDLCount()));
        mtdDlCountView.setText(String.valueOf(fosSummaryDataArrayList.get(0).getMTDUniqueDLCount()));
        ftdAmountView.setText(String.valueOf(fosSummaryDataArrayList.get(0).getFTDTranAmount()));
        mtdAmountView.setText(String.valueOf(fosSummaryDataArrayList.get(0).getMTDTranAmount()));
        fosDataLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Puts the dealer list back into a Bundle under the same keys that onCreate reads, so
        // TransactionSummary gets exactly what this screen was given.
        if(view.getId() == R.id.fosData){
                Intent transactionActivity = new Intent(FosSummary.this,TransactionSummary.class);
            Bundle info = new Bundle();
            info.putSerializable("CombinedEntityList",dealerList);
            transactionActivity.putExtra("ListBundle", info);
                startActivity(transactionActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_fos_summary);
        bindViews();
        // The list extra is required. When it is absent the activity finishes without loading
        // anything.
        if(getIntent() != null && getIntent().getBundleExtra("ListBundle") != null
                && getIntent().getBundleExtra("ListBundle").get("CombinedEntityList") != null){
            dealerList = (ArrayList<DealerInfo>) getIntent().getBundleExtra("ListBundle").get("CombinedEntityList");
            // Raises the progress box so it draws above the sibling views while loading.
            androidx.core.view.ViewCompat.setElevation(progressBox,4);
            SessionManager sessionManager = SessionManager.obtain(FosSummary.this);
            String entityId = sessionManager.getDecryptedString(PrefKeys.entityIdKey());
            // A missing stored entity ID falls back to 0. A stored value must be numeric for
            // parseInt.
            int iEntityId = entityId != null ? Integer.parseInt(entityId) : 0;
            String entityType = sessionManager.getDecryptedString(PrefKeys.entityTypeKey());
            // A missing entity type becomes an empty string in the request.
            String type = entityType != null ? sessionManager.getDecryptedString(PrefKeys.entityTypeKey()) : "";
            fetchFosSummary(iEntityId, type);
        }else{
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops callbacks from reaching the views of a destroyed
        // activity.
        if (fosDisposable != null) {
            fosDisposable.dispose();
        }
        super.onDestroy();
    }
}

/*
 * Shows a dealer summary list fetched from a remote service. onCreate builds the view binding, the
 * toolbar, the session store and the progress helper, then calls loadWobDealerSummary only when a
 * network is available. That method builds a request from the stored dealer id and type,
 * serializes it to JSON, passes it through desENC and posts it. The reply string goes through
 * desDC and is parsed as a WobDealerSummaryResponse, which either fills the RecyclerView or hides
 * the list and shows an error dialog. The subscription's Disposable is kept so onDestroy can stop
 * the callbacks.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.WobDealerSummaryAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.databinding.WarrantyServiceBinding;
import app.util.DialogHelper2;
import app.util.NetworkUtils;
import util.PrefKeys;
import app.util.SessionManager;

import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.text.Charsets;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.dealerfailedcase.DealerFailedCaseRequest;
import in.evrolor.Model.dealerfailedcase.WobDealerSummaryResponse;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WOBWarrentyServiceActivity extends AppCompatActivity {

    /**
     * Order matters here: binding must be set before setupToolbar and getBinding use it, and
     * sessionPrefs and dialogHelper must exist before loadWobDealerSummary reads them, or the
     * first getBinding call throws and the request dereferences null fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WarrantyServiceBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        setupToolbar();
        sessionPrefs = SessionManager.factory.getInstance(this);
        dialogHelper = new DialogHelper2(this);
        // Offline, only a short toast is shown; no request is made and no retry is scheduled, so
        // the list keeps its layout-defined state until the screen is opened again.
        if (NetworkUtils.isNetworkConnected(this)) {
            loadWobDealerSummary();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Turns on the up arrow, whose taps reach onOptionsItemSelected as android.R.id.home and go to
     * onBackPressed; the null check skips setup when no action bar is attached.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    private DialogHelper2 dialogHelper;

    private SessionManager sessionPrefs;

    /**
     * Set in onSubscribe from the in-flight summary call; null until the first request subscribes.
     */
    private Disposable summaryDisposable;

    /**
     * Disposing before super.onDestroy keeps a late reply from running onNext or onError against
     * the views and dialogs of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (summaryDisposable != null) {
            summaryDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Shows progress first, and the onNext, onError and onComplete paths below each dismiss it.
     * Each call starts a new request and replaces summaryDisposable with its own, so onDestroy
     * disposes only the most recent one.
     */
    public final void loadWobDealerSummary() {
        dialogHelper.showProgress();

        DealerFailedCaseRequest dealerFailedCaseRequest = new DealerFailedCaseRequest();
        // Dealer id and type are read from the session store through getDecryptedString, keyed by
        // PrefKeys; the organization is a fixed literal.
        dealerFailedCaseRequest.setDealerId(this.sessionPrefs.getDecryptedString(PrefKeys.dealerIdKey()));
        dealerFailedCaseRequest.setDealerType(this.sessionPrefs.getDecryptedString(PrefKeys.dealerTypeKey()));
        dealerFailedCaseRequest.setOrganization("Examplecast");
        String requestParameters = new Gson().toJson(dealerFailedCaseRequest);

        // The request body is encrypted before it is sent
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY des = new AY();
        Intrinsics.checkNotNullExpressionValue(requestParameters, "requestParameters");
        // desENC receives the whole JSON string, and its result is the only payload field the
        // service receives.
        encodedRequestt.setInputData(des.desENC(requestParameters));

        // A new client is built on every call through createActivationClientPinnedAltTwo, with
        // this activity as its context.
        TradeAppService mAPIInterface = (TradeAppService) new ApiClientFactory().createActivationClientPinnedAltTwo(this).create(TradeAppService.class);
        // subscribeOn(io) keeps the network work off the main thread, and observeOn(mainThread)
        // delivers every callback on the UI thread so it can touch views and dialogs directly.
        mAPIInterface.getWobDealerSummary(encodedRequestt).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onNext(String str) {
                Intrinsics.checkNotNullParameter(str, "encString");
                WOBWarrentyServiceActivity.this.dialogHelper.dismissProgress();
                // The reply body is a string that desDC turns into bytes, which are decoded as
                // UTF-8 before JSON parsing.
                byte bName[] = new AY().desDC(str);
                Charset charset = Charsets.UTF_8;
                String jsonString = new String(bName, charset);
                ApiClientFactory.logEvent("jsonString", jsonString);
                Object fromJson = new Gson().fromJson(jsonString, WobDealerSummaryResponse.class);
                Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(jsonStri\u2026maryResponse::class.java)");
                WobDealerSummaryResponse mGetResponse = (WobDealerSummaryResponse) fromJson;
                // The list is made visible up front; each branch below that finds nothing to show
                // hides it again.
                WOBWarrentyServiceActivity.this.getBinding().listLayout.setVisibility(View.VISIBLE);
                // Result code 0 with a non-empty list fills the RecyclerView and returns; 0 with
                // an empty list shows the no-data message; 0 with a null list shows resultDesc if
                // present; any other code shows the generic error. With code 0, a null list and a
                // null resultDesc, no branch runs and the list stays visible with no adapter.
                if (mGetResponse.getResultCode() == 0) {
                    if (mGetResponse.getWobDealerSummaryResults() != null) {
                        if (mGetResponse.getWobDealerSummaryResults().size() > 0) {
                            // A new layout manager and adapter are set on each load, so a repeat
                            // load replaces the old rows instead of adding to them.
                            WOBWarrentyServiceActivity.this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(WOBWarrentyServiceActivity.this));
                            WobDealerSummaryAdapter adapter = new WobDealerSummaryAdapter(WOBWarrentyServiceActivity.this, mGetResponse.getWobDealerSummaryResults());
                            WOBWarrentyServiceActivity.this.getBinding().recyclerView.setAdapter(adapter);
                            return;
                        }
                        WOBWarrentyServiceActivity.this.getBinding().listLayout.setVisibility(View.GONE);
                        DialogHelper2.showErrorDialog(WOBWarrentyServiceActivity.this.getResources().getString(R.string.no_data_found), WOBWarrentyServiceActivity.this);
                    } else if (mGetResponse.getResultDesc() != null) {
                        WOBWarrentyServiceActivity.this.getBinding().listLayout.setVisibility(View.GONE);
                        DialogHelper2.showErrorDialog(mGetResponse.getResultDesc(), WOBWarrentyServiceActivity.this);
                    }
                } else {
                    WOBWarrentyServiceActivity.this.getBinding().listLayout.setVisibility(View.GONE);
                    DialogHelper2.showErrorDialog(WOBWarrentyServiceActivity.this.getResources().getString(R.string.something_wrong), WOBWarrentyServiceActivity.this);
                }
            }

            // Failures from the call arrive here; the dialog shows the throwable's message text,
            // which can be null.
            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                e.printStackTrace();
                WOBWarrentyServiceActivity.this.dialogHelper.dismissProgress();
                DialogHelper2.showErrorDialog(e.getMessage(), WOBWarrentyServiceActivity.this);
                WOBWarrentyServiceActivity.this.getBinding().listLayout.setVisibility(View.GONE);
            }

            // Captures the Disposable before any item arrives, so onDestroy can cancel the call.
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                WOBWarrentyServiceActivity.this.summaryDisposable = d;
            }

            // Runs after a successful onNext, so on success the progress dismiss is requested
            // twice.
            @Override
            public void onComplete() {
                WOBWarrentyServiceActivity.this.dialogHelper.dismissProgress();
            }

        });
    }

    public WOBWarrentyServiceActivity() {
        this.viewCache = new LinkedHashMap();
    }

    public Map<Integer, View> viewCache;


    /**
     * Returns the inflated binding; before onCreate assigns it, the Kotlin runtime call throws
     * UninitializedPropertyAccessException, so the return null below is never reached.
     */
    public WarrantyServiceBinding getBinding() {
        WarrantyServiceBinding warrantyServiceBinding = this.binding;
        if (warrantyServiceBinding != null) {
            return warrantyServiceBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityBinding");
        return null;
    }

    public void setBinding(WarrantyServiceBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Public and replaceable through setBinding; getBinding is the guarded accessor used
     * throughout.
     */
    public WarrantyServiceBinding binding;
}

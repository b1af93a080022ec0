/*
 * Shows a referral benefit chart for the logged-in dealer as a RecyclerView with a legend.
 * onCreate inflates the binding and gets the session and dialog helper. It sets up the toolbar,
 * then calls loadReferralChart, which fetches the data or shows a no-internet toast.
 * fetchReferralData sends the dealer ID as JSON passed through AY.desENC. On the main thread it
 * runs the reply through AY.desDC, parses a RefrelDataResponse, and either fills the list or shows
 * an error dialog. onDestroy disposes the kept subscription.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.MlmLoyaltyChartBinding;

import api.ApiService;
import app.api.ApiClientFactory;
import com.google.gson.Gson;

import app.util.DialogHelper2;
import app.util.NetworkUtils;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.mlm_dealer.RefrelDataRequest;
import in.evrolor.models.mlm_dealer.RefrelDataResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import app.adapter2.ReferralBenefitAdapter;

public final class MLMLoyaltyChartActivity extends AppCompatActivity {
    /**
     * Public, with getBinding and setBinding around it. All view access in this class goes through
     * getBinding.
     */
    public MlmLoyaltyChartBinding binding;
    private SessionManager sessionManager;
    private DialogHelper2 dialogHelper;
    private Disposable referralDisposable;

    /**
     * Shows progress before the request is built. onNext, onError and onComplete each dismiss it.
     * The dealer ID is sent as stored, and when it is null, Gson's default settings leave the
     * field out of the JSON.
     */
    private void fetchReferralData() {
        dialogHelper.showProgress();

        RefrelDataRequest getRefrelData = new RefrelDataRequest();
        getRefrelData.dealerId = sessionManager.getDecryptedString(PrefKeys.dealerIdKey());

        Gson gson = new Gson();
        String requestParameters = gson.toJson(getRefrelData);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        encodedRequest.setInputData(nativeDes.desENC(requestParameters));

        ApiService mAPIClient = new ApiClientFactory().createActivationClientPinnedAltTwo(this).create(ApiService.class);

        mAPIClient.getMlmReferralBenefit(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        referralDisposable = d;
                    }

                    @Override
                    public void onNext(String encString) {
                        MLMLoyaltyChartActivity.this.dialogHelper.dismissProgress();

                        // The reply bytes are read as UTF-8 and logged before they are parsed.
                        AY nativeDes = new AY();
                        String jsonString = new String(nativeDes.desDC(encString), kotlin.text.Charsets.UTF_8);
                        ApiClientFactory.logEvent("jsonString", jsonString);
                        Gson gson2 = new Gson();
                        RefrelDataResponse mGetResponse = gson2.fromJson(jsonString, RefrelDataResponse.class);
                        // The legend is shown for every parsed reply, even one with an error code
                        // or no rows. Only onError hides it again.
                        getBinding().legendContainer.setVisibility(View.VISIBLE);
                        // ResultCode 0 with rows fills the chart. ResultCode 0 with no rows shows
                        // ResultDesc when present, and otherwise nothing. Any other code shows the
                        // generic something-wrong message.
                        if (mGetResponse.ResultCode == 0) {
                            if (mGetResponse.referelResult != null && mGetResponse.referelResult.size() > 0) {

                                // LinearLayoutManager defaults to vertical. Each reply attaches a
                                // fresh adapter.
                                getBinding().chartRecyclerView.setLayoutManager(new LinearLayoutManager(MLMLoyaltyChartActivity.this));
                                ReferralBenefitAdapter adapter = new ReferralBenefitAdapter(MLMLoyaltyChartActivity.this, mGetResponse.referelResult);
                                getBinding().chartRecyclerView.setAdapter(adapter);

                            } else if (mGetResponse.ResultDesc != null) {
                                String resultDesc = mGetResponse.getResultDesc();
                                DialogHelper2.showErrorDialog(resultDesc, MLMLoyaltyChartActivity.this);

                            }

                        } else {
                            DialogHelper2.showErrorDialog(MLMLoyaltyChartActivity.this.getResources().getString(R.string.something_wrong), MLMLoyaltyChartActivity.this);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MLMLoyaltyChartActivity.this.dialogHelper.dismissProgress();
                        String message = e.getMessage();
                        DialogHelper2.showErrorDialog(message, MLMLoyaltyChartActivity.this);
                        // Hides the legend, which may have been shown by an earlier reply, so it
                        // never appears without chart data after a failure.
                        getBinding().legendContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        MLMLoyaltyChartActivity.this.dialogHelper.dismissProgress();
                    }
                });
    }

    private void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }

    public final MlmLoyaltyChartBinding getBinding() {
        return binding;
    }

    public final void setBinding(MlmLoyaltyChartBinding mlmLoyaltyChartBinding) {
        binding = mlmLoyaltyChartBinding;
    }

    /**
     * Runs fetchReferralData only when connected, and shows a short toast otherwise. Calling it
     * again sends a new request.
     */
    public final void loadReferralChart() {
        if (NetworkUtils.isNetworkConnected(this)) {
            fetchReferralData();
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MlmLoyaltyChartBinding inflate = MlmLoyaltyChartBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        // sessionManager and dialogHelper must exist before loadReferralChart runs, because
        // fetchReferralData uses both at once.
        sessionManager = SessionManager.obtain(this);
        this.dialogHelper = new DialogHelper2(this);
        setupToolbar();
        loadReferralChart();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy keeps callbacks from touching the binding after the
        // activity is gone.
        if (referralDisposable != null) {
            referralDisposable.dispose();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like the back button, and the item still goes on to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lets the user enter a VC number and, when the server reports it eligible, opens
 * DealerBenifitOfferList with the parsed reply. onCreate makes the window secure, loads the
 * layout, builds the helper and the Retrofit service, and wires the submit button. The button
 * checks the length and the network, shows progress, and calls requestOffers. requestOffers passes
 * the request JSON through the cipher field's desENC and posts it, then passes the reply body
 * through desDC and parses it as Response180Offers. All views are looked up through
 * findCachedViewById.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.ids.ResourceIds;
import app.util.DialogHelper2;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.Model180.Request180Offers;
import in.evrolor.Model.Model180.Response180Offers;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.text.Charsets;

public final class DealerBenifitOffers extends Activity {
    private DialogHelper2 utilities;
    public TradeAppService apiInterface;
    public SessionManager sessionManager;

    /**
     * Maps layout IDs to views already found; only lookups that found a view are stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
    /**
     * The same instance transforms the outgoing request and the incoming reply.
     */
    private AY cipher = new AY();

    /**
     * Expects apiInterface to be set by onCreate; the caller shows progress, and each callback
     * path here dismisses it.
     */
    public void requestOffers(String msg) {
        Request180Offers request = new Request180Offers();
        request.setSearchedVCNo(msg);
        request.setSource("MT");
        String requestParametrs = new Gson().toJson(request);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        // The serialized request, with Source fixed to "MT", is passed through desENC and sent as
        // the input data.
        encodedRequestt.setInputData(this.cipher.desENC(requestParametrs));
        Call<String> call = this.getApiInterface().getSubscriberInfoDetails(encodedRequestt);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getUtilities() != null) {
                    getUtilities().dismissProgress();
                }
                DialogHelper2.showErrorDialog(t.getLocalizedMessage(), DealerBenifitOffers.this);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    if (getUtilities() != null) {
                        getUtilities().dismissProgress();
                    }
                    // The body goes through desDC, and the resulting bytes are decoded as UTF-8
                    // before parsing.
                    String decodeResponse = new String(cipher.desDC(response.body()), Charsets.UTF_8);
                    Response180Offers response180 = new Gson().fromJson(decodeResponse,
                            Response180Offers.class);
                    // Any nonzero error code shows the server's message and does not go on to
                    // check eligibility.
                    if (!response180.getErrorCode().equals(0)) {
                        DialogHelper2.showErrorDialog("" + response180.getErrorMsg(), DealerBenifitOffers.this);
                    } else if (response180.getResult() != null && response180.getResult().getEligibility() != null
                            && response180.getResult().getEligibility().intValue() == 1) {
                        // Only an eligibility of exactly 1 proceeds; this activity's own intent is
                        // replaced with one aimed at the offer list, carrying the whole response
                        // as the "data" extra.
                        setIntent(new Intent(getApplicationContext(), DealerBenifitOfferList.class));
                        getIntent().putExtra("data", response180);
                        startActivity(getIntent());
                    } else {
                        // A null result, a null eligibility or any value other than 1 ends here.
                        DialogHelper2.showErrorDialog("This VC is not eligible for this process", DealerBenifitOffers.this);
                    }
                } else {
                    if (getUtilities() != null) {
                        getUtilities().dismissProgress();
                    }
                    // HTTP errors show the reason phrase from the status line.
                    DialogHelper2.showErrorDialog(response.message(), DealerBenifitOffers.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.dealer_benefit_cust_id);
        this.utilities = new DialogHelper2(this);
        setSessionManager(SessionManager.factory.getOrCreate(this));

        // The service is created before the click listener is attached, so requestOffers always
        // finds it set.
        this.setApiInterface((TradeAppService) ApiClientFactory.getApiCallNew(this)
                .create(TradeAppService.class));
         ((Button)findCachedViewById(ResourceIds.submitButton)).setOnClickListener(s -> {
            // Length is checked on the raw text with no trimming: 11 to 30 characters pass, ""
            // asks for input, and 10 or 31 characters report an invalid number.
            String vcNo = ((EditText) findCachedViewById(ResourceIds.vcNoInput)).getText().toString();
            if (vcNo.length() >= 11 && vcNo.length() <= 30) {
                if (DialogHelper2.isNetworkAvailable(DealerBenifitOffers.this)) {
                    if (utilities != null && utilities != null) {
                        utilities.showProgress();
                    }
                    requestOffers(vcNo);
                } else {
                    DialogHelper2.showErrorDialog("Please check internet", DealerBenifitOffers.this);
                }
            } else if (vcNo.length() == 0) {
                DialogHelper2.showErrorDialog("Please enter VC No.", DealerBenifitOffers.this);
            } else {
                DialogHelper2.showErrorDialog("Invalid VC No.", DealerBenifitOffers.this);
            }

        });
        // The upload button in this shared layout is hidden on this screen.
        Button btPctUpload = (Button)findCachedViewById(ResourceIds.uploadButton);
        btPctUpload.setVisibility(View.GONE);
        ((TextView)findCachedViewById(ResourceIds.titleText)).setText("");
        ((TextView)findCachedViewById(ResourceIds.titleText)).setText(this.getResources().getString(R.string.dealer_benefits));
    }

    /**
     * The first lookup for an ID calls findViewById and stores the view if one is found; later
     * calls return the stored view. A missing view is not stored, so each later call searches
     * again, and none will work before setContentView.
     */
    public View findCachedViewById(int resid) {
        Map viewCache = this.viewCache;
        Object viewObj = viewCache.get(resid);
        if (viewObj == null) {
            viewObj = this.findViewById(resid);
            if (viewObj != null) {
                viewCache.put(resid, viewObj);
            } else {
                viewObj = null;
            }
        }
        return (View) viewObj;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public final AY getCipher() {
        return this.cipher;
    }

    public final TradeAppService getApiInterface() {
        return this.apiInterface;
    }

    public final DialogHelper2 getUtilities() {
        return this.utilities;
    }

    public final void setApiInterface(TradeAppService tradeAppService) {
        this.apiInterface = tradeAppService;
    }
}

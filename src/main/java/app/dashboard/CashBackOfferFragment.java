/*
 * Shows a cash-back offer list and two counts for the signed-in user inside a
 * BaseDashboardActivity. On the first inflate, initViews binds the widgets and, if the activity
 * reports connectivity, starts two independent requests: a Retrofit callback call for the offer
 * list keyed by the stored entity id and type, and an RxJava call for the counts keyed by the
 * session user. Both requests turn a map or request object into JSON with Gson, pass it through
 * desENC into an EncodedRequestt, and pass each reply body through desDC before Gson parses it.
 * The counts subscription is kept in ltrDisposable so onDestroy can cancel it.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import app.adapter.CashBackAdapter;

import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.CashBackOfferDetails;
import in.evrolor.models.cashBackOfferListResponse.CashBackOfferListResponse;
import in.evrolor.models.flashAlert.LtrRequest;
import in.evrolor.models.flashAlert.LtrResponse;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CashBackOfferFragment extends BaseFragment {

    /**
     * Created in initViews only after the offer request has started, and used only by the counts
     * callbacks.
     */
    private DialogHelper2 progressHelper;
    private TextView noResultTextView, headingTextView, ftdTextView, mtdTextView, headerTextView, headingInfoTextView;
    private ApiClientFactory apiClient;
    private SessionManager prefManager;
    /**
     * Set in onAttach(Context); the offer request uses it to build its client, and its callbacks
     * use it to look up error strings.
     */
    private Context context;
    /**
     * Taken from getActivity() in onAttach(Activity); the cast means the host must be a
     * BaseDashboardActivity.
     */
    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private LinearLayout progressBox, dishLayout;
    private ListView promoterList;
    Format dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Holds the counts subscription from onSubscribe; it stays null if loadLtrData never ran,
     * which is why onDestroy checks it.
     */
    private io.reactivex.disposables.Disposable ltrDisposable;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so a later onCreateView on the same instance returns it
        // unchanged and initViews, with both network calls, runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_eprs_last_trans_details, container, false);
            initViews(rootView);
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The title is set again on every resume because other fragments hosted by the same
        // activity, such as ContactHierarchyFragment, put their own text in the toolbar.
        dashboardActivity.setToolbarContent("" + dashboardActivity.getResources().getString(R.string.winback30_offer));
    }

    @Override
    public void onDestroy() {
        // Disposing ends the counts stream, so none of its callbacks touch this fragment's views
        // after it is destroyed.
        if (ltrDisposable != null) {
            ltrDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initViews(View view) {
        noResultTextView = view.findViewById(R.id.noResultTextView);
        ftdTextView = view.findViewById(R.id.dishFTD);
        mtdTextView = view.findViewById(R.id.dishhMtd);
        headerTextView = view.findViewById(R.id.dishHeader);
        dishLayout = view.findViewById(R.id.dishLayout);
        headingTextView = view.findViewById(R.id.headingTextView);
        headingInfoTextView = view.findViewById(R.id.headingTextinfo);
        // Both heading views start hidden. headingTextView is shown only by showCashBackList when
        // it gets a non-empty list, and every response branch below keeps headingInfoTextView
        // hidden.
        headingInfoTextView.setVisibility(View.GONE);
        headingInfoTextView.setText("" + dashboardActivity.getResources().getString(R.string.cashback_offer_text_info));
        headingTextView.setVisibility(View.GONE);


        promoterList = view.findViewById(R.id.promoterList);
        progressBox = view.findViewById(R.id.loadProgressBarBox);

        if (dashboardActivity.checkInternet()) {
            // The stored int becomes the entity id string by concatenation, for example 1234
            // becomes "1234". The stored string is sent as the entity type.
            loadCashBackOffers("" + PreferenceReader.getStoredInt(dashboardActivity), PreferenceReader.getStoredStringThree(dashboardActivity));

        } else {
            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
        // These two must be created before loadLtrData, which reads user id and type through
        // prefManager. The offer request above uses neither, so it can start first.
        progressHelper = new DialogHelper2(dashboardActivity);
        prefManager = SessionManager.obtain(dashboardActivity);

        if (dashboardActivity != null) {
            apiClient = new ApiClientFactory();
        }

        // Connectivity is checked again on its own, so the counts request does not depend on how
        // the offer request turns out.
        if (dashboardActivity.checkInternet()) {
            loadLtrData();
        }
    }

    /**
     * Sends the entity id and type as a JSON map and fills the list from the reply. If context is
     * null nothing happens at all: no progress indicator, no request and no message.
     */
    private void loadCashBackOffers(String entityID, String entityType) {
        if (dashboardActivity.checkInternet()) {
            if (context != null) {
                progressBox.setVisibility(View.VISIBLE);
                Map<String, String> map = new HashMap<>();
                map.put("EntityID", entityID);
                map.put("EntityType", entityType);
                AY native_req = new AY();
                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                String requestData = jsonMapper.toJson(map);
                EncodedRequestt request = new EncodedRequestt();
                request.setInputData(native_req.desENC(requestData));
                // enqueue returns at once. Retrofit runs the call in the background and, on
                // Android, delivers onResponse or onFailure on the main thread, so the callbacks
                // can update views directly.
                ApiClientFactory.createApiCallClientAltHttps(context).create(TradeAppService.class).getCashBackOfferList(request).enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                        if (response.isSuccessful()) {
                            // A reply counts as data only if the HTTP status is successful, the
                            // body is non-empty, the parsed object is non-null and its error code
                            // is non-null and equal to 0. The null check comes before the
                            // comparison so a missing code is not unboxed.
                            if (response.body() != null && !response.body().isEmpty()) {
                                AY native_req = new AY();
                                String resp = new String(native_req.desDC(response.body()));
                                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                                CashBackOfferListResponse cashBackOfferListResponse = jsonMapper.fromJson(resp, CashBackOfferListResponse.class);
                                if (cashBackOfferListResponse != null && cashBackOfferListResponse.getErrorCode() != null && cashBackOfferListResponse.getErrorCode() == 0) {
                                    if (!cashBackOfferListResponse.getResult().getData().isEmpty()) {
                                        ArrayList<CashBackOfferDetails> cashBackOfferDetailsArrayList = new ArrayList<CashBackOfferDetails>();
                                        // Each server row is copied field by field into a
                                        // CashBackOfferDetails, the type CashBackAdapter takes. A
                                        // reply with 3 rows gives a 3-element list in the same
                                        // order.
                                        for (int i = 0; i < cashBackOfferListResponse.getResult().getData().size(); i++) {
                                            CashBackOfferDetails cashBackOfferDetails = new CashBackOfferDetails();
                                            cashBackOfferDetails.setvCNumber(cashBackOfferListResponse.getResult().getData().get(i).getVCNumber());
                                            cashBackOfferDetails.setsMSID(cashBackOfferListResponse.getResult().getData().get(i).getSMSID());
                                            cashBackOfferDetails.setSubscriberName(cashBackOfferListResponse.getResult().getData().get(i).getSubscriberName());
                                            cashBackOfferDetails.setSubscriberMobileNo(cashBackOfferListResponse.getResult().getData().get(i).getSubscriberMobileNo());
                                            cashBackOfferDetails.setPincode(cashBackOfferListResponse.getResult().getData().get(i).getPincode());
                                            cashBackOfferDetails.setPkgAmount(cashBackOfferListResponse.getResult().getData().get(i).getPkgAmount());
                                            cashBackOfferDetails.setLast_FTA_Date(cashBackOfferListResponse.getResult().getData().get(i).getLastFTADate());
                                            cashBackOfferDetails.setBounsPoint(cashBackOfferListResponse.getResult().getData().get(i).getBounsPoint());
                                            cashBackOfferDetailsArrayList.add(cashBackOfferDetails);
                                        }
                                        noResultTextView.setVisibility(View.GONE);
                                        headingInfoTextView.setVisibility(View.GONE);

                                        showCashBackList(cashBackOfferDetailsArrayList);

                                    } else {
                                        headingInfoTextView.setVisibility(View.GONE);
                                        noResultTextView.setVisibility(View.VISIBLE);
                                        // An empty data list is answered with a fixed English
                                        // alert, not a string resource.
                                        dashboardActivity.showAlert("Details not available.");
                                    }

                                } else {
                                    headingInfoTextView.setVisibility(View.GONE);
                                    noResultTextView.setVisibility(View.VISIBLE);
                                    // When the reply parsed but carries a non-zero or missing
                                    // error code, its own result description is shown. The generic
                                    // message is used only when parsing gave null.
                                    dashboardActivity.showAlert(cashBackOfferListResponse != null ? cashBackOfferListResponse.getResultDesc() : context.getResources().getString(R.string.something_wrong));
                                }

                            } else {
                                // An empty body and a non-successful HTTP status both go through
                                // showError, which does nothing once the activity is finishing.
                                showError(context.getResources().getString(R.string.something_wrong));
                            }
                        } else {
                            showError(context.getResources().getString(R.string.something_wrong));
                        }
                        // The progress box is hidden after every onResponse branch. onFailure
                        // hides it on its own path.
                        progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        progressBox.setVisibility(View.GONE);
                        showError(context.getResources().getString(R.string.something_wrong));
                    }
                });
            }
        } else {
            // Reached only if connectivity is lost between the caller's check and this one.
            showError(context.getResources().getString(R.string.Check_internet));

        }

    }


    /**
     * Asks for the user's counts using the decrypted user id and user type from SessionManager and
     * a fixed org type of "1". It shows the first result's MTD and FTD counts in the dish layout.
     */
    private void loadLtrData() {
        LtrRequest ltrRequest = new LtrRequest();
        ltrRequest.setUserID(prefManager.getDecryptedString(PrefKeys.userIdKey()));
        ltrRequest.setUserType(prefManager.getDecryptedString(PrefKeys.userTypeKey()));
        ltrRequest.setOrgType("1");
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String value = jsonMapper.toJson(ltrRequest);
        AY nativeDes = new AY();
        EncodedRequestt encodedRequest = new EncodedRequestt();
        String inputData = nativeDes.desENC(value);
        encodedRequest.setInputData(inputData);
        try {
            // subscribeOn moves the request to the io scheduler and observeOn delivers results on
            // the main thread. Their order in the chain does not change this, so the callbacks may
            // touch views.
            ApiClientFactory.createLtrDetailsClient().create(TradeAppService.class).getLtrDetails(encodedRequest)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    // The disposable is stored as soon as the subscription starts, so onDestroy
                    // can cancel a request that is still running.
                    ltrDisposable = d;
                }

                @Override
                public void onNext(String value) {
                    // An empty reply, or a missing activity, skips parsing. A toast is shown only
                    // when the activity is present.
                    if (dashboardActivity != null && !value.isEmpty()) {
                        AY nativeDes = new AY();
                        String resp = new String(nativeDes.desDC(value));
                        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                        LtrResponse nsaResponse = jsonMapper.fromJson(resp, LtrResponse.class);

                        // Only the first result entry is shown. If the error code is non-zero or
                        // the list is empty, dishLayout keeps whatever visibility the layout gave
                        // it.
                        if (nsaResponse.getErrorCode() == 0 && nsaResponse.getResult() != null && nsaResponse.getResult().size() > 0) {
                            progressHelper.dismissProgress();
                            mtdTextView.setText("" + nsaResponse.getResult().get(0).getmTDCount());
                            ftdTextView.setText("" + nsaResponse.getResult().get(0).getfTDCount());
                            dishLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (dashboardActivity != null) {
                            Toast toast = Toast.makeText(context, getString(R.string.unable_to_process_req_try_again), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (dashboardActivity != null) {
                        progressHelper.dismissProgress();
                        // The exception's localized message is passed to the helper's
                        // showDialogAndFinish.
                        progressHelper.showDialogAndFinish(e.getLocalizedMessage());
                    }

                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Each call installs a new CashBackAdapter, replacing any earlier list. An empty list shows
     * the no-result text and hides the heading.
     */
    private void showCashBackList(ArrayList<CashBackOfferDetails> cashBackOfferDetailsArrayList) {
        promoterList.setAdapter(new CashBackAdapter(dashboardActivity, cashBackOfferDetailsArrayList));
        if (cashBackOfferDetailsArrayList.size() == 0) {
            noResultTextView.setVisibility(View.VISIBLE);
            headingTextView.setVisibility(View.GONE);

        } else {
            noResultTextView.setVisibility(View.GONE);
            headingTextView.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Callbacks can arrive after the user has left the screen, so alerts are dropped when the
     * activity is gone or finishing.
     */
    private void showError(String message) {
        if (dashboardActivity == null || dashboardActivity.isFinishing()) {
            return;
        }
        dashboardActivity.showAlert(message);
    }
}

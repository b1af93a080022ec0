/*
 * Shows the Accounts menu and loads the dealer list that its buttons pass on to other screens.
 * When the view is first built, initViews chooses which buttons to show from the secAllow
 * argument. It then reads the entity id and type from SessionManager and calls fetchTaggedDealers
 * with beat flag 1. Each request is a Gson-built JSON object passed through AY.desENC and sent
 * with RxJava on an io thread; each reply goes through AY.desDC and is parsed on the main thread.
 * Replies fill fetchedDealers, pendingDealers and combinedDealers, and onClick hands
 * combinedDealers to the next screen; every subscription is held in one CompositeDisposable that
 * onDestroy clears.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api.ApiService;
import app.api.ApiClientFactory;
import app.session.PinStore;

import app.util.DebugLog;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.FosSummary;
import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;
import in.evrolor.model.TaggedEntityId.EntityDealerbyIdRequest;
import in.evrolor.model.TaggedEntityId.TaggedEntityIdRequest;
import in.evrolor.model.TaggedEntityId.TaggedEntityIdResponse;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public class AccountsFragment extends Fragment implements View.OnClickListener {

    /**
     * Beat flag read by fetchDealersByEntity: in beat mode, 0 appends the reply to the collected
     * lists, and any other value stores the reply in pendingDealers and sends fetchTaggedDealers
     * with this flag. initViews sets it to 1.
     */
    int beatFlag;
    Bundle arguments;
    private View rootView;
    private BaseDashboardActivity activity;
    private SessionManager prefManager;
    private Button btnCurrentBalance, eprsTransferDetails, btnTransactionSummary, btnDealerDetails, btnLastFiveTrans;
    private TextView contactUs;
    private LinearLayout loadProgressBarBox;
    private LinearLayout mainblock;
    /**
     * Copied from the "secAllow" argument in initViews. A value of 0 shows only the
     * last-five-transactions button; any other value shows the summary, dealer details and
     * transfer buttons instead.
     */
    private int secAllow = 0;
    private Bundle bundle;
    /**
     * In beat mode this list grows with each accepted flag-0 reply; outside beat mode it is
     * replaced by the latest reply list.
     */
    private ArrayList<DealerInfo> pendingDealers;

    /**
     * Decides whether a follow-up request goes to fetchTaggedDealers or to fetchDealersByEntity.
     * initViews sets it to true.
     */
    private boolean beatMode = false;
    /**
     * Dealer list from the most recent accepted reply of either request.
     */
    private ArrayList<DealerInfo> fetchedDealers;
    /**
     * Sent as the requested id when a reply triggers a follow-up fetchDealersByEntity. It is
     * separate from the parameter of the same name in that method.
     */
    private String requestedEntityId;
    /**
     * Every screen opened from onClick that takes a list receives this one. It starts empty, so a
     * button pressed before a flag-0 reply arrives passes an empty list.
     */
    private ArrayList<DealerInfo> combinedDealers = new ArrayList<>();
    /**
     * Holds every request subscription so that onDestroy can dispose of them together.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseDashboardActivity, or this cast throws ClassCastException. The
        // reference is later used for the toolbar, the API client and the alerts.
        activity = (BaseDashboardActivity) getActivity();
        prefManager = SessionManager.obtain(activity);

    }


    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        // The view is kept across onCreateView calls, so initViews, and with it the dealer
        // request, runs only once per fragment instance. Returning from the back stack reuses the
        // same view and the lists already filled.
        if (rootView == null) {


            View rootView = inflater.inflate(in.evrolor.activity.R.layout.fragment_reports, container, false);
            this.rootView = rootView;
            initViews(rootView);

        }
        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set on every resume, so the title comes back after another screen has changed it.
        activity.setToolbarContent("Accounts");


    }

    @Override
    public void onDestroy() {
        // Disposes of pending requests so that no reply callback runs against this fragment's
        // views after it is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Requests the dealers linked to an entity, with requestedEntityId as the target. With
     * beatMode on, beatFlag 0 appends the reply to the lists, and any other beatFlag stores the
     * reply and sends fetchTaggedDealers with that flag. With beatMode off, an accepted reply
     * changes only fetchedDealers and the buttons. The progress box stays visible until onNext,
     * onError or onComplete hides it.
     */
    public void fetchDealersByEntity(final String entityId, final String entityType, String requestedEntityId) {
        loadProgressBarBox.setVisibility(View.VISIBLE);
        final EntityDealerbyIdRequest getDealerbyIdRequest = new EntityDealerbyIdRequest();
        // "" + turns each value into text; a null value becomes the string "null".
        getDealerbyIdRequest.setEntityID("" + entityId);
        getDealerbyIdRequest.setEntityType("" + entityType);

        // Both request methods ask for entity type "DL".
        getDealerbyIdRequest.setRequestedEntityType("DL");
        getDealerbyIdRequest.setRequestedEntityId("" + requestedEntityId);


        final com.google.gson.Gson jsonObject = new com.google.gson.Gson();
        // This serializes the request object itself, as fetchTaggedDealers does.
        String request_mapper = jsonObject.toJson(getDealerbyIdRequest);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        // The JSON text goes through AY.desENC and is sent as the request's input data; the reply
        // string goes through AY.desDC before it is parsed.
        encodedRequest.setInputData(nativeDes.desENC(request_mapper));
        // Network work runs on the io scheduler and the callbacks run on the Android main thread,
        // which they need because they change views.
        ApiClientFactory.createApiClientWithSvc(activity).create(ApiService.class).getEntityDetailById(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onNext(String encryptedRequest) {

                        // Hidden before parsing, so the box goes away even when the reply is
                        // rejected or parsing throws.
                        loadProgressBarBox.setVisibility(View.GONE);
                        try {
                            if (activity != null) {
                                AY nativeDes = new AY();
                                String jsonString = new String(nativeDes.desDC(encryptedRequest));
                                com.google.gson.Gson jsonObject = new com.google.gson.Gson();
                                TaggedEntityIdResponse taggedEntityIdResponse = jsonObject.fromJson(
                                        jsonString, TaggedEntityIdResponse.class);

                                // A reply is used only when it parses, its error code is 0 and it
                                // has a dealer list. A null getResult() throws here, and the catch
                                // below handles it.
                                if (taggedEntityIdResponse != null && taggedEntityIdResponse.getErrorCode() == 0 &&
                                        taggedEntityIdResponse.getResult().getDealerInfos() != null) {

                                    // Only an accepted reply makes these three buttons clickable;
                                    // their state before that comes from the layout.
                                    btnTransactionSummary.setClickable(true);
                                    btnDealerDetails.setClickable(true);
                                    btnCurrentBalance.setClickable(true);

                                    fetchedDealers = (ArrayList<DealerInfo>) taggedEntityIdResponse.getResult().getDealerInfos();


                                    if (beatMode) {
                                        // Example: with beatFlag 0, a null pendingDealers and a
                                        // reply of 3 dealers, pendingDealers becomes those 3 and
                                        // combinedDealers grows by 3. A second reply of 2 would
                                        // bring pendingDealers to 5 and add all 5 to
                                        // combinedDealers.
                                        if (beatFlag == 0) {

                                            if (pendingDealers == null) {
                                                pendingDealers = new ArrayList<DealerInfo>();
                                            }
                                            if (fetchedDealers != null && fetchedDealers.size() > 0) {
                                                pendingDealers.addAll(fetchedDealers);

                                            }
                                            if (pendingDealers != null && pendingDealers.size() > 0) {

                                                combinedDealers.addAll(pendingDealers);

                                            }


                                        } else {
                                            // With a non-zero beatFlag the reply is kept in
                                            // pendingDealers and a tagged request is sent with the
                                            // same flag.
                                            pendingDealers = fetchedDealers;

                                            if (beatMode)
                                                fetchTaggedDealers(beatFlag, String.valueOf(entityId), entityType, beatMode);
                                            else
                                                fetchDealersByEntity(String.valueOf(entityId), entityType, AccountsFragment.this.requestedEntityId);


                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or decode failure is printed and dropped; the lists and
                            // buttons keep their previous state.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // A failed request changes only the progress box; no retry is made.
                        if (activity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registering the subscription here lets onDestroy cancel it.
                        disposables.add(d);
                    }
                });
    }

    /**
     * Requests the dealers tagged to an entity with the given beat flag. A reply to a non-zero
     * flag is decoded and logged but not parsed; it only triggers the next request, which in beat
     * mode is this same call with flag 0. A flag-0 reply is parsed and, if accepted, fills the
     * dealer lists. The beatMode parameter shadows the field.
     */
    public void fetchTaggedDealers(final int flag, final String entityId, final String entityType, final boolean beatMode) {
        loadProgressBarBox.setVisibility(View.VISIBLE);
        final TaggedEntityIdRequest taggedEntityIdRequest = new TaggedEntityIdRequest();
        taggedEntityIdRequest.setEntityID(entityId);
        taggedEntityIdRequest.setEntityType(entityType);
        taggedEntityIdRequest.setRequestedEntityType("DL");
        // The flag is sent as text; for example, 1 becomes "1".
        taggedEntityIdRequest.setBeatFlag("" + flag);

        final com.google.gson.Gson jsonObject = new com.google.gson.Gson();
        String request_mapper = jsonObject.toJson(taggedEntityIdRequest);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();

        encodedRequest.setInputData(nativeDes.desENC(request_mapper));
        ApiClientFactory.createApiClientWithSvc(activity).create(ApiService.class).getTaggedEntityDetailById(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onNext(String encryptedRequest) {

                        loadProgressBarBox.setVisibility(View.GONE);

                        try {
                            if (activity != null) {
                                AY nativeDes = new AY();
                                String jsonString = new String(nativeDes.desDC(encryptedRequest));

                                // The decoded JSON of every reply, whatever its flag, is logged
                                // under the tag check_fos_data.
                                DebugLog.logInfo("check_fos_data", "" + jsonString);
                                if (flag == 0) {

                                    com.google.gson.Gson jsonObject = new com.google.gson.Gson();
                                    TaggedEntityIdResponse taggedEntityIdResponse = jsonObject.fromJson(
                                            jsonString, TaggedEntityIdResponse.class);

                                    if (taggedEntityIdResponse != null && taggedEntityIdResponse.getErrorCode() == 0 &&
                                            taggedEntityIdResponse.getResult().getDealerInfos() != null) {

                                        btnTransactionSummary.setClickable(true);
                                        btnDealerDetails.setClickable(true);
                                        btnCurrentBalance.setClickable(true);

                                        fetchedDealers = (ArrayList<DealerInfo>) taggedEntityIdResponse.getResult().getDealerInfos();

                                        // In beat mode the reply is added to pendingDealers, and
                                        // then all of pendingDealers is appended to
                                        // combinedDealers. This is the only path in this method
                                        // that fills combinedDealers.
                                        if (beatMode) {

                                            if (pendingDealers == null) {
                                                pendingDealers = new ArrayList<DealerInfo>();
                                            }
                                            if (fetchedDealers != null && fetchedDealers.size() > 0) {
                                                pendingDealers.addAll(fetchedDealers);

                                            }
                                            if (pendingDealers != null && pendingDealers.size() > 0) {

                                                combinedDealers.addAll(pendingDealers);

                                            }

                                        } else {
                                            // Outside beat mode, pendingDealers is replaced by the
                                            // reply and combinedDealers is left as it was.
                                            pendingDealers = fetchedDealers;
                                        }


                                    }
                                } else {

                                    // A non-zero beat flag is followed by a request with beat flag 0
                                    if (beatMode)
                                        fetchTaggedDealers(0, String.valueOf(entityId), entityType, beatMode);

                                    else
                                        fetchDealersByEntity(String.valueOf(entityId), entityType, requestedEntityId);


                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (activity != null) {

                            loadProgressBarBox.setVisibility(View.GONE);

                        }

                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }
                });
    }

    /**
     * Wires the views and starts the dealer request. onCreateView calls it once, after onCreate
     * has set activity and prefManager, both of which it uses.
     */
    public void initViews(View rootView) {

        // The toolbar belongs to the host activity, so hiding its balance and notification views
        // here changes the shared toolbar, not this fragment's layout.
        Toolbar toolbar = (Toolbar) activity.findViewById(in.evrolor.activity.R.id.toolbarHeader);
        activity.setSupportActionBar(toolbar);

        contactUs = (TextView) rootView.findViewById(in.evrolor.activity.R.id.TextView_ContactUS);
        TextView balance = (TextView) toolbar.findViewById(in.evrolor.activity.R.id.current_balance);
        TextView balance_value = (TextView) toolbar.findViewById(in.evrolor.activity.R.id.current_balance_value);
        TextView notification = (TextView) toolbar.findViewById(in.evrolor.activity.R.id.notification);

        balance.setVisibility(View.GONE);
        notification.setVisibility(View.GONE);
        balance_value.setVisibility(View.GONE);
        loadProgressBarBox = (LinearLayout) rootView.findViewById(in.evrolor.activity.R.id.loadProgressBarBox);
        // An elevation of 4 lets the progress box draw above sibling views that have a lower
        // elevation.
        ViewCompat.setElevation(loadProgressBarBox, 4.0F);
        btnCurrentBalance = (Button) rootView.findViewById(in.evrolor.activity.R.id.btnCurrentBalance);
        eprsTransferDetails = (Button) rootView.findViewById(in.evrolor.activity.R.id.btneprsTransferDetails);
        btnLastFiveTrans = (Button) rootView.findViewById(in.evrolor.activity.R.id.btnLastFiveTrans);
        btnLastFiveTrans.setOnClickListener(this);
        mainblock = (LinearLayout) rootView.findViewById(in.evrolor.activity.R.id.mainblock);
        btnCurrentBalance.setOnClickListener(this);
        btnTransactionSummary = (Button) rootView.findViewById(in.evrolor.activity.R.id.btnTransactionSummary);
        btnTransactionSummary.setOnClickListener(this);
        btnDealerDetails = (Button) rootView.findViewById(in.evrolor.activity.R.id.btnDealerDetails);
        btnDealerDetails.setOnClickListener(this);
        eprsTransferDetails.setOnClickListener(this);


        // Arguments must be set before the view is created, because getInt is called on the Bundle
        // returned here.
        arguments = getArguments();
        secAllow = arguments.getInt("secAllow", 0);

        // If the string cannot be loaded, the text is left as the layout set it.
        try {
            contactUs.setText(getString(in.evrolor.activity.R.string.security_issue_message));

        } catch (Exception e) {

        }

        // btnCurrentBalance is left as the layout set it in both cases; only the other four
        // buttons switch.
        if (secAllow == 0) {

            btnTransactionSummary.setVisibility(View.GONE);
            btnDealerDetails.setVisibility(View.GONE);
            eprsTransferDetails.setVisibility(View.GONE);
            btnLastFiveTrans.setVisibility(View.VISIBLE);

        } else {
            btnTransactionSummary.setVisibility(View.VISIBLE);
            btnDealerDetails.setVisibility(View.VISIBLE);
            eprsTransferDetails.setVisibility(View.VISIBLE);
            btnLastFiveTrans.setVisibility(View.GONE);


        }

        int entityId = 0;
        String entityType = "";

        // These values are fixed here, so the first request from this method is always the tagged
        // one with flag 1.
        beatMode = true;
        beatFlag = 1;

        // A stored id must be numeric, or parseInt throws. A missing id leaves entityId at 0, and
        // "0" is sent.
        String index = prefManager.getDecryptedString(PrefKeys.entityIdKey());
        if (index != null) {
            entityId = Integer.parseInt(index);
        }

        // A missing type leaves entityType as an empty string.
        if (prefManager.getDecryptedString(PrefKeys.entityTypeKey()) != null) {
            entityType = prefManager.getDecryptedString(PrefKeys.entityTypeKey());

        }


        // Trace: fetchTaggedDealers(1, id, type, true) gets a reply, which is logged and then
        // triggers fetchTaggedDealers(0, id, type, true). That second reply, if accepted, fills
        // pendingDealers and combinedDealers and makes the buttons clickable.
        if (beatMode) {
            fetchTaggedDealers(beatFlag, String.valueOf(entityId), entityType, beatMode);
        } else {
            fetchDealersByEntity(String.valueOf(entityId), entityType, requestedEntityId);
        }


    }

    @Override
    public void onClick(View v) {
        // The dealer details and transfer cases use this manager and check it for null; the
        // balance and last-transactions cases use the activity's support manager instead.
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.btnCurrentBalance:
                // Each case acts only when activity is set, the activity is not finishing, and
                // the fragment is added.
                if (activity != null && !activity.isFinishing() && isAdded()) {

                    // The local PinStore shadows the prefManager field. Without a saved index, an
                    // alert is shown and the method returns before any fragment change.
                    PinStore prefManager = new PinStore();
                    if (!prefManager.hasSavedIndex(activity)) {
                        activity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                        return;
                    }
                    try {
                        fragment = new CurrentBalanceFragment();


                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container_place_holder, fragment, "EPRSAccount")
                                .addToBackStack("EPRSAccount")
                                .commit();
                    } catch (Exception e) {
                        // On any exception the same replace is tried again with a new fragment,
                        // ending in commitAllowingStateLoss() instead of commit().
                        fragment = new CurrentBalanceFragment();

                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container_place_holder, fragment, "EPRSAccount")
                                .addToBackStack("EPRSAccount")
                                .commitAllowingStateLoss();
                    }

                }

                break;
            case R.id.btnTransactionSummary:
                if (activity != null && !activity.isFinishing() && isAdded()) {

                    // FosSummary receives combinedDealers under the key "CombinedEntityList",
                    // inside a Bundle stored as the extra "ListBundle".
                    Intent intent = new Intent(activity, FosSummary.class);
                    Bundle listBundle = new Bundle();
                    listBundle.putSerializable("CombinedEntityList", combinedDealers);


                    intent.putExtra("ListBundle", listBundle);
                    startActivity(intent);

                }

                break;
            case R.id.btnDealerDetails:
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    // The bundle is kept in a field and rebuilt on each click.
                    bundle = new Bundle();

                    bundle.putSerializable("CombinedEntityList", combinedDealers);
                    // This case has no PinStore check, unlike the balance, last-transactions and
                    // transfer cases.
                    fragment = new DealerBalanceFragment();
                    fragment.setArguments(bundle);
                    // If there is no FragmentManager, the click does nothing.
                    if (fragmentManager != null) {

                        try {
                            fragmentManager.beginTransaction()
                                    .replace(R.id.container_place_holder, fragment, "FragmentBalanceDetails")
                                    .addToBackStack("FragmentBalanceDetails")
                                    .commit();
                        } catch (Exception e) {

                            fragmentManager.beginTransaction()
                                    .replace(R.id.container_place_holder, fragment, "FragmentBalanceDetails")
                                    .addToBackStack("FragmentBalanceDetails")
                                    .commitAllowingStateLoss();
                        }

                    }
                }
                break;
            case R.id.btnLastFiveTrans:
                if (activity != null && !activity.isFinishing() && isAdded()) {

                    // The same PinStore check and commit fallback as in the current-balance case,
                    // opening a TransactionDetailsFragment instead.
                    PinStore prefManager = new PinStore();
                    if (!prefManager.hasSavedIndex(activity)) {
                        activity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                        return;
                    }
                    try {
                        fragment = new TransactionDetailsFragment();


                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container_place_holder, fragment, "FragmentEprsLastTransactionDetails")
                                .addToBackStack("FragmentEprsLastTransactionDetails")
                                .commit();
                    } catch (Exception e) {
                        fragment = new TransactionDetailsFragment();

                        activity.getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container_place_holder, fragment, "FragmentEprsLastTransactionDetails")
                                .addToBackStack("FragmentEprsLastTransactionDetails")
                                .commitAllowingStateLoss();
                    }

                }
                break;
            case R.id.btneprsTransferDetails:
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    PinStore prefManager = new PinStore();
                    if (!prefManager.hasSavedIndex(activity)) {
                        activity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");

                        return;
                    }
                    // The catch below rebuilds the bundle and the fragment before it retries the
                    // replace with commitAllowingStateLoss.
                    try {

                        bundle = new Bundle();

                        bundle.putSerializable("CombinedEntityList", combinedDealers);
                        fragment = new TechHierarchyFragment();
                        fragment.setArguments(bundle);
                        if (fragmentManager != null) {
                            fragmentManager.beginTransaction()
                                    .replace(R.id.container_place_holder, fragment, "FragmentServiceTechHierarchyDetails")
                                    .addToBackStack("FragmentServiceTechHierarchyDetails")
                                    .commit();
                        }

                    } catch (Exception e) {

                        bundle = new Bundle();

                        bundle.putSerializable("CombinedEntityList", combinedDealers);
                        fragment = new TechHierarchyFragment();
                        fragment.setArguments(bundle);
                        if (fragmentManager != null) {
                            fragmentManager.beginTransaction()
                                    .replace(R.id.container_place_holder, fragment, "FragmentServiceTechHierarchyDetails")
                                    .addToBackStack("FragmentServiceTechHierarchyDetails")
                                    .commitAllowingStateLoss();
                        }

                    }
                }
                break;
        }
    }
}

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
import api.ServiceFactory;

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

import java.io.Serializable;
import java.util.ArrayList;

import m0.w_2;

/**
 * Accounts menu. The secAllow argument decides which buttons show. Dealers gathered from the
 * tagged-entity responses are handed to the summary, dealer balance and hierarchy screens as
 * CombinedEntityList.
 */
public class AccountsFragment extends Fragment implements View.OnClickListener {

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
     * 0 means restricted, so only the last-transactions button is shown.
     */
    private int secAllow = 0;
    private Bundle bundle;
    private ArrayList<DealerInfo> pendingDealers;

    private boolean beatMode = false;
    private ArrayList<DealerInfo> fetchedDealers;
    private String requestedEntityId;
    /**
     * Only ever appended to in this class and never cleared.
     */
    private ArrayList<DealerInfo> combinedDealers = new ArrayList<>();


    @Override
    public void L0(Bundle savedInstanceState) {
        super.L0(savedInstanceState);

    }

    @Override
    public void R0(Bundle savedInstanceState) {
        super.R0(savedInstanceState);
        activity = (BaseDashboardActivity) F();
        prefManager = SessionManager.obtain(activity);

    }


    @Override
    public View V0( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        // Inflated once. Later calls return the kept view, so initViews and its first request run
        // only on the first call.
        if (rootView == null) {


            View rootView = inflater.inflate(in.evrolor.activity.R.layout.fragment_reports, container, false);
            this.rootView = rootView;
            initViews(rootView);

        }
        return rootView;

    }

    @Override
    public void h1() {
        super.h1();
    }

    @Override
    public void m1() {
        super.m1();

        activity.setToolbarContent("Accounts");


    }

    /**
     * Requests dealers of type "DL" for one entity. The parameter requestedEntityId shadows the
     * field of the same name, and the repeat call below passes the field. A response changes state
     * only while beatMode is true.
     */
    public void fetchDealersByEntity(final String entityId, final String entityType, String requestedEntityId) {
        loadProgressBarBox.setVisibility(View.VISIBLE);
        final EntityDealerbyIdRequest getDealerbyIdRequest = new EntityDealerbyIdRequest();
        // Prefixing with "" turns a null id into the text "null".
        getDealerbyIdRequest.setEntityID("" + entityId);
        getDealerbyIdRequest.setEntityType("" + entityType);

        getDealerbyIdRequest.setRequestedEntityType("DL");
        getDealerbyIdRequest.setRequestedEntityId("" + requestedEntityId);


        final f9.e_2 jsonObject = new f9.e_2();
        // This serializes the text from toString(), whereas fetchTaggedDealers serializes the
        // request object itself.
        String request_mapper = jsonObject.t(getDealerbyIdRequest.toString());

        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        // The mapped text goes through desENC before it is set as input data. The reply goes back
        // through desDC before parsing.
        encodedRequest.setInputData(nativeDes.desENC(request_mapper));
        ServiceFactory.createApiClientWithSvc(activity).b(ApiService.class).getEntityDetailById(encodedRequest)
                .i(dc.a_2.a()).d(ob.a_2.a())
                .a(new mb.g_2<String>() {
                    @Override
                    public void a() {
                        if (activity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void b(String encryptedRequest) {

                        loadProgressBarBox.setVisibility(View.GONE);
                        try {
                            if (activity != null) {
                                AY nativeDes = new AY();
                                String jsonString = new String(nativeDes.desDC(encryptedRequest));
                                f9.e_2 jsonObject = new f9.e_2();
                                TaggedEntityIdResponse taggedEntityIdResponse = jsonObject.j(
                                        jsonString, TaggedEntityIdResponse.class);

                                // A non-zero error code or a missing dealer list leaves the
                                // buttons and all lists unchanged.
                                if (taggedEntityIdResponse != null && taggedEntityIdResponse.getErrorCode() == 0 &&
                                        taggedEntityIdResponse.getResult().getDealerInfos() != null) {

                                    btnTransactionSummary.setClickable(true);
                                    btnDealerDetails.setClickable(true);
                                    btnCurrentBalance.setClickable(true);

                                    fetchedDealers = (ArrayList<DealerInfo>) taggedEntityIdResponse.getResult().getDealerInfos();


                                    if (beatMode) {
                                        if (beatFlag == 0) {

                                            if (pendingDealers == null) {
                                                pendingDealers = new ArrayList<DealerInfo>();
                                            }
                                            if (fetchedDealers != null && fetchedDealers.size() > 0) {
                                                pendingDealers.addAll(fetchedDealers);

                                            }
                                            if (pendingDealers != null && pendingDealers.size() > 0) {

                                                // Appends all of pendingDealers, including entries
                                                // kept from earlier responses. combinedDealers does
                                                // not drop repeats.
                                                combinedDealers.addAll(pendingDealers);

                                            }


                                        } else {
                                            // With a non-zero beatFlag the response replaces
                                            // pendingDealers instead of being merged.
                                            pendingDealers = fetchedDealers;

                                            // beatMode is already true in this branch, so
                                            // fetchTaggedDealers is the call taken, with the same
                                            // beatFlag.
                                            if (beatMode)
                                                fetchTaggedDealers(beatFlag, String.valueOf(entityId), entityType, beatMode);
                                            else
                                                fetchDealersByEntity(String.valueOf(entityId), entityType, AccountsFragment.this.requestedEntityId);


                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any decode or parse failure is only printed. The progress box was
                            // already hidden above.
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
                    public void onSubscribe(pb.b_2 d) {

                    }
                });
    }

    /**
     * Requests tagged dealers of type "DL" with the given beat flag. A reply to a non-zero flag is
     * not parsed; it only triggers a second request. With beatMode true that request uses flag 0,
     * and its reply fills pendingDealers and combinedDealers. Example: initViews passes flag 1, so
     * a flag 1 request is followed by a flag 0 request.
     */
    public void fetchTaggedDealers(final int flag, final String entityId, final String entityType, final boolean beatMode) {
        loadProgressBarBox.setVisibility(View.VISIBLE);
        final TaggedEntityIdRequest taggedEntityIdRequest = new TaggedEntityIdRequest();
        taggedEntityIdRequest.setEntityID(entityId);
        taggedEntityIdRequest.setEntityType(entityType);
        taggedEntityIdRequest.setRequestedEntityType("DL");
        // The flag travels as text, e.g. 1 becomes "1".
        taggedEntityIdRequest.setBeatFlag("" + flag);

        final f9.e_2 jsonObject = new f9.e_2();
        String request_mapper = jsonObject.t(taggedEntityIdRequest);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();

        encodedRequest.setInputData(nativeDes.desENC(request_mapper));
        ServiceFactory.createApiClientWithSvc(activity).b(ApiService.class).getTaggedEntityDetailById(encodedRequest)
                .i(dc.a_2.a()).d(ob.a_2.a())
                .a(new mb.g_2<String>() {
                    @Override
                    public void a() {
                        if (activity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void b(String encryptedRequest) {

                        loadProgressBarBox.setVisibility(View.GONE);

                        try {
                            if (activity != null) {
                                AY nativeDes = new AY();
                                String jsonString = new String(nativeDes.desDC(encryptedRequest));

                                // Logs the whole decoded reply.
                                DebugLog.logInfo("check_fos_data", "" + jsonString);
                                // Tests the flag parameter, not the beatFlag field.
                                if (flag == 0) {

                                    f9.e_2 jsonObject = new f9.e_2();
                                    TaggedEntityIdResponse taggedEntityIdResponse = jsonObject.j(
                                            jsonString, TaggedEntityIdResponse.class);

                                    if (taggedEntityIdResponse != null && taggedEntityIdResponse.getErrorCode() == 0 &&
                                            taggedEntityIdResponse.getResult().getDealerInfos() != null) {

                                        btnTransactionSummary.setClickable(true);
                                        btnDealerDetails.setClickable(true);
                                        btnCurrentBalance.setClickable(true);

                                        fetchedDealers = (ArrayList<DealerInfo>) taggedEntityIdResponse.getResult().getDealerInfos();

                                        // Tests the beatMode parameter, which shadows the field.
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
                                            // Outside beat mode the fetched list only replaces
                                            // pendingDealers, and combinedDealers stays as it was.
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
                    public void onSubscribe(pb.b_2 d) {

                    }
                });
    }

    public void initViews(View rootView) {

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
        w_2.I0(loadProgressBarBox, 4.0F);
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


        arguments = M();
        // secAllow defaults to 0 when the key is absent. A null arguments bundle makes getInt
        // throw.
        secAllow = arguments.getInt("secAllow", 0);

        try {
            // Any exception while setting the text is swallowed and leaves contactUs with its
            // layout text.
            contactUs.setText(p0(in.evrolor.activity.R.string.security_issue_message));

        } catch (Exception e) {

        }

        // Restricted accounts see only last transactions; others see summary, dealer details and
        // transfer details instead.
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

        // Both are set unconditionally, so the beat-mode branch below is always the one taken and
        // the first request uses flag 1.
        beatMode = true;
        beatFlag = 1;

        // The stored id must parse as an int, and non-numeric text makes parseInt throw. With no
        // stored id, 0 is sent.
        String index = prefManager.getDecryptedString(PrefKeys.entityIdKey());
        if (index != null) {
            entityId = Integer.parseInt(index);
        }

        // With no stored type, an empty string is sent.
        if (prefManager.getDecryptedString(PrefKeys.entityTypeKey()) != null) {
            entityType = prefManager.getDecryptedString(PrefKeys.entityTypeKey());

        }


        if (beatMode) {
            fetchTaggedDealers(beatFlag, String.valueOf(entityId), entityType, beatMode);
        } else {
            fetchDealersByEntity(String.valueOf(entityId), entityType, requestedEntityId);
        }


    }

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = W();
        Fragment fragment = null;
        switch (v.getId()) {
            case R.id.btnCurrentBalance:
                // Each case acts only when activity is set, the activity is not finishing, and
                // z0() returns true.
                if (activity != null && !activity.isFinishing() && z0()) {

                    PinStore prefManager = new PinStore();
                    // Without a saved index in PinStore, an alert is shown and no screen opens.
                    if (!prefManager.hasSavedIndex(activity)) {
                        activity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                        return;
                    }
                    try {
                        fragment = new CurrentBalanceFragment();


                        activity.getSupportFragmentManager().l()
                                .r(R.id.container_place_holder, fragment, "EPRSAccount")
                                .g("EPRSAccount")
                                .i();
                    } catch (Exception e) {
                        // On any exception the same replace is tried again with a new fragment,
                        // ending in j() instead of i().
                        fragment = new CurrentBalanceFragment();

                        activity.getSupportFragmentManager().l()
                                .r(R.id.container_place_holder, fragment, "EPRSAccount")
                                .g("EPRSAccount")
                                .j();
                    }

                }

                break;
            case R.id.btnTransactionSummary:
                if (activity != null && !activity.isFinishing() && z0()) {

                    Intent intent = new Intent(activity, FosSummary.class);
                    Bundle bundle1 = new Bundle();
                    // Passes combinedDealers as it stands at click time, so replies still pending
                    // are not included. Writing the bundle needs every DealerInfo to be
                    // serializable.
                    bundle1.putSerializable("CombinedEntityList", (Serializable) combinedDealers);


                    intent.putExtra("ListBundle", bundle1);
                    o2(intent);

                }

                break;
            case R.id.btnDealerDetails:
                if (activity != null && !activity.isFinishing() && z0()) {
                    bundle = new Bundle();

                    bundle.putSerializable("CombinedEntityList", (Serializable) combinedDealers);
                    fragment = new DealerBalanceFragment();
                    fragment.b2(bundle);
                    // With no fragment manager, the click does nothing.
                    if (fragmentManager != null) {

                        try {
                            fragmentManager.l()
                                    .r(R.id.container_place_holder, fragment, "FragmentBalanceDetails")
                                    .g("FragmentBalanceDetails")
                                    .i();
                        } catch (Exception e) {

                            fragmentManager.l()
                                    .r(R.id.container_place_holder, fragment, "FragmentBalanceDetails")
                                    .g("FragmentBalanceDetails")
                                    .j();
                        }

                    }
                }
                break;
            case R.id.btnLastFiveTrans:
                if (activity != null && !activity.isFinishing() && z0()) {

                    PinStore prefManager = new PinStore();
                    if (!prefManager.hasSavedIndex(activity)) {
                        activity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                        return;
                    }
                    try {
                        fragment = new TransactionDetailsFragment();


                        activity.getSupportFragmentManager().l()
                                .r(R.id.container_place_holder, fragment, "FragmentEprsLastTransactionDetails")
                                .g("FragmentEprsLastTransactionDetails")
                                .i();
                    } catch (Exception e) {
                        fragment = new TransactionDetailsFragment();

                        activity.getSupportFragmentManager().l()
                                .r(R.id.container_place_holder, fragment, "FragmentEprsLastTransactionDetails")
                                .g("FragmentEprsLastTransactionDetails")
                                .j();
                    }

                }
                break;
            case R.id.btneprsTransferDetails:
                if (activity != null && !activity.isFinishing() && z0()) {
                    PinStore prefManager = new PinStore();
                    if (!prefManager.hasSavedIndex(activity)) {
                        activity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");

                        return;
                    }
                    // The hierarchy screen gets the same CombinedEntityList as the dealer details
                    // screen.
                    try {

                        bundle = new Bundle();

                        bundle.putSerializable("CombinedEntityList", (Serializable) combinedDealers);
                        fragment = new TechHierarchyFragment();
                        fragment.b2(bundle);
                        if (fragmentManager != null) {
                            fragmentManager.l()
                                    .r(R.id.container_place_holder, fragment, "FragmentServiceTechHierarchyDetails")
                                    .g("FragmentServiceTechHierarchyDetails")
                                    .i();
                        }

                    } catch (Exception e) {

                        bundle = new Bundle();

                        bundle.putSerializable("CombinedEntityList", (Serializable) combinedDealers);
                        fragment = new TechHierarchyFragment();
                        fragment.b2(bundle);
                        if (fragmentManager != null) {
                            fragmentManager.l()
                                    .r(R.id.container_place_holder, fragment, "FragmentServiceTechHierarchyDetails")
                                    .g("FragmentServiceTechHierarchyDetails")
                                    .j();
                        }

                    }
                }
                break;
        }
    }
}

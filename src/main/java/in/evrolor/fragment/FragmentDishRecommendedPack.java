/*
 * Fetches language zones, the DPO packs of a zone, and a channel comparison for one pack, and
 * shows the comparison as three two-column grids. Each request is serialized with Gson and
 * encrypted through DialogHelper2, and each reply is decrypted before parsing. The chain starts in
 * onCreateView through loadZones. Each step's callback fills its spinner and calls the next step
 * for the default choice, and a spinner pick reruns the chain from that point. The chosen zone and
 * pack are written to AppConstants.zoneId and AppConstants.schemeId, and loadGainLossChannels
 * reads st2Flag, smsId and packIdCsv from the same class. Each channel list exists twice: a full
 * source copy from the last reply, and a displayed copy that the filter screen, the search box and
 * the Expand/Less labels narrow or widen.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import com.google.gson.Gson;

import app.config2.AppConstants;
import app.config2.AppSession;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import app.callback.ZonesCallback;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ComparissionLossAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Adapter.RecommendedPackAdapter;
import in.evrolor.Model.DPOpackModel.DPOpackModel;
import in.evrolor.Model.DPOpackModel.GetDPOFTAPackRequest;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GainLossSubsPackAndChannelRequest;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GainLossSubsPackAndChannelResponse.GainLossSubsPackAndChannelResponse;
import in.evrolor.Model.Zones.Result;
import in.evrolor.Model.ZonesRequest.ZonesRequest;
import in.evrolor.activity.FilterScreenGeneric;
import in.evrolor.activity.R;
import in.evrolor.activity.RecommendedPackActivity;
import in.evrolor.model.NewCustomChannels;
import in.evrolor.model.RecommendedPackModel;
import in.evrolor.model.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * Lets the user pick a language zone and then a DPO pack for the subscriber. For that pack it
 * shows the pack's channels and the channels gained or lost against AppConstants.packIdCsv.
 * The calls are chained: zones load, then the packs of the default zone, then the gain/loss lists
 * of the first pack. Each list can be collapsed and filtered.
 */
public class FragmentDishRecommendedPack extends Fragment implements RecommendedPackAdapter.OnPackSelectedListener,View.OnClickListener, SearchView.OnQueryTextListener, ContentInfoAdapter.CountListener{

    /**
     * The three grid adapters are rebuilt rather than updated whenever their list or row limit
     * changes. The third constructor argument is the row limit passed in: the list size when
     * expanded, and at most 4 when collapsed.
     */
    private ComparissionGainAdapter gainAdapter;
    private ComparissionLossAdapter lossAdapter;
    private ContentInfoAdapter contentInfoAdapter;
    /**
     * A new repository is made at each comparison request, and deleteAll runs on it before the
     * request goes out.
     */
    private SelectionRepository loader;
    private Subscriber subscriber;
    /**
     * Holds the zone names in the same order as zones, so a spinner position is also an index into
     * zones.
     */
    public ArrayAdapter<String> zoneAdapter;
    private DialogHelper2 apiHelper;
    /**
     * Read by progressRunnable to decide whether prog_Bar is shown or hidden.
     */
    private boolean isLoading;
    /**
     * Shared dialog built in onCreate. loadGainLossChannels and the zone callback both dismiss it,
     * and loadGainLossChannels sends nothing while it is null.
     */
    ProgressDialog progressDialog;
    private Handler uiHandler = new Handler();
    private Runnable progressRunnable;
    /**
     * Displayed lists: each of these three is what its grid currently shows. onActivityResult may
     * replace the reference with a filtered list returned by the filter screen.
     */
    public ArrayList<Channel> contentInfoChannels = new ArrayList<>();
    public List<Channel> gainChannels = new ArrayList<>();
    public List<Channel> lossChannels = new ArrayList<>();
    /**
     * Source lists: full, sorted copies of the last successful comparison reply. Only
     * loadGainLossChannels refills them, and they are what the filter screen receives as its full
     * set, so a filter can always be widened back.
     */
    public List<Channel> lossSourceChannels = new ArrayList<>();
    public ArrayList<Channel> contentSourceChannels = new ArrayList<>();
    public List<Channel> gainSourceChannels = new ArrayList<>();
    ArrayList<Channel> pendingChannels=new ArrayList<>();
    ArrayList<Channel> pendingGainChannels=new ArrayList<>();
    ArrayList<Channel> pendingLossChannels=new ArrayList<>();
    List<RecommendedPackModel> packModels = new ArrayList<>();
    TradeAppService apiService;
    List<Result> zones = new ArrayList<>();
    private SessionManager preferenceStore;


    /**
     * Details of the chosen pack, kept as strings. They start empty and are passed to the activity
     * by the submit and broadcaster buttons.
     */
    private String selectedSchemeId = "",selectedPriceWithTax ="",selectedSchemeName = "",selectedPriceWithoutTax = "";
    /**
     * 1 for an HD subscriber, otherwise 0. It is recomputed at each loadDpoPacks call and sent in
     * that request.
     */
    private int isHd = 0;
    private String selectedNcfPrice = "";
    /**
     * Index in zones of the subscriber's language zone. Because it is a field, a later load in
     * which no zone matches keeps the value from the previous load.
     */
    private int defaultZoneIndex = 0;

    /**
     * Fetches the packs for one zone and installs them in spn_dpo_package. On ResultCode 0 with at
     * least one pack, it selects pack 0, copies its details into the selected fields and
     * AppConstants.schemeId, and calls loadGainLossChannels. Later user picks go through the
     * spinner listener. This method shows its own blocking dialog, separate from progressDialog,
     * and builds its own service client instead of using the apiService field.
     */
    private void loadDpoPacks(int zoneId) {
        TradeAppService apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        dialog.show();

        // The request carries the HD state as an int, so the subscriber's boolean flag is mapped
        // to 1 or 0.
        if(subscriber.getIsHDSubs()){
            isHd = 1;
        }else {
            isHd = 0;
        }

        // The flag is always 0 here. The request is serialized to JSON and then encrypted by
        // apiHelper, so the service receives only the encrypted wrapper.
        GetDPOFTAPackRequest request = new GetDPOFTAPackRequest();
        request.setSmsId(subscriber.getSmsId());
        request.setZoneId(zoneId);
        request.setFlag(0);
        request.setIsHd(isHd);
        Gson jsonMapper = new Gson();
        String jsonRequest = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = apiHelper.encryptRequest(jsonRequest);
        ApiCall<String> call = apiService.getFtaZoneWise(encodedRequest);

        call.enqueue(new ApiCallback<String>() {
            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                // With a body, the reply is decrypted and parsed. Without one, the else branch
                // below tries to read ResultDesc from the error body instead.
                if(response.body() != null) {
                    try {
                        String decryptedString = apiHelper.decryptString(response.body());
                        DPOpackModel mGetAllFeaturesResponse = jsonMapper.fromJson(decryptedString, DPOpackModel.class);

                        // ResultCode 0 is the success case, and any other code shows the server's
                        // ResultDesc. Any exception while decrypting or parsing, including a null
                        // parse result reaching getResultCode, goes to the catch below.
                        if(mGetAllFeaturesResponse.getResultCode() == 0) {
                            final List<?> results = mGetAllFeaturesResponse.getResult();

                            // An empty pack list leaves the spinner as it was and only dismisses
                            // the dialog. The adapter is also skipped while activity is null,
                            // because it needs a Context.
                            if (!results.isEmpty()) {
                                if (activity != null) {
                                    // Results are not Strings, so ArrayAdapter shows each one
                                    // through its toString.
                                    ArrayAdapter packageAdapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item_bold, results);
                                    packageAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                                    spn_dpo_package.setAdapter(packageAdapter);

                                    // The listener indexes results, the list from this reply,
                                    // which matches the adapter installed just above it.
                                    spn_dpo_package.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                            // A user pick copies the chosen pack's ID, name and
                                            // prices, updates AppConstants.schemeId, writes 1 to
                                            // both pack preference keys, and reloads the
                                            // comparison. String.valueOf turns a null getter
                                            // result into the text null.
                                            selectedSchemeId = String.valueOf(((in.evrolor.Model.DPOpackModel.Result)results.get(position)).getSchemeID());
                                            selectedSchemeName = String.valueOf(((in.evrolor.Model.DPOpackModel.Result)results.get(position)).getSchemeName());
                                            selectedPriceWithTax = String.valueOf(((in.evrolor.Model.DPOpackModel.Result)results.get(position)).getPriceWithTax());
                                            selectedPriceWithoutTax = String.valueOf(((in.evrolor.Model.DPOpackModel.Result)results.get(position)).getPriceWithoutTax());
                                            selectedNcfPrice = String.valueOf(((in.evrolor.Model.DPOpackModel.Result)results.get(position)).getNCFPrice());
                                            ((in.evrolor.Model.DPOpackModel.Result) results.get(position)).getTax();
                                            AppConstants.schemeId = selectedSchemeId;
                                            preferenceStore.putString(PrefKeys.getPackIndexKey(),String.valueOf(1));
                                            preferenceStore.putString(PrefKeys.getPackCountKey(),String.valueOf(1));
                                            loadGainLossChannels();

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });

                                    // setSelection with animate false moves the spinner to pack 0.
                                    // The lines below then fill the selected fields and load the
                                    // comparison directly, without waiting on the listener.
                                    spn_dpo_package.setSelection(0,false);

                                    selectedSchemeId = String.valueOf(((in.evrolor.Model.DPOpackModel.Result) results.get(0)).getSchemeID());
                                    selectedPriceWithTax = String.valueOf(((in.evrolor.Model.DPOpackModel.Result) results.get(0)).getPriceWithTax());
                                    selectedPriceWithoutTax = String.valueOf(((in.evrolor.Model.DPOpackModel.Result) results.get(0)).getPriceWithoutTax());
                                    selectedNcfPrice = String.valueOf(((in.evrolor.Model.DPOpackModel.Result) results.get(0)).getNCFPrice());

                                    AppConstants.schemeId = selectedSchemeId;
                                    if(activity != null) {
                                        // The initial path writes 0 to both pack keys, while a
                                        // pick through the listener writes 1, so the two paths
                                        // leave different stored values.
                                        preferenceStore.putString(PrefKeys.getPackIndexKey(),String.valueOf(0));
                                        preferenceStore.putString(PrefKeys.getPackCountKey(),String.valueOf(0));
                                    }
                                    loadGainLossChannels();
                                }
                            }
                            // On the success path the dialog is dismissed here, whether or not any
                            // pack came back.
                            dialog.dismiss();
                        }else if(apiHelper != null) {
                            dialog.dismiss();
                            apiHelper.showDialogOnly(mGetAllFeaturesResponse.getResultDesc());
                        }
                    }catch (Exception e){
                        // Reached from failures in decrypting, parsing or filling the spinner. The
                        // dialog is dismissed, and the message is shown only when apiHelper
                        // exists.
                        e.printStackTrace();
                        dialog.dismiss();
                        if(apiHelper != null) {
                            apiHelper.showDialogOnly(e.getLocalizedMessage());
                        }
                    }
                }else if(apiHelper != null) {
                    dialog.dismiss();
                    // The error body is encrypted like a normal reply, so it is decrypted before
                    // its ResultDesc field is read as JSON.
                    if (response.errorBody() != null) {
                        try {
                            String decryptedString = apiHelper.decryptString(response.errorBody().string());
                            JSONObject object = new JSONObject(decryptedString);
                            apiHelper.showDialogOnly(object.getString("ResultDesc"));
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                // Network or conversion failure: the dialog is dismissed and the message shown
                // only when apiHelper exists, while the message is printed to standard error in
                // every case.
                if(apiHelper != null) {
                    dialog.dismiss();
                    apiHelper.showDialogOnly(t.getLocalizedMessage());
                }
                System.err.println(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Requests the channel comparison for selectedSchemeId against AppConstants.packIdCsv and
     * rebuilds all three lists. It runs only when both progressDialog and activity are set;
     * otherwise it returns without a request. selectedSchemeId is read as the request is built, so
     * callers set it first, as both paths in loadDpoPacks do.
     */
    public void loadGainLossChannels() {
        if (progressDialog != null && activity != null) {
            progressDialog.show();
            loader = new SelectionRepository(activity);
            loader.deleteAll();
            GainLossSubsPackAndChannelRequest request = new GainLossSubsPackAndChannelRequest();
            // AppConstants.st2Flag must hold an integer string. Integer.parseInt throws
            // NumberFormatException here on the calling thread, and nothing catches it.
            request.setAreaID(Integer.parseInt(AppConstants.st2Flag));
            // The selected pack ID is sent both as the selected package and as the optimizer
            // channel list. The excluded channel code is empty, and the source is fixed to DP.
            request.setSelectedPackageID(selectedSchemeId);
            request.setExcludedChannelCode("");
            request.setCurrentPackageID(AppConstants.packIdCsv);
            request.setOptimizerChannelsList(selectedSchemeId);
            request.setSmsID(String.valueOf(AppConstants.smsId));
            request.setSource("DP");
            Gson jsonMapper = new Gson();
            String jsonRequest = jsonMapper.toJson(request);
            EncodedRequestt encodedRequest = apiHelper.encryptRequest(jsonRequest);
            ApiCall<String> call = apiService.getGainLossSubsPackAndChannelList(encodedRequest);
            call.enqueue(new ApiCallback<String>() {
                @Override
                public void onResponse(final ApiCall<String> call, ApiResponse<String> response) {
                    // All six lists are emptied before the outcome is known. On a failed HTTP
                    // response or a non-zero code, they stay empty and renderChannelLists is not
                    // called, so the grids are not rebuilt.
                    contentInfoChannels.clear();
                    gainChannels.clear();
                    lossChannels.clear();
                    lossSourceChannels.clear();
                    gainSourceChannels.clear();
                    contentSourceChannels.clear();
                    // The shared dialog is dismissed before any branch, so every path below runs
                    // with it closed.
                    progressDialog.dismiss();
                    if(response.isSuccessful()){

                        // Only a successful HTTP response is decrypted here. A null parse result
                        // fails both conditions below, so nothing is shown for it.
                        String decryptedString = apiHelper.decryptString(response.body());
                        GainLossSubsPackAndChannelResponse optimizeResponse = jsonMapper.fromJson(decryptedString, GainLossSubsPackAndChannelResponse.class);

                        if(optimizeResponse != null && optimizeResponse.getResultCode() == 0) {
                            // Each packagewise entry is copied into a fresh Channel with its name,
                            // type, ID and category, and the entry's other fields are dropped. For
                            // example, three entries give three Channels in contentInfoChannels,
                            // in server order until the sort below.
                            for (int i = 0; i < optimizeResponse.getResult().getPackagewiseChannels().size(); i++) {
                                Channel channel = new Channel();
                                channel.setChannelName(optimizeResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelName());
                                channel.setChannelType(optimizeResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelType());
                                channel.setChannelID(optimizeResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelID());
                                channel.setChannelType(optimizeResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelType());
                                channel.setChannelCategory(optimizeResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelCategory());
                                contentInfoChannels.add(channel);
                            }

                            // Channels are split on IsGainOrLoss: G goes to gainChannels, L to
                            // lossChannels, and any other value is skipped. A null or empty
                            // channel list leaves both lists empty.
                            if (optimizeResponse.getResult().getChannels() != null && !optimizeResponse.getResult().getChannels().isEmpty()) {
                                for (int i = 0; i < optimizeResponse.getResult().getChannels().size(); i++) {
                                    if (optimizeResponse.getResult().getChannels().get(i).getIsGainOrLoss().equals("G")) {
                                        Channel channel = new Channel();
                                        channel.setChannelName(optimizeResponse.getResult().getChannels().get(i).getChannelName());
                                        channel.setChannelID(optimizeResponse.getResult().getChannels().get(i).getChannelID());
                                        channel.setChannelType(optimizeResponse.getResult().getChannels().get(i).getChannelType());
                                        channel.setChannelCategory(optimizeResponse.getResult().getChannels().get(i).getChannelCategory());
                                        gainChannels.add(channel);
                                    } else if (optimizeResponse.getResult().getChannels().get(i).getIsGainOrLoss().equals("L")) {
                                        Channel channel = new Channel();
                                        channel.setChannelName(optimizeResponse.getResult().getChannels().get(i).getChannelName());
                                        channel.setChannelID(optimizeResponse.getResult().getChannels().get(i).getChannelID());
                                        channel.setChannelType(optimizeResponse.getResult().getChannels().get(i).getChannelType());
                                        channel.setChannelCategory(optimizeResponse.getResult().getChannels().get(i).getChannelCategory());
                                        lossChannels.add(channel);

                                    }
                                }
                            }

                            // All three lists are sorted by name with String.compareTo, which is
                            // case-sensitive: uppercase initials sort before lowercase ones, so
                            // Zeta comes before alpha.
                            Collections.sort(contentInfoChannels, new Comparator<Channel>() {
                                @Override
                                public int compare(Channel o1, Channel o2) {
                                    return o1.getChannelName().compareTo(o2.getChannelName());
                                }
                            });
                            Collections.sort(lossChannels, new Comparator<Channel>() {
                                @Override
                                public int compare(Channel o1, Channel o2) {
                                    return o1.getChannelName().compareTo(o2.getChannelName());
                                }
                            });
                            Collections.sort(gainChannels, new Comparator<Channel>() {
                                @Override
                                public int compare(Channel o1, Channel o2) {
                                    return o1.getChannelName().compareTo(o2.getChannelName());
                                }
                            });

                            // The headers show counts as (n), for example (12). The counts are
                            // taken after sorting and before any filtering.
                            mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                            mTextView_FragmentOptionOneLoss.setText("("+ lossChannels.size()+")");
                            mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");

                            // The source copies are taken after sorting, so the filter screen
                            // receives a sorted full list. They are separate list objects, so
                            // later narrowing of the displayed lists leaves them intact.
                            lossSourceChannels.addAll(lossChannels);
                            gainSourceChannels.addAll(gainChannels);
                            contentSourceChannels.addAll(contentInfoChannels);
                            renderChannelLists();
                        }else if(apiHelper != null && optimizeResponse != null) {
                            apiHelper.showDialogOnly(optimizeResponse.getResultDesc());
                        }
                    }else {
                        // For an unsuccessful HTTP response, the error body is decrypted to read
                        // ResultDesc for a toast. Any failure there is only printed.
                        try {
                            String decryptedString = apiHelper.decryptString(response.errorBody().string());
                            JSONObject object = new JSONObject(decryptedString);
                            Toast.makeText(activity,  ""+object.getString("ResultDesc"),Toast.LENGTH_SHORT).show();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(final ApiCall<String> call, Throwable t) {
                    // Unlike onResponse, this path does not clear the lists, so the previous
                    // comparison stays on screen.
                    if(apiHelper != null) {
                        apiHelper.showDialogOnly(t.getLocalizedMessage());
                    }
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Every view below is bound by ButterKnife in onCreateView. As renderChannelLists uses them,
     * the pros grid shows gained channels and the cons grid shows lost channels.
     */
    @BindView(R.id.recycler_view_list_Content_info_pros)
    RecyclerView recycler_view_list_Content_info_pros;
    @BindView(R.id.recycler_view_list_Content_info_cons)
    RecyclerView recycler_view_list_Content_info_cons;
    @BindView(R.id.mRecyclerViewListContentInfo)
    RecyclerView mRecyclerViewListContentInfo;
    @BindView(R.id.mTextView_FragmentOptionOneGain)
    TextView mTextView_FragmentOptionOneGain;
    @BindView(R.id.mTextView_FragmentOptionOneLoss)
    TextView mTextView_FragmentOptionOneLoss;
    @BindView(R.id.mTextView_FragmentOptionOneContentInfo)
    TextView mTextView_FragmentOptionOneContentInfo;
    /**
     * Its text, Expand or Less, is also the state of the content grid's toggle, and onClick reads
     * it back.
     */
    @BindView(R.id.tv_ViewAll)
    TextView mtvViewAllContentInfo;
    @BindView(R.id.ComparissionInfo)
    TextView ComparissionInfo;
    @BindView(R.id.prog_Bar)
    ProgressBar prog_Bar;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.layout_continue)
    LinearLayout layout_continue;
    @BindView(R.id.layoutComparission)
    LinearLayout layoutComparission;
    @BindView(R.id.filter_content)
    TextView filter_content;
    @BindView(R.id.filter_gain)
    TextView filter_gain;
    @BindView(R.id.filter_loss)
    TextView filter_loss;
    @BindView(R.id.spn_language)
    Spinner spn_language;
    @BindView(R.id.spn_dpo_package)
    Spinner spn_dpo_package;
    @BindView(R.id.place_holder)
    TextView place_holder;

    @BindView(R.id.tv_loss)
    TextView tv_loss;
    @BindView(R.id.tv_loss_record)
    TextView tv_loss_record;
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    @BindView(R.id.tv_gain_record)
    TextView tv_gain_record;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.no_rec_content)
    TextView no_rec_content;


    @BindView(R.id.mSearchView)
    SearchView mSearchView;


    public static String lastSearchText = "";
    /**
     * These caches are static, so every instance of this fragment shares them. onDestroyView and
     * onDetach clear them.
     */
    public static ArrayList<NewCustomChannels> cachedPackChannels = new ArrayList<>();
    public static ArrayList<NewCustomChannels> cachedLossChannels = new ArrayList<>();
    public static ArrayList<NewCustomChannels> cachedGainChannels = new ArrayList<>();
    public static ArrayList<NewCustomChannels> cachedContentChannels = new ArrayList<>();
    /**
     * Host activity, cast in onCreate. Its toolbar views and onDetailsConfirmed are used directly.
     */
    RecommendedPackActivity activity;
    View rootView;

    /**
     * Fetches the zone list through a new DialogHelper2 and installs it in spn_language. smsid
     * goes into the request as ProcessID and bizopid as BizOperationID, with source mobile. When
     * zones arrive, it picks the subscriber's language zone as the default, sets
     * AppConstants.zoneId, and calls loadDpoPacks for that zone.
     */
    public void loadZones(int smsid, int zoneId, int bizopid, int st2flag) {
        final DialogHelper2 apiHelper = new DialogHelper2(activity);

        ZonesRequest request = new ZonesRequest();
        request.setProcessID(String.valueOf(smsid));
        request.setSource("mobile");
        request.setBizOperationID(String.valueOf(bizopid));

        apiHelper.fetchZones(request, new ZonesCallback() {
            @Override
            public void onZonesLoaded(List<Result> results) {
                // Results replace the contents of zones. The spinner positions below index this list
                // directly, so position i maps to zones.get(i).
                zones.clear();
                zones.addAll(results);

                // The shared progressDialog and the inline prog_Bar are both hidden as soon as the
                // callback runs, even when the list is empty.
                progressDialog.dismiss();
                prog_Bar.setVisibility(View.GONE);
                // An empty zone list ends the chain here: no spinner adapter and no pack load.
                if(!zones.isEmpty()) {
                    if (activity != null) {
                        zoneAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_bold);
                        zoneAdapter.setDropDownViewResource( R.layout.twoline_spinner_item_bold);

                        if (zones != null && zones.size() > 0) {
                            // Names are added in zones order. The default is the last zone whose
                            // ID equals the subscriber's language zone ID; for example, IDs 10, 20
                            // and 30 with language zone 20 give index 1. With no match, the field
                            // keeps its earlier value, which is 0 on the first load.
                            for (int i=0;i<zones.size();i++) {
                                zoneAdapter.add(zones.get(i).getZoneName());
                                if (zones.get(i).getZoneID() == subscriber.getLangZoneId())
                                    defaultZoneIndex = i;
                            }
                            // setAdapter is wrapped so that a failure there is only printed, and
                            // the rest of the callback still runs.
                            try {
                                spn_language.setAdapter(zoneAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A user pick sets AppConstants.zoneId and loads that zone's packs, which in
                    // turn reloads the comparison for the first pack.
                    spn_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            AppConstants.zoneId = zones.get(position).getZoneID();
                            loadDpoPacks(zones.get(position).getZoneID());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                    // The spinner is moved without animation, and loadDpoPacks is then called
                    // directly, so the default zone's packs load without relying on the listener.
                    spn_language.setSelection(defaultZoneIndex,false);

                    AppConstants.zoneId = zones.get(defaultZoneIndex).getZoneID();
                    loadDpoPacks(zones.get(defaultZoneIndex).getZoneID());
                }
            }

        });
    }

    /**
     * Lays out the three grids from the displayed lists with one rule per list. An empty list
     * shows No Record found. More than 4 shows the first 4 with an Expand toggle. From 1 to 4
     * shows all with no toggle. The grids have 2 columns, so a collapsed grid is 2 rows, and each
     * call builds new adapters and layout managers.
     */
    public void renderChannelLists() {
        layout_continue.setVisibility(View.VISIBLE);
        // filter_content is shown first and hidden only in the empty case, so the content filter
        // stays available for 1 to 4 channels.
        filter_content.setVisibility(View.VISIBLE);
        if (contentInfoChannels.size() == 0) {
            mRecyclerViewListContentInfo.setVisibility(View.GONE);
            mtvViewAllContentInfo.setVisibility(View.GONE);
            filter_content.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText("No Record found");
        } else if (contentInfoChannels.size() > 4) {
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            mtvViewAllContentInfo.setText("Expand");
            mtvViewAllContentInfo.setVisibility(View.VISIBLE);
            // In this branch the size is above 4, so the limit is always 4; for example, 9
            // channels show 4 until Expand is tapped. The fragment is passed as the adapter's
            // count listener.
            contentInfoAdapter = new ContentInfoAdapter(activity, contentInfoChannels, (contentInfoChannels.size() <= 4) ? contentInfoChannels.size() : 4, this);
            GridLayoutManager contentInfoGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(contentInfoGridManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        } else {
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            mtvViewAllContentInfo.setVisibility(View.GONE);
            contentInfoAdapter = new ContentInfoAdapter(activity, contentInfoChannels, contentInfoChannels.size(), this);
            GridLayoutManager contentInfoGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(contentInfoGridManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        }
        // Gain grid: the pros recycler, with tv_gain as its toggle and tv_gain_record as its empty
        // message. Its filter is hidden for 1 to 4 channels.
        recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
        tv_gain.setVisibility(View.VISIBLE);
        if (gainChannels.size() == 0) {
            recycler_view_list_Content_info_pros.setVisibility(View.GONE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            tv_gain_record.setVisibility(View.VISIBLE);
            tv_gain_record.setText("No Record found");
        } else if (gainChannels.size() > 4) {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.VISIBLE);
            tv_gain.setVisibility(View.VISIBLE);
            tv_gain.setText("Expand");
            tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, (gainChannels.size() <= 4) ? gainChannels.size() : 4);
            GridLayoutManager gainGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(gainGridManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
        } else {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
            GridLayoutManager gainGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(gainGridManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
        }
        // The loss grid follows the same rule, using the cons recycler, tv_loss and
        // tv_loss_record.
        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
        if (lossChannels.size() == 0) {
            recycler_view_list_Content_info_cons.setVisibility(View.GONE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            tv_loss_record.setVisibility(View.VISIBLE);
            tv_loss_record.setText("No Record found");
        } else if (lossChannels.size() > 4) {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.VISIBLE);
            tv_loss.setVisibility(View.VISIBLE);
            tv_loss.setText("Expand");
            tv_loss_record.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(activity, lossChannels, (lossChannels.size() <= 4) ? lossChannels.size() : 4);
            GridLayoutManager lossGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_cons.setLayoutManager(lossGridManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        } else {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            tv_loss_record.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
            GridLayoutManager lossGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_cons.setLayoutManager(lossGridManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        }
    }

    // Applies the filtered channel list returned by FilterScreenGeneric.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Request codes match onClick: 2 is loss, 3 is gain and 4 is content. Only RESULT_OK
        // changes anything. The returned al list replaces the displayed list, while the source
        // lists keep the full set for the next filter.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // All three header counts are rewritten from the current lists. For example, a
                // loss filter down to 3 of 10 shows (3), while gain and content keep their counts.
                lossChannels=result.getParcelableArrayListExtra("al");
                if (lossChannels.size() == 0) {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("(0)");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    recycler_view_list_Content_info_cons.setVisibility(View.GONE);
                    filter_loss.setVisibility(View.GONE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.VISIBLE);
                    tv_loss_record.setText("No Record found");
                } else if (lossChannels.size() > 4) {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.VISIBLE);
                    tv_loss.setText("Expand");
                    tv_loss_record.setVisibility(View.GONE);
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, (lossChannels.size() <= 4) ? lossChannels.size() : 4);
                    GridLayoutManager lossGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(lossGridManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                } else {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    // Here filter_loss stays visible for 1 to 4 channels, whereas
                    // renderChannelLists hides it in that case.
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.GONE);
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    GridLayoutManager lossGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(lossGridManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }
            }

        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // The gain result takes the same three cases. Here filter_gain is hidden for 1 to
                // 4 results, as in renderChannelLists.
                gainChannels=result.getParcelableArrayListExtra("al");
                if (gainChannels.size() == 0) {
                    mTextView_FragmentOptionOneGain.setText("(0)");
                    mTextView_FragmentOptionOneLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    recycler_view_list_Content_info_pros.setVisibility(View.GONE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.VISIBLE);
                    tv_gain_record.setText("No Record found");
                } else if (gainChannels.size() > 4) {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.VISIBLE);
                    tv_gain.setVisibility(View.VISIBLE);
                    tv_gain.setText("Expand");
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, (gainChannels.size() <= 4) ? gainChannels.size() : 4);
                    GridLayoutManager gainGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(gainGridManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                } else {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("(" + lossChannels.size() + ")");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager gainGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(gainGridManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                // In the 1 to 4 case for content, the ternary yields the full size, so every
                // channel shows, and filter_content is left as it was.
                contentInfoChannels=(result.getParcelableArrayListExtra("al"));
                if (contentInfoChannels.size() == 0) {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("("+ lossChannels.size()+")");
                    mTextView_FragmentOptionOneContentInfo.setText("(0)");
                    mRecyclerViewListContentInfo.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    filter_content.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText("No Record found");
                } else if (contentInfoChannels.size() > 4) {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("("+ lossChannels.size()+")");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setText("Expand");
                    mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentInfoChannels, (contentInfoChannels.size() <= 4) ? contentInfoChannels.size() : 4, this);
                    GridLayoutManager contentInfoGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(contentInfoGridManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mTextView_FragmentOptionOneGain.setText("(" + gainChannels.size() + ")");
                    mTextView_FragmentOptionOneLoss.setText("("+ lossChannels.size()+")");
                    mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentInfoChannels, (contentInfoChannels.size() <= 4) ? contentInfoChannels.size() : 4, this);
                    GridLayoutManager contentInfoGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(contentInfoGridManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }
            }
        }
    }


    @Override
    public void onPackSelected(int selected, int index) {


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    // Reads the subscriber from the arguments and prepares the helper, dialog and stored pack keys.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            subscriber = (Subscriber) bundle.getSerializable("data");
        }

        // The cast requires the host to be RecommendedPackActivity; any other host throws
        // ClassCastException here.
        activity = (RecommendedPackActivity) getActivity();

        apiHelper = new DialogHelper2(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        preferenceStore = SessionManager.obtain(activity);
        // Both pack preference keys are reset to 0 at each creation, before any pack is chosen.
        preferenceStore.putString(PrefKeys.getPackIndexKey(),String.valueOf(0));
        preferenceStore.putString(PrefKeys.getPackCountKey(),String.valueOf(0));

    }

    // Inflates the layout, sets up the activity toolbar and starts loading the zones.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_option_one, container, false);
        if (activity != null) {
            // The back-button test reads the title before it is overwritten with DPO_PACK below,
            // so the order of these lines matters.
            if (activity.titleText.getText().toString().equals(getString(R.string.BESTFIT)) || subscriber.getNTOFlag() ==1) {
                activity.backButton.setVisibility(View.VISIBLE);
            } else {
                activity.backButton.setVisibility(View.GONE);
            }
            activity.toolbar.setVisibility(View.VISIBLE);
            activity.titleText.setVisibility(View.VISIBLE);
            activity.titleText.setText(getString(R.string.DPO_PACK));
            activity.nextButton.setVisibility(View.VISIBLE);
        }
        // ButterKnife.bind must run before any bound view, such as prog_Bar or mSearchView, is
        // touched below.
        ButterKnife.bind(this, rootView);
        packModels.clear();
        contentInfoChannels.clear();

        // When run, progressRunnable switches to the UI thread through the activity and shows
        // prog_Bar while isLoading is true, or hides it otherwise.
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            prog_Bar.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isLoading) {
                                prog_Bar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        };
        prog_Bar.setVisibility(View.VISIBLE);
        // The service field is created here, before loadZones, because loadGainLossChannels reads
        // it later in the chain.
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        // Zones, and with them the whole chain, load only for a subscriber with a non-empty VcNo.
        // Otherwise prog_Bar stays visible and the lists stay empty.
        if (subscriber != null && subscriber.getVcNo() != null && !subscriber.getVcNo().equalsIgnoreCase("")) {
            if (activity != null) {
                loadZones(0, subscriber.getStateId(), AppSession.getInstance().pageCount, subscriber.getSt2Flag());
            }
        }

        // The search box starts unfocused, and its text changes go to onQueryTextChange.
        mSearchView.clearFocus();
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    // Clears the channel lists.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentInfoChannels.clear();
        gainChannels.clear();
        lossChannels.clear();
        // Because these caches are static, clearing them here also empties them for any other live
        // instance.
        cachedContentChannels.clear();
        cachedGainChannels.clear();
        cachedLossChannels.clear();
        cachedPackChannels.clear();
    }


    // Clears the channel lists.
    @Override
    public void onDetach() {
        super.onDetach();
        // onDetach repeats the clearing from onDestroyView; clearing an already empty list has no
        // effect.
        contentInfoChannels.clear();
        gainChannels.clear();
        lossChannels.clear();
        cachedContentChannels.clear();
        cachedGainChannels.clear();
        cachedLossChannels.clear();
        cachedPackChannels.clear();
    }

    @Override
    public void onCountChanged(int count) {
        // The content adapter reports counts through this callback. The header shows the value as
        // (count), replacing the count set from the list size.
        mTextView_FragmentOptionOneContentInfo.setText("("+ count+")");
    }

    /**
     * Submit and broadcaster pass the current pack details to the activity, with Payment or
     * BroadcasterPackage as the first argument. The three filter links open FilterScreenGeneric.
     * The three Expand/Less labels switch their grid between the first 4 rows and the whole list.
     */
    @Override
    @OnClick({R.id.tv_ViewAll, R.id.tv_gain, R.id.tv_loss, R.id.filter_gain, R.id.filter_loss, R.id.filter_content,
            R.id.btn_broadcaster, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit: {
                activity.onDetailsConfirmed("Payment","",selectedSchemeId,selectedSchemeName,"DPO",selectedPriceWithoutTax,selectedNcfPrice);
                break;
            }
            case R.id.btn_broadcaster: {
                activity.onDetailsConfirmed("BroadcasterPackage","",selectedSchemeId,selectedSchemeName,"DPO",selectedPriceWithoutTax,selectedNcfPrice);
                break;
            }
            case R.id.filter_content: {
                Intent intent = new Intent(activity, FilterScreenGeneric.class);
                // An empty displayed list is first refilled from the source, so the filter screen
                // also receives the full set as the previous filter. al carries the full source
                // list and PrevFilteredAl the displayed one, and the request code picks the branch
                // in onActivityResult.
                if(contentInfoChannels.size()<1){
                    contentInfoChannels.addAll(contentSourceChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<Channel>) contentSourceChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<Channel>) contentInfoChannels);

                startActivityForResult(intent, 4);
                break;
            }
            case R.id.filter_loss: {
                Intent intent = new Intent(activity, FilterScreenGeneric.class);
                if(lossChannels.size()<1){
                    lossChannels.addAll(lossSourceChannels);
                }
                // The casts succeed because both lists are ArrayList objects: the fields start as
                // ArrayList and are only reassigned from getParcelableArrayListExtra.
                intent.putParcelableArrayListExtra("al", (ArrayList<Channel>) lossSourceChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<Channel>) lossChannels);

                startActivityForResult(intent, 2);
                break;
            }
            case R.id.filter_gain: {
                Intent intent = new Intent(activity, FilterScreenGeneric.class);
                if(gainChannels.size()<1){
                    gainChannels.addAll(gainSourceChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<Channel>) gainSourceChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<Channel>) gainChannels);

                startActivityForResult(intent, 3);
                break;
            }
            case R.id.tv_ViewAll: {
                // The label text is the toggle state. Expand means collapsed, so a tap shows every
                // channel and relabels to Less; any other text collapses back to at most 4 rows.
                if (mtvViewAllContentInfo.getText().toString().equals("Expand")) {
                    mtvViewAllContentInfo.setText("Less");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentInfoChannels,contentInfoChannels.size(), this);
                    GridLayoutManager contentInfoGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(contentInfoGridManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mtvViewAllContentInfo.setText("Expand");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentInfoChannels, (contentInfoChannels.size() <= 4) ? contentInfoChannels.size() : 4, this);
                    GridLayoutManager contentInfoGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(contentInfoGridManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }
                break;
            }
            case R.id.tv_loss: {
                // The same toggle for the loss grid: for example, 10 loss channels go from 4 shown
                // to 10 and back.
                if (tv_loss.getText().toString().equals("Expand")) {
                    tv_loss.setText("Less");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());
                    GridLayoutManager lossGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(lossGridManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                } else {
                    tv_loss.setText("Expand");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, (lossChannels.size() <= 4) ? lossChannels.size() : 4);
                    GridLayoutManager lossGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(lossGridManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }
                break;
            }

            case R.id.tv_gain: {
                // The same toggle for the gain grid, driven by tv_gain's text.
                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText("Less");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());
                    GridLayoutManager gainGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(gainGridManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                } else {
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, (gainChannels.size() <= 4) ? gainChannels.size() : 4);
                    GridLayoutManager gainGridManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(gainGridManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }
                break;
            }
        }
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        // Search affects only the content grid, and only after it has an adapter and at least one
        // channel. Cleared text rebuilds the collapsed view of at most 4 rows, with its Expand
        // label and full count. Other text goes to the adapter's Filter, which runs
        // asynchronously, and hides the toggle. Returning true marks the change as handled.
        if (contentInfoAdapter != null && contentInfoChannels.size() != 0) {
            if (newText.isEmpty()) {
                contentInfoAdapter.updateChannels(contentInfoChannels, (contentInfoChannels.size() <= 4) ? contentInfoChannels.size() : 4);
                mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                mtvViewAllContentInfo.setText("Expand");
                mTextView_FragmentOptionOneContentInfo.setText("("+ contentInfoChannels.size()+")");
            } else {
                contentInfoAdapter.getFilter().filter(newText);
                mtvViewAllContentInfo.setVisibility(View.GONE);
            }
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting shows the toggle labelled Less, so the next tap on it collapses the grid to
        // at most 4 rows. Returning false leaves the submit to SearchView's default handling.
        mtvViewAllContentInfo.setVisibility(View.VISIBLE);
        mtvViewAllContentInfo.setText("Less");
        return false;
    }
}

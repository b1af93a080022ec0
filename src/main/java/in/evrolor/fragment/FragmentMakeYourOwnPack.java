/*
 * Builds a channel pack through a three-step chain of server calls. When the view is created and
 * the subscriber has a VC number, loadZones fills the language spinner and picks the subscriber's
 * zone. loadDpoPackages then fills the package spinner for that zone and picks a package, and
 * loadGainLossChannels fetches the content, gain and loss channels for it. showChannelLists draws
 * these as three two-column grids, each collapsed to at most four items with an Expand/Less label.
 * Filter buttons open FilterScreenGeneric with the full and shown lists, and onActivityResult puts
 * the returned list in place of the shown one. Removed channel ids gather in a comma-separated
 * string that submit hands to the host activity with the chosen scheme's fields.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.store.SelectionRepository;

import app.config2.AppSession;
import app.config2.AppConstants;

import app.util.SessionManager;
import util.PrefKeys;
import app.util.DialogHelper2;

import com.google.gson.Gson;

import in.evrolor.Adapter.ComparissionGainAdapter;
import in.evrolor.Adapter.ComparissionLossAdapter;
import in.evrolor.Adapter.ContentInfoAdapter;
import in.evrolor.Adapter.RecommendedPackAdapter;
import in.evrolor.Model.AddsONModel;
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
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;

import app.callback.ZonesCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.dashboard.BaseFragment;

import retrofit2.Call;
import network.ApiCall;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate and onCreateView cast the host to RecommendedPackActivity, so any other host activity
 * throws ClassCastException. The fragment registers itself as listener for the content adapter's
 * removal and count events, for the search box and for the clicks ButterKnife binds.
 */
public class FragmentMakeYourOwnPack extends BaseFragment implements RecommendedPackAdapter.OnPackSelectedListener, View.OnClickListener, ContentInfoAdapter.RemoveListener, ComparissionLossAdapter.LossAdapterListener, SearchView.OnQueryTextListener, ContentInfoAdapter.CountListener {
    /**
     * These static lists are shared by every instance. This class only clears them, in onPause and
     * onResume.
     */
    public static ArrayList<NewCustomChannels> customChannelsAll = new ArrayList<>();
    public static ArrayList<NewCustomChannels> customChannelsGain = new ArrayList<>();
    public static ArrayList<NewCustomChannels> customChannelsLoss = new ArrayList<>();
    public static ArrayList<NewCustomChannels> customChannelsPending = new ArrayList<>();
    public static String selectedPackage = "";
    View rootView;
    /**
     * Hidden in onCreateView and shown by showChannelLists once channel data has arrived.
     */
    @BindView(R.id.layoutComparission)
    LinearLayout layoutComparission;
    @BindView(R.id.recycler_view_list_Content_info)
    RecyclerView mRecyclerViewListContentInfo;
    @BindView(R.id.recycler_view_list_Content_info_pros)
    RecyclerView recycler_view_list_Content_info_pros;
    @BindView(R.id.recycler_view_list_Content_info_cons)
    RecyclerView recycler_view_list_Content_info_cons;
    /**
     * Its text, "Expand" or "Less", is the content grid's collapse state, and onClick reads it
     * back by exact string comparison. Changing the label strings breaks the toggle.
     */
    @BindView(R.id.tv_ViewAll)
    TextView mtvViewAllContentInfo;
    @BindView(R.id.tv_comparission)
    TextView mtvViewAllComparission;
    @BindView(R.id.ComparissionInfo)
    TextView ComparissionInfo;
    /**
     * Shows the content count in parentheses. It is written by the channel load, onActivityResult,
     * onCountChanged and an empty search query.
     */
    @BindView(R.id.ContentInfo)
    TextView ContentInfo;
    /**
     * Filled by loadDpoPackages. Each package chosen in it starts a fresh channel load.
     */
    @BindView(R.id.spinner_dpo_package)
    Spinner spn_dpo_package;
    @BindView(R.id.btn_Continue)
    Button btn_continue;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Gain count in parentheses. It is set after each channel load and after each filter result.
     */
    @BindView(R.id.tvFragmentOptionTwoGain)
    TextView tvFragmentOptionTwoGain;
    @BindView(R.id.tvFragmentOptionTwoLoss)
    TextView tvFragmentOptionTwoLoss;
    @BindView(R.id.filter_content)
    TextView filter_content;
    /**
     * This field has the same simple name as the android.widget.SearchView type. In onCreateView,
     * "SearchView.setOnQueryTextListener" therefore resolves to this bound view.
     */
    @BindView(R.id.SearchView)
    SearchView SearchView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_loss)
    TextView tv_loss;
    /**
     * Expand/Less toggle for the gain grid. As with the content label, its text is the state that
     * onClick compares.
     */
    @BindView(R.id.tv_gain)
    TextView tv_gain;
    @BindView(R.id.filter_loss)
    TextView filter_loss;
    @BindView(R.id.tv_loss_record)
    TextView tv_loss_record;
    @BindView(R.id.filter_gain)
    TextView filter_gain;
    @BindView(R.id.tv_gain_record)
    TextView tv_gain_record;
    @BindView(R.id.spinner_language)
    Spinner spn_language;
    @BindView(R.id.no_rec_content)
    TextView no_rec_content;
    /**
     * Made visible in onCreateView and hidden when the zones arrive. progressRunnable also
     * switches it.
     */
    @BindView(R.id.prog_Bar)
    ProgressBar prog_Bar;
    @BindView(R.id.place_holder)
    TextView place_holder;
    /**
     * Stays in its layout state until showChannelLists makes it visible.
     */
    @BindView(R.id.layout_continue)
    LinearLayout layout_continue;
    /**
     * Rebuilt on each zone load with the zone names in the same order as the zones list. This lets
     * a spinner position index straight into zones.
     */
    public ArrayAdapter<String> zoneAdapter;
    /**
     * The lists the grids are built from, which filter results replace. Kept separate from the
     * "all" lists below, which hold the complete set from the last load.
     */
    public ArrayList<Channel> contentChannels = new ArrayList<>();
    public List<Channel> gainChannels = new ArrayList<>();
    public List<Channel> lossChannels = new ArrayList<>();
    /**
     * The "all" lists are filled by addAll right after each load and are handed to the filter
     * screen as the full choice set. onActivityResult leaves them alone, so a later filter still
     * offers every channel.
     */
    public List<Channel> allLossChannels = new ArrayList<>();
    public ArrayList<Channel> allContentChannels = new ArrayList<>();
    public List<Channel> allGainChannels = new ArrayList<>();
    ArrayList<Channel> pendingContent = new ArrayList<>();
    ArrayList<Channel> pendingGain = new ArrayList<>();
    ArrayList<Channel> pendingLoss = new ArrayList<>();
    /**
     * The selected lists are emptied on every pause and resume.
     */
    ArrayList<Channel> selectedContent = new ArrayList<>();
    ArrayList<Channel> selectedGain = new ArrayList<>();
    ArrayList<Channel> selectedLoss = new ArrayList<>();
    /**
     * Set in onCreate. It is used as Context for the adapters and as the receiver of
     * onDetailsConfirmed.
     */
    RecommendedPackActivity activity;
    /**
     * Created in onCreateView. loadGainLossChannels calls through it, so that load can only run
     * after the view exists.
     */
    ApiService packService;
    /**
     * Created in onCreate. It encodes request JSON, decodes response strings and shows messages;
     * loadZones uses a local helper of its own instead.
     */
    DialogHelper2 apiHelper;
    List<RecommendedPackModel> recommendedPacks = new ArrayList<>();
    String lastQuery = "";
    /**
     * Refilled on every zone load. The language spinner's listener maps its position to an entry
     * here.
     */
    List<Result> zones = new ArrayList<>();
    /**
     * Replaced by the list from each package response. The package spinner's adapter and listener
     * both read it by position.
     */
    List<in.evrolor.Model.DPOpackModel.Result> dpoPackages = new ArrayList<>();
    private ComparissionGainAdapter gainAdapter;
    private ContentInfoAdapter contentInfoAdapter;
    /**
     * Read from the arguments under key "data". If it is null, onCreateView starts no loading at
     * all.
     */
    private Subscriber subscriber;
    /**
     * Holds the pack index and pack count keys written whenever a package is picked.
     */
    private SessionManager prefsStore;
    /**
     * A new repository is made and cleared at the start of each channel load.
     */
    private SelectionRepository loadingHelper;
    /**
     * Created empty in onCreate and only handed to ContentInfoAdapter here.
     */
    private List<SelectionModel> selections;
    /**
     * Read by progressRunnable to decide whether the progress bar is shown or hidden.
     */
    private boolean progressVisible;
    /**
     * Shared blocking dialog. loadGainLossChannels shows it, and both that load and the zone
     * callback dismiss it.
     */
    private ProgressDialog loadingDialog;
    /**
     * Built in onCreateView. When run, it moves to the UI thread and shows or hides prog_Bar by
     * progressVisible. The hide path checks the flag again on the UI thread, so a flag set true in
     * between keeps the bar visible.
     */
    private Runnable progressRunnable;
    private Handler handler = new Handler();
    private String lastPackageId = "";
    /**
     * The four selected* values below are copied from the picked package and sent on by onClick.
     */
    private String selectedSchemeId = "";
    private String selectedPriceWithTax = "";
    private String selectedSchemeName = "";
    /**
     * Comma-separated ids of channels removed in the content grid. It is reset to empty at each
     * channel load, so removals never carry over to another scheme.
     */
    private String selectedChannelCodes = "";
    private int selectedIndex = 0;
    private ComparissionLossAdapter lossAdapter;
    /**
     * Created empty and passed to each full ContentInfoAdapter constructor.
     */
    private List<AddsONModel> addOns = new ArrayList<>();
    /**
     * 1 when the subscriber reports HD, else 0. It is sent in the package request.
     */
    private int isHd = 0;
    private String selectedPriceWithoutTax = "";
    private String selectedNcfPrice = "";

    /**
     * Posts an encoded GetDPOFTAPackRequest for the subscriber and zone under a blocking dialog of
     * its own. On ResultCode 0 with packages, it fills the package spinner, copies the first
     * package's fields and starts loadGainLossChannels. It is only reached through loadZones,
     * which runs only when subscriber is non-null.
     */
    private void loadDpoPackages(final int zoneId) {
        ApiService service = ApiClientFactory.getClient(getActivity()).create(ApiService.class);
        final ProgressDialog loading = new ProgressDialog(getActivity());
        loading.setCancelable(false);
        loading.setMessage("Loading...");
        loading.show();
        // Example: a subscriber whose getIsHDSubs is true sends isHd 1.
        if (subscriber.getIsHDSubs()) {
            isHd = 1;
        } else {
            isHd = 0;
        }
        GetDPOFTAPackRequest lstRequest = new GetDPOFTAPackRequest();
        lstRequest.setSmsId(subscriber.getSmsId());
        lstRequest.setZoneId(zoneId);
        lstRequest.setFlag(0);
        lstRequest.setIsHd(isHd);
        final Gson jsonMapper = new Gson();
        String payload = jsonMapper.toJson(lstRequest);

        // The JSON text goes out in the helper's encoded form. The response comes back as a string
        // that the same helper decodes before Gson parses it.
        ApiCall<String> cpt = service.getFtaZoneWise(apiHelper.encodeRequest(payload));
        cpt.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Retrofit gives a null body for non-2xx responses. That case goes to the else
                // branch, which reads the error body instead.
                if (response.body() != null) {

                    try {

                        String dataDecrypt = apiHelper.decodeResponse(response.body());

                        DPOpackModel dpOpackModel = jsonMapper.fromJson(dataDecrypt, DPOpackModel.class);

                        // Only ResultCode 0 fills the spinner. Any other code shows the server's
                        // ResultDesc.
                        if (dpOpackModel.getResultCode() == 0) {

                            // Clearing before reassigning empties the previous list object, which
                            // the spinner's old adapter still wraps. After that, the field points
                            // at the response list.
                            dpoPackages.clear();

                            dpoPackages = dpOpackModel.getResult();

                            // With an empty result, the spinner keeps its previous adapter and no
                            // channel load starts. A null result throws here and lands in the
                            // catch below.
                            if (!dpoPackages.isEmpty()) {
                                // ArrayAdapter labels each Result by its toString.
                                ArrayAdapter<in.evrolor.Model.DPOpackModel.Result> dpoPackageAdapter = new ArrayAdapter<>(activity, R.layout.simple_spinner_item_bold, dpoPackages);
                                dpoPackageAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

                                spn_dpo_package.setAdapter(dpoPackageAdapter);
                                // The listener reads the dpoPackages field when the selection
                                // happens, so it always sees the latest response list.
                                spn_dpo_package.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                                        // A user pick copies the scheme fields, publishes the
                                        // scheme id through AppConstants, and wipes stored
                                        // selections. It writes "1" to both pack keys and reloads
                                        // channels.
                                        selectedSchemeId = String.valueOf(dpoPackages.get(position).getSchemeID());
                                        selectedPriceWithTax = String.valueOf(dpoPackages.get(position).getPriceWithTax());
                                        selectedSchemeName = String.valueOf(dpoPackages.get(position).getSchemeName());
                                        selectedPriceWithoutTax = String.valueOf(dpoPackages.get(position).getPriceWithoutTax());
                                        AppConstants.schemeId = selectedSchemeId;
                                        selectedNcfPrice = String.valueOf(dpoPackages.get(position).getNCFPrice());
                                        new SelectionRepository(getActivity()).deleteAll();
                                        prefsStore.putString(PrefKeys.packIndexKey(), String.valueOf(1));
                                        prefsStore.putString(PrefKeys.packCountKey(), String.valueOf(1));
                                        loadGainLossChannels();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                                // The first package is applied directly here instead of through
                                // the listener. This path writes "0" to both pack keys, where a
                                // later pick writes "1".
                                spn_dpo_package.setSelection(0, false);
                                selectedSchemeId = String.valueOf(dpoPackages.get(0).getSchemeID());
                                selectedPriceWithTax = String.valueOf(dpoPackages.get(0).getPriceWithTax());
                                selectedSchemeName = String.valueOf(dpoPackages.get(0).getSchemeName());
                                selectedPriceWithoutTax = String.valueOf(dpoPackages.get(0).getPriceWithoutTax());
                                AppConstants.schemeId = selectedSchemeId;
                                selectedNcfPrice = String.valueOf(dpoPackages.get(0).getNCFPrice());
                                prefsStore.putString(PrefKeys.packIndexKey(), String.valueOf(0));
                                prefsStore.putString(PrefKeys.packCountKey(), String.valueOf(0));
                                loadGainLossChannels();

                            }

                            // Dismissed after the channel load has started; that load shows the
                            // shared loadingDialog on its own.
                            loading.dismiss();


                        } else {
                            loading.dismiss();
                            if (apiHelper != null) {
                                apiHelper.showMessage(dpOpackModel.getResultDesc());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        loading.dismiss();
                        if (apiHelper != null) {
                            apiHelper.showMessage(getString(R.string.unable_to_procees));
                        }
                    }
                } else {
                    loading.dismiss();
                    // The error body is decoded like a normal body and parsed as JSON for its
                    // ResultDesc. If that fails, the error is only printed and the user sees
                    // nothing.
                    if (apiHelper != null && response.errorBody() != null) {
                        try {
                            String errorResponse = apiHelper.decodeResponse(response.errorBody().string());
                            JSONObject mainObject = new JSONObject(errorResponse);
                            apiHelper.showMessage(mainObject.getString("ResultDesc"));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                loading.dismiss();

                if (apiHelper != null) {

                    apiHelper.showMessage(t.getLocalizedMessage());
                }

                System.err.println(t.getLocalizedMessage());
            }


        });


    }

    /**
     * Shows the shared dialog, wipes stored selections and resets the removed-channel codes. It
     * then posts the selected scheme, the current package ids and the global area flag. The
     * response fills contentChannels from the packagewise channels and splits the flat channel
     * list into gain and loss. It then sets counts, takes "all" snapshots and calls
     * showChannelLists.
     */
    public void loadGainLossChannels() {
        loadingDialog.show();
        loadingHelper = new SelectionRepository(activity);
        loadingHelper.deleteAll();
        selectedChannelCodes = "";

        GainLossSubsPackAndChannelRequest lstRequest = new GainLossSubsPackAndChannelRequest();
        // AppConstants.st2Flag must hold a decimal integer. Otherwise parseInt throws
        // NumberFormatException after the dialog is already showing.
        lstRequest.setAreaID(Integer.parseInt(AppConstants.st2Flag));
        lstRequest.setSelectedPackageID(selectedSchemeId);
        // The same scheme id goes in both the selected package and the optimizer channel list
        // fields.
        lstRequest.setOptimizerChannelsList(selectedSchemeId);
        lstRequest.setExcludedChannelCode("");
        lstRequest.setCurrentPackageID(AppConstants.packIdCsv);
        lstRequest.setSource("FP");
        lstRequest.setSmsID(String.valueOf(AppConstants.smsId));
        final Gson jsonMapper = new Gson();
        String payload = jsonMapper.toJson(lstRequest);
        final EncodedRequestt request = apiHelper.encodeRequest(payload);
        ApiCall<String> cpt = packService.getGainLossSubsPackAndChannelList(request);
        cpt.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                // All six lists are cleared in place before the success check. An unsuccessful
                // response leaves them empty without a redraw.
                contentChannels.clear();
                gainChannels.clear();
                lossChannels.clear();
                allLossChannels.clear();
                allGainChannels.clear();
                allContentChannels.clear();
                if (response.isSuccessful()) {

                    String dataDecrypt = apiHelper.decodeResponse(response.body());

                    GainLossSubsPackAndChannelResponse lstResponse = jsonMapper.fromJson(dataDecrypt, GainLossSubsPackAndChannelResponse.class);

                    if (lstResponse != null && lstResponse.getResult().getPackagewiseChannels() != null) {

                        // Each packagewise entry becomes a new Channel with name, type, category,
                        // channel id and service id. Service id is copied only for content
                        // channels.
                        for (int i = 0; i < lstResponse.getResult().getPackagewiseChannels().size(); i++) {


                            Channel item = new Channel();

                            item.setChannelName(lstResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelName());
                            item.setChannelType(lstResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelType());
                            item.setChannelCategory(lstResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelCategory());
                            item.setChannelID(lstResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelID());
                            item.setServiceID(lstResponse.getResult().getPackagewiseChannels().get(i).getChannel().getServiceID());
                            // Channels whose name contains "DD" cannot be removed
                            final Pattern p = Pattern.compile("DD");
                            // find matches anywhere in the name and is case-sensitive. "DD News"
                            // and "ADDA" are both kept non-removable, while "Dd One" stays
                            // removable.
                            final Matcher m = p.matcher(lstResponse.getResult().getPackagewiseChannels().get(i).getChannel().getChannelName());
                            if (m.find()) {
                                item.setRemoveable(false);
                            } else {
                                item.setRemoveable(true);
                            }
                            contentChannels.add(item);
                        }
                    }

                    if (lstResponse != null) {
                        // A flag of "G" goes to gain and "L" to loss, and any other value is
                        // dropped. Gain and loss entries carry no service id or removable flag.
                        for (int j = 0; j < lstResponse.getResult().getChannels().size(); j++) {

                            if (lstResponse.getResult().getChannels().get(j).getIsGainOrLoss().equals("G")) {
                                Channel item = new Channel();
                                item.setChannelName(lstResponse.getResult().getChannels().get(j).getChannelName());
                                item.setChannelID(lstResponse.getResult().getChannels().get(j).getChannelID());
                                item.setChannelType(lstResponse.getResult().getChannels().get(j).getChannelType());
                                item.setChannelCategory(lstResponse.getResult().getChannels().get(j).getChannelCategory());
                                gainChannels.add(item);
                            } else if (lstResponse.getResult().getChannels().get(j).getIsGainOrLoss().equals("L")) {
                                Channel item = new Channel();
                                item.setChannelName(lstResponse.getResult().getChannels().get(j).getChannelName());
                                item.setChannelID(lstResponse.getResult().getChannels().get(j).getChannelID());
                                item.setChannelType(lstResponse.getResult().getChannels().get(j).getChannelType());
                                item.setChannelCategory(lstResponse.getResult().getChannels().get(j).getChannelCategory());
                                lossChannels.add(item);
                            }
                        }

                    }

                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    // The snapshots are taken only after both loops finish, so they hold exactly
                    // the lists just shown.
                    allLossChannels.addAll(lossChannels);
                    allGainChannels.addAll(gainChannels);
                    allContentChannels.addAll(contentChannels);

                    showChannelLists();
                    loadingDialog.dismiss();
                } else {
                    if (apiHelper != null) {
                        apiHelper.showMessage(getString(R.string.unable_to_procees));
                    }
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (apiHelper != null) {
                    apiHelper.showMessage(t.getLocalizedMessage());
                }
                loadingDialog.dismiss();
            }


        });


    }

    /**
     * Asks the zone helper for zones with the given process id, source "mobile" and biz operation
     * id. The callback fills the language spinner, preselects the subscriber's zone, publishes it
     * through AppConstants.zoneId and chains into loadDpoPackages.
     */
    public void loadZones(int processId, final int stateId, int bizOperationId, int st2Flag) {
        // This local helper shadows the field, so this request uses a fresh DialogHelper2.
        final DialogHelper2 apiHelper = new DialogHelper2(getActivity());
        final ZonesRequest zonesRequest = new ZonesRequest();
        zonesRequest.setProcessID(String.valueOf(processId));
        zonesRequest.setSource("mobile");
        zonesRequest.setBizOperationID(String.valueOf(bizOperationId));

        apiHelper.fetchZones(zonesRequest, new ZonesCallback() {


            @Override
            public void onZonesLoaded(List<Result> zonesNew) {
                // The field is refilled with the new zones, and the listener reads positions from
                // it. Spinner positions line up with it only while the adapter was filled from
                // this same list.
                zones.clear();
                zones.addAll(zonesNew);
                loadingDialog.dismiss();
                prog_Bar.setVisibility(View.GONE);
                zoneAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item_bold);
                zoneAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                // Stays 0 when no zone matches. The loop has no break, so with duplicate ids the
                // last match wins. Example: zone ids [5, 9, 12] with lang zone 9 give index 1.
                int targetIndex = 0;
                if (zones != null && zones.size() > 0) {
                    for (int j = 0; j < zones.size(); j++) {
                        zoneAdapter.add(zones.get(j).getZoneName());
                        if (zones.get(j).getZoneID() == subscriber.getLangZoneId()) {
                            targetIndex = j;

                        }

                    }
                    try {
                        spn_language.setAdapter(zoneAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A user pick publishes the zone id and reloads packages for it, which then
                // cascades into a new channel load.
                spn_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        AppConstants.zoneId = zones.get(position).getZoneID();
                        loadDpoPackages(zones.get(position).getZoneID());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // The target zone is applied directly rather than through the listener. With an
                // empty zone list, get(targetIndex) throws IndexOutOfBoundsException.
                spn_language.setSelection(targetIndex, false);
                AppConstants.zoneId = zones.get(targetIndex).getZoneID();
                loadDpoPackages(zones.get(targetIndex).getZoneID());

            }
        });

    }

    /**
     * Redraws all three grids from the current shown lists. Content collapses only above four
     * items. Gain and loss show their Expand label above two items but cap the first view at four.
     * Example: 3 gain channels show Expand with all 3 visible, while 6 show 4 until expanded. An
     * empty list hides its grid and shows "No Record found".
     */
    public void showChannelLists() {
        layout_continue.setVisibility(View.VISIBLE);
        layoutComparission.setVisibility(View.VISIBLE);
        filter_content.setVisibility(View.VISIBLE);
        if (contentChannels.size() == 0) {
            mRecyclerViewListContentInfo.setVisibility(View.GONE);
            mtvViewAllContentInfo.setVisibility(View.GONE);
            filter_content.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText("No Record found");

        } else if (contentChannels.size() > 4) {
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            mtvViewAllContentInfo.setText("Expand");
            mtvViewAllContentInfo.setVisibility(View.VISIBLE);
            // Full constructor: the fragment serves as remove listener and count listener, and the
            // sixth argument limits how many items are shown.
            contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, selections, true, FragmentMakeYourOwnPack.this, contentChannels.size() > 4 ? 4 : contentChannels.size(), addOns, this);
            // Every grid uses two columns, vertical, not reversed. Each redraw builds a new layout
            // manager and adapter rather than updating the old ones.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(layoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);

        } else {
            mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            mtvViewAllContentInfo.setVisibility(View.GONE);
            contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, selections, true, FragmentMakeYourOwnPack.this, contentChannels.size(), addOns, this);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewListContentInfo.setLayoutManager(layoutManager);
            mRecyclerViewListContentInfo.invalidate();
            mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
            mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
        }

        // Shown first, then each branch below sets the final visibility.
        recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
        tv_gain.setVisibility(View.VISIBLE);

        if (gainChannels.size() == 0) {
            recycler_view_list_Content_info_pros.setVisibility(View.GONE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            tv_gain_record.setVisibility(View.VISIBLE);
            tv_gain_record.setText("No Record found");
        } else if (gainChannels.size() > 2) {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.VISIBLE);
            tv_gain.setVisibility(View.VISIBLE);
            tv_gain.setText("Expand");
            tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());

            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(layoutManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);

        } else {
            recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
            filter_gain.setVisibility(View.GONE);
            tv_gain.setVisibility(View.GONE);
            tv_gain_record.setVisibility(View.GONE);
            gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());

            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_pros.setLayoutManager(layoutManager);
            recycler_view_list_Content_info_pros.invalidate();
            recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
            recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
        }
        recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
        if (lossChannels.size() == 0) {
            recycler_view_list_Content_info_cons.setVisibility(View.GONE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            tv_loss_record.setVisibility(View.VISIBLE);
            tv_loss_record.setText("No Record found");
        } else if (lossChannels.size() > 2) {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.VISIBLE);
            tv_loss.setVisibility(View.VISIBLE);
            tv_loss.setText("Expand");
            tv_loss_record.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());

            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
            recycler_view_list_Content_info_cons.setLayoutManager(layoutManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        } else {
            recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
            filter_loss.setVisibility(View.GONE);
            tv_loss.setVisibility(View.GONE);
            tv_loss_record.setVisibility(View.GONE);
            lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());

            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);

            recycler_view_list_Content_info_cons.setLayoutManager(layoutManager);
            recycler_view_list_Content_info_cons.invalidate();
            recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
            recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
        }

    }

    /**
     * Request codes 2, 3 and 4 are the loss, gain and content filters started in onClick. On
     * RESULT_OK, the "al" extra replaces the shown list object, and because the old adapter was
     * built over the old object, each branch builds a new one. Unlike showChannelLists, the Expand
     * label appears only above four items. The "all" lists stay as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                lossChannels = data.getParcelableArrayListExtra("al");
                if (lossChannels.size() == 0) {
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + 0 + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_cons.setVisibility(View.GONE);
                    filter_loss.setVisibility(View.GONE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.VISIBLE);
                    tv_loss_record.setText("No Record found");

                } else if (lossChannels.size() > 4) {
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.VISIBLE);
                    tv_loss.setText("Expand");
                    tv_loss_record.setVisibility(View.GONE);
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                } else {
                    // For 1–4 loss channels every item is shown and the loss filter button stays
                    // visible.
                    recycler_view_list_Content_info_cons.setVisibility(View.VISIBLE);
                    filter_loss.setVisibility(View.VISIBLE);
                    tv_loss.setVisibility(View.GONE);
                    tv_loss_record.setVisibility(View.GONE);
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                gainChannels = data.getParcelableArrayListExtra("al");
                if (gainChannels.size() == 0) {
                    tvFragmentOptionTwoGain.setText("(" + 0 + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    recycler_view_list_Content_info_pros.setVisibility(View.GONE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.VISIBLE);
                    tv_gain_record.setText("No Record found");

                } else if (gainChannels.size() > 4) {
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");


                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.VISIBLE);
                    tv_gain.setVisibility(View.VISIBLE);
                    tv_gain.setText("Expand");
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);

                } else {
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    // For 1–4 gain channels every item is shown and the gain filter button is
                    // hidden.
                    recycler_view_list_Content_info_pros.setVisibility(View.VISIBLE);
                    filter_gain.setVisibility(View.GONE);
                    tv_gain.setVisibility(View.GONE);
                    tv_gain_record.setVisibility(View.GONE);
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                contentChannels = data.getParcelableArrayListExtra("al");
                if (contentChannels.size() == 0) {
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + 0 + ")");
                    mRecyclerViewListContentInfo.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    filter_content.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                    tv_content.setText("No Record found");

                } else if (contentChannels.size() > 4) {
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");

                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setText("Expand");
                    mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                    // Filter results use the four-argument ContentInfoAdapter constructor, which
                    // is given no selections, add-ons or count listener.
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size(), FragmentMakeYourOwnPack.this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);

                } else {
                    tvFragmentOptionTwoGain.setText("(" + gainChannels.size() + ")");
                    tvFragmentOptionTwoLoss.setText("(" + lossChannels.size() + ")");
                    ContentInfo.setText("(" + contentChannels.size() + ")");
                    mRecyclerViewListContentInfo.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    mtvViewAllContentInfo.setVisibility(View.GONE);
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, contentChannels.size(), FragmentMakeYourOwnPack.this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }

            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Reads the subscriber, keeps the cast host, and builds the helpers and the shared dialog. The
     * dialog can't be cancelled by back press or outside touch, so only a callback's dismiss
     * closes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            subscriber = (Subscriber) bundle.getSerializable("data");
        }

        activity = (RecommendedPackActivity) getActivity();
        apiHelper = new DialogHelper2(activity);
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        selections = new ArrayList<>();
        prefsStore = SessionManager.obtain(activity);

    }

    /**
     * ButterKnife must bind before any view field is touched. packService must exist before
     * loadZones starts the chain that ends in loadGainLossChannels. Without a subscriber VC
     * number, nothing is fetched and the progress bar stays visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_option_two, container, false);
        ButterKnife.bind(this, rootView);
        recommendedPacks.clear();
        contentChannels.clear();
        // Configures the host's toolbar: title set to the FTA string, next button hidden, back
        // button shown.
        if (getActivity() != null) {
            ((RecommendedPackActivity) getActivity()).toolbar.setVisibility(View.VISIBLE);
            ((RecommendedPackActivity) getActivity()).titleText.setVisibility(View.VISIBLE);
            ((RecommendedPackActivity) getActivity()).titleText.setText(getString(R.string.FTA));
            ((RecommendedPackActivity) getActivity()).nextButton.setVisibility(View.GONE);
            ((RecommendedPackActivity) getActivity()).backButton.setVisibility(View.VISIBLE);
        }
        selectedContent = new ArrayList<>();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                if (progressVisible) {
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
                            if (!progressVisible) {
                                prog_Bar.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        };
        layoutComparission.setVisibility(View.GONE);
        prog_Bar.setVisibility(View.VISIBLE);
        packService = ApiClientFactory.getClient(getActivity()).create(ApiService.class);


        if (this.subscriber != null && this.subscriber.getVcNo() != null && !this.subscriber.getVcNo().equalsIgnoreCase("")) {
            // Process id 0 is sent, with the session's pageCount as the biz operation id.
            loadZones(0, subscriber.getStateId(), AppSession.getInstance().pageCount, subscriber.getSt2Flag());
        }
        SearchView.setOnQueryTextListener(this);
        return rootView;
    }

    /**
     * The selection lists and the shared static lists are cleared. The shown and "all" lists are
     * kept, since the grids' adapters hold the shown lists and a filter result arrives in them
     * before onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        selectedContent.clear();
        selectedGain.clear();
        selectedLoss.clear();
        customChannelsAll.clear();
        customChannelsGain.clear();
        customChannelsLoss.clear();
        customChannelsPending.clear();
    }

    @Override
    public void onResume() {
        // Clears the same lists as onPause, so they are empty again whenever the fragment returns
        // to the front.
        super.onResume();
        selectedContent.clear();
        selectedGain.clear();
        selectedLoss.clear();
        customChannelsAll.clear();
        customChannelsGain.clear();
        customChannelsLoss.clear();
        customChannelsPending.clear();
    }

    /**
     * The content adapter calls this with its current item count, which replaces the content
     * heading number.
     */
    @Override
    public void onCountChanged(int count) {
        ContentInfo.setText("(" + (count) + ")");
    }

    @Override
    public void onPackSelected(int packIndex, int packCount) {
    }

    @Override
    @OnClick({R.id.tv_ViewAll, R.id.tv_gain, R.id.tv_loss, R.id.filter_gain, R.id.filter_loss, R.id.filter_content,
            R.id.btn_broadcaster, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_gain:
                // Example: the label reads "Expand" with 7 gain channels, so one click shows all 7
                // and sets "Less". A second click goes back to 4 and "Expand".
                if (tv_gain.getText().toString().equals("Expand")) {
                    tv_gain.setText("Less");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                } else {
                    tv_gain.setText("Expand");
                    gainAdapter = new ComparissionGainAdapter(activity, gainChannels, gainChannels.size() > 4 ? 4 : gainChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_pros.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_pros.invalidate();
                    recycler_view_list_Content_info_pros.setAdapter(gainAdapter);
                    recycler_view_list_Content_info_pros.setNestedScrollingEnabled(false);
                }

                break;


            case R.id.tv_loss:
                if (tv_loss.getText().toString().equals("Expand")) {
                    tv_loss.setText("Less");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                } else {
                    tv_loss.setText("Expand");
                    lossAdapter = new ComparissionLossAdapter(activity, lossChannels, lossChannels.size() > 4 ? 4 : lossChannels.size());

                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    recycler_view_list_Content_info_cons.setLayoutManager(layoutManager);
                    recycler_view_list_Content_info_cons.invalidate();
                    recycler_view_list_Content_info_cons.setAdapter(lossAdapter);
                    recycler_view_list_Content_info_cons.setNestedScrollingEnabled(false);
                }

                break;
            case R.id.filter_gain:
                Intent intent = new Intent(activity, FilterScreenGeneric.class);
                // If the shown list is empty, it is refilled from the full list. This way the filter
                // screen gets a previous selection.
                if (gainChannels.size() < 1) {
                    gainChannels.addAll(allGainChannels);
                }
                // "al" carries the full set and "PrevFilteredAl" the current shown set. The casts
                // are needed because these fields are typed as List.
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allGainChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) gainChannels);
                // Code 3 returns to the gain branch of onActivityResult.
                startActivityForResult(intent, 3);

                break;
            case R.id.filter_loss:

                intent = new Intent(activity, FilterScreenGeneric.class);
                if (lossChannels.size() < 1) {
                    lossChannels.addAll(allLossChannels);
                }
                intent.putParcelableArrayListExtra("al", (ArrayList<? extends Parcelable>) allLossChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", (ArrayList<? extends Parcelable>) lossChannels);
                // Code 2 returns to the loss branch of onActivityResult.
                startActivityForResult(intent, 2);

                break;
            case R.id.filter_content:


                intent = new Intent(activity, FilterScreenGeneric.class);
                if (contentChannels.size() < 1) {
                    contentChannels.addAll(allContentChannels);
                }
                // No cast is needed since both content fields are declared ArrayList. Code 4
                // returns to the content branch.
                intent.putParcelableArrayListExtra("al", allContentChannels);
                intent.putParcelableArrayListExtra("PrevFilteredAl", contentChannels);
                startActivityForResult(intent, 4);

                break;
            case R.id.tv_ViewAll:
                // Same text-driven toggle for the content grid, built with the full constructor so
                // the remove and count callbacks stay wired.
                if (mtvViewAllContentInfo.getText().toString().equals("Expand")) {
                    mtvViewAllContentInfo.setText("Less");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, selections, true, FragmentMakeYourOwnPack.this, contentChannels.size(), addOns, this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                } else {
                    mtvViewAllContentInfo.setText("Expand");
                    contentInfoAdapter = new ContentInfoAdapter(activity, contentChannels, selections, true, FragmentMakeYourOwnPack.this, contentChannels.size() <= 4 ? contentChannels.size() : 4, addOns, this);
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
                    mRecyclerViewListContentInfo.setLayoutManager(layoutManager);
                    mRecyclerViewListContentInfo.invalidate();
                    mRecyclerViewListContentInfo.setAdapter(contentInfoAdapter);
                    mRecyclerViewListContentInfo.setNestedScrollingEnabled(false);
                }
                break;
            case R.id.btn_submit:

                // Hands the removed-channel codes and the picked scheme's id, name, pre-tax price
                // and NCF price to the host under "Payment".
                activity.onDetailsConfirmed("Payment", selectedChannelCodes, selectedSchemeId, selectedSchemeName, "FTA", selectedPriceWithoutTax, selectedNcfPrice);
                break;
            case R.id.btn_broadcaster:

                // Same hand-off under "BroadcasterPackage", but with scheme id and name left
                // blank.
                activity.onDetailsConfirmed("BroadcasterPackage", selectedChannelCodes, "", "", "FTA", selectedPriceWithoutTax, selectedNcfPrice);
                break;
        }

    }

    @Override
    public void onChannelSelected(Channel mAdsoN) {
    }

    @Override
    public boolean onQueryTextChange(String query) {

        if (contentInfoAdapter != null && contentChannels.size() != 0) {
            if (query.isEmpty()) {

                contentInfoAdapter.updateChannels(contentChannels, contentChannels.size() > 4 ? 4 : contentChannels.size());
                mtvViewAllContentInfo.setVisibility(View.VISIBLE);
                mtvViewAllContentInfo.setText("Expand");
                ContentInfo.setText("(" + contentChannels.size() + ")");

            } else {
                contentInfoAdapter.getFilter().filter(query);
                mtvViewAllContentInfo.setVisibility(View.GONE);
            }
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String arg0) {
        mtvViewAllContentInfo.setVisibility(View.VISIBLE);
        mtvViewAllContentInfo.setText("Less");
        return false;
    }

    @Override
    public void onServiceRemoved(String id, int count) {

        mtvViewAllContentInfo.setText("Less");

        selectedChannelCodes = selectedChannelCodes.isEmpty() ? id : selectedChannelCodes + "," + id;

    }


}

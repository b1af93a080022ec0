/*
 * Shows the add-on packs a virtual pack can take in a two-column grid, lets the user tick them,
 * and keeps the ticked packs in a shared selection list. onCreate builds the lists and dialogs,
 * and onCreateView binds the views, takes the hosting VirtualPackAddonActivity and starts
 * fetchAddOnsIfEmpty, which restores stored selections and, when online, calls fetchAddOns. The
 * fetchAddOns callback splits and sorts the encrypted server reply, then hands addOnList and
 * selectedModels to a PackChangeAlacrteAdapter. The adapter reports ticks through
 * onPackageStateChanged and info taps through onInfoRequested, which fetches that pack's channels
 * into a dialog. A connectivity receiver registered in onResume and removed in onPause calls
 * onIntResult to refetch when the network returns, and saveSelections persists ticks when the page
 * is hidden or Next is pressed.
 */
package in.evrolor.VirtualPack.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.config2.AppConstants;

import app.store.SelectionRepository;

import app.util.DialogHelper2;
import app.util.IntCallback;

import in.evrolor.activity.R;
import in.evrolor.Adapter.ChannelListAdapter;
import in.evrolor.Adapter.PackChangeAlacrteAdapter;
import in.evrolor.Model.BouquetAddOn.BouquetAddOn;
import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.VirtualPack.Activity.VirtualPackAddonActivity;
import in.evrolor.VirtualPack.models.GetChannelsByPackageID.GetChannelsByPackageID;
import in.evrolor.VirtualPack.models.GetChannelsByPackageID.Packages;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.VirtualPackCreation.VirtualPackModel;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

/**
 * Acts as its adapter's state and info listener, as the search box's query listener and as the
 * IntCallback the network receiver reports to, so all four callbacks land on the same shared
 * fields.
 */
public class FragmentVirtualPackAddsOn extends Fragment implements PackChangeAlacrteAdapter.PackageStateListener, PackChangeAlacrteAdapter.PackageInfoListener, SearchView.OnQueryTextListener, IntCallback {


    /**
     * Views bound by ButterKnife in onCreateView; they are unset before that and released again by
     * the unbind in onDestroyView.
     */
    @BindView(R.id.recyclerview_broadcaster)
    RecyclerView mRecyclerviewBroadcaster;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.button_back)
    Button mBtnBack;
    @BindView(R.id.button_next)
    Button mBtnNext;
    @BindView(R.id.constraint_button)
    ConstraintLayout mConstraintButton;
    /**
     * Created in onCreate; used to check connectivity, build the no-internet dialog, encrypt
     * requests, decrypt replies and show error messages.
     */
    DialogHelper2 errorPresenter;
    /**
     * Channels of the pack whose info was last requested; cleared and refilled on each channel
     * reply and handed to the dialog's ChannelListAdapter.
     */
    public List<Channel> channelList;
    /**
     * Packs currently chosen. The same list object is passed to every adapter, filled from the
     * repository in fetchAddOnsIfEmpty and extended with preselected or already opted packs from
     * each add-on reply.
     */
    public List<SelectionModel> selectedModels;
    private SelectionRepository selectionRepository;
    private Unbinder unbinder;
    private TradeAppService apiService;
    private ProgressDialog progressDialog;
    private PackChangeAlacrteAdapter adapter;
    private VirtualPackModel packModel;
    /**
     * addOnList holds the non-BQ add-ons shown in the grid and is passed by reference to the
     * adapter; bouquetList is cleared and reordered in each reply.
     */
    private List<Result> addOnList, bouquetList;
    /**
     * Raw per-channel results from the last channel reply, kept so their fields can be copied into
     * channelList.
     */
    private List<in.evrolor.Model.GetAllPackagewiseChannels.Result> channelResults;
    /**
     * Comma-terminated list of ticked package IDs, such as "5,7,"; mirrored into
     * AppConstants.selectedIds after every change.
     */
    private String selectedIds = "";


    /**
     * Recreated on each onResume and unregistered in onPause; it reports network changes to
     * onIntResult.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * Built by errorPresenter the first time the device is found offline and then reused, so
     * repeated checks show one dialog rather than stacking new ones.
     */
    private AlertDialog internetDialog = null;
    /**
     * Set in onCreateView; onResume and onPause call methods on it, which works because the view
     * is created before the fragment resumes.
     */
    private VirtualPackAddonActivity activity;

    /**
     * Listens for Wi-Fi state and connectivity broadcasts while resumed, then checks connectivity
     * once at once: online dismisses a showing no-internet dialog, offline shows it, and a missing
     * errorPresenter falls back to a toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The registerReceiver overload that takes an export flag is used from API 33 on; older
        // releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            activity.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(networkReceiver, intentFilter);
        }


        if (errorPresenter != null && errorPresenter.isConnected()) {
            if (internetDialog != null && internetDialog.isShowing()) {
                internetDialog.dismiss();
            }

        } else {
            if (errorPresenter != null) {


                if (internetDialog == null) {
                    internetDialog = errorPresenter.buildInternetDialog();
                }
                if (internetDialog != null && !internetDialog.isShowing()) {
                    internetDialog.show();
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Runs from onCreateView and from setUserVisibleHint. Stored selections, when any exist,
     * replace selectedModels entirely; an empty or null store leaves the current list as it is.
     * The network fetch runs only while addOnList is empty, so returning to the page with loaded
     * data does not refetch.
     */
    private void fetchAddOnsIfEmpty() {
        List<SelectionModel> storedSelections = selectionRepository.getAll();
        if (storedSelections != null && !storedSelections.isEmpty()) {
            selectedModels.clear();
            selectedModels.addAll(storedSelections);

        }


        if (addOnList == null || addOnList.isEmpty()) {
            if (errorPresenter != null && errorPresenter.isConnected()) {
                if (internetDialog != null && internetDialog.isShowing()) {
                    internetDialog.dismiss();
                }
                fetchAddOns();
            } else {
                if (errorPresenter != null) {


                    if (internetDialog == null) {
                        internetDialog = errorPresenter.buildInternetDialog();
                    }
                    if (internetDialog != null && !internetDialog.isShowing()) {
                        internetDialog.show();
                    }
                } else {
                    Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Sends the pack context to the add-on endpoint and, on reply, rebuilds addOnList, bouquetList
     * and selectedModels. Needs packModel, errorPresenter and the lists created in onCreate; the
     * progress dialog shown here is closed in the callbacks that reach the UI.
     */
    private void fetchAddOns() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }


        JSONObject jsonObject = new JSONObject();
        try {

            // packType is sent as a number in a string: a pack type of SD in any letter case sends
            // "1", anything else, for example HD, sends "2".
            jsonObject.put("packType", String.valueOf((packModel.getPackType().equalsIgnoreCase("SD") ? 1 : 2)));
            jsonObject.put("zoneID", packModel.getLaguageZone());
            jsonObject.put("stateID", packModel.getStateID());
            jsonObject.put("virtualPackID", packModel.getVirtualID());
            jsonObject.put("schemeID", packModel.getmStrSchemeID());
            // The organization is a fixed value, not taken from packModel.
            jsonObject.put("organization", "Northwind");
        } catch (JSONException e) {

        }
        // The JSON body is encrypted by errorPresenter before sending, and the reply body is
        // decrypted the same way before parsing.
        EncodedRequestt encodedRequest = errorPresenter.encryptRequest(jsonObject.toString());
        TradeAppService service = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        ApiCall<String> stringCall = service.getAllApplicableBouquetAddOnV1(encodedRequest);

        // Both callbacks first check that the host activity still exists and is not finishing, so
        // a reply arriving after the user left touches no dialogs.
        stringCall.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> apiCall, Throwable throwable) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Falls back to the generic unable-to-proceed text when the failure carries no
                    // message, so the dialog always has text.
                    if (throwable.getLocalizedMessage() != null && !throwable.getLocalizedMessage().isEmpty()) {
                        errorPresenter.showDialogOnly(throwable.getLocalizedMessage());
                    } else {
                        errorPresenter.showDialogOnly(getString(R.string.unable_to_procees));
                    }


                }
            }

            @Override
            public void onResponse(ApiCall<String> apiCall, ApiResponse<String> apiResponse) {

                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (apiResponse.isSuccessful()) {
                        String decryptedResponse = errorPresenter.decryptString(apiResponse.body());
                        Gson jsonMapper = new Gson();
                        BouquetAddOn bouquetAddOnList = jsonMapper.fromJson(decryptedResponse, BouquetAddOn.class);


                        // A reply that parses but has no result list goes to the else branch below
                        // instead of clearing the current lists.
                        if (bouquetAddOnList != null && bouquetAddOnList.getResult() != null) {
                            addOnList.clear();
                            bouquetList.clear();
                            for (int r = 0; r < bouquetAddOnList.getResult().size(); r++) {


                                // Packs whose addon type is BQ, compared ignoring case, are left
                                // out of the grid list.
                                if (!bouquetAddOnList.getResult().get(r).getAddonType().equalsIgnoreCase("BQ")) {
                                    addOnList.add(bouquetAddOnList.getResult().get(r));
                                }


                                // This test runs for every result, BQ ones included, so a
                                // preselected or already opted bouquet still enters selectedModels
                                // even though it is not shown. A pack counts as chosen when
                                // isSelected is 1 or isAlreadyOpted is the string "1".
                                if (bouquetAddOnList.getResult().get(r).getIsSelected() == 1 || bouquetAddOnList.getResult().get(r).getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                    SelectionModel s = new SelectionModel();
                                    // The pack ID fills both serviceId and packageId, and
                                    // channelID is left empty since the selection is a whole pack.
                                    s.setChannelID("");
                                    s.setServiceId("" + bouquetAddOnList.getResult().get(r).getPackageID());
                                    s.setSelectedPrice("" + bouquetAddOnList.getResult().get(r).getPriceWithTax());
                                    s.setPackageType("" + bouquetAddOnList.getResult().get(r).getPackageType());
                                    s.setPackageId("" + bouquetAddOnList.getResult().get(r).getPackageID());

                                    s.setPackageName("" + bouquetAddOnList.getResult().get(r).getPackageName());
                                    s.setPackageCategory("" + bouquetAddOnList.getResult().get(r).getPackageCategory());


                                    // Duplicates are judged by SelectionModel's equals, so
                                    // repeated results or a pack already restored from the
                                    // repository are skipped only when equals treats them as the
                                    // same.
                                    if (!selectedModels.contains(s))
                                        selectedModels.add(s);
                                }
                            }
                            // already opted packs first, the rest sorted by name
                            List<Result> purchase = new ArrayList<>();
                            // Example: opted pack "B" plus unopted "zeta" and " Alpha" yield "B",
                            // " Alpha", "zeta"; opted packs keep server order, and the rest are
                            // compared trimmed and lower-cased.
                            List<Result> notpurchased = new ArrayList<>();

                            for (Result r : addOnList) {
                                if (r.getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                    purchase.add(r);
                                } else {
                                    notpurchased.add(r);
                                }
                            }
                            addOnList.clear();
                            addOnList.addAll(purchase);
                            Collections.sort(notpurchased, new Comparator<Result>() {
                                @Override
                                public int compare(Result o1, Result o2) {
                                    return o1.getPackageName().trim().toLowerCase().compareTo(o2.getPackageName().trim().toLowerCase());
                                }
                            });
                            addOnList.addAll(notpurchased);
                            // The two buckets are reused for bouquetList, so they are emptied
                            // before the second pass.
                            purchase.clear();
                            notpurchased.clear();

                            for (Result r : bouquetList) {
                                if (r.getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                    purchase.add(r);
                                } else {
                                    notpurchased.add(r);
                                }
                            }
                            bouquetList.clear();
                            bouquetList.addAll(purchase);
                            Collections.sort(notpurchased, new Comparator<Result>() {
                                @Override
                                public int compare(Result o1, Result o2) {
                                    return o1.getPackageName().trim().toLowerCase().compareTo(o2.getPackageName().trim().toLowerCase());
                                }

                            });
                            bouquetList.addAll(notpurchased);



                            // The outer activity check covers a reply after the host closed; the
                            // inner test repeats it before touching the RecyclerView.
                            if(activity!=null&&!activity.isFinishing()) {

                                // A new adapter is attached only while isAdded() or isResumed() holds, an
                                // adapter already exists and addOnList is not empty. An empty
                                // result leaves the old adapter on screen.
                                if ((isAdded() || isResumed()) && adapter != null && addOnList != null && !addOnList.isEmpty()) {
                                    // The fresh adapter is built over the same addOnList and
                                    // selectedModels objects, so it starts from the selections
                                    // gathered above.
                                    adapter = new PackChangeAlacrteAdapter(getActivity(), addOnList, selectedModels, FragmentVirtualPackAddsOn.this, FragmentVirtualPackAddsOn.this);
                                    if (!activity.isFinishing() && (isAdded() || isResumed())) {
                                        mRecyclerviewBroadcaster.setAdapter(adapter);
                                    }
                                }

                            }
                        } else {
                            // Reached when the reply parsed to nothing or had no result list; the
                            // generic error is shown only when a body was returned.
                            if (apiResponse.body() != null) {

                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                errorPresenter.showDialogOnly(getString(R.string.unable_to_procees));
                            }
                        }
                    } else {

                        // For an unsuccessful status the body, when present, is decrypted and read
                        // as JSON and its ResultDesc is shown; any decryption or parsing failure
                        // is only printed, leaving no dialog.
                        if (apiResponse.body() != null) {

                            if (progressDialog != null)
                                progressDialog.dismiss();
                            try {
                                String decryptResponse = errorPresenter.decryptString(apiResponse.body());
                                JSONObject jsonObject = new JSONObject(decryptResponse);
                                errorPresenter.showDialogOnly(jsonObject.getString("ResultDesc"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }


            }
        });




    }

    /**
     * Called from btnNext and when the page is hidden. It delegates to the adapter only when both
     * the adapter's selections and selectedModels are non-empty, so when either is empty nothing
     * is written.
     */
    public void saveSelections() {
        if (adapter != null && !adapter.selections.isEmpty() && !selectedModels.isEmpty()) {

            adapter.persistSelections();


        }

    }

    /**
     * Called by the network receiver. Only state 1 acts: it dismisses the no-internet dialog and
     * refetches add-ons, even if they are already loaded, provided packModel arrived in the
     * arguments. Other values are ignored here; onResume handles showing the dialog.
     */
    @Override
    public void onIntResult(int networkState) {
        if (networkState == 1) {
            if (internetDialog != null && internetDialog.isShowing()) {
                internetDialog.dismiss();
            }


            if (packModel != null) {

                fetchAddOns();
            }


        }
    }


    /**
     * Reads the VirtualPackModel parcel from the arguments, builds the progress and error helpers
     * and creates all lists before any view exists; fetchAddOns and the adapter need these
     * objects, and packModel stays null when the argument is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("VirtualPackModel")) {
            packModel = bundle.getParcelable("VirtualPackModel");
        }
        progressDialog = new ProgressDialog(getActivity());


        errorPresenter = new DialogHelper2(getActivity());

        progressDialog.setMessage("loading...");
        // The loading dialog cannot be dismissed by the user; only the request callbacks close it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        addOnList = new ArrayList<>();
        bouquetList = new ArrayList<>();
        selectedModels = new ArrayList<>();
        channelResults = new ArrayList<>();
        channelList = new ArrayList<>();

    }

    /**
     * Binds views, takes the host activity, attaches a first adapter over the still-empty lists so
     * the grid exists before data arrives, adjusts the host toolbar for this page, then starts
     * loading.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_pack_change_broadcaster, container, false);
        unbinder = ButterKnife.bind(this, view);
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        // This throws ClassCastException if getActivity() is not a VirtualPackAddonActivity. Hosting
        // elsewhere would therefore fail here.
        activity = (VirtualPackAddonActivity) getActivity();
        selectionRepository=new SelectionRepository(activity);

        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerviewBroadcaster.setLayoutManager(gridLayoutManager);
        adapter = new PackChangeAlacrteAdapter(activity, addOnList, selectedModels, this, this);

        mRecyclerviewBroadcaster.setAdapter(adapter);


        if (activity != null) {

            // Hides the notification, balance and logout parts of the host toolbar and shows the
            // add-on title; setUserVisibleHint repeats this each time the page becomes visible.
            activity.mTextViewNotification.setVisibility(View.GONE);
            activity.mTextViewCurrentBalance.setVisibility(View.GONE);
            activity.mTextViewCurrentBalanceAmount.setVisibility(View.GONE);
            activity.mButtonLogout.setVisibility(View.GONE);
            activity.mTextViewToolbarTitle.setVisibility(View.VISIBLE);
            activity.mTextViewToolbarTitle.setText(R.string.add_on);
        }

        // Runs after the adapter is attached, because the reply callback replaces the adapter only
        // when one already exists.
        fetchAddOnsIfEmpty();


        // Set last, so search changes go to an adapter that already exists.
        mSearchView.setOnQueryTextListener(this);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields are not usable after this.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * Keeps selectedIds as IDs each followed by a comma; prefixing a comma lets every ID be
     * matched as ",id," so 5 is not found inside 15. Example from "": check 5 gives "5,", check 7
     * gives "5,7,", a second check of 5 changes nothing, and uncheck 5 turns ",5,7," into ",7,"
     * and strips the lead comma to "7,". Any s other than "check" counts as uncheck; unchecking an
     * absent ID leaves the list as it was.
     */
    @Override
    public void onPackageStateChanged(int id, String s) {

        if (s.equals("check")) {


            if (!("," + selectedIds).contains("," + id + ",")) {
                selectedIds = selectedIds + id + ",";
            }

        } else {

                selectedIds = ("," + selectedIds).replace("," + id + ",", ",").substring(1);

        }




        AppConstants.selectedIds = selectedIds;
    }

    /**
     * Closes the whole host activity rather than stepping back a page, without saving selections
     * first.
     */
    @OnClick(R.id.button_back)
    public void btnBack(View v) {

        if (getActivity() != null) {
            getActivity().finish();
        }

    }

    /**
     * Persists selections before moving the host to page 1. Any exception from the page switch,
     * for example a host of another type or a detached fragment, is swallowed, so the click then
     * changes no page.
     */
    @OnClick(R.id.button_next)
    public void btnNext(View v) {
         saveSelections();

            try {
                ((VirtualPackAddonActivity) requireActivity()).setCurrentPage(1);
            }catch(Exception ex){

            }

    }

    @Override
    public void onPause() {
        super.onPause();
        // This must stay paired with the registration in onResume. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        activity.unregisterReceiver(networkReceiver);
    }

    /**
     * Called by the adapter when the user asks about an add-on. When online it requests that
     * pack's channels and shows them in a cancel-only dialog; when offline it shows the shared
     * no-internet dialog, or a toast when errorPresenter is missing.
     */
    @Override
    public void onInfoRequested(final Result addon) {
        if (errorPresenter != null && errorPresenter.isConnected()) {
            if (internetDialog != null && internetDialog.isShowing()) {
                internetDialog.dismiss();
            }


            List<Packages> packagesList = new ArrayList<>();
            GetChannelsByPackageID getChannelsByPackageID = new GetChannelsByPackageID();
            // The request covers one package, in the language zone of the virtual pack, with smsId
            // fixed to "0".
            getChannelsByPackageID.setAreaId(packModel.getLaguageZone());
            getChannelsByPackageID.setSmsId("0");
            Packages p = new Packages();

            p.setPackageId(addon.getPackageID());

            p.setPackageType(addon.getPackageType());

            p.setSchemeId(addon.getSchemeID());

            packagesList.add(p);

            getChannelsByPackageID.setPackages(packagesList);


            // The same Gson instance serializes the request here and parses the reply in the
            // callback.
            Gson jsonMapper = new Gson();
            String channelRequest = jsonMapper.toJson(getChannelsByPackageID);
            EncodedRequestt encodedRequet = errorPresenter.encryptRequest(channelRequest);


            TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
            ApiCall<String> getChannelCall = tradeAppService.getChannelsByPackageId(encodedRequet);


            getChannelCall.enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {

                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (errorPresenter != null)
                            errorPresenter.showDialogOnly(t.getLocalizedMessage());
                    }

                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        // Both lists are emptied on each reply, so the dialog shows only the pack
                        // just asked about.
                        channelList.clear();
                        channelResults.clear();
                        String decryptedResponse = errorPresenter.decryptString(response.body());

                        GetAllPackagewiseChannels getAllPackagewiseChannels = jsonMapper.fromJson(decryptedResponse, GetAllPackagewiseChannels.class);

                        // An error status has no body and parses to null; it falls to the
                        // no-records branch, which shows nothing for a null body.
                        if (getAllPackagewiseChannels == null || getAllPackagewiseChannels.getResultCode() == 0) {
                            if (getAllPackagewiseChannels != null && getAllPackagewiseChannels.getResult() != null && getAllPackagewiseChannels.getResult().size() > 0) {


                                channelResults.addAll(getAllPackagewiseChannels.getResult());

                                for (int i = 0; i < channelResults.size(); i++) {
                                    // Each result is flattened into a Channel, with the genre name
                                    // stored as its category.
                                    Channel c = new Channel();
                                    c.setChannelName(channelResults.get(i).getChannel().getChannelName());
                                    c.setChannelID(channelResults.get(i).getChannel().getChannelID());
                                    c.setChannelType(channelResults.get(i).getChannel().getChannelType());
                                    c.setChannelCategory(channelResults.get(i).getChannel().getGenre().getGenreName());
                                    // Duplicate detection relies on Channel's equals, so repeated
                                    // channels in the reply appear once only when equals compares
                                    // their fields.
                                    if (!channelList.contains(c)) {
                                        channelList.add(c);
                                    }
                                }
                                if (activity != null && !activity.isFinishing()) {


                                    final int numberOfColumns = 2;
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, numberOfColumns, GridLayoutManager.VERTICAL, false);

                                    // The dialog cannot be closed by back or an outside touch;
                                    // only the cancel image dismisses it.
                                    final Dialog dialog1 = new Dialog(activity);
                                    dialog1.setContentView(R.layout.channellist_activity);
                                    dialog1.setCancelable(false);
                                    if (dialog1.getWindow() != null)
                                        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    dialog1.setCanceledOnTouchOutside(false);
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    RecyclerView channelRecyclerView = (RecyclerView) dialog1.findViewById(R.id.RecyclerView);
                                    channelRecyclerView.setLayoutManager(gridLayoutManager);
                                    ChannelListAdapter channelListAdapter = new ChannelListAdapter(activity, channelList);
                                    channelRecyclerView.setAdapter(channelListAdapter);
                                    ImageView tv_cancel = (ImageView) dialog1.findViewById(R.id.Imageview_Cancel);
                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                if (dialog1 != null && dialog1.isShowing()) {
                                                    dialog1.dismiss();
                                                }
                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                    progressDialog.dismiss();
                                                }
                                            }
                                        }
                                    });
                                    dialog1.show();
                                    // After showing, the window is sized to full screen width and
                                    // content height.
                                    dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // A resultCode of 0 with no results reports no records, but only
                                // when a body arrived.
                                if (errorPresenter != null && response.body() != null)
                                    errorPresenter.showDialogOnly(getString(R.string.no_record_found));
                            }
                        } else {
                            // A non-zero resultCode shows the server's ResultDesc.
                            errorPresenter.showDialogOnly(getAllPackagewiseChannels.getResultDesc());
                        }


                    }
                }
            });


        } else {
            if (errorPresenter != null) {


                if (internetDialog == null) {
                    internetDialog = errorPresenter.buildInternetDialog();
                }
                if (internetDialog != null && !internetDialog.isShowing()) {
                    internetDialog.show();
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Called by pager adapters as the page gains or loses visibility. Becoming visible restores
     * this page's toolbar and loads add-ons if the list is still empty; nothing happens while
     * activity is null, that is before onCreateView. Losing visibility saves the current
     * selections.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        if (visible) {
            if (activity != null) {

                activity.mTextViewNotification.setVisibility(View.GONE);
                activity.mTextViewCurrentBalance.setVisibility(View.GONE);
                activity.mTextViewCurrentBalanceAmount.setVisibility(View.GONE);
                activity.mButtonLogout.setVisibility(View.GONE);
                activity.mTextViewToolbarTitle.setVisibility(View.VISIBLE);
                activity.mTextViewToolbarTitle.setText(R.string.add_on);
                if (addOnList == null || addOnList.isEmpty()) {
                    fetchAddOnsIfEmpty();
                }
            }

        } else {
            saveSelections();
        }

    }



    /**
     * Returning false leaves the submit to the SearchView's default handling; filtering already
     * happens as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * An empty query restores the full addOnList in the adapter, passing an empty second list, and
     * shows the button bar; any other text goes to the adapter's filter. Returning true marks the
     * change as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {

            if (newText.isEmpty()) {

                adapter.refreshPackages(addOnList,new ArrayList<>());
                mConstraintButton.setVisibility(View.VISIBLE);

            } else {
                adapter.getFilter().filter(newText);
            }


        }
        return true;
    }
}

/*
 * Drives one step of a pack-change flow in which the subscriber picks add-on packages on a
 * two-column grid. Once a view exists and no add-ons are held, restoreSelection loads stored
 * selections and calls loadBouquetAddOns. That call sends an encrypted request and splits the
 * decrypted reply into regular add-ons, broadcaster bouquets and BST add-ons, each with
 * already-opted packages first. When the BST list is filled and freeAddon is set, it hands over to
 * FragmentPackChangeFreeAddon; otherwise it shows the regular add-ons. Host callbacks, the network
 * receiver and the static selection string in AppConstants link it to the rest of the flow.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import app.config2.AppConstants;

import app.util.IntCallback;
import app.util.StringResultListener;
import app.util.NullSafe;
import app.util.DialogHelper2;

import app.session.PreferenceReader;

import com.google.gson.Gson;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Adapter.ChannelListAdapter;
import in.evrolor.Adapter.PackChangeAlacrteAdapter;
import in.evrolor.Adapter.RecyclerviewAlacarteAdapter;
import in.evrolor.Model.BouquetAddOn.BouquetAddOn;
import in.evrolor.Model.BouquetAddOnModel;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.GetAllPackagewiseChannels.Result;
import in.evrolor.Model.PackagewiseChannelRequest.Packages;
import in.evrolor.Model.PackagewiseChannelRequest.PackagewiseChannelRequest;
import in.evrolor.activity.PackChangeAddsOnActivity_new;
import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragmentPackChangeAddsOn extends Fragment implements RecyclerviewAlacarteAdapter.OnPackageCheckListener,
        View.OnClickListener, PackChangeAlacrteAdapter.PackageStateListener,SearchView.OnQueryTextListener, PackChangeAlacrteAdapter.PackageInfoListener, IntCallback {
    /**
     * Holds the last add-on whose category is exactly "HDUPGRADE" in a load; after the load it is
     * passed to the host activity through setSelectedResult.
     */
    private in.evrolor.Model.BouquetAddOn.Result hdUpgradeResult;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views are only valid between those two calls.
     */
    private Unbinder unbinder;

    @BindView(R.id.recyclerview_broadcaster)
    RecyclerView mRecyclerviewBroadcaster;

    @BindView(R.id.search_view)
    SearchView mSearchView;

    @BindView(R.id.btn_optimize)
    Button mBtnOptimize;

    @BindView(R.id.btn_back)
    Button mBtnBack;
    /**
     * Created in onCreate only when a host activity exists; it encrypts requests, decrypts
     * replies, checks connectivity and shows the error dialogs, so most code paths null-check it.
     */
    DialogHelper2 uiHelper;
    /**
     * The host activity cast to StringResultListener; onClick reports "button_back", "btn_skip" or
     * "button_submit" through it.
     */
    StringResultListener tracker;

    /**
     * Comma-terminated list of checked package ids such as "12,34,", kept in step with
     * AppConstants.selectedPackageIds by onPackageStateChanged.
     */
    private String selectedIds = "";
    @BindView(R.id.constraint_button)
    ConstraintLayout mConstraintButton;
    /**
     * Created in onCreateView with either the loaded add-ons or an empty list, then refilled
     * through refreshPackages after a load or when the search text is cleared.
     */
    private PackChangeAlacrteAdapter adapter;
    /**
     * Raw channel rows from the latest info request; cleared at the start of each reply.
     */
    private List<Result> channelResults;
    /**
     * Distinct channels built from channelResults for the info dialog; also cleared at the start
     * of each reply.
     */
    private List<Channel> channelList;
    /**
     * Filled only by loadBouquetAddOns: "Add-On BST" items go to bstAddOns, other items with
     * add-on type "BQ" go to broadcasterBouquets, and the rest go to addOns.
     */
    private List<in.evrolor.Model.BouquetAddOn.Result> broadcasterBouquets, bstAddOns, addOns;
    /**
     * Packages the grid shows as chosen; the same list object is handed to the adapter, and it is
     * filled from stored selections and from items the server marks as selected or already opted.
     */
    private List<SelectionModel> selectedItems;
    /**
     * Source of the stored selections that restoreSelection reads.
     */
    private SelectionRepository selectionHelper;

    private Subscriber subscriber;
    private ProgressDialog progressDialog;
    /**
     * Read from the "excluded" argument; the add-on request sends "0" for its exclusion fields and
     * does not use it.
     */
    private  String excludedPackages;
    /**
     * Starts as true, but once arguments exist it takes the "freeAddon" value, which
     * Bundle.getBoolean returns as false if the key is absent; true sends a filled BST list to the
     * free add-on screen.
     */
    private Boolean freeAddon = true;
    private PackChangeAddsOnActivity_new activity;
    /**
     * Reused for the remove-then-replace pair of transactions that opens the free add-on screen.
     */
    private FragmentTransaction fragmentTransaction;

    /**
     * Built again in onCreateView and in onInfoRequested from ApiClientFactory; loadBouquetAddOns
     * uses whichever instance was built last.
     */
    private TradeAppService apiService;

    /**
     * Reads the arguments and prepares helpers before any view exists; the host must be a
     * PackChangeAddsOnActivity_new that also implements StringResultListener, or the casts below
     * throw ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // The lists are created here, before onCreateView, so restoreSelection and the adapter
        // always get non-null lists.
        selectedItems = new ArrayList<>();
        channelResults = new ArrayList<>();
        channelList = new ArrayList<>();
        if (bundle != null) {
            subscriber = (Subscriber) bundle.getSerializable("data");
            excludedPackages = bundle.getString("excluded");
            freeAddon = bundle.getBoolean("freeAddon");
        }
        // Carries the shared checked-id string over from earlier steps of the flow.
        selectedIds = AppConstants.selectedPackageIds;

        activity = (PackChangeAddsOnActivity_new) (getActivity());
        tracker = (StringResultListener) getActivity();

        // Without a host, uiHelper, selectionHelper and progressDialog stay null; later code
        // checks them before use.
        if (activity != null) {
            uiHelper = new DialogHelper2(activity);
            setupToolbar();
            selectionHelper = new SelectionRepository(activity);
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("loading...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Made again in each onResume and unregistered in onPause, so a receiver is only registered
     * while the fragment is resumed.
     */
    private NetworkChangeReceiver networkReceiver;
    /**
     * Built once by uiHelper.buildInternetDialog and reused; shown when there is no connection and
     * dismissed when a load begins.
     */
    private AlertDialog connectionDialog;


    /**
     * Inflates the layout, sets up the grid and starts the first load through restoreSelection.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pack_change_broadcaster, container, false);
        // The @BindView fields are null until this bind and stay usable only until onDestroyView
        // unbinds them.
        unbinder = ButterKnife.bind(this, view);
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        // On a first creation addOns is null, so the adapter starts empty and is filled after
        // loadBouquetAddOns replies; a view rebuilt later reuses the held list.
        if (addOns != null && !addOns.isEmpty()) {
            adapter = new PackChangeAlacrteAdapter(activity, addOns, selectedItems, this, this);
        } else {
            adapter = new PackChangeAlacrteAdapter(activity, new ArrayList<>(), selectedItems, this, this);
        }
        GridLayoutManager manager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerviewBroadcaster.setLayoutManager(manager);
        mRecyclerviewBroadcaster.setAdapter(adapter);
        // Runs after the adapter is attached, because it may call refreshPackages on it right
        // away.
        restoreSelection();
        mSearchView.setOnQueryTextListener(this);

        return view;
    }
    /**
     * Always stores a list under "mListBroadcasterBouquet"; when no bouquets are held it first
     * sets the field to a new empty list, so the receiver never gets a missing entry.
     */
    public Bundle buildBroadcasterBundle() {
        Bundle bundle = new Bundle();
        if (broadcasterBouquets == null || broadcasterBouquets.isEmpty()) {
            broadcasterBouquets = new ArrayList<>();
            bundle.putParcelableArrayList("mListBroadcasterBouquet", (ArrayList<? extends Parcelable>) broadcasterBouquets);
        } else {
            bundle.putParcelableArrayList("mListBroadcasterBouquet", (ArrayList<? extends Parcelable>) broadcasterBouquets);
        }
        return bundle;
    }


    /**
     * Releases the ButterKnife bindings; the bound view fields must not be used after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Keeps selectedIds and AppConstants.selectedPackageIds in step with check and uncheck events;
     * any status other than "check" counts as an uncheck.
     */
    @Override
    public void onPackageStateChanged(int packageId, String status) {
        // Keeps the checked package ids as a comma-separated list
        if (status.equals("check")) {
            // Adding a leading comma lets every id be matched as ",id,". For example, with
            // "12,34," checking 3 tests ",12,34," for ",3,", finds nothing, and yields "12,34,3,";
            // checking 34 again leaves the string as it is.
            if (!("," + selectedIds).contains("," + packageId + ",")) {
                selectedIds = selectedIds + packageId + ",";
            }
            AppConstants.selectedPackageIds = selectedIds;
        } else {
            // With "12,34,56," unchecking 34 gives ",12,34,56," then ",12,56," and, after dropping
            // the first character, "12,56,". The trailing comma is kept, so the next append still
            // works.
            selectedIds = ("," + selectedIds).replace("," + packageId + ",", ",").substring(1);
            AppConstants.selectedPackageIds = selectedIds;
        }
    }

    /**
     * Balances the registration made in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        activity.unregisterReceiver(networkReceiver);
    }

    /**
     * Fetches the channels of one tapped package and lists them in a dialog; the reply fills the
     * shared channelResults and channelList.
     */
    @Override
    public void onInfoRequested(in.evrolor.Model.BouquetAddOn.Result result) {
        if (activity != null) {
            // Replaces the progressDialog field, so the dismiss calls in the reply below act on
            // this dialog and not on the one made in onCreate.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("loading");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        final Gson mapper = new Gson();
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        PackagewiseChannelRequest getPackageWiseChannelRequest = new PackagewiseChannelRequest();
        // The SMS id goes in as the SMS id and the subscriber's St2Flag goes in as the area id,
        // each passed through NullSafe.nullToZero; the scheme id is fixed at "0".
        getPackageWiseChannelRequest.setSMSID(NullSafe.nullToZero( String.valueOf(subscriber.getSmsId())));
        getPackageWiseChannelRequest.setAreaID(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
        getPackageWiseChannelRequest.setSchemeID("0");
        List<Packages> packagesList = new ArrayList<>();
        Packages packages = new Packages();
        packages.setPackageId(result.getPackageID());
        packages.setPackageType(result.getPackageType());
        packagesList.add(packages);
        getPackageWiseChannelRequest.setmList(packagesList);

        // The request is turned into JSON and then encrypted by uiHelper; the reply body is
        // decrypted the same way before parsing.
        String jsonString = mapper.toJson(getPackageWiseChannelRequest);
        EncodedRequestt encodedRequest = uiHelper.encryptRequest(jsonString);

        // The reply arrives asynchronously, so the fragment may be detached by then; onResponse
        // checks this first.
        apiService.getAllPackagewiseChannelsV1(encodedRequest).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> categoryApiCall, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (uiHelper != null) {
                    uiHelper.showDialogOnly(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                // Returns without touching views or strings once the fragment is detached or the
                // activity is finishing, because getString and the dialogs need an attached
                // fragment.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return ;
                }
                // Both lists are reset at every reply, so the dialog only shows the channels of
                // the latest package.
                channelList.clear();
                channelResults.clear();
                if (response.body() != null && response.isSuccessful()) {
                    String body = uiHelper.decryptString(response.body());

                    GetAllPackagewiseChannels model = mapper.fromJson(body, GetAllPackagewiseChannels.class);
                    // A parsed reply with a null or empty result list counts as a failure: the
                    // loader closes and the generic message is shown.
                    if (model.getResult() == null || model.getResult().isEmpty()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        uiHelper.showDialogOnly(getString(R.string.unable_to_procees));
                        return;
                    }

                    // Each row's channel name, id, type and genre name are copied into a Channel;
                    // the contains check relies on Channel equality to keep out duplicates.
                    channelResults.addAll(model.getResult());
                    for (int i = 0; i < channelResults.size(); i++) {
                        Channel channel = new Channel();
                        channel.setChannelName(channelResults.get(i).getChannel().getChannelName());
                        channel.setChannelID(channelResults.get(i).getChannel().getChannelID());
                        channel.setChannelType(channelResults.get(i).getChannel().getChannelType());
                        channel.setChannelCategory(channelResults.get(i).getChannel().getGenre().getGenreName());
                        if (!channelList.contains(channel)) {
                            channelList.add(channel);
                        }
                    }
                    // The dialog is built on the host activity, so nothing is shown when the
                    // fragment has no host.
                    if (activity != null) {
                        GridLayoutManager manager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                        final Dialog dialog = new Dialog(activity);
                        dialog.setContentView(R.layout.channellist_activity);
                        dialog.setCancelable(false);
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        dialog.setCanceledOnTouchOutside(false);
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        RecyclerView mRecyclerView = dialog.findViewById(R.id.RecyclerView);
                        mRecyclerView.setLayoutManager(manager);
                        mRecyclerView.setAdapter(new ChannelListAdapter(activity, channelList));
                        ImageView ivCancelDialog = dialog.findViewById(R.id.Imageview_Cancel);
                        ivCancelDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                dialog.cancel();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
                        dialog.show();
                        // Set after show so that the dialog window spans the full screen width and
                        // wraps its content height.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                } else {
                    // An unsuccessful reply still has its body decrypted, so a reply that parses
                    // with an empty result list shows "No channels associated!" and not the
                    // generic message.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (uiHelper != null) {
                        try {
                            String jsonShowHome = uiHelper.decryptString(response.body());
                            GetAllPackagewiseChannels responseModel = mapper.fromJson(jsonShowHome, GetAllPackagewiseChannels.class);
                            // A null model or a null result list falls to the generic message;
                            // decrypt or parse errors are caught and printed without a dialog.
                            if (responseModel != null && responseModel.getResult() != null && responseModel.getResult().isEmpty()) {
                                uiHelper.showDialogOnly("No channels associated!");
                            } else {
                                uiHelper.showDialogOnly(getString(R.string.unable_to_procees));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    /**
     * Registers a new network receiver and, with no connection, shows the internet dialog, or a
     * toast when uiHelper is null.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The receiver gets this fragment as its IntCallback, which leads to onIntResult.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // From API 33 a receiver registered at runtime must state whether it is exported, so that
        // overload is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(networkReceiver, filter);
        }

        // A connection closes any open internet dialog; loading is left to restoreSelection and
        // onIntResult.
        if (uiHelper != null && uiHelper.isConnected()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
        } else {
            if (uiHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = uiHelper.buildInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Optional
    @OnClick({R.id.btn_back, R.id.btn_next})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            // Back always saves the adapter's selections before telling the host.
            adapter.persistSelections();
            tracker.onResult("button_back");
        } else if (id == R.id.btn_next) {
            // Next saves only when both the adapter's selections and selectedItems hold items, the
            // same check as submitIfSelected.
            if (!adapter.selections.isEmpty() && !selectedItems.isEmpty()) {
                adapter.persistSelections();
            }
            // The optimize button's label picks the result: a case-insensitive "Skip" reports
            // "btn_skip", any other label reports "button_submit".
            if (mBtnOptimize.getText().toString().equalsIgnoreCase("Skip")) {
                tracker.onResult("btn_skip");
            } else {
                tracker.onResult("button_submit");
            }
        }
    }
    /**
     * Asks the server for the subscriber's applicable add-ons and, on reply, rebuilds addOns,
     * broadcasterBouquets and bstAddOns, adds pre-selected items to selectedItems, then either
     * shows addOns or opens the free add-on screen.
     */
    private void loadBouquetAddOns() {
        if (activity != null && progressDialog != null) {
            progressDialog.show();
        }
        BouquetAddOnModel bouquetAddOnModel = new BouquetAddOnModel();
        // The SMS id goes through NullSafe.toIntOrMinusOne, while the other ids use nullToZero;
        // the HD flag is sent as 1 or 0.
        bouquetAddOnModel.setSMSID(String.valueOf(NullSafe.toIntOrMinusOne(subscriber.getSmsId())));
        bouquetAddOnModel.setIsHDSubs(NullSafe.nullToZero(String.valueOf(subscriber.getHDSubs() ? 1 : 0)));
        bouquetAddOnModel.setPackageIDsToExcluded("0");
        String sourceFlag = "MT" ;

        bouquetAddOnModel.setSourceFlag(sourceFlag);
        bouquetAddOnModel.setZoneID(NullSafe.nullToZero( String.valueOf(AppConstants.counterB)));
        // This user id is overwritten a few lines below by the stored preference value, or by "0"
        // when there is no host.
        bouquetAddOnModel.setUserID(NullSafe.nullToZero( String.valueOf(subscriber.getSmsId())));
        bouquetAddOnModel.setStateID(NullSafe.nullToZero(String.valueOf(subscriber.getStateId())));
        bouquetAddOnModel.setPayTerm(NullSafe.nullToZero( subscriber.getPayterm()));
        bouquetAddOnModel.setPackageIDToExcluded("0");
        bouquetAddOnModel.setPackageType("");
        if (activity != null) {
            bouquetAddOnModel.setUserID(String.valueOf(PreferenceReader.getStoredInt(activity)));
        } else {
            bouquetAddOnModel.setUserID("0");
        }

        // A non-empty scheme id stored in AppConstants takes priority over the subscriber's own
        // scheme code.
        if (AppConstants.schemeId != null && !AppConstants.schemeId.isEmpty()) {
            bouquetAddOnModel.setSchemeID(AppConstants.schemeId);
        } else {
            bouquetAddOnModel.setSchemeID(subscriber.getSchemeCode());
        }
        bouquetAddOnModel.setVirtualSchemeID(AppConstants.virtualSchemeId);

        bouquetAddOnModel.setInternalUserID("0");

        // Serialised with Gson and encrypted by uiHelper, like the channel request.
        final Gson mapper = new Gson();
        String jsonString = mapper.toJson(bouquetAddOnModel);
        EncodedRequestt encodedRequest = uiHelper.encryptRequest(jsonString);
        // The callbacks run after the request finishes, so each path checks the host or uiHelper
        // before showing anything.
        apiService.getAllApplicableBouquetAddOn(encodedRequest).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> categoryApiCall, Throwable t) {
                // With no host or no uiHelper the failure is dropped and the loader is not closed;
                // an exception while showing the message is swallowed.
                if (activity != null) {
                    if (uiHelper != null) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            // A non-empty error text is shown as is; otherwise showErrorAndExit is
                            // called with the generic problem message.
                            if (t.getLocalizedMessage() !=null && !t.getLocalizedMessage().isEmpty()) {
                                uiHelper.showDialogOnly(t.getLocalizedMessage());
                            }
                            else {
                                uiHelper.showErrorAndExit(getResources().getString(R.string.might_be_some_problem));
                            }

                        } catch (Exception e) {
                            return;
                        }
                    }
                }

            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                // Stops before any view work when the fragment is detached or the activity is
                // finishing.
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                // Only a successful, parseable reply with a non-null result list rebuilds the
                // three lists; other cases show a message and keep the old lists.
                if (response.isSuccessful()) {
                    String data = uiHelper.decryptString(response.body());
                    BouquetAddOn bouquetAddOn = mapper.fromJson(data, BouquetAddOn.class);
                    // New lists are made on each successful load, so items from an earlier load
                    // are not kept; selectedItems is not cleared.
                    if (bouquetAddOn != null && bouquetAddOn.getResult() != null) {
                        addOns = new ArrayList<>();
                        bstAddOns = new ArrayList<>();
                        broadcasterBouquets = new ArrayList<>();


                        // A "BQ" item whose category is "Add-On BST" still goes to bstAddOns,
                        // because the category test comes first.
                        for (int i = 0; i < bouquetAddOn.getResult().size(); i++) {
                            in.evrolor.Model.BouquetAddOn.Result results = bouquetAddOn.getResult().get(i);
                            // The category is compared ignoring case here, but the HD upgrade test
                            // below matches "HDUPGRADE" exactly.
                            if (!results.getPackageCategory().equalsIgnoreCase("Add-On BST")) {
                                if (results.getAddonType().equalsIgnoreCase("BQ")) {
                                    broadcasterBouquets.add(results);
                                } else {
                                    // If the results object corresponds to the HD upgrade option,
                                    // store it in the "hdUpgradeResult" field.
                                    if (results.getPackageCategory() != null && results.getPackageCategory().equals("HDUPGRADE")) {
                                        hdUpgradeResult = results;
                                    }
                                    addOns.add(results);
                                }
                            } else {
                                bstAddOns.add(results);
                            }
                            // Orders addOns by the opted flag as text in reverse, so "1" comes
                            // before "0"; the split below sets the final order again.
                            if (addOns.size() > 2) {
                                Collections.sort(addOns, new Comparator<in.evrolor.Model.BouquetAddOn.Result>() {
                                    @Override
                                    public int compare(in.evrolor.Model.BouquetAddOn.Result o1, in.evrolor.Model.BouquetAddOn.Result o2) {
                                        return String.valueOf(o2.getIsAlreadyOpted()).compareTo(String.valueOf(o1.getIsAlreadyOpted()));
                                    }
                                });
                            }
                            // An item counts as chosen when its selected flag is 1 or its opted
                            // flag is "1"; its package id is stored as both service id and package
                            // id, and the channel id is empty.
                            if (bouquetAddOn.getResult().get(i).getIsSelected() == 1 || bouquetAddOn.getResult().get(i).getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                SelectionModel selectionModel = new SelectionModel();
                                selectionModel.setChannelID("");
                                selectionModel.setServiceId("" + bouquetAddOn.getResult().get(i).getPackageID());
                                selectionModel.setSelectedPrice("" + bouquetAddOn.getResult().get(i).getPriceWithTax());
                                selectionModel.setPackageType("" + bouquetAddOn.getResult().get(i).getPackageType());
                                selectionModel.setPackageId("" + bouquetAddOn.getResult().get(i).getPackageID());
                                selectionModel.setPackageName("" + bouquetAddOn.getResult().get(i).getPackageName());
                                selectionModel.setPackageCategory("" + bouquetAddOn.getResult().get(i).getPackageCategory());

                                // Relies on SelectionModel equality to avoid adding an item
                                // already loaded from stored selections.
                                if(!selectedItems.contains(selectionModel)) {
                                    selectedItems.add(selectionModel);
                                }
                            }
                        }
                        // Only set when this load met an exactly "HDUPGRADE" add-on or an earlier
                        // one left the field set; the cast assumes the same host type as onCreate.
                        if (hdUpgradeResult != null) {
                            ((PackChangeAddsOnActivity_new)getActivity()).setSelectedResult(hdUpgradeResult);
                        }
                        // Each of the three lists is reordered the same way: items with opted flag
                        // "1" first in server order, then the rest by trimmed, lower-cased name.
                        // For example, " Zee" and "abc" not opted come out as "abc", "Zee".
                        List<in.evrolor.Model.BouquetAddOn.Result> alreadyOptedList = new ArrayList<>();
                        List<in.evrolor.Model.BouquetAddOn.Result> notOptedList = new ArrayList<>();

                        // Separate the already opted packages from not opted packages
                        for (in.evrolor.Model.BouquetAddOn.Result result : addOns) {
                            if (result.getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                alreadyOptedList.add(result);
                            } else {
                                notOptedList.add(result);
                            }
                        }

                        // Clear the old list and add the sorted lists back
                        addOns.clear();
                        addOns.addAll(alreadyOptedList);
                        // Sort the not opted packages by package name in ascending order
                        Collections.sort(notOptedList, new Comparator<in.evrolor.Model.BouquetAddOn.Result>() {
                            @Override
                            public int compare(in.evrolor.Model.BouquetAddOn.Result o1, in.evrolor.Model.BouquetAddOn.Result o2) {
                                return o1.getPackageName().trim().toLowerCase().compareTo(o2.getPackageName().trim().toLowerCase());
                            }
                        });

                        addOns.addAll(notOptedList);


                        alreadyOptedList.clear();
                        notOptedList.clear();

                        // The same opted-first, name-sorted order for broadcaster bouquets,
                        // reusing the two cleared work lists.
                        for (in.evrolor.Model.BouquetAddOn.Result result : broadcasterBouquets) {
                            if (result.getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                alreadyOptedList.add(result);
                            } else {
                                notOptedList.add(result);
                            }
                        }

                        // Clear the old list and add the sorted lists back
                        broadcasterBouquets.clear();
                        broadcasterBouquets.addAll(alreadyOptedList);

                        // Sort the not opted packages by package name in ascending order
                        Collections.sort(notOptedList, new Comparator<in.evrolor.Model.BouquetAddOn.Result>() {
                            @Override
                            public int compare(in.evrolor.Model.BouquetAddOn.Result o1, in.evrolor.Model.BouquetAddOn.Result o2) {
                                return o1.getPackageName().trim().toLowerCase().compareTo(o2.getPackageName().trim().toLowerCase());
                            }
                        });

                        broadcasterBouquets.addAll(notOptedList);
                        alreadyOptedList.clear();
                        notOptedList.clear();
                        // The same order for BST add-ons, which may be sent to the free add-on
                        // screen below.
                        for (in.evrolor.Model.BouquetAddOn.Result result : bstAddOns) {
                            if (result.getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                alreadyOptedList.add(result);
                            } else {
                                notOptedList.add(result);
                            }
                        }
                        // Clear the old list and add the sorted lists back
                        bstAddOns.clear();
                        bstAddOns.addAll(alreadyOptedList);

                        // Sort the not opted packages by package name in ascending order
                        Collections.sort(notOptedList, new Comparator<in.evrolor.Model.BouquetAddOn.Result>() {
                            @Override
                            public int compare(in.evrolor.Model.BouquetAddOn.Result o1, in.evrolor.Model.BouquetAddOn.Result o2) {
                                return o1.getPackageName().trim().toLowerCase().compareTo(o2.getPackageName().trim().toLowerCase());
                            }
                        });

                        bstAddOns.addAll(notOptedList);


                    } else {
                        // A body that parsed to no usable result shows the "unable to process"
                        // text; a missing body shows the generic problem text; with no uiHelper a
                        // toast is shown.
                        if (uiHelper != null) {
                            if (response.body() != null) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                uiHelper.showDialogOnly(getString(R.string.unable_to_procees));
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                uiHelper.showDialogOnly(getResources().getString(R.string.might_be_some_problem));
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            Toast.makeText(activity, "Unable to process Request ", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Unsuccessful replies show a message only when a host and uiHelper exist; the
                    // held lists stay as they were.
                    if (activity != null) {
                        if (response.body() != null && uiHelper != null) {
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            uiHelper.showDialogOnly(getString(R.string.unable_to_procees));
                        } else if (uiHelper != null) {
                            if (progressDialog != null && progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            uiHelper.showDialogOnly(getResources().getString(R.string.might_be_some_problem));
                        }
                    }
                }
                // Closes the loader when nothing will be shown: no add-ons and, when freeAddon is
                // set, no BST add-ons either.
                if ((addOns == null || addOns.isEmpty()) && (!freeAddon || bstAddOns == null || bstAddOns.isEmpty())
                        && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Without the free add-on step only addOns is shown, and only when it holds items.
                if (!freeAddon) {
                    if (activity != null) {
                        if (adapter != null && addOns != null && !addOns.isEmpty()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            adapter.refreshPackages(addOns, selectedItems);
                        }
                    }
                } else {
                    // When BST add-ons exist the flow moves to the free add-on screen with them;
                    // otherwise it falls back to showing addOns.
                    if (activity != null) {
                        if (adapter != null && bstAddOns != null && !bstAddOns.isEmpty()) {
                            if (FragmentPackChangeAddsOn.this != null && FragmentPackChangeAddsOn.this.isVisible()) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            // The new fragment gets the BST list as "broadcasterBouquetList" and
                            // the subscriber as "data"; this fragment is removed in its own commit
                            // first.
                            fragmentTransaction= activity.getSupportFragmentManager().beginTransaction();
                            Fragment fragmentPackChangeFreeAddon;
                            fragmentPackChangeFreeAddon = new FragmentPackChangeFreeAddon();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("broadcasterBouquetList", (ArrayList<? extends Parcelable>) bstAddOns);
                            bundle.putSerializable("data", subscriber);
                            // A new transaction is started after this commit, because a committed
                            // transaction cannot be reused.
                            fragmentTransaction.remove(FragmentPackChangeAddsOn.this).commit();
                            fragmentTransaction= activity.getSupportFragmentManager().beginTransaction();

                            fragmentPackChangeFreeAddon.setArguments(bundle);
                            if (activity != null) {
                                try {
                                    // Runs the pending remove at once so it is done before the
                                    // replace; any exception is ignored.
                                    activity.getSupportFragmentManager().executePendingTransactions();
                                } catch (Exception ignored) {

                                }
                            }
                            try {
                                // Puts the free add-on fragment into R.id.framelayout under one
                                // tag and back stack name; a failing commit is ignored.
                                fragmentTransaction.replace(R.id.framelayout, fragmentPackChangeFreeAddon, "FragmentPackChangeFreeAddon").addToBackStack("FragmentPackChangeFreeAddon");
                                fragmentTransaction.commit();
                            } catch (Exception e) {

                            }
                        } else if (adapter != null && addOns != null && !addOns.isEmpty()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            adapter.refreshPackages(addOns, selectedItems);
                        }
                    }
                }
            }
        });


    }

    /**
     * Returning false leaves submit handling to the SearchView itself; filtering happens as the
     * text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String searchString) {
        return false;
    }

    /**
     * Returns true so the SearchView treats each change as handled here; any exception in
     * filtering is swallowed.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            try {
                // Clearing the query reloads the full addOns list with the current selections and
                // shows the button bar again.
                if (newText.isEmpty()) {
                    adapter.refreshPackages(addOns, selectedItems);
                    if (mConstraintButton != null) {
                        mConstraintButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    adapter.getFilter().filter(newText);
                }
            } catch (Exception e) {
            }
        }
        return true;
    }



    /**
     * Receives the IntCallback value from the network receiver; only 1 closes the internet dialog
     * and reloads the add-ons.
     */
    @Override
    public void onIntResult(int data) {
        if (data == 1) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            loadBouquetAddOns();
        }
    }
    /**
     * Loads stored selections into selectedItems, then either shows the add-ons already held or
     * starts a load, showing the internet dialog when offline.
     */
    private  void restoreSelection() {
        if (selectionHelper != null) {
            List<SelectionModel>  selectionModelList = selectionHelper.getAll();
            // Stored selections replace selectedItems completely, so they must be loaded before
            // loadBouquetAddOns adds items from the server.
            if (selectionModelList != null && !selectionModelList.isEmpty()) {
                if (selectedItems != null) {
                    selectedItems.clear();
                    selectedItems.addAll(selectionModelList);
                    if (addOns != null && !addOns.isEmpty()) {
                        adapter.refreshPackages(addOns,selectedItems);
                    } else {
                        if (uiHelper != null && uiHelper.isConnected()) {
                            if (connectionDialog != null && connectionDialog.isShowing()) {
                                connectionDialog.dismiss();
                            }
                            loadBouquetAddOns();
                        } else {
                            if (uiHelper != null) {
                                if (connectionDialog == null) {
                                    connectionDialog = uiHelper.buildInternetDialog();
                                }
                                if (connectionDialog != null && !connectionDialog.isShowing()) {
                                    connectionDialog.show();
                                }
                            } else {
                                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else {
                // With nothing stored, a load starts only when no add-ons are held yet.
                if (addOns == null || addOns.isEmpty()) {
                    if (uiHelper != null && uiHelper.isConnected()) {
                        if (connectionDialog != null && connectionDialog.isShowing()) {
                            connectionDialog.dismiss();
                        }
                        loadBouquetAddOns();
                    } else {
                        if (uiHelper != null) {
                            if (connectionDialog == null) {
                                connectionDialog = uiHelper.buildInternetDialog();
                            }
                            if (connectionDialog != null && !connectionDialog.isShowing()) {
                                connectionDialog.show();
                            }
                        } else {
                            Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

    }
    /**
     * Saves the adapter's selections only when the adapter exists and both the adapter's
     * selections and selectedItems hold items.
     */
    public void submitIfSelected() {
        if (adapter != null && ! adapter.selections.isEmpty() && ! selectedItems.isEmpty())
            adapter.persistSelections();
    }
    /**
     * Left empty and without a call to super, so this fragment adds nothing to the saved state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outstate){
    }
    /**
     * Shows the host toolbar's next, title and back views, skipping any that are null, and sets
     * the title to the add-ons string.
     */
    public void setupToolbar() {
        if (activity != null) {
            if (activity.mToolbar_Next != null) {
                activity.mToolbar_Next.setVisibility(View.VISIBLE);
            }
            if (activity.mToolbar_Title != null) {
                activity.mToolbar_Title.setVisibility(View.VISIBLE);
                activity.mToolbar_Title.setText(activity.getString(R.string.addson));
            }
            if (activity.mToolbar_Back != null) {
                activity.mToolbar_Back.setVisibility(View.VISIBLE);
            }
        }
    }
}

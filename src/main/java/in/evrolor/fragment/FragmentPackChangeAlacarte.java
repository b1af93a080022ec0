/*
 * Loads the channel packages that apply to a subscriber through an encrypted service call, groups
 * them by lowercase category, and shows them in an expandable list with a name search. Fragment
 * arguments supply the subscriber. onCreate builds the helpers and the loading dialog, and
 * onCreateView binds the views, restores stored selections and starts the load when online.
 * Visibility changes, connectivity callbacks and a flag kept in the session under the
 * selected-pack key can start further loads. The category map and the selection list are handed to
 * the adapter again after each load or filter, and the Back and Submit buttons report to the host
 * through a string listener.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import app.config2.AppConstants;

import app.util.IntCallback;
import app.util.SessionManager;
import app.util.StringResultListener;
import util.PrefKeys;
import app.util.NullSafe;
import app.util.DialogHelper2;

import app.session.PreferenceReader;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.GetAllApplicableChannel;
import in.evrolor.Model.GetGainLossSubsPackAndChannelList.Channell;
import in.evrolor.Model.GetAllApplicableChannels.GetAllApplicableChannels;
import in.evrolor.Model.GetAllApplicableChannels.Result;
import in.evrolor.activity.PackChangeAddsOnActivity_new;
import in.evrolor.activity.R;
import in.evrolor.model.GetMAPChannelsQuery;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;
import in.evrolor.model.channel.Channel;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import app.adapter2.ChannelExpandableAdapter;

/**
 * Receives button clicks, search text changes and connectivity results, the last through
 * IntCallback from the NetworkChangeReceiver created in onResume.
 */
public class FragmentPackChangeAlacarte extends Fragment implements View.OnClickListener, SearchView.OnQueryTextListener, IntCallback {

    private View rootView;
    int selectedGroup = 0;
    private DialogHelper2 networkHelper;
    private TradeAppService apiService;
    private ChannelExpandableAdapter channelAdapter;
    /**
     * Gets one add-on record per returned package during each load; the list is never cleared
     * here.
     */
    private List<AddsONModel> addOnModels = new ArrayList<>();
    private PackChangeAddsOnActivity_new packActivity;
    /**
     * Parsed from the session value under the selected-pack key while the page is hidden; a value
     * of 1 starts a reload.
     */
    private int optedState = 0;
    /**
     * Built once, the first time the device is found offline, and then reused: shown while offline
     * and dismissed when a check finds a connection.
     */
    private AlertDialog connectionDialog = null;
    /**
     * Set when loadChannels starts and reset only in onCreateView just before its own load, so
     * onIntResult does not repeat a request that has already gone out.
     */
    private boolean channelsRequested = false;
    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.ExpandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_optimize)
    Button mBtnOptimize;
    @BindView(R.id.ConstraintButton)
    ConstraintLayout mConstraintButton;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    private SessionManager sessionStore;
    private Subscriber subscriber;
    private String excludedPackages;
    private String packageId;
    private ProgressDialog loadingDialog;
    /**
     * Keys are lowercase category names; a TreeMap keeps them sorted, so group 0 in the list is
     * the alphabetically first category.
     */
    private TreeMap<String, ArrayList<Channel>> categoryChannels;
    /**
     * Set to 1 or 0 from the subscriber's HD flag and sent as a string.
     */
    private int hdSubscription;
    /**
     * The same list instance is passed to the adapter, so entries added here are visible to it
     * without copying.
     */
    private ArrayList<SelectionModel> selectedModels;
    /**
     * A new receiver is created on each onResume and unregistered in onPause.
     */
    private NetworkChangeReceiver networkReceiver;
    private SelectionRepository selectionStore;

    /**
     * Stays null when the host does not implement StringResultListener, because the failed cast is
     * caught in onAttach.
     */
    StringResultListener callbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A ClassCastException is only printed, so the fragment still attaches without a
            // listener.
            callbacks = ((StringResultListener) context);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the subscriber under "data" and strings under "excluded" and "packageid"; without
        // arguments all three stay null.
        final Bundle args = getArguments();
        if (args != null) {
            subscriber = (Subscriber) args.getSerializable("data");
            excludedPackages = args.getString("excluded");
            packageId = args.getString("packageid");
        }

        // These helpers are created only when an activity is present, which is why later code
        // checks networkHelper for null before using it.
        if (getActivity() != null) {
            networkHelper = new DialogHelper2(getActivity());
            selectionStore = new SelectionRepository(getActivity());
        }
        sessionStore = SessionManager.obtain(getActivity());
        categoryChannels = new TreeMap<>();
        selectedModels = new ArrayList<>();
        // This field client is not used by loadChannels, which builds its own local client.
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("loading...");
        // The dialog cannot be dismissed by the user; it is closed only from the response and
        // failure callbacks.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pack_change_adds_on, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mBtnOptimize.setText("Submit");
        // Fresh containers are made for each new view, and they reach the adapter through
        // updateData after a load.
        categoryChannels = new TreeMap<>();
        selectedModels = new ArrayList<>();
        // When an adapter is left over from an earlier view, it is not attached here; the list
        // gets it through setAdapter after a successful load.
        if (channelAdapter == null) {
            channelAdapter = new ChannelExpandableAdapter(categoryChannels, selectedModels, getContext());
            mExpandableListView.setAdapter(channelAdapter);
            // Group 0 is expanded only while the fragment is visible.
            if (isVisible()) {
                mExpandableListView.expandGroup(0);
            }
        }

        // The host must be PackChangeAddsOnActivity_new, or this cast throws; the toolbar hides
        // Next and shows the title and Back.
        packActivity = (PackChangeAddsOnActivity_new) getActivity();

        if (packActivity != null) {
            packActivity.mToolbar_Next.setVisibility(View.GONE);
            packActivity.mToolbar_Title.setVisibility(View.VISIBLE);
            packActivity.mToolbar_Title.setText(packActivity.getString(R.string.Alacarte));
            packActivity.mToolbar_Back.setVisibility(View.VISIBLE);
        }

        // Stored selections are restored before the load, so entries the server marks as opted are
        // checked against them with contains before they are added.
        loadSelections();
        // When online, any connection dialog is closed, the request flag is cleared and a load
        // starts. When offline, the dialog is shown, and without a helper only a toast appears.
        if (networkHelper != null && networkHelper.isConnected()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            channelsRequested = false;
            loadChannels();
        } else if (networkHelper != null) {
            if (connectionDialog == null) {
                connectionDialog = networkHelper.buildInternetDialog();
            }
            if (connectionDialog != null && !connectionDialog.isShowing()) {
                connectionDialog.show();
            }
        } else {
            Toast.makeText(packActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }

        // Search input is filtered in onQueryTextChange.
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    /**
     * Adds nothing to outState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and button listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only while the
        // fragment is resumed.
        packActivity.unregisterReceiver(networkReceiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes visible with a subscriber, it reloads if online, otherwise shows
        // the dialog, and then asks the adapter to sync any selections.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && subscriber != null) {
            if (networkHelper != null && networkHelper.isConnected()) {
                if (connectionDialog != null && connectionDialog.isShowing()) {
                    connectionDialog.dismiss();
                }
                loadChannels();
            } else if (networkHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = networkHelper.buildInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }

            } else {
                Toast.makeText(packActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }


            if (channelAdapter != null) {
                if (!channelAdapter.selectedModels.isEmpty()) {
                    channelAdapter.syncSelection();
                }
            }
        } else {
            // Submit writes "1" and a load with results writes "0". A missing value makes
            // requireNonNull throw, and a non-numeric value makes parseInt throw.
            optedState = Integer.parseInt(Objects.requireNonNull(sessionStore.getDecryptedString(PrefKeys.selectedPackKey())));
            // A page hidden after Submit (flag 1) still reloads and syncs its selections, the same
            // way as the visible branch.
            if (optedState == 1 & subscriber != null) {
                if (networkHelper != null && networkHelper.isConnected()) {
                    if (connectionDialog != null && connectionDialog.isShowing()) {
                        connectionDialog.dismiss();
                    }
                    loadChannels();
                } else if (networkHelper != null) {
                    if (connectionDialog == null) {
                        connectionDialog = networkHelper.buildInternetDialog();
                    }
                    if (connectionDialog != null && !connectionDialog.isShowing()) {
                        connectionDialog.show();
                    }

                } else {
                    Toast.makeText(packActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }
                if (channelAdapter != null) {
                    if (!channelAdapter.selectedModels.isEmpty()) {
                        channelAdapter.syncSelection();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver listens for Wi-Fi state and connectivity changes and reports back through
        // onIntResult.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 (TIRAMISU) onward, registering a receiver for these broadcasts needs an
        // explicit export flag, so RECEIVER_EXPORTED is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packActivity.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            packActivity.registerReceiver(networkReceiver, intentFilter);
        }

        // Only the dialog is updated here; loading is left to onCreateView, visibility changes and
        // onIntResult.
        if (networkHelper != null && networkHelper.isConnected()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
        } else if (networkHelper != null) {
            if (connectionDialog == null) {
                connectionDialog = networkHelper.buildInternetDialog();
            }
            if (connectionDialog != null && !connectionDialog.isShowing()) {
                connectionDialog.show();
            }
        } else {
            Toast.makeText(packActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies every stored selection into the shared list. Clearing and then adding keeps the same
     * list instance the adapter holds, and an empty or null store result leaves the list as it
     * was.
     */
    private void loadSelections() {
        final List<SelectionModel> selectionModels = selectionStore.getAll();
        if (selectionModels != null && !selectionModels.isEmpty()) {
            selectedModels.clear();
            selectedModels.addAll(selectionModels);
        }
    }

    /**
     * Applies the same toolbar state as onCreateView, for callers that show this page again
     * without recreating its view.
     */
    public void showAlacarteToolbar() {
        if (packActivity != null) {
            packActivity.mToolbar_Next.setVisibility(View.GONE);
            packActivity.mToolbar_Title.setVisibility(View.VISIBLE);
            packActivity.mToolbar_Title.setText(packActivity.getString(R.string.Alacarte));
            packActivity.mToolbar_Back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the request from the subscriber's fields, serializes it with Gson, encrypts it and
     * sends it asynchronously. The subscriber must not be null, because its getters are called
     * directly.
     */
    private void loadChannels() {
        channelsRequested = true;
        TradeAppService apiService = ApiClientFactory.createSvcClient()
                .create(TradeAppService.class);
        GetMAPChannelsQuery commonData = new GetMAPChannelsQuery();
        commonData.setSMSID(NullSafe.toIntOrMinusOne(subscriber.getSmsId()));

        if (subscriber.getIsHDSubs()) {
            hdSubscription = 1;
        } else {
            hdSubscription = 0;
        }

        if (isAdded()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
        GetAllApplicableChannel getAllApplicableChannel = new GetAllApplicableChannel();

        getAllApplicableChannel.setIsHDSubs(String.valueOf(hdSubscription));
        getAllApplicableChannel.setPayTerm(NullSafe.nullToZero(subscriber.getPayterm()));
        getAllApplicableChannel.setStateID(NullSafe.nullToZero(String.valueOf(subscriber.getStateId())));
        getAllApplicableChannel.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        getAllApplicableChannel.setSource("MT");
        getAllApplicableChannel.setZoneID(NullSafe.nullToZero(String.valueOf(subscriber.getLangZoneId())));

        getAllApplicableChannel.setParentVCNo("");
        getAllApplicableChannel.setIsFreeMode("0");

        // A non-empty global scheme ID takes precedence over the subscriber's scheme code.
        if (AppConstants.schemeId != null && !AppConstants.schemeId.isEmpty()) {
            getAllApplicableChannel.setSchemeID(AppConstants.schemeId);
        } else {
            getAllApplicableChannel.setSchemeID(subscriber.getSchemeCode());
        }

        getAllApplicableChannel.setInernalUserID("0");
        // The excluded package IDs and the virtual scheme come from AppConstants, not from the
        // fragment arguments.
        getAllApplicableChannel.setPackageIDsToExcluded(AppConstants.packIdCsv);
        getAllApplicableChannel.setVirtualSchemeID(AppConstants.virtualSchemeId);
        // The user ID is set only while an activity is available to read the stored preference.
        if (getActivity() != null) {
            getAllApplicableChannel.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(getActivity()))));
        }
        getAllApplicableChannel.setIsFreeMode("0");


        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(getAllApplicableChannel);
        // The request travels as an encrypted JSON string, and the response body is decrypted with
        // the same helper before Gson parses it.
        final EncodedRequestt rest = networkHelper.encryptRequest(json);
        final ApiCall<String> call = apiService.getAllApplicableChannels(rest);
        call.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                // UI work is done only while the activity is alive and the fragment is attached.
                // The error text falls back to a string resource when the throwable has no
                // message.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isAdded()) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        if (networkHelper != null) {
                            if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                                networkHelper.showDialogOnly(t.getLocalizedMessage());
                            } else {
                                networkHelper.showDialogOnly(getString(R.string.unable_to_procees));
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                // The same guard as onFailure; a response that arrives after detach is dropped.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isAdded()) {
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }

                        List<Result> result = new ArrayList<>();
                        // A response that is not successful leaves the map and the list unchanged.
                        if (response.isSuccessful()) {
                            final String string = networkHelper.decryptString(response.body());
                            final GetAllApplicableChannels getAllApplicableChannelsResponse = jsonMapper.fromJson(string, GetAllApplicableChannels.class);

                            if (getAllApplicableChannelsResponse != null) {
                                result = getAllApplicableChannelsResponse.getResult();
                            }


                            // The old groups are dropped before the rebuild, and a visible adapter
                            // gets the emptied map at once.
                            categoryChannels.clear();
                            if (isVisible()) {
                                channelAdapter.updateData(selectedModels, categoryChannels);
                            }

                            if (result != null) {
                                // An empty result leaves the map empty and does not reset the
                                // session flag.
                                if (!result.isEmpty() && result.size() > 0) {

                                    for (int i = 0; i < result.size(); i++) {

                                        // Each result becomes one Channel that takes its ID,
                                        // service ID and category from the first element of its
                                        // channel list.
                                        Channel channel = new Channel();
                                        channel.setChannelName(result.get(i).getPackageName());
                                        channel.setSelected(false);


                                        channel.setChannelPrice(String.valueOf(result.get(i).getPriceWithoutTax()));
                                        channel.setChannelID(String.valueOf(result.get(i).getChannells().get(0).getChannelID()));
                                        channel.setPackageID(String.valueOf(result.get(i).getPackageID()));
                                        channel.setChannelType(result.get(i).getAddonType());
                                        channel.setServiceID(String.valueOf(result.get(i).getChannells().get(0).getServiceID()));
                                        channel.setIsOpted(Integer.parseInt(String.valueOf(result.get(i).getIsAlreadyOpted())));
                                        channel.setIsLockin(result.get(i).getIsInLockIn());
                                        channel.setRemainingLockInDays(result.get(i).getRemainingLockInDays());
                                        channel.setLockinDays(result.get(i).getLokinDays());
                                        channel.setofferscript(result.get(i).getofferscript());


                                        // contains relies on SelectionModel equality, so that
                                        // equality decides whether an opted entry already restored
                                        // from the store is skipped.
                                        if (result.get(i).getIsAlreadyOpted() == 1) {

                                            final SelectionModel currentState = new SelectionModel();
                                            currentState.setPackageId("" + result.get(i).getPackageID());
                                            currentState.setSelectedPrice("" + result.get(i).getPriceWithoutTax());
                                            currentState.setPackageType("" + result.get(i).getChannells().get(0).getChannelCategory());
                                            currentState.setPackageName(result.get(i).getChannells().get(0).getChannelName());
                                            currentState.setChannelID("" + result.get(i).getChannells().get(0).getChannelID());
                                            currentState.setServiceId("" + result.get(i).getChannells().get(0).getServiceID());

                                            if (!selectedModels.contains(currentState)){
                                                selectedModels.add(currentState);
                                            }
                                        }

                                        // Categories are lowercased, so for example "Sports" and
                                        // "SPORTS" land in one "sports" group. The first channel
                                        // seen creates the group list, later ones are appended,
                                        // and a channel with a null category joins no group.
                                        if (result.get(i).getChannells().get(0).getChannelCategory() != null && !categoryChannels.containsKey(result.get(i).getChannells().get(0).getChannelCategory().toLowerCase())) {
                                            final ArrayList<Channel> channels = new ArrayList<>();
                                            channels.add(channel);
                                            categoryChannels.put(result.get(i).getChannells().get(0).getChannelCategory().toLowerCase(), channels);
                                        } else if (result.get(i).getChannells().get(0).getChannelCategory() != null) {
                                            Objects.requireNonNull(categoryChannels.get(result.get(i).getChannells().get(0).getChannelCategory().toLowerCase())).add(channel);
                                        }

                                        // The package ID is stored in the channel ID slot, and the
                                        // record is inserted at position i.
                                        AddsONModel addsONModel = new AddsONModel();
                                        addsONModel.setChannelID(Integer.parseInt(String.valueOf(result.get(i).getPackageID())));
                                        addsONModel.setServiceID(Integer.parseInt(String.valueOf(result.get(i).getChannells().get(0).getServiceID())));
                                        addsONModel.setType(result.get(i).getAddonType());
                                        addsONModel.setIsOpted(Integer.parseInt(String.valueOf(result.get(i).getIsAlreadyOpted())));
                                        addOnModels.add(i, addsONModel);
                                    }
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (isAdded()) {
                                            if (loadingDialog != null) {
                                                if (loadingDialog.isShowing()) {
                                                    loadingDialog.dismiss();
                                                }
                                            }

                                            // A load with results resets the flag to "0", so a
                                            // hidden page stops reloading until Submit sets it to
                                            // "1" again.
                                            sessionStore.putString(PrefKeys.selectedPackKey(), String.valueOf(0));
                                        }
                                    }
                                    // Reattaching the adapter also covers a list view created
                                    // after the adapter already existed; the first group is then
                                    // expanded.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        if (isVisible()) {
                                            channelAdapter.updateData(selectedModels, categoryChannels);
                                            mExpandableListView.setAdapter(channelAdapter);
                                            mExpandableListView.expandGroup(0);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }


            }
        });

    }

    @Override
    public void onIntResult(int result) {
        // Only a result of 1 acts: it closes the dialog and loads channels unless a request was
        // already made since the last onCreateView. Other values are ignored.
        if (result == 1) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            if (!channelsRequested) {
                loadChannels();
            }
        }
    }

    @Override
    @OnClick({R.id.btn_back, R.id.btn_optimize})
    public void onClick(View v) {

        // Back syncs selections only when something is selected. Submit always syncs, sets the
        // session flag to "1" and then reports "button_submit" to the host.
        switch (v.getId()) {
            case R.id.btn_back:
                if (channelAdapter != null && channelAdapter.getSelectedCount() > 0) {
                    channelAdapter.syncSelection();
                }


                callbacks.onResult("button_back");


                break;

            case R.id.btn_optimize:
                channelAdapter.syncSelection();

                if (getActivity() != null) {
                    sessionStore.putString(PrefKeys.selectedPackKey(), String.valueOf(1));
                }

                callbacks.onResult("button_submit");

                break;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (channelAdapter != null && mExpandableListView != null) {
            if (isAdded()) {
                // Clearing the search builds a new adapter over the full map and reattaches it.
                if (newText.length() == 0) {
                    channelAdapter = new ChannelExpandableAdapter(categoryChannels, selectedModels, getContext());
                    mExpandableListView.setAdapter(channelAdapter);
                    if (isVisible()) {
                        mExpandableListView.expandGroup(0);
                    }
                } else {
                    TreeMap<String, ArrayList<Channel>> filteredChannels = new TreeMap<>();

                    // The clone is shallow: keys and channel lists are shared with
                    // categoryChannels and are only read here.
                    TreeMap<String, ArrayList<Channel>> allChannels = (TreeMap<String, ArrayList<Channel>>) categoryChannels.clone();

                    if (allChannels != null && !allChannels.isEmpty()) {
                        for (String key : allChannels.keySet()) {
                            final ArrayList<Channel> subKeys = new ArrayList<>();
                            if (allChannels.get(key) != null) {
                                for (Channel channel : Objects.requireNonNull(allChannels.get(key))) {
                                    // Matching is a case-insensitive substring test on the channel
                                    // name; for example "gold" matches "Star Gold". Categories
                                    // without a match are left out.
                                    if (channel.getChannelName().toLowerCase().contains(newText.toLowerCase())) {
                                        subKeys.add(channel);
                                    }
                                }
                            }
                            if (subKeys.size() > 0) {
                                filteredChannels.put(key, subKeys);
                            }
                        }
                    }

                    if (isAdded()) {
                        if (channelAdapter != null) {
                            channelAdapter.updateData(selectedModels, filteredChannels);
                            // With no matching group the button bar is hidden; otherwise it is
                            // shown and every matching group is expanded.
                            if (channelAdapter.getGroupCount() == 0) {
                                mConstraintButton.setVisibility(View.GONE);
                            } else {
                                mConstraintButton.setVisibility(View.VISIBLE);
                                for (int i = 0; i < channelAdapter.getGroupCount(); i++) {
                                    mExpandableListView.expandGroup(i);
                                }
                            }
                        }
                    }

                }
            }
        }
        // Returning false lets the SearchView run its default handling as well.
        return false;
    }

}

/*
 * Loads add-on packages from a remote service, groups them by channel category and shows them in
 * an expandable list that can be filtered by search text. fetchAddOns builds a JSON request from
 * the subscriber and the excluded package IDs, encrypts it with DialogHelper2 and sends it
 * asynchronously. On success it rebuilds categoryMap, the addOns rows stored through
 * AddsOnRepository, and the selections of packages already opted. It binds the result to the
 * adapter only while the fragment is visible. Two preference values, the count key and the state
 * key, decide whether onCreate and setUserVisibleHint start a fetch, and isVisibleToUser gates
 * every dialog and view update.
 */
package in.evrolor.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.AddsOnRepository;
import app.store.SelectionRepository;

import app.config2.AppConstants;

import app.util.SessionManager;
import app.util.StringResultListener;
import util.PrefKeys;
import app.util.DialogHelper2;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.GetAllAlacarteAddOn.GetAllBAlacarteAddOn;
import in.evrolor.Model.GetAllAlacarteAddOn.Result;
import in.evrolor.Model.GetAllAlacarteAddOnRequest;
import in.evrolor.activity.AddsOnActivity;
import in.evrolor.activity.R;
import in.evrolor.model.GetMAPChannelsQuery;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;
import in.evrolor.model.channel.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import app.adapter2.ChannelExpandableAdapter;

/**
 * Serves as the click listener for both buttons, reached through the ButterKnife binding, and as
 * the query listener of the search box.
 */
public class AddsOnFragment extends Fragment implements SearchView.OnQueryTextListener, View.OnClickListener {


    @BindView(R.id.ExpandableListView)
    ExpandableListView mExpandableListView;
    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_optimize)
    Button mBtnOptimize;
    @BindView(R.id.ConstraintButton)
    ConstraintLayout mConstraintButton;
    /**
     * Holds persisted selections, which replace the in-memory selections list in onCreate and on
     * visibility changes.
     */
    SelectionRepository selectionCache;
    /**
     * Host activity that receives result strings; it stays null when the context does not
     * implement the listener, because the failed cast is caught.
     */
    StringResultListener callback;

    /**
     * Repository of add-on rows, emptied and refilled on every successful fetch.
     */
    AddsOnRepository addOnAdapter;
    AddsOnActivity activity;

    /**
     * Selected packages passed to the adapter; loaded from selectionCache, and each fetch appends
     * the packages the server reports as already opted.
     */
    List<SelectionModel> selections = new ArrayList<>();
    private View rootView;
    private ChannelExpandableAdapter expandableAdapter;
    /**
     * Maps category name to its channels; being a TreeMap, the groups come out in sorted key
     * order, so group 0 is the first category alphabetically.
     */
    private TreeMap<String, ArrayList<Channel>> categoryMap;
    private int pendingIndex = 0;
    private String pendingText = "";
    private Subscriber subscriber;
    private SessionManager prefs;
    /**
     * Comma-joined package IDs sent as exclusions; each fetch appends the stored excluded value,
     * so a starting value of "12" with a stored "34" becomes "12,34".
     */
    private String excludedPackageIds = "", packageId = "";
    private int state = 0, isHd;
    private List<AddsONModel> addOns = new ArrayList<>();
    /**
     * Gates the progress dialog, search filtering and adapter binding; set by setUserVisibleHint
     * and forced false in onCreate.
     */
    private boolean isVisibleToUser = false;

    /**
     * Back syncs the selection and reports "button_back". Optimize needs at least one selected
     * item, otherwise it shows a toast.
     */
    @Override
    @OnClick({R.id.btn_back, R.id.btn_optimize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back: {
                expandableAdapter.syncSelection();
                callback.onResult("button_back");
                break;
            }
            case R.id.btn_optimize: {
                if (expandableAdapter != null && expandableAdapter.getSelectedCount() > 0) {
                    expandableAdapter.syncSelection();
                    // A single selected item of type "DTH_ALACARTE" reports "button_submit". Any
                    // other selection, such as two items, reports "button_optimize".
                    if (expandableAdapter.selectedModels.size() == 1 && expandableAdapter.selectedModels.get(0).getPackageType().equals("DTH_ALACARTE")) {
                        callback.onResult("button_submit");
                    } else {
                        callback.onResult("button_optimize");
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.add_data), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Fetches add-ons and rebuilds the category map, repository rows and opted selections; the
     * view work happens only when isVisibleToUser is true.
     */
    private void fetchAddOns() {
        if (isVisibleToUser) {
            // When onCreate calls this method, isVisibleToUser is false and ButterKnife has not
            // yet bound mSearchView in onCreateView, so the guard keeps this call from running
            // then.
            mSearchView.clearFocus(); //clear search focus
        }
        TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        GetMAPChannelsQuery getMAPChannels = new GetMAPChannelsQuery();
        getMAPChannels.setSMSID(subscriber.getSmsId());

        // The request carries the HD flag as an integer: 1 for an HD subscriber, otherwise 0.
        if (subscriber.getIsHDSubs()) {
            isHd = 1;
        } else {
            isHd = 0;
        }

        if (getActivity() != null) {
            String excluded = prefs.getDecryptedString(PrefKeys.getExcludedKey());
            // A missing stored value is replaced by a single space, so the list then ends with ",
            // ".
            excludedPackageIds = excludedPackageIds + "," + (excluded == null ? " " : excluded);
        }
        GetAllAlacarteAddOnRequest addOnRequest = new GetAllAlacarteAddOnRequest();
        addOnRequest.setIsHDSubs(isHd);
        addOnRequest.setSmsID(AppConstants.smsId);
        addOnRequest.setZoneId(AppConstants.zoneId);
        addOnRequest.setSchemeId("0");
        addOnRequest.setPackageIDsToExcluded(excludedPackageIds);
        addOnRequest.setPackageIDToExcluded(0);

        // The dialog is always created but shown only while visible; the callbacks dismiss it
        // under the same condition.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage("Loading...");
        if (isVisibleToUser) {
            dialog.show();
        }

        // The same Gson instance later parses the decrypted response.
        Gson jsonMapper = new Gson();
        String mRequest = jsonMapper.toJson(addOnRequest);

        // The request JSON is encrypted before sending, and the response body is decrypted with a
        // new DialogHelper2 before parsing.
        DialogHelper2 dialogHelper = new DialogHelper2(activity);
        EncodedRequestt mEncrypt = dialogHelper.encryptRequest(mRequest);
        ApiCall<String> channelCall = tradeAppService.getAllBroadcasterAddOn(mEncrypt);
        channelCall.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                // The failure is dismissed and logged only while the fragment is visible.
                if (isVisibleToUser) {
                    dialog.dismiss();
                    System.err.println(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(ApiCall<String> call,
                                   ApiResponse<String> response) {

                // A null body or a detached fragment ends the callback without any change.
                if (response.body() != null) {
                    if (getActivity() != null) {
                        String decrypted = new DialogHelper2(activity)
                                .decryptString(response.body());
                        GetAllBAlacarteAddOn getAllBroadcasterAddOns
                                = jsonMapper.fromJson(decrypted,
                                GetAllBAlacarteAddOn.class);
                        // Result code 0 means success. Resetting the count preference to 0 stops
                        // onCreate and the hidden branch of setUserVisibleHint from fetching
                        // again.
                        if (getAllBroadcasterAddOns.getResultCode() == 0) {
                            prefs.putString(PrefKeys.getCountKey(), String.valueOf(0));
                            List<Result> results = getAllBroadcasterAddOns.getResult();

                            // The three collections are cleared before rebuilding, so repeated
                            // fetches do not duplicate groups or stored rows.
                            addOns.clear();
                            categoryMap.clear();
                            addOnAdapter.deleteAll();
                            if (isVisibleToUser) {
                                dialog.dismiss();
                            }
                            if (!results.isEmpty()) {

                                // For each result, only the first entry of getChannells supplies
                                // price, channel ID, service ID and category.
                                for (int i = 0; i < results.size(); i++) {

                                    Channel channel = new Channel();
                                    channel.setChannelName(results.get(i).getPackageName());
                                    channel.setSelected(false);
                                    channel.setChannelPrice(
                                            String.valueOf(results.get(i)
                                                    .getChannells().get(0).getChannelPrice()));
                                    channel.setChannelID(
                                            results.get(i).getChannells().get(0).getChannelID());
                                    channel.setPackageID(
                                            String.valueOf(results.get(i).getPackageID()));
                                    channel.setChannelType(results.get(i).getAddonType());
                                    channel.setServiceID(
                                            results.get(i).getChannells().get(0).getServiceID());
                                    // The opted flag is converted through its string form to an
                                    // int, and a value of "1" also adds the package to selections
                                    // below.
                                    channel.setIsOpted(Integer.parseInt(
                                            String.valueOf(results.get(i).getIsAlreadyOpted())));

                                    if (results.get(i).getIsAlreadyOpted().equals("1")) {
                                        SelectionModel selection = new SelectionModel();
                                        selection.setPackageId("" + results.get(i).getPackageID());
                                        selection.setSelectedPrice(""
                                                + results.get(i).getChannells().get(0).getChannelPrice());
                                        selection.setPackageType("" + results.get(i).getChannells().get(0).getChannelType());
                                        selection.setPackageName(results.get(i).getChannells().get(0).getChannelName());
                                        selection.setChannelID("" + results.get(i).getChannells().get(0).getChannelID());
                                        selection.setServiceId("" + results.get(i).getChannells().get(0).getServiceID());
                                        selection.setBouquetID("");
                                        selections.add(selection);
                                    }

                                    // Groups channels by category: the first channel of a category
                                    // creates its list, and later ones are appended to it.
                                    if (!categoryMap.containsKey(
                                            results.get(i).getChannells().get(0).getChannelCategory())) {
                                        ArrayList<Channel> channelArrayList = new ArrayList<>();
                                        channelArrayList.add(channel);
                                        categoryMap.put(
                                                results.get(i).getChannells().get(0).getChannelCategory(),
                                                channelArrayList);
                                    } else {
                                        categoryMap.get(results.get(i).getChannells()
                                                .get(0).getChannelCategory()).add(channel);
                                    }

                                    AddsONModel addsOnModel = new AddsONModel();
                                    // The package ID, not the channel ID, is parsed into the
                                    // model's channel ID field; a non-numeric ID throws
                                    // NumberFormatException.
                                    addsOnModel.setChannelID(Integer.parseInt(results.get(i).getPackageID()));
                                    addsOnModel.setServiceID(Integer.parseInt(
                                            results.get(i).getChannells().get(0).getServiceID()));
                                    addsOnModel.setType(results.get(i).getAddonType());
                                    addsOnModel.setIsOpted(Integer.parseInt(
                                            String.valueOf(results.get(i).getIsAlreadyOpted())));
                                    // Inserting at i amounts to appending, because addOns was
                                    // cleared and is filled in order.
                                    addOns.add(i, addsOnModel);
                                }
                                addOnAdapter.insertAll(addOns);

                                // The state preference is reset to 0 so the next visibility change
                                // reloads cached selections instead of fetching, and the first
                                // group is expanded.
                                if (isVisibleToUser) {
                                    dialog.dismiss();
                                    prefs.putString(PrefKeys.getStateKey(), String.valueOf(0));
                                    expandableAdapter.updateData(selections, categoryMap);
                                    mExpandableListView.setAdapter(expandableAdapter);
                                    mExpandableListView.expandGroup(0);
                                }
                            }
                        } else {
                            // A non-zero result code shows the server's description instead of
                            // changing the list.
                            Toast.makeText(activity,
                                    getAllBroadcasterAddOns.getResultDesc(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

    }

    /**
     * The argument keys "data", "excluded" and "packageid" are the ones onCreate reads back.
     */
    public static AddsOnFragment newInstance(Subscriber subscriber,
                                             String excludedList,
                                             String packageId) {
        Bundle args = new Bundle();
        AddsOnFragment fragment = new AddsOnFragment();
        args.putSerializable("data", subscriber);
        args.putString("excluded", excludedList);
        args.putString("packageid", packageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that does not implement StringResultListener throws a ClassCastException,
            // which is caught and logged.
            callback = (StringResultListener) context;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    /**
     * Reads the arguments, creates the repositories, loads the saved selections and, when the
     * count preference is 1, prefetches with isVisibleToUser false so no dialog or view is
     * touched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        activity = (AddsOnActivity) getActivity();
        if (bundle != null) {
            subscriber = (Subscriber) bundle.getSerializable("data");
            excludedPackageIds = bundle.getString("excluded");
            packageId = bundle.getString("packageid");
        }
        prefs = SessionManager.obtain(getActivity());
        categoryMap = new TreeMap<>();
        if (this.activity != null) {
            addOnAdapter = new AddsOnRepository(activity);
            selectionCache = new SelectionRepository(activity);
        }
        List<SelectionModel> savedSelections = selectionCache.getAll();
        if (savedSelections != null) {
            selections.clear();
            selections.addAll(savedSelections);
        }
        String count = prefs.getDecryptedString(PrefKeys.getCountKey());
        // A missing count counts as 0; only a stored "1" triggers the prefetch.
        if (getActivity() != null && (count != null ? Integer.parseInt(count) : 0) == 1) {
            isVisibleToUser = false;
            fetchAddOns();//fetch data from api and initialize
        }
    }

    /**
     * Inflates the layout and binds the fields with ButterKnife; if already visible, it reattaches
     * the adapter and expands the first group.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ads_on, container, false);
        ButterKnife.bind(this, rootView);
        if (isVisibleToUser) {
            mExpandableListView.setAdapter(expandableAdapter);
            mExpandableListView.expandGroup(0); //default expanded
        }
        if (activity != null && this.activity == null && this.selectionCache == null) {
            addOnAdapter = new AddsOnRepository(activity);
            selectionCache = new SelectionRepository(activity);
        }
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * When shown, it creates the adapter lazily, then refetches if the state preference is 1 or
     * else reloads cached selections. When hidden, it fetches silently if the count preference is
     * 1, otherwise it only syncs the adapter's selection.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            mSearchView.clearFocus();
            if (expandableAdapter == null) {
                expandableAdapter =
                        new ChannelExpandableAdapter(categoryMap, selections, getActivity());
                mExpandableListView.setAdapter(expandableAdapter);
            }
            this.isVisibleToUser = true;
            // The state preference must hold an integer string here, because a null or non-numeric
            // value makes parseInt throw.
            state = Integer.parseInt(prefs.getDecryptedString(PrefKeys.getStateKey()));
            if (state == 1) {
                // An empty map is shown while the fetch runs; fetchAddOns then fills this new map,
                // because it reads the field.
                categoryMap = new TreeMap<>();
                if (expandableAdapter != null) {
                    expandableAdapter.updateData(selections, categoryMap);
                }
                //fetch api call and update selected channels
                fetchAddOns();
            } else {
                if (expandableAdapter != null) {
                    List<SelectionModel> savedSelections = selectionCache.getAll();
                    if (savedSelections != null) {
                        selections.clear();
                        selections.addAll(savedSelections);
                        expandableAdapter.updateData(selections, categoryMap);
                        mExpandableListView.setAdapter(expandableAdapter);
                    }
                }
            }
        } else {
            // Clearing the flag first keeps any fetch started below from showing a dialog or
            // touching the list.
            this.isVisibleToUser = false;
            if (getActivity() != null) {
                String count = prefs.getDecryptedString(PrefKeys.getCountKey());
                if ((count != null ? Integer.parseInt(count) : 0) == 1) {
                    if (expandableAdapter != null) {
                        List<SelectionModel> savedSelections = selectionCache.getAll();
                        if (savedSelections != null) {
                            selections.clear();
                            selections.addAll(savedSelections);
                            fetchAddOns();//fetch data from api and initialize
                        }
                    }
                } else {
                    if (expandableAdapter != null) {
                        expandableAdapter.syncSelection();
                    }
                }
            }
        }
    }

    /**
     * Submitting is not handled; returning false leaves the default SearchView behaviour in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return false;
    }

    /**
     * Empty text restores the full map, shows the buttons and collapses every group. Other text
     * builds a filtered map of matching channels and expands every remaining group.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (expandableAdapter != null && mExpandableListView != null && isVisibleToUser) {
            if (newText.length() == 0) {
                mConstraintButton.setVisibility(View.VISIBLE);
                expandableAdapter.updateData(selections, categoryMap);
                for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                    mExpandableListView.collapseGroup(i);
                }
            } else {
                TreeMap<String, ArrayList<Channel>> filteredMap = new TreeMap<>();
                if (!categoryMap.isEmpty()) {

                    for (String key : categoryMap.keySet()) {
                        ArrayList<Channel> categoryEntry = new ArrayList<>();
                        for (Channel item : categoryMap.get(key)) {
                            // The lowercased channel name is tested for containing the query text
                            // as typed; for example, "news" matches a channel named "Star News".
                            boolean isFound = item.getChannelName().toLowerCase().contains(newText);
                            if (isFound) categoryEntry.add(item);
                        }
                        // Categories with no matching channel are left out, so the adapter shows
                        // only groups that have hits.
                        if (categoryEntry.size() > 0) {
                            filteredMap.put(key, categoryEntry);
                        }
                    }
                }

                if (isVisibleToUser) {
                    expandableAdapter.updateData(selections, filteredMap);
                    // With no group left, the button bar is hidden until the query matches again
                    // or is cleared.
                    if (expandableAdapter.getGroupCount() == 0) {
                        mConstraintButton.setVisibility(View.GONE);
                    } else {
                        mConstraintButton.setVisibility(View.VISIBLE);
                        for (int i = 0; i < expandableAdapter.getGroupCount(); i++) {
                            mExpandableListView.expandGroup(i);
                        }
                    }
                }
            }
        }
        return false;
    }

}

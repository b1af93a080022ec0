/*
 * Shows the à la carte channels for a virtual pack as an expandable list grouped by category, with
 * a search box that filters channels by name. onCreate builds its state from the VirtualPackModel
 * argument. When the view is made or the page becomes visible, refreshContent restores saved
 * selections; if no channels are loaded yet and the network is up, fetchApplicableChannels posts
 * an encrypted request and fills channelsByCategory, selections and addOnModels from the decrypted
 * reply. The adapter shares the fragment's own map and selection list. onResume registers a
 * network receiver that onPause must unregister, and the back and optimize buttons move to the
 * previous page or to checkout.
 */
package in.evrolor.VirtualPack.Fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import app.util.IntCallback;
import app.util.DialogHelper2;

import com.google.gson.Gson;

import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllApplicableChannels.GetAllApplicableChannels;
import in.evrolor.Model.GetAllApplicableChannels.Result;
import in.evrolor.VirtualPack.Activity.VirtualCheckoutActivity;
import in.evrolor.VirtualPack.Activity.VirtualPackAddonActivity;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.VirtualPackCreation.VirtualPackModel;
import in.evrolor.model.channel.Channel;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import app.adapter2.ChannelExpandableAdapter;

public class FragmentVirtualPackAlacarte extends Fragment implements SearchView.OnQueryTextListener, IntCallback {
    /**
     * Set in onCreateView from getActivity() and never cleared, so it stays set after the view is
     * destroyed; it is used for the toolbar, the receiver and strings.
     */
    private VirtualPackAddonActivity addOnActivity;
    /**
     * Maps each category name to its channels. As a TreeMap it yields groups in key order;
     * fetchApplicableChannels fills it and the search filter reads it.
     */
    private TreeMap<String, ArrayList<Channel>> channelsByCategory;
    private ChannelExpandableAdapter channelAdapter;
    private TradeAppService apiService;
    private DialogHelper2 networkDialogHelper;
    @BindView(in.evrolor.activity.R.id.ExpandableListView)
     ExpandableListView mExpandableListView;
    @BindView(in.evrolor.activity.R.id.btn_back)
     Button mBtnBack;
    @BindView(in.evrolor.activity.R.id.SearchView)
     SearchView mSearchView;
    private Unbinder unbinder;
    @BindView(in.evrolor.activity.R.id.btn_optimize)
     Button mBtnOptimize;
    @BindView(in.evrolor.activity.R.id.ConstraintButton)
     ConstraintLayout mConstraintButton;
    private ProgressDialog progressDialog;
    /**
     * Created only in onCreateView when the host activity is present; refreshContent reads saved
     * selections from it.
     */
    private SelectionRepository selectionStore;
    /**
     * Holds one entry per returned package, in result order. It also marks that channels are
     * loaded: while it is non-empty, refreshContent sends no request.
     */
    private List<AddsONModel> addOnModels;
    VirtualPackModel virtualPackModel;
    /**
     * Shared with the adapter by reference; it holds saved picks plus the packages the server
     * reports as already opted.
     */
    private ArrayList<SelectionModel> selections;
    /**
     * Built lazily the first time there is no connection and reused afterwards; onIntResult can
     * dismiss it.
     */
    private AlertDialog connectionDialog = null;
    private NetworkChangeReceiver networkReceiver;

    /**
     * Saved selections replace the in-memory list only when there are some, so an empty store
     * keeps the current picks. Then, with nothing loaded yet: when online it dismisses any
     * connection dialog and fetches; when offline it shows the connection dialog, building it
     * once; with no helper it shows a toast.
     */
    private void refreshContent() {
        // Restore persisted selection state
        List<SelectionModel> saved = selectionStore.getAll();
        if (saved != null && !saved.isEmpty()) {
            // clear followed by addAll keeps the same list object, which the adapter also holds.
            selections.clear();
            selections.addAll(saved);
        }

        // Load channels if not yet loaded
        if (addOnModels != null && !addOnModels.isEmpty()) return;
        if (networkDialogHelper != null && networkDialogHelper.isConnected()) {
            if (connectionDialog != null && connectionDialog.isShowing()) connectionDialog.dismiss();
            fetchApplicableChannels();
        } else if (networkDialogHelper != null) {
            if (connectionDialog == null) connectionDialog = networkDialogHelper.buildInternetDialog();
            if (connectionDialog != null && !connectionDialog.isShowing()) connectionDialog.show();
        } else {
            Toast.makeText(addOnActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the pack type, zone, state, virtual pack, scheme and organization to the channel
     * service. The JSON is encrypted by the helper before sending, and the reply body is decrypted
     * before Gson parses it.
     */
    private void fetchApplicableChannels() {
        try {
            JSONObject jsonObject = new JSONObject();
            // IsHD is sent as text: "1" when the pack type is SD in any letter case, such as "sd",
            // and "2" otherwise.
            jsonObject.put("IsHD", String.valueOf(virtualPackModel.getPackType().equalsIgnoreCase("SD") ? 1 : 2));
            jsonObject.put("ZoneId", virtualPackModel.getLaguageZone());
            jsonObject.put("StateId", virtualPackModel.getStateID());
            jsonObject.put("virtualPackID", virtualPackModel.getVirtualID());
            jsonObject.put("schemeID", virtualPackModel.getmStrSchemeID());
            jsonObject.put("organization", "DishTV");

            EncodedRequestt encodedRequest = networkDialogHelper.encryptRequest(jsonObject.toString());
            apiService.getAllApplicableChannels(encodedRequest).enqueue(
                new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable th) {
                    ProgressDialog progressDialog = FragmentVirtualPackAlacarte.this.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Falls back to a fixed string when the throwable has no message or an empty
                    // one. It is read from the activity, as the fragment's own getString throws
                    // once the user has left this screen.
                    if (th.getLocalizedMessage() == null || th.getLocalizedMessage().isEmpty()) {
                        networkDialogHelper.showDialogOnly(addOnActivity.getString(in.evrolor.activity.R.string.unable_to_procees));
                    } else {
                        networkDialogHelper.showDialogOnly(th.getLocalizedMessage());
                    }
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    // Starts as an empty list so that a null parse leaves results empty, and the
                    // method returns after clearing.
                    List<Result> results = new ArrayList<Result>();
                    ProgressDialog progressDialog = FragmentVirtualPackAlacarte.this.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        String decrypted = networkDialogHelper.decryptString(response.body());
                        GetAllApplicableChannels channels = new Gson().fromJson(decrypted, GetAllApplicableChannels.class);
                        if (channels != null) {
                            results = channels.getResult();
                        }
                        // The map is cleared and, if the fragment is visible, the adapter is
                        // refreshed before the empty check, so an empty reply leaves an empty list
                        // on screen.
                        channelsByCategory.clear();
                        if (isVisible()) {
                            channelAdapter.updateData(selections, channelsByCategory);
                        }
                        if (results == null || results.isEmpty()) {
                            return;
                        }
                        // Orders packages by the text of their opted flag, larger first: with
                        // flags 1 and 0, the opted package sorts ahead. The sort is stable, so
                        // packages with equal flags keep the server's order.
                        Collections.sort(results, new Comparator<Result>() {
                            @Override
                            public int compare(Result result, Result result2) {
                                return String.valueOf(result2.getIsAlreadyOpted()).compareTo(String.valueOf(result.getIsAlreadyOpted()));
                            }
                        });
                        // Each package becomes one Channel that takes its ID, service and category
                        // from its first channel entry; the price and IDs are stored as strings.
                        for (int i = 0; i < results.size(); i++) {
                            Channel channel = new Channel();
                            channel.setChannelName(results.get(i).getPackageName());
                            channel.setSelected(false);
                            channel.setChannelPrice(String.valueOf(results.get(i).getPriceWithoutTax()));
                            channel.setChannelID(String.valueOf(results.get(i).getChannells().get(0).getChannelID()));
                            channel.setPackageID(String.valueOf(results.get(i).getPackageID()));
                            channel.setChannelType(results.get(i).getPackageType());
                            channel.setServiceID(String.valueOf(results.get(i).getChannells().get(0).getServiceID()));
                            channel.setIsOpted(Integer.parseInt(String.valueOf(results.get(i).getIsAlreadyOpted())));
                            channel.setIsLockin(results.get(i).getIsInLockIn());
                            channel.setRemainingLockInDays(results.get(i).getRemainingLockInDays());
                            channel.setLockinDays(results.get(i).getLokinDays());
                            // Already-opted packages are added to the shared selections so they
                            // show as picked. contains relies on SelectionModel's equals to skip
                            // an entry already present, for example one restored from the store.
                            if (results.get(i).getIsAlreadyOpted() == 1) {
                                SelectionModel selectionModel = new SelectionModel();
                                selectionModel.setPackageId(results.get(i).getPackageID() + "");
                                selectionModel.setSelectedPrice(results.get(i).getPriceWithoutTax() + "");
                                selectionModel.setPackageType(results.get(i).getChannells().get(0).getChannelCategory() + "");
                                selectionModel.setPackageName(results.get(i).getChannells().get(0).getChannelName());
                                selectionModel.setChannelID(results.get(i).getChannells().get(0).getChannelID() + "");
                                selectionModel.setServiceId(results.get(i).getChannells().get(0).getServiceID() + "");
                                if (!selections.contains(selectionModel)) {
                                    selections.add(selectionModel);
                                }
                            }
                            // Groups packages by their first channel's category: the first package
                            // of a category creates its list, and later ones append to it. A
                            // package whose category is null gets no row in the map but still gets
                            // an AddsONModel below.
                            if (results.get(i).getChannells().get(0).getChannelCategory() != null && !channelsByCategory.containsKey(results.get(i).getChannells().get(0).getChannelCategory())) {
                                ArrayList<Channel> arrayList = new ArrayList<>();
                                arrayList.add(channel);
                                channelsByCategory.put(String.valueOf(results.get(i).getChannells().get(0).getChannelCategory()), arrayList);
                            } else if (results.get(i).getChannells().get(0).getChannelCategory() != null) {
                                channelsByCategory.get(results.get(i).getChannells().get(0).getChannelCategory()).add(channel);
                            }
                            AddsONModel addsONModel = new AddsONModel();
                            // The channel ID field here takes the package ID, not the channel's
                            // own ID.
                            addsONModel.setChannelID(Integer.parseInt(String.valueOf(results.get(i).getPackageID())));
                            addsONModel.setServiceID(Integer.parseInt(String.valueOf(results.get(i).getChannells().get(0).getServiceID())));
                            addsONModel.setType(results.get(i).getPackageType());
                            addsONModel.setIsOpted(Integer.parseInt(String.valueOf(results.get(i).getIsAlreadyOpted())));
                            // The list was empty when this fetch began, so inserting at index i
                            // adds entries in result order.
                            addOnModels.add(i, addsONModel);
                        }
                        // isVisible guards the view fields, which unbind sets to null once the
                        // view is gone. The adapter is set again and the first group is opened;
                        // syncSelection runs only when there are picks.
                        if (isVisible()) {
                            channelAdapter.updateData(selections, channelsByCategory);
                            mExpandableListView.setAdapter(channelAdapter);
                            mExpandableListView.expandGroup(0);
                            if (selections != null && selections.size() > 0) {
                                channelAdapter.syncSelection();
                            }
                        }
                    } else if (response.body() != null) {
                        progressDialog.dismiss();
                        try {
                            String decryptedError = networkDialogHelper.decryptString(response.body());
                            JSONObject errorJson = new JSONObject(decryptedError);
                            networkDialogHelper.showDialogOnly(errorJson.getString("ResultDesc"));
                        } catch (JSONException ignored) {
                        }
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds state that lives as long as the fragment rather than its view: the pack model from
     * the VirtualPackModel argument, the empty map and lists, the service client and a progress
     * dialog that cannot be cancelled. Because these outlive onDestroyView, a view made again
     * finds the channels already loaded.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("VirtualPackModel")) {
            this.virtualPackModel = (VirtualPackModel) arguments.getParcelable("VirtualPackModel");
        }
        this.networkDialogHelper = new DialogHelper2(getActivity());
        this.channelsByCategory = new TreeMap<>();
        this.selections = new ArrayList<>();
        this.addOnModels = new ArrayList<>();
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage("loading...");
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
    }

    /**
     * Binds views, sets up the toolbar and the store, attaches the adapter, registers the fragment
     * as the search listener and then calls refreshContent, which may start the fetch.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(in.evrolor.activity.R.layout.fragment_pack_change_adds_on, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        // The host must be a VirtualPackAddonActivity or the cast throws. Of the toolbar views, only
        // the title is left visible.
        VirtualPackAddonActivity virtualPackAddonActivity = (VirtualPackAddonActivity) getActivity();
        this.addOnActivity = virtualPackAddonActivity;
        if (virtualPackAddonActivity != null) {
            virtualPackAddonActivity.mTextViewNotification.setVisibility(View.GONE);
            this.addOnActivity.mTextViewCurrentBalance.setVisibility(View.GONE);
            this.addOnActivity.mTextViewCurrentBalanceAmount.setVisibility(View.GONE);
            this.addOnActivity.mButtonLogout.setVisibility(View.GONE);
            this.addOnActivity.mTextViewToolbarTitle.setVisibility(View.VISIBLE);
            this.addOnActivity.mTextViewToolbarTitle.setText(in.evrolor.activity.R.string.Alacarte);
            selectionStore = new SelectionRepository(this.addOnActivity);
        }
        // The adapter is built once and given the fragment's own map and list. Later views are
        // given the same adapter without building a new one.
        if (this.channelAdapter == null) {
            ChannelExpandableAdapter channelExpandableAdapter = new ChannelExpandableAdapter(this.channelsByCategory, this.selections, getContext());
            this.channelAdapter = channelExpandableAdapter;
            this.mExpandableListView.setAdapter(channelExpandableAdapter);
            if (isVisible()) {
                this.mExpandableListView.expandGroup(0);
            }
        } else {
            this.mExpandableListView.setAdapter(this.channelAdapter);
        }
        this.mSearchView.setOnQueryTextListener(this);
        refreshContent();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the network callback checks isVisible
        // before touching them.
        this.unbinder.unbind();
    }

    /**
     * One handler serves both buttons, told apart by view ID. Back moves the host to page 1.
     * Optimize calls syncSelection first so the adapter's picks are synced before checkout starts,
     * and passes the pack model under the extra key mVirtualPackModel.
     */
    @OnClick({in.evrolor.activity.R.id.btn_back, in.evrolor.activity.R.id.btn_optimize})
    public void btnBack(View view) {
        int id = view.getId();
        if (id == in.evrolor.activity.R.id.btn_back) {
            if (getActivity() != null) {
                ((VirtualPackAddonActivity) getActivity()).setCurrentPage(1);
            }
        } else if (id == in.evrolor.activity.R.id.btn_optimize) {
            if (this.channelAdapter != null) {
                this.channelAdapter.syncSelection();
            }
            Intent intent = new Intent(getActivity(), VirtualCheckoutActivity.class);
            intent.putExtra("mVirtualPackModel", this.virtualPackModel);
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume(). Unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        this.addOnActivity.unregisterReceiver(this.networkReceiver);
    }

    /**
     * Makes a new receiver on each resume, with this fragment as its callback, listening for Wi-Fi
     * state and connectivity changes. The dialog check that follows matches refreshContent but
     * never fetches.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // From API 33 (TIRAMISU) registration must state whether the receiver is exported, so that
        // overload is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            this.addOnActivity.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        else this.addOnActivity.registerReceiver(networkReceiver, intentFilter);

        // Re-sync connection dialog
        if (networkDialogHelper != null && networkDialogHelper.isConnected()) {
            if (connectionDialog != null && connectionDialog.isShowing()) connectionDialog.dismiss();
        } else if (networkDialogHelper != null) {
            if (connectionDialog == null) connectionDialog = networkDialogHelper.buildInternetDialog();
            if (connectionDialog != null && !connectionDialog.isShowing()) connectionDialog.show();
        } else {
            Toast.makeText(addOnActivity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When true and the view is made, restores the toolbar state and reloads; before that,
        // onCreateView loads. When false, pushes the adapter's picks into the selection state.
        if (isVisibleToUser) {
            if (this.addOnActivity != null) {
                this.addOnActivity.mTextViewNotification.setVisibility(View.GONE);
                this.addOnActivity.mTextViewCurrentBalance.setVisibility(View.GONE);
                this.addOnActivity.mTextViewCurrentBalanceAmount.setVisibility(View.GONE);
                this.addOnActivity.mButtonLogout.setVisibility(View.GONE);
                this.addOnActivity.mTextViewToolbarTitle.setVisibility(View.VISIBLE);
                this.addOnActivity.mTextViewToolbarTitle.setText(in.evrolor.activity.R.string.Alacarte);
                refreshContent();
            }
        } else {
            ChannelExpandableAdapter channelExpandableAdapter = this.channelAdapter;
            if (channelExpandableAdapter != null) {
                channelExpandableAdapter.syncSelection();
            }
        }
    }

    /**
     * Returns false in every case, so the SearchView keeps its default handling. The query is
     * ignored until the adapter and list exist and the page is visible to the user.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (this.channelAdapter == null || this.mExpandableListView == null || !getUserVisibleHint()) {
            return false;
        }
        // Empty text shows the button bar, gives the adapter the full map and collapses all
        // groups.
        if (newText.length() == 0) {
            this.mConstraintButton.setVisibility(View.VISIBLE);
            this.channelAdapter.updateData(this.selections, this.channelsByCategory);
            for (int i = 0; i < this.channelAdapter.getGroupCount(); i++) {
                this.mExpandableListView.collapseGroup(i);
            }
        } else {
            // Otherwise builds a new map of the same categories, keeping channels whose name
            // contains the text in any letter case; "news" matches "City News", for example.
            // Categories with no match are left out, and the lists hold the same Channel objects,
            // not copies.
            TreeMap<String, ArrayList<Channel>> treeMap = new TreeMap<>();
            TreeMap<String, ArrayList<Channel>> allCategories = this.channelsByCategory;
            if (allCategories != null && !allCategories.isEmpty()) {
                for (String category : this.channelsByCategory.keySet()) {
                    ArrayList<Channel> arrayList = new ArrayList<>();
                    Iterator<Channel> it = this.channelsByCategory.get(category).iterator();
                    while (it.hasNext()) {
                        Channel channel = it.next();
                        if (channel.getChannelName().toLowerCase().contains(newText.toLowerCase())) {
                            arrayList.add(channel);
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        treeMap.put(category, arrayList);
                    }
                }
            }
            if (getUserVisibleHint() && this.channelAdapter != null) {
                this.channelAdapter.updateData(this.selections, treeMap);
                // No match at all hides the button bar; otherwise every matching group is expanded
                // so the hits are in view.
                if (this.channelAdapter.getGroupCount() == 0) {
                    this.mConstraintButton.setVisibility(View.GONE);
                } else {
                    this.mConstraintButton.setVisibility(View.VISIBLE);
                    for (int i = 0; i < this.channelAdapter.getGroupCount(); i++) {
                        this.mExpandableListView.expandGroup(i);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Submitting does nothing extra, since filtering happens as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * This is the callback handed to the NetworkChangeReceiver in onResume. Mode 1 is the only
     * value acted on, and it only dismisses a connection dialog that is showing, without
     * reloading.
     */
    @Override
    public void onIntResult(int mode) {
        if (mode == 1 && connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
    }
}

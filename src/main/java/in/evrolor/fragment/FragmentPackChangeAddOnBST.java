/*
 * Shows a two-column grid of packages whose category is "Add-On BST", loaded from an encrypted
 * bouquet endpoint. The user can select packages, open a package's channel list, and leave through
 * the back or optimize buttons. onCreate reads the subscriber and exclusions from the arguments
 * and builds the helpers. onCreateView then wires the adapter and calls syncSelections, which
 * restores persisted selections and starts requestBouquets when online. requestBouquets fills
 * addOnResults and selectedModels for the adapter, or swaps in FragmentPackChangeAddsOn when no
 * package of that category returns; a NetworkChangeReceiver registered in onResume and
 * unregistered in onPause reloads through onIntResult.
 */
package in.evrolor.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppConstants;

import com.google.gson.Gson;

import app.session.PreferenceReader;

import app.store.SelectionRepository;

import app.util.DialogHelper2;
import app.util.IntCallback;
import app.util.NullSafe;
import app.util.StringResultListener;

import in.evrolor.Adapter.ChannelListAdapter;
import in.evrolor.Adapter.PackChangeAlacrteAdapter;
import in.evrolor.Model.BouquetAddOn.BouquetAddOn;
import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.Model.BouquetAddOnModel;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.PackagewiseChannelRequest.Packages;
import in.evrolor.Model.PackagewiseChannelRequest.PackagewiseChannelRequest;
import in.evrolor.activity.PackChangeAddsOnActivity_new;
import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;
import in.evrolor.utility.NetworkChangeReceiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lint's NonConstantResourceId check is suppressed because onClick switches on R.id values, which
 * that check flags.
 */
@SuppressLint("NonConstantResourceId")
public class FragmentPackChangeAddOnBST extends Fragment implements SearchView.OnQueryTextListener, View.OnClickListener, PackChangeAlacrteAdapter.PackageStateListener, PackChangeAlacrteAdapter.PackageInfoListener, IntCallback {

    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.btn_optimize)
    Button mBtnOptimize;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.Recyclerview_Broadcaster)
    RecyclerView mRecyclerviewBroadcaster;
    @BindView(R.id.ConstraintButton)
    ConstraintLayout ConstraintButton;
    /**
     * Holds the host activity, cast in onCreate; onClick sends it the keys "button_back",
     * "btn_skip" or "button_submit".
     */
    StringResultListener analyticsTracker;
    /**
     * Rebuilt on each channel-info response, with duplicates skipped by contains, and handed to
     * the ChannelListAdapter in the popup dialog.
     */
    public List<Channel> channelList;
    DialogHelper2 connectionHelper;
    private Subscriber subscriber;
    private Unbinder unbinder;
    /**
     * Read from the "excluded" argument, sent as PackageIDsToExcluded and passed on to
     * FragmentPackChangeAddsOn.
     */
    private String excludedIds;
    private String packageId;
    private PackChangeAddsOnActivity_new activity;
    private ProgressDialog progressDialog;
    private AlertDialog networkDialog;
    /**
     * Raw results of the package-wise channel call, cleared at the start of each response.
     */
    private List<in.evrolor.Model.GetAllPackagewiseChannels.Result> packageChannels;
    /**
     * Comma-terminated list of channel ids such as "12,40,", kept in step with
     * AppConstants.channelIdsPref.
     */
    private String selectedChannelIds;
    private NetworkChangeReceiver networkReceiver;
    private PackChangeAlacrteAdapter packChangeAdapter;
    /**
     * Packages shown in the grid; this instance is given to the adapter constructor and to
     * refreshPackages, and it is cleared and refilled on each successful load.
     */
    private List<Result> addOnResults;
    private SelectionRepository selectionManager;
    /**
     * Package-level selections, restored in syncSelections and extended with packages the server
     * marks as selected or already opted.
     */
    public List<SelectionModel> selectedModels;
    private ApiService apiService;
    private View rootView;
    /**
     * Cleared at the start of each successful bouquet response and reordered with the same
     * opted-first rule as addOnResults.
     */
    private List<Result> allResults;
    /**
     * Set to 1 when subscriber.getHDSubs() is true and to 0 otherwise, then sent as the IsHDSubs
     * string.
     */
    private int hdSubsFlag = 0;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; data
     * arrives through the arguments bundle instead.
     */
    public FragmentPackChangeAddOnBST() {}

    @Override
    public void onIntResult(int result) {
        if (result == 1) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            requestBouquets();
        }
    }

    /**
     * Builds a BouquetAddOnModel, serializes it with Gson, encrypts it through connectionHelper
     * and enqueues it; the response body is decrypted and parsed with the same Gson. subscriber,
     * connectionHelper and apiService are used without null checks, so they must already be set.
     */
    private void requestBouquets() {
        if (progressDialog != null && activity != null) {
            progressDialog.show();
        }
        BouquetAddOnModel request = new BouquetAddOnModel();
        request.setSMSID(String.valueOf(NullSafe.toIntOrMinusOne(subscriber.getSmsId())));
        if (subscriber.getHDSubs()) hdSubsFlag = 1;
        else hdSubsFlag = 0;
        request.setIsHDSubs(NullSafe.nullToZero(String.valueOf(hdSubsFlag)));
        request.setPackageIDsToExcluded(excludedIds);
        request.setSourceFlag("MT");
        // Zone id comes from the global AppConstants.counterB rather than from the subscriber.
        request.setZoneID(NullSafe.nullToZero(String.valueOf(AppConstants.counterB)));
        request.setUserID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        request.setStateID(NullSafe.nullToZero(String.valueOf(subscriber.getStateId())));
        request.setPayTerm(NullSafe.nullToZero(subscriber.getPayterm()));
        request.setPackageIDToExcluded("0");
        request.setPackageType("");
        if (activity != null) {
            // Overrides the UserID set a few lines above: it uses the stored preference int when
            // attached to an activity, else "0".
            request.setUserID(String.valueOf(PreferenceReader.getStoredInt(activity)));
        } else {
            request.setUserID("0");
        }
        // A non-empty global AppConstants.schemeId takes precedence; otherwise the subscriber's
        // scheme code is sent.
        if (AppConstants.schemeId != null && !AppConstants.schemeId.isEmpty()) {
            request.setSchemeID(AppConstants.schemeId);
        } else {
            request.setSchemeID(subscriber.getSchemeCode());
        }
        request.setInternalUserID("0");
        request.setVirtualSchemeID(AppConstants.virtualSchemeId);
        Gson mapper = new Gson();
        String rawJson = mapper.toJson(request);
        EncodedRequestt encryptedRequest = connectionHelper.encryptRequest(rawJson);
        apiService.getAllApplicableBouquetAddOn(encryptedRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // On an HTTP success the body is decrypted and parsed; a null object or null
                // result list ends in a message instead of data.
                if (response.isSuccessful()) {
                    String decrypted = connectionHelper.decryptString(response.body());
                    BouquetAddOn output = mapper.fromJson(decrypted, BouquetAddOn.class);
                    // The message depends on the raw body: a non-null body gives
                    // unable_to_procees, a null body gives might_be_some_problem, and without
                    // connectionHelper a toast is used.
                    if (output == null || output.getResult() == null) {
                        if (connectionHelper != null) {
                            if (response.body() != null) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                connectionHelper.showDialogOnly(getString(R.string.unable_to_procees));
                            } else {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                connectionHelper.showDialogOnly(getResources().getString(R.string.might_be_some_problem));
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(activity, "Unable to process Request ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Both lists are cleared first, so repeated loads from onIntResult,
                        // syncSelections or setUserVisibleHint do not stack duplicates.
                        addOnResults.clear();
                        allResults.clear();
                        for (int i = 0; i < output.getResult().size(); i++) {
                            // Only the category "Add-On BST", compared ignoring case, is shown.
                            // The selection step below looks at every package, whatever its
                            // category.
                            if (output.getResult().get(i).getPackageCategory().equalsIgnoreCase("Add-On BST")) {
                                addOnResults.add(output.getResult().get(i));
                            }
                            // A package counts as chosen when isSelected is 1 or isAlreadyOpted is
                            // "1".
                            if (output.getResult().get(i).getIsSelected() == 1 || output.getResult().get(i).getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                // An empty channel id marks a package-level selection; ServiceId
                                // and PackageId both carry the package id.
                                SelectionModel model = new SelectionModel();
                                model.setChannelID("");
                                model.setServiceId("" + output.getResult().get(i).getPackageID());
                                model.setSelectedPrice("" + output.getResult().get(i).getPriceWithTax());
                                model.setPackageType("" + output.getResult().get(i).getPackageType());
                                model.setPackageId("" + output.getResult().get(i).getPackageID());
                                model.setPackageName("" + output.getResult().get(i).getPackageName());
                                model.setPackageCategory("" + output.getResult().get(i).getPackageCategory());
                                // The contains check uses SelectionModel's equals to skip entries
                                // already held, such as those restored in syncSelections.
                                if (!selectedModels.contains(model)) {
                                    selectedModels.add(model);
                                }
                            }
                        }
                        if (!addOnResults.isEmpty()) {
                            // Already opted packages first, the rest sorted by name
                            List<Result> opted = new ArrayList<>();
                            List<Result> notOpted = new ArrayList<>();
                            // Opted packages keep their server order. For example, opted [Zee]
                            // with not-opted [" beta", "Alpha"] yields Zee, Alpha, beta.
                            for (Result result : addOnResults) {
                                if (result.getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                    opted.add(result);
                                } else {
                                    notOpted.add(result);
                                }
                            }
                            addOnResults.clear();
                            addOnResults.addAll(opted);

                            Collections.sort(notOpted, new Comparator<Result>() {
                                @Override
                                public int compare(Result o1, Result o2) {
                                    // Names are trimmed and lower-cased with the default locale
                                    // before comparing; Collections.sort is stable, so equal names
                                    // keep their server order.
                                    return o1.getPackageName().trim().toLowerCase().compareTo(o2.getPackageName().trim().toLowerCase());
                                }
                            });
                            addOnResults.addAll(notOpted);
                            // The two temporary lists are reused for the allResults pass, so they
                            // must be emptied here.
                            opted.clear();
                            notOpted.clear();

                            for (Result result : allResults) {
                                if (result.getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                    opted.add(result);
                                } else {
                                    notOpted.add(result);
                                }
                            }
                            allResults.clear();
                            allResults.addAll(opted);

                            Collections.sort(notOpted, new Comparator<Result>() {
                                @Override
                                public int compare(Result o1, Result o2) {
                                    return o1.getPackageName().trim().toLowerCase().compareTo(o2.getPackageName().trim().toLowerCase());
                                }
                            });
                            allResults.addAll(notOpted);
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            openAddsOnFragment();
                        }
                    }
                } else {
                    // On an HTTP failure a message appears only while attached to the activity,
                    // since getString needs a context.
                    if (activity != null) {
                        if (response.body() != null && connectionHelper != null) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            connectionHelper.showDialogOnly(getString(R.string.unable_to_procees));
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (connectionHelper != null) {
                                connectionHelper.showDialogOnly(getResources().getString(R.string.might_be_some_problem));
                            }
                        }
                    }
                }
                // Runs after either branch. On a successful non-empty load this is the only place
                // the progress dialog is dismissed before the adapter gets the new lists.
                if (activity != null && packChangeAdapter != null && addOnResults != null && !addOnResults.isEmpty()) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    packChangeAdapter.refreshPackages(addOnResults, selectedModels);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion errors show the throwable's message when it has one;
                // otherwise the generic text goes to showErrorAndExit.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (activity != null && connectionHelper != null) {
                    if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                        connectionHelper.showDialogOnly(t.getLocalizedMessage());
                    } else {
                        connectionHelper.showErrorAndExit(getResources().getString(R.string.might_be_some_problem));
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no selections are persisted. Otherwise in-memory selections are replaced
     * by the persisted ones, and packages are loaded if online.
     */
    private void syncSelections() {
        List<SelectionModel> persisted = selectionManager.getAll();
        if (persisted != null && !persisted.isEmpty()) {
            if (selectedModels != null) {
                selectedModels.clear();
                selectedModels.addAll(persisted);
                // Online: any visible no-internet dialog is closed and packages load. Offline: the
                // dialog is shown and loading waits for onIntResult.
                if (connectionHelper != null && connectionHelper.isConnected()) {
                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }
                    requestBouquets();
                } else {
                    if (connectionHelper != null) {
                        // The dialog is built once and kept in networkDialog, so onIntResult and
                        // onResume can later dismiss or reuse the same instance.
                        if (networkDialog == null) {
                            networkDialog = connectionHelper.buildInternetDialog();
                        }

                        if (networkDialog != null && !networkDialog.isShowing()) {
                            networkDialog.show();
                        }
                    } else {
                        Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // With no in-memory list, the same connectivity handling runs without copying the
                // persisted selections.
                if (connectionHelper != null && connectionHelper.isConnected()) {
                    if (networkDialog != null && networkDialog.isShowing()) {
                        networkDialog.dismiss();
                    }
                    requestBouquets();
                } else {
                    if (connectionHelper != null) {
                        if (networkDialog == null) {
                            networkDialog = connectionHelper.buildInternetDialog();
                        }

                        if (networkDialog != null && !networkDialog.isShowing()) {
                            networkDialog.show();
                        }
                    } else {
                        Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    // No Add-On BST packages: switch to the regular add-ons screen
    private void openAddsOnFragment() {
        // The host's shared fragmentTransaction field is overwritten by each new transaction in
        // this method.
        activity.fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        activity.fragmentTransaction = fragmentManager.beginTransaction();
        activity.fragmentTransaction.remove(new FragmentPackChangeAddOnBST());
        // commitAllowingStateLoss lets the commit proceed after the activity saved its state,
        // where commit would throw IllegalStateException.
        activity.fragmentTransaction.commitAllowingStateLoss();
        // popBackStack throws once state is saved, so it is skipped in that case.
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
        Fragment fragmentAddOn = new FragmentPackChangeAddsOn();
        Bundle bundle = new Bundle();
        // The next fragment receives the subscriber under "data", the exclusions under "excluded"
        // and the package id under "packageId".
        bundle.putSerializable("data", subscriber);
        bundle.putString("excluded", excludedIds);
        bundle.putString("packageId", packageId);
        fragmentAddOn.setArguments(bundle);
        activity.fragmentTransaction = fragmentManager.beginTransaction();
        // Added over R.id.framelayout under the tag and back-stack name
        // "FragmentPackChangeAddsOn", so back navigation returns from it.
        activity.fragmentTransaction.add(R.id.framelayout, fragmentAddOn, "FragmentPackChangeAddsOn").addToBackStack("FragmentPackChangeAddsOn");
        activity.fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            subscriber = (Subscriber) args.getSerializable("data");
            excludedIds = args.getString("excluded");
            packageId = args.getString("packageid");
        }
        // Seeds the channel-id string from the global value, so check and uncheck events extend
        // the earlier selection.
        selectedChannelIds = AppConstants.channelIdsPref;
        activity = (PackChangeAddsOnActivity_new) getActivity();
        analyticsTracker = (StringResultListener) getActivity();
        if (activity != null) {
            connectionHelper = new DialogHelper2(activity);
            selectionManager = new SelectionRepository(activity);
            progressDialog = new ProgressDialog(activity);
            // The progress dialog cannot be cancelled by the user; only the response callbacks
            // dismiss it.
            progressDialog.setMessage("loading...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }
        selectedModels = new ArrayList<>();
        packageChannels = new ArrayList<>();
        addOnResults = new ArrayList<>();
        allResults = new ArrayList<>();
        channelList = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pack_change_broadcaster, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        apiService = ApiClientFactory.createSvcClient().create(ApiService.class);
        packChangeAdapter = new PackChangeAlacrteAdapter(activity, addOnResults, selectedModels, this, this);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerviewBroadcaster.setLayoutManager(layoutManager);
        mRecyclerviewBroadcaster.setAdapter(packChangeAdapter);
        syncSelections();
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings, because the view hierarchy is gone while the
        // fragment may live on.
        unbinder.unbind();
    }

    @Override
    public void onPackageStateChanged(int channelId, String state) {
        if (state.equals("check")) {
            if (!("," + selectedChannelIds).contains("," + channelId + ","))
                selectedChannelIds += channelId + ",";
            AppConstants.channelIdsPref = selectedChannelIds;
        } else {
            selectedChannelIds = ("," + selectedChannelIds).replace("," + channelId + ",", ",").substring(1);
            AppConstants.channelIdsPref = selectedChannelIds;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is active only while the
        // fragment is resumed.
        activity.unregisterReceiver(networkReceiver);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onInfoRequested(Result model) {
        if (activity != null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("loading");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        apiService = ApiClientFactory.createSvcClient().create(ApiService.class);
        PackagewiseChannelRequest request = new PackagewiseChannelRequest();
        request.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        request.setAreaID(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
        request.setSchemeID("0");
        List<Packages> packageList = new ArrayList<>();
        in.evrolor.Model.PackagewiseChannelRequest.Packages packages = new Packages();
        packages.setPackageId(model.getPackageID());
        packages.setPackageType(model.getPackageType());
        packageList.add(packages);
        request.setmList(packageList);
        Gson jsonMapper = new Gson();
        String requestJSON = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = connectionHelper.encryptRequest(requestJSON);
        apiService.getAllPackagewiseChannelsV1(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Both lists are emptied before the response is checked, so a failed call leaves
                // them empty instead of stale.
                channelList.clear();
                packageChannels.clear();

                if (response.body() != null && response.isSuccessful()) {
                    String decrypted = connectionHelper.decryptString(response.body());
                    GetAllPackagewiseChannels channelResponse = jsonMapper.fromJson(decrypted, GetAllPackagewiseChannels.class);
                    if (channelResponse.getResult() != null && !channelResponse.getResult().isEmpty()) {
                        packageChannels.addAll(channelResponse.getResult());
                        // Each result becomes a Channel whose category is the genre name; contains
                        // relies on Channel's equals to drop repeats.
                        for (int i = 0; i < packageChannels.size(); i++) {
                            Channel channel = new Channel();
                            channel.setChannelName(packageChannels.get(i).getChannel().getChannelName());
                            channel.setChannelID(packageChannels.get(i).getChannel().getChannelID());
                            channel.setChannelType(packageChannels.get(i).getChannel().getChannelType());
                            channel.setChannelCategory(packageChannels.get(i).getChannel().getGenre().getGenreName());
                            if (!channelList.contains(channel)) {
                                channelList.add(channel);
                            }
                        }
                        if (activity != null) {
                            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                            final Dialog dialog = new Dialog(activity);
                            dialog.setContentView(R.layout.channellist_activity);
                            // With cancelable and touch-outside cancel both off, the cancel icon
                            // is the only way to close the popup.
                            dialog.setCancelable(false);
                            if (dialog.getWindow() != null)
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(false);
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            RecyclerView mRecyclerViewChannel = (RecyclerView) dialog.findViewById(R.id.RecyclerView);
                            mRecyclerViewChannel.setLayoutManager(layoutManager);
                            ChannelListAdapter adapter = new ChannelListAdapter(activity, channelList);
                            mRecyclerViewChannel.setAdapter(adapter);
                            ImageView cancel = (ImageView) dialog.findViewById(R.id.Imageview_Cancel);
                            // Closes the popup and any progress dialog still showing.
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    dialog.cancel();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            });
                            dialog.show();
                                dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        connectionHelper.showDialogOnly(getString(R.string.unable_to_procees));
                    }
                } else {
                    // An empty result list maps to data_not_available and anything else to
                    // unable_to_procees. An exception while decrypting or parsing is only logged,
                    // and then no message appears.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (connectionHelper != null) {
                        try {
                            String decrypted = connectionHelper.decryptString(response.body());
                            GetAllPackagewiseChannels output = jsonMapper.fromJson(decrypted, GetAllPackagewiseChannels.class);
                            if (output != null && output.getResult() != null && output.getResult().isEmpty()) {
                                connectionHelper.showDialogOnly(getString(R.string.data_not_available));
                            } else {
                                connectionHelper.showDialogOnly(getString(R.string.unable_to_procees));
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (connectionHelper != null) connectionHelper.showDialogOnly(t.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The overload that takes receiver flags exists from API 33, where RECEIVER_EXPORTED is
        // passed; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(networkReceiver, intentFilter);
        }
        if (connectionHelper != null && connectionHelper.isConnected()) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
        } else {
            if (connectionHelper != null) {
                if (networkDialog == null) {
                    networkDialog = connectionHelper.buildInternetDialog();
                }
                if (networkDialog != null && !networkDialog.isShowing()) {
                    networkDialog.show();
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && subscriber != null) {
            requestBouquets();
            if (packChangeAdapter != null && !packChangeAdapter.selections.isEmpty()) {
                packChangeAdapter.persistSelections();
            }
        } else if (subscriber != null) {
            requestBouquets();
            if (packChangeAdapter != null && !packChangeAdapter.selections.isEmpty()) {
                packChangeAdapter.persistSelections();
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_optimize})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                packChangeAdapter.persistSelections();
                analyticsTracker.onResult("button_back");
                break;
            case R.id.btn_optimize:
                if (!packChangeAdapter.selections.isEmpty() && !selectedModels.isEmpty()) {
                    packChangeAdapter.persistSelections();
                }
                if (mBtnOptimize.getText().toString().equalsIgnoreCase("Skip")) {
                    analyticsTracker.onResult("btn_skip");
                } else {
                    analyticsTracker.onResult("button_submit");
                }
                break;
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (packChangeAdapter != null) {
            if (newText.isEmpty()) {
                packChangeAdapter.refreshPackages(addOnResults, selectedModels);
                ConstraintButton.setVisibility(View.VISIBLE);
            } else {
                packChangeAdapter.getFilter().filter(newText);
            }
        }
        return true;
    }
}

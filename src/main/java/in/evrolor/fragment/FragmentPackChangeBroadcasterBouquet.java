/*
 * Fragment that shows broadcaster bouquets in a searchable two-column grid, tracks which bouquet
 * ids the user checks, and on request fetches a bouquet's channels and shows them in a dialog.
 * onCreate reads the bouquet list and subscriber from the arguments and seeds the checked ids from
 * the static AppConstants.broadcasterBouquetIds. onCreateView builds the adapter, which calls back
 * into onPackageStateChanged and onInfoRequested. Each change to the checked ids is written
 * straight back to that static field, so it outlives this instance. A connectivity receiver
 * registered in onResume and removed in onPause drives the shared no-internet dialog, and
 * selections are persisted through the adapter on back press and when visibility changes.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import app.config2.AppConstants;

import app.util.IntCallback;
import app.util.StringResultListener;
import app.util.NullSafe;
import app.util.DialogHelper2;

import com.google.gson.Gson;

import retrofit2.Call;
import network.ApiCall;
import retrofit2.Callback;
import retrofit2.Response;

import in.evrolor.Adapter.ChannelListAdapter;
import in.evrolor.Adapter.PackChangeAlacrteAdapter;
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
import java.util.List;

/**
 * The fragment serves as the adapter's state and info listener, the search listener, and the
 * IntCallback handed to NetworkChangeReceiver.
 */
public class FragmentPackChangeBroadcasterBouquet extends Fragment implements View.OnClickListener, PackChangeAlacrteAdapter.PackageStateListener,
        SearchView.OnQueryTextListener, PackChangeAlacrteAdapter.PackageInfoListener, IntCallback {


    /**
     * Checks connectivity, encrypts requests, decrypts responses and shows message and no-internet
     * dialogs; it is null when the host activity was null in onCreate.
     */
    DialogHelper2 requestHelper;
    /**
     * Channels of the latest info request, with repeats skipped; cleared at the start of each
     * response and shown in the channel dialog.
     */
    public List<Channel> channels;
    /**
     * Bouquets from the "broadcasterBouquetList" argument; null when the arguments lack that key,
     * and then no adapter is created.
     */
    List<in.evrolor.Model.BouquetAddOn.Result> bouquetList;
    private View rootView;
    private Unbinder unbinder;
    private Subscriber subscriber;
    private PackChangeAddsOnActivity_new activity;
    /**
     * Saved selections filled by loadSelections; the same list object is handed to the adapter and
     * passed again when the search text is cleared.
     */
    private ArrayList<SelectionModel> selectionList;
    private SelectionRepository selectionManager;
    private PackChangeAlacrteAdapter adapter;
    /**
     * Checked package ids, each followed by a comma, for example "12,34,"; mirrored into
     * AppConstants.broadcasterBouquetIds.
     */
    private String selectedIds = "";
    private StringResultListener analyticsTracker;
    /**
     * No-internet dialog, built once and reused by onResume and onInfoRequested, and dismissed by
     * onIntResult or when connectivity is found.
     */
    private AlertDialog alertDialog = null;
    /**
     * Blocking spinner shown while a channel request runs; each response path dismisses it.
     */
    private ProgressDialog loadingDialog;
    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.Recyclerview_Broadcaster)
    RecyclerView mRecyclerviewBroadcaster;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_optimize)
    Button mBtnOptimize;


    /**
     * Raw results of the latest channel request, from which channels is built.
     */
    private List<Result> channelResults;

    private TradeAppService apiService;
    private NetworkChangeReceiver networkReceiver;


    /**
     * Replaces the contents of selectionList with the repository's saved selections and keeps the
     * same list object; when the repository returns null or nothing, selectionList is left as it
     * was rather than emptied.
     */
    private void loadSelections() {
        List<SelectionModel> selectionModelList = selectionManager.getAll();
        if (selectionModelList != null && !selectionModelList.isEmpty()) {
            if (selectionList != null && !selectionList.isEmpty()) {
                selectionList.clear();
            }
            if (selectionList != null)
                selectionList.addAll(selectionModelList);
        }
    }

    /**
     * Receives results from the NetworkChangeReceiver built in onResume; a result of 1 closes the
     * no-internet dialog if it is open, and any other value is ignored.
     */
    @Override
    public void onIntResult(int result) {
        if (result == 1) {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The host must be PackChangeAddsOnActivity_new or the cast throws; it also serves as the
        // context, the toolbar owner and the analytics listener.
        activity = (PackChangeAddsOnActivity_new) getActivity();
        Bundle bundle_boradcaster = getArguments();
        if (bundle_boradcaster != null) {
            // Bundle.get returns null when the key is absent, which leaves bouquetList null and
            // the grid without an adapter.
            bouquetList = (List<in.evrolor.Model.BouquetAddOn.Result>) bundle_boradcaster.get("broadcasterBouquetList");
        } else {
            bouquetList = new ArrayList<>();
        }

        if (bundle_boradcaster != null && bundle_boradcaster.containsKey("data")) {
            // An empty Subscriber is used when no "data" argument is given, so later calls on
            // subscriber need no null check.
            subscriber = (Subscriber) bundle_boradcaster.getSerializable("data");
        } else {
            subscriber = new Subscriber();

        }
        if (null != activity) {
            selectionManager = new SelectionRepository(activity);
            requestHelper = new DialogHelper2(activity);
            analyticsTracker = activity;
        }

        // Restores ids checked earlier, because the static field keeps them across fragment
        // instances.
        selectedIds = AppConstants.broadcasterBouquetIds;
        // Fresh lists per instance; channels and channelResults are refilled on each info
        // response.
        selectionList = new ArrayList<>();
        channels = new ArrayList<>();
        channelResults = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pack_change_broadcaster, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Needs activity set in onCreate; otherwise the toolbar is left unchanged.
        setupToolbar();
        if (bouquetList != null) {
            // The fragment is passed twice, once as the package state listener and once as the
            // info listener.
            adapter = new PackChangeAlacrteAdapter(activity, bouquetList, selectionList, this, this);
            GridLayoutManager layoutManger = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerviewBroadcaster.setLayoutManager(layoutManger);
            mRecyclerviewBroadcaster.setAdapter(adapter);

        }
        // Runs after the adapter is built and fills the selectionList object the adapter was
        // given.
        loadSelections();
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the back-button listener through the generated binding.
        unbinder.unbind();
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; filtering happens as the text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (adapter != null) {
            // An empty query reloads the full bouquetList with the current selections instead of
            // filtering on an empty string.
            if (s.isEmpty()) {
                adapter.refreshPackages(bouquetList, selectionList);
            } else {
                adapter.getFilter().filter(s);
            }
        }
        return true;
    }

    @Override
    public void onPackageStateChanged(int packageId, String isChecked) {

        // Only "check" adds an id; any other value removes it. The id and a comma are appended
        // unless the list already holds that whole id.
        if (isChecked.equals("check")) {
            // Both sides get a leading comma so that only whole ids match: with "134," checking 34
            // tests ",134," for ",34,", finds no match and appends, giving "134,34,".
            if (!("," + selectedIds).contains("," + packageId + ",")) {
                selectedIds = selectedIds + packageId + ",";
            }
            // Written on every check so the static copy always matches selectedIds.
            AppConstants.broadcasterBouquetIds = selectedIds;
        } else {
            // Unchecking 34 from "12,34,5," turns ",12,34,5," into ",12,5,", and the substring
            // drops the added comma to give "12,5,"; an id that is not in the list leaves it
            // unchanged.
            AppConstants.broadcasterBouquetIds = selectedIds = ("," + selectedIds).replace("," + packageId + ",", ",").substring(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the receiver registered in onResume.
        activity.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onInfoRequested(in.evrolor.Model.BouquetAddOn.Result bouquetModel) {
        if (null != activity) {
            // Shown before the connectivity check, so every branch below dismisses it.
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setMessage("loading");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        if (requestHelper != null && requestHelper.isConnected()) {
            // Connectivity is present, so any open no-internet dialog is closed before the request
            // is sent.
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
            // A new service client is created for every info request.
            apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

            final PackagewiseChannelRequest packagewiseSubsPackAndChannelRequest = new PackagewiseChannelRequest();

            // SMSID and AreaID come from the subscriber's SmsId and St2Flag and pass through
            // NullSafe.nullToZero; the scheme is always "0".
            packagewiseSubsPackAndChannelRequest.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
            packagewiseSubsPackAndChannelRequest.setAreaID(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
            packagewiseSubsPackAndChannelRequest.setSchemeID("0");
            // The request carries exactly one package, the bouquet whose info was asked for.
            List<Packages> mList = new ArrayList<>();
            Packages packages = new Packages();
            packages.setPackageId(bouquetModel.getPackageID());
            packages.setPackageType(bouquetModel.getPackageType());
            mList.add(packages);
            packagewiseSubsPackAndChannelRequest.setmList(mList);
            final Gson jsonMapper = new Gson();
            String requestjson = jsonMapper.toJson(packagewiseSubsPackAndChannelRequest);
            // The JSON is encrypted by requestHelper; the service returns an encrypted string,
            // which is decrypted in onResponse.
            final EncodedRequestt encodedRequest = requestHelper.encryptRequest(requestjson);
            ApiCall<String> packagewisechannelsCall = apiService.getAllPackagewiseChannelsV1(encodedRequest);
            packagewisechannelsCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call,
                              Response<String> apiResponse) {
                    Channel channel;
                    // Cleared first so results of an earlier request never mix into this dialog.
                    channels.clear();
                    channelResults.clear();


                    // A successful call with a body is decrypted and parsed; an empty result list
                    // shows the unable-to-proceed message instead of a dialog.
                    if (apiResponse.body() != null && apiResponse.isSuccessful()) {
                        final String responsedata = requestHelper.decryptString(apiResponse.body());
                        final GetAllPackagewiseChannels pkgwiseResmodel = jsonMapper.fromJson(responsedata, GetAllPackagewiseChannels.class);
                        if (pkgwiseResmodel.getResult() != null && !pkgwiseResmodel.getResult().isEmpty()) {
                            channelResults.addAll(pkgwiseResmodel.getResult());
                            // Each result is flattened into a Channel holding name, id, type and
                            // the genre name as category; a channel that channels.contains already
                            // reports is skipped.
                            for (int k = 0; k < channelResults.size(); k++) {
                                channel = new Channel();
                                channel.setChannelName(channelResults.get(k).getChannel().getChannelName());
                                channel.setChannelID(channelResults.get(k).getChannel().getChannelID());
                                channel.setChannelType(channelResults.get(k).getChannel().getChannelType());
                                channel.setChannelCategory(channelResults.get(k).getChannel().getGenre().getGenreName());
                                if (!channels.contains(channel)) {
                                    channels.add(channel);
                                }
                            }

                            if (null != activity) {
                                GridLayoutManager layoutManger = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                                // The channel dialog cannot be cancelled by back press or outside
                                // touch and closes only through its cancel image.
                                final Dialog dialog = new Dialog(activity);
                                dialog.setContentView(R.layout.channellist_activity);
                                dialog.setCancelable(false);
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                dialog.setCanceledOnTouchOutside(false);
                                // The spinner is dismissed once the list is ready, just before the
                                // dialog appears.
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                RecyclerView mRecyclerView = dialog.findViewById(R.id.RecyclerView);
                                mRecyclerView.setLayoutManager(layoutManger);
                                mRecyclerView.setAdapter(new ChannelListAdapter(activity, channels));
                                ImageView mImageviewCancel = dialog.findViewById(R.id.Imageview_Cancel);
                                mImageviewCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        dialog.cancel();
                                        if (loadingDialog != null && loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                });
                                dialog.show();
                                // The size is set after show so the dialog fills the screen width
                                // and wraps its height.
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                            }

                        } else {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            requestHelper.showDialogOnly(getString(R.string.unable_to_procees));

                        }
                    } else {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (requestHelper != null) {
                            // On an error response the body is still decrypted and parsed: a
                            // result list that is present but empty means no data, and anything
                            // else shows the unable-to-proceed message; a decryption or parsing
                            // exception is only logged.
                            String decryptedResponse = null;
                            try {
                                decryptedResponse = requestHelper.decryptString(apiResponse.body());
                                GetAllPackagewiseChannels model = jsonMapper.fromJson(decryptedResponse, GetAllPackagewiseChannels.class);
                                if (model != null && model.getResult() != null && model.getResult().isEmpty()){
                                    requestHelper.showDialogOnly(getString(R.string.data_not_available));
                                }
                                else {
                                    requestHelper.showDialogOnly(getString(R.string.unable_to_procees));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable throwable) {
                    // A network failure closes the spinner and shows the throwable's localized
                    // message.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (requestHelper != null) requestHelper.showDialogOnly(throwable.getLocalizedMessage());
                }
            });
        } else {
            // No connectivity: the shared no-internet dialog is built on first need and shown
            // unless it is already visible, or a toast is used when requestHelper is null.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (requestHelper != null) {
                if (alertDialog == null) {
                    alertDialog = requestHelper.buildInternetDialog();
                }
                if (alertDialog != null)
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver on each resume, paired with the unregister in onPause; the fragment is
        // passed as its IntCallback.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From Android 13 the overload with an export flag is called, here RECEIVER_EXPORTED;
        // older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(networkReceiver, filter);
        }
        // Checks connectivity once on resume, following the same dialog rules as onInfoRequested.
        if (requestHelper != null && requestHelper.isConnected()) {
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        } else {
            if (requestHelper != null) {
                if (alertDialog == null) {
                    alertDialog = requestHelper.buildInternetDialog();
                }
                if (alertDialog != null) {
                    if (!alertDialog.isShowing()) {
                        alertDialog.show();
                    }
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Persists the adapter's selections on each visibility change when it holds any; subscriber is
     * null before onCreate and adapter is null before onCreateView, so earlier calls do nothing.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (subscriber != null) {
            if (adapter != null) {
                if (!adapter.selections.isEmpty())
                    adapter.persistSelections();
            }
        }
    }

    /**
     * Bound to btn_back by the generated binding; selections are saved before the activity
     * receives "button_back".
     */
    @OnClick(R.id.btn_back)
    @Override
    public void onClick(final View view) {
        saveSelections();
        analyticsTracker.onResult("button_back");
    }

    /**
     * Writes directly into the host activity's toolbar views: it shows next, title and back, and
     * sets the broadcaster bouquet title.
     */
    public void setupToolbar() {
        if (activity != null) {
            activity.mToolbar_Next.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setText(activity.getString(R.string.broadcasterboquet));
            activity.mToolbar_Back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Persists only when the adapter holds selections and selectionList is non-empty, a stricter
     * test than setUserVisibleHint uses.
     */
    public void saveSelections() {
        if (adapter != null) {
            if (!adapter.selections.isEmpty()) {
                if (!selectionList.isEmpty()){
                    adapter.persistSelections();
                }
            }
        }
    }

}

/*
 * Shows add-on bouquets in a two-column grid, lets the user check and search them, and on request
 * fetches and lists the channels of one package. Bouquets and the subscriber come from the
 * fragment arguments in onCreate. onCreateView binds the views, builds the adapter and loads saved
 * selections from SelectionRepository. Check and uncheck events from the adapter update a
 * comma-terminated id string that is mirrored into the static AppConstants.selectedIdsCache, so
 * the string outlives this instance. A network receiver is registered in onResume, removed in
 * onPause and reports back through onIntResult, and the back button persists the adapter's
 * selections before notifying the host activity.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import app.util.DialogHelper2;
import app.util.IntCallback;
import app.util.NullSafe;
import app.util.StringResultListener;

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

import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, package-state, package-info, search-query and integer callback. The
 * adapter, the search view and the network receiver all call back into this one object.
 */
public class FragmentPackChangeFreeAddon extends Fragment implements View.OnClickListener, PackChangeAlacrteAdapter.PackageStateListener, PackChangeAlacrteAdapter.PackageInfoListener, SearchView.OnQueryTextListener, IntCallback {
    private View rootView;
    /**
     * Host activity, cast in onCreate. It also serves as the result callback and owns the toolbar
     * views changed here, so hosting this fragment in any other activity fails with
     * ClassCastException.
     */
    private PackChangeAddsOnActivity_new activity;
    private SelectionRepository selectionRepository;
    private TradeAppService apiService;
    /**
     * Channels of the last package whose info was requested. The list is cleared at the start of
     * every response and refilled without duplicates.
     */
    public List<Channel> channelList;
    /**
     * Raw results of the last channel request, from which channelList is built.
     */
    private List<Result> channelResults;
    // comma-separated ids of the checked packages
    private String selectedIds = "";
    @BindView(R.id.Recyclerview_Broadcaster)
    RecyclerView mRecyclerviewBroadcaster;
    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.btn_next)
    Button mBtnOptimize;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    private PackChangeAlacrteAdapter adapter;
    /**
     * Bouquets shown in the grid. This is null when arguments exist but lack the list key, and in
     * that case no adapter is created.
     */
    List<in.evrolor.Model.BouquetAddOn.Result> broadcasterBouquets;
    DialogHelper2 requestHelper;
    /**
     * Single no-internet dialog, built on first need and then reused so it is never stacked.
     */
    private AlertDialog alertDialog = null;
    /**
     * Selected items handed to the adapter and refilled in place by syncSelections.
     */
    private ArrayList<SelectionModel> selections;
    private Subscriber subscriber;
    private ProgressDialog progressDialog;
    private BroadcastReceiver networkReceiver;
    private StringResultListener callback;
    private Unbinder unbinder;

    /**
     * Called by the NetworkChangeReceiver created in onResume. Only a value of 1 dismisses the
     * no-internet dialog; any other value leaves it as it is.
     */
    @Override
    public void onIntResult(int value) {
        if (value == 1) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Reads all inputs before any view exists. When there are no arguments, an empty bouquet list
     * and a blank Subscriber are used instead, so later code can call methods on both. When the
     * activity is null, the repository, request helper and callback stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ((PackChangeAddsOnActivity_new) getActivity());

        Bundle args = getArguments();
        selections = new ArrayList<>();
        if (args != null) {
            broadcasterBouquets = args.getParcelableArrayList("broadcasterBouquetList");
        } else {
            broadcasterBouquets = new ArrayList<>();
        }
        if (args != null && args.containsKey("data")) {
            subscriber = (Subscriber) args.getSerializable("data");
        } else {
            subscriber = new Subscriber();
        }
        if (activity != null) {
            selectionRepository = new SelectionRepository(activity);
            requestHelper = new DialogHelper2(activity);
            callback = activity;
        }
        // Picks up the id string left in the static cache, so checks made by an earlier instance
        // carry over to this one.
        selectedIds = AppConstants.selectedIdsCache;
        channelList = new ArrayList<>();
        channelResults = new ArrayList<>();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_pack_change_broadcaster, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Uses the activity set in onCreate, and changes the host's toolbar every time the view is
        // created.
        setupToolbar();

        if (broadcasterBouquets != null) {
            adapter = new PackChangeAlacrteAdapter(this.activity, broadcasterBouquets, selections, this, this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 2, GridLayoutManager.VERTICAL, false);
            mRecyclerviewBroadcaster.setLayoutManager(gridLayoutManager);
            mRecyclerviewBroadcaster.setAdapter(adapter);
        }

        // Runs after the adapter is built, so the list it was given is filled in place. It needs
        // selectionRepository, which onCreate sets only when the activity was available.
        syncSelections();
        mSearchView.setOnQueryTextListener(this);

        return rootView;
    }

    /**
     * Copies the stored selections into the shared list. A null or empty result leaves the current
     * list untouched instead of clearing it.
     */
    private void syncSelections() {
        List<SelectionModel> allSelections = selectionRepository.getAll();
        if (allSelections != null && !allSelections.isEmpty()) {
            selections.clear();
            selections.addAll(allSelections);
        }
    }

    /**
     * Clears the bound view fields, which stay null until the next onCreateView. The binding
     * throws if it is unbound twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Keeps selectedIds as ids that are each followed by a comma, and any state other than check
     * counts as uncheck. For example, with 5,12, checking 12 finds ,12, inside ,5,12, and adds
     * nothing. Unchecking 12 turns ,5,12, into ,5, and substring(1) leaves 5,.
     */
    @Override
    public void onPackageStateChanged(int packageId, String state) {
        if (state.equals("check")) {
            // match whole ids only, so that e.g. 12 is not taken for 123
            if (!("," + selectedIds).contains("," + packageId + ",")) {
                // Appending keeps the trailing-comma form, so an empty string becomes 7, when 7 is
                // checked.
                selectedIds = selectedIds + packageId + ",";
            }
            AppConstants.selectedIdsCache = selectedIds;
        } else {
            // The added leading comma lets the first id match too, and substring(1) strips it
            // again. Removing an absent id returns the string unchanged, and an empty string stays
            // empty.
            selectedIds = ("," + selectedIds).replace("," + packageId + ",", ",").substring(1);
            AppConstants.selectedIdsCache = selectedIds;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, which creates a new receiver each time.
        activity.unregisterReceiver(networkReceiver);
    }

    /**
     * Fetches the channels of one bouquet and shows them in a dialog. A blocking progress dialog
     * appears first, and both network callbacks dismiss it before showing a result or a message.
     */
    @Override
    public void onInfoRequested(in.evrolor.Model.BouquetAddOn.Result broadcasterBouquet) {
        if (activity != null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("loading");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // A new service client is created for each request.
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        PackagewiseChannelRequest request = new PackagewiseChannelRequest();
        // The request carries the subscriber's SMS id, the getSt2Flag value as area id, scheme 0,
        // and exactly one package entry for the tapped bouquet.
        request.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        request.setAreaID(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
        request.setSchemeID("0");
        List<Packages> packagesList = new ArrayList<>();
        Packages packages = new Packages();
        packages.setPackageId(broadcasterBouquet.getPackageID());
        packages.setPackageType(broadcasterBouquet.getPackageType());
        packagesList.add(packages);
        request.setmList(packagesList);
        // The same Gson instance serializes the request and parses the decrypted response inside
        // the callbacks. It is final so the anonymous callback can capture it.
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String json = jsonMapper.toJson(request);
        EncodedRequestt encodedRequestt = requestHelper.encryptRequest(json);
        if (requestHelper != null && requestHelper.isConnected()) {
            // enqueue runs the call in the background and Retrofit delivers onFailure or
            // onResponse on the main thread, so dialogs can be touched in both.
            apiService.getAllPackagewiseChannelsV1(encodedRequestt).enqueue(new Callback<String>() {
                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable error) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Falls back to the generic message when the error has no localized text.
                    if (error.getLocalizedMessage() != null && !error.getLocalizedMessage().isEmpty()) {
                        requestHelper.showDialogOnly(error.getLocalizedMessage());
                    } else {
                        requestHelper.showDialogOnly(getString(R.string.unable_to_procees));
                    }
                }

                @Override
                public void onResponse(retrofit2.Call<String> call, Response<String> apiResponse) {
                    // Both lists are emptied first, so an earlier package's channels never mix
                    // with this one, even when this response fails.
                    channelList.clear();
                    channelResults.clear();
                    if (apiResponse.body() != null && apiResponse.isSuccessful()) {
                        String decryptedResponse = requestHelper.decryptString(apiResponse.body());
                        GetAllPackagewiseChannels getAllPackagewiseChannels = jsonMapper.fromJson(decryptedResponse, GetAllPackagewiseChannels.class);
                        if (getAllPackagewiseChannels.getResult() != null && !getAllPackagewiseChannels.getResult().isEmpty()) {
                            channelResults.addAll(getAllPackagewiseChannels.getResult());
                            // Each result is flattened into a Channel, with the genre name used as
                            // category. contains skips a channel already in the list, which
                            // depends on how Channel defines equality.
                            for (int i = 0; i < channelResults.size(); i++) {
                                Channel c = new Channel();
                                c.setChannelName(channelResults.get(i).getChannel().getChannelName());
                                c.setChannelID(channelResults.get(i).getChannel().getChannelID());
                                c.setChannelType(channelResults.get(i).getChannel().getChannelType());
                                c.setChannelCategory(channelResults.get(i).getChannel().getGenre().getGenreName());
                                if (!channelList.contains(c)) {
                                    channelList.add(c);
                                }
                            }
                            if (activity != null) {
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                                // Neither back nor an outside touch dismisses this dialog; only
                                // the cancel image closes it.
                                final Dialog dialog = new Dialog(activity);
                                dialog.setContentView(R.layout.channellist_activity);
                                dialog.setCancelable(false);
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                }
                                dialog.setCanceledOnTouchOutside(false);
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                RecyclerView recyclerView = dialog.findViewById(R.id.RecyclerView);
                                recyclerView.setLayoutManager(gridLayoutManager);
                                recyclerView.setAdapter(new ChannelListAdapter(activity, channelList));
                                ImageView img = dialog.findViewById(R.id.Imageview_Cancel);
                                img.setOnClickListener(new View.OnClickListener() {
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
                                // Sizing is applied after show, stretching the dialog to full
                                // width while its height wraps the list.
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            requestHelper.showDialogOnly(getString(R.string.unable_to_procees));
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // An unsuccessful response is still decrypted and parsed. An empty result
                        // list gets the no-data message and any other parsed result gets the
                        // generic one. An exception while decoding is only printed, and then no
                        // message is shown.
                        if (requestHelper != null) {
                            try {
                                String decryptedResponse = requestHelper.decryptString(apiResponse.body());
                                GetAllPackagewiseChannels getAllPackagewiseChannels = jsonMapper.fromJson(decryptedResponse, GetAllPackagewiseChannels.class);
                                if (getAllPackagewiseChannels != null && getAllPackagewiseChannels.getResult() != null && getAllPackagewiseChannels.getResult().isEmpty()) {
                                    requestHelper.showDialogOnly(getString(R.string.data_not_available));
                                } else {
                                    requestHelper.showDialogOnly(getString(R.string.unable_to_procees));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            // When offline the request is not sent, and the shared no-internet dialog is shown if
            // it is not already visible. Without a helper, only a toast appears.
            if (requestHelper != null) {
                if (alertDialog == null) {
                    alertDialog = requestHelper.buildInternetDialog();
                }
                if (alertDialog != null && !alertDialog.isShowing()) {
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
        // The receiver is given this fragment as its IntCallback, which is how onIntResult
        // receives its values.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+ (API 33+): must specify export or not export
            activity.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            // Below Android 13
            activity.registerReceiver(networkReceiver, intentFilter);
        }

        // The connection state is checked on every onResume call: the no-internet dialog is dismissed
        // when connected and shown otherwise.
        if (requestHelper != null && requestHelper.isConnected()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } else {
            if (requestHelper != null) {
                if (alertDialog == null) {
                    alertDialog = requestHelper.buildInternetDialog();
                }
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Bound only to the back button. It saves the adapter's selections first, then reports
     * button_back to the host activity through the callback set in onCreate.
     */
    @Override
    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        if (adapter != null) {
            adapter.persistSelections();
        }
        callback.onResult("button_back");
    }

    /**
     * Returning false leaves submit handling to the SearchView's default behaviour; filtering
     * already happens as the text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * An empty query reloads the full bouquet list with the current selections instead of
     * filtering on an empty string. Any other query goes through the adapter's Filter, which runs
     * its filtering off the main thread. Returning true marks the change as handled.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (adapter != null) {
            if (query.isEmpty()) {
                adapter.refreshPackages(broadcasterBouquets, selections);
            } else {
                adapter.getFilter().filter(query);
            }
        }
        return true;
    }

    /**
     * Requires the activity set in onCreate. It shows the next, title and back toolbar items and
     * sets the add-on title.
     */
    public void setupToolbar() {
        if (activity != null) {
            activity.mToolbar_Next.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setText(activity.getString(R.string.BSTAddon));
            activity.mToolbar_Back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes nothing itself. It persists the adapter's selections, and only when both the
     * adapter's list and this fragment's list are non-empty.
     */
    public void clearSelections() {
        if (adapter != null) {
            if (!adapter.selections.isEmpty()) {
                if (!selections.isEmpty()) {
                    adapter.persistSelections();
                }
            }
        }
    }
}

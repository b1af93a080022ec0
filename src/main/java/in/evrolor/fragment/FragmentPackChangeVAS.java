/*
 * Shows a two-column grid of broadcaster bouquets that the user can check or uncheck, and shows a
 * bouquet's channels in a popup dialog when the user asks for its details. The checked package ids
 * are kept in a comma-terminated string that is mirrored into the global
 * AppConstants.selectedBouquetIds, so the choice outlives this fragment. The channel lookup
 * serializes a request with Gson, encrypts it through DialogHelper2, sends it asynchronously, then
 * decrypts and parses the reply. A network receiver is registered in onResume and removed in
 * onPause, and it shows or hides a shared no-internet dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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

import com.google.gson.Gson;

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

import java.util.ArrayList;
import java.util.List;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class FragmentPackChangeVAS extends Fragment implements View.OnClickListener, PackChangeAlacrteAdapter.PackageStateListener, PackChangeAlacrteAdapter.PackageInfoListener,
            SearchView.OnQueryTextListener , IntCallback {

    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.Recyclerview_Broadcaster)
    RecyclerView mRecyclerviewBroadcaster;
    private Unbinder unbinder;
    private View rootView;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_next)
    Button mBtnOptimize;
    /**
     * Set to the host activity in onCreate; the back button reports "button_back" through it. It
     * stays null if no activity was attached at that point.
     */
    private StringResultListener stringListener;
    public List<Channel> channelList;
    /**
     * Raw results of the last channel lookup. They are cleared at the start of each reply, so the
     * list holds only one bouquet's data at a time.
     */
    private List<Result> channelResults;
    List<in.evrolor.Model.BouquetAddOn.Result> bouquetList;
    DialogHelper2 errorPresenter;
    private PackChangeAddsOnActivity_new activity;
    private ArrayList<SelectionModel> selections;
    private SelectionRepository selectionRepository;
    private PackChangeAlacrteAdapter adapter;
    /**
     * Seeded from AppConstants in onCreate and written back on every check or uncheck, so both
     * always hold the same text.
     */
    private String selectedIds = "";
    private Subscriber subscriber;
    private ProgressDialog progressDialog;
    private TradeAppService apiService;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Built lazily by DialogHelper2 the first time the device is found offline, then reused rather
     * than rebuilt.
     */
    private AlertDialog internetDialog = null;


    /**
     * The receiver created in onResume is given this fragment as its callback. A value of 1 closes
     * the no-internet dialog if it is showing, and any other value does nothing.
     */
    @Override
    public void onIntResult(int value) {
        if (value==1 && internetDialog!=null && internetDialog.isShowing()) {
            internetDialog.dismiss();
        }
    }

    public FragmentPackChangeVAS() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast assumes the host is PackChangeAddsOnActivity_new. Every helper below needs the
        // activity, so if it is null, selectionRepository, errorPresenter and stringListener all
        // stay null.
        activity = (PackChangeAddsOnActivity_new) getActivity();


        Bundle args = getArguments();
        if (args != null) {
            // getParcelableArrayList returns null when the key is absent, so bouquetList can be
            // null even with arguments present. setupAdapter checks for this case.
            bouquetList = args.getParcelableArrayList("broadcasterBouquetList");

        } else {
            bouquetList = new ArrayList<>();
        }

        if (args != null && args.containsKey("data")) {
            subscriber = (Subscriber) args.getSerializable("data");
        } else {
            // Without a "data" argument an empty Subscriber is used, and the request ids then come
            // from its default values.
            subscriber = new Subscriber();
        }

        if (activity != null) {
            selectionRepository = new SelectionRepository(activity);
            errorPresenter = new DialogHelper2(activity);
            stringListener = activity;
        }


        selectedIds = AppConstants.selectedBouquetIds;

        selections = new ArrayList<>();
        channelList = new ArrayList<>();
        channelResults = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pack_change_broadcaster, container, false);
        // Views must be bound before setupAdapter runs, because it sets the layout manager and
        // adapter on the bound RecyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        setupToolbar();
        setupAdapter();
        mSearchView.setOnQueryTextListener(this);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPackageStateChanged(int id, String state) {
        // selectedIds is a comma-terminated list such as "12,34,"
        if (state.equals("check")) {
            // Prefixing a comma lets the first id match too. For example, with "12,34," and id 3,
            // ",12,34," does not contain ",3,", so the string becomes "12,34,3,". Checking 34
            // again finds ",34," and leaves the string unchanged.
            if (!("," + selectedIds).contains("," + id + ",")) {
                selectedIds += id + ",";
            }
            AppConstants.selectedBouquetIds = selectedIds;
        } else {
            // For example, unchecking 34 from "12,34,3," turns ",12,34,3," into ",12,3," and
            // substring(1) gives "12,3,". Unchecking anything from "" yields "" again.
            selectedIds = ("," + selectedIds).replace("," + id + ",", ",").substring(1);
            AppConstants.selectedBouquetIds = selectedIds;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the receiver registered in onResume. A new one is created on each resume, so the
        // two calls must stay paired.
        activity.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onInfoRequested(in.evrolor.Model.BouquetAddOn.Result item) {
        // The check needs errorPresenter, so with no activity the code takes the offline branch
        // below.
        if (errorPresenter != null && errorPresenter.isNetworkConnected()) {
            if (internetDialog != null && internetDialog.isShowing()) {
                internetDialog.dismiss();
            }
            if (activity != null) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("loading");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);

            PackagewiseChannelRequest request = new PackagewiseChannelRequest();
            // The area id is taken from the subscriber's st2 flag. Both ids pass through
            // NullSafe.nullToZero, and the scheme is fixed at "0".
            request.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
            request.setAreaID(NullSafe.nullToZero(String.valueOf(subscriber.getSt2Flag())));
            request.setSchemeID("0");
            // The request always carries exactly one package, the bouquet whose info was
            // requested.
            List<Packages> mList = new ArrayList<>();
            Packages packages = new Packages();
            packages.setPackageId(item.getPackageID());
            packages.setPackageType(item.getPackageType());
            mList.add(packages);
            request.setmList(mList);
            Gson mapper = new Gson();
            String rawRequest = mapper.toJson(request);
            EncodedRequestt encodedRequest = errorPresenter.encryptRequest(rawRequest);

            ApiCall<String> getSubscriberAreaResponseCall = apiService.getAllPackagewiseChannelsV1(encodedRequest);
            // The reply arrives later on the callback. Every path through onResponse and onFailure
            // closes the progress dialog, because it cannot be cancelled by the user.
            getSubscriberAreaResponseCall.enqueue(new ApiCallback<String>() {
                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    // Clearing both lists first means a second lookup does not add to the channels
                    // of the first.
                    channelList.clear();
                    channelResults.clear();
                    if (response.body() != null && response.isSuccessful()) {
                        String rawResponse = errorPresenter.decryptString(response.body());
                        GetAllPackagewiseChannels myResponse = mapper.fromJson(rawResponse, GetAllPackagewiseChannels.class);
                        // A parsed reply with a null or empty result list goes to the "unable to
                        // process" error instead of showing an empty dialog.
                        if (myResponse.getResult() != null && !myResponse.getResult().isEmpty()) {
                            channelResults.addAll(myResponse.getResult());
                            for (int i = 0; i < channelResults.size(); i++) {
                                Channel channelListResponse = new Channel();

                                channelListResponse.setChannelName(channelResults.get(i).getChannel().getChannelName());
                                channelListResponse.setChannelID(channelResults.get(i).getChannel().getChannelID());
                                channelListResponse.setChannelType(channelResults.get(i).getChannel().getChannelType());
                                // The genre name is stored as the channel's category, so each
                                // channel needs a non-null genre.
                                channelListResponse.setChannelCategory(channelResults.get(i).getChannel().getGenre().getGenreName());

                                // contains compares by Channel.equals, so a channel equal to one
                                // already added is skipped.
                                if (!channelList.contains(channelListResponse)) {
                                    channelList.add(channelListResponse);
                                }
                            }

                            if (activity != null) {
                                RecyclerView.LayoutManager manager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
                                final Dialog dialog = new Dialog(activity);
                                dialog.setContentView(R.layout.channellist_activity);
                                dialog.setCancelable(false);
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                dialog.setCanceledOnTouchOutside(false);
                                // The progress dialog is closed just before the channel dialog is
                                // built, so the two never show together.
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                RecyclerView Recyclerview_ChannelList = dialog.findViewById(R.id.RecyclerView);
                                Recyclerview_ChannelList.setLayoutManager(manager);
                                ChannelListAdapter channelListAdapter = new ChannelListAdapter(activity, channelList);
                                Recyclerview_ChannelList.setAdapter(channelListAdapter);

                                ImageView dialogButton = dialog.findViewById(R.id.Imageview_Cancel);
                                dialogButton.setOnClickListener(new View.OnClickListener() {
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
                                Window window = dialog.getWindow();
                                // The layout is set after show(), giving the channel dialog full
                                // width and content height.
                                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            errorPresenter.showDialogOnly(activity.getString(R.string.unable_to_procees));
                        }
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (errorPresenter != null) {
                            // An unsuccessful reply, with or without a body, closes the progress
                            // dialog and shows an error.
                            errorPresenter.showDialogOnly(activity.getString(R.string.unable_to_procees));
                        }
                    }
                }

                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (errorPresenter != null) {
                        // Transport failures show the throwable's own localized message instead of
                        // the fixed error string.
                        errorPresenter.showDialogOnly(t.getLocalizedMessage());
                    }

                }
            });

        } else {
            if (errorPresenter != null) {
                // Offline path: the shared dialog is created once and shown only if not already
                // visible. A Toast is used when there is no errorPresenter.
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

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; filtering happens as the text
        // changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter == null) return true;
        // Clearing the query restores the full bouquet list with the current selections, in place
        // of running the filter on empty text.
        if (newText.isEmpty()) {
            adapter.refreshPackages(bouquetList, selections);
        } else {
            adapter.getFilter().filter(newText);
        }
        // Returns true for every text change, marking it handled, including before the adapter
        // exists.
        return true;
    }

    public void setupToolbar() {
        if (activity != null) {
            // Shows the host activity's own toolbar Next, title and Back views and sets the
            // broadcaster bouquet title.
            activity.mToolbar_Next.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setText(activity.getString(R.string.broadcasterboquet));
            activity.mToolbar_Back.setVisibility(View.VISIBLE);
        }
    }

    private void setupAdapter() {
        // selectionRepository is null if there was no activity in onCreate, and this call then
        // fails.
        List<SelectionModel> list = selectionRepository.getAll();
        // Both branches build the same adapter. The only difference is that a non-empty stored
        // list first replaces the contents of selections.
        if (list == null || list.isEmpty()) {
            if (bouquetList != null) {
                adapter = new PackChangeAlacrteAdapter(activity, bouquetList, selections, this, this);
                RecyclerView.LayoutManager manager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
                mRecyclerviewBroadcaster.setLayoutManager(manager);
                mRecyclerviewBroadcaster.setAdapter(adapter);
            }
        } else {
            if (selections != null) {
                selections.clear();
                selections.addAll(list);
                if (bouquetList != null) {
                    adapter = new PackChangeAlacrteAdapter(activity, bouquetList, selections, this, this);
                    RecyclerView.LayoutManager manager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
                    mRecyclerviewBroadcaster.setLayoutManager(manager);
                    mRecyclerviewBroadcaster.setAdapter(adapter);
                }
            }
        }
    }

    public void saveSelections() {
        if (adapter != null) {
            // Persists only when both the adapter's selections and this fragment's list are
            // non-empty, so an empty state writes nothing.
            if (!adapter.selections.isEmpty() && !selections.isEmpty()) {
                adapter.persistSelections();
            }
        }
    }

    @Override
    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        // Unlike saveSelections, the back button persists whenever an adapter exists, even with no
        // selections, before telling the activity to go back.
        if (adapter != null) {
            adapter.persistSelections();
        }
        stringListener.onResult("button_back");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume with this fragment as its IntCallback, to match
        // the unregister in onPause.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // From Android 13 (TIRAMISU) on, a runtime receiver must declare whether it is exported,
        // so the flag is passed only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(networkReceiver, intentFilter);
        }


        // Connectivity is checked right away as well, because the receiver reports only later
        // changes. This updates the dialog after returning to the screen.
        if (errorPresenter != null && errorPresenter.isNetworkConnected()) {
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

}

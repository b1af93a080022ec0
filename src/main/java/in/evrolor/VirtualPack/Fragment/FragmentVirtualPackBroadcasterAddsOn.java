/*
 * Shows the broadcaster bouquet add-ons that apply to a virtual pack in a two-column grid and
 * tracks which ones the user picks. The pack description arrives as a Parcelable argument in
 * onCreate. When the page becomes visible with nothing loaded, syncSelectionState restores saved
 * selections and calls fetchAddOnList, whose callback keeps the "BQ" entries, orders them and
 * installs a fresh adapter. The adapter reports checks and info taps back through the two listener
 * interfaces. The fragment keeps selectedItems, a comma-joined id string and a network receiver
 * that is registered in onResume and removed in onPause. Leaving the page by back, by next or by
 * losing visibility asks the adapter to persist its selections.
 */
package in.evrolor.VirtualPack.Fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.config2.AppConstants;

import com.google.gson.Gson;

import app.store.SelectionRepository;

import app.util.DialogHelper2;
import app.util.IntCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Adapter.ChannelListAdapter;
import in.evrolor.Adapter.PackChangeAlacrteAdapter;
import in.evrolor.Model.BouquetAddOn.BouquetAddOn;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllPackagewiseChannels.Channel;
import in.evrolor.Model.GetAllPackagewiseChannels.GetAllPackagewiseChannels;
import in.evrolor.Model.GetAllPackagewiseChannels.Result;
import in.evrolor.VirtualPack.Activity.VirtualPackAddonActivity;
import in.evrolor.VirtualPack.models.GetChannelsByPackageID.GetChannelsByPackageID;
import in.evrolor.VirtualPack.models.GetChannelsByPackageID.Packages;
import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.VirtualPackCreation.VirtualPackModel;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callbacks: package check changes and info taps from the adapter, search text
 * from the SearchView, and an int result from the network receiver created in onResume.
 */
public class FragmentVirtualPackBroadcasterAddsOn extends Fragment implements PackChangeAlacrteAdapter.PackageStateListener, PackChangeAlacrteAdapter.PackageInfoListener, SearchView.OnQueryTextListener, IntCallback {
    /**
     * Kept so the fetch callback can still find the recycler view after ButterKnife has cleared
     * the bound fields.
     */
    View rootView = null;

    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    private ProgressDialog progressDialog;
    private VirtualPackModel virtualPackModel;
    private List<in.evrolor.Model.BouquetAddOn.Result> allBouquets;
    private List<in.evrolor.Model.BouquetAddOn.Result> broadcasterBouquets;
    private PackChangeAlacrteAdapter adapter;
    @BindView(R.id.Recyclerview_Broadcaster)
    RecyclerView mRecyclerviewBroadcaster;
    @BindView(R.id.SearchView)
    SearchView mSearchView;
    @BindView(R.id.ConstraintButton)
    ConstraintLayout mConstraintButton;
    private VirtualPackAddonActivity activity;
    /**
     * Each id is followed by a comma, for example "5,12,", so that every entry can be matched as
     * ",id,". Every change is copied into AppConstants.selectedChannelIds.
     */
    private String selectedChannelIds = "";
    private Unbinder unbinder;
    DialogHelper2 appUtils;
    /**
     * Both channel lists are reused by every info request and are cleared at the start of each
     * response, so a dialog only shows the last package asked for.
     */
    private List<Result> channelResults;
    public List<Channel> channelList;
    /**
     * The same list instance is handed to every adapter built here. syncSelectionState rebuilds it
     * from the repository, and each fetch appends the entries the server marks as selected or
     * opted.
     */
    public List<SelectionModel> selectedItems;
    /**
     * Built lazily on first need and reused after that. It is dismissed when a connectivity check
     * passes or when onIntResult receives 1.
     */
    private AlertDialog alertDialog = null;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Created in onCreateView, so syncSelectionState can run only after the view exists.
     * setUserVisibleHint enforces this through its activity null check.
     */
    private SelectionRepository selectionHelper;


    /**
     * Requests the applicable add-ons for the current pack and fills broadcasterBouquets and
     * selectedItems in the callback. It requires virtualPackModel and appUtils from onCreate. The
     * progress dialog is shown only if it is not already up, so overlapping calls share one
     * dialog.
     */
    private void fetchAddOnList() {

        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();


        JSONObject jsonObject = new JSONObject();

        try {

            // A pack type of "SD", in any case, is sent as "1" and every other value as "2". For
            // example, "HD" becomes "2".
            jsonObject.put("packType", String.valueOf(virtualPackModel.getPackType().equalsIgnoreCase("SD") ? 1 : 2));
            jsonObject.put("zoneID", virtualPackModel.getLaguageZone());
            jsonObject.put("stateID", virtualPackModel.getStateID());
            jsonObject.put("virtualPackID", virtualPackModel.getVirtualID());
            jsonObject.put("schemeID", virtualPackModel.getmStrSchemeID());
            jsonObject.put("organization", "ExampleOrg");
        } catch (JSONException e) {
        }

        // The JSON text goes through appUtils.encryptRequest, and a new service client is built
        // for each call.
        EncodedRequestt encodedRequest = appUtils.encryptRequest(jsonObject.toString());

        TradeAppService loginService = ApiClientFactory
                .createSvcClient()
                .create(TradeAppService.class);

        // The call is asynchronous. Everything in the callbacks runs later, after the user may
        // have left the screen, which is why each one checks the activity first.
        loginService.getAllApplicableBouquetAddOnV1(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Callbacks can arrive after the host has gone. Nothing touches dialogs unless getActivity()
                // is non-null and not finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Hide Progress Dialog
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    // Falls back to the generic string when the throwable carries no message or an
                    // empty one.
                    if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                        appUtils.showDialogOnly(t.getLocalizedMessage());
                    } else {
                        appUtils.showDialogOnly(getString(R.string.unable_to_procees));
                    }

                }
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Hide Progress Dialog
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    // The body of a successful response is passed through decryptString before
                    // Gson maps it onto BouquetAddOn.
                    if (response.isSuccessful()) {

                        String responseV = appUtils.decryptString(response.body());
                        Gson mapper = new Gson();
                        BouquetAddOn bouquetAddOn = mapper.fromJson(responseV, BouquetAddOn.class);
                        if (bouquetAddOn != null && bouquetAddOn.getResult() != null) {
                            // Both lists are cleared so that a repeated fetch replaces entries
                            // instead of duplicating them.
                            allBouquets.clear();
                            broadcasterBouquets.clear();
                            for (int i = 0; i < bouquetAddOn.getResult().size(); i++) {
                                // Only results whose add-on type is "BQ", in any case, are shown
                                // on this page.
                                if (bouquetAddOn.getResult().get(i).getAddonType().equalsIgnoreCase("BQ")) {
                                    broadcasterBouquets.add(bouquetAddOn.getResult().get(i));
                                }

                                // Selection is checked on every result, whatever its add-on type.
                                // An entry counts as selected when isSelected is 1 or
                                // isAlreadyOpted is "1"; for example, isSelected 0 with opted "1"
                                // is still added.
                                if (bouquetAddOn.getResult().get(i).getIsSelected() == 1 || bouquetAddOn.getResult().get(i).getIsAlreadyOpted().equalsIgnoreCase("1")) {
                                    SelectionModel model = new SelectionModel();
                                    // Package-level selections carry an empty channel id, and both
                                    // the service id and the package id are set to the package id.
                                    model.setChannelID("");
                                    model.setServiceId("" + bouquetAddOn.getResult().get(i).getPackageID());
                                    model.setSelectedPrice("" + bouquetAddOn.getResult().get(i).getPriceWithTax());
                                    model.setPackageType("" + bouquetAddOn.getResult().get(i).getPackageType());
                                    model.setPackageId("" + bouquetAddOn.getResult().get(i).getPackageID());
                                    model.setPackageName("" + bouquetAddOn.getResult().get(i).getPackageName());
                                    model.setPackageCategory("" + bouquetAddOn.getResult().get(i).getPackageCategory());
                                    // Duplicates are skipped only as far as SelectionModel's
                                    // equality decides. This matters because entries restored from
                                    // the repository may describe the same package.
                                    if (!selectedItems.contains(model)) {
                                        selectedItems.add(model);
                                    }
                                }
                            }


                            //For Rank Wise Display start
                            List<in.evrolor.Model.BouquetAddOn.Result> selectBouquetList=new ArrayList<>();
                            List<in.evrolor.Model.BouquetAddOn.Result> unSelectBouquetList=new ArrayList<>();

                            for (in.evrolor.Model.BouquetAddOn.Result result:allBouquets){
                                if(result.getIsAlreadyOpted().equalsIgnoreCase("1")){
                                    selectBouquetList.add(result);

                                }else {
                                    unSelectBouquetList.add(result);
                                }
                            }

                            allBouquets.clear();
                            allBouquets.addAll(selectBouquetList);

                            // Compares trimmed, lower-cased names, so "  Zeta" sorts as "zeta" and
                            // "apex" comes before "Beta".
                            Collections.sort(unSelectBouquetList, new Comparator<in.evrolor.Model.BouquetAddOn.Result>() {
                                @Override
                                public int compare(in.evrolor.Model.BouquetAddOn.Result result, in.evrolor.Model.BouquetAddOn.Result result1) {
                                    return result.getPackageName().trim().toLowerCase().compareTo(result1.getPackageName().trim().toLowerCase());
                                }
                            });

                            allBouquets.addAll(unSelectBouquetList);
                            // The two working lists are reused for the second partition. Without
                            // clearing them, entries from the first pass would leak into
                            // broadcasterBouquets.
                            selectBouquetList.clear();
                            unSelectBouquetList.clear();

                            // Already-opted bouquets keep the server's order and come first; the
                            // rest follow sorted by name. For example, [Zeta(opted), beta,
                            // Alpha(opted), apex] becomes Zeta, Alpha, apex, beta.
                            for (in.evrolor.Model.BouquetAddOn.Result result:broadcasterBouquets){

                                if(result.getIsAlreadyOpted().equalsIgnoreCase("1")){
                                    selectBouquetList.add(result);
                                }else {
                                    unSelectBouquetList.add(result);
                                }
                            }

                            broadcasterBouquets.clear();
                            broadcasterBouquets.addAll(selectBouquetList);

                            Collections.sort(unSelectBouquetList, new Comparator<in.evrolor.Model.BouquetAddOn.Result>() {
                                @Override
                                public int compare(in.evrolor.Model.BouquetAddOn.Result result, in.evrolor.Model.BouquetAddOn.Result result1) {
                                    return result.getPackageName().trim().toLowerCase().compareTo(result1.getPackageName().trim().toLowerCase());
                                }
                            });

                            broadcasterBouquets.addAll(unSelectBouquetList);

                            //For Rank Wise Display end



                            if (activity != null && adapter != null && broadcasterBouquets != null && !broadcasterBouquets.isEmpty()) {
                                // The bound field is null after onDestroyView unbinds, so the view
                                // is looked up again through the retained rootView.
                                if (mRecyclerviewBroadcaster == null)
                                    mRecyclerviewBroadcaster = rootView.findViewById(R.id.Recyclerview_Broadcaster);
                                // The new adapter gets the sorted BQ list, the shared
                                // selectedItems and this fragment as both the state listener and
                                // the info listener.
                                adapter = new PackChangeAlacrteAdapter(getActivity(), broadcasterBouquets, selectedItems,FragmentVirtualPackBroadcasterAddsOn.this,FragmentVirtualPackBroadcasterAddsOn.this);
                                mRecyclerviewBroadcaster.setAdapter(adapter);
                            }

                        } else if (response.body() != null) {
                            progressDialog.dismiss();
                            appUtils.showDialogOnly(getString(R.string.unable_to_procees));
                        }
                    } else if (response.body() != null) {
                        progressDialog.dismiss();
                        try {
                            String responseV = appUtils.decryptString(response.body());
                            JSONObject jasonObject = new JSONObject(responseV);
                            appUtils.showDialogOnly(jasonObject.getString("ResultDesc"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }


    /**
     * Restores saved selections from the repository and loads the add-on list if none is held yet.
     * Without a connection it shows the shared internet dialog instead, or a toast when appUtils
     * is absent.
     */
    private void syncSelectionState() {
        List<SelectionModel> list = selectionHelper.getAll();
        if (list != null && !list.isEmpty()) {
            // Saved selections replace the in-memory list entirely rather than merging with it.
            selectedItems.clear();
            selectedItems.addAll(list);
            // A fetch happens only while broadcasterBouquets is empty, so once data is loaded,
            // later visibility changes do not call the server again.
            if (broadcasterBouquets == null || broadcasterBouquets.isEmpty()) {

                if (appUtils != null && appUtils.isConnected()) {
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();

                    fetchAddOnList();
                } else {
                    if (appUtils != null) {
                        // The internet dialog is created once and then reused, so repeated checks
                        // never stack several dialogs.
                        if (alertDialog == null) alertDialog = appUtils.buildInternetDialog();
                        if (alertDialog != null && !alertDialog.isShowing()) alertDialog.show();
                    } else
                        Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // With nothing saved, selectedItems is left unchanged and the same fetch-or-warn logic
            // runs.
            if (broadcasterBouquets == null || broadcasterBouquets.isEmpty()) {
                if (appUtils != null && appUtils.isConnected()) {
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                    fetchAddOnList();
                } else {
                    if (appUtils != null) {
                        if (alertDialog == null) alertDialog = appUtils.buildInternetDialog();
                        if (alertDialog != null && !alertDialog.isShowing()) alertDialog.show();
                    } else
                        Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Asks the adapter to persist its selections. Before onCreateView the adapter is null and
     * nothing happens.
     */
    public void saveSelectionState() {
        if (adapter == null) return;
        // Persisting needs both the adapter's selections and the fragment's selectedItems to be
        // non-empty. If either is empty, nothing is written.
        if (!adapter.selections.isEmpty() && !selectedItems.isEmpty()) adapter.persistSelections();
    }

    @Override
    public void onIntResult(int mode) {
        // Only a result of 1 dismisses the internet dialog; other values are ignored.
        if (mode == 1) {
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // virtualPackModel stays null when the "VirtualPackModel" argument is missing, and
        // fetchAddOnList and onInfoRequested both dereference it.
        Bundle bundleExtras = getArguments();
        if (bundleExtras != null) {
            if (bundleExtras.containsKey("VirtualPackModel")) {
                virtualPackModel = bundleExtras.getParcelable("VirtualPackModel");
            }
        }

        // Dialogs and helpers are bound to the activity the fragment is attached to when it is
        // created.
        progressDialog = new ProgressDialog(getActivity());
        appUtils = new DialogHelper2(getActivity());
        progressDialog.setMessage("loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // The lists are created once per fragment instance, before any view exists, so adapters
        // and callbacks always receive non-null lists.
        allBouquets = new ArrayList<>();
        broadcasterBouquets = new ArrayList<>();
        selectedItems=new ArrayList<>();
        channelResults=new ArrayList<>();
        channelList=new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pack_change_broadcaster, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The host must be a VirtualPackAddonActivity. Its toolbar views are used directly below
        // and in setUserVisibleHint.
        activity = (VirtualPackAddonActivity) getActivity();

        selectionHelper = new SelectionRepository(activity);

        // A two-column vertical grid.
        GridLayoutManager llm = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerviewBroadcaster.setLayoutManager(llm);
        // The first adapter is built over allBouquets and is replaced once a fetch returns BQ
        // entries.
        adapter = new PackChangeAlacrteAdapter(activity, allBouquets, selectedItems,this,this);
        mRecyclerviewBroadcaster.setAdapter(adapter);
        // Hides the balance, notification and logout controls and shows this page's title.
        // setUserVisibleHint repeats this when the page comes back into view.
        if (activity != null) {
            activity.mTextViewNotification.setVisibility(View.GONE);
            activity.mTextViewCurrentBalance.setVisibility(View.GONE);
            activity.mTextViewCurrentBalanceAmount.setVisibility(View.GONE);
            activity.mButtonLogout.setVisibility(View.GONE);
            activity.mTextViewToolbarTitle.setVisibility(View.VISIBLE);
            activity.mTextViewToolbarTitle.setText(R.string.BroadcasterAddOn);
        }
        // Typing in the search box drives onQueryTextChange below.
        mSearchView.setOnQueryTextListener(FragmentVirtualPackBroadcasterAddsOn.this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which leaves the bound view fields null until the
        // next onCreateView.
        unbinder.unbind();
    }

    // Keeps a comma-separated list of the checked ids
    @Override
    public void onPackageStateChanged(int channelId, String name) {
        // Any name other than "check" is treated as an uncheck. Starting from "", checking 5 gives
        // "5,", then checking 12 gives "5,12,", and checking 5 again leaves it unchanged because
        // ",5,12," already contains ",5,".
        if (name.equals("check")) {
            if (!("," + selectedChannelIds).contains("," + channelId + ",")) {
                selectedChannelIds += channelId + ",";
            }
            AppConstants.selectedChannelIds = selectedChannelIds;
        } else {
            // The leading comma lets the first id match as well. Unchecking 5 turns ",5,12," into
            // ",12,", and substring(1) gives "12,". Removing an id that is not present leaves the
            // string as it was.
            selectedChannelIds = ("," + selectedChannelIds).replace("," + channelId + ",", ",").substring(1);
            AppConstants.selectedChannelIds = selectedChannelIds;
        }
    }

    @OnClick(R.id.btn_back)
    public void btnBack(View view) {
        if (getActivity() != null) {
            // Selections are saved before the host switches pages; back goes to page 0 and next
            // goes to page 2.
            saveSelectionState();
            ((VirtualPackAddonActivity) getActivity()).setCurrentPage(0);
        }
    }

    @OnClick(R.id.btn_next)
    public void btnNext(View view) {
        if (getActivity() != null) {
            saveSelectionState();
            ((VirtualPackAddonActivity) getActivity()).setCurrentPage(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration done in onResume. Unregistering a receiver that was never
        // registered throws, so the two must stay matched.
        activity.unregisterReceiver(networkReceiver);
    }

    @Override
    public void onInfoRequested(in.evrolor.Model.BouquetAddOn.Result result) {

        // Asks for the channels of the one tapped package, wrapped in a single-element packages
        // list.
        List<Packages> packagesList = new ArrayList<>();
        GetChannelsByPackageID getChannelsRelease = new GetChannelsByPackageID();
        // The area id comes from the pack's language zone, and the sms id is always sent as "0".
        getChannelsRelease.setAreaId(virtualPackModel.getLaguageZone());
        getChannelsRelease.setSmsId("0");
        Packages packages = new Packages();
        packages.setPackageId(result.getPackageID());
        packages.setPackageType(result.getPackageType());
        packages.setSchemeId(result.getSchemeID());
        packagesList.add(packages);
        getChannelsRelease.setPackages(packagesList);

        Gson objMapper = new Gson();
        String stringJson = objMapper.toJson(getChannelsRelease);
        EncodedRequestt encodedRequestt = appUtils.encryptRequest(stringJson);

        TradeAppService tradeAppService = ApiClientFactory
                .createSvcClient()
                .create(TradeAppService.class);

        // This call uses the ApiCall wrapper rather than the Retrofit Call used by fetchAddOnList.
        ApiCall<String> stringCall = tradeAppService.getChannelsByPackageId(encodedRequestt);
        stringCall.enqueue(new ApiCallback<String>() {
            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {

                if (getActivity() != null && !getActivity().isFinishing()) {

                    channelList.clear();
                    channelResults.clear();
                    // Decrypted before Gson maps it onto the package-wise channel model.
                    String stringValue = appUtils.decryptString(response.body());
                    GetAllPackagewiseChannels objGetPackWiseChannels = objMapper.fromJson(stringValue, GetAllPackagewiseChannels.class);
                    // Result code 0 is success. Any other code shows the server's description
                    // instead. An error status has no body and parses to null; it falls to the
                    // no-records branch, which shows nothing for a null body.
                    if (objGetPackWiseChannels == null || objGetPackWiseChannels.getResultCode() == 0) {
                        if (objGetPackWiseChannels != null && objGetPackWiseChannels.getResult() != null && objGetPackWiseChannels.getResult().size() > 0) {

                            channelResults.addAll(objGetPackWiseChannels.getResult());

                            for (int i = 0; i < channelResults.size(); i++) {
                                // Each result is flattened into a Channel, with the channel's
                                // genre name stored as its category.
                                Channel channel = new Channel();
                                channel.setChannelName(channelResults.get(i).getChannel().getChannelName());
                                channel.setChannelID(channelResults.get(i).getChannel().getChannelID());
                                channel.setChannelType(channelResults.get(i).getChannel().getChannelType());
                                channel.setChannelCategory(channelResults.get(i).getChannel().getGenre().getGenreName());

                                // Repeated channels are skipped as far as Channel's equality
                                // decides.
                                if (!channelList.contains(channel)) {
                                    channelList.add(channel);
                                }
                            }

                            if (activity != null) {

                                GridLayoutManager llm = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
                                // The dialog cannot be closed by back or by an outside touch; only
                                // the cancel image closes it.
                                Dialog dialog = new Dialog(activity);
                                dialog.setContentView(R.layout.channellist_activity);
                                dialog.setCancelable(false);
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                dialog.setCanceledOnTouchOutside(false);

                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();

                                RecyclerView mRecyclerView = dialog.findViewById(R.id.RecyclerView);
                                mRecyclerView.setLayoutManager(llm);
                                ChannelListAdapter adapter = new ChannelListAdapter(activity, channelList );
                                mRecyclerView.setAdapter(adapter);
                                ((ImageView) dialog.findViewById(R.id.Imageview_Cancel)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        dialog.cancel();

                                        if (progressDialog != null && progressDialog.isShowing())
                                            progressDialog.dismiss();
                                    }
                                });
                                dialog.show();
                                // The width is set after show() so the window spans the screen
                                // width while its height wraps the list.
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                            }
                        } else {
                            // An empty result shows the no-records message only when a body
                            // exists.
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();

                            if (appUtils != null) {
                                if (response.body() != null) {
                                    appUtils.showDialogOnly(getString(R.string.no_record_found));
                                }
                            }
                        }
                    } else {
                        // A non-zero result code shows the server's description instead of the
                        // list.
                        appUtils.showDialogOnly(objGetPackWiseChannels.getResultDesc());
                    }
                }

            }

            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {

                if (getActivity() != null && !getActivity().isFinishing()) {

                    // Hide Progress Dialog
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    if (appUtils != null) {
                        // Unlike fetchAddOnList, there is no generic fallback text here; the
                        // throwable's message is shown as it is.
                        appUtils.showDialogOnly(t.getLocalizedMessage());
                    }
                }
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh receiver is created on each resume with this fragment as its callback. onPause
        // unregisters that same instance.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter broadcastIntentFilter = new IntentFilter();
        broadcastIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        broadcastIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33, registering a receiver for these broadcasts needs an explicit export flag,
        // so the flagged overload is used there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            int receiverFlags = ContextCompat.RECEIVER_EXPORTED;
            activity.registerReceiver(networkReceiver, broadcastIntentFilter, receiverFlags);
        } else {
            activity.registerReceiver(networkReceiver, broadcastIntentFilter);
        }

        // Connectivity is checked again on every resume. The internet dialog is dismissed when
        // online and shown, or built first, when offline.
        if (appUtils != null && appUtils.isConnected()) {
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();

        } else {
            if (appUtils != null) {
                if (alertDialog == null) alertDialog = appUtils.buildInternetDialog();
                if (alertDialog != null && !alertDialog.isShowing()) alertDialog.show();
            } else
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour; filtering
        // is done as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            // Clearing the query restores the full BQ list through refreshPackages, passing an
            // empty second list, and shows the button bar again.
            if (newText.isEmpty()) {
                adapter.refreshPackages(broadcasterBouquets, new ArrayList<>());
                mConstraintButton.setVisibility(View.VISIBLE);
            } else {
                // Any other text is handed to the adapter's filter, which runs asynchronously.
                adapter.getFilter().filter(newText);
            }
        }
        // Returning true marks the text change as handled.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // activity is set in onCreateView, so a visibility change that arrives before the view
        // exists does nothing.
        if (isVisibleToUser) {
            if (activity != null) {
                activity.mTextViewNotification.setVisibility(View.GONE);
                activity.mTextViewCurrentBalance.setVisibility(View.GONE);
                activity.mTextViewCurrentBalanceAmount.setVisibility(View.GONE);
                activity.mButtonLogout.setVisibility(View.GONE);
                activity.mTextViewToolbarTitle.setVisibility(View.VISIBLE);
                // Restoring and fetching happen only while allBouquets is empty.
                if (allBouquets == null || allBouquets.isEmpty()) {
                    syncSelectionState();
                }
                activity.mTextViewToolbarTitle.setText(R.string.BroadcasterAddOn);
            }
        }else{
            // Losing visibility saves the current selections, the same as the back and next
            // buttons.
            saveSelectionState();
        }
    }
}

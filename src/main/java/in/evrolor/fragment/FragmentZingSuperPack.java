/*
 * Shows the ala-carte package picker for one subscriber: it builds a request from the Subscriber
 * passed under the "data" argument, runs its JSON through nativeDes, posts it with the voucher
 * client and turns the decoded reply into genre groups and a package list. Genre taps in the grid
 * filter the package list to the selected genres. Package checkbox taps add or remove choices
 * under two caps read from the first rules entry, one for kids or infotainment genres and one for
 * all other genres. Chosen packages are kept in selectedValues and as SelectionModel rows in
 * selections, which saveSelections writes to the repository. The back and optimize buttons report
 * "button_back" or "button_submit" to the host through StringResultListener.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import api.ApiService;

import app.store.SelectionRepository;

import app.config2.AppConstants;

import app.util.DebugLog;
import app.util.IntCallback;
import app.util.SessionManager;
import app.util.StringResultListener;
import util.PrefKeys;
import app.util.NullSafe;
import app.util.DialogHelper2;

import app.session.PreferenceReader;

import com.google.gson.Gson;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Model.AddsONModel;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllApplicableChannel;
import in.evrolor.Model.zing_model.GetMapChannelsQueryNew;
import in.evrolor.activity.AY;
import in.evrolor.activity.PackChangeAddsOnActivity_new;
import in.evrolor.activity.R;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;
import in.evrolor.model.channel.Channel;
import in.evrolor.models.getzingalacartechannels.AlacrteKeyModel;
import in.evrolor.models.getzingalacartechannels.GetAllZingAlaCarteChannel;
import in.evrolor.models.getzingalacartechannels.SelectedModelValue;
import in.evrolor.models.getzingalacartechannels.ZingAlaCarteRulesList;
import in.evrolor.models.getzingalacartechannels.ZingPackagesList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.adapter2.PackageListAdapter;
import app.adapter2.CategoryAdapter;

public class FragmentZingSuperPack extends Fragment implements IntCallback, SearchView.OnQueryTextListener, View.OnClickListener, PackageListAdapter.PackageCheckListener, CategoryAdapter.CategorySelectListener {


    /**
     * Rows that saveSelections hands to SelectionRepository; addSelectionForGenre and
     * onPackageChecked keep them in step with selectedValues and use contains checks to skip
     * duplicates.
     */
    public List<SelectionModel> selections = new ArrayList<>();
    /**
     * Packages currently chosen on screen; kidsSelectedCount and anyGenreSelectedCount track how
     * many of them fall in each genre class.
     */
    public ArrayList<SelectedModelValue> selectedValues = new ArrayList<>();
    /**
     * Packages the user has unchecked; checking one again removes it from this list.
     */
    public ArrayList<SelectedModelValue> alreadyOptedValues = new ArrayList<>();
    StringResultListener callback;
    List<String> genreNames = new ArrayList<>();
    Context context;
    View rootView;

    @BindView(R.ViewIds.recycler_genere)
    RecyclerView genereRv;
    @BindView(R.ViewIds.zingRv)
    RecyclerView zingRv;
    @BindView(R.ViewIds.btn_back)
    Button mBtnBack;
    @BindView(R.ViewIds.btn_optimize)
    Button mBtnOptimize;
    private Subscriber subscriber;
    private List<AddsONModel> addOns = new ArrayList<>();
    private DialogHelper2 messageHelper;
    private TreeMap<String, ArrayList<Channel>> channelMap;
    private ArrayList<SelectionModel> selectionList;
    private boolean loading = false;
    private int pendingCount = 0;
    private PackageListAdapter zingAdapter;
    private CategoryAdapter genreAdapter;
    /**
     * Caps and counters for the two genre classes. The caps come from the first rules entry and
     * stay 0 until a reply sets them, so with no rules every check is refused.
     */
    private int maxKidsGenre = 0;
    private int kidsSelectedCount = 0;
    private int maxAnyGenre = 0;
    private int maxAlaCarte = 0;
    private int anyGenreSelectedCount = 0;
    /**
     * Set once a class reaches its cap; any uncheck in that class clears it.
     */
    private boolean kidsLimitReached;
    private boolean genericLimitReached;
    private PackChangeAddsOnActivity_new activity;
    private int hdFlag;
    /**
     * Packages grouped by the trimmed, lower-cased genre name of each package's first channel; the
     * keys carry the selected flag that onItemSelected toggles.
     */
    private TreeMap<AlacrteKeyModel, ArrayList<ZingPackagesList>> channelGroups;
    /**
     * The list zingAdapter shows; each reply replaces it, and onItemSelected refills it in place.
     */
    private List<ZingPackagesList> packages;
    /**
     * Key strings of the genres currently selected, kept in step by onItemSelected.
     */
    private ArrayList<String> selectedGenreKeys;
    private ArrayList<AlacrteKeyModel> selectedGenres = new ArrayList<>();

    private SelectionRepository selectionManager;
    private SessionManager dataManager;
    private ApiService apiService;
    private AlertDialog alertDialog = null;
    private ProgressDialog loadingDialog;
    Unbinder unbinder;

    /**
     * Replaces selectionList with the stored rows only when the repository returns some; a null or
     * empty result leaves the current list as it is.
     */
    private void restoreSelections() {
        final List<SelectionModel> saved = selectionManager.getAll();
        if (saved == null || saved.isEmpty()) {
            return;
        }
        selectionList.clear();
        selectionList.addAll(saved);
    }

    /**
     * Builds the request from subscriber, passes its JSON through nativeDes.desENC, and posts it
     * with the voucher client; the callbacks below handle the reply. subscriber must be set, since
     * almost every request field reads it.
     */
    private void fetchZingPackages() {
        loading = true;

        AY nativeDes = new AY();
        Gson jsonMapper = new Gson();

        GetMapChannelsQueryNew getMapChannelsQuery = new GetMapChannelsQueryNew();
        getMapChannelsQuery.setSMSID(NullSafe.toIntOrMinusOne(subscriber.getSmsId()));
        if (subscriber.getIsHDSubs()) {
            hdFlag = 1;
        } else {
            hdFlag = 0;
        }

        // The progress dialog shows only while the fragment is visible to the user; both callbacks
        // dismiss it.
        if (getUserVisibleHint() && loadingDialog != null) {
            loadingDialog.show();
        }

        GetAllApplicableChannel getAllApplicableChannel = new GetAllApplicableChannel();
        getAllApplicableChannel.setIsHDSubs(String.valueOf(hdFlag));
        getAllApplicableChannel.setPayTerm(NullSafe.nullToZero(subscriber.getPayterm()));
        getAllApplicableChannel.setStateID(NullSafe.nullToZero(String.valueOf(subscriber.getStateId())));
        getAllApplicableChannel.setSMSID(NullSafe.nullToZero(String.valueOf(subscriber.getSmsId())));
        getAllApplicableChannel.setSource("MT");
        getAllApplicableChannel.setZoneID(NullSafe.nullToZero(String.valueOf(subscriber.getLangZoneId())));
        getAllApplicableChannel.setParentVCNo("");
        getAllApplicableChannel.setIsFreeMode("0");
        // A non-empty global scheme ID takes priority over the subscriber's own scheme code.
        if (AppConstants.schemeId != null && !AppConstants.schemeId.isEmpty())
            getAllApplicableChannel.setSchemeID(AppConstants.schemeId);
        else
            getAllApplicableChannel.setSchemeID(subscriber.getSchemeCode());
        getAllApplicableChannel.setInernalUserID("0");
        getAllApplicableChannel.setPackageIDsToExcluded(AppConstants.packIdCsv);
        getAllApplicableChannel.setVirtualSchemeID(AppConstants.virtualSchemeId);
        // The user ID is set only while the fragment is attached; otherwise the field keeps the
        // model's default.
        if (getActivity() != null) {
            getAllApplicableChannel.setUserID(NullSafe.nullToZero(String.valueOf(PreferenceReader.getStoredInt(getActivity()))));
        }
        getAllApplicableChannel.setIsFreeMode("0");

        String jsonData = jsonMapper.toJson(getAllApplicableChannel);

        EncodedRequestt modelPostEncode = new EncodedRequestt();

        modelPostEncode.setInputData(nativeDes.desENC(jsonData));

        ApiCall<String> getMapChannelsResponseCall;
        getMapChannelsResponseCall = new ApiCall<>(ApiClientFactory.createVoucherClient().create(ApiService.class).getZingFTAFreeAlacarte(modelPostEncode));

        getMapChannelsResponseCall.clone().enqueue(new ApiCallback<String>() {
            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                // State is reset before the attach check, so a reply that arrives after detaching
                // still clears selectedValues, the counters and the groups.
                selectedValues.clear();
                kidsSelectedCount = 0;
                anyGenreSelectedCount = 0;
                kidsLimitReached = false;
                genericLimitReached = false;
                channelGroups = new TreeMap<>();
                packages = new ArrayList<>();
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                ArrayList<ZingPackagesList> data = new ArrayList<>();
                try {
                    if (response.isSuccessful()) {
                        String body = response.body();
                        if (body != null) {
                            // The body goes through nativeDes.desDC before Gson parses it.
                            body = new String(nativeDes.desDC(body));
                            DebugLog.logInfo("zing result", "zingList: " + body);
                            GetAllZingAlaCarteChannel zingList = jsonMapper.fromJson(body, GetAllZingAlaCarteChannel.class);
                            if (context != null && zingList != null) {
                                // Only result code 0 with a non-empty packages list rebuilds the
                                // screen; any other reply leaves the views unchanged and shows no
                                // message.
                                if (zingList.getResultCode() == 0) {
                                    if (zingList.getResult() != null) {
                                        if (zingList.getResult().getPackagesList() != null && zingList.getResult().getPackagesList().size() > 0) {
                                            List<ZingAlaCarteRulesList> zingAlaCarteRulesLists = zingList.getResult().getZingAlaCarteRulesList();
                                            if (zingAlaCarteRulesLists != null && zingAlaCarteRulesLists.size() > 0) {
                                                // Only the first rules entry sets the caps; if no
                                                // rules come back, the caps keep their earlier
                                                // values, 0 at first.
                                                maxKidsGenre = zingAlaCarteRulesLists.get(0).getMaxNoAllowedFromKidsGenre();
                                                maxAnyGenre = zingAlaCarteRulesLists.get(0).getMaxNoAllowFromAnyGenre();
                                                maxAlaCarte = zingAlaCarteRulesLists.get(0).getMaxNoOfAlaCarteAllowed();
                                            }
                                            List<ZingPackagesList> zingPackagesLists = zingList.getResult().getPackagesList();
                                            packages.addAll(zingPackagesLists);
                                            for (int i = 0; i < zingPackagesLists.size(); i++) {
                                                AlacrteKeyModel alacarteKeyModel = new AlacrteKeyModel();
                                                // Each package must have at least one channel with a
                                                // genre, or the exception goes to the catch below.
                                                // channelGroups is a TreeMap, so containsKey and get
                                                // match keys by AlacrteKeyModel's ordering, and
                                                // packages whose keys that ordering treats as equal
                                                // share one list.
                                                alacarteKeyModel.setKey(zingPackagesLists.get(i).getChannells().get(0).getGenre().getGenreName().trim().toLowerCase());
                                                alacarteKeyModel.setSelected(false);
                                                if (!channelGroups.containsKey(alacarteKeyModel)) {
                                                    ArrayList<ZingPackagesList> channelList = new ArrayList<>();
                                                    channelList.add(zingPackagesLists.get(i));
                                                    channelGroups.put(alacarteKeyModel, channelList);
                                                } else {
                                                    ArrayList<ZingPackagesList> channelList = channelGroups.get(alacarteKeyModel);
                                                    if (channelList != null)
                                                        channelList.add(zingPackagesLists.get(i));
                                                }
                                            }
                                            if (!channelGroups.isEmpty()) {
                                                genreAdapter = new CategoryAdapter(context, channelGroups, FragmentZingSuperPack.this);
                                                genereRv.setAdapter(genreAdapter);
                                                if (zingRv != null) {
                                                    // Already-opted packages are recorded first, so they
                                                    // count against the caps before the user touches
                                                    // anything.
                                                    for (ZingPackagesList zingPackage : packages) {
                                                        recordIfAlreadyOpted(zingPackage);
                                                    }
                                                    // Collections.sort is stable, so the second sort
                                                    // puts already-opted packages first and keeps
                                                    // lock-in packages ahead within each group. Example:
                                                    // starting from A (lock-in, not opted), B (opted, no
                                                    // lock-in), C (lock-in, opted), the first sort gives
                                                    // A, C, B and the second gives C, B, A.
                                                    Collections.sort(packages, (z1, z2) -> compareLockInDesc(z1, z2));
                                                    Collections.sort(packages, (z1, z2) -> compareAlreadyOpted(z1, z2));

                                                    // The new adapter takes this packages list, the same
                                                    // object that onItemSelected later clears and
                                                    // refills.
                                                    zingAdapter = new PackageListAdapter(context, packages, FragmentZingSuperPack.this);
                                                    zingRv.setAdapter(zingAdapter);
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    }
                } catch (Exception e) {
                    // Parsing and screen-building errors end here and show the generic message
                    // when messageHelper exists.
                    e.printStackTrace();
                    if (messageHelper != null) {
                        messageHelper.showDialogOnly(getString(R.string.unable_to_procees));
                    }
                }
            }

            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (messageHelper != null) {
                    // Falls back to the generic message when the throwable has no localized text.
                    String message = t.getLocalizedMessage();
                    if (message == null || message.isEmpty()) {
                        messageHelper.showDialogOnly(getString(R.string.unable_to_procees));
                    } else {
                        messageHelper.showDialogOnly(t.getLocalizedMessage());
                    }
                }
            }
        });


    }

    /**
     * Sends a package that the server marks as opted (isAlreadyOpted 1) through the cap logic,
     * unless selectedValues already holds it.
     */
    private void recordIfAlreadyOpted(ZingPackagesList z) {
        if (z.getIsAlreadyOpted() == 1) {
            SelectedModelValue selectedModelValue = new SelectedModelValue(String.valueOf(z.getPackageID()), z.getPackageName(), z.getPriceWithTax(), z.getIsInLockIn(), z.getPackageType(), z.getPackageCategory());
            if (!selectedValues.contains(selectedModelValue)) {
                addSelectionForGenre(z.getGenre(), selectedModelValue);
            }
        }
    }

    // Sort comparator that puts already opted packages first; recordIfAlreadyOpted records them.
    private int compareAlreadyOpted(ZingPackagesList z1, ZingPackagesList z2) {
        return z2.getIsAlreadyOpted() - z1.getIsAlreadyOpted();
    }

    /**
     * Sorts by lock-in flag in descending order: the package with the larger value comes first.
     */
    private static int compareLockInDesc(ZingPackagesList z1, ZingPackagesList z2) {
        return z2.getIsInLockIn() - z1.getIsInLockIn();
    }

    /**
     * Genres containing "infotainment" or "kids" in any case use the kids cap; all other genres
     * use the general cap, and genre must not be null. The limit flag is set only when a later
     * call finds the count equal to the cap. Example with maxKidsGenre 2: the first two opted kids
     * packages are added and the count reaches 2; a third sets kidsLimitReached and is not
     * recorded.
     */
    private void addSelectionForGenre(String genre, SelectedModelValue selectedModelValue) {
        boolean isKids = genre.toLowerCase().contains("infotainment") || genre.toLowerCase().contains("kids");
        if (isKids) {
            if (maxKidsGenre == kidsSelectedCount) {
                kidsLimitReached = true;
                return;
            }
            if (kidsSelectedCount < maxKidsGenre) {
                selectedValues.add(selectedModelValue);
                SelectionModel selectionModel = new SelectionModel();
                selectionModel.setPackageId(selectedModelValue.getId());
                selectionModel.setSelectedPrice("" + selectedModelValue.getPriceWithTax());
                selectionModel.setPackageType("" + selectedModelValue.getPackageType());
                selectionModel.setPackageName(selectedModelValue.getPackageName());
                selectionModel.setChannelID("");
                selectionModel.setServiceId("");
                selectionModel.setPackageCategory("");

                // contains relies on SelectionModel equality, so a matching row is not added
                // twice.
                if (!selections.contains(selectionModel)) {
                    selections.add(selectionModel);
                }
            }
            kidsSelectedCount = kidsSelectedCount + 1;
        } else {
            if (maxAnyGenre == anyGenreSelectedCount) {
                genericLimitReached = true;
                return;
            }
            if (anyGenreSelectedCount < maxAnyGenre) {
                selectedValues.add(selectedModelValue);
                SelectionModel selectionModel = new SelectionModel();
                selectionModel.setPackageId(selectedModelValue.getId());
                selectionModel.setSelectedPrice("" + selectedModelValue.getPriceWithTax());
                selectionModel.setPackageType("" + selectedModelValue.getPackageType());
                selectionModel.setPackageName(selectedModelValue.getPackageName());
                selectionModel.setChannelID("");
                selectionModel.setServiceId("");
                selectionModel.setPackageCategory("");


                if (!selections.contains(selectionModel)) {
                    selections.add(selectionModel);
                }
            }
            anyGenreSelectedCount = anyGenreSelectedCount + 1;
        }
    }

    /**
     * Result code 1 closes the no-internet dialog if it is showing; other codes are ignored.
     */
    @Override
    public void onIntResult(int resultCode) {
        if (resultCode == 1) {
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        }
    }

    /**
     * Counts the rows in selections, including server-opted packages recorded when the reply
     * loaded.
     */
    public int getSelectionCount() {
        return selections.size();
    }

    /**
     * Both search callbacks do nothing and return false, which leaves the default handling in
     * place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Needs the host activity's toolbar views; does nothing until onCreate has set activity.
     */
    public void setupToolbar() {
        if (activity != null) {
            activity.mToolbar_Next.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setVisibility(View.VISIBLE);
            activity.mToolbar_Title.setText(activity.getString(R.string.ZingAddon));
            activity.mToolbar_Back.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the whole stored set with selections. When selections is empty nothing is written,
     * so an earlier stored set stays.
     */
    public void saveSelections() {
        if (selectionManager != null && !selections.isEmpty()) {
            selectionManager.deleteAll();
            selectionManager.insertAll(selections);
        }
    }

    /**
     * The ala-carte cap from the first rules entry, 0 until a reply sets it; this class itself
     * does not check against it.
     */
    public int getMaxAlaCarte() {
        return maxAlaCarte;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // context is stored before the cast, so it is kept even when the host is not a
        // StringResultListener; in that case callback stays null.
        try {
            this.context = context;
            callback = (StringResultListener) context;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be PackChangeAddsOnActivity_new, or this cast throws.
        activity = (PackChangeAddsOnActivity_new) getActivity();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The subscriber comes from the "data" argument; fetchZingPackages dereferences it, so
            // the argument is required.
            subscriber = (Subscriber) bundle.getSerializable("data");
        }
        if (getActivity() != null) {
            messageHelper = new DialogHelper2(getActivity());
            selectionManager = new SelectionRepository(getActivity());
        }
        dataManager = SessionManager.obtain(getActivity());
        channelMap = new TreeMap<>();
        selectionList = new ArrayList<>();
        apiService = ApiClientFactory.createClient(context).create(ApiService.class);
        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("loading...");
        // The user cannot cancel the dialog, so it closes only when a reply or a failure arrives.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zing_super_pack, container, false);
        // Views are bound before zingRv or genereRv is used; onDestroyView releases unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        zingRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        genereRv.setLayoutManager(gridLayoutManager);
        setupToolbar();
        channelMap = new TreeMap<>();
        selectionList = new ArrayList<>();
        selectedGenreKeys = new ArrayList<>();
        packages = new ArrayList<>();
        // An empty adapter is attached first, so the list has an adapter until the reply replaces
        // it.
        zingAdapter = new PackageListAdapter(context, packages, this);
        zingRv.setAdapter(zingAdapter);
        restoreSelections();
        // The request goes out only when messageHelper reports a connection. Otherwise the
        // no-internet dialog is built once, reused by later views and closed through
        // onIntResult(1).
        if (messageHelper != null && messageHelper.isConnected()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            fetchZingPackages();
        } else {
            if (messageHelper != null) {
                if (alertDialog == null) {
                    alertDialog = messageHelper.buildInternetDialog();
                }
                if (alertDialog != null && !alertDialog.isShowing())
                    alertDialog.show();
            } else {
                Toast.makeText(activity, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
        if (selections == null) {
            selections = new ArrayList<>();
        }
        // selectedValues and alreadyOptedValues are emptied for every new view, while selections
        // carries over.
        if (selectedValues == null) {
            selectedValues = new ArrayList<>();
        } else {
            selectedValues.clear();
        }

        if (alreadyOptedValues == null) {
            alreadyOptedValues = new ArrayList<>();
        } else {
            alreadyOptedValues.clear();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and nulls the view fields; a second unbind throws.
        unbinder.unbind();
    }


    /**
     * Handles a checkbox change for the package at position, which must index packages as
     * zingAdapter shows it. A check is accepted only if the value is new and its genre class is
     * under its cap; a refused new value has its box reset, packages[position] marked unselected
     * and a toast shown. Unchecking a chosen value removes it, moves it to alreadyOptedValues and
     * frees one slot in its class.
     */
    @Override
    public void onPackageChecked(int position, boolean isChecked, int id, String name, int inLockIn, double priceWithTax, String packageType, String packageCategory, String genre, CheckBox compoundButton) {
        SelectedModelValue selectedModelValue = new SelectedModelValue(String.valueOf(id), name, priceWithTax, inLockIn, packageType, packageCategory);
        boolean isKids = genre.toLowerCase().contains("infotainment") || genre.toLowerCase().contains("kids");
        if (isChecked) {
            alreadyOptedValues.remove(selectedModelValue);

            // A kids check with its cap full falls to the else, where the !isKids test fails, so
            // the check is refused.
            if (isKids && !kidsLimitReached && kidsSelectedCount < maxKidsGenre) {
                if (!selectedValues.contains(selectedModelValue)) {
                    kidsSelectedCount = kidsSelectedCount + 1;
                    selectedValues.add(selectedModelValue);
                    SelectionModel selectionModel = new SelectionModel();
                    selectionModel.setPackageId(selectedModelValue.getId());
                    selectionModel.setSelectedPrice("" + selectedModelValue.getPriceWithTax());
                    selectionModel.setPackageType("" + selectedModelValue.getPackageType());
                    selectionModel.setPackageName(selectedModelValue.getPackageName());
                    selectionModel.setChannelID("");
                    selectionModel.setServiceId("");
                    selectionModel.setPackageCategory("");


                    if (!selections.contains(selectionModel)) {
                        selections.add(selectionModel);
                    }
                    // Example with maxKidsGenre 2 and one kids package already chosen: this check
                    // makes the count 2 and sets kidsLimitReached, so the next kids check is
                    // refused.
                    if (maxKidsGenre == kidsSelectedCount) {
                        kidsLimitReached = true;
                    }
                }
            } else {
                if (!isKids && !genericLimitReached && anyGenreSelectedCount < maxAnyGenre) {
                    if (!selectedValues.contains(selectedModelValue)) {
                        anyGenreSelectedCount = anyGenreSelectedCount + 1;
                        if (maxAnyGenre == anyGenreSelectedCount) {
                            genericLimitReached = true;
                        }
                        selectedValues.add(selectedModelValue);
                        SelectionModel selectionModel = new SelectionModel();
                        selectionModel.setPackageId(selectedModelValue.getId());
                        selectionModel.setSelectedPrice("" + selectedModelValue.getPriceWithTax());
                        selectionModel.setPackageType("" + selectedModelValue.getPackageType());
                        selectionModel.setPackageName(selectedModelValue.getPackageName());
                        selectionModel.setChannelID("");
                        selectionModel.setServiceId("");
                        selectionModel.setPackageCategory("");


                        if (!selections.contains(selectionModel)) {
                            selections.add(selectionModel);
                        }
                    }
                } else {
                    // A value that is already chosen is left alone here; only a new value is
                    // refused and reset on screen.
                    if (!selectedValues.contains(selectedModelValue)) {
                        // If setChecked calls back into this method with isChecked false, the
                        // uncheck path returns early, because the value was never added.
                        compoundButton.setChecked(false);
                        packages.get(position).setIsSelected(0);
                        compoundButton.setButtonDrawable(context.getResources().getDrawable(R.drawable.ic_check_box_outline));
                        Toast.makeText(context, context.getResources().getString(R.string.zingselectcheck), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } else {
            // Unchecking a value that is not in selectedValues, such as one refused above, changes
            // nothing.
            if (!selectedValues.contains(selectedModelValue)) {
                return;
            }
            selectedValues.remove(selectedModelValue);
            // This model exists only to find the row to remove; selections.remove matches it
            // through SelectionModel equality.
            SelectionModel selectionModel = new SelectionModel();
            selectionModel.setPackageId("" + selectedModelValue.getId());
            selectionModel.setSelectedPrice("" + selectedModelValue.getPriceWithTax());
            selectionModel.setPackageType("Channels");
            selectionModel.setPackageName(selectedModelValue.getPackageName());
            selectionModel.setPackageCategory("");
            selectionModel.setChannelID("");
            selectionModel.setServiceId("");
            selectionModel.setPackageCategory("");


            selections.remove(selectionModel);
            if (!alreadyOptedValues.contains(selectedModelValue)) {
                alreadyOptedValues.add(selectedModelValue);
            }

            // Every uncheck in a class frees one slot and clears that class's limit flag.
            if (isKids) {
                kidsSelectedCount = kidsSelectedCount - 1;
                kidsLimitReached = false;
            } else {
                anyGenreSelectedCount = anyGenreSelectedCount - 1;
                genericLimitReached = false;
            }
        }
    }

    @Override
    @OnClick({R.ViewIds.btn_back, R.ViewIds.btn_optimize})
    public void onClick(View v) {
        // Back reports "button_back". Optimize first stores "1" under the optimize preference key,
        // only while attached, and then reports "button_submit". callback must have been set by
        // onAttach.
        switch (v.getId()) {
            case R.ViewIds.btn_back:
                callback.onResult("button_back");
                break;
            case R.ViewIds.btn_optimize:
                if (getActivity() != null) {
                    dataManager.putString(PrefKeys.getOptimizeKey(), String.valueOf(1));
                }
                callback.onResult("button_submit");
                break;
        }
    }


    /**
     * Toggles the tapped genre and rebuilds packages from every selected genre in map order; with
     * no genre selected the list ends up empty. channelGroups must already exist from a reply.
     */
    @Override
    public void onItemSelected(AlacrteKeyModel alacrteKeyModel) {
        // The stored key is removed, the passed object is toggled and put back with the same list,
        // so the map then holds the adapter's instance.
        if (channelGroups.containsKey(alacrteKeyModel)) {
            ArrayList<ZingPackagesList> channelList = channelGroups.get(alacrteKeyModel);
            channelGroups.remove(alacrteKeyModel);
            alacrteKeyModel.setSelected(!alacrteKeyModel.isSelected());
            channelGroups.put(alacrteKeyModel, channelList);
        }
        if (packages != null && packages.size() > 0) {
            packages.clear();
        }
        if (selectedGenres != null && selectedGenres.size() > 0) {
            selectedGenres.clear();
        }

        for (Map.Entry<AlacrteKeyModel, ArrayList<ZingPackagesList>> mapEntry : channelGroups.entrySet()) {
            AlacrteKeyModel key = mapEntry.getKey();
            // selectedGenres is rebuilt from scratch, while selectedGenreKeys changes step by
            // step: a selected key is added once and an unselected one is dropped.
            if (key.isSelected()) {
                selectedGenres.add(key);
                ArrayList<ZingPackagesList> channelList = channelGroups.get(key);
                if (channelList != null)
                    packages.addAll(channelList);
                if (!selectedGenreKeys.contains(key.getKey())) {
                    selectedGenreKeys.add(key.getKey());
                }
            } else {
                selectedGenreKeys.remove(key.getKey());

            }

        }
        // packages is the list zingAdapter holds, so this refresh shows the filtered set.
        zingAdapter.notifyDataSetChanged();
    }


}

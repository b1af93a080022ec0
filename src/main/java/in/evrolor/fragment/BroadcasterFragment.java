/*
 * Shows a searchable two-column grid of broadcaster bouquets and lets the user check bouquets,
 * then go back or continue to optimization. onCreate reads the subscriber, excluded IDs and
 * package ID from the arguments and loads saved selections. It then calls loadBouquets, which
 * sends a JSON request passed through DialogHelper2 and refills the bouquets list that the adapter
 * shares. The adapter calls back into this fragment for check changes, info taps and filter
 * counts, and an info tap fetches that package's channels into a dialog. The two buttons save the
 * adapter's selections and report "button_back" or "button_optimize" to the host through
 * StringResultListener.
 */
package in.evrolor.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiService;
import app.api.ApiClientFactory;
import app.store.SelectionRepository;

import app.config2.AppConstants;

import app.util.SessionManager;
import app.util.StringResultListener;
import util.PrefKeys;
import app.util.DialogHelper2;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import in.evrolor.Adapter.RecyclerviewAlacarteAdapter;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AddsOnActivity;
import in.evrolor.activity.R;
import in.evrolor.model.BAlacarteBouquetRequest;
import in.evrolor.model.GetAlacrteChannelsByPackageID.GetAlacrteChannelsByPackageIDModel;
import in.evrolor.model.GetAlacrteChannelsByPackageID.Result;
import in.evrolor.model.GetAllAlacrteBouquet.GetAllAlacarteBouquetModel;
import in.evrolor.model.SelectionModel;
import in.evrolor.model.Subscriber;
import in.evrolor.models.BroadcasterOptimizedPackRequest.GetBCChannelsByPkgIdRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Serves as its own adapter listener in three roles (check changes, info taps, filter counts) and
 * as the click listener for both buttons.
 */
public class BroadcasterFragment extends Fragment implements RecyclerviewAlacarteAdapter.OnPackageCheckListener, RecyclerviewAlacarteAdapter.OnInfoClickListener, View.OnClickListener, RecyclerviewAlacarteAdapter.OnFilterResultListener {

    @BindView(R.id.SearchView)
    SearchView mSearchView;


    @BindView(R.id.Recyclerview_Broadcaster)
    RecyclerView mRecyclerviewBroadcaster;


    @BindView(R.id.btn_back)
    Button mBtnBack;

    @BindView(R.id.btn_optimize)
    Button mBtnOptimize;

    @BindView(R.id.ConstraintButton)
    ConstraintLayout mConstraintButton;

    /**
     * Set from the host in onAttach and used by onClick to report button results.
     */
    StringResultListener listener;
    private View rootView;
    private ApiService apiService;
    /**
     * 1 when the subscriber is flagged HD and 0 otherwise, including when the subscriber is null;
     * it is sent with the bouquet request.
     */
    int hdFlag=0;
    private Subscriber subscriber;
    private RecyclerviewAlacarteAdapter adapter;
    ProgressDialog progressDialog;

    private AddsOnActivity addsOnActivity;
    private SessionManager prefs;
    private DialogHelper2 cipher;
    /**
     * Channels for the last info tap; cleared and refilled on each successful channel response.
     */
    List<Result> channelResults = new ArrayList<>();
    /**
     * This same list instance is handed to the adapter in onCreateView, so loadBouquets clears and
     * refills it in place; assigning a new list would leave the adapter holding the old one.
     */
    private List<in.evrolor.model.GetAllAlacrteBouquet.Result> bouquets = new ArrayList<>();

    private SelectionRepository selectionHelper;
    private String selectedChannels = "";
    /**
     * Saved selections read from SelectionRepository in onCreate and shared with the adapter; the
     * optimize button requires this list to be non-empty.
     */
    private List<SelectionModel> selections = new ArrayList<>();
    /**
     * Comma-separated IDs to leave out of the bouquet request; a blank value is replaced by "0" in
     * loadBouquets.
     */
    private String excludedIds = "";

    private String packageId = "";

    /**
     * The argument keys written here must match the ones onCreate reads; the Subscriber is stored
     * as a Serializable.
     */
    public static BroadcasterFragment newInstance(Subscriber sub, String excludedData, String subpackageId) {
        BroadcasterFragment fragment = new BroadcasterFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", sub);
        bundle.putString("excluded", excludedData);
        bundle.putString("packageid", subpackageId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement StringResultListener this cast throws; the error is
            // only printed and listener stays null.
            listener = (StringResultListener) context;
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; without arguments the bundle is null
        // and the next line throws.
        Bundle bundle = this.getArguments();
        this.subscriber = (Subscriber) bundle.getSerializable("data");
        excludedIds = bundle.getString("excluded");
        packageId = bundle.getString("packageid");
        // The host must be an AddsOnActivity, otherwise this cast throws ClassCastException.
        addsOnActivity = (AddsOnActivity) this.getActivity();
        progressDialog = new ProgressDialog(addsOnActivity);
        progressDialog.setMessage("loading");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        // Shown before any request is made; the loadBouquets callbacks dismiss it.
        progressDialog.show();

        prefs = SessionManager.obtain(getActivity());
        selectionHelper = new SelectionRepository(addsOnActivity);

        // A null result from the repository leaves selections empty.
        List<SelectionModel> models = selectionHelper.getAll();
        if (models != null) {
            selections.clear();
            selections.addAll(models);
        }
        // apiService, hdFlag and cipher must all be set before the loadBouquets call below,
        // because it uses each of them.
        apiService = ApiClientFactory.createSvcClient().create(ApiService.class);
        hdFlag = subscriber != null && subscriber.getIsHDSubs() ? 1 : 0;
        cipher = new DialogHelper2(addsOnActivity);
        loadBouquets();
    }

    @Override
    public View onCreateView(LayoutInflater inflate, @Nullable ViewGroup group, @Nullable Bundle bundle) {
        rootView = inflate.inflate(R.layout.fragment_broadcaster, group, false);
        ButterKnife.bind(this, rootView);
        // The adapter gets the same bouquets and selections lists, so later in-place changes
        // appear once notifyDataSetChanged is called.
        adapter = new RecyclerviewAlacarteAdapter(addsOnActivity, bouquets, selections, this, this, this);
        GridLayoutManager manager = new GridLayoutManager(addsOnActivity, 2, GridLayoutManager.VERTICAL, false);
        mRecyclerviewBroadcaster.setLayoutManager(manager);
        mRecyclerviewBroadcaster.setAdapter(adapter);

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets SearchView handle submit itself; filtering already happens
                // as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Filters on every text change; the adapter reports the match count back through
                // onFilterCount.
                adapter.getFilter().filter(text);
                return true;
            }
        });

        mBtnBack.setOnClickListener(this);
        mBtnOptimize.setOnClickListener(this);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // Selected positions are kept as a comma-delimited list, e.g. ",1,4,"
    @Override
    public void onPackageStateChanged(int position, String action) {
        if (action.equals("check")) {
            // A leading comma is added only when the string does not already start with one, so
            // each position sits between commas; checking the same position twice stores it twice.
            selectedChannels = selectedChannels + (selectedChannels.startsWith(",") ? "" : ",") + String.valueOf(position) + ",";

        } else if (action.equals("uncheck")) {

            // Matching ",position," rather than the bare number keeps 1 from matching inside 14:
            // with position 1, ",1,14," becomes ",14,".
            selectedChannels = selectedChannels.replace("," + String.valueOf(position) + ",", ",");

        }
        // Persisted after every call, including actions other than check or uncheck, which leave
        // the string unchanged.
        prefs.putString(PrefKeys.selectedChannelsKey(),String.valueOf(selectedChannels));
    }

    @Override
    public void onFilterCount(int count) {
        // Hides the back/optimize bar when the search filter matches nothing.
        if (count == 0) {
            mConstraintButton.setVisibility(View.GONE);
        } else {
            mConstraintButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        try {
            String tempFlag = prefs.getDecryptedString(PrefKeys.reloadFlagKey());
            // Reloads only when the stored reload flag parses to 1. A missing flag counts as 0,
            // and a non-numeric flag throws NumberFormatException, which the catch swallows.
            // loadBouquets resets the flag to 0 on an HTTP success.
            if (this.addsOnActivity != null && (tempFlag != null ? Integer.parseInt(tempFlag) : 0) == 1) {
                loadBouquets();
            }
            // Leaving the page saves the adapter's selections, the same step both buttons take.
            if (!visible) {
                if (adapter != null) {
                    adapter.saveSelections();
                }
            }
        } catch (Exception ex) {

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            // Back always saves and reports, with no check on what is selected.
            adapter.saveSelections();
            listener.onResult("button_back");
        } else if (id == R.id.btn_optimize) {
            // Optimize needs both an entry in the adapter's selectedModels and at least one saved
            // selection; otherwise a toast is shown and nothing is saved or reported.
            if (!adapter.selectedModels.isEmpty() && !selections.isEmpty()) {
                adapter.saveSelections();
                listener.onResult("button_optimize");
            } else {
                Toast.makeText(addsOnActivity, getString(R.string.add_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onInfoClick(String packageId) {

        // A new dialog replaces the one in the field, so the callbacks below dismiss this new one.
        progressDialog = new ProgressDialog(addsOnActivity);
        progressDialog.setMessage("loading");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        apiService = ApiClientFactory.createSvcClient().create(ApiService.class);
        GetBCChannelsByPkgIdRequest req = new GetBCChannelsByPkgIdRequest();
        // The tapped package ID is sent as the optimizer channel list.
        req.setOptimizerChannelList(packageId);
        req.setSource("mobile");
        req.setSmsID(AppConstants.smsId);

        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(req);
        // The request JSON goes through cipher.encryptRequest and the response through
        // decryptString, the same pairing loadBouquets uses.
        EncodedRequestt encodedRequest = cipher.encryptRequest(json);

        apiService.getBroadcasterChannelsByPackageID(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    String responseString = cipher.decryptString(body);
                    GetAlacrteChannelsByPackageIDModel model = jsonMapper.fromJson(responseString, GetAlacrteChannelsByPackageIDModel.class);
                    // Only result code 0 opens the channel dialog; any other code, or a null
                    // model, just closes the progress dialog.
                    if (model != null && model.getResultCode() == 0) {
                        channelResults.clear();
                        channelResults.addAll(model.getResult());
                        // Two-column grid, matching the main bouquet list.
                        GridLayoutManager manager = new GridLayoutManager(addsOnActivity, 2, GridLayoutManager.VERTICAL, false);
                        Dialog dialog = new Dialog(addsOnActivity);
                        dialog.setContentView(R.layout.channellist_activity);
                        dialog.setCancelable(false);
                        if(dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCanceledOnTouchOutside(false);
                        progressDialog.dismiss();
                        RecyclerView recyclerChannel = (RecyclerView) dialog.findViewById(R.id.RecyclerView);
                        recyclerChannel.setLayoutManager(manager);
                        ImageView mImageView = dialog.findViewById(R.id.Imageview_Cancel);
                        mImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                dialog.cancel();
                                progressDialog.dismiss();
                            }
                        });
                        dialog.show();
                        // Sized after show() so the window fills the screen width and wraps its
                        // content height.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } else {
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                    // HTTP errors get a toast, while non-zero result codes above close silently.
                    Toast.makeText(addsOnActivity, "Unable to Process Data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                // Network failures are only logged; the user sees the progress dialog close with
                // no message.
                System.err.println(t.getLocalizedMessage());
            }
        });
    }

    void loadBouquets() {
        // excludedIds must not be null here; a blank value is sent as "0".
        if (excludedIds.trim().isEmpty()) {
            excludedIds = "0";
        }

        // The request carries the SMS ID, language zone, HD flag and excluded IDs, with the two
        // string fields between them fixed at "0".
        BAlacarteBouquetRequest requestModel = new BAlacarteBouquetRequest(AppConstants.smsId, AppConstants.langZoneId, hdFlag, "0", "0", excludedIds);
        // Reuses the dialog created in onCreate when one exists; a new dialog is built only when
        // the field is null.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(addsOnActivity);
            progressDialog.setMessage("loading");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
        }

        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(requestModel);
        EncodedRequestt encodedRequest = cipher.encryptRequest(json);
        progressDialog.show();
        // Cleared before the call, so the list stays empty until a successful response refills it;
        // the adapter is notified only on success.
        bouquets.clear();

        apiService.getAllBroadcasterBouquet(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // The reload flag is reset on any HTTP success, before the result code is
                    // checked, so a non-zero code does not trigger another reload on the next
                    // visibility change.
                    prefs.putString(PrefKeys.reloadFlagKey(), String.valueOf(0));
                    String body = response.body();
                    String responseString = cipher.decryptString(body);
                    GetAllAlacarteBouquetModel model = jsonMapper.fromJson(responseString, GetAllAlacarteBouquetModel.class);
                    if (model != null && model.getResultCode() == 0) {
                        bouquets.addAll(model.getResult());
                        // Sorts by trimmed, lower-cased package name: " beta" and "Alpha" compare
                        // as "beta" and "alpha", so Alpha comes first.
                        Collections.sort(bouquets, new Comparator<in.evrolor.model.GetAllAlacrteBouquet.Result>() {
                            @Override
                            public int compare(in.evrolor.model.GetAllAlacrteBouquet.Result r1, in.evrolor.model.GetAllAlacrteBouquet.Result r2) {
                                return r1.getPackageName().trim().toLowerCase().compareTo(r2.getPackageName().trim()
                                        .toLowerCase());
                            }
                        });

                        progressDialog.dismiss();
                        // Needed because the adapter holds the same list that was just cleared and
                        // refilled.
                        adapter.notifyDataSetChanged();
                    } else {
                        progressDialog.dismiss();
                        if (model != null) {
                            // Shows the server's description for a non-zero code; a null model
                            // shows nothing.
                            Toast.makeText(addsOnActivity, model.getResultDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressDialog.dismiss();
                System.err.println(t.getLocalizedMessage());
            }
        });
    }
}

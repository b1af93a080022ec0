/*
 * Shows the set-top boxes held in stock, fetched when the view is built, and sends a tapped box to
 * one of two activation paths. onCreateView inflates the binding and creates the dialog helper,
 * then calls setupSearch, which attaches the search watcher and starts loadInStockStbs. The load
 * builds a request map from session values, turns it into JSON with Gson, passes it through desENC
 * and, in the callback, reads the reply through desDC into an InStockStbResponse that fills
 * inStockStbArrayList and a new adapter. Each failure branch of the load calls goBack and shows a
 * toast. The search watcher reads the same list and adapter that the load fills.
 */
package instock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.instock.StockListAdapter;
import api.ApiService;
import app.api.ApiClientFactory;
import com.google.gson.Gson;
import app.dashboard.GoDirectStockTypeFragment;
import app.databinding.InStockStbBinding;
import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.FTAActivation;
import in.evrolor.activity.R;
import in.evrolor.direct_to_dealer.model.InStockStbResponse;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main fragment for displaying in-stock Set-Top Boxes.
 */
public final class InStockFragment extends Fragment implements StockListAdapter.StockActionListener {
    
    /**
     * Shared instance that newInstance delegates to.
     */
    public static final Factory factory = new Factory();
    
    private InStockStbBinding binding;
    private Context mContext;
    private BaseDashboardActivity mBaseActivity;
    private DialogHelper2 mUtilities;
    
    /**
     * Stays null until the first successful load that returns rows, so the search watcher ignores
     * typing before then.
     */
    private StockListAdapter inStockStbAdapter;
    /**
     * Holds the unfiltered rows from the last successful load, separate from the list given to the
     * adapter, so a blank search can restore the full list after filtering.
     */
    private final ArrayList<InStockStbResponse.Result> inStockStbArrayList = new ArrayList();
    
    /**
     * The cast below requires the host activity to be a BaseDashboardActivity; any other host
     * raises ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mBaseActivity = (BaseDashboardActivity)context;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InStockStbBinding inflatedBinding = InStockStbBinding.inflate(this.getLayoutInflater(), container, false);
        this.binding = inflatedBinding;
        // Must exist before setupSearch runs, because the load it starts calls isConnected and
        // showProgress on this helper.
        this.mUtilities = new DialogHelper2(this.requireContext());
        // Besides wiring search, this starts the network load, so the list is fetched again each
        // time the view is recreated.
        this.setupSearch();
        ViewDataBinding rootBinding = this.binding;
        View root = rootBinding.getRoot();
        return root;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        this.mBaseActivity.setToolbarContent("ShopZop Stock");
    }
    
    /**
     * Only items whose status contains "Free" (case-sensitive, since ignoreCase is false) go
     * further. The two named box types, compared ignoring case, open FTAActivation; every other
     * type opens GoDirectStockTypeFragment on the back stack. For example, status "Free Stock"
     * with box type "zing hd" takes the activity path.
     */
    @Override
    public void onActionClick(InStockStbResponse.Result item) {
        if (StringsKt.contains(item.getStatus(), "Free", false)) {
            if (!StringsKt.equals(item.getBoxType(), "Zing", true) && !StringsKt.equals(item.getBoxType(), "Zing HD", true)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("inStockStbItem", item);
                bundle.putBoolean("isComingFromB2BHive", true);
                Fragment fragment = new GoDirectStockTypeFragment();
                fragment.setArguments(bundle);
                // A null context means the fragment is detached, so no transaction is committed.
                if (this.getContext() != null) {
                    this.getParentFragmentManager().beginTransaction()
                            .replace(R.id.container_place_holder, fragment, "FragmentStockType")
                            .addToBackStack("FragmentStockType")
                            .commit();
                }
            } else {
                String vcNo = item.getVCNo();
                // A null or whitespace-only VC number stops here with a toast and no activity is
                // started.
                if (vcNo == null || StringsKt.isBlank(vcNo)) {
                    showToast("Selected STB VC is blank. Please try with another STB.");
                    return;
                }
                
                Intent intent = new Intent(mContext, FTAActivation.class);
                intent.putExtra("inStockStbItem", item);
                intent.putExtra("isComingFromB2BHive", true);
                this.startActivity(intent);
            }
        } else {
            showToast("Selected STB already activated.");
        }
    }
    
    /**
     * The progress dialog is shown only when connected. The catch covers exceptions raised while
     * building and enqueuing the call; the callbacks run later, outside this try.
     */
    private final void loadInStockStbs() {
        try {
            SessionManager sessionManager = SessionManager.factory.getOrCreate(this.mContext);
            if (this.mUtilities.isConnected()) {
                this.mUtilities.showProgress();
                String entityId = sessionManager.getDecryptedString(PrefKeys.getEntityIdKey());
                // Missing session values become empty strings, so each key carries a string value.
                entityId = entityId == null ? "" : entityId;
                String entityType = sessionManager.getDecryptedString(PrefKeys.getEntityTypeKey());
                entityType = entityType == null ? "" : entityType;
                Map request = new HashMap<>();
                request.put("EntityId", entityId);
                request.put("EntityType", entityType);
                request.put("DeviceID", DeviceIdUtil.getDeviceId(this.mContext));
                request.put("Source", "MT");
                // Stored as an Integer, so Gson writes it as a number, not a string.
                request.put("Organization", 1);
                Gson gson = new Gson();
                AY nativeDes = new AY();
                EncodedRequestt encodedRequest = new EncodedRequestt();
                String requestJson = gson.toJson(request);
                // The request goes out encrypted; the reply is decrypted in the callback.
                String encryptedRequest = nativeDes.desENC(requestJson);
                encodedRequest.setInputData(encryptedRequest);
                
                ApiService apiService = ApiClientFactory.createPrimaryClientAltTwo(mContext).create(ApiService.class);
                
                apiService.stockVisibilityWithStatusAndDetails(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // If the view was destroyed while the call was in flight, the binding views are
                // gone, so it only clears progress and returns.
                if (InStockFragment.this.getView() == null) {
                    InStockFragment.this.mUtilities.dismissProgress();
                    return;
                }
                if (response.isSuccessful()) {
                    CharSequence body = response.body();
                    if (body != null && body.length() != 0) {
                        // Concatenating with "" turns the body into the String that desDC takes.
                        byte[] decrypted = nativeDes.desDC("" + response.body());
                        String jsonString = new String(decrypted, StandardCharsets.UTF_8);
                        InStockStbResponse stockResponse = gson.fromJson(jsonString, InStockStbResponse.class);
                        // A null result code and a non-zero code end the same way, with goBack and
                        // a toast of the description; for code 1 the toast shows getResultDesc.
                        if (stockResponse.getResultCode() != null) {
                            Integer resultCode = stockResponse.getResultCode();
                            if (resultCode != null && resultCode == 0) {
                                // Clear then addAll makes the list a snapshot of this response
                                // only, with no rows left over from an earlier load.
                                InStockFragment.this.inStockStbArrayList
                                    .clear();
                                InStockFragment.this.inStockStbArrayList
                                    .addAll(stockResponse.getResult());
                                if (!stockResponse.getResult()
                                    .isEmpty()) {
                                    // Clearing the box runs the watcher with a blank query while
                                    // the previous adapter, if any, is still set; the new adapter
                                    // below then replaces it.
                                    InStockFragment.this.binding
                                       .edtSearch.setText("");
                                    InStockFragment.this.binding
                                       .rvInStockStb.setVisibility(View.VISIBLE);
                                    InStockFragment.this.binding
                                       .tvNoRecordFound.setVisibility(View.GONE);
                                    // The adapter gets the response's own list object, not
                                    // inStockStbArrayList.
                                    InStockFragment.this.inStockStbAdapter = new StockListAdapter(InStockFragment.this.mContext, stockResponse.getResult(), InStockFragment.this);
                                    InStockFragment.this.binding
                                       .rvInStockStb.setAdapter(InStockFragment.this.inStockStbAdapter);
                                } else {
                                    // With no rows, the list is hidden and the adapter field keeps
                                    // its previous value.
                                    InStockFragment.this.binding
                                       .rvInStockStb.setVisibility(View.GONE);
                                    InStockFragment.this.binding
                                       .tvNoRecordFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                InStockFragment.this.goBack();
                                InStockFragment.this.showToast("" + stockResponse.getResultDesc());
                            }
                        } else {
                            InStockFragment.this.goBack();
                            InStockFragment.this.showToast("" + stockResponse.getResultDesc());
                        }
                    } else {
                        InStockFragment.this.goBack();
                        String somethingWrong = InStockFragment.this.getString(R.string.something_wrong);
                        InStockFragment.this.showToast(somethingWrong);
                    }
                } else {
                    InStockFragment.this.goBack();
                    String somethingWrong = InStockFragment.this.getString(R.string.something_wrong);
                    InStockFragment.this.showToast(somethingWrong);
                }
                
                // Reached by every branch that passed the view check, so progress is cleared after
                // success or error.
                InStockFragment.this.mUtilities.dismissProgress();
            }
            
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Progress is cleared before the view check, so it is dismissed even when the
                // screen is already gone.
                InStockFragment.this.mUtilities.dismissProgress();
                if (InStockFragment.this.getView() == null) {
                    return;
                }
                InStockFragment.this.goBack();
                InStockFragment.this.showToast(String.valueOf(t.getMessage()));
            }
        });
            } else {
                // Offline, no progress is shown; the screen is left with a network message.
                this.goBack();
                String netProbMsg = this.getString(R.string.net_prob_msg);
                this.showToast(netProbMsg);
            }
        } catch (Exception e) {
            // Progress may not be showing if the exception came before showProgress; dismissing is
            // still called.
            this.mUtilities.dismissProgress();
            this.goBack();
            this.showToast("" + e.getMessage());
        }
    }
    
    private final void setupSearch() {
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (InStockFragment.this.inStockStbAdapter != null) {
                    if (!InStockFragment.this.inStockStbArrayList.isEmpty()) {
                        boolean isBlankQuery;
                        // Null or whitespace-only input counts as blank.
                        if (s != null && !StringsKt.isBlank(s)) {
                            isBlankQuery = false;
                        } else {
                            isBlankQuery = true;
                        }
                        
                        if (!isBlankQuery) {
                            Filter filter = InStockFragment.this.inStockStbAdapter.getFilter();
                            // Lower-cased with Locale.ROOT so the result does not depend on device
                            // locale; "ABC12" becomes "abc12" before filtering.
                            String query = s.toString().toLowerCase(Locale.ROOT);
                            filter.filter(query);
                        } else {
                            // A blank query restores the full snapshot instead of filtering.
                            InStockFragment.this.inStockStbAdapter.updateStockList(InStockFragment.this.inStockStbArrayList);
                        }
                    }
                }
            }
        });
        // The load starts only after the watcher is attached.
        this.loadInStockStbs();
    }
    
    /**
     * Used by every failed load so the user leaves the screen; nothing happens if the fragment was
     * never attached.
     */
    private final void goBack() {
        if (this.mBaseActivity != null) {
            this.mBaseActivity.onBackPressed();
        }
    }
    
    /**
     * Uses the context saved in onAttach.
     */
    private final void showToast(String message) {
        Toast.makeText(this.mContext, message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Factory object to create instances of InStockFragment.
     */
    public static final class Factory {
        /**
         * Private, so the static factory field is the only instance.
         */
        private Factory() {
        }
        
        /**
         * The arguments bundle is empty; setting it still gives the fragment non-null arguments.
         */
        public final InStockFragment create() {
            InStockFragment fragment = new InStockFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }
    
    public static final InStockFragment newInstance() {
        return InStockFragment.factory.create();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so none outlive the destroyed view hierarchy.
        this.clearViewCache();
    }
    
    /**
     * Maps ids to views and is emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    
    public void clearViewCache() {
        this._$_findViewCache.clear();
    }
}

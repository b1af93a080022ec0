/*
 * Shows a subscriber's add-on packs in a list, lets the user pick one, and passes the choice on to
 * WatchoDthAddonDetailActivity. onCreateView binds the views and, when online, fetchDthAddons
 * loads the packs; filterAndSelectPacks keeps only flexi and watchoomni entries and marks the
 * opted ones. Tapping a pack runs handlePackClick, which for a pack not yet opted calls
 * fetchFlexiPackDetails to fill channelList and open the OTT app bottom sheet through
 * showOttSheet. Continue runs onContinueClick: WatchoOmni packs go straight to the detail screen,
 * and other packs must pass validateSubscriptionRule against addOnCount and selectedAddonCount
 * before submitAddOnPlan posts the pack and its selected apps. Every request body is Gson JSON
 * passed through desENC, every reply goes through desDC before Gson parses it, and the context
 * from onAttach must be set before any dialog is shown.
 */
package app.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ids.ResourceIds;

import app.databinding.OttChannelBaseBinding;

import com.google.gson.Gson;

import app.api.ApiClientFactory;
import app.api.ApiService;

import app.util.DialogHelper2;
import app.util.DialogUtils;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.BouquetAddOn.BouquetAddOn;
import in.evrolor.Model.BouquetAddOn.Result;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.activity.WatchoDthAddonDetailActivity;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanRequestModel;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel;
import in.evrolor.models.WatchoFlexi.PackageSubmitPackChange;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackRequest;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.SubscriptionRulee;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.WatchoResult;
import in.evrolor.models.ominiwatcho.GetDthAddonRequest;
import in.evrolor.models.ominiwatcho.OTTSubscriberResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.config2.AppConstants;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.adapter2.BouquetAddOnAdapter;
import app.adapter2.WatchoOttAdapter2;

/**
 * State lives in the fields below and is shared by the click handlers, the two Retrofit callbacks
 * and the Rx observer. onCreateView sets the view fields and onAttach sets the context. Each read
 * goes through a null check that throws UninitializedPropertyAccessException when the field is
 * read too early.
 */
public final class WatchoOttAddonFragment extends Fragment {

    /**
     * Static holder whose newInstance builds the arguments bundle that onCreate reads back.
     */
    public static final Companion Companion = new Companion(null);
    private AppCompatButton btnContinue;
    private BouquetAddOnAdapter customAdapter;
    private Context context;
    /**
     * Rebuilt on each showOttSheet call, so it refers to the sheet most recently shown, or is null
     * before the first one.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Binding of the current bottom sheet. showOttSheet writes it and updateArrowIcon reads it, so
     * updateArrowIcon works only after a sheet has been inflated.
     */
    private OttChannelBaseBinding binding;
    /**
     * Adapter of the current sheet's channel list. It is replaced each time a sheet opens and read
     * through getOttAdapter, which throws while it is still null.
     */
    public WatchoOttAdapter2 ottAdapter;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private TextView noDataText;
    /**
     * Empty list given to BouquetAddOnAdapter at creation. The fetched packs reach the adapter
     * later through setItems, not through this field.
     */
    private List<? extends Result> items = new ArrayList<>();
    /**
     * Flexi pack details from the last fetchFlexiPackDetails reply. It is nulled when a different
     * pack is tapped, and getWatchoFlexiPackResponse throws while it is null.
     */
    public WatchoFlexiPackResponse watchoFlexiPackResponse;
    private View activatedInPastRow;
    private TextView lastActivatedTitle;
    private AddWatchoPlanResModel addWatchoPlanResponse;
    /**
     * Subscriber parcelable from the arguments. fetchDthAddons does nothing without it, and its
     * existingSMSID goes into both the addon query and the submitted plan.
     */
    private OTTSubscriberResult subscriber;
    private boolean isJourneyContinued;
    /**
     * Price of the opted pack found last in fetchDthAddons. A value above zero, together with
     * alreadyOpted, blocks both pack taps and Continue.
     */
    private double alreadyOptedPackPrice;
    private boolean alreadyOpted;
    /**
     * Package ID whose channel list is currently held in channelList. "0" means none is loaded. It
     * changes only after a successful fetch that returned at least one channel.
     */
    private String selectedPackageId = "0";
    private String mobileNumber;
    /**
     * Compared with minAddOn and maxAddOn in validateSubscriptionRule. It is reset to 0 when a
     * different pack is chosen and is otherwise changed only through setAddOnCount.
     */
    private int addOnCount;
    /**
     * Compared with totalMinimumAllowed and totalAddonAllowed in validateSubscriptionRule and with
     * totalAddonAllowed when picking the sheet icon. It is reset to 0 on a new pack and changed
     * through setSelectedAddonCount.
     */
    private int selectedAddonCount;
    private Result selectedPack;
    /**
     * Channels of the loaded flexi pack. The same list object is given to each sheet adapter, and
     * submitAddOnPlan reads isSelected from its entries.
     */
    private ArrayList<WatchoResult.OTTChannelList> channelList = new ArrayList<>();
    /**
     * Subscription from fetchDthAddons, kept so onDestroyView can dispose it and stop a late reply
     * from touching views that are gone.
     */
    private Disposable addonDisposable;

    
    /**
     * Runs for each pack tap from the list adapter and records the tapped pack first, so Continue
     * acts on it even if the tap then shows an alert. Intrinsics.areEqual is null-safe, so a pack
     * whose opted flag is null or anything other than "0" takes the final branch: Continue is
     * hidden and the offer_already alert is shown.
     */
    private static final void handlePackClick(WatchoOttAddonFragment this$0, Result result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.selectedPack = result;
        AppCompatButton appCompatButtonValue = null;
        Context contextValue = null;
        // A flag of "0" marks a pack the subscriber has not opted. Only these packs can open the
        // OTT sheet.
        if (Intrinsics.areEqual(result.getIsAlreadyOpted(), "0")) {
            // A pack with a positive price was already opted: it cannot be changed here
            if (this$0.alreadyOpted && !(this$0.alreadyOptedPackPrice <= 0.0)) {
                AppCompatButton appCompatButtonValue2 = this$0.btnContinue;
                if (appCompatButtonValue2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnContinue");
                    appCompatButtonValue2 = null;
                }
                appCompatButtonValue2.setVisibility(View.GONE);
                DialogUtils.Companion dialogHelperValue = DialogUtils.Companion;
                Context contextValue2 = this$0.context;
                if (contextValue2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                } else {
                    contextValue = contextValue2;
                }
                dialogHelperValue.showAlertMessage(contextValue, this$0.getResources().getString(R.string.youCanNotChangePackMsg));
            } else {
                // Either no pack was opted or the opted one is free, so Continue is shown and the
                // app sheet can be opened.
                AppCompatButton appCompatButtonValue3 = this$0.btnContinue;
                if (appCompatButtonValue3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnContinue");
                } else {
                    appCompatButtonValue = appCompatButtonValue3;
                }
                appCompatButtonValue.setVisibility(View.VISIBLE);
                // Different pack from the one whose channels are loaded. For example, with "12"
                // loaded, tapping "15" clears all selection state and fetches "15", while tapping
                // "12" again reopens the cached sheet without a network call.
                if (!this$0.selectedPackageId.equals(result.getPackageID())) {
                    // Counts, the loaded ID and the old response are cleared before the fetch. If
                    // the fetch fails, selectedPackageId stays "0", so the next tap fetches again.
                    this$0.selectedAddonCount = 0;
                    this$0.addOnCount = 0;
                    this$0.selectedPackageId = "0";
                    this$0.watchoFlexiPackResponse = null;
                    this$0.channelList.clear();
                    Intrinsics.checkNotNullExpressionValue(result, "it");
                    this$0.fetchFlexiPackDetails(result);
                } else {
                    // Same pack tapped again: the sheet is rebuilt from the channels and
                    // selections already held, with no new request.
                    this$0.showOttSheet(this$0.channelList);
                }
            }
            return;
        }
        // Opted flag is not "0" (including null), so the pack counts as already taken and cannot
        // be chosen.
        AppCompatButton appCompatButtonValue4 = this$0.btnContinue;
        if (appCompatButtonValue4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnContinue");
            appCompatButtonValue4 = null;
        }
        appCompatButtonValue4.setVisibility(View.GONE);
        DialogUtils.Companion dialogHelperValue3 = DialogUtils.Companion;
        Context contextValue4 = this$0.context;
        if (contextValue4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        } else {
            contextValue = contextValue4;
        }
        dialogHelperValue3.showAlertMessage(contextValue, this$0.getResources().getString(R.string.offer_already));
    }

    
    /**
     * Continue handler, attached only when the network was available in onCreateView. It uses the
     * same paid-pack lock as handlePackClick, so a paid opted pack blocks the whole journey.
     */
    private static final void onContinueClick(WatchoOttAddonFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.alreadyOpted && !(this$0.alreadyOptedPackPrice <= 0.0)) {
            DialogUtils.Companion dialogHelperValue = DialogUtils.Companion;
            Context contextValue = this$0.context;
            if (contextValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                contextValue = null;
            }
            dialogHelperValue.showAlertMessage(contextValue, this$0.getResources().getString(R.string.youCanNotChangePackMsg));
            return;
        }
        // With no pack tapped yet, the method falls through to the flexi checks below and reports
        // the generic error, because no response has been fetched.
        Result result = this$0.selectedPack;
        if (result != null) {
            Intrinsics.checkNotNull(result);
            String str = result.getPackageCategory();
            Intrinsics.checkNotNull(str);
            // WatchoOmni packs have no OTT app sheet. They skip the rule check and the submit call
            // and open the detail screen with just the pack.
            if (str.equals("WatchoOmni")) {
                Bundle bundle = new Bundle();
                // The detail screen receives the fragment's own arguments (subscriber, RMN,
                // journey flag) plus the chosen pack and the opted price.
                bundle.putAll(this$0.getArguments());
                bundle.putParcelable("item", this$0.selectedPack);
                bundle.putBoolean("isJourneyContinuedAfterRegistration", this$0.isJourneyContinued);
                bundle.putDouble("alreadyOptedPackPrice", this$0.alreadyOptedPackPrice);
                Intent intent = new Intent(this$0.getContext(), WatchoDthAddonDetailActivity.class);
                // Extras are attached only when the fragment has arguments. The activity starts
                // either way.
                if (this$0.getArguments() != null) {
                    intent.putExtras(bundle);
                }
                // Started from the host activity with request code 8888, so the result goes to
                // that activity's onActivityResult and not to this fragment.
                this$0.requireActivity().startActivityForResult(intent, 8888);
                return;
            }
        }
        // No flexi details have been loaded, for example after a failed fetch or a tap on a new
        // pack whose fetch has not returned yet.
        if (this$0.watchoFlexiPackResponse == null || this$0.watchoFlexiPackResponse.getWatchoResult() == null) {
            DialogHelper2.showErrorDialog(this$0.getResources().getString(R.string.something_wrong), this$0.context);
            return;
        }
        // validateSubscriptionRule shows its own message on failure, so nothing is submitted and
        // no further dialog appears here.
        if (this$0.validateSubscriptionRule()) {
            this$0.submitAddOnPlan();
        }
    }

    
    /**
     * Opens a fresh bottom sheet listing the given channels. An open sheet is dismissed first, so
     * only one is ever on screen. Requires watchoFlexiPackResponse to be set, because
     * getWatchoFlexiPackResponse throws otherwise.
     */
    private final void showOttSheet(ArrayList<WatchoResult.OTTChannelList> channelList) {
        Dialog dialogValue = this.bottomSheetDialog;
        if (dialogValue != null && dialogValue.isShowing()) {
            dialogValue.dismiss();
        }
        Context contextValue2 = this.context;
        if (contextValue2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            contextValue2 = null;
        }
        // A new dialog and binding are made on each call, so nothing from a previous sheet's views
        // carries over. Selections survive only in the channel objects themselves.
        this.bottomSheetDialog = new BottomSheetDialog(contextValue2);
        Context contextValue3 = this.context;
        if (contextValue3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            contextValue3 = null;
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(contextValue3), R.layout.watcho_ott_sheet_dialog, null, false);
        BottomSheetDialog bottomSheetDialogValue = this.bottomSheetDialog;
        ViewDataBinding viewDataBinding = binding;
        Intrinsics.checkNotNull(viewDataBinding);
        bottomSheetDialogValue.setContentView(viewDataBinding.getRoot());
        // Not cancelable, so back presses and outside taps are ignored. The imageOne click in
        // dismissOttSheet is the way to close it.
        bottomSheetDialogValue.setCancelable(false);
        Dialog dialog = bottomSheetDialogValue;
        dialog.show();
        WatchoResult watchoResultValue = getWatchoFlexiPackResponse().getWatchoResult();
        SubscriptionRulee subscriptionRulee = watchoResultValue != null ? watchoResultValue.getSubscriptionRule() : null;
        Integer totalAddonAllowed;
        // A totalAddonAllowed of exactly 0 gives a fixed title. Any other value is shown as a
        // count, for example 3 gives "Choose any 3 popular Ott Apps".
        if ((subscriptionRulee != null ? subscriptionRulee.getTotalAddonAllowed() : null) != null
                && (totalAddonAllowed = subscriptionRulee.getTotalAddonAllowed()) != null
                && totalAddonAllowed.intValue() == 0) {
            OttChannelBaseBinding ottChannelBaseBinding = binding;
            Intrinsics.checkNotNull(ottChannelBaseBinding);
            ottChannelBaseBinding.watchBottomSheetTitle.setText("Selected popular Ott Apps");
        } else {
            OttChannelBaseBinding ottChannelBaseBinding5 = binding;
            Intrinsics.checkNotNull(ottChannelBaseBinding5);
            ottChannelBaseBinding5.watchBottomSheetTitle.setText(new StringBuilder().append("Choose any ")
                    .append(subscriptionRulee != null ? subscriptionRulee.getTotalAddonAllowed() : null)
                    .append(" popular Ott Apps").toString());
        }
        // The icon shows double_arrow when the selection count already equals the allowed total
        // (for example 3 of 3) and cross otherwise. checkNotNull throws when the reply carries no
        // rule or no total.
        int i = this.selectedAddonCount;
        WatchoResult watchoResultValue4 = getWatchoFlexiPackResponse().getWatchoResult();
        SubscriptionRulee subscriptionRulee3 = watchoResultValue4 != null ? watchoResultValue4.getSubscriptionRule() : null;
        Integer numValueOf = subscriptionRulee3 != null ? subscriptionRulee3.getTotalAddonAllowed() : null;
        Intrinsics.checkNotNull(numValueOf);
        if (i == numValueOf.intValue()) {
            updateArrowIcon(true);
        } else {
            updateArrowIcon(false);
        }
        OttChannelBaseBinding ottChannelBaseBinding22 = binding;
        Intrinsics.checkNotNull(ottChannelBaseBinding22);
        // Closing only dismisses the dialog. Counts and channel selections stay as they are for
        // submitAddOnPlan and later reopening.
        ottChannelBaseBinding22.imageOne.setOnClickListener(view -> dismissOttSheet(this, view));
        FragmentActivity fragmentActivityValue2 = this.getActivity();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(fragmentActivityValue2, LinearLayoutManager.VERTICAL, false);
        OttChannelBaseBinding ottChannelBaseBinding32 = binding;
        Intrinsics.checkNotNull(ottChannelBaseBinding32);
        ottChannelBaseBinding32.channelList.setLayoutManager(linearLayoutManager2);
        FragmentActivity activityValue2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityValue2, "requireActivity()");
        // The adapter receives this fragment as well as the list and the activity, and the new
        // adapter is stored so getOttAdapter returns the one on screen.
        setOttAdapter(new WatchoOttAdapter2(channelList, activityValue2, this));
        OttChannelBaseBinding ottChannelBaseBinding42 = binding;
        Intrinsics.checkNotNull(ottChannelBaseBinding42);
        ottChannelBaseBinding42.channelList.setAdapter(getOttAdapter());
    }

    
    /**
     * Close handler for the sheet's imageOne view. It throws if no sheet was ever created.
     */
    private static final void dismissOttSheet(WatchoOttAddonFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BottomSheetDialog bottomSheetDialogValue = this$0.bottomSheetDialog;
        if (bottomSheetDialogValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBottom");
            bottomSheetDialogValue = null;
        }
        bottomSheetDialogValue.dismiss();
    }

    
    /**
     * Loads the OTT app list of a flexi pack and, on success, opens the sheet. It returns at once
     * with an alert when offline, and the progress bar is shown until a callback hides it.
     */
    private final void fetchFlexiPackDetails(final Result bouqueModel) {
        if (!DialogHelper2.isNetworkAvailable(this.getContext())) {
            DialogUtils.Companion dialogHelperValue = DialogUtils.Companion;
            FragmentActivity activityValue = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activityValue, "requireActivity()");
            dialogHelperValue.showAlertMessage(activityValue, this.getString(R.string.msg_no_Internet));
            return;
        }
        ProgressBar progressBarValue = this.progressBar;
        Context contextValue = null;
        if (progressBarValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            progressBarValue = null;
        }
        progressBarValue.setVisibility(View.VISIBLE);
        WatchoFlexiPackRequest watchoFlexiPackRequestVar = new WatchoFlexiPackRequest();
        // Fixed source tag "MT". The dummy flag is 1 only when the category equals "Flexi"
        // ignoring case, so "flexi" also counts and any other category sends 0.
        watchoFlexiPackRequestVar.setSource("MT");
        // toString on the package ID throws when the pack carries no ID.
        watchoFlexiPackRequestVar.setPackageID(bouqueModel.getPackageID().toString());
        if (StringsKt.equals(bouqueModel.getPackageCategory(), "Flexi", true)) {
            watchoFlexiPackRequestVar.setFlexiAddOnDummyID(1);
        } else {
            watchoFlexiPackRequestVar.setFlexiAddOnDummyID(0);
        }
        // Gson serialises the request, desENC processes the JSON, and its output becomes the input
        // data of the wrapper that is actually posted.
        watchoFlexiPackRequestVar.setOrganization(AppConstants.brandName);
        final Gson gson = new Gson();
        String strJsonString = gson.toJson(watchoFlexiPackRequestVar);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY nativeDesVar = new AY();
        Intrinsics.checkNotNullExpressionValue(strJsonString, "requestParameters");
        encodedRequestt.setInputData(nativeDesVar.desENC(strJsonString));
        ApiClientFactory apiClientFactory = new ApiClientFactory();
        Context contextValue2 = this.context;
        if (contextValue2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        } else {
            contextValue = contextValue2;
        }
        Object objB = apiClientFactory.createActivationClient(contextValue).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(objB, "ApiClients().getClientFo…ApiInterface::class.java)");
        ((ApiService) objB).getWatchoPackDetails(encodedRequestt).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ProgressBar progressBarValue2 = WatchoOttAddonFragment.this.progressBar;
                if (progressBarValue2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progress");
                    progressBarValue2 = null;
                }
                progressBarValue2.setVisibility(View.GONE);
                // The progress bar is hidden before this check, but the error dialog is skipped
                // once the fragment is detached, because getResources would fail.
                if (!WatchoOttAddonFragment.this.isAdded()) {
                    return;
                }
                DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ProgressBar progressBarValue2 = WatchoOttAddonFragment.this.progressBar;
                Context contextValue2 = null;
                if (progressBarValue2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progress");
                    progressBarValue2 = null;
                }
                progressBarValue2.setVisibility(View.GONE);
                try {
                    // A reply that arrives after the activity has finished or the fragment was
                    // removed is dropped with no dialog.
                    if (WatchoOttAddonFragment.this.getActivity() == null || WatchoOttAddonFragment.this.getActivity().isFinishing() || !WatchoOttAddonFragment.this.isAdded()) {
                        return;
                    } else if (response.isSuccessful()) {
                        if (String.valueOf(response.body()).length() > 0) {
                            String json = String.valueOf(response.body());
                            // The body is run through desDC and the bytes are read as UTF-8 JSON.
                            // Any failure here or in Gson parsing falls to the catch block and
                            // shows the generic error.
                            String json2 = new String(new AY().desDC(json), Charsets.UTF_8);
                            WatchoOttAddonFragment watchoOttAddonFragmentVar = WatchoOttAddonFragment.this;
                            Object objFromJson = gson.fromJson(json2, WatchoFlexiPackResponse.class);
                            Intrinsics.checkNotNullExpressionValue(objFromJson, "gson.fromJson(\n         \u2026                        )");
                            // The response is stored before its result code is checked, so a
                            // non-zero code still replaces the previous details.
                            watchoOttAddonFragmentVar.setWatchoFlexiPackResponse((WatchoFlexiPackResponse) objFromJson);
                            // Channels are cleared even on an error code, so a failed reply leaves
                            // an empty list, and showRuleMessage will not reopen a stale sheet.
                            WatchoOttAddonFragment.this.getChannelList().clear();
                            if (WatchoOttAddonFragment.this.watchoFlexiPackResponse != null) {
                                Integer resultCode = WatchoOttAddonFragment.this.getWatchoFlexiPackResponse().getResultCode();
                                // Result code 0 is the only success case. Any other code, or none,
                                // goes to the ResultDesc message below.
                                if (resultCode != null && resultCode.intValue() == 0) {
                                    if (WatchoOttAddonFragment.this.getWatchoFlexiPackResponse().getWatchoResult() != null) {
                                        WatchoResult watchoResult = WatchoOttAddonFragment.this.getWatchoFlexiPackResponse().getWatchoResult();
                                        Intrinsics.checkNotNull(watchoResult);
                                        if (watchoResult.getOTTChannelList() != null) {
                                            WatchoResult watchoResult2 = WatchoOttAddonFragment.this.getWatchoFlexiPackResponse().getWatchoResult();
                                            Intrinsics.checkNotNull(watchoResult2);
                                            ArrayList<WatchoResult.OTTChannelList> oTTChannelList = watchoResult2.getOTTChannelList();
                                            Intrinsics.checkNotNull(oTTChannelList);
                                            if (oTTChannelList.size() > 0) {
                                                // When a previous sheet exists, its adapter is
                                                // emptied too before the list is refilled.
                                                if (WatchoOttAddonFragment.this.ottAdapter != null) {
                                                    WatchoOttAddonFragment.this.getChannelList().clear();
                                                    WatchoOttAddonFragment.this.getOttAdapter().clearItems();
                                                }
                                                WatchoOttAddonFragment watchoOttAddonFragmentVar2 = WatchoOttAddonFragment.this;
                                                String strValue = bouqueModel.getPackageID();
                                                Intrinsics.checkNotNullExpressionValue(strValue, "bouqueModel.packageID");
                                                // The pack is recorded as loaded only here, after a
                                                // non-empty channel list, so handlePackClick's cache
                                                // test matches only packs that really have channels.
                                                watchoOttAddonFragmentVar2.selectedPackageId = strValue;
                                                ArrayList<WatchoResult.OTTChannelList> channelList = WatchoOttAddonFragment.this.getChannelList();
                                                WatchoResult watchoResultValue = WatchoOttAddonFragment.this.getWatchoFlexiPackResponse().getWatchoResult();
                                                Intrinsics.checkNotNull(watchoResultValue);
                                                ArrayList<WatchoResult.OTTChannelList> oTTChannelList2 = watchoResultValue.getOTTChannelList();
                                                Intrinsics.checkNotNull(oTTChannelList2);
                                                channelList.addAll(oTTChannelList2);
                                                WatchoOttAddonFragment.this.showOttSheet(WatchoOttAddonFragment.this.getChannelList());
                                            }
                                        }
                                    }
                                    // A successful reply with no channels returns quietly: no
                                    // sheet and no message.
                                    return;
                                }
                            }
                            // The server's ResultDesc is shown when present. Otherwise the generic
                            // something_wrong text is used.
                            if (WatchoOttAddonFragment.this.watchoFlexiPackResponse != null && WatchoOttAddonFragment.this.getWatchoFlexiPackResponse().getResultDesc() != null) {
                                String message = WatchoOttAddonFragment.this.getWatchoFlexiPackResponse().getResultDesc();
                                Context context = WatchoOttAddonFragment.this.context;
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                } else {
                                    contextValue2 = context;
                                }
                                DialogHelper2.showCustomError(message, contextValue2);
                                return;
                            }
                            DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
                        }
                    } else {
                        DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
                    }
                } catch (Exception e) {
                    DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
                }
            }
        });
    }

    
    /**
     * Returns true when the rule does not apply or all four bounds hold, and false after showing
     * the rule message at the first failed bound. The checks run in order: minAddOn ≤ addOnCount ≤
     * maxAddOn, then totalMinimumAllowed ≤ selectedAddonCount ≤ totalAddonAllowed. For example,
     * with bounds 1, 2, 2 and 3, counts of 1 and 2 pass, while counts of 1 and 1 fail the third
     * check. It throws when the rule object or any bound it reaches is missing.
     */
    private final boolean validateSubscriptionRule() {
        boolean ruleApplicable = getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getIsRuleApplicable();
        boolean isValid = true;
        if (ruleApplicable) {
            Integer minAddOn = getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getMinAddOn();
            Intrinsics.checkNotNull(minAddOn);
            if (minAddOn.intValue() > this.addOnCount) {
                showRuleMessage(String.valueOf(getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getSubscriptionRuleMSG()));
                isValid = false;
            } else {
                Integer maxAddOn = getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getMaxAddOn();
                Intrinsics.checkNotNull(maxAddOn);
                if (maxAddOn.intValue() < this.addOnCount) {
                    showRuleMessage(String.valueOf(getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getSubscriptionRuleMSG()));
                    isValid = false;
                } else {
                    Integer totalMinimumAllowed = getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getTotalMinimumAllowed();
                    Intrinsics.checkNotNull(totalMinimumAllowed);
                    if (totalMinimumAllowed.intValue() > this.selectedAddonCount) {
                        showRuleMessage(String.valueOf(getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getSubscriptionRuleMSG()));
                        isValid = false;
                    } else {
                        Integer totalAddonAllowed = getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getTotalAddonAllowed();
                        Intrinsics.checkNotNull(totalAddonAllowed);
                        if (totalAddonAllowed.intValue() < this.selectedAddonCount) {
                            showRuleMessage(String.valueOf(getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getSubscriptionRuleMSG()));
                            isValid = false;
                        }
                    }
                }
            }
        }
        return isValid;
    }

    /**
     * Builds the list shown to the user from the raw packs. Flexi packs come first, then all
     * watchoomni packs, and any other category is dropped. It changes the isSelected flag on the
     * given items themselves, and parseDouble throws on a missing or non-numeric price.
     */
    private final ArrayList<Result> filterAndSelectPacks(List<? extends Result> data) {
        ArrayList<Result> flexiPlan = new ArrayList<>();
        for (Result item : data) {
            // Category match ignores case, so "FLEXI" and "flexi" both count. The same holds for
            // "watchoomni" below.
            if (StringsKt.equals(item.getPackageCategory(), "Flexi", true)) {
                flexiPlan.add(item);
            }
        }

        ArrayList<Result> watchoOmniPlan = new ArrayList<>();
        for (Result item : data) {
            if (StringsKt.equals(item.getPackageCategory(), "watchoomni", true)) {
                watchoOmniPlan.add(item);
            }
        }

        ArrayList<Result> result = new ArrayList<>();
        ArrayList<Result> optedFlexiPlanList = new ArrayList<>();

        Collection<Result> optedFlexiPlans = new ArrayList<>();
        for (Result item : flexiPlan) {
            // equals is called on the flag, so a flexi pack with a null opted flag throws here.
            if (item.getIsAlreadyOpted().equals("1")) {
                optedFlexiPlans.add(item);
            }
        }
        optedFlexiPlanList.addAll(optedFlexiPlans);

        // Example with flexi packs F1 (opted, price 0), F2 (199) and F3 (0): the result is F1
        // marked selected, then F2 and F3. If F1 cost 149, only F1 would remain.
        if (!optedFlexiPlanList.isEmpty()) {
            if (optedFlexiPlanList.size() == 1) {
                double value = Double.parseDouble(optedFlexiPlanList.get(0).getPriceWithTax());
                if (value > 0.0) {
                    optedFlexiPlanList.get(0).setIsSelected(1);
                    result.add(optedFlexiPlanList.get(0));
                } else {
                    // A free opted pack is listed together with the other flexi packs
                    optedFlexiPlanList.get(0).setIsSelected(1);
                    result.add(optedFlexiPlanList.get(0));
                    for (Result flexiPack : flexiPlan) {
                        if (!flexiPack.getPackageID().equals(optedFlexiPlanList.get(0).getPackageID())) {
                            result.add(flexiPack);
                        }
                    }
                }
            } else {
                // With more than one opted flexi pack, only the opted ones priced above zero are
                // kept and marked. Free opted packs and all unopted flexi packs are left out.
                for (Result item2 : optedFlexiPlanList) {
                    double value2 = Double.parseDouble(item2.getPriceWithTax());
                    if (value2 > 0.0) {
                        item2.setIsSelected(1);
                        result.add(item2);
                    }
                }
            }
        } else if (!flexiPlan.isEmpty()) {
            for (Result item3 : flexiPlan) {
                double value3 = Double.parseDouble(item3.getPriceWithTax());
                if (value3 > 0.0) {
                    result.add(item3);
                }
            }
        }


        // Every watchoomni pack is kept whatever its price, and it is selected exactly when its
        // opted flag is "1".
        if (!watchoOmniPlan.isEmpty()) {
            for (Result item4 : watchoOmniPlan) {
                if (item4.getIsAlreadyOpted().equals("1")) {
                    item4.setIsSelected(1);
                } else {
                    item4.setIsSelected(0);
                }
                result.add(item4);

            }
        }
        return result;
    }

    
    /**
     * Posts the chosen pack plus the selected OTT apps, then on success opens the detail screen
     * with the server's priced package list. It returns with an alert when offline.
     */
    private final void submitAddOnPlan() {
        if (!DialogHelper2.isNetworkAvailable(this.getContext())) {
            DialogUtils.Companion dialogHelperValue = DialogUtils.Companion;
            FragmentActivity activityValue = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activityValue, "requireActivity()");
            dialogHelperValue.showAlertMessage(activityValue, this.getString(R.string.msg_no_Internet));
            return;
        }
        ProgressBar progressBarValue = this.progressBar;
        Context contextValue = null;
        if (progressBarValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            progressBarValue = null;
        }
        progressBarValue.setVisibility(View.VISIBLE);
        AddWatchoPlanRequestModel addWatchoPlanRequestModelVar = new AddWatchoPlanRequestModel();
        ArrayList<AddWatchoPlanRequestModel.Packages> arrayList = new ArrayList<>();
        AddWatchoPlanRequestModel.Packages packages = new AddWatchoPlanRequestModel.Packages();
        Result result = this.selectedPack;
        String packageID;
        // With no pack selected, the ID falls back to 0 and text fields to "". Integer.parseInt
        // throws on a non-numeric ID, and this happens before the try block below.
        packages.setPackageID((result == null || (packageID = result.getPackageID()) == null) ? 0 : Integer.parseInt(packageID));
        Result result2 = this.selectedPack;
        String packageCategory;
        packages.setPackageCategory((result2 == null || (packageCategory = result2.getPackageCategory()) == null) ? "" : packageCategory);
        Result result3 = this.selectedPack;
        String packageName;
        packages.setPackageName((result3 == null || (packageName = result3.getPackageName()) == null) ? "" : packageName);
        Result result4 = this.selectedPack;
        String packageType;
        packages.setPackageType((result4 == null || (packageType = result4.getPackageType()) == null) ? "" : packageType);
        packages.setIsRemoved(0);

        arrayList.add(packages);
        // Example: channels Base Apps (selected), X (selected) and Y (not selected) add only X, so
        // the list holds the pack and X. Base Apps entries are skipped whatever their selection
        // state, matched ignoring case.
        for (WatchoResult.OTTChannelList channel : this.channelList) {
            String channelPackageType = channel.getPackageType();
            // Each channel must have a package type, or checkNotNull throws.
            Intrinsics.checkNotNull(channelPackageType);
            if (!StringsKt.equals(channelPackageType, "Base Apps", true) && channel.isSelected()) {
                AddWatchoPlanRequestModel.Packages packages2 = new AddWatchoPlanRequestModel.Packages();
                packages2.setPackageID(channel.getOTTPackageID());
                packages2.setPackageCategory("");
                packages2.setPackageType(channel.getPackageType());
                packages2.setIsRemoved(0);
                arrayList.add(packages2);
            }
        }
        OTTSubscriberResult subscriberValue = this.subscriber;
        Integer existingSMSID;
        // A missing subscriber or missing existing SMSID sends 0.
        if (subscriberValue == null || (existingSMSID = subscriberValue.existingSMSID) == null) {
            existingSMSID = 0;
        }
        addWatchoPlanRequestModelVar.setSMSID(existingSMSID);
        addWatchoPlanRequestModelVar.getPackageslist().addAll(arrayList);
        final Gson gson = new Gson();
        String strJsonString = gson.toJson(addWatchoPlanRequestModelVar);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY nativeDesVar = new AY();
        Intrinsics.checkNotNullExpressionValue(strJsonString, "requestParameters");
        encodedRequestt.setInputData(nativeDesVar.desENC(strJsonString));
        // This try covers building the client and enqueueing. Errors inside the callbacks are
        // caught separately there.
        try {
            ApiClientFactory apiClientFactory = new ApiClientFactory();
            Context contextValue2 = this.context;
            if (contextValue2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            } else {
                contextValue = contextValue2;
            }
            Object objB = apiClientFactory.createActivationClient(contextValue).create(ApiService.class);
            Intrinsics.checkNotNullExpressionValue(objB, "ApiClients().getClientFo…ApiInterface::class.java)");
            ((ApiService) objB).addWatchoPlan(encodedRequestt).enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    ProgressBar progressBarValue2 = WatchoOttAddonFragment.this.progressBar;
                    if (progressBarValue2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progress");
                        progressBarValue2 = null;
                    }
                    progressBarValue2.setVisibility(View.GONE);
                    // Unlike fetchFlexiPackDetails, this callback does not check isAdded before
                    // using resources.
                    DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    ProgressBar progressBarValue2 = WatchoOttAddonFragment.this.progressBar;
                    if (progressBarValue2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progress");
                        progressBarValue2 = null;
                    }
                    progressBarValue2.setVisibility(View.GONE);
                    try {
                        // A successful HTTP status with a non-empty body is needed. Otherwise the
                        // generic error below is shown.
                        if (response.isSuccessful() && String.valueOf(response.body()).length() > 0) {
                            String json = String.valueOf(response.body());
                            String json2 = new String(new AY().desDC(json), Charsets.UTF_8);
                            WatchoOttAddonFragment watchoOttAddonFragmentVar = WatchoOttAddonFragment.this;
                            Object objFromJson = gson.fromJson(json2, AddWatchoPlanResModel.class);
                            Intrinsics.checkNotNullExpressionValue(objFromJson, "gson.fromJson(jsonString…PlanResModel::class.java)");
                            watchoOttAddonFragmentVar.addWatchoPlanResponse = (AddWatchoPlanResModel) objFromJson;
                            AddWatchoPlanResModel addWatchoPlanResponse = WatchoOttAddonFragment.this.addWatchoPlanResponse;
                            Context context = null;
                            if (addWatchoPlanResponse == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("addWatchoPlanRes");
                                addWatchoPlanResponse = null;
                            }
                            Integer resultCode = addWatchoPlanResponse.getResultCode();
                            // Result code 0 with at least one result opens the detail screen. Code
                            // 0 with an empty result falls through to the ResultDesc message.
                            if (resultCode != null && resultCode.intValue() == 0) {
                                AddWatchoPlanResModel addWatchoPlanResponse2 = WatchoOttAddonFragment.this.addWatchoPlanResponse;
                                if (addWatchoPlanResponse2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("addWatchoPlanRes");
                                    addWatchoPlanResponse2 = null;
                                }
                                Collection result = addWatchoPlanResponse2.getResult();
                                if (!(result == null || result.isEmpty())) {
                                    ArrayList<PackageSubmitPackChange> watchoFlexiPackResList = new ArrayList<>();
                                    AddWatchoPlanResModel addWatchoPlanResponse3 = WatchoOttAddonFragment.this.addWatchoPlanResponse;
                                    if (addWatchoPlanResponse3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("addWatchoPlanRes");
                                        addWatchoPlanResponse3 = null;
                                    }
                                    for (AddWatchoPlanResModel.Result result2 : addWatchoPlanResponse3.getResult()) {
                                        PackageSubmitPackChange packageSubmitPackChang = new PackageSubmitPackChange();
                                        // String.valueOf turns a null field into the text "null".
                                        // For the type that text is replaced by "" below, while
                                        // the ID and price keep it.
                                        packageSubmitPackChang.setPackageID(String.valueOf(result2.getPackageID()));
                                        packageSubmitPackChang.setPriceWithTax(String.valueOf(result2.getPriceWithTax()));
                                        String packageType = String.valueOf(result2.getPackageType());
                                        if (packageType.equals("null")) {
                                            packageType = "";
                                        }
                                        packageSubmitPackChang.setPackageType(packageType);
                                        watchoFlexiPackResList.add(packageSubmitPackChang);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putAll(WatchoOttAddonFragment.this.getArguments());
                                    bundle.putParcelable("item", WatchoOttAddonFragment.this.selectedPack);
                                    bundle.putBoolean("isJourneyContinuedAfterRegistration", WatchoOttAddonFragment.this.isJourneyContinued);
                                    bundle.putDouble("alreadyOptedPackPrice", WatchoOttAddonFragment.this.alreadyOptedPackPrice);
                                    // The converted list goes to the detail screen as one JSON
                                    // string under "combinedFlexiPack", next to the same extras
                                    // onContinueClick sends for WatchoOmni packs.
                                    bundle.putString("combinedFlexiPack", new Gson().toJson(watchoFlexiPackResList));
                                    Intent intent = new Intent(WatchoOttAddonFragment.this.getContext(), WatchoDthAddonDetailActivity.class);
                                    if (WatchoOttAddonFragment.this.getArguments() != null) {
                                        intent.putExtras(bundle);
                                    }
                                    WatchoOttAddonFragment.this.requireActivity().startActivityForResult(intent, 8888);
                                    return;
                                }
                            }
                            // The server's ResultDesc is preferred when present. Otherwise the
                            // generic text is used.
                            if (WatchoOttAddonFragment.this.addWatchoPlanResponse == null || WatchoOttAddonFragment.this.addWatchoPlanResponse.getResultDesc() == null) {
                                DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
                                return;
                            }
                            String message = WatchoOttAddonFragment.this.addWatchoPlanResponse.getResultDesc();
                            Context context2 = WatchoOttAddonFragment.this.context;
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            } else {
                                context = context2;
                            }
                            DialogHelper2.showCustomError(message, context);
                            return;
                        }
                        DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
                    } catch (Exception e) {
                        DialogHelper2.showErrorDialog(WatchoOttAddonFragment.this.getResources().getString(R.string.something_wrong), WatchoOttAddonFragment.this.context);
                    }
                }
            });
        } catch (Exception e) {
            ProgressBar progressBarValue2 = this.progressBar;
            if (progressBarValue2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                progressBarValue2 = null;
            }
            progressBarValue2.setVisibility(View.GONE);
            DialogHelper2.showErrorDialog(getResources().getString(R.string.something_wrong), this.context);
        }
    }

    
    /**
     * Loads all add-on packs the subscriber may take and fills the main list. Without a subscriber
     * it returns before showing progress, so the list stays empty and no message appears.
     */
    private final void fetchDthAddons() {
        if (this.subscriber == null) {
            return;
        }
        ProgressBar progressBarValue = this.progressBar;
        if (progressBarValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            progressBarValue = null;
        }
        progressBarValue.setVisibility(View.VISIBLE);
        SessionManager sessionManager = SessionManager.obtain(getContext());
        GetDthAddonRequest getDthAddonRequest = new GetDthAddonRequest();
        // Internal and plain user IDs are both read from the session with the same key.
        getDthAddonRequest.InernalUserID = sessionManager.getDecryptedString(PrefKeys.getUserIdKey());
        // Remaining fields are fixed values. Only the SMSID depends on the subscriber.
        getDthAddonRequest.IsHDSubs = "1";
        getDthAddonRequest.PackageIDToExcluded = "0";
        getDthAddonRequest.PackageIDsToExcluded = "";
        getDthAddonRequest.PackageType = "";
        getDthAddonRequest.PayTerm = "0";
        OTTSubscriberResult subscriberValue = this.subscriber;
        getDthAddonRequest.SMSID = "" + (subscriberValue != null ? subscriberValue.existingSMSID : null);
        getDthAddonRequest.SchemeID = "0";
        getDthAddonRequest.Source = "MT1";
        getDthAddonRequest.SourceFlag = "MT1";
        getDthAddonRequest.StateID = "0";
        getDthAddonRequest.UserID = sessionManager.getDecryptedString(PrefKeys.getUserIdKey());
        getDthAddonRequest.VirtualPackID = "0";
        getDthAddonRequest.ZoneID = "0";
        getDthAddonRequest.Organization = "ACME";
        final Gson gson = new Gson();
        String strJsonString = gson.toJson(getDthAddonRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY nativeDesVar = new AY();
        Intrinsics.checkNotNullExpressionValue(strJsonString, "requestParameters");
        encodedRequestt.setInputData(nativeDesVar.desENC(strJsonString));
        Object objB = new ApiClientFactory().createActivationClient(getContext()).create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(objB, "mAPIClient.getClientForA…ApiInterface::class.java)");
        ((ApiService) objB).getAllApplicableWatchoAddOn(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNullParameter(d, "d");
                        // Kept so onDestroyView can cancel the call.
                        addonDisposable = d;
                    }

                    @Override
                    public void onNext(String encString) {
                        Intrinsics.checkNotNullParameter(encString, "encString");
                        ProgressBar progressBarValue2 = WatchoOttAddonFragment.this.progressBar;
                        if (progressBarValue2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progress");
                            progressBarValue2 = null;
                        }
                        progressBarValue2.setVisibility(View.GONE);
                        // desDC output is read as UTF-8 JSON and parsed into BouquetAddOn. The
                        // decoded text is also passed to ApiClientFactory.logEvent.
                        String jsonString = new String(new AY().desDC(encString), Charsets.UTF_8);
                        Object objFromJson = gson.fromJson(jsonString, BouquetAddOn.class);
                        Intrinsics.checkNotNullExpressionValue(objFromJson, "gson.fromJson(jsonString\u2026BouquetAddOn::class.java)");
                        BouquetAddOn bouquetAddOn = (BouquetAddOn) objFromJson;
                        ApiClientFactory.logEvent("jsonString", jsonString);
                        // Codes 0 and 1004 both count as usable here. Any other code shows the
                        // server's description instead of the list.
                        if (bouquetAddOn.getResultCode() != 0 && bouquetAddOn.getResultCode() != 1004) {
                            DialogHelper2.showCustomError(bouquetAddOn.getResultDesc(), getContext());
                        } else if (bouquetAddOn.getResult() != null) {
                            OTTSubscriberResult subscriberValue2 = subscriber;
                            Integer subscriptionPlanID = subscriberValue2 != null ? subscriberValue2.subscriptionPlanID : null;
                            // A positive plan ID shows the past-activation row with the plan's
                            // name. Zero, a negative value or a null value hides the row.
                            if (subscriptionPlanID != null && subscriptionPlanID.intValue() > 0) {
                                View view = activatedInPastRow;
                                TextView textView = null;
                                if (view == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activatedInThePast");
                                    view = null;
                                }
                                view.setVisibility(View.VISIBLE);
                                TextView textView2 = lastActivatedTitle;
                                if (textView2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activatedInThePastPackName");
                                } else {
                                    textView = textView2;
                                }
                                OTTSubscriberResult subscriberValue3 = subscriber;
                                textView.setText(subscriberValue3 != null ? subscriberValue3.subscriptionPlanName : null);
                            } else {
                                View view2 = activatedInPastRow;
                                if (view2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("activatedInThePast");
                                    view2 = null;
                                }
                                view2.setVisibility(View.GONE);
                            }
                            List<Result> dataset = bouquetAddOn.getResult();
                            ArrayList<Result> filteredDataset = new ArrayList<>();
                            // An empty result list skips filtering, so the no-pack message below
                            // is shown.
                            if (dataset.size() > 0) {
                                Intrinsics.checkNotNullExpressionValue(dataset, "dataset");
                                filteredDataset.addAll(filterAndSelectPacks(dataset));
                            }
                            if (!filteredDataset.isEmpty()) {
                                BouquetAddOnAdapter bouquetAddOnAdapter = customAdapter;
                                if (bouquetAddOnAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("customAdapter");
                                    bouquetAddOnAdapter = null;
                                }
                                bouquetAddOnAdapter.setItems(filteredDataset);
                            } else {
                                // The empty-state view is found through the view cache and cast to
                                // AppCompatTextView, and the list is hidden in its place.
                                View findViewById = WatchoOttAddonFragment.this.findViewCached(ResourceIds.noPackMessage);
                                AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;
                                appCompatTextView.setVisibility(View.VISIBLE);
                                RecyclerView recyclerViewValue = WatchoOttAddonFragment.this.recyclerView;
                                if (recyclerViewValue == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                                    recyclerViewValue = null;
                                }
                                recyclerViewValue.setVisibility(View.GONE);
                            }
                            // Scans the filtered list, so the last opted pack decides the lock
                            // price. For example, F1 opted at 0.0 and then O1 opted at 299 set
                            // 299, which blocks later changes, while F1 alone sets 0.0 and leaves
                            // packs open. alreadyOpted is set true here and is not reset to false.
                            for (Result it : filteredDataset) {
                                if (Intrinsics.areEqual(it.getIsAlreadyOpted(), "1")) {
                                    WatchoOttAddonFragment.this.setAlreadyOpted(true);
                                    String priceWithTax = it.getPriceWithTax();
                                    Intrinsics.checkNotNullExpressionValue(priceWithTax, "item.priceWithTax");
                                    WatchoOttAddonFragment.this.alreadyOptedPackPrice = Double.parseDouble(priceWithTax);
                                }
                            }
                        } else {
                            DialogHelper2.showCustomError(bouquetAddOn.getResultDesc(), getContext());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNullParameter(e, "e");
                        e.printStackTrace();
                        ProgressBar progressBarValue2 = progressBar;
                        if (progressBarValue2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progress");
                            progressBarValue2 = null;
                        }
                        progressBarValue2.setVisibility(View.GONE);
                        // The throwable's own message is shown as the dialog text.
                        DialogHelper2.showErrorDialog(e.getMessage(), getContext());
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress bar again in case onNext did not run.
                        ProgressBar progressBarValue2 = progressBar;
                        if (progressBarValue2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("progress");
                            progressBarValue2 = null;
                        }
                        progressBarValue2.setVisibility(View.GONE);
                    }
                });
    }

    
    
    /**
     * Shows the rule text in a dialog whose callback reopens the OTT sheet when channels are
     * loaded, so the user returns straight to fixing the selection.
     */
    private final void showRuleMessage(String message) {
        Context contextValue = this.context;
        if (contextValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            contextValue = null;
        }
        DialogHelper2.showDialogWithCallback(message, contextValue, () -> {
            if (!channelList.isEmpty()) {
                showOttSheet(channelList);
            }
        });
    }

    
    /**
     * Inflates the layout, stores each view the other methods use, and wires the pack list to
     * handlePackClick. When offline it shows an alert and leaves Continue without a click
     * listener, so nothing loads and Continue does nothing until the view is created again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_dth_addon_layout, container, false);
        View viewFindViewById = rootView.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "root.findViewById(R.id.progress)");
        this.progressBar = (ProgressBar) viewFindViewById;
        View viewFindViewById2 = rootView.findViewById(R.id.tvNoData);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "root.findViewById(R.id.tvNoData)");
        this.noDataText = (TextView) viewFindViewById2;
        View viewFindViewById3 = rootView.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "root.findViewById(R.id.recyclerView)");
        this.recyclerView = (RecyclerView) viewFindViewById3;
        View viewFindViewById4 = rootView.findViewById(R.id.activatedInPastRow);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "root.findViewById(R.id.activatedInPastRow)");
        this.activatedInPastRow = viewFindViewById4;
        View viewFindViewById5 = rootView.findViewById(R.id.tvLastActivatedTitle);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "root.findViewById(R.id.tvLastActivatedTitle)");
        this.lastActivatedTitle = (TextView) viewFindViewById5;
        RecyclerView recyclerViewPlanList = this.recyclerView;
        if (recyclerViewPlanList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerViewPlanList = null;
        }
        recyclerViewPlanList.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView recyclerViewPlanList2 = this.recyclerView;
        if (recyclerViewPlanList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerViewPlanList2 = null;
        }
        recyclerViewPlanList2.setHasFixedSize(true);
        RecyclerView recyclerViewPlanList3 = this.recyclerView;
        if (recyclerViewPlanList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerViewPlanList3 = null;
        }
        recyclerViewPlanList3.setVisibility(View.VISIBLE);
        View viewFindViewById6 = rootView.findViewById(R.id.btnContinue);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "root.findViewById(R.id.btnContinue)");
        this.btnContinue = (AppCompatButton) viewFindViewById6;
        // Each pack tap from the adapter calls handlePackClick with the tapped Result.
        this.customAdapter = new BouquetAddOnAdapter(getActivity(), (List) this.items, result -> handlePackClick(this, result));
        RecyclerView recyclerViewPlanList4 = this.recyclerView;
        if (recyclerViewPlanList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerViewPlanList4 = null;
        }
        BouquetAddOnAdapter bouquetAddOnAdapter = this.customAdapter;
        if (bouquetAddOnAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customAdapter");
            bouquetAddOnAdapter = null;
        }
        recyclerViewPlanList4.setAdapter(bouquetAddOnAdapter);
        // Loading starts here, before the view is returned. fetchDthAddons itself sets no network
        // check and relies on this one.
        if (DialogHelper2.isNetworkAvailable(getContext())) {
            fetchDthAddons();
            AppCompatButton appCompatButtonValue = this.btnContinue;
            if (appCompatButtonValue == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnContinue");
                appCompatButtonValue = null;
            }
            appCompatButtonValue.setOnClickListener(view -> onContinueClick(this, view));
        } else {
            DialogUtils.Companion dialogHelperValue = DialogUtils.Companion;
            FragmentActivity activityValue = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activityValue, "requireActivity()");
            dialogHelperValue.showAlertMessage(activityValue, getString(R.string.msg_no_Internet));
        }
        return rootView;
    }

    /**
     * Stores the context used by every dialog and by the API clients in this fragment. Until this
     * runs, those reads throw.
     */
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Cache of views by id for findViewCached. It is cleared in onDestroyView so views from a
     * destroyed hierarchy are not returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Packs the subscriber, the mobile number and the journey flag under "subscriber", "RMN"
         * and "isJourneyContinuedAfterRegistration", the keys onCreate reads. The bundle is later
         * copied whole into the detail screen's extras. It throws on a null subscriber or mobile.
         */
        public final WatchoOttAddonFragment newInstance(OTTSubscriberResult subscriber, String mobile, boolean isJourneyContinueAfterReg) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            Intrinsics.checkNotNullParameter(mobile, "mobile");
            WatchoOttAddonFragment ottAddonFragmentVar = new WatchoOttAddonFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("subscriber", subscriber);
            bundle.putString("RMN", mobile);
            bundle.putBoolean("isJourneyContinuedAfterRegistration", isJourneyContinueAfterReg);
            ottAddonFragmentVar.setArguments(bundle);
            return ottAddonFragmentVar;
        }

        /**
         * Ignores its argument and calls the private constructor. The static Companion field is
         * created through it with null.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public final Result getSelectedPack() {
        return this.selectedPack;
    }

    /**
     * Throws UninitializedPropertyAccessException until showOttSheet has created an adapter.
     */
    public final WatchoOttAdapter2 getOttAdapter() {
        WatchoOttAdapter2 ottAdapterVar = this.ottAdapter;
        if (ottAdapterVar != null) {
            return ottAdapterVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWatchoOttadapter");
        return null;
    }

    
    /**
     * Reads the arguments set by newInstance. With no bundle, subscriber stays null and
     * fetchDthAddons does nothing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.subscriber = (OTTSubscriberResult) bundle.getParcelable("subscriber");
            this.mobileNumber = bundle.getString("RMN");
            this.isJourneyContinued = bundle.getBoolean("isJourneyContinuedAfterRegistration");
        }
    }

    /**
     * Returns the live list itself, so clearing or filling it here also changes what the current
     * sheet adapter was given.
     */
    public final ArrayList<WatchoResult.OTTChannelList> getChannelList() {
        return this.channelList;
    }

    public final int getAddOnCount() {
        return this.addOnCount;
    }

    public final int getSelectedAddonCount() {
        return this.selectedAddonCount;
    }

    /**
     * Throws UninitializedPropertyAccessException while no flexi details are loaded, so
     * showOttSheet and validateSubscriptionRule need a successful fetch first.
     */
    public final WatchoFlexiPackResponse getWatchoFlexiPackResponse() {
        WatchoFlexiPackResponse watchoFlexiPackResponseVar = this.watchoFlexiPackResponse;
        if (watchoFlexiPackResponseVar != null) {
            return watchoFlexiPackResponseVar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("watchoFlexiPackResponse");
        return null;
    }

    /**
     * Once true, it stays true for this fragment. Together with a positive alreadyOptedPackPrice
     * it blocks pack changes.
     */
    public final void setAlreadyOpted(boolean z) {
        this.alreadyOpted = z;
    }


    /**
     * Rejects null through checkNotNullParameter.
     */
    public final void setOttAdapter(WatchoOttAdapter2 watchoOttAdapterVar) {
        Intrinsics.checkNotNullParameter(watchoOttAdapterVar, "<set-?>");
        this.ottAdapter = watchoOttAdapterVar;
    }


    /**
     * This setter and setSelectedAddonCount are the only ways the counts rise. The fragment itself
     * only resets them to 0.
     */
    public final void setAddOnCount(int addOnCount) {
        this.addOnCount = addOnCount;
    }

    public final void setSelectedAddonCount(int selectedAddonCount) {
        this.selectedAddonCount = selectedAddonCount;
    }

    /**
     * Rejects null. handlePackClick clears the field directly instead of going through this
     * setter.
     */
    public final void setWatchoFlexiPackResponse(WatchoFlexiPackResponse watchoFlexiPackResponseVar) {
        Intrinsics.checkNotNullParameter(watchoFlexiPackResponseVar, "<set-?>");
        this.watchoFlexiPackResponse = watchoFlexiPackResponseVar;
    }

    /**
     * Sets the sheet's imageOne icon: double_arrow when isFullWidth is true and cross otherwise.
     * Requires a sheet binding and the attached context, or it throws.
     */
    public final void updateArrowIcon(boolean isFullWidth) {
        if (isFullWidth) {
                OttChannelBaseBinding ottChannelBaseBinding = binding;
                Intrinsics.checkNotNull(ottChannelBaseBinding);
                ImageView imageView = ottChannelBaseBinding.imageOne;
                Context context = this.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    context = null;
                }
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.double_arrow));
        } else {
            OttChannelBaseBinding ottChannelBaseBinding2 = binding;
            Intrinsics.checkNotNull(ottChannelBaseBinding2);
            ImageView imageView2 = ottChannelBaseBinding2.imageOne;
            Context context2 = this.context;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                context2 = null;
            }
            imageView2.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.cross));
        }
    }

    
    /**
     * The disposable is disposed before the view is torn down, so a pending addon reply cannot
     * reach the progress bar or list afterwards. The cache is then cleared because its views
     * belong to the old hierarchy.
     */
    @Override
    public void onDestroyView() {
        if (addonDisposable != null) {
            addonDisposable.dispose();
            addonDisposable = null;
        }
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or looks it up in the current root and caches it. It
     * returns null when there is no root view or the id is not found, and a miss is not cached, so
     * later calls look it up again.
     */
    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view != null) {
            return view;
        }
        View rootView = getView();
        View foundView = rootView != null ? rootView.findViewById(id) : null;
        if (foundView == null) {
            return null;
        }
        viewCache.put(id, foundView);
        return foundView;
    }
}

/*
 * Fetches the OTT add-on channels on offer for one package and scheme, shows them in a bottom
 * sheet to pick from, and submits the base package together with the chosen channels as one plan.
 * loadWatchoFlexiPack starts the flow. Its parsed response is stored in a field, and when the
 * result code is 0 and at least one channel came back, showBottomSheet builds a fresh sheet and
 * adapter from it. The sheet's add button checks the selection size against the response's
 * subscription rule, then calls submitAddonPlan, whose successful reply goes to the
 * OnPlanAddedListener. The sheet and the count check read the stored response through a getter
 * that throws while it is unset, so a load must have succeeded before either runs.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.WatchoOttAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.databinding.ActionListBinding;
import app.util.DialogHelper2;
import app.util.DialogUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanRequestModel;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackRequest;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import network.ApiCall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WatchoAddonDialog {

    private final Activity activity;
    /**
     * Sent as a string in the pack request, and parsed as an integer for the base package entry
     * when the plan is submitted.
     */
    private final String packageId;
    /**
     * Sent only with the pack request, as its scheme ID.
     */
    private final int schemeId;
    /**
     * Used only as the category of the base package entry in the submitted plan.
     */
    private final String packageCategory;
    /**
     * Called only when the submit reply has result code 0 and a non-empty result; error paths
     * never reach it.
     */
    private final OnPlanAddedListener callback;

    /**
     * One progress helper shared by both requests. Each request shows it before enqueueing and
     * hides it in its callbacks, unless the activity is finishing by then.
     */
    private final DialogHelper2 progress;
    /**
     * Replaced by a new sheet each time showBottomSheet runs; the cancel and add handlers dismiss
     * whichever sheet is current.
     */
    private BottomSheetDialog dialogBottom;
    private ActionListBinding binding;

    /**
     * Refilled from each successful pack response. The add button submits the adapter's own
     * selection, not this list.
     */
    private ArrayList<WatchoFlexiPackResponse.WatchoResult.OTTChannelList> selectedChannels;

    /**
     * All reference arguments are checked for null at once, so a null throws here rather than in a
     * later callback.
     */
    public WatchoAddonDialog(Activity activity, int schemeId, String packageId, String packageCategory, OnPlanAddedListener callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        Intrinsics.checkNotNullParameter(packageCategory, "packageCategory");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.activity = activity;
        this.schemeId = schemeId;
        this.packageId = packageId;
        this.packageCategory = packageCategory;
        this.callback = callback;

        this.selectedChannels = new ArrayList<>();
        this.progress = new DialogHelper2(activity);
    }

    /**
     * Set only by showBottomSheet. The add handler reads it through getAdapter, which throws while
     * it is still null.
     */
    public WatchoOttAdapter adapter;
    /**
     * Set only from a parsed pack response. The sheet title, adapter and count check all read it
     * from here.
     */
    public WatchoFlexiPackResponse watchoFlexiPackResponse;

    public final Activity getActivity() {
        return activity;
    }

    public final OnPlanAddedListener getCallback() {
        return callback;
    }

    /**
     * Gives a non-null adapter or throws; a null return is never reached.
     */
    public final WatchoOttAdapter getAdapter() {
        WatchoOttAdapter watchoOttAdapter = this.adapter;
        if (watchoOttAdapter != null) {
            return watchoOttAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mWatchoOttadapter");
        return null;
    }

    public final void setAdapter(WatchoOttAdapter watchoOttAdapter) {
        Intrinsics.checkNotNullParameter(watchoOttAdapter, "<set-?>");
        this.adapter = watchoOttAdapter;
    }

    public final ArrayList<WatchoFlexiPackResponse.WatchoResult.OTTChannelList> getSelectedChannels() {
        return this.selectedChannels;
    }

    /**
     * Throws while no pack response has been stored, so this can only be called after a successful
     * load.
     */
    public final WatchoFlexiPackResponse getWatchoFlexiPackResponse() {
        WatchoFlexiPackResponse watchoFlexiPackResponse = this.watchoFlexiPackResponse;
        if (watchoFlexiPackResponse != null) {
            return watchoFlexiPackResponse;
        }
        Intrinsics.throwUninitializedPropertyAccessException("watchoFlexiPackResponse");
        return null;
    }

    public final void setWatchoFlexiPackResponse(WatchoFlexiPackResponse watchoFlexiPackResponse) {
        Intrinsics.checkNotNullParameter(watchoFlexiPackResponse, "<set-?>");
        this.watchoFlexiPackResponse = watchoFlexiPackResponse;
    }

    /**
     * Sends the package and scheme to the server; what happens on screen depends on the reply.
     * Code 0 with channels opens the sheet, code 0 with no channels does nothing, and any other
     * code shows ResultDesc or a generic error.
     */
    public final void loadWatchoFlexiPack() {

        // With no network, only a toast is shown: no progress dialog and no request.
        if (!DialogHelper2.isNetworkAvailable(activity)) {
            DialogUtils.Companion.showToast(activity, "No Internet connection !");
            return;
        }

        // Shown before the request is built, so every callback path that runs while the activity
        // is alive must hide it again.
        showProgress();

        WatchoFlexiPackRequest watchoFlexiPackRequest = new WatchoFlexiPackRequest();
        watchoFlexiPackRequest.setSource("MT");
        watchoFlexiPackRequest.setPackageID(packageId);
        watchoFlexiPackRequest.setFlexiAddOnDummyID(1);
        watchoFlexiPackRequest.setOrganization(AppConstants.brandName);
        watchoFlexiPackRequest.setSchemeID(schemeId);

        Gson gson = new Gson();
        // The same Gson instance later parses the reply inside the callback.
        String jsonRequest = gson.toJson(watchoFlexiPackRequest);

        // The request JSON is sent encrypted
        EncodedRequestt encodedData = new EncodedRequestt();
        // The JSON text goes through desENC, and the callback applies desDC to the reply before
        // parsing, so both directions use this pair.
        AY nativeDes = new AY();
        Intrinsics.checkNotNullExpressionValue(jsonRequest, "requestParameters");
        encodedData.setInputData(nativeDes.desENC(jsonRequest));


        // A new client and service are built for each call; nothing is cached between loads.
        TradeAppService apiService = new ApiClientFactory()
                .createActivationClientPinnedAlt(activity)
                .create(TradeAppService.class);
        Intrinsics.checkNotNullExpressionValue(apiService, "ApiClients().getClientFo\u2026ApiInterface::class.java)");
        ApiCall<String> call = apiService.getActualSubscriptionPlansBasedOnPackInstallation(encodedData);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                try {
                    // If the activity is finishing, the reply is dropped without touching any view
                    // or dialog of that activity.
                    if (!activity.isFinishing()) {
                        WatchoAddonDialog.this.hideProgress();
                        if (activity.isFinishing()) {
                            DialogHelper2.showErrorDialog("Something went wrong !", activity);
                            return;
                        }
                        if (response.isSuccessful()) {
                            int hasBody = 0;
                            // String.valueOf turns the body into text. Only an empty string fails
                            // this check, and then no sheet and no dialog is shown.
                            if (String.valueOf(response.body()).length() > 0) {
                                hasBody = 1;
                            }

                            if (hasBody != 0) {
                                String result;
                                // The reply text goes through desDC and its bytes are read as
                                // UTF-8 before Gson parses them into the response model.
                                result = new String(new AY().desDC(String.valueOf(response.body())), Charsets.UTF_8);
                                // Stored before the result code is checked, so even an error reply
                                // replaces the response read by the sheet and the count check.
                                WatchoFlexiPackResponse parsedResponse = gson.fromJson(result, WatchoFlexiPackResponse.class);
                                Intrinsics.checkNotNullExpressionValue(parsedResponse, "gson.fromJson(\n         \u2026                        )");
                                setWatchoFlexiPackResponse(parsedResponse);
                                // Cleared before any checks, so a reply with no channels leaves
                                // this list empty.
                                selectedChannels.clear();
                                if (watchoFlexiPackResponse != null) {
                                    Integer resultCode = watchoFlexiPackResponse.getResultCode();
                                    // A null result code counts as failure and falls through to
                                    // the ResultDesc or generic error branch.
                                    if (resultCode != null && resultCode.intValue() == 0) {
                                        if (watchoFlexiPackResponse.getWatchoResult() != null) {
                                            WatchoFlexiPackResponse.WatchoResult watchoResult = watchoFlexiPackResponse.getWatchoResult();
                                            Intrinsics.checkNotNull(watchoResult);
                                            if (watchoResult.getOTTChannelList() != null) {
                                                WatchoFlexiPackResponse.WatchoResult watchoResult2 = watchoFlexiPackResponse.getWatchoResult();
                                                Intrinsics.checkNotNull(watchoResult2);
                                                ArrayList<WatchoFlexiPackResponse.WatchoResult.OTTChannelList> ottChannelList = watchoResult2.getOTTChannelList();
                                                Intrinsics.checkNotNull(ottChannelList);
                                                // An empty channel list with code 0 ends silently,
                                                // without the sheet or an error.
                                                if (ottChannelList.size() > 0) {
                                                    // On a repeat load, the old adapter's channels are
                                                    // cleared before the new list is copied in.
                                                    if (adapter != null) {
                                                        selectedChannels.clear();
                                                        getAdapter().clearChannels();
                                                    }

                                                    // Copies the channels, then opens the sheet.
                                                    // showBottomSheet reads the stored response again
                                                    // rather than this list.
                                                    selectedChannels.addAll(watchoFlexiPackResponse.getWatchoResult().getOTTChannelList());
                                                    showBottomSheet();
                                                }
                                            }
                                        }
                                    } else if (watchoFlexiPackResponse != null && watchoFlexiPackResponse.getResultDesc() != null) {
                                        DialogHelper2.showErrorDialog(watchoFlexiPackResponse.getResultDesc(), activity);
                                    } else {
                                        DialogHelper2.showErrorDialog("Something went wrong !", activity);
                                    }
                                } else {
                                    DialogHelper2.showErrorDialog("Something went wrong !", activity);
                                }
                            }
                        } else {
                            DialogHelper2.showErrorDialog("Something went wrong !", activity);
                        }
                    }

                } catch (Exception e) {
                    // Any exception in decoding, parsing or the checks above ends in the generic
                    // error dialog instead of propagating.
                    DialogHelper2.showErrorDialog("Something went wrong !", activity);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Network failure uses a separate message, so the user can tell it apart from a
                // failure reported by the server.
                if (!activity.isFinishing()) {
                    hideProgress();
                    DialogHelper2.showErrorDialog("Oops, Something went wrong !", activity);
                }
            }
        });
    }

    /**
     * Builds the plan as the base package followed by one entry per selected channel. With two
     * channels picked, the list holds three entries, base first.
     */
    private final void submitAddonPlan(ArrayList<WatchoFlexiPackResponse.WatchoResult.OTTChannelList> selectedChannelList) {

        if (!DialogHelper2.isNetworkAvailable(activity)) {
            DialogHelper2.showErrorDialog("No internet connection !", activity);
            return;
        }

        // As in the load, the progress dialog is shown before the request is built and hidden in
        // the callbacks.
        showProgress();

        AddWatchoPlanRequestModel model = new AddWatchoPlanRequestModel();

        ArrayList packgeList = new ArrayList();

        // The base package goes first, followed by the selected OTT packages
        AddWatchoPlanRequestModel.Packages root = new AddWatchoPlanRequestModel.Packages();
        // packageId must be a decimal integer string, because parseInt throws otherwise, before
        // any request is sent.
        root.setPackageID(Integer.parseInt(this.packageId));
        root.setPackageCategory(this.packageCategory);
        root.setPackageName("");
        root.setPackageType("");
        // Every entry is sent with IsRemoved 0, including the base package.
        root.setIsRemoved(0);
        packgeList.add(root);

        for (WatchoFlexiPackResponse.WatchoResult.OTTChannelList item : selectedChannelList) {
            AddWatchoPlanRequestModel.Packages child = new AddWatchoPlanRequestModel.Packages();
            String packageType = null;
            // A null item still adds an entry, with a null package ID and a null package type.
            child.setPackageID(item != null ? item.getOTTPackageID() : null);
            child.setPackageCategory("");
            if (item != null) {
                packageType = item.getPackageType();
            }
            child.setPackageType(packageType);
            child.setIsRemoved(0);
            packgeList.add(child);
        }


        model.setSMSID(0);
        // Entries are appended to the model's own list in build order, so the base package stays
        // at index 0.
        model.getPackageslist().addAll(packgeList);

        Gson gson = new Gson();
        String jsonRequest = gson.toJson(model);

        EncodedRequestt encodedData = new EncodedRequestt();
        AY nativeDes = new AY();
        Intrinsics.checkNotNullExpressionValue(jsonRequest, "requestParameters");
        encodedData.setInputData(nativeDes.desENC(jsonRequest));


        TradeAppService apiService = new ApiClientFactory()
                .createActivationClientPinnedAlt(this.activity)
                .create(TradeAppService.class);
        Intrinsics.checkNotNullExpressionValue(apiService, "ApiClients().getClientFo\u2026ApiInterface::class.java)");
        // The reply is decoded and parsed the same way as in the load, but into the add-plan
        // result model.
        ApiCall<String> call = apiService.addWatchoPlanInstallation(encodedData);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");

                try {
                    // As in the load, a reply that arrives while the activity is finishing is
                    // ignored.
                    if (!WatchoAddonDialog.this.getActivity().isFinishing()) {
                        WatchoAddonDialog.this.hideProgress();
                        if (response.isSuccessful()) {
                            int hasBody = 0;
                            if (String.valueOf(response.body()).length() > 0) {
                                hasBody = 1;
                            }

                            if (hasBody != 0) {
                                String result = new String(new AY().desDC(String.valueOf(response.body())), Charsets.UTF_8);

                                AddWatchoPlanResModel responseModel = gson.fromJson(result, AddWatchoPlanResModel.class);


                                if (responseModel != null) {
                                    Integer resultCode = responseModel.getResultCode();
                                    // Success needs all three: a non-null code, a code of 0, and a
                                    // non-empty result. Only then does the listener get the model,
                                    // and the method returns.
                                    if (resultCode != null && resultCode.intValue() == 0 && !responseModel.getResult().isEmpty()) {
                                        WatchoAddonDialog.this.getCallback().onPlanAdded(responseModel);
                                        return;
                                    }
                                }


                                // Reached when the code or result check fails; ResultDesc is shown
                                // if present, otherwise a generic message.
                                if (responseModel.getResultDesc() != null) {
                                    DialogHelper2.showErrorDialog(responseModel.getResultDesc(), WatchoAddonDialog.this.getActivity());
                                } else {
                                    DialogHelper2.showErrorDialog("Something went wrong !", WatchoAddonDialog.this.getActivity());
                                }
                            } else {
                                DialogHelper2.showErrorDialog("Something went wrong !", WatchoAddonDialog.this.getActivity());
                            }
                        } else {
                            DialogHelper2.showErrorDialog("Something went wrong !", WatchoAddonDialog.this.getActivity());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions raised while decoding, parsing or reading the model end in the
                    // generic error dialog.
                    DialogHelper2.showErrorDialog("Something went wrong !", WatchoAddonDialog.this.getActivity());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Hides the progress and shows the network failure message, the same way the
                // load's onFailure does.
                if (!WatchoAddonDialog.this.getActivity().isFinishing()) {
                    WatchoAddonDialog.this.hideProgress();
                    DialogHelper2.showErrorDialog("Oops, Something went wrong !", WatchoAddonDialog.this.getActivity());
                }
            }
        });
    }

    /**
     * Each call drops any sheet still showing and builds a new dialog, binding and adapter, so a
     * repeat load never stacks two sheets.
     */
    @SuppressLint({"SetTextI18n"})
    private final void showBottomSheet() {

        // The dismiss is skipped on the first call, when no sheet exists yet, and when the old
        // sheet is already hidden.
        Dialog dialog = dialogBottom;
        if (dialog != null) {
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBottom");
                dialog = null;
            }
            if (dialog.isShowing()) {
                AppCompatDialog dialog2 = this.dialogBottom;
                if (dialog2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBottom");
                    dialog2 = null;
                }
                dialog2.dismiss();
            }
        }


        dialogBottom = new BottomSheetDialog(activity);
        // The sheet layout is inflated unattached, then set as the dialog's content.
        binding = (ActionListBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.watcho_flexi_addon_sheet, null, false);

        BottomSheetDialog bottomSheet = dialogBottom;
        if (bottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBottom");
            bottomSheet = null;
        }
        ViewDataBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        bottomSheet.setContentView(viewBinding.getRoot());
        Dialog dialog3 = dialogBottom;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBottom");
            dialog3 = null;
        }
        // The sheet is shown before the title, buttons and list are set, so those views are filled
        // while it is already visible.
        dialog3.show();


        Integer totalAddonAllowed;
        WatchoFlexiPackResponse.WatchoResult watchoResult = getWatchoFlexiPackResponse().getWatchoResult();
        WatchoFlexiPackResponse.SubscriptionRulee subscriptionRule = watchoResult != null ? watchoResult.getSubscriptionRule() : null;
        // The title depends on TotalAddonAllowed. A value of 0 gives "Selected popular Ott Apps";
        // a value of 3 gives "Choose any 3 popular Ott Apps".
        if (subscriptionRule != null && (totalAddonAllowed = subscriptionRule.getTotalAddonAllowed()) != null && totalAddonAllowed.intValue() == 0) {
            ActionListBinding actionListBinding = binding;
            Intrinsics.checkNotNull(actionListBinding);
            actionListBinding.titleView.setText("Selected popular Ott Apps");
        } else {
            ActionListBinding actionListBinding2 = binding;
            Intrinsics.checkNotNull(actionListBinding2);
            // If there is no subscription rule, or no limit, the count is concatenated as the text
            // "null".
            actionListBinding2.titleView.setText("Choose any " + (subscriptionRule != null ? subscriptionRule.getTotalAddonAllowed() : null) + " popular Ott Apps");
        }

        ActionListBinding actionListBinding3 = binding;
        Intrinsics.checkNotNull(actionListBinding3);
        // The add button runs the count check and the submit; the close icon only dismisses the
        // sheet.
        actionListBinding3.actionButton.setOnClickListener(v -> onAddClick(this, v));

        ActionListBinding actionListBinding4 = binding;
        Intrinsics.checkNotNull(actionListBinding4);
        actionListBinding4.iconView.setOnClickListener(v -> onCancelClick(this, v));

        ActionListBinding actionListBinding5 = binding;
        Intrinsics.checkNotNull(actionListBinding5);
        // A vertical, non-reversed list, so channels appear top to bottom in response order.
        actionListBinding5.listView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        WatchoFlexiPackResponse.WatchoResult watchoResult2 = getWatchoFlexiPackResponse().getWatchoResult();
        Intrinsics.checkNotNull(watchoResult2);
        // The adapter is built from the whole result object, so the list comes from the stored
        // response, not from selectedChannels.
        setAdapter(new WatchoOttAdapter(watchoResult2, activity));
        ActionListBinding actionListBinding6 = binding;
        Intrinsics.checkNotNull(actionListBinding6);
        actionListBinding6.listView.setAdapter(getAdapter());
    }

    /**
     * Passed as the retry action of the rule message dialog, so choosing retry runs no more code
     * here.
     */
    private static final void doNothing() {
    }

    /**
     * Dismisses the current sheet only. The stored response and the adapter stay in place.
     */
    private static final void onCancelClick(WatchoAddonDialog addonDialog, View view) {
        Intrinsics.checkNotNullParameter(addonDialog, "this$0");

        AppCompatDialog dialog = addonDialog.dialogBottom;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBottom");
            dialog = null;
        }
        dialog.dismiss();
    }

    private final void showProgress() {
        this.progress.showProgress();
    }

    private final void hideProgress() {
        this.progress.dismissProgress();
    }


    /**
     * Handles the add button: the selection is checked first, and the sheet is closed only after
     * the submit has been started.
     */
    private static final void onAddClick(WatchoAddonDialog addonDialog, View view) {
        Intrinsics.checkNotNullParameter(addonDialog, "this$0");

        // Reads the user's picks from the adapter, which the current sheet created.
        ArrayList<WatchoFlexiPackResponse.WatchoResult.OTTChannelList> selctedItemList = addonDialog.getAdapter().getSelectedChannels();

        // If the count check fails, the sheet stays open with its selection so the user can adjust
        // it.
        if (addonDialog.validateAddonCount(selctedItemList.size())) {
            addonDialog.submitAddonPlan(selctedItemList);
            // The sheet is dismissed right after the request is enqueued, before any reply, so a
            // failed submit leaves only an error dialog.
            AppCompatDialog dialog = addonDialog.dialogBottom;
            if (dialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBottom");
                dialog = null;
            }
            dialog.dismiss();
        }
    }

    // When the subscription rule applies, exactly the allowed number of add-ons must be selected
    private final boolean validateAddonCount(int selectedChannelListCount) {
        // Starts as valid, so when the rule does not apply, any number of picks, including zero,
        // passes.
        boolean isValid = true;
        WatchoFlexiPackResponse.WatchoResult watchoResult = this.getWatchoFlexiPackResponse().getWatchoResult();

        Boolean isRuleApplicable = watchoResult != null && watchoResult.getSubscriptionRule() != null ?
                watchoResult.getSubscriptionRule().getIsRuleApplicable() : null;
        // IsRuleApplicable must be present whenever this runs; a missing rule or flag throws here.
        Intrinsics.checkNotNull(isRuleApplicable);


        if (isRuleApplicable) {
            Integer totalAddonAllowed = watchoResult != null && watchoResult.getSubscriptionRule() != null ?
                    watchoResult.getSubscriptionRule().getTotalAddonAllowed() : null;
            Intrinsics.checkNotNull(totalAddonAllowed);

            // An exact match is needed. With 2 allowed, both 1 and 3 picks fail, and only 2
            // passes.
            if (selectedChannelListCount != totalAddonAllowed.intValue()) {
                String subscriptionRuleMSG = this.getWatchoFlexiPackResponse().getWatchoResult() != null &&
                        this.getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule() != null ?
                        this.getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getSubscriptionRuleMSG() : null;
                // A missing rule message is shown as the text "null".
                showRuleMessage(String.valueOf(subscriptionRuleMSG));
                isValid = false;
            }
        }

        return isValid;
    }

    /**
     * Shows the message in a retry dialog whose action is doNothing.
     */
    private final void showRuleMessage(String message) {
       DialogHelper2.showRetryDialog(message, activity, () -> doNothing());
    }

    /**
     * Receives the parsed add-plan reply, but only after a successful submit.
     */
    public interface OnPlanAddedListener {
        void onPlanAdded(AddWatchoPlanResModel addWatchoPlanResModel);
    }

}

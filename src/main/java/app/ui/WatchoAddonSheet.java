/*
 * Fetches the Watcho OTT add-on channels for one flexi pack, shows them in a bottom sheet, and
 * sends the chosen ones back to the activation service. The public entry point is loadWatchoPlans.
 * It builds a request from the constructor values, passes the JSON through AY.desENC, and on a
 * result code of 0 with channels stores the reply and opens the sheet. The confirm button checks
 * the selection against the subscription rule, then submitPackages posts the main pack plus the
 * chosen channels. It hands a successful reply to the PlanAddedCallback. Both network calls share
 * one progress dialog from DialogHelper2 and report failures through error dialogs.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.WatchoOttAdapter;
import app.api.ApiClientFactory;
import app.api.ApiService;
import app.config2.AppConstants;
import app.databinding.ActionListBinding;
import com.google.gson.Gson;
import app.util.DialogUtils;
import app.util.DialogHelper2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanRequestModel;
import in.evrolor.models.WatchoFlexi.AddWatchoPlanResModel;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackRequest;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.SubscriptionRulee;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.WatchoResult.OTTChannelList;

import java.util.ArrayList;
import java.util.Objects;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import kotlin.text.Charsets;

/**
 * Bottom sheet that loads the Watcho OTT add-ons of a flexi pack and submits the selected ones.
 */
public final class WatchoAddonSheet {
    /**
     * Receives the decoded reply of the add-plan call. It is invoked only when its result code is
     * 0 and its result is not empty.
     */
    public interface PlanAddedCallback {
        void onPlanAdded(@NonNull AddWatchoPlanResModel planResponse);
    }

    /**
     * Used as the context for dialogs, the network check and the API client, and checked with
     * isFinishing before each response is handled.
     */
    @NonNull
    private final Activity activity;
    private final int schemeId;
    @NonNull
    private final String packageId;
    @NonNull
    private final String packageCategory;
    private final int smsId;
    @NonNull
    private final PlanAddedCallback callback;
    /**
     * Owns the progress dialog that showProgress and hideProgress open and close around each
     * request.
     */
    @NonNull
    private final DialogHelper2 utils;

    /**
     * Null until showAddonDialog first runs, and replaced on each later call, so confirm and
     * cancel act on the newest sheet.
     */
    private BottomSheetDialog dialogBottom;
    private ActionListBinding binding;

    /**
     * Assigned by the fetch response before showAddonDialog reads it, and read again by
     * validateAddonCount when the user confirms.
     */
    @NonNull
    @SuppressWarnings("NotNullFieldNotInitialized")
    public WatchoFlexiPackResponse watchoFlexiPackResponse;
    /**
     * Holds a copy of the channel list from the latest successful fetch. It is cleared on every
     * decoded response, so a failed or empty result leaves it empty.
     */
    @NonNull
    private ArrayList<OTTChannelList> ottChannels = new ArrayList<>();
    /**
     * Created in showAddonDialog. onConfirmClick reads the user's selection from it, so confirm
     * works only after the sheet has been shown.
     */
    @NonNull
    @SuppressWarnings("NotNullFieldNotInitialized")
    public WatchoOttAdapter mWatchoOttadapter;

    /**
     * Only stores its arguments and creates the dialog helper, so nothing is shown or fetched
     * until loadWatchoPlans is called.
     */
    public WatchoAddonSheet(@NonNull Activity activity, int schemeId, @NonNull String packageId,
                            @NonNull String packageCategory, int smsId, @NonNull PlanAddedCallback callback) {
        this.activity = activity;
        this.schemeId = schemeId;
        this.packageId = packageId;
        this.packageCategory = packageCategory;
        this.smsId = smsId;
        this.callback = callback;
        this.utils = new DialogHelper2(activity);
    }

    /**
     * Builds the add-plan request and handles its reply on the callback thread. The network check
     * comes first, so when offline no progress dialog is opened.
     */
    private void submitPackages(@NonNull ArrayList<OTTChannelList> packageList) {
        if (!DialogHelper2.isNetworkAvailable(activity)) {
            DialogHelper2.showErrorDialog("No internet connection !", activity);
            return;
        }

        showProgress();

        AddWatchoPlanRequestModel requestModel = new AddWatchoPlanRequestModel();
        ArrayList<AddWatchoPlanRequestModel.Packages> packages = new ArrayList<>();
        AddWatchoPlanRequestModel.Packages mainPackage = new AddWatchoPlanRequestModel.Packages();

        // packageId must be a decimal integer string. Otherwise Integer.parseInt throws here,
        // after the progress dialog has been opened and outside the response handler.
        mainPackage.setPackageID(Integer.parseInt(packageId));
        mainPackage.setPackageCategory(packageCategory);
        mainPackage.setPackageName("");
        mainPackage.setPackageType("");
        mainPackage.setIsRemoved(0);

        // The main pack always goes first, so a selection of two channels yields a list of three
        // entries.
        packages.add(mainPackage);

        for (OTTChannelList channel : packageList) {
            AddWatchoPlanRequestModel.Packages item = new AddWatchoPlanRequestModel.Packages();
            // A null entry in the selection still adds a package, with a null ID and null type.
            item.setPackageID(channel != null ? channel.getOTTPackageID() : null);
            item.setPackageCategory("");
            item.setPackageType(channel != null ? channel.getPackageType() : null);
            item.setIsRemoved(0);
            packages.add(item);
        }

        requestModel.setSMSID(smsId);
        // The request only exposes its package list through the getter, so the entries are
        // appended to that list.
        requestModel.getPackageslist().addAll(packages);

        Gson gson = new Gson();
        String requestParameters = gson.toJson(requestModel);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY ay = new AY();
        // The JSON is sent only after the AY.desENC call, wrapped as the input data of an
        // EncodedRequestt.
        encodedRequest.setInputData(ay.desENC(requestParameters));

        ApiService apiInterface = new ApiClientFactory().createActivationClient(activity).create(ApiService.class);

        apiInterface.addWatchoPlan(encodedRequest).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(@NonNull ApiCall<String> call, @NonNull Throwable t) {
                // If the activity is finishing, the progress dialog is left alone and no error is
                // shown, so nothing touches a closing window.
                if (!activity.isFinishing()) {
                    hideProgress();

                    DialogHelper2.showErrorDialog("Oops, Something went wrong !", activity);
                }
            }

            @Override
            public void onResponse(@NonNull ApiCall<String> call, @NonNull ApiResponse<String> response) {
                try {
                    if (!activity.isFinishing()) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            // An empty body goes to the generic error. Only a non-empty body is
                            // passed to AY.desDC and read as UTF-8 JSON.
                            if (String.valueOf(response.body()).length() > 0) {
                                byte[] decoded = new AY().desDC(String.valueOf(response.body()));
                                String json = new String(decoded, Charsets.UTF_8);

                                AddWatchoPlanResModel planResponse = gson.fromJson(json, AddWatchoPlanResModel.class);

                                // Success needs all four checks. Result code 0 with an empty
                                // result falls through to the description, or to the generic
                                // message when there is none.
                                if (planResponse != null
                                        && planResponse.getResultCode() != null
                                        && planResponse.getResultCode() == 0
                                        && !planResponse.getResult().isEmpty()) {
                                    callback.onPlanAdded(planResponse);
                                } else if (planResponse.getResultDesc() != null) {
                                    DialogHelper2.showErrorDialog(planResponse.getResultDesc(), activity);
                                } else {
                                    DialogHelper2.showErrorDialog("Something went wrong !", activity);
                                }
                            } else {
                                DialogHelper2.showErrorDialog("Something went wrong !", activity);
                            }
                        } else {
                            DialogHelper2.showErrorDialog("Something went wrong !", activity);
                        }
                    }
                } catch (Exception e) {
                    DialogHelper2.showErrorDialog("Something went wrong !", activity);
                }
            }
        });
    }

    private void hideProgress() {
        utils.dismissProgress();
    }

    // Nothing to do once the rule message is closed.
    private void  doNothing() {

    }

    /**
     * When the rule applies, the selection count must equal the allowed total exactly, not stay
     * below it. With a total of 2, picking 1 or 3 shows the rule message and returns false. When
     * the rule does not apply, any count passes.
     */
    private boolean validateAddonCount(int currentSize) {
        boolean result = true;
        if (watchoFlexiPackResponse.getWatchoResult().getSubscriptionRule().getIsRuleApplicable() && (currentSize != watchoFlexiPackResponse.getWatchoResult().getSubscriptionRule().getTotalAddonAllowed())) {
            showRuleMessage(String.valueOf(watchoFlexiPackResponse.getWatchoResult().getSubscriptionRule().getSubscriptionRuleMSG()));
            result = false;
        }
        return result;
    }

    /**
     * Replaces any sheet still showing, then fills a new one from the stored fetch response.
     */
    @SuppressLint("SetTextI18n")
    private void showAddonDialog() {
        if (dialogBottom != null && dialogBottom.isShowing()) {
            dialogBottom.dismiss();
        }

        dialogBottom = new BottomSheetDialog(activity);

        // Inflated with a null parent, since the dialog's content view supplies the layout parent.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.watcho_flexi_addon_sheet, null, false);

        dialogBottom.setContentView(binding.getRoot());
        dialogBottom.show();

        SubscriptionRulee subscriptionRule = watchoFlexiPackResponse.getWatchoResult() != null ? watchoFlexiPackResponse.getWatchoResult().getSubscriptionRule() : null;

        // A total of 0 gives the fixed title "Selected popular Ott Apps". A total of 3 gives
        // "Choose any 3 popular Ott Apps".
        if ((subscriptionRule != null ? subscriptionRule.getTotalAddonAllowed() : null) != null && subscriptionRule.getTotalAddonAllowed() == 0) {
            binding.titleView.setText("Selected popular Ott Apps");
        } else {
            binding.titleView.setText("Choose any " + (subscriptionRule != null ? subscriptionRule.getTotalAddonAllowed() : null) + " popular Ott Apps");
        }

        binding.actionButton.setOnClickListener(view -> {
            onConfirmClick();
        });

        binding.iconView.setOnClickListener(view -> {
            onCancelClick();
        });

        // The sheet cannot be dismissed by back or outside touch. It closes only through confirm
        // or cancel.
        dialogBottom.setCancelable(false);

        // Hides the close icon while keeping its space, so onCancelClick cannot be reached from
        // the layout as shown.
        binding.iconView.setVisibility(View.INVISIBLE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(mLayoutManager);

        // The adapter gets the whole WatchoResult, not the ottChannels copy, so it renders
        // straight from the response.
        mWatchoOttadapter = new WatchoOttAdapter(Objects.requireNonNull(watchoFlexiPackResponse.getWatchoResult()), activity);
        binding.listView.setAdapter(mWatchoOttadapter);
    }

    /**
     * On a failed check the sheet stays open so the user can change the selection after reading
     * the rule message.
     */
    private void onConfirmClick() {
        ArrayList<OTTChannelList> selectedChannels = mWatchoOttadapter.getSelectedChannels();
        if (validateAddonCount(selectedChannels.size())) {
            submitPackages(selectedChannels);
            // The sheet is closed right after the request is queued, so the reply is reported
            // through dialogs or the callback, not in the sheet.
            dialogBottom.dismiss();
        }

    }

    private void onCancelClick() {
        dialogBottom.dismiss();
    }

    /**
     * Shown with the retry dialog whose action does nothing, so closing it only returns to the
     * open sheet.
     */
    private void showRuleMessage(String message) {
        DialogHelper2.showRetryDialog(message, activity, () -> {
            doNothing();
        });
    }

    private void showProgress() {
        utils.showProgress();
    }

    public Activity getActivity() {
        return activity;
    }

    public PlanAddedCallback getCallback() {
        return callback;
    }

    public WatchoOttAdapter getMWatchoOttadapter() {
        return mWatchoOttadapter;
    }

    public void setMWatchoOttadapter(@NonNull WatchoOttAdapter mWatchoOttadapter) {
        this.mWatchoOttadapter = mWatchoOttadapter;
    }

    public ArrayList<OTTChannelList> getOttChannels() {
        return ottChannels;
    }

    public WatchoFlexiPackResponse getWatchoFlexiPackResponse() {
        return watchoFlexiPackResponse;
    }

    public void setWatchoFlexiPackResponse(@NonNull WatchoFlexiPackResponse watchoFlexiPackResponse) {
        this.watchoFlexiPackResponse = watchoFlexiPackResponse;
    }

    /**
     * Offline, this shows a toast rather than the error dialog that submitPackages uses, and
     * returns without a request.
     */
    public void loadWatchoPlans() {
        if (!DialogHelper2.isNetworkAvailable(activity)) {
            DialogUtils.Companion.showToast(activity, "No Internet connection !");
            return;
        }

        showProgress();

        WatchoFlexiPackRequest watchoFlexiPackRequest = new WatchoFlexiPackRequest();

        // Fixed request fields are a source of "MT", a dummy add-on ID of 1 and the brand name
        // from AppConstants. The rest come from the constructor.
        watchoFlexiPackRequest.setSource("MT");
        watchoFlexiPackRequest.setPackageID(packageId);
        watchoFlexiPackRequest.setFlexiAddOnDummyID(1);
        watchoFlexiPackRequest.setOrganization(AppConstants.brandName);
        watchoFlexiPackRequest.setSchemeID(schemeId);
        watchoFlexiPackRequest.setSMSID(smsId);

        Gson gson = new Gson();
        String requestParameters = gson.toJson(watchoFlexiPackRequest);


        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY ay = new AY();
        encodedRequest.setInputData(ay.desENC(requestParameters));

        ApiService apiInterface = new ApiClientFactory().createActivationClient(activity).create(ApiService.class);

        // On success this stores the parsed reply before showAddonDialog runs, which reads it and
        // builds the adapter.
        apiInterface.getActualSubscriptionPlansBasedOnPack(encodedRequest).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(@NonNull ApiCall<String> call, @NonNull Throwable t) {
                if (!activity.isFinishing()) {
                    hideProgress();

                    DialogHelper2.showErrorDialog("Oops, Something went wrong !", activity);
                }
            }

            @Override
            public void onResponse(@NonNull ApiCall<String> call, @NonNull ApiResponse<String> response) {
                try {
                    if (!activity.isFinishing()) {
                        hideProgress();
                        // Repeats the finishing check after dismissing the progress dialog. The
                        // else branch shows an error only if the activity began finishing in
                        // between.
                        if (!activity.isFinishing()) {
                            if (response.isSuccessful()) {
                                if (String.valueOf(response.body()).length() > 0) {
                                    byte[] decoded = new AY().desDC(String.valueOf(response.body()));
                                    String json = new String(decoded, Charsets.UTF_8);
                                    // requireNonNull throws when the JSON parses to null, and that
                                    // throw is caught below as the generic error.
                                    watchoFlexiPackResponse = Objects.requireNonNull(gson.fromJson(json, WatchoFlexiPackResponse.class));
                                    ottChannels.clear();
                                    if (watchoFlexiPackResponse != null && watchoFlexiPackResponse.getResultCode() != null
                                            && watchoFlexiPackResponse.getResultCode() == 0) {
                                        // A successful result without channels shows nothing.
                                        if (watchoFlexiPackResponse.getWatchoResult() != null
                                                && watchoFlexiPackResponse.getWatchoResult().getOTTChannelList() != null
                                                && watchoFlexiPackResponse.getWatchoResult().getOTTChannelList().size() > 0) {
                                            // Clears the old adapter's channels before the new
                                            // list is loaded. showAddonDialog then replaces the
                                            // adapter anyway.
                                            if (mWatchoOttadapter != null) {
                                                ottChannels.clear();
                                                mWatchoOttadapter.clearChannels();
                                            }
                                            ottChannels.addAll(watchoFlexiPackResponse.getWatchoResult().getOTTChannelList());
                                            // Opened only for result code 0 with at least one
                                            // channel. A non-empty body that is not a success uses
                                            // the description or the generic message.
                                            showAddonDialog();
                                        }
                                    } else if (watchoFlexiPackResponse != null && watchoFlexiPackResponse.getResultDesc() != null) {
                                        DialogHelper2.showErrorDialog(watchoFlexiPackResponse.getResultDesc(), activity);
                                    } else {
                                        DialogHelper2.showErrorDialog("Something went wrong !", activity);
                                    }
                                }
                            } else {
                                DialogHelper2.showErrorDialog("Something went wrong !", activity);
                            }
                        } else {
                            DialogHelper2.showErrorDialog("Something went wrong !", activity);
                        }
                    }
                } catch (Exception e) {
                    DialogHelper2.showErrorDialog("Something went wrong !", activity);
                }
            }
        });

    }
}

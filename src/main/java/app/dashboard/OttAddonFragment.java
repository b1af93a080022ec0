/*
 * Shows the flexi plans for one OTT subscriber and takes the user from picking a plan to a
 * plan-details screen. onCreateView loads the plans once, if the network is up, and shows them
 * sorted through SubscriptionResultAdapter. Tapping a plan fills ottApps with that plan's own apps
 * and then with add-on apps fetched from the server, and shows them in a bottom sheet. Continue,
 * or the sheet's submit icon, checks the plan's SubscriptionRule against the two add-on counters,
 * then asks the server for the priced plan and hands it to WatchoFlexiPlanDetailsActivity.
 * ottApps, selectedPlanId, basePackModel and the counters carry state between these steps, and
 * each of the three request bodies is JSON passed through desENC, with replies read back through
 * desDC.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.OttAppsAdapter;
import app.adapter2.SubscriptionResultAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.databinding.OttChannelBaseBinding;
import app.ids.ResourceIds;
import app.util.DialogHelper2;
import app.util.DialogUtils;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.activity.WatchoFlexiPlanDetailsActivity;
import in.evrolor.models.WatchoFlexi.ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse;
import in.evrolor.models.WatchoFlexi.ActualSubscriptionPlanBasedOnCPAddOnRequest;
import in.evrolor.models.WatchoFlexi.OTTAppsModel;
import in.evrolor.models.WatchoFlexi.WatchoFlexiOttAddonAppsResponse;
import in.evrolor.models.ominiwatcho.GetFlexiPlansRequest;
import in.evrolor.models.ominiwatcho.OTTSubscriberResult;
import in.evrolor.models.ominiwatcho.OminiPackResponse;
import in.evrolor.models.ominiwatcho.Result;
import in.evrolor.models.ominiwatcho.SubscriptionApp;
import in.evrolor.models.ominiwatcho.SubscriptionRule;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OttAddonFragment extends Fragment {
   /**
    * Shared builder; use factory.newInstance so the argument keys match what onCreate reads.
    */
   public static final Factory factory = new Factory();
   /**
    * Binding of the sheet that is currently open; null until showOttAppsDialog first runs, and
    * replaced each time a new sheet is built.
    */
   private OttChannelBaseBinding bottomSheetDialogBinding;
   private OttAppsAdapter ottAppsAdapter;
   /**
    * Plan the user last tapped. The rule check, the sheet title and the final request all read it,
    * so those steps need it to be non-null.
    */
   public Result basePackModel;
   /**
    * Checked against the rule's TotalMinimumAllowed and TotalAddonAllowed, and against
    * TotalAddonAllowed to pick the sheet's icon. It is reset to 0 when a different plan is picked;
    * otherwise it changes only through the public setter.
    */
   private int selectedAddonCount;
   /**
    * Checked against the rule's MinAddOn and MaxAddOn bounds, and reset together with
    * selectedAddonCount when a different plan is picked.
    */
   private int addOnCount;
   /**
    * Works together with alreadyOptedPackPrice: both plan-change guards refuse when this is true
    * and the price is above zero.
    */
   private boolean changeRestricted;
   /**
    * Sent on to the details screen under alreadyOptedPackPrice.
    */
   private double alreadyOptedPackPrice;
   /**
    * Plan whose apps ottApps currently holds. It is set only after that plan's add-on apps load
    * with result code 0, so tapping the same plan again reopens the sheet instead of fetching
    * again. Starts at 0.
    */
   private int selectedPlanId;
   private OTTSubscriberResult subscriber;
   private String mobileNumber;
   private SubscriptionResultAdapter customAdapter;
   private ProgressBar progress;
   private TextView noDataText;
   private RecyclerView recyclerView;
   private View activatedInThePast;
   private TextView activatedInThePastPackName;
   private AppCompatButton btnContinue;
   /**
    * Set in onAttach and used for dialogs, the sheet and the network clients, so those calls
    * assume the fragment is attached.
    */
   private Context mContext;
   private BottomSheetDialog ottAppsDialogBottomSheet;
   /**
    * Filled lazily by findCachedView and emptied in onDestroyView.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();
   /**
    * The adapter is built with this empty list; once plans load, it is replaced by the sorted
    * server list.
    */
   private List<Result> plans = new ArrayList<>();
   /**
    * Apps for the selected plan: first the plan's own apps, then the add-on apps appended when the
    * add-on request succeeds. The sheet's adapter is given this same list object.
    */
   private ArrayList<OTTAppsModel> ottApps = new ArrayList<>();

   public OttAddonFragment() {
      super();
   }

   public final Result getBasePackModel() {
      return this.basePackModel;
   }

   public final void setBasePackModel(Result result) {
      this.basePackModel = result;
   }

   public final int getAddOnCount() {
      return this.addOnCount;
   }

   public final void setAddOnCount(int count) {
      this.addOnCount = count;
   }

   public final int getSelectedAddonCount() {
      return this.selectedAddonCount;
   }

   public final void setSelectedAddonCount(int count) {
      this.selectedAddonCount = count;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.mContext = context;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both values come from the bundle built by Factory.newInstance. With no arguments,
      // subscriber stays null and both loaders return early without sending a request.
      Bundle bundle = this.getArguments();
      if (bundle != null) {
         this.subscriber = (OTTSubscriberResult)bundle.getParcelable("subscriber");
         this.mobileNumber = bundle.getString("RMN");
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_dth_addon_layout, container, false);
      this.progress = (ProgressBar)root.findViewById(R.id.progress);
      this.noDataText = (TextView)root.findViewById(R.id.tvNoData);
      this.recyclerView = (RecyclerView)root.findViewById(R.id.recyclerView);
      this.activatedInThePast = root.findViewById(R.id.activatedInPastRow);
      this.activatedInThePastPackName = (TextView)root.findViewById(R.id.tvLastActivatedTitle);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setVisibility(View.VISIBLE);
      this.btnContinue = (AppCompatButton)root.findViewById(R.id.btnContinue);
      // The adapter reports plan taps through onPlanSelected.
      this.customAdapter = new SubscriptionResultAdapter(this.getActivity(), (List)this.plans, result -> this.onPlanSelected(result));
      this.recyclerView.setAdapter(this.customAdapter);
      // With no network the view is returned early: plans are not requested and Continue gets no
      // listener, so the button does nothing for the lifetime of this view.
      if (!DialogHelper2.isNetworkAvailable(this.getContext())) {
         DialogUtils.Companion helper = DialogUtils.Companion;
         helper.showAlertMessage(this.requireActivity(), "No Internet connection!");
         return root;
      }

      this.loadPlans();
      this.btnContinue.setOnClickListener(view -> this.onContinueClicked(view));
      return root;
   }

   /**
    * Requests the subscriber's plans, keyed by OTTSMSID and the stored user id, on an IO thread
    * and handles the reply on the main thread so views can be changed. The progress bar is hidden
    * in onNext, onError and onComplete.
    */
   private final void loadPlans() {
      if (this.subscriber == null) {
         return;
      }

      this.progress.setVisibility(View.VISIBLE);
      SessionManager sessionManager = SessionManager.factory.obtain(this.getContext());
      GetFlexiPlansRequest request = new GetFlexiPlansRequest();
      OTTSubscriberResult currentSubscriber = this.subscriber;
      // subscriber was checked above, so this turns its ottsmsid into a string.
      request.OTTSMSID = new StringBuilder().append("").append(currentSubscriber != null ? currentSubscriber.ottsmsid : null).toString();
      request.userID = sessionManager.getDecryptedString(PrefKeys.userId());
      String requestParameters = new Gson().toJson(request);
      EncodedRequestt encodedRequest = new EncodedRequestt();
      encodedRequest.setInputData(new AY().desENC(requestParameters));
      ApiClientFactory mAPIClient = new ApiClientFactory();
      TradeAppService service = mAPIClient.createActivationClientPinnedAlt(this.getContext()).create(TradeAppService.class);
      service.watchoGetActiveSubscriptionsPlanWithFlexi(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
         @Override
         public void onComplete() {
            OttAddonFragment.this.progress.setVisibility(View.GONE);
         }

         @Override
         public void onNext(String encString) {
            OttAddonFragment.this.progress.setVisibility(View.GONE);
            // desDC turns the body into bytes, which are read as UTF-8 JSON.
            String jsonString = new String(new AY().desDC(encString), kotlin.text.Charsets.UTF_8);
            ApiClientFactory.logEvent("jsonString", jsonString);
            OminiPackResponse response = new Gson().fromJson(jsonString, OminiPackResponse.class);
            // Result codes 0 and 1004 both carry plan data.
            Integer resultCode = response.resultCode;
            if (resultCode == null || resultCode.intValue() != 0) {
               if (resultCode == null || resultCode.intValue() != 1004) {
                  DialogHelper2.showCustomError(response.resultDesc, OttAddonFragment.this.getContext());
                  return;
               }
            }

            ArrayList<Result> list = response.result;
            // A reply with code 0 or 1004 but no plans is still shown as an error, using its
            // resultDesc.
            if (list != null && list.size() > 0) {
               OTTSubscriberResult current = OttAddonFragment.this.subscriber;
               Integer subscriptionPlanID = current != null ? current.subscriptionPlanID : null;
               // The past-activation row appears only when the subscriber already has a plan id
               // above zero. For example, 15 shows the row with that plan's name, while 0 or null
               // hides it.
               if (subscriptionPlanID != null && subscriptionPlanID.intValue() > 0) {
                  OttAddonFragment.this.activatedInThePast.setVisibility(View.VISIBLE);
                  OTTSubscriberResult activeSubscriber = OttAddonFragment.this.subscriber;
                  OttAddonFragment.this.activatedInThePastPackName.setText(activeSubscriber != null ? activeSubscriber.subscriptionPlanName : null);
               } else {
                  OttAddonFragment.this.activatedInThePast.setVisibility(View.GONE);
               }

               // sortedWith returns a new list ordered by subscriptionSeqNo, and the adapter is
               // then given that list instead of the one it was built with.
               OttAddonFragment.this.plans = CollectionsKt.sortedWith(response.result, new SeqNoComparator());
               if (!OttAddonFragment.this.plans.isEmpty()) {
                  OttAddonFragment.this.customAdapter.updateResults(OttAddonFragment.this.plans);
               } else {
                  ((AppCompatTextView)OttAddonFragment.this.findCachedView(ResourceIds.emptyPlansText)).setVisibility(View.VISIBLE);
                  OttAddonFragment.this.recyclerView.setVisibility(View.GONE);
               }
            } else {
               DialogHelper2.showCustomError(response.resultDesc, OttAddonFragment.this.getContext());
            }
         }

         @Override
         public void onError(Throwable e) {
            e.printStackTrace();
            OttAddonFragment.this.progress.setVisibility(View.GONE);
            DialogHelper2.showErrorDialog(e.getMessage(), OttAddonFragment.this.getContext());
         }

         @Override
         public void onSubscribe(io.reactivex.disposables.Disposable d) {
         }
      });
   }

   /**
    * Fetches the add-on apps offered with one plan and opens the selection sheet on success.
    * onPlanSelected has already cleared ottApps and refilled it with the plan's own apps before
    * calling this.
    */
   private final void loadOttAddonApps(final Result bouqueModel) {
      if (!DialogHelper2.isNetworkAvailable(this.getContext())) {
         DialogUtils.Companion helper = DialogUtils.Companion;
         helper.showAlertMessage(this.requireActivity(), this.getString(R.string.msg_no_Internet));
         return;
      }

      if (this.subscriber == null) {
         return;
      }

      this.progress.setVisibility(View.VISIBLE);
      // Body fields are the subscriber id, the chosen plan id, a fixed SOURCE value and the brand
      // name as ORGANIZATION. A HashMap is used, so the JSON key order is not fixed.
      Map<String, String> hashMap = new HashMap<>();
      OTTSubscriberResult currentSubscriber = this.subscriber;
      hashMap.put("OTTSMSID", String.valueOf(currentSubscriber != null ? currentSubscriber.ottsmsid : null));
      hashMap.put("OTTSubscriptionPlanID", String.valueOf(bouqueModel.subscriptionPlanID));
      hashMap.put("SOURCE", "MT");
      String ORG_TYPE = AppConstants.brandName;
      hashMap.put("ORGANIZATION", ORG_TYPE);
      final Gson gson = new Gson();
      String requestParameters = gson.toJson(hashMap);
      EncodedRequestt encodedRequest = new EncodedRequestt();
      encodedRequest.setInputData(new AY().desENC(requestParameters));
      TradeAppService service = new ApiClientFactory().createActivationClientPinnedAltTwo(this.mContext).create(TradeAppService.class);
      service.watchoGetSubscriptionAddOnAppsOmniFlexi(encodedRequest).enqueue(new Callback<String>() {
         @Override
         public void onFailure(Call<String> call, Throwable t) {
            OttAddonFragment.this.progress.setVisibility(View.GONE);
            String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
            DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
         }

         @Override
         public void onResponse(Call<String> call, Response<String> response) {
            OttAddonFragment.this.progress.setVisibility(View.GONE);

            try {
               // The reply is used only while the host activity exists and is not finishing and
               // the fragment is added; otherwise the generic error is shown.
               if (OttAddonFragment.this.getActivity() != null) {
                  Activity activity = OttAddonFragment.this.getActivity();
                  if (!activity.isFinishing() && OttAddonFragment.this.isAdded()) {
                     if (response.isSuccessful()) {
                        if (String.valueOf(response.body()).length() > 0) {
                           byte[] decrypted = new AY().desDC(String.valueOf(response.body()));
                           Charset charset = kotlin.text.Charsets.UTF_8;
                           String jsonString = new String(decrypted, charset);
                           WatchoFlexiOttAddonAppsResponse bean = gson.fromJson(jsonString, WatchoFlexiOttAddonAppsResponse.class);
                           if (bean != null) {
                              Integer resultCode = bean.getResultCode();
                              if (resultCode != null && resultCode.intValue() == 0) {
                                 if (bean.getResult().size() > 0) {
                                    for (WatchoFlexiOttAddonAppsResponse.Result item : bean.getResult()) {
                                       // Missing fields fall back to id 0 and empty strings. Each
                                       // add-on app starts unselected and goes after the plan's
                                       // own apps.
                                       int id = item.getPackageId() != null ? item.getPackageId() : 0;
                                       String appName = item.getPackageName() != null ? item.getPackageName() : "";
                                       String appIconUrl = item.getAppIconUrl() != null ? item.getAppIconUrl() : "";
                                       OTTAppsModel model = new OTTAppsModel(id, appName, "A", appIconUrl, "", false);
                                       OttAddonFragment.this.ottApps.add(model);
                                    }
                                 }

                                 // Recorded only for result code 0, so a failed load keeps the old
                                 // id and the next tap on this plan fetches again.
                                 OttAddonFragment.this.selectedPlanId = bouqueModel.subscriptionPlanID.intValue();
                                 // No sheet opens while the list is still empty, for example for a
                                 // plan with no own apps and no add-ons.
                                 if (OttAddonFragment.this.ottApps.size() > 0) {
                                    OttAddonFragment.this.showOttAppsDialog(OttAddonFragment.this.ottApps);
                                 }
                                 return;
                              }
                           }

                           // Replies with a non-zero result code end up here and show the server's
                           // description when there is one.
                           if (bean.getResultDesc() != null) {
                              DialogHelper2.showCustomError(bean.getResultDesc(), OttAddonFragment.this.mContext);
                              return;
                           }

                           String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
                           DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
                        }
                        return;
                     }

                     String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
                     DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
                     return;
                  }
               }

               String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
               DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
            } catch (Exception e) {
               String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
               DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
            }
         }
      });
   }

   /**
    * Checks the counters against basePackModel's SubscriptionRule in order. It stops at the first
    * failure and shows the rule message with a retry that reopens the sheet, and it passes at once
    * when the rule does not apply. Example: with MinAddOn 1, MaxAddOn 3, TotalMinimumAllowed 2 and
    * TotalAddonAllowed 3, the values addOnCount 2 and selectedAddonCount 4 pass the first three
    * checks and fail the last, because 3 < 4.
    */
   private final boolean isSelectionValid() {
      if (!this.getBasePackModel().SubscriptionRule.getIsRuleApplicable()) {
         return true;
      }

      if (this.getBasePackModel().SubscriptionRule.getMinAddOn().intValue() > this.addOnCount) {
         this.showRuleMessage(this.getBasePackModel().SubscriptionRule.subscriptionRuleMSG.toString());
         return false;
      }

      if (this.getBasePackModel().SubscriptionRule.getMaxAddOn().intValue() < this.addOnCount) {
         this.showRuleMessage(this.getBasePackModel().SubscriptionRule.subscriptionRuleMSG.toString());
         return false;
      }

      if (this.getBasePackModel().SubscriptionRule.getTotalMinimumAllowed().intValue() > this.selectedAddonCount) {
         this.showRuleMessage(this.getBasePackModel().SubscriptionRule.subscriptionRuleMSG.toString());
         return false;
      }

      Integer totalAddonAllowed = this.getBasePackModel().SubscriptionRule.getTotalAddonAllowed();
      // The upper bound is inclusive, so a selectedAddonCount equal to TotalAddonAllowed passes.
      if (totalAddonAllowed.intValue() >= this.selectedAddonCount) {
         return true;
      }

      this.showRuleMessage(this.getBasePackModel().SubscriptionRule.subscriptionRuleMSG.toString());
      return false;
   }

   /**
    * Adds each app bundled with the plan, tagged with the plan id and the values CP and FLEXI, and
    * marked selected. requestFlexiPlanDetails skips CP items, because the plan is sent as one
    * package of its own.
    */
   private final void addAppsFromPlan(Result plan) {
      for (SubscriptionApp item : plan.subscriptionApps) {
         this.ottApps.add(new OTTAppsModel(plan.subscriptionPlanID.intValue(), item.appName, "CP", item.appIconUrl, "FLEXI", true));
      }

   }

   /**
    * Shows imageTwo (submit) when selectedCond holds and imageOne (close) otherwise. Does nothing
    * before a sheet binding exists.
    */
   public final void toggleDialogButtons(boolean selectedCond) {
      if (this.bottomSheetDialogBinding != null) {
         if (selectedCond) {
            this.bottomSheetDialogBinding.imageTwo.setVisibility(View.VISIBLE);
            this.bottomSheetDialogBinding.imageOne.setVisibility(View.GONE);
         } else {
            this.bottomSheetDialogBinding.imageTwo.setVisibility(View.GONE);
            this.bottomSheetDialogBinding.imageOne.setVisibility(View.VISIBLE);
         }
      }

   }

   /**
    * Builds a new sheet on each call and first dismisses any sheet still showing, so only one is
    * open. The sheet cannot be cancelled, so it closes only through its icons or a successful
    * details request.
    */
   private final void showOttAppsDialog(ArrayList<OTTAppsModel> ottAppsList) {
      if (this.ottAppsDialogBottomSheet != null && this.ottAppsDialogBottomSheet.isShowing()) {
         this.ottAppsDialogBottomSheet.dismiss();
      }

      this.ottAppsDialogBottomSheet = new BottomSheetDialog(this.mContext);
      this.bottomSheetDialogBinding = (OttChannelBaseBinding)DataBindingUtil.inflate(LayoutInflater.from(this.mContext), R.layout.watcho_ott_sheet_dialog, null, false);
      this.ottAppsDialogBottomSheet.setContentView(this.bottomSheetDialogBinding.getRoot());
      this.ottAppsDialogBottomSheet.setCancelable(false);
      this.ottAppsDialogBottomSheet.show();
      // basePackModel is set by this point, because every path here starts after onPlanSelected
      // has stored it.
      SubscriptionRule rule = this.getBasePackModel().SubscriptionRule;
      Integer totalAddonAllowed;
      // A TotalAddonAllowed of 0 gets a fixed title. Otherwise the count is placed inside the
      // text, so 3 gives the chooseAny text, " 3 ", then the popularOttApps text.
      if (rule.getTotalAddonAllowed() != null && (totalAddonAllowed = rule.getTotalAddonAllowed()) != null && totalAddonAllowed.intValue() == 0) {
         this.bottomSheetDialogBinding.watchBottomSheetTitle.setText(this.getResources().getString(R.string.selectedPopularOttApps));
      } else {
         String ruleString = this.getResources().getString(R.string.chooseAny) + " " + rule.getTotalAddonAllowed() + " " + this.getResources().getString(R.string.popularOttApps);
         this.bottomSheetDialogBinding.watchBottomSheetTitle.setText(ruleString);
      }

      Integer allowed = rule.getTotalAddonAllowed();
      // The submit icon shows only when the chosen count equals TotalAddonAllowed exactly. For
      // example, with 3 allowed and 2 chosen the close icon shows, and a null limit always shows
      // the close icon.
      if (allowed == null || this.selectedAddonCount != allowed.intValue()) {
         this.toggleDialogButtons(false);
      } else {
         this.toggleDialogButtons(true);
      }

      this.bottomSheetDialogBinding.imageOne.setOnClickListener(view -> this.onDialogCloseClicked(view));
      this.bottomSheetDialogBinding.imageTwo.setOnClickListener(view -> this.onDialogSubmitClicked(view));
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity(), 1, false);
      this.bottomSheetDialogBinding.channelList.setLayoutManager(linearLayoutManager);
      // The adapter gets the same list object, so requestFlexiPlanDetails reads the isSelected
      // state of these same models.
      this.ottAppsAdapter = new OttAppsAdapter(ottAppsList, this.requireActivity(), this);
      RecyclerView channelList = this.bottomSheetDialogBinding.channelList;
      channelList.setAdapter(this.ottAppsAdapter);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops cached views so findCachedView never returns views from the destroyed view
      // hierarchy.
      this.clearViewCache();
   }

   public void clearViewCache() {
      this.viewCache.clear();
   }

   /**
    * Returns the cached view, or finds it in the current root and caches it. Returns null when
    * there is no root view or the id is not found, and such misses are not cached.
    */
   public View findCachedView(int id) {
      View view = this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         if (view == null) {
            return null;
         }

         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Refuses, naming the current plan, when a subscriber is present and its isSubscribed is
    * anything other than 0, null included.
    */
   private void onPlanSelected(Result result) {
      OTTSubscriberResult currentSubscriber = this.subscriber;
      if (currentSubscriber != null) {
         Integer isSubscribed = currentSubscriber.isSubscribed;
         if (isSubscribed == null || isSubscribed.intValue() != 0) {
            DialogUtils.Companion helper = DialogUtils.Companion;
            String alreadyRunning = this.getResources().getString(R.string.alreadyRunning);
            helper.showAlertMessage(this.mContext, alreadyRunning + " " + this.subscriber.subscriptionPlanName + " plan.");
            return;
         }
      }

      // Stored before the restriction check, so the tapped plan becomes basePackModel even when
      // the change is refused.
      this.setBasePackModel(result);
      // The condition comes down to changeRestricted being true and alreadyOptedPackPrice not
      // being at or below 0.
      if (this.changeRestricted && (!this.changeRestricted || !(this.alreadyOptedPackPrice <= 0.0))) {
         DialogUtils.Companion helper = DialogUtils.Companion;
         helper.showAlertMessage(this.mContext, this.getResources().getString(R.string.youCanNotChangePackMsg));
      } else {
         Integer subscriptionPlanID = result.subscriptionPlanID;
         // Example: with selectedPlanId 0, a tap on plan 12 fetches its apps; once plan 12's
         // add-ons have loaded, tapping 12 again reopens the sheet and keeps the earlier
         // selections.
         if (subscriptionPlanID == null || this.selectedPlanId != subscriptionPlanID.intValue()) {
            // A different plan was picked: start a fresh app selection.
            this.selectedAddonCount = 0;
            this.addOnCount = 0;
            // The order matters: clear first, then add the plan's own apps, then start the async
            // add-on fetch that appends to the same list.
            this.ottApps.clear();
            this.addAppsFromPlan(result);
            this.loadOttAddonApps(result);
         } else {
            this.showOttAppsDialog(this.ottApps);
         }
      }
   }

   private void onContinueClicked(View view) {
      this.validateAndSubmit();
   }

   /**
    * Sends the selected add-on apps plus the base plan and, on success, opens the details screen
    * with the priced result.
    */
   private final void requestFlexiPlanDetails() {
      if (!DialogHelper2.isNetworkAvailable(this.getContext())) {
         DialogUtils.Companion helper = DialogUtils.Companion;
         helper.showAlertMessage(this.requireActivity(), this.getString(R.string.msg_no_Internet));
         return;
      }

      this.progress.setVisibility(View.VISIBLE);
      ActualSubscriptionPlanBasedOnCPAddOnRequest request = new ActualSubscriptionPlanBasedOnCPAddOnRequest();
      ArrayList<ActualSubscriptionPlanBasedOnCPAddOnRequest.Packages> addonAppsList = new ArrayList<>();
      for (OTTAppsModel item : this.ottApps) {
         // Only selected items whose pack type is not CP, compared ignoring case, are sent.
         if (!kotlin.text.StringsKt.equals(item.getPackType(), "CP", true) && item.isSelected()) {
            ActualSubscriptionPlanBasedOnCPAddOnRequest.Packages addon = new ActualSubscriptionPlanBasedOnCPAddOnRequest.Packages();
            addon.setPackageID(item.getPackageId());
            addon.setPackageCategory(item.getPackageCategory());
            addon.setPackageType(item.getPackType());
            addonAppsList.add(addon);
         }
      }

      // The base plan itself is always sent as a package.
      ActualSubscriptionPlanBasedOnCPAddOnRequest.Packages addon2 = new ActualSubscriptionPlanBasedOnCPAddOnRequest.Packages();
      addon2.setPackageID(this.getBasePackModel().subscriptionPlanID);
      addon2.setPackageCategory("FLEXI");
      addon2.setPackageType("CP");
      addonAppsList.add(addon2);
      OTTSubscriberResult currentSubscriber = this.subscriber;
      Integer existingSMSID;
      // With no subscriber or no existingSMSID, SMSID 0 is sent.
      if (currentSubscriber == null || (existingSMSID = currentSubscriber.existingSMSID) == null) {
         existingSMSID = 0;
      }

      request.setSMSID(existingSMSID);
      request.getPackageslist().addAll(addonAppsList);
      final Gson gson = new Gson();
      String requestParameters = gson.toJson(request);
      EncodedRequestt encodedRequest = new EncodedRequestt();
      encodedRequest.setInputData(new AY().desENC(requestParameters));

      try {
         TradeAppService service = new ApiClientFactory().createActivationClientPinnedAltTwo(this.mContext).create(TradeAppService.class);
         service.watchoGetActualSubscriptionPlanBasedOnCpAddOnFlexi(encodedRequest).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
               OttAddonFragment.this.progress.setVisibility(View.GONE);
               String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
               DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
               OttAddonFragment.this.progress.setVisibility(View.GONE);

               try {
                  if (response.isSuccessful()) {
                     if (String.valueOf(response.body()).length() > 0) {
                        String jsonString = new String(new AY().desDC(String.valueOf(response.body())), kotlin.text.Charsets.UTF_8);
                        ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse bean = gson.fromJson(jsonString, ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse.class);
                        // A reply counts as success only with result code 0 and a non-null result.
                        // Otherwise the server's description is shown, or the generic message when
                        // there is none.
                        Integer resultCode = bean.getResultCode();
                        if (resultCode == null || resultCode.intValue() != 0 || bean.getResult() == null) {
                           if (bean.getResultDesc() != null) {
                              DialogHelper2.showCustomError(bean.getResultDesc(), OttAddonFragment.this.mContext);
                           } else {
                              String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
                              DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
                           }
                        } else {
                           ActualSubscriptionPlanBasedOnCPAddOnFlexiApiResponse.Result result = bean.getResult();
                           // The chosen plan's rule message is copied into the result so the
                           // details screen has it.
                           result.setSubscriptionRuleMSG(OttAddonFragment.this.getBasePackModel().SubscriptionRule.subscriptionRuleMSG);
                           Bundle bundle = new Bundle();
                           // The extras are all the fragment arguments, including
                           // isJourneyContinuedAfterRegistration from the factory, plus the plan,
                           // the opted price and the priced result. They are attached only when
                           // arguments exist.
                           bundle.putAll(OttAddonFragment.this.getArguments());
                           bundle.putParcelable("item", OttAddonFragment.this.getBasePackModel());
                           bundle.putDouble("alreadyOptedPackPrice", OttAddonFragment.this.alreadyOptedPackPrice);
                           bundle.putParcelable("optedPlanDetails", bean.getResult());
                           Intent intent = new Intent(OttAddonFragment.this.getContext(), WatchoFlexiPlanDetailsActivity.class);
                           if (OttAddonFragment.this.getArguments() != null) {
                              intent.putExtras(bundle);
                           }

                           // Started through the host activity, so the result for request code
                           // 8888 arrives in that activity's onActivityResult, not in this
                           // fragment.
                           OttAddonFragment.this.requireActivity().startActivityForResult(intent, 8888);
                           if (OttAddonFragment.this.ottAppsDialogBottomSheet != null && OttAddonFragment.this.ottAppsDialogBottomSheet.isShowing()) {
                              OttAddonFragment.this.ottAppsDialogBottomSheet.dismiss();
                           }
                        }
                     } else {
                        String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
                        DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
                     }
                  } else {
                     String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
                     DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
                  }
               } catch (Exception e) {
                  String message = OttAddonFragment.this.getResources().getString(R.string.something_wrong);
                  DialogHelper2.showErrorDialog(message, OttAddonFragment.this.mContext);
               }
            }
         });
      } catch (Exception e) {
         this.progress.setVisibility(View.GONE);
         String message = this.getResources().getString(R.string.something_wrong);
         DialogHelper2.showErrorDialog(message, this.mContext);
      }
   }

   /**
    * Shows a rule message whose retry reopens the sheet with the current apps.
    */
   private final void showRuleMessage(String msg) {
      DialogHelper2.showErrorWithRetry(msg, this.mContext, () -> this.reopenOttAppsDialog());
   }

   private void reopenOttAppsDialog() {
      if (!this.ottApps.isEmpty()) {
         this.showOttAppsDialog(this.ottApps);
      }

   }

   private void onDialogCloseClicked(View view) {
      this.ottAppsDialogBottomSheet.dismiss();
   }

   /**
    * Validation runs before the dismiss, so the sheet closes even when a rule fails; the rule
    * message's retry is what brings it back.
    */
   private void onDialogSubmitClicked(View view) {
      this.validateAndSubmit();
      this.ottAppsDialogBottomSheet.dismiss();
   }

   /**
    * Refuses with the same restriction check as onPlanSelected. Otherwise it goes on only when a
    * plan has been picked and its rule passes; with no plan picked, nothing is shown.
    */
   private final void validateAndSubmit() {
      if (this.changeRestricted && (!this.changeRestricted || !(this.alreadyOptedPackPrice <= 0.0))) {
         DialogUtils.Companion helper = DialogUtils.Companion;
         helper.showAlertMessage(this.mContext, this.getResources().getString(R.string.youCanNotChangePackMsg));
      } else if (this.basePackModel != null && this.isSelectionValid()) {
         this.requestFlexiPlanDetails();
      }

   }

   public static final class Factory {
      private Factory() {
      }

      /**
       * Stores the arguments under the keys onCreate reads. isJourneyContinuedAfterRegistration is
       * not read in this fragment and travels to the details screen with the other arguments.
       */
      public final OttAddonFragment newInstance(OTTSubscriberResult subscriber, String mobile, boolean isJourneyContinuedAfterRegistration) {
         OttAddonFragment fragment = new OttAddonFragment();
         Bundle bundle = new Bundle();
         bundle.putParcelable("subscriber", subscriber);
         bundle.putString("RMN", mobile);
         bundle.putBoolean("isJourneyContinuedAfterRegistration", isJourneyContinuedAfterRegistration);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}

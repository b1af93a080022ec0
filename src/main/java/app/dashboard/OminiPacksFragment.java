/*
 * Shows the OTT packs available to one subscriber, read from the fragment's arguments. When the
 * view is created and a network is available, loadActivePlans builds a request from the subscriber
 * and session values and sends it on the io scheduler. The reply arrives on the main thread, where
 * it is decoded and parsed, sorted by sequence number and handed to the RecyclerView adapter.
 * Tapping a pack opens WatchoOnePlanDetailsActivity with the fragment's arguments plus that pack.
 * The request's Disposable is kept so that onDestroyView can cancel it, and the view cache is
 * cleared at the same time.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.OttSubscriptionAdapter;
import app.api.ApiClientFactory;
import api.ApiService;

import com.google.gson.Gson;

import in.evrolor.activity.R.ViewIds;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.WatchoOnePlanDetailsActivity;
import in.evrolor.models.ominiwatcho.ActiveSubscriptionsPlanRequest;
import in.evrolor.models.ominiwatcho.OTTSubscriberResult;
import in.evrolor.models.ominiwatcho.OminiPackResponse;
import in.evrolor.models.ominiwatcho.Result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import app.util.DialogUtils;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

public final class OminiPacksFragment extends Fragment {

    /**
     * Holds the newInstance factory, which writes the argument keys that onCreate reads back.
     */
    public static final OminiPacksFragment.Companion Companion = new OminiPacksFragment.Companion();
   private OTTSubscriberResult subscriber;
   private String mobile;
   /**
    * Starts as an empty list that is given to the adapter in onCreateView, and is replaced by a
    * sorted list after a successful reply.
    */
   private List<Result> results;
   private ProgressBar progressBar;
   private RecyclerView recyclerView;
   private OttSubscriptionAdapter customAdapter;
   private TextView noDataView;
   private View activatedInThePast;
   private TextView activatedInThePastPackName;
   /**
    * Views are cached by id and cleared in onDestroyView, so no view from a destroyed hierarchy is
    * returned later.
    */
   public Map<Integer, View> _$_findViewCache;
   /**
    * Kept so that onDestroyView can cancel an in-flight request before any callback touches views
    * that are gone.
    */
   private io.reactivex.disposables.Disposable activePlansDisposable;

   public OminiPacksFragment() {
      this.results = new ArrayList<>();
      this._$_findViewCache = new LinkedHashMap<>();
   }

   /**
    * Does nothing when no subscriber was passed in, so the list stays empty. It must run after
    * onCreateView assigns progressBar, the adapter and the row views, because the callbacks use
    * all of them.
    */
   private void loadActivePlans() {
      if (this.subscriber != null) {
         this.progressBar.setVisibility(View.VISIBLE);
         SessionManager sessionManager = SessionManager.obtain(this.getContext());
         ActiveSubscriptionsPlanRequest request = new ActiveSubscriptionsPlanRequest();
         StringBuilder builder = (new StringBuilder()).append("");
         OTTSubscriberResult currentSubscriber = this.subscriber;
         request.OTTSMSID = builder.append(currentSubscriber != null ? currentSubscriber.ottsmsid : null).toString();
         request.organization = "DISH";
         // User id and type come from SessionManager through getDecryptedString, under keys
         // supplied by PrefKeys.
         request.userID = sessionManager.getDecryptedString(PrefKeys.getUserId());
         request.userType = sessionManager.getDecryptedString(PrefKeys.getUserType());
         request.source = "MT";
         // The request is serialized with Gson, passed through desENC, and set as the input data
         // of the EncodedRequestt body that GetActiveSubscriptionsPlan sends.
         String requestParameters = (new Gson()).toJson(request);
         EncodedRequestt encodedRequest = new EncodedRequestt();
         AY nativeDes = new AY();
         encodedRequest.setInputData(nativeDes.desENC(requestParameters));
         // The call subscribes on the io scheduler and observes on the main thread, so every
         // callback below may touch views directly.
         Object apiClient = (new ApiClientFactory()).createActivationClient(this.getContext()).create(ApiService.class);
         ((ApiService)apiClient).GetActiveSubscriptionsPlan(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
               OminiPacksFragment.this.activePlansDisposable = d;
            }

            @Override
            public void onNext(String encString) {
               // The progress bar is hidden before parsing, so it is gone whichever branch
               // follows.
               OminiPacksFragment.this.progressBar.setVisibility(View.GONE);
               // The reverse of the request step: desDC output is read as UTF-8 text, logged, then
               // parsed by Gson into OminiPackResponse.
               String jsonString = new String(new AY().desDC(encString), Charsets.UTF_8);
               ApiClientFactory.logEvent("jsonString", jsonString);
               OminiPackResponse response = (new Gson()).fromJson(jsonString, OminiPackResponse.class);
               Integer resultCode = response.resultCode;
               String message;
               // Result codes 0 and 1004 both carry a pack list
               if ((resultCode != null && resultCode.intValue() == 0) || (resultCode = response.resultCode) != null && resultCode.intValue() == 1004) {
                  // When the code matches but the list is null, resultDesc is shown as an error,
                  // just as for any other result code.
                  if (response.result != null) {
                     OTTSubscriberResult currentSubscriber = OminiPacksFragment.this.subscriber;
                     Integer subscriptionPlanId;
                     if (currentSubscriber != null) {
                        subscriptionPlanId = currentSubscriber.subscriptionPlanID;
                     } else {
                        subscriptionPlanId = null;
                     }

                     // For example, a plan ID of 12 shows the row with subscriptionPlanName, while
                     // 0, a negative ID or null hides it.
                     if (subscriptionPlanId != null && subscriptionPlanId.intValue() > 0) {
                        OminiPacksFragment.this.activatedInThePast.setVisibility(View.VISIBLE);
                        TextView packNameView = OminiPacksFragment.this.activatedInThePastPackName;
                        currentSubscriber = OminiPacksFragment.this.subscriber;
                        if (currentSubscriber != null) {
                           message = currentSubscriber.subscriptionPlanName;
                        } else {
                           message = null;
                        }

                        packNameView.setText(message);
                     } else {
                        OminiPacksFragment.this.activatedInThePast.setVisibility(View.GONE);
                     }

                     ArrayList<Result> list = response.result;
                     // sortedWith returns a new list ordered by ascending subscriptionSeqNo, so
                     // sequence numbers 3, 1, 2 become 1, 2, 3. The adapter only sees the new list
                     // through setResults.
                     OminiPacksFragment.this.results = CollectionsKt.sortedWith(list, new SubscriptionSeqComparator<>());
                     // An empty list hides the RecyclerView and shows noPacksText, which is looked
                     // up through the view cache because getView is set by this point.
                     if (!OminiPacksFragment.this.results.isEmpty()) {
                        OminiPacksFragment.this.customAdapter.setResults(OminiPacksFragment.this.results);
                     } else {
                        ((AppCompatTextView)OminiPacksFragment.this._$_findCachedViewById(ViewIds.noPacksText)).setVisibility(View.VISIBLE);
                        OminiPacksFragment.this.recyclerView.setVisibility(View.GONE);
                     }
                  } else {
                     DialogHelper2.showCustomError(response.resultDesc, OminiPacksFragment.this.getContext());
                  }
               } else {
                  DialogHelper2.showCustomError(response.resultDesc, OminiPacksFragment.this.getContext());
               }
            }

            @Override
            public void onError(Throwable e) {
               e.printStackTrace();
               // The progress bar is hidden here as well, because onNext may never have run before
               // the failure.
               OminiPacksFragment.this.progressBar.setVisibility(View.GONE);
               DialogHelper2.showErrorDialog(e.getMessage(), OminiPacksFragment.this.getContext());
            }

            @Override
            public void onComplete() {
               // Hides the progress bar again; this has no effect if onNext already did it.
               OminiPacksFragment.this.progressBar.setVisibility(View.GONE);
            }
         });
      }

   }

   /**
    * Copies the fragment's arguments (subscriber, RMN and the journey flag) and adds the tapped
    * pack under "item". The extras are attached only when arguments exist. The activity is started
    * from the host activity with request code 8888, so the result reaches the activity's
    * onActivityResult rather than this fragment.
    */
   private static void onCreateView$lambda$1(OminiPacksFragment this$0, Result it) {
      Bundle bundle = new Bundle();
      bundle.putAll(this$0.getArguments());
      bundle.putParcelable("item", it);
      Intent intent = new Intent(this$0.getContext(), WatchoOnePlanDetailsActivity.class);
      if (this$0.getArguments() != null) {
         intent.putExtras(bundle);
      }

      this$0.requireActivity().startActivityForResult(intent, 8888);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = this.getArguments();
      if (args != null) {
         // These keys must match the ones written by Companion.newInstance.
         this.subscriber = (OTTSubscriberResult)args.getParcelable("subscriber");
         this.mobile = args.getString("RMN");
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // All views are bound before loadActivePlans runs, because its callbacks use them.
      View view = inflater.inflate(in.evrolor.activity.R.layout.fragment_omini_packs, container, false);
      this.progressBar = (ProgressBar)view.findViewById(in.evrolor.activity.R.id.progress);
      this.noDataView = (TextView)view.findViewById(in.evrolor.activity.R.id.tvNoData);
      this.recyclerView = (RecyclerView)view.findViewById(in.evrolor.activity.R.id.recyclerView);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.recyclerView.setHasFixedSize(true);
      this.recyclerView.setVisibility(View.VISIBLE);
      this.activatedInThePast = view.findViewById(in.evrolor.activity.R.id.activatedInPastRow);
      this.activatedInThePastPackName = (TextView)view.findViewById(in.evrolor.activity.R.id.tvLastActivatedTitle);
      // The adapter receives the initial empty list and a click callback that routes each tapped
      // Result to onCreateView$lambda$1.
      this.customAdapter = new OttSubscriptionAdapter(this.getActivity(), (List)this.results, it -> OminiPacksFragment.onCreateView$lambda$1(this, it));
      this.recyclerView.setAdapter(this.customAdapter);
      // Without a network, only an alert is shown and no request is made, so the list stays empty.
      if (DialogHelper2.isNetworkAvailable(this.getContext())) {
         this.loadActivePlans();
      } else {
         DialogUtils.Companion alertHelper = DialogUtils.Companion;
         FragmentActivity activity = this.requireActivity();
         alertHelper.showAlertMessage(activity, "No Internet connection!");
      }

      return view;
   }

   @Override
   public void onDestroyView() {
      // Disposing before super cancels a pending request, so its callbacks cannot run against
      // views that are being torn down.
      if (this.activePlansDisposable != null) {
         this.activePlansDisposable.dispose();
         this.activePlansDisposable = null;
      }
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   public void _$_clearFindViewByIdCache() {
      this._$_findViewCache.clear();
   }

   // Finds a view in the fragment's root once and caches it by id
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> cache = this._$_findViewCache;
      View view = cache.get(id);
      // Returns null when the fragment has no view yet or the id is absent. Only non-null views
      // are cached, so a miss is looked up again on the next call.
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            view = null;
         } else {
            view = root.findViewById(id);
            if (view == null) {
               view = null;
            } else {
               cache.put(id, view);
            }
         }
      }

      return view;
   }

   public static final class Companion {
      /**
       * isJourneyContinued is not read by this fragment, but it reaches the details activity
       * through the copied arguments.
       */
      public final OminiPacksFragment newInstance(OTTSubscriberResult subscriber, String mobile, boolean isJourneyContinued) {
         OminiPacksFragment fragment = new OminiPacksFragment();
         Bundle args = new Bundle();
         args.putParcelable("subscriber", subscriber);
         args.putString("RMN", mobile);
         args.putBoolean("isJourneyContinuedAfterRegistration", isJourneyContinued);
         fragment.setArguments(args);
         return fragment;
      }

      /**
       * Private, so the static Companion field is the only instance.
       */
      private Companion() {
      }
   }
}

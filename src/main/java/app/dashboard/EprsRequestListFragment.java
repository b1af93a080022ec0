/*
 * Loads the stored entity's amount request details from the server and lists them, or shows an
 * empty state. initViews binds the views and, when the activity reports a connection, starts
 * fetchEprsRequests with company 1 and an entity type and ID read from stored preferences. The
 * reply passes through desDC, is parsed with Gson and goes to showRequests, which sets the adapter
 * and swaps the heading for the no-result text. The subscription is kept in eprsDisposable so that
 * onDestroy can cancel a request still in flight.
 */
package app.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.EprsRequestAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EPRSRequest;
import in.evrolor.model.EprsAmount.EPRSAmountReqDtlRequest;
import in.evrolor.model.EprsAmount.EPRSAmountReqDtlResponse;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class EprsRequestListFragment extends Fragment {

    private BaseDashboardActivity activity;
    private ListView promoterList;
    private View rootView;
    private LinearLayout progressBox;
    private TextView noResultView;
    private TextView headingView;
    /**
     * Set in onSubscribe; disposing it in onDestroy stops callbacks from reaching the views of a
     * destroyed fragment.
     */
    private io.reactivex.disposables.Disposable eprsDisposable;
    Format dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    private void initViews(View view) {
        this.noResultView = (TextView) view.findViewById(R.id.noResultTextView);
        this.headingView = (TextView) view.findViewById(R.id.headingTextView);
        this.promoterList = (ListView) view.findViewById(R.id.promoterList);
        this.progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        // With no connection no request is made and only a network alert appears, so the list
        // stays empty.
        if (this.activity.checkInternet()) {
            fetchEprsRequests(1, PreferenceReader.getStoredStringThree(this.activity), PreferenceReader.getStoredInt(this.activity));
        } else {
            this.activity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
    }

    /**
     * An empty list still gets an adapter, then shows the no-result text and hides the heading; a
     * non-empty list does the reverse.
     */
    private void showRequests(ArrayList<EPRSRequest> aList) {
        this.promoterList.setAdapter(new EprsRequestAdapter(this.activity, aList));
        if (aList.size() == 0) {
            this.noResultView.setVisibility(View.VISIBLE);
            this.headingView.setVisibility(View.GONE);
            return;
        }
        this.noResultView.setVisibility(View.GONE);
        this.headingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the inflated view, so the request runs only on the first view creation for this
        // instance.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_eprs_request_list, container, false);
            initViews(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.activity.setToolbarContent("Transaction Details");
    }

    @Override
    public void onDestroy() {
        if (this.eprsDisposable != null) {
            this.eprsDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Sends company, entity type and entity ID as strings in a JSON body passed through desENC,
     * with results delivered on the main thread.
     */
    public void fetchEprsRequests(int CompanyID, String EntityType, int EntityID) {
        this.progressBox.setVisibility(View.VISIBLE);
        EPRSAmountReqDtlRequest addOnPackRequest = new EPRSAmountReqDtlRequest();
        addOnPackRequest.setCompanyID("" + CompanyID);
        addOnPackRequest.setEntityType("" + EntityType);
        addOnPackRequest.setEntityID("" + EntityID);
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String addonPack = jsonMapper.toJson(addOnPackRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY encryptionDecryptionMilkyWay = new AY();
        encodedRequest.setInputData(encryptionDecryptionMilkyWay.desENC(addonPack));
        ApiClientFactory.getRetrofitWithErrorHandling(this.activity).create(ApiService.class).getEprsAmountRequestDetails(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {

            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                EprsRequestListFragment.this.eprsDisposable = d;
            }

            public void onError(Throwable e) {
                // The activity null check guards these view updates after the fragment has been
                // detached.
                if (EprsRequestListFragment.this.activity != null) {
                    EprsRequestListFragment.this.progressBox.setVisibility(View.GONE);
                }
            }

            public void onComplete() {
                if (EprsRequestListFragment.this.activity != null) {
                    EprsRequestListFragment.this.progressBox.setVisibility(View.GONE);
                }
            }

            public void onNext(String responseString) {
                // Hides the progress box first, so it is gone whichever branch follows, including
                // the exception path.
                EprsRequestListFragment.this.progressBox.setVisibility(View.GONE);
                try {
                    if (EprsRequestListFragment.this.activity != null) {
                        AY encryptionDecryptionMilkyWay = new AY();
                        String response = new String(encryptionDecryptionMilkyWay.desDC(responseString));
                        EPRSAmountReqDtlResponse eprsAmtDtlResponse = jsonMapper.fromJson(response, EPRSAmountReqDtlResponse.class);
                        // Only a zero error code with a result object is handled, and any other
                        // parsed reply leaves the screen unchanged with no alert. A null error
                        // code throws on intValue and lands in the catch below.
                        if (eprsAmtDtlResponse != null && eprsAmtDtlResponse.getErrorCode().intValue() == 0 && eprsAmtDtlResponse.getEprsResult() != null) {
                            // A null or empty request list shows the no-result text and an alert
                            // instead of calling showRequests.
                            if (eprsAmtDtlResponse.getEprsResult().getEprsRequests() != null && eprsAmtDtlResponse.getEprsResult().getEprsRequests().size() > 0) {
                                EprsRequestListFragment.this.noResultView.setVisibility(View.GONE);
                                EprsRequestListFragment.this.showRequests(eprsAmtDtlResponse.getEprsResult().getEprsRequests());
                            } else {
                                EprsRequestListFragment.this.noResultView.setVisibility(View.VISIBLE);
                                EprsRequestListFragment.this.activity.showAlert("Details not available.");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (EprsRequestListFragment.this.activity != null) {
                        EprsRequestListFragment.this.activity.showAlert("Details not available.");
                    }
                }
            }
        });
    }
}

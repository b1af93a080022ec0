/*
 * Fetches a technician hierarchy for the id and code held in preferences, shows it in a list, and
 * opens AmountTransferFragment with the tapped row's details. onCreateView inflates and binds the
 * views once. Each onResume starts a fetch when the activity reports a connection, and onPause
 * disposes the pending call through the shared CompositeDisposable. The request is Gson JSON
 * passed through AY.desENC, and the reply string goes through AY.desDC and then Gson. Based on the
 * error code, the result list and the error message, the callback either fills the list or shows
 * the no-record text with an alert.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.TechHierarchyAdapter;
import app.api.ApiClientFactory;
import api.ApiService;
import com.google.gson.Gson;
import app.session.PreferenceReader;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetServiceTechByFOSIDRequest;
import in.evrolor.Model.GetServiceTechByFOSIDResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.HierarchyDetails;

import java.util.ArrayList;

public class TechHierarchyFragment extends BaseFragment {
    /**
     * Kept across onCreateView calls, so coming back from the back stack reuses the same views and
     * the fields set in bindViews stay valid.
     */
    private View rootView = null;
    private LinearLayout loadingBox;
    private TextView noRecordView;
    private BaseDashboardActivity dashboardActivity;
    private ListView hierarchyList;
    /**
     * Holds the running fetch's subscription; onPause clears it, which disposes the call so its
     * callbacks stop reaching a paused screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Called from onNext only with a non-empty list; the click listener captures this same list,
     * so each clicked position indexes straight into it.
     */
    private void showHierarchyList(final ArrayList<HierarchyDetails> hierarchy) {
        loadingBox.setVisibility(View.GONE);
        TechHierarchyAdapter adapter = new TechHierarchyAdapter(getActivity(), hierarchy);
        hierarchyList.setAdapter(adapter);
        hierarchyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final FragmentManager fragmentManager = TechHierarchyFragment.this.getFragmentManager();
                Bundle b = new Bundle();
                Fragment fragment = new AmountTransferFragment();
                // Each key carries one field of the tapped row; EntityId is getSVTID turned into
                // text, and Parent is the same literal for every row.
                b.putString("EntityId", String.valueOf(hierarchy.get(position).getSVTID()));
                b.putString("Name", hierarchy.get(position).getSVTName());
                b.putString("Parent", "SVTDetails");
                b.putString("MobileNoTrans", hierarchy.get(position).getSVTMobileNo());
                b.putString("Email", hierarchy.get(position).getSVTEmail());
                b.putString("CurrentBalance", hierarchy.get(position).getSVTBalance());

                fragment.setArguments(b);

                // commit throws IllegalStateException once the activity has saved its state, so
                // the catch retries with commitAllowingStateLoss, whose change can be lost if that
                // saved state is restored; addToBackStack lets back return to this list.
                try {
                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, fragment, "FosAmountTransfer").addToBackStack(null).commit();
                } catch (Exception e) {
                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, fragment, "FosAmountTransfer").addToBackStack(null).commitAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Must run before fetchHierarchy, which uses loadingBox, hierarchyList and noRecordView;
     * onCreateView calls it only when it first inflates rootView.
     */
    public void bindViews(View rootView) {
        loadingBox = rootView.findViewById(R.id.loadProgressBarBox);
        hierarchyList = (ListView) rootView.findViewById(R.id.TechHierarchyListView);
        noRecordView = rootView.findViewById(R.id.norecordmsg);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host has to be a BaseDashboardActivity, or this cast throws ClassCastException.
        dashboardActivity = ((BaseDashboardActivity) getActivity());
        dashboardActivity.setToolbarContent(getResources().getString(R.string.svt_details_Screen));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_tech_hierarchy, container, false);
            bindViews(rootView);
        }
        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // The fetch is released here; onResume starts a new one.
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set here as well as in onCreate, because coming back from the transfer screen through
        // the back stack runs onResume but not onCreate.
        dashboardActivity.setToolbarContent(getResources().getString(R.string.svt_details_Screen));
        // Without a connection only an alert is shown, and loadingBox keeps whatever visibility it
        // had.
        if (dashboardActivity.checkInternet()) {
            fetchHierarchy();
        } else {
            dashboardActivity.showAlert(getString(R.string.validation_communication_failure));
        }
    }

    public void fetchHierarchy() {
        loadingBox.setVisibility(View.VISIBLE);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        // The stored int and string are the only two values the request is built from.
        final int fosId = PreferenceReader.getStoredInt(dashboardActivity);
        String supplierCode = PreferenceReader.getStoredString(dashboardActivity);
        GetServiceTechByFOSIDRequest requestt = new GetServiceTechByFOSIDRequest(fosId, supplierCode);
        final Gson mapper = new Gson();

        // The request goes out as encrypted JSON
        String serialized = mapper.toJson(requestt);
        // The serialized string goes through AY.desENC, and its result becomes the input data of
        // the wrapper request.
        AY nativeDes = new AY();
        encodedRequest.setInputData(nativeDes.desENC(serialized));
        final ApiService apiService = ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(ApiService.class);
        // The call runs on the io scheduler and every callback below runs on the main thread, so
        // the view changes in them are made on the UI thread.
        apiService.getServiceTechnicianByFOSID(encodedRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        String decryptedResponse = "";
                        try {
                            if (dashboardActivity != null) {
                                loadingBox.setVisibility(View.GONE);
                                AY nativeDes = new AY();
                                // desDC's result is wrapped in a new String, and Gson then parses
                                // that text into the response object.
                                decryptedResponse = new String(nativeDes.desDC(s));
                                final GetServiceTechByFOSIDResponse response = mapper.fromJson(decryptedResponse, GetServiceTechByFOSIDResponse.class);
                                // A list is shown only for errorCode 0 with a non-null, non-empty
                                // result; for example, errorCode 0 with an empty list falls to the
                                // error-message check, and a null error message there throws into
                                // the catch.
                                if (response.getErrorCode() == 0 && response.getHierarchyData().getResult() != null && response.getHierarchyData().getResult().size() > 0) {
                                    noRecordView.setVisibility(View.GONE);
                                    hierarchyList.setVisibility(View.VISIBLE);

                                    showHierarchyList(response.getHierarchyData().getResult());
                                } else if (!response.getErrorMsg().isEmpty()) {

                                    // A non-empty error message from the response is shown as the
                                    // alert, and the list is hidden in favour of the no-record
                                    // text.
                                    noRecordView.setVisibility(View.VISIBLE);
                                    hierarchyList.setVisibility(View.GONE);
                                    dashboardActivity.showAlert(response.getErrorMsg());
                                    loadingBox.setVisibility(View.GONE);
                                } else {
                                    // Reached when there is no usable list and the error message
                                    // is empty; the alert uses the msg_no_Internet string.
                                    noRecordView.setVisibility(View.VISIBLE);
                                    hierarchyList.setVisibility(View.GONE);
                                    loadingBox.setVisibility(View.GONE);
                                    dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));

                                }

                            } else {
                                dashboardActivity.showAlert(getResources().getString(R.string.something_wrong));
                            }
                        } catch (Exception e) {
                            // Any failure in decoding, parsing or the checks above ends here and
                            // shows the no-record text with the something_wrong alert.
                            e.printStackTrace();
                            if (dashboardActivity != null) {
                                noRecordView.setVisibility(View.VISIBLE);
                                hierarchyList.setVisibility(View.GONE);
                                dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the call itself arrive here instead of in onNext, and get
                        // the communication-failure alert.
                        if (dashboardActivity != null) {
                            loadingBox.setVisibility(View.GONE);
                            noRecordView.setVisibility(View.VISIBLE);
                            hierarchyList.setVisibility(View.GONE);
                            dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.validation_communication_failure));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here is what lets onPause cancel an unfinished
                        // call.
                        disposables.add(d);
                    }
                });
    }

}

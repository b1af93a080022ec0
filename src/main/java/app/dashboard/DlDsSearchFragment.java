/*
 * Shows a searchable list of dealers fetched from a remote service for the ASE id stored in
 * preferences. On each resume loadDealers builds a JSON request, passes it through AY.desENC,
 * sends it on an I/O thread, then on the main thread runs the reply through desDC, parses it with
 * Gson and installs a DealerListAdapter. Typing in the SearchView then filters that adapter. The
 * subscription is kept in dealerRequest so onPause can dispose it, which also dismisses the
 * progress dialog. onAttach must run before onCreateView, because view setup uses the host
 * activity's logout button.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.DealerListAdapter;
import api.ApiService;
import app.api.ApiClientFactory;
import app.session.PreferenceReader;
import app.util.ProgressDialogHelper;

import request.RequestParams;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.models.TaggedDealerResponse;

import java.util.HashMap;

public class DlDsSearchFragment extends BaseFragment {

    RecyclerView dealerList = null;
    SearchView searchView = null;
    DealerListAdapter dealerAdapter = null;
    String territoryCode;
    /**
     * Read from preferences in onCreateView and sent as ASEId; onResume always follows view
     * creation, so the value is set before loadDealers reads it.
     */
    int aseId;

    /**
     * Handed to the adapter only when it is created, so it must be set before the list loads;
     * later changes do not reach an existing adapter.
     */
    private String filterName = null;
    BaseDashboardActivity activity;
    /**
     * Handle of the latest dealer request, assigned in onSubscribe and disposed in onPause.
     */
    private io.reactivex.disposables.Disposable dealerRequest;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseDashboardActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BaseDashboardActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dl_ds_serach, container, false);
        territoryCode = PreferenceReader.getStoredStringThree(getContext());
        aseId = PreferenceReader.getStoredInt(getContext());
        dealerList = (RecyclerView) v.findViewById(R.id.mRecyclerView);
        searchView = (SearchView) v.findViewById(R.id.distributorSearch);
        // Rebinds the activity's shared logout button on every view creation so that it confirms
        // logout from this screen.
        activity.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.confirmLogout();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only once the dealer list has loaded
                if (dealerAdapter != null) {
                    dealerAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen fetches a fresh list and replaces the
        // adapter that the previous pause interrupted or left.
        loadDealers();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stays null until the first onSubscribe; disposing triggers doOnDispose, which closes the
        // progress dialog so it does not outlive the paused screen.
        if (dealerRequest != null) {
            dealerRequest.dispose();
        }
    }


    private void loadDealers() {
        final ProgressDialogHelper dialog = new ProgressDialogHelper();
        // If the dialog cannot be shown, the error is printed and the request is still sent.
        try {
            dialog.showDialog(requireContext(), "Please Wait...");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body holds two entries, ASEId from preferences and Organization "1", which Gson
        // serializes into one JSON object before it goes through desENC.
        HashMap params = new RequestParams();
        params.put("ASEId", aseId);
        params.put("Organization", "1");
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String requestXmlString = jsonMapper.toJson(params);
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        encryptedRequest.setInputData(nativeDes.desENC(requestXmlString));

        // The call runs on the io scheduler and its callbacks arrive on the main thread, where
        // touching views is allowed.
        ApiClientFactory.createApiClientWithSvc(activity)
                .create(ApiService.class)
                .getTaggedDsdlWithAse(encryptedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnDispose(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        dialog.progressDialog.dismiss();
                    }
                })
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        dealerRequest = d;
                    }

                    @Override
                    public void onNext(String responseData) {
                        // The dialog is dismissed only while the activity is not finishing.
                        if (activity != null) {
                            if (!activity.isFinishing()) {
                                dialog.progressDialog.dismiss();
                            }
                            AY nativeDes = new AY();
                            String responseXmlData = new String(nativeDes.desDC(responseData));
                            TaggedDealerResponse response = jsonMapper.fromJson(responseXmlData, TaggedDealerResponse.class);
                            // A nonzero errorCode leaves the screen unchanged and shows no
                            // message.
                            if (response.getErrorCode() == 0) {
                                // A null or empty result sends the user back with an alert instead
                                // of showing an empty list.
                                if (response.getResult() != null && response.getResult().size() > 0) {
                                    // Each successful load creates a new adapter and layout
                                    // manager, replacing whatever an earlier resume installed.
                                    dealerAdapter = new DealerListAdapter(activity, response.getResult(), filterName);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                                    dealerList.setLayoutManager(layoutManager);
                                    dealerList.setAdapter(dealerAdapter);
                                } else {
                                    activity.showAlertAndGoBack("No Dl/DS List available to start Call booking");
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed unless the activity is finishing, then a short
                        // toast reports the failure.
                        if (!activity.isFinishing()) {
                            dialog.progressDialog.dismiss();
                        }
                        Toast.makeText(activity, "Unable to load Dl/DS list", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes effect only when loadDealers next creates an adapter.
     */
    public void setFilterName(String name) {
        this.filterName = name;
    }

}

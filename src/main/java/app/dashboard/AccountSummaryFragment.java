/*
 * Shows a list of account summaries for the entity whose values are stored in preferences. The
 * first time the view is created, it inflates the layout, binds the views and starts a load right
 * away, provided the host activity is present and has internet. The load puts CompanyID,
 * EntityType and EntityID into a map, turns it into JSON with Gson, passes it through AY's desENC
 * and enqueues it through ApiService. The string reply goes through desDC, is parsed into an
 * AccountSummaryResponse, and its data list is handed to an AccountSummaryAdapter. The host
 * activity captured in onAttach is used throughout for connectivity checks, alerts and toolbar
 * text, and isAttached guards most uses of it.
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

import app.adapter2.AccountSummaryAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import com.google.gson.Gson;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AccountSummaryRequest;
import in.evrolor.models.AccountSummaryResponse;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class AccountSummaryFragment extends Fragment {
    private String firstArg;
    private String secondArg;

    /**
     * Assigned in onAttach and null before that, which is the case isAttached checks for.
     */
    private BaseDashboardActivity dashboardActivity;
    private LinearLayout loadProgressBox;
    private ListView summaryList;
    private TextView noResultText;
    private TextView headingText;
    String customerId;
    /**
     * Read from the "EntityId" argument in onCreateView, and stays 0 when there are no arguments.
     */
    int entityId;

    /**
     * Caches the inflated view, so later onCreateView calls return the same view without inflating
     * or loading again.
     */
    private View rootView;

    /**
     * The adapter is only built while attached, but the empty-text toggle below runs either way,
     * so an empty list still shows the no-result message.
     */
    private void showSummaries(ArrayList<AccountSummaryRequest> accountSummaryRequests) {
        if(isAttached()) {
            AccountSummaryAdapter adapter = new AccountSummaryAdapter(dashboardActivity,
                    accountSummaryRequests);
            summaryList.setAdapter(adapter);
        }

        if(accountSummaryRequests.size() == 0) {
            noResultText.setVisibility(View.VISIBLE);
        } else {
            noResultText.setVisibility(View.GONE);
        }
    }

    /**
     * The three values are turned into strings by concatenation, so type 1 and entityid 42 are
     * sent as "1" and "42". When attached but offline, only the Check_internet alert is shown and
     * no request is made.
     */
    private void loadSummary(int type, String entitytype, int entityid) {
        if(isAttached()) {
            if (dashboardActivity.checkInternet()) {
                // The progress box is shown here and hidden again on each path through onResponse
                // and onFailure.
                loadProgressBox.setVisibility(View.VISIBLE);
                HashMap<String, String> msgmp = new HashMap<>();
                msgmp.put("CompanyID", "" + type);
                msgmp.put("EntityType", "" + entitytype);
                msgmp.put("EntityID", "" + entityid);
                // The AY instance and the Gson are final so the callback can decode and parse the
                // reply with the same objects.
                final AY desCipher = new AY();
                final Gson jsonMapper = new Gson();
                String retailerJSONRequestString = jsonMapper.toJson(msgmp);
                EncodedRequestt encodedRequestt = new EncodedRequestt();
                encodedRequestt.setInputData(desCipher.desENC(retailerJSONRequestString));
                ApiService apiService = ApiClientFactory.createApiCallClientAltHttps(dashboardActivity).create(ApiService.class);
                ApiCall<String> caller = apiService.getDashboardOfferSummaryDl(encodedRequestt);
                caller.enqueue(new ApiCallback<String>() {
                    @Override
                    public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                        try {
                            if (response.isSuccessful()) {
                                // A null or empty body gets the generic something_wrong alert and
                                // is never passed to desDC.
                                if(response.body() == null || response.body().isEmpty()) {
                                    dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                                } else {
                                    String dataDec = new String(desCipher.desDC(response.body()));
                                    AccountSummaryResponse accountSummaryResponse = jsonMapper.fromJson(dataDec, AccountSummaryResponse.class);
                                    // An error code of 0 counts as success; any other code shows
                                    // the server's result description instead of the list.
                                    if (accountSummaryResponse.getErrorCode() == 0) {
                                        ArrayList<AccountSummaryRequest> accountSummaryRequests = accountSummaryResponse.getResult().getData();
                                        if (accountSummaryRequests.size() > 0) {
                                            noResultText.setVisibility(View.GONE);
                                            showSummaries(accountSummaryRequests);
                                        } else {
                                            noResultText.setVisibility(View.VISIBLE);
                                            dashboardActivity.showAlert("Details not available.");
                                        }
                                    } else {
                                        noResultText.setVisibility(View.VISIBLE);
                                        dashboardActivity.showAlert(accountSummaryResponse.getResultDesc());
                                    }
                                }
                            } else {
                                dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                            }
                            // Only reached when nothing above threw, so the catch block hides the
                            // progress box itself.
                            loadProgressBox.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // Any exception while decoding or parsing, for example a null result
                            // inside the response, ends here with the same message as an empty
                            // list.
                            noResultText.setVisibility(View.VISIBLE);
                            dashboardActivity.showAlert("Details not available.");
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<String> call, Throwable t) {
                        loadProgressBox.setVisibility(View.GONE);
                        dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                    }
                });

            } else {
                dashboardActivity.showAlert(getResources().getString(R.string.Check_internet));
            }
        }
    }

    /**
     * After looking up the four views, starts the load with company 1, the stored string as entity
     * type and the stored int as entity id. Offline, this path shows net_prob_msg, while the check
     * inside loadSummary would show Check_internet.
     */
    private void bindViews(View rootView) {
        loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        summaryList = (ListView) rootView.findViewById(R.id.summaryList);
        noResultText = (TextView) rootView.findViewById(R.id.noResultTextView);
        headingText = (TextView) rootView.findViewById(R.id.headingTextinfo);
        if(isAttached()) {
            if (dashboardActivity.checkInternet()) {
                loadSummary(1, PreferenceReader.getStoredStringThree(dashboardActivity), PreferenceReader.getStoredInt(dashboardActivity));
            } else {
                dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
            }
        }


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses getActivity() rather than the parameter, and a host that is not a
        // BaseDashboardActivity throws ClassCastException here.
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString("param1");
            secondArg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_summary, container, false);
            // customerId is only read from preferences when the activity is attached, and
            // otherwise stays null.
            if(isAttached())
                customerId = PreferenceReader.getStoredStringThree(dashboardActivity);
            Bundle bundle = getArguments();
            if (bundle != null) {
                entityId = bundle.getInt("EntityId");
            }
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title each time the fragment resumes, only while attached.
        if(isAttached())
        dashboardActivity.setToolbarContent("Recharge Offer Gain and Loss Summary");
    }

    // True while the hosting dashboard activity is available and not destroyed.
    boolean isAttached() {
        return dashboardActivity != null && !dashboardActivity.isDestroyed();
    }
}

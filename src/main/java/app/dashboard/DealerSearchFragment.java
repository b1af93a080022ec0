/*
 * Runs a dealer search screen with two modes picked from a spinner: look up one dealer by ID or
 * mobile, or list dealers for an amount. A button click checks the spinner position and input,
 * then calls one of two fetch methods. Each fetch builds a JSON request with Gson, passes it
 * through desENC and sends it with Retrofit. The reply body goes through desDC, is parsed into a
 * response model and copied into DealerDetails objects. The ID or mobile mode fills a single
 * detail panel; the amount mode fills a list, and each mode hides the other's layout.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.api.ApiClientFactory;
import api.ApiService;

import app.adapter.DealerAdapter;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DealerDetails;
import in.evrolor.models.GetDealerDetailsByAmount.GetDealerDetailsByAmountResponse;
import in.evrolor.models.GetDealerDetailsByIDMobile.GetDealerDetailsByIDMobileRequest;
import in.evrolor.models.GetDealerDetailsByIDMobile.GetDealerDetailsByIDMobileResponse;

import com.google.gson.Gson;
import app.session.PreferenceReader;
import app.util.DialogHelper2;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

/**
 * Keeps the inflated root view and every widget reference in fields so that the asynchronous
 * Retrofit callbacks and the click handler can update the same views after initViews has bound
 * them.
 */
public class DealerSearchFragment extends BaseFragment {

    private View rootView;

    private TextView noResultView;
    private TextView headingView;
    private Spinner searchOptionSpinner;
    private ImageView searchButton;
    private EditText searchInput;
    private LinearLayout headingLayout;
    private TextView entityIdView;
    private TextView dealerNameView;
    private TextView mobileContactView;
    private TextView mobileTransView;
    private TextView emailView;
    private TextView addressView;
    private TextView dsIdView;
    private TextView dsNameView;
    private TextView fosIdView;
    private TextView fosNameView;
    private LinearLayout dealerDetailsLayout;
    private LinearLayout listLayout;
    private ListView dealerListView;
    private LinearLayout progressBarBox;
    /**
     * Set in onAttach(Activity) from getActivity(); the fetch methods return early while it is
     * null, and alerts, the network check and the toolbar title all go through it.
     */
    private BaseDashboardActivity dashboardActivity;
    /**
     * Created once in initViews and shared by both fetch methods, which show it before enqueueing
     * and dismiss it in every callback path.
     */
    private DialogHelper2 loadingDialog;
    Format dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Stored by onAttach(Context); used for string resources in the callbacks and checked together
     * with dashboardActivity before any request is built.
     */
    Context context;


    /**
     * Asks the server for dealers matching the amount and hands a non-empty result to
     * showDealerList; every failure path ends in an alert on the host activity. The amount arrives
     * already parsed from the search box, at most six characters long.
     */
    private void fetchDealersByAmount(int amount) {
        if (dashboardActivity == null || context == null) {
            return;
        }

        // Shown before the request is enqueued, so each branch of both callbacks must dismiss it,
        // or it would stay on screen.
        loadingDialog.show();

        // Every value is put in as a String, the amount included, so 500 becomes "500" and the
        // stored entity ID is turned into text the same way; CompanyID is always "1".
        HashMap getDealerMap = new HashMap();
        getDealerMap.put("EntityIDFrom", "" + PreferenceReader.getStoredInt(dashboardActivity));
        getDealerMap.put("CompanyID", "1");
        getDealerMap.put("SearchAmount", "" + amount);

        // The map is serialized by Gson, passed through desENC and then carried as the input data
        // of an EncodedRequestt rather than sent as plain JSON.
        AY cipher = new AY();
        Gson mapper = new Gson();
        String jr = mapper.toJson(getDealerMap);

        EncodedRequestt requestInput = new EncodedRequestt();
        requestInput.setInputData(cipher.desENC(jr));

        // The call is enqueued, so this method returns at once and the result comes back through
        // the callback below, by default on the main thread.
        ApiClientFactory.getClient(dashboardActivity)
                .create(ApiService.class)
                .getDealerDetailsByAmount(requestInput)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        // Network or conversion failure: the dialog is dismissed before the
                        // generic error alert is shown.
                        loadingDialog.dismiss();
                        dashboardActivity.showAlert(context.getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                        // An HTTP error status and an empty body are both treated like a failure
                        // and get the generic error alert.
                        if (response.isSuccessful()) {
                            if (response.body() != null && !response.body().isEmpty()) {
                                AY des = new AY();
                                // The body is first passed through desDC, and only the resulting
                                // text is parsed by Gson into the response model.
                                String checkRsp = new String(des.desDC(response.body()));
                                Gson mapper = new Gson();
                                GetDealerDetailsByAmountResponse getDealerDetailsByAmountResponse = mapper.fromJson(checkRsp, GetDealerDetailsByAmountResponse.class);
                                // An error code of 0 means the server accepted the search; any
                                // other code shows the server's own result description.
                                if (getDealerDetailsByAmountResponse.getErrorCode() == 0) {
                                    // A missing result, missing data or an empty data list all end
                                    // in the same "not available" alert, so showDealerList is
                                    // reached only with at least one dealer.
                                    if (getDealerDetailsByAmountResponse.getResult() != null && getDealerDetailsByAmountResponse.getResult().getData() != null && getDealerDetailsByAmountResponse.getResult().getData().size() > 0) {
                                        ArrayList<DealerDetails> dealerDetails = new ArrayList<DealerDetails>();
                                        // Only entity ID, name, both mobile numbers, email and
                                        // account balance are copied here; address and the DS and
                                        // FOS fields stay unset in this mode.
                                        for (int i = 0; i < getDealerDetailsByAmountResponse.getResult().getData().size(); i++) {
                                            DealerDetails details = new DealerDetails();
                                            details.setEntityId(getDealerDetailsByAmountResponse.getResult().getData().get(i).getEntityID());
                                            details.setDealerName(getDealerDetailsByAmountResponse.getResult().getData().get(i).getDealerName());
                                            details.setMobileNo(getDealerDetailsByAmountResponse.getResult().getData().get(i).getMobileNoContact());
                                            details.setMobielNoTrans(getDealerDetailsByAmountResponse.getResult().getData().get(i).getMobileNoTransaction());
                                            details.setEmail(getDealerDetailsByAmountResponse.getResult().getData().get(i).getEmail());
                                            details.setAccountBal(getDealerDetailsByAmountResponse.getResult().getData().get(i).getAccountBalance());
                                            dealerDetails.add(details);
                                        }
                                        showDealerList(dealerDetails);
                                    } else {
                                        dashboardActivity.showAlert("Details not available.");
                                    }
                                } else {
                                    dashboardActivity.showAlert(getDealerDetailsByAmountResponse.getResultDesc());
                                }
                            } else {
                                dashboardActivity.showAlert(context.getResources().getString(R.string.something_wrong));
                            }
                        } else {
                            dashboardActivity.showAlert(context.getResources().getString(R.string.something_wrong));
                        }

                        // Dismissed after whichever alert or list update above has run, so one
                        // dismiss covers every branch of a delivered response.
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Same request and response flow as the amount search, but the search text is sent as
     * SearchMobileEntityID through a typed request model, and a non-empty result goes to
     * showDealerDetails.
     */
    private void fetchDealerByIdOrMobile() {

        if (dashboardActivity == null || context == null) {
            return;
        }
        loadingDialog.show();

        GetDealerDetailsByIDMobileRequest getDealerDetailsByIDMobileRequest = new GetDealerDetailsByIDMobileRequest();
        getDealerDetailsByIDMobileRequest.setCompanyID("1");
        getDealerDetailsByIDMobileRequest.setEntityIDFrom("" + PreferenceReader.getStoredInt(dashboardActivity));
        // The input is trimmed here as well as in the click handler, so a value with surrounding
        // spaces is sent without them; the handler has already rejected an empty value.
        getDealerDetailsByIDMobileRequest.setSearchMobileEntityID(searchInput.getText().toString().trim());

        // Declared final so that the callback can reuse the same Gson instance to parse the reply.
        final Gson mapper = new Gson();
        String jr = mapper.toJson(getDealerDetailsByIDMobileRequest);

        EncodedRequestt requestInput = new EncodedRequestt();
        requestInput.setInputData(new AY().desENC(jr));

        ApiClientFactory.getClient(dashboardActivity)
                .create(ApiService.class)
                .getDealerDetailsByIdMobile(requestInput)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        loadingDialog.dismiss();
                        dashboardActivity.showAlert(context.getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && !response.body().isEmpty()) {
                                AY des = new AY();
                                String checkRsp = new String(des.desDC(response.body()));

                                GetDealerDetailsByIDMobileResponse getDealerDetailsByIDMobileResponse = mapper.fromJson(checkRsp, GetDealerDetailsByIDMobileResponse.class);
                                // A null parse result, for example from an empty JSON document,
                                // falls through to the generic error alert in the last branch
                                // instead of reaching getErrorCode.
                                if (getDealerDetailsByIDMobileResponse != null && getDealerDetailsByIDMobileResponse.getErrorCode() == 0) {
                                    if (getDealerDetailsByIDMobileResponse.getResult().getData() != null && getDealerDetailsByIDMobileResponse.getResult().getData().size() > 0) {
                                        ArrayList<DealerDetails> dealerDetails = new ArrayList<DealerDetails>();
                                        for (int i = 0; i < getDealerDetailsByIDMobileResponse.getResult().getData().size(); i++) {
                                            DealerDetails details = new DealerDetails();
                                            // Unlike the amount search, this mode also copies the
                                            // address and the DS and FOS IDs and names, which the
                                            // detail panel shows.
                                            details.setEntityId(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getEntityID());
                                            details.setDealerName(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getDealerName());
                                            details.setMobileNo(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getMobileNoContact());
                                            details.setMobielNoTrans(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getMobileNoTransaction());
                                            details.setEmail(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getEmail());
                                            details.setAddress(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getAddress());
                                            details.setDsID(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getDsid());
                                            details.setDsName(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getDSName());
                                            details.setFosID(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getFosid());
                                            details.setFosName(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getFOSName());
                                            details.setAccountBal(getDealerDetailsByIDMobileResponse.getResult().getData().get(i).getAccountBalance());
                                            dealerDetails.add(details);
                                        }
                                        // Only a list with at least one entry reaches
                                        // showDealerDetails, and that method reads entry 0.
                                        showDealerDetails(dealerDetails);
                                    } else {
                                        dashboardActivity.showAlert("Details not available.");
                                    }
                                } else if (getDealerDetailsByIDMobileResponse != null) {
                                    dashboardActivity.showAlert(getDealerDetailsByIDMobileResponse.getResultDesc());
                                } else {
                                    dashboardActivity.showAlert(context.getResources().getString(R.string.something_wrong));
                                }
                            } else {
                                dashboardActivity.showAlert(context.getResources().getString(R.string.something_wrong));
                            }
                        } else {
                            dashboardActivity.showAlert(context.getResources().getString(R.string.something_wrong));
                        }

                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Binds every widget from the root view, creates the loading dialog and wires the spinner and
     * search button; onCreateView calls it only once per cached root view.
     */
    private void initViews(View view) {
        noResultView = view.findViewById(R.id.noResultTextView);
        headingView = view.findViewById(R.id.headingTextView);
        searchOptionSpinner = view.findViewById(R.id.spnDealerSearch);
        searchButton = view.findViewById(R.id.btnSearchDealer);
        searchInput = view.findViewById(R.id.textDealerSearch);
        headingLayout = view.findViewById(R.id.layoutHeading);
        entityIdView = view.findViewById(R.id.txtEntityID);
        dealerNameView = view.findViewById(R.id.txtDealerName);
        mobileContactView = view.findViewById(R.id.txtMobileNoContact);
        mobileTransView = view.findViewById(R.id.txtMobileNoTrans);
        emailView = view.findViewById(R.id.txtEmail);
        addressView = view.findViewById(R.id.txtAddress);
        dsIdView = view.findViewById(R.id.txtDSID);
        dsNameView = view.findViewById(R.id.txtDSName);
        fosIdView = view.findViewById(R.id.txtFOSID);
        fosNameView = view.findViewById(R.id.txtFOSName);
        dealerDetailsLayout = view.findViewById(R.id.layoutDealerDetails);
        listLayout = view.findViewById(R.id.listviewlayout);
        dealerListView = view.findViewById(R.id.promoterList);
        progressBarBox = view.findViewById(R.id.loadProgressBarBox);

        loadingDialog = new DialogHelper2(context);

        // The spinner options come from the eprs_dealer_search array; the click handler reads
        // position 0 as no choice made, 1 as ID or mobile search and 2 as amount search.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(dashboardActivity, R.layout.simple_spinner_item_bold_dealer, getResources().getStringArray(R.array.eprs_dealer_search));
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // set the adapter to the search spinner
        searchOptionSpinner.setAdapter(spinnerArrayAdapter);

        searchOptionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: empty-input checks for positions 1 and 2 come before the branches
                // that start requests, so those branches see only non-empty trimmed text.
                if (searchOptionSpinner.getSelectedItemPosition() == 0) {
                    dashboardActivity.showAlert("Please select search option.");
                } else if (searchOptionSpinner.getSelectedItemPosition() == 1 &&
                        searchInput.getText().toString().trim().equalsIgnoreCase("")) {
                    dashboardActivity.showAlert("Please enter dearler mobile/id.");
                } else if (searchOptionSpinner.getSelectedItemPosition() == 2 &&
                        searchInput.getText().toString().trim().equalsIgnoreCase("")) {
                    dashboardActivity.showAlert("Please enter amount.");
                } else if (searchOptionSpinner.getSelectedItemPosition() == 1) {
                    // The connectivity check runs before the fetch, so no loading dialog is shown
                    // while offline.
                    if (dashboardActivity.checkInternet()) {
                        fetchDealerByIdOrMobile();
                    } else {
                        dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                    }
                } else if (searchOptionSpinner.getSelectedItemPosition() == 2) {
                    String amount = searchInput.getText().toString().trim();
                    // At most the first six characters are kept, so "1234567" becomes "123456" and
                    // parses to 123456; six digits can never overflow an int.
                    if (amount.length() > 6) {
                        amount = amount.substring(0, 6);
                    }

                    int searchAmount;
                    // Text that still isn't an integer, such as "12a" or "10.5", gets the same
                    // alert as an empty amount and stops the click.
                    try {
                        searchAmount = Integer.parseInt(amount);
                    } catch (NumberFormatException e) {
                        dashboardActivity.showAlert("Please enter amount.");
                        return;
                    }

                    if (dashboardActivity.checkInternet()) {
                        fetchDealersByAmount(searchAmount);
                    } else {
                        dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                    }
                }
            }
        });
    }


    /**
     * Fills the list view with a DealerAdapter and makes the list visible; with entries it hides
     * the detail panel and shows the heading, and with none it shows the no-result text instead.
     */
    private void showDealerList(ArrayList<DealerDetails> dealerList) {

        dealerListView.setAdapter(new DealerAdapter(dashboardActivity, dealerList));
        listLayout.setVisibility(View.VISIBLE);

        if (dealerList.size() == 0) {
            headingLayout.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.VISIBLE);
            headingView.setVisibility(View.GONE);
        } else {
            dealerDetailsLayout.setVisibility(View.GONE);
            headingLayout.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            headingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the list and shows the detail panel for the first dealer only; any further entries are
     * ignored. Each text is built by concatenating with "", so a null field is shown as the text
     * "null".
     */
    private void showDealerDetails(ArrayList<DealerDetails> dealerDetails) {

        listLayout.setVisibility(View.GONE);

        // The empty case shows the no-result text and leaves the detail panel's visibility as it
        // was.
        if (dealerDetails.size() == 0) {
            headingLayout.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.VISIBLE);
            headingView.setVisibility(View.GONE);
        } else {
            dealerDetailsLayout.setVisibility(View.VISIBLE);
            headingLayout.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            headingView.setVisibility(View.VISIBLE);
        }

        entityIdView.setText("" + dealerDetails.get(0).getEntityId());
        dealerNameView.setText("" + dealerDetails.get(0).getDealerName());
        mobileContactView.setText("" + dealerDetails.get(0).getMobileNo());
        mobileTransView.setText("" + dealerDetails.get(0).getMobielNoTrans());
        emailView.setText("" + dealerDetails.get(0).getEmail());
        addressView.setText("" + dealerDetails.get(0).getAddress());
        dsIdView.setText("" + dealerDetails.get(0).getDsID());
        dsNameView.setText("" + dealerDetails.get(0).getDsName());
        fosIdView.setText("" + dealerDetails.get(0).getFosID());
        fosNameView.setText("" + dealerDetails.get(0).getFosName());
    }

    /**
     * Casts the host activity to BaseDashboardActivity, so this fragment can only be attached to
     * an activity of that type.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.dashboardActivity = (BaseDashboardActivity) getActivity();

    }

    /**
     * Keeps the Context that the null guard in both fetch methods checks and that supplies string
     * resources.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so if the view is created again, the same widgets, adapter
        // and listeners are reused instead of being inflated and bound a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_eprs_dealer_details, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    /**
     * Sets the toolbar title every time the fragment resumes, so it is restored after another
     * screen has changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        dashboardActivity.setToolbarContent("Dealer Search");
    }
}

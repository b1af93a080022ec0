/*
 * Lets the user look up dealers in one of two ways picked from a spinner: by an entered ID or
 * mobile number, or by a whole-number amount. The search button's click handler checks the spinner
 * position and the text, then starts one of two AsyncTasks that call EprsServiceHelper off the UI
 * thread. Each task shows the shared progress box before the call and hides it afterwards, and
 * reports errors through the host activity's alert. The ID/mobile search fills a single details
 * panel from the first result. The amount search fills a list through DealerDetailsAdapter and
 * hides that panel.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.DealerDetailsAdapter;
import in.evrolor.model.DealerDetails;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * This fragment is for Search Dealer List.
 *
 */
public class FragmentEprsSearchDealer extends BaseContainerFragment {

    /**
     * Root view kept across onCreateView calls, so the layout is inflated and its listeners are
     * wired only once per fragment instance.
     */
    private View mView;
    /**
     * Host activity used for every alert, toolbar title and connectivity check in this fragment.
     */
    private BaseDashboardActivity mBaseActivity;
    private LinearLayout layoutDealerDetails, loadProgressBar, listviewlayout;
    Format formatter = new SimpleDateFormat("dd-MM-yyyy");
    private ImageView btnSearchDealer;
    private TextView txtEntityID, txtDealerName, txtMobileNoContact, txtMobileNoTrans, txtEmail, txtAddress, txtDSID, txtDSName, txtFOSID, txtFOSName,
            noResultTextView, headingTextView;
    private EditText textDealerSearch;
    private Spinner spnDealerSearch;
    private Button searchButton;
    private LinearLayout layoutHeading;
    private ListView mListView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity, or this cast throws ClassCastException when
        // the fragment is attached.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returns the existing view when the fragment comes back from the back stack, so controls
        // are not rebound and the shown results stay in their views.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_eprs_dealer_details,
                    container, false);
            initControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored whenever this fragment returns to the
        // foreground, not just the first time.
        mBaseActivity.setToolbarContent("Dealer Search");
    }

    private void initControl(View rootView) {

        noResultTextView = (TextView) rootView.findViewById(R.id.noResultTextView);
        headingTextView = (TextView) rootView.findViewById(R.id.headingTextView);
        spnDealerSearch = (Spinner) rootView
                .findViewById(R.id.spnDealerSearch);
        btnSearchDealer = (ImageView) rootView
                .findViewById(R.id.btnSearchDealer);
        textDealerSearch = (EditText) rootView
                .findViewById(R.id.textDealerSearch);
        layoutHeading = (LinearLayout) rootView.findViewById(R.id.layoutHeading);
        txtEntityID = (TextView) rootView
                .findViewById(R.id.txtEntityID);
        txtDealerName = (TextView) rootView
                .findViewById(R.id.txtDealerName);
        txtMobileNoContact = (TextView) rootView
                .findViewById(R.id.txtMobileNoContact);
        txtMobileNoTrans = (TextView) rootView
                .findViewById(R.id.txtMobileNoTrans);
        txtEmail = (TextView) rootView
                .findViewById(R.id.txtEmail);
        txtAddress = (TextView) rootView
                .findViewById(R.id.txtAddress);
        txtDSID = (TextView) rootView
                .findViewById(R.id.txtDSID);
        txtDSName = (TextView) rootView
                .findViewById(R.id.txtDSName);
        txtFOSID = (TextView) rootView
                .findViewById(R.id.txtFOSID);
        txtFOSName = (TextView) rootView
                .findViewById(R.id.txtFOSName);

        layoutDealerDetails = (LinearLayout) rootView
                .findViewById(R.id.layoutDealerDetails);

        listviewlayout = (LinearLayout) rootView
                .findViewById(R.id.listviewlayout);
        mListView = (ListView) rootView.findViewById(R.id.promoterList);


        loadProgressBar = (LinearLayout) rootView
                .findViewById(R.id.loadProgressBarBox);

        // The entries come from a string array resource. The click handler treats position 0 as no
        // option chosen, 1 as the ID/mobile search and 2 as the amount search, so the array's
        // order must match those positions.
        ArrayAdapter<String> yearsAdapter = new ArrayAdapter<String>(
                mBaseActivity, R.layout.simple_spinner_item_bold_dealer,
                getResources().getStringArray(R.array.eprs_dealer_search));

        yearsAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnDealerSearch.setAdapter(yearsAdapter);

        spnDealerSearch
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        btnSearchDealer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checks run in order: no option first, then empty trimmed text for either option.
                // A search branch below is therefore reached only with non-empty text; "   " trims
                // to "" and is stopped here.
                if (spnDealerSearch.getSelectedItemPosition() == 0) {
                    mBaseActivity.showAlert("Please select search option.");
                } else if (spnDealerSearch.getSelectedItemPosition() == 1
                        && textDealerSearch.getText().toString().trim()
                        .equalsIgnoreCase("")) {
                    mBaseActivity
                            .showAlert("Please enter dearler mobile/id.");
                } else if (spnDealerSearch.getSelectedItemPosition() == 2
                        && textDealerSearch.getText().toString().trim()
                        .equalsIgnoreCase("")) {
                    mBaseActivity
                            .showAlert("Please enter amount.");
                } else if (spnDealerSearch.getSelectedItemPosition() == 1) {

                    if (mBaseActivity.checkInternet()) {
                        // The user ID is concatenated with "" so both parameters are Strings. The
                        // task parses it back with Integer.parseInt.
                        new GetDealerSearchByIDMobileNoDetailsTask()
                                .execute(LoginServices.getUserId(mBaseActivity)
                                        + "", textDealerSearch.getText()
                                        .toString().trim());
                    } else {
                        mBaseActivity.showAlert(getResources().getString(
                                in.evrolor.library.R.string.net_prob_msg));
                    }

                } else if (spnDealerSearch.getSelectedItemPosition() == 2) {


                    String amount = textDealerSearch.getText()
                            .toString().trim();

                    // Keeps only the first six characters so the value cannot overflow an int. For
                    // example "1234567" becomes "123456" and is searched as 123456.
                    if (amount.length() > 6)
                        amount = amount.substring(0, 6);

                    int searchAmount;
                    try {
                        // Text such as "12a" or "-" throws here and gets the same prompt as empty
                        // input. A leading minus is accepted, so "-50" parses to -50.
                        searchAmount = Integer.parseInt(amount);
                    } catch (NumberFormatException e) {
                        mBaseActivity.showAlert("Please enter amount.");
                        return;
                    }

                    if (mBaseActivity.checkInternet()) {
                        // Integer varargs: index 0 is the user ID and index 1 the amount, the
                        // order in which doInBackground reads them.
                        new GetDealerSearchByAmountDetailsTask()
                                .execute(LoginServices.getUserId(mBaseActivity),
                                        searchAmount);
                    } else {
                        mBaseActivity.showAlert(getResources().getString(
                                in.evrolor.library.R.string.net_prob_msg));
                    }
                }
            }
        });

    }

    /**
     * ID/mobile search task. params[0] is the user ID as text and params[1] is the trimmed search
     * text.
     */
    class GetDealerSearchByIDMobileNoDetailsTask extends
            AsyncTask<String, Void, ArrayList<DealerDetails>> {
        /**
         * Written in doInBackground and read in onPostExecute. AsyncTask makes background-thread
         * writes visible to the UI-thread callback.
         */
        private boolean isError;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        private String errorStr;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<DealerDetails> doInBackground(String... params) {

            EprsServiceHelper serviceHelper = new EprsServiceHelper();
            try {
                return serviceHelper.getDealerByIDMobileDetails(1,
                        Integer.parseInt(params[0]), params[1]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            // Null marks failure. onPostExecute checks isError first, so this null is not read as
            // an empty result.
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<DealerDetails> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // A null or empty successful result shows a notice instead, so
                // setDealerDetailsByIDMobile only ever receives at least one element.
                if (result != null && result.size() > 0) {
                    setDealerDetailsByIDMobile(result);
                } else {
                    mBaseActivity.showAlert("Details not available.");
                }
            }
            // Hidden after both success and failure, pairing with the show in onPreExecute.
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Amount search task. Integers[0] is the user ID and Integers[1] is the amount, both already
     * parsed by the click handler.
     */
    class GetDealerSearchByAmountDetailsTask extends
            AsyncTask<Integer, Void, ArrayList<DealerDetails>> {
        private boolean isError;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
        private String errorStr;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<DealerDetails> doInBackground(Integer... Integers) {

            EprsServiceHelper serviceHelper = new EprsServiceHelper();
            try {
                return serviceHelper.getDealerByAmountDetails(1, Integers[0],
                        Integers[1]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<DealerDetails> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.size() > 0) {
                    // Only non-empty lists reach the list view; an empty or null successful result
                    // gets the notice below.
                    populateDealerList(result);

                } else {
                    mBaseActivity.showAlert("Details not available.");
                }
            }
            // Hidden on every path, matching onPreExecute.
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows amount-search results as a list and hides the single-dealer panel, so details from an
     * earlier ID search do not remain on screen.
     */
    private void populateDealerList(ArrayList<DealerDetails> offerPackageInfo) {

        mListView.setAdapter(new DealerDetailsAdapter(mBaseActivity, offerPackageInfo));

        listviewlayout.setVisibility(View.VISIBLE);

        // The only caller passes a non-empty list, so the else branch is the one taken; it swaps
        // the no-result text for the heading.
        if (offerPackageInfo.size() == 0) {

            layoutHeading.setVisibility(View.VISIBLE);
            noResultTextView.setVisibility(View.VISIBLE);
            headingTextView.setVisibility(View.GONE);
        } else {

            layoutDealerDetails.setVisibility(View.GONE);
            layoutHeading.setVisibility(View.VISIBLE);

            noResultTextView.setVisibility(View.GONE);
            headingTextView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the first dealer from an ID/mobile search in the details panel and hides the
     * amount-result list; any further elements are ignored.
     */
    private void setDealerDetailsByIDMobile(
            ArrayList<DealerDetails> offerPackageInfo) {

        // Hides the list first, so results from an earlier amount search do not stay visible
        // beside the panel.
        listviewlayout.setVisibility(View.GONE);
        if (offerPackageInfo.size() == 0) {

            layoutHeading.setVisibility(View.VISIBLE);
            noResultTextView.setVisibility(View.VISIBLE);
            headingTextView.setVisibility(View.GONE);
        } else {
            layoutDealerDetails.setVisibility(View.VISIBLE);
            layoutHeading.setVisibility(View.VISIBLE);

            noResultTextView.setVisibility(View.GONE);
            headingTextView.setVisibility(View.VISIBLE);
        }


        // Concatenating with "" turns each value into text, so a null field shows as "null". A
        // numeric ID is also not passed to setText(int), which would treat it as a resource ID.
        txtEntityID.setText("" + offerPackageInfo.get(0).getEntityId());
        txtDealerName.setText("" + offerPackageInfo.get(0).getDealerName());
        txtMobileNoContact.setText("" + offerPackageInfo.get(0).getMobileNo());
        txtMobileNoTrans.setText("" + offerPackageInfo.get(0).getMobielNoTrans());
        txtEmail.setText("" + offerPackageInfo.get(0).getEmail());
        txtAddress.setText("" + offerPackageInfo.get(0).getAddress());
        txtDSID.setText("" + offerPackageInfo.get(0).getDsID());
        txtDSName.setText("" + offerPackageInfo.get(0).getDsName());
        txtFOSID.setText("" + offerPackageInfo.get(0).getFosID());
        txtFOSName.setText("" + offerPackageInfo.get(0).getFosName());


    }
}

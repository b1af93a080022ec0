/*
 * Lets the user pick a start and end date within the last 90 days and lists the transactions
 * between them. Tapping either date label opens a date picker. Each pick converts both labels from
 * d/M/yyyy text into yyyy-MM-dd strings kept in the startDate and endDate fields, then checks
 * their order. When both dates are set, in order, and the network is available, it starts a
 * background task. That task reads the two fields, fetches the list for the logged-in user id, and
 * hands the result to populateTransList on the main thread, which installs a new adapter and
 * toggles the heading and no-result views.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.TransactionAdapter;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.TransactonDetails;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class FragmentEprsLastTransactionDetails extends BaseContainerFragment {
    Format formatter = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Host activity, cast once on attach; used for the network check, alerts, the toolbar title
     * and the user id lookup.
     */
    private BaseDashboardActivity mBaseActivity;
    private View mView;
    private ListView mListView;
    private TextView noResultTextView, headingTextView, textViewStartDate,
            textViewEndDate;
    private LinearLayout loadProgressBar;
    private Button searchButton;
    /**
     * Dates in yyyy-MM-dd form, rewritten from both labels on every pick; the background task
     * reads them when it starts fetching, not when it is created.
     */
    String startDate, endDate;
    /**
     * Today's date, refreshed each time a picker opens and used as its initial selection through
     * year, month and dayOfMonth.
     */
    Calendar calendar;
    DatePickerDialog datePickerDialog;
    int year, month, dayOfMonth;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity or this cast throws a ClassCastException; every
        // later use of mBaseActivity depends on it.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so initControl and its listeners run
        // only once per fragment instance and later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_eprs_last_trans_details,
                    container, false);
            initControl(mView);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume rather than once, so the title is reapplied each time the fragment
        // becomes active again.
        mBaseActivity
                .setToolbarContent("Transaction Details");
    }

    //FIND CONTROL FROM XML
    private void initControl(View v) {

        noResultTextView = (TextView) v.findViewById(R.id.noResultTextView);
        headingTextView = (TextView) v.findViewById(R.id.headingTextView);
        mListView = (ListView) v.findViewById(R.id.promoterList);
        textViewStartDate = (TextView) v.findViewById(R.id.start_date);
        textViewEndDate = (TextView) v.findViewById(R.id.end_date);
        loadProgressBar = (LinearLayout) v
                .findViewById(R.id.loadProgressBarBox);
        // The end date cannot be picked until a start date has been chosen; the start branch of
        // the picker callback enables it again.
        textViewEndDate.setEnabled(false);

        textViewStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 1 makes the shared picker callback write the start label; any other value,
                // here 2, makes it write the end label.
                startDateDialog(1);
            }
        });

        textViewEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDateDialog(2);
            }
        });
    }

    /**
     * Both labels are reconverted after either pick, so the order check and the fetch always see
     * the latest pair, whichever date changed.
     */
    private void startDateDialog(final int flag) {
        Calendar newCalendar = Calendar.getInstance();

        // Lower bound for the picker, now minus 90 days, applied by setMinDate below.
        newCalendar.add(Calendar.DAY_OF_MONTH, -90);

        // Use the current date as the default date in the picker
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // The listener's year, monthOfYear and dayOfMonth parameters shadow the fields of the same
        // names, which only supply the picker's initial date.
        datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if (flag == 1) {
                            // monthOfYear is zero-based, so day 5 with monthOfYear 2 gives the
                            // label 5/3/ plus the year, which dateconversionMonth turns into
                            // year-03-05.
                            textViewStartDate.setText(dayOfMonth + "/"
                                    + (monthOfYear + 1)
                                    + "/" + year);
                            startDate = dateconversionMonth(textViewStartDate
                                    .getText().toString());
                            // If the end label holds text that is not a d/M/yyyy date, such as the
                            // "Select" reset further down, the conversion returns an empty string
                            // and the check below skips the fetch.
                            endDate = dateconversionMonth(textViewEndDate.getText().toString());
                            textViewEndDate.setEnabled(true);

                            if (startDate != null && startDate != "" && endDate != null && endDate != "") {
                                // Equal dates pass, so a one-day range is allowed.
                                if (isDateAfter(startDate, endDate)) {

                                    // Each accepted pick starts a new task without cancelling an
                                    // earlier one; every task replaces the list adapter when it
                                    // finishes.
                                    if (mBaseActivity.checkInternet()) {
                                        new GetTransactionDetailsTask()
                                                .execute();
                                    } else {
                                        mBaseActivity
                                                .showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
                                    }

                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            getActivity());
                                    builder.setMessage("Start date should be before end date.")
                                            .setCancelable(false)
                                            .setPositiveButton(
                                                    "Ok",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int id) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                    AlertDialog alert = builder.create();
                                    // The show call is wrapped so an exception there is only
                                    // logged and the label reset below still runs.
                                    try {
                                        alert.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Resetting the start label makes its next conversion fail, so
                                    // no fetch runs until a new start date is picked.
                                    textViewStartDate.setText("Select");
                                }
                            }
                        } else {
                            textViewEndDate.setText(dayOfMonth + "/"
                                    + (monthOfYear + 1)
                                    + "/" + year);
                            startDate = dateconversionMonth(textViewStartDate
                                    .getText().toString());
                            endDate = dateconversionMonth(textViewEndDate.getText().toString());

                            if (startDate != null && startDate != "" && endDate != null && endDate != "") {
                                // Same order rule as the start branch, but a rejected pick here
                                // resets the end label instead.
                                if (isDateAfter(startDate, endDate)) {

                                    if (mBaseActivity.checkInternet()) {
                                        new GetTransactionDetailsTask()
                                                .execute();
                                    } else {
                                        mBaseActivity
                                                .showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
                                    }

                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(
                                            getActivity());
                                    builder.setMessage("End date should be after start date.")
                                            .setCancelable(false)
                                            .setPositiveButton(
                                                    "Ok",
                                                    new DialogInterface.OnClickListener() {
                                                        public void onClick(
                                                                DialogInterface dialog,
                                                                int id) {
                                                            dialog.cancel();
                                                        }
                                                    });

                                    AlertDialog alert = builder.create();
                                    try {
                                        alert.show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    textViewEndDate.setText("Select");
                                }
                            }
                        }

                    }

                }, year, month, dayOfMonth);

        // The bounds are applied before show(), so the picker opens already limited to the 90-day
        // window ending now.
        datePickerDialog.getDatePicker().setMinDate(
                newCalendar.getTimeInMillis());

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();

        // Back presses and outside touches do not dismiss the picker; only the dialog's own
        // buttons close it.
        datePickerDialog.setCancelable(false);

    }

    //GET TRANSACTION DETAILS FROM API
    class GetTransactionDetailsTask extends
            AsyncTask<String, Void, ArrayList<TransactonDetails>> {

        /**
         * Written by doInBackground on the worker thread and read by onPostExecute, which
         * AsyncTask runs on the main thread after the background work ends.
         */
        private String errorStr;
        private boolean isError;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the fetch, so the progress box is visible while the
            // request is in flight.
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<TransactonDetails> doInBackground(String... params) {

            EprsServiceHelper eprsServiceHelper = new EprsServiceHelper();
            try {

                // The dates go out in the yyyy-MM-dd form made by dateconversionMonth; a
                // CustomException and any other exception are handled alike, recording the message
                // and returning null.
                return eprsServiceHelper.getEprsTransDetails(1,
                        LoginServices.getUserId(mBaseActivity), startDate, endDate);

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
        protected void onPostExecute(ArrayList<TransactonDetails> result) {

            // On an error or an empty result the list view is cleared and the heading hidden.
            if (isError) {
                populateTransList(new ArrayList<TransactonDetails>());
                mBaseActivity.showAlert(errorStr);
            } else if (result != null && result.size() > 0) {
                // A non-empty result hides the no-result text and fills the list, which also shows
                // the heading.
                noResultTextView.setVisibility(View.GONE);
                populateTransList(result);
            } else {
                populateTransList(new ArrayList<TransactonDetails>());
                mBaseActivity.showAlert("Details not available.");
                loadProgressBar.setVisibility(View.GONE);
            }
            // Hides the progress box on every path, the error path included.
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    //POPULATE TRANSACTION LIST IN LISTVIEW
    private void populateTransList(ArrayList<TransactonDetails> result) {

        // A new adapter replaces any list from an earlier search rather than appending to it.
        mListView.setAdapter(new TransactionAdapter(mBaseActivity, result));

        if (result.size() == 0) {
            noResultTextView.setVisibility(View.VISIBLE);
            headingTextView.setVisibility(View.GONE);
        } else {
            noResultTextView.setVisibility(View.GONE);
            headingTextView.setVisibility(View.VISIBLE);
        }
    }

    //CONVERT DD/MM/YYYY TO YYYY-MM-DD
    public static String dateconversionMonth(String inputDate) {
        // Parses d/M/yyyy text, and a single-digit day or month still parses. For example, 5/3/
        // plus the year becomes year-03-05. On a ParseException the stack trace is logged and the
        // empty string is returned, which the picker callback treats as no date.
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        String str = "";

        try {
            date = parser.parse(inputDate);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            str = formatter.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }

    //CHECK THAT END DATE IS ON OR AFTER START DATE
    public static boolean isDateAfter(String startDate, String endDate) {

        // Both strings must be in yyyy-MM-dd form; any parse failure returns false, which the
        // picker callback treats as an order violation.
        try {
            String myFormatString = "yyyy-MM-dd";
            SimpleDateFormat df = new SimpleDateFormat(myFormatString);
            Date endingDate = df.parse(endDate);
            Date startingDate = df.parse(startDate);

            // Example: a start on day 05 and an end on day 04 of the same month gives false, while
            // both on day 05 gives true through the equals branch.
            if (endingDate.after(startingDate))
                return true;
            else if (endingDate.equals(startingDate))
                return true;
            else
                return false;
        } catch (Exception e) {
            return false;
        }

    }

}

/*
 * Lets the user pick a start date and an end date within the last 90 days, then lists the stored
 * entity's transactions for that range. Each date view opens a DatePickerDialog. A pick writes the
 * date as "d/M/yyyy" text into its view, then converts the text of both views to "yyyy-MM-dd" with
 * toApiDate. Only when both convert and isValidRange accepts them does it call
 * fetchTransactionSummary. That method sends company "1", the stored entity id and the two dates
 * as Gson JSON passed through AY's desENC, then decodes the reply with desDC and passes any
 * non-empty data to showTransactions. The startDate and endDate fields carry the chosen range from
 * the picker callback to the request, and the end view stays disabled until a start date has been
 * picked.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.TransactionDetailsAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import com.google.gson.Gson;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.GetTransactionSummaryByEntityID.GetTransactionSummaryByEntityIDRequest;
import in.evrolor.model.GetTransactionSummaryByEntityID.GetTransactionSummaryByEntityIDResponse;
import in.evrolor.model.GetTransactionSummaryByEntityID.TransactonDetails;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

public class TransactionDetailsFragment extends BaseFragment {

    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private ListView promoterList;
    private TextView noResultText;
    private TextView headingText;
    private LinearLayout loadProgressBox;

    private TextView startDateView, endDateView;
    /**
     * Recreated, along with calendar and the picker fields, on every showDatePicker call, so each
     * dialog opens on today's date.
     */
    DatePickerDialog datePicker;
    /**
     * Hold the API form "yyyy-MM-dd", or "" when the view text could not be parsed.
     */
    String startDate, endDate;
    int pickerYear, pickerMonth, pickerDay;
    Calendar calendar;
    Format dateFormat = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Parses "dd/MM/yyyy" and reformats it as "yyyy-MM-dd". Parsing also accepts the one-digit day
     * and month that the picker writes, and the output is zero-padded. Text that does not parse,
     * such as "Select", is logged and gives "".
     */
    public static String toApiDate(String textDate) {
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date d = sdf.parse(textDate);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Expects startDate and endDate to be set already. Clearing the adapter first removes the
     * previous rows while the new request is running.
     */
    private void fetchTransactionSummary() {
        loadProgressBox.setVisibility(View.VISIBLE);
        promoterList.setAdapter(null);
        GetTransactionSummaryByEntityIDRequest summaryRequest = new GetTransactionSummaryByEntityIDRequest();
        summaryRequest.setCompanyID("1");
        summaryRequest.setEntityID("" + PreferenceReader.getStoredInt(dashboardActivity));
        summaryRequest.setStartDate(startDate);
        summaryRequest.setEndDate(endDate);
        final Gson jsonMapper = new Gson();
        String jsonRequestString = jsonMapper.toJson(summaryRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        encodedRequestt.setInputData(new AY().desENC(jsonRequestString));
        ApiService apiService = ApiClientFactory.createApiCallClientAltHttps(dashboardActivity).create(ApiService.class);
        ApiCall<String> caller = apiService.getTransactionSummaryByEntityId(encodedRequestt);
        caller.enqueue(new ApiCallback<String>() {
            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                try {
                    // A null body makes toString() throw, and that exception is caught below,
                    // giving the same message as an empty body.
                    if (response.isSuccessful() && !response.body().toString().isEmpty()) {
                        String dataDec = new String(new AY().desDC(response.body().toString()));
                        GetTransactionSummaryByEntityIDResponse getTransactionSummaryByEntityIDResponse =
                                jsonMapper.fromJson(dataDec, GetTransactionSummaryByEntityIDResponse.class);
                        // Every failure branch, including a null parse result, a non-zero error
                        // code and missing or empty data, shows the no-result text and "Details
                        // not available.".
                        if (getTransactionSummaryByEntityIDResponse != null) {
                            if (getTransactionSummaryByEntityIDResponse.getErrorCode() == 0) {
                                if (getTransactionSummaryByEntityIDResponse.getResult() != null &&
                                        getTransactionSummaryByEntityIDResponse.getResult().getData() != null && getTransactionSummaryByEntityIDResponse.getResult().getData().size() > 0) {
                                    noResultText.setVisibility(View.GONE);
                                    showTransactions(getTransactionSummaryByEntityIDResponse.getResult().getData());
                                } else {
                                    noResultText.setVisibility(View.VISIBLE);
                                    dashboardActivity.showAlert("Details not available.");
                                }
                            } else {
                                noResultText.setVisibility(View.VISIBLE);
                                dashboardActivity.showAlert("Details not available.");
                            }
                        } else {
                            noResultText.setVisibility(View.VISIBLE);
                            dashboardActivity.showAlert("Details not available.");
                        }
                    } else {
                        noResultText.setVisibility(View.VISIBLE);
                        dashboardActivity.showAlert("Details not available.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    noResultText.setVisibility(View.VISIBLE);
                    dashboardActivity.showAlert("Details not available.");
                }
                // Placed after the try/catch so the progress box is hidden on every onResponse
                // path, whether or not an exception occurred.
                loadProgressBox.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                loadProgressBox.setVisibility(View.GONE);
                noResultText.setVisibility(View.VISIBLE);
                dashboardActivity.showAlert("Details not available.");
            }
        });
    }

    /**
     * The end date starts disabled and is enabled by the first start-date pick. The click
     * listeners pass 1 for the start field and 2 for the end field to showDatePicker.
     */
    private void bindViews(View rootView) {
        noResultText = (TextView) rootView.findViewById(R.id.noResultTextView);
        headingText = (TextView) rootView.findViewById(R.id.headingTextView);
        promoterList = (ListView) rootView.findViewById(R.id.promoterList);
        startDateView = (TextView) rootView.findViewById(R.id.start_date);
        endDateView = (TextView) rootView.findViewById(R.id.end_date);
        loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        endDateView.setEnabled(false);
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(1);
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(2);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the inflated view so repeat calls reuse it and keep the chosen dates and the
        // list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_eprs_last_trans_details, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    /**
     * Parses both arguments as "yyyy-MM-dd" and returns true when `after` falls on the same day as
     * `before` or later; the local names are crossed, since beforeDate holds `after`. Equal
     * strings give true. Any parse failure, including "", is swallowed and gives false.
     */
    public static boolean isValidRange(String before, String after) {
        boolean bIsValid = false;
        try {
            SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
            Date beforeDate = dfDate.parse(after);
            Date afterDate = dfDate.parse(before);
            if (beforeDate.after(afterDate)) {
                bIsValid = true;
            } else if (beforeDate.equals(afterDate)) {
                bIsValid = true;
            }
        } catch (Exception e) {
        }
        return bIsValid;
    }

    /**
     * With an empty list, the heading is hidden and the no-result text is shown, and a non-empty
     * list reverses both.
     */
    private void showTransactions(ArrayList<TransactonDetails> transactonDetails) {
        TransactionDetailsAdapter adapter = new TransactionDetailsAdapter(dashboardActivity,
                transactonDetails);
        promoterList.setAdapter(adapter);
        if (transactonDetails.size() == 0) {
            noResultText.setVisibility(View.VISIBLE);
            headingText.setVisibility(View.GONE);
        } else {
            noResultText.setVisibility(View.GONE);
            headingText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any field value other than 1 is treated as the end-date field.
     */
    private void showDatePicker(final int field) {
        // Only dates from the last 90 days up to today can be picked.
        Calendar earliestDate = Calendar.getInstance();
        earliestDate.add(Calendar.DAY_OF_MONTH, -90);
        calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // On the first start pick, the end view still holds text that does not parse, so
                // endDate is "" and no request is made; this pick only enables the end view.
                if (field == 1) {
                    startDateView.setText(dayOfMonth + "/" + (month + 1) + "/"
                            + year);
                    startDate = toApiDate(startDateView.getText().toString());
                    endDate = toApiDate(endDateView.getText().toString());
                    endDateView.setEnabled(true);
                    if (startDate != null && startDate != "" && endDate != null && endDate != "") {
                        // When the range is rejected, the start text is reset to "Select", so the
                        // next conversion of it gives "" and no request is made until a new start
                        // date is picked.
                        if (isValidRange(startDate, endDate)) {
                            if (dashboardActivity.checkInternet()) {
                                fetchTransactionSummary();
                            } else {
                                dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("Start date should be before end date.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog dialog = builder.create();
                            // Any exception from show is only logged, so the reset of the view
                            // text below still runs.
                            try {
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            startDateView.setText("Select");
                        }
                    }
                } else {
                    // Mirrors the start branch, but does not change the enabled state, and it
                    // resets the end view on a rejected range.
                    endDateView.setText(dayOfMonth + "/" + (month + 1) + "/"
                            + year);
                    startDate = toApiDate(startDateView.getText().toString());
                    endDate = toApiDate(endDateView.getText().toString());
                    if (startDate != null && startDate != "" && endDate != null && endDate != "") {
                        if (isValidRange(startDate, endDate)) {
                            if (dashboardActivity.checkInternet()) {
                                fetchTransactionSummary();
                            } else {
                                dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage("End date should be after start date.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });
                            AlertDialog dialog = builder.create();
                            try {
                                dialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            endDateView.setText("Select");
                        }
                    }
                }
            }
        }, pickerYear, pickerMonth, pickerDay);
        // These limits are applied before show, so days outside the 90-day window up to today
        // cannot be selected.
        datePicker.getDatePicker().setMinDate(earliestDate.getTimeInMillis());
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
        // After this call, the dialog cannot be dismissed with the back button or by touching
        // outside it, only through its own buttons.
        datePicker.setCancelable(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // As in AccountSummaryFragment, the host is cast to BaseDashboardActivity, and any other
        // host type throws ClassCastException.
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title on every resume and uses dashboardActivity as set in onAttach.
        dashboardActivity.setToolbarContent("Transaction Details");
    }
}

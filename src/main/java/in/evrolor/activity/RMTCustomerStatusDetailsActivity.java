/*
 * Shows a list of customer lead statuses for a date range that the user picks. On create it fills
 * the range with the date seven days ago and today, shows both as dd/MM/yyyy, and fetches at once
 * if the network is up. Tapping either date box opens a picker; each pick re-reads both boxes,
 * converts them back to yyyy-MM-dd into startDate and endDate, checks their order and fetches
 * again. fetchCustomerStatus builds a JSON request from the session's user id and name, sends it
 * with Rx on the io scheduler and handles the reply on the main thread, either filling the
 * recycler or showing an alert. Subscriptions are kept in disposables and cleared in onDestroy.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import app.databinding.RmtCustomerStatusDetailsBinding;

import api.ApiService;
import app.api.ApiClientFactory;
import app.util.DialogHelper2;
import app.util.DialogUtils;
import app.util.NetworkUtils;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.rmt_customer.RMTCusLeadRequest;
import in.evrolor.models.rmt_customer.RMTCustomerResponse;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.adapter2.CustomerLeadAdapter;

public final class RMTCustomerStatusDetailsActivity extends AppCompatActivity {

    private RmtCustomerStatusDetailsBinding binding;

    private DialogHelper2 utilities;
    private Format dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public Map<Integer, View> views = new LinkedHashMap();
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Collects each request subscription from onSubscribe so that onDestroy can dispose of them
     * and no further callbacks reach a destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    public void setSessionManager(final SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }


    /**
     * Works like a lateinit getter: it throws instead of returning null when setSessionManager has
     * not run, so any call before onCreate sets it fails fast.
     */
    public SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSessionManager");
        return null;
    }


    public SessionManager sessionManager;


    private DatePickerDialog datePickerDialog;

    private Calendar calendar;
    private int year, month, day;
    /**
     * Range chosen in the pickers, both in yyyy-MM-dd form; both are rewritten from the text views
     * on every pick.
     */
    private String startDate = "", endDate = "";


    /**
     * Loads lead statuses for the range, with both dates expected as yyyy-MM-dd. It needs the
     * session manager and utilities set first, as onCreate does. A user id stored as non-numeric
     * text makes parseInt throw NumberFormatException.
     */
    private void fetchCustomerStatus(String startDate, String endDate) {
        String decryptedString = getSessionManager().getDecryptedString(PrefKeys.getUserIdKey());
        Intrinsics.checkNotNull(decryptedString);
        int userId = Integer.parseInt(decryptedString);
        String decryptedString2 = getSessionManager().getDecryptedString(PrefKeys.getUserNameKey());
        Intrinsics.checkNotNull(decryptedString2);
        String userName = decryptedString2;
        Intrinsics.checkNotNull(startDate);
        Intrinsics.checkNotNull(endDate);
        // The request always carries the fixed type "DISH" alongside the user and the range.
        RMTCusLeadRequest rMTCusLeadRequest = new RMTCusLeadRequest(userId, userName, startDate, endDate, "DISH");
        Gson jsonMapper = new Gson();
        String requestParameters = jsonMapper.toJson(rMTCusLeadRequest);
        EncodedRequestt requestt = new EncodedRequestt();
        AY nativeDes = new AY();
        Intrinsics.checkNotNullExpressionValue(requestParameters, "requestParameters");
        // The JSON is passed to desENC on an AY instance, and that result, not the plain JSON,
        // becomes the request's input data.
        requestt.setInputData(nativeDes.desENC(requestParameters));
        Log.d("requestRMT", requestParameters.toString());
        if (this.utilities == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
        }
        // Progress is shown before subscribing and is hidden again in onNext or onError. The call
        // runs on the io scheduler and its callbacks run on the main thread, so they may touch
        // views.
        this.utilities.showProgress();
        ((ApiService) ApiClientFactory.createVoucherClient2().create(ApiService.class)).getRtmCustomersLeadStatus(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onNext(String responce) {
                Intrinsics.checkNotNullParameter(responce, "responce");
                DialogHelper2 dialogHelper2 = utilities;
                if (dialogHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
                }
                dialogHelper2.hideProgress();
                try {
                    // The reply goes through desDC on a new AY, and the bytes are read as UTF-8
                    // before Gson maps them to RMTCustomerResponse. Any exception in this chain
                    // lands in the catch below.
                    String decryptedResponse = new String(new AY().desDC(responce), kotlin.text.Charsets.UTF_8);
                    Log.d("stbresponse", "resstb received");
                    RMTCustomerResponse response = jsonMapper.fromJson(decryptedResponse, RMTCustomerResponse.class);
                    Intrinsics.checkNotNullExpressionValue(response, "gson.fromJson(\n         \u2026                        )");
                    // Error code 0 with a non-empty list fills the recycler. Code 0 with an empty
                    // or null list hides the recycler and shows errorMsg if there is one. Any
                    // other code only shows errorMsg and leaves the recycler as it was.
                    if (response.getErrorCode() == 0) {
                        if (response.getData() != null && response.getData().size() > 0) {
                            // A new layout manager and adapter are set on each successful reply,
                            // replacing the previous list.
                            binding.leadsRecycler.setLayoutManager(new LinearLayoutManager(RMTCustomerStatusDetailsActivity.this));
                            binding.leadsRecycler.setVisibility(View.VISIBLE);
                            CustomerLeadAdapter adapter = new CustomerLeadAdapter(RMTCustomerStatusDetailsActivity.this, response.getData());
                            binding.leadsRecycler.setAdapter(adapter);
                        } else {
                            binding.leadsRecycler.setVisibility(View.GONE);
                            if (response.getErrorMsg() != null) {
                                DialogUtils.Companion.showAlertMessage(RMTCustomerStatusDetailsActivity.this, response.getErrorMsg());
                            }
                        }
                    } else if (response.getErrorMsg() != null) {
                        DialogUtils.Companion.showAlertMessage(RMTCustomerStatusDetailsActivity.this, response.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decode or parse failures fall back to the generic something_wrong string
                    // rather than a server message.
                    DialogUtils.Companion.showAlertMessage(RMTCustomerStatusDetailsActivity.this, getResources().getString(R.string.something_wrong));
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                DialogHelper2 dialogHelper2 = utilities;
                if (dialogHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
                }
                dialogHelper2.hideProgress();
                // Transport failures show the throwable's own message.
                DialogUtils.Companion.showAlertMessage(RMTCustomerStatusDetailsActivity.this, e.getMessage());
            }

            // Completion needs no work; progress is handled in onNext and onError.
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                // Registering here ties the request to the activity's lifetime through
                // disposables.
                disposables.add(d);
            }
        });
    }


    /**
     * Click target for the start box: dateType 1 tells onDateSet to write the start text.
     */
    private static final void onStartDateClick(RMTCustomerStatusDetailsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startDateDialog(1);

    }


    /**
     * dateType 2, or any value other than 1, routes the pick to the end text.
     */
    private static final void onEndDateClick(RMTCustomerStatusDetailsActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startDateDialog(2);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, needed for the status bar colour
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.toolbar_background));
        }
        // The binding must be assigned before setupToolbar runs, because setupToolbar reads
        // binding.toolbar.
        RmtCustomerStatusDetailsBinding inflate = RmtCustomerStatusDetailsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setContentView(binding.getRoot());
        setupToolbar();

        // utilities and the session manager must exist before the first fetchCustomerStatus below,
        // which uses both.
        this.utilities = new DialogHelper2(this);
        setSessionManager(SessionManager.getInstance(this));
        // The default range is the last seven days. The startDate and endDate fields stay empty
        // until the user makes a pick.
        CharSequence weekAgoDate = getWeekAgoDate();
        if (weekAgoDate != null && weekAgoDate.length() != 0) {
            String formatDisplayDate = formatDisplayDate(getWeekAgoDate());
            Intrinsics.checkNotNull(formatDisplayDate);
            binding.startDateText.setText(formatDisplayDate);
        }
        CharSequence todayDate = getTodayDate();
        if (!(todayDate == null || todayDate.length() == 0)) {
            String formatDisplayDate2 = formatDisplayDate(getTodayDate());
            Intrinsics.checkNotNull(formatDisplayDate2);
            binding.endDateText.setText(formatDisplayDate2);
        }
        // Without network the first fetch is skipped and only the net_prob_msg dialog appears; the
        // user has to pick a date to try again.
        if (NetworkUtils.isNetworkConnected(this)) {
            fetchCustomerStatus(getWeekAgoDate(), getTodayDate());
        } else {
            DialogHelper2 dialogHelper22 = this.utilities;
            if (dialogHelper22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
            }
            dialogHelper22.showDialogBox(getResources().getString(R.string.net_prob_msg));
        }
        // filterLayout opens the start-date picker and endDateLayout opens the end-date picker.
        ViewGroup viewGroup = binding.filterLayout;
        Intrinsics.checkNotNull(viewGroup);
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RMTCustomerStatusDetailsActivity.onStartDateClick(RMTCustomerStatusDetailsActivity.this, it);
            }
        });
        ViewGroup viewGroup2 = binding.endDateLayout;
        Intrinsics.checkNotNull(viewGroup2);
        viewGroup2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RMTCustomerStatusDetailsActivity.onEndDateClick(RMTCustomerStatusDetailsActivity.this, it);
            }
        });
    }


    /**
     * Returns the date seven days before now as yyyy-MM-dd. Calendar.add rolls over month and year
     * boundaries, so a day early in a month lands in the previous month.
     */
    public final String getWeekAgoDate() {
        SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance()");
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        Date date = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(date, "calendar.getTime()");
        String weekAgoDate = formattedDate.format(date);
        Intrinsics.checkNotNullExpressionValue(weekAgoDate, "sdf.format(pastDate)");
        return weekAgoDate;
    }

    /**
     * Today's date as yyyy-MM-dd in the default time zone.
     */
    public final String getTodayDate() {
        SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Date currentDate = new Date();
        String todayDate = formattedDate.format(currentDate);
        Intrinsics.checkNotNullExpressionValue(todayDate, "sdf.format(Date())");
        return todayDate;
    }

    /**
     * Turns yyyy-MM-dd into dd/MM/yyyy for display; for example, a value ending in -03-05 becomes
     * 05/03/ followed by the year. On a ParseException it logs the error and returns the empty
     * string.
     */
    public final String formatDisplayDate(String dates) {
        String date = "";
        try {
            SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat mdyFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date myDate = sdfParse.parse(dates);
            date = mdyFormat.format(myDate);
            Intrinsics.checkNotNullExpressionValue(date, "mdyFormat.format(myDate)");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Reverses formatDisplayDate, turning dd/MM/yyyy back into yyyy-MM-dd. The parser accepts
     * unpadded fields, so picker text such as 5/3/ plus a year becomes the year followed by
     * -03-05. Text such as Select fails to parse and yields the empty string.
     */
    public final String dateconversionMonth(String dates) {
        String date = "";
        try {
            SimpleDateFormat sdfParse = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat mdyFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = sdfParse.parse(dates);
            date = mdyFormat.format(myDate);
            Intrinsics.checkNotNullExpressionValue(date, "mdyFormat.format(myDate)");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns true when endDate is on or after startDate, both as yyyy-MM-dd, so equal dates count
     * as valid. Any parse error, including a null argument, returns false.
     */
    public final boolean isDateAfter(String startDate, String endDate) {
        boolean isAfter = false;
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date dates1 = myFormat.parse(endDate);
            Date dates2 = myFormat.parse(startDate);
            if (dates1.after(dates2) || Intrinsics.areEqual(dates1, dates2)) {
                isAfter = true;
            }
        } catch (Exception e) {
        }
        return isAfter;
    }

    /**
     * Opens a picker preset to today that allows only dates from 30 days ago up to now. dateType
     * is passed through to onDateSet to choose which box is written. The local calendar sets the
     * minimum, while the field calendar seeds the year, month and day fields.
     */
    private final void startDateDialog(int dateType) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        Calendar calendar2 = Calendar.getInstance();
        this.calendar = calendar2;
        Intrinsics.checkNotNull(calendar2);
        this.year = calendar2.get(Calendar.YEAR);
        Calendar calendar3 = this.calendar;
        Intrinsics.checkNotNull(calendar3);
        this.month = calendar3.get(Calendar.MONTH);
        Calendar calendar4 = this.calendar;
        Intrinsics.checkNotNull(calendar4);
        this.day = calendar4.get(Calendar.DAY_OF_MONTH);
        this.datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker view, int year, int month, int day) {
                RMTCustomerStatusDetailsActivity.onDateSet(dateType, RMTCustomerStatusDetailsActivity.this, view, year, month, day);
            }
        }, this.year, this.month, this.day);
        DatePickerDialog datePickerDialog = this.datePickerDialog;
        Intrinsics.checkNotNull(datePickerDialog);
        // The minimum is 30 days before now and the maximum is the current time, so future dates
        // cannot be chosen.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        DatePickerDialog datePickerDialog2 = this.datePickerDialog;
        Intrinsics.checkNotNull(datePickerDialog2);
        datePickerDialog2.getDatePicker().setMaxDate(System.currentTimeMillis());

        DatePickerDialog datePickerDialog3 = this.datePickerDialog;
        Intrinsics.checkNotNull(datePickerDialog3);
        // Calling setCancelable(false) after show stops a back press or an outside tap from
        // closing the picker, so it closes only through its buttons.
        datePickerDialog3.show();

        DatePickerDialog datePickerDialog4 = this.datePickerDialog;
        Intrinsics.checkNotNull(datePickerDialog4);
        datePickerDialog4.setCancelable(false);
    }

    /**
     * Reads binding, so it has to run after onCreate assigns the binding.
     */
    private final void setupToolbar() {

        RmtCustomerStatusDetailsBinding rmtCustomerStatusDetailsBinding = this.binding;
        if (rmtCustomerStatusDetailsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        setSupportActionBar(rmtCustomerStatusDetailsBinding.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
        }
    }


    /**
     * The up arrow behaves like back, and the super result is still returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposes of pending requests so their callbacks do not touch views or dialogs after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }


    /**
     * Handles a pick from either picker. The picked date is written into the chosen box as
     * d/M/yyyy, adding 1 to the month because the picker month is zero-based, so day 5 with month
     * 2 shows as 5/3/ plus the year. Both boxes are then read back through dateconversionMonth, so
     * the box that was not picked keeps its current value. A fetch runs only when both boxes
     * convert and the end is not before the start.
     */
    private static final void onDateSet(int dateType, RMTCustomerStatusDetailsActivity this$0, DatePicker view, int year, int month, int day) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (dateType == 1) {
            TextView textView = this$0.binding.startDateText;
            Intrinsics.checkNotNull(textView);
            textView.setText((day) + "/" + (month + 1) + "/" + year);
            TextView textView2 = this$0.binding.startDateText;
            Intrinsics.checkNotNull(textView2);
            this$0.startDate = this$0.dateconversionMonth(textView2.getText().toString());
            TextView textView3 = this$0.binding.endDateText;
            Intrinsics.checkNotNull(textView3);
            this$0.endDate = this$0.dateconversionMonth(textView3.getText().toString());
            TextView textView4 = this$0.binding.endDateText;
            Intrinsics.checkNotNull(textView4);
            textView4.setEnabled(true);

            String start = this$0.startDate;
            // An empty result from dateconversionMonth means a box did not parse, for example one
            // still reading Select, so no order check or fetch happens.
            if (start != null && start != "") {
                String end = this$0.endDate;
                if (end != null && end != "") {
                    if (this$0.isDateAfter(start, end)) {
                        if (NetworkUtils.isNetworkConnected(this$0)) {
                            String checkedStart = this$0.startDate;
                            Intrinsics.checkNotNull(checkedStart);
                            String checkedEnd = this$0.endDate;
                            Intrinsics.checkNotNull(checkedEnd);
                            this$0.fetchCustomerStatus(checkedStart, checkedEnd);
                        } else {
                            DialogHelper2 dialogHelper2 = this$0.utilities;
                            if (dialogHelper2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
                            }
                            dialogHelper2.showDialogBox(this$0.getResources().getString(R.string.net_prob_msg));
                        }
                    } else {
                        // When the order is wrong, the alert is shown and the box just picked is
                        // reset to Select, so it converts to the empty string until a new date is
                        // picked.
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(this$0);
                        builder1.setMessage("Start date should be before end date.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                RMTCustomerStatusDetailsActivity.dismissStartDateDialog(dialog, which);
                            }
                        });
                        AlertDialog alertDialog = builder1.create();
                        // Any exception from show is logged instead of being thrown.
                        try {
                            alertDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        TextView binding = this$0.binding.startDateText;
                        Intrinsics.checkNotNull(binding);
                        binding.setText("Select");
                    }

                }
            }
        } else {
            // The end-date branch mirrors the start branch but does not change whether endDateText
            // is enabled.
            TextView textView5 = this$0.binding.endDateText;
            Intrinsics.checkNotNull(textView5);
            textView5.setText((day) + "/" + (month + 1) + "/" + year);
            TextView textView6 = this$0.binding.startDateText;
            Intrinsics.checkNotNull(textView6);
            this$0.startDate = this$0.dateconversionMonth(textView6.getText().toString());
            TextView textView7 = this$0.binding.endDateText;
            Intrinsics.checkNotNull(textView7);
            this$0.endDate = this$0.dateconversionMonth(textView7.getText().toString());


            String start = this$0.startDate;
            if (start != null && start != "") {
                String end = this$0.endDate;
                if (end != null && end != "") {
                    if (this$0.isDateAfter(start, end)) {
                        if (NetworkUtils.isNetworkConnected(this$0)) {
                            String checkedStart = this$0.startDate;
                            Intrinsics.checkNotNull(checkedStart);
                            String checkedEnd = this$0.endDate;
                            Intrinsics.checkNotNull(checkedEnd);
                            this$0.fetchCustomerStatus(checkedStart, checkedEnd);
                        } else {
                            DialogHelper2 dialogHelper22 = this$0.utilities;
                            if (dialogHelper22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mUtilities");
                            }
                            dialogHelper22.showDialogBox(this$0.getResources().getString(R.string.net_prob_msg));
                        }
                    } else {
                        // When the order check fails here, the end box, not the start box, goes
                        // back to Select.
                        AlertDialog.Builder builder2 = new AlertDialog.Builder(this$0);
                        builder2.setMessage("End date should be after start date.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                RMTCustomerStatusDetailsActivity.dismissEndDateDialog(dialog, which);
                            }
                        });
                        AlertDialog alertDialog2 = builder2.create();
                        try {
                            alertDialog2.show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        TextView binding2 = this$0.binding.endDateText;
                        Intrinsics.checkNotNull(binding2);
                        binding2.setText("Select");
                    }
                }
            }
        }
    }

    /**
     * Both OK handlers only cancel the alert; the box text was already reset when the alert was
     * built.
     */
    private static final void dismissStartDateDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static final void dismissEndDateDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}

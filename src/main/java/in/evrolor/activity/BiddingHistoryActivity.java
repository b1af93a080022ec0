/*
 * Shows the signed-in user's bid history for a date range and opens a detail screen for a tapped
 * entry. On create it sets up the toolbar and fills the from and to date labels with a default
 * one-month range, which also requests the history; it then wires the buttons and the list. The
 * date labels are the shared state: the pickers and the default range write yyyy-MM-dd text into
 * them, and fetchBidHistory reads that text back to build the request. Results go into one list
 * that the adapter also holds, so refilling it and calling notifyDataSetChanged refreshes the
 * screen, and a tapped position indexes that same list.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import app.adapter2.BidHistoryAdapter;
import app.dashboard.DatePickerFragment;
import app.ids.ResourceIds;
import listener.GeographyListener;
import app.network.ApiDomain;
import app.network.ApiEndpoint;
import app.network.DishApiClient;
import app.network.ResponseCallback;
import app.session.PreferenceReader;
import app.util.DialogUtils;

import in.evrolor.models.ResponseBuilder;
import in.evrolor.models.bidhisotry.BidHistoryRequest;
import in.evrolor.models.bidhisotry.BidHistoryResponse;
import in.evrolor.models.bidhisotry.BidHistoryResult;
import in.evrolor.models.winnerdetails.BidWinnerDetailRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class BiddingHistoryActivity extends AppCompatActivity implements GeographyListener {
    private AppCompatActivity context;

    private AlertDialog loadingDialog;
    private AlertDialog noInternetDialog;

    private ArrayList<BidHistoryResult> bidHistoryResult;
    private BidHistoryAdapter bidHistoryAdapter;
    private BidHistoryResponse bidHistoryResponse;
    /**
     * Set by setDefaultDateRange from the current date. month starts as a zero-based calendar
     * month, and that method then overwrites it with the month numbers it writes into the labels.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Search reloads using the labels' current dates. Reset restores the default range, which also
     * reloads. Each date label opens a picker for itself.
     */
    private void setClickListeners() {
        ((TextView) _$_findCachedViewById(ResourceIds.tvSearch)).setOnClickListener(v -> fetchBidHistory());

        ((TextView) _$_findCachedViewById(ResourceIds.tvReset)).setOnClickListener(v -> setDefaultDateRange());
        ((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).setOnClickListener(v -> showDatePicker(0));
        ((TextView) _$_findCachedViewById(ResourceIds.tvToDate)).setOnClickListener(v -> showDatePicker(1));
    }

    private void fetchBidHistory() {
        if (DialogUtils.Companion.isNetworkAvailable(context)) {
            // The labels hold yyyy-MM-dd text, so both bounds are sent as that date at midnight.
            // The user id is the int stored in preferences, sent as a string.
            String fdate = ((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).getText() + "T00:00:00";
            String tdate = ((TextView) _$_findCachedViewById(ResourceIds.tvToDate)).getText() + "T00:00:00";
            BidHistoryRequest bidHistoryRequest = new BidHistoryRequest();
            bidHistoryRequest.setUserid(String.valueOf(PreferenceReader.getStoredInt(context)));
            bidHistoryRequest.setFdate(fdate);
            bidHistoryRequest.setTdate(tdate);

            // The progress dialog is kept in a field so the callback can dismiss it whatever the
            // outcome.
            loadingDialog = DialogUtils.Companion.showProgressDialog(context, loadingDialog);
            DishApiClient dishApiClient = new DishApiClient();
            dishApiClient.sendRequest(bidHistoryRequest, ApiDomain.BIDDING_DOMAIN, ApiEndpoint.GetUserBidDetail.name(), new ResponseCallback() {
                @Override
                public void onResponse(ResponseBuilder responseBuilder) {
                    DialogUtils.Companion dialogHelper = DialogUtils.Companion;
                    dialogHelper.dismissDialog(loadingDialog);
                    // A response counts as successful only when its code equals
                    // dialogHelper.getSuccessStatus(). Any other code, or no response, shows the
                    // no-record label.
                    if (responseBuilder != null && responseBuilder.getResponseCode() == dialogHelper.getSuccessStatus()) {
                        // Parses the raw response body into a BidHistoryResponse. A body-level
                        // result code of 0 means success; any other or missing code shows the
                        // no-record label.
                        bidHistoryResponse = new Gson().fromJson(responseBuilder.getResponse() != null ? responseBuilder.getResponse().toString() : null, BidHistoryResponse.class);
                        Integer resultCode = bidHistoryResponse != null ? bidHistoryResponse.getResultCode() : null;
                        if (resultCode == null || resultCode != 0) {
                            ((TextView) _$_findCachedViewById(ResourceIds.tvNoRecord)).setVisibility(View.VISIBLE);
                        } else if (bidHistoryResponse.getResult() != null) {
                            TextView tvNoRecord = (TextView) _$_findCachedViewById(ResourceIds.tvNoRecord);
                            if (tvNoRecord != null)
                                tvNoRecord.setVisibility(View.GONE);
                            // Clearing first makes a new search replace the previous rows rather
                            // than append to them. The adapter holds this same list instance.
                            bidHistoryResult.clear();

                            if (bidHistoryResponse.getResult() != null)
                                bidHistoryResult.addAll(bidHistoryResponse.getResult());
                            bidHistoryAdapter.notifyDataSetChanged();
                        } else {
                            TextView tvNoRecord = (TextView) _$_findCachedViewById(ResourceIds.tvNoRecord);
                            if (tvNoRecord != null)
                                tvNoRecord.setVisibility(View.VISIBLE);

                        }
                    } else {
                        TextView tvNoRecord = (TextView) _$_findCachedViewById(ResourceIds.tvNoRecord);
                        tvNoRecord.setVisibility(View.VISIBLE);

                    }
                }
            });
        } else {
            // Without a network, a dialog offers a retry. Confirming dismisses it and calls
            // fetchBidHistory again, which shows the dialog anew if the network is still absent.
            // Cancel only dismisses it.
            noInternetDialog = DialogUtils.Companion.showOkCancelDialog(getString(R.string.no_internet), context, new DialogUtils.AlertDialogClickListener() {
                @Override
                public void onCancel() {
                    if (noInternetDialog != null && noInternetDialog.isShowing())
                        noInternetDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    if (noInternetDialog != null && noInternetDialog.isShowing())
                        noInternetDialog.dismiss();
                    fetchBidHistory();
                }
            });
        }
    }

    /**
     * Pads to two digits for the yyyy-MM-dd labels: 7 becomes "07" and 12 stays "12".
     */
    private String formatDatePart(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Binds the adapter to the same list instance that fetchBidHistory fills, laid out vertically.
     */
    private void setupRecyclerView() {
        bidHistoryResult = new ArrayList<>();
        bidHistoryAdapter = new BidHistoryAdapter(bidHistoryResult, this);
        ((RecyclerView) _$_findCachedViewById(ResourceIds.rvBidHistory)).setAdapter(bidHistoryAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((RecyclerView) _$_findCachedViewById(ResourceIds.rvBidHistory)).setLayoutManager(layoutManager);
    }

    // Fills the date fields with a one-month range ending in the current month, then loads the history
    private void setDefaultDateRange() {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date().getTime());
        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);

        // In January (month index 0) the range crosses the year boundary: the to label becomes
        // year-01-day and the from label the previous year's 12-day.
        if (month == 0) {
            month = 1;
            ((TextView) _$_findCachedViewById(ResourceIds.tvToDate)).setText(year + "-" + formatDatePart(month) + "-" + formatDatePart(day));

            month = 12;
            ((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).setText((year - 1) + "-" + formatDatePart(month) + "-" + formatDatePart(day));
        } else {
            // In other months, the zero-based month index serves as the previous month's number
            // and month+1 as the current one. The from day comes from subtracting one month on a
            // copy of the calendar. With month index 4 and day 31, for example, from becomes
            // year-04-30 and to becomes year-05-31.
            Calendar fromCal = (Calendar) cal.clone();
            fromCal.add(Calendar.MONTH, -1);
            ((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).setText(year + "-" + formatDatePart(month) + "-" + formatDatePart(fromCal.get(Calendar.DAY_OF_MONTH)));
            ((TextView) _$_findCachedViewById(ResourceIds.tvToDate)).setText(year + "-" + formatDatePart(month + 1) + "-" + formatDatePart(day));
        }

        // Loads history right away, so both onCreate and Reset send a request.
        fetchBidHistory();
    }

    private void setupToolbar() {
        setSupportActionBar((Toolbar) _$_findCachedViewById(ResourceIds.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.bidding_history));
        }
    }

    // dateType 0 picks the "from" date, 1 the "to" date
    private void showDatePicker(int dateType) {
        // Both pickers allow dates up to today. The lower bound defaults to three months back, and
        // Calendar's lenient set rolls a negative month into the previous year.
        Calendar initialDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        minDate.set(minDate.get(Calendar.YEAR), minDate.get(Calendar.MONTH) - 3, minDate.get(Calendar.DAY_OF_MONTH));

        switch (dateType) {
            case 0:
                // If the label has text, it is split on '-' into year, month and day, and the
                // month is made zero-based to preset the picker.
                if (StringsKt.trim(((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).getText().toString()).toString().length() != 0) {
                    List<String> initialDateArray = StringsKt.split(StringsKt.trim(((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).getText().toString()).toString(), new String[]{"-"}, false, 0);
                    initialDate.set(Integer.parseInt(initialDateArray.get(0)), Integer.parseInt(initialDateArray.get(1)) - 1, Integer.parseInt(initialDateArray.get(2)));
                }
                break;
            case 1:
                if (StringsKt.trim(((TextView) _$_findCachedViewById(ResourceIds.tvToDate)).getText().toString()).toString().length() != 0) {
                    List<String> initialDateArray = StringsKt.split(StringsKt.trim(((TextView) _$_findCachedViewById(ResourceIds.tvToDate)).getText().toString()).toString(), new String[]{"-"}, false, 0);
                    initialDate.set(Integer.parseInt(initialDateArray.get(0)), Integer.parseInt(initialDateArray.get(1)) - 1, Integer.parseInt(initialDateArray.get(2)));

                    // The to picker also takes the current from date as its minimum, so the to
                    // date cannot be set before it. This parse expects the from label to be filled
                    // in the same yyyy-MM-dd format.
                    List<String> minDateArray = StringsKt.split(StringsKt.trim(((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).getText().toString()).toString(), new String[]{"-"}, false, 0);
                    minDate.set(Integer.parseInt(minDateArray.get(0)), Integer.parseInt(minDateArray.get(1)) - 1, Integer.parseInt(minDateArray.get(2)));
                }
                break;
        }
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        // The picker returns a zero-based month, and the chosen date is written back to the label
        // the picker was opened for. Picking a date does not reload history; only Search does.
        datePickerFragment.setDateRange(initialDate, maxDate, minDate, (view, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear + 1;
            if (dateType == 0) {
                ((TextView) _$_findCachedViewById(ResourceIds.tvFromDate)).setText(year + "-" + formatDatePart(month) + "-" + formatDatePart(dayOfMonth));
            } else {
                ((TextView) _$_findCachedViewById(ResourceIds.tvToDate)).setText(year + "-" + formatDatePart(month) + "-" + formatDatePart(dayOfMonth));
            }
        });
        datePickerFragment.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the list shared with the adapter, so it matches the tapped row.
        BidHistoryResult selectedHistoryResult = bidHistoryResult.get(position);
        BidWinnerDetailRequest bidWinnerDetailRequest = new BidWinnerDetailRequest();
        bidWinnerDetailRequest.setBidId(selectedHistoryResult.getBidID());
        bidWinnerDetailRequest.setBidDetailId(selectedHistoryResult.getBidDetailId());
        bidWinnerDetailRequest.setWinningEntityId(PreferenceReader.getStoredInt(context));

        Bundle bundle = new Bundle();
        // The receiving activity must read the request under this same key.
        bundle.putParcelable("BidWinnerDetailRequest", bidWinnerDetailRequest);
        Intent intent = new Intent(context, BiddingWinLeadActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen out of screenshots and recents previews
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_bidding_history);
        this.context = this;

        setupToolbar();
        // The default range is written into the labels, and the first request started, before the
        // click listeners and the list are set up.
        setDefaultDateRange();
        setClickListeners();
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Caches views by id so that repeated lookups skip findViewById.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();

    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        Integer _id = i;
        View view = map.get(_id);
        // Only views that are found get cached. An id missing from the layout returns null and is
        // looked up again on the next call.
        if (view == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                map.put(_id, findViewById);
                view = findViewById;
            } else {
                view = null;
            }
        }
        return view;
    }
}

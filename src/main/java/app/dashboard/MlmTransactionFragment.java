/*
 * Lets the user pick a start date and an end date from the last 30 days, then requests the
 * dealer's transactions for that range and lists them in a RecyclerView. onAttach sets up the host
 * activity, the session manager and the progress helper. onCreateView inflates the binding and
 * wires the click handlers, and both must run before any date pick or fetch. Each date pick
 * rewrites its text view and converts both visible dates to yyyy-MM-dd in fromDate and toDate. It
 * fetches only when both dates convert, the range is not reversed and the network is up, and it
 * keeps the subscription so onDestroyView can cancel it.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.DialogHelper2;
import app.util.NetworkUtils;
import util.PrefKeys;
import app.util.SessionManager;

import app.databinding.TransferFormBinding;

import app.adapter2.TransactionAdapter;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.HDFCTransactionDetailActivity;
import in.evrolor.activity.MLMDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.models.mlm_dealer.TransactionItems;
import in.evrolor.models.mlm_dealer.TransactionRequest;
import in.evrolor.models.mlm_dealer.TransactionResponse;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that shows the dealer's transactions for a chosen date range.
 */
public final class MlmTransactionFragment extends Fragment {
    /**
     * Set in onAttach from the host activity. It is used as the Context for the network check, the
     * API client, the layout manager and the error dialogs.
     */
    private MLMDashboardActivity activity;
    /**
     * Set once in onCreateView. Reading it through getBinding before then throws instead of
     * returning null.
     */
    public TransferFormBinding binding;
    private DialogHelper2 progressHelper;
    private SessionManager sessionManager;

    /**
     * Filled on each showDatePicker call with today's year, zero-based month and day, which become
     * the dialog's starting selection.
     */
    private Calendar pickerCal;
    private int pickerYear, pickerMonth, pickerDay;
    private DatePickerDialog datePickerDialog;
    /**
     * Both are held as yyyy-MM-dd strings produced by convertDateFormat and sent as-is in the
     * transaction request. They are empty when the matching text view does not hold a dd/MM/yyyy
     * date.
     */
    private String fromDate, toDate;
    private Format simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Captured in onSubscribe so that onDestroyView can cancel a request still in flight.
     */
    private io.reactivex.disposables.Disposable transactionsDisposable;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public MlmTransactionFragment() {
        // Required empty public constructor
    }

    /**
     * Static accessors that let the anonymous Observer in fetchTransactions reach the private
     * activity and progress helper fields.
     */
    public static final MLMDashboardActivity getMlmActivity(MlmTransactionFragment mlmTransactionFragment) {
        return mlmTransactionFragment.activity;
    }

    public static final DialogHelper2 getProgressHelper(MlmTransactionFragment mlmTransactionFragment) {
        return mlmTransactionFragment.progressHelper;
    }

    /**
     * Wires the four tappable areas of the layout. It must run after the binding is set, because
     * each lookup goes through getBinding.
     */
    private void setupClickListeners() {
        final MlmTransactionFragment mlmTransactionFragment = this;
        // Starts HDFC Transaction Activity
        getBinding().hdfcTransClick.setOnClickListener(view -> openHdfcTransactionDetail(mlmTransactionFragment, view));

        // Opens MLM settings
        getBinding().eprsClickButton.setOnClickListener(view -> {
            openSettingsFragment(mlmTransactionFragment, view);
        });

        // The two date layouts open the same picker, and the number passed (1 for start, 2 for
        // end) tells onDateSelected which field to fill.
        ViewGroup viewGroup = getBinding().startDateLayout;
        Intrinsics.checkNotNull(viewGroup);
        viewGroup.setOnClickListener(view -> {
            onFromDateClick(mlmTransactionFragment, view);
        });

        ViewGroup viewGroup2 = getBinding().endDateLayout;
        Intrinsics.checkNotNull(viewGroup2);
        viewGroup2.setOnClickListener(view -> {
            onToDateClick(mlmTransactionFragment, view);
        });
    }

    /**
     * Launches the transaction detail activity with no extras, using the host activity as the
     * Intent's Context.
     */
    private static final void openHdfcTransactionDetail(MlmTransactionFragment mlmTransactionFragment, View view) {
        Intrinsics.checkNotNullParameter(mlmTransactionFragment, "this$0");
        Intent intent = new Intent(mlmTransactionFragment.activity, HDFCTransactionDetailActivity.class);
        mlmTransactionFragment.startActivity(intent);
    }

    /**
     * Swaps the settings fragment into the MLM container and adds the swap to the back stack under
     * the same tag, so Back returns here.
     */
    private static final void openSettingsFragment(MlmTransactionFragment mlmTransactionFragment, View view) {
        Intrinsics.checkNotNullParameter(mlmTransactionFragment, "this$0");
        EprsSettingsFragment2 settingsFragment = new EprsSettingsFragment2();
        Bundle bundle = new Bundle();
        SessionManager sessionManager = mlmTransactionFragment.sessionManager;
        Intrinsics.checkNotNull(sessionManager);
        // EntityType is read twice from the session. When no value is stored it passes an empty
        // string, so the settings fragment always gets the key.
        bundle.putString("EntityType", sessionManager.getDecryptedString(PrefKeys.getEntityTypeKey()) != null ? mlmTransactionFragment.sessionManager.getDecryptedString(PrefKeys.getEntityTypeKey()) : "");
        settingsFragment.setArguments(bundle);
        // Without a fragment manager, for example once the fragment is detached, the tap does
        // nothing.
        if (mlmTransactionFragment.getFragmentManager() != null) {
            FragmentManager fragmentManager = mlmTransactionFragment.getFragmentManager();
            Intrinsics.checkNotNull(fragmentManager);
            fragmentManager.beginTransaction().replace(R.id.container_place_holder_mlm, settingsFragment, "FragmentSettingMLM").addToBackStack("FragmentSettingMLM").commit();
        }
    }

    /**
     * Start-date handler: passes 1 so the selection lands in the start field.
     */
    private static final void onFromDateClick(MlmTransactionFragment mlmTransactionFragment, View view) {
        Intrinsics.checkNotNullParameter(mlmTransactionFragment, "this$0");
        mlmTransactionFragment.showDatePicker(1);
    }

    /**
     * End-date handler: passes 2 so the selection lands in the end field.
     */
    private static final void onToDateClick(MlmTransactionFragment mlmTransactionFragment, View view) {
        Intrinsics.checkNotNullParameter(mlmTransactionFragment, "this$0");
        mlmTransactionFragment.showDatePicker(2);
    }

    /**
     * Method to show date picking dialog
     * @param dateType type of date (From date or To date)
     */
    private void showDatePicker(final int dateType) {
        // The lower bound is 30 days before now and the upper bound is the current time, so only
        // the last 30 days up to today can be chosen.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.DATE, -30);
        pickerCal = Calendar.getInstance();

        Intrinsics.checkNotNull(pickerCal);
        pickerYear = pickerCal.get(Calendar.YEAR);
        pickerMonth = pickerCal.get(Calendar.MONTH);
        pickerDay = pickerCal.get(Calendar.DAY_OF_MONTH);
        final MlmTransactionFragment mlmTransactionFragment = this;

        // The listener forwards dateType so one dialog setup serves both fields.
        datePickerDialog = new DatePickerDialog(requireActivity(), (picker, year, month, dayOfMonth) -> onDateSelected(dateType, mlmTransactionFragment, picker, year, month, dayOfMonth), pickerYear, pickerMonth, pickerDay);
        Intrinsics.checkNotNull(datePickerDialog);
        datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        // Runs after show(), so the open dialog can't be dismissed by Back or an outside tap and
        // must be closed through its buttons.
        datePickerDialog.setCancelable(false);
    }

    /**
     * Handles a picked date. It writes the date into the chosen text view as d/M/yyyy, then
     * rereads both views to rebuild fromDate and toDate. It fetches only when both convert and end
     * is not before start. A reversed range shows an alert and resets the just-picked field to
     * "Select".
     */
    private static final void onDateSelected(int dateType, MlmTransactionFragment mlmTransactionFragment, DatePicker datePicker, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(mlmTransactionFragment, "this$0");
        if (dateType == 1) {
            // start date selected
            TextView textView = mlmTransactionFragment.getBinding().startDate;
            Intrinsics.checkNotNull(textView);
            // DatePicker months are zero-based, so month 2 with day 5 is shown as 5/3/ followed by
            // the year. That is the dd/MM/yyyy form convertDateFormat parses.
            textView.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
            TextView textView2 = mlmTransactionFragment.getBinding().startDate;
            Intrinsics.checkNotNull(textView2);
            // Both dates are recomputed from the visible text, not just the one picked. A stale or
            // placeholder value in the other view converts to an empty string.
            mlmTransactionFragment.fromDate = mlmTransactionFragment.convertDateFormat(textView2.getText().toString());
            TextView textView3 = mlmTransactionFragment.getBinding().endDate;
            Intrinsics.checkNotNull(textView3);
            mlmTransactionFragment.toDate = mlmTransactionFragment.convertDateFormat(textView3.getText().toString());
            TextView textView4 = mlmTransactionFragment.getBinding().endDate;
            Intrinsics.checkNotNull(textView4);
            // The end field is enabled once a start date has been chosen.
            textView4.setEnabled(true);
            String fromDate = mlmTransactionFragment.fromDate;
            // An empty result means the view did not hold a parseable date yet, for example when
            // the end date is still unset. The method then stops without a fetch or an alert.
            if (fromDate == null || fromDate == "") {
                return;
            }
            String toDate = mlmTransactionFragment.toDate;
            if (toDate == null || toDate == "") {
                return;
            }

            // Equal dates count as valid, so a single-day range is fetched.
            if (mlmTransactionFragment.isDateRangeValid(fromDate, toDate)) {
                // Offline, it shows the network message through the progress helper instead of
                // sending the request.
                if (NetworkUtils.isNetworkConnected(mlmTransactionFragment.activity)) {
                    mlmTransactionFragment.fetchTransactions();
                    return;
                }
                DialogHelper2 dialogHelper = mlmTransactionFragment.progressHelper;
                Intrinsics.checkNotNull(dialogHelper);
                dialogHelper.showDialogBox(mlmTransactionFragment.getResources().getString(R.string.net_prob_msg));
                return;
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mlmTransactionFragment.getActivity());

            // The dialog can't be cancelled by Back or an outside tap, so the Ok button is the
            // only way to close it.
            alertDialog.setMessage("Start date should be before end date.").setCancelable(false).setPositiveButton("Ok", (dialog, id) -> dismissStartDateError(dialog, id));
            AlertDialog create = alertDialog.create();

            // show() is wrapped so a failure to display the alert is only logged and does not stop
            // the reset below.
            try {
                create.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView textView6 = mlmTransactionFragment.getBinding().startDate;
            Intrinsics.checkNotNull(textView6);
            // Resetting the start text to "Select" makes the next conversion of this view fail to
            // parse. A later end-date pick therefore stops early until a valid start is chosen
            // again.
            textView6.setText("Select");
            return;
        }
        TextView textView7 = mlmTransactionFragment.getBinding().endDate;
        Intrinsics.checkNotNull(textView7);
        // End-date branch: writes the picked date and rebuilds both stored dates the same way as
        // the start branch.
        textView7.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        TextView textView8 = mlmTransactionFragment.getBinding().startDate;
        Intrinsics.checkNotNull(textView8);
        mlmTransactionFragment.fromDate = mlmTransactionFragment.convertDateFormat(textView8.getText().toString());
        TextView textView9 = mlmTransactionFragment.getBinding().endDate;
        Intrinsics.checkNotNull(textView9);
        String convertDateFormat = mlmTransactionFragment.convertDateFormat(textView9.getText().toString());
        mlmTransactionFragment.toDate = convertDateFormat;
        String fromDate = mlmTransactionFragment.fromDate;
        // If either side failed to convert, nothing is fetched and no alert is shown.
        if (fromDate == null || fromDate == "" || convertDateFormat == null || convertDateFormat == "") {
            return;
        }

        // Same rule as the start branch: end on or after start triggers the fetch when online.
        if (mlmTransactionFragment.isDateRangeValid(fromDate, convertDateFormat)) {
            if (NetworkUtils.isNetworkConnected(mlmTransactionFragment.activity)) {
                mlmTransactionFragment.fetchTransactions();
                return;
            }
            DialogHelper2 dialogHelper2 = mlmTransactionFragment.progressHelper;
            Intrinsics.checkNotNull(dialogHelper2);
            dialogHelper2.showDialogBox(mlmTransactionFragment.getResources().getString(R.string.net_prob_msg));
            return;
        }
        AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(mlmTransactionFragment.getActivity());
        alertDialog2.setMessage("End date should be after start date.").setCancelable(false).setPositiveButton("Ok", (dialog, id) -> dismissEndDateError(dialog, id));

        AlertDialog create2 = alertDialog2.create();

        try {
            create2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView textView11 = mlmTransactionFragment.getBinding().endDate;
        Intrinsics.checkNotNull(textView11);
        // Resets only the end field. The start date stays, so the user can pick a new end date
        // directly.
        textView11.setText("Select");
    }

    /**
     * Both Ok handlers just cancel the alert. The field reset has already happened in
     * onDateSelected.
     */
    private static final void dismissStartDateError(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static final void dismissEndDateError(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * Turns d/M/yyyy text from the views into yyyy-MM-dd, for example 5/3/ plus a year becomes
     * that year followed by -03-05. Text that does not parse, such as "Select", is logged and
     * yields an empty string.
     */
    public final String convertDateFormat(String date) {
        String converted = "";
        try {
            Date parsedDate = new SimpleDateFormat("dd/MM/yyyy").parse(date);
            converted = new SimpleDateFormat("yyyy-MM-dd").format(parsedDate);
            Intrinsics.checkNotNullExpressionValue(converted, "mdyFormat.format(myDate)");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return converted;
    }

    /**
     * Accessor for the view binding. It throws when called before onCreateView has set it.
     */
    public final TransferFormBinding getBinding() {
        TransferFormBinding transferFormBinding = this.binding;
        if (transferFormBinding != null) {
            return transferFormBinding;
        }
        // The Kotlin runtime throws here, naming the property, so the null return after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("fragBinding");
        return null;
    }

    /**
     * Shows the progress dialog and sends the selected range for the logged-in dealer. Depending
     * on the reply, it fills the list or hides it and shows an error. It relies on fromDate and
     * toDate having been set by onDateSelected.
     */
    public final void fetchTransactions() {
        DialogHelper2 dialogHelper = progressHelper;
        Intrinsics.checkNotNull(dialogHelper);
        dialogHelper.showProgress();
        TransactionRequest transactionRequest = new TransactionRequest();
        SessionManager sessionManager = this.sessionManager;
        Intrinsics.checkNotNull(sessionManager);
        // The dealer id is read decrypted from the session on every fetch rather than cached.
        transactionRequest.dealerId = sessionManager.getDecryptedString(PrefKeys.getDealerIdKey());
        transactionRequest.FromDate = fromDate;
        transactionRequest.ToDate = toDate;
        String json = new Gson().toJson(transactionRequest);

        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY nativeDes = new AY();

        Intrinsics.checkNotNullExpressionValue(json, "requestParameters");
        // The request JSON goes through desENC and is sent as the single input field of
        // EncodedRequestt, not as plain fields.
        encodedRequestt.setInputData(nativeDes.desENC(json));
        // A new API client is built for each fetch from the host activity.
        Object create = new ApiClientFactory().getApiClient(activity).create(TradeAppService.class);
        Intrinsics.checkNotNullExpressionValue(create, "mAPIClient.getClientForW\u2026ApiInterface::class.java)");
        ((TradeAppService) create).getTransactions(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, "d");
                // Stored so onDestroyView can cancel this request if the view goes away first.
                transactionsDisposable = disposable;
            }

            @Override
            public void onComplete() {
                // Dismisses the progress dialog on completion. onNext has already dismissed it
                // after a reply, so this covers a stream that ends without one.
                DialogHelper2 progressHelper2 = getProgressHelper(MlmTransactionFragment.this);
                Intrinsics.checkNotNull(progressHelper2);
                progressHelper2.dismissProgress();
            }

            @Override
            public void onNext(String encString) {
                // Decodes the reply with desDC as UTF-8 text, logs it and parses it as a
                // TransactionResponse. Any failure in these steps or the UI updates falls to the
                // catch below.
                Intrinsics.checkNotNullParameter(encString, "encString");
                DialogHelper2 progressHelper2 = getProgressHelper(MlmTransactionFragment.this);
                Intrinsics.checkNotNull(progressHelper2);
                progressHelper2.dismissProgress();
                try {
                    String jsonString = new String(new AY().desDC(encString), kotlin.text.Charsets.UTF_8);
                    ApiClientFactory.logEvent("jsonString", jsonString);
                    Object fromJson = new Gson().fromJson(jsonString, TransactionResponse.class);
                    Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(jsonStri\u2026tionResponse::class.java)");
                    TransactionResponse transactionResponse = (TransactionResponse) fromJson;
                    // A non-zero ResultCode hides the list and shows ResultDesc. When ResultDesc
                    // is null, the list is left as it was and no message appears.
                    if (transactionResponse.ResultCode != 0) {
                        if (transactionResponse.ResultDesc != null) {
                            getBinding().mlmTransRecycler.setVisibility(View.GONE);
                            DialogHelper2.showErrorDialog(transactionResponse.ResultDesc, getMlmActivity(MlmTransactionFragment.this));
                            return;
                        }
                        return;
                    }
                    ArrayList<TransactionItems> arrayList = transactionResponse.transactionItemsArrayList;
                    // A fresh layout manager and adapter are set on every successful reply, so new
                    // results replace the old list.
                    if (arrayList != null && arrayList.size() > 0) {
                        getBinding().mlmTransRecycler.setLayoutManager(new LinearLayoutManager(getMlmActivity(MlmTransactionFragment.this)));
                        getBinding().mlmTransRecycler.setVisibility(View.VISIBLE);
                        FragmentActivity requireActivity = MlmTransactionFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        ArrayList<TransactionItems> transactionItems = transactionResponse.transactionItemsArrayList;
                        Intrinsics.checkNotNullExpressionValue(transactionItems, "mGetResponse.transactionItemsArrayList");
                        TransactionAdapter transactionAdapter = new TransactionAdapter(requireActivity, transactionItems);
                        getBinding().mlmTransRecycler.setAdapter(transactionAdapter);
                    } else if (transactionResponse.ResultDesc != null) {
                        getBinding().mlmTransRecycler.setVisibility(View.GONE);
                        DialogHelper2.showErrorDialog(transactionResponse.getResultDesc(), getMlmActivity(MlmTransactionFragment.this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Decoding, parsing or binding failures show the generic something-wrong
                    // message.
                    DialogHelper2.showErrorDialog(MlmTransactionFragment.this.getResources().getString(R.string.something_wrong), getMlmActivity(MlmTransactionFragment.this));
                }
            }

            @Override
            public void onError(Throwable th) {
                // A transport or stream error dismisses the progress dialog, hides the list and
                // shows the throwable's message.
                Intrinsics.checkNotNullParameter(th, "e");
                DialogHelper2 progressHelper2 = getProgressHelper(MlmTransactionFragment.this);
                Intrinsics.checkNotNull(progressHelper2);
                progressHelper2.dismissProgress();
                th.printStackTrace();
                getBinding().mlmTransRecycler.setVisibility(View.GONE);
                DialogHelper2.showErrorDialog(th.getMessage(), getMlmActivity(MlmTransactionFragment.this));
            }
        });
    }

    /**
     * Parses both yyyy-MM-dd strings and returns true when end is after or equal to start. For
     * example, equal strings give true. Either string failing to parse gives false.
     */
    public final boolean isDateRangeValid(String startDate, String endDate) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date parsedEnd = dateFormat.parse(endDate);
            Date parsedStart = dateFormat.parse(startDate);
            if (parsedEnd.after(parsedStart)) {
                return true;
            }
            // Date equality compares exact instants. Both values come from the same day-only
            // pattern, so the same day compares equal.
            return Intrinsics.areEqual(parsedEnd, parsedStart);
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Kotlin-style setter: rejects null and stores the binding that getBinding returns.
     */
    public final void setBinding(TransferFormBinding transferFormBinding) {
        Intrinsics.checkNotNullParameter(transferFormBinding, "<set-?>");
        this.binding = transferFormBinding;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // activity is MLMDashboardActivity typed data member
        activity = (MLMDashboardActivity) getActivity();
        // The session manager and progress helper are created from the cast host activity.
        // onAttach must therefore precede any click or fetch, and a host that is not an
        // MLMDashboardActivity fails the cast.
        sessionManager = SessionManager.obtain(activity);
        progressHelper = new DialogHelper2(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through data binding and casts the result to the form binding class used by
        // every view lookup in this fragment.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_mlm_transaction, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater,\n      \u2026action, container, false)");
        setBinding((TransferFormBinding) inflate);
        // Click listeners are wired only after the binding exists, since each setup call reads it.
        setupClickListeners();
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        MLMDashboardActivity mLMDashboardActivity = this.activity;
        Intrinsics.checkNotNull(mLMDashboardActivity);
        // Sets the host toolbar title each time the fragment becomes visible, including when
        // returning from the back stack.
        mLMDashboardActivity.setToolbarContent("Account Details");
    }

    /**
     * Empties the view cache map, which onDestroyView calls each time.
     */
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels an unfinished transaction request so its callbacks don't reach the destroyed
        // views. Its progress dialog is dismissed as well.
        if (transactionsDisposable != null && !transactionsDisposable.isDisposed()) {
            transactionsDisposable.dispose();
            if (progressHelper != null) {
                progressHelper.dismissProgress();
            }
        }
        // Clearing the cache here drops view references once the fragment's view is destroyed.
        clearViewCache();
    }
}

/*
 * Shows a searchable list of recharge reversal transactions and opens a transfer screen for the
 * row the user taps. On each resume it clears the search box and, when connected, builds a request
 * from session values, serializes it with Gson, passes it through AY.desENC and posts it via
 * ApiService. The reply is run through AY.desDC and parsed, and on success it is stored in
 * allItems and items before refreshList shows it. Typing in the search field filters allItems by
 * item number into the adapter. When the transfer screen reports a reversal, the tapped row is
 * dropped locally and the list is fetched again.
 */
package app.dashboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import app.api.ApiClientFactory;
import api.ApiService;

import app.util.DebugLog;
import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;

import io.reactivex.Observer;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.VcToVcTransferActivity;
import in.evrolor.models.recharge_reversal.RechargeReversalTransactionsRequest;
import in.evrolor.models.recharge_reversal.RechargeReversalTransactionsResult;
import in.evrolor.models.recharge_reversal.VcToVcTransferListResponse;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter2.RechargeReversalAdapter;

public class PaymentReversalTertiaryFragment extends Fragment {
    private RelativeLayout rootLayout;
    private ShimmerFrameLayout loadingView;
    private TextView messageView;
    private RecyclerView recyclerView;
    private RechargeReversalAdapter adapter;

    /**
     * Rows handed to the adapter by refreshList; after a successful fetch it refers to the same
     * list object as allItems.
     */
    private ArrayList<RechargeReversalTransactionsResult> items = new ArrayList<>();
    /**
     * Unfiltered result of the latest fetch; filterItems always reads from it, so clearing the
     * search text brings every row back.
     */
    private ArrayList<RechargeReversalTransactionsResult> allItems = new ArrayList<>();
    /**
     * Row last tapped; onActivityResult removes it from items when the transfer screen reports a
     * reversal.
     */
    private RechargeReversalTransactionsResult selectedResult;
    /**
     * Holds the network subscription so onDestroyView can dispose it once the views it updates are
     * gone.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private TextInputEditText vcNoInput;

    public PaymentReversalTertiaryFragment() {
    }

    public static PaymentReversalTertiaryFragment newInstance() {
        return new PaymentReversalTertiaryFragment();
    }

    /**
     * Builds a fresh list each time, so allItems itself is never changed. Blank or whitespace-only
     * text shows every row. Any other text keeps rows whose item number contains it as a
     * case-sensitive substring, untrimmed, so "45" keeps "12345" and "4567" but not "1234".
     */
    private void filterItems(String text) {
        ArrayList<RechargeReversalTransactionsResult> filteredList = new ArrayList<>();

        if (adapter != null) {
            if (text.trim().isEmpty()) {
                filteredList.addAll(allItems);
                adapter.setResults(filteredList);
            } else {
                if (!allItems.isEmpty()) {
                    for (RechargeReversalTransactionsResult item : allItems) {
                        if (item.getItemNo().contains(text)) {
                            filteredList.add(item);
                        }
                    }
                }
                adapter.setResults(filteredList);
            }
        } else {
            // With no adapter yet, no filtering happens and an adapter is created over items
            // instead.
            setupAdapter();
        }
    }

    /**
     * Binds views from the inflated layout, installs the list and its adapter, sends every edit of
     * the search box to filterItems, and makes touches outside edit fields hide the keyboard.
     */
    private void initViews(View view) {
        messageView = view.findViewById(in.evrolor.activity.R.id.tvMessage);
        recyclerView = view.findViewById(in.evrolor.activity.R.id.RecyclerView);
        loadingView = view.findViewById(in.evrolor.activity.R.id.ShimmerLayout);
        rootLayout = view.findViewById(in.evrolor.activity.R.id.outerLayout);

        vcNoInput = view.findViewById(in.evrolor.activity.R.id.tietVcNo);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // changes to the rows do not force a relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        setupAdapter();

        recyclerView.setAdapter(adapter);

        vcNoInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") in onResume, which therefore
                // resets the adapter to all of allItems.
                filterItems(s.toString());
            }
        });

        attachTouchHider(rootLayout);
    }

    /**
     * Remembers the tapped row and opens the transfer screen with it as the "data" parcelable and
     * the same "UTL" process code used when fetching. Request code 222 routes the answer back to
     * onActivityResult.
     */
    private void openTransfer(RechargeReversalTransactionsResult item) {
        selectedResult = item;
        Intent i = new Intent(getHostContext(), VcToVcTransferActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("data", item);
        b.putString("process", "UTL");
        i.putExtras(b);
        startActivityForResult(i, 222);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(in.evrolor.activity.R.layout.fragment_payment_reversal_tertiary, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // clear disposes any pending fetch so its callbacks do not touch views being torn down,
        // and leaves the container usable for the next view.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Runs each time the fragment becomes visible again, including after returning from the
        // transfer screen, so the list is reloaded every time.
        super.onResume();
        if (vcNoInput != null)
            vcNoInput.setText("");
        DialogHelper2 dh = new DialogHelper2(getHostContext());
        // Without a connection an error dialog is shown instead of fetching, and the current rows
        // stay as they were.
        if (dh.isConnected())
            fetchTransactions();
        else
            DialogHelper2.showErrorDialog("Please Connect to Internet", getHostContext());
    }

    /**
     * Returns false so the touch is not consumed and the view still gets its normal handling after
     * the keyboard is hidden.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        hideKeyboard();
        return false;
    }

    /**
     * Retry action of the snackbar. It fetches only with a connection, otherwise it shows a new
     * snackbar so the retry option stays on screen.
     */
    private void onRetryClicked(View v) {
        //do request again
        DialogHelper2 dh = new DialogHelper2(getHostContext());
        if (dh.isConnected())
            fetchTransactions();
        else
            showSnackbar("Please check your internet and try again.");
    }

    /**
     * Shows the shimmer and builds a request from values read via
     * SessionManager.getDecryptedString, plus a device id and the fixed process "UTL" and source
     * "MA". It then sends the request off the main thread and handles the reply on the main
     * thread.
     */
    private void fetchTransactions() {
        setLoading(true);
        SessionManager sm = SessionManager.obtain(getHostContext());
        RechargeReversalTransactionsRequest request = new RechargeReversalTransactionsRequest();
        request.setEntityId(sm.getDecryptedString(PrefKeys.entityIdKey()));
        request.setEntityType(sm.getDecryptedString(PrefKeys.entityTypeKey()));
        request.setProcess("UTL");
        request.setCellIMEINo(sm.getDecryptedString(PrefKeys.imeiKey()));
        request.setAppVersionNo(sm.getDecryptedString(PrefKeys.appVersionKey()));
        request.setAppType(sm.getDecryptedString(PrefKeys.appTypeKey()));
        request.setDeviceID(DeviceIdUtil.getDeviceId(getHostContext()));
        request.setSource("MA");

        DebugLog.logWarning("RechReverTransRequest", request.toString());
        Gson jsonMapper = new Gson();
        String jsonRequest = jsonMapper.toJson(request);
        DebugLog.logWarning("jsonRequest", jsonRequest);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        // The JSON text is not sent as it is; the request body carries only the output of
        // AY.desENC as its input data.
        encodedRequest.setInputData(nativeDes.desENC(jsonRequest));

        // Network work runs on the io scheduler and the callbacks run on the Android main thread,
        // because the handlers change views and show dialogs.
        ApiClientFactory.createVoucherClient4()
                .create(ApiService.class)
                .getEntityRechargeReversalList(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        // A null context means the fragment is no longer attached, so the reply is
                        // dropped, since getString and the dialogs need a context.
                        if (getHostContext() == null)
                            return;
                        if (s == null || s.isEmpty()) {
                            DialogHelper2.showErrorDialog(getString(in.evrolor.activity.R.string.something_wrong), getHostContext());
                        } else {
                            DebugLog.logWarning("RechReverTransResponse", s + "");
                            // The raw reply is passed to AY.desDC and the result is turned into a
                            // String before Gson parses it.
                            String jsonString = new String(new AY().desDC(s));
                            ApiClientFactory.logEvent("jsonString", jsonString);

                            Gson jsonMapper1 = new Gson();
                            VcToVcTransferListResponse responseGet = jsonMapper1.fromJson(jsonString, VcToVcTransferListResponse.class);

                            // Success needs all three: a top-level error code of 0, a non-null
                            // result and a result code of 200. A success with a null list leaves
                            // the current rows unchanged. Otherwise the message comes from the
                            // nested description first, then the top-level one, then a generic
                            // text if both are null or empty.
                            if (responseGet.getErrorCode() == 0 && responseGet.getResult() != null && responseGet.getResult().getResultCode() == 200) {
                                if (responseGet.getResult().getResult() != null) {
                                    // Both fields take the same list object from the response.
                                    allItems = responseGet.getResult().getResult();
                                    items = responseGet.getResult().getResult();
                                    refreshList();
                                }
                            } else if (responseGet.getResult() != null && responseGet.getResult().getResultDesc() != null && !responseGet.getResult().getResultDesc().isEmpty()) {
                                DialogHelper2.showErrorDialog(responseGet.getResult().getResultDesc(), getHostContext());
                            } else if (responseGet.getResultDesc() != null && !responseGet.getResultDesc().isEmpty()) {
                                DialogHelper2.showErrorDialog(responseGet.getResultDesc(), getHostContext());
                            } else {
                                DialogHelper2.showErrorDialog(getString(in.evrolor.activity.R.string.something_wrong), getHostContext());
                            }
                        }
                        // Reached on every path that has a context, so the shimmer is hidden even
                        // after an error dialog.
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hidden before the context check, so the shimmer goes away even if the
                        // fragment has detached.
                        setLoading(false);
                        if (getHostContext() == null)
                            return;
                        // A message equal to "HTTP 403 Forbidden", ignoring case and surrounding
                        // spaces, gets a generic snackbar with Retry. Any other error shows its
                        // own message in a dialog.
                        if (e.getMessage() != null && e.getMessage().trim().equalsIgnoreCase("HTTP 403 Forbidden")) {
                            showSnackbar(getString(in.evrolor.activity.R.string.something_wrong));
                        } else {
                            DialogHelper2.showErrorDialog(e.getMessage(), getHostContext());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hiding the shimmer again after onNext has no further effect.
                        setLoading(false);
                    }
                });
    }

    /**
     * Starting a load hides both the list and the message. Ending it hides only the shimmer and
     * leaves refreshList or the dialogs to decide what else shows.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Non-empty items go to the adapter and the list is shown; an empty list hides the list and
     * shows "No Data found!" in the message view.
     */
    @SuppressLint("SetTextI18n")
    private void refreshList() {
        setLoading(false);
        if (items.size() > 0) {
            adapter.setResults(items);
            recyclerView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText("No Data found!");
        }
    }

    /**
     * Creates the adapter over the list object held in items at this moment and sends each row tap
     * to openTransfer.
     */
    private void setupAdapter() {
        adapter = new RechargeReversalAdapter(items, new RechargeReversalAdapter.OnReversalClickListener() {
            @Override
            public void onReversalClick(RechargeReversalTransactionsResult item) {
                openTransfer(item);
            }
        });
    }

    /**
     * An indefinite duration keeps the message on screen until Retry is pressed or it is
     * dismissed, and Retry calls onRetryClicked.
     */
    private void showSnackbar(String message) {
        Snackbar.make(rootLayout, message, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", this::onRetryClicked)
                .show();
    }

    /**
     * Returns null while the fragment is not attached, which several callers check before using
     * it.
     */
    private Context getHostContext() {
        return getContext();
    }

    /**
     * Hides the keyboard only when the input method reports that it is accepting text, using the
     * root layout's window token.
     */
    public void hideKeyboard() {
        if (getHostContext() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) Objects.requireNonNull(getHostContext()).getSystemService(Context.INPUT_METHOD_SERVICE); //Hide keyboard on touch
            if (inputMethodManager.isAcceptingText())
                inputMethodManager.hideSoftInputFromWindow(rootLayout.getWindowToken(), 0);
        }
    }

    /**
     * Acts only on request code 222 with RESULT_OK and non-null data; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 222) {
            /* update state */
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing "reversed" extra counts as false, so the list is left unchanged.
                boolean isTrxReversed = data.getBooleanExtra("reversed", false);
                DebugLog.logWarning("TransactionReversed Status", "PaymentReversalTertiaryFragment : " + isTrxReversed);
                if (isTrxReversed) {
                    if (selectedResult != null) {
                        if (items != null && items.size() > 0) {
                            // remove matches the tapped row with equals. After a fetch, items and
                            // allItems are the same list, so the row also drops out of the search
                            // source.
                            boolean isRemoved = items.remove(selectedResult);
                            DebugLog.logWarning("ITEM terc", "removed : " + isRemoved);
                            refreshList();
                        }
                    }
                    /* refresh list from server */
                    DialogHelper2 dlgHlpr = new DialogHelper2(getHostContext());
                    if (dlgHlpr.isConnected()) {
                        fetchTransactions();
                    }
                }
            }
        }
    }

    /**
     * Walks the view tree from the given view and gives every view that is not an EditText a
     * listener that hides the keyboard, so tapping outside a text field closes it. Edit fields,
     * including TextInputEditText, keep their own touch handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void attachTouchHider(final View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> handleTouch(v, event));
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchHider(innerView);
            }
        }
    }
}

/*
 * Runs one screen of a timed, repeating bidding round: it loads the active bid configuration from
 * the server, works out whether a round is open, counts down to its end or to the next opening,
 * and submits a lead count and per-lead amount. onCreate wires the views, starts a hub connection
 * on a background thread, and fetches the configuration only when the network is up and automatic
 * device time is on. The fetched configuration goes to updateBidTimer, which starts a
 * BidCountDownTimer. When that timer finishes it either waits for an in-flight submission, asks
 * the server to decide the winner, or fetches the configuration again. The fields bidState,
 * bidActive, pendingTimerEnd and highestBid are shared by the timer, the submit response and hub
 * messages, and they decide which of those paths runs next. Hub messages are posted to the
 * main-thread handler so that every view update happens on the UI thread.
 */
package in.evrolor.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.DialogListAdapter;
import app.config2.HostOverride;
import id.HubConnection;
import id.HubProxy;
import net.lorrodex.HubClientConfig;
import net.lorrodex.HubFuture;
import hublogging.ConsoleLogger;
import hubtransport.ConnectionStateHandler;
import app.ids.ResourceIds;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import listener.GeographyListener;
import app.network.DishApiClient;
import app.network.ApiDomain;
import app.network.ApiEndpoint;
import app.network.ResponseCallback;
import app.session.PreferenceReader;
import app.util.DialogUtils;
import app.util.DialogUtils.AlertDialogClickListener;

import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.models.GetRequestParam;
import in.evrolor.models.ResponseBuilder;
import in.evrolor.models.ResponseStatusBuilder;
import in.evrolor.models.bidingconfig.ActiveBidConfigurationResponse;
import in.evrolor.models.bidsubmit.BiddingUser;
import in.evrolor.models.bidsubmit.InsertBidDetailRequest;
import in.evrolor.models.hubresponses.HubResponse;
import in.evrolor.models.winnerdetails.BidWinnerDetailRequest;
import in.evrolor.models.winnerdetails.DecideWinnerResponse;
import in.evrolor.models.winnerdetails.DecideWinnerResult;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class BiddingActivity extends AppCompatActivity implements GeographyListener
{

    /**
     * Values for bidState. updateBidState can only raise bidState while it is below STATE_WINNER,
     * so once a submission has succeeded only the winner-decision response, which writes
     * STATE_STOP directly, brings it back down.
     */
    private static final int STATE_STOP = 0, STATE_START = 1, STATE_WINNER = 2;
    /**
     * Replaced on every successful fetchBidConfiguration. Its result supplies the times, minimums,
     * geography list and bid id that the timer, validation, submit and winner requests all read.
     * It stays null until the first fetch returns.
     */
    private ActiveBidConfigurationResponse bidConfig;
    /**
     * Built by the submit click handler just before submitBid sends it, so it always holds the
     * most recently submitted bid.
     */
    private InsertBidDetailRequest insertBidRequest;
    private HubConnection hubConnection;
    private HubProxy hubProxy;
    private Handler handler;
    /**
     * The dialogs are kept in fields so that their own button callbacks and later calls can check
     * isShowing and dismiss the same instance. progressDialog is handed back into
     * showProgressDialog each time.
     */
    private AlertDialog geographyDialog, winnerDialog, progressDialog, noInternetDialog;
    /**
     * At most one countdown is live. startBidTimer cancels the previous one before creating
     * another, and releaseResources cancels it when the screen goes away.
     */
    private BidCountDownTimer bidTimer;
    private AppCompatActivity activity;
    /**
     * bidActive is true from the submit click until its response arrives. pendingTimerEnd records
     * that the countdown finished during that window, so the response handler can act on it.
     * highestBid is set after a successful submission and cleared by the next successful hub
     * message.
     */
    private boolean highestBid, pendingTimerEnd, bidActive;
    private int bidState;
    /**
     * The same code is used to start the winning-lead screen and the history screen.
     * onActivityResult refetches the configuration whenever either one returns.
     */
    private final int requestCode = 200;
    /**
     * Views looked up by _$_findCachedViewById, keyed by resource id. LinkedHashMap keeps
     * insertion order, but lookups only use the key.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops the window contents from appearing in screenshots, screen recordings
        // and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_bidding);
        activity = this;
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread here. Runnables posted from the hub thread therefore touch views safely on the UI
        // thread.
        handler = new Handler();
        setupToolbar();
        setupListeners();
        // The hub starts before the network and time checks. If either check finishes the
        // activity, onDestroy runs releaseResources, which stops this connection again.
        connectHub();
        // activity was assigned two lines above, so this branch is always entered. The checks
        // inside decide whether the screen loads or closes straight away with a toast.
        if (activity != null)
        {
            if (DialogUtils.Companion.isNetworkAvailable(activity))
            {
                // The configuration is fetched only when automatic time sync is on. Otherwise a
                // toast is shown and the screen closes without contacting the bidding server.
                if (DialogUtils.Companion.isAutoTimeEnabled(activity))
                {
                    fetchBidConfiguration();
                } else
                {
                    DialogUtils.Companion.showToast(activity, "Device time & time zone should be auto sync");
                    finish();
                }
            } else
            {
                DialogUtils.Companion.showToast(activity, getString(R.string.msg_no_Internet));
                finish();
            }
        }
    }

    private void setupToolbar()
    {
        // The toolbar comes from the cached lookup. The three null checks below each guard one
        // call, because getSupportActionBar can return null when no action bar was set.
        setSupportActionBar((Toolbar) _$_findCachedViewById(ResourceIds.item_toolbar));
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(getString(R.string.title_activity_bidding));
        }
    }

    /**
     * Every input listener is attached here once, in onCreate, before any configuration exists.
     * Handlers that read bidConfig assume a fetch has already filled it.
     */
    private void setupListeners()
    {
        ((TextView) _$_findCachedViewById(ResourceIds.item_select_geography_tv)).setOnClickListener(v -> showGeographyDialog());
        ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The maximum is recomputed as lead times per-lead amount whenever the lead text
                // changes, with an empty field counting as 0. For example, lead 5 and amount 20
                // gives 100 in the maximum label, and a wallet balance of 80 then triggers the
                // warning toast.
                long b = 0, l = String.valueOf(s).trim().length() > 0 ? Long.parseLong(String.valueOf(s).trim()) : 0;
                b = (l * (((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).getText().toString().trim().length() > 0 ? Long.parseLong(((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).getText().toString().trim()) : 0));
                ((TextView) _$_findCachedViewById(ResourceIds.maximum_amount_value_tv)).setText(String.valueOf(b));
                if (EntityAccountBalanceInfo.currentBalance < (Double.parseDouble(((TextView) _$_findCachedViewById(ResourceIds.maximum_amount_value_tv)).getText().toString())))
                {
                    DialogUtils.Companion.showToast(activity, "Insufficient balance in your EPRS wallet. Please recharge it.");
                }
            }
        });

        ((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // This mirrors the lead watcher so the maximum stays current whichever field is
                // edited. For example, amount 15 with lead 4 gives l = 60, which is written to the
                // maximum label and then compared with the balance.
                long
                        b = (String.valueOf(s).trim().length() == 0 ? 0 : Long.parseLong(String.valueOf(s).trim())),
                        l = (((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().toString().trim().length() == 0 ? 0 : Long.parseLong(((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().toString().trim()));
                // l is reused to hold the product, so the label below shows lead × amount rather
                // than the lead alone.
                l *= b;
                ((TextView) _$_findCachedViewById(ResourceIds.maximum_amount_value_tv)).setText(String.valueOf(l));
                if (EntityAccountBalanceInfo.currentBalance < (Double.parseDouble(((TextView) _$_findCachedViewById(ResourceIds.maximum_amount_value_tv)).getText().toString())))
                {
                    DialogUtils.Companion.showToast(activity, "Insufficient balance in your EPRS wallet. Please recharge it.");
                }
            }
        });

        ((TextView) _$_findCachedViewById(ResourceIds.submit_bid_tv)).setOnClickListener(v ->
        {
            // A configuration whose BidID is 0 means no round is running, so the click is refused
            // before any validation or network check.
            if (bidConfig.getResult() != null && bidConfig.getResult().getBidID() != null && bidConfig.getResult().getBidID() == 0)
            {
                DialogUtils.Companion.showToast(activity, "Currently No Bid Activated so please try after sometimes");
                return;
            }
            if (activity != null)
            {
                if (DialogUtils.Companion.isNetworkAvailable(activity))
                {

                    if (validateBid())
                    {
                        // The comparison here is strictly greater than, while the watchers warn
                        // only when the balance is less. With balance 100 and maximum 100, no
                        // warning appears while typing, but submitting still shows the
                        // insufficient-balance toast.
                        if (EntityAccountBalanceInfo.currentBalance > (Double
                                .parseDouble(((TextView) _$_findCachedViewById(ResourceIds.maximum_amount_value_tv)).getText().toString())))
                        {
                            // Disabling the button blocks a second click while the request is out.
                            // STATE_START sets bidActive, so a countdown that ends during the
                            // request only sets pendingTimerEnd and lets the response decide what
                            // follows.
                            setBidButtonEnabled(false);
                            updateBidState(STATE_START);
                            // The lead, per-lead amount and maximum are parsed from the same
                            // fields that validateBid and the balance check just read. The bid id
                            // comes from the current configuration, and the user id and name come
                            // from PreferenceReader.
                            insertBidRequest = new InsertBidDetailRequest(
                                    bidConfig.getResult() != null ? bidConfig.getResult().getBidID() : null,
                                    0, Integer.parseInt(((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().toString().trim()),
                                    0, 0, Integer.parseInt(((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).getText().toString().trim()),
                                    Integer.parseInt(((TextView) _$_findCachedViewById(ResourceIds.maximum_amount_value_tv)).getText().toString().trim()), "", "",
                                    new BiddingUser(PreferenceReader.getStoredInt(activity), PreferenceReader.getUserName(activity), "", 0, "", "",
                                            "", "", "", "", "", false, 0, "", "", ""), "M");
                            // submitBid reads insertBidRequest from the field, so the request must
                            // be assigned first.
                            submitBid();
                        } else
                        {
                            DialogUtils.Companion.showToast(activity, "Insufficient balance in your EPRS wallet. Please recharge it.");
                        }
                    }
                } else
                {
                    // Without a network the click only shows a dialog. Both buttons simply dismiss
                    // it and nothing is retried, so the user has to press submit again.
                    noInternetDialog = DialogUtils.Companion.showOkCancelDialog(getString(R.string.no_internet), activity, new AlertDialogClickListener()
                    {
                        @Override
                        public void onConfirm()
                        {
                            if (noInternetDialog != null && noInternetDialog.isShowing())
                            {
                                noInternetDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel()
                        {
                            if (noInternetDialog != null && noInternetDialog.isShowing())
                            {
                                noInternetDialog.dismiss();
                            }
                        }
                    });
                }
            }
        });

        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_delete)).setOnClickListener(v ->
        {
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText("");
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setError(null);
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setSelection(((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().length());
        });

        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_one)).setOnClickListener(v ->
        {
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setError(null);
            // Each quick-add button adds the number shown on its own label to the current lead. An
            // empty lead takes the label text as it is; for example, lead 10 plus a button reading
            // 5 becomes 15. Setting the text fires the lead watcher, which updates the maximum.
            String val = ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().toString().trim();
            if (val.length() == 0)
            {
                ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText(((TextView) _$_findCachedViewById(ResourceIds.item_lead_one)).getText().toString());
            } else
            {
                int value = Integer.parseInt(val) +
                        Integer.parseInt(((TextView) _$_findCachedViewById(ResourceIds.item_lead_one)).getText().toString().trim());
                ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText(String.valueOf(value));
            }
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setSelection(((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().length());
        });

        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_two)).setOnClickListener(v ->
        {
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setError(null);
            // Same rule as the first quick-add button, using the second button's label as the
            // increment.
            String val = ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().toString().trim();
            if (val.length() == 0)
            {
                ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText(((TextView) _$_findCachedViewById(ResourceIds.item_lead_two)).getText().toString());
            } else
            {
                int value = Integer.parseInt(val) +
                        Integer.parseInt(((TextView) _$_findCachedViewById(ResourceIds.item_lead_two)).getText().toString().trim());
                ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText(String.valueOf(value));
            }
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setSelection(((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().length());
        });

        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_three)).setOnClickListener(v ->
        {
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setError(null);
            // Same rule again, using the third button's label as the increment.
            String val = ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().toString().trim();
            if (val.length() == 0)
            {
                ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText(((TextView) _$_findCachedViewById(ResourceIds.item_lead_three)).getText().toString());
            } else
            {
                int value = Integer.parseInt(val) +
                        Integer.parseInt(((TextView) _$_findCachedViewById(ResourceIds.item_lead_three)).getText().toString().trim());
                ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText(String.valueOf(value));
            }
            ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setSelection(((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).getText().length());
        });
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so the only way to close it
     * is for the adapter to call onGeographySelected. The list shown is the geography list from
     * the current configuration, or null if there is no result.
     */
    private void showGeographyDialog()
    {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.dialog_list_layout, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(layout);
        geographyDialog = builder.create();
        geographyDialog.setCancelable(false);
        geographyDialog.setCanceledOnTouchOutside(false);
        geographyDialog.show();
        // The activity itself is passed as the adapter's GeographyListener, which routes row taps
        // back to onGeographySelected.
        DialogListAdapter mAdapter = new DialogListAdapter(bidConfig.getResult() != null ? bidConfig.getResult().getGeography() : null, this);
        RecyclerView mRecyclerView = layout.findViewById(R.id.item_rv);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
    }

    /**
     * The dialog is dismissed first, then the chosen entry is copied into the geography label.
     * validateBid later only checks that this label is not blank.
     */
    @Override
    public void onGeographySelected(int position)
    {
        if (geographyDialog != null && geographyDialog.isShowing())
        {
            geographyDialog.dismiss();
        }
        ((TextView) _$_findCachedViewById(ResourceIds.item_select_geography_tv)).setText(
                bidConfig.getResult() != null && bidConfig.getResult().getGeography() != null
                        ? bidConfig.getResult().getGeography().get(position) : null);
    }

    /**
     * Decides from server time alone whether a round is open and how long to count down. Rounds
     * start at bidStartTime, repeat every repeatAfter milliseconds and stay open for bidDuration,
     * until bidEndTime. Any parsing or unboxing failure lands in the catch, which shows a toast
     * and stops the bid state.
     */
    private void updateBidTimer()
    {
        try
        {
            Long bidStartTime = null;
            if(bidConfig.getResult()!=null){
             bidStartTime = bidConfig.getResult().getBidStartTime();
            }
            String currentTimeStamp = null;
            if(bidConfig.getResult()!=null){
                currentTimeStamp = bidConfig.getResult().getCurrentTimeStamp();
            }
            System.currentTimeMillis();
            // A missing or empty server timestamp is treated as a failed load, so no timer is
            // started.
            if (currentTimeStamp != null && currentTimeStamp.length() != 0)
            {
                ((TextView) _$_findCachedViewById(ResourceIds.minimum_lead_tv)).setText(String.valueOf(bidConfig.getResult() != null ? bidConfig.getResult().getMinimumLead() : null));
                ((TextView) _$_findCachedViewById(ResourceIds.minimum_bid_tv)).setText(String.valueOf(bidConfig.getResult() != null ? bidConfig.getResult().getAveragePrice() : null));
                // When only one geography is offered, it is filled in automatically so the user
                // does not have to open the picker.
                if (bidConfig.getResult() != null && bidConfig.getResult().getGeography() != null && bidConfig.getResult().getGeography().size() == 1)
                {
                    ((TextView) _$_findCachedViewById(ResourceIds.item_select_geography_tv)).setText(bidConfig.getResult().getGeography().get(0));
                }
                // A non-numeric timestamp throws here and is handled by the outer catch.
                long timestamp = Long.parseLong(currentTimeStamp);

                // At or after the end time the day is closed. No countdown is started, so nothing
                // refetches the configuration automatically after this point.
                if (timestamp >= bidConfig.getResult().getBidEndTime())
                {
                    ((TextView) _$_findCachedViewById(ResourceIds.bid_timer_status_tv)).setText(activity.getString(R.string.welcome_to_dish_bidding_system_close_day));
                    setBidButtonEnabled(false);
                } else
                {
                    // Before the first start, the round is closed and the countdown runs to the
                    // start time. For example, timestamp 400 and start 1000 gives a closed
                    // countdown of 600.
                    if (timestamp < bidStartTime)
                    {
                        startBidTimer(false, bidStartTime - timestamp);
                    } else if (timestamp == bidStartTime)
                    {
                        // Exactly at the start, the round opens for its full duration.
                        startBidTimer(true, bidConfig.getResult() != null && bidConfig.getResult().getBidDuration() != null
                                ? (long) bidConfig.getResult().getBidDuration() : null);
                    } else if ((timestamp > bidStartTime) && (timestamp < bidConfig.getResult().getBidEndTime()))
                    {
                        //Current timestamp is greater then start bid time and less then end bid time
                        long currentRepeat = timestamp - bidStartTime;
                        // This is the position within the current repeat cycle. For example, start
                        // 1000, repeatAfter 600, duration 200 and timestamp 1750 give elapsed 750
                        // and remainder 150; since 200 > 150, the round is open with 50 left. At
                        // timestamp 1900 the remainder is 300, so the round is closed and opens
                        // again in 300.
                        long remainingMillis = (currentRepeat % bidConfig.getResult().getRepeatAfter());
                        if (remainingMillis == 0)
                        {
                            startBidTimer(true, bidConfig.getResult() != null && bidConfig.getResult().getBidDuration() != null
                                    ? (long) bidConfig.getResult().getBidDuration() : null);
                        } else
                        {
                            // Still inside the open part of the cycle, so the countdown runs only
                            // the rest of the duration.
                            if (bidConfig.getResult().getBidDuration() > remainingMillis)
                            {
                                startBidTimer(true, (long) bidConfig.getResult().getBidDuration() - remainingMillis);
                            } else
                            {
                                // Past the open part, so the countdown runs until the next cycle
                                // starts.
                                startBidTimer(false, (long) bidConfig.getResult().getRepeatAfter() - remainingMillis);
                            }
                        }
                    }
                }
            } else
            {
                DialogUtils.Companion.showToast(activity, "Something went wrong.");
                updateBidState(STATE_STOP);
            }
        } catch (Exception e)
        {
            DialogUtils.Companion.showToast(activity, "Something went wrong.");
            updateBidState(STATE_STOP);
        }
    }

    /**
     * Sets the screen for an open round (isBidOn) or a closed one, then replaces any running
     * countdown with one of timerValue milliseconds. For a closed round the minimums are zeroed
     * and the inputs are cleared; clearing them fires the watchers, and the maximum label is then
     * blanked explicitly.
     */
    private void startBidTimer(boolean isBidOn, @Nullable Long timerValue)
    {
        //isBidOn true then bid on else bid off
        try
        {
            if (isBidOn)
            {
                ((TextView) _$_findCachedViewById(ResourceIds.bid_timer_status_tv)).setText(activity.getString(R.string.welcome_to_dish_bidding_system_close));
                ((TextView) _$_findCachedViewById(ResourceIds.bid_message_tv)).setText("");
            } else
            {
                ((TextView) _$_findCachedViewById(ResourceIds.bid_timer_status_tv)).setText(activity.getString(R.string.welcome_to_dish_bidding_system_next));
                ((TextView) _$_findCachedViewById(ResourceIds.minimum_lead_tv)).setText("0");
                ((TextView) _$_findCachedViewById(ResourceIds.minimum_bid_tv)).setText("0.0");
                ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setText("");
                ((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).setText("");
                ((TextView) _$_findCachedViewById(ResourceIds.maximum_amount_value_tv)).setText("");
            }

            // setBidButtonEnabled also sets the inputs to isBidOn, so the next line must come
            // after it. Otherwise its override for BidID 0 would be undone.
            setBidButtonEnabled(isBidOn);
            // With BidID 0 the inputs stay disabled even when the timer says the round is open.
            setBidInputsEnabled(bidConfig.getResult() != null && bidConfig.getResult().getBidID() != null
                    && bidConfig.getResult().getBidID() == 0 ? false : isBidOn);
            // Cancelling first keeps two countdowns from running at once; otherwise both would
            // fire onFinish and trigger duplicate requests.
            if (bidTimer != null)
            {
                bidTimer.cancel();
            }
            // A null timerValue is unboxed into CountDownTimer's long parameter and throws. The
            // catch below only prints it, so no countdown starts.
            bidTimer = new BidCountDownTimer(timerValue, 1000);
            bidTimer.start();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Enabling or disabling the button always does the same to every input. The background color
     * marks which state it is in.
     */
    private void setBidButtonEnabled(boolean isEnabled)
    {
        ((TextView) _$_findCachedViewById(ResourceIds.submit_bid_tv)).setEnabled(isEnabled);
        setBidInputsEnabled(isEnabled);
        if (isEnabled)
        {
            ((TextView) _$_findCachedViewById(ResourceIds.submit_bid_tv)).setBackgroundColor(ContextCompat.getColor(activity, R.color.toolbar_background));
        } else
        {
            ((TextView) _$_findCachedViewById(ResourceIds.submit_bid_tv)).setBackgroundColor(ContextCompat.getColor(activity, R.color.material_dark_grey));
        }
    }

    /**
     * Covers the geography picker, both number fields and the four lead buttons together, so no
     * input stays editable while the others are locked.
     */
    private void setBidInputsEnabled(boolean isEnabled)
    {
        ((TextView) _$_findCachedViewById(ResourceIds.item_select_geography_tv)).setEnabled(isEnabled);
        ((EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv)).setEnabled(isEnabled);
        ((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).setEnabled(isEnabled);
        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_one)).setEnabled(isEnabled);
        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_two)).setEnabled(isEnabled);
        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_three)).setEnabled(isEnabled);
        ((TextView) _$_findCachedViewById(ResourceIds.item_lead_delete)).setEnabled(isEnabled);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which gets a toast or a field
     * error with focus: geography, empty lead, lead below minimum, empty amount, amount below
     * minimum. The minimums are read back from their labels, which updateBidTimer and hub messages
     * keep filled. For example, a minimum lead of 10 with 8 entered fails at the third check.
     */
    private boolean validateBid()
    {
        EditText leadEnter = (EditText) _$_findCachedViewById(ResourceIds.lead_enter_tv);
        EditText bidAmountEnter = (EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv);
        if (((TextView) _$_findCachedViewById(ResourceIds.item_select_geography_tv)).getText().
                toString().trim().length() == 0)
        {
            DialogUtils.Companion.showToast(activity, "Please select Geography");
            return false;
        } else if (leadEnter.getText().
                toString().trim().length() == 0)
        {
            leadEnter.setError("Lead should not be empty");
            leadEnter.requestFocus();
            return false;
        } else if (Integer.parseInt(leadEnter.getText().
                toString().trim()) < Integer.parseInt(((TextView) _$_findCachedViewById(ResourceIds.minimum_lead_tv)).getText().toString().trim()))
        {
            leadEnter.setError("Lead should not be less then minimum lead");
            leadEnter.requestFocus();
            return false;
        } else if (bidAmountEnter.getText().
                toString().trim().length() == 0)
        {
            bidAmountEnter.setError("Bid should not be empty");
            bidAmountEnter.requestFocus();
            return false;
        } else if (Double.parseDouble(bidAmountEnter.getText().
                toString().trim()) < Double.parseDouble(((TextView) _$_findCachedViewById(ResourceIds.minimum_bid_tv)).getText().toString().trim()))
        {
            bidAmountEnter.setError("Bid should not be less then minimum bid");
            bidAmountEnter.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Sends insertBidRequest and handles the answer on the callback. Only a transport success with
     * result code 0 counts as an accepted bid. Every other outcome goes through
     * updateBidState(STATE_STOP), which starts a configuration refetch if the countdown already
     * ran out.
     */
    private void submitBid()
    {
        progressDialog = DialogUtils.Companion.showProgressDialog(activity, progressDialog);
        new DishApiClient()
                .sendRequest(insertBidRequest, ApiDomain.BIDDING_DOMAIN,
                        ApiEndpoint.InsertBidDetail.name(), new ResponseCallback()
                        {
                            @Override
                            public void onResponse(ResponseBuilder responseBuilder)
                            {
                                DialogUtils.dismissDialog(progressDialog);
                                // A null response or a non-success status code is treated the same
                                // as a network failure.
                                boolean isSuccess = responseBuilder != null && responseBuilder.getResponseCode() == DialogUtils.getSuccessStatus();
                                if (isSuccess)
                                {
                                    // The button comes back as soon as the server answers, whether
                                    // or not the result code accepts the bid.
                                    setBidButtonEnabled(true);
                                    Gson jsonMapper = new Gson();
                                    ResponseStatusBuilder responseStatus = jsonMapper.fromJson(responseBuilder != null && responseBuilder.getResponse() != null ? responseBuilder.getResponse().toString() : null, ResponseStatusBuilder.class);
                                    if (responseStatus.getResultCode() == 0)
                                    {
                                        DialogUtils.Companion.showToast(activity, responseStatus.getResultDesc() == null ? "" : responseStatus.getResultDesc());
                                        ((TextView) _$_findCachedViewById(ResourceIds.bid_message_tv)).setText(responseStatus.getResultDesc());
                                        // bidState is set directly rather than through
                                        // updateBidState, because updateBidState(STATE_WINNER)
                                        // with no pending timer end would refetch the
                                        // configuration at once. Here the countdown's onFinish is
                                        // left to see STATE_WINNER and ask for the winner.
                                        bidState = STATE_WINNER;
                                        bidActive = false;
                                        // Marks the next successful hub message as this device's
                                        // own confirmation rather than a rival bid.
                                        highestBid = true;
                                        // The value broadcast through the hub is the per-lead
                                        // amount typed in the field, not the computed maximum,
                                        // despite the parameter's name.
                                        notifyReceiver((Integer.parseInt(((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).getText().toString().trim())));
                                        // If the countdown already ended while the request was
                                        // out, the winner is decided now instead of waiting for a
                                        // timer that will not fire again.
                                        if (pendingTimerEnd)
                                        {
                                            updateBidState(STATE_WINNER);
                                        }
                                    } else
                                    {
                                        DialogUtils.Companion.showToast(activity, responseStatus.getResultDesc() == null ? "Something went wrong. Please try again..." : responseStatus.getResultDesc());
                                        ((TextView) _$_findCachedViewById(ResourceIds.bid_message_tv)).setText(responseStatus.getResultDesc());
                                        updateBidState(STATE_STOP);
                                    }
                                } else
                                {
                                    DialogUtils.Companion.showToast(activity, "Something went wrong. Please try again...");
                                    setBidButtonEnabled(true);
                                    updateBidState(STATE_STOP);
                                }
                            }
                        });
    }

    /**
     * Records the new state unless a winning bid is already recorded, then acts on the requested
     * state either way. For example, with bidState already 2, calling this with STATE_STOP leaves
     * bidState at 2 but still clears bidActive.
     */
    private void updateBidState(int state)
    {
        if (bidState < STATE_WINNER)
        {
            bidState = state;
        }
        switch (state)
        {
            case STATE_STOP:
                bidActive = false;
                // A countdown that ended during the failed submission is handled here by reloading
                // the configuration for the next round.
                if (pendingTimerEnd)
                {
                    pendingTimerEnd = false;
                    fetchBidConfiguration();
                }
                break;
            case STATE_START:
                bidActive = true;
                break;
            case STATE_WINNER:
                bidActive = false;
                // When the timer has already ended, the winner can be requested right away.
                // Otherwise the configuration is reloaded.
                if (pendingTimerEnd)
                {
                    pendingTimerEnd = false;
                    // activity is null only after releaseResources, so no winner request starts
                    // once the screen is being closed.
                    if (activity != null)
                    {
                        requestDecideWinner();
                    }
                } else
                {
                    fetchBidConfiguration();
                }
                break;
        }
    }

    /**
     * Loads the active bid configuration. A result code of 0 hands it to updateBidTimer, while any
     * server-reported or transport failure shows a toast and closes the screen. Without a network,
     * the dialog's confirm button retries the fetch and cancel leaves the screen idle.
     */
    private void fetchBidConfiguration()
    {
        if (activity != null)
        {
            if (DialogUtils.Companion.isNetworkAvailable(activity))
            {
                progressDialog = DialogUtils.Companion.showProgressDialog(activity, progressDialog);
                new DishApiClient().sendRequest(null, ApiDomain.BIDDING_DOMAIN,
                        ApiEndpoint.GetActiveBidConfiguration.name(), new ResponseCallback()
                        {
                            @Override
                            public void onResponse(ResponseBuilder responseBuilder)
                            {
                                DialogUtils.dismissDialog(progressDialog);
                                boolean isSuccess = responseBuilder != null &&
                                        responseBuilder.getResponseCode() == DialogUtils.getSuccessStatus();
                                if (isSuccess)
                                {
                                    Gson jsonMapper = new Gson();
                                    // The previous configuration is overwritten before its result
                                    // code is checked. On failure the activity finishes anyway.
                                    bidConfig = jsonMapper.fromJson(responseBuilder.getResponse().toString(), ActiveBidConfigurationResponse.class);
                                    if (bidConfig.getResultCode() != null && bidConfig.getResultCode() == 0)
                                    {
                                        updateBidTimer();
                                    } else
                                    {
                                        DialogUtils.dismissDialog(progressDialog);
                                        DialogUtils.Companion.showToast(activity, bidConfig.getResultDesc() == null
                                                ? "Something went wrong. Please try again"
                                                : bidConfig.getResultDesc());
                                        finish();
                                    }
                                } else
                                {
                                    DialogUtils.dismissDialog(progressDialog);
                                    DialogUtils.Companion.showToast(activity, "Something went wrong. Please try again");
                                    finish();
                                }
                            }
                        });
            } else
            {
                noInternetDialog = DialogUtils.Companion.showOkCancelDialog(getString(R.string.no_internet), activity, new AlertDialogClickListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        if (noInternetDialog != null && noInternetDialog.isShowing())
                        {
                            noInternetDialog.dismiss();
                        }

                        // Confirming retries the whole fetch, including the network check, so the
                        // dialog reappears for as long as the network stays down.
                        fetchBidConfiguration();
                    }

                    @Override
                    public void onCancel()
                    {
                        if (noInternetDialog != null && noInternetDialog.isShowing())
                        {
                            noInternetDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Asks the server whether this user won the current bid id. Every response first resets
     * bidState to STATE_STOP so the next round starts clean. A transport failure shows a toast and
     * calls this method again at once, and it keeps doing so until a success arrives or
     * releaseResources clears activity.
     */
    private void requestDecideWinner()
    {
        if (activity != null)
        {
            if (DialogUtils.Companion.isNetworkAvailable(activity))
            {
                GetRequestParam getRequestParam = new GetRequestParam();
                // The bid id is sent as text, or as null when the configuration has none.
                getRequestParam.setBidId(bidConfig.getResult() != null && bidConfig.getResult().getBidID() != null ? bidConfig.getResult().getBidID().toString() : null);
                getRequestParam.setUserID(String.valueOf(PreferenceReader.getStoredInt(activity)));
                progressDialog = DialogUtils.Companion.showProgressDialog(activity, progressDialog);
                new DishApiClient()
                        .sendRequest(getRequestParam, ApiDomain.BIDDING_DOMAIN, ApiEndpoint.DecideWinner.name(), new ResponseCallback()
                        {
                            @Override
                            public void onResponse(ResponseBuilder responseBuilder)
                            {
                                bidState = STATE_STOP;
                                DialogUtils.dismissDialog(progressDialog);
                                boolean isSuccess = responseBuilder != null &&
                                        responseBuilder.getResponseCode() == DialogUtils.getSuccessStatus();
                                if (isSuccess)
                                {
                                    Gson jsonMapper = new Gson();
                                    // A null response body parses to null, which showWinnerResult
                                    // treats as a loss with an empty message.
                                    DecideWinnerResponse decideWinnerResponse = jsonMapper.fromJson(responseBuilder.getResponse() != null ? responseBuilder.getResponse().toString() : null, DecideWinnerResponse.class);
                                    showWinnerResult(decideWinnerResponse);
                                } else
                                {
                                    DialogUtils.Companion.showToast(activity, "Something went wrong.");
                                    requestDecideWinner();
                                }
                            }
                        });
            } else
            {
                noInternetDialog = DialogUtils.Companion.showOkCancelDialog(getString(R.string.no_internet), activity, new AlertDialogClickListener()
                {
                    @Override
                    public void onConfirm()
                    {
                        if (noInternetDialog != null && noInternetDialog.isShowing())
                        {
                            noInternetDialog.dismiss();
                        }
                        requestDecideWinner();
                    }

                    @Override
                    public void onCancel()
                    {
                        if (noInternetDialog != null && noInternetDialog.isShowing())
                        {
                            noInternetDialog.dismiss();
                        }
                    }
                });
            }
        }
    }

    /**
     * Code 1 means the server returned result code 0; code 2 covers any other code and a null
     * response, and is titled "Sorry!". Confirming a win opens the winning-lead screen for a
     * result. Confirming a loss, or cancelling either dialog, reloads the configuration for the
     * next round.
     */
    private void showWinnerResult(DecideWinnerResponse decideWinnerResponse)
    {
        String message = null;
        if (decideWinnerResponse != null)
        {
            message = decideWinnerResponse.getResultDesc();
        }
        String title = "Sorry!";
        int resultCode = 2;
        if (decideWinnerResponse != null &&
                decideWinnerResponse.getResultCode() == 0)
        {
            resultCode = 1;
            title = "Congratulation";
        }
        // The listener below is an anonymous class, so it can only capture an effectively final
        // copy of resultCode.
        final int finalResultCode = resultCode;
        winnerDialog = DialogUtils.Companion.showCustomDialog(finalResultCode, message == null ? "" : message, title, activity, new AlertDialogClickListener()
        {
            @Override
            public void onConfirm()
            {
                if (winnerDialog != null && winnerDialog.isShowing())
                {
                    winnerDialog.dismiss();
                }
                switch (finalResultCode)
                {
                    case 1:
                        DecideWinnerResult decideWinnerResult = null;
                        if (decideWinnerResponse != null)
                        {
                            decideWinnerResult = decideWinnerResponse.getDecideWinnerResult();
                        }
                        if (decideWinnerResult != null)
                        {
                            // The bid and detail ids come from the server's decision, and the
                            // winning entity id is this user's stored id. The object is passed as
                            // a parcelable extra under the key "BidWinnerDetailRequest".
                            BidWinnerDetailRequest obj = new BidWinnerDetailRequest();
                            obj.setBidId(decideWinnerResult.getBidID());
                            obj.setBidDetailId(decideWinnerResult.getBidDetailID());
                            obj.setWinningEntityId(PreferenceReader.getStoredInt(activity));
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("BidWinnerDetailRequest", obj);
                            Intent intent = new Intent(activity, BiddingWinLeadActivity.class);
                            intent.putExtras(bundle);
                            // On return, onActivityResult matches requestCode and reloads the
                            // configuration.
                            startActivityForResult(intent, requestCode);
                        } else
                        {
                            DialogUtils.Companion.showToast(activity, "Something went wrong.");
                            // A win without result details is treated as a failure, and the
                            // decision is requested again.
                            requestDecideWinner();
                        }
                        break;
                    case 2:
                        fetchBidConfiguration();
                        break;
                }
            }

            @Override
            public void onCancel()
            {
                if (winnerDialog != null && winnerDialog.isShowing())
                {
                    winnerDialog.dismiss();
                }
                fetchBidConfiguration();
            }
        });
    }

    /**
     * Opens the hub connection and its "ChatHub" proxy, which notifyReceiver uses to broadcast
     * bids. start returns a future, and a separate thread blocks on it so onCreate does not wait
     * for the network.
     */
    private void connectHub()
    {
        HubClientConfig.registerComponent(new ConsoleLogger());
        hubConnection = new HubConnection(HostOverride.rebase("https://hub.example/"));
        hubProxy = hubConnection.createHubProxy("ChatHub");
        HubFuture<Void> task = hubConnection.start(new ConnectionStateHandler(hubConnection.getLogger()));
        new Thread(() ->
        {
            try
            {
                // Waits on a background thread until the connection start completes. The message
                // handler is attached only if the start succeeds; failures are printed and the
                // screen continues without live updates.
                Void x = task.get();
                // This runs on the background thread. subscribeToHub only installs the handler,
                // and the handler does its view work through the main-thread handler.
                subscribeToHub();
            } catch (InterruptedException e)
            {
                e.printStackTrace();
            } catch (ExecutionException e)
            {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Installs the hub message handler. Each message is parsed on the main thread and counts only
     * when its first entry carries code 200. The first such message after this device's own
     * accepted bid is shown in grey as a confirmation; any other is shown as being outbid, with
     * red animated text. In both cases the new amount becomes the minimum bid. bidState and the
     * countdown are not changed here.
     */
    private void subscribeToHub()
    {
        try
        {
            hubConnection.setMessageHandler(message ->
            {
                // handler is assigned in onCreate before connectHub runs, so the check passes
                // unless the field is later cleared.
                if (handler != null)
                {
                    handler.post(() ->
                    {
                        // A fresh Gson instance is built for every message, and the raw message
                        // string is mapped to HubResponse.
                        HubResponse hubResponse = new GsonBuilder().create().fromJson(message, HubResponse.class);
                        boolean isSuccess = hubResponse != null && hubResponse.getA() != null &&
                                hubResponse.getA().get(0) != null && hubResponse.getA().get(0).getCode() != null &&
                                hubResponse.getA().get(0).getCode() == 200;
                        if (isSuccess)
                        {
                            if (highestBid)
                            {
                                ((TextView) _$_findCachedViewById(ResourceIds.bid_message_tv)).setText("BID submitted.Your BID is highest so far.");
                                if (bidConfig.getResult() != null)
                                {
                                    // The new amount becomes the configuration's average price,
                                    // which is what the minimum-bid label and validateBid use as
                                    // the floor. When the amount is missing, null is stored
                                    // instead.
                                    bidConfig.getResult().setAveragePrice(hubResponse != null
                                            && hubResponse.getA() != null
                                            && hubResponse.getA().get(0) != null
                                            && hubResponse.getA().get(0).getData() != null
                                            && hubResponse.getA().get(0).getData().getNewAmount() != null
                                            ? (double) hubResponse.getA().get(0).getData().getNewAmount() : null);
                                }
                                highlightBidText((TextView) _$_findCachedViewById(ResourceIds.bid_message_tv), false);
                                highlightBidText((TextView) _$_findCachedViewById(ResourceIds.minimum_lead_tv), false);
                                highlightBidText((TextView) _$_findCachedViewById(ResourceIds.minimum_bid_tv), false);
                            } else
                            {
                                if (bidConfig.getResult() != null)
                                {
                                    bidConfig.getResult().setAveragePrice(hubResponse != null
                                            && hubResponse.getA() != null
                                            && hubResponse.getA().get(0) != null
                                            && hubResponse.getA().get(0).getData() != null
                                            && hubResponse.getA().get(0).getData().getNewAmount() != null
                                            ? (double) hubResponse.getA().get(0).getData().getNewAmount() : null);
                                }
                                ((TextView) _$_findCachedViewById(ResourceIds.bid_message_tv)).setText("You are no longer winning the BID. Start Bidding!");
                                highlightBidText((TextView) _$_findCachedViewById(ResourceIds.bid_message_tv), true);
                                highlightBidText((TextView) _$_findCachedViewById(ResourceIds.minimum_lead_tv), true);
                                highlightBidText((TextView) _$_findCachedViewById(ResourceIds.minimum_bid_tv), true);
                            }
                            // Clearing the flag means only the first hub message after this
                            // device's submission is taken as its own confirmation. Later messages
                            // are treated as rival bids.
                            highestBid = false;
                            ((TextView) _$_findCachedViewById(ResourceIds.minimum_lead_tv)).setText(String.valueOf(bidConfig.getResult() != null ? bidConfig.getResult().getMinimumLead() : null));
                            ((TextView) _$_findCachedViewById(ResourceIds.minimum_bid_tv)).setText(String.valueOf(bidConfig.getResult() != null ? bidConfig.getResult().getAveragePrice() : null));
                            ((EditText) _$_findCachedViewById(ResourceIds.bid_amount_enter_tv)).setText("");
                        }
                    });
                }
            });
        } catch (NullPointerException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * With isAnimate, the text color fades from orange through blue to red over 2000 ms.
     * ArgbEvaluator is needed because ofInt would otherwise interpolate the packed color integers
     * numerically and pass through unrelated colors. A repeat count of 0 means it plays once and
     * ends on red, so REVERSE has no visible effect. Without isAnimate, a fixed color is set at
     * once.
     */
    private void highlightBidText(TextView target, boolean isAnimate)
    {
        if (isAnimate)
        {
            int colorFrom = (int) ContextCompat.getColor(activity, R.color.orange);
            int colorTwo = (int) ContextCompat.getColor(activity, R.color.material_blue);
            int colorThree = (int) ContextCompat.getColor(activity, R.color.material_red);
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(target,
                    "textColor", colorFrom, colorTwo, colorThree);
            objectAnimator.setDuration(2000);
            objectAnimator.setEvaluator(new ArgbEvaluator());
            objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
            objectAnimator.setRepeatCount(0);
            objectAnimator.start();
        } else
        {

            target.setTextColor(Color.parseColor("#757575"));
        }
    }

    /**
     * Calls the hub method "Receiver" with the amount so other connected clients can learn of it.
     * Nothing is sent while the proxy is absent.
     */
    private void notifyReceiver(int maximum)
    {
        if (hubProxy != null)
        {
            hubProxy.invoke("Receiver", maximum);
        }
    }

    /**
     * Clearing activity is the signal that several paths check before making further requests or
     * showing dialogs: fetchBidConfiguration, requestDecideWinner, updateBidState, and the delayed
     * winner request. The countdown is cancelled so onFinish cannot fire later, and the hub
     * connection is stopped. This runs from both onBackPressed and onDestroy, so it can execute
     * twice.
     */
    private void releaseResources()
    {
        activity = null;
        if (bidTimer != null)
        {
            if (bidTimer != null)
            {
                bidTimer.cancel();
            }
            bidTimer = null;
        }
        if (hubConnection != null)
        {
            hubConnection.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this.requestCode is needed to compare against the
        // code used when the child screens were started.
        if (requestCode == this.requestCode)
        {
            fetchBidConfiguration();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Resources are released before the default back handling finishes the activity. onDestroy
        // will then call releaseResources again.
        releaseResources();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        releaseResources();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.bid_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow closes the screen. onDestroy then releases the timer and the hub.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        } else if (item.getItemId() == R.id.bid_history)
        {
            // Returning from history goes through onActivityResult, which reloads the
            // configuration.
            startActivityForResult(new Intent(activity, BiddingHistoryActivity.class), requestCode);
        }
        return super.onOptionsItemSelected(item);
    }

    // Finds a view once and keeps it in the cache keyed by its id.
    public View _$_findCachedViewById(int viewId)
    {
        // Misses are looked up with findViewById. A null result is not stored, so a missing id is
        // looked up again on every call.
        Map<Integer, View> map = cachedViews;
        View view = map.get(viewId);
        if (view == null)
        {
            view = findViewById(viewId);
            if (view != null)
            {
                map.put(viewId, view);
            }
        }
        return view;
    }

    /**
     * Drives the on-screen minutes and seconds and, when time runs out, decides the next step from
     * the shared state. It is created only in startBidTimer, with the countdown length and a
     * one-second tick.
     */
    public final class BidCountDownTimer extends CountDownTimer
    {
        public BidCountDownTimer(Long aLong, long countDownInterval)
        {
            // The Long argument is unboxed here, so a null length throws inside the constructor.
            super(aLong, countDownInterval);
        }

        @Override
        public void onFinish()
        {
            // A submission is still waiting for its response, so the decision is deferred. The
            // response handler sees pendingTimerEnd and either asks for the winner or refetches.
            if (bidActive)
            {
                pendingTimerEnd = true;
            } else if (bidState == STATE_WINNER)
            {
                // The last accepted bid belongs to this device, so the winner is requested after a
                // 50 ms delay, on the looper of the thread that created this Handler. The activity
                // check skips the request if the screen was released in between.
                new Handler().postDelayed(() ->
                {
                    if (activity != null)
                    {
                        requestDecideWinner();
                    }

                }, 50);
            } else
            {
                // No bid was won in this window, so the configuration is reloaded and
                // updateBidTimer starts the next countdown.
                fetchBidConfiguration();
            }
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // For example, 125000 ms left gives 125 seconds, which shows as 2 minutes and 5
            // seconds. The seconds are not zero-padded.
            long seconds = millisUntilFinished / 1000;
            long minutes = seconds / 60;
            seconds = seconds % 60;
            ((TextView) _$_findCachedViewById(ResourceIds.timer_min_tv)).setText(String.valueOf(minutes));
            ((TextView) _$_findCachedViewById(ResourceIds.timer_sec_tv)).setText(String.valueOf(seconds));
        }
    }
}

/*
 * Shows the signed-in user's DCR verification codes from the server in a pull-to-refresh list, on
 * a window that blocks screenshots. onCreate builds the view binding, dialog helper and session
 * manager, then, when a network is present, wires pull-to-refresh to fetchDcrCodes and calls it
 * once. fetchDcrCodes reads the user ID and entity type from the session, sends them as encrypted
 * JSON through a Retrofit call, and its callback decrypts and parses the reply before switching
 * between the list, a no-data view and an expiry hint. Every failure ends in a dialog through
 * showToast, so utilities must exist before any fetch runs.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.DcrCodeAdapter;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.databinding.DcrCodeShareBinding;
import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.dcrVerificationCode.DCRCodeListResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DcrCodeShareActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate; every view the callbacks toggle is reached through it.
     */
    private DcrCodeShareBinding binding;
    /**
     * Shows progress and dialogs and encrypts requests and decrypts replies; showToast relies on
     * it being non-null.
     */
    private DialogHelper2 utilities;
    private SessionManager sessionManager;
    private Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and screen recordings.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        binding = DcrCodeShareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // context is assigned first because the helper and the session manager are both built from
        // it.
        context = this;
        utilities = new DialogHelper2(context);
        sessionManager = SessionManager.factory.getOrCreate(context);

        setupToolbar();

        // When offline, the screen shows an exit dialog and returns, so no refresh listener is
        // attached and no request is made.
        if (!DialogHelper2.isNetworkAvailable(context)) {
            new DialogHelper2(context)
                    .showErrorAndExit("No internet connection!");
            return;
        }

        // Each swipe reruns the whole fetch, which builds a fresh adapter on success.
        binding.pullToRefresh.setOnRefreshListener(
                this::fetchDcrCodes
        );

        fetchDcrCodes();
    }

    /**
     * Can run from onCreate or from a swipe; it starts the refresh spinner and progress dialog,
     * and the Retrofit callback stops both on every path it takes.
     */
    private void fetchDcrCodes() {

        try {
            CharSequence userID =
                    sessionManager.getDecryptedString(PrefKeys.userId());
            CharSequence userType =
                    sessionManager.getDecryptedString(PrefKeys.entityType());

            // Missing or empty session values stop here with a generic dialog, before the spinner
            // starts or any request is sent.
            if (userID == null || userID.length() == 0 ||
                    userType == null || userType.length() == 0) {
                showToast(getString(R.string.something_wrong));
                return;
            }

            // Connectivity is checked again here because a later swipe can happen after the
            // network drops.
            if (utilities == null || !utilities.isConnected()) {
                showToast("Please Connect to Internet");
                return;
            }

            binding.pullToRefresh.setRefreshing(true);
            utilities.showProgress();

            // UserID and EntityID both carry the user ID, and UserType and EntityType both carry
            // the entity type; they are read from the session again rather than reused from the
            // checked values.
            Map<String, String> postParam = new HashMap<>();
            postParam.put("UserID", String.valueOf(sessionManager.getDecryptedString(PrefKeys.userId())));
            postParam.put("UserType", String.valueOf(sessionManager.getDecryptedString(PrefKeys.entityType())));
             postParam.put("EntityID", String.valueOf(sessionManager.getDecryptedString(PrefKeys.userId())));
            postParam.put("EntityType", String.valueOf(sessionManager.getDecryptedString(PrefKeys.entityType())));
            postParam.put("DeviceID", DeviceIdUtil.getDeviceId(context));
            postParam.put("Source", "MT");
            postParam.put("Organization",   "1");

            // The map is turned into JSON with Gson, and encryptRequest wraps the encrypted text
            // as the request body.
            EncodedRequestt request =
                    utilities.encryptRequest(new Gson().toJson(postParam));

            // The call runs asynchronously; the callback methods below update the views once it
            // finishes.
            ApiClientFactory.createApiCallClientAltHttps(this)
                    .create(TradeAppService.class)
                    .listDcrVerificationCodes(request)
                    .enqueue(new Callback<String>() {

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {

                            // A transport failure hides the list and hint but leaves the no-data
                            // view as it was.
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.tvCodeExpireHint.setVisibility(View.GONE);
                            binding.pullToRefresh.setRefreshing(false);

                            utilities.dismissProgress();

                            // The throwable's own message is shown when present, otherwise the
                            // generic string.
                            String msg = getString(R.string.something_wrong);
                            if (t.getMessage() != null &&
                                    !t.getMessage().isEmpty()) {
                                msg = t.getMessage();
                            }

                            showToast(msg);
                        }

                        @Override
                        public void onResponse(
                                Call<String> call,
                                Response<String> response) {

                            // Success needs three layers to pass: an HTTP 2xx status, a non-empty
                            // body, and an error code of 0 inside the decrypted JSON.
                            if (response.isSuccessful()) {

                                if (response.body() != null &&
                                        !response.body().isEmpty()) {

                                    // The body is encrypted text; it is decrypted before Gson
                                    // reads it.
                                    String decrypted =
                                            utilities.decryptString(response.body());

                                    DCRCodeListResponse list =
                                            new Gson().fromJson(
                                                    decrypted,
                                                    DCRCodeListResponse.class
                                            );

                                    // A null error code counts as failure, just like any nonzero
                                    // code.
                                    if (list.getErrorCode() != null &&
                                            list.getErrorCode() == 0) {

                                        // An empty result list shows the no-data view instead of
                                        // an empty list.
                                        if (!list.getResult().isEmpty()) {

                                            binding.recyclerView.setVisibility(
                                                    View.VISIBLE
                                            );

                                            DcrCodeAdapter adapter =
                                                    new DcrCodeAdapter(
                                                            list.getResult()
                                                    );

                                            binding.recyclerView.setLayoutManager(
                                                    new LinearLayoutManager(context)
                                            );
                                            // The row count never resizes the RecyclerView itself,
                                            // so layout work is skipped when items change.
                                            binding.recyclerView.setHasFixedSize(true);
                                            binding.recyclerView.setAdapter(adapter);

                                            binding.noDataFound.setVisibility(
                                                    View.GONE
                                            );
                                            // The expiry hint appears only while codes are listed.
                                            binding.tvCodeExpireHint.setVisibility(
                                                    View.VISIBLE
                                            );

                                        } else {
                                            binding.recyclerView.setVisibility(
                                                    View.GONE
                                            );
                                            binding.noDataFound.setVisibility(
                                                    View.VISIBLE
                                            );
                                            binding.tvCodeExpireHint.setVisibility(
                                                    View.GONE
                                            );
                                        }

                                    } else {
                                        binding.recyclerView.setVisibility(
                                                View.GONE
                                        );
                                        binding.tvCodeExpireHint.setVisibility(
                                                View.GONE
                                        );

                                        String msg =
                                                getString(R.string.something_wrong);

                                        // The server's own error text replaces the generic message
                                        // when it is non-empty.
                                        if (list.getErrorMsg() != null &&
                                                !list.getErrorMsg().isEmpty()) {
                                            msg = list.getErrorMsg().toString();
                                        }

                                        showToast(msg);
                                    }

                                } else {
                                    // A 2xx reply with an empty body is reported with the generic
                                    // message.
                                    binding.recyclerView.setVisibility(View.GONE);
                                    binding.tvCodeExpireHint.setVisibility(View.GONE);

                                    showToast(
                                            getString(R.string.something_wrong)
                                    );
                                }

                            } else {

                                // For a non-2xx reply the error body is read as JSON: a 401 with
                                // {"Message":"Unauthorized"} shows "401 Unauthorized"; if the body
                                // is not JSON or lacks "Message", the generic text is shown.
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.tvCodeExpireHint.setVisibility(View.GONE);

                                String msg =
                                        getString(R.string.something_wrong);

                                if (response.errorBody() != null) {
                                    try {
                                        JSONObject object =
                                                new JSONObject(
                                                        response.errorBody().string()
                                                );

                                        msg = response.code() + " " +
                                                object.getString("Message");

                                        showToast(msg);

                                    } catch (Exception ignored) {
                                        showToast(msg);
                                    }

                                } else {
                                    showToast(msg);
                                }
                            }

                            // Runs after every branch of onResponse, so the spinner and progress
                            // dialog always stop once a reply arrives.
                            binding.pullToRefresh.setRefreshing(false);
                            utilities.dismissProgress();
                        }
                    });

        } catch (Exception e) {

            // Covers exceptions raised while building or sending the request, such as session
            // reads or encryption.
            binding.pullToRefresh.setRefreshing(false);

            String msg = getString(R.string.something_wrong);
            if (e.getMessage() != null &&
                    !e.getMessage().isEmpty()) {
                msg = e.getMessage();
            }

            showToast(msg);
        }
    }

    /**
     * Despite the name, this shows a dialog box from the helper, not a toast.
     */
    private void showToast(String message) {
        utilities.showDialogBox(message);
    }

    /**
     * Puts the binding's toolbar in place as the action bar and shows the up arrow, which
     * onOptionsItemSelected handles.
     */
    private void setupToolbar() {

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back; the event is still passed on to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

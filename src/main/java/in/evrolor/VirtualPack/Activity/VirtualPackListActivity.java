/*
 * Shows a server-supplied list of virtual packs and lets the user switch a pack between enabled
 * and disabled, open one pack for editing, or open the pack screen empty from the floating button.
 * Every request follows the same path: build a JSON payload, encrypt it through the DialogHelper2
 * session into an EncodedRequestt, send it asynchronously, then decrypt the string reply and parse
 * it with Gson. One ProgressDialog and one lazily built network AlertDialog are shared by all
 * requests. A NetworkChangeReceiver is registered in each onResume and unregistered in onPause,
 * and onIntResult reloads the list after reconnecting if no list has loaded yet.
 */
package in.evrolor.VirtualPack.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.evrolor.VirtualPack.Adapter.VirtualPackAdapter;
import api.ApiService;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import com.google.gson.Gson;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.IntCallback;
import app.util.NullSafe;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.VirtualPack.models.Result;
import in.evrolor.VirtualPack.models.VirtualPackEditModels.VirtualPackEditResponse;
import in.evrolor.VirtualPack.models.VirtualPackResponse;
import in.evrolor.activity.R;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.List;

import org.json.JSONObject;

/**
 * Serves as the adapter's listener for both row buttons and as the IntCallback that receives
 * connectivity status.
 */
public class VirtualPackListActivity extends Activity implements
        VirtualPackAdapter.ClickOfButton,
        VirtualPackAdapter.ClickOfButtonEdit,
        IntCallback {

    /**
     * Built once in onCreate; each request shows it only if it is not already showing, and its
     * callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton fab;
    // Network monitor
    private NetworkChangeReceiver networkReceiver;

    private TradeAppService virtualPackApi;
    /**
     * Holds the adapter for the current list; a new adapter replaces it on every successful load.
     */
    private VirtualPackAdapter apiService;
    private List<Result> virtualPacks;

    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.notification)
    TextView mNotification;
    @BindView(R.id.current_balance)
    TextView mTextviewCurrentBalance;
    @BindView(R.id.current_balance_value)
    TextView mTextviewCurrentBalanceValue;
    @BindView(R.id.btnLogout)
    ImageView mBtnLogout;
    @BindView(R.id.recyview_virtual_pack)
    RecyclerView recyclerView;
    // Network dialog (shared)
    private DialogHelper2 session;
    /**
     * Built on the first offline check and reused afterwards, so every offline path shows the same
     * dialog instance.
     */
    private AlertDialog networkDialog = null;

    /**
     * Set true only after a non-empty list arrives and reset on a failed request, so an empty or
     * failed load is retried when the connection returns.
     */
    private boolean listLoaded = false;

    @BindView(R.id.TextView_NoData)
    TextView mTextView_noData;

    @Override
    public void onIntResult(int status) {
        // Only status 1 is handled; any other value leaves the screen as it is.
        if (status == 1) {
            // connected
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            if (!listLoaded) {
                loadVirtualPacks();
            }
        }
    }


    /**
     * The adapter passes the pack id, the action the button currently offers and the button
     * itself, which is relabelled after the server replies.
     */
    @Override
    public void onClickEnableDisable(int virtualpackid,String actionType, Button btn) {
        if (session != null && session.isConnected()) {
            if (networkDialog != null && networkDialog.isShowing()) {
                networkDialog.dismiss();
            }
            updateVirtualPackStatus(virtualpackid,actionType, btn);
        } else {
            // No internet: ensure network dialog shown
            if (session != null) {
                // The dialog is created only once and then shown again on later offline clicks.
                if (networkDialog == null) networkDialog = session.buildInternetDialog();
                if (networkDialog != null && !networkDialog.isShowing()) networkDialog.show();
            } else {
                // The toast is only a fallback for when no session exists to build the dialog.
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClickEdit(int position) {
        // row click for detail
        openVirtualPackDetails(position);
    }


    /**
     * There is no connectivity check here, so callers check first; session must already be set,
     * because it is used without a null check to encrypt the payload.
     */
    public void updateVirtualPackStatus(int packId, String actionType, Button btn) {
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
        org.json.JSONObject requestPayload = new org.json.JSONObject();
        // If a put throws, the remaining keys are skipped and the request is still sent with
        // whatever was added.
        try {
            requestPayload.put("virtualPackID", NullSafe.objectOrZero(packId));
            requestPayload.put("actionType", NullSafe.objectOrZero(actionType));
            requestPayload.put("organization", "Northwind");
        } catch (Exception ignored) {
        }

        EncodedRequestt encodedRequestt = session.encryptRequest(requestPayload.toString());
        // Each request builds its own service client rather than reusing a shared one.
        TradeAppService service = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        ApiCall<String> call = service.getEnableDisableStatus(encodedRequestt);

        call.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                // The reply can arrive after the screen is closing, so the dialogs are touched
                // only while the activity is not finishing.
                if (VirtualPackListActivity.this != null && !VirtualPackListActivity.this.isFinishing()) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        if (session != null) {
                            session.showErrorAndExit(t.getLocalizedMessage());
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (VirtualPackListActivity.this != null && !VirtualPackListActivity.this.isFinishing()) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // The button switches to the opposite action: after "Enable" it offers
                        // "Disable" in orange, and after anything else it offers "Enable" in
                        // green. The reply body is not read; reaching onResponse is enough to
                        // switch the label.
                        if (actionType.equalsIgnoreCase("Enable")) {
                            btn.setText("Disable");
                            btn.setBackgroundColor(getResources().getColor(R.color.orange));
                        } else {
                            btn.setText("Enable");
                            btn.setBackgroundColor(Color.GREEN);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * Fetches one pack by id, decrypts and parses it into a VirtualPackEditResponse, and starts
     * VirtualPackActivity with the model under the extra key "value"; putExtra only accepts it if
     * the model is Serializable or Parcelable.
     */
    public void openVirtualPackDetails(int packId) {
        if (session != null && session.isConnected()) {
            if (!isFinishing() && progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();

            org.json.JSONObject requestPayload = new org.json.JSONObject();
            try {
                requestPayload.put("virtualPackID", NullSafe.objectOrZero(packId));
                requestPayload.put("organization", "Northwind");
            } catch (org.json.JSONException ignored) {
            }

            EncodedRequestt encodedRequestt = session.encryptRequest(requestPayload.toString());
            TradeAppService service = ApiClientFactory.createSvcClient().create(TradeAppService.class);
            ApiCall<String> call = service.getVirtualPackById(encodedRequestt);

            call.enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    if (VirtualPackListActivity.this != null && !VirtualPackListActivity.this.isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Unlike the other callbacks, this one uses session without a null check;
                        // session is always set once onCreate has run.
                        session.showErrorAndExit(t.getLocalizedMessage());
                    }
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    if (VirtualPackListActivity.this != null && !VirtualPackListActivity.this.isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        // The reply body is decrypted before parsing, because the server answers
                        // with the same encoding used for the request.
                        String decrypted = session.decryptString(response.body());
                        VirtualPackEditResponse model = new Gson().fromJson(decrypted, VirtualPackEditResponse.class);
                        Intent intent = new Intent(VirtualPackListActivity.this, VirtualPackActivity.class);
                        intent.putExtra("value", model);
                        startActivity(intent);
                    }
                }
            });
        } else {
            if (session != null) {
                if (networkDialog == null) networkDialog = session.buildInternetDialog();
                if (networkDialog != null && !networkDialog.isShowing()) networkDialog.show();
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests the list for the stored entity id and, on a non-empty result, builds a fresh
     * adapter bound to the list. This method does not check connectivity; onCreate, onResume and
     * onIntResult each check before calling it.
     */
    public void loadVirtualPacks() {
        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();

        org.json.JSONObject requestPayload = new org.json.JSONObject();
        try {
            // Only the entity id comes from stored preferences; the other filters are sent as 0.
            requestPayload.put("EntityID", NullSafe.intOrZero(PreferenceReader.getStoredInt(VirtualPackListActivity.this)));
            requestPayload.put("EntityType", 0);
            requestPayload.put("ZoneId", 0);
            requestPayload.put("SchemeID", 0);
            requestPayload.put("StateId", 0);
            requestPayload.put("PackType", 0);
            requestPayload.put("organization", "Northwind");
        } catch (Exception ignored) {
        }

        // A single Gson instance is created here and captured by the callback for parsing.
        final Gson jsonMapper = new Gson();
        EncodedRequestt encodedRequestt = session.encryptRequest(requestPayload.toString());
        ApiService service = ApiClientFactory.createSvcClient().create(ApiService.class);
        // The ApiService method's return value is wrapped in an ApiCall here, whereas the
        // TradeAppService methods return an ApiCall directly.
        ApiCall<String> call = new ApiCall<>(service.getVirtualPackList(encodedRequestt));

        call.enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if (VirtualPackListActivity.this != null && !VirtualPackListActivity.this.isFinishing()) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        // Clearing the flag lets the next connectivity callback start the load
                        // again.
                        listLoaded = false;
                        if (session != null) {
                            session.showErrorAndExit(t.getLocalizedMessage());
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (VirtualPackListActivity.this != null && !VirtualPackListActivity.this.isFinishing()) {
                    if (!response.isSuccessful()) return;
                    try {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        String decrypted = session.decryptString(response.body());
                        VirtualPackResponse getContactBaseResponse = jsonMapper.fromJson(decrypted, VirtualPackResponse.class);
                        if (response.isSuccessful()) {
                            // Example: a reply whose results list is empty shows the no-data text,
                            // hides the list and leaves listLoaded false, so reconnecting loads
                            // the list again.
                            if (getContactBaseResponse != null && getContactBaseResponse.getResults() != null && !getContactBaseResponse.getResults().isEmpty()) {
                                virtualPacks = getContactBaseResponse.getResults();
                                listLoaded = true;
                                recyclerView.setVisibility(View.VISIBLE);
                                // The activity is passed twice, once as the enable/disable
                                // listener and once as the edit listener.
                                apiService = new VirtualPackAdapter(VirtualPackListActivity.this, virtualPacks, VirtualPackListActivity.this, VirtualPackListActivity.this);
                                recyclerView.setAdapter(apiService);
                            } else {
                                mTextView_noData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            if (response.body() != null) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                if (session != null) {
                                    try {
                                        String responseBodyString = session.decryptString(response.body());
                                        JSONObject jsonObject = new JSONObject(responseBodyString);
                                        session.showDialogOnly(jsonObject.getString("ResultDesc"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    /**
     * The order matters: views are bound before they are configured, and the progress dialog and
     * the session exist before the first loadVirtualPacks call, which uses both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.virtual_pack_list_activity);
        // Fills the @BindView fields from the inflated layout, so it must run after
        // setContentView.
        ButterKnife.bind(VirtualPackListActivity.this);

        virtualPackApi = ApiClientFactory.createSvcClient().create(TradeAppService.class);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VirtualPackListActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The dialog is not cancelable, either by back press or by an outside touch, so the user
        // cannot dismiss it while a request is pending.
        progressDialog = new ProgressDialog(VirtualPackListActivity.this);
        progressDialog.setMessage("please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Hides the parts of the shared toolbar layout that this screen does not use.
        mBtnLogout.setVisibility(View.GONE);
        mTextviewCurrentBalance.setVisibility(View.GONE);
        mTextviewCurrentBalanceValue.setVisibility(View.GONE);
        mNotification.setVisibility(View.GONE);

        mToolbarTitle.setText(R.string.virtual_pack);

        session = new DialogHelper2(VirtualPackListActivity.this);
        if (session.isConnected()) {
            loadVirtualPacks();
        } else {
            if (session != null) {
                if (networkDialog == null) networkDialog = session.buildInternetDialog();
                if (networkDialog != null && !networkDialog.isShowing()) networkDialog.show();
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }


        // Opens VirtualPackActivity without the "value" extra that openVirtualPackDetails sets.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VirtualPackListActivity.this, VirtualPackActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        // Unregisters the receiver created in the matching onResume, so each resume/pause pair
        // registers and removes exactly one instance.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 the registerReceiver overload takes an export flag; earlier versions only
        // have the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
        }

        // The list is reloaded on every resume while connected, so changes made in
        // VirtualPackActivity show up when the user returns.
        if (session != null && session.isConnected()) {
            if (networkDialog != null && networkDialog.isShowing()) networkDialog.dismiss();
            loadVirtualPacks();
        } else {
            if (session != null) {
                if (networkDialog == null) networkDialog = session.buildInternetDialog();
                if (networkDialog != null && !networkDialog.isShowing()) networkDialog.show();
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

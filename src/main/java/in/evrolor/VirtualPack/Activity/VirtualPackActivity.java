/*
 * Runs a screen that creates or edits a virtual pack through four dependent spinners and then
 * hands the choices to VirtualPackAddonActivity. Loading is chained. loadZones sets up the fixed
 * pack types and requests zones, and its success path calls loadStates. Once pack type, zone and
 * state are all chosen, onItemSelected calls loadSchemes to fill the package spinner. Every
 * request is a JSON string passed through networkHelper.encodeRequest, and every reply is passed
 * through decodeResponse before Gson parses it. A parcelable extra named "value" switches the
 * screen to edit mode, and its saved ids preselect each spinner.
 */
package in.evrolor.VirtualPack.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.store.SelectionRepository;

import app.util.DebugLog;
import app.util.IntCallback;
import app.util.NullSafe;
import app.util.DialogHelper2;

import com.google.gson.Gson;
import app.session.PreferenceReader;
import in.evrolor.VirtualPack.Adapter.CustomSpinnerAdapter;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetAllDRCApplicableSchemes.GetAllDRCApplicableSchemes;
import in.evrolor.Model.GetAllDRCApplicableSchemes.Result;
import in.evrolor.Model.GetStatelist.GetStatelist;
import in.evrolor.Model.Zones.Zone;
import in.evrolor.VirtualPack.models.VirtualPackEditModels.VirtualPackEditResponse;
import in.evrolor.activity.R;
import in.evrolor.model.VirtualPackCreation.VirtualPackModel;
import in.evrolor.utility.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spinner positions sit one ahead of the backing lists. Position 0 means nothing is chosen, and
 * position p reads list item p - 1, so every preselection index is stored as i + 1.
 */
@SuppressWarnings("ALL")
public class VirtualPackActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, IntCallback {
    @BindView(R.id.SpinnerLanguageZone)
    AppCompatSpinner mSpinnerLanguageZone;
    @BindView(R.id.SpinnerPackageType)
    AppCompatSpinner mSpinnerPackageType;
    @BindView(R.id.SpinnerState)
    AppCompatSpinner mSpinnerState;
    @BindView(R.id.SpinnerPackage)
    AppCompatSpinner mSpinnerPackage;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;
    @BindView(R.id.editTextPackageName)
    EditText mEdittextPackageName;
    @BindView(R.id.btnLogout)
    ImageView mBtnLogout;
    @BindView(R.id.tvToolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.tvCurrentBalance)
    TextView mTextviewCurrentBalance;
    @BindView(R.id.tvCurrentBalanceValue)
    TextView mTextviewCurrentBalanceValue;
    @BindView(R.id.notification)
    TextView mNotification;
    /**
     * Chosen ids, held as strings. Each stays empty until its spinner reports a position above 0.
     * loadSchemes runs only when packType, zoneId and stateId are all non-empty.
     */
    private String packType = "";
    private String zoneId = "";
    private String stateId = "";
    private String schemeId = "";
    /**
     * Positions to preselect, already shifted by one. For example, a saved zone found at list
     * index 2 is stored as 3.
     */
    private int zoneIndex = 0;
    private int packTypeIndex = 0;
    /**
     * Id of the pack being edited, or 0 when creating. It is sent with the zone and state
     * requests.
     */
    private int virtualPackId = 0;
    private int stateIndex = 0;
    private int schemeIndex = 0;
    /**
     * Set only in loadSchemes, and copied into the model in onClick as its virtual id. It is 0 for
     * a new pack.
     */
    private int editVirtualPackId = 0;
    private DialogHelper2 networkHelper;
    private NetworkChangeReceiver networkReceiver;
    /**
     * Built lazily from networkHelper the first time the connection is missing, then reused, so
     * repeated checks show the same dialog instead of stacking new ones.
     */
    private AlertDialog connectionDialog;
    private SelectionRepository activityHelper;
    private List<CharSequence> zoneNames;
    List<CharSequence> packTypeNames;
    /**
     * Filled in the same order as zoneNames and stateNames, so a spinner position maps back to the
     * matching id.
     */
    private List<in.evrolor.Model.Zones.Result> zones;
    private List<in.evrolor.Model.GetStatelist.Result> states;
    private List<CharSequence> stateNames;
    List<CharSequence> packageNames;
    /**
     * The last parsed scheme reply, kept so the error branch can read its ResultDesc.
     */
    private GetAllDRCApplicableSchemes schemeResponse;
    private ProgressDialog progressDialog;
    private List<Result> schemeList;
    private List<CharSequence> schemeNames;
    /**
     * Null in create mode. Otherwise every loader reads the pack's saved ids through getResult.
     */
    private VirtualPackEditResponse editResponse;
    private TradeAppService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_pack);
        // Binding must follow setContentView so the @BindView fields and the @OnClick handler
        // resolve against this layout. Every view access below depends on it.
        ButterKnife.bind(this);
        apiService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        mBtnLogout.setVisibility(View.GONE);
        mTextviewCurrentBalance.setVisibility(View.GONE);
        mTextviewCurrentBalanceValue.setVisibility(View.GONE);
        mNotification.setVisibility(View.GONE);
        mToolbarTitle.setText(R.string.virtual_pack);
        // The progress dialog cannot be cancelled by the user. It is dismissed only by the request
        // callbacks and the offline branches, so it blocks input while the chained loads run.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        networkHelper = new DialogHelper2(this);
        zoneNames = new ArrayList<>();
        packTypeNames = new ArrayList<>();
        zones = new ArrayList<>();
        states = new ArrayList<>();
        stateNames = new ArrayList<>();
        packageNames = new ArrayList<>();
        schemeList = new ArrayList<>();
        schemeNames = new ArrayList<>();
        editResponse = new VirtualPackEditResponse();
        activityHelper = new SelectionRepository(this);
        // Wipes everything the repository holds each time the screen is created.
        activityHelper.deleteAll();
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the extra is absent and replaces the empty
            // instance made above. A null editResponse is therefore the create-mode signal the
            // loaders test.
            editResponse = intent.getParcelableExtra("value");
        }
        // All four spinners share this listener, and onItemSelected tells them apart by view id.
        mSpinnerLanguageZone.setOnItemSelectedListener(this);
        mSpinnerPackageType.setOnItemSelectedListener(this);
        mSpinnerPackage.setOnItemSelectedListener(this);
        mSpinnerState.setOnItemSelectedListener(this);
        // Zones load only with a connection. Otherwise the no-internet dialog is shown, or a toast
        // if there is no helper.
        if (networkHelper != null && networkHelper.isNetworkAvailable()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            loadZones();
        } else {
            if (networkHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = networkHelper.createNoInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
        // The package spinner starts with an empty list and gets entries only from a successful
        // loadSchemes.
        CustomSpinnerAdapter.setAdapter(mSpinnerPackage, packageNames, 0);
    }

    /**
     * Resets the pack-type spinner and the package name from the edit data, then requests zones.
     * On success it fills the zone spinner and calls loadStates, leaving the progress dialog up
     * until the states arrive.
     */
    private void loadZones() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        // SD and HD are the only pack types. With the offset, position 1 is SD and position 2 is
        // HD, which matches the 1 and 2 codes that loadSchemes sends. A saved pack type of 2
        // preselects position 2, which onItemSelected reads as packTypeNames.get(1), "HD".
        packTypeNames.clear();
        packTypeNames.add("SD");
        packTypeNames.add("HD");
        if (editResponse != null) {
            packTypeIndex = NullSafe.intOrZero(editResponse.getResult().getPackType());
        } else {
            packTypeIndex = 0;
        }
        CustomSpinnerAdapter.setAdapter(mSpinnerPackageType, packTypeNames, packTypeIndex);
        if (editResponse != null) {
            // objectOrZero substitutes zero for a missing id, so parseInt receives "0" rather than
            // a null.
            virtualPackId = Integer.parseInt(NullSafe.objectOrZero(editResponse.getResult().getVirtualPackId()).toString());
            // The name field is overwritten on every call, including the reloads that onIntResult
            // triggers, so typed text is replaced by the saved name or cleared.
            mEdittextPackageName.setText(NullSafe.nullToEmpty(editResponse.getResult().getPackName()));
        } else {
            virtualPackId = 0;
            mEdittextPackageName.setText("");
        }
        if (networkHelper != null && networkHelper.isNetworkAvailable()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            // Request fields are a flag of 0, the pack id (0 when creating) and a fixed
            // organization value. The whole string is encoded before sending.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ST2Flag", 0);
                jsonObject.put("virtualPackID", virtualPackId);
                jsonObject.put("organization", "DishTV");
            } catch (JSONException e) {
            }
            EncodedRequestt encodedRequest = networkHelper.encodeRequest(jsonObject.toString());
            TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
            tradeAppService.getZoneListAlt(encodedRequest).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    // The reply can arrive after the activity has begun finishing. The isFinishing
                    // guard skips all dialog and view work in that case.
                    if (!isFinishing()) {
                        VirtualPackActivity.this.progressDialog.dismiss();
                        networkHelper.showMessage(t.getLocalizedMessage());
                    }
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    if (!isFinishing()) {
                        if (response.isSuccessful()) {
                            String encryptedData = response.body();
                            // The response body is encoded, and decodeResponse turns it back into
                            // the JSON text that Gson maps onto Zone.
                            String decryptedData = networkHelper.decodeResponse(encryptedData);
                            Gson jsonMapper = new Gson();
                            Zone zone = jsonMapper.fromJson(decryptedData, Zone.class);
                            if (zone != null && zone.getResult() != null) {
                                // Both lists are cleared before refilling, so a reload does not
                                // duplicate entries and positions stay aligned with zones.
                                zones.clear();
                                zoneNames.clear();
                                zones.addAll(zone.getResult());

                                if (!zones.isEmpty()) {

                                    for (int i = 0; i < zones.size(); i++) {

                                        zoneNames.add(zones.get(i).getZoneName());

                                        if (editResponse != null) {
                                            // In edit mode, the zone whose id equals the saved
                                            // zone id is preselected at i + 1. If nothing matches,
                                            // zoneIndex keeps its earlier value, which is 0 on the
                                            // first load. In create mode it is forced to 0.
                                            if (zones.get(i).getZoneID() == NullSafe.intOrZero(editResponse.getResult().getZoneId())) {
                                                zoneIndex = i;
                                                zoneIndex = zoneIndex + 1;
                                            }

                                        } else {
                                            zoneIndex = 0;
                                        }
                                    }

                                    CustomSpinnerAdapter.setAdapter(mSpinnerLanguageZone, zoneNames, zoneIndex);

                                    // States are requested only after zones succeed. The progress
                                    // dialog stays visible here, and loadStates dismisses it.
                                    if (networkHelper != null && networkHelper.isNetworkAvailable()) {
                                        if (connectionDialog != null && connectionDialog.isShowing()) {
                                            connectionDialog.dismiss();
                                        }
                                        loadStates();
                                    } else {
                                        if (networkHelper != null) {
                                            if (connectionDialog == null) {
                                                connectionDialog = networkHelper.createNoInternetDialog();
                                            }
                                            if (connectionDialog != null && !connectionDialog.isShowing()) {
                                                connectionDialog.show();
                                            }
                                        } else {
                                            Toast.makeText(VirtualPackActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else if (progressDialog != null) {
                                    // An empty zone list ends the chain, so the dialog is
                                    // dismissed here because no later callback will do it.
                                    progressDialog.dismiss();
                                }
                            } else if (zone != null && !zone.getResultDesc().isEmpty()) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                // When no list came back but the server gave a description, that
                                // trimmed text is shown.
                                networkHelper.showMessage(zone.getResultDesc().trim());
                            }
                        } else {
                            // For an unsuccessful reply, the body is decoded and its ResultDesc
                            // field is shown. Any decode or parse error is only printed.
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            if (response.body() == null) {
                                networkHelper.showMessage(getString(R.string.unable_to_procees));
                            } else {
                                try {
                                    String errorBodyString = networkHelper.decodeResponse(response.body());
                                    JSONObject jObjError = new JSONObject(errorBodyString);
                                    networkHelper.showMessage(jObjError.getString("ResultDesc"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        } else {
            if (networkHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = networkHelper.createNoInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Showing dialogs are dismissed before the window is torn down, so none remains attached
        // to a destroyed activity.
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Handles all four spinners. Each of the zone, state and type branches records its id and
     * reruns the all-three check. Position 0 on any of them empties the package spinner. The
     * package branch only records the scheme id.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (!isFinishing()) {
            try {
                switch (adapterView.getId()) {
                    case R.id.SpinnerLanguageZone:
                        if (position > 0) {
                            // Position 3, for example, reads zones.get(2). objectOrZero turns a
                            // missing id into 0 before it is converted to text.
                            zoneId = String.valueOf(NullSafe.objectOrZero(zones.get(position - 1).getZoneID()));
                            // The same check appears in three branches. Schemes therefore load as
                            // soon as the last of the three is chosen, whichever order the user
                            // picks them in, and load again on any later change.
                            if (!packType.isEmpty() && !zoneId.isEmpty() && !stateId.isEmpty()) {
                                loadSchemes(packType, zoneId, stateId);
                            }
                        } else {
                            packageNames.clear();
                            CustomSpinnerAdapter.setAdapter(mSpinnerPackage, packageNames, 0);
                        }
                        break;

                    case R.id.SpinnerState:
                        if (position > 0) {
                            stateId = String.valueOf(NullSafe.objectOrZero(states.get(position - 1).getStateID()));
                            if (!packType.isEmpty() && !zoneId.isEmpty() && !stateId.isEmpty()) {
                                loadSchemes(packType, zoneId, stateId);
                            }
                        } else {
                            packageNames.clear();
                            CustomSpinnerAdapter.setAdapter(mSpinnerPackage, packageNames, 0);
                        }
                        break;

                    case R.id.SpinnerPackageType:
                        if (position > 0) {
                            // The pack type is stored as its text, "SD" or "HD". loadSchemes
                            // converts it to a code, and onClick passes the text as it is.
                            packType = NullSafe.nullToEmpty(packTypeNames.get(position - 1).toString());
                            if (!packType.isEmpty() && !zoneId.isEmpty() && !stateId.isEmpty()) {
                                loadSchemes(packType, zoneId, stateId);
                            }
                        } else {
                            packageNames.clear();
                            CustomSpinnerAdapter.setAdapter(mSpinnerPackage, packageNames, 0);
                        }
                        break;

                    case R.id.SpinnerPackage:
                        if (position > 0) {
                            // Choosing a package starts no request. It only stores the id that
                            // onClick copies into the model.
                            schemeId = String.valueOf(NullSafe.objectOrZero(schemeList.get(position - 1).getSchemeID()));
                        }

                        break;
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume. Each resume creates a new receiver, so the
        // one removed here is the one from the latest resume.
        unregisterReceiver(networkReceiver);
        if (connectionDialog != null && connectionDialog.isShowing()) {
            connectionDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is passed to the receiver as its IntCallback, so the receiver can reach
        // onIntResult.
        networkReceiver = new NetworkChangeReceiver(this);
        IntentFilter intentFilter = new IntentFilter();

        // Listens for both Wi-Fi state changes and general connectivity changes.
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // Register BroadcastReceiver to NetworkChangeReceiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The overload that takes an export flag exists from Android 13. Earlier versions use
            // the two-argument call.
            registerReceiver(networkReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(networkReceiver, intentFilter);
        }
        // Only shows or hides the no-internet dialog. Data is not reloaded here.
        if (networkHelper != null && networkHelper.isNetworkAvailable()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
        } else {
            if (networkHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = networkHelper.createNoInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests the schemes valid for the chosen pack type, zone and state, then fills the package
     * spinner. In edit mode it preselects the pack's saved scheme.
     */
    private void loadSchemes(String packType, String zoneId, String stateId) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (editResponse != null) {
            // This is the only place editVirtualPackId is set, and onClick relies on it later.
            editVirtualPackId = editResponse.getResult().getVirtualPackId();
        } else {
            editVirtualPackId = 0;
        }
        if (networkHelper != null && networkHelper.isNetworkAvailable()) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                // "SD", in any letter case, is sent as "1" and anything else as "2". Every field
                // here goes as a string, unlike loadZones, which sends the pack id as a number.
                jsonObject.put("packType", String.valueOf(packType.equalsIgnoreCase("SD") ? 1 : 2));
                jsonObject.put("zoneID", zoneId);
                jsonObject.put("stateID", stateId);
                jsonObject.put("virtualPackID", String.valueOf(editVirtualPackId));
                jsonObject.put("organization", "DishTV");
            } catch (JSONException e) {
            }
            // Logs the request in readable form before it is encoded.
            DebugLog.logInfo("check_request_json", jsonObject + "");
            EncodedRequestt encodedRequest = networkHelper.encodeRequest(jsonObject.toString());
            TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
            tradeAppService.getAllApplicableSchemes(encodedRequest).enqueue(new ApiCallback<String>() {
                @Override
                public void onFailure(ApiCall<String> call, Throwable t) {
                    if (!isFinishing()) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Falls back to a generic server message when the failure carries no text.
                        if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                            networkHelper.showMessage(t.getLocalizedMessage());
                        } else {
                            networkHelper.showMessage(getString(R.string.server_communication));
                        }
                    }
                }

                @Override
                public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                    if (!isFinishing()) {
                        if (response.isSuccessful()) {
                            String encryptedData = response.body();
                            String decryptedData = networkHelper.decodeResponse(encryptedData);
                            Gson jsonMapper = new Gson();
                            schemeResponse = jsonMapper.fromJson(decryptedData, GetAllDRCApplicableSchemes.class);
                            if (schemeResponse != null && schemeResponse.getResult() != null) {
                                schemeList.clear();
                                schemeNames.clear();
                                // schemeIndex is reset before the loop so a selection from an
                                // earlier scheme list cannot carry over. Ids are compared as
                                // strings, so a saved scheme id of 45 matches a scheme whose id is
                                // "45" and preselects position i + 1.
                                schemeIndex = 0;

                                schemeList.addAll(schemeResponse.getResult());

                                for (int i = 0; i < schemeList.size(); i++) {
                                    String displayName = schemeList.get(i).getDisplayName();

                                    schemeNames.add(displayName); // keep display names for UI

                                    if (editResponse != null && schemeList.get(i).getSchemeID().equals(String.valueOf(NullSafe.intOrZero(editResponse.getResult().getSchemeId())))) {
                                        schemeIndex = i;
                                        schemeIndex = schemeIndex + 1;
                                    }
                                }

                                // The dialog is dismissed before the adapter is set, so the list
                                // appears once loading has ended.
                                progressDialog.dismiss();

                                CustomSpinnerAdapter.setAdapter(mSpinnerPackage, schemeNames, schemeIndex);


                            } else if (response.body() != null) {
                                // Reached when the reply parsed but carried no list. The server's
                                // description is shown when the parse produced an object.
                                progressDialog.dismiss();
                                if (schemeResponse != null) {
                                    networkHelper.showMessage(schemeResponse.getResultDesc());
                                }
                            }
                        } else {
                            // Unlike the zone and state loaders, an unsuccessful reply here shows
                            // only the generic message, without decoding the body.
                            progressDialog.dismiss();
                            networkHelper.showMessage(getString(R.string.unable_to_procees));
                        }
                    }
                }
            });
        } else {
            if (networkHelper != null) {
                if (connectionDialog == null) {
                    connectionDialog = networkHelper.createNoInternetDialog();
                }
                if (connectionDialog != null && !connectionDialog.isShowing()) {
                    connectionDialog.show();
                }
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
            // Offline, no callback will run, so the dialog that was shown at the start of this
            // method is dismissed here.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Requests the state list for the stored user and the current pack. It is called only from the
     * zone success path, which has already checked the connection, so it performs no network check
     * of its own.
     */
    private void loadStates() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("virtualPackID", virtualPackId);
            // The user id and type come from the same stored preferences that onClick uses for the
            // dealer id and type.
            jsonObject.put("userID", PreferenceReader.getStoredInt(VirtualPackActivity.this));
            jsonObject.put("userType", PreferenceReader.getStoredStringThree(VirtualPackActivity.this));
            jsonObject.put("organization", "DishTV");
        } catch (JSONException e) {
        }
        EncodedRequestt encodedRequest = networkHelper.encodeRequest(jsonObject.toString());
        TradeAppService tradeAppService = ApiClientFactory.createSvcClient().create(TradeAppService.class);
        tradeAppService.getStateList(encodedRequest).enqueue(new ApiCallback<String>() {
            @Override
            public void onFailure(ApiCall<String> call, Throwable t) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                    networkHelper.showMessage(t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                if (!isFinishing()) {
                    if (response.isSuccessful()) {
                        String encryptedData = response.body();
                        String decryptedData = networkHelper.decodeResponse(encryptedData);
                        Gson jsonMapper = new Gson();
                        GetStatelist result = jsonMapper.fromJson(decryptedData, GetStatelist.class);
                        // Only a non-empty list is used. Otherwise a non-empty description from
                        // the server is shown.
                        if (result != null && result.getResult() != null && !result.getResult().isEmpty()) {
                            states.clear();
                            stateNames.clear();

                            states.addAll(result.getResult());

                            if (states != null && states.size() > 0) {

                                for (int i = 0; i < states.size(); i++) {

                                    stateNames.add(states.get(i).getStateName());
                                    if (editResponse != null) {
                                        // Same i + 1 offset as zones. In edit mode an unmatched id
                                        // leaves stateIndex at its earlier value.
                                        if (states.get(i).getStateID() == NullSafe.intOrZero(editResponse.getResult().getStateId())) {
                                            stateIndex = i;
                                            stateIndex = stateIndex + 1;
                                        }

                                    } else {
                                        stateIndex = 0;
                                    }
                                }
                                // This dismissal ends the progress dialog that loadZones opened,
                                // closing the zone-then-state chain.
                                progressDialog.dismiss();
                                CustomSpinnerAdapter.setAdapter(mSpinnerState, stateNames, stateIndex);
                            }
                        } else if (result != null && !result.getResultDesc().isEmpty()) {
                            progressDialog.dismiss();
                            networkHelper.showMessage(result.getResultDesc().trim());
                        }
                    } else {
                        // For an unsuccessful reply, the body is decoded and its ResultDesc is
                        // shown. Parse errors are only printed.
                        progressDialog.dismiss();
                        if (response.body() == null) {
                            networkHelper.showMessage(getString(R.string.unable_to_procees));
                        } else {
                            try {
                                String errorBodyString = networkHelper.decodeResponse(response.body());
                                JSONObject jObj = new JSONObject(errorBodyString);
                                networkHelper.showMessage(jObj.getString("ResultDesc"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onIntResult(int val) {
        // Only a value of 1 acts. It dismisses the no-internet dialog and restarts the whole chain
        // from loadZones, which also resets the pack type spinner and the name field from the edit
        // data.
        if (!isFinishing() && val == 1) {
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            loadZones();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    @OnClick({R.id.btnSubmit})
    public void onClick(View v) {
        if (!isFinishing()) {
            // A failing spinner's selected row gets an error mark, red text and replaced wording.
            // This changes only the drawn row; the selected position stays 0, so the next tap
            // fails the same check.
            if (mSpinnerPackageType.getSelectedItemPosition() <= 0) {
                if (mSpinnerPackageType.getSelectedView() != null)
                    ((TextView) mSpinnerPackageType.getSelectedView()).setError("Please Select PackageType");

                View si = mSpinnerPackageType.getSelectedView();
                if (si instanceof TextView) {
                    mSpinnerPackageType.requestFocus();
                    TextView errorText = (TextView) si;
                    try {
                        errorText.setError("Please Select PackageType");
                        errorText.setTextColor(Color.RED);//just to highlight that this is an error
                        errorText.setText("Please Select PackageType");//changes the selected item text to this
                    } catch (Exception e) {
                    }

                }

            } else if (mSpinnerLanguageZone.getSelectedItemPosition() <= 0) {
                if (mSpinnerLanguageZone.getSelectedView() != null)
                    ((TextView) mSpinnerLanguageZone.getSelectedView()).setError("Please Select Zone");

                View si = mSpinnerLanguageZone.getSelectedView();
                if (si instanceof TextView) {
                    mSpinnerLanguageZone.requestFocus();
                    TextView errorText = (TextView) si;
                    try {
                        errorText.setError("Please Select Zone");
                        errorText.setTextColor(Color.RED);//just to highlight that this is an error
                        errorText.setText("Please Select Zone");//changes the selected item text to this
                    } catch (Exception e) {
                    }

                }
            } else if (mSpinnerState.getSelectedItemPosition() <= 0) {
                if (mSpinnerState.getSelectedView() != null)
                    ((TextView) mSpinnerState.getSelectedView()).setError("Please Select State");

                View si = mSpinnerState.getSelectedView();
                if (si instanceof TextView) {
                    mSpinnerState.requestFocus();
                    TextView errorText = (TextView) si;
                    try {
                        errorText.setError("Please Select State");
                        errorText.setTextColor(Color.RED);//just to highlight that this is an error
                        errorText.setText("Please Select State");//changes the selected item text to this
                    } catch (Exception e) {
                    }

                }


            } else if (mSpinnerPackage.getSelectedItemPosition() <= 0) {

                if (mSpinnerPackage.getSelectedView() != null)
                    ((TextView) mSpinnerPackage.getSelectedView()).setError("Please Select Package");

                View si = mSpinnerPackage.getSelectedView();
                if (si instanceof TextView) {
                    mSpinnerPackage.requestFocus();
                    TextView errorText = (TextView) si;
                    try {
                        errorText.setError("Please Select Package");
                        errorText.setTextColor(Color.RED);//just to highlight that this is an error
                        errorText.setText("Please Select Package");//changes the selected item text to this
                    } catch (Exception e) {
                    }

                }


            } else {

                // A blank or whitespace-only name is rejected. An accepted name is stored trimmed.
                if (mEdittextPackageName != null && mEdittextPackageName.getText().toString().trim().isEmpty()) {
                    mEdittextPackageName.setError("Please Enter Valid Name");

                } else {
                    VirtualPackModel virtualPackModel = new VirtualPackModel();
                    // objectOrZero and valueOf turn a missing stored value into the text "0"
                    // rather than a null.
                    virtualPackModel.setDealerID(String.valueOf(NullSafe.objectOrZero(PreferenceReader.getStoredInt(this))));
                    virtualPackModel.setDealerType(String.valueOf(NullSafe.objectOrZero(PreferenceReader.getStoredStringThree(this))));
                    virtualPackModel.setLaguageZone(zoneId);
                    virtualPackModel.setPackType(packType);
                    virtualPackModel.setStateID(stateId);
                    virtualPackModel.setmStrSchemeID(schemeId);
                    virtualPackModel.setPackName(mEdittextPackageName.getText().toString().trim());
                    // The package spinner only has entries after a successful loadSchemes, so by
                    // the time this line runs editVirtualPackId has been set for the current pack.
                    virtualPackModel.setVirtualID(String.valueOf(editVirtualPackId));
                    Intent intent = new Intent(this, VirtualPackAddonActivity.class);
                    // The filled model travels to the next screen under the key "VirtualPack".
                    intent.putExtra("VirtualPack", virtualPackModel);
                    startActivity(intent);
                }

            }
        }
    }
}

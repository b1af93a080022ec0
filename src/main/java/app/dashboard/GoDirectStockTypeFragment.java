/*
 * Drives the first installation step of a set-top-box activation: the screen collects connection
 * type, box type, voucher-or-VC mode and voucher source, fills or fetches a voucher kit and code,
 * checks them against the server, and hands a CustomerInfoItem to CustomerInfoFragment. Spinner
 * listeners and server replies write shared fields (connectionType, voucherActivationType,
 * parentType, productCode, activationCode, voucherNo, oduType, hardwareSchemeId) that
 * openCustomerInfo reads later, so those values must be settled before Continue is pressed. Each
 * server call turns a JSON body into EncodedRequestt input through AY.desENC, and passes each
 * reply through desDC before Gson parses it. With the isComingFromB2BHive argument, box type,
 * connection and voucher source are locked from the in-stock STB item, and the dealer e-voucher
 * row is preselected so its listener fetches the voucher. A TV-STB box type swaps Continue for a
 * Validate button that has to succeed for the current kit text.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;

import app.config2.AppConstants;

import app.ids.VcSearchFragment;

import app.session.PinStore;
import app.session.PreferenceReader;

import app.util.DebugLog;
import app.util.DialogHelper2;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.SubscriptionSession;
import app.util.VcItemsCallback;

import io.reactivex.schedulers.Schedulers;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.VoucherPinResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.direct_to_dealer.model.InStockStbResponse;
import in.evrolor.model.CommonItem;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.VCItem;
import in.evrolor.models.evoucherresponse.EVoucherResponse;
import in.evrolor.models.validatedealerEPRS.ValidateDealerForEPRS;
import in.evrolor.models.voucherorbvcvalidate.VoucherOrbVcValidateRequest;
import in.evrolor.models.voucherorbvcvalidate.VoucherOrbVcValidateResponse;
import in.evrolor.utilities.CustomException;

import com.google.gson.Gson;

import io.reactivex.Observer;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing VcItemsCallback lets the parent-mobile lookup started in onContinueClicked report
 * back to this same instance through onVcItemsLoaded.
 */
public class GoDirectStockTypeFragment extends BaseFragment implements VcItemsCallback {
    /**
     * Built in onCreate with the stored location value. It is used only when the parent type is
     * mobile and the number starts with 6, 7, 8 or 9.
     */
    DishApiClient mobileVcChecker;

    /**
     * Set in onAttach and nulled in onDestroy. The network callbacks test it for null, so a reply
     * that arrives after destruction skips its view updates.
     */
    private BaseDashboardActivity activity;
    private DialogHelper2 dialogHelper;
    private View rootView;

    private EditText voucherKitInput;
    private EditText stbNoInput;
    private EditText parentVcInput;
    private EditText pinScratchInput;
    private TextView parentVcLabel;
    private TextView voucherOrVcLabel;
    private ImageView voucherPinIcon;
    private Button continueButton;
    private Button resetButton;
    private Button cancelButton;
    private Button validateButton;
    private Spinner connectionTypeSpinner;
    private Spinner boxTypeSpinner;
    private Spinner parentTypeSpinner;
    private Spinner voucherVcSpinner;
    private TableRow parentVcRow;
    private TableRow parentTypeRow;
    private TableRow stbNoRow;
    private TableRow pinScratchRow;

    private LinearLayout progressBox;
    private LinearLayout paymentLayout;
    private TextView kittyBalanceText;

    private TableRow voucherTypeRow;
    private Spinner voucherTypeSpinner;

    /**
     * Obtained in onCreate. Its login type decides whether validation runs under the dealer id and
     * type passed in the arguments, and which menu items stay visible.
     */
    SessionManager prefs;
    /**
     * Keeps the last e-voucher reply. The EPRS PIN dialog takes its message text from here.
     */
    private EVoucherResponse eVoucherResponse;
    private CheckBox dongleCheckBox;
    /**
     * ODU flag copied from the first item of the validate reply. "1" or "2" greys out and locks
     * both inputs, and only "0" makes validateInput demand a voucher code; the default "0" keeps
     * that check on until a reply says otherwise.
     */
    String oduType = "0";

    /**
     * Connection spinner position minus one. -1 is the placeholder row; 0 sets product code 6; 1
     * sets product code 29 and shows the parent rows.
     */
    private int connectionType   = 0;
    /**
     * Voucher/VC spinner position minus one. -1 means nothing is chosen, 0 is voucher mode with
     * activation code "V", and 1 is VC mode with activation code "N".
     */
    private int voucherActivationType = 0;
    /**
     * Parent spinner position minus one: 0 parent VC, 1 parent token, 2 parent mobile, and -1 for
     * the placeholder.
     */
    private int parentType       = 0;
    private String itemType      = ""; // "" for voucher, "VC" for VC
    /**
     * Last voucher or VC number sent for validation. onVoucherFocusChanged compares the field with
     * it so an unchanged number is not validated twice; e-voucher and EPRS replies also store the
     * unmasked number here.
     */
    private String voucherNo     = "";
    /**
     * Stays 0 until a connection type is chosen. validateInput enforces the parent fields only
     * while it is 29.
     */
    private int    productCode   = 0;
    private String activationCode = "";
    private String parentCode     = "";

    /**
     * Copied from the kit field after a successful validation, and cleared on a failed validation,
     * a connection change or a reset.
     */
    private String validatedVoucherNo = "";
    /**
     * Both fields are refreshed from the inputs in validateInput and are also set from e-voucher
     * and EPRS replies.
     */
    private String voucherNumber = "";
    private String voucherCode = "";
    /**
     * Copied from the first validate item into CustomerInfoItem.
     */
    private int excludeKittyValidate = 0;
    /**
     * Taken from the second validate item, and passed both in the CustomerInfoItem constructor and
     * through its setter.
     */
    private int hardwareSchemeId = 0;
    /**
     * In-stock STB from the "inStockStbItem" argument. In B2B mode its box type, SKU and STB
     * number are read without a null check, so that argument has to accompany the flag.
     */
    private InStockStbResponse.Result inStockStb;

    /**
     * From the "entityType" argument. "SA-E" makes Cancel finish the whole activity.
     */
    private String entityType = "";
    /**
     * From the "DL_ID" and "DL_TYPE" arguments. For ISDRT or ISDRO logins they replace the stored
     * user id and type in validateVoucher, and they are always passed on in CustomerInfoItem.
     */
    private String onBehalfId = "";
    private String onBehalfType = "";
    /**
     * Unmasked voucher code from the e-voucher reply. In B2B mode the pin field holds only a
     * masked copy, so openCustomerInfo sends this value instead of the field text.
     */
    private String voucherCodeValue = "";
    /**
     * From the "isComingFromB2BHive" argument. When true, the spinners and inputs are locked, the
     * reset button is disabled and the e-voucher row is preselected.
     */
    private boolean fromB2BHive = false;
    /**
     * Kit text from the last successful TV-STB validation. The text watcher compares the field
     * with it, ignoring case, to choose between Validate and Continue.
     */
    private String lastValidatedPin="";

    // ─── Connection type spinner ──────────────────────────────────────────────

    private void initConnectionTypeSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(
                activity,
                R.layout.custom_spinner_item_bold,
                getResources().getStringArray(R.array.ddlConnectionType));

        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        connectionTypeSpinner.setAdapter(adapter);
        // Row 1 is the default. Once the listener fires it gives connectionType 0 and product code
        // 6, and B2B mode keeps it locked there.
        connectionTypeSpinner.setSelection(1);
        if (fromB2BHive)
            connectionTypeSpinner.setEnabled(false);

        connectionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // Example: the third row (pos 2) gives connectionType 1, which shows the parent
                // rows and sets product code 29.
                connectionType = pos - 1;
                onConnectionTypeChanged(connectionType);
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    /**
     * For type -1 (the placeholder) neither branch runs, so the previous product code and row
     * visibility stay, but the voucher fields are still cleared below.
     */
    private void onConnectionTypeChanged(int type) {
        if (type == 1) {
            productCode = 29;
            parentVcRow.setVisibility(View.VISIBLE);
            parentTypeRow.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            productCode = 6;
            parentVcRow.setVisibility(View.GONE);
            parentTypeRow.setVisibility(View.GONE);
        }

        // The activation code is derived again from the voucher/VC choice: VC mode keeps "N" and
        // anything else falls back to "V".
        activationCode  = voucherActivationType == 1 ? "N" : "V";
        // Clearing voucherNo together with the fields lets the next focus loss validate again,
        // even for an identical number.
        validatedVoucherNo = "";
        voucherNo = "";
        parentVcInput.setText("");
        pinScratchInput.setText("");
        stbNoInput.setText("");
        voucherKitInput.setText("");
        parentCode = "";

        // In B2B mode the inputs stay locked because their values come from the fetched e-voucher.
        if (!fromB2BHive){
            activity.setSpinnerEnabled(boxTypeSpinner, true);
            pinScratchInput.setEnabled(true);
            pinScratchInput.setClickable(true);

            voucherKitInput.setEnabled(true);   // enable it
            voucherKitInput.setClickable(true);
        }

        // The white background undoes the grey that validateVoucher sets when the ODU flag locks
        // the inputs.
        voucherKitInput.setBackgroundColor(Color.parseColor("#FFFFFF"));
        pinScratchInput.setBackgroundColor(Color.parseColor("#FFFFFF"));

    }

    // ─── Parent type spinner ──────────────────────────────────────────────────

    private void initParentTypeSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(
                activity,
                R.layout.custom_spinner_item_bold,
                getResources().getStringArray(R.array.ddlParentType));

        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        parentTypeSpinner.setAdapter(adapter);

        parentTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // Position 0 gives -1, the unselected state that validateInput reports when the
                // product code is 29.
                parentType = pos - 1;
                // Parent VC keeps any text already in the field, so onVcItemsLoaded and the
                // multi-VC dialog can select this row after filling in a looked-up VC. The token
                // and mobile rows clear the field, since their formats differ.
                if (parentType == 0) {
                    parentVcLabel.setText("Parent VC:");
                } else if (parentType == 1) {
                    parentVcInput.setText("");
                    parentVcLabel.setText("Parent Token:");
                } else if (parentType == 2) {
                    parentVcInput.setText("");
                    parentVcLabel.setText("Parent Mobile:");
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    // ─── Voucher/VC spinner ───────────────────────────────────────────────────

    private void initVoucherVcSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(
                activity,
                R.layout.custom_spinner_item_bold,
                getResources().getStringArray(R.array.ddlVoucherActivationORVC));

        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        voucherVcSpinner.setAdapter(adapter);
        // Row 1 is voucher mode (voucherActivationType 0) by default.
        voucherVcSpinner.setSelection(1);
        if (fromB2BHive){
            voucherVcSpinner.setEnabled(false);
        }


        voucherVcSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                voucherActivationType = pos - 1;

                // Voucher mode hides the STB row. The pin row is shown only when the box type is
                // not the TV-STB label, because that flow validates the kit field alone.
                if (voucherActivationType == 0) {        // Voucher selected
                    activationCode = "V";
                    voucherKitInput.setText("");
                    pinScratchInput.setText("");
                    itemType = "";
                    voucherOrVcLabel.setText("Voucher Kit");
                    stbNoRow.setVisibility(View.GONE);
                    if (!boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel)){
                        pinScratchRow.setVisibility(View.VISIBLE);
                    }
                    voucherKitInput.setInputType(InputType.TYPE_CLASS_TEXT);

                    // The voucher source row is offered only when the stored user type, read
                    // through getDecryptedString, equals "DL" ignoring case. A missing value
                    // becomes empty and hides the row.
                    String userType = NullSafe.nullToEmpty(
                            SessionManager.obtain(activity).getDecryptedString(PrefKeys.userType()));
                    if (userType.equalsIgnoreCase("DL")) {
                        voucherTypeRow.setVisibility(View.VISIBLE);
                    } else {
                        voucherTypeRow.setVisibility(View.GONE);
                    }

                } else if (voucherActivationType == 1) { // VC selected
                    // VC mode takes a numeric VC plus an STB number, and hides the pin row and the
                    // voucher source row.
                    activationCode = "N";
                    voucherKitInput.setEnabled(true);
                    voucherKitInput.setText("");
                    stbNoInput.setText("");
                    itemType  = "VC";
                    voucherOrVcLabel.setText("VC:");
                    voucherKitInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                    stbNoRow.setVisibility(View.VISIBLE);
                    pinScratchRow.setVisibility(View.GONE);
                    voucherTypeRow.setVisibility(View.GONE);
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });

    }

    // ─── Box type spinner ─────────────────────────────────────────────────────

    private void initBoxTypeSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(
                activity,
                R.layout.custom_spinner_item_bold,
                getResources().getStringArray(R.array.ddlBoxTypeAndroid));

        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        boxTypeSpinner.setAdapter(adapter);

        // In B2B mode the box type is matched against inStockStb.getBoxType ignoring case, then
        // selected and locked. No listener is attached here, so the TV-STB and dongle handling
        // below never runs in this mode. If no row matches, the spinner stays on row 0 and stays
        // enabled.
        if (fromB2BHive){
            String[] items=getResources().getStringArray(R.array.ddlBoxTypeAndroid);
            for (int i=0;i<items.length;i++){
                if (items[i].equalsIgnoreCase(inStockStb.getBoxType())){
                    boxTypeSpinner.setSelection(i);
                    boxTypeSpinner.setEnabled(false);

                    break;
                }
            }

        }else {
            boxTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                    // The TV-STB label forces connection row 1 (connectionType 0), voucher mode
                    // and voucher source row 1, and disables all three so they cannot change. It
                    // then hides the reset, parent, STB and pin UI, and shows Validate in place of
                    // Continue until the kit text validates.
                    if (boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel))
                    {
                        connectionTypeSpinner.setSelection(1);
                        connectionTypeSpinner.setEnabled(false);
                        voucherVcSpinner.setSelection(1);
                        voucherVcSpinner.setEnabled(false);
                        voucherTypeSpinner.setSelection(1);
                        voucherTypeSpinner.setEnabled(false);

                        parentVcRow.setVisibility(View.GONE); // hide parent UI
                        parentVcInput.setText("");

                        resetButton.setVisibility(View.GONE);
                        stbNoRow.setVisibility(View.GONE);       // hide stb ui

                        // Voucher UI
                        pinScratchRow.setVisibility(View.GONE); // hide pin UI
                        pinScratchInput.setText("");

                        validateButton.setVisibility(View.VISIBLE);
                        continueButton.setVisibility(View.GONE);

                        kittyBalanceText.setVisibility(View.GONE);// hiding kitty balance view

                        // The dongle box is unchecked as well as hidden, so a stale tick does not
                        // carry over if the box type changes again.
                        dongleCheckBox.setChecked(false);
                        dongleCheckBox.setVisibility(View.GONE);

                    }else {
                        // Any other box type puts the three spinners back on their placeholder
                        // rows and enables them again. It restores Continue and clears
                        // lastValidatedPin, so a later switch back to TV-STB demands a fresh
                        // validation.
                        connectionTypeSpinner.setSelection(0);
                        connectionTypeSpinner.setEnabled(true);
                        voucherVcSpinner.setSelection(0);
                        voucherVcSpinner.setEnabled(true);
                        voucherTypeSpinner.setSelection(0);
                        voucherTypeSpinner.setEnabled(true);

                        resetButton.setVisibility(View.VISIBLE);

                        pinScratchRow.setVisibility(View.VISIBLE);
                        validateButton.setVisibility(View.GONE);
                        continueButton.setVisibility(View.VISIBLE);

                        pinScratchInput.setText("");
                        lastValidatedPin="";

                        // Only the deviceType box shows the dongle checkbox. onContinueClicked
                        // refuses to go on for that box until the box is ticked.
                        if (boxTypeSpinner.getSelectedItem().equals(AppConstants.deviceType))
                        {
                            dongleCheckBox.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            dongleCheckBox.setVisibility(View.GONE);
                            dongleCheckBox.setChecked(false);
                        }
                    }
                }
                @Override public void onNothingSelected(AdapterView<?> parent) {}
            });
        }


    }

    // ─── Voucher focus change → validate ─────────────────────────────────────

    private void onVoucherFocusChanged(View v, boolean hasFocus) {
        // Runs only when the kit field loses focus, is not blank, and differs from voucherNo.
        // Example: after validating "V100", voucherNo is "V100", so leaving the field again with
        // "V100" does nothing, while "V101" starts a new validation.
        if (!hasFocus
                && !voucherKitInput.getText().toString().trim().equals("")
                && !voucherNo.equals(voucherKitInput.getText().toString().trim())) {

            // voucherNo is updated before the call, so a quick refocus with the same text does not
            // send a second request.
            voucherNo = voucherKitInput.getText().toString().trim();
            // Any exception from the connectivity check or from building the request ends in an
            // alert that carries its message.
            try {
                if (activity.checkInternet()) {
                    validateVoucher();
                } else {
                    activity.showAlert(getString(R.string.no_internet));
                }
            } catch (Exception ex) {
                activity.showAlert("Voucher or VC Validate problem:" + ex.getMessage());
            }
        }
    }

    // ─── Voucher pin button (fetch voucher pin) ──────────────────────────────

    private void onVoucherPinClicked(View v) {
        // A blank kit field makes the click do nothing. The icon itself is enabled only after a
        // successful validation, and a successful pin fetch disables it again.
        if (!voucherKitInput.getText().toString().trim().equalsIgnoreCase("")) {
            try {
                if (activity.checkInternet()) {
                    fetchVoucherPin();
                } else {
                    activity.showAlert(getString(R.string.no_internet));
                }
            } catch (Exception ex) {
                activity.showAlert("Voucher pin problem:" + ex.getMessage());
            }
        }
    }

    // ─── Continue button ──────────────────────────────────────────────────────

    private void onContinueClicked(View v) {
        // Position 3 is parentType 2 (mobile). A number starting with 6 to 9 is looked up as a
        // mobile number; the result arrives in onVcItemsLoaded, which fills the parent field but
        // does not open the next screen.
        if (parentTypeSpinner.getSelectedItemPosition() == 3
                && (parentVcInput.getText().toString().startsWith("9")
                || parentVcInput.getText().toString().startsWith("8")
                || parentVcInput.getText().toString().startsWith("7")
                || parentVcInput.getText().toString().startsWith("6"))) {
            try {
                mobileVcChecker.loadVcItemsByNumber(
                            parentVcInput.getText().toString().trim(), this);
            } catch (CustomException e) {
                throw new RuntimeException(e);
            }

        } else if (boxTypeSpinner.getSelectedItem().toString().equalsIgnoreCase(AppConstants.deviceType))
        {
            // The deviceType box needs the dongle box ticked; otherwise the androidtv_validation
            // warning is shown and nothing proceeds.
            if (!dongleCheckBox.isChecked()) {
                dialogHelper.showWarning(activity.getResources().getString(R.string.androidtv_validation));
            }
            else {
                openCustomerInfo();
            }

        } else {
            // Every other case goes through validateInput inside openCustomerInfo.
            openCustomerInfo();
        }
    }


    // ─── Reset button ────────────────────────────────────────────────────────

    private void onResetClicked(View v) {
        clearForm();
    }

    /**
     * Moving each spinner back to row 0 lets its listener set connectionType,
     * voucherActivationType and parentType to -1, so Continue asks for each selection again. Row 0
     * of the voucher source also disables both inputs.
     */
    private void clearForm() {
        connectionTypeSpinner.setSelection(0);
        boxTypeSpinner.setSelection(0);
        parentTypeSpinner.setSelection(0);
        voucherVcSpinner.setSelection(0);
        voucherTypeSpinner.setSelection(0);
        voucherTypeRow.setVisibility(View.GONE);

        kittyBalanceText.setVisibility(View.GONE);
        kittyBalanceText.setText("");
        voucherKitInput.setText("");
        parentVcInput.setText("");
        pinScratchInput.setText("");
        stbNoInput.setText("");

        // clear any in-memory state
        validatedVoucherNo = "";
        // Clearing voucherNo lets the focus handler validate whatever is typed next, including the
        // previous number.
        voucherNo = "";
        this.itemType = "";
    }

    // ─── Cancel button ───────────────────────────────────────────────────────

    private void onCancelClicked(View v) {
        // For the "SA-E" entity the whole host activity is closed; for any other entity, including
        // null, only this fragment's back-stack entry is popped.
        if (entityType != null && entityType.equalsIgnoreCase("SA-E")) {
            (activity).finish();
        } else {
            (activity).getSupportFragmentManager().popBackStack();
        }
    }

    // ─── Voucher type spinner ─────────────────────────────────────────────────

    private void initVoucherActivationSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter(
                activity,
                R.layout.custom_spinner_item_bold,
                getResources().getStringArray(R.array.VoucherActivation));

        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        voucherTypeSpinner.setAdapter(adapter);

        // The kit field starts as plain text with the STB row hidden, matching the default voucher
        // mode.
        voucherKitInput.setInputType(InputType.TYPE_CLASS_TEXT);
        stbNoRow.setVisibility(View.GONE);
        // B2B mode selects row 2 (the server e-voucher fetch) and locks it, and a TV-STB box
        // selects row 1 (manual entry). Reading boxTypeSpinner here needs its adapter set first,
        // which bindViews does by calling initBoxTypeSpinner earlier.
        if (fromB2BHive){
            voucherTypeSpinner.setSelection(2);
            voucherTypeSpinner.setEnabled(false);
        } else if(boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel))
        {
            voucherTypeSpinner.setSelection(1);
            voucherTypeSpinner.setEnabled(false);
        }


        voucherTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // Row 0 disables kit and pin entry until a source is chosen, row 1 enables manual
                // entry, and any other row fetches an e-voucher from the server.
                if (pos == 0) {
                    voucherKitInput.setText("");
                    pinScratchInput.setText("");
                    voucherKitInput.setClickable(false);
                    voucherKitInput.setEnabled(false);
                    pinScratchInput.setClickable(false);
                    pinScratchInput.setEnabled(false);
                    kittyBalanceText.setText("");

                } else if (pos == 1) {
                    voucherKitInput.setClickable(true);
                    voucherKitInput.setEnabled(true);
                    voucherKitInput.setText("");
                    pinScratchInput.setText("");
                    pinScratchInput.setClickable(true);
                    pinScratchInput.setEnabled(true);
                    kittyBalanceText.setText("");

                } else {
                    // The activity check keeps a late selection event after onDestroy from
                    // building a request.
                    if (activity != null) {
                        kittyBalanceText.setText("");
                        if (dialogHelper.isInternetAvailable()) {

                            dialogHelper.showProgress();
                            // The request carries UserID and Organization "1". In B2B mode it also
                            // adds the SKU and STB number of the in-stock item.
                            HashMap<String, String> inputMap = new HashMap<>();
                            inputMap.put("UserID", NullSafe.nullToEmpty(
                                    SessionManager.obtain(activity).getDecryptedString(PrefKeys.userId())));
                            if (fromB2BHive){
                                inputMap.put("SKUNo",inStockStb.getSKUNo());
                                inputMap.put("STBNo",inStockStb.getSTBNo());
                            }
                            inputMap.put("Organization", "1");

                            Gson mapper = new Gson();
                            String inputString = mapper.toJson(inputMap);
                            EncodedRequestt encodeRequest = new EncodedRequestt();
                            AY desN = new AY();
                            // The desENC output of the JSON map becomes the request's input data.
                            String encrptedInput = desN.desENC(inputString);
                            encodeRequest.setInputData(encrptedInput);

                            ApiClientFactory.getVoucherClient(activity).create(TradeAppService.class)
                                    .getEVoucher(encodeRequest)
                                    .enqueue(new ApiCallback<String>() {
                                @Override
                                public void onFailure(ApiCall<String> call, Throwable t) {
                                    dialogHelper.hideProgress();
                                    dialogHelper.showMessage(t.getMessage());
                                }

                                @Override
                                public void onResponse(ApiCall<String> call,
                                                       ApiResponse<String> response) {
                                    if (activity != null) {
                                        // A null body falls through to the else branch, which
                                        // shows the error body or a generic retry message.
                                        if (response.body() != null) {

                                            AY desC = new AY();
                                            // The reply body goes through desDC and is wrapped as
                                            // a String before Gson parses it. A null result or a
                                            // non-zero error code shows the server message or the
                                            // retry text.
                                            String decrptedeOutput = new String(
                                                    desC.desDC(response.body()));

                                            Gson mapper = new Gson();
                                            eVoucherResponse = mapper.fromJson(
                                                    decrptedeOutput,
                                                    EVoucherResponse.class);

                                            dialogHelper.hideProgress();

                                            if (eVoucherResponse != null &&
                                                    eVoucherResponse.getErrorCode() == 0) {

                                                if (eVoucherResponse.getResult() != null) {
                                                    // VoucherPickedFrom "DL" means the reply already
                                                    // holds the voucher, so the fields are filled and
                                                    // validated at once. Any other value opens the EPRS
                                                    // PIN dialog, and validateEprsPin fetches the
                                                    // voucher after the PIN matches.
                                                    if (eVoucherResponse.getResult()
                                                            .getVoucherPickedFrom()
                                                            .equalsIgnoreCase("DL")) {
                                                        // successful e-voucher

                                                        voucherCodeValue = eVoucherResponse
                                                                .getResult()
                                                                .getVoucherCode()
                                                                .trim();

                                                        // B2B mode shows masked copies from maskMiddle and
                                                        // locks the kit field, while the full values stay in
                                                        // voucherNo and voucherCodeValue. Otherwise the kit
                                                        // field shows the full number and is enabled but not
                                                        // clickable.
                                                        if (fromB2BHive){
                                                            voucherKitInput.setText(maskMiddle(eVoucherResponse.getResult().getVoucherNo().trim()));
                                                            pinScratchInput.setText(maskMiddle(voucherCodeValue));
                                                            voucherKitInput.setEnabled(false);
                                                            voucherKitInput.setClickable(false);
                                                        }else {
                                                            voucherKitInput.setEnabled(true);
                                                            voucherKitInput.setClickable(false);
                                                            voucherKitInput.setText(eVoucherResponse
                                                                    .getResult().getVoucherNo());
                                                            pinScratchInput.setText(voucherCodeValue);
                                                        }

                                                        pinScratchInput.setEnabled(false);
                                                        pinScratchInput.setClickable(false);

                                                        // voucherNo takes the unmasked number before
                                                        // validateVoucher runs. validateVoucher sends
                                                        // voucherNo for non-TV-STB boxes, so the masked
                                                        // field text is never sent.
                                                        voucherNo = eVoucherResponse.getResult().getVoucherNo().trim();
                                                        voucherNumber = eVoucherResponse.getResult().getVoucherNo().trim();
                                                        voucherCode = eVoucherResponse.getResult().getVoucherCode().trim();

                                                        validateVoucher();

                                                    } else {
                                                        // EPRS flow: ask for the EPRS PIN before fetching the voucher

                                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                                        View dialogView = LayoutInflater.from(activity).inflate(R.layout.eprs_pin_dialog, null);
                                                        builder.setView(dialogView);

                                                        TextView text = (TextView) dialogView.findViewById(R.id.textview_message);
                                                        EditText editText = (EditText) dialogView.findViewById(R.id.edittext_EPRSPIN);
                                                        Button button1 = (Button) dialogView.findViewById(R.id.button_submit);
                                                        Button button2 = (Button) dialogView.findViewById(R.id.button_Cancel);
                                                        AlertDialog alertDialog = builder.create();
                                                        text.setText(eVoucherResponse.getResult().getMMTMsg());
                                                        // The window background is made transparent so only
                                                        // the inflated layout is visible.
                                                        if (alertDialog.getWindow() != null) {
                                                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                        }
                                                        View.OnClickListener l = v -> {
                                                            if (alertDialog.isShowing())
                                                                alertDialog.dismiss();
                                                        };
                                                        button2.setOnClickListener(l);
                                                        button1.setOnClickListener(v -> {
                                                            // An empty PIN keeps the dialog open and shows an
                                                            // error on the field.
                                                            if (editText.getText().toString().trim().isEmpty()) {
                                                                editText.setError("Enter Valid Pin");
                                                            }
                                                            else {
                                                                // A saved index of 0 means no EPRS PIN has been set
                                                                // yet: the dialog closes and showAlertEPRSSetting
                                                                // asks for one to be set.
                                                                if (PinStore.getSavedIndex(activity) == 0) {
                                                                    alertDialog.dismiss();
                                                                    activity.showAlertEPRSSetting("Please set EPRS PIN.");
                                                                } else {
                                                                    // Only an entry that PinStore.matchesSavedIndex
                                                                    // accepts closes the dialog and calls
                                                                    // validateEprsPin; a mismatch keeps the dialog open
                                                                    // with an error.
                                                                    if (PinStore.matchesSavedIndex(Integer.parseInt(editText.getText().toString().trim()), activity)) {
                                                                        alertDialog.dismiss();
                                                                        validateEprsPin(editText.getText().toString().trim());
                                                                    } else {
                                                                        editText.setError("Invalid EPIN.");
                                                                    }
                                                                }
                                                            }
                                                        });

                                                        // The dialog can be closed only through its two
                                                        // buttons.
                                                        alertDialog.setCancelable(false);
                                                        alertDialog.setCanceledOnTouchOutside(false);
                                                        if (!alertDialog.isShowing()) {
                                                            alertDialog.show();
                                                        }
                                                    }
                                                } else {
                                                    dialogHelper.showMessage(
                                                            getString(R.string.details_not_found));
                                                }
                                            } else {
                                                dialogHelper.showMessage(eVoucherResponse != null
                                                        ? eVoucherResponse.getErrorMsg()
                                                        : getString(R.string.try_again_after_some_time));
                                            }
                                        } else {
                                            dialogHelper.hideProgress();
                                            if (response.errorBody() != null) {
                                                dialogHelper.showMessage(response.errorBody().toString());
                                            } else {
                                                dialogHelper.showMessage(
                                                        getString(R.string.try_again_after_some_time));
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            dialogHelper.showMessage(getString(R.string.msg_no_Internet));
                        }
                    }
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    // ─── API calls ────────────────────────────────────────────────────────────

    private String maskMiddle(String input) {
        try {
            // Null, empty, or at most 4 characters are returned unchanged, so "ABCD" stays "ABCD".
            if (input == null || input.isEmpty() || input.length() <= 4) return input;

            String prefix = input.substring(0, 2);
            String suffix = input.substring(input.length() - 2);

            // The middle is taken from index 4, so characters 2 and 3 do not appear and the last
            // two appear only as the suffix; the output keeps the input's length. Example:
            // "VCH12345" gives prefix "VC", middle "2345" masked to "****", suffix "45", so the
            // result is "VC****45".
            String middle = input.substring(4);
            String maskedMiddle = middle.replaceAll("\\S", "*"); // mask everything except whitespace

            return prefix + maskedMiddle + suffix;
        }catch (Exception e){
            return input;
        }
    }

    /**
     * Runs after the EPRS PIN matches. It sends UserID, selectedOrganization "1" and PasswordDL
     * from PinStore.getPinPartTwo. On success it fills and locks the fields, copies them into
     * voucherNo, voucherNumber and voucherCode, and calls validateVoucher, the same end point as
     * the direct e-voucher path but without masking.
     */
    private void validateEprsPin(String pin) { // EPRS flow
        if (activity != null) {
            try {
                dialogHelper.showProgress();
                HashMap<String, Object> inputMap = new HashMap<>();
                inputMap.put("UserID", NullSafe.nullToEmpty(SessionManager.obtain(activity).getDecryptedString(PrefKeys.userId())));
                inputMap.put("selectedOrganization", "1");
                inputMap.put("PasswordDL", PinStore.getPinPartTwo(activity));

                Gson mapper = new Gson();
                String inputString = mapper.toJson(inputMap);

                EncodedRequestt encodeRequest = new EncodedRequestt();
                AY desN = new AY();
                String encrptedInput = desN.desENC(inputString);
                encodeRequest.setInputData(encrptedInput);

                ApiClientFactory.getEprsClient(activity).create(TradeAppService.class).validateDealerForEprs(encodeRequest)
                        .enqueue(new ApiCallback<String>() {
                            @Override
                            public void onFailure(ApiCall<String> call, Throwable t) {
                                dialogHelper.hideProgress();
                                dialogHelper.showMessage(t.getMessage());
                            }

                            @Override
                            public void onResponse(ApiCall<String> call, ApiResponse<String> response) {
                                // The progress indicator is hidden on both branches. A null body
                                // shows the HTTP response message.
                                if (response.body() != null) {
                                    dialogHelper.hideProgress();
                                    AY desC = new AY();
                                    String decrptedeOutput = new String(desC.desDC(response.body()));

                                    // The Gson instance from the enclosing method is reused inside
                                    // the callback.
                                    ValidateDealerForEPRS eprsResponse = mapper.fromJson(decrptedeOutput, ValidateDealerForEPRS.class);

                                    // Only result code 0 with a non-null result fills the form.
                                    // Otherwise the server's result description is shown, or the
                                    // not-found text when parsing returned null.
                                    if (eprsResponse != null && eprsResponse.getResultCode() == 0) {
                                        if (eprsResponse.getResult() != null) {
                                            voucherKitInput.setEnabled(true);
                                            voucherKitInput.setText(eprsResponse.getResult().getVoucherNo());
                                            voucherKitInput.setClickable(false);
                                            pinScratchInput.setText(eprsResponse.getResult().getVoucherCode());
                                            pinScratchInput.setEnabled(false);
                                            pinScratchInput.setClickable(false);
                                            voucherNo = voucherKitInput.getText().toString().trim();
                                            voucherNumber = voucherKitInput.getText().toString().trim();
                                            voucherCode = pinScratchInput.getText().toString();

                                            validateVoucher();

                                        } else {
                                            dialogHelper.showMessage(eprsResponse.getResultDesc());
                                        }
                                    } else {
                                        dialogHelper.showMessage(eprsResponse != null ? eprsResponse.getResultDesc() : getString(R.string.details_not_found));
                                    }
                                } else {
                                    dialogHelper.hideProgress();
                                    dialogHelper.showMessage(response.message());
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by the focus-loss handler, the Validate button and both voucher-fetch replies. It
     * reports the outcome only through view and field updates.
     */
    private void validateVoucher() {
        progressBox.setVisibility(View.VISIBLE);
        // An empty itemType means voucher and "VC" means VC, as set by the voucher/VC spinner.
        String voucherCat = itemType;

        // A TV-STB box sends the current kit text. Other boxes send voucherNo, which holds the
        // unmasked number in B2B mode.
        String refVC   = boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel)
                ? voucherKitInput.getText().toString().trim() : voucherNo;
        // The stored user id and type are used by default. ISDRT or ISDRO logins swap in the
        // dealer id and type from the arguments instead.
        String userId  = "" + PreferenceReader.getStoredInt(activity);
        String userType = PreferenceReader.getStoredStringThree(activity);

        if (prefs.getDecryptedString(PrefKeys.loginType()) != null
                && !prefs.getDecryptedString(PrefKeys.loginType()).trim().isEmpty()
                && (prefs.getDecryptedString(PrefKeys.loginType()).equalsIgnoreCase("ISDRT")
                || prefs.getDecryptedString(PrefKeys.loginType()).equalsIgnoreCase("ISDRO"))) {
            userType = onBehalfType;
            userId   = onBehalfId;
        }

        VoucherOrbVcValidateRequest request = new VoucherOrbVcValidateRequest();
        request.setItemType(voucherCat);
        request.setItemNo(refVC);
        request.setUserID(userId);
        request.setUserType(userType);

        Gson mapper = new Gson();
        String inputString = mapper.toJson(request);
        EncodedRequestt encodeRequest = new EncodedRequestt();
        AY desN = new AY();
        String encrptedInput = desN.desENC(inputString);
        encodeRequest.setInputData(encrptedInput);

        // The request runs on the IO scheduler and its results arrive on the main thread, so
        // onNext can update views directly.
        ApiClientFactory.getRxClient(activity).create(TradeAppService.class)
                .validateVoucherOrVc(encodeRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override
                    public void onComplete() {
                        // The progress box is hidden on completion and on error as well as in
                        // onNext, so it clears on every outcome.
                        if (activity != null) progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(String output) {
                        progressBox.setVisibility(View.GONE);
                        if (activity != null) {
                            AY desC = new AY();
                            String decrptedeOutput = new String(desC.desDC(output));
                            DebugLog.logInfo("check_data_val", "" + decrptedeOutput);

                            VoucherOrbVcValidateResponse response = mapper.fromJson(decrptedeOutput, VoucherOrbVcValidateResponse.class);

                            int errorCode = response.getErrorCode();
                            if (errorCode == 0) {

                                if (activity != null && !activity.isFinishing()) {
                                    // B2B or TV-STB skips enabling the payment layout. Only TV-STB
                                    // records lastValidatedPin and swaps Validate for Continue;
                                    // every other case enables the payment layout tree.
                                    if (fromB2BHive || boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel)){
                                        if (boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel)){
                                            lastValidatedPin=voucherKitInput.getText().toString().trim();    //saving successful validated pin
                                            validateButton.setVisibility(View.GONE);
                                            continueButton.setVisibility(View.VISIBLE);
                                        }
                                    }else {
                                        activity.setViewTreeEnabled(paymentLayout, true);

                                    }
                                    // A null item list leaves the form as it is and asks for
                                    // another try.
                                    ArrayList<CommonItem> items = response.getVoucherOrbVcValidateItem();
                                    if (items != null) {
                                        // Taken from the field, so in B2B mode this is the masked
                                        // text.
                                        validatedVoucherNo = voucherKitInput.getText().toString().trim();

                                        // When the voucher source spinner is visible and on row 2
                                        // (e-voucher), the filled code stays locked. Otherwise the
                                        // pin field is cleared and opened for manual entry.
                                        if (voucherTypeSpinner.getVisibility() == View.VISIBLE && voucherTypeSpinner.getSelectedItemPosition() == 2) {
                                            pinScratchInput.setEnabled(false);
                                            pinScratchInput.setClickable(false);
                                        } else {
                                            pinScratchInput.setText("");
                                            pinScratchInput.setEnabled(true);
                                            pinScratchInput.setClickable(true);
                                        }
                                        voucherPinIcon.setClickable(true);
                                        voucherPinIcon.setEnabled(true);

                                        // The hardware scheme comes from the second item and the
                                        // ODU flag, kitty balance and exclude flag from the first,
                                        // so the reply list must hold at least two items.
                                        hardwareSchemeId=items.get(1).getHardwareSchemeId();
                                        oduType=items.get(0).isODU();
                                        kittyBalanceText.setVisibility(View.VISIBLE);
                                        kittyBalanceText.setText("Kitty Bal:" + items.get(0).getKittyBal());
                                        excludeKittyValidate=items.get(0).getExcludeKittyValidate();

                                        // ODU "1" or "2" greys out and locks both inputs and
                                        // empties the pin, which validateInput then does not
                                        // require because only ODU "0" demands a code.
                                        if (oduType.equalsIgnoreCase("1") || oduType.equalsIgnoreCase("2")) {
                                            voucherKitInput.setEnabled(false);
                                            voucherKitInput.setClickable(false);
                                            voucherKitInput.setBackgroundColor(Color.parseColor("#CCCCCC"));
                                            pinScratchInput.setEnabled(false);
                                            pinScratchInput.setClickable(false);
                                            pinScratchInput.setText("");
                                            pinScratchInput.setBackgroundColor(Color.parseColor("#CCCCCC"));
                                        } else {
                                            if (voucherTypeSpinner.getVisibility() == View.VISIBLE
                                                    && voucherTypeSpinner.getSelectedItemPosition() == 2) {
                                                pinScratchInput.setEnabled(false);
                                                pinScratchInput.setClickable(false);
                                            } else {
                                                pinScratchInput.setText("");
                                                pinScratchInput.setEnabled(true);
                                                pinScratchInput.setClickable(true);
                                            }

                                            // Outside B2B mode the kit field is unlocked again and
                                            // both backgrounds return to white.
                                            if (!fromB2BHive){
                                                voucherKitInput.setEnabled(true);
                                                voucherKitInput.setClickable(true);
                                                voucherKitInput.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                                pinScratchInput.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                            }
                                        }
                                    } else {
                                        kittyBalanceText.setVisibility(View.VISIBLE);
                                        activity.showAlert("Please try again.");
                                    }
                                }
                                progressBox.setVisibility(View.GONE);
                            } else {
                                activity.showAlert(response.getErrorMsg());
                                validatedVoucherNo = "";
                                voucherKitInput.setText("");
                                pinScratchInput.setText("");
                                voucherNo = "";
                                voucherKitInput.clearFocus();
                                pinScratchInput.clearFocus();
                                kittyBalanceText.setVisibility(View.VISIBLE);
                                kittyBalanceText.setText("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity != null) progressBox.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Sends the kit field text as vcNo, the stored user id, and UserType 1, then fills the pin
     * field from the reply.
     */
    private void fetchVoucherPin() {
        Gson mapper = new Gson();
        JSONObject dataJSON = new JSONObject();
        try {
            dataJSON.put("vcNo",   voucherKitInput.getText().toString().trim());
            dataJSON.put("userID", PreferenceReader.getStoredInt(activity));
            dataJSON.put("UserType", 1);
        } catch (JSONException e) {
        }

        EncodedRequestt encodeRequest = new EncodedRequestt();
        AY desN = new AY();
        String encrptedInput = desN.desENC(dataJSON.toString());
        encodeRequest.setInputData(encrptedInput);

        ApiClientFactory.getRxClient(activity).create(TradeAppService.class)
                .getVoucherPin(encodeRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override public void onSubscribe(Disposable d) {}

                    @Override
                    public void onComplete() {
                        BaseDashboardActivity b = activity;
                    }

                    @Override
                    public void onNext(String voucherOrCodeOutput) {
                        if (activity != null) {
                            AY desC = new AY();
                            String decrptedeOutput = new String(desC.desDC(voucherOrCodeOutput));
                            VoucherPinResponse pinResponse = mapper.fromJson(decrptedeOutput, VoucherPinResponse.class);

                            int errorCode = pinResponse.getErrorCode();
                            String errorMessage = pinResponse.getErrorMsg();

                            // Error code 0 with a non-empty result fills the pin and disables the
                            // icon so the pin is not fetched again. An empty result asks for a
                            // retry, and a non-zero code shows the message and clears the pin. In
                            // each of these cases the progress box is then hidden and the payment
                            // layout enabled.
                            if (errorCode == 0) {
                                if (!pinResponse.getResult().equals("")) {
                                    pinScratchInput.setText(pinResponse.getResult());
                                    voucherPinIcon.setClickable(false);
                                    voucherPinIcon.setEnabled(false);
                                } else {
                                    activity.showAlert("Please try again.");
                                }
                            } else {
                                activity.showAlert(errorMessage);
                                pinScratchInput.setText("");
                            }

                            progressBox.setVisibility(View.GONE);
                            activity.setViewTreeEnabled(paymentLayout, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        BaseDashboardActivity b = activity;
                    }
                });
    }

    // ─── Open CustomerInfoFragment ────────────────────────────────────────────

    private void openCustomerInfo() {
        // Nothing is built unless validateInput passes; it shows its own alert on the first
        // failing check.
        if (validateInput()) {
            String parentVC = "";
            // Parent codes apply only to multi-room (connectionType 1): "V" for parent VC, "T" for
            // token. Parent mobile and single connections send an empty parent code and an empty
            // parent VC.
            if (parentType == 0 && connectionType == 1) {
                parentCode = "V";
                parentVC    = parentVcInput.getText().toString().trim();
            } else if (parentType == 1 && connectionType == 1) {
                parentCode = "T";
                parentVC    = parentVcInput.getText().toString().trim();
            } else {
                parentCode = "";
            }

            String boxType = boxTypeSpinner.getSelectedItem().toString();


            // Example: a box label "SD" (any case) is sent as "SD+"; other labels pass through
            // trimmed.
            if (boxType.equalsIgnoreCase("SD"))
                boxType = "SD+";

            String stbNo    = stbNoInput.getText().toString();
            CustomerInfoItem customerInfoItem;
            // B2B mode sends voucherCodeValue because the pin field is masked. Other modes send
            // the pin field text, and a TV-STB box first refreshes voucherNo from the kit field,
            // since that flow never sets voucherNo through the focus handler's compare.
            if (fromB2BHive){
                customerInfoItem =new CustomerInfoItem(productCode, activationCode,
                        parentCode, parentVC, voucherNo, voucherCodeValue, stbNo, boxType.trim(), oduType,hardwareSchemeId);
            }else {
                if (boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel)){
                    voucherNo=voucherKitInput.getText().toString().trim();
                }customerInfoItem =new CustomerInfoItem(productCode, activationCode,
                        parentCode, parentVC, voucherNo, pinScratchInput.getText().toString().trim(), stbNo, boxType.trim(), oduType,hardwareSchemeId);
            }
             customerInfoItem.setExcludeKittyValidate(excludeKittyValidate);
            customerInfoItem.setHardwareSchemeId(hardwareSchemeId);
            customerInfoItem.setOnBehalfId(onBehalfId);
            customerInfoItem.setOnBehalfType(onBehalfType);

            // Bundle keys: "STOCK_TYPE" for the item, "box_type_flag" for the raw spinner label
            // (before the SD+ change), and in B2B mode "STBNo" and "SKUNo".
            Bundle bundle = new Bundle();
            bundle.putSerializable("STOCK_TYPE", customerInfoItem);
            bundle.putString("box_type_flag", boxTypeSpinner.getSelectedItem().toString());
            if (fromB2BHive){
                bundle.putString("STBNo",inStockStb.getSTBNo());
                bundle.putString("SKUNo",inStockStb.getSKUNo());
            }
            Fragment frag = new CustomerInfoFragment();
            frag.setArguments(bundle);

            // requireNonNull fails at once if the fragment has no manager. The back-stack entry
            // lets Back return to this fragment, whose cached root view still holds the entries.
            FragmentManager m = getFragmentManager();
            Objects.requireNonNull(m);
            FragmentTransaction fragmentTransaction = m.beginTransaction();
            fragmentTransaction.replace(R.id.container_place_holder, frag, "FragmentInstCustomerInfo");
            fragmentTransaction.addToBackStack("FragmentInstCustomerInfo");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private boolean validateInput() {
        // Checks run in order and the first failure alerts and returns false. The voucher fields
        // are refreshed from the inputs first, so later steps see the current text.
        voucherNumber = voucherKitInput.getText().toString().trim();
        voucherCode = pinScratchInput.getText().toString();
        if (connectionType == -1) {
            activity.showAlert("Please select connection");
            return false;
        } else if (voucherActivationType == -1) {
            activity.showAlert("Please select Voucher/VC type.");
            return false;
        } else if (voucherNumber.trim().equals("") && voucherActivationType == 0) {
            activity.showAlert("Voucher No is Missing.");
            return false;
        } else if (voucherNumber.trim().length() > 20) {
            activity.showAlert("Voucher No should not more than 20 Character.");
            return false;
        } else if (!boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel) && (oduType.equalsIgnoreCase("0") && voucherCode.trim().equals("") && voucherActivationType == 0)) {
            activity.showAlert("Voucher Code is Missing.");
            return false;
        } else if (voucherNumber.trim().equals("") && voucherActivationType == 1) {
            activity.showAlert("VC No is Missing.");
            return false;
        } else if (voucherNumber.trim().length() > 0 && voucherNumber.trim().length() < 11 && voucherActivationType == 1) {
            activity.showAlert("Invalid VC No.");
            return false;
        } else if (stbNoInput.getText().toString().trim().equals("") && voucherActivationType == 1) {
            activity.showAlert("STB No is Missing.");
            return false;
        } else if (boxTypeSpinner.getSelectedItemPosition() == 0) {
            activity.showAlert("Please select box type.");
            return false;
        } else if (parentType == -1 && productCode == 29) {
            activity.showAlert("Please select parent type.");
            return false;
        } else if (parentType == 0
                && parentVcInput.getText().toString().trim().equals("")
                && productCode == 29) {
            activity.showAlert("Parent VC is Missing.");
            return false;
        } else if (parentType == 2
                && parentVcInput.getText().toString().trim().equals("")
                && productCode == 29) {
            activity.showAlert("RMN is Missing.");
            return false;
        } else if (parentType == 2
                && parentVcInput.getText().toString().length() < 10
                && productCode == 29) {
            activity.showAlert("Invalid RMN.");
            return false;
        } else if (parentType == 0
                && parentVcInput.getText().toString().length() > 0
                && parentVcInput.getText().toString().length() < 11
                && productCode == 29) {
            activity.showAlert("Parent VcNO. must be of 11 digit.");
            return false;
        } else if (parentType == 1
                && parentVcInput.getText().toString().trim().equals("")
                && productCode == 29) {
            activity.showAlert("Parent Token is Missing.");
            return false;
        }

        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseDashboardActivity; the cast fails for any other context. A new
        // DialogHelper2 is made on each attach.
        activity = (BaseDashboardActivity) context;
        dialogHelper = new DialogHelper2(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent keys leave the field defaults, so without arguments the screen runs in normal,
        // non-B2B mode with empty dealer ids.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("entityType")) {
                entityType = arguments.getString("entityType");
            }
            if (arguments.containsKey("DL_ID")) {
                onBehalfId = arguments.getString("DL_ID");
            }
            if (arguments.containsKey("DL_TYPE")) {
                onBehalfType = arguments.getString("DL_TYPE");
            }
            if (arguments.containsKey("isComingFromB2BHive")) {
                fromB2BHive = arguments.getBoolean("isComingFromB2BHive");
            }

            if (arguments.containsKey("inStockStbItem")) {
                inStockStb = (InStockStbResponse.Result) arguments.getSerializable("inStockStbItem");
            }

        }


        // prefs and the location-bound DishApiClient are ready before onCreateView, where the
        // views that use them are bound.
        prefs = SessionManager.obtain(getActivity());
        String loc = prefs.getDecryptedString(PrefKeys.location() != null ? PrefKeys.location() : "");
        mobileVcChecker = new DishApiClient(getActivity(), loc);
        // Declaring an options menu makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_tablet, menu);
        super.onCreateOptionsMenu(menu, inflater);
        MenuItem yourSelectedPack = menu.findItem(R.id.yourSelectedPack);
        MenuItem itemBtnLogout = menu.findItem(R.id.btnLogout);
        if (entityType != null && (!entityType.equalsIgnoreCase("ADL") || !entityType.equalsIgnoreCase("SA-E") || !entityType.equalsIgnoreCase("FOS"))) {
            itemBtnLogout.setVisible(false);
        } else
            yourSelectedPack.setVisible(false);

        // ISDRT or ISDRO logins hide both the selected-pack and logout items, whatever the entity
        // type.
        if (prefs.getDecryptedString(PrefKeys.loginType()) != null && !prefs.getDecryptedString(PrefKeys.loginType()).trim().isEmpty() && (prefs.getDecryptedString(PrefKeys.loginType()).equalsIgnoreCase("ISDRT") || prefs.getDecryptedString(PrefKeys.loginType()).equalsIgnoreCase("ISDRO"))){
            yourSelectedPack.setVisible(false);
            itemBtnLogout.setVisible(false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only once per instance. Coming back from
        // CustomerInfoFragment reuses it, so the entries and listeners survive, and the
        // transaction details are reset only on that first creation.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_godirect_stocktype, container, false);
            SubscriptionSession.getInstance().setTransactionDetails(null);
            this.bindViews(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the activity makes the pending callbacks' null checks skip their view updates.
        this.activity = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Logout is delegated to the activity's confirmLogout; the selected-pack item opens
        // VcSearchFragment in the same container with a back-stack entry.
        if (itemId == R.id.btnLogout) {
            activity.confirmLogout();
            return true;
        } else if (itemId == R.id.yourSelectedPack) {
            VcSearchFragment setVCFragment = new VcSearchFragment();
            (activity)
                    .getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, setVCFragment, "UtilityCallDetail")
                    .addToBackStack("UtilityCallDetail").commit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set on every resume, so it comes back after returning from another
        // screen.
        activity.setToolbarContent("Installation");
    }

    private void bindViews(View view) {
        // Views are looked up before any spinner is set up, because each spinner listener touches
        // other views. initBoxTypeSpinner runs before initVoucherActivationSpinner, which reads
        // the box selection, and fromB2BHive and inStockStb must already be set by onCreate.
        new Handler();

        continueButton     = view.findViewById(R.id.btnContinue);
        validateButton     = view.findViewById(R.id.btnValidate);
        resetButton        = view.findViewById(R.id.btnReset);
        cancelButton       = view.findViewById(R.id.btnCancel);
        connectionTypeSpinner = view.findViewById(R.id.spnConnetionType);
        boxTypeSpinner     = view.findViewById(R.id.spnBoxType);
        dongleCheckBox     = view.findViewById(R.id.stbdongleChk);
        parentTypeSpinner  = view.findViewById(R.id.spnParentType);
        voucherVcSpinner   = view.findViewById(R.id.spnVoucherVC);
        voucherKitInput    = view.findViewById(R.id.txtVoucherKit);
        stbNoInput         = view.findViewById(R.id.txtSTBNo);
        pinScratchInput    = view.findViewById(R.id.txtPinScratchCode);
        parentVcInput      = view.findViewById(R.id.txtParentVC);
        parentVcRow        = view.findViewById(R.id.parentVCLayout);
        parentTypeRow      = view.findViewById(R.id.parentTypeLayout);
        stbNoRow           = view.findViewById(R.id.STBNoLayout);
        pinScratchRow      = view.findViewById(R.id.pinscratchLayout);
        parentVcLabel      = view.findViewById(R.id.lblParentVC);
        voucherOrVcLabel   = view.findViewById(R.id.lblvoucherORVC);

        voucherPinIcon     = view.findViewById(R.id.btnVoucherPin);
        progressBox        = view.findViewById(R.id.loadProgressBarBox);
        paymentLayout      = view.findViewById(R.id.layoutPayment);
        kittyBalanceText   = view.findViewById(R.id.txtKittyBal);
        // The pin icon stays disabled until validateVoucher succeeds.
        voucherPinIcon.setClickable(false);
        voucherPinIcon.setEnabled(false);

        voucherTypeRow   = view.findViewById(R.id.TableRowVoucherType);
        voucherTypeSpinner = view.findViewById(R.id.SpinnerVoucherType);

        // Listeners
        continueButton.setOnClickListener(v -> onContinueClicked(v));
        // In B2B mode reset is disabled and given no listener, so the locked form cannot be
        // cleared.
        if (fromB2BHive)
            resetButton.setEnabled(false);
        else
            resetButton.setOnClickListener(v -> onResetClicked(v));
        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        // The parent and STB rows start hidden; the connection and voucher/VC listeners reveal
        // them as needed.
        parentVcRow.setVisibility(View.GONE);
        parentTypeRow.setVisibility(View.GONE);
        stbNoRow.setVisibility(View.GONE);

        initConnectionTypeSpinner();
        initVoucherVcSpinner();
        initBoxTypeSpinner();
        initParentTypeSpinner();
        initVoucherActivationSpinner();

        voucherKitInput.setOnFocusChangeListener(
                (v, hasFocus) -> onVoucherFocusChanged(v, hasFocus));

        voucherPinIcon.setOnClickListener(v -> onVoucherPinClicked(v));
        validateButton.setOnClickListener(v -> onValidateClicked(v));

        voucherKitInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the TV-STB flow reacts. Example: after "ABC123" validates, typing "ABC12"
                // shows Validate, and retyping "abc123" matches ignoring case and shows Continue
                // again.
                if (boxTypeSpinner.getSelectedItem().equals(AppConstants.tvStbLabel)) {
                    if (lastValidatedPin.isBlank()) {
                        validateButton.setVisibility(View.VISIBLE);
                        continueButton.setVisibility(View.GONE);
                    } else {
                        // Compare current text with last validated one
                        if (lastValidatedPin.equalsIgnoreCase(s.toString().trim())) {
                            validateButton.setVisibility(View.GONE);
                            continueButton.setVisibility(View.VISIBLE);
                        } else {
                            // User retyped/different pin — force validate again
                            validateButton.setVisibility(View.VISIBLE);
                            continueButton.setVisibility(View.GONE);
                        }
                    }
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }
    private void onValidateClicked(View v) {
        // The Validate button always calls the server, even when the text equals the last
        // validated value.
        validateVoucher();
    }


    @Override
    public void onVcItemsLoaded(ArrayList<VCItem> arrayList, Boolean success) {
        // A non-empty successful result is split by size: none shows an alert, one fills the field
        // directly, and several open a choice dialog.
        if (arrayList != null && success) {
            progressBox.setVisibility(View.VISIBLE);
            if (arrayList.size() == 0) {
                progressBox.setVisibility(View.GONE);
                activity.showAlert("Please enter proper VC No. or Mobile no.");
            } else if (arrayList.size() == 1) {
                // Row 1 is parentType 0 (parent VC). Its listener only changes the label, so the
                // VC number set next is kept.
                parentTypeSpinner.setSelection(1);
                parentVcInput.setText("");
                parentVcInput.setText(""+arrayList.get(0).getVcNO().trim());
            }else {
                showMultiVcDialog(arrayList);
            }
        }else {
            progressBox.setVisibility(View.GONE);
        }

        if (!activity.isFinishing()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder
                    .setMessage(activity.getResources().getString(R.string.net_prob_msg))
                    .setCancelable(false)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();

            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showMultiVcDialog(ArrayList<VCItem> vcItems) {
        // Each row shows one VC. A tap closes the dialog, switches to parent VC, and puts the
        // chosen number in the parent field, the same as the single-match case.
        if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.multivc_dialog);

            ListView lv = (ListView) dialog.findViewById(R.id.list);
            VcListAdapter adapter = new VcListAdapter(activity, vcItems);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    dialog.dismiss();
                    parentTypeSpinner.setSelection(1);
                    parentVcInput.setText("");
                    parentVcInput.setText("" + vcItems.get(position).getVcNO());
                }
            });

            dialog.show();
        }
    }

    /**
     * zeroOffset is 0, so the count equals the list size. getItem and getItemId return the
     * position, not the VCItem; the click handler reads the list directly.
     */
    class VcListAdapter extends BaseAdapter {
        private LayoutInflater inflater=null;
        private ArrayList<VCItem> vcItems = new ArrayList<VCItem>();
        private final int zeroOffset = 0;

        public VcListAdapter(Activity activity, ArrayList<VCItem> vcItems) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.vcItems = vcItems;
        }
        @Override
        public int getCount() {
            return vcItems.size() - zeroOffset;
        }

        @Override
        public Object getItem(int position) {
            return position + zeroOffset;
        }

        @Override
        public long getItemId(int position) {
            return position + zeroOffset;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            // A recycled row view is reused, and a new one is inflated only when none is given.
            if (vi == null) {
                vi = inflater.inflate(R.layout.multivc_row, null);
            }

            TextView vcno = (TextView) vi.findViewById(R.id.vcno);
            TextView name = (TextView) vi.findViewById(R.id.name);
            LinearLayout row3 = (LinearLayout) vi.findViewById(R.id.row3);
            LinearLayout row2 = (LinearLayout) vi.findViewById(R.id.row2);
            // The second and third lines of each row stay hidden. The first shows the VC number
            // followed by its connection type in square brackets, and the name line shows the
            // subscriber name.
            row3.setVisibility(View.GONE);
            row2.setVisibility(View.GONE);

            vcno.setText(this.vcItems.get(position).getVcNO() + " [" + this.vcItems.get(position).getConnectionType() + "]");
            name.setText(this.vcItems.get(position).getSubscriberName());
            return vi;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }



}

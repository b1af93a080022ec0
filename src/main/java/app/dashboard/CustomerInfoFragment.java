/*
 * Collects a customer's name, address, mobile number and pin code for an installation booking,
 * validates the form, asks the server whether ODU is available and then replaces itself with the
 * offer-selection fragment, passing a CustomerInfoItem and a GeoLocation. Setup runs once, from
 * onCreateView through initViews, which reads the incoming CustomerInfoItem, wires the listeners
 * and starts the language, promoter and (for connection type 29) parent-connection lookups. Every
 * server call builds a JSON payload with Gson and passes it through AY's desENC into an
 * EncodedRequestt. It runs on the io scheduler, and the desDC result of the reply is handled on
 * the main thread. Leaving the pin code field calls fetchGeoLocation, which calls fetchLocalities
 * and sets geoLocation, lastVerifiedPin and the city; validateForm and checkOdu later rely on that
 * state. A scanned Aadhaar QR can fill the form through startQrScan, onActivityResult and
 * parseAadhaarXml.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;

import app.util.DialogUtils;
import app.util.DebugLog;
import util.PrefKeys;
import app.util.SessionManager;

import app.session.PreferenceReader;
import com.google.gson.Gson;
import app.config2.HintSpinnerAdapter;
import app.adapter2.LanguageAdapter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import request.RequestParams;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetLocalityByPinCodeResult;
import in.evrolor.model.LanguageItem;
import in.evrolor.model.LanguageItemNew;
import in.evrolor.model.LanguageRequest;
import in.evrolor.model.LanguageResponse;
import in.evrolor.model.LocalityPinCodeResponse;
import in.evrolor.model.ODUResponse;
import in.evrolor.model.ParentConnectionDetail;
import in.evrolor.model.PinCodeResponse;
import in.evrolor.model.Promoter;
import in.evrolor.model.PromoterResponse;
import in.evrolor.utilities.CustomException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Fields hold view references, values picked in the spinners, the pin verification state and
 * values parsed from a scanned QR. They live as long as the fragment. The view is inflated only
 * once, so the fields and the entered text survive a return from the back stack.
 */
public class CustomerInfoFragment extends BaseFragment {
    private EditText officeNoInput;
    private AppCompatSpinner languageSpinner;
    private EditText pinCodeInput;
    private TableRow languageRow;
    private EditText cityInput;
    private TableRow consentRow;
    private EditText streetInput;
    private CheckBox whatsAppConsent;
    private EditText landmarkInput;
    private TextView languageTitle;
    private EditText altMobileInput;
    private TableRow promoterRow;
    private SessionManager preferences;
    private Spinner promoterSpinner;
    /**
     * Last non-null key listener seen by setFieldEditable. It is shared by every field passed to
     * that method, so re-enabling a field restores whichever listener was stored most recently.
     */
    private KeyListener savedKeyListener;
    private BaseDashboardActivity activity;
    private CustomerInfoItem customerInfo;
    private LinearLayout progressBox;
    private TableLayout paymentLayout;
    private View rootView;
    private TableRow localityRow;
    private RadioButton aadhaarRadio;
    private RadioButton manualRadio;
    private TextView uidText;
    /**
     * Copied from the selected promoter's isFilled flag. validateForm refuses a chosen promoter
     * while this is false.
     */
    boolean promoterFilled;
    TradeAppService apiService;
    private Button continueButton;
    private Button resetButton;
    private Button cancelButton;
    private EditText spokenWithInput;
    private EditText customerNameInput;
    private EditText houseNoInput;
    private Spinner localitySpinner;
    private EditText mobileNoInput;
    /**
     * Zero-based index into the promoter list, derived from the spinner position minus the hint
     * row. validateForm reads a value of 0, together with promoterId 0, as no promoter chosen.
     */
    int promoterPosition = 0;
    /**
     * Sent as the parent channel count for parent type T in proceedToOffers, in place of the
     * parent detail's own count.
     */
    int multiTvChannelCount = 0;
    /**
     * Pin code most recently sent for geolocation lookup. The focus listener and validateForm
     * compare the field text against it so the same pin is not sent twice. A network error or an
     * HD rejection clears it so the same pin can be retried.
     */
    private String verifiedPinCode = "";
    /**
     * Filled from the parent connection detail, which is loaded only for connection type 29.
     * Otherwise packageId and discountedAmount stay 0 when passed to the offers screen.
     */
    private int packageId = 0;
    private int discountedAmount = 0;
    /**
     * Set either by an accepted pin lookup or from the parent detail IDs. checkOdu reads its state
     * row id, and validateForm treats null as a pin not yet verified.
     */
    private GeoLocation geoLocation = null;
    /**
     * Trimmed pin text accepted by the last successful geolocation reply. It is set together with
     * geoLocation and cleared when the reply refuses an HD installation.
     */
    private String lastVerifiedPin = "";
    /**
     * Promoter picked in the spinner. It stays 0 until a non-hint row is chosen, and it is cleared
     * when validateForm finds the promoter's attendance flag false.
     */
    private int promoterId = 0;
    /**
     * Role string read from stored preferences in initViews. When it equals ASEDS, ignoring case,
     * the promoter row is shown and a promoter becomes compulsory.
     */
    private String userRole = "";
    /**
     * Locality picked from the spinner. The name is placed before the street text in the address
     * sent on, and the id goes into the CustomerInfoItem.
     */
    private String localityName = "";
    private int localityId = 0;
    /**
     * Values from uid down to city are filled by parseAadhaarXml. fillFormFromAadhaar copies only
     * some of them into the form; the others are kept but not shown.
     */
    private String uid = "";
    private String customerName = "";
    private String gender = "";
    private String yearOfBirth = "";
    private String careOf = "";
    private String village = "";
    private String postOffice = "";
    private String district = "";
    private String state = "";
    private String pinCode = "";
    private String pendingAddressField = "";
    private int pendingCount = 0;
    private String houseNo = "";
    private String street = "";
    private String dateOfBirth = "";
    private String landmark = "";
    private String locality = "";
    private int pendingStatus = 0;
    private int pendingStep = 1;
    private String mobileNumber = "";
    private String city = "";
    private String boxType = "";
    /**
     * Taken from the parent detail and passed as the last CustomerInfoItem constructor argument.
     * It stays 0 when there is no parent lookup.
     */
    private int parentIsHd = 0;
    /**
     * Mirrors the consent checkbox: it is true while the language row is shown with the mandatory
     * title.
     */
    private boolean languageMandatory = false;
    /**
     * When non-blank for connection type 29, populateLanguages preselects the matching language,
     * locks it and ticks the consent box.
     */
    String preferredLanguageCode = "";
    /**
     * The sorted list given to the language spinner. Spinner positions index into this list
     * directly.
     */
    ArrayList<LanguageItemNew> languageItems = null;
    /**
     * Non-null only after the parent lookup succeeds. proceedToOffers copies the parent's pricing
     * values into geoLocation only in that case.
     */
    private ParentConnectionDetail parentDetail = null;
    /**
     * Read from the arguments when present. stbNo and skuNo are forwarded to the offers screen
     * only when both are non-blank.
     */
    private String skuNo = "";
    private String stbNo = "";
    /**
     * Language at the spinner's current position. It is sent on only when the consent box is
     * checked.
     */
    LanguageItemNew selectedLanguage = null;

    /**
     * load data
     *
     * @param promoters
     */
    private void populatePromoters(ArrayList<Promoter> promoters) {
        // fill promoters in spinner
        ArrayAdapter<Promoter> promoterArrayAdapter = new ArrayAdapter<>(
                activity, R.layout.custom_spinner_item_bold, promoters);
        // Each promoter is shown with the bold layouts, and the promoter's own toString gives the
        // text of each row.
        promoterArrayAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        promoterSpinner.setPrompt("Select Promoter");
        // HintSpinnerAdapter adds a hint row at position 0, so every spinner position is one ahead
        // of its list index.
        promoterSpinner.setAdapter(new HintSpinnerAdapter(promoterArrayAdapter, R.layout.nothingselected, activity));

        promoterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // Picking the hint row leaves the earlier promoter values unchanged. For example,
                // spinner position 3 stores index 2, promoters.get(2)'s id and its isFilled flag.
                if (pos != 0) {
                    promoterPosition = pos != 0 ? pos - 1 : pos;
                    promoterId = promoters.get(promoterPosition).getPromoterID();
                    promoterFilled = promoters.get(promoterPosition).isFilled();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * proceed to the offers screen
     *
     * @param isODU
     */
    private void proceedToOffers(boolean isODU) {
        // The address is the chosen locality name, a comma, then the street text. For example,
        // locality "Sector 5" and street "Main Road" give "Sector 5, Main Road". With no locality
        // chosen, it starts with an empty name and the comma.
        String add = localityName + ", " + streetInput.getText().toString();
        // This local uid is separate from the QR uid field. It holds the house number text and is
        // passed in that constructor position.
        String uid = houseNoInput.getText().toString();
        // Connection, box, parent, voucher, hardware and installation values come unchanged from
        // the incoming customerInfo. Name, contact, pin and address come from the form. The
        // customer name text fills two constructor positions.
        CustomerInfoItem temp = new CustomerInfoItem(
                customerInfo.getConnectionType(),
                customerInfo.getBoxType(),
                customerInfo.getParentType(),
                customerInfo.getParentNo(),
                customerInfo.getItemNoValue(),
                customerInfo.getVoucherPinCode(),
                customerInfo.getStbNo(),
                packageId,
                customerInfo.getInstallationType(),
                customerNameInput.getText().toString(),
                customerNameInput.getText().toString(),
                uid,
                mobileNoInput.getText().toString(),
                pinCodeInput.getText().toString(),
                add,
                customerInfo.getIsODU(),
                promoterId,
                altMobileInput.getText().toString().trim(),
                officeNoInput.getText().toString().trim(),
                localityId,
                customerInfo.getParentHWType(),
                landmarkInput.getText().toString(),
                parentIsHd);
        // Values the constructor does not take are copied across afterwards, along with the ODU
        // result from checkOdu and the consent state.
        temp.setExcludeKittyValidate(customerInfo.getExcludeKittyValidate());
        temp.setHardwareSchemeId(customerInfo.getHardwareSchemeId());
        temp.setODUAvailable(isODU);
        temp.setWhatsAppConsent(whatsAppConsent.isChecked());
        // A language code is sent only when the consent box is ticked and a language has been
        // selected. Otherwise an empty string is stored.
        if (selectedLanguage!=null && whatsAppConsent.isChecked())
            temp.setLanguageName(selectedLanguage.getLanguageCode());
        else
            temp.setLanguageName("");

        temp.setOnBehalfId(customerInfo.getOnBehalfId());
        temp.setOnBehalfType(customerInfo.getOnBehalfType());

        Bundle args = new Bundle();
        args.putSerializable("CUSTOMER_INFO", temp);

        // parentDetail is set only by ParentDetailTask, which runs only for connection type 29.
        // The parent pricing and discount values therefore reach the next screen only for that
        // type.
        if (parentDetail != null) {
            geoLocation.setIsParentOldReguime(parentDetail.getIsParentOldReguime());
            geoLocation.setParentSchemeID(parentDetail.getParentSchemeID());
            // Parent type T, compared ignoring case, uses this fragment's multiTvChannelCount. Any
            // other parent type takes the count from the parent detail.
            if (customerInfo.getParentType().equalsIgnoreCase("T")) {
                geoLocation.setParentChennalCountForMultiTV(multiTvChannelCount);
            } else {
                geoLocation.setParentChennalCountForMultiTV(parentDetail.getParentChennalCountForMultiTV());
            }
            geoLocation.setNcfAmmountForChildConnectionWithTax(parentDetail.getNcfAmmountForChildConnectionWithTax());
            geoLocation.setNcfAmmountForChildConnectionWithoutTaX(parentDetail.getNcfAmmountForChildConnectionWithoutTaX());
            geoLocation.setNcfAmmountForParentAlacarteAmountWithoutTax(parentDetail.getNcfAmmountForParentAlacarteAmountWithoutTax());
            geoLocation.setNcfAmmountForParentAlacarteAmountWithTax(parentDetail.getNcfAmmountForParentAlacarteAmountWithTax());
            geoLocation.setDiscountedAmount(discountedAmount);
        }
        args.putSerializable("GEOLOCATION", geoLocation);
        args.putString("box_type_flag", boxType);
        // Both numbers must be present for either to be forwarded. If one is blank, neither key is
        // put in the arguments.
        if (!skuNo.isBlank() && !stbNo.isBlank()) {
            args.putString("STBNo", stbNo);
            args.putString("SKUNo", skuNo);
        }
        // The offers fragment gets its data only through the args bundle built above:
        // CUSTOMER_INFO, GEOLOCATION, box_type_flag and optionally STBNo/SKUNo.
        Fragment packageSelectionFragment = new in.evrolor.fragment.FragmentGetAllOfferDetails_New();

        FragmentManager manager = getFragmentManager();
        packageSelectionFragment.setArguments(args);

        // The transaction replaces whatever is in the container. Any exception raised while
        // building or committing it is caught and ignored, so the user stays on this form.
        FragmentTransaction transaction = null;
        try {
            if (manager != null) {
                transaction = manager.beginTransaction();
            }

            transaction.replace(
                    R.id.container_place_holder, packageSelectionFragment);

            // Adding to the back stack lets back return to this form. Its kept rootView still
            // holds the entered values.
            transaction.addToBackStack(
                    "FragmentGetAllOfferDetails");
            // commitAllowingStateLoss lets the replace go through even if the activity has already
            // saved its instance state.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    /**
     * initialize views
     *
     * @param view root view
     */
    private void initViews(View view) {
        // Service built from the default client. The request methods below each build their own
        // service through getClient(activity) instead.
        apiService = ApiClientFactory.getDefaultClient().create(TradeAppService.class);
        Bundle args = getArguments();
        if (args != null) {
            // The incoming CustomerInfoItem is read from the STOCK_TYPE key. Most later steps call
            // methods on customerInfo, so this argument is needed before they run.
            customerInfo = (CustomerInfoItem) args.getSerializable("STOCK_TYPE");
            boxType = args.getString("box_type_flag");
            if (args.containsKey("STBNo"))
                stbNo = args.getString("STBNo");
            if (args.containsKey("SKUNo"))
                skuNo = args.getString("SKUNo");
        }
        // This role string is the one later compared with ASEDS to decide on promoter handling.
        userRole = PreferenceReader.getStoredStringOne(activity);
        continueButton = view.findViewById(R.id.btnContinue);
        resetButton = view.findViewById(R.id.btnReset);
        cancelButton = view.findViewById(R.id.btnCancel);
        // initialize views reference
        spokenWithInput = view.findViewById(R.id.txtSpokenWith);
        customerNameInput = view.findViewById(R.id.txtCustName);
        houseNoInput = view.findViewById(R.id.txtHouseNo);
        localitySpinner = view.findViewById(R.id.txtLocality);
        mobileNoInput = view.findViewById(R.id.txtMobileNo);
        officeNoInput = view.findViewById(R.id.txtOfficeNo);
        pinCodeInput = view.findViewById(R.id.txtPinCode);
        cityInput = view.findViewById(R.id.txtCityName);
        streetInput = view.findViewById(R.id.txtStreetNo);
        landmarkInput = view.findViewById(R.id.txtLandMark);
        altMobileInput = view.findViewById(R.id.txtAltMobileNo);
        promoterSpinner = view.findViewById(R.id.spnPromoter);
        promoterRow = view.findViewById(R.id.promoterLayout);
        progressBox = view.findViewById(R.id.loadProgressBarBox);
        paymentLayout = view.findViewById(R.id.layoutPayment);
        localityRow = view.findViewById(R.id.localityRow);
        aadhaarRadio = view.findViewById(R.id.rbtAadhaar);
        manualRadio = view.findViewById(R.id.rbtManual);
        uidText = view.findViewById(R.id.txtUID);
        languageSpinner = view.findViewById(R.id.language_spinner);
        languageRow = view.findViewById(R.id.language_row);
        consentRow = view.findViewById(R.id.check_consent);
        whatsAppConsent = view.findViewById(R.id.whatsap_consent);
        languageTitle = view.findViewById(R.id.lang_title);
        // The language row starts hidden and the consent row shown. Ticking consent reveals the
        // language choice.
        languageRow.setVisibility(View.GONE);
        consentRow.setVisibility(View.VISIBLE);
        mobileNoInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (customerInfo.getConnectionType() != 29) {
                    if (charSequence.length() >= 10) {
                        if (charSequence.length() == 10) {
                        }
                    }
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });
        // Both branches move the language spinner back to position 1. Ticking also switches the
        // title to the mandatory text and shows the row. Unticking restores the plain title and
        // hides the row.
        whatsAppConsent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (compoundButton.isChecked()) {
                    languageTitle.setText(getResources().getString(R.string.language_madatory));
                    languageSpinner.setSelection(1);
                    languageMandatory = true;
                    languageRow.setVisibility(View.VISIBLE);
                } else {
                    languageSpinner.setSelection(1);
                    languageTitle.setText(getResources().getString(R.string.language));
                    languageMandatory = false;
                    languageRow.setVisibility(View.GONE);
                }
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a form that passes every check goes on to checkOdu, whose reply opens the
                // offers screen.
                DialogUtils.disableViewBriefly(v);
                // on continue
                if (validateForm()) {
                    // check odu
                    checkOdu();
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset form
                resetForm();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel pops the back stack, leaving this form without sending anything.
                activity.getSupportFragmentManager().popBackStack();
            }
        });
        resetButton.setClickable(true);
        // on pincode change event
        pinCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // A lookup starts only when the field loses focus holding exactly six trimmed
                // characters that differ from verifiedPinCode. For example, typing 110001 and
                // moving on sends it once; focusing and leaving again without a change does
                // nothing. verifiedPinCode is stored before the internet check, so the same pin is
                // not resent until a failure clears it.
                if (!hasFocus && !pinCodeInput.getText().toString().trim().equals("")) {
                    if (!verifiedPinCode.equals(pinCodeInput.getText().toString().trim())
                            && pinCodeInput.getText().toString().trim().length() == 6) {
                        // start verification
                        verifiedPinCode = pinCodeInput.getText().toString().trim();
                        try {
                            if (activity.checkInternet()) {
                                fetchGeoLocation();
                            } else {
                                activity.showAlert(getString(R.string.no_internet));
                            }
                        } catch (Exception e) {
                            // show error message
                            localityRow.setVisibility(View.GONE);
                            // Any exception while starting the lookup hides the locality row and
                            // puts its spinner back on the hint before the alert is shown.
                            localitySpinner.setSelection(0);
                            activity.showAlert("GeoLocation problem:" + e.getMessage());
                        }
                    }
                }
            }
        });
        try {
            // Connection type 29 takes its details from a parent connection. Reset is hidden, and
            // the parent lookup runs in ParentDetailTask when the device is online.
            if (customerInfo.getConnectionType() == 29) {
                resetButton.setVisibility(View.INVISIBLE);
                if (activity.checkInternet()) {
                    new ParentDetailTask().execute();
                } else {
                    activity.showAlert(getString(R.string.no_internet));
                }
            }

            // User id and type come from stored preferences. A missing id becomes 0, and a
            // non-numeric id makes parseInt throw, which the catch below reports. This local
            // userRole is separate from the field set earlier.
            int userID;
            String userRole = preferences.getDecryptedString(PrefKeys.userTypeKey()) != null ? preferences.getDecryptedString(PrefKeys.userTypeKey()) : "";
            if (preferences.getDecryptedString(PrefKeys.userIdKey()) != null) {
                String userIdValue = preferences.getDecryptedString(PrefKeys.userIdKey());
                Objects.requireNonNull(userIdValue);
                userID = Integer.parseInt(userIdValue);
            } else {
                userID = 0;
            }

            if (activity.checkInternet()) {
                fetchLanguages(userID, userRole);
            } else {
                activity.showAlert(getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // Any exception from the parent or language setup above ends here, so a stored id that
            // cannot be parsed also skips the language fetch.
            activity.showAlert("Parent Connection Detail problem:" + e.getMessage());
        }
        // This comparison uses the field read through PreferenceReader, not the local value
        // declared inside the try block above.
        if (userRole.equalsIgnoreCase("ASEDS")) {

            //fetch promoter
            try {
                // The promoter row is shown for this role even when offline; it then stays empty
                // until a later fetch fills it.
                promoterRow.setVisibility(View.VISIBLE);
                if (activity.checkInternet()) {
                    fetchPromoters();
                } else {
                    activity.showAlert(getString(R.string.no_internet));
                }
            } catch (Exception e) {
                activity.showAlert("Promoter List problem:" + e.getMessage());
            }
        }
        // Tapping the Aadhaar option starts a QR scan. The scanned text is handled in
        // onActivityResult.
        aadhaarRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQrScan();
            }
        });
    }

    /**
     * reset form to initial state
     */
    private void resetForm() {
        // Text fields are cleared. Locality and promoter go to their hint rows, and the language
        // spinner goes to position 1. promoterId, localityId, geoLocation and the two pin trackers
        // are not cleared here.
        spokenWithInput.setText("");
        customerNameInput.setText("");
        houseNoInput.setText("");
        localitySpinner.setSelection(0);
        mobileNoInput.setText("");
        officeNoInput.setText("");

        pinCodeInput.setText("");
        cityInput.setText("");
        altMobileInput.setText("");
        promoterSpinner.setSelection(0);
        landmarkInput.setText("");
        streetInput.setText("");
        // Unticking consent also fires its listener, which hides the language row and resets the
        // mandatory flag.
        whatsAppConsent.setChecked(false);
        languageSpinner.setSelection(1);
    }

    private void populateLanguages(ArrayList<LanguageItemNew> languages) {
        // The list has arrived, so the progress box is hidden before the spinner is filled.
        progressBox.setVisibility(View.GONE);
        // fill languages in spinner, sorted by name

        Collections.sort(languages, new Comparator<LanguageItemNew>() {
            @Override
            public int compare(LanguageItemNew s1, LanguageItemNew s2) {
                // Sorts the given list in place by language name using String.compareTo, so upper
                // case sorts before lower case. The caller's list is reordered as well.
                return s1.getLanguage().compareTo(s2.getLanguage());
            }

        });
        LanguageItem item = new LanguageItem();
        // The field and the spinner adapter share the same sorted list, so spinner positions match
        // its indexes.
        languageItems = languages;
        LanguageAdapter adapter = new LanguageAdapter(getActivity(), languages);
        languageSpinner.setAdapter(adapter);

        // Only connection type 29 takes a preferred language. Other types keep the visibility set
        // by the consent listener and initViews.
        if (customerInfo.getConnectionType() == 29) {
            if (preferredLanguageCode != null && preferredLanguageCode.trim().length() > 0) {
                languageRow.setVisibility(View.VISIBLE);
                consentRow.setVisibility(View.VISIBLE);
                int langIndex = 0;
                // The search starts at index 1, so index 0 never matches and langIndex 0 means no
                // match. For example, a code matching the item at index 4 selects position 4,
                // locks the spinner and ticks and locks consent.
                for (int i = 1; i < languages.size(); i++) {
                    if (preferredLanguageCode.equalsIgnoreCase(languages.get(i).getLanguageCode())) {
                        langIndex = i;
                        break;
                    }
                }
                // With no match the row stays visible but unlocked, and the consent box keeps its
                // current state.
                if (langIndex > 0) {
                    languageSpinner.setSelection(langIndex);
                    languageSpinner.setEnabled(false);
                    whatsAppConsent.setChecked(true);
                    whatsAppConsent.setClickable(false);
                }
            } else {
                // With no preferred code, the language row is hidden and only the consent box is
                // offered.
                languageRow.setVisibility(View.GONE);
                consentRow.setVisibility(View.VISIBLE);
            }

        }

        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // The language spinner has no hint row, so the position is the list index. For
                // example, position 2 selects languages.get(2). The check skips a position of -1.
                if (languageSpinner.getSelectedItemPosition() >= 0) {
                    selectedLanguage = languages.get(languageSpinner.getSelectedItemPosition());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void populateLocalities(ArrayList<GetLocalityByPinCodeResult> localities) {

        ArrayAdapter<GetLocalityByPinCodeResult> localityArrayAdapter = new ArrayAdapter<>(
                activity, R.layout.custom_spinner_item_bold, localities);
        localityArrayAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        // As with the promoter spinner, a hint row sits at position 0.
        localitySpinner.setAdapter(new HintSpinnerAdapter(localityArrayAdapter, R.layout.nothingselected, activity));
        localitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The hint row leaves the earlier locality unchanged. For example, spinner
                // position 1 stores localities.get(0)'s id and name.
                if (pos != 0) {
                    // position 0 is the hint row
                    int localityPosition = pos - 1;
                    localityId = localities.get(localityPosition).getItemID();
                    localityName = localities.get(localityPosition).getItemName();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    /**
     * check form validations
     *
     * @return false for non validated form
     */
    private boolean validateForm() {
        // Checks run in this order, and only the first failing one is shown as an alert. The
        // method returns true only when none of them applies.
        if (customerNameInput.getText().toString().equalsIgnoreCase("")) {
            activity.showAlert("Customer Name is Missing.");
        } else if (houseNoInput.getText().toString().equalsIgnoreCase("")) {
            activity.showAlert("House no. is Missing.");
        } else if (mobileNoInput.getText().toString().trim().equalsIgnoreCase("")) {
            activity.showAlert("Mobile No is Missing.");
        } else if (mobileNoInput.getText().toString().trim().length() < 10 && mobileNoInput.getText().toString().trim().length() > 0) {
            activity.showAlert("Invalid Mobile No.");
        } else if (!mobileNoInput.getText().toString().trim().equals("") && "9876".indexOf(mobileNoInput.getText().toString().trim().substring(0, 1)) == -1) {
            activity.showAlert("Mobile number should start with 9,8,7,6.");
        } else if (pinCodeInput.getText().toString().length() != 6) {
            activity.showAlert("Pincode is invalid");
        } else if (pinCodeInput.getText().toString().equalsIgnoreCase("") && customerInfo.getConnectionType() == 6) {
            activity.showAlert("Pincode is Missing.");
        } else if (!pinCodeInput.getText().toString().trim().equalsIgnoreCase(lastVerifiedPin) &&
                (customerInfo.getConnectionType() == 6 || geoLocation == null)) {
            // try again
            pinCodeInput.clearFocus();
            // When the pin differs from lastVerifiedPin and either the connection type is 6 or no
            // geoLocation exists yet, the form is not accepted. The city is cleared, and if this
            // pin was not already sent, a new lookup starts. The user must press continue again
            // after the reply.
            cityInput.setText("");
            if (!verifiedPinCode.equals(pinCodeInput.getText().toString().trim())) {
                verifiedPinCode = pinCodeInput.getText().toString().trim();
                fetchGeoLocation();
            }
        } else if (localityRow.getVisibility() == View.VISIBLE && localitySpinner.getSelectedItemPosition() == 0) {
            // Locality is required only while the row is visible, which happens when the lookup
            // returned real localities. Position 0 is the hint.
            activity.showAlert("Please select locality name.");
        } else if (cityInput.getText().toString().equalsIgnoreCase("") && customerInfo.getConnectionType() == 6) {
            // City is required only for connection type 6. For other types an empty city passes.
            activity.showAlert("City Name is Missing.");
        } else if (userRole.equalsIgnoreCase("ASEDS") && promoterPosition == 0 && promoterId == 0) {
            // check promoter spinner
            activity.showAlert("Please select promoter.");
        } else if (userRole.equalsIgnoreCase("ASEDS") && promoterId != 0 && !promoterFilled) {
            // For an ASEDS user whose chosen promoter has a false attendance flag, the choice is
            // cleared so another promoter must be picked.
            activity.showAlert("Promoter attendance not mark for the day.");
            promoterSpinner.setSelection(0);
            promoterPosition = 0;
            promoterId = 0;
        } else {
            return true;
        }

        return false;
    }

    //AadhaarCard QR Code Scan Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing's parseActivityResult returns null for a result that does not come from its own
        // scan request. That case shows the no-data toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String contents = result.getContents();
            String format = result.getFormatName(); // To get the format of the scanned barcode
            // Non-empty contents are parsed as XML. Null or empty contents are treated as a
            // cancelled scan.
            if (contents != null && !contents.isEmpty()) {
                parseAadhaarXml(contents); // Process the XML data
            } else {
                // Handle cancelled scan or no data scenario
                Toast.makeText(activity.getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
            }
        } else {
            // If no result is returned, handle the error
            Toast.makeText(activity.getApplicationContext(), "No scan data received!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before onCreateView, so activity and preferences are ready when initViews
        // uses them. The host must be a BaseDashboardActivity for the cast to succeed.
        this.activity = (BaseDashboardActivity) getActivity();
        // get local preferences reference
        preferences = SessionManager.obtain(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (rootView == null) {
            // The view is inflated and initialised only the first time. On a return from the back
            // stack the same view is reused, so entered values remain and the lookups are not
            // repeated.
            rootView = inflater.inflate(R.layout.fragment_inst_customerinfo, container, false);

            // initialize view references
            initViews(rootView);
        }

        return rootView;
    }

    public void fillFormFromAadhaar() {
        // The UID text is always replaced. The form fields are replaced only for connection type
        // 6; they are cleared first and then set from the parsed values.
        uidText.setText("");
        if (customerInfo.getConnectionType() == 6) {
            customerNameInput.setText("");
            houseNoInput.setText("");
            streetInput.setText("");
            landmarkInput.setText("");
            mobileNoInput.setText("");
            pinCodeInput.setText("");
            cityInput.setText("");
        }

        uidText.setText("" + uid);
        if (customerInfo.getConnectionType() == 6) {
            customerNameInput.setText("" + customerName);
            // The house field receives the parsed locality value, from the loc or a attribute,
            // rather than the house attribute.
            houseNoInput.setText("" + locality);
            streetInput.setText("" + street);
            landmarkInput.setText("" + landmark);
            mobileNoInput.setText("" + mobileNumber);
            // Setting the pin text does not start a lookup by itself. That waits until focus
            // leaves the field or validateForm runs.
            pinCodeInput.setText("" + pinCode);
            cityInput.setText("" + city);

        }


    }

    /**
     * Enables or disables a view and all of its descendants recursively. A disabled EditText also
     * loses focusability, and enabling one makes it focusable in touch mode again.
     */
    public void setViewTreeEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewTreeEnabled(viewGroup.getChildAt(i), enabled);
            }
        }
        // Custom tweaks
        if ((view instanceof EditText)) {
            EditText editText = (EditText) view;
            if (!enabled) {
                editText.setFocusable(false);
            } else {
                editText.setFocusableInTouchMode(true);
            }
        }
    }


    /**
     * Sends the state row id and hardware scheme id and, on any decoded reply, goes on to
     * proceedToOffers. validateForm returns true only once geoLocation is set, because
     * lastVerifiedPin is recorded together with it.
     */
    public void checkOdu() {
        // prepare payload
        progressBox.setVisibility(View.VISIBLE);
        HashMap<String, String> oduPayload = new HashMap<>();
        oduPayload.put("StateId", "" + geoLocation.getStateNameRowId());
        oduPayload.put("HWVoucherSchemeId", "" + customerInfo.getHardwareSchemeId());
        // Organization is sent as the fixed value 1, as in the other requests in this class.
        oduPayload.put("Organization", "1");

        // convert to string
        Gson mapper = new Gson();
        String payloadString = mapper.toJson(oduPayload);
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(new AY().desENC(payloadString));
        ApiClientFactory.getClient(activity)
                .create(TradeAppService.class)
                .checkOduAvailability(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String response) {
                        // getContext() returns null once the fragment is detached, and the reply
                        // is then dropped.
                        if (getContext() == null) {
                            // fragment instance destroyed
                            return;
                        }
                        if (response != null) {
                            String decrypted = new String(new AY().desDC(response));
                            DebugLog.logInfo("check_odu_res", "" + decrypted);

                            ODUResponse responseModel = mapper.fromJson(decrypted, ODUResponse.class);

                            // check result
                            boolean isODU = false;
                            // ODU counts as available only when errorCode is 0 and data is
                            // non-null. Any other reply still proceeds, with false.
                            if (responseModel.getErrorCode() == 0 && responseModel.getData() != null) {
                                isODU = responseModel.getData();
                            }
                            progressBox.setVisibility(View.GONE);

                            // Re-enables the payment area, which ParentDetailTask disables while
                            // it runs.
                            setViewTreeEnabled(paymentLayout, true);
                            proceedToOffers(isODU);

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                        // A failed request shows the generic error and leaves the user on this
                        // form.
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }

                    @Override
                    public void onComplete() {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * fetch languages for the given entity
     */
    public void fetchLanguages(int id, String type) {
        // The id and type are sent as strings; for example, an id of 0 is sent as "0".
        progressBox.setVisibility(View.VISIBLE);
        LanguageRequest req = new LanguageRequest();
        req.setEntityID("" + id);
        req.setEntityType("" + type);
        req.setOrgnization("1");

        // convert to string
        Gson mapper = new Gson();
        String payloadString = mapper.toJson(req);
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(new AY().desENC(payloadString));
        ApiClientFactory.getClient(activity)
                .create(TradeAppService.class)
                .getLanguages(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        LanguageResponse resModel;
                        try {
                            // This handler checks the activity field rather than getContext()
                            // before touching views.
                            if (activity == null) {
                                // fragment instance destroyed
                                return;
                            }
                            progressBox.setVisibility(View.GONE);

                            String decrypted = new String(new AY().desDC(response));
                            resModel = mapper.fromJson(decrypted, LanguageResponse.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A reply that cannot be decoded or parsed shows the generic error and
                            // stops before the spinner is touched.
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                            return;
                        }
                        try {
                            // With a non-empty list the spinner is filled and the row stays hidden
                            // until consent is ticked. Position 1 is set as the default, matching
                            // the reset and consent handlers.
                            if (resModel != null && resModel.getErrorCode() == 0
                                    && resModel.getLanguageItems() != null && resModel.getLanguageItems().size() > 0) {
                                languageRow.setVisibility(View.GONE);
                                populateLanguages(resModel.getLanguageItems());
                                languageSpinner.setSelection(1);
                            } else if (languageRow.getVisibility() == View.VISIBLE) {
                                languageRow.setVisibility(View.GONE);
                                languageSpinner.setSelection(1);
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * fetch localities for the verified pin code
     */
    public void fetchLocalities() {
        // The request uses verifiedPinCode, not the field text, so it asks about the pin most
        // recently sent for geolocation.
        progressBox.setVisibility(View.VISIBLE);
        HashMap<String, String> payload = new HashMap<>();
        payload.put("Pin", verifiedPinCode);
        payload.put("OrgType", "1");
        Gson jsonMapper = new Gson();
        String payloadString = jsonMapper.toJson(payload);
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(new AY().desENC(payloadString));
        ApiClientFactory
                .getClient(activity)
                .create(TradeAppService.class)
                .getLocalitiesByPinCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {

                        // A detached fragment drops the reply; progress then stays as it is.
                        if (getContext() == null) {
                            // fragment instance destroyed
                            return;
                        }
                        if (response != null) {
                            progressBox.setVisibility(View.GONE);
                            String decrypted = new String(new AY().desDC(response));
                            LocalityPinCodeResponse locResponse = jsonMapper.fromJson(decrypted, LocalityPinCodeResponse.class);

                            try {
                                if (locResponse.getLocalityByPinCodeResults().size() > 0) {
                                    // When the first item is named "Not Available", the list is
                                    // treated like an empty one. The row is hidden and its spinner
                                    // reset, so validateForm no longer asks for a locality.
                                    if(!locResponse.getLocalityByPinCodeResults().get(0).getItemName().equals("Not Available")){
                                        localityRow.setVisibility(View.VISIBLE);
                                        populateLocalities(locResponse.getLocalityByPinCodeResults());
                                    }else{
                                        if(localityRow.getVisibility() == View.VISIBLE){
                                            localityRow.setVisibility(View.GONE);
                                            localitySpinner.setSelection(0);
                                        }
                                    }

                                } else {
                                    if(localityRow.getVisibility() == View.VISIBLE){
                                        localityRow.setVisibility(View.GONE);
                                        localitySpinner.setSelection(0);
                                    }

                                }
                            } catch (Exception ex) {
                                // Any exception while reading the list, such as a null result
                                // list, hides the row and shows the generic error.
                                localityRow.setVisibility(View.GONE);
                                localitySpinner.setSelection(0);
                                activity.showAlert(getResources().getString(R.string.something_wrong));
                            }


                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }

                        progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * get geolocation
     */
    public void fetchGeoLocation() {
        // Sends verifiedPinCode with OrgType 1; the payload text comes from
        // RequestParams.toString().
        progressBox.setVisibility(View.VISIBLE);
        RequestParams pinCodeParams = new RequestParams();
        pinCodeParams.put("pinCode", verifiedPinCode);
        pinCodeParams.put("OrgType", "1");
        Gson jsonMapper = new Gson();
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(new AY().desENC(pinCodeParams.toString()));
        ApiClientFactory
                .getClient(activity)
                .create(TradeAppService.class)
                .getGeoLocationByPinCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (activity == null) {
                                // fragment instance destroyed
                                return;
                            }
                            progressBox.setVisibility(View.GONE);
                            String decrypted = new String(new AY().desDC(response));
                            PinCodeResponse resModel = jsonMapper.fromJson(decrypted, PinCodeResponse.class);
                            // Localities are fetched for every decoded reply before the
                            // geolocation is checked, so the locality list also updates for a pin
                            // that is then refused.
                            fetchLocalities();
                            if (resModel != null && resModel.getGeoLocation() != null) {
                                // getIsGoDirectCities() equal to 1 together with an installation
                                // type of HD, compared trimmed and ignoring case, is refused. The
                                // pin, city and both pin trackers are cleared so another pin can
                                // be entered, and geoLocation keeps its earlier value.
                                if (resModel.getGeoLocation().getIsGoDirectCities() == 1
                                        && customerInfo.getInstallationType().trim().equalsIgnoreCase("HD")) {

                                    activity.showAlert("HD installation call booking is not allowed for the mention area under GD scheme.");
                                    // try again
                                    lastVerifiedPin = "";
                                    verifiedPinCode = "";
                                    pinCodeInput.setText("");
                                    cityInput.setText("");
                                } else {
                                    // An accepted pin is recorded in lastVerifiedPin together with
                                    // geoLocation, which lets validateForm pass its pin check.
                                    lastVerifiedPin = pinCodeInput.getText().toString().trim();
                                    geoLocation = resModel.getGeoLocation();
                                    cityInput.setText(resModel.getGeoLocation().getCityName());
                                }

                            } else {
                                // some error
                                activity.showAlert("No Details Found.");
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        // On a network error verifiedPinCode is cleared, so leaving the field
                        // again retries the same pin.
                        verifiedPinCode = "";
                        progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                    }
                });
    }


    public void fetchPromoters() {
        // UserID comes from PreferenceReader.getStoredInt. The promoter list is passed to
        // populatePromoters only when errorCode is 0 and the list is non-empty.
        progressBox.setVisibility(View.VISIBLE);
        RequestParams payload = new RequestParams();
        payload.put("UserID", PreferenceReader.getStoredInt(activity));
        payload.put("Organization", "1");
        Gson jsonMapper = new Gson();
        EncodedRequestt encryptedRequest = new EncodedRequestt();
        encryptedRequest.setInputData(new AY().desENC(payload.toString()));
        ApiClientFactory
                .getClient(activity)
                .create(TradeAppService.class)
                .getPromoters(encryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {

                        try {
                            if (activity != null) {
                                progressBox.setVisibility(View.GONE);
                                String decrypted = new String(new AY().desDC(response));
                                PromoterResponse promoterResponse = jsonMapper.fromJson(decrypted, PromoterResponse.class);
                                // A reply with a non-zero errorCode only hides progress and shows
                                // no message.
                                if (promoterResponse != null && promoterResponse.getErrorCode() == 0) {
                                    if (promoterResponse.getPromoterResult() != null && promoterResponse.getPromoterResult().size() > 0) {
                                        // got promoters
                                        populatePromoters(promoterResponse.getPromoterResult());
                                    } else {
                                        // no promoters
                                        activity.showAlert("Please try again.");
                                    }
                                }
                            } else {
                                activity.showAlert(getResources().getString(R.string.something_wrong));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                        if (activity == null) {
                            // fragment instance destroyed
                            return;
                        }
                        progressBox.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onResume() {
        // The toolbar title is set on every resume, including a return from the offers screen.
        super.onResume();
        // change toolbar title
        activity.setToolbarContent("Installation");
    }

    /**
     * Walks every start tag and copies each known attribute into the matching field. Later tags
     * overwrite earlier ones. A field whose attribute is absent keeps its previous value,
     * including one from an earlier scan.
     */
    protected void parseAadhaarXml(String xmlData) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // Namespace processing is off, so lookups with a null namespace match plain attribute
            // names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(xmlData));

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName() != null) {
                            // full attribute names first, then the short forms
                            if (parser.getAttributeValue(null, "uid") != null) {
                                uid = parser.getAttributeValue(null, "uid");
                            } else if (parser.getAttributeValue(null, "u") != null) {
                                uid = parser.getAttributeValue(null, "u");
                            }
                            if (parser.getAttributeValue(null, "name") != null) {
                                customerName = parser.getAttributeValue(null, "name");
                            } else if (parser.getAttributeValue(null, "n") != null) {
                                customerName = parser.getAttributeValue(null, "n");
                            }
                            if (parser.getAttributeValue(null, "gender") != null) {
                                gender = parser.getAttributeValue(null, "gender");
                            } else if (parser.getAttributeValue(null, "g") != null) {
                                gender = parser.getAttributeValue(null, "g");
                            }
                            if (parser.getAttributeValue(null, "dob") != null) {
                                dateOfBirth = parser.getAttributeValue(null, "dob");
                            } else if ((parser.getAttributeValue(null, "d") != null)) {
                                dateOfBirth = parser.getAttributeValue(null, "d");
                            }
                            if (parser.getAttributeValue(null, "loc") != null) {
                                locality = parser.getAttributeValue(null, "loc");
                            } else if ((parser.getAttributeValue(null, "a") != null)) {
                                locality = parser.getAttributeValue(null, "a");
                            }
                            if (parser.getAttributeValue(null, "mobile") != null) {
                                mobileNumber = parser.getAttributeValue(null, "mobile");
                            } else if ((parser.getAttributeValue(null, "m") != null)) {
                                mobileNumber = parser.getAttributeValue(null, "m");
                            }
                            // These attributes have only one form each, with no short alternative.
                            if (parser.getAttributeValue(null, "yob") != null) {
                                yearOfBirth = parser.getAttributeValue(null, "yob");
                            }
                            if (parser.getAttributeValue(null, "co") != null) {
                                careOf = parser.getAttributeValue(null, "co");
                            }
                            if (parser.getAttributeValue(null, "house") != null) {
                                houseNo = parser.getAttributeValue(null, "house");
                            }
                            if (parser.getAttributeValue(null, "street") != null) {
                                street = parser.getAttributeValue(null, "street");
                            }
                            if (parser.getAttributeValue(null, "vtc") != null) {
                                village = parser.getAttributeValue(null, "vtc");
                            }
                            if (parser.getAttributeValue(null, "po") != null) {
                                postOffice = parser.getAttributeValue(null, "po");
                            }
                            if (parser.getAttributeValue(null, "dist") != null) {
                                district = parser.getAttributeValue(null, "dist");
                            }
                            if (parser.getAttributeValue(null, "state") != null) {
                                state = parser.getAttributeValue(null, "state");
                            }
                            if (parser.getAttributeValue(null, "pc") != null) {
                                pinCode = parser.getAttributeValue(null, "pc");
                            }
                            if (parser.getAttributeValue(null, "lm") != null) {
                                landmark = parser.getAttributeValue(null, "lm");
                            }
                            if (parser.getAttributeValue(null, "city") != null) {
                                city = parser.getAttributeValue(null, "city");
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:

                }
                // next() moves to the following event. TEXT and END_TAG events pass through the
                // switch with no effect.
                event = parser.next();
            }
            // The form is filled only after the whole document has been read without an exception.
            fillFormFromAadhaar();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            // Malformed XML shows an alert and leaves the form untouched. An IOException is only
            // logged.
            activity.showAlert("Invalid QR Code.");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When camera permission is denied, this call only requests it with request code 100 and does
     * not start a scan. When permission is held, it launches the ZXing scanner.
     */
    public void startQrScan() {
        int permissionStatus = androidx.core.content.ContextCompat.checkSelfPermission(activity.getApplicationContext(), android.Manifest.permission.CAMERA);

        // Check if camera permission is denied
        if (permissionStatus == PackageManager.PERMISSION_DENIED) {
            // Request camera permission if not granted
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 100);
        } else {
            IntentIntegrator integrator = new IntentIntegrator(activity);
            // The scanner is limited to QR codes, with rotation allowed, no beep and camera id 0.
            integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE); // Only scan QR codes
            integrator.setPrompt("Scan a Aadharcard QR Code");
            integrator.setOrientationLocked(false);
            integrator.setBeepEnabled(false);
            integrator.setCameraId(0);

            // Start scanning with IntentIntegrator
            integrator.initiateScan();
        }
    }

    public void setFieldEditable(EditText editText, boolean isEditable) {
        // The field's key listener is saved before it is cleared, so a later call can restore
        // typing. Since one field is shared, the listener restored is the last non-null one seen
        // across all fields.
        if (editText.getKeyListener() != null) {
            savedKeyListener = editText.getKeyListener();
        }

        if (!isEditable) {
            // Set a null key listener to disable typing
            editText.setKeyListener(null);
            // A light grey background marks a locked field; unlocking sets it to white.
            editText.setBackgroundColor(Color.LTGRAY); // Visually grey out
        } else {
            // Set the saved key listener to enable typing
            editText.setKeyListener(savedKeyListener);
            editText.setBackgroundColor(Color.WHITE);
        }
        // The enabled and focus flags follow isEditable, so a locked field can be neither typed
        // into nor focused.
        editText.setEnabled(isEditable);
        editText.setFocusable(isEditable);
        editText.setFocusableInTouchMode(isEditable);
    }

    /**
     * Shows a non-cancellable dialog whose Ok button leaves this form by popping the back stack.
     * If showing the dialog throws, the exception is only logged.
     */
    public void showErrorDialog(final String errMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(errMsg).setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        activity.getSupportFragmentManager().popBackStack();
                    }
                });
        Dialog dialog = builder.create();
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Loads the parent connection for connection type 29 off the main thread. onPreExecute
     * disables the payment area, and doInBackground calls DishApiClient. onPostExecute then either
     * shows the leaving error dialog, alerts for an unknown parent, or fills and locks the form.
     */
    class ParentDetailTask extends AsyncTask<Void, Void, ParentConnectionDetail> {

        /**
         * Set by doInBackground on an exception and read by onPostExecute on the main thread.
         */
        private String errorMessage;
        private boolean failed;

        @Override
        protected void onPostExecute(ParentConnectionDetail detail) {
            // handle errors
            if (failed) {
                showErrorDialog(errorMessage);
            } else {
                // use parent detail
                if (detail != null) {
                    // The parent's discount and package are kept for proceedToOffers, which passes
                    // them to the offers screen.
                    discountedAmount = detail.getDiscountedAmount();
                    packageId = detail.getPackageID();
                    // Name, house, pin, city and landmark are filled and locked. The mobile number
                    // is filled but stays editable.
                    customerNameInput.setText(detail.getCustomerName().trim());
                    setFieldEditable(customerNameInput, false);
                    houseNoInput.setText(detail.getAddress1());
                    setFieldEditable(houseNoInput, false);
                    mobileNoInput.setText(detail.getMobileno().trim());
                    pinCodeInput.setText(detail.getPincode().trim());
                    // The pin is stored as verifiedPinCode, so the focus listener does not send it
                    // again.
                    verifiedPinCode = detail.getPincode().trim();
                    setFieldEditable(pinCodeInput, false);
                    cityInput.setText(detail.getCity());
                    setFieldEditable(cityInput, false);
                    landmarkInput.setText("" + detail.getLandmark());
                    setFieldEditable(landmarkInput, false);
                    // A GeoLocation built from the parent's state, city and pin ids lets checkOdu
                    // run. An accepted fetchGeoLocation reply below replaces it with the server's
                    // copy.
                    geoLocation = new GeoLocation();
                    geoLocation.setStateNameRowId(detail.getStateID());
                    geoLocation.setCityNameRowId(detail.getCityID());
                    geoLocation.setPinCodeRowId(detail.getPinId());

                    parentDetail = detail;
                    // Reset stops responding to clicks so the locked parent values cannot be
                    // wiped.
                    resetButton.setClickable(false);

                    parentIsHd = 0;
                    parentIsHd = detail.getIsParentHD();
                    // The pin lookup runs afterwards to set lastVerifiedPin and load the
                    // localities.
                    fetchGeoLocation();
                } else {
                    // show error alert
                    activity.showAlert("Wrong Parent VC No/Token No.");
                }
            }
            // Progress is hidden and the payment area re-enabled on every outcome.
            progressBox.setVisibility(View.GONE);
            setViewTreeEnabled(paymentLayout, true);
        }

        @Override
        protected void onPreExecute() {
            // disable input area, start progress indicator
            progressBox.setVisibility(View.VISIBLE);
            setViewTreeEnabled(paymentLayout, false);
        }

        @Override
        protected ParentConnectionDetail doInBackground(Void... params) {
            // prepare request payload
            String token = preferences.getDecryptedString(PrefKeys.tokenKey() != null ? PrefKeys.tokenKey() : "");
            DishApiClient apiClient = new DishApiClient(getActivity(), token);
            try {
                ParentConnectionDetail detail = apiClient.getParentConnection(customerInfo.getParentNo(), customerInfo.getParentType());

                return detail;
            } catch (CustomException ex) {
                failed = true;
                // Both exception types set failed and keep the message for the error dialog.
                errorMessage = ex.getMessage();
            } catch (Exception ex) {
                failed = true;
                errorMessage = ex.getMessage();
            }
            // null is returned on failure. onPostExecute tells a failure apart from an unknown
            // parent by the failed flag.
            return null;
        }
    }
}

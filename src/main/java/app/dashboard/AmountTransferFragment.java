/*
 * Runs a screen that moves an amount from the signed-in entity's balance to another entity, in one
 * of two modes chosen by the "Parent" argument. When the parent is "DealerDetails" or
 * "SVTDetails", the recipient comes fixed from the fragment arguments, its fields are locked, the
 * process is "SEC" and an EPIN check guards submission. Otherwise the user picks a transfer type,
 * the tagged recipients are fetched into a spinner, and each pick is validated with the server.
 * Every server call serializes a request with Gson, encodes it with AY.desENC, posts it through
 * ApiClientFactory on an RxJava io thread and decodes the reply with AY.desDC on the main thread.
 * The fields entityId, validatedEntityId and process carry the chosen recipient and transfer type
 * between these steps, and onAttach must fill the argument fields before onCreateView runs
 * initViews.
 */
package app.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.api.ApiClientFactory;
import api.ApiService;

import app.util.ShareDialogHelper;
import util.PrefKeys;
import app.util.SessionManager;

import app.session.PinStore;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransacResponse;
import in.evrolor.model.InsertProcessForwordTrans.FocDealerTransactionRequest;
import in.evrolor.model.TaggedEntityId.TaggedEntityIdRequest;
import in.evrolor.model.TaggedEntityId.TaggedFOSResponse;
import in.evrolor.model.ValidateEntityForTransfer.ValidateEntityForTransferRequest;
import in.evrolor.model.ValidateEntityForTransfer.ValidateEntityForTransferResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen to transfer an amount to a FOS, dealer or service technician.
 */

public class AmountTransferFragment extends BaseFragment {

    /**
     * parent selects the mode. initPartValue, entityName, mobileNo, email, currentBalanceText and
     * suggestedAmountText are read from the arguments in onAttach. entityId is the recipient sent
     * in every request, process is the transfer code, and password is the stored entity password
     * sent as the last request field in fixed-recipient mode.
     */
    private String process, entityId, validatedEntityId, initPartValue, entityName, mobileNo, email, parent,currentBalanceText,suggestedAmountText, password;;
    /**
     * Amount of the last successful transfer, parsed from the amount field and written to
     * preferences after the server confirms it.
     */
    private Double transferedAmount;
    private Spinner spnTransfer, spnEntityId;
    /**
     * txtPin and txtTransferType are bound only in fixed-recipient mode, so they stay null in
     * spinner mode.
     */
    private EditText txtEntityId, txtName, txtMobileNoTrans, txtEmail, txtTransferAmt, txtRemarks, txtPin,txtTransferType;
    private Button btnSubmit, btnReset;
    /**
     * pin_layout is bound only in fixed-recipient mode. loadProgressBarBox is shown while a
     * request is in flight.
     */
    private LinearLayout loadProgressBarBox,layout_current_balance , layout_suggested_balance, pin_layout,holderBlock;
    /**
     * Set in onAttach by casting the host activity. The response callbacks test it for null before
     * touching views.
     */
    private BaseDashboardActivity dashboardActivity;
    private TextView txtNoResult, txtHeading,txtCurrentBalance,  txtSuggestedBalance;
    private SessionManager preferenceStore;
    /**
     * Inflated once in onCreateView and returned again on later calls, so views and listeners are
     * bound a single time per fragment instance.
     */
    private View convertView;

    /**
     * Starts the compared strings empty so the equals checks do not meet null before onAttach
     * runs. Without arguments, parent stays empty and spinner mode is used.
     */
    public AmountTransferFragment() {
        entityId = "";
        validatedEntityId = "";
        process = "";
        initPartValue = "";
        parent = "";
        password = "";
    }

    /**
     * Binds the views and sets up one of the two modes from parent. In fixed-recipient mode it
     * fills the form from the arguments, disables the recipient fields, sets process to "SEC" and
     * loads the stored password. In spinner mode it builds the transfer-type spinner. It needs
     * dashboardActivity and preferenceStore, which onAttach and onCreateView set beforehand.
     */
    private void initViews(View convertView) {
        txtNoResult = convertView.findViewById(R.id.noResultTextView);
        txtHeading = convertView.findViewById(R.id.headingTextView);
        spnTransfer = convertView.findViewById(R.id.spnTransferType);
        spnEntityId = convertView.findViewById(R.id.spnEntityID);
        txtEntityId = convertView.findViewById(R.id.txtEntityID);
        txtName = convertView.findViewById(R.id.txtName);
        txtMobileNoTrans = convertView.findViewById(R.id.txtMobileNoTrans);
        txtEmail = convertView.findViewById(R.id.txtEmail);
        layout_current_balance=  convertView.findViewById(R.id.current_balance_layout);
        layout_suggested_balance=  convertView.findViewById(R.id.suggested_balance_layout);
        holderBlock= convertView.findViewById(R.id.holderBlock);
        // The suggested-balance row is hidden for the technician parent, although its text is
        // still filled just below.
        if(parent.equals("SVTDetails")){
            layout_suggested_balance.setVisibility(View.GONE);
        }

        if(parent.equals("DealerDetails")||parent.equals("SVTDetails")) {
            txtSuggestedBalance = convertView.findViewById(R.id.txt_suggested_balance);
            // suggestedAmountText is null when the "SuggestedSECAmt" argument is absent, because
            // onAttach gives it no default.
            txtSuggestedBalance.setText(suggestedAmountText);
        }
        txtTransferAmt = convertView.findViewById(R.id.txtTransferAmt);
        txtRemarks = convertView.findViewById(R.id.txtRemarks);
        if(parent.equals("DealerDetails")||parent.equals("SVTDetails")) {
            txtPin = convertView.findViewById(R.id.txtPin);
            pin_layout = convertView.findViewById(R.id.pinLayout);
        }
        btnSubmit = convertView.findViewById(R.id.btnSubmit);
        btnReset = convertView.findViewById(R.id.btnReset);
        txtCurrentBalance = convertView.findViewById(R.id.txt_current_balance);
        // Shows the shared static balance by default. Fixed-recipient mode then replaces it with
        // the two-decimal text built in onAttach, and appendDecimalZero is applied to whichever
        // text was set.
        txtCurrentBalance.setText(EntityAccountBalanceInfo.currentBalance + "");

        if(parent.equals("DealerDetails")||parent.equals("SVTDetails")){
            txtCurrentBalance.setText(currentBalanceText);
        }

        dashboardActivity.appendDecimalZero(txtCurrentBalance);
        loadProgressBarBox = convertView.findViewById(R.id.loadProgressBarBox);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTransfer();
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetForm();
            }
        });

        // Validates a typed entity ID when the field loses focus, but only if the text is
        // non-empty and differs from the current entityId. Leaving the field twice without
        // editing, for example with "1001" both times, sends one request. entityId is updated
        // first because validateEntity reads that field.
        txtEntityId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b && !txtEntityId.getText().toString().trim().equals("") && !entityId.equals(txtEntityId.getText().toString().trim())) {
                    entityId = txtEntityId.getText().toString().trim();
                    try {
                        if (dashboardActivity.checkInternet())
                            validateEntity();
                        else
                            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                    } catch (Exception e) {
                        dashboardActivity.showAlert("Entity ID problem:" + e.getMessage());
                    }
                }
            }
        });

        // Both fixed-recipient parents use process "SEC"; only the label differs. entityId is
        // seeded from initPartValue so submitTransfer can parse it without a validation round
        // trip.
        if(parent.equals("DealerDetails")||parent.equals("SVTDetails")) {
            txtTransferType = convertView.findViewById(R.id.txtTransferType);
            if(parent.equals("DealerDetails")){
            txtTransferType.setText("Dealer");
            process = "SEC";}
            else{
                txtTransferType.setText("Service Technician");
                process ="SEC";
            }

            txtEntityId.setText(initPartValue);
            entityId = initPartValue;
            txtName.setText(entityName);
            txtEmail.setText(email);
            btnReset.setEnabled(true);
            txtName.setEnabled(false);
            txtEntityId.setEnabled(false);
            txtTransferType.setEnabled(false);
            txtMobileNoTrans.setEnabled(false);
            txtEmail.setEnabled(false);
            txtMobileNoTrans.setText(mobileNo);
            // password stays "" when nothing is stored, and that empty value is what
            // submitFocTransfer then sends.
            if(preferenceStore.getDecryptedString(PrefKeys.entityPasswordKey())!=null){
                password=preferenceStore.getDecryptedString(PrefKeys.entityPasswordKey());
            }

        }
        else{
            setupTransferTypeSpinner();
        }
    }

    /**
     * Fills the recipient spinner with one getBasicDetail label per entry, in list order, so a
     * spinner position maps to the same index in dataList. Selecting an entry takes that entry's
     * entity ID by position and validates it at once, with the same network check and error alert
     * as the focus listener.
     */
    private void populateEntityIds(final List<TaggedFOSResponse.Data> dataList) {
        ArrayList<String> arrayListEntities = new ArrayList();
        for (int i = 0; i < dataList.size(); i++) {
            arrayListEntities.add(dataList.get(i).getBasicDetail());
        }
        ArrayAdapter<String> fosDealerSpinnerAdapter = new ArrayAdapter<>(dashboardActivity, R.layout.simple_spinner_item_bold_dealer, arrayListEntities);
        fosDealerSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnEntityId.setAdapter(fosDealerSpinnerAdapter);
        spnEntityId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                entityId = String.valueOf(dataList.get(position).getEntityID());
                try {
                    if (dashboardActivity.checkInternet())
                        validateEntity();
                    else
                        dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                } catch (Exception e) {
                    dashboardActivity.showAlert("Entity ID problem:" + e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Clears every typed field and both IDs. Called when the transfer type changes, when a
     * validation call fails in transport, and after a successful spinner-mode transfer.
     */
    private void clearFields() {
        txtEntityId.setText("");
        txtName.setText("");
        txtMobileNoTrans.setText("");
        txtEmail.setText("");
        txtTransferAmt.setText("");
        txtRemarks.setText("");

        validatedEntityId = "";
        entityId = "";
    }

    /**
     * Clears only the fetched name, mobile and email plus both IDs. The typed entity ID, amount
     * and remarks stay so the user can correct the ID.
     */
    private void clearEntityDetails() {
        txtName.setText("");
        txtMobileNoTrans.setText("");
        txtEmail.setText("");
        validatedEntityId = "";
        entityId = "";
    }

    /**
     * Reset-button handler. In fixed-recipient mode it clears only the amount, remarks and PIN, so
     * the locked recipient stays. Otherwise it clears the recipient fields, amount and remarks but
     * leaves entityId, validatedEntityId and process as they were.
     */
    private void resetForm() {
        if(parent.equals("DealerDetails")||parent.equals("SVTDetails")) {
            txtRemarks.setText("");
            txtTransferAmt.setText("");
            txtPin.setText("");
        }else {
            txtEmail.setText("");
            txtEntityId.setText("");
            txtRemarks.setText("");
            txtName.setText("");
            txtTransferAmt.setText("");
            txtMobileNoTrans.setText("");
        }
    }

    /**
     * Checks the form in a fixed order, shows the first failing check as an alert, then submits.
     * Any exception, including a non-numeric entityId, ends in the catch at the bottom as an
     * "Entity ID problem:" alert.
     */
    private void submitTransfer() {

        try {
            // Unparsable text leaves the amount at 0, which the zero check below reports. For
            // example, "12.5" gives 12.5 and "12a" gives 0.
            double elevatedAmt = 0;
            try {
                elevatedAmt = Double.parseDouble(txtTransferAmt.getText().toString().trim());
            } catch (NumberFormatException nfe) {
            }

            // The PIN stays 0 when its row is hidden, the field is empty or the text is not an
            // integer, and that 0 is what reaches the EPIN match check.
            int pinText=0;
            if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
                if (pin_layout.getVisibility() == View.VISIBLE) {
                    try {
                        if (txtPin.getText().toString().trim().length() > 0 && !txtPin.getText().toString().trim().equalsIgnoreCase("")) {
                            pinText = Integer.parseInt(txtPin.getText().toString().trim());
                        }
                    } catch (NumberFormatException nfe) {
                    }
                }
            }

            // The order is: name present, amount present, amount non-zero, remarks (spinner mode
            // only), EPIN present, EPIN matching PinStore, process set, then network. An empty
            // name is what remains after a failed validation cleared the recipient.
            if (txtName.getText().toString().trim().equalsIgnoreCase("")) {
                dashboardActivity.showAlert("Entity name is missing.");
            } else if (txtTransferAmt.getText().toString().trim().equalsIgnoreCase("")) {
                dashboardActivity.showAlert("Please enter transfer amount.");
            } else if (elevatedAmt == 0) {
                dashboardActivity.showAlert("Please enter correct amount.");
            } else if ((!parent.equals("DealerDetails") && !parent.equals("SVTDetails")) && txtRemarks.getText().toString().trim().equalsIgnoreCase("")) {
                dashboardActivity.showAlert("Please enter remarks.");
            } else if ((parent.equals("DealerDetails")||parent.equals("SVTDetails"))&&pin_layout.getVisibility() == View.VISIBLE && txtPin != null && txtPin.getText().toString().trim().contentEquals("")) {
                dashboardActivity.showAlert("Enter EPIN.");
            } else if ((parent.equals("DealerDetails")||parent.equals("SVTDetails"))&&pin_layout.getVisibility() == View.VISIBLE && !new PinStore().matchesSavedIndex(pinText, dashboardActivity) ) {
                dashboardActivity.showAlert("Invalid EPIN.");
            } else if (process.trim().equalsIgnoreCase("")) {
                dashboardActivity.showAlert("Transfer type is missing.");
            }
            else if (dashboardActivity.checkInternet()) {
                // Both branches send company 1, the stored sender ID, the parsed recipient, zeros
                // for utilization and item type, and "0" as item number. They differ only in the
                // final credential: the stored password in fixed-recipient mode,
                // PinStore.getPinPartTwo otherwise. The Double.parseDouble(String.valueOf(...))
                // round trip returns the same value; for example, 250.0 becomes "250.0" and then
                // 250.0 again.
                if(parent.equals("DealerDetails")||parent.equals("SVTDetails")) {
                    submitFocTransfer(1, PreferenceReader.getStoredInt(dashboardActivity), Integer.parseInt(entityId), 0, 0, "0", process, Double.parseDouble(String.valueOf(elevatedAmt)),
                            txtRemarks.getText().toString().trim(), password);
                }else{
                    submitFocTransfer(1, PreferenceReader.getStoredInt(dashboardActivity), Integer.parseInt(entityId), 0, 0, "0", process, Double.parseDouble(String.valueOf(elevatedAmt)),
                            txtRemarks.getText().toString().trim(), PinStore.getPinPartTwo(dashboardActivity));
                }
            } else {
                dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
            dashboardActivity.showAlert("Entity ID problem:" + e.getMessage());
        }
    }

    /**
     * Builds the transfer-type spinner from the eprs_dealer_transfer array. Position 1 sets
     * process "TRF" and requests "FOS" entities; position 2 sets "SEC" and requests "DL". Any
     * other position, including 0, empties process so submitTransfer reports the missing type.
     * Every selection clears the form first, so a recipient from the previous type is not carried
     * over.
     */
    private void setupTransferTypeSpinner() {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(dashboardActivity, R.layout.simple_spinner_item_bold_dealer, getResources().getStringArray(R.array.eprs_dealer_transfer));
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spnTransfer.setAdapter(arrayAdapter);
        spnTransfer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String requestedEntityType = "";
                if (position == 1) {
                    process = "TRF";
                    clearFields();
                    requestedEntityType = "FOS";
                } else if (position == 2) {
                    process = "SEC";
                    clearFields();
                    requestedEntityType = "DL";
                }
                else {
                    process = "";
                    clearFields();
                }
                // Only positions 1 and 2 fetch recipients. The sender type and ID passed along
                // come from stored preferences.
                if (position > 0) {
                    if (dashboardActivity.checkInternet()) {
                        fetchTaggedEntities(PreferenceReader.getStoredStringThree(dashboardActivity), PreferenceReader.getStoredInt(dashboardActivity), requestedEntityType);
                    } else {
                        dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Asks the server whether entityId can receive a transfer under the current process, sending
     * company "1" and the stored sender ID. With error code 0 and at least one row, the first row
     * fills name, mobile and email. An empty result or a non-zero code clears the recipient
     * details and shows an alert, which leaves submitTransfer stopping at its name check.
     */
    private void validateEntity() {
        loadProgressBarBox.setVisibility(View.VISIBLE);

        ValidateEntityForTransferRequest entityIdRequest = new ValidateEntityForTransferRequest();
        entityIdRequest.setCompanyID("1");
        entityIdRequest.setEntityIDFrom("" + PreferenceReader.getStoredInt(dashboardActivity));
        entityIdRequest.setEntityIDTo(entityId);
        entityIdRequest.setProcess(process);


        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
        String response = jsonParser.toJson(entityIdRequest);
        EncodedRequestt entityIdEncodedRequest = new EncodedRequestt();
        entityIdEncodedRequest.setInputData(new AY().desENC(response));

        // The encoded request runs on the io scheduler and the callbacks are observed on the main
        // thread, which lets them change views directly.
        ApiClientFactory.getValidationClient(dashboardActivity).create(ApiService.class)
                .validateEntityForTransfer(entityIdEncodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String response) {
                        try {
                            if (dashboardActivity != null) {
                                loadProgressBarBox.setVisibility(View.GONE);
                                String ss = new String(new AY().desDC(response));
                                ValidateEntityForTransferResponse dealerEntityResponseData = (ValidateEntityForTransferResponse) jsonParser.fromJson(ss, ValidateEntityForTransferResponse.class);
                                if (dealerEntityResponseData != null && dealerEntityResponseData.getErrorCode() == 0) {
                                    if (dealerEntityResponseData.getResult().getData() != null && dealerEntityResponseData.getResult().getData().size() > 0) {
                                        // validatedEntityId copies the ID field's text, not
                                        // entityId, so after a spinner pick it holds whatever the
                                        // ID field shows.
                                        validatedEntityId = txtEntityId.getText().toString().trim();
                                        txtName.setText("" + dealerEntityResponseData.getResult().getData().get(0).getEntityName());
                                        txtMobileNoTrans.setText("" + dealerEntityResponseData.getResult().getData().get(0).getMobileNoTransaction());
                                        txtEmail.setText("" + dealerEntityResponseData.getResult().getData().get(0).getEmail());
                                    } else {
                                        clearEntityDetails();
                                        dashboardActivity.showAlert("Details not available.");
                                    }

                                } else {
                                    clearEntityDetails();
                                    dashboardActivity.showAlert(dealerEntityResponseData.getResultDesc());
                                }
                            }

                        } catch (Exception e) {
                            if (dashboardActivity != null) {
                                clearEntityDetails();
                                dashboardActivity.showAlert("Entity ID problem:" + e.getMessage());
                            }
                        }

                    }

                    // A transport failure wipes the whole form, not only the recipient details.
                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);
                            validatedEntityId = "";
                            entityId = "";
                            clearFields();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }


    /**
     * Runs before onCreate and onCreateView, so dashboardActivity and the argument fields are
     * ready when the toolbar is set and the views are built. The balance argument is normalised to
     * two decimals: "1234.5" becomes "1234.50", "0" and "-20" become "0.00", and "abc" becomes
     * "0.00" through the catch.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        dashboardActivity = (BaseDashboardActivity) getActivity();

        if (getArguments() != null) {
            initPartValue = getArguments().getString("EntityId");
            parent = getArguments().getString("Parent","");
            entityName = getArguments().getString("Name","");
            mobileNo = getArguments().getString("MobileNoTrans","");
            email = getArguments().getString("Email","");
            currentBalanceText= getArguments().getString("CurrentBalance","0");
            try{
                if(Double.parseDouble(currentBalanceText)>0){
                    currentBalanceText = String.format("%.02f", Double.parseDouble(currentBalanceText));
                }else currentBalanceText = "0.00";
            }
            catch (NumberFormatException nfe){
                currentBalanceText = "0.00";
            }
            suggestedAmountText =  getArguments().getString("SuggestedSECAmt");
        }

    }

    /**
     * Fetches the entities tagged to the sender, filtered by requestedType ("FOS" or "DL" from the
     * spinner), with BeatFlag "0". A non-empty list goes to populateEntityIds and an empty list
     * raises an alert. A non-zero error code or null data shows nothing, and parse failures are
     * only printed.
     */
    public void fetchTaggedEntities(String entityType, int entityId, final String requestedType) {
        loadProgressBarBox.setVisibility(View.VISIBLE);

        TaggedEntityIdRequest entityRequest = new TaggedEntityIdRequest();
        entityRequest.setEntityID("" + entityId);
        entityRequest.setEntityType("" + entityType);
        entityRequest.setRequestedEntityType(requestedType);
        entityRequest.setBeatFlag("0");

        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
        String response = jsonParser.toJson(entityRequest);
        EncodedRequestt entityRequestEncoded = new EncodedRequestt();
        AY nativeDes = new AY();
        entityRequestEncoded.setInputData(nativeDes.desENC(response));

        ApiClientFactory.getTransferClient(dashboardActivity).create(ApiService.class)
            .getTaggedEntityIds(entityRequestEncoded)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String response) {
                        // The progress box is hidden before decoding, so it stays hidden even when
                        // decoding or parsing throws.
                        loadProgressBarBox.setVisibility(View.GONE);
                        try {
                            if (dashboardActivity != null) {
                                AY nativeDes1 = new AY();
                                String ss = new String(nativeDes1.desDC(response));
                                TaggedFOSResponse responseDataFOS = (TaggedFOSResponse) jsonParser.fromJson(ss, TaggedFOSResponse.class);
                                if (responseDataFOS != null && responseDataFOS.getErrorCode() == 0) {
                                    if (responseDataFOS.getResult().getData() != null) {
                                        if (responseDataFOS.getResult().getData().size() > 0) {
                                            populateEntityIds(responseDataFOS.getResult().getData());
                                        } else {
                                            dashboardActivity.showAlert("FOS/Dealer not available.");
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }

    /**
     * Sends the transfer, turning every argument into a string with "" +, so an amount of 250.0 is
     * sent as "250.0". With error code 0 and a result, it builds a receipt, shows it in a share
     * dialog, lowers the static balance, records the amount and resets the form. The progress box
     * is hidden in onComplete or onError, not in onNext.
     */
    public void submitFocTransfer(int companyId, int entityIdfrom, int entityIdTo, int utilizationType, int itemtype, String itemNo, String process, double amt, String remarks, String partTwo) {
        loadProgressBarBox.setVisibility(View.VISIBLE);
        FocDealerTransactionRequest focDealerTransactionRequest = new FocDealerTransactionRequest();
        focDealerTransactionRequest.setCompanyID("" + companyId);
        focDealerTransactionRequest.setEntityIDFrom("" + entityIdfrom);
        focDealerTransactionRequest.setEntityIDTo("" + entityIdTo);
        focDealerTransactionRequest.setUtilizationType("" + utilizationType);
        focDealerTransactionRequest.setItemType("" + itemtype);
        focDealerTransactionRequest.setItemNo("" + itemNo);
        focDealerTransactionRequest.setProcess("" + process);
        focDealerTransactionRequest.setAmount("" + amt);
        focDealerTransactionRequest.setRemarks(remarks);

        focDealerTransactionRequest.setEntityPassword(partTwo);

        com.google.gson.Gson jsonParser = new com.google.gson.Gson();
        String response = jsonParser.toJson(focDealerTransactionRequest);
        EncodedRequestt focDealerTransacRequest = new EncodedRequestt();
        AY nativeDes = new AY();
        focDealerTransacRequest.setInputData(nativeDes.desENC(response));


        ApiClientFactory.getTransferClient(dashboardActivity).create(ApiService.class)
            .insertFocDealerTransaction(focDealerTransacRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onNext(String response) {

                        try {
                            if (dashboardActivity != null) {
                                AY nativeDes1 = new AY();
                                String ss = new String(nativeDes1.desDC(response));
                                FocDealerTransacResponse focDealerTransactionResponse = (FocDealerTransacResponse) jsonParser.fromJson(ss, FocDealerTransacResponse.class);
                                if (focDealerTransactionResponse != null && focDealerTransactionResponse.getErrorCode() == 0) {
                                    if (focDealerTransactionResponse.getResult() != null) {

                                        // The sender ID printed on the receipt comes from the
                                        // decrypted stored entity ID. It is 0 when nothing is
                                        // stored or the value is empty, and a non-numeric value
                                        // throws into the catch below, which skips the dialog and
                                        // the balance update.
                                        String storedDistributor ="";
                                        if(preferenceStore.getDecryptedString(PrefKeys.entityIdKey())!=null) {
                                             storedDistributor = preferenceStore.getDecryptedString(PrefKeys.entityIdKey());
                                        }
                                        int distributorId = 0;
                                        if(storedDistributor!=null && !storedDistributor.isEmpty()){
                                            distributorId = Integer.parseInt(storedDistributor);
                                        }
                                        String str ="";
                                        // In fixed-recipient mode no adapter is set on
                                        // spnTransfer, so getSelectedItem is null and the generic
                                        // "Entity ID" wording is used. In spinner mode the chosen
                                        // type label names the kind of recipient.
                                        if (spnTransfer.getSelectedItem() == null){
                                            str = "Transaction completed successfully" + System.getProperty("line.separator") +
                                                System.getProperty("line.separator") + "Transaction ID: " +
                                                focDealerTransactionResponse.getResult().getData().getSourceRefNo() +
                                                System.getProperty("line.separator") + "Transfer from distributor ID: " + distributorId +
                                                System.getProperty("line.separator") + "Transfer to Entity ID: " + entityId +
                                                System.getProperty("line.separator") + "Amount: " + txtTransferAmt.getText().toString();}
                                        else
                                        str = "Transaction completed successfully" + System.getProperty("line.separator") +
                                                System.getProperty("line.separator") + "Transaction Id: " +
                                                focDealerTransactionResponse.getResult().getData().getSourceRefNo() +
                                                System.getProperty("line.separator") + "Transfer from distributor Id: " + distributorId +
                                                System.getProperty("line.separator") + "Transfer to " + spnTransfer.getSelectedItem() + " Id: " + entityId +
                                                System.getProperty("line.separator") + "Amount: " + txtTransferAmt.getText().toString();

                                        ShareDialogHelper.instance.showShareDialog(dashboardActivity, "Thank you for Amount Transfer", str, "Transfer Amount");
                                        // The balance change and the stored amount are both parsed
                                        // from the amount field, which still holds the submitted
                                        // text because the form is reset only afterwards. For
                                        // example, a balance of 1000.0 and a field of "250" give
                                        // 750.0 and store "250.0".
                                        EntityAccountBalanceInfo.currentBalance = EntityAccountBalanceInfo.currentBalance - Double.parseDouble(txtTransferAmt.getText().toString());
                                        transferedAmount = Double.parseDouble(txtTransferAmt.getText().toString());
                                        preferenceStore.putString(PrefKeys.transferredAmountKey(), String.valueOf(transferedAmount));
                                        // resetForm keeps the locked recipient in fixed-recipient
                                        // mode, while spinner mode clears everything for the next
                                        // transfer.
                                        if (parent.equals("DealerDetails") || parent.equals("SVTDetails"))
                                            resetForm();
                                        else
                                            clearFields();
                                    } else {
                                        // An empty result is reported with different wording in
                                        // each mode.
                                        if(parent.equals("DealerDetails")||parent.equals("SVTDetails")){
                                            dashboardActivity.showAlert("Server Communication Problem.");
                                        }
                                        else{
                                            dashboardActivity.showAlert("Details not available.");
                                        }

                                    }

                                } else {
                                    // A non-zero error code shows the server's description when
                                    // there is one, and a generic message otherwise.
                                    if (focDealerTransactionResponse.getResultDesc() != null)
                                        dashboardActivity.showAlert(focDealerTransactionResponse.getResultDesc());
                                    else

                                        dashboardActivity.showAlert("Server Communication Problem.");

                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (dashboardActivity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    }
                });
    }




    /**
     * Sets the toolbar title through dashboardActivity, which onAttach has already assigned.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dashboardActivity.setToolbarContent("Amount Transfer");
    }

    /**
     * Returns the cached view after the first call. On the first call it gets the session store
     * before initViews, because fixed-recipient mode reads the stored password there, and inflates
     * the layout that matches the mode.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (convertView == null) {
            preferenceStore =SessionManager.obtain(dashboardActivity);

            if(!parent.equals("DealerDetails")&&!parent.equals("SVTDetails"))
            convertView = inflater.inflate(R.layout.activity_eprs_fos_dealer_transfer, container, false);
            else
                convertView = inflater.inflate(R.layout.eprsfos_dealer_amt_transfer, container, false);

            initViews(convertView);
        }
        return convertView;
    }
}

/*
 * Fragment that sends an amount to a chosen entity, working in one of two modes set by the
 * "Parent" argument. With "DealerDetails" or "SVTDetails" the entity arrives prefilled and locked,
 * and an EPIN is checked before sending. Otherwise the user picks a transfer type, then an entity
 * from a list loaded by GetFOSDealerList, and ValidateEntityIDDataTask fills in the name, mobile
 * and email. The submit button runs saveTransferAmount, which gates
 * FosDealerTransferAmountDataTask. The background tasks and the UI share state through entityID
 * and processType, and on success the amount is taken off the static
 * EntityAccountBalanceInfo.currentBalance.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DealerDetails;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.TransactonDetails;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentEprsFosDealerAmountTransfer extends BaseContainerFragment {

    private BaseDashboardActivity mBaseActivity;
    private Spinner spnTransferType, spnEntityID;
    private EditText txtTransferType, txtEntityID, txtEntityName, txtMobileNoTrans,
            txtEmail, txtTransferAmt, txtRemarks, txtPin;
    /**
     * The entity the transfer goes to. It is set from the arguments, from the typed ID when focus
     * leaves the field, or from the entity spinner. The focus listener compares against it so that
     * an unchanged ID is not validated twice.
     */
    private String entityID = "";
    /**
     * Holds the entity ID field's text after a validation succeeds, and is cleared by resetFeild
     * and by the error paths of the tasks.
     */
    private String previousEntityID = "";
    /**
     * Transfer type sent with both validation and transfer. It is "SEC" in detail mode and "TRF",
     * "SEC" or "" in spinner mode depending on the chosen position. An empty value stops
     * saveTransferAmount with "Transfer type is missing.".
     */
    private String processType = "";
    /**
     * Balance passed in by the caller, normalised in onAttach to a two-decimal string and shown
     * only in detail mode.
     */
    private String curtrentBalance;
    private Button btnSubmit, btnReset;
    private LinearLayout loadProgressBar, currentBalanceLayout, suggestedBalanceLayout,
            pinLayout;
    private String mEntityId = "";
    /**
     * Mode selector: "DealerDetails" or "SVTDetails" means detail mode, and any other value,
     * including the default "", means spinner mode. txtPin, pinLayout, tvSuggestedAmt and
     * txtTransferType are looked up only in detail mode, so they stay null in spinner mode.
     */
    private String parent = "";
    private String name, email, mobileNoTrans;
    private Button searchButton;
    private String suggestedAmount;
    private TextView txt_current_balance, tvSuggestedAmt;
    private TextView headingTextView;
    /**
     * Amount of the last successful transfer, written to the "BalanceTransfer" preferences.
     */
    private Double totalTransferAmount;
    /**
     * Root view kept across onCreateView calls, so returning to this fragment reuses the same
     * widgets and their contents instead of inflating and wiring them again.
     */
    private View mView;
    /**
     * Read from the "settings" preferences in detail mode only, and passed to
     * insertProcessForwardTransaction.
     */
    private String eprsPassword = "";
    private TextView noResultTextView;
    private LinearLayout holderBlock;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast requires the host activity to be a BaseDashboardActivity; any other host throws
        // ClassCastException here.
        mBaseActivity = (BaseDashboardActivity) getActivity();
        // Without arguments every string keeps its field default, so parent stays "" and the
        // fragment runs in spinner mode.
        if (getArguments() != null) {
            mEntityId = getArguments().getString(
                    "EntityId");
            parent = getArguments()
                    .getString("Parent", "");
            name = getArguments()
                    .getString("Name", "");
            mobileNoTrans = getArguments()
                    .getString("MobileNoTrans", "");
            email = getArguments().getString("Email",
                    "");
            curtrentBalance = getArguments()
                    .getString("CurrentBalance", "0");
            // Normalises the balance text. "1234.5" becomes "1234.50", while "0", "-5" or
            // unparsable text such as "abc" all become "0.00".
            try {
                double d = Double.parseDouble(curtrentBalance);
                if (d > 0) {
                    curtrentBalance = String.format("%.02f", Double.parseDouble(curtrentBalance));
                } else {
                    curtrentBalance = "0.00";
                }
            } catch (NumberFormatException nfe) {
                curtrentBalance = "0.00";
            }
            suggestedAmount = getArguments().getString("SuggestedSECAmt");

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so mBaseActivity is already set here.
        mBaseActivity.setToolbarContent("Amount Transfer");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and wiring happen only on the first call, and later calls return the cached
        // view as it was left.
        if (mView == null) {
            // The two modes use different layouts, and initControl looks up mode-specific views
            // only in the mode whose layout has them.
            if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
                mView = inflater.inflate(R.layout.eprsfos_dealer_amt_transfer,
                        container, false);
            } else {
                mView = inflater.inflate(
                        R.layout.activity_eprs_fos_dealer_transfer, container,
                        false);
            }
            initControl(mView);

        }
        return mView;
    }

    private void initControl(View v) {

        noResultTextView = (TextView) v.findViewById(R.id.noResultTextView);
        headingTextView = (TextView) v.findViewById(R.id.headingTextView);
        spnTransferType = (Spinner) v.findViewById(R.id.spnTransferType);
        spnEntityID = (Spinner) v.findViewById(R.id.spnEntityID);
        txtEntityID = (EditText) v.findViewById(R.id.txtEntityID);
        txtEntityName = (EditText) v.findViewById(R.id.txtName);
        txtMobileNoTrans = (EditText) v.findViewById(R.id.txtMobileNoTrans);
        txtEmail = (EditText) v.findViewById(R.id.txtEmail);
        currentBalanceLayout = (LinearLayout) v.findViewById(R.id.current_balance_layout);
        suggestedBalanceLayout = (LinearLayout) v.findViewById(R.id.suggested_balance_layout);
        holderBlock = (LinearLayout) v.findViewById(R.id.holderBlock);

        // Technician transfers hide the suggested amount, while dealer transfers still show it.
        if (parent.equals("SVTDetails")) {
            suggestedBalanceLayout.setVisibility(View.GONE);
        }
        if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
            tvSuggestedAmt = (TextView) v.findViewById(R.id.txt_suggested_balance);
            tvSuggestedAmt.setText(suggestedAmount);
        }
        txtTransferAmt = (EditText) v.findViewById(R.id.txtTransferAmt);
        txtRemarks = (EditText) v.findViewById(R.id.txtRemarks);
        if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
            txtPin = (EditText) v.findViewById(R.id.txtPin);
            pinLayout = (LinearLayout) v.findViewById(R.id.pinLayout);
        }

        btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
        btnReset = (Button) v.findViewById(R.id.btnReset);
        // Spinner mode shows the static account balance, and detail mode overwrites it with the
        // caller's balance. formatAmount is then applied to whichever value was set.
        txt_current_balance = (TextView) v.findViewById(R.id.txt_current_balance);
        txt_current_balance.setText("" + EntityAccountBalanceInfo.currentBalance);

        if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
            txt_current_balance.setText(curtrentBalance);
        }
        mBaseActivity.formatAmount(txt_current_balance);
        loadProgressBar = (LinearLayout) v
                .findViewById(R.id.loadProgressBarBox);
        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveTransferAmount();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(btnReset, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                resetField();
            }
        });
        // Validation runs only when focus leaves the field, the text is non-empty and it differs
        // from entityID. For example, typing 1001 and tabbing away validates once, and tabbing
        // away again with 1001 does nothing. processType may still be "" if no type was chosen.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(txtEntityID, new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focus change", "has focus");
                    if (!txtEntityID.getText().toString().trim()
                            .equals("")) {
                        if (!entityID.equals(txtEntityID
                                .getText().toString().trim())) {
                            entityID = txtEntityID
                                    .getText().toString().trim();
                            try {

                                if (mBaseActivity.checkInternet()) {

                                    // The ID is parsed as an int in the background, so non-numeric
                                    // text ends in the task's error path, which shows the message
                                    // and clears the entity fields.
                                    new ValidateEntityIDDataTask().execute(entityID, processType);
                                } else {
                                    mBaseActivity
                                            .showAlert(getResources()
                                                    .getString(
                                                            in.evrolor.library.R.string.net_prob_msg));
                                }

                            } catch (Exception ex) {

                                mBaseActivity.showAlert(
                                        "Entity ID problem:"
                                                + ex.getMessage());
                            }
                        }
                    }

                }
            }
        });

        // Detail mode fills the entity from the arguments and disables those fields, so only
        // amount, remarks and EPIN can be edited.
        if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
            txtTransferType = (EditText) v
                    .findViewById(R.id.txtTransferType);
            // Both parents send "SEC"; only the displayed type label differs.
            if (parent.equals("DealerDetails")) {
                txtTransferType.setText("Dealer");
                processType = "SEC";
            } else {
                txtTransferType.setText("Service Technician");
                processType = "SEC";
            }
            txtEntityID.setText(mEntityId);
            entityID = mEntityId;
            txtEntityName.setText(name);
            txtEmail.setText(email);
            btnReset.setEnabled(true);

            txtEntityName.setEnabled(false);
            txtEntityID.setEnabled(false);
            txtTransferType.setEnabled(false);
            txtMobileNoTrans.setEnabled(false);
            txtEmail.setEnabled(false);
            txtMobileNoTrans.setText(mobileNoTrans);
            SharedPreferences sharedpreferences = mBaseActivity.getSharedPreferences("settings", Context.MODE_PRIVATE);
            eprsPassword = sharedpreferences.getString("EPRSPassword", "");
        } else {
            // Spinner mode: the entity comes from the type and entity spinners instead of
            // arguments.
            transferType();
        }
    }

    /**
     * Reset button handler. Detail mode clears only the editable inputs and keeps the prefilled
     * entity. Spinner mode clears the entity fields as well, but leaves entityID and
     * previousEntityID unchanged.
     */
    private void resetField() {
        if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
            txtRemarks.setText("");
            txtTransferAmt.setText("");
            txtPin.setText("");
        } else {
            txtEmail.setText("");
            txtEntityID.setText("");
            txtRemarks.setText("");
            txtEntityName.setText("");
            txtTransferAmt.setText("");
            txtMobileNoTrans.setText("");
        }
    }

    /**
     * Clears the entity and amount fields together with both ID strings, so the next focus loss or
     * selection validates afresh. It leaves the EPIN and processType untouched.
     */
    private void resetFeild() {
        txtEntityID.setText("");
        txtEntityName.setText("");
        txtMobileNoTrans.setText("");
        txtEmail.setText("");
        txtTransferAmt.setText("");
        txtRemarks.setText("");
        previousEntityID = "";
        entityID = "";
    }

    /**
     * Fills the transfer-type spinner from R.array.eprs_dealer_transfer and maps the selected
     * position to processType and the list type sent to GetFOSDealerList.
     */
    private void transferType() {

        ArrayAdapter transferAdapter = new ArrayAdapter(mBaseActivity, R.layout.simple_spinner_item_bold_dealer,
                getResources().getStringArray(R.array.eprs_dealer_transfer));
        transferAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTransferType.setAdapter(transferAdapter);

        spnTransferType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                String recourseType = "";
                // Position 1 sets processType "TRF" and requests the list with "FOS", position 2
                // sets "SEC" with "DL", and any other position clears both. Every selection also
                // clears the previously chosen entity.
                if (position == 1) {
                    processType = "TRF";
                    recourseType = "FOS";
                    resetFeild();
                } else if (position == 2) {
                    processType = "SEC";
                    recourseType = "DL";
                    resetFeild();
                } else {
                    processType = "";
                    recourseType = "";
                    resetFeild();
                }
                // Position 0 only clears the form and loads nothing.
                if (position > 0) {

                    if (mBaseActivity.checkInternet()) {
                        GetFOSDealerList getFOSDealerList = new GetFOSDealerList();
                        getFOSDealerList.execute(recourseType);
                    } else {
                        mBaseActivity
                                .showAlert(getResources()
                                        .getString(in.evrolor.library.R.string.net_prob_msg));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Loads the selectable entities for a list type, using the logged-in user's type and ID, and
     * hands a non-empty result to populateFOSList.
     */
    class GetFOSDealerList extends
            AsyncTask<String, Void, ArrayList<TransactonDetails>> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<TransactonDetails> doInBackground(
                String... recourseType) {

            EprsServiceHelper eprsServiceHelperObj = new EprsServiceHelper();
            ArrayList<TransactonDetails> list = null;
            try {
                list = eprsServiceHelperObj.getFOSDetail(LoginServices.getUserType(mBaseActivity),
                        LoginServices.getUserId(mBaseActivity), recourseType[0]);

            } catch (CustomException e) {
                // Both catch branches record the message, which onPostExecute shows on the UI
                // thread; doInBackground itself never touches views.
                isError = true;
                errorStr = e.getMessage();

            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return list;
        }

        @Override
        protected void onPostExecute(final ArrayList<TransactonDetails> result) {

            // Three outcomes: an error alert, a filled entity spinner, or "FOS/Dealer not
            // available." for a null or empty list. The progress box is hidden in all three.
            if (isError) {
                mBaseActivity.showAlert(errorStr);

            } else if (result != null && result.size() > 0) {
                populateFOSList(result);
            } else {
                mBaseActivity.showAlert("FOS/Dealer not available.");

            }
            loadProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Spinner labels come from getBasicDetail in list order, so a selected position indexes the
     * same element of resultList, which supplies the entity ID.
     */
    private void populateFOSList(final ArrayList<TransactonDetails> resultList) {

        ArrayList arrayList = new ArrayList();
        for (int i=0;i<resultList.size();i++){
            arrayList.add(resultList.get(i).getBasicDetail());
        }

        ArrayAdapter containerAdapter = new ArrayAdapter(mBaseActivity, R.layout.simple_spinner_item_bold_dealer, arrayList);
        containerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnEntityID.setAdapter(containerAdapter);

        spnEntityID.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                // The chosen entity's ID becomes entityID and is validated right away with the
                // current processType.
                entityID = String.valueOf(resultList.get(position).getEntityIDTo());

                try {
                    if (mBaseActivity.checkInternet()) {
                        new ValidateEntityIDDataTask().execute(entityID,
                                processType);
                    } else {
                        mBaseActivity
                                .showAlert(getResources()
                                        .getString(in.evrolor.library.R.string.net_prob_msg));
                    }
                } catch (Exception ex) {

                    mBaseActivity.showAlert("Entity ID problem:"
                            + ex.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Checks an entity before transfer. The parameters are (entity ID, processType), and the ID
     * must parse as an int or the task takes its error path.
     */
    class ValidateEntityIDDataTask extends
            AsyncTask<String, Void, ArrayList<DealerDetails>> {

        private boolean isError;
        private String errorStr;
        ProgressDialog prog;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<DealerDetails> doInBackground(String... param) {

            EprsServiceHelper eprsServiceHelperObj = new EprsServiceHelper();
            ArrayList<DealerDetails> list = null;
            try {
                list = eprsServiceHelperObj.validateEntityForTransfer(1,
                        LoginServices.getUserId(mBaseActivity), Integer.parseInt(param[0]), param[1]);

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();

            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return list;
        }

        @Override
        protected void onPostExecute(final ArrayList<DealerDetails> result) {

            // On error the entity is cleared entirely, so nothing from a refused ID can be
            // submitted.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
                previousEntityID = "";
                entityID = "";
                resetFeild();

            } else if (result != null && result.size() > 0) {
                // Taken from the text field rather than from entityID, so after a spinner
                // selection it holds whatever that field shows.
                previousEntityID = txtEntityID.getText().toString()
                        .trim();
                // Only the first returned row is used to fill name, mobile and email.
                txtEntityName.setText("" + result.get(0).getDealerName());
                txtMobileNoTrans.setText(""
                        + result.get(0).getMobielNoTrans());
                txtEmail.setText("" + result.get(0).getEmail());
            } else {
                mBaseActivity.showAlert("Details not available.");
            }
            loadProgressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Sends the transfer. Its parameters are (entity ID, process type, amount text, remarks), and
     * the ID and amount are parsed back to int and double in the background.
     */
    class FosDealerTransferAmountDataTask extends
            AsyncTask<String, Void, ArrayList<TransactonDetails>> {

        private boolean isError;
        private String errorStr;
        ProgressDialog prog;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
            // In detail mode the form is disabled while the request runs, and every path of
            // onPostExecute enables it again.
            if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
                mBaseActivity.enableDisableView(holderBlock, false);
                btnSubmit.setTextColor(mBaseActivity.getResources().getColor(android.R.color.white));
                btnReset.setTextColor(mBaseActivity.getResources().getColor(android.R.color.white));
            }
        }

        @Override
        protected ArrayList<TransactonDetails> doInBackground(String... param) {

            EprsServiceHelper eprsServiceHelperObj = new EprsServiceHelper();
            ArrayList<TransactonDetails> list = null;
            try {
                // Detail mode uses the forward-transaction call with the stored password. Spinner
                // mode uses insertProcessTransaction, which also takes the activity.
                if (parent.equals("DealerDetails") || parent.equals("SVTDetails")) {
                    list = eprsServiceHelperObj.insertProcessForwardTransaction(
                            1,
                            LoginServices.getUserId(mBaseActivity),
                            Integer.parseInt(param[0]), 0, 0, "0", param[1],
                            Double.parseDouble(param[2]), param[3], eprsPassword);
                } else {
                    list = eprsServiceHelperObj.insertProcessTransaction(
                            getActivity(), 1, LoginServices.getUserId(mBaseActivity),
                            Integer.parseInt(param[0]), 0, 0, "0", param[1],
                            Double.parseDouble(param[2]), param[3]);
                }

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();

            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return list;
        }

        @Override
        protected void onPostExecute(final ArrayList<TransactonDetails> result) {
            try {
                if (isError) {
                    mBaseActivity.showAlert(errorStr);

                    // In spinner mode an error clears the entity. Detail mode keeps its prefilled
                    // entity so the user can retry.
                    if (!parent.equals("DealerDetails") && !parent.equals("SVTDetails")) {
                        previousEntityID = "";
                        entityID = "";
                        resetFeild();
                    }
                } else if (result != null && result.size() > 0) {
                    mBaseActivity
                            .showAlertPopBackStack("Transaction succeed.Your transaction ID is :" + result.get(0).getWebRequestFormNo());

                    // The amount is read again from the field, which still holds it because
                    // resetFeild runs afterwards. For example, a balance of 1000.0 and "250" leave
                    // 750.0. Text that no longer parses throws into the catch below.
                    EntityAccountBalanceInfo.currentBalance -= Double.parseDouble(txtTransferAmt.getText()
                            .toString());

                    totalTransferAmount = Double.parseDouble(txtTransferAmt.getText().toString());
                    SharedPreferences settings = mBaseActivity
                            .getSharedPreferences("BalanceTransfer",
                                    Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    // putString replaces the stored value, so the key holds only the latest
                    // transfer amount, not a running sum.
                    editor.putString("TotalTransferamount",
                            String.valueOf(totalTransferAmount));
                    editor.commit();
                    resetFeild();
                } else {
                    if (!parent.equals("DealerDetails") && !parent.equals("SVTDetails")) {
                        mBaseActivity.showAlert("Details not available.");
                    } else {
                        mBaseActivity.showAlert("Server Communication Problem.");
                    }
                }
                // The progress box is hidden on every normal path; the catch below hides it when
                // an exception interrupts.
                loadProgressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                loadProgressBar.setVisibility(View.GONE);
                mBaseActivity.enableDisableView(holderBlock, true);
            }
            // Runs on every path, including after the catch, so the form never stays disabled; in
            // spinner mode it was not disabled to begin with.
            mBaseActivity.enableDisableView(holderBlock, true);
        }
    }

    /**
     * Checks run in this order: EPIN a valid number (detail modes only), entity name, empty
     * amount, zero amount, remarks (spinner mode only), empty EPIN, EPIN match, transfer type,
     * connectivity. The first failure shows an alert and nothing is sent.
     */
    private void saveTransferAmount() {
        try {
            // An empty or non-numeric amount becomes 0. An empty field is then reported as
            // missing, while text such as "abc" is reported as an incorrect amount.
            double amount = 0;
            try {
                amount = Double.parseDouble(txtTransferAmt.getText().toString()
                        .trim());
            } catch (NumberFormatException nfe) {
                amount = 0;
            }
            // Stays 0 in spinner mode and when the EPIN field is empty, and is passed to checkEPin
            // only in detail mode.
            int ePin = 0;
            // The EPIN is only asked for when opened from dealer or technician details
            if ((parent.equals("DealerDetails") || parent.equals("SVTDetails")) && pinLayout.getVisibility() == View.VISIBLE) {
                try {
                    ePin = !txtPin.getText().toString().trim().equalsIgnoreCase("")
                            ? Integer.parseInt(txtPin.getText().toString().trim()) : 0;
                } catch (Exception e) {
                    // An EPIN that is not a valid int, for example too many digits, is refused
                    // here, before the other checks.
                    mBaseActivity.showAlert("Invalid EPIN.");
                    return;
                }
            }
            if (txtEntityName.getText().toString().trim().equalsIgnoreCase("")) {
                mBaseActivity.showAlert("Entity name is missing.");

            } else if (txtTransferAmt.getText().toString().trim()
                    .equalsIgnoreCase("")) {
                mBaseActivity.showAlert("Please enter transfer amount.");

            } else if (amount == 0) {
                mBaseActivity.showAlert("Please enter correct amount.");
            } else if (!parent.equals("DealerDetails") && !parent.equals("SVTDetails") &&
                    txtRemarks.getText().toString().trim().equalsIgnoreCase("")) {
                mBaseActivity.showAlert("Please enter remarks.");
            } else if ((parent.equals("DealerDetails") || parent.equals("SVTDetails")) && pinLayout.getVisibility() == View.VISIBLE &&
                    txtPin != null && txtPin.getText().toString().trim().contentEquals("")) {
                mBaseActivity.showAlert("Enter EPIN.");
            } else {
                // The EPIN is checked against the stored value only after every field check
                // passes, so a wrong EPIN is reported last.
                if ((parent.equals("DealerDetails") || parent.equals("SVTDetails")) && pinLayout.getVisibility() == View.VISIBLE) {
                    new SettingsServices();
                    if(!SettingsServices.checkEPin(ePin, mBaseActivity)) {
                        mBaseActivity.showAlert("Invalid EPIN.");
                        return;
                    }
                }
                if (processType.trim().equalsIgnoreCase("")) {
                    mBaseActivity.showAlert("Transfer type is missing.");
                } else if (mBaseActivity.checkInternet()) {
                    FosDealerTransferAmountDataTask transferAmount = new FosDealerTransferAmountDataTask();
                    // The amount is sent as its double text, so an entry of "1500" travels as
                    // "1500.0".
                    transferAmount.execute(entityID, processType, amount + "",
                            txtRemarks.getText().toString().trim());
                } else {
                    mBaseActivity
                            .showAlert(getResources().getString(
                                    in.evrolor.library.R.string.net_prob_msg));
                }

            }
        } catch (Exception e) {
            // Any unexpected exception is only printed, so the button press ends without an alert.
            e.printStackTrace();
        }

    }

    /**
     * Returns its argument unchanged.
     */
    public String formatDouble(String str) {
        return str;
    }
}

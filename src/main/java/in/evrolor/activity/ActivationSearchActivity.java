/*
 * Screen that looks up activation details by one of three inputs: a ticket number, a phone number
 * in the RMN field, or a voucher number. Touching a field clears and hides the other two and the
 * "or" labels, so only one field is in use; onResume and the first back press bring all three
 * back. A search-button click runs validateAndSearch, and for a valid focused field
 * searchActivation sends a request built from session values, serialized with Gson and passed
 * through AY.desENC, on an RxJava io thread. The reply goes through AY.desDC and Gson again and
 * fills the details panel or an error dialog, after which the controls are restored.
 */
package in.evrolor.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.databinding.ActivationDetailsBinding2;
import com.google.gson.Gson;
import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.activation_details.ActivationDetailsRequest;
import in.evrolor.models.activation_details.ActivationDetailsResponse;
import in.evrolor.models.activation_details.ActivationDetailsResult;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class ActivationSearchActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Set to this activity in onCreate and used for toasts, dialogs and the API client.
     */
    private Context context;
    /**
     * Created in onCreate; searchActivation builds the TradeAppService call from it.
     */
    private ApiClientFactory apiClient;
    private ActivationDetailsBinding2 binding;

    private EditText ticketNoField;
    private EditText rmnField;
    private EditText voucherField;

    private TextView textOr1;
    private TextView textOr2;

    private View searchButton;
    private ProgressBar progressBar;


    /**
     * Attached to all three fields in bindViews, which reads it once, so assigning it after
     * onCreate does not reach the fields.
     */
    public TextView.OnEditorActionListener OnEditorActionListener = null;


    /**
     * Runs on each search-button click. Only one view in a window holds focus at a time, so at
     * most one of the three blocks below reaches searchActivation.
     */
    private void validateAndSearch (View v) {

        DialogHelper2 helper = new DialogHelper2(ActivationSearchActivity.this);

        if (!helper.isConnected()) {
            showMessage("Internet connection not available!");
            // Keeps the button visible after a failed connectivity check, since searchActivation
            // is the step that hides it.
            binding.searchButton.setVisibility(View.VISIBLE);
            return;
        }

        // With no field in use yet, each field shows its error; else only the one in use is checked.
        boolean fieldInUse = ticketNoField.hasFocus() || rmnField.hasFocus() || voucherField.hasFocus();
        if (!ticketNoField.hasFocus()) {
            if (!fieldInUse) showTicketError();
        } else if (ticketNoField.length() <= 5) {
            showTicketError();
        }else {
            // Only the ticket field is made unclickable and disabled here; onResume makes it
            // clickable and enabled again.
            ticketNoField.setClickable(false);
            ticketNoField.setEnabled(false);
            searchActivation(ticketNoField.getText().toString(),"TicketNo");
        }
        if (!rmnField.hasFocus()) {
            if (!fieldInUse) showRmnError();
        } else if (rmnField.getText().toString().equals("")) {
            showRmnError();
        } else if (!DialogHelper2.isValidPhone(rmnField.getText().toString())) {
            showRmnError();
        } else {
            searchActivation(rmnField.getText().toString(),"RMN");
        }
        if (!voucherField.hasFocus()) {
            if (!fieldInUse) showVoucherError();
        }else if (voucherField.getText().length() <= 5) {
            showVoucherError();
        }else {
            searchActivation(voucherField.getText().toString(),"Voucher");
        }
    }


    private void showRmnError () {
        rmnField.setError("Please enter valid number");
    }

    private void showTicketError () {
        ticketNoField.setError("Enter a valid ticket no!");
    }

    private void showVoucherError () { voucherField.setError("Enter valid voucher no."); }

    private void showToast (String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    private void setProgressVisible (boolean v) {
        progressBar.setVisibility(v ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggles only the ticket field and the search button; the RMN and voucher fields keep
     * whatever enabled state they had.
     */
    private void setInputsEnabled (boolean show) {
        if (show) {
            ticketNoField.setEnabled(true);
            searchButton.setEnabled(true);
        } else {
            ticketNoField.setEnabled(false);
            searchButton.setEnabled(false);
        }
    }

    /**
     * Posts the toast to the UI thread, so it can be called from any thread.
     */
    private void showMessage (String message) {
        runOnUiThread(() -> showToast(message));
    }

    /**
     * Shows the up arrow, whose clicks arrive as android.R.id.home in onOptionsItemSelected and
     * finish the activity.
     */
    private void setupToolbar () {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Runs after setContentView in onCreate, because findViewById searches the inflated layout.
     * The details panel starts hidden until a search succeeds.
     */
    private void bindViews () {

        binding.activationDetailsView.getRoot().setVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        searchButton = findViewById(R.id.btnSearch);
        ticketNoField = (EditText) findViewById(R.id.etTicketNo);
        rmnField = (EditText) findViewById(R.id.etRMN);
        voucherField = (EditText) findViewById(R.id.etVoucher);
        textOr1 = (TextView) findViewById(R.id.textor1);
        textOr2 = (TextView) findViewById(R.id.textor2);

        ticketNoField.setSelected(false);
        rmnField.setSelected(false);
        voucherField.setSelected(false);

        ticketNoField.setOnTouchListener(this);
        rmnField.setOnTouchListener(this);
        voucherField.setOnTouchListener(this);

        ticketNoField.setOnEditorActionListener(OnEditorActionListener);
        rmnField.setOnEditorActionListener(OnEditorActionListener);
        voucherField.setOnEditorActionListener(OnEditorActionListener);

        binding.searchButton.setOnClickListener(this::validateAndSearch);
    }

    @Override
    protected void onCreate (Bundle bundle) {

        super.onCreate(bundle);
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The binding is inflated first because setContentView, setupToolbar and bindViews all
        // read it.
        binding = ActivationDetailsBinding2.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        context = this;
        apiClient = new ApiClientFactory();
        setupToolbar();
        bindViews();

    }

    @Override
    public boolean onOptionsItemSelected (MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume () {

        super.onResume();
        // Returns the form to its starting state: all fields and labels shown, enabled, clickable
        // and free of error marks. Text already typed is left in place.
        ticketNoField.setVisibility(View.VISIBLE);
        rmnField.setVisibility(View.VISIBLE);
        voucherField.setVisibility(View.VISIBLE);
        textOr1.setVisibility(View.VISIBLE);
        textOr2.setVisibility(View.VISIBLE);
        ticketNoField.setEnabled(true);
        rmnField.setEnabled(true);
        voucherField.setEnabled(true);
        ticketNoField.setClickable(true);
        rmnField.setClickable(true);
        voucherField.setClickable(true);
        ticketNoField.setError(null);
        rmnField.setError(null);
        voucherField.setError(null);
    }

    @Override
    public void onBackPressed () {

        // If onTouch hid any field, the first back press only restores the fields and labels. Once
        // all three are visible, back leaves the screen.
        if ((ticketNoField.getVisibility() != View.VISIBLE)
                || (rmnField.getVisibility() != View.VISIBLE)
                || (voucherField.getVisibility() != View.VISIBLE)) {
                ticketNoField.setVisibility(View.VISIBLE);
                rmnField.setVisibility(View.VISIBLE);
                voucherField.setVisibility(View.VISIBLE);
                textOr1.setVisibility(View.VISIBLE);
                textOr2.setVisibility(View.VISIBLE);
        } else {
                super.onBackPressed();
        }
    }

    @Override
    public boolean onTouch (View view, MotionEvent motionEvent) {

        // Every path returns false, so the touch is not consumed and the EditText still takes
        // focus and opens the keyboard.
        if (isFinishing()) {
            return false;
        }

        // Runs for each motion event of a touch, and each case just sets the same state again.
        // Hiding the other fields is what lets the hasFocus checks in validateAndSearch pick the
        // field in use.
        switch (view.getId()) {
            case R.id.etTicketNo:
                ticketNoField.setFocusable(true);
                ticketNoField.setFocusableInTouchMode(true);
                rmnField.setText("");
                voucherField.setText("");
                rmnField.setVisibility(View.GONE);
                voucherField.setVisibility(View.GONE);
                textOr1.setVisibility(View.GONE);
                textOr2.setVisibility(View.GONE);
                break;
            case R.id.etRMN:
                rmnField.setFocusable(true);
                rmnField.setFocusableInTouchMode(true);
                ticketNoField.setText("");
                voucherField.setText("");
                ticketNoField.setVisibility(View.GONE);
                voucherField.setVisibility(View.GONE);
                textOr1.setVisibility(View.GONE);
                textOr2.setVisibility(View.GONE);
                break;
            case R.id.etVoucher:
                voucherField.setFocusable(true);
                voucherField.setFocusableInTouchMode(true);
                ticketNoField.setText("");
                rmnField.setText("");
                ticketNoField.setVisibility(View.GONE);
                rmnField.setVisibility(View.GONE);
                textOr1.setVisibility(View.GONE);
                textOr2.setVisibility(View.GONE);
                break;
        }

        return false;
    }

    /**
     * The entered value always goes into the request's ticketNo, whichever field it came from;
     * transType ("TicketNo", "RMN" or "Voucher") records its kind through setSearchType.
     */
    public void searchActivation(final String ticketNo,String transType) {
        // The button stays hidden, the progress bar shown and the inputs disabled until onNext,
        // onError or onComplete restores them.
        binding.searchButton.setVisibility(View.GONE);
        setProgressVisible(true);
        setInputsEnabled(false);
        SessionManager sessionManager = SessionManager.obtain(context);

        ActivationDetailsRequest request = new ActivationDetailsRequest();
        request.setTicketNo(ticketNo);
        // User id and user type come from the session through getDecryptedString, and the device
        // id comes from DeviceIdUtil.
        String serviceProviderID = sessionManager.getDecryptedString(PrefKeys.userIdKey());
        request.setUserId(serviceProviderID);

        String  userType = sessionManager.getDecryptedString(PrefKeys.userTypeKey());
        request.setUserType(userType);
        String deviceId = DeviceIdUtil.getDeviceId(this);

        request.setDeviceID(deviceId);
        request.setOrgType("1");
        request.setSearchType(transType);
        Gson jsonMapper = new Gson();
        // The same Gson instance later parses the reply in onNext.
        String jsonMapperObj = jsonMapper.toJson(request);


        final  AY nativeDes = new AY();
        // The JSON text passes through desENC, and the returned string is sent as the request's
        // inputData.
        final  String encryptedStr = nativeDes.desENC(jsonMapperObj);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(encryptedStr);

        if(apiClient!=null){
            // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
            // delivers every callback on the UI thread so they can touch views.
            apiClient
                    .createActivationClient(context)
                    .create(TradeAppService.class)
                    .getTicketInfoV1(encodedRequest)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {


                        @Override
                        public void onSubscribe (Disposable d) {

                        }

                        @Override
                        public void onNext(final String result) {

                            // The bytes from desDC become a String in the platform default charset
                            // before Gson parses them.
                            String response = new String(new AY().desDC(result));

                            ActivationDetailsResponse response1 = jsonMapper .fromJson(response, ActivationDetailsResponse.class);
                            // A result code of 0 with a non-null result fills the panel. A
                            // non-zero code shows resultDesc with each "CustomErrorMsg:" removed.
                            // When parsing yields null, the raw reply text is shown. A code of 0
                            // with a null result shows nothing, but the controls are still
                            // restored.
                            if (response1 != null && response1.getResultCode() == 0) {
                                if (response1.getResult() != null) {
                                    final ActivationDetailsResult data = response1.getResult();
                                    binding.setActivationDetails(data);
                                    binding.activationDetailsView.getRoot().setVisibility(View.VISIBLE);
                                    // The voucher number row is hidden for every successful
                                    // result.
                                    binding.activationDetailsView.voucherNo.setVisibility(View.GONE);

                                }
                            } else if (response1 != null) {

                                binding.activationDetailsView.getRoot().setVisibility(View.GONE);
                                DialogHelper2.showErrorDialog(response1.getResultDesc().replace("CustomErrorMsg:",""), context);

                            }
                            else {
                                binding.activationDetailsView.getRoot().setVisibility(View.GONE);
                                DialogHelper2.showErrorDialog(response, context);
                            }
                            // Restores the controls on each reply, so they return even if
                            // onComplete arrives later.
                            setProgressVisible(false);
                            binding.searchButton.setVisibility(View.VISIBLE);
                            setInputsEnabled(true);
                        }

                        @Override
                        public void onError (Throwable e) {
                            // On failure the panel is hidden, the controls are restored, and the
                            // throwable's message is shown in a dialog.
                            e.printStackTrace();
                            binding.searchButton.setVisibility(View.VISIBLE);
                            binding.activationDetailsView.getRoot().setVisibility(View.GONE);
                            setProgressVisible(false);
                            setInputsEnabled(true);
                            DialogHelper2.showErrorDialog(e.getMessage(), context);
                        }

                        @Override
                        public void onComplete () {
                            binding.searchButton.setVisibility(View.VISIBLE);
                            setProgressVisible(false);
                            setInputsEnabled(true);
                        }
                    });


        }


    }




}

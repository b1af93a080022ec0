package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import app.databinding.PaymentsBinding;

import app.api.ApiClientFactory;
import api.ApiService;

import app.util.DebugLog;
import app.util.DeviceIdUtil;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.ShareDialogHelper;

import com.google.gson.Gson;

import app.config2.AppConstants;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.models.cashfree.AddPaymentDetailApiResponse;
import in.evrolor.models.cashfree.WalletInstantRechargeApiResponse;
import in.evrolor.models.cashfree.WalletInstantRechargeRequest;
import in.evrolor.models.configs.AppConfigs;
import in.evrolor.models.configs.UpiConfigData;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import paymentsdk.PaymentSdk;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetTextI18n")
public class EprsWalletPaymentActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    private Activity activity;
    private String transactionNote = "";
    private PaymentsBinding binding;
    private SessionManager preferences; //session values
    private String customerName = "";
    private int amount; //transaction amount variable
    private ProgressDialog progressDialog;
    private WalletInstantRechargeApiResponse transactionResponse;
    private String transactionRef = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); //call the Base class implementation of the same method onCreate()
        // Control screenshot and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        binding = PaymentsBinding.inflate(getLayoutInflater()); //inflate the layout binding
        setContentView(binding.getRoot()); //setting the root view of the binding as content view
        activity = EprsWalletPaymentActivity.this;
        if (getIntent().getExtras() != null) { //get extras arguments passed by previous activity to perform business logic
            amount = getIntent().getIntExtra("amount", 0); //get amount integer passed by previous activity
            if (amount <= 0) { //if amount is zero or less then show error message
                Toast.makeText(activity, "Invalid amount!", Toast.LENGTH_SHORT).show();
                finish(); //Android finish() method is used to finish a current activity
                return;
            }

            transactionResponse = getIntent().getParcelableExtra("transactionObject"); //get transaction response object passed by previous activity

            if (transactionResponse == null) { //if transaction response object is missing then show error message
                Toast.makeText(activity, "Invalid Payment request!", Toast.LENGTH_SHORT).show();
                finish(); //Android finish() method is used to completely stop the process of an Activity
                return;
            }
            preferences = SessionManager.obtain(activity); //initialize the session instance
            customerName = preferences.getDecryptedString(PrefKeys.userName()); //get customer name from preferences

            transactionNote = preferences.getDecryptedString(PrefKeys.transactionNoteKey()); //get transaction note from preferences

            setupToolbar();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false); //The dialog cannot be canceled by pressing the back key
            progressDialog.setMessage("please wait ...");

            setupViews();
            startPayment();
        } else { //If all conditions fail then show error message
            Toast.makeText(activity, "Invalid Payment request!", Toast.LENGTH_SHORT).show();
            finish(); //Android finish() method is used to completely stop the process of an Activity
        }
    }
    //Setup toolbar in payment screens
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.ViewIds.toolbar); //create instance for toolbar
        setSupportActionBar(toolbar); //setting the above created toolbar as Action Bar
        if (getSupportActionBar() != null) { //checking if the Action Bar is not empty
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setupViews() {
        binding.header.btnCloseErrorWindow.setOnClickListener(this::onBackClick);
        binding.cardView.setVisibility(View.GONE);
        binding.header.getRoot().setVisibility(View.GONE);
        binding.paymentCard.setVisibility(View.VISIBLE);

        TextView tvMobile = findViewById(R.ViewIds.tvMobile); //create an instance of TextView for the mobile number
        TextView tvCustomerId = findViewById(R.ViewIds.tvCustomerId); //create an instance of TextView for the customer id
        binding.backIcon.setOnClickListener(this::onHelpClick); //setting onHelpClick listener on Help image icon
        binding.pageTitle.setOnClickListener(this::onCopyOrderIdClick); //setting onCopyOrderIdClick listener on Order no. text view
        binding.amountText.setText(String.format(Locale.US,"%d", amount)); //initialize amount variable in Amount text view
        tvMobile.setText(preferences.getDecryptedString(PrefKeys.rmn())); //setting mobile number from preferences in tvMobile text view
        tvCustomerId.setText(preferences.getDecryptedString(PrefKeys.entityIdKey())); //setting Customer Id from preferences in tvCustomerId text view
        binding.submitButton.setOnClickListener(this::onCloseClick); //setting onCloseClick listener on Done button

        Date date = new Date(); //calculate the date for current date
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a",Locale.US); //create a pattern for the Date
        String currentDateTimeString = sdf.format(date);  //get current date string from the above defined pattern
        binding.receiptNumberText.setText(currentDateTimeString); //initialize the current date/time variable in receiptNumberText textview
    }

    // Handle Home/Back button pressed on toolbar
    private void onBackClick(View view) {
        finish(); //Android finish() method is used to completely stop the process of an Activity
    }
    //handle Help button pressed calling the shareViewDelayed() method in ShareDialogHelper class
    private void onHelpClick(View view) {
        ShareDialogHelper.instance.shareViewDelayed(binding.cardView, EprsWalletPaymentActivity.this, "Streamline_biz", false);
    }
    //handle Order no as clickable object by setting clipboard text
    private void onCopyOrderIdClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); //create a ClipboardManager instance
        ClipData clip = ClipData.newPlainText("StreamlineOrderId", binding.pageTitle.getText() + ""); //create a ClipData instance from order no
        clipboard.setPrimaryClip(clip); //setting order no as clipboard
        Snackbar.make(binding.getRoot(), "Order Id copied to clipboard", Snackbar.LENGTH_SHORT).show(); //shows short message after order number copied
    }
    //handle Done button pressed
    private void onCloseClick(View view) {
        finish(); //Android finish() method is used to completely stop the process of an Activity
    }
    //method called to submit the transaction status
    private void submitTransactionStatus(final Bundle bundle, String status1) {
        final String orderId = bundle.getString("orderId"); //get orderId of the order
        progressDialog.show(); //shows the progress dialog till the transaction is being submitted
        String extraMessage = "";
        //map the status code to a status label
        if ("S".equalsIgnoreCase(status1)){
            extraMessage = "Committed";
        } else if ("F".equalsIgnoreCase(status1)){
            extraMessage = "Failed";
        } else if ("E".equalsIgnoreCase(status1)){
            extraMessage = "Error";
        } else if ("C".equalsIgnoreCase(status1)){
            extraMessage = "Cancelled";
        } else if ("FL".equalsIgnoreCase(status1)){
            extraMessage = "Flagged";
        } else {
            extraMessage = "Undefined";
        }

        final String status = extraMessage;
        String vendorTranRefNo = bundle.getString("referenceId"); //get the vendor reference id

        PackageInfo pInfo = null; //create an instance of PackageInfo and initialize it with null value

        // get PackageInfo for the packageName given
        try {
            pInfo = getPackageManager().getPackageInfo(this.activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) { //throws an exception
            e.printStackTrace();
        }

        WalletInstantRechargeRequest request = new WalletInstantRechargeRequest(); //create object of WalletInstantRechargeRequest pojo/model class
        request.setAmount(amount); //amount set in request
        request.setEntityType(preferences.getDecryptedString(PrefKeys.entityTypeKey())); //entity type set from preferences
        request.setProcess("PRI"); //process set as a static value
        request.setCellIMEINo(DeviceIdUtil.getDeviceId(this.activity)); //device id set in request
        request.setEntityId(preferences.getDecryptedString(PrefKeys.entityIdKey()) + ""); //entity id set in request
        request.setDeviceID(DeviceIdUtil.getDeviceId(this.activity)); //device id set in request
        request.setOrganization("Streamline"); //organization name set in request as static value
        request.setAppVersionNo(pInfo == null ? "" : pInfo.versionName); //app version set in request
        request.setSource("MT"); //source is set as static value
        request.setAppType(preferences.getDecryptedString(PrefKeys.appTypeKey())); //app type set from preferences
        request.setTranStatus(status1); //transaction status set in request
        request.setTranRefNo(orderId + ""); //transaction ref number set in request
        request.setVendorTranRefNo(vendorTranRefNo + ""); // vendor transaction ref number is also a unique transaction identifier on vendor side

        String jsonRequest = new Gson().toJson(request); //convert object of WalletInstantRechargeRequest to json in String format

        final AY nativeDes = new AY(); //create instance of the encryption helper
        String encData = nativeDes.desENC(jsonRequest); //encrypt the json request to String value sending to backend

        EncodedRequestt encodedRequest = new EncodedRequestt(); //create object of EncodedRequestt pojo/model class
        encodedRequest.setInputData(encData); //setting encrypted String in Request

        ApiService apiService = new ApiClientFactory().createActivationClientAlt(activity).create(ApiService.class); //get api service

        apiService.getEntityInstantPrimaryStatus(
                encodedRequest) //call method to return the data in String format
                .subscribeOn(Schedulers.io()) //run the request on the io scheduler
                .observeOn(AndroidSchedulers.mainThread()) //deliver the result on the main thread
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {  //useful for operations that support cancellation
                    }

                    @Override
                    public void onComplete() {
                        progressDialog.dismiss(); //to stop the Loader once activity is complete
                    }

                    @Override
                    public void onNext(String s) {  //called with the response value
                        progressDialog.dismiss(); //to stop the Loader once activity is complete

                        String decryptResponse = s; //initializing decryptResponse with the value received in String s

                        if (decryptResponse != null) { //condition to check if the response is not null
                            //decrypting the response received in String s
                            decryptResponse = new String(nativeDes.desDC(s));
                            try {
                                //create object of response pojo/model class (in this case AddPaymentDetailApiResponse)
                                AddPaymentDetailApiResponse addPaymentDetailApiResponse = new Gson().fromJson(decryptResponse, AddPaymentDetailApiResponse.class);
                                String strDateTime = addPaymentDetailApiResponse.getResult(); //getting the only result from above received data which is Date Time in String variable

                                if (strDateTime!=null && strDateTime.length() > 0){
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.US);
                                    Date date = simpleDateFormat.parse(strDateTime);
                                    if (date!=null)
                                        bundle.putString("txTime", strDateTime); //putting the string value received in txTime variable
                                }
                            }
                            catch (Exception e){}
                        }
                        binding.paymentCard.setVisibility(View.GONE);
                        if (status.equals("Committed")) { //calling success result, if status is committed
                            showSuccessResult(bundle); //passing bundle to method to show success page
                            updateStatusView(bundle, true, orderId); //passing bundle to update 'status' value
                        } else {
                            updateStatusView(bundle, false, ""); //passing bundle to update 'status' value
                        }
                    }

                    @Override
                    public void onError(Throwable e) {  //if error occurs
                        progressDialog.dismiss(); //to stop the Loader once activity is complete
                        if (status.equals("Committed")) { //calling success result, if status is committed
                            showSuccessResult(bundle); //passing bundle to method to show success page
                            updateStatusView(bundle, true, orderId); //passing bundle to update 'status' value
                        } else {
                            updateStatusView(bundle, false, ""); //passing bundle to update 'status' value
                        }
                    }

                });
    }
    //method called to update the transaction status
    private void updateStatusView(Bundle bundle, boolean isSuccess, String orderId) {
        binding.cardView.setVisibility(View.VISIBLE); //show the status card
        if (isSuccess){
            binding.submitButton.setText("DONE");
            if (!(orderId==null || orderId.isEmpty())) {
                binding.pageTitle.setText(orderId);
                binding.footerLayout.setVisibility(View.VISIBLE);
            }
            else binding.footerLayout.setVisibility(View.GONE);
        }
        else
        {
            binding.header.getRoot().setVisibility(View.VISIBLE);

        }
        try{
            String paymentMode = bundle.getString("paymentMode"); //get payment mode for type of payment
            binding.footerText.setText(paymentMode);
            String txTimeOrigin = bundle.getString("txTime");
            if (txTimeOrigin!=null){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                Date date = simpleDateFormat.parse(txTimeOrigin);
                if (date!=null)
                {
                    SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a",Locale.US);
                    txTimeOrigin = format.format(date);
                }
            }
            else
            {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm a",Locale.US);
                txTimeOrigin = sdf.format(cal.getTime());
            }

            binding.receiptNumberText.setText(txTimeOrigin); //set the Time of Transaction
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showSuccessResult(Bundle bundle) {
        setResult(RESULT_OK); //setting result when payment is successful
        //get values from bundle variable
        String paymentMode = bundle.getString("paymentMode");
        String orderId = bundle.getString("orderId");
        String amount = bundle.getString("orderAmount");
        //set visibility for the views when payment is successful
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.summaryLayout.setVisibility(View.VISIBLE);
        binding.closeIcon.setVisibility(View.VISIBLE);
        binding.subheadingText.setVisibility(View.VISIBLE);
        binding.logoView.setVisibility(View.GONE);
        binding.headingText.setVisibility(View.GONE);
        binding.pageTitle.setText(orderId); //set the Order Id
        binding.footerText.setText(paymentMode); //set the Payment Mode
        binding.amountText.setText(amount); //set the amount

    }
    //method to show the transaction status is success for HDFC
    private void showHdfcSuccess(String txnId, String amount) {
        setResult(RESULT_OK);
        binding.footerLayout.setVisibility(View.VISIBLE);
        binding.receiptLayout.setVisibility(View.VISIBLE);
        binding.summaryLayout.setVisibility(View.VISIBLE);
        binding.closeIcon.setVisibility(View.VISIBLE);
        binding.subheadingText.setVisibility(View.VISIBLE);
        binding.logoView.setVisibility(View.GONE);
        binding.headingText.setVisibility(View.GONE);
        binding.valueText.setText(txnId);
        binding.footerText.setText("HDFCUPI");
        binding.amountText.setText(amount);
    }

    private enum PaymentStatus {SUCCESS, FAILED, CANCELLED, UNDEFINED}
    //method to handle all status like SUCCESS, FAILED, CANCELLED, UNDEFINED
    private void handlePaymentStatus(Bundle bundle, String status, String orderId) {
        if (status.equalsIgnoreCase(PaymentStatus.SUCCESS.name())){
            submitTransactionStatus(bundle, "S");
            binding.submitButton.setText("DONE");
            if (!(orderId==null || orderId.isEmpty())) {
                binding.pageTitle.setText(orderId);
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }
            binding.statusText.setText("Your transaction is successful.");
            binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_green));
        }
        else if (status.equalsIgnoreCase(PaymentStatus.FAILED.name())){
            resetPaymentViews();
            submitTransactionStatus(bundle, "F");
            binding.statusText.setText("Payment failed."); //set text for payment failed
            binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red)); //setting color
        }
        else if (status.equalsIgnoreCase(PaymentStatus.CANCELLED.name())){
            resetPaymentViews();
            submitTransactionStatus(bundle, "C");
            binding.statusText.setText("Payment Cancelled !"); //set text for payment cancelled
            binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));
        }
        else {
            if (status.equalsIgnoreCase("FLAGGED")){
                resetPaymentViews();
                submitTransactionStatus(bundle, "FL");
                binding.statusText.setText("Payment unsuccessful! The transaction is flagged.");
                binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));
            }
            else
            {
                resetPaymentViews();
                submitTransactionStatus(bundle, "UD");
                binding.statusText.setText("Payment Failed !");
                binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));
            }
        }
    }

    private void showError(String message) {
        progressDialog.dismiss();
        binding.paymentCard.setVisibility(View.GONE);
        binding.cardView.setVisibility(View.GONE);
        binding.header.getRoot().setVisibility(View.VISIBLE);
        TextView tvErrorMessage = findViewById(R.ViewIds.tvErrorMessage);
        tvErrorMessage.setText(message);
    }

    private void startPayment() {
        progressDialog.show();
        binding.paymentCard.setVisibility(View.VISIBLE);
        String paymentVendorName = transactionResponse.getResult().getPaymentVendorName(); //gives payment vendor name from response obtained from backend

        if (preferences.getDecryptedString(PrefKeys.entityTypeKey()).equals("FOS")) {
            if(preferences.getDecryptedString(PrefKeys.subTypeKey()) != null && !preferences.getDecryptedString(PrefKeys.subTypeKey()).trim().isEmpty()){
                if(preferences.getDecryptedString(PrefKeys.subTypeKey()).equalsIgnoreCase("ISDRT") ||
                        preferences.getDecryptedString(PrefKeys.subTypeKey()).equalsIgnoreCase("ISDRO")){
                    launchUpiIntent(transactionResponse);
                } else if (paymentVendorName.equalsIgnoreCase("CASHFREE")) //initiates payment for CashFree
                {
                    startCashfreePayment(transactionResponse);
                } else if (paymentVendorName.equalsIgnoreCase("R")) //initiates payment for RazorPay
                {
                    startRazorpayCheckout(transactionResponse);
                } else if (paymentVendorName.equalsIgnoreCase("HDFC")) //initiates payment for HDFC UPI
                {
                    launchUpiIntent(transactionResponse);
                } else
                {
                    showError("Invalid Payment Gateway request!");
                }
            } else {
                if (paymentVendorName.equalsIgnoreCase("CASHFREE")) //initiates payment for CashFree
                {
                    startCashfreePayment(transactionResponse);
                } else if (paymentVendorName.equalsIgnoreCase("R")) //initiates payment for RazorPay
                {
                    startRazorpayCheckout(transactionResponse);
                } else if (paymentVendorName.equalsIgnoreCase("HDFC")) //initiates payment for HDFC UPI
                {
                    launchUpiIntent(transactionResponse);
                } else
                {
                    showError("Invalid Payment Gateway request!");
                }
            }
        } else {
            if (paymentVendorName.equalsIgnoreCase("CASHFREE")) //initiates payment for CashFree
            {
                startCashfreePayment(transactionResponse);
            } else if (paymentVendorName.equalsIgnoreCase("R")) //initiates payment for RazorPay
            {
                startRazorpayCheckout(transactionResponse);
            } else if (paymentVendorName.equalsIgnoreCase("HDFC")) //initiates payment for HDFC UPI
            {
                launchUpiIntent(transactionResponse);
            } else
            {
                showError("Invalid Payment Gateway request!");
            }
        }


    }
    //method to build the result bundle for razor pay
    private Bundle buildRazorpayBundle(boolean isSuccess, PaymentData paymentData) {
        Bundle bundle = new Bundle();
        String rechargeFormNo = transactionResponse.getResult().getRechargeFormNo();
        bundle.putString("paymentMode", "UPI-Razorpay");
        bundle.putString("orderId", rechargeFormNo);
        Date date = new Date(System.currentTimeMillis());
        bundle.putString("txTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date));
        bundle.putString("referenceId", paymentData.getPaymentId());
        bundle.putString("type", "R");
        bundle.putString("signature", paymentData.getSignature());
        bundle.putString("orderAmount", "" + amount);
        if (isSuccess) {
            bundle.putString("txStatus", "SUCCESS");
        }
        return bundle;
    }
    //method for razor pay
    public void startRazorpayCheckout(WalletInstantRechargeApiResponse walletInstantRechargeApiResponse) {
        WalletInstantRechargeApiResponse.Result result = walletInstantRechargeApiResponse.getResult(); //receive payment data like Merchant ID, OrderID etc from backend

        Checkout checkout = new Checkout(); //create Checkout instance to handle transaction
        checkout.setKeyID(result.getKeyID());//setup Razorpay key id
        checkout.setImage(R.drawable.logo);
        JSONObject data = new JSONObject(); //JSON object is an unordered set name/value pairs to set up razor pay

        try {
            data.put("name", "Streamline Trade");
            data.put("description", preferences.getDecryptedString(PrefKeys.entityIdKey()) + " - Secondary Payment through UPI/Mobile Trade app.");
            data.put("order_id", result.getPgToken());
            data.put("currency", "INR");
            data.put("amount", amount);
            data.put("prefill.email", "razorpay@merchant.example");
            data.put("prefill.contact", preferences.getDecryptedString(PrefKeys.rmn()));

            JSONObject methodObj = new JSONObject();
            methodObj.put("netbanking", false);
            methodObj.put("card", false);
            methodObj.put("upi", true);
            methodObj.put("wallet", false);
            methodObj.put("emi", false);
            methodObj.put("paylater", false);
            data.put("method", methodObj); //eliminating all other payment modes other than UPI

            JSONObject readBasicInfo = new JSONObject(); //making the customer Email and Contact number fields read-only
            readBasicInfo.put("contact", "true");
            readBasicInfo.put("email", "true");
            data.put("readonly", readBasicInfo);


            JSONObject config = new JSONObject();  //removing PayLater from displaying options on UI
            JSONObject display = new JSONObject();
            JSONArray hideArray = new JSONArray();
            JSONObject hideData = new JSONObject();
            JSONObject preferences = new JSONObject();
            preferences.put("show_default_blocks", "true");

            hideData.put("method", "paylater");
            hideArray.put(hideData);

            display.put("hide", hideArray);
            display.put("preferences", preferences);
            config.put("display", display);
            data.put("config", config);

            checkout.open(activity, data); //Show Checkout blocks
        } catch (Exception e) { //if error occurs during transaction via razor pay
            showError("Error in starting Checkout. Please try again later !"); //show error message
        }
    }
    //method for cash free
    private void startCashfreePayment(WalletInstantRechargeApiResponse walletInstantRechargeApiResponse) {

        PaymentSdk.getInstance().doPayment(this,
                buildCashfreeParams(walletInstantRechargeApiResponse),
                walletInstantRechargeApiResponse.getResult().getPgToken(),
                "PROD");
    }
    //method to hold cash free parameters
    private Map<String, String> buildCashfreeParams(WalletInstantRechargeApiResponse walletInstantRechargeApiResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", walletInstantRechargeApiResponse.getResult().getMerchantID());
        params.put("orderId", walletInstantRechargeApiResponse.getResult().getRechargeFormNo());
        params.put("orderAmount", amount + "");
        params.put("orderNote", preferences.getDecryptedString(PrefKeys.entityIdKey()) + " - Secondary Payment through UPI/Mobile app.");
        params.put("customerName", customerName);
        params.put("customerPhone", preferences.getDecryptedString(PrefKeys.rmn()));
        params.put("customerEmail", "cashfree@merchant.example");
        params.put("orderCurrency", "INR");
        params.put("paymentModes", "upi");
        return params;
    }
    //to reset the views during payment failure
    private void resetPaymentViews() {
        binding.logoView.setVisibility(View.VISIBLE);
        binding.headingText.setVisibility(View.VISIBLE);
        binding.closeIcon.setVisibility(View.GONE);
        binding.paymentCard.setVisibility(View.GONE);
        binding.subheadingText.setVisibility(View.GONE);
        binding.footerLayout.setVisibility(View.GONE);
        binding.receiptLayout.setVisibility(View.GONE);
    }
    //method to handle transaction through HDFC UPI
    private void launchUpiIntent(WalletInstantRechargeApiResponse walletInstantRechargeApiResponse) {
        try {
             String upiConfigDataJson = AppConfigs.Companion.getVerifyKeysConfigs(AppConstants.hdfcUpiConfigKey);
            UpiConfigData upiConfigData = new Gson().fromJson(upiConfigDataJson, UpiConfigData.class);
            if (upiConfigData == null) {
                progressDialog.dismiss();
                Toast.makeText(activity, "Invalid UPI details!", Toast.LENGTH_SHORT).show();
                return;
            }
            if (walletInstantRechargeApiResponse != null && walletInstantRechargeApiResponse.getResult() != null
                    && walletInstantRechargeApiResponse.getResult().getRechargeFormNo() != null) {

                transactionRef = walletInstantRechargeApiResponse.getResult().getRechargeFormNo();
            }
            final String upiUrl = "upi://pay?pa=" + upiConfigData.getMerchantVpa()
                    + "&pn=" + upiConfigData.getMerchantName()
                    + "&mc=" + upiConfigData.getTerminalId()
                    + "&tr=" + transactionRef
                    + "&mode=" + upiConfigData.getPaymentMode()
                    + "&am=" + amount
                    + "&cu=" + "INR"
                    + "&tn=" + transactionNote;
            DebugLog.logInfo("UPI URL", " : " + upiUrl);
            int UPI_PAYMENT = 1234;
            Intent upiPayIntent = new Intent();
            upiPayIntent.setAction(Intent.ACTION_VIEW);
            upiPayIntent.setData(Uri.parse(upiUrl));
            Intent chooser = Intent.createChooser(upiPayIntent, "Pay with...");
            startActivityForResult(chooser, UPI_PAYMENT, null);
        } catch (Exception e) {
            progressDialog.dismiss();
            Toast.makeText(this.getApplicationContext(), "Invalid UPI configuration.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) { //get item id for home
            finish(); //close the activity during Home/Back button
            return true; //stop further events from happening after Back button pressed
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //result for CASH FREE
        if (requestCode == 9919) {
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                extras.putString("paymentMode", "UPI-Cashfree");
                String orderId = extras.getString("orderId");
                String txStatus = extras.getString("txStatus");
                if (txStatus == null) {

                    resetPaymentViews();

                    submitTransactionStatus(extras, "UD");
                    binding.statusText.setText("Payment failed !");
                    binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));
                    return;
                }
                handlePaymentStatus(extras, txStatus, orderId);
            }
        }
        //result for UPI HDFC
        else if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                try {
                    String status = data.getStringExtra("Status"); //transaction status
                    String txRef = data.getStringExtra("txnId"); //gets HDFC UPI Transaction Reference Number
                    binding.paymentCard.setVisibility(View.GONE);
                    progressDialog.dismiss();
                    handleUpiResult(status, transactionRef, txRef);
                } catch (Exception e) {
                    resetPaymentViews();
                    binding.footerText.setText("HDFCUPI"); //set payment mode when transaction fails
                    binding.statusText.setText("Payment failed.");
                    binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));
                }
            } else if (resultCode == RESULT_CANCELED) {
                binding.paymentCard.setVisibility(View.GONE);
                progressDialog.dismiss();
                binding.cardView.setVisibility(View.VISIBLE);
                binding.header.getRoot().setVisibility(View.VISIBLE);

                resetPaymentViews();

                binding.footerText.setText("HDFCUPI"); //set payment mode when transaction fails
                binding.statusText.setText("Payment failed.");
                binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));

            }
        }
    }
    //method to process the UPI result
    private void handleUpiResult(String status, String orderId, String txRef) {
        if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("Success")) { //success condition of the UPI HDFC transaction
            Toast.makeText(getApplicationContext(), "Transaction Status - Success", Toast.LENGTH_SHORT).show();
            binding.cardView.setVisibility(View.VISIBLE); //show the status card

            if (!orderId.isEmpty()){ //order reference is hidden if received empty
                binding.pageTitle.setText(orderId);
                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.footerText.setText("UPI-Hdfc");
                binding.amountText.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }
            binding.statusText.setText("Your transaction is successful.");
            binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.green));
            showHdfcSuccess(txRef, amount + "");
        } else {
            resetPaymentViews();

            binding.footerText.setText("UPI-Hdfc"); //set payment mode when transaction fails
            binding.statusText.setText("Payment failed.");
            binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));
        }
    }

    //razor pay success callback
    @Override
    public void onPaymentSuccess(String paymentId, PaymentData paymentData) {
        try {
            String rechargeFormNo = transactionResponse.getResult().getRechargeFormNo();
            handlePaymentStatus(buildRazorpayBundle(true, paymentData), PaymentStatus.SUCCESS.name(), rechargeFormNo);
        } catch (Exception e) {
            e.printStackTrace();
            showError("Error! Something went wrong.");
        }
    }

    //razor pay error callback
    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        try {
            String rechargeFormNo = transactionResponse.getResult().getRechargeFormNo();
            Bundle bundle = buildRazorpayBundle(false, paymentData);
            JSONObject error = new JSONObject(response).getJSONObject("error");
            bundle.putString("error_description", error.getString("description"));
            bundle.putString("error_reason", error.getString("reason"));
            if (code != 0) {
                if (code == 6 || code == 2 || code == 3) {
                    PaymentStatus status = PaymentStatus.FAILED;
                    bundle.putString("txStatus", status.name());
                    handlePaymentStatus(bundle, status.name(), rechargeFormNo);
                }
            } else { //code 0 is handled as a cancelled payment
                PaymentStatus status = PaymentStatus.CANCELLED;
                bundle.putString("txStatus", status.name());
                handlePaymentStatus(bundle, status.name(), rechargeFormNo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            resetPaymentViews();
            binding.statusText.setText("" + response);
            binding.statusText.setTextColor(ContextCompat.getColor(activity, R.color.color_msg_red));
        }
    }
}

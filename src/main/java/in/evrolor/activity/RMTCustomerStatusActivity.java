/*
 * Screen that records a customer lead against a dealer: it loads a dealer list into a spinner,
 * checks each six-character pincode with a server lookup, and on Done validates the form and posts
 * the lead. Every request follows one path: an object is turned into JSON by Gson, passed to AY's
 * desENC, set as EncodedRequestt's inputData and sent through TradeAppService on an IO thread,
 * with the reply run through desDC and parsed on the main thread. DealerSelectionListener writes
 * the selected entity fields, the pincode watcher and lookup maintain pincodeVerified, and Done
 * reads all of them.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import com.google.gson.Gson;

import app.databinding.RmtCustomerStatusBinding;

import kotlin.collections.CollectionsKt;

import in.evrolor.R;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.gsb_data.data.model.gsb_details.pincode_details.GsbPincodedtlReq;
import in.evrolor.gsb_data.data.model.gsb_details.pincode_details.ResponseUpdateAddress;
import in.evrolor.models.Company;
import in.evrolor.models.RmtListResponse;
import in.evrolor.models.rmt_customer.SaveRMNCusLeadRequest;
import in.evrolor.models.rmt_customer.SaveRMTCusLeadResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.session.PreferenceReader;

import app.util.DialogHelper2;
import app.util.DialogUtils;
import app.util.NetworkUtils;
import util.PrefKeys;
import app.util.SessionManager;

public final class RMTCustomerStatusActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any listener or request callback can run, and every callback reads
     * its views through it.
     */
    private RmtCustomerStatusBinding binding;
    private DialogHelper2 utilities;
    /**
     * True only while the lookup has accepted exactly the text now in the pincode field; every
     * edit resets it.
     */
    private boolean pincodeVerified;
    /**
     * -1 means no dealer is chosen, and it matches the placeholder's id, so picking the
     * placeholder row also counts as none.
     */
    private int selectedEntityId = -1;
    private String selectedEntityType = "";
    /**
     * Holds every request subscription so that onDestroy can cancel the ones still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SessionManager sessionManager;

    public final void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
    public final SessionManager getSessionManager() {
        return this.sessionManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolbar_background));
        }

        binding = RmtCustomerStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        utilities = new DialogHelper2(this);

        // Must be set before saveCustomerLead runs, because that method reads the user id and name
        // from it.
        setSessionManager(SessionManager.getInstance(this));
        // With no connection the spinner never gets an adapter or listener, so selectedEntityId
        // stays -1 and Done keeps stopping at the dealer check.
        if (NetworkUtils.isNetworkConnected(this)) {
            loadRmtDealers();
        } else {
            Toast.makeText(this, getResources().getString(R.string.msg_no_Internet), Toast.LENGTH_LONG).show();
        }

        binding.fourthInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Reset before anything else so that a success for earlier text never carries over
                // to new text.
                pincodeVerified = false;
                // Only a length of exactly 6 starts a lookup: "56001" just shows the error, while
                // "560001" calls fetchPincodeDetails. Clearing the field from a lookup callback
                // re-enters here and shows the error too.
                if (binding.fourthInput == null ||
                        editable == null ||
                        editable.length() != 6) {
                    binding.fourthInput.setError(getResources().getString(R.string.pincodeval));
                    return;
                }

                if (NetworkUtils.isNetworkConnected(RMTCustomerStatusActivity.this)) {
                    fetchPincodeDetails();
                } else {
                    Toast.makeText(RMTCustomerStatusActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The checks run in order and the first failing one shows its message and stops, so at
        // most one error appears per tap.
        binding.btnDone.setOnClickListener(v -> {

            if (selectedEntityId == -1) {
                Toast.makeText(RMTCustomerStatusActivity.this, getResources().getString(R.string.rmtdealerval), Toast.LENGTH_SHORT).show();
            } else if (String.valueOf(binding.firstInput.getText()).length() == 0) {
                binding.firstInput.setError(getResources().getString(R.string.cusnameval));
            } else if (String.valueOf(binding.secondInput.getText()).length() == 0 || (!(String.valueOf(binding.secondInput.getText()).length() == 10 &&
                    (String.valueOf(binding.secondInput.getText()).startsWith("6") ||
                            String.valueOf(binding.secondInput.getText()).startsWith("7") ||
                            String.valueOf(binding.secondInput.getText()).startsWith("8") ||
                            String.valueOf(binding.secondInput.getText()).startsWith("9"))
            ))) {
                binding.secondInput.setError(getResources().getString(R.string.validrmn));
            } else if (String.valueOf(binding.fourthInput.getText()).length() == 0 || String.valueOf(binding.fourthInput.getText()).length() < 6) {
                binding.fourthInput.setError(getResources().getString(R.string.pincodeval));
            } else if (!pincodeVerified) {
                binding.fourthInput.setError(getResources().getString(R.string.pincodeval));
            }else if (String.valueOf(binding.thirdInput.getText()).length() == 0) {
                binding.thirdInput.setError(getResources().getString(R.string.panelbrandnameval));
            } else if (String.valueOf(binding.fifthInput.getText()).length() == 0) {
                binding.fifthInput.setError(getResources().getString(R.string.enterRemarks));
            } else {

                String customerName, mobileNumber, pincode, remarks, panindiaName;


                // Connectivity is checked again at submit time, since it may have changed after
                // the screen opened.
                if (NetworkUtils.isNetworkConnected(this)) {

                    // Name and remarks are trimmed; the mobile number, pincode and brand name are
                    // sent exactly as typed.
                    customerName = String.valueOf(binding.firstInput.getText()).trim();
                    mobileNumber = String.valueOf(binding.secondInput.getText());
                    pincode = String.valueOf(binding.fourthInput.getText());
                    remarks = String.valueOf(binding.fifthInput.getText()).trim();
                    panindiaName = String.valueOf(binding.thirdInput.getText());

                    saveCustomerLead(customerName, mobileNumber, pincode, remarks, panindiaName, "0");

                } else {
                    Toast.makeText(RMTCustomerStatusActivity.this, getResources().getString(R.string.msg_no_Internet), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Opens RMTCustomerStatusDetailsActivity with no extras; this screen stays on the back
        // stack.
        binding.btnRecharge.setOnClickListener(view -> {
            Intent intentStatus = new Intent(RMTCustomerStatusActivity.this, RMTCustomerStatusDetailsActivity.class);
            startActivity(intentStatus);

        });

    }

    /**
     * Looks up the pincode currently in the field and sets pincodeVerified only if the server
     * returns error code 0 and the field has not changed since the request was sent; any rejection
     * or failure clears the field instead.
     */
    private final void fetchPincodeDetails() {
        utilities.showProgress();

        // Captured now so that the reply can be compared with whatever the field holds when it
        // arrives.
        String pinCode = String.valueOf(binding.fourthInput.getText());

        Gson jsonMapper = new Gson();
        GsbPincodedtlReq pincodedtlReq = new GsbPincodedtlReq(pinCode);
        String requestParameters = jsonMapper.toJson(pincodedtlReq);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY des = new AY();
        String encText = des.desENC(requestParameters);
        encodedRequestt.setInputData(encText);

        // Runs the call on the IO scheduler and delivers the reply on the main thread, where it is
        // safe to touch the views.
        ApiClientFactory.createApiCallClient(this).create(TradeAppService.class)
                .getPinCodeInfoDetails(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here lets onDestroy cancel a lookup still in
                        // flight.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String mString) {
                        try {
                            utilities.dismissProgress();

                            // An empty reply changes nothing, so pincodeVerified keeps the false
                            // value set by the last edit.
                            if (mString.length() > 0) {
                                AY des = new AY();
                                byte[] decen = des.desDC(mString);
                                String jsonString = new String(decen, kotlin.text.Charsets.UTF_8);

                                ResponseUpdateAddress responseUpdateAddress = jsonMapper.fromJson(jsonString, ResponseUpdateAddress.class);
                                // A null error code is treated like a failure rather than unboxed,
                                // so only an explicit 0 counts as success.
                                if (responseUpdateAddress.getErrorCode() != null && responseUpdateAddress.getErrorCode() == 0) {
                                    // If the user typed 560001, then changed it to 560002 before
                                    // the reply arrived, contentEquals is false and the flag stays
                                    // false; the watcher has already started a new lookup for
                                    // 560002.
                                    pincodeVerified = pinCode.contentEquals(binding.fourthInput.getText());
                                } else {
                                    binding.fourthInput.setError(getResources().getString(R.string.pincodeval));
                                    // Clearing the text fires afterTextChanged again, which resets
                                    // the flag and shows the pincode error.
                                    binding.fourthInput.setText("");
                                    pincodeVerified = false;
                                }

                            }
                        } catch (Exception e) {
                            // A reply that fails decoding or parsing is handled like a rejected
                            // pincode: a dialog is shown, the field is cleared and the flag is
                            // reset.
                            e.printStackTrace();

                            utilities.showDialogBox(getResources().getString(R.string.something_wrong));
                            binding.fourthInput.setText("");
                            pincodeVerified = false;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network or server failures also clear the field, so the user has to type
                        // the pincode again before Done can pass.
                        utilities.dismissProgress();

                        utilities.showDialogBox(throwable.getMessage());
                        pincodeVerified = false;
                        binding.fourthInput.setText("");
                    }

                    @Override
                    public void onComplete() {
                        utilities.dismissProgress();

                    }

                });

    }
    //call api for get rmt delear list
    private final void loadRmtDealers() {
        // Sends the stored user id with Organization "1", then fills the spinner with a
        // placeholder row followed by the returned dealers and attaches a DealerSelectionListener
        // over that same list.
        utilities.showProgress();

        HashMap<String, String> requestData = new HashMap<String, String>();
        // The user id comes from PreferenceReader, not from the SessionManager values that
        // saveCustomerLead reads.
        requestData.put("UserID", String.valueOf(PreferenceReader.getStoredInt(this)));
        requestData.put("Organization", "1");

        Gson jsonMapper = new Gson();
        String requestParameters = jsonMapper.toJson(requestData);
        AY des = new AY();
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        String encText = des.desENC(requestParameters);
        encodedRequestt.setInputData(encText);

        // Uses createRmtClient, a different client factory from the one used by the pincode
        // lookup.
        ApiClientFactory.createRmtClient(this).create(TradeAppService.class)
                .getRmtDealerListTaggedWithIsd(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so that onDestroy can cancel the dealer request if the screen
                        // closes first.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String mString) {
                        try {
                            utilities.dismissProgress();

                            if (mString.length() > 0) {
                                AY des = new AY();
                                byte[] decen = des.desDC(mString);

                                String jsonString = new String(decen, kotlin.text.Charsets.UTF_8);

                                RmtListResponse rmtListResponse = jsonMapper.fromJson(jsonString, RmtListResponse.class);
                                // Only error code 0 builds the spinner; any other code leaves the
                                // spinner without an adapter, so Done cannot pass the dealer
                                // check.
                                if (rmtListResponse.getErrorCode() == 0) {
                                    // Add "Select RMT Dealers" as the first item
                                    List listCompany = CollectionsKt.plus(CollectionsKt.mutableListOf(new Company[]{new Company("Select RMT Dealers", -1, "")}), rmtListResponse.getData());
                                    // companyNames is filled in the same order as listCompany, so
                                    // spinner position p shows listCompany[p]; with three dealers
                                    // returned there are four rows, and position 2 is the second
                                    // dealer. The capacity is the list's size.
                                    ArrayList companyNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listCompany, 10));
                                    Iterator iterator = listCompany.iterator();
                                    while (iterator.hasNext()) {
                                        Company company = (Company) iterator.next();
                                        companyNames.add(company.getCompanyName());
                                    }
                                    ArrayAdapter listItemAdapter = new ArrayAdapter<>(
                                            RMTCustomerStatusActivity.this,
                                            android.R.layout.simple_spinner_item,
                                            companyNames
                                    );

                                    listItemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    binding.spinner.setAdapter(listItemAdapter);
                                    // The listener gets listCompany itself, placeholder included,
                                    // which keeps its indices aligned with the adapter's rows.
                                    binding.spinner.setOnItemSelectedListener(new DealerSelectionListener(RMTCustomerStatusActivity.this, listCompany));
                                } else if (rmtListResponse.getErrorMsg() != null && rmtListResponse.getErrorMsg().length() > 0) {
                                    utilities.showDialogBox(rmtListResponse.getErrorMsg());
                                } else {
                                    utilities.showDialogBox(getResources().getString(R.string.no_record_found));
                                }
                            } else {
                                // An empty reply only closes the progress indicator and leaves the
                                // spinner unfilled.
                                utilities.dismissProgress();
                            }
                        } catch (Exception e) {
                            // A decoding or parsing failure shows the generic error and leaves the
                            // spinner empty.
                            e.printStackTrace();
                            utilities.showDialogBox(getResources().getString(R.string.something_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        utilities.dismissProgress();
                        // The throwable's message is shown directly in the dialog.
                        utilities.showDialogBox(throwable.getMessage());
                    }


                    @Override
                    public void onComplete() {
                        utilities.dismissProgress();
                    }
                });
    }

    /**
     * Builds the lead request from the form values, the selected dealer, the session's user id and
     * name, and the device's ANDROID_ID, sends it, and on error code 0 shows a message through
     * showDialogAndFinish; any other outcome shows an error and keeps the screen open.
     */
    private final void saveCustomerLead(String customerName, String mobileNumber ,String pincode , String remarks,
                                        String mPanINdiBrandName,String ltp) {

        // Get the Device ID
        String deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String isd = "DISH";

        // selectedEntityType and selectedEntityId come from DealerSelectionListener. If the stored
        // user id is not numeric, Integer.parseInt throws here, before the progress indicator is
        // shown or any request is sent.
        SaveRMNCusLeadRequest rmaDiscountUpdate = new SaveRMNCusLeadRequest(
                customerName,
                pincode,
                mobileNumber,
                ltp,
                remarks,
                mPanINdiBrandName,
                selectedEntityType,
                selectedEntityId ,
                Integer.parseInt(getSessionManager().getDecryptedString(PrefKeys.getUserIdKey()).toString()),
                getSessionManager().getDecryptedString(PrefKeys.getUserNameKey()) ,
                "",
                deviceID,
                isd
        );
        Gson jsonMapper = new Gson();
        String requestParameters = jsonMapper.toJson(rmaDiscountUpdate);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        AY des = new AY();
        String encText = des.desENC(requestParameters);
        encodedRequestt.setInputData(encText);

        Log.d("requestRMT",requestParameters.toString());

        // Progress is shown only after the request is fully built, so a failure while building it
        // leaves no indicator open.
        utilities.showProgress();
        // createVoucherClient2 takes no Context, unlike the other two client factories in this
        // screen.
        ApiClientFactory.createVoucherClient2().create(TradeAppService.class)
                .saveRtmCustomersLeadDetails(encodedRequestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String responce) {
                        // Dismissed before decoding, so the indicator closes even when parsing
                        // then fails.
                        utilities.dismissProgress();
                        try {
                            String jsonString;
                            byte[] requestDeco = new AY().desDC(responce);
                            jsonString= new String(requestDeco,kotlin.text.Charsets.UTF_8);
                            Log.d("stbresponse","resstb: "+jsonString);

                            SaveRMTCusLeadResponse getPreVoucherResponse = jsonMapper.fromJson(jsonString,
                                    SaveRMTCusLeadResponse.class);
                            // Error code 0 is the only success; the success message comes from a
                            // string resource, not from the reply.
                            if (getPreVoucherResponse.getErrorCode() == 0) {
                                utilities.showDialogAndFinish(getResources().getString(R.string.savecusrmtdata));
                            } else if (getPreVoucherResponse.getErrorMsg() != null) {
                                DialogHelper2.showErrorDialog(getPreVoucherResponse.getErrorMsg(), RMTCustomerStatusActivity.this);

                            } else {
                                DialogHelper2.showErrorDialog(getResources().getString(R.string.something_wrong), RMTCustomerStatusActivity.this);

                            }

                        } catch (Exception e) {
                            // A decoding or parsing failure uses DialogUtils' alert instead of
                            // DialogHelper2, and the screen stays open.
                            e.printStackTrace();
                            DialogUtils.Companion.showAlertMessage(RMTCustomerStatusActivity.this, getResources().getString(R.string.something_wrong));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        utilities.dismissProgress();
                        // Network failures show the throwable's message and leave the form as
                        // filled, so Done can be tapped again.
                        DialogUtils.Companion.showAlertMessage(RMTCustomerStatusActivity.this, e.getMessage());

                    }

                    // Nothing is needed here, because onNext and onError already dismiss the
                    // progress indicator.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes of every pending request, so no callback
        // reaches the binding after the screen is gone.
        disposables.clear();
        super.onDestroy();
    }

    private void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        // The toolbar must become the action bar before getSupportActionBar can return it for the
        // up-arrow settings.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Check for the back button
        if (id == android.R.id.home) {
            // After going back, the item is still passed to super, which returns its own result.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Lets code outside this class set the flag that Done checks, bypassing the lookup.
     */
    public final void setPincodeVerified(boolean pincodeVerified){
        this.pincodeVerified = pincodeVerified;
    }
    /**
     * Called by DealerSelectionListener on each spinner selection, with -1 when the placeholder
     * row is picked.
     */
    public final void setSelectedEntityId(int selectedEntityId) {
        this.selectedEntityId=selectedEntityId;
    }
    public final void setSelectedEntityType(String selectedEntityType) {
        this.selectedEntityType=selectedEntityType;
    }
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}

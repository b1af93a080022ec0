/*
 * Runs the service-request screen for one subscriber passed in the launching intent. On create it
 * shows the subscriber's details, then chains three lookups: a product-type request, the tagging
 * list for the subscriber, and a Firebase Remote Config category list. The config rows that are
 * service related and offered by the tagging list become the rows of an expandable list. Tapping a
 * row asks for the visit charge and, on success, opens a dialog that loads warranty status, sends
 * and verifies a one-time key, and submits the tagging. Each request body is Gson JSON passed
 * through AY's desENC, each response string goes through desDC before parsing, and results pass
 * between steps through fields such as serviceCharges, textColorCode and warrantyData.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.DeviceIdUtil;
import app.util.DialogHelper2;
import app.util.DialogUtils;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;

import app.config2.AppConstants;
import app.config2.ChannelIds;

import app.adapter2.TaggingExpandableAdapter;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import retrofit2.Response;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GenrateServiceRequestOtp;
import in.evrolor.Model.ServiceVisitChargeRequest;
import in.evrolor.Model.ServiceVisitChargeResponse;
import in.evrolor.Model.taggingFR.RequestAgentID;
import in.evrolor.Model.taggingFR.RequestTaggingSubmit;
import in.evrolor.Model.taggingFR.ResponseTagging;
import in.evrolor.Model.taggingFR.ResponseZTRow;
import in.evrolor.Model.taggingFR.Result;
import in.evrolor.model.Subscriber;
import in.evrolor.model.samsung_producttype.SamsungProductTypeRequest;
import in.evrolor.model.samsung_producttype.SamsungProductTypeResponse;
import in.evrolor.models.generateOTPResponse.GenerateOTPResponse;
import in.evrolor.models.warranty.RequestWarrantyStatusNewApi;
import in.evrolor.models.warranty.ResponseWarrantyStatusNewApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Activity whose fields carry state between asynchronous callbacks; it needs a Subscriber under
 * the intent's "data" bundle and otherwise closes itself in onCreate.
 */
public class FragmentTaggingActivity extends FragmentActivity  {

    TextView smsIdValueTv, vcNumberValueTv, custNameValueTv, mobileNoValueTv, statusValueTv;
    TradeAppService apiService;
    /**
     * AY instance created in onCreate and used by fetchTaggingList, requestServiceVisitCharge and
     * submitTagging for desENC on requests and desDC on responses; it is null until onCreate
     * reaches that point.
     */
    private AY nativeDes;
    /**
     * Set to this in onCreate; callbacks test it for null before showing alerts, and it serves as
     * the context for dialogs and API clients.
     */
    FragmentTaggingActivity hostActivity;
    List<String> categoryList;
    /**
     * Rows of the single list group, filled by loadServiceCategories; it is only appended to, so a
     * second load would add rows after the first ones.
     */
    List<Result> serviceList = new ArrayList<>();
    List<Result> customerList = new ArrayList<>();
    EditText remarksEt;
    private String otpData="";
    Subscriber subscriber;
    ExpandableListView expandableListView;
    ExpandableListAdapter listAdapter;
    LinearLayout otpViewLl;
    /**
     * Warranty summary made of item types and statuses without expiry values; it is reset to null
     * at the start of each warranty load and read by the submit button at click time, so it holds
     * only what the latest finished load produced.
     */
    String warrantyData;

    /**
     * Group name to child rows, built by CategoryMapBuilder; the child-click listener looks rows
     * up here by group and child position.
     */
    HashMap<String, List<Result>> listDataChild;
    SessionManager sessionManager;
    DialogHelper2 commonUtils;
    /**
     * Registered mobile number returned by a successful key request.
     */
    String otpGeneratedMobileNo="";
    /**
     * Visit-charge text from the last successful charge request; empty hides the charge view in
     * the dialog, and service-related submissions append it after a comma.
     */
    String serviceCharges="";
    /**
     * Colour string from the charge response, replaced only when a response sends a non-empty one,
     * so a later row can keep an earlier row's colour; the dialog turns an empty value into white.
     */
    private String textColorCode="";
    /**
     * Both builders are recreated on each warranty response and hold the comma-joined lines before
     * the last comma is cut off.
     */
    private StringBuilder remarksBuilder;
    private StringBuilder itemTypesBuilder;


    /**
     * First lookup in the chain: posts the subscriber's VC number with organization 1, and on
     * error code 0 passes the response data, used as a category code, to fetchTaggingList. The
     * progress dialog opened by onCreate stays open on success because fetchTaggingList closes it;
     * each failure path here closes it and shows the retry alert.
     */
    private void getTaggingcategory(Subscriber subscriber) {


        SamsungProductTypeRequest samsungProductTypeRequest = new SamsungProductTypeRequest();
        samsungProductTypeRequest.setVCno(subscriber.vcNo);
        samsungProductTypeRequest.setOrganization(1);

        com.google.gson.Gson jsonMapper=new com.google.gson.Gson();

        String jsonString=  jsonMapper.toJson(samsungProductTypeRequest);




        EncodedRequestt encodedRequest=new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(jsonString));


        TradeAppService service = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class);

        // Network work runs on the io scheduler and the observer methods run on the main thread,
        // so they can touch views and dialogs directly.
        service.getSamsungProductType(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {


            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                if (hostActivity != null) {

                }
            }


            @Override
            public void onNext(String responseBody) {


                try {
                    // Decoding and parsing sit inside the try, so a malformed body falls to the
                    // catch and ends in the same retry alert as a non-zero error code.
                    if (hostActivity != null) {


                        String json = new String(new AY().desDC(responseBody));

                        SamsungProductTypeResponse samsungProductTypeResponse = jsonMapper.fromJson(json, SamsungProductTypeResponse.class);


                        // Only error code 0 continues the chain; a null model or any other code
                        // ends the flow with the retry alert.
                        if (samsungProductTypeResponse != null && samsungProductTypeResponse.getErrorCode() == 0) {

                                fetchTaggingList(samsungProductTypeResponse.getData());



                        } else {
                            if (commonUtils != null) commonUtils.dismissProgress();
                            hostActivity.showAlert(getString(R.string.try_again_after_some_time));
                        }
                    }
                } catch (Exception e) {
                    if (commonUtils != null) commonUtils.dismissProgress();
                    showAlert(getString(R.string.try_again_after_some_time));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (hostActivity != null) {
                    if (commonUtils != null) commonUtils.dismissProgress();
                    hostActivity.showAlert(getString(R.string.try_again_after_some_time));
                }
            }
        });

    }

    /**
     * Asks for the visit charge of the tapped category, keyed by the subscriber's SMS ID and VC
     * number, the category ID and the logged-in user ID from the session. On error code 0 it
     * stores the charge text and any colour in fields and then opens the tagging dialog, which
     * reads those fields, so they must be set first. Error code 4 with a message shows that
     * message in a dialog box; every other failure shows a short retry toast. No progress dialog
     * is opened or closed here.
     */
    private void requestServiceVisitCharge(Result item) {
        TradeAppService tradeAppService = ApiClientFactory.createApiClientWithSvc(hostActivity).create(TradeAppService.class);

        ServiceVisitChargeRequest request = new ServiceVisitChargeRequest();
        request.setBrand("dishtv");
        request.setSmsID(String.valueOf(subscriber.smsId));
        request.setHwCharge("0");
        request.setHwName("0");
        request.setVcNO(subscriber.vcNo);
        request.setCallMessageRowID(String.valueOf(item.getCallCategoryID()));
        // The decrypted session user ID goes in as ztRowID, the same value submitTagging sends as
        // dealer, user and ztRow IDs.
        request.setZtRowID(sessionManager.getDecryptedString(PrefKeys.userIdKey()));


        com.google.gson.Gson mapper= new com.google.gson.Gson();

        String input = mapper.toJson(request);
        EncodedRequestt encoded = new EncodedRequestt();
        encoded.setInputData(nativeDes.desENC(input));

        // Call the API
        tradeAppService.getServiceVisitCharge(encoded).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

            @Override
            public void onNext(String rspModel) {
               String json = new String(new AY().desDC(rspModel));
                ServiceVisitChargeResponse responseModel = mapper.fromJson(json, ServiceVisitChargeResponse.class);
                // Only code 0 reaches the dialog; with any other result no dialog opens.
                if (responseModel != null && responseModel.getErrorCode() == 0) {
                    serviceCharges=responseModel.getResult();
                  // The colour is stored only when present, so textColorCode can carry over from
                  // an earlier row.
                  if(responseModel.getColorCode()!= null && !responseModel.getColorCode().isEmpty())
                  {
                      textColorCode=responseModel.getColorCode();
                  }

                    showTaggingDialog(item);

                } else {
                    // Code 4 counts only when it carries a non-empty message; code 4 with a blank
                    // message falls to the generic toast, as does any other code.
                    if(responseModel != null && responseModel.getErrorCode() == 4 && responseModel.getErrorMsg() != null && !responseModel.getErrorMsg().isEmpty())
                    {
                        commonUtils.showDialogBox(responseModel.getErrorMsg());
                    }
                    else
                    {
                        Toast.makeText(FragmentTaggingActivity.this, getString(R.string.try_again_after_some_time), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(FragmentTaggingActivity.this, getString(R.string.try_again_after_some_time), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSubscribe(Disposable d) {
            }

        });
    }


    /**
     * Reads the Subscriber serialised under "customer_data" inside the intent's "data" bundle;
     * without the bundle, subscriber stays null and onCreate closes the screen.
     */
    private void getDataFromBundle() {
        Bundle args = getIntent().getBundleExtra("data");
        if (args != null) {
            subscriber = (Subscriber) args.getSerializable("customer_data");
        }
    }

    /**
     * finish follows super so the screen closes even when super only pops a fragment back-stack
     * entry; onCreate and the warranty load call this method to close the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up the views, reads the subscriber, and starts the lookup chain only when a subscriber
     * exists and the network is reachable. The progress dialog shown here is closed by whichever
     * later step ends the chain. The detail views are filled afterwards; a missing subscriber, or
     * any exception while filling them, calls onBackPressed and closes the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window, which shows subscriber details, out of screenshots and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.fragment_tagging_activity);
        hostActivity = this;
        commonUtils = new DialogHelper2(hostActivity);
        TextView toolbarTitleTv = findViewById(R.id.toolbarTitle);
        LinearLayout lay_menu = findViewById(R.id.lay_menu);
        lay_menu.setVisibility(View.GONE);
        smsIdValueTv = findViewById(R.id.smsId_value);
        vcNumberValueTv = findViewById(R.id.vc_value);
        statusValueTv = findViewById(R.id.status_value);
        custNameValueTv = findViewById(R.id.name_value);
        mobileNoValueTv = findViewById(R.id.mobileno_value);
        expandableListView= findViewById(R.id.expandableListView);
        toolbarTitleTv.setText("Service Request");
        // Must run before the network check below, which tests subscriber.
        getDataFromBundle();
        apiService =  ApiClientFactory.createApiCallClientBase(hostActivity).create(TradeAppService.class);
        // nativeDes and sessionManager are ready before getTaggingcategory starts the chain whose
        // later steps use them.
        nativeDes=new AY();

        sessionManager = SessionManager.obtain(this);


        // With a subscriber but no network, only a message is shown and the list stays empty;
        // without a subscriber the block further down closes the screen.
        if (subscriber != null && DialogHelper2.isNetworkAvailable(hostActivity)) {
            if (commonUtils != null) {
                commonUtils.showProgress();
            }

            getTaggingcategory(subscriber);
        } else if (subscriber != null) {
            DialogHelper2.showMessage("Please check your internet connection", hostActivity);
        }

        hostActivity.setTitle(getString(R.string.tagging));


        try {
            if (subscriber != null) {

                smsIdValueTv.setText(subscriber.getSmsId()+"");
                vcNumberValueTv.setText(subscriber.getVcNo()+"");
                custNameValueTv.setText(subscriber.getSubscriberName()+"");
                mobileNoValueTv.setText(subscriber.getMobileNo()+"");

                // The status is compared case-insensitively: "active" or "ACTIVE" turns green and
                // any other value red; an exception while filling these views goes to the catch,
                // which closes the screen.
                if (subscriber.statusName.equalsIgnoreCase("active")) {
                    statusValueTv.setTextColor(ContextCompat.getColor(this, R.color.green));
                } else {
                    statusValueTv.setTextColor(ContextCompat.getColor(this, R.color.red_700));
                }
                statusValueTv.setText(subscriber.statusName+"");
            } else {
                hostActivity.onBackPressed();
            }
        } catch (Exception e) {
            hostActivity.onBackPressed();
        }

    }


    /**
     * Second lookup: posts the subscriber's SMS ID with a fixed user ID. When the decoded response
     * has error code 0 and at least one row, it hands the response and the category code to
     * loadServiceCategories. While the activity is alive it closes the progress dialog from
     * onCreate on every outcome. A missing body, model or result shows "No Records Found."; a
     * non-zero code shows the server's message only when one is present.
     */
    public void fetchTaggingList(String vcCat) {

        com.google.gson.Gson jsonMapper=new com.google.gson.Gson();
        RequestAgentID requestAgentID=new RequestAgentID();
        requestAgentID.setUserID("1793");
        requestAgentID.setSMSID(""+subscriber.getSmsId());
        String jsonString=  jsonMapper.toJson(requestAgentID);



        EncodedRequestt encodedRequest=new EncodedRequestt();
           encodedRequest.setInputData(nativeDes.desENC(jsonString));


            // Retrofit's enqueue runs the call off the main thread and on Android delivers these
            // callbacks on the main thread, so they can update the UI.
            apiService.getTaggingList(encodedRequest).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {
                    // Callbacks can arrive after the user has left; isFinishing keeps dialogs off
                    // a closing activity.
                    if (hostActivity != null &&  !hostActivity.isFinishing()) {
                        if (commonUtils != null) commonUtils.dismissProgress();
                        // A failure without a localized message closes the progress dialog and
                        // shows nothing else.
                        if (t != null && t.getLocalizedMessage() != null) {
                            DialogUtils.Companion.showAlertMessage(hostActivity, t.getLocalizedMessage());
                        }
                    }
                }

                @Override
                public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                    if (FragmentTaggingActivity.this != null && !FragmentTaggingActivity.this.isFinishing()) {
                        if (commonUtils != null) commonUtils.dismissProgress();
                        if (response != null) {
                            String rspModel = response.body();
                            if (rspModel != null) {
                                String json = new String(nativeDes.desDC(rspModel));
                                ResponseTagging responseModel =  jsonMapper.fromJson(json, ResponseTagging.class);
                                if (responseModel != null) {
                                    if (responseModel.getErrorCode() == 0) {
                                        if (responseModel.getResult() != null && responseModel.getResult().size() > 0) {

                                            loadServiceCategories(responseModel,vcCat);



                                        } else {
                                            hostActivity.showAlert("No Records Found.");
                                        }
                                    } else {
                                        if (responseModel.getErrorMsg() != null) {
                                            hostActivity.showAlert(responseModel.getErrorMsg());
                                        }
                                    }
                                } else {
                                    hostActivity.showAlert("No Records Found.");
                                }
                            } else {
                                hostActivity.showAlert("No Records Found.");
                            }
                        }
                    }
                }
            });



    }


    /**
     * Inner class so it can read the activity's serviceList; it returns one group named "SERVICE
     * CATEGORY" when rows exist and an empty map otherwise, which leaves the list with no groups.
     */
    public class CategoryMapBuilder {

        public HashMap<String, List<Result>> buildCategoryMap() {
            HashMap<String, List<Result>> map = new HashMap<>();
            if (serviceList != null && serviceList.size() > 0) {
                map.put("SERVICE CATEGORY", serviceList);
            }


            return map;
        }
    }



    /**
     * Checks the alternate number and shows a message for each failure: it must be non-blank,
     * start with 6, 7, 8 or 9, and be exactly 10 characters long. "9876543210" passes,
     * "5876543210" fails on its first digit, and "98765" fails on length. Only the blank test
     * trims, so " 9876543210" fails because its first character is a space.
     */
    final Boolean validateAlternateMobile(String mobile_no) {
        if (!mobile_no.trim().equals("")) {

            if ((!mobile_no.startsWith("9")) && (!mobile_no.startsWith("8")) && (!mobile_no.startsWith("7"))
                    && (!mobile_no.startsWith("6")) ) {
                DialogHelper2.showMessage("Please enter valid alternate mobile number", hostActivity);
                return false;
            } else if (mobile_no.length()==10) {
                return true;
            }
            else
            {
                DialogHelper2.showMessage("Please enter valid alternate mobile number", FragmentTaggingActivity.this);
                return false;
            }

        } else {
            DialogHelper2.showMessage("Please enter alternate number", hostActivity);
            return false;
        }
    }


    /**
     * Accepts any remarks that are not blank after trimming; the callers still send the untrimmed
     * text.
     */
    final Boolean validateRemarks(String remarks) {
        if (!remarks.trim().equals("")) {
            return true;
        } else {
            DialogHelper2.showMessage("Please enter remarks", hostActivity);
            return false;
        }
    }

    /**
     * Third step: fetches Remote Config with no minimum interval, so each call asks the server
     * instead of reusing the cache. It then reads a category-list JSON from one of two keys, the
     * first for category code "VSTB" in any letter case and the second for every other code. It
     * keeps the config rows that pass the filter below and builds the expandable list with each
     * group expanded. A failed fetch only shows a toast and leaves the list empty.
     */
    private void loadServiceCategories(ResponseTagging responseModel, String category) {

        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build());

        mFirebaseRemoteConfig.fetchAndActivate().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {


                com.google.gson.Gson jsonMapper=new com.google.gson.Gson();

                ResponseTagging rsp;
                if(category.equalsIgnoreCase("VSTB"))
                {
                     rsp = jsonMapper.fromJson(FirebaseRemoteConfig.getInstance().getString(AppConstants.taggingCategorySamsungKey), ResponseTagging.class);

                }
                else
                {
                     rsp = jsonMapper.fromJson(FirebaseRemoteConfig.getInstance().getString(AppConstants.taggingCategoriesKey), ResponseTagging.class);

                }


                // A config string that parses to nothing leaves rsp null, and the list is then not
                // built and no message is shown.
                if (rsp != null) {
                    // Indexes the tagging rows by category ID, keeping the first row for each ID,
                    // so each config row needs one hash lookup below; later rows with a repeated
                    // ID are ignored.
                    HashMap<Integer,Result> offeredCategoriesById=new HashMap<>();
                    for(int j=0;j< responseModel.getResult().size();j++) {

                        if (!offeredCategoriesById.containsKey(responseModel.getResult().get(j).getCallCategoryID())) {
                            offeredCategoriesById.put(responseModel.getResult().get(j).getCallCategoryID(), responseModel.getResult().get(j));
                        }

                    }


                    // Service-related categories offered for this subscriber, plus categories 1554 and 117
                    for (int i = 0; i < rsp.getResult().size(); i++) {
                        if (rsp.getResult().get(i).getIsServiceRelated()==1)
                        {
                            // A row is kept only when both tests pass: isServiceRelated equals 1,
                            // and its ID is offered or is one of the two listed. An offered ID
                            // with isServiceRelated 0 is dropped, while ID 117 with
                            // isServiceRelated 1 is kept even when the tagging list lacks it.
                            if(offeredCategoriesById.containsKey(rsp.getResult().get(i).getCallCategoryID()) || rsp.getResult().get(i).getCallCategoryID() ==1554 || rsp.getResult().get(i).getCallCategoryID() ==117)
                            {
                                // The config row is added, not the tagging row, so the config
                                // row's fields, such as isServiceRelated and the default status,
                                // drive the dialog and the submission.
                                serviceList.add(rsp.getResult().get(i));

                            }

                        }

                    }

                    listDataChild = new CategoryMapBuilder().buildCategoryMap();
                    // Group order follows the HashMap key order, which has no effect while the map
                    // holds at most one group.
                    categoryList = new ArrayList<>(listDataChild.keySet());

                    listAdapter = new TaggingExpandableAdapter(FragmentTaggingActivity.this, categoryList, listDataChild);
                    expandableListView.setAdapter(listAdapter);

                    // Expands each group so the category rows are visible without a tap.
                    for (int i = 0; i < listAdapter.getGroupCount(); i++) {

                        expandableListView.expandGroup(i);
                    }

                    expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

                        @Override

                        public void onGroupExpand(int groupPosition) {

                        }

                    });


                    expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {


                        @Override

                        public void onGroupCollapse(int groupPosition) {

                        }

                    });

                    expandableListView.setOnChildClickListener(

                            new ExpandableListView.OnChildClickListener() {

                                @Override

                                public boolean onChildClick(ExpandableListView megaMenu,

                                                            View expandableListView, int groupPosition, int childPosition,

                                                            long id) {
                                    // Looks the row up with the same group and child positions the
                                    // adapter was built from; returning false lets the list view
                                    // carry on with its default click handling.
                                    Result item=listDataChild.get(categoryList.get(groupPosition)).get(childPosition);
                                    requestServiceVisitCharge(item);
                                    return false;
                                }

                            });
                }


            }

        }).addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Toast.makeText(FragmentTaggingActivity.this, "Unable to connect to server. Please try again!", Toast.LENGTH_LONG).show();
            }
        });




    }



    /**
     * Fetches warranty lines for the subscriber's SMS ID and today's date and writes them into the
     * given text view. It clears warrantyData first, shows progress, and closes that progress in
     * both callbacks while the activity is alive. On success it keeps two joined forms:
     * warrantyData without expiry values for the submitted remarks, and a display form with them.
     * A transport failure or a non-zero code hides the view; an unsuccessful HTTP status closes
     * the whole screen through onBackPressed.
     */
    public void loadWarrantyStatus(TextView recycler_warranty) {

        warrantyData = null;
        if (commonUtils != null) commonUtils.showProgress();

        // These locals shadow the fields of the same names, so the callbacks below use this
        // method's own client and AY instance.
        TradeAppService apiService =  ApiClientFactory.createApiCallClientBase(hostActivity).create(TradeAppService.class);
        AY nativeDes=new AY();
        com.google.gson.Gson jsonMapper=new com.google.gson.Gson();
        RequestWarrantyStatusNewApi requestWarrantyStatusNewApi=new RequestWarrantyStatusNewApi();
        requestWarrantyStatusNewApi.setSMSID(""+subscriber.getSmsId());
        requestWarrantyStatusNewApi.setDate(getCurrentDate());
        String jsonString=  jsonMapper.toJson(requestWarrantyStatusNewApi);

        EncodedRequestt encodedRequest=new EncodedRequestt();
        encodedRequest.setInputData(nativeDes.desENC(jsonString));



        apiService.getWarrantyStatus(encodedRequest).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                if (FragmentTaggingActivity.this != null &&  !FragmentTaggingActivity.this.isFinishing()) {
                    // Any exception from closing progress, showing the alert or hiding the view is
                    // swallowed here.
                    try {

                        if (commonUtils != null) commonUtils.dismissProgress();

                        if (hostActivity != null) {
                            hostActivity.showAlert(t.getLocalizedMessage());
                        }


                        recycler_warranty.setVisibility(View.GONE);
                    } catch (Exception ex) {

                    }

                }

            }

            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (FragmentTaggingActivity.this != null &&  !FragmentTaggingActivity.this.isFinishing()) {
                    if (commonUtils != null) commonUtils.dismissProgress();
                    // Only a successful HTTP status reaches parsing; any other status goes to the
                    // else branch at the end, which closes the screen.
                    if (response != null && response.isSuccessful()) {
                            String rspModel = response.body();

                            if (rspModel != null) {
                                String json = new String(nativeDes.desDC(rspModel));
                                ResponseWarrantyStatusNewApi responseModel =  jsonMapper.fromJson(json, ResponseWarrantyStatusNewApi.class);
                                if (responseModel != null) {
                                    if (responseModel.getErrorCode() == 0) {
                                        if(responseModel.getResult() != null && responseModel.getResult().size() >0)
                                        {
                                            List<String> itemTypeList= new ArrayList<>();
                                            List<String> remarks=new ArrayList<>();

                                            for (int i=0;i<responseModel.getResult().size();i++)
                                            {
                                                // The first row gets the "Warranty:" prefix and each
                                                // later display line starts on a new line. With rows
                                                // STB {Active} up to X and LNB {Expired} up to Y,
                                                // the display becomes "Warranty:STB {Active} X,\nLNB
                                                // {Expired} Y" and warrantyData becomes
                                                // "Warranty:STB {Active} ,LNB {Expired} ".
                                                if(i==0)
                                                {
                                                    remarks.add("Warranty:"+responseModel.getResult().get(i).getItemType() + " {"+responseModel.getResult().get(i).getFinalStatus() +"} "+  responseModel.getResult().get(i).getFinalWarrantyUpTo());
                                                    itemTypeList.add("Warranty:"+responseModel.getResult().get(i).getItemType() + " {"+responseModel.getResult().get(i).getFinalStatus()+"} ");
                                                }
                                                else
                                                {
                                                    remarks.add("\n"+responseModel.getResult().get(i).getItemType() + " {"+responseModel.getResult().get(i).getFinalStatus() +"} "+  responseModel.getResult().get(i).getFinalWarrantyUpTo());
                                           itemTypeList.add(responseModel.getResult().get(i).getItemType() + " {"+responseModel.getResult().get(i).getFinalStatus()+"} ");
                                                }

                                            }


                                            itemTypesBuilder = new StringBuilder();
                                            remarksBuilder = new StringBuilder();

                                            for (String line : itemTypeList) {
                                                itemTypesBuilder.append(line);
                                                itemTypesBuilder.append(",");
                                            }
                                          for(String line : remarks)
                                          {
                                              remarksBuilder.append(line);
                                              remarksBuilder.append(",");

                                          }


                                            warrantyData = itemTypesBuilder.toString();
                                            String output1 = remarksBuilder.toString();
                                            System.out.println(warrantyData);

                                            System.out.println(output1);

                                            // Drop the trailing comma
                                            warrantyData = warrantyData.substring(0, warrantyData.length() - 1);
                                            // Each joined string holds at least one comma because
                                            // the result list was non-empty, so cutting the last
                                            // character stays in range.
                                            String output3 = output1.substring(0, output1.length() - 1);


                                            System.out.println(warrantyData);
                                                recycler_warranty.setText(output3);
                                        }
                                        else
                                        {
                                            // An empty result list shows a no-data alert and hides
                                            // the warranty view.
                                            hostActivity.showAlert(hostActivity.getString(R.string.no_data_found));
                                            recycler_warranty.setVisibility(View.GONE);
                                        }

                                    } else {
                                        hostActivity.showAlert(responseModel.getErrorMsg());
                                        recycler_warranty.setVisibility(View.GONE);
                                    }
                                }
                            }
                            else {
                                // A null body leaves the view visible and uses showMessageDialog,
                                // whose OK button also pops the fragment back stack.
                                hostActivity.showMessageDialog(getString(R.string.no_data_found));

                            }
                    }
                    else
                    {
                        // Any unsuccessful HTTP status, and not only a transport failure, closes
                        // the screen.
                        hostActivity.onBackPressed();
                    }
                }
            }
        });
    }


    /**
     * Today's date in the device's default time zone, as a four-digit year, month and day
     * separated by slashes.
     */
    public String getCurrentDate() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        String strDate= formatter.format(date);
        System.out.println("Current Date = " + strDate);

        return strDate;
    }



    /**
     * Shows a cancelable OK dialog, and skips it when the activity is finishing or the message is
     * null or empty. Messages containing "CustomErrMsg" or "CustomErrCode" are cut to their second
     * "|"-separated part, so "CustomErrMsg|Card not found" shows "Card not found". Unlike
     * showAlert, OK also pops the fragment back stack, and a failure to show the dialog is only
     * logged.
     */
    public void showMessageDialog(String message) {

        if (this.isFinishing()) {
            return;
        }

        if (message == null || message.isEmpty()) {
            return;
        }

        if(message.contains("CustomErrMsg"))
        {
            String[] parts = message.split("\\|");
            message=parts[1];
        }
        else
        {
            if(message.contains("CustomErrCode")){
                String[] parts = message.split("\\|");
                message=parts[1];
            }
        }



        // Create a new AlertDialog builder object
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Set the message to display in the dialog
        builder.setMessage("" + message)
                .setCancelable(true)

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        getSupportFragmentManager().popBackStack();
                    }
                })
        ;

        // Create the dialog and show it
        AlertDialog alert = builder.create();
        try {
            alert.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    /**
     * Builds and shows the dialog for one category row, then wires its buttons. The visit charge
     * from the preceding request is shown with its colour, and for service-related rows the
     * warranty status starts loading once the dialog is up. Send validates the alternate number
     * and remarks and requests a one-time key; Verify goes to a separate listener; Submit
     * validates again and calls submitTagging. Nothing happens when the host is missing or
     * finishing.
     */
    public void showTaggingDialog(Result item) {
        if(hostActivity!=null && !hostActivity.isFinishing()) {
            final Dialog dialog = new Dialog(hostActivity);
            dialog.setContentView(R.layout.tagging_dialog);
            dialog.setTitle(item.getCallCategoryName());
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = null;
            if (window != null) {
                wlp = window.getAttributes();
            }
            if (wlp != null) {
                wlp.gravity = Gravity.CENTER;
                try {

                    // Clears the blur-behind flag from the window attributes before they are
                    // applied.
                    wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
                } catch (Exception e) {
                }
                window.setAttributes(wlp);
            }
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            final EditText edt_message = dialog.findViewById(R.id.mobile_number);

            final TextView recycler_warranty = dialog.findViewById(R.id.recycler_warranty);
            TextView txt_remarks_msg = dialog.findViewById(R.id.title);
            txt_remarks_msg.setText(item.getCallCategoryName());
            remarksEt = dialog.findViewById(R.id.edt_desc);
            Button btnSubmit = dialog.findViewById(R.id.btn_Submit_tagging);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            Button btnVerifyOtp = dialog.findViewById(R.id.btn_veify_otp);
            Button btnSendOtp = dialog.findViewById(R.id.btn_send_otp);

            otpViewLl = dialog.findViewById(R.id.otp_view_ll);
            TextView otpHintTextTv = dialog.findViewById(R.id.otp_hint_text);
            EditText otpEt = dialog.findViewById(R.id.otp_et);
            TextView serviceVisitCharge = dialog.findViewById(R.id.serviceVisitCharge);
            // An empty charge text hides the view; otherwise the text is shown over textColorCode,
            // where "" becomes white and a null colour leaves the default background.
            if (serviceCharges.isEmpty()) {
                serviceVisitCharge.setVisibility(View.GONE);
            } else {
                // Set the background color of the TextView, white when none is given
                String colorCode = textColorCode;
                if (colorCode != null && colorCode.isEmpty()) {
                    colorCode ="#ffffff";
                }
                serviceVisitCharge.setVisibility(View.VISIBLE);
                if (colorCode!= null) {
                    serviceVisitCharge.setBackgroundColor(Color.parseColor(colorCode));
                }

                serviceVisitCharge.setText(serviceCharges);
            }

            // The dialog is shown before the warranty load starts; that load's response writes
            // into recycler_warranty inside this dialog.
            if (!hostActivity.isFinishing()) {
                dialog.show();
            }

            // Only service-related rows load warranty status, and only they append it to the
            // submitted remarks.
            if (item.getIsServiceRelated() == 1) {
                recycler_warranty.setVisibility(View.VISIBLE);
                loadWarrantyStatus(recycler_warranty);
            }
            btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));

            btnSendOtp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears any earlier key so a resend starts with an empty field.
                    if(!otpEt.getText().toString().isEmpty())
                    {
                        otpEt.setText("");
                    }

                    String mobile_no = edt_message.getText().toString();
                    // Each check shows its own message; the remarks check runs only when the
                    // number passes, because && stops at the first false.
                    if(validateAlternateMobile(mobile_no) && validateRemarks(remarksEt.getText().toString()))
                    {
                        String smsId = String.valueOf(subscriber.smsId);

                        GenrateServiceRequestOtp genrateServiceRequestOtp = new GenrateServiceRequestOtp();
                        // The key request carries the session's decrypted user ID and type, the
                        // device ID, fixed source, org type and process values, and the
                        // subscriber's SMS ID.
                        genrateServiceRequestOtp.setUserId(sessionManager.getDecryptedString(PrefKeys.userIdKey()));
                        genrateServiceRequestOtp.setUserType(sessionManager.getDecryptedString(PrefKeys.userTypeKey()));
                        genrateServiceRequestOtp.setSource("m");
                        genrateServiceRequestOtp.setDeviceID(DeviceIdUtil.getDeviceId(FragmentTaggingActivity.this));
                        genrateServiceRequestOtp.setAppTypeId(ChannelIds.retryLimit);
                        genrateServiceRequestOtp.setOrgType("1");
                        genrateServiceRequestOtp.setProcessID("9");
                        genrateServiceRequestOtp.setsMSId(smsId);

                        com.google.gson.Gson jsonMapper=new com.google.gson.Gson();

                        String jsonString=  jsonMapper.toJson(genrateServiceRequestOtp);

                        EncodedRequestt encodedRequest=new EncodedRequestt();
                        encodedRequest.setInputData(new AY().desENC(jsonString));
                        if (commonUtils != null) commonUtils.showProgress();


                        TradeAppService service = ApiClientFactory.createApiCallClientHttps(FragmentTaggingActivity.this).create(TradeAppService.class);

                        service.generateServiceRequestOtp(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {


                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                            }


                            @Override
                            public void onNext(String responseBody) {

                                    commonUtils.dismissProgress();


                                        String json = new String(new AY().desDC(responseBody));

                                        GenerateOTPResponse rsp = jsonMapper.fromJson(json, GenerateOTPResponse.class);





                                                // Result code 0 switches the dialog to key entry:
                                                // the send button becomes a resend, the key area and
                                                // verify button appear, and the warranty text is
                                                // hidden. Any other code shows the server's
                                                // description, or the retry text when the model is
                                                // null.
                                                if (rsp != null && rsp.getResultCode() == 0) {

                                                    if (rsp.getResult() != null) otpGeneratedMobileNo= rsp.getResult().getRMN();
                                                    btnSendOtp.setText("Resend Dish Key");
                                                    otpViewLl.setVisibility(View.VISIBLE);
                                                    recycler_warranty.setVisibility(View.GONE);

                                                    if (rsp.getResult() != null && rsp.getResult().getOTPSuccessMessage() != null)
                                                        otpHintTextTv.setText(rsp.getResult().getOTPSuccessMessage());

                                                    btnVerifyOtp.setVisibility(View.VISIBLE);

                                                } else {
                                                    Toast.makeText(FragmentTaggingActivity.this, rsp != null ? rsp.getResultDesc() : getString(R.string.try_again_after_some_time), Toast.LENGTH_SHORT).show();
                                                }
                                    }


                            @Override
                            public void onError(Throwable e) {
                                if (commonUtils != null) commonUtils.dismissProgress();
                                Toast.makeText(FragmentTaggingActivity.this, getString(R.string.try_again_after_some_time), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            });


            // Verification is handled by a separate listener, which is given the activity, the key
            // field, the alternate-number field, the dialog and the row.
            btnVerifyOtp.setOnClickListener(new FragmentTaggingActivityOtpVerifyClickListener(this, otpEt, edt_message, dialog, item));

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // A blank registered mobile number stops the submission before any
                        // validation.
                        if (subscriber.mobileNo.equalsIgnoreCase("")) {
                            hostActivity.showAlert("Customer RMN not updated please update and try again");
                        } else if (validateAlternateMobile(edt_message.getText().toString()) && validateRemarks(remarksEt.getText().toString())) {

                            String tagMobileNo = edt_message.getText().toString();

                            if (tagMobileNo.equalsIgnoreCase("") || tagMobileNo.length() == 0) {
                                tagMobileNo = "NA";
                            }

                            if (DialogHelper2.isNetworkAvailable(hostActivity)) {
                                // The dialog closes before the request, so results appear as
                                // alerts on the activity.
                                dialog.dismiss();


                                // Service-related remarks become the typed remarks, then
                                // warrantyData, then a comma and the charge: "No signal" with
                                // warranty "Warranty:STB {Active} " and charge "Rs 200" sends "No
                                // signalWarranty:STB {Active} ,Rs 200".
                                if (item.getIsServiceRelated() == 1) {
                                    String remarksEtText=remarksEt.getText().toString() + NullSafe.nullToEmpty(warrantyData);
                                    String vc = "," + serviceCharges;
                                    submitTagging(tagMobileNo, remarksEtText+vc , item);
                                }
                                else
                                {
                                    submitTagging(tagMobileNo, remarksEt.getText().toString(), item);
                                }


                            } else {
                                hostActivity.showAlert("Please check your internet connection");
                            }



                        }
                    }
                }

            });

        }
    }



    /**
     * Static so the lambda holds no activity reference; the clicked view is not used.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * Posts the tagging for a category row and reports the outcome in alerts. The request combines
     * the row's ID and default status, the alternate number, the remarks, subscriber fields and
     * session values. Progress is shown here and closed in the failure callback and when a
     * response body arrives.
     */
    public void submitTagging(String tagMobileNo, String remarks, Result item) {
        if (commonUtils != null) commonUtils.showProgress();
       com.google.gson.Gson jsonMapper=new com.google.gson.Gson();
        RequestTaggingSubmit requestTaggingSubmit = new RequestTaggingSubmit();
        requestTaggingSubmit.setAlternateNo(tagMobileNo);
        requestTaggingSubmit.setCallMessageRowID(item.getCallCategoryID() + "");
        // The default status comes from the config row; the call type set next turns user type
        // "DEALER" into "DE" and leaves "D" unchanged.
        requestTaggingSubmit.setCallStatus(item.getDefaultStatus());


        // Call type is the user type cut to its first two characters
        requestTaggingSubmit.setCallType(SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userTypeKey())!=null && SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userTypeKey()).length()>2 ? SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userTypeKey()).substring(0,2):SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userTypeKey()));
        // With session type T, ID I, name N and mobile M the header reads "T  ID : I (N ) T Mob. :
        // M", and the remarks follow it with no separator.
        String caseHistory = SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userTypeKey()) + "  ID : " + SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userIdKey()) + " (" + SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userNameKey()) + " ) " + SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userTypeKey()) + " Mob. : " + SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.mobileNoKey());
        requestTaggingSubmit.setCaseHistory(caseHistory + remarks);
        requestTaggingSubmit.setDealerID(SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userIdKey()) + "");
        requestTaggingSubmit.setDishtvSpaceReason("No Reason");
        requestTaggingSubmit.setIsCallBack("0");
        requestTaggingSubmit.setIsSMSReceived("0");
        requestTaggingSubmit.setLastDeReDate(NullSafe.formatDate(subscriber.switchofDate));
        requestTaggingSubmit.setPrefferences("1");
        requestTaggingSubmit.setZtRowID(SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userIdKey()) + "");
        requestTaggingSubmit.setSMSID(subscriber.smsId + "");
        requestTaggingSubmit.setSTBNo(subscriber.stbNo);
        requestTaggingSubmit.setSubsName(subscriber.name);
        requestTaggingSubmit.setSubsStatus(subscriber.status + "");
        requestTaggingSubmit.setUserID(SessionManager.obtain(hostActivity).getDecryptedString(PrefKeys.userIdKey()) + "");
        requestTaggingSubmit.setVCNO(subscriber.vcNo);
        requestTaggingSubmit.setComplaintSource("TradeApp");


        String jsonString=  jsonMapper.toJson(requestTaggingSubmit);

        EncodedRequestt encodedRequest=new EncodedRequestt();
        encodedRequest.setInputData(nativeDes.desENC(jsonString));


            apiService.submitTagging(encodedRequest).enqueue(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(retrofit2.Call<String> call, Throwable t) {
                    if (FragmentTaggingActivity.this != null &&  !FragmentTaggingActivity.this.isFinishing()) {
                        if (commonUtils != null) commonUtils.dismissProgress();

                        if (hostActivity != null) {
                            hostActivity.showAlert(t.getLocalizedMessage());
                        }
                    }

                }

                @Override
                public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                    if (FragmentTaggingActivity.this != null &&  !FragmentTaggingActivity.this.isFinishing()) {
                        if (response != null && response.isSuccessful()) {
                            String rspModel = response.body();
                            if (rspModel != null) {
                                if (commonUtils != null) commonUtils.dismissProgress();
                                // Decoding, parsing and the success test are inside the try, so
                                // any exception there shows the unable-to-proceed text.
                                try {
                                    String json = new String(nativeDes.desDC(rspModel));
                                    ResponseZTRow responseModel =  jsonMapper.fromJson(json, ResponseZTRow.class);
                                    if (responseModel != null) {
                                        // The error code arrives as a string and is compared with
                                        // "0"; success shows the token number returned in the
                                        // result.
                                        if (responseModel.getErrorCode().equalsIgnoreCase("0")) {
                                            hostActivity.showAlert("Your Request submitted Sucessfully."+"Token no.: " +responseModel.getResult());
                                        } else {

                                            hostActivity.showAlert( responseModel.getErrorMsg()+"");
                                        }
                                    } else {
                                        hostActivity.showAlert(getString(R.string.unable_to_proceed) + "");
                                    }
                                } catch (Exception ignored) {
                                    hostActivity.showAlert(getString(R.string.unable_to_proceed) + "");
                                }
                            } else {
                                hostActivity.showAlert(getString(R.string.server_communication));
                            }
                        } else {
                            // An unsuccessful HTTP status and a null body both show the
                            // server-communication text.
                            hostActivity.showAlert(getString(R.string.server_communication));
                        }
                    }
                }
            });


    }





    /**
     * Shows a cancelable OK dialog for a non-null, non-empty message. Before that, a message
     * containing "CustomErrMsg", "CustomErrCode" or "CustomErrorCode" is cut to its second
     * "|"-separated part, so "CustomErrCode|12|Bad VC" shows "12". Null or empty input shows
     * nothing.
     */
    public   void showAlert(String msg) {

        if (msg != null) {
            if (!msg.equalsIgnoreCase("")) {
                if(msg.contains("CustomErrMsg"))
                {
                    String[] parts = msg.split("\\|");
                    msg=parts[1];
                }
                else
                {
                    if(msg.contains("CustomErrCode")){
                        String[] parts = msg.split("\\|");
                        msg=parts[1];
                    }
                    else
                    {
                        if(msg.contains("CustomErrorCode")){
                            String[] parts = msg.split("\\|");
                            msg=parts[1];
                        }
                    }
                }


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                // The later setCancelable(true) in the chain replaces this false, so back or an
                // outside tap closes the dialog.
                alertDialog.setCancelable(false);
                alertDialog.setMessage(msg)
                        .setCancelable(true)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        })
                ;

                // Create the dialog and show it
                AlertDialog alert = alertDialog.create();
                if (alert != null) {
                    // show can throw when the activity window is no longer valid; the exception is
                    // only logged.
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }


}

/*
 * Runs a subscriber lookup screen: the user enters a VC number or a mobile number, and the
 * fragment fetches and shows that subscriber, then offers package reconfirmation, a details update
 * and a service-refresh screen. A Go click sets the shared action field and either starts
 * SubscriberLookupTask directly or asks DishApiClient for the VC items tied to a mobile number;
 * these come back through onVcItemsLoaded, which may open a chooser dialog. SubscriberLookupTask
 * reads action to choose between a subscriber lookup and a reconfirm call, and stores a looked-up
 * Subscriber in the subscriber field that the other buttons read. The reconfirm and update paths
 * send Gson-built requests wrapped in EncodedRequestt and report the server's reply through the
 * host activity's showAlert and showErrorAndPopBackStack helpers. progressBox is made visible when
 * work starts and hidden again when that work reports back.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.VcItemsCallback;

import app.session.PreferenceReader;
import app.config2.AppSession;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.GetSubscriber.GetSubscriberResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.FragmentTaggingActivity;
import in.evrolor.activity.R;
import in.evrolor.model.ReconfirmPackage.ReconfirmPackageRequest;
import in.evrolor.model.ReconfirmPackage.ReconfirmPackageResponse;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.utilities.CustomException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Response;

/**
 * Implements VcItemsCallback so that the fragment itself can be passed to
 * DishApiClient.loadVcItemsByNumber and receive the mobile-number results in onVcItemsLoaded.
 */
public class ReconfirmFragment extends BaseFragment  implements VcItemsCallback {

    private EditText searchVcEdit;
    private ImageView goButton;

    private TextView st2FlagText;
    private TextView smsIdText;
    private TextView statusText;
    private TextView vcNoText;
    private TextView stbNoText;
    private TextView nameText;
    private TextView mobileNoText;
    private TextView cityText;
    private TextView stateText;
    private TextView dealerIdText;
    private TextView nextRechargeText;
    private TextView distributorIdText;
    private TextView acquisitionExpDateText;
    private TextView languageZoneText;
    private TextView activatedOnText;
    private TextView childConnectionText;
    private TextView lastRechargeText;
    private LinearLayout subscriberInfoBlock;
    private LinearLayout detailsBlock;
    private Button updateDetailsButton;
    private Button reconfirmButton;
    private Button serviceRefreshButton;
    private LinearLayout buttonBlock;
    private Button moreButton;
    private TextView moreText;
    private LinearLayout progressBox;
    private View rootView;
    /**
     * Filled once in onCreateView from SessionManager and used only to build subscriberRepo.
     */
    private String userToken;
    private SessionManager configManager;
    private DishApiClient subscriberRepo;

    private BaseDashboardActivity activity;
    private Context context = getActivity();
    /**
     * Stays null until SubscriberLookupTask returns a subscriber; the update and service-refresh
     * buttons check it, and reconfirm reads its smsId, vcNo and mobileNo.
     */
    private Subscriber subscriber=null;
    /**
     * Shared between the click handlers and SubscriberLookupTask: it must be set to
     * "getSubscriberInfo" or "reconfirmPackages" before the task runs, because both doInBackground
     * and onPostExecute branch on it.
     */
    private String action;

    /**
     * Hides the soft keyboard for whichever view of the host activity has focus, and does nothing
     * when the fragment is detached or nothing is focused.
     */
    private void hideKeyboard() {
        if (getActivity()!= null && getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                    Activity.INPUT_METHOD_SERVICE);
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus == null) return;
            inputMethodManager.hideSoftInputFromWindow(
                    currentFocus.getWindowToken(), 0);
        }
    }
    /**
     * Sends the given VC number in a JSON map to the getSubscriber service and shows the reply; it
     * does not change the subscriber field or the displayed details.
     */
    private void fetchSubscriber(String VCNoOrMobileNo) {
        progressBox.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("VCNo", VCNoOrMobileNo);
        map.put("Organization", "ExampleOrg");
        AY nativeDes = new AY();
        com.google.gson.Gson ative= new com.google.gson.Gson();
        String reqJson = ative.toJson(map);
        EncodedRequestt re = new EncodedRequestt();
        // The JSON string is passed through AY's desENC, and that output becomes the request's
        // input data.
        re.setInputData(nativeDes.desENC(reqJson));
        // Returns before the call is queued when the host is finishing or destroyed, so neither
        // callback runs in that case.
        if(activity.isFinishing() || activity.isDestroyed()) return;
        network.ApiCall<String> call = ApiClientFactory.createLtrJsonClient().create(TradeAppService.class).getSubscriber(re);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                progressBox.setVisibility(View.GONE);
                if (activity != null) {
                    activity.showAlert(activity.getString(R.string.something_wrong));
                }
            }

            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                if (activity != null) {
                    if (response.isSuccessful()) {
                        if (!response.body().isEmpty()) {
                            // The reply body goes through desDC before Gson parses it; an empty
                            // body skips this and shows the generic error.
                            String data = new String(nativeDes.desDC(response.body()));
                            GetSubscriberResponse getSubscriberResponse = ative.fromJson(data, GetSubscriberResponse.class);


                            if (getSubscriberResponse != null && getSubscriberResponse.getErrorCode() == 0) {
                                String message = getSubscriberResponse.getResult();
                                // A result with exactly one pipe, such as "1|Updated", splits into
                                // two parts, so "Updated" is shown and the back stack is popped;
                                // "Updated" alone has one part and is shown as a plain alert.
                                String[] result = message.split("\\|");
                                if (result.length == 2) {
                                    activity.showErrorAndPopBackStack(result[1]);
                                } else {
                                    activity.showAlert(getSubscriberResponse.getResult());
                                }
                            } else {
                                activity.showAlert(getSubscriberResponse.getErrorMsg());
                            }

                        } else {
                            activity.showAlert(getResources().getString(R.string.something_wrong));
                        }
                    } else {
                        activity.showAlert(getResources().getString(R.string.something_wrong));
                    }
                } else {
                    Toast.makeText(getContext().getApplicationContext(), getResources().getString(R.string.something_wrong), Toast.LENGTH_LONG).show();
                }

                // Runs after every branch of the reply handling, so the spinner is hidden whether
                // the reply succeeded or not.
                progressBox.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Looks up every widget in the inflated layout and installs the click handlers; onCreateView
     * calls it once per inflated view.
     */
    private void bindViews(View rootView) {
        searchVcEdit = (EditText) rootView.findViewById(R.id.edtSearchVC);
        goButton = (ImageView) rootView.findViewById(R.id.goButton);
        moreText = (TextView) rootView.findViewById(R.id.txtMore);
        moreButton = (Button) rootView.findViewById(R.id.imgMore);
        smsIdText = (TextView) rootView.findViewById(R.id.smsIDTxt);
        statusText = (TextView) rootView.findViewById(R.id.statusTxt);
        vcNoText = (TextView) rootView.findViewById(R.id.vcNoTxt);
        stbNoText = (TextView) rootView.findViewById(R.id.stbNoTxt);
        nameText = (TextView) rootView.findViewById(R.id.nameTxt);
        mobileNoText = (TextView) rootView.findViewById(R.id.mobileNoTxt);
        cityText = (TextView) rootView.findViewById(R.id.cityTxt);
        stateText = (TextView) rootView.findViewById(R.id.stateTxt);
        dealerIdText = (TextView) rootView.findViewById(R.id.dealerIdTxt);
        nextRechargeText = (TextView) rootView.findViewById(R.id.nextRechargeTxt);
        distributorIdText = (TextView) rootView.findViewById(R.id.distributorIdTxt);
        acquisitionExpDateText = (TextView) rootView.findViewById(R.id.aquisitionExpDateTxt);
        languageZoneText = (TextView) rootView.findViewById(R.id.languageZoneTxt);
        activatedOnText = (TextView) rootView.findViewById(R.id.activatedOnTxt);
        childConnectionText = (TextView) rootView.findViewById(R.id.childConnTxt);
        lastRechargeText = (TextView) rootView.findViewById(R.id.lastRechargeTxt);
        reconfirmButton = (Button) rootView.findViewById(R.id.reconfirmationBtn);
        serviceRefreshButton = (Button) rootView.findViewById(R.id.serviceRefreshNew);
        updateDetailsButton = (Button) rootView.findViewById(R.id.updateSubscriberDetailsBtn);
        subscriberInfoBlock = (LinearLayout) rootView.findViewById(R.id.subscriberInfoBlock);
        progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        detailsBlock = (LinearLayout) rootView.findViewById(R.id.detailsBlock);
        buttonBlock = (LinearLayout)rootView.findViewById(R.id.btnBlock);
        // The action buttons stay hidden until showSubscriberDetails reveals them, so reconfirm
        // cannot be pressed before a subscriber is loaded.
        buttonBlock.setVisibility(View.GONE);
        st2FlagText = (TextView) rootView.findViewById(R.id.st2Flag_value);



        // Toggles the extra details block, using its current visibility to decide direction and
        // keeping the button label in step.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailsBlock.getVisibility() == View.GONE) {
                    expandDetails();
                    moreButton.setText("Less");
                } else {
                    collapseDetails();
                    moreButton.setText("More");
                }
            }
        });

        updateDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-sends the current subscriber's VC number through fetchSubscriber; with no
                // subscriber loaded it only shows the invalid-number alert.
                progressBox.setVisibility(View.VISIBLE);
                if(subscriber!=null){
                    fetchSubscriber(subscriber.getVcNo());
                }else{
                    activity.showAlert("Invalid VC No./Registered Mobile No.");
                }

            }
        });

        serviceRefreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FragmentTaggingActivity with the loaded Subscriber stored as
                // "customer_data" inside a Bundle carried under the "data" extra.
                if(subscriber!=null){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("customer_data", subscriber);
                    Intent intent = new Intent(getActivity(), FragmentTaggingActivity.class);
                    intent.putExtra("data", bundle);
                    startActivity(intent);

                }else{
                    activity.showAlert("Invalid VC No./Registered Mobile No.");
                }

            }
        });

        reconfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the confirmation dialog so that SubscriberLookupTask takes the
                // reconfirm branch when OK is pressed.
                action = "reconfirmPackages";
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("" + getString(R.string.settop_box_open)).setCancelable(false).setPositiveButton("" +
                        getString(R.string.ok_hindi), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        // The "0" argument is ignored by the reconfirm branch, which reads its
                        // values from the subscriber field; hiding the button block blocks a
                        // second press until onError shows it again.
                        new SubscriberLookupTask().execute("0");
                        progressBox.setVisibility(View.VISIBLE);
                        buttonBlock.setVisibility(View.GONE);
                    }
                }).setNegativeButton("" + getString(R.string.cancle_hindi), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                // Any exception from showing the dialog is caught and printed, so the click ends
                // without a dialog rather than crashing.
                try {
                    alert.show();
                    alert.setCancelable(false);
                    alert.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed before its length is checked, so surrounding spaces do not
                // push a value out of range.
                String VCNoOrMobileNo = searchVcEdit.getText().toString().trim();
                action = "getSubscriberInfo";
                hideKeyboard();
                progressBox.setVisibility(View.VISIBLE);
                String ss = searchVcEdit.getText().toString().trim();
                // 11 to 30 characters are looked up as a VC number, 10 digits starting with 6-9 as a mobile number
                if ((ss.length() >= 11) && (ss.length() <= 30)) {
                    new SubscriberLookupTask().execute(VCNoOrMobileNo);
                } else if (((ss.startsWith("0")) || (ss.startsWith("1"))) && (ss.length() >= 11) && (ss.length() <= 30)) {
                    new SubscriberLookupTask().execute(VCNoOrMobileNo);
                } else if (((ss.startsWith("9")) || (ss.startsWith("8")) || (ss.startsWith("7")) || (ss.startsWith("6"))) && (ss.length() == 10)) {
                    try {
                        // A value such as "9876543210" (length 10, first character 9) is resolved
                        // to VC items asynchronously, and the result arrives in onVcItemsLoaded; a
                        // CustomException is rethrown unchecked.
                        subscriberRepo.loadVcItemsByNumber(ss, ReconfirmFragment.this);
                    } catch (CustomException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    // Input of any other shape, such as "12345", stops the spinner and shows the
                    // invalid-number alert without any network call.
                    progressBox.setVisibility(View.GONE);
                    activity.showAlert("Invalid VC No./Registered Mobile No.");
                    goButton.setEnabled(true);
                }
            }
        });

    }

    /**
     * Handler for the OK button of the network-problem dialog in onVcItemsLoaded: closes the
     * dialog and enables Go again.
     */
    private void onNetworkErrorOk(DialogInterface dialog, int i) {
        dialog.cancel();
        goButton.setEnabled(true);
    }

    /**
     * Starts the collapse animation on the details block and hides the block in the same step; the
     * More button's own label is set by its click handler.
     */
    public void collapseDetails() {
        Animation collapse = AnimationUtils.loadAnimation(activity, R.anim.collapse);
        detailsBlock.startAnimation(collapse);
        detailsBlock.setVisibility(View.GONE);
        moreText.setText("More");

    }

    /**
     * Keeps the host as BaseDashboardActivity; a host of any other type makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseDashboardActivity) activity;
    }

    /**
     * Fills every detail field from the subscriber, then fades out the spinner and fades in the
     * info block and action buttons.
     */
    public void showSubscriberDetails(Subscriber subscriber) {
        // Every date field is shown as day/month/year, for example 05/03/2024.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            smsIdText.setText("" + subscriber.smsId);
            statusText.setText(subscriber.statusName);
            vcNoText.setText("" + subscriber.vcNo);
            stbNoText.setText(subscriber.stbNo);
            nameText.setText(subscriber.subscriberName);
            mobileNoText.setText(subscriber.mobileNo);
            cityText.setText("" + subscriber.city);
            stateText.setText(subscriber.state);
            dealerIdText.setText("" + subscriber.dealerId);
            distributorIdText.setText("" + subscriber.distributorId);
            // A null date leaves that field's previous text in place instead of clearing it.
            if (subscriber.acquisitionExpDate != null)
                acquisitionExpDateText.setText(sdf.format(subscriber.acquisitionExpDate));
            languageZoneText.setText(subscriber.zoneName);
            if (subscriber.activatedOn != null)
                activatedOnText.setText(sdf.format(subscriber.activatedOn));
            if (subscriber.lastRechargeDate != null)
                lastRechargeText.setText(sdf.format(subscriber.lastRechargeDate));
            // The next-recharge field is filled from lastFTDate.
            if (subscriber.lastFTDate!= null)
                nextRechargeText.setText(sdf.format(subscriber.lastFTDate));
            childConnectionText.setText("" + subscriber.childCount);
            // Only a flag value of 1 shows "Yes"; 0 and any other value show "No".
            if (subscriber.st2Flag== 1) st2FlagText.setText("Yes");
            else if (subscriber.st2Flag == 0) st2FlagText.setText("No");
            else st2FlagText.setText("No");

            Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
            progressBox.startAnimation(fadeOut);
            progressBox.setVisibility(View.GONE);
            subscriberInfoBlock.setVisibility(View.VISIBLE);
            Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fadein);
            subscriberInfoBlock.startAnimation(fadeIn);
            buttonBlock.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Shows the details block before starting the expand animation, so the animation runs on a
     * visible view.
     */
    public void expandDetails() {
        detailsBlock.setVisibility(View.VISIBLE);
        Animation expand = AnimationUtils.loadAnimation(activity, R.anim.expand);
        detailsBlock.startAnimation(expand);
        moreText.setText("Less");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets activity again from getActivity, the same host that onAttach stored.
        this.activity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView, so when the view is recreated the same widgets,
        // listeners, token and client are reused instead of built again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_reconf_layout, container, false);
            bindViews(rootView);
            configManager = SessionManager.obtain(this.activity);
            // Reads the token with the key from PrefKeys, using an empty key when that key is
            // null.
            userToken = configManager.getDecryptedString(PrefKeys.getTokenKey() != null ? PrefKeys.getTokenKey() : "");
            subscriberRepo = new DishApiClient(this.activity, userToken);
        }
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        activity.setToolbarContent("Refresh");
        // When the shared pageCount is zero the fragment removes itself by popping the activity's
        // back stack each time it resumes.
        if(AppSession.getInstance().pageCount == 0){
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Runs a subscriber lookup or a reconfirm request off the main thread, depending on action,
     * then updates the views in onPostExecute on the main thread.
     */
    class SubscriberLookupTask extends AsyncTask<String, Void, Void> {

        /**
         * Set by either branch when its call throws; onPostExecute then shows errorMessage instead
         * of the normal result.
         */
        private boolean failed;
        private String errorMessage;
        private String errorDetail="";
        @Override
        protected Void doInBackground(String... params) {
            SessionManager.obtain(getActivity());
            if (action.contentEquals("getSubscriberInfo")) {
                // Cleared before the lookup so that a failed lookup leaves subscriber null rather
                // than keeping the previous result.
                subscriber = null;
                try {
                    // Passes zero, the VC number, the shared pageCount and two stored values from
                    // PreferenceReader; reconfirm sends the same two stored values as user ID and
                    // user type.
                    subscriber = subscriberRepo.getSubscriberInfo(0, params[0], AppSession.getInstance().pageCount,
                            PreferenceReader.getStoredInt(activity),
                            PreferenceReader.getStoredStringThree(activity));
                } catch (CustomException e) {
                    e.printStackTrace();
                    failed = true;
                    errorDetail=e.getMessage();
                    errorMessage=e.getMessage();

                }

            } else if (action.contentEquals("reconfirmPackages")) {
                try {
                    // submitReconfirm only builds and subscribes the request, so its result
                    // reaches the observer there; this branch sets failed only for exceptions
                    // thrown while doing that.
                    submitReconfirm(subscriber.smsId, subscriber.vcNo, PreferenceReader.getStoredInt(activity),
                            PreferenceReader.getStoredStringThree(activity),subscriber.mobileNo);

                }catch (Exception e) {
                    failed = true;
                    errorDetail=e.getMessage();
                    errorMessage=e.getMessage();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The spinner is hidden first, before any branch below decides what to show.
            progressBox.setVisibility(View.GONE);
            if (failed) {
                activity.showAlert(errorMessage);
            } else {
                if (action.contentEquals("getSubscriberInfo")) {
                    if (subscriber != null) {
                        // Subscribers whose toc value lies between 52 and 57 inclusive, such as
                        // 54, get the refusal dialog and no details; 51 or 58 go on to
                        // showSubscriberDetails.
                        if (subscriber.getToc()>=52 && subscriber.getToc()<=57) {
                            if(progressBox!=null)progressBox.setVisibility(View.GONE);
                            new DialogHelper2(activity).showDialogBox("Sorry we are unable to process your request. This VC does not belong to your ID.");
                            return;
                        }
                        showSubscriberDetails(subscriber);
                    } else {
                        activity.showAlert("Please try again.");
                    }
                }
            }
        }
    }

    /**
     * Lists several VC items in a title-less dialog; tapping a row fills the search box with that
     * VC number and starts a lookup for it.
     */
    public void showVcChooser(final ArrayList<VCItem> items) {
        if (!activity.isFinishing()) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.multivc_dialog);
            ListView list = (ListView) dialog.findViewById(R.id.list);
            list.setAdapter(new VcListAdapter(activity, items));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    searchVcEdit.setText(items.get(position).getVcNO());
                    // The task is started without setting action, so it relies on the Go click
                    // having set action to "getSubscriberInfo".
                    new SubscriberLookupTask().execute(items.get(position).getVcNO());
                }
            });

            dialog.show();
        }
    }

    /**
     * Builds a ReconfirmPackageRequest from the subscriber's values, sends it wrapped in
     * EncodedRequestt, and shows the reply through the host activity.
     */
    public void submitReconfirm(int smsId, String vcNo, int userId, String userType, String rmn){

        ReconfirmPackageRequest request = new ReconfirmPackageRequest();
        // Each value is turned into a string by concatenation with "", so numbers become their
        // decimal text.
        request.setSmsId(""+smsId);
        request.setVCno(""+vcNo);
        request.setUserID(""+userId);
        request.setUserType(""+userType);
        request.setRMN(""+rmn);
        com.google.gson.Gson j = new com.google.gson.Gson();
        String reqStr = j.toJson(request);
        AY nativeDes = new AY ();
        EncodedRequestt encRequest = new EncodedRequestt();
        encRequest.setInputData(nativeDes.desENC(reqStr));

        // The request runs on the io scheduler and its callbacks are delivered on the Android main
        // thread, so the observer methods may change views.
        ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class).reconfirmPackagesForMobile(encRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {


            @Override
            public void onNext(String response) {
                try {

                    if(activity!=null){
                        progressBox.setVisibility(View.GONE);
                        // The raw reply goes through desDC before Gson parses it into
                        // ReconfirmPackageResponse.
                        String resp = new String(nativeDes.desDC(response));

                        ReconfirmPackageResponse netResp = j.fromJson(resp, ReconfirmPackageResponse.class);
                        if (netResp != null && netResp.getErrorCode() == 0 && netResp.getResult()!=null) {
                            String result = netResp.getResult();
                            progressBox.setVisibility(View.GONE);
                            // strip leftover map/brace formatting from the server message
                            if (result.contains(": }")) {
                                result = result.replace(": }", "");
                            }

                            if (result.contains("; }")) {
                                result = result.replace("; }", "");
                            }

                            if (result.contains(";}")) {
                                result = result.replace(";}", "");
                            }

                            // For example, "error{error=Done; }" first loses "; }" and then
                            // "error{error=", so the message shown is "Done".
                            if (result.contains("error{error=")) {
                                result = result.replace("error{error=", "");
                            }

                            activity.showErrorAndPopBackStack(result);
                        } else {
                            // A non-zero error code shows the server's error message if it has
                            // one, else the try-again text; both pop the back stack.
                            if (netResp.getErrorMsg()!=null && !netResp.getErrorMsg().isEmpty()){
                                activity.showErrorAndPopBackStack(netResp.getErrorMsg());
                            }else {
                                activity.showErrorAndPopBackStack(activity.getString(R.string.try_again_after_some_time));
                            }
                        }
                    }

                }catch (Exception e){
                    // Any exception while reading or showing the reply ends with the try-again
                    // message and a back-stack pop.
                    e.printStackTrace();
                    if (activity != null) {
                        progressBox.setVisibility(View.GONE);
                        activity.showErrorAndPopBackStack(activity.getString(R.string.try_again_after_some_time));
                    }
                }

            }

            @Override
            public void onComplete() {
                if (activity != null) {
                    progressBox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if(activity!=null){
                    progressBox.setVisibility(View.GONE);
                    buttonBlock.setVisibility(View.VISIBLE);
                    activity.showAlert(activity.getString(R.string.try_again_after_some_time));
                }

            }
        });
    }

    @Override
    public void onVcItemsLoaded(ArrayList<VCItem> vcItems, Boolean errorFlag) {
        if (vcItems != null && errorFlag) {
            progressBox.setVisibility(View.VISIBLE);
            // No items means the number matched nothing; one item is looked up directly; two or
            // more open the chooser.
            if (vcItems.size() == 0) {
                progressBox.setVisibility(View.GONE);
                goButton.setEnabled(true);
                activity.showAlert("Please enter proper VC No. or Mobile no.");
            } else if (vcItems.size() == 1) {
                // The single VC number is trimmed both for the lookup and for the text put back in
                // the search box.
                new SubscriberLookupTask().execute(vcItems.get(0).getVcNO().trim());
                searchVcEdit.setText(vcItems.get(0).getVcNO().trim());
            } else {
                showVcChooser(vcItems);
            }
            goButton.setEnabled(true);
        } else {
            // The network-problem dialog cannot be dismissed by back or outside taps; its OK
            // button runs onNetworkErrorOk.
            progressBox.setVisibility(View.GONE);
            goButton.setEnabled(true);
            if (!activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage(activity.getResources().getString(R.string.net_prob_msg))
                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialog, which) -> onNetworkErrorOk(dialog, which));

                AlertDialog alert = builder.create();
                try {
                    alert.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adapter for the chooser list; each row shows one VCItem's VC number with connection type,
     * name, location and SMS ID.
     */
    class VcListAdapter extends BaseAdapter {

        StringBuilder builder = new StringBuilder();
        Boolean flag = true;
        private Activity context;
        private LayoutInflater inflater = null;
        private ArrayList<VCItem> items;
        private int index = 0;

        public VcListAdapter(Activity context,
                             ArrayList<VCItem> items) {
            this.context = context;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;

        }

        @Override
        public int getCount() {
            return items.size();
        }

        /**
         * Both getItem and getItemId return the row position, so the chooser's click listener
         * reads the VCItem from its own list by position.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.multivc_row, null);
            }
            TextView vcno = (TextView) convertView.findViewById(R.id.vcno);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView location = (TextView) convertView.findViewById(R.id.location);
            TextView smsid = (TextView) convertView.findViewById(R.id.smsid);
            // The VC number and connection type share one line, for example "01234567890
            // [Primary]".
            vcno.setText(items.get(position).getVcNO() + " [" + items.get(position).getConnectionType() + "]");
            name.setText(items.get(position).getSubscriberName());
            location.setText(items.get(position).getLocation());
            smsid.setText(items.get(position).getSMSId() + "");
            return convertView;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

}

/*
 * Shows a customer's identifiers and the service-related call categories they can be tagged with,
 * and submits a tagging request for a chosen category. onCreateView binds the views, builds the
 * API client and cryptoHelper, starts loadTaggingList and fills the header from the Subscriber
 * passed in the "customer_data" argument. The list response keeps only entries with
 * isServiceRelated 1 in serviceResults, which ServiceGroupBuilder wraps as one group for the
 * expandable list. Tapping a child opens showTaggingDialog; for service-related rows this first
 * calls loadWarrantyStatus, whose caseHistory summary the submit button appends to the remarks
 * before submitTagging sends them. Every request body is JSON passed through desENC, and every
 * response body is passed through desDC before Gson parses it.
 */
package in.evrolor.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.util.DialogHelper2;
import app.util.DialogUtils;
import app.util.NullSafe;
import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.taggingFR.RequestAgentID;
import in.evrolor.Model.taggingFR.RequestTaggingSubmit;
import in.evrolor.Model.taggingFR.ResponseTagging;
import in.evrolor.Model.taggingFR.ResponseZTRow;
import in.evrolor.Model.taggingFR.Result;
import in.evrolor.activity.AY;
import in.evrolor.activity.FragmentTaggingActivity;
import in.evrolor.activity.R;
import in.evrolor.model.Subscriber;
import in.evrolor.models.warranty.RequestWarrantyStatusNewApi;
import in.evrolor.models.warranty.ResponseWarrantyStatusNewApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.dashboard.BaseFragment;

import retrofit2.Call;
import network.ApiCall;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter2.TaggingExpandableAdapter;

public class FragmentCustomerTagging extends BaseFragment {

    @BindView(R.id.smsId_value)
    TextView smsId_value;
    @BindView(R.id.vc_value)
    TextView vc_value;
    @BindView(R.id.name_value)
    TextView name_value;
    @BindView(R.id.mobileno_value)
    TextView mobileno_value;
    /**
     * Set from the "customer_data" argument in onCreateView; every request builder below reads its
     * fields.
     */
    Subscriber subscriber;
    /**
     * Host activity captured in onAttach; used for dialogs, alerts, the API client and back
     * navigation.
     */
    FragmentTaggingActivity activity;
    TradeAppService taggingApi;
    private AY cryptoHelper;
    Unbinder unbinder = null;
    /**
     * Holds only results with isServiceRelated == 1; this same list object becomes the child list
     * of the single group built by ServiceGroupBuilder.
     */
    List<Result> serviceResults=new ArrayList<>();

    List<Result> pendingResults = new ArrayList<>();
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    ExpandableListAdapter adapter;
    /**
     * Maps group name to child rows; both the adapter and the child click listener read it, so
     * they index the same data.
     */
    HashMap<String, List<Result>> groupedResults;
    /**
     * Copied once from groupedResults' key set; list view group positions follow this list's
     * order.
     */
    List<String> groupNames;
    DialogHelper2 loader;
    /**
     * Reassigned to the newest dialog's remarks field each time showTaggingDialog runs; the submit
     * listener reads this field rather than a local.
     */
    private EditText remarksInput;

    private StringBuilder displayBuilder;
    private StringBuilder historyBuilder;
    /**
     * Warranty summary from the latest loadWarrantyStatus call, without its trailing comma; reset
     * to null when each load starts, so a submit before the reply arrives appends nothing.
     */
    private String caseHistory;


    /**
     * The host must be a FragmentTaggingActivity, or the cast throws ClassCastException; the
     * loader is created here so onCreateView can show it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentTaggingActivity) context;
        loader = new DialogHelper2(activity);
    }

    /**
     * The list request starts only when a network is available; otherwise an error dialog is shown
     * and the list stays empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tagginglistfr, container, false);
        unbinder = ButterKnife.bind(this, view);

        taggingApi = ApiClientFactory.createApiCallClientBase(activity).create(TradeAppService.class);
        cryptoHelper = new AY();

        if (DialogHelper2.isNetworkAvailable(activity)) {
            if (loader != null) {
                loader.showProgress();
            }
            loadTaggingList();
        } else {
            DialogHelper2.showErrorDialog("Please check your internet connection", activity);
        }
        activity.setTitle(getString(R.string.tagging));

        // A null argument bundle, a wrong type or a null subscriber all end in back navigation.
        try {

            subscriber = (Subscriber) getArguments().getSerializable("customer_data");
            if (subscriber != null) {
                smsId_value.setText("" + subscriber.getSmsId());
                vc_value.setText("" + subscriber.getVcNo());
                name_value.setText("" + subscriber.getSubscriberName());
                mobileno_value.setText("" + subscriber.getMobileNo());
            } else {
                activity.onBackPressed();
            }
        } catch (Exception e) {
            activity.onBackPressed();
        }

        return view;
    }

    /**
     * Sends userID "-1" and the subscriber's SMS ID as JSON wrapped in an EncodedRequestt, then
     * handles the reply asynchronously through enqueue.
     */
    public void loadTaggingList() {
        Gson jsonMapper = new Gson();
        RequestAgentID requestAgent = new RequestAgentID();
        requestAgent.setUserID("-1");
        requestAgent.setSMSID("" + subscriber.getSmsId());
        String jsonData = jsonMapper.toJson(requestAgent);
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(cryptoHelper.desENC(jsonData));
        ApiCall<String> call = taggingApi.getTaggingList(request);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Skips all UI work once the host activity is gone or finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (loader != null) {
                    loader.dismissProgress();
                }

                if (response != null) {
                    String encryptedResponse = response.body();
                    if (encryptedResponse != null) {
                        String jsonString = new String(cryptoHelper.desDC(encryptedResponse));

                        ResponseTagging responseLogin = jsonMapper.fromJson(jsonString, ResponseTagging.class);

                        if (responseLogin != null) {
                            // Error code 0 means success; any other code shows the server's
                            // message, but only when it is non-null.
                            if (responseLogin.getErrorCode() == 0) {

                                if (responseLogin.getResult() != null && responseLogin.getResult().size() > 0) {

                                        // Filters by the service flag; for example, results
                                        // flagged 1, 0, 1 add the first and third rows.
                                        for(int i=0;i<responseLogin.getResult().size();i++)
                                        {
                                            if(responseLogin.getResult().get(i).getIsServiceRelated()==1)
                                            serviceResults.add(responseLogin.getResult().get(i));
                                        }

                                    // If no row was service-related, the map is empty, so the list
                                    // shows no groups and no alert is raised.
                                    groupedResults = new ServiceGroupBuilder().buildGroups();
                                    groupNames = new ArrayList<>(groupedResults.keySet());
                                    adapter = new TaggingExpandableAdapter(getActivity(), groupNames, groupedResults);
                                    expandableListView.setAdapter(adapter);
                                    // Expands every group so the child rows are visible straight
                                    // away.
                                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                                        expandableListView.expandGroup(i);
                                    }
                                    // Listener for group expand
                                    expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                                        @Override
                                        public void onGroupExpand(int groupPosition) {
                                        }
                                    });

                                    // Listener for group collapse
                                    expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                                        @Override
                                        public void onGroupCollapse(int groupPosition) {
                                        }
                                    });

                                    // Listener for child item click
                                    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                        @Override
                                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                                            // Looks up the tapped row through the groupNames and
                                            // groupedResults the adapter was built from; returning
                                            // false keeps default click handling.
                                            Result result = groupedResults.get(groupNames.get(groupPosition)).get(childPosition);
                                            showTaggingDialog(result);
                                            return false;
                                        }
                                    });
                                } else {
                                    activity.showAlert("No Records Found.");
                                }
                            } else {
                                if (responseLogin.getErrorMsg() != null) {
                                    activity.showAlert(responseLogin.getErrorMsg());
                                }
                            }
                        } else {
                            activity.showAlert("No Records Found.");
                        }
                    } else {
                        activity.showAlert("No Records Found.");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (activity != null && !activity.isFinishing()) {
                    if (loader != null) {
                        loader.dismissProgress();
                    }

                    if (t != null && t.getLocalizedMessage() != null) {
                        DialogUtils.showToast(activity, t.getLocalizedMessage());
                    }
                }
            }
        });
    }

    /**
     * An inner, non-static class so it can read the fragment's serviceResults; it yields at most
     * one group, keyed "SERVICE CATEGORY", and an empty map when there are no service rows.
     */
    public class ServiceGroupBuilder {

        public HashMap<String, List<Result>> buildGroups() {
            HashMap<String, List<Result>> groups = new HashMap<>();
            if (serviceResults != null && serviceResults.size() > 0) {
                groups.put("SERVICE CATEGORY", serviceResults);
            }
            return groups;
        }
    }

    /**
     * Builds a centred, full-width dialog titled with the category name, with inputs for an
     * alternate mobile number and remarks; its views are looked up after show().
     */
    public void showTaggingDialog(Result result) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.tagging_dialog);
        dialog.setTitle(result.getCallCategoryName());

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = null;
        if (window != null) {
            wlp = window.getAttributes();
        }
        if (wlp != null) {
            wlp.gravity = Gravity.CENTER;
            try {
                // Clears the blur-behind flag on the window attributes; any exception raised here
                // is ignored.
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            } catch (Exception e) {
                // ignored
            }
            window.setAttributes(wlp);
        }
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();
        final EditText mobileNumberInput = dialog.findViewById(R.id.mobile_number);
        final TextView recycler_warranty = dialog.findViewById(R.id.recycler_warranty);

        TextView title= dialog.findViewById(R.id.title);
        title.setText(result.getCallCategoryName());
        remarksInput = dialog.findViewById(R.id.edt_desc);
        Button btnSubmit = dialog.findViewById(R.id.btn_Submit_tagging);
        // Service-related rows reveal the warranty text view and start loadWarrantyStatus, which
        // fills it and sets caseHistory.
        if(result.getIsServiceRelated()==1)
        {
            recycler_warranty.setVisibility(View.VISIBLE);
            loadWarrantyStatus(recycler_warranty); }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Submission needs a non-empty mobileNo on the subscriber; otherwise the user is
                // asked to update it first.
                if (!subscriber.mobileNo.equalsIgnoreCase("")) {
                    // Each validator shows its own error dialog before this shared alert; the
                    // mobile number is checked before the remarks.
                    if (!validateMobileNo(mobileNumberInput.getText().toString())) {
                        activity.showAlert("Please enter remarks or check mobile no. should start from 9,8,7,6");
                        return;
                    }
                    if (!validateRemarks(remarksInput.getText().toString())) {
                        activity.showAlert("Please enter remarks or check mobile no. should start from 9,8,7,6");
                        return;
                    }
                    String alternateNo = mobileNumberInput.getText().toString();
                    // Maps empty input to "NA"; a non-empty value is then re-checked for a leading
                    // 9, 8, 7 or 6.
                    alternateNo = !alternateNo.equalsIgnoreCase("") && alternateNo.length() != 0 ? alternateNo : "NA";
                    if ((alternateNo.equalsIgnoreCase("NA") || isValidAlternateNo(alternateNo))) {
                        // ok, continue
                    } else {
                        activity.showAlert("Alternate mobile no should start from 9,8,7,6");
                        return;
                    }

                    if (DialogHelper2.isNetworkAvailable(activity)) {
                        // The dialog is dismissed only when online; offline, it stays open so the
                        // user can retry.
                        dialog.dismiss();
                        if(result.getIsServiceRelated()==1) {
                            // The warranty summary is appended right after the remarks with no
                            // separator, e.g. "no signal" plus "Warranty:X {Y} " gives "no
                            // signalWarranty:X {Y} "; a null caseHistory appends nothing.
                            String remarks = remarksInput.getText().toString()+(caseHistory != null ? caseHistory : "");
                            submitTagging(alternateNo, remarks + "", result);
                        }
                        else
                        {
                            submitTagging(alternateNo, remarksInput.getText().toString(), result);
                        }
                    } else {
                        activity.showAlert("Please check your internet connection");
                    }


                } else {
                    activity.showAlert("Customer RMN not updated please update and try again");

                }
            }
        });
    }

    /**
     * Non-blank input must start with 9, 8, 7 or 6 and be exactly 10 characters long, so
     * "9876543210" passes while "5876543210" and "98765" fail; the length counts the untrimmed
     * string, and other characters are not checked.
     */
    private Boolean validateMobileNo(String contact) {
        if (!contact.trim().equals("")) {
            if (contact.startsWith("9") || contact.startsWith("8") || contact.startsWith("7") || contact.startsWith("6")) {
            } else {
                DialogHelper2.showErrorDialog("Please enter valid mobile number", activity);
                return false;
            }
            if (contact.length() == 10) {
                return true;
            } else {
                DialogHelper2.showErrorDialog("Please enter valid mobile number", activity);
                return false;
            }
        } else {
            DialogHelper2.showErrorDialog("Please enter mobile number", activity);
            return false;
        }
    }

    /**
     * Accepts any text that is not blank after trimming, and shows an error dialog otherwise.
     */
    private Boolean validateRemarks(String contact) {
        if (!contact.trim().equals("")) {
            return true;
        } else {
            DialogHelper2.showErrorDialog("Please enter remarks", activity);
            return false;
        }
    }

    /**
     * Builds the tagging request from the chosen category, the subscriber and decrypted
     * SessionManager values, sends it, and reports the returned result as a token number on
     * success.
     */
    public void submitTagging(String alternateNo, String callMessage, Result result) {
        if (loader != null) {
            loader.showProgress();
        }

        Gson jsonMapper = new Gson();
        RequestTaggingSubmit request = new RequestTaggingSubmit();
        request.setAlternateNo(alternateNo);
        // The category ID becomes the call message row ID, and its default status becomes the call
        // status.
        request.setCallMessageRowID("" + result.getCallCategoryID());
        request.setCallStatus(result.getDefaultStatus());
        request.setCallType(SessionManager.obtain(activity).getDecryptedString(PrefKeys.callTypeKey()) != null && SessionManager.obtain(activity).getDecryptedString(PrefKeys.callTypeKey()).length() < 2 ? SessionManager.obtain(activity).getDecryptedString(PrefKeys.callTypeKey()).substring(0, 2) : SessionManager.obtain(activity).getDecryptedString(PrefKeys.callTypeKey()));
        // The case history is the message followed by "( callType - userId )", e.g. "no signal( AB
        // - 123 )".
        request.setCaseHistory(callMessage + "( " + SessionManager.obtain(activity).getDecryptedString(PrefKeys.callTypeKey()) + " - " + SessionManager.obtain(activity).getDecryptedString(PrefKeys.userIdKey()) + " )");
        // The decrypted user ID session value fills the dealer, ZT row and user ID fields alike.
        request.setDealerID("" + SessionManager.obtain(activity).getDecryptedString(PrefKeys.userIdKey()));
        request.setDishtvSpaceReason("No Reason");
        request.setIsCallBack("0");
        request.setIsSMSReceived("0");
        // The subscriber's switchofDate is formatted by NullSafe.formatDate for this field.
        request.setLastDeReDate(NullSafe.formatDate(subscriber.switchofDate));
        request.setPrefferences("1");
        request.setZtRowID("" + SessionManager.obtain(activity).getDecryptedString(PrefKeys.userIdKey()));
        request.setSMSID("" + subscriber.smsId);
        request.setSTBNo(subscriber.stbNo);
        request.setSubsName(subscriber.name);
        request.setSubsStatus("" + subscriber.status);
        request.setUserID("" + SessionManager.obtain(activity).getDecryptedString(PrefKeys.userIdKey()));
        request.setVCNO(subscriber.vcNo);
        request.setComplaintSource("TradeApp");

        String jsonData = jsonMapper.toJson(request);
        EncodedRequestt apiRequest = new EncodedRequestt();
        apiRequest.setInputData(cryptoHelper.desENC(jsonData));
        ApiCall<String> call = taggingApi.submitTagging(apiRequest);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Unsuccessful responses and empty bodies both show the server-communication
                // message.
                if (response != null && response.isSuccessful()) {
                    String encryptedResponse = response.body();

                    if (encryptedResponse != null) {

                        if (loader != null) {
                            loader.dismissProgress();
                        }
                        // Failures in decrypting or parsing the reply are caught and show no
                        // message.
                        try {
                            String jsonString = new String(cryptoHelper.desDC(encryptedResponse));

                            ResponseZTRow responseMessage = jsonMapper.fromJson(jsonString, ResponseZTRow.class);
                            if (responseMessage != null) {
                                // The error code is compared here as the string "0", unlike the
                                // integer check in the list response.
                                if (responseMessage.getErrorCode().equalsIgnoreCase("0")) {
                                    activity.showAlert("Your Request submitted Successfully.Token no.: " + responseMessage.getResult());

                                } else {
                                    activity.showAlert("" + responseMessage.getErrorMsg());
                                }
                            } else {
                                activity.showAlert("" + getString(R.string.unable_to_proceed));
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        activity.showAlert(getString(R.string.server_communication));
                    }
                } else {
                    activity.showAlert(getString(R.string.server_communication));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                if (loader != null) {
                    loader.dismissProgress();
                }

                if (activity != null) {
                    activity.showAlert(t.getLocalizedMessage());
                }
            }
        });

    }
    /**
     * Requests the subscriber's warranty details for today's date with its own AY instance and API
     * client. On success it writes a multi-line summary into the given text view and a one-line
     * version into caseHistory.
     */
    public void loadWarrantyStatus(final TextView recycler_warranty) {

        caseHistory = null;
        if (loader != null)
            loader.showProgress();

        final TradeAppService warrantyApi = ApiClientFactory.createApiCallClientBase(activity).create(TradeAppService.class);
        final AY natiVDes = new AY();
        final Gson jsonMapper = new Gson();
        final RequestWarrantyStatusNewApi requestWarrantyStatus = new RequestWarrantyStatusNewApi();
        requestWarrantyStatus.setSMSID("" + subscriber.getSmsId());
        requestWarrantyStatus.setDate(getCurrentDate());
        String jsonData = jsonMapper.toJson(requestWarrantyStatus);
        EncodedRequestt request = new EncodedRequestt();
        request.setInputData(natiVDes.desENC(jsonData));
        ApiCall<String> call = warrantyApi.getSubscriberWarrantyDetail(request);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (loader != null) {
                    loader.dismissProgress();
                }
                if (response != null && response.isSuccessful()) {
                    String encryptedResponse = response.body();
                    if (encryptedResponse != null) {
                        String jsonString = new String(natiVDes.desDC(encryptedResponse));

                        ResponseWarrantyStatusNewApi responseLogin = jsonMapper.fromJson(jsonString, ResponseWarrantyStatusNewApi.class);

                        if (responseLogin != null) {
                            if (responseLogin.getErrorCode() == 0) {

                                if (responseLogin.getResult() != null && responseLogin.getResult().size() > 0) {

                                    List<String> historyList = new ArrayList<>();
                                    List<String> displayList = new ArrayList<>();
                                    // The first item is prefixed "Warranty:", and later display
                                    // items start with a newline; only display items include the
                                    // warranty-up-to value. Two items A{s1}d1 and B{s2}d2 give the
                                    // display "Warranty:A {s1} d1,\nB {s2} d2" and the history
                                    // "Warranty:A {s1} ,B {s2} ".
                                    for (int i = 0; i < responseLogin.getResult().size(); i++) {
                                        if (i == 0) {
                                            displayList.add("Warranty:" + responseLogin.getResult().get(i).getItemType() + " {" + responseLogin.getResult().get(i).getFinalStatus() + "} " + responseLogin.getResult().get(i).getFinalWarrantyUpTo());
                                            historyList.add("Warranty:" + responseLogin.getResult().get(i).getItemType() + " {" + responseLogin.getResult().get(i).getFinalStatus() + "} ");
                                        } else {
                                            displayList.add("\n" + responseLogin.getResult().get(i).getItemType() + " {" + responseLogin.getResult().get(i).getFinalStatus() + "} " + responseLogin.getResult().get(i).getFinalWarrantyUpTo());
                                        historyList.add(responseLogin.getResult().get(i).getItemType() + " {" + responseLogin.getResult().get(i).getFinalStatus() + "} ");
                                        }
                                    }

                                    historyBuilder = new StringBuilder();
                                    displayBuilder = new StringBuilder();
                                    for (String str : historyList) {
                                        historyBuilder.append(str).append(",");
                                    }
                                    for (String str : displayList) {
                                        displayBuilder.append(str).append(",");
                                    }
                                    caseHistory = historyBuilder.toString();
                                    String display = displayBuilder.toString();
                                    System.out.println(caseHistory);
                                    System.out.println(display);

                                    // The result list is non-empty at this point, so both strings
                                    // end in a comma, and removing the last character strips it.
                                    caseHistory = caseHistory.substring(0, caseHistory.length() - 1);
                                    display = display.substring(0, display.length() - 1);

                                    System.out.println(caseHistory);
                                    recycler_warranty.setText(display);
                                } else {
                                    // Empty results or a non-zero error code hide the warranty
                                    // view and leave caseHistory null.
                                    activity.showAlert(activity.getString(R.string.no_data_found));
                                    recycler_warranty.setVisibility(View.GONE);
                                }
                            } else {
                                activity.showAlert(responseLogin.getErrorMsg());

                                recycler_warranty.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        activity.showMessageDialog(getString(R.string.no_data_found));
                    }
                } else {
                    // An unsuccessful HTTP response navigates back instead of showing an alert.
                    activity.onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                try {
                    if (loader != null) {
                        loader.dismissProgress();
                    }
                    if (activity != null) {
                        activity.showAlert(t.getLocalizedMessage());
                    }
                    // On failure the warranty view is hidden; any exception raised while doing so
                    // is swallowed.
                    recycler_warranty.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Checks only the first character after trimming and not the length, so "6" on its own passes.
     */
    public boolean isValidAlternateNo(String contact) {
        if (contact.trim().startsWith("9") || contact.trim().startsWith("8") || contact.trim().startsWith("7") || contact.trim().startsWith("6")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Formats the device's current date in the default time zone as year/month/day with slashes,
     * and also prints it to standard output.
     */
    public String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date();
        String strDate = dateFormat.format(date);
        System.out.println("Current Date = " + strDate);
        return strDate;
    }


}

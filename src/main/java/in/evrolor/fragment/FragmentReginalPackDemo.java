/*
 * Lets a user look up a subscriber by VC number or registered mobile number, check eligibility for
 * regional demo packs, pick packs from a checkbox list and save the choice. Go validates the
 * search text and runs one of two AsyncTasks. A mobile number first resolves to VC entries, and a
 * single match feeds the subscriber lookup, whose result fills the summary labels and the shared
 * subscriber field. Continue then chains two RestHelper requests whose replies arrive in one
 * IResult callback, routed by request name: the eligibility reply sets the selection limit, and
 * the package-list reply builds the checkboxes. Save sends the checked package IDs, so it needs a
 * looked-up subscriber and a built list first.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DemoPackage;
import in.evrolor.model.DemoPackageDetails;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.IResult;
import in.evrolor.utility.RestHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields carry state between the steps: subscriber comes from the lookup, demoRegionalPackageCount
 * from the eligibility reply, and mTempDemoPackageDetails with selectedDemoPackCount from the
 * checkbox list, and Save reads them later.
 */
public class FragmentReginalPackDemo extends BaseContainerFragment implements View.OnClickListener {
    private Button btnContinue;
    private ImageButton btnGo;
    private Button btnSave;
    private EditText edtSearchVC;
    private LinearLayout layoutAdditionalZonalPackList;
    private LinearLayout layoutSave;
    private LinearLayout layoutZonalandRegionalPack;
    private TextView lblBasePackCurrentData;
    private TextView lblSubsName;
    private TextView lblVCNo;
    ArrayList<String> list;
    private LinearLayout loadProgressBarBox;
    private BaseDashboardActivity mBaseActivity;
    RestHelper mRestHelper;
    /**
     * Holds the same list object that was passed to showDemoPackageList; each item's isExists flag
     * records whether its box counts as checked, and getSelectedAlacarte builds the saved IDs from
     * those flags.
     */
    ArrayList<DemoPackageDetails> mTempDemoPackageDetails;
    private View mView;
    private TextView recharge_price;
    /**
     * Null until a lookup succeeds and set back to null by dataReset at each new search, so
     * Continue is refused until the new lookup finishes.
     */
    public Subscriber subscriber;
    private TextView txtSwitchOfDate;
    IResult mResultCallback = null;
    /**
     * Selects the work GetSubsDetailsDataTask does: 0 looks up the subscriber, 1 loads its
     * existing package list. This class only reads it, so it stays 0.
     */
    private int bgFlag = 0;
    /**
     * Number of boxes currently counted as checked, including pre-checked existing packs. Continue
     * resets it, and the checkbox listener raises and lowers it.
     */
    private int selectedDemoPackCount = 0;
    /**
     * Upper limit on checked boxes, taken from MaxCount in the eligibility reply.
     */
    private int demoRegionalPackageCount = 0;
    private String alacarteAddons = "";
    private String selectedRegionalPackDemo = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity, or this cast throws ClassCastException.
        this.mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The callback has to exist before RestHelper is built because its reference is passed in
        // the constructor; with the order reversed, RestHelper would receive the initial null.
        initVolleyCallback();
        this.mRestHelper = new RestHelper(this.mResultCallback, this.mBaseActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so later calls return the same view with its text and lists
        // intact, and initControl runs only once.
        if (this.mView == null) {
            this.mView = inflater.inflate(R.layout.activity_reginalpack_demo, container, false);
            initControl(this.mView);
            // onClick has no case for btnGo, so the search work for Go is done in this listener.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnGo, new View.OnClickListener() {
                public void onClick(View view) {
                    // Without a connection, only the alert is shown and the previous results stay
                    // on screen.
                    if (FragmentReginalPackDemo.this.mBaseActivity.checkInternet()) {
                        // The old pack list and Save row are hidden and cleared before a new
                        // search.
                        FragmentReginalPackDemo.this.layoutAdditionalZonalPackList.setVisibility(View.GONE);
                        FragmentReginalPackDemo.this.layoutZonalandRegionalPack.setVisibility(View.GONE);
                        FragmentReginalPackDemo.this.layoutAdditionalZonalPackList.removeAllViews();
                        FragmentReginalPackDemo.this.layoutSave.setVisibility(View.GONE);
                        FragmentReginalPackDemo.this.getcustomerdetails();
                        return;
                    }
                    FragmentReginalPackDemo.this.mBaseActivity.showAlert(FragmentReginalPackDemo.this.getResources().getString(R.string.msg_noInternet));
                }
            });
        }
        return this.mView;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinue: {
                // No lookup at all and a subscriber with smsId 0 are both treated as not found.
                if (this.subscriber == null || this.subscriber.getSmsId() == 0) {
                    this.mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    return;
                }
                try {
                    // The progress box is hidden again by the eligibility response.
                    this.loadProgressBarBox.setVisibility(View.VISIBLE);
                    this.layoutAdditionalZonalPackList.setVisibility(View.GONE);
                    this.layoutZonalandRegionalPack.setVisibility(View.GONE);
                    this.layoutAdditionalZonalPackList.removeAllViews();
                    // The list is rebuilt from scratch, so the count restarts at 0; pre-existing
                    // packs add to it again when their boxes are checked.
                    this.selectedDemoPackCount = 0;
                    this.layoutSave.setVisibility(View.GONE);
                    // The reply arrives in notifySuccess under this same request name, and that
                    // handler hides the progress box.
                    this.mRestHelper.getEligibilityForDemoBySMSId(this.mBaseActivity, "GetEligibilityForDemoBySMSId", this.subscriber.smsId);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case R.id.btnSave: {
                try {
                    // Index 0 holds the checked IDs joined with a trailing comma, e.g. "101,205,",
                    // which is cut here to "101,205". With nothing checked, an empty string is
                    // sent.
                    String[] splitStr = getSelectedAlacarte();
                    if (splitStr[0].endsWith(",")) {
                        splitStr[0] = splitStr[0].substring(0, splitStr[0].length() - 1);
                    }
                    // Sends smsId, dealerId, the fixed "M" and the ID list, and the reply returns
                    // as "SaveDemoPolicyDetails". If no subscriber is loaded, the resulting
                    // exception is caught and only its stack trace is printed.
                    this.mRestHelper.saveDemoPolicyDetails(this.mBaseActivity, "SaveDemoPolicyDetails",
                            this.subscriber.getSmsId(), subscriber.getDealerId(), "M", splitStr[0]);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default:
                return;
        }
    }

    public void onResume() {
        super.onResume();
        // Sets the toolbar title each time the fragment resumes.
        this.mBaseActivity.setToolbarContent(this.mBaseActivity.getResources().getString(R.string.active_reginal_pack) + "");
    }

    private void initControl(View rootView) {
        this.loadProgressBarBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        this.btnGo = (ImageButton) rootView.findViewById(R.id.btnGo);
        InstrumentationCallbacks.setOnClickListenerCalled(this.btnGo, this);
        this.lblVCNo = (TextView) rootView.findViewById(R.id.lblVCNoData);
        this.lblSubsName = (TextView) rootView.findViewById(R.id.lblSubsNameData);
        this.recharge_price = (TextView) rootView.findViewById(R.id.tr_value);
        this.txtSwitchOfDate = (TextView) rootView.findViewById(R.id.txtSwitchOfDate);
        this.edtSearchVC = (EditText) rootView.findViewById(R.id.edtSearchVC);
        this.btnContinue = (Button) rootView.findViewById(R.id.btnContinue);
        this.layoutSave = (LinearLayout) rootView.findViewById(R.id.layoutSave);
        this.btnSave = (Button) rootView.findViewById(R.id.btnSave);
        InstrumentationCallbacks.setOnClickListenerCalled(this.btnContinue, this);
        InstrumentationCallbacks.setOnClickListenerCalled(this.btnSave, this);
        // Save starts usable; a successful save disables it, and showDemoPackageList enables it
        // again.
        this.btnSave.setEnabled(true);
        this.btnSave.setClickable(true);
        this.layoutAdditionalZonalPackList = (LinearLayout) rootView.findViewById(R.id.layoutAdditionalZonalPackList);
        this.layoutZonalandRegionalPack = (LinearLayout) rootView.findViewById(R.id.layoutZonalandRegionalPack);
    }

    private void getcustomerdetails() {
        ((InputMethodManager) this.mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.btnGo.getWindowToken(), 0);
        // Clears the old labels and subscriber before validation, so an invalid entry also leaves
        // the summary empty and Continue refused.
        dataReset();
        String sKey = this.edtSearchVC.getText().toString().trim();
        // 11 digits starting with 0/1 is a VC number; 10 digits starting with 6-9 is a mobile number
        if ((sKey.startsWith("0") || sKey.startsWith("1")) && sKey.length() == 11) {
            // The check reads only the first character and the length, e.g. "01234567890" comes
            // here. The task reads only params[1], the trimmed key.
            new GetSubsDetailsDataTask().execute(new String[]{"", sKey});
        } else if ((!sKey.startsWith("9") && !sKey.startsWith("8") && !sKey.startsWith("7") && !sKey.startsWith("6")) || sKey.length() != 10) {
            this.mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
        } else {
            new GetMultipleVCDetails().execute(new String[]{sKey});
        }
    }

    /**
     * Empties the summary labels and drops the subscriber; the pack list and selection count are
     * left as they are.
     */
    private void dataReset() {
        this.recharge_price.setText("");
        this.txtSwitchOfDate.setText("");
        this.lblSubsName.setText("");
        this.lblVCNo.setText("");
        this.subscriber = null;
    }

    /**
     * Runs one blocking service call off the UI thread and records failures in isError and
     * errorStr instead of throwing. onPostExecute reports the result on the UI thread and hides
     * the progress box that onPreExecute showed.
     */
    class GetSubsDetailsDataTask extends AsyncTask<String, Void, Void> {
        private String errorStr;
        private boolean isError;
        ArrayList<OfferPackageDetail> offerPackageDetail;

        protected void onPreExecute() {
            FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        protected Void doInBackground(String... params) {
            SubscriberDetailService oService = new SubscriberDetailService();
            if (FragmentReginalPackDemo.this.bgFlag == 0) {
                try {
                    SharedPreferences preferences = FragmentReginalPackDemo.this.mBaseActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
                    // The switch value is read from the "login" preferences key "BIZOOPS" (default
                    // 1) only while the shared ApplicationProperties value is 0, so once set it is
                    // reused by later lookups.
                    if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
                        ApplicationProperties.getInstance().SWITCH_APP = preferences.getInt("BIZOOPS", 1);
                    }
                    // The result is written straight into the fragment field with 0 as the first
                    // argument, and onPostExecute reads it after this method returns.
                    FragmentReginalPackDemo.this.subscriber = oService.getSubscriberInfo(0, params[1].trim(), ApplicationProperties.getInstance().SWITCH_APP, LoginServices.getUserId(FragmentReginalPackDemo.this.mBaseActivity), LoginServices.getUserType(FragmentReginalPackDemo.this.mBaseActivity));
                } catch (CustomException e) {
                    this.isError = true;
                    this.errorStr = e.getMessage();
                } catch (Exception e) {
                    this.isError = true;
                    this.errorStr = e.getMessage();
                }
            } else if (FragmentReginalPackDemo.this.bgFlag == 1) {
                try {
                    // Needs a subscriber from an earlier lookup; with a null subscriber, the
                    // generic catch records the error.
                    FragmentReginalPackDemo.this.subscriber.packageList = oService.getExistingPackageList(FragmentReginalPackDemo.this.subscriber.getSmsId());
                } catch (CustomException e) {
                    this.isError = true;
                    this.errorStr = e.getMessage();
                } catch (Exception e) {
                    this.isError = true;
                    this.errorStr = e.getMessage();
                }
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // On failure, a dialog that cannot be cancelled is shown; Go is re-enabled and the
            // progress box hidden only when Ok is tapped.
            if (this.isError) {
                AlertDialog.Builder alert = new AlertDialog.Builder(FragmentReginalPackDemo.this.mBaseActivity);
                alert.setMessage(this.errorStr).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        FragmentReginalPackDemo.this.btnGo.setEnabled(true);
                        FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                    }
                });
                AlertDialog alertDialog = alert.create();
                try {
                    // If showing the dialog throws, the exception is only printed and the progress
                    // box stays visible.
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (FragmentReginalPackDemo.this.bgFlag == 0) {
                // A null result without an exception means the key matched no subscriber.
                if (FragmentReginalPackDemo.this.subscriber != null) {
                    // An empty error string marks success; any other text is shown as the alert.
                    if (FragmentReginalPackDemo.this.subscriber.error.equals("")) {
                        FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                        FragmentReginalPackDemo.this.briefSubscriberDetails();
                    } else {
                        Log.d("Error", "Error");
                        FragmentReginalPackDemo.this.mBaseActivity.showAlert(FragmentReginalPackDemo.this.subscriber.error);
                        FragmentReginalPackDemo.this.btnGo.setEnabled(true);
                        FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                    }
                } else {
                    FragmentReginalPackDemo.this.mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                    FragmentReginalPackDemo.this.btnGo.setEnabled(true);
                    FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                }
            } else if (FragmentReginalPackDemo.this.bgFlag == 1) {
                FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }

    public void briefSubscriberDetails() {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        this.lblVCNo.setText(this.subscriber.vcNo + "");
        this.lblSubsName.setText(this.subscriber.subscriberName);
        // With no switch-off date, the label keeps the empty text set by dataReset.
        if (this.subscriber.getSwitchofDate() != null) {
            this.txtSwitchOfDate.setText(sdf.format(this.subscriber.getSwitchofDate()) + "");
        }
        double packagePrice = this.subscriber.packagePrice;
        // The int cast truncates the sum: packagePrice 250.0 plus totalAlacartePrice 49.5 gives
        // 299.5, shown as "Rs. 299".
        int totalPrice = (int) (packagePrice + (this.subscriber.totalAlacartePrice == 0.0d ? 0.0d : this.subscriber.totalAlacartePrice));
        this.recharge_price.setText("Rs. " + totalPrice);
    }

    void initVolleyCallback() {
        // One callback handles every RestHelper reply. The requestType must match the name given
        // at the call site (compared ignoring case), or the reply is ignored.
        this.mResultCallback = new IResult() {

            public void notifySuccess(String requestType, String response) {
                Log.d("ContentValues", "Volley requester " + requestType);
                Log.d("ContentValues", "Volley JSON post" + response);
                if (requestType.equalsIgnoreCase("GetEligibilityForDemoBySMSId")) {
                    try {
                        FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                        // Only the first object of the Result array is read. An empty array or a
                        // missing key throws JSONException, which is only printed, and the
                        // progress box has already been hidden.
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("Result");
                        int isEligibleFlag = jsonArray.getJSONObject(0).getInt("isEligible");
                        FragmentReginalPackDemo.this.demoRegionalPackageCount = jsonArray.getJSONObject(0).getInt("MaxCount");
                        // Either value allows the list fetch: isEligible 1, or MaxCount above 0
                        // even when isEligible is 0. With isEligible 1 and MaxCount 0 the list
                        // still appears, but every new check is refused because 0 >= 0.
                        if (isEligibleFlag == 1) {
                            try {
                                FragmentReginalPackDemo.this.mRestHelper.getDemopackageListbySMSId(FragmentReginalPackDemo.this.mBaseActivity, "GetDemopackageListbySMSId", FragmentReginalPackDemo.this.subscriber.smsId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (FragmentReginalPackDemo.this.demoRegionalPackageCount > 0) {
                            try {
                                FragmentReginalPackDemo.this.mRestHelper.getDemopackageListbySMSId(FragmentReginalPackDemo.this.mBaseActivity, "GetDemopackageListbySMSId", FragmentReginalPackDemo.this.subscriber.smsId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            FragmentReginalPackDemo.this.mBaseActivity.showAlert("You are not eligible for regional packs.");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (requestType.equalsIgnoreCase("GetDemopackageListbySMSId")) {
                    try {
                        FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                        JSONObject Json = new JSONObject(response);
                        DemoPackage[] mDemoPackage = new DemoPackage[1];
                        // The text is parsed as a JSONObject first, so malformed text raises
                        // JSONException. Gson then maps it to DemoPackage, whose Result list feeds
                        // the checkboxes.
                        mDemoPackage[0] = new Gson().fromJson(Json.toString(), DemoPackage.class);
                        System.out.println("Size: " + mDemoPackage[0].getResult().size());
                        FragmentReginalPackDemo.this.showDemoPackageList(mDemoPackage[0].getResult());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (requestType.equalsIgnoreCase("SaveDemoPolicyDetails")) {
                    try {
                        FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                        // The server's Result text is shown to the user as it is.
                        String strResult = new JSONObject(response).getString("Result");
                        FragmentReginalPackDemo.this.mBaseActivity.showAlert(strResult);
                        // Save stays disabled after a successful save until a new pack list is
                        // shown.
                        FragmentReginalPackDemo.this.btnSave.setEnabled(false);
                        FragmentReginalPackDemo.this.btnSave.setClickable(false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            public void notifyObjSuccess(String requestType, JSONObject response) {
            }

            // Request failures are logged, the progress box is hidden and an alert is shown.
            public void notifyError(String requestType, VolleyError error) {
                Log.d("ContentValues", "Volley requester " + requestType);
                Log.d("ContentValues", "Volley JSON post" + error);
                FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
                FragmentReginalPackDemo.this.mBaseActivity.showAlert("Something went wrong. Please try again.");
            }
        };
    }


    /**
     * Appends one checkbox per package and enables Save, without clearing the layout first;
     * Continue clears it before its requests. The list is kept as mTempDemoPackageDetails, so flag
     * changes made through either name affect the same items.
     */
    public void showDemoPackageList(ArrayList<DemoPackageDetails> demoPackageDetails) {
        this.mTempDemoPackageDetails = demoPackageDetails;
        this.btnSave.setEnabled(true);
        this.btnSave.setClickable(true);
        for (int i = 0; i < demoPackageDetails.size(); i++) {
            demoPackageDetails.get(i).getIsEligible();
            // Set inside the loop, so the Save row appears only when at least one package arrived.
            this.layoutSave.setVisibility(View.VISIBLE);
            final CheckBox mCheckBox = new CheckBox(this.mBaseActivity);
            final int finalI = i;
            // A new check is refused once the count reaches the limit. With MaxCount 2 and two
            // boxes checked, a third is unchecked again and an alert is shown, and the count and
            // flags stay as they were. Otherwise, checking sets isExists to 1 and adds one, and
            // unchecking sets it to 0 and subtracts one.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (buttonView.isChecked() && FragmentReginalPackDemo.this.selectedDemoPackCount >= FragmentReginalPackDemo.this.demoRegionalPackageCount) {
                        // Detaching keeps setChecked(false) from re-entering this listener, which
                        // would run the uncheck branch and lower the count.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(false);
                        buttonView.setOnCheckedChangeListener(this);
                        FragmentReginalPackDemo.this.mBaseActivity.showAlertFromThread("You can select only " + FragmentReginalPackDemo.this.demoRegionalPackageCount + " item(s) from Regional Add-On Pack(s).");
                    } else if (buttonView.isChecked()) {
                        if (demoPackageDetails.get(finalI).getIsExists() == 0) {
                            FragmentReginalPackDemo.this.mTempDemoPackageDetails.get(finalI).setIsExists(1);
                        }
                        FragmentReginalPackDemo.this.selectedDemoPackCount = FragmentReginalPackDemo.this.selectedDemoPackCount + 1;
                    } else {
                        FragmentReginalPackDemo.this.mTempDemoPackageDetails.get(finalI).setIsExists(0);
                        FragmentReginalPackDemo.this.selectedDemoPackCount = FragmentReginalPackDemo.this.selectedDemoPackCount - 1;
                    }
                }
            });
            // For a pack already held, the flag is reset to 0, then setChecked(true) fires the
            // listener registered above, which sets it back to 1 and counts it. Such packs
            // therefore count toward the limit and are sent by Save, and disabling the box stops
            // the user from unchecking them. If the limit is already reached, the listener
            // unchecks the box instead and the flag stays 0.
            if (demoPackageDetails.get(i).getIsExists() == 1) {
                this.mTempDemoPackageDetails.get(i).setIsExists(0);
                mCheckBox.setChecked(true);
                mCheckBox.setEnabled(false);
            }
            // The tag holds the package ID, but this class never reads it back.
            mCheckBox.setTag(Integer.valueOf(demoPackageDetails.get(i).getPackageID()));
            mCheckBox.setText(demoPackageDetails.get(i).getPackageName().toString() + " - " + demoPackageDetails.get(i).getPackType());
            mCheckBox.setTextColor(Color.BLACK);
            this.layoutAdditionalZonalPackList.addView(mCheckBox);
            this.layoutAdditionalZonalPackList.setVisibility(View.VISIBLE);
            this.layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the ID string from the isExists flags on each call, so repeated Saves do not
     * accumulate IDs. For example, flags 1, 0, 1 on IDs 101, 150, 205 give "101,205,". Index 1 of
     * the result is always empty.
     */
    private String[] getSelectedAlacarte() {
        this.selectedRegionalPackDemo = "";
        String[] mSelectedAlacarte = {"", ""};
        if (this.selectedRegionalPackDemo != null) {
            if (!this.selectedRegionalPackDemo.equalsIgnoreCase("")) {
                mSelectedAlacarte[0] = this.selectedRegionalPackDemo;
                mSelectedAlacarte[1] = "";
            }
            if (!(this.mTempDemoPackageDetails == null || this.mTempDemoPackageDetails.size() <= 0)) {
                for (int i = 0; i < this.mTempDemoPackageDetails.size(); i++) {
                    if (this.mTempDemoPackageDetails.get(i).getIsExists() == 1) {
                        this.selectedRegionalPackDemo += this.mTempDemoPackageDetails.get(i).getPackageID() + ",";
                    }
                }
            }
            if (this.alacarteAddons.endsWith(",")) {
                this.alacarteAddons = this.alacarteAddons.substring(0, this.alacarteAddons.length() - 1);
            }
            mSelectedAlacarte[0] = this.selectedRegionalPackDemo;
        }
        return mSelectedAlacarte;
    }


    /**
     * Resolves a 10-digit mobile number to its VC entries off the UI thread; exactly one entry
     * leads on to the subscriber lookup.
     */
    class GetMultipleVCDetails extends AsyncTask<String, Void, ArrayList<VCItem>> {
        private String errorStr;
        private boolean isError;
        ArrayList<VCItem> oCommonItem;

        GetMultipleVCDetails() {
        }

        protected void onPreExecute() {
            FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        protected ArrayList<VCItem> doInBackground(String... strings) {
            SubscriberDetailService oService = new SubscriberDetailService();
            try {
                // On failure, the error is recorded and oCommonItem stays null.
                this.oCommonItem = oService.getMultipleVCDetails(strings[0]);
            } catch (Exception ex) {
                this.isError = true;
                this.errorStr = ex.getMessage();
            }
            return this.oCommonItem;
        }

        protected void onPostExecute(ArrayList<VCItem> vcItems) {
            // The progress box is hidden first; a chained lookup shows it again in its own
            // onPreExecute.
            FragmentReginalPackDemo.this.loadProgressBarBox.setVisibility(View.GONE);
            if (this.isError) {
                AlertDialog.Builder alert = new AlertDialog.Builder(FragmentReginalPackDemo.this.mBaseActivity);
                alert.setMessage(this.errorStr).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        FragmentReginalPackDemo.this.btnGo.setEnabled(true);
                    }
                });
                AlertDialog alertDialog = alert.create();
                try {
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (vcItems.size() == 0) {
                FragmentReginalPackDemo.this.mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
            } else if (vcItems.size() == 1) {
                new GetSubsDetailsDataTask().execute(new String[]{"0", vcItems.get(0).getVcNO().trim()});
                FragmentReginalPackDemo.this.edtSearchVC.setText(vcItems.get(0).getVcNO().trim());
            }
            // Runs on every path, including the error path, so Go is enabled again before Ok is
            // tapped.
            FragmentReginalPackDemo.this.btnGo.setEnabled(true);
        }
    }

}

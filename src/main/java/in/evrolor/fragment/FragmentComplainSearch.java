/*
 * Looks up a service complaint by its number, lists the matching details, and then lets the user
 * send a service recharge amount against that complaint. The search button starts GetSubsData; on
 * a non-empty result it stores the list in output, shows the list and reveals the amount section.
 * The submit button then starts FosDealerTransferAmountDataTask, which takes the VC number and
 * ticket number from the first element of output and sends the amount through EprsServiceHelper. A
 * search must therefore succeed before a transfer can use its data, and both tasks report through
 * the host activity's alerts, some of which pop this fragment off the back stack.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ServiceComplaintDetailsAdapter;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.ServiceComplaintDetails;
import in.evrolor.model.TransactonDetails;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentComplainSearch extends BaseContainerFragment {
    private View mView;
    private Button compliansearchbtn, btn_submit;
    private EditText compliansearchnumber, amount_box;
    private LinearLayout loadProgressBarBox, compliansearchlayout, amountlayout;
    private BaseDashboardActivity mBaseActivity;
    private ListView subsList;
    Bundle arguments;
    /**
     * These hold the latest text read from the amount and complaint number fields, plus the EPRS
     * password. The password is loaded from preferences when the view is built and reloaded from
     * SettingsServices before each transfer.
     */
    String amount_input = "0", compliansearchnumber_input = "0", eprsPassword = "";
    /**
     * Starts empty and is replaced only by a non-empty search result; the transfer task reads
     * element 0, so it relies on a successful search.
     */
    ArrayList<ServiceComplaintDetails> output = new ArrayList<>();
    /**
     * Taken from the "EntityId" argument; zero means the transfer task looks up the logged-in
     * user's id instead.
     */
    private int entityId = 0;


    public void FragmentComplainSearch(int entityId) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.setToolbarContent("Service Recharge Info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arguments = getArguments();
        // Arguments are read on every view creation, so getArguments must not be null; an absent
        // "EntityId" key yields 0.
        entityId = arguments.getInt("EntityId");
        if (mView == null) {
            mView = inflater.inflate(R.layout.show_complain_search, container, false);
            initControl(mView);
            // The stored password is read from the private "settings" preferences with an empty
            // default; the transfer task later overwrites it.
            SharedPreferences password = mBaseActivity.getSharedPreferences("settings", Context.MODE_PRIVATE);
            eprsPassword = password.getString("EPRSPassword", "");

        }
        return mView;
    }

    private void initControl(View v) {

        loadProgressBarBox = v.findViewById(R.id.loadProgressBarBox);
        subsList = v.findViewById(R.id.subsList);

        compliansearchlayout = v.findViewById(R.id.compliansearchlayout);
        amountlayout = v.findViewById(R.id.amountlayout);
        compliansearchbtn = v.findViewById(R.id.compliansearchbtn);
        btn_submit = v.findViewById(R.id.btn_submit);
        compliansearchnumber = v.findViewById(R.id.compliansearchnumber);
        amount_box = v.findViewById(R.id.amount_box);

        // The amount section stays hidden until a search returns at least one complaint detail.
        amountlayout.setVisibility(View.GONE);

        InstrumentationCallbacks.setOnClickListenerCalled(btn_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i stays 0 when parsing fails, so empty, non-numeric or decimal text such as
                // "12.5" shows the "Please enter amount." toast, while "150" passes.
                int i = 0;
                try {
                    amount_input = amount_box.getText().toString().trim();
                    i = Integer.parseInt(amount_input);
                } catch (Exception e) {
                }

                if (amount_input.length() > 0 && i > 0) {
                    // Connectivity is checked before the task starts; without it only the network
                    // message is shown.
                    if (mBaseActivity.checkInternet()) {
                        FosDealerTransferAmountDataTask obj = new FosDealerTransferAmountDataTask();
                        obj.execute();
                    } else {
                        mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
                    }
                } else {
                    Toast.makeText(mBaseActivity, "Please enter amount.", Toast.LENGTH_LONG).show();
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(compliansearchbtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                compliansearchnumber_input = compliansearchnumber.getText().toString().trim();

                // Only non-empty trimmed text is searched; the progress box is shown here and
                // hidden by GetSubsData when it finishes.
                if (compliansearchnumber_input.length() > 0) {

                    loadProgressBarBox.setVisibility(View.VISIBLE);
                    GetSubsData obj = new GetSubsData();
                    obj.execute(compliansearchnumber_input);
                } else {
                    Toast.makeText(mBaseActivity, "Please enter complain number.", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus listeners are set again on each resume; on focus, each field clears its hint and
        // asks for the soft keyboard.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(compliansearchnumber, new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    compliansearchnumber.setHint("");
                    InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(compliansearchnumber, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(amount_box, new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    amount_box.setHint("");
                    InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(amount_box, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });


    }

// Entering amount to be transferred to subscriber

    class FosDealerTransferAmountDataTask extends AsyncTask<String, Void, ArrayList<TransactonDetails>> {
        ProgressDialog prog;
        private String errorStr;
        private boolean isError;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before doInBackground, so the progress box is visible for
            // the whole request.
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<TransactonDetails> doInBackground(String... Params) {
            EprsServiceHelper obj = new EprsServiceHelper();

            try {

                // The password, and the user id when entityId is still zero, are loaded on the
                // background thread just before the call.
                eprsPassword = SettingsServices.getPasswrd(mBaseActivity);
                if (entityId == 0)
                    entityId = LoginServices.getUserId(mBaseActivity);
                // Sends the amount parsed as a double, together with the first complaint's VC
                // number and its ticket number as text; if output is empty, get(0) throws and the
                // catch below records it as an error.
                return obj.insertProcessForwardTransactionServiceRecharge(1, entityId, 0, 10, 1,
                        output.get(0).getVcNo(), "SVC", Double.parseDouble(amount_input), output.get(0).getTicketNo() + "",
                        eprsPassword);

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                // Any other failure, such as an empty output list or an unparsable amount, is
                // reported the same way, with the exception's message as the alert text.
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<TransactonDetails> result) {
            try {
                // The outcomes are checked in order. An error shows its message. A non-empty
                // result shows the first element's transaction id through the pop-back-stack
                // alert. Anything else shows "Details not available.".
                if (isError) {
                    mBaseActivity.showAlert(errorStr);
                } else if ((result != null) && (result.size() > 0)) {
                    mBaseActivity.showAlertPopBackStack("Transaction succeed." + "Your transaction ID is :" + result.get(0).getWebRequestFormNo());

                } else {
                    mBaseActivity.showAlert("Details not available.");
                }
                loadProgressBarBox.setVisibility(View.GONE);
            } catch (Exception ee) {
                ee.printStackTrace();
                // The progress box is hidden on both the normal path and the exception path.
                loadProgressBarBox.setVisibility(View.GONE);
            }

        }
    }


    class GetSubsData extends AsyncTask<String, Void, ArrayList<ServiceComplaintDetails>> {
        private String errorStr;
        private boolean isError;

        @Override
        protected ArrayList<ServiceComplaintDetails> doInBackground(String... Params) {
            RechargeService obj = new RechargeService();

            try {
                ArrayList<ServiceComplaintDetails> details = obj.getServiceComplaintDetails(Params[0]);
                if (details == null) {
                    Log.d("SubsDetails", "null");
                }
                return details;
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<ServiceComplaintDetails> result) {
            // The progress box is hidden before any outcome is shown.
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                builder.setMessage(errorStr).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                dialog.cancel();
                                // After a search error, pressing Ok closes this screen by popping
                                // the back stack.
                                mBaseActivity.getSupportFragmentManager().popBackStack();
                            }
                        });
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-empty result becomes the new output used by the transfer; a null or empty
                // result ends with "No record found!" through the pop-back-stack alert.
                if (result != null && result.size() > 0) {
                    output = result;
                    amountlayout.setVisibility(View.VISIBLE);
                    ServiceComplaintDetailsAdapter obj = new ServiceComplaintDetailsAdapter(mBaseActivity, result);
                    subsList.setAdapter(obj);
                } else {
                    mBaseActivity.showAlertPopBackStack("No record found!");

                }
            }
        }
    }


}

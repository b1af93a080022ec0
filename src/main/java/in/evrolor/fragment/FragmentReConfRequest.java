/*
 * Looks up a subscriber by the number typed in the search box, shows the returned details, and
 * offers a package reconfirmation and a second service call for that subscriber. Each button
 * listener sets the shared bgFlag or uses the current subscriber, then starts a background task.
 * The task calls a service off the UI thread and, in onPostExecute, either fills the fields
 * through populateSubscriberDetails or shows the server's message. The subscriber field is the
 * state every path shares: a lookup writes it, and the reconfirm and update actions read its
 * numbers. Both actions therefore depend on a successful lookup having run first.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.Subscriber;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.services.UtilityService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * The view is built once and kept in mView, so a return to this fragment reuses the same widgets
 * and whatever subscriber they last showed.
 */
public class FragmentReConfRequest extends BaseContainerFragment {
    private View mView;
    private EditText edtSearchVC;
    private ImageView goButton;
    private TextView txtMore;
    private ImageView imgMore;
    private TextView smsIDTxt;
    private TextView statusTxt;
    private TextView vcNoTxt;
    private TextView stbNoTxt;
    private TextView nameTxt;
    private TextView mobileNoTxt;
    private TextView cityTxt;
    private TextView stateTxt;
    private TextView dealerIdTxt;
    private TextView nextRechargeTxt;
    private TextView distributorIdTxt;
    private TextView aquisitionExpDateTxt;
    private TextView languageZoneTxt;
    private TextView activatedOnTxt;
    private TextView childConnTxt;
    private TextView lastRechargeTxt;
    private Button reconfirmationBtn;
    private Button updateSubscriberDetailsBtn;
    private LinearLayout subscriberInfoBlock;
    private LinearLayout loadProgressBarBox;
    private LinearLayout detailsBlock;

    private LinearLayout btnBlock;
    private TextView dialog_txv_st2Flag_value;
    public boolean hasPackageData;

    private Context mContext = getActivity();


    /**
     * Holds the last subscriber a lookup returned. It is null before any lookup and after a failed
     * one, and the reconfirm and update actions read it.
     */
    private Subscriber subscriber = null;
    /**
     * Selects what the next CollectDataTask does. The only values assigned here are
     * getSubscriberInfo and reconfirmPackages.
     */
    private String bgFlag;

    private BaseDashboardActivity mBaseActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseDashboardActivity, or this cast throws. Every alert,
        // toolbar and back-stack call in the fragment goes through this reference.
        mBaseActivity = (BaseDashboardActivity) getActivity();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_reconf_layout, container, false);
            initControl(mView);
        }
        return mView;
    }

    private void initControl(View view) {
        edtSearchVC = (EditText) view.findViewById(R.id.edtSearchVC);
        goButton = (ImageView) view.findViewById(R.id.goButton);
        txtMore = (TextView) view.findViewById(R.id.txtMore);
        imgMore = (ImageView) view.findViewById(R.id.imgMore);
        smsIDTxt = (TextView) view.findViewById(R.id.smsIDTxt);
        statusTxt = (TextView) view.findViewById(R.id.statusTxt);
        vcNoTxt = (TextView) view.findViewById(R.id.vcNoTxt);
        stbNoTxt = (TextView) view.findViewById(R.id.stbNoTxt);
        nameTxt = (TextView) view.findViewById(R.id.nameTxt);
        mobileNoTxt = (TextView) view.findViewById(R.id.mobileNoTxt);
        cityTxt = (TextView) view.findViewById(R.id.cityTxt);
        stateTxt = (TextView) view.findViewById(R.id.stateTxt);
        dealerIdTxt = (TextView) view.findViewById(R.id.dealerIdTxt);
        nextRechargeTxt = (TextView) view.findViewById(R.id.nextRechargeTxt);
        distributorIdTxt = (TextView) view.findViewById(R.id.distributorIdTxt);
        aquisitionExpDateTxt = (TextView) view.findViewById(R.id.aquisitionExpDateTxt);
        languageZoneTxt = (TextView) view.findViewById(R.id.languageZoneTxt);
        activatedOnTxt = (TextView) view.findViewById(R.id.activatedOnTxt);
        childConnTxt = (TextView) view.findViewById(R.id.childConnTxt);
        lastRechargeTxt = (TextView) view.findViewById(R.id.lastRechargeTxt);
        reconfirmationBtn = (Button) view.findViewById(R.id.reconfirmationBtn);
        updateSubscriberDetailsBtn=(Button) view.findViewById(R.id.updateSubscriberDetailsBtn);
        subscriberInfoBlock = (LinearLayout) view.findViewById(R.id.subscriberInfoBlock);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        detailsBlock = (LinearLayout) view.findViewById(R.id.detailsBlock);
        btnBlock=(LinearLayout) view.findViewById(R.id.btnBlock);
        // The action buttons stay hidden until populateSubscriberDetails shows a subscriber. Each
        // new request hides them again.
        btnBlock.setVisibility(View.GONE);
        dialog_txv_st2Flag_value=(TextView)view.findViewById(R.id.st2Flag_value);

        imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the block's current visibility, so each tap flips between the
                // expanded and collapsed states.
                if (detailsBlock.getVisibility() == View.GONE) {
                    showSubsDetails();
                } else {
                    hideSubsDetails();
                }
            }
        });

        updateSubscriberDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update call needs the VC number of a looked-up subscriber. Without one, the
                // user gets an alert and no task runs.
                if(subscriber!=null) {
                    loadProgressBarBox.setVisibility(View.VISIBLE);
                    new UpdateTask().execute(subscriber.getVcNo());
                } else
                    mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
            }
        });




        //sub reconfirmation
        reconfirmationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {


                // This flag picks the CollectDataTask branch. Each task copies it when the task is
                // created, so it must be set before the task is constructed.
                bgFlag = "reconfirmPackages";
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(""+getString(R.string.settop_box_open))
                        .setCancelable(false)
                        .setPositiveButton(""+getString(R.string.ok_hindi),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // The reconfirm branch never reads this argument; it takes
                                        // the subscriber's own smsId, VC number and mobile number
                                        // instead.
                                        new CollectDataTask().execute("0");
                                        loadProgressBarBox.setVisibility(View.VISIBLE);
                                        btnBlock.setVisibility(View.GONE);
                                    }
                                })
                        .setNegativeButton(""+getString(R.string.cancle_hindi),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                AlertDialog dialog = builder.create();
                // With cancelling and outside touches turned off, the user must pick one of the
                // two buttons. If showing the dialog fails, the error is printed and no request is
                // sent.
                try {
                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is sent as it is, so an empty box still starts a lookup, and
                // the outcome depends on the service's reply.
                String vcNo = edtSearchVC.getText().toString().trim();
                bgFlag = "getSubscriberInfo";
                closeKeyboard();
                new CollectDataTask().execute(vcNo);
                loadProgressBarBox.setVisibility(View.VISIBLE);
                btnBlock.setVisibility(View.GONE);
            }
        });
    }

    private void closeKeyboard() {
        // Does nothing when the fragment has no activity or when no view holds focus, because the
        // window token comes from the focused view.
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Refresh");
        // When SWITCH_APP is 0, the fragment pops the back stack as soon as it resumes, so this
        // screen is not kept in that mode.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
            mBaseActivity.getSupportFragmentManager().popBackStack();
        }

    }

    public void populateSubscriberDetails(Subscriber subscriber) {
        // Dates show a zero-padded day and month followed by a four-digit year; for example, the
        // third day of the ninth month starts as 03/09/.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");


        try {
            // String concatenation turns each value into text. An object field that is null
            // therefore shows as the word null, whereas a null date below shows as blank.
            smsIDTxt.setText(subscriber.smsId + "");
            statusTxt.setText(subscriber.statusName);
            vcNoTxt.setText(subscriber.vcNo + "");
            stbNoTxt.setText(subscriber.stbNo);
            nameTxt.setText(subscriber.subscriberName);
            mobileNoTxt.setText(subscriber.mobileNo);
            cityTxt.setText(subscriber.city + "");
            stateTxt.setText(subscriber.state);
            dealerIdTxt.setText(subscriber.dealerId + "");
            distributorIdTxt.setText(subscriber.distributorId + "");
            // A null date clears that field.
            aquisitionExpDateTxt.setText(subscriber.acquisitionExpDate != null ? formatter.format(subscriber.acquisitionExpDate) : "");
            languageZoneTxt.setText(subscriber.zoneName);
            activatedOnTxt.setText(subscriber.activatedOn != null ? formatter.format(subscriber.activatedOn) : "");
            lastRechargeTxt.setText(subscriber.lastDeReDate != null ? formatter.format(subscriber.lastDeReDate) : "");
            nextRechargeTxt.setText(subscriber.lastFTDate != null ? formatter.format(subscriber.lastFTDate) : "");
            childConnTxt.setText(subscriber.childCount + "");
            dialog_txv_st2Flag_value.setText(subscriber.st2Flag+"");
            // The progress box fades out and is hidden, then the info block fades in and the
            // action buttons appear. An exception in any earlier setText skips all of this, so the
            // info block and buttons keep their previous visibility.
            Animation fadeOutAnimation = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
            loadProgressBarBox.startAnimation(fadeOutAnimation);
            loadProgressBarBox.setVisibility(View.GONE);
            subscriberInfoBlock.setVisibility(View.VISIBLE);
            Animation fadeInAnimation = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);
            subscriberInfoBlock.startAnimation(fadeInAnimation);
            btnBlock.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    public void showSubsDetails() {
        // Expands the extra fields and relabels the toggle, so the label always names the next
        // action.
        detailsBlock.setVisibility(View.VISIBLE);
        Animation animExpand = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.expand);
        detailsBlock.startAnimation(animExpand);
        txtMore.setText("Less");

    }

    public void hideSubsDetails() {
        // The collapse animation starts before the block is set to GONE, and the label switches
        // back.
        Animation animExpand = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.collapse);
        detailsBlock.startAnimation(animExpand);
        detailsBlock.setVisibility(View.GONE);
        txtMore.setText("More");
    }

    /**
     * Sends the current subscriber's VC number to UtilityService.getSubscriber and reports the
     * reply. isError and responseStr carry the outcome from the worker thread to onPostExecute.
     */
    class UpdateTask extends AsyncTask<String, Void, Void> {
        private boolean isError;
        private String responseStr;

        @Override
        protected Void doInBackground(String... params) {
            UtilityService utilityService = new UtilityService();
            try {
                responseStr = utilityService.getSubscriber(params[0]);
            } catch (CustomException e) {
                isError = true;
                responseStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                responseStr = e.getMessage();
            }
            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(responseStr);
            } else {
                // The split is on a literal pipe; it is escaped because split takes a regular
                // expression. The reply must have exactly two parts. For example, "1|Done" shows
                // Done through showAlertPopBackStack. "Done" and "a|b|c" give the generic problem
                // alert, and so does "1|", because split drops the trailing empty part.
                String[] statusMsg = responseStr.split("\\|");
                if (statusMsg.length == 2) {
                    mBaseActivity.showAlertPopBackStack(statusMsg[1]);
                } else {
                    mBaseActivity.showAlert("Problem in response.");
                }
            }
        }
    }

    /**
     * Runs either a subscriber lookup or a package reconfirmation, as fixed by the flag it
     * captures. The results go to onPostExecute through isError, errorStr, responseStr and the
     * outer subscriber field.
     */
    class CollectDataTask extends AsyncTask<String, Void, Void> {
        private boolean isError;
        private String responseStr = "";
        private String errorStr;
        private final String taskFlag = bgFlag;

        @Override
        protected Void doInBackground(String... params) {
            SubscriberDetailService service = new SubscriberDetailService();

            // The branch is chosen from the copy of bgFlag taken when the task was created, so a
            // later change to the shared flag does not affect this task.
            if (taskFlag.contentEquals("getSubscriberInfo")) {
                // The subscriber is cleared first, so a lookup that fails leaves no earlier
                // subscriber for reconfirm or update to act on.
                subscriber = null;
                try {
                    // The lookup passes 0, the typed number, the SWITCH_APP setting, and the
                    // logged-in user's id and type. Only CustomException is caught here.
                    subscriber = service.getSubscriberInfo(0, params[0], ApplicationProperties.getInstance().SWITCH_APP, LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity));
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else if (taskFlag.contentEquals("reconfirmPackages")) {
                UtilityService utilityService = new UtilityService();
                try {
                    // This call reads the subscriber from the last lookup. If there is none, the
                    // NullPointerException falls into the general catch below and is reported like
                    // any other error.
                    responseStr = utilityService.reconfirmPackages(subscriber.smsId, subscriber.vcNo, LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), subscriber.mobileNo);
                } catch (CustomException e) {
                    isError = true;
                    responseStr = e.getMessage();
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    responseStr = e.getMessage();
                    errorStr = e.getMessage();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                // Every failing branch sets errorStr, so the alert carries the exception message
                // whichever request failed.
                mBaseActivity.showAlert(errorStr);
            } else {
                if (taskFlag.contentEquals("getSubscriberInfo")) {
                    // A lookup that threw nothing but returned null gets a retry prompt instead of
                    // an empty form.
                    if (subscriber != null) {
                        populateSubscriberDetails(subscriber);
                    } else {
                        mBaseActivity.showAlert("Please try again.");
                    }
                } else if (taskFlag.contentEquals("reconfirmPackages")) {
                    // A successful reconfirmation passes the server's reply text unchanged to
                    // showAlertPopBackStack. No format check is made here, unlike the pipe split
                    // in UpdateTask.
                    mBaseActivity.showAlertPopBackStack(responseStr);
                }
            }
        }
    }




}

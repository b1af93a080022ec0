/*
 * Shows a non-cancelable dialog whose layout is chosen by the "howmuchbutton" argument. "two"
 * shows a radio-button feedback form and "one" shows a yes/no prompt. Choosing yes calls
 * registerEntity; Continue with an option checked calls submitFeedback. Both methods serialise a
 * request with Gson, pass the JSON through AY().desENC into an EncodedRequestt, and send it
 * through TradeAppService on the io scheduler. The reply is observed on the main thread, passed
 * through AY().desDC and parsed. Every subscription goes into one CompositeDisposable that is
 * cleared when the view is destroyed, and the host activity must be a BaseDashboardActivity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.session.PreferenceReader;
import app.util.DebugLog;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityRegistration.EntityRegistrationRequest;
import in.evrolor.model.EntityRegistration.EntityRegistrationResponse;
import in.evrolor.model.InsertEntityFeedback.InsertEntityFeedbackRequest;
import in.evrolor.model.InsertEntityFeedback.InsertEntityFeedbackResponse;

public class RechargeDialogFragment extends DialogFragment {

    /**
     * Assigned by whichever setup method ran; both network methods show it while a request is in
     * flight and hide it in their callbacks.
     */
    ProgressBar progressBar;
    private Bundle arg;
    private RadioGroup rdgroup;
    private RadioButton rd_tata, rdd2h, rdatl, rdlcl, rd_others;
    private int selectedId;
    private TextView btnContinue;
    /**
     * Set by casting getActivity(), so hosting this fragment in any other activity type throws a
     * ClassCastException.
     */
    private BaseDashboardActivity mActivity;
    /**
     * Kept across onCreateView calls, so the layout is inflated and wired only once per fragment
     * instance.
     */
    private View rootView;
    private String vc_no;
    private int FeedbackOption;
    private String selectedOptionName;

    /**
     * Starts as "" so the equalsIgnoreCase checks in onCreateView run even when no arguments were
     * supplied.
     */
    private String howmuchbutton = "";

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Clearing disposes in-flight requests, so no callback touches the progress bar or dialog
        // after the view is gone. clear() also leaves the container usable if the view is
        // recreated.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned here and again in onCreate; both read the same getActivity() result.
        mActivity = (BaseDashboardActivity) getActivity();
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseDashboardActivity) getActivity();
    }


    /**
     * Sends the registration, then closes the dialog on success or shows an alert from the host
     * activity on failure. Must be called after onCreateView has set progressBar.
     */
    public void registerEntity(final String schemeType, final String entityType, final int entityID, final String transSource){

        progressBar.setVisibility(View.VISIBLE);

        final EntityRegistrationRequest request = new EntityRegistrationRequest();
        // The numeric id is sent as a string, e.g. 42 becomes "42".
        request.setEntityID(""+entityID);
        request.setEntityType(entityType);
        request.setSchemeType(schemeType);
        request.setTranSource(transSource);

        com.google.gson.Gson jsonMapper  = new com.google.gson.Gson();
        String json = jsonMapper.toJson(request);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        // The JSON text is passed through AY().desENC, and only that result is sent as the
        // request's input data.
        encodedRequest.setInputData(new AY().desENC(json));

        // The request runs on the io scheduler and its callbacks run on the main thread, since
        // they change views.
        ApiClientFactory.createApiClientWithSvc(mActivity).create(TradeAppService.class).createEntityRegistration(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if(mActivity!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String successResponse) {

                        progressBar.setVisibility(View.GONE);

                        try {
                            if (mActivity != null) {

                                String Response = (new String(new AY().desDC(successResponse)));
                                EntityRegistrationResponse response = jsonMapper.fromJson(Response, EntityRegistrationResponse.class);
                                // Success needs error code 0 and a non-null result. getErrorCode()
                                // is unboxed here, so a null code throws and the catch below logs
                                // it.
                                if (response != null && response.getErrorCode().intValue() == 0 && response.getResult() != null) {

                                    if (response.getResult() != null) {
                                        // The dialog is closed whatever status the server reports
                                        if(response.getResult().split(",")[0].equalsIgnoreCase("0")){
                                            try {
                                                if (getDialog() != null) {
                                                    getDialog().cancel();
                                                }
                                            } catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }else{
                                            try {
                                                if (getDialog() != null) {
                                                    getDialog().cancel();
                                                }
                                            } catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (response == null) {
                                    mActivity.showAlert("Something went wrong. Please try again.");
                                } else if (response.getErrorMsg()!=null) {
                                    mActivity.showAlert(response.getErrorMsg());
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // Only the progress bar is hidden; no message is shown and the dialog
                        // stays open for another try.
                        if(mActivity!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Each subscription is tracked so onDestroyView can dispose it.
                        disposables.add(disposable);
                    }
                });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read on every call, but they only take effect when rootView has not yet
        // been built.
        arg = this.getArguments();

        if (arg != null) {
            howmuchbutton = arg.getString("howmuchbutton");
            vc_no = arg.getString("vcNo");
        }
        if (rootView == null) {
            // Values other than "two" or "one" leave rootView null, so the fragment returns no
            // view.
            if (howmuchbutton.equalsIgnoreCase("two")) {
                rootView = inflater.inflate(R.layout.dialog_easy_pay, container, false);
                setupEasyPayViews(rootView);
            } else if(howmuchbutton.equalsIgnoreCase("one")) {
                rootView = inflater.inflate(R.layout.dialog_winback_scheme, container, false);
                setupWinbackViews(rootView);
            }

            if(getDialog() != null && getDialog().getWindow() != null) {
                // The window feature must be requested before the dialog's content is set, which
                // is why this happens here, before the returned view is attached.
                getDialog().getWindow().requestFeature(1);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            if (getDialog() != null){
                // Back presses and outside touches are ignored, so only the buttons or a
                // successful server reply close the dialog.
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
        return rootView;
    }

    private TextView easyPayYesBtn;
    private TextView easyPayNoBtn;

    /**
     * Wires the yes/no layout. Yes registers the stored entity under scheme "Recharge" with source
     * "M", and No just cancels the dialog.
     */
    private void setupWinbackViews(View rootView) {
        easyPayYesBtn = rootView.findViewById(R.id.btnyes);
        easyPayNoBtn = rootView.findViewById(R.id.btnno);
        progressBar = rootView.findViewById(R.id.loadProgressBarSlider);


        easyPayYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity type comes from getStoredStringThree and the id from getStoredInt,
                // both read from the host activity's stored preferences.
                registerEntity("Recharge", PreferenceReader.getStoredStringThree(mActivity), PreferenceReader.getStoredInt(mActivity), "M");
            }
        });

        easyPayNoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialog() != null) {
                    getDialog().cancel();
                }
            }
        });

    }

    /**
     * Wires the feedback form; only the radio group and the Continue button take part in
     * submitting.
     */
    private void setupEasyPayViews(View rootView) {
        btnContinue = rootView.findViewById(R.id.btnContinue);
        rdgroup = rootView.findViewById(R.id.rdgroup);
        rd_tata = rootView.findViewById(R.id.rd_tata);
        rdd2h = rootView.findViewById(R.id.rdd2h);
        rdatl = rootView.findViewById(R.id.rdatl);
        rdlcl = rootView.findViewById(R.id.rdlcl);
        rd_others = rootView.findViewById(R.id.rdother);
        progressBar = rootView.findViewById(R.id.loadProgressBarSlider);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, which matches no
                // option and falls through to the alert.
                selectedId = rdgroup.getCheckedRadioButtonId();

                DebugLog.logWarning("selectedId", "selectedId" + selectedId);

                // Each radio id maps to an option number from 1 to 5 and a fixed label. Everything
                // else sent, including vc_no as the item number, is the same for all options.
                if (selectedId == R.id.rd_tata) {
                    FeedbackOption = 1;
                    selectedOptionName = "Tata Sky";

                    submitFeedback("Recharge", PreferenceReader.getStoredStringThree(mActivity), PreferenceReader.getStoredInt(mActivity), "M", vc_no, FeedbackOption, selectedOptionName);

                } else if (selectedId == R.id.rdd2h) {
                    FeedbackOption = 2;
                    selectedOptionName = "D2H";

                    submitFeedback("Recharge", PreferenceReader.getStoredStringThree(mActivity), PreferenceReader.getStoredInt(mActivity), "M", vc_no, FeedbackOption, selectedOptionName);

                } else if (selectedId == R.id.rdatl) {
                    FeedbackOption = 3;
                    selectedOptionName = "Airtel";

                    submitFeedback("Recharge", PreferenceReader.getStoredStringThree(mActivity), PreferenceReader.getStoredInt(mActivity), "M", vc_no, FeedbackOption, selectedOptionName);

                } else if (selectedId == R.id.rdlcl) {
                    FeedbackOption = 4;
                    selectedOptionName = "Local cable";

                    submitFeedback("Recharge", PreferenceReader.getStoredStringThree(mActivity), PreferenceReader.getStoredInt(mActivity), "M", vc_no, FeedbackOption, selectedOptionName);

                } else if (selectedId == R.id.rdother) {
                    FeedbackOption = 5;
                    selectedOptionName = "Others";

                    submitFeedback("Recharge", PreferenceReader.getStoredStringThree(mActivity), PreferenceReader.getStoredInt(mActivity), "M", vc_no, FeedbackOption, selectedOptionName);

                } else {
                    // Nothing is sent in this case; the alert's Ok button only closes the alert
                    // and hides the progress bar.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                    builder.setMessage("Please select at least one option.").setCancelable(false).setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, @SuppressWarnings("unused") int id) {
                                    dialog.cancel();
                                    progressBar.setVisibility(View.GONE);
                                }
                            });


                    AlertDialog alert = builder.create();
                    // A failure to show the alert is only logged.
                    try {
                        alert.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }



    /**
     * Every field is built by concatenating with "", so a null argument is sent as the text
     * "null". For example, a missing vcNo argument gives itemNo "null".
     */
    public void submitFeedback(final String schemeType, final String entityType, final int entityID, final String transSource, final String itemNo, final int feedBackOption, final String feedBackText){

        progressBar.setVisibility(View.VISIBLE);

        final InsertEntityFeedbackRequest request = new InsertEntityFeedbackRequest();
        request.setEntityID(""+entityID);
        request.setEntityType(""+entityType);
        request.setSchemeType(""+schemeType);
        request.setItemNo(""+itemNo);
        request.setTranSource(""+transSource);
        request.setFeedBackOption(""+feedBackOption);
        request.setFeedBackText(""+feedBackText);

        com.google.gson.Gson jsonMapper  = new com.google.gson.Gson();
        String json = jsonMapper.toJson(request);

        EncodedRequestt encodedRequest = new EncodedRequestt();
        // Encoded the same way as in registerEntity, so the server receives the desENC result
        // rather than the raw JSON.
        encodedRequest.setInputData(new AY().desENC(json));

        ApiClientFactory.createApiClientWithSvc(mActivity).create(TradeAppService.class).insertEntityFeedback(encodedRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if(mActivity!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNext(String successResponse) {


                        progressBar.setVisibility(View.GONE);

                        try {
                        if (mActivity != null) {

                            String Response = (new String(new AY().desDC(successResponse)));
                            InsertEntityFeedbackResponse response = jsonMapper.fromJson(Response, InsertEntityFeedbackResponse.class);

                                // Success needs error code 0 and a non-null result. The dialog is
                                // then cancelled, or dismissed when no dialog object exists,
                                // whatever the first comma-separated field of the data says.
                                if (response != null && response.getErrorCode() == 0) {
                                if (response != null && response.getResult() != null) {
                                    if(response.getResult().getData().split(",")[0].equalsIgnoreCase("0")){
                                        if (getDialog() != null) {
                                            getDialog().cancel();
                                        } else {
                                            dismiss();
                                        }

                                    }else{
                                        if (getDialog() != null) {
                                            getDialog().cancel();
                                        } else {
                                            dismiss();
                                        }
                                    }
                                }
                        } else if (response != null) {
                            mActivity.showAlert("Something went wrong. Please try again.");
                        }
                        }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // Failure only hides the progress bar, so the dialog stays open and
                        // Continue can be pressed again.
                        if(mActivity!=null){
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Tracked with the registration subscriptions so onDestroyView can dispose
                        // both kinds alike.
                        disposables.add(disposable);
                    }
                });

    }

}

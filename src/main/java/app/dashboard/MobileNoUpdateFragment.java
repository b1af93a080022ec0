/*
 * Lets the user ask to change the registered mobile number. The view shows the number saved in
 * PinStore and checks the new number and remarks when Submit is pressed. If the activity reports a
 * connection, it sends a request built from stored preference values. The request is turned into
 * JSON with Gson, passed through new AY().desENC, wrapped in EncodedRequestt and sent through
 * ApiService on an IO thread, with the callbacks run on the main thread. The subscription's
 * Disposable is kept in a field so onDestroy can dispose it, which stops later callbacks from
 * reaching a destroyed fragment.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppSession;
import app.session.PinStore;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.InsertMobileUpdateRequest;
import in.evrolor.Model.InsertMobileUpdateResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;

public class MobileNoUpdateFragment extends BaseFragment
{
    /**
     * Set in both onAttach and onCreate from getActivity(); the host must be a
     * BaseDashboardActivity or the cast throws. Alerts, validation and stored preferences all go
     * through it.
     */
    private BaseDashboardActivity dashboardActivity;
    /**
     * Kept across onCreateView calls so the layout is inflated and its listeners are bound only
     * once for each fragment instance.
     */
    private View rootView;
    private LinearLayout progressBox;
    /**
     * Assigned in onSubscribe and stays null until a request has been sent.
     */
    private io.reactivex.disposables.Disposable mobileUpdateDisposable;

    private void bindViews(View rootView)
    {
        final EditText newMobileNoEditText = rootView.findViewById(R.id.edtNewMobileNo);
        TextView oldMobileTxt = rootView.findViewById(R.id.oldMobileTxt);
        final EditText remarksEditText = rootView.findViewById(R.id.edtRemarks);
        progressBox = rootView.findViewById(R.id.loadProgressBarBox);
        oldMobileTxt.setText(PinStore.getSavedLabel(dashboardActivity));
        Button submitButton = rootView.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The checks run in order: empty number, a number rejected by isValidMobileNumber,
                // then empty remarks. The first check that fails shows its alert and stops. Text
                // is not trimmed, so remarks of a single space pass the empty check.
                if(newMobileNoEditText.getText().toString().contentEquals(""))
                {
                    dashboardActivity.showAlert("Please Enter Mobile No");
                }
                else if(!dashboardActivity.isValidMobileNumber(newMobileNoEditText.getText().toString()))
                {
                    dashboardActivity.showAlert("Please Enter Valid Mobile No.");
                }
                else if(remarksEditText.getText().toString().contentEquals(""))
                {
                    dashboardActivity.showAlert("Please Enter Remarks");
                }
                else
                {
                    // The connection is checked only after every field is valid, so an offline
                    // user sees input errors first.
                    if(dashboardActivity.checkInternet())
                    {
                        submitMobileUpdate(newMobileNoEditText.getText().toString(), remarksEditText.getText().toString());
                    }
                    else
                    {
                        dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // On later calls, such as returning from the back stack, the cached view is returned as it
        // is, with the text the user already typed.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_mobileno_update_layout, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        dashboardActivity.setToolbarContent("Update Mobile No.");
        // A pageCount of zero in the shared AppSession makes this screen pop itself each time it
        // resumes.
        if(AppSession.getInstance().pageCount == 0)
        {
            dashboardActivity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroy() {
        if (mobileUpdateDisposable != null)
        {
            mobileUpdateDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Reads the stored string and int from PreferenceReader and sends them with the new number and
     * remarks. Any exception thrown while building or sending the request is caught and ignored.
     */
    public void submitMobileUpdate(String newMobileNo, String remarks)
    {
        try
        {
            InsertMobileUpdateRequest insertMobileUpdateRequest = new InsertMobileUpdateRequest(PreferenceReader.getStoredStringThree(dashboardActivity), PreferenceReader.getStoredInt(dashboardActivity), newMobileNo, remarks);
            final com.google.gson.Gson mapper = new com.google.gson.Gson();
            String parseString = mapper.toJson(insertMobileUpdateRequest);
            final EncodedRequestt encodedRequest = new EncodedRequestt();
            encodedRequest.setInputData(new AY().desENC(parseString));
            // Subscribing on the IO scheduler keeps the network call off the UI thread, and
            // observing on the main thread lets the callbacks touch views and dialogs.
            ApiClientFactory.createServiceObject(dashboardActivity).create(ApiService.class).insertMobileUpdate(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                    mobileUpdateDisposable = d;
                }

                @Override
                public void onNext(String responseString) {
                    try
                    {
                        progressBox.setVisibility(View.GONE);
                        if (dashboardActivity != null)
                        {
                            // The response string is passed through new AY().desDC before Gson
                            // parses it into InsertMobileUpdateResponse.
                            String jsonString = new String(new AY().desDC(responseString));
                            InsertMobileUpdateResponse insertMobileUpdateResponse = mapper.fromJson(jsonString, InsertMobileUpdateResponse.class);
                            // An error code of 0 counts as success, and the result text is shown
                            // in a success alert.
                            if (insertMobileUpdateResponse.getErrorCode() == 0)
                            {
                                dashboardActivity.showSuccessAlert(insertMobileUpdateResponse.getResult());
                            }
                            else
                            {
                                // The result text is preferred whenever it is non-null. For
                                // example, a null result with errorMsg "X" shows "X".
                                String errMsg = "";
                                if(insertMobileUpdateResponse.getResult() != null)
                                {
                                    errMsg = insertMobileUpdateResponse.getResult();
                                }
                                else
                                {
                                    errMsg = insertMobileUpdateResponse.getErrorMsg();
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                                // The dialog cannot be cancelled, so the user must press Ok, which
                                // closes it and pops this screen off the back stack.
                                builder.setMessage(errMsg).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int id)
                                    {
                                        dialog.cancel();
                                        dashboardActivity.getSupportFragmentManager().popBackStack();
                                    }
                                });
                                AlertDialog alert = builder.create();
                                // A failure to show the dialog is only logged, so the screen stays
                                // as it is.
                                try
                                {
                                    alert.show();
                                }
                                catch (Exception ex)
                                {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        // Parsing or display errors from the block above end here, and the user
                        // sees a generic retry message.
                        ex.printStackTrace();
                        if (dashboardActivity != null)
                        {
                            dashboardActivity.showAlert("Unable to process the response. Please try again.");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network or stream errors hide the progress box and ask the user to retry.
                    if (dashboardActivity != null)
                    {
                        progressBox.setVisibility(View.GONE);
                        dashboardActivity.showAlert("Unable to update mobile no. Please try again.");
                    }
                }

                @Override
                public void onComplete() {
                    if (dashboardActivity != null)
                    {
                        progressBox.setVisibility(View.GONE);
                    }
                }

            });
        }
        catch (Exception ex)
        {

        }
    }

}

package in.evrolor.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers;
import in.evrolor.Model.GetAssociatedSubscribers.GetAssociatedSubscribers_Result;
import in.evrolor.Model.SubscriberPackageDetails.SubscriberPackageDetails;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.GainLossChannel;
import in.evrolor.model.RegisterComplaintResult;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.UserValidation;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.RadioButtonClickListner {
    private List<VCItem> mListVCItem;
    public Subscriber subscriber;
    private EditText edtSearchVC;
    private Dialog mAlertDialog;
    private BaseDashboardActivity mBaseActivity;
    private Integer subscriberSchemeID = 0, subscriberCurrentSchemeID = 0;
    private int langZoneID = 0;
    private LinearLayout loadProgressBarBox;
    private ApiInterface apiInterface;
    private List<GetAssociatedSubscribers_Result> mListMultiVC;
    private Button switchToNewScheme;
    private Button btn_rechargeUpgrade_PackChange;
    private Button btnNormalOrPerDayPack;

    private int subscriberSMSID = 0;
    private int st2Flag = 0;
    private int isRegime = 0;
    private int basePackAPICallFlag = 1;

    @Override
    public void RadioButton(GetAssociatedSubscribers_Result result) {
        // The selection dialog cannot be cancelled, so picking a row is its only way to close.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        // An old-regime child cannot be handled on its own, so the parent VC is loaded instead.
        // The regime is read from the first entry of the list, not from the selected row.
        if (result.getAssociatedType().equalsIgnoreCase("Child") && mListMultiVC.get(0).getIsNewRegime().equalsIgnoreCase("0")) {
            // A child on the old regime is redirected to its parent VC
            mBaseActivity.showAlert(mBaseActivity.getString(R.string.parent_Check));
            // Only the first entry marked Parent is used. If none exists, only the alert is shown
            // and nothing is loaded.
            for (int i = 0; i < mListMultiVC.size(); i++) {
                String value = UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getAssociatedType());
                if (value.equalsIgnoreCase("Parent")) {
                    edtSearchVC.setText(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIDU().getVCNo()));
                    if (mListMultiVC.get(i) != null) {
                        subscriber.setIsNewRegime(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIsNewRegime()));
                    } else {
                        subscriber.setIsNewRegime("0");
                    }
                    getSubscriberPackageInfo(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIDU().getVCNo()));
                    break;
                }
            }
            // Stops here so the selected child's own details are never requested in this case.
            return;
        }

        // A new-regime child keeps its own VC but records the parent VC for later requests.
        if (result.getAssociatedType().equalsIgnoreCase("Child")) {
            for (int i = 0; i < mListMultiVC.size(); i++) {
                String value = UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getAssociatedType());
                if (value.equalsIgnoreCase("Parent")) {
                    subscriber.setParentVCNo(UserValidation.validateResponseAndCheckEmpty(mListMultiVC.get(i).getIDU().getVCNo()));
                    break;
                }
            }
        }
        subscriber.setIsNewRegime(UserValidation.validateResponseAndCheckEmpty(result.getIsNewRegime()));
        edtSearchVC.setText(UserValidation.validateResponseAndCheckEmpty(result.getIDU().getVCNo()));
        getSubscriberPackageInfo(UserValidation.validateResponseAndCheckEmpty(result.getIDU().getVCNo()));
    }

    private void getSubscriberDetail() {
        apiInterface.getSubscriberPackageDetails(String.valueOf(UserValidation.validateResponseAndCheckEmpty(subscriber.getSmsId()))).enqueue(new Callback<SubscriberPackageDetails>() {
            @Override
            public void onResponse(@NonNull Call<SubscriberPackageDetails> call, @NonNull Response<SubscriberPackageDetails> response) {

                if (response.isSuccessful() && response.code() == 200) {
                    SubscriberPackageDetails result = response.body();
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    if (result != null && result.getResult() != null) {
                        if (result.getResult() != null && result.getResult().getPackages() != null) {
                            if (!result.getResult().getPackages().isEmpty()) {
                                if (Configuration.SELECTEDPACK == null)
                                    Configuration.SELECTEDPACK = "";
                                // Collect the subscriber's current package IDs as a comma-separated list
                                for (int i = 0; i < result.getResult().getPackages().size(); i++) {
                                    // Every ID is followed by a comma, e.g. packages 10 and 20
                                    // give "10,20,". The value is never cleared here, so IDs are
                                    // appended to whatever it already holds.
                                    if (Configuration.SELECTEDPACK.isEmpty()) {
                                        Configuration.SELECTEDPACK = result.getResult().getPackages().get(i).getPackageID() + ",";
                                    } else {
                                        Configuration.SELECTEDPACK = Configuration.SELECTEDPACK + result.getResult().getPackages().get(i).getPackageID() + ",";
                                    }
                                    // Each package overwrites the pay term, so the last package in
                                    // the list decides it.
                                    if (subscriber != null) {
                                        if (result.getResult().getPackages().get(i).isIsPayingTermApplicable()) {
                                            subscriber.setPayterm("1");
                                        } else {
                                            subscriber.setPayterm("0");
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs on every successful response, including a missing body or an empty
                    // package list.
                    briefSubscriberDetails();
                } else {
                    loadProgressBarBox.setVisibility(View.GONE);
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    mBaseActivity.showAlert(response.message());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubscriberPackageDetails> call, @NonNull Throwable t) {
                loadProgressBarBox.setVisibility(View.GONE);
                btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                mBaseActivity.showAlert(t.getLocalizedMessage());
            }
        });
    }


    private void getAssociatedSubscribers(String vcNo) {

        // "0" skips the associated-subscriber lookup. The else branch still loads package info if
        // the number passes validation.
        if (!vcNo.equalsIgnoreCase("0")) {
            apiInterface.getAssociatedSubscribers(vcNo).enqueue(new Callback<GetAssociatedSubscribers>() {
                @Override
                public void onResponse(@NonNull Call<GetAssociatedSubscribers> call, @NonNull Response<GetAssociatedSubscribers> response) {
                    if (response.isSuccessful() && response.code() == 200) {
                        btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                        GetAssociatedSubscribers result = response.body();
                        if (result != null && result.getResult() != null && result.getResult().size() > 0) {
                            // With more than one linked VC the user must choose one in the dialog,
                            // and RadioButton continues the flow. With exactly one, it is loaded
                            // directly.
                            if (result.getResult().size() > 1) {
                                mListVCItem.clear();
                                // A fresh list replaces the previous one, so RadioButton only sees
                                // the entries from this response.
                                mListMultiVC = new ArrayList<>();
                                mListMultiVC.addAll(result.getResult());
                                MultiVCDisplay(mListMultiVC);
                            } else {
                                String validVCNo = UserValidation.validateStringSendEmpty(vcNo);
                                if (!validVCNo.isEmpty()) {
                                    GetAssociatedSubscribers_Result res = result.getResult().get(0);
                                    if (res != null) {
                                        // The subscriber is created on demand here. A null entry
                                        // defaults the regime to "0".
                                        if (subscriber == null)
                                            subscriber = new Subscriber();
                                        subscriber.setIsNewRegime(UserValidation.validateResponseAndCheckEmpty(res.getIsNewRegime()));
                                    } else {
                                        if (subscriber == null)
                                            subscriber = new Subscriber();
                                        subscriber.setIsNewRegime("0");
                                    }
                                    getSubscriberPackageInfo(vcNo);
                                }

                            }
                        } else getSubscriberPackageInfo(vcNo);
                    } else {
                        loadProgressBarBox.setVisibility(View.GONE);
                        // A code of -100 gets the server communication message. Any other
                        // unsuccessful response gets a generic message.
                        if (response.code() == -100) {
                            mBaseActivity.showAlert(mBaseActivity.getString(R.string.server_communication));
                        } else {
                            mBaseActivity.showAlert("Invalid data.");
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetAssociatedSubscribers> call, @NonNull Throwable t) {
                    loadProgressBarBox.setVisibility(View.GONE);
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    mBaseActivity.showAlert(t.getLocalizedMessage());
                }
            });
        } else {
            String validVCNo = UserValidation.validateStringSendEmpty(vcNo);
            if (!validVCNo.isEmpty())
                getSubscriberPackageInfo(vcNo);
        }
    }

    private void MultiVCDisplay(List<GetAssociatedSubscribers_Result> list) {

        if (mBaseActivity != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 1, 1, false);
            mAlertDialog = new Dialog(mBaseActivity);
            mAlertDialog.setContentView(R.layout.channellist_activity);
            // No cancel icon and no outside-touch dismissal, so the user has to select a VC.
            mAlertDialog.setCancelable(false);
            if (mAlertDialog.getWindow() != null) {
                mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mAlertDialog.setCanceledOnTouchOutside(false);
            RecyclerView recyclerView = mAlertDialog.findViewById(R.id.RecyclerView);
            ImageView mImageview_Cancel = mAlertDialog.findViewById(R.id.Imageview_Cancel);
            mImageview_Cancel.setVisibility(View.GONE);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The progress box is hidden before the dialog appears, because the flow now waits on
            // the user.
            loadProgressBarBox.setVisibility(View.GONE);
            MultiVCSelectionAdapter adapter = new MultiVCSelectionAdapter(mBaseActivity, list, this);
            recyclerView.setAdapter(adapter);
            mAlertDialog.show();
            mAlertDialog.setCancelable(false);
        }

    }

    /**
     * Checks whether a scheme switch is offered, then optionally loads the available packs. The
     * flag passed in shadows the fragment field of the same name.
     */
    class CheckToIndentifyChangePack extends AsyncTask<Void, Void, String> {

        private String errorStr;
        private boolean isError;
        private int basePackAPICallFlag = 1;

        CheckToIndentifyChangePack(int flag) {
            this.basePackAPICallFlag = flag;
        }

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(Void... voids) {
            InstallationRequest service = new InstallationRequest();
            try {
                // A zone ID of 0 falls back to the subscriber's zone. The fragment field is
                // written here, so later steps use the same zone.
                if (langZoneID == 0 || Integer.toString(langZoneID).equalsIgnoreCase("0"))
                    langZoneID = subscriber.langZoneId;
                // A scheme code that is not numeric throws here and is caught as a generic error.
                return service.checkToIdentifyChangePack(mBaseActivity, subscriber.getSmsId(), Integer.parseInt(subscriber.schemeCode), langZoneID, subscriber.st2Flag, subscriber.stateId, subscriber.regimeFlag, "M");
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();
            }
            // Reached only after an error, so onPostExecute receives null whenever isError is set.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // isError must be tested first, because result is null on error. A result of 1 shows
            // the switch button; any other number hides it.
            if (!isError && !result.equalsIgnoreCase("")) {
                int r = Integer.parseInt(result);
                if (r == 1) {
                    // isRegime 2 offers the way back to the old scheme. Any other value offers the
                    // new one.
                    if (isRegime == 2) {
                        switchToNewScheme.setText("SWITCH TO OLD");
                    } else
                        switchToNewScheme.setText("SWITCH TO NEW");

                    switchToNewScheme.setVisibility(View.VISIBLE);
                } else {
                    switchToNewScheme.setVisibility(View.GONE);
                }
            }
            // Zone 11 is exempt. For other zones with regime flag 1, isRegime is reset unless the
            // switch button ended up visible. After an error the button keeps its earlier
            // visibility.
            if (langZoneID != 11 && subscriber.getRegimeFlag() == 1 && switchToNewScheme.getVisibility() != View.VISIBLE) {
                isRegime = 0;
            }
            // With flag 0 only the switch check runs and the pack list is not reloaded.
            if (basePackAPICallFlag == 1) {
                makeAvailablePack(langZoneID, subscriberCurrentSchemeID, "");
            }
            // Zone 11 never shows the normal/per-day pack toggle.
            if (langZoneID != 11 && subscriber.st2Flag == 1) {
                btnNormalOrPerDayPack.setVisibility(View.VISIBLE);
            }
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    class ComplainAgainstDowngradeDataTask extends AsyncTask<Void, Void, RegisterComplaintResult> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected RegisterComplaintResult doInBackground(Void... voids) {
            RechargeService service = new RechargeService();
            try {
                // The scheme ID is sent as text, e.g. 0 becomes "0".
                return service.RegisterComplaintDowngrade(subscriberSMSID, subscriber.getVcNo(), 1951, "" + String.valueOf(subscriberSchemeID));
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();

            }
            return null;
        }

        @Override
        protected void onPostExecute(RegisterComplaintResult result) {
            // The progress box is hidden before the isAdded check, so it is cleared even if the
            // fragment is detached.
            try {
                loadProgressBarBox.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Alerts are shown only while the fragment is attached to its activity.
            if (isAdded()) {
                if (isError) {
                    mBaseActivity.showAlert(errorStr);
                } else if (result != null) {
                    // A successful registration shows the reference number and finishes the
                    // fragment.
                    mBaseActivity.showAlertFragmentFinish("Your request has been registered. Reference number for your request is " + result.getRegisterComplaintNewResult() + ". You will soon get a callback from us.");
                }
            }
        }
    }

    class GainLossChannelListDataTask extends AsyncTask<Void, Void, ArrayList<GainLossChannel>> {
        private String errorStr;
        private boolean isError;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<GainLossChannel> doInBackground(Void... voids) {
            RechargeService service = new RechargeService();
            try {
                // The last argument is fixed at 0 for this request.
                return service.getGainLossChannelList(subscriberSMSID, subscriberSchemeID, 0);
            } catch (CustomException ex) {
                isError = true;
                errorStr = ex.getMessage();
            } catch (Exception ex) {
                isError = true;
                errorStr = ex.getMessage();

            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<GainLossChannel> result) {
            if (isAdded()) {
                if (isError) {
                    mBaseActivity.showAlert(errorStr);
                } else if (result != null && result.size() > 0) {
                    try {
                        loadProgressBarBox.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ChannelLossInfoAlert(result.size());
                } else {
                    // A null or empty list without an error is reported as a blank response.
                    mBaseActivity.showAlert("Response is blank!");
                }
            }
        }
    }
}

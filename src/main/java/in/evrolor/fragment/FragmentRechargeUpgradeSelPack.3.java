package in.evrolor.fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.PackChangeRequestActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.RecommendedPackActivity;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.GetSubscriberPackagesInfo.GetSubscriberPackagesInfo;
import in.evrolor.model.Subscriber;
import in.evrolor.services.LoginServices;
import in.evrolor.utility.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pack change and upgrade screen for a looked-up subscriber. It also receives radio-button
 * callbacks from the multi-VC selection list.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment
        implements MultiVCSelectionAdapter.RadioButtonClickListner {
    private BaseDashboardActivity mBaseActivity;
    private Context mContext;
    private LinearLayout mainblock, loadProgressBarBox;
    private ImageButton btnGo, btnMore;
    private TextView recharge_price, txtSwitchOfDate, lblSouthRegionalPackRemarks, lblSouthRegionalPackageRemarks, lblBasePackCurrentData;

    private Button btnContinue, btnCancel, btnUpgrade, btnAnnual, btnDowngrade, btnProceed, btnReset, btnAdvanceUpgradeZing, switchToNewScheme, btnNormalOrPerDayPack;
    private Button btn_rechargeUpgrade_PackChange;

    private Spinner spinnerLangZone, spinnerBasepack, ddlZonalPack, spinnerPayterm;
    Spinner ddlExistingFreeAlacarte;
    Spinner ddlExistingPaidAlacarte;
    public Subscriber subscriber;
    private BOCheckVCSTB oBOCheckVCSTB;
    private String userType = "";
    private Integer subscriberSchemeID = 0;
    private Integer userId = 0;
    private int langZoneID = 0, zonalPackID = 0, southRegionalPackTotalCount = 0, southRegionalPackageCount = 0;
    private int selectedRegionalPackCount = 0;
    private ArrayAdapter<String> adapterZonalPack;
    private String rechargeProcessType = "", rechargeType = "", rechargeOfferType = "";
    private ApiInterface apiInterface;
    private boolean isAdv;

    private LinearLayout mobileBlock;
    private LinearLayout layoutSwitchPacks;
    private RadioButton rbtDishPacks, rbtZingPacks;
    private LinearLayout layoutAvailSDPack, zonalLayout;
    private EditText edtSearchVC, mobileNoETxt;
    private TextView lblVCNo, lblSubsName, btnAvailSDPack, lblNewPackInfo, lblflageMessage, btnemiDetails;
    private CheckBox chkIsEMI;
    private LinearLayout flagMessageLayout, freeAlaCarteLayout, layoutAdditionalZonalPack, layoutAdditionalZonalPackList,
            layoutContinue, layoutExistingPackageInfo, layoutIsEMI, layoutPackChange, layoutPayterm, layoutZonalandRegionalPack;
    private RelativeLayout onlyforuLayout;
    private LinearLayout Linear_layout_Offers;
    private Handler mHandler = null;
    private String packages = "";
    /**
     * Fetches the subscriber's current packages, stores them on the subscriber as a CSV, then
     * navigates according to flag. Flag 1 opens the recommended pack screen. Flag 2 opens the pack
     * change request screen, subject to status. Any other flag only hides the progress box.
     */
    private void getSubscriberNTOInfo(final int flag) {
        Call<GetSubscriberPackagesInfo> call = apiInterface.getSubscriberPackagesInfo(subscriber.getSmsId());
        call.enqueue(new Callback<GetSubscriberPackagesInfo>() {
            @Override
            public void onResponse(@NonNull Call<GetSubscriberPackagesInfo> call,
                                   @NonNull Response<GetSubscriberPackagesInfo> response) {
                if (response.isSuccessful()) {
                    GetSubscriberPackagesInfo getSubscriberPackagesInfo = response.body();
                    // A null body, result or package list counts as a failure and shows the retry
                    // alert.
                    if (getSubscriberPackagesInfo != null
                            && getSubscriberPackagesInfo.getResult() != null && getSubscriberPackagesInfo.getResult().getPackages() != null) {
                        for (int i = 0; i < getSubscriberPackagesInfo.getResult().getPackages().size(); i++) {

                            // Each package ID is added with a leading comma onto whatever packages
                            // already holds. Starting from an empty string, IDs 101 and 202 give
                            // ",101,202", and that value goes into the subscriber's pack ID CSV.
                            packages += "," + getSubscriberPackagesInfo.getResult().getPackages().get(i).getPackageID();
                        }
                        if (packages == null) {
                            subscriber.setPackIdCSV("");
                        } else {
                            subscriber.setPackIdCSV(packages);
                        }
                        loadProgressBarBox.setVisibility(View.GONE);
                        // Navigation happens only when the fragment is still attached to its
                        // activity. Otherwise the response is dropped after the progress box is
                        // hidden.
                        if (flag == 1) {
                            if (mBaseActivity != null) {
                                Intent gotoRecommendedPackActivity = new Intent(mBaseActivity, RecommendedPackActivity.class);
                                gotoRecommendedPackActivity.putExtra("data", subscriber);
                                gotoRecommendedPackActivity.putExtra("type", "");
                                mBaseActivity.startActivity(gotoRecommendedPackActivity);
                            }
                        } else if (flag == 2) {
                            if (mBaseActivity != null) {
                                // Only status 1 or 2 may continue to the pack change request.
                                // Status 3 gets the terminated message, and every other status
                                // gets the generic cannot-proceed message.
                                if (subscriber.getStatus() == 1 || subscriber.getStatus() == 2) {
                                    Intent gotoRecommendedPackActivity = new Intent(mBaseActivity, PackChangeRequestActivity.class);
                                    gotoRecommendedPackActivity.putExtra("data", subscriber);
                                    gotoRecommendedPackActivity.putExtra("type", "");
                                    mBaseActivity.startActivity(gotoRecommendedPackActivity);
                                } else if (subscriber.getStatus() == 3) {
                                    mBaseActivity.showAlert(mBaseActivity.getString(R.string.terminated));
                                } else {
                                    mBaseActivity.showAlert(mBaseActivity.getString(R.string.proceed_further));
                                }


                            }
                        }

                    } else {
                        loadProgressBarBox.setVisibility(View.GONE);
                        mBaseActivity.showAlert(mBaseActivity.getString(R.string.tryagain));
                    }
                } else {
                    loadProgressBarBox.setVisibility(View.GONE);
                    mBaseActivity.showAlert(getResources().getString(R.string.tryagain));
                }

            }

            @Override
            public void onFailure(@NonNull Call<GetSubscriberPackagesInfo> call, @NonNull Throwable t) {
                loadProgressBarBox.setVisibility(View.GONE);
                // The throwable's own message is preferred. The generic message is used only when
                // it is null or empty.
                if (t.getLocalizedMessage() != null && !t.getLocalizedMessage().isEmpty()) {
                    mBaseActivity.showAlert(t.getLocalizedMessage());
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.might_be_some_problem));
                }

            }
        });
    }
    /**
     * Returns the form to its initial state: the process type is cleared, the language spinner is
     * re-enabled at position 0, the dependent spinners are disabled, and any added zonal pack rows
     * and the regional count are cleared.
     */
    private void resetData() {
        rechargeProcessType = "";
        rechargeType = "";
        layoutPackChange.setVisibility(View.GONE);
        layoutContinue.setVisibility(View.GONE);
        lblNewPackInfo.setVisibility(View.INVISIBLE);
        layoutIsEMI.setVisibility(View.GONE);
        btnContinue.setEnabled(true);
        btnCancel.setEnabled(true);

        spinnerLangZone.setEnabled(true);

        spinnerLangZone.setSelection(0);

        spinnerBasepack.setSelection(0);
        spinnerBasepack.setEnabled(false);
        // The zonal adapter exists only after zonal packs have been loaded, so it may still be
        // null here.
        if (adapterZonalPack != null) adapterZonalPack.clear();
        ddlZonalPack.setEnabled(false);
        if (layoutAdditionalZonalPackList.getChildCount() > 0)
            layoutAdditionalZonalPackList.removeAllViews();

        layoutZonalandRegionalPack.setVisibility(View.GONE);
        selectedRegionalPackCount = 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseDashboardActivity, or this cast throws ClassCastException.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler is created on each resume. The buttons are re-enabled so they are usable
        // when returning from a launched screen.
        mHandler = new Handler();
        mBaseActivity.setToolbarContent("Pack Changes");
        btnContinue.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    /**
     * Binds the views and sets their starting visibility and enabled state. These must be set
     * before resetData or the click handler use them.
     */
    private void initControl(View view) {
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        this.layoutPackChange = ((LinearLayout) view.findViewById(R.id.layoutPackChange));
        this.btn_rechargeUpgrade_PackChange = ((Button) view.findViewById(R.id.btn_rechargeUpgrade_PackChange));
        Linear_layout_Offers = (LinearLayout) view.findViewById(R.id.Linear_layout_Offers);
        Linear_layout_Offers.setVisibility(View.GONE);
        this.layoutPackChange.setVisibility(View.GONE);
        this.layoutContinue = ((LinearLayout) view.findViewById(R.id.layoutContinue));
        this.layoutContinue.setVisibility(View.GONE);

        mobileNoETxt = (EditText) view.findViewById(R.id.mobileNoETxt);
        lblflageMessage = (TextView) view.findViewById(R.id.lblflageMessage);
        flagMessageLayout = (LinearLayout) view.findViewById(R.id.flagMessageLayout);
        freeAlaCarteLayout = ((LinearLayout) view.findViewById(R.id.freeAlaCarteLayout));
        zonalLayout = ((LinearLayout) view.findViewById(R.id.zonalLayout));

        onlyforuLayout = ((RelativeLayout) view.findViewById(R.id.onlyforuLayout));

        spinnerPayterm = (Spinner) view.findViewById(R.id.spinnerPayterm);
        layoutPayterm = (LinearLayout) view.findViewById(R.id.layoutPayterm);

        mainblock = (LinearLayout) view.findViewById(R.id.mainblock);

        rbtDishPacks = (RadioButton) view.findViewById(R.id.rbtDishPacks);
        rbtZingPacks = (RadioButton) view.findViewById(R.id.rbtZingPacks);
        layoutSwitchPacks = (LinearLayout) view.findViewById(R.id.layoutSwitchPacks);

        layoutIsEMI = (LinearLayout) view.findViewById(R.id.layoutIsEMI);
        chkIsEMI = (CheckBox) view.findViewById(R.id.chkIsEMI);
        btnemiDetails = (TextView) view.findViewById(R.id.btnemiDetails);
        lblNewPackInfo = (TextView) view.findViewById(R.id.lblNewPackInfo);
        lblNewPackInfo.setVisibility(View.INVISIBLE);

        btnAvailSDPack = (TextView) view.findViewById(R.id.btnAvailSDPack);
        layoutAvailSDPack = (LinearLayout) view.findViewById(R.id.layoutAvailSDPack);
        mobileBlock = (LinearLayout) view.findViewById(R.id.mobileBlock);

        lblVCNo = (TextView) view.findViewById(R.id.lblVCNoData);
        lblSubsName = (TextView) view.findViewById(R.id.lblSubsNameData);
        recharge_price = (TextView) view.findViewById(R.id.tr_value);
        txtSwitchOfDate = (TextView) view.findViewById(R.id.txtSwitchOfDate);
        lblSouthRegionalPackRemarks = (TextView) view.findViewById(R.id.lblSouthRegionalPackRemarks);
        lblSouthRegionalPackageRemarks = (TextView) view.findViewById(R.id.lblSouthRegionalPackageRemarks);

        spinnerLangZone = (Spinner) view.findViewById(R.id.spinnerLangZone);
        spinnerBasepack = (Spinner) view.findViewById(R.id.spinnerBasepack);
        spinnerBasepack.setEnabled(false);
        ddlZonalPack = (Spinner) view.findViewById(R.id.ddlZonalPack);
        ddlZonalPack.setEnabled(false);
        layoutExistingPackageInfo = (LinearLayout) view.findViewById(R.id.layoutExistingPackageInfo);
        layoutAdditionalZonalPack = (LinearLayout) view.findViewById(R.id.layoutAdditionalZonalPack);
        layoutAdditionalZonalPackList = (LinearLayout) view.findViewById(R.id.layoutAdditionalZonalPackList);
        layoutZonalandRegionalPack = (LinearLayout) view.findViewById(R.id.layoutZonalandRegionalPack);
        layoutZonalandRegionalPack.setVisibility(View.GONE);

        btnContinue = (Button) view.findViewById(R.id.btnContinue);
        btnReset = (Button) view.findViewById(R.id.btnReset);
        btnCancel = (Button) view.findViewById(R.id.btnCancel);
        btnUpgrade = (Button) view.findViewById(R.id.btnUpgrade);
        btnProceed = (Button) view.findViewById(R.id.b_recharge_proceed);
        btnDowngrade = (Button) view.findViewById(R.id.btnDowngrade);
        btnAnnual = (Button) view.findViewById(R.id.btnAnnual_pack);
        btnGo = (ImageButton) view.findViewById(R.id.btnGo);

        btnMore = (ImageButton) view.findViewById(R.id.btnMore);
        btnAdvanceUpgradeZing = (Button) view.findViewById(R.id.btnAdvanceUpgradeZing);
        ddlExistingPaidAlacarte = (Spinner) view.findViewById(R.id.ddlExistingPaidAlacarte);

        lblBasePackCurrentData = (TextView) view.findViewById(R.id.lblBasePackCurrentData);
        ddlExistingFreeAlacarte = (Spinner) view.findViewById(R.id.ddlExistingFreeAlacarte);
        this.edtSearchVC = ((EditText) view.findViewById(R.id.edtSearchVC));

        switchToNewScheme = (Button) view.findViewById(R.id.switchToNewScheme);

        btnNormalOrPerDayPack = (Button) view.findViewById(R.id.btnNormalOrPerDayPack);
        userId = LoginServices.getUserId(mContext);
        userType = LoginServices.getUserType(mContext);
        InstrumentationCallbacks.setOnClickListenerCalled(btn_rechargeUpgrade_PackChange, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutExistingPackageInfo.setVisibility(View.GONE);
                // The progress box is shown before the subscriber checks. Each branch that ends
                // the flow is responsible for hiding it again.
                loadProgressBarBox.setVisibility(View.VISIBLE);

                if (subscriber == null) {
                    if (mBaseActivity != null) {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else {
                        if (mBaseActivity != null
                                && !mBaseActivity.checkInternet()) {
                            loadProgressBarBox.setVisibility(View.GONE);
                            mBaseActivity.showAlert(
                                    getResources().getString(R.string.msg_noInternet));
                        }
                    }

                } else if (subscriber != null && subscriber.getPackChangedPermissionAllowed() == 1) {
                    // Eligibility flag 0 means the pack list is fetched first and the user is then
                    // routed with flag 2. Any other value blocks the change with a message.
                    if (subscriber.getEligibilityFlag() == 0) {
                        getSubscriberNTOInfo(2);
                    } else {
                        Utilities objUtilities = new Utilities(mContext);
                        if (subscriber.getUserMessage() != null && !TextUtils.isEmpty(subscriber.getUserMessage())) {
                            // When the server supplies a message, the pack change button is
                            // hidden, so the user cannot retry from this screen.
                            btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                            objUtilities.AlertDialog(subscriber.getUserMessage());
                        } else {
                            objUtilities.AlertDialog(getString(R.string.unable_to_proceed));
                        }
                    }
                } else {
                    loadProgressBarBox.setVisibility(View.GONE);
                    mBaseActivity.showAlert(getString(R.string.packChange_permission));
                }

            }
        });
    }


    /**
     * A single adapter holding just the "--Select--" placeholder is shared by all three spinners,
     * so position 0 is the only entry until real data is loaded.
     */
    private void emptySpinners() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                R.layout.twoline_spinner_item_bold);
        adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
        adapter.add("--Select--");
        spinnerLangZone.setAdapter(adapter);
        spinnerBasepack.setAdapter(adapter);
        ddlZonalPack.setAdapter(adapter);
    }


    /**
     * Checks run in order and the first failure wins. The language, base pack and zonal checks are
     * reached only after the mobile checks pass. Both buttons stay disabled while the checks and
     * the chosen action run, so a second tap cannot start the action twice.
     */
    private void btnContinue() {
        btnContinue.setEnabled(false);
        btnCancel.setEnabled(false);
        String validationMsg = "";
        try {

            // A mobile number is needed only for process type "D" or when isAdv is set. Blank
            // input, or input shorter than 10 characters after trimming, fails here before the
            // format check below.
            if ((rechargeProcessType.equalsIgnoreCase("D") || isAdv)
                    && (mobileNoETxt.getText().toString().trim().equals("") || mobileNoETxt.getText().toString().trim().length() < 10)) {
                validationMsg = "Please enter mobile number.";
            } else if ((rechargeProcessType.equalsIgnoreCase("D") || isAdv)
                    && !mobileNoETxt.getText().toString().trim().equals("") && !mBaseActivity.mobiValidate(mobileNoETxt.getText().toString())) {
                mBaseActivity.showAlert("Mobile number should start with 9,8,7,6.");


            } else if (langZoneID == 0) {
                validationMsg = "Please select Language.";
            } else if (subscriberSchemeID == 0) {
                validationMsg = "Please select Base Pack.";
            } else if (langZoneID != 11 && !rechargeOfferType.equalsIgnoreCase("L") && zonalPackID == 0 && (southRegionalPackTotalCount - southRegionalPackageCount) > 0) {
                validationMsg = "Please pick 1 zonal pack change.";
            } else if (rechargeProcessType.equalsIgnoreCase("D")) {
                if (oBOCheckVCSTB != null && oBOCheckVCSTB.getiSDonwgradeAllow() == 1) {
                    MakeDowngrade();
                } else if (oBOCheckVCSTB.Status() == 2) {
                    MakeDowngrade();
                } else {
                    ChannelLossInfoAlert(0);
                }
            } else {
                MakeDowngrade();
            }
        } catch (Exception e) {
            Log.d("exception", "exception==" + e.getMessage());
            btnContinue.setEnabled(true);
            btnCancel.setEnabled(true);
        }
        // A validation message is shown only after the try block finishes. The format error above
        // is alerted directly and leaves validationMsg empty.
        if (!validationMsg.equals("")) {
            mBaseActivity.showAlertFromThread(validationMsg);
        }
        // The buttons are re-enabled on every path, including after a successful action has been
        // started.
        btnContinue.setEnabled(true);
        btnCancel.setEnabled(true);

    }
}

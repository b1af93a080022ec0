package in.evrolor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EMIDetails;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import java.util.ArrayList;
import java.util.List;

/**
 * Pack selection fragment for recharge, upgrade, downgrade, annual and advance packs.
 * Builds the view and wires up the click and check listeners for these options.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.RadioButtonClickListner{

    private View mView;
    public Subscriber subscriber;
    private Button btnProceed, btnCancel, btnReset, btnContinue, btnNormalOrPerDayPack, btnUpgrade,
            btnDowngrade, btnAnnual, btnAdvanceUpgradeZing, switchToNewScheme;
    private TextView lblNewPackInfo, btnAvailSDPack, btnemiDetails;

    private RelativeLayout onlyforuLayout;
    private LinearLayout layoutIsEMI, layoutExistingPackageInfo, mobileBlock, layoutPayterm, loadProgressBarBox,
            layoutZonalandRegionalPack, layoutAdditionalZonalPackList;
    private Spinner ddlZonalPack, spinnerLangZone, spinnerBasepack, spinnerPayterm;
    private ArrayAdapter<String> adapterZonalPack;
    private ImageButton btnGo, btnMore;
    private String userType = "";
    private Integer userId = 0;
    private int selectedRegionalPackCount = 0;
    private Bundle mBundle;
    private List<VCItem> mListVCItem;
    private String rechargeProcessType = "";
    private Boolean running = false;
    private BaseDashboardActivity mBaseActivity;
    private ArrayList<EMIDetails> emiArrayList;
    private String rechargeType = "", rechargeOfferType = "";
    private boolean isAdv;
    private EditText mobileNoETxt, edtSearchVC;
    private double currentAmntBalance = 0;
    private Button btn_rechargeUpgrade_PackChange;
    private boolean morecalled = false;
    private Handler mHandler = null;
    private RadioButton rbtDishPacks, rbtZingPacks;
    private Runnable runnable;

    /**
     * isRegime is 0 after an Upgrade or Downgrade tap, 1 or 2 after "SWITCH TO OLD"/"SWITCH TO
     * NEW", and 3 or 4 after the per-day/normal pack switch. The last button tapped decides the
     * value.
     */
    private int st2Flag = 0,isRegime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once and kept in mView. When the fragment is shown
        // again, the same view and listeners are returned, and the arguments below are not read
        // again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_pack, container, false);

            initControl(mView);

            mListVCItem = new ArrayList<VCItem>();

            // Without arguments, the process type and recharge type keep their "" defaults, isAdv
            // stays false and the balance stays 0.
            mBundle = getArguments();
            if(mBundle!=null){
                rechargeProcessType = mBundle.getString("optionFlag","");
                rechargeType = mBundle.getString("rechargeType");
                isAdv = mBundle.getBoolean("isAdv", false);
                currentAmntBalance = mBundle.getDouble("currentAmntBalance", 0.0);
            }

            if (subscriber != null) {
                briefSubscriberDetails();
            }
            // When SWITCH_APP is 1, the Only-for-you entry and Annual are shown and Advance
            // Upgrade/Downgrade is hidden. Otherwise it is the reverse, so only one of Annual and
            // Advance is ever offered.
            if(ApplicationProperties.getInstance().SWITCH_APP == 1) {
                onlyforuLayout.setVisibility(View.VISIBLE);
                btnAdvanceUpgradeZing.setVisibility(View.GONE);
                btnAnnual.setVisibility(View.VISIBLE);
            }else{
                onlyforuLayout.setVisibility(View.GONE);
                btnAdvanceUpgradeZing.setVisibility(View.VISIBLE);
                btnAnnual.setVisibility(View.GONE);
            }

            // The link text is HTML. LinkMovementMethod is what makes its link respond to taps.
            String text =getResources().getString(R.string.AvaiSDlink);
            btnAvailSDPack.setClickable(true);
            btnAvailSDPack.setMovementMethod(LinkMovementMethod.getInstance());
            btnAvailSDPack.setText(Html.fromHtml(text));

            // Any edit to the search text hides the pack-change button and the progress box until
            // the next lookup.
            edtSearchVC.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    loadProgressBarBox.setVisibility(View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });


            // Shows or hides the progress box on the UI thread depending on the running flag
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (running) {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadProgressBarBox.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        mBaseActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!running) {
                                    loadProgressBarBox.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }
            };



            // With a subscriber, this starts CollectHDStatusTask and also shows progress and
            // requests NTO info with 1. Without one, it only alerts.
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber != null){
                        new CollectHDStatusTask().execute();
                    }
                    if (subscriber == null) {
                        if (mBaseActivity != null)
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                        else if (mBaseActivity != null && !mBaseActivity.checkInternet())
                            mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    } else {
                        loadProgressBarBox.setVisibility(View.VISIBLE);
                        getSubscriberNTOInfo(1);

                    }
                }
            });

            btnUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Upgrade shows the pay-term block and clears the mobile number before the
                    // subscriber and network checks. These changes stay even if an alert follows.
                    layoutPayterm.setVisibility(View.VISIBLE);
                    mobileBlock.setVisibility(View.GONE);
                    mobileNoETxt.setText("");
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber == null) {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else if (!mBaseActivity.checkInternet())
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    else {

                        // The tap toggles this button. Tapping an already selected option
                        // deselects it and takes the alert branch below.
                        view.setSelected(!view.isSelected());

                        // The other options are cleared so that at most one of Upgrade, Downgrade,
                        // Annual and Advance is selected.
                        btnDowngrade.setSelected(false);
                        btnAnnual.setSelected(false);
                        btnAdvanceUpgradeZing.setSelected(false);


                        if(btnUpgrade.isSelected()) {
                            resetData();
                            // Upgrade sends process type "R", recharge type "N" and no offer type.
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            rechargeOfferType = "";
                            isAdv = false;
                            layoutIsEMI.setVisibility(View.GONE);
                            lblNewPackInfo.setText("Upgrade Your Pack");

                            switchToNewScheme.setVisibility(View.GONE);

                            if (subscriber != null) {

                                // With SWITCH_APP 1 the HD status task is run. Otherwise pack data
                                // is loaded directly with pack source 0.
                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId,
                                            userType, 0, rechargeProcessType,0);
                                }

                                // The regime is reset to 0 before the change-pack check, so a
                                // scheme chosen earlier is not carried into the new selection.
                                isRegime = 0;
                                new CheckToIndentifyChangePack(2).execute();

                            } else {
                                view.setSelected(!view.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Upgrade Your Pack Section", Toast.LENGTH_SHORT).show();
                            }

                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }

                }
            });

            btnDowngrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (subscriber == null){
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    } else if (!mBaseActivity.checkInternet()) {
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    } else {

                        // Downgrade hides pay terms and fills the mobile field from
                        // Constant.MOBILENO. Upgrade and Annual clear that field instead.
                        layoutPayterm.setVisibility(View.GONE);
                        mobileNoETxt.setText(Constant.MOBILENO);
                        btnUpgrade.setSelected(false);
                        btnAnnual.setSelected(false);
                        btnAdvanceUpgradeZing.setSelected(false);
                        v.setSelected(!v.isSelected());
                        if (btnDowngrade.isSelected()) {
                            resetData();
                            // Downgrade uses process type "D". Everything else matches Upgrade.
                            rechargeProcessType = "D";
                            rechargeType = "N";
                            rechargeOfferType = "";
                            isAdv = false;
                            layoutIsEMI.setVisibility(View.GONE);
                            lblNewPackInfo.setText("Downgrade Your Pack");

                            switchToNewScheme.setVisibility(View.GONE);

                            if (subscriber != null) {

                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId,
                                            userType, 0, rechargeProcessType,0);
                                }

                                isRegime = 0;
                                new CheckToIndentifyChangePack(2).execute();

                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Downgrade Your Pack Section", Toast.LENGTH_SHORT).show();
                            }

                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }

                }
            });

            btnAnnual.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These views are reset before validation, as in Upgrade.
                    layoutPayterm.setVisibility(View.GONE);
                    mobileBlock.setVisibility(View.GONE);
                    mobileNoETxt.setText("");
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber == null){
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }else if (!mBaseActivity.checkInternet())
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    else {
                        btnUpgrade.setSelected(false);
                        btnDowngrade.setSelected(false);
                        btnAdvanceUpgradeZing.setSelected(false);
                        v.setSelected(!v.isSelected());

                        if(btnAnnual.isSelected()) {
                            resetData();
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            // Annual is the only option that sends offer type "L". It leaves
                            // isRegime unchanged.
                            rechargeOfferType = "L";
                            isAdv = false;
                            lblNewPackInfo.setText("Get Annual Pack");
                            if (subscriber != null) {
                                btnAnnual.setSelected(true);

                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), userId,
                                            userType, 0, rechargeProcessType,0);
                                }
                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Annual Pack Section", Toast.LENGTH_SHORT).show();
                            }

                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }

                }
            });

            btnAdvanceUpgradeZing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Advance keeps the pay-term block visible and does not clear the mobile field
                    // before validation.
                    layoutPayterm.setVisibility(View.VISIBLE);
                    mobileBlock.setVisibility(View.GONE);
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    if (subscriber == null){
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }else if (!mBaseActivity.checkInternet())
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    else {
                        // Here the mobile field is filled from the subscriber's own number.
                        mobileNoETxt.setText(subscriber.getMobileNo());

                        btnUpgrade.setSelected(false);
                        btnDowngrade.setSelected(false);
                        btnAnnual.setSelected(false);
                        v.setSelected(!v.isSelected());

                        if(btnAdvanceUpgradeZing.isSelected()) {
                            resetData();
                            // The value passed on for this option is "UD", together with isAdv
                            // true.
                            rechargeProcessType = "R";
                            rechargeType = "N";
                            isAdv = true;
                            rechargeProcessType = "UD";
                            rechargeOfferType = "";

                            layoutIsEMI.setVisibility(View.GONE);
                            lblNewPackInfo.setText("Advance Upgrade/Downgrade");
                            if (subscriber != null) {

                                if(ApplicationProperties.getInstance().SWITCH_APP == 1)
                                {
                                    new CollectHDStatusTask().execute();
                                }else {
                                    checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(),
                                            userId, userType, 0, rechargeProcessType,0);
                                }


                            } else {
                                v.setSelected(!v.isSelected());
                                Toast.makeText(mBaseActivity, "Already in Adv Upgrade/Downgrade Pack Section", Toast.LENGTH_SHORT).show();
                            }
                        }else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            onlyforuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (subscriber != null) {
                        // The SMS id is sent as a string.
                        new GetOnlyForUOfferListTask().execute(""+subscriber.getSmsId());
                    }
                    else {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });



            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (subscriber != null) {
                           mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showSubscriberDetails();
                                }
                            });
                    }
                    else {
                        mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            btnGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new lookup clears every option selection and the scheme and pack switches
                    // before fetching, so nothing from the previous subscriber stays selected.
                    resetData();
                    btnUpgrade.setSelected(false);
                    btnDowngrade.setSelected(false);
                    btnAnnual.setSelected(false);
                    btn_rechargeUpgrade_PackChange.setVisibility(View.GONE);
                    btnAdvanceUpgradeZing.setSelected(false);
                    layoutExistingPackageInfo.setVisibility(View.GONE);
                    switchToNewScheme.setVisibility(View.GONE);
                    btnNormalOrPerDayPack.setVisibility(View.GONE);

                    // morecalled is cleared for each new customer lookup.
                    morecalled = false;
                    if (mBaseActivity.checkInternet()) {
                        getcustomerdetails();
                    }
                    else {
                        mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                    }
                }
            });


            btnReset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reset returns every spinner to its first entry. Base pack and zonal
                            // pack stay disabled until a language zone is chosen again.
                            btnContinue.setEnabled(true);
                            btnCancel.setEnabled(true);
                            spinnerLangZone.setEnabled(true);
                            spinnerLangZone.setSelection(0);
                            spinnerBasepack.setSelection(0);
                            spinnerBasepack.setEnabled(false);
                            spinnerPayterm.setSelection(0);
                            spinnerPayterm.setEnabled(true);
                            if (adapterZonalPack != null) {
                                adapterZonalPack.clear();
                            }
                            ddlZonalPack.setEnabled(false);
                            layoutAdditionalZonalPackList.removeAllViews();
                            layoutZonalandRegionalPack.setVisibility(View.GONE);
                            // The count goes back to 0 because the regional pack views it counts
                            // were just removed.
                            selectedRegionalPackCount = 0;

                        }
                    });
                }
            });


            btnContinue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnContinue();
                }
            });


            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBaseActivity.getSupportFragmentManager().popBackStack();
                }
            });

            // The two radio buttons are made exclusive by hand. Unchecking the other one calls its
            // listener with false, which does nothing, so the two listeners never call each other
            // in a loop.
            rbtDishPacks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b)
                    {
                        emptySpinners();
                        rbtZingPacks.setChecked(false);
                        if (subscriber != null) {
                            if(mBaseActivity.checkInternet())
                                checkVCSTBDetailandFillData(subscriber.getVcNo(),subscriber.getSmsId(),
                                        userId, userType, 0, rechargeProcessType,1);
                            else
                                mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
                        } else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            rbtZingPacks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if(b)
                    {
                        emptySpinners();
                        rbtDishPacks.setChecked(false);
                        if (subscriber != null) {
                            if(mBaseActivity.checkInternet())
                                checkVCSTBDetailandFillData(subscriber.getVcNo(),subscriber.getSmsId(),
                                        userId, userType, 0, rechargeProcessType,2);
                            else
                                mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
                        } else
                            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                    }
                }
            });

            // The EMI check runs before the EMI details button is wired. The dialog is given
            // whatever emiArrayList holds when it is tapped.
            isEMIRequiredChk();
            btnemiDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EMIDialogList(emiArrayList);
                }
            });

            switchToNewScheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // && binds tighter than ||. This reads as: regime flag 0 and state 14, or
                    // regime flag 0 and state 75.
                    if(subscriber.getRegimeFlag()==0 && subscriber.stateId==14||subscriber.getRegimeFlag()==0 && subscriber.stateId==75)
                    {
                        // The button label holds the state. "SWITCH TO NEW" (any case) selects
                        // regime 2 and flips the label, and any other label selects regime 1.
                        if(switchToNewScheme.getText().toString().equalsIgnoreCase("SWITCH TO NEW"))
                        {
                            switchToNewScheme.setText("SWITCH TO OLD");
                            isRegime = 2;
                        }
                        else
                        {
                            isRegime = 1;
                            switchToNewScheme.setText("SWITCH TO NEW");
                        }
                    }
                    else
                    {
                        // For other states, the toggle works only when the language zone is not 11
                        // and st2Flag is 1. Otherwise the tap only resets the spinners.
                        if(subscriber.getRegimeFlag()==0 && subscriber.langZoneId!=11 && subscriber.st2Flag==1)
                        {
                            if(switchToNewScheme.getText().toString().equalsIgnoreCase("SWITCH TO NEW"))
                            {
                                switchToNewScheme.setText("SWITCH TO OLD");
                                isRegime = 2;
                            }
                            else
                            {
                                isRegime = 1;
                                switchToNewScheme.setText("SWITCH TO NEW");
                            }
                        }
                    }
                    // After any scheme change, pack selection starts again from the language zone,
                    // and the base pack is disabled until a zone is picked.
                    spinnerLangZone.setEnabled(true);
                    spinnerLangZone.setSelection(0);
                    spinnerBasepack.setSelection(0);
                    spinnerBasepack.setEnabled(false);
                }
            });

            btnNormalOrPerDayPack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The scheme label is set back to "SWITCH TO NEW" without touching isRegime,
                    // so the per-day choice below is the one that counts.
                    if(switchToNewScheme.getVisibility() == View.VISIBLE )
                    {
                        switchToNewScheme.setText("SWITCH TO NEW");
                    }
                    // The per-day label gives regime 3 and the normal label gives regime 4. Any
                    // other label leaves isRegime unchanged but still resets the spinners.
                    if(btnNormalOrPerDayPack.getText().toString().equalsIgnoreCase("Switch to Per Day Pack"))
                    {
                        btnNormalOrPerDayPack.setText("Switch to Normal Pack");

                        isRegime = 3;
                    }
                    else if(btnNormalOrPerDayPack.getText().toString().equalsIgnoreCase("Switch to Normal Pack"))
                    {
                        btnNormalOrPerDayPack.setText("Switch to Per Day Pack");

                        isRegime = 4;
                    }
                    spinnerLangZone.setEnabled(true);
                    spinnerLangZone.setSelection(0);
                    spinnerBasepack.setSelection(0);
                    spinnerBasepack.setEnabled(false);
                }
            });

        }
        return mView;
    }
}

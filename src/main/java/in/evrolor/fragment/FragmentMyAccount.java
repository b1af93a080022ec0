/*
 * Shows an account menu screen whose buttons open other screens, a payment request dialog or a PDF
 * download, but only after SettingsServices confirms that an EPRS account is set. onCreateView
 * inflates and wires the view once. onResume runs each time the screen comes back and shows or
 * hides buttons by the user type read from LoginServices. Buttons that open screens replace the
 * shared container and push the change onto the back stack, passing on the EntityId argument where
 * a screen needs it. The download runs as two chained AsyncTasks that share formattedDate and the
 * prog dialog: getPdfDownloadBinary fetches Base64 text and DownloadFile writes it to a PDF and
 * opens a viewer. showPayForm builds an amount form whose submit starts InsertEPRSRequestDataTask,
 * which shows the server reply and closes the form.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.CustomException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Holds the widgets and the shared state of the menu. The inner task classes are non-static and
 * read and write these fields directly, calling mBaseActivity when they finish.
 */
public class FragmentMyAccount extends BaseContainerFragment implements View.OnClickListener {

    /**
     * Cached root view. onCreateView inflates it only while it is null, so buttons are found and
     * listeners registered once per fragment instance, and later calls return the same view.
     */
    private View mView;
    /**
     * Host activity, cast in onAttach and onCreate. The cast throws ClassCastException unless the
     * host is a BaseDashboardActivity. It serves navigation, alerts and connectivity checks, and
     * is the Context for services and dialogs.
     */
    private BaseDashboardActivity mBaseActivity;
    /**
     * Menu buttons bound in init. Each one is routed to this fragment's onClick, which tells them
     * apart by view id.
     */
    private Button  btnVCTransfer,btnLastFiveTrans, btnCurrentBalance, btnKittyTrans, btnAmountTrans,
    btnDealerSearch, btnMobileUpdate, btnPaymentReq, btnSubsDetails, btnContactUs,btnVirtualPack,
            btnVirtualPackList,btnMyKPI,btnpdfDownload,btnWinback,btnServiceRecharge,btnEPRSRequestList,btnAccountSummary,btnActiveRegionalForDemo;
    /**
     * Submit and cancel buttons of the form built by showPayForm. Submit disables both while a
     * request runs, and InsertEPRSRequestDataTask enables them again in its finally block.
     */
    private Button buttonSubmit, buttonCancel;


    /**
     * Amount form dialog from showPayForm. Its cancel button closes it, and so does
     * InsertEPRSRequestDataTask once a request ends, whatever the result.
     */
    private AlertDialog dialog;
    /**
     * Content block and progress row of the amount form. showPayForm sets them and
     * InsertEPRSRequestDataTask toggles them; they stay null until showPayForm has run, so the
     * task must only start from that form.
     */
    private LinearLayout holderBlock, loadProgressBarBox;
    /**
     * Time stamp for the PDF file name. onClick sets it just before the download starts, and both
     * download tasks read it again. The name shown, the file written and the file opened agree
     * only while it stays unchanged.
     */
    String formattedDate="";
    /**
     * Spinner of the PDF download. getPdfDownloadBinary.onPreExecute creates it; it is dismissed
     * there on failure, or by DownloadFile after the file is written.
     */
    private ProgressDialog prog;
    /**
     * EntityId_pdf is the logged-in user's id, taken from LoginServices at click time and sent to
     * the invoice download. entityId comes from the "EntityId" argument, is 0 when absent, and is
     * passed on to three screens.
     */
    private int EntityId_pdf=0,entityId=0;
    /**
     * True between onResume and onPause. Only the virtual pack list button checks it, and while it
     * is false that button ignores taps.
     */
    private boolean isRunning = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast here so mBaseActivity is set as soon as the fragment has a host.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater,
                             ViewGroup viewGroup, Bundle bundle) {

        // Returning the cached view keeps any visibility set earlier by init. onResume reapplies
        // only its own two buttons.
        if (mView == null) {
            mView = layoutinflater.inflate(R.layout.fragment_my_account,
                    viewGroup, false);
            init(mView);
        }
        return mView;
    }

    // Binds the menu buttons of mView and registers their click listeners
    public void init(View view) {

        btnCurrentBalance =  view.findViewById(R.id.btnCurrentBalance);

        btnLastFiveTrans =  view.findViewById(R.id.btnLastFiveTrans);

        btnKittyTrans = view.findViewById(R.id.btnKittyTrans);

        btnAmountTrans = view.findViewById(R.id.btnAmountTrans);

        btnDealerSearch = view.findViewById(R.id.btnDealerSearch);

        btnMobileUpdate = view.findViewById(R.id.btnMobileUpdate);

        btnVCTransfer = view.findViewById(R.id.btnVCTransfer);

        btnPaymentReq = view.findViewById(R.id.btnPaymentReq);

        btnSubsDetails =  view.findViewById(R.id.btnSubsDetails);

        btnContactUs =  view.findViewById(R.id.btnContactUs);

        btnVirtualPack =  view.findViewById(R.id.btnVirtualPack);
        btnVirtualPackList =  view.findViewById(R.id.btnVirtualPackList);

        btnMyKPI =  view.findViewById(R.id.btnMyKPI);

        btnpdfDownload =  view.findViewById(R.id.btnpdfDownload);
        btnServiceRecharge=  view.findViewById(R.id.btnServiceRecharge);
        btnEPRSRequestList=  view.findViewById(R.id.btnEPRSRequestList);
        btnAccountSummary=view.findViewById(R.id.btn_accountsummary);
        btnEPRSRequestList.setOnClickListener(this);

        btnActiveRegionalForDemo =  view.findViewById(R.id.btnActiveRegionalForDemo);
        btnActiveRegionalForDemo.setOnClickListener(this);

        btnCurrentBalance.setOnClickListener(this);
        btnLastFiveTrans.setOnClickListener(this);
        btnKittyTrans.setOnClickListener(this);
        btnAmountTrans.setOnClickListener(this);
        btnDealerSearch.setOnClickListener(this);
        btnMobileUpdate.setOnClickListener(this);
        btnVCTransfer.setOnClickListener(this);
        btnPaymentReq.setOnClickListener(this);
        btnSubsDetails.setOnClickListener(this);
        btnContactUs.setOnClickListener(this);
        btnMyKPI.setOnClickListener(this);
        btnpdfDownload.setOnClickListener(this);

        btnWinback =  view.findViewById(R.id.btnWinback);
        btnWinback.setOnClickListener(this);


        btnVirtualPack.setOnClickListener(this);
        btnVirtualPackList.setOnClickListener(this);
        btnServiceRecharge.setOnClickListener(this);
        btnAccountSummary.setOnClickListener(this);


        // Only the DS type makes the amount transfer and dealer search buttons visible. No else
        // branch hides them, so for other types they keep the visibility the layout gives them.
        String userType= LoginServices.getUserType(mBaseActivity);

        if (userType.equalsIgnoreCase("DS")) {
            btnAmountTrans.setVisibility(View.VISIBLE);
            btnDealerSearch.setVisibility(View.VISIBLE);
        }

        // Runs once per instance together with init, so entityId keeps the value read at first
        // inflation.
        getDataFromIntent();
    }
    /**
     * Copies the "EntityId" argument into entityId. With no arguments or no such key it stays 0,
     * and that 0 is then passed on as is.
     */
    private void getDataFromIntent() {
        Bundle bundle= this.getArguments();
        if (bundle != null) {
            entityId = bundle.getInt("EntityId", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        // The title is reset on every resume, so it comes back after a screen opened from this
        // menu is popped off the back stack.
        mBaseActivity.setToolbarContent("My Account");
        String userType= LoginServices.getUserType(mBaseActivity);

        // Unlike the DS check in init, this check runs on every resume and has an else branch. The
        // service recharge and account summary buttons therefore show only for DL and are hidden
        // for every other type.
        if (userType.equalsIgnoreCase("DL")) {
            btnServiceRecharge.setVisibility(View.VISIBLE);
            btnAccountSummary.setVisibility(View.VISIBLE);
        }
        else{
            btnServiceRecharge.setVisibility(View.GONE);
            btnAccountSummary.setVisibility(View.GONE);
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;

    }
    @Override
    public void onDetach() {
        super.onDetach();
    }



    @Override
    public void onClick(View v) {

        // Each case first asks a new SettingsServices whether an EPRS account is set; if not, it
        // shows the same settings alert and does nothing else. Otherwise most cases replace
        // container_place_holder with a new screen and add it to the back stack under its tag, so
        // Back returns here.
        FragmentTransaction fragmentTransaction;
        switch (v.getId()) {
            // Does not change screen. It stamps the file name, captures the user id and starts
            // getPdfDownloadBinary, which on success hands over to DownloadFile.
            case R.id.btnpdfDownload:

                SettingsServices mSettingsServices = new SettingsServices();
                boolean isEpins = mSettingsServices.isEpinSet(mBaseActivity);

                if (isEpins == false) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else{
                    // Kept in a field because getPdfDownloadBinary reads it in the background
                    // rather than taking it as an argument.
                    EntityId_pdf=LoginServices.getUserId(mBaseActivity);

                    Calendar c = Calendar.getInstance();
                    // Hour, minute and second are separated by spaces, which keeps colons out of
                    // the file name. MMM gives the month name in the device's default locale, so
                    // the name changes with the language setting.
                    SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy HH mm ss");
                    formattedDate = df.format(c.getTime());
                    // Both task fields must be set before execute, because onPreExecute already
                    // shows the file name.
                    new getPdfDownloadBinary().execute();}
                break;

            case R.id.btnCurrentBalance:
                SettingsServices mSettingsServices3 = new SettingsServices();
                boolean isEpins3 = mSettingsServices3.isEpinSet(mBaseActivity);

                if (isEpins3 == false) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentEprsAccount mFragmentEprsAccount = new FragmentEprsAccount();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    // replace removes the current screen from the container, and addToBackStack
                    // keeps the transaction so Back restores this menu.
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentEprsAccount, "FragmentEprsAccount");
                    fragmentTransaction.addToBackStack("FragmentEprsAccount");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnLastFiveTrans:
                SettingsServices mSettingsServices31 = new SettingsServices();
                boolean isEpins31 = mSettingsServices31.isEpinSet(mBaseActivity);

                if (!isEpins31) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {

                    FragmentEprsLastTransactionDetails mFragmentEprsInner = new FragmentEprsLastTransactionDetails();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentEprsInner, "FragmentEprsLastTransactionDetails");
                    fragmentTransaction.addToBackStack("FragmentEprsLastTransactionDetails");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnKittyTrans:
                SettingsServices mSettingsServices5 = new SettingsServices();
                boolean isEpins5 = mSettingsServices5.isEpinSet(mBaseActivity);

                if (!isEpins5) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentEprsKittyTransfer mFragmentEprsLastTransferDetails = new FragmentEprsKittyTransfer();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentEprsLastTransferDetails, "FragmentEprsKittyTransfer");
                    fragmentTransaction.addToBackStack("FragmentEprsKittyTransfer");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnAmountTrans:
                SettingsServices mSettingsServices6 = new SettingsServices();
                boolean isEpins6 = mSettingsServices6.isEpinSet(mBaseActivity);

                if (!isEpins6) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentEprsFosDealerAmountTransfer mFragmentEprsFosDealerAmountTransfer = new FragmentEprsFosDealerAmountTransfer();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentEprsFosDealerAmountTransfer, "FragmentEprsFosDealerAmountTransfer");
                    fragmentTransaction.addToBackStack("FragmentEprsFosDealerAmountTransfer");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnDealerSearch:
                SettingsServices mSettingsServices7 = new SettingsServices();
                boolean isEpins7 = mSettingsServices7.isEpinSet(mBaseActivity);

                if (!isEpins7) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                } else {
                    FragmentEprsSearchDealer mFragmentEprsSearchDealer = new FragmentEprsSearchDealer();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentEprsSearchDealer, "FragmentEprsSearchDealer");
                    fragmentTransaction.addToBackStack("FragmentEprsSearchDealer");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnMobileUpdate:
                SettingsServices mSettingsServices8 = new SettingsServices();
                boolean isEpins8 = mSettingsServices8.isEpinSet(mBaseActivity);

                if (!isEpins8) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                } else {
                    FragmentUpdateMobileno mFragmentUpdateMobileno = new FragmentUpdateMobileno();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentUpdateMobileno, "FragmentUpdateMobileno");
                    fragmentTransaction.addToBackStack("FragmentUpdateMobileno");
                    fragmentTransaction.commit();
                }
                break;

            case R.id.btnEPRSRequestList:
                SettingsServices mSettingsServices9 = new SettingsServices();
                boolean isEpins9 = mSettingsServices9.isEpinSet(mBaseActivity);

                if (!isEpins9) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                } else {
                    FragmentEprsRequestList mFragmentEprsRequestList = new FragmentEprsRequestList();
                    // pass the entity id on to the next screen
                    Bundle bundle = new Bundle();
                    bundle.putInt("EntityId", this.entityId);
                    mFragmentEprsRequestList.setArguments(bundle);
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentEprsRequestList, "FragmentEprsRequestList");
                    fragmentTransaction.addToBackStack("FragmentEprsRequestList");
                    // commitAllowingStateLoss does not throw if the activity state is already
                    // saved, but the change may then be lost when the activity is recreated. Two
                    // other cases below also use it; the rest use commit, which throws in that
                    // situation.
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case R.id.btnActiveRegionalForDemo:
                SettingsServices settingsServices = new SettingsServices();
                boolean isEpins20 = settingsServices.isEpinSet(mBaseActivity);

                if (!isEpins20) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                } else {
                    FragmentReginalPackDemo mFragmentReginalPackDemo = new FragmentReginalPackDemo();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentReginalPackDemo, "FragmentReginalPackDemo");
                    fragmentTransaction.addToBackStack("FragmentReginalPackDemo");
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

            case R.id.btnPaymentReq:
                SettingsServices mSettingsServices10 = new SettingsServices();
                boolean isEpins10 = mSettingsServices10.isEpinSet(mBaseActivity);

                if (!isEpins10) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    // Unlike the other cases, this opens a dialog fragment over the menu without
                    // touching the back stack; its title text is passed to newInstance.
                    FragmentManager fm = mBaseActivity.getSupportFragmentManager();

                    PaymentRequestDialogFragment mPaymentRequestDialogFragment = PaymentRequestDialogFragment.newInstance("Amount Request");
                    mPaymentRequestDialogFragment.show(fm, "mPaymentRequestDialogFragment");
                }
                break;
            case R.id.btnSubsDetails:
                SettingsServices mSettingsServices11 = new SettingsServices();
                boolean isEpins11 = mSettingsServices11.isEpinSet(mBaseActivity);

                if (!isEpins11) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentSubsRechargeInfo mFragmentSubsDetailsByDealerID = new FragmentSubsRechargeInfo();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    // The tag is FragmentSubsDetailsByDealerID although the class is
                    // FragmentSubsRechargeInfo, so lookups by tag or back stack name must use this
                    // string.
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentSubsDetailsByDealerID, "FragmentSubsDetailsByDealerID");
                    fragmentTransaction.addToBackStack("FragmentSubsDetailsByDealerID");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnContactUs:
                SettingsServices mSettingsServices12 = new SettingsServices();
                boolean isEpins12 = mSettingsServices12.isEpinSet(mBaseActivity);

                if (!isEpins12) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentHierarchyDetails mFragment = new FragmentHierarchyDetails();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragment, "FragmentHierarchyDetails");
                    fragmentTransaction.addToBackStack("FragmentHierarchyDetails");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnVCTransfer:

                SettingsServices mSettingsServices13 = new SettingsServices();
                boolean isEpins13 = mSettingsServices13.isEpinSet(mBaseActivity);

                if (!isEpins13) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentVCTransfer mFragmentVCTransfer = new FragmentVCTransfer();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentVCTransfer, "FragmentVCTransfer");
                    fragmentTransaction.addToBackStack("FragmentVCTransfer");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnVirtualPack:
                SettingsServices mSettingsServices14 = new SettingsServices();
                boolean isEpins14 = mSettingsServices14.isEpinSet(mBaseActivity);

                if (!isEpins14) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentCreateVirtualPack mFragmentActivateRegionalPack = new FragmentCreateVirtualPack();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentActivateRegionalPack, "FragmentCreateVirtualPack");
                    fragmentTransaction.addToBackStack("FragmentCreateVirtualPack");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.btnVirtualPackList:
                SettingsServices mSettingsServices17 = new SettingsServices();
                boolean isEpins17 = mSettingsServices17.isEpinSet(mBaseActivity);

                if (!isEpins17) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    // Only this case checks isRunning, so a tap that arrives while the fragment is
                    // paused opens nothing.
                    if(isRunning) {

                        FragmentVirtualPackList mFragmentActivateRegionalPack = new FragmentVirtualPackList();
                        fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.container_place_holder, mFragmentActivateRegionalPack, "FragmentVirtualPackList");
                        fragmentTransaction.addToBackStack("FragmentVirtualPackList");
                        fragmentTransaction.commit();
                    }
                }
                break;

            case R.id.btnWinback:
                SettingsServices mSettingsServices15 = new SettingsServices();
                boolean isEpins15 = mSettingsServices15.isEpinSet(mBaseActivity);

                if (!isEpins15) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                }
                else {
                    FragmentWinBackDetails mFragmentActivateRegionalPack = new FragmentWinBackDetails();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentActivateRegionalPack, "FragmentWinBackDetails");
                    fragmentTransaction.addToBackStack("FragmentWinBackDetails");
                    fragmentTransaction.commit();
                }
                break;

            case R.id.btnMyKPI:
                SettingsServices mSettingsServices16 = new SettingsServices();
                boolean isEpins16 = mSettingsServices16.isEpinSet(mBaseActivity);

                if (!isEpins16) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                } else {

                    FragmentDSDLKpi mFragmentDSDLKpi = new FragmentDSDLKpi();
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentDSDLKpi, "FragmentDSDLKpi");
                    fragmentTransaction.addToBackStack("FragmentDSDLKpi");
                    fragmentTransaction.commit();

                }
                break;
            case R.id.btnServiceRecharge:
                SettingsServices mSettingsServices18 = new SettingsServices();
                boolean isEpins18 = mSettingsServices18.isEpinSet(mBaseActivity);

                if (!isEpins18) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                } else {
                    FragmentComplainSearch mFragmentRequestList = new FragmentComplainSearch();
                    // pass the entity id on to the next screen
                    Bundle bundle = new Bundle();
                    bundle.putInt("EntityId", this.entityId);
                    mFragmentRequestList.setArguments(bundle);
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentRequestList, "FragmentComplainSearch");
                    fragmentTransaction.addToBackStack("FragmentComplainSearch");
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            case R.id.btn_accountsummary:
                SettingsServices mSettingsServices19 = new SettingsServices();
                boolean isEpins19 = mSettingsServices19.isEpinSet(mBaseActivity);

                if (!isEpins19) {
                    mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
                } else {

                    // Passes entityId on in the same way as the request list and complaint search
                    // cases, so all three screens get the value read from this fragment's
                    // arguments.
                    FragmentAccountSummary mFragmentRequestList=new FragmentAccountSummary();
                    Bundle bundle = new Bundle();
                    bundle.putInt("EntityId", this.entityId);
                    mFragmentRequestList.setArguments(bundle);
                    fragmentTransaction = mBaseActivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_place_holder, mFragmentRequestList, "FragmentAccountSummary");
                    fragmentTransaction.addToBackStack("FragmentAccountSummary");
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;

        }
    }


    /**
     * Builds and shows the amount request form from eprs_transaction_new, hiding the tax, total,
     * mobile, bonus and stock rows so only the amount field and two buttons remain. The buttons,
     * dialog and two layout blocks go into fields because InsertEPRSRequestDataTask uses them
     * after submit. Each call creates a fresh dialog and replaces the stored references.
     */
    public void showPayForm() {

        //inflating view
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.eprs_transaction_new, null);
        TextView alertTitleDialog = view.findViewById(R.id.title);
        final EditText txtWishtoPay = view.findViewById(R.id.txtWishtoPay);
        TextView lableWishtoPay = view.findViewById(R.id.lblWishtoPay);

        alertTitleDialog.setText(R.string.amount_req_heading);
        lableWishtoPay.setText(R.string.amount_rs_heading);
        LinearLayout lableTax = view.findViewById(R.id.layoutTax);
        LinearLayout layoutTotalAmount = view.findViewById(R.id.layoutTotalAmount);
        LinearLayout layoutMobileNo = view.findViewById(R.id.layoutMobileNo);
        LinearLayout layoutBonus = view.findViewById(R.id.layoutBonus);
        LinearLayout layoutITZStock = view.findViewById(R.id.layoutITZStock);
        TextView lblTotalAmount = view.findViewById(R.id.lblTotalAmount);
        holderBlock = view.findViewById(R.id.holderBlock);
        loadProgressBarBox = view.findViewById(R.id.loadProgressBarBox);
        lableTax.setVisibility(View.GONE);
        layoutTotalAmount.setVisibility(View.GONE);
        layoutMobileNo.setVisibility(View.GONE);
        layoutBonus.setVisibility(View.GONE);
        layoutITZStock.setVisibility(View.GONE);
        buttonSubmit = (Button) view.findViewById(R.id.btnSubmiteprs);
        buttonCancel = (Button) view.findViewById(R.id.btnCanceleprs);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String wishtoPay = txtWishtoPay.getText().toString().trim();
                int intWishtoPay = 0;
                // The amount is parsed only when non-empty, so a blank field stays 0 and reaches
                // the blank-amount alert below. Text that is not a whole number within int range
                // also counts as 0, so it gets the minimum-amount alert.
                if (wishtoPay != null && !wishtoPay.equalsIgnoreCase("")) {
                    try {
                        intWishtoPay = Integer.parseInt(wishtoPay);
                    } catch (NumberFormatException e) {
                        intWishtoPay = 0;
                    }
                }
                // Checked before the range test so a blank field gets its own message.
                if (wishtoPay.contentEquals("")) {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_Amount_msg));
                } else if (intWishtoPay < 500) {
                    mBaseActivity.showAlert(getResources().getString(R.string.valid_Amount_msg));
                } else if (mBaseActivity.checkInternet()) {
                    // Both buttons stay disabled until the task's finally block enables them
                    // again, which blocks a second submit or a cancel while a request runs.
                    buttonSubmit.setEnabled(false);
                    buttonCancel.setEnabled(false);
                    // The trimmed text is sent, not the parsed number. A value such as "0600"
                    // passes the check as 600 and is sent unchanged.
                    String amount_pay = txtWishtoPay.getText().toString().trim();

                    new InsertEPRSRequestDataTask().execute(amount_pay);
                } else
                    mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
            }
        });

        //button Cancel
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //close the dialog when cancel is clicked
                dialog.cancel();
            }
        });

        //alertdialog builder to create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity).setView(view);
        // Stored so the cancel button and the request task can close it later.
        dialog = builder.create();

        //displaying the dialog
        dialog.show();
    }

    /**
     * Sends one amount request and shows the server reply as an alert. It uses holderBlock,
     * loadProgressBarBox, the buttons and the dialog set by showPayForm, so it can only run once
     * that form exists.
     */
    class InsertEPRSRequestDataTask extends AsyncTask<String, Void, String> {
        /**
         * Set by doInBackground when the request throws, with errorStr holding the text to show.
         * AsyncTask makes these writes visible to onPostExecute.
         */
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows the progress row and disables the form content until onPostExecute restores
            // them.
            loadProgressBarBox.setVisibility(View.VISIBLE);
            mBaseActivity.enableDisableView(holderBlock, false);
        }

        @Override
        protected String doInBackground(String... args) {
            String responseMsg = "";
            RechargeService mRechargeService = new RechargeService();
            String modeType = "";
            // args[0] is the amount text from the form; it is passed on under the name modeType.
            modeType = args[0];
            // User id and type are read from LoginServices when the request is sent.
            int entityId = LoginServices.getUserId(mBaseActivity);
            String entityrole = LoginServices.getUserType(mBaseActivity);
            String version = null;
            try {
                version = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            try {

                // onPostExecute parses the returned text. Any exception leaves it empty and sets
                // isError.
                responseMsg = mRechargeService.InsertEPRSRequest(mBaseActivity, modeType, entityId, entityrole);


            } catch (NumberFormatException e) {
                isError = true;
                errorStr = getString(R.string.server_response);
            } catch (Resources.NotFoundException nfe) {
                isError = true;
                errorStr = getString(R.string.record_notfound);
            } catch (CustomException ce) {
                isError = true;
                errorStr = ce.getMessage();
            } catch (Exception ce) {
                isError = true;
                errorStr = ce.getMessage();
            }
            // Returns an empty string on error; onPostExecute then shows errorStr instead.
            return responseMsg;
        }

        @Override
        protected void onPostExecute(String responseMsg) {
            try {

                if (isError) {
                    // Only the text after the first "|" is shown, so "E|Server busy" becomes
                    // "Server busy"; a message without "|" is shown whole.
                    if (errorStr.contains("|")) {
                        errorStr = errorStr.substring(errorStr.indexOf("|") + 1);
                    }
                    mBaseActivity.showAlert(errorStr);
                } else if (responseMsg != null && responseMsg.length() > 0) {
                    // Any reply containing the lowercase word error is treated as a failure and
                    // parsed below; every other reply is taken as success.
                    if (responseMsg.contains("error")) {
                        // An error reply is cut just before the first line starting "at " (the -1
                        // also drops the line break in front of it) and then split on "|". For
                        // example "E|Amount too low;x\nat y" becomes "E|Amount too low;x", whose
                        // second field "Amount too low;x" is cut at ";" to give "Amount too low". A
                        // reply without such a line is split whole.
                        java.util.regex.Matcher atMatcher = java.util.regex.Pattern.compile("(?m)^\\s*at ").matcher(responseMsg);
                        // The match ends after the three characters "at ", so end minus 3 is where
                        // "at" begins. A match at position 0 gives 0, which the check below treats
                        // as no match, keeping the whole reply.
                        int atIndex = atMatcher.find() ? atMatcher.end() - 3 : -1;
                        String[] stringArray = (atIndex > 0 ? responseMsg.substring(0, atIndex - 1) : responseMsg).split("\\|");
                        // split drops trailing empty fields, so "error|" gives one field and falls
                        // through to the "=" branch.
                        if (stringArray.length > 1) {
                            Log.d("responseMsg", stringArray[1]);
                            int index = stringArray[1].indexOf(";");
                            Log.d("responseMsg index", "" + index);
                            if (index == -1)
                                responseMsg = stringArray[1];
                            else
                                responseMsg = stringArray[1].substring(0, index);
                        } else {
                            // When no second "|" field is available, the text after the first "=",
                            // up to the next "=" or ";", is used: "error=Bad amount;x" becomes
                            // "Bad amount". With no "=" either, the reply is shown unchanged.
                            String[] msgarray = responseMsg.split("=");
                            if (msgarray.length > 1) {
                                int index = msgarray[1].indexOf(";");
                                Log.d("responseMsg index", "" + index);
                                if (index == -1)
                                    responseMsg = msgarray[1];
                                else
                                    responseMsg = msgarray[1].substring(0, index);
                            }
                        }
                        String errorMessage = "";
                        // One trailing comma is removed, so "Bad amount," becomes "Bad amount".
                        if (responseMsg.endsWith(","))
                            errorMessage = responseMsg.substring(0, responseMsg.length() - 1);
                        else
                            errorMessage = responseMsg;

                        mBaseActivity.showAlert(errorMessage);
                    } else {
                        // A success reply shows its second "|" field, so "1|Request saved" shows
                        // "Request saved". A reply with no "|" is shown whole, and fields after
                        // the second are dropped.
                        String[] responsearray = responseMsg.split("\\|");
                        if (responsearray.length > 1) {
                            responseMsg = responsearray[1];
                        }
                        String errorMessage = "";
                        if (responseMsg.endsWith(","))
                            errorMessage = responseMsg.substring(0, responseMsg.length() - 1);
                        else
                            errorMessage = responseMsg;
                        mBaseActivity.showAlert(errorMessage);
                    }
                }
            } catch (Exception ex) {
                // A parsing failure is only logged, so no alert appears, but the finally block
                // still runs.
                ex.printStackTrace();
            } finally {
                // Runs on every outcome, including an empty reply that shows no alert: the form is
                // enabled again and then the whole dialog is closed.
                loadProgressBarBox.setVisibility(View.GONE);
                mBaseActivity.enableDisableView(holderBlock, true);
                buttonSubmit.setEnabled(true);
                buttonCancel.setEnabled(true);
                dialog.cancel();
            }
        }
    }
    /**
     * Fetches the invoice for EntityId_pdf as Base64 text. When text arrives, it starts
     * DownloadFile with that text and the file name built from formattedDate.
     */
    class getPdfDownloadBinary extends AsyncTask<String, Void, String> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // prog is a fragment field so that DownloadFile can dismiss this same spinner after it
            // takes over.
            prog = new ProgressDialog(mBaseActivity);
            prog.setMessage("Downloading "+"Doc_"+ formattedDate+".pdf.."); // Setting Message
            prog.setIndeterminate(false);
            prog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // Progress Dialog Style Spinner
            // If the spinner fails to show, the failure is logged and the download still goes
            // ahead.
            try {
                prog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        @Override
        protected String doInBackground(String... args) {
            EprsServiceHelper dealerData = new EprsServiceHelper();
            String dealerlist = "";
            try {

                // Only CustomException is caught here; the result goes to onPostExecute as is.
                dealerlist = dealerData.getInvoiceDownLoad(EntityId_pdf);

            } catch (CustomException ce) {
                isError = true;
                errorStr = ce.getMessage();
                // Returning null with isError set makes onPostExecute show errorStr instead of
                // treating the result as empty.
                return null;
            }
            return dealerlist;
        }
        @Override
        protected void onPostExecute(String serverResponse) {
            // Three outcomes: an error toast; a hand-over to DownloadFile with the spinner still
            // open; or a no-document toast when the text is null or empty.
            if (isError) {
                prog.dismiss();
                Toast.makeText(mBaseActivity, errorStr, Toast.LENGTH_SHORT).show();

            } else if (serverResponse != null && serverResponse.length() > 0) {
                // This file name must match the path rebuilt in DownloadFile.onPostExecute; both
                // are built from formattedDate.
                new DownloadFile().execute(serverResponse, "Doc_" + formattedDate  + ".pdf");
            } else {
                prog.dismiss();
                Toast.makeText(mBaseActivity, "No document found!", Toast.LENGTH_SHORT).show();

            }
        }
    }
    /**
     * Decodes the Base64 text into a PDF in the Download folder of external storage and opens it
     * with an app that views PDFs. doInBackground returns null on success and an error text
     * otherwise, and onPostExecute chooses its path from that.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private ProgressDialog mProgressDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(mBaseActivity);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
        }
        @Override
        protected String doInBackground(String... args) {
            // base64-encoded pdf content and the target file name
            String base64File  = args[0];
            String fileName    = args[1];
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "Download");
            // The result of mkdir is ignored; if the folder already exists, the write below still
            // goes ahead.
            folder.mkdir();
            File pdfFile = new File(folder, fileName);
            try{
                // A failure here is only logged. FileOutputStream below creates or truncates the
                // file itself and reports its own failure.
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            Log.d("ANDRO_ASYNC", "Lenght of file: " + base64File.length());
            // try-with-resources closes the stream on success and on failure. Base64 decoding
            // throws IllegalArgumentException on bad input, and the catch turns that into the save
            // error message.
            try (OutputStream os = new FileOutputStream(pdfFile)) {
                os.write(Base64.decode(base64File, Base64.DEFAULT));
                os.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return "Unable to save document!";
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(String... progresserror) {

        }
        @Override
        protected void onPostExecute(String error) {
            // Dismisses prog, the spinner opened by getPdfDownloadBinary, in every case before the
            // result is checked.
            prog.dismiss(); // dismiss the dialog after the file was downloaded
            if (error != null) {
                Toast.makeText(mBaseActivity, error, Toast.LENGTH_SHORT).show();
                return;
            }
            // The path is rebuilt from the storage root and formattedDate rather than reusing the
            // File from doInBackground. It names the same file only while formattedDate and the
            // folder name are unchanged.
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/"+"Doc_"+formattedDate+".pdf"));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try
            {
                // If no installed app handles application/pdf, startActivity throws
                // ActivityNotFoundException and a toast is shown; the file stays saved either way.
                mBaseActivity.startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
                prog.dismiss();
                Toast.makeText(mBaseActivity, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

/*
 * Looks up a subscriber by VC number or registered mobile number, lists the add-on packs the
 * subscriber can buy as checkboxes, and hands the chosen packs on to payment or to follow-up
 * screens. A lookup starts in getcustomerdetails. A mobile number may go through
 * GetMultipleVCDetails and the VC picker first. GetSubsDetailsDataTask loads the subscriber, and
 * checkVCSTBDetailandFillData then runs the VC check and makeAlacarteItems on a worker thread.
 * Each checkbox change updates the shared fields alacarteAmount, taxPriceForAddOn and mSelectId,
 * which the pay form, the payterm check, the submit thread and the bundles for the next screens
 * all read. Background work sets the running flag and posts one shared runnable that locks the
 * footer and shows the progress box, and the same work posts again to undo it. Fragment
 * transactions are committed only while isRunning is true, that is between onResume and onPause.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExistingAlacarteAdapter;
import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.BLAlacarteItems;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.ListUtility;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Keeps all state for one lookup in fields rather than passing it between steps. Later steps such
 * as the pay form, the eligibility check and the submit request read what earlier steps left
 * there, so the order of the lookup chain matters.
 */
public class FragmentAddAlacarte extends BaseContainerFragment implements View.OnClickListener {

    private BaseDashboardActivity mBaseActivity;
    private View mView;
    private LinearLayout layoutFooter, loadProgressBarBox, layoutTax, layoutTaxDialog;
    private EditText search_vc_mobile;
    private TextView txtSubscirberName, txtVcno, txtTotalRecharge, txtSwitchOfDate, txtTaxLabel,txtTaxLabelDialog;
    private ImageButton btnGO;
    private ImageView btnImgMore;
    private Button btnSubmit, btnCancel, btnOnlyforyouOffers, btnDeactivateAlacarte;
    protected EditText txtEPRSPIN;

    /**
     * Result of the VC/STB check, written on the worker thread started by
     * checkVCSTBDetailandFillData; its IDs are copied into the Subscriber* fields below.
     */
    BOCheckVCSTB oBOCheckVCSTB = null;
    /**
     * Add-on items fetched by makeAlacarteItems. dataReset sets this to null, and saveAddOnPacks
     * does nothing while it is null or empty.
     */
    BOAlacarteItem[] oBOAlacarteItems = null;
    /**
     * One instance serves both the VC check and the final submit; after each call its getErrCode
     * is read to explain a null result.
     */
    BLRecharge oBLLCORecharge = new BLRecharge();
    /**
     * Read by runnable each time it runs. Work sets it to true and posts runnable to show the
     * progress box, then sets it to false and posts runnable again to hide it.
     */
    Boolean running = false;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    Handler h = new Handler();
    private Runnable runnable;
    /**
     * Pay dialog from showPayForm; customShowAlertFinish cancels it after a successful submit.
     */
    AlertDialog dialogPay = null;

    /**
     * Checked add-on items in the order they were ticked. The listener adds an item on check and
     * removes it on uncheck. saveAddOnPacks builds alacartePackList from their package codes, and
     * the list is also put into the bundles for the next screens.
     */
    ArrayList<BOAlacarteItem> mSelectId = new ArrayList<BOAlacarteItem>();

    private Subscriber subscriber;
    private boolean isAdv;
    private String vcNo = "";

    /**
     * Filled from LoginServices in intiControl and sent with the submit request together with
     * userType.
     */
    private Integer userId = 0;
    private String userType = "";

    /**
     * Copied from the VC check result; SubscriberSchemeID and isHDSubs are also passed to
     * getAlacarteItems.
     */
    private Integer SubscriberSchemeID = 0, isHDSubs = 0;
    private int SubscriberStateID = 0;
    /**
     * Holds the same SchemeID as SubscriberSchemeID; the eligibility lookup, the bundles and the
     * submit request read this copy.
     */
    private Integer SubscriberCurrentSchemeID = 0;
    private Integer SubscriberZoneID = 0;
    private Integer SubscriberSMSID = 0;
    /**
     * Whole-rupee part of the wish-to-pay field, set on every pay-form submit; amounts above 25000
     * are refused there.
     */
    private Integer amountWishToPay = 0;
    /**
     * Running total of the prices of checked items, for example ticking 50 and 30.5 gives 80.5,
     * and unticking the 30.5 item gives 50.0 again.
     */
    private double alacarteAmount = 0.0;
    private LinearLayout layoutAlacartelist = null;
    /**
     * Passed to the VC check and to the submit request; both read this field.
     */
    private String RechargeProcessType = "R";
    /**
     * Comma-separated package codes of the selection followed by a final "0". Selecting items with
     * codes A1 and B2 gives "A1,B2,0", and an empty selection gives "0".
     */
    private String alacartePackList = "";
    private BLAlacarteItems oBLAlacarteItems = null;
    /**
     * Chooses what GetSubsDetailsDataTask fetches: 0 loads the subscriber, 1 loads the
     * subscriber's existing package list.
     */
    private int bgFlag = 0;
    /**
     * Existing add-ons of the subscriber from AllAlacarteDataTask, shown in the details dialog
     * when SWITCH_APP is 1.
     */
    private ArrayList<OfferPackageDetail> mAlacarteList = null;

    /**
     * Sum of the existing add-on prices, truncated to int after each addition.
     */
    private int mAllAddonPrice = 0;
    /**
     * Amount sent as the payterm amount to validateFixedPayterm; set from alacarteAmount just
     * before the call.
     */
    private double payTermAmnt = 0;
    /**
     * Trimmed mobile number from the pay form, stored before ValidateFixedPayterm runs so the
     * later submit steps can pass it on.
     */
    private String mobileNO = "";
    /**
     * TotalPayTermAddOnPrice of the first row returned by SwapPackageDataTask, or 0 when no rows
     * come back.
     */
    private double fixedpaytermAmnt = 0.0;
    private Button btnSubmiteprs = null, btnCanceleprs = null;
    /**
     * Tax text and its display flag are taken from the subscriber; a flag of 1 shows the tax rows
     * on the screen and in the details dialog, any other value hides them.
     */
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;
    /**
     * Tax part of the checked items, summed as price minus price without tax. For example an item
     * at 118 with 100 before tax adds 18.
     */
    private double taxPriceForAddOn = 0.0;

    /**
     * Created in onResume and used to post the details dialog, so it is null until the first
     * resume.
     */
    private Handler mHandler = null;
    MapaddonEligibleDataTask mMapaddonEligibleDataTask;
    /**
     * Customer type from the VC check, passed to the add-on eligibility lookup.
     */
    private int isCustomerTypeID = 0;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    /**
     * The cast requires the host activity to be a BaseDashboardActivity; any other host fails here
     * with a ClassCastException.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    /**
     * The inflated view is kept in mView and reused, so coming back to this fragment keeps the
     * earlier controls and list. isAdv is reset only when the view is first built.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_add_alacarte, container, false);
            intiControl(mView);
            isAdv = false;
        }
        return mView;
    }

    /**
     * Binds the views, reads the logged-in user, routes clicks to onClick, sets the button
     * visibilities for the current SWITCH_APP mode and builds the progress runnable.
     */
    private void intiControl(View view) {
        search_vc_mobile = (EditText) view.findViewById(R.id.edittext_search_vc_mobile);
        txtSubscirberName = (TextView) view.findViewById(R.id.txtSubscirberName);
        txtVcno = (TextView) view.findViewById(R.id.txtVcno);
        txtTotalRecharge = (TextView) view.findViewById(R.id.txtTotalRecharge);
        txtSwitchOfDate = (TextView) view.findViewById(R.id.txtSwitchOfDate);

        btnGO = (ImageButton) view.findViewById(R.id.btnGO);
        btnImgMore = (ImageView) view.findViewById(R.id.btnImgMore);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        btnOnlyforyouOffers = (Button) view.findViewById(R.id.btnOnlyforyouOffers);

        layoutFooter = (LinearLayout) view.findViewById(R.id.layoutFooter);
        btnDeactivateAlacarte = (Button) view.findViewById(R.id.btnDeactivateAlacarte);
        btnCancel = (Button) view.findViewById(R.id.btnAddCancel);
        btnSubmit = (Button) view.findViewById(R.id.btnAddSubmit);
        layoutTax = (LinearLayout) view.findViewById(R.id.layoutTax);
        txtTaxLabel = (TextView) view.findViewById(R.id.txtTaxLabel);

        // User id and type are read once here; GetSubsDetailsDataTask and the VC check read them
        // again from LoginServices when they run.
        userId = LoginServices.getUserId(mBaseActivity);
        userType = LoginServices.getUserType(mBaseActivity);

        // Sends clicks on these six controls to onClick below, which tells them apart by view ID.
        InstrumentationCallbacks.setOnClickListenerCalled(btnGO, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnImgMore, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnOnlyforyouOffers, this);
        InstrumentationCallbacks.setOnClickListenerCalled(btnDeactivateAlacarte, this);


        // With SWITCH_APP 1 the deactivate button turns INVISIBLE, which keeps its space in the
        // layout; with any other value it is shown.
        if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
            btnOnlyforyouOffers.setVisibility(View.VISIBLE);
            btnDeactivateAlacarte.setVisibility(View.INVISIBLE);

        } else {
            btnOnlyforyouOffers.setVisibility(View.INVISIBLE);
            btnDeactivateAlacarte.setVisibility(View.VISIBLE);
        }
        // Whatever the branch above chose, the offers button ends up GONE here, so only the
        // deactivate button's visibility depends on SWITCH_APP.
        btnOnlyforyouOffers.setVisibility(View.GONE);
        loadProgressBarBox.setVisibility(View.GONE);

        // Shows the progress box and locks the footer while a request is running
        runnable = new Runnable() {
            @Override
            public void run() {
                // The flag is read when the runnable runs, not when it was posted, so two quick
                // posts both act on the latest value.
                if (running) {
                    mBaseActivity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    mBaseActivity.enableDisableView(layoutFooter, false);
                                    loadProgressBarBox.setVisibility(View.VISIBLE);
                                }
                            });

                } else {
                    mBaseActivity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again on the UI thread. If another request set
                                    // running to true after the outer check, the footer stays
                                    // locked and the progress box stays visible.
                                    if (!running) {
                                        mBaseActivity.enableDisableView(layoutFooter, true);
                                        loadProgressBarBox.setVisibility(View.GONE);
                                    }
                                }
                            });
                }
            }
        };
    }

    /**
     * Sets isRunning so fragment transactions may be committed, and creates mHandler. With
     * SWITCH_APP 0 it asks the activity to pop the top back-stack entry as soon as the screen
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        mHandler = new Handler();
        if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
            mBaseActivity.getSupportFragmentManager().popBackStack();
        }
        mBaseActivity.setToolbarContent("Add-On Channels");
    }

    /**
     * Clearing isRunning makes PickByChannelPackage and ValidateFreeMeraApnaPack skip their
     * commits while the fragment is paused, since a commit after the state is saved throws.
     */
    @Override
    public void onPause() {
        super.onPause();
        isRunning = false;
    }

    /**
     * Declared here but set in onResume and onPause above; the transaction guards check it.
     */
    private boolean isRunning = false;

    /**
     * Locks the footer, then runs the VC/STB check on a new thread. A missing result is shown as
     * an error, a status of 2 or 3 is rejected, and any other status goes on to load the add-on
     * items on the same thread. The footer is unlocked when the thread ends.
     */
    public void checkVCSTBDetailandFillData(final String vcNo, final Integer SMSID, final Integer UserID, final String UserType, final Integer CafNo, final String rechargeProcessType) {
        running = true;
        h.post(runnable);
        new Thread(new Runnable() {
            @Override
            public void run() {
                oBOCheckVCSTB = oBLLCORecharge.checkVCSTBDetail(vcNo, SMSID, UserID, UserType, CafNo, RechargeProcessType, ApplicationProperties.getInstance().SWITCH_APP, false);
                // The error code is read whether or not the call returned a result, so that the
                // alert below can use it.
                final String ErrMsg1 = oBLLCORecharge.getErrCode().toString();
                // A null result is shown to the user (an empty error code as a communication
                // failure), and nothing else is loaded.
                if (oBOCheckVCSTB == null) {
                    mBaseActivity.runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    mBaseActivity.showAlert(ErrMsg1.length() != 0 ? ErrMsg1
                                            : mBaseActivity.getString(R.string.validation_communication_failure));
                                }
                            });
                } else {
                    // These fields are filled before the status check, so the IDs of a subscriber
                    // rejected below still stay in them.
                    isHDSubs = oBOCheckVCSTB.IsHDSubs();
                    isCustomerTypeID = oBOCheckVCSTB.CustomerTypeID();
                    SubscriberSchemeID = oBOCheckVCSTB.SchemeID();
                    SubscriberStateID = oBOCheckVCSTB.SubscriberStateID();
                    SubscriberCurrentSchemeID = oBOCheckVCSTB.SchemeID();
                    SubscriberZoneID = oBOCheckVCSTB.ZoneID();
                    SubscriberSMSID = oBOCheckVCSTB.SMSID();

                    // Status values 2 and 3 get the active-only message. Any other value,
                    // including ones not named here, goes on to load items.
                    if (oBOCheckVCSTB.Status() == 2 || oBOCheckVCSTB.Status() == 3) {
                        mBaseActivity.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        mBaseActivity.showAlert("Sorry! Only ACTIVE Subscribers are allowed to use this link.");
                                    }
                                });
                    } else {
                        // Runs on this worker thread, so the item fetch inside stays off the UI
                        // thread; makeAlacarteItems posts its own UI work.
                        makeAlacarteItems(vcNo, SubscriberSchemeID, SubscriberZoneID, SubscriberSMSID, isHDSubs);
                    }
                }
                // Set after makeAlacarteItems returns, though the list building it posted to the
                // UI thread may still be waiting to run.
                running = false;
                h.post(runnable);
            }
        }).start();
    }

    /**
     * Builds alacartePackList from mSelectId and starts the eligibility task. For example,
     * selected codes A1 and B2 give "A1,B2,0". Nothing happens until add-on items have been
     * loaded.
     */
    private void saveAddOnPacks() {
        layoutAlacartelist = (LinearLayout) mView.findViewById(R.id.layoutAlacartelist);
        if (oBOAlacarteItems != null && oBOAlacarteItems.length > 0) {
            alacartePackList = "";
            for (int i = 0; i < mSelectId.size(); i++) {
                alacartePackList = alacartePackList + mSelectId.get(i).getSWPackageCodeZT() + ",";
            }
            alacartePackList = alacartePackList + "0";
            mMapaddonEligibleDataTask = new MapaddonEligibleDataTask();
            mMapaddonEligibleDataTask.execute();
        }
    }

    /**
     * Opens the pick-by-channel screen with the current selection, totals, tax values and
     * subscriber IDs in a bundle. The subscriber goes in under both "oSubscriber" and
     * "Subscriber".
     */
    private void PickByChannelPackage() {
        Fragment fragment = new FragmentAddAlacartePickByChannel();
        FragmentManager fragmentManager = getFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("optionFlag", "R");
        bundle.putString("rechargeType", "N");
        bundle.putDouble("taxPriceForAddOn", taxPriceForAddOn);
        bundle.putInt("amountWishToPay", amountWishToPay);
        bundle.putDouble("alacarteAmount", alacarteAmount);
        bundle.putSerializable("oSubscriber", subscriber);
        bundle.putInt("isHDSubs", isHDSubs);
        bundle.putInt("SubscriberZoneID", SubscriberZoneID);
        bundle.putInt("SubscriberCurrentSchemeID", SubscriberCurrentSchemeID);//CurrentSchemeID
        bundle.putInt("SubscriberStateID", SubscriberStateID);
        bundle.putString("alacartePackList", alacartePackList);
        bundle.putInt("SubscriberSMSID", SubscriberSMSID);
        bundle.putString("taxMessage", taxMessage);
        bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        bundle.putString("rechargeProcessType", "R");
        bundle.putInt("IsfromInstallationRequestScreen", 2);
        bundle.putSerializable("mSelectedPaidListObj", mSelectId);
        bundle.putSerializable("Subscriber", subscriber);
        // The transaction is committed only between onResume and onPause; otherwise the bundle is
        // built and dropped and the screen stays as it is.
        if (isRunning) {
            final FragmentTransaction mFT = fragmentManager.beginTransaction();
            fragment.setArguments(bundle);
            mFT.replace(R.id.container_place_holder, fragment, "mFragmentAddAlacartePickByChannel");
            mFT.addToBackStack("mFragmentAddAlacartePickByChannel");
            mFT.commit();
        }
    }

    /**
     * Fetches the add-on items synchronously, so it must run off the UI thread, then posts the
     * list building to the UI thread. Items are grouped in this order: HD channels, SD channels,
     * VAS packs (type AS) and Power Add-Ons (add-on type PP). A header entry comes before each
     * group that has items. For example, two HD items and one PP item give HD header, HD, HD,
     * Power Add-Ons header, PP.
     */
    @SuppressWarnings("unchecked")
    private void makeAlacarteItems(final String SubscriberVCNo, final Integer SubscriberSchemeID, final Integer SubscriberZoneID, final Integer SMSID, final Integer IsHDSubs) {
        running = true;
        h.post(runnable);
        try {
            oBLAlacarteItems = new BLAlacarteItems();
            oBOAlacarteItems = oBLAlacarteItems.getAlacarteItems(SubscriberVCNo, SubscriberSchemeID, SubscriberZoneID, SMSID, IsHDSubs);
            // Final local copy used by the UI runnable, so the array fetched here is the one
            // rendered even if dataReset clears the field before the runnable runs.
            final BOAlacarteItem[] alacarteItems = oBOAlacarteItems;
            mBaseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The list is built when items came back, or when they are null but the error
                    // code is empty, which leads to the "No Add-On" dialog below. Null items with
                    // a non-empty error code show that error instead.
                    if (oBOAlacarteItems != null || oBLAlacarteItems.getErrCode().toString().length() == 0) {
                        // Looked up each time; dataReset empties this layout at the start of the
                        // next lookup.
                        layoutAlacartelist = (LinearLayout) mView.findViewById(R.id.layoutAlacartelist);
                        if (alacarteItems != null) {
                            ArrayList<BOAlacarteItem> paidAlacarteList = new ArrayList<>();
                            ArrayList<BOAlacarteItem> sdPackList = new ArrayList<>();
                            ArrayList<BOAlacarteItem> vasPackList = new ArrayList<>();
                            ArrayList<BOAlacarteItem> ppPackList = new ArrayList<>();
                            BOAlacarteItem hdChannelObj;
                            BOAlacarteItem sDChannelObj;

                            for (int i = 0; i < alacarteItems.length; i++) {
                                // Finds the first HD channel item, meaning IsHD 1 with type not AS
                                // and add-on type not PP, and adds the HD header once, then stops
                                // looking. With no such item there is no HD header.
                                if (alacarteItems[i].getIsHD() == 1 && !((alacarteItems[i].getType().equalsIgnoreCase("AS") || (alacarteItems[i].getAlaCarteType().equalsIgnoreCase("PP"))))) {
                                    hdChannelObj = new BOAlacarteItem();
                                    hdChannelObj.setOfferPackageName("HD");
                                    hdChannelObj.setIsSectionHeader(1);
                                    paidAlacarteList.add(hdChannelObj);
                                    break;
                                }
                            }

                            // HD channel items follow the header in their fetched order, with the
                            // same test as the header loop.
                            for (int i = 0; i < alacarteItems.length; i++) {
                                if (alacarteItems[i].getIsHD() == 1 && !((alacarteItems[i].getType().equalsIgnoreCase("AS") || (alacarteItems[i].getAlaCarteType().equalsIgnoreCase("PP"))))) {
                                    paidAlacarteList.add(alacarteItems[i]);
                                }
                            }
                            // SD items are collected first so that the SD header is added only
                            // when at least one exists. Items whose IsHD is neither 0 nor 1 and
                            // that are not AS or PP fall into no group.
                            for (int i = 0; i < alacarteItems.length; i++) {
                                if (alacarteItems[i].getIsHD() == 0 && !((alacarteItems[i].getType().equalsIgnoreCase("AS") || (alacarteItems[i].getAlaCarteType().equalsIgnoreCase("PP"))))) {
                                    sdPackList.add(alacarteItems[i]);
                                }
                            }
                            if (sdPackList.size() > 0) {
                                sDChannelObj = new BOAlacarteItem();
                                sDChannelObj.setOfferPackageName("SD");
                                sDChannelObj.setIsSectionHeader(1);
                                paidAlacarteList.add(sDChannelObj);
                                paidAlacarteList.addAll(sdPackList);
                            }
                            // A type-AS item that is also add-on type PP is left out here and
                            // listed under Power Add-Ons.
                            for (int i = 0; i < alacarteItems.length; i++) {
                                if (alacarteItems[i].getType().equalsIgnoreCase("AS") && !(alacarteItems[i].getAlaCarteType().equalsIgnoreCase("PP"))) {
                                    vasPackList.add(alacarteItems[i]);
                                }
                            }
                            if (vasPackList.size() > 0) {
                                hdChannelObj = new BOAlacarteItem();
                                hdChannelObj.setOfferPackageName("VAS");
                                hdChannelObj.setIsSectionHeader(1);
                                paidAlacarteList.add(hdChannelObj);
                                paidAlacarteList.addAll(vasPackList);
                            }
                            // Every PP item goes here, whatever its IsHD flag or type.
                            for (int i = 0; i < alacarteItems.length; i++) {
                                if (alacarteItems[i].getAlaCarteType().equalsIgnoreCase("PP")) {
                                    ppPackList.add(alacarteItems[i]);
                                }
                            }
                            if (ppPackList.size() > 0) {
                                hdChannelObj = new BOAlacarteItem();
                                hdChannelObj.setOfferPackageName("Power Add-Ons");
                                hdChannelObj.setIsSectionHeader(1);
                                paidAlacarteList.add(hdChannelObj);
                                paidAlacarteList.addAll(ppPackList);
                            }

                            // A checkbox is made for every entry, headers included. The tag is the
                            // entry's index in paidAlacarteList, and the listener uses it to find
                            // the item again.
                            for (int i = 0; i < paidAlacarteList.size(); i++) {
                                final CheckBox checkBox = new CheckBox(mBaseActivity);
                                checkBox.setTextColor(Color.parseColor("#757575"));
                                // Items the subscriber already has start checked. setChecked runs
                                // before the listener is attached, so these items do not add to
                                // the totals or to mSelectId.
                                if (paidAlacarteList.get(i).getIsAlaCarteExists() == true) {
                                    checkBox.setChecked(true);
                                } else {
                                    checkBox.setChecked(false);
                                }
                                checkBox.setTag(i);
                                checkBox.setText("" + paidAlacarteList.get(i).getOfferPackageName().toString().trim());
                                checkBox.setTextColor(Color.BLACK);
                                checkBox.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // The tag set above is turned back into the index into
                                        // paidAlacarteList.
                                        int positionAlacarte = Integer.parseInt(buttonView.getTag().toString());
                                        double price = paidAlacarteList.get(positionAlacarte).getPrice();
                                        if (buttonView.isChecked()) {
                                            // Example: ticking an item priced 118 with 100 before
                                            // tax adds 118 to alacarteAmount and 18 to
                                            // taxPriceForAddOn; unticking it subtracts both again.
                                            alacarteAmount = alacarteAmount + price;
                                            System.out.println("Alacrte Slectede ID:"+paidAlacarteList.get(positionAlacarte).getSWPackageCodeZT().toString());
                                            mSelectId.add(paidAlacarteList.get(positionAlacarte));
                                            taxPriceForAddOn = taxPriceForAddOn + (paidAlacarteList.get(positionAlacarte).getPrice() - paidAlacarteList.get(positionAlacarte).getAlacartePriceWithoutTax());
                                        } else {
                                            alacarteAmount = alacarteAmount - price;
                                            // Removes the first element of mSelectId equal to this
                                            // item.
                                            mSelectId.remove(paidAlacarteList.get(positionAlacarte));
                                            taxPriceForAddOn = taxPriceForAddOn - (paidAlacarteList.get(positionAlacarte).getPrice() - paidAlacarteList.get(positionAlacarte).getAlacartePriceWithoutTax());
                                        }
                                    }
                                });

                                // Header entries get a white-on-orange TextView with the
                                // upper-cased name after a leading space; their checkbox is hidden
                                // and never added to the layout.
                                if (paidAlacarteList.get(i).getIsSectionHeader() == 1) {
                                    checkBox.setVisibility(View.GONE);
                                    TextView txtView = new TextView(mBaseActivity);
                                    txtView.setTextColor(mBaseActivity.getResources().getColor(R.color.white));
                                    txtView.setText(" " + paidAlacarteList.get(i).getOfferPackageName().toString().trim().toUpperCase());
                                    txtView.setBackgroundColor(Color.parseColor("#F34A22"));
                                    layoutAlacartelist.addView(txtView);
                                } else {
                                    checkBox.setVisibility(View.VISIBLE);
                                    layoutAlacartelist.addView(checkBox);
                                }
                            }
                        } else {
                            // With no items, a dialog that cannot be cancelled is shown, and its
                            // OK pops the back stack at once, leaving this screen.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                            builder.setMessage("No Add-On Pack(s) is available.")
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            getFragmentManager().popBackStackImmediate();
                                        }
                                    });
                            final AlertDialog alert = builder.create();
                            // show is guarded because it can throw when the activity window is no
                            // longer valid; the failure is only printed.
                            try {
                                alert.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Already on the UI thread here, so runOnUiThread runs the alert at once
                        // instead of queuing it.
                        mBaseActivity.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        mBaseActivity.showAlert(oBLAlacarteItems.getErrCode().toString());
                                    }
                                }
                        );
                    }
                }
            });
            // Runs on the worker thread right after the UI work is posted, so the progress box can
            // hide before the list appears.
            running = false;
            h.post(runnable);
        } catch (Exception e) {
            running = false;
            h.post(runnable);
            e.printStackTrace();
            mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
        }
    }

    /**
     * Handles the controls registered in intiControl, told apart by view ID.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGO:
                getcustomerdetails();
                break;

            // The details dialog is posted through mHandler, which onResume creates, instead of
            // being shown inside the click.
            case R.id.btnImgMore:
                if (subscriber != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showSubscriberDetails();
                        }
                    });

                } else {
                    mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                }
                break;
            case R.id.btnAddCancel:
                mBaseActivity.getSupportFragmentManager().popBackStack();
                break;
            // Hides the progress box and opens the web view with the subscriber's SMS id; without
            // a loaded subscriber the click only hides the box.
            case R.id.btnAddSubmit:
                if (loadProgressBarBox != null) {
                    loadProgressBarBox.setVisibility(View.GONE);
                }
                if (subscriber != null) {
                    mBaseActivity.openWebview(String.valueOf(subscriber.getSmsId()));
                }

                break;
            // Offers are fetched only for a loaded subscriber whose SMS id is above 0; the id is
            // passed as a string.
            case R.id.btnOnlyforyouOffers:
                if (subscriber != null && subscriber.getSmsId() > 0) {
                    new GetOnlyForUOfferListTask().execute("" + subscriber.getSmsId());
                } else {
                    mBaseActivity.showAlert("Please enter mobile no./Vc no. first.");
                }

                break;
            // Opens the deactivate screen with commitAllowingStateLoss, which, unlike the other
            // transactions here, still commits after the state is saved.
            case R.id.btnDeactivateAlacarte:
                FragmentManager fragmentManager = getFragmentManager();

                if (subscriber != null) {
                    Fragment fragment = new FragmentDeactivateAddOnPacks();
                    Bundle bundle = new Bundle();
                    bundle.putString("optionFlag", "R");
                    bundle.putString("rechargeType", "N");
                    bundle.putSerializable("oSubscriber", subscriber);
                    fragment.setArguments(bundle);
                    fragmentManager.beginTransaction().replace(R.id.container_place_holder, fragment, "DeactivateAddons").addToBackStack("DeactivateAddons").commitAllowingStateLoss();
                } else {
                    mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                }

                break;

            default:
                break;
        }
    }

    /**
     * Hides the keyboard, clears the previous result and routes the input by its form. 11
     * characters starting with 0 or 1 are treated as a VC number and looked up directly. 10
     * characters starting with 6 to 9 are treated as a mobile number, which may match several VCs.
     * Anything else, such as "12345", is refused.
     */
    private void getcustomerdetails() {
        /* Hide Keypad */
        final InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btnGO.getWindowToken(), 0);
        dataReset();
        String vcNoOrMobileNo = search_vc_mobile.getText().toString().trim();

        if ((vcNoOrMobileNo.startsWith("0") || vcNoOrMobileNo.startsWith("1")) && vcNoOrMobileNo.length() == 11) {
            // GetSubsDetailsDataTask reads only the second parameter, the VC number.
            new GetSubsDetailsDataTask().execute("", vcNoOrMobileNo);
        } else if ((vcNoOrMobileNo.startsWith("9") || vcNoOrMobileNo.startsWith("8") || vcNoOrMobileNo.startsWith("7") || vcNoOrMobileNo.startsWith("6")) && vcNoOrMobileNo.length() == 10) {
            new GetMultipleVCDetails().execute(vcNoOrMobileNo);
        } else {
            mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
        }
    }

    /**
     * Clears the rendered add-on list, the tax row and the header labels, and drops the subscriber
     * and the fetched items so that a new lookup starts from an empty screen.
     */
    private void dataReset() {
        if (layoutAlacartelist != null && layoutAlacartelist.getChildCount() > 0) {
            layoutAlacartelist.removeAllViews();
        }
        layoutTax.setVisibility(View.GONE);
        txtTotalRecharge.setText("");
        txtSwitchOfDate.setText("");
        txtSubscirberName.setText("");
        txtVcno.setText("");
        subscriber = null;
        oBOAlacarteItems = null;
    }

    /**
     * Needs subscriber and its packageList to be set. A single package carrying a non-empty error
     * shows that error. Otherwise an offer row is inflated for each package and filled with its
     * type and name.
     */
    public void populatePackages() {

        if (subscriber.packageList != null && subscriber.packageList.size() > 0) {
            if (subscriber.packageList.size() == 1 && !subscriber.packageList.get(0).error.equals("")) {
                mBaseActivity.showAlert(subscriber.packageList.get(0).error);
            } else {
                LayoutInflater inflater = (LayoutInflater) mBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                for (int i = 0; i < subscriber.packageList.size(); i++) {
                    LinearLayout convertView = (LinearLayout) inflater.inflate(R.layout.offer_package_item, null);
                    TextView txtPackageType = (TextView) convertView.findViewById(R.id.packTypeTxt);
                    TextView txtPackageName = (TextView) convertView.findViewById(R.id.packNameTxt);
                    OfferPackage pack = subscriber.packageList.get(i);
                    txtPackageType.setText(pack.packageType);
                    txtPackageName.setText(pack.offerPackageName);
                }
            }

        }
    }

    /**
     * Fills the subscriber details dialog from subscriber, so a subscriber must be loaded, as
     * onClick checks before posting it. Any exception on the way is printed and no dialog is
     * shown.
     */
    public void showSubscriberDetails() {
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.subscriber_details_dialog, null);
        TextView txvSmsId = (TextView) dialogView.findViewById(R.id.smsId_value);
        TextView txvStatus = (TextView) dialogView.findViewById(R.id.status_value);
        TextView txvVc = (TextView) dialogView.findViewById(R.id.vc_value);
        TextView txvStbno = (TextView) dialogView.findViewById(R.id.stbno_value);
        TextView txvName = (TextView) dialogView.findViewById(R.id.name_value);
        TextView txvMobileno = (TextView) dialogView.findViewById(R.id.mobileno_value);
        TextView txvCity = (TextView) dialogView.findViewById(R.id.city_value);
        TextView txvState = (TextView) dialogView.findViewById(R.id.state_value);
        TextView txvDealerId = (TextView) dialogView.findViewById(R.id.dealer_id_value);
        TextView txvLanguageZone = (TextView) dialogView.findViewById(R.id.languageZone_value);
        TextView txvActivatedOn = (TextView) dialogView.findViewById(R.id.activatedOn_value);
        TextView txvChildCon = (TextView) dialogView.findViewById(R.id.childCon_value);
        TextView txvAlakarte = (TextView) dialogView.findViewById(R.id.txv_pck_alakarte_value);
        TextView txvPackagePrice = (TextView) dialogView.findViewById(R.id.packprice_value);
        TextView txvTotalPrice = (TextView) dialogView.findViewById(R.id.txv_total_price_value);
        TextView txvNextRecharge = (TextView) dialogView.findViewById(R.id.nextRecharge_value);
        TextView txvLastRecharge = (TextView) dialogView.findViewById(R.id.lastRecharge_value);
        TextView txvAcquisation = (TextView) dialogView.findViewById(R.id.acquisation_value);
        TextView txvDistributerId = (TextView) dialogView.findViewById(R.id.distributerId_value);
        TextView txvTaxPrice = (TextView) dialogView.findViewById(R.id.txvtax_value);
        txtTaxLabelDialog = (TextView) dialogView.findViewById(R.id.txtTaxLabel);
        layoutTaxDialog = (LinearLayout) dialogView.findViewById(R.id.layoutTax);
        TextView txvlastRechargeAmount = (TextView) dialogView.findViewById(R.id.lastRechargeamount_value);

        TextView txvSt2Flag = (TextView) dialogView.findViewById(R.id.st2Flag_value);

        // Tax rows in the dialog follow the same flag and message as the screen's tax row.
        if (isTAXDisplayFlag == 1) {
            layoutTaxDialog.setVisibility(View.VISIBLE);
            txtTaxLabelDialog.setText("" + taxMessage);
        } else {
            layoutTaxDialog.setVisibility(View.GONE);
            txtTaxLabelDialog.setText("");
        }

        final Button btnOk = (Button) dialogView.findViewById(R.id.closeBtn);
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

            // bizOperationType 1, 2 and 3 map to three labels; any other value leaves it empty, so
            // the status reads like "Active []".
            String operationType = "";
            if (subscriber.bizOperationType == 1) {
                operationType = "DISH";
            } else if (subscriber.bizOperationType == 2) {
                operationType = "ZING";
            } else if (subscriber.bizOperationType == 3) {
                operationType = "DISH-Zing";
            }
            txvSmsId.setText("" + subscriber.getSmsId());
            txvStatus.setText(subscriber.getStatusName() + " [" + operationType + "]");
            txvVc.setText("" + subscriber.getVcNo());
            txvStbno.setText(subscriber.getStbNo());
            txvName.setText(subscriber.getSubscriberName());
            txvMobileno.setText(subscriber.getMobileNo());
            txvCity.setText("" + subscriber.getCity());
            txvState.setText(subscriber.getState());
            txvDealerId.setText("" + subscriber.getDealerId());
            txvDistributerId.setText("" + subscriber.getDistributorId());

            // Dates are formatted dd/MM/yyyy and set only when present; missing ones keep the
            // layout's text.
            if (subscriber.getAcquisitionExpDate() != null)
                txvAcquisation.setText(dateFormat.format(subscriber.getAcquisitionExpDate()));

            txvLanguageZone.setText(subscriber.getZoneName());

            if (subscriber.getActivatedOn() != null)
                txvActivatedOn.setText(dateFormat.format(subscriber.getActivatedOn()));

            if (subscriber.lastRechargeDate != null)
                txvLastRecharge.setText(dateFormat.format(subscriber.lastRechargeDate));

            if (subscriber.getLastFTDate() != null)
                txvNextRecharge.setText(dateFormat.format(subscriber.getLastFTDate()));

            txvChildCon.setText("" + subscriber.getChildCount());
            // Package price is truncated to whole rupees, for example 299.9 shows "Rs. 299*".
            txvPackagePrice.setText("Rs. " + (int) subscriber.getPackagePriceWithoutTax() + "*");
            txvlastRechargeAmount.setText("Rs. " + (String.format("%.02f", subscriber.getLastRechargeAmount())));
            TextView lblAlakarteList = (TextView) dialogView.findViewById(R.id.alacarte_list_head);

            // Existing add-ons are listed only when SWITCH_APP is 1 and AllAlacarteDataTask has
            // already stored a non-empty list; otherwise the label reads "NA" or keeps its layout
            // text.
            if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                ListView attendeesListView = (ListView) dialogView.findViewById(R.id.attendeesListView);
                if (mAlacarteList != null && mAlacarteList.size() > 0) {
                    if (subscriber.getTotalAlaCartePriceWithoutTax() > 0) {
                        txvAlakarte.setText("Rs. " + (int) subscriber.getTotalAlaCartePriceWithoutTax() + "*");
                    } else {
                        txvAlakarte.setText("NA");
                    }
                    lblAlakarteList.setVisibility(View.VISIBLE);
                    attendeesListView.setAdapter(new ExistingAlacarteAdapter(mBaseActivity, mAlacarteList));
                    // Sets the list's height from its rows, so that every existing add-on shows in
                    // the dialog.
                    ListUtility.setListViewHeightBasedOnChildren(attendeesListView);
                } else {
                    txvAlakarte.setText("NA");
                    lblAlakarteList.setVisibility(View.GONE);
                }
            }

            double totalPrice = 0;
            // The total depends on the label text: "NA" means package price only. For example,
            // package 300 with add-ons 118 gives "Rs. 418", or "Rs. 300" when the label says "NA".
            if (txvAlakarte.getText().toString().contains("NA")) {
                totalPrice = subscriber.getPackagePrice();
            } else {
                totalPrice = (subscriber.getPackagePrice() + subscriber.getTotalAlacartePrice());
            }
            txvTotalPrice.setText("Rs. " + (int) totalPrice);
            // Tax is price minus price without tax for the package plus the add-ons. For example
            // 54.0 + 18.456 = 72.456, which rounds to 72.46. The US locale gives a "." separator
            // so that Double.valueOf can parse the string back.
            double totalTaxPrice = ((subscriber.getPackagePrice() - subscriber.getPackagePriceWithoutTax()) + (subscriber.getTotalAlacartePrice() - subscriber.getTotalAlaCartePriceWithoutTax()));
            totalTaxPrice = Double.valueOf(new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(totalTaxPrice));
            txvTaxPrice.setText("Rs. " + (String.format("%.02f", totalTaxPrice)));
            txvSt2Flag.setText("" + subscriber.getSt2Flag());
            // The dialog is ready, so the fragment's progress box is hidden.
            loadProgressBarBox.setVisibility(View.GONE);

            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(dialogView).create();

            alertDialog.show();
            InstrumentationCallbacks.setOnClickListenerCalled(btnOk, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the header labels from subscriber: VC number, name, switch-off date when present,
     * total recharge and tax row. The total is the package price, plus the add-on total when that
     * total is not zero, truncated to int. For example 299.5 with no add-ons shows "Rs. 299".
     */
    public void briefSubscriberDetails() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String operationType = "";
        if (subscriber.bizOperationType == 1) {
            operationType = "DISH";
        } else if (subscriber.bizOperationType == 2) {
            operationType = "ZING";
        } else if (subscriber.bizOperationType == 3) {
            operationType = "DISH-Zing";
        }

        txtVcno.setText("" + subscriber.getVcNo());
        txtSubscirberName.setText(subscriber.getSubscriberName());
        if (subscriber.getSwitchofDate() != null) {
            txtSwitchOfDate.setText("" + dateFormat.format(subscriber.getSwitchofDate()));
        }
        double totalRecharge = 0.0;
        int totalRecharge2 = 0;
        if (subscriber.getTotalAlacartePrice() == 0) {
            totalRecharge = subscriber.getPackagePrice();
            totalRecharge2 = (int) totalRecharge;
            txtTotalRecharge.setText("Rs. " + totalRecharge2);
        } else {
            totalRecharge = (subscriber.getPackagePrice() + subscriber.getTotalAlacartePrice());
            totalRecharge2 = (int) totalRecharge;
            txtTotalRecharge.setText("Rs. " + totalRecharge2);
        }
        // Uses the tax flag and message that GetSubsDetailsDataTask stored before calling this
        // method.
        if (isTAXDisplayFlag == 1) {
            layoutTax.setVisibility(View.VISIBLE);
            txtTaxLabel.setText("" + taxMessage);
        } else {
            layoutTax.setVisibility(View.GONE);
            txtTaxLabel.setText("");
        }
    }

    /**
     * Shows a dialog listing the VCs that match a mobile number. Tapping a row closes the dialog,
     * puts that VC into the search box and starts the subscriber lookup for it.
     */
    public void MultiVCList(ArrayList<VCItem> vclist) {
        final ArrayList<VCItem> vcList = vclist;

        final Dialog dialog = new Dialog(mBaseActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.multivc_dialog);
        ListView lv = (ListView) dialog.findViewById(R.id.list);

        lv.setAdapter(new customAdapter(mBaseActivity, vclist));
        InstrumentationCallbacks.setOnItemClickListenerCalled(lv, new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                dialog.dismiss();
                search_vc_mobile.setText(vcList.get(position).getVcNO());
                new GetSubsDetailsDataTask().execute("0", vcList.get(position).getVcNO().trim());
            }
        });
        dialog.show();
    }

    private void callNextActivity() {
        showPayForm();
    }


    /**
     * Adapter for the VC picker. getItem returns the position, not the VCItem, so callers read the
     * list directly, as MultiVCList does.
     */
    class customAdapter extends BaseAdapter {
        Boolean clickable = true;
        private LayoutInflater inflater = null;
        private int type = 0;
        private Activity activity;
        private ArrayList<VCItem> commonitemlist;
        StringBuilder sb = new StringBuilder();


        public customAdapter(Activity a, ArrayList<VCItem> b) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            commonitemlist = b;
        }

        public int getCount() {
            return commonitemlist.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * The first parameter is the row position, used as the list index; a recycled row view is
         * reused instead of inflating a new one.
         */
        public View getView(int parent, View convertView, final ViewGroup grandparent) {
            View view = convertView;
            if (convertView == null) {
                view = inflater.inflate(R.layout.multivc_row, null);
            }
            TextView txtvcno = (TextView) view.findViewById(R.id.vcno);
            TextView txtname = (TextView) view.findViewById(R.id.name);
            TextView txtlocation = (TextView) view.findViewById(R.id.location);
            TextView txtsmsid = (TextView) view.findViewById(R.id.smsid);
            // Shows the VC number followed by the connection type in brackets.
            txtvcno.setText(commonitemlist.get(parent).getVcNO() + " [" + commonitemlist.get(parent).getConnectionType() + "]");
            txtname.setText(commonitemlist.get(parent).getSubscriberName());
            txtlocation.setText(commonitemlist.get(parent).getLocation());
            txtsmsid.setText("" + commonitemlist.get(parent).getSMSId());
            return view;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the VCs registered to a mobile number in the background. No match gives a message,
     * one match goes straight to the subscriber lookup, and several open the picker.
     */
    class GetMultipleVCDetails extends AsyncTask<String, Void, ArrayList<VCItem>> {
        private boolean isError = false;
        private String errorStr;
        ArrayList<VCItem> oCommonItem;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<VCItem> doInBackground(String... params) {
            SubscriberDetailService oSubscriberService = new SubscriberDetailService();
            try {
                // An exception stores its message and leaves the result null, so onPostExecute
                // shows the error dialog instead of reading the result.
                oCommonItem = oSubscriberService.getMultipleVCDetails(params[0]);
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return oCommonItem;
        }

        @Override
        protected void onPostExecute(ArrayList<VCItem> result) {
            loadProgressBarBox.setVisibility(View.GONE);

            if (isError) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                btnGO.setEnabled(true);
                            }
                        });
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (result.size() == 0) {
                    mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                } else if (result.size() == 1) {
                    // With one match the lookup starts at once and the search box is set to the
                    // matched VC.
                    new GetSubsDetailsDataTask().execute("0", result.get(0).getVcNO().trim());
                    search_vc_mobile.setText(result.get(0).getVcNO().trim());

                } else {
                    MultiVCList(result);
                }
            }
            btnGO.setEnabled(true);
        }
    }

    /**
     * Shows the offers in a dialog with a plain OK button; the value 6 is the same one the task
     * passes to getOnlyForUOffer.
     */
    private void showOnlyForUList(final ArrayList<OfferOnlyforU> mAlacarteList) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mBaseActivity);
        View view = mBaseActivity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
        dialog.setView(view);
        dialog.setTitle("Offers for you");
        ListView attendeesListView = (ListView) view.findViewById(R.id.attendeesListView);
        attendeesListView.setAdapter(new OnlyForUAdapter(mBaseActivity, mAlacarteList, 6));
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        dialog.show();
    }


    /**
     * Builds and shows the pay dialog, fills it from the selection totals and wires its buttons. A
     * valid submit goes on to ValidateFixedPayterm, then to showPaytermMsg or submitRequest.
     */
    public void showPayForm() {
        View dialogView = LayoutInflater.from(mBaseActivity).inflate(R.layout.eprs_transaction_new, null);
        dialogPay = new AlertDialog.Builder(mBaseActivity).setView(dialogView).create();
        dialogPay.show();
        final TextView txtTotalAmount = (TextView) dialogView.findViewById(R.id.txtTotalAmount);
        final EditText txtWishtoPay = (EditText) dialogView.findViewById(R.id.txtWishtoPay);
        final EditText txtEPRSPIN = (EditText) dialogView.findViewById(R.id.txtEPRSPIN);
        final EditText txtMobileNo = (EditText) dialogView.findViewById(R.id.txtMobileNo);
        final EditText txtTax = (EditText) dialogView.findViewById(R.id.txtTax);
        final LinearLayout layoutBonus = (LinearLayout) dialogView.findViewById(R.id.layoutBonus);
        layoutBonus.setVisibility(View.GONE);
        btnSubmiteprs = (Button) dialogView.findViewById(R.id.btnSubmiteprs);
        btnCanceleprs = (Button) dialogView.findViewById(R.id.btnCanceleprs);

        // Points the fragment's loadProgressBarBox at the dialog's own box, so the running
        // runnable and the tasks that run after this show and hide progress inside the dialog.
        loadProgressBarBox = (LinearLayout) dialogView.findViewById(R.id.loadProgressBarBox);
        // Rounds the tax to two decimals through a US-locale string, for example 17.999 becomes
        // 18.0.
        taxPriceForAddOn = Double.valueOf(new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US)).format(taxPriceForAddOn));
        // Total and wish-to-pay show the amount truncated to whole rupees, for example 80.5 shows
        // "80".
        txtTotalAmount.setText("" + (int) (alacarteAmount));
        txtWishtoPay.setText("" + (int) (alacarteAmount));
        txtTax.setText("" + taxPriceForAddOn);

        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmiteprs, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order and stop at the first failure: amount present, PIN a
                // valid number, amount at most 25000, mobile number present and at least 10
                // characters, PIN present, PIN accepted by checkEPin, subscriber loaded. Only then
                // is the payterm validated.
                if (!txtWishtoPay.getText().toString().trim().equals("")) {
                    try {
                        String strEPRSPIN = txtEPRSPIN.getText().toString().trim();
                        int eprsPIN = 0;
                        // A non-numeric amount such as "abc" throws here; the outer catch only
                        // prints it and re-enables the buttons, with no message. An amount of
                        // "120.75" is stored as 120.
                        double temWishtoPay = Double.parseDouble(txtWishtoPay.getText().toString());
                        amountWishToPay = (int) temWishtoPay;

                        try {
                            if (!strEPRSPIN.equalsIgnoreCase("")) {
                                // An empty PIN leaves eprsPIN at 0, and the length check below
                                // then asks for it.
                                eprsPIN = Integer.parseInt(strEPRSPIN);
                            }
                        } catch (Exception e) {
                            // A PIN that is not a valid int (letters, or more digits than an int
                            // holds) is refused here, before the other checks.
                            mBaseActivity.showAlert("Invalid EPRS PIN");
                            return;
                        }

                        // The limit is inclusive: 25000 passes and 25001 is refused.
                        if (amountWishToPay > 25000)
                        {
                            mBaseActivity.showAlert("Maximum Amount Rs. 25000 is required.");
                        } else if (txtMobileNo.getText().toString().equalsIgnoreCase("")) {
                            mBaseActivity.showAlert("Please enter mobile no.");
                        } else if (txtMobileNo.getText().toString().trim().length() < 10) {
                            mBaseActivity.showAlert("Please enter correct mobile no.");
                        } else if (strEPRSPIN.length() == 0)
                            mBaseActivity.showAlert("Please enter EPRS Account pin.");
                        else if (!SettingsServices.checkEPin(eprsPIN, mBaseActivity)) {
                            mBaseActivity.showAlert("Invalid EPRS PIN");
                        } else {
                            if (subscriber == null) {
                                mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
                            } else {
                                // The trimmed number is stored in the field because the payterm
                                // task and the submit steps read it from there.
                                mobileNO = txtMobileNo.getText().toString().trim();
                                new ValidateFixedPayterm().execute();
                            }
                        }
                        btnSubmiteprs.setEnabled(true);
                        btnCanceleprs.setEnabled(true);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        btnSubmiteprs.setEnabled(true);
                        btnCanceleprs.setEnabled(true);
                    }
                } else {
                    btnSubmiteprs.setEnabled(true);
                    btnCanceleprs.setEnabled(true);
                    mBaseActivity.showAlertFromThread("Please enter valid amount in Wish to Pay field.");
                }
            }
        });
        // Closes the pay dialog and leaves the selection and totals as they were.
        InstrumentationCallbacks.setOnClickListenerCalled(btnCanceleprs, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogPay.cancel();
            }
        });
    }

    /**
     * Asks the server to validate the add-on payment for the current selection. The result decides
     * between asking for a larger amount, showing a payterm message, or submitting at once.
     */
    class ValidateFixedPayterm extends AsyncTask<Void, Void, PackageSwap> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageSwap doInBackground(Void... params) {
            RechargeService oRechargeService = new RechargeService();
            // The internet check runs on the background thread; with no connection the task
            // reports the network message and returns null.
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    payTermAmnt = 0;
                    int OtpPin = 0;
                    // The payterm amount is the checked items' total; "A", the OTP pin 0 and 9 are
                    // passed as fixed values.
                    payTermAmnt = alacarteAmount;
                    return oRechargeService.validateFixedPayterm(subscriber.getSmsId(), subscriber.getLangZoneId(), alacartePackList, payTermAmnt, "A", amountWishToPay, OtpPin, 9);
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(PackageSwap result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null) {
                    // When the server asks for more than the wish-to-pay amount and AdvanceRequest
                    // is 0, the required amount is shown to the user and nothing is submitted.
                    if (result.getAmountRequired() > amountWishToPay && result.getAdvanceRequest() == 0) {
                        mBaseActivity.showAlert("Wish to pay amount should be Rs." + result.getAmountRequired());
                    }
                    else if (result.getAdvanceRequest() == 1) {
                        showPaytermMsg(result);
                    } else {
                        // In any other case, including a required amount within the wish-to-pay
                        // amount, the request is submitted if the device is online.
                        if (mBaseActivity.checkInternet()) {
                            submitRequest(mobileNO);
                        } else {
                            mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
                        }
                    }
                } else {
                    // A null result without an error also goes straight to submit.
                    if (mBaseActivity.checkInternet()) {
                        submitRequest(mobileNO);
                    } else {
                        mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
                    }
                }
            }
        }

    }

    /**
     * With a non-blank payterm message the user must confirm with Yes before the request is sent,
     * and No does nothing. A blank message submits at once.
     */
    private void showPaytermMsg(PackageSwap result) {
        if (!result.getPaytermMsg().trim().equalsIgnoreCase("")) {//if paytermmsg="" then no alert at all
            final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
            builder.setMessage("" + result.getPaytermMsg())
                    .setCancelable(true)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            if (mBaseActivity.checkInternet()) {
                                submitRequest(mobileNO);
                            } else {
                                mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            final AlertDialog alert = builder.create();
            try {
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (mBaseActivity.checkInternet()) {
                submitRequest(mobileNO);
            } else {
                mBaseActivity.showAlertFromThread(getString(R.string.validation_communication_failure));
            }
        }
    }

    /**
     * Locks the footer and sends the recharge request on a new thread with the stored selection,
     * amounts and subscriber IDs. The reply is read as "flag|message": for example "1|Done" shows
     * the success dialog, and a message containing "old version" opens the update screen.
     */
    private void submitRequest(final String mobileNO) {
        // OLT type, OTP pin and user type ID are fixed values sent with each submit from this
        // screen.
        final int mOLTType = 0;
        final int mOtpPin = 0;
        final int userTypeID = 9;
        running = true;
        h.post(runnable);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String userAccNo = "";
                String userPassword = "";
                try {
                    // Account number and password default to empty strings if either read fails.
                    userAccNo = SettingsServices.getAccNo(mBaseActivity);
                    userPassword = SettingsServices.getPasswrd(mBaseActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String smedium = "ALACARTE";
                String strresult = "";
                Integer socTRNo = 0;
                Integer cafNo = 0;
                // App version name
                String androidVersion = "";
                try {
                    // The app's version name goes with the request; if the package cannot be
                    // found, "1.0.0" is sent instead.
                    PackageInfo pInfo = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0);
                    androidVersion = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    androidVersion = "1.0.0";
                }

                strresult = oBLLCORecharge.submitRechagreRequest(0, 0, subscriber.getSmsId(), userTypeID, userId, amountWishToPay, socTRNo, "TRADE_ODA_RA", subscriber.getVcNo(), SubscriberCurrentSchemeID, SubscriberZoneID, "0", mOLTType, alacartePackList, RechargeProcessType, userType, "9", isHDSubs, cafNo, "", mOtpPin, smedium, userAccNo, userPassword, androidVersion, LoginServices.getIMEINo(mBaseActivity), 0, subscriber.getStatus(), ApplicationProperties.getInstance().SWITCH_APP, mobileNO, alacarteAmount);
                // A null reply with a non-empty error code shows that code; errCode is compared
                // against an empty string.
                if (strresult == null && !oBLLCORecharge.getErrCode().equals("")) {
                    mBaseActivity.showAlertFromThread(oBLLCORecharge.getErrCode());
                } else {
                    try {
                        // A reply without "|", such as "ERROR", makes str[1] throw; the catch
                        // below then shows the raw reply.
                        final String[] str = strresult.split("\\|");
                        final String strConfirmationRefNo = str[0];
                        final String strStatusMessage = str[1];
                        mBaseActivity.runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (strConfirmationRefNo.equals("1")) {
                                            customShowAlertFinish(strStatusMessage);
                                        } else {
                                            if (strStatusMessage.toLowerCase().contains("old version")) {
                                                Intent intent = new Intent(mBaseActivity.getApplicationContext(), ApplicationUpdate.class);
                                                startActivity(intent);
                                            } else {
                                                mBaseActivity.showAlert(strStatusMessage);
                                            }
                                        }
                                    }
                                }
                        );
                    } catch (Exception e) {
                        mBaseActivity.showAlertFromThread(strresult);
                    }
                }
                // Set on the worker right after posting the reply handling, so the footer can
                // unlock before the reply dialog appears.
                running = false;
                h.post(runnable);
            }
        }).start();
    }

    /**
     * Success dialog. Its OK closes the pay dialog too and pops the back stack up to and including
     * the entry named after this class's simple name.
     */
    public void customShowAlertFinish(String message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
        builder.setMessage(message)
                .setCancelable(true)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        dialogPay.cancel();
                        mBaseActivity.getSupportFragmentManager().popBackStack(FragmentAddAlacarte.class.getSimpleName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
        final AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for package swaps for the codes in params[0]. A non-empty validate message
     * lets the user accept the swaps before moving on to the pick-by-channel screen. Otherwise
     * that screen opens at once.
     */
    class SwapPackageDataTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {
        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<PackageSwap> doInBackground(String... params) {
            RechargeService oRechargeService = new RechargeService();
            try {
                return oRechargeService.getPackageSwap(SubscriberSMSID, SubscriberSchemeID, SubscriberZoneID, params[0], "", "R", 0);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(final ArrayList<PackageSwap> mPackageSwapList) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                fixedpaytermAmnt = 0;
                if (mPackageSwapList != null && mPackageSwapList.size() > 0) {
                    // Only the first row sets the fixed payterm amount.
                    fixedpaytermAmnt = mPackageSwapList.get(0).getTotalPayTermAddOnPrice();
                    if (!mPackageSwapList.get(0).getValidateMessage().trim().equalsIgnoreCase("")) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                        builder.setMessage("" + mPackageSwapList.get(0).getValidateMessage())
                                .setCancelable(true)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        // The limit -1 keeps trailing empty parts, so joining
                                        // gives back the same number of commas. Each code equal to
                                        // a row's package code is replaced by that row's swap
                                        // code, for example "A1,B2,0" with A1 swapped to C3
                                        // becomes "C3,B2,0".
                                        String[] codes = alacartePackList.split(",", -1);
                                        for (int c = 0; c < codes.length; c++) {
                                            for (int j = 0; j < mPackageSwapList.size(); j++) {
                                                if (codes[c].equals(mPackageSwapList.get(j).getPackageCode())) {
                                                    codes[c] = mPackageSwapList.get(j).getSwapPackageCode();
                                                    break;
                                                }
                                            }
                                        }
                                        alacartePackList = android.text.TextUtils.join(",", codes);
                                        PickByChannelPackage();
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        final AlertDialog alert = builder.create();
                        try {
                            alert.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        PickByChannelPackage();
                    }
                } else {
                    PickByChannelPackage();
                }
            }
        }
    }

    /**
     * Opens FreeMeraApnaPack when the first eligibility row is eligible (1) and not yet availed
     * (0); otherwise goes to the pick-by-channel screen. The list must hold at least one row,
     * which MapaddonEligibleDataTask checks before calling.
     */
    private void ValidateFreeMeraApnaPack(ArrayList<GetMAPAddOnEligibilityResult> arrAddonIsEligible) {
        if (arrAddonIsEligible.get(0).getIsEligible() == 1 && arrAddonIsEligible.get(0).getIsAvailed() == 0) {
            Fragment fragment = new FreeMeraApnaPack();
            FragmentManager fragmentManager = getFragmentManager();
            // Some keys differ from the pick-by-channel bundle: the zone, scheme and SMS id go in
            // as "langZoneID", "subscriberSchemeID" and "smsID".
            Bundle bundle = new Bundle();
            bundle.putString("LableMessage", arrAddonIsEligible.get(0).getRemarks());
            bundle.putString("optionFlag", "R");
            bundle.putString("rechargeType", "N");
            bundle.putDouble("taxPriceForAddOn", taxPriceForAddOn);
            bundle.putInt("amountWishToPay", amountWishToPay);
            bundle.putDouble("alacarteAmount", alacarteAmount);
            bundle.putSerializable("oSubscriber", subscriber);
            bundle.putInt("isHDSubs", isHDSubs);
            bundle.putInt("langZoneID", SubscriberZoneID);
            bundle.putInt("subscriberSchemeID", SubscriberCurrentSchemeID);//CurrentSchemeID
            bundle.putInt("SubscriberCurrentSchemeID", SubscriberCurrentSchemeID);//CurrentSchemeID
            bundle.putInt("SubscriberStateID", SubscriberStateID);
            bundle.putString("alacartePackList", alacartePackList);
            bundle.putInt("smsID", SubscriberSMSID);//SMSID
            bundle.putString("taxMessage", taxMessage);
            bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
            bundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", arrAddonIsEligible);
            bundle.putString("rechargeProcessType", "R");
            bundle.putInt("IsfromInstallationRequestScreen", 2);
            bundle.putSerializable("mSelectedPaidListObj", mSelectId);
            // The commit needs a fragment manager and a resumed fragment; otherwise nothing
            // happens and no fallback screen opens.
            if (fragmentManager != null && isRunning) {
                final FragmentTransaction mFT = fragmentManager.beginTransaction();
                fragment.setArguments(bundle);
                mFT.replace(R.id.container_place_holder, fragment, "mFragmentAddAlacartePickByChannel");
                mFT.addToBackStack("mFragmentAddAlacartePickByChannel");
                mFT.commit();
            }
        } else {
            PickByChannelPackage();
        }
    }

    /**
     * Checks whether the subscriber may take the free add-on, using the stored SMS, scheme, zone
     * and customer type IDs. A non-empty result goes to ValidateFreeMeraApnaPack, and an error or
     * empty result shows a message.
     */
    class MapaddonEligibleDataTask extends AsyncTask<Integer, Void, ArrayList<GetMAPAddOnEligibilityResult>> {
        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Null-checked here because this task may start before or after showPayForm has moved
            // the progress box.
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected ArrayList<GetMAPAddOnEligibilityResult> doInBackground(Integer... params) {
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest oInstallationRequest = new InstallationRequest();
                    return oInstallationRequest.getMAPAddOnEligibility(SubscriberSMSID, SubscriberCurrentSchemeID, SubscriberZoneID, isCustomerTypeID);
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                    return null;
                }
            }
            // Reached only when there is no internet, since both paths in the try return.
            isError = true;
            errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<GetMAPAddOnEligibilityResult> result) {
            if (loadProgressBarBox != null) {
                loadProgressBarBox.setVisibility(View.GONE);
            }
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else if (result != null && result.size() > 0) {
                ValidateFreeMeraApnaPack(result);
            } else {
                mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
            }
        }
    }

    /**
     * Loads the subscriber's existing add-ons by VC number into mAlacarteList and sums their
     * prices into mAllAddonPrice. For example prices 118.5 and 59.9 give (int)118.5 = 118, then
     * (int)(118 + 59.9) = 177.
     */
    class AllAlacarteDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
        private String errorStr;
        private boolean isError = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(String... params) {
            RechargeService oRechargeService = new RechargeService();
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    // The VC number is read from the subscriber field, not from the task
                    // parameter.
                    return oRechargeService.getExistingAlaCarteList(subscriber.getVcNo());
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(final ArrayList<OfferPackageDetail> mPackageSwapList) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (mPackageSwapList != null && mPackageSwapList.size() > 0) {
                    mAlacarteList = mPackageSwapList;

                    mAllAddonPrice = 0;
                    for (int i = 0; i < mAlacarteList.size(); i++) {
                        mAllAddonPrice = (int) (mAllAddonPrice + (mAlacarteList.get(i).getPrice()));
                    }
                } else {
                    mAllAddonPrice = 0;
                    mAlacarteList = mPackageSwapList;
                }

            }
            // Hidden on both the error path and the success path.
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the offers for the SMS id in params[0] while the shared progress runnable locks the
     * footer. A non-empty result opens the offers dialog, and an empty one shows a message.
     */
    class GetOnlyForUOfferListTask extends AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {
        private String errorStr;
        private boolean isError;
        ArrayList<OfferOnlyforU> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            h.post(runnable);
        }

        @Override
        protected ArrayList<OfferOnlyforU> doInBackground(String... params) {
            RechargeService oRechargeService = new RechargeService();
            try {
                return oRechargeService.getOnlyForUOffer(params[0], 6);
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferOnlyforU> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (result != null && result.size() > 0) {
                    showOnlyForUList(result);
                } else {
                    mBaseActivity.showAlert("offer not availalbe.");
                }
            }
            running = false;
            h.post(runnable);
        }
    }

    /**
     * Loads data for the search in the background, as chosen by bgFlag: 0 loads the subscriber for
     * the VC or mobile number in params[1], and 1 loads the loaded subscriber's existing packages.
     * On success with bgFlag 0 it starts the rest of the lookup chain.
     */
    class GetSubsDetailsDataTask extends AsyncTask<String, Void, Void> {
        private String errorStr;
        private boolean isError;
        ArrayList<OfferPackageDetail> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(String... params) {
            SubscriberDetailService oSubscribDetailService = new SubscriberDetailService();

            if (bgFlag == 0) {
                try {
                    // The subscriber field is replaced on the background thread; params[0] is not
                    // read.
                    subscriber = oSubscribDetailService.getSubscriberInfo(0, params[1].trim(), ApplicationProperties.getInstance().SWITCH_APP, LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity));
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else if (bgFlag == 1) {
                try {
                    // Needs subscriber to be set already, since its SMS id selects the packages.
                    subscriber.packageList = oSubscribDetailService.getExistingPackageList(subscriber.getSmsId());
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void Result) {

            if (isError) {
                // The error dialog cannot be cancelled; its OK re-enables GO and hides the
                // progress box.
                final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                btnGO.setEnabled(true);
                                loadProgressBarBox.setVisibility(View.GONE);
                            }
                        });
                final AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (bgFlag == 0) {
                    if (subscriber != null) {
                        if (subscriber.error.equals("")) {
                            //get brief subscriber details
                            btnGO.setEnabled(true);
                            loadProgressBarBox.setVisibility(View.GONE);
                            // The tax flag and message are stored before briefSubscriberDetails,
                            // which shows the tax row from them.
                            isTAXDisplayFlag = subscriber.getIsTAXDisplayFlag();
                            taxMessage = subscriber.getTaxMessage();
                            if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                                // Existing add-ons are fetched only when SWITCH_APP is 1; the
                                // details dialog reads them once they arrive.
                                new AllAlacarteDataTask().execute(subscriber.getVcNo());
                            }
                            briefSubscriberDetails();
                            // Starts the VC check with CafNo 0, which goes on to load the add-on
                            // items on its own thread.
                            checkVCSTBDetailandFillData(subscriber.getVcNo(), subscriber.getSmsId(), LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity), 0, "R");
                            btnGO.setEnabled(true);
                            loadProgressBarBox.setVisibility(View.GONE);
                        } else {
                            // A non-empty error on the returned subscriber is shown as is, and no
                            // items are loaded.
                            mBaseActivity.showAlert(subscriber.error);
                            btnGO.setEnabled(true);
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    } else {
                        mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                        btnGO.setEnabled(true);
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                } else if (bgFlag == 1) {
                    loadProgressBarBox.setVisibility(View.GONE);
                    // With bgFlag 1 the fetched packages are handed to populatePackages.
                    populatePackages();
                }
            }
        }
    }
}

/*
 * Shows the add-on channels a subscriber can buy during a recharge, grouped by genre under an HD
 * tab and an SD tab, and carries the picks on to the payment screen. Arguments are first read into
 * fields, then SingleAlacarteListDataTask fetches the channel list in the background, leaving out
 * packages already chosen, and populateChannels turns the saved result into a genre map for the
 * current tab. Tapping Continue merges the ticks from both tab adapters into
 * selectedoptionalRegionalPackAllChannel and updates mSelectedEntPackList. It then shows a MAP
 * message dialog or a payment form, or goes straight to goForRequest. goForRequest copies the
 * state into a new bundle and replaces this fragment with FragmentRechargeUpgradePayment. The
 * selection lists held on FragmentSingleAlacartePackageRequestOption and on the two adapter
 * classes are static, so this fragment clears them on creation and refills them while building the
 * lists.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExpandableListInstallationAdapter;
import in.evrolor.component.SDInstallationListAdapter;
import in.evrolor.interfaces.MyApnaPackInterface;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the form state in plain fields: most are copied from the arguments in GetBundleData and
 * handed on unchanged in goForRequest, while the totals are recomputed here from the channels
 * ticked on this screen.
 */
public class FragmentRechargePickByChannel extends BaseContainerFragment implements MyApnaPackInterface {

    /**
     * Maps each genre name to the channels of that genre for the current tab; after
     * prepareListData only genres with at least one channel remain.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChild;
    /**
     * Holds the same genre map before empty genres are dropped; prepareListData loops over this
     * copy so it can remove entries from listDataChild during the loop.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> listDataChildTemp;
    /**
     * Sorted genre names for the current tab, kept in step with the keys of listDataChild.
     */
    List<String> listDataHeader;
    /**
     * Adapter for the HD tab; it is set only once the HD tab has been populated and is kept after
     * a switch to SD, so Continue collects ticks from both tabs.
     */
    ExpandableListInstallationAdapter listAdapter;
    /**
     * Adapter for the SD tab, kept across tab switches in the same way as listAdapter.
     */
    SDInstallationListAdapter mListAdapter;
    ExpandableListView expListView;
    /**
     * The server list minus entries of type EP or RP, rebuilt on each populateChannels call.
     */
    ArrayList<OfferPackageDetail> pickByChannelsList = null;
    RelativeLayout itemsHDTab, itemsSDTab;
    TextView txtHD, txtSD, hdtxtNotAvailable;
    private BaseDashboardActivity mBaseActivity;
    private View mView;
    private Bundle mBundle;
    private Button btnContinue, btnCancel;
    private Button btnSubmiteprs, btnCanceleprs;
    private EditText search;
    private AlertDialog dialogPay;
    /**
     * Request values taken from the arguments; any int missing from the bundle stays 0.
     */
    private int smsID, subscriberSchemeID, virtualPackID, subscriberCurrentSchemeID, langZoneID, offerPackageID, zonalPackID, applicableOfferID, totalAmnt, amntWishToPay, tobeFreeAlacarteAmnt;
    private String vcno = "", rechargeProcessType, rechargeType, subscriberSchemeName, selectedOptionalAlacarte,
            selectedAdditionalPackageList, regionalPackName1, regionalPackName2, rechargeOfferType = "";
    private String langZoneName, EntalacartePacksName = "";
    /**
     * Payment term multiplier, 1 when the argument is missing; a value above 1 turns on the
     * discount and bonus rows in the payment form and multiplies both the amount and the tax.
     */
    private int paytermID = 1;
    private double basePackPrice;
    private int bonusPoint;
    private LinearLayout loadProgressBarBox;
    private SingleAlacarteListDataTask mSingleAlacarteListDataTask = null;
    private String mobileNo = "";
    private String optionalAlacarteName = "";
    private int bizOperationType;
    private int isEMIChecked;
    private int isAnuualPackSub;
    private String custMobileNo = "";
    private String alacartePackList = "";
    private String excludeListhdregionalstr = "";
    /**
     * Tax shown in the payment form; getTotalAmnt and showPayForm both overwrite it, so it holds
     * the result of the last of those calls.
     */
    private double taxTotalAmount;
    /**
     * Add-on amount; it starts from the arguments and is replaced by getAnnualPackNorthTotalAmnt
     * for offer type L.
     */
    private double totalAlacarteAmnt;
    private PackagePriceDetails mPackagePriceDetails;
    /**
     * Add-on tax computed by getAnnualPackNorthTotalAmnt and added to the tax inside the base
     * price in showPayForm.
     */
    private double annualAddOnTotalTaxAmnt;
    /**
     * Packages already chosen on earlier screens, passed in through the arguments.
     * getSelectedAlacarte replaces its PB entries with the ones ticked here, its codes form the
     * exclusion list for the fetch, and goForRequest sends a de-duplicated copy onward.
     */
    private ArrayList<OfferPackageDetail> mSelectedEntPackList = null;
    private int SubscriberStateID;

    private String alacartePacksName = "";
    private String RegionalPacksName = "";
    /**
     * Remaining EMI of an existing annual subscriber; it is the lowest wish-to-pay accepted in
     * that case.
     */
    private double totalRemainingEMIAmnt;
    private int isTAXDisplayFlag, freedomPackFlag;
    private TextView lblNewPackInfo;
    private String taxMessage = "";
    private double paytermDiscount;
    /**
     * 1 for the HD tab and 0 for SD; prepareListData compares it with each channel's getIsHD, so
     * it must be set before populateChannels runs.
     */
    private int fromSelectedTab = 0;
    /**
     * Rebuilt on each Continue tap from the ticks of both adapters; its first element supplies the
     * MAP count, message flag and associated package id that every pricing decision reads.
     */
    ArrayList<OfferPackageDetail> SelectedFreeMeraApnaObjectList, selectedoptionalRegionalPackAllChannel;

    /**
     * Last result of the fetch, reused on tab switches so no second request is made; it becomes
     * null when the fetch fails, and the tab handlers treat null as empty.
     */
    private ArrayList<OfferPackageDetail> SavedOfferPakgList = new ArrayList<>();
    private TextView txtTaxLabel;
    private Button clearButton;
    /**
     * Tax already computed for the earlier selection; getTotalAmnt starts its tax total from this
     * value.
     */
    private double taxAmount;
    /**
     * Balance that the freedom-pack check adds to the wish-to-pay amount.
     */
    private double currentAmntBalance;
    private double basePackPriceWithoutTax;
    private LinearLayout layoutTax;
    private boolean isAdv;

    public FragmentRechargePickByChannel() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseDashboardActivity, otherwise this cast throws ClassCastException
        // when the fragment is attached.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static lists outlive this fragment, so ticks left from an earlier visit are cleared
        // before prepareListData adds the channels that arrive already checked.
        if (FragmentSingleAlacartePackageRequestOption.mHDItems != null
                && FragmentSingleAlacartePackageRequestOption.mHDItems.size() > 0) {
            FragmentSingleAlacartePackageRequestOption.mHDItems.clear();
        }
        if (FragmentSingleAlacartePackageRequestOption.mSDItems != null
                && FragmentSingleAlacartePackageRequestOption.mSDItems.size() > 0) {
            FragmentSingleAlacartePackageRequestOption.mSDItems.clear();

        }
        if (SDInstallationListAdapter.selectedcheckboxSDItemList != null
                && SDInstallationListAdapter.selectedcheckboxSDItemList.size() > 0) {
            SDInstallationListAdapter.selectedcheckboxSDItemList.clear();

        }
        if (ExpandableListInstallationAdapter.selectedcheckboxHDItemList != null
                && ExpandableListInstallationAdapter.selectedcheckboxHDItemList.size() > 0) {
            ExpandableListInstallationAdapter.selectedcheckboxHDItemList.clear();

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in mView, so when the fragment returns from the back stack the
        // same view is handed back and initControl, its listeners and the fetch are not repeated.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container, false);
            expListView = (ExpandableListView) mView.findViewById(R.id.channelBlock);
            loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            lblNewPackInfo = (TextView) mView.findViewById(R.id.lblNewPackInfo);
            btnContinue = (Button) mView.findViewById(R.id.btnContinue);
            btnCancel = (Button) mView.findViewById(R.id.btnCancel);
            clearButton = (Button) mView.findViewById(R.id.clearButton);
            clearButton.setVisibility(View.VISIBLE);

            txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);
            layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);

            search = (EditText) mView.findViewById(R.id.search);
            itemsHDTab = (RelativeLayout) mView.findViewById(R.id.itemsHDTab);
            itemsSDTab = (RelativeLayout) mView.findViewById(R.id.itemsSDTab);
            txtHD = (TextView) mView.findViewById(R.id.txtHD);
            txtSD = (TextView) mView.findViewById(R.id.txtSD);
            hdtxtNotAvailable = (TextView) mView.findViewById(R.id.hdtxtNotAvailable);
            // Continue starts out labelled with the skip heading; the same button is also handed
            // to each adapter.
            lblNewPackInfo.setText(getResources().getString(R.string.add_on_channel_heading));
            btnContinue.setText(getResources().getString(R.string.skip_heading));


            initControl();
        }

        return mView;
    }

    private void initControl() {
        // Must run before the listeners and the fetch: the task reads smsID, vcno and other
        // argument fields, and the tax row set up there needs the views found in onCreateView.
        GetBundleData();

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OfferPackageDetail> maualPackageList = null;
                ArrayList<OfferPackageDetail> catchUpList = null;
                // A fresh list on every tap, so ticks from an earlier tap are not counted twice.
                selectedoptionalRegionalPackAllChannel = new ArrayList<>();
                // Either adapter can be null when its tab was never shown; the ticks of both tabs
                // are merged into one list.
                if (listAdapter != null) {
                    listAdapter.getSelectedChannelList();
                    maualPackageList = listAdapter.getSelectPackList();

                }
                if (mListAdapter != null) {
                    mListAdapter.getSelectedChannelList();
                    catchUpList = mListAdapter.getSelectPackList();
                }

                if (maualPackageList != null && maualPackageList.size() > 0) {
                    selectedoptionalRegionalPackAllChannel.addAll(maualPackageList);
                }

                if (catchUpList != null && catchUpList.size() > 0) {
                    selectedoptionalRegionalPackAllChannel.addAll(catchUpList);
                }

                // Called for its effect on mSelectedEntPackList, which getAnnualPackNorthTotalAmnt
                // and goForRequest read later.
                getSelectedAlacarte();

                // The MAP rule looks only at the first selected element: when its message flag is
                // 1 and its associated package id is above 0, a selection larger than its minimum
                // count is priced at the associated package, while a selection at or below the
                // minimum first shows the MAP message. With a minimum of 3, ticking 4 channels
                // meets the first test and ticking 2 shows the dialog. For process type D a large
                // enough selection skips the payment form and uses the wish-to-pay amount from the
                // arguments.
                if (rechargeProcessType.equalsIgnoreCase("D")) {

                    if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size() > selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                            && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                        goForRequest(amntWishToPay, false);
                    } else if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size() <= selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                            && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                        // The message shown comes from the first selected element.
                        mapNewPriceInfoAlert(selectedoptionalRegionalPackAllChannel.get(0).getMapOfferCountMsg());
                    } else {
                        showPayForm();
                    }
                } else if (rechargeOfferType.equalsIgnoreCase("L")) {
                    if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size() > selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                            && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                        showPayForm();
                    } else if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size() <= selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                            && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                        mapNewPriceInfoAlert(selectedoptionalRegionalPackAllChannel.get(0).getMapOfferCountMsg());
                    } else {
                        showPayForm();
                    }
                } else {

                    if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size() > selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                            && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                        showPayForm();
                    } else if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0 && selectedoptionalRegionalPackAllChannel.size() <= selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()
                            && selectedoptionalRegionalPackAllChannel.get(0).getIsMAPMessage() == 1 && selectedoptionalRegionalPackAllChannel.get(0).getAssociatedPkgID() > 0) {
                        mapNewPriceInfoAlert(selectedoptionalRegionalPackAllChannel.get(0).getMapOfferCountMsg());
                    } else {
                        showPayForm();
                    }
                }


            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the previous screen without passing any selection back.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });

        itemsSDTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag changes before populateChannels, so the list is rebuilt for SD channels
                // from the saved result without a new request.
                fromSelectedTab = 0;
                itemsSDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtSD.setTextColor(Color.parseColor("#FFFFFF"));
                itemsHDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtHD.setTextColor(Color.parseColor("#aaaaaa"));
                if (SavedOfferPakgList != null && SavedOfferPakgList.size() > 0) {
                    populateChannels(SavedOfferPakgList);

                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        itemsHDTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the SD tab but with the flag set to 1, so prepareListData keeps only
                // channels whose getIsHD is 1.
                fromSelectedTab = 1;
                itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
                txtSD.setTextColor(Color.parseColor("#aaaaaa"));
                itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
                txtHD.setTextColor(Color.parseColor("#FFFFFF"));
                if (SavedOfferPakgList != null && SavedOfferPakgList.size() > 0) {
                    populateChannels(SavedOfferPakgList);

                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        // The HD tab is styled as selected and the flag set to 1 before the fetch starts, so the
        // first result shows under HD; with no connection nothing is fetched and both tabs later
        // show the blank add-on message.
        if (mBaseActivity.checkInternet()) {
            itemsSDTab.setBackgroundColor(Color.parseColor("#ff7152"));
            txtSD.setTextColor(Color.parseColor("#aaaaaa"));
            itemsHDTab.setBackgroundColor(Color.parseColor("#EF4623"));
            txtHD.setTextColor(Color.parseColor("#FFFFFF"));
            fromSelectedTab = 1;
            mSingleAlacarteListDataTask = new SingleAlacarteListDataTask();
            mSingleAlacarteListDataTask.execute();
        } else {
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }

        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                // Expansion is toggled here and true is returned to consume the click, so the
                // list's own handling does not toggle the group a second time; setSelectedGroup
                // then scrolls the tapped group into place.
                if (!parent.isGroupExpanded(groupPosition)) {
                    parent.expandGroup(groupPosition);
                } else {
                    parent.collapseGroup(groupPosition);
                }
                parent.setSelectedGroup(groupPosition);

                return true;
            }
        });
    }

    private void GetBundleData() {
        // Strings read without a default stay null when absent; every int except paytermID
        // defaults to 0.
        mBundle = getArguments();
        // Any exception thrown while reading is swallowed, which leaves every field after the
        // failing key at its default.
        try {
            if (mBundle != null) {
                smsID = getArguments().getInt("smsID", 0);
                vcno = getArguments().getString("vcno");
                subscriberSchemeID = getArguments().getInt("subscriberSchemeID", 0);
                virtualPackID = getArguments().getInt("virtualPackID", 0);
                subscriberSchemeName = getArguments().getString("subscriberSchemeName");
                subscriberCurrentSchemeID = getArguments().getInt("subscriberCurrentSchemeID", 0);
                langZoneID = getArguments().getInt("langZoneID", 0);
                langZoneName = getArguments().getString("langZoneName");
                optionalAlacarteName = getArguments().getString("selectedOptionalAlacarteName");
                offerPackageID = getArguments().getInt("offerPackageID", 0);
                zonalPackID = getArguments().getInt("zonalPackID", 0);
                applicableOfferID = getArguments().getInt("applicableOfferID", 0);
                selectedAdditionalPackageList = getArguments().getString("selectedAdditionalPackageList");
                selectedOptionalAlacarte = getArguments().getString("selectedOptionalAlacarte");
                rechargeProcessType = getArguments().getString("rechargeProcessType");
                rechargeType = getArguments().getString("rechargeType");
                totalAmnt = getArguments().getInt("totalAmnt", 0);
                amntWishToPay = getArguments().getInt("amntWishToPay", 0);
                alacartePackList = getArguments().getString("alacartePackList");
                regionalPackName1 = getArguments().getString("regionalPackName1");
                regionalPackName2 = getArguments().getString("regionalPackName2");
                rechargeOfferType = getArguments().getString("rechargeOfferType", "");
                tobeFreeAlacarteAmnt = getArguments().getInt("tobeFreeAlacarteAmnt", 0);
                basePackPrice = getArguments().getDouble("BasePackPrice", 0);
                bonusPoint = getArguments().getInt("bonusPoint", 0);
                Log.d("paytermID", "paytermID==" + paytermID);
                paytermID = getArguments().getInt("paytermID", 1);
                Log.d("paytermID", "paytermID111==" + paytermID);
                isAdv = getArguments().getBoolean("isAdv", false);
                bizOperationType = getArguments().getInt("bizOperationType", 0);
                isEMIChecked = getArguments().getInt("isEMIChecked", 0);
                isAnuualPackSub = getArguments().getInt("isAnuualPackSub", 0);
                taxMessage = getArguments().getString("taxMessage", "");
                isTAXDisplayFlag = getArguments().getInt("isTAXDisplayFlag", 0);
                excludeListhdregionalstr = getArguments().getString("excludeListhdregionalstr");
                alacartePacksName = getArguments().getString("alacartePacksName");
                EntalacartePacksName = getArguments().getString("EntalacartePacksName");
                taxAmount = getArguments().getDouble("taxAmount");
                totalAlacarteAmnt = getArguments().getDouble("totalAlacarteAmnt");
                totalRemainingEMIAmnt = getArguments().getDouble("totalRemainingEMIAmnt");
                RegionalPacksName = getArguments().getString("RegionalPacksName");
                freedomPackFlag = getArguments().getInt("freedomPackFlag");
                currentAmntBalance = getArguments().getDouble("currentAmntBalance");
                basePackPriceWithoutTax = getArguments().getDouble("basePackPriceWithoutTax");
                mPackagePriceDetails = (PackagePriceDetails) mBundle.getParcelable("PackagePriceDetails");
                SubscriberStateID = getArguments().getInt("SubscriberStateID");
                mSelectedEntPackList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedEntertainmentObjectList");
                SelectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
                // The mobile number is read only for process type D or an advance recharge, and
                // goForRequest passes it on under the same condition.
                if (rechargeProcessType.equalsIgnoreCase("D")||isAdv)
                    mobileNo = getArguments().getString("mobileNo");

                paytermDiscount = getArguments().getDouble("paytermDiscount", 0);
                // The tax row and its message are shown only when the flag is 1; otherwise the row
                // is hidden and its text cleared.
                if (isTAXDisplayFlag == 1) {
                    layoutTax.setVisibility(View.VISIBLE);
                    txtTaxLabel.setText("" + taxMessage);
                } else {
                    layoutTax.setVisibility(View.GONE);
                    txtTaxLabel.setText("");
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the chosen package codes in element 0 and their names in element 1, and keeps
     * mSelectedEntPackList in step with the current ticks.
     */
    private String[] getSelectedAlacarte() {
        String as[] = new String[2];
        as[0] = "";
        as[1] = "";

        // Codes and names that came in the arguments start the two strings.
        if (!alacartePackList.equalsIgnoreCase("")) {
            as[0] = alacartePackList;
            as[1] = alacartePacksName;
        }

        // Entries stamped PB by prepareListData are removed first and the ticked ones added back,
        // so channels unticked since the last tap drop out; the loop runs backwards so that
        // removing by index does not skip the next entry.
        if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0) {
            for (int l = mSelectedEntPackList.size() - 1; l >= 0; l--) {

                if (mSelectedEntPackList.get(l).getAlaCarteType().equalsIgnoreCase("PB")) {
                    mSelectedEntPackList.remove(l);
                }
            }

            for (int k = 0; k < selectedoptionalRegionalPackAllChannel.size(); k++) {
                if (selectedoptionalRegionalPackAllChannel.get(k).isChecked()) {
                    // When the selection is larger than the first element's MAP minimum, the
                    // associated package id stands for each channel; otherwise the channel's own
                    // package code is used.
                    if (selectedoptionalRegionalPackAllChannel.size() > selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()) {
                        as[0] = as[0] + selectedoptionalRegionalPackAllChannel.get(k).getAssociatedPkgID() + ",";
                    } else {
                        as[0] = as[0] + selectedoptionalRegionalPackAllChannel.get(k).getSwPackageCodeZT() + ",";
                    }
                    as[1] = as[1] + selectedoptionalRegionalPackAllChannel.get(k).getOfferPackageName() + ",";
                    // An entry is added only when contains does not already report it, so repeated
                    // taps do not add the same entry twice.
                    if (!mSelectedEntPackList.contains(selectedoptionalRegionalPackAllChannel.get(k))) {
                        mSelectedEntPackList.add(selectedoptionalRegionalPackAllChannel.get(k));
                    }
                    Log.d("checked", "checked1==" + mSelectedEntPackList.get(k).getSwPackageCodeZT());
                } else {
                    // An unticked channel is taken out of mSelectedEntPackList when it is present
                    // there.
                    if (mSelectedEntPackList.contains(selectedoptionalRegionalPackAllChannel.get(k))) {
                        mSelectedEntPackList.remove(selectedoptionalRegionalPackAllChannel.get(k));
                    }
                }
            }
        } else {
            // With nothing collected, all PB entries are dropped, so channels ticked on an earlier
            // tap and since unticked do not remain.
            for (int l = mSelectedEntPackList.size() - 1; l >= 0; l--) {

                if (mSelectedEntPackList.get(l).getAlaCarteType().equalsIgnoreCase("PB")) {
                    mSelectedEntPackList.remove(l);
                }
            }
        }

        // The trailing comma is trimmed from the names only; the codes keep theirs and are closed
        // with "0", so selectedOptionalAlacarte "5," and codes "11,12," give "5,11,12,0".
        if (as[1].endsWith(",")) {
            as[1] = as[1].substring(0, as[1].length() - 1);
        }

        as[0] = selectedOptionalAlacarte + as[0] + "0";

        return as;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen, including Back from the payment screen, so the
        // toolbar shows this screen's heading again.
        mBaseActivity.setToolbarContent(getResources().getString(R.string.add_on_channel_heading));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the running fetch, and a cancelled AsyncTask calls onCancelled
        // instead of onPostExecute, so the result never reaches the destroyed views.
        if (mSingleAlacarteListDataTask != null) {
            mSingleAlacarteListDataTask.cancel(true);
        }
    }


    /**
     * Rebuilds the genre list for the current tab from the full result; every tab switch calls it
     * with the saved list.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> mList) {
        pickByChannelsList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            // Entries of type EP and RP are left out of this screen's list.
            if (!mList.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !mList.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {

                pickByChannelsList.add(mList.get(i));
            }
        }
        prepareListData(pickByChannelsList);
        if (listDataChild != null && listDataChild.size() > 0) {
            List treeMapKeys = new ArrayList<>(listDataChild.keySet());
            Collections.sort(treeMapKeys);
        }
        // HD uses ExpandableListInstallationAdapter and SD uses SDInstallationListAdapter; each
        // call creates a new adapter for the current tab and leaves the other tab's adapter field
        // as it was.
        if(fromSelectedTab==1){
            if (listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);
                listAdapter = new ExpandableListInstallationAdapter(mBaseActivity,listDataHeader, listDataChild,btnContinue);
                expListView.setAdapter(listAdapter);
            } else {

                expListView.setVisibility(View.GONE);
                // When the tab has no genres, the list is hidden and a message for that tab is
                // shown instead.
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_hd_channel_msg));
            }
        }else{
            if (listDataHeader != null && listDataHeader.size() > 0) {
                expListView.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setVisibility(View.GONE);

                mListAdapter = new SDInstallationListAdapter(mBaseActivity, listDataHeader, listDataChild,btnContinue);
                expListView.setAdapter(mListAdapter);


            } else {
                expListView.setVisibility(View.GONE);
                hdtxtNotAvailable.setVisibility(View.VISIBLE);
                hdtxtNotAvailable.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }


    }

    private void prepareListData(ArrayList<OfferPackageDetail> blockDataInfos) {

        // All three collections are replaced, so nothing from the previous tab remains.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, ArrayList<OfferPackageDetail>>();
        listDataChildTemp = new HashMap<String, ArrayList<OfferPackageDetail>>();

        // Distinct genre names are collected in the order they first appear and then sorted
        // alphabetically.
        for (int i = 0; i < blockDataInfos.size(); i++) {
            if (listDataHeader != null) {
                if (!listDataHeader.contains(blockDataInfos.get(i).getGenre()))
                    listDataHeader.add(blockDataInfos.get(i).getGenre());
            } else {
                listDataHeader.add(blockDataInfos.get(i).getGenre());
            }
        }

        if (listDataHeader != null && listDataHeader.size() > 0) {
            Collections.sort(listDataHeader);
        }

        // For each genre, every channel of that genre whose HD flag matches the current tab is
        // copied into a new OfferPackageDetail, so the adapters work on copies and the fetched
        // list stays unchanged.
        for (int i = 0; i < listDataHeader.size(); i++) {
            ArrayList<OfferPackageDetail> lstTemp = new ArrayList<>();
            for (int j = 0; j < blockDataInfos.size(); j++) {
                OfferPackageDetail detail = new OfferPackageDetail();
                if (blockDataInfos.get(j).getGenre().equalsIgnoreCase(listDataHeader.get(i))) {
                    if (blockDataInfos.get(j).getIsHD() == fromSelectedTab) {
                        detail.setOfferPackageDetailId(blockDataInfos.get(j).getOfferPackageDetailId());
                        detail.setGenre(blockDataInfos.get(j).getGenre());
                        detail.setOfferPackageName(blockDataInfos.get(j).getOfferPackageName());
                        detail.setSwPackageCodeZT(blockDataInfos.get(j).getSwPackageCodeZT());
                        detail.setPrice(blockDataInfos.get(j).getPrice());
                        detail.setAlacartePriceWithoutTax(blockDataInfos.get(j).getAlacartePriceWithoutTax());
                        detail.setLockinDays(blockDataInfos.get(j).getLockinDays());
                        detail.setIsExists(blockDataInfos.get(j).getIsExists());
                        detail.setChecked(blockDataInfos.get(j).isChecked());
                        detail.setIsMandatoryFlag(blockDataInfos.get(j).getIsMandatoryFlag());
                        detail.setAssociatedPkgPrice(blockDataInfos.get(j).getAssociatedPkgPrice());
                        detail.setAsscAlacartePriceWithoutTax(blockDataInfos.get(j).getAsscAlacartePriceWithoutTax());
                        detail.setAssociatedPkgID(blockDataInfos.get(j).getAssociatedPkgID());
                        detail.setMinimumOfferMAPCount(blockDataInfos.get(j).getMinimumOfferMAPCount());
                        detail.setMapOfferCountMsg(blockDataInfos.get(j).getMapOfferCountMsg());
                        detail.setIsMAPMessage(blockDataInfos.get(j).getIsMAPMessage());
                        // Every copy is stamped PB, which is how getSelectedAlacarte and
                        // getAnnualPackNorthTotalAmnt recognise channels picked on this screen.
                        detail.setAlaCarteType("PB");
                        lstTemp.add(detail);
                        // Channels that arrive already checked are registered in the static
                        // selection list of the adapter for the current tab.
                        if(fromSelectedTab==1&&blockDataInfos.get(j).isChecked()){
                            ExpandableListInstallationAdapter.selectedcheckboxHDItemList.add(detail);
                        }else if(fromSelectedTab==0&&blockDataInfos.get(j).isChecked()){
                            SDInstallationListAdapter.selectedcheckboxSDItemList.add(detail);
                        }
                    }


                }

            }
            // Both maps hold the same list object for a genre; listDataChildTemp is used only to
            // find the empty ones.
            listDataChild.put(listDataHeader.get(i), lstTemp); // Header, Child data
            listDataChildTemp.put(listDataHeader.get(i), lstTemp);
        }
        // drop genres that have no channels for the selected tab
        for (Map.Entry entry : listDataChildTemp.entrySet()) {
            // On the HD tab, genre A with two HD channels and genre B with only SD channels leave
            // B with an empty list, so B is removed from both listDataChild and listDataHeader;
            // looping over the temp map means listDataChild is never changed while it is being
            // iterated.
            String keyStr = (String) entry.getKey();
            ArrayList<OfferPackageDetail> listt = (ArrayList<OfferPackageDetail>) entry.getValue();
            if (listt != null && listt.size() == 0) {
                listDataChild.remove(keyStr);
                int idx = listDataHeader.indexOf(keyStr);
                listDataHeader.remove(idx);
            }
            Log.d((String) entry.getKey(), entry.getValue().toString());
        }

    }


    /**
     * Shows the payment dialog with its total, wish-to-pay, tax, discount and PIN fields filled
     * from the current selection; Submit validates the input and calls goForRequest.
     */
    public void showPayForm() {
        View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.eprs_transaction_new, null);

        final TextView txtTotalAmount = (TextView) view.findViewById(R.id.txtTotalAmount);
        final EditText txtWishtoPay = (EditText) view.findViewById(R.id.txtWishtoPay);
        final EditText txtEPRSPIN = (EditText) view.findViewById(R.id.txtEPRSPIN);
        final EditText txtMobileNo = (EditText) view.findViewById(R.id.txtMobileNo);

        EditText txtTax = (EditText) view.findViewById(R.id.txtTax);
        LinearLayout layoutBonus = (LinearLayout) view.findViewById(R.id.layoutBonus);
        final EditText edtBonus = (EditText) view.findViewById(R.id.edtBonus);
        LinearLayout layoutDiscount = (LinearLayout) view.findViewById(R.id.layoutDiscount);
        EditText txtDiscount = (EditText) view.findViewById(R.id.txtDiscount);
        btnSubmiteprs = (Button) view.findViewById(R.id.btnSubmiteprs);
        btnCanceleprs = (Button) view.findViewById(R.id.btnCanceleprs);

        // Also resets taxTotalAmount to taxAmount plus the tax part of each ticked channel, which
        // is the tax shown for offers other than L.
        String mTotalAmnt = getTotalAmnt();
        String mAnnualPackNorthTotalAmnt = "";
        String mEMITotalAmnt = "";
        // For offer type L the tax is recomputed from the annual pack, and the amounts depend on
        // whether EMI is chosen and whether the annual pack is already subscribed.
        if (rechargeOfferType.equalsIgnoreCase("L")) {
            taxTotalAmount = 0;
            if (isEMIChecked == 1 && isAnuualPackSub == 0) {
                // getAnnualPackNorthTotalAmnt runs first in each branch because it recomputes
                // totalAlacarteAmnt and annualAddOnTotalTaxAmnt, which the EMI amount and the tax
                // below use.
                mAnnualPackNorthTotalAmnt = getAnnualPackNorthTotalAmnt();
                // EMI on a new annual subscription asks for a quarter of the base price plus the
                // add-on amount, rounded up to a whole number. For example, base 1000 and add-on
                // 120.7 give 250 + 120.7 = 370.7, shown as 371.
                double emiamount = basePackPrice / 4;
                emiamount = emiamount + totalAlacarteAmnt;
                int mEMRAmount = (int) Math.ceil(emiamount);
                mEMITotalAmnt = mEMRAmount + "";
                mTotalAmnt = mEMRAmount + "";


            } else if (isEMIChecked == 1 && isAnuualPackSub == 1) {
                // An existing annual subscriber on EMI pays the remaining EMI plus the add-on
                // amount, each cut to a whole number first: 850.6 and 120.7 give 850 + 120 = 970.
                mAnnualPackNorthTotalAmnt = getAnnualPackNorthTotalAmnt();
                mEMITotalAmnt = ((int) totalRemainingEMIAmnt + (int) totalAlacarteAmnt) + "";
                mTotalAmnt = mEMITotalAmnt;
            } else {
                // Without EMI, both fields show the full annual total.
                mAnnualPackNorthTotalAmnt = getAnnualPackNorthTotalAmnt();
                mEMITotalAmnt = mAnnualPackNorthTotalAmnt;
            }
            // The tax is the tax inside the base price plus the add-on tax: a base of 1180, a base
            // without tax of 1000 and an add-on tax of 36 give 216.
            taxTotalAmount = (basePackPrice - basePackPriceWithoutTax) + annualAddOnTotalTaxAmnt;
        }

        // For L the total field shows the annual total and the wish-to-pay field shows the EMI or
        // full amount; for other offers both start at the same total.
        if (rechargeOfferType.equalsIgnoreCase("L")) {
            txtTotalAmount.setText(mAnnualPackNorthTotalAmnt);
            txtWishtoPay.setText(mEMITotalAmnt);
        } else {
            txtTotalAmount.setText(mTotalAmnt);
            txtWishtoPay.setText(mTotalAmnt);
        }

        // The tax is rounded to at most two decimals.
        DecimalFormat df = new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
        // The formatter uses Locale.US, so the decimal separator is a dot that Double.valueOf can
        // parse; 216.456 becomes "216.46" and then 216.46.
        try {
            taxTotalAmount = Double.valueOf(df.format(taxTotalAmount));

        } catch (NumberFormatException e) {
            taxTotalAmount = 0;
        }
        txtTax.setText(taxTotalAmount + "");

        // With a payment term above 1, the amount and the tax are multiplied by the term and a
        // percentage discount is taken off. For paytermID 3, a total of 500 and a discount of 10,
        // the base becomes 1500, the discount 150 and the payable amount 1350, while the total
        // field shows 1500 and the discount field 150.
        if (paytermID > 1) {
            layoutDiscount.setVisibility(View.VISIBLE);
            int initialAmount = 0;
            try {
                // The total comes from getTotalAmnt; a result that cannot be parsed counts as 0.
                initialAmount = Integer.parseInt(getTotalAmnt());
            } catch (NumberFormatException ex) {
                initialAmount = 0;
            }

            int tempAmount = paytermID * initialAmount;
            int discountAmount = ((int) paytermDiscount * tempAmount) / 100;

            int finalAmount = tempAmount - discountAmount;
            // The bonus row appears only with a multi-term payment, and the bonus field is read
            // only in that case.
            layoutBonus.setVisibility(View.VISIBLE);
            txtTotalAmount.setText((finalAmount + discountAmount) + "");
            txtWishtoPay.setText(finalAmount + "");
            try {
                taxTotalAmount = (taxTotalAmount) * (paytermID);
                taxTotalAmount = Double.valueOf(df.format(taxTotalAmount));

            } catch (NumberFormatException e) {
                taxTotalAmount = 0;
            }
            txtTax.setText(taxTotalAmount + "");
            txtDiscount.setText(discountAmount + "");

        } else {
            layoutDiscount.setVisibility(View.GONE);
        }
        btnSubmiteprs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                try {
                    String epin = txtEPRSPIN.getText().toString().trim();
                    // The total field, after any term multiplication, is the value the
                    // freedom-pack check compares against.
                    int amt = Integer.parseInt(txtTotalAmount.getText().toString());

                    // Reset on every tap, so a bonus from an earlier submit is not carried over; a
                    // bonus field that cannot be parsed leaves it at 0.
                    bonusPoint = 0;
                    try {
                        if (paytermID > 1) {
                            bonusPoint = Integer.parseInt(edtBonus.getText().toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A blank PIN becomes 0 and is rejected further down. A non-numeric PIN is
                    // refused here.
                    int intEpin = 0;
                    try {
                        if (epin.equalsIgnoreCase("")) {
                            intEpin = 0;
                        } else {
                            intEpin = Integer.parseInt(epin);
                        }

                    } catch (Exception e) {
                        mBaseActivity.showAlertFromThread(getResources().getString(R.string.invalid_eprs_alert_msg));
                        return;
                    }

                    // Only process types R, HS and D are validated; any other type goes straight
                    // on with a wish-to-pay amount of 0.
                    if (rechargeProcessType.equalsIgnoreCase("R") ||
                            rechargeProcessType.equalsIgnoreCase("HS") ||
                            rechargeProcessType.equalsIgnoreCase("D")) {
                        if (txtWishtoPay.getText().toString().trim().equalsIgnoreCase("")) {
                            mBaseActivity.showAlertFromThread("Please enter valid amount in Wish to pay.");
                            return;
                        }
                        // A non-numeric amount counts as 0 and the next check refuses it.
                        int wishToPayAmount = 0;
                        try {
                            wishToPayAmount = Integer.parseInt(txtWishtoPay.getText().toString());
                        } catch (NumberFormatException ex) {
                            wishToPayAmount = 0;
                            ex.printStackTrace();
                        }
                        if (wishToPayAmount <= 0) {
                            mBaseActivity.showAlertFromThread(getResources().getString(R.string.invalid_amount_alert_msg));
                            return;
                        }
                        // With STATUS 2 any wish-to-pay amount under 100 is refused.
                        if (Constant.STATUS == 2) {
                            if (wishToPayAmount < 100) {
                                mBaseActivity.showAlert(getString(R.string.minimum_recharge_amnt) + " Rs.100");
                                return;
                            }
                        }
                        // A bonus of 0 is allowed; any other value must be 95, 100, 200, 300, 400
                        // or 500.
                        if (bonusPoint > 0 && (bonusPoint != 100 && bonusPoint != 200 && bonusPoint != 300 && bonusPoint != 400 && bonusPoint != 500 && bonusPoint != 95)) {
                            mBaseActivity.showAlertFromThread(getResources().getString(R.string.bonus_point_option_msg));
                            return;
                        }
                        // The checks run in order and only the first failure is shown. For a new
                        // annual pack on EMI, the amount must reach a quarter of the base price
                        // plus the add-on amount: base 1000 and add-on 120.7 need 370.7, so 371
                        // passes and 370 is refused.
                        if (rechargeOfferType.equalsIgnoreCase("L") && isEMIChecked == 1 && isAnuualPackSub == 0 && (double) wishToPayAmount < (basePackPrice / 4) + totalAlacarteAmnt) {
                            mBaseActivity.showAlertFromThread("Wish to pay amount must be " + ((basePackPrice / 4) + totalAlacarteAmnt) + " or more.");
                            return;
                        } else if (rechargeOfferType.equalsIgnoreCase("L") && isEMIChecked == 1 && isAnuualPackSub == 1 && (double) wishToPayAmount < totalRemainingEMIAmnt) {
                            mBaseActivity.showAlertFromThread("Wish to pay amount must be " + totalRemainingEMIAmnt + " or more.");
                            return;
                        } else if (rechargeOfferType.equalsIgnoreCase("L") && isEMIChecked != 1 && isAnuualPackSub == 0 && (wishToPayAmount + mPackagePriceDetails.getUnusedBalance()) < basePackPrice) {
                            mBaseActivity.showAlertFromThread("Your unused amount Rs." + mPackagePriceDetails.getUnusedBalance() + ",so the wish to pay amount must be greater or equal to Rs." + basePackPrice);
                            return;
                        } else if (!rechargeOfferType.equalsIgnoreCase("L") && freedomPackFlag == 1 && (wishToPayAmount + currentAmntBalance) < amt) {
                            mBaseActivity.showAlertFromThread("Subscriber is in freedom pack,so minimum required amount should be Rs." + amt);
                            return;
                        } else if (txtMobileNo.getText().toString().trim().equalsIgnoreCase("")) {
                            mBaseActivity.showAlertFromThread(getResources().getString(R.string.blank_mobile_no_msg));
                            return;
                        } else if (txtMobileNo.getText().toString().trim().length() < 10) {
                            mBaseActivity.showAlertFromThread(getResources().getString(R.string.validate_mobile_no_msg));
                            return;
                        } else if (mBaseActivity.mobiValidate(txtMobileNo.getText().toString()) == false) {
                            mBaseActivity.showAlertFromThread(getResources().getString(R.string.validate_mobile_no_msg));
                            return;
                        } else if (epin.length() == 0) {
                            mBaseActivity.showAlertFromThread(getResources().getString(R.string.blank_eprs_msg));
                            return;
                        } else if (SettingsServices.checkEPin(intEpin, mBaseActivity) == false) {
                            mBaseActivity.showAlertFromThread(getResources().getString(R.string.invalid_eprs_alert_msg));
                            return;
                        } else if (Constant.isPaymentRequired > 0 && Constant.STATUS == 1 && (wishToPayAmount < 10 && Constant.selectedChannelFlagFMap == true)) {
                            mBaseActivity.showAlert(getString(R.string.minimum_recharge_amnt) + " Rs.10");
                            return;
                        } else if (Constant.isPaymentRequired > 0 && Constant.STATUS == 2 && (wishToPayAmount < 100 && Constant.selectedChannelFlagFMap == true)) {
                            mBaseActivity.showAlert(getString(R.string.minimum_recharge_amnt) + " Rs.100");
                            return;
                        } else {
                            // The customer number is stored before goForRequest so it goes into
                            // the bundle, and the dialog is closed only after navigation has
                            // started.
                            custMobileNo = txtMobileNo.getText().toString().trim();
                            goForRequest(wishToPayAmount, false);
                            dialogPay.cancel();
                        }
                    } else {
                        goForRequest(0, false);
                        dialogPay.cancel();
                    }
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        btnCanceleprs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialogPay.cancel();

            }
        });

        // The dialog is created after the listeners, which close it through dialogPay; each call
        // replaces dialogPay with the new dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity)
                .setView(view);
        dialogPay = builder.create();
        dialogPay.show();
    }

    /**
     * Builds the bundle for FragmentRechargeUpgradePayment from the fields and the current
     * selection, then replaces this fragment with that screen.
     */
    private void goForRequest(int wishamt, boolean fromForm) {
        // This local alacartePackList shadows the field, so the value that came in the arguments
        // is not used here.
        String alacartePackList = "";
        try {
            ArrayList<String> mPackList = new ArrayList<>();
            // Joins the package codes of every element collected on Continue: codes 11 and 12 with
            // additional packages "30,31" give "11,12,30,31".
            for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++) {
                mPackList.add(selectedoptionalRegionalPackAllChannel.get(i).getSwPackageCodeZT() + "");
            }
            alacartePackList = TextUtils.join(",", mPackList);

            // Additional packages are appended only when present, when the offer type is not L and
            // when SWITCH_APP is not 2.
            if (!(selectedAdditionalPackageList.trim().equalsIgnoreCase("")) && selectedAdditionalPackageList.length() > 0
                    && !rechargeOfferType.equalsIgnoreCase("L")
                    && ApplicationProperties.getInstance().SWITCH_APP != 2) {
                alacartePackList = alacartePackList + "," + selectedAdditionalPackageList;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The total is recomputed, which also refreshes totalAlacarteAmnt before it goes into the
        // bundle; if parsing fails, the total from the arguments is used.
        int finalTotalAmount = 0;
        try {
            if (rechargeOfferType.equalsIgnoreCase("L")) {
                finalTotalAmount = Integer.parseInt(getAnnualPackNorthTotalAmnt());
            } else {
                finalTotalAmount = Integer.parseInt(getTotalAmnt());
            }
        } catch (Exception e) {
            finalTotalAmount = totalAmnt;
        }
        FragmentRechargeUpgradePayment mFragment = new FragmentRechargeUpgradePayment();

        // The keys mirror those read in GetBundleData, so the next screen gets the request
        // unchanged apart from the recomputed total, the wish-to-pay amount, the package lists and
        // the customer number.
        Bundle bundle = new Bundle();
        bundle.putString("vcno", vcno);
        bundle.putInt("smsID", smsID);
        bundle.putInt("subscriberSchemeID", subscriberSchemeID);
        bundle.putInt("virtualPackID", virtualPackID);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
        bundle.putInt("langZoneID", langZoneID);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferID);
        bundle.putInt("zonalPackID", zonalPackID);
        bundle.putInt("offerPackageID", offerPackageID);
        bundle.putString("selectedAdditionalPackageList", selectedAdditionalPackageList);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        bundle.putInt("totalAmnt", finalTotalAmount);
        bundle.putDouble("totalAlacarteAmnt", totalAlacarteAmnt);
        bundle.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
        bundle.putParcelable("PackagePriceDetails", mPackagePriceDetails);
        bundle.putString("selectedOptionalAlacarte", selectedOptionalAlacarte);
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putBoolean("isAdv", isAdv);
        bundle.putInt("amntWishToPay", wishamt);
        bundle.putString("alacartePackList", alacartePackList);
        bundle.putString("EntalacartePacksName", EntalacartePacksName);
        bundle.putString("selectedOptionalAlacarteName", optionalAlacarteName);
        bundle.putString("custMobileNo", custMobileNo);
        bundle.putString("RegionalPacksName", RegionalPacksName);
        bundle.putString("rechargeOfferType", rechargeOfferType);
        bundle.putString("tobeFreeAlacarteId", "");
        bundle.putInt("tobeFreeAlacarteAmnt", tobeFreeAlacarteAmnt);
        bundle.putInt("paytermID", paytermID);
        Log.d("paytermID", "paytermID55==" + paytermID);
        bundle.putInt("bonusPoint", bonusPoint);
        bundle.putDouble("BasePackPrice", basePackPrice);
        bundle.putInt("bizOperationType", bizOperationType);
        bundle.putInt("isEMIChecked", isEMIChecked);
        bundle.putInt("isAnuualPackSub", isAnuualPackSub);
        bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        // Stays null, and an empty list is sent, when Continue has not built a selection.
        ArrayList<OfferPackageDetail> selectedPackagesBlockData = null;
        if (selectedoptionalRegionalPackAllChannel != null) {
            selectedPackagesBlockData = new ArrayList<>();
            if (selectedPackagesBlockData.size() > 0) {
                selectedPackagesBlockData.clear();
            }
            for (int k = 0; k < selectedoptionalRegionalPackAllChannel.size(); k++) {

                OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                offerPackageDetail.setOfferPackageDetailId(selectedoptionalRegionalPackAllChannel.get(k).getOfferPackageDetailId());
                offerPackageDetail.setGenre(selectedoptionalRegionalPackAllChannel.get(k).getGenre());
                offerPackageDetail.setOfferPackageName(selectedoptionalRegionalPackAllChannel.get(k).getOfferPackageName());
                offerPackageDetail.setSwPackageCodeZT(selectedoptionalRegionalPackAllChannel.get(k).getSwPackageCodeZT());
                offerPackageDetail.setPrice(selectedoptionalRegionalPackAllChannel.get(k).getPrice());
                offerPackageDetail.setAlacartePriceWithoutTax(selectedoptionalRegionalPackAllChannel.get(k).getAlacartePriceWithoutTax());
                offerPackageDetail.setLockinDays(selectedoptionalRegionalPackAllChannel.get(k).getLockinDays());
                offerPackageDetail.setIsExists(selectedoptionalRegionalPackAllChannel.get(k).getIsExists());
                offerPackageDetail.setIsMandatoryFlag(selectedoptionalRegionalPackAllChannel.get(k).getIsMandatoryFlag());
                offerPackageDetail.setAssociatedPkgPrice(selectedoptionalRegionalPackAllChannel.get(k).getAssociatedPkgPrice());
                offerPackageDetail.setAssociatedPkgID(selectedoptionalRegionalPackAllChannel.get(k).getAssociatedPkgID());
                offerPackageDetail.setAlaCarteType("PB");
            }
            // The list sent on is a new list holding the elements of mSelectedEntPackList, so
            // later changes to mSelectedEntPackList do not alter it.
            ArrayList<OfferPackageDetail> mHDDataAll = new ArrayList<OfferPackageDetail>();
            mHDDataAll.addAll(mSelectedEntPackList);
            selectedPackagesBlockData = mHDDataAll;

        }
        // Keeps the first element for each package code: codes 11, 12, 11 give 11, 12.
        List<OfferPackageDetail> outputList = new ArrayList<OfferPackageDetail>();
        if (selectedPackagesBlockData != null && selectedPackagesBlockData.size() > 0) {
            for (OfferPackageDetail tempDetails : selectedPackagesBlockData) {
                boolean isFound = false;
                // skip packages whose code is already in the output list
                for (OfferPackageDetail det : outputList) {
                    if (det.getSwPackageCodeZT() == tempDetails.getSwPackageCodeZT()) {
                        isFound = true;
                        break;
                    }

                }
                if (!isFound) outputList.add(tempDetails);
            }
        }

        bundle.putSerializable("SelectedEntertainmentObjectList", (ArrayList<OfferPackageDetail>) outputList);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", SelectedFreeMeraApnaObjectList);
        // mobileNo is passed on under the same condition under which it was read.
        if (rechargeProcessType.equalsIgnoreCase("D")||isAdv)
            bundle.putString("mobileNo", mobileNo);

        mFragment.setArguments(bundle);
        // The payment screen replaces this one and goes on the back stack, so Back returns here
        // with the kept view; commitAllowingStateLoss lets the commit go ahead even after the
        // activity state has been saved.
        mBaseActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_place_holder, mFragment, "FragmentrechargeSelAlacarte")
                .addToBackStack("FragmentrechargeSelAlacarte").commitAllowingStateLoss();

        // This screen is also popped, but only when fromForm is true.
        if (fromForm) {
            getFragmentManager().popBackStack();
        }

    }

    /**
     * Returns the annual total, the base price plus the add-on amount rounded to a whole number,
     * and as a side effect resets and recomputes totalAlacarteAmnt and annualAddOnTotalTaxAmnt.
     */
    private String getAnnualPackNorthTotalAmnt() {
        double mAmnt = basePackPrice;
        double tempPkgAmnt = 0;
        double tempRegnlPkg = 0;
        totalAlacarteAmnt = 0;
        annualAddOnTotalTaxAmnt = 0;
        // A month count of 0 is treated as 1, so the add-on amounts are not multiplied to zero.
        int initMonthCnt = mPackagePriceDetails.getMonthCount();
        if (initMonthCnt == 0) {
            initMonthCnt = 1;
        }
        if (mSelectedEntPackList != null && mSelectedEntPackList.size() > 0) {
            tempPkgAmnt = 0;
            tempRegnlPkg = 0;
            for (int i = 0; i < mSelectedEntPackList.size(); i++) {
                // Channels picked here (type PB) are priced at their associated package when the
                // selection exceeds the MAP minimum; other entries use their own price. The PB
                // test comes first, so the first element of the selection list is read only for PB
                // entries.
                if (mSelectedEntPackList.get(i).getAlaCarteType().equalsIgnoreCase("PB") && (selectedoptionalRegionalPackAllChannel.size() > selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount())) {
                    tempPkgAmnt = tempPkgAmnt + mSelectedEntPackList.get(i).getAssociatedPkgPrice();
                    tempRegnlPkg = tempRegnlPkg + mSelectedEntPackList.get(i).getAsscAlacartePriceWithoutTax();
                } else {
                    tempPkgAmnt = tempPkgAmnt + mSelectedEntPackList.get(i).getPrice();
                    tempRegnlPkg = tempRegnlPkg + mSelectedEntPackList.get(i).getAlacartePriceWithoutTax();
                }


            }
        }
        // The add-on amount is the month count times the summed price, less the minimum limit for
        // each month: 12 months, a sum of 150 and a limit of 100 give 600. The tax is that amount
        // less the same sum without tax: sums of 127 and 85 give 504, so the tax is 96, and a base
        // of 1180 gives a total of 1780.
        tempPkgAmnt = (initMonthCnt * tempPkgAmnt) - (mPackagePriceDetails.getAlaCarteMinLimit() * initMonthCnt);
        totalAlacarteAmnt = tempPkgAmnt;
        annualAddOnTotalTaxAmnt = tempPkgAmnt - ((initMonthCnt * tempRegnlPkg) - (initMonthCnt * mPackagePriceDetails.getMinPriceValueWithoutTax()));
        mAmnt = mAmnt + totalAlacarteAmnt;
        return Math.round(mAmnt) + "";
    }

    /**
     * Returns the argument total plus the price of each ticked channel, rounded, and sets
     * taxTotalAmount to taxAmount plus the tax part of those prices.
     */
    private String getTotalAmnt() {
        double mAmnt = totalAmnt;
        double tempRegnlPkg = 0;
        taxTotalAmount = 0;
        taxTotalAmount = taxAmount;
        if (selectedoptionalRegionalPackAllChannel != null && selectedoptionalRegionalPackAllChannel.size() > 0) {
            for (int i = 0; i < selectedoptionalRegionalPackAllChannel.size(); i++) {
                if (selectedoptionalRegionalPackAllChannel.get(i).isChecked()) {
                    // The same MAP rule picks between the associated package price and the
                    // channel's own price. A total of 300 and two ticked channels at 59 each, 50
                    // without tax, with no more than the minimum selected, give 418 and add 18 to
                    // the tax.
                    if (selectedoptionalRegionalPackAllChannel.size() > selectedoptionalRegionalPackAllChannel.get(0).getMinimumOfferMAPCount()) {
                        mAmnt = mAmnt + selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgPrice();
                        tempRegnlPkg = tempRegnlPkg + (selectedoptionalRegionalPackAllChannel.get(i).getAssociatedPkgPrice() - selectedoptionalRegionalPackAllChannel.get(i).getAsscAlacartePriceWithoutTax());
                    } else {
                        mAmnt = mAmnt + selectedoptionalRegionalPackAllChannel.get(i).getPrice();
                        tempRegnlPkg = tempRegnlPkg + (selectedoptionalRegionalPackAllChannel.get(i).getPrice() - selectedoptionalRegionalPackAllChannel.get(i).getAlacartePriceWithoutTax());
                    }
                }
            }
        }

        taxTotalAmount = taxTotalAmount + tempRegnlPkg;
        return Math.round(mAmnt) + "";
    }


    /**
     * Shows the MAP message in a dialog that Back and outside touches cannot dismiss.
     */
    private void mapNewPriceInfoAlert(String message) {


        final Dialog paytermConfirmationDialog = new Dialog(mBaseActivity);
        paytermConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        paytermConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paytermConfirmationDialog.setContentView(R.layout.dialog_downgrade);
        paytermConfirmationDialog.setTitle("");
        TextView tv = (TextView) paytermConfirmationDialog.findViewById(R.id.dialog_tv);
        tv.setText(message);
        TextView linkurlAction = (TextView) paytermConfirmationDialog.findViewById(R.id.linkurlclick);
        linkurlAction.setPaintFlags(linkurlAction.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        linkurlAction.setVisibility(View.GONE);
        Button btnPay = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_positive_btn);
        Button btnCancel = (Button) paytermConfirmationDialog.findViewById(R.id.dialog_negative_btn);
        btnCancel.setTextSize(12);
        btnPay.setTextSize(12);

        // The negative button carries on, straight to goForRequest for process type D or to the
        // payment form otherwise, while the positive button only closes the dialog and leaves the
        // user on the channel list.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();
                if (rechargeProcessType.equalsIgnoreCase("D")) {
                    goForRequest(amntWishToPay, false);

                } else {
                    showPayForm();
                }
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paytermConfirmationDialog.dismiss();
            }
        });
        // The dialog is not shown when the activity is finishing, since a dialog cannot attach to
        // a window that is going away.
        if (!mBaseActivity.isFinishing()) {
            paytermConfirmationDialog.setCancelable(false);
            paytermConfirmationDialog.show();
        }

    }

    @Override
    public void clickToAdsOn(OfferPackageDetail detail, int position, int swipeDirection) {

    }


    /**
     * Fetches the paid add-on channels for this box in the background and shows them when done;
     * failures are kept in isError and errorStr and reported on the main thread.
     */
    class SingleAlacarteListDataTask extends AsyncTask<Integer, Void, ArrayList<OfferPackageDetail>> {
        private boolean isError=false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress box is shown while the request runs and hidden again in onPostExecute.
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.VISIBLE);

        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Integer... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            // The connection check runs on the worker thread; without a connection, the network
            // message becomes the error.
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mInstllRequest = new InstallationRequest();
                    List<OfferPackageDetail> mPackList = new ArrayList<>();
                    int subSchemeID = paytermID;
                    int subscriberCode = LoginServices.getUserId(mBaseActivity);
                    int SubStateID = SubscriberStateID;
                    String boxNo = vcno;
                    ArrayList<String> mlist = new ArrayList<>();
                    String AddOnID = "";
                    // The exclusion list is the codes of the packages already chosen, so codes 11
                    // and 12 give "11,12"; with none chosen, the value from the arguments is kept.
                    if (mSelectedEntPackList != null && mSelectedEntPackList.size() > 0) {

                        for (int i = 0; i < mSelectedEntPackList.size(); i++) {
                            mlist.add(mSelectedEntPackList.get(i).getSwPackageCodeZT() + "");
                        }
                        AddOnID = TextUtils.join(",", mlist);
                        excludeListhdregionalstr = AddOnID;
                    }

                    ArrayList<String> mlistFree = new ArrayList<>();
                    String FreeID = "";

                    // Detail ids from SelectedFreeMeraApnaObjectList are appended after a comma:
                    // "11,12" and id 7 give "11,12,7".
                    if (SelectedFreeMeraApnaObjectList != null && SelectedFreeMeraApnaObjectList.size() > 0) {
                        for (int i = 0; i < SelectedFreeMeraApnaObjectList.size(); i++) {
                            mlistFree.add(SelectedFreeMeraApnaObjectList.get(i).getOfferPackageDetailId() + "");
                        }
                        FreeID = TextUtils.join(",", mlistFree);
                    }
                    if (FreeID.length() > 0) {
                        excludeListhdregionalstr = excludeListhdregionalstr + "," + FreeID;
                    }
                    // A virtual pack id above 0 marks the request as new, which is sent as 1.
                    boolean isNew = false;
                    if (virtualPackID > 0) {
                        isNew = true;
                    }

                     // paytermID is sent in the place of subSchemeID; a successful request returns
                     // from here, so null is returned only after an error.
                     return mInstllRequest.getPaidAddOnChannelListRecharge(smsID,
                            subscriberSchemeID,
                            langZoneID,
                            0,
                            excludeListhdregionalstr,
                            subSchemeID,
                            1,
                            subscriberCode,
                            SubStateID,
                            "SR",
                            boxNo,
                            virtualPackID,
                            isNew?1:0,
                            0);
                }catch (CustomException customException) {
                    // Errors are only recorded here, because views can be touched only from
                    // onPostExecute.
                    isError = true;
                    errorStr = customException.getMessage();
                } catch (Exception ex) {
                    isError = true;
                    errorStr = ex.getMessage();
                }
            }else{
                isError = true;
                errorStr =getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> blockDataInfos) {

            // Saved even when null, so the tab handlers later show the blank message instead of
            // rebuilding the list.
            SavedOfferPakgList = blockDataInfos;
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.GONE);
            // An error takes precedence over any data; an empty or missing list shows the blank
            // add-on message, and otherwise the current tab, HD at start, is populated.
            if(isError){
                mBaseActivity.showAlert(errorStr);
            }else if(blockDataInfos!=null&&blockDataInfos.size()>0){
                populateChannels(blockDataInfos);
            }else{
                mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));

            }


        }

    }





}

/*
 * Loads the paid add-on channels a subscriber can buy, shows them grouped by genre in an
 * expandable list split into HD and SD tabs, and walks the chosen channels through a payment
 * check. onCreateView finds the views and calls setupViews, which reads the argument bundle, wires
 * the listeners and calls fetchAddOnChannels; a successful reply is cached in addOnPackages and
 * drawn by showChannels through groupChannelsByGenre. Continue gathers ticked packages from both
 * adapters, runs AddOnSwapTask to swap package codes, then showEprsDialog checks the amount,
 * mobile number and PIN and calls validateFixPayment. That reply leads, sometimes through
 * confirmPaytermSwap, to openPickChannelFragment, which hands the accumulated fields to the next
 * screen. Static selection collections on AddOnChannelFragment and both adapters are shared across
 * screens and are cleared in onCreate.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.adapter.PrimaryPackageListAdapter;
import app.adapter.SecondaryPackageListAdapter;

import com.google.gson.Gson;
import app.session.PackageSwapService;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.config2.ChannelIds;
import app.util.DialogHelper2;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.PaidAddonChannelV3.PaidAddonChannelV3Request;
import in.evrolor.model.PaidAddonChannelV3.PaidAddonChannelV3Response;
import in.evrolor.model.Subscriber;
import in.evrolor.model.ValidateFixPayment.ValidateFixPaymentRequest;
import in.evrolor.model.ValidateFixPayment.ValidateFixPaymentResponse;
import in.evrolor.utilities.CustomException;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AddOnChannelFragment2 extends BaseFragment {


    private TextView headingText;

    private View rootView;

    private LinearLayout taxLayout;

    /**
     * Pack names from the bundle, returned in slot 1 of collectSelectedPackageCodes only when the
     * bundle's code list is not empty.
     */
    private String alacartePackNames;

    private int stateId;

    private String mobileNo;

    private LinearLayout loadProgressBox;

    private TextView taxLabel;



    /**
     * Text shown in taxLabel when taxDisplayFlag is 1; it is also forwarded to the confirmation
     * screen.
     */
    private String taxMessage;

    /**
     * Tax shown in the payment dialog, rebuilt on each computeTotalAmount call from
     * taxPriceForAddOn plus each ticked package's price minus its price without tax.
     */
    private double taxOnAddOns;

    private int taxDisplayFlag;

    private BaseDashboardActivity dashboardActivity;

    /**
     * Paid list passed in by the previous screen; this fragment only carries it through to the
     * confirmation screen.
     */
    private ArrayList<BOAlacarteItem> selectedPaidList;

    private Button continueButton;


    /**
     * Expandable list whose adapter is swapped for a new HD or SD adapter each time showChannels
     * runs.
     */
    ExpandableListView channelList;

    /**
     * Sorted genre names for the current tab; after groupChannelsByGenre it holds only genres that
     * have at least one channel on that tab.
     */
    List<String> genres;

    /**
     * Exists only once the HD tab has been drawn with at least one genre; Continue reads
     * selections from it when it is not null.
     */
    PrimaryPackageListAdapter hdChannelAdapter;

    /**
     * Whole-rupee amount the user typed, truncated from the dialog value; compared with the
     * server's required amount in validateFixPayment.
     */
    private int wishToPay;

    private Integer zoneId;


    /**
     * Ticked packages from both adapters, HD first, rebuilt on every Continue click; later checks
     * read element 0 for the MAP rules.
     */
    ArrayList<OfferPackageDetail> selectedPackages;

    private String regionalPacksName;

    private AlertDialog eprsDialog;

    /**
     * Comma-separated package codes: starts from the bundle, gets ticked codes appended in
     * collectSelectedPackageCodes, is rewritten with swap codes by AddOnSwapTask, then is sent to
     * validateFixPayment and forwarded.
     */
    private String alacartePackList;

    private int smsId;

    /**
     * Set on submit by parsing the rounded total string from computeTotalAmount; forwarded as an
     * int.
     */
    double totalAmount;

    private Button submitEprsButton;

    /**
     * Defaults to 1 both here and when the bundle has no paytermID; sent as the pay-term flag of
     * the channel request.
     */
    private int payTermId;

    private Subscriber subscriber;

    private Button cancelEprsButton;

    /**
     * Value read from PreferenceReader.getStoredInt in onCreateView and sent as the user id of the
     * channel request.
     */
    private Integer zoneIdValue;

    private String rechargeOfferType;

    /**
     * Base amount that computeTotalAmount starts from; it is also sent alone as the new package
     * amount to validateFixPayment.
     */
    private double alacarteAmount;

    private Bundle arguments;

    private String subscriberCode;

    private String[] packageCodeArray;

    private String excludedPackageIds;

    private Button cancelButton;

    /**
     * Tax passed in from the previous screen; showEprsDialog rounds it to two decimals before
     * computeTotalAmount uses it as the tax base.
     */
    private double taxPriceForAddOn;

    private int currentSchemeId;

    private ArrayList<OfferPackageDetail> selectedFreeList;

    private TextView hdTabText;

    /**
     * Genre to channel copies for the current tab; genres with no channels on that tab are
     * removed.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> channelsByGenre;

    /**
     * Holds the same list objects as channelsByGenre but keeps empty genres, so the cleanup loop
     * can walk it while removing entries from channelsByGenre.
     */
    HashMap<String, ArrayList<OfferPackageDetail>> channelsByGenreCopy;

    private SecondaryPackageListAdapter sdChannelAdapter;

    private Button clearButton;

    /**
     * Total pay-term add-on price taken from the first swap result; reset to 0 on each swap reply
     * that has no error.
     */
    private double packageSwapAmount;

    RelativeLayout hdTab ;

    RelativeLayout sdTab;

    private TextView sdTabText;

    private String selectedOptionalAddOn;

    private ArrayList<OfferPackageDetail> entertainmentList;

    private ArrayList<OfferPackageDetail> freeEntertainmentList;

    private TextView emptyText;

    private double taxAmount;

    private int isHdSubscriber;

    private double newPackageAmount;

    private Integer schemeIdValue;

    /**
     * 1 while the HD tab is active, 0 for SD; groupChannelsByGenre keeps only channels whose
     * getIsHD equals this value.
     */
    private int isHdTab;

    ArrayList<OfferPackageDetail> filteredPackages;

    /**
     * Full channel list from the last successful fetch; both tab clicks redraw from it without
     * another request.
     */
    private ArrayList<OfferPackageDetail> addOnPackages;

    private String subscriberLabel;

    /**
     * True only between onResume and onPause; openPickChannelFragment does nothing while it is
     * false.
     */
    private boolean isResumed;

    /**
     * Subscription of the channel fetch, kept so onDestroy can dispose it.
     */
    private Disposable addOnChannelsDisposable;

    /**
     * Gives string fields empty values and numbers zero, apart from payTermId which is 1, so code
     * that runs before or without a bundle works on those defaults.
     */
    public AddOnChannelFragment2() {
        filteredPackages = null;
        totalAmount = 0.0;
        packageSwapAmount = 0.0;
        zoneIdValue = 0;
        subscriberCode = "";
        this.zoneId = 0;
        this.isHdSubscriber = 0;
        this.excludedPackageIds = "";
        this.rechargeOfferType = "";
        this.payTermId = 1;
        this.smsId = 0;
        this.newPackageAmount = 0.0;
        this.taxDisplayFlag = 0;
        this.taxMessage = "";
        this.wishToPay = 0;
        this.alacartePackList = "";
        this.alacartePackNames = "";
        this.entertainmentList = null;
        this.freeEntertainmentList = null;
        this.regionalPacksName = "";
        this.packageCodeArray = null;
        this.stateId = 0;
        this.taxPriceForAddOn = 0.0;
        this.mobileNo = "";
        this.alacarteAmount = 0;
        this.schemeIdValue = 0;
        this.isHdTab = 0;
        addOnPackages = new ArrayList<>();
        subscriberLabel = "";
        isResumed = false;
    }



    /**
     * Rebuilds the code list: when a bundle exists it resets alacartePackList to the bundle value,
     * so repeated calls do not stack codes, then appends each ticked package's swPackageCodeZT
     * followed by a comma. Example: bundle "A1," with B and C ticked gives "A1,B,C,". Returns a
     * two-slot array of the final list and the pack names; Continue ignores the return value and
     * relies on the field.
     */
    private String[] collectSelectedPackageCodes(){
        if (arguments != null) {
            alacartePackList = arguments.getString("alacartePackList");
        }
        String[] packcodeser ={"",""};
        // Slot 1 gets the pack names only when the bundle supplied codes; otherwise both slots
        // stay empty until slot 0 is set below.
        if(!alacartePackList.equalsIgnoreCase("")){
            packcodeser[0] = alacartePackList;
            packcodeser[1] = alacartePackNames;
        }
        if(selectedPackages != null && selectedPackages.size() > 0){
            for (int i=0;i<selectedPackages.size();i++){
                if(selectedPackages.get(i).isChecked()){
                    alacartePackList += selectedPackages.get(i).getSwPackageCodeZT() + ",";
                }
            }
        }
        if (excludedPackageIds.endsWith(",")) {
            excludedPackageIds = excludedPackageIds.substring(0, excludedPackageIds.length() - 1);
        }
        // Slot 0 is always replaced by the full list, so the earlier assignment only affects slot
        // 1.
        packcodeser[0] = alacartePackList;
        return packcodeser;
    }

    /**
     * Adds the ticked packages to alacarteAmount and returns the rounded total as text, also
     * rebuilding taxOnAddOns. If the number of selected packages is above the first package's
     * minimum MAP count, each ticked package counts at its associated-package price; otherwise it
     * counts at its own price. Example: alacarteAmount 100 and two ticked packages at 20 (17
     * without tax) with a minimum count of 2: 2 is not above 2, so the total is 140 and 3 + 3 = 6
     * is added to the tax.
     */
    private String computeTotalAmount(){
        double totalV = alacarteAmount;
        // Starting again from taxPriceForAddOn on every call stops tax from piling up when the
        // dialog is opened more than once.
        taxOnAddOns = 0.0;
        taxOnAddOns = taxPriceForAddOn;
        double sumWithoutTax = 0.0;
        if(selectedPackages != null && selectedPackages.size() > 0){
            for (int i=0;i < selectedPackages.size();i++){
                if(selectedPackages.get(i).isChecked()){
                    // The test uses the list size and the first element's count for every package,
                    // so all ticked packages take the same price branch.
                    if(selectedPackages.size() > selectedPackages.get(0).getMinimumOfferMAPCount()) {
                        totalV += selectedPackages.get(i).getAssociatedPkgPrice();
                        double associatedPkgWithoutTax = selectedPackages.get(i).getAsscAlacartePriceWithoutTax();
                        sumWithoutTax += (selectedPackages.get(i).getAssociatedPkgPrice() - associatedPkgWithoutTax);
                    }else{
                        totalV += selectedPackages.get(i).getPrice();
                        double alacarteWithoutTax = selectedPackages.get(i).getAlacartePriceWithoutTax();
                        sumWithoutTax += (selectedPackages.get(i).getPrice() - alacarteWithoutTax);
                    }
                }
            }
        }
        taxOnAddOns += sumWithoutTax;
        // Math.round gives a long, so the text has no decimals: 140.5 becomes "141" and 140.4
        // becomes "140".
        return ""+Math.round(totalV);
    }


    /**
     * Reads the bundle, wires the Continue, Cancel and tab listeners, and starts the first channel
     * fetch. It uses the view fields, so it must run after onCreateView has found them.
     */
    private void setupViews() {
        arguments = getArguments();
        if (arguments != null) {
            // If any read or cast throws, the remaining reads and the tax toggle are skipped and
            // the fields keep their constructor defaults.
            try {
                this.smsId = getArguments().getInt("SubscriberSMSID", 0);
                this.currentSchemeId = getArguments().getInt("SubscriberCurrentSchemeID", 0);
                this.zoneId = getArguments().getInt("SubscriberZoneID", 0);
                this.isHdSubscriber = getArguments().getInt("isHDSubs", 0);
                this.selectedOptionalAddOn = getArguments().getString("selectedOptionalAlacarte");
                this.wishToPay = getArguments().getInt("amountWishToPay", 0);
                this.taxPriceForAddOn = getArguments().getDouble("taxPriceForAddOn", 0);
                this.alacartePackList = getArguments().getString("alacartePackList");
                if(rechargeOfferType == null){
                    this.rechargeOfferType = "";
                }else
                this.rechargeOfferType = getArguments().getString("rechargeOfferType");
                this.payTermId = getArguments().getInt("paytermID", 1);
                this.taxMessage = getArguments().getString("taxMessage", "");
                this.taxDisplayFlag = getArguments().getInt("isTAXDisplayFlag", 0);
                this.alacartePackNames = getArguments().getString("alacartePacksName");
                this.taxAmount = getArguments().getDouble("taxAmount");
                this.regionalPacksName = getArguments().getString("RegionalPacksName");
                this.stateId = getArguments().getInt("SubscriberStateID");
                // Keeps a copy of the current scheme id, which is forwarded as
                // SubscriberCurrentSchemeID.
                this.schemeIdValue = this.currentSchemeId;
                this.entertainmentList = (ArrayList) arguments.getSerializable("SelectedEntertainmentObjectList");
                this.subscriber = (Subscriber) arguments.getSerializable("oSubscriber");
                this.alacarteAmount = getArguments().getDouble("alacarteAmount");
                this.selectedPaidList = (ArrayList<BOAlacarteItem>) arguments.getSerializable("mSelectedPaidListObj");
                this.selectedFreeList = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedFreeMeraApnaObjectList");

                // Only the value 1 shows the tax message; any other value hides the tax row and
                // clears its text.
                if (taxDisplayFlag == 1) {
                    taxLayout.setVisibility(View.VISIBLE);
                    taxLabel.setText(""+taxMessage);
                } else {
                    taxLayout.setVisibility(View.GONE);
                    taxLabel.setText("");
                }
            } catch (Exception e) {

            }
        }

        continueButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click starts a new list, so packages unticked since the last click drop
                // out.
                selectedPackages = new ArrayList<>();
                ArrayList<OfferPackageDetail> hdSelected = null;
                ArrayList<OfferPackageDetail> sdSelected = null;
                if(hdChannelAdapter != null) {
                    // Each adapter that exists is asked to gather its ticked packages before its
                    // details are read; an adapter that was never built contributes nothing.
                    hdChannelAdapter.collectSelectedPackages();
                    hdSelected = new ArrayList<>();
                    hdSelected = hdChannelAdapter.getSelectedDetails();
                }
                if(sdChannelAdapter != null) {
                    sdChannelAdapter.collectSelectedPackages();
                    sdSelected = new ArrayList<>();
                    sdSelected = sdChannelAdapter.getSelectedDetails();
                }
                if(hdSelected != null && hdSelected.size() > 0) {
                    selectedPackages.addAll(hdSelected);
                }
                if(sdSelected != null && sdSelected.size() > 0) {
                    selectedPackages.addAll(sdSelected);
                }

                // Updates alacartePackList with the ticked codes before the swap task reads it.
                collectSelectedPackageCodes();

                if(dashboardActivity.checkInternet()) {
                    // Chooses between three paths using the first selected package: above its
                    // minimum MAP count with the MAP message flag 1 and an associated package id
                    // above 0 goes straight to the swap task; at or below that count with the same
                    // flags first shows the count message; anything else, including an empty list,
                    // also goes to the swap task. Example: minimum 3, flag 1, associated id 7:
                    // four ticked packages go straight on, two show the message.
                    if(selectedPackages != null && selectedPackages.size() > 0 && selectedPackages.size() > selectedPackages.get(0).getMinimumOfferMAPCount()
                            && selectedPackages.get(0).getIsMAPMessage() == 1 && selectedPackages.get(0).getAssociatedPkgID() > 0){
                        AddOnSwapTask swapTask = new AddOnSwapTask();
                        swapTask.execute(alacartePackList);
                    }else if(selectedPackages != null && selectedPackages.size() > 0 && selectedPackages.size() <=
                            selectedPackages.get(0).getMinimumOfferMAPCount() && selectedPackages.get(0).getIsMAPMessage() == 1 &&
                            selectedPackages.get(0).getAssociatedPkgID() > 0){
                        // The dialog's negative button continues to the swap task; its positive
                        // button only closes it.
                        showDowngradeDialog(selectedPackages.get(0).getMapOfferCountMsg());
                    }else {

                        AddOnSwapTask swapTask = new AddOnSwapTask();
                        swapTask.execute(alacartePackList);
                    }

                }else{
                    // Without a connection nothing is sent and only the alert appears.
                    dashboardActivity.showAlert(getString(R.string.validation_communication_failure));
                }


            }
        });



        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the static key sets on AddOnChannelFragment before leaving, so they do
                // not carry over to the next visit.
                AddOnChannelFragment.selectedAddOnKeys.clear();
                AddOnChannelFragment.selectedAlaCarteKeys.clear();
                // Popping the back stack returns to the screen that added this fragment.
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        sdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isHdTab must change before showChannels runs, because grouping filters on it.
                isHdTab = 0;
                // Sets the SD tab to the active colours and the HD tab to the inactive ones; the
                // HD listener uses the reverse.
                sdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                sdTabText.setTextColor(Color.parseColor("#FFFFFF"));
                hdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                hdTabText.setTextColor(Color.parseColor("#aaaaaa"));
                // Redraws from the cached list with no new request; an empty cache shows the blank
                // add-on alert instead.
                if(addOnPackages != null && addOnPackages.size() > 0) {
                    showChannels(addOnPackages);
                }else{
                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        hdTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to HD builds a new Primary adapter from the cached list.
                isHdTab = 1;
                hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                hdTabText.setTextColor(Color.parseColor("#FFFFFF"));
                sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                sdTabText.setTextColor(Color.parseColor("#aaaaaa"));

                if(addOnPackages != null && addOnPackages.size() > 0) {
                    showChannels(addOnPackages);
                }else{
                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
        });

        // On first load the HD tab is active and the channel request is sent once; without a
        // connection only the network alert is shown.
        if(dashboardActivity.checkInternet()) {
            isHdTab = 1;
            sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
            sdTabText.setTextColor(Color.parseColor("#aaaaaa"));

            hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
            hdTabText.setTextColor(Color.parseColor("#FFFFFF"));

            ArrayList<OfferPackageDetail> privList = new ArrayList<>();
            int paytermFlag = this.payTermId;
            int subscriberStateId = this.stateId;
            int isNewRegime = 0;
            int pkgID = 0;
            // Scheme ids above 10000 are virtual packs under the new regime
            if (this.currentSchemeId > 10000) {
                pkgID = this.currentSchemeId;
                isNewRegime = 1;
            }

            // The isHds argument is 0, the platform argument 1 and the user id is zoneIdValue;
            // isNewRegime goes into the IsVirtualAddonMandatory slot, and the final 0 is what
            // fetchAddOnChannels writes into setiSNewRegime.
            fetchAddOnChannels(this.smsId, this.currentSchemeId, this.zoneId, 0,
                    this.alacartePackList, paytermFlag, 1, this.zoneIdValue,
                    subscriberStateId, "ADDONS","", pkgID, isNewRegime, 0);

        }else{
            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
        // Toggles the group by hand and returns true so the list's default click does not toggle
        // it a second time; setSelectedGroup moves the list to that group.
        channelList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                if (!expandableListView.isGroupExpanded(i)) {
                    expandableListView.expandGroup(i);
                } else {
                    expandableListView.collapseGroup(i);
                }
                expandableListView.setSelectedGroup(i);
                return true;
            }
        });


    }

    /**
     * Shows msg in a custom dialog that the user cannot cancel. The negative button closes it and
     * runs the swap task with the current code list; the positive button only closes it. The link
     * text is underlined but hidden.
     */
    private void showDowngradeDialog(String msg) {
        final Dialog dialog = new Dialog(dashboardActivity);
        // The transparent window background lets the layout's own background show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Android requires requestWindowFeature before setContentView; calling it later throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_downgrade);
        dialog.setTitle("");

        TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_tv);
        dialogText.setText(msg);
        TextView dialogUrlText = (TextView) dialog.findViewById(R.id.linkurlclick);
        dialogUrlText.setPaintFlags(dialogUrlText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        dialogUrlText.setVisibility(View.GONE);
        Button dialogNegativeButton = (Button) dialog.findViewById(R.id.dialog_negative_btn);
        Button dialogPositiveButton = (Button) dialog.findViewById(R.id.dialog_positive_btn);
        dialogNegativeButton.setTextSize(12);
        dialogPositiveButton.setTextSize(12);
        dialogNegativeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        AddOnSwapTask swapTask = new AddOnSwapTask();
                        swapTask.execute(alacartePackList);
                    }
                }
        );
        dialogPositiveButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        // Showing a dialog for a finishing activity fails, so the dialog is only shown while the
        // activity is active.
        if (!dashboardActivity.isFinishing()) {

            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Opens AddAlacarteConfirmationFragment with everything gathered here, including
     * selectedPackages under SelectedMeraApnaObjectList. It does nothing unless the fragment is
     * resumed, because a transaction committed after state is saved throws. The replace is added
     * to the back stack, so Back returns to this screen.
     */
    private void openPickChannelFragment() {
        if(isResumed) {
            Fragment addPickByChannelFragment = new AddAlacarteConfirmationFragment();
            FragmentManager fragmentManager = getFragmentManager();
            Bundle args = new Bundle();
            args.putString("optionFlag", "R");
            args.putString("rechargeType", "N");
            args.putDouble("taxPriceForAddOn", this.taxPriceForAddOn);
            args.putInt("amountWishToPay", this.wishToPay);
            try {
                // The cast drops the fraction, so 140.0 becomes 140.
                args.putInt("totalAmnt", (int) totalAmount);
            }catch(Exception e){e.printStackTrace();}
            args.putDouble("alacarteAmount", this.alacarteAmount);
            args.putSerializable("oSubscriber", this.subscriber);
            args.putString("mobileNO", this.mobileNo);
            args.putInt("isHDSubs", this.isHdSubscriber);
            args.putInt("SubscriberZoneID", this.zoneId);
            // Sends the copy made in setupViews, which equals the current scheme id.
            args.putInt("SubscriberCurrentSchemeID", this.schemeIdValue);
            args.putInt("SubscriberStateID", this.stateId);
            args.putString("alacartePackList", this.alacartePackList);
            args.putInt("SubscriberSMSID", this.smsId);
            args.putString("taxMessage", this.taxMessage);
            args.putInt("isTAXDisplayFlag", this.taxDisplayFlag);
            args.putSerializable("mSelectedPaidListObj",
                    (ArrayList<BOAlacarteItem>) this.selectedPaidList);
            args.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeList);
            args.putSerializable("SelectedMeraApnaObjectList", selectedPackages);

            FragmentTransaction transaction = null;
            transaction = fragmentManager.beginTransaction();
            addPickByChannelFragment.setArguments(args);
            transaction.replace(
                    R.id.container_place_holder,
                    addPickByChannelFragment, "mFragmentAddAlacartePickByChannel");
            transaction.addToBackStack("mFragmentAddAlacartePickByChannel");
            transaction.commit();
        }
    }

    /**
     * Fetches package swaps for the code list off the main thread. Errors are stored in fields
     * because doInBackground cannot touch views; onPostExecute reads them on the main thread,
     * where the progress box shown in onPreExecute is hidden.
     */
    class AddOnSwapTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {
        private boolean hasError = false;
        private String errorMessage;

        @Override
        protected ArrayList<PackageSwap> doInBackground(String... params) {
            PackageSwapService broakerage = new PackageSwapService();

            ArrayList<PackageSwap> objPackages = null;

                try {
                     // params[0] is the code list given to execute; the other arguments are an
                     // empty string, process "R" and 0.
                     objPackages = broakerage.getPackageSwaps(smsId, currentSchemeId, zoneId,
                             params[0], "", "R", 0);
                } catch (CustomException e) {
                    hasError = true;
                    errorMessage = e.getMessage();
                } catch (Exception e) {
                    hasError = true;
                    errorMessage = e.getMessage();
                }



            return objPackages;
        }

        @Override
        protected void onPostExecute(ArrayList<PackageSwap> objPackages) {
            // On error only the message is shown. Otherwise the first swap entry supplies the
            // add-on total and the check message, and each code in alacartePackList that equals a
            // swap's package code is replaced by its swap code.
            loadProgressBox.setVisibility(View.GONE);

            if (hasError == true) {
                dashboardActivity.showAlert(errorMessage);
            }else {
                packageSwapAmount = 0.0;

                if (objPackages != null && objPackages.size() > 0) {
                    packageSwapAmount = objPackages.get(0).getTotalPayTermAddOnPrice();
                    // A limit of -1 keeps the trailing empty piece, so the trailing comma comes
                    // back after joining: "A,B," becomes ["A","B",""], and with B swapped to X
                    // becomes "A,X,".
                    String[] codes = alacartePackList.split(",", -1);
                    for (int c = 0; c < codes.length; c++) {
                        for (int i = 0; i < objPackages.size(); i++) {
                            // The first matching swap wins; break stops the search for that code.
                            if (codes[c].equals(objPackages.get(i).getPackageCode())) {
                                codes[c] = objPackages.get(i).getSwapPackageCode();
                                break;
                            }
                        }
                    }
                    alacartePackList = android.text.TextUtils.join(",", codes);

                    // A non-blank message asks Yes or No first, and only Yes opens the payment
                    // dialog; a blank message or an empty or null swap list opens it directly.
                    if (!objPackages.get(0).getValidateMessage().trim().equalsIgnoreCase("")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                        builder.setMessage(objPackages.get(0).getValidateMessage()).setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                showEprsDialog();
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        // A failure to show the alert is printed instead of being thrown.
                        try {
                            alert11.show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        showEprsDialog();
                    }
                } else {
                    showEprsDialog();
                }
            }
        }

        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops channels whose a-la-carte type is EP or RP (any case), groups the rest by genre for
     * the active tab, and puts a new adapter of the tab's type on the list. The Continue button is
     * passed to the adapter. If no genre is left, the list is hidden and a tab-specific empty
     * message is shown.
     */
    private void showChannels(ArrayList<OfferPackageDetail> result){
        filteredPackages = new ArrayList<>();
        for (int j = 0; j < result.size(); j++) {
            if(!result.get(j).getAlaCarteType().equalsIgnoreCase("EP") &&
                    !result.get(j).getAlaCarteType().equalsIgnoreCase("RP")) {
                filteredPackages.add(result.get(j));
            }
        }
        groupChannelsByGenre(filteredPackages);
        if (channelsByGenre != null && channelsByGenre.size() > 0) {

            ArrayList<String> keyArr = new ArrayList<>();
            if (channelsByGenre != null && channelsByGenre.size() > 0) {
                keyArr = new ArrayList<String>(channelsByGenre.keySet());
                Collections.sort(keyArr);
            }
        }
        // HD uses the Primary adapter and SD the Secondary one; Continue reads from whichever have
        // been built.
        if(isHdTab == 1) {
            if (genres != null && genres.size() > 0) {

                channelList.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                hdChannelAdapter = new PrimaryPackageListAdapter(dashboardActivity, genres, channelsByGenre, continueButton);
                channelList.setAdapter(hdChannelAdapter);
            } else {
                channelList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getResources().getString(R.string.blank_hd_channel_msg));
            }
        }else{
            if(genres != null && genres.size() > 0) {

                channelList.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
                sdChannelAdapter = new SecondaryPackageListAdapter(dashboardActivity, genres, channelsByGenre, continueButton);
                channelList.setAdapter(sdChannelAdapter);
            }else{
                channelList.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(getResources().getString(R.string.blank_sd_channel_msg));
            }
        }
    }

    /**
     * Opens the payment dialog with the total and tax filled in, then checks the user's entries in
     * order and sends the payment check. The dialog is kept in eprsDialog so Cancel can close it.
     * The bonus row is always hidden.
     */
    public void showEprsDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(dashboardActivity);
        View promptView = layoutInflater.inflate(R.layout.eprs_transaction_new, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dashboardActivity).setView(promptView);
        eprsDialog = alertDialogBuilder.create();
        eprsDialog.show();

        final TextView txtTotalAmneter = (TextView) promptView.findViewById(R.id.txtTotalAmount);
        final EditText txtWishToPay = (EditText) promptView.findViewById(R.id.txtWishtoPay);
        final EditText txtEPRSpin = (EditText) promptView.findViewById(R.id.txtEPRSPIN);
        final EditText txtMobileno = (EditText) promptView.findViewById(R.id.txtMobileNo);
        final EditText txtTax = (EditText) promptView.findViewById(R.id.txtTax);
        final LinearLayout layoutBonus = (LinearLayout) promptView.findViewById(R.id.layoutBonus);
        layoutBonus.setVisibility(View.GONE);
        submitEprsButton = (Button) promptView.findViewById(R.id.btnSubmiteprs);
        cancelEprsButton = (Button) promptView.findViewById(R.id.btnCanceleprs);

        // US symbols keep '.' as the decimal point, so the formatted text parses back with
        // Double.valueOf; "#.##" keeps at most two decimals, for example 12.3456 becomes 12.35.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        taxPriceForAddOn = Double.valueOf(df.format(taxPriceForAddOn));
        // Computed after taxPriceForAddOn is rounded, because the tax total starts from it.
        String alacartePriceWithoutTax = computeTotalAmount();
        txtTotalAmneter.setText(""+alacartePriceWithoutTax);
        // The wish-to-pay field starts at the full total; the user may change it.
        txtWishToPay.setText(""+alacartePriceWithoutTax);
        try {
            // If the formatted tax cannot be parsed back, the tax shown is 0.0.
            taxOnAddOns = Double.valueOf(df.format(taxOnAddOns));
        }catch (NumberFormatException e) {
            taxOnAddOns = 0.0;
        }
        txtTax.setText(""+taxOnAddOns);

        submitEprsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are disabled while the entries are checked and enabled again on
                // every path below.
                submitEprsButton.setEnabled(false);
                cancelEprsButton.setEnabled(false);
                if (!txtWishToPay.getText().toString().trim().equals("")) {
                    try {
                        String ePinStr = txtEPRSpin.getText().toString().trim();
                        // A wish-to-pay value that is not a number throws to the outer catch,
                        // which prints it and re-enables the buttons without an alert.
                        double amtWishToPay = Double.parseDouble(txtWishToPay.getText().toString());
                        totalAmount = Double.parseDouble(alacartePriceWithoutTax);
                        // The cast drops the fraction, so 99.9 becomes 99.
                        wishToPay = (int) amtWishToPay;
                        int pin1 = 0;
                        try {
                            // An empty or unparseable PIN leaves pin1 at 0; the empty case is
                            // caught by the length check below.
                            pin1 = ePinStr.equalsIgnoreCase("") ? 0 : Integer
                                    .parseInt(ePinStr);
                        } catch (NumberFormatException nf) {
                        }

                        // Checks run in order and the first failure shows its alert: total above
                        // 0, wish-to-pay at most 25000, mobile number present and at least 10
                        // characters after trimming, PIN present and matching PinStore, then the
                        // minimum recharge rules.
                        if (totalAmount <= 0) {
                            dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_channel_msg));
                        } else if(wishToPay > 25000){
                            dashboardActivity.showAlert(getResources().getString(R.string.max_amount_limit_msg));
                        } else if (txtMobileno.getText().toString().equalsIgnoreCase("")) {
                            dashboardActivity.showAlert(getResources().getString(R.string.blank_mobile_no_msg));
                        } else if ((txtMobileno.getText().toString().trim().length() < 10)) {
                            dashboardActivity.showAlert(getResources().getString(R.string.validate_mobile_no_msg));
                        } else if(ePinStr.length() == 0){
                            dashboardActivity.showAlert(getResources().getString(R.string.blank_eprs_msg));
                        } else if(!PinStore.matchesSavedIndex(pin1, dashboardActivity)){
                            dashboardActivity.showAlert(getResources().getString(R.string.invalid_eprs_alert_msg));
                        } else if(ChannelIds.minRechargeFlag > 0 && subscriber != null && subscriber.getStatus() == 1
                                && wishToPay < 10
                                && ChannelIds.minRechargeCheck) {
                            dashboardActivity.showAlert(getString(R.string.minimum_recharge_amnt) + " Rs.10");
                        } else if(ChannelIds.minRechargeFlag > 0 && subscriber != null && subscriber.getStatus() == 2
                                && wishToPay < 100
                                && ChannelIds.minRechargeCheck) {
                            dashboardActivity.showAlert(getString(R.string.minimum_recharge_amnt) + " Rs.100");
                        } else if(subscriber != null){
                            // The trimmed mobile number is kept so it can be forwarded to the
                            // confirmation screen.
                            mobileNo = txtMobileno.getText().toString().trim();
                            newPackageAmount = alacarteAmount;
                            // Sends the swapped code list with alacarteAmount as the new package
                            // amount, process "A", the typed amount, 0 for the scheme id slot and
                            // payment mode 9.
                            validateFixPayment(subscriber.getSmsId(), subscriber.getLangZoneId(), alacartePackList,
                                    newPackageAmount, "A", wishToPay, 0, 9);

                        }else{
                            dashboardActivity.showAlert(getResources().getString(R.string.invalid_vcno_alert_msg));
                        }
                        // validateFixPayment returns before the server replies, so the buttons are
                        // enabled again while the request is still running.
                        submitEprsButton.setEnabled(true);
                        cancelEprsButton.setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        submitEprsButton.setEnabled(true);
                        cancelEprsButton.setEnabled(true);
                    }
                } else {
                    submitEprsButton.setEnabled(true);
                    cancelEprsButton.setEnabled(true);
                    // A blank wish-to-pay field skips all other checks and shows the invalid
                    // amount alert.
                    dashboardActivity.showAlertOnUiThread(getResources().getString(R.string.invalid_amount_alert_msg));
                }
            }
        });

        cancelEprsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eprsDialog.cancel();
            }
        });
    }

    /**
     * Asks Yes or No when the swap carries a non-blank pay-term message and goes on only on Yes;
     * with a blank message it goes on at once. Either way the network is checked before opening
     * the confirmation screen.
     */
    private void confirmPaytermSwap(final PackageSwap objSwap) {
        if (!objSwap.getPaytermMsg().trim().equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
            builder.setMessage(objSwap.getPaytermMsg()).setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    if (dashboardActivity.checkInternet()) {
                        openPickChannelFragment();
                    } else {
                        dashboardActivity.showAlertOnUiThread(getString(R.string.validation_communication_failure));
                    }
                }
            }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert11 = builder.create();
            try {
                alert11.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (dashboardActivity.checkInternet()) {
                openPickChannelFragment();
            } else {
                dashboardActivity.showAlertOnUiThread(getString(R.string.validation_communication_failure));
            }
        }
    }

    /**
     * Builds the sorted list of distinct genre names (exact match), then for each genre copies the
     * channels whose genre matches ignoring case and whose getIsHD equals isHdTab. Both maps get
     * the same list objects. Genres left with no channels are removed from channelsByGenre and
     * genres. Example: Movies and News on the HD tab with only Movies having HD channels leaves
     * just Movies.
     */
    private void groupChannelsByGenre(ArrayList<OfferPackageDetail> result) {
        genres = new ArrayList<>();
        channelsByGenre= new HashMap<String, ArrayList<OfferPackageDetail>>();
        channelsByGenreCopy = new HashMap<>();

        for(int i=0; i<result.size(); i++){
            if (genres != null) {
                if(!genres.contains(result.get(i).getGenre())){
                    genres.add(result.get(i).getGenre());
                }
            } else {
                genres.add(result.get(i).getGenre());
            }
        }
        if (genres != null && genres.size() > 0) {
            Collections.sort(genres);
        }
        for(int i = 0; i < genres.size(); i++){
            ArrayList<OfferPackageDetail> channelListM = new ArrayList<>();
            for(int j = 0; j < result.size(); j++){
                // Each kept channel becomes a new object with only the fields set below, so
                // adapters work on copies rather than the cached addOnPackages entries; other
                // fields keep the values the no-argument constructor gives them.
                OfferPackageDetail objOffer = new OfferPackageDetail();
                if(result.get(j).getGenre().equalsIgnoreCase(genres.get(i)) &&
                        result.get(j).getIsHD() == isHdTab){
                    objOffer.setOfferPackageDetailId(result.get(j).getOfferPackageDetailId());
                    objOffer.setGenre(result.get(j).getGenre());
                    objOffer.setOfferPackageName(result.get(j).getOfferPackageName());

                    objOffer.setSwPackageCodeZT(result.get(j).getSwPackageCodeZT());
                    objOffer.setPrice(result.get(j).getPrice());
                    objOffer.setAlacartePriceWithoutTax(result.get(j).getAlacartePriceWithoutTax());

                    objOffer.setLockinDays(result.get(j).getLockinDays());
                    objOffer.setIsExists(result.get(j).getIsExists());
                    objOffer.setIsMandatoryFlag(result.get(j).getIsMandatoryFlag());

                    objOffer.setAssociatedPkgPrice(result.get(j).getAssociatedPkgPrice());
                    objOffer.setAsscAlacartePriceWithoutTax(result.get(j).getAsscAlacartePriceWithoutTax());
                    objOffer.setAssociatedPkgID(result.get(j).getAssociatedPkgID());

                    objOffer.setMinimumOfferMAPCount(result.get(j).getMinimumOfferMAPCount());

                    objOffer.setMapOfferCountMsg(result.get(j).getMapOfferCountMsg());
                    objOffer.setIsMAPMessage(result.get(j).getIsMAPMessage());

                    channelListM.add(objOffer);

                }
            }
            channelsByGenre.put(genres.get(i), channelListM);
            channelsByGenreCopy.put(genres.get(i), channelListM);
        }

        // Drop genres that have no channels for the selected tab
        Iterator<Map.Entry<String, ArrayList<OfferPackageDetail>>> iter = channelsByGenreCopy.entrySet().iterator();
        // Walking the copy lets entries be removed from channelsByGenre and genres without a
        // ConcurrentModificationException.
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<OfferPackageDetail>> entry = iter.next();
            String key = entry.getKey();
            ArrayList<OfferPackageDetail> val = entry.getValue();
            if(val != null && val.size() == 0) {
                channelsByGenre.remove(key);
                // The key is always in genres because both maps were filled from it, so the index
                // is valid for remove(int).
                int index = genres.indexOf(key);
                genres.remove(index);
            }
        }
    }

    /**
     * Builds a payment check request with outstanding and unused amounts "0", source "TradeM" and
     * flag "0", turns it into JSON with Gson, passes it through des.desENC and posts it with the
     * payment client. The call runs on the io scheduler and the reply is handled on the main
     * thread, where it is passed through desDC and parsed back with Gson.
     */
    public void validateFixPayment(int smsIdd, int zoneIdd, String packageIdsRes, double newPackAmt, String proownes, int amtPay, int amnt, int paymntmod) {

        loadProgressBox.setVisibility(View.VISIBLE);
        ValidateFixPaymentRequest _objValidRequest = new ValidateFixPaymentRequest();
        _objValidRequest.setSMSID(""+smsIdd);
        _objValidRequest.setZoneID(""+zoneIdd);
        _objValidRequest.setPackageIDs(packageIdsRes);
        _objValidRequest.setNewPackageAmount(""+newPackAmt);
        _objValidRequest.setOSAmount("0");
        _objValidRequest.setUnusedAmount("0");
        _objValidRequest.setSource("TradeM");
        _objValidRequest.setProcess(proownes);
        _objValidRequest.setFlag("0");
        _objValidRequest.setWishToPay(""+amtPay);
        _objValidRequest.setSchemeId(""+amnt);
        _objValidRequest.setPaymentMode(""+paymntmod);

        Gson jsonMapper = new Gson();
        final String json = jsonMapper.toJson(_objValidRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY des = new AY();
        encodedRequest.setInputData(des.desENC(json.toString()));

        ApiClientFactory.getPaymentClient(dashboardActivity)
                .create(TradeAppService.class)
                .validateFixPayment(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        try{
                            loadProgressBox.setVisibility(View.GONE);
                            String decryptData = new String(des.desDC(s));
                            ValidateFixPaymentResponse objValidResp = jsonMapper.fromJson(decryptData, ValidateFixPaymentResponse.class);
                            // With error code 0: no package swap goes on; a required amount above
                            // wishToPay with no advance request shows that amount; an advance
                            // request of 1 asks for confirmation; anything else goes on. Example:
                            // required 150, wishToPay 100, advance 0 shows "Rs.150".
                            if (objValidResp != null && objValidResp.getErrorCode() == 0) {
                                if(objValidResp.getPackageSwap() != null) {
                                    if(objValidResp.getPackageSwap().getAmountRequired() > wishToPay && objValidResp.getPackageSwap().getAdvanceRequest() == 0){
                                        dashboardActivity.showAlert("Wish to pay amount should be Rs." + objValidResp.getPackageSwap().getAmountRequired());
                                    } else if (objValidResp.getPackageSwap().getAdvanceRequest() == 1) {
                                        /** Ask for Confirmation **/
                                        confirmPaytermSwap(objValidResp.getPackageSwap());

                                    } else {
                                        if (dashboardActivity.checkInternet()) {
                                            openPickChannelFragment();
                                        } else {
                                            dashboardActivity.showAlertOnUiThread(getString(R.string.validation_communication_failure));
                                        }

                                    }

                                }else{
                                    if (dashboardActivity.checkInternet()) {
                                        openPickChannelFragment();
                                    } else {
                                        dashboardActivity.showAlertOnUiThread(getString(R.string.validation_communication_failure));
                                    }
                                }

                            } else {
                                // A non-zero error code shows the server's message only when one
                                // is present; otherwise nothing is shown.
                                if (objValidResp != null && objValidResp.getErrorMsg() != null) {
                                    DialogHelper2.showErrorDialog(objValidResp.getErrorMsg(), dashboardActivity);
                                }
                            }

                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadProgressBox.setVisibility(View.GONE);
                        dashboardActivity.showAlert(getString(R.string.validation_communication_failure));
                    }

                    @Override
                    public void onComplete() {
                        loadProgressBox.setVisibility(View.GONE);
                    }
                });


    }


    /**
     * Sends the channel request with every argument as text, through the same des.desENC, Gson and
     * desDC steps as validateFixPayment, using the general client. The subscription is kept in
     * addOnChannelsDisposable for onDestroy. A reply with error code 0 and at least one channel
     * makes Continue clickable, caches the list and draws it; any other reply shows the blank
     * add-on alert.
     */
    private void fetchAddOnChannels(final int smsIdd,final int schemeId,final int zoneIdd,final int isHds,final String pkgIds,final int paytermFlag,
                                    final int isPlatform,final int userId,final int subscriberStateIdd,final String Source,final String parentvcNo,final int virtualPackID,final int IsVirtualAddonMandatory,final int isHdSubscriber) {
        loadProgressBox.setVisibility(View.VISIBLE);
        PaidAddonChannelV3Request paidAddonRequest = new PaidAddonChannelV3Request();
        paidAddonRequest.setSmsID(""+smsIdd);
        paidAddonRequest.setSchemeID(""+schemeId);
        paidAddonRequest.setZoneID(""+zoneIdd);
        paidAddonRequest.setIsHDSubs(""+isHds);
        paidAddonRequest.setExcluseAlaCartePackageID1(""+pkgIds);
        paidAddonRequest.setPayTermFlag(""+paytermFlag);
        paidAddonRequest.setInternalUserid(""+isPlatform);
        paidAddonRequest.setExtStateId(""+subscriberStateIdd);
        paidAddonRequest.setUserID(""+userId);
        paidAddonRequest.setInternalUserid("" + isPlatform);
        paidAddonRequest.setSource("" + Source);
        paidAddonRequest.setParentVCNo("" + parentvcNo);
        paidAddonRequest.setVirtualPackID("" + virtualPackID);
        paidAddonRequest.setIsVirtualAddonMandatory("" + IsVirtualAddonMandatory);
        // The parameter named isHdSubscriber is what gets written as iSNewRegime.
        paidAddonRequest.setiSNewRegime("" + isHdSubscriber);

        Gson jsonMapper = new Gson();
        String json = jsonMapper.toJson(paidAddonRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        AY des = new AY();
        encodedRequest.setInputData(des.desENC(json.toString()));

        ApiClientFactory.getClient(dashboardActivity)
                .create(TradeAppService.class)
                .getPaidAddonChannels(encodedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addOnChannelsDisposable = d;
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            // Views are only touched while an activity reference is held.
                            if (dashboardActivity != null) {
                                loadProgressBox.setVisibility(View.GONE);

                                String decryptData = new String(des.desDC(s));
                                PaidAddonChannelV3Response paidAddOnResponse = jsonMapper.fromJson(decryptData, PaidAddonChannelV3Response.class);

                                if (paidAddOnResponse != null && paidAddOnResponse.getErrorCode() == 0  &&
                                        paidAddOnResponse.getOfferPackageDetails() != null &&
                                        paidAddOnResponse.getOfferPackageDetails().size() > 0) {
                                    continueButton.setClickable(true);
                                    // Cached so tab switches can redraw without a new request.
                                    addOnPackages = paidAddOnResponse.getOfferPackageDetails();
                                    showChannels(paidAddOnResponse.getOfferPackageDetails());
                                } else {
                                    dashboardActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                                }
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure hides the progress box and shows the network problem
                        // alert.
                        if (dashboardActivity!= null){
                            loadProgressBox.setVisibility(View.GONE);
                            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                        }
                    }

                });
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must be a BaseDashboardActivity or this cast throws; the reference is
        // used for alerts, network checks and dialogs.
        dashboardActivity = (BaseDashboardActivity) this.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These selection collections are static and shared with other screens, so they are
        // cleared here so earlier choices do not carry into this one.
        if(AddOnChannelFragment.selectedAddOnKeys != null && AddOnChannelFragment.selectedAddOnKeys.size() > 0){
            AddOnChannelFragment.selectedAddOnKeys.clear();
        }
        if(AddOnChannelFragment.selectedAlaCarteKeys != null && AddOnChannelFragment.selectedAlaCarteKeys.size() > 0){
            AddOnChannelFragment.selectedAlaCarteKeys.clear();
        }
        if(SecondaryPackageListAdapter.selectedPackages != null && SecondaryPackageListAdapter.selectedPackages.size() > 0){
            SecondaryPackageListAdapter.selectedPackages.clear();
        }
        if(PrimaryPackageListAdapter.selectedPackages != null && PrimaryPackageListAdapter.selectedPackages.size() > 0){
            PrimaryPackageListAdapter.selectedPackages.clear();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view is built and setupViews runs only the first time; coming back from the back
        // stack reuses the same view without fetching channels again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_singlealacarte_addons, container,
                    false);
            channelList = (ExpandableListView) rootView.findViewById(R.id.channelBlock);
            loadProgressBox = (LinearLayout) rootView
                    .findViewById(R.id.loadProgressBarBox);
            headingText = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = (Button) rootView.findViewById(R.id.btnContinue);
            cancelButton = (Button) rootView.findViewById(R.id.btnCancel);
            clearButton = (Button) rootView.findViewById(R.id.clearButton);
            clearButton.setVisibility(View.VISIBLE);
            taxLabel = (TextView) rootView.findViewById(R.id.txtTaxLabel);
            taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
            hdTab = (RelativeLayout) rootView.findViewById(R.id.itemsHDTab);
            sdTab = (RelativeLayout) rootView.findViewById(R.id.itemsSDTab);
            hdTabText = (TextView) rootView.findViewById(R.id.txtHD);
            sdTabText = (TextView) rootView.findViewById(R.id.txtSD);
            emptyText = (TextView) rootView.findViewById(R.id.hdtxtNotAvailable);
            // Read before setupViews because the first fetch sends it as the user id.
            zoneIdValue = PreferenceReader.getStoredInt(dashboardActivity);
            subscriberCode = PreferenceReader.getUserCode(dashboardActivity);

            // Must run after the view lookups above, since it sets listeners and visibility on
            // them.
            setupViews();
            headingText.setText(""+getResources().getString(R.string.add_on_channel_heading));
            // Continue starts with the skip label.
            continueButton.setText(getResources().getString(R.string.skip_heading));

        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, openPickChannelFragment will not commit a transaction.
        isResumed = false;
    }

    @Override
    public void onDestroy() {
        // Stops the channel fetch callbacks from reaching this fragment after it is destroyed;
        // only that request's subscription is kept.
        if (addOnChannelsDisposable != null) {
            addOnChannelsDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before anything else can open the next screen; the toolbar title is
        // refreshed on each resume.
        isResumed = true;
        dashboardActivity.setToolbarContent(getResources().getString(R.string.add_on_channel_heading));
    }
}

/*
 * Lets the user pick paid add-on channels for a subscriber recharge, then passes the choice and
 * the computed amounts to PackageConfirmFragment. Arguments from the previous screen are first
 * read into fields, and one request fetches the add-on list. That list is filtered, grouped by
 * genre and shown on an HD or SD tab through one of two adapters. Continue gathers the checked
 * packages from the adapters into offerPackageList and syncs selectedAlacartes. Depending on the
 * recharge type and the minimum-count rule, it then opens the confirmation screen, asks for
 * downgrade confirmation, or opens the payment and PIN dialog. The amount helpers share mutable
 * fields such as payableTax, totalAlacarteAmount and alacarteDifference, so the order of calls
 * decides the values shown and forwarded; selection state also sits in static sets that onCreate
 * clears.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.adapter.PrimaryPackageListAdapter;
import app.adapter.SecondaryPackageListAdapter;

import app.config2.AppSession;
import app.config2.ChannelIds;

import listener.OfferSelectionListener;

import app.session.PinStore;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PaidAddonChannelV3.PaidAddonChannelV3Request;
import in.evrolor.model.PaidAddonChannelV3.PaidAddonChannelV3Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Must be hosted by a BaseDashboardActivity, because onAttach casts the activity to that type. Its
 * onOfferChecked callback has an empty body; the checked packages are read from the adapters when
 * Continue is pressed.
 */
public class AlacarteAddonFragment extends BaseFragment
        implements OfferSelectionListener {

    /**
     * Keys read by readArguments. openAlacarteFragment writes most of the same strings as literals
     * into the bundle for PackageConfirmFragment, so renaming a key means changing both places.
     */
    private static final String ARG_SMS_ID            = "smsID";
    private static final String ARG_SCHEME_ID         = "subscriberSchemeID";
    private static final String ARG_VIRTUAL_PACK_ID   = "virtualPackID";
    private static final String ARG_SCHEME_NAME       = "subscriberSchemeName";
    private static final String ARG_CURRENT_SCHEME_ID = "subscriberCurrentSchemeID";
    private static final String ARG_LANG_ZONE_ID      = "langZoneID";
    private static final String ARG_LANG_ZONE_NAME    = "langZoneName";
    private static final String ARG_OFFER_ID          = "applicableOfferID";
    private static final String ARG_ZONAL_PACK_ID     = "zonalPackID";
    private static final String ARG_OFFER_PACKAGE_ID  = "offerPackageID";
    private static final String ARG_ADDITIONAL_PKG    = "selectedAdditionalPackageList";
    private static final String ARG_REC_PROCESS_TYPE  = "rechargeProcessType";
    private static final String ARG_REC_TYPE          = "rechargeType";
    private static final String ARG_OPTIONAL_ALA      = "selectedOptionalAlacarte";
    private static final String ARG_OPT_ALA_NAME      = "selectedOptionalAlacarteName";
    private static final String ARG_TOTAL_AMOUNT      = "totalAmnt";
    private static final String ARG_WISH_TO_PAY       = "amntWishToPay";
    private static final String ARG_REGIONAL_NAME_1   = "regionalPackName1";
    private static final String ARG_REGIONAL_NAME_2   = "regionalPackName2";
    private static final String ARG_REC_OFFER_TYPE    = "rechargeOfferType";
    private static final String ARG_FREE_AMOUNT       = "tobeFreeAlacarteAmnt";
    private static final String ARG_PAYTERM_ID        = "paytermID";
    private static final String ARG_BONUS_POINT       = "bonusPoint";
    private static final String ARG_BASE_PACK_PRICE   = "BasePackPrice";
    private static final String ARG_BIZ_OP_TYPE       = "bizOperationType";
    private static final String ARG_IS_EMI_CHECKED    = "isEMIChecked";
    private static final String ARG_IS_ADVANCE        = "isAdv";
    private static final String ARG_IS_ANNUAL         = "isAnuualPackSub";
    private static final String ARG_TAX_DISPLAY       = "isTAXDisplayFlag";
    private static final String ARG_TAX_MESSAGE       = "taxMessage";
    private static final String ARG_EXCL_HD_REGIONAL  = "excludeListhdregionalstr";
    private static final String ARG_ALA_PACK_NAME     = "alacartePacksName";
    private static final String ARG_ENT_ALA_PACK_NAME = "EntalacartePacksName";
    private static final String ARG_TAX_AMOUNT        = "taxAmount";
    private static final String ARG_TOTAL_ALA_AMOUNT  = "totalAlacarteAmnt";
    private static final String ARG_TOTAL_REMAIN_EMI  = "totalRemainingEMIAmnt";
    private static final String ARG_REGIONAL_PACKS    = "RegionalPacksName";
    private static final String ARG_FREEDOM_PACK_FLAG = "freedomPackFlag";
    private static final String ARG_CURRENT_BALANCE   = "currentAmntBalance";
    private static final String ARG_BASE_NO_TAX       = "basePackPriceWithoutTax";
    private static final String ARG_PRICE_DETAILS     = "PackagePriceDetails";
    private static final String ARG_STATE_ID          = "SubscriberStateID";
    private static final String ARG_ENT_ALA_LIST      = "SelectedEntertainmentObjectList";
    private static final String ARG_FREE_MA_LIST      = "SelectedFreeMeraApnaObjectList";
    private static final String ARG_MOBILE_NO         = "mobileNo";

    /**
     * A single expandable list serves both tabs; showChannels swaps its adapter and toggles it
     * against emptyMessageView.
     */
    ExpandableListView        channelListView;
    /**
     * Stays null until the HD tab is rendered with at least one genre; Continue skips a null
     * adapter, so it then contributes no selections.
     */
    PrimaryPackageListAdapter hdAdapter;
    /**
     * Set only when the SD tab is rendered with genres, and under the same null rule as hdAdapter.
     */
    SecondaryPackageListAdapter sdAdapter;
    private Button continueButton;
    private Button cancelEprsButton;
    private Button submitEprsButton;
    private Button cancelButton;
    private Button clearButton;
    private EditText searchField;
    RelativeLayout hdTab;
    RelativeLayout sdTab;
    private TextView hdTabLabel;
    private TextView sdTabLabel;
    private LinearLayout taxLayout;
    private TextView taxLabel;
    /**
     * Assigned in onAttach; every dialog, alert, network check and fragment transaction here goes
     * through it.
     */
    private BaseDashboardActivity dashboardActivity;
    /**
     * Holds the payment dialog so the submit and cancel handlers can close it; it is replaced each
     * time showEprsPaymentDialog runs.
     */
    private AlertDialog dialog;
    private Bundle arguments;
    private int smsId                             = 0;
    private int subscriberSchemeId;
    private String subscriberSchemeName;
    private int subscriberCurrentSchemeId;
    private int langZoneId;
    private String langZoneName;
    private int applicableOfferId;
    private int zonalPackId;
    private int offerPackageId;
    /**
     * Base amount from the arguments. It is the starting sum in computeBaseTotal and the fallback
     * total when parsing a computed total fails in openAlacarteFragment.
     */
    private int totalAmount;
    private String mobileNo        = "";
    private String custMobileNo    = "";
    private String selectedAdditionalPackageList;
    private String rechargeProcessType;
    private String rechargeType;
    private String selectedOptionalAlacarte;
    private String selectedOptionalAlacarteName = "";
    private String vcNo                           = "";
    private String regionalPackName1;
    private String regionalPackName2;
    private boolean isAdvance;
    private String rechargeOfferType              = "";
    private String alacartePackList               = "";
    /**
     * First read from the arguments. setupListeners then rebuilds it as the comma-joined exclusion
     * list sent with the add-on request.
     */
    private String selectedPackageCodes           = "";
    private String alacartePacksName              = "";
    private String entAlacartePacksName           = "";
    private int    tobeFreeAlacarteAmnt           = 0;
    private double taxAmount                      = 0.0;
    private String taxMessage                     = "";
    private int    payTermId                      = 1;
    private double basePackPrice                  = 0.0;
    private int    bonusPoint                     = 0;
    private int    amountWishToPay                = 0;
    private int    bizOperationType               = 0;
    private int    isEmiChecked                   = 0;
    private int    isAnnualPackSub                = 0;
    private double pendingAmount                  = 0.0;
    private int    taxDisplayFlag                 = 0;
    /**
     * Tax shown in the payment dialog. computeBaseTotal resets it and showEprsPaymentDialog
     * recomputes it, so its value depends on which of them ran last.
     */
    private double payableTax                     = 0.0;
    /**
     * Set by computeAlacarteTotal as the selected à-la-carte total over all months minus the
     * minimum limit. It is also forwarded to the next screen and used in the EMI wish-to-pay
     * checks.
     */
    private double totalAlacarteAmount            = 0.0;
    private double totalRemainingEmiAmount        = 0.0;
    private int    virtualPackId                 = 0;
    private PackagePriceDetails packagePriceDetails = null;
    /**
     * Tax share of totalAlacarteAmount: the taxed total minus the matching untaxed total.
     * showEprsPaymentDialog adds it to payableTax for offer type L.
     */
    private double alacarteDifference             = 0.0;
    /**
     * Packages carried in from the previous screen. buildPackageSelection drops every PB entry and
     * re-adds the currently checked packages, and openAlacarteFragment forwards it deduplicated by
     * package code.
     */
    private ArrayList<OfferPackageDetail> selectedAlacartes = null;
    private String regionalPacksName              = "";
    private int    freedomPackFlag                = 0;
    private double currentAmountBalance           = 0.0;
    private double basePackPriceWithoutTax        = 0.0;
    private int    subscriberStateId              = 0;
    private double paytermDiscount                = 0.0;
    /**
     * 1 means the HD tab and 0 the SD tab. groupChannelsByGenre keeps only channels whose isHD
     * equals this value, so it must be set before showChannels runs.
     */
    private int    hdTabSelected                 = 0;
    private TextView newPackInfoLabel;
    private View rootView;
    /**
     * Rebuilt from both adapters on every Continue press. Its first element's minimum MAP count
     * decides whether associated-package prices and IDs are used.
     */
    ArrayList<OfferPackageDetail> offerPackageList;
    /**
     * Receives the same per-genre lists as hdChannelsByGenre. It is only used to find the genres
     * whose lists are empty.
     */
    HashMap<String,ArrayList<OfferPackageDetail>> sdChannelsByGenre;
    /**
     * Genre to channel list for the current tab, with empty genres removed. Both adapters are
     * built from this map.
     */
    HashMap<String,ArrayList<OfferPackageDetail>> hdChannelsByGenre;
    /**
     * Sorted distinct genres for the current tab; it stays aligned with the keys left in
     * hdChannelsByGenre.
     */
    List<String> genreNames;
    /**
     * The fetched list minus EP and RP entries; rebuilt on every showChannels call.
     */
    ArrayList<OfferPackageDetail> filteredList = null;
    /**
     * Free packages from the arguments. Their detail IDs are appended to the exclusion list, and
     * the list is forwarded unchanged.
     */
    ArrayList<OfferPackageDetail> freeMeraApnaList;
    private TextView emptyMessageView;
    private LinearLayout loadProgressBox;

    // Paid addon channel list received from API
    private ArrayList<OfferPackageDetail> addonChannelList = new ArrayList<>();

    // -------------------------------------------------------------------------
    //  Private helpers
    // -------------------------------------------------------------------------

    private String computeAlacarteTotal() {
        // Returns the base pack price plus the à-la-carte amount over the plan's months, rounded
        // and as a string. As side effects it sets totalAlacarteAmount and alacarteDifference,
        // which the payment dialog and its checks read afterwards.
        double basePackageNoTax = this.basePackPrice;
        double selectedAlacartePricetotal = 0.0;
        double selectedAlacartePriceWithoutTaxtotal = 0.0;
        this.alacarteDifference = 0.0;
        this.totalAlacarteAmount = 0.0;
        ArrayList<OfferPackageDetail> arrayList = this.selectedAlacartes;
        // packagePriceDetails must be non-null here. A month count of zero is treated as one so
        // the totals still count a single period.
        int monthCount = this.packagePriceDetails.getMonthCount();
        if (monthCount == 0) monthCount = 1;
        if (arrayList != null && this.selectedAlacartes.size() > 0) {
            for (int i = 0; i < this.selectedAlacartes.size(); i++) {
                // PB entries are the packages chosen on this screen. When more were chosen than
                // the minimum MAP count of the first entry, their associated-package prices count;
                // otherwise each entry's own price counts.
                if (this.selectedAlacartes.get(i).getAlaCarteType().equalsIgnoreCase("PB") && this.offerPackageList.size() > this.offerPackageList.get(0).getMinimumOfferMAPCount()) {
                    selectedAlacartePricetotal += this.selectedAlacartes.get(i).getAssociatedPkgPrice();
                    selectedAlacartePriceWithoutTaxtotal += this.selectedAlacartes.get(i).getAsscAlacartePriceWithoutTax();
                } else {
                    selectedAlacartePricetotal += this.selectedAlacartes.get(i).getPrice();
                    selectedAlacartePriceWithoutTaxtotal += this.selectedAlacartes.get(i).getAlacartePriceWithoutTax();
                }
            }
        }
        // Example: prices 50 and 30, three months, a minimum limit of 20 give 80*3 - 20*3 = 180.
        this.totalAlacarteAmount = (selectedAlacartePricetotal * ((double) monthCount) - (this.packagePriceDetails.getAlaCarteMinLimit() * monthCount));
        // Continuing the example: untaxed prices 42 and 26 with a minimum untaxed value of 17 give
        // 180 - (68*3 - 17*3) = 180 - 153 = 27.
        this.alacarteDifference = (this.totalAlacarteAmount - (selectedAlacartePriceWithoutTaxtotal * ((double) monthCount) - (this.packagePriceDetails.getMinPriceValueWithoutTax() * ((double) monthCount))));
        // With a base price of 200 the result is "380". The base price is added unscaled by
        // months.
        return "" + Math.round(basePackageNoTax + this.totalAlacarteAmount);
    }

    /**
     * Returns the package-code list in slot 0 and the name list in slot 1, and brings
     * selectedAlacartes in line with the checkboxes. The Continue handler calls it for that second
     * effect before any amount is computed.
     */
    private String[] buildPackageSelection() {
        String[] ret = new String[]{"", ""};
        // Starts from the list and names passed in from the previous screen when that list is
        // non-empty. The newly checked codes and names are appended to these values.
        if (!this.alacartePackList.equalsIgnoreCase("")) {
            ret[0] = this.alacartePackList;
            ret[1] = this.alacartePacksName;
        }
        if (this.offerPackageList == null || this.offerPackageList.size() <= 0) {
            // Walks backwards so each removal does not shift entries that have not been visited
            // yet.
            for (int index = this.selectedAlacartes.size() - 1; index >= 0; index--) {
                if (this.selectedAlacartes.get(index).getAlaCarteType().equalsIgnoreCase("PB")) {
                    this.selectedAlacartes.remove(index);
                }
            }
        } else {
            int i;
            for (i = this.selectedAlacartes.size() - 1; i >= 0; i--) {
                if (this.selectedAlacartes.get(i).getAlaCarteType().equalsIgnoreCase("PB")) {
                    this.selectedAlacartes.remove(i);
                }
            }
            // Checked packages are added to both strings and to selectedAlacartes. Unchecked ones
            // are removed from selectedAlacartes if present; contains and remove use
            // OfferPackageDetail.equals.
            for (i = 0; i < this.offerPackageList.size(); i++) {
                if (this.offerPackageList.get(i).isChecked()) {
                    // Same threshold as in the price helpers: above the first entry's minimum MAP
                    // count the associated package ID is listed instead of the package code.
                    if (this.offerPackageList.size() > this.offerPackageList.get(0).getMinimumOfferMAPCount()) {
                        String[] strArr = ret;
                        strArr[0] = strArr[0] + this.offerPackageList.get(i).getAssociatedPkgID() + ",";
                    } else {
                        String[] strArr = ret;
                        strArr[0] = strArr[0] + this.offerPackageList.get(i).getSwPackageCodeZT() + ",";
                    }
                    String[] strArr = ret;
                    strArr[1] = strArr[1] + this.offerPackageList.get(i).getOfferPackageName() + ",";
                    if (!this.selectedAlacartes.contains(this.offerPackageList.get(i))) {
                        this.selectedAlacartes.add(this.offerPackageList.get(i));
                    }
                } else if (this.selectedAlacartes.contains(this.offerPackageList.get(i))) {
                    this.selectedAlacartes.remove(this.offerPackageList.get(i));
                }
            }
        }
        // Only the name list loses its trailing comma. The code list keeps it, and the "0"
        // appended below ends it.
        if (ret[1].endsWith(",")) {
            String[] strArr = ret;
            strArr[1] = strArr[1].substring(0, ret[1].length() - 1);
        }
        // Example: optional prefix "12," and checked codes 5 and 7 give "12,5,7,0"; with nothing
        // checked the result is the prefix followed by "0".
        ret[0] = this.selectedOptionalAlacarte + ret[0] + "0";
        return ret;
    }

    /**
     * Returns totalAmount plus the prices of the checked packages, rounded and as a string. It
     * also resets payableTax to taxAmount plus those packages' tax share.
     */
    private String computeBaseTotal() {
        double difference = 0.0;
        double basePackPricetotal = (double) this.totalAmount;
        this.payableTax = 0.0;
        this.payableTax = this.taxAmount;
        // With nothing selected, payableTax stays equal to taxAmount and the rounded base amount
        // is returned.
        if (this.offerPackageList == null || this.offerPackageList.size() <= 0) {
            return "" + Math.round(basePackPricetotal);
        }
        for (int i = 0; i < this.offerPackageList.size(); i++) {
            if (this.offerPackageList.get(i).isChecked()) {
                // Uses the same associated-price threshold as computeAlacarteTotal, so both
                // helpers price a selection the same way.
                if (this.offerPackageList.size() > this.offerPackageList.get(0).getMinimumOfferMAPCount()) {
                    basePackPricetotal += this.offerPackageList.get(i).getAssociatedPkgPrice();
                    difference += this.offerPackageList.get(i).getAssociatedPkgPrice() - this.offerPackageList.get(i).getAsscAlacartePriceWithoutTax();
                } else {
                    basePackPricetotal += this.offerPackageList.get(i).getPrice();
                    difference += this.offerPackageList.get(i).getPrice() - this.offerPackageList.get(i).getAlacartePriceWithoutTax();
                }
            }
        }
        // Example: totalAmount 300 with checked prices 40 and 25, untaxed 34 and 21, returns "365"
        // and makes payableTax equal to taxAmount + 10.
        this.payableTax += difference;
        return "" + Math.round(basePackPricetotal);
    }

    /**
     * Opens PackageConfirmFragment with everything gathered here and the given wish-to-pay amount.
     * The amount helpers run again inside, so the fields they set reflect the current selection
     * when the bundle is written.
     */
    private void openAlacarteFragment(int amntWishToPay, boolean fromScreenBack) {
        String alacartePckCodeList = "";
        try {
            ArrayList<String> codes = new ArrayList<>();
            // Joins the codes of the current selection. Any exception in this block leaves the
            // list at whatever was built so far, possibly empty.
            for (int i = 0; i < this.offerPackageList.size(); i++) {
                codes.add("" + this.offerPackageList.get(i).getSwPackageCodeZT());
            }
            alacartePckCodeList = TextUtils.join(",", codes);
            // The additional packages from the previous screen are appended unless that string is
            // blank, the offer type is L, or the shared session's pageCount is 2.
            if (!(this.selectedAdditionalPackageList.trim().equalsIgnoreCase("") || this.selectedAdditionalPackageList.length() <= 0 || this.rechargeOfferType.equalsIgnoreCase("L") || AppSession.getInstance().pageCount == 2)) {
                alacartePckCodeList = alacartePckCodeList + "," + this.selectedAdditionalPackageList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int totalAmntList = 0;
        try {
            // Offer type L forwards the à-la-carte total and every other type forwards the base
            // total. A parse failure or any other exception falls back to the unchanged
            // totalAmount.
            totalAmntList = this.rechargeOfferType.equalsIgnoreCase("L") ? Integer.parseInt(computeAlacarteTotal()) : Integer.parseInt(computeBaseTotal());
        } catch (Exception e) {
            totalAmntList = this.totalAmount;
        }
        Fragment fragment = new PackageConfirmFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vcno",                       this.vcNo);
        bundle.putInt("smsID",                         this.smsId);
        bundle.putInt("subscriberSchemeID",            this.subscriberSchemeId);
        bundle.putInt("virtualPackID",                 this.virtualPackId);
        bundle.putString("subscriberSchemeName",       this.subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID",     this.subscriberCurrentSchemeId);
        bundle.putInt("langZoneID",                    this.langZoneId);
        bundle.putString("langZoneName",               this.langZoneName);
        bundle.putInt("applicableOfferID",             this.applicableOfferId);
        bundle.putInt("zonalPackID",                   this.zonalPackId);
        bundle.putInt("offerPackageID",                this.offerPackageId);
        bundle.putString("selectedAdditionalPackageList", this.selectedAdditionalPackageList);
        bundle.putString("rechargeProcessType",        this.rechargeProcessType);
        bundle.putString("rechargeType",               this.rechargeType);
        bundle.putInt("totalAmnt",                     totalAmntList);
        bundle.putDouble("totalAlacarteAmnt",          this.totalAlacarteAmount);
        bundle.putDouble("totalRemainingEMIAmnt",      this.totalRemainingEmiAmount);
        bundle.putParcelable("PackagePriceDetails",    this.packagePriceDetails);
        bundle.putString("selectedOptionalAlacarte",   this.selectedOptionalAlacarte);
        bundle.putString("regionalPackName1",          this.regionalPackName1);
        bundle.putString("regionalPackName2",          this.regionalPackName2);
        bundle.putBoolean("isAdv",                     this.isAdvance);
        bundle.putInt("amntWishToPay",                 amntWishToPay);
        bundle.putString("alacartePackList",           alacartePckCodeList);
        bundle.putString("EntalacartePacksName",       this.entAlacartePacksName);
        bundle.putString("selectedOptionalAlacarteName", this.selectedOptionalAlacarteName);
        bundle.putString("custMobileNo",               this.custMobileNo);
        bundle.putString("RegionalPacksName",          this.regionalPacksName);
        bundle.putString("rechargeOfferType",          this.rechargeOfferType);
        // No to-be-free à-la-carte ID is chosen on this screen, so an empty string is forwarded
        // with the amount from the arguments.
        bundle.putString("tobeFreeAlacarteId",         "");
        bundle.putInt("tobeFreeAlacarteAmnt",          this.tobeFreeAlacarteAmnt);
        bundle.putInt("paytermID",                     this.payTermId);
        bundle.putInt("bonusPoint",                    this.bonusPoint);
        bundle.putDouble("BasePackPrice",              this.basePackPrice);
        bundle.putInt("bizOperationType",              this.bizOperationType);
        bundle.putInt("isEMIChecked",                  this.isEmiChecked);
        bundle.putInt("isAnuualPackSub",               this.isAnnualPackSub);
        bundle.putInt("isTAXDisplayFlag",              this.taxDisplayFlag);
        bundle.putString("taxMessage",                 this.taxMessage);

        // When offerPackageList is null, newSelectedList stays null and an empty list is forwarded
        // as the entertainment selection.
        ArrayList<OfferPackageDetail> newSelectedList = null;
        if (this.offerPackageList != null) {
            newSelectedList = new ArrayList<>();
            if (newSelectedList.size() > 0) newSelectedList.clear();
            for (int i = 0; i < this.offerPackageList.size(); i++) {
                OfferPackageDetail detail = new OfferPackageDetail();
                detail.setOfferPackageDetailId(this.offerPackageList.get(i).getOfferPackageDetailId());
                detail.setGenre(this.offerPackageList.get(i).getGenre());
                detail.setOfferPackageName(this.offerPackageList.get(i).getOfferPackageName());
                detail.setSwPackageCodeZT(this.offerPackageList.get(i).getSwPackageCodeZT());
                detail.setPrice(this.offerPackageList.get(i).getPrice());
                detail.setAlacartePriceWithoutTax(this.offerPackageList.get(i).getAlacartePriceWithoutTax());
                detail.setLockinDays(this.offerPackageList.get(i).getLockinDays());
                detail.setIsExists(this.offerPackageList.get(i).getIsExists());
                detail.setIsMandatoryFlag(this.offerPackageList.get(i).getIsMandatoryFlag());
                detail.setAssociatedPkgPrice(this.offerPackageList.get(i).getAssociatedPkgPrice());
                detail.setAssociatedPkgID(this.offerPackageList.get(i).getAssociatedPkgID());
                detail.setAlaCarteType("PB");
            }
            newSelectedList.addAll(this.selectedAlacartes);
        }

        // Keeps the first entry seen for each package code. Example: codes 5, 7, 5 are forwarded
        // as 5 and 7.
        ArrayList<OfferPackageDetail> updatedSelectedList = new ArrayList<>();
        if (newSelectedList != null && newSelectedList.size() > 0) {
            for (OfferPackageDetail offerPackageDetail : newSelectedList) {
                boolean isExist = false;
                for (OfferPackageDetail hdDetails : updatedSelectedList) {
                    if (hdDetails.getSwPackageCodeZT() == offerPackageDetail.getSwPackageCodeZT()) isExist = true;
                }
                if (!isExist) updatedSelectedList.add(offerPackageDetail);
            }
        }
        bundle.putSerializable("SelectedEntertainmentObjectList",    updatedSelectedList);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList",     this.freeMeraApnaList);

        // The mobile number is read from the arguments only under this same condition, so it is
        // forwarded only here.
        if (this.rechargeProcessType.equalsIgnoreCase("D") || this.isAdvance) {
            bundle.putString("mobileNo", this.mobileNo);
        }
        fragment.setArguments(bundle);
        // Replaces the shared container and adds a back-stack entry, so Back returns to this
        // screen. commitAllowingStateLoss lets the commit go through even after the activity has
        // saved its state.
        this.dashboardActivity.getSupportFragmentManager().beginTransaction()
            .replace(in.evrolor.activity.R.id.container_place_holder, fragment, "FragmentrechargeSelAlacarte")
            .addToBackStack("FragmentrechargeSelAlacarte")
            .commitAllowingStateLoss();
        // Every call in this class passes false; with true, a back-stack pop is also requested
        // after the commit.
        if (fromScreenBack) {
            getFragmentManager().popBackStack();
        }
    }

    // -------------------------------------------------------------------------
    //  Listeners
    // -------------------------------------------------------------------------

    private void setupListeners() {
        // Must run before anything below: the initial fetch reads smsId, the scheme, the zone, the
        // pay term and the selections, and readArguments sets the tax layout on views bound in
        // onCreateView.
        readArguments();

        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A fresh list on each press, so packages unchecked since the last press do not
                // remain.
                offerPackageList = new ArrayList<>();
                ArrayList<OfferPackageDetail> selectedHDList = null;
                if (hdAdapter != null) {
                    // collectSelectedPackages is called before getSelectedDetails so the details
                    // reflect the adapter's current checks. HD selections come first in
                    // offerPackageList.
                    hdAdapter.collectSelectedPackages();
                    selectedHDList = new ArrayList<>();
                    selectedHDList = hdAdapter.getSelectedDetails();
                }
                ArrayList<OfferPackageDetail> selectedSDList = null;
                if (sdAdapter != null) {
                    sdAdapter.collectSelectedPackages();
                    selectedSDList = new ArrayList<>();
                    selectedSDList = sdAdapter.getSelectedDetails();
                }
                if (selectedHDList != null && selectedHDList.size() > 0) {
                    offerPackageList.addAll(selectedHDList);
                }
                if (selectedSDList != null && selectedSDList.size() > 0) {
                    offerPackageList.addAll(selectedSDList);
                }
                // Syncs selectedAlacartes with the checks; the strings it builds are not needed at
                // this point.
                buildPackageSelection();

                // Process type D with more packages than the first entry's minimum MAP count, a
                // MAP message flag of 1 and an associated package goes straight to confirmation
                // without the payment dialog. At or under the minimum it asks for downgrade
                // confirmation, and otherwise it opens the payment dialog.
                if (rechargeProcessType.equalsIgnoreCase("D")) {
                    if (offerPackageList != null && offerPackageList.size() > 0 && offerPackageList.size() > offerPackageList.get(0).getMinimumOfferMAPCount() && offerPackageList.get(0).getIsMAPMessage() == 1 && offerPackageList.get(0).getAssociatedPkgID() > 0) {
                        openAlacarteFragment(amountWishToPay, false);
                    } else if (offerPackageList != null && offerPackageList.size() > 0 && offerPackageList.size() <= offerPackageList.get(0).getMinimumOfferMAPCount() && offerPackageList.get(0).getIsMAPMessage() == 1 && offerPackageList.get(0).getAssociatedPkgID() > 0) {
                        showDowngradeDialog(offerPackageList.get(0).getMapOfferCountMsg());
                    } else {
                        showEprsPaymentDialog();
                    }
                } else if (rechargeOfferType.equalsIgnoreCase("L")) {
                    if (offerPackageList != null && offerPackageList.size() > 0 && offerPackageList.size() > offerPackageList.get(0).getMinimumOfferMAPCount() && offerPackageList.get(0).getIsMAPMessage() == 1 && offerPackageList.get(0).getAssociatedPkgID() > 0) {
                        showEprsPaymentDialog();
                    } else if (offerPackageList != null && offerPackageList.size() > 0 && offerPackageList.size() <= offerPackageList.get(0).getMinimumOfferMAPCount() && offerPackageList.get(0).getIsMAPMessage() == 1 && offerPackageList.get(0).getAssociatedPkgID() > 0) {
                        showDowngradeDialog(offerPackageList.get(0).getMapOfferCountMsg());
                    } else {
                        showEprsPaymentDialog();
                    }
                } else if (offerPackageList != null && offerPackageList.size() > 0 && offerPackageList.size() > offerPackageList.get(0).getMinimumOfferMAPCount() && offerPackageList.get(0).getIsMAPMessage() == 1 && offerPackageList.get(0).getAssociatedPkgID() > 0) {
                    showEprsPaymentDialog();
                } else if (offerPackageList != null && offerPackageList.size() > 0 && offerPackageList.size() <= offerPackageList.get(0).getMinimumOfferMAPCount() && offerPackageList.get(0).getIsMAPMessage() == 1 && offerPackageList.get(0).getAssociatedPkgID() > 0) {
                    showDowngradeDialog(offerPackageList.get(0).getMapOfferCountMsg());
                } else {
                    showEprsPaymentDialog();
                }
            }
        });

        // Returns to the previous screen and discards the selections made here.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // The clicked tab gets the pair of colors the other tab gets when it is clicked, so one
        // tab always looks active. The list is then rebuilt from the cached response with
        // hdTabSelected set to 0.
        sdTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hdTabSelected = 0;
                sdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                sdTabLabel.setTextColor(Color.parseColor("#FFFFFF"));
                hdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                hdTabLabel.setTextColor(Color.parseColor("#aaaaaa"));
                // Re-renders from the stored response without a new request. If no response has
                // arrived yet, the blank add-on message is shown instead.
                if (addonChannelList != null && addonChannelList.size() > 0) {
                    showChannels(addonChannelList);
                } else {
                    dashboardActivity.showAlert(getResources().getString(in.evrolor.activity.R.string.blank_addon_msg));
                }
            }
        });

        // Mirror of the SD handler with hdTabSelected set to 1, so groupChannelsByGenre keeps HD
        // channels.
        hdTab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hdTabSelected = 1;
                sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
                sdTabLabel.setTextColor(Color.parseColor("#aaaaaa"));
                hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
                hdTabLabel.setTextColor(Color.parseColor("#FFFFFF"));
                if (addonChannelList != null && addonChannelList.size() > 0) {
                    showChannels(addonChannelList);
                } else {
                    dashboardActivity.showAlert(getResources().getString(in.evrolor.activity.R.string.blank_addon_msg));
                }
            }
        });

        // Without connectivity no request is made, and later tab clicks only show the blank add-on
        // alert because addonChannelList stays empty.
        if (dashboardActivity.checkInternet()) {
            // The HD tab is marked active before the request so the first response renders HD
            // channels.
            hdTabSelected = 1;
            sdTab.setBackgroundColor(Color.parseColor("#ff7152"));
            sdTabLabel.setTextColor(Color.parseColor("#aaaaaa"));
            hdTab.setBackgroundColor(Color.parseColor("#EF4623"));
            hdTabLabel.setTextColor(Color.parseColor("#FFFFFF"));
            new ArrayList<>();
            int payTermFlag = this.payTermId;
            int userIdStatic = PreferenceReader.getStoredInt(dashboardActivity);
            int extStateIdStatic = this.subscriberStateId;
            String parentVcNoStatic = this.vcNo;
            ArrayList<String> excludeAlacartePackage = new ArrayList<>();
            ArrayList<String> excludeMirafreeList = new ArrayList<>();
            String excludeMirafreeListStatic = "";
            // Builds the exclusion list from the codes of the selected à-la-cartes. When that list
            // is empty, selectedPackageCodes keeps its value from the arguments.
            if (this.selectedAlacartes != null && this.selectedAlacartes.size() > 0) {
                for (int i = 0; i < this.selectedAlacartes.size(); i++) {
                    excludeAlacartePackage.add("" + this.selectedAlacartes.get(i).getSwPackageCodeZT());
                }
                this.selectedPackageCodes = TextUtils.join(",", excludeAlacartePackage);
            }
            if (this.freeMeraApnaList != null && this.freeMeraApnaList.size() > 0) {
                for (int i = 0; i < this.freeMeraApnaList.size(); i++) {
                    excludeMirafreeList.add("" + this.freeMeraApnaList.get(i).getOfferPackageDetailId());
                }
                excludeMirafreeListStatic = TextUtils.join(",", excludeMirafreeList);
            }
            // Free package detail IDs are appended after a comma. Example: codes 101 and 102 with
            // free ID 7 give "101,102,7".
            if (excludeMirafreeListStatic.length() > 0) {
                this.selectedPackageCodes += "," + excludeMirafreeListStatic;
            }
            int virtualPackIdStatic = this.virtualPackId;
            int isVirtualStatic = 0;
            // The virtual-addon flag is 1 exactly when a positive virtual pack ID was passed in.
            if (virtualPackIdStatic > 0) {
                isVirtualStatic = 1;
            }
            // Sends HD subscription 0, internal user 1, source "SR" and new regime 0. The stored
            // preference value goes as the user ID.
            fetchAddonChannels(this.smsId, subscriberSchemeId, this.langZoneId, 0, this.selectedPackageCodes, payTermFlag, 1, userIdStatic, extStateIdStatic, "SR", parentVcNoStatic, virtualPackIdStatic, isVirtualStatic, 0);
        } else {
            dashboardActivity.showAlert(getResources().getString(in.evrolor.activity.R.string.net_prob_msg));
        }

        // Toggles the group by hand and selects it so the tapped genre header scrolls into view.
        channelListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition);
                }
                parent.setSelectedGroup(groupPosition);
                // Returning true consumes the click, so the list's own toggle does not run as well
                // and undo this one.
                return true;
            }
        });
    }

    /**
     * Shows the given minimum-count message in a dialog that cannot be cancelled. Proceed and stay
     * are the only ways out.
     */
    private void showDowngradeDialog(String message) {
        final Dialog downgradeConfirmDialog = new Dialog(this.dashboardActivity);
        downgradeConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        downgradeConfirmDialog.requestWindowFeature(1);
        downgradeConfirmDialog.setContentView(in.evrolor.activity.R.layout.dialog_downgrade);
        downgradeConfirmDialog.setTitle("");
        TextView downgradeConfirmTextView = (TextView) downgradeConfirmDialog.findViewById(in.evrolor.activity.R.id.dialog_tv);
        downgradeConfirmTextView.setText(message);
        TextView downgradeConfirmTextView2 = (TextView) downgradeConfirmDialog.findViewById(in.evrolor.activity.R.id.linkurlclick);
        // The link text view is underlined and then hidden, so only the message and the two
        // buttons show.
        downgradeConfirmTextView2.setPaintFlags(downgradeConfirmTextView2.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        downgradeConfirmTextView2.setVisibility(View.GONE);
        Button downgradeConfirmPositiveButton2 = (Button) downgradeConfirmDialog.findViewById(in.evrolor.activity.R.id.dialog_positive_btn);
        Button downgradeConfirmNegativeButton = (Button) downgradeConfirmDialog.findViewById(in.evrolor.activity.R.id.dialog_negative_btn);
        downgradeConfirmNegativeButton.setTextSize(12.0f);
        downgradeConfirmPositiveButton2.setTextSize(12.0f);
        // The negative button continues anyway: process type D opens the confirmation directly and
        // other types open the payment dialog.
        downgradeConfirmNegativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                downgradeConfirmDialog.dismiss();
                if (rechargeProcessType.equalsIgnoreCase("D")) {
                    openAlacarteFragment(amountWishToPay, false);
                } else {
                    showEprsPaymentDialog();
                }
            }
        });
        // The positive button only closes the dialog and leaves the user on the selection screen
        // to add more packages.
        downgradeConfirmPositiveButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                downgradeConfirmDialog.dismiss();
            }
        });
        // Skips showing when the activity is finishing, because the dialog needs a live window.
        if (!this.dashboardActivity.isFinishing()) {
            downgradeConfirmDialog.setCancelable(false);
            downgradeConfirmDialog.show();
        }
    }

    // -------------------------------------------------------------------------
    //  Channel display
    // -------------------------------------------------------------------------

    private void showChannels(ArrayList<OfferPackageDetail> channelList) {
        // Renders the given list for the current tab: it filters, groups by genre, then installs a
        // new adapter or shows the tab's empty message.
        this.filteredList = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            // EP and RP entries never appear in this list.
            if (!channelList.get(i).getAlaCarteType().equalsIgnoreCase("EP") && !channelList.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                this.filteredList.add(channelList.get(i));
            }
        }
        // Builds genreNames and the genre maps for the current tab and adds pre-checked items to
        // the matching adapter's static selection set.
        groupChannelsByGenre(this.filteredList);
        if (this.hdChannelsByGenre != null && this.hdChannelsByGenre.size() > 0) {
            Collections.sort(new ArrayList(this.hdChannelsByGenre.keySet()));
        }
        // The HD tab gets PrimaryPackageListAdapter and the SD tab gets
        // SecondaryPackageListAdapter. Both receive hdChannelsByGenre, which already holds only
        // the current tab's channels.
        if (this.hdTabSelected == 1) {
            if (this.genreNames == null || this.genreNames.size() <= 0) {
                this.channelListView.setVisibility(View.GONE);
                this.emptyMessageView.setVisibility(View.VISIBLE);
                this.emptyMessageView.setText(getResources().getString(in.evrolor.activity.R.string.blank_hd_channel_msg));
            } else {
                this.channelListView.setVisibility(View.VISIBLE);
                this.emptyMessageView.setVisibility(View.GONE);
                // Each render creates a new adapter, so checks made before a tab switch survive
                // only through the adapter's static selection set.
                this.hdAdapter = new PrimaryPackageListAdapter(this.dashboardActivity, this.genreNames, this.hdChannelsByGenre, this.continueButton);
                this.channelListView.setAdapter(this.hdAdapter);
            }
        } else if (this.genreNames == null || this.genreNames.size() <= 0) {
            this.channelListView.setVisibility(View.GONE);
            this.emptyMessageView.setVisibility(View.VISIBLE);
            this.emptyMessageView.setText(getResources().getString(in.evrolor.activity.R.string.blank_sd_channel_msg));
        } else {
            this.channelListView.setVisibility(View.VISIBLE);
            this.emptyMessageView.setVisibility(View.GONE);
            this.sdAdapter = new SecondaryPackageListAdapter(this.dashboardActivity, this.genreNames, this.hdChannelsByGenre, this.continueButton);
            this.channelListView.setAdapter(this.sdAdapter);
        }
    }

    /**
     * Groups the list by genre for the current tab and copies each kept item into a new
     * OfferPackageDetail tagged PB. The PB tag is what the price and selection helpers use to
     * recognize packages chosen on this screen.
     */
    private void groupChannelsByGenre(ArrayList<OfferPackageDetail> applicableOfferPkgList) {
        this.genreNames = new ArrayList<>();
        this.hdChannelsByGenre = new HashMap();
        this.sdChannelsByGenre = new HashMap();
        // Collects each distinct genre once. Example: News, Sports, News gives News and Sports.
        for (int i = 0; i < applicableOfferPkgList.size(); i++) {
            if (this.genreNames != null) {
                if (!this.genreNames.contains(applicableOfferPkgList.get(i).getGenre())) {
                    this.genreNames.add(applicableOfferPkgList.get(i).getGenre());
                }
            } else {
                this.genreNames.add(applicableOfferPkgList.get(i).getGenre());
            }
        }
        // Sorted so the genre headers appear in alphabetical order.
        if (this.genreNames != null && this.genreNames.size() > 0) {
            Collections.sort(this.genreNames);
        }
        for (int i = 0; i < this.genreNames.size(); i++) {
            ArrayList<OfferPackageDetail> detailPerGenre = new ArrayList<>();
            for (int j = 0; j < applicableOfferPkgList.size(); j++) {
                OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                // Only items whose isHD equals hdTabSelected are kept. Example: on the SD tab (0),
                // an HD channel (1) is skipped.
                if (applicableOfferPkgList.get(j).getGenre().equalsIgnoreCase(this.genreNames.get(i)) && applicableOfferPkgList.get(j).getIsHD() == this.hdTabSelected) {
                    offerPackageDetail.setOfferPackageDetailId(applicableOfferPkgList.get(j).getOfferPackageDetailId());
                    offerPackageDetail.setGenre(applicableOfferPkgList.get(j).getGenre());
                    offerPackageDetail.setOfferPackageName(applicableOfferPkgList.get(j).getOfferPackageName());
                    offerPackageDetail.setSwPackageCodeZT(applicableOfferPkgList.get(j).getSwPackageCodeZT());
                    offerPackageDetail.setPrice(applicableOfferPkgList.get(j).getPrice());
                    offerPackageDetail.setAlacartePriceWithoutTax(applicableOfferPkgList.get(j).getAlacartePriceWithoutTax());
                    offerPackageDetail.setLockinDays(applicableOfferPkgList.get(j).getLockinDays());
                    offerPackageDetail.setIsExists(applicableOfferPkgList.get(j).getIsExists());
                    offerPackageDetail.setChecked(applicableOfferPkgList.get(j).isChecked());
                    offerPackageDetail.setIsMandatoryFlag(applicableOfferPkgList.get(j).getIsMandatoryFlag());
                    offerPackageDetail.setAssociatedPkgPrice(applicableOfferPkgList.get(j).getAssociatedPkgPrice());
                    offerPackageDetail.setAsscAlacartePriceWithoutTax(applicableOfferPkgList.get(j).getAsscAlacartePriceWithoutTax());
                    offerPackageDetail.setAssociatedPkgID(applicableOfferPkgList.get(j).getAssociatedPkgID());
                    offerPackageDetail.setMinimumOfferMAPCount(applicableOfferPkgList.get(j).getMinimumOfferMAPCount());
                    offerPackageDetail.setMapOfferCountMsg(applicableOfferPkgList.get(j).getMapOfferCountMsg());
                    offerPackageDetail.setIsMAPMessage(applicableOfferPkgList.get(j).getIsMAPMessage());
                    offerPackageDetail.setAlaCarteType("PB");
                    detailPerGenre.add(offerPackageDetail);
                    // Pre-checked items go into the static selection set of the adapter for the
                    // current tab. onCreate clears these sets when the fragment is created.
                    if (this.hdTabSelected == 1 && applicableOfferPkgList.get(j).isChecked()) {
                        PrimaryPackageListAdapter.selectedPackages.add(offerPackageDetail);
                    } else if (this.hdTabSelected == 0 && applicableOfferPkgList.get(j).isChecked()) {
                        SecondaryPackageListAdapter.selectedPackages.add(offerPackageDetail);
                    }
                }
            }
            // Both maps point at the same list object for each genre.
            this.hdChannelsByGenre.put(this.genreNames.get(i), detailPerGenre);
            this.sdChannelsByGenre.put(this.genreNames.get(i), detailPerGenre);
        }
        // Genres left with no channels for this tab are dropped from hdChannelsByGenre and
        // genreNames. Iterating the other map allows removal from hdChannelsByGenre during the
        // loop.
        for (Map.Entry<String, ArrayList<OfferPackageDetail>> entry : this.sdChannelsByGenre.entrySet()) {
            String mapkey = entry.getKey();
            ArrayList<OfferPackageDetail> value = entry.getValue();
            if (value != null && value.size() == 0) {
                this.hdChannelsByGenre.remove(mapkey);
                this.genreNames.remove(this.genreNames.indexOf(mapkey));
            }
        }
    }

    // -------------------------------------------------------------------------
    //  API call
    // -------------------------------------------------------------------------

    /**
     * Requests the paid add-on channel list with an encrypted request.
     * On success, stores it in {@link #addonChannelList} and calls {@link #showChannels}.
     * On an empty result, shows the blank add-on message.
     */
    private void fetchAddonChannels(
        int    smsId,
        int    schemeId,
        int    zoneId,
        int    isHdSubs,
        String excludeAlaCartePkg,
        int    payTermFlag,
        int    internalUserId,
        int    userId,
        int    extStateId,
        String source,
        String vcNo,
        int    virtualPackId,
        int    isVirtualAddon,
        int    isNewRegime
    ) {
        // Shows the progress box, which each of onNext, onError and onComplete hides again.
        loadProgressBox.setVisibility(View.VISIBLE);

        // The server request takes every field as a string, so the numbers are concatenated with
        // an empty string.
        PaidAddonChannelV3Request request = new PaidAddonChannelV3Request();
        request.setSmsID("" + smsId);
        request.setSchemeID("" + schemeId);
        request.setZoneID("" + zoneId);
        request.setIsHDSubs("" + isHdSubs);
        request.setExcluseAlaCartePackageID1("" + excludeAlaCartePkg);
        request.setPayTermFlag("" + payTermFlag);
        request.setInternalUserid("" + internalUserId);
        request.setExtStateId("" + extStateId);
        request.setUserID("" + userId);
        request.setInternalUserid("" + internalUserId);
        request.setSource("" + source);
        request.setParentVCNo("" + vcNo);
        request.setVirtualPackID("" + virtualPackId);
        request.setIsVirtualAddonMandatory("" + isVirtualAddon);
        request.setiSNewRegime("" + isNewRegime);

        // Gson writes the request to JSON and reads the response. The JSON string goes through
        // AY's desENC before being set as the input data, and the reply goes through desDC before
        // parsing.
        final com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        String bodyString = jsonMapper.toJson(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(bodyString));

        // A new service client is created on every call.
        ApiService api = ApiClientFactory.createSvcClientAlt(dashboardActivity)
            .create(ApiService.class);

        // Runs the call on the IO scheduler and delivers results on the main thread, so the
        // handlers can touch views directly.
        api.getPaidAddOnChannelListAlt(encodedRequest)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.Observer<String>() {

                @Override
                public void onComplete() {
                    if (dashboardActivity != null) {
                        loadProgressBox.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNext(String responseString) {
                    try {
                        // Results are ignored if the fragment has no host activity.
                        if (dashboardActivity != null) {
                            loadProgressBox.setVisibility(View.GONE);
                            String decryptedJson = new String(new AY().desDC(responseString));
                            PaidAddonChannelV3Response response =
                                jsonMapper.fromJson(decryptedJson, PaidAddonChannelV3Response.class);

                            // Success needs error code 0 and a non-empty package list. A null or
                            // failed response shows the same blank message as an empty list.
                            if (response != null
                                && response.getErrorCode() == 0
                                && response.getOfferPackageDetails() != null
                                && response.getOfferPackageDetails().size() > 0) {

                                // Makes Continue clickable again and replaces the stored list, so
                                // later tab clicks re-render from this response.
                                continueButton.setClickable(true);
                                // Store for tab switching
                                addonChannelList = response.getOfferPackageDetails();
                                showChannels(response.getOfferPackageDetails());

                            } else {
                                // Empty result — show blank message
                                dashboardActivity.showAlert(
                                    getResources().getString(in.evrolor.activity.R.string.blank_addon_msg));
                            }
                        }
                    } catch (Exception e) {
                        // Decoding or parsing failures are only logged; the progress box has
                        // already been hidden and no alert appears.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network errors hide the progress box without any message, so the list stays
                    // empty.
                    if (dashboardActivity != null) {
                        loadProgressBox.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {
                }
            });
    }

    // -------------------------------------------------------------------------
    //  Arguments
    // -------------------------------------------------------------------------

    private void readArguments() {
        // Copies the arguments into fields with the defaults shown. The whole read sits in one try
        // block with an empty catch, so an exception stops the remaining reads and leaves those
        // fields at their defaults.
        this.arguments = getArguments();
        if (this.arguments != null) {
            try {
                this.smsId                       = getArguments().getInt(ARG_SMS_ID, 0);
                this.vcNo                        = getArguments().getString("vcno");
                this.subscriberSchemeId           = getArguments().getInt(ARG_SCHEME_ID, 0);
                this.virtualPackId               = getArguments().getInt(ARG_VIRTUAL_PACK_ID, 0);
                this.subscriberSchemeName         = getArguments().getString(ARG_SCHEME_NAME);
                this.subscriberCurrentSchemeId    = getArguments().getInt(ARG_CURRENT_SCHEME_ID, 0);
                this.langZoneId                  = getArguments().getInt(ARG_LANG_ZONE_ID, 0);
                this.langZoneName                = getArguments().getString(ARG_LANG_ZONE_NAME);
                this.selectedOptionalAlacarteName = getArguments().getString(ARG_OPT_ALA_NAME);
                this.offerPackageId              = getArguments().getInt(ARG_OFFER_PACKAGE_ID, 0);
                this.zonalPackId                 = getArguments().getInt(ARG_ZONAL_PACK_ID, 0);
                this.applicableOfferId           = getArguments().getInt(ARG_OFFER_ID, 0);
                this.selectedAdditionalPackageList = getArguments().getString(ARG_ADDITIONAL_PKG);
                this.selectedOptionalAlacarte    = getArguments().getString(ARG_OPTIONAL_ALA);
                this.rechargeProcessType         = getArguments().getString(ARG_REC_PROCESS_TYPE);
                this.rechargeType                = getArguments().getString(ARG_REC_TYPE);
                this.totalAmount                 = getArguments().getInt(ARG_TOTAL_AMOUNT, 0);
                this.amountWishToPay             = getArguments().getInt(ARG_WISH_TO_PAY, 0);
                this.alacartePackList            = getArguments().getString("alacartePackList");
                this.regionalPackName1           = getArguments().getString(ARG_REGIONAL_NAME_1);
                this.regionalPackName2           = getArguments().getString(ARG_REGIONAL_NAME_2);
                this.rechargeOfferType           = getArguments().getString(ARG_REC_OFFER_TYPE);
                this.rechargeOfferType           = this.rechargeOfferType == null ? "" : getArguments().getString(ARG_REC_OFFER_TYPE);
                this.tobeFreeAlacarteAmnt        = getArguments().getInt(ARG_FREE_AMOUNT, 0);
                this.basePackPrice               = getArguments().getDouble(ARG_BASE_PACK_PRICE, 0.0);
                this.bonusPoint                  = getArguments().getInt(ARG_BONUS_POINT, 0);
                // The pay term defaults to 1, which keeps the discount section of the payment
                // dialog hidden.
                this.payTermId                   = getArguments().getInt(ARG_PAYTERM_ID, 1);
                this.isAdvance                   = getArguments().getBoolean(ARG_IS_ADVANCE, false);
                this.bizOperationType            = getArguments().getInt(ARG_BIZ_OP_TYPE, 0);
                this.isEmiChecked                = getArguments().getInt(ARG_IS_EMI_CHECKED, 0);
                this.isAnnualPackSub             = getArguments().getInt(ARG_IS_ANNUAL, 0);
                this.taxMessage                  = getArguments().getString(ARG_TAX_MESSAGE, "");
                this.taxDisplayFlag              = getArguments().getInt(ARG_TAX_DISPLAY, 0);
                // This value seeds selectedPackageCodes, which setupListeners may then replace or
                // extend.
                this.selectedPackageCodes        = getArguments().getString(ARG_EXCL_HD_REGIONAL);
                this.alacartePacksName           = getArguments().getString(ARG_ALA_PACK_NAME);
                this.entAlacartePacksName        = getArguments().getString(ARG_ENT_ALA_PACK_NAME);
                this.taxAmount                   = getArguments().getDouble(ARG_TAX_AMOUNT);
                this.totalAlacarteAmount         = getArguments().getDouble(ARG_TOTAL_ALA_AMOUNT);
                this.totalRemainingEmiAmount     = getArguments().getDouble(ARG_TOTAL_REMAIN_EMI);
                this.regionalPacksName           = getArguments().getString(ARG_REGIONAL_PACKS);
                this.freedomPackFlag             = getArguments().getInt(ARG_FREEDOM_PACK_FLAG);
                this.currentAmountBalance        = getArguments().getDouble(ARG_CURRENT_BALANCE);
                this.basePackPriceWithoutTax     = getArguments().getDouble(ARG_BASE_NO_TAX);
                // packagePriceDetails is read without a default. computeAlacarteTotal and the L
                // wish-to-pay check need it to be non-null.
                this.packagePriceDetails         = this.arguments.getParcelable(ARG_PRICE_DETAILS);
                this.subscriberStateId           = getArguments().getInt(ARG_STATE_ID);
                this.selectedAlacartes           = (ArrayList) this.arguments.getSerializable(ARG_ENT_ALA_LIST);
                this.freeMeraApnaList            = (ArrayList) this.arguments.getSerializable(ARG_FREE_MA_LIST);
                // A missing recharge process type makes this call throw, which skips the mobile
                // number, the pay-term discount and the tax layout setup below.
                if (this.rechargeProcessType.equalsIgnoreCase("D") || this.isAdvance) {
                    this.mobileNo = getArguments().getString(ARG_MOBILE_NO);
                }
                this.paytermDiscount = getArguments().getDouble("paytermDiscount", 0.0);
                // The tax layout is shown with the message only when the display flag is 1 and is
                // hidden otherwise.
                if (this.taxDisplayFlag == 1) {
                    this.taxLayout.setVisibility(View.VISIBLE);
                    this.taxLabel.setText("" + this.taxMessage);
                } else {
                    this.taxLayout.setVisibility(View.GONE);
                    this.taxLabel.setText("");
                }
            } catch (Exception e) { }
        }
    }

    // -------------------------------------------------------------------------
    //  Lifecycle
    // -------------------------------------------------------------------------

    @Override
    public void onAttach(Activity activity) {
        // The cast requires the host to be a BaseDashboardActivity.
        super.onAttach(activity);
        this.dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the static selection sets shared with AddOnChannelFragment and the adapters, so
        // selections left from an earlier screen do not show up as checked here.
        if (AddOnChannelFragment.selectedAddOnKeys != null && AddOnChannelFragment.selectedAddOnKeys.size() > 0) {
            AddOnChannelFragment.selectedAddOnKeys.clear();
        }
        if (AddOnChannelFragment.selectedAlaCarteKeys != null && AddOnChannelFragment.selectedAlaCarteKeys.size() > 0) {
            AddOnChannelFragment.selectedAlaCarteKeys.clear();
        }
        if (SecondaryPackageListAdapter.selectedPackages != null && SecondaryPackageListAdapter.selectedPackages.size() > 0) {
            SecondaryPackageListAdapter.selectedPackages.clear();
        }
        if (PrimaryPackageListAdapter.selectedPackages != null && PrimaryPackageListAdapter.selectedPackages.size() > 0) {
            PrimaryPackageListAdapter.selectedPackages.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, listeners and the first fetch are set up only once. Returning from the back stack
        // reuses the cached rootView with its rendered list.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(in.evrolor.activity.R.layout.fragment_singlealacarte_addons, container, false);
            this.channelListView   = (ExpandableListView) this.rootView.findViewById(in.evrolor.activity.R.id.channelBlock);
            this.loadProgressBox   = (LinearLayout) this.rootView.findViewById(in.evrolor.activity.R.id.loadProgressBarBox);
            this.newPackInfoLabel  = (TextView) this.rootView.findViewById(in.evrolor.activity.R.id.lblNewPackInfo);
            this.continueButton    = (Button) this.rootView.findViewById(in.evrolor.activity.R.id.btnContinue);
            this.cancelButton      = (Button) this.rootView.findViewById(in.evrolor.activity.R.id.btnCancel);
            this.clearButton       = (Button) this.rootView.findViewById(in.evrolor.activity.R.id.clearButton);
            // The clear button is made visible, but no handler is attached to it here.
            this.clearButton.setVisibility(View.VISIBLE);
            this.taxLabel          = (TextView) this.rootView.findViewById(in.evrolor.activity.R.id.txtTaxLabel);
            this.taxLayout         = (LinearLayout) this.rootView.findViewById(in.evrolor.activity.R.id.layoutTax);
            this.searchField       = (EditText) this.rootView.findViewById(in.evrolor.activity.R.id.search);
            this.hdTab             = (RelativeLayout) this.rootView.findViewById(in.evrolor.activity.R.id.itemsHDTab);
            this.sdTab             = (RelativeLayout) this.rootView.findViewById(in.evrolor.activity.R.id.itemsSDTab);
            this.hdTabLabel        = (TextView) this.rootView.findViewById(in.evrolor.activity.R.id.txtHD);
            this.sdTabLabel        = (TextView) this.rootView.findViewById(in.evrolor.activity.R.id.txtSD);
            this.emptyMessageView  = (TextView) this.rootView.findViewById(in.evrolor.activity.R.id.hdtxtNotAvailable);
            this.newPackInfoLabel.setText(getResources().getString(in.evrolor.activity.R.string.add_on_channel_heading));
            // Continue starts out labelled with the skip text.
            this.continueButton.setText(getResources().getString(in.evrolor.activity.R.string.skip_heading));
            // Needs every view above to be bound, because setupListeners attaches handlers and
            // readArguments updates the tax views.
            setupListeners();
        }
        return this.rootView;
    }

    // -------------------------------------------------------------------------
    //  EPRS / PIN dialog
    // -------------------------------------------------------------------------

    public void showEprsPaymentDialog() {
        // Builds and shows the payment and PIN dialog with the total, the default wish-to-pay
        // amount and the tax filled in. On a valid submit it opens the confirmation screen.
        View dialogView  = LayoutInflater.from(this.dashboardActivity)
            .inflate(in.evrolor.activity.R.layout.eprs_transaction_new, null);
        final TextView totalAmountLabel = (TextView) dialogView.findViewById(in.evrolor.activity.R.id.txtTotalAmount);
        final EditText wishToPayField   = (EditText) dialogView.findViewById(in.evrolor.activity.R.id.txtWishtoPay);
        final EditText eprsPinField     = (EditText) dialogView.findViewById(in.evrolor.activity.R.id.txtEPRSPIN);
        final EditText mobileNoField    = (EditText) dialogView.findViewById(in.evrolor.activity.R.id.txtMobileNo);
        EditText taxField               = (EditText) dialogView.findViewById(in.evrolor.activity.R.id.txtTax);
        LinearLayout bonusPointLayout   = (LinearLayout) dialogView.findViewById(in.evrolor.activity.R.id.layoutBonus);
        final EditText bonusPointField  = (EditText) dialogView.findViewById(in.evrolor.activity.R.id.edtBonus);
        LinearLayout discountMessageLayout = (LinearLayout) dialogView.findViewById(in.evrolor.activity.R.id.layoutDiscount);
        EditText discountField          = (EditText) dialogView.findViewById(in.evrolor.activity.R.id.txtDiscount);
        submitEprsButton  = (Button) dialogView.findViewById(in.evrolor.activity.R.id.btnSubmiteprs);
        cancelEprsButton  = (Button) dialogView.findViewById(in.evrolor.activity.R.id.btnCanceleprs);

        String alacartePrice = "";
        // Computed first for every offer type; it also resets payableTax to the base tax plus the
        // selection's tax share.
        String mainPackagePrice = computeBaseTotal();
        if (this.rechargeOfferType.equalsIgnoreCase("L")) {
            this.payableTax = 0.0;
            // EMI without an annual pack: one quarter of the base price plus the whole-number part
            // of the à-la-carte total, floored.
            if (this.isEmiChecked == 1 && this.isAnnualPackSub == 0) {
                alacartePrice  = computeAlacarteTotal();
                // Example: base 1000 and à-la-carte total 180.6 give floor(250 + 180) = "430".
                mainPackagePrice = "" + ((int) Math.floor(this.basePackPrice / 4.0 + (int) this.totalAlacarteAmount));
            } else if (this.isEmiChecked == 1 && this.isAnnualPackSub == 1) {
                alacartePrice  = computeAlacarteTotal();
                // EMI with an annual pack: the remaining EMI plus the à-la-carte total, each
                // truncated to an int before adding.
                mainPackagePrice = "" + (((int) this.totalRemainingEmiAmount) + ((int) this.totalAlacarteAmount));
            } else {
                alacartePrice = computeAlacarteTotal();
                // Without EMI the wish-to-pay amount equals the full total from
                // computeAlacarteTotal.
                mainPackagePrice = alacartePrice;
            }
            // For offer type L the tax is the base pack's tax plus alacarteDifference, replacing
            // the value set by computeBaseTotal.
            this.payableTax = this.basePackPrice - this.basePackPriceWithoutTax;
            this.payableTax += this.alacarteDifference;
        }
        if (this.rechargeOfferType.equalsIgnoreCase("L")) {
            // For L the total label shows the full total while the wish-to-pay field may show the
            // smaller EMI amount. Other types show the base total in both.
            totalAmountLabel.setText(alacartePrice);
            wishToPayField.setText(mainPackagePrice);
        } else {
            totalAmountLabel.setText(mainPackagePrice);
            wishToPayField.setText(mainPackagePrice);
        }
        // US symbols make the formatted text use a dot, so Double.valueOf parses it on devices
        // whose locale uses a decimal comma. Example: 12.3456 becomes 12.35.
        DecimalFormat twoDForm = new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
        try {
            this.payableTax = Double.valueOf(twoDForm.format(this.payableTax)).doubleValue();
        } catch (NumberFormatException e) {
            this.payableTax = 0.0;
        }
        taxField.setText("" + this.payableTax);

        // Multi-term payment shows the discount and bonus sections and recomputes the amounts for
        // the number of terms.
        if (this.payTermId > 1) {
            discountMessageLayout.setVisibility(View.VISIBLE);
            int newDiscountedAmount = 0;
            int discountedAmount = 0;
            int discountAmount = 0;
            try {
                // Calling computeBaseTotal again resets payableTax to the base-tax value, so the
                // term multiplication below starts from it for every offer type.
                discountAmount = Integer.parseInt(computeBaseTotal());
            } catch (NumberFormatException e) { }
            // Example: base total 365 and pay term 3 give 1095; a 10.0 discount gives (10 * 1095)
            // / 100 = 109 in integer math.
            newDiscountedAmount = discountAmount * this.payTermId;
            // The discount percentage is truncated to an int before multiplying, so 10.9 acts as
            // 10.
            discountedAmount = ((int) this.paytermDiscount * newDiscountedAmount) / 100;
            bonusPointLayout.setVisibility(View.VISIBLE);
            // The total label shows the undiscounted amount, 1095 in the example, and the
            // wish-to-pay field shows 1095 - 109 = 986.
            totalAmountLabel.setText("" + ((newDiscountedAmount - discountedAmount) + discountedAmount));
            wishToPayField.setText("" + (newDiscountedAmount - discountedAmount));
            try {
                this.payableTax *= (double) this.payTermId;
                this.payableTax = Double.valueOf(twoDForm.format(this.payableTax)).doubleValue();
            } catch (NumberFormatException e) {
                this.payableTax = 0.0;
            }
            taxField.setText("" + this.payableTax);
            discountField.setText("" + discountedAmount);
        } else {
            discountMessageLayout.setVisibility(View.GONE);
        }

        // Validates the entries in a fixed order, shows the first failing rule as an alert and
        // keeps the dialog open. Only a full pass opens the confirmation screen.
        this.submitEprsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int totalValue;
                try {
                    String pinValue = eprsPinField.getText().toString().trim();
                    // A non-numeric total label throws, and the outer catch ends the click without
                    // an alert.
                    totalValue = Integer.parseInt(totalAmountLabel.getText().toString());
                    bonusPoint = 0;
                    try {
                        // The bonus is read only for multi-term payments; an unparsable entry
                        // leaves it at 0.
                        if (payTermId > 1) bonusPoint = Integer.parseInt(bonusPointField.getText().toString());
                    } catch (Exception e) { e.printStackTrace(); }
                    int digit = 0;
                    try {
                        // An empty PIN leaves digit at 0 and is reported by the blank-PIN check
                        // later. A non-numeric PIN ends the click silently.
                        if (!pinValue.equalsIgnoreCase("")) digit = Integer.parseInt(pinValue);
                    } catch (Exception e) {
                        return;
                    }
                    // Only process types R, HS and D are validated; any other type confirms at
                    // once with a wish-to-pay amount of 0.
                    if (rechargeProcessType.equalsIgnoreCase("R") || rechargeProcessType.equalsIgnoreCase("HS") || rechargeProcessType.equalsIgnoreCase("D")) {
                        if (wishToPayField.getText().toString().trim().equalsIgnoreCase("")) {
                            dashboardActivity.showAlertOnUiThread("Please enter valid amount in Wish to pay.");
                            return;
                        }
                        int wishToPayValue = 0;
                        try {
                            wishToPayValue = Integer.parseInt(wishToPayField.getText().toString());
                        } catch (NumberFormatException e) { e.printStackTrace(); }

                        // An empty or unparsable wish-to-pay value ends up here as 0 and is
                        // rejected as invalid.
                        if (wishToPayValue <= 0) {
                            dashboardActivity.showAlertOnUiThread(
                                getResources().getString(in.evrolor.activity.R.string.invalid_amount_alert_msg));
                        } else if (ChannelIds.minAmountType == 2 && wishToPayValue < 100) {
                            dashboardActivity.showAlert(
                                getString(in.evrolor.activity.R.string.minimum_recharge_amnt) + " Rs.100");
                        } else if (bonusPoint > 0 && bonusPoint != 100 && bonusPoint != 200 && bonusPoint != 300 && bonusPoint != 400 && bonusPoint != 500 && bonusPoint != 95) {
                            dashboardActivity.showAlertOnUiThread(getResources().getString(in.evrolor.activity.R.string.bonus_point_option_msg));
                        } else if (rechargeOfferType.equalsIgnoreCase("L") && isEmiChecked == 1 && isAnnualPackSub == 0 && wishToPayValue < ((basePackPrice / 4.0) + totalAlacarteAmount)) {
                            dashboardActivity.showAlertOnUiThread("Wish to pay amount must be " + ((basePackPrice / 4.0) + totalAlacarteAmount) + " or more.");
                        } else if (rechargeOfferType.equalsIgnoreCase("L") && isEmiChecked == 1 && isAnnualPackSub == 1 && wishToPayValue < totalRemainingEmiAmount) {
                            dashboardActivity.showAlertOnUiThread("Wish to pay amount must be " + totalRemainingEmiAmount + " or more.");
                        } else if (rechargeOfferType.equalsIgnoreCase("L") && isEmiChecked != 1 && isAnnualPackSub == 0 && wishToPayValue + packagePriceDetails.getUnusedBalance() < basePackPrice) {
                            dashboardActivity.showAlertOnUiThread("Your unused amount Rs." + packagePriceDetails.getUnusedBalance() + ",so the wish to pay amount must be greater or equal to Rs." + basePackPrice);
                        } else if (!rechargeOfferType.equalsIgnoreCase("L") && freedomPackFlag == 1 && ((double) wishToPayValue) + currentAmountBalance < ((double) totalValue)) {
                            dashboardActivity.showAlertOnUiThread("Subscriber is in freedom pack,so minimum required amount should be Rs." + totalValue);
                        } else if (mobileNoField.getText().toString().trim().equalsIgnoreCase("")) {
                            dashboardActivity.showAlertOnUiThread(getResources().getString(in.evrolor.activity.R.string.blank_mobile_no_msg));
                        } else if (mobileNoField.getText().toString().trim().length() < 10) {
                            dashboardActivity.showAlertOnUiThread(getResources().getString(in.evrolor.activity.R.string.validate_mobile_no_msg));
                        } else if (!dashboardActivity.isValidMobileNumber(mobileNoField.getText().toString())) {
                            dashboardActivity.showAlertOnUiThread(getResources().getString(in.evrolor.activity.R.string.validate_mobile_no_msg));
                        } else if (pinValue.length() == 0) {
                            dashboardActivity.showAlertOnUiThread(getResources().getString(in.evrolor.activity.R.string.blank_eprs_msg));
                        } else if (!PinStore.matchesSavedIndex(digit, dashboardActivity)) {
                            dashboardActivity.showAlertOnUiThread(getResources().getString(in.evrolor.activity.R.string.invalid_eprs_alert_msg));
                        } else if (ChannelIds.minAmountLevel > 0 && ChannelIds.minAmountType == 1 && wishToPayValue < 10 && ChannelIds.minAmountCheckEnabled) {
                            dashboardActivity.showAlert(
                                getString(in.evrolor.activity.R.string.minimum_recharge_amnt) + " Rs.10");
                        } else if (ChannelIds.minAmountLevel > 0 && ChannelIds.minAmountType == 2 && wishToPayValue < 100 && ChannelIds.minAmountCheckEnabled) {
                            dashboardActivity.showAlert(
                                getString(in.evrolor.activity.R.string.minimum_recharge_amnt) + " Rs.100");
                        } else {
                            // Stored before openAlacarteFragment because that method puts
                            // custMobileNo into the bundle.
                            custMobileNo = mobileNoField.getText().toString().trim();
                            openAlacarteFragment(wishToPayValue, false);
                            dialog.cancel();
                        }
                    } else {
                        // No amount validation here; the confirmation screen receives 0 as the
                        // wish-to-pay amount.
                        openAlacarteFragment(0, false);
                        dialog.cancel();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        this.cancelEprsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Created after the listeners are attached; the handlers read the field only when clicked,
        // by which time it holds this dialog.
        this.dialog = new AlertDialog.Builder(this.dashboardActivity).setView(dialogView).create();
        this.dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title on each resume, so it is restored after returning from the
        // confirmation screen.
        this.dashboardActivity.setToolbarContent(getResources().getString(in.evrolor.activity.R.string.add_on_channel_heading));
    }

    @Override
    public void onOfferChecked(OfferPackageDetail offerPackage, int i, int position) {
    }
}

/*
 * Shows the paid à la carte packs a subscriber can add during a recharge and forwards the choice,
 * together with the recharge values it was given, to AlacarteAddonFragment. onCreate caches the
 * host activity. onCreateView inflates the layout once, and bindViews reads the arguments, wires
 * the buttons and starts a scheme-list request; then loadAlacartePacks fetches the packs. Each
 * request is Gson JSON passed through AY().desENC, sent on an RxJava io thread and handled on the
 * main thread after desDC. Packs of type EP, RP or HR are dropped, the rest are grouped into HD,
 * SD and VAS sections, and Submit either continues straight on or, for offer type "L", checks a
 * minimum add-on total and runs a scheme swap first.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiClientFactory;
import app.api.ApiService;
import app.adapter.ChannelPackageAdapter;
import app.config2.AppSession;
import app.config2.ChannelIds;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.utility.UserValidation;
import in.evrolor.Model.SchemeListRequest;
import in.evrolor.Model.SchemeListResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PaidAlacartePackListSouth.PaidAlacartePackageListSouthRequest;
import in.evrolor.model.PaidAlacartePackListSouth.PaidAlacartePackageListSouthResponse;
import in.evrolor.model.SchemeSwap.SchemeSwapRequest;
import in.evrolor.model.SchemeSwap.SchemeSwapResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles optional paid channel package selection before continuing to the
 * next recharge step.
 */
public class RechargeAlacarteFragment extends BaseFragment {

    private Context appContext;
    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private LinearLayout progressBox;
    private ScreenLinearLayout continueLayout;
    private ListView channelListView;
    private Button submitButton;
    private Button cancelButton;
    private LinearLayout taxLayout;
    private TextView taxLabel;
    /**
     * Collects the response packs that survive the EP/RP/HR filter in loadAlacartePacks; it is
     * appended to and never cleared, and only copies of its entries are shown in the list.
     */
    private ArrayList<OfferPackageDetail> offerPackages = new ArrayList<>();
    /**
     * Copies of offerPackages, one per pack, built after each successful load; showPackageList
     * hands these same objects to the adapter, so the check flags read by buildSelectedPackages
     * and computeTotalAmount are the ones on these objects.
     */
    private ArrayList<OfferPackageDetail> selectedOfferPackages;
    //Select Alacarte
    private int smsId;
    private String vcNumber = "";
    private int subscriberCurrentSchemeId;
    private int subscriberSchemeId;
    private int virtualPackId;
    private String subscriberSchemeName;
    private int langZoneId;
    private String langZoneName;
    private int offerPackageId;
    private int applicableOfferId;
    private int zonalPackId;
    private String selectedAdditionalPackages;
    private String selectedOptionalAlacarte;
    private String selectedOptionalAlacarteName;
    private String rechargeProcessType;
    private String rechargeType;
    private double totalAmount;
    private boolean isAdvance;
    private String mobileNo;
    private String regionalPackName1;
    private String regionalPackName2;
    private ArrayList<OfferPackageDetail> freeMeraApnaObjects;
    String excludeListHdRegional ="";
    String tempAnnualWishAmount = "";
    String tempAnnualTotalAmount = "";
    private String selectedPackageCodes = "";
    private String selectedPackageNames = "";
    private String alacartePacksName = "";
    private String custMobileNo = "";
    private String entAlacartePackList = "";
    private String unusedCodeString = "";
    private String regionalPacksName="";
    /**
     * Parcelled scheme pricing from the arguments; it supplies the add-on flags and the minimum
     * add-on total used by submitAddOnSelection, goes to the list adapter, and is forwarded
     * unchanged to the next screen.
     */
    private PackagePriceDetails packagePriceDetails = null;
    private String rechargeOfferType= "";
    /**
     * Packs chosen on an earlier screen, read from the "SelectedEntertainmentObjectList" argument;
     * buildSelectedPackages appends them after the packs checked here.
     */
    private ArrayList<OfferPackageDetail> entertainmentObjectList = null;
    private ArrayList<OfferPackageDetail> checkedPackages = null;
    private ArrayList<String> unusedNameList = null;
    private ArrayList<String> regionalCodes = null;
    /**
     * Rebuilt on every buildSelectedPackages call as the checked packs here followed by
     * entertainmentObjectList; its package codes make up the "alacartePackList" string and the
     * scheme-swap pack list.
     */
    private ArrayList<OfferPackageDetail> selectedPackageList = null;
    private double entPackTotal = 0.0;
    private double regionalPackTotal = 0.0;
    private int tobeFreeAlacarteAmount = 0;
    private int tobeFreeAlacarteExtra = 0;
    private int paytermId = 1;
    private double basePackPrice = 0.0;
    /**
     * Not reassigned anywhere in this class, so the amntWishToPay sent onward from every path is
     * 0.
     */
    private int amountToPay = 0;
    private int bonusPoint = 0;
    private int bizOperationType = 0;
    private int subscriberStateId = 0;
    private int isAnnualPackSub = 0;
    private int isEmiChecked = 0;
    private double totalAlacarteAmount = 0.0;
    private double totalRemainingEmiAmount = 0.0;
    private double currentAmountBalance = 0.0;
    /**
     * Set to 1 by fetchSchemeList when the subscriber's scheme is in the returned list and never
     * set back to 0; because that request is asynchronous, the value forwarded depends on whether
     * its response arrived before navigation.
     */
    private int freedomPackFlag = 0;
    /**
     * Tax passed in by the previous screen; computeTotalAmount uses it as the base of
     * taxAmountTotal.
     */
    private double taxAmount = 0;
    /**
     * Written only by computeTotalAmount as taxAmount plus the tax share of each checked pack,
     * then forwarded as "taxAmount".
     */
    private double taxAmountTotal = 0;
    private double basePackPriceWithoutTax = 0.0;
    private double unusedAmount = 0.0;
    private int taxDisplayFlag = 0;
    private String taxMessage = "";
    private double paytermDiscount = 0.0;
    private double hrPackTotal = 0.0;

    /**
     * Copies every incoming argument into fields, keeping the given defaults when a key is
     * missing; with no arguments at all every field keeps its initializer. It must run after
     * bindViews has looked up submitButton, because it may change that button's label.
     */
    private void loadArguments() {
        Bundle arg = getArguments();

        if (getArguments() != null) {
            smsId = arg.getInt("smsID",0);
            vcNumber = arg.getString("vcno");
            subscriberSchemeId = arg.getInt("subscriberSchemeID",0);
            virtualPackId = arg.getInt("virtualPackID",0);
            subscriberSchemeName = arg.getString("subscriberSchemeName");
            subscriberCurrentSchemeId = arg.getInt("subscriberCurrentSchemeID",0);
            langZoneId = arg.getInt("langZoneID",0);
            langZoneName = arg.getString("langZoneName");
            offerPackageId = arg.getInt("offerPackageID" ,0);
            zonalPackId = arg.getInt("zonalPackID" ,0);
            paytermId = arg.getInt("paytermID",1);
            applicableOfferId = arg.getInt("applicableOfferID",0);
            selectedAdditionalPackages = arg.getString("selectedAdditionalPackageList");
            selectedOptionalAlacarte = arg.getString("selectedOptionalAlacarte");
            rechargeProcessType = arg.getString("rechargeProcessType","");
            rechargeType = arg.getString("rechargeType");
            alacartePacksName = arg.getString("alacartePacksName");
            regionalPacksName = arg.getString("RegionalPacksName");
            totalAmount = arg.getDouble("totalAmnt", 0.0);
            bizOperationType = arg.getInt("bizOperationType",0);
            isAdvance = arg.getBoolean("isAdv", false);
            // The mobile number is read only for process type "D" or an advance recharge, the same
            // condition under which openSelectAlacarteFragment writes it back out.
            if((rechargeProcessType != null &&  rechargeProcessType.equalsIgnoreCase("D"))|| isAdvance){
                mobileNo = arg.getString("mobileNo");
            }
            regionalPackName1 = arg.getString("regionalPackName1");
            regionalPackName2 = arg.getString("regionalPackName2");
            selectedOptionalAlacarteName = arg.getString("selectedOptionalAlacarteName");
            entAlacartePackList = arg.getString("EntAlacartePackList");
            packagePriceDetails = arg.getParcelable("PackagePriceDetails");
            // Normalized to "" when absent, so the many later equalsIgnoreCase("L") calls need no
            // null checks.
            rechargeOfferType = arg.getString("rechargeOfferType")!=null?arg.getString("rechargeOfferType"):"";
            entertainmentObjectList = (ArrayList<OfferPackageDetail>) arg.getSerializable("SelectedEntertainmentObjectList");
            basePackPrice = arg.getDouble("BasePackPrice", 0.0);
            subscriberStateId = arg.getInt("SubscriberStateID", 0);
            isAnnualPackSub = arg.getInt("isAnuualPackSub", 0);
            isEmiChecked = arg.getInt("isEMIChecked", 0);
            totalRemainingEmiAmount = arg.getDouble("totalRemainingEMIAmnt", 0.0);
            currentAmountBalance = arg.getDouble("currentAmntBalance", 0.0);
            taxAmount = arg.getDouble("taxAmount", 0.0);
            basePackPriceWithoutTax = arg.getDouble("basePackPriceWithoutTax", 0.0);
            taxMessage = arg.getString("taxMessage","");
            taxDisplayFlag = arg.getInt("isTAXDisplayFlag", 0);
            paytermDiscount = arg.getDouble("paytermDiscount", 0.0);
            freeMeraApnaObjects = (ArrayList<OfferPackageDetail>) arg.getSerializable("SelectedFreeMeraApnaObjectList");
            // Only positive balances are floored, e.g. 1234.75 becomes 1234.0 before being
            // forwarded; zero or negative values pass through unchanged.
            if(totalRemainingEmiAmount>0){
                totalRemainingEmiAmount = Math.floor(totalRemainingEmiAmount);
            }

            // rechargeProcessType cannot be null here because the getString default of "" covers a
            // missing key or a null value; for "D" the "Go" label replaces the one bindViews set
            // just before.
            if(rechargeProcessType.equalsIgnoreCase("D"))
                submitButton.setText("Go");


        }

    }


    /**
     * Requests the paid à la carte list for a scheme and zone and either shows it or skips the
     * screen when nothing is left after filtering. Every id is turned into a string by
     * concatenation with "", and the progress box stays visible until a callback hides it.
     */
    private void loadAlacartePacks(Integer smsID, Integer subscriberSchemeID, Integer langzoneID, Integer isHDSubs, Integer ExcluseAlaCartePackageID1, String ExcluseAlaCartePackageID2,
                                   int HDAddOnPackID,int userID,int virtualPackId) {
        progressBox.setVisibility(View.VISIBLE);
        PaidAlacartePackageListSouthRequest paidAlacartePackageListSouthRequest = new PaidAlacartePackageListSouthRequest();
        paidAlacartePackageListSouthRequest.setSmsID("" + smsID);
        paidAlacartePackageListSouthRequest.setUserID("" + userID);
        paidAlacartePackageListSouthRequest.setZoneID("" + langzoneID);
        // The source is always sent as "M".
        paidAlacartePackageListSouthRequest.setSource("M");
        paidAlacartePackageListSouthRequest.setSchemeID("" + subscriberSchemeID);
        paidAlacartePackageListSouthRequest.setIsHDSubs("" + isHDSubs);
        paidAlacartePackageListSouthRequest.setExcluseAlaCartePackageID1("" + ExcluseAlaCartePackageID1);
        paidAlacartePackageListSouthRequest.setExcluseAlaCartePackageID2("" + ExcluseAlaCartePackageID2);
        paidAlacartePackageListSouthRequest.setHDAddOnPackID("" + HDAddOnPackID);
        paidAlacartePackageListSouthRequest.setVirtualPackID(""+virtualPackId);
        com.google.gson.Gson mapper = new com.google.gson.Gson();
        String requestString = mapper.toJson(paidAlacartePackageListSouthRequest);
        EncodedRequestt requestt = new EncodedRequestt();
        // The JSON request goes out only in the form produced by AY().desENC, carried as inputData
        // on the wrapper.
        String encoded = new AY().desENC(requestString);
        requestt.setInputData(encoded);

        // Network work runs on the io scheduler and callbacks come back on the main thread, which
        // the view updates inside them need.
        ApiClientFactory.createApiClientWithSvc(appContext).create(ApiService.class).getPaidAlaCartePackageListSouthZtv1(requestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        // appContext is only set in onCreate, so it serves as the guard that the
                        // fragment was created before the progress view is touched.
                        if (appContext != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {

                            if (appContext != null) {
                                progressBox.setVisibility(View.GONE);

                                // The response body is first passed through AY().desDC and only
                                // then parsed with the same Gson instance used for the request.
                                String responsesaleactiv = new String(new AY().desDC(result));

                                PaidAlacartePackageListSouthResponse paidAlacartePackageListSouthResponse = mapper.fromJson(responsesaleactiv, PaidAlacartePackageListSouthResponse.class);

                                if (paidAlacartePackageListSouthResponse != null) {
                                    // A non-zero error code or a null result list ends processing
                                    // silently, leaving nothing in the list.
                                    if (paidAlacartePackageListSouthResponse.getErrorCode() == 0) {

                                        if (paidAlacartePackageListSouthResponse.getResult() != null) {
                                            // Keeps every pack whose type is not EP, RP or HR,
                                            // compared case-insensitively; for types [EP, AS, RP,
                                            // X] only AS and X are kept. A null type throws and
                                            // lands in the catch below.
                                            for(int i = 0 ; i < paidAlacartePackageListSouthResponse.getResult().size() ; i++){
                                                if(!paidAlacartePackageListSouthResponse.getResult().get(i).getAlaCarteType().equalsIgnoreCase("EP") && !paidAlacartePackageListSouthResponse.getResult().get(i).getAlaCarteType().equalsIgnoreCase("RP")
                                                        && !paidAlacartePackageListSouthResponse.getResult().get(i).getAlaCarteType().equalsIgnoreCase("HR")){
                                                    offerPackages.add(paidAlacartePackageListSouthResponse.getResult().get(i));
                                                }
                                            }

                                            if (offerPackages != null) {
                                                // With nothing left to show the screen is skipped:
                                                // process type "D" opens the next fragment and pops
                                                // this entry from the back stack first, any other
                                                // type moves on without popping.
                                                if(offerPackages.size()==0){
                                                    if(rechargeProcessType.equalsIgnoreCase("D"))
                                                        openSelectAlacarteFragment(amountToPay,true);
                                                    else
                                                        continueToNextStep();
                                                }
                                                else {
                                                    // Each pack is copied field by field, so flags
                                                    // changed by the rule below or by the list do not
                                                    // touch the objects in offerPackages.
                                                    selectedOfferPackages = new ArrayList<>();
                                                    for (OfferPackageDetail offerPackageDetails : offerPackages) {

                                                        OfferPackageDetail offerPackageDetail = new OfferPackageDetail();
                                                        offerPackageDetail.setOfferPackageDetailId(offerPackageDetails.getOfferPackageDetailId());
                                                        offerPackageDetail.setOfferPackageName(offerPackageDetails.getOfferPackageName());
                                                        offerPackageDetail.setPackageType(offerPackageDetails.getPackageType());
                                                        offerPackageDetail.setSwPackageCodeZT(offerPackageDetails.getSwPackageCodeZT());
                                                        offerPackageDetail.setConaxPackageId(offerPackageDetails.getConaxPackageId());
                                                        offerPackageDetail.setPrice(offerPackageDetails.getPrice() );
                                                        offerPackageDetail.setPrintAlaCarteName(offerPackageDetails.getPrintAlaCarteName());
                                                        offerPackageDetail.setAlaCarteColor(offerPackageDetails.getAlaCarteColor());
                                                        offerPackageDetail.setAlaCarteType(offerPackageDetails.getAlaCarteType());
                                                        offerPackageDetail.setLockinDays(offerPackageDetails.getLockinDays());
                                                        offerPackageDetail.setAddtnalRegPackCount(offerPackageDetails.getAddtnalRegPackCount());
                                                        offerPackageDetail.setIsInLockin(offerPackageDetails.getIsInLockin());
                                                        offerPackageDetail.setCfCountDays(offerPackageDetails.getCfCountDays());
                                                        offerPackageDetail.setIsMandatoryFlag(offerPackageDetails.getIsMandatoryFlag());
                                                        offerPackageDetail.setZingRegionalLabel(offerPackageDetails.getZingRegionalLabel());
                                                        offerPackageDetail.setAlacartePriceWithoutTax(offerPackageDetails.getAlacartePriceWithoutTax());
                                                        offerPackageDetail.setAlaCartePackageNameWithoutTax(offerPackageDetails.getAlaCartePackageNameWithoutTax());
                                                        offerPackageDetail.setIsHD(offerPackageDetails.getIsHD());
                                                        offerPackageDetail.setType(offerPackageDetails.getType());

                                                        // for an "L" offer without annual pack, a previously checked pack starts unchecked
                                                        if(offerPackageDetails.isChecked() && rechargeOfferType.equalsIgnoreCase("L") && isAnnualPackSub==0 && (offerPackageDetails.getIsInLockin() == 0 || offerPackageDetails.getIsInLockin() == 1)){
                                                            // The reset applies only when the lock-in value is 0
                                                            // or 1; any other lock-in value, or a different
                                                            // offer type, keeps the server's existing and
                                                            // checked flags as they came.
                                                            offerPackageDetail.setAlaCarteExists(false);
                                                            offerPackageDetail.setChecked(false);
                                                        }else{
                                                            offerPackageDetail.setAlaCarteExists(offerPackageDetails.isAlaCarteExists());
                                                            offerPackageDetail.setChecked(offerPackageDetails.isChecked());
                                                        }
                                                        selectedOfferPackages.add(offerPackageDetail);
                                                    }

                                                    // Only reached when at least one pack survived the
                                                    // filter, so the list never shows up empty from this
                                                    // path.
                                                    showPackageList(selectedOfferPackages);
                                                }



                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while decoding, parsing or copying hides the progress
                            // box and shows the generic error, provided the activity reference is
                            // set.
                            e.printStackTrace();
                            if (dashboardActivity != null) {
                                progressBox.setVisibility(View.GONE);
                                dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        // Network or transport errors only hide the progress box and alert; the
                        // list stays empty and the user can still cancel.
                        if (appContext != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                        if (dashboardActivity != null) {
                            dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                        }

                    }


                });

    }

    /**
     * Builds a two-entry array of package codes and package names for the checked packs and, as
     * side effects, rebuilds checkedPackages and selectedPackageList. With
     * selectedOptionalAlacarte "7," and checked packs 101 "A" and 205 "B", it returns
     * "7,101,205,0" and "A,B".
     */
    private String[] buildSelectedPackages() {

        checkedPackages = null;
        checkedPackages = new ArrayList<>();

        selectedPackageList = null;
        selectedPackageList = new ArrayList<>();
        String[] result = new String[2];

        result[0] = "";
        result[1] = "";
        // Seeds both strings with any stored codes and names before the checked packs are
        // appended.
        if (!selectedPackageCodes.equalsIgnoreCase("")) {
            result[0] = selectedPackageCodes;
            result[1] = selectedPackageNames;
        }
        if (selectedOfferPackages != null && selectedOfferPackages.size() > 0) {
            for (int z = 0; z < selectedOfferPackages.size(); z++) {
                if (selectedOfferPackages.get(z).isChecked()) {
                    result[0] = result[0] + selectedOfferPackages.get(z).getSwPackageCodeZT() + ",";
                    result[1] = result[1] + selectedOfferPackages.get(z).getOfferPackageName() + ",";
                    checkedPackages.add(selectedOfferPackages.get(z));
                }
            }
        }

        // Checked packs go first and entertainmentObjectList follows, so the forwarded list keeps
        // that order.
        if (checkedPackages.size() > 0) {
            for (int i = 0; i < checkedPackages.size(); i++) {
                selectedPackageList.add(checkedPackages.get(i));
            }
        }

        if (entertainmentObjectList != null && entertainmentObjectList.size() > 0) {
            for (int i = 0; i < entertainmentObjectList.size(); i++) {
                selectedPackageList.add(entertainmentObjectList.get(i));
            }
        }

        // Only the names lose their trailing comma; the codes keep it and the appended "0" closes
        // the list.
        if (result[1].endsWith(",")) {
            result[1] = result[1].substring(0, result[1].length() - 1);
        }
        result[0]=selectedOptionalAlacarte+result[0]+"0";

        return result;
    }

    /**
     * Returns the incoming totalAmount plus the price of every checked pack, rounded to a whole
     * number string, and updates taxAmountTotal as a side effect. With totalAmount 300.0 and
     * checked packs priced 25.5 and 19.0, the sum 344.5 rounds to "345".
     */
    private String computeTotalAmount() {

        double totTaxAmount = 0;
        taxAmountTotal = 0;

        taxAmountTotal = taxAmount;


        double totalAmountAdded = totalAmount;

        if (selectedOfferPackages != null && selectedOfferPackages.size() > 0) {
            for (int i = 0; i < selectedOfferPackages.size(); i++) {
                if (selectedOfferPackages.get(i).isChecked()) {
                    totalAmountAdded += selectedOfferPackages.get(i).getPrice();
                    // The tax share of a pack is its price minus its price without tax, e.g. 25.5
                    // - 21.6 = 3.9 added to the running tax.
                    totTaxAmount += selectedOfferPackages.get(i).getPrice() - selectedOfferPackages.get(i).getAlacartePriceWithoutTax();



                }
            }
        }

        taxAmountTotal = taxAmountTotal+totTaxAmount;
        // Math.round gives a long and the caller feeds the string to Integer.parseInt, which
        // accepts it only while the total fits in an int.
        return ""+Math.round(totalAmountAdded);
    }

    /**
     * Packs the current selection and all carried recharge values into a new AlacarteAddonFragment
     * and shows it in the placeholder container; removeCache controls whether the top back-stack
     * entry is popped first.
     */
    private void openSelectAlacarteFragment(int amntWishToPay, boolean removeCache) {
        // Must run first: it refreshes selectedPackageList, which the loop below and the
        // "SelectedEntertainmentObjectList" argument both read.
        String[] convertedSelectedPackages = buildSelectedPackages();

        String strPackages = "";

        try {
            ArrayList<String> selectedPackagesAdded = new ArrayList<>();
            // Codes are joined with commas, so packs 101, 205 and 330 become "101,205,330".
            for (int z = 0; z < selectedPackageList.size(); z++) {
                selectedPackagesAdded.add("" + selectedPackageList.get(z).getSwPackageCodeZT());
            }

            strPackages = TextUtils.join(",", selectedPackagesAdded);

            if (selectedAdditionalPackages == null || selectedAdditionalPackages.trim().equalsIgnoreCase("")) {

            } else {
               // Extra packages are appended only when they are non-blank, the offer type is not
               // "L" and the session page count is not 2; "101,205" with "88,89" becomes
               // "101,205,88,89".
               if(!rechargeOfferType.equalsIgnoreCase("L") && AppSession.getInstance().pageCount != 2)
                    strPackages = strPackages + "," + selectedAdditionalPackages;
            }
        } catch (Exception ex) {
            // A failure here leaves strPackages as far as it got (possibly "") and navigation
            // still goes ahead.
            ex.printStackTrace();
        }


        Fragment newFragment = new AlacarteAddonFragment();
        Bundle bundle = new Bundle();

        bundle.putString("vcno", vcNumber);
        bundle.putInt("smsID", smsId);
        bundle.putInt("subscriberSchemeID", subscriberSchemeId);
        bundle.putInt("virtualPackID", virtualPackId);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeId);
        bundle.putInt("langZoneID", langZoneId);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferId);
        bundle.putInt("zonalPackID", zonalPackId);
        bundle.putInt("offerPackageID", offerPackageId);
        bundle.putString("selectedAdditionalPackageList", selectedAdditionalPackages);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        // computeTotalAmount must be called before the next line reads taxAmountTotal, since it is
        // what refreshes that field.
        bundle.putInt("totalAmnt", Integer.parseInt(computeTotalAmount()));
        bundle.putDouble("taxAmount", taxAmountTotal);
        bundle.putString("tempAnuualWishAmnt",tempAnnualWishAmount);
        bundle.putString("tempAnuualTotalAmnt",tempAnnualTotalAmount);
        bundle.putDouble("totalAlacarteAmnt", totalAlacarteAmount);
        bundle.putDouble("totalRemainingEMIAmnt", totalRemainingEmiAmount);
        bundle.putParcelable("PackagePriceDetails", packagePriceDetails);
        bundle.putString("selectedOptionalAlacarte",selectedOptionalAlacarte);
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putBoolean("isAdv", isAdvance);
        bundle.putInt("amntWishToPay", amntWishToPay);
        bundle.putString("alacartePackList", strPackages);
        // The new names from this screen go out as "alacartePacksName", while the names that
        // arrived with the arguments are passed on under "EntalacartePacksName".
        bundle.putString("alacartePacksName", convertedSelectedPackages[1]);
        bundle.putString("EntalacartePacksName", alacartePacksName);
        bundle.putString("selectedOptionalAlacarteName", selectedOptionalAlacarteName);
        bundle.putString("custMobileNo", custMobileNo);
        bundle.putString("RegionalPacksName", regionalPacksName);
        bundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);
        bundle.putDouble("currentAmntBalance", currentAmountBalance);
        bundle.putInt("freedomPackFlag", freedomPackFlag);
        bundle.putString("rechargeOfferType",rechargeOfferType);
        bundle.putString("tobeFreeAlacarteId", "");
        // Both amounts start at 0 and are reset to 0 by submitAddOnSelection, so the shown code
        // always sends their sum as 0.
        bundle.putInt("tobeFreeAlacarteAmnt", tobeFreeAlacarteAmount + tobeFreeAlacarteExtra);
        bundle.putInt("paytermID", paytermId);
        bundle.putInt("bonusPoint", bonusPoint);
        bundle.putDouble("BasePackPrice", basePackPrice);
        bundle.putInt("bizOperationType", bizOperationType);
        bundle.putInt("isEMIChecked", isEmiChecked);
        bundle.putInt("isAnuualPackSub", isAnnualPackSub);
        bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putInt("SubscriberStateID", subscriberStateId);
        bundle.putSerializable("SelectedEntertainmentObjectList", selectedPackageList);
        bundle.putString("excludeListhdregionalstr", excludeListHdRegional);
        // Mirrors loadArguments: the mobile number is only carried for process type "D" or an
        // advance recharge.
        if (rechargeProcessType.equalsIgnoreCase("D") || isAdvance) {
            bundle.putString("mobileNo", mobileNo);
        }
        bundle.putDouble("paytermDiscount", paytermDiscount);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", freeMeraApnaObjects);
        newFragment.setArguments(bundle);

        // The top back-stack entry is popped before the replace, so Back from the next screen does
        // not return to that entry.
        if(removeCache)
            getFragmentManager().popBackStack();
        // commitAllowingStateLoss lets the transaction go through even when this runs from a
        // network callback after the activity state has been saved.
        dashboardActivity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_place_holder, newFragment,
                        "FragmentrechargeSelAlacarte")
                .addToBackStack("FragmentrechargeSelAlacarte").commitAllowingStateLoss();

    }

    /**
     * Looks up the views, sets default button state and label, then reads the arguments; the order
     * matters because loadArguments may relabel submitButton and the tax display depends on
     * argument values. It ends by starting the scheme-list request.
     */
    private void bindViews(View view) {
        continueLayout = view.findViewById(R.id.layoutContinue);
        channelListView = (ListView) view.findViewById(R.id.channelBlock);
        progressBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);
        cancelButton = (Button) view.findViewById(R.id.btnCancel);
        taxLayout = (LinearLayout) view.findViewById(R.id.layoutTax);
        taxLabel = (TextView) view.findViewById(R.id.txtTaxLabel);

        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
        submitButton.setText(getResources().getString(R.string.add_on_channel_heading));


        loadArguments();



        // The tax row shows only when the flag is exactly 1; any other value hides it and clears
        // the label.
        if (taxDisplayFlag == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabel.setText(taxMessage+"");
        } else {
            taxLayout.setVisibility(View.GONE);
            taxLabel.setText("");
        }

        bindSubmitButton();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel simply pops the back stack, discarding any selection made here.
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // Runs alongside the pack request that onCreateView starts right after this method
        // returns; neither waits for the other.
        fetchSchemeList();
    }



    /**
     * Submit has three routes: process type "D" or an advance recharge opens the next screen at
     * once; offer type "L" goes through the minimum check and scheme swap; anything else continues
     * directly.
     */
    private void bindSubmitButton() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rechargeProcessType.equalsIgnoreCase("D") || isAdvance){
                    openSelectAlacarteFragment(amountToPay, false);
                }
                else {
                    if(rechargeOfferType.equalsIgnoreCase("L")){
                        // Called only for its side effect of refreshing selectedPackageList; the
                        // returned codes and names are not needed on this route.
                        buildSelectedPackages();
                        submitAddOnSelection(selectedPackageList);
                    } else {
                        // push the selected items to the next page
                        continueToNextStep();
                    }
                }
            }

        });
    }

    /**
     * Orders the packs into up to three sections, each preceded by a synthetic header entry
     * flagged with setIsSectionHeader(1). For [movies isHD 1 type X, news isHD 0 type X, music
     * isHD 1 type AS] the list becomes HD, movies, SD, news, VAS, music.
     */
    private void showPackageList(ArrayList<OfferPackageDetail> result) {
        ArrayList<OfferPackageDetail> finalList = new ArrayList<>();
        ArrayList<OfferPackageDetail> tempSectionList1 = new ArrayList<>();
        ArrayList<OfferPackageDetail> tempSectionList2 = new ArrayList<>();
        ArrayList<OfferPackageDetail> tempSectionList3 = new ArrayList<>();

        for (int hdContentIndex = 0; hdContentIndex < result.size(); hdContentIndex++) {
            // HD takes isHD 1 packs that are not type AS; a pack whose isHD is neither 0 nor 1 and
            // whose type is not AS falls into no section and is not shown.
            if ((result.get(hdContentIndex).getIsHD() == 1) && !result.get(hdContentIndex).getType().equalsIgnoreCase("AS")) {
                tempSectionList1.add(result.get(hdContentIndex));
            }
        }

        if (tempSectionList1.size() > 0) {
            OfferPackageDetail tempPackageDetail = new OfferPackageDetail();
            tempPackageDetail.setOfferPackageName("HD");
            // HD and SD headers get lock-in 30 while the VAS header leaves it unset.
            tempPackageDetail.setIsInLockin(30);
            tempPackageDetail.setIsSectionHeader(1);
            finalList.add(tempPackageDetail);
            finalList.addAll(tempSectionList1);
        }


        for (int sdContentIndex = 0; sdContentIndex < result.size(); sdContentIndex++) {
            if ((result.get(sdContentIndex).getIsHD() == 0) && !result.get(sdContentIndex).getType().equalsIgnoreCase("AS")) {
                tempSectionList2.add(result.get(sdContentIndex));
            }
        }

        if (tempSectionList2.size() > 0) {
            OfferPackageDetail tempPackageDetail = new OfferPackageDetail();
            tempPackageDetail.setOfferPackageName("SD");
            tempPackageDetail.setIsInLockin(30);
            tempPackageDetail.setIsSectionHeader(1);
            finalList.add(tempPackageDetail);
            finalList.addAll(tempSectionList2);
        }

        for (int vasContentIndex = 0; vasContentIndex < result.size(); vasContentIndex++) {
            // Type AS packs go to VAS whatever their HD flag, which is why the two passes above
            // exclude them.
            if (result.get(vasContentIndex).getType().equalsIgnoreCase("AS")) {
                tempSectionList3.add(result.get(vasContentIndex));
            }
        }

        if (tempSectionList3.size() > 0) {
            OfferPackageDetail tempPackageDetail = new OfferPackageDetail();
            tempPackageDetail.setOfferPackageName("VAS");
            tempPackageDetail.setIsSectionHeader(1);
            finalList.add(tempPackageDetail);
            finalList.addAll(tempSectionList3);
        }

        // The adapter receives finalList, whose non-header entries are the same objects as in
        // selectedOfferPackages.
        ChannelPackageAdapter adapter = new ChannelPackageAdapter(dashboardActivity, finalList, packagePriceDetails, rechargeOfferType, isAnnualPackSub,subscriberSchemeId);
        channelListView.setAdapter(adapter);

        // The progress box fades out and the list fades in; visibility is switched between the two
        // animations so the list appears as the box hides.
        Animation aniFadeOut = AnimationUtils.loadAnimation(dashboardActivity, R.anim.fadeout);
        progressBox.startAnimation(aniFadeOut);

        progressBox.setVisibility(View.GONE);
        channelListView.setVisibility(View.VISIBLE);

        Animation aniFadeIn = AnimationUtils.loadAnimation(dashboardActivity, R.anim.fadein);
        channelListView.startAnimation(aniFadeIn);

        // Cleared only once the list is in place, after the data has loaded.
        continueLayout.isConsumeTouch = false;

    }

    /**
     * Sends the chosen packs to the scheme-swap service and, depending on the reply, confirms with
     * the user, reports an error, or updates the current scheme and offer package before moving
     * on.
     */
    private void requestSchemeSwap(int smsId, int zsmSchemeId, int langzoneId, String selectedPacks, String additionalRegionalId, String processType, int stateId, int offerId, int offerPackageId) {

        progressBox.setVisibility(View.VISIBLE);
        SchemeSwapRequest schemeSwapRequest = new SchemeSwapRequest();
        schemeSwapRequest.setSMSID("" + smsId);
        schemeSwapRequest.setSchemeID("" + zsmSchemeId);
        schemeSwapRequest.setZoneID("" + langzoneId);
        schemeSwapRequest.setAlacarteList("" + selectedPacks);
        schemeSwapRequest.setAddtionalRegionalID("" + additionalRegionalId);
        // Its only caller in this class passes "AR" as the process type.
        schemeSwapRequest.setProcessType("" + processType);
        schemeSwapRequest.setStateId("" + stateId);
        schemeSwapRequest.setOfferID("" + offerId);
        schemeSwapRequest.setOfferPackageID("" + offerPackageId);

        com.google.gson.Gson mapper = new com.google.gson.Gson();
        String requestString = mapper.toJson(schemeSwapRequest);
        EncodedRequestt requestt = new EncodedRequestt();
        String encoded = new AY().desENC(requestString);
        requestt.setInputData(encoded);

        ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(ApiService.class).schemeSwapV1(requestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {
                            if (dashboardActivity != null) {
                                progressBox.setVisibility(View.GONE);

                                String responsesaleactiv = new String(new AY().desDC(result));
                                SchemeSwapResponse schemeSwapResponse = mapper.fromJson(responsesaleactiv, SchemeSwapResponse.class);
                                // A successful reply with a non-empty validate message asks the
                                // user first; "Yes" stores the returned package code and offer
                                // package id and continues, "No" only closes the dialog and leaves
                                // the user on this screen.
                                if (schemeSwapResponse != null && schemeSwapResponse.getErrorCode() == 0 && schemeSwapResponse.getPackageSwap() != null && !schemeSwapResponse.getPackageSwap().getValidateMessage().equalsIgnoreCase("")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
                                    builder.setMessage(schemeSwapResponse.getPackageSwap().getValidateMessage())
                                            .setCancelable(true)
                                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                    subscriberCurrentSchemeId = 0;
                                                    // The returned package code must be numeric for
                                                    // Integer.parseInt to accept it.
                                                    subscriberCurrentSchemeId = Integer.parseInt(schemeSwapResponse.getPackageSwap().getPackageCode());
                                                    RechargeAlacarteFragment.this.offerPackageId = schemeSwapResponse.getPackageSwap().getReturnOfferPackageID();
                                                    continueToNextStep();
                                                }
                                            })
                                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int id) {
                                                    dialog.cancel();
                                                }
                                            });

                                    AlertDialog alert = builder.create();
                                    try {
                                        // Any exception from showing the dialog is printed and no
                                        // confirmation appears.
                                        alert.show();
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else if (schemeSwapResponse == null || schemeSwapResponse.getErrorCode() != 0 || schemeSwapResponse.getPackageSwap() == null) {
                                    dashboardActivity.showAlert(dashboardActivity.getResources().getString(R.string.something_wrong));
                                } else {
                                    // Success with an empty validate message applies the new
                                    // scheme and offer package without asking.
                                    subscriberCurrentSchemeId = Integer.parseInt(schemeSwapResponse.getPackageSwap().getPackageCode());
                                    RechargeAlacarteFragment.this.offerPackageId = schemeSwapResponse.getPackageSwap().getReturnOfferPackageID();
                                    continueToNextStep();
                                }
                            } else
                                continueToNextStep();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // Errors only hide the progress box; no alert is shown and the user stays on
                    // this screen.
                    @Override
                    public void onError(Throwable error) {
                        if (dashboardActivity != null) {
                            progressBox.setVisibility(View.GONE);
                        }

                    }


                });

    }

    /**
     * Sums the prices of EP, RP and HR packs with a positive package code, checks the total that
     * applies to the scheme against its minimum, and on success starts the scheme swap. The check
     * flag is cleared on the same objects held by the caller's list, so entries coming from
     * entertainmentObjectList are changed too.
     */
    private void submitAddOnSelection(ArrayList<OfferPackageDetail> channelList) {
        double addOnTotal = 0.0;
        entPackTotal = 0.0;
        regionalPackTotal = 0.0;
        hrPackTotal = 0.0;
        ArrayList<OfferPackageDetail> selectedChannels = new ArrayList<>();
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).getSwPackageCodeZT() > 0) {
                if (channelList.get(i).getAlaCarteType().equalsIgnoreCase("EP")) {
                    entPackTotal = entPackTotal + channelList.get(i).getPrice();
                    channelList.get(i).setChecked(false);
                    selectedChannels.add(channelList.get(i));
                }
                if (channelList.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                    regionalPackTotal = regionalPackTotal + channelList.get(i).getPrice();
                    channelList.get(i).setChecked(false);
                    selectedChannels.add(channelList.get(i));
                }
                if (channelList.get(i).getAlaCarteType().equalsIgnoreCase("HR")) {
                    hrPackTotal = hrPackTotal + channelList.get(i).getPrice();
                    channelList.get(i).setChecked(false);
                    selectedChannels.add(channelList.get(i));
                }

            }
        }

        // Both free-amount fields are zeroed here, so later navigation sends 0 for them.
        tobeFreeAlacarteAmount = 0;
        tobeFreeAlacarteExtra = 0;
        regionalCodes = null;
        regionalCodes = new ArrayList<>();

        for (int i = 0; i < selectedChannels.size(); i++) {
            if (selectedChannels.get(i).isChecked()) {
                if (selectedChannels.get(i).getAlaCarteType().equalsIgnoreCase("EP")) {
                    regionalCodes.add("" + selectedChannels.get(i).getSwPackageCodeZT());
                    double price = selectedChannels.get(i).getPrice();
                    int priceCompare = price > 50.0 ? 1 : price == 50.0 ? 0 : -1;
                }
                if (selectedChannels.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                    regionalCodes.add("" + selectedChannels.get(i).getSwPackageCodeZT());
                }

            }
        }

        // total and label checked against the minimum, depending on which add-on types the scheme allows
        String errorMessge = "Regional Add-On Pack(s)";
        // Scheme allows only entertainment add-ons: only the EP total counts against the minimum.
        if (packagePriceDetails != null && packagePriceDetails.getIsEntAddOn() >= 1 && packagePriceDetails.getIsRegionalAddOn() == 0) {
            addOnTotal = entPackTotal;
            errorMessge = "Entertainment Add-On Pack(s)";
        }
        else if (packagePriceDetails != null && packagePriceDetails.getIsEntAddOn() == 0 && packagePriceDetails.getIsRegionalAddOn() >= 1) {
            // Scheme allows only regional add-ons: RP and HR totals count, under the default
            // regional label.
            addOnTotal = regionalPackTotal + hrPackTotal;
        }
        else if (packagePriceDetails == null || packagePriceDetails.getIsEntAddOn() < 1 || packagePriceDetails.getIsRegionalAddOn() < 1) {
            // Missing pricing, both flags below 1, or one flag negative: the total stays 0 and the
            // label becomes "Add-On", so any positive minimum fails.
            errorMessge = "Add-On";
        }
        else if ( regionalPackTotal != 0 || hrPackTotal !=0 ) {
            if (entPackTotal!=0){
                addOnTotal = regionalPackTotal + hrPackTotal + entPackTotal;
                errorMessge = "Entertainment/Regional Add-On Pack(s)";
            }else {
                errorMessge = "Entertainment Add-On Pack(s)";
            }
        }

        // With a minimum of 50 on an entertainment-only scheme, EP packs of 30 and 25 give 55 and
        // pass, while 30 alone fails with the error shown and the back stack popped; without
        // pricing data the check is skipped.
        if (packagePriceDetails != null && addOnTotal < packagePriceDetails.getAlaCarteMinLimit()) {
            dashboardActivity.showErrorAndPopBackStack("Please select " + errorMessge + " Packs of Minimum Rs." + packagePriceDetails.getAlaCarteMinLimit() + ".");
        } else if (!dashboardActivity.hasInternetWithRetry()) {
            dashboardActivity.showAlert(getResources().getString(R.string.net_prob_msg));
        } else {
            ArrayList<String> selectedPackagesAdded = new ArrayList<>();
            for (int z = 0; z < selectedPackageList.size(); z++) {
                selectedPackagesAdded.add("" + selectedPackageList.get(z).getSwPackageCodeZT());
            }

            String strPackages = TextUtils.join(",", selectedPackagesAdded);
            // The swap gets the codes of selectedPackageList joined with commas, plus the extra
            // packages string unchanged as the additional regional id.
            requestSchemeSwap(smsId, subscriberSchemeId, langZoneId, strPackages, (selectedAdditionalPackages), "AR", subscriberStateId,applicableOfferId,offerPackageId);
        }

    }

    /**
     * Sends an empty scheme-list request and sets freedomPackFlag to 1 when the subscriber's
     * scheme id appears among the returned pricing entries. For returned ids [12, 40, 57] and
     * scheme 40 the flag becomes 1.
     */
    public void fetchSchemeList() {

        progressBox.setVisibility(View.VISIBLE);
        SchemeListRequest schemeListRequest = new SchemeListRequest();
        com.google.gson.Gson mapper = new com.google.gson.Gson();
        String requestString = mapper.toJson(schemeListRequest);
        EncodedRequestt requestt = new EncodedRequestt();
        String encoded = new AY().desENC(requestString);
        requestt.setInputData(encoded);

        ApiClientFactory.createApiClientWithSvc(dashboardActivity).create(ApiService.class).getSchemeList(requestt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (dashboardActivity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(String result) {
                        try {

                            if (dashboardActivity != null) {
                                progressBox.setVisibility(View.GONE);
                                String responsesaleactiv = new String(new AY().desDC(result));

                                SchemeListResponse schemeListResponse = mapper.fromJson(responsesaleactiv, SchemeListResponse.class);
                                // Only a zero error code with a non-empty list is treated as data;
                                // anything else shows either the server's message or the generic
                                // error.
                                if (schemeListResponse.getErrorCode() == 0 && schemeListResponse.getPackagePriceDetailsList() != null && schemeListResponse.getPackagePriceDetailsList().size() > 0) {
                                    Integer[] objArr = new Integer[schemeListResponse.getPackagePriceDetailsList().size()];
                                    int count = 0;
                                    for (PackagePriceDetails list : schemeListResponse.getPackagePriceDetailsList()) {
                                        objArr[count] = list.getSchemeID();
                                        count++;
                                    }
                                    // Arrays.asList over boxed ids lets contains match the
                                    // autoboxed int through Integer equality.
                                    List<Integer> list = Arrays.asList(objArr);

                                    if (list.contains(subscriberSchemeId))
                                        freedomPackFlag = 1;
                                } else if (schemeListResponse.getErrorMsg() == null || schemeListResponse.getErrorMsg().equals("")) {
                                    dashboardActivity.showAlert(getResources().getString(R.string.something_wrong));
                                } else {
                                    dashboardActivity.showAlert(schemeListResponse.getErrorMsg());
                                }

                            } else {
                                // Reached when the activity reference is missing, so this call
                                // relies on that same reference.
                                dashboardActivity.showAlert(getResources().getString(R.string.something_wrong));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        if (dashboardActivity != null) {
                            progressBox.setVisibility(View.GONE);
                        }

                    }


                });


    }

    /**
     * Caches the host activity and its application context; the host must be a
     * BaseDashboardActivity or the cast throws, and appContext doubles as the created-fragment
     * guard in loadAlacartePacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dashboardActivity = (BaseDashboardActivity) getActivity();
        appContext = dashboardActivity.getApplicationContext();

    }

    /**
     * Inflates and binds the view only the first time; a retained rootView is returned as it is,
     * so coming back through the back stack neither rereads arguments nor reloads packs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_alacarte, container, false);
            bindViews(rootView);
            if (dashboardActivity.checkInternet()) {
                // The static HD-box flag is sent as 1 or 0 in the pack request.
                boolean isHDBox = ChannelIds.flagF;
                int userID = PreferenceReader.getStoredInt(dashboardActivity);

                int flag = isHDBox ? 1 : 0;

                // zonalPackId and selectedOptionalAlacarte are passed as the two excluded pack
                // ids, and the HD add-on id is whatever UserValidation derives from
                // selectedOptionalAlacarte.
                loadAlacartePacks(smsId, subscriberSchemeId, langZoneId, flag, zonalPackId, selectedOptionalAlacarte, UserValidation.validateResponseAndCheckEmptyForInt(selectedOptionalAlacarte),userID,virtualPackId);
            } else {
                dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
            }
        }
        return rootView;
    }



    /**
     * Moves on without popping this entry, unlike the empty-list "D" path which passes true.
     */
    public void continueToNextStep() {
        openSelectAlacarteFragment(amountToPay, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A session page count of 0 sends the user back off this screen as soon as it resumes.
        if(AppSession.getInstance().pageCount == 0)
            dashboardActivity.getSupportFragmentManager().popBackStack();

        // The toolbar title and button states are refreshed on every resume, since a retained view
        // may come back from the back stack.
        dashboardActivity.setToolbarContent("Paid Add-On Pack(s)");
        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }
}

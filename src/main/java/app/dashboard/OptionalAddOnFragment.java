/*
 * Shows a list of optional add-on packs during a recharge or upgrade flow, lets the user select
 * one, checks add-on eligibility with the server, and then forwards the accumulated recharge state
 * to the next fragment. onCreate resets the activity's shared lastStatus and index to -1.
 * bindViews reads the arguments, loads the packs on a background thread through RechargeService,
 * and makes list clicks store the tapped position in lastStatus. Submit runs submitSelection, then
 * checkAddOnEligibility, then handleEligibility, then openNextScreen, which recomputes the totals
 * and copies the arguments into a new Bundle for either the HD regional fragment or the alacarte
 * pick fragment. Because the selection lives in the activity's lastStatus, buildPackParams,
 * calculateTotals and openNextScreen all index offerPackages with it.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api.ApiService;
import app.api.ApiClientFactory;
import in.evrolor.component.OptionalAdapter;

import app.config2.AppSession;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.MapAddOnEligbilityResponse;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class OptionalAddOnFragment extends BaseFragment {

    /**
     * Reset to 0 in bindViews.
     */
    public int requestState = 0;
    /**
     * Read from the "isCustomerTypeID" argument and sent to the eligibility service as TOC.
     */
    public int customerTypeId = 0;
    /**
     * Filled by buildPackParams: index 0 holds the selected pack code followed by a comma, and
     * index 1 holds the pack name.
     */
    String[] optionalPackInfo;
    /**
     * The code from optionalPackInfo[0] with its trailing comma removed, for example "0" when
     * nothing is selected.
     */
    String optionalSchemeId = "";
    /**
     * Set by calculateTotals to the selected pack's price, or 0 when nothing is selected.
     */
    double selectedAlacartePrice = 0.0;
    double optionalAlacartePriceWithoutTax = 0.0;
    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private Button submitButton, cancelButton;
    private LinearLayout progressBox;
    private LinearLayout taxLayout;
    private ListView channelList;
    private TextView taxLabel, newPackInfoLabel;
    private ScreenLinearLayout continueLayout;
    private OptionalAdapter offerAdapter;
    private ArrayList<OfferPackageDetail> offerPackages;
    private int subscriberSchemeId;
    private String regionalPackName1;


    private String regionalPackName2;
    private int virtualPackId;
    private int schemeId = 0;
    /**
     * Becomes "none" when no pack is selected, and "" otherwise; forwarded as "optionalschemeid".
     */
    private String optionalSchemeIdValue = "";
    private String subscriberSchemeName;
    private int subscriberCurrentSchemeId;
    private int langZoneId;
    private String langZoneName;
    private int offerPackageId;
    private int zonalPackId;
    private int applicableOfferId;
    private boolean isAdvance;
    private String mobileNo;
    private String rechargeProcessType;
    private String rechargeType;
    /**
     * The incoming total; payableTotal adds the selected pack price to it.
     */
    private double totalAmount;
    private double payableTotal;
    private PackagePriceDetails packagePriceDetails = null;
    private String selectedAdditionalPackages;
    private String rechargeOfferType = "";
    /**
     * Defaults to 1 both here and when the argument is missing.
     */
    private int paytermId = 1;
    private double basePackPrice = 0.0;
    private int bizOperationType = 0;
    private int subscriberStateId = 0;
    private int isAnnualPackSub = 0;
    private int isEmiChecked = 0;
    private double totalRemainingEmiAmount = 0;
    private double currentAmountBalance = 0;
    private double taxAmount = 0;
    /**
     * Set by calculateTotals to taxAmount plus the selected pack's price minus its price without
     * tax; forwarded as "taxAmount".
     */
    private double totalTax = 0;
    private int smsId = 0;
    private String vcNo = "";
    private double basePackPriceWithoutTax = 0.0;
    private int isTaxDisplay = 0;
    private String taxMessage ="";
    private double paytermDiscount = 0.0;
    /**
     * Kept so onDestroy can dispose an eligibility call that is still pending.
     */
    private io.reactivex.disposables.Disposable eligibilityDisposable;

    /**
     * Example: with a pack selected whose code is "ABC", the result is ["ABC,", that pack's name];
     * with no selection or an empty list, the result is ["0,", ""].
     */
    private String[] buildPackParams() {
        //Optional Add---------------------------
        String[] packParams = new String[2];
        packParams[0] = "";
        packParams[1] = "";
        // An empty or missing list, or lastStatus -1, leaves index 0 empty, and it is then
        // replaced by "0,".
        if (offerPackages != null
                && offerPackages.size() > 0) {
            //Optional Add-------------------------------
            if (dashboardActivity.lastStatus != -1) {
                packParams[0] += offerPackages.get(dashboardActivity.lastStatus)
                        .getSwPackageCodeZT() + ",";
                packParams[1] = offerPackages.get(dashboardActivity.lastStatus).getOfferPackageName();
            }
        }
        //Optional Add-------------------------------
        if (packParams[0].contentEquals("")) {
            packParams[0] = "0,";
        }
        return packParams;
    }

    /**
     * Example: totalAmount 300, taxAmount 40 and a selected pack priced 59 with 50 before tax give
     * selectedAlacartePrice 59, payableTotal 359 and totalTax 49. With no selection, payableTotal
     * is 300 and totalTax is 40. The method returns true in every case.
     */
    private boolean calculateTotals() {

        // The reset from the stored inputs keeps repeated calls from piling up earlier results.
        selectedAlacartePrice = 0;
        totalTax = 0;
        totalTax = taxAmount;
        double payableTotal = totalAmount;
        this.payableTotal = 0;
        //Optional Add---------------------------
        double optionalTax = 0;
        if (offerPackages != null
                && offerPackages.size() > 0) {
            //Optional Add-------------------------------
            if (dashboardActivity.lastStatus != -1) {
                selectedAlacartePrice += offerPackages.get(dashboardActivity.lastStatus)
                        .getPrice();
                optionalAlacartePriceWithoutTax = offerPackages.get(dashboardActivity.lastStatus).getAlacartePriceWithoutTax();
                payableTotal += selectedAlacartePrice;
                optionalTax = offerPackages.get(dashboardActivity.lastStatus)
                        .getPrice() - offerPackages.get(dashboardActivity.lastStatus).getAlacartePriceWithoutTax();
            }
        }
        //Optional Add-------------------------------
        totalTax += optionalTax;

        this.payableTotal = payableTotal;
        return true;
    }

    /**
     * Does nothing when there are no arguments, which leaves every field at its default.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            smsId = getArguments().getInt("smsID", 0);
            vcNo = getArguments().getString("vcno");
            subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
            virtualPackId = arguments.getInt("virtualPackID", 0);
            subscriberSchemeName = arguments.getString("subscriberSchemeName");
            subscriberCurrentSchemeId = arguments.getInt("subscriberCurrentSchemeID", 0);

            langZoneId = arguments.getInt("langZoneID", 0);
            langZoneName = arguments.getString("langZoneName");
            offerPackageId = arguments.getInt("offerPackageID", 0);
            zonalPackId = arguments.getInt("zonalPackID", 0);
            paytermId = arguments.getInt("paytermID", 1);
            applicableOfferId = arguments.getInt("applicableOfferID", 0);
            bizOperationType = arguments.getInt("bizOperationType", 0);

            regionalPackName1 = arguments.getString("regionalPackName1");
            regionalPackName2 = arguments.getString("regionalPackName2");
            selectedAdditionalPackages = arguments.getString("selectedAdditionalPackageList");
            rechargeProcessType = arguments.getString("rechargeProcessType");
            rechargeType = arguments.getString("rechargeType");
            totalAmount = arguments.getDouble("totalAmnt", 0);

            // The mobile number is read only for process type "D" and is forwarded only in that
            // case.
            if (rechargeProcessType.equalsIgnoreCase("D")) {
                mobileNo = arguments.getString("mobileNo");
            }
            schemeId = arguments.getInt("schemeid", 0);
            packagePriceDetails = arguments.getParcelable("PackagePriceDetails");
            // A missing offer type becomes "", so the later equalsIgnoreCase("L") checks never run
            // on null.
            rechargeOfferType = arguments
                    .getString("rechargeOfferType") == null ? "" : arguments
                    .getString("rechargeOfferType");
            basePackPrice = arguments.getDouble("BasePackPrice",
                    0);
            subscriberStateId = arguments.getInt(
                    "SubscriberStateID", 0);

            isAnnualPackSub = arguments.getInt("isAnuualPackSub", 0);
            isEmiChecked = arguments.getInt("isEMIChecked", 0);
            totalRemainingEmiAmount = arguments.getDouble("totalRemainingEMIAmnt", 0);
            currentAmountBalance = arguments.getDouble("currentAmntBalance", 0);
            taxAmount = arguments.getDouble("taxAmount", 0);
            basePackPriceWithoutTax = arguments.getDouble("basePackPriceWithoutTax", 0);
            taxMessage = arguments.getString("taxMessage", "");
            isTaxDisplay = arguments.getInt("isTAXDisplayFlag", 0);
            paytermDiscount = arguments.getDouble("paytermDiscount", 0);
            // A missing key gives 0; any exception is printed and leaves customerTypeId unchanged.
            try {
                customerTypeId = arguments.getInt("isCustomerTypeID");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindViews(View view) {

        continueLayout = view.findViewById(R.id.layoutContinue);
        channelList = view.findViewById(R.id.channelBlock);
        taxLayout = view.findViewById(R.id.layoutTax);
        taxLabel = view.findViewById(R.id.txtTaxLabel);
        submitButton = view.findViewById(R.id.btnSubmit);
        progressBox = view.findViewById(R.id.loadProgressBarBox);
        cancelButton = view.findViewById(R.id.btnCancel);
        newPackInfoLabel = view.findViewById(R.id.lblNewPackInfo);
        continueLayout.setVisibility(View.GONE);
        channelList.setVisibility(View.GONE);
        // The arguments must be read before the loading thread starts, because the thread uses
        // offerPackageId, langZoneId, rechargeType and the other fields read here.
        readArguments();
        progressBox.setVisibility(View.VISIBLE);
        // The package lookup runs on a plain thread and posts its results to the UI thread. On a
        // CustomException, its message is shown and offerPackages stays null, so the list stays
        // hidden.
        new Thread(() -> {
            try {
                // The HD flag is passed as 1 or 0, and rechargeType "T" maps to 2 while every
                // other value maps to 1.
                offerPackages = new in.evrolor.services.RechargeService().getOptionalAlaCartePackageListSouth(offerPackageId, subscriberSchemeId, langZoneId,
                        app.config2.ChannelIds.isHdSubscriber ? 1 : 0, zonalPackId, selectedAdditionalPackages, rechargeType.contentEquals("T") ? 2 : 1, vcNo, virtualPackId);
            } catch (in.evrolor.utilities.CustomException e) {
                dashboardActivity.runOnUiThread(() -> dashboardActivity.showAlert(e.getMessage()));
            }
            dashboardActivity.runOnUiThread(() -> {
                progressBox.setVisibility(View.GONE);
                if (offerPackages != null) {
                    offerAdapter = new OptionalAdapter(dashboardActivity, offerPackages, rechargeOfferType);
                    channelList.setAdapter(offerAdapter);
                    channelList.setVisibility(View.VISIBLE);
                }
            });
        }).start();
        channelList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    // A tap stores the position in the activity's lastStatus and index, replacing
                    // any earlier choice, and notifyDataSetChanged redraws the list so the adapter
                    // can reflect it.
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        //Optional  Add---------------------------
                        dashboardActivity.lastStatus = position;
                        dashboardActivity.index = position;
                        //Optional Add---------------------------
                        offerAdapter.notifyDataSetChanged();
                    }
                });
        requestState = 0;

        if (rechargeProcessType
                .equalsIgnoreCase("D")) {
            // Process type "D" only changes the button label; the submit path is the same.
            submitButton.setText("Go");
        }

        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passing false means offer type "L" requires a selection before the eligibility
                // check.
                submitSelection(false, offerPackages);
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel pops this screen off the back stack.
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }

    private void submitSelection(boolean proceedWithoutOptionalAddOns, ArrayList<OfferPackageDetail> offerPackages) {
        // Both buttons are disabled to prevent a second submit. Each failure path re-enables them,
        // and so does onResume.
        submitButton.setEnabled(false);
        cancelButton.setEnabled(false);


        optionalSchemeIdValue = "";
        optionalPackInfo = buildPackParams();
        optionalSchemeId = optionalPackInfo[0].toString();
        // Removes the single trailing comma: "ABC," becomes "ABC", and "0," becomes "0", which
        // then sets optionalSchemeIdValue to "none".
        if (optionalSchemeId.endsWith(",")) {
            optionalSchemeId = optionalSchemeId.substring(0, optionalSchemeId.length() - 1);
        }
        if (optionalSchemeId
                .equals("0")) {
            optionalSchemeIdValue = "none";
        }
        // Only offer type "L" with nothing selected is stopped here; every other case goes on to
        // the eligibility check, with or without a selection.
        if (rechargeOfferType.equalsIgnoreCase("L")) {
            if (dashboardActivity.lastStatus == -1 && !proceedWithoutOptionalAddOns) {
                dashboardActivity.showAlert("Please select Optional Add-On Pack(s).");
                submitButton.setEnabled(true);
                cancelButton.setEnabled(true);
            } else {
                checkAddOnEligibility(offerPackages);
            }
        } else {
            checkAddOnEligibility(offerPackages);
        }
    }

    public void checkAddOnEligibility(final ArrayList<OfferPackageDetail> offerPackages) {
        // When the connectivity check fails, the buttons are restored and no request is made.
        if (!dashboardActivity.hasInternetWithRetry()) {
            dashboardActivity.showAlert(getResources()
                    .getString(R.string.net_prob_msg));
            submitButton.setEnabled(true);
            cancelButton.setEnabled(true);
        } else {
            progressBox
                    .setVisibility(View.VISIBLE);
            // The request is a flat string map serialized by Gson and passed through desENC, the
            // same way the transfer request is built.
            HashMap<String, String> jsonMap = new HashMap<>();
            jsonMap.put("SMSID", "" + smsId);
            jsonMap.put("SchemeID", "" + subscriberSchemeId);
            jsonMap.put("ZoneID", "" + langZoneId);
            jsonMap.put("TOC", "" + customerTypeId);
            jsonMap.put("Brand", "DISHTV");
            com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
            String inputRequest = jsonMapper.toJson(jsonMap);
            EncodedRequestt encodedRequestData = new EncodedRequestt();
            AY nativeDes = new AY();
            String encryptedData = nativeDes.desENC(inputRequest);
            encodedRequestData.setInputData(encryptedData);

            ApiClientFactory.createSvcClientAlt(dashboardActivity)
                    .create(app.api.TradeAppService.class).getMapAddOnEligibility(encodedRequestData)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer<String>() {
                        @Override
                        public void onComplete() {
                            progressBox
                                    .setVisibility(View.GONE);
                        }

                        @Override
                        public void onSubscribe(io.reactivex.disposables.Disposable d) {
                            // The disposable is kept so onDestroy can cancel the call.
                            eligibilityDisposable = d;
                        }

                        @Override
                        public void onNext(String response) {
                            MapAddOnEligbilityResponse eligbilityResponse = null;
                            try {
                                // A null or empty reply skips parsing, and the only effect is
                                // hiding the progress box below.
                                if (response != null && !response.isEmpty()) {
                                    AY nativeDes = new AY();
                                    byte[] decoded = nativeDes.desDC(response);
                                    String decrypt = new String(decoded);
                                    com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                                    eligbilityResponse = jsonMapper.fromJson(decrypt, MapAddOnEligbilityResponse.class);
                                    if (eligbilityResponse.getErrorCode() == 0) {


                                        // An empty pack list removes the fragment tagged
                                        // FragmentRechargeUpgradeOptionalAlaCarte if present and
                                        // pops the back stack; handleEligibility still runs
                                        // afterwards.
                                        if (offerPackages.size() == 0) {
                                            FragmentManager fm = dashboardActivity.getSupportFragmentManager();
                                            Fragment fragment = fm.findFragmentByTag("FragmentRechargeUpgradeOptionalAlaCarte");
                                            if (fragment != null) {
                                                fm.beginTransaction().remove(fragment).commit();
                                            }
                                            fm.popBackStack();
                                        } else if (offerPackages.size() == 1) {
                                            if (offerPackages.get(0)
                                                    .getPrintAlaCarteName().equalsIgnoreCase("--NONE--")) {
                                                FragmentManager fm = dashboardActivity.getSupportFragmentManager();
                                                Fragment fragment = fm.findFragmentByTag("FragmentRechargeUpgradeOptionalAlaCarte");
                                                if (fragment != null) {
                                                    fm.beginTransaction().remove(fragment).commit();
                                                    fm.popBackStack();
                                                }
                                            }
                                        }

                                        // Reached on every error-code-0 reply, including after the
                                        // back-stack changes above.
                                        handleEligibility(eligbilityResponse.getResult());
                                    } else {

                                        dashboardActivity.showAlert(eligbilityResponse.getErrorMsg());
                                    }
                                }

                            } catch (Exception ex) {
                                // This catches decode, parse and null-response failures, and
                                // restores the buttons so the user can retry.
                                progressBox.setVisibility(View.GONE);
                                dashboardActivity.showAlert(dashboardActivity.getString(R.string.errorhandler));
                                submitButton.setEnabled(true);
                                cancelButton.setEnabled(true);
                            }
                            progressBox.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport failure is reported as a network problem, and the
                            // buttons are re-enabled.
                            progressBox.setVisibility(View.GONE);
                            dashboardActivity.showAlert(dashboardActivity.getString(R.string.net_prob_msg));
                            submitButton.setEnabled(true);
                            cancelButton.setEnabled(true);
                        }
                    });

        }
    }

    /**
     * Turns the eligibility result into the flag passed to openNextScreen. Process type "D" needs
     * eligible 1, availed 0 and payment-required 0. Type "L" always passes 0. Any other type needs
     * only eligible 1 and availed 0. For example, eligible 1, availed 0 and payment-required 1
     * gives 0 under "D" but 1 under any other type.
     */
    private void handleEligibility(final MapAddOnEligbilityResponse.Result res) {
        if (rechargeProcessType
                .equalsIgnoreCase("D")) {
            if (res.getIsEligible() == 1
                    && res.getIsAvailed() == 0
                    && res.getIsPaymentRequired() == 0) {
                openNextScreen(optionalSchemeId,
                        optionalPackInfo[1], 1, res);
            } else {
                openNextScreen(optionalSchemeId,
                        optionalPackInfo[1], 0, res);
            }
        } else if (rechargeProcessType
                .equalsIgnoreCase("L")) {
            openNextScreen(optionalSchemeId,
                    optionalPackInfo[1], 0, res);
        } else {
            if (res.getIsEligible() == 1
                    && res.getIsAvailed() == 0) {
                openNextScreen(optionalSchemeId,
                        optionalPackInfo[1], 1, res);
            } else {

                openNextScreen(optionalSchemeId,
                        optionalPackInfo[1], 0, res);
            }
        }
    }

    /* This is to open next screen */
    public void openNextScreen(final String selectedOptionalAlacarte, String selectedOptionalAlacarteName, int isMapAddOnEligible, final MapAddOnEligbilityResponse.Result res) {
        // calculateTotals must run before the bundle is filled, so that payableTotal, totalTax and
        // the selected price reflect the current lastStatus.
        Fragment fragment = null;
        Bundle bundle = new Bundle();

        calculateTotals();
        bundle.putInt("subscriberSchemeID", subscriberSchemeId);
        bundle.putInt("virtualPackID", virtualPackId);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeId);
        bundle.putInt("langZoneID", langZoneId);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferId);
        bundle.putInt("zonalPackID", zonalPackId);
        bundle.putInt("offerPackageID", offerPackageId);
        bundle.putString("selectedAdditionalPackageList",
                selectedAdditionalPackages);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        // The forwarded total already includes the selected pack price, so the next screen
        // receives the updated amount under the same key it was read from.
        bundle.putDouble("totalAmnt", payableTotal);
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putInt("schemeid", schemeId);

        bundle.putString("optionalschemeid", optionalSchemeIdValue);
        //Optional Add---------------------------
        bundle.putString("selectedOptionalAlacarte", selectedOptionalAlacarte);
        // The selected code, name, price and pre-tax price are forwarded separately from the
        // recomputed totals.
        bundle.putString("selectedOptionalAlacarteName", selectedOptionalAlacarteName);
        bundle.putDouble("selectedOptionalAlacartePrice", selectedAlacartePrice);
        bundle.putDouble("optionalAlacartePriceWithoutTax", optionalAlacartePriceWithoutTax);
        //Optional Add---------------------------

        if (rechargeProcessType.equalsIgnoreCase("D")) {
            bundle.putString("mobileNo", mobileNo);
        }

        bundle.putBoolean("isAdv", isAdvance);
        bundle.putParcelable("PackagePriceDetails", packagePriceDetails);
        bundle.putString("rechargeOfferType", rechargeOfferType);
        bundle.putInt("paytermID", paytermId);
        bundle.putDouble("BasePackPrice", basePackPrice);
        bundle.putInt("bizOperationType", bizOperationType);
        bundle.putInt("SubscriberStateID", subscriberStateId);
        bundle.putInt("isAnuualPackSub", isAnnualPackSub);
        bundle.putInt("isEMIChecked", isEmiChecked);
        bundle.putDouble("totalRemainingEMIAmnt", totalRemainingEmiAmount);
        bundle.putDouble("currentAmntBalance", currentAmountBalance);
        // The tax sent under "taxAmount" is totalTax, which already includes the selected pack's
        // tax.
        bundle.putDouble("taxAmount", totalTax);
        bundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);
        bundle.putString("vcno", vcNo);
        bundle.putInt("smsID", smsId);
        bundle.putInt("isTAXDisplayFlag", isTaxDisplay);
        bundle.putString("taxMessage", taxMessage);

        // The minimum HD regional count comes from the selected pack, or is 0 when nothing is
        // selected.
        if (dashboardActivity.lastStatus == -1) {
            bundle.putInt("MinHDRegionalCount", 0);
        } else {
            bundle.putInt("MinHDRegionalCount", offerPackages.get(dashboardActivity.lastStatus).getIsMinimumHDRegionalCount());
        }
        bundle.putDouble("paytermDiscount", paytermDiscount);

        // Offer type "L", or a flag other than 1, goes to the HD regional screen. Otherwise the
        // alacarte pick screen receives the full eligibility result and its remarks as the label
        // message.
        if (rechargeOfferType.equalsIgnoreCase("L")
                || isMapAddOnEligible != 1) {
            fragment = new RechargeUpgradeHdRegionalFragment();
            fragment.setArguments(bundle);
            dashboardActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_place_holder, fragment, "FragmentRechargeUpgradeHDRegional_TAG").addToBackStack("FragmentRechargeUpgradeHDRegional_TAG").commit();
        } else {
            bundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", res);
            if (res != null) {
                bundle.putString("LableMessage", res.getRemarks());
            }
            bundle.putInt("IsfromInstallationRequestScreen", 3);
            fragment = new AlacartePickFragment();
            fragment.setArguments(bundle);
            dashboardActivity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_place_holder, fragment, "FreeMeraApnaPack").addToBackStack("FreeMeraApnaPack_TAG").commit();
        }
    }
/*---------------Life Cycle -----------*/

    @Override
    public void onCreate(Bundle under) {
        super.onCreate(under);
        // The activity cast happens here, before onCreateView. Resetting lastStatus and index to
        // -1 clears any selection left on the shared activity by an earlier visit.
        dashboardActivity = (BaseDashboardActivity) getActivity();
        //Optional Add---------------------------
        dashboardActivity.lastStatus = -1;
        dashboardActivity.index = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so bindViews, the argument read and the package load happen
        // only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_upgrade_optional_alacarte, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page count of 0 in the app session makes this screen pop itself off the back stack.
        if (AppSession.getInstance().pageCount == 0) {
            dashboardActivity.getSupportFragmentManager().popBackStack();
        }
        dashboardActivity.setToolbarContent("Optional Add-On Channel");
        // Re-enables the buttons, in case the user returns here after a submit left them disabled.
        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending eligibility reply from reaching the callbacks after the
        // fragment is destroyed.
        if (eligibilityDisposable != null) {
            eligibilityDisposable.dispose();
        }
        super.onDestroy();
    }

}

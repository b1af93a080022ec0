/*
 * Shows a list of paid add-on packs of types EP and PP during a recharge and passes the user's
 * choice on to RechargeAlacarteFragment. bindViews reads the previous screen's arguments into
 * fields, then, if online, requests the pack list. The EP and PP entries in the response fill
 * offerPackages, which backs an OfferPackageAdapter in the list view. If no such packs come back,
 * the screen removes itself and moves straight to the next step. On submit, computeTotalAmount and
 * buildSelectionData merge the earlier total, tax and choices with the checked packs into a new
 * Bundle for RechargeAlacarteFragment.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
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
import androidx.fragment.app.FragmentManager;

import app.adapter.OfferPackageAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppSession;
import app.config2.ChannelIds;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.utility.UserValidation;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PaidAlacartePackListSouth.PaidAlacartePackageListSouthRequest;
import in.evrolor.model.PaidAlacartePackListSouth.PaidAlacartePackageListSouthResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class RechargeAlacarteFragment2 extends BaseFragment
{
    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private ListView channelListView;
    private Button submitButton, cancelButton;
    private LinearLayout progressBox;
    private ScreenLinearLayout continueLayout;
    private PackagePriceDetails packagePriceDetails = null;
    /**
     * Mostly filled from the fragment arguments by readArguments and forwarded unchanged by
     * navigateToAlacarteSelection.
     */
    private String rechargeType, rechargeProcessType, mobileNo, regionalPackName1, regionalPackName2, alacartePacksName = "", selectedAdditionalPackages, selectedOptionalAlacarteName, selectedOptionalAlacarte, regionalAlacartePackList = "", langZoneName, rechargeOfferType = "", subscriberSchemeName;
    /**
     * These start empty. buildSelectionData seeds its result with the codes and names only when
     * selectedPackCodes is non-empty.
     */
    private String selectedPackCodes = "", selectedPackNames = "", custMobileNo = "";
    private double totalAmount;
    /**
     * offerPackages holds the EP and PP packs from the response, and each item's isChecked state
     * records the user's choice. checkedPacks and allSelectedPacks are rebuilt from scratch on
     * every buildSelectionData call.
     */
    private ArrayList<OfferPackageDetail> offerPackages, selectedRegionalList = null, checkedPacks = null, allSelectedPacks = null;
    private int schemeId, subscriberCurrentSchemeId;
    private String optionalSchemeId = "";
    /**
     * paytermId starts at 1 and falls back to 1 when the argument is missing, while the other ids
     * fall back to 0.
     */
    private int offerPackageId, applicableOfferId, zonalPackId, paytermId = 1, smsId, subscriberStateId, langZoneId, subscriberSchemeId, isEmiChecked, virtualPackId;
    private boolean isLoading;
    private int bizOperationType = 0, isAnnualPackSub = 0;
    /**
     * finalTaxAmount is written only by computeTotalAmount, as taxAmount plus the tax part of each
     * checked pack.
     */
    private double basePackPrice = 0.00, totalRemainingEMIAmnt = 0, currentAmntBalance = 0, taxAmount = 0.00, finalTaxAmount = 0.00, basePackPriceWithoutTax= 0.00, paytermDiscount = 0.0;
    private String vcNo = "";
    private LinearLayout taxLayout;
    private TextView taxLabel, packInfoLabel;
    private String taxMessage = "";
    private int taxDisplayFlag = 0;
    private ArrayList<OfferPackageDetail> packList = null, freeMeraApnaList;
    private boolean isAdv;
    /**
     * Set to the activity in onCreate. The response callbacks check it for null before touching
     * views.
     */
    private Context context;
    /**
     * Assigned in onSubscribe of the pack-list request and disposed in onDestroy.
     */
    private io.reactivex.disposables.Disposable packListDisposable;

    private void updateLoadingState()
    {
        // The runnable is only built, never run.
        final Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                // isLoading chooses what is posted to the UI thread: true blocks touches on
                // continueLayout and shows progress, while false hides progress and frees touches.
                if(isLoading)
                {
                    dashboardActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            continueLayout.isConsumeTouch = true;
                            progressBox.setVisibility(View.VISIBLE);
                        }

                    });
                }
                else
                {
                    dashboardActivity.runOnUiThread(new Runnable()
                    {

                        @Override
                        public void run()
                        {

                            // isLoading is read again on the UI thread, so touches stay blocked if
                            // loading started after this runnable was posted.
                            if (!isLoading)
                            {
                                continueLayout.isConsumeTouch = false;
                            }
                            progressBox.setVisibility(View.GONE);
                        }
                    });
                }
            }
        };
    }

    /**
     * With no arguments, every field keeps its initial value.
     */
    private void readArguments()
    {
        Bundle bundleArgument = getArguments();
        if (getArguments() != null)
        {
            smsId = bundleArgument.getInt("smsID", 0);
            vcNo = bundleArgument.getString("vcno");
            subscriberSchemeId = bundleArgument.getInt("subscriberSchemeID", 0);
            virtualPackId = bundleArgument.getInt("virtualPackID", 0);
            subscriberSchemeName = bundleArgument.getString("subscriberSchemeName");
            subscriberCurrentSchemeId = bundleArgument.getInt("subscriberCurrentSchemeID", 0);
            langZoneId = bundleArgument.getInt("langZoneID", 0);
            langZoneName = bundleArgument.getString("langZoneName");
            offerPackageId = bundleArgument.getInt("offerPackageID", 0);
            zonalPackId = bundleArgument.getInt("zonalPackID", 0);
            paytermId = bundleArgument.getInt("paytermID", 1);
            applicableOfferId = bundleArgument.getInt("applicableOfferID", 0);
            selectedAdditionalPackages = bundleArgument.getString("selectedAdditionalPackageList");
            selectedOptionalAlacarte = bundleArgument.getString("selectedOptionalAlacarte");
            rechargeProcessType = bundleArgument.getString("rechargeProcessType");
            rechargeType = bundleArgument.getString("rechargeType");
            totalAmount = bundleArgument.getDouble("totalAmnt", 0);
            alacartePacksName = bundleArgument.getString("alacartePacksName");
            isAdv = bundleArgument.getBoolean("isAdv", false);
            // rechargeProcessType must be present whenever arguments exist, because
            // equalsIgnoreCase is called on it directly. mobileNo is read only for process type
            // "D" or an advance recharge.
            if (rechargeProcessType.equalsIgnoreCase("D") || isAdv)
            {
                mobileNo = bundleArgument.getString("mobileNo");
            }
            schemeId = bundleArgument.getInt("schemeid", 0);
            optionalSchemeId = bundleArgument.getString("optionalschemeid");
            regionalAlacartePackList = bundleArgument.getString("RegionalAlacartePackList");
            regionalPackName1 = bundleArgument.getString("regionalPackName1");
            regionalPackName2 = bundleArgument.getString("regionalPackName2");
            selectedOptionalAlacarteName = bundleArgument.getString("selectedOptionalAlacarteName");
            packagePriceDetails = bundleArgument.getParcelable("PackagePriceDetails");
            // A missing offer type becomes "" so later string use and forwarding never see null.
            rechargeOfferType = bundleArgument.getString("rechargeOfferType") == null ? "" : bundleArgument.getString("rechargeOfferType");
            selectedRegionalList = (ArrayList<OfferPackageDetail>) bundleArgument.getSerializable("SelectedRegionalObjectList");
            basePackPrice = bundleArgument.getDouble("BasePackPrice", 0.00);

            bizOperationType = bundleArgument.getInt("bizOperationType", 0);
            subscriberStateId = bundleArgument.getInt("SubscriberStateID", 0);
            // The key "isAnuualPackSub" is spelled the same here and in
            // navigateToAlacarteSelection, so both sides of the hand-off must keep that spelling.
            isAnnualPackSub = bundleArgument.getInt("isAnuualPackSub", 0);
            isEmiChecked=bundleArgument.getInt("isEMIChecked",0);
            totalRemainingEMIAmnt=bundleArgument.getDouble("totalRemainingEMIAmnt",0);
            currentAmntBalance=bundleArgument.getDouble("currentAmntBalance",0);
            taxAmount = bundleArgument.getDouble("taxAmount", 0.00);
            basePackPriceWithoutTax = bundleArgument.getDouble("basePackPriceWithoutTax", 0.00);
            taxMessage = bundleArgument.getString("taxMessage", "");
            taxDisplayFlag = bundleArgument.getInt("isTAXDisplayFlag", 0);
            paytermDiscount = bundleArgument.getDouble("paytermDiscount", 0);
            // This touches taxLayout and taxLabel, so readArguments must run after bindViews has
            // looked those views up. A flag of 1 shows the tax message, and any other value hides
            // it.
            if(taxDisplayFlag == 1)
            {
                taxLayout.setVisibility(View.VISIBLE);
                taxLabel.setText("" + taxMessage);

            }
            else
            {
                taxLayout.setVisibility(View.GONE);
                taxLabel.setText("");
            }
            freeMeraApnaList = (ArrayList<OfferPackageDetail>) bundleArgument.getSerializable("SelectedFreeMeraApnaObjectList");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (BaseDashboardActivity) getActivity();
        context = dashboardActivity;
    }

    /**
     * Each id is sent as a string built with + "", and the source is always "M". The HD add-on id
     * and the user id come from the caller.
     */
    private void fetchAlacartePacks(Integer smsId, Integer subscribedSchemeId, Integer zoneId, Integer isHD, Integer zonalPackId, String selectedOptionalAlaCrte, int HDAddOnPackID, int userId, int virtualPackId)
    {
        // Progress is shown before the request, and every callback path hides it again.
        progressBox.setVisibility(View.VISIBLE);
        PaidAlacartePackageListSouthRequest getRegionalAlacartePackListSouthRequest = new PaidAlacartePackageListSouthRequest();
        getRegionalAlacartePackListSouthRequest.setSmsID(smsId + "");
        getRegionalAlacartePackListSouthRequest.setUserID(userId + "");
        getRegionalAlacartePackListSouthRequest.setZoneID(zoneId + "");
        getRegionalAlacartePackListSouthRequest.setSource("M");
        getRegionalAlacartePackListSouthRequest.setSchemeID(subscribedSchemeId + "");
        getRegionalAlacartePackListSouthRequest.setIsHDSubs(isHD + "");
        getRegionalAlacartePackListSouthRequest.setExcluseAlaCartePackageID1(zonalPackId + "");
        getRegionalAlacartePackListSouthRequest.setExcluseAlaCartePackageID2(selectedOptionalAlaCrte + "");
        getRegionalAlacartePackListSouthRequest.setHDAddOnPackID(HDAddOnPackID + "");
        getRegionalAlacartePackListSouthRequest.setVirtualPackID(virtualPackId + "");
        final com.google.gson.Gson mapper = new com.google.gson.Gson();
        String parseString = mapper.toJson(getRegionalAlacartePackListSouthRequest);
        final EncodedRequestt encodedRequest = new EncodedRequestt();
        encodedRequest.setInputData(new AY().desENC(parseString));
        ApiClientFactory.createServiceObject(context).create(ApiService.class).getPaidAlaCartePackageListSouthZtv1(encodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                packListDisposable = d;
            }

            @Override
            public void onNext(String responseString) {
                try
                {
                    // When the fragment's context is gone, the response is dropped without
                    // touching any view.
                    if (context != null)
                    {
                        progressBox.setVisibility(View.GONE);
                        String jsonString = new String(new AY().desDC(responseString));
                        final PaidAlacartePackageListSouthResponse paidAlacartePackageListSouthResponse = mapper.fromJson(jsonString, PaidAlacartePackageListSouthResponse.class);
                        // Packs are read only from a non-null response with error code 0.
                        // Otherwise the code skips straight to the fade animations.
                        if ((paidAlacartePackageListSouthResponse != null) && paidAlacartePackageListSouthResponse.getErrorCode() == 0)
                        {
                            if((paidAlacartePackageListSouthResponse.getResult() != null))
                            {
                                // Only packs whose type is EP or PP, compared without case, are
                                // kept, and all other types are dropped. A pack with a null type
                                // throws, and the catch below shows a load error.
                                for(int index = 0; index < paidAlacartePackageListSouthResponse.getResult().size(); index++)
                                {
                                    if (paidAlacartePackageListSouthResponse.getResult().get(index).getAlaCarteType().equalsIgnoreCase("EP"))
                                    {
                                        offerPackages.add(paidAlacartePackageListSouthResponse.getResult().get(index));
                                    }
                                    else if(paidAlacartePackageListSouthResponse.getResult().get(index).getAlaCarteType().equalsIgnoreCase("PP"))
                                    {
                                        offerPackages.add(paidAlacartePackageListSouthResponse.getResult().get(index));
                                    }

                                }
                                // The heading follows the first kept pack's type. For example, a
                                // list [PP, EP] shows the Power Pack text.
                                if((offerPackages != null) && (offerPackages.size() > 0) && (offerPackages.get(0) != null) && (offerPackages.get(0).getAlaCarteType().equalsIgnoreCase("PP")))
                                {
                                    packInfoLabel.setText("Select the Power Pack(s) you wish to order");
                                }
                                else if((offerPackages != null) && (offerPackages.size() > 0) && (offerPackages.get(0) != null) && (offerPackages.get(0).getAlaCarteType().equalsIgnoreCase("EP")))
                                {
                                    packInfoLabel.setText("Select the packs you wish to order");
                                }
                                if (offerPackages != null && offerPackages.size() > 0)
                                {
                                    OfferPackageAdapter offerPackageAdapter = new OfferPackageAdapter(dashboardActivity, offerPackages, packagePriceDetails, rechargeOfferType, isAnnualPackSub, subscriberSchemeId);
                                    channelListView.setAdapter(offerPackageAdapter);
                                }
                                else if (offerPackages.size() == 0)
                                {
                                    FragmentManager fm = dashboardActivity.getSupportFragmentManager();
                                    Fragment fmf = fm.findFragmentByTag("FragmentRegionalAlacarte_TAG");
                                    if (fmf != null)
                                    {
                                        fm.beginTransaction().remove(fmf).commit();
                                    }
                                    fm.popBackStack();
                                    navigateToAlacarteSelection();
                                }
                            }
                        }
                        // These fades run after any response the code above handles without
                        // throwing, including one with a non-zero error code.
                        Animation ani = AnimationUtils.loadAnimation(dashboardActivity, R.anim.fadeout);
                        progressBox.startAnimation(ani);
                        progressBox.setVisibility(View.GONE);
                        channelListView.setVisibility(View.VISIBLE);
                        Animation animfadein = AnimationUtils.loadAnimation(dashboardActivity, R.anim.fadein);
                        channelListView.startAnimation(animfadein);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    if (context != null)
                    {
                        progressBox.setVisibility(View.GONE);
                        dashboardActivity.showAlert("Unable to load packs. Please try again.");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (context != null)
                {
                    progressBox.setVisibility(View.GONE);
                    dashboardActivity.showAlert("Unable to load packs. Please try again.");
                }
            }

            @Override
            public void onComplete() {
                if (context != null)
                {
                    progressBox.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Returns {codes, names} as comma-joined strings for the checked packs. It also rebuilds
     * allSelectedPacks as the checked packs followed by every entry of selectedRegionalList, which
     * must be non-null. For example, with selectedOptionalAlacarte "12" and checked packs A and B
     * named X and Y, the codes go "A,B," then "12,A,B," then "12,A,B", and the names go "X,Y,"
     * then "X,Y".
     */
    private String[] buildSelectionData()
    {
        checkedPacks = null;
        checkedPacks = new ArrayList<OfferPackageDetail>();
        allSelectedPacks = new ArrayList<OfferPackageDetail>();
        String[] selectedCodeData = new String[]{"", ""};
        if(!selectedPackCodes.equalsIgnoreCase(""))
        {
            selectedCodeData[0] = selectedPackCodes;
            selectedCodeData[1] = selectedPackNames;
        }
        if((offerPackages != null) && (offerPackages.size() > 0))
        {
            for (int index = 0; index < offerPackages.size(); index++)
            {
                if (offerPackages.get(index).isChecked())
                {
                    selectedCodeData[0] = selectedCodeData[0] + offerPackages.get(index).getSwPackageCodeZT() + ",";
                    selectedCodeData[1] = selectedCodeData[1] + offerPackages.get(index).getOfferPackageName() + ",";
                    checkedPacks.add(offerPackages.get(index));
                }
            }
        }
        if(checkedPacks.size() > 0)
        {
            for (int index = 0; index < checkedPacks.size(); index++)
            {
                allSelectedPacks.add(checkedPacks.get(index));
            }
        }
        for(int index = 0; index < selectedRegionalList.size(); index++)
        {
            allSelectedPacks.add(selectedRegionalList.get(index));
        }

        // Only one trailing comma is removed, which is the one the loop leaves after the last
        // checked name.
        if (selectedCodeData[1].endsWith(","))
        {
            selectedCodeData[1] = selectedCodeData[1].substring(0, selectedCodeData[1].length() - 1);
        }
        // The optional pack code always comes first. With nothing checked, "12," is trimmed to
        // "12".
        selectedCodeData[0] = selectedOptionalAlacarte + "," + selectedCodeData[0];
        if (selectedCodeData[0].endsWith(","))
        {
            selectedCodeData[0] = selectedCodeData[0].substring(0, selectedCodeData[0].length() - 1);
        }
        return selectedCodeData;
    }

    /**
     * Adds the price of each checked pack to totalAmount and returns the sum rounded to a whole
     * number. It also sets finalTaxAmount to taxAmount plus each checked pack's price minus its
     * price without tax. For example, a total of 250.40 with checked packs at 19.00 (17.00 without
     * tax) and 5.90 (5.00) returns "275" and adds 2.90 to the tax.
     */
    private String computeTotalAmount()
    {
        double budgetAmount = totalAmount;
        finalTaxAmount = 0.00;
        finalTaxAmount = taxAmount;
        double taxCalculatedOnAlacarte = 0.00;
        if((offerPackages != null) && (offerPackages.size() > 0))
        {
            for (int index = 0; index < offerPackages.size(); index++)
            {
                if (offerPackages.get(index).isChecked())
                {
                    budgetAmount = budgetAmount + offerPackages.get(index).getPrice();
                    taxCalculatedOnAlacarte = taxCalculatedOnAlacarte + (offerPackages.get(index).getPrice() - offerPackages.get(index).getAlacartePriceWithoutTax());

                }
            }
        }
        finalTaxAmount = finalTaxAmount + taxCalculatedOnAlacarte;
        return Math.round(budgetAmount) + "";
    }

    public void navigateToAlacarteSelection()
    {
        Fragment fragment = new RechargeAlacarteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subscriberSchemeID", subscriberSchemeId);
        bundle.putInt("virtualPackID", virtualPackId);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeId);
        bundle.putInt("langZoneID", langZoneId);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferId);
        bundle.putInt("zonalPackID",zonalPackId);
        bundle.putInt("offerPackageID", offerPackageId);
        bundle.putString("selectedAdditionalPackageList", selectedAdditionalPackages);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        // computeTotalAmount runs here, before finalTaxAmount is read for "taxAmount" below, so
        // the forwarded tax includes the checked packs.
        bundle.putDouble("totalAmnt", Double.parseDouble(computeTotalAmount()));
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putString("selectedOptionalAlacarte",selectedOptionalAlacarte);
        // buildSelectionData runs once for each of these three keys. Each run gives the same
        // strings while the checks are unchanged, and the list stored under
        // SelectedEntertainmentObjectList comes from the last run.
        bundle.putString("EntAlacartePackList", buildSelectionData()[0]);
        bundle.putString("alacartePackList",buildSelectionData()[0]);
        bundle.putString("alacartePacksName", buildSelectionData()[1]);
        bundle.putString("selectedOptionalAlacarteName", selectedOptionalAlacarteName);
        bundle.putString("custMobileNo", custMobileNo);
        bundle.putString("RegionalPacksName", alacartePacksName);
        // mobileNo is forwarded only for process type "D", even though readArguments also reads it
        // for an advance recharge.
        if (rechargeProcessType.equalsIgnoreCase("D"))
        {
            bundle.putString("mobileNo", mobileNo);
        }
        bundle.putBoolean("isAdv", isAdv);
        bundle.putParcelable("PackagePriceDetails", packagePriceDetails);
        bundle.putString("rechargeOfferType", rechargeOfferType);
        bundle.putInt("paytermID",paytermId);
        bundle.putDouble("BasePackPrice", basePackPrice);

        bundle.putInt("bizOperationType",bizOperationType);
        bundle.putInt("SubscriberStateID",subscriberStateId);
        bundle.putInt("isAnuualPackSub",isAnnualPackSub);
        bundle.putInt("isEMIChecked",isEmiChecked);
        bundle.putDouble("totalRemainingEMIAmnt",totalRemainingEMIAmnt);
        bundle.putDouble("currentAmntBalance",currentAmntBalance);
        bundle.putDouble("taxAmount", finalTaxAmount);
        bundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);
        bundle.putSerializable("SelectedEntertainmentObjectList", allSelectedPacks);
        bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putString("vcno", vcNo);
        bundle.putInt("smsID", smsId);
        bundle.putDouble("paytermDiscount", paytermDiscount);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", freeMeraApnaList);
        fragment.setArguments(bundle);
        // The next screen replaces this one with a named back-stack entry, so Back returns here.
        getFragmentManager().beginTransaction().replace(R.id.container_place_holder, fragment, "FragmentRechargeUpgradeSelAlacarte").addToBackStack("FragmentRechargeUpgradeSelAlacarte").commit();
    }

    private void bindViews(View rootView)
    {
        // Every view is looked up before readArguments, which writes to the tax views.
        continueLayout = rootView.findViewById(R.id.layoutContinue );
        channelListView = rootView.findViewById(R.id.channelBlock);
        progressBox = rootView.findViewById(R.id.loadProgressBarBox);
        taxLayout = rootView.findViewById(R.id.layoutTax );
        taxLabel = rootView.findViewById(R.id.txtTaxLabel);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        packInfoLabel = rootView.findViewById(R.id.lblNewPackInfo);
        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
        readArguments();
        if(dashboardActivity.checkInternet())
        {
            int isHD = 0;
            // The HD flag is read from the static ChannelIds state and sent as 1 or 0.
            if (ChannelIds.isHdSubscriber)
            {
                isHD = 1;
            }
            // A fresh list is created for each request so onNext can add to it.
            offerPackages = new ArrayList<>();
            fetchAlacartePacks(smsId, subscriberSchemeId, langZoneId, isHD, zonalPackId, selectedOptionalAlacarte, UserValidation.validateResponseAndCheckEmptyForInt(selectedOptionalAlacarte), PreferenceReader.getStoredInt(dashboardActivity), virtualPackId);
        }
        else
        {
            dashboardActivity.showAlert(getResources().getString(R.string.msg_no_Internet));
        }
        submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both buttons are disabled to block repeated taps while the transaction runs, and
                // onResume enables them again.
                submitButton.setEnabled(false);
                cancelButton.setEnabled(false);
                navigateToAlacarteSelection();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Cancel only pops the back stack and leaves the earlier screen's arguments
                // untouched.
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });
        updateLoadingState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view and its request are built only once for each fragment instance, so returning
        // from the back stack does not reload the packs.
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_alacarte, container, false);
            bindViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (packListDisposable != null)
        {
            packListDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pageCount of zero in the shared AppSession makes this screen pop itself each time it
        // resumes.
        if(AppSession.getInstance().pageCount == 0)
        {
            getFragmentManager().popBackStack();
        }
        dashboardActivity.setToolbarContent("Add-On Channels");
        // This restores the buttons that the submit handler disabled, for when the user comes back
        // from the next screen.
        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }
}

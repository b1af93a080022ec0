/*
 * Loads the HD regional add-on packs for a subscriber from the server, lets the user tick some of
 * them, and passes the choice and the running price on to RegionalAlacarteFragment. initViews
 * reads the arguments, sets up the tax row and starts the request. onNext keeps only the "HR"
 * packs and either lists them or, when there are none, skips straight to the next screen. On
 * submit, computeTotalAmount must run before navigateToNextFragment, because it recomputes
 * selectedRegionalCount and totalTax, and both are read afterwards. collectSelectedPackCodes
 * rebuilds selectedRegionalPacks each time it is called.
 */
package app.dashboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.OfferPackageAdapter;
import app.api.ApiService;
import app.api.ApiClientFactory;
import app.config2.AppSession;
import app.config2.ChannelIds;
import com.google.gson.Gson;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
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

/**
 * A step in the recharge/upgrade flow. Nearly every argument it receives is forwarded unchanged to
 * the next fragment, along with the packs selected here.
 */
public class RechargeUpgradeHdRegionalFragment extends BaseFragment {

    private Context context;
    private BaseDashboardActivity dashboardActivity;
    private View rootView;
    private Button submitButton, cancelButton;

    private ListView channelListView;
    private LinearLayout progressBarBox;
    /**
     * Filled in onNext with the packs whose type is "HR". The same list is handed to the adapter,
     * and the checked flags on these objects are what computeTotalAmount and
     * collectSelectedPackCodes read.
     */
    private ArrayList<OfferPackageDetail> hdRegionalPacks = new ArrayList<>();
    /**
     * Read from the arguments and forwarded as is under the same key; it is not inspected here.
     */
    private ArrayList<OfferPackageDetail> freeMeraApnaPacks;
    private boolean isLoading;
    private ScreenLinearLayout continueLayout;
    public int selectedCount = 0;
    /**
     * Price of the optional a-la-carte pack with and without tax. Used only to build the synthetic
     * pack entry in collectSelectedPackCodes.
     */
    double optionalAlacartePrice = 0, optionalAlacartePriceWithoutTax = 0;

    /**
     * Mostly ids copied from the arguments in readArguments. paytermId defaults to 1 rather than 0
     * when the key is absent.
     */
    private int smsId, zonalPackID, paytermId = 1, applicableOfferID, subscriberSchemeID, subscriberCurrentSchemeID,
            langZoneID, virtualPackID, schemeId = 0, offerPackageID, SubscriberStateID =0, isAnuualPackSub=0 , bizOperationType= 0 ,isEMIChecked   ;
    private String rechargeType, optionalAlacarteCode, additionalPackageList, additionalPackCodes = "", additionalPackNames = "",
            subscriberSchemeName, langZoneName, regionalPackName1, regionalPackName2, optionalAlacarteName,
            rechargeProcessType, mobileNo, custMobileNo = "", optionalSchemeId = "";
    /**
     * totalAmount is the amount carried in from earlier steps, and computeTotalAmount adds the
     * checked pack prices to it. taxAmount is the incoming tax that totalTax starts from.
     */
    private double totalAmount , basePackPrice =0 , totalRemainingEMIAmnt = 0 , currentAmntBalance =0 , taxAmount = 0.00 , basePackPriceWithoutTax =0.00 ;

    private boolean isAdvance;
    PackagePriceDetails packagePriceDetails = null;
    private String rechargeOfferType = "" , vcNo ="" ;
    /**
     * Null until collectSelectedPackCodes first runs; each call replaces it with a fresh list.
     */
    ArrayList<OfferPackageDetail> selectedRegionalPacks = null , selectedPacks = null;
    /**
     * Submit is refused while selectedRegionalCount is below minHdRegionalCount. The default of 0
     * lets any selection through, including none.
     */
    private int taxDisplayFlag = 0 , minHdRegionalCount = 0  ;
    private String taxMessage = "" ;
    /**
     * Incoming taxAmount plus the tax share of every checked pack, set by computeTotalAmount. It
     * is forwarded under the "taxAmount" key in place of the incoming value.
     */
    private double totalTax = 0.00  ;
    private TextView taxLabel;
    private LinearLayout taxLayout;
    /**
     * Number of checked HD regional packs, recounted on every computeTotalAmount call.
     */
    private int selectedRegionalCount = 0 ;
    private double paytermDiscount = 0.00 ;

    /**
     * True between onResume and onPause. Guards the fragment transaction run when the server
     * returns no packs.
     */
    private boolean isResumed  = false;

    public RechargeUpgradeHdRegionalFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseDashboardActivity or this cast throws ClassCastException. context
        // refers to the same object and is what the network callbacks test before touching views.
        dashboardActivity = (BaseDashboardActivity) getActivity();
        context = dashboardActivity;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is inflated once and reused. When the fragment comes back from the back stack,
        // initViews does not run again, so the packs are not reloaded and earlier ticks stay.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_alacarte, container, false);
            initViews(rootView);
        }
        return rootView;
    }



    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Returns a Runnable that, when run, posts to the UI thread either to show the progress box
     * and block touches (isLoading true) or to hide it. The inner re-check of isLoading uses the
     * flag's value at the moment the posted block runs, which may differ from the value at posting
     * time.
     */
    private Runnable buildLoadingToggle() {
        return new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    dashboardActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            continueLayout.isConsumeTouch = true;
                            progressBarBox.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    dashboardActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isLoading){
                                continueLayout.isConsumeTouch = false;
                            }
                            progressBarBox.setVisibility(View.GONE);
                        }
                    });
                }
            }
        };
    }

    private void initViews(View rootView) {
        continueLayout = rootView.findViewById(R.id.layoutContinue);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        progressBarBox = rootView.findViewById(R.id.loadProgressBarBox);
        channelListView = rootView.findViewById(R.id.channelBlock);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
        taxLabel = (TextView) rootView.findViewById(R.id.txtTaxLabel);

        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);

        // Arguments have to be read first, because the tax row and the request below use the
        // fields they fill.
        readArguments();

        // Only a flag of exactly 1 shows the tax message; any other value hides the row and clears
        // the label.
        if (taxDisplayFlag == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabel.setText("" + taxMessage);
        } else {
            taxLayout.setVisibility(View.GONE);
            taxLabel.setText("");
        }


        // Sent to the server as the IsHDSubs value: 1 for an HD subscriber, otherwise 0.
        int source = ChannelIds.isHdSubscriber ? 1 : 0;
        int userId = PreferenceReader.getStoredInt(dashboardActivity);
        // optionalAlacarteCode goes in twice: as a string it is an excluded package id, and
        // converted by UserValidation.validateResponseAndCheckEmptyForInt it becomes the HD add-on
        // pack id of the request.
        loadRegionalPacks(smsId, subscriberSchemeID, langZoneID, source, zonalPackID,
                optionalAlacarteCode, UserValidation.validateResponseAndCheckEmptyForInt(optionalAlacarteCode), userId, virtualPackID);

        // Touches on the continue layout are consumed while the request runs. onNext and onError
        // set the flag back to false.
        continueLayout.isConsumeTouch = true;

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are disabled so a second tap cannot start a second navigation. They
                // are re-enabled when the minimum check fails and again in onResume.
                submitButton.setEnabled(false);
                cancelButton.setEnabled(false);

                // Called before the check because it recounts selectedRegionalCount and refreshes
                // totalTax. For example, with minHdRegionalCount 2 and one box ticked, the alert
                // asks for at least 2 packs and the buttons are re-enabled.
                double totalamount = Double.parseDouble(computeTotalAmount());

                if(selectedRegionalCount >= minHdRegionalCount){
                    navigateToNextFragment(totalamount);
                } else {
                    submitButton.setEnabled(true);
                    cancelButton.setEnabled(true);
                    dashboardActivity.showAlert("Please select at least " + minHdRegionalCount + " regional HD Add-on Packs(s).");
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns to the previous back-stack entry without passing anything back.
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });
        buildLoadingToggle();
    }

    /**
     * With no arguments every field keeps its declared default. When arguments exist,
     * "rechargeProcessType" must be present, because equalsIgnoreCase is called on it directly.
     */
    private void readArguments() {


        Bundle bundle = getArguments();
        if (getArguments() != null) {

            smsId = getArguments().getInt("smsID", 0);
            vcNo = getArguments().getString("vcno");
            subscriberSchemeID = bundle.getInt("subscriberSchemeID", 0);
            virtualPackID = bundle.getInt("virtualPackID", 0);
            subscriberSchemeName = bundle.getString("subscriberSchemeName");
            subscriberCurrentSchemeID = bundle.getInt("subscriberCurrentSchemeID", 0);
            langZoneID = bundle.getInt("langZoneID", 0);
            langZoneName = bundle.getString("langZoneName");
            offerPackageID = bundle.getInt("offerPackageID", 0);
            zonalPackID = bundle.getInt("zonalPackID", 0);
            paytermId = bundle.getInt("paytermID", 1);
            applicableOfferID = bundle.getInt("applicableOfferID", 0);
            regionalPackName1 = bundle.getString("regionalPackName1");
            regionalPackName2 = bundle.getString("regionalPackName2");
            additionalPackageList = bundle.getString("selectedAdditionalPackageList");
            optionalAlacarteName = bundle.getString("selectedOptionalAlacarteName");
            optionalAlacarteCode = bundle.getString("selectedOptionalAlacarte");
            optionalAlacartePrice = bundle.getDouble("selectedOptionalAlacartePrice", 0);
            optionalAlacartePriceWithoutTax = bundle.getDouble("optionalAlacartePriceWithoutTax", 0);
            rechargeProcessType = bundle.getString("rechargeProcessType");
            rechargeType = bundle.getString("rechargeType");
            totalAmount = bundle.getDouble("totalAmnt", 0);
            isAdvance = bundle.getBoolean("isAdv", false);

            // The mobile number is read only for process type "D" or for an advance recharge;
            // otherwise mobileNo stays null.
            if (rechargeProcessType.equalsIgnoreCase("D") || isAdvance) {
                mobileNo = bundle.getString("mobileNo");
            }
            schemeId = bundle.getInt("schemeid", 0);
            optionalSchemeId = bundle.getString("optionalschemeid") ;
            packagePriceDetails = (PackagePriceDetails) bundle.getParcelable("PackagePriceDetails") ;
            // A missing offer type becomes "" so later string use and forwarding never see null.
            rechargeOfferType = bundle.getString("rechargeOfferType") == null ? "" : bundle.getString("rechargeOfferType") ;
            basePackPrice = bundle.getDouble("BasePackPrice", 0) ;
            bizOperationType = bundle.getInt("bizOperationType", 0);
            SubscriberStateID =  bundle.getInt("SubscriberStateID", 0);
            isAnuualPackSub = bundle.getInt("isAnuualPackSub", 0);
            isEMIChecked =  bundle.getInt("isEMIChecked", 0);
            totalRemainingEMIAmnt =  bundle.getDouble("totalRemainingEMIAmnt", 0);
            currentAmntBalance=  bundle.getDouble("currentAmntBalance", 0);
            taxAmount = bundle.getDouble("taxAmount" , 0.00) ;
            basePackPriceWithoutTax = bundle.getDouble("basePackPriceWithoutTax" , 0.00) ;
            taxMessage = bundle.getString("taxMessage" , "") ;
            taxDisplayFlag = bundle.getInt("isTAXDisplayFlag" , 0) ;
            minHdRegionalCount = bundle.getInt("MinHDRegionalCount" , 0) ;
            paytermDiscount = bundle.getDouble("paytermDiscount" , 0.00) ;
            // Raw cast from the Serializable; the element type is not checked here.
            freeMeraApnaPacks = (ArrayList) bundle.getSerializable("SelectedFreeMeraApnaObjectList");
        }
    }

    /**
     * Builds the pack-list request and subscribes to it. Every value is turned into a string by
     * concatenation with "", so a null Integer argument would be sent as the text "null".
     */
    private void loadRegionalPacks(
            Integer smsId,
            Integer subscriberSchemeID,
            Integer langZoneID,
            Integer source,
            Integer zonalPackID,
            String vasPackageListSelected,
            int packageID,
            int userID,
            int virtualPackID) {
        // The progress box is shown before the call. Each of onError, onComplete and onNext hides
        // it again.
        progressBarBox.setVisibility(View.VISIBLE);
        PaidAlacartePackageListSouthRequest requestt = new PaidAlacartePackageListSouthRequest();
        requestt.setSmsID("" + smsId);
        requestt.setUserID("" + userID);
        requestt.setZoneID("" + langZoneID);
        // Source is always the literal "M"; the source parameter of this method goes into IsHDSubs
        // instead.
        requestt.setSource("M");
        requestt.setSchemeID("" + subscriberSchemeID);
        requestt.setIsHDSubs("" + source);
        // The zonal pack and the optional a-la-carte selection are sent as the two excluded
        // a-la-carte package ids.
        requestt.setExcluseAlaCartePackageID1("" + zonalPackID);
        requestt.setExcluseAlaCartePackageID2("" + vasPackageListSelected);
        requestt.setHDAddOnPackID("" + packageID);
        requestt.setVirtualPackID("" + virtualPackID);

        // The request is serialized to JSON with Gson, and the result of AY.desENC on that JSON
        // becomes the input data. The same Gson instance later parses the reply.
        Gson jsonMapper = new Gson();
        String reqString = jsonMapper.toJson(requestt);


        EncodedRequestt encodedRequestParam = new EncodedRequestt();
        encodedRequestParam.setInputData(new AY().desENC(reqString));

        ApiService apiService = ApiClientFactory.createApiClientWithSvc(context).create(ApiService.class);
        // The call runs on the RxJava io scheduler, and the callbacks run on the Android main
        // thread, so they may touch views directly.
        apiService.getPaidAlaCartePackageListSouthZtv1(encodedRequestParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onError(Throwable e) {
                        if (context != null) {
                            progressBarBox.setVisibility(View.GONE);
                            continueLayout.isConsumeTouch = false;
                            dashboardActivity.showAlert("Unable to load packs. Please try again.");
                        }
                    }


                    // stream completed
                    @Override
                    public void onComplete() {
                        if (context != null) {
                            progressBarBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // encrypted response received
                    @Override
                    public void onNext(String strResponse) {
                        try {
                            if (context != null) {
                                progressBarBox.setVisibility(View.GONE);
                                AY nativeDes = new AY();
                                String decy = new String(nativeDes.desDC(strResponse));
                                PaidAlacartePackageListSouthResponse response = jsonMapper.fromJson(decy, PaidAlacartePackageListSouthResponse.class);
                                // Error code 0 counts as success. Items are matched
                                // case-insensitively on the a-la-carte type "HR", so "hr" is also
                                // kept.
                                if (response != null && response.getErrorCode() == 0) {
                                    if (response.getResult() != null) {
                                        for (int i = 0; i < response.getResult().size(); i++) {
                                            if (response.getResult().get(i).getAlaCarteType().equalsIgnoreCase("HR")) {
                                                hdRegionalPacks.add(response.getResult().get(i));
                                            }
                                        }
                                        if (hdRegionalPacks.size() > 0) {
                                            // The adapter gets the price details, offer type,
                                            // annual flag and scheme id along with the list, so it
                                            // can display prices per pack.
                                            channelListView.setAdapter(new OfferPackageAdapter(dashboardActivity, hdRegionalPacks, packagePriceDetails, rechargeOfferType, isAnuualPackSub, subscriberSchemeID));
                                        } else {
                                            // No HD regional packs means this screen has nothing
                                            // to offer, so it moves straight on to the next
                                            // fragment.
                                            if (hdRegionalPacks.size() == 0) {
                                                FragmentManager manager = dashboardActivity.getSupportFragmentManager();
                                                Fragment base = manager.findFragmentByTag("FragmentRechargeUpgradeHDRegional_TAG");
                                                if (base != null  ) {



                                                    // Committing a transaction after state has been
                                                    // saved throws IllegalStateException. So this
                                                    // fragment is removed and its back-stack entry
                                                    // popped only while it is resumed.
                                                    if (isResumed) {
                                                        manager.beginTransaction().remove(base).commit();
                                                        manager.popBackStack("FragmentRechargeUpgradeHDRegional_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                                    }


                                                }
                                                // Nothing can be checked at this point, so the total
                                                // is the incoming amount rounded. For example,
                                                // totalAmount 349.6 is forwarded as 350.
                                                double totalamount = Double.parseDouble(computeTotalAmount());
                                                navigateToNextFragment(totalamount);

                                            }
                                        }
                                    }
                                }
                                // Runs after any parsed response, including a non-zero error code.
                                // The list is faded in and touches are released either way.
                                Animation animationFadeOut = AnimationUtils.loadAnimation(dashboardActivity, R.anim.fadeout);
                                progressBarBox.startAnimation(animationFadeOut);
                                progressBarBox.setVisibility(View.GONE);
                                channelListView.setVisibility(View.VISIBLE);
                                Animation animationFadeIn = AnimationUtils.loadAnimation(dashboardActivity, R.anim.fadein);
                                channelListView.startAnimation(animationFadeIn);
                                continueLayout.isConsumeTouch = false;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            progressBarBox.setVisibility(View.GONE);
                            continueLayout.isConsumeTouch = false;
                            dashboardActivity.showAlert("Unable to load packs. Please try again.");
                        }
                    }
                });
    }

    /**
     * Bundles every argument received plus the selection made here and replaces the current screen
     * with RegionalAlacarteFragment. totalamount is the rounded figure from computeTotalAmount.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void navigateToNextFragment(double totalamount) {

        RegionalAlacarteFragment fragment = new RegionalAlacarteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subscriberSchemeID", subscriberSchemeID);
        bundle.putInt("virtualPackID", virtualPackID);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
        bundle.putInt("langZoneID", langZoneID);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferID);
        bundle.putInt("zonalPackID", zonalPackID);
        bundle.putInt("offerPackageID", offerPackageID);
        bundle.putString("selectedAdditionalPackageList", additionalPackageList);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        bundle.putDouble("totalAmnt", totalamount);
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putString("selectedOptionalAlacarte", optionalAlacarteCode);
        // collectSelectedPackCodes runs twice here. Both calls give the same strings, and the
        // second call's list is the one stored in selectedRegionalPacks at the time it is bundled
        // below.
        bundle.putString("RegionalAlacartePackList", collectSelectedPackCodes()[0]);
        String[] alaCartePacks = collectSelectedPackCodes();
        bundle.putString("alacartePackList", alaCartePacks[0]);
        bundle.putString("alacartePacksName", alaCartePacks[1]);
        bundle.putString("selectedOptionalAlacarteName", optionalAlacarteName);
        bundle.putString("custMobileNo", custMobileNo);
        // The mobile number is forwarded only for process type "D", even though it is also read
        // for advance recharges.
        if (rechargeProcessType.equalsIgnoreCase("D")) {
            bundle.putString("mobileNo", mobileNo);
        }
        bundle.putBoolean("isAdv", isAdvance);
        bundle.putString("rechargeOfferType" , rechargeOfferType) ;

        bundle.putParcelable("PackagePriceDetails", packagePriceDetails);

        bundle.putInt("paytermID", paytermId);
        bundle.putDouble("BasePackPrice", basePackPrice);
        bundle.putInt("bizOperationType", bizOperationType) ;
        bundle.putInt("SubscriberStateID", SubscriberStateID) ;
        bundle.putInt("isEMIChecked", isEMIChecked) ;
        bundle.putInt("isAnuualPackSub" , isAnuualPackSub) ;
        bundle.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt) ;
        bundle.putDouble("currentAmntBalance", currentAmntBalance) ;

        // The "taxAmount" key gets totalTax, so computeTotalAmount must have run before this
        // method. Otherwise the previous total, or its initial 0, is sent.
        bundle.putDouble("taxAmount", totalTax) ;
        bundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax) ;
        bundle.putSerializable("SelectedRegionalObjectList",selectedRegionalPacks);
        bundle.putInt("isTAXDisplayFlag" , taxDisplayFlag) ;

        bundle.putString("taxMessage" , taxMessage) ;
        bundle.putString("vcno" , vcNo) ;
        bundle.putInt("smsID" , smsId) ;
        bundle.putDouble("paytermDiscount" , paytermDiscount) ;
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", freeMeraApnaPacks);
        fragment.setArguments(bundle);

        // Replaced in the shared container and added to the back stack, so Back returns here.
        // commitAllowingStateLoss lets the call made from the network callback proceed even after
        // state has been saved.
        FragmentTransaction fragmentTransaction = dashboardActivity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_place_holder, fragment, "FragmentRegionalAlacarte_TAG")
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Returns {codes, names} as comma-separated strings and rebuilds selectedRegionalPacks. For
     * example, optional code "12" and checked packs 501 "A" and 502 "B" give {"12,501,502",
     * "A,B"}.
     */
    private String[] collectSelectedPackCodes() {
        selectedRegionalPacks = null ;
        selectedRegionalPacks =  new ArrayList<OfferPackageDetail>() ;
        selectedPacks= new ArrayList<OfferPackageDetail>() ;
        String[] collectedPacks = {"", ""};
        // A non-empty additionalPackCodes seeds both strings. The checked packs are then appended,
        // each followed by a comma.
        if (!additionalPackCodes.equalsIgnoreCase("")) {
            collectedPacks[0] = additionalPackCodes;
            collectedPacks[1] = additionalPackNames;
        }
        if (hdRegionalPacks != null && hdRegionalPacks.size() > 0) {
            for (int j = 0; j < hdRegionalPacks.size(); j++) {
                if (hdRegionalPacks.get(j).isChecked()) {
                    collectedPacks[0] = collectedPacks[0] + hdRegionalPacks.get(j).getSwPackageCodeZT() + ",";
                    collectedPacks[1] = collectedPacks[1] + hdRegionalPacks.get(j).getOfferPackageName() + ",";
                    selectedRegionalPacks.add(hdRegionalPacks.get(j)) ;
                }
            }
        }
        try {
           // Only a positive numeric code adds a synthetic pack carrying the optional prices. A
           // non-numeric code throws NumberFormatException, which the catch swallows, so the entry
           // is simply skipped.
           if(!optionalAlacarteCode.trim().equalsIgnoreCase("") &&  Integer.parseInt(optionalAlacarteCode) > 0)
             {
                OfferPackageDetail packDetails = new OfferPackageDetail() ;
                packDetails.setSwPackageCodeZT(Integer.parseInt(optionalAlacarteCode));
                packDetails.setPrice(optionalAlacartePrice);
                packDetails.setAlacartePriceWithoutTax(optionalAlacartePriceWithoutTax);
                selectedRegionalPacks.add(packDetails);
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the trailing comma is trimmed from the names. The codes are trimmed after the
        // optional code has been placed in front of them.
        if (collectedPacks[1].endsWith(","))
            collectedPacks[1] = collectedPacks[1].substring(0, collectedPacks[1].length() - 1);

        collectedPacks[0] = optionalAlacarteCode + "," + collectedPacks[0];

        if (collectedPacks[0].endsWith(","))
            collectedPacks[0] = collectedPacks[0].substring(0, collectedPacks[0].length() - 1);

        return collectedPacks;
    }
    /**
     * Starts from the incoming totalAmount and taxAmount, adds each checked pack's price and the
     * difference between its price and its tax-free price, and recounts the checked packs. For
     * example, 300 and 54 with checked packs priced 59 (50 without tax) and 23.6 (20) give "383",
     * totalTax 66.6 and a count of 2.
     */
    private String computeTotalAmount() {
        double totalAmntt = 0.00  ;
        totalTax = 0.00 ;
        double taxamount=0.00 ;
        double tax = 0.00 ;
        totalAmntt = totalAmount ;
        totalTax = taxAmount ;
        selectedRegionalCount = 0 ;
        if (hdRegionalPacks != null && hdRegionalPacks.size() > 0) {
            for (int j = 0; j < hdRegionalPacks.size(); j++) {
                if (hdRegionalPacks.get(j).isChecked()) {
                    totalAmntt = totalAmntt + hdRegionalPacks.get(j).getPrice() ;
                    tax = hdRegionalPacks.get(j).getPrice() - hdRegionalPacks.get(j).getAlacartePriceWithoutTax() ;
                    taxamount = taxamount + tax ;
                    selectedRegionalCount =selectedRegionalCount + 1 ;
                }
            }
        }
        totalTax = totalTax +taxamount ;
        // Math.round rounds half up to a long, so the string never has a decimal part. Callers
        // parse it back into a double.
        return  "" + Math.round(totalAmntt);
    }
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // A page count of 0 in the shared session pops this fragment from the back stack instead
        // of showing it again.
        if (AppSession.getInstance().pageCount==0) {
            getParentFragmentManager().popBackStack();
        }
        dashboardActivity.setToolbarContent("HD Regional Add-On Channels");
        // Re-enabled because submit disabled both buttons before moving on. Coming back with Back
        // would otherwise leave them dead.
        submitButton.setEnabled(true);
        cancelButton.setEnabled(true);
    }
}

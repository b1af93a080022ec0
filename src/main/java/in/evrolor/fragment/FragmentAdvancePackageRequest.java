/*
 * Runs the screen where an installation request picks an advance package and its add-ons, checks
 * the choice with the server, then hands everything on to the next step. On every resume it
 * fetches the advance packages. Picking one fetches its package rule, which decides which rows
 * show and starts two loads: the add-on packs, which may in turn load related add-ons, and the HD
 * add-ons, whose choice loads HD regional packs. Continue gathers the adapters' selections into
 * one object and sends it for validation. On success it opens the selected-pack screen with the
 * incoming arguments plus the advance choices. All background tasks share this fragment's fields,
 * chiefly the chosen scheme id, the package rule and the related and zonal id strings.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.MyAdapterEntertainment;
import in.evrolor.component.MyAdapterFreeHDRegional;
import in.evrolor.component.MyAdapterRegional;
import in.evrolor.component.MyAdapterRelatedAddonsList;
import in.evrolor.component.MyAdapterhdRegional;
import in.evrolor.component.MyAdapterpaidAlacarte;
import in.evrolor.model.AddOnOffer;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.FreeHDOfferPackageDetail;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.GetRegionalLanguages;
import in.evrolor.model.HDAddonDetails;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageRule;
import in.evrolor.services.InstallationRequest;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;

import java.util.ArrayList;

/**
 * The host activity must be a BaseDashboardActivity, and the arguments must carry CUSTOMER_INFO
 * and GEOLOCATION, because the view setup and every server call read the box type, offer and
 * location from them.
 */
public class FragmentAdvancePackageRequest extends BaseContainerFragment {
    private View mView;
    private BaseDashboardActivity mBaseActivity;
    private Context mContext;
    private LinearLayout loadProgressBarBox;
    private Bundle mBundle;
    private int langZoneID;
    private int schemeID;
    /**
     * Pass-through values read from the arguments in onCreate and put back under the same keys
     * when the next screen is opened; this screen does not change them.
     */
    private String selectedRgnAddOnPackList = "", selectedEntAlacartePackList = "", selectedRgnAddOnWithEntPackList = "", excludeListhdregionalstr = "";
    private int countEntPack = 0;
    public ArrayList<OfferPackageDetail> mEnterainmentselctedIds = null, mRegionalselctedIds = null, mPaidAlacarteselctedIds = null;
    private Button btnContinue, btnReset, btnCancel;
    private ImageButton btnMore;
    /**
     * Package rule for the chosen advance scheme. It is written by GetAdvancePackageInfoDataTask
     * on its background thread and attached to the validation request, so Continue sends whichever
     * rule was fetched last.
     */
    PackageRule mresp = null;
    private int swapFlag = 0;
    private TableRow EntertainmentAddLayout, HDRegionalAddLayout, hdAddonstableLayout, RegionalAddLayout, paidAlacarteLayout, relatedAddonAddLayout, freeHDRegionalAddLayout, RegionalAddLayoutmantory, relatedAddonAddLayoutmandatory, EntertainmentAddLayoutOptional, advanceRequestLayout;
    MyAdapterEntertainment myAdapter = null;
    MyAdapterRegional myAdapterRegionalDetail = null;
    MyAdapterpaidAlacarte myAdapterpaidAlacarteDetail = null;
    MyAdapterRelatedAddonsList myAdapterRelatedAddonsListeDetail = null;

    private String offerName = "";
    private GDInstallation mGdInstallation;
    private GeoLocation mGeoLocation;
    private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Cumpulsory = null, selectedHDRgnlPackList_Optional = null, selectedAddOnChannelList, selectedSdPack = null, selectedRgnlPack = null;
    TextView textView_pakagerule;
    int ishd = 0;
    ArrayList<FreeHDOfferPackageDetail> selectedFreeHDReg = null;
    ArrayList<OfferPackageDetail> hdRegionalDetail = null, hdRegionalGlobalDetail = null, RelatedAddonsList = new ArrayList<>();

    private String taxMessage = "";
    /**
     * selectedschemeId is 0 until an advance package is picked. Continue does nothing while it is
     * 0, and every add-on request sends it as the scheme.
     */
    private int isTAXDisplayFlag = 0, selectedschemeId = 0, isHd = 0;
    private LinearLayout mandatory, optional, optional_innerlayout;
    private Spinner hdAddOnsSpinner, hdregionaladdonspinner, entertainmentaddonspinneroptional, regionaladdonspinnermandatory;
    /**
     * HD add-on chosen in the HD add-ons spinner. Its id is left out of the add-on list requests,
     * and it adds the HD add-on fields to the validation request.
     */
    private OfferPackageDetail mHdAddOnsSelctedIds = null;
    private Spinner entertainmentaddonspinner, regionaladdonspinner, paidAlacartespinner, relatedAddonspinner, freeHDRegionalAddOnSpinner, spnAdvPackageDetails;
    private ArrayList<FreeHDOfferPackageDetail> freeHDRegionalDetail = null;
    private OfferPackageDetail mTempSelectedHDAddOnsDetails = null;
    private MyAdapterFreeHDRegional myAdapterFreeHDRegionalDetail = null;
    private MyAdapterhdRegional myAdapterhdRegionalDetail = null;
    private String alacarteAddons = "";
    private int amount = 0;
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;
    private boolean iscomesForAdvanceRequest = false;
    private ArrayList<AddOnOffer> popularHdAddOnOffer;
    private ArrayList<OfferPackageDetail> SelectedPopularHDPack;
    /**
     * arrsplit holds the related add-on ids and zonalpackIdExclude the zonal package string, both
     * taken from the package rule. A non-empty arrsplit makes the related add-ons row load; the
     * part of the zonal string before the first pipe is excluded from add-on requests.
     */
    private String arrsplit, zonalpackIdExclude;

    /**
     * Scheme name of the picked advance package, sent as the selected scheme name when validating.
     */
    private String selectedAdvOfferName = "";

    /**
     * Copies the arguments into fields before any view exists. Missing keys default to 0, an empty
     * string, false or null, so a call without arguments leaves CUSTOMER_INFO null and later view
     * setup fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBundle = getArguments();
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mContext = mBaseActivity;

        if (mBundle != null) {


            schemeID = mBundle.getInt("subscriberSchemeID",
                    0);
            langZoneID = mBundle.getInt("langZoneID", 0);

            selectedRgnAddOnPackList = mBundle.getString(
                    "RgnlAddOnPackList", "");
            selectedEntAlacartePackList = mBundle.getString(
                    "EntAlacartePackList", "");
            selectedRgnAddOnWithEntPackList = mBundle.getString(
                    "RgnAddOnWithEntPackList", "");
            excludeListhdregionalstr = mBundle.getString(
                    "excludeListhdregionalstr", "");
            countEntPack = mBundle.getInt("countEntPack", 0);

            swapFlag = mBundle.getInt("Flag", 0);
            mGdInstallation = (GDInstallation) mBundle
                    .getSerializable("CUSTOMER_INFO");
            mGeoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
            offerName = mBundle.getString("offerName", "");
            selectedHDRgnlPackList_Cumpulsory = (ArrayList<OfferPackageDetail>) mBundle
                    .getSerializable("selectedHDRgnlPackList_Cumpulsory");
            selectedHDRgnlPackList_Optional = (ArrayList<OfferPackageDetail>) mBundle
                    .getSerializable("selectedHDRgnlPackList_Optional");
            selectedAddOnChannelList = (ArrayList<OfferPackageDetail>) mBundle
                    .getSerializable("selectedRgnlPackChannelList_Optional");

            selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle
                    .getSerializable("SelectedPack");
            selectedSdPack = (ArrayList<OfferPackageDetail>) mBundle
                    .getSerializable("selectedSDRegionalPack");

            taxMessage = mBundle.getString("taxMessage", "");
            isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag", 0);
            alacarteAddons = mBundle.getString("alacarteAddons", "");
            amount = mBundle.getInt("amount", 0);
            mIsBindFreeMAP = (IsBindFreeMAP) mBundle.getSerializable("IsBindFreeMAP");
            selectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
            iscomesForAdvanceRequest = mBundle.getBoolean("IscomesForAdvanceRequest");
            popularHdAddOnOffer = (ArrayList<AddOnOffer>) mBundle.getSerializable("popularHdAddOnOffer");
            SelectedPopularHDPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPopularHDPack");

        }

    }

    /**
     * The inflated view is kept in mView and returned again when the fragment comes back from the
     * back stack, so initControl and its listeners run only once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_advance_pakage_request, container, false);
            initControl(mView);
        }
        return mView;
    }

    /**
     * Binds every view, sets row visibility from the box type and the app switch, and wires the
     * buttons. No data is loaded here; onResume starts the first load.
     */
    private void initControl(View aView) {
        spnAdvPackageDetails = (Spinner) aView.findViewById(R.id.spnAdvPackageDetails);
        entertainmentaddonspinner = (Spinner) aView.findViewById(R.id.entertainmentaddonspinner);
        entertainmentaddonspinneroptional = (Spinner) aView.findViewById(R.id.entertainmentaddonspinneroptional);
        hdregionaladdonspinner = (Spinner) aView.findViewById(R.id.hdregionaladdonspinner);
        regionaladdonspinner = (Spinner) aView.findViewById(R.id.regionaladdonspinner);
        regionaladdonspinnermandatory = (Spinner) aView.findViewById(R.id.regionaladdonspinnermandatory);
        paidAlacartespinner = (Spinner) aView.findViewById(R.id.paidAlacartespinner);
        hdAddOnsSpinner = (Spinner) aView.findViewById(R.id.hdAddonsSpinner);
        relatedAddonspinner = (Spinner) aView.findViewById(R.id.relatedAddonspinner);
        freeHDRegionalAddOnSpinner = (Spinner) aView.findViewById(R.id.freeHDRegionalAddOnSpinner);
        loadProgressBarBox = (LinearLayout) aView.findViewById(R.id.loadProgressBarBox);
        mandatory = (LinearLayout) aView.findViewById(R.id.mandatory);
        optional = (LinearLayout) aView.findViewById(R.id.optional);
        optional_innerlayout = (LinearLayout) aView.findViewById(R.id.optional_innerlayout);
        btnMore = (ImageButton) aView.findViewById(R.id.btnMore);
        advanceRequestLayout = (TableRow) aView.findViewById(R.id.advanceRequestLayout);
        relatedAddonAddLayout = (TableRow) aView.findViewById(R.id.relatedAddonAddLayout);
        relatedAddonAddLayoutmandatory = (TableRow) aView.findViewById(R.id.relatedAddonAddLayout);
        hdAddonstableLayout = (TableRow) aView.findViewById(R.id.hdAddonstableLayout);
        freeHDRegionalAddLayout = (TableRow) aView.findViewById(R.id.freeHDRegionalAddLayout);
        EntertainmentAddLayout = (TableRow) aView.findViewById(R.id.EntertainmentAddLayout);
        EntertainmentAddLayoutOptional = (TableRow) aView.findViewById(R.id.EntertainmentAddLayoutOptional);
        HDRegionalAddLayout = (TableRow) aView.findViewById(R.id.HDRegionalAddLayout);
        RegionalAddLayout = (TableRow) aView.findViewById(R.id.RegionalAddLayout);
        RegionalAddLayoutmantory = (TableRow) aView.findViewById(R.id.RegionalAddLayoutmandatory);
        paidAlacarteLayout = (TableRow) aView.findViewById(R.id.paidAlacarteLayout);
        textView_pakagerule = (TextView) aView.findViewById(R.id.textView_pakagerule);
        btnContinue = (Button) aView.findViewById(R.id.btnSave);
        btnReset = (Button) aView.findViewById(R.id.btnReset);
        btnCancel = (Button) aView.findViewById(R.id.btnCancel);

        // ishd is the 0 or 1 box-type flag sent with validation; an HD box, compared without
        // regard to case, sets it to 1.
        if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
            ishd = 1;
            HDRegionalAddLayout.setVisibility(View.VISIBLE);
            hdAddonstableLayout.setVisibility(View.VISIBLE);
        } else {
            HDRegionalAddLayout.setVisibility(View.GONE);
            hdAddonstableLayout.setVisibility(View.GONE);
            ishd = 0;
        }

        // This runs after the box-type check, so its visibility settings are the ones that stick,
        // while ishd keeps the box-type value. With switch value 2 the HD and paid rows are GONE
        // and the others INVISIBLE, which keeps their space in the layout.
        if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
            HDRegionalAddLayout.setVisibility(View.GONE);
            hdAddonstableLayout.setVisibility(View.GONE);
            paidAlacarteLayout.setVisibility(View.GONE);
            RegionalAddLayout.setVisibility(View.INVISIBLE);
            EntertainmentAddLayout.setVisibility(View.INVISIBLE);
            freeHDRegionalAddLayout.setVisibility(View.INVISIBLE);
        } else {
            HDRegionalAddLayout.setVisibility(View.VISIBLE);
            hdAddonstableLayout.setVisibility(View.VISIBLE);
            paidAlacarteLayout.setVisibility(View.VISIBLE);
            RegionalAddLayout.setVisibility(View.VISIBLE);
            EntertainmentAddLayout.setVisibility(View.VISIBLE);
        }

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFields();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // More collapses into the optional inner layout: the button hides itself and the optional
        // rows appear. The package-rule task shows the button again and collapses the rows for
        // each new scheme.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btnMore.setVisibility(View.GONE);
                optional_innerlayout.setVisibility(View.VISIBLE);
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation only runs once a package has been picked; after Reset the id is 0
                // again, so Continue stays inert until a new pick.
                if (selectedschemeId > 0) {

                    validateAdvanceRequest();
                }
            }
        });


        // Touching the HD regional spinner rebuilds its list before the drop-down opens, so packs
        // picked as free HD regionals drop out of it.
        hdregionaladdonspinner.setOnTouchListener(Spinner_OnTouchHDReg);
    }

    /**
     * Clears the chosen scheme and HD add-on and moves the main spinners back to their first row.
     * Selecting position 0 of the package spinner starts no task, because its listener ignores
     * position 0.
     */
    private void resetFields() {
        selectedschemeId = 0;
        mHdAddOnsSelctedIds = null;
        spnAdvPackageDetails.setSelection(0);
        entertainmentaddonspinner.setSelection(0);
        entertainmentaddonspinneroptional.setSelection(0);
        hdregionaladdonspinner.setSelection(0);
        regionaladdonspinner.setSelection(0);
        paidAlacartespinner.setSelection(0);
    }

    /**
     * Every time the screen resumes, including a return from the next screen, the advance package
     * list is fetched again and the package spinner gets a new adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Advance Packages Request");
        new GetAdvanceRequestDataTask().execute();
    }

    /**
     * Builds an AdvPackageInfo from the customer info and each adapter that has been created, then
     * starts validation if the device is online. Sections whose adapter was never built are left
     * unset. The language count is fixed at 0 and the SD regional at an empty string.
     */
    private void validateAdvanceRequest() {
        AdvPackageInfo aAdvPackageInfo = new AdvPackageInfo();
        aAdvPackageInfo.setOfferId(mGdInstallation.getSelectedOfferID());
        aAdvPackageInfo.setStateId(mGeoLocation.getStateNameRowId());
        // The offer package id is parsed on the main thread. A value that is not numeric is sent
        // as 0, as in GetRegionalLanguagesTask.
        int offerPackageId = 0;
        try {
            offerPackageId = Integer.parseInt(mGdInstallation.getOfferPackageID());
        } catch (NumberFormatException e) {
        }
        aAdvPackageInfo.setOfferPackageId(offerPackageId);
        aAdvPackageInfo.setLangZoneId(mGdInstallation.getSelectedLangZoneId());
        aAdvPackageInfo.setPinCode(mGdInstallation.getPinCode());
        aAdvPackageInfo.setBizOps(mGdInstallation.getBizOperationID());
        aAdvPackageInfo.setBoxType(ishd);
        aAdvPackageInfo.setSelectedPackage(selectedschemeId);
        aAdvPackageInfo.setSelectedLangCount(0);
        aAdvPackageInfo.setSelectedSDRegional("");
        aAdvPackageInfo.setSelectedSchemeName(selectedAdvOfferName);

        // The HD regional section is filled only when both the HD regional adapter exists and an
        // HD add-on has been chosen; element 0 of the adapter's selected channel array is the
        // string sent.
        if (myAdapterhdRegionalDetail != null && mHdAddOnsSelctedIds != null) {
            String[] hdreg = myAdapterhdRegionalDetail.getSelectedChannelList();
            aAdvPackageInfo.setSelectedHDAddon("" + mHdAddOnsSelctedIds.getOfferPackageDetailId());
            aAdvPackageInfo.setSelectedHDRegional(hdreg[0]);
            aAdvPackageInfo.setHdRegionalAdddOnList(myAdapterhdRegionalDetail.getSelectPackList());
        }

        if (myAdapter != null) {
            String[] ent = myAdapter.getSelectedChannelList();
            aAdvPackageInfo.setSelectedEntertainment(ent[0]);
            aAdvPackageInfo.setEntertainmenAddOntList(myAdapter.getSelectPackList());
        }

        // The paid regional price is the sum of the selected regional packs' prices, for example
        // 50.0 and 25.5 give 75.5. An empty or null pack list leaves it at 0, and any exception
        // inside the loop is printed and the partial sum kept.
        if (myAdapterRegionalDetail != null) {
            String[] reg = myAdapterRegionalDetail.getSelectedChannelList();
            aAdvPackageInfo.setSelectedRegional(reg[0]);
            ArrayList<OfferPackageDetail> aPaidAddRegionalList = myAdapterRegionalDetail.getSelectPackList();
            double aPaidRegionalPrice = 0;
            try {
                ArrayList<OfferPackageDetail> mSelectpackList = myAdapterRegionalDetail.getSelectPackList();
                if (mSelectpackList != null && mSelectpackList.size() > 0) {
                    for (int i = 0; i < mSelectpackList.size(); i++) {
                        aPaidRegionalPrice += mSelectpackList.get(i).getPrice();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            aAdvPackageInfo.setPaidRegionalPrice(aPaidRegionalPrice) ;
            aAdvPackageInfo.setRegionalAddOnList(aPaidAddRegionalList);
        }

        if (myAdapterpaidAlacarteDetail != null) {
            String[] pad = myAdapterpaidAlacarteDetail.getSelectedChannelList();
            aAdvPackageInfo.setSelectedPaid(pad[0]);
            aAdvPackageInfo.setPaidAdddOnList(myAdapterpaidAlacarteDetail.getSelectPackList());
        }

        // Free HD regionals are sent only while their row is visible; when the row is hidden an
        // empty string is sent even if the adapter still holds older choices.
        if (myAdapterFreeHDRegionalDetail != null) {
            if (freeHDRegionalAddLayout.getVisibility() == View.VISIBLE) {
                String[] freereg = myAdapterFreeHDRegionalDetail.getSelectedChannelList();
                aAdvPackageInfo.setSelectedFreeHDRegional(freereg[0]);
                aAdvPackageInfo.setFreeHDRegionalAdddOnList(myAdapterFreeHDRegionalDetail.getSelectPackList());
            } else {
                aAdvPackageInfo.setSelectedFreeHDRegional("");
            }
        }

        if (myAdapterRelatedAddonsListeDetail != null) {
            String[] relatedreg = myAdapterRelatedAddonsListeDetail.getSelectedChannelList();
            aAdvPackageInfo.setSelectedAnyAddOns(relatedreg[0]);
            aAdvPackageInfo.setRelatedAdddOnList(myAdapterRelatedAddonsListeDetail.getSelectPackList());
        }

        // The chosen HD add-on is copied field by field into an HDAddonDetails so the request
        // carries its name, code, price, type and flags.
        if (mHdAddOnsSelctedIds != null) {
            HDAddonDetails mSelectedHDAddonDetail = new HDAddonDetails();
            mSelectedHDAddonDetail.setOfferPackageName(mHdAddOnsSelctedIds.getOfferPackageName());
            mSelectedHDAddonDetail.setSwPackageCodeZT(mHdAddOnsSelctedIds.getSwPackageCodeZT());
            mSelectedHDAddonDetail.setPrice(mHdAddOnsSelctedIds.getPrice());
            mSelectedHDAddonDetail.setAlacarteType(mHdAddOnsSelctedIds.getAlaCarteType());
            mSelectedHDAddonDetail.setAutoSelect(mHdAddOnsSelctedIds.getIsAutoSelected());
            mSelectedHDAddonDetail.setIsMandatory(mHdAddOnsSelctedIds.getIsMandatoryFlag());
            mSelectedHDAddonDetail.setRegionalCount(mHdAddOnsSelctedIds.getRegionalCount());
            aAdvPackageInfo.setmHDAddonDetail(mSelectedHDAddonDetail);

        }
        aAdvPackageInfo.setmPackageDetail(mresp);

        // Without a connection only an alert is shown; the validation task itself does not check
        // connectivity.
        if (mBaseActivity.checkInternet()) {
            new GetAdvanceRequestValidationDataTask(aAdvPackageInfo).execute();
        } else {
            mBaseActivity.showAlert(getString(R.string.no_internet));
        }

    }

    /**
     * Shows a non-cancelable message whose OK button closes the dialog and pops the back stack,
     * leaving this screen. Any exception from show is printed, and then neither the dialog nor the
     * pop happens.
     */
    public void showAlertFragmentPreviousScreen(String a_strMessage) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                mBaseActivity);
        builder.setMessage(a_strMessage)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                dialog.cancel();
                                mBaseActivity.getSupportFragmentManager().popBackStack();
                            }
                        });

        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits the add-on packs of type HR (trimmed, any case) into the HD regional list and a
     * copied free HD regional list. Both lists start with a placeholder with id 0, so real packs
     * begin at index 1. The free HD row is shown only when the chosen HD add-on has a regional
     * count above 0.
     */
    private void populateHDRegional(ArrayList<OfferPackageDetail> result, OfferPackageDetail clsSelectedHDAddOns) {
        mTempSelectedHDAddOnsDetails = clsSelectedHDAddOns;

        hdRegionalDetail = new ArrayList<OfferPackageDetail>();
        hdRegionalGlobalDetail = new ArrayList<OfferPackageDetail>();
        // These lists are replaced, not cleared, so each HD add-on choice starts from fresh lists;
        // the touch listener later rebuilds the HD regional list from freeHDRegionalDetail.
        freeHDRegionalDetail = new ArrayList<FreeHDOfferPackageDetail>();

        OfferPackageDetail ci = new OfferPackageDetail();
        ci.setOfferPackageName("Select HD Regional");
        ci.setChecked(false);
        ci.setOfferPackageDetailId(0);
        hdRegionalDetail.add(ci);

        FreeHDOfferPackageDetail objFreeHDOfferPackageDetail = new FreeHDOfferPackageDetail();
        objFreeHDOfferPackageDetail.setOfferPackageName("Select Free HD Regional");
        objFreeHDOfferPackageDetail.setChecked(false);
        objFreeHDOfferPackageDetail.setOfferPackageDetailId(0);
        freeHDRegionalDetail.add(objFreeHDOfferPackageDetail);

        // Each HR pack object goes into the HD regional list as is, while the free HD list gets a
        // new FreeHDOfferPackageDetail copy, so checking a pack in one spinner does not mark the
        // same object in the other.
        for (int i = 0; i < result.size(); i++) {

            if (result.get(i).getAlaCarteType().trim()

                    .equalsIgnoreCase("HR")) {
                hdRegionalDetail.add(result.get(i));
                FreeHDOfferPackageDetail objNew = new FreeHDOfferPackageDetail();
                objNew.setOfferPackageName(result.get(i).getOfferPackageName());
                objNew.setOfferPackageDetailId(result.get(i).getOfferPackageDetailId());
                objNew.setPrice(result.get(i).getPrice());
                objNew.setChecked(result.get(i).isChecked());
                objNew.setIsHD(result.get(i).getIsHD());
                objNew.setAddtnalRegPackCount(result.get(i).getAddtnalRegPackCount());
                objNew.setAlaCarteType(result.get(i).getAlaCarteType());
                objNew.setIsMandatoryFlag(result.get(i).getIsMandatoryFlag());
                objNew.setSwPackageCodeZT(result.get(i).getSwPackageCodeZT());
                objNew.setRegionalCount(result.get(i).getRegionalCount());
                objNew.setAlaCarteExists(result.get(i).isAlaCarteExists());
                objNew.setIsAutoSelected(result.get(i).getIsAutoSelected());
                freeHDRegionalDetail.add(objNew);
            }
        }


        if (freeHDRegionalDetail != null && mTempSelectedHDAddOnsDetails.getRegionalCount() > 0) {
            mandatory.setVisibility(View.VISIBLE);
            freeHDRegionalAddLayout.setVisibility(View.VISIBLE);
            myAdapterFreeHDRegionalDetail = new MyAdapterFreeHDRegional(mBaseActivity,
                    0, freeHDRegionalDetail);
            freeHDRegionalAddOnSpinner.setAdapter(myAdapterFreeHDRegionalDetail);
        } else {

            // When the free HD row is not shown, the mandatory section stays visible only for
            // these four scheme ids and is hidden for every other scheme.
            if (selectedschemeId == 507 || selectedschemeId == 687 || selectedschemeId == 688 || selectedschemeId == 691) {
                mandatory.setVisibility(View.VISIBLE);
            } else {
                mandatory.setVisibility(View.GONE);
            }
            freeHDRegionalAddLayout.setVisibility(View.GONE);
        }

        myAdapterhdRegionalDetail = new MyAdapterhdRegional(mBaseActivity,
                0, hdRegionalDetail);
        hdregionaladdonspinner.setAdapter(myAdapterhdRegionalDetail);

    }

    /**
     * Sorts the add-on packs by their trimmed type, ignoring case: EP goes to entertainment, RP to
     * regional, and every other type to paid add-ons. Each list starts with a placeholder row.
     * After the adapters are set, the related add-ons load if the package rule listed any.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> result) {

        ArrayList<OfferPackageDetail> entertainmentDetail = new ArrayList<OfferPackageDetail>();
        ArrayList<OfferPackageDetail> regionalDetail = new ArrayList<OfferPackageDetail>();
        ArrayList<OfferPackageDetail> paidalacarteDetail = new ArrayList<OfferPackageDetail>();
        OfferPackageDetail ci = new OfferPackageDetail();
        ci.setOfferPackageName("Select " + "Entertainment");
        entertainmentDetail.add(ci);

        OfferPackageDetail ci1 = new OfferPackageDetail();
        ci1.setOfferPackageName("Select " + "Regional");
        regionalDetail.add(ci1);


        OfferPackageDetail ci3 = new OfferPackageDetail();
        ci3.setOfferPackageName("Select " + "Paid Add-on(s)");
        paidalacarteDetail.add(ci3);
        for (int i = 0; i < result.size(); i++) {

            if (result.get(i).getAlaCarteType().trim()
                    .equalsIgnoreCase("EP")) {
                entertainmentDetail.add(result.get(i));
            } else if (result.get(i).getAlaCarteType().trim()
                    .equalsIgnoreCase("RP")) {
                regionalDetail.add(result.get(i));
            }

            // A pack is never in both the paid list and the entertainment or regional list,
            // because only packs that are neither EP nor RP reach the paid list.
            if (!result.get(i).getAlaCarteType().trim()
                    .equalsIgnoreCase("EP")
                    && !result.get(i).getAlaCarteType().trim()
                    .equalsIgnoreCase("RP")) {
                paidalacarteDetail.add(result.get(i));

            }
        }

        // One entertainment adapter serves both the mandatory and the optional entertainment
        // spinners, so they share the same pack objects and their checked state.
        myAdapter = new MyAdapterEntertainment(mBaseActivity,
                0, entertainmentDetail);
        entertainmentaddonspinner.setAdapter(myAdapter);
        entertainmentaddonspinneroptional.setAdapter(myAdapter);


        // A list of size 1 holds only the placeholder, so its label is changed to tell the user no
        // regional add-ons exist.
        if (regionalDetail.size() == 1) {
            regionalDetail.get(0).setOfferPackageName(
                    "Add-Ons Not Available");
        }
        // Both regional spinners get this adapter here, but the mandatory one is switched to the
        // related add-ons adapter when that list loads. Validation still reads regional choices
        // from myAdapterRegionalDetail.
        myAdapterRegionalDetail = new MyAdapterRegional(mBaseActivity,
                0, regionalDetail);
        regionaladdonspinner.setAdapter(myAdapterRegionalDetail);
        regionaladdonspinnermandatory.setAdapter(myAdapterRegionalDetail);
        myAdapterpaidAlacarteDetail = new MyAdapterpaidAlacarte(
                mBaseActivity, 0, paidalacarteDetail);
        paidAlacartespinner.setAdapter(myAdapterpaidAlacarteDetail);
        if (arrsplit != null && arrsplit.length() > 0) {
            CallRelatedAddonsList();

        } else {
            relatedAddonAddLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether id appears as a whole number in ids, splitting on any run of non-digits. For
     * "12,34|5", id "34" matches while "3" and "4" do not, and "134" never matches "34". ids must
     * not be null.
     */
    private boolean containsId(String ids, String id) {
        for (String part : ids.split("\\D+")) {
            if (part.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private void CallRelatedAddonsList() {
        new RelatedAddonsListDataTask().execute(mGdInstallation.getBoxType());

    }

    /**
     * Joins a list by turning the commas of its toString form into the delimiter and then removing
     * square brackets, dots, plus signs and whitespace. For ["1","2"] with "|", "[1, 2]" becomes
     * "[1| 2]" and then "1|2". A delimiter made of the removed characters is stripped as well.
     */
    public static String joinList(ArrayList<String> list, String delimiter) {
        return list.toString().replaceAll(",", delimiter)
                .replaceAll("[\\[.\\].\\s+]", "");
    }

    /**
     * On touch release, rebuilds the HD regional list from the free HD regional packs, keeps the
     * earlier checks and removes packs already picked as free HD regionals. Returning false leaves
     * the event unconsumed, so the spinner still opens its drop-down.
     */
    private View.OnTouchListener Spinner_OnTouchHDReg = new View.OnTouchListener() {

        public boolean onTouch(View v, MotionEvent event) {

            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    // The earlier HD regional selection is read before the list is replaced, so
                    // its checked ids can be restored on the new copies.
                    ArrayList<OfferPackageDetail> previousHDReg = null;
                    if (myAdapterhdRegionalDetail != null) {
                        myAdapterhdRegionalDetail.getSelectedChannelList();
                        previousHDReg = myAdapterhdRegionalDetail.getSelectPackList();
                    }
                    hdRegionalDetail = null;
                    hdRegionalDetail = new ArrayList<OfferPackageDetail>();
                    for (int i = 0; i < 1; i++) {
                        OfferPackageDetail ci = new OfferPackageDetail();
                        ci.setOfferPackageName("Select HD Regional");


                        hdRegionalDetail.add(ci);
                    }

                    // Index 0 of the free HD list is its placeholder and is skipped; each real
                    // pack is copied into a new OfferPackageDetail behind a new HD placeholder.
                    if (freeHDRegionalDetail != null) {
                        for (int i = 1; i < freeHDRegionalDetail.size(); i++) {
                            OfferPackageDetail objNew = new OfferPackageDetail();
                            objNew.setOfferPackageName(freeHDRegionalDetail.get(i).getOfferPackageName());
                            objNew.setOfferPackageDetailId(freeHDRegionalDetail.get(i).getOfferPackageDetailId());
                            objNew.setPrice(freeHDRegionalDetail.get(i).getPrice());
                            objNew.setChecked(freeHDRegionalDetail.get(i).isChecked());
                            objNew.setIsHD(freeHDRegionalDetail.get(i).getIsHD());
                            objNew.setAddtnalRegPackCount(freeHDRegionalDetail.get(i).getAddtnalRegPackCount());
                            objNew.setAlaCarteType(freeHDRegionalDetail.get(i).getAlaCarteType());
                            objNew.setIsMandatoryFlag(freeHDRegionalDetail.get(i).getIsMandatoryFlag());
                            objNew.setSwPackageCodeZT(freeHDRegionalDetail.get(i).getSwPackageCodeZT());
                            objNew.setRegionalCount(freeHDRegionalDetail.get(i).getRegionalCount());
                            objNew.setAlaCarteExists(freeHDRegionalDetail.get(i).isAlaCarteExists());
                            objNew.setIsAutoSelected(freeHDRegionalDetail.get(i).getIsAutoSelected());
                            // A copied pack is marked checked when its id matches any pack in the
                            // earlier HD regional selection, so reopening the spinner keeps what
                            // the user picked.
                            if (previousHDReg != null) {
                                for (int k = 0; k < previousHDReg.size(); k++) {
                                    if (previousHDReg.get(k).getOfferPackageDetailId() == objNew.getOfferPackageDetailId()) {
                                        objNew.setChecked(true);
                                    }
                                }
                            }
                            hdRegionalDetail.add(objNew);
                        }


                    }
                    selectedFreeHDReg = null;
                    // The rebuilt list is pruned and set on the spinner only when a free HD
                    // adapter exists; otherwise hdRegionalDetail is replaced but the spinner keeps
                    // its old adapter.
                    if (myAdapterFreeHDRegionalDetail != null) {
                        String[] fHDReg = myAdapterFreeHDRegionalDetail.getSelectedChannelList();
                        selectedFreeHDReg = myAdapterFreeHDRegionalDetail.getSelectPackList();
                        // Drop the HD regionals already chosen as free HD regionals
                        for (int i = 1; i < hdRegionalDetail.size(); i++) {

                            // For [placeholder, A, B, C] with B picked as free, B is removed at
                            // index 2, and i is stepped back so that C, now at index 2, is checked
                            // next instead of being skipped.
                            for (int k = 0; k < selectedFreeHDReg.size(); k++) {
                                if (hdRegionalDetail.get(i).getOfferPackageDetailId() == selectedFreeHDReg.get(k).getOfferPackageDetailId()) {
                                    hdRegionalDetail.remove(i);
                                    i--;
                                    break;
                                }
                            }
                        }

                        myAdapterhdRegionalDetail = new MyAdapterhdRegional(mBaseActivity,
                                0, hdRegionalDetail);
                        hdregionaladdonspinner.setAdapter(myAdapterhdRegionalDetail);
                    }
                // ACTION_UP falls through to this case and stops at the break; touch down does
                // nothing.
                case MotionEvent.ACTION_DOWN:
                    break;
            }

            return false;
        }
    };


    /**
     * Saves the installation request in the background. params[0] is the add-on string, params[1]
     * the numeric non-stop flag and params[2] an extra string passed through unchanged. A non-null
     * reply finishes the flow, a null reply asks for a retry, and any exception shows its message.
     */
    class InsertInstallationRequestDataTask extends AsyncTask<String, Void, String> {

        private boolean isError;
        private String errorStr;
        private LinearLayout layoutPaymentBox;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            String resmessage = null;
            InstallationRequest mInstallationRequestServiceManager = new InstallationRequest();
            try {
                // A params[1] that is not a number throws NumberFormatException, which the general
                // catch turns into an error alert.
                int nonstopFlag = Integer.parseInt(params[1]);
                // Append the virtual pack id
                int selectedVirtualPackId = mGdInstallation.getVirtualPackId();
                // A virtual pack id above 0 is added to the add-on string: "101|102" with id 7
                // becomes "101|102|VP:7", and an empty string becomes "VP:7".
                if (selectedVirtualPackId > 0) {
                    if (params[0].length() > 0) {
                        //appended Virtual Pack Id with different string if string has contained data at 0th Index
                        params[0] = params[0] + "|VP:" + selectedVirtualPackId;
                    } else {
                        //appended directly when string item is empty
                        params[0] = params[0] + "VP:" + selectedVirtualPackId;
                    }
                }
                SharedPreferences prefsSecondaryAlllow = mBaseActivity.getSharedPreferences("SecondaryAllow", Context.MODE_PRIVATE);

                // The entity id comes from the SecondaryAllow preferences and defaults to "0" when
                // absent; a stored value that is not a number fails the whole request through the
                // catch below.
                String entityIdStr = prefsSecondaryAlllow.getString("EntityId", "0");
                int entityId = Integer.parseInt(entityIdStr);
                resmessage = mInstallationRequestServiceManager.insertInstallationRequest(
                        mBaseActivity, mGdInstallation.getConnectionType(),
                        mGdInstallation.getVoucherFlag(),
                        mGdInstallation.getVoucherNo(),
                        mGdInstallation.getVoucherPin(),
                        mGdInstallation.getVcNo(), mGdInstallation.getStbNo(),
                        mGdInstallation.getBoxType(),
                        mGdInstallation.getParentType(),
                        mGdInstallation.getParentVCTokenNo(),
                        mGdInstallation.getSpokenWith(),
                        mGdInstallation.getCustomerName(),
                        mGdInstallation.getMobileNo(),
                        mGdInstallation.getAltMNo(), mGdInstallation.getTelOff(),
                        mGeoLocation.getCityNameRowId() + "",
                        mGdInstallation.getPinCode(),
                        mGdInstallation.getAddress1(),
                        mGdInstallation.getAddress2(),
                        mGdInstallation.getOfferPackageID(),
                        mGdInstallation.getParentOfferPackageID(),
                        mGdInstallation.getAddMore()
                                + "", mGdInstallation.getIsODU(),
                        mGdInstallation.getRemarks(), mGdInstallation.getPromoterID(),
                        mGdInstallation.getEwcAmount(), mGdInstallation.getReqAmount(),
                        mGdInstallation.getKittyAmount(), params[0],
                        mGdInstallation.getIsEMIChecked(),
                        // DTH Non Stop
                        nonstopFlag, mGdInstallation.getLocalityRowId(),
                        mGdInstallation.getSelectedNonStopPkgSchemaId(), // Scheme
                        mGdInstallation.getNonStopOfferPrice(), // Price
                        mGdInstallation.getSelectedLangZoneId(),
                        selectedschemeId,
                        mGdInstallation.getSelectedAdvAddOnPackId(),
                        mGdInstallation.getOfferCategory(), params[2],
                        mGdInstallation.getNonStopKittyPrice(),
                        mGdInstallation.getPayTermId(), mGdInstallation.getPayTermName(),"", mGdInstallation.getLandmark(), entityId, "", "", mGdInstallation.getSelectedOfferID(), mGdInstallation.getSchemeCode(), mGdInstallation.getSchemeDesc());

            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return resmessage;
        }

        @Override
        protected void onPostExecute(String result) {
            loadProgressBarBox.setVisibility(View.GONE);
            // The error flag is checked before the result, so a failure always shows its message
            // even if part of the work succeeded.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else if (result != null) {
                mBaseActivity.showAlertFragmentFinish(result);
            } else {
                mBaseActivity.showAlert("Installation request has not saved.Please try again.");
            }
        }
    }

    /* Loads the list used to populate both HD Regional and Free HD Regional */
    class HDRegionalFreeHDRegionalDataTask extends AsyncTask<Void, Void, ArrayList<OfferPackageDetail>> {

        /**
         * Loads the add-on packs for the chosen HD add-on so populateHDRegional can build the HD
         * regional and free HD regional lists. Without internet, or on any exception, it alerts
         * and returns null.
         */
        private boolean isError = false;
        private String errorStr;
        private OfferPackageDetail mSelectedHDAddOnsDetails;

        HDRegionalFreeHDRegionalDataTask(OfferPackageDetail a_mSelectedHDAddOnsDetails) {
            mSelectedHDAddOnsDetails = a_mSelectedHDAddOnsDetails;
        }

        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(Void... params) {
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mInstallationRequestServiceManager = new InstallationRequest();
                    ArrayList<OfferPackageDetail> resultPaidAlaCarteList = new ArrayList<OfferPackageDetail>();
                    int isHD = 0;
                    if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                        isHD = 1;
                    }

                    // The HD add-on id is excluded from the request only when it is above 0;
                    // otherwise an empty exclusion string is sent.
                    String selectedHDAddOnsPackIds = "";
                    if (mSelectedHDAddOnsDetails != null) {
                        if (mSelectedHDAddOnsDetails.getOfferPackageDetailId() > 0) {
                            selectedHDAddOnsPackIds = "" + mSelectedHDAddOnsDetails.getOfferPackageDetailId();
                        }
                    }


                    resultPaidAlaCarteList = mInstallationRequestServiceManager
                            .getPaidAlaCartePackageListInstallation(
                                    selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),
                                    ApplicationProperties.getInstance().SWITCH_APP, selectedHDAddOnsPackIds, isHD, 0,
                                    0, "", mGdInstallation.getOfferCode(),
                                    6);
                    return resultPaidAlaCarteList;
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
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
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                try {

                    // An empty or null result changes nothing and shows no message, so the HD
                    // regional spinners keep their earlier lists.
                    if (result != null && result.size() > 0) {
                        populateHDRegional(result, mSelectedHDAddOnsDetails);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

    /**
     * Loads the add-on packs for the chosen scheme and hands them to populateChannels. The request
     * excludes the related add-on ids, the HD add-on id and the zonal pack id. If nothing comes
     * back, the user is told and the screen closes.
     */
    class ENTAlacarteListDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {

        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(String... arg0) {
            ArrayList<OfferPackageDetail> resultPaidAlaCarteList = null;
            if (mBaseActivity.hasInternetWithRetry()) {
                try {

                    InstallationRequest mInstallationRequestServiceManager = new InstallationRequest();
                    resultPaidAlaCarteList = new ArrayList<OfferPackageDetail>();
                    int isHD = 0;
                    if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                        isHD = 1;
                    }
                    String selectedRgnIds = "";
                    if (mHdAddOnsSelctedIds != null) {
                        if (mHdAddOnsSelctedIds.getOfferPackageDetailId() > 0) {
                            selectedRgnIds = "" + mHdAddOnsSelctedIds.getOfferPackageDetailId();
                        }
                    }

                    // The related add-on ids come first in the exclusion string, followed by any
                    // HD add-on id. For example, arrsplit "5,6" with no HD add-on and zonal
                    // "12|34" yields "5,6,12".
                    if (arrsplit != null && arrsplit.length() > 0) {
                        selectedRgnIds = arrsplit + selectedRgnIds;
                    }
                    // Only the part of the zonal string before the first pipe is excluded.
                    if (zonalpackIdExclude != null && zonalpackIdExclude.length() > 0) {
                        selectedRgnIds += "," + zonalpackIdExclude.split("\\|")[0];
                    }


                    resultPaidAlaCarteList = mInstallationRequestServiceManager
                            .getPaidAlaCartePackageListInstallation(
                                    selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),
                                    ApplicationProperties.getInstance().SWITCH_APP, selectedRgnIds, isHD, 0,
                                    0, "", mGdInstallation.getOfferCode(),
                                    6);
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return resultPaidAlaCarteList;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                try {
                    // An empty result closes the screen through showAlertFragmentPreviousScreen,
                    // and any exception from populateChannels is printed and leaves the spinners
                    // as they were.
                    if (result != null && result.size() > 0) {
                        populateChannels(result);
                    } else {
                        showAlertFragmentPreviousScreen("No Add On Pack(s) is available.");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Loads packs once more, this time without excluding the related ids, and keeps only those
     * whose id appears in arrsplit. It is started only from populateChannels and only when
     * arrsplit is not empty, so containsId never receives null here.
     */
    class RelatedAddonsListDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {

        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(String... arg0) {
            ArrayList<OfferPackageDetail> resultPaidAlaCarteList = null;
            if (mBaseActivity.hasInternetWithRetry()) {
                try {

                    InstallationRequest mInstallationRequestServiceManager = new InstallationRequest();
                    resultPaidAlaCarteList = new ArrayList<OfferPackageDetail>();
                    int isHD = 0;
                    if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                        isHD = 1;
                    }
                    String selectedRgnIds = "";
                    if (mHdAddOnsSelctedIds != null) {
                        if (mHdAddOnsSelctedIds.getOfferPackageDetailId() > 0) {
                            selectedRgnIds = "" + mHdAddOnsSelctedIds.getOfferPackageDetailId();
                        }
                    }


                    // Example: a zonal value of "12|34" adds ",12" after any HD add-on id set above.
                    if (zonalpackIdExclude != null && zonalpackIdExclude.length() > 0) {
                        selectedRgnIds += "," + zonalpackIdExclude.split("\\|")[0];
                    }


                    resultPaidAlaCarteList = mInstallationRequestServiceManager
                            .getPaidAlaCartePackageListInstallation(
                                    selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(),
                                    ApplicationProperties.getInstance().SWITCH_APP, selectedRgnIds, isHD, 0,
                                    0, "", mGdInstallation.getOfferCode(),
                                    6);
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return resultPaidAlaCarteList;
        }

        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                try {
                    // The filtered list starts with a placeholder, so a size above 1 means at
                    // least one related add-on matched and the row is shown.
                    if (result != null && result.size() > 0) {
                        RelatedAddonsList = new ArrayList<>();
                        OfferPackageDetail ci = new OfferPackageDetail();
                        ci.setOfferPackageName("Select Add-on(s)");
                        RelatedAddonsList.add(ci);
                        for (int i = 0; i < result.size(); i++) {
                            if (containsId(arrsplit, "" + result.get(i).getOfferPackageDetailId()))
                                RelatedAddonsList.add(result.get(i));
                        }
                        if (RelatedAddonsList.size() > 1) {
                            relatedAddonAddLayout.setVisibility(View.VISIBLE);

                            myAdapterRelatedAddonsListeDetail = new MyAdapterRelatedAddonsList(mBaseActivity,
                                    0, RelatedAddonsList);
                            relatedAddonspinner.setAdapter(myAdapterRelatedAddonsListeDetail);
                            // The mandatory regional spinner is switched to the related add-ons
                            // adapter, replacing the regional adapter it got in populateChannels.
                            regionaladdonspinnermandatory.setAdapter(myAdapterRelatedAddonsListeDetail);
                        } else {
                            relatedAddonAddLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // An empty server result closes the whole screen, not just the related
                        // row.
                        showAlertFragmentPreviousScreen("No Add On Pack(s) is available.");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the assembled AdvPackageInfo to the server. A validated rule opens the selected-pack
     * screen, an exception shows its message, and a null or unvalidated rule shows a generic alert
     * and keeps the user here.
     */
    class GetAdvanceRequestValidationDataTask extends AsyncTask<Void, Void, PackageRule> {
        private boolean isError;
        private String errorStr;
        private AdvPackageInfo mAdvPackageInfo;

        GetAdvanceRequestValidationDataTask(AdvPackageInfo a_mAdvPackageInfo) {
            mAdvPackageInfo = a_mAdvPackageInfo;
        }

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageRule doInBackground(Void... params) {
            InstallationRequest mServiceManager = new InstallationRequest();
            PackageRule response = null;
            try {
                response = mServiceManager.validateAdvancePackage(mAdvPackageInfo);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return response;
        }

        @Override
        protected void onPostExecute(PackageRule result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else if (result != null && result.isValidated()) {
                Bundle bundle = new Bundle();
                bundle.putInt("subscriberSchemeID", schemeID);
                bundle.putInt("langZoneID", langZoneID);
                bundle.putString("RgnlAddOnPackList", selectedRgnAddOnPackList);
                bundle.putString("EntAlacartePackList", selectedEntAlacartePackList);
                bundle.putString("RgnAddOnWithEntPackList", selectedRgnAddOnWithEntPackList);
                bundle.putString("excludeListhdregionalstr", excludeListhdregionalstr);
                bundle.putInt("countEntPack", countEntPack);
                bundle.putInt("Flag", swapFlag);
                bundle.putString("offerName", offerName);
                bundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
                bundle.putSerializable("GEOLOCATION", mGeoLocation);
                bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
                bundle.putString("taxMessage", taxMessage);
                bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHDRgnlPackList_Cumpulsory);
                bundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHDRgnlPackList_Optional);
                bundle.putSerializable("selectedRgnlPackChannelList_Optional", selectedAddOnChannelList);
                bundle.putSerializable("SelectedPack", selectedRgnlPack);
                bundle.putSerializable("selectedSDRegionalPack", selectedSdPack);
                bundle.putInt("amount", amount);
                bundle.putString("alacarteAddons", alacarteAddons);
                bundle.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
                bundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaObjectList);
                bundle.putBoolean("IscomesForAdvanceRequest", iscomesForAdvanceRequest);
                // The add-on string is built by concatenating with an empty string, so a null
                // value arrives as the text "null".
                bundle.putString("selecetedAdvanceAddonStr", ""+result.getAllSelectedAddOns());
                bundle.putInt("selectedAdvanceschemeId",selectedschemeId);
                bundle.putSerializable("AdvPackageInfo",mAdvPackageInfo);
                bundle.putSerializable("popularHdAddOnOffer", popularHdAddOnOffer);
                bundle.putSerializable("SelectedPopularHDPack", SelectedPopularHDPack);
                SelectedAlacartePackListData mSelectedPkgFragment = new SelectedAlacartePackListData();
                FragmentManager fm = getFragmentManager();
                mSelectedPkgFragment.setArguments(bundle);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container_place_holder, mSelectedPkgFragment, "SelectedAlacartePackListData_TAG");
                // Adding to the back stack lets Back return here; onResume then refetches the
                // package list.
                ft.addToBackStack("SelectedAlacartePackListData");
                ft.commit();
            } else {
                mBaseActivity.showAlert("Selected pack and add-on(s) could not be validated. Please check the selection and try again.");
            }
        }
    }

    /**
     * Fetches the HD add-ons for the chosen scheme and fills the HD add-ons spinner. A failure
     * closes the screen, while a null result only alerts.
     */
    class GetRegionalLanguagesTask extends AsyncTask<Void, Void, GetRegionalLanguages> {

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected GetRegionalLanguages doInBackground(Void... params) {
            InstallationRequest mServiceManager = new InstallationRequest();
            GetRegionalLanguages mGetRegionalLanguageDTO = null;
            try {
                // The box type maps to a package type: SD gives 1, SD+ gives 2, HD gives 3, and
                // any other value 0. The offer package id falls back to 0 when it is not a number.
                int packageType = 0;

                if (mGdInstallation.getBoxType().equalsIgnoreCase("SD")) {
                    packageType = 1;
                } else if (mGdInstallation.getBoxType().equalsIgnoreCase("SD+")) {
                    packageType = 2;
                } else if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                    packageType = 3;
                }
                int choosenPackageId = 0;
                try {
                    choosenPackageId = Integer.parseInt(mGdInstallation.getOfferPackageID());
                } catch (NumberFormatException e) {

                }

                String parentVcTokenNo = "";
                // The parent VC token is sent only for connection type "29"; for every other type
                // it stays empty.
                if (mGdInstallation.getConnectionType().equalsIgnoreCase("29")) {
                    parentVcTokenNo = mGdInstallation.getParentVCTokenNo();
                }

                mGetRegionalLanguageDTO = mServiceManager.GetRegionalLanguagesList(mGdInstallation.getSelectedOfferID(), selectedschemeId, mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(), mGdInstallation.getPinCode(), choosenPackageId, packageType, 0, 0, parentVcTokenNo);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return mGetRegionalLanguageDTO;
        }

        @Override
        protected void onPostExecute(final GetRegionalLanguages result) {
            if (isError) {
                showAlertFragmentPreviousScreen(errorStr);
            } else if (result != null) {
                // HD add-ons are shown only when the list is not empty, and switch value 2 keeps
                // the row hidden even then.
                if (result.getHdRegionalList().size() > 0) {
                    if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
                        hdAddonstableLayout.setVisibility(View.GONE);
                    } else {
                        hdAddonstableLayout.setVisibility(View.VISIBLE);
                    }
                    ArrayAdapter adapter = new ArrayAdapter<OfferPackageDetail>(mBaseActivity, R.layout.custom_spinner_item_bold, result.getHdRegionalList());
                    adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                    hdAddOnsSpinner.setPrompt("Select HD Add Ons");
                    hdAddOnsSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.nothingselected, mBaseActivity));
                    hdAddOnsSpinner.setEnabled(true);
                    hdAddOnsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Position 0 is the placeholder row of NothingSelectedSpinnerAdapter,
                            // so list index is position minus one; position 3 picks element 2.
                            // Each pick stores the HD add-on and reloads the HD regional lists.
                            if (position > 0) {
                                String hdAddName = result.getHdRegionalList().get(position - 1).getOfferPackageName();
                                mHdAddOnsSelctedIds = result.getHdRegionalList().get(position - 1);
                                new HDRegionalFreeHDRegionalDataTask(mHdAddOnsSelctedIds).execute();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });//end of spinnerListener
                } else {
                    hdAddonstableLayout.setVisibility(View.GONE);
                }
            } else {
                mBaseActivity.showAlert("No offer available");
            }
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the package rule for the picked advance scheme and lays out the mandatory and
     * optional rows from its required counts. It stores the related and zonal ids and then starts
     * the add-on and HD add-on loads. A null rule closes the screen.
     */
    class GetAdvancePackageInfoDataTask extends AsyncTask<InstAvdPackage, Void, PackageRule> {
        private boolean isError = false;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            // The HD add-ons row stays hidden until GetRegionalLanguagesTask finds HD add-ons for
            // the new scheme.
            hdAddonstableLayout.setVisibility(View.GONE);
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected PackageRule doInBackground(InstAvdPackage... params) {
            PackageRule resultPackageInfo = null;
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mInstallationRequestServiceManager = new InstallationRequest();
                    ArrayList<OfferPackageDetail> resultPaidAlaCarteList = new ArrayList<>();
                    int isHD = 0;
                    if (mGdInstallation.getBoxType().equalsIgnoreCase("HD")) {
                        isHD = 1;
                    }

                    InstAvdPackage mInstAvdPackage = new InstAvdPackage();
                    mInstAvdPackage.setStateID(mGeoLocation.getStateNameRowId());
                    mInstAvdPackage.setZoneID(mGdInstallation.getSelectedLangZoneId());
                    mInstAvdPackage.setIsHD(isHD);
                    mInstAvdPackage.setBizOps(1);
                    mInstAvdPackage.setModuleType("CAR");
                    mInstAvdPackage.setSchemeId(params[0].getSchemeId());

                    // The rule is kept in mresp for validation as well as returned; the request
                    // uses the picked scheme id, the state, the zone and the HD flag from the box
                    // type.
                    mresp = mInstallationRequestServiceManager.getAdvancePackageInfoDataTask(mInstAvdPackage);
                    resultPackageInfo = mresp;

                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            } else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return resultPackageInfo;
        }

        @Override
        protected void onPostExecute(PackageRule result) {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                try {
                    if (result != null) {

                        // These two strings must be set before the two loads below start, because
                        // both the add-on request and the related add-on filter read them.
                        arrsplit = result.getRelatedAddons();
                        zonalpackIdExclude = result.getZonalPackage();
                        textView_pakagerule.setVisibility(View.VISIBLE);
                        textView_pakagerule.setText(result.getInfoMessage());
                        EntertainmentAddLayout.setVisibility(View.VISIBLE);
                        EntertainmentAddLayoutOptional.setVisibility(View.GONE);
                        RegionalAddLayout.setVisibility(View.VISIBLE);
                        RegionalAddLayoutmantory.setVisibility(View.GONE);
                        mandatory.setVisibility(View.VISIBLE);
                        optional.setVisibility(View.VISIBLE);
                        freeHDRegionalAddLayout.setVisibility(View.GONE);

                        // Required entertainment add-ons take precedence. When related ids exist,
                        // the optional entertainment row replaces the mandatory one; otherwise the
                        // defaults above stay. In every case the optional rows start collapsed
                        // behind More.
                        if (result.getReqEntAddOnCount() > 0) {

                            if (arrsplit != null && arrsplit.length() > 0) {
                                EntertainmentAddLayout.setVisibility(View.GONE);
                                EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                                mandatory.setVisibility(View.VISIBLE);
                                optional.setVisibility(View.VISIBLE);
                                optional_innerlayout.setVisibility(View.GONE);
                                btnMore.setVisibility(View.VISIBLE);
                            } else {
                                mandatory.setVisibility(View.VISIBLE);
                                optional.setVisibility(View.VISIBLE);
                                optional_innerlayout.setVisibility(View.GONE);
                                btnMore.setVisibility(View.VISIBLE);
                            }

                        } else if (result.getReqPaidRegionalCount() > 0) {
                            // With no required entertainment but required paid regionals, the
                            // mandatory regional row replaces the normal regional row and
                            // entertainment becomes optional.
                            RegionalAddLayout.setVisibility(View.GONE);
                            RegionalAddLayoutmantory.setVisibility(View.VISIBLE);
                            EntertainmentAddLayout.setVisibility(View.GONE);
                            EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                            mandatory.setVisibility(View.VISIBLE);
                            optional.setVisibility(View.VISIBLE);
                            optional_innerlayout.setVisibility(View.GONE);
                            btnMore.setVisibility(View.VISIBLE);
                        } else {
                            // With nothing required, the mandatory section is hidden and
                            // entertainment is offered only as optional.
                            mandatory.setVisibility(View.GONE);
                            EntertainmentAddLayout.setVisibility(View.GONE);
                            EntertainmentAddLayoutOptional.setVisibility(View.VISIBLE);
                            optional_innerlayout.setVisibility(View.GONE);
                            btnMore.setVisibility(View.VISIBLE);
                        }


                        // Both loads start from the same callback; their results fill separate
                        // spinners and do not wait for each other.
                        new ENTAlacarteListDataTask().execute(mGdInstallation.getBoxType());
                        new GetRegionalLanguagesTask().execute();
                    } else {
                        showAlertFragmentPreviousScreen("No Add On Pack(s) is available.");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Fetches the advance packages for the customer's offer category, zone, state and business
     * operation. A non-empty list shows the package row and fills its spinner; an empty or null
     * list alerts that no offer is available.
     */
    class GetAdvanceRequestDataTask extends AsyncTask<Void, Void, ArrayList<InstAvdPackage>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<InstAvdPackage> doInBackground(Void... params) {
            InstallationRequest mServiceManager = new InstallationRequest();
            ArrayList<InstAvdPackage> response = null;
            try {
                response = mServiceManager.getAdvancePackages(mGdInstallation.getOfferCategory(), mGdInstallation.getSelectedLangZoneId(), mGeoLocation.getStateNameRowId(), mGdInstallation.getBizOperationID());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return response;
        }

        @Override
        protected void onPostExecute(final ArrayList<InstAvdPackage> result) {
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else if (result != null && result.size() > 0) {
                advanceRequestLayout.setVisibility(View.VISIBLE);
                advRequestPackDetailsDisplay(result);
            } else {
                mBaseActivity.showAlert("No offer available");
            }
            if (loadProgressBarBox != null)
                loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the advance package spinner behind a nothing-selected placeholder. Picking a package
     * stores its scheme id, name and HD flag and fetches its rule. Any exception while building
     * the adapter is printed and leaves the spinner as it was.
     */
    private void advRequestPackDetailsDisplay(final ArrayList<InstAvdPackage> advPackDetailsResultList) {
        try {
            ArrayAdapter<InstAvdPackage> advDetailsArrayAdapter = new ArrayAdapter<InstAvdPackage>(mBaseActivity, R.layout.spinner_item, android.R.id.text1, advPackDetailsResultList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    final View v = super.getDropDownView(position, convertView, parent);
                    // The change is posted to the row's queue, so it runs after the adapter has
                    // returned the row and lets long scheme names wrap onto several lines.
                    v.post(new Runnable() {
                        public void run() {
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);
                            tv.setSingleLine(false);
                        }
                    });
                    return v;
                }
            };

            advDetailsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnAdvPackageDetails.setAdapter(new NothingSelectedSpinnerAdapter(advDetailsArrayAdapter, R.layout.nothingselected, mBaseActivity));
            spnAdvPackageDetails.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the placeholder, so selecting it, for example after Reset,
                    // starts no request; real packages are at position minus one.
                    if (position > 0) {
                        selectedschemeId = advPackDetailsResultList.get(position - 1).getSchemeId();
                        selectedAdvOfferName = advPackDetailsResultList.get(position - 1).getSchemeName();
                        isHd = advPackDetailsResultList.get(position - 1).getIsHD();
                        new GetAdvancePackageInfoDataTask().execute(advPackDetailsResultList.get(position - 1));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Shows a list of optional add-on packs in a recharge or upgrade flow, lets the user pick one row,
 * checks add-on eligibility with a server, and passes everything on to the next screen.
 * getdataFromIntent copies the arguments from the previous screen into fields. CollectDataTask
 * then loads the pack list and either fills the ListView or, when there is nothing to choose, goes
 * straight on through proceedNext. The chosen row is stored as mBaseActivity.index, which the
 * activity and the adapter share, and -1 means no choice. proceedNext starts
 * MapaddonEligibleDataTask, whose result decides, through ValidateFreeMeraApnaPack and
 * startRegionalAlacarteFragment, which fragment replaces this one; that fragment gets a Bundle
 * with the incoming values plus the selection and the recomputed totals.
 */
package in.evrolor.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.OptionalAdapter;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class FragmentRechargeUpgradeOptionalAlaCarte extends BaseContainerFragment {

    private View mView;
    private BaseDashboardActivity mBaseActivity;
    private Button btnCancel, btnSubmit;
    private ListView channelBlock;
    /**
     * getdataFromIntent fills these from the arguments. subscriberSchemeID, langZoneID and
     * zonalPackID are also passed as the task arguments of CollectDataTask.
     */
    private int subscriberSchemeID, langZoneID, offerPackageID, zonalPackID, virtualPackID, applicableOfferID, subscriberCurrentSchemeID;
    private String subscriberSchemeName, langZoneName, selectedAdditionalPackageList, rechargeProcessType,rechargeType, mobileNo, regionalPackName1,regionalPackName2;
    /**
     * Amount carried in from the previous screen. getTotalAmnt adds the selected pack's price to a
     * copy of it and leaves this field unchanged.
     */
    private double totalAmnt;
    /**
     * CollectDataTask loads this list in the background. It is null until that task has run, and
     * its rows are addressed by mBaseActivity.index.
     */
    private ArrayList<OfferPackageDetail> offerPackageDetail;
    private OptionalAdapter optionalAdapter;
    private ScreenLinearLayout layoutContinue;
    private LinearLayout loadProgressBarBox;
    private LinearLayout layoutTax;
    private TextView txtTaxLabel,lblNewPackInfo;
    /**
     * CollectDataTask fetches only while this is 0. initControl sets it to 0 just before starting
     * the task.
     */
    public int bgFlag = 0;
    public int isCustomerTypeID = 0;
    String selectedOptionalCode = "";
    /**
     * getTotalAmnt sets these from the selected row, and they are forwarded as
     * selectedOptionalAlacartePrice and optionalAlacartePriceWithoutTax.
     */
    double optionalAmount = 0, priceWithoutTax = 0;
    private int schemeid = 0;
    /**
     * Cleared on each submit and set to none when no pack is selected. It is forwarded as
     * optionalschemeid.
     */
    private String optionalschemeid = "";
    private PackagePriceDetails mPackagePriceDetails=null;
    /**
     * Never null after getdataFromIntent, which turns a missing value into an empty string. The
     * value L makes a selection mandatory and always routes to the HD regional screen.
     */
    private String rechargeOfferType="";
    private int paytermID=1;
    private double basePackPrice=0;
    private int bizOperationType=0;
    private int subscriberStateID=0,isAnuualPackSub=0,isEMIChecked=0;
    private double totalRemainingEMIAmnt=0,currentAmntBalance=0;
    private int smsID=0;

    /**
     * taxAmount is the incoming tax. taxTotalAmount is that tax plus the tax part of the selected
     * pack, recomputed by getTotalAmnt, and it is forwarded under the key taxAmount.
     */
    private double taxAmount=0,taxTotalAmount=0;
    private double basePackPriceWithoutTax=0;
    private int isTAXDisplayFlag=0;
    private String taxMessage="";
    private double paytermDiscount=0;

    private String vcno = "";

    private boolean isAdv;
    LinearLayout layoutITZStock,layoutWishtoPay,layoutTotalAmount;
    /**
     * Incoming total plus the selected pack's price. getTotalAmnt sets it and it is forwarded
     * under totalAmnt.
     */
    private double selectedTotalAmnt=0;


    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        // The selected row is stored on the activity, not here. Resetting it to -1 on each
        // creation means a new instance starts with nothing chosen.
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.index = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is recreated. When the user comes back from the
        // next screen, the list, the selection and the listeners stay as they were, and
        // initControl and the load do not run again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_recharge_upgrade_optional_alacarte, container, false);
            initControl(mView);
        }
        return mView;
    }

    private void initControl(View view) {
        layoutContinue = (ScreenLinearLayout) view.findViewById(R.id.layoutContinue);
        channelBlock = (ListView) view.findViewById(R.id.channelBlock);
        layoutTax = (LinearLayout) view.findViewById(R.id.layoutTax);
        txtTaxLabel = (TextView) view.findViewById(R.id.txtTaxLabel);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        btnCancel=(Button)view.findViewById(R.id.btnCancel);
        lblNewPackInfo=(TextView)view.findViewById(R.id.lblNewPackInfo);

        // Both stay hidden until CollectDataTask decides there is a list to show.
        layoutContinue.setVisibility(View.GONE);
        channelBlock.setVisibility(View.GONE);
        // Must run before the task start and the D check below, because both read fields that it
        // sets.
        getdataFromIntent();
        InstrumentationCallbacks.setOnItemClickListenerCalled(channelBlock, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
               // Only the index is stored. Invalidating the adapter forces the list to redraw its
               // rows after the index changes.
               mBaseActivity.index = position;
                Log.d("index set to:", "" + mBaseActivity.index);
                optionalAdapter.notifyDataSetInvalidated();

            }
        });

        bgFlag = 0;
        // The three ids travel as task arguments; the task reads everything else it needs from
        // fields.
        new CollectDataTask().execute(subscriberSchemeID, langZoneID, zonalPackID);
        if (rechargeProcessType.equalsIgnoreCase("D")) {
            btnSubmit.setText("Go");
        }

        InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passing false keeps the rule that an L offer type needs a selection.
                proceedNext(false,offerPackageDetail);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel only returns to the previous back stack entry.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
        btnSubmit.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    private void getdataFromIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // smsID goes to the eligibility call and vcno to the pack list call, and both are
            // forwarded to the next screen.
            smsID=getArguments().getInt("smsID",0);
            vcno = getArguments().getString("vcno");

            subscriberSchemeID = bundle.getInt("subscriberSchemeID", 0);
            virtualPackID = bundle.getInt("virtualPackID", 0);
            subscriberSchemeName = bundle.getString("subscriberSchemeName");
            subscriberCurrentSchemeID = bundle.getInt("subscriberCurrentSchemeID", 0);
            langZoneID = bundle.getInt("langZoneID", 0);
            langZoneName = bundle.getString("langZoneName");
            offerPackageID = bundle.getInt("offerPackageID", 0);
            zonalPackID = bundle.getInt("zonalPackID", 0);
            // Defaults to 1, unlike the other ids, which default to 0.
            paytermID = bundle.getInt("paytermID",1);
            applicableOfferID = bundle.getInt("applicableOfferID", 0);
            bizOperationType = bundle.getInt("bizOperationType", 0);

            regionalPackName1=bundle.getString("regionalPackName1");
            regionalPackName2=bundle.getString("regionalPackName2");
            selectedAdditionalPackageList = bundle.getString("selectedAdditionalPackageList");
            rechargeProcessType = bundle.getString("rechargeProcessType");
            rechargeType=bundle.getString("rechargeType");
            totalAmnt = bundle.getDouble("totalAmnt", 0);
            // mobileNo is read only for process type D and is likewise forwarded only for D.
            if (rechargeProcessType.equalsIgnoreCase("D"))
                mobileNo = bundle.getString("mobileNo");
            schemeid = bundle.getInt("schemeid", 0);

            mPackagePriceDetails=bundle.getParcelable("PackagePriceDetails");
            // A missing offer type becomes an empty string, so the later equalsIgnoreCase calls on
            // it have a value to work on.
            rechargeOfferType=(bundle.getString("rechargeOfferType")==null)?"":bundle.getString("rechargeOfferType");
            basePackPrice=bundle.getDouble("BasePackPrice",0);
            subscriberStateID=bundle.getInt("SubscriberStateID",0);
            isAnuualPackSub=bundle.getInt("isAnuualPackSub",0);
            isEMIChecked=bundle.getInt("isEMIChecked",0);
            totalRemainingEMIAmnt=bundle.getDouble("totalRemainingEMIAmnt",0);
            currentAmntBalance=bundle.getDouble("currentAmntBalance",0);
            taxAmount=bundle.getDouble("taxAmount",0);
            basePackPriceWithoutTax=bundle.getDouble("basePackPriceWithoutTax",0);
            taxMessage=bundle.getString("taxMessage","");
            isTAXDisplayFlag=bundle.getInt("isTAXDisplayFlag",0);
            paytermDiscount=bundle.getDouble("paytermDiscount",0);

            // getInt without a default returns 0 when the key is missing. Any exception here is
            // logged, and isCustomerTypeID keeps its previous value, which is 0 by default.
            try
            {
                isCustomerTypeID=bundle.getInt("isCustomerTypeID");
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Recomputes optionalAmount, taxTotalAmount and selectedTotalAmnt from the start on each call,
     * so repeated calls give the same totals. Example: totalAmnt 300, taxAmount 45, and a selected
     * row with price 59 and price without tax 50 give optionalAmount 59, selectedTotalAmnt 359 and
     * taxTotalAmount 54. With no list or no selection the totals fall back to 300 and 45. It
     * always returns true, and its caller ignores the value.
     */
    private boolean getTotalAmnt()
    {
        optionalAmount = 0;
        taxTotalAmount=0;
        taxTotalAmount=taxAmount;
        double optionTax=0;
        double regionotalAmnt=totalAmnt;

        selectedTotalAmnt=0;
        if (offerPackageDetail != null && offerPackageDetail.size() > 0 &&  mBaseActivity.index != -1) {
            optionalAmount += offerPackageDetail.get(mBaseActivity.index).getPrice();
            priceWithoutTax=offerPackageDetail.get(mBaseActivity.index).getAlacartePriceWithoutTax(); //without tax
            regionotalAmnt+=optionalAmount;

            // The pack's tax is its price minus its price without tax.
            optionTax= (offerPackageDetail.get(mBaseActivity.index).getPrice()-offerPackageDetail.get(mBaseActivity.index).getAlacartePriceWithoutTax());
        }

        if(optionTax!=0)
        {
            taxTotalAmount+=optionTax;
        }

        selectedTotalAmnt=regionotalAmnt;

        return true;
    }

    /**
     * Both buttons are disabled to block a second submit while the eligibility request runs. They
     * are enabled again on the missing-selection alert below, when the eligibility request fails
     * or returns nothing, or in onResume.
     */
    private void proceedNext(boolean ispass, ArrayList<OfferPackageDetail> offerPackageDetail) {
        btnSubmit.setEnabled(false);
        btnCancel.setEnabled(false);
        // Cleared each time so that none from an earlier submit does not survive a later choice.
        optionalschemeid="";
        // Stored in a field because ValidateFreeMeraApnaPack reads its name part later, after the
        // eligibility task returns.
        optionalAlacarte = getSelectedOptionalAlacarte();
        selectedOptionalCode = optionalAlacarte[0].toString();
        // Strips the single trailing comma: ABC, becomes ABC, and the no-selection marker 0,
        // becomes 0.
        if (selectedOptionalCode.endsWith(",")) {
            selectedOptionalCode = selectedOptionalCode.substring(0, selectedOptionalCode.length() - 1);
        }
        if (selectedOptionalCode.equals("0")) {
            optionalschemeid = "none";
        }
       // ispass is true only when CollectDataTask skips the list because there is nothing to
       // choose, so the required-selection rule is bypassed in that case. This check uses
       // rechargeOfferType, while ValidateFreeMeraApnaPack branches on rechargeProcessType.
       if (rechargeOfferType.equalsIgnoreCase("L") && mBaseActivity.index == -1 && !ispass) {

            mBaseActivity.showAlert("Please select Optional Add-On Pack(s).");
            btnSubmit.setEnabled(true);
            btnCancel.setEnabled(true);
        }
        else
       {
           // Both callers pass the field offerPackageDetail. A new task is built each time because
           // an AsyncTask can be executed only once.
           mMapaddonEligibleDataTask = new MapaddonEligibleDataTask(offerPackageDetail);
           mMapaddonEligibleDataTask.execute();
       }
    }
    /**
     * Holds two entries: the selected pack's code followed by a comma, and its offer package name,
     * which stays empty when nothing is selected.
     */
    String[] optionalAlacarte;

    private String[] getSelectedOptionalAlacarte() {
        String[] retData = {"", ""};
        if (offerPackageDetail != null && offerPackageDetail.size() > 0 && mBaseActivity.index != -1) {
            retData[0] += offerPackageDetail.get(mBaseActivity.index).getSwPackageCodeZT() + ",";
            retData[1] = offerPackageDetail.get(mBaseActivity.index).getOfferPackageName();
        }
        // With no list or no selection, the code becomes the marker 0,.
        if (retData[0].contentEquals("")) {
            retData[0] = "0,";
        }
        return retData;
    }

    private void populateChannels(ArrayList<OfferPackageDetail> offerPackageDetail) {
        // The adapter gets rechargeOfferType as well as the list.
        optionalAdapter = new OptionalAdapter(mBaseActivity, offerPackageDetail,rechargeOfferType);
        channelBlock.setAdapter(optionalAdapter);

        // The progress box fades out and is hidden, while the list is shown and fades in.
        Animation animation = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
        loadProgressBarBox.startAnimation(animation);
        loadProgressBarBox.setVisibility(View.GONE);
        channelBlock.setVisibility(View.VISIBLE);
        Animation animation2 = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);
        channelBlock.startAnimation(animation2);

    }

    @Override
    public void onResume() {
        super.onResume();
        // When SWITCH_APP is 0 the fragment leaves at once, but the rest of this method still runs
        // on this instance.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0)
            mBaseActivity.getSupportFragmentManager().popBackStack();
        mBaseActivity.setToolbarContent("Optional Add-On Channel");
        // Re-enables the buttons that proceedNext disabled, so coming back from the next screen
        // allows another submit.
        btnSubmit.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    MapaddonEligibleDataTask mMapaddonEligibleDataTask;
    /**
     * Runs the add-on eligibility check after a submit and, on success, hands the result to
     * ValidateFreeMeraApnaPack. The background step records failures in errorStr and isError, and
     * onPostExecute shows them on the main thread.
     */
    class MapaddonEligibleDataTask extends AsyncTask<Integer, Void, ArrayList<GetMAPAddOnEligibilityResult>> {
        private String errorStr = "";
        private boolean isError = false;
        ArrayList<OfferPackageDetail> offerPackageDetail_new=null;
        MapaddonEligibleDataTask( ArrayList<OfferPackageDetail> offerPackageDetail) {
            offerPackageDetail_new=offerPackageDetail;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);

        }

        @Override
        protected ArrayList<GetMAPAddOnEligibilityResult> doInBackground(Integer... params) {
            InstallationRequest s = new InstallationRequest();
            // Without a connection the call is skipped and the network problem message is shown
            // instead.
            if (mBaseActivity.hasInternetWithRetry()) {
                try {
                    InstallationRequest mapa = new InstallationRequest();
                    // All four values come from the arguments read in getdataFromIntent.
                    return mapa.getMAPAddOnEligibility(smsID,subscriberSchemeID,langZoneID,isCustomerTypeID);
                } catch (CustomException e) {

                    isError = true;
                    errorStr = e.getMessage();

                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();

                }
                // Reached only after an exception, so a null here always comes with isError set.
                return null;
            }
            else {
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<GetMAPAddOnEligibilityResult> result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if(isError) {
                mBaseActivity.showAlert(errorStr);
                btnSubmit.setEnabled(true);
                btnCancel.setEnabled(true);
            }
            else
            {
                // An empty list means this screen had nothing to offer, so it removes itself by
                // tag and pops the back stack. Execution continues below, so a non-empty result
                // still opens the next screen after these queued transactions.
                if (offerPackageDetail_new.size()==0) {
                    FragmentManager fm=mBaseActivity.getSupportFragmentManager();
                    Fragment fr = fm.findFragmentByTag("FragmentRechargeUpgradeOptionalAlaCarte");
                    if(fr!=null) {
                        fm.beginTransaction().remove(fr).commit();
                    }
                    fm.popBackStack();
                }
                else if (offerPackageDetail_new.size()==1)
                {
                       if(offerPackageDetail_new.get(0).getPrintAlaCarteName().equalsIgnoreCase("--NONE--"))
                       {
                           FragmentManager fm=mBaseActivity.getSupportFragmentManager();
                           Fragment fr = fm.findFragmentByTag("FragmentRechargeUpgradeOptionalAlaCarte");
                           // For a lone --NONE-- row, the pop happens only when the tag is found.
                           if(fr!=null) {
                               fm.beginTransaction().remove(fr).commit();
                               fm.popBackStack();
                           }
                       }
                }

                // A null or empty result counts as no eligibility data. The user stays here with
                // the buttons enabled again.
                if(result!=null && result.size()>0)
                {
                    ValidateFreeMeraApnaPack(result);
                }
                else
                {
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                    btnSubmit.setEnabled(true);
                    btnCancel.setEnabled(true);
                }
            }
        }
    }
    /**
     * Reads only the first result row. For process type D the free flag is 1 when that row is
     * eligible, not yet availed and needs no payment. For any type other than D and L the payment
     * field is not checked. For L the flag is always 0. Example: eligible 1, availed 0 and payment
     * required 1 give 0 under D, but 1 under any other type except L.
     */
    private void ValidateFreeMeraApnaPack( ArrayList<GetMAPAddOnEligibilityResult> lstgetDataPlanEligibilitylocal)
    {

            if(rechargeProcessType.equalsIgnoreCase("D")) {
                if (lstgetDataPlanEligibilitylocal.get(0).getIsEligible() == 1 &&
                        lstgetDataPlanEligibilitylocal.get(0).getIsAvailed() == 0 &&
                        lstgetDataPlanEligibilitylocal.get(0).getIsPaymentRequired() == 0)
                {
                    startRegionalAlacarteFragment(selectedOptionalCode, optionalAlacarte[1], 1,lstgetDataPlanEligibilitylocal);
                }
                else
                {
                    startRegionalAlacarteFragment(selectedOptionalCode, optionalAlacarte[1], 0,lstgetDataPlanEligibilitylocal);
                }
            } else if(!rechargeProcessType.equalsIgnoreCase("L")) {
                    if (lstgetDataPlanEligibilitylocal.get(0).getIsEligible() == 1 &&
                        lstgetDataPlanEligibilitylocal.get(0).getIsAvailed() == 0)
                {
                    startRegionalAlacarteFragment(selectedOptionalCode, optionalAlacarte[1], 1,lstgetDataPlanEligibilitylocal);
                }
                else
                {
                    startRegionalAlacarteFragment(selectedOptionalCode, optionalAlacarte[1], 0,lstgetDataPlanEligibilitylocal);
                }
            }
            else
            {
                startRegionalAlacarteFragment(selectedOptionalCode, optionalAlacarte[1], 0,lstgetDataPlanEligibilitylocal);
            }

    }

    /**
     * Refreshes the totals with getTotalAmnt first, then forwards every incoming value with the
     * amount fields replaced: totalAmnt carries the total including the chosen pack, and taxAmount
     * carries the combined tax.
     */
    public void startRegionalAlacarteFragment(String selectedOptionalCode, String OfferName, int isFreeMerACPack, ArrayList<GetMAPAddOnEligibilityResult> lstFreeMeraapnapack) {
        Bundle bundle = new Bundle();
        getTotalAmnt();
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
        bundle.putDouble("totalAmnt", selectedTotalAmnt);
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putInt("schemeid", schemeid);
        bundle.putString("optionalschemeid", optionalschemeid);
        bundle.putString("selectedOptionalAlacarte", selectedOptionalCode);
        bundle.putString("selectedOptionalAlacarteName",OfferName);
        bundle.putDouble("selectedOptionalAlacartePrice", optionalAmount);
        bundle.putDouble("optionalAlacartePriceWithoutTax",priceWithoutTax);
        // Only the mobileNo line depends on this check. Despite their indent, the lines below run
        // for every process type.
        if (rechargeProcessType.equalsIgnoreCase("D"))
            bundle.putString("mobileNo", mobileNo);
            bundle.putBoolean("isAdv", isAdv);
            bundle.putParcelable("PackagePriceDetails",mPackagePriceDetails);
            bundle.putString("rechargeOfferType",rechargeOfferType);
            bundle.putInt("paytermID",paytermID);
            bundle.putDouble("BasePackPrice",basePackPrice);
            bundle.putInt("bizOperationType",bizOperationType);
            bundle.putInt("SubscriberStateID",subscriberStateID);
            bundle.putInt("isAnuualPackSub",isAnuualPackSub);
            bundle.putInt("isEMIChecked",isEMIChecked);
            bundle.putDouble("totalRemainingEMIAmnt",totalRemainingEMIAmnt);
            bundle.putDouble("currentAmntBalance",currentAmntBalance);
            bundle.putDouble("taxAmount",taxTotalAmount);
            bundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);

            bundle.putString("vcno",vcno);
            bundle.putInt("smsID",smsID);

            bundle.putInt("isTAXDisplayFlag",isTAXDisplayFlag);
            bundle.putString("taxMessage",taxMessage);
            // With no row chosen the minimum HD regional count is 0; otherwise it comes from the
            // chosen row.
            if(mBaseActivity.index == -1)
            {
                bundle.putInt("MinHDRegionalCount",0);
            }
            else
            {
                bundle.putInt("MinHDRegionalCount",offerPackageDetail.get(mBaseActivity.index).getIsMinimumHDRegionalCount());
            }
            bundle.putDouble("paytermDiscount",paytermDiscount);

        // An L offer type always goes to the HD regional screen, as does any case where
        // isFreeMerACPack is not 1. Only a free pack with another offer type goes to
        // FreeMeraApnaPack.
        if(rechargeOfferType.equalsIgnoreCase("L")||isFreeMerACPack!=1)
        {//for regional pack only
            FragmentRechargeUpgradeHDRegional gen = new FragmentRechargeUpgradeHDRegional();
            gen.setArguments(bundle);
            // Both routes replace the shared container and add to the back stack, so Back returns
            // to this fragment with its cached view.
            mBaseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, gen, "FragmentRechargeUpgradeHDRegional_TAG").addToBackStack("FragmentRechargeUpgradeHDRegional_TAG").commit();
        }
        else//for regional & Free meracon pack
        {
            // The free-pack screen also gets the full eligibility list, the first row's remarks as
            // its label, and the origin value 3.
            bundle.putSerializable("RequiredGetMAPAddOnEligibilityResult", lstFreeMeraapnapack);
            if(lstFreeMeraapnapack!=null && lstFreeMeraapnapack.size()>0)
            {
                bundle.putString("LableMessage", lstFreeMeraapnapack.get(0).getRemarks());
            }
            bundle.putInt("IsfromInstallationRequestScreen", 3);
            FreeMeraApnaPack gen = new FreeMeraApnaPack();
            gen.setArguments(bundle);
            mBaseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, gen, "FreeMeraApnaPack").addToBackStack("FreeMeraApnaPack_TAG").commit();
        }

    }
    /**
     * Loads the optional pack list once, then decides whether to show it or go straight on.
     */
    class CollectDataTask extends AsyncTask<Integer, Void, Void> {
        private String errorStr = "";
        private boolean isError = false;


        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Integer... args) {
            // The HD flag is sent as 1 or 0.
            boolean isHDSubs = Constant.ISHDSUBS;
            int smsSubsHDIndicator = isHDSubs ? 1 : 0;
            RechargeService rs = new RechargeService();

            if (bgFlag == 0) {
                int subscriberSchemeID = args[0];
                int langZoneID = args[1];
                int zonalPackID = args[2];

                try {
                    // For rechargeType T the service is called with mode value 2; anything else
                    // uses 1. All other arguments are the same.
                    if (rechargeType.contentEquals("T"))
                    {
                        // The field is written on the background thread and read only once
                        // onPostExecute runs.
                        offerPackageDetail = rs.getOptionalAlaCartePackageListSouth(offerPackageID, subscriberSchemeID, langZoneID, smsSubsHDIndicator, zonalPackID, selectedAdditionalPackageList, 2, vcno,virtualPackID);
                    }
                    else
                    {
                        offerPackageDetail = rs.getOptionalAlaCartePackageListSouth(offerPackageID, subscriberSchemeID, langZoneID, smsSubsHDIndicator, zonalPackID, selectedAdditionalPackageList, 1, vcno, virtualPackID);
                    }
                } catch (CustomException e) {

                    isError = true;
                    errorStr = e.getMessage();

                }

            }
            return null;
        }

        @SuppressWarnings("unused")
        @Override
        protected void onPostExecute(Void result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                // A load failure shows the message and leaves this screen through the activity's
                // alert that pops the back stack.
                mBaseActivity.showAlertPopBackStack(errorStr);
            } else {
                // A null list shows nothing: the progress box is hidden and the list stays hidden.
                if (offerPackageDetail != null) {

                    // Empty list: selection is skipped and the submit happens at once with ispass
                    // true and index still -1, so the code sent is 0 and optionalschemeid is none.
                    if(offerPackageDetail.size()==0) {
                        lblNewPackInfo.setVisibility(View.GONE);
                        proceedNext(true, offerPackageDetail);
                    }
                    else
                    {
                        // A single --NONE-- row also counts as nothing to choose.
                        if(offerPackageDetail.size()==1 && offerPackageDetail.get(0).getPrintAlaCarteName().equalsIgnoreCase("--NONE--")) {
                            lblNewPackInfo.setVisibility(View.GONE);

                            proceedNext(true, offerPackageDetail);
                        }
                        else {
                            lblNewPackInfo.setVisibility(View.VISIBLE);
                            layoutContinue.setVisibility(View.VISIBLE);
                            channelBlock.setVisibility(View.VISIBLE);
                            // The tax label shows taxMessage only when isTAXDisplayFlag is 1.
                            if(isTAXDisplayFlag==1)
                            {
                                layoutTax.setVisibility(View.VISIBLE);
                                txtTaxLabel.setText(""+taxMessage);
                            }
                            else
                            {
                                layoutTax.setVisibility(View.GONE);
                                txtTaxLabel.setText("");

                            }
                            populateChannels(offerPackageDetail);
                        }
                    }
                }

            }
        }
    }

}

/*
 * Shows the paid à-la-carte packs returned by RechargeService, keeps only those of type EP or PP,
 * and lets the user tick packs to add on top of the selection passed in from the previous screen.
 * onCreateView inflates once and runs initControl, which reads the arguments and starts
 * CollectDataTask. That task fills offerPackageDetail off the UI thread, then binds a
 * ChannelAdapter to it, or skips this screen when nothing is returned. On submit,
 * startAlacarteFragment forwards every incoming argument to FragmentRechargeUpgradeSelAlacarte. It
 * also sends the recomputed total and tax from getTotalAmnt and the joined codes, names and
 * combined pack list from getSelectedAlacarte.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ChannelAdapter;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

/**
 * This fragment is use for Additional Entertainment Pack on Existing Pack
 */
public class FragmentRechargeUpgradeSelEnt extends BaseContainerFragment{

    /**
     * Set in onCreate from the hosting activity; used for connectivity checks, alerts, the toolbar
     * title and the support fragment manager.
     */
    private BaseDashboardActivity mBaseActivity;
    private Context mContext;
    private View mView;
    private Button btnSubmit, btnCancel;
    /**
     * offerPackageDetail holds only the EP/PP packs kept by CollectDataTask; the adapter flips
     * their checked state, which getTotalAmnt and getSelectedAlacarte later read.
     */
    private ArrayList<OfferPackageDetail> offerPackageDetail, EPofferPackageDetail1;
    private LinearLayout loadProgressBarBox, layoutTax;
    private TextView lblNewPackInfo, txtTaxLabel;
    private ScreenLinearLayout layoutContinue;

    private boolean running;
    private ListView channelBlock;

    private int subscriberSchemeID, subscriberCurrentSchemeID;
    private String selectedAdditionalPackageList, selectedOptionalAlacarte;
    private int virtualPackID, zonalPackID, offerPackageID;
    private EditText txtMobileNo;
    private String subscriberSchemeName;
    private String langZoneName;
    /**
     * Amount carried in from the previous screen; getTotalAmnt adds the prices of checked packs to
     * it.
     */
    private double totalAmnt;
    private String rechargeProcessType, rechargeType;
    private String mobileNo;
    private String regionalPackName1, regionalPackName2;
    private int applicableOfferID;
    private String optionalAlacarteName;
    private LinearLayout layoutNoTax;
    /**
     * Both start empty; getSelectedAlacarte uses them as a prefix for the code and name strings
     * only when alacartePackList is non-empty.
     */
    private String alacartePackList = "";
    private String alacartePacksName = "";
    private boolean isAdv;
    private String custMobileNo = "";
    private int langZoneID;
    private int schemeid = 0;
    private String optionalschemeid = "";
    private String RegionalPacksName = "";
    private String RegionalAlacartePackList ="";
    private PackagePriceDetails mPackagePriceDetails = null;
    private String rechargeOfferType ="";
    /**
     * mSelectedRegionalPackList comes from the arguments; mSelectedEntTempPackList is rebuilt by
     * every getSelectedAlacarte call as the checked packs followed by the regional ones.
     */
    private ArrayList<OfferPackageDetail> mSelectedRegionalPackList = null;
    private ArrayList<OfferPackageDetail> mSelectedPackList = null;
     private ArrayList<OfferPackageDetail> mSelectedEntTempPackList = null;
    private int paytermID = 1;
    private double basePackPrice =0;
    private int bizOperationType=0;
    private int subscriberStateID=0;
    private int isAnuualPackSub=0;
    private int isEMIChecked=0;
    private double totalRemainingEMIAmnt=0;
    private double currentAmntBalance=0;
    private int smsID=0;
    private String vcno="";
    /**
     * taxAmount is the incoming tax; taxTotalAmount is recomputed by getTotalAmnt as that tax plus
     * the tax part of each checked pack, and is what gets forwarded.
     */
    private double taxAmount = 0.0,taxTotalAmount=0.0,basePackPriceWithoutTax=0.0;
    private int isTAXDisplayFlag=0;
    private String taxMessage="";
    private ArrayList<OfferPackageDetail> mSelectedSelReginalObjectList = null;
    private double paytermDiscount=0.0;
    private ArrayList<OfferPackageDetail> SelectedFreeMeraApnaObjectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseActivity = (BaseDashboardActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is cached, so when this fragment comes back from the back stack the
        // old view is returned and initControl does not fetch the packs again.
        if(mView == null){
            mView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_alacarte, container, false);
            initControl(mView);
        }
        return mView;
    }

    private void initControl(View view) {
        //view
        layoutContinue = (ScreenLinearLayout) view.findViewById(R.id.layoutContinue);
        channelBlock = (ListView) view.findViewById(R.id.channelBlock);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        layoutTax = (LinearLayout) view.findViewById(R.id.layoutTax);
        txtTaxLabel = (TextView) view.findViewById(R.id.txtTaxLabel);
        btnCancel= (Button) view.findViewById(R.id.btnCancel);
        btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        lblNewPackInfo = (TextView) view.findViewById(R.id.lblNewPackInfo);

        btnSubmit.setEnabled(true);
        btnCancel.setEnabled(true);
        // Must run after layoutTax and txtTaxLabel are found, because it sets their visibility. It
        // must also run before the task starts, since the task parameters come from the arguments.
        getDataFromIntent();

        if(mBaseActivity.checkInternet()) {
            // Parameter order scheme, language zone, zonal pack matches params[0], params[1] and
            // params[2] in doInBackground.
            new CollectDataTask().execute(subscriberSchemeID,langZoneID,zonalPackID);
        } else mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling both buttons blocks a second submit or a cancel while the transaction
                // is being built; onResume enables them again.
                btnSubmit.setEnabled(false);
                btnCancel.setEnabled(false);
                startAlacarteFragment();
            }
        });

        //cancel button
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the previous screen without forwarding anything.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });

        dialogbox();
    }

    private void getDataFromIntent() {
        Bundle data = getArguments();
        // With no arguments every field keeps its declared default, for example paytermID stays 1
        // and the strings stay null.
        if (getArguments() != null) {
            smsID = data.getInt("smsID",0);
            vcno = data.getString("vcno");
            subscriberSchemeID = data.getInt("subscriberSchemeID",0);
            virtualPackID = data.getInt("virtualPackID",0);
            subscriberSchemeName = data.getString("subscriberSchemeName");
            subscriberCurrentSchemeID = data.getInt("subscriberCurrentSchemeID",0);
            langZoneID = data.getInt("langZoneID",0);
            langZoneName = data.getString("langZoneName");
            offerPackageID = data.getInt("offerPackageID",0);
            zonalPackID=data.getInt("zonalPackID",0);
            paytermID=data.getInt("paytermID",1);
            applicableOfferID = data.getInt("applicableOfferID", 0);
            selectedAdditionalPackageList = data.getString("selectedAdditionalPackageList");
            selectedOptionalAlacarte = data.getString("selectedOptionalAlacarte");
            rechargeProcessType = data.getString("rechargeProcessType");
            rechargeType = data.getString("rechargeType");
            totalAmnt = data.getDouble("totalAmnt",0.0);
            RegionalPacksName = data.getString("alacartePacksName");//get packs name from previous fragment
            isAdv = data.getBoolean("isAdv", false);
            // The mobile number is read only for process type "D" or the advance flow; otherwise
            // mobileNo stays null.
            if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
                mobileNo = data.getString("mobileNo");
            }
            schemeid = data.getInt("schemeid",0);
            optionalschemeid = data.getString("optionalschemeid");
            RegionalAlacartePackList = data.getString("RegionalAlacartePackList");
            regionalPackName1 = data.getString("regionalPackName1");
            regionalPackName2 = data.getString("regionalPackName2");
            optionalAlacarteName = data.getString("selectedOptionalAlacarteName");
            mPackagePriceDetails = (PackagePriceDetails) data.getParcelable("PackagePriceDetails");
            // Normalised to "" so the adapter and the next screen never receive null for the offer
            // type.
            rechargeOfferType =data.getString("rechargeOfferType")==null? "":data.getString("rechargeOfferType");
            mSelectedRegionalPackList  = (ArrayList<OfferPackageDetail>) data.getSerializable("SelectedRegionalObjectList");
            basePackPrice=data.getDouble("BasePackPrice",0.0);
            bizOperationType=data.getInt("bizOperationType",0);
            subscriberStateID=data.getInt("SubscriberStateID",0);
            isAnuualPackSub=data.getInt("isAnuualPackSub",0);
            isEMIChecked=data.getInt("isEMIChecked",0);
            totalRemainingEMIAmnt=data.getDouble("totalRemainingEMIAmnt",0.0);
            currentAmntBalance=data.getDouble("currentAmntBalance",0.0);
            taxAmount = data.getDouble("taxAmount", 0.0);
            basePackPriceWithoutTax = data.getDouble("basePackPriceWithoutTax", 0.0);
            taxMessage=data.getString("taxMessage","");
            isTAXDisplayFlag=data.getInt("isTAXDisplayFlag",0);
            paytermDiscount= data.getDouble("paytermDiscount",0.0);
            //----------Display the tax Message----------
            if(isTAXDisplayFlag==1){
                layoutTax.setVisibility(View.VISIBLE);
                txtTaxLabel.setText(taxMessage+"");
            }else{
                layoutTax.setVisibility(View.GONE);
                txtTaxLabel.setText("");
            }
            SelectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) data.getSerializable("SelectedFreeMeraApnaObjectList");
        }
    }



    public void startAlacarteFragment() {
        FragmentRechargeUpgradeSelAlacarte nextFrag = new FragmentRechargeUpgradeSelAlacarte();
        Bundle bundle = new Bundle();
        bundle.putInt("subscriberSchemeID", subscriberSchemeID);
        bundle.putInt("virtualPackID", virtualPackID);
        bundle.putString("subscriberSchemeName", subscriberSchemeName);
        bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
        bundle.putInt("langZoneID", langZoneID);
        bundle.putString("langZoneName", langZoneName);
        bundle.putInt("applicableOfferID", applicableOfferID);
        bundle.putInt("zonalPackID",zonalPackID);
        bundle.putInt("offerPackageID", offerPackageID);
        bundle.putString("selectedAdditionalPackageList", selectedAdditionalPackageList);
        bundle.putString("rechargeProcessType", rechargeProcessType);
        bundle.putString("rechargeType", rechargeType);
        // getTotalAmnt returns a rounded whole number as text, which is parsed back to a double.
        // For example, 250.0 plus checked packs of 19.5 and 30.0 gives 299.5, which becomes "300"
        // and then 300.0. The call also refreshes taxTotalAmount, which must be done before it is
        // put under "taxAmount" below.
        bundle.putDouble("totalAmnt", Double.parseDouble(getTotalAmnt()));
        bundle.putString("regionalPackName1", regionalPackName1);
        bundle.putString("regionalPackName2", regionalPackName2);
        bundle.putString("selectedOptionalAlacarte", selectedOptionalAlacarte);
        // Each call rebuilds the selection lists; index 0 holds the comma-joined codes and index 1
        // the names. The same code string is sent under both keys.
        bundle.putString("EntAlacartePackList", getSelectedAlacarte()[0]);
        bundle.putString("alacartePackList", getSelectedAlacarte()[0]);
        bundle.putString("alacartePacksName", getSelectedAlacarte()[1]);
        bundle.putString("selectedOptionalAlacarteName", optionalAlacarteName);
        bundle.putString("custMobileNo", custMobileNo);
        bundle.putString("RegionalPacksName",RegionalPacksName); //pass regional pack name to the next fragment
        // Only process type "D" forwards the mobile number, although it was also read when isAdv
        // is set.
        if (rechargeProcessType.equalsIgnoreCase("D")) {
            bundle.putString("mobileNo", mobileNo);
        }
        bundle.putBoolean("isAdv", isAdv);
        bundle.putParcelable("PackagePriceDetails", mPackagePriceDetails);
        bundle.putString("rechargeOfferType", rechargeOfferType);
        bundle.putInt("paytermID", paytermID);
        bundle.putDouble("BasePackPrice", basePackPrice);
        bundle.putInt("bizOperationType",bizOperationType);
        bundle.putInt("SubscriberStateID",subscriberStateID);
        bundle.putInt("isAnuualPackSub",isAnuualPackSub);
        bundle.putInt("isEMIChecked",isEMIChecked);
        bundle.putDouble("totalRemainingEMIAmnt",totalRemainingEMIAmnt);
        bundle.putDouble("currentAmntBalance",currentAmntBalance);
        // The key keeps the incoming name, but the value is the recomputed total tax including the
        // tax of the packs picked here.
        bundle.putDouble("taxAmount",taxTotalAmount);
        bundle.putDouble("basePackPriceWithoutTax",basePackPriceWithoutTax);
        // Holds the list built by the last getSelectedAlacarte call above: the checked packs plus
        // the regional packs.
        bundle.putSerializable("SelectedEntertainmentObjectList", mSelectedEntTempPackList);
        bundle.putInt("isTAXDisplayFlag",isTAXDisplayFlag);
        bundle.putString("taxMessage",taxMessage);
        bundle.putString("vcno",vcno);
        bundle.putInt("smsID",smsID);
        bundle.putDouble("paytermDiscount", paytermDiscount);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", SelectedFreeMeraApnaObjectList);
        nextFrag.setArguments(bundle);
        // Added to the back stack so that pressing back returns here; the cached mView is reused
        // and the earlier ticks stay shown.
        getFragmentManager().beginTransaction()
                .replace(R.id.container_place_holder, nextFrag, "FragmentRechargeUpgradeSelAlacarte")
                .addToBackStack("FragmentRechargeUpgradeSelAlacarte")
                .commit();
    }

    private String[] getSelectedAlacarte() {
        // The lists are recreated on every call, so calling this method several times in one
        // submit does not duplicate entries.
        mSelectedPackList = null;
        mSelectedPackList = new ArrayList<>();
        mSelectedEntTempPackList = new ArrayList<>();
        String[] temp = {"", ""};

        if (!(alacartePackList.equalsIgnoreCase(""))) {
            temp[0] = alacartePackList;
            temp[1] = alacartePacksName;
        }

        // Each checked pack appends its code and name with a trailing comma. For example, checked
        // codes A1 and B2 named Gold and Silver give "A1,B2," and "Gold,Silver,".
        if (offerPackageDetail != null && offerPackageDetail.size() > 0) {
            for (int i = 0; i < offerPackageDetail.size(); i++) {
                if (offerPackageDetail.get(i).isChecked()) {
                    temp[0] = temp[0] + offerPackageDetail.get(i).getSwPackageCodeZT() + ",";
                    temp[1] = temp[1] + offerPackageDetail.get(i).getOfferPackageName() + ",";
                    mSelectedPackList.add(offerPackageDetail.get(i));
                }
            }
        }

        if (mSelectedPackList.size() > 0) {
            for (int i = 0; i < mSelectedPackList.size(); i++) {
                mSelectedEntTempPackList.add(mSelectedPackList.get(i));
            }
        }

        // Regional packs from the earlier screen are appended after the ones picked here.
        // mSelectedRegionalPackList must be non-null, so the SelectedRegionalObjectList argument
        // is required.
        for(int i=0; i<mSelectedRegionalPackList.size(); i++){
            mSelectedEntTempPackList.add(mSelectedRegionalPackList.get(i));
        }

        // Only one trailing comma is trimmed. "Gold,Silver," becomes "Gold,Silver", and an empty
        // name string stays empty.
        if (temp[1].endsWith(",")) {
            temp[1] = temp[1].substring(0, temp[1].length() - 1);
        }
        // The optional à-la-carte id always leads the code list. With "7" and "A1,B2," the result
        // becomes "7,A1,B2" after the trim below. With nothing checked it becomes "7," and then
        // "7".
        temp[0] = selectedOptionalAlacarte + "," + temp[0];

        if (temp[0].endsWith(",")){
            temp[0] = temp[0].substring(0, temp[0].length() - 1);
        }
        return temp;
    }

    private String getTotalAmnt() {
        double total = totalAmnt,packTax=0.0;
        // Reset from taxAmount on every call, so repeated calls recompute the tax rather than keep
        // adding to it.
        taxTotalAmount=0.0;
        taxTotalAmount = taxAmount;
        if (offerPackageDetail != null && offerPackageDetail.size() > 0) {
            for (int i = 0; i < offerPackageDetail.size(); i++) {
                if (offerPackageDetail.get(i).isChecked()) {
                    total = total + offerPackageDetail.get(i).getPrice();
                    // A pack's tax is its price minus its price without tax; for example 118 minus
                    // 100 adds 18.
                    packTax=packTax+(offerPackageDetail.get(i).getPrice()-offerPackageDetail.get(i).getAlacartePriceWithoutTax());
                }
            }
        }
        taxTotalAmount=taxTotalAmount+packTax;
        // Math.round rounds halves up and returns a long, so the string has no decimal part.
        return Math.round(total) + "";
    }

    private void dialogbox() {
        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                if (running) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            layoutContinue.isConsumeTouch = true;
                            loadProgressBarBox.setVisibility(View.VISIBLE);
                        }
                    });

                } else {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!running) {
                                layoutContinue.isConsumeTouch = false;
                            }
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    });
                }
            }
        };
    }


    @Override
    public void onResume() {
        super.onResume();
        // When SWITCH_APP is 0 the back stack is popped. The rest of the method still runs, so the
        // toolbar and buttons are updated anyway.
        if (ApplicationProperties.getInstance().SWITCH_APP==0) getFragmentManager().popBackStack();
        mBaseActivity.setToolbarContent("Add-On Channels");
        // Re-enables the buttons that the submit click disabled, so they work again after
        // returning from the next screen.
        btnSubmit.setEnabled(true);
        btnCancel.setEnabled(true);
    }

    /**
     * doInBackground runs on a worker thread and only records failures in isError and errorStr.
     * onPostExecute, on the UI thread, then shows the alert or binds the list.
     */
    class CollectDataTask extends AsyncTask<Integer, Void, Void> {

        private String errorStr;
        private boolean isError = false ;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Integer... params) {
            boolean isHDSubscriberChecked;
            // The HD flag is sent to the service as 1 or 0.
            if(Constant.ISHDSUBS)
                isHDSubscriberChecked = true;
            else isHDSubscriberChecked = false;

            RechargeService rs = new RechargeService();
            int schemeIdTemp = params[0];
            int langZoneIdTemp = params[1];
            int zonalPackIdTemp=params[2];
            try {
                ArrayList offerPackageDetailtemp = new ArrayList<>();
                // A fresh empty list is assigned before the fetch, so a failure partway leaves
                // offerPackageDetail empty and not holding stale packs.
                offerPackageDetail = new ArrayList<>();
                int userId = LoginServices.getUserId(mBaseActivity);

                // selectedOptionalAlacarte must be numeric text. A parse failure is caught by the
                // generic handler below and shown as an alert.
                offerPackageDetailtemp = rs.getPaidAlaCartePackageListSouth(smsID,schemeIdTemp, langZoneIdTemp, (isHDSubscriberChecked == true ? 1 : 0),zonalPackIdTemp,selectedAdditionalPackageList,Integer.parseInt(selectedOptionalAlacarte),userId,virtualPackID);
                // keep only entertainment (EP) and power (PP) packs
                for(int i =0;i< offerPackageDetailtemp.size();i++){
                    // Keeps only packs whose type is EP or PP, ignoring case; every other type is
                    // dropped.
                    if((((OfferPackageDetail)offerPackageDetailtemp.get(i)).getAlaCarteType().equalsIgnoreCase("EP"))){
                        offerPackageDetail.add((OfferPackageDetail) offerPackageDetailtemp.get(i));
                    }else if((((OfferPackageDetail)offerPackageDetailtemp.get(i)).getAlaCarteType().equalsIgnoreCase("PP"))){
                        offerPackageDetail.add((OfferPackageDetail) offerPackageDetailtemp.get(i));
                    }
                }

            }catch (CustomException e){
                isError = true;
                errorStr = e.getMessage();
            }catch (Exception e){
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if(isError){
                // On any error the message is shown and the back stack is popped, so the user
                // leaves this screen.
                mBaseActivity.showAlertPopBackStack(errorStr);
            }else{
                // The heading depends only on the type of the first pack. A list starting with PP
                // gets the power pack text, and one starting with EP gets the generic text.
                if (offerPackageDetail!=null && offerPackageDetail.size()>0 && offerPackageDetail.get(0)!=null && ((OfferPackageDetail)offerPackageDetail.get(0)).getAlaCarteType().equalsIgnoreCase("PP")) {
                    lblNewPackInfo.setText("Select the Power Pack(s) you wish to order");
                } else if( offerPackageDetail!=null && offerPackageDetail.size()>0 && offerPackageDetail.get(0)!=null && ((OfferPackageDetail)offerPackageDetail.get(0)).getAlaCarteType().equalsIgnoreCase("EP")){
                    lblNewPackInfo.setText("Select the packs you wish to order");
                }

                if(offerPackageDetail!= null && offerPackageDetail.size() > 0) {
                    ChannelAdapter adapter = new ChannelAdapter(mBaseActivity, offerPackageDetail,mPackagePriceDetails,rechargeOfferType,isAnuualPackSub,subscriberSchemeID);
                    channelBlock.setAdapter(adapter);
                }else if(offerPackageDetail.size() == 0) {
                    FragmentManager _fm = mBaseActivity.getSupportFragmentManager();
                    Fragment fragmentById = _fm.findFragmentByTag("FragmentRegionalAlacarte_TAG");
                    if (fragmentById != null) {
                        FragmentTransaction ft = _fm.beginTransaction();
                        ft.remove(fragmentById);
                        ft.commit();
                    }
                    _fm.popBackStack();
                    startAlacarteFragment();
                }
            }
            // Runs after both the error and success branches: the progress box fades out and the
            // list fades in.
            Animation fadeAnim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
            loadProgressBarBox.startAnimation(fadeAnim);
            loadProgressBarBox.setVisibility(View.GONE);
            channelBlock.setVisibility(View.VISIBLE);
            Animation fadeAnimin = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);
            channelBlock.startAnimation(fadeAnimin);
        }
    }
}

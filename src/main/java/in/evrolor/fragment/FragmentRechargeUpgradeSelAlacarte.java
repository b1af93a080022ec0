/*
 * Shows the paid add-on packs a subscriber can still choose during a recharge, then passes the
 * choice and the running amounts to FragmentRechargePickByChannel. initControl loads the arguments
 * from the previous screen. A background task then fetches the paid pack list, drops
 * entertainment, regional and HR types, copies the rest and shows them in HD, SD and VAS sections.
 * On submit the flow either goes straight on, or, for offer type "L", checks the chosen packs
 * against the minimum add-on amount and asks the service for a scheme swap first. A separate task
 * sets a flag when the subscriber's scheme is among the freedom packs, and all of these steps
 * share state through the fragment's fields.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ChannelAdapterAddPaidOns;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PackageSwap;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment in the recharge flow that keeps one inflated view across back-stack returns and
 * forwards many argument values to the next fragment, so a key read in getDataFromIntent or
 * written in goForRequest has to match what the neighbouring fragments use.
 */
public class FragmentRechargeUpgradeSelAlacarte extends BaseContainerFragment{

	private LinearLayout layoutTax,layoutNoTax;
	private TextView txtTaxLabel;

	private Button btnSubmit, btnCancel,btnSubmiteprs,btnCanceleprs;
	private EditText txtMobileNo;
	private BaseDashboardActivity mBaseActivity;
	private Context mContext;
	private ScreenLinearLayout layoutContinue;
	private LinearLayout loadProgressBarBox;
	private ListView channelBlock;

	/**
	 * Copies of the fetched packs behind the list rows; getSelectedAlacarte and getTotalAmnt read
	 * their checked flags, and it stays null until the list task succeeds with a non-empty result.
	 */
	private ArrayList<OfferPackageDetail> mArrayList;
	private AlertDialog dialogPay;
	private int langZoneID;
	private String langZoneName;
	private int offerPackageID;
	private int zonalPackID;

	private String selectedAdditionalPackageList;
	private String selectedOptionalAlacarte;
	private String mobileNo;
	private String rechargeType;
	/**
	 * Comma list of pack codes to leave out of the fetched list, built in
	 * GetPaidAlacarteListDataTask and forwarded as "excludeListhdregionalstr".
	 */
	String excludeStringalacarte="";
	String tempAnuualWishAmnt="",tempAnuualTotalAmnt="";
	private String alacartePackList="";
	private String alacartePacksName="";
	private String EntertainmentPacksName="";
	private String custMobileNo="";
	private String entAlacartePackList="";
	private String totalAlacartePackList="";
	private String regionalPackName1;
	private String regionalPackName2;
	private String RegionalPacksName="";
	private String rechargeProcessType;
	private String optionalAlacarteName;
	private boolean isAdv;
	private View mView;
	private boolean running;
	private PackagePriceDetails mPackagePriceDetails=null;
	private String rechargeOfferType="";
	private ArrayList<OfferPackageDetail> mSelectedEntPackList=null;
	private ArrayList<OfferPackageDetail> mSelectedPackList=null;
	private ArrayList<String> checkedOfferPackageIds=null;
	private ArrayList<String> freeOfferPackageIds=null;
	/**
	 * Rebuilt on every getSelectedAlacarte call: the checked packs from mArrayList first, then the
	 * entertainment packs received in the arguments; goForRequest and SchemeSwapDataTask join its
	 * package codes into a comma list.
	 */
	private ArrayList<OfferPackageDetail> mSelectedPaidTempPackList=null;
	private ArrayList<OfferPackageDetail> offerPackageDetailArrayList;
	/**
	 * Per-type sums of selected pack prices, reset and recomputed on each
	 * selectedPacksToBeFreeDialog call.
	 */
	private double entTotalAmnt=0,rgnlTotalAmnt=0;
	private int  entTotalfreeAmnt=0,rgnlTotalfreeAmnt=0;
	private int subscriberSchemeID;
	/**
	 * Defaults to 1 and is replaced by the "paytermID" argument when one is present.
	 */
	private int paytermID=1;
	private double basePackPrice=0;
	private int subscriberCurrentSchemeID;
	private int applicableOfferID;
	/**
	 * Not changed anywhere on this screen, so 0 is what goForRequest forwards as "amntWishToPay".
	 */
	private int amountWishToPay=0;
	private int bonusPoint=0;
	private int bizOperationType=0;
	private int subscriberStateID=0;
	private int  isAnuualPackSub=0;
	private int isEMIChecked=0;
	private double totalAlacarteAmnt=0; // total add-on amount for the annual pack
	private double totalRemainingEMIAmnt = 0;
			
	private double currentAmntBalance=0;
	/**
	 * Set to 1 by FreedomPackDataTask when the subscriber's scheme is among the freedom packs; it
	 * is still 0 if the user submits before that task finishes.
	 */
	private int  freedomPackFlag=0;
	private int smsID=0;
	private String vcno="";
	private double taxAmount=0;
	/**
	 * Base tax plus the tax share of each checked pack, filled as a side effect of getTotalAmnt.
	 */
	private double taxTotalAmount=0;
	private double basePackPriceWithoutTax=0;
	private double annualAddOnTotalTaxAmnt=0;
	private int isTAXDisplayFlag=0;
	private String  taxMessage="";
	private String subscriberSchemeName;
	private int virtualPackID=0;
	/**
	 * Amount carried in from the previous screen; getTotalAmnt adds the checked pack prices to a
	 * local copy and leaves this field unchanged.
	 */
	private double totalAmnt,paytermDiscount=0,rgnlHRTotalAmnt=0;
	private ArrayList<OfferPackageDetail> SelectedFreeMeraApnaObjectList;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Keeps the host activity and its application context; the cast requires the fragment to
		// be hosted by a BaseDashboardActivity.
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) this.getActivity();
		mContext = mBaseActivity.getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		// The view is built only once, so coming back from the next screen reuses it with its rows
		// as they were and does not fetch the list again.
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_alacarte,container, false);
			// initControl has to run first, because it fills subscriberSchemeID, langZoneID and
			// zonalPackID from the arguments, and those are the task parameters passed just below.
			initControl(mView);

			if(mBaseActivity.checkInternet()){
				GetPaidAlacarteListDataTask mGetPaidAlacarteListDataTask = new GetPaidAlacarteListDataTask();
				mGetPaidAlacarteListDataTask.execute(subscriberSchemeID,langZoneID,zonalPackID);
			}else{
				mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
			}
		}


		return mView;
	}

	private void progressDialog() {
		new Runnable() {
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
							if(!running)
								layoutContinue.isConsumeTouch = false;

							loadProgressBarBox.setVisibility(View.GONE);
						}
					});
				}
			}
		};
	}

	/**
	 * Finds the views, loads the arguments, sets up the tax strip and both button handlers, then
	 * starts the freedom pack lookup; getDataFromIntent runs after the default submit label is
	 * set, so it can relabel the button to "Go".
	 */
	private void initControl(View mMainNav) {

		layoutContinue = (ScreenLinearLayout) mMainNav.findViewById(R.id.layoutContinue);
		channelBlock = (ListView) mMainNav.findViewById(R.id.channelBlock);
		loadProgressBarBox = (LinearLayout) mMainNav.findViewById(R.id.loadProgressBarBox);
		btnSubmit = (Button) mMainNav.findViewById(R.id.btnSubmit);
		btnCancel = (Button) mMainNav.findViewById(R.id.btnCancel);


		layoutTax = (LinearLayout) mMainNav.findViewById(R.id.layoutTax);
		txtTaxLabel = (TextView) mMainNav.findViewById(R.id.txtTaxLabel);



		btnSubmit.setEnabled(true);
		btnCancel.setEnabled(true);
		btnSubmit.setText(getResources().getString(R.string.add_on_channel_heading));

		/* Initialize data from callee */
		getDataFromIntent();

		/* Tax Display */
		if(isTAXDisplayFlag==1){
			layoutTax.setVisibility(View.VISIBLE);
			txtTaxLabel.setText(""+taxMessage);
		}else{
			layoutTax.setVisibility(View.GONE);
			txtTaxLabel.setText("");
		}

		/* On click on button */
		makeSaveRequest();

		/* On click on button */
		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel leaves this screen by popping the back stack.
				mBaseActivity.getSupportFragmentManager().popBackStack();
			}
		});


		// Runs alongside the pack list task; its only effect is on freedomPackFlag.
		new FreedomPackDataTask().execute();

	}


	/**
	 * Copies each argument into its field, using the defaults given here (mostly 0, paytermID 1,
	 * rechargeProcessType "") when a key is absent; with no arguments at all, every field keeps
	 * its declared value.
	 */
	private void getDataFromIntent() {

		final Bundle b = getArguments();
		if(getArguments()!=null){

			smsID=b.getInt("smsID",0);
			vcno=b.getString("vcno");
			subscriberSchemeID=b.getInt("subscriberSchemeID",0);	
			virtualPackID=b.getInt("virtualPackID",0);
			subscriberSchemeName=b.getString("subscriberSchemeName");
			subscriberCurrentSchemeID=b.getInt("subscriberCurrentSchemeID",0);
			langZoneID=b.getInt("langZoneID",0);	
			langZoneName=b.getString("langZoneName");
			offerPackageID=b.getInt("offerPackageID",0);
			zonalPackID = b.getInt("zonalPackID",0);
			paytermID=b.getInt("paytermID",1);
			applicableOfferID=b.getInt("applicableOfferID",0);
			selectedAdditionalPackageList=b.getString("selectedAdditionalPackageList");
			selectedOptionalAlacarte=b.getString("selectedOptionalAlacarte");
			rechargeProcessType = b.getString("rechargeProcessType","");
			rechargeType=b.getString("rechargeType");
			EntertainmentPacksName=b.getString("alacartePacksName");
			RegionalPacksName=b.getString("RegionalPacksName");
			totalAmnt =b.getDouble("totalAmnt",0);
			bizOperationType=b.getInt("bizOperationType",0);
			isAdv=b.getBoolean("isAdv",false);
			// The mobile number is kept only for process type "D" or an advance recharge, the same
			// test goForRequest uses when forwarding it.
			if((rechargeProcessType!=null && rechargeProcessType.equalsIgnoreCase("D")) || isAdv ){
				mobileNo = b.getString("mobileNo");
			};
			regionalPackName1=b.getString("regionalPackName1");
			regionalPackName2=b.getString("regionalPackName2");
			optionalAlacarteName= b.getString("selectedOptionalAlacarteName");

			entAlacartePackList= b.getString("EntAlacartePackList");
			mPackagePriceDetails = b.getParcelable("PackagePriceDetails");

			// Normalised to an empty string so the equalsIgnoreCase checks elsewhere can be called
			// on it directly.
			rechargeOfferType= b.getString("rechargeOfferType")==null?"":b.getString("rechargeOfferType");

			mSelectedEntPackList = (ArrayList<OfferPackageDetail>) b.getSerializable("SelectedEntertainmentObjectList");
			basePackPrice = b.getDouble("BasePackPrice",0.0);
			subscriberStateID=b.getInt("SubscriberStateID",0);
			isAnuualPackSub=b.getInt("isAnuualPackSub",0);
			isEMIChecked=b.getInt("isEMIChecked",0);
			totalRemainingEMIAmnt=b.getDouble("totalRemainingEMIAmnt",0);
			currentAmntBalance=b.getDouble("currentAmntBalance",0);
			taxAmount=b.getDouble("taxAmount",0.0);
			basePackPriceWithoutTax=b.getDouble("basePackPriceWithoutTax",0.0);
			taxMessage=b.getString("taxMessage","");
			isTAXDisplayFlag=b.getInt("isTAXDisplayFlag",0);
			paytermDiscount=b.getDouble("paytermDiscount",0.0);
			SelectedFreeMeraApnaObjectList=(ArrayList<OfferPackageDetail>) b.getSerializable("SelectedFreeMeraApnaObjectList");

			// Cut to whole units, so 123.75 becomes 123; zero and negative amounts are left as
			// they are.
			if(totalRemainingEMIAmnt>0){
				totalRemainingEMIAmnt = Math.floor(totalRemainingEMIAmnt);
			}
			// Process type "D" relabels the submit button "Go", overriding the label set in
			// initControl.
			if(rechargeProcessType.equalsIgnoreCase("D")){
				btnSubmit.setText("Go");
			}
		}
	}

	/**
	 * Sets up the submit button, which moves on to the next recharge step
	 */
	private void makeSaveRequest() {
		// Three routes on submit: process "D" or an advance recharge goes straight on; offer type
		// "L" rebuilds the selection and validates it against the minimum before the scheme swap;
		// any other offer type goes straight on.
		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
					goForRequest(amountWishToPay, false);
				} else {
					if(rechargeOfferType.equalsIgnoreCase("L")){
						// Must run before the dialog call, because it refreshes
						// mSelectedPaidTempPackList, which is the list that method validates.
						getSelectedAlacarte();
						selectedPacksToBeFreeDialog(mSelectedPaidTempPackList);
					}else{
						showPayForm();
					}
				}
			}
		});

	}
	
	/**
	 * Moves to the next screen without popping this one, so Back returns here.
	 */
	public  void showPayForm(){
		goForRequest(amountWishToPay,false);
	}

	/* Groups the packs into HD, SD and VAS sections */
	private void populateChannels(final ArrayList<OfferPackageDetail> offerPackageDetailArrayList) {

		ArrayList<OfferPackageDetail> HDArrayList=new ArrayList<OfferPackageDetail>();
		ArrayList<OfferPackageDetail> SDArrayList=new ArrayList<OfferPackageDetail>();
		ArrayList<OfferPackageDetail> ASArrayList=new ArrayList<OfferPackageDetail>();
		ArrayList<OfferPackageDetail> finalArrayList=new ArrayList<OfferPackageDetail>();

		// First pass collects HD packs: isHD 1 and type not "AS". A pack whose isHD is neither 0
		// nor 1 and whose type is not "AS" falls into no section and is not shown.
		for (int i = 0; i < offerPackageDetailArrayList.size(); i++) {
			if(offerPackageDetailArrayList.get(i).getIsHD()==1 && !offerPackageDetailArrayList.get(i).getType().equalsIgnoreCase("AS")){
				HDArrayList.add(offerPackageDetailArrayList.get(i));
			}
		}
		if(HDArrayList.size()>0){

			// A synthetic row flagged as a section header precedes each non-empty section; for
			// packs A (HD), B (SD) and C (type AS) the rows become HD, A, SD, B, VAS, C.
			OfferPackageDetail mOfferPackageDetail=new OfferPackageDetail();
			mOfferPackageDetail.setOfferPackageName("HD");
			mOfferPackageDetail.setIsInLockin(30);
			mOfferPackageDetail.setIsSectionHeader(1);
			finalArrayList.add(mOfferPackageDetail);
			finalArrayList.addAll(HDArrayList);
		}

		for (int i = 0; i < offerPackageDetailArrayList.size(); i++) {
			if(offerPackageDetailArrayList.get(i).getIsHD()==0 && !offerPackageDetailArrayList.get(i).getType().equalsIgnoreCase("AS") ){
				SDArrayList.add(offerPackageDetailArrayList.get(i));
			}
		}

		if(SDArrayList.size()>0){

			OfferPackageDetail mOfferPackageDetail=new OfferPackageDetail();
			mOfferPackageDetail.setOfferPackageName("SD");
			mOfferPackageDetail.setIsInLockin(30);
			mOfferPackageDetail.setIsSectionHeader(1);
			finalArrayList.add(mOfferPackageDetail);
			finalArrayList.addAll(SDArrayList);
		}

		for (int i = 0; i < offerPackageDetailArrayList.size(); i++) {
			// Type "AS" packs go under VAS whatever their HD flag; the VAS header gets no lock-in
			// value, unlike the HD and SD headers.
			if(offerPackageDetailArrayList.get(i).getType().equalsIgnoreCase("AS") ){
				ASArrayList.add(offerPackageDetailArrayList.get(i));
			}
		}


		if(ASArrayList.size()>0){
			OfferPackageDetail mOfferPackageDetail=new OfferPackageDetail();
			mOfferPackageDetail.setOfferPackageName("VAS");
			mOfferPackageDetail.setIsSectionHeader(1);
			finalArrayList.add(mOfferPackageDetail);
			finalArrayList.addAll(ASArrayList);
		}


		// Apart from the headers, the rows are the same objects as in mArrayList, so a checked
		// flag set on a row object is what the later selection and total passes read.
		ChannelAdapterAddPaidOns mAdapter = new ChannelAdapterAddPaidOns(mBaseActivity, finalArrayList,mPackagePriceDetails,rechargeOfferType,isAnuualPackSub,subscriberSchemeID);

		channelBlock.setAdapter(mAdapter);

		Animation mLoadAnimation1 = AnimationUtils.loadAnimation(mBaseActivity,in.evrolor.library.R.anim.fadeout);
		// Fades the loader out and the list in, then sets isConsumeTouch back to false on
		// layoutContinue.
		loadProgressBarBox.startAnimation(mLoadAnimation1);
		loadProgressBarBox.setVisibility(View.GONE);

		channelBlock.setVisibility(View.VISIBLE);

		Animation mLoadAnimation2 = AnimationUtils.loadAnimation(mBaseActivity,in.evrolor.library.R.anim.fadein);
		channelBlock.startAnimation(mLoadAnimation2);
		layoutContinue.isConsumeTouch = false;
		
	}
	/**
	 * Sums the prices of the selected packs into entertainment ("EP"), regional ("RP") and HR
	 * totals, then checks the relevant total against the minimum add-on amount from
	 * mPackagePriceDetails before requesting a scheme swap.
	 */
	private void selectedPacksToBeFreeDialog(final ArrayList<OfferPackageDetail> offerPackageDetailArrayList) {
		entTotalAmnt=0;
		rgnlTotalAmnt=0;
		rgnlHRTotalAmnt=0;
		 ArrayList<OfferPackageDetail> mPaidSelectedPack = new ArrayList<OfferPackageDetail>();
		for(int i=0;i<offerPackageDetailArrayList.size();i++) {
			// Packs with a package code of 0 or less are left out of the totals and keep their
			// checked flag.
			if(offerPackageDetailArrayList.get(i).getSwPackageCodeZT()>0){
				if (offerPackageDetailArrayList.get(i).getAlaCarteType().equalsIgnoreCase("EP")) {
					entTotalAmnt += offerPackageDetailArrayList.get(i).getPrice();
					// These are the same objects held in mArrayList, so clearing the flag here
					// also unchecks them there.
					offerPackageDetailArrayList.get(i).setChecked(false);
					mPaidSelectedPack.add(offerPackageDetailArrayList.get(i));
				}
				if (offerPackageDetailArrayList.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
					rgnlTotalAmnt += offerPackageDetailArrayList.get(i).getPrice();
					offerPackageDetailArrayList.get(i).setChecked(false);
					mPaidSelectedPack.add(offerPackageDetailArrayList.get(i));
				}
				if (offerPackageDetailArrayList.get(i).getAlaCarteType().equalsIgnoreCase("HR")) {
					rgnlHRTotalAmnt += offerPackageDetailArrayList.get(i).getPrice();
					offerPackageDetailArrayList.get(i).setChecked(false);
					mPaidSelectedPack.add(offerPackageDetailArrayList.get(i));
				}
			}
		}

		entTotalfreeAmnt=0;
		rgnlTotalfreeAmnt=0;
		freeOfferPackageIds=null;
		freeOfferPackageIds=new ArrayList<String>();
		for(int i=0;i<mPaidSelectedPack.size();i++) {
			if(mPaidSelectedPack.get(i).isChecked()) {
				if (mPaidSelectedPack.get(i).getAlaCarteType().equalsIgnoreCase("EP")) {
					freeOfferPackageIds.add(""+mPaidSelectedPack.get(i).getSwPackageCodeZT());
				}
				if (mPaidSelectedPack.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
					freeOfferPackageIds.add(""+mPaidSelectedPack.get(i).getSwPackageCodeZT());

				}
			}
		}

		String displayMsg="Add-On";
		double selectedTotal =0;
			// The total compared depends on which add-on kinds the price details allow:
			// entertainment only uses EP, regional only uses RP plus HR, and with both allowed the
			// sum of all three is used only when both sides have amounts; if either side is 0, the
			// total stays 0 and only the message changes.
			if(mPackagePriceDetails!=null && mPackagePriceDetails.getIsEntAddOn()>=1 && mPackagePriceDetails.getIsRegionalAddOn()==0){
			selectedTotal =entTotalAmnt;
			displayMsg ="Entertainment Add-On Pack(s)";
		}else if(mPackagePriceDetails!=null && mPackagePriceDetails.getIsEntAddOn()==0 && mPackagePriceDetails.getIsRegionalAddOn()>=1){
			displayMsg ="Regional Add-On Pack(s)";
			selectedTotal = rgnlTotalAmnt+rgnlHRTotalAmnt;
		}else  if(mPackagePriceDetails!=null && mPackagePriceDetails.getIsEntAddOn()>=1 && mPackagePriceDetails.getIsRegionalAddOn()>=1){
			if(rgnlTotalAmnt==0 && rgnlHRTotalAmnt==0){
				displayMsg ="Regional Add-On Pack(s)";
			}else if(entTotalAmnt==0){
				displayMsg ="Entertainment Add-On Pack(s)";
			}else{
				displayMsg ="Entertainment/Regional Add-On Pack(s)";
				selectedTotal =(rgnlTotalAmnt+rgnlHRTotalAmnt+entTotalAmnt);
			}
		}
		// Example: entertainment only, with EP packs of 50 and 40, gives 90; against a minimum of
		// 100 the user gets an alert and the screen is popped. If no branch above matched,
		// selectedTotal is 0 and the alert shows whenever the minimum is positive.
		if(selectedTotal<mPackagePriceDetails.getAlaCarteMinLimit()){
			mBaseActivity.showAlertPopBackStack("Please select "+displayMsg+" Packs of Minimum Rs."+ mPackagePriceDetails.getAlaCarteMinLimit() +".");
		}else {


			// Only a selection that meets the minimum reaches the network check;
			// SchemeSwapDataTask then decides whether the scheme changes before showPayForm.
			if (!mBaseActivity.hasInternetWithRetry()) {
				mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
			} else {

				SchemeSwapDataTask mSchemeSwapDataTask = new SchemeSwapDataTask();
				mSchemeSwapDataTask.execute();

			}
		}

	}
	/**
	 * Builds the argument bundle for FragmentRechargePickByChannel from the current fields and
	 * selection, then replaces this screen with it; isGo true also pops this screen first so that
	 * Back skips it.
	 */
	private  void goForRequest(int amountWishToPay,boolean isGo){
		String tobeFreeAlacarteStr="";
		// Also rebuilds mSelectedPaidTempPackList, which the loop below and the
		// "SelectedEntertainmentObjectList" argument depend on; arr[1] holds the names of the
		// checked packs.
		String arr[]=getSelectedAlacarte();
		String alacartePack="";
		try {
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < mSelectedPaidTempPackList.size(); i++) {
				String item = mSelectedPaidTempPackList.get(i).getSwPackageCodeZT()+"";
				list.add(item);
			}

			// Example: codes 101 and 102 join to "101,102"; with additional packages "7,8" and an
			// offer type other than "L", the result is "101,102,7,8", except when SWITCH_APP is 2,
			// where the additional packages are left off.
			String str= TextUtils.join(",", list);
			alacartePack=str;

			if(selectedAdditionalPackageList==null || selectedAdditionalPackageList.trim().equalsIgnoreCase("")){

			}else{

				if(rechargeOfferType.equalsIgnoreCase("L")){
					
				}else{

					if(ApplicationProperties.getInstance().SWITCH_APP==2){

					}else {
						alacartePack = alacartePack + "," + selectedAdditionalPackageList;
					}
				}
			}



		}catch (Exception e){
			// A failure here leaves alacartePack as far as it was built, and the screen change
			// still goes ahead.
			e.printStackTrace();
		}


		FragmentRechargePickByChannel mPickChannel =new  FragmentRechargePickByChannel();
		Bundle args = new Bundle();
		args.putString("vcno",vcno);
		args.putInt("smsID",smsID);
		args.putInt("subscriberSchemeID",subscriberSchemeID);
		args.putInt("virtualPackID",virtualPackID);
		args.putString("subscriberSchemeName",subscriberSchemeName);
		args.putInt("subscriberCurrentSchemeID",subscriberCurrentSchemeID);
		args.putInt("langZoneID",langZoneID);
		args.putString("langZoneName",langZoneName);
		args.putInt("applicableOfferID",applicableOfferID);
		args.putInt("zonalPackID", zonalPackID);
		args.putInt("offerPackageID", offerPackageID);
		args.putString("selectedAdditionalPackageList",selectedAdditionalPackageList);
		args.putString("rechargeProcessType",rechargeProcessType);
		args.putString("rechargeType",rechargeType);
		// getTotalAmnt has to run before the "taxAmount" line, since it is what sets
		// taxTotalAmount; its rounded text is parsed back into an int here.
		args.putInt("totalAmnt",Integer.parseInt(getTotalAmnt()));

		args.putDouble("taxAmount",taxTotalAmount);
		args.putString("tempAnuualWishAmnt",tempAnuualWishAmnt);
		args.putString("tempAnuualTotalAmnt",tempAnuualTotalAmnt);
		args.putDouble("totalAlacarteAmnt",totalAlacarteAmnt);
		args.putDouble("totalRemainingEMIAmnt",totalRemainingEMIAmnt);
		args.putParcelable("PackagePriceDetails", mPackagePriceDetails);
		args.putString("selectedOptionalAlacarte",selectedOptionalAlacarte);
		args.putString("regionalPackName1",regionalPackName1);
		args.putString("regionalPackName2",regionalPackName2);
		args.putBoolean("isAdv",isAdv);
		args.putInt("amntWishToPay", amountWishToPay);
		args.putString("alacartePackList",alacartePack);
		args.putString("alacartePacksName",arr[1]);
		args.putString("EntalacartePacksName",EntertainmentPacksName);
		args.putString("selectedOptionalAlacarteName",optionalAlacarteName);
		args.putString("custMobileNo", custMobileNo);
		args.putString("RegionalPacksName",RegionalPacksName);
		args.putDouble("basePackPriceWithoutTax",basePackPriceWithoutTax);
		args.putDouble("currentAmntBalance",currentAmntBalance);
		args.putInt("freedomPackFlag",freedomPackFlag);

		args.putString("rechargeOfferType",rechargeOfferType);

		args.putString("tobeFreeAlacarteId", tobeFreeAlacarteStr);
		args.putInt("tobeFreeAlacarteAmnt", entTotalfreeAmnt+rgnlTotalfreeAmnt);

		args.putInt("paytermID", paytermID);
		Log.d("paytermID","paytermID55=="+paytermID);
		args.putInt("bonusPoint",bonusPoint);
		args.putDouble("BasePackPrice", basePackPrice);
		args.putInt("bizOperationType",bizOperationType);
		args.putInt("isEMIChecked",isEMIChecked);
		args.putInt("isAnuualPackSub",isAnuualPackSub);
		args.putInt("isTAXDisplayFlag",isTAXDisplayFlag);
		args.putString("taxMessage",taxMessage);
		args.putInt("SubscriberStateID",subscriberStateID);
		args.putSerializable("SelectedEntertainmentObjectList", mSelectedPaidTempPackList);
		args.putString("excludeListhdregionalstr",excludeStringalacarte);
		// Forwards the mobile number under the same condition that getDataFromIntent used to store
		// it.
		if(rechargeProcessType.equalsIgnoreCase("D") || isAdv ){
			args.putString("mobileNo", mobileNo);
		};
		args.putDouble("paytermDiscount",paytermDiscount);
		args.putSerializable("SelectedFreeMeraApnaObjectList", SelectedFreeMeraApnaObjectList);
		mPickChannel.setArguments(args);

		if(isGo){
			getFragmentManager().popBackStack();
		}
		// commitAllowingStateLoss lets this run from the async task callbacks even after the
		// activity has saved its state.
		mBaseActivity.getSupportFragmentManager().beginTransaction().
				replace(R.id.container_place_holder, mPickChannel, "FragmentrechargeSelAlacarte").
				addToBackStack("FragmentrechargeSelAlacarte").commitAllowingStateLoss();
	}
	
	private ArrayList<String> removeExistingValuFromList(ArrayList<String>firstList,ArrayList<String> secondList){
		List<String> finalList = new ArrayList<String>(firstList);
		finalList.addAll(secondList);
		List<String> tempList = new ArrayList<String>(firstList);
		tempList.retainAll(secondList);
		finalList.removeAll(tempList);
		ArrayList<String> arr =new ArrayList<String>();
		for(String i: finalList){
			arr.add(i);
		}
		return arr;
	}
	/**
	 * Returns the checked packs' codes at index 0 and their names at index 1, and as a side effect
	 * rebuilds mSelectedPackList and mSelectedPaidTempPackList from scratch.
	 */
	private String[] getSelectedAlacarte() {

		mSelectedPackList=null;
		mSelectedPackList=new ArrayList<OfferPackageDetail>();
		mSelectedPaidTempPackList=null;
		mSelectedPaidTempPackList=new ArrayList<OfferPackageDetail>();

		String result[]=new String[]{"",""};
		// alacartePackList and alacartePacksName seed the result only when non-empty; both start
		// empty.
		if (!alacartePackList.equalsIgnoreCase("")) {
			result[0] = alacartePackList;
			result[1] = alacartePacksName;
		}
		if(mArrayList!=null && mArrayList.size()>0) {
			for (int i = 0; i < mArrayList.size(); i++) {
				if (mArrayList.get(i).isChecked()) {
					// Each code and name gets a trailing comma; the names lose their last comma
					// below, and the codes are closed by the trailing "0".
					result[0]=result[0]+mArrayList.get(i).getSwPackageCodeZT()+",";
					result[1]=result[1]+mArrayList.get(i).getOfferPackageName()+",";
					mSelectedPackList.add(mArrayList.get(i));

					Log.d("checked","checked1=="+mArrayList.get(i).getSwPackageCodeZT());
				}
			}
		}

		if (mSelectedPackList.size() > 0) {
			for(int i=0;i<mSelectedPackList.size();i++){
				mSelectedPaidTempPackList.add(mSelectedPackList.get(i));
			}
		}

		if(mSelectedEntPackList!=null && mSelectedEntPackList.size()>0) {
			for(int i=0;i<mSelectedEntPackList.size();i++) {
				mSelectedPaidTempPackList.add(mSelectedEntPackList.get(i));
			}
		}

		if(result[1].endsWith(",")){
			result[1]=result[1].substring(0,result[1].length()-1);
		}
		// selectedOptionalAlacarte is prefixed with no separator added, so any separator has to be
		// in it already; for example "5," with checked codes 101 and 102 gives "5,101,102,0".
		result[0]=selectedOptionalAlacarte+result[0]+"0";

		return result;
	}

	/**
	 * Adds each checked pack's price to totalAmnt and its tax share (price minus price without
	 * tax) to taxAmount, storing the latter in taxTotalAmount; the sum is returned rounded as
	 * text. Example: totalAmnt 200 and one checked pack at 59, 50 without tax, gives "259" and a
	 * tax of taxAmount plus 9.
	 */
	private String getTotalAmnt(){
		double dblTotalAmnt = totalAmnt;
         // Reset before re-adding, so repeated calls do not pile up tax.
         taxTotalAmount=0;
		taxTotalAmount = taxAmount;
		double totalAddOppTax=0;
		if(mArrayList!=null && mArrayList.size()>0) {



			for (int i = 0; i < mArrayList.size(); i++) {
				if (mArrayList.get(i).isChecked()) {
					dblTotalAmnt +=mArrayList.get(i).getPrice();
					totalAddOppTax +=mArrayList.get(i).getPrice()-mArrayList.get(i).getAlacartePriceWithoutTax();
				}
			}
		}
		taxTotalAmount+=totalAddOppTax;
		return ""+java.lang.Math.round(dblTotalAmnt);
	}

	private String getAnnualPackNorthTotalAmnt(){
		double totalAmount=0,totalWithoutTaxSubAmt=0;
		double basePackPrice=this.basePackPrice;
		totalAlacarteAmnt=0;
		annualAddOnTotalTaxAmnt=0;
		int monthCount=mPackagePriceDetails.getMonthCount();
		if(monthCount==0){
			monthCount=1;
		}
		double totalMonthcount=monthCount;
		double totalAlCarteMinLimit=(monthCount*mPackagePriceDetails.getAlaCarteMinLimit());
		double totalWithoutTaxAlCarteMinLimit=(monthCount*mPackagePriceDetails.getMinPriceValueWithoutTax());
		double totmCurrentAlaCartePrice=0,totalWithoutTaxTempAlaCartePrice=0;
		if(mSelectedPaidTempPackList!=null && mSelectedPaidTempPackList.size()>0) {
			for(int i=0;i<mSelectedPaidTempPackList.size();i++){
				totmCurrentAlaCartePrice+=mSelectedPaidTempPackList.get(i).getPrice();
				totalWithoutTaxTempAlaCartePrice+=mSelectedPaidTempPackList.get(i).getAlacartePriceWithoutTax();
			}
		}
		totalAmount=totalMonthcount*totmCurrentAlaCartePrice;
		totalWithoutTaxSubAmt=totalMonthcount*totalWithoutTaxTempAlaCartePrice;

		totalAlacarteAmnt=totalAmount-totalAlCarteMinLimit;
		annualAddOnTotalTaxAmnt=totalAlacarteAmnt-(totalWithoutTaxSubAmt-totalWithoutTaxAlCarteMinLimit);

		return ""+java.lang.Math.round(basePackPrice+totalAlacarteAmnt);



	}
	@Override
	public void onResume() {
		super.onResume();
		if(ApplicationProperties.getInstance().SWITCH_APP==0){
			mBaseActivity.getSupportFragmentManager().popBackStack();
		}
		mBaseActivity.setToolbarContent("Paid Add-On Pack(s)");
		btnSubmit.setEnabled(true);
		btnCancel.setEnabled(true);
	}


	/**
	 * Fetches the paid packs on a background thread, then on the UI thread either moves straight
	 * on when none remain or lays them out for selection.
	 */
	class GetPaidAlacarteListDataTask extends AsyncTask<Integer, Void, Void> {
		private String errorStr;
		private boolean isError = false;


		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Integer... params) {

			int ishd=0;
			// The HD flag sent to the service comes from the global Constant.ISHDSUBS.
			if ( Constant.ISHDSUBS) {
				ishd =1;
			}
			RechargeService mRechargeService = new RechargeService();
			int schemeId = params[0];
			int langZoneId = params[1];
			int zonalPackageId = params[2];

			try {
				// Packs already chosen as additional packages are excluded; with SWITCH_APP 1 the
				// entertainment pack list is appended as well, and selectedOptionalAlacarte must
				// then parse as an integer or the task reports an error.
				excludeStringalacarte=selectedAdditionalPackageList;
				int alacarte=0;
				if(ApplicationProperties.getInstance().SWITCH_APP==1) {
					if(entAlacartePackList.length()>0)
						excludeStringalacarte =excludeStringalacarte+","+entAlacartePackList;
				alacarte=Integer.parseInt(selectedOptionalAlacarte);
				}
				int userID = LoginServices.getUserId(mBaseActivity);
				ArrayList<OfferPackageDetail> templist= new  ArrayList<OfferPackageDetail>();
				offerPackageDetailArrayList=new  ArrayList<OfferPackageDetail>();
				templist=mRechargeService.getPaidAlaCartePackageListSouth(smsID, schemeId, langZoneId, ishd, zonalPackageId, excludeStringalacarte, alacarte,userID,virtualPackID);
				// Entertainment, regional and HR types are dropped, leaving only the add-ons this
				// screen offers.
				for (int i = 0; i <templist.size() ; i++) {
					if (!templist.get(i).getAlaCarteType().equalsIgnoreCase("EP") && (!templist.get(i).getAlaCarteType().equalsIgnoreCase("RP")) && (!templist.get(i).getAlaCarteType().equalsIgnoreCase("HR"))) {
						offerPackageDetailArrayList.add(templist.get(i));
					}
				}


			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (isError) {
			    // An error shows the message and leaves this screen.
			    mBaseActivity.showAlertPopBackStack(errorStr);
			} else {
				if(offerPackageDetailArrayList!=null) {
					// With no packs left there is nothing to choose: process "D" goes on and pops
					// this screen, while other types go on and keep it on the back stack.
					if(offerPackageDetailArrayList.size()==0){
						if(rechargeProcessType.equalsIgnoreCase("D")){
							goForRequest(amountWishToPay,true);
						}else{
							showPayForm();
						}
					}else{

						mArrayList=new ArrayList<OfferPackageDetail>();
       					 for(OfferPackageDetail temp:offerPackageDetailArrayList) {
							 // Each pack is copied into a new object, so flag changes made on this
							 // screen do not touch the list the service returned.
							 OfferPackageDetail obj = new OfferPackageDetail();
							 obj.setOfferPackageDetailId(temp.getOfferPackageDetailId());

							obj.setOfferPackageName(temp.getOfferPackageName());
							obj.setPackageType(temp.getPackageType());
							 obj.setSwPackageCodeZT(temp.getSwPackageCodeZT());
							 obj.setConaxPackageId(temp.getConaxPackageId());
							 obj.setPrice(temp.getPrice());
							 obj.setPrintAlaCarteName(temp.getPrintAlaCarteName());
							 obj.setAlaCarteColor(temp.getAlaCarteColor());
							 obj.setAlaCarteType(temp.getAlaCarteType());
							 obj.setLockinDays(temp.getLockinDays());
							 obj.setAddtnalRegPackCount(temp.getAddtnalRegPackCount());
							 obj.setIsInLockin(temp.getIsInLockin());

							 obj.setCfCountDays(temp.getCfCountDays());
							 obj.setIsMandatoryFlag(temp.getIsMandatoryFlag());
							 obj.setZingRegionalLabel(temp.getZingRegionalLabel());

							 obj.setAlacartePriceWithoutTax(temp.getAlacartePriceWithoutTax());
							 obj.setAlaCartePackageNameWithoutTax(temp.getAlaCartePackageNameWithoutTax());
							 obj.setIsHD(temp.getIsHD());

							 obj.setType(temp.getType());


							 // For offer type "L" on a non-annual pack, a pack that arrives
							 // checked with lock-in 0 or 1 is shown unchecked and not as existing;
							 // every other pack keeps its checked and existing state.
							 if(temp.isChecked() && rechargeOfferType.equalsIgnoreCase("L") && isAnuualPackSub==0 && (temp.getIsInLockin()==0||temp.getIsInLockin()==1)){
								 obj.setAlaCarteExists(false);
								 obj.setChecked(false);
							 }else {
								 obj.setAlaCarteExists(temp.isAlaCarteExists());
								 obj.setChecked(temp.isChecked());
							 }

							 mArrayList.add(obj);
						}




						populateChannels(mArrayList);
					}
				}
			}

			// Hides the loader on every path, including after an error.
			loadProgressBarBox.setVisibility(View.GONE);

		}
	}


	/**
	 * Asks the service whether the selected packs need a different scheme and, when it returns
	 * one, adopts the returned package code and offer package id before moving on.
	 */
	class SchemeSwapDataTask extends AsyncTask<Void, Void, PackageSwap> {
		private String errorStr;
		private boolean isError = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// isConsumeTouch stays true from here until onPostExecute, spanning the whole request.
			layoutContinue.isConsumeTouch = true;
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected PackageSwap doInBackground(Void... params) {

			PackageSwap mPackageSwap = null;
			RechargeService mService = new RechargeService();

			// Called only for its side effect of refreshing mSelectedPaidTempPackList from
			// mArrayList.
			getSelectedAlacarte();
			String alacartePack="";
			try {

				ArrayList<String> list = new ArrayList<String>();
				for (int i = 0; i < mSelectedPaidTempPackList.size(); i++) {
					String item = mSelectedPaidTempPackList.get(i).getSwPackageCodeZT() + "";
					list.add(item);
				}


				String str = TextUtils.join(",", list);
				alacartePack = str;

				// The "AR" recharge flag is fixed for every request from this screen.
				String rechargeFlag = "AR";
				mPackageSwap = mService.schemeSwap(smsID, subscriberSchemeID, langZoneID, alacartePack, selectedAdditionalPackageList, rechargeFlag,subscriberStateID,applicableOfferID,offerPackageID);
				} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}

			return mPackageSwap;
		}

		@Override
		protected void onPostExecute(final PackageSwap mPackageSwap) {
			// isConsumeTouch and the loader are reset on every path before the result is handled.
			layoutContinue.isConsumeTouch = false;
			loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				mBaseActivity.showAlert(errorStr);

			} else {

				if (mPackageSwap != null) {

					// A non-blank validation message has to be confirmed: Yes adopts the swap and
					// moves on, No just closes the dialog and stays here.
					if(!mPackageSwap.getValidateMessage().trim().equalsIgnoreCase("")) {

						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
						builder.setMessage(mPackageSwap.getValidateMessage())
								.setCancelable(true)
								.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
										subscriberCurrentSchemeID =0;
										// The package code text becomes the current scheme id, so
										// it has to be numeric.
										subscriberCurrentSchemeID=Integer.parseInt(mPackageSwap.getPackageCode());
										offerPackageID=mPackageSwap.getReturnOfferPackageID();
										showPayForm();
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
							// A failure to show the dialog is only logged, which leaves the user
							// on this screen.
							alert.show();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}else{
						subscriberCurrentSchemeID=Integer.parseInt(mPackageSwap.getPackageCode());
						offerPackageID=mPackageSwap.getReturnOfferPackageID();
						showPayForm();
					}

				}else{
					// With no swap result, the flow goes on with the current scheme and offer
					// package.
					showPayForm();
				}
			}

		}
	}

	/**
	 * Looks up the freedom pack schemes once; if the subscriber's scheme id is among them,
	 * freedomPackFlag becomes 1, and goForRequest forwards that flag.
	 */
	class FreedomPackDataTask extends AsyncTask<Void,Void,ArrayList<PackagePriceDetails>> {

		private String errorStr;
		private boolean isError = false;

		@Override
		protected ArrayList<PackagePriceDetails> doInBackground(Void... params) {
			ArrayList<PackagePriceDetails> mObject;
			mObject = null;
			RechargeService mRechargeService = new RechargeService();
			try {
				mObject = mRechargeService.getFreedomPackDetails();

			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return mObject;
		}

		@Override
		protected void onPostExecute(final ArrayList<PackagePriceDetails> result) {

			if (isError) {
				// An error only alerts; the screen stays usable with the flag still 0.
				mBaseActivity.showAlert(errorStr);
			} else {

				if(result!=null) {
					if(result.size()>0) {
						// The scheme ids are collected into an Integer array so that Arrays.asList
						// can test membership; the autoboxed subscriberSchemeID is compared by
						// value.
						Integer array[] = new Integer[result.size()];
						int i=0;
						for (PackagePriceDetails p : result) {
							array[i] = p.getSchemeID();
							i++;
						}
						if( Arrays.asList(array).contains(subscriberSchemeID)){
							freedomPackFlag =1;
						}
					}

				}
			}
		}
	}
}

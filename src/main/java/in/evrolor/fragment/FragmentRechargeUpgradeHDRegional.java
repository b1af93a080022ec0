/*
 * Shows the HD regional add-on packs in a recharge upgrade flow and passes the user's choice on to
 * FragmentRechargeUpgradeSelRegional. The previous screen's arguments are read into fields. The
 * pack list is fetched off the main thread through RechargeService and only items typed "HR" are
 * kept for a ChannelAdapter. On submit, getTotalAmnt adds the checked prices to the incoming
 * amount and counts the selection against a minimum. startAlacarteFragment then bundles every
 * field plus the selection for the next screen. If no HR packs come back, the screen skips
 * straight to that next fragment.
 */
package in.evrolor.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
 * Most fields mirror arguments set by the previous screen and are forwarded unchanged by
 * startAlacarteFragment. The exceptions are the computed totals, counts and selection lists.
 */
public class FragmentRechargeUpgradeHDRegional extends BaseContainerFragment {
	// UI Control
	private View mView = null;
	private ScreenLinearLayout layoutContinue = null;
	private Button btnSubmit = null;
	private LinearLayout loadProgressBarBox = null;
	private ListView channelBlock = null;
	private Button btnCancel = null;
	private boolean running = false; // ProgressDialog control
	private Context mContext = null;
	private BaseDashboardActivity mBaseActivity;
	private String regionalPackName1;
	private String regionalPackName2;
	// Bundle param variable
	private int subscriberSchemeID;
	private int virtualPackID;
	private String subscriberSchemeName;
	private int subscriberCurrentSchemeID;
	private int langZoneID;
	private String langZoneName;
	private int applicableOfferID;
	private int zonalPackID;
	private String alacartePackList = "";
	private String alacartePacksName = "";
	private String custMobileNo = "";
	private String mobileNo;
	private String vcno = "";
	public int bgFlag = 0;

	private int offerPackageID;

	private String selectedAdditionalPackageList;
	private String selectedOptionalAlacarte;
	private String optionalAlacarteName;
	double selectedOptionalAlacartePrice = 0;
	double optionalAlacartePriceWithoutTax = 0;
	private String rechargeProcessType;
	private int schemeid = 0;
	private String optionalschemeid = "";
	private String rechargeType;
	/**
	 * Amount carried in from the previous screen. getTotalAmnt uses it as the base for adding
	 * checked pack prices.
	 */
	private double totalAmnt;
	private TextView txtTaxLabel;
	private boolean isAdv;
	private PackagePriceDetails mPackagePriceDetails = null;
	private String rechargeOfferType = "";
	private LinearLayout layoutTax;
	private ArrayList<OfferPackageDetail> offerPackageDetail;
	/**
	 * Rebuilt from scratch on every getSelectedAlacarte call and forwarded as
	 * "SelectedRegionalObjectList".
	 */
	private ArrayList<OfferPackageDetail> mSelectedPackList = null ;
	private ArrayList<OfferPackageDetail> mSelectedHDRgnlTempPackList = null ;
	private int paytermID = 1;
	private double basePackPrice = 0;
	private int bizOperationType = 0;
	private int subscriberStateID = 0;
	private int isAnuualPackSub=0;
	private int isEMIChecked=0;
	private double totalRemainingEMIAmnt=0;
	private double currentAmntBalance=0;
	private int smsID=0;
	private int isTAXDisplayFlag=0;
	private String taxMessage="";
	private double taxAmount=0;
	private double taxTotalAmount=0;
	private double basePackPriceWithoutTax=0;
	/**
	 * Minimum number of packs that must be checked, read from the "MinHDRegionalCount" argument.
	 * With the default of 0, any selection, including none, passes the submit check.
	 */
	private int isMinHDRegionalCount=0;
	/**
	 * Number of checked packs, recomputed only inside getTotalAmnt. It is stale until that method
	 * runs.
	 */
	private int minCount=0;
	private ArrayList<OfferPackageDetail> EPofferPackageDetail1;
	private double paytermDiscount=0;
	/**
	 * True only between onResume and onPause. onPostExecute uses it so that it removes this
	 * fragment only while it is resumed.
	 */
	private boolean mFragmentRemoveFla= false;
	private ArrayList<OfferPackageDetail> SelectedFreeMeraApnaObjectList;
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hosting activity must be a BaseDashboardActivity, or this cast throws
		// ClassCastException.
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is cached, so initControl and the network fetch run once per instance.
		// Returning from the back stack keeps the loaded list and its checked state.
		if(mView == null) {
			mView                 = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_alacarte, container, false);
			initControl(mView);
		}
		return mView;
	}
	private void initControl(View view) {
		layoutContinue		= (ScreenLinearLayout)view.findViewById(R.id.layoutContinue);
		btnSubmit 			= (Button)		  	view.findViewById(R.id.btnSubmit);	
		loadProgressBarBox	= (LinearLayout) 	view.findViewById(R.id.loadProgressBarBox);
		channelBlock 		= (ListView)		view.findViewById(R.id.channelBlock);		
		btnCancel 			= (Button)		  	view.findViewById(R.id.btnCancel);	
		layoutTax           =(LinearLayout)view.findViewById(R.id.layoutTax);
		txtTaxLabel         = (TextView)view.findViewById(R.id.txtTaxLabel);	

		
		btnSubmit.setEnabled(true);
		btnCancel.setEnabled(true);
		
		// Must run before the tax layout and the task below, because both read fields that are set
		// only by getDataFromIntent.
		getDataFromIntent();
		if(isTAXDisplayFlag==1)
		{
			layoutTax.setVisibility(View.VISIBLE);
			txtTaxLabel.setText(taxMessage+"");
		}
		else
		{
			layoutTax.setVisibility(View.GONE);
			txtTaxLabel.setText("");
		}
		// Argument order matters: doInBackground reads index 0 as the scheme, 1 as the language
		// zone and 2 as the zonal pack.
		new GetRegionalAlacarteDataTask().execute(subscriberSchemeID,langZoneID,zonalPackID);
		// Blocks touches on the layout while the list loads. onPostExecute sets this back to
		// false.
		layoutContinue.isConsumeTouch = true;

		View.OnClickListener submitButton = new View.OnClickListener() { @Override public void onClick(View v) 
		{
				// Both buttons are disabled to stop a double submit. They are re-enabled when the
				// minimum check fails and again in onResume.
				btnSubmit.setEnabled(false);
				btnCancel.setEnabled(false);
				// getTotalAmnt also recomputes minCount and taxTotalAmount, so it has to run
				// before the check below and before the bundle is built. Example: minimum 2 with
				// one pack checked gives minCount 1, which is less than 2, so the alert is shown.
				double totalAmount = Double.parseDouble(getTotalAmnt());
				if(minCount>=isMinHDRegionalCount) {
					startAlacarteFragment(totalAmount);
				}
				else {
					btnSubmit.setEnabled(true);
					btnCancel.setEnabled(true);
					mBaseActivity.showAlert("Please select at least " + isMinHDRegionalCount + " regional HD Add-on Packs(s).");

				}
		}};
		btnSubmit.setOnClickListener(submitButton);

		View.OnClickListener cancelButton = new View.OnClickListener() { @Override public void onClick(View v) 
		{
				mBaseActivity.getSupportFragmentManager().popBackStack();
		}};
		btnCancel.setOnClickListener(cancelButton);

		dialogProgress();
	}	

	/**
	 * Progress Dialog Control
	 */
	private void dialogProgress() {
		Runnable statusCheck = new Runnable() {
			@Override public void run() {
				if (running) {
					mBaseActivity.runOnUiThread(new Runnable() {
						
						@Override public void run() {
							layoutContinue.isConsumeTouch = true;
							loadProgressBarBox.setVisibility(View.VISIBLE);
						}
					});
				} else {
					mBaseActivity.runOnUiThread(new Runnable() {
						
						@Override public void run() {
							if ( ! running) {
								layoutContinue.isConsumeTouch = false;
							}
							loadProgressBarBox.setVisibility(View.GONE);
						}
					});
				}
			}
		};
	}

	/**
	 * Loads the pack list in the background. Failures are recorded in isError and errorStr and
	 * reported from onPostExecute on the UI thread.
	 */
	class GetRegionalAlacarteDataTask extends AsyncTask<Integer, Void, Void> 
	{
		private boolean isError = false;
		private String errorStr = null;
		@Override protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}
		@Override protected Void doInBackground(Integer... params) 
		{
			int isHD = 0 ;
			if(Constant.ISHDSUBS) {
				isHD = 1 ;
			}

			RechargeService objService = new RechargeService();

			int SubscriberSchemeID = params[0];
			int LangZoneID = params[1];
			int ZonalPackID = params[2];
			try 
			{
				ArrayList<OfferPackageDetail> mAlacartePackageList = new ArrayList<OfferPackageDetail>();
				// The field is replaced on the background thread. onPostExecute reads it only
				// after doInBackground has returned.
				offerPackageDetail= new ArrayList<OfferPackageDetail>();
				

				final int userId = LoginServices.getUserId(mBaseActivity);

				// If selectedOptionalAlacarte is null or not numeric, parseInt throws here. The
				// generic catch turns that into an error alert instead of a list.
				mAlacartePackageList = objService.getPaidAlaCartePackageListSouth(smsID, SubscriberSchemeID, LangZoneID, isHD, ZonalPackID, selectedOptionalAlacarte, Integer.parseInt(selectedOptionalAlacarte) , userId,virtualPackID);
				
				
				// keep only the HD regional ("HR") packs
				for(int i = 0;i < mAlacartePackageList.size();i++){
					
					// The match ignores case. An item with a null type throws, and the whole fetch
					// is then reported as an error.
					if(mAlacartePackageList.get(i).getAlaCarteType().equalsIgnoreCase("HR"))
					{
						offerPackageDetail.add(mAlacartePackageList.get(i));
					}
				}

			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				// The message may be null. It is passed to the alert as it is.
				errorStr = e.getMessage();
			}
			return null;
		}
		@Override protected void onPostExecute(Void result) 
		{
			if (isError) 
			{
				mBaseActivity.showAlertPopBackStack(errorStr);
			} else 
			{
				 // The adapter receives this same list instance. getTotalAmnt and
				 // getSelectedAlacarte later read isChecked() from these objects.
				 if(offerPackageDetail.size()>0) {
				   channelBlock.setAdapter(new ChannelAdapter(mBaseActivity, offerPackageDetail, mPackagePriceDetails, rechargeOfferType,isAnuualPackSub,subscriberSchemeID));

						 }
					else if(offerPackageDetail.size()==0){

						FragmentManager fm = mBaseActivity.getSupportFragmentManager();

						// If this fragment is found under its tag while resumed, it is removed and
						// the back stack is popped up to and including the entry of that name.
						// This happens before the next screen is pushed.
						Fragment currentFragment = fm.findFragmentByTag("FragmentRechargeUpgradeHDRegional_TAG");

						if(fm != null && currentFragment != null && mFragmentRemoveFla){
							fm.beginTransaction().remove(currentFragment).commit();

							fm.popBackStack("FragmentRechargeUpgradeHDRegional_TAG", FragmentManager.POP_BACK_STACK_INCLUSIVE);
						}

						// With no packs listed, the total is just totalAmnt rounded and minCount
						// stays 0. The minimum check on submit is never applied on this path.
						double totalAmount = Double.parseDouble(getTotalAmnt());
						startAlacarteFragment(totalAmount);
					}

			}
			// Runs after both success and error: it hides the progress box, fades the list in and
			// releases the touch block.
			Animation fadeOut = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);  
			loadProgressBarBox.startAnimation(fadeOut);  
			loadProgressBarBox.setVisibility(View.GONE); 

			channelBlock.setVisibility(View.VISIBLE);
			Animation fadein = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);  
			channelBlock.startAnimation(fadein);  
			layoutContinue.isConsumeTouch = false;
		}
	}
	
	//--------------------------------------------------------------------------------------------------------------
	private String[] getSelectedAlacarte() {

		// All three lists are reset on each call. startAlacarteFragment calls this twice, and the
		// second call's mSelectedPackList is the one that gets bundled.
		mSelectedPackList = null ;
		mSelectedPackList = new ArrayList<OfferPackageDetail>();
		mSelectedHDRgnlTempPackList = new ArrayList<OfferPackageDetail>();

		// Index 0 collects package codes and index 1 collects package names, both comma-separated.
		String[] arrSelectedVal = new String[2];
		arrSelectedVal[0] = "";
		arrSelectedVal[1] = "";

		if (!alacartePackList.equalsIgnoreCase("")) {
			arrSelectedVal[0] = alacartePackList;
			arrSelectedVal[1] = alacartePacksName;
		}

		if(offerPackageDetail != null  &&  offerPackageDetail.size() > 0) {
			for (int i = 0; i < offerPackageDetail.size(); i++) {
				if (offerPackageDetail.get(i).isChecked()) {
					// A trailing comma is appended for each checked pack and trimmed after the
					// loop.
					arrSelectedVal[0] += offerPackageDetail.get(i).getSwPackageCodeZT() + ",";
					arrSelectedVal[1] += offerPackageDetail.get(i).getOfferPackageName() + ",";
					mSelectedPackList.add(offerPackageDetail.get(i));
				}
			}
		}

		try{
			// Adds the optional pack as a built OfferPackageDetail when its code parses to a value
			// above zero. A parse failure is printed and swallowed, so the checked packs are still
			// returned.
			if (!selectedOptionalAlacarte.trim().equalsIgnoreCase("") && Integer.parseInt(selectedOptionalAlacarte) > 0) {
				OfferPackageDetail mOfferPackageDetail = new OfferPackageDetail();
				mOfferPackageDetail.setSwPackageCodeZT(Integer.parseInt(selectedOptionalAlacarte));
				mOfferPackageDetail.setPrice(selectedOptionalAlacartePrice);
				//--------------------------TAX--------------------------------
				mOfferPackageDetail.setAlacartePriceWithoutTax(optionalAlacartePriceWithoutTax);
				mSelectedPackList.add(mOfferPackageDetail);
			}
		}catch (Exception e){e.printStackTrace();}


		if(arrSelectedVal[1].endsWith(",")) {
			arrSelectedVal[1] = arrSelectedVal[1].substring(0, arrSelectedVal[1].length() - 1);

		}
		// The optional code is put first. Example: optional "12" with checked codes 101 and 102
		// gives "101,102,", then "12,101,102,", then "12,101,102". With nothing checked it becomes
		// "12," and then "12".
		arrSelectedVal[0] = selectedOptionalAlacarte + "," + arrSelectedVal[0] ;
		if(arrSelectedVal[0].endsWith(",")) {
			arrSelectedVal[0] = arrSelectedVal[0].substring(0, arrSelectedVal[0].length() - 1);
		}

		return arrSelectedVal;
	}
	//---------------------------------------------------------------------
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void startAlacarteFragment(double totalAmount) {

		FragmentRechargeUpgradeSelRegional objFragmentRegionalAlacarte = new FragmentRechargeUpgradeSelRegional();
		Bundle b = new Bundle();
		b.putInt("subscriberSchemeID", subscriberSchemeID);
		b.putInt("virtualPackID", virtualPackID);
		b.putString("subscriberSchemeName", subscriberSchemeName);
		b.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);

		b.putInt("langZoneID", langZoneID);
		b.putString("langZoneName", langZoneName);
		b.putInt("applicableOfferID", applicableOfferID);
		b.putInt("zonalPackID", zonalPackID);
		b.putInt("offerPackageID", offerPackageID);
		b.putString("selectedAdditionalPackageList", selectedAdditionalPackageList);
		b.putString("rechargeProcessType", rechargeProcessType);
		b.putString("rechargeType", rechargeType);
		b.putDouble("totalAmnt", totalAmount);
		//-----------------------------------------------
		b.putString("regionalPackName1",regionalPackName1);
		b.putString("regionalPackName2",regionalPackName2);

		b.putString("selectedOptionalAlacarte",selectedOptionalAlacarte);
		// Both calls build the same code string, so "RegionalAlacartePackList" and
		// "alacartePackList" carry the same value.
		b.putString("RegionalAlacartePackList",getSelectedAlacarte()[0]);
		//-----------------------------------------------

		String[] selectedAlacartes =getSelectedAlacarte();
		b.putString("alacartePackList",selectedAlacartes[0]);
		b.putString("alacartePacksName",selectedAlacartes[1]);
		b.putString("selectedOptionalAlacarteName", optionalAlacarteName);
		b.putString("custMobileNo", custMobileNo);


		// rechargeProcessType must be non-null here. mobileNo is forwarded only for type "D", even
		// though getDataFromIntent also reads it when isAdv is set.
		if(rechargeProcessType.equalsIgnoreCase("D")){
			b.putString("mobileNo", mobileNo);
		}

		b.putBoolean("isAdv", isAdv);
		b.putString("rechargeOfferType",rechargeOfferType );
		b.putParcelable("PackagePriceDetails",mPackagePriceDetails);
		b.putInt("paytermID", paytermID);
		b.putDouble("BasePackPrice", basePackPrice);
		b.putInt("bizOperationType", bizOperationType);
		b.putInt("SubscriberStateID", subscriberStateID);
		b.putInt("isEMIChecked", isEMIChecked);
		b.putInt("isAnuualPackSub", isAnuualPackSub);
		b.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
		b.putDouble("currentAmntBalance", currentAmntBalance);
//-------------------------------------TAX-------------------------------------
		b.putDouble("taxAmount", taxTotalAmount);
		b.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);
		b.putSerializable("SelectedRegionalObjectList",mSelectedPackList);
		b.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
		b.putString("taxMessage",taxMessage);
		b.putString("vcno", vcno);
		b.putInt("smsID", smsID);
		b.putDouble("paytermDiscount", paytermDiscount);
		b.putSerializable("SelectedFreeMeraApnaObjectList", SelectedFreeMeraApnaObjectList);
		objFragmentRegionalAlacarte.setArguments(b);

		// commitAllowingStateLoss lets the transaction commit even after the activity has saved
		// its state, such as from onPostExecute. addToBackStack means Back returns to this screen.
		mBaseActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container_place_holder, objFragmentRegionalAlacarte,"FragmentRegionalAlacarte_TAG").addToBackStack(null).commitAllowingStateLoss();
	}
	private void getDataFromIntent() {
		// When there are no arguments, every field keeps its default, and rechargeProcessType
		// stays null.
		Bundle b = this.getArguments();
		if(this.getArguments() != null) {
			smsID = 0;
			smsID= getArguments().getInt("smsID", 0);
			vcno = getArguments().getString("vcno");
			subscriberSchemeID = b.getInt("subscriberSchemeID",0);
			virtualPackID = b.getInt("virtualPackID",0);
			subscriberSchemeName = b.getString("subscriberSchemeName");
			subscriberCurrentSchemeID = b.getInt("subscriberCurrentSchemeID",0);
			langZoneID = b.getInt("langZoneID",0);
			langZoneName = b.getString("langZoneName");
			offerPackageID = b.getInt("offerPackageID",0);
			zonalPackID  = b.getInt("zonalPackID",0);
			paytermID =  b.getInt("paytermID",1);
			applicableOfferID = b.getInt("applicableOfferID",0);
			selectedAdditionalPackageList = b.getString("selectedAdditionalPackageList");
			selectedOptionalAlacarte  = b.getString("selectedOptionalAlacarte");
			selectedOptionalAlacartePrice = b.getDouble("selectedOptionalAlacartePrice",0);
			optionalAlacartePriceWithoutTax = b.getDouble("optionalAlacartePriceWithoutTax",0);
			rechargeProcessType = b.getString("rechargeProcessType");
			rechargeType = b.getString("rechargeType");
			totalAmnt = b.getDouble("totalAmnt",0);
			isAdv = b.getBoolean("isAdv",false);

			// Throws NullPointerException if the arguments lack "rechargeProcessType".
			if(rechargeProcessType.equalsIgnoreCase("D") || isAdv == true){
				mobileNo = b.getString("mobileNo");
			}
			schemeid =  b.getInt("schemeid",0);
			optionalschemeid =  b.getString("optionalschemeid");
			regionalPackName1= b.getString("regionalPackName1");
			regionalPackName2 = b.getString("regionalPackName2");
			optionalAlacarteName = b.getString("selectedOptionalAlacarteName");
			mPackagePriceDetails = (PackagePriceDetails) b.getParcelable("PackagePriceDetails");
			// A missing offer type becomes "", so later string comparisons in the adapter and the
			// next screen get a non-null value.
			rechargeOfferType    = b.getString("rechargeOfferType")==null ? "" :b.getString("rechargeOfferType");
			basePackPrice = b.getDouble("BasePackPrice",0);
			bizOperationType = b.getInt("bizOperationType",0);
			subscriberStateID = b.getInt("SubscriberStateID", 0);
			isAnuualPackSub = b.getInt("isAnuualPackSub", 0);
			isEMIChecked =  b.getInt("isEMIChecked", 0);
			totalRemainingEMIAmnt = b.getDouble("totalRemainingEMIAmnt",0);
			currentAmntBalance = b.getDouble("currentAmntBalance", 0);
			taxAmount = b.getDouble("taxAmount", 0);
			basePackPriceWithoutTax = b.getDouble("basePackPriceWithoutTax", 0);
			taxMessage = b.getString("taxMessage", "");
			isTAXDisplayFlag = b.getInt("isTAXDisplayFlag", 0);
			// The argument key "MinHDRegionalCount" differs from the field name.
			isMinHDRegionalCount = b.getInt("MinHDRegionalCount",0);
			paytermDiscount = b.getDouble("paytermDiscount", 0);
			// This is an unchecked cast. It holds as long as the sender stored an ArrayList of
			// OfferPackageDetail under this key.
			SelectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>)b.getSerializable("SelectedFreeMeraApnaObjectList");
		}
	}
	
	/**
	 * Sums the checked pack prices onto totalAmnt and resets minCount and taxTotalAmount. Example:
	 * totalAmnt 300 with two checked packs at 59, each 50 before tax, gives 418, a tax difference
	 * of 18, taxTotalAmount equal to taxAmount plus 18, and minCount 2. Math.round rounds half up,
	 * so 418.6 would return "419".
	 */
	private String getTotalAmnt(){
		double totalAmount = totalAmnt;
		double taxDifference = 0;
		taxTotalAmount = 0;
		taxTotalAmount = taxAmount;
		minCount = 0;
		if(offerPackageDetail != null  &&  offerPackageDetail.size() > 0) {
			for (int i = 0; i < offerPackageDetail.size(); i++) {
				
				if (offerPackageDetail.get(i).isChecked()) {
					totalAmount += offerPackageDetail.get(i).getPrice();
					//--------------------------TAX---------------------------------
					taxDifference += (offerPackageDetail.get(i).getPrice()-offerPackageDetail.get(i).getAlacartePriceWithoutTax());
					minCount ++;
				}
			}
		}
		taxTotalAmount += taxDifference;

		return Math.round(totalAmount)+"";
	}



	@Override
	public void onResume() {
		super.onResume();
		// Marks the fragment as resumed so a finishing load may remove it from the back stack.
		mFragmentRemoveFla = true;

		// When SWITCH_APP is 0, this pops the top back stack entry as soon as the screen resumes.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
			FragmentManager fm = getFragmentManager();
			fm.popBackStack();
		}

		mBaseActivity.setToolbarContent("HD Regional Add-On Channels");
		// Re-enables the buttons that submit disabled, so the user can submit again after coming
		// back from the next screen.
		btnSubmit.setEnabled(true);
		btnCancel.setEnabled(true);
	}

	@Override public void onPause() {
		super.onPause();

		// Cleared so a load that finishes while paused does not run the removal transaction.
		mFragmentRemoveFla= false;
	}

}

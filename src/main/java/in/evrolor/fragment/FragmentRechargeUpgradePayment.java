/*
 * Shows a payment confirmation screen for a recharge, upgrade or downgrade, using selections
 * passed in the fragment arguments, and submits the order through a chain of background tasks. On
 * the first view creation the arguments are copied into fields and shown, SwapPackageDataTask
 * rewrites the pack code list and may add a fixed payterm charge to the amount, and
 * PaymentDataTask in mode 0 fetches the offer text and next recharge date. The confirm button runs
 * ValidateFixedPayterm, which either warns, asks the user, or starts PaymentDataTask in mode 1 to
 * submit. A successful submit runs GetAccountBalanceTask to show the result with the wallet
 * balance. bgFlag is shared by these tasks, and PaymentDataTask reads it again in onPostExecute,
 * so the mode in force when a task ends decides how its result is parsed.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.FreeMeraApnaAlacarteAdapter;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;
import in.evrolor.utility.ListUtility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Every task and dialog goes through mBaseActivity, so the hosting activity must be a
 * BaseDashboardActivity; the casts below throw ClassCastException otherwise.
 */
public class FragmentRechargeUpgradePayment extends BaseContainerFragment {
	TextView txtWishPay;
	private BaseDashboardActivity mBaseActivity;
	private ScreenLinearLayout layoutContinue;
	/**
	 * Made visible when a task starts and hidden in that task's onPostExecute, together with
	 * layoutContinue.isConsumeTouch.
	 */
	private LinearLayout loadProgressBarBox;
	
    // Fields on the OrderConfirmation screen
    private TextView txtBasePack,txtLangZone,txtRegionalPack1,txtRegionalPack2,txtoptionalAlacartePacks,
    				 txtRegionalPacks,txtEntertaimentPacks,txtAlacartePacks,txtNextRechargeDate;
    
    private TextView txtPickChannelPacks;
    
    private Context mContext;
    /**
     * Kept after the first inflate so that onCreateView builds the screen and starts its tasks
     * once; later calls return the same view.
     */
    private View mView;

    // Data that is passed in the fragment arguments
    
    private int smsID = 0;
    private String vcno = "";
    private int subscriberSchemeID;
    private String subscriberSchemeName;
    private int subscriberCurrentSchemeID;
    private int langZoneID;
    private String langZoneName;
    private int offerPackageID;
    private int zonalPackID;
    private int applicableOfferID;
    private String selectedAdditionalPackageList;
    private String selectedOptionalAlacarte;
    private String rechargeProcessType;
    private String rechargeType;    
    /**
     * Base amount for the payterm calculation in ValidateFixedPayterm; on the non-payterm "L"
     * submit path it is overwritten with amntWishToPay before the request is sent.
     */
    private int totalAmnt;
    /**
     * Starts as the argument value; SwapPackageDataTask may raise it by the fixed payterm charge
     * (times 12 for offer type "L"), truncated to an int.
     */
    private int amntWishToPay;
    /**
     * Comma-separated pack codes sent with every service call. getDataFromIntent rebuilds it,
     * appends free pack IDs to it, and SwapPackageDataTask then replaces swapped codes in it.
     */
    private String alacartePackList = "";
    private String regionalPackName1;
    private String regionalPackName2;
    private String custAltMobileNo = "";
    private int virtualPackID;
    private ArrayList<OfferPackageDetail> SelectedFreeMeraApnaObjectList;
    FreeMeraApnaAlacarteAdapter channelAdapter = null;
	private ListView listFreeMeraApnaPacks;
	private LinearLayout layoutFreeMeraApnaPacks, layoutTaxdummy;
    private String ticketNoResult = "";
    private String regionalPack1 = "";
    private String regionalPack2 = "";
    private String optionalAlacarte = "";
    private String alacartePacks = "";
    private String entPacks = "";
    private String pickChannelPacks = "";
    private String regionalPacks = "";
    private String hDregionalPacks = "";
    private String optionalAlacarteName = "";
	/**
	 * Mode switch for PaymentDataTask: 0 fetches the offer message and next recharge date, 1
	 * submits the order.
	 */
	private int bgFlag=0;
	private String mobileNo = "";
	private String rechargeOfferType = "";
	private String tobeFreealaCarteID = "";
	private int tobeFreeAlacarteAmnt = 0;
	/**
	 * Defaults to 1 when the argument is missing; it divides totalAmnt in ValidateFixedPayterm,
	 * and a value above 1 always selects the V6 submit call.
	 */
	private int paytermID = 1;
	private LinearLayout layoutNextRecharge, layoutTax;
	private boolean isAdv;
	private double basePackPrice =0.0;
	private int bonusPoint =0;
	private int bizOperationType =0;	
	private ArrayList<OfferPackageDetail> mSelectedRegionalPackList = null;
	/**
	 * isEMIChecked and isAnuualPackSub are sent only by the V4 submit call; V6 receives 0 for
	 * both.
	 */
	private int isEMIChecked = 0;
	private int isAnuualPackSub = 0;
    private double payTermAmnt = 0.0;
    private TextView txtTaxLabel;
    private int isTAXDisplayFlag = 0;
    private String taxMessage ="";
    /**
     * Filled from the free pack adapter just before submitting; stays empty when no adapter was
     * built.
     */
    private String selectedOptOutAlacartePackList = "";
    /**
     * Reset to 0.0 and then set from the first swap result; the confirm button passes its current
     * value, so it is 0.0 until SwapPackageDataTask has returned data.
     */
    private double fixedpaytermAmnt = 0.0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity is cast here as well as in onAttach, so the field is set by whichever
		// lifecycle call runs first.
		mBaseActivity = (BaseDashboardActivity)getActivity();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mBaseActivity = (BaseDashboardActivity)getActivity();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate, bind and start the tasks only once per fragment instance.
		if(mView==null){
			mView = inflater.inflate(R.layout.package_confirmation,container, false);			
			initControl(mView);
			// Advance requests skip the offer message fetch and hide the next recharge row
			// instead.
			if(!isAdv){
				// Fetch the recharge offer message and next recharge date
				if(mBaseActivity.checkInternet()){
					// bgFlag is set before execute because doInBackground reads it to choose the
					// message fetch.
					bgFlag=0;
					new PaymentDataTask().execute(0);
					layoutContinue.isConsumeTouch=true;
					loadProgressBarBox.setVisibility(View.VISIBLE);
				}else{
					mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
				}
			}else{
				layoutNextRecharge.setVisibility(View.GONE);
			}
		}
		return mView;
	}	
	
	/**
	 * This method sets the reference 
	*/
	private void initControl(View vw){
		// mContext is the same activity; the background tasks use it for saved credentials and
		// login details.
		mContext = mBaseActivity;
		//Finds the reference
		layoutContinue=(ScreenLinearLayout) vw.findViewById(R.id.layoutContinue);
		txtBasePack= (TextView) vw.findViewById(R.id.txtBasePack);
		txtLangZone= (TextView) vw.findViewById(R.id.txtLangZone);
		txtWishPay= (TextView) vw.findViewById(R.id.txtWishPay);
		txtRegionalPack1= (TextView) vw.findViewById(R.id.txtRegionalPack1);
		txtRegionalPack2= (TextView) vw.findViewById(R.id.txtRegionalPack2);
		txtRegionalPacks= (TextView) vw.findViewById(R.id.txtRegionalPacks);
		txtEntertaimentPacks= (TextView) vw.findViewById(R.id.txtEntertainmentPacks);
		txtAlacartePacks= (TextView) vw.findViewById(R.id.txtAlacartePacks);
		txtPickChannelPacks=(TextView)vw.findViewById(R.id.txtPickChannelPacks);
		txtoptionalAlacartePacks=(TextView)vw.findViewById(R.id.txtoptionalAlacartePacks);
		txtNextRechargeDate= (TextView) vw.findViewById(R.id.txtNextRechargeDate);
		loadProgressBarBox=(LinearLayout) vw.findViewById(R.id.loadProgressBarBox);
		layoutNextRecharge=(LinearLayout)vw.findViewById(R.id.layoutNextRecharge);
		layoutTax=(LinearLayout)vw.findViewById(R.id.layoutTax);
		txtTaxLabel=(TextView)vw.findViewById(R.id.txtTaxLabel);
		listFreeMeraApnaPacks=(ListView)vw.findViewById(R.id.listFreeMeraApnaPacks);
		layoutTaxdummy=(LinearLayout)vw.findViewById(R.id.layoutTaxdummy);
		// All view lookups finish before getDataFromIntent and setData, because getDataFromIntent
		// changes the visibility of the free pack layouts and setData writes into these text
		// views.
		layoutFreeMeraApnaPacks=(LinearLayout)vw.findViewById(R.id.layoutFreeMeraApnaPacks);
		//This method sets the data received from intent
		getDataFromIntent();
		// This method sets the data
		setData();
		
		Button btnOKConfrm= (Button) vw.findViewById(R.id.btnOKConfrm);
		// The amount passed is read when the button is clicked, not when the listener is set.
		InstrumentationCallbacks.setOnClickListenerCalled(btnOKConfrm, new View.OnClickListener() {
			public void onClick(View v) {
				doPayment(fixedpaytermAmnt);
			}
		});
		
		// A null or non-numeric selectedOptionalAlacarte makes parseInt throw; the exception is
		// caught and 0 is sent to the swap lookup.
		int selectedAlacartPackID = 0;
		try{
			selectedAlacartPackID = Integer.parseInt(selectedOptionalAlacarte);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		if(mBaseActivity.checkInternet()){
			// The swap lookup runs for advance and normal requests alike, and can overlap the
			// offer message fetch started in onCreateView.
			new SwapPackageDataTask().execute(selectedAlacartPackID);
			layoutContinue.isConsumeTouch=true;
			loadProgressBarBox.setVisibility(View.VISIBLE);			
		}else{
			mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
		}	
		
		Button btnCancelConfrm= (Button) vw.findViewById(R.id.btnCancelConfrm);
		InstrumentationCallbacks.setOnClickListenerCalled(btnCancelConfrm, new View.OnClickListener() {
			public void onClick(View v) {
				// Cancel just pops this fragment off the back stack; nothing is submitted.
				mBaseActivity.getSupportFragmentManager().popBackStack();				
			}
		});	
	}
	
	// This method sets the data 
	private void setData(){		
		// With SWITCH_APP 2 the first regional pack name replaces the regionalPacks text built by
		// getAllAlacarteString (which has already run), and the pack 1 row shows "-".
		if(ApplicationProperties.getInstance().SWITCH_APP==2){
			regionalPacks=regionalPackName1;
			regionalPackName1="-";
		}	
		txtBasePack.setText(subscriberSchemeName);
		txtLangZone.setText(langZoneName);
		txtRegionalPack1.setText(regionalPackName1);
		txtRegionalPack2.setText(regionalPackName2);
		if(optionalAlacarteName!=null)
			txtoptionalAlacartePacks.setText(Html.fromHtml(""+optionalAlacarteName));

		// hDregionalPacks is empty or starts with a comma, so regional "A,B" with HR pack "C"
		// displays as "A,B,C".
		txtRegionalPacks.setText(regionalPacks+hDregionalPacks);
		txtEntertaimentPacks.setText(entPacks);
		txtAlacartePacks.setText(alacartePacks);
		txtPickChannelPacks.setText(pickChannelPacks);		
		txtWishPay.setText(amntWishToPay+"");
		
		//Show tax message when flagged
		if(isTAXDisplayFlag==1){
			layoutTax.setVisibility(View.VISIBLE);
			txtTaxLabel.setText(taxMessage+"");
		}else{
			layoutTax.setVisibility(View.GONE);			
			txtTaxLabel.setText("");			
		}
		
		
		// The adapter built here is used again by PaymentDataTask to read the opted-out picks;
		// when the free pack list is null no adapter exists and the opt-out list stays empty.
		if(SelectedFreeMeraApnaObjectList!=null){
			channelAdapter = new FreeMeraApnaAlacarteAdapter(mBaseActivity, SelectedFreeMeraApnaObjectList);
			listFreeMeraApnaPacks.setAdapter(channelAdapter);
			ListUtility.setListViewHeightBasedOnChildren(listFreeMeraApnaPacks);
		}
	}
	
    /**
     * Validation comes before submission: this only starts ValidateFixedPayterm, whose result
     * decides whether PaymentDataTask submits.
     */
    protected void doPayment(double payTerm) {
  	new ValidateFixedPayterm().execute(payTerm);
	}

	
	//Gets data from intent
	private void getDataFromIntent(){	
		// With no arguments every field keeps its declared default and nothing below runs.
		if(getArguments()!=null){
			smsID = getArguments().getInt("smsID",0);
			vcno = getArguments().getString("vcno");
			subscriberSchemeID = getArguments().getInt("subscriberSchemeID",0);
			virtualPackID = getArguments().getInt("virtualPackID",0);
			subscriberSchemeName=getArguments().getString("subscriberSchemeName");
			subscriberCurrentSchemeID = getArguments().getInt("subscriberCurrentSchemeID",0);
			langZoneID = getArguments().getInt("langZoneID",0);
			langZoneName= getArguments().getString("langZoneName");
			optionalAlacarteName = getArguments().getString("selectedOptionalAlacarteName");
			offerPackageID = getArguments().getInt("offerPackageID",0);
			zonalPackID = getArguments().getInt("zonalPackID",0);
			applicableOfferID = getArguments().getInt("applicableOfferID",0);
			selectedAdditionalPackageList = getArguments().getString("selectedAdditionalPackageList");
			selectedOptionalAlacarte = getArguments().getString("selectedOptionalAlacarte");
			rechargeProcessType = getArguments().getString("rechargeProcessType");
			rechargeType= getArguments().getString("rechargeType");
			totalAmnt= getArguments().getInt("totalAmnt",0);
			amntWishToPay= getArguments().getInt("amntWishToPay",0);
			alacartePackList= getArguments().getString("alacartePackList");
			regionalPackName1= getArguments().getString("regionalPackName1");
			regionalPackName2= getArguments().getString("regionalPackName2");			
			custAltMobileNo = getArguments().getString("custMobileNo");
			// A missing offer type becomes "", so the equalsIgnoreCase("L") checks later never see
			// null.
			rechargeOfferType = getArguments().getString("rechargeOfferType")==null?"":getArguments().getString("rechargeOfferType");
			tobeFreealaCarteID  = getArguments().getString("tobeFreeAlacarteId");
			tobeFreeAlacarteAmnt = getArguments().getInt("tobeFreeAlacarteAmnt",0);
			basePackPrice = getArguments().getDouble("BasePackPrice",0.0);
			bonusPoint = getArguments().getInt("bonusPoint",0);
			// Logs the default before the argument is read and the value after it, to show whether
			// the argument changed paytermID.
			Log.d("paytermID", "paytermID=="+paytermID);
			paytermID = getArguments().getInt("paytermID",1);
			Log.d("paytermID", "paytermID111=="+paytermID);
			isAdv = getArguments().getBoolean("isAdv",false);
			bizOperationType =  getArguments().getInt("bizOperationType",0);
			isEMIChecked = getArguments().getInt("isEMIChecked",0);
			isAnuualPackSub = getArguments().getInt("isAnuualPackSub",0);
			taxMessage = getArguments().getString("taxMessage","");
			isTAXDisplayFlag = getArguments().getInt("isTAXDisplayFlag",0);
			// mobileNo is read only for downgrades ("D") and advance requests; otherwise it stays
			// "".
			if(rechargeProcessType.equalsIgnoreCase("D") || isAdv){
				mobileNo = getArguments().getString("mobileNo");
			}
			SelectedFreeMeraApnaObjectList = (ArrayList)getArguments().getSerializable("SelectedFreeMeraApnaObjectList");
			try{
				// Visibility of the free pack area depends only on whether the list has at least
				// one entry.
				if(SelectedFreeMeraApnaObjectList!=null && SelectedFreeMeraApnaObjectList.size()>0){
					layoutTaxdummy.setVisibility(View.VISIBLE);
					layoutFreeMeraApnaPacks.setVisibility(View.VISIBLE);
					listFreeMeraApnaPacks.setVisibility(View.VISIBLE);
				}else{
					layoutTaxdummy.setVisibility(View.GONE);
					layoutFreeMeraApnaPacks.setVisibility(View.GONE);
					listFreeMeraApnaPacks.setVisibility(View.GONE);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// The list stored under the entertainment key is the one that getAllAlacarteString
			// sorts by type.
			mSelectedRegionalPackList = (ArrayList<OfferPackageDetail>) getArguments().getSerializable("SelectedEntertainmentObjectList");
			if(mSelectedRegionalPackList!=null){
				// getAllAlacarteString overwrites alacartePackList, so the alacartePackList
				// argument survives only when this list is null.
				getAllAlacarteString(mSelectedRegionalPackList);
			}
			//Concatenate The Selected FreeMeraApna Pack With SubsList
			ArrayList<String> mfreeMeraApnaPacks = new ArrayList();
			// Free pack IDs are appended to the code list: "101,102" with free IDs 7 and 9 becomes
			// "101,102,7,9", and an empty list becomes "7,9".
			if(SelectedFreeMeraApnaObjectList!=null && SelectedFreeMeraApnaObjectList.size()>0){
				for(int i=0; i<SelectedFreeMeraApnaObjectList.size();i++){
					mfreeMeraApnaPacks.add(SelectedFreeMeraApnaObjectList.get(i).getOfferPackageDetailId()+"");
				}
				alacartePackList = TextUtils.isEmpty(alacartePackList) ? TextUtils.join(",", mfreeMeraApnaPacks) : alacartePackList +","+TextUtils.join(",", mfreeMeraApnaPacks);
			}
		}
	}
			/**
			 * Sorts the selected packs into display strings by their type code and rebuilds
			 * alacartePackList from every pack's ZT code. A type matching none of the five codes
			 * is left out of the display strings but still adds its code.
			 */
			private void getAllAlacarteString(ArrayList<OfferPackageDetail> mSelectedRegionalPackList) {
				ArrayList<String> regionalAlacartList1 = new ArrayList<String>();
				ArrayList<String> regionalAlacartList2 = new ArrayList<String>();
				ArrayList<String> entertainmentAlacartList = new ArrayList<String>();
				ArrayList<String> nonEntertainmentAlacartList = new ArrayList<String>();
				ArrayList<String> pickChannelAlacartList = new ArrayList<String>();
				for(int i =0; i<mSelectedRegionalPackList.size(); i++){
					// The checks are separate ifs, but the type codes are distinct, so each pack
					// lands in at most one display list.
					if(mSelectedRegionalPackList.get(i).getAlaCarteType().equalsIgnoreCase("RP")){
						regionalAlacartList1.add(mSelectedRegionalPackList.get(i).getOfferPackageName());
					}
					if(mSelectedRegionalPackList.get(i).getAlaCarteType().equalsIgnoreCase("EP")){
						regionalAlacartList2.add(mSelectedRegionalPackList.get(i).getOfferPackageName());
					}
					if(mSelectedRegionalPackList.get(i).getAlaCarteType().equalsIgnoreCase("NP")){
						entertainmentAlacartList.add(mSelectedRegionalPackList.get(i).getOfferPackageName());
					}
					if(mSelectedRegionalPackList.get(i).getAlaCarteType().equalsIgnoreCase("HR")){
						nonEntertainmentAlacartList.add(mSelectedRegionalPackList.get(i).getOfferPackageName());
					}
					if(mSelectedRegionalPackList.get(i).getAlaCarteType().equalsIgnoreCase("PB")){
						pickChannelAlacartList.add(mSelectedRegionalPackList.get(i).getOfferPackageName());
					}
				}
				// Type mapping: EP goes to entPacks, RP to regionalPacks, NP to alacartePacks, HR
				// to hDregionalPacks with a leading comma, and PB to pickChannelPacks.
				entPacks = TextUtils.join(",", regionalAlacartList2);
				regionalPacks = TextUtils.join(",", regionalAlacartList1);
				if(nonEntertainmentAlacartList.size()>0)
					hDregionalPacks=","+TextUtils.join(",", nonEntertainmentAlacartList);
				alacartePacks = TextUtils.join(",", entertainmentAlacartList);
				pickChannelPacks = TextUtils.join(",", pickChannelAlacartList);
				//***********set alacarte pack code list for submit order**********************//
				
				ArrayList<String> alaCarte = new ArrayList<String>();
				// Every pack contributes a code whatever its type, so three selected packs always
				// give three comma-separated codes.
				for(int i =0; i<mSelectedRegionalPackList.size(); i++){
					alaCarte.add(mSelectedRegionalPackList.get(i).getSwPackageCodeZT()+"");
				}
				alacartePackList = TextUtils.join(",", alaCarte);
			}

	@Override
	public void onResume() {
		super.onResume();
		// With SWITCH_APP 0 the fragment leaves itself on every resume; the toolbar title is still
		// set.
		if(ApplicationProperties.getInstance().SWITCH_APP==0)
			getFragmentManager().popBackStack();
		
		mBaseActivity.setToolbarContent("Payment Confirmation");
	}
	
	/**
	 * Asks the user to accept the server's payterm message; Yes submits in mode 1 and No only
	 * closes the dialog.
	 */
	private void showPaytermMsg(final PackageSwap packageSwap) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
		builder.setMessage(packageSwap.getPaytermMsg())
		       .setCancelable(true)
		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   dialog.cancel();
		        	   if(mBaseActivity.checkInternet()){
			        		bgFlag=1;
			        		int tempSubsSchemeIDForRenewal = 0;
							// Offer type "L" submits against the current scheme ID, all others
							// against the new scheme ID; the same rule is repeated in
							// ValidateFixedPayterm.
							if(rechargeOfferType.equalsIgnoreCase("L")){
								 tempSubsSchemeIDForRenewal = subscriberCurrentSchemeID;
							}else{
								tempSubsSchemeIDForRenewal=  subscriberSchemeID;
							}
							new PaymentDataTask().execute(tempSubsSchemeIDForRenewal);
							layoutContinue.isConsumeTouch=true;
							loadProgressBarBox.setVisibility(View.VISIBLE);							
						}else{
							mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
						}	
		           }
		       })
		       .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       })
		       ;
			AlertDialog alertDialog = builder.create();
			try {
				alertDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}	
		}	
	
	//******************GET FIXED PAYTERM AMOUNT **********************//
	class ValidateFixedPayterm extends AsyncTask<Double , Void, PackageSwap>{
		private boolean isError = false;
		private String errorStr;
		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
			layoutContinue.isConsumeTouch=true;
		}

		@Override
		protected PackageSwap doInBackground(Double... params) {
			RechargeService rechargeService = new RechargeService();
			String offerType ="";
			
			PackageSwap mValidateFixedPayterm=null;
			// The connectivity check runs on the background thread; when offline, the task reports
			// the network message and does not call the service.
			boolean isOnline=mBaseActivity.hasInternetWithRetry();
			
			if(!isOnline){
				isError=true;
				errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
				return null;
			}
			
				try {
					// Downgrades ("D") skip the service call and return null, which onPostExecute
					// treats as permission to submit.
					if(!rechargeProcessType.equalsIgnoreCase("D")){
						payTermAmnt=0.0;
						payTermAmnt=totalAmnt;
					if(rechargeOfferType.equalsIgnoreCase("L")){
						// payTermAmnt is a double, so the division keeps fractions: totalAmnt
						// 1200, paytermID 3, add-on 50 gives 1200/3+600 = 1000 for "L", and 400+50
						// = 450 otherwise.
						payTermAmnt = (payTermAmnt/paytermID)+(params[0]*12.0);
					}else{
						payTermAmnt = (payTermAmnt/paytermID)+params[0];
					}
					
					if(rechargeOfferType.equalsIgnoreCase("L")){
						offerType="AR";						
					}else{
						offerType="R";
					}
					// "L" offers are validated as type "AR" and the rest as "R", with a fixed last
					// argument of 9.
					mValidateFixedPayterm=rechargeService.validateFixedPayterm(smsID, langZoneID,alacartePackList, payTermAmnt, offerType,amntWishToPay,subscriberSchemeID,9);
					}
					return mValidateFixedPayterm;
				}catch(CustomException ce){
					isError=true;
					errorStr = ce.getMessage();
					return null;
				}catch(Exception ce){
					isError=true;
					errorStr = ce.getMessage();
					return null;
				}				
		}
		
		@SuppressWarnings("static-access")
		@Override
		protected void onPostExecute(PackageSwap result) {
			// The busy state is cleared before any alert, so the screen is usable behind the
			// message.
			loadProgressBarBox.setVisibility(View.GONE);				
			layoutContinue.isConsumeTouch=false;
			if(isError){
				mBaseActivity.showAlert(errorStr);
			}else{
				if(result != null){
					int tempSubsSchemeIDForRenewal =0;
					// With a required amount of 500 and a wish amount of 400: advance flag 0 shows
					// "Wish to pay amount should be Rs.500", flag 1 asks via showPaytermMsg, and
					// any other flag submits; a wish amount of 500 or more always submits.
					if((result.getAmountRequired()>amntWishToPay) && (result.getAdvanceRequest()==0.0)){
						mBaseActivity.showAlert("Wish to pay amount should be Rs."+result.getAmountRequired());
					}else if((amntWishToPay<result.getAmountRequired()) && (result.getAdvanceRequest()==1.0)){
						showPaytermMsg(result);
					}else {
							if(mBaseActivity.checkInternet()){
								bgFlag=1;
								if(rechargeOfferType.equalsIgnoreCase("L")){
						    		tempSubsSchemeIDForRenewal = subscriberCurrentSchemeID;
								}else{
									tempSubsSchemeIDForRenewal=  subscriberSchemeID;
								}
								new PaymentDataTask().execute(tempSubsSchemeIDForRenewal);
								layoutContinue.isConsumeTouch=true;
								loadProgressBarBox.setVisibility(View.VISIBLE);								
							}else{
								mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
							}	
					 }
				}else{
					if(mBaseActivity.checkInternet()){
						bgFlag=1;
						int tempSubsSchemeIDForRenewal =0;
						if(rechargeOfferType.equalsIgnoreCase("L")){
							tempSubsSchemeIDForRenewal = subscriberCurrentSchemeID;
						}else{
							tempSubsSchemeIDForRenewal=  subscriberSchemeID;
						}
						new PaymentDataTask().execute(tempSubsSchemeIDForRenewal);
						layoutContinue.isConsumeTouch=true;
						loadProgressBarBox.setVisibility(View.VISIBLE);						
					}else{
						mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
					}	
				}
			}
		}
	}
	
	
	//******************GET FIXED PAYTERM AMOUNT **********************//
	
	
	//******************SWAP PACKAGE**************************************//
	class SwapPackageDataTask extends AsyncTask<Integer, Void, ArrayList<PackageSwap>>{
		private String errorStr;
		private boolean isError = false;
		@Override
		protected ArrayList<PackageSwap> doInBackground(Integer... params) {
			RechargeService rechargeService = new RechargeService();
			try {				
				// The status sent is "D" for downgrades and "U" for everything else.
				String status ="U";
				if(rechargeProcessType.equalsIgnoreCase("D"))
					status="D";
				return rechargeService.getPackageSwap(smsID,subscriberSchemeID, langZoneID, alacartePackList, selectedAdditionalPackageList, status, params[0]);
			}catch(CustomException ce){
				isError=true;
				errorStr = ce.getMessage();
				return null;
			}catch(Exception ce){
				isError=true;
				errorStr = ce.getMessage();
				return null;
			}
		}
		
		@SuppressWarnings("static-access")
		@Override
		protected void onPostExecute(final ArrayList<PackageSwap> result) {
			// On error, fixedpaytermAmnt and amntWishToPay are left as they were and only the
			// message is shown.
			layoutContinue.isConsumeTouch=false;
			loadProgressBarBox.setVisibility(View.GONE);
			if(isError){
				mBaseActivity.showAlert(errorStr);
			}else{
				fixedpaytermAmnt=0.0;
				if(result!=null && result.size()>0){
					// Replace the swapped package codes in the selected alacarte list
					// Each whole code in the comma list is replaced by its swap code, once.
					String[] codes = alacartePackList.split(",", -1);
					for(int c=0;c<codes.length;c++){
						for(int i=0;i<result.size();i++){
							if(codes[c].equals(result.get(i).getPackageCode())){
								codes[c] = result.get(i).getSwapPackageCode();
								break;
							}
						}
					}
					alacartePackList = TextUtils.join(",", codes);
					
					// Only the first swap entry supplies the payterm charge and the validation
					// message.
					fixedpaytermAmnt=result.get(0).getTotalPayTermAddOnPrice();
					
					// When a message is present the user must confirm, and Yes goes straight to
					// validation without adding the charge to amntWishToPay; only the no-message
					// branch below adds it.
					if(!result.get(0).getValidateMessage().equalsIgnoreCase("")){
						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
						builder.setMessage(result.get(0).getValidateMessage())
						       .setCancelable(true)
						       .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						                dialog.cancel();
						                doPayment(fixedpaytermAmnt);
						           }
						       })
						       .setNegativeButton("No", new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						                dialog.cancel();
						           }
						       })
						       ;
							AlertDialog alertDialog = builder.create();
							try {
								alertDialog.show();
							} catch (Exception e) {
								e.printStackTrace();
							}							
					}else{// adds the fixed payterm amount to the amount to pay
							int tempAmout =0;
							if(rechargeOfferType.equalsIgnoreCase("L")){
								// With a wish amount of 400 and a charge of 25.5, "L" gives
								// 400+306 = 706, and other offers give 425.5 truncated to 425.
								tempAmout = (int) (amntWishToPay+(fixedpaytermAmnt*12.0));
							}else{
								tempAmout = (int) (amntWishToPay+fixedpaytermAmnt);
							}
							amntWishToPay=tempAmout;
							txtWishPay.setText(Integer.toString(amntWishToPay));
					}		
				}else{
					// fixedpaytermAmnt was reset to 0.0 above, so with no swap data the amount
					// stays the same and is only redisplayed.
					int tempAmout =0;
					if(rechargeOfferType.equalsIgnoreCase("L")){
						tempAmout = (int) (amntWishToPay+(fixedpaytermAmnt*12.0));
					}else{
						tempAmout = (int) (amntWishToPay+fixedpaytermAmnt);
					}
					amntWishToPay=tempAmout;
					txtWishPay.setText(Integer.toString(amntWishToPay));	
				}
			}
		}
	}
	//******************SWAP PACKAGE**************************************//	
	
	
	
	//Gets the recharge, upgrade, downgrade message or submits the request
	class PaymentDataTask extends AsyncTask<Integer, Void, String> {
		private boolean isError = false;
		private String errorStr;
		
		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
			layoutContinue.isConsumeTouch=true;
		}

		@Override
		protected String doInBackground(Integer... params) {
			String serviceResult="";
			if(bgFlag==0){
				try
				{
					RechargeService objRechargeService = new RechargeService();
					
					serviceResult = objRechargeService.getRechargeOfferMessage(smsID, subscriberSchemeID, langZoneID, subscriberCurrentSchemeID, amntWishToPay);
					// The non-greedy pattern removes each tag on its own, so "<b>Offer</b>"
					// becomes "Offer".
					serviceResult = serviceResult.replaceAll("\\<.*?>", "");
				}catch(CustomException ce){
					isError=true;
					errorStr = ce.getMessage();
				}
			}else if(bgFlag==1){
				// If reading the saved account number or password fails, both stay empty and are
				// sent that way.
				String userName="",password="";
				
				String mVersionName="";
				try {
					userName = SettingsServices.getAccNo(mContext);
				    password = SettingsServices.getPasswrd(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Integer isHd = 0;
				Integer operationMode = 0;
					
				Integer period=9;
				String periodText="9";
				String transType="TRADE_ODA_RU";
				String requestFor ="RECHARGE";
				
				// HS is rewritten to R on the field itself, so the branch selection below and
				// later runs see "R".
				if(rechargeProcessType.equalsIgnoreCase("HS"))
	            {  
					rechargeProcessType = "R";
		        }
				
				// The first matching branch wins; with none matching, the defaults TRADE_ODA_RU,
				// RECHARGE and 9 remain. A downgrade with an HD pack and recharge type "T" is
				// therefore sent as TITANIUM, not HDDOWNGRADE.
				if(isAdv){
					transType="ADV_REQUEST_DE";
					requestFor="RECHARGE";
					period = 9;
					periodText="9";
				}
				else if(rechargeProcessType.equals("D") && !Constant.ISHDPACK){
					period = 18;
					periodText="18";
					transType="TRADE_ODA_RD";
					requestFor ="DOWNGRADE";	
					if(Constant.STATUS == 2){
						period = 9;
						periodText="9";
					}
				}
				else if(rechargeProcessType.equals("R") && Constant.ISHDSUBS && Constant.ISHDPACK){
					transType="TRADE_ODA_RU";
					requestFor ="HDRECHARGE";
					period = 9;
					periodText="9";
				}
				else if(rechargeType.equalsIgnoreCase("T")){
					transType="TRADE_ODA_RU";
					requestFor ="TITANIUM";
					period = 9;
					periodText="9";
				}
				else if(rechargeProcessType.equals("D") && Constant.ISHDSUBS && Constant.ISHDPACK){
					transType="TRADE_ODA_RD";
					requestFor ="HDDOWNGRADE";
					period = 18;
					periodText="18";
					
					if(Constant.STATUS == 2) {
						period = 9;
						periodText="9";
					}
				} 
				
				
				int isHDsubscriber = Constant.ISHDSUBS?1:0; // change value incase of HD subs
				
				try {
					
					// The installed version name is sent with the request; if the package lookup
					// fails, "1.0.0" is sent.
					mVersionName = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0).versionName;
					
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					mVersionName = "1.0.0";
				}
				try {
					// The first element of the adapter's selected channel array becomes the
					// opt-out list; any exception leaves the previous value.
					if(channelAdapter!=null){
						String[]selectedPicks=channelAdapter.getSelectedChannelList();
						channelAdapter.getSelectPackList();
						selectedOptOutAlacartePackList= selectedPicks[0];						
					}						
				} catch (Exception e) {
					e.printStackTrace();
				}
				try{
					RechargeService mRechargeService=new RechargeService();
					// One trailing comma is trimmed, so "11,12," is sent as "11,12".
					if(selectedAdditionalPackageList.endsWith(","))
						selectedAdditionalPackageList= selectedAdditionalPackageList.substring(0, selectedAdditionalPackageList.length()-1);
					// Advance requests use their own call; otherwise a paytermID above 1 always
					// uses V6, and paytermID 1 uses V4 for "L" offers (after copying amntWishToPay
					// into totalAmnt) and V6 for the rest.
					if (isAdv) {
						return mRechargeService.submitAdvanceUpgradeDowngradeRequest(applicableOfferID, offerPackageID, smsID, LoginServices.getUserId(mContext), transType, vcno, params[0], langZoneID, selectedAdditionalPackageList, zonalPackID, alacartePackList, LoginServices.getUserType(mContext), isHDsubscriber,operationMode,mobileNo,mVersionName,LoginServices.getIMEINo(mContext),ApplicationProperties.getInstance().SWITCH_APP);									
					}else{					
							if(paytermID>1){
								return mRechargeService.submitRechagreRequestV6(applicableOfferID, offerPackageID, smsID, period, LoginServices.getUserId(mContext),amntWishToPay,isHd, transType, vcno, params[0], langZoneID, selectedAdditionalPackageList, zonalPackID, alacartePackList, tobeFreealaCarteID, tobeFreeAlacarteAmnt, rechargeProcessType, LoginServices.getUserType(mContext), periodText, isHDsubscriber,operationMode,mobileNo,0,requestFor,userName,password,mVersionName,LoginServices.getIMEINo(mContext),Constant.WINBACKSUBS,Constant.STATUS,ApplicationProperties.getInstance().SWITCH_APP,custAltMobileNo, paytermID,bonusPoint,(int)basePackPrice,0,0,totalAmnt,virtualPackID,selectedOptOutAlacartePackList);
							}
							else{
					 if(rechargeOfferType.equalsIgnoreCase("L")){
								totalAmnt=amntWishToPay;
								
								return mRechargeService.submitRechagreRequestV4(applicableOfferID, offerPackageID, smsID, period, LoginServices.getUserId(mContext),amntWishToPay,isHd, transType, vcno, params[0], langZoneID, selectedAdditionalPackageList, zonalPackID, alacartePackList, tobeFreealaCarteID, tobeFreeAlacarteAmnt, rechargeProcessType, LoginServices.getUserType(mContext), periodText, isHDsubscriber,operationMode,mobileNo,0,requestFor,userName,password,mVersionName,LoginServices.getIMEINo(mContext),Constant.WINBACKSUBS,Constant.STATUS,ApplicationProperties.getInstance().SWITCH_APP,custAltMobileNo, paytermID,bonusPoint,(int)basePackPrice,isEMIChecked, isAnuualPackSub,totalAmnt);
						}else{		
							return mRechargeService.submitRechagreRequestV6(applicableOfferID, offerPackageID, smsID, period, LoginServices.getUserId(mContext),amntWishToPay,isHd, transType, vcno, params[0], langZoneID, selectedAdditionalPackageList, zonalPackID, alacartePackList, tobeFreealaCarteID, tobeFreeAlacarteAmnt, rechargeProcessType, LoginServices.getUserType(mContext), periodText, isHDsubscriber,operationMode,mobileNo,0,requestFor,userName,password,mVersionName,LoginServices.getIMEINo(mContext),Constant.WINBACKSUBS,Constant.STATUS,ApplicationProperties.getInstance().SWITCH_APP,custAltMobileNo, paytermID,bonusPoint,(int)basePackPrice,0,0,totalAmnt,virtualPackID,selectedOptOutAlacartePackList);
							}
							}
					}
					
				}catch(CustomException ce){
					Log.d("submitRechagreRequest","CustomException: "+ce.getMessage());
					isError=true;
					errorStr = ce.getMessage();
				}
				catch(Exception ce){
					isError=true;
					errorStr = ce.getMessage();
				}
			}
			
			// Reached in mode 1 only after an exception, and in mode 0 always; on error the
			// returned text is "" and onPostExecute shows errorStr instead.
			return serviceResult;
		}
		
		@Override
		protected void onPostExecute(String result) {
			String finalText="", billDate="", nextRechargeDate="";
			
			// Errors from either mode get a non-cancelable dialog that only closes.
			if(isError){
				AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
				builder.setMessage(errorStr)
				       .setCancelable(false)
				       .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				           public void onClick(DialogInterface dialog, int id) {
				                dialog.cancel();
				           }
				       })
				       ;
					AlertDialog alertDialog = builder.create();
					try {
						alertDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}	
				
			}else{
				//Show next recharge date
				if(bgFlag==0){
					// The offer text and date are used only when the result splits into exactly
					// two parts; otherwise both stay "" and the offer block is hidden.
					String[] arr = result.split("\\|");
					if(arr.length==2){
						
						billDate = arr[0];
						nextRechargeDate = arr[1];
						
						try {
							// The date is read month first with a 12-hour clock and shown day
							// first; a parse failure leaves the date view unchanged.
							Date updateDate = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).parse(nextRechargeDate);
							 SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
							txtNextRechargeDate.setText(""+displayFormat.format(updateDate));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						
						
					}
					
					// Show the offer message block only when a message was returned
					if(!billDate.equalsIgnoreCase("")) {
						
						View offerMsgBlock = (LinearLayout)mView.findViewById(R.id.offerMsgBlock);
						offerMsgBlock.setVisibility(View.VISIBLE);
						
						TextView txtOfferForU = (TextView)mView.findViewById(R.id.txtOfferForU);
						txtOfferForU.setText(billDate);						
					} else {
						View offerMsgBlock = (LinearLayout)mView.findViewById(R.id.offerMsgBlock);
						offerMsgBlock.setVisibility(View.GONE);
					}
					
					
				}else if(bgFlag==1){
					
					// Without a pipe the whole result serves as both code and message; code "1"
					// keeps the message part as ticketNoResult for the balance step.
					String[] arr = result.split("\\|");
					String m_result_code = arr[0];
					String m_result_msg = arr.length > 1 ? arr[1] : arr[0];
					if(m_result_code.equals("1")){
						ticketNoResult=m_result_msg;
						new GetAccountBalanceTask().execute();
					}else if(m_result_msg.toLowerCase().contains("old version")){
						Intent iLogin = new Intent(mBaseActivity, ApplicationUpdate.class);
						startActivity(iLogin);
						getFragmentManager().popBackStack();
					}
					else if(m_result_msg.contains("Insufficient fund"))
	            	{
						// m_result_msg comes from the pipe split, so indexOf returns -1 and
						// substring(0) passes the whole message to the balance alert.
						finalText=m_result_msg.substring(m_result_msg.indexOf("|")+1);
						mBaseActivity.showAlertCheckBal(finalText);
	            	}
					else{
						mBaseActivity.showAlert(m_result_msg);
					}	
				}
			}
			
			// The busy state is cleared for both modes and for errors; a successful submit then
			// shows the progress box again through GetAccountBalanceTask.
			layoutContinue.isConsumeTouch=false;
			loadProgressBarBox.setVisibility(View.GONE);
		}			
	}	
	

	/**
	 * Runs after a successful submit to show the saved submit result, adding the wallet balance
	 * when it can be fetched.
	 */
	class GetAccountBalanceTask extends AsyncTask<String, Void, ArrayList<EntityAccountBalanceInfo>>{
		
		private boolean isError = false;
		private String errorStr;
		ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<EntityAccountBalanceInfo> doInBackground(String... params) {
			EprsServiceHelper objCustCredResp = new EprsServiceHelper();
			
			ArrayList<EntityAccountBalanceInfo> serviceResult = null;
		
			try
			{
				// Balance check type 1 for the logged-in user ID.
				serviceResult =objCustCredResp.getEprsBalanceDetails(1, LoginServices.getUserId(mBaseActivity)); //(BalanceCheckType, UserID)
			}
			catch(CustomException ce){
				isError = true;
				errorStr = ce.getMessage();				
			}catch(Exception e){
				isError = true;
				errorStr = e.getMessage();
			}

			return serviceResult;
		}
		
		@Override
		protected void onPostExecute(ArrayList<EntityAccountBalanceInfo> result) {
			// A failed balance lookup still shows the submit result, just without a balance line.
			if(isError){
				mBaseActivity.showAlertFragmentFinish(ticketNoResult);
			}else{
				// The wallet balance is the third entry of the result
				if(result!=null && result.size()>2){
					mBaseActivity.showAlertFragmentFinish(ticketNoResult + "\n"+"Remaining Balance In Wallet: RS "+result.get(2).getAccountBalance());					
				}else{
					mBaseActivity.showAlertFragmentFinish(ticketNoResult);		
				}
			}	
			// Only the progress box is reset here; layoutContinue was already released by
			// PaymentDataTask.
			loadProgressBarBox.setVisibility(View.GONE);
		}
		
	}

}

/*
 * Shows a payment confirmation screen for a package recharge and submits the recharge. The
 * fragment's arguments are copied into fields, and package lists are grouped by type into display
 * strings. A comma-separated code list, alaCartePackList, is assembled; FetchSwapsTask then swaps
 * codes in it and adds any add-on price to the wish-to-pay amount. On creation, SubmitRechargeTask
 * in requestMode 0 fetches an offer message and the next recharge date. The continue button calls
 * submitPayment, which validates the fixed payterm first for non-D processes and then runs
 * SubmitRechargeTask in requestMode 1. A successful submit fetches the wallet balance, and
 * requestMode, alaCartePackList, addOnPrice and wishToPayAmount are shared fields rewritten along
 * this path, so the order of steps matters.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.ChannelPickAdapter;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppSession;
import app.config2.ChannelIds;
import app.session.PackageSwapService;
import app.session.PinStore;
import app.session.PreferenceReader;
import app.util.DialogHelper2;
import app.util.ListViewSizer;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceRequest;
import in.evrolor.model.EntityAccountBalanceResponse;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.RechargeOfferMsg.RechargeOfferMsgRequest;
import in.evrolor.model.RechargeOfferMsg.RechargeOfferMsgResponse;
import in.evrolor.model.ValidateFixPayment.ValidateFixPaymentRequest;
import in.evrolor.model.ValidateFixPayment.ValidateFixPaymentResponse;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Must be hosted by a BaseDashboardActivity, since onAttach and onCreate cast the host to it.
 * rootView is kept after the first onCreateView, so returning to the fragment reuses the bound
 * views and does not repeat the start-up requests.
 */
public class PackageConfirmFragment extends BaseFragment 
{
	private View rootView;
	private BaseDashboardActivity activity;
	private Context ctx;
	private SessionManager prefsHelper;
	/**
	 * Read once in onCreateView through SessionManager and handed to the DishApiClient
	 * constructor.
	 */
	private String key;
	/**
	 * Used only by SubmitRechargeTask in requestMode 1. It is created in onCreateView right after
	 * bindViews, before the continue button can be pressed.
	 */
	DishApiClient reChargeService;
	
	private LinearLayout nextRechargeLayout;
	private LinearLayout taxLayout;
	private TextView taxText;
	private ListView freeApnaList;
	/**
	 * Stays null when no free pack list argument exists; SubmitRechargeTask checks it before
	 * reading the user's free channel picks.
	 */
	ChannelPickAdapter freeApnaAdapter = null;
	private LinearLayout freeApnaLayout,freeApnaTaxDummyLayout;
	private TextView basePackText,langZoneText,regionalPack1Text,regionalPack2Text;
	private TextView regionalPacksText,entertainmentPacksText,alaCartePacksText;
	private TextView pickChannelPacksText,optionalAlaCartePacksText;
	public TextView nextRechargeDateText;
	private int subscriberSchemeId, virtualPackId, subscriberCurrentSchemeId, langZoneId,zonalPackId, applicableOfferId;
	private ScreenLinearLayout continueLayout;
	private LinearLayout progressBox;
	/**
	 * wishToPayAmount is an int, so adding a fractional addOnPrice with += truncates the result;
	 * see FetchSwapsTask.onPostExecute.
	 */
	private int totalAmount, wishToPayAmount, offerPackageId;
	private String subscriberSchemeName, langZoneName, selectedOptionalAlaCarteName = "", regionalPackName1, regionalPackName2;
	/**
	 * alaCartePackList is the comma-separated code list sent to the swap, validation and submit
	 * calls. It starts from the arguments, is rebuilt from the entertainment list, gets free pack
	 * IDs appended, and is then rewritten with swap codes.
	 */
	private String additionalPackList, selectedOptionalAlacarte, rechargeProcessType, rechargeType,alaCartePackList = "",vcNumber = "",mobileNumber = "";
	private ArrayList<OfferPackageDetail> freeApnaObjectList;
	private ArrayList<OfferPackageDetail> entertainmentObjectList;
	/**
	 * The value "L" makes the add-on price count twelve times in both the payable and wish-to-pay
	 * sums, and makes the validation process "AR".
	 */
	private String rechargeOfferType = "";
	private String custMobileNo = ""; 
	private String successMessage = ""; 
	private String stateText = "";
	private String pendingText = "";
	private String nationalPackNames = "",entertainmentPackNames = "",pbPackNames= "",regionalPackNames= "",hrPackNames= "",extraText = "";			
	/**
	 * requestMode chooses what SubmitRechargeTask does: 0 fetches the offer message and next
	 * recharge date, and 1 submits the recharge. A taxDisplayFlag of 1 shows the tax row with
	 * taxMessage.
	 */
	private int requestMode = 0,taxDisplayFlag=0;
	private String tobeFreeAlacarteId = "";
	/**
	 * payTermId defaults to 1 when the argument is missing and divides totalAmount in
	 * submitPayment.
	 */
	private int tobeFreeAlacarteAmount = 0,payTermId = 1,bonusPoints=0,bizOperationType=0,emiChecked=0,annualPackSub=0,smsID=0;
	private double basePackPrice = 0;
	private boolean isAdvance;
	private double totalPayableAmount = 0;
	TextView wishToPayText;
	private String taxMessage="";
	private String freeApnaSelection="";
	/**
	 * Set by FetchSwapsTask from the first swap entry and reset to 0 before each result is
	 * applied. It is passed to submitPayment by both the continue button and the swap prompt.
	 */
	private double addOnPrice=0.00;

	public PackageConfirmFragment() {
		// Empty constructor required for fragment subclasses
	}



	/**
	 * Groups package names by alaCarteType: RP, EP, NP, HR and PB each fill their own list. For
	 * example, RP "A" and HR "B" give regionalPackNames "A" and hrPackNames ",B", which are shown
	 * together as "A,B". hrPackNames gets its leading comma only when HR entries exist; otherwise
	 * it keeps its previous value. A null alaCarteType throws.
	 */
	private void splitPackagesByType(ArrayList<OfferPackageDetail> packageDetailList)
	{


			ArrayList<String> regionalPacks = new ArrayList<String>();
			ArrayList<String> entertainmentPacks = new ArrayList<String>();
			ArrayList<String> nationalPacks = new ArrayList<String>();
			ArrayList<String> hrPacks = new ArrayList<String>();
			ArrayList<String> pbPacks = new ArrayList<String>();
			for (int i = 0; i < packageDetailList.size(); i++) {

				if (packageDetailList.get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
					regionalPacks.add(packageDetailList.get(i).getOfferPackageName());
				}

				if (packageDetailList.get(i).getAlaCarteType().equalsIgnoreCase("EP")) {
					entertainmentPacks.add(packageDetailList.get(i).getOfferPackageName());
				}
				if (packageDetailList.get(i).getAlaCarteType().equalsIgnoreCase("NP")) {
					nationalPacks.add(
							packageDetailList.get(i).getOfferPackageName());
				}
				if (packageDetailList.get(i).getAlaCarteType().equalsIgnoreCase("HR")) {
					hrPacks.add(
							packageDetailList.get(i).getOfferPackageName());
				}
				if (packageDetailList.get(i).getAlaCarteType().equalsIgnoreCase("PB")) {
					pbPacks.add(
							packageDetailList.get(i).getOfferPackageName());
				}
			}
			entertainmentPackNames = TextUtils.join(",", entertainmentPacks);
			regionalPackNames = TextUtils.join(",", regionalPacks);
			if (hrPacks.size()>0) {
				hrPackNames = "," +TextUtils.join(",", hrPacks);
			}
			nationalPackNames = TextUtils.join(",", nationalPacks);
			pbPackNames = TextUtils.join(",", pbPacks);
			// Replaces the bundle's alaCartePackList with each entry's switch code, in list order.
			// The list therefore covers every entry, including types outside the five grouped
			// above.
			ArrayList<String> pList = new ArrayList<String>();
			for (int j = 0; j < packageDetailList.size(); j++) {
				pList.add(""+packageDetailList.get(j).getSwPackageCodeZT());    
			}
			alaCartePackList = TextUtils.join(",", pList);
	}


	//INITIALIZE VIEWS 
	private void bindViews(View rootView)
	{
		// Views are looked up before readArguments runs, because readArguments sets the visibility
		// of the free pack views. populateViews then fills the text from the fields that
		// readArguments set.
		ctx = activity;
		continueLayout = (ScreenLinearLayout) rootView.findViewById(R.id.layoutContinue);
		basePackText = (TextView) rootView.findViewById(R.id.txtBasePack);
		langZoneText = (TextView) rootView.findViewById(R.id.txtLangZone);
		wishToPayText = (TextView) rootView.findViewById(R.id.txtWishPay);
		regionalPack1Text = (TextView) rootView.findViewById(R.id.txtRegionalPack1);
		regionalPack2Text = (TextView) rootView.findViewById(R.id.txtRegionalPack2);
		regionalPacksText = (TextView) rootView.findViewById(R.id.txtRegionalPacks);
		entertainmentPacksText = (TextView) rootView.findViewById(R.id.txtEntertainmentPacks);
		alaCartePacksText = (TextView) rootView.findViewById(R.id.txtAlacartePacks);
		pickChannelPacksText = (TextView) rootView.findViewById(R.id.txtPickChannelPacks);
		optionalAlaCartePacksText = (TextView) rootView.findViewById(R.id.txtoptionalAlacartePacks);
		nextRechargeDateText = (TextView) rootView.findViewById(R.id.txtNextRechargeDate);
		progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
		nextRechargeLayout = (LinearLayout) rootView.findViewById(R.id.layoutNextRecharge);
		taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
		taxText = (TextView) rootView.findViewById(R.id.txtTaxLabel);

		freeApnaList = (ListView)rootView.findViewById(R.id.listFreeMeraApnaPacks);
		freeApnaTaxDummyLayout = (LinearLayout)rootView.findViewById(R.id.layoutTaxdummy);
		freeApnaLayout = (LinearLayout)rootView.findViewById(R.id.layoutFreeMeraApnaPacks);

		// readArguments must run before populateViews and before FetchSwapsTask starts, since both
		// use the fields it fills, including alaCartePackList.
		readArguments();
		populateViews();
		//NEXT ACTION
		Button continueButton = (Button) rootView.findViewById(R.id.btnOKConfrm);
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				submitPayment(addOnPrice);
			}
		});
		// The optional pack is parsed to an int for the swap request. A null or non-numeric
		// argument throws NumberFormatException here, and the value falls back to 0.
		int optionalPack = 0;
		try {
			optionalPack = Integer.parseInt(selectedOptionalAlacarte);
		} catch (Exception e) {
			e.printStackTrace();
			optionalPack = 0;
		}
		// The swap lookup starts as soon as the views exist. The touch flag and the progress box
		// stay raised until its onPostExecute runs.
		if (activity.checkInternet()) {     

			new FetchSwapsTask().execute(optionalPack);
			continueLayout.isConsumeTouch = true;
			progressBox.setVisibility(View.VISIBLE);
		}
		else {
			activity.showAlert(getString(R.string.validation_communication_failure));
		}

		//HANDLE CANCEL ACTION
		Button cancelButton = (Button) rootView.findViewById(R.id.btnCancelConfrm);
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel only leaves the screen; no request is sent.
				activity.getSupportFragmentManager().popBackStack();
			}
		});
	}

	//POPULATE VIEWS WITH INCOMING DATA
	private void populateViews()
	{
		// When pageCount is 2, the first regional pack name replaces the names grouped from the
		// entertainment list, and its own row shows a dash.
		if(AppSession.getInstance().pageCount== 2)
		{
			regionalPackNames = regionalPackName1;
			regionalPackName1=  "-";
		}

		basePackText.setText(subscriberSchemeName);
		langZoneText.setText(langZoneName);
		regionalPack1Text.setText(regionalPackName1);
		regionalPack2Text.setText(regionalPackName2);
		if(selectedOptionalAlaCarteName!=null)
		{
			// The optional à la carte name is rendered with Html.fromHtml, so any markup in it is
			// interpreted rather than shown as raw text.
			optionalAlaCartePacksText.setText(Html.fromHtml(selectedOptionalAlaCarteName));
		}
		regionalPacksText.setText(regionalPackNames+hrPackNames);
		entertainmentPacksText.setText(entertainmentPackNames);
		alaCartePacksText.setText(nationalPackNames);
		pickChannelPacksText.setText(pbPackNames);
		// Shows the amount as received. FetchSwapsTask may raise it later and updates this text
		// itself.
		wishToPayText.setText(""+wishToPayAmount);
		if(taxDisplayFlag==1)
		{
			taxLayout.setVisibility(View.VISIBLE);
			taxText.setText(""+taxMessage);
		}
		else
		{
			taxLayout.setVisibility(View.GONE);
			taxText.setText("");
		}
		if(freeApnaObjectList!=null){
			// The adapter is kept in freeApnaAdapter so that SubmitRechargeTask can read the
			// selected free channels at submit time.
			freeApnaAdapter = new ChannelPickAdapter(activity, freeApnaObjectList);
			freeApnaList.setAdapter(freeApnaAdapter);
			ListViewSizer.fitHeightToContent(freeApnaList);
		}
	}

	/**
	 * Copies the bundle into fields; with no arguments, every field keeps its initial value.
	 * Missing int keys become 0, except paytermID, which becomes 1.
	 */
	private void readArguments() 
	{
		if(getArguments()!=null)
		{
			smsID = getArguments().getInt("smsID",0);
			vcNumber = getArguments().getString("vcno");
			subscriberSchemeId=getArguments().getInt("subscriberSchemeID",0);   
			virtualPackId=getArguments().getInt("virtualPackID",0);   
			subscriberSchemeName =  getArguments().getString("subscriberSchemeName");
			subscriberCurrentSchemeId = getArguments().getInt("subscriberCurrentSchemeID",0);
			langZoneId=getArguments().getInt("langZoneID",0);
			langZoneName =  getArguments().getString("langZoneName");
			selectedOptionalAlaCarteName  = getArguments().getString("selectedOptionalAlacarteName");
			offerPackageId = getArguments().getInt("offerPackageID",0);  
			zonalPackId = getArguments().getInt("zonalPackID",0);
			applicableOfferId = getArguments().getInt("applicableOfferID",0);
			additionalPackList =getArguments().getString("selectedAdditionalPackageList");
			selectedOptionalAlacarte = getArguments().getString("selectedOptionalAlacarte");
			rechargeProcessType = getArguments().getString("rechargeProcessType");
			rechargeType = getArguments().getString("rechargeType");
			totalAmount = getArguments().getInt("totalAmnt",0);
			wishToPayAmount = getArguments().getInt("amntWishToPay",0);
			alaCartePackList  = getArguments().getString("alacartePackList");
			regionalPackName1  = getArguments().getString("regionalPackName1");
			regionalPackName2  = getArguments().getString("regionalPackName2");
			custMobileNo  = getArguments().getString("custMobileNo");
			rechargeOfferType = getArguments().getString("rechargeOfferType", "");
			tobeFreeAlacarteId = getArguments().getString("tobeFreeAlacarteId");
			tobeFreeAlacarteAmount = getArguments().getInt("tobeFreeAlacarteAmnt",0);
			basePackPrice = getArguments().getDouble("BasePackPrice",0.0);
			bonusPoints = getArguments().getInt("bonusPoint",0);
			payTermId = getArguments().getInt("paytermID",1);
			isAdvance = getArguments().getBoolean("isAdv",false);
			bizOperationType =getArguments().getInt("bizOperationType",0);
			emiChecked =getArguments().getInt("isEMIChecked",0);
			annualPackSub =getArguments().getInt("isAnuualPackSub",0);
			taxMessage = getArguments().getString("taxMessage","");
			taxDisplayFlag = getArguments().getInt("isTAXDisplayFlag",0);
			// rechargeProcessType must be present, because it is dereferenced here. The mobile
			// number is read only for D processes or advance recharges and stays empty otherwise.
			if(rechargeProcessType.equalsIgnoreCase("D") || isAdvance){
				mobileNumber = getArguments().getString("mobileNo");
			}
			freeApnaObjectList =(ArrayList<OfferPackageDetail>) getArguments().getSerializable("SelectedFreeMeraApnaObjectList");
			try {

				// Free pack rows are shown only for a non-empty list, and hidden for an empty or
				// absent one.
				if (freeApnaObjectList!=null ) {
					if (freeApnaObjectList.size()>0){
						freeApnaTaxDummyLayout.setVisibility(View.VISIBLE);
						freeApnaLayout.setVisibility(View.VISIBLE);
						freeApnaList.setVisibility(View.VISIBLE);
					}else{
						freeApnaTaxDummyLayout.setVisibility(View.GONE);
						freeApnaLayout.setVisibility(View.GONE);
						freeApnaList.setVisibility(View.GONE);
					}

				}else {
					freeApnaTaxDummyLayout.setVisibility(View.GONE);
					freeApnaLayout.setVisibility(View.GONE);
					freeApnaList.setVisibility(View.GONE);
				}

			}catch (Exception e){
				e.printStackTrace();
			}

			// When present, the entertainment list replaces alaCartePackList with its codes; when
			// absent, the bundle's list is kept.
			ArrayList<OfferPackageDetail> packageDetailList =(ArrayList<OfferPackageDetail>) getArguments().getSerializable("SelectedEntertainmentObjectList");
			entertainmentObjectList = packageDetailList;

			if(  entertainmentObjectList != null){
				splitPackagesByType(entertainmentObjectList);
			}

			ArrayList<String> pList2 = new ArrayList<String>();

			// Free pack detail IDs are appended after the existing codes. For example, "11,12"
			// with IDs 7 and 8 becomes "11,12,7,8".
			if (freeApnaObjectList != null && freeApnaObjectList.size()>0){
				for (int j = 0; j < freeApnaObjectList.size(); j++) {
					pList2.add(""+freeApnaObjectList.get(j).getOfferPackageDetailId());
				}
				alaCartePackList+=","+TextUtils.join(",", pList2);
			}
		}
	}

	// .................................FETCH SWAPS..................................................
	class FetchSwapsTask extends AsyncTask<Integer, Void, ArrayList<PackageSwap>>{

		/**
		 * Looks up replacement codes for the package list off the UI thread. Errors are stored in
		 * these fields so that onPostExecute, which runs on the UI thread, can show them.
		 */
		private String errorMessage;
		private boolean hasError = false;

		@Override
		protected ArrayList<PackageSwap> doInBackground(Integer... params) {

			PackageSwapService swapSvc = new PackageSwapService();
			try {

				// The swap query flag is "D" for a D process, compared without regard to case, and
				// "U" for anything else.
				String flag = "U";
				if ( rechargeProcessType.equalsIgnoreCase("D"))
				{
					flag ="D";
				}
				// params[0] is the optional pack parsed in bindViews.
				ArrayList<PackageSwap> swapList = swapSvc.fetchPackageSwaps(smsID, subscriberSchemeId, langZoneId,
						alaCartePackList,additionalPackList,flag, params[0]);
				return swapList;

			}
			catch (CustomException ce) {
				hasError = true; errorMessage = ce.getMessage();
			}
			catch (Exception ex) {
				hasError = true; errorMessage = ex.getMessage();
			}

			// Null is returned only after an error; onPostExecute checks hasError before it reads
			// the list.
			return null;
		}
		@Override
		protected void onPostExecute(ArrayList<PackageSwap> swapList) {
			// Progress and the touch flag are lowered on both the error path and the success path.
			continueLayout.isConsumeTouch = false;
			progressBox.setVisibility(View.GONE);
			
			if (hasError) {
				activity.showAlert(errorMessage);
			}
			else {
				// addOnPrice is reset so that an empty result leaves the wish-to-pay amount
				// unchanged below.
				addOnPrice=0.00;
				if (swapList != null && swapList.size() > 0) {
					// for swap packages
				for (int j=0; j<swapList.size(); j++) { // replace old package codes with the new ones
					String[] codes = alaCartePackList.split(",", -1);
					for (int k = 0; k < codes.length; k++) {
						if (codes[k].trim().equals("" + swapList.get(j).getPackageCode())) {
							codes[k] = "" + swapList.get(j).getSwapPackageCode();
						}
					}
					alaCartePackList = TextUtils.join(",", codes);
				}
				
					  // Only the first entry supplies the add-on price and the validation message,
					  // and that message must not be null.
					  addOnPrice = swapList.get(0).getTotalPayTermAddOnPrice();
					  // A non-empty message asks the user first. Yes goes straight to
					  // submitPayment with the add-on price, and the wish-to-pay amount is not
					  // raised on that path.
					  if(!swapList.get(0).getValidateMessage().equalsIgnoreCase("")){
						    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				    		builder.setMessage(swapList.get(0).getValidateMessage())
				    		.setCancelable(true)
				    		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				    			public void onClick(DialogInterface dialog, int id) {
				    				dialog.cancel();
				    				submitPayment(addOnPrice);

				    			}
				    		})
				    		.setNegativeButton("No", new DialogInterface.OnClickListener() {

				    			public void onClick(DialogInterface dialog, int id) {
				    				dialog.cancel();
				    			}
				    		});


				    		AlertDialog alertDialog = builder.create();
				    		try {
				    			alertDialog.show();
				    		} catch (Exception e) {
				    			e.printStackTrace();
				    		}


					  }else{

							  // The add-on counts twelve times for offer type L and once
							  // otherwise. Because temp is an int, += narrows the sum: 500 plus 12
							  // × 10.5 gives 626, and 500 plus 10.5 gives 510.
							  int temp = wishToPayAmount;
					  		  if(rechargeOfferType.equalsIgnoreCase("L")){
					  			  temp += (12*addOnPrice);
					  		  }
					  		  else{
					  			  temp += addOnPrice;
					  		  }
					  		  wishToPayAmount = temp;
						 	  wishToPayText.setText(Integer.toString(wishToPayAmount));

					  }

				} else {


					// Same arithmetic for a null or empty swap list. Here addOnPrice is 0, so the
					// amount stays the same and only the text is refreshed.
					int temp = wishToPayAmount;
					if(rechargeOfferType.equalsIgnoreCase("L")){
						temp += (12*addOnPrice);
					}
					else{
						temp += addOnPrice;
					}
				    wishToPayAmount = temp;
				    wishToPayText.setText(Integer.toString(wishToPayAmount));



				}
			}
		}
	}
	
	// .................................FETCH RECHARGE OFFER..........................................
	String rechargeOfferResult = "";
	/** The progress box from the worker thread of SubmitRechargeTask. */
	private void setProgress(int visibility) {
		// runOnUiThread makes this call usable from any thread; the visibility value is captured
		// by the lambda.
		activity.runOnUiThread(() -> progressBox.setVisibility(visibility));
	}

	/**
	 * Returns the offer text the server sent. Otherwise it returns the field's previous value,
	 * because the field is written only for error code 0 with a non-null result. blockingSubscribe
	 * holds the calling worker thread until the stream ends, so any write happens before the
	 * return.
	 */
	private String fetchRechargeOffer(int smsID, int subscriberSchemeID, int langZoneID, int currentSubscriberSchemeID, int wishToPayAmount )
	{
		final com.google.gson.Gson jm = new com.google.gson.Gson();
		setProgress(View.VISIBLE);

		// Every ID and the amount are sent as strings.
		RechargeOfferMsgRequest oRechargeOfferRequest  = new RechargeOfferMsgRequest();
		oRechargeOfferRequest.setSmsID(""+ smsID);
		oRechargeOfferRequest.setNewSchemeID(""+ subscriberSchemeID);
		oRechargeOfferRequest.setZoneID(""+  langZoneID);
		oRechargeOfferRequest.setCurrentSchemeID(""+  currentSubscriberSchemeID);
		oRechargeOfferRequest.setWishToPayAmount(""+  wishToPayAmount);

		// The request JSON goes through desENC and is wrapped in EncodedRequestt. The response
		// text goes back through desDC before Gson parses it; the balance and validation calls
		// below work the same way.
		String objJSON = jm.toJson(oRechargeOfferRequest);
		String desString = new AY().desENC(objJSON);

		// Creating a POJO(Json Encryption)Object
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(desString); 

		ApiClientFactory.createApiClientWithSvc(activity)
		.create(TradeAppService.class).getRechargeOfferMessage(requestt)
		.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).blockingSubscribe(new io.reactivex.Observer<String>() {

			@Override
			public void onComplete() 
			{
				// Progress is hidden on completion, on each response and on error, so it clears
				// however the call ends.
				if(activity!= null )
				{
					setProgress(View.GONE); 
				}
			}

			@Override
			public void onNext(String responseText)
			{
				try {
					if(activity!= null )
					{
						setProgress(View.GONE);
						String responseString = "";
						responseString = new String(new AY().desDC(responseText));
						RechargeOfferMsgResponse responseObj = jm.fromJson(responseString, RechargeOfferMsgResponse.class);

						if (responseObj != null) 
						{
							if (responseObj.getErrorCode() == 0) // process success 
							{
								if (responseObj.getResult() != null) // got offer result
								{
									rechargeOfferResult = responseObj.getResult();
								}

							}

						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Throwable t) 
			{
				if(activity!= null )
				{
					setProgress(View.GONE); 
				}
			}
			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) 
			{
			}});
		return rechargeOfferResult;
	}
	/**
	 * For non-D processes, payable is totalAmount / payTermId plus the add-on, which counts twelve
	 * times for type L. With totalAmount 1200, payTermId 12 and add-on 10, this is 100 + 120 = 220
	 * for L and 110 otherwise. The dividend is a double, so nothing is rounded, and a payTermId of
	 * 0 yields Infinity instead of throwing. D processes skip validation and submit in requestMode
	 * 1 with the new scheme ID.
	 */
	protected void submitPayment(double addOnPrice) {
		try {
			if(!rechargeProcessType.equalsIgnoreCase("D"))
			{
				 totalPayableAmount = 0;

				 totalPayableAmount = totalAmount;
				
				 if(rechargeOfferType.equalsIgnoreCase("L"))
					 totalPayableAmount =(totalPayableAmount /payTermId) + 12*addOnPrice;
				 else
					 totalPayableAmount = (totalPayableAmount /payTermId) +addOnPrice;	 
				 
				if(rechargeOfferType.equalsIgnoreCase("L")){
					// Process code is "AR" for type L and "R" otherwise. langZoneId fills the
					// second parameter, and 9 is the payment mode.
					validateFixPayment(smsID, langZoneId, alaCartePackList,totalPayableAmount,"AR",wishToPayAmount,subscriberSchemeId,9);
				}else{
					validateFixPayment(smsID, langZoneId, alaCartePackList,totalPayableAmount,"R",wishToPayAmount,subscriberSchemeId,9);
				}
			} else {
				// requestMode must be set before execute, because the task reads it in both
				// doInBackground and onPostExecute.
				requestMode = 1;
				new SubmitRechargeTask().execute(subscriberSchemeId);
				continueLayout.isConsumeTouch = true;
				progressBox.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Activity hostActivity) {
		super.onAttach(hostActivity);
		// Both this callback and onCreate set activity from getActivity. A host of any other type
		// throws ClassCastException here.
		activity = (BaseDashboardActivity) getActivity();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated and bound only once. Later calls return the cached rootView without
		// starting the requests again.
		if(rootView == null)
		{
			//SET CURRENT VIEW
			rootView = inflater.inflate(R.layout.package_confirmation, container, false);

			bindViews(rootView);
			
			prefsHelper = SessionManager.obtain(activity);
			// The key is read through SessionManager under the name PrefKeys.a() returns, or under
			// an empty name if that is null.
			String encryptedKey = prefsHelper.getDecryptedString(PrefKeys.a() != null ? PrefKeys.a() : "");
			key = encryptedKey;
			//Init service
			reChargeService = new DishApiClient(activity, key);	
			// Advance recharges skip the offer request and hide the next recharge row.
			if(!isAdvance)
			{
				//Task: get regular package recharge offer MSG, nextRechargeDate
				if ( activity.checkInternet() ) {     

					// Mode 0 ignores the task argument, so 0 is passed.
					requestMode = 0;     
					new SubmitRechargeTask().execute(0);
					continueLayout.isConsumeTouch=true;
					progressBox.setVisibility(View.VISIBLE);
				}
				else {
					activity.showAlert(getResources().getString(R.string.msg_no_Internet));
				}
			}
			else
			{
				nextRechargeLayout.setVisibility(View.GONE);
			}
		}
		return rootView;
	}
	//------------- SUBMIT RECHARGE  -----------------------------------------------------------------------
	class SubmitRechargeTask extends AsyncTask<Integer, Void, String>{

		/**
		 * The task does one of two jobs, chosen by requestMode. Failures set hasError and
		 * errorMessage for the dialog in onPostExecute.
		 */
		private String errorMessage;
		private boolean hasError = false;

		@Override
		protected void onPreExecute() {
			progressBox.setVisibility(View.VISIBLE);
			continueLayout.isConsumeTouch = true;
		}

		@Override
		protected String doInBackground(Integer... params) {
			// This local shadows the field that fetchRechargeOffer writes. It stays empty if the
			// submit call throws.
			String rechargeOfferResult="";
			if (requestMode == 0)
			{
				PackageSwapService swapSvc = new PackageSwapService(); 
				try {
					// HTML tags are removed non-greedily, so "<b>Hi</b>" becomes "Hi".
					rechargeOfferResult = fetchRechargeOffer(smsID, subscriberSchemeId, langZoneId, subscriberCurrentSchemeId, wishToPayAmount).replaceAll("\\<.*?>","");
				}

				catch(Exception ex) {
					hasError = true; errorMessage = ex.getMessage();
				}
			}
			else if (requestMode == 1)
			{
				// The PIN parts stay empty strings if reading them throws.
				String existUserName = "", existPwd ="";
				try {
					existUserName = PinStore.getPinPartOne(ctx);
					existPwd = PinStore.getPinPartTwo(ctx);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Integer schemeMode = 9; 
				String schemeType;
				String requestCode;
				String process = "9";
				// HS is rewritten to R in the field itself, so later submits also send R.
				if (rechargeProcessType.equalsIgnoreCase("HS"))
					rechargeProcessType = "R";

				//do isAdvance
				if(isAdvance)
				{
					// Advance recharges always use RECHARGE with ADV_REQUEST_DE and process "9",
					// whatever the process type and flags.
					process ="9";
					schemeType = "RECHARGE";
					requestCode = "ADV_REQUEST_DE";
				}
				else{
					//REQUEST NUMBER PREPARATION
					if (rechargeProcessType.equals("D") && !ChannelIds.flagG) {
						schemeType = "DOWNGRADE";
						requestCode = "TRADE_ODA_RD";
						schemeMode = 18;
						if (ChannelIds.countC == 2) {
							schemeMode = 9;
						}else {
							process = "18";
						}
					}
					else if (rechargeProcessType.equals("R") && ChannelIds.flagF && ChannelIds.flagG) { 
						schemeType = "HDRECHARGE";
						requestCode = "TRADE_ODA_RU";
					}
					else if(rechargeType.equalsIgnoreCase("T"))
					{
						requestCode = "TRADE_ODA_RU";
						schemeType = "TITANIUM";
					}
					else if (rechargeProcessType.equals("D") && ChannelIds.flagF && ChannelIds.flagG) {
						schemeType = "HDDOWNGRADE";
						requestCode = "TRADE_ODA_RD";
						schemeMode = 18;
						if (ChannelIds.countC == 2) {
							schemeMode = 9;
							process = "9";
						}else {
							process = "18";
						}
					}
					else
					{
						process = "9";
						schemeType = "RECHARGE";
						requestCode = "TRADE_ODA_RU";
					}
				}
				Integer isHdCustomer = 0;
				// isHdCustomer is 1 exactly when flagF is set.
				if (ChannelIds.flagF) isHdCustomer = 1;

				// The version falls back to "1.0.0" if the package lookup fails.
				String versionNumber = "1.0.0";
				try {
					PackageInfo packageInfo;
					packageInfo = activity.getPackageManager().getPackageInfo( activity.getPackageName(), 0 );
					versionNumber = packageInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				try {
					// The first value from collectSelected is kept in freeApnaSelection. Failures
					// here are only logged and do not stop the submit.
					if (freeApnaAdapter != null) {
						String[] usedFreeChannels = freeApnaAdapter.collectSelected();
						freeApnaAdapter.getSelectedOffers();
						freeApnaSelection = usedFreeChannels[0];
					}
				}catch (Exception e){
					e.printStackTrace();
				}
				try
				{		   	
					PackageSwapService swapSvc2 = new PackageSwapService(); 

					// One trailing comma is removed, so "5,6," becomes "5,6". A null list throws
					// here and is reported through hasError.
					if(additionalPackList.endsWith(","))
					{
						additionalPackList = additionalPackList.substring(0, additionalPackList.length() - 1);
					}


					if(isAdvance==false)
					{
						// For non-advance L offers with payTermId of 1 or less, totalAmount is
						// replaced by the wish-to-pay amount. The field stays changed for any
						// later submit.
						if (payTermId <= 1 && rechargeOfferType.equalsIgnoreCase("L"))
							totalAmount = wishToPayAmount;
					}
					// The call returns a "|"-separated string, which onPostExecute splits.
					rechargeOfferResult = reChargeService.submitRecharge(applicableOfferId, offerPackageId, smsID, 
							schemeMode, PreferenceReader.getStoredInt(ctx),
							wishToPayAmount, 
							0, requestCode, vcNumber, params[0], langZoneId, additionalPackList, 
							zonalPackId, alaCartePackList, tobeFreeAlacarteId,
							tobeFreeAlacarteAmount, rechargeProcessType, PreferenceReader.getStoredStringThree(ctx), 
							process, isHdCustomer, 0, mobileNumber, 0, schemeType, 
							existUserName, existPwd, versionNumber, PreferenceReader.getStoredStringTwo(ctx),
							ChannelIds.countB, ChannelIds.countC, AppSession.getInstance().pageCount, custMobileNo,payTermId,bonusPoints,(int) basePackPrice,emiChecked,annualPackSub,totalAmount);
				} 
				catch (CustomException ce) {
					hasError = true;
					errorMessage = ce.getMessage();
				}
				catch(Exception e) {
					hasError = true;
					errorMessage = e.getMessage();
				}
			}



			return rechargeOfferResult;
		}

		@Override
		protected void onPostExecute(String result) {

			// Errors are shown in a dialog that cannot be cancelled, with a single Ok button.
			if (hasError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage(errorMessage)
				.setCancelable(false)

				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

					}
				});



				AlertDialog alertDialog = builder.create();
				try {
					alertDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				if (requestMode == 0){
					String offerMessageText ="";
					// on success: MsgText|NextRechargeDate
					if (result.split("\\|").length ==2) {
						offerMessageText = result.split("\\|")[0];
						String tempString = result.split("\\|")[1];
						DateFormat readFormat = new SimpleDateFormat( "MM/dd/yyyy hh:mm:ss a",Locale.ENGLISH);
						Date date;
						try {
							date = readFormat.parse( tempString );

							DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");    
							String date1 = sdf.format(date);
							nextRechargeDateText.setText(date1);
						} catch (ParseException e) {
							e.printStackTrace();
						}


					}

					if (!offerMessageText.equalsIgnoreCase("")) {
						((LinearLayout)rootView.findViewById(R.id.offerMsgBlock)).setVisibility(View.VISIBLE);
						((TextView)rootView.findViewById(R.id.txtOfferForU)).setText(offerMessageText);
					}else{
						((LinearLayout)rootView.findViewById(R.id.offerMsgBlock)).setVisibility(View.GONE);
					}
				}
				else if (requestMode == 1){ // SUBMIT
					// A first field of "1" counts as success and leads to the wallet balance
					// fetch. A result without "|" is used whole as the message.
					String[] parts = result.split("\\|");
					String rechargeId = parts[0];
					String message = parts.length > 1 ? parts[1] : result;
					if (rechargeId.equals("1")) {
						successMessage = message;
						fetchAccountBalance(1,PreferenceReader.getStoredInt(activity));
					}
					else {
							// An "old version" message, in any letter case, opens
							// ApplicationUpdate and leaves this screen.
							if (message.toLowerCase().contains("old version")) {
								Intent goUpdate = new Intent(activity,ApplicationUpdate.class);
								startActivity(goUpdate);
								getFragmentManager().popBackStack();
							}
							else if(message.contains("Insufficient fund")){

								// The balance is the text after the second "|", so "0|Insufficient
								// fund|250" gives "250". With only one "|", the second indexOf
								// returns -1, and the whole remainder is passed.
								String rest = result.substring(result.indexOf("|")+1);
								String balance = rest.substring(rest.indexOf("|")+1);
									activity.showPaymentRequestDialog(balance);
							}
							else{
								activity.showAlert(message);
							}
					}
				}
			}
			// Runs after every outcome, including errors.
			continueLayout.isConsumeTouch = false;
			progressBox.setVisibility(View.GONE);
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// A pageCount of 0 pops this screen on resume; the toolbar title is still set afterwards.
		if(AppSession.getInstance().pageCount == 0)
		{
			getFragmentManager().popBackStack();
		}
		activity.setToolbarContent("Payment Confirmation");

	}

	/**
	 * Sends mode as CompanyID and entityID as EntityID. The success message stored by
	 * SubmitRechargeTask is shown, with a redirect, when the error code is 0 and also when the
	 * call fails. An empty response, a null parse, a non-zero code or a thrown exception shows an
	 * alert instead.
	 */
	public void fetchAccountBalance(int mode, int entityID)
	{
		final com.google.gson.Gson jm = new com.google.gson.Gson();
		progressBox.setVisibility(View.VISIBLE);


		HashMap<String, String> eAcBReqJsonObject = new HashMap<>();
		eAcBReqJsonObject.put("CompanyID", mode + "");
		eAcBReqJsonObject.put("EntityID", entityID + "");



		EntityAccountBalanceRequest entityAccountRequest = new EntityAccountBalanceRequest();

		entityAccountRequest.setEntityID(entityID  + "");
		entityAccountRequest.setCompanyID( mode + "");

		String objJSON = jm.toJson(entityAccountRequest);
		String desString = new AY().desENC(objJSON);

		// Creating a POJO(Json Encryption)Object
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(desString);


		ApiClientFactory.createApiCallClientAltHttps(activity)
		.create(TradeAppService.class).getEntityAccountBalance(requestt)
		.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {

			@Override
			public void onComplete() 
			{
				progressBox.setVisibility(View.GONE);

			}

			@Override
			public void onNext(String responseText)
			{
				try {


					// A null or empty response shows the generic error without the success
					// message.
					if ( ((responseText == null ) || responseText.isEmpty()))
					{
						activity.showAlert(getResources().getString(R.string.something_wrong));

					}else{
						String responseString = "";
						responseString = new String(new AY().desDC(responseText));
						EntityAccountBalanceResponse response = jm.fromJson(responseString, EntityAccountBalanceResponse.class);

						if (response != null) 
						{
							if ( response.getErrorCode() == 0) 
							{
								// The balance comes from the third data entry, so at least three
								// entries are needed; with fewer, only the success message is
								// shown.
								if (response.getResult() != null && response.getResult().getData() != null && response.getResult().getData().size() > 2) {

									EntityAccountBalanceResponse.Data object = response.getResult().getData().get(2); // picking the account balance
									String balance = "" + object.getAccountBalance();
									activity.showErrorDialogWithRedirect(successMessage+ "\n"+"Remaining Balance In Wallet: RS " + balance);
								}else{
									activity.showErrorDialogWithRedirect(successMessage);
								}
							}else{

								if (response != null && response.getResultDesc() != null && !response.getResultDesc().isEmpty())
									activity.showAlert(response.getResultDesc());
								else
									activity.showAlert(getResources().getString(R.string.something_wrong));
							}

						}
						else
						{
							activity.showAlert(getResources().getString(R.string.something_wrong));
						}

					} 

				} catch (Exception e) {
					activity.showAlert(getResources().getString(R.string.something_wrong));
				}
				progressBox.setVisibility(View.GONE);

			}
			@Override
			public void onError(Throwable t) 
			{
				progressBox.setVisibility(View.GONE);
				// This is reached only after the submit returned success, so the success message
				// is still shown, just without a balance.
				activity.showErrorDialogWithRedirect(successMessage);
			}
			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) 
			{
			}});

	}


	/**
	 * The second parameter is written to the ZoneID field. OS and unused amounts are sent as 0,
	 * with source TradeM and flag 0. A successful response with no package swap submits directly.
	 */
	public void validateFixPayment(int smsID,int schemeID, String PackageIDs,double NewPackageAmount, String process,int wishToPayAmount,int subscriberSchemeId,int paymentMode)
	{

		final com.google.gson.Gson jm = new com.google.gson.Gson();
		progressBox.setVisibility(View.VISIBLE);

		ValidateFixPaymentRequest oValidateFixPaymentRequest  = new ValidateFixPaymentRequest();
		oValidateFixPaymentRequest.setSMSID(""+ smsID);
		oValidateFixPaymentRequest.setZoneID(""+ schemeID);
		oValidateFixPaymentRequest.setPackageIDs(PackageIDs);
		oValidateFixPaymentRequest.setNewPackageAmount(""+ NewPackageAmount);
		oValidateFixPaymentRequest.setOSAmount("0");
		oValidateFixPaymentRequest.setUnusedAmount("0");
		oValidateFixPaymentRequest.setSource("TradeM");
		oValidateFixPaymentRequest.setProcess(process);
		oValidateFixPaymentRequest.setFlag("0");
		oValidateFixPaymentRequest.setWishToPay(""+wishToPayAmount);
		oValidateFixPaymentRequest.setSchemeId(""+ subscriberSchemeId);
		oValidateFixPaymentRequest.setPaymentMode(""+ paymentMode);


		String objJSON = jm.toJson(oValidateFixPaymentRequest);
		String desString = new AY().desENC(objJSON);

		// Creating a POJO(Json Encryption)Object
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(desString); 

		ApiClientFactory.createApiClientWithSvc(activity)
		.create(TradeAppService.class).validateFixedPaytermV1(requestt)
		.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {

			@Override
			public void onComplete() 
			{
				progressBox.setVisibility(View.GONE);
			}

			@Override
			public void onNext(String responseText)
			{
				try {

					progressBox.setVisibility(View.GONE);
					String responseString = "";
					responseString = new String(new AY().desDC(responseText));
					ValidateFixPaymentResponse response = jm.fromJson(responseString, ValidateFixPaymentResponse.class);

					if (response != null ) 
					{
						if (response.getErrorCode() == 0) // process success 
						{
							if(response.getPackageSwap()!=null)
							{
								// Compares against the field, which the parameter of the same name
								// shadows. With 600 required and 500 wished, advance flag 0 shows
								// the required amount and flag 1 opens the payterm dialog. A
								// requirement of 500 or less submits, and so does a higher
								// requirement with any other advance flag.
								if(response.getPackageSwap().getAmountRequired()>PackageConfirmFragment.this.wishToPayAmount && response.getPackageSwap().getAdvanceRequest()==0)
								{
									activity.showAlert("Wish to pay amount should be Rs."+response.getPackageSwap().getAmountRequired());
								}
								else if(PackageConfirmFragment.this.wishToPayAmount<response.getPackageSwap().getAmountRequired() && response.getPackageSwap().getAdvanceRequest()==1)
								{
									//Give popup 
									showPaytermDialog(response.getPackageSwap());
								}
								else
								{
									if ( activity.checkInternet() ) 
									{     
										requestMode = 1;     
										// Type L submits under the current scheme ID; other types
										// submit under the new one.
										int schemeID = rechargeOfferType.equalsIgnoreCase("L") ? subscriberCurrentSchemeId : subscriberSchemeId;
										new SubmitRechargeTask().execute(schemeID);
										continueLayout.isConsumeTouch = true;
										progressBox.setVisibility(View.VISIBLE);
									}
									else 
									{
										activity.showAlert(getString(R.string.validation_communication_failure));
									}

								}
							}
							else
							{
								if ( activity.checkInternet() ) 
								{     
									requestMode = 1;     
									int schemeID = rechargeOfferType.equalsIgnoreCase("L") ? subscriberCurrentSchemeId : subscriberSchemeId;
									new SubmitRechargeTask().execute(schemeID);
									continueLayout.isConsumeTouch = true;
									progressBox.setVisibility(View.VISIBLE);
								}
								else 
								{
									activity.showAlert(getString(R.string.validation_communication_failure));
								}
							}

						}
						else
						{
							// A non-zero error code shows the server's message only when one is
							// present; otherwise nothing is shown.
							if (response.getErrorMsg() != null )
								DialogHelper2.showErrorDialog(response.getErrorMsg(), activity);

						}

					}


				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onError(Throwable t) 
			{
				progressBox.setVisibility(View.GONE);
				activity.showAlert(getResources().getString(R.string.something_wrong));
			}
			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) 
			{

			}
		});

	}
	/**
	 * Shows the payterm message. Yes submits in requestMode 1, as the direct path in
	 * validateFixPayment does, and No only closes the dialog.
	 */
	private void showPaytermDialog(final PackageSwap packageSwap)
	{

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(packageSwap.getPaytermMsg())
		.setCancelable(true)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();				
				if ( activity.checkInternet() ) 
				{     
					requestMode = 1;     
					int schemeID = rechargeOfferType.equalsIgnoreCase("L") ? subscriberCurrentSchemeId : subscriberSchemeId;
					new SubmitRechargeTask().execute(schemeID);
					continueLayout.isConsumeTouch = true;
					progressBox.setVisibility(View.VISIBLE);
				}
				else 
				{
					activity.showAlert(getString(R.string.validation_communication_failure));
				}

			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();

			}
		});
		AlertDialog alertDialog = builder.create();
		try {
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}

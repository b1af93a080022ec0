/*
 * Shows the regional pack step of a recharge upgrade flow. It reads the flow's state from the
 * launching Intent, loads the paid a-la-carte packs in a background task, keeps only those typed
 * "RP" and lists them. On submit it sums the prices of the checked packs, builds comma-joined code
 * and name strings and starts RechargeUpgradeSelEnt with every received value passed forward. When
 * the filtered list comes back empty, it skips straight to that next screen and closes itself.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.ChannelAdapter;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class RechargeUpgradeSelRegional extends BaseActivity {
	public int bgFlag = 0;
	private int subscriberSchemeID;
	private int virtualPackID;
	private String subscriberSchemeName;
	private int langZoneID ;
	private String langZoneName;
	private int applicableOfferID;
	private String regionalPackName1, regionalPackName2;
	private String selectedOptionalAlacarte;
	private String alacartePackList  = "";
	private String alacartePacksName = "";
	private String optionalAlacarteName;
	private String custMobileNo = "";
	private String mobileNo;
	private String rechargeProcessType, selectedAdditionalPackageList;
	private int offerPackageID;
	/**
	 * offerPackageDetail holds only the "RP" packs from the latest fetch; the adapter, the submit
	 * handler, getTotalAmnt and getSelectedAlacarte all read it.
	 */
	private ArrayList<OfferPackageDetail> offerPackageDetail, EPofferPackageDetail1;

	private Context mContext;
	private Button btnSubmit, btnCancel;
	private LinearLayout loadProgressBarBox;
	private ListView channelBlock;
	private int schemeid = 0;
	private String optionalschemeid = "";
	private PackagePriceDetails mPackagePriceDetails = null;
	private String rechargeOfferType = "";
	/**
	 * Rebuilt on each getSelectedAlacarte call; holds the checked packs plus, when set, a
	 * stand-alone entry for the optional a-la-carte code.
	 */
	private ArrayList<OfferPackageDetail> mSelectedPackList = null;
    private ArrayList<OfferPackageDetail> mSelectedEntTempPackList = null;
	private boolean isAdv;
	private int totalAmnt, zonalPackID;
	private String rechargeType;
	private int paytermID = 1;
	private int basePackPrice = 0;
	private int bizOperationType = 0;
	private int subscriberCurrentSchemeID;
	private int subscriberStateID = 0;
	private int isAnuualPackSub = 0;
	private int isEMIChecked = 0;
	private double totalRemainingEMIAmnt = 0;
	private double currentAmntBalance = 0;

	private ScreenLinearLayout layoutContinue;
	private boolean running;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			// A failure to start the monitoring agent is printed and ignored, so the screen still
			// opens.
			Instrumentation.start(AgentConfiguration.builder()
					.withContext(this)
					.withAppKey(Configuration.dynamicAppAnalayticKey)
					.withCollectorURL(Configuration.collectorUrl)
					.build());
		}catch(Exception e){
			e.printStackTrace();
		}
		this.initControl();
	}

	private void initControl(){
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.activity_recharge_upgrade_sel_alacarte, null, false);

		// The inflated layout goes into the drawer layout inherited from BaseActivity at index 0,
		// so the views looked up below come from it.
		mDrawerLayout.addView(contentView, 0);
		toActivity = BaseActivity.class;
		mContext = RechargeUpgradeSelRegional.this;

		mDrawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);
		// lock the drawer closed
		mDrawerLayout.setDrawerLockMode(1);
		layoutContinue = (ScreenLinearLayout) findViewById(R.id.layoutContinue);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		channelBlock = (ListView) findViewById(R.id.channelBlock);
		btnCancel = (Button) findViewById(R.id.btnCancel);


		// The Intent values must be loaded first, because the task reads
		// selectedAdditionalPackageList, selectedOptionalAlacarte and virtualPackID from these
		// fields.
		getDataFromIntent();
		// The three arguments arrive in doInBackground as param[0], param[1] and param[2], in this
		// order.
		new RechargeUpgradeSelRegional.GetRegionalAlacarteDataTask().execute(subscriberSchemeID, langZoneID, zonalPackID);

		// The touch flag and the progress box stay set while the task runs; onPostExecute clears
		// both.
		layoutContinue.isConsumeTouch = true;
		loadProgressBarBox.setVisibility(View.VISIBLE);

		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				for(int i=0; i <offerPackageDetail.size();i++){
					offerPackageDetail.get(i).isChecked();
				}
				// The amount and the selected pack lists are computed from the check states at the
				// moment of the tap.
				proceedToAlaCarte();
			}
		});


		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RechargeUpgradeSelRegional.this.finish();
			}
		});


		dialogProgress();
	}

	private void dialogProgress(){

		Runnable progress = new Runnable(){

			@Override
			public void run() {
				if(running){
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							layoutContinue.isConsumeTouch = true;
							loadProgressBarBox.setVisibility(View.VISIBLE);
						}
					});
				}else{
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if(!running){
								layoutContinue.isConsumeTouch = false;
							}
							loadProgressBarBox.setVisibility(View.GONE);
						}
					});
				}
			}

		};
	}

	private void getDataFromIntent() {
		Intent in = getIntent();
		// Any extra that is absent keeps the default given here, or null for strings; paytermID
		// defaults to 1 rather than 0.
		if(in != null){
			subscriberSchemeID = in.getIntExtra("subscriberSchemeID", 0);
			virtualPackID = in.getIntExtra("virtualPackID", 0);
			subscriberSchemeName = in.getStringExtra("subscriberSchemeName");
			subscriberCurrentSchemeID = in.getIntExtra("subscriberCurrentSchemeID", 0);
			langZoneID = in.getIntExtra("langZoneID", 0);
			langZoneName = in.getStringExtra("langZoneName");
			offerPackageID = in.getIntExtra("offerPackageID", 0);
			zonalPackID = in.getIntExtra("zonalPackID", 0);
			paytermID = in.getIntExtra("paytermID", 1);
			applicableOfferID = in.getIntExtra("applicableOfferID", 0);
			selectedAdditionalPackageList = in.getStringExtra("selectedAdditionalPackageList");
			selectedOptionalAlacarte = in.getStringExtra("selectedOptionalAlacarte");
			rechargeProcessType = in.getStringExtra("rechargeProcessType");
			rechargeType = in.getStringExtra("rechargeType");
			totalAmnt = in.getIntExtra("totalAmnt", 0);
			isAdv = in.getBooleanExtra("isAdv", false);
			// The mobile number is read for process type "D" in any case, and for any other type
			// only when isAdv is set.
			if(rechargeProcessType.equalsIgnoreCase("D") || isAdv){
				mobileNo = in.getStringExtra("mobileNo");
			}
			schemeid = in.getIntExtra("schemeid", 0);
			optionalschemeid = in.getStringExtra("optionalschemeid");
			regionalPackName1 = in.getStringExtra("regionalPackName1");
			regionalPackName2 = in.getStringExtra("regionalPackName2");
			optionalAlacarteName = in.getStringExtra("selectedOptionalAlacarteName");
			mPackagePriceDetails  = in.getParcelableExtra("PackagePriceDetails");
			// A missing offer type becomes an empty string, so later string checks on it see ""
			// rather than null.
			rechargeOfferType  = in.getStringExtra("rechargeOfferType") == null? "" : in.getStringExtra("rechargeOfferType");
			basePackPrice = in.getIntExtra("BasePackPrice",0);
			bizOperationType = in.getIntExtra("bizOperationType",0);
			subscriberStateID = in.getIntExtra("SubscriberStateID",0);
			isAnuualPackSub = in.getIntExtra("isAnuualPackSub",0);
			isEMIChecked = in.getIntExtra("isEMIChecked",0);
			totalRemainingEMIAmnt = in.getDoubleExtra("totalRemainingEMIAmnt", 0D);
			currentAmntBalance = in.getDoubleExtra("currentAmntBalance", 0D);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// All items are removed before the base class prepares the menu, so this screen shows no
		// options.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Whenever the screen comes back to the foreground while the shared SWITCH_APP value is 0,
		// it closes itself.
		if(ApplicationProperties.getInstance().SWITCH_APP == 0){
			RechargeUpgradeSelRegional.this.finish();
		}
	}
	/**
	 * Returns a two-slot array: slot 0 the comma-joined package codes, slot 1 the comma-joined
	 * names; it also refills mSelectedPackList as a side effect.
	 */
	private String[] getSelectedAlacarte() {
		mSelectedPackList =null;
		mSelectedPackList = new ArrayList<OfferPackageDetail>();
        mSelectedEntTempPackList = new ArrayList<OfferPackageDetail>();
		String[] packPack = new String[] { "" ,""};

		// When alacartePackList is non-empty, it seeds both slots and the checked packs are
		// appended after it.
		if(!alacartePackList.equalsIgnoreCase("")){
			packPack[0] = alacartePackList;
			packPack[1] = alacartePacksName;
		}
		if(offerPackageDetail != null && offerPackageDetail.size() > 0){
			for(int i=0 ; i < offerPackageDetail.size() ; i++)	{
				if(offerPackageDetail.get(i).isChecked()){
					// Each checked pack appends "code," and "name,", leaving one trailing comma
					// that is removed further down.
					packPack[0] += offerPackageDetail.get(i).getSwPackageCodeZT() + ",";
					packPack[1] += offerPackageDetail.get(i).getOfferPackageName() + ",";
					mSelectedPackList.add(offerPackageDetail.get(i));
				}
			}
		}
        try {
            // A blank value, a value of 0 or below, or a value that will not parse as an int adds
            // no entry; a parse failure is printed and the method carries on.
            if (!selectedOptionalAlacarte.trim().equalsIgnoreCase("") && Integer.parseInt(selectedOptionalAlacarte) > 0) {
                // The added entry carries only the package code, so it has no name or price set
                // here.
                OfferPackageDetail tmpObj = new OfferPackageDetail();
                tmpObj.setSwPackageCodeZT(Integer.parseInt(selectedOptionalAlacarte));
                mSelectedPackList.add(tmpObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if(packPack[1].endsWith(","))
			packPack[1] = packPack[1].substring(0, packPack[1].length() - 1);

		// The optional a-la-carte code always leads slot 0: with optional "12", checked codes 5
		// and 7 and an empty alacartePackList, the result is "12,5,7" after the trailing comma is
		// removed.
		packPack[0] = selectedOptionalAlacarte + "," + packPack[0] ;
		if(packPack[0].endsWith(","))
			packPack[0] = packPack[0].substring(0, packPack[0].length() - 1);


		return packPack;
	}

	/**
	 * Copies every value received from the Intent onto a new Intent, adds the totals and
	 * selections worked out here, and opens RechargeUpgradeSelEnt.
	 */
	private void proceedToAlaCarte(){
		Intent intent = new Intent(RechargeUpgradeSelRegional.this, RechargeUpgradeSelEnt.class);
		intent.putExtra("subscriberSchemeID", subscriberSchemeID);
		intent.putExtra("virtualPackID", virtualPackID);
		intent.putExtra("subscriberSchemeName", subscriberSchemeName);
		intent.putExtra("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
		intent.putExtra("langZoneID", langZoneID);
		intent.putExtra("langZoneName", langZoneName);
		intent.putExtra("applicableOfferID", applicableOfferID);
		intent.putExtra("zonalPackID", zonalPackID);
		intent.putExtra("offerPackageID", offerPackageID);
		intent.putExtra("selectedAdditionalPackageList", selectedAdditionalPackageList);
		intent.putExtra("rechargeProcessType", rechargeProcessType);
		intent.putExtra("rechargeType", rechargeType);
		// The forwarded amount is the incoming total plus the prices of the checked packs, rounded
		// to a whole number.
		intent.putExtra("totalAmnt", Integer.parseInt(getTotalAmnt()));
		intent.putExtra("regionalPackName1", regionalPackName1);
		intent.putExtra("regionalPackName2", regionalPackName2);
		intent.putExtra("selectedOptionalAlacarte", selectedOptionalAlacarte);
		intent.putExtra("RegionalAlacartePackList",getSelectedAlacarte()[0]);
		// getSelectedAlacarte is called a second time; it rebuilds mSelectedPackList, so the list
		// put in the bundle comes from this call.
		String[] packLists = getSelectedAlacarte();
		intent.putExtra("alacartePackList", packLists[0]);
		intent.putExtra("alacartePacksName", packLists[1]);
		intent.putExtra("selectedOptionalAlacarteName", optionalAlacarteName);
		intent.putExtra("custMobileNo", custMobileNo);
		// Unlike getDataFromIntent, which also reads the mobile number when isAdv is set, it is
		// forwarded only for process type "D".
		if(rechargeProcessType.equalsIgnoreCase("D")){
			intent.putExtra("mobileNo", mobileNo);
		}
		intent.putExtra("isAdv", isAdv);
		intent.putExtra("rechargeOfferType", rechargeOfferType);
		// The cast picks the Parcelable overload of putExtra; the next screen reads it back under
		// the same key.
		intent.putExtra("PackagePriceDetails",(android.os.Parcelable) mPackagePriceDetails);
		intent.putExtra("paytermID", paytermID);
		intent.putExtra("BasePackPrice", basePackPrice);
		intent.putExtra("bizOperationType", bizOperationType);
		intent.putExtra("SubscriberStateID",subscriberStateID);
		intent.putExtra("isEMIChecked", isEMIChecked);
		intent.putExtra("isAnuualPackSub", isAnuualPackSub);
		intent.putExtra("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
		intent.putExtra("currentAmntBalance", currentAmntBalance);
		Bundle bundle = new Bundle();
		// The selected packs, including the synthetic optional entry, are sent as a Serializable
		// under "SelectedRegionalObjectList".
		bundle.putSerializable("SelectedRegionalObjectList", mSelectedPackList);
		intent.putExtras(bundle);
		startActivity(intent);
	}


	/**
	 * Adds the price of each checked pack to totalAmnt in double arithmetic and rounds once: 300
	 * plus packs at 25.5 and 19 gives 344.5, which Math.round turns into "345".
	 */
	private String getTotalAmnt() {
		double totalAmuntowithRegional = totalAmnt;

		if(offerPackageDetail != null && offerPackageDetail.size() > 0){
			for(int i=0 ; i < offerPackageDetail.size() ; i++)	{
				if(offerPackageDetail.get(i).isChecked()){
					totalAmuntowithRegional += offerPackageDetail.get(i).getPrice();
				}
			}
		}

		return ""+Math.round(totalAmuntowithRegional);

	}
	@Override
	protected boolean tabHost() {
		return false;
	}


	 /**
	  * Fetches the pack list off the main thread and then either shows the list, shows an error,
	  * or moves on to the next screen when no regional pack remains.
	  */
	 class GetRegionalAlacarteDataTask extends AsyncTask<Integer, Void, Void> {

		/**
		 * Set on the background thread and read in onPostExecute, which AsyncTask runs after
		 * doInBackground returns.
		 */
		private boolean isError = false;
		private String errorStr;

		@Override
		protected Void doInBackground(Integer... param) {
			// The HD subscriber flag is passed to the service as 1 or 0.
			int HDSUBS = (Constant.ISHDSUBS)?1:0;
			RechargeService objRechargeService = new RechargeService();
			int subscriberSchemeID = param[0];
			int langZoneID = param[1];
			int zonalPackID = param[2];


			try {
				ArrayList<OfferPackageDetail> tmpOfferPackageDetail = new ArrayList<OfferPackageDetail>();
				// The shared list is replaced before the fetch, so it ends up holding only packs
				// from this call.
				offerPackageDetail = new ArrayList<OfferPackageDetail>();
				int UserID = LoginServices.getUserId(mContext);

				// A missing additional-package list is sent to the service as an empty string.
				if(selectedAdditionalPackageList == null)
					selectedAdditionalPackageList = "";

				// A non-numeric selectedOptionalAlacarte makes parseInt throw, which the general
				// catch below turns into the error alert.
				tmpOfferPackageDetail = objRechargeService.getPaidAlaCartePackageListSouth(Constant.SMSID, subscriberSchemeID, langZoneID, HDSUBS, zonalPackID, selectedAdditionalPackageList, Integer.parseInt(selectedOptionalAlacarte), UserID, virtualPackID);

				// keep only the regional packs
				for(int i = 0; i < tmpOfferPackageDetail.size(); i++){
					// The type comparison ignores case, so "rp" is kept as well.
					if(tmpOfferPackageDetail.get(i).getAlaCarteType().equalsIgnoreCase("RP")){
						offerPackageDetail.add(tmpOfferPackageDetail.get(i));
					}
				}
			} catch (CustomException cex) {
				isError = true;
				errorStr = cex.getMessage();
			} catch (Exception ex) {
				isError = true;
				errorStr = ex.getMessage();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// On error the message goes to showAlertFinish and the list is not filled.
			if(isError){
				showAlertFinish(errorStr);
			}else
			{
				if(offerPackageDetail.size() > 0){
					channelBlock.setAdapter(new ChannelAdapter(RechargeUpgradeSelRegional.this, offerPackageDetail,mPackagePriceDetails,rechargeOfferType,isAnuualPackSub,subscriberSchemeID));
				} else {
					// With no regional pack to pick, the user is sent on to the next screen with
					// nothing checked and this screen closes.
					proceedToAlaCarte();
					finish();
				}

			}

			// The progress box fades out and the list fades in on every path, including the error
			// path.
			Animation fadeOutAnimation = AnimationUtils.loadAnimation(RechargeUpgradeSelRegional.this,R.anim.fadeout);
			loadProgressBarBox.startAnimation(fadeOutAnimation);
			loadProgressBarBox.setVisibility(View.GONE);
			channelBlock.setVisibility(View.VISIBLE);
			Animation fadeInAnimation = AnimationUtils.loadAnimation(RechargeUpgradeSelRegional.this,R.anim.fadein);
			channelBlock.startAnimation(fadeInAnimation);

			layoutContinue.isConsumeTouch = false;
		}
	}
}

/*
 * Shows the entertainment à-la-carte packs for a chosen scheme and language zone, lets the user
 * tick some, and then passes everything it received, plus the picks, on to
 * RechargeUpgradeSelAlacarte. onCreate first copies the intent extras into fields via initControl
 * and getDataFromIntent, then starts CollectDataTask. That task fetches packs off the UI thread
 * and, in onPostExecute, either lists them or moves on at once when none match. Submit builds the
 * outgoing codes, names and total from the checked flags of offerPackageDetail through
 * getSelectedAlacarte and getTotalAmnt. offerPackageDetail is the shared state: it stays null
 * until the task finishes.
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
import android.widget.EditText;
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

public class RechargeUpgradeSelEnt extends BaseActivity {

	private String selectedAdditionalPackageList;
	private String selectedOptionalAlacarte;
	/**
	 * Seed values for getSelectedAlacarte: when alacartePackList is non-empty, both strings are
	 * put in front of the codes and names of the checked packs.
	 */
	private String alacartePackList = "";
	private String alacartePacksName = "";
	private Context mContext;
	private boolean running;
	private EditText txtMobileNo;
	private ScreenLinearLayout layoutContinue;
	private String custMobileNo = "";
	
	private int subscriberSchemeID;
	private int virtualPackID;
	private String subscriberSchemeName;
	private int subscriberCurrentSchemeID;
	private int langZoneID;
	private String langZoneName;
	private int applicableOfferID;
	private int zonalPackID;
	private String rechargeProcessType;
	private int totalAmnt;
	private int schemeid = 0;
	private String optionalschemeid = "";
	private String RegionalPacksName = "";
	private String regionalPackName1;
	private String regionalPackName2;
	private String optionalAlacarteName;
	private String RegionalAlacartePackList = "";

	private boolean isAdv;
	private String mobileNo;
	private Button btnSubmit;
	private LinearLayout loadProgressBarBox;
	private int offerPackageID;
    private String rechargeType;
    private ArrayList<OfferPackageDetail> EPofferPackageDetail1;
	/**
	 * Assigned only in CollectDataTask.onPostExecute; while it is null, submit does nothing and
	 * the selection helpers skip the pack loop.
	 */
	private ArrayList<OfferPackageDetail> offerPackageDetail;
	private ListView channelBlock;
	private Button btnCancel;
	private PackagePriceDetails mPackagePriceDetails = null;
	private String rechargeOfferType = "";
	/**
	 * Read from the incoming extras and appended, after the entertainment picks, to
	 * mSelectedEntTempPackList on every getSelectedAlacarte call.
	 */
	private ArrayList<OfferPackageDetail> mSelectedRegionalPackList= null;
	private ArrayList<OfferPackageDetail> mSelectedPackList= null;
	/**
	 * Rebuilt from scratch on each getSelectedAlacarte call and sent onward as
	 * "SelectedEntertainmentObjectList".
	 */
	private ArrayList<OfferPackageDetail> mSelectedEntTempPackList= null;
	/**
	 * Defaults to 1, not 0, when the extra is absent; see getDataFromIntent.
	 */
	private int paytermID = 1;
	private int basePackPrice = 0;
	private int bizOperationType = 0;
	private int subscriberStateID = 0;
	private int isAnuualPackSub = 0;
	private int isEMIChecked = 0;
	private double totalRemainingEMIAmnt = 0;
	private double currentAmntBalance = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The monitoring agent is started inside a try so that a failure there only prints a stack
		// trace and the screen still opens.
		try{
			//Starting app dynamic 
			Instrumentation.start(AgentConfiguration.builder()
									.withContext(this)
									.withAppKey(Configuration.dynamicAppAnalayticKey)
									.withCollectorURL(Configuration.collectorUrl)
									.build());
		}catch (Exception e) {
			e.printStackTrace();
		}

		// Must run before the task below, because it fills subscriberSchemeID, langZoneID and
		// zonalPackID from the intent and finds the views that onPostExecute touches.
		initControl();
		
		// Argument order matters: doInBackground reads index 0 as the offer id, 1 as the language
		// zone and 2 as the zonal pack.
		new CollectDataTask().execute(subscriberSchemeID,langZoneID, zonalPackID);
		loadProgressBarBox.setVisibility(View.VISIBLE);
		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Taps that arrive before the task has delivered its list are ignored.
				if(offerPackageDetail == null) {
					return;
				}
				for(int i = 0; i < offerPackageDetail.size();i++) {
					offerPackageDetail.get(i).isChecked();
				}
				
				proceedToAlaCarte();
			}
		});
		

		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				finish();
			}
		});
		

		// --------------- Cancel

		dialogbox();

	
	}// on create



	private void initControl() {
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.activity_recharge_upgrade_sel_alacarte, null, false);
		mDrawerLayout.addView(contentView, 0);
		toActivity = BaseActivity.class;
		
		mContext = this;
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);
		
		// lock the drawer closed
		mDrawerLayout.setDrawerLockMode(1);
		layoutContinue = (ScreenLinearLayout) findViewById(R.id.layoutContinue);

		channelBlock = (ListView) findViewById(R.id.channelBlock);

		loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		
		getDataFromIntent();
		
	}// initControl
	
	
	/**
	 * Builds a local Runnable that mirrors the running flag onto the UI: while running, it blocks
	 * touches on layoutContinue and shows the progress box; otherwise it hides the box.
	 */
	private void dialogbox() {

		final Runnable dialogTimeOut = new Runnable() {

			@Override
			public void run() {

				
				if (running) {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							layoutContinue.isConsumeTouch = true;
							loadProgressBarBox.setVisibility(View.VISIBLE);
						}
					});
				}
				else {
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// running is checked again on the UI thread because it can change
							// between posting this block and its execution; touch is released only
							// if loading is still over.
							if(!running) {
								layoutContinue.isConsumeTouch = false;
							}
							loadProgressBarBox.setVisibility(View.GONE);
						}
					});
				}
			}//run
		};//dialogTimeOut Runnable
	}
	
	private void getDataFromIntent() {
		if(getIntent() !=null) 
		{
			subscriberSchemeID = getIntent().getIntExtra("subscriberSchemeID", 0);
			virtualPackID = getIntent().getIntExtra("virtualPackID", 0);
			subscriberSchemeName = getIntent().getStringExtra("subscriberSchemeName");
			subscriberCurrentSchemeID = getIntent().getIntExtra("subscriberCurrentSchemeID", 0);
			langZoneID = getIntent().getIntExtra("langZoneID", 0);
			langZoneName = getIntent().getStringExtra("langZoneName");
			offerPackageID = getIntent().getIntExtra("offerPackageID", 0);
			zonalPackID = getIntent().getIntExtra("zonalPackID", 0);
			paytermID = getIntent().getIntExtra("paytermID", 1);
			applicableOfferID = getIntent().getIntExtra("applicableOfferID", 0);
			selectedAdditionalPackageList = getIntent().getStringExtra("selectedAdditionalPackageList");
			selectedOptionalAlacarte = getIntent().getStringExtra("selectedOptionalAlacarte");
			rechargeProcessType = getIntent().getStringExtra("rechargeProcessType");
			rechargeType = getIntent().getStringExtra("rechargeType");
			totalAmnt = getIntent().getIntExtra("totalAmnt", 0);
			RegionalPacksName = getIntent().getStringExtra("alacartePacksName");
			isAdv =getIntent().getBooleanExtra("isAdv", false);
			
			// Matches "D" in any case; mobileNo is also read for advance recharges.
			if(rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
				mobileNo = getIntent().getStringExtra("mobileNo");
			}
			schemeid = getIntent().getIntExtra("schemeid", 0);
			optionalschemeid = getIntent().getStringExtra("optionalschemeid");
			RegionalAlacartePackList = getIntent().getStringExtra("RegionalAlacartePackList");
			regionalPackName1 = getIntent().getStringExtra("regionalPackName1");
			regionalPackName2 = getIntent().getStringExtra("regionalPackName2");
			optionalAlacarteName = getIntent().getStringExtra("selectedOptionalAlacarteName");
			mPackagePriceDetails =  getIntent().getParcelableExtra("PackagePriceDetails");
			// Normalised to "" so that later string use and the adapter never receive null.
			rechargeOfferType = getIntent().getStringExtra("rechargeOfferType") == null ? "" : getIntent().getStringExtra("rechargeOfferType");
			// Read through getExtras() as a Serializable list; getSelectedAlacarte walks it on
			// every submit.
			mSelectedRegionalPackList  = (ArrayList<OfferPackageDetail>) getIntent().getExtras().getSerializable("SelectedRegionalObjectList");
			basePackPrice = getIntent().getIntExtra("BasePackPrice", 0);
			bizOperationType = getIntent().getIntExtra("bizOperationType", 0);
			subscriberStateID = getIntent().getIntExtra("SubscriberStateID", 0);
			isAnuualPackSub = getIntent().getIntExtra("isAnuualPackSub", 0);
			isEMIChecked = getIntent().getIntExtra("isEMIChecked", 0);
			totalRemainingEMIAmnt = getIntent().getDoubleExtra("totalRemainingEMIAmnt", 0);
			currentAmntBalance = getIntent().getDoubleExtra("currentAmntBalance", 0);
		}

	}
	
	/**
	 * Copies every extra read in getDataFromIntent to the next screen, replacing totalAmnt with
	 * the recomputed total and adding the selected pack codes and names.
	 */
	private void proceedToAlaCarte() {
		Intent intent = new Intent(RechargeUpgradeSelEnt.this,RechargeUpgradeSelAlacarte.class);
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
		// getTotalAmnt returns a rounded whole number as text, so parseInt turns it back into the
		// int the next screen expects.
		intent.putExtra("totalAmnt", Integer.parseInt(getTotalAmnt()));
		intent.putExtra("regionalPackName1",regionalPackName1);
		intent.putExtra("regionalPackName2",regionalPackName2);
		intent.putExtra("selectedOptionalAlacarte", selectedOptionalAlacarte);
		// Each getSelectedAlacarte call rebuilds its lists from the same checked flags, so all
		// three calls give the same strings; the codes go out under two keys.
		intent.putExtra("EntAlacartePackList", getSelectedAlacarte()[0]);
		intent.putExtra("alacartePackList", getSelectedAlacarte()[0]);
		intent.putExtra("alacartePacksName", getSelectedAlacarte()[1]);
		intent.putExtra("selectedOptionalAlacarteName", optionalAlacarteName);
		intent.putExtra("custMobileNo", custMobileNo);
		intent.putExtra("RegionalPacksName",RegionalPacksName);
		
		// Unlike the read in getDataFromIntent, mobileNo is forwarded only for process type "D".
		if(rechargeProcessType.equalsIgnoreCase("D")) {
			intent.putExtra("mobileNo", mobileNo);
		}
		
		intent.putExtra("isAdv", isAdv);
		intent.putExtra("PackagePriceDetails",(android.os.Parcelable) mPackagePriceDetails);
		intent.putExtra("rechargeOfferType",rechargeOfferType);
		intent.putExtra("paytermID", paytermID);
		intent.putExtra("BasePackPrice", basePackPrice);
		intent.putExtra("bizOperationType", bizOperationType);
		intent.putExtra("SubscriberStateID", subscriberStateID);
		intent.putExtra("isAnuualPackSub", isAnuualPackSub);
		intent.putExtra("isEMIChecked", isEMIChecked);
		intent.putExtra("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
		intent.putExtra("currentAmntBalance", currentAmntBalance);
		// The list built by the last getSelectedAlacarte call above goes into a Bundle and is
		// merged into the intent's extras.
		Bundle args = new Bundle();
		 args.putSerializable("SelectedEntertainmentObjectList",mSelectedEntTempPackList);
		 intent.putExtras(args);	
		
		startActivity(intent);
	
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing before calling super leaves this screen with no options-menu items.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Loads the packs with the three ids passed to execute; a CustomException is turned into
	 * isError/errorStr so that it can be reported on the UI thread.
	 */
	class CollectDataTask extends AsyncTask<Integer, Void, Void> {

		private boolean isError = false; 
		private String errorStr;
		private ArrayList<OfferPackageDetail> loadedPackageDetail;

		@Override
		protected Void doInBackground(Integer... pIntegers) {
			// The HD-subscriber flag is sent to the service as 1 or 0.
			boolean ishdsubs = Constant.ISHDSUBS;
			
			RechargeService rs = new RechargeService();
			int oIOfferId = pIntegers[0];
			int pILangZoneID = pIntegers[1];
			int pIZonalPackID = pIntegers[2];
 
			try {
				ArrayList<OfferPackageDetail> optionalOfferPackageDetail = new ArrayList<OfferPackageDetail>();
				// Filled on the background thread; onPostExecute hands it to offerPackageDetail,
				// which the click handlers read afterwards on the UI thread.
				loadedPackageDetail = new ArrayList<OfferPackageDetail>();	
				int userId = LoginServices.getUserId(mContext);
				// This replaces the field itself, so the next screen also receives "" instead of
				// null.
				if(selectedAdditionalPackageList == null){
					selectedAdditionalPackageList = "";
				}	
				
				// selectedOptionalAlacarte must be numeric text; a NumberFormatException is not a
				// CustomException, so the catch below does not handle it.
				ArrayList<OfferPackageDetail>	packList = rs.getPaidAlaCartePackageListSouth(Constant.SMSID, oIOfferId, pILangZoneID, ishdsubs == true ? 1 : 0,pIZonalPackID,selectedAdditionalPackageList,Integer.parseInt(selectedOptionalAlacarte),userId,virtualPackID);
				
				// keep only the entertainment packs
				for(int j = 0 ; j < packList.size(); j++){	
					
					// Case-insensitive filter: for types EP, RP and ep, the first and third packs
					// are kept.
					if(packList.get(j).getAlaCarteType().equalsIgnoreCase("EP")){
						loadedPackageDetail.add(packList.get(j));
					}
				}
			} catch (CustomException e) {
				// The list keeps whatever was added before the failure (usually nothing), and
				// onPostExecute shows errorStr instead of using it.
				isError = true;
				errorStr = e.getMessage();				
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Publishing here, on the UI thread, is what makes the list visible to the click
			// handlers.
			offerPackageDetail = loadedPackageDetail;
			if(isError) {
				showAlertFinish(errorStr);
			} else if(offerPackageDetail.size() > 0){
				channelBlock.setAdapter(new ChannelAdapter(RechargeUpgradeSelEnt.this, offerPackageDetail,mPackagePriceDetails,rechargeOfferType,isAnuualPackSub,subscriberSchemeID));
			}else {
				// With no entertainment packs to choose from, the screen moves straight to the
				// next step with nothing ticked.
				proceedToAlaCarte();
			}
			// The progress box fades out and the list fades in whichever branch ran.
			Animation fadeOutAnimation = AnimationUtils.loadAnimation(RechargeUpgradeSelEnt.this, R.anim.fadeout);
			loadProgressBarBox.startAnimation(fadeOutAnimation);
			loadProgressBarBox.setVisibility(View.GONE);
			channelBlock.setVisibility(View.VISIBLE);
			Animation fadeinAnimation = AnimationUtils.loadAnimation(RechargeUpgradeSelEnt.this, R.anim.fadein);
			channelBlock.startAnimation(fadeinAnimation);
		}
	}

	/**
	 * Returns {codes, names}. For example, with selectedOptionalAlacarte "5" and checked packs
	 * with codes A and B and names X and Y, the result is {"5,A,B", "X,Y"}; with nothing checked
	 * it is {"5", ""}. It also refills mSelectedPackList and mSelectedEntTempPackList as a side
	 * effect.
	 */
	private String[] getSelectedAlacarte() {
		
		mSelectedPackList = null;
		mSelectedPackList= new ArrayList<OfferPackageDetail>();
		mSelectedEntTempPackList = new ArrayList<OfferPackageDetail>();
		String alaCartArray[] = { "", "" };
		if (!alacartePackList.equalsIgnoreCase("")) {
			alaCartArray[0] = alacartePackList;
			alaCartArray[1] = alacartePacksName;
		}
		
		if(offerPackageDetail !=null && offerPackageDetail.size() > 0) {
			for (int index = 0; index < offerPackageDetail.size(); index++) {
				
				if (offerPackageDetail.get(index).isChecked()) {
					// Each entry is followed by a comma; the trailing one is trimmed below.
					alaCartArray[0] += offerPackageDetail.get(index).getSwPackageCodeZT() + ",";
					alaCartArray[1] += offerPackageDetail.get(index).getOfferPackageName() + ",";
					mSelectedPackList.add(offerPackageDetail.get(index));
				}
			}//for
		}
		
		if(mSelectedPackList.size() > 0) {
			for(int i = 0; i< mSelectedPackList.size(); i++ ) {
				mSelectedEntTempPackList.add(mSelectedPackList.get(i));
			}
		}
		// Regional packs are appended after the entertainment picks; this list must be non-null.
		for(int i = 0; i< mSelectedRegionalPackList.size(); i++) {
			mSelectedEntTempPackList.add(mSelectedRegionalPackList.get(i));	
		}
		
		if (alaCartArray[1].endsWith(",")) {
			alaCartArray[1] = alaCartArray[1].substring(0,alaCartArray[1].length() - 1);
		}
		
		// The optional à-la-carte code always comes first; when no pack is checked, this leaves
		// "5," and the trim below yields "5".
		alaCartArray[0] =  selectedOptionalAlacarte +","+ alaCartArray[0] ;
		if (alaCartArray[0].endsWith(",")) {
			alaCartArray[0] = alaCartArray[0].substring(0,alaCartArray[0].length() - 1);
		}
		return alaCartArray;
	}

	/**
	 * Adds the price of every checked pack to the incoming total and rounds it. For example, 300
	 * plus 49.5 plus 20 gives 369.5, which Math.round turns into "370".
	 */
	private String getTotalAmnt() {
		double amnt = totalAmnt;
		
		if (offerPackageDetail !=null && offerPackageDetail.size() > 0) {
			for (int index = 0; index < offerPackageDetail.size(); index++) {
				
				if (offerPackageDetail.get(index).isChecked()) {
					amnt = amnt +  offerPackageDetail.get(index).getPrice();
				}
			}
		}
		return ""+Math.round(amnt);
	}

	// method to enable tabHost
		@Override
		protected boolean tabHost() {
			// Returning false keeps the tab host off for this screen.
			return false;
		}
	 @Override
	protected void onResume() {
		super.onResume();
	    // When SWITCH_APP reads 0 on return to this screen, it closes instead of showing stale
	    // selection state.
	    if(ApplicationProperties.getInstance().SWITCH_APP == 0){
	    	finish();
	    }
	}

}

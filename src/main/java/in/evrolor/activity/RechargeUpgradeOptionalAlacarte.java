/*
 * Lets the user pick one optional add-on pack during a recharge or upgrade, then passes every
 * received intent extra plus that choice on to RechargeUpgradeSelRegional. onCreate reads the
 * extras and starts CollectDataTask, which fills the shared offerPackageDetail list off the UI
 * thread. onPostExecute either skips straight ahead, when the list is empty or holds only a
 * "--NONE--" row, or shows the list. A row tap stores its position in index, and Submit reads that
 * index twice: first getTotalAmnt adds the pack price, then proceedNext builds the code and name
 * it forwards.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.OptionalAdapter;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class RechargeUpgradeOptionalAlacarte extends BaseActivity {

	/**
	 * Shown while the pack list loads and hidden by populateChannels once rows are ready.
	 */
	private LinearLayout loadProgressBarBox;
	LinearLayout layoutTotalAmount, layoutITZStock, layoutWishtoPay;
	private ListView channelBlock;
	private Button btnSubmit, btnCancel;
	/**
	 * Its isConsumeTouch flag is set true while loading and false once the list appears.
	 */
	private ScreenLinearLayout layoutContinue;
	/**
	 * CollectDataTask only calls the service when this is 0; onCreate sets it to 0 before starting
	 * the task.
	 */
	public int bgFlag = 0;
	/**
	 * Position of the last tapped row, or -1 when nothing is chosen; each tap replaces the
	 * previous one, so at most one pack is selected.
	 */
	public int index = -1;
	/**
	 * Written by CollectDataTask in the background and read on the UI thread from onPostExecute
	 * onward; it stays null until the fetch returns a list.
	 */
	private ArrayList<OfferPackageDetail> offerPackageDetail;
	private int subscriberSchemeID, virtualPackID, subscriberCurrentSchemeID, langZoneID,
			offerPackageID, zonalPackID, applicableOfferID, totalAmnt;
	private String subscriberSchemeName, langZoneName, regionalPackName1, regionalPackName2,
			selectedAdditionalPackageList, rechargeProcessType, rechargeType, mobileNo;
	private boolean isAdv;
	private OptionalAdapter optionalAdapter;
	private int schemeid = 0;
	/**
	 * Reset to "" on every proceedNext and set to "none" only when no pack code is chosen.
	 */
	private String optionalschemeid = "";
	private  PackagePriceDetails mPackagePriceDetails = null;
	private String rechargeOfferType = "";
	private int paytermID=1, basePackPrice=0;
	private int bizOperationType=0;
	private int subscriberStateID = 0, isAnuualPackSub = 0, isEMIChecked = 0;
	private double totalRemainingEMIAmnt = 0.0, currentAmntBalance=0.0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_recharge_upgrade_optional_alacarte, null, false);
		// Index 0 puts this screen's layout first among the drawer layout's children, beneath
		// views added earlier.
		mDrawerLayout.addView(view, 0);
		toActivity= BaseActivity.class;


		// A failure to start instrumentation is only logged, so the screen still opens.
		try {
			AgentConfiguration config = AgentConfiguration.builder()
					.withContext(this)
					.withAppKey(Configuration.dynamicAppAnalayticKey)
					.withCollectorURL(Configuration.collectorUrl)
					.build();


			Instrumentation.start(config);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mDrawerToggle.setDrawerIndicatorEnabled(false);

		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);
		// lock the drawer closed
		mDrawerLayout.setDrawerLockMode(1);

		layoutContinue = (ScreenLinearLayout) findViewById(R.id.layoutContinue);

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
		bizOperationType = getIntent().getIntExtra("bizOperationType",0);
		regionalPackName1 = getIntent().getStringExtra("regionalPackName1");
		regionalPackName2 = getIntent().getStringExtra("regionalPackName2");
		selectedAdditionalPackageList = getIntent().getStringExtra("selectedAdditionalPackageList");

		rechargeProcessType = getIntent().getStringExtra("rechargeProcessType");
		rechargeType = getIntent().getStringExtra("rechargeType");
		totalAmnt = getIntent().getIntExtra("totalAmnt", 0);
		// The mobile number is read only for process type "D", and proceedNext forwards it only in
		// the same case.
		if (rechargeProcessType.equalsIgnoreCase("D")) {
			mobileNo = getIntent().getStringExtra("mobileNo");
		}

		schemeid = getIntent().getIntExtra("schemeid",0);

		mPackagePriceDetails = getIntent().getParcelableExtra("PackagePriceDetails");
		// Falls back to "" so the later equalsIgnoreCase checks and the adapter get a non-null
		// offer type.
		rechargeOfferType = getIntent().getStringExtra("rechargeOfferType") == null ? "" : getIntent().getStringExtra("rechargeOfferType");
		basePackPrice = getIntent().getIntExtra("BasePackPrice", 0);
		subscriberStateID = getIntent().getIntExtra("SubscriberStateID", 0);
		isAnuualPackSub = getIntent().getIntExtra("isAnuualPackSub",0);
		isEMIChecked = getIntent().getIntExtra("isEMIChecked", 0);
		totalRemainingEMIAmnt = getIntent().getDoubleExtra("totalRemainingEMIAmnt",0.0);
		currentAmntBalance = getIntent().getDoubleExtra("currentAmntBalance",0.0);

		channelBlock = (ListView) findViewById(R.id.channelBlock);
		// The list has rows only after populateChannels sets optionalAdapter, so a tap always
		// finds an adapter to invalidate and redraw.
		InstrumentationCallbacks.setOnItemClickListenerCalled(channelBlock, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				index = position;
				Log.d("Index set to:", "" + index);
				optionalAdapter.notifyDataSetInvalidated();
			}
		});

		bgFlag = 0;
		loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		// Argument order matches params[0], params[1] and params[2] in doInBackground.
		new CollectDataTask().execute(new Integer[] { subscriberSchemeID, langZoneID, zonalPackID });

		// Touches are consumed until populateChannels re-enables them, so Submit cannot run before
		// the list is known.
		layoutContinue.isConsumeTouch = true;
		loadProgressBarBox.setVisibility(View.VISIBLE);

		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		// For process type "D" the forward button is labelled Submit instead of its layout text.
		if(rechargeProcessType.equalsIgnoreCase("D")) {
			btnSubmit.setText("Submit");
		}
		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// getTotalAmnt always returns true. It sets totalAmnt to the received total plus the
				// chosen pack's price before proceedNext forwards it.
				if (getTotalAmnt()) {
					proceedNext();
				}
			}
		});

		btnCancel = (Button) findViewById(R.id.btnCancel);
		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel just closes this screen without forwarding anything.
				finish();
			}
		});
	}


	@Override
	protected boolean tabHost() {
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clears any earlier items before the base class prepares the menu, so only what the base
		// class adds can appear.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Closes this screen whenever it resumes while the shared SWITCH_APP value is 0.
		if(ApplicationProperties.getInstance().SWITCH_APP==0){
			finish();
		}

	}

	/**
	 * Shows the optional packs in the list.
	 * 
	 * @param channelList
	 *            the optional packs
	 */
	private void populateChannels(ArrayList<OfferPackageDetail> channelList) {
		// The adapter receives the offer type along with the rows.
		optionalAdapter = new OptionalAdapter(this, channelList, rechargeOfferType);
		channelBlock.setAdapter(optionalAdapter);

		// The fade-out starts on the progress box just before it is set to GONE.
		Animation animationFadeout = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		loadProgressBarBox.startAnimation(animationFadeout);
		loadProgressBarBox.setVisibility(View.GONE);
		channelBlock.setVisibility(View.VISIBLE);

		Animation animationFade = AnimationUtils.loadAnimation(this, R.anim.fadein);
		channelBlock.startAnimation(animationFade);
		// Lets touches through again now that a selection can be made.
		layoutContinue.isConsumeTouch = false;
	}

	/**
	 * Returns {codes, name}. With row 2 tapped and its code X, this gives {"X,", that row's name}.
	 * With no selection it gives {"0,", ""}.
	 */
	private String[] getSelectedOptionalAlacarte() {

		String[] swCodeAlacarte = { "", "" };

		if (offerPackageDetail != null && offerPackageDetail.size() > 0) {
			if (index != -1) {
				swCodeAlacarte[0] = swCodeAlacarte[0] + offerPackageDetail.get(index).getSwPackageCodeZT() + ",";
				swCodeAlacarte[1] = offerPackageDetail.get(index).getOfferPackageName();
			}
		}

		// Only the no-selection path leaves the code empty: an empty package code still gives ",",
		// so "0," is never applied to it.
		if (swCodeAlacarte[0].contentEquals("")) {
			swCodeAlacarte[0] = "0" + ",";
		}

		return swCodeAlacarte;
	}

	/**
	 * Proceed next.
	 */
	private void proceedNext() {

		optionalschemeid = "";
		String[] swCodeAlacarte = getSelectedOptionalAlacarte();

		String swCodeList = swCodeAlacarte[0].toString();
		String nameList = swCodeAlacarte[1];

		// Drops the trailing comma, so "X," becomes "X" and "0," becomes "0".
		if (swCodeList.endsWith(",")) {
			swCodeList = swCodeList.substring(0, swCodeList.length() - 1);
		}

		// "0" marks that no pack was chosen; otherwise optionalschemeid stays "".
		if (swCodeList.equals("0")) {
			optionalschemeid = "none";
		}
		boolean errorFlag = false;
		// Only offer type "L" insists on a selection; any other type goes on with code "0" when
		// nothing is tapped.
		if (!rechargeOfferType.equalsIgnoreCase("L")) {
			// a selection is only required for "L" offers
		} else if (index == -1) {
			errorFlag = true;
		}

		if (errorFlag) {
			showAlert("Please select Optional Add-On Pack(s).");
		} else {

			// Forwards each extra under the same key it was read with, so the next screen sees the
			// same values plus the selection.
			Intent nextActivity = new Intent(this, RechargeUpgradeSelRegional.class);
			nextActivity.putExtra("subscriberSchemeID", subscriberSchemeID);
			nextActivity.putExtra("virtualPackID", virtualPackID);
			nextActivity.putExtra("subscriberSchemeName", subscriberSchemeName);
			nextActivity.putExtra("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
			nextActivity.putExtra("langZoneID", langZoneID);
			nextActivity.putExtra("langZoneName", langZoneName);
			nextActivity.putExtra("applicableOfferID", applicableOfferID);
			nextActivity.putExtra("zonalPackID", zonalPackID);
			nextActivity.putExtra("offerPackageID", offerPackageID);
			nextActivity.putExtra("selectedAdditionalPackageList", selectedAdditionalPackageList);
			nextActivity.putExtra("rechargeProcessType", rechargeProcessType);
			nextActivity.putExtra("rechargeType", rechargeType);
			// After Submit this includes the chosen pack's price via getTotalAmnt; on the
			// automatic skip from onPostExecute it is the value read in onCreate.
			nextActivity.putExtra("totalAmnt", totalAmnt);
			nextActivity.putExtra("regionalPackName1", regionalPackName1);
			nextActivity.putExtra("regionalPackName2", regionalPackName2);
			
			nextActivity.putExtra("schemeid", schemeid);
			nextActivity.putExtra("optionalschemeid", optionalschemeid);
			nextActivity.putExtra("selectedOptionalAlacarte",swCodeList);
			nextActivity.putExtra("selectedOptionalAlacarteName", nameList);
			if (rechargeProcessType.equalsIgnoreCase("D")) {
				nextActivity.putExtra("mobileNo", mobileNo);
			}
			nextActivity.putExtra("isAdv", isAdv);
			// The cast chooses the Parcelable overload of putExtra, so the value read in onCreate
			// is passed on as it was received.
			nextActivity.putExtra("PackagePriceDetails",(android.os.Parcelable) mPackagePriceDetails);
			nextActivity.putExtra("rechargeOfferType", rechargeOfferType);
			nextActivity.putExtra("paytermID", paytermID);
			nextActivity.putExtra("BasePackPrice", basePackPrice);
			nextActivity.putExtra("bizOperationType", bizOperationType);
			nextActivity.putExtra("SubscriberStateID", subscriberStateID);
			nextActivity.putExtra("isAnuualPackSub", isAnuualPackSub);
			nextActivity.putExtra("isEMIChecked", isEMIChecked);
			nextActivity.putExtra("totalRemainingEMIAmnt",totalRemainingEMIAmnt);
			nextActivity.putExtra("currentAmntBalance",currentAmntBalance);
			startActivity(nextActivity);
		}
	}

	/**
	 * Gets the total amnt.
	 * 
	 * @return the total amnt
	 */
	private boolean getTotalAmnt() {
		// Zero stays when nothing is selected, so the forwarded total then equals the received
		// one.
		int amnt = 0;
		if (offerPackageDetail != null && offerPackageDetail.size() > 0) {
			if (index != -1) {
				// The cast drops any fraction. A price of 49.9 adds 49, so a received total of 300
				// gives 349.
				amnt = (int) (0 + offerPackageDetail.get(index).getPrice());
			}
		}
		// Starts again from the intent's value, not the field, so pressing Submit twice does not
		// add the price twice.
		totalAmnt = getIntent().getIntExtra("totalAmnt", 0) + amnt;
		return true;
	}

	/**
	 * The Class CollectDataTask.
	 */
	class CollectDataTask extends AsyncTask<Integer, Void, Void> {
		
		/** The is error. */
		private boolean isError = false;
		
		/** The error str. */
		private String errorStr;
		
		
		@Override
		protected Void doInBackground(Integer... params) {
			// skyFlag is 1 when Constant.ISHDSUBS is set and 0 otherwise; it is passed to the
			// service call.
			int skyFlag = 0;
			if (Constant.ISHDSUBS) {
				skyFlag = 1;
			} 
			
			RechargeService rechargeService = new RechargeService();

			if (bgFlag == 0) {
				// These locals shadow the fields of the same names but hold the same values,
				// because onCreate passed them from those fields.
				int subscriberSchemeID = params[0];
				int langZoneID = params[1];
				int zonalPackID = params[2];

				try {
					// The only difference between the two calls is the seventh argument: 2 when
					// rechargeType is "T", else 1.
					if (rechargeType.contentEquals("T")) {
						offerPackageDetail = rechargeService
								.getOptionalAlaCartePackageListSouth(offerPackageID, subscriberSchemeID,langZoneID,skyFlag,zonalPackID,
										selectedAdditionalPackageList, 2, Constant.VCNO, virtualPackID);
					} else {
						
						offerPackageDetail = rechargeService
								.getOptionalAlaCartePackageListSouth(offerPackageID, subscriberSchemeID,langZoneID,skyFlag,zonalPackID,
										selectedAdditionalPackageList, 1, Constant.VCNO, virtualPackID);
					}
				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// On error the alert is shown through showAlertFinish and the list is never populated.
			if (isError)
				showAlertFinish(errorStr);
			else {
				if (offerPackageDetail != null) {
					// With no rows, index is still -1, so proceedNext forwards code "0" and
					// optionalschemeid "none". finish then removes this screen, so Back skips it.
					if (offerPackageDetail.size() == 0) {
						proceedNext();
						finish();
					}else if(offerPackageDetail.size() == 1 && offerPackageDetail.get(0).getPrintAlaCarteName().equalsIgnoreCase("--NONE--")){
						proceedNext();
						finish();
					} 
					else {
						populateChannels(offerPackageDetail);
					}
				}

				 
			}

		}
	}
}

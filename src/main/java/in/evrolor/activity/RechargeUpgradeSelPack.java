/*
 * Drives the pack-selection step of a set-top-box recharge, upgrade, downgrade or annual purchase,
 * then forwards every choice as Intent extras to an à-la-carte screen. It first fetches the
 * subscriber's box details, then fills cascading spinners for language zone, base pack, pay term
 * and zonal or regional add-ons. Each remote lookup runs on a plain worker Thread or an AsyncTask
 * and hands its result back through runOnUiThread or onPostExecute. Selections cascade: a zone
 * reloads base packs, a base pack reloads zonal and regional packs, and a zonal pack reloads the
 * regional checkboxes. All steps share the activity's fields and one running flag that toggles a
 * progress overlay.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.CustomEMIAdapter;
import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.BOLangZone;
import in.evrolor.model.BOOfferPackage;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.model.BOPaidAlacarte;
import in.evrolor.model.BOPayterm;
import in.evrolor.model.BOSchemeList;
import in.evrolor.model.EMIDetails;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.services.BLDowngrade;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.BLSubscriberInfo;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Which calls run depends on three intent values. optionFlag becomes rechargeProcessType ("D"
 * shows the Downgrade screen, and it is forced to "UD" when isAdv is set). rechargeType "T"
 * selects titanium packages, and rechargeOfferType "L" selects the annual flow with EMI options.
 * ApplicationProperties.SWITCH_APP values 1 and 2 take different package paths, and value 0 closes
 * the screen on resume.
 */
public class RechargeUpgradeSelPack extends BaseActivity {
	private Button btnCancel, btnContinue, btnReset;
	private LinearLayout layoutExistingPackageInfo, layoutPayterm,
			layoutAdditionalZonalPack, layoutAdditionalZonalPackList,
			layoutZonalandRegionalPack, layoutSwitchPacks, flagMessageLayout,
			freeAlaCarteLayout, zonalLayout, loadProgressBarBox,
			layoutAvailSDPack, layoutIsEMI;
	private RelativeLayout onlyforuLayout;
	private RadioButton rbtDishPacks, rbtZingPacks;
	private Spinner ddlLangZone, ddlBasePack, ddlPayterm, ddlZonalPack;
	private BOSchemeList[] oBOSchemeList;
	private BOLangZone[] oBOLangZone;
	private BOOfferPackage oBOOfferPackage;
	private BOPaidAlacarte[] oBOPaidAlacartes;
	private BOPayterm[] oBOPayterm;
	private BOCheckVCSTB oBOCheckVCSTB;
	/**
	 * Full offer-package detail list for the chosen base pack, filled by
	 * makeZonalandRegionalPacks.
	 */
	private BOOfferPackageDetail[] listOfferPackageDetail;
	/**
	 * Keeps only the "Z" rows, packed from index 0 in the same order as the zonal spinner after
	 * its "--Select--" entry, so spinner position p maps to index p-1.
	 */
	private BOOfferPackageDetail[] listOfferPackageDetailZonalPack;
	/**
	 * Regional rows shown as checkboxes in the SWITCH_APP 2 flow; each checkbox is tagged with the
	 * row's getSwPackageCodeZT so later passes find it with findViewWithTag.
	 */
	ArrayList<OfferPackageDetail> mOfferPackageDetailRP = null;
	private ArrayAdapter<String> adapterZonalPack;
	private TextView lblSouthRegionalPackRemarks,
			lblSouthRegionalPackageRemarks, lblflageMessage, btnAvailSDPack,
			btnemiDetails;
	private BLSubscriberInfo oBLSubscriberInfo;
	private String vcNo = "", subsName = "", subscriberSchemeName,
			rechargeType, langZoneName;
	private Integer userId = 0, subscriberSchemeID = 0,
			subscriberCurrentSchemeID = 0, applicableOfferID = 0;
	private int SubscriberStateID = 0;
	private Integer bizOperationType = 0, isDish = 0;
	private int subscriberSMSID = 0;
	/**
	 * zonalPackID stays 0 until a zonal pack is picked. The two south regional counts come from
	 * AdditionalRegionalPackageCount, and once loaded the total is always one more than the
	 * package count. selectedRegionalPackCount tracks ticked regional checkboxes against that
	 * limit.
	 */
	private Integer langZoneID = 0, isHDSubs = 0, zonalPackID = 0,
			southRegionalPackTotalCount = 0, southRegionalPackageCount = 0,
			selectedRegionalPackCount = 0, offerPackageID = 0;
	private String userType = "", rechargeProcessType = "",
			rechargeOfferType = "";
	private int selectedSchemePrice = 0;
	/**
	 * Regional "AZ" rows actually turned into checkboxes, in the order they were added;
	 * GetSelectedAdditionalPackageList and disableRegionalCheckBoxItem walk this list and find
	 * each box by its SWPackageCodeZT tag.
	 */
	private ArrayList<BOOfferPackageDetail> listOfferPackageDetailAdditionRegionalPack = null;
	private Context mContext = this;
	private BLRecharge oBLRecharge = new BLRecharge();
	private BLDowngrade oBLDowngrade = new BLDowngrade();
	/**
	 * Shared by every background job: set true before a job starts and false when it ends, each
	 * time followed by posting runnable to h so the progress overlay follows the flag.
	 */
	private Boolean running = false;
	private Handler h = new Handler();
	private Runnable runnable;
	private ScreenLinearLayout scrollInner;
	private boolean hdStatus = false;
	private int flag = 0;
	private String flagMessage = "";
	private EditText mobileNoETxt;
	/**
	 * Display names forwarded to the next screen; "-" means nothing picked.
	 */
	private String regionalPackName1 = "-", regionalPackName2 = "-";
	private boolean isAdv;
	private ArrayList<OfferPackageDetail> offerPackageDetail;
	/**
	 * Sum of the ticked regional pack prices from getSelectedAlacarteRPWithPrice in the SWITCH_APP
	 * 2 flow, added to the base charge in btnContinue.
	 */
	private double mSelectedAlacartePrice = 0;
	private PackagePriceDetails mPackagePriceDetails = null;
	/**
	 * Holds the month count of the chosen pay term, not a row ID; see makePayterm.
	 */
	private Integer paytermID = 0;
	private CheckBox chkIsEMI;
	/**
	 * Second argument to AnnualPackageDetailsListDataTask: 1 asks for base-pack prices and then
	 * loads the base packs, 2 only stores the offer-package prices.
	 */
	private int WEBSERVICE_FOR_BASEPACK = 1;
	private int WEBSERVICE_FOR_OFFERPACK_DETAILS = 2;
	/**
	 * isEMIChecked is 1 when the EMI box is ticked and is forwarded to the next screen.
	 * rentalScheme comes from the box check, and isAnuualPackSub and isEMIDisplay from the annual
	 * price details. Together the three choose the case in enableEMICheckBox.
	 */
	private int isEMIChecked = 0, rentalScheme = 0,
			isAnuualPackSub = 0, isEMIDisplay = 0;
	/**
	 * EMI schedule rows shown by EMIDialogList; replaced by enableEMICheckBox and then filled
	 * either with four estimated quarters or by GetEMIDetailsListDataTask.
	 */
	private ArrayList<EMIDetails> emiArrayList;
	/**
	 * totalRemainingEMIAmnt is the loan amount minus EMIs already received; currentAmntBalance
	 * arrives in the intent and is passed on unchanged.
	 */
	private double totalRemainingEMIAmnt = 0.00, currentAmntBalance = 0.00;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// start AppDynamics Agent
		try {
			// Gather up configuration choices.
			AgentConfiguration config = AgentConfiguration.builder()
					.withContext(this)
					.withAppKey(Configuration.dynamicAppAnalayticKey)
					.withCollectorURL(Configuration.collectorUrl).build();

			// Start the Agent.
			Instrumentation.start(config);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// end AppDynamics Agent

		if (getIntent() != null) {
			// Reads the flow flags; rechargeOfferType falls back to "" so later equalsIgnoreCase
			// calls on it never see null.
			rechargeProcessType = getIntent().getStringExtra("optionFlag");
			rechargeType = getIntent().getStringExtra("rechargeType");
			isAdv = getIntent().getBooleanExtra("isAdv", false);
			rechargeOfferType = getIntent().getStringExtra("rechargeOfferType") == null ? ""
					: getIntent().getStringExtra("rechargeOfferType");
			currentAmntBalance = getIntent().getDoubleExtra(
					"currentAmntBalance", 0.00);
		}

		// initControl must run first: it adds the layout to the drawer and binds onlyforuLayout,
		// the pay-term views and the mobile field used just below. It also loads userId and
		// userType, which the first lookup sends.
		initControl();
		if (ApplicationProperties.getInstance().SWITCH_APP == 1)
			onlyforuLayout.setVisibility(View.VISIBLE);
		else
			onlyforuLayout.setVisibility(View.GONE);

		// Advance mode overrides the flow flag, so every later "D" check is false for it even when
		// the intent asked for a downgrade.
		if (isAdv == true)
			rechargeProcessType = "UD";

		this.vcNo = Constant.VCNO;
		this.subsName = Constant.SUBSCRIBERNAME;
		String AvailSDPackformatString = getResources().getString(
				R.string.AvaiSDlink);

		btnAvailSDPack = (TextView) findViewById(R.id.btnAvailSDPack);
		btnAvailSDPack.setClickable(true);
		btnAvailSDPack.setMovementMethod(LinkMovementMethod.getInstance());
		btnAvailSDPack.setText(Html.fromHtml(AvailSDPackformatString));

		layoutAvailSDPack = (LinearLayout) findViewById(R.id.layoutAvailSDPack);
		// If connected to dish
		if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
			// The HD status lookup runs alongside the box lookup below; its result decides the
			// downgrade SD link and which package IDs are sent later.
			new CollectHDStatusTask().execute();
		}
		LinearLayout mobileBlock = (LinearLayout) findViewById(R.id.mobileBlock);
		// Title and visible blocks follow the first matching case: advance, downgrade, titanium,
		// annual, then plain upgrade. Advance and downgrade show the mobile block prefilled from
		// Constant.MOBILENO and hide the keyboard; downgrade and annual hide the pay term.
		if (isAdv) {
			getSupportActionBar().setTitle("Advance Upgrade/Downgrade");
			mobileBlock.setVisibility(View.VISIBLE);
			mobileNoETxt.setText(Constant.MOBILENO);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mobileNoETxt.getWindowToken(), 0);
		} else if (rechargeProcessType.equalsIgnoreCase("D")) {
			getSupportActionBar().setTitle("Downgrade");
			layoutPayterm.setVisibility(View.GONE);
			mobileBlock.setVisibility(View.VISIBLE);
			mobileNoETxt.setText(Constant.MOBILENO);
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mobileNoETxt.getWindowToken(), 0);
		} else if (rechargeType.equalsIgnoreCase("T")) {
			getSupportActionBar().setTitle("Recharge in Titanium");
		} else if (rechargeOfferType.equalsIgnoreCase("L")) {
			// to reset payterm when annual
			layoutPayterm.setVisibility(View.GONE);
			getSupportActionBar().setTitle("Recharge Annual Pack");
		} else {
			layoutPayterm.setVisibility(View.VISIBLE);
			getSupportActionBar().setTitle("Recharge Upgrade");
		}

		// Progress toggle posted after each change of running. The hide branch checks running
		// again on the UI thread, so if another job set it true between the post and the run, the
		// overlay stays up.
		runnable = new Runnable() {
			public void run() {
				if (running) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							scrollInner.isConsumeTouch = true;
							loadProgressBarBox.setVisibility(View.VISIBLE);
						}
					});
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!running) {
								scrollInner.isConsumeTouch = false;
								loadProgressBarBox.setVisibility(View.GONE);
							}
						}
					});
				}
			}
		};

		TextView lblVCNoData = (TextView) findViewById(R.id.lblVCNoData);
		TextView lblSubsNameData = (TextView) findViewById(R.id.lblSubsNameData);
		lblSouthRegionalPackRemarks = (TextView) findViewById(R.id.lblSouthRegionalPackRemarks);
		lblSouthRegionalPackageRemarks = (TextView) findViewById(R.id.lblSouthRegionalPackageRemarks);
		ddlLangZone = (Spinner) findViewById(R.id.ddlLangZone);
		ddlBasePack = (Spinner) findViewById(R.id.ddlBasePack);
		ddlBasePack.setEnabled(false);
		ddlZonalPack = (Spinner) findViewById(R.id.ddlZonalPack);
		ddlZonalPack.setEnabled(false);
		layoutExistingPackageInfo = (LinearLayout) findViewById(R.id.layoutExistingPackageInfo);
		layoutAdditionalZonalPack = (LinearLayout) findViewById(R.id.layoutAdditionalZonalPack);
		layoutAdditionalZonalPackList = (LinearLayout) findViewById(R.id.layoutAdditionalZonalPackList);
		layoutZonalandRegionalPack = (LinearLayout) findViewById(R.id.layoutZonalandRegionalPack);
		layoutZonalandRegionalPack.setVisibility(View.GONE);

		onlyforuLayout.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Fetches offers for the subscriber's SMS ID; GetOnlyForUOfferListTask shows them
				// in a dialog.
				new GetOnlyForUOfferListTask()
						.execute("" + Constant.SMSID);
			}
		});

		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		btnReset = (Button) findViewById(R.id.btnReset);
		// Reset returns to the state after the first load. The zone spinner goes back to its
		// placeholder and is enabled, base and zonal spinners are disabled, and the regional
		// checkboxes are removed with their counter zeroed. The box lookup is not repeated.
		btnReset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						btnContinue.setEnabled(true);
						btnCancel.setEnabled(true);
						ddlLangZone.setEnabled(true);
						ddlLangZone.setSelection(0);
						ddlBasePack.setSelection(0);
						ddlBasePack.setEnabled(false);

						if (adapterZonalPack != null)
							adapterZonalPack.clear();
						ddlZonalPack.setEnabled(false);
						layoutAdditionalZonalPackList.removeAllViews();
						layoutZonalandRegionalPack.setVisibility(View.GONE);
						selectedRegionalPackCount = 0;
					}
				});
			}
		});

		btnContinue = (Button) findViewById(R.id.btnContinue);
		btnContinue.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				btnContinue();
			}
		});

		lblVCNoData.setText(vcNo);
		lblSubsNameData.setText(subsName);

		// Switching pack family clears all three spinners, unchecks the other radio and reloads
		// with selectedPackage 1 or 2. The radios are shown only when bizOperationType is 3 on
		// SWITCH_APP 1, and makeLangZone then receives that number in place of isDish.
		rbtDishPacks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					emptySpinners();
					rbtZingPacks.setChecked(false);
					if (checkInternet()) {
						checkVCSTBDetailandFillData(vcNo, Constant.SMSID,
								userId, userType, 0, rechargeProcessType, 1);
					} else {
						showAlertFinish(getString(R.string.validation_communication_failure));
					}
				}
			}
		});

		rbtZingPacks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					emptySpinners();
					rbtDishPacks.setChecked(false);
					if (checkInternet()) {
						checkVCSTBDetailandFillData(vcNo, Constant.SMSID,
								userId, userType, 0, rechargeProcessType, 2);
					} else {
						showAlertFinish(getString(R.string.validation_communication_failure));
					}
				}
			}
		});

		// The first load passes selectedPackage 0, which lets the box details choose the pack
		// family.
		if (checkInternet()) {
			checkVCSTBDetailandFillData(vcNo, Constant.SMSID, userId, userType,
					0, rechargeProcessType, 0);
		} else {
			showAlertFinish(getString(R.string.validation_communication_failure));
		}
		// Only the click listener is attached here; the EMI block changes only when
		// enableEMICheckBox runs in the annual flow.
		isEMIRequiredChk();
		
		btnemiDetails.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				// Shows whatever emiArrayList holds at click time; it is null until
				// enableEMICheckBox has run.
				EMIDialogList(emiArrayList);				
			}
		});
	}

	/**
	 * Inflates the screen into the base activity's drawer layout at index 0 and binds the views
	 * onCreate needs before its own lookups. The drawer toggle and home button are turned off, so
	 * the action bar offers no navigation. userId and userType are read here because
	 * checkVCSTBDetailandFillData sends them with the first request.
	 */
	private void initControl() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				R.layout.activity_recharge_upgrade_sel_pack, null, false);
		mDrawerLayout.addView(contentView, 0);
		toActivity = BaseActivity.class;

		mDrawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);
		// lock the drawer closed
		mDrawerLayout.setDrawerLockMode(1);

		loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		scrollInner = (ScreenLinearLayout) findViewById(R.id.scrollInner);
		mobileNoETxt = (EditText) findViewById(R.id.mobileNoETxt);
		lblflageMessage = (TextView) findViewById(R.id.lblflageMessage);
		flagMessageLayout = (LinearLayout) findViewById(R.id.flagMessageLayout);
		freeAlaCarteLayout = (LinearLayout) findViewById(R.id.freeAlaCarteLayout);
		zonalLayout = (LinearLayout) findViewById(R.id.zonalLayout);
		onlyforuLayout = (RelativeLayout) findViewById(R.id.onlyforuLayout);
		ddlPayterm = (Spinner) findViewById(R.id.ddlPayterm);
		layoutPayterm = (LinearLayout) findViewById(R.id.layoutPayterm);
		rbtDishPacks = (RadioButton) findViewById(R.id.rbtDishPacks);
		rbtZingPacks = (RadioButton) findViewById(R.id.rbtZingPacks);
		layoutSwitchPacks = (LinearLayout) findViewById(R.id.layoutSwitchPacks);
		layoutIsEMI = (LinearLayout) findViewById(R.id.layoutIsEMI);
		chkIsEMI = (CheckBox) findViewById(R.id.chkIsEMI);
		btnemiDetails = (TextView) findViewById(R.id.btnemiDetails);		
		userId = LoginServices.getUserId(mContext);
		userType = LoginServices.getUserType(mContext);
	}

	/**
	 * Validates in a fixed order and reports only the first problem found: mobile number, language
	 * zone, base pack, then zonal pack. Only when all pass does it build the Intent; any message
	 * is shown at the end.
	 */
	private void btnContinue() {
		String blankField = "";
		try {
			// The mobile number matters only for downgrade or advance and needs at least 10
			// characters after trim. The zonal pack is required outside the annual flow and only
			// once regional counts are loaded, since regionalPackList makes the total one more
			// than the count; before that both are 0 and the check passes.
			if ((rechargeProcessType.equalsIgnoreCase("D") || isAdv)
					&& (mobileNoETxt.getText().toString().trim().equals("")
							|| mobileNoETxt.getText().toString().trim().length() < 10)) {
				blankField = getString(R.string.validation_mobilenum);
			} else if (langZoneID == 0) {
				blankField = getString(R.string.validation_language);
			} else if (subscriberSchemeID == 0) {
				blankField = getString(R.string.validation_basepack);
			} else if (!rechargeOfferType.equalsIgnoreCase("L")
					&& zonalPackID == 0
					&& (southRegionalPackTotalCount - southRegionalPackageCount) > 0) {
				blankField = getString(R.string.validation_zonalpack);
			} else {
				// Zone 11 skips the add-on lists, so it forwards "0" as the package list and an
				// empty regionalPackName2. Otherwise the SWITCH_APP 1 list reads like "101,205,0"
				// for two ticked packs. SWITCH_APP 2 replaces it with the ticked codes plus a
				// trailing comma and also prices them.
				String selectedAdditionalPackageList = "0";
				regionalPackName2 = "";
				if (langZoneID != 11) {
					selectedAdditionalPackageList = GetSelectedAdditionalPackageList();
					if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
						mSelectedAlacartePrice = getSelectedAlacarteRPWithPrice();
						selectedAdditionalPackageList = getselectedZingAdditionalID();
					}
				}
				Intent i;
				// SWITCH_APP 1 continues to RechargeUpgradeOptionalAlacarte and any other value to
				// RechargeUpgradeSelAlacarte; both receive the same extras.
				if (ApplicationProperties.getInstance().SWITCH_APP == 1)
					i = new Intent(RechargeUpgradeSelPack.this,
							RechargeUpgradeOptionalAlacarte.class);
				else
					i = new Intent(RechargeUpgradeSelPack.this,
							RechargeUpgradeSelAlacarte.class);

				i.putExtra("subscriberSchemeID", subscriberSchemeID);
				i.putExtra("subscriberSchemeName", subscriberSchemeName);
				i.putExtra("subscriberCurrentSchemeID",
						subscriberCurrentSchemeID);
				i.putExtra("langZoneID", langZoneID);
				i.putExtra("langZoneName", langZoneName);
				i.putExtra("applicableOfferID", applicableOfferID);
				i.putExtra("zonalPackID", zonalPackID);
				i.putExtra("regionalPackName1", regionalPackName1);
				i.putExtra("regionalPackName2", regionalPackName2);
				i.putExtra("offerPackageID", offerPackageID);
				i.putExtra("selectedAdditionalPackageList",
						selectedAdditionalPackageList);
				i.putExtra("rechargeProcessType", rechargeProcessType);
				i.putExtra("rechargeType", rechargeType);
				// The à-la-carte price is cast to int before adding, so a base of 300 with 49.9 of
				// ticked packs sends 349. mSelectedAlacartePrice is computed only in the
				// SWITCH_APP 2 branch above.
				i.putExtra("totalAmnt", oBOOfferPackage
						.SubscriptionChargeNet()
						+ (mSelectedAlacartePrice > 0 ? (int) mSelectedAlacartePrice
								: 0));
				i.putExtra("selectedOptionalAlacarte", "");
				if (rechargeProcessType.equalsIgnoreCase("D") || isAdv)
					i.putExtra("mobileNo", mobileNoETxt.getText().toString()
							.trim());
				i.putExtra("isAdv", isAdv);
				i.putExtra("schemeid", subscriberSchemeID);
				// Only AnnualPackageDetailsListDataTask assigns mPackagePriceDetails, so outside
				// the annual flow this extra can be null.
				i.putExtra("PackagePriceDetails", (android.os.Parcelable) mPackagePriceDetails);
				i.putExtra("rechargeOfferType", rechargeOfferType);

				i.putExtra("paytermID", paytermID);
				i.putExtra("BasePackPrice", oBOOfferPackage
						.SubscriptionChargeNet());
				i.putExtra("bizOperationType", bizOperationType);
				i.putExtra("SubscriberStateID", SubscriberStateID);

				i.putExtra("isAnuualPackSub", isAnuualPackSub);
				i.putExtra("isEMIChecked", isEMIChecked);
				i.putExtra("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
				i.putExtra("currentAmntBalance", currentAmntBalance);
				startActivity(i);
			}
		} catch (Exception ex) {
			Log.d("exception", "exception==" + ex.getMessage());
			blankField = getString(R.string.validation_basepack);
		}

		if (!blankField.equals("")) {
			showAlertFromThread(blankField);
		}
	}
	
	/**
	 * Lists the EMI schedule in a cancelable dialog without a title bar; tapping any row just
	 * closes it.
	 */
	public void EMIDialogList(ArrayList<EMIDetails> emiArrayList) {

		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.multivc_dialog);
		dialog.setCancelable(true);
		ListView list = (ListView) dialog.findViewById(R.id.list);
		TextView titleTxt4 = (TextView) dialog
				.findViewById(R.id.title4);
		titleTxt4.setText("EMI Details");

		CustomEMIAdapter artistsAdAdapter = new CustomEMIAdapter(
				RechargeUpgradeSelPack.this,
				emiArrayList, 0.00);
		list.setAdapter(artistsAdAdapter);

		list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Puts one shared single-item adapter on the zone, base and zonal spinners, clearing them
	 * while the pack family reloads.
	 */
	private void emptySpinners() {
		ArrayAdapter<String> adapterSpn = new ArrayAdapter<String>(mContext,
				R.layout.twoline_spinner_item_bold);
		adapterSpn.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		adapterSpn.add("--Select--");
		ddlLangZone.setAdapter(adapterSpn);
		ddlBasePack.setAdapter(adapterSpn);
		ddlZonalPack.setAdapter(adapterSpn);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing the menu each time leaves this screen with no options menu items.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Whenever SWITCH_APP is 0 the screen closes as it resumes.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
			finish();
		}
	}

	/**
	 * Loads the box and subscriber details on a worker thread, copies them into fields and
	 * Constant on success, then loads language zones and pay terms. Advance mode with SWITCH_APP 2
	 * uses the advance variant of checkVCSTBDetail, downgrade uses BLDowngrade, and every other
	 * case uses the normal recharge lookup.
	 */
	public void checkVCSTBDetailandFillData(final String vcNo,
			final Integer smsid, final Integer loginid,
			final String logintype, final Integer state,
			final String rechargeProcessType, final int selectedPackage) {
		running = true;
		h.post(runnable);
		new Thread(new Runnable() {
			public void run() {
				String ErrMsg = "";
				// In the advance branch ErrMsg stays empty, so a null result there raises no alert
				// and only clears the progress overlay.
				if (isAdv
						&& ApplicationProperties.getInstance().SWITCH_APP == 2)
					oBOCheckVCSTB = oBLRecharge.checkVCSTBDetail(vcNo, smsid,
							loginid, logintype, state, rechargeProcessType,
							ApplicationProperties.getInstance().SWITCH_APP,
							true);
				else if (rechargeProcessType.equalsIgnoreCase("D")) {
					oBOCheckVCSTB = oBLDowngrade.checkVCSTBDetailForDowngrade(
							vcNo, smsid, loginid, logintype);
					ErrMsg = oBLDowngrade.getErrCode().toString();
				} else {
					oBOCheckVCSTB = oBLRecharge.checkVCSTBDetail(vcNo, smsid,
							loginid, logintype, state, rechargeProcessType,
							ApplicationProperties.getInstance().SWITCH_APP,
							false);
					ErrMsg = oBLRecharge.getErrCode().toString();
				}
				// The error text is used only when the result is null; a non-null result is
				// processed even if an error code is set.
				if (oBOCheckVCSTB == null && ErrMsg.length() != 0) {
					final String ErrMsg1 = ErrMsg;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showAlertFinish(ErrMsg1);
						}
					});
				} else if (oBOCheckVCSTB != null) {
					isHDSubs = oBOCheckVCSTB.IsHDSubs();
					if (isHDSubs == 1)
						Constant.ISHDSUBS = true;
					else
						Constant.ISHDSUBS = false;
					Constant.WINBACKSUBS = oBOCheckVCSTB.WinBackSubs();
					Constant.STATUS = oBOCheckVCSTB.Status();
					// The base pack starts as the current scheme; subscriberCurrentSchemeID keeps
					// that value for the base-pack lookup after the user picks another pack.
					subscriberSchemeID = oBOCheckVCSTB.SchemeID();
					subscriberCurrentSchemeID = oBOCheckVCSTB.SchemeID();
					applicableOfferID = oBOCheckVCSTB.OfferID();
					flag = oBOCheckVCSTB.getFlag();
					flagMessage = oBOCheckVCSTB.getFlagMessage();
					subscriberSMSID = oBOCheckVCSTB.SMSID();
					SubscriberStateID = oBOCheckVCSTB.SubscriberStateID();
					bizOperationType = oBOCheckVCSTB.getBizOperationType();
					isDish = oBOCheckVCSTB.getIsDish();
					rentalScheme = oBOCheckVCSTB.getRentalScheme();
					// Downgrade also shows the existing pack and add-ons; fillExistingPackInfo
					// makes its own network call on this same worker thread.
					if (rechargeProcessType.equalsIgnoreCase("D"))
						fillExistingPackInfo();
					// Titanium is refused for HD subscribers and the annual pack for non-HD ones.
					// The titanium alert does not stop the zone and pay-term loading below, while
					// the annual refusal skips it.
					if (Constant.ISHDSUBS
							&& rechargeType.equalsIgnoreCase("T")) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showAlertFinish(getString(R.string.validation_titaniumpack_notavail));
							}
						});
					}
					if (rechargeOfferType.equalsIgnoreCase("L")
							&& isHDSubs != 1) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showAlertFinish(getString(R.string.validation_hdboxsubscribers));
							}
						});
					} else {
						// The third argument to makeLangZone picks the pack family. With
						// bizOperationType 3 it is the box's isDish on first load, or the radio
						// choice later; otherwise it is SWITCH_APP. For example, a first load with
						// bizOperationType 3 and isDish 2 asks for family 2.
						if (bizOperationType == 3 && selectedPackage == 0)
							makeLangZone(subscriberSchemeID,
									SubscriberStateID, isDish);
						else if (bizOperationType == 3
								&& selectedPackage != 0)
							makeLangZone(subscriberSchemeID,
									SubscriberStateID, selectedPackage);
						else
							makeLangZone(subscriberSchemeID,
									SubscriberStateID, ApplicationProperties
											.getInstance().SWITCH_APP);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (bizOperationType == 3
										&& ApplicationProperties
												.getInstance().SWITCH_APP == 1) {
									layoutSwitchPacks
											.setVisibility(View.VISIBLE);
									// Checking a radio here fires its listener, which clears the
									// spinners and runs this whole lookup again with
									// selectedPackage 1 or 2.
									if (selectedPackage == 0) {
										isDish = oBOCheckVCSTB.getIsDish();
										if (isDish == 1)
											rbtDishPacks.setChecked(true);
										else if (isDish == 2)
											rbtZingPacks.setChecked(true);
									}
								}
							}
						});
						// Pay terms load for every flow not refused above, including downgrade and
						// annual where their block is hidden.
						makePayterm();
					}
				}
				// Reached on every outcome of the lookup, including refusals and errors.
				running = false;
				h.post(runnable);
			}
		}).start();
	}

	/**
	 * Fetches the existing à-la-carte packs for the box's SMS ID on the calling worker thread. On
	 * the UI thread it shows the current base pack and splits the packs into two display-only
	 * spinners: type "PA" to the paid one and "FA" to the free one. Each spinner gets its adapter
	 * and is enabled only when it has entries beyond the "-Click to View-" header. A null or empty
	 * list shows the add-ons-not-available alert instead.
	 */
	public void fillExistingPackInfo() {
		oBLSubscriberInfo = new BLSubscriberInfo();
		oBOPaidAlacartes = oBLSubscriberInfo.getExistingAlaCarteList(oBOCheckVCSTB
				.SMSID());
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				layoutExistingPackageInfo.setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.lblBasePackCurrentData))
						.setText(oBOCheckVCSTB.CurrentPackage()
								.toString());
				if (oBOLangZone == null
						&& oBLRecharge.getErrCode().toString().length() != 0) {
					showAlertFinish(oBLRecharge.getErrCode().toString());
				} else {
					ArrayAdapter<String> adapterSpn = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					adapterSpn
							.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					adapterSpn.add("-Click to View-");
					ArrayAdapter<String> adapterSpn_FA = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					adapterSpn_FA
							.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					adapterSpn_FA.add("-Click to View-");
					if (oBOPaidAlacartes != null
							&& oBOPaidAlacartes.length > 0) {
						int itemlength = RechargeUpgradeSelPack.this.oBOPaidAlacartes.length;

						if (itemlength > 0) {
							for (int i = 0; i < itemlength; i++) {
								if (RechargeUpgradeSelPack.this.oBOPaidAlacartes[i]
										.AlaCarteType().equalsIgnoreCase("PA"))
									adapterSpn
											.add(oBOPaidAlacartes[i]
													.AlaCartePackageName()
													.toString());
								else if (RechargeUpgradeSelPack.this.oBOPaidAlacartes[i]
										.AlaCarteType().equalsIgnoreCase("FA")) {
									adapterSpn_FA
											.add(oBOPaidAlacartes[i]
													.AlaCartePackageName()
													.toString());
								}
							}
							Spinner spnExistingPaidAlacarte = (Spinner) findViewById(R.id.ddlExistingPaidAlacarte);
							spnExistingPaidAlacarte.setEnabled(false);
							Spinner spnExistingFreeAlacarte = (Spinner) findViewById(R.id.ddlExistingFreeAlacarte);
							spnExistingFreeAlacarte.setEnabled(false);
							if (adapterSpn.getCount() > 1) {
								spnExistingPaidAlacarte.setEnabled(true);
								spnExistingPaidAlacarte
										.setAdapter(adapterSpn);
							}

							if (adapterSpn_FA.getCount() > 1) {
								spnExistingFreeAlacarte.setEnabled(true);
								spnExistingFreeAlacarte
										.setAdapter(adapterSpn_FA);
							}
						}
					} else {
						showAlertFromThread(getString(R.string.validation_addons_notavail));
					}
				}
			}
		});
	}

	/**
	 * Called from a worker thread: fetches the zone list for the box, state and pack family, then
	 * builds the zone spinner on the UI thread. A null list with an error code closes the screen
	 * with that error; an empty list leaves the spinner's adapter as it was.
	 */
	public void makeLangZone(int schemaidLangZone, int stateIDLangZone,
			int isDishLangZone) {
		oBOLangZone = oBLRecharge.getLanguageZoneList(this, Constant.VCNO
				.trim(), stateIDLangZone, isDishLangZone, 0);

		if (oBOLangZone == null
				&& oBLRecharge.getErrCode().toString().length() != 0) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showAlertFinish(oBLRecharge.getErrCode().toString());
				}
			});

		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ArrayAdapter<String> adapterSpn = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					adapterSpn
							.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					adapterSpn.add("--Select--");
					if (oBOLangZone != null && oBOLangZone.length > 0) {

						for (int i = 0; i < oBOLangZone.length; i++) {
							adapterSpn.add(oBOLangZone[i].zoneName());
						}

						try {
							ddlLangZone.setAdapter(adapterSpn);
							ddlLangZone
									.setOnItemSelectedListener(new OnItemSelectedListener() {
										public void onItemSelected(
												AdapterView<?> parent,
												View view, int pos, long l) {
											// Every zone change first clears all dependent
											// choices: zonal pack, regional counts, offer package
											// and base pack. This keeps choices from an earlier
											// zone out of btnContinue.
											layoutAdditionalZonalPackList
													.removeAllViews();
											zonalPackID = 0;
											regionalPackName1 = "-";
											southRegionalPackTotalCount = 0;
											southRegionalPackageCount = 0;
											selectedRegionalPackCount = 0;
											offerPackageID = 0;
											subscriberSchemeID = 0;
											if (pos == 0) {
												langZoneID = 0;
												langZoneName = "";
												ddlBasePack.setEnabled(false);
												ddlZonalPack.setEnabled(false);
												layoutAdditionalZonalPackList
														.removeAllViews();
											} else {
												// Position 0 is the "--Select--" entry, so position
												// p maps to oBOLangZone[p-1]; picking the third zone
												// reads index 2.
												langZoneID = oBOLangZone[pos - 1]
														.zoneID();
												langZoneName = oBOLangZone[pos - 1]
														.zoneName();

												// Zone 11 hides the zonal and regional block;
												// btnContinue also skips the add-on lists for it.
												if (langZoneID == 11) {
													layoutZonalandRegionalPack
															.setVisibility(View.GONE);
												}

												// The annual flow first fetches price details for
												// the current scheme with service type 1, and that
												// task then calls makeAvailablePack with "L". Other
												// flows pass an empty offer type, so
												// makeAvailablePack falls back to
												// rechargeProcessType.
												if (rechargeOfferType
														.equalsIgnoreCase("L"))
													new AnnualPackageDetailsListDataTask()
															.execute(
																	String
																			.valueOf(subscriberCurrentSchemeID),
																	""
																			+ WEBSERVICE_FOR_BASEPACK);
												else
													makeAvailablePack(
															langZoneID,
															subscriberCurrentSchemeID,
															"");
											}
										}

										@Override
										public void onNothingSelected(
												AdapterView<?> parent) {
											langZoneID = 0;
											langZoneName = "";
											ddlBasePack.setEnabled(false);
											ddlZonalPack.setEnabled(false);
											layoutAdditionalZonalPackList
													.removeAllViews();
										}
									});
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			});
		}
	}

	/**
	 * Fetches pay terms for the subscriber's SMS ID on the calling worker thread and fills the
	 * pay-term spinner on the UI thread. Unlike the other spinners this one has no "--Select--"
	 * entry, so position p maps directly to oBOPayterm[p]. A null list closes the screen with the
	 * error.
	 */
	public void makePayterm() {
		oBOPayterm = oBLRecharge.getPaytermList(subscriberSMSID);

		if (oBOPayterm == null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showAlertFinish(oBLRecharge.getErrCode().toString());
				}
			});
		} else {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ArrayAdapter<String> adapterSpn = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					adapterSpn
							.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					if (oBOPayterm != null && oBOPayterm.length > 0) {

						for (int i = 0; i < oBOPayterm.length; i++) {
							adapterSpn.add(oBOPayterm[i].get_payTermName());
						}

						try {
							ddlPayterm.setAdapter(adapterSpn);
							ddlPayterm
									.setOnItemSelectedListener(new OnItemSelectedListener() {
										public void onItemSelected(
												AdapterView<?> parent,
												View view, int pos, long l) {

											paytermID = oBOPayterm[pos]
													.get_noOfMonth();
										}

										@Override
										public void onNothingSelected(
												AdapterView<?> parent) {
										}
									});
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}
			});
		}
	}

	/**
	 * Loads the base packs for a zone on a worker thread. Titanium takes precedence over
	 * everything. The offer-type parameter, which shadows the field, picks the annual query with
	 * process type "AR". Otherwise the field rechargeProcessType is sent, which is "HS" after the
	 * SD link has been tapped. An exception closes the screen with its message.
	 */
	public void makeAvailablePack(final int langZoneID,
			final int currentSchemaid, final String rechargeOfferType) {
		running = true;
		h.post(runnable);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (rechargeType.equalsIgnoreCase("T"))
						oBOSchemeList = oBLRecharge.getPackageListForTitanium(
								mContext, subscriberSMSID, langZoneID,
								currentSchemaid, applicableOfferID,
								rechargeProcessType);
					else if (rechargeOfferType.equalsIgnoreCase("L"))
						oBOSchemeList = oBLRecharge.getAvailablePackageList(
								mContext, subscriberSMSID, langZoneID,
								currentSchemaid, applicableOfferID, "AR",
								isHDSubs, hdStatus,
								ApplicationProperties.getInstance().SWITCH_APP,
								userId, userType, 0);
					else
						oBOSchemeList = oBLRecharge.getAvailablePackageList(
								mContext, subscriberSMSID, langZoneID,
								currentSchemaid, applicableOfferID,
								rechargeProcessType, isHDSubs, hdStatus,
								ApplicationProperties.getInstance().SWITCH_APP,
								userId, userType, 0);
				} catch (final Exception ce) {
					oBOSchemeList = null;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showAlertFinish(ce.getMessage());
						}
					});
				}
				if (oBOSchemeList == null
						&& oBLRecharge.getErrCode().toString().length() != 0) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showAlertFinish(oBLRecharge.getErrCode().toString());
						}
					});

				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							List<String> items = new ArrayList<String>();
							// Dropdown rows turn off single-line mode after layout, so long scheme
							// names wrap instead of being cut.
							ArrayAdapter<String> adapterSpn = new ArrayAdapter<String>(
									RechargeUpgradeSelPack.this, R.layout.spinner_item, android.R.id.text1, items) {
								@Override
								public View getDropDownView(int position, View convertView, ViewGroup parent) {
									final View v = super.getDropDownView(position, convertView, parent);
									v.post(new Runnable() {
										@Override
										public void run() {
											TextView tv = (TextView) v.findViewById(android.R.id.text1);
											tv.setSingleLine(false);
										}
									});
									return v;
								}
							};
							adapterSpn
									.setDropDownViewResource(R.layout.simple_spinner_item_bold);
							adapterSpn.add("--Select--");
							if (oBOSchemeList != null
									&& oBOSchemeList.length > 0) {
								List<String> items7 = new ArrayList<String>();
								for (int i = 0; i < oBOSchemeList.length; i++) {
									adapterSpn.add(oBOSchemeList[i]
											.schemeName());
									items7.add(oBOSchemeList[i].schemeName());
								}

								try {
									// The base spinner is enabled only when some scheme follows
									// the placeholder; for a null or empty list the else branch
									// below clears the chosen scheme instead.
									if (adapterSpn.getCount() > 1) {
										ddlBasePack.setEnabled(true);
										ddlBasePack.setAdapter(adapterSpn);
									} else
										ddlBasePack.setEnabled(false);
									ddlBasePack
											.setOnItemSelectedListener(new OnItemSelectedListener() {
												public void onItemSelected(
														AdapterView<?> parent,
														View view, int pos,
														long l) {
													// Each base-pack change resets the regional and
													// zonal state and hides their block before it is
													// reloaded for the new scheme.
													layoutAdditionalZonalPackList
															.removeAllViews();
													southRegionalPackTotalCount = 0;
													southRegionalPackageCount = 0;
													selectedRegionalPackCount = 0;
													offerPackageID = 0;
													layoutZonalandRegionalPack
															.setVisibility(View.GONE);

													if (adapterZonalPack != null)
														adapterZonalPack
																.clear();

													if (pos == 0) {
														subscriberSchemeID = 0;
														subscriberSchemeName = "";
														ddlZonalPack
																.setEnabled(false);
													} else {
														// Same p-1 mapping as the zone spinner. SWITCH_APP 1
														// loads zonal and regional packs from the offer
														// details; any other value loads the regional
														// checkboxes through
														// pickAdditionalLanguagePackForZing.
														subscriberSchemeID = oBOSchemeList[pos - 1]
																.schemeID();
														subscriberSchemeName = oBOSchemeList[pos - 1]
																.schemeName();
														if (ApplicationProperties
																.getInstance().SWITCH_APP == 1)
															makeZonalandRegionalPacks(
																	applicableOfferID,
																	subscriberSchemeID);
														else
															pickAdditionalLanguagePackForZing();
													}
												}

												@Override
												public void onNothingSelected(
														AdapterView<?> parent) {
													subscriberSchemeID = 0;
													subscriberSchemeName = "";
													ddlZonalPack
															.setEnabled(false);
												}
											});
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							} else {
								subscriberSchemeID = 0;
								subscriberSchemeName = "";
								ddlBasePack.setSelection(0);
								ddlBasePack.setEnabled(false);
							}
						}
					});
				}
				running = false;
				h.post(runnable);
			}
		}).start();
	}

	/**
	 * Shows only the regional block, hiding the zonal, free à-la-carte and flag-message sections.
	 * A worker thread then fetches the south paid à-la-carte list for the scheme and zone,
	 * followed by the offer package. The checkboxes are drawn first, and offerPackageID is set
	 * only if the offer-package lookup returns a result.
	 */
	private void pickAdditionalLanguagePackForZing() {
		zonalLayout.setVisibility(View.GONE);
		freeAlaCarteLayout.setVisibility(View.GONE);
		flagMessageLayout.setVisibility(View.GONE);
		layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
		layoutAdditionalZonalPack.setVisibility(View.VISIBLE);
		running = true;
		h.post(runnable);
		Thread t = new Thread(new Runnable() {
			public void run() {
				RechargeService rechargeService = new RechargeService();
				try {
					int currentLoginID = 0;
					currentLoginID = LoginServices
							.getUserId(RechargeUpgradeSelPack.this.mContext);
					offerPackageDetail = rechargeService
							.getPaidAlaCartePackageListSouth(
									Constant.SMSID,
									subscriberSchemeID,
									langZoneID,
									RechargeUpgradeSelPack.this.isHDSubs, 0, "",
									0, currentLoginID, 0);
					if (offerPackageDetail != null
							&& offerPackageDetail.size() > 0) {
						runOnUiThread(new Runnable() {
							public void run() {
								showAdditionalZing(offerPackageDetail);
							}
						});
					}

					// btnContinue later reads the base charge from oBOOfferPackage; a
					// CustomException from either call is only logged before the progress flag is
					// cleared.
					oBOOfferPackage = oBLRecharge
							.getOfferPackageDetail(mContext, subscriberSMSID,
									langZoneID, subscriberSchemeID,
									applicableOfferID, isHDSubs, isAdv);
					if (oBOOfferPackage == null
							&& oBLRecharge.getErrCode().toString().length() != 0) {
						showAlertFromThread(oBLRecharge.getErrCode().toString());
					} else if (oBOOfferPackage != null) {
						offerPackageID = oBOOfferPackage.OfferPackageID();
					}
				} catch (CustomException e) {
					e.printStackTrace();
				}
				running = false;
				h.post(runnable);
			}
		});
		t.start();
	}

	/**
	 * Builds a comma-terminated list of ticked regional codes, such as "101,205," for two boxes or
	 * "" for none, and rebuilds regionalPackName1 the same way from the pack names. Boxes are
	 * found by the code tag set in showAdditionalZing.
	 */
	private String getselectedZingAdditionalID() {
		String packList = "";
		regionalPackName1 = "";
		if (mOfferPackageDetailRP != null) {
			for (int j = 0; j < mOfferPackageDetailRP.size(); j++) {
				CheckBox chkid = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(mOfferPackageDetailRP.get(j)
								.getSwPackageCodeZT());
				if (chkid != null && chkid.isChecked()) {
					packList += mOfferPackageDetailRP.get(j)
							.getSwPackageCodeZT() + ",";
					regionalPackName1 += mOfferPackageDetailRP.get(j)
							.getOfferPackageName() + ",";
				}
			}
		}
		return packList;
	}

	/**
	 * Prices the ticked regional boxes and also stores the total in mSelectedAlacartePrice. A pack
	 * with isAlaCarteExists true always adds its price and raises count. Other ticked packs add
	 * their price too, except in zone 30 on SWITCH_APP 2 for schemes 475 to 477, where they add
	 * nothing.
	 */
	private double getSelectedAlacarteRPWithPrice() {
		mSelectedAlacartePrice = 0.00;
		if (mOfferPackageDetailRP != null) {
			int count = 0;
			for (int j = 0; j < mOfferPackageDetailRP.size(); j++) {
				CheckBox chkid = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(mOfferPackageDetailRP.get(j)
								.getSwPackageCodeZT());
				if (chkid != null && chkid.isChecked()) {
					if (mOfferPackageDetailRP.get(j).isAlaCarteExists()) {
						count++;
						mSelectedAlacartePrice += mOfferPackageDetailRP.get(j)
								.getPrice();
					}
					// for ZING,based on subscription scheme
					if (ApplicationProperties.getInstance().SWITCH_APP == 2
							&& langZoneID == 30) {
						List<String> subsSchemeList = Arrays.asList(new String[] {
								"475", "476", "477" });
						if (subsSchemeList.contains(subscriberSchemeID
								.toString())) {
							// Once two existing packs have been counted, every further ticked box
							// adds 15 more. Three ticked existing packs at 20 each give 20, then
							// 40+15 = 55, then 75+15 = 90.
							if (count >= 2) {
								mSelectedAlacartePrice += 15;
							}
						} else if (!mOfferPackageDetailRP.get(j).isAlaCarteExists()) {
							mSelectedAlacartePrice += mOfferPackageDetailRP
									.get(j).getPrice();
						}
					} else if (!mOfferPackageDetailRP.get(j).isAlaCarteExists()) {
						mSelectedAlacartePrice += mOfferPackageDetailRP.get(j)
								.getPrice();
					}
				}
			}

		} else {
			Log.d("mOfferPackageDetailRP", "mOfferPackageDetailRP==");
		}
		return mSelectedAlacartePrice;
	}

	/**
	 * Keeps only rows of package type "PA" with à-la-carte type "RP" and adds one checkbox per
	 * row, pre-ticked when isAlaCarteExists is true. These boxes have no selection limit. Every
	 * branch sets the remark label from the first row of the unfiltered list.
	 */
	private void showAdditionalZing(
			ArrayList<OfferPackageDetail> offerPackageDetail) {
		mOfferPackageDetailRP = new ArrayList<OfferPackageDetail>();
		for (int i = 0; i < offerPackageDetail.size(); i++) {
			if (offerPackageDetail.get(i).getPackageType().toString().trim()
					.equalsIgnoreCase("PA")
					&& offerPackageDetail.get(i).getAlaCarteType()
							.equalsIgnoreCase("RP")) {
				mOfferPackageDetailRP.add(offerPackageDetail.get(i));
			}
		}
		for (int i = 0; i < mOfferPackageDetailRP.size(); i++) {
			CheckBox checkbox = new CheckBox(this);
			if (mOfferPackageDetailRP.get(i).isAlaCarteExists())
				checkbox.setChecked(true);
			checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

				}
			});
			checkbox.setText(mOfferPackageDetailRP.get(i).getOfferPackageName()
					.toString());
			// The tag is the lookup key for getselectedZingAdditionalID and
			// getSelectedAlacarteRPWithPrice.
			checkbox.setTag(mOfferPackageDetailRP.get(i).getSwPackageCodeZT());
			checkbox.setTextColor(Color.BLACK);
			layoutAdditionalZonalPackList.addView(checkbox);
		}
		if (ApplicationProperties.getInstance().SWITCH_APP == 2
				&& langZoneID == 30) {
			List<String> subsSchemeList = Arrays
					.asList(new String[] { "475", "476", "477" });
			if (subsSchemeList.contains(subscriberSchemeID.toString())) {
				lblSouthRegionalPackageRemarks
				.setText(offerPackageDetail.get(0).getZingRegionalLabel());
			} else {
				lblSouthRegionalPackageRemarks
				.setText(offerPackageDetail.get(0).getZingRegionalLabel());
							
			}
		} else {
			lblSouthRegionalPackageRemarks
			.setText(offerPackageDetail.get(0).getZingRegionalLabel());
		}
	}

	/**
	 * Worker-thread load after a base pack is picked on SWITCH_APP 1. Outside the annual flow it
	 * fetches the offer-package details for the current zonal pack and passes them to
	 * regionalPackList. In the annual flow it starts the price-details task with service type 2
	 * and loads the annual offer package. Both flows then store offerPackageID, or alert if the
	 * lookup failed with an error code.
	 */
	public void makeZonalandRegionalPacks(final Integer applicableOfferID,
			final Integer subscriberSchemeID) {
		running = true;
		h.post(runnable);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (!rechargeOfferType.equalsIgnoreCase("L")) {
						listOfferPackageDetail = oBLRecharge
								.getOfferPackageDetailList(applicableOfferID,
										langZoneID, subscriberSchemeID,
										isHDSubs, zonalPackID, isAdv, Constant.SMSID);

						// A null or empty list with an error code closes the screen with that
						// message.
						if ((listOfferPackageDetail == null
								|| listOfferPackageDetail.length == 0)
								&& oBLRecharge.getErrCode().toString().length() != 0) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									showAlertFinish(oBLRecharge.getErrCode()
											.toString());
								}
							});
						} else {
							regionalPackList(listOfferPackageDetail);
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// The price task is started from this worker thread and runs alongside the annual
				// offer-package call below.
				if (rechargeOfferType.equalsIgnoreCase("L")) {
					new AnnualPackageDetailsListDataTask()
							.execute(String.valueOf(subscriberSchemeID), ""
									+ WEBSERVICE_FOR_OFFERPACK_DETAILS);
					oBOOfferPackage = oBLRecharge.getOfferPackageDetailForAnnual(
							mContext, subscriberSMSID, langZoneID,
							subscriberSchemeID, applicableOfferID, isHDSubs,
							isAdv);
					// EMI options are set up only when the annual offer package loaded, since
					// enableEMICheckBox reads its net charge.
					if (oBOOfferPackage != null)
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							enableEMICheckBox();
						}
					});
				} else {
					oBOOfferPackage = oBLRecharge.getOfferPackageDetail(
							mContext, subscriberSMSID, langZoneID,
							subscriberSchemeID, applicableOfferID, isHDSubs,
							isAdv);
				}

				if (oBOOfferPackage == null
						&& oBLRecharge.getErrCode().toString().length() != 0) {
					showAlertFromThread(oBLRecharge.getErrCode().toString());
				} else if (oBOOfferPackage != null) {
					offerPackageID = oBOOfferPackage.OfferPackageID();
				}
				running = false;
				h.post(runnable);
			}
		}).start();
	}

	/**
	 * Chooses the EMI display from the annual price details and box flags; emiArrayList is
	 * replaced first, so the fetch task appends to an empty list. isEMIDisplay 1 hides the block.
	 * An annual subscriber on a rental scheme gets the box ticked and locked, isEMIChecked set to
	 * 1 and the real schedule fetched. Neither annual nor rental starts unticked with four
	 * estimated instalments; any other mix hides the block.
	 */
	private void enableEMICheckBox() {		
		// Multiple EMI
		emiArrayList = new ArrayList<EMIDetails>();
		if(isEMIDisplay==1){
			layoutIsEMI.setVisibility(View.GONE);
		}else if (isAnuualPackSub == 1 && rentalScheme == 1 && isEMIDisplay==0) {
			layoutIsEMI.setVisibility(View.VISIBLE);
			chkIsEMI.setChecked(true);
			chkIsEMI.setEnabled(false);
			chkIsEMI.setClickable(true);
			isEMIChecked = 1;
			new GetEMIDetailsListDataTask().execute();
		} else if (isAnuualPackSub == 0 && rentalScheme == 0 && isEMIDisplay==0) {
			layoutIsEMI.setVisibility(View.VISIBLE);
			chkIsEMI.setChecked(false);
			chkIsEMI.setClickable(true);			
			Date defaultDate = null;
			//annual cost is divided by 4 to add emi based on option	
			double assumeEMIAmnt = (oBOOfferPackage.SubscriptionChargeNet() / 4);
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
			try {
				defaultDate = sdf.parse("1/1/1753");
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// S is incremented inside the constructor call, so rows are numbered 1 to 4. A net
			// charge of 1200 gives four rows of 300 with nothing received and the same parsed
			// default date in both date fields.
			for (int S = 0; S < 4;) {
				EMIDetails objemi = new EMIDetails(++S, assumeEMIAmnt,
						0.00, defaultDate, defaultDate);
				emiArrayList.add(objemi);
			}
		} else
			layoutIsEMI.setVisibility(View.GONE);
		

	}

	/**
	 * Sets the regional counts from the first row's AdditionalRegionalPackageCount before the UI
	 * work. A count of 2 gives a total of 3, which makes the zonal pack mandatory in btnContinue.
	 * The zonal spinner is then built on the UI thread.
	 */
	private void regionalPackList(
			final BOOfferPackageDetail[] ooBOOfferPackageDetail) {
		southRegionalPackageCount = ooBOOfferPackageDetail[0]
				.AdditionalRegionalPackageCount();
		southRegionalPackTotalCount = southRegionalPackageCount + 1;

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				regionalPack1List(ooBOOfferPackageDetail);
			}
		});
	}

	/**
	 * Builds the zonal spinner from rows of type "Z" only, skipping zone 11. The count test inside
	 * the loop depends only on the totals, which regionalPackList always sets one apart, so each
	 * "Z" row is added. The spinner and block appear only when at least one zonal pack was found.
	 */
	private void regionalPack1List(BOOfferPackageDetail[] ooBOOfferPackageDetail) {
		adapterZonalPack = new ArrayAdapter<String>(this,
				R.layout.simple_spinner_item_bold);
		adapterZonalPack
				.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
		adapterZonalPack.add("--Select--");
		listOfferPackageDetailZonalPack = new BOOfferPackageDetail[ooBOOfferPackageDetail.length];

		if (langZoneID != 11 && southRegionalPackTotalCount > 0) {
			int packagecode = 0;
			for (int i = 0; i < ooBOOfferPackageDetail.length; i++) {
				if (ooBOOfferPackageDetail[i].PackageType().toString()
						.equalsIgnoreCase("Z")
						&& (southRegionalPackTotalCount - southRegionalPackageCount) > 0) {
					adapterZonalPack.add(ooBOOfferPackageDetail[i]
							.OfferPackageName());
					listOfferPackageDetailZonalPack[packagecode] = ooBOOfferPackageDetail[i];
					packagecode++;
				}
			}
			if (adapterZonalPack.getCount() > 1) {
				ddlZonalPack.setEnabled(true);
				ddlZonalPack.setAdapter(adapterZonalPack);
				ddlZonalPack
						.setOnItemSelectedListener(new OnItemSelectedListener() {
							public void onItemSelected(
									AdapterView<?> parentView, View view,
									int position, long id) {
								if (position == 0) {
									zonalPackID = 0;
									regionalPackName1 = "-";
								} else {
									// HD subscribers whose box has HD pack status send the
									// offer-package detail ID; all others send the SW package
									// code. GetSelectedAdditionalPackageList makes the same choice
									// for regional packs.
									if (isHDSubs == 1 && Constant.ISHDPACK)
										zonalPackID = listOfferPackageDetailZonalPack[position - 1]
												.OfferPackageDetailID();
									else
										zonalPackID = listOfferPackageDetailZonalPack[position - 1]
												.SWPackageCodeZT();
									regionalPackName1 = listOfferPackageDetailZonalPack[position - 1]
											.OfferPackageName();

									// Picking a zonal pack disables and unticks the regional box
									// with the same name, then reloads the regional list for it.
									// selectedRegionalPackCount is zeroed afterwards, and the
									// reload's pre-ticked boxes count up from there.
									disableRegionalCheckBoxItem(listOfferPackageDetailZonalPack[position - 1]
											.OfferPackageName().trim());
									new CollectRegionalPackListDataTask()
											.execute();
								}
								selectedRegionalPackCount = 0;
							}

							public void onNothingSelected(
									AdapterView<?> arg0) {
								zonalPackID = 0;
								regionalPackName1 = "-";
							}
						});
				layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Rebuilds the regional add-on checkboxes from rows of type "AZ", leaving out the one named
	 * like the selected zonal pack, and refreshes both remark labels. No boxes are added when
	 * southRegionalPackageCount is 0.
	 */
	private void regionalPack2AdditionalZonalList(
			final BOOfferPackageDetail[] listOfferPackageDetail) {
		listOfferPackageDetailAdditionRegionalPack = new ArrayList<BOOfferPackageDetail>();
		final BOOfferPackageDetail[] listOfferPackageDetailZonalPack = new BOOfferPackageDetail[listOfferPackageDetail.length];
		southRegionalPackageCount = listOfferPackageDetail[0]
				.AdditionalRegionalPackageCount();
		southRegionalPackTotalCount = southRegionalPackageCount + 1;

		for (int i = 0; i < listOfferPackageDetail.length; i++) {
			if (listOfferPackageDetail[i].PackageType().toString().trim()
					.equalsIgnoreCase("AZ")
					&& southRegionalPackageCount > 0) {
				if (!ddlZonalPack.getSelectedItem().toString().trim()
						.equalsIgnoreCase(listOfferPackageDetail[i]
								.OfferPackageName().toString().trim())) {
					CheckBox checkbox = new CheckBox(this);
					// Enforces the limit. Ticking a box when the count already equals the allowed
					// number unticks it with the listener detached, so the counter is not lowered
					// for the rejected tick, and shows an alert. With a limit of 2, a third tick
					// is undone and the count stays 2.
					checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (buttonView.isChecked() == true) {
								if (selectedRegionalPackCount >= southRegionalPackageCount) {
									buttonView.setOnCheckedChangeListener(null);
									buttonView.setChecked(false);
									buttonView.setOnCheckedChangeListener(this);

									showAlertFromThread("You can select only "
											+ southRegionalPackageCount
											+ " item(s) from Regional Add-On Pack(s).");
								} else {
									selectedRegionalPackCount = selectedRegionalPackCount + 1;
								}
							} else {
								selectedRegionalPackCount = selectedRegionalPackCount - 1;
							}

						}
					});
					// Rows priced exactly 1 start ticked; compareTo ignores scale, so 1.00 matches
					// too. The listener is already attached, so these ticks count toward the
					// limit.
					if (listOfferPackageDetail[i].Price().compareTo(java.math.BigDecimal.ONE) == 0) {
						checkbox.setChecked(true);
						Log.d("chkAdditionalPack", "chkAdditionalPack=="
								+ listOfferPackageDetail[i].SWPackageCodeZT());
					}
					checkbox.setTag(listOfferPackageDetail[i]
							.SWPackageCodeZT());
					checkbox.setText(listOfferPackageDetail[i]
							.OfferPackageName().toString());
					checkbox.setTextColor(Color.BLACK);
					layoutAdditionalZonalPackList.addView(checkbox);
					listOfferPackageDetailAdditionRegionalPack
							.add(listOfferPackageDetail[i]);
				}
			}
		}
		try {
			if (layoutAdditionalZonalPackList.getChildCount() > 0)
				layoutAdditionalZonalPack.setVisibility(View.VISIBLE);
			else
				layoutAdditionalZonalPack.setVisibility(View.GONE);

			// With a package count of 2 the labels read "Choose your 3 free..." and "Pick 2
			// Regional...". A failure while updating them hides the whole zonal and regional
			// block.
			String packname = "Choose your "
					+ southRegionalPackTotalCount
					+ " free Add-On Pack(s) [Only Applicable with SOUTH languages]";
			lblSouthRegionalPackRemarks.setText(packname);
			packname = "Pick " + southRegionalPackageCount
					+ " Regional Add-On Pack(s)";
			lblSouthRegionalPackageRemarks.setText(packname);
		} catch (Exception ex) {
			layoutZonalandRegionalPack.setVisibility(View.GONE);
		}
	}

	/**
	 * Joins the ticked regional boxes into a code list that always ends in "0": ticked codes 101
	 * and 205 give "101,205,0", and none gives "0". HD subscribers with HD pack status send
	 * OfferPackageDetailID values instead, matching the zonal choice. regionalPackName2 gets the
	 * names joined with commas, or "-" when none are ticked.
	 */
	private String GetSelectedAdditionalPackageList() {
		String packList = "";
		regionalPackName2 = "";
		if (listOfferPackageDetailAdditionRegionalPack != null) {
			for (int i = 0; i < listOfferPackageDetailAdditionRegionalPack
					.size(); i++) {
				CheckBox chkid = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(listOfferPackageDetailAdditionRegionalPack
								.get(i).SWPackageCodeZT());
				if (chkid != null && chkid.isChecked()) {
					if (isHDSubs == 1 && Constant.ISHDPACK) {
						packList += listOfferPackageDetailAdditionRegionalPack
								.get(i).OfferPackageDetailID().toString()
								+ ",";
					} else {
						packList += listOfferPackageDetailAdditionRegionalPack
								.get(i).SWPackageCodeZT().toString()
								+ ",";
					}
					if (!regionalPackName2.equalsIgnoreCase(""))
						regionalPackName2 += ",";
					regionalPackName2 += listOfferPackageDetailAdditionRegionalPack
							.get(i).OfferPackageName().toString();
				}
			}
		}

		if (regionalPackName2.equalsIgnoreCase(""))
			regionalPackName2 = "-";

		packList += "0";

		return packList;
	}

	/**
	 * Unticks every regional box. For a pack named "ALL" (any case) it disables all of them;
	 * otherwise it disables only the box whose text equals the name and enables the rest.
	 * Unticking goes through the limit listener, so the counter drops once for each box that was
	 * ticked.
	 */
	private void disableRegionalCheckBoxItem(String packName) {
		if (listOfferPackageDetailAdditionRegionalPack != null) {
			for (int i = 0; i < listOfferPackageDetailAdditionRegionalPack
					.size(); i++) {
				if (listOfferPackageDetailAdditionRegionalPack.get(i) != null) {
					String strRegionalPackName = listOfferPackageDetailAdditionRegionalPack
							.get(i).OfferPackageName().trim();
					CheckBox chkid = (CheckBox) layoutAdditionalZonalPackList
							.findViewWithTag(listOfferPackageDetailAdditionRegionalPack
									.get(i).SWPackageCodeZT());
					if (chkid != null) {
						if (packName.equalsIgnoreCase("ALL")) {
							chkid.setEnabled(false);
						} else {
							if (packName.equalsIgnoreCase(chkid.getText()
									.toString().trim())) {
								chkid.setEnabled(false);
							} else {
								chkid.setEnabled(true);
							}
						}
						chkid.setChecked(false);
					}
				}
			}
		}
	}

	@Override
	protected boolean tabHost() {
		return false;
	}

	/**
	 * Fetches the box's HD status; a CustomException leaves it false. The answer goes into
	 * hdStatus and Constant.ISHDPACK, which later decides which IDs are sent for zonal and
	 * regional packs. In a downgrade with HD status the avail-SD link appears. Tapping it resets
	 * the zone and base spinners, switches rechargeProcessType to "HS" for the next base-pack
	 * lookup, and hides the link.
	 */
	class CollectHDStatusTask extends AsyncTask<Void, Void, Boolean> {

		private boolean isError = false;
		private String errorStr;

		@Override
		protected Boolean doInBackground(Void... argo) {
			BLRecharge recharge = new BLRecharge();
			boolean hdStatusResponse = false;
			try {
				hdStatusResponse = recharge.getHDStatus(Constant.VCNO);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return hdStatusResponse;
		}

		protected void onPostExecute(Boolean hdStatusResponse) {
			Log.d("", "hdStatusResponse==" + hdStatusResponse);
			hdStatus = hdStatusResponse;
			Constant.ISHDPACK = hdStatus;
			if (hdStatus && rechargeProcessType.equalsIgnoreCase("D")) {
				layoutAvailSDPack.setVisibility(View.VISIBLE);
				InstrumentationCallbacks.setOnClickListenerCalled(btnAvailSDPack,
						new OnClickListener() {
							@Override
							public void onClick(View arg0) {
								ddlLangZone.setSelection(0);
								ddlBasePack.setSelection(0);
								rechargeProcessType = "HS";
								layoutAvailSDPack.setVisibility(View.GONE);
							}
						});
			}
		}
	}

	/**
	 * Reloads offer-package details for the current zonalPackID and rebuilds the regional
	 * checkboxes from them. An error shows an alert and hides the zonal and regional block; an
	 * empty result leaves the current boxes in place.
	 */
	class CollectRegionalPackListDataTask extends
			AsyncTask<Void, Void, BOOfferPackageDetail[]> {

		private boolean isError = false;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;
			h.post(runnable);
		}

		@Override
		protected BOOfferPackageDetail[] doInBackground(Void... arg0) {
			BOOfferPackageDetail[] oBOOfferPackageDetail = null;
			try {
				oBOOfferPackageDetail = oBLRecharge.getOfferPackageDetailList(
						applicableOfferID, langZoneID, subscriberSchemeID,
						isHDSubs, zonalPackID, isAdv, Constant.SMSID);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return oBOOfferPackageDetail;
		}

		@Override
		protected void onPostExecute(BOOfferPackageDetail[] oBOOfferPackageDetail) {
			if (isError) {
				showAlert(errorStr);
				layoutZonalandRegionalPack.setVisibility(View.GONE);
			} else {
				if (oBOOfferPackageDetail != null
						&& oBOOfferPackageDetail.length > 0) {
					if (layoutAdditionalZonalPackList.getChildCount() > 0) {
						layoutAdditionalZonalPackList.removeAllViews();
					}
					regionalPack2AdditionalZonalList(oBOOfferPackageDetail);
				}
			}
			running = false;
			h.post(runnable);
		}
	}

	/**
	 * Fetches the stored EMI schedule and appends it, renumbered from 1, to emiArrayList, which
	 * enableEMICheckBox has just replaced. The remaining amount is the first row's loan amount
	 * minus all received amounts, so a 1200 loan with 300 received twice leaves 600. An empty
	 * result leaves the list empty and the remaining amount unchanged.
	 */
	class GetEMIDetailsListDataTask extends
	AsyncTask<Void, Void, ArrayList<EMIDetails>> {

		private boolean isError = false;
		private String errorStr;
		private int serviceType = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;
			h.post(runnable);
		}

		@Override
		protected ArrayList<EMIDetails> doInBackground(Void... param) {
			RechargeService rechargeService = new RechargeService();
			ArrayList<EMIDetails> rechargeList = null;
			try {
				int currentLoginID = 0;
				currentLoginID = LoginServices.getUserId(mContext);
				rechargeList = rechargeService.getEMIDetailsList(subscriberSMSID, currentLoginID);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return rechargeList;
		}

		@Override
		protected void onPostExecute(ArrayList<EMIDetails> result) {
			if (isError) {
				showAlert(errorStr);
			} else {
				if (result != null && result.size() > 0) {
					EMIDetails objemi;
					double totalReceivedEMI = 0.00;
					for (int S = 0; S < result.size();) {
						objemi = new EMIDetails(++S, result.get(S-1).getDueAmount(), result.get(S-1).getReceivedAmount(), 
								result.get(S-1).getEmiDate(), result.get(S-1).getEmiReceivedDate());
						emiArrayList.add(objemi);
						totalReceivedEMI += result.get(S-1).getReceivedAmount();
					}
					totalRemainingEMIAmnt = result.get(0).getLoanAmount() - totalReceivedEMI;
				} 
			}
			running = false;
			h.post(runnable);
		}
	}

	/**
	 * Takes the scheme ID and service type as strings. Type 1, started when a zone is picked in
	 * the annual flow, stores the price details and replaces subscriberCurrentSchemeID with the
	 * returned scheme. It also records the annual and EMI-display flags, then loads base packs
	 * with offer type "L". Type 2 only stores the details for btnContinue; on a parse or service
	 * error the alert is the only change.
	 */
	class AnnualPackageDetailsListDataTask extends
			AsyncTask<String, Void, PackagePriceDetails> {

		private boolean isError = false;
		private String errorStr;
		private int serviceType = 0;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;
			h.post(runnable);
		}

		@Override
		protected PackagePriceDetails doInBackground(String... scheme) {
			RechargeService rechargeService = new RechargeService();
			PackagePriceDetails rechargeList = null;
			try {
				serviceType = Integer.parseInt(scheme[1]);
				rechargeList = rechargeService.getPackagePriceDetails(
						subscriberSMSID, vcNo, langZoneID,
						Integer.parseInt(scheme[0]),
						Integer.parseInt(scheme[1]), applicableOfferID);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return rechargeList;
		}

		@Override
		protected void onPostExecute(PackagePriceDetails result) {
			if (isError) {
				showAlert(errorStr);
			} else {
				if (result != null) {
					if (serviceType == 1) {
						mPackagePriceDetails = result;
						subscriberCurrentSchemeID = mPackagePriceDetails
								.getSchemeID();
						isAnuualPackSub = mPackagePriceDetails.getIsAnuualPackSub();
						isEMIDisplay = mPackagePriceDetails.getIsEMIDisplay();
						// load base plans for annual
						makeAvailablePack(langZoneID,
								subscriberCurrentSchemeID, "L");
					} else if (serviceType == 2) {
						mPackagePriceDetails = result;
					}
				}
			}
			running = false;
			h.post(runnable);
		}
	}

	@Override
	public void onBackPressed() {
		// Back asks for confirmation instead of leaving at once.
		showAlertDialogOnExit(getString(R.string.validation_back));
	}

	/**
	 * Mirrors the EMI checkbox into isEMIChecked on each click; when enableEMICheckBox locks the
	 * box ticked, it sets isEMIChecked itself.
	 */
	private void isEMIRequiredChk() {
		InstrumentationCallbacks.setOnClickListenerCalled(chkIsEMI, new OnClickListener() {
			public void onClick(View v) {
				// is on or off
				boolean on = ((CheckBox) v).isChecked();
				if (on) {
					isEMIChecked = 1;
				} else {
					isEMIChecked = 0;
				}
			}
		});
	}

	/**
	 * Fetches offers for the given SMS ID with the fixed argument 8 and lists them in a dialog; an
	 * error or an empty list shows an alert instead.
	 */
	class GetOnlyForUOfferListTask extends
			AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {

		private boolean isError = false;
		private String errorStr;
		ArrayList<OfferOnlyforU> offerPackageDetail;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;
			h.post(runnable);
		}

		@Override
		protected ArrayList<OfferOnlyforU> doInBackground(String... param) {
			RechargeService rechargeService = new RechargeService();
			Log.d("doing", "doing back");
			try {
				return rechargeService.getOnlyForUOffer(param[0], 8);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<OfferOnlyforU> result) {
			if (isError) {
				showAlert(errorStr);
			} else {
				if (result != null && result.size() > 0) {
					showOnlyForUList(result);
				} else {
					showAlert(getString(R.string.validation_offernotavailable));
				}
			}
			running = false;
			h.post(runnable);
		}
	}

	/**
	 * Display-only list of offers built with the same argument 8; OK just dismisses the dialog.
	 */
	private void showOnlyForUList(ArrayList<OfferOnlyforU> result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_listview, null);
		builder.setView(view);
		builder.setTitle("Offers for you");
		ListView listView = (ListView) view
				.findViewById(R.id.attendeesListView);

		OnlyForUAdapter adapter = new OnlyForUAdapter(this, result,
				8);

		listView.setAdapter(adapter);
		builder.setPositiveButton("OK",
				new android.content.DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.show();
	}

}

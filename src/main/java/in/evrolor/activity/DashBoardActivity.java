/*
 * Drives a subscriber lookup screen. searchAction classifies the typed number and starts either
 * GetSubsDetailsDataTask for one record or GetMultipleVCDetails for the records tied to a mobile
 * number. A successful lookup copies the record into static fields of Constant and into the text
 * views, and sets isVCSet. In mode 1 of SWITCH_APP it also starts AllAlacarteDataTask to total the
 * add-on prices. The package list loads lazily, through a second run of GetSubsDetailsDataTask
 * with bgFlag set to 1. The continue button then opens a screen chosen by RECHARGE_FLAG or
 * UTILILTY_FLAG from the launching intent, and the shared fields subscriber, bgFlag, isVCSet,
 * hasPackageData and mAlacarteList carry state between these steps.
 */
package in.evrolor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.ExistingAlacarteAdapter;
import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.General;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DashBoardActivity extends BaseActivity {
	/**
	 * Record from the last mode-0 lookup, replaced on each search. populateSubscriberDetails,
	 * populatePackages and the add-on task all read it, and mode 1 writes its packageList in
	 * place, so it must be non-null before the package toggle can run.
	 */
	public Subscriber subscriber;
	/**
	 * Selects the GetSubsDetailsDataTask mode. searchAction sets 0 for a full lookup, and
	 * showPackage sets 1 for a package-only fetch.
	 */
	private int bgFlag = 0;
	private ImageView imgMore, imgShowPackage, btnFind;
	private ImageView imge_alarkate;

	private TextView txv_pck_price_value, txv_pck_alakarte_value, txv_total_price_value;

	private LinearLayout detailsBlock, packageBox;
	private Button btnContinue;
	private EditText vcNoETxt;
	private Animation anim;
	/**
	 * True once the current subscriber's package rows are in llOfferPackageList. showPackage then
	 * re-expands the box instead of fetching again, and searchAction clears the rows when this is
	 * set.
	 */
	private boolean hasPackageData = false;
	private boolean hasOffer = false;

	private TextView txtMore, smsIDTxt, statusTxt, vcNoTxt, stbNoTxt, nameTxt,
			mobileNoTxt, cityTxt, stateTxt, dealerIdTxt, distributorIdTxt,
			aquisitionExpDateTxt, languageZoneTxt, activatedOnTxt,
			lastRechargeTxt, nextRechargeTxt, childConnTxt;
	/**
	 * Activity context used by the General().showAlert calls made from inside listeners.
	 */
	private Context cont = this;

	/**
	 * Set only after a mode-0 lookup succeeds. It gates the continue button and the package
	 * toggle.
	 */
	private Boolean isVCSet = false;

	private LinearLayout subscriberInfoBlock;
	private LinearLayout loadProgressBarBox;
	private LinearLayout llOfferPackageList;

	private ScrollView scrollblock;

	private RelativeLayout onlyforuLayout;

	private Bundle mBundle;
	/**
	 * Read from the launching intent extras. It is consulted only when RECHARGE_FLAG matches no
	 * recharge branch, and then picks one of two utility screens.
	 */
	private int UTILILTY_FLAG = 0;
	/**
	 * Picks the screen the continue button opens. Without extras it stays 0, and the choice falls
	 * to UTILILTY_FLAG.
	 */
	private int RECHARGE_FLAG = 0;
	/**
	 * Balance copied from the last successful lookup and passed as an extra to the recharge
	 * selection screen.
	 */
	private double currentAmntBalance;
	
	/**
	 * Add-on packs of the current subscriber, set only when AllAlacarteDataTask returns a
	 * non-empty list. While it is null, the add-on icon shows a message instead of a dialog.
	 */
	private ArrayList<OfferPackageDetail> mAlacarteList=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Starts the analytics agent with the configured key and collector URL. A failure is only
		// logged, so the screen still opens.
		try {
			AgentConfiguration agentConfiguration = AgentConfiguration.builder()
					.withContext(this)
					.withAppKey(Configuration.dynamicAppAnalayticKey)
					.withCollectorURL(Configuration.collectorUrl)
					.build();
			Instrumentation.start(agentConfiguration);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		// Stores the application context in the shared properties singleton. onResume repeats this
		// step.
		try {
			ApplicationProperties.getInstance().setmContext(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Must run before the listeners below, because it inflates the layout into the drawer and
		// looks up the views they reference.
		initControls();

		// Looked up only here, after initControls has inflated the layout.
		scrollblock = (ScrollView) findViewById(R.id.scrollblock);

		vcNoETxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The keyboard search action runs the same lookup as the find button, but skips
				// the connectivity check the button makes.
				if(actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(vcNoETxt.getWindowToken(), 0);
					searchAction();
					return true;
				}
				return false;
			}
		});
		
		InstrumentationCallbacks.setOnClickListenerCalled(imgMore, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles by the block's current visibility, which showSubsDetails and
				// hideSubsDetails keep in step with the icon and label.
				if (detailsBlock.getVisibility() == View.GONE) {
					showSubsDetails();
				} else {
					hideSubsDetails();
				}
			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(imgShowPackage, new View.OnClickListener() {
			public void onClick(View v) {
				// Ignored until a lookup has succeeded, because showPackage fetches packages for
				// the subscriber already loaded.
				if (isVCSet) {
					if (packageBox.getVisibility() == View.GONE) {

						showPackage();
					} else {
						hidePackage();
					}
				}

			}
		});

		btnFind = (ImageView) this.findViewById(R.id.btnFind);
		InstrumentationCallbacks.setOnClickListenerCalled(btnFind, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(vcNoETxt.getWindowToken(), 0);
				// Offline, only an alert is shown and the controls stay as they were.
				if(checkInternet()){
					searchAction();
				}
				else{
					showAlert(getString(R.string.validation_communication_failure));
				}
			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(imge_alarkate, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mAlacarteList!=null){
					showAlacarteList(mAlacarteList);
				} else{
					showAlert("No Add-On Pack(s) activated.");
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			ApplicationProperties.getInstance().setmContext(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A SWITCH_APP of 0 closes this screen whenever it resumes. Values 1 and 2 select the mode
		// used when showing the offers entry and when fetching add-ons.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
			finish();
		}

	}
	@Override
	protected boolean tabHost() {
		return false;
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.switchApp: {
			// Flips the mode between 1 and 2 and restarts at toActivity, which initControls set to
			// BaseActivity. CLEAR_TOP removes activities above it and finish closes this one. Any
			// other value is left unchanged, but the restart still happens.
			if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
				ApplicationProperties.getInstance().SWITCH_APP = 2;
			} else if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
				ApplicationProperties.getInstance().SWITCH_APP = 1;
			}

			Intent intent = new Intent(this, toActivity);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();

			return true;
		}

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Starts a lookup for the entered text. It clears the previous subscriber's state and views,
	 * disables the controls and shows the progress box, then picks a task by the input's shape.
	 * For example, 01234567890 runs GetSubsDetailsDataTask, 9876543210 runs GetMultipleVCDetails,
	 * and 12345 shows an alert and re-enables the controls.
	 */
	protected void searchAction() {
		try {
			// Only the exact empty string takes this branch. Whitespace-only text passes here, is
			// trimmed below and reaches the invalid-number alert.
			if (!vcNoETxt.getText().toString().contentEquals("")) {
				if (hasPackageData == true) {
					llOfferPackageList.removeAllViews();
				}
				// Reset before the request so the continue button, package toggle and add-on icon
				// cannot act on the previous subscriber while the new lookup runs.
				isVCSet = false;
				hasPackageData = false;
				mAlacarteList = null;

				// Collapsing both panels keeps the old subscriber's packages and details hidden
				// while the new lookup runs.
				hidePackage();
				hideSubsDetails();

				enableDisableView(scrollblock, false);
				loadProgressBarBox.setVisibility(View.VISIBLE);
				btnFind.setEnabled(false);

				// Blanks the identity fields first, so a failed lookup does not leave the previous
				// subscriber's values on screen.
				refreshSubscriberDetails();
				// Forces a full lookup, since showPackage may have left the package-only mode
				// selected.
				bgFlag = 0;
					// 11 digits starting with 0 or 1 is a VC number, 10 digits starting with 9, 8 or 7 is a mobile number
					if ((vcNoETxt.getText().toString().trim().startsWith("0") || vcNoETxt
							.getText().toString().trim().startsWith("1"))
							&& vcNoETxt.getText().toString().trim().length() == 11) {
						new GetSubsDetailsDataTask().execute("",
								vcNoETxt.getText().toString().trim());

					} else if ((vcNoETxt.getText().toString().trim()
							.startsWith("9")
							|| vcNoETxt.getText().toString().trim()
									.startsWith("8") || vcNoETxt.getText()
							.toString().trim().startsWith("7"))
							&& vcNoETxt.getText().toString().trim().length() == 10) {
						new GetMultipleVCDetails().execute(vcNoETxt.getText()
								.toString().trim());
					} else {
						showAlert("Invalid VC No./Registered Mobile No.");
						btnFind.setEnabled(true);
						enableDisableView(scrollblock, true);
						loadProgressBarBox.setVisibility(View.GONE);
					}
			} else {
				new General().showAlert(cont,
						"Please enter proper VC No. or Mobile no.");
				btnFind.setEnabled(true);
				enableDisableView(scrollblock, true);
				loadProgressBarBox.setVisibility(View.GONE);
			}

		} catch (NumberFormatException e) {
			new General().showAlert(cont,
					"Please enter proper VC No. or Mobile no.");
			btnFind.setEnabled(true);
			enableDisableView(scrollblock, true);
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Inflates the dashboard layout into the drawer container at index 0 and hides the action
	 * bar's title and home controls. It then reads the flags from the intent and binds the views
	 * and the remaining click listeners. Views can only be found after the inflate.
	 */
	private void initControls() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.dashboard, null, false);
		mDrawerLayout.addView(contentView, 0);

		// Target of the mode-switch restart in onOptionsItemSelected.
		toActivity = BaseActivity.class;

		getSupportActionBar().setTitle("");
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setWindowTitle("");
		// lock the drawer closed
		mDrawerLayout.setDrawerLockMode(1);
		// Extras are optional. Without them both flags stay 0, and the continue button starts no
		// activity.
		mBundle = getIntent().getExtras();
		if (mBundle != null) {
			RECHARGE_FLAG = mBundle.getInt("RECHARGE_FLAG");
			UTILILTY_FLAG = mBundle.getInt("UTILILTY_FLAG");
		}

		imgMore = (ImageView) this.findViewById(R.id.imgMore);
		imgShowPackage = (ImageView) this.findViewById(R.id.imgShowPackage);
		detailsBlock = (LinearLayout) this.findViewById(R.id.detailsBlock);
		packageBox = (LinearLayout) this.findViewById(R.id.packageBox);
		btnContinue = (Button) this.findViewById(R.id.btnContinue);
		vcNoETxt = (EditText) this.findViewById(R.id.vcNoETxt);

		txtMore = (TextView) this.findViewById(R.id.txtMore);
		smsIDTxt = (TextView) this.findViewById(R.id.smsIDTxt);
		statusTxt = (TextView) this.findViewById(R.id.statusTxt);
		vcNoTxt = (TextView) this.findViewById(R.id.vcNoTxt);
		stbNoTxt = (TextView) this.findViewById(R.id.stbNoTxt);
		nameTxt = (TextView) this.findViewById(R.id.nameTxt);
		mobileNoTxt = (TextView) this.findViewById(R.id.mobileNoTxt);
		cityTxt = (TextView) this.findViewById(R.id.cityTxt);
		stateTxt = (TextView) this.findViewById(R.id.stateTxt);
		dealerIdTxt = (TextView) this.findViewById(R.id.dealerIdTxt);
		nextRechargeTxt = (TextView) this.findViewById(R.id.nextRechargeTxt);
		distributorIdTxt = (TextView) this.findViewById(R.id.distributorIdTxt);
		aquisitionExpDateTxt = (TextView) this
				.findViewById(R.id.aquisitionExpDateTxt);
		languageZoneTxt = (TextView) this.findViewById(R.id.languageZoneTxt);
		activatedOnTxt = (TextView) this.findViewById(R.id.activatedOnTxt);
		childConnTxt = (TextView) this.findViewById(R.id.childConnTxt);
		lastRechargeTxt = (TextView) this.findViewById(R.id.lastRechargeTxt);
		txv_pck_price_value = (TextView) this
				.findViewById(R.id.txv_pck_price_value);
		txv_pck_alakarte_value = (TextView) this
				.findViewById(R.id.txv_pck_alakarte_value);
		txv_total_price_value = (TextView) this
				.findViewById(R.id.txv_total_price_value);

		imge_alarkate = (ImageView) this.findViewById(R.id.imge_alarkate);

		subscriberInfoBlock = (LinearLayout) this.findViewById(R.id.subscriberInfoBlock);
		loadProgressBarBox = (LinearLayout) this.findViewById(R.id.loadProgressBarBox);
		llOfferPackageList = (LinearLayout) this.findViewById(R.id.llOfferPackageList);

		onlyforuLayout = (RelativeLayout) findViewById(R.id.onlyforuLayout);

		// The offers entry shows only in mode 1 and is hidden in mode 2. For other values, the
		// layout's own visibility stands.
		if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
			onlyforuLayout.setVisibility(View.VISIBLE);
		} else if (ApplicationProperties.getInstance().SWITCH_APP == 2) {
			onlyforuLayout.setVisibility(View.GONE);
		}
		InstrumentationCallbacks.setOnClickListenerCalled(onlyforuLayout, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// smsIDTxt is filled only by a successful lookup and blanked at the start of each
				// search, so empty text means no subscriber is loaded.
				if (smsIDTxt.getText().toString().trim()
						.equalsIgnoreCase("")) {
					showAlert("please enter correct vc no.");
				} else {

					new GetOnlyForUOfferListTask()
							.execute(smsIDTxt.getText().toString());
				}

			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (!isVCSet) {
					showAlert("Please process VC/Mobile No first.");
				} else {
					Intent i = null;

					SettingsServices ss = new SettingsServices();

					// When isEpinSet returns false, only an alert about configuring the account is
					// shown.
					if (SettingsServices.isEpinSet(DashBoardActivity.this)) {
						// Values 1 to 5 map straight to a screen with fixed extras; for example, 4
						// opens RechargeUpgradeSelPack with optionFlag D, where 2 passes R. Values
						// 6 and 7 also need BizType 2 and a given status. With any other BizType
						// they fall through to the UTILILTY_FLAG choice.
						if (RECHARGE_FLAG == 1) {

							i = new Intent(DashBoardActivity.this,
									InstantRechargeActivity.class);
						} else if (RECHARGE_FLAG == 2) {
							i = new Intent(DashBoardActivity.this,
									RechargeUpgradeSelPack.class);
							i.putExtra("optionFlag", "R");
							i.putExtra("rechargeType", "N");
							i.putExtra("currentAmntBalance",
									currentAmntBalance);
						} else if (RECHARGE_FLAG == 3) {
							i = new Intent(DashBoardActivity.this,
									AddAlacarte.class);
							i.putExtra("isAdv", false);
						} else if (RECHARGE_FLAG == 4) { 
							i = new Intent(DashBoardActivity.this,
									RechargeUpgradeSelPack.class);
							i.putExtra("optionFlag", "D");
							i.putExtra("rechargeType", "N");
							i.putExtra("currentAmntBalance",
									currentAmntBalance);
						} else if (RECHARGE_FLAG == 5) {
							i = new Intent(DashBoardActivity.this,
									RechargeUpgradeSelPack.class);
							i.putExtra("optionFlag", "R");
							i.putExtra("rechargeType", "N");
							i.putExtra("rechargeOfferType", "L");
							i.putExtra("currentAmntBalance",
									currentAmntBalance);
						} else if (ApplicationProperties.getInstance().BizType == 2
								&& RECHARGE_FLAG == 6) { 
							// Constant.STATUS was copied from the subscriber by the last
							// successful lookup. This branch needs 2, the flag-7 branch needs 1,
							// and on a mismatch only an alert shows.
							if (Constant.STATUS != 2) {
								showAlert("Advance upgrade/downgrade is only applicable for deactive user.");
							} else {
							i = new Intent(DashBoardActivity.this,
									RechargeUpgradeSelPack.class);
							i.putExtra("optionFlag", "R");
							i.putExtra("rechargeType", "N");
							i.putExtra("isAdv", true);
							i.putExtra("currentAmntBalance",
									currentAmntBalance);
							}
						} else if (ApplicationProperties.getInstance().BizType == 2
								&& RECHARGE_FLAG == 7) {
							if (Constant.STATUS != 1) {
								showAlert("Sorry! Only Active Subscribers are allowed to use this feature.");
							} else {
							i = new Intent(DashBoardActivity.this,
									DeactiveAlacarteActivity.class);
							}
						} else {
							if (UTILILTY_FLAG == 1) {
								i = new Intent(DashBoardActivity.this,
										UpdateSubsInfoActivity.class);
							} else if (UTILILTY_FLAG == 2) {
								i = new Intent(DashBoardActivity.this,
										ReConfRequestActivity.class);
							}

						}

						// i stays null when a status check fails or no flag matches, so nothing
						// starts.
						if (i != null) {
							startActivity(i);
						}

					} else {
						showAlert("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
					}
				}
			}
		});

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Empties the menu before every display, so items added in onCreateOptionsMenu are not
		// shown on this screen.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Blanks the identity and status fields before a new lookup. The date, child count and price
	 * fields are not touched here.
	 */
	public void refreshSubscriberDetails() {
		smsIDTxt.setText("");
		statusTxt.setText("");
		vcNoTxt.setText("");
		stbNoTxt.setText("");
		nameTxt.setText("");
		mobileNoTxt.setText("");
		cityTxt.setText("");
		stateTxt.setText("");
		dealerIdTxt.setText("");
		nextRechargeTxt.setText("");
		distributorIdTxt.setText("");
		languageZoneTxt.setText("");
		activatedOnTxt.setText("");
	}

	/**
	 * Copies the loaded subscriber into the views and formats dates as dd/MM/yyyy. It then hides
	 * the progress box, re-enables the find button and scroll block, and fades in the info block.
	 * The caller checks that subscriber is non-null.
	 */
	public void populateSubscriberDetails() {

		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		String operation_type = "";

		// bizOperationType 1 to 3 picks the label shown in brackets after the status. Other values
		// leave the brackets empty.
		if (subscriber.bizOperationType == 1) {
			operation_type = "DISH";
		} else if (subscriber.bizOperationType == 2) {
			operation_type = "ZING";
		} else if (subscriber.bizOperationType == 3) {
			operation_type = "DISH-Zing";
		}
		smsIDTxt.setText(subscriber.smsId + "");
		statusTxt.setText(subscriber.statusName + " [" + operation_type + "]");
		vcNoTxt.setText(subscriber.vcNo + "");
		stbNoTxt.setText(subscriber.stbNo);
		nameTxt.setText(subscriber.subscriberName);
		mobileNoTxt.setText(subscriber.mobileNo);
		cityTxt.setText(subscriber.city + "");
		stateTxt.setText(subscriber.state);
		dealerIdTxt.setText(subscriber.dealerId + "");
		distributorIdTxt.setText(subscriber.distributorId + "");
		// Dates are optional; a null date leaves the view's previous text in place.
		if (subscriber.acquisitionExpDate != null)
			aquisitionExpDateTxt.setText(formatter
					.format(subscriber.acquisitionExpDate));
		languageZoneTxt.setText(subscriber.zoneName);
		if (subscriber.activatedOn != null)
			activatedOnTxt.setText(formatter.format(subscriber.activatedOn));

		if (subscriber.lastDeReDate != null)
			lastRechargeTxt.setText(formatter.format(subscriber.lastDeReDate));

		if (subscriber.lastFTDate != null)
			nextRechargeTxt.setText(formatter.format(subscriber.lastFTDate));

		childConnTxt.setText(subscriber.childCount + "");

		btnFind.setEnabled(true);
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		loadProgressBarBox.startAnimation(anim);
		loadProgressBarBox.setVisibility(View.GONE);
		enableDisableView(scrollblock, true);

		subscriberInfoBlock.setVisibility(View.VISIBLE);
		Animation aniFadeIn = AnimationUtils
				.loadAnimation(this, R.anim.fadein);
		subscriberInfoBlock.startAnimation(aniFadeIn);

		// The total adds package and add-on prices, then truncates. For example, 299.5 + 100.75 =
		// 400.25, shown as Rs. 400.
		txv_pck_price_value.setText("" + subscriber.packagePrice);
		txv_total_price_value.setText("Rs. "
				+ (int) (subscriber.packagePrice + subscriber.totalAlacartePrice));

		// Add-ons are fetched only in mode 1. In mode 2, mAlacarteList stays null from the reset
		// in searchAction.
		if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
			new AllAlacarteDataTask().execute(subscriber.vcNo);
		}
	}

	/**
	 * Adds one row per package to llOfferPackageList, then expands the box and scrolls to it. A
	 * list holding a single entry with a non-empty error field is shown as an alert instead. A
	 * null or empty list leaves the box as it was. Rows are appended, so searchAction clears the
	 * list before a new subscriber.
	 */
	public void populatePackages() {
		if ((subscriber.packageList != null)
				&& (subscriber.packageList.size() > 0)) {
			if (subscriber.packageList.size() == 1
					&& !(subscriber.packageList.get(0).error.equals(""))) {
				new General().showAlert(cont, subscriber.packageList.get(0).error);
			} else {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				for (int i = 0; i < subscriber.packageList.size(); i++) {
					LinearLayout offer_item = (LinearLayout) inflater.inflate(
							R.layout.offer_package_item, null);
					TextView packTypeTxt = (TextView) offer_item
							.findViewById(R.id.packTypeTxt);
					TextView packNameTxt = (TextView) offer_item
							.findViewById(R.id.packNameTxt);

					OfferPackage offerPackage = subscriber.packageList.get(i);

					packTypeTxt.setText(offerPackage.packageType);
					packNameTxt.setText(offerPackage.offerPackageName);
					Log.i("offerName", "offerName==" + offerPackage.offerPackageName);

					llOfferPackageList.addView(offer_item);
				}

				packageBox.setVisibility(View.VISIBLE);
				anim = AnimationUtils.loadAnimation(this, R.anim.expand);
				packageBox.startAnimation(anim);
				imgShowPackage.setImageResource(R.drawable.collapse);

				// Scrolls so the newly expanded box is in view.
				scrollblock.scrollTo(0, scrollblock.getBottom());
			}
		}
	}

	/**
	 * After a lookup, the first call fetches the package list through mode 1 of
	 * GetSubsDetailsDataTask, which ends in populatePackages. Later calls only re-expand the rows
	 * already built.
	 */
	public void showPackage() {
		if (!hasPackageData) {
			bgFlag = 1;
			enableDisableView(scrollblock, false);
			loadProgressBarBox.setVisibility(View.VISIBLE);
			if (checkInternet()) {
				new GetSubsDetailsDataTask().execute("",
						vcNoETxt.getText().toString().trim());
			} else {
				showAlert(getString(R.string.validation_communication_failure));
				enableDisableView(scrollblock, true);
				loadProgressBarBox.setVisibility(View.GONE);
			}
		} else {
			packageBox.setVisibility(View.VISIBLE);
			anim = AnimationUtils.loadAnimation(this, R.anim.expand);
			packageBox.startAnimation(anim);
			imgShowPackage.setImageResource(R.drawable.collapse);

			scrollblock.scrollTo(0, scrollblock.getBottom());

		}
	}

	/**
	 * Collapses the box and resets the toggle icon. searchAction calls this so the previous
	 * subscriber's rows are hidden.
	 */
	public void hidePackage() {
		anim = AnimationUtils.loadAnimation(this, R.anim.collapse);
		packageBox.startAnimation(anim);

		packageBox.setVisibility(LinearLayout.GONE);
		imgShowPackage.setImageResource(R.drawable.expand);
	}

	/**
	 * Sets the icon and the label to the expanded state, matching what the imgMore listener tests.
	 */
	public void showSubsDetails() {
		detailsBlock.setVisibility(View.VISIBLE);
		imgMore.setImageResource(R.drawable.collapse);
		anim = AnimationUtils.loadAnimation(this, R.anim.expand);
		detailsBlock.startAnimation(anim);

		txtMore.setText("Less");

	}

	public void hideSubsDetails() {
		anim = AnimationUtils.loadAnimation(this, R.anim.collapse);
		detailsBlock.startAnimation(anim);

		detailsBlock.setVisibility(View.GONE);
		imgMore.setImageResource(R.drawable.expand);
		txtMore.setText("More");

	}

	private void showOnlyForUOffer() {
		if (!hasOffer) {
			bgFlag = 1;
			enableDisableView(scrollblock, false);
			loadProgressBarBox.setVisibility(View.VISIBLE);
			if (checkInternet()) {
				new GetSubsDetailsDataTask().execute("",
						vcNoETxt.getText().toString().trim());
			} else {
				showAlert(getString(R.string.validation_communication_failure));
				enableDisableView(scrollblock, true);
				loadProgressBarBox.setVisibility(View.GONE);
			}
		} else {

			packageBox.setVisibility(View.VISIBLE);
			anim = AnimationUtils.loadAnimation(this, R.anim.expand);
			packageBox.startAnimation(anim);
			imgShowPackage.setImageResource(R.drawable.collapse);

			scrollblock.scrollTo(0, scrollblock.getBottom());

		}

	}

	/**
	 * Shows the offers returned by GetOnlyForUOfferListTask in a list dialog. OK only dismisses
	 * it.
	 */
	private void showOnlyForUList(ArrayList<OfferOnlyforU> offerPackageDetail) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.dialog_listview, null);
		builder.setView(dialoglayout);
		builder.setTitle("Offers for you");

		ListView lsv = (ListView) dialoglayout
				.findViewById(R.id.attendeesListView);
		lsv.setAdapter(new OnlyForUAdapter(this, offerPackageDetail, 3));

		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
					}
				});

		builder.show();

	}

	/**
	 * Loads subscriber data in one of two modes chosen by bgFlag. bgFlag must be set before
	 * execute() and must not change until onPostExecute runs, because both phases read it. Mode 0
	 * fetches the full record for the number in params[1]. Mode 1 fetches only the package list for
	 * the subscriber already loaded. The first argument is never read.
	 */
	class GetSubsDetailsDataTask extends AsyncTask<String, Void, Void> {

		ArrayList<OfferPackageDetail> offerPackageDetail;
		private String errorStr;
		/**
		 * Set in the background phase and read in onPostExecute. Each task instance runs once, so
		 * it starts false.
		 */
		private boolean isError;

		@Override
		protected Void doInBackground(String... params) {
			SubscriberDetailService service = new SubscriberDetailService();

			// Mode 0 clears hasPackageData, so the next package toggle fetches the new
			// subscriber's list.
			if (bgFlag == 0) {
				hasPackageData = false;
				try {
					// If the call throws, subscriber keeps its previous value, and isError routes
					// onPostExecute to the alert.
					subscriber = service.getSubscriberInfo(0, params[1].trim(),
							ApplicationProperties.getInstance().SWITCH_APP,
							LoginServices.getUserId(DashBoardActivity.this),
							LoginServices.getUserType(DashBoardActivity.this));
				} catch (Exception e) {
					isError = true;
					errorStr = e.getMessage();
				}
			} else if (bgFlag == 1) {
				try {
					// Fetches by Constant.SMSID, set by the last successful mode-0 lookup, and
					// stores the result on the current subscriber. Only CustomException is caught
					// here.
					subscriber.packageList = service
							.getExistingPackageList(Constant.SMSID);
				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The alert cannot be cancelled. Its Ok button re-enables the find button and scroll
			// block and hides the progress box.
			if (isError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						DashBoardActivity.this);
				builder.setMessage(errorStr)
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										btnFind.setEnabled(true);
										enableDisableView(scrollblock, true);
										loadProgressBarBox
												.setVisibility(View.GONE);
									}
								});
				AlertDialog alert = builder.create();
				// show() can throw if the window has gone away while the task ran. The failure is
				// only logged.
				try {
					alert.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			else {
				if (bgFlag == 0) {
					if (subscriber != null) {

						// An empty error field marks success. The values go into static Constant
						// fields, which the mode-1 fetch and the continue button read.
						if (subscriber.error.equals("")) {
							Constant.SMSID = 0;
							Constant.VCNO = "";
							Constant.VCNO = subscriber.vcNo;
							Constant.SMSID = subscriber.smsId;
							Constant.LANGZONEID = subscriber.langZoneId;
							Constant.OFFERID = subscriber.offerId;
							Constant.SUBSCRIBERNAME = subscriber.subscriberName;
							Constant.SCHEMECODE = subscriber.schemeCode;
							Constant.DEALERID = subscriber.dealerId;
							Constant.MOBILENO = subscriber.mobileNo;
							Constant.STATUS = subscriber.status;
							Constant.StateID = subscriber.stateId;
							currentAmntBalance = subscriber.currentAmntBalance;
							populateSubscriberDetails();

							// Set last, so the continue button and package toggle act only on a
							// subscriber already shown.
							isVCSet = true;
						} else {
							Log.i("Error", "Error");
							showAlert(subscriber.error);
							btnFind.setEnabled(true);
							enableDisableView(scrollblock, true);
							loadProgressBarBox.setVisibility(View.GONE);
						}
					} else {
							showAlert("Please enter proper VC No. or Mobile no.");
						btnFind.setEnabled(true);
						enableDisableView(scrollblock, true);
						loadProgressBarBox.setVisibility(View.GONE);
					}

				} else if (bgFlag == 1) {
					// Mode-1 result. hasPackageData is set even when populatePackages only showed
					// an error alert.
					subscriberInfoBlock.setVisibility(View.VISIBLE);
					enableDisableView(scrollblock, true);
					loadProgressBarBox.setVisibility(View.GONE);
					populatePackages();
					hasPackageData = true;

				}
			}
		}
	}

	/**
	 * Fetches offers for the SMS id in smsIDTxt and shows them in a dialog, or an alert when there
	 * are none. The progress box is hidden at the end of onPostExecute in both cases.
	 */
	class GetOnlyForUOfferListTask extends
			AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {
		private String errorStr;
		private boolean isError;
		ArrayList<OfferOnlyforU> offerPackageDetail;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<OfferOnlyforU> doInBackground(String... params) {
			RechargeService service = new RechargeService();
			Log.i("doing", "doing back");
			try {
				offerPackageDetail = service.getOnlyForUOffer(params[0], 5);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return offerPackageDetail;
		}

		@Override
		protected void onPostExecute(ArrayList<OfferOnlyforU> result) {
			if (isError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						DashBoardActivity.this);
				builder.setMessage(errorStr)
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										btnFind.setEnabled(true);
										enableDisableView(scrollblock, true);
										loadProgressBarBox
												.setVisibility(View.GONE);
									}
								});
				AlertDialog alert = builder.create();
				try {
					alert.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			else {
				// A null result and an empty one both give the not-available alert.
				if (result != null && result.size() > 0) {

					showOnlyForUList(result);
				} else {
					showAlert("offer not availalbe.");
				}

			}
			
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}

	/**
	 * Looks up the numbers registered to a mobile number. No match shows an alert. One match
	 * starts a full lookup and puts that number in the input. Several matches open the picker
	 * dialog.
	 */
	class GetMultipleVCDetails extends AsyncTask<String, Void, ArrayList<VCItem>> {

		ArrayList<VCItem> oCommonItem;
		private String errorStr;
		private boolean isError;

		@Override
		protected ArrayList<VCItem> doInBackground(String... params) {
			SubscriberDetailService service = new SubscriberDetailService();
			try {
				oCommonItem = service.getMultipleVCDetails(params[0]);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return oCommonItem;
		}

		@Override
		protected void onPostExecute(final ArrayList<VCItem> vclist) {
				// Hidden before the branch, so any follow-up full lookup runs without the progress
				// box.
				loadProgressBarBox.setVisibility(View.GONE);
			if (isError){
				AlertDialog.Builder builder = new AlertDialog.Builder(
						DashBoardActivity.this);
				builder.setMessage(errorStr)
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										btnFind.setEnabled(true);
										enableDisableView(scrollblock, true);
									}
								});
				AlertDialog alert = builder.create();
				try {
					alert.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			else {
				if (vclist.size() == 0) {
					showAlert("Please enter proper VC No. or Mobile no.");
					btnFind.setEnabled(true);
					enableDisableView(scrollblock, true);
				} else {
					if (vclist.size() == 1) {
						// bgFlag is still 0 from searchAction, so this runs a full lookup. The
						// controls stay disabled until it finishes.
						new GetSubsDetailsDataTask().execute("0",
								vclist.get(0).getVcNO().trim());
						vcNoETxt.setText(vclist.get(0).getVcNO().trim());
					} else {
						MultiVCList(vclist);

					}

				}
			}
		}
	}

	/**
	 * Shows a dialog without a title, listing each match. Picking a row puts its number in the
	 * input and starts a full lookup, which re-enables the controls when it ends.
	 */
	public void MultiVCList(final ArrayList<VCItem> vclist) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.multivc_dialog);
		ListView lst = (ListView) dialog.findViewById(R.id.list);
		final customAdapter adp = new customAdapter(this, vclist);
		lst.setAdapter(adp);
		InstrumentationCallbacks.setOnItemClickListenerCalled(lst, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// dismiss() does not fire the cancel listener below, so the controls stay disabled
				// until the lookup finishes.
				dialog.dismiss();
				vcNoETxt.setText(vclist.get(position).getVcNO());
				new GetSubsDetailsDataTask().execute("0",
						vclist.get(position).getVcNO().trim());

			}
		});
		// Back or a tap outside closes the picker without a row, so the find button and scroll
		// block come back for another search.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				btnFind.setEnabled(true);
				enableDisableView(scrollblock, true);
			}
		});

		dialog.show();

	}

	/**
	 * Adapter for the picker. Each row shows the number with its connection type in brackets, plus
	 * the name, location and SMS id. getItem returns the position rather than the VCItem, so the
	 * click listener indexes vclist directly.
	 */
	class customAdapter extends BaseAdapter {
		StringBuilder sb = new StringBuilder();
		Boolean clickable = true;

		private ArrayList<VCItem> commonitemlist;

		private Activity activity;
		private LayoutInflater inflater = null;

		private int type = 0;

		public customAdapter(Activity activity,
				ArrayList<VCItem> commonitemlist) {
			this.activity = activity;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.commonitemlist = commonitemlist;
		}

		public int getCount() {
			return commonitemlist.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;

			// Reuses a recycled row when one is given and inflates a new one otherwise. All four
			// fields are rewritten, so no stale text remains.
			if (vi == null) {
				vi = inflater.inflate(R.layout.multivc_row, null);
			}

			TextView vcno = (TextView) vi.findViewById(R.id.vcno);
			TextView name = (TextView) vi.findViewById(R.id.name);
			TextView location = (TextView) vi.findViewById(R.id.location);
			TextView smsid = (TextView) vi.findViewById(R.id.smsid);

			vcno.setText(commonitemlist.get(position).getVcNO() + " ["
					+ commonitemlist.get(position).getConnectionType() + "]");
			name.setText(commonitemlist.get(position).getSubscriberName());
			location.setText(commonitemlist.get(position).getLocation());
			smsid.setText(commonitemlist.get(position).getSMSId() + "");

			return vi;
		}

		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}
	}

	// all existing alacarte list
	class AllAlacarteDataTask extends
			AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {

		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Disables the scroll block while the totals load. populateSubscriberDetails enabled
			// it just before starting this task.
			enableDisableView(scrollblock, false);
		}

		@Override
		protected ArrayList<OfferPackageDetail> doInBackground(
				String... params) {
			RechargeService service = new RechargeService();
			// The connectivity check runs on the background thread. Without a connection, the task
			// ends with the network error message.
			if (hasInternetWithRetry()) {
				try {
					// Reads subscriber.vcNo directly instead of the execute argument. When
					// populateSubscriberDetails starts the task, the two are the same value.
					return service.getExistingAlaCarteList(subscriber.vcNo);
				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				}
			} else {
				isError = true;
				errorStr = getResources().getString(R.string.net_prob_msg);
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
			// On error only an alert is shown, and mAlacarteList stays null from the reset in
			// searchAction.
			if (isError) {
				showAlert(errorStr);
			} else if (result != null && result.size() > 0) {
				mAlacarteList=result;
				// Each price is truncated before summing. For example, 49.9 and 30.5 add as 49 +
				// 30 = 79, shown as Rs.79.
				int price=0;
				for(int p=0;p<mAlacarteList.size();p++){	
					price=price+(int) mAlacarteList.get(p).getPrice();
				}
				txv_pck_alakarte_value
				.setText("Rs."+price);
			} else {
				txv_pck_alakarte_value
				.setText("NA");
			}
			// Runs on every outcome, undoing the disable in onPreExecute.
			enableDisableView(scrollblock, true);
		}
	}
	
	/**
	 * Lists the cached add-on packs in a dialog. It shows what the last AllAlacarteDataTask stored
	 * and does not fetch again.
	 */
	private void showAlacarteList(ArrayList<OfferPackageDetail> offerPackageDetail) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.dialog_listview, null);
		builder.setView(dialoglayout);
		builder.setTitle("Existing Add-On Pack(s) List");

		ListView lsv = (ListView) dialoglayout
				.findViewById(R.id.attendeesListView);
		lsv.setAdapter(new ExistingAlacarteAdapter(this, offerPackageDetail));

		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
					}
				});

		builder.show();

	}

}

/*
 * Shows a summary screen for an à la carte pack purchase and submits it as a recharge request. The
 * caller's intent extras supply the total amount, subscriber scheme and zone IDs, the HD flag and
 * the pack list. A click on submit checks the amount, mobile number and EPRS PIN, then
 * submitRequest sends the request on a background thread. The running flag and the shared
 * runnable, posted through h, show the progress box and lock the form, then restore both when the
 * request ends. A success reply opens a dialog that returns the user to BaseActivity.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.services.BLRecharge;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;

public class AddAlaCarteTransactionSummary extends BaseActivity {
	

	private TextView txtTotalAmount;
	private Button btnSubmiteprs, btnCanceleprs;
	private EditText txtEPRSPIN;
	private LinearLayout holderBlock;
	private Bundle intentExtra;
	private boolean isAdv;
	Context mContext;
	private EditText txtWishtoPayData;
	private EditText txtMobileNo;
	private LinearLayout layoutContinue;

	// Progress
	Boolean running = false;
	Handler h = new Handler();
	private Runnable runnable;

	// Object
	BLRecharge oBLLCORecharge = new BLRecharge();
	/**
	 * Fixed process type sent with every request from this screen. The other fields here are
	 * filled in onCreate and read later by the background thread.
	 */
	private String rechargeProcessType = "R";
	/**
	 * Written by the submit click on the UI thread and read by the request thread, so its value is
	 * the one parsed just before submitRequest started.
	 */
	private Integer amountWishToPay = 0;
	private String vcNo = "";
	private Integer userId = 0;
	private String userType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// If analytics setup fails, the error is only logged and the screen still loads.
			AgentConfiguration agentConfig = AgentConfiguration.builder().withContext(this).withAppKey(Configuration.dynamicAppAnalayticKey).withCollectorURL(Configuration.collectorUrl).build();
			Instrumentation.start(agentConfig);
		} catch(Exception e){
			e.printStackTrace();
		}
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressWarnings("static-access")
		View contentView = inflater.inflate(R.layout.eprs_transaction, null,
				false);
		// The inflated layout goes in at index 0 of the drawer layout supplied by BaseActivity.
		mDrawerLayout.addView(contentView, 0);
		toActivity = BaseActivity.class;
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);

		getSupportActionBar().setTitle("Transaction Summary");

		// The extras must be present: TotalAmount is read below, and submitRequest reads the
		// scheme, zone, HD and pack list values from the same bundle.
		intentExtra = getIntent().getExtras();
		isAdv = getIntent().getBooleanExtra("isAdv", false);
		txtTotalAmount = (TextView) findViewById(R.id.txtTotalAmount);
		btnSubmiteprs = (Button) findViewById(R.id.btnSubmiteprs);
		btnCanceleprs = (Button) findViewById(R.id.btnCanceleprs);

		txtEPRSPIN = (EditText) findViewById(R.id.txtEPRSPIN);
		holderBlock = (LinearLayout) findViewById(R.id.holderBlock);
		txtWishtoPayData = (EditText) findViewById(R.id.txtWishtoPay);
		txtMobileNo = (EditText) findViewById(R.id.txtMobileNo);
		
		Log.i("txtTotalAmount", "txtTotalAmount==" + intentExtra.getString("TotalAmount"));
		txtTotalAmount.setText(intentExtra.getString("TotalAmount"));
		// The amount to pay starts equal to the total, and the user may edit it before submitting.
		txtWishtoPayData.setText(intentExtra.getString("TotalAmount"));
		
		mContext = this;
		
		// Initlaization of variables
		userId = LoginServices.getUserId(this);
		userType = LoginServices.getUserType(this);
		vcNo = Constant.VCNO;
		this.layoutContinue = (LinearLayout) findViewById(R.id.layoutContinue);
		final LinearLayout loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmiteprs, new View.OnClickListener() {
			public void onClick(View v) {
				
				// Checks run in order and only the first failure is shown. For example, "24" stops
				// at the minimum check, while "25000" passes because both bounds are inclusive.
				if(!txtWishtoPayData.getText().toString().trim().equals("")){
					
					try{
						String eprsPin = txtEPRSPIN.getText().toString().trim();
						// Non-numeric input such as "12.5" throws here. The catch below logs
						// it and shows an alert.
						amountWishToPay = Integer.parseInt(txtWishtoPayData.getText().toString());
						
						if(amountWishToPay < 25){
							showAlertFromThread("Minimum Amount Rs. 25 is required.");
						}else if(amountWishToPay > 25000){
							showAlertFromThread("Maximum Amount Rs. 25000 is required.");
						}else if (txtMobileNo.getText().toString().equalsIgnoreCase("")) {
							showAlertFromThread("Please enter mobile no.");
						}else if (txtMobileNo.getText().toString().trim().length() < 10) {
							showAlertFromThread("Please enter correct mobile no.");
						}else if (eprsPin.length() == 0) {
							showAlertFromThread("Please enter EPRS Account pin.");
						} else if (!SettingsServices.checkEPin(Integer.parseInt(eprsPin),  mContext)) {
							showAlertFromThread("Invalid EPRS PIN");
						} else if (checkInternet()) {      
							// holderBlock stays disabled while the request runs. It is enabled
							// again when the request ends.
							enableDisableView(holderBlock, false);
							submitRequest();
	
						} else {
							// With no connection the form stays usable and the communication
							// failure message is shown.
							enableDisableView(holderBlock, true);
							showAlertFromThread(getString(R.string.validation_communication_failure));
						
						}
					}catch(Exception ex){
						ex.printStackTrace();
						showAlertFromThread("Please enter valid amount and EPRS PIN.");
					}
				}else{
					showAlertFromThread("Please enter valid amount in Wish to Pay field.");
				}

				
				
			}
		});
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnCanceleprs, new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				
				
			}
		});
		
		// Progress Threads
				this.runnable = new Runnable() {
					public void run() {
						if (running)
							runOnUiThread(new Runnable() {
								public void run() {
									enableDisableView(layoutContinue, false);
									loadProgressBarBox.setVisibility(View.VISIBLE);
								}
							});
						else {
							runOnUiThread(new Runnable() {
								public void run() {
									// The flag is checked again on the UI thread, so a request
									// started after this was queued is not unlocked by mistake.
									if (!running) {
										enableDisableView(holderBlock, true);
										enableDisableView(layoutContinue, true);
										loadProgressBarBox.setVisibility(View.GONE);
									}
								}
							});
						}
					}
				};
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If SWITCH_APP is 0 when the screen comes back to the front, it closes at once.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
			finish();
		}
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu is cleared so this screen shows no options items.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}


	@Override
	protected boolean tabHost() {
		return false;
	}

	
	private void submitRequest() {
		// The flag is set before the post, so the runnable takes the branch that shows progress
		// and disables the form.
		running = true;
		h.post(runnable);
		// Thread Start
				new Thread(new Runnable() {
					public void run() {

						String AccNo = "";
						String passwd = "";

						// If the credentials cannot be read, they stay empty strings and the
						// request is still sent.
						try {
							AccNo = SettingsServices.getAccNo(mContext);
							passwd = SettingsServices.getPasswrd(mContext);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						
						// Fixed values passed to the recharge call. Only the amount, pack list,
						// scheme, zone, HD flag, user and mobile number vary.
						Integer P_RATE_PLAN_ID = 0;
						Integer P_ADD_USER_ID = 0;
						Integer P_AREA_CODE = 9;
						Integer P_BR_ID = 0;
						Integer P_DET_ROW = 0;
						Integer P_FLEXI_RATE_PLAN_ID = 0;
						int subscriberSchemeId = intentExtra.getInt("SubscriberSchemeID");
						int subscriberCurrentSchemeId = intentExtra.getInt("SubscriberCurrentSchemeID");
						int subscriberZoneId = intentExtra.getInt("SubscriberZoneID");
						int P_ISHD = intentExtra.getInt("isHDSubs");
						String alaCartePackList = intentExtra.getString("AlaCartePackList");
						int P_IS_NEW_SMS_OD = 0;
						Integer P_PAYMENT_MODE_CHANGE_FAILED = 0;

						String AppVersionNo = "";
						PackageManager manager = null;
						try {
							manager = getPackageManager();
							PackageInfo info = manager.getPackageInfo(
									getPackageName(), 0);
							AppVersionNo = info.versionName;
						} catch (PackageManager.NameNotFoundException e) {
							e.printStackTrace();
							// If the package info lookup fails, the version sent with the request
							// falls back to "1.0.0".
							AppVersionNo = "1.0.0";
						}

						String requestStatus = oBLLCORecharge
								.submitRechagreRequest(P_RATE_PLAN_ID, P_ADD_USER_ID, Constant.SMSID,
										P_AREA_CODE, userId, amountWishToPay, P_BR_ID, "TRADE_ODA_RA",
										vcNo, subscriberCurrentSchemeId, subscriberZoneId, "0", P_DET_ROW, alaCartePackList, 
										rechargeProcessType, userType, "9", P_ISHD,
										P_FLEXI_RATE_PLAN_ID, "", P_IS_NEW_SMS_OD, "ALACARTE", AccNo,
										passwd, AppVersionNo, LoginServices.getIMEINo(mContext),
										P_PAYMENT_MODE_CHANGE_FAILED, Constant.STATUS, ApplicationProperties.getInstance().SWITCH_APP, txtMobileNo.getText().toString().trim(), 0.0);
						if (requestStatus != null
								|| oBLLCORecharge.getErrCode().equals("")) {
							try {
								// The reply is expected as "code|message". For example,
								// "1|Success" gives code "1" and message "Success". A reply with
								// no "|" throws on index 1, and the catch shows the raw reply
								// instead.
								final String code = requestStatus.split("\\|")[0];
								final String msg = requestStatus.split("\\|")[1];

								runOnUiThread(new Runnable() {
									public void run() {
										// Code "1" counts as success. Any other code whose message
										// contains "old version" opens the update screen, and
										// anything else is shown as a plain alert.
										if (code.equals("1")) {
											customShowAlertFinish(msg);
											enableDisableView(holderBlock, true);
										} else if (msg.toLowerCase().contains("old version")) {
											Intent intent = new Intent(
													getApplicationContext(),
													ApplicationUpdate.class);
											startActivity(intent);
											finish();
										} else {
											showAlert(msg);
										}
									}
								});
							} catch (Exception ex) {
								showAlertFromThread(requestStatus);
							}
						} else {
							showAlertFromThread(oBLLCORecharge.getErrCode());
						}
						
						// This runs whatever the outcome, so the progress box is hidden and the
						// form is enabled again after every request.
						running = false;
						h.post(runnable);
					}
				}).start();
			}
	
	/**
	 * Shows the success message. Its Ok button clears the activities above BaseActivity, starts it
	 * and closes this screen.
	 */
	public void customShowAlertFinish(String messagetoShow) {
		AlertDialog.Builder adb = new AlertDialog.Builder(AddAlaCarteTransactionSummary.this);
		adb.setMessage(messagetoShow)
				.setCancelable(true)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
								Intent intent = new Intent(
										AddAlaCarteTransactionSummary.this,
										BaseActivity.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						});
		final AlertDialog alert = adb.create();
		// If the dialog cannot be shown, the error is only logged.
		try {
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

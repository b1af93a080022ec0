/*
 * Drives the app's entry screen: on launch it records the installed version code, then either
 * re-checks a stored login against the server or offers a registration dialog whose credentials
 * are checked in the background. Network work runs in AsyncTask subclasses; each doInBackground
 * leaves a result or fields that onPostExecute reads on the UI thread to show status text and
 * alerts or to open the dashboard, change-password or update screen. The shared bgFlag field
 * selects which branch CollectDataTask takes, so it must be set before execute is called. A
 * separate forgot-password path chains a user-lookup dialog, a lookup task, a confirm/edit dialog
 * and then an update-details or reset-password task.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.BOUserRegister;
import in.evrolor.services.BLApplication;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

public class LoginActivity extends GenActionBarActivity {
	/**
	 * Selects the CollectDataTask branch: "checkLogin" for the registration dialog, or
	 * "getMobileDeviceStatus", set in onCreate when a login is already stored. Both doInBackground
	 * and onPostExecute read it, so it has to stay unchanged while a task runs.
	 */
	public String bgFlag = "checkLogin";
	/**
	 * versionName from the package manager, or "1.0.0" when the lookup fails; checkVersion
	 * compares it part by part with the server version.
	 */
	private String localVersionNo;
	private EditText txtMobileNo;
	private TextView txtUserID, txtStatus,txtStatusMore;
	private Button btnRegister;
	private ProgressBar loadProgressBar;
	
	private EditText txtEmailId;
	private Spinner spinner ; 
	private TextView txtForgotPwd;
	
	/**
	 * Read by IntentLauncher, which sleeps this long on its own thread before starting the
	 * dashboard.
	 */
	protected int _splashTime = 5000; // time to display the splash screen in ms
	private LoginServices loginServices;
	
	/**
	 * The activity itself, handed to LoginServices from background threads.
	 */
	Context mContext = this;
	/**
	 * Set only by the Edit button of the reset-password dialog; with it set, submitResetPassword
	 * sends changed email or mobile to the update task instead of asking for a reset.
	 */
	private boolean isEditFlag = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_login);

		// Starts the monitoring agent before anything else; a failure is only printed, so the
		// screen still loads.
		try {
			AgentConfiguration agentConfig = AgentConfiguration.builder().withContext(this).withAppKey(Configuration.dynamicAppAnalayticKey).withCollectorURL(Configuration.collectorUrl).build();
			Instrumentation.start(agentConfig);
		}catch (Exception ex){
			ex.printStackTrace();
		}

		txtUserID = (TextView) findViewById(R.id.txtUserID);
		txtStatus = (TextView) findViewById(R.id.txtStatus);
		txtStatusMore = (TextView) findViewById(R.id.txtStatusMore);		
		btnRegister = (Button) findViewById(R.id.btnRegister);		
		loadProgressBar = (ProgressBar) findViewById(R.id.loadProgressBar);
		
		txtForgotPwd =(TextView)findViewById(R.id.txtForgotPwd);
		txtForgotPwd.setPaintFlags(txtForgotPwd.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		
		loginServices = new LoginServices();

		TextView txtVersion=(TextView) findViewById(R.id.lblVNo);
		int prevCode;
		// Starts at 1, so a failed package lookup behaves like version code 1.
		int currentVersionCode=1;
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			localVersionNo = pi.versionName;
			currentVersionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			localVersionNo= "1.0.0";
			currentVersionCode=1;
		}
		txtVersion.setText(localVersionNo);
		// isFirstRun defaults to true and is not written in this class, so the block runs on each
		// launch. It calls upgrade only when the stored code is lower and then stores the current
		// one. Example: stored 1, installed 2 -> upgrade(1,2) clears "settings", then 2 is saved
		// and the next launch skips the upgrade.
		final SharedPreferences appDetails=getSharedPreferences("appDetails", 0);
		if(appDetails.getBoolean("isFirstRun", true)){
			prevCode=appDetails.getInt("prevVersionCode", 1);	
			if(prevCode<currentVersionCode){
				upgrade(prevCode,currentVersionCode);
			}
			SharedPreferences.Editor editor=appDetails.edit();
			editor.putInt("prevVersionCode", currentVersionCode);
			editor.commit();
		}
		// With a stored login, the status check runs at once with no parameters. bgFlag is
		// switched first so that CollectDataTask takes the device-status branch; without network
		// the fallback is showAlertAndFinish.
		if (loginServices.isLoggedIn(this) == true) {
			Log.d("Log in status", "Already log in");
			bgFlag = "getMobileDeviceStatus";
			txtUserID.setText("User ID: " + LoginServices.getUserId(this));
			txtUserID.setVisibility(View.VISIBLE);
			if (checkInternet()) {
				new CollectDataTask().execute();
			} else {
				showAlertAndFinish(getString(R.string.validation_communication_failure));
			}
		} else {
			Log.d("Log in status", "Log in now");
			// New users see only the Register button and the forgot-password link; the progress
			// bar stays hidden until a task starts.
			btnRegister.setVisibility(View.VISIBLE);
			txtForgotPwd.setVisibility(View.VISIBLE);
			loadProgressBar.setVisibility(View.GONE);
			InstrumentationCallbacks.setOnClickListenerCalled(btnRegister,new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showLoginForm().show();
						}
					});
		}		
		
		
		// The forgot-password link is wired whatever the login state is.
		InstrumentationCallbacks.setOnClickListenerCalled(txtForgotPwd,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
	
				showUserDetailsForm().show();
			}
		});		
	}	
	
	/**
	 * Builds, but does not show, the first reset-password dialog with a user-type spinner and a
	 * user ID field. Position 0 counts as no selection, and positions 1 and 2 map to "DS" and
	 * "DL". The spinner field is reassigned here and again in showResetPasswordForm, so the
	 * listener reads whichever spinner was set last. A positive button dismisses the dialog, so
	 * after a validation alert the user must open the form again.
	 */
	public Dialog showUserDetailsForm() {
		final View textEntryView = LayoutInflater.from(this).inflate(R.layout.reset_password_get_userdetails, null);
		spinner = (Spinner)textEntryView.findViewById(R.id.spnUserType);
		ArrayAdapter adapter = new ArrayAdapter(LoginActivity.this, R.layout.custom_spinner_item_bold, getResources().getStringArray(R.array.userTypeList));
	    adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spinner.setAdapter(adapter);		
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Reset Password");
		builder.setView(textEntryView);
		builder.setCancelable(false);
		builder.setPositiveButton("Submit",
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					final EditText txtUserId = (EditText) textEntryView.findViewById(R.id.txtUserId);
					String slectedUserType = "";
					if(spinner.getSelectedItemPosition()==1) {
						slectedUserType="DS"; 
					} else if(spinner.getSelectedItemPosition()==2) {
						slectedUserType="DL";
					}
					
					 if (spinner.getSelectedItemPosition()==0) {
						showAlert("Please select user type.");
					} else if (txtUserId.getText().toString().equalsIgnoreCase("")) {
						showAlert("Please enter User ID.");
					} else if (checkInternet()) {							
						// Arguments are the typed user ID, then the type code;
						// GetUserDetailsDataTask reads them in that order.
						new GetUserDetailsDataTask().execute(txtUserId.getText().toString(), slectedUserType);						
					} else {
						showAlertAndFinish(getString(R.string.validation_communication_failure));
					}
				}
			});

		builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int whichButton) {
					dialog.cancel();
				}
			});
		return builder.create();
	}
	
	/**
	 * Shows the looked-up email and mobile, read-only, for confirmation. isEditFlag is reset so
	 * that an edit in an earlier dialog does not carry over. OK passes the view and the original
	 * record to submitResetPassword.
	 */
	public void showResetPasswordForm(final BOUserRegister oBOUserRegister) {
		isEditFlag = false;
		final View textEntryView = LayoutInflater.from(this).inflate(R.layout.reset_password, null);
		spinner = (Spinner)textEntryView.findViewById(R.id.spnUserType);
		txtEmailId = (EditText)textEntryView.findViewById(R.id.txtEmail);
		txtMobileNo = (EditText)textEntryView.findViewById(R.id.txtMobileNo);
		TextView lblUserId = (TextView) textEntryView.findViewById(R.id.lblUserId);
		// Concatenating with "" turns a null value into the text "null" instead of throwing.
		txtEmailId.setText(""+oBOUserRegister.Email());
		txtMobileNo.setText(""+oBOUserRegister.MobileNo());
		lblUserId.setText("If below details are correct then click on OK otherwise Edit.");
		txtEmailId.setEnabled(false);
		txtMobileNo.setEnabled(false);
		ArrayAdapter adapter = new ArrayAdapter(LoginActivity.this, R.layout.custom_spinner_item_bold, getResources().getStringArray(R.array.userTypeList));
	    adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
	    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spinner.setAdapter(adapter);		
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Reset Password");
		builder.setView(textEntryView);
		builder.setCancelable(false);
		builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				submitResetPassword(textEntryView,oBOUserRegister);
			}
		});

		builder.setNegativeButton("Edit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// blank, this will be overridden click later
			}
		});
		final AlertDialog dialog = builder.create();
		dialog.show();

		// getButton returns the button only after show(). Replacing its listener here keeps the
		// dialog open on Edit, where the default listener would dismiss it; it only unlocks the
		// two fields and sets isEditFlag.
		Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		InstrumentationCallbacks.setOnClickListenerCalled(negative,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isEditFlag = true;
				txtEmailId.setEnabled(true);
				txtMobileNo.setEnabled(true);
			}
		});
	}	
	
	private void submitResetPassword(View textEntryView,BOUserRegister oBOUserRegister) {
		String slectedUserType = "";
		if(spinner.getSelectedItemPosition()==1) {
			slectedUserType="DS"; 
		} else if(spinner.getSelectedItemPosition()==2) {
			slectedUserType="DL";
		}
		
		if(txtEmailId.getText().toString().equalsIgnoreCase("")) {
			showAlert("Please enter email.");
		} else if(!txtEmailId.getText().toString().equalsIgnoreCase("") && !emailValidate(txtEmailId.getText().toString())){
			showAlert("Please enter a proper email id.");
		} else if(txtMobileNo.getText().toString().equalsIgnoreCase("")) {
			showAlert("Please enter mobile no.");
		} else if(!isValidMobileNumber(txtMobileNo.getText().toString())) {
			showAlert("Please enter a proper mobile number.");
		} else if(isEditFlag && (!oBOUserRegister.Email().trim().equalsIgnoreCase(txtEmailId.getText().toString().trim()) || !oBOUserRegister.MobileNo().trim().equalsIgnoreCase(txtMobileNo.getText().toString().trim()))) {
			if (checkInternet()) {
				// Ten string arguments in the order UpdateUserDetailsDataTask passes them on: the
				// two IDs, the sub user type, the old email and mobile, the new trimmed email and
				// mobile, then the getASEID, getASEEmail and getName values.
				new UpdateUserDetailsDataTask().execute(""+oBOUserRegister.UserID(),""+oBOUserRegister.LoginID(),oBOUserRegister.SubUserType(),oBOUserRegister.Email(),oBOUserRegister.MobileNo(),txtEmailId.getText().toString().trim(),txtMobileNo.getText().toString().trim(),""+oBOUserRegister.getASEID(),oBOUserRegister.getASEEmail().trim(),oBOUserRegister.getName().trim());						
			} else {
				showAlert(getResources().getString(R.string.net_prob_msg));
			}
		} else if (checkInternet()) {
			// The reset request uses the record's own values, not the field contents, in the order
			// ResetPasswordDataTask forwards them.
			new ResetPasswordDataTask().execute(""+oBOUserRegister.UserID(),oBOUserRegister.Email(),oBOUserRegister.getMainUserType(),oBOUserRegister.MobileNo());
		} else {
			showAlert(getResources().getString(R.string.net_prob_msg));
		}
	}
		
	/**
	 * Activate with both fields filled sets bgFlag to "checkLogin" and passes the user ID and
	 * password to CollectDataTask. Register and the link are hidden behind the progress bar until
	 * onPostExecute restores or replaces them. checkLogin receives the ID parsed as an int, so
	 * non-numeric input fails and its message becomes the login error. Cancel finishes the
	 * activity.
	 */
	public Dialog showLoginForm() {
		final View textEntryView = LayoutInflater.from(this).inflate(R.layout.login, null);
		return new AlertDialog.Builder(this).setTitle("Register").setView(textEntryView)
				.setPositiveButton("Activate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						EditText txtUserId;
						EditText txtPassword;
						txtUserId = new EditText(LoginActivity.this);
						txtPassword = new EditText(LoginActivity.this);
										
						txtUserId = (EditText) textEntryView.findViewById(R.id.txtUserId);
						txtPassword = (EditText) textEntryView.findViewById(R.id.txtPassword);

						if (txtUserId.getText().toString().equals("")	|| txtPassword.getText().toString().equals("")) {
							showAlert("Please enter User ID and Password");
						} else {
							bgFlag = "checkLogin";
							if (checkInternet()) {
								new CollectDataTask().execute(txtUserId
										.getText().toString(),
										txtPassword.getText().toString());

								btnRegister.setVisibility(View.GONE);
								txtForgotPwd.setVisibility(View.GONE);
								loadProgressBar.setVisibility(View.VISIBLE);
							} else {
								showAlertAndFinish(getString(R.string.validation_communication_failure));
							}
						}
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
								finish();
							}
						}).create();
	}	

	// ------This method compares server app version with local app version and
	// return true if server version greater than local version
	private Boolean checkVersion() throws CustomException {
		// An empty server reply becomes a CustomException carrying blApplication's error text,
		// which CollectDataTask shows as a login error.
		BLApplication blApplication=new BLApplication();
		String data=blApplication.getCurrentVersion();
		
		if(data.equalsIgnoreCase(""))
				throw new CustomException(blApplication.errMsg);
		
		// Only the text before the first '~' is the version, and both sides are split on literal
		// dots.
		data=data.split("~")[0];
		String[] remoteVersionNo = data.split("\\.");
		Integer[] serverVersion = new Integer[remoteVersionNo.length];
		for (int i = 0; i < remoteVersionNo.length; i++) {
			serverVersion[i] = Integer.parseInt(remoteVersionNo[i]);
		}
		remoteVersionNo = localVersionNo.split("\\.");
		Integer[] clientVersion = new Integer[remoteVersionNo.length];
		for (int i = 0; i < remoteVersionNo.length; i++) {
			clientVersion[i] = Integer.parseInt(remoteVersionNo[i]);
		}
		// Compares major, then minor, then patch, and reads a later part only when the earlier
		// ones are equal. Example: server "2.4.0", local "2.3.9" -> majors equal and 3 < 4, so
		// true. Equal versions give false.
		return (clientVersion[0] < serverVersion[0]
				|| ((clientVersion[0].equals(serverVersion[0])) && (clientVersion[1] < serverVersion[1]))
				|| ((clientVersion[0].equals(serverVersion[0])) && (clientVersion[1].equals(serverVersion[1])) && (clientVersion[2] < serverVersion[2])));
	}
	
	/**
	 * Only the step from version code 1 to 2 does anything: it wipes the "settings" preferences.
	 * Any other pair leaves them alone.
	 */
	private void upgrade(int prevCode,int currentCode){
		if(prevCode==1 && currentCode==2){
			getSharedPreferences("settings", 0).edit().clear().commit();
		}
	}

	/**
	 * Shows a two-button dialog whose listeners are replaced after show(). The positive button
	 * leaves the dialog open and the negative one dismisses it.
	 */
	private void alert(){
		android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.test_preventing));
		builder.setTitle("Test");
		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						
					}
				});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						
					}
				});
		final AlertDialog dialog = builder.create();
		dialog.show();

		Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		InstrumentationCallbacks.setOnClickListenerCalled(positive,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Boolean close = false;
						if (close)
							dialog.dismiss();
					}
				});

		Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		InstrumentationCallbacks.setOnClickListenerCalled(negative,new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Boolean close = true;
						if (close)
							dialog.dismiss();
					}
					});
	}
	
	/**
	 * Runs either the credential check or the stored-login status check, depending on bgFlag. The
	 * credential branch returns a status code (1 becomes 5 when the server version is newer), or
	 * null with errorMsg set. The status branch always returns null and leaves its outcome in
	 * loginResponseStr and isError.
	 */
	class CollectDataTask extends AsyncTask<String, Void, Integer> {

		private String loginResponseStr;
		private String errorMsg = null;
		private boolean isError=false;
		private String userId;

		@Override
		protected Integer doInBackground(String... params) {
			if (bgFlag.equalsIgnoreCase("checkLogin")) {
				try {
					userId=params[0];
					int status = loginServices.checkLogin(mContext,Integer.parseInt(params[0]), params[1]);
					Log.i("Bize Type Login", "Bize Type=="+ApplicationProperties.getInstance().BizType);
					if(status==1) {						
						if(checkVersion()) {
							return 5;
						} else {
							return status;
						}
					} else {
						return status;
					}
					
				} catch (Exception e) {
					// When the message has more than two '|'-separated parts, only the second one
					// is shown. Example: "E|Invalid user|42" -> "Invalid user", while "a|b" is
					// kept whole.
					errorMsg = e.getMessage() != null ? e.getMessage() : e.toString();
					Log.d("errorMsg", errorMsg);
					String[] obj = errorMsg.split("\\|");
					if (obj.length > 2) {
						errorMsg = obj[1];
					}
					e.printStackTrace();
				}
				return null;

			} else if (bgFlag.equalsIgnoreCase("getMobileDeviceStatus")) {
				try {
					BOUserRegister userRegister=new BOUserRegister();
					// Sends the local version. The status text and the biz-ops type both come from
					// the reply, and the type is stored in the shared ApplicationProperties
					// instance for later screens.
					userRegister = loginServices.getMobileDeviceStatus(mContext,localVersionNo);
					loginResponseStr = userRegister.getMobileDeviceStatus();
					ApplicationProperties.getInstance().BizType=userRegister.getBizOpsType();
					isError=false;
					// Status "1" becomes "5" when a newer version exists, and onPostExecute routes
					// "5" to ApplicationUpdate.
					if (loginResponseStr.equalsIgnoreCase("1")) {
						if (checkVersion()) {
							loginResponseStr = "5";
						}
					}
				} catch (Exception e) {
					// isError is set only in this branch; credential-check failures are signalled
					// by a null result instead.
					isError=true;
					errorMsg = e.getMessage();
				}
				return null;
			}
			return null;
		}

		@Override
		// can use UI thread here
		protected void onPostExecute(Integer resultValue) {
			// Status-check errors show errorMsg, and the activity finishes once Ok is pressed.
			if(isError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						LoginActivity.this);
				builder.setMessage(errorMsg).setCancelable(false)
						.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
										LoginActivity.this.finish();
									}
								});
				AlertDialog alert = builder.create();
				try {
					alert.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (bgFlag.equalsIgnoreCase("checkLogin")) {
	
					// Null means the credential check threw. Ok restores the Register controls so
					// the user can try again.
					if (resultValue == null) {
						AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
						builder.setMessage(errorMsg).setCancelable(false)
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog,int id) {
											dialog.cancel();
											btnRegister.setVisibility(View.VISIBLE);
											txtForgotPwd.setVisibility(View.VISIBLE);
											loadProgressBar.setVisibility(View.GONE);						
										}
									});
						AlertDialog alert = builder.create();
						try {
							alert.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {				
						String status = "";
						// -1, 0 and 2 only pick the status text. 1 also leaves this screen: a
						// non-empty changed-password value starts IntentLauncher, and an empty one
						// opens ChangePasswordActivity. 3 and -2 show an alert, restore the
						// Register controls and return before any status text is set.
						if (resultValue == -1)
							status = getString(R.string.not_registered);
						else if(resultValue == 0)
							status = getString(R.string.registered_pending_auth);
						else if (resultValue == 1) {
							status = getString(R.string.registered_active);
							
							if(!LoginServices.getChangedPasswodON(LoginActivity.this).equalsIgnoreCase("")){
						        new IntentLauncher().start();
							}else{
								Intent pdfIntent= new Intent(LoginActivity.this, ChangePasswordActivity.class);
								startActivity(pdfIntent);								
								finish();
							}
						}else if (resultValue == 2)
							status = getString(R.string.device_unauth);
						else if (resultValue == 3) {							
							showAlert(getString(R.string.device_terminated));
							btnRegister.setVisibility(View.VISIBLE);
							txtForgotPwd.setVisibility(View.VISIBLE);
							loadProgressBar.setVisibility(View.GONE);
							return;
						} else if (resultValue == -2) {
							showAlert(getString(R.string.problem_system));
							btnRegister.setVisibility(View.VISIBLE);
							txtForgotPwd.setVisibility(View.VISIBLE);
							loadProgressBar.setVisibility(View.GONE);
							return;
						}
	
						// Reached for -1, 0, 1, 2, 5 and any other code; a code not listed above
						// leaves the status text empty.
						txtUserID.setText("User ID: " + userId);
						txtStatus.setText(status);
						txtUserID.setVisibility(View.VISIBLE);
						txtStatus.setVisibility(View.VISIBLE);
						loadProgressBar.setVisibility(View.GONE);
	
						// 5 comes only from checkVersion in doInBackground and replaces this
						// screen with ApplicationUpdate.
						if (resultValue == 5) {
							Intent pdfIntent = new Intent(LoginActivity.this, ApplicationUpdate.class);
							startActivity(pdfIntent);
							finish();
						}
					}
				} else if (bgFlag.equalsIgnoreCase("getMobileDeviceStatus")) {
					// Status "1" opens the dashboard with isFrmLogin set. When BizType is not 3,
					// it is first copied into SWITCH_APP.
					if (loginResponseStr.equalsIgnoreCase("1") && ApplicationProperties.getInstance().BizType==3) {
						
						Intent newIntent = new Intent(LoginActivity.this, BaseDashboardActivity.class);								
						newIntent.putExtra("isFrmLogin", true);
						startActivity(newIntent);
						
						finish();
					} else if (loginResponseStr.equalsIgnoreCase("1") && ApplicationProperties.getInstance().BizType!=3) {
						ApplicationProperties.getInstance().SWITCH_APP=ApplicationProperties.getInstance().BizType;
						Intent pdfIntent = new Intent(LoginActivity.this, BaseDashboardActivity.class);
						pdfIntent.putExtra("isFrmLogin", true);
						startActivity(pdfIntent);
						finish();
						
					}
					else if (loginResponseStr.equalsIgnoreCase("0")) {
						// 0 shows the pending-authorisation text and the device-management hint,
						// then stops the progress bar, so the user stays on this screen.
						txtStatus.setText(getString(R.string.registered_pending_auth));
						txtStatusMore.setText(getString(R.string.auth_devicemanagement));
						txtStatusMore.setVisibility(View.VISIBLE);
						txtUserID.setVisibility(View.VISIBLE);
						txtStatus.setVisibility(View.VISIBLE);
						loadProgressBar.setVisibility(View.GONE);
					} else if (loginResponseStr.equalsIgnoreCase("-1")) {
	
						// -1 and 3 both clear the whole "login" preferences file before alerting;
						// 2 keeps it.
						SharedPreferences.Editor editor = mContext.getSharedPreferences("login", 0).edit();
						editor.clear();  
						editor.commit(); 
						showAlertAndFinish(getString(R.string.validate_relogin));
					} else if (loginResponseStr.equalsIgnoreCase("2")) {
						showAlertAndFinish(getString(R.string.device_unauth));
					} else if (loginResponseStr.equalsIgnoreCase("3")) {
						//Delete shared pref
						SharedPreferences.Editor editor = mContext.getSharedPreferences("login", 0).edit();
						editor.clear();  
						editor.commit(); 
						
						showAlertAndFinish(getString(R.string.device_terminated));
					} else if (loginResponseStr.equalsIgnoreCase("5")) {
						Intent pdfIntent = new Intent(LoginActivity.this, ApplicationUpdate.class);
						startActivity(pdfIntent);
						finish();
					}
				}
			}			
		}
	}
		
	 /**
	  * Runs off the UI thread so that the wait does not block the screen. An interrupted or failed
	  * sleep is only logged, and the launch still happens.
	  */
	 private class IntentLauncher extends Thread {  
		@Override  
	        /** 
	         * Sleep for some time and than start new activity. 
	         */  
	        public void run() {  
	        	
	            try {
	            	Log.d("Sleep", "Go for sleep");
	                // Sleeping  
	                Thread.sleep(_splashTime);  
	            } catch (Exception e) {  
	            	Log.e("Exception", e.getMessage());
	            }  
	            Log.i("Onthread", "start on thread=="+ApplicationProperties.getInstance().BizType);
	            // Start main activity  
	            Intent intent = null;
	            if(ApplicationProperties.getInstance().BizType==3 ) {
	            	intent = new Intent(LoginActivity.this, BaseDashboardActivity.class);
					startActivity(intent);
		            finish();  
	            } else {
	            	intent = new Intent(LoginActivity.this, BaseDashboardActivity.class);
					startActivity(intent);
		            finish();  
	            }
	        }  
	          
	    } 	
	
	/**
	 * params are the user ID, then the user-type code. Any exception sets isError so that
	 * onPostExecute shows its message. A null record without an error shows record_notfound;
	 * otherwise the confirm dialog opens.
	 */
	class GetUserDetailsDataTask extends AsyncTask<String, Void, BOUserRegister> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before the lookup, so the progress bar shows
			// while it waits; onPostExecute hides it again on every outcome.
			loadProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected BOUserRegister doInBackground(String... params) {
			LoginServices loginServices = new LoginServices();
			try {
				BOUserRegister userRegister=loginServices.getUserDetails(params[0],params[1]);
				return userRegister;
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			}
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(BOUserRegister oBOUserRegister) {
			if (isError) {
				showAlert(errorStr);
			} else {
				if (oBOUserRegister != null) {
					showResetPasswordForm(oBOUserRegister);
				} else {
					showAlert(getString(R.string.record_notfound));
				}
			}
			loadProgressBar.setVisibility(View.GONE);
		}		
	}
	
	/**
	 * Forwards the ten arguments built in submitResetPassword. A reply that parses, after
	 * trimming, to a positive integer counts as success and is shown as the reference id; example:
	 * reply "17" -> "Successfully updated.Ref id:17". Zero or a negative number shows
	 * record_notfound.
	 */
	class UpdateUserDetailsDataTask extends AsyncTask<String, Void, String> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			loadProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			LoginServices loginServices = new LoginServices();
			try {
				return loginServices.updateUserDetails(params[0],params[1],params[2],params[3],params[4],params[5],params[6],params[7],params[8],params[9]);
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			}
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(String resultCount) {
			if (isError) {
				showAlert(errorStr);
			} else if (Integer.parseInt(resultCount.trim())>0){
				showAlert("Successfully updated."+"Ref id:"+resultCount);
			} else {
				showAlert(getString(R.string.record_notfound));
			}
			loadProgressBar.setVisibility(View.GONE);
		}		
	}
		
	/**
	 * params are the user ID, email, main user type and mobile. Any exception is turned into
	 * isError and its message; a non-empty reply is shown as-is, and an empty one asks the user to
	 * try again.
	 */
	class ResetPasswordDataTask extends AsyncTask<String, Void, String> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			loadProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			LoginServices loginServices = new LoginServices();
			try {
				return loginServices.forgotPassword(params[0], params[1],params[2],params[3]);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			}
		}

		// can use UI thread here
		@Override
		protected void onPostExecute(String resultCount) {
			if (isError) {
				showAlert(errorStr);
			} else if (!resultCount.equalsIgnoreCase("")){
				showAlert(resultCount);
			} else {
				showAlert(getString(R.string.tryagain));
			}
			loadProgressBar.setVisibility(View.GONE);
		}		
	}

	/**
	 * Uses Android's built-in email pattern, and matches() requires the whole string to fit, so
	 * leading or trailing spaces fail.
	 */
	public boolean emailValidate(String email) {
		return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}

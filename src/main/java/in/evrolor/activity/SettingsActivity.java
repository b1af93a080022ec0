/*
 * Drives an EPRS account and PIN settings screen by showing and hiding groups of layout boxes to
 * switch between entering account credentials, setting a new PIN, and changing or resetting an
 * existing one. Credentials go to a background CollectDataTask, which calls
 * SettingsServices.setAccDetails and reads a "status|message" reply. PINs are checked locally and
 * then stored through SettingsServices.setEPin. The fields epinstatus, statusPin and isCheckOldPin
 * decide which boxes each button shows next. statusPin mirrors a "status" string in the "settings"
 * shared preferences, which becomes "1" when the Ok button of this class's two-argument showAlert
 * is pressed.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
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

import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.General;
import in.evrolor.utilities.ScreenLinearLayout;

public class SettingsActivity extends BaseActivity {
	private EditText txtEPRSAccNo;
	private EditText txtEPRSPassword;
	private Button btnEditEPRSChange;
	private LinearLayout validateBox;
	private LinearLayout confrmPassBox;
	private LinearLayout passBox;
	private LinearLayout epinBox;
	private LinearLayout pinChangeBox;
	private LinearLayout oldPinBox;
	private ScreenLinearLayout mainBox;
	private TextView lebelPin;
	private Button btnSetPin;
	/**
	 * When true, Submit requires the old PIN and verifies it before storing the new one. Change
	 * PIN and the PIN-entry Cancel set it; a correct reset password and a successful credential
	 * check clear it.
	 */
	protected boolean isCheckOldPin;
	private LinearLayout loadProgressBarBox;
	protected boolean isPinChanged = false;
	private SettingsServices settingsServices;
	/**
	 * The activity itself, used as the Context inside the anonymous listeners where "this" would
	 * be the listener.
	 */
	Context mContext=this;
	/**
	 * Whether a PIN is already stored, read once in onCreate. It is not refreshed after a PIN is
	 * set or after credentials are saved on this screen.
	 */
	boolean epinstatus;
	/**
	 * Cached copy of the "status" preference: an empty string until setCheckSetPin has stored "1".
	 */
	private String statusPin="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Instrumentation failures are only logged, so the screen still opens without the agent.
		 try{
			  Instrumentation.start(AgentConfiguration.builder()
						.withContext(this)
						.withAppKey(Configuration.dynamicAppAnalayticKey)
						.withCollectorURL(Configuration.collectorUrl)
						.build());
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressWarnings("static-access")
		 View view = inflater.inflate(R.layout.activity_settings, null, false);
		 // Index 0 places the inflated screen as the drawer layout's first child, which
		 // DrawerLayout treats as the main content under the drawer panel.
		 mDrawerLayout.addView(view, 0);
		
		// The extra defaults to true when absent, so only an explicit false gives the "Settings"
		// title below.
		boolean isFromApp = getIntent().getBooleanExtra("appEntry", true);
		
		
		settingsServices = new SettingsServices();
		toActivity = BaseActivity.class;

		Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnEditEPRSChange = (Button) findViewById(R.id.btnEditEPRSChange);
		Button btnValidate = (Button) findViewById(R.id.btnValidate);
		Button btnValidateCancel = (Button) findViewById(R.id.btnValidateCancel);
		Button btnChangePin = (Button) findViewById(R.id.btnChangePin);
		Button btnResetPin = (Button) findViewById(R.id.btnResetPin);
		validateBox = (LinearLayout) findViewById(R.id.validateBox);
		confrmPassBox = (LinearLayout) findViewById(R.id.confrmPassBox);
		passBox = (LinearLayout) findViewById(R.id.passBox);
		epinBox = (LinearLayout) findViewById(R.id.epinBox);
		pinChangeBox = (LinearLayout) findViewById(R.id.pinChangeBox);
		oldPinBox = (LinearLayout) findViewById(R.id.oldPinBox);
		mainBox = (ScreenLinearLayout) findViewById(R.id.mainBox);
		loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);

		txtEPRSAccNo = (EditText) findViewById(R.id.txtEPRSAccNo);
		txtEPRSPassword = (EditText) findViewById(R.id.txtEPRSPassword);
		final EditText txtOldEPRSPIN = (EditText) findViewById(R.id.txtOldEPRSPIN);
		final EditText txtEPRSPIN = (EditText) findViewById(R.id.txtEPRSPIN);
		final EditText txtEPRSConfirmPIN = (EditText) findViewById(R.id.txtEPRSConfirmPIN);
		final EditText txtCnfrmEPRSPassword = (EditText) findViewById(R.id.txtCnfrmEPRSPassword);
		lebelPin = (TextView) findViewById(R.id.lebelPin);
		btnSetPin = (Button) findViewById(R.id.btnSetPin);

		// Both values are read before the visibility choices below; statusPin is read again on
		// each Validate press, while epinstatus is not.
		statusPin=getCheckSetPin();

		epinstatus=SettingsServices.isEpinSet(SettingsActivity.this);

		// Set PIN opens new-PIN entry without the old-PIN field, but it leaves isCheckOldPin
		// unchanged, so Submit still asks for the old PIN if an earlier action set the flag.
		InstrumentationCallbacks.setOnClickListenerCalled(btnSetPin, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnSetPin.setVisibility(View.GONE);
				lebelPin.setVisibility(View.VISIBLE);
				epinBox.setVisibility(View.VISIBLE);
				oldPinBox.setVisibility(View.GONE);

			}
		});

		ActionBar actionBar = getSupportActionBar();

		txtEPRSAccNo.setText("001" + LoginServices.getUserId(SettingsActivity.this));
		txtEPRSAccNo.setClickable(false);
		txtEPRSAccNo.setFocusableInTouchMode(false);
		txtEPRSAccNo.setEnabled(false);
		txtEPRSAccNo.setBackgroundColor(Color.parseColor("#CCCCCC"));

		if (!isFromApp) {
			actionBar.setTitle("Settings");
		} else {
			actionBar.setTitle("EPRS Login");
		}
		// With no saved account details, the credential form opens with the button text "Set
		// EPRS". Otherwise Set PIN is hidden only when a PIN is stored and the status is "1"; for
		// example, a stored PIN with status "" still shows Set PIN and hides every other box.
		if (!settingsServices.checkAccDetails(SettingsActivity.this)) {
			setEditAcc();
			btnEditEPRSChange.setText("Set EPRS");
			epinBox.setVisibility(View.GONE);
		} else {
			try {
				btnEditEPRSChange.setText("Update Password");
				if (epinstatus && statusPin.equalsIgnoreCase("1")) {
					btnSetPin.setVisibility(View.GONE);
				} else {
					btnSetPin.setVisibility(View.VISIBLE);
					validateBox.setVisibility(View.GONE);
					confrmPassBox.setVisibility(View.GONE);
					passBox.setVisibility(View.GONE);
					pinChangeBox.setVisibility(View.GONE);
					lebelPin.setVisibility(View.GONE);
					btnSetPin.setVisibility(View.VISIBLE);
					btnEditEPRSChange.setVisibility(View.VISIBLE);
					lebelPin.setVisibility(View.GONE);
					epinBox.setVisibility(View.GONE);
					oldPinBox.setVisibility(View.GONE);
				}

				txtEPRSAccNo.setText(SettingsServices.getAccNo(SettingsActivity.this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// If getAccNo throws, the "001" number from above stays in the field.
			txtEPRSAccNo.setFocusable(false);
		}

		// Fields are checked in order, and only the first failing message is shown. When both
		// passwords are non-empty and equal, the progress box appears, mainBox.isConsumeTouch is
		// set until the task's onPostExecute clears it, and CollectDataTask receives the account
		// number and password.
		InstrumentationCallbacks.setOnClickListenerCalled(btnValidate, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				statusPin=getCheckSetPin();
				if (txtEPRSAccNo.getText().toString().contentEquals("")) {
					new General().showAlert(mContext, "Please enter Account no.");
				} else if (txtEPRSPassword.getText().toString().contentEquals("")) {
					new General().showAlert(mContext, "Please enter Password.");
				} else if (txtEPRSPassword.getText().toString().contentEquals("")) {
					new General().showAlert(mContext, "Please enter Password.");
				} else if (txtCnfrmEPRSPassword.getText().toString().contentEquals("")) {
					new General().showAlert(mContext, "Please enter Confirm Password.");
				} else if (!txtEPRSPassword.getText().toString().equals(txtCnfrmEPRSPassword.getText().toString())) {
					new General().showAlert(mContext, "Password and Confirm Password are not matching.");
				} else {
					loadProgressBarBox.setVisibility(View.VISIBLE);
					mainBox.isConsumeTouch = true;
					new CollectDataTask().execute(new String[] { txtEPRSAccNo.getText().toString(), txtEPRSPassword.getText().toString() });
				}

			}

		});
		// Cancel on the credential form: with no stored PIN it returns to the Set PIN and Update
		// Password buttons. With a PIN and saved account details it shows the PIN change box. With
		// a PIN but no saved details it closes the activity.
		InstrumentationCallbacks.setOnClickListenerCalled(btnValidateCancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!epinstatus) {
					validateBox.setVisibility(View.GONE);
					confrmPassBox.setVisibility(View.GONE);
					passBox.setVisibility(View.GONE);
					pinChangeBox.setVisibility(View.GONE);
					lebelPin.setVisibility(View.GONE);
					btnSetPin.setVisibility(View.VISIBLE);
					btnEditEPRSChange.setVisibility(View.VISIBLE);
					lebelPin.setVisibility(View.GONE);
					epinBox.setVisibility(View.GONE);
					oldPinBox.setVisibility(View.GONE);

				} else if (epinstatus && settingsServices.checkAccDetails(mContext)) {
					validateBox.setVisibility(View.GONE);
					confrmPassBox.setVisibility(View.GONE);
					passBox.setVisibility(View.GONE);
					txtEPRSAccNo.setEnabled(false);
					btnEditEPRSChange.setVisibility(View.VISIBLE);
					pinChangeBox.setVisibility(View.VISIBLE);
					lebelPin.setVisibility(View.VISIBLE);
				} else
					finish();
			}

		});
		// Change PIN opens PIN entry with the old-PIN field and makes Submit verify it.
		InstrumentationCallbacks.setOnClickListenerCalled(btnChangePin, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pinChangeBox.setVisibility(View.GONE);
				epinBox.setVisibility(View.VISIBLE);
				btnEditEPRSChange.setVisibility(View.GONE);
				oldPinBox.setVisibility(View.VISIBLE);
				isCheckOldPin = true;
			}
		});
		// Reset PIN asks for the stored EPRS password from SettingsServices.getPasswrd. A match
		// opens new-PIN entry with no old-PIN check. A mismatch shows "Wrong password.", and
		// exceptions are only logged.
		InstrumentationCallbacks.setOnClickListenerCalled(btnResetPin, new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
				alert.setTitle("Enter EPRS Password");
				final EditText eprsPass = new EditText(mContext);
				alert.setView(eprsPass);
				alert.setPositiveButton("Check", new DialogInterface.OnClickListener() {
					@Override

					public void onClick(DialogInterface dialog, int whichButton) {
						try {
							if (SettingsServices.getPasswrd(mContext).equals(eprsPass.getText().toString())) {
								pinChangeBox.setVisibility(View.GONE);
								epinBox.setVisibility(View.VISIBLE);
								btnEditEPRSChange.setVisibility(View.GONE);
								oldPinBox.setVisibility(View.GONE);
								isCheckOldPin = false;
							} else {
								new General().showAlert(mContext, "Wrong password.");
							}
						} catch (Exception e) {
							e.printStackTrace();

						}
					}
				});

				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				});

				alert.show();

			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(btnEditEPRSChange, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setEditAcc();
			}
		});

		// Cancel on PIN entry: without a stored PIN it restores the starting buttons. With one it
		// returns to the PIN change box and re-arms the old-PIN check.
		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!epinstatus) {
					validateBox.setVisibility(View.GONE);
					confrmPassBox.setVisibility(View.GONE);
					passBox.setVisibility(View.GONE);
					pinChangeBox.setVisibility(View.GONE);
					lebelPin.setVisibility(View.GONE);
					btnSetPin.setVisibility(View.VISIBLE);
					btnEditEPRSChange.setVisibility(View.VISIBLE);
					lebelPin.setVisibility(View.GONE);
					epinBox.setVisibility(View.GONE);
					oldPinBox.setVisibility(View.GONE);
					btnSetPin.setVisibility(View.VISIBLE);
				} else {
					pinChangeBox.setVisibility(View.VISIBLE);
					epinBox.setVisibility(View.GONE);
					btnEditEPRSChange.setVisibility(View.VISIBLE);
					isCheckOldPin = true;
				}

			}

		});

		// The trimmed length check runs first, so an empty PIN gets the minimum-4 message. PINs
		// are compared ignoring case and then parsed with Integer.parseInt, so leading zeros are
		// dropped: "0123" is stored as 123. The one-argument showAlert used here is a different
		// overload from the two-argument one below and does not write the status preference.
		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (txtEPRSPIN.getText().toString().trim().length() < 4)
					showAlert("Eprs pin should be minimum 4 character.");
				else if (txtEPRSPIN.getText().toString().contentEquals(""))
					new General().showAlert(mContext, "Please enter Pin.");
				else if (txtEPRSConfirmPIN.getText().toString().contentEquals(""))
					new General().showAlert(mContext, "Please enter Confirm Pin.");
				else if (!txtEPRSConfirmPIN.getText().toString().equalsIgnoreCase(txtEPRSPIN.getText().toString()))
					new General().showAlert(mContext, "Pin and Confirm Pin are not matching.");
				else if (isCheckOldPin && txtOldEPRSPIN.getText().toString().trim().contentEquals(""))
					new General().showAlert(mContext, "Please enter Old Pin.");
				else if (isCheckOldPin) {
					// The old PIN must pass SettingsServices.checkEPin before setEPin is called
					// for the new one.
					if (!SettingsServices.checkEPin(Integer.parseInt(txtOldEPRSPIN.getText().toString().trim()), mContext))
						new General().showAlert(mContext, "Wrong old pin.");
					else {
						// On success, a non-cancelable dialog makes the user press Ok, which
						// finishes this screen and starts BaseActivity with
						// FLAG_ACTIVITY_CLEAR_TOP, clearing any activities above an existing
						// BaseActivity instance. On failure, the two-argument showAlert also
						// writes status "1" when Ok is pressed.
						if (settingsServices.setEPin(Integer.parseInt(txtEPRSPIN.getText().toString().trim()), mContext)) {
							AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
							builder.setMessage("EPRS PIN is set successfully.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									SettingsActivity.this.finish();
									Intent i = new Intent(SettingsActivity.this, BaseActivity.class);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
								}
							});
							AlertDialog alert = builder.create();
							try {
								alert.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else
							showAlert(mContext, "Epin cannot be set.");
					}
				} else {

					// Same store-and-return flow as the old-PIN branch, reached when isCheckOldPin
					// is false.
					if (settingsServices.setEPin(Integer.parseInt(txtEPRSPIN.getText().toString().trim()), mContext)) {
						AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
						builder.setMessage("EPRS PIN is set successfully.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								SettingsActivity.this.finish();
								Intent i = new Intent(SettingsActivity.this, BaseActivity.class);
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);
							}
						});
						AlertDialog alert = builder.create();
						try {
							alert.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else
						showAlert(mContext, "Epin cannot be set.");

				}

			}

		});

	}

	@Override
	protected void onResume() {
		super.onResume();

		// The screen closes whenever it resumes while SWITCH_APP is 0.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {

			finish();
		}

	}

	@Override
	protected boolean tabHost() {
		return false;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clearing the menu leaves this screen with no options items.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * Runs setAccDetails off the UI thread and keeps its reply in responseTxt for onPostExecute,
	 * which runs on the UI thread.
	 */
	class CollectDataTask extends AsyncTask<String, Void, Void> {
		private String responseTxt;

		@Override
		protected Void doInBackground(String... params) {

			String version="";
			
			try
			{
				// The installed versionName is sent with the credentials; if the package lookup
				// fails, "1.0.0" is sent instead.
				version=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			}
			catch(PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
				version="1.0.0";
			}
			
				
			responseTxt = settingsServices.setAccDetails(params[0], params[1],version, mContext);
			Log.d("responseTxt", responseTxt);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Response format: status|message
			String[] response = responseTxt.split("\\|");
			// The screen is unlocked before parsing, so it is released whatever the reply
			// contains.
			loadProgressBarBox.setVisibility(View.GONE);
			mainBox.isConsumeTouch = false;
			// A reply with no "|" splits into one part and only unlocks the screen, with no
			// message. For example, "0|Done" gives status "0" and message "Done".
			if (response.length > 1) {

				String message = response[1];
				// Status "0" means success. If the status preference is already "1", the boxes
				// switch to Set PIN or to PIN change depending on epinstatus. Otherwise the
				// two-argument showAlert runs, and its Ok stores "1". Any other status shows the
				// server's message.
				if (response[0].trim().equalsIgnoreCase("0")) {
					isCheckOldPin = false;
					if (statusPin.equalsIgnoreCase("1")) {
						if (!epinstatus) {
							btnSetPin.setVisibility(View.VISIBLE);
							validateBox.setVisibility(View.GONE);
							confrmPassBox.setVisibility(View.GONE);
							passBox.setVisibility(View.GONE);
							btnEditEPRSChange.setVisibility(View.VISIBLE);
						} else {
							btnSetPin.setVisibility(View.GONE);
							lebelPin.setVisibility(View.VISIBLE);
							pinChangeBox.setVisibility(View.VISIBLE);

							validateBox.setVisibility(View.GONE);
							confrmPassBox.setVisibility(View.GONE);
							passBox.setVisibility(View.GONE);
							btnEditEPRSChange.setVisibility(View.VISIBLE);

						}

					} else
						showAlert(SettingsActivity.this, "EPRS is successfully Login.");
					btnEditEPRSChange.setText("Update Password");
					oldPinBox.setVisibility(View.GONE);
				} else {

					new General().showAlert(mContext, message.trim());

				}

			}
		}
	}

	/**
	 * Opens the credential form and hides every PIN control and the edit button itself. Only the
	 * account field's focus flags change here; its enabled state stays as onCreate set it.
	 */
	protected void setEditAcc() {
		validateBox.setVisibility(View.VISIBLE);
		confrmPassBox.setVisibility(View.VISIBLE);
		passBox.setVisibility(View.VISIBLE);
		epinBox.setVisibility(View.GONE);
		txtEPRSAccNo.setFocusable(true);
		txtEPRSAccNo.setSelected(true);
		txtEPRSAccNo.setFocusableInTouchMode(true);
		btnEditEPRSChange.setVisibility(View.GONE);
		pinChangeBox.setVisibility(View.GONE);
		lebelPin.setVisibility(View.GONE);
		btnSetPin.setVisibility(View.GONE);
	}

	/**
	 * Returns "" when the key has never been written.
	 */
	public String getCheckSetPin() {

		 SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
		String status = prefs.getString("status", "");
		return status;
	}

	/**
	 * commit writes synchronously; its boolean result is not checked.
	 */
	public void setCheckSetPin() {

		 SharedPreferences.Editor editor = getSharedPreferences("settings", MODE_PRIVATE).edit();
		editor.putString("status", "1");
		editor.commit();

	}

	/**
	 * Besides showing the message, Ok resets the boxes to the Set PIN and Update Password buttons
	 * and stores status "1". This applies to every message shown through this overload, including
	 * "Epin cannot be set.". Exceptions from show() are only logged.
	 */
	public void showAlert(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				btnSetPin.setVisibility(View.VISIBLE);
				validateBox.setVisibility(View.GONE);
				confrmPassBox.setVisibility(View.GONE);
				passBox.setVisibility(View.GONE);
				btnEditEPRSChange.setVisibility(View.VISIBLE);
				setCheckSetPin();
				dialog.cancel();
			}
		});

		AlertDialog alert = builder.create();
		try {
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

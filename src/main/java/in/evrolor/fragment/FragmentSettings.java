/*
 * Shows a settings screen where the user first validates account credentials against a service,
 * then sets, changes or resets a numeric PIN. Layout sections are shown or hidden by visibility
 * toggles, driven by flags read in init: whether account details exist (checkAccDetails), whether
 * a PIN is set (isEpinSet) and the "status" preference. Validation runs off the UI thread in one
 * of two AsyncTasks, picked by the "EntityType" argument. Their onPostExecute parses a
 * "status|message" reply and switches the layout. PIN submission checks its inputs locally, then
 * calls setEPin. The "settings" preference file holds "status" and, after setPassword, the entered
 * password.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.General;
import in.evrolor.utilities.ScreenLinearLayout;

public class FragmentSettings extends BaseContainerFragment
{
	private BaseDashboardActivity mBaseActivity;
	private Context mContext = null;
	private View mView;
	private EditText txtEPRSAccNo, txtEPRSPassword;
	private SettingsServices settingsServices;
	private LinearLayout validateBox, confrmPassBox, passBox, pinChangeBox, epinBox, oldPinBox, loadProgressBarBox;
	private Button btnEditEPRSChange, btnSetPin;
	/**
	 * When true, the submit handler parses the old PIN field and verifies it with checkEPin; the
	 * change-PIN and form-cancel handlers set it, while reset-PIN and a successful validation
	 * clear it.
	 */
	protected boolean isCheckOldPin, isPinChanged = false;
	private CheckBox showpswCheckbox, showpinCheckbox;
	private TextView lebelPin, smsHeading;
	private ScreenLinearLayout mainBox;
	private LinearLayout showpswlayout;
	/**
	 * Cached copy of the "status" preference; it becomes "1" only after the OK button of this
	 * class's showAlert runs setCheckSetPin.
	 */
	private String statusPin = "";
	/**
	 * Assigned in init from isEpinSet, so later handlers in this class use the value read when the
	 * view was built.
	 */
	boolean epinstatus;
	private String entityType = "";
	private Bundle mBundle;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The cast requires the host activity to be a BaseDashboardActivity; any other host throws
		// ClassCastException here.
		mBaseActivity = (BaseDashboardActivity) getActivity();
		mContext = mBaseActivity;
		mBundle = getArguments();
		if (mBundle != null)
		{
			// Defaults to empty, which never matches "FOS", so without the argument validation
			// uses CollectDataTask.
			entityType = mBundle.getString("EntityType", "");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The inflated view is cached, so init and all listener wiring run once per fragment
		// instance even if the view is requested again.
		if (mView == null)
		{
			mView = inflater.inflate(R.layout.fragment_settings, container, false);
			init(mView);
		}
		return mView;
	}

	private void init(View view)
	{

		// Without a bundle appEntry stays false (title "Settings"); with a bundle lacking the key
		// it defaults to true (title "EPRS Login").
		boolean appEntry = false;
		if (mBundle != null)
		{
			appEntry = mBundle.getBoolean("appEntry", true);
		}

		settingsServices = new SettingsServices();
		Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
		Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
		btnEditEPRSChange = (Button) view.findViewById(R.id.btnEditEPRSChange);
		Button btnValidate = (Button) view.findViewById(R.id.btnValidate);
		Button btnValidateCancel = (Button) view.findViewById(R.id.btnValidateCancel);
		Button btnChangePin = (Button) view.findViewById(R.id.btnChangePin);
		Button btnResetPin = (Button) view.findViewById(R.id.btnResetPin);
		showpswCheckbox = (CheckBox) view.findViewById(R.id.showpswCheckbox);
		showpinCheckbox = (CheckBox) view.findViewById(R.id.showpinCheckbox);
		validateBox = (LinearLayout) view.findViewById(R.id.validateBox);
		confrmPassBox = (LinearLayout) view.findViewById(R.id.confrmPassBox);
		passBox = (LinearLayout) view.findViewById(R.id.passBox);
		epinBox = (LinearLayout) view.findViewById(R.id.epinBox);
		pinChangeBox = (LinearLayout) view.findViewById(R.id.pinChangeBox);
		oldPinBox = (LinearLayout) view.findViewById(R.id.oldPinBox);
		showpswlayout = (LinearLayout) view.findViewById(R.id.showpswlayout);
		mainBox = (ScreenLinearLayout) view.findViewById(R.id.mainBox);
		loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

		txtEPRSAccNo = (EditText) view.findViewById(R.id.txtEPRSAccNo);
		txtEPRSPassword = (EditText) view.findViewById(R.id.txtEPRSPassword);
		final EditText txtOldEPRSPIN = (EditText) view.findViewById(R.id.txtOldEPRSPIN);
		final EditText txtEPRSPIN = (EditText) view.findViewById(R.id.txtEPRSPIN);
		final EditText txtEPRSConfirmPIN = (EditText) view.findViewById(R.id.txtEPRSConfirmPIN);
		final EditText txtCnfrmEPRSPassword = (EditText) view.findViewById(R.id.txtCnfrmEPRSPassword);
		lebelPin = (TextView) view.findViewById(R.id.lebelPin);

		smsHeading = (TextView) view.findViewById(R.id.smsheading);
		smsHeading.setPaintFlags(smsHeading.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		btnSetPin = (Button) view.findViewById(R.id.btnSetPin);

		// Both reads depend on mContext and mBaseActivity, which onCreate must already have set.
		statusPin = getCheckSetPin();
		epinstatus = SettingsServices.isEpinSet(mBaseActivity);

		// Opens PIN entry without the old-PIN row; isCheckOldPin is not touched here, so it keeps
		// whatever value earlier handlers left.
		InstrumentationCallbacks.setOnClickListenerCalled(btnSetPin,new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				btnSetPin.setVisibility(View.GONE);
				lebelPin.setVisibility(View.VISIBLE);
				epinBox.setVisibility(View.VISIBLE);

				oldPinBox.setVisibility(View.GONE);

			}
		});

		// Starts as "001" plus the user id and is locked with a grey background; when account
		// details exist, the stored account number replaces it below.
		txtEPRSAccNo.setText("001" + LoginServices.getUserId(mBaseActivity));
		txtEPRSAccNo.setClickable(false);
		txtEPRSAccNo.setFocusableInTouchMode(false);
		txtEPRSAccNo.setEnabled(false);
		txtEPRSAccNo.setBackgroundColor(Color.parseColor("#CCCCCC"));

		if (!appEntry)
		{
			mBaseActivity.toolbarTitle.setText("Settings");
		}
		else
		{
			mBaseActivity.toolbarTitle.setText("EPRS Login");
		}

		// No stored account details puts the screen straight into credential-entry mode, and the
		// edit button reads "Set EPRS".
		if (!settingsServices.checkAccDetails(mBaseActivity))
		{
			setEditAcc();
			btnEditEPRSChange.setText("Set EPRS");
			epinBox.setVisibility(View.GONE);

		}
		else
		{

			try
			{
				btnEditEPRSChange.setText("Update Password");

				// The set-PIN button stays hidden only when a PIN is stored and status is "1";
				// otherwise the form collapses to just the set-PIN and edit buttons.
				if (epinstatus && statusPin.equalsIgnoreCase("1"))
				{
					btnSetPin.setVisibility(View.GONE);

				}
				else
				{
					btnSetPin.setVisibility(View.VISIBLE);

					validateBox.setVisibility(View.GONE);
					confrmPassBox.setVisibility(View.GONE);
					passBox.setVisibility(View.GONE);
					showpswlayout.setVisibility(View.GONE);
					pinChangeBox.setVisibility(View.GONE);
					lebelPin.setVisibility(View.GONE);
					btnSetPin.setVisibility(View.VISIBLE);
					btnEditEPRSChange.setVisibility(View.VISIBLE);
					lebelPin.setVisibility(View.GONE);
					epinBox.setVisibility(View.GONE);
					oldPinBox.setVisibility(View.GONE);

				}

				// Inside the try, so a failure from getAccNo is only logged and the "001"-prefixed
				// id stays in the field.
				txtEPRSAccNo.setText(SettingsServices.getAccNo(mBaseActivity));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

			txtEPRSAccNo.setFocusable(false);

		}
		// A null transformation method shows the characters as typed; installing a new
		// PasswordTransformationMethod masks them again. Both password fields follow one checkbox.
		showpswCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					txtEPRSPassword.setTransformationMethod(null);
					txtCnfrmEPRSPassword.setTransformationMethod(null);
				}
				else
				{
					// Hide Password
					txtEPRSPassword.setTransformationMethod(new PasswordTransformationMethod());
					txtCnfrmEPRSPassword.setTransformationMethod(new PasswordTransformationMethod());
				}
			}
		});

		// Same show/hide rule as the password checkbox, applied to the new PIN and confirm PIN
		// fields; the old PIN field is not affected.
		showpinCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					txtEPRSPIN.setTransformationMethod(null);
					txtEPRSConfirmPIN.setTransformationMethod(null);

				}
				else
				{
					// Hide Password
					txtEPRSPIN.setTransformationMethod(new PasswordTransformationMethod());
					txtEPRSConfirmPIN.setTransformationMethod(new PasswordTransformationMethod());
				}
			}
		});

		// Validation handler: checks the fields in order, stopping at the first alert, then starts
		// the background login.
		InstrumentationCallbacks.setOnClickListenerCalled(btnValidate,new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Re-read so that onPostExecute sees the current status, which a previous
				// showAlert OK may have changed to "1".
				statusPin = getCheckSetPin();
				if (txtEPRSAccNo.getText().toString().contentEquals(""))
				{
					new General().showAlert(mContext, "Please enter Account no.");
					return;
				}
				if (txtEPRSPassword.getText().toString().contentEquals(""))
				{
					new General().showAlert(mContext, "Please enter Password.");
					return;
				}
				if (txtEPRSPassword.getText().toString().contentEquals(""))
				{
					new General().showAlert(mContext, "Please enter Password.");
					return;
				}
				if (txtCnfrmEPRSPassword.getText().toString().contentEquals(""))
				{
					new General().showAlert(mContext, "Please enter Confirm Password.");
					return;
				}

				// Comparison is exact and case-sensitive; only when the two passwords match does
				// the request start.
				if (!txtEPRSPassword.getText().toString().equals(txtCnfrmEPRSPassword.getText().toString()))
				{
					new General().showAlert(mContext, "Password and Confirm Password are not matching.");
					return;
				}
				else
				{
					// The progress box is shown and isConsumeTouch set so the layout ignores
					// touches; both are reset at the top of onPostExecute.
					loadProgressBarBox.setVisibility(View.VISIBLE);
					mainBox.isConsumeTouch = true;
					// "FOS" is matched case-insensitively, so "fos" also selects FOSEPRSTask; both
					// tasks receive account number then password.
					if(entityType.equalsIgnoreCase("FOS"))
					{
						new FOSEPRSTask().execute(txtEPRSAccNo.getText().toString(), txtEPRSPassword.getText().toString());
					}
					else
					{
						new CollectDataTask().execute(txtEPRSAccNo.getText().toString(), txtEPRSPassword.getText().toString());
					}
				}

			}
		});

		// With no PIN stored the form collapses to the two buttons. With a PIN and stored account
		// details it returns to the change-PIN panel. Otherwise the fragment is popped off the
		// back stack.
		InstrumentationCallbacks.setOnClickListenerCalled(btnValidateCancel,new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{

				if (!epinstatus)
				{
					showpswlayout.setVisibility(View.GONE);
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
				else
				{
					if (epinstatus && settingsServices.checkAccDetails(mContext))
					{
						showpswlayout.setVisibility(View.GONE);
						validateBox.setVisibility(View.GONE);
						confrmPassBox.setVisibility(View.GONE);
						passBox.setVisibility(View.GONE);
						txtEPRSAccNo.setEnabled(false);
						btnEditEPRSChange.setVisibility(View.VISIBLE);
						pinChangeBox.setVisibility(View.VISIBLE);
						lebelPin.setVisibility(View.VISIBLE);
						return;
					}
					else
					{
						mBaseActivity.getSupportFragmentManager().popBackStack();
					}
				}

			}
		});

		// Change path: the old-PIN row is shown and isCheckOldPin set, so submit requires and
		// verifies the current PIN.
		InstrumentationCallbacks.setOnClickListenerCalled(btnChangePin,new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				pinChangeBox.setVisibility(View.GONE);
				epinBox.setVisibility(View.VISIBLE);
				btnEditEPRSChange.setVisibility(View.GONE);
				oldPinBox.setVisibility(View.VISIBLE);
				isCheckOldPin = true;
			}
		});

		// Reset path: a dialog asks for the stored password; a match opens PIN entry without the
		// old-PIN row and clears isCheckOldPin.
		InstrumentationCallbacks.setOnClickListenerCalled(btnResetPin,new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("Enter EPRS Password");
				final EditText eprsPass = new EditText(mContext);
				builder.setView(eprsPass);
				builder.setPositiveButton("Check", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						try
						{
							// getPasswrd is compared exactly with the typed text; any exception it
							// throws is only logged and leaves the layout unchanged.
							if (SettingsServices.getPasswrd(mContext).equals(eprsPass.getText().toString()))
							{
								pinChangeBox.setVisibility(View.GONE);
								epinBox.setVisibility(View.VISIBLE);
								btnEditEPRSChange.setVisibility(View.GONE);
								oldPinBox.setVisibility(View.GONE);
								isCheckOldPin = false;

							}
							else
							{
								new General().showAlert(mContext, "Wrong password.");
								return;
							}
						}
						catch (Exception e)
						{

							e.printStackTrace();
						}
					}
				});

				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.cancel();
					}
				});
				// Alert Dialog

				builder.show();

			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(btnEditEPRSChange,new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setEditAcc();
			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel,new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				if (!epinstatus)
				{
					validateBox.setVisibility(View.GONE);
					showpswlayout.setVisibility(View.GONE);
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
				}
				else
				{
					pinChangeBox.setVisibility(View.VISIBLE);
					epinBox.setVisibility(View.GONE);
					btnEditEPRSChange.setVisibility(View.VISIBLE);
					isCheckOldPin = true;
				}

			}
		});

		// PIN submit handler: parse first, then the field checks, then the optional old-PIN check,
		// then setEPin.
		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit,new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// oldPin stays 0 when isCheckOldPin is false, and checkEPin is then skipped, so
				// that 0 is never used.
				int oldPin = 0, newPin;
				try
				{

					if(isCheckOldPin)
					oldPin = Integer.parseInt(txtOldEPRSPIN.getText().toString().trim());
					// Any non-integer text, such as "12a4" or an empty field, throws here and
					// shows "Please enter valid pin." before any other check runs.
					newPin = Integer.parseInt(txtEPRSPIN.getText().toString());
				}
				catch (Exception e)
				{

					new General().showAlert(mContext, "Please enter valid pin.");
					return;

				}

				// The old-PIN emptiness check applies only while its row is visible and a PIN is
				// stored.
				if (oldPinBox.getVisibility() == View.VISIBLE)
				{
					SettingsServices setting = new SettingsServices();
					if (SettingsServices.isEpinSet(mBaseActivity) && txtOldEPRSPIN.getText().toString().trim().equalsIgnoreCase(""))
					{

						new General().showAlert(mContext, "Please enter old pin.");
						return;
					}
				}
				// Length is measured on the trimmed text, not the parsed number, so "0012" passes
				// and setEPin receives 12.
				if (txtEPRSPIN.getText().toString().trim().length() < 4)
				{

					new General().showAlert(mContext, "Eprs pin should be minimum 4 character.");
					return;
				}
				if (txtEPRSPIN.getText().toString().contentEquals(""))
				{
					new General().showAlert(mContext, "Please enter Pin.");
					return;
				}
				if (txtEPRSConfirmPIN.getText().toString().contentEquals(""))
				{
					new General().showAlert(mContext, "Please enter Confirm Pin.");
					return;

				}
				// Pin and confirmation are compared with equalsIgnoreCase on the raw text.
				if (!txtEPRSConfirmPIN.getText().toString().equalsIgnoreCase(txtEPRSPIN.getText().toString()))
				{
					new General().showAlert(mContext, "Pin and Confirm Pin are not matching.");
					return;

				}
				// Only on the change path is the old PIN checked; a mismatch stops before setEPin.
				if (isCheckOldPin && !SettingsServices.checkEPin(oldPin, mContext))
				{
					new General().showAlert(mContext, "Wrong old pin.");
					return;
				}
				else
				{

					// setEPin reports success as a boolean. The success dialog cannot be
					// cancelled, and its OK hides the keyboard and pops this fragment.
					if (settingsServices.setEPin(newPin, mContext))
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
						builder.setMessage("EPRS PIN is set successfully.").setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int id)
							{
								mBaseActivity.HidekeyBoard(txtEPRSPIN);
								dialog.cancel();
								mBaseActivity.getSupportFragmentManager().popBackStack();
							}
						});
						AlertDialog alert = builder.create();
						try
						{
							alert.show();
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}
					else
					{
						new General().showAlert(mContext, "Epin cannot be set.");
					}

				}

			}
		});

	}

	/**
	 * Writes the current password field text under "EPRSPassword" in the private "settings" file;
	 * commit writes synchronously.
	 */
	public void setPassword()
	{

		SharedPreferences pref = mBaseActivity.getSharedPreferences("settings", mBaseActivity.MODE_PRIVATE);
		SharedPreferences.Editor edt = pref.edit();
		edt.putString("EPRSPassword", txtEPRSPassword.getText().toString());
		edt.commit();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Refreshes mContext from the activity on each resume before the toolbar text is set.
		mContext = mBaseActivity;
		mBaseActivity.setToolbarContent("EPRS Settings");
	}

	/**
	 * Sends account number (params[0]) and password (params[1]) with the app version to
	 * setAccDetails off the UI thread. The reply is kept in responseTxt for onPostExecute.
	 */
	class CollectDataTask extends AsyncTask<String, Void, Void>
	{
		private String responseTxt;

		@Override
		protected Void doInBackground(String... params)
		{
			String versionName = "";
			PackageInfo pInfo;
			try
			{
				// The installed version name goes with the request; if the package lookup fails,
				// "1.0.0" is sent instead.
				pInfo = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0);
				versionName = pInfo.versionName;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
				versionName = "1.0.0";
			}

			responseTxt = settingsServices.setAccDetails(params[0], params[1], versionName, mContext);
			Log.d("responseTxt", responseTxt);
			return null;
		}

		@Override
		protected void onPostExecute(Void c)
		{
			// response format: "<status>|<message>", status "0" means success
			String[] response = responseTxt.split("\\|");
			loadProgressBarBox.setVisibility(View.GONE);
			mainBox.isConsumeTouch = false;
			String message;
			// A reply with no pipe yields one element, so the progress box clears but nothing else
			// changes and no alert appears.
			if (response.length > 1)
			{
				message = response[1];

				// Status "1" shows "Invalid" through General.showAlert; only "0", after trimming,
				// counts as success.
				if (response[0].trim().equalsIgnoreCase("0"))
				{

					isCheckOldPin = false;
					// When status is already "1", the layout shows either the set-PIN button or
					// the change-PIN panel, by epinstatus. Otherwise this class's showAlert shows
					// the message, and its OK stores status "1".
					if (statusPin.equalsIgnoreCase("1"))
					{
						if (!epinstatus)
						{
							btnSetPin.setVisibility(View.VISIBLE);
							validateBox.setVisibility(View.GONE);
							confrmPassBox.setVisibility(View.GONE);
							passBox.setVisibility(View.GONE);
							showpswlayout.setVisibility(View.GONE);
							btnEditEPRSChange.setVisibility(View.VISIBLE);
						}
						else
						{
							btnSetPin.setVisibility(View.GONE);
							lebelPin.setVisibility(View.VISIBLE);
							pinChangeBox.setVisibility(View.VISIBLE);
							validateBox.setVisibility(View.GONE);
							confrmPassBox.setVisibility(View.GONE);
							passBox.setVisibility(View.GONE);
							showpswlayout.setVisibility(View.GONE);
							btnEditEPRSChange.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						showAlert(mContext, "EPRS is successfully Login.");
					}

					// After any successful validation, the edit button becomes the password-update
					// action and the old-PIN row is hidden.
					btnEditEPRSChange.setText("Update Password");
					oldPinBox.setVisibility(View.GONE);
				}
				else
				{

					new General().showAlert(mContext, message.trim());

				}
			}
		}
	}

	/**
	 * Same flow as CollectDataTask, but the request goes through setAccDetailsFOS, and a first
	 * successful login also stores the password.
	 */
	class FOSEPRSTask extends AsyncTask<String, Void, Void>
	{
		private String responseTxt;

		@Override
		protected Void doInBackground(String... params)
		{
			String versionName = "";
			PackageInfo pInfo;
			try
			{
				pInfo = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0);
				versionName = pInfo.versionName;
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
				versionName = "1.0.0";
			}

			// Account number and password arrive as params[0] and params[1], in the order the
			// validate handler passed them.
			responseTxt = settingsServices.setAccDetailsFOS(params[0], params[1], versionName, mContext);
			Log.d("responseTxt", responseTxt);
			return null;
		}

		@Override
		protected void onPostExecute(Void c)
		{
			// response format: "<status>|<message>", status "0" means success
			String[] response = responseTxt.split("\\|");
			loadProgressBarBox.setVisibility(View.GONE);
			mainBox.isConsumeTouch = false;
			String message;
			if (response.length > 1)
			{
				message = response[1];

				if (response[0].trim().equalsIgnoreCase("0"))
				{

					isCheckOldPin = false;
					if (statusPin.equalsIgnoreCase("1"))
					{
						if (!epinstatus)
						{
							btnSetPin.setVisibility(View.VISIBLE);
							validateBox.setVisibility(View.GONE);
							confrmPassBox.setVisibility(View.GONE);
							passBox.setVisibility(View.GONE);
							showpswlayout.setVisibility(View.GONE);
							btnEditEPRSChange.setVisibility(View.VISIBLE);
						}
						else
						{
							btnSetPin.setVisibility(View.GONE);
							lebelPin.setVisibility(View.VISIBLE);
							pinChangeBox.setVisibility(View.VISIBLE);
							validateBox.setVisibility(View.GONE);
							confrmPassBox.setVisibility(View.GONE);
							passBox.setVisibility(View.GONE);
							showpswlayout.setVisibility(View.GONE);
							btnEditEPRSChange.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						showAlert(mContext, "EPRS is successfully Login.");
						// Runs right after the dialog is built, without waiting for its OK, so the
						// password is stored even if the dialog is dismissed.
						setPassword();
					}

					btnEditEPRSChange.setText("Update Password");
					oldPinBox.setVisibility(View.GONE);
				}
				else
				{

					new General().showAlert(mContext, message.trim());

				}
			}
		}
	}

	/**
	 * Credential-entry mode: shows the password, confirm and validate sections and hides every PIN
	 * control and the edit button. The account field regains focusability.
	 */
	protected void setEditAcc()
	{
		validateBox.setVisibility(View.VISIBLE);
		confrmPassBox.setVisibility(View.VISIBLE);
		passBox.setVisibility(View.VISIBLE);
		showpswlayout.setVisibility(View.VISIBLE);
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
	 * Returns "" when "status" was never written, which the callers treat like any value other
	 * than "1".
	 */
	public String getCheckSetPin()
	{

		SharedPreferences pref = mContext.getSharedPreferences("settings", mContext.MODE_PRIVATE);
		return pref.getString("status", "");

	}

	/**
	 * Marks status "1" in the "settings" file, which turns later successful validations into the
	 * PIN-panel branch instead of the login alert.
	 */
	public void setCheckSetPin()
	{
		SharedPreferences.Editor editorPin = mContext.getSharedPreferences("settings", mContext.MODE_PRIVATE).edit();
		editorPin.putString("status", "1");
		editorPin.commit();

	}

	/**
	 * Unlike General.showAlert, the OK button here also collapses the credential form to the
	 * buttons and calls setCheckSetPin. The dialog is cancelable, and dismissing it with back
	 * skips OK, so status is not written.
	 */
	public void showAlert(final Context context, String msgPr)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msgPr).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int id)
			{
				btnSetPin.setVisibility(View.VISIBLE);
				validateBox.setVisibility(View.GONE);
				confrmPassBox.setVisibility(View.GONE);
				passBox.setVisibility(View.GONE);
				showpswlayout.setVisibility(View.GONE);
				btnEditEPRSChange.setVisibility(View.VISIBLE);
				setCheckSetPin();
				dialog.cancel();
			}
		});
		// A failure in show, such as the window no longer being available, is logged instead of
		// propagating.
		AlertDialog alert = builder.create();
		try
		{
			alert.show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

}

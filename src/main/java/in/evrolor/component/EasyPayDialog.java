/*
 * Shows a non-cancelable dialog in one of two layouts, picked by the "howmuchbutton" argument.
 * With "two" it shows a radio-button form whose continue button sends the chosen option, its label
 * and the "vcNo" argument through InsertEntityFeedbackDataTask. With "one" it shows a yes/no
 * prompt, where yes sends a registration request through CreateEntityRegistrationDataTask and no
 * closes the dialog. Both tasks run the service call off the UI thread, then close the dialog on
 * success or show an alert carrying the error message. They use the host activity for the login
 * user type and id.
 */
package in.evrolor.component;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

public class EasyPayDialog extends DialogFragment {

	private TextView btnContinue, btnyes, btnno;
	private RadioGroup radiobtnGroup;
	private RadioButton rdd2h, rd_tata, rdatl, rdlcl, rdother ;

	/**
	 * Host activity, cast in both onAttach and onCreate. It supplies the user type and id to both
	 * tasks and is the context for every alert, so hosting this dialog in any other activity fails
	 * with a ClassCastException.
	 */
	private BaseDashboardActivity mBaseActivity;
	private Context con;
	/**
	 * Assigned only by initControl, so it stays null on the one-button path; every use that path
	 * can reach is null-checked.
	 */
	ProgressBar loadProgressBar;

	/**
	 * Cached inflated view: once set, later onCreateView calls return it without inflating again
	 * or repeating the window setup.
	 */
	private View mView;
	/**
	 * Starts empty, so without arguments, or with a value other than "two" or "one", nothing is
	 * inflated and onCreateView returns null.
	 */
	private String howmuchbutton = "";
	private String vcNo;
	private Bundle mBundle;

	private int selectedId;
	/**
	 * Written by the continue handler just before InsertEntityFeedbackDataTask starts; the task
	 * reads them from its worker thread, so they must be set before execute().
	 */
	private String feedBackText;
	private int feedBackOption;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Arguments are read on every call, but only the first call, while mView is still null,
		// uses them to build the view.
		mBundle = getArguments();
		if (mBundle != null) {
			howmuchbutton = mBundle.getString("howmuchbutton");
			vcNo = mBundle.getString("vcNo");
		}


		if (mView == null) {
			if (howmuchbutton.equalsIgnoreCase("two")) {
				mView = inflater.inflate(R.layout.dialog_easy_pay, container, false);
				initControl(mView);

			} else if (howmuchbutton.equalsIgnoreCase("one")) {
				mView = inflater.inflate(R.layout.dialog_winback_scheme, container, false);
				initControlWinback(mView);
			}


			// Window setup runs only with the first inflation: no title bar, a transparent
			// background behind the layout, and no closing by back press or outside touch.
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			getDialog().setCancelable(false);
			getDialog().setCanceledOnTouchOutside(false);
		}


		return mView;
	}

	private void initControl(View v) {

		btnContinue = (TextView) v.findViewById(R.id.btnContinue);
		radiobtnGroup = (RadioGroup) v.findViewById(R.id.rdgroup);
		rd_tata = (RadioButton) v.findViewById(R.id.rd_tata);
		rdd2h = (RadioButton) v.findViewById(R.id.rdd2h);
		rdatl = (RadioButton) v.findViewById(R.id.rdatl);
		rdlcl = (RadioButton) v.findViewById(R.id.rdlcl);
		rdother = (RadioButton) v.findViewById(R.id.rdother);

		loadProgressBar = (ProgressBar) v.findViewById(R.id.loadProgressBarSlider);
		btnContinue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// getCheckedRadioButtonId returns -1 when nothing is checked, which falls through
				// to the final else and its alert.
				selectedId = radiobtnGroup.getCheckedRadioButtonId();

				Log.e("selectedId","selectedId"+selectedId);

				// Each radio button maps to a fixed option number from 1 to 5 and a label sent
				// with it, e.g. rdatl gives option 3; the fields are set first because the task
				// reads them.
				if (selectedId == R.id.rd_tata)
				{

					{
						feedBackOption = 1;
						feedBackText = "Tata Sky";
						new InsertEntityFeedbackDataTask().execute();
					}

				}
				else if (selectedId == R.id.rdd2h) {

					feedBackOption = 2;
					feedBackText = "D2H";
					new InsertEntityFeedbackDataTask().execute();
				}
				else if (selectedId == R.id.rdatl) {

					feedBackOption = 3;
					feedBackText = "Airtel";
					new InsertEntityFeedbackDataTask().execute();

				}
				else if (selectedId == R.id.rdlcl) {

					feedBackOption = 4;
					feedBackText = "Local cable";
					new InsertEntityFeedbackDataTask().execute();

				}
				else if (selectedId == R.id.rdother) {

					feedBackOption = 5;
					feedBackText = "Others";
					new InsertEntityFeedbackDataTask().execute();

				}
				else {
					// With no selection, a non-cancelable alert asks for one, and its OK also
					// hides the progress bar.
					AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
					builder.setMessage("Please select at least one option.").setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
											loadProgressBar.setVisibility(View.GONE);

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
		});




	}

	private void initControlWinback(View v)
	{

		btnyes = (TextView) v.findViewById(R.id.btnyes);
		btnno = (TextView) v.findViewById(R.id.btnno);



		btnyes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Yes starts the registration request; the dialog closes only after a reply
				// without an error.
				new CreateEntityRegistrationDataTask().execute();
			}
		});

		btnno.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// No closes the dialog without sending any request.
				EasyPayDialog.this.getDialog().cancel();
			}
		});

	}

	/**
	 * Background request for the yes answer. isError and errorStr are written in doInBackground on
	 * the worker thread and read in onPostExecute on the UI thread.
	 */
	class CreateEntityRegistrationDataTask extends AsyncTask<String, Void, String> {
		private boolean isError;
		private String errorStr;


		@Override
		protected void onPreExecute() {

			if (loadProgressBar != null) {
				loadProgressBar.setVisibility(View.VISIBLE);
			}

		}

		@Override
		protected String doInBackground(String... params) {

			DealerDetailsService mDealerDetailsService = new DealerDetailsService();
			String mCreateEntityRegistration = "";

			try {

				// Fixed arguments "Recharge" and "M" plus the logged-in user's type and id; on any
				// exception the result stays "" and the error flag and message are set instead.
				mCreateEntityRegistration = mDealerDetailsService.createEntityRegistration(
						"Recharge",
						LoginServices.getUserType(mBaseActivity),
						LoginServices.getUserId(mBaseActivity),
						"M");

			} catch (CustomException customexception) {
				isError = true;
				errorStr = customexception.getMessage();

			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();

			}
			return mCreateEntityRegistration;
		}

		@Override
		protected void onPostExecute(String result) {

			// Without an error, the dialog is cancelled whether or not the first comma-separated
			// field of the reply is "0"; a null reply leaves it open.
			if (!isError) {
				if (result != null) {
					if (result.split(",")[0].equalsIgnoreCase("0")) {
						try {

							EasyPayDialog.this.getDialog().cancel();
						} catch (Exception e) {
							e.printStackTrace();

						}

					} else {
						try {

							EasyPayDialog.this.getDialog().cancel();
						} catch (Exception e) {
							e.printStackTrace();

						}
					}

				}


			} else {
				// The alert is skipped while the host activity is finishing, and a failing show()
				// is only logged.
				if (!mBaseActivity.isFinishing()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
					builder.setMessage(errorStr).setCancelable(false)
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
											// the winback layout has no progress bar
											if (loadProgressBar != null) {
												loadProgressBar.setVisibility(View.GONE);
											}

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

		}
	}

	/**
	 * Sends the selected option, its label and vcNo with the same fixed arguments and the same
	 * error handling as the registration task.
	 */
	class InsertEntityFeedbackDataTask extends AsyncTask<String, Void, String> {
		private boolean isError;
		private String errorStr;


		@Override
		protected void onPreExecute() {

			if (loadProgressBar != null) {
				loadProgressBar.setVisibility(View.VISIBLE);
			}

		}

		@Override
			protected String doInBackground(String... params) {
				DealerDetailsService mDealerDetailsService = new DealerDetailsService();
				String mInsertEntityFeedback = "";

				try {

					mInsertEntityFeedback = mDealerDetailsService.insertEntityFeedback("Recharge",
							 LoginServices.getUserType(mBaseActivity),
							 LoginServices.getUserId(mBaseActivity),
							"M",
									vcNo,
							feedBackOption,
									feedBackText);


					Log.e("mInsertEntityFeedback", "mInsertEntityFeedback" + mInsertEntityFeedback);

				} catch (CustomException customexception) {
					isError = true;
					errorStr = customexception.getMessage();

				} catch (Exception e) {
					isError = true;
					errorStr = e.getMessage();

				}
				return mInsertEntityFeedback;
			}

			@Override
			protected void onPostExecute(String result) {

			if (!isError) {
					if (result != null) {
						if (result.split(",")[0].equalsIgnoreCase("0")) {
							 // Cancels through the dialog when one exists and falls back to
							 // dismiss() otherwise; both reply branches do the same.
							 if (getDialog() != null) {

								getDialog().cancel();

							} else {
								dismiss();
							}

						} else {
							if (getDialog() != null) {

								getDialog().cancel();

							} else {
								dismiss();
							}

						}

					}


				} else {
					if (!mBaseActivity.isFinishing()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
						builder.setMessage(errorStr).setCancelable(false)
								.setPositiveButton("Ok",
										new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface dialog, int id) {
												dialog.cancel();
												// Reached only from the two-button layout, where
												// initControl assigned this field.
												loadProgressBar.setVisibility(View.GONE);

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

			}
		}



	@Override
	public void onResume() {
		super.onResume();


	}
}

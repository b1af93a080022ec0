/*
 * Loads a subscriber's details for the card number held in Constant, fetches the add-on items, and
 * lists those of type "EP" as checkboxes. On submit, it passes the checked pack codes and their
 * total price to AddAlacarte. Network work runs on plain threads or an AsyncTask, and screen
 * updates go back through runOnUiThread. The running flag and the shared runnable, posted to the
 * handler h, show a progress overlay while a request is active and hide it afterwards. The
 * subscriber lookup must finish before the item list is built, and the item list must exist before
 * submit can read it.
 */
package in.evrolor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;

import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.services.BLAlacarteItems;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

/**
 * Screen for picking entertainment or advance add-on packs, depending on the isAdv extra, before
 * moving on to AddAlacarte.
 */
public class AddEntertainment extends BaseActivity {

	static final int DATE_DIALOG_ID = 0;

	private Button btnSubmit, btnCancel;
	protected EditText txtEPRSPIN;
	private LinearLayout layoutFooter;
	private ScrollView scrollblock;
	private Runnable runnable;
	public ProgressDialog pd;

	Context mContext;

	/**
	 * Filled by the worker thread in checkVCSTBDetailandFillData and stays null until that lookup
	 * returns.
	 */
	BOCheckVCSTB oBOCheckVCSTB = null;

	/**
	 * Holds every item from BLAlacarteItems, while oBOarrayList keeps only the "EP" subset that is
	 * shown.
	 */
	BOAlacarteItem[] oBOAlacarteItems = null;
	BOAlacarteItem[] oBOAlacarteItemsEP = null;

	/**
	 * Position i in this list is the tag of the i-th checkbox, and both the submit loop and the
	 * checked listener rely on that match; the list is assigned only once the item runnable runs
	 * on the UI thread.
	 */
	ArrayList<BOAlacarteItem> oBOarrayList;
	BLRecharge oBLLCORecharge = new BLRecharge();
	/**
	 * Set to true before a request starts and false after it ends; the shared runnable reads it
	 * when it runs to decide whether to show or hide the overlay.
	 */
	Boolean running = false;
	Handler h = new Handler();
	protected EditText txtWishtoPayData;
	private String vcNo = "", subsName = "";
	private Integer userId = 0;
	private String userType = "";
	private Integer SubscriberSchemeID = 0,
			SubscriberCurrentSchemeID = 0;
	private Integer SubscriberZoneID = 0, SubscriberSMSID = 0;
	private Integer amountWishToPay = 0;
	/**
	 * Running total of checked prices; the submit handler recomputes it from zero rather than
	 * trusting the listener's increments.
	 */
	private double alacarteAmount = 0;
	private Integer isHDSubs = 0;
	private LinearLayout layoutAlacartelist = null;
	/**
	 * Passed to the subscriber lookup; submitRequest picks product type 18 instead of 9 only when
	 * this is "D".
	 */
	private String RechargeProcessType = "R";
	private String alacartePackList = "";
	private BLAlacarteItems oBLAlacarteItems = null;
	/**
	 * Read from the launching intent; it chooses the title and is forwarded unchanged to
	 * AddAlacarte.
	 */
	private boolean isAdv;
	RelativeLayout onlyforuLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try{
			// Wrapped in try so a failure to start the monitoring agent is only logged and screen
			// setup continues.
			Instrumentation.start(AgentConfiguration.builder()
					.withContext(this)
					.withAppKey(Configuration.dynamicAppAnalayticKey)
					.withCollectorURL(Configuration.collectorUrl)
					.build());
		}catch(Exception e){
			e.printStackTrace();
		}
		LayoutInflater inflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// The inflated screen goes into the drawer at index 0, under the drawer's other children.
		View contentView = inflater.inflate(R.layout.activity_addalacarte, null, false);
		// Add The Screen To The Content Frame In Base Activity
		mDrawerLayout.addView(contentView, 0);
		toActivity = BaseActivity.class;
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);
        
		// Defaults to false, so the entertainment title is used when the extra is absent.
		isAdv = getIntent().getBooleanExtra("isAdv",false);
		if(isAdv)
		getSupportActionBar().setTitle("Add Advance Add-On Pack(s)");
		else
			getSupportActionBar().setTitle("Add Entertainment Add-On Pack(s)");
		mContext = this;

		userId = LoginServices.getUserId(this);
		userType = LoginServices.getUserType(this);

		vcNo = Constant.VCNO;
		subsName = Constant.SUBSCRIBERNAME;

		final LinearLayout loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		final ScreenLinearLayout scrollInner = (ScreenLinearLayout) findViewById(R.id.scrollInner);
		scrollblock = (ScrollView) findViewById(R.id.scrollblock);
		layoutFooter = (LinearLayout) findViewById(R.id.layoutFooter);
		txtWishtoPayData = (EditText) findViewById(R.id.txtWishtoPay);
		txtEPRSPIN = (EditText) findViewById(R.id.txtEPRSPIN);
		
		onlyforuLayout = (RelativeLayout)findViewById(R.id.onlyforuLayout);
		// The offers entry is visible only when SWITCH_APP is 1; onResume closes the screen when
		// it is 0.
		if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
			onlyforuLayout.setVisibility(View.VISIBLE);
		} else {
			onlyforuLayout.setVisibility(View.GONE);
		}
		loadProgressBarBox.setVisibility(View.GONE);

		// Shows the progress box and blocks input while a request is running
		runnable = new Runnable() {

			// Each post runs whatever the flag says at execution time; the hide branch checks
			// running again on the UI thread so a request started in between is not hidden, and it
			// scrolls back to the top.
			public void run() {
				if (running) {
					runOnUiThread(new Runnable() {
						public void run() {
							enableDisableView(layoutFooter, false);
							scrollInner.isConsumeTouch = true;
							loadProgressBarBox.setVisibility(View.VISIBLE);
						}
					});
				} else {
					runOnUiThread(new Runnable() {
						public void run() {
							if (!running) {
								enableDisableView(layoutFooter, true);
								scrollInner.isConsumeTouch = false;
								loadProgressBarBox.setVisibility(View.GONE);
								scrollblock.scrollTo(0, scrollblock.getTop());
							}

						}
					});

				}
			}
		};

		TextView lblVCNo = (TextView) findViewById(R.id.lblVCNoData);
		TextView lblSubsName = (TextView) findViewById(R.id.lblSubsNameData);

		lblVCNo.setText(vcNo);
		lblSubsName.setText(subsName);
		// Each tap starts a new offer task keyed by Constant.SMSID, which raises the progress
		// overlay until the task finishes.
		onlyforuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GetOnlyForUOfferListTask()
						.execute("" + Constant.SMSID);
			}
		});

		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The list is rebuilt from the checkboxes, so no total carries over from an
				// earlier submit.
				layoutAlacartelist = (LinearLayout) findViewById(R.id.layoutAlacartelist);
				CheckBox chkbox;
				alacarteAmount = 0;
				int size = oBOarrayList.size();
				alacartePackList = "";
				for (int i = 0; i < size; i++) {
					// The autoboxed Integer i matches the tag set by setTag(i) when the checkboxes
					// were added.
					chkbox = (CheckBox) layoutAlacartelist.findViewWithTag(i);
					if (chkbox.isChecked()) {
						// Codes are joined with commas; for example, checking items with codes A
						// and C priced 100 and 50 gives "A,C," and 150.0.
						alacartePackList += oBOarrayList.get(i)
								.getSWPackageCodeZT().toString() + ",";
						alacarteAmount += oBOarrayList.get(i).getPrice();
					}
				}

				Intent intent = new Intent(AddEntertainment.this,
						AddAlacarte.class);
                intent.putExtra("isAdv", isAdv);
				intent.putExtra("TotalAmount", alacarteAmount);
				// The trailing comma is dropped, turning "A,C," into "A,C"; with nothing checked
				// the list stays "" and the amount stays 0.
				if (alacartePackList.endsWith(","))
					alacartePackList = alacartePackList.substring(0,
							alacartePackList.length() - 1);
				intent.putExtra("EntertainmentPackList", alacartePackList);
				// These IDs come from the subscriber lookup and are still 0 if it has not
				// completed.
				intent.putExtra("SubscriberSMSID", SubscriberSMSID);
				intent.putExtra("SubscriberCurrentSchemeID",
						SubscriberCurrentSchemeID);
				intent.putExtra("SubscriberZoneID", SubscriberZoneID);
				intent.putExtra("isHDSubs", isHDSubs);
				startActivity(intent);
			}
		});

		// At this point SubscriberSMSID is still its initial 0, and the internal ID is passed as
		// 0.
		if (checkInternet()) {
			checkVCSTBDetailandFillData(vcNo, SubscriberSMSID, userId,
					userType, 0, RechargeProcessType);
		} else {
			showAlertFinish(getString(R.string.validation_communication_failure));
		}
	}

	/**
	 * Runs the lookup on a new thread between raising and clearing the progress overlay. On
	 * success it fills the subscriber fields and fetches the items on the same thread, so the
	 * overlay stays up until the item list has been requested.
	 */
	public void checkVCSTBDetailandFillData(final String vcNo,
											final Integer smsID, final Integer loginID,
											final String loginType, final Integer internalID,
											final String processType) {
		running = true;
		h.post(runnable);
		new Thread(new Runnable() {

			public void run() {

				oBOCheckVCSTB = oBLLCORecharge.checkVCSTBDetail(vcNo, smsID,
						loginID, loginType, internalID, RechargeProcessType,
						ApplicationProperties.getInstance().SWITCH_APP, false);

				// The error code is read straight after the call and is used only when the result
				// is null.
				final String ErrMsg1 = oBLLCORecharge.getErrCode().toString();

				// An error is shown whenever there is no result; an empty error code falls back to
				// the communication failure message.
				if (oBOCheckVCSTB == null) {
					runOnUiThread(new Runnable() {
						public void run() {
							showAlertFinish(ErrMsg1.length() != 0 ? ErrMsg1
									: getString(R.string.validation_communication_failure));
						}
					});
				} else {
					// These fields are written on the worker thread and later read by the submit
					// handler on the UI thread.
					isHDSubs = oBOCheckVCSTB.IsHDSubs();
					Integer cTypeID = oBOCheckVCSTB.CustomerTypeID();
					SubscriberSchemeID = oBOCheckVCSTB.SchemeID();
					SubscriberCurrentSchemeID = oBOCheckVCSTB.SchemeID();
					Integer optOfferID = oBOCheckVCSTB.OfferID();
					String SubscriberAddress = oBOCheckVCSTB
							.SubscriberAddress1();
					String SubscriberCity = oBOCheckVCSTB.SubscriberCity();
					String SubscriberState = oBOCheckVCSTB.SubscriberState();
					SubscriberZoneID = oBOCheckVCSTB.ZoneID();
					SubscriberSMSID = oBOCheckVCSTB.SMSID();
					int SubscriberStatus = oBOCheckVCSTB.Status();
					String SubscriberCustomerState = oBOCheckVCSTB
							.CustomerTypeName();

					// Statuses 2 and 3 close the screen with a message, while any other status
					// goes on to load the items.
					if (oBOCheckVCSTB.Status() == 2
							|| oBOCheckVCSTB.Status() == 3) {
						runOnUiThread(new Runnable() {
							public void run() {
								showAlertFinish("Sorry! Only ACTIVE Subscribers are allowed to use this link.");
							}
						});
					} else {
						makeAlacarteItems(SubscriberSchemeID, SubscriberZoneID,
								SubscriberSMSID, isHDSubs);
					}

				}
				running = false;
				h.post(runnable);

			}
		}).start();
	}

	/*
	 * Clears the options menu.
	 */
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	protected void onResume() {
		super.onResume();
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
			finish();
		}
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public void onStop() {
		super.onStop();
	}

	/**
	 * Called from the lookup thread, so the item request blocks that thread; building the views is
	 * posted to the UI thread. The request uses vcNo and Constant.SMSID.
	 */
	private void makeAlacarteItems(final Integer schemeId,
								   final Integer zoneId, final Integer smsId, final Integer isHd) {
		try {

			oBLAlacarteItems = new BLAlacarteItems();
			oBOAlacarteItems = oBLAlacarteItems.getAlacarteItems(vcNo,
					schemeId, zoneId, Constant.SMSID, isHd);

			runOnUiThread(new Runnable() {
				@SuppressLint("NewApi")
				public void run() {
					CheckBox chkbox;
					oBOarrayList = new ArrayList<BOAlacarteItem>();
					if (oBOAlacarteItems != null) {
						Log.i("oBOAlacarteItems", "arrayList="
								+ oBOAlacarteItems.length);
						// Only items whose type equals "EP", ignoring case, are kept.
						for (int i = 0; i < oBOAlacarteItems.length; i++) {
							if (oBOAlacarteItems[i].getAlaCarteType().toString()
									.equalsIgnoreCase("EP"))
								oBOarrayList.add(oBOAlacarteItems[i]);
						}
					}

					// The error dialog appears only when there is no item array and a non-empty
					// error code; a null array with an empty code falls through to the empty-list
					// dialog.
					if (oBOAlacarteItems == null
							&& oBLAlacarteItems.getErrCode().toString()
							.length() != 0) {
						runOnUiThread(new Runnable() {
							public void run() {
								showAlertFinish(oBLAlacarteItems.getErrCode()
										.toString());
							}
						});
					} else {
						layoutAlacartelist = (LinearLayout) findViewById(R.id.layoutAlacartelist);
						int i;

						// An empty filtered list shows a non-cancelable dialog whose OK button
						// closes the screen.
						if (oBOarrayList.size() == 0) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									AddEntertainment.this);
							builder.setMessage(
									"No Add-On Pack is available.")
									.setCancelable(false)
									.setPositiveButton(
											"Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														final DialogInterface dialog,
														final int id) {
													dialog.cancel();
													finish();
												}
											});
							AlertDialog alert = builder.create();
							// Any exception from show() is only logged.
							try {
								alert.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							for (i = 0; i < oBOarrayList.size(); i++) {
								chkbox = new CheckBox(AddEntertainment.this);
								// Packs the subscriber already has start out checked, and that
								// checking happens before the listener is attached, so it adds
								// nothing to the running total.
								if (oBOarrayList.get(i)
										.getIsAlaCarteExists())
									chkbox.setChecked(true);
								else
									chkbox.setChecked(false);
								// The tag is the item's index in oBOarrayList, which the listener
								// and the submit loop use to find its price and code.
								chkbox.setTag(i);
								chkbox.setText(oBOarrayList.get(i)
										.getOfferPackageName()
										.toString().trim());
								chkbox.setTextColor(Color.BLACK);
								chkbox.setTypeface(Typeface.DEFAULT_BOLD,
										Typeface.BOLD);
								chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
									@Override
									public void onCheckedChanged(
											CompoundButton buttonView,
											boolean isChecked) {
										// The tag is parsed back into the index, and the price is
										// added or subtracted as the box toggles.
										int pos = Integer
												.parseInt(buttonView
														.getTag()
														.toString());
										double price = oBOarrayList.get(
												pos).getPrice();
										if (buttonView.isChecked())
											alacarteAmount += price;
										else
											alacarteAmount -= price;
									}
								});
								layoutAlacartelist.addView(chkbox);
							}
						}
					}
				}
			});
		} catch (Exception e) {
			// This method runs off the UI thread, so the failure is reported through
			// showAlertFromThread.
			e.printStackTrace();
			showAlertFromThread(getString(R.string.validation_communication_failure));
		}
	}

	private void submitRequest() {
		running = true;
		h.post(runnable);
		new Thread(new Runnable() {

			public void run() {
				try {
					SettingsServices.getAccNo(mContext);
					SettingsServices.getPasswrd(mContext);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Integer broadcastMode = 0;
				Integer reserved = 0;
				// Product type 9 is the default, and process type "D" switches it to 18.
				Integer productType = 9;
				if (RechargeProcessType.equals("D")) {
					productType = 18;
				}
				try {
					String data = "";
					final String code = data.split("\\|")[0];
					final String msg = data.split("\\|")[1];
					runOnUiThread(new Runnable() {
						public void run() {
							// Code "1" closes the screen with the message; other messages are
							// shown unless they mention "old version".
							if (code.equals("1")) {
								showAlertFinish(msg);
							} else if (!msg.toLowerCase().contains("old version")) {
								showAlert(msg);
							}
						}
					});
				} catch (Exception e) {
					showAlertFromThread("");
				}
				running = false;
				h.post(runnable);

			}
		}).start();
	}

	/**
	 * Back asks for confirmation instead of closing at once.
	 */
	public void onBackPressed() {
		showAlertDialogOnExit("Are you sure you want to go back?");
	}

	@SuppressLint("StringFormatInvalid")
	class GetOnlyForUOfferListTask extends AsyncTask<String, Void, ArrayList<OfferOnlyforU>> {
		private boolean isError;
		private String errorStr;
		ArrayList<OfferOnlyforU> offerPackageDetail;

		GetOnlyForUOfferListTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			running = true;
			h.post(runnable);
		}

		@Override
		protected ArrayList<OfferOnlyforU> doInBackground(String... params) {
			RechargeService service = new RechargeService();

			try {
				return service.getOnlyForUOffer(params[0], 6);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<OfferOnlyforU> result) {
			// An error takes precedence, and a null or empty result shows the not-available
			// message.
			if (isError) {
				showAlert(errorStr);
			} else {
				if (result != null && result.size() > 0) {
					showOnlyForUList(result);
				} else {
					showAlert("offer not availalbe.");
				}
			}
			running = false;
			h.post(runnable);
		}
	}

	// Displays the only-for-you offer list
	private void showOnlyForUList(ArrayList<OfferOnlyforU> offerSTBList) {
		// The list uses OnlyForUAdapter with mode 3, and OK only dismisses the dialog.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_listview, null);
		alertDialog.setView(view);
		alertDialog.setTitle("Offers for you");

		ListView listView = (ListView) view.findViewById(R.id.attendeesListView);
		listView.setAdapter(new OnlyForUAdapter(this, offerSTBList, 3));
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		alertDialog.show();
	}

	@Override
	protected boolean tabHost() {
		// Returning false tells BaseActivity this screen has no tab host.
		return false;
	}
}

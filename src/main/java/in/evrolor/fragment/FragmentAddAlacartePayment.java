/*
 * Shows a confirmation screen for buying add-on packs and submits the purchase when the user
 * confirms. The selected paid, free and extra packs and the amounts come from the fragment
 * arguments, are joined into comma-separated name and id strings, and are shown along with a list
 * of free packs. On OK, a worker thread sends the recharge request and the UI thread parses the
 * "flag|message" reply. On success, the message is kept and an AsyncTask fetches wallet balances,
 * and a final dialog pops back past the add-on selection screen. The running flag, the handler and
 * the shared runnable connect the worker thread to the UI so that the progress box is shown or
 * hidden.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.ApplicationUpdate;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.FreeMeraApnaAlacarteAdapter;
import in.evrolor.model.BOAlacarteItem;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SettingsServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;
import in.evrolor.utility.ListUtility;

import java.util.ArrayList;

public class FragmentAddAlacartePayment extends BaseContainerFragment {
	private View mView;
	TextView txtWishPay;
	FreeMeraApnaAlacarteAdapter channelAdapter = null;
	private int subscriberSchemeID = 0;
	private int subscriberCurrentSchemeID = 0;
	private int virtualPackID = 0;
	private int langZoneID = 0;

	private int offerPackageID = 0;
	private int zonalPackID = 0;
	private int applicableOfferID = 0;
	private String subscriberSchemeName;
	private String langZoneName;

	private String rechargeType;

	/**
	 * Sent as the recharge amount and shown in txtWishPay; totalAmnt is sent separately as the
	 * display total.
	 */
	private int amntWishToPay = 0;
	private int totalAmnt = 0;
	private String alacartePackList = "";
	private Subscriber subscriber = null;
	private Context mContext;

	private String regionalPackName1;
	private String regionalPackName2;
	private String custAltMobileNo = "";

	private String rechargeOfferType = "";
	private String tobeFreealaCarteID = "";
	private int tobeFreeAlacarteAmnt = 0;
	/**
	 * Starts at 1, and getDataFromIntent also defaults it to 1 when the argument is absent, so
	 * both log lines match unless the caller passes a value.
	 */
	private int paytermID = 1;
	private double basePackPrice = 0;
	private int bonusPoint = 0;
	private int bizOperationType = 0;

    private ScreenLinearLayout layoutContinue;
	private TextView txtAlacartePacks;
	private TextView txtPickChannelPacks;

	private LinearLayout loadProgressBarBox;
	private double alacarteAmount = 0.0;
	private String optionalAlacarteName = "";

	private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList;
	private ArrayList<OfferPackageDetail> selectedMeraApnaObjectList = null;

	private ArrayList<BOAlacarteItem> mSelectedPaidListObj;

	private int isEMIChecked = 0;
	private int isAnuualPackSub = 0;
	private int smsID = 0;
	private String vcno = "";

	/**
	 * Message part of a successful reply. It is written on the UI thread just before
	 * GetAccountBalanceTask starts and read in onPostExecute for the final dialog.
	 */
	private String ticketNoResult = "";
	
	public TextView txtNextRechargeDate;
	private String mobileNo="";
	
	private LinearLayout layoutTax;
	private TextView txtTaxLabel;
	
	private LinearLayout layoutNextRecharge;

	private ListView listFreeMeraApnaPacks;
	
	private String alacartePacks="";
	private TextView txtLangZone;
	private TextView txtBasePack;
	private TextView txtEntertaimentPacks;
	private TextView txtRegionalPacks;
	private TextView txtoptionalAlacartePacks;
	private TextView txtRegionalPack1;
	private TextView txtRegionalPack2;
	private String selectedPaidAddOnName="";
	private String selectedMAPName="";
	private String selectedMAPId="";
	private String selectedPaidName="";
	private String selectedPaidId="";
	private String selectedFreeMAPId="";

	/**
	 * Created in initControl on the main thread, so runnables that the worker thread posts here
	 * run on the main thread.
	 */
	private Handler mHandler = null;

	private Runnable runnable;

	/**
	 * Written by the submit thread and read by the runnable. True means a request is in flight and
	 * the progress box should be visible.
	 */
	private boolean running = false;

	private BaseDashboardActivity mBaseActivity;
	private int isHDSubs=0;
	/**
	 * First entry of the adapter's selected channel list. It stays "" when there is no adapter or
	 * reading it throws.
	 */
	private String selectedOptOutAlacartePackList="";
	private LinearLayout layoutTaxdummy=null;
	private LinearLayout layoutFreeMeraApnaPacks=null;
	/**
	 * Paid ids, then free ids, then extra ids, comma-joined; this is the pack list sent with the
	 * recharge request.
	 */
	private String selectedAlacarteforAllScreen="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Also set in onAttach, which runs first; the cast throws ClassCastException if the host
		// activity is not a BaseDashboardActivity.
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached, so returning from the back stack reuses it and initControl,
		// with its argument parsing, runs only once per instance.
		if (mView == null) {

			mView = inflater.inflate(
					R.layout.package_addalacarte_confirmation, container,
					false);
			initControl(mView);
		}
		return mView;
	}

	private void initControl(View v)
	{
		
		// Shows or hides the progress box depending on whether a request is running
		runnable = new Runnable() {
			@Override
			public void run() {
				// The running flag is read when the runnable executes, not when it is posted.
				if (running) {
					mBaseActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							loadProgressBarBox.setVisibility(View.VISIBLE);
						}
					});

				} else {
					mBaseActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							// Rechecks the flag on the UI thread so a request that starts between
							// posting and running does not have its progress box hidden.
							if (!running) {
								loadProgressBarBox.setVisibility(View.GONE);
							}
						}
					});

				}
			}
		};

		mContext = mBaseActivity;

		// A no-argument Handler binds to the current thread's looper; this runs from onCreateView,
		// which is on the main thread.
		mHandler = new Handler();

		layoutContinue = (ScreenLinearLayout) v
				.findViewById(R.id.layoutContinue);

		txtWishPay = (TextView) v.findViewById(R.id.txtWishPay);

		txtAlacartePacks = (TextView) v.findViewById(R.id.txtAlacartePacks);

		txtPickChannelPacks = (TextView) v
				.findViewById(R.id.txtPickChannelPacks);

		loadProgressBarBox = (LinearLayout) v
				.findViewById(R.id.loadProgressBarBox);
		layoutTax = (LinearLayout) v.findViewById(R.id.layoutTax);
		txtTaxLabel = (TextView) v.findViewById(R.id.txtTaxLabel);
		
		listFreeMeraApnaPacks = (ListView) v.findViewById(R.id.listFreeMeraApnaPacks);
		layoutTaxdummy = (LinearLayout) v.findViewById(R.id.layoutTaxdummy);
		layoutFreeMeraApnaPacks = (LinearLayout) v.findViewById(R.id.layoutFreeMeraApnaPacks);

		Button btnOk = (Button) v.findViewById(R.id.btnOKConfrm);

		Button btnCancel = (Button) v.findViewById(R.id.btnCancelConfrm);

		// Must run after the views above are found, because it sets their visibility and, through
		// setData, their text and adapter.
		getDataFromIntent();
		InstrumentationCallbacks.setOnClickListenerCalled(btnOk,new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The mobile number read from the "mobileNO" argument is sent as the alternate
				// number.
				submitRequest(custAltMobileNo);
			}
		});

		InstrumentationCallbacks.setOnClickListenerCalled(btnCancel,new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel just removes this screen and returns to the previous one.
				mBaseActivity.getSupportFragmentManager().popBackStack();

			}
		});
	}

	private void getDataFromIntent() {
		// With no arguments nothing is read and setData is never called, so every field keeps its
		// initial value.
		if (getArguments() != null) {
			isHDSubs = getArguments().getInt("isHDSubs", 0);
			subscriber = (Subscriber) getArguments().getSerializable("oSubscriber");
			alacarteAmount = getArguments().getDouble("alacarteAmount");
			smsID = getArguments().getInt("smsID", 0);
			vcno = getArguments().getString("vcno");
			subscriberSchemeID = getArguments().getInt("subscriberSchemeID", 0);
			virtualPackID = getArguments().getInt("virtualPackID", 0);
			subscriberSchemeName = getArguments().getString("subscriberSchemeName");
			subscriberCurrentSchemeID = getArguments().getInt("SubscriberCurrentSchemeID", 0);
			langZoneID = getArguments().getInt("langZoneID", 0);
			langZoneName = getArguments().getString("langZoneName");
			optionalAlacarteName = getArguments().getString("selectedOptionalAlacarteName");
			offerPackageID = getArguments().getInt("offerPackageID", 0);
			zonalPackID = getArguments().getInt("zonalPackID", 0);
			applicableOfferID = getArguments().getInt("applicableOfferID", 0);
			rechargeType = getArguments().getString("rechargeType");
			totalAmnt = getArguments().getInt("totalAmnt", 0);
			amntWishToPay = getArguments().getInt("amountWishToPay", 0);
			alacartePackList = getArguments().getString("alacartePackList");
			regionalPackName1 = getArguments().getString("regionalPackName1");
			regionalPackName2 = getArguments().getString("regionalPackName2");

			custAltMobileNo = getArguments().getString("mobileNO");

			// A missing offer type becomes "" instead of null.
			rechargeOfferType = getArguments().getString("rechargeOfferType") == null ? "" : getArguments().getString("rechargeOfferType");

			tobeFreealaCarteID = getArguments().getString("tobeFreeAlacarteId");
			tobeFreeAlacarteAmnt = getArguments().getInt(
					"tobeFreeAlacarteAmnt", 0);

			basePackPrice = getArguments().getDouble("BasePackPrice", 0.0);
			bonusPoint = getArguments().getInt("bonusPoint", 0);
			
			Log.d("paytermID", "paytermID=="+paytermID);

			paytermID = getArguments().getInt("paytermID", 1); // paytermID getting
			
			Log.d("paytermID", "paytermID111=="+paytermID);

			bizOperationType = getArguments().getInt("bizOperationType", 0);

			// Unchecked casts of the serialized lists; any of the three may be null if the caller
			// did not supply it.
			selectedFreeMeraApnaObjectList = (ArrayList<OfferPackageDetail>) getArguments().getSerializable("SelectedFreeMeraApnaObjectList");
			
			mSelectedPaidListObj = (ArrayList<BOAlacarteItem>) getArguments().getSerializable("mSelectedPaidListObj");
			
			selectedMeraApnaObjectList = (ArrayList<OfferPackageDetail>) getArguments().getSerializable("SelectedMeraApnaObjectList");
			
			ArrayList<String> listItems = new ArrayList<String>();
			
			ArrayList<String> mapsel = new ArrayList<String>();
			ArrayList<String> mapselid = new ArrayList<String>();
			ArrayList<String> paidsel = new ArrayList<String>();
			ArrayList<String> paidselid = new ArrayList<String>();
			ArrayList<String> freeMerapna = new ArrayList<String>();
			// Names keep duplicates, but codes are deduplicated by their string form. Example:
			// codes 101, 101 and 205 give three names and ids "101,205".
			if(mSelectedPaidListObj!=null && mSelectedPaidListObj.size()>0){
				for (int i = 0; i < mSelectedPaidListObj.size(); i++) {
					paidsel.add(mSelectedPaidListObj.get(i).getOfferPackageName());
					if(!paidselid.contains(mSelectedPaidListObj.get(i).getSWPackageCodeZT()+"")){
						paidselid.add(mSelectedPaidListObj.get(i).getSWPackageCodeZT()+"");}
				}
			}
			
			// Free pack detail ids are deduplicated the same way; only ids are collected, because
			// the names are shown by the adapter.
			if(selectedFreeMeraApnaObjectList!=null && selectedFreeMeraApnaObjectList.size()>0){
				for (int i = 0; i < selectedFreeMeraApnaObjectList.size(); i++) {
					if(!freeMerapna.contains(selectedFreeMeraApnaObjectList.get(i).
							getOfferPackageDetailId()+"")){
					freeMerapna.add(selectedFreeMeraApnaObjectList.get(i).
							getOfferPackageDetailId()+"");}
				}
			}
			
			if(selectedMeraApnaObjectList!=null && selectedMeraApnaObjectList.size()>0){
				for (int i = 0; i < selectedMeraApnaObjectList.size(); i++) {
					mapsel.add(selectedMeraApnaObjectList.get(i).
							getOfferPackageName());
// The choice depends on the whole list size against the first item's minimum, so every entry uses
// the same kind of id. Example: with a minimum of 3, four selections send associated package ids
// and three send switch codes. These ids are not deduplicated.
if(selectedMeraApnaObjectList.size()>selectedMeraApnaObjectList.get(0).getMinimumOfferMAPCount())
					mapselid.add(selectedMeraApnaObjectList.get(i).
							getAssociatedPkgID()+"");
else
	mapselid.add(selectedMeraApnaObjectList.get(i).
			getSwPackageCodeZT()+"");
				
				}
			}
			try{
				// The free-pack section and its spacer are shown only when at least one free pack
				// was selected.
				if(selectedFreeMeraApnaObjectList!=null && selectedFreeMeraApnaObjectList.size()>0){
					layoutTaxdummy.setVisibility(View.VISIBLE);
					layoutFreeMeraApnaPacks.setVisibility(View.VISIBLE);
					listFreeMeraApnaPacks.setVisibility(View.VISIBLE);
				}else{
					layoutTaxdummy.setVisibility(View.GONE);
					layoutFreeMeraApnaPacks.setVisibility(View.GONE);
					listFreeMeraApnaPacks.setVisibility(View.GONE);
				}
			}catch(Exception ex){
				ex.printStackTrace();
			}
		
			try {
				// Reads the same two arguments again with the same defaults, so the values do not
				// change.
				offerPackageID = getArguments().getInt("offerPackageID", 0);
				applicableOfferID = getArguments().getInt("applicableOfferID", 0);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			selectedMAPName = TextUtils.join(",", mapsel);
			selectedPaidName = TextUtils.join(",", paidsel) ;
			selectedMAPId = TextUtils.join(",", mapselid) ;
			selectedPaidId = TextUtils.join(",", paidselid);
			selectedFreeMAPId=TextUtils.join(",", freeMerapna);
			// Free and extra ids are appended with a leading comma only when present. Example:
			// paid "101", free "7" and no extra ids give "101,7"; with no paid ids the result is
			// ",7".
			selectedAlacarteforAllScreen=selectedPaidId;
			if(selectedFreeMAPId.length()>0){
				selectedAlacarteforAllScreen=selectedAlacarteforAllScreen+","+selectedFreeMAPId;
			}
			if(selectedMAPId.length()>0){
				selectedAlacarteforAllScreen=selectedAlacarteforAllScreen+","+selectedMAPId;
			}
			
			setData();

		}

	}

	private void setData() {
		txtAlacartePacks.setText(selectedPaidName);
		txtPickChannelPacks.setText(selectedMAPName);
		// Shown as a plain integer with no currency or formatting.
		txtWishPay.setText("" + (amntWishToPay));
		// The adapter exists whenever the free list is non-null, even if it is empty, and
		// submitRequest reads the opt-out selection from it.
		if(selectedFreeMeraApnaObjectList!=null){
		channelAdapter = new FreeMeraApnaAlacarteAdapter(mBaseActivity, selectedFreeMeraApnaObjectList);
		listFreeMeraApnaPacks.setAdapter(channelAdapter);
		ListUtility.setListViewHeightBasedOnChildren(listFreeMeraApnaPacks);
		}
	}
	
	private void submitRequest(String mobileNo) {
		try {
			if (channelAdapter != null) {
				String[] templst = channelAdapter.getSelectedChannelList();
				ArrayList<OfferPackageDetail> mAPList = channelAdapter.getSelectPackList();
				// Only the first element of the adapter's string array is sent. An exception here
				// is logged, and the request still goes ahead with the previous value.
				selectedOptOutAlacartePackList=templst[0];
			}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		// The flag is set before posting so the runnable shows the progress box.
		running = true;
		mHandler.post(runnable);
		// The blocking service call runs on its own thread to keep it off the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String accNo = "";
				String passwrd = "";
				try {

					// If reading the stored credentials fails, empty strings are sent.
					accNo = SettingsServices.getAccNo(mBaseActivity);
					passwrd = SettingsServices.getPasswrd(mBaseActivity);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// Fixed values are sent for age group, gender and travelled, with "ALACARTE" as
				// the point type.
				Integer ageGroup = 0;
				Integer genderID = 0;
				Integer travelled = 9;
				String isPoint_NonPoint = "ALACARTE";

				String result = "";

				// Falls back to "1.0.0" if the app's own package info cannot be read.
				String versionName = "1.0.0";
				try {
					PackageInfo pInfo = mBaseActivity.getPackageManager()
							.getPackageInfo(mBaseActivity.getPackageName(), 0);
					versionName = pInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				BLRecharge blRecharge = new BLRecharge();

				// Smart card and zone details come from the serialized subscriber, not from the
				// separate smsID, vcno and langZoneID fields. The business operation type is sent
				// as 0 even though bizOperationType was read.
				result = blRecharge
						.submitRechagreRequestV6(0, 0,
								subscriber.getSmsId(), travelled,
								LoginServices.getUserId(mBaseActivity),
								amntWishToPay, ageGroup,
								"TRADE_ODA_RA",
								subscriber.getVcNo(),
								subscriberCurrentSchemeID,
								subscriber.getLangZoneId(), "0", 0,
								selectedAlacarteforAllScreen, "R",
								LoginServices.getUserType(mBaseActivity),
								"9", isHDSubs, genderID, "", 0,
								isPoint_NonPoint, accNo, passwrd,
								versionName,
								LoginServices.getIMEINo(mBaseActivity),
								0, // int isDoneRecharge
								subscriber.getStatus(),
								ApplicationProperties.getInstance().SWITCH_APP,
								mobileNo, // String alternateNo
								totalAmnt, // int displayTotalAmont
								0, // biz operation type
								selectedOptOutAlacartePackList,
								"",
								0
								);
				// A reply is handled only when it is non-null and the service reports an empty
				// error code; otherwise the error code is shown.
				if (result != null
						&& blRecharge.getErrCode().equals("")) {
					try {
						// The reply is expected as "flag|message". Example: "1|Done 55" gives flag
						// "1" and message "Done 55". Without a "|", index 1 throws, and the catch
						// shows the raw reply.
						String isOk = result.split("\\|")[0];
						final String str = result.split("\\|")[1];

						mBaseActivity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (isOk.equals("1")) {
									ticketNoResult = str;

									new GetAccountBalanceTask().execute();
								} else {
									// A message containing "old version", in any case, opens the
									// update screen instead of an alert.
									if (str.toLowerCase().contains("old version")) {
										Intent myIntent = new Intent(mBaseActivity.getApplicationContext(), ApplicationUpdate.class);
										startActivity(myIntent);
									} else if (str.contains("Insufficient fund")) {
										// Because str came from splitting on "|", it holds no "|".
										// indexOf therefore returns -1 and the whole message is
										// passed.
										String balanceMsg = str.substring(
												str.indexOf("|") + 1,
												str.length());
										mBaseActivity.showAlertCheckBal(balanceMsg);
									} else {
										mBaseActivity.showAlert(str);
									}
								}

							}

						});
					} catch (Exception ex) {
						mBaseActivity.showAlertFromThread(result);
					}
				} else {
					mBaseActivity.showAlertFromThread(blRecharge.getErrCode());
				}
				// Cleared on every path, including failures, and then posted so the runnable hides
				// the progress box.
				running = false;
				mHandler.post(runnable);
			}
		}).start();
	}
	
	/**
	 * Dialog for the final outcome. Pressing Ok closes it and pops the back stack up to and
	 * including the add-on selection screen, so this screen goes too.
	 */
	public void customShowAlertFinish(final String message) {
		AlertDialog alertDialog;
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				mBaseActivity);
		alertDialogBuilder.setMessage(message).setCancelable(true)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// pops back to and including the add-on selection screen
						mBaseActivity
								.getSupportFragmentManager()
								.popBackStack(
										"FragmentAddAlacarte",
										1);
					}
				});
		// show() is wrapped because it can throw if the activity window is no longer valid; the
		// exception is only logged.
		alertDialog = alertDialogBuilder.create();
		try {
			alertDialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The toolbar title is reset on every resume, including a return from a screen that
		// changed it.
		mBaseActivity.setToolbarContent("Add Add-On Payment");
	}
	
	/**
	 * Runs after a successful recharge to add the wallet balance to the final dialog; a balance
	 * failure still shows the ticket text.
	 */
	class GetAccountBalanceTask extends AsyncTask<String, Void, ArrayList<EntityAccountBalanceInfo>> {
		/**
		 * Set on the background thread and read in onPostExecute, which runs after doInBackground
		 * finishes.
		 */
		private boolean isError = false;
		private String errorStr;
		ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<EntityAccountBalanceInfo> doInBackground(String... arg0) {

			EprsServiceHelper oEprsServiceHelper = new EprsServiceHelper();
			ArrayList<EntityAccountBalanceInfo> response = null;

			try {
				// Any exception is caught, recorded in isError and errorStr, and leaves the
				// response null.
				response = oEprsServiceHelper.getEprsBalanceDetails(1, LoginServices.getUserId(mBaseActivity));
			} catch (CustomException ce) {
				isError = true;
				errorStr = ce.getMessage();
			} catch (Exception ex) {
				isError = true;
				errorStr = ex.getMessage();
			}

			return response;
		}

		@Override
		protected void onPostExecute(ArrayList<EntityAccountBalanceInfo> result) {
			if (!isError) {
				if (result != null && result.size() > 2) {
					// The wallet balance is read from the third entry of the response. The size
					// check makes sure that entry exists.
					customShowAlertFinish(ticketNoResult + "\nRemaining Balance In Wallet: RS "+ result.get(2).getAccountBalance());
				} else {
					// A null list or one with fewer than three entries shows only the ticket text.
					customShowAlertFinish(ticketNoResult);
				}
			} else {
				// On a lookup error the dialog shows only the ticket text; errorStr is not
				// displayed.
				customShowAlertFinish(ticketNoResult);
			}
			// The progress box is hidden after the dialog is shown, whatever the lookup returned.
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}
}

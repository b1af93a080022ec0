/*
 * Runs an instant recharge screen: the user looks up a subscriber by an 11-character VC number or
 * a 10-character registered mobile number, then submits an amount, optional re-acquisition points,
 * a mobile number and an EPIN. A lookup goes from searchAction either straight to
 * GetSubscriberDetailsTask or through GetMultipleVCDetails, which may show a picker built by
 * MultiVCList and customAdapter before fetching details. The smsID and vcNo fields filled by a
 * successful lookup are the shared state that submitRecharge requires. refreshSubscriberDetails
 * clears them, so after a reset or a completed recharge a new lookup is needed. Submission
 * validates the form, may ask for confirmation, then runs SubmitInstantRechargeTask, whose
 * onPostExecute turns the server reply into an alert and unlocks the form.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SettingsServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

/**
 * Must be hosted by a BaseDashboardActivity, because onAttach casts the host to it and most
 * alerts, connectivity checks and form locking go through that activity.
 */
public class FragmentInstantRecharge  extends BaseContainerFragment {
	private BaseDashboardActivity mBaseActivity;
	private Subscriber subscriber;
	private ProgressBar loadProgressBar;

	private TextView vcNoTxt; 
	private TextView subsNameTxt; 

	private EditText vcNoETxt;
	private EditText wishtoPayETxt;
	private EditText mobileETxt;
	private ImageView btnImgSearch;
	private Button btnSubmit;
	private Button btnReset;
	private EditText ePinETxt;
	private EditText bonusETxt;
	private String bonusFlag="";
	private ScrollView scrollblock;

	@Override      
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException for any other host activity; every listener and task
		// below relies on mBaseActivity being set before the view is built.
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		View v = inflater.inflate(R.layout.fragment_instant_recharge, container,
				false);

		// intiControl wires the listeners that reach searchAction, submitRecharge and
		// refreshSubscriberDetails, so each view it looks up must exist in
		// fragment_instant_recharge.
		intiControl(v);

		return v;
	}

	private RelativeLayout onlyforuLayout;

	private boolean IsViewInited;
	private LinearLayout bonusLayout;

	private ScreenLinearLayout innerBlock;
	private int bgFlag=0; // 0 means search new subscriber; 1 means search existing array
	private Boolean isVCSet = false;
	/**
	 * Method for initializing UI components
	 */
	private void intiControl(final View v) {
		mBaseActivity.getSupportActionBar().setTitle(" Instant Recharge");
		loadProgressBar = (ProgressBar)v.findViewById(R.id.loadProgressBar);

		innerBlock = (ScreenLinearLayout) v.findViewById(R.id.innerBlock);
		bonusLayout = (LinearLayout) v.findViewById(R.id.bonusLayout);
		
		
		vcNoTxt = (TextView)v.findViewById(R.id.vcNoTxt);
		vcNoETxt = (EditText)v.findViewById(R.id.vcNoETxt);
		subsNameTxt = (TextView)v.findViewById(R.id.subsNameTxt);

		wishtoPayETxt = (EditText)v.findViewById(R.id.wishtoPayETxt);
		ePinETxt = (EditText)v.findViewById(R.id.ePinETxt);
		bonusETxt = (EditText)v.findViewById(R.id.bonusETxt);
		mobileETxt = (EditText)v.findViewById(R.id.mobileETxt);
		btnImgSearch = (ImageView) v.findViewById(R.id.btnImgSearch);
		btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
		btnReset = (Button) v.findViewById(R.id.btnReset);
		scrollblock = (ScrollView) v.findViewById(R.id.scrollblock);
		onlyforuLayout =(RelativeLayout) v.findViewById(R.id.onlyforuLayout);

		// Pressing the keyboard's search key in the VC field starts the same lookup as the search
		// icon, but without the icon's internet check; other IME actions return false so default
		// handling continues.
		vcNoETxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				Log.d("come","comes here");
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {

					//---hides the keyboard---

					InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(vcNoETxt.getWindowToken(), 0);
					Log.d("come","comes here111");

					searchAction();

					return true;
				}
				return false;
			}
		});

		if(ApplicationProperties.getInstance().SWITCH_APP ==1){
			onlyforuLayout.setVisibility(View.GONE);	

		}else{

			onlyforuLayout.setVisibility(View.GONE);	
		}


		InstrumentationCallbacks.setOnClickListenerCalled(onlyforuLayout, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// The keyboard is hidden before the connectivity check, so it closes whether or not the
		// lookup starts.
		InstrumentationCallbacks.setOnClickListenerCalled(btnImgSearch, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				//---hides the keyboard---
				InputMethodManager imm = (InputMethodManager) mBaseActivity.getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(vcNoETxt.getWindowToken(), 0);

				if (mBaseActivity.checkInternet()) {

					searchAction();
				}else {
					mBaseActivity.showAlert(getString(R.string.validation_communication_failure));

				}

			}

		});

		// Submission is gated twice: an EPRS account must be configured through
		// SettingsServices.isEpinSet, then the device must be online; only then does
		// submitRecharge run its own field checks.
		InstrumentationCallbacks.setOnClickListenerCalled(btnSubmit, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				SettingsServices service= new SettingsServices();
				if(!service.isEpinSet(mBaseActivity)){
					mBaseActivity.showAlertEPRSSetting("EPRS a/c is not configured. Please go to setting to configure EPRS a/c.");
				}else{

					if (mBaseActivity.checkInternet()) {
						submitRecharge();
					}else {
						mBaseActivity.showAlert(getString(R.string.validation_communication_failure));

					}
				}


			}
		});



		// Reset clears the form and the stored vcNo and smsID but leaves the search box text, so
		// the same number can be searched again.
		InstrumentationCallbacks.setOnClickListenerCalled(btnReset, new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				refreshSubscriberDetails();
			}
		});	




	}

	/**
	 * Method for get vc or mobile information.
	 */
	protected void searchAction() {



		Log.d("clicked", "1");
		// If vc No. and Mobile No. is provided via Search box
		if(!(vcNoETxt.getText().toString().contentEquals("")))
		{
			try
			{
				isVCSet = false; 
				// The form, search icon and progress bar are locked here; every exit path (the
				// invalid-input branch below, an alert's Ok button, or a task's onPostExecute) has
				// to undo this.
				mBaseActivity.enableDisableView(scrollblock,false);
				loadProgressBar.setVisibility(View.VISIBLE);
				btnImgSearch.setEnabled(false);
				// The previous subscriber's smsID and vcNo are cleared before the new lookup, so a
				// failed search leaves nothing selectable for recharge.
				refreshSubscriberDetails();
				// bgFlag 0 tells GetSubscriberDetailsTask to fetch a new subscriber rather than
				// reload the package list.
				bgFlag = 0;
				// Example: "01234567890" (11 characters starting with 0) is treated as a VC number
				// and fetched directly; "9876543210" (10 characters starting with 9) is treated as
				// a registered mobile number and expanded to its VC list; "5123456789" matches
				// neither and is rejected.
				if ((vcNoETxt.getText().toString().trim().startsWith("0") || vcNoETxt.getText().toString().trim().startsWith("1")) && vcNoETxt.getText().toString().trim().length() == 11  )  {

					new GetSubscriberDetailsTask().execute(new String[]{"", vcNoETxt.getText().toString().trim()});  

				}else if( (vcNoETxt.getText().toString().trim().startsWith("9") || vcNoETxt.getText().toString().trim().startsWith("8") || vcNoETxt.getText().toString().trim().startsWith("7")) && vcNoETxt.getText().toString().trim().length() == 10  )
				{

					new GetMultipleVCDetails().execute(new String[]{vcNoETxt.getText().toString().trim()});  					
				}

				else 
				{
					mBaseActivity.showAlert("Invalid VC No./Registered Mobile No."); 
					btnImgSearch.setEnabled(true);
					mBaseActivity.enableDisableView(scrollblock,true);
					loadProgressBar.setVisibility(View.GONE);

				}

			}
			catch(NumberFormatException e)
			{
				mBaseActivity.showAlert("Please enter proper VC No. or Mobile no."); 
				btnImgSearch.setEnabled(true);
				mBaseActivity.enableDisableView(scrollblock,true);
				loadProgressBar.setVisibility(View.GONE);
			}

		}
		else
		{
			mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
			btnImgSearch.setEnabled(true);
			mBaseActivity.enableDisableView(scrollblock,true);
			loadProgressBar.setVisibility(View.GONE);

		}

	}

	/**
	 * vcNo and smsID are set by a successful GetSubscriberDetailsTask and cleared by
	 * refreshSubscriberDetails; submitRecharge refuses to run while either is blank. mobileNo is
	 * copied from the form just before SubmitInstantRechargeTask starts, and the task reads it on
	 * its background thread.
	 */
	private String vcNo ="";
	private String smsID = "";
	private String mobileNo="";
	/**
	 * Method called by submit button.
	 */
	private void submitRecharge() {

		int  bonusPoint;
		try{
			// An empty or non-numeric bonus becomes 0, which the later check treats as no
			// re-acquisition offer.
			bonusPoint= Integer.parseInt(bonusETxt.getText().toString());
		}catch(Exception e){
			e.printStackTrace();
			bonusPoint= 0;
		}
		int  amount;
		try{
			// A non-numeric amount becomes 0 and is then refused as missing; for example "abc"
			// gives 0 and the alert "Amount is missing.".
			amount= Integer.parseInt(wishtoPayETxt.getText().toString().trim());
		}catch(Exception e){
			e.printStackTrace();
			amount= 0;
		}
		String enteredEPin = ePinETxt.getText().toString().trim();
		int ePinValue=0;
		// A blank EPIN leaves ePinValue at 0 and is rejected by the blank check below; a
		// non-numeric EPIN is refused here, before the other checks.
		try {
			if (!enteredEPin.equalsIgnoreCase("")) {
				ePinValue = Integer.parseInt(enteredEPin);
			}
		} catch (Exception e) {
			showAlert("Invalid EPIN.");
			return;
		}


		// Checks run in a fixed order and only the first failure is shown: VC number, SMS ID,
		// amount, bonus points, mobile number, EPIN presence, then the stored EPIN.
		if(vcNo.trim().equalsIgnoreCase("")){
			showAlert("VC No is missing.");
		}else if(smsID.trim().equalsIgnoreCase("")){
			showAlert("SMS ID is missing.");
		}
		else if (wishtoPayETxt.getText().toString().trim().contentEquals("") || (amount == 0)) {
			showAlert("Amount is missing.");	
		}else if(( bonusPoint > 0 && (
				bonusPoint !=100 && 
				bonusPoint !=200 && 
				bonusPoint !=300 &&
				bonusPoint !=400 && 
				bonusPoint != 500 && 
				bonusPoint != 95))){
			showAlert("Re-acquisition offer point should be 95/100/200/300/400/500 only.");
		}
		else if(mobileETxt.getText().toString().trim().equalsIgnoreCase("") ){
			showAlert("please enter mobile no.");   
		}else if(!mobileETxt.getText().toString().trim().equalsIgnoreCase("") && mobileETxt.getText().toString().trim().length() < 10){
			showAlert("please enter correct mobile no.");   
		}
		else if (ePinETxt.getText().toString().trim().contentEquals("")) {
			showAlert("Enter EPIN.");	
		}else {

			SettingsServices setService= new SettingsServices();
			// checkEPin compares the entered number with the EPIN held by SettingsServices; a
			// mismatch stops here, before any network call.
			if(!setService.checkEPin(ePinValue,mBaseActivity)){
				showAlert("Invalid EPIN."); 
			}else{
				// These four amounts need the user to confirm in
				// showAlertInstantPaymentConfirmation before the task starts; any other amount is
				// submitted at once.
				if(amount==590 || amount==885 ||amount==1179 || amount==1699){

					showAlertInstantPaymentConfirmation("YOUR PACK WILL GET MIGRATED TO NON STOP PACK .",amount,bonusPoint);
				}

				else{
					if (mBaseActivity.checkInternet()) {

						// While the task runs, the submit button is disabled and innerBlock's
						// isConsumeTouch flag is raised; SubmitInstantRechargeTask.onPostExecute
						// resets both.
						innerBlock.isConsumeTouch=true;
						btnSubmit.setEnabled(false);
						mobileNo="";
						mobileNo=mobileETxt.getText().toString().trim();
						new SubmitInstantRechargeTask().execute(new Integer[] {amount,bonusPoint});
						}else {
							showAlert(getString(R.string.validation_communication_failure));

					}
				}
			}
		}

	}

	/**
	 * Method for showing alert dialog.
	 * @param msg message.
	 */
	private void showAlert(String msg) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mBaseActivity);

		// Besides closing, Ok re-enables the search icon and form and hides the progress bar,
		// which is how searchAction and the lookup tasks unlock the screen after a failure.
		alertDialogBuilder.setMessage(msg).setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
				btnImgSearch.setEnabled(true);
				mBaseActivity.enableDisableView(scrollblock,true);
				loadProgressBar.setVisibility(View.GONE);
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		try {
			// Any exception from show() is printed and swallowed, so the caller carries on without
			// an alert.
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method for showing alert dialog.
	 * @param msg message.
	 */
	private void showAlertInstantPaymentConfirmation(String msg, final int amount, final int bonusPoint) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mBaseActivity);

		// Cancel only closes the dialog and leaves the form as it was; Ok rechecks connectivity
		// and then starts the same submission as submitRecharge's direct path, with the amount and
		// bonus captured when the dialog was built.
		alertDialogBuilder.setMessage(msg).
		setCancelable(false).
		setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		}).
		setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
				if (mBaseActivity.checkInternet()) {
					innerBlock.isConsumeTouch=true;
					btnSubmit.setEnabled(false);
					mobileNo="";
					mobileNo=mobileETxt.getText().toString().trim();
					new SubmitInstantRechargeTask().execute(new Integer[] {amount,bonusPoint});
				}else {
					showAlert(getString(R.string.validation_communication_failure));

				}
			}
		});
		AlertDialog alertDialog = alertDialogBuilder.create();
		try {
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Method for reset the value of UI Controls.
	 */
	public void refreshSubscriberDetails()
	{
		// Only the lookup results and payment fields are cleared; vcNoETxt keeps its text so
		// searchAction can still read it right after calling this, and bonusLayout and bonusFlag
		// are left unchanged.
		vcNoTxt.setText("");
		subsNameTxt.setText("");
		vcNoTxt.setText("");
		wishtoPayETxt.setText("");
		mobileETxt.setText("");

		ePinETxt.setText("");
		vcNo="";
		smsID="";

		bonusETxt.setText("");

	}

	/**
	 * Method for async task calling .   
	 */
	class GetSubscriberDetailsTask extends AsyncTask<String, Void, Void>{
		/**
		 * Results pass from doInBackground to onPostExecute through isError, errorStr and the
		 * fragment's subscriber field rather than through the AsyncTask result.
		 */
		boolean isError;
		String errorStr;
		ArrayList<OfferPackageDetail> offerPackageDetail;

		@Override
		protected Void doInBackground(String... params) {

			// Get subscriber information
			SubscriberDetailService service = new SubscriberDetailService();
			if (bgFlag == 0) {
				try {
					// Only params[1], the VC number, is read; the first array element is ignored.
					// Any exception becomes the alert text shown in onPostExecute.
					subscriber = service.getSubscriberInfo(0,params[1],ApplicationProperties.getInstance().SWITCH_APP,LoginServices.getUserId(mBaseActivity),LoginServices.getUserType(mBaseActivity));
				} catch (Exception e) {
					isError = true;
					errorStr = e.getMessage();
				}
			} else if (bgFlag == 1) {
				try {
					// Reloads the package list of the subscriber already loaded, so this branch
					// needs subscriber to be non-null; only CustomException is caught here.
					subscriber.packageList = service.getExistingPackageList(subscriber.getSmsId());
				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if (isError) {
				showAlert(errorStr);
			} else {
				if(bgFlag == 0){
					if (subscriber != null) {

						// An empty error string from the service marks success; any other text is
						// shown as the alert.
						if (subscriber.error.equals(""))
						{

							smsID ="";
							vcNo="";

							vcNoTxt.setText(subscriber.vcNo);
							subsNameTxt.setText(subscriber.subscriberName);
							// These two fields are what submitRecharge checks and
							// SubmitInstantRechargeTask sends, so the recharge goes to the
							// subscriber last shown here.
							smsID = "" + subscriber.smsId; //Storing smsID 
							vcNo= subscriber.vcNo;
							isVCSet = true;
							loadProgressBar.setVisibility(View.GONE);
							mBaseActivity.enableDisableView(scrollblock,true);
						}
						else
						{
							mBaseActivity.showAlert(subscriber.error); 
							btnImgSearch.setEnabled(true);
							mBaseActivity.enableDisableView(scrollblock,true);
							loadProgressBar.setVisibility(View.GONE);
						}

					} else {
						mBaseActivity.showAlert("Please enter proper VC No. or Mobile no."); 
						btnImgSearch.setEnabled(true);
						mBaseActivity.enableDisableView(scrollblock,true);
						loadProgressBar.setVisibility(View.GONE);

					}
				}else if(bgFlag == 1){
					mBaseActivity.enableDisableView(scrollblock,true);
					loadProgressBar.setVisibility(View.GONE);

				}

			}

		}

	}

	/**
	 * Show all VC list of particular Mobile no.
	 * @param vclist VC items registered to the mobile no.
	 */
	public void MultiVCList(final ArrayList<VCItem> vclist) {
		// A title-less dialog holds a list with one row per VCItem, drawn by customAdapter.
		final Dialog dialog = new Dialog(mBaseActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.multivc_dialog);
		ListView list = (ListView)dialog.findViewById(R.id.list);
		customAdapter adapter= new customAdapter(mBaseActivity,vclist);
		list.setAdapter(adapter);
		// A row tap dismisses the dialog, copies that VC number into the search box and starts
		// GetSubscriberDetailsTask for it, which then sets smsID and vcNo as a direct VC search
		// would.
		InstrumentationCallbacks.setOnItemClickListenerCalled(list, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				dialog.dismiss();
				vcNoETxt.setText(vclist.get(position).getVcNO());

				new GetSubscriberDetailsTask().execute(new String[]{"0", vclist.get(position).getVcNO().trim()});  

			}
		});
		// Back or a tap outside closes the list without a VC, so search and the form come back
		// for another search.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				btnImgSearch.setEnabled(true);
				mBaseActivity.enableDisableView(scrollblock,true);
			}
		});
		dialog.show();
	}


	/**
	 * Custom Adapter.   
	 */

	class customAdapter extends BaseAdapter{
		StringBuilder sb = new StringBuilder();
		Boolean clickable = true;
		private LayoutInflater inflater=null;
		private Activity activity;

		private ArrayList<VCItem> commonitemlist;
		private int type=0;
		public customAdapter(Activity activity,ArrayList<VCItem> commonitemlist) {
			this.activity = activity;
			inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.commonitemlist=commonitemlist;
		}

		@Override
		public int getCount() { 
			// The row count is read from the list given to the constructor, so that list must not
			// be null.
			return commonitemlist.size();
		}

		public Object getItem(int position) {

			return position;
		}


		/**
		 * Rows are inflated from multivc_row and reused through convertView; each shows the VC
		 * number with its connection type in brackets, the subscriber name, location and SMS ID.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			View vi=convertView;

			if(vi==null){
				vi = inflater.inflate(R.layout.multivc_row, null);
			}
			TextView vcno = (TextView) vi.findViewById(R.id.vcno);
			TextView location = (TextView) vi.findViewById(R.id.location);
			TextView smsid = (TextView) vi.findViewById(R.id.smsid);
			TextView name= (TextView) vi.findViewById(R.id.name);

			vcno.setText(commonitemlist.get(position).getVcNO() + " [" + commonitemlist.get(position).getConnectionType() + "]");
			name.setText(commonitemlist.get(position).getSubscriberName());
			location.setText(commonitemlist.get(position).getLocation());
			smsid.setText(""+commonitemlist.get(position).getSMSId());


			return vi;
		}

		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();

		}

		public long getItemId(int position) {
			return position;
		}
	}

	/**
	 * Method for async task calling .   
	 */
	class GetMultipleVCDetails extends AsyncTask<String, Void, ArrayList<VCItem>>{
		boolean isError;
		String errorStr;
		ArrayList<VCItem> oCommonItem;

		@Override
		protected ArrayList<VCItem> doInBackground(String... params) {

			// Get VC list registered to the mobile no.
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
		protected void onPostExecute(ArrayList<VCItem> result) {
			// The progress bar is hidden before branching; on error the result is not read and the
			// dialog's Ok re-enables the form.
			loadProgressBar.setVisibility(View.GONE);
			if (isError) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mBaseActivity);

				alertDialogBuilder.setMessage(errorStr).setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
						mBaseActivity.enableDisableView(scrollblock,true);
					}
				});
				AlertDialog alertDialog = alertDialogBuilder.create();
				try {
					alertDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {


				// Example: no VCs gives the "proper VC No." alert; exactly one is fetched directly
				// without a picker and written into the search box; two or more open MultiVCList.
				if(result.size() == 0){
					showAlert("Please enter proper VC No. or Mobile no."); 
				}
				else if(result.size() == 1){


					new GetSubscriberDetailsTask().execute(new String[]{"0", result.get(0).getVcNO().trim()});  
					vcNoETxt.setText(result.get(0).getVcNO().trim());

				}else

				{
					MultiVCList(result);
				}
			}

		}

	}

	/**
	 * Asks RechargeService for the dealer bonus-point offer flag of the loaded subscriber; a reply
	 * of "1" or "2" is stored in bonusFlag and shows bonusLayout, while any other reply leaves the
	 * layout as it was.
	 */
	class GetDealerBonusPointOfferFlagDataTask extends AsyncTask<Void, Void, String>{
		boolean isError;
		String errorStr;
		ArrayList<OfferOnlyforU> offerPackageDetail;


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(Void... params) {

			// Get dealer bonus point offer flag
			RechargeService service = new RechargeService();

			Log.d("doing", "doing back");

			try {
				// Reads the loaded subscriber's VC number and SMS ID, so subscriber must be set;
				// any exception, including one from a null subscriber, is turned into an alert.
				return service.GetDealerBonusPointOfferFlag(subscriber.getVcNo(),subscriber.getSmsId());

			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			}
		}

		@Override
		protected void onPostExecute(String result) {

			if (isError) {
				mBaseActivity.showAlert(errorStr);

			} else {
				// The comparison trims and ignores case, but bonusFlag keeps the reply untrimmed.
				if(result.trim().equalsIgnoreCase("1") || result.trim().equalsIgnoreCase("2") )
				{
					bonusFlag = result;
					bonusLayout.setVisibility(View.VISIBLE);	
				}
			}
			loadProgressBar.setVisibility(View.GONE);

		}
	}

	/**
	 * Async task for submitting the instant recharge.
	 */
	class SubmitInstantRechargeTask extends AsyncTask<Integer, Void, String>{
		boolean isError;
		String errorStr;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(Integer... params) {

			// params[0] is the amount and params[1] the bonus points, matching the Integer array
			// built in submitRecharge; response stays empty if the service call fails.
			String response = "";
			RechargeService service = new RechargeService();
			int userId = LoginServices.getUserId(mBaseActivity);
			String userType = LoginServices.getUserType(mBaseActivity);
			String versionName;
			try {
				// The app's own version name is sent with the request; if the package lookup
				// fails, a fixed default is sent instead.
				versionName = mBaseActivity.getPackageManager().getPackageInfo(mBaseActivity.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				versionName = "1.0.0";
			}
			try {
				// vcNo, smsID and mobileNo are read from the fragment fields on the background
				// thread, as they were set before execute; each of the three caught exceptions
				// sets isError with its own message.
				response = service.processRecharge(mBaseActivity, params[0], userId, userType, versionName,
						ApplicationProperties.getInstance().SWITCH_APP, mobileNo, params[1], vcNo, smsID);
			} catch (NumberFormatException e) {
				isError = true;
				errorStr = "Server response problem.";
			} catch (Resources.NotFoundException e) {
				isError = true;
				errorStr = "Resource not found.";
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return response;
		}

		@Override
		protected void onPostExecute(String result) {

			if (isError) {
				// Show only the part after the first '|'
				if (errorStr.contains("|")) {
					// Example: "E12|Insufficient balance" shows as "Insufficient balance"; only
					// the first '|' splits, so any later ones stay in the message.
					errorStr = errorStr.substring(errorStr.indexOf("|") + 1);
				}
				mBaseActivity.showAlert(errorStr);
			} else if (result != null && result.length() > 0) {
				// A reply containing the lowercase text "error" anywhere is treated as a failure;
				// the match is case-sensitive.
				if (result.contains("error")) {
					// Cut off the trailing stack trace before extracting the message
					java.util.regex.Matcher atMatcher = java.util.regex.Pattern.compile("(?m)^\\s*at ").matcher(result);
					int atIndex = atMatcher.find() ? atMatcher.end() - 3 : -1;
					// Drops everything from the first "at " that starts a line on, plus the one
					// character before it, so a trailing stack trace is not shown; for example
					// "error|Low balance;ref=7\nat x.y" becomes "error|Low balance;ref=7".
					String message = atIndex > 0 ? result.substring(0, atIndex - 1) : result;
					String[] parts = message.split("\\|");
					// Example after trimming: "error|Limit reached;id=3" splits into "error" and
					// "Limit reached;id=3", and the text before the first ';' gives "Limit
					// reached"; text after a second '|' is dropped.
					if (parts.length > 1) {
						Log.d("responseMsg", parts[1]);
						int indexOf = parts[1].indexOf(";");
						Log.d("responseMsg index", "" + indexOf);
						if (indexOf == -1) {
							result = parts[1];
						} else {
							result = parts[1].substring(0, indexOf);
						}
					} else {
						// With no '|', the untrimmed reply is split on '='; "error=Timeout;code=5"
						// shows "Timeout", and a reply with no '=' either is shown whole.
						String[] keyValue = result.split("=");
						if (keyValue.length > 1) {
							int indexOf = keyValue[1].indexOf(";");
							Log.d("responseMsg index", "" + indexOf);
							if (indexOf == -1) {
								result = keyValue[1];
							} else {
								result = keyValue[1].substring(0, indexOf);
							}
						}
					}
					mBaseActivity.showAlert(result);
				} else {
					// Success example: "OK|Recharge done" shows "Recharge done", and a reply
					// without '|' is shown whole; the search box and subscriber fields are then
					// cleared, so the next recharge needs a new lookup.
					String[] parts = result.split("\\|");
					String message = parts.length > 1 ? parts[1] : result;
					mBaseActivity.showAlert(message);
					vcNoETxt.setText("");
					refreshSubscriberDetails();
				}
			}
			// These resets run for every outcome, including an empty reply, and undo the locks set
			// before the task started.
			loadProgressBar.setVisibility(View.GONE);
			btnSubmit.setEnabled(true);
			btnReset.setEnabled(true);
			innerBlock.isConsumeTouch = false;
		}
	}
	}

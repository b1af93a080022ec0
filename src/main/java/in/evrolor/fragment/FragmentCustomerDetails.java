/*
 * Shows a subscriber's account details from a typed VC number or registered mobile number. The go
 * button drives searchAction, which picks a lookup from the input's first character and length: a
 * VC number goes straight to GetSubsDetailsDataTask, while a mobile number goes to
 * GetMultipleVCDetails, which either loads the single match or lets the user pick one in a dialog.
 * A successful lookup fills the view through populateSubscriberDetails and, when SWITCH_APP is 1,
 * starts AllAlacarteDataTask to load add-on packs for the details button. The more button reuses
 * GetSubsDetailsDataTask with bgFlag set to 1 to fetch the package list once, then toggles the
 * package box. The tasks share the subscriber, the flags and the progress view as fragment fields.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ExistingAlacarteAdapter;
import in.evrolor.model.OfferPackage;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.General;
import in.evrolor.utility.UserValidation;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FragmentCustomerDetails extends BaseContainerFragment implements View.OnClickListener
{

	private BaseDashboardActivity mBaseActivity;
	private ScrollView scrollblock_details;
	private ImageView go;
	private Button moreButton ,detailButton;
	private Animation anim;
	private EditText vcNoETxt;
	private TextView nameTxt,vcNoTxt, mobileNoTxt,stbNoTxt,smsIDTxt,statusTxt,cityTxt,stateTxt,aquisitionExpDateTxt,dealerIdTxt,distributorIdTxt,languageZoneTxt,nextRechargeTxt,lastRechargeTxt,activatedOnTxt,lastRechargeAmountTxt,childConnTxt,alacratePrice;
	private TextView txv_pck_price_value,txv_total_price_value; 
	private LinearLayout loadProgressBarBox,packageBox,subscriberInfoBlock,llOfferPackageList;
	private double currentAmntBalance;
	/**
	 * Tells GetSubsDetailsDataTask what to load: 0 fetches subscriber info, 1 fetches the package
	 * list for the loaded subscriber. It must be set before the task is executed, because the task
	 * reads it in both its background and post steps.
	 */
	private int bgFlag=0;
	/**
	 * True once the package list for the current subscriber has been loaded, so later presses of
	 * the more button only show the box instead of fetching again; each new search resets it.
	 */
	private boolean hasPackageData =false;
	/**
	 * Last looked-up subscriber, written by GetSubsDetailsDataTask and read by the display methods
	 * and the add-on task; it is null after a failed info lookup.
	 */
	private Subscriber subscriber;
	/**
	 * Set only after subscriber info is shown without error; the more button does nothing while it
	 * is false.
	 */
	private Boolean isVCSet = false;
	/**
	 * Add-on packs from AllAlacarteDataTask; null means none are loaded, and the details button
	 * then shows a notice instead of the list.
	 */
	private ArrayList<OfferPackageDetail> mAlacarteList = null;
	private TextView dialog_txv_st2Flag_value, dialog_txv_tax_value;
	private LinearLayout layoutTax;
	/**
	 * Root view, inflated once and kept, so returning to the fragment reuses the same widgets and
	 * their state.
	 */
	private View mView = null;
	private String taxMessage = "";
	private TextView txtTaxLabel;
	/**
	 * Copied from the subscriber; 1 shows the tax row with taxMessage, and any other value hides
	 * it.
	 */
	private int isTAXDisplayFlag = 0;
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity)getActivity();
	}
	@Override
	public View onCreateView(
			android.view.LayoutInflater inflater,
			android.view.ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation and widget lookup run only on the first call; later calls return the kept
		// view.
		if(mView == null){
			mView = inflater.inflate(R.layout.fragment_customer_details, container,false);
			initControls(mView);
		}
		return mView; 
	}
	
	
	/**
	 * Binds every widget field and registers this fragment as the click handler for go, more and
	 * details through InstrumentationCallbacks. Some lookups use mView instead of v, so mView must
	 * be assigned before this is called, as onCreateView does.
	 */
	public void initControls(View v) {

		moreButton = (Button) v.findViewById(R.id.moreButton);
		detailButton = (Button) v.findViewById(R.id.details_button);
		scrollblock_details = (ScrollView) v.findViewById(R.id.scrollblock);
		smsIDTxt = (TextView) v.findViewById(R.id.smsId_value);
		statusTxt = (TextView) v.findViewById(R.id.status_value);
		vcNoTxt = (TextView) v.findViewById(R.id.vc_value);
		vcNoETxt = (EditText) v.findViewById(R.id.enter_mobileno);
		stbNoTxt = (TextView) v.findViewById(R.id.stbno_value);
		nameTxt = (TextView) v.findViewById(R.id.name_value);
		mobileNoTxt = (TextView) v.findViewById(R.id.mobileno_value);
		cityTxt = (TextView) v.findViewById(R.id.city_value);
		stateTxt = (TextView) v.findViewById(R.id.state_value);
		dealerIdTxt = (TextView) v.findViewById(R.id.dealer_id_value);
		loadProgressBarBox = (LinearLayout)mView.findViewById(R.id.loadProgressBarBox);
		llOfferPackageList = (LinearLayout)mView.findViewById(R.id.llOfferPackageList);
		languageZoneTxt = (TextView) v.findViewById(R.id.languageZone_value);
		activatedOnTxt = (TextView) v.findViewById(R.id.activatedOn_value);
		childConnTxt = (TextView) v.findViewById(R.id.childCon_value);
		alacratePrice = (TextView) v.findViewById(R.id.alacratePrice_value);
		go = (ImageView)v.findViewById(R.id.gobutton);
		txv_pck_price_value =(TextView)v.findViewById(R.id.packprice_value);
		txv_total_price_value =(TextView)v.findViewById(R.id.total_monthly_value);
		nextRechargeTxt = (TextView) v.findViewById(R.id.nextRecharge_value);
		lastRechargeTxt = (TextView) v.findViewById(R.id.lastRecharge_value);
		lastRechargeAmountTxt = (TextView) v.findViewById(R.id.lastRechargeamount_value);
		subscriberInfoBlock = (LinearLayout) v.findViewById(R.id.subscriberInfoBlock);
		aquisitionExpDateTxt= (TextView) v.findViewById(R.id.acquisation_value);
		distributorIdTxt= (TextView) v.findViewById(R.id.distributerId_value);
		packageBox=(LinearLayout)v.findViewById(R.id.packageBox);
		dialog_txv_tax_value= (TextView) v.findViewById(R.id.txvtax_value);
		layoutTax = (LinearLayout) mView.findViewById(R.id.layoutTax);
		txtTaxLabel = (TextView) mView.findViewById(R.id.txtTaxLabel);
		dialog_txv_st2Flag_value = (TextView) mView.findViewById(R.id.st2Flag_value);
		InstrumentationCallbacks.setOnClickListenerCalled(go, this);
		InstrumentationCallbacks.setOnClickListenerCalled(moreButton, this);
		InstrumentationCallbacks.setOnClickListenerCalled(detailButton, this);

	}
	
	@Override
	public void onResume() {
		super.onResume();
		mBaseActivity.setToolbarContent("Customer Details");
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	
	@Override
	public void onClick(View v) {

		// Go hides the keyboard and searches; more toggles the package box, but only after a
		// subscriber is shown; details lists add-on packs if AllAlacarteDataTask stored any.
		switch (v.getId()) {
			case R.id.gobutton:
				mBaseActivity.HidekeyBoard(v);
				searchAction();
				break;
			case R.id.moreButton:
				if(isVCSet) {
					if (packageBox.getVisibility() == View.GONE) {
						showPackage();
					} else {
						hidePackage();
					}
				}
				break;
			case R.id.details_button:
				if (mAlacarteList != null) {
					showAlacarteList(mAlacarteList);

				} else {
					mBaseActivity.showAlert("No Add-On Pack(s) activated.");
				}

		}
	}

	/**
	 * Builds an alert dialog around a list view backed by ExistingAlacarteAdapter, and the OK
	 * button just cancels it. The parameter shadows the field of the same name, so the list shown
	 * is whatever the caller passes.
	 */
	private void showAlacarteList(ArrayList<OfferPackageDetail> mAlacarteList) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
			View rowListView =
				mBaseActivity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
			builder.setView(rowListView);
		
		builder.setTitle("Existing Add-On Pack(s) List");
		ListView listView = (ListView) rowListView.findViewById(R.id.attendeesListView);
		listView.setAdapter(new ExistingAlacarteAdapter(mBaseActivity, mAlacarteList));
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.cancel();
			}
		});
		builder.show();

	}


	/**
	 * On the first call for a subscriber, it locks the scroll view, shows progress and starts
	 * GetSubsDetailsDataTask with bgFlag 1. That task fetches packages by the subscriber's SMS id
	 * and later shows the box through populatePackages; the VC text passed here is not used in
	 * that branch. Once hasPackageData is true, it only expands the box and scrolls to the bottom.
	 * Without internet it alerts and restores the view.
	 */
	public void showPackage() {
		if(!hasPackageData)
		{
			bgFlag=1;
			mBaseActivity.enableDisableView(scrollblock_details,false);
			loadProgressBarBox.setVisibility(View.VISIBLE);
			if(mBaseActivity.checkInternet())
				 new GetSubsDetailsDataTask().execute("",vcNoETxt.getText().toString().trim());
			else {
			 mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
			 mBaseActivity.enableDisableView(scrollblock_details,true);
			 loadProgressBarBox.setVisibility(View.GONE);
			}
		
		}
		else{
		packageBox.setVisibility(View.VISIBLE);
		anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.expand);
		packageBox.startAnimation(anim);
		scrollblock_details.scrollTo(0,scrollblock_details.getBottom());
		}
	}    

	/**
	 * Starts the collapse animation and hides the box at once, without waiting for the animation.
	 */
	public void hidePackage() {
		anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.collapse);
		packageBox.startAnimation(anim);
		packageBox.setVisibility(View.GONE);
		
       
	}

	/**
	 * Clears everything left from the previous subscriber (package rows, flags, add-on list)
	 * before any new lookup, so stale data is never shown against a new number. Only the first
	 * character and the length of the trimmed input are checked: "01234567890" (11 chars, leading
	 * 0) is looked up as a VC number, "9876543210" (10 chars, leading 9) as a mobile number, and
	 * "5123456789" is rejected.
	 */
	protected void searchAction() {

		if (!vcNoETxt.getText().toString().contentEquals(""))
		{
			try {

				if(hasPackageData) {
					llOfferPackageList.removeAllViews();
				}

				isVCSet=false;
				mAlacarteList = null;
				hasPackageData=false;
				hidePackage();
				loadProgressBarBox.setVisibility(View.VISIBLE);
				// Go stays disabled until a task finishes or the user dismisses an error.
				go.setEnabled(false);
				// bgFlag 0 makes the coming GetSubsDetailsDataTask fetch subscriber info, not
				// packages.
				bgFlag = 0;
				scrollblock_details.setVisibility(View.GONE);
				
				// 11 digits starting with 0 or 1 is a VC number, 10 digits starting with 6-9 is a mobile number
				if((vcNoETxt.getText().toString().trim().startsWith("0") || vcNoETxt.getText().toString().trim().startsWith("1")) && vcNoETxt.getText().toString().trim().length() == 11 )
				{
					new GetSubsDetailsDataTask().execute("", vcNoETxt.getText().toString().trim());
					
				}else if((vcNoETxt.getText().toString().trim().startsWith("9") || vcNoETxt.getText().toString().trim().startsWith("8") || vcNoETxt.getText().toString().trim().startsWith("7") || vcNoETxt.getText().toString().trim().startsWith("6")) && vcNoETxt.getText().toString().trim().length() == 10)
				{
					new GetMultipleVCDetails().execute(vcNoETxt.getText().toString().trim());
				}else{
					scrollblock_details.setVisibility(View.GONE);
					mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
					go.setEnabled(true);
					loadProgressBarBox.setVisibility(View.GONE);
				}
				
			}
			catch (NumberFormatException e) {
				new General().showAlert(mBaseActivity,
						"Please enter proper Mobile no./VC No.");
				go.setEnabled(true);
				mBaseActivity.enableDisableView(scrollblock_details,true);
				loadProgressBarBox.setVisibility(View.GONE);
				
			}
		} else {
			// Empty input gets the same message and the same restoring of go, scroll view and
			// progress as the catch branch.
			new General().showAlert(mBaseActivity,
					"Please enter proper Mobile no./VC No.");
			go.setEnabled(true);
			mBaseActivity.enableDisableView(scrollblock_details,true);
			loadProgressBarBox.setVisibility(View.GONE);
		
		}
	}

	private void getcustomerdetails() {
		if((vcNoETxt.getText().toString().trim().startsWith("0") || vcNoETxt.getText().toString().trim().startsWith("1")) && vcNoETxt.getText().toString().trim().length() == 11 )
		{
			new GetSubsDetailsDataTask().execute("", vcNoETxt.getText().toString().trim());
			
		}else if((vcNoETxt.getText().toString().trim().startsWith("9") || vcNoETxt.getText().toString().trim().startsWith("8") || vcNoETxt.getText().toString().trim().startsWith("7") || vcNoETxt.getText().toString().trim().startsWith("6")) && vcNoETxt.getText().toString().trim().length() == 10)
		{
			new GetMultipleVCDetails().execute(vcNoETxt.getText().toString().trim());
				return;
		}else{
			mBaseActivity.showAlert("Please enter valid Mobile no./VC No.");
			mBaseActivity.enableDisableView(scrollblock_details,true);
		}
	}

	/**
	 * Fills the package box from subscriber.packageList, with one inflated row per package showing
	 * its type and name. A list holding exactly one entry with a non-empty error is treated as a
	 * server message and shown as an alert instead of rows; a null or empty list shows "Details
	 * not available." Existing rows are removed first, so repeated calls do not duplicate them.
	 */
	public void populatePackages() {
		if (subscriber.packageList != null && subscriber.packageList.size() > 0) {
			if( (subscriber.packageList.size() == 1) && !subscriber.packageList.get(0).error.equals("") ) {
				new General().showAlert(getContext(),subscriber.packageList.get(0).error);
			} else {
			LayoutInflater vi;
			vi = (LayoutInflater)mBaseActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			llOfferPackageList.removeAllViews();

			for (int i = 0; i < subscriber.packageList.size(); i++) {

				View itemBox = vi.inflate(R.layout.offer_package_item, null);
				TextView packTypeTxt = (TextView) itemBox
						.findViewById(R.id.packTypeTxt);
				TextView packNameTxt = (TextView) itemBox
						.findViewById(R.id.packNameTxt);
				OfferPackage op = subscriber.packageList.get(i);
				packTypeTxt.setText(op.packageType);
				packNameTxt.setText(op.offerPackageName);
				llOfferPackageList.addView(itemBox);

			}

				packageBox.setVisibility(View.VISIBLE);
				anim = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.expand);
				scrollblock_details.scrollTo(0, scrollblock_details.getBottom());
			}
		}else{
			mBaseActivity.showAlert("Details not available.");
		}
	
	}
	
	/**
	 * Shows a dialog without a title that lists each VC linked to the mobile number. Tapping a row
	 * dismisses the dialog, puts that VC in the input and starts a subscriber info lookup. That
	 * lookup relies on bgFlag still being 0, as searchAction set it before the mobile lookup.
	 */
	public void MultiVCList(final ArrayList<VCItem> vclist) {

		final Dialog dialog = new Dialog(mBaseActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.multivc_dialog);
		ListView mListView = (ListView) dialog.findViewById(R.id.list);
		
		
		
		customAdapter adapter = new customAdapter(mBaseActivity,vclist);
		mListView.setAdapter(adapter);
		InstrumentationCallbacks.setOnItemClickListenerCalled(mListView, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {   
				
					
					dialog.dismiss();
					vcNoETxt.setText(vclist.get(pos).getVcNO());
					new GetSubsDetailsDataTask().execute("0",vclist.get(pos).getVcNO().trim());
					
				
			
			}
			});
		     
		     dialog.show();
	
	}

	/**
	 * Adapter for the VC choice dialog. Each row shows the VC number with its connection type in
	 * brackets, the subscriber name, the location and the SMS id. getItem returns the position,
	 * not the VCItem.
	 */
	class customAdapter extends BaseAdapter {
		private Activity activity;
		private LayoutInflater inflater = null;
		private ArrayList<VCItem> commonitemlist;
		private int type = 0;
		StringBuilder sb = new StringBuilder();
		Boolean clickable = true;

		public customAdapter(Activity activity,
				ArrayList<VCItem> commonitemlist) {
			this.activity = activity;
			this.inflater = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.commonitemlist = commonitemlist;
		}

		@Override
		public int getCount() {
			return this.commonitemlist.size();
		}

		@Override
		public Object getItem(int position) {

			return position;
		}

		@Override
		public long getItemId(int position) {

			return position;
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent) {

			View vi = convertView;

			// Rows are inflated only when there is no recycled view to reuse; the texts are set
			// every time, so a reused row never keeps old data.
			if (convertView == null) {
				vi = inflater.inflate(R.layout.multivc_row, null);
			}

			TextView vcno = (TextView) vi.findViewById(R.id.vcno);
			TextView name = (TextView) vi.findViewById(R.id.name);
			TextView location = (TextView) vi.findViewById(R.id.location);
			TextView smsid = (TextView) vi.findViewById(R.id.smsid);

			vcno.setText(commonitemlist.get(pos).getVcNO() + " ["
					+ commonitemlist.get(pos).getConnectionType() + "]");
			name.setText(commonitemlist.get(pos).getSubscriberName());
			location.setText(commonitemlist.get(pos).getLocation());
			smsid.setText("" + commonitemlist.get(pos).getSMSId());

			return vi;
		}

		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
		}
	}

	/**
	 * Looks up the VCs linked to a mobile number in the background and routes the result by count:
	 * none gives an alert, one fills the input and starts the info lookup directly, and more opens
	 * MultiVCList. Any exception from the service becomes an error dialog with its message.
	 */
	class GetMultipleVCDetails extends AsyncTask<String, Void, ArrayList<VCItem>> {
		private boolean isError;
		private String errorStr;
		ArrayList<VCItem> oCommonItem;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
			scrollblock_details.setVisibility(View.GONE);
		}

		@Override
		protected ArrayList<VCItem> doInBackground(String... params) {
			SubscriberDetailService service = new SubscriberDetailService();

			try {
				oCommonItem = service.getMultipleVCDetails(params[0]);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			// On error oCommonItem stays null, so onPostExecute must check isError before touching
			// the list.
			return oCommonItem;
		}

		@Override
		protected void onPostExecute(ArrayList<VCItem> vclist) {
			loadProgressBarBox.setVisibility(View.GONE);
			if (isError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
				builder.setMessage(errorStr)
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
										go.setEnabled(true);
										mBaseActivity.enableDisableView(scrollblock_details,true);
										
									}
								});
				AlertDialog alert = builder.create();
				try {
					alert.show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				if(vclist.size() == 0){
					mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
				}
				else if(vclist.size()==1)
				{
					new GetSubsDetailsDataTask().execute("0",vclist.get(0).getVcNO().trim());
					vcNoETxt.setText(vclist.get(0).getVcNO().trim());
				}
				else{
				MultiVCList(vclist);
				}
			}
			// Go is re-enabled whatever the outcome, the error case included.
			go.setEnabled(true);
			
		}
	}



	/**
	 * Performs both the subscriber info fetch and the package list fetch, chosen by bgFlag at run
	 * time. Only params[1], the VC number, is read; params[0] is ignored. Errors are kept in
	 * isError and errorStr and shown in onPostExecute, since the background step must not touch
	 * views.
	 */
	class GetSubsDetailsDataTask extends AsyncTask<String, Void, Void>
	{
		private boolean isError;
		ArrayList<OfferPackageDetail> offerPackageDetail;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
			// Hides the soft keyboard, using the go button's window token.
			InputMethodManager imm = (InputMethodManager)mBaseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(go.getWindowToken(), 0);
		}
 
		@Override
		protected Void doInBackground(String... params) {
			SubscriberDetailService service = new SubscriberDetailService();
		
			if(bgFlag == 0)
			{
				// Cleared before the call, so a failed lookup leaves subscriber null and
				// onPostExecute shows the input-error alert.
				subscriber = null;
				hasPackageData=false;
				try {
				
					// Users whose type is not "FOS" query with their own user id and type and the
					// app's SWITCH_APP value; "FOS" users query with fixed arguments.
					if(!LoginServices.getUserType(mBaseActivity).equals("FOS")) {
						subscriber = service.getSubscriberInfo(0, params[1].trim(), ApplicationProperties.getInstance().SWITCH_APP,  LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity));
					}
					else
					{
						subscriber=service.getSubscriberInfo(0, params[1].trim(), 1,112237 , "DL");
					}

				} catch(Exception e) {
					isError = true;
					errorStr = e.getMessage();
				}
			}
			else if(bgFlag == 1)
			{
				try {
					
					// Needs subscriber from an earlier successful info lookup; the isVCSet check
					// on the more button provides that.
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
			// On error the progress bar stays up until the user taps Ok.
			if(isError) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
				builder.setMessage(errorStr).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						go.setEnabled(true);
						mBaseActivity.enableDisableView(scrollblock_details,true);
						loadProgressBarBox.setVisibility(View.GONE);
					}
				});
				android.app.AlertDialog alert = builder.create();
				try {
					alert.show();
				} 
				catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if(bgFlag == 0)
				{
					if(subscriber!=null)
					{
						// An empty error string means success. The values copied here are read by
						// populateSubscriberDetails, so they must be set before it runs.
						if(subscriber.error.equals(""))
						{
							// Clearing the add-on label first means populateSubscriberDetails
							// finds no "NA" in it, so the monthly total includes the add-on price;
							// AllAlacarteDataTask sets the label later.
							alacratePrice.setText("");
							currentAmntBalance = subscriber.currentAmntBalance;
							isTAXDisplayFlag = subscriber.getIsTAXDisplayFlag();
							taxMessage = subscriber.getTaxMessage();
							populateSubscriberDetails();
							isVCSet=true;
						}
						else{
							mBaseActivity.showAlert(subscriber.error);
							go.setEnabled(true);
							mBaseActivity.enableDisableView(scrollblock_details,true);
							loadProgressBarBox.setVisibility(View.GONE);
							
						}
					}
					else{
						mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
						go.setEnabled(true);
						mBaseActivity.enableDisableView(scrollblock_details,true);
						loadProgressBarBox.setVisibility(View.GONE);
					}

				}
				else if(bgFlag == 1)
				{
					// The package fetch is done: restore the view, draw the rows, then mark them
					// loaded so later presses skip the fetch.
					subscriberInfoBlock.setVisibility(View.VISIBLE);
					mBaseActivity.enableDisableView(scrollblock_details,true);
					loadProgressBarBox.setVisibility(View.GONE);
					populatePackages();
					hasPackageData=true;

				}
			}
		}


	}

	/**
	 * Writes each subscriber field into its view, formatting dates as dd/MM/yyyy and blanking null
	 * dates, then fills the price, total and tax lines. Any exception is printed and the rest of
	 * the display is skipped.
	 */
	public void populateSubscriberDetails() {
		try {
			if(subscriber != null){
				scrollblock_details.setVisibility(View.VISIBLE);
				DateFormat df=new SimpleDateFormat("dd/MM/yyyy");
				String service_type="";
				// bizOperationType values 1, 2 and 3 map to a service label shown in brackets
				// after the status; any other value leaves the brackets empty.
				if(subscriber.bizOperationType==1)
				{
					service_type="DISH";
				}
				else if(subscriber.bizOperationType==2)
				{
					service_type="ZING";
				}
				else if(subscriber.bizOperationType==3){
					service_type="DISH-Zing";
				}
				smsIDTxt.setText(""+UserValidation.validateResponseAndCheckEmpty(subscriber.smsId));
				statusTxt.setText(UserValidation.validateResponseAndCheckEmpty(subscriber.statusName)+" ["+service_type+"]");
				vcNoTxt.setText(""+UserValidation.validateResponseAndCheckEmpty(subscriber.vcNo));
				stbNoTxt.setText(UserValidation.validateResponseAndCheckEmpty(subscriber.stbNo));
				nameTxt.setText(UserValidation.validateStringSendEmpty(subscriber.subscriberName));
				mobileNoTxt.setText(UserValidation.validateResponseAndCheckEmpty(subscriber.mobileNo));
				cityTxt.setText(""+UserValidation.validateStringSendEmpty(subscriber.city));
				stateTxt.setText(UserValidation.validateStringSendEmpty(subscriber.state));
				dealerIdTxt.setText(""+UserValidation.validateResponseAndCheckEmpty(subscriber.dealerId));
				distributorIdTxt.setText(""+UserValidation.validateResponseAndCheckEmpty(subscriber.distributorId));
				// A null date clears the view's text.
				if(subscriber.acquisitionExpDate!=null)
					aquisitionExpDateTxt.setText(df.format(subscriber.acquisitionExpDate));
				else
					aquisitionExpDateTxt.setText("");
				languageZoneTxt.setText(UserValidation.validateStringSendEmpty(subscriber.zoneName));	
				if(subscriber.activatedOn!=null)
				activatedOnTxt.setText(df.format(subscriber.activatedOn));
				else
					activatedOnTxt.setText("");

				if(subscriber.lastRechargeDate!=null)
					lastRechargeTxt.setText(df.format(subscriber.lastRechargeDate));
				else
					lastRechargeTxt.setText("");
				if(subscriber.lastFTDate!=null)
					nextRechargeTxt.setText(df.format(subscriber.lastFTDate));
				else
					nextRechargeTxt.setText("");

				childConnTxt.setText(""+UserValidation.validateResponseAndCheckEmpty(subscriber.childCount));
				go.setEnabled(true);
				mBaseActivity.enableDisableView(scrollblock_details,true);
				subscriberInfoBlock.setVisibility(View.VISIBLE);

				txv_pck_price_value.setText("Rs. "+subscriber.getPackagePriceWithoutTax()+"*");


				// The add-on price is left out of the total only when there is an add-on price and
				// the add-on label reads "NA". Otherwise the sum is cast to int, which truncates:
				// a package price of 354 plus add-ons of 118.5 gives "Rs. 472".
				if(subscriber.getTotalAlacartePrice()>0 && alacratePrice.getText().toString().contains("NA"))

				{
					int totalamt =subscriber.getPackagePrice();
					txv_total_price_value.setText("Rs. "+totalamt);
				}
				else{
					int totalamt =(int)(subscriber.getPackagePrice()+subscriber.getTotalAlacartePrice());
					txv_total_price_value.setText("Rs. "+totalamt);

				}

				//Tax Amount
				double packagePrice = subscriber.getPackagePrice();
				double packagePriceWithoutTax = subscriber.getPackagePriceWithoutTax();
				// Tax is the gap between the taxed and untaxed package price plus the same gap for
				// add-ons. For example, a package at 354 against 300 and add-ons at 118 against
				// 100 give 54 + 18 = 72, shown as "Rs. 72.00".
				double packageTax = packagePrice-packagePriceWithoutTax;

				//add alacart tax


				double addTAX = packageTax + (subscriber.getTotalAlacartePrice() - subscriber.getTotalAlaCartePriceWithoutTax());
				// Round off tax
				DecimalFormat df2 = new DecimalFormat("#.##", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
				// Formatting with "#.##" rounds to at most two decimals, so 12.3456 becomes
				// "12.35". The US symbols keep '.' as the separator, so Double.valueOf can parse
				// the text back whatever the device locale.
				double taxAmount = Double.valueOf(df2.format(addTAX));
				dialog_txv_tax_value.setText("Rs."+ " " +String.format("%.02f",taxAmount));

				double lastRechargeAmount=subscriber.getLastRechargeAmount();
				lastRechargeAmountTxt.setText("Rs. "+String.format("%.02f",lastRechargeAmount));

				if(isTAXDisplayFlag == 1){
					layoutTax.setVisibility(View.VISIBLE);
					txtTaxLabel.setText(""+taxMessage);
				}
				else{
					layoutTax.setVisibility(View.GONE);
					txtTaxLabel.setText("");
				}

				loadProgressBarBox.setVisibility(View.GONE);
				mBaseActivity.enableDisableView(scrollblock_details,true);
				subscriberInfoBlock.setVisibility(View.VISIBLE);
				dialog_txv_st2Flag_value.setText(""+subscriber.st2Flag);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		// Runs outside the try, so the add-on list is still requested when SWITCH_APP is 1, even
		// if filling the views failed partway.
		if(subscriber != null && ApplicationProperties.getInstance().SWITCH_APP == 1) {
			new AllAlacarteDataTask().execute(subscriber.vcNo);
		}



	}

	/**
	 * Fetches the subscriber's current add-on packs when the network check passes. It stores them
	 * in mAlacarteList for the details button and sets the add-on price label to the untaxed
	 * add-on total or "NA". Errors, no network included, are shown as an alert, and the scroll
	 * view and progress bar are restored in every case.
	 */
	class AllAlacarteDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
		private boolean isError;
		private String errorStr;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mBaseActivity.enableDisableView(scrollblock_details,false);
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected ArrayList<OfferPackageDetail> doInBackground(String... params) {
			RechargeService service = new RechargeService();
			if(mBaseActivity.hasInternetWithRetry()) {
				try {

					// Uses subscriber.vcNo directly; the VC passed to execute is not read.
					return service.getExistingAlaCarteList(subscriber.vcNo);
				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				}
			} else {
				isError = true;
				errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<OfferPackageDetail> offerPackageDetails) {
			if(isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				try {
					// A null or empty result leaves mAlacarteList as it was and shows "NA".
					if (offerPackageDetails !=null && offerPackageDetails.size() > 0)
					{
						mAlacarteList = offerPackageDetails;
						for (int i=0; i<mAlacarteList.size(); i++) {
							OfferPackageDetail packItem=mAlacarteList.get(i);
							packItem.getPrice();
						}


						// show the alacarte price without tax
						if(subscriber.getTotalAlaCartePriceWithoutTax() > 0)
						{
							alacratePrice.setText("Rs. " + subscriber.getTotalAlaCartePriceWithoutTax() + "*");
						}
						else
						{
							alacratePrice.setText("NA");
						}

					}
					else{
						alacratePrice.setText("NA");
					}
				} catch(Exception e){
					e.printStackTrace();
				}
			}
			mBaseActivity.enableDisableView(scrollblock_details,true);
			loadProgressBarBox.setVisibility(View.GONE);
		}
	}

}

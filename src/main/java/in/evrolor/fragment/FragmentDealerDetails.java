/*
 * Shows the sales and balance figures of one dealer or FOS entity and lets the user start an
 * amount transfer, open feedback, or record why no sale was made. Arguments read in onCreate pick
 * the entity, and onCreateView inflates and wires the layout once. Each onResume starts
 * FetchDealerInfo, whose result setDealerDetailsData writes into the text views. The not-sale path
 * runs GetNOSaleReason, which stores the reasons in notSaleList and opens showAlertNotsale, whose
 * OK button starts InsertNOSaleReason. Service calls run in AsyncTask background methods, while
 * view changes happen in onPreExecute, onPostExecute or runOnUiThread.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.FragmentComplaintsFeedback;
import in.evrolor.activity.R;
import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.DealerInfo;
import in.evrolor.model.FOSEntityDetails;
import in.evrolor.model.NotSaleReason;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Acts as the click listener for the sale, not-sale and feedback buttons, and dispatches on the
 * view id in onClick.
 */
public class FragmentDealerDetails extends Fragment implements View.OnClickListener {
	
	private BaseDashboardActivity mBaseActivity;
	private View mView;
	
	private Button btCheck, btNext, btPrevious, saleButton, notSaleButton, feedbackButton;
	private EditText edtRemarks;
	private Spinner spnReason;
	private AutoCompleteTextView searchText;
	/**
	 * Display labels in the form "name(id)", added by getFOSListFromTable at the same index as the
	 * matching row in mEntityList.
	 */
	private ArrayList<String> entityNames = new ArrayList<String>();
	private ArrayList<FOSEntityDetails> mEntityList = new ArrayList<FOSEntityDetails>();
	private TextView tvEntityAddress, tvEntityName, tvContactNumber, tvEmail, tvLMTDCount, tvLMTDAmount,
	tvLMCount, tvLMAmount, tvMTDCount, tvMTDAmount, tvFTDCount, tvFTDAmount, tvHead, tvBucket,
	tvEntityBalance, tvPerDayUTL;
	private String searchEntityId;
	private LinearLayout loadProgressBar, detailsBlock, saleBlock;
	/**
	 * Read by the feedback, sale and insert paths; when it is null, each of them falls back to
	 * searchEntityId and searchEntityType.
	 */
	private ArrayList<DealerInfo> entityList;
	/**
	 * Keeps "DL" only when the fragment has no arguments; the value "FOS" changes the header and
	 * toolbar title and blocks the transfer button.
	 */
	private String searchEntityName, searchEntityType = "DL";
	private String remarks = "";
	private SharedPreferences sharedPref;
	private String parent, transferAmount="";
	/**
	 * Filled by GetNOSaleReason before the dialog opens; spinner positions in the dialog index
	 * directly into this list.
	 */
	private ArrayList<NotSaleReason> notSaleList;
	
	/**
	 * Set by whichever detail setter runs last and passed unchanged to the transfer fragment as
	 * "SuggestedSECAmt".
	 */
	private String suggestedSECAmt;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();
		
		// All four values come from the caller's bundle. Without a bundle, only parent is set, and
		// the entity id and name stay null.
		if(getArguments() != null) {
			parent = getArguments().getString("Parent");
			searchEntityName = getArguments().getString("EntityName");
			searchEntityId = getArguments().getString("EntityId");
			searchEntityType = getArguments().getString("EntityType");
		} else {
			parent = "";
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The inflated view is kept in mView, so returning from the back stack reuses it and
		// initControls runs only on the first inflate.
		if (mView == null) {
			
			mView = inflater.inflate(R.layout.fragment_dealer_details, container, false);
			initControls(mView);
		}
		
		return mView;
	}
	
	/**
	 * Loads every FOSEntityDetails row, replaces mEntityList with the result and appends one label
	 * per row to entityNames. Returns null if the query throws SQLException.
	 */
	public ArrayList<FOSEntityDetails> getFOSListFromTable() {
		
		DatabaseHelper dbHelper = OpenHelperManager.getHelper(mBaseActivity, DatabaseHelper.class);
		ArrayList<FOSEntityDetails> fosList = null;
		
		try {
			fosList = (ArrayList<FOSEntityDetails>) dbHelper.getDao(FOSEntityDetails.class).queryBuilder().query();
			mEntityList = fosList;
			
			if(fosList.size()>0)
			{
				for(int i = 0;i<fosList.size();i++)
				{
					FOSEntityDetails fOSEntityDetails = fosList.get(i);
					// add(i, ...) inserts at position i, so labels from an earlier call shift to
					// later positions instead of being replaced.
					entityNames.add(i, fOSEntityDetails.getEntityName() + "(" + fOSEntityDetails.getEntityId() + ")");
				}
			}
			
			Log.d("count", "" + fosList.size());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return fosList;
	}
	
	
	/**
	 * Looks up rows whose EntityID equals id and whose EntityName equals name, and shows only the
	 * first match. The rows are held in a local variable that has the same name as the field, so
	 * the field mEntityList keeps its old value.
	 */
	public void getFOSListFromTableById(int id, String name) {
		
		DatabaseHelper dbHelper = OpenHelperManager.getHelper(mBaseActivity, DatabaseHelper.class);
		ArrayList<FOSEntityDetails> mEntityList = null;
		try {
			Log.d("Highlight", "get highlights");
			QueryBuilder<FOSEntityDetails, ?> queryBuilder = dbHelper.getDao(FOSEntityDetails.class).queryBuilder();
			Where<FOSEntityDetails, ?> where = queryBuilder.where();
			where.eq("EntityID", id);
			where.and();
			where.eq("EntityName", name);
			mEntityList = (ArrayList<FOSEntityDetails>) queryBuilder.query();
			
			if(mEntityList != null && mEntityList.size() > 0)
			{
				tvEntityAddress.setText(mEntityList.get(0).getAddress());
				tvEntityName.setText(mEntityList.get(0).getEntityName());
				tvContactNumber.setText(mEntityList.get(0).getTrsansactionContactNO());
				tvEmail.setText(mEntityList.get(0).getEmail());
				// Any email text containing "any" is cleared instead of being shown.
				if(tvEmail.getText().toString().contains("any"))
					tvEmail.setText("");
				tvLMTDCount.setText(String.valueOf(mEntityList.get(0).getLmtdCount()));
				tvLMTDAmount.setText(String.valueOf(mEntityList.get(0).getLmtdAmount()));
				tvLMCount.setText(String.valueOf(mEntityList.get(0).getLmCount()));
				tvLMAmount.setText(String.valueOf(mEntityList.get(0).getLmAmount()));
				tvMTDCount.setText(String.valueOf(mEntityList.get(0).getMtdCount()));
				tvMTDAmount.setText(String.valueOf(mEntityList.get(0).getMtdAmount()));
				tvFTDCount.setText(String.valueOf(mEntityList.get(0).getFtdCount()));
				tvFTDAmount.setText(String.valueOf(mEntityList.get(0).getFtdAmount()));
				tvEntityBalance.setText(String.valueOf(mEntityList.get(0).getCurrentBalance()));
				tvPerDayUTL.setText(String.valueOf(mEntityList.get(0).getPerDayUTL()));
				tvBucket.setText(String.valueOf(mEntityList.get(0).getEntityBucket()));
				
				
				this.suggestedSECAmt = String.valueOf(mEntityList.get(0).getSuggestedSECAmt());
				
				// Pads a one-digit fraction to two digits. For example, 12.5 becomes "12.5"; the
				// substring from the dot is ".5", of length 2, so a "0" is added to give "12.50".
				// "12.25" gives ".25", of length 3, and stays as it is. A value with no dot is not
				// changed.
				if ((this.suggestedSECAmt.contains(".")) && ((suggestedSECAmt.substring(suggestedSECAmt.indexOf(".")).length() <= 2))) {
					this.suggestedSECAmt += "0";
				}
				
				detailsBlock.setVisibility(View.VISIBLE);
				
				// Amount fields go to the activity's formatAmount only after their raw values have
				// been written, so the formatter receives the filled views.
				mBaseActivity.formatAmount(tvLMTDAmount);
				mBaseActivity.formatAmount(tvLMAmount);
				mBaseActivity.formatAmount(tvMTDAmount);
				mBaseActivity.formatAmount(tvFTDAmount);
				mBaseActivity.formatAmount(tvLMAmount);
				
				mBaseActivity.formatAmount(tvEntityBalance);
				mBaseActivity.formatAmount(tvPerDayUTL);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Fills the same views as getFOSListFromTableById, but from the server's DealerInfo list, and
	 * does nothing when the list is null or empty. This leaves detailsBlock in its current
	 * visibility.
	 */
	private void setDealerDetailsData(ArrayList<DealerInfo> entity) {
		
		if(entity != null && entity.size() > 0)
		{
			tvEntityAddress.setText(entity.get(0).getAddress());
			tvEntityName.setText(entity.get(0).getEntityName());
			tvContactNumber.setText(entity.get(0).getMobileNoTransaction());
			tvEmail.setText(entity.get(0).getEmail());
			if(tvEmail.getText().toString().contains("any"))
				tvEmail.setText("");
			tvLMTDCount.setText(String.valueOf(entity.get(0).getLMTDCount()));
			tvLMTDAmount.setText(String.valueOf(entity.get(0).getLMTDAmount()));
			tvLMCount.setText(String.valueOf(entity.get(0).getLMCount()));
			tvLMAmount.setText(String.valueOf(entity.get(0).getLMAmount()));
			tvMTDCount.setText(String.valueOf(entity.get(0).getMTDCount()));
			tvMTDAmount.setText(String.valueOf(entity.get(0).getMTDAmount()));
			tvFTDCount.setText(String.valueOf(entity.get(0).getFTDCount()));
			tvFTDAmount.setText(String.valueOf(entity.get(0).getFTDAmount()));
			tvEntityBalance.setText(String.valueOf(entity.get(0).getEntityCurrentBalance()));
			tvPerDayUTL.setText(String.valueOf(entity.get(0).getEntityPerDayUTL()));
			tvBucket.setText(String.valueOf(entity.get(0).getEntityBucket()));
			
			
			// Uses the same one-digit padding as the database path, so both sources hand the
			// transfer screen the same format.
			this.suggestedSECAmt = String.valueOf(entity.get(0).getSuggestedSECAmount());
			
			if ((this.suggestedSECAmt.contains(".")) && ((suggestedSECAmt.substring(suggestedSECAmt.indexOf(".")).length() <= 2))) {
				this.suggestedSECAmt += "0";
			}
			
			
			detailsBlock.setVisibility(View.VISIBLE);
			
			mBaseActivity.formatAmount(tvLMTDAmount);
			mBaseActivity.formatAmount(tvLMAmount);
			mBaseActivity.formatAmount(tvMTDAmount);
			mBaseActivity.formatAmount(tvFTDAmount);
			mBaseActivity.formatAmount(tvLMAmount);
			
			mBaseActivity.formatAmount(tvEntityBalance);
			mBaseActivity.formatAmount(tvPerDayUTL);
		}
		
	}
	
	/**
	 * Binds the toolbar and all detail views and attaches click handlers through the
	 * instrumentation helper. It must run before any task or setter touches these fields, which is
	 * why onCreateView calls it right after inflating.
	 */
	public void initControls(View view) {
		
		Toolbar toolbar = (Toolbar) mBaseActivity.findViewById(R.id.toolbarHeader);
		mBaseActivity.setSupportActionBar(toolbar);
		sharedPref = mBaseActivity.getSharedPreferences("VisitDetails",
				Context.MODE_PRIVATE);
		TextView current_balance = (TextView) toolbar.findViewById(R.id.current_balance);
		TextView current_balance_value = (TextView) toolbar.findViewById(R.id.current_balance_value);
		TextView notification = (TextView) toolbar.findViewById(R.id.notification);
		TextView tvHTitle = (TextView) toolbar.findViewById(R.id.txtHeaderTitle);
		
		// The balance and notification parts of the shared toolbar are hidden while this screen is
		// shown.
		current_balance.setVisibility(View.GONE);
		notification.setVisibility(View.GONE);
		current_balance_value.setVisibility(View.GONE);
		
		loadProgressBar = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
		saleButton = (Button) view.findViewById(R.id.sale);
		notSaleButton = (Button) view.findViewById(R.id.notSale);
		feedbackButton = (Button) view.findViewById(R.id.feedback);
		saleBlock = (LinearLayout) view.findViewById(R.id.saleblock);
		
		InstrumentationCallbacks.setOnClickListenerCalled(feedbackButton, this);
		tvBucket = (TextView) view.findViewById(R.id.txtBucket);
		
		tvHead = (TextView) view.findViewById(R.id.lblDealerDetails);
		// searchEntityType must be non-null here, because equals is called on it.
		if (searchEntityType.equals("FOS")) {
			tvHead.setText("FOS Details");
		}
		
		tvEntityAddress = (TextView) view.findViewById(R.id.txtentityAddress);
		tvEntityName = (TextView) view.findViewById(R.id.txtEntityName);
		// The address starts as one truncated line; the click handler below switches between this
		// state and the full multi-line text.
		tvEntityAddress.setEllipsize(TextUtils.TruncateAt.END);
		tvEntityAddress.setHorizontallyScrolling(false);
		tvEntityAddress.setSingleLine();
		// Tapping the address toggles between the truncated and the full text
		InstrumentationCallbacks.setOnClickListenerCalled(tvEntityAddress, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-null ellipsize means the address is collapsed, so this tap expands it;
				// otherwise the collapsed settings are restored.
				if (tvEntityAddress.getEllipsize() != null) {
					tvEntityAddress.setEllipsize(null);
					tvEntityAddress.setHorizontallyScrolling(true);
					tvEntityAddress.setSingleLine(false);
					
				} else {
					tvEntityAddress.setEllipsize(TextUtils.TruncateAt.END);
					tvEntityAddress.setHorizontallyScrolling(false);
					tvEntityAddress.setSingleLine();
				}
				
			}
		});
		tvContactNumber = (TextView) view.findViewById(R.id.txtcontactNumber);
		tvEmail = (TextView) view.findViewById(R.id.txtEmail);
		tvLMTDCount = (TextView) view.findViewById(R.id.txtlmtdCount);
		tvLMTDAmount = (TextView) view.findViewById(R.id.txtlmtdAmount);
		tvLMCount = (TextView) view.findViewById(R.id.txtlmCount);
		tvLMAmount = (TextView) view.findViewById(R.id.txtlmAmount);
		tvMTDCount = (TextView) view.findViewById(R.id.txtmtdCount);
		tvMTDAmount = (TextView) view.findViewById(R.id.txtmtdAmount);
		tvFTDCount = (TextView) view.findViewById(R.id.txtftdCount);
		tvFTDAmount = (TextView) view.findViewById(R.id.txtftdAmount);
		tvEntityBalance = (TextView) view.findViewById(R.id.txtentityBalance);
		tvPerDayUTL = (TextView) view.findViewById(R.id.txtperdayUtl);
		
		detailsBlock = (LinearLayout) view.findViewById(R.id.dealerDetailslayout);
		InstrumentationCallbacks.setOnClickListenerCalled(saleButton, this);
		InstrumentationCallbacks.setOnClickListenerCalled(notSaleButton, this);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the title and the details are refreshed each time the user
		// comes back to this screen.
		if (searchEntityType.equals("FOS")) {
			mBaseActivity.setToolbarContent("FOS Details");
		} else {
			mBaseActivity.setToolbarContent("Dealer Details");
		}
		// Reads the stored "TotalTransferamount" into transferAmount, with "" when the key is
		// absent.
		SharedPreferences transferAmountShared = mBaseActivity.getSharedPreferences("BalanceTransfer",Context.MODE_PRIVATE);
		transferAmount = transferAmountShared.getString("TotalTransferamount", "");
		// The two constructor arguments are only stored by the task; the fetch itself uses
		// searchEntityId.
		new FetchDealerInfo(false,0).execute();
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onClick(View view) {
		
		// Feedback and sale replace the fragment in container_place_holder and add the change to
		// the back stack, so Back returns here. Not-sale stays on this screen and opens a dialog.
		switch (view.getId()) {
			
			case R.id.feedback:
				FragmentManager fm = getFragmentManager();
				Bundle bundle = new Bundle();
				FragmentComplaintsFeedback fragmentFeedback = new FragmentComplaintsFeedback();
				
				// The entity id and type come from entityList when it has been set, and otherwise
				// from the fragment's own arguments.
				if (entityList != null) {
					bundle.putString("EntityId", String.valueOf(entityList.get(0).getEntityID()));
					bundle.putString("EntityType", String.valueOf(entityList.get(0).getEntityType()));
				} else {
					bundle.putString("EntityId", String.valueOf(searchEntityId));
					bundle.putString("EntityType", String.valueOf(searchEntityType));
				}
				fragmentFeedback.setArguments(bundle);
				fm.beginTransaction().replace(R.id.container_place_holder, fragmentFeedback, "Feedback").addToBackStack(null).commit();
				break;
			
			case R.id.sale:
				{
					// FOS entities only get an alert; every other type opens the transfer screen.
					if (!searchEntityType.equals("FOS")) {
						FragmentManager fragmentManager = getFragmentManager();
						Bundle transferArgs = new Bundle();
						FragmentEprsFosDealerAmountTransfer fragmentEprsFos = new FragmentEprsFosDealerAmountTransfer();
						
						if (entityList != null) {
							transferArgs.putString("EntityId", String.valueOf(entityList.get(0).getEntityID()));
						} else {
							transferArgs.putString("EntityId", String.valueOf(searchEntityId));
						}
						
						// Name, mobile number, email and balance are read from the text views, so
						// they hold whatever the last detail fetch displayed. Before a fetch
						// completes, they are whatever text the layout started with, and the
						// balance is the formatted text rather than a raw number.
						transferArgs.putString("Name", tvEntityName.getText().toString());
						transferArgs.putString("Parent", "DealerDetails");
						transferArgs.putString("MobileNoTrans", tvContactNumber.getText().toString());
						transferArgs.putString("Email", tvEmail.getText().toString());
						transferArgs.putString("CurrentBalance", tvEntityBalance.getText().toString()); // BALANCE
						
						
						transferArgs.putString("SuggestedSECAmt", this.suggestedSECAmt);
						
						fragmentEprsFos.setArguments(transferArgs);
						
						fragmentManager.beginTransaction()
								.replace(R.id.container_place_holder, fragmentEprsFos, "FosAmountTransfer")
								.addToBackStack(null).commit();
					} else {
						mBaseActivity.showAlert("Amount Transfer cannot be Done to FOS");
					}
				}
				break;
				
			case R.id.notSale:
				// The button stays disabled until GetNOSaleReason's onPostExecute enables it
				// again, which blocks duplicate reason fetches.
				notSaleButton.setEnabled(false);
				notSaleButton.setTextColor(getResources().getColor(android.R.color.white));
				new GetNOSaleReason().execute();
				break;
				
			
		}
		
	}
	
	/**
	 * Builds the not-sale dialog from not_sale_dialog and fills its spinner from notSaleList. The
	 * msg argument is not read, and notSaleList must be set before this runs.
	 */
	public void showAlertNotsale(String msg) {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
		
		LayoutInflater li = mBaseActivity.getLayoutInflater();
		
		final View convertView = li.inflate(R.layout.not_sale_dialog, null);
		
		
		builder.setView(convertView);
		builder.setCancelable(true);
		
		final AlertDialog alert = builder.create();
		
		try {
			// A failure to show the dialog is only printed; the code after it still binds the
			// views and the spinner.
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		alert.setCanceledOnTouchOutside(false);
		
		Button btnOk = (Button) convertView.findViewById(R.id.ok_remarks);
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnOk, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Reasons labelled "Other" (compared ignoring case) need non-blank remarks; any
				// other reason is submitted even when the remarks are empty.
				remarks = edtRemarks.getText().toString();
				if(spnReason.getSelectedItem().toString().equalsIgnoreCase("Other"))
				{
					if(remarks.toString().trim().equalsIgnoreCase(""))
					{
						Toast.makeText(mBaseActivity, "Please Enter Remarks", Toast.LENGTH_LONG).show();

					}
					else
					{
						new InsertNOSaleReason().execute();
					}
				}
				else
				{
					new InsertNOSaleReason().execute();
				}
				// The dialog is closed after every tap on OK, whichever branch ran.
				alert.dismiss();
				
			}
		});
		
		
		// spnReason and edtRemarks are assigned here and read later by the OK handler and by
		// InsertNOSaleReason.onPreExecute.
		spnReason = (Spinner)convertView.findViewById(R.id.spnReasonType);
		edtRemarks = (EditText)convertView.findViewById(R.id.txtRemarks);
		ArrayList<String> spnreason = new ArrayList<String>();
		
		// Spinner item i shows notSaleList item i, which keeps the selected position usable as an
		// index into the list.
		for(int i=0;i<notSaleList.size();i++)
		{
			spnreason.add(i, notSaleList.get(i).getDetail());
		}
		
		ArrayAdapter<String> reasonAdapter=new ArrayAdapter<String>(mBaseActivity, R.layout.simple_spinner_item_bold,spnreason);
		reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnReason.setAdapter(reasonAdapter);
		
	}
	
	/**
	 * Fetches the dealer record from the service for searchEntityId. The spinner shows in
	 * onPreExecute and is hidden again in onPostExecute, and on failure also from the background
	 * thread.
	 */
	private class FetchDealerInfo extends AsyncTask<Void, Void, ArrayList<DealerInfo>> {
		
		private Boolean isError = false;
		private String errorMsg = "";
		private boolean tagged = true;
		private int beatFlag = 1;
		
		FetchDealerInfo(boolean tagged, int beatFlag) {
			this.tagged = tagged;
			this.beatFlag = beatFlag;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			loadProgressBar.setVisibility(View.VISIBLE);
		}
		
		@Override
		protected ArrayList<DealerInfo> doInBackground(Void... param) {
			
			new Location("network");
			
			try {
				
				isError = false;
				
				/** Retrieving user id and type from shared preferences **/
				SharedPreferences sharedPref = mBaseActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
				// Missing login values fall back to user id 0 and an empty user type, and those
				// are still sent to the service.
				int mUserId = sharedPref.getInt("userId", 0);
				String mUserType = sharedPref.getString("userType", "");
				
				/** Creating object of DealerDetailsService and invoking getDealerInfoBYId **/
				DealerDetailsService oDealerDetailsService = new DealerDetailsService();
				return oDealerDetailsService.getDealerInfoBYId(String.valueOf(mUserId),
						mUserType, searchEntityId);
				
			} catch (CustomException e) {
				// Both catch branches hide the spinner through runOnUiThread, because
				// doInBackground is not on the UI thread. They then record the message for
				// onPostExecute.
				mBaseActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadProgressBar.setVisibility(View.GONE);
					}
				});
				
				isError = true;
				errorMsg = e.getMessage();
			} catch (Exception e) {
				mBaseActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadProgressBar.setVisibility(View.GONE);
					}
				});
				
				isError = true;
				errorMsg = e.getMessage();
			}
			
			// Reached only after an exception, so a null result always comes with isError set.
			return null;
		}
		
		@Override
		protected void onPostExecute(ArrayList<DealerInfo> result) {
			// On error, only the alert is shown and the views keep their previous values.
			loadProgressBar.setVisibility(View.GONE);
			
			if (isError) {
				mBaseActivity.showAlert(errorMsg);
			} else {
				setDealerDetailsData(result);
			}
		}
		
		@Override
		protected void onCancelled() {
		}
	}
	
	/**
	 * Fetches the list of not-sale reasons. Both an error and an empty list end in an alert
	 * instead of the dialog.
	 */
	class GetNOSaleReason extends AsyncTask<String, Void, ArrayList<NotSaleReason>> {
		private boolean isError;
		private String errorStr;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			loadProgressBar.setVisibility(View.VISIBLE);
			
		}
		
		@Override
		protected ArrayList<NotSaleReason> doInBackground(String... params) {
			EprsServiceHelper oEprsServiceHelper = new EprsServiceHelper();
			try {
				return oEprsServiceHelper.getNoSaleReason();
				
				
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(ArrayList<NotSaleReason> result) {
			
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				// A null result without an error also counts as "No Reason Available".
				if (result != null && result.size() > 0) {
					notSaleList = result;
					showAlertNotsale("");
				} else {
					mBaseActivity.showAlert("No Reason Available");
				}
			}
			// Re-enables the button in every case, so the user can try again after an error or an
			// empty list.
			notSaleButton.setEnabled(true);
			loadProgressBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Sends the selected reason and remarks for the current entity and shows a success alert when
	 * the service returns a non-empty string.
	 */
	class InsertNOSaleReason extends AsyncTask<String, Void, String> {
		private boolean isError;
		private String errorStr;
		private int selectedPos;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The spinner position is read in onPreExecute because that runs on the UI thread;
			// doInBackground then uses it as an index into notSaleList.
			selectedPos = spnReason.getSelectedItemPosition();
			
			loadProgressBar.setVisibility(View.VISIBLE);
			
		}
		
		@Override
		protected String doInBackground(String... params) {
			EprsServiceHelper oEprsServiceHelper = new EprsServiceHelper();
			try {
				SharedPreferences userShaedPreference = mBaseActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
				int mEntityID;
				String entityType;
				
				// The entity comes from entityList when it is set; otherwise searchEntityId is
				// parsed as an int. A non-numeric id throws NumberFormatException, which the
				// generic catch turns into an error alert.
				if (entityList != null) {
					mEntityID = entityList.get(0).getEntityID();
					entityType = entityList.get(0).getEntityType();
				} else {
					mEntityID = Integer.parseInt(searchEntityId);
					entityType = searchEntityType;
				}
				String userType = LoginServices.getUserType(mBaseActivity);
				int userId = LoginServices.getUserId(mBaseActivity);
				
				
				// remarks holds the text read when OK was tapped, so the value sent is fixed at
				// that moment.
				return oEprsServiceHelper.InsertNoSaleReason(1,
						userType,
						userId,
						entityType,
						mEntityID,
						notSaleList.get(selectedPos).getId(),
						remarks);
				
				
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else {
				// A null or empty result without an error shows no alert; only the spinner is
				// hidden.
				if (result != null && result.length() > 0) {
					Log.d("Result", result);
					mBaseActivity.showAlert("Successfully Submitted Reason");
					
					int entityID;
					if (entityList != null) {
						entityID = entityList.get(0).getEntityID();
					} else {
						entityID = Integer.parseInt(searchEntityId);
					}
					
				}
			}
			// Runs after every branch, so the progress bar never stays visible after the task
			// ends.
			loadProgressBar.setVisibility(View.GONE);
		}
	}
	
}

/*
 * Shows a summary of a virtual pack chosen on earlier screens and lets the user save it. The pack,
 * its add-on details and the customer and offer data all arrive in the fragment arguments. When
 * the view is first built, initControl lists the pack and add-on names, then starts
 * SelectedAlacarteTotalAmountDataTask, which asks the server for the add-on total and adds it to
 * the pack price. Pressing Continue starts SaveVirtualPackDataTask with the same VirtualPack
 * object. The saved price therefore includes the server total only if the first task finished
 * before the click. Both tasks show loadProgressBarBox while they run and report errors through
 * the activity's alerts.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AdvPackageInfo;
import in.evrolor.model.CommonResponse;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.VirtualPack;
import in.evrolor.model.VirtualPackDetail;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentSelectedVirtualPack extends Fragment
{
	private View mView;
	private BaseDashboardActivity mBaseActivity;
	private LinearLayout mLinearLayout;
	
	ArrayList<OfferPackageDetail> selectedPackList=null;
	String alacarteList="";
	
	private Button btnContiue=null;
	
	private int schemeID;
	private int langZoneID;
	private String  selectedEntAlacartePackList="";
	private String selectedPaidAlacartePackList ="";
	private String selectedRgnAddOnPackList="";
	
	
	private GeoLocation geoLocation=null;
	private GDInstallation mGdInstallation=null;

	private String selectedRgnAddOnWithEntPackList="";
	private String excludeListhdregionalstr;
	private String hdregionalstr_compulsory;
	private String hdregionalstr_optional;
	private String sdregionalstr;
	
	private int countEntPack=0;
	private int countPaidAlacartePack=0;
	
	private Bundle mBundle=null;
	private String alacarteAddons = "";
	private int swapFlag=0;
	private ArrayList<OfferPackageDetail> selectedRgnlPack=null;
	private ArrayList<OfferPackageDetail> SelectedSdPack=null;
	private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Cumpulsory=null;
	private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Optional=null;
	 private float schemePrice=0f;
	private ArrayList<OfferPackageDetail> selectedAddOnChannelList=null;
	 private TextView lblNewPackInfo;
	 private String taxMessage;
	 private int isTAXDisplayFlag;
	 
	private String offerName;
	 /**
	  * Made visible by each task in onPreExecute and hidden again in its onPostExecute, whether
	  * the request failed or not.
	  */
	 private LinearLayout loadProgressBarBox;
	
	 
	 private AlertDialog dialog;
	 private ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetails=null;
	 private  String ticketNoResult="";
	 /**
	  * Running total of the optional add-on channel prices, built while the list rows are added in
	  * initControl.
	  */
	 private int pbcSeletedAmount=0;
	    private Button btnCancel;
	    
	    private String OfferPackageName = "";
	    private String VirtualPackName = "";
	    private TextView txtPackage;
	    private TextView txtVirtualPackName;
	    
	    /**
	     * Read from the arguments in initControl. mVirtualPack is read by both tasks, and the
	     * total task writes its price.
	     */
	    private ArrayList<VirtualPackDetail> mVirtualPackDetailArrayList = null;
	    private VirtualPack mVirtualPack = null;
	    private AdvPackageInfo mAdvPackageInfo = null;
	    
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The host activity must be a BaseDashboardActivity, or this cast throws
		// ClassCastException; every dialog, toolbar and network check goes through it.
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}
	
	@Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		
		// The view is inflated and initControl runs only while mView is null. When the fragment
		// comes back from the back stack, the cached view is returned, so its rows are not added
		// again and the total request is not repeated.
		if(mView == null)
		{
			mView= inflater.inflate(R.layout.fragment_selected_virtual_pack, container, false);
			
			mLinearLayout = (LinearLayout) mView.findViewById(R.id.mLinearLayout);
			
			btnContiue = (Button) mView.findViewById(R.id.btnContinue);
			txtVirtualPackName   = (TextView) mView.findViewById(R.id.txtVirtualPackName);
			txtPackage   = (TextView) mView.findViewById(R.id.txtPackage);
			 btnCancel=(Button)mView.findViewById(R.id.btnCancel);
			 
			 loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
			
			initControl();
			
		}
		
		return mView;
	}
	
	@Override
	public void onResume()
	{
		// The toolbar title is set on every resume, not only at creation, so it returns whenever
		// this fragment comes back to the front.
		super.onResume();
		mBaseActivity.setToolbarContent(mBaseActivity.getResources().getString(
				R.string.virtual_pack_title));
	}
	
	private void initControl() {
		// Each argument missing from the bundle ends up null, or 0 for int reads, or "" where a
		// default string is given. If the bundle itself is null, every field keeps its initial
		// value.
		mBundle=getArguments();
		if (mBundle != null) {
			alacarteAddons = mBundle.getString("alacarteAddons");
			geoLocation = (GeoLocation) mBundle.getSerializable("GEOLOCATION");
			mGdInstallation= (GDInstallation) mBundle.getSerializable("CUSTOMER_INFO");
			selectedRgnlPack = (ArrayList<OfferPackageDetail>) mBundle.getSerializable("SelectedPack");
			SelectedSdPack=(ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedSDRegionalPack");
			selectedHDRgnlPackList_Cumpulsory =(ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory");
			selectedHDRgnlPackList_Optional =(ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedHDRgnlPackList_Optional");
			selectedAddOnChannelList=(ArrayList<OfferPackageDetail>)mBundle.getSerializable("selectedRgnlPackChannelList_Optional");
			 schemeID = mBundle.getInt("subscriberSchemeID",0);
			langZoneID = mBundle.getInt("langZoneID",0);
			
			selectedRgnAddOnPackList = mBundle.getString("RgnlAddOnPackList");
			selectedEntAlacartePackList = mBundle.getString("EntAlacartePackList");
			selectedRgnAddOnWithEntPackList = mBundle.getString("RgnAddOnWithEntPackList");
			excludeListhdregionalstr = mBundle.getString("excludeListhdregionalstr");
			countEntPack = mBundle.getInt("countEntPack",0);
			swapFlag =mBundle.getInt("Flag", 0);
			taxMessage=mBundle.getString("taxMessage","");
			offerName = mBundle.getString("offerName","");
			isTAXDisplayFlag = mBundle.getInt("isTAXDisplayFlag",0);
			OfferPackageName = mBundle.getString("OfferPackageName","");
			VirtualPackName = mBundle.getString("VirtualPackName","");
			mVirtualPackDetailArrayList = (ArrayList<VirtualPackDetail>)mBundle.getSerializable("virtualPackDetailArrayList");
			mVirtualPack = (VirtualPack)mBundle.getSerializable("VirtualPack");
			mAdvPackageInfo = (AdvPackageInfo)mBundle.getSerializable("AdvPackageInfo");
			
		}
	 
	// An exception anywhere in this block skips the rest of it, including the Continue listener,
	// but the total request after the block still runs.
	try {
		txtVirtualPackName.setText(VirtualPackName);
		txtPackage.setText(OfferPackageName);
		 
		 InstrumentationCallbacks.setOnClickListenerCalled(btnCancel,new View.OnClickListener() {
   			 
	    			 @Override
	    			 public void onClick(View v) {
	    			    
	    				 // Cancel just pops this fragment off the back stack; nothing is saved or
	    				 // sent.
	    				 mBaseActivity.getSupportFragmentManager().popBackStack();
	    			 }
	    		 });
		 
			// The heading row is added only when there is at least one add-on detail, followed by
			// one row per add-on name in list order.
			if(mVirtualPackDetailArrayList != null && mVirtualPackDetailArrayList.size() >0){
				
				TextView textViewselectedChaneels=new TextView(mBaseActivity);
				textViewselectedChaneels.setPadding(25, 25, 25,25);
				textViewselectedChaneels.setTextSize(16);
				textViewselectedChaneels.setText("Selected Add-On List:");
				textViewselectedChaneels.setTextColor(Color.parseColor("#ffffff"));
				textViewselectedChaneels.setBackgroundColor(Color.parseColor("#EF4623"));
				mLinearLayout.addView(textViewselectedChaneels);
				
				 int mCount = mVirtualPackDetailArrayList.size();
				 TextView [] loutStateArray = new TextView[mCount];
				 
				 for (int i=0; i<mCount; i++) {
				     
					 String channelID = mVirtualPackDetailArrayList.get(i).getAddOnName();
					 TextView tvState= new TextView(mBaseActivity);
					 
					 tvState.setText(channelID);
					 tvState.setTextSize(14);
					 tvState.setPadding(25, 3, 3, 3);
					 tvState.setTextColor(Color.parseColor("#000000"));
					 mLinearLayout.addView(tvState);
				 }
			}
			
			if(SelectedSdPack != null)
			{
				
				// Only the first SD regional pack is shown, whatever the list size. Its heading is
				// added only when the regional pack list is present and empty; if that list is
				// null, the pack row appears without a heading.
				if(SelectedSdPack.size()>0)
				{
				if(selectedRgnlPack != null)
				{
					if(selectedRgnlPack.size()==0)
					{
					
					TextView textViewselectedChaneels=new TextView(mBaseActivity);
					textViewselectedChaneels.setPadding(25, 25, 25,25);
					textViewselectedChaneels.setTextSize(16);
					textViewselectedChaneels.setText("Selected Add-On List:");
					textViewselectedChaneels.setTextColor(Color.parseColor("#ffffff"));
					textViewselectedChaneels.setBackgroundColor(Color.parseColor("#EF4623"));
					mLinearLayout.addView(textViewselectedChaneels);
					}
				}
				
				
				
					
					
					TextView tvState= new TextView(mBaseActivity);
					
					tvState.setText(""+SelectedSdPack.get(0).getOfferPackageName());
					tvState.setTextSize(14);
					tvState.setPadding(25, 3, 3, 3);
					tvState.setTextColor(Color.parseColor("#000000"));
					mLinearLayout.addView(tvState);
					
					
				
				}
			}
			
			if (selectedAddOnChannelList != null) 
			{
				
				int mCount = selectedAddOnChannelList.size();
				
				// Each optional channel adds a row and its price to pbcSeletedAmount.
				if(selectedAddOnChannelList.size() > 0){
					
					TextView textViewselectedChaneels=new TextView(mBaseActivity);
					textViewselectedChaneels.setPadding(25, 25, 25,25);
					textViewselectedChaneels.setTextSize(16);
					textViewselectedChaneels.setText(""+mBaseActivity.getResources().getString(R.string.add_on_channel_heading));
					textViewselectedChaneels.setTextColor(Color.parseColor("#ffffff"));
					textViewselectedChaneels.setBackgroundColor(Color.parseColor("#EF4623"));
					mLinearLayout.addView(textViewselectedChaneels);
					
					
					 for (int i=0; i<mCount; i++) {
						    
						 // Each price is cast to int before it is summed, so fractions are dropped
						 // per item: prices 49.5 and 30.9 give 49 + 30 = 79, not 80.
						 pbcSeletedAmount=pbcSeletedAmount+(int)selectedAddOnChannelList.get(i).getPrice();
						 String channelID = selectedAddOnChannelList.get(i).getOfferPackageName();
						 TextView tvState= new TextView(mBaseActivity);
						 tvState.setText(channelID);
						 tvState.setTextSize(14);
						 tvState.setPadding(25, 3, 3, 3);
						 tvState.setTextColor(Color.parseColor("#000000"));
						 mLinearLayout.addView(tvState);
					}
					
				}
			}
			
			
			InstrumentationCallbacks.setOnClickListenerCalled(btnContiue,new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
					// Continue is blocked only when the details list holds exactly one entry of
					// type "BP", compared without regard to case. A list of [BP] shows the alert,
					// [BP, other] goes on to save, and a null or empty list also goes on to save.
					boolean isBoxtypeOnly = false;
					if(mVirtualPackDetailArrayList != null && mVirtualPackDetailArrayList.size() == 1){
					
						if(mVirtualPackDetailArrayList.get(0).getType().equalsIgnoreCase("BP")){
							
							isBoxtypeOnly = true;
						}
					}
					
					
					
					if(isBoxtypeOnly){
						
						
						mBaseActivity.showAlert("Please select Add-Ons.");
					}else{
						
						// The network check comes before the task is created, so with no
						// connection nothing is sent and the progress box never appears.
						if(mBaseActivity.checkInternet()){

							new SaveVirtualPackDataTask(mVirtualPack,mVirtualPackDetailArrayList).execute();
						}else{
							
							mBaseActivity.showAlert(getString(R.string.no_internet));
						}
					}
					
					
				}
			});
			
	} catch (Exception e) {
		}
	
		
		// Each VirtualPackDetail is copied into the request model the total service takes. Its
		// add-on name, package code, selected price and type are mapped across, and package type
		// and à la carte type are left blank. The list stays null when there are no details.
		ArrayList<InstSelectedAlacartePackDetails> InstSelectedAlacartePackDetailsList = null;
		if(mVirtualPackDetailArrayList != null && mVirtualPackDetailArrayList.size() > 0){
			
			InstSelectedAlacartePackDetailsList = new ArrayList<InstSelectedAlacartePackDetails>();
			if(InstSelectedAlacartePackDetailsList.size()> 0){
				
				InstSelectedAlacartePackDetailsList.clear();
			}
			
			for(int i=0;i<mVirtualPackDetailArrayList.size();i++){
				
				InstSelectedAlacartePackDetails mInstSelectedAlacartePackDetails = new InstSelectedAlacartePackDetails();
				mInstSelectedAlacartePackDetails.setOfferPackageName(mVirtualPackDetailArrayList.get(i).getAddOnName());
				mInstSelectedAlacartePackDetails.setSwPackageCodeZT(mVirtualPackDetailArrayList.get(i).getPackageCode());
				mInstSelectedAlacartePackDetails.setPrice(mVirtualPackDetailArrayList.get(i).getSelectedAddOnPrice());
				mInstSelectedAlacartePackDetails.setPackageType("");
				mInstSelectedAlacartePackDetails.setAlaCarteType("");
				mInstSelectedAlacartePackDetails.setAddOnType(mVirtualPackDetailArrayList.get(i).getType());
				InstSelectedAlacartePackDetailsList.add(mInstSelectedAlacartePackDetails);
				
			}
			
		}
		// Runs once per inflated view, right after the summary is built. The regional channel
		// argument is passed as null.
		new SelectedAlacarteTotalAmountDataTask(alacarteAddons, null, InstSelectedAlacartePackDetailsList).execute();
	
	}
		
	@Override
	public void onDetach() {
		super.onDetach();
	}
	
	
	/**
	 * Fetches the total price of the selected add-ons from RechargeService and adds it to
	 * mVirtualPack's price once it returns on the UI thread.
	 */
	class SelectedAlacarteTotalAmountDataTask extends  AsyncTask<String, Void, String> 
	{
		private boolean isError = false;
		private String errorStr;
		private String selectedAddOnStr="";
		private ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel=null;
		private ArrayList<InstSelectedAlacartePackDetails> mVirtualPackDetailArrayLst =null;
		
		SelectedAlacarteTotalAmountDataTask(String alacarteAddons,ArrayList<OfferPackageDetail> selectedoptionalRegionalPackAllChannel,ArrayList<InstSelectedAlacartePackDetails> mVirtualPackDetailArrayLst) 
		{
			this.selectedAddOnStr = alacarteAddons;
			this.selectedoptionalRegionalPackAllChannel=selectedoptionalRegionalPackAllChannel;
			this.mVirtualPackDetailArrayLst=mVirtualPackDetailArrayLst;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		/**
		 * Runs off the UI thread. It reads scheme, zone and state from mVirtualPack, offer ids
		 * from mAdvPackageInfo, and box type, pin code, offer code and parent add-on list from
		 * mGdInstallation. It sends the fragment's alacarteAddons field, which holds the same
		 * string given to the constructor. Any exception sets isError with its message, and null
		 * is returned.
		 */
		@Override
		protected String doInBackground(String... arg0) 
		{
			RechargeService mService = new RechargeService();
			try 
			{
				return mService.getSelectedAlacarteTotalAmount(LoginServices.getUserId(mBaseActivity),
															   0,
															   mVirtualPack.getSchemeID(),
															   mVirtualPack.getZoneID(), 
															   mVirtualPack.getStateID(), 
															   mAdvPackageInfo.getOfferPackageId(),
															   0, 
															   "6", 
															   alacarteAddons,
															   mVirtualPackDetailArrayLst,
															   mGdInstallation.getBoxType(),
															   mAdvPackageInfo.getOfferId(),
															   mGdInstallation.getPinCode(),
															   1,"1",0,mGdInstallation.getOfferCode(),mGdInstallation.getmAddOnParentList());
			} 
			catch (CustomException e) 
			{
				isError = true;
				errorStr = e.getMessage();
			}
			catch (Exception e) 
			{
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			loadProgressBarBox.setVisibility(View.GONE);
			// An error alerts with the stored message and leaves the pack price unchanged.
			if(isError)
			{
				mBaseActivity.showAlert(errorStr);
			}else
			{
				try {
					
					if(result != null){
						
						// A null or blank result leaves the price untouched.
						if(!result.trim().equalsIgnoreCase("" ))
						{
							double addedAmount = 0;

							try
							{
							    addedAmount = Double.parseDouble(result);
							}
							catch (NumberFormatException nfe)
							{
								// A result that is not a number, such as "N/A", counts as 0, so
								// the price stays the same.
								addedAmount = 0;
							}
														
							// The full server total is added to the pack price. For example, a
							// result of "249.75" on a pack priced 199.9 gives 449.65.
							mVirtualPack.setPackPrice(mVirtualPack.getPackPrice() + addedAmount);
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

	}
	
	/**
	 * Sends the virtual pack and its add-on details to InstallationRequest.saveVirtualPack. It
	 * reports a success message with the returned reference, or an alert on failure.
	 */
	class SaveVirtualPackDataTask extends  AsyncTask<String, Void, CommonResponse> 
	{
		private boolean isError = false;
		private String errorStr;
		private LinearLayout layoutPaymentBox;
		private ArrayList<VirtualPackDetail> mVirtualPackDetailsList;
		private VirtualPack mVirtualPack;
		
		/**
		 * Keeps the references it is given, so a later change to the pack's price through the
		 * fragment field is the same object that gets sent.
		 */
		SaveVirtualPackDataTask(VirtualPack mVirtualPack,final ArrayList<VirtualPackDetail> mVirtualPackDetailsList) {
			this.mVirtualPack = mVirtualPack;
			this.mVirtualPackDetailsList = mVirtualPackDetailsList;
		}

		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected CommonResponse doInBackground(String... arg0) 
		{
			InstallationRequest mInstallationRequest = new InstallationRequest();
			CommonResponse mCommonResponse = null;
			try 
			{
				// A thrown exception marks the task as failed. A null response without an
				// exception is not marked as an error here; onPostExecute treats it as an unsaved
				// request.
				mCommonResponse = mInstallationRequest.saveVirtualPack(this.mVirtualPack,mVirtualPackDetailsList);
			} 
			catch (CustomException e) 
			{
				isError = true;
				errorStr = e.getMessage();
			}
			catch (Exception e) 
			{
				isError = true;
				errorStr = e.getMessage();
			}
			return mCommonResponse;
		}

		@Override
		protected void onPostExecute(CommonResponse mCommonResponse) {
			loadProgressBarBox.setVisibility(View.GONE);
			if(isError)
			{
				mBaseActivity.showAlert(errorStr);
			}else
			{
				// Success is judged only by a non-null response; its contents are not checked.
				if(mCommonResponse != null)
				{
					// The response's error-message field is what is shown as the reference id. The
					// activity's finishing alert replaces the plain alert used on the other paths.
					mBaseActivity.showAlertFragmentFinish("Virtual Pack Successfully Created. Reference Id is "+mCommonResponse.getErrorMsg()+".");
				}else
				{
					mBaseActivity.showAlert("Installation request has not saved.Please try again.");
				}
			}

		}

	}
}

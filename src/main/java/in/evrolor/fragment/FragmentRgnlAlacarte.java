/*
 * Shows the regional add-on pack step of an installation flow and passes the user's choices on to
 * the next step. onCreate reads the customer, location, earlier pack selections and scheme
 * settings from the fragment arguments. initControl then starts RegionalAlacarteListDataTask,
 * which fetches candidate packs off the main thread, and populateChannels filters them into the
 * list adapter. On Continue, the click handler reads the adapter's selection, runs a chain of
 * scheme-specific rules and may show a pack's display text before goForNextActivity forwards
 * everything to FragmentPopularHdAlacarte. The fields are shared by the lifecycle callbacks, the
 * task and the click handlers, so onCreate must fill them before onCreateView and the handlers
 * read mGdInstallation.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstRegionalChannelAdapter;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.Arrays;

public class FragmentRgnlAlacarte extends Fragment{	
	private BaseDashboardActivity mBaseActivity;
	private View mView;		
	/**
	 * Kept so onDestroy can cancel the fetch; it stays null when initControl finds no connection
	 * and never creates the task.
	 */
	private RegionalAlacarteListDataTask mRegionalAlacarteListDataTask=null;
	
	/**
	 * countEntPack comes from the arguments, while countRgnlPack is parsed from the adapter's
	 * selection on each Continue click.
	 */
	private int  schemeID = 0,countEntPack=0,countRgnlPack = 0;
	/**
	 * The list strings hold comma-separated pack ids; selectedRgnAddOnWithEntPackList is rebuilt
	 * on each Continue from the regional and entertainment lists.
	 */
	private String offerName,excludeAlacarteID = "",selectedEntAlacartePackList = "",selectedRgnAddOnWithEntPackList = "",
			selectedRgnAddOnPackList= "";
	private GeoLocation geoLocation = null;
	private GDInstallation mGdInstallation=null;
	private int langZoneID,swapFlag=0;
	private ArrayList<OfferPackageDetail> regionalAlacarteList=null;
	/**
	 * Filled only when the free regional pack string contains a "|"; its first element becomes
	 * excludeAlacarteID.
	 */
	private String[] excludeAlacarteIDArray;
	private ArrayList<OfferPackageDetail> SelectedSdPack=null;	
	private ArrayList<OfferPackageDetail> selectedHDRgnlPackList_Cumpulsory=null,
			selectedHDRgnlPackList_Optional=null,selectedEntPack=null;
	
	private ArrayList<OfferPackageDetail> selectedRgnlPackList = null;
	/** widget helpers */
	private LinearLayout loadProgressBarBox,layoutTax;
	private ListView channelBlock;
	private Button btnContinue;
	private  TextView lblNewPackInfo,txtTaxLabel;
	private Bundle mBundle;
		
	
	
	/**
	 * excludeListhdregionalstr is the exclusion list sent with the fetch; when it arrives empty,
	 * initControl builds it from the ids in SelectedSdPack.
	 */
	private String taxMessage = "",excludeListhdregionalstr="";
	private int  isTAXDisplayFlag =0 ;
	   /**Variable for Bind Free MAP*/
	 private IsBindFreeMAP mIsBindFreeMAP=null;
	 private ArrayList<OfferPackageDetail> selectedFreeMeraApnaObjectList = null;
		   
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments are expected to carry CUSTOMER_INFO, because onCreateView and the click
		// handler call methods on mGdInstallation without a null check.
		mBundle=getArguments();
		if(mBundle!=null)
		{
			geoLocation = (GeoLocation)mBundle.getSerializable("GEOLOCATION");
			mGdInstallation=(GDInstallation)mBundle.getSerializable("CUSTOMER_INFO");
			selectedEntPack=(ArrayList<OfferPackageDetail>)mBundle.getSerializable("SelectedPack");
			SelectedSdPack=(ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedSDRegionalPack");            
			selectedHDRgnlPackList_Cumpulsory=(ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Cumpulsory"); 
			selectedHDRgnlPackList_Optional=(ArrayList<OfferPackageDetail>) mBundle.getSerializable("selectedHDRgnlPackList_Optional");						
			schemeID = mBundle.getInt("subscriberSchemeID",0);
			langZoneID = mBundle.getInt("langZoneID",0);
			countEntPack = mBundle.getInt("countEntPack",0);
			selectedEntAlacartePackList = mBundle.getString("EntAlacartePackList");		
			swapFlag=mBundle.getInt("Flag",0);
			taxMessage=mBundle.getString("taxMessage","");
			offerName=mBundle.getString("offerName","");	
			excludeListhdregionalstr=mBundle.getString("excludeListhdregionalstr","");
			isTAXDisplayFlag =mBundle.getInt("isTAXDisplayFlag",0);
			mIsBindFreeMAP=(IsBindFreeMAP)mBundle.getSerializable("IsBindFreeMAP");
			selectedFreeMeraApnaObjectList=(ArrayList<OfferPackageDetail>)mBundle.getSerializable("SelectedFreeMeraApnaObjectList");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached, so when the fragment comes back from the back stack the old
		// view is returned and initControl does not run again or refetch.
		if(mView == null){
			mView = inflater.inflate(R.layout.fragment_recharge_rgnl_add_alacarte, container, false);
			
			channelBlock=(ListView)mView.findViewById(R.id.channelBlock);			
			loadProgressBarBox=(LinearLayout)mView.findViewById(R.id.loadProgressBarBox);	
			lblNewPackInfo=(TextView)mView.findViewById(R.id.lblNewPackInfo);	
			btnContinue=(Button)mView.findViewById(R.id.btnContinue);	
			layoutTax= (LinearLayout)mView.findViewById(R.id.layoutTax);
			txtTaxLabel= (TextView)mView.findViewById(R.id.txtTaxLabel);
			
			// With a free regional pack string of the form "id|name", the heading names that pack
			// and asks for one fewer: a required count of 2 with "123|X" gives "(X is part of
			// pack_change, additional 1 regional pack_change is required)".
			if(mGdInstallation.getReqRegionalCount()>0)
			{                                 
				String RegionalStrHeading="";
				// When schemeID is 590, neither branch sets the label, so it keeps the text from
				// the layout.
				if( schemeID != 590 && mGdInstallation.getFreeRegionalPack().trim().equalsIgnoreCase("") && mGdInstallation.getReqRegionalCount() != 0){			
					RegionalStrHeading = "("+ mGdInstallation.getReqRegionalCount() +" Regional Add-On Pack is required.)";		
					lblNewPackInfo.setText("Select the Regional Add-On Pack(s)"+RegionalStrHeading);
					}
						else if( schemeID != 590 && !mGdInstallation.getFreeRegionalPack().trim().equalsIgnoreCase("") ){
							try {
								if(mGdInstallation.getFreeRegionalPack().contains("|")){
									// The pipe is escaped because split takes a regular
									// expression.
									excludeAlacarteIDArray = mGdInstallation.getFreeRegionalPack().trim().split("\\|");
									excludeAlacarteID = excludeAlacarteIDArray[0];
								}
								if(mGdInstallation.getReqRegionalCount()-1==0){
									RegionalStrHeading = "("+mGdInstallation.getFreeRegionalPack().trim().split("\\|")[1]+" is part of pack_change.";
								}else {
									RegionalStrHeading = "("+mGdInstallation.getFreeRegionalPack().trim().split("\\|")[1]+" is part of pack_change, additional "+(mGdInstallation.getReqRegionalCount()-1)+" regional pack_change is required)";
								}
								
								
							} catch (Exception e) {
								e.printStackTrace();
							}
						lblNewPackInfo.setText("Select the Regional Add-On Pack(s)"+RegionalStrHeading);
						}			
			}else{
				lblNewPackInfo.setText("Select the Regional Add-On Pack(s)");
			}
		
			initControl();
		}

		return mView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The hosting activity must be a BaseDashboardActivity, or this cast throws
		// ClassCastException.
		mBaseActivity = (BaseDashboardActivity)getActivity();		
	}

	@Override
	public void onResume(){
		super.onResume();
		// The toolbar title is reset on every resume, including a return from the next step.
		mBaseActivity.setToolbarContent("Regional Add-On Channels");		
	}

	private void initControl()
	{		
		// InstrumentationCallbacks registers the listener through the instrumentation library so
		// the click is recorded; the listener itself still runs normally.
		InstrumentationCallbacks.setOnClickListenerCalled(btnContinue, new View.OnClickListener() {				
			@Override
			public void onClick(View v) {	
				
				boolean checkNextScreenFlag = false;	
				
				
				// count ends up as the index of the "RP" section in the allow-selection list. It
				// stays 0 when no section matches, so the free-count checks below then read the
				// first section; the max and min checks test the section name again.
				int count=0;
				
				if(mGdInstallation.getAllowPackSelectionList()!=null && mGdInstallation.getAllowPackSelectionList().size()>0 )
				{
					for(int i=0;i<mGdInstallation.getAllowPackSelectionList().size();i++)
					{
						if(mGdInstallation.getAllowPackSelectionList().get(i).getSectionName().equalsIgnoreCase("RP"))
						{
							count=i;
							break;
						}
					}
					
				}
				
				// The adapter returns a two-element array, with the id list at index 0 and the
				// count as a string at index 1. When no adapter exists yet, countRgnlPack and
				// selectedRgnAddOnPackList keep their earlier values.
				if(channelAdapter!=null)
				{
					String[] tempRegionalArray=channelAdapter.getSelectedChannelList();
					
					countRgnlPack = Integer.parseInt(tempRegionalArray[1]);
					selectedRgnAddOnPackList = tempRegionalArray[0];
				}
					
				
				// Reset so that a list from an earlier click is not reused when there is no
				// adapter.
				selectedRgnlPackList=null;
				
				if(channelAdapter!=null)
					selectedRgnlPackList = channelAdapter.getSelectPackList();
					
				// Set only for the two offer codes below; the last rule in the chain reads it.
				boolean popularPack28277=false;
				
				double entertaimentTotal=getEntertaimentTotalAmnt();
				double rgnTotalAmnt=getRegionalTotalAmnt(selectedRgnlPackList);				
				
				/** for these offers, check whether pack 28277 is among the selected regional packs **/
				if((mGdInstallation.getOfferCode().equalsIgnoreCase("SPTRS1808071551") ||mGdInstallation.getOfferCode().equalsIgnoreCase("SPTRI1808071629") ) && countRgnlPack>0 && selectedRgnlPackList!=null && selectedRgnlPackList.size()>0)
				{					
					for(int i=0;i<selectedRgnlPackList.size();i++)
					{
						if(selectedRgnlPackList.get(i).getOfferPackageDetailId()==28277)
						{
							popularPack28277=true;
							break;
						}
					}
				}
				
				
				// The lists are joined only when the regional list ends in a comma, so the result
				// stays comma-separated: "11,12," plus "20,21" gives "11,12,20,21". Otherwise only
				// the entertainment list is forwarded.
				if (selectedRgnAddOnPackList.length() > 0 && selectedRgnAddOnPackList.endsWith(",")) {
					selectedRgnAddOnWithEntPackList = selectedRgnAddOnPackList + selectedEntAlacartePackList;
				} else
					selectedRgnAddOnWithEntPackList = selectedEntAlacartePackList;

				// Each rule is an else-if, so only the first failing rule's alert is shown and the
				// order matters. For example, scheme 609 with one regional pack hits the "at least
				// 2" rule before the Rs.150 one. This first rule asks scheme 531 for three
				// entertainment packs once any regional pack is chosen, unless swapFlag is set or
				// the selection is "0,".
				if (schemeID == 531 && countRgnlPack > 0 && countEntPack < 3 && swapFlag == 0 && !selectedRgnAddOnPackList.equalsIgnoreCase("0,")) {
					mBaseActivity.showAlert("Please go back and select at least three Entertainment Add-On Packs.");
				}
				
				else if(langZoneID!=11 && !Arrays.asList(Constant.newLDPodeArray).contains(schemeID) && mGdInstallation.getFreeRegionalPack().trim().equalsIgnoreCase("") 
						&& mGdInstallation.getReqRegionalCount()>0 && countRgnlPack != mGdInstallation.getReqRegionalCount()
						&& ( mGdInstallation.getAllowPackSelectionList() !=null && mGdInstallation.getAllowPackSelectionList().size() >0  && mGdInstallation.getAllowPackSelectionList().get(count).getFreeCount() ==0) 
						){
					mBaseActivity.showAlert("Selection of only "+mGdInstallation.getReqRegionalCount()+" Regional Add-On Pack(s) is required.");
				}else if(langZoneID!=11 && !Arrays.asList(Constant.newLDPodeArray).contains(schemeID) && !mGdInstallation.getFreeRegionalPack().trim().equalsIgnoreCase("") 
						&& (mGdInstallation.getReqRegionalCount()-1)>=0 && countRgnlPack != (mGdInstallation.getReqRegionalCount()-1)
						&& ( mGdInstallation.getAllowPackSelectionList() !=null && mGdInstallation.getAllowPackSelectionList().size() >0  && mGdInstallation.getAllowPackSelectionList().get(count).getFreeCount() ==0))
				{
					mBaseActivity.showAlert("Selection of only "+(mGdInstallation.getReqRegionalCount()-1)+" Regional Add-On Pack(s) is required.");
				}else if((schemeID==563 ||schemeID==564 ||schemeID ==567 ||schemeID ==568 ||schemeID ==586 ||schemeID ==587 ||schemeID ==588 ||schemeID ==589 ||schemeID ==601) &&
						(entertaimentTotal< 75) && Integer.parseInt(mGdInstallation.getConnectionType())!=29){
					mBaseActivity.showAlert("You must select min. Rs.75 of Entertainment Add-On Pack(s).");
					
				}else if((schemeID==565 ||schemeID==566 ||schemeID ==569 ||schemeID ==570 ||schemeID ==597 ||schemeID ==598 ||schemeID ==599 ||schemeID ==600) &&
						(entertaimentTotal + rgnTotalAmnt < 95) && Integer.parseInt(mGdInstallation.getConnectionType())!=29){
					mBaseActivity.showAlert("You must select min. Rs.95 of regional and Entertainment Add-On Pack(s).");
				}
				else if ((schemeID ==602) && entertaimentTotal< 50 && Integer.parseInt(mGdInstallation.getConnectionType())!=29) {
					mBaseActivity.showAlert("You must select min. Rs.50 of Entertainment Add-On Pack(s).");
				}
				else if((schemeID==603 ||schemeID ==605) && (rgnTotalAmnt < 100) && Integer.parseInt(mGdInstallation.getConnectionType())!=29){
					mBaseActivity.showAlert("You must select min. Rs.100 of Regional Add-On Pack(s).");
				}
				else if ((schemeID ==604 || schemeID ==610 ||schemeID ==612 ||schemeID ==614 || schemeID ==615) && (entertaimentTotal + rgnTotalAmnt< 125) && Integer.parseInt(mGdInstallation.getConnectionType())!=29)
				{
					mBaseActivity.showAlert("You must select min. Rs.125 of Entertainment/Regional Add-On Pack(s).");
				}
				else if ((schemeID ==608 || schemeID ==613 ||schemeID ==616) && (entertaimentTotal + rgnTotalAmnt< 100) && Integer.parseInt(mGdInstallation.getConnectionType())!=29)
				{
					mBaseActivity.showAlert("You must select min. Rs.100 of Entertainment/Regional Add-On Pack(s).");
				}
				else if ((schemeID ==611 || schemeID ==609) && (countRgnlPack < 2) &&Integer.parseInt(mGdInstallation.getConnectionType())!=29 )
				{
					mBaseActivity.showAlert("Need to select atleast 2 Regional Add-On Pack(s).");
				}				
				else if ((schemeID == 609) && (countRgnlPack >= 2) && (entertaimentTotal + rgnTotalAmnt< 150) && Integer.parseInt(mGdInstallation.getConnectionType())!=29)
				{
					mBaseActivity.showAlert("Need to select Entertainment / Regional Add-On Pack(s) worth Min. Rs.150.");
				}
				else if ((schemeID == 611) && (countRgnlPack >= 2) && (entertaimentTotal + rgnTotalAmnt< 175) && Integer.parseInt(mGdInstallation.getConnectionType())!=29)
				{
					mBaseActivity.showAlert("Need to select Entertainment / Regional Add-On Pack(s) worth Min. Rs.175.");
				}
				else if((schemeID ==507) && (rgnTotalAmnt < 50))
				{
					mBaseActivity.showAlert("Please select Regional Add-On Pack(s) of Rs. 50.");
					
				}
				else if(mGdInstallation.getAllowPackSelectionList() !=null && mGdInstallation.getAllowPackSelectionList().size() >0 && mGdInstallation.getAllowPackSelectionList().get(count).getSectionName().equalsIgnoreCase("RP") && mGdInstallation.getAllowPackSelectionList().get(count).getMaxCount() >0 && (countRgnlPack > mGdInstallation.getAllowPackSelectionList().get(count).getMaxCount()))
				{
					mBaseActivity.showAlert("You can not select more than "+mGdInstallation.getAllowPackSelectionList().get(count).getMaxCount()+" pack(s)");
				}
				else if(mGdInstallation.getAllowPackSelectionList() !=null && mGdInstallation.getAllowPackSelectionList().size() >0 && mGdInstallation.getAllowPackSelectionList().get(count).getSectionName().equalsIgnoreCase("RP") && mGdInstallation.getAllowPackSelectionList().get(count).getMinCount() >0 && (countRgnlPack < mGdInstallation.getAllowPackSelectionList().get(count).getMinCount()))
				{
					mBaseActivity.showAlert("Please select minimum "+mGdInstallation.getAllowPackSelectionList().get(count).getMinCount()+" pack(s)");
				}
				else if((mGdInstallation.getOfferCode().equalsIgnoreCase("SPTRS1808071551") ||mGdInstallation.getOfferCode().equalsIgnoreCase("SPTRI1808071629") ) && countRgnlPack > 0 && !popularPack28277)
				{
					mBaseActivity.showAlert("To avail regional add-on, choose Parmanandham add-on first . 2nd regional at Rs.1+tax /day, lock-in of 7 days");
				}
				else
					checkNextScreenFlag=true;
				
				if(checkNextScreenFlag)
				{
					String tempMsg="";
					boolean isPopUpFlag =false;
					
					/** creating Popup if it has display text **/
					
					
					if(regionalAlacarteList !=null && regionalAlacarteList.size() >0)
					{
						// The loop scans the whole loaded regional list and does not break, so
						// when several packs have display text, the last one's text is shown.
						for (int i = 0; i < regionalAlacarteList.size(); i++) {
						if(regionalAlacarteList.get(i).isAlaCarteExists() && !regionalAlacarteList.get(i).getDisplayText().trim().equalsIgnoreCase(""))
						{
							isPopUpFlag=true;
							tempMsg=regionalAlacarteList.get(i).getDisplayText();
						}
					}			
					}				
					
					if(isPopUpFlag)
					{
						// Ok proceeds with the selection; Cancel only dismisses the dialog and
						// leaves the user on this screen.
						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
						builder.setMessage(tempMsg)
						.setCancelable(true)							
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
						builder.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
							public void onClick(DialogInterface dialog, int id) {
								goForNextActivity(selectedRgnlPackList);
							}
						});
						AlertDialog alert = builder.create();
						try {
							// An exception from show() is only logged, so the user stays here
							// without moving on.
							alert.show();
						} catch (Exception e) {
							e.printStackTrace();
						}	
					}else
					{						
						goForNextActivity(selectedRgnlPackList);
					}
				}
					
					
				}
				
								
		});
		// Cancel pops the back stack, which returns to the previous step.
		InstrumentationCallbacks.setOnClickListenerCalled((Button) mView.findViewById(R.id.btnCancel), new View.OnClickListener() {				
			@Override
			public void onClick(View v) {						
				mBaseActivity.getSupportFragmentManager().popBackStack();				 
			}
		});		
		
		try {
			// This is a quick check on the main thread; doInBackground checks again with
			// hasInternetWithRetry.
			if(mBaseActivity.checkInternet())
			{
				// The list and Continue stay disabled until populateChannels re-enables them.
				// After a failed fetch or the "No Add-On Pack" alert, they remain disabled.
				mBaseActivity.enableDisableView(channelBlock, false);			
				mBaseActivity.enableDisableView(btnContinue, false);
				// The list is built only when none was passed in. With SD pack ids 5 and 6, it
				// becomes ",5,6", and with no free pack the request parameter is ",,5,6".
				if(excludeListhdregionalstr.length()==0){
					ArrayList<String> regionalPackList = new ArrayList<String>();
					if(SelectedSdPack!=null && SelectedSdPack.size()>0){
						for(int index = 0; index < SelectedSdPack.size(); index++){
							regionalPackList.add(""+SelectedSdPack.get(index).getOfferPackageDetailId());
						}
						String rgnlArray = TextUtils.join(",", regionalPackList);					
						excludeListhdregionalstr = excludeListhdregionalstr+","+rgnlArray;
					}
				}
				
				mRegionalAlacarteListDataTask = new RegionalAlacarteListDataTask();
				mRegionalAlacarteListDataTask.execute(""+excludeAlacarteID+","+excludeListhdregionalstr);
				loadProgressBarBox.setVisibility(View.VISIBLE);
			}else
			{
				mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
			}
			
			
			// The tax banner shows only when isTAXDisplayFlag is 1; otherwise it is hidden and its
			// text cleared.
			if(isTAXDisplayFlag==1)
			{
				layoutTax.setVisibility(View.VISIBLE);				
				txtTaxLabel.setText(""+taxMessage);
			}else
			{
				layoutTax.setVisibility(View.GONE);
				txtTaxLabel.setText("");
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	
	
	
	/**
	 * Builds a new list with the regional packs first and then the entertainment packs, leaving
	 * both inputs unchanged. A null or empty regional list yields only the entertainment packs,
	 * and the result goes out as "SelectedPack".
	 */
	private ArrayList<OfferPackageDetail> getselectedAllPackList(ArrayList<OfferPackageDetail> rgnlPackList){
		ArrayList<OfferPackageDetail> tempSelectedHDEntRgnlList = new ArrayList<OfferPackageDetail>();
		if(rgnlPackList!=null && rgnlPackList.size()>0){
			for(int index = 0; index < rgnlPackList.size(); index++){
				tempSelectedHDEntRgnlList.add(rgnlPackList.get(index));
			}
			
		}
		if(selectedEntPack!=null && selectedEntPack.size()>0){
			for(int index=0 ; index < selectedEntPack.size(); index++){
				tempSelectedHDEntRgnlList.add(selectedEntPack.get(index));
			}
		}
		return tempSelectedHDEntRgnlList;
	}
	
	
	/**
	 * Adds up getPrice over the entertainment packs from the arguments, giving 0 when there are
	 * none.
	 */
	private double getEntertaimentTotalAmnt()
	{
		double temp=0;
		if(selectedEntPack!=null && selectedEntPack.size()>0)
		{
			for(int i=0;i<selectedEntPack.size();i++)
				{
					temp=temp+selectedEntPack.get(i).getPrice();					
										
				}
		}
		return temp;
	}
	/**
	 * Adds up getPrice over the given regional packs; a null list, as happens when no adapter
	 * exists, gives 0.
	 */
	private double getRegionalTotalAmnt(ArrayList<OfferPackageDetail> regionalList)
	{
		double temp=0;
		if(regionalList!=null && regionalList.size()>0)
		{
			for(int i=0;i<regionalList.size();i++)
				temp=temp+regionalList.get(i).getPrice();
		}
		return temp;
	}
	
	/**
	 * Null until populateChannels receives at least one regional pack; the Continue handler checks
	 * for null before reading the selection.
	 */
	public  InstRegionalChannelAdapter channelAdapter;
	
	/** displaying regional channels **/	
	private void populateChannels(ArrayList<OfferPackageDetail> alacarteList){
		/* keep only regional (RP) packs whose AllowSDRegional value is 0 */
		ArrayList<OfferPackageDetail> tempList =new ArrayList<OfferPackageDetail>();
		for (int i = 0; i < alacarteList.size(); i++) {
			if(alacarteList.get(i).getAlaCarteType().trim().equalsIgnoreCase("RP") && !(alacarteList.get(i).getAlaCarteType().trim().equalsIgnoreCase("NP")) && !(alacarteList.get(i).getAlaCarteType().trim().equalsIgnoreCase("EP")) && alacarteList.get(i).getAllowSDRegional()==0)
			{
				tempList.add(alacarteList.get(i));
			}
		}
		// Replaced on each load with the filtered list, which the Continue handler scans for popup
		// text.
		regionalAlacarteList = new ArrayList<OfferPackageDetail>();
		regionalAlacarteList = tempList;
		
		
				
		try {
			// When no regional pack survives the filter, the fragment tagged
			// "FragmentRegionalAlacarte_TAG" is removed and popped, if found, and the flow moves
			// on with only the entertainment packs. The removal finds nothing unless this fragment
			// was added under that tag.
			if(tempList.size()==0)
			{
				 FragmentManager fm = getFragmentManager();
				 Fragment tempfrag=fm.findFragmentByTag("FragmentRegionalAlacarte_TAG");		   
				    if (tempfrag!=null) {
				    	fm.beginTransaction().remove(tempfrag).commit();
				    	fm.popBackStack();
						}
				selectedRgnAddOnWithEntPackList = selectedEntAlacartePackList;
				goForNextActivity(tempList);
				
			}else
			{
			
			// The adapter also receives the scheme and the virtual pack id, along with the
			// filtered packs.
			channelAdapter = new InstRegionalChannelAdapter(mBaseActivity, tempList,
					schemeID,mGdInstallation.getVirtualPackId());
			channelBlock.setAdapter(channelAdapter);	
			}
			
			// onPostExecute has already hidden the progress box; these run the fade-out and
			// fade-in animations.
			Animation anim=AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
			loadProgressBarBox.startAnimation(anim);	
			
			Animation anim1=AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);
			channelBlock.startAnimation(anim1);	
						
			
			// The list and Continue were disabled while loading. They are re-enabled here even
			// when the list came back empty.
			mBaseActivity.enableDisableView(channelBlock, true);
			mBaseActivity.enableDisableView(btnContinue, true);	
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	

	/**
	 * cancel(true) interrupts the worker thread, and AsyncTask then calls onCancelled instead of
	 * onPostExecute, so no UI update reaches a destroyed fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// the task is only created when the device was online
		if(mRegionalAlacarteListDataTask!=null)
			mRegionalAlacarteListDataTask.cancel(true);
	}
	
	/**
	 * The bundle repeats the keys that onCreate reads, plus the two new regional strings, so the
	 * next screen receives the whole wizard state. "SelectedPack" now holds the regional and
	 * entertainment packs together. replace plus addToBackStack lets Back return here, where the
	 * cached view is reused.
	 */
	protected void goForNextActivity(ArrayList<OfferPackageDetail> tempSelectedRgnlAlacartePackList){
		
		Bundle bundle = new Bundle();		
		bundle.putInt("subscriberSchemeID", schemeID);
		bundle.putInt("langZoneID", langZoneID);
		bundle.putString("RgnlAddOnPackList", selectedRgnAddOnPackList);
		bundle.putString("EntAlacartePackList", selectedEntAlacartePackList);
		bundle.putString("RgnAddOnWithEntPackList", selectedRgnAddOnWithEntPackList);
		bundle.putString("excludeListhdregionalstr", excludeListhdregionalstr);
		bundle.putInt("countEntPack", countEntPack);
		bundle.putInt("Flag", swapFlag);
		bundle.putSerializable("GEOLOCATION", geoLocation);	
		bundle.putSerializable("CUSTOMER_INFO", mGdInstallation);
		bundle.putSerializable("SelectedPack", getselectedAllPackList(tempSelectedRgnlAlacartePackList));
		bundle.putSerializable("selectedSDRegionalPack", SelectedSdPack);
		bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory",selectedHDRgnlPackList_Cumpulsory);						
		bundle.putSerializable("selectedHDRgnlPackList_Optional",selectedHDRgnlPackList_Optional);
		
		bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
		bundle.putString("taxMessage", taxMessage);						
		bundle.putString("offerName", offerName);								
		bundle.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
		bundle.putSerializable("SelectedFreeMeraApnaObjectList", selectedFreeMeraApnaObjectList);
		
		
		FragmentPopularHdAlacarte mFragmentPopularHdAlacarte=new FragmentPopularHdAlacarte();
		FragmentManager fm = getFragmentManager();
		mFragmentPopularHdAlacarte.setArguments(bundle);
		FragmentTransaction ft=fm.beginTransaction();
		ft.replace(R.id.container_place_holder,mFragmentPopularHdAlacarte, "FragmentPopularHdAlacarte");
		ft.addToBackStack("FragmentPopularHdAlacarte");		
		ft.commit();
		// The activity's transition animations are requested after the fragment transaction is
		// committed.
		mBaseActivity.overridePendingTransition(in.evrolor.library.R.anim.nav_anim_next, in.evrolor.library.R.anim.nav_anim_exit);		
}
	
	/**
	 * param[0] is the exclusion list. The task records failures in isError and errorStr instead of
	 * throwing, and onPostExecute reads them on the main thread.
	 */
	class RegionalAlacarteListDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>> {
		private boolean isError = false;
		private String errorStr;
		@Override	
		protected ArrayList<OfferPackageDetail> doInBackground(String... param)
		{
			InstallationRequest mInstallationRequest = new InstallationRequest();
			new RechargeService();
			// The retrying connection check runs on the worker thread, so it does not block the
			// screen.
			if(mBaseActivity.hasInternetWithRetry()){
				
				try {
					String excludePackList = param[0];
					// schemes 719 and 749 always exclude pack 25902
					int schemeCode = mGdInstallation.getSchemeCode();
					// For schemes 719 and 749, pack 25902 is appended when it is not already in
					// the list: ",5" becomes ",5,25902".
					if(schemeCode == 719 || schemeCode == 749){
								if(!excludePackList.contains("25902")){
									excludePackList = excludePackList + ",25902";
								}
					}
					
					// isHDRequest is 1 when the box type is "HD" in any letter case, and 0
					// otherwise.
					int isHDRequest = mGdInstallation.getBoxType().equalsIgnoreCase("HD")?1:0;
					
					int schemePackID=0;
					int isSchemePackID=0;
					
					// A positive virtual pack id is sent with isSchemePackID set to 1; otherwise
					// both are sent as 0.
					if(mGdInstallation.getVirtualPackId()>0)
					{
						schemePackID=mGdInstallation.getVirtualPackId();
						isSchemePackID=1;
					}
					
					
					
					ArrayList<OfferPackageDetail> tempAlacarte=new ArrayList<OfferPackageDetail>();					
					
					// The first request is used unless all three hold: the scheme code is in the
					// listed set, the connection type is 29 and the parent type is "V". In that
					// case, a matching parent hardware type and box type selects the
					// renewal-matrix request, and any other case uses the VC-number request. That
					// last request sends the raw param[0], so the 25902 addition does not reach
					// it.
					if(!(schemeCode==531 ||schemeCode ==555 ||schemeCode==507 ||schemeCode ==586 || schemeCode==587 ||schemeCode==588||schemeCode==589||schemeCode==590||schemeCode==597|| schemeCode==598 ||schemeCode==599 ||schemeCode==600||
						  schemeCode==601||schemeCode==602||schemeCode==603||schemeCode==604||schemeCode==605 ) || (Integer.parseInt(mGdInstallation.getConnectionType())!=29 || !mGdInstallation.getParentType().equalsIgnoreCase("V")))
					tempAlacarte=mInstallationRequest.getPaidAlaCartePackageListInstallation(mGdInstallation.getSchemeCode(),mGdInstallation.getSelectedLangZoneId(),geoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP,excludePackList,isHDRequest,schemePackID,isSchemePackID,mGdInstallation.getOfferPackageID(),mGdInstallation.getOfferCode(),6);
					else if(mGdInstallation.getParentHWType().equalsIgnoreCase(mGdInstallation.getBoxType()))
					tempAlacarte=mInstallationRequest.GetListOfAlaCarteForInstallationRequestWithRenewalMatrix(mGdInstallation.getSelectedLangZoneId(), mGdInstallation.getSchemeCode(), isHDRequest, 0, 0, excludePackList, mGdInstallation.getParentVCTokenNo(),geoLocation.getStateNameRowId());
					else 
						tempAlacarte = mInstallationRequest.getPaidAlaCartePackageListInstallationWithVCNo(mGdInstallation.getSchemeCode(), mGdInstallation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), ApplicationProperties.getInstance().SWITCH_APP,param[0],mGdInstallation.getParentVCTokenNo());
					
					return tempAlacarte;					
				}  catch (CustomException mException) {
					isError = true;
					errorStr=mException.getMessage();
					return null;
				} catch (Exception e) {
					isError = true;
					errorStr=e.getMessage();
					return null;
				}			
			}else{
				isError = true;
				errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
				return null;
			}
		}
			
			
		
		/**
		 * The progress box is hidden first in every case. A non-empty result is shown in the list.
		 * An empty or null result skips ahead when SWITCH_APP is 2, and goForNextActivity then
		 * forwards only the entertainment packs; any other empty result shows an alert.
		 */
		protected void onPostExecute( ArrayList<OfferPackageDetail> result) {
			loadProgressBarBox.setVisibility(View.GONE);
						
			if(isError)
			{				
				mBaseActivity.showAlert(errorStr);
											
			}else{				
				if(result!=null && result.size()>0)
				{
					populateChannels(result);					
				}else if (ApplicationProperties.getInstance().SWITCH_APP == 2){
					selectedRgnAddOnWithEntPackList = selectedEntAlacartePackList;
					goForNextActivity(result);
				}
				else
					mBaseActivity.showAlert("No Add-On Pack is available.");
				
			}
		}
		
	}




}

/*
 * Screen for choosing add-on packs for the subscriber whose card number and name are held in
 * Constant, either as normal or advance add-ons depending on the launching intent. On creation it
 * loads subscriber details on a worker thread, then fetches the pack list and builds one checkbox
 * per pack, tagged with its array index. Submit joins the checked pack codes into a comma list
 * ending in "0" and totals their prices. It then asks the server for package swaps and, after an
 * optional confirmation that can replace codes, opens the transaction summary with the collected
 * fields. The running flag and the shared runnable posted to h show or hide a busy overlay around
 * the detail load and the offers request.
 */
package in.evrolor.activity;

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
import in.evrolor.model.PackageSwap;
import in.evrolor.services.BLAlacarteItems;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class AddAlacarte extends BaseActivity
{
	 /**
	  * Set to this activity in onCreate, after intiControl has already run.
	  */
	 Context mContext;
	 public ProgressDialog pd;
	 
	 private Button btnCancel;
	 private Button btnSubmit;
	 
	 private ScrollView scrollblock;
	 private LinearLayout loadProgressBarBox;
	 private LinearLayout layoutFooter;
	
	 protected EditText txtWishtoPayData;
	 protected EditText txtEPRSPIN;
	 RelativeLayout onlyforuLayout;
	 BOCheckVCSTB oBOCheckVCSTB = null;
	 BOAlacarteItem[] oBOAlacarteItems = null;
	
	 BLRecharge oBLLCORecharge = new BLRecharge();
	 
	 /**
	  * Read by runnable to decide whether to lock or unlock the screen; set from the worker
	  * thread, the offers task and onCreate's flow, then followed by a post of runnable.
	  */
	 Boolean running = false;	
	 Handler h = new Handler();
	 private Runnable runnable;
	 
	 private String vcNo = "";
	 private String subsName = "";
	 private Integer userId = 0;
	 private String userType = "";
	 private Integer SubscriberSchemeID = 0;
	 private Integer SubscriberCurrentSchemeID = 0;
	 
	 private Integer SubscriberZoneID = 0;
	 /**
	  * Stays 0 until checkVCSTBDetailandFillData copies the SMS id from the subscriber details, so
	  * the first detail request is sent with 0.
	  */
	 private Integer SubscriberSMSID = 0;
	 /**
	  * Not written by any code in this class.
	  */
	 private Integer amountWishToPay = 0;
	 private boolean isAdv;
	 /**
	  * Running total of the checked pack prices; submit resets it and recomputes it from the
	  * checkboxes, and the summary screen receives the final value.
	  */
	 private double alacarteAmount =0.0;
	 private Integer isHDSubs = 0;
	 private LinearLayout layoutAlacartelist = null;
	 /**
	  * Fixed at "R" and sent as the recharge process type for the subscriber detail lookup.
	  */
	 private String RechargeProcessType = "R";
	 /**
	  * Comma list of checked pack codes with a trailing "0", e.g. "101,205,0"; it may be rewritten
	  * with swap codes before being passed on.
	  */
	 private String alacartePackList = "";
	 private BLAlacarteItems oBLAlacarteItems = null;
	 static final int DATE_DIALOG_ID = 0;
	 @Override
	 public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		 intiControl();
		 // Defaults to false when the extra is absent; the same flag is forwarded to the summary
		 // screen in callNextActivity.
		 isAdv =  getIntent().getBooleanExtra("isAdv",false);
		 if(isAdv)
			 getSupportActionBar().setTitle("Add Advance Add-On Pack(s)");
		 else
			 getSupportActionBar().setTitle("Add Add-On Pack(s)");
		 toActivity = BaseActivity.class;
		 mContext = AddAlacarte.this;	
		 try {
            // A failure to start the analytics agent is only logged, so the screen still loads
            // without it.
            Instrumentation.start(AgentConfiguration
                    .builder()
                    .withContext(AddAlacarte.this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build());
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
     	    
		userId = LoginServices.getUserId(this);
	    userType = LoginServices.getUserType(this);
	    
	    // Card number and subscriber name come from static Constant fields set before this screen
	    // opens, not from the intent.
	    vcNo = Constant.VCNO;
	    subsName = Constant.SUBSCRIBERNAME;
	    
	    loadProgressBarBox = (LinearLayout)findViewById(R.id.loadProgressBarBox);
	    final ScreenLinearLayout scrollInner = (ScreenLinearLayout)findViewById(R.id.scrollInner);
    	 scrollblock = (ScrollView)findViewById(R.id.scrollblock);
	    layoutFooter = (LinearLayout)findViewById(R.id.layoutFooter);
	    txtWishtoPayData = (EditText)findViewById(R.id.txtWishtoPay);
	    txtEPRSPIN = (EditText)findViewById(R.id.txtEPRSPIN);
	    onlyforuLayout = (RelativeLayout)findViewById(R.id.onlyforuLayout);
	    // The "only for you" offers link is shown only when SWITCH_APP is 1; onResume closes the
	    // screen when it is 0.
	    if(ApplicationProperties.getInstance().SWITCH_APP==1)
	    {
	    	onlyforuLayout.setVisibility(View.VISIBLE);
	    }
		else
		{
			onlyforuLayout.setVisibility(View.GONE);
		}
	    loadProgressBarBox.setVisibility(View.GONE);	    	
	    
	    // Locks or unlocks the screen and shows or hides the progress box depending on 'running'
	    runnable = new Runnable(){
			 
			    public void run() {
			 
			     if (running)
			     {
			    	 runOnUiThread(new Runnable() {
	 	    		    public void run() 
	 	    		    {
	 	    		    	// While busy, the footer buttons are disabled and the inner layout
	 	    		    	// swallows touches, so the user cannot submit or change checkboxes
	 	    		    	// mid-load.
	 	    		    	enableDisableView(layoutFooter, false);
	 	    		    	scrollInner.isConsumeTouch=true;
	 	    		    	loadProgressBarBox.setVisibility(View.VISIBLE);
	 	    		    }
	 	    		});
			     }
			     else
			     {
			    	 runOnUiThread(new Runnable() {
		 	    		    public void run() 
		 	    		    {
		 	    		    	// The flag is read again on the UI thread, so the overlay stays up
		 	    		    	// if another operation set running back to true before this
		 	    		    	// runnable ran.
		 	    		    	if(!running)
		 	    		    	{
			 	    		    	enableDisableView(layoutFooter, true);
				 	    		    	scrollInner.isConsumeTouch=false;
				 					loadProgressBarBox.setVisibility(View.GONE);
				 					// Scrolls back to the scroll view's own top offset once
				 					// loading ends.
				 					scrollblock.scrollTo(0, scrollblock.getTop());
		 	    		    	}
		 	    		    }
		 	    		});	
			     	
			     }
			    }
			   };	
	    
	    
	    
	    TextView lblVCNoData = (TextView)findViewById(R.id.lblVCNoData);
	    TextView lblSubsNameData = (TextView)findViewById(R.id.lblSubsNameData);
	    	    
	    lblVCNoData.setText(vcNo);
	    lblSubsNameData.setText(subsName);	    
	    
	    onlyforuLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sends the global SMS id from Constant as text, not the SubscriberSMSID field
				// filled by the detail lookup.
				new GetOnlyForUOfferListTask().execute(Constant.SMSID+"");
			}
		});
	    btnCancel = (Button)findViewById(R.id.btnCancel);
	    btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();				
			}
		});
	    
	    btnSubmit = (Button)findViewById(R.id.btnSubmit);
	   
	    btnSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Both loops depend on the checkboxes built in makeAlacarteItems, whose tags are
				// the array indices 0 to length-1.
				layoutAlacartelist =(LinearLayout)findViewById(R.id.layoutAlacartelist);
				alacarteAmount =0.0;
		    	 // Before the pack list has loaded, submit does nothing.
		    	 if(oBOAlacarteItems!= null)
		    	 {
		    		 int alacarteCount = oBOAlacarteItems.length;
		    		 alacartePackList = "";
		    		
		    		 for (int i = 0; i < alacarteCount; i++) 
		    		 {
		    			// Tags were set as Integer objects, so looking up with the boxed index i
		    			// finds the checkbox for item i.
		    			CheckBox cb = (CheckBox)layoutAlacartelist.findViewWithTag(i);
		    			if(cb.isChecked())
		    			{
		    				alacartePackList +=	oBOAlacarteItems[i].getSWPackageCodeZT().toString() +",";
		    				alacarteAmount+=oBOAlacarteItems[i].getPrice();
		    				
		    			}	    				    		    			
		    		 }
	    			 // With packs 101 and 205 checked, the list becomes "101,205," and then
	    			 // "101,205,0".
	    			 alacartePackList +="0";
		    		 // A zero total, whether nothing is checked or every checked pack costs 0,
		    		 // stops here with an alert.
		    		 if(alacarteAmount==0)
		    		 {
		    			 showAlert("Minimum Rs. 25 is required in amount.");
		    		 }
		    		 else
		    		 {
					    	if(checkInternet())
							{	
					    		// Passes the pack list as the task's only parameter; the task
					    		// reads the subscriber ids from the fields.
					    		new SwapPackageDataTask().execute(alacartePackList);	
							}
							else
							{
								showAlert("Communication Failure!! Please try again.");	
							}			    		 	
						}
		    	 }	    	
		    	
			}			
	    });
	
	    if(checkInternet())
		{	 
	    	// The SMS id is still 0 and the internal id 0 here; the call fills the subscriber
	    	// fields that later requests use.
	    	checkVCSTBDetailandFillData(vcNo,SubscriberSMSID,userId,userType,0, RechargeProcessType);             
	    }
	    else
	    {
	    	// Without a connection the screen cannot load its data, so the alert is the finishing
	    	// variant.
	    	showAlertFinish("Communication Failure!! Please try again.");
	    }
	 }
	 
	 /**
	  * Hands every value gathered on this screen to the summary activity; it is only reached from
	  * SwapPackageDataTask's result handling.
	  */
	 private void callNextActivity() 
	 {
		Intent i = new Intent(AddAlacarte.this, AddAlaCarteTransactionSummary.class);
		i.putExtra("isAdv", isAdv);
		i.putExtra("TotalAmount", alacarteAmount);
		i.putExtra("AlaCartePackList", alacartePackList);
		i.putExtra("SubscriberSMSID", SubscriberSMSID);
		i.putExtra("SubscriberCurrentSchemeID", SubscriberCurrentSchemeID);
		i.putExtra("SubscriberZoneID", SubscriberZoneID);
		i.putExtra("isHDSubs", isHDSubs);
		startActivity(i);
	}
	
	private void intiControl()
	 {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		 // Adding Layout to DrawerLayout
		 View child = inflater.inflate(R.layout.activity_addalacarte, null, false);
		 // The screen's layout goes in at index 0 of the base class's drawer layout, so it is the
		 // main content placed before the drawer.
		 mDrawerLayout.addView(child, 0);
		 toActivity = BaseActivity.class;
		 // The drawer icon and home/up are turned off, so this screen has no navigation button in
		 // the action bar.
		 mDrawerToggle.setDrawerIndicatorEnabled(false);
		 getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		 getSupportActionBar().setHomeButtonEnabled(false);		
	 }

	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{	
		// Removes every menu item before the base class prepares the menu, so this screen shows no
		// options menu.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}
	
	/**
	 * Returns at once; the lookup runs on a new thread, and the overlay stays up from the first
	 * post of runnable until running is reset at the end of that thread.
	 */
	public void checkVCSTBDetailandFillData(final String VCNo,final Integer SMSId,final Integer LoginID,final String LoginType,final Integer InternalID,final String RechargeProcessType)
	{
		running=true;
		 h.post(runnable);  
		    Thread thread = new Thread(new Runnable() {
	    		    public void run() 
	    		    {
	    		    	// The process type comes from the activity field through AddAlacarte.this,
	    		    	// because the parameter of the same name shadows it.
	    		    	oBOCheckVCSTB = oBLLCORecharge.checkVCSTBDetail(VCNo, SMSId, LoginID, LoginType, InternalID,AddAlacarte.this.RechargeProcessType,ApplicationProperties.getInstance().SWITCH_APP, false);
	    		    	final String ErrMsg1 =oBLLCORecharge.getErrCode().toString();
	    		    	
	    		    	// A null result is treated as a failure only when the service also reports
	    		    	// a non-empty error code; that message then ends the screen.
	    		    	if (oBOCheckVCSTB == null && ErrMsg1.length()!=0) 
					    { 				    					    		
					    	runOnUiThread(new Runnable(){
		    		    		public void run() 
		    		    		{	
		    		    			showAlertFinish(ErrMsg1);
		    		    		}
		    		    	});		  
					    	
					    } 
				    	else 
						{						
					    	// The scheme, zone, SMS id and HD flag stored here are later sent with
					    	// the pack request, the swap request and the summary intent.
					    	isHDSubs = oBOCheckVCSTB.IsHDSubs();
					    	oBOCheckVCSTB.CustomerTypeID();
					    	SubscriberSchemeID = oBOCheckVCSTB.SchemeID();
					    	SubscriberCurrentSchemeID = oBOCheckVCSTB.SchemeID();
					    	oBOCheckVCSTB.OfferID();
					    	oBOCheckVCSTB.SubscriberAddress1();
					    	oBOCheckVCSTB.SubscriberCity();
					    	oBOCheckVCSTB.SubscriberState();					    						    					    
					    	SubscriberZoneID = oBOCheckVCSTB.ZoneID();
					    	SubscriberSMSID = oBOCheckVCSTB.SMSID();
					    	oBOCheckVCSTB.Status();
					    	oBOCheckVCSTB.CustomerTypeName();
							// Any status other than 2 or 3 goes on to load packs; those two values
							// end the screen with the active-only message.
							if(oBOCheckVCSTB.Status() != 2 && oBOCheckVCSTB.Status() != 3 )
																			
							{				    											    		
					    		// Runs on the same worker thread, so the pack list's network call
					    		// stays off the UI thread.
					    		makeAlacarteItems(SubscriberSchemeID,SubscriberZoneID,SubscriberSMSID,isHDSubs);
							}
							else
							{				    		    
								runOnUiThread(new Runnable() {
			    		    		public void run() 
			    		    		{
			    		    			showAlertFinish("Sorry! Only ACTIVE Subscribers are allowed to use this link.");
			    		    		}
							    });
				    		}
					    }
				    	// Reached on the error path too, so the overlay is always released after
				    	// the lookup.
				    	running=false;
						 h.post(runnable); 
	    		    }    		      		      		
	    		  });

			  thread.start();  	
	}
	@Override
    protected void onResume() 
	{
        super.onResume();    
        if(ApplicationProperties.getInstance().SWITCH_APP==0)
		{
			finish();
		}
    }
	
	@Override
    protected void onPause() {
        super.onPause();      
       
    }	
	
	@Override
    protected void onDestroy() {
        super.onDestroy();    
       
    }

	@Override
    public void onStop() 
	{
        super.onStop();     
  
    }		
	

	/**
	 * Called on the worker thread: it fetches the packs there and posts all view work to the UI
	 * thread; exceptions are reported through showAlertFromThread.
	 */
	private void makeAlacarteItems(Integer schemeID, Integer ZoneID,Integer smsID, Integer hdSubs) 
	{
		
		try
		{		
			oBLAlacarteItems = new BLAlacarteItems();
			oBOAlacarteItems =	oBLAlacarteItems.getAlacarteItems(vcNo, schemeID, ZoneID, Constant.SMSID, hdSubs);
			// Final local copy that the UI runnable and the checkbox listeners capture, so they
			// index the array that was current when the list was built.
			final BOAlacarteItem[] oBOAlacarteItems2 = oBOAlacarteItems;
			runOnUiThread(new Runnable() {						
	    		public void run() 
	    		{
	    			if(oBOAlacarteItems== null && oBLAlacarteItems.getErrCode().toString().length()!=0)
			    	{
	    		    	 runOnUiThread(new Runnable(){
				    		 public void run() 
				    		 {
				    			showAlertFinish(oBLAlacarteItems.getErrCode().toString());
				    		 }
				    	 });		  
			    	}
			    	else 
			    	{		    		
				    	layoutAlacartelist =(LinearLayout)findViewById(R.id.layoutAlacartelist);						
						// An empty list shows a dialog that cannot be cancelled and whose Ok
						// closes the screen.
						if(oBOAlacarteItems2.length==0)
						{							
							AlertDialog.Builder builder = new AlertDialog.Builder(AddAlacarte.this);
						    builder.setMessage("No Add-On Pack(s) is available.")
						       .setCancelable(false)
						       .setPositiveButton("Ok", new DialogInterface.OnClickListener() 
						       {
						           public void onClick(DialogInterface dialog, int id) 
						           {
						                dialog.cancel();
						                finish();
						           }
						       });			     
						    AlertDialog alert = builder.create();	
						    try
						    {
						    	alert.show();	
						    }
						    catch(Exception e)
						    {
						    	e.printStackTrace();
						    }
							
						}
						else
						{				
						
				    		 for (int i = 0; i < oBOAlacarteItems2.length; i++) 
				    		 {
				    			 CheckBox cb = new CheckBox(AddAlacarte.this);
				    			// Packs the subscriber already holds start out checked.
				    			if(oBOAlacarteItems2[i].getIsAlaCarteExists())
				    			{
				    				cb.setChecked(true);
				    			}
				    			else
				    			{
				    				cb.setChecked(false);
				    			}
				    			// The index tag is what the submit loop and the checked-change
				    			// listener use to map a checkbox back to its pack.
				    			cb.setTag(i);
				    			cb.setText(oBOAlacarteItems2[i].getOfferPackageName().toString().trim());
				    			cb.setTextColor(Color.BLACK);
				    			cb.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);    
				    			cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								
									@Override
									public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
										// Turns the tag back into the array index, e.g. tag 2 adds
										// or removes the price of item 2 when toggled.
										int position = Integer.parseInt(buttonView.getTag().toString());										
										double amount = oBOAlacarteItems2[position].getPrice();
										if(buttonView.isChecked())
										{										
											alacarteAmount +=amount;											
										}
										else
										{
											
											alacarteAmount -=amount;
										}									
									}
								});							
				    			layoutAlacartelist.addView(cb);
				    		 }
						}
			    	}
	    		}
			  });	
			
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// The catch runs on the worker thread, so the alert goes through the thread-safe
				// helper.
				showAlertFromThread(getString(R.string.validation_communication_failure));
			}	
		
	}
	
	@Override
    public void onBackPressed() 
    {
    	
		// Back does not close the screen directly; it shows an exit confirmation with the
		// validation_back text.
		showAlertDialogOnExit(getString(R.string.validation_back));		
    }
	
	
	/**
	 * Shows the offers in a list dialog built from dialog_listview with OnlyForUAdapter; OK only
	 * dismisses it.
	 */
	private void showOnlyForUList(ArrayList<OfferOnlyforU> offerPackageDetail) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		View dialoglayout = inflater.inflate(R.layout.dialog_listview, null);
		builder.setView(dialoglayout);
		builder.setTitle("Offers for you");

		ListView listView = (ListView) dialoglayout.findViewById(R.id.attendeesListView);
		OnlyForUAdapter cardAdapter = new OnlyForUAdapter(this, offerPackageDetail,6);
		listView.setAdapter(cardAdapter);

		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();


			}
		});
		builder.show();

	}
	@Override
	protected boolean tabHost() 
	{		
		return false;
	}
	

	/**
	 * Checks the chosen pack list against package swap rules; param[0] is alacartePackList, and
	 * the subscriber ids come from the fields filled by the detail lookup.
	 */
	class SwapPackageDataTask extends AsyncTask<String, Void, ArrayList<PackageSwap> >
		 {
		private String errorStr;
		 private boolean isError = false;
			
	         protected void onPreExecute() 
	         {
	        	 super.onPreExecute(); 	
	        	 // Only the progress box is shown; unlike the running flag path, the footer and
	        	 // touches stay enabled.
	        	 loadProgressBarBox.setVisibility(View.VISIBLE);
	         }
	         
			protected ArrayList<PackageSwap>  doInBackground(String... param)
			{
				ArrayList<PackageSwap> mPackageSwapList = null;
				RechargeService rechargeService = new RechargeService();
				String processType = "R";			
				try 
	    		{
					
					// A CustomException and any other exception are handled the same way: the
					// message is kept and shown in onPostExecute.
					mPackageSwapList = rechargeService.getPackageSwap(SubscriberSMSID,SubscriberSchemeID,SubscriberZoneID,param[0],"",processType, 0);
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
				return mPackageSwapList;
			}
		
		     @Override
		     protected void onPostExecute(final ArrayList<PackageSwap>  mPackageSwapList)
		     {	
		    	 loadProgressBarBox.setVisibility(View.GONE);
		    	 // An error shows its message; a non-empty swap list asks for confirmation using
		    	 // the first entry's message; a null or empty list goes straight to the summary.
		    	 if(isError)
		    	 {
		    		 showAlert(errorStr);
		    	 }
		    	 else if(mPackageSwapList != null && mPackageSwapList.size()>0 )
		    	 {		    		 
		    		 	
		    			 AlertDialog.Builder builder = new AlertDialog.Builder(AddAlacarte.this);
		    		     builder.setMessage(mPackageSwapList.get(0).getValidateMessage())
		    		       .setCancelable(true)
		    		       .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		    		       {
		    		           public void onClick(DialogInterface dialog, int id) 
		    		           {
		    		                dialog.cancel();
		    		                // Each code in the list is replaced by the swap code of the
		    		                // first entry with a matching package code, then the list is
		    		                // rebuilt without a trailing comma, e.g. "101,205,0" with 205
		    		                // swapping to 310 becomes "101,310,0".
		    		                String[] packCodes = alacartePackList.split(",");
		    		                alacartePackList = "";
		    		                for(int j=0;j<packCodes.length;j++)
		    		                {
		    		                	for(int i=0;i<mPackageSwapList.size();i++)
		    		                	{		       
		    		                		if(packCodes[j].equals(String.valueOf(mPackageSwapList.get(i).getPackageCode())))
		    		                		{
		    		                			packCodes[j] = String.valueOf(mPackageSwapList.get(i).getSwapPackageCode());
		    		                			break;
		    		                		}
		    		                	}
		    		                	alacartePackList += (j>0 ? "," : "") + packCodes[j];
		    		                }    		                
		    		                callNextActivity();
		    		           }
		    		       })
		    		       .setNegativeButton("No", new DialogInterface.OnClickListener() 
		    		       {
		    		           public void onClick(DialogInterface dialog, int id) 
		    		           {
		    		                // Choosing No only closes the dialog, so the user stays on
		    		                // this screen with the same selection.
		    		                dialog.cancel();
		    		                
		    		           }
		    		       });
		    		     AlertDialog alert = builder.create();	
		    		     try
		    		     {
		    		    	 alert.show();	
		    		     }
		    		     catch(Exception e)
		    		     {
		    		    	 e.printStackTrace();
		    		     }		    			 
		    		
		    	 }
		    	 else
		    	 {
		    		 callNextActivity();
		    	 }
		    	
		    	
		     }
		 }
	
	
	 /**
	  * Loads the "only for you" offers for the given SMS id and shows them in a dialog, holding
	  * the busy overlay for the whole request.
	  */
	 class GetOnlyForUOfferListTask extends  AsyncTask<String, Void, ArrayList<OfferOnlyforU> >
	 {
		 private String errorStr;
		 private boolean isError=false;

		 @Override
		 protected void onPreExecute() 
		 {
			 super.onPreExecute();
			 // onPreExecute runs on the UI thread, so the overlay is locked before the request
			 // starts.
			 running = true;
			 h.post(runnable);
		 }
		 ArrayList<OfferOnlyforU> offerPackageDetail;
		 protected ArrayList<OfferOnlyforU>  doInBackground(String... param)
		 {

			 RechargeService rechargeService = new RechargeService();


			 try {

				 offerPackageDetail = rechargeService.getOnlyForUOffer(param[0],6);
			 } catch (Exception e) {
				 // Any exception is recorded and turned into an alert in onPostExecute instead of
				 // a crash.
				 isError = true;
				 errorStr = e.getMessage();
			 }

			 return offerPackageDetail;
		 }

		 @Override
		 protected void onPostExecute(final ArrayList<OfferOnlyforU>  offerPackageDetail)
		 {

			 if(isError)
			 {
				 showAlert(errorStr);
			 }

			 else if(offerPackageDetail!=null && offerPackageDetail.size()>0)
			 {

				 showOnlyForUList(offerPackageDetail);
			 }
			 else
			 {
				 showAlert("offer not availalbe.");
			 }
			 // Reset after every outcome, error, list or empty, so the screen is always unlocked
			 // again.
			 running=false;
			 h.post(runnable);
		 }
	 }
}

/*
 * Shows the subscriber passed in the arguments, loads their existing add-on packs in the
 * background and lets the user deactivate the checked ones after a confirmation. onCreate reads
 * the Subscriber. initControl fills the header and starts CollectExistingAlacarteTask, whose list
 * goes to populateChannels and is kept in offerPackageDetail. getSelectedAlacarte later reads the
 * checked flags from that same list to build comma-joined codes and names. Confirming calls
 * deactiveAlacarte, which runs DeactiveAlacarteTask. That task's message dialog either pops the
 * back stack or restarts RechargeActivity.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.activity.RechargeActivity;
import in.evrolor.component.InstEntChannelAdapter;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentDeactivateAddOnPacks extends BaseContainerFragment {
	
	private  BaseDashboardActivity mBaseActivity;
	public Context mContext=null;
    private View mView;
    private Bundle mbundle = null;
    private TextView vcNoTextView,subsNameTextView,mobileNoTextView,statusTextView;
    private LinearLayout emptyView,loadProgressBarBox,buttonLayout;
    private ListView alacarteListView;
    private Button submitButton,backButton;
	private Subscriber subscriber;
	private ArrayList<OfferPackageDetail> offerPackageDetail=null;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	mBaseActivity=(BaseDashboardActivity)getActivity();
    	mContext=mBaseActivity;
    	mbundle = getArguments();
    	// The Subscriber is read under the key "oSubscriber". initControl treats a null one as an
    	// invalid VC or mobile number and does not start loading.
    	subscriber=(Subscriber)mbundle.getSerializable("oSubscriber");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is inflated once and cached in mView. Coming back to this fragment from the
        // back stack reuses the same views and does not rerun initControl, so the packs are not
        // reloaded.
        if (mView == null) {
            mView = inflater.inflate(R.layout.activity_deactive_alacarte, container, false);
            initControl(mView);
        }
        return mView;
    }
    
    private void initControl(View view){
    	vcNoTextView=(TextView)view.findViewById(R.id.vcNoTextView);
    	subsNameTextView=(TextView)view.findViewById(R.id.subsNameTextView);
    	mobileNoTextView=(TextView)view.findViewById(R.id.mobileNoTextView);
    	statusTextView=(TextView)view.findViewById(R.id.statusTextView);
    	emptyView=(LinearLayout)view.findViewById(R.id.emptyView);
      alacarteListView=(ListView)view.findViewById(R.id.alacarteListView);
      submitButton=(Button)view.findViewById(R.id.submitButton);
      backButton=(Button)view.findViewById(R.id.backButton);
      loadProgressBarBox=(LinearLayout)view.findViewById(R.id.loadProgressBarBox);
      buttonLayout=(LinearLayout)view.findViewById(R.id.buttonLayout);
      if(subscriber!=null){
      vcNoTextView.setText(subscriber.getVcNo());
    	subsNameTextView.setText(subscriber.getSubscriberName());
    	mobileNoTextView.setText(subscriber.getMobileNo());
    	// Status 1 maps to Active and 2 to Deactive. Any other value, including 0, shows
    	// Terminated.
    	statusTextView.setText(subscriber.getStatus()==1?"Active":subscriber.getStatus()==2?"Deactive":"Terminated");
      }
    	submitButton.setEnabled(false);
    	
    	submitButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Index 0 holds the package codes sent to the server and index 1 the pack names
				// shown to the user. Both stay empty when nothing is checked.
				final String[] alaCarteList=getSelectedAlacarte();
				Log.i("ALACARTE", "ALACARTENAME=="+alaCarteList[1]);
				Log.i("ALACARTE", "ALACARTE=="+alaCarteList[0]);
				// An empty names string means no pack was checked, so the user gets an alert
				// instead of the confirmation.
				if(!alaCarteList[1].equalsIgnoreCase("")){
					AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
						builder.setMessage("Are you sure to deactive "+alaCarteList[1]+"?")
						.setNegativeButton("Calcel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					})
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Only the comma-joined codes are passed on. The names were used just
							// for the confirmation text.
							deactiveAlacarte(alaCarteList[0]);
						}
					});
					AlertDialog dialog = builder.create();
					// An exception thrown by show is printed instead of propagating out of the
					// click handler.
					try {
						dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else{
					mBaseActivity.showAlert("Please select active Add-On Pack(s).");
				}
				
			}
		});
    	
    	backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBaseActivity.getSupportFragmentManager().popBackStack();				
			}
		});
    	
    	// Loading starts only when a subscriber is present and the internet check passes.
    	// Otherwise an alert is shown and the list stays unfilled.
    	if(subscriber!=null){
    		if(mBaseActivity.checkInternet()){
				new CollectExistingAlacarteTask().execute();
				// The buttons stay disabled and the progress box visible until onPostExecute
				// handles the result.
				mBaseActivity.enableDisableView(buttonLayout, false);
				loadProgressBarBox.setVisibility(View.VISIBLE);
			}else{
				mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
			}
    	}else{
    		mBaseActivity.showAlert("Invalid VC No./Registered Mobile No.");
    	}
    }
    
    //AsyncTask to load the subscriber's existing add-on packs
 	class CollectExistingAlacarteTask extends AsyncTask<Void, Void, ArrayList<OfferPackageDetail>> {
 		/**
 		 * Both flags are written in doInBackground and read in onPostExecute, which runs after it
 		 * on the UI thread.
 		 */
 		private boolean isError=false;
 		private String errorStr; 		
 		@Override
 		protected ArrayList<OfferPackageDetail> doInBackground(Void... params) {
 			ArrayList<OfferPackageDetail> response = new ArrayList<OfferPackageDetail>();
 			RechargeService service = new RechargeService();
 			try {
 				// On CustomException, response keeps the empty list created above. onPostExecute
 				// then shows the error dialog and also takes the empty-list branch.
 				response = service.getExistingAlacarte(subscriber.getSmsId());
 			} catch (CustomException e) {
 				isError = true;
 				errorStr = e.getMessage();
 			}
 			return response;
 		}

 		@Override
 		protected void onPostExecute(ArrayList<OfferPackageDetail> response) {	
 			if (isError) {
 				AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
 				builder.setMessage(errorStr).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
 					public void onClick(DialogInterface dialog, int id) {
 						dialog.cancel();
 						// Confirming the load error leaves this screen by popping the back stack.
 						mBaseActivity.getSupportFragmentManager().popBackStack();
 					}
 				});
 				AlertDialog dialog = builder.create();
 				try {
						dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
 			}
 			// A null list from the service matches neither branch, so the views are left as they
 			// are.
 			if (response != null) {
	 			if(response.size() == 0){
 					emptyView.setVisibility(View.VISIBLE);
 					alacarteListView.setVisibility(View.GONE);
 					loadProgressBarBox.setVisibility(View.GONE);
 					mBaseActivity.enableDisableView(buttonLayout, true);
 					// With nothing to deactivate, Submit is disabled again after the button layout
 					// is re-enabled, and only Back stays usable.
 					submitButton.setEnabled(false);
 					backButton.setEnabled(true);
 				} else {
 					populateChannels(response);
				}
 			}
 		}	
 	}
     
    	private void populateChannels(ArrayList<OfferPackageDetail> response){
      	// The list is kept so that getSelectedAlacarte reads isChecked from the same objects
      	// handed to the adapter.
      	offerPackageDetail=response;
      	alacarteListView.setAdapter(new InstEntChannelAdapter(mBaseActivity, response));
      	loadProgressBarBox.setVisibility(View.GONE);
      	alacarteListView.setVisibility(View.VISIBLE);
      	mBaseActivity.enableDisableView(buttonLayout, true);
      }
    	
    	/**
    	 * params[0] is the comma-joined code string from getSelectedAlacarte. It is sent with the
    	 * logged-in user's id and type and the subscriber's SMS id.
    	 */
    	class DeactiveAlacarteTask extends AsyncTask<String, Void, String> {
    		private boolean isError=false;
    		private String errorStr;
    				@Override
    				protected String doInBackground(String... params) {
    					// The response stays empty when the service throws, and the error branch
    					// in onPostExecute is taken instead.
    					String response="";
    					RechargeService service = new RechargeService();
    					try {
    						response = service.deactiveAlacarte(params[0], LoginServices.getUserId(mContext), LoginServices.getUserType(mContext), subscriber.getSmsId());
    					} catch (CustomException e) {
    						isError = true;
    						errorStr = e.getMessage();
    					}
    					return response;
    				}

    				@Override
    				protected void onPostExecute(String response) {
    					// A failure pops the back stack on OK. A success shows the server's
    					// response text, and its OK starts RechargeActivity with
    					// FLAG_ACTIVITY_CLEAR_TOP, which clears any activities above an existing
    					// RechargeActivity in the task.
    					if (isError) {
    						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
    							builder.setMessage(errorStr)
    							.setCancelable(false)
    							.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
    										public void onClick(DialogInterface dialog, int id) {
    											dialog.cancel();
    											mBaseActivity.getSupportFragmentManager().popBackStack();
    										}
    									});
    							AlertDialog dialog = builder.create();
    							try {
    								dialog.show();
    							} catch (Exception e) {
    								e.printStackTrace();
    							}
    					}else{
    						AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
    							builder.setMessage(response)
    							.setCancelable(false)
    							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
    											public void onClick(DialogInterface dialog, int id) {
    												dialog.cancel();
    												Intent intent = new Intent(mBaseActivity, RechargeActivity.class);
    												intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    												startActivity(intent);
    											}
    										});
    							AlertDialog dialog = builder.create();
    							try {
    								dialog.show();
    							} catch (Exception e) {
    								e.printStackTrace();
    							}
    					}
    				}

    				@Override
    				protected void onPreExecute() {
    				}
    			}
    	
    	private void deactiveAlacarte(String alaCarte){
    		if(mBaseActivity.checkInternet()){
				new DeactiveAlacarteTask().execute(alaCarte);
				// This task never re-enables buttonLayout, so the screen stays locked until a
				// dialog button navigates away.
				mBaseActivity.enableDisableView(buttonLayout, false);
				loadProgressBarBox.setVisibility(View.VISIBLE);
			}else{
				mBaseActivity.showAlert(getString(R.string.validation_communication_failure));
			}
    	}
    	
    	/**
    	 * Walks every loaded pack and appends the code and name of each checked one, adding a
    	 * comma before each addition after the first. For example, checked packs A1/Gold and
    	 * B2/Sports give {"A1,B2","Gold,Sports"}. A null or empty list, or no checked pack,
    	 * returns {"",""}.
    	 */
    	private String[] getSelectedAlacarte(){
    		String[] primBouqet={"",""};
    		if(offerPackageDetail!=null && offerPackageDetail.size()>0){
    			for(int i=0;i<offerPackageDetail.size();i++){
    				if(offerPackageDetail.get(i).isChecked()){
    					if(!primBouqet[0].equalsIgnoreCase("")){
    						primBouqet[0]+=",";
    						primBouqet[1]+=",";
    					}
    					primBouqet[0]+=offerPackageDetail.get(i).getSwPackageCodeZT();
    					primBouqet[1]+=offerPackageDetail.get(i).getOfferPackageName();
    				}
    			}
    		}
    		return primBouqet;
    	}
}

/*
 * Shows the active VC number from Constant.VCNO and, when Update is pressed, asks
 * UtilityService.getSubscriber about it on a background CollectDataTask before showing the reply's
 * message. The drawer is locked closed, and its toggle and home button are disabled, so Update is
 * the screen's only action. Update stays disabled while a request runs and is re-enabled in
 * onPostExecute, so requests cannot overlap.
 */
package in.evrolor.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.services.UtilityService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

public class UpdateSubsInfoActivity extends BaseActivity {
	private LinearLayout loadProgressBarBox;
	private Button btnUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 try{
			  Instrumentation.start(AgentConfiguration.builder()
						.withContext(this)
						.withAppKey(Configuration.dynamicAppAnalayticKey)
						.withCollectorURL(Configuration.collectorUrl)
						.build());
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressWarnings("static-access")
		 View view = inflater.inflate(R.layout.activity_update_subs_info, null, false);
		 mDrawerLayout.addView(view, 0);
		toActivity = BaseActivity.class;
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false); 
		getSupportActionBar().setHomeButtonEnabled(false);
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		TextView txtActiveVCNo = (TextView) findViewById(R.id.vcNoTxtView);
		
		txtActiveVCNo.setText(Constant.VCNO);
		btnUpdate = (Button) findViewById(R.id.btnUpdate);
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnUpdate, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Without connectivity, a communication-failure message is shown and no task
				// starts.
				if(checkInternet()){
					updateAction();
				}else{
					showAlert(getString(R.string.validation_communication_failure));
				}
			}
		});
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    menu.clear();
	    return super.onPrepareOptionsMenu(menu);
	}
	@Override
	protected boolean tabHost() {
		return false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The screen closes whenever it resumes while SWITCH_APP is 0.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {

			finish();
		}
	}
	
	protected void updateAction(){
		btnUpdate.setEnabled(false);
		new CollectDataTask().execute(new String[]{Constant.VCNO});
		 loadProgressBarBox.setVisibility(View.VISIBLE);
	}
	
	class CollectDataTask extends AsyncTask<String, Void,  Void> {
		/**
		 * Set when getSubscriber throws CustomException; responseStr then holds the exception
		 * message and is shown as is.
		 */
		private boolean isError;
		private String responseStr;
		@Override
		protected Void doInBackground(String... params) {
			UtilityService utilityService = new UtilityService();
	  try {
		responseStr = utilityService.getSubscriber(params[0]);
	} catch (CustomException e) {
		isError = true;
		responseStr = e.getMessage();
	}
	return null;
}
	@Override
	protected void onPostExecute(Void result) {
		loadProgressBarBox.setVisibility(View.GONE);
		if(isError){
			showAlert(responseStr);
		}else{
			// A valid reply splits into exactly two parts, and only the second is shown whatever
			// the status. For example, "0|Updated" shows "Updated", while "a|b|c" shows "Problem
			// in response.".
			String response[] = responseStr.split("\\|");
			if(response.length == 2){
				showAlert(response[1]);
			}else{
				showAlert("Problem in response.");
			}
		}
		btnUpdate.setEnabled(true);
	}
	
	
	
	}
}

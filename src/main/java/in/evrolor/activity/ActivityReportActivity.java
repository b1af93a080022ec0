/*
 * Shows a report for the logged-in user with yesterday's and month-to-date activations, three
 * further counts, and active and inactive subscriber counts, loaded in the background. onCreate
 * starts instrumentation, binds the views and sets the heading to yesterday's date. It shows the
 * proceed box only when isFrmLogin is true, then runs CollectDataTask. The task asks
 * ReportServices for data using the user id and type from LoginServices. A result fills the seven
 * text views; an error or a null result shows an alert and finishes the activity.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.ReportActivityDS;
import in.evrolor.services.LoginServices;
import in.evrolor.services.ReportServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ActivityReportActivity extends GenActionBarActivity
{
	private TextView yesterdayActvTxt, monthTillActvTxt, resolvedComplntTxt, 
	pendingComplntTxt, duplicateComplntTxt, activeStatusTxt, inactiveStatusTxt;
	private LinearLayout loadProgressBarBox;
	/**
	 * Set when the instance is created, so it refers to this activity; the background task uses it
	 * to look up the user.
	 */
	public Context cont = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_report);
		
		// A failure to start instrumentation is caught and printed, so the report screen still
		// loads.
		try {
            Instrumentation.start(AgentConfiguration.builder().withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build());
        } catch (Exception e) {
            // AppDynamics initialization failed - log but continue app execution
            e.printStackTrace();
        }
		
		targetActivity = BaseActivity.class;
		
		TextView headinActvTxt = (TextView) findViewById(R.id.headinActvTxt);
		
		yesterdayActvTxt = (TextView) findViewById(R.id.yesterdayActvTxt);
		monthTillActvTxt = (TextView) findViewById(R.id.monthTillActvTxt);
		resolvedComplntTxt = (TextView) findViewById(R.id.resolvedComplntTxt);
		pendingComplntTxt = (TextView) findViewById(R.id.pendingComplntTxt);
		duplicateComplntTxt = (TextView) findViewById(R.id.duplicateComplntTxt);
		activeStatusTxt = (TextView) findViewById(R.id.activeStatusTxt);
		inactiveStatusTxt = (TextView) findViewById(R.id.inactiveStatusTxt);
		loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
		
		// Heading shows yesterday's date in dd/MM/yyyy form.
		headinActvTxt.setText("ACTIVATIONS - " + getYesterdaDateString());
		
		LinearLayout buttonBox = (LinearLayout) findViewById(R.id.buttonBox);
		Button btnProceed = (Button) findViewById(R.id.btnProceed);
		InstrumentationCallbacks.setOnClickListenerCalled(btnProceed, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens BaseActivity and finishes this one, so pressing back there does not return
				// to the report.
				Intent intent = new Intent(ActivityReportActivity.this, BaseActivity.class);
				startActivity(intent);
				ActivityReportActivity.this.finish();
			}
		});
		// With no extra the default is false, so the proceed box is hidden.
		if(getIntent().getBooleanExtra("isFrmLogin", false)){
			buttonBox.setVisibility(View.VISIBLE);
		} else{
			buttonBox.setVisibility(View.GONE);
		}
		
		// The progress box is hidden only on success; on error or no data the activity finishes
		// instead.
		loadProgressBarBox.setVisibility(View.VISIBLE);
		CollectDataTask collecDataTask = new CollectDataTask();
		collecDataTask.execute();
	}
	
	
	
	@Override
	protected void onResume() {
		
		super.onResume();
		// Checked on every resume, including the first one after onCreate, so a SWITCH_APP of 0
		// closes the screen at once.
		if (ApplicationProperties.getInstance().SWITCH_APP==0) {
			finish();
		}
	}



	@Override
	public boolean onPrepareOptionsMenu(Menu menu)
	{
		// Clearing on each prepare leaves the menu empty unless the superclass adds items back.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}
	
	private String getYesterdaDateString(){
		DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		Calendar cal = Calendar.getInstance();
		// Calendar.add crosses month and year boundaries, so on the first of a month this gives
		// the last day of the previous month.
		cal.add(Calendar.DATE, -1);
		return dateFormat.format(cal.getTime());
	}
	
	class CollectDataTask extends AsyncTask<Void, Void, ReportActivityDS>{
		private boolean isError;
		private String errorStr;

		@Override
		protected ReportActivityDS doInBackground(Void... params) {
			ReportServices mReportServices = new ReportServices();
			try {
				// Only CustomException is caught; in that case the error is recorded and null is
				// returned.
				return mReportServices.getActivityReoportDS(LoginServices.getUserId(cont), LoginServices.getUserType(cont));
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(ReportActivityDS result) {
			// The error case comes first; a null result without an error shows "No data
			// available." Both paths finish the activity.
			if(isError)
				showAlertAndFinish(errorStr);
			else{
				if(result!=null){
					
					// The empty-string concatenation turns each value into text before it is set.
					yesterdayActvTxt.setText(""+result.getActYesterday());
					monthTillActvTxt.setText(""+result.getActMTD());
					resolvedComplntTxt.setText(""+result.getmMTToday());
					pendingComplntTxt.setText(""+result.getmMTYesterday());
					duplicateComplntTxt.setText(""+result.getmMTMTD());
					activeStatusTxt.setText(""+result.getActiveSubs());
					inactiveStatusTxt.setText(""+result.getDeactiveSubs());
					loadProgressBarBox.setVisibility(View.GONE);
				} else
					showAlertAndFinish("No data available.");
			}
		}
	}
	
}

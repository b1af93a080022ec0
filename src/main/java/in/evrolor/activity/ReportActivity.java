/*
 * Shows the reports menu. After starting the monitoring agent it fades in the main block and, when
 * btnPrfrmReport is tapped, opens ActivityReportActivity. It closes itself on resume while the
 * shared SWITCH_APP value is 0, and it clears the options menu.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;

public class ReportActivity extends GenActionBarActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		try{
			// A failure to start the monitoring agent is printed and ignored, so the screen still
			// loads.
			Instrumentation.start(AgentConfiguration.builder()
			.withContext(this)
			.withAppKey(Configuration.dynamicAppAnalayticKey)
			.withCollectorURL(Configuration.collectorUrl)
			.build());
		}catch(Exception e){
			e.printStackTrace();
		}
		// targetActivity is a field inherited from GenActionBarActivity and is set to BaseActivity
		// here.
		targetActivity = BaseActivity.class;
		getSupportActionBar().setTitle("Reports");
		LinearLayout mainBlock = (LinearLayout) findViewById(R.id.mainblock);
		Animation objAnim = AnimationUtils.loadAnimation(this, R.anim.fadein);
		mainBlock.startAnimation(objAnim);
		
		Button btnPrfrmReport = (Button)findViewById(R.id.btnPrfrmReport);
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnPrfrmReport, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = 
						new Intent(ReportActivity.this,
								ActivityReportActivity.class);
				startActivity(intent);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Every time the screen comes back to the foreground while SWITCH_APP is 0, it finishes.
		if(ApplicationProperties.getInstance().SWITCH_APP == 0){
			ReportActivity.this.finish();
		}
	}
	
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// All items are removed before the base class prepares the menu, leaving this screen with
		// no options.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}
	
}

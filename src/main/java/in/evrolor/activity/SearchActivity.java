/*
 * Shows the search menu with two buttons. One opens SearchSTBFrmActivity and the other opens
 * BulkSTBVCLocator. It starts the monitoring agent on creation, sets the inherited targetActivity
 * to BaseActivity and the title to "Search". It finishes itself on resume while the shared
 * SWITCH_APP value is 0.
 */
package in.evrolor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.library.GenActionBarActivity;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.General;

public class SearchActivity extends GenActionBarActivity {

	private General objGeneral = new General();
	private Context mContext = this;
    private Runnable runnable;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		targetActivity = BaseActivity.class;
		getSupportActionBar().setTitle("Search");   
		
		// The agent is started after the layout and title are set; any exception is printed and
		// the screen carries on.
		try{
			Instrumentation.start(AgentConfiguration.builder()
			.withContext(this)
			.withAppKey(Configuration.dynamicAppAnalayticKey)
			.withCollectorURL(Configuration.collectorUrl)
			.build());
		}catch(Exception e){
			e.printStackTrace();
		}
		// btnStbLocator opens SearchSTBFrmActivity, while btnStb opens BulkSTBVCLocator.
		Button btnStbLocator = (Button) findViewById(R.id.btnStbLocator);		
				
		Button btnStb = (Button) findViewById(R.id.btnStb);
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnStbLocator, new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SearchActivity.this, SearchSTBFrmActivity.class);
				startActivity(intent);
			}
		});
		
		
		InstrumentationCallbacks.setOnClickListenerCalled(btnStb, new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SearchActivity.this, BulkSTBVCLocator.class);
				startActivity(intent);
			}
		});
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This check runs on each resume, so returning to this screen while SWITCH_APP is 0 closes
		// it.
		if(ApplicationProperties.getInstance().SWITCH_APP == 0){
			SearchActivity.this.finish();
		}
	}	
}

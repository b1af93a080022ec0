/*
 * Shows a utilities menu whose two buttons open UpdateSubsInfoActivity and ReConfRequestActivity.
 * It starts the Instrumentation agent when created and finishes itself on any resume where
 * ApplicationProperties reports SWITCH_APP as 0.
 */
package in.evrolor.activity;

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

public class UtilitiesActivity extends GenActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities);

        // Any exception from starting the agent is caught and printed, so the layout and buttons
        // are still set up. The app key and collector URL are read from Configuration.
        try {
            Instrumentation.start(AgentConfiguration.builder().withContext(this).withAppKey(Configuration.dynamicAppAnalayticKey).withCollectorURL(Configuration.collectorUrl).build());

        } catch (Exception e) {
            e.printStackTrace();
        }

        targetActivity = BaseActivity.class;

        Button btnUpdateSubsInfo = (Button) findViewById(R.id.btnUpdateSubsInfo);
        // The click listener is attached through InstrumentationCallbacks rather than directly on
        // the button. Each click launches a new activity and leaves this menu below it.
        InstrumentationCallbacks.setOnClickListenerCalled(btnUpdateSubsInfo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_utilities = new Intent(UtilitiesActivity.this, UpdateSubsInfoActivity.class);
                startActivity(i_utilities);
            }
        });

        Button btnReConfRequest = (Button) findViewById(R.id.btnReConfRequest);
        InstrumentationCallbacks.setOnClickListenerCalled(btnReConfRequest, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_utilities = new Intent(UtilitiesActivity.this, ReConfRequestActivity.class);
                startActivity(i_utilities);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including the first one after onCreate. Coming back here from
        // either sub-screen also closes the menu once SWITCH_APP is 0.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
            finish();
        }
    }
}

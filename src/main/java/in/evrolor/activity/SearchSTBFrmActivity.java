/*
 * Collects a search type and number for the STB/VC locator and launches SearchSTBActivity with
 * them. A spinner offers "STB" and "VC", and changing it clears the typed number. The Search
 * button sends the typed text as "itemNo" and the spinner position plus one as "itemCode", the two
 * extras SearchSTBActivity reads. Cancel just finishes the screen. Like the results screen, this
 * one closes itself on resume when SWITCH_APP is 0.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;

public class SearchSTBFrmActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failure to start the monitoring agent is only printed, so the form is still built.
            Instrumentation.start(AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_search_stb_frm, null, false);
        mDrawerLayout.addView(contentView, 0);
        toActivity = BaseActivity.class;
        getSupportActionBar().setTitle("Search STB/VC Locator");

        mDrawerToggle.setDrawerIndicatorEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        final Spinner searchBySpinner = (Spinner) findViewById(R.id.searchBySpinner);
        final EditText vcNoETxt = (EditText) findViewById(R.id.vcNoETxt);
        // Order matters: the item code sent on search is the position plus one, so STB maps to "1"
        // and VC to "2".
        String[] searchBy = {"STB", "VC"};
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>
                (this, R.layout.simple_spinner_item_bold, searchBy);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchBySpinner.setAdapter(dataAdapter);

        searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Clearing the field stops a number typed for one type from being searched as the
                // other.
                vcNoETxt.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findViewById(R.id.btnSearch), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string is rejected; a field holding just a space passes and is
                // sent as " ".
                if (!vcNoETxt.getText().toString().contentEquals("")) {
                    Intent intent = new Intent(SearchSTBFrmActivity.this, SearchSTBActivity.class);
                    intent.putExtra("itemNo", vcNoETxt.getText().toString());
                    // Example: with "VC" selected, position 1 gives the itemCode "2".
                    intent.putExtra("itemCode", "" + (searchBySpinner.getSelectedItemPosition() + 1));
                    startActivity(intent);
                } else {
                    // Empty input keeps the user on this screen with an alert instead of starting
                    // the search.
                    showAlert("Please item no.");
                }

            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled((Button) findViewById(R.id.btnCancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes only this form and starts no search.
                finish();
            }
        });
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SWITCH_APP is checked on every resume, so returning here while it is 0 closes the form.
        if (ApplicationProperties.getInstance().SWITCH_APP==0){
            finish();
        }
    }

    @Override
    protected boolean tabHost() {
        return false;
    }

}

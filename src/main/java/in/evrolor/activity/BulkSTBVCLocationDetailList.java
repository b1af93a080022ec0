/*
 * Shows where a range of STB or VC items is located, using the start number, end number and item
 * code passed in the launching intent. onCreate inflates the screen into the base activity's
 * drawer, shows a progress box and hands the three values to CollectDataTask. That task queries
 * SearchServices off the UI thread. Back on the UI thread, it shows an error dialog that closes
 * the screen, fills the list through LocationDetailsListAdapter, or shows the no-data label when
 * the service returned null.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;

import in.evrolor.component.LocationDetailsListAdapter;
import in.evrolor.model.BOGetSTBVCLocationDetailByItemNo;
import in.evrolor.services.SearchServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class BulkSTBVCLocationDetailList extends BaseActivity {

    private ListView stbVCLocationDetailsListView;
    private TextView noDatalbl;
    private LinearLayout loadProgressBarBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A failure to start monitoring is only printed, so the screen still opens without it.
            Instrumentation.start(AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_bulk_stbvc_locator_detailslist, null, false);
        // Index 0 makes the screen the drawer's first child, the position DrawerLayout treats as
        // main content.
        mDrawerLayout.addView(view, 0);
        getSupportActionBar().setTitle("STB/VC Location Details");
        toActivity = BaseActivity.class;
        // The indicator and home button are off and the drawer is locked closed. This screen can
        // then only be left by back navigation or the error dialog.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        stbVCLocationDetailsListView = (ListView)findViewById(R.id.stbVCLocationDetailsListView);
        noDatalbl = (TextView)findViewById(R.id.noDatalbl);

        // An absent extra yields null, and these values are passed on unchecked.
        String startItemNo = getIntent().getStringExtra("startItemNo");
        String endItemNo =getIntent().getStringExtra("endItemNo");
        String itemCode = getIntent().getStringExtra("itemCode");

        Log.i("startItemNo", "startItemNo=="+startItemNo);
        Log.i("endItemNo", "endItemNo=="+endItemNo);
        Log.i("itemCode", "itemCode=="+itemCode);

        loadProgressBarBox = (LinearLayout)findViewById(R.id.loadProgressBarBox);
        loadProgressBarBox.setVisibility(View.VISIBLE);

        // The array order matters: doInBackground reads the start number, end number and item code
        // from positions 0, 1 and 2.
        new CollectDataTask().execute(new String[] {startItemNo,endItemNo,itemCode});

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes this screen whenever the shared SWITCH_APP flag is 0 on resume, including the
        // first resume after onCreate.
        if(ApplicationProperties.getInstance().SWITCH_APP==0)
            finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clears whatever items the menu held before handing it to the base class.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onStop(){
        super.onStop();
    }

    @Override
    protected boolean tabHost() {
        return false;
    }

    class CollectDataTask extends AsyncTask<String, Void, ArrayList<BOGetSTBVCLocationDetailByItemNo>> {

        /**
         * Set only in doInBackground and read in onPostExecute to choose between the error dialog
         * and the list.
         */
        private boolean isError;
        private String errorStr;

        @Override
        protected ArrayList<BOGetSTBVCLocationDetailByItemNo> doInBackground(String... args) {
            SearchServices services = new SearchServices();
            try {
                // A null list is returned as is rather than treated as an error, and onPostExecute
                // then shows the no-data label.
                ArrayList<BOGetSTBVCLocationDetailByItemNo> stbVCDetailByItemNo = services.getSTBVCLocationDetailByItemNoList(args[0], args[1], args[2]);
                if (stbVCDetailByItemNo == null)
                    Log.d("stbVCDetailByItemNo", "null");
                return  stbVCDetailByItemNo;
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<BOGetSTBVCLocationDetailByItemNo> stbVCDetailsByItemNo) {
            // The dialog cannot be cancelled with back, so Ok is the only way out, and it closes
            // the whole screen.
            if(isError){
                AlertDialog.Builder builder = new AlertDialog.Builder(BulkSTBVCLocationDetailList.this);
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener(){
                                    public void onClick(DialogInterface dialog, int which){
                                        dialog.cancel();
                                        finish();
                                    }
                                });
                AlertDialog alertDialog = builder.create();
                try {
                    // Any exception raised while showing the dialog is only printed.
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {

                // A non-null result, even an empty list, gets a new adapter and swaps the label
                // for the list.
                if (stbVCDetailsByItemNo != null) {
                    LocationDetailsListAdapter adapter = new LocationDetailsListAdapter(
                            BulkSTBVCLocationDetailList.this, stbVCDetailsByItemNo);
                    stbVCLocationDetailsListView.setAdapter(adapter);
                    noDatalbl.setVisibility(View.GONE);
                    stbVCLocationDetailsListView.setVisibility(View.VISIBLE);

                } else {
                    noDatalbl.setVisibility(View.VISIBLE);
                    stbVCLocationDetailsListView.setVisibility(View.GONE);
                }


                // Hidden only on this non-error path, after one of the two views has been made
                // visible.
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }

}

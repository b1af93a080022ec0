/*
 * Looks up an STB or VC item on a background task and shows the result as three swipeable pages,
 * or else an error dialog that closes the screen. onCreate reads the item number and item code
 * from the launching intent, shows a progress box and starts CollectDataTask with both values. The
 * task's background step calls the search service and records in its isError and errorStr fields
 * whether the result is usable. Its UI-thread step then reads those fields to choose between the
 * dialog and building the pager. The activity also finishes itself on resume whenever the shared
 * SWITCH_APP flag is 0.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;

import in.evrolor.model.STBVCDetailByItemNo;
import in.evrolor.services.SearchServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.CustomException;
import in.evrolor.viewpagerindicatorlib.PageIndicator;
import in.evrolor.viewpagerindicatorlib.TitlePageIndicator;

public class SearchSTBActivity extends BaseActivity {
    private PageIndicator mIndicator;
    private ViewPager mPager;
    private GenFragmentAdapter mAdapter;
    private LinearLayout loadProgressBarBox;
    private int tabPosition=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(this.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.activity_search_stb, null, false);
        // The inflated layout is inserted at index 0 of the base class's drawer layout, so it sits
        // beneath the children already there.
        mDrawerLayout.addView(contentView, 0);
        toActivity = BaseActivity.class;
        try {
            // A failure to start the monitoring agent is only printed, so the search still goes
            // ahead.
            Instrumentation.start(AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        getSupportActionBar().setTitle("Search STB/VC Locator");

        // With the drawer indicator off, home/up hidden and the drawer locked closed, the screen
        // offers no way to open the navigation drawer.
        mDrawerToggle.setDrawerIndicatorEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // getStringExtra returns null for a missing extra; both values go to the task unchanged as
        // its first and second parameters.
        String itemNo=getIntent().getStringExtra("itemNo");
        String itemCode=getIntent().getStringExtra("itemCode");
        loadProgressBarBox= (LinearLayout) findViewById(R.id.loadProgressBarBox);
        loadProgressBarBox.setVisibility(View.VISIBLE);
        CollectDataTask collectDataTask=new CollectDataTask();
        collectDataTask.execute(itemNo,itemCode);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // SWITCH_APP is read from the app-wide singleton on every resume, and a value of 0 closes
        // this screen, including when returning to it.
        if (ApplicationProperties.getInstance().SWITCH_APP==0){
            finish();
        }
    }

    class CollectDataTask extends AsyncTask<String,Void,STBVCDetailByItemNo>{
        /**
         * Both fields are set in doInBackground and read in onPostExecute, which AsyncTask runs
         * after the background step, on the UI thread.
         */
        private String errorStr;
        private boolean isError;
        @Override
        protected STBVCDetailByItemNo doInBackground(String... itemNo) {
            SearchServices searchServices=new SearchServices();
            STBVCDetailByItemNo stbVCDetailByItemNo=null;
            try {
                // Index 0 is the item number and index 1 the item code, matching the order passed
                // to execute.
                stbVCDetailByItemNo=searchServices.getSTBVCDetailByItemNo(itemNo[0],itemNo[1]);
                // A null result with no exception is reported as an invalid VC.
                if (stbVCDetailByItemNo==null){
                    Log.d("stbVCDetailByItemNo","null");
                    isError=true;
                    errorStr=getString(R.string.validation_invalidvc);
                }else{
                    // A result whose location list, MMT detail and pairing info are all null also
                    // counts as invalid; any one of them being present is enough to show the
                    // pages.
                    if (stbVCDetailByItemNo.getItemLocationList()==null
                            && stbVCDetailByItemNo.getMmtDetail()==null && stbVCDetailByItemNo.getStbVCParingInfo()==null){
                        isError=true;
                        errorStr=getString(R.string.validation_invalidvc);
                    }
                }
            } catch (CustomException e) {
                // The exception's message becomes the dialog text.
                isError=true;
                errorStr=e.getMessage();
            }
            return stbVCDetailByItemNo;
        }

        @Override
        protected void onPostExecute(STBVCDetailByItemNo stbVCDetailByItemNo) {
            // On error the progress box stays visible. The dialog can only be dismissed with its
            // Ok button, which also finishes the activity.
            if (isError) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchSTBActivity.this);
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                // Any exception from showing the dialog is printed and ignored.
                try {

                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // The three titles name, in this order, the pages the adapter builds from the
                // single detail object.
                String[] pageValue=new String[]{"Location","Pairing","MMT"};
                mAdapter = new GenFragmentAdapter(getSupportFragmentManager(),pageValue,stbVCDetailByItemNo);
                mPager = (ViewPager) findViewById(R.id.pager);
                mPager.setAdapter(mAdapter);
                mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
                mIndicator.setViewPager(mPager);
                // The progress box is hidden only on this success path.
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Removes any items already in the menu before the base class prepares it.
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected boolean tabHost() {
        return false;
    }
}

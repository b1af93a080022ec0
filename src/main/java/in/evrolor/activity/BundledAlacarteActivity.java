/*
 * Lists the bundled add-on packs for the current subscriber and lets the user tick several before
 * moving to a confirmation screen. onCreate fills the subscriber header from the shared Constant
 * fields, wires the two buttons and, when online, starts CollectBudledAlacarteTask to fetch the
 * packs off the main thread for the logged-in user. A non-empty result reaches populateChannels,
 * which stores it in offerPackageDetail and binds it to the list. getSelectedAlacarte and
 * getTotalAmnt later read the checked flags from that same stored list, so no selection exists
 * until the fetch has finished. Submit passes the joined codes, joined names and summed price to
 * ConfBundledAlacarteActivity.
 */
package in.evrolor.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.component.InstEntChannelAdapter;
import in.evrolor.library.GenActionBarActivity;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class BundledAlacarteActivity extends GenActionBarActivity {
    public Context mContext = this;
    /**
     * Set only by populateChannels; it stays null when the fetch fails or returns nothing, which
     * both selection readers treat as nothing selected.
     */
    private ArrayList<OfferPackageDetail> offerPackageDetail;
    private ListView alacarteListView;
    private LinearLayout emptyView;
    private Button submitButton;
    private Button backButton;
    private LinearLayout loadProgressBarBox;
    private LinearLayout buttonLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundled_alacarte);
        try{

            // Starts the instrumentation agent; any failure is printed and ignored so the screen
            // still loads.
            AgentConfiguration agentConfig = AgentConfiguration.builder()
                    .withContext(this)
                    .withAppKey(Configuration.dynamicAppAnalayticKey)
                    .withCollectorURL(Configuration.collectorUrl)
                    .build();
            Instrumentation.start(agentConfig);

        }catch (Exception ex){

            ex.printStackTrace();
        }
        targetActivity = BaseActivity.class;
        TextView vcNoTextView=(TextView) findViewById(R.id.vcNoTextView);
        TextView subsNameTextView=(TextView) findViewById(R.id.subsNameTextView);
        TextView mobileNoTextView=(TextView) findViewById(R.id.mobileNoTextView);
        TextView statusTextView=(TextView) findViewById(R.id.statusTextView);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        alacarteListView=(ListView) findViewById(R.id.alacarteListView);
        submitButton=(Button) findViewById(R.id.submitButton);
        backButton=(Button) findViewById(R.id.backButton);
        loadProgressBarBox = (LinearLayout) findViewById(R.id.loadProgressBarBox);
        buttonLayout=(LinearLayout) findViewById(R.id.buttonLayout);

        vcNoTextView.setText(Constant.VCNO);
        subsNameTextView.setText(Constant.SUBSCRIBERNAME);
        mobileNoTextView.setText(Constant.MOBILENO);
        // Status code 1 shows Active, 2 shows Deactive, and any other value shows Terminated.
        statusTextView.setText(Constant.STATUS == 1 ? "Active":Constant.STATUS == 2 ? "Deactive":"Terminated");

        // Submit starts disabled; this class never calls setEnabled(true) on submitButton
        // directly.
        submitButton.setEnabled(false);

        InstrumentationCallbacks.setOnClickListenerCalled(submitButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Index 0 holds the comma-joined package codes and index 1 the
                // comma-and-space-joined names, both empty when nothing is checked.
                String[] alaCarteString = getSelectedAlacarte();

                Log.i("ALACARTE", "ALACARTENAME==" + alaCarteString[1]);
                Log.i("ALACARTE", "ALACARTE==" + alaCarteString[0]);

               // An empty name string means no pack is ticked, so the user gets a prompt instead
               // of navigation.
               if(!alaCarteString[1].equalsIgnoreCase("")) {

                   Intent i = new Intent(BundledAlacarteActivity.this, ConfBundledAlacarteActivity.class);
                   i.putExtra("alacarteCodeList", alaCarteString[0]);
                   i.putExtra("alacarteNameList", alaCarteString[1]);
                   // Sum of the checked prices as computed by getTotalAmnt, carried as an int
                   // extra.
                   i.putExtra("totalAmnt", getTotalAmnt());
                   startActivity(i);
               }else{
                   showAlert("Please select bundled Add-On Pack(s).");
               }

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // The fetch runs only with a connection; the button area stays disabled and the progress
        // box visible until the task's result is handled.
        if(checkInternet()) {
            new CollectBudledAlacarteTask().execute();
            setViewTreeEnabled(buttonLayout,false);
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }else{
            showAlert(getString(R.string.validation_communication_failure));
        }
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        menu.clear();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Keeps the list for later selection reads, then hides progress, shows the list and re-enables
     * everything under buttonLayout.
     */
    private void populateChannels(ArrayList<OfferPackageDetail> packageDetail){
        offerPackageDetail = packageDetail;
        alacarteListView.setAdapter(new InstEntChannelAdapter(BundledAlacarteActivity.this, packageDetail));
        loadProgressBarBox.setVisibility(View.GONE);
        alacarteListView.setVisibility(View.VISIBLE);
        setViewTreeEnabled(buttonLayout,true);

    }

    /**
     * Walks the stored list in order and appends each checked pack's code and name, with a
     * separator before every entry but the first. Example: checked packs A with code 11 and B with
     * code 12 give {"11,12", "A, B"}.
     */
    private String[] getSelectedAlacarte(){

        String[] selectedPlanCodeDesc = {"",""};

        if(offerPackageDetail!=null && offerPackageDetail.size()>0){

            for(int i=0;i<offerPackageDetail.size();i++){

                if(offerPackageDetail.get(i).isChecked()) {
                    // A non-empty code string means an entry is already present, so separators go
                    // in before the next one.
                    if(!selectedPlanCodeDesc[0].equalsIgnoreCase("")){

                        selectedPlanCodeDesc[0] = selectedPlanCodeDesc[0] + ",";
                        selectedPlanCodeDesc[1] = selectedPlanCodeDesc[1] + ", ";
                    }

                    selectedPlanCodeDesc[0] = selectedPlanCodeDesc[0] + offerPackageDetail.get(i).getSwPackageCodeZT();
                    selectedPlanCodeDesc[1] = selectedPlanCodeDesc[1] + offerPackageDetail.get(i).getOfferPackageName();

                }

            }

        }

        return selectedPlanCodeDesc;
    }

    /**
     * Adds the price of each checked pack and casts the running sum to int after every addition,
     * so fractions are dropped step by step. Example: prices 10.5 and 20.5 give 10, then 30.
     * Returns 0 for a null or empty list.
     */
    private int getTotalAmnt(){

        int totalAmount=0;
        if(offerPackageDetail!=null && offerPackageDetail.size()>0){

            for(int i=0;i<offerPackageDetail.size();i++){

                if(offerPackageDetail.get(i).isChecked()) {
                    totalAmount=(int) (totalAmount + offerPackageDetail.get(i).getPrice());

                }

            }

        }

        return totalAmount;

    }

    /**
     * Fetches the packs in the background; a failure is recorded in errorStr and isError, which
     * onPostExecute reads on the main thread.
     */
    class CollectBudledAlacarteTask extends AsyncTask<Void,Void,ArrayList<OfferPackageDetail>> {
        private String errorStr;
        private boolean isError=false;
        @Override
        protected ArrayList<OfferPackageDetail>  doInBackground(Void... params) {

            // Starts as an empty list, so a CustomException still leaves a non-null, empty result.
            ArrayList<OfferPackageDetail> packageList=new ArrayList<>();
            RechargeService rsobj = new RechargeService();

            try {
                // A CustomException sets the error flag and keeps the empty list; other exception
                // types are not caught here.
                packageList = rsobj.getBundledAlaCarte(LoginServices.getUserId(mContext));
            } catch (CustomException e) {
                isError=true;
                errorStr=e.getMessage();

            }
            return packageList;
        }


        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {

            // On error the dialog can only be closed with Ok, which also finishes this screen; any
            // failure of show() is printed and ignored.
            if(isError){

                AlertDialog.Builder builder = new AlertDialog.Builder(BundledAlacarteActivity.this);
                builder.setMessage(errorStr).setCancelable(
                        false).setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                BundledAlacarteActivity.this.finish();
                            }
                        });
                AlertDialog alert = builder.create();
                try {
                    alert.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The result is still examined after an error, so the empty list left by a failed call
            // also shows the empty view.
            if(result!=null){

                if(result.size()==0){

                    emptyView.setVisibility(View.VISIBLE);
                    alacarteListView.setVisibility(View.GONE);
                    // Back is re-enabled here because populateChannels, which re-enables the
                    // button area, is skipped for an empty list.
                    backButton.setEnabled(true);


                }else{

                    populateChannels(result);

                }

            }

        }
    }

}

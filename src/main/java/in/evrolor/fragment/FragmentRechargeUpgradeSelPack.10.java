package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.GetMAPAddOnEligibilityResult;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.VCItem;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.UserValidation;
import java.util.ArrayList;

/**
 * Holds subscriber lookup state in fields that the inner AsyncTasks read and write; bgFlag selects
 * which step GetSubsDetailsDataTask performs.
 */
public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.RadioButtonClickListner {
    public Subscriber subscriber;
    private Bundle mBundle;
    private Integer subscriberSchemeID=0;
    private int SubscriberStateID=0;
    private int langZoneID=0;
    private int subscriberSMSID=0;
    private int bgFlag=0;
    private boolean hasPackageData=false;
    private ArrayList<OfferPackageDetail> mAlacarteList=null;
    private double currentAmntBalance=0;
    /**
     * Whole-number total of a-la-carte prices; fractions are dropped as each price is added.
     */
    private int mAllAddonPrice=0;
    private double taxpercentage=0;
    private String taxMessage="";
    
    private AlertDialog dialog;
    
    private BaseDashboardActivity mBaseActivity;
    
    private ImageButton btnGo;
    private LinearLayout loadProgressBarBox;
    private LinearLayout mainblock;
    private int isTAXDisplayFlag=0;
    private int monoBlock = 0;
    private int isCustomerTypeID=0;
    private int st2Flag=0;


private ArrayList<OfferPackageDetail> offerPackageDetail;
    
    
    /**
     * Loads add-on eligibility for the current SMS id, scheme, language zone and customer type,
     * all read from the fragment fields at run time.
     */
    class MapaddonEligibleDataTask extends AsyncTask<Integer, Void, ArrayList<GetMAPAddOnEligibilityResult>>
    {
        private String errorStr;
        private boolean isError=false;
        private Bundle mBundle;
        
        public MapaddonEligibleDataTask(Bundle bundle) {
            mBundle=bundle;
        }
        
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            
            if(loadProgressBarBox != null){
                loadProgressBarBox.setVisibility(View.VISIBLE);
            
            }
        }
        
        @Override
        protected ArrayList<GetMAPAddOnEligibilityResult> doInBackground(Integer... params) {
            
            InstallationRequest installationRequest=new InstallationRequest();
            ArrayList<GetMAPAddOnEligibilityResult> result=null;
            // Without a connection, no request is made and the network message is reported as the
            // error.
            if(mBaseActivity.checkInternet2())
            {   
                try {
                    installationRequest = new InstallationRequest();
                    result=new ArrayList<GetMAPAddOnEligibilityResult>();
                    result=installationRequest.getMAPAddOnEligibility(subscriberSMSID, subscriberSchemeID, langZoneID, isCustomerTypeID);
                    
                } catch (CustomException e) {
                    isError = true;
                    errorStr = e.getMessage();
                    // Any failure sets result to null, so onPostExecute sees isError and never
                    // reaches the eligibility check.
                    result = null;
                } catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                    result = null;
                }
                
            }else{
                isError = true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);        
            }
            return result;
        }
        
        @Override
        protected void onPostExecute(ArrayList<GetMAPAddOnEligibilityResult> result) {
            // Hidden before any alert so the progress box never stays visible behind a message.
            if(loadProgressBarBox != null){
                loadProgressBarBox.setVisibility(View.GONE);
            
            }
            
            if(isError)
            {
                mBaseActivity.showAlert(errorStr);
            }else{
                // Success with a null or empty list is reported as a blank add-on message rather
                // than an error.
                if(result!=null && result.size()>0){
                    // The bundle given to the constructor is forwarded unchanged to the
                    // eligibility check.
                    ValidateFreeMeraApnaPack(result,mBundle);
                }else{
                    mBaseActivity.showAlert(getResources().getString(R.string.blank_addon_msg));
                }
            }
            
            
        }
        
    }
    
    /**
     * Fetches the subscriber's existing a-la-carte packs by VC number and totals their prices into
     * mAllAddonPrice.
     */
    class AllAlacarteDataTask extends AsyncTask<String, Void, ArrayList<OfferPackageDetail>>{
        private String errorStr;
        private boolean isError;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            
            // The main block stays disabled until onPostExecute re-enables it.
            mBaseActivity.enableDisableView(mainblock, false);
        }
        
        @Override
        protected ArrayList<OfferPackageDetail> doInBackground(String... params) {
            RechargeService installationRequest=new RechargeService();
            ArrayList<OfferPackageDetail> result=null;
            if(mBaseActivity.checkInternet2())
            {   
                try {
                    result=installationRequest.getExistingAlaCarteList(subscriber.vcNo);
                } catch (CustomException e) {
                    isError=true;
                    errorStr=e.getMessage();
                }
                
            }else{
                isError=true;
                errorStr = getResources().getString(in.evrolor.library.R.string.net_prob_msg);
            }
            return result;
        }
        
        @Override
        protected void onPostExecute(ArrayList<OfferPackageDetail> result) {
            
            if(isError)
            {
                mBaseActivity.showAlert(errorStr);
            }else{
                if(result!=null && result.size()>0){
                    mAlacarteList=result;
                    mAllAddonPrice=0;
                    // the running total is truncated to int after each price is added
                    for(int i=0;i<mAlacarteList.size();i++){
                        // Worked example: prices 10.5 and 20.7 give (int)(0+10.5)=10, then
                        // (int)(10+20.7)=30, not the 31 a truncated double sum would give.
                        mAllAddonPrice=(int)(mAllAddonPrice+mAlacarteList.get(i).getPrice());
                    }
                    
                    
                }else{
                    // An empty or null list resets the total to 0 and stores that same result, so
                    // mAlacarteList may be null afterwards.
                    mAllAddonPrice=0;
                    mAlacarteList=result;
                    
                }
            }
            
            // Runs on both success and error, undoing the disable done in onPreExecute so the form
            // never stays locked.
            mBaseActivity.enableDisableView(mainblock, true);
            loadProgressBarBox.setVisibility(View.GONE);
        }
        
    }
    
    
    /**
     * With bgFlag 0, looks up the subscriber and copies balance, state and tax fields. With bgFlag
     * 1, loads that subscriber's existing packages and shows them.
     */
    class GetSubsDetailsDataTask extends AsyncTask<String, Void, Void>
    {
        private String errorStr;
        private boolean isError;
        
        ArrayList<OfferPackageDetail> offerPackageDetail;
        
        @Override
        protected void onPreExecute()
        {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }
        
        @Override
        protected Void doInBackground(String... params) 
        {
            
            SubscriberDetailService detailService = new SubscriberDetailService();
            // Any bgFlag other than 0 or 1 does no work here and nothing in onPostExecute, leaving
            // the progress box visible.
            if(bgFlag == 0)
            {
                // Cleared before the lookup and set true again only after populatePackages, so it
                // is true only once packages for the current subscriber are shown.
                hasPackageData=false;
                try
                {
                    SharedPreferences loginSharedPreferences = mBaseActivity.getSharedPreferences("login", 0); // 0 - for private mode
                    // SWITCH_APP is loaded from the "login" preferences only while it is still 0;
                    // the value is written into the shared singleton, so later lookups reuse it. 1
                    // is the default when the key is absent.
                    if (ApplicationProperties.getInstance().SWITCH_APP == 0){
                        ApplicationProperties.getInstance().SWITCH_APP = loginSharedPreferences.getInt("BIZOOPS", 1);    
                    }
                    // Uses params[1], not params[0], so callers must pass at least two strings
                    // when bgFlag is 0.
                    subscriber=detailService.getSubscriberInfo(0,params[1].trim(), ApplicationProperties.getInstance().SWITCH_APP,LoginServices.getUserId(mBaseActivity),LoginServices.getUserType(mBaseActivity));

                    
                }catch (Exception e) {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            else if(bgFlag == 1)
            {
                try
                {
                    // Requires subscriber to have been filled by an earlier bgFlag 0 run; with no
                    // subscriber this throws and is reported through the generic catch.
                    subscriber.packageList=detailService.getExistingPackageList(subscriber.getSmsId());
                }
                catch (CustomException e)
                {
                    isError = true;
                    errorStr = e.getMessage();
                    
                }
                catch (Exception e)
                {
                    isError = true;
                    errorStr = e.getMessage();
                }
            }
            
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result)
        {
            if(isError)
            {
                AlertDialog.Builder builder =  new AlertDialog.Builder(mBaseActivity);
                // Not cancelable, so the only way out is OK, which is also the only place this
                // path re-enables btnGo and hides the progress box.
                builder.setMessage(errorStr).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                        btnGo.setEnabled(true);
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                });

                AlertDialog errDialog = builder.create();
                
                // show() can throw when the hosting activity window is no longer valid; the
                // failure is only logged.
                try
                {
                    errDialog.show();
                    
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                
            }
            else
            {
                if(bgFlag == 0)
                {
                    if(subscriber!=null)
                    {
                        // Called before the error check, so it runs even when the service returned
                        // an error.
                        getAssociatedSubscribers(UserValidation.validateResponseAndCheckEmpty(subscriber.getVcNo()));
                        // An empty error string means success. On this path the progress box is
                        // not hidden here.
                        if(subscriber.error.equals(""))
                        {
                            currentAmntBalance = subscriber.currentAmntBalance;
                            SubscriberStateID = subscriber.getStateId();
                            isTAXDisplayFlag = subscriber.getIsTAXDisplayFlag();
                            taxMessage = subscriber.getTaxMessage();
                            taxpercentage = subscriber.getTaxpercentage();
                            monoBlock = subscriber.getMonoblock();
                            st2Flag=subscriber.getSt2Flag();
                            
                        }
                        else
                        {
                            
                            Log.d("Error", "Error");
                            mBaseActivity.showAlert(subscriber.error);
                            btnGo.setEnabled(true);
                            loadProgressBarBox.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                        btnGo.setEnabled(true);
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                } 
                else if(bgFlag == 1)
                {
                    loadProgressBarBox.setVisibility(View.GONE);
                    populatePackages();
                    hasPackageData=true;
                }
            }
        }
    }
    
    class GetMultipleVCDetails extends AsyncTask<String, Void, Void>
    {
        private String errorStr;
        private boolean isError;
        ArrayList<VCItem> oCommonItem;
        
        @Override
        protected void onPreExecute()
        {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }
        
        @Override
        protected Void doInBackground(String... params) 
        {
            SubscriberDetailService detailService = new SubscriberDetailService();
            
            try
            {
                // Reads params[0] and uses the current SWITCH_APP without loading it from
                // preferences.
                subscriber = detailService.getSubscriberInfo(0,params[0].trim(), ApplicationProperties.getInstance().SWITCH_APP,LoginServices.getUserId(mBaseActivity),LoginServices.getUserType(mBaseActivity));
            
            }
            catch(Exception ex)
            {
                isError = true;
                errorStr = ex.getMessage();
                
            }
            
            return null;
        }
        
        @Override
        protected void onPostExecute(Void result)
        {
            // The progress box is hidden first, on every outcome, including before any alert is
            // shown.
            loadProgressBarBox.setVisibility(View.GONE);
            if(bgFlag == 0)
            {
                if(subscriber != null)
                {
                    getAssociatedSubscribers(UserValidation.validateResponseAndCheckEmpty(subscriber.getVcNo()));
                    if(subscriber.error.equals(""))
                    {
                        currentAmntBalance = subscriber.currentAmntBalance;
                        SubscriberStateID = subscriber.getStateId();
                        isTAXDisplayFlag = subscriber.getIsTAXDisplayFlag();
                        taxMessage = subscriber.getTaxMessage();
                        taxpercentage = subscriber.getTaxpercentage();
                        monoBlock = subscriber.getMonoblock();
                        st2Flag = subscriber.getSt2Flag();
                    }
                    else
                    {
                        Log.d("Error", "Error");
                        mBaseActivity.showAlert(subscriber.error);
                        btnGo.setEnabled(true);
                        loadProgressBarBox.setVisibility(View.GONE);
                    }
                }
                else
                {
                    mBaseActivity.showAlert("Please enter proper VC No. or Mobile no.");
                    btnGo.setEnabled(true);
                    loadProgressBarBox.setVisibility(View.GONE);
                }
            }
            else if(bgFlag == 1)
            {
                loadProgressBarBox.setVisibility(View.GONE);
                populatePackages();
                hasPackageData=true;
            }
        }
    }
    
   
    
    class customAdapter extends BaseAdapter 
    {
        StringBuilder sb = new StringBuilder();
        Boolean clickable = true;
        private LayoutInflater inflater=null;
        private int type=0;
        private Activity activity;
        private  ArrayList<VCItem> commonitemlist;
        public customAdapter(Activity a,ArrayList<VCItem> commonitemlist)
        {
            activity = a;
            inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.commonitemlist=commonitemlist;
        }
        
        @Override
        public int getCount() 
        {
            return commonitemlist.size();
        }
        
        @Override
        public Object getItem(int position) 
        {
            // Returns the position itself, not the VCItem, so callers must index commonitemlist
            // themselves.
            return position;
        }
        
        @Override
        public long getItemId(int position) 
        {
            return position;
        }
        
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View vi;
            vi = convertView;
            
            // Recycled rows are reused as is; every field is rewritten below so no stale text
            // remains.
            if (convertView == null)
            {
                vi = inflater.inflate(R.layout.multivc_row, null);
            }

            TextView vcnoView = (TextView)vi.findViewById(R.id.vcno);
            TextView nameView = (TextView)vi.findViewById(R.id.name);
            TextView locationView = (TextView)vi.findViewById(R.id.location);
            TextView smsidView = (TextView)vi.findViewById(R.id.smsid);
            
            vcnoView.setText(commonitemlist.get(position).getVcNO() + " [" +commonitemlist.get(position).getConnectionType() + "]");
            nameView.setText(commonitemlist.get(position).getSubscriberName());
            locationView.setText(commonitemlist.get(position).getLocation());
            // Concatenating with "" makes this a String; passing an int to setText would be
            // treated as a resource id.
            smsidView.setText("" + commonitemlist.get(position).getSMSId());
            
            return vi;
        }
        
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
        
        
    }
    
}

/*
 * Shows the total amount to pay and the kitty amount for an activation, and on submit sends the
 * activation request in the background. The total is worked out once, when the view is created,
 * from charges held on the hosting ActivationActivity. With zone code 30 and a la carte details in
 * the arguments, it is instead the subscription charge plus the a la carte total, and the
 * activity's a la carte code list is replaced. SubmitActivationTask sends amountToPay and the
 * activity's fields through ActivationSoapHelper. On success it passes the reply to
 * showAlertAndFinish; on failure it shows the error and enables submit again.
 */
package in.evrolor.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import app.util.DeviceIdUtil;

import in.evrolor.model.AlacarteDetails;
import in.evrolor.services.ActivationSoapHelper;
import in.evrolor.utilities.ApplicationProperties;

public class ActivationPaymentFragment extends Fragment {
	private Button submitButton;
	private Bundle mBundle;
	/**
	 * Set only in onCreateView and read by the background task at submit time, so it is not
	 * recomputed between the two.
	 */
	private int amountToPay;
	/**
	 * Stays null unless the fragment arguments carry an "AlacarteDetails" entry.
	 */
	private AlacarteDetails mAlacarte;
	/**
	 * Host activity kept for the background task; the cast fails if the fragment is hosted by any
	 * other activity.
	 */
	private ActivationActivity mActivationActivity;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mActivationActivity = (ActivationActivity) getActivity();
		View view=inflater.inflate(R.layout.fragment_activation_payment, container, false);
		final ActivationActivity mActivationActivity=(ActivationActivity) getActivity();

		TextView totalAmountTextView=(TextView) view.findViewById(R.id.totalAmountTextView);
		TextView kittyAmntTextView=(TextView) view.findViewById(R.id.kittyAmntTextView);
		mBundle = this.getArguments();
		if(mBundle!=null){
			mAlacarte=(AlacarteDetails)mBundle.getSerializable("AlacarteDetails");
		}
		// Default total is activation plus subscription plus a la carte charges, e.g. 500 + 300 +
		// 100 = 900.
		amountToPay=mActivationActivity.activationChargeNet+mActivationActivity.subscriptionChargeNet+mActivationActivity.alaAmount;
		
		// In this branch the activation charge is left out and the a la carte sum comes from the
		// passed details, e.g. 300 + 150 = 450. The code list written to the activity here is what
		// the task sends.
		if(mActivationActivity.subsActivationItems.getZoneCode()==30 && mAlacarte!=null){
			amountToPay=0;
			mActivationActivity.alaCarteCodeList="";
			amountToPay=mActivationActivity.subscriptionChargeNet+mAlacarte.getAllAlacarteAmnt();
			totalAmountTextView.setText(""+amountToPay);
			mActivationActivity.alaCarteCodeList=mAlacarte.getAllAlacarteList();
			
		}
		else{
			totalAmountTextView.setText(""+amountToPay);
		}
		// The kitty amount is only displayed; it is not compared with the total here.
		kittyAmntTextView.setText(""+mActivationActivity.accountKittyAmnt);
		
		submitButton=(Button) view.findViewById(R.id.submitButton);
		Button backButton=(Button) view.findViewById(R.id.backButton);
		InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		InstrumentationCallbacks.setOnClickListenerCalled(submitButton, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("go to", "ActivationSubsDetailsFragment");
				// A fresh task is made on each click because an AsyncTask instance can only be
				// executed once.
				SubmitActivationTask mSubmitActivationTask=new SubmitActivationTask();
				mSubmitActivationTask.execute();
			}
		});
		return view;
	}
	
	class SubmitActivationTask extends AsyncTask<Integer, Void, String>{
		private boolean isError;
		private String errorStr;
		@Override
		protected void onPreExecute() {
			((ActivationActivity)getActivity()).showProgressBar(true);
			submitButton.setEnabled(false);
		}

		@Override
		protected String doInBackground(Integer... params) {
			
			ActivationSoapHelper mActivationSoapHelper=new ActivationSoapHelper();
			String result="";
			String version = "";

	        // Version name is sent with the request; if the package lookup fails, "1.0.0" is used
	        // instead.
	        PackageManager manager = mActivationActivity.getPackageManager();
	        try {
	            PackageInfo info = manager.getPackageInfo(mActivationActivity.getPackageName(), 0);
	            version = info.versionName;
	        } catch (NameNotFoundException e2) {
	            e2.printStackTrace();
	            version = "1.0.0";
	        }       
	        
	        String IMEINumber = DeviceIdUtil.getDeviceId(mActivationActivity);
	        
	        // Any exception marks the task as failed and keeps its message; result then stays the
	        // empty string.
	        try {
				result=mActivationSoapHelper.submitActivationRequest(
						mActivationActivity.hwVoucherCode, 
						ApplicationProperties.getInstance().SWITCH_APP, 
						mActivationActivity.alaCarteCodeList, 
						amountToPay, 
						mActivationActivity.subsActivationMaster, 
						mActivationActivity.subsActivationItems, 
						version, 
						IMEINumber
						);
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(String result) {
			if(isError)
			{
				mActivationActivity.showAlert(errorStr);
				mActivationActivity.showProgressBar(false);
				submitButton.setEnabled(true);
			}else{
				// On success the progress bar and button are left as they are, because the
				// activity is told to finish after the alert.
				mActivationActivity.showAlertAndFinish(result);
			}
		}
		
	}

	/**
	 * Pops the top back-stack entry, returning to the screen that added this fragment.
	 */
	protected void goBack() {
		getActivity().getSupportFragmentManager().popBackStack();
	}
}

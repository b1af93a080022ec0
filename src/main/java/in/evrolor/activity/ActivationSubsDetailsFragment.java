/*
 * Collects the subscriber's name, phone numbers and email, checks them in a fixed order, and
 * copies them into the host activity's shared subsActivationMaster. It then replaces the container
 * with ActivationPaidAlacarteFragment. Pin, city, district and state are filled in from that same
 * master object. Checking stops at the first failure, shows an alert through the activity and
 * leaves the master unchanged. Only after every check passes are the fields written and the next
 * screen shown, with this one kept on the back stack.
 */
package in.evrolor.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

public class ActivationSubsDetailsFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_activation_subs_details, container, false);
		// Final so the click listeners can use it; the cast assumes the host is
		// ActivationActivity.
		final ActivationActivity mActivationActivity=(ActivationActivity) getActivity();
		
		final EditText subsNameEditText=(EditText) view.findViewById(R.id.subsNameEditText);
		final EditText fatherNameEditText=(EditText) view.findViewById(R.id.fatherNameEditText);
		final EditText houseNoEditText=(EditText) view.findViewById(R.id.houseNoEditText);
		final EditText localityEditText=(EditText) view.findViewById(R.id.localityEditText);
		final EditText pinCodeEditText=(EditText) view.findViewById(R.id.pinCodeEditText);
		final TextView cityTextView=(TextView) view.findViewById(R.id.cityTextView);
		final TextView districtTextView=(TextView) view.findViewById(R.id.districtTextView);
		final TextView stateTextView=(TextView) view.findViewById(R.id.stateTextView);
		final EditText phOfficeEditText=(EditText) view.findViewById(R.id.phOfficeEditText);
		final EditText phResEditText=(EditText) view.findViewById(R.id.phResEditText);
		final EditText emailEditText=(EditText) view.findViewById(R.id.emailEditText);
		final EditText mobi1EditText=(EditText) view.findViewById(R.id.mobi1EditText);
		final EditText mobi2EditText=(EditText) view.findViewById(R.id.mobi2EditText);
		final EditText mobi3EditText=(EditText) view.findViewById(R.id.mobi3EditText);
		
		//Setting Initial Values
		pinCodeEditText.setText(mActivationActivity.subsActivationMaster.getPinName());
		// City, district and state are shown as plain text from the master and are not written
		// back by continue.
		cityTextView.setText(mActivationActivity.subsActivationMaster.getCityName());
		districtTextView.setText(mActivationActivity.subsActivationMaster.getDistrictName());
		stateTextView.setText(mActivationActivity.subsActivationMaster.getStateName());
		Button continueButton=(Button) view.findViewById(R.id.continueButton);
		Button backButton=(Button) view.findViewById(R.id.backButton);
		InstrumentationCallbacks.setOnClickListenerCalled(backButton, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		
		InstrumentationCallbacks.setOnClickListenerCalled(continueButton, new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Log.d("go to", "ActivationSubsDetailsFragment");
				// Name is required; because of the trim, a name of only spaces is rejected.
				String subscriberName=subsNameEditText.getText().toString().trim();
				if(subscriberName.equalsIgnoreCase("")){
					mActivationActivity.showAlert("Please enter Subscriber name.");
					return;
				}
				
				String phOffice=phOfficeEditText.getText().toString().trim();
				// Office phone is optional but, if given, must be exactly 11 characters, e.g. a
				// 10-character entry is rejected; only the length is checked here.
				if(phOffice.length()!=0 && phOffice.length()!=11){
					mActivationActivity.showAlert("Office phone number must be of 11 numbers.");
					return;
				}
				String phRes=phResEditText.getText().toString().trim();
				if(phRes.length()!=0 && phRes.length()!=11){
					mActivationActivity.showAlert("Residence phone number must be of 11 numbers.");
					return;
				}
				// Runs only when residence is non-empty, so two empty numbers pass; since each
				// number is empty or 11 characters, a match means the same 11-character number.
				if(phRes.length()!=0 && phRes.equalsIgnoreCase(phOffice)){
					mActivationActivity.showAlert("You have entered same number for office and residense. Please use different Office number.");
					return;
				}
				String email=emailEditText.getText().toString().trim();
				// Email is optional; a non-empty value must pass the activity's emailValidate.
				if(!email.equalsIgnoreCase("") && !mActivationActivity.emailValidate(email)){
					mActivationActivity.showAlert("Please enter proper email id.");
					return;
				}
				
				// Mobile 1 is the only required number and must pass isValidMobileNumber.
				String mobi1=mobi1EditText.getText().toString().trim();
				if(mobi1.equalsIgnoreCase("")){
					mActivationActivity.showAlert("Please enter mobile number 1.");
					return;
				}
				if(!mActivationActivity.isValidMobileNumber(mobi1)){
					mActivationActivity.showAlert("Please enter proper mobile number 1.");
					return;
				}
				
				// Mobile 2 is optional but is checked with isValidMobileNumber when present.
				String mobi2=mobi2EditText.getText().toString().trim();
				if(!mobi2.equalsIgnoreCase("") && !mActivationActivity.isValidMobileNumber(mobi2)){
					mActivationActivity.showAlert("Please enter proper mobile number 2.");
					return;
				}
				
				String mobi3=mobi3EditText.getText().toString().trim();
				// Mobile 3 is allowed only after mobile 2, e.g. an empty mobile 2 with a valid
				// mobile 3 is still rejected.
				if(mobi2.equalsIgnoreCase("") && !mobi3.equalsIgnoreCase("")){
					mActivationActivity.showAlert("Please enter mobile number 2 first.");
					return;
				}
				if(!mobi3.equalsIgnoreCase("") && !mActivationActivity.isValidMobileNumber(mobi3)){
					mActivationActivity.showAlert("Please enter proper mobile number 3.");
					return;
				}	
				
				// Reached only when every check above has passed; each value is read again from
				// its field and trimmed, and mobile 1 is stored as InsTelCel.
				mActivationActivity.subsActivationMaster.setApplicantName(subsNameEditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setFatherName(fatherNameEditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setHouseNumber(houseNoEditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setLocality(localityEditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setInsTelOff(phOfficeEditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setInsTelRes(phResEditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setInsTelCel(mobi1EditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setEmail(emailEditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setMobileno2(mobi2EditText.getText().toString().trim());
				mActivationActivity.subsActivationMaster.setMobileno3(mobi3EditText.getText().toString().trim());

				// Replaced with tag "ChooseAlacarteDetails" and added to the back stack, so
				// pressing back there returns to this screen.
				Fragment fragmentChooseType = new ActivationPaidAlacarteFragment();
				FragmentTransaction mFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
				mFragmentTransaction.replace(R.id.container, fragmentChooseType,"ChooseAlacarteDetails");
				mFragmentTransaction.addToBackStack(null);
				mFragmentTransaction.commit();
			}
		});
		
		return view;
	}
	
	/**
	 * Pops the top back-stack entry, leaving the master's values as last saved.
	 */
	protected void goBack() {
		getActivity().getSupportFragmentManager().popBackStack();
	}
	
}

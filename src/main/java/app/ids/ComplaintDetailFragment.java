/*
 * Shows one complaint record as read-only text fields. The record arrives as a serialized
 * VCItemNew under the "vcitem" argument. onCreateView inflates the layout once, and initViews
 * looks up each TextView, reads the complaint from the arguments and copies every field into its
 * view, using formatDate for the three date fields.
 */
package app.ids;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dashboard.BaseFragment;
import app.session.PreferenceReader;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.VCItemNew;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ComplaintDetailFragment extends BaseFragment {
	private View rootView;
	private BaseDashboardActivity activity;
	private String ownerCode = "";
	Bundle args;
	VCItemNew complaint;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BaseDashboardActivity) getActivity();
		activity.setToolbarContent("Service Recharge Info");
		ownerCode = PreferenceReader.getStoredStringThree(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		args = getArguments();
		// The inflated view is kept in rootView and returned again on later calls, so initViews
		// runs only on the first call. args is re-read every time but only reaches the views on
		// that first inflation.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.utility_calldetail_dialog,
					container, false);
			initViews(rootView);
		}
		return rootView;
	}

	/**
	 * Builds a SimpleDateFormat from the given pattern in the default locale. Any exception thrown
	 * while formatting is swallowed and yields an empty string, so a bad value leaves the field
	 * blank instead of ending the screen.
	 */
	public String formatDate(Date date, String fromFormat){
		SimpleDateFormat format = new SimpleDateFormat(fromFormat);
		String toReturn = "";
		try {
			toReturn = format.format(date);
		} catch (Exception e) {

		}
		return toReturn;
	}
	public void initViews(View view){
		TextView txtTicketNo = (TextView)view.findViewById(R.id.txtTicketNo);
		TextView txtZTComplaintNo = (TextView)view.findViewById(R.id.txtZTComplaintNo);
		TextView txtContactStatus = (TextView)view.findViewById(R.id.txtContactStatus);
		TextView txtServicerID = (TextView)view.findViewById(R.id.txtServicerID);
		TextView txtDCCName = (TextView)view.findViewById(R.id.txtDCCName);
		TextView txtCity = (TextView)view.findViewById(R.id.txtCity);
		TextView txtVCNo = (TextView)view.findViewById(R.id.txtVCNo);
		TextView txtSubscriberName = (TextView)view.findViewById(R.id.txtSubscriberName);
		TextView txtCustomerType = (TextView)view.findViewById(R.id.txtCustomerType);
		TextView txtCallPhone = (TextView)view.findViewById(R.id.txtCallPhone);
		TextView txtStatus = (TextView)view.findViewById(R.id.txtStatus);
		TextView txtComplaintDate = (TextView)view.findViewById(R.id.txtComplaintDate);
		TextView txtComplaintType = (TextView)view.findViewById(R.id.txtComplaintType);
		TextView txtLastActionTaken = (TextView)view.findViewById(R.id.txtLastActionTaken);
		TextView txtResolvedBy = (TextView)view.findViewById(R.id.txtResolvedBy);
		TextView txtActualFault = (TextView)view.findViewById(R.id.txtActualFault);
		TextView txtResolutionCategory = (TextView)view.findViewById(R.id.txtResolutionCategory);
		TextView txtPincode = (TextView)view.findViewById(R.id.txtPincode);
		TextView txtCaseHistory = (TextView)view.findViewById(R.id.txtCaseHistory);
		TextView txtResponseDate = (TextView)view.findViewById(R.id.txtResponseDate);
        TextView txtDocRequire = (TextView)view.findViewById(R.id.txtDocRequired);

        // The "vcitem" key matches the one VcSearchFragment uses when it opens this screen from a
        // result row.
        if (args != null) {
			complaint = (VCItemNew) args
					.getSerializable("vcitem");
		}
		// Prefixing each value with an empty string converts it to text through concatenation,
		// which also stops setText from treating an int as a resource ID. A null value shows as
		// the text null.
		txtTicketNo.setText("" + complaint.getTicketNo());
		txtSubscriberName.setText("" + complaint.getSubscriberName());
		txtZTComplaintNo.setText("" + complaint.getZTComplaintNo());
		// With the pattern dd-MM-yyyy hh:mm a, hours are on a 12-hour clock followed by the
		// locale's AM/PM marker, so a time of 14:30 prints its hour as 02.
		txtResponseDate.setText(formatDate(complaint.getResponseDate(),
				"dd-MM-yyyy hh:mm a"));
		txtContactStatus.setText("" + complaint.getContactStatus());
		txtServicerID.setText("" + complaint.getServicerID());
		txtDCCName.setText("" + complaint.getServicerName());
		txtCity.setText("" + complaint.getCity());
		txtVCNo.setText("" + complaint.getVcNo());
		txtCustomerType.setText("" + complaint.getCustomerType());
		txtPincode.setText("" + complaint.getPincode());
		txtCallPhone.setText("" + complaint.getCallPhone());
		txtStatus.setText("" + complaint.getStatus());
		txtComplaintDate.setText(formatDate(complaint.getComplaintDate(),
				"dd-MM-yyyy hh:mm a"));
		txtComplaintType.setText("" + complaint.getComplaintType());
		txtLastActionTaken.setText(formatDate(complaint.getLastActionTaken(),
				"dd-MM-yyyy hh:mm a"));
		txtResolvedBy.setText("" + complaint.getResolvedBy());
		txtActualFault.setText("" + complaint.getActualFault());
		txtResolutionCategory.setText(""
				+ complaint.getResolutionCategory());
		txtCaseHistory.setText("" + complaint.getCaseHistory());
		txtDocRequire.setText(""+complaint.getDocRequired());
	}

}

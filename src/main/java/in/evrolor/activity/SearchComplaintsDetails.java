/*
 * Shows one complaint's details in a fragment. The complaint object comes from the fragment's
 * arguments under the key "vcitem", and each of its fields is written into a matching text view of
 * an inflated detail layout. onCreate must run first, because it caches the hosting dashboard
 * activity that onCreateView later uses. The layout is inflated and filled only on the first
 * onCreateView call, and later calls return the same cached view. Three date fields go through a
 * formatting helper that turns formatting failures into empty text.
 */
package in.evrolor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.fragment.BaseContainerFragment;
import in.evrolor.model.VCItemNew;
import in.evrolor.services.LoginServices;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SearchComplaintsDetails extends BaseContainerFragment {
    private View mView;
    private BaseDashboardActivity mBaseActivity;
    private ListView callList;
    private String UserType = "";
    Bundle arguments;
    private Bundle extras;
    TextView txtNorecord;
    EditText txtSearchno;
    VCItemNew vcitem;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the hosting activity to be a BaseDashboardActivity; any other host
        // makes it throw ClassCastException.
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.setToolbarContent("Service Recharge Info");
        UserType = LoginServices.getUserType(mBaseActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are re-read on every call, but only the first call, while mView is still null,
        // goes on to initControl, which reads this field.
        arguments = getArguments();

        // mView caches the inflated view, so the text fields are bound once per fragment instance
        // even if the view is requested again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.utility_calldetail_dialog, container, false);
            initControl(mView);
            mBaseActivity.getSharedPreferences("settings", 0);
        }

        return mView;
    }
    public void initControl(View view) {

        TextView txtTicketNo = (TextView) view.findViewById(R.id.txtTicketNo);
        TextView txtZTComplaintNo = (TextView) view.findViewById(R.id.txtZTComplaintNo);
        TextView txtContactStatus = (TextView) view.findViewById(R.id.txtContactStatus);
        TextView txtServicerID = (TextView) view.findViewById(R.id.txtServicerID);
        TextView txtDCCName = (TextView) view.findViewById(R.id.txtDCCName);
        TextView txtCity = (TextView) view.findViewById(R.id.txtCity);
        TextView txtVCNo = (TextView) view.findViewById(R.id.txtVCNo);
        TextView txtSubscriberName = (TextView) view.findViewById(R.id.txtSubscriberName);
        TextView txtCustomerType = (TextView) view.findViewById(R.id.txtCustomerType);
        TextView txtCallPhone = (TextView) view.findViewById(R.id.txtCallPhone);
        TextView txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        TextView txtComplaintDate = (TextView) view.findViewById(R.id.txtComplaintDate);
        TextView txtComplaintType = (TextView) view.findViewById(R.id.txtComplaintType);
        TextView txtLastActionTaken = (TextView) view.findViewById(R.id.txtLastActionTaken);
        TextView txtResolvedBy = (TextView) view.findViewById(R.id.txtResolvedBy);
        TextView txtActualFault = (TextView) view.findViewById(R.id.txtActualFault);
        TextView txtResolutionCategory = (TextView) view.findViewById(R.id.txtResolutionCategory);
        TextView txtPincode = (TextView) view.findViewById(R.id.txtPincode);
        TextView txtCaseHistory = (TextView) view.findViewById(R.id.txtCaseHistory);
        TextView txtResponseDate = (TextView) view.findViewById(R.id.txtResponseDate);
        TextView txtDocRequired = (TextView) view.findViewById(R.id.txtDocRequired);

    if (arguments!=null)
    {
        // The value stored under "vcitem" must be a VCItemNew or the cast throws. When there are
        // no arguments, vcitem keeps its current value, which is null on a fresh instance.
        vcitem = (VCItemNew) arguments.getSerializable("vcitem");

    }

        // Prefixing "" turns each value into a string, so a null field shows as the text "null"
        // and a number such as 42 shows as "42".
        txtTicketNo.setText(""+vcitem.getTicketNo());
        txtSubscriberName.setText(""+vcitem.getSubscriberName());
        txtZTComplaintNo.setText(""+vcitem.getZTComplaintNo());
        // The pattern gives day, month and four-digit year separated by dashes, then a 12-hour
        // time with minutes and an AM/PM marker.
        txtResponseDate.setText(covertDateTimetoString(vcitem.getResponseDate(),"dd-MM-yyyy hh:mm a"));
        txtContactStatus.setText(""+vcitem.getContactStatus());
        txtServicerID.setText(""+vcitem.getServicerID());
        txtDCCName.setText(""+vcitem.getServicerName());
        txtCity.setText(""+vcitem.getCity());
        txtVCNo.setText(""+vcitem.getVcNo());
        txtCustomerType.setText(""+vcitem.getCustomerType());
        txtPincode.setText(""+vcitem.getPincode());
        txtCallPhone.setText(""+vcitem.getCallPhone());
        txtStatus.setText(""+vcitem.getStatus());
        txtComplaintDate.setText(covertDateTimetoString(vcitem.getComplaintDate(),"dd-MM-yyyy hh:mm a"));
        txtComplaintType.setText(""+vcitem.getComplaintType());
        txtLastActionTaken.setText(covertDateTimetoString(vcitem.getLastActionTaken(),"dd-MM-yyyy hh:mm a"));
        txtResolvedBy.setText(""+vcitem.getResolvedBy());
        txtActualFault.setText(""+vcitem.getActualFault());
        txtResolutionCategory.setText(""+vcitem.getResolutionCategory());
        txtCaseHistory.setText(""+vcitem.getCaseHistory());
        txtDocRequired.setText(""+vcitem.getDocRequired());

    }
    /**
     * Formats d with pattern ft through a new SimpleDateFormat on each call. Any exception raised
     * while formatting is swallowed and the empty string is returned, so the view shows blank text
     * instead of failing. An invalid pattern still throws IllegalArgumentException, because the
     * constructor sits outside the try.
     */
    public String covertDateTimetoString(Date d,String ft) {
        String returndate="";
        SimpleDateFormat sdf = new SimpleDateFormat(ft);
        try{
            returndate = sdf.format(d);

        }catch (Exception e){

        }

        Log.i("covertDateTimetoString","");
        return returndate;
    }


    public void SearchComplaintsDetails(){
    }
}

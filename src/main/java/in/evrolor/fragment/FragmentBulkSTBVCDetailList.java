/*
 * Shows the location details for a range of STB or VC item numbers that arrive as fragment
 * arguments. When the view is first built, the arguments are read and a background task fetches
 * the list from SearchServices. On return the task either fills the list view through
 * LocationDetailsListAdapter or shows the no-data label. On a service error it shows an alert
 * whose Ok button pops this fragment off the back stack. The view is cached in mView, so the fetch
 * runs once per fragment instance rather than on every view recreation.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.LocationDetailsListAdapter;
import in.evrolor.model.BOGetSTBVCLocationDetailByItemNo;
import in.evrolor.services.SearchServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentBulkSTBVCDetailList extends BaseContainerFragment
{

    private Button btnCancel;
    private Button btnShow;
    private BaseDashboardActivity mBaseActivity;
    private View mView;
    private EditText txtStartVCNo, txtEndVCNo, txtquantity;
    Spinner itemNameSpinner;
    TextView lblStartVCNo, lblEndVCNo;
    private TextView noDatalbl;
    private ListView stbVCLocationDetailsListView;
    private LinearLayout loadProgressBarBox;



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so the activity is already set here; it is cast to
        // BaseDashboardActivity, which this fragment needs as its host for toolbar and alert
        // calls.
        mBaseActivity = (BaseDashboardActivity) getActivity();
        mBaseActivity.setToolbarContent("STB/VC Locator-Range");

    }


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reusing the cached view means initControl, and so the network fetch, runs only on the
        // first call; later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_bulk_stbvc_detaillist, container, false);
            initControl(mView);
        }
        return mView;
    }

    private void initControl(View v)
    {
        Toolbar toolbar = mBaseActivity.findViewById(R.id.toolbarHeader);
        mBaseActivity.setSupportActionBar(toolbar);
        mBaseActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        mBaseActivity.getSupportActionBar().setHomeButtonEnabled(false);

        stbVCLocationDetailsListView = v.findViewById(R.id.stbVCLocationDetailsListView);
        noDatalbl = v.findViewById(R.id.noDatalbl);

        // FragmentBulkSTBVCLocator writes these three keys before it shows this fragment, so
        // getArguments must be non-null here. itemCode is "1" for STB or "2" for VC, taken from
        // the spinner position there.
        String startItemNo=getArguments().getString("startItemNo");
        String endItemNo=getArguments().getString("endItemNo");
        String itemCode=getArguments().getString("itemCode");
        Log.i("startItemNo","startItemNo=="+startItemNo);
        Log.i("endItemNo","endItemNo=="+endItemNo);
        Log.i("itemCode","itemCode=="+itemCode);
        loadProgressBarBox = v.findViewById(R.id.loadProgressBarBox);
        // The progress box stays visible until onPostExecute takes the non-error branch.
        loadProgressBarBox.setVisibility(View.VISIBLE);
        CollectDataTask obj = new CollectDataTask();
        // The arguments are positional: params[0] is the start number, params[1] the end number
        // and params[2] the item code.
        obj.execute(startItemNo,endItemNo,itemCode);
    }

    /**
     * Runs the lookup off the main thread. doInBackground writes errorStr and isError, and
     * onPostExecute reads them afterwards on the main thread.
     */
    class CollectDataTask extends AsyncTask<String, Void, ArrayList<BOGetSTBVCLocationDetailByItemNo>>
    {

        private String errorStr;
        private boolean isError;

        @Override
        protected ArrayList<BOGetSTBVCLocationDetailByItemNo> doInBackground(String... params)
        {

            SearchServices services = new SearchServices();
            try
            {
                ArrayList<BOGetSTBVCLocationDetailByItemNo> stbVCDetailByItemNo =services.getSTBVCLocationDetailByItemNoList(params[0],params[1],params[2]);
                if (stbVCDetailByItemNo == null)
                {
                    Log.d("stbVCDetailByItemNo", "null");
                }
                // A null list is passed through unchanged and ends up showing the no-data label.
                return stbVCDetailByItemNo;
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;

        }

        @Override
        protected void onPostExecute(ArrayList<BOGetSTBVCLocationDetailByItemNo> result) {

            // An error takes priority over any result; the result is null in that case anyway.
            if (isError) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                builder.setMessage(errorStr).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id)
                            {
                                dialog.cancel();
                                // Closing the alert returns the user to the previous back stack
                                // entry, which is the range entry form when reached from the
                                // locator.
                                getFragmentManager().popBackStack();
                            }
                        });

                final AlertDialog alert = builder.create();
                try {
                    // show can throw if the activity window is gone by the time the task finishes,
                    // so the exception is only logged.
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {

                if (result != null) {

                    LocationDetailsListAdapter obj = new LocationDetailsListAdapter(mBaseActivity, result);
                    stbVCLocationDetailsListView.setAdapter(obj);
                    noDatalbl.setVisibility(View.GONE);
                    stbVCLocationDetailsListView.setVisibility(View.VISIBLE);
                } else {

                    noDatalbl.setVisibility(View.VISIBLE);
                    stbVCLocationDetailsListView.setVisibility(View.GONE);
                }
                loadProgressBarBox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // When SWITCH_APP is 0 on resume, this screen is removed from the back stack instead of
        // staying visible.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0)
        {
            mBaseActivity.getSupportFragmentManager().popBackStack();
        }
    }
}

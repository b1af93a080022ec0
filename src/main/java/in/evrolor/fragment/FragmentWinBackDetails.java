/*
 * Fetches the user's cash-back offer details in a background task and lists them under the
 * win-back offer title. onAttach stores the host activity, which initControl and onResume use
 * later. The layout is inflated once, and initControl binds the widgets, hides both heading views
 * and starts GetCashBackOfferListTask only when checkInternet passes; otherwise it shows a network
 * alert. The task calls EprsServiceHelper with the user id and type. onPostExecute hides the
 * progress box and then shows an error alert, fills the list through populateTransList, or shows
 * the empty-result text.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.CashBackOfferAdapter;
import in.evrolor.model.CashBackOfferDetails;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class FragmentWinBackDetails extends BaseContainerFragment {
	private BaseDashboardActivity mBaseActivity;
	private LinearLayout loadProgressBar;
	private ListView mListView;
	Format formatter = new SimpleDateFormat("dd-MM-yyyy");
    private View mView;
    private TextView noResultTextView;
    private TextView headingTextinfo;
    private TextView headingTextView;
    private Button searchButton;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The activity reference is stored here because attach runs before onCreateView and
		// onResume, and both use mBaseActivity; the host must be a BaseDashboardActivity or the
		// cast throws.
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Reusing the cached view keeps the loaded list and avoids refetching when the fragment is
		// shown again.
		if (mView == null) {
			mView = inflater.inflate(R.layout.activity_eprs_last_trans_details, container, false);
            initControl(mView);
        }
        return mView;
	}


    @Override
	public void onResume() {
		super.onResume();
        mBaseActivity.setToolbarContent(""+mBaseActivity.getResources().getString(R.string.winback30_offer));
	}



    private void initControl(View view){
        noResultTextView=(TextView)view.findViewById(R.id.noResultTextView);
        headingTextView=(TextView)view.findViewById(R.id.headingTextView);
        headingTextinfo=(TextView)view.findViewById(R.id.headingTextinfo);
        // The info text is set but the view stays hidden, because every branch of onPostExecute
        // sets it to GONE again.
        headingTextinfo.setVisibility(View.GONE);
        headingTextinfo.setText(""+mBaseActivity.getResources().getString(R.string.cashback_offer_text_info));
        headingTextView.setVisibility(View.GONE);
        mListView=(ListView)view.findViewById(R.id.promoterList);
        loadProgressBar=(LinearLayout)view.findViewById(R.id.loadProgressBarBox);
        // With no connection the task never runs, so the list stays empty and the progress box
        // keeps whatever visibility the layout gives it.
        if(mBaseActivity.checkInternet()){
            new GetCashBackOfferListTask().execute();
        }else{
            mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
        }
    }

    /**
     * Sets the adapter first and then toggles the empty text and heading by size. mListArray must
     * be non-null, since size() is called on it. onPostExecute only calls it with a non-empty
     * list, so there the heading is made visible.
     */
    private void populateTransList(ArrayList<CashBackOfferDetails> mListArray){
        CashBackOfferAdapter mAdapter=new CashBackOfferAdapter(mBaseActivity,mListArray);
        mListView.setAdapter(mAdapter);
        if(mListArray.size() == 0){
            noResultTextView.setVisibility(View.VISIBLE);
            headingTextView.setVisibility(View.GONE);
        }else{
            noResultTextView.setVisibility(View.GONE);
            headingTextView.setVisibility(View.VISIBLE);
        }
    }


    class  GetCashBackOfferListTask extends AsyncTask<String, Void, ArrayList<CashBackOfferDetails>>{

        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<CashBackOfferDetails> doInBackground(String... arg0) {

            EprsServiceHelper helper=new EprsServiceHelper();
         try {
                 // On success the result is returned directly; either catch records the message
                 // and falls through to return null.
                 return helper.getCashBackOfferDetails(LoginServices.getUserId(mBaseActivity),LoginServices.getUserType(mBaseActivity));

            }
            catch(CustomException ce) {
                isError = true;
                errorStr = ce.getMessage();
            }
            catch(Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<CashBackOfferDetails> result) {

            loadProgressBar.setVisibility(View.GONE);
            // The error check runs first, so a failed call shows only its message. A null or empty
            // result shows the no-result text and a "Details not available." alert.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            }
            else if (result != null && result.size()>0) {
                noResultTextView.setVisibility(View.GONE);
                headingTextinfo.setVisibility(View.GONE);
                populateTransList(result);
            } else {
                headingTextinfo.setVisibility(View.GONE);
                noResultTextView.setVisibility(View.VISIBLE);
                mBaseActivity.showAlert("Details not available.");
            }
        }
    }
}

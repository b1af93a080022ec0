/*
 * Shows the logged-in partner's voucher details in a list. Each time the view is created, the
 * fragment checks connectivity and starts GetAccountBalanceTask. That task calls EprsServiceHelper
 * on a background thread and passes the result back on the main thread. Errors and empty results
 * are reported as alerts instead of being shown in the list.
 */
package in.evrolor.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseActivity;
import in.evrolor.activity.R;
import in.evrolor.component.EntityInfoAdapter;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentOffer extends BaseContainerFragment{

	private BaseActivity mBaseActivity;
	private ListView listOfferDetails;
	private LinearLayout loadProgressBar;
	private TextView noResultTextView;
	private FragmentTabHost fragTabHost;
	private boolean IsViewInited;
	
	/**
	 * No view is cached, so every onCreateView inflates a new layout and starts another request.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_offer_voucher_detail,container, false);
		intiControl(view);
		return view;
	}

	private void intiControl(View view) {
		mBaseActivity = (BaseActivity) getActivity();
		loadProgressBar = (LinearLayout)view.findViewById(R.id.loadProgressBarBox);
		listOfferDetails = (ListView)view.findViewById(R.id.listOfferDetails);
		noResultTextView = (TextView) view.findViewById(R.id.noResultTextView);
		// When offline, only an alert is shown and no task is started.
		if (mBaseActivity.checkInternet()) {
			new GetAccountBalanceTask().execute();
		} else {
			mBaseActivity.showAlert(getResources().getString(in.evrolor.library.R.string.net_prob_msg));
		}
	}
	
	private void populateTransList(ArrayList<EntityAccountBalanceInfo> result, ListView list) {
		EntityInfoAdapter adapter = new EntityInfoAdapter(mBaseActivity, result);
		list.setAdapter(adapter);
		// The adapter is attached before the size check, so the no-result text and the list swap
		// visibility according to the result size.
		if (result.size() == 0) {
			noResultTextView.setVisibility(View.VISIBLE);
			listOfferDetails.setVisibility(View.GONE);
		} else {
			noResultTextView.setVisibility(View.GONE);
			listOfferDetails.setVisibility(View.VISIBLE);
		}

	}
	
	class GetAccountBalanceTask extends AsyncTask<String, Void, ArrayList<EntityAccountBalanceInfo>> {

		ArrayList<EntityAccountBalanceInfo> offerPackageDetail;
		private boolean isError;
		private String errorStr;

		protected void onPreExecute() {
			super.onPreExecute();
			loadProgressBar.setVisibility(View.VISIBLE);
		}

		/**
		 * Both exception branches record the message and fall through to return null, and
		 * onPostExecute checks isError before it looks at the result.
		 */
		protected ArrayList<EntityAccountBalanceInfo> doInBackground(String... params) {
			EprsServiceHelper eprsService = new EprsServiceHelper();
			try {
				return eprsService.getPartnerVoucherDetails(LoginServices.getUserId(mBaseActivity));
			} catch (CustomException ce) {
				isError = true;
				errorStr = ce.getMessage();
			} catch (Exception ce) {
				isError = true;
				errorStr = ce.getMessage();
			}
			return null;
		}

		protected void onPostExecute(ArrayList<EntityAccountBalanceInfo> result) {
			// There are three outcomes: an error alert, the populated list for one or more
			// entries, or a generic alert when the result is null or empty. The progress box is
			// hidden in every case.
			if (isError) {
				mBaseActivity.showAlert(errorStr);
			} else if (result != null && result.size() > 0) {
				populateTransList(result, listOfferDetails);
			} else {
				mBaseActivity.showAlert("Deatails not availalbe.");
			}
			loadProgressBar.setVisibility(View.GONE);
		}
	}

}

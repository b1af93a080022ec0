/*
 * Lets the user look up service calls by VC number and open one of them in
 * ComplaintDetailFragment. The search button checks the input and connectivity, then starts
 * SearchTask. SearchTask builds a DishApiClient from a decrypted session value off the main thread
 * and fetches the calls. onPostExecute hands them to showResults, which fills the list or shows
 * the empty-state text. Tapping a row pushes the detail screen onto the back stack.
 */
package app.ids;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.UtilityTicketAdapter;
import app.api.DishApiClient;
import app.config2.ChannelIds;
import app.dashboard.BaseFragment;
import app.session.PreferenceReader;
import util.PrefKeys;
import app.util.SessionManager;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.VCItemNew;
import in.evrolor.utilities.CustomException;

import java.io.Serializable;
import java.util.ArrayList;

public class VcSearchFragment extends BaseFragment {
	EditText vcNoInput;
	TextView emptyText;
	Bundle args;
	private View rootView;
	private String dealerCode = "";
	private BaseDashboardActivity activity;
	private ListView callList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (BaseDashboardActivity) getActivity();
		activity.setToolbarContent("Service Recharge Info");
		dealerCode = PreferenceReader.getStoredStringThree(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		args = getArguments();
		// rootView is kept, so returning from the detail screen reuses the same view with its
		// results still listed rather than inflating a blank search.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.utility_calldetail_activity,
					container, false);
			initViews(rootView);
		}
		return rootView;
	}

	public void initViews(View view) {

		vcNoInput = (EditText) view.findViewById(R.id.txtVCno);
		ImageButton btnSearch = (ImageButton) view
				.findViewById(R.id.btnSearch);
		callList = (ListView) view
				.findViewById(R.id.listViewCalls);
		emptyText = (TextView) view.findViewById(R.id.txtNorecord);

		btnSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Empty input stops with a toast. The search also needs activity.checkInternet to
				// pass; otherwise an alert is shown and no task starts.
				if (vcNoInput.getText().length() == 0) {
					Toast.makeText(activity, "Search valid VC No.",
							Toast.LENGTH_LONG).show();
				} else {
					if (activity.checkInternet()) {
						new SearchTask().execute(vcNoInput.getText().toString()
								.trim());

					} else {
						activity.showAlert("No Internet Connection");
					}

				}

			}
		});

	}



	/**
	 * Expects a non-null list; onPostExecute substitutes an empty one for null.
	 */
	public void showResults(final ArrayList<VCItemNew> items) {

		if (items.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			callList.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.GONE);
			callList.setVisibility(View.VISIBLE);

			UtilityTicketAdapter adapter = new UtilityTicketAdapter(activity,
					items);
			callList.setAdapter(adapter);
			callList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Fragment frg = new ComplaintDetailFragment();

					Bundle args = new Bundle();
					// ComplaintDetailFragment reads this same "vcitem" key. items is captured by
					// the listener, so position indexes the same list the adapter shows.
					args.putSerializable("vcitem", (Serializable) items.get(position));
					frg.setArguments(args);
					FragmentManager fragmentManager = activity
							.getSupportFragmentManager();
					// replace combined with addToBackStack makes Back pop the detail screen and
					// restore this fragment.
					fragmentManager
							.beginTransaction()
							.replace(
									R.id.container_place_holder,
									frg, "SearchComplaintsDetails")
							.addToBackStack("SearchComplaintsDetails")
							.commit();

				}
			});
		}
	}

	class SearchTask extends AsyncTask<String, Void, ArrayList<VCItemNew>> {
		private String errorMessage;
		private ProgressDialog progressDialog;
		private boolean hasError = false;

		@Override
		protected ArrayList<VCItemNew> doInBackground(String... params) {
			// Runs on a background thread. The value from PrefKeys.getKey, or an empty string when
			// that is null, goes to SessionManager.getDecryptedString, and the result is passed to
			// DishApiClient. A CustomException sets hasError and errorMessage and returns null, so
			// onPostExecute shows an alert instead of results.
			SessionManager mgr = SessionManager.obtain(activity);
			try {
				String secret = PrefKeys.getKey() != null ? PrefKeys.getKey() : "";
				String pw = mgr.getDecryptedString(secret);
				DishApiClient client = new DishApiClient(getActivity(), pw);
				return client.fetchCallDetails(params[0], PreferenceReader.getStoredInt(activity), PreferenceReader.getStoredStringThree(activity), "M", ChannelIds.retryLimit);
			}	catch (CustomException ex) {
				hasError = true;
				errorMessage = ex.getMessage();
			}
			return null;
		}

		@Override
		protected void onPostExecute(ArrayList<VCItemNew> result) {
			// The task can finish after the user has left the screen. Returning early avoids
			// touching the views or dialogs of a detached fragment.
			if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
				return;
			}

			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.cancel();
			}
			if (hasError) {
				activity.showAlert(errorMessage);
			}
			else {
				if (result != null && result.size() > 0) {
					showResults(result);
				} else {
					showResults(new ArrayList<VCItemNew>());
				}
			}
		}

		@Override
		protected void onPreExecute() {
			// Created on the main thread before the background work starts, and cancelled in
			// onPostExecute.
			progressDialog = new ProgressDialog(activity);
			progressDialog.setMessage("Please Wait....");
			progressDialog.setIndeterminate(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.show();
		}

	}

}

/*
 * Shows a field user's dealer beat plan as collapsible sections with a search box, and opens
 * dealer detail or non-beat search screens from it. On first view creation the local
 * FOSEntityDetails table is emptied and a background fetch of beat-1 tagged dealers starts. That
 * result fills the pending list, becomes the base for search filtering, and chains a second fetch
 * of beat-0 dealers whose rows are written into the table. Three image toggles share boolean state
 * where true means collapsed, and expanding one marks the other two collapsed. Each fetch disables
 * the toggles and shows a progress box until it ends, and fetch errors appear through the
 * activity's alert.
 */
package in.evrolor.fragment;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.EntityListAdapter;
import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.DealerInfo;
import in.evrolor.model.FOSEntityDetails;
import in.evrolor.services.DealerDetailsService;
import in.evrolor.utilities.CustomException;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Handles its own clicks: onClick dispatches by view ID for the clear button, the three section
 * toggles and the Others label.
 */
public class FragmentBeatPlan extends Fragment implements
		View.OnClickListener {

	/**
	 * Kept after the first inflation, so onCreateView returns the same view when the fragment
	 * comes back from the back stack. This also keeps initControls, the table wipe and the fetch
	 * from running again.
	 */
	private View mView;
	private BaseDashboardActivity mBaseActivity;
	/**
	 * Holds the result of whichever fetch finished last (beat-1, beat-0 or single-dealer), and is
	 * set to null by a fetch that returns nothing.
	 */
	private ArrayList<DealerInfo> eList;
	private ImageView image_visited;
	private EditText search;
	private Button clearButton;

	private TextView others;
	private ImageView image_visited_pending;
	private ImageView image_unsheduled_visited;
	private ImageView image_calback;

	/**
	 * Set by the toggle and Others clicks to record which section was used last.
	 */
	public boolean unVisitedFlag = false;
	public boolean unUnsheildedFlag = false;
	private ListView list_visited;
	private ListView list_visited_pending;
	private ListView list_unsheduled_visits;
	private ListView list_callback_visits;

	/**
	 * Section toggle states: true means collapsed with the add icon, false means expanded with the
	 * collapse icon. All three start collapsed.
	 */
	private boolean visited = true;
	private boolean callback = true;
	private boolean pendingvisited = true;
	private boolean unshedulevisited = true;
	private Bundle bundle;
	/**
	 * Entity ID of the dealer last tapped in the pending list, reused by the single-dealer fetch
	 * started from the confirmation dialog.
	 */
	private String detEntityID;

	private LinearLayout loadProgressBarBox;

	/**
	 * Adapter over the full beat-1 list; search always filters from it, so each keystroke filters
	 * the whole list rather than the previous matches.
	 */
	public EntityListAdapter savedAdapter;
	private ArrayList<DealerInfo> refreshedList = null;


	/**
	 * The beat-1 dealers as fetched; restored to the pending list when the search is cleared, and
	 * indexed directly by item clicks while the search is empty.
	 */
	private ArrayList<DealerInfo> eBeatOneList;

	/**
	 * Sets a list's height to its full content height by summing every row's measured height plus
	 * one divider between each pair of rows.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		// The adapter must be an EntityListAdapter or this cast throws.
		EntityListAdapter listAdapter = (EntityListAdapter) listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			// Each row is inflated fresh with no recycled view, and measure(0, 0) passes
			// UNSPECIFIED specs so rows report their natural height.
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Three rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cached once; the toolbar, resources, preferences, database helper and dialogs below all
		// go through this activity.
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_beatplan, container,
					false);
			initControls(mView);
		}
		return mView;
	}
	
	/**
	 * Wires all views, then wipes the local dealer table and starts the beat-1 fetch. The wipe
	 * runs first, so the table only receives rows from the chained beat-0 fetch.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) public void initControls(View view) {
		Toolbar toolbar = (Toolbar) mBaseActivity
				.findViewById(R.id.toolbarHeader);
		mBaseActivity.setSupportActionBar(toolbar);
		TextView currentBalance = (TextView) toolbar
				.findViewById(R.id.current_balance);
		TextView currentBalanceValue = (TextView) toolbar
				.findViewById(R.id.current_balance_value);
		TextView notification = (TextView) toolbar
				.findViewById(R.id.notification);

		TextView txtHeaderTitle = (TextView) toolbar
				.findViewById(R.id.txtHeaderTitle);

		// The balance and notification items of the shared toolbar are hidden while this screen is
		// built.
		currentBalance.setVisibility(View.GONE);
		notification.setVisibility(View.GONE);
		currentBalanceValue.setVisibility(View.GONE);

		clearButton = (Button) view.findViewById(R.id.clearButton);
		clearButton.setOnClickListener(this);
		clearButton.setVisibility(View.VISIBLE);
		search = (EditText) view.findViewById(R.id.searchbeat);
		// Every text change re-runs the filter, including the clear button setting empty text.
		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// When user changed the Text
				AutoSearchList();
			}
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
										  int arg3) {
			}
			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
		list_visited = (ListView) view.findViewById(R.id.list_visited);
		list_visited_pending = (ListView) view.findViewById(R.id.list_visited_pending);
		list_unsheduled_visits = (ListView) view.findViewById(R.id.list_unsheduled_visits);
		list_callback_visits = (ListView) view.findViewById(R.id.list_callback);

		image_visited = (ImageView) view.findViewById(R.id.image_visited);
		image_visited_pending = (ImageView) view.findViewById(R.id.image_visited_pending);
		image_unsheduled_visited = (ImageView) view.findViewById(R.id.image_unsheduled_visited);
		others = (TextView) view.findViewById(R.id.others);


		loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);

		// Raises the progress box above the lists so it overlays them while a fetch runs.
		ViewCompat.setTranslationZ(loadProgressBarBox, 4);

		// All three toggles start with the add icon to match their true (collapsed) flags.
		image_visited.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.collapseimageadd));
		image_visited_pending.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.collapseimageadd));
		image_unsheduled_visited.setBackground(mBaseActivity.getResources().getDrawable(R.drawable.collapseimageadd));

		image_visited.setOnClickListener(this);
		image_visited_pending.setOnClickListener(this);
		image_unsheduled_visited.setOnClickListener(this);

		others.setOnClickListener(this);

		// Runs synchronously on the UI thread before the fetch task is created.
		deleteFosDataFromDataBase();
		// beatFlag 1 fetches the beat-1 tagged dealers; its onPostExecute then starts the beat-0
		// fetch.
		new FetchDealerInfo(true, 1).execute();

		setItemClick();

	}
	/**
	 * Filters the beat-1 dealers by the search text and shows the matches in the pending list.
	 */
	public void AutoSearchList() {
		String str = search.getText().toString();

		if(str.length()!=0) {
			refreshedList = null;
			refreshedList = new ArrayList<>();

			if(savedAdapter!=null) {
				for (int i = 0; i < savedAdapter.getCount(); i++) {
					DealerInfo ei = new DealerInfo();
					// Case-insensitive substring match on the basic detail, so "ram" matches "SHRI
					// RAM STORES". Matches are copied into new objects carrying only ID, name,
					// type, visit flag and transaction number.
					if (((DealerInfo) savedAdapter.getItem(i)).getBasicDetail().toLowerCase().contains(str.toLowerCase())) {
						ei.setEntityID(((DealerInfo) savedAdapter.getItem(i)).getEntityID());
						ei.setEntityName(((DealerInfo) savedAdapter.getItem(i)).getEntityName());
						ei.setEntityType(((DealerInfo) savedAdapter.getItem(i)).getEntityType());
						ei.setVisitFlag(((DealerInfo) savedAdapter.getItem(i)).getVisitFlag());
						ei.setMobileNoTransaction(((DealerInfo) savedAdapter.getItem(i)).getMobileNoTransaction());
						refreshedList.add(ei);
					}
				}
			}
			// With no matches the adapter is left unchanged, so the list keeps showing what it
			// showed before.
			if (refreshedList != null && refreshedList.size() > 0) {
				EntityListAdapter listAdapter = new EntityListAdapter(mBaseActivity, refreshedList);
				list_visited_pending.setAdapter(listAdapter);
				list_visited_pending.setVisibility(View.VISIBLE);
			}
		}else if(eBeatOneList!=null){
				// Empty text restores the unfiltered beat-1 list; before the first fetch has set
				// it, nothing changes.
				EntityListAdapter listAdapter = new EntityListAdapter(mBaseActivity,eBeatOneList);
				list_visited_pending.setAdapter(listAdapter);
				list_visited_pending.setVisibility(View.VISIBLE);
			}
	}
	
	/**
	 * Attaches item click listeners to the visited, pending and unscheduled lists.
	 */
	public void setItemClick()
	{
		InstrumentationCallbacks.setOnItemClickListenerCalled(list_visited, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// Opens dealer details with no arguments, replacing the placeholder container and
				// adding to the back stack so Back returns here.
				FragmentManager manager = getFragmentManager();
				FragmentDealerDetails fragment = new FragmentDealerDetails();
				manager.beginTransaction()
						.replace(R.id.container_place_holder, fragment,"DealerFragment").addToBackStack(null).commit();
			}
		});

		// Pending-list taps open dealer details for the tapped dealer and remember its ID in
		// detEntityID.
		InstrumentationCallbacks.setOnItemClickListenerCalled(list_visited_pending,
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
											int position, long id) {

						try {
							String detEntityName;
							// The list shown depends on the search text. Empty text means
							// positions index eBeatOneList; otherwise they index the adapter shown.
							if (position <= eBeatOneList.size()) {

								if (search.getText().toString().trim().equalsIgnoreCase("")) {
									// Indexing by position works here because the empty-search
									// adapter is built from eBeatOneList itself.
									detEntityID = String.valueOf(eBeatOneList.get(position).getEntityID());

									detEntityName = eBeatOneList.get(position).getEntityName();
								}
								else {
									// While filtered, the shown adapter holds the copied
									// DealerInfo objects, so the item is read from the clicked
									// list.
									DealerInfo shownDealer = (DealerInfo) parent.getItemAtPosition(position);
									detEntityID = String.valueOf(shownDealer.getEntityID());

									detEntityName = shownDealer.getEntityName();
								}
								// The details screen receives the name, the ID and a fixed entity
								// type of DL.
								Bundle bundle = new Bundle();
								bundle.putString("Parent", "VisitedPending");
								bundle.putString("Parent", "AutoSearch");
								bundle.putString("EntityName", detEntityName);
								bundle.putString("EntityId", detEntityID);
								bundle.putString("EntityType", "DL");
								FragmentManager manager = getFragmentManager();
								FragmentDealerDetails fragment = new FragmentDealerDetails();
								fragment.setArguments(bundle);
								// This back stack entry is named DealerFragment, while the other
								// transactions here are unnamed.
								manager.beginTransaction()
										.replace(R.id.container_place_holder, fragment, "DealerFragment").addToBackStack("DealerFragment")
										.commit();
							}

						} catch (Exception e) {
							// Any exception, for example eBeatOneList still being null before the
							// first fetch ends, is only printed, and the tap does nothing.
							e.printStackTrace();
						}
					}
				});
		
		InstrumentationCallbacks.setOnItemClickListenerCalled(list_unsheduled_visits, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// As with the visited list, dealer details open with no arguments.
				FragmentManager manager = getFragmentManager();
				FragmentDealerDetails fragment = new FragmentDealerDetails();
				manager.beginTransaction()
						.replace(R.id.container_place_holder, fragment,"DealerFragment").addToBackStack(null).commit();
			}
		});
		
	}
	
	/**
	 * Shows a non-cancelable yes/no dialog whose message is the given text. Yes starts a
	 * single-dealer fetch for detEntityID, whose result opens dealer details; No only closes the
	 * dialog.
	 */
	public void showAlertDialogForBalanceTransfer(String amount) {
		// 1. Instantiate an AlertDialog.Builder with its constructor
		AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);

		// 2. Chain together various setter methods to set the dialog characteristics
		builder.setMessage(amount)
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Passing tagged false selects the by-ID service call, so the beat flag is
						// not used.
						new FetchDealerInfo(false, 0).execute();
						dialog.cancel();
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// 3. Get the AlertDialog from create() and show it
		AlertDialog dialog = builder.create();
		dialog.show();
	}



	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	
	
	@Override
	public void onResume() {
		super.onResume();
		
		
		// Runs on every resume, so the title is set again on return from the screens opened here.
		mBaseActivity.setToolbarContent("Beat Plan");
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override
	public void onClick(View v) {

		// Each toggle flips its own flag, and when it expands it forces the other two flags back
		// to collapsed.
		switch (v.getId()) {
		case R.id.clearButton:
			// Clearing the text fires the watcher, which restores the full beat-1 list.
			search.setText("");
			break;
		case R.id.image_unsheduled_visited:
			// Expanding the unscheduled section shows the Others label and hides both other lists.
			if (unshedulevisited) 
			{
				unshedulevisited = false;
				visited = true;
                pendingvisited = true;

				image_unsheduled_visited.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapse_image));
				list_visited.setVisibility(View.GONE);
				image_visited_pending.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapseimageadd));
				list_visited_pending.setVisibility(View.GONE);
				image_visited.setBackground(mBaseActivity.getResources().getDrawable(
						R.drawable.collapseimageadd));
				others.setVisibility(View.VISIBLE);
			} 
			else 
			{
				// Collapsing hides both lists and the Others label.
				unshedulevisited = true;
				image_unsheduled_visited.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapseimageadd));
				list_visited.setVisibility(View.GONE);
				list_visited_pending.setVisibility(View.GONE);
				others.setVisibility(View.GONE);

			}
			break;
		case R.id.image_visited:
			// Expanding visited shows its list and hides the pending list and Others.
			if (visited) 
			{
				visited = false;
                pendingvisited = true;
                unshedulevisited = true;
                image_visited.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapse_image));
				list_visited.setVisibility(View.VISIBLE);
				list_visited_pending.setVisibility(View.GONE);
				image_visited_pending.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapseimageadd));
				others.setVisibility(View.GONE);
				image_unsheduled_visited.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapseimageadd));
			}
			else
			{
				visited = true;
				image_visited.setBackground(mBaseActivity.getResources().getDrawable(
						R.drawable.collapseimageadd));
				list_visited.setVisibility(View.GONE);
				list_visited_pending.setVisibility(View.GONE);
				others.setVisibility(View.GONE);
			}
			// Both section flags are cleared whichever way the visited toggle went.
			unVisitedFlag = false;
			unUnsheildedFlag =false;
			break;

		case R.id.image_visited_pending:
			// Expanding pending shows its list and hides the visited list and Others.
			if (pendingvisited)
			{
				pendingvisited = false;
                visited = true;
                unshedulevisited = true;
				image_visited_pending.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapse_image));
				list_visited_pending.setVisibility(View.VISIBLE);
				list_visited.setVisibility(View.GONE);
				image_visited.setBackground(mBaseActivity.getResources().getDrawable(
						R.drawable.collapseimageadd));
				others.setVisibility(View.GONE);
				image_unsheduled_visited.setBackground(mBaseActivity
						.getResources().getDrawable(
								R.drawable.collapseimageadd));

			}
			else
			{
				pendingvisited = true;
				image_visited_pending.setBackground(mBaseActivity.getResources().getDrawable(
						R.drawable.collapseimageadd));
				list_visited.setVisibility(View.GONE);
				list_visited_pending.setVisibility(View.GONE);
				others.setVisibility(View.GONE);
			}
			// A pending click sets unVisitedFlag true in both directions.
			unVisitedFlag = true;
			unUnsheildedFlag =false;
			// Once any fetch has set eList, the pending list is rebuilt from eBeatOneList,
			// dropping any search filter. Its visibility follows the flag just set, so it shows
			// only when expanded.
			if (eList != null) {
				EntityListAdapter listAdapter = new EntityListAdapter(
						mBaseActivity, eBeatOneList);
				list_visited_pending.setAdapter(listAdapter);
				list_visited_pending.setVisibility(pendingvisited ? View.GONE : View.VISIBLE);
			}
			break;

		case R.id.others:
			// Collapses every section, then opens the non-beat dealer search with Parent set to
			// Others.
			unVisitedFlag =false;
			unUnsheildedFlag =true;
			reset();
			// Stored in the field rather than a local, so a later single-dealer fetch adds its
			// result to this same bundle.
			bundle = new Bundle();
			bundle.putString("Parent", "Others");
			FragmentManager fm = getFragmentManager();
			FragmentNonBeatDealerSearch frg = new FragmentNonBeatDealerSearch();
			frg.setArguments(bundle);
			fm.beginTransaction()
					.replace(R.id.container_place_holder, frg,
							"OtherSearchFragment").addToBackStack(null)
					.commit();
			break;
		}
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void reset(){
		visited = true;
		unshedulevisited = true;
		pendingvisited = true;
		image_unsheduled_visited.setBackground(mBaseActivity.getResources()
				.getDrawable(R.drawable.collapseimageadd));
		list_visited.setVisibility(View.GONE);

		image_visited_pending.setBackground(mBaseActivity.getResources()
				.getDrawable(R.drawable.collapseimageadd));
		list_visited_pending.setVisibility(View.VISIBLE);

		image_visited.setBackground(mBaseActivity.getResources().getDrawable(
				R.drawable.collapseimageadd));
		others.setVisibility(View.VISIBLE);

	}


	/**
	 * Writes one FOSEntityDetails row per dealer, copying every dealer field. An SQLException
	 * stops the loop, keeps the rows already created, and is only printed.
	 */
	private void insertIntoFosDetailsTable(ArrayList<DealerInfo> eList) {

		// Each getHelper in this class is paired with releaseHelper in finally, which keeps the
		// helper's open count balanced.
		DatabaseHelper databaseHelper = OpenHelperManager.getHelper(mBaseActivity,
				DatabaseHelper.class);
		try {
			Dao<FOSEntityDetails, Integer> preferenceDao = databaseHelper
					.getFosEntityDetailsDao();


			for (int i = 0; i < eList.size(); i++) {

				FOSEntityDetails fosEntityInfoObj = new FOSEntityDetails();

				fosEntityInfoObj.setEntityId(eList.get(i).getEntityID());
				fosEntityInfoObj.setEntityName(eList.get(i).getEntityName());
				fosEntityInfoObj.setEntityType(eList.get(i).getEntityType());
				fosEntityInfoObj.setEntityProfile(eList.get(i).getEntityProfile());
				fosEntityInfoObj.setUserId(eList.get(i).getUserID());
				fosEntityInfoObj.setMasterID(eList.get(i).getRespectiveMasterID());
				fosEntityInfoObj.setContactNO(eList.get(i).getMobileNoContact());
				fosEntityInfoObj.setTrsansactionContactNO(eList.get(i).getMobileNoTransaction());
				fosEntityInfoObj.setEmail(eList.get(i).getEmail());
				fosEntityInfoObj.setAddress(eList.get(i).getAddress());
				fosEntityInfoObj.setPinCode(eList.get(i).getPinCode());
				fosEntityInfoObj.setCity(eList.get(i).getCity());
				fosEntityInfoObj.setIsActive(eList.get(i).getIsActive());
				fosEntityInfoObj.setLastLogon(eList.get(i).getLastLogon());
				fosEntityInfoObj.setBasicDetails(eList.get(i).getBasicDetail());
				fosEntityInfoObj.setSuggestedSECAmt(eList.get(i).getSuggestedSECAmount());
				fosEntityInfoObj.setPerDayUTL(eList.get(i).getEntityPerDayUTL());
				fosEntityInfoObj.setEntityBucket(eList.get(i).getEntityBucket());
				fosEntityInfoObj.setVisitFlag(eList.get(i).getVisitFlag());


				preferenceDao.create(fosEntityInfoObj);

			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			OpenHelperManager.releaseHelper();
		}
	}

	/**
	 * Reads every row of the dealer table; returns null if the query throws.
	 */
	public ArrayList<FOSEntityDetails> getFOSListFromTable() {
		ArrayList<FOSEntityDetails> fosEntityDetailsList = null;

		DatabaseHelper databaseHelper = OpenHelperManager.getHelper(
				mBaseActivity, DatabaseHelper.class);
		try {
			Log.d("Highlight", "get highlights");
			Dao<FOSEntityDetails, Integer> highlightDao = databaseHelper
					.getDao(FOSEntityDetails.class);
			QueryBuilder<FOSEntityDetails, Integer> queryBuilder = highlightDao.queryBuilder();
			fosEntityDetailsList = (ArrayList<FOSEntityDetails>) queryBuilder.query();
			if (fosEntityDetailsList.size() > 0) {
				for (int i = 0; i < fosEntityDetailsList.size(); i++) {
					FOSEntityDetails fosDetail = fosEntityDetailsList.get(i);

				}
			}
			Log.d("Highlight count", "" + fosEntityDetailsList.size());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			OpenHelperManager.releaseHelper();
		}
		return fosEntityDetailsList;
	}

	/**
	 * A DeleteBuilder with no where clause removes every row. Returns the deleted count, or 0 on
	 * SQLException.
	 */
	public int deleteFosDataFromDataBase(){
		int deleteStatus = 0;

		DatabaseHelper databaseHelper = OpenHelperManager.getHelper(
				mBaseActivity, DatabaseHelper.class);
		try {

			Dao<FOSEntityDetails, Integer> htmlDetailsDao =databaseHelper
					.getDao(FOSEntityDetails.class);

			DeleteBuilder<FOSEntityDetails, Integer> deleteBuilder = htmlDetailsDao.deleteBuilder();
			deleteStatus = 	deleteBuilder.delete();
			Log.d("deleteStatus", "deleteStatus="+ deleteStatus);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			OpenHelperManager.releaseHelper();
		}

		return deleteStatus;
	}



	/**
	 * Background dealer fetch; tagged and beatFlag choose the service call and what onPostExecute
	 * does with the result. It must be created on the UI thread because the constructor touches
	 * views.
	 */
	private class FetchDealerInfo extends AsyncTask<Void, Void, ArrayList<DealerInfo>> {

		private Boolean isError = false;
		private String errorMsg = "";
		private boolean tagged = true;
		private int beatFlag =1;


		FetchDealerInfo(boolean tagged, int beatFlag1){

			this.tagged = tagged;
			this.beatFlag = beatFlag1;

			// The progress box and toggle disabling happen when the task is built, before execute,
			// so the three toggles ignore taps until the fetch ends.
			loadProgressBarBox.setVisibility(View.VISIBLE);
			image_visited_pending.setEnabled(false);
			image_unsheduled_visited.setEnabled(false);
			image_visited.setEnabled(false);
		}

		@Override
		protected ArrayList<DealerInfo> doInBackground(
				Void... arg0) {

			Location currLocation = new Location(
					LocationManager.NETWORK_PROVIDER);


			try {
				isError = false;
				// User ID and type come from the login preferences; missing values fall back to 0
				// and an empty string.
				SharedPreferences preference = mBaseActivity.getSharedPreferences(
						"login", mBaseActivity.MODE_PRIVATE);

				int userId = preference.getInt("userId", 0);
				String userType = preference.getString("userType", "");

				DealerDetailsService dealerDetailsService = new DealerDetailsService();

				// Tagged fetches pass the beat flag; untagged ones look up the single dealer in
				// detEntityID.
				if(this.tagged) {
					return dealerDetailsService
							.getTaggedDealerInfo( this.beatFlag,String.valueOf(userId), userType);
				}else{
					return dealerDetailsService
							.getDealerInfoBYId(String.valueOf(userId), userType,detEntityID);

				}
			} catch (final CustomException e) {
				// Views may only be touched on the UI thread, so the error path posts the
				// re-enable; onPostExecute repeats it afterwards.
				mBaseActivity.runOnUiThread(new Runnable() {
											  @Override
											  public void run() {
												  loadProgressBarBox.setVisibility(View.GONE);
												  image_visited_pending.setEnabled(true);
										   		  image_unsheduled_visited.setEnabled(true);
												  image_visited.setEnabled(true);
											  }
										  }
				);
				// The error flag and message make onPostExecute show an alert instead of using the
				// null result.
				isError = true;
				errorMsg = e.getMessage();
			} catch (final Exception e) {
				mBaseActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						loadProgressBarBox.setVisibility(View.GONE);
						image_visited_pending.setEnabled(true);
						image_unsheduled_visited.setEnabled(true);
						image_visited.setEnabled(true);
					}
				}
				);
				isError = true;
				errorMsg = e.getMessage();
			}
			return null;

		}

		@Override
		protected void onPostExecute(final ArrayList<DealerInfo> result) {

            // Runs on the UI thread after each fetch that is not cancelled, success or failure, so
            // the progress box and toggles recover here.
            loadProgressBarBox.setVisibility(View.GONE);
			image_visited_pending.setEnabled(true);
			image_unsheduled_visited.setEnabled(true);
			image_visited.setEnabled(true);

			if (isError) {
				mBaseActivity.showAlert(errorMsg);
			} else {

				// eList is replaced even when the result is null.
				eList = result;
				
				if(tagged){

                    // beatFlag 0 is the chained second fetch: its dealers go only into the local
                    // table, which is then read back.
                    if(beatFlag==0){
						if (result != null) {
							insertIntoFosDetailsTable(result);
						}
						getFOSListFromTable();
					}
					else{
						// beatFlag 1 is the first fetch: it fills the pending list and sets the
						// search base.
						eBeatOneList = eList;

						if (eList != null) {
							EntityListAdapter listAdapter = new EntityListAdapter(
									mBaseActivity, eBeatOneList);
							list_visited_pending.setAdapter(listAdapter);
							list_visited_pending.setVisibility(View.VISIBLE);
							others.setVisibility(View.VISIBLE);
							savedAdapter = listAdapter;
						}
						// Load the remaining tagged dealers into the local table
                        FetchDealerInfo task = new FetchDealerInfo(true, 0);
                        // Started whether or not the first result was null, once per beat-1
                        // completion.
                        task.execute();
					}
				}else{
					// Untagged fetch: collapses the sections and opens dealer details with the
					// fetched list.
					reset();
					// The bundle is the field last set by the Others click.
					bundle.putSerializable("EntityList", eList);
					FragmentManager fm = getFragmentManager();
					FragmentDealerDetails frg = new FragmentDealerDetails();
					frg.setArguments(bundle);
					fm.beginTransaction()
							.replace(R.id.container_place_holder, frg, "DealerFragment").addToBackStack(null).commit();
				}
			}
		}

		/**
		 * Cancellation takes no action, and AsyncTask does not call onPostExecute for a cancelled
		 * task.
		 */
		@Override
		protected void onCancelled() {
		}

	}


}

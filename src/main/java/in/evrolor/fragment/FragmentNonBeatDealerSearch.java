/*
 * Loads every FOSEntityDetails row from the local ORMLite database and offers them as suggestions
 * in an auto-complete search field. Picking a suggestion opens FragmentDealerDetails in place of
 * this screen. onCreate must store the activity before onCreateView runs initControls.
 * initControls in turn needs getFOSListFromTable to fill mEntityList before AutoSearch builds the
 * adapter from it. The inflated view is cached in mView, so the query and the adapter setup run
 * only the first time the view is created.
 */
package in.evrolor.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.EntityArrayAdapter;
import in.evrolor.dbhelper.DatabaseHelper;
import in.evrolor.model.FOSEntityDetails;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentNonBeatDealerSearch extends Fragment {

	private BaseDashboardActivity mBaseActivity;
	private View mView;
	public AutoCompleteTextView searchText;
	private Button buttonClear;
	/**
	 * Starts as an empty list, so AutoSearch still builds an empty adapter when the database query
	 * fails and leaves this field untouched.
	 */
	private ArrayList<FOSEntityDetails> mEntityList = new ArrayList<FOSEntityDetails>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// On a return from the back stack the cached view is handed back as is, so the field keeps
		// its adapter and text and the table is not queried again.
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_non_beat_dealer_search,container, false);
			initControls(mView);
		}
		return mView;
	}

	public void initControls(View view) {
		
		// The toolbar belongs to the activity rather than this fragment's layout, and its balance
		// and notification widgets are hidden while this screen is shown.
		Toolbar toolbar = (Toolbar) mBaseActivity.findViewById(R.id.toolbarHeader);
		mBaseActivity.setSupportActionBar(toolbar);
		TextView mCurrentBalance = (TextView) toolbar.findViewById(R.id.current_balance);
		TextView mBalanceValue = (TextView) toolbar.findViewById(R.id.current_balance_value);
		TextView mNotification = (TextView) toolbar.findViewById(R.id.notification);
		TextView mHeaderTitle = (TextView) toolbar.findViewById(R.id.txtHeaderTitle);

		mCurrentBalance.setVisibility(View.GONE);
		mNotification.setVisibility(View.GONE);
		mBalanceValue.setVisibility(View.GONE);
		
		searchText = (AutoCompleteTextView) view.findViewById(R.id.mAutoSearch);
		buttonClear = (Button) view.findViewById(R.id.clearButton);

		// The listener is attached through the AppDynamics runtime helper instead of calling
		// setOnClickListener directly.
		InstrumentationCallbacks.setOnClickListenerCalled(buttonClear, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchText.setText("");
			}
		});
		
		// This order is required: AutoSearch reads mEntityList, which getFOSListFromTable assigns.
		getFOSListFromTable();
		AutoSearch();
	
	}
	public void AutoSearch(){
		
		// Each row is copied into a new object, and only id, name, type, basic details and contact
		// number are carried over, so the adapter holds objects separate from mEntityList.
		FOSEntityDetails[] entityList = new FOSEntityDetails[mEntityList.size()];

		for (int i = 0; i < mEntityList.size(); i++) {
			FOSEntityDetails mEntity = new FOSEntityDetails();
			mEntity.setEntityId(mEntityList.get(i).getEntityId());
			mEntity.setEntityName(mEntityList.get(i).getEntityName());
			mEntity.setEntityType(mEntityList.get(i).getEntityType());
			mEntity.setBasicDetails(mEntityList.get(i).getBasicDetails());
			mEntity.setTrsansactionContactNO(mEntityList.get(i).getTrsansactionContactNO());
			entityList[i] = mEntity;
		}
		
		// Arrays.asList gives a fixed-size list backed by the array, so the adapter's data cannot
		// grow or shrink.
		List<FOSEntityDetails> mEntityListWarehouse = Arrays.asList(entityList);
		EntityArrayAdapter adapter = new EntityArrayAdapter(mBaseActivity,R.layout.autotext_item, mEntityListWarehouse);
		searchText.setAdapter(adapter);
		// A threshold of 1 makes suggestions appear after the first typed character.
		searchText.setThreshold(1);

		searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Position i indexes the adapter's current items, so the chosen entity is read
				// back from the adapter rather than from mEntityList.
				EntityArrayAdapter adp = (EntityArrayAdapter) searchText.getAdapter();
				int entityID = adp.getItem(i).getEntityId();
				String entityName = adp.getItem(i).getEntityName();
				String entityType = adp.getItem(i).getEntityType();
				mBaseActivity.HidekeyBoard(searchText);
				
				Bundle bundle = new Bundle();
				bundle.putString("Parent", "AutoSearch");
				bundle.putString("EntityName", entityName);
				// Every value goes into the bundle as a String. An id of 42 becomes "42", and a
				// null entity type becomes the text "null".
				bundle.putString("EntityId", String.valueOf(entityID));
				bundle.putString("EntityType", String.valueOf(entityType));
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				FragmentDealerDetails frag = new FragmentDealerDetails();
				frag.setArguments(bundle);
				// The transaction is added to the back stack, so Back returns to this fragment and
				// its cached view.
				transaction.replace(R.id.container_place_holder,frag, "DealerFragment").addToBackStack(null).commit();
			}
		});
	}

	/**
	 * The helper is acquired here and released in finally, so each call keeps acquire and release
	 * balanced. On an SQLException the method returns null and leaves mEntityList unchanged.
	 */
	public ArrayList<FOSEntityDetails> getFOSListFromTable(){
		
		DatabaseHelper helper = OpenHelperManager.getHelper(mBaseActivity,DatabaseHelper.class);
		ArrayList<FOSEntityDetails> mFosEntityList = null;
		try {
			Log.d("Highlight", "get highlights");
			mFosEntityList = (ArrayList<FOSEntityDetails>) helper.getDao(FOSEntityDetails.class).queryBuilder().query();
			mEntityList = mFosEntityList;
			if(mFosEntityList.size() > 0){
				for(int i =0; i < mFosEntityList.size(); i++){
					FOSEntityDetails mEntityDetail = mFosEntityList.get(i);
				}
			}
			Log.d("Highlight count", "" + mFosEntityList.size());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			OpenHelperManager.releaseHelper();
		}
		
		return mFosEntityList;
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The title is set on every resume because other screens change the shared toolbar.
		mBaseActivity.setToolbarContent("Search Dealer");
	}

	@Override
	public void onPause() {
		super.onPause();
	}		
}

/*
 * Shows a list of dealer balances passed in the arguments, with a text search and a min–max
 * balance filter. onCreate reads the list, and initControls hides the activity's toolbar in favour
 * of the fragment's own one and shows the full list. The filter dialog calls ApplyFilter, which
 * builds a filtered copy, swaps the adapter and shows the range in the toolbar. The clear icon
 * restores the full list. onResume attaches a search watcher that onPause removes, and onStop
 * shows the activity toolbar again.
 */
package in.evrolor.fragment;

import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.EntityBalanceAdapter;
import in.evrolor.model.DealerInfo;

import java.util.ArrayList;

public class FragmentEntityBalanceDetails extends Fragment implements View.OnClickListener{

	private BaseDashboardActivity mBaseActivity;
	private View mView;
	/**
	 * This list stays empty when the fragment has no arguments, so the size check in initControls
	 * simply skips the adapter.
	 */
	private ArrayList<DealerInfo> combinedEntityList=new ArrayList<DealerInfo>();
	/**
	 * This list is rebuilt from combinedEntityList on every ApplyFilter call.
	 */
	private ArrayList<DealerInfo> tempcombinedEntityList=new ArrayList<DealerInfo>();
	private ArrayList<DealerInfo> eList=null,eBeatOneList=null;
	private ListView lstBalanceDetails;
	private EntityBalanceAdapter adapter=null;
	private Button clearButton;
	private EditText searchdealer;
	private TextWatcher searchWatcher;
	private Bundle bundle;
	private String detEntityID;
	private FloatingActionButton filter;
	private Toolbar toolbarHeader;
	private TextView textView_Title,textView_min,textView_max;
	private LinearLayout filterLayout,loadProgressBarBox;
	private ImageView clear;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();
		if(getArguments() != null){
			combinedEntityList=(ArrayList<DealerInfo>)getArguments().getSerializable("CombinedEntityList");
    	}
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
		// initControls runs only on the first inflation. Later calls reuse the cached view along
		// with its adapter and filter state.
		if (mView == null) {
			mView = inflater.inflate(
					R.layout.fragment_entity_balance_details, container,
					false);
			initControls(mView);
		}
		return mView;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// This restores the activity toolbar that initControls and onResume hide while this
		// fragment is showing.
		toolbarHeader.setVisibility(View.VISIBLE);
	}

	public void initControls(View view){
		
		 // The activity's own toolbar is hidden because this layout carries its own toolbarHead,
		 // with a title and a filter range.
		 toolbarHeader=(Toolbar)mBaseActivity.findViewById(R.id.toolbarHeader);
	        toolbarHeader.setVisibility(View.GONE);
		Toolbar mToolbar=(Toolbar)view.findViewById(R.id.toolbarHead);
		 textView_Title=(TextView)mToolbar.findViewById(R.id.toolbarTitle);
		 textView_min=(TextView)mToolbar.findViewById(R.id.minAmount);
		 textView_max=(TextView)mToolbar.findViewById(R.id.maxAmount);
		 filterLayout=(LinearLayout)mToolbar.findViewById(R.id.filterRange);
		 clear=(ImageView)mToolbar.findViewById(R.id.clearFilter);
		 searchdealer = (EditText) view.findViewById(R.id.searchdealer);
		 clearButton = (Button) view.findViewById(R.id.clearButton);

		textView_Title.setText("Dealerwise Balance");
		textView_min.setText("");
		textView_max.setText("");
		filterLayout.setVisibility(View.GONE);
		clear.setOnClickListener(this);
		
		lstBalanceDetails=(ListView)view.findViewById(R.id.balanceList);
		filter = (FloatingActionButton) view.findViewById(R.id.filter);
		
		filter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showAlertFilter("");
				
			}
		});
		
	   	// When the list is empty no adapter is set, so adapter stays null and the search watcher
	   	// does nothing.
	   	if(combinedEntityList.size()>0){
	   		setAdapter(combinedEntityList);
	   	}
		
	}
	
	public void removeFilter() {
		textView_min.setText("");
		textView_max.setText("");
		filterLayout.setVisibility(View.GONE);
		setAdapter(combinedEntityList);
	}
	
	/**
	 * A new adapter is created on each call. Text already typed in the search box is not reapplied
	 * to it, but later typing filters it because the watcher reads the field.
	 */
	public void setAdapter(ArrayList<DealerInfo> filteredArray){
		adapter=new EntityBalanceAdapter(mBaseActivity, filteredArray);
	   	lstBalanceDetails.setAdapter(adapter);
	   	lstBalanceDetails.setTextFilterEnabled(true);
	}
	
	public void showAlertFilter(String message) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
	    View view = mBaseActivity.getLayoutInflater().inflate(R.layout.filter_box, null);
	    builder.setView(view);
	    builder.setCancelable(true);
	    final AlertDialog alert = builder.create();
		try {
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	    
	    final EditText edtStartText = (EditText) view.findViewById(R.id.txtStart);
	    final EditText edtEndText = (EditText) view.findViewById(R.id.txtEnd);
	    
	    Button okBtn = (Button) view.findViewById(R.id.ok_remarks);
	    okBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (edtStartText.getText().toString().length() >0 && edtEndText.getText().toString().length() > 0){
					// Min must be strictly less than max, so 500 to 500 is rejected.
					try {
					// Text that is not an integer, or is out of int range, throws
					// NumberFormatException and shows the whole-number alert. For example, "100"
					// and "500" apply the filter, while "12.5" is rejected.
					if (Integer.parseInt(edtStartText.getText().toString())<Integer.parseInt(edtEndText.getText().toString())) {
						
					ApplyFilter(Integer.parseInt(edtStartText.getText().toString()),Integer.parseInt(edtEndText.getText().toString()));
					}
					else {
						mBaseActivity.showAlert("Max Amount should always be greater than Min Amount");
					}
					} catch (NumberFormatException e) {
						mBaseActivity.showAlert("Please Enter a Valid Whole Number Amount");
					}
				}
				else {
					mBaseActivity.showAlert("Please Enter Both Min and Max Amount To Apply Filter");
				}
				
				// The dialog closes in every branch, including after a validation alert, so the
				// user must reopen it to retry.
				alert.dismiss();
			}
		});
	 }
	
	/**
	 * Both bounds are inclusive. With min 100 and max 500, balances of exactly 100 and exactly 500
	 * are kept.
	 */
	public void ApplyFilter(int min,int max) {
		tempcombinedEntityList.clear();
		tempcombinedEntityList=new ArrayList<DealerInfo>();
		int size=combinedEntityList.size();
		
		for (int i=0;i<size;i++) {
			if (combinedEntityList.get(i).getEntityCurrentBalance()>=min && combinedEntityList.get(i).getEntityCurrentBalance()<=max) {
				
				// Balance, name, id and the mobile the row shows are copied into the new DealerInfo.
				DealerInfo dealer=new DealerInfo();
				dealer.setEntityCurrentBalance(combinedEntityList.get(i).getEntityCurrentBalance());
				dealer.setEntityName(combinedEntityList.get(i).getEntityName());
				dealer.setEntityID(combinedEntityList.get(i).getEntityID());
				dealer.setMobileNoTransaction(combinedEntityList.get(i).getMobileNoTransaction());
				tempcombinedEntityList.add(dealer);
			}
		}
		setAdapter(tempcombinedEntityList);
		// The applied range is shown in the fragment toolbar until removeFilter clears it.
		textView_min.setText(""+min);
		textView_max.setText(""+max);
		filterLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// to change the title of the fragment
				mBaseActivity.setToolbarContent("Balance Details");
				// The activity toolbar is hidden again here because onStop makes it visible when
				// the fragment goes to the background.
				toolbarHeader.setVisibility(View.GONE);
		// The watcher is kept in a field so that onPause removes this same instance. Otherwise
		// each resume would stack another listener.
		searchdealer.addTextChangedListener(searchWatcher = new TextWatcher() {

			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				if (adapter != null) {
					// The search filters whichever adapter is current, so it applies to the
					// filtered list after ApplyFilter.
					adapter.getFilter().filter(s.toString());
				}
			}
		});
		
		clearButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged with an empty string, which resets the
				// adapter's text filter.
				searchdealer.setText("");
			}
		});
		
	}
	
	
	
	

	@Override
	public void onPause() {
		super.onPause();
		searchdealer.removeTextChangedListener(searchWatcher);
	}


	@Override
	public void onClick(View v) {
		// Only the clear-filter icon is registered with this listener, and it restores the
		// unfiltered list.
		if (v.getId() == R.id.clearFilter) {
			removeFilter();
		}
	}
	
}

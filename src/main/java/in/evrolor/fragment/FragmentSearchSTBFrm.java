/*
 * Collects an STB or VC number and opens the locator screen for it. A spinner picks the search
 * type and clears the number field on every selection. Search passes the typed text as "itemNo"
 * and the spinner position plus one as "itemCode" to a new FragmentSearchSTB placed in the shared
 * container. Cancel pops the back stack, and resuming also pops it when
 * ApplicationProperties.SWITCH_APP is 0.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.utilities.ApplicationProperties;

public class FragmentSearchSTBFrm extends BaseContainerFragment {
	private View mView;
	private BaseDashboardActivity mBaseActivity;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();
		mBaseActivity.setToolbarContent("STB/VC Locator");
	}

	/**
	 * Sets the activity reference as soon as the fragment attaches, so it exists before onCreate
	 * runs.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mBaseActivity = (BaseDashboardActivity) getActivity();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated once and reused, so the typed number and spinner choice survive a
		// return from the results screen.
		if(null == mView) {
			mView = inflater.inflate(R.layout.fragment_search_stb_frm_layout, container, false);
			initControl(mView);
		}

		return mView;
	}

	private void initControl(View mView) {
		final Spinner searchBySpinner = (Spinner) mView.findViewById(R.id.searchBySpinner);
		final EditText vcNoETxt = (EditText) mView.findViewById(R.id.vcNoETxt);
		String[] str = new String[] {"STB", "VC"};

		ArrayAdapter<String> searchBy = new ArrayAdapter<String>(mBaseActivity, R.layout.simple_spinner_item_bold, str);
		searchBy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		searchBySpinner.setAdapter(searchBy);

		searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int position,	long id) {
				// Any spinner selection clears the entered number, so a number typed for one type
				// is not searched as the other.
				vcNoETxt.setText("");
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		Button btnSearch = (Button) mView.findViewById(R.id.btnSearch);
		InstrumentationCallbacks.setOnClickListenerCalled(btnSearch, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a completely empty field is rejected; text made only of spaces passes and
				// is sent to the locator.
				if(!vcNoETxt.getText().toString().contentEquals("")) {
					FragmentSearchSTB fSearchSTB = new FragmentSearchSTB();
					Bundle bundle = new Bundle();
					bundle.putString("itemNo", vcNoETxt.getText().toString());
					// Item code is 1 for STB, 2 for VC
					bundle.putString("itemCode", "" + (searchBySpinner.getSelectedItemPosition() + 1));
					fSearchSTB.setArguments(bundle);

					// The back-stack entry has no name, so Back from the results returns to this
					// form.
					getFragmentManager().beginTransaction().replace(R.id.container_place_holder, fSearchSTB, "SearchSTB").addToBackStack(null).commit();
				} else {
					mBaseActivity.showAlert("Please Enter item no.");
				}

			}
		});

        Button btncancel=(Button) mView.findViewById(R.id.btnCancel);
        InstrumentationCallbacks.setOnClickListenerCalled(btncancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel pops the top back-stack entry through the activity's support fragment
                // manager.
                mBaseActivity.getSupportFragmentManager().popBackStack();
            }
        });
	}

    @Override
    public void onResume() {
        super.onResume();
        ApplicationProperties property = ApplicationProperties.getInstance();
        if (property.SWITCH_APP == 0) {
                getFragmentManager().popBackStack();
        }
    }
}

/*
 * Lets the user choose whether to search by STB or VC, enter a number, and open
 * SearchResultFragment with that number and a one-based code for the chosen type. Changing the
 * type clears the number field. Cancel pops the back stack. On resume, the fragment pops itself
 * when AppSession's pageCount is 0.
 */
package app.dashboard;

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

import androidx.fragment.app.Fragment;

import app.config2.AppSession;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;

public class StbVcSearchFragment2 extends BaseFragment
{

    private BaseDashboardActivity dashboardActivity;
    /**
     * Cached so initViews runs only on the first onCreateView, even after returning from the
     * results screen.
     */
    private View rootView;

    /**
     * initializes the view
     *
     * @param rootView root view
     */
    private void initViews(View rootView)
    {
        final Spinner searchSpinner = rootView.findViewById(R.id.searchBySpinner);
        final EditText vcNoEditText = rootView.findViewById(R.id.vcNoETxt);

        // The order fixes the codes sent: STB at position 0 becomes "1", VC at position 1 becomes
        // "2".
        String[] searchByArray = {"STB", "VC"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(dashboardActivity, R.layout.simple_spinner_item_bold, searchByArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchSpinner.setAdapter(adapter);

        searchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any selection event clears the number, so a number typed for one type is not
                // searched under the other.
                vcNoEditText.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Button btnSearch = rootView.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected; whitespace is not trimmed, so "  "
                // passes.
                if (!vcNoEditText.getText().toString().contentEquals("")) {
                    Fragment subFrag = new SearchResultFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("itemNo", vcNoEditText.getText().toString());
                    // Position plus one, e.g. VC selected gives "2".
                    bundle.putString("itemCode", (searchSpinner.getSelectedItemPosition() + 1) + "");
                    subFrag.setArguments(bundle);
                    // Replaces the container and adds to the back stack, so Back returns to this
                    // form with its cached view.
                    getFragmentManager()
                            .beginTransaction()
                            .replace(R.id.container_place_holder, subFrag, "SearchSTB")
                            .addToBackStack(null)
                            .commit();
                } else {
                    dashboardActivity.showAlert("Please Enter item no.");
                }
            }
        });

        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pops through the activity's support fragment manager rather than
                // getFragmentManager.
                dashboardActivity.getSupportFragmentManager().popBackStack();
            }
        });

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set here and again in onCreate from getActivity, which requires a BaseDashboardActivity
        // host.
        dashboardActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dashboardActivity = (BaseDashboardActivity) getActivity();
        // Set in onCreate, so the title is applied once per instance, not on each resume.
        dashboardActivity.setToolbarContent("STB/VC Locator");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_search_stb_frm_layout, container, false);
            initViews(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A pageCount of 0 makes this fragment pop itself off the back stack as soon as it
        // resumes.
        if (AppSession.getInstance().pageCount == 0)
            getFragmentManager().popBackStack();
    }
}

/*
 * Loads the signed-in user's virtual packs in a background task and shows them in a list. The
 * layout is inflated only once and cached in mView, and init binds the widgets and starts
 * GetAllVirtualPackListTask. The task fetches the packs off the UI thread using the user id and
 * type from LoginServices. Back on the UI thread it hides the progress box and then shows an
 * alert, fills the list through VirtualPackListAdapter, or shows the empty-result text.
 */
package in.evrolor.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.VirtualPackListAdapter;
import in.evrolor.model.VirtualPack;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;

public class FragmentVirtualPackList extends Fragment {

    private View mView;
    private BaseDashboardActivity mBaseActivity;
    private LinearLayout loadProgressBar;
    private TextView noResultTextView;
    private ListView virtualPackList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity has to be a BaseDashboardActivity, or this cast throws
        // ClassCastException; the task and onResume both depend on this reference.
        mBaseActivity=(BaseDashboardActivity)getActivity();
        if(getArguments() != null){}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because the inflated view is reused, coming back to this fragment keeps the loaded list
        // and does not start a second fetch.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_fragment_virtual_pack_list, container, false);
            init(mView);
        }
        return mView;
    }

    private void init(View view){
        loadProgressBar=(LinearLayout)view.findViewById(R.id.loadProgressBarBox);
        noResultTextView=(TextView) view.findViewById(R.id.noResultTextView);
        virtualPackList=(ListView)view.findViewById(R.id.virtualPackList);

        // The widgets have to be bound before execute, because onPreExecute and onPostExecute
        // touch loadProgressBar, noResultTextView and virtualPackList.
        new GetAllVirtualPackListTask().execute();

    }


    /**
     * isError and errorStr are written in doInBackground and read in onPostExecute; AsyncTask
     * makes these background writes visible on the UI thread.
     */
    class GetAllVirtualPackListTask extends AsyncTask<String, Void, ArrayList<VirtualPack>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<VirtualPack> doInBackground(String... arg0) {
            InstallationRequest request=new InstallationRequest();
            ArrayList<VirtualPack> objVP=null;
            try {
                // The fixed arguments "0", "" and 0 are passed unchanged on every call, so every
                // fetch uses the same request apart from the user id and type.
                objVP = request.getAllVirtualPackList(
                        LoginServices.getUserId(mBaseActivity),
                        LoginServices.getUserType(mBaseActivity),
                        "0",
                        "",
                        0);

            }catch (CustomException ce) {
                // On either exception objVP stays null, and the flag sends onPostExecute to the
                // error alert instead of the empty-result branch.
                isError = true;
                errorStr = ce.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }

            return objVP;
        }

        @Override
        protected void onPostExecute(ArrayList<VirtualPack> result) {
            loadProgressBar.setVisibility(View.GONE);
            // The error check comes first, so a failed call never shows "Details not available.";
            // a null result and an empty list both fall through to the last branch.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            }else if (result != null && result.size()>0) {
                noResultTextView.setVisibility(View.GONE);
                // The adapter also receives the fragment's root view along with the activity and
                // the result list.
                VirtualPackListAdapter mAdapter=new VirtualPackListAdapter(mBaseActivity, result, mView);
                virtualPackList.setAdapter(mAdapter);
            }else{
                noResultTextView.setVisibility(View.VISIBLE);
                mBaseActivity.showAlert("Details not available.");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
            // Setting the title on every resume puts it back when the user returns to this
            // fragment from another screen.
            mBaseActivity.setToolbarContent(getString(R.string.virtual_pack_title_all));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

/*
 * Shows where a set-top box or viewing card is located, using the "itemNo" and "itemCode"
 * arguments set by the search form. CollectDataTask fetches the details in the background while a
 * progress box is visible. On success the result feeds a three-tab pager (Location, Pairing, MMT)
 * with a title indicator. On error or an empty result, a non-cancelable dialog appears whose OK
 * pops this screen off the back stack. On resume the screen also pops itself when
 * ApplicationProperties.SWITCH_APP is 0.
 */
package in.evrolor.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.STBVCDetailByItemNo;
import in.evrolor.services.SearchServices;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.GenFragmentAdapter;
import in.evrolor.viewpagerindicatorlib.PageIndicator;
import in.evrolor.viewpagerindicatorlib.TitlePageIndicator;

public class FragmentSearchSTB extends BaseContainerFragment {
	private View mView;
	private GenFragmentAdapter mAdapter;
	private ViewPager mPager;
	private PageIndicator mIndicator;
	private BaseDashboardActivity mBaseActivity;
	private int tabPosition = 0;
    private LinearLayout loadProgressBarBox;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();
		mBaseActivity.setToolbarContent("STB/VC Locator");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(null == mView) {
			mView = inflater.inflate(R.layout.fragment_search_stb, container, false);
			initControl(mView);
		}
		return mView;
	}

	private void initControl(View mView) {
		// Both values are read as Strings; the search form stores them with putString.
		String itemNo = (String) getArguments().get("itemNo");
		String itemCode = (String) getArguments().get("itemCode");

        loadProgressBarBox  = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
        loadProgressBarBox.setVisibility(View.VISIBLE);
        // The argument order matters: params[0] is the item number and params[1] the item code.
        new CollectDataTask().execute(itemNo, itemCode);
	}

    @Override
    public void onResume() {
        super.onResume();
        ApplicationProperties property = ApplicationProperties.getInstance();
        if (property.SWITCH_APP == 0) {
                mBaseActivity.getSupportFragmentManager().popBackStack();
        }
    }

	class CollectDataTask extends AsyncTask<String, Void, STBVCDetailByItemNo> {
		private boolean isError;
		private String errorStr;

		@Override
		protected STBVCDetailByItemNo doInBackground(String... params) {
			STBVCDetailByItemNo stbVCDetailByItemNo = null;
			SearchServices searchServices = new SearchServices();
			try {
				stbVCDetailByItemNo = searchServices.getSTBVCDetailByItemNo(params[0], params[1]);
                // A null result without an exception is reported as an invalid VC or STB number.
                if (stbVCDetailByItemNo == null) {
                    Log.d("stbVCDetailByItemNo", "null");
                    isError = true;
                    errorStr = "Invalid VC or STB number.";
                } else if (stbVCDetailByItemNo.getItemLocationList() == null && stbVCDetailByItemNo.getMmtDetail() == null && stbVCDetailByItemNo.getStbVCParingInfo() == null) {
                    isError = true;
                    errorStr = "Invalid VC or STB number.";
                }

				return stbVCDetailByItemNo;
			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
				return null;
			}
		}

		protected void onPostExecute(STBVCDetailByItemNo result) {
			// Skips all UI work when the fragment is no longer attached to an activity.
			if (getActivity() == null) {
				return;
			}
			if(isError) {
				AlertDialog alertDialog;

				AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
				builder.setMessage(errorStr)
						.setCancelable(false)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int id) {
										dialog.cancel();
                                        // Closing the dialog also pops this fragment, returning to
                                        // whatever screen opened it.
                                        mBaseActivity.getSupportFragmentManager().popBackStack();
									}
								});
				alertDialog = builder.create();
				// Any exception from showing the dialog is caught and printed so it cannot crash
				// the callback; the progress box stays visible on this path.
				try {
					alertDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// The order of these titles is the tab order of the pager.
				String[] title = { "Location", "Pairing", "MMT" };
				// Pages are built with the child fragment manager because they are fragments
				// nested inside this one.
				mAdapter = new GenFragmentAdapter(getChildFragmentManager(), title, result);
				mPager = (ViewPager) mView.findViewById(R.id.pager);
				mPager.setAdapter(mAdapter);
				mIndicator = (TitlePageIndicator) mView.findViewById(R.id.indicator);
				mIndicator.setViewPager(mPager);
				loadProgressBarBox.setVisibility(View.GONE);
			}
		}
	}
}

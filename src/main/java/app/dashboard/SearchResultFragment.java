/*
 * Requests details for one item number and item code taken from the fragment arguments, and shows
 * them in three tabbed pages. onCreateView inflates the layout once and calls bindViews, which
 * starts loadStbVcDetails. The RxJava observer runs on the main thread; it hides the loading box,
 * parses the reply into StbVcDtlResponse and, when errorCode is 0 and data is present, builds the
 * tabs and binds the title indicator. The subscription is stored in disposable and disposed in
 * onDestroy. onResume pops the fragment when AppSession pageCount is 0.
 */
package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppSession;
import app.util.TabPagerAdapter;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.STBVCLocation.StbVcDtlRequest;
import in.evrolor.model.STBVCLocation.StbVcDtlResponse;
import in.evrolor.viewpagerindicatorlib.PageIndicator;
import in.evrolor.viewpagerindicatorlib.TitlePageIndicator;

public class SearchResultFragment extends BaseFragment{
	
	private BaseDashboardActivity activity;
	private View rootView;
	private LinearLayout loadingBox;
	private PageIndicator pageIndicator;
	private TabPagerAdapter pagerAdapter; 
	private int currentPage = 0; 
	private ViewPager viewPager; 
	private io.reactivex.disposables.Disposable disposable;
	

	private void bindViews(final View view) {
		
		// Reads the keys "itemNo" and "itemCode". Both stay null when there are no arguments, and
		// a null is put into the request as is.
		String itemNo = (getArguments()!=null)? (String)getArguments().get("itemNo"): null;
		String itemCode=(getArguments()!=null)? (String)getArguments().get("itemCode"): null;
		
		loadingBox = (LinearLayout) view.findViewById(R.ViewIds.loadProgressBarBox);
		loadingBox.setVisibility(View.VISIBLE);
		
		loadStbVcDetails(itemNo,itemCode);
		
	}
	
	/**
	 * Call the service api to fetch stb vc details
	 */

	public void loadStbVcDetails(final String itemNo, String itemCode) {

		// show the loading progress
		loadingBox.setVisibility(View.VISIBLE);

		// The request is serialized to JSON with Gson, passed through AY().desENC, and the result
		// is wrapped in EncodedRequestt as inputData.
		StbVcDtlRequest request = new StbVcDtlRequest();

		request.setItemNo(itemNo);
		request.setItemCode(itemCode);

		final Gson jsonMapper = new Gson();
		String jsonObj = jsonMapper.toJson(request);

		final EncodedRequestt encodedRequestt = new EncodedRequestt();
		encodedRequestt.setInputData(new AY().desENC(jsonObj));

		// The network call runs on the io scheduler and is observed on the Android main thread, so
		// every callback below can touch views directly.
		TradeAppService api = ApiClientFactory.createApiClient(activity).create(
				TradeAppService.class);

		// Make the async call
		api.getStbVcDetails(encodedRequestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((
				new io.reactivex.Observer<String>() {
			
			@Override
			public void onError(Throwable throwable) {
				// activity is checked because this callback can arrive after the fragment has lost
				// its host.
				if (activity != null) {
					// hide progress dialog if it is shown
					loadingBox.setVisibility(View.GONE);
					Toast.makeText(activity, "Unable to load STB/VC details. Please try again.", Toast.LENGTH_LONG).show();
				}
				
			}
			
			@Override
			public void onComplete() {
				if (activity != null) {
					// hide progress dialog if it is shown
					loadingBox.setVisibility(View.GONE);
				}
				
			}
			
			@Override
			public void onNext(String response) {
				loadingBox.setVisibility(View.GONE);
				try {
					
					loadingBox.setVisibility(View.GONE);
					// The reply string goes through AY().desDC before Gson parses it with the same
					// Gson instance used for the request.
					String responseData = new String(
							new AY().desDC(response));
					StbVcDtlResponse stbVcDtlResponse = (StbVcDtlResponse) jsonMapper
							.fromJson(responseData, StbVcDtlResponse.class);

					// based on the response data, build the tabs

					if (stbVcDtlResponse != null
							&& stbVcDtlResponse.getErrorCode() == 0
							&& stbVcDtlResponse.getData() != null) {
						if (activity != null) {
						
							// Tab titles in page order; TabPagerAdapter receives them together
							// with the response data.
							String tabs[] = { "Location", "Pairing", "MMT" };
							
							// The child fragment manager is used so that the tab pages are nested
							// in this fragment rather than in the activity.
							pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabs, stbVcDtlResponse.getData());
							 
							        viewPager = (ViewPager)rootView.findViewById(R.ViewIds.pager); 
							        viewPager.setAdapter(pagerAdapter);
							        pagerAdapter.notifyDataSetChanged();
							        // Bind the title indicator to the pager
							        pageIndicator = (TitlePageIndicator)rootView.findViewById(R.ViewIds.indicator);
							        pageIndicator.setViewPager(viewPager);

							loadingBox.setVisibility(View.GONE);
						}

					}

				} catch (Exception ex) {
					// Any parsing or view failure is only logged, followed by the same toast that
					// onError shows.
					ex.printStackTrace();
					if (activity != null) {
						Toast.makeText(activity, "Unable to load STB/VC details. Please try again.", Toast.LENGTH_LONG).show();
					}
				}
				
			}
			
			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
				// Stored so that onDestroy can cancel a request that is still running.
				disposable = d;
				
			}
		}));
	}	
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity = (BaseDashboardActivity) getActivity();
		if (activity != null)
			activity.setToolbarContent("STB/VC Locator");
			
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the fragment layout if it doesn't already exist.

		if (null == rootView) {
			rootView = inflater
					.inflate(R.layout.fragment_search_stb, container, false);
			bindViews(rootView);
			
		}
		return rootView;

	}
	
	@Override
	public void onResume() {
		super.onResume();

		int i = AppSession.getInstance().pageCount;
		if (i == 0) {
			activity.getSupportFragmentManager().popBackStack();
		}
	}

	@Override
	public void onDestroy() {
		// Disposing stops any further callbacks from touching this fragment's views after it is
		// destroyed.
		if (disposable != null) {
			disposable.dispose();
		}
		super.onDestroy();
	}
	

}

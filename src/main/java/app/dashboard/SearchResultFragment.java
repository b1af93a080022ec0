package app.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppSession;
import app.util.TabPagerAdapter;

import app.json.e_2;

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
	

	private void bindViews(final View view) {
		
		String itemNo = (M()!=null)? (String)M().get("itemNo"): null;
		String itemCode=(M()!=null)? (String)M().get("itemCode"): null;
		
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

		StbVcDtlRequest request = new StbVcDtlRequest();

		request.setItemNo(itemNo);
		request.setItemCode(itemCode);

		final e_2 jsonMapper = new e_2();
		String jsonObj = jsonMapper.t(request);

		final EncodedRequestt encodedRequestt = new EncodedRequestt();
		encodedRequestt.setInputData(new AY().desENC(jsonObj));

		TradeAppService api = ApiClientFactory.createApiClient(activity).b(
				TradeAppService.class);

		// Make the async call
		api.getStbVcDetails(encodedRequestt).i(dc.a_2.a()).d(ob.a_2.a()).a((
				new mb.g_2<String>() {
			
			@Override
			public void onError(Throwable throwable) {
				if (activity != null) {
					// hide progress dialog if it is shown
					loadingBox.setVisibility(View.GONE);
				}
				
			}
			
			@Override
			public void a() {
				if (activity != null) {
					// hide progress dialog if it is shown
					loadingBox.setVisibility(View.GONE);
				}
				
			}
			
			@Override
			public void b(String response) {
				loadingBox.setVisibility(View.GONE);
				try {
					
					loadingBox.setVisibility(View.GONE);
					String responseData = new String(
							new AY().desDC(response));
					StbVcDtlResponse stbVcDtlResponse = (StbVcDtlResponse) jsonMapper
							.j(responseData, StbVcDtlResponse.class);

					// based on the response data, build the tabs

					if (stbVcDtlResponse != null
							&& stbVcDtlResponse.getErrorCode() == 0
							&& stbVcDtlResponse.getData() != null) {
						if (activity != null) {
						
							String tabs[] = { "Location", "Pairing", "MMT" };
							
							pagerAdapter = new TabPagerAdapter(N(), tabs, stbVcDtlResponse.getData());
							 
							        viewPager = (ViewPager)rootView.findViewById(R.ViewIds.pager); 
							        viewPager.setAdapter(pagerAdapter);
							        pagerAdapter.j();
							        // Bind the title indicator to the pager
							        pageIndicator = (TitlePageIndicator)rootView.findViewById(R.ViewIds.indicator);
							        pageIndicator.setViewPager(viewPager);

							loadingBox.setVisibility(View.GONE);
						}

					}

				} catch (Exception ex) {
					ex.printStackTrace();
					
				}
				
			}
			
			@Override
			public void onSubscribe(pb.b_2 d) {
				
				
			}
		}));
	}	
	
	
	
	
	@Override
	public void R0(Bundle savedInstanceState) {
		super.R0(savedInstanceState);
		
		activity = (BaseDashboardActivity) F();
		if (activity != null)
			activity.setToolbarContent("STB/VC Locator");
			
	}

	@Override
	public View V0(LayoutInflater inflater, ViewGroup container,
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
	public void m1() {
		super.m1();

		int i = AppSession.getInstance().pageCount;
		if (i == 0) {
			activity.getSupportFragmentManager().X0();
		}
	}
	

}

package in.evrolor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

import com.google.gson.Gson;

import app.util.DialogUtils;

import in.evrolor.models.GetRequestParam;
import in.evrolor.models.ResponseBuilder;
import in.evrolor.models.winnerdetails.BidWinnerDetailRequest;
import in.evrolor.models.winnerdetails.GetWinnerDetailResponse;
import in.evrolor.models.winnerdetails.WinnerDetailsResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.ApiDomain;
import app.network.ApiEndpoint;
import app.network.DishApiClient;
import app.network.ResponseCallback;

import app.adapter2.WinnerDetailsAdapter;

/**
 * Displays win lead information for an awarded bid.
 */
public final class BiddingWinLeadActivity extends AppCompatActivity {
	/**
	 * Adapter rendering winner detail rows.
	 */
	private WinnerDetailsAdapter bidWinnerAdapter;
	/**
	 * Request payload used to fetch the winning lead details.
	 */
	private BidWinnerDetailRequest bidWinnerDetailRequest;
	/**
	 * API response containing winner information.
	 */
	private GetWinnerDetailResponse bidWinnerResponse;
	/**
	 * Cached winner detail rows bound to the adapter.
	 */
	private ArrayList<WinnerDetailsResult> bidWinnerDetailsResults;
	/**
	 * Host activity reference used for navigation and dialogs.
	 */
	private AppCompatActivity context;
	/**
	 * Flag indicating whether share should be enabled.
	 */
	private boolean canShare;
	/**
	 * Dialog shown when no internet is available.
	 */
	private AlertDialog noInternetDialog;
	/**
	 * Progress dialog displayed during network calls.
	 */
	private AlertDialog loadingDialog;
	/**
	 * Views already looked up by id.
	 */
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	/**
	 * Sets up window flags, layout, and toolbar components.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FLAG_SECURE keeps this window out of screenshots and non-secure displays, since it lists
		// lead names and mobile numbers.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		setContentView(R.layout.activity_bidding_win_lead);
		context = this;
		setupToolbar();
		// This must run before readRequestFromIntent, because the fetch callback fills
		// bidWinnerDetailsResults and notifies bidWinnerAdapter, both created here.
		setupRecyclerView();
		readRequestFromIntent();
	}

	/**
	 * Inflates the share menu options for this activity.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.bid_share_menu, menu);
		return true;
	}

	/**
	 * Handles toolbar navigation and share actions.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else if (item.getItemId() == R.id.bid_share_details) {
			String shareContent = "Lead Information";
			// The text starts with a header line, then adds one "name : mobile" line per row. Two
			// rows give three lines. With no rows, only the header remains.
			for (WinnerDetailsResult winnerDetail : bidWinnerDetailsResults) {
				shareContent = shareContent + ("\n" + winnerDetail.getName() + " : " + winnerDetail.getMobile());
			}
			shareLeadInfo(shareContent, "Lead Information", "Share Info");
		}
		// Handled items still return the superclass result rather than true.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Reads bid winner details passed from the previous screen.
	 */
	private void readRequestFromIntent() {
		Bundle extras = getIntent().getExtras();
		// If there are no extras or no parcel under this key, a toast is shown and the screen
		// closes without sending a request.
		bidWinnerDetailRequest = extras != null ? (BidWinnerDetailRequest) extras.getParcelable("BidWinnerDetailRequest") : null;
		if (bidWinnerDetailRequest == null) {
			DialogUtils.Companion.showToast(context, "Error while processing");
			finish();
		} else {
			fetchWinLeads();
		}
	}

	/**
	 * Loads win lead details or shows a connectivity message.
	 */
	private void fetchWinLeads() {
		DialogUtils.Companion dialogHelper = DialogUtils.Companion;
		AppCompatActivity appCompatActivity = context;
		if (dialogHelper.isNetworkAvailable(appCompatActivity)) {
			GetRequestParam requestParam = new GetRequestParam();
			BidWinnerDetailRequest bidWinnerDetailRequest = this.bidWinnerDetailRequest;
			Integer num = null;
			String string = null;
			// Each id is sent as its decimal string. A null id, or a null request, leaves that
			// parameter null.
			Integer bidId = bidWinnerDetailRequest != null ? bidWinnerDetailRequest.getBidId() : null;
			requestParam.setBidId(bidId != null ? bidId.toString() : null);
			BidWinnerDetailRequest bidWinnerDetailRequest2 = this.bidWinnerDetailRequest;
			Integer bidDetailId = bidWinnerDetailRequest2 != null ? bidWinnerDetailRequest2.getBidDetailId() : null;
			requestParam.setBidDetailId(bidDetailId != null ? bidDetailId.toString() : null);
			BidWinnerDetailRequest bidWinnerDetailRequest3 = this.bidWinnerDetailRequest;
			if (bidWinnerDetailRequest3 != null) {
				num = bidWinnerDetailRequest3.getWinningEntityId();
			}
			if (num != null) {
				string = num.toString();
			}
			requestParam.setWinningEntityId(string);
			this.loadingDialog = DialogUtils.Companion.showProgressDialog(context, this.loadingDialog);
			new DishApiClient().sendRequest(requestParam, ApiDomain.BIDDING_DOMAIN, ApiEndpoint.GetWinLeads.name(), new ResponseCallback() {
				@Override
				public void onResponse(ResponseBuilder response) {
					DialogUtils.dismissDialog(loadingDialog);
					// A null response, or any response code other than the value returned by
					// getSuccessStatus(), shows the empty-state text and leaves sharing disabled. The
					// loading dialog is already dismissed in every outcome.
					if (!(response != null && response.getResponseCode() == DialogUtils.Companion.getSuccessStatus())) {
						_$_findCachedViewById(ResourceIds.noLeadsText).setVisibility(View.VISIBLE);
						canShare = false;
						return;
					}
					Object responseBody = response.getResponse();
					bidWinnerResponse = new Gson().fromJson(responseBody != null ? responseBody.toString() : null, GetWinnerDetailResponse.class);
					Integer resultCode = bidWinnerResponse.getResultCode();
					// Only a result code of exactly 0 counts as success. A null code is treated as
					// a failure.
					if (resultCode == null || resultCode.intValue() != 0) {
						_$_findCachedViewById(ResourceIds.noLeadsText).setVisibility(View.VISIBLE);
						canShare = false;
						return;
					}
					_$_findCachedViewById(ResourceIds.noLeadsText).setVisibility(View.GONE);
					// Rows are appended to the same list instance the adapter was built with, so
					// notifyDataSetChanged is enough to show them. Rows already in the list stay
					// in place.
					bidWinnerDetailsResults.addAll(bidWinnerResponse.getResult());
					bidWinnerAdapter.notifyDataSetChanged();
					canShare = true;
				}
			});
			return;
		}
		String string2 = getString(R.string.no_internet);
		// The dialog is kept in a field so both callbacks can dismiss it. Confirm calls
		// fetchWinLeads again, which re-checks the network and may show this dialog once more.
		// Cancel closes the screen.
		this.noInternetDialog = dialogHelper.showOkCancelDialog(string2, appCompatActivity, new DialogUtils.AlertDialogClickListener() {
			@Override
			public void onCancel() {
				AlertDialog dialog;
				Dialog dialog2;
				dialog2 = noInternetDialog;
				if (dialog2 != null && dialog2.isShowing()) {
					dialog = noInternetDialog;
					if (dialog != null) {
						dialog.dismiss();
					}
				}
				BiddingWinLeadActivity.this.finish();
			}

			@Override
			public void onConfirm() {
				AlertDialog dialog;
				Dialog dialog2;
				dialog2 = noInternetDialog;
				if (dialog2 != null && dialog2.isShowing()) {
					dialog = noInternetDialog;
					if (dialog != null) {
						dialog.dismiss();
					}
				}
				BiddingWinLeadActivity.this.fetchWinLeads();
			}
		});
	}

	/**
	 * Configures the RecyclerView and adapter wiring.
	 */
	private void setupRecyclerView() {
		// The adapter keeps this list instance, so later updates must change its contents rather
		// than assign a new list.
		bidWinnerDetailsResults = new ArrayList<>();
		this.bidWinnerAdapter = new WinnerDetailsAdapter(bidWinnerDetailsResults);
		((RecyclerView) _$_findCachedViewById(ResourceIds.winnerDetailsList)).setAdapter(this.bidWinnerAdapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		((RecyclerView) _$_findCachedViewById(ResourceIds.winnerDetailsList)).setLayoutManager(linearLayoutManager);
	}

	/**
	 * Initializes the toolbar for back navigation and title display.
	 */
	private void setupToolbar() {
		setSupportActionBar((Toolbar) _$_findCachedViewById(ResourceIds.toolbar));
		ActionBar mActionBar = getSupportActionBar();
		if (mActionBar != null) {
			mActionBar.setDisplayHomeAsUpEnabled(true);
		}
		ActionBar mActionBar2 = getSupportActionBar();
		if (mActionBar2 != null) {
			mActionBar2.setDisplayShowHomeEnabled(true);
		}
		ActionBar mActionBar3 = getSupportActionBar();
		if (mActionBar3 != null) {
			mActionBar3.setTitle(getString(R.string.win_lead));
		}
	}


	/**
	 * Shares the formatted lead details when sharing is allowed.
	 */
	private void shareLeadInfo(String shareContent, String title, String chooserTitle) {
		// canShare becomes true only after a successful load. Before that, or after a failure,
		// choosing share does nothing.
		if (canShare) {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareContent);
			sharingIntent.putExtra(Intent.EXTRA_TITLE, title);
			startActivity(Intent.createChooser(sharingIntent, chooserTitle));
		}
	}

	/**
	 * Finds a view by id, caching the result.
	 */
	public View _$_findCachedViewById(int id) {
		Map<Integer, View> cache = this.viewCache;
		View view = cache.get(id);
		// Only found views are cached, so an id that is not in the layout is looked up again on
		// every call.
		if (view == null) {
			view = findViewById(id);
			if (view != null) {
				cache.put(id, view);
			} else {
				view = null;
			}
		}
		return view;
	}
}

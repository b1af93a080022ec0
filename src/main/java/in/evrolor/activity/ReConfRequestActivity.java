/*
 * Shows the details of the subscriber whose VC number is in Constant.VCNO and lets the user send a
 * reconfirmation request for that subscriber. Setup starts a CollectDataTask with bgFlag set to
 * "getSubscriberInfo"; on success populateSubscriberDetails fills the text views, keeps the
 * subscriber in loadedSubscriber and reveals the button block. The confirm button sets bgFlag to
 * "reconfirmPackages" and runs a new task, which reads loadedSubscriber's mobile number. Each task
 * picks its work from the shared bgFlag field, so the flag must be set before execute.
 */
package in.evrolor.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.model.Subscriber;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.services.UtilityService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Configuration;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Reconfirmation screen drawn inside BaseActivity's drawer layout, with the drawer locked and the
 * home button hidden.
 */
public class ReConfRequestActivity extends BaseActivity {
	
	private Context mContext=this;
	
	private TextView txtMore;
	private ImageView imgMore;
	
	private TextView smsIDTxt, statusTxt, vcNoTxt, stbNoTxt, nameTxt, mobileNoTxt, cityTxt, stateTxt, dealerIdTxt, nextRechargeTxt,
					distributorIdTxt, aquisitionExpDateTxt, languageZoneTxt,
					activatedOnTxt, childConnTxt,lastRechargeTxt;
	
	private LinearLayout subscriberInfoBlock, loadProgressBarBox, detailsBlock, btnBlock;
	
	public boolean hasPackageData;

	/*Background*/
	private String bgFlag;

	// Subscriber shown on screen, used for the reconfirmation request
	private Subscriber loadedSubscriber;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		intiControl();
	}
	
	private void intiControl() {
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Added at index 0 so the inflated screen becomes the drawer layout's first child, ahead
		// of the drawer views already in it.
		View view = inflater.inflate(R.layout.activity_re_conf_request, null, false);
		mDrawerLayout.addView(view, 0);

		toActivity=BaseActivity.class;

		try {
			// Any failure starting the instrumentation agent is only printed, so the screen still
			// opens without it.
			Instrumentation.start(AgentConfiguration.builder().withContext(this).withAppKey(Configuration.dynamicAppAnalayticKey).withCollectorURL(Configuration.collectorUrl).build());
		} catch (Exception ex) {ex.printStackTrace();}
		
		mDrawerToggle.setDrawerIndicatorEnabled(false);
		
		// Hide the back button on the action bar
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(false);

		// Disables the left slide drawer (locked closed)
		mDrawerLayout.setDrawerLockMode(1);

		txtMore = (TextView)findViewById(R.id.txtMore);
		imgMore = (ImageView)findViewById(R.id.imgMore);

		smsIDTxt = (TextView)findViewById(R.id.smsIDTxt);
		statusTxt = (TextView)findViewById(R.id.statusTxt);
		vcNoTxt = (TextView)findViewById(R.id.vcNoTxt);
		stbNoTxt = (TextView)findViewById(R.id.stbNoTxt);

		nameTxt = (TextView)findViewById(R.id.nameTxt);

		mobileNoTxt = (TextView)findViewById(R.id.mobileNoTxt);
		cityTxt = (TextView)findViewById(R.id.cityTxt);
		stateTxt = (TextView)findViewById(R.id.stateTxt);


		dealerIdTxt = (TextView)findViewById(R.id.dealerIdTxt);

		nextRechargeTxt = (TextView)findViewById(R.id.nextRechargeTxt);


		distributorIdTxt = (TextView)findViewById(R.id.distributorIdTxt);
		aquisitionExpDateTxt = (TextView)findViewById(R.id.aquisitionExpDateTxt);

		languageZoneTxt = (TextView)findViewById(R.id.languageZoneTxt);

		activatedOnTxt = (TextView)findViewById(R.id.activatedOnTxt);
		childConnTxt = (TextView)findViewById(R.id.childConnTxt);
		lastRechargeTxt = (TextView)findViewById(R.id.lastRechargeTxt);

		Button btnConfirm = (Button) findViewById(R.id.reconfirmationBtn);

		subscriberInfoBlock = (LinearLayout)findViewById(R.id.subscriberInfoBlock);
		loadProgressBarBox = (LinearLayout)findViewById(R.id.loadProgressBarBox);

		detailsBlock = (LinearLayout) findViewById(R.id.detailsBlock);

		btnBlock = (LinearLayout) findViewById(R.id.btnBlock);


		// The reconfirm button stays hidden until a subscriber has loaded, because the reconfirm
		// request dereferences loadedSubscriber.
		btnBlock.setVisibility(View.GONE);

		InstrumentationCallbacks.setOnClickListenerCalled(imgMore, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The details block's own visibility is the toggle state: GONE means expand,
				// anything else means collapse.
				if (detailsBlock.getVisibility() == View.GONE) {
					showSubsDetails();
				} else {
					hideSubsDetails();
				}
			}
		});



		//btnConfirm Click listener
		InstrumentationCallbacks.setOnClickListenerCalled(btnConfirm, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Set before execute because doInBackground reads bgFlag on the worker thread to
				// choose which request to send.
				bgFlag = "reconfirmPackages";

				new CollectDataTask().execute();


				// The progress box is shown and the buttons hidden while the request runs, so it
				// cannot be sent a second time from this screen.
				loadProgressBarBox.setVisibility(View.VISIBLE);

				btnBlock.setVisibility(View.GONE);

			}
		});


		// Initial load, started as soon as the views are bound.
		bgFlag = "getSubscriberInfo";
		new CollectDataTask().execute();

		loadProgressBarBox.setVisibility(View.VISIBLE);
	}
	
	/**
	 * A new instance is created for every request, since an AsyncTask runs only once; its fields
	 * carry results from doInBackground to onPostExecute on the UI thread.
	 */
	class CollectDataTask extends AsyncTask<Void, Void, Void> {
		private Subscriber subscriber;
		private String responseStr;
		//process status variables
		private boolean isError;
		private String errorStr;
		@Override
		protected Void doInBackground(Void... parms) {
			SubscriberDetailService objSubscriberService = new SubscriberDetailService();

			if (bgFlag.contentEquals("getSubscriberInfo")) {
				try {
					subscriber = objSubscriberService.getSubscriberInfo(0, Constant.VCNO, ApplicationProperties.getInstance().SWITCH_APP);

				} catch (CustomException e) {
					isError = true;
					errorStr = e.getMessage();
				}
			} else if(bgFlag.contentEquals("reconfirmPackages")) {
				UtilityService objUtilityService = new UtilityService();
				try {
					// Only reachable after a successful load, since the button that sets this flag
					// is shown only by populateSubscriberDetails.
					responseStr = objUtilityService.reconfirmPackages(Constant.SMSID, Constant.VCNO,
							LoginServices.getUserId(mContext), LoginServices.getUserType(mContext), loadedSubscriber.mobileNo);
				} catch (CustomException e) {
					isError = true;

					// The error text goes into both fields, but onPostExecute takes the isError
					// branch and shows errorStr.
					responseStr = e.getMessage();
					errorStr = e.getMessage();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// After a failure the button block returns only if a subscriber was loaded, so a
			// failed reconfirm can be retried while a failed first load leaves no button.
			if (isError) {
				showAlert(errorStr);
				loadProgressBarBox.setVisibility(View.GONE);
				if (loadedSubscriber != null) {
					btnBlock.setVisibility(View.VISIBLE);
				}
			} else if (bgFlag.contentEquals("getSubscriberInfo")) {
				// A null result without an exception is reported here, and the button block stays
				// hidden.
				if (subscriber != null) {
					populateSubscriberDetails(subscriber);
				} else {
					showAlert("Subscriber details not found.");
					loadProgressBarBox.setVisibility(View.GONE);
				}
			} else if(bgFlag.contentEquals("reconfirmPackages")) {
				showAlertFinish(responseStr);
				loadProgressBarBox.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Stores the subscriber before filling the fields so a later reconfirm request can read its
	 * mobile number. Null dates leave their text views as the layout set them; non-null ones are
	 * formatted as day/month/year with two-digit day and month.
	 */
	public void populateSubscriberDetails(Subscriber subscriber) {
		loadedSubscriber = subscriber;
		DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		smsIDTxt.setText("" + subscriber.smsId);

		statusTxt.setText(subscriber.statusName);
		vcNoTxt.setText("" + subscriber.vcNo);
		stbNoTxt.setText(subscriber.stbNo);

		nameTxt.setText(subscriber.subscriberName);

		mobileNoTxt.setText(subscriber.mobileNo);
		cityTxt.setText("" + subscriber.city);
		stateTxt.setText(subscriber.state);

		dealerIdTxt.setText("" + subscriber.dealerId);


		distributorIdTxt.setText("" + subscriber.distributorId);

		if (subscriber.acquisitionExpDate != null) {
			aquisitionExpDateTxt.setText(sdf.format(subscriber.acquisitionExpDate));
		}

		languageZoneTxt.setText(subscriber.zoneName);

		if (subscriber.activatedOn != null) {
			activatedOnTxt.setText(sdf.format(subscriber.activatedOn));
		}

		if (subscriber.lastDeReDate != null) {
			lastRechargeTxt.setText(sdf.format(subscriber.lastDeReDate));
		}

		if (subscriber.lastFTDate != null) {
			nextRechargeTxt.setText(sdf.format(subscriber.lastFTDate));
		}

		childConnTxt.setText("" + subscriber.childCount);

		// The fade-out starts and the box is set GONE right away, swapping it for the info block.
		Animation fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		loadProgressBarBox.startAnimation(fadeOutAnimation);
		loadProgressBarBox.setVisibility(View.GONE);

		subscriberInfoBlock.setVisibility(View.VISIBLE);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fadein);
		subscriberInfoBlock.startAnimation(fadeInAnimation);

		// Revealed only after the fields are filled, which makes the reconfirm action available.
		btnBlock.setVisibility(View.VISIBLE);
	}

	/**
	 * Swaps the icon and label to the collapse state so the next tap on imgMore hides the block
	 * again.
	 */
	public void showSubsDetails() {
		detailsBlock.setVisibility(View.VISIBLE);
		imgMore.setImageResource(R.drawable.collapse);
		Animation operatingAnim=AnimationUtils.loadAnimation(this, R.anim.expand);
		detailsBlock.startAnimation(operatingAnim);
		txtMore.setText("Less");
	}

	/**
	 * Sets GONE after starting the collapse animation, which puts the toggle back into its expand
	 * state.
	 */
	public void hideSubsDetails() {
		Animation operatingAnim=AnimationUtils.loadAnimation(this, R.anim.collapse);
		detailsBlock.startAnimation(operatingAnim);
		detailsBlock.setVisibility(View.GONE);
		imgMore.setImageResource(R.drawable.expand);
		txtMore.setText("More");
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Clears every item so this screen shows no options menu entries.
		menu.clear();
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume(){
		super.onResume();
		// When SWITCH_APP is 0 the screen closes on every resume, including the first.
		if(ApplicationProperties.getInstance().SWITCH_APP == 0){
			finish();
		}
	}

	@Override
	protected boolean tabHost() {
		return false;
	}
}

/*
 * Lets the subscriber pick regional add-on packs during a recharge or upgrade, then hands the
 * whole selection on to FragmentRechargeUpgradeSelEnt. The argument bundle is copied into fields
 * first, because the background task and the tax banner both read those fields. The task fetches
 * the paid à la carte list, keeps only the packs typed "RP", and shows them through
 * ChannelAdapter. On submit, or straight away when no regional pack comes back, the checked packs
 * are merged with earlier selections, priced, and passed on in a new bundle. The fragment then
 * replaces itself under the tag "FragmentRegionalAlacarte_TAG".
 */
package in.evrolor.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.ChannelAdapter;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class FragmentRechargeUpgradeSelRegional extends BaseContainerFragment {

	private BaseDashboardActivity mBaseActivity;
	private Context mContext;
	private View mView;
	public int bgFlag = 0;
	private int subscriberSchemeID;
	private int virtualPackID;
	private String subscriberSchemeName;
	private int subscriberCurrentSchemeID;
	private int langZoneID;
	private String langZoneName;
	private int applicableOfferID;
	private int zonalPackID;
	private int offerPackageID;
	private String selectedAdditionalPackageList;
	private String selectedOptionalAlacarte;
	private String alacartePackList = "";
	private String alacartePacksName = "";
	private String custMobileNo = "";
	private String rechargeType;
	private String mobileNo;
	private boolean isAdv;
	private int schemeid = 0;
	private String optionalschemeid = "";
	private double totalAmnt;
	private PackagePriceDetails mPackagePriceDetails = null;
	private String rechargeOfferType = "";
	private String rechargeProcessType;
	private String optionalAlacarteName;
	private boolean running;
	/**
	 * Filled on the background thread by GetRegionalAlacarteDataTask, then read on the UI thread
	 * in onPostExecute and at submit; its isChecked flags are the only record of what the user
	 * ticked.
	 */
	private ArrayList<OfferPackageDetail> offerPackageDetail;
	private ArrayList<OfferPackageDetail> SelectedFreeMeraApnaObjectList;
	private ArrayList<OfferPackageDetail> mSelectedPackList = null;
	/**
	 * Rebuilt on each getSelectedAlacarte call: the packs newly checked here, followed by the
	 * regional packs received in the arguments; it is forwarded as "SelectedRegionalObjectList".
	 */
	private ArrayList<OfferPackageDetail> mSelectedSelRegTempPackList = null;
	private ScreenLinearLayout layoutContinue;
	private Button btnSubmit;
	private ListView channelBlock;
	private LinearLayout loadProgressBarBox;
	private Button btnCancel;
	private int paytermID = 1;
	private double basePackPrice = 0.0;
	private int bizOperationType = 0;
	private int subscriberStateID = 0;
	private int isAnuualPackSub = 0;
	private int isEMIChecked = 0;
	private double totalRemainingEMIAmnt = 0.0;
	private double currentAmntBalance = 0.0;
	private int smsID = 0;
	private String vcno="";
	private double taxAmount=0.0; 
	/**
	 * Incoming taxAmount plus the tax share of every checked pack, recomputed by getTotalAmnt and
	 * forwarded under the key "taxAmount".
	 */
	private double taxTotalAmount=0.0;
	private double basePackPriceWithoutTax=0.0;
	private int isTAXDisplayFlag=0;
	private String taxMessage="";
	/**
	 * Regional packs chosen on an earlier screen, read from the arguments and appended after this
	 * screen's picks.
	 */
	private ArrayList<OfferPackageDetail> mSelectedRegionalPackList = null;
	private LinearLayout layoutNoTax;
	private LinearLayout layoutTax;
	private TextView txtTaxLabel;
	private double paytermDiscount=0.0;
	private String regionalPackName1;
	private String regionalPackName2;
	private ArrayList<OfferPackageDetail> EPofferPackageDetail1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBaseActivity = (BaseDashboardActivity) getActivity();
	}

	/**
	 * The inflated view is cached in mView, so initControl and the data fetch run once per
	 * instance; coming back from the back stack reuses the same list and its checked state.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (mView == null) {
			mView = inflater.inflate(R.layout.fragment_recharge_upgrade_sel_alacarte,
					container, false);
			initControl(mView);
		}
		return mView;
	}

	// Intialize the Control
	private void initControl(View view) {
		layoutContinue = (ScreenLinearLayout) view
				.findViewById(R.id.layoutContinue);
		btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
		loadProgressBarBox = (LinearLayout) view
				.findViewById(R.id.loadProgressBarBox);
		channelBlock = (ListView) view.findViewById(R.id.channelBlock);
		btnCancel = (Button) view.findViewById(R.id.btnCancel);
		layoutTax = (LinearLayout) view.findViewById(R.id.layoutTax);
		txtTaxLabel = (TextView) view.findViewById(R.id.txtTaxLabel);

		btnSubmit.setEnabled(true);
		btnCancel.setEnabled(true);

		// Must run before the tax banner and the task below, since both read fields that are only
		// set from the arguments here.
		getDataFromIntent();

		if(isTAXDisplayFlag==1){
			layoutTax.setVisibility(View.VISIBLE);
			txtTaxLabel.setText(""+taxMessage);
		}else{
			layoutTax.setVisibility(View.GONE);
			txtTaxLabel.setText("");
		}

		GetRegionalAlacarteDataTask mGetRegionalAlacarteDataTask = new GetRegionalAlacarteDataTask();
		// The three IDs arrive as params[0..2] in doInBackground; the other request values are
		// read from fields.
		mGetRegionalAlacarteDataTask.execute(subscriberSchemeID, langZoneID,
				zonalPackID);

		// Set true while the list loads and set back to false at the end of onPostExecute.
		layoutContinue.isConsumeTouch = true;
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Both buttons stay disabled until onResume re-enables them, so a second tap
				// cannot push the next fragment twice.
				btnSubmit.setEnabled(false);
				btnCancel.setEnabled(false);
				startAlacarteFragment();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Cancel simply returns to the previous back-stack entry without forwarding any
				// selection.
				mBaseActivity.getSupportFragmentManager().popBackStack();
			}
		});

		dialogProgress();
	}

	// Progress Bar
	private void dialogProgress() {
		new Runnable() {
			@Override
			public void run() {
				if (running) {
					mBaseActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							layoutContinue.isConsumeTouch = true;
							loadProgressBarBox.setVisibility(View.VISIBLE);
						}
					});
				} else {
					mBaseActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!running)
								layoutContinue.isConsumeTouch = false;
							loadProgressBarBox.setVisibility(View.GONE);
						}
					});
				}
			}
		};
	}

	class GetRegionalAlacarteDataTask extends
	AsyncTask<Integer, Void, Void> {
		private String errorStr;
		private boolean isError = false;
		@Override
		protected void onPreExecute() {
			loadProgressBarBox.setVisibility(View.VISIBLE);
		}

		@Override
		protected Void doInBackground(Integer... params) {

			// Constant.ISHDSUBS is passed to the service as 1 or 0.
			int isHD = Constant.ISHDSUBS ? 1 : 0;
			RechargeService mRechargeService = new RechargeService();

			int subscriberSchemeID = params[0];
			int langZoneID = params[1];
			int zonalPackID = params[2];

			try {
				ArrayList<OfferPackageDetail> EPTempOfferPackageDetail = new ArrayList<OfferPackageDetail>();
				// Replaced before the service call, so a failure still leaves an empty, non-null
				// list for onPostExecute and getSelectedAlacarte.
				offerPackageDetail = new ArrayList<OfferPackageDetail>();
				int userID = LoginServices.getUserId(mBaseActivity);
				// Integer.parseInt throws if selectedOptionalAlacarte is not a plain integer; the
				// generic catch below turns that into an error alert like any service failure.
				EPTempOfferPackageDetail = mRechargeService
						.getPaidAlaCartePackageListSouth(smsID,subscriberSchemeID, langZoneID,
								isHD, zonalPackID,
								selectedAdditionalPackageList,
								Integer.parseInt(selectedOptionalAlacarte),
								userID, virtualPackID);

				// keep only the regional packs
				for(int i=0;i<EPTempOfferPackageDetail.size();i++){
					if(EPTempOfferPackageDetail.get(i).getAlaCarteType().equalsIgnoreCase("RP")){
						offerPackageDetail.add(EPTempOfferPackageDetail.get(i));
					}
				}

			} catch (CustomException e) {
				isError = true;
				errorStr = e.getMessage();
			} catch (Exception e) {
				isError = true;
				errorStr = e.getMessage();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// showAlertPopBackStack receives the stored message; the fade-out and list reveal
			// below still run afterwards.
			if (isError) {
				mBaseActivity.showAlertPopBackStack(errorStr);
			} else {
				if (offerPackageDetail.size() > 0) {
					channelBlock.setAdapter(new ChannelAdapter(mBaseActivity,
							offerPackageDetail,mPackagePriceDetails,rechargeOfferType,isAnuualPackSub, subscriberCurrentSchemeID));

				} else if (offerPackageDetail.size() == 0) {
					FragmentManager mFm = mBaseActivity
							.getSupportFragmentManager();

					Fragment rechargePlanSelectionFragment = (Fragment) mFm
							.findFragmentByTag("FragmentRegionalAlacarte_TAG");

					if (rechargePlanSelectionFragment != null) {
						mFm.beginTransaction()
						.remove(rechargePlanSelectionFragment).commit();
					}

					mFm.popBackStack();
					startAlacarteFragment();
				}
			}
			// Runs on every path, error and skip included, to hide the progress box, reveal the
			// list and let touches through again.
			Animation fadeOut = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadeout);
			loadProgressBarBox.startAnimation(fadeOut);
			loadProgressBarBox.setVisibility(View.GONE);

			channelBlock.setVisibility(View.VISIBLE);
			Animation fadeIn = AnimationUtils.loadAnimation(mBaseActivity, in.evrolor.library.R.anim.fadein);
			channelBlock.startAnimation(fadeIn);
			layoutContinue.isConsumeTouch = false;

		}
	}

	/**
	 * getTotalAmnt must run before taxTotalAmount is put into the bundle, because it recomputes
	 * that field; the bundle order below keeps this.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void startAlacarteFragment() {
		// Each getSelectedAlacarte call rebuilds both selection lists, so the list forwarded as
		// "SelectedRegionalObjectList" comes from the second call, and "RegionalAlacartePackList"
		// and "alacartePackList" carry the same codes.
		String[] optionalalacarteArr = getSelectedAlacarte();
		
		FragmentRechargeUpgradeSelEnt fragment = new FragmentRechargeUpgradeSelEnt();
		Bundle bundle = new Bundle();
		bundle.putInt("subscriberSchemeID", subscriberSchemeID);
		bundle.putInt("virtualPackID", virtualPackID);

		bundle.putString("subscriberSchemeName", subscriberSchemeName);
		bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
		bundle.putInt("langZoneID", langZoneID);
		bundle.putString("langZoneName", langZoneName);
		bundle.putInt("applicableOfferID", applicableOfferID);
		bundle.putInt("zonalPackID", zonalPackID);
		bundle.putInt("offerPackageID", offerPackageID);
		bundle.putString("selectedAdditionalPackageList",
				selectedAdditionalPackageList);
		bundle.putString("rechargeProcessType", rechargeProcessType);
		bundle.putString("rechargeType", rechargeType);
		// Rounded to whole units, then parsed back; totalAmnt 350.4 plus a checked pack at 45.5
		// gives 395.9, sent as 396.0.
		bundle.putDouble("totalAmnt", Double.parseDouble(getTotalAmnt()));
		bundle.putString("regionalPackName1", regionalPackName1);			
		bundle.putString("regionalPackName2", regionalPackName2);
		bundle.putString("selectedOptionalAlacarte", selectedOptionalAlacarte);
		
		bundle.putString("RegionalAlacartePackList", getSelectedAlacarte()[0]);
		bundle.putString("alacartePackList", optionalalacarteArr[0]);
		bundle.putString("alacartePacksName", optionalalacarteArr[1]);
		bundle.putString("selectedOptionalAlacarteName", optionalAlacarteName);
		bundle.putString("custMobileNo", custMobileNo);
		// The mobile number is forwarded only for process type "D"; this throws if
		// rechargeProcessType was never set from the arguments.
		if (rechargeProcessType.equalsIgnoreCase("D")) {
			bundle.putString("mobileNo", mobileNo);
		}
		bundle.putBoolean("isAdv", isAdv);
		bundle.putString("rechargeOfferType", rechargeOfferType);
		bundle.putParcelable("PackagePriceDetails", mPackagePriceDetails);
		bundle.putInt("paytermID", paytermID);
		bundle.putDouble("BasePackPrice", basePackPrice);
		bundle.putInt("bizOperationType", bizOperationType);
		bundle.putInt("SubscriberStateID", subscriberStateID);
		bundle.putInt("isEMIChecked", isEMIChecked);
		bundle.putInt("isAnuualPackSub", isAnuualPackSub);
		bundle.putDouble("totalRemainingEMIAmnt", totalRemainingEMIAmnt);
		bundle.putDouble("currentAmntBalance", currentAmntBalance);
		bundle.putDouble("taxAmount", taxTotalAmount);
		bundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);
		bundle.putSerializable("SelectedRegionalObjectList", mSelectedSelRegTempPackList);
		bundle.putInt("isTAXDisplayFlag", isTAXDisplayFlag);
		bundle.putString("taxMessage", taxMessage);
		bundle.putString("vcno", vcno);
		bundle.putInt("smsID", smsID);
		bundle.putDouble("paytermDiscount", paytermDiscount);
		bundle.putSerializable("SelectedFreeMeraApnaObjectList",SelectedFreeMeraApnaObjectList);
		fragment.setArguments(bundle);
		// Reuses the tag that onPostExecute removes when skipping; commitAllowingStateLoss lets
		// the commit go through even when called after the activity has saved its state.
		mBaseActivity
		.getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.container_place_holder, fragment,
				"FragmentRegionalAlacarte_TAG").addToBackStack(null)
				.commitAllowingStateLoss();
	}

	/**
	 * Returns {codes, names}. Codes start with selectedOptionalAlacarte; e.g. "12" with checked
	 * codes A1 and B2 gives "12,A1,B2", and with none checked gives "12". Names hold only the
	 * checked packs, e.g. "Pack A,Pack B".
	 */
	private String[] getSelectedAlacarte() {
		mSelectedPackList = null;
		mSelectedPackList = new ArrayList<OfferPackageDetail>();
		mSelectedSelRegTempPackList = new ArrayList<OfferPackageDetail>();
		String alaCarteArr[] = { "", "" };
		// Seeds the strings only when alacartePackList is non-empty; otherwise the checked packs
		// start from "".
		if (!alacartePackList.equalsIgnoreCase("")) {
			alaCarteArr[0] = alacartePackList;
			alaCarteArr[1] = alacartePacksName;
		}
		if (offerPackageDetail != null && offerPackageDetail.size() > 0) {
			for (int i = 0; i < offerPackageDetail.size(); i++) {
				if (offerPackageDetail.get(i).isChecked()) {
					alaCarteArr[0] += offerPackageDetail.get(i)
							.getSwPackageCodeZT() + ",";
					alaCarteArr[1] += offerPackageDetail.get(i)
							.getOfferPackageName() + ",";

					mSelectedPackList.add(offerPackageDetail.get(i));
				}
			}

		}
		// Newly checked packs come first in the combined list, followed by the regional packs from
		// the arguments.
		if (mSelectedPackList.size() > 0) {
			for (int i = 0; i < mSelectedPackList.size(); i++) {
				mSelectedSelRegTempPackList.add(mSelectedPackList.get(i));
			}
		}

		for (int j = 0; j < mSelectedRegionalPackList.size(); j++) {
			mSelectedSelRegTempPackList.add(mSelectedRegionalPackList.get(j));
		}

		// Each appended entry ends with a comma, so one trailing comma is cut after the loop.
		if (alaCarteArr[1].endsWith(",")) {
			alaCarteArr[1] = alaCarteArr[1].substring(0, alaCarteArr[1]
					.length() - 1);
		}
		// The optional pack code is prefixed after the names are trimmed, so only the code string
		// carries it.
		alaCarteArr[0] = selectedOptionalAlacarte + "," + alaCarteArr[0];
		if (alaCarteArr[0].endsWith(",")) {
			alaCarteArr[0] = alaCarteArr[0].substring(0, alaCarteArr[0]
					.length() - 1);
		}
		return alaCarteArr;
	}

	private void getDataFromIntent() {
		Bundle bundle = getArguments();
		// With no arguments every field keeps its declared default, and rechargeProcessType stays
		// null.
		if (getArguments() != null) {
			smsID = getArguments().getInt("smsID",0);
			vcno = getArguments().getString("vcno");
			
			subscriberSchemeID = bundle.getInt("subscriberSchemeID", 0);
			virtualPackID = bundle.getInt("virtualPackID", 0);
			subscriberSchemeName = bundle.getString("subscriberSchemeName");
			subscriberCurrentSchemeID = bundle.getInt(
					"subscriberCurrentSchemeID", 0);

			langZoneID = bundle.getInt("langZoneID", 0);
			langZoneName = bundle.getString("langZoneName");
			offerPackageID = bundle.getInt("offerPackageID", 0);
			zonalPackID = bundle.getInt("zonalPackID", 0);
			// Defaults to payterm 1, not 0, when the key is absent, matching the field's initial
			// value.
			paytermID = bundle.getInt("paytermID", 1);
			applicableOfferID = bundle.getInt("applicableOfferID", 0);
			selectedAdditionalPackageList = bundle
					.getString("selectedAdditionalPackageList");
			selectedOptionalAlacarte = bundle
					.getString("selectedOptionalAlacarte");
			rechargeProcessType = bundle.getString("rechargeProcessType");
			rechargeType = bundle.getString("rechargeType");
			totalAmnt = bundle.getDouble("totalAmnt", 0);
			isAdv = bundle.getBoolean("isAdv", false);
			// Unlike the forwarding side, the mobile number is also read when isAdv is true.
			if (rechargeProcessType.equalsIgnoreCase("D") || isAdv) {
				mobileNo = bundle.getString("mobileNo");
			}
			schemeid = bundle.getInt("schemeid", 0);
			optionalschemeid = bundle.getString("optionalschemeid");

			regionalPackName1 = bundle.getString("regionalPackName1");			
			regionalPackName2 = bundle.getString("regionalPackName2");
			optionalAlacarteName = bundle.getString("selectedOptionalAlacarteName");
			mPackagePriceDetails = bundle.getParcelable("PackagePriceDetails");
			// Normalised to "" so later string comparisons on the offer type never see null.
			rechargeOfferType = bundle.getString("rechargeOfferType") == null ? ""
					: bundle.getString("rechargeOfferType");

			basePackPrice = bundle.getDouble("BasePackPrice", 0.0);
			bizOperationType = bundle.getInt("bizOperationType", 0);
			subscriberStateID = bundle.getInt("SubscriberStateID", 0);
			isAnuualPackSub = bundle.getInt("isAnuualPackSub", 0);
			isEMIChecked = bundle.getInt("isEMIChecked", 0);
			totalRemainingEMIAmnt = bundle.getDouble("totalRemainingEMIAmnt",
					0.0);
			currentAmntBalance = bundle.getDouble("currentAmntBalance", 0.0);
			// Only the base tax; getTotalAmnt adds the checked packs' tax before it is forwarded.
			taxAmount=bundle.getDouble("taxAmount", 0.0);
			basePackPriceWithoutTax=bundle.getDouble("basePackPriceWithoutTax",0.0);
			taxMessage=bundle.getString("taxMessage", "");
			isTAXDisplayFlag = bundle.getInt("isTAXDisplayFlag", 0);	
			mSelectedRegionalPackList = (ArrayList<OfferPackageDetail>)bundle.getSerializable("SelectedRegionalObjectList");
			paytermDiscount =bundle.getDouble("paytermDiscount", 0.0);
			SelectedFreeMeraApnaObjectList=(ArrayList<OfferPackageDetail>)bundle.getSerializable("SelectedFreeMeraApnaObjectList");

		}
	}

	/**
	 * Returns the total as a rounded integer string and, as a side effect, resets taxTotalAmount
	 * to taxAmount before adding pack tax, so repeated calls do not accumulate.
	 */
	private String getTotalAmnt() {
		double amnt = totalAmnt;
		double alacarteTotalTaxAmnt = 0;
		taxTotalAmount = 0;
		taxTotalAmount = taxAmount;
		if (offerPackageDetail != null && offerPackageDetail.size() > 0) {
			for (int i = 0; i < offerPackageDetail.size(); i++) {
				if (offerPackageDetail.get(i).isChecked()) {
					amnt += offerPackageDetail.get(i).getPrice();
					// tax part of the selected pack's price
					alacarteTotalTaxAmnt+=offerPackageDetail.get(i).getPrice()-offerPackageDetail.get(i).getAlacartePriceWithoutTax();
				}
			}
		}
		taxTotalAmount +=alacarteTotalTaxAmnt; 


		return Math.round(amnt) + "";
	}

	@Override
	public void onResume() {
		super.onResume();
		// When ApplicationProperties reports SWITCH_APP as 0, this screen pops itself off the back
		// stack on resume.
		if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
			getFragmentManager().popBackStack();
		}
		mBaseActivity.setToolbarContent("Regional Add-On Channels");
		// Restores the buttons that the submit handler disabled, for when the user returns from
		// the next screen.
		btnSubmit.setEnabled(true);
		btnCancel.setEnabled(true);
	}
}

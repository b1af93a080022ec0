package in.evrolor.fragment;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.CustomEMIAdapter;
import in.evrolor.model.BOOfferPackage;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.model.EMIDetails;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.services.BLRecharge;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements MultiVCSelectionAdapter.RadioButtonClickListner {

	private BaseDashboardActivity mBaseActivity;
	private Spinner ddlZonalPack;
	private LinearLayout layoutAdditionalZonalPack,
			layoutAdditionalZonalPackList, layoutZonalandRegionalPack,
			flagMessageLayout, freeAlaCarteLayout, zonalLayout,
			layoutIsEMI;
	private TextView lblSouthRegionalPackageRemarks;
	private BOOfferPackageDetail[] listOfferPackageDetail;
	private BOOfferPackageDetail[] listOfferPackageDetailZonalPack;
	private ArrayAdapter<String> adapterZonalPack;

	ArrayList<OfferPackageDetail> mOfferPackageDetailRP = null;
	private Integer subscriberSchemeID = 0;
	private int langZoneID = 0,
			isHDSubs = 0;
	private int zonalPackID = 0;
	private int southRegionalPackTotalCount = 0,
			southRegionalPackageCount = 0;
	private int selectedRegionalPackCount = 0,
			offerPackageID = 0,
			subscriberSMSID = 0;
	private ArrayList<BOOfferPackageDetail> listOfferPackageDetailAdditionRegionalPack = null;
	private BLRecharge oBLRecharge = new BLRecharge();
	private BOOfferPackage oBOOfferPackage;
	private Boolean running = false;
	private Handler h = new Handler();
	private Runnable runnable;
	private CheckBox chkIsEMI;
	public Subscriber subscriber;
	private String regionalPackName1 = "-", regionalPackName2 = "-";
	private Button btnAnnual;
	private double mSelectedAlacartePrice = 0.0;
	private boolean isAdv;
	private Context mContext;
	private String rechargeOfferType = "";
	private int WEBSERVICE_FOR_OFFERPACK_DETAILS = 2,
			isEMIChecked = 0,
			rentalScheme = 0,
			isAnuualPackSub = 0,
			isEMIDisplay = 0;
	private ArrayList<EMIDetails> emiArrayList;
	private double taxpercentage = 0;


	public void EMIDialogList(final ArrayList<EMIDetails> oBOfferPackage1
	) {

		final Dialog dialog = new Dialog(mBaseActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.multivc_dialog);
		dialog.setCancelable(true);
		ListView lv = (ListView) dialog.findViewById(R.id.list);
		TextView temp = (TextView) dialog.findViewById(R.id.title4);
		temp.setText("EMI Details");
		lv.setAdapter(new CustomEMIAdapter(mBaseActivity, oBOfferPackage1, taxpercentage));
		// Tapping any row only closes the dialog; nothing is selected.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				dialog.dismiss();
			}
		});
		dialog.show();
	}

	private String GetSelectedAdditionalPackageList() {
		String contentlist = "";
		// regionalPackName2 is rebuilt on every call. Names are comma-joined and fall back to "-"
		// when nothing is checked.
		regionalPackName2 = "";

		if (listOfferPackageDetailAdditionRegionalPack != null) {
			for (int j = 0; j < listOfferPackageDetailAdditionRegionalPack
					.size(); j++) {

				CheckBox chk = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(listOfferPackageDetailAdditionRegionalPack
								.get(j).SWPackageCodeZT());

				if (chk != null && chk.isChecked()) {
					// For offer type "L" the SW package code is always sent. Otherwise HD
					// subscribers with ISHDPACK send the OfferPackageDetailID instead.
					if (rechargeOfferType.equalsIgnoreCase("L")) {
						contentlist += listOfferPackageDetailAdditionRegionalPack
								.get(j).SWPackageCodeZT().toString()
								+ ",";
					} else {
						if (isHDSubs == 1 && Constant.ISHDPACK) {
							contentlist += listOfferPackageDetailAdditionRegionalPack
									.get(j).OfferPackageDetailID()
									.toString()
									+ ",";
						} else {
							contentlist += listOfferPackageDetailAdditionRegionalPack
									.get(j).SWPackageCodeZT().toString()
									+ ",";
						}
					}

					if(!regionalPackName2.equalsIgnoreCase(""))
						regionalPackName2 += ",";

					regionalPackName2
							+= listOfferPackageDetailAdditionRegionalPack
							.get(j).OfferPackageName().toString();
				}
			}
		}
		if(regionalPackName2.equalsIgnoreCase(""))
			regionalPackName2 = "-";
		// The trailing "0" means the list is never empty. Checked codes 101 and 102 give
		// "101,102,0", and no checked box gives "0".
		return contentlist += "0";
	}

	private double getSelectedAlacarteRPWithPrice() {
		// This is reset on every call, so the field reflects only the boxes checked right now.
		mSelectedAlacartePrice = 0.0;
		int cnt=0;
		if (mOfferPackageDetailRP != null) {
			for (int j = 0; j < mOfferPackageDetailRP.size(); j++) {
				CheckBox chk = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(mOfferPackageDetailRP.get(j).getSwPackageCodeZT());
				if (chk != null && chk.isChecked()) {
					if (mOfferPackageDetailRP.get(j).isAlaCarteExists()) {
						// cnt counts only checked packs whose ala-carte already exists, so the
						// flat 15 starts with the second such pack.
						cnt++;
						mSelectedAlacartePrice += mOfferPackageDetailRP.get(j)
								.getPrice();
					}
					// The scheme check compares the Integer's text form against "475" to "477".
					if(ApplicationProperties.getInstance().SWITCH_APP ==2 && langZoneID==30){
						List<String> subsForDualBill = Arrays.asList("475", "476", "477");
						if(subsForDualBill.contains(subscriberSchemeID.toString())){
							// these schemes add a flat charge from the second existing pack on
							if(cnt>=2)
								mSelectedAlacartePrice+=15;
						}else {
							mSelectedAlacartePrice+=mOfferPackageDetailRP.get(j)
									.getPrice();
						}
					}else {
						mSelectedAlacartePrice+=mOfferPackageDetailRP.get(j)
								.getPrice();
					}

				}
			}
		}
		return mSelectedAlacartePrice;
	}

	private void showAdditionalZing(ArrayList<OfferPackageDetail> oBOOfferPackageDetails) {
		// The RP list is rebuilt on every call, keeping only "PA" packages with ala-carte type
		// "RP". Checkboxes are appended to the layout, which is not cleared here.
		mOfferPackageDetailRP = new ArrayList<>();
		for (int j = 0; j < oBOOfferPackageDetails.size(); j++) {
				if (oBOOfferPackageDetails.get(j)
						.getPackageType().toString().trim()
						.equalsIgnoreCase("PA")
						&& oBOOfferPackageDetails.get(j).getAlaCarteType().equalsIgnoreCase("RP")) {
					mOfferPackageDetailRP
							.add(oBOOfferPackageDetails.get(j));
				}
		}

		for (int j = 0; j < mOfferPackageDetailRP.size(); j++) {
			CheckBox chkAdditionRegionalPachList = new CheckBox(
					mBaseActivity);

			// Packs whose ala-carte already exists start out checked.
			if (mOfferPackageDetailRP.get(j).isAlaCarteExists())
				chkAdditionRegionalPachList.setChecked(true);

			chkAdditionRegionalPachList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {
				}
			});
			chkAdditionRegionalPachList.setText(mOfferPackageDetailRP.get(j)
					.getOfferPackageName().toString());

			// Price and selection lookups find these boxes by tag, so the tag must equal the value
			// they search with.
			chkAdditionRegionalPachList
					.setTag(Integer.valueOf(mOfferPackageDetailRP.get(j).getSwPackageCodeZT()));

			chkAdditionRegionalPachList.setTextColor(Color.BLACK);
			layoutAdditionalZonalPackList.addView(chkAdditionRegionalPachList);
		}

		// Element 0 of the input is read for the label, so the list must not be empty.
		if(ApplicationProperties.getInstance().SWITCH_APP ==2 &&  langZoneID == 30) {
			List<String> subsForDualBill = Arrays.asList("475", "476", "477");
			if(subsForDualBill.contains(subscriberSchemeID.toString())){
				lblSouthRegionalPackageRemarks
						.setText(oBOOfferPackageDetails.get(0).getZingRegionalLabel());
			}else
				lblSouthRegionalPackageRemarks
						.setText(oBOOfferPackageDetails.get(0).getZingRegionalLabel());
		}else {
			// An empty label hides the remarks view outside the zone-30 path; on that path the
			// text is set unconditionally.
			if (oBOOfferPackageDetails.get(0).getZingRegionalLabel().equalsIgnoreCase("")) {
				lblSouthRegionalPackageRemarks
						.setVisibility(View.GONE);
			}
			lblSouthRegionalPackageRemarks
					.setText(oBOOfferPackageDetails.get(0).getZingRegionalLabel());
		}

	}

	public void makeZonalandRegionalPacks(final Integer applicableOfferID, Integer subscriberSchemeID) {
		// running is set before the first post and cleared before the second, so runnable sees the
		// current state each time.
		running = true;
		h.post(runnable);

		// Both service calls run off the UI thread. Views are only touched through runOnUiThread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					listOfferPackageDetail = oBLRecharge
							.getOfferPackageDetailList(applicableOfferID,
									langZoneID, subscriberSchemeID, isHDSubs,
									zonalPackID,isAdv,subscriber.getSmsId());
					if (listOfferPackageDetail == null
							&& oBLRecharge.getErrCode().toString().length() != 0) {
						mBaseActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mBaseActivity.showAlert(oBLRecharge.getErrCode()
										.toString());
							}
						});
					} else {
						regionalPackList(listOfferPackageDetail);
					}

				} catch (Exception ex) {
					// A failure in the package-detail fetch is swallowed, so the offer-package
					// fetch below still runs.
					ex.printStackTrace();
				}


				if (rechargeOfferType.equalsIgnoreCase("L")) {
					// For "L" offers the annual-details task is also started, and the annual
					// variant of the offer fetch is used.
					new AnnualPackageDetailsListDataTask().execute(
							String.valueOf(""+subscriberSchemeID),
							""+WEBSERVICE_FOR_OFFERPACK_DETAILS);
					oBOOfferPackage = oBLRecharge.getOfferPackageDetailForAnnual(mContext,
							subscriberSMSID,
							langZoneID, subscriberSchemeID,
							applicableOfferID,
							isHDSubs,isAdv);
				} else {
					oBOOfferPackage = oBLRecharge.getOfferPackageDetail(mContext,
							subscriberSMSID,
							langZoneID, subscriberSchemeID,
							applicableOfferID,
							isHDSubs,isAdv);
				}

				if (oBOOfferPackage == null
						&& oBLRecharge.getErrCode().toString().length() != 0) {
					mBaseActivity.showAlertFromThread(oBLRecharge.getErrCode()
							.toString());
				} else {
					offerPackageID = oBOOfferPackage.OfferPackageID();

				}

				// This is reached even after a caught failure above, so the in-progress state is
				// always cleared.
				running = false;
				h.post(runnable);

			}
		}).start();
	}

	private void enableEMICheckBox() {
		emiArrayList = new ArrayList<>();
		SimpleDateFormat dateFormat;
		try {
			// isEMIDisplay == 1 hides EMI completely. Every branch below also requires it to be 0.
			if (isEMIDisplay == 1) {
				layoutIsEMI.setVisibility(View.GONE);
			} else {

				// For an annual rental scheme, EMI is forced on and cannot be edited, and the
				// instalments come from the remote task.
				if (isAnuualPackSub == 1
						&& rentalScheme == 1 && isEMIDisplay == 0) {
					layoutIsEMI.setVisibility(View.VISIBLE);
					chkIsEMI.setChecked(true);
					chkIsEMI.setEnabled(false);
					chkIsEMI.setClickable(true);
					isEMIChecked = 1;
					new GetEMIDetailsListDataTask().execute();
				}else if(isAnuualPackSub == 0
						&& rentalScheme == 0 && isEMIDisplay == 0){
					layoutIsEMI.setVisibility(View.VISIBLE);
					chkIsEMI.setChecked(false);
					chkIsEMI.setClickable(true);
					// The net charge is split into four equal instalments, e.g. 1200 gives four of
					// 300.
					double emiamount = oBOOfferPackage.SubscriptionChargeNet()/4;
					dateFormat = new SimpleDateFormat("mm/dd/yyyy");
					Date date = null;
					// If parsing fails, date stays null and the instalments carry null dates.
					try {
						date = dateFormat.parse("1/1/1753");
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// four equal instalments with placeholder dates
					for( int i = 0;i<4;i++){
						EMIDetails emiDetails = new EMIDetails(i+1,emiamount,0,date,date);
						emiArrayList.add(emiDetails);
					}
				}else if(isAnuualPackSub == 1
						&& rentalScheme == 0 && isEMIDisplay == 0){
					layoutIsEMI.setVisibility(View.VISIBLE);
					chkIsEMI.setChecked(false);
					chkIsEMI.setClickable(true);
					double emiamount = oBOOfferPackage.SubscriptionChargeNet()/4;
					dateFormat = new SimpleDateFormat("mm/dd/yyyy");
					Date date = null;
					try {
						date = dateFormat.parse("1/1/1753");
					} catch (ParseException e) {
						e.printStackTrace();
					}

					for( int i = 0;i<4;i++){
						EMIDetails emiDetails = new EMIDetails(i+1,emiamount,0,date,date);
						emiArrayList.add(emiDetails);
					}
				}else {
					layoutIsEMI.setVisibility(View.GONE);
				}
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	private void regionalPackList(
			final BOOfferPackageDetail[] OfferPackageDetailList) {
		if (OfferPackageDetailList != null
				&& OfferPackageDetailList.length > 0
				&& !OfferPackageDetailList.equals("")) {
			// The count is read from the first element only. Two additional packs give a total of
			// 3.
			southRegionalPackageCount = OfferPackageDetailList[0]
					.AdditionalRegionalPackageCount();
			southRegionalPackTotalCount = southRegionalPackageCount + 1; 
		}

		mBaseActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				regionalPack1List(OfferPackageDetailList);
			}
		});

	}

	private void regionalPack1List(BOOfferPackageDetail[] OfferPackageDetailList) {

		adapterZonalPack = new ArrayAdapter<String>(mBaseActivity,
				R.layout.simple_spinner_item_bold);
		adapterZonalPack.setDropDownViewResource(R.layout.twoline_spinner_item_bold);

		adapterZonalPack.add("--Select--");
		// The array is sized to the full list, but only the first dataCount slots get filled, with
		// "Z" packages.
		listOfferPackageDetailZonalPack = new BOOfferPackageDetail[OfferPackageDetailList.length];

		// Zone 11, no regional slots, or the annual button switch to the checkbox list instead of
		// the zonal spinner.
		if (langZoneID == 11
				|| southRegionalPackTotalCount <= 0) {
			if (OfferPackageDetailList != null
					&& OfferPackageDetailList.length > 0) {


				if (layoutAdditionalZonalPackList.getChildCount() > 0)
					layoutAdditionalZonalPackList.removeAllViews();
				freeAlaCarteLayout.setVisibility(View.GONE);
				flagMessageLayout.setVisibility(View.GONE);
				zonalLayout.setVisibility(View.GONE);
				layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPackList.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPack.setVisibility(View.VISIBLE);

				regionalPack2AdditionalZonalList(OfferPackageDetailList);
			}
		} else if (btnAnnual.isSelected()) {
			if (OfferPackageDetailList != null
					&& OfferPackageDetailList.length > 0) {
				if (layoutAdditionalZonalPackList.getChildCount() > 0)
					layoutAdditionalZonalPackList.removeAllViews();
				freeAlaCarteLayout.setVisibility(View.GONE);
				flagMessageLayout.setVisibility(View.GONE);
				zonalLayout.setVisibility(View.GONE);
				layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPackList.setVisibility(View.VISIBLE);
				layoutAdditionalZonalPack.setVisibility(View.VISIBLE);

				regionalPack2AdditionalZonalList(OfferPackageDetailList);
			}
		} else if (langZoneID != 11) {
			int dataCount = 0;

			for (int i = 0; i < OfferPackageDetailList.length; i++) {
				if (OfferPackageDetailList[i].PackageType().toString()
						.equalsIgnoreCase("Z")
						&& (southRegionalPackTotalCount - southRegionalPackageCount) > 0) {
					adapterZonalPack
							.add(OfferPackageDetailList[i].OfferPackageName());
					listOfferPackageDetailZonalPack[dataCount] = OfferPackageDetailList[i];
					dataCount++;
				}
			}

			// More than one entry means at least one zonal pack besides "--Select--".
			if (adapterZonalPack.getCount() > 1) {
				ddlZonalPack.setEnabled(true);
				ddlZonalPack.setAdapter(adapterZonalPack);
				ddlZonalPack
						.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							public void onItemSelected(AdapterView<?> adapter,
									View v, int i, long lng) {
								// position 0 is the "--Select--" entry
								if (i == 0) {
									zonalPackID = 0;
									regionalPackName1 = "-";
								} else {
									if (isHDSubs == 1 && Constant.ISHDPACK) {
										// Spinner position i maps to array index i - 1 because of
										// the placeholder entry.
										zonalPackID = listOfferPackageDetailZonalPack[i - 1]
												.OfferPackageDetailID();
									}else {
										zonalPackID = listOfferPackageDetailZonalPack[i - 1]
												.SWPackageCodeZT();
									}
									regionalPackName1 = listOfferPackageDetailZonalPack[i - 1]
											.OfferPackageName();

									disableRegionalCheckBoxItem(listOfferPackageDetailZonalPack[i - 1]
											.OfferPackageName().trim());
									new CollectRegionalPackListDataTask()
											.execute();
								}
								// The selected count is reset on every selection, including the
								// placeholder.
								selectedRegionalPackCount = 0;
							}

							public void onNothingSelected(
									AdapterView<?> adapterView) {
								zonalPackID = 0;
								regionalPackName1 = "-";
							}
						});

				layoutZonalandRegionalPack.setVisibility(View.VISIBLE);

			}
		}
	}
}

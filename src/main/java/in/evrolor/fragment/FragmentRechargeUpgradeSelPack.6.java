package in.evrolor.fragment;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.BOCheckVCSTB;
import in.evrolor.model.BOLangZone;
import in.evrolor.model.BOOfferPackage;
import in.evrolor.model.BOPaidAlacarte;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.services.BLDowngrade;
import in.evrolor.services.BLRecharge;
import in.evrolor.services.BLSubscriberInfo;
import in.evrolor.services.LoginServices;
import in.evrolor.services.RechargeService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.CustomException;
import java.util.ArrayList;

public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment
		implements MultiVCSelectionAdapter.RadioButtonClickListner {

	public static ArrayAdapter<String> adapterZone;
	private TextView lblBasePackCurrentData;
	private Button switchToNewScheme;

	private LinearLayout layoutZonalandRegionalPack,
			layoutAdditionalZonalPackList, layoutAdditionalZonalPack;

	Spinner ddlExistingPaidAlacarte, ddlExistingFreeAlacarte;
	private Spinner spinnerLangZone;
	private boolean isAdv;

	private Context mContext;
	private BaseDashboardActivity mBaseActivity;
	private LinearLayout freeAlaCarteLayout, zonalLayout,
			flagMessageLayout, layoutSwitchPacks;
	private BOCheckVCSTB oBOCheckVCSTB;
	private BOPaidAlacarte[] oBOPaidAlacartes;
	private BOOfferPackage oBOOfferPackage;
	private BOLangZone[] oBOLangZone;

	private BLSubscriberInfo oBLSubscriberInfo;
	private ArrayList<OfferPackageDetail> offerPackageDetail;
	ArrayList<OfferPackageDetail> mOfferPackageDetailRP = null;
	public Subscriber subscriber;
	private Integer subscriberSchemeID = 0,
			userId = 0, subscriberCurrentSchemeID = 0;

	private int applicableOfferID = 0, SubscriberStateID = 0,
			bizOperationType = 0, isDish = 0, langZoneID = 0, isHDSubs = 0,
			offerPackageID = 0,subscriberSMSID = 0;
	private BLRecharge oBLRecharge = new BLRecharge();
	private BLDowngrade oBLDowngrade = new BLDowngrade();
	private Runnable runnable;
	private Boolean running = false;
	private Handler h = new Handler();
	private String rechargeType = "";
	private String flagMessage = "";
	private int flag = 0;
	private RadioButton rbtDishPacks, rbtZingPacks;
	private int rentalScheme = 0;
	private String regionalPackName1="-";
	private int st2Flag = 0;

	/**
	 * Runs the VC/STB lookup on a worker thread. Setting running and posting runnable starts the
	 * handler loop, and the end of the thread clears it again. The subscriber fields and static
	 * Constant flags are filled from the result before the zone list and pay term are built.
	 */
	public void checkVCSTBDetailandFillData(final String vcNo,
			final Integer subsSmsID, final Integer channelPartnerID,
			final String webServiceSource, final Integer pinCode,
			final String rechargeProcessType, final int switchId) {
		running = true;
		h.post(runnable);
		new Thread(new Runnable() {
			public void run() {
				String ErrMsg = "";
				// The advanced lookup with SWITCH_APP 2 is checked first, so it wins even when
				// rechargeProcessType is "D". Only this branch leaves ErrMsg empty.
				if (isAdv
						&& ApplicationProperties.getInstance().SWITCH_APP == 2) {
					oBOCheckVCSTB = oBLRecharge.checkVCSTBDetail(vcNo,
							subsSmsID, channelPartnerID, webServiceSource,
							pinCode, rechargeProcessType,
							ApplicationProperties.getInstance().SWITCH_APP,
							true);
				} else if (rechargeProcessType.equalsIgnoreCase("D")) {
					oBOCheckVCSTB = oBLDowngrade
							.checkVCSTBDetailForDowngrade(vcNo, subsSmsID,
									channelPartnerID, webServiceSource);
					ErrMsg = oBLDowngrade.getErrCode().toString();
				} else {
					oBOCheckVCSTB = oBLRecharge.checkVCSTBDetail(vcNo,
							subsSmsID, channelPartnerID, webServiceSource,
							pinCode, rechargeProcessType,
							ApplicationProperties.getInstance().SWITCH_APP,
							false);
					ErrMsg = oBLRecharge.getErrCode().toString();
				}
				// A null result with an empty error code shows nothing and skips all filling. Only
				// the handler loop is stopped.
				if (oBOCheckVCSTB == null && ErrMsg.length() != 0) {
					final String ErrMsg1 = ErrMsg;
					mBaseActivity.runOnUiThread(new Runnable() {
						public void run() {
							switchToNewScheme.setVisibility(View.GONE);
							mBaseActivity.showAlert(ErrMsg1);
						}
					});
				} else if (oBOCheckVCSTB != null) {
					// Constant.ISHDSUBS is true only when IsHDSubs() returns exactly 1.
					isHDSubs = oBOCheckVCSTB.IsHDSubs();
					if (isHDSubs == 1) {
						Constant.ISHDSUBS = true;
					} else {
						Constant.ISHDSUBS = false;
					}
					Constant.WINBACKSUBS = oBOCheckVCSTB.WinBackSubs();
					Constant.STATUS = oBOCheckVCSTB.Status();
					subscriberSchemeID = oBOCheckVCSTB.SchemeID();
					subscriberCurrentSchemeID = oBOCheckVCSTB.SchemeID();
					applicableOfferID = oBOCheckVCSTB.OfferID();
					flag = oBOCheckVCSTB.getFlag();
					flagMessage = oBOCheckVCSTB.getFlagMessage();
					subscriberSMSID = oBOCheckVCSTB.SMSID();
					bizOperationType = oBOCheckVCSTB.getBizOperationType();
					isDish = oBOCheckVCSTB.getIsDish();
					rentalScheme = oBOCheckVCSTB.getRentalScheme();
					// Existing pack info is loaded only for downgrades ("D").
					if (rechargeProcessType.equalsIgnoreCase("D")) {
						fillExistingPackInfo();
					}
					if (Constant.ISHDSUBS && rechargeType.equalsIgnoreCase("T")) {
						mBaseActivity.runOnUiThread(new Runnable() {
							public void run() {
								mBaseActivity
										.showAlert("Titanium pack_change is not available for HD subscriber.");
							}
						});
					}
					// makeLangZone needs the subscriber's VC number, so a null or empty one skips
					// the zone list.
					if (subscriber != null && subscriber.getVcNo() != null
							&& !subscriber.getVcNo().equalsIgnoreCase("")) {
						// The third makeLangZone argument depends on the case. With
						// bizOperationType 3 it is the looked-up isDish when no switch was passed,
						// else switchId. Otherwise it is SWITCH_APP.
						if (bizOperationType == 3 && switchId == 0) {
							makeLangZone(subscriberSchemeID, SubscriberStateID,
									isDish, st2Flag);
						} else if (bizOperationType == 3 && switchId != 0
								&& subscriber != null) {
							makeLangZone(subscriberSchemeID, SubscriberStateID,
									switchId, st2Flag);

						} else {
							makeLangZone(subscriberSchemeID, SubscriberStateID,
									ApplicationProperties.getInstance().SWITCH_APP,
									st2Flag);

						}

					} else {
						mBaseActivity
								.showAlert("Please enter VC No/Mobile No again and process it.");
					}
					mBaseActivity.runOnUiThread(new Runnable() {
						public void run() {
							if (bizOperationType == 3
									&& ApplicationProperties.getInstance().SWITCH_APP == 1) {
								layoutSwitchPacks.setVisibility(View.VISIBLE);
								// The radio is preset only when no switch was passed, so an
								// explicit switch choice is kept. isDish 1 checks Dish, 2 checks
								// Zing, and any other value changes neither.
								if (switchId == 0) {
									isDish = oBOCheckVCSTB.getIsDish();
									if (isDish == 1) {
										rbtDishPacks.setChecked(true);
									} else if (isDish == 2) {
										rbtZingPacks.setChecked(true);
									}
								}

							}

						}
					});
					makePayterm();
				}

				// This is reached on every path, including errors, so the handler loop always sees
				// running false and stops.
				running = false;// stop the loop
				h.post(runnable);
			}
		}).start();
	}

	/**
	 * Shows only the regional/additional pack area, then fetches the paid a-la-carte list and the
	 * offer package on a worker thread. langZoneID and subscriberSchemeID must already be set.
	 */
	private void pickAdditionalLanguagePackForZing() {
		zonalLayout.setVisibility(View.GONE);
		freeAlaCarteLayout.setVisibility(View.GONE);
		flagMessageLayout.setVisibility(View.GONE);
		layoutZonalandRegionalPack.setVisibility(View.VISIBLE);
		layoutAdditionalZonalPack.setVisibility(View.VISIBLE);
		running = true;// To Start Handler
		h.post(runnable);

		new Thread(new Runnable() {
			public void run() {
				RechargeService oRechargeService = new RechargeService();
				try {
					int userID = LoginServices.getUserId(mBaseActivity);
					// calling the service for getting paidalacartepacks
					offerPackageDetail = oRechargeService
							.getPaidAlaCartePackageListSouth(
									subscriber.getSmsId(), subscriberSchemeID,
									langZoneID, isHDSubs, 0, "", 0, userID,subscriberSchemeID);
					// A null or empty list leaves the additional pack view as it was.
					if (offerPackageDetail != null
							&& offerPackageDetail.size() > 0) {
						mBaseActivity.runOnUiThread(new Runnable() {
							public void run() {
								showAdditionalZing(offerPackageDetail);
							}
						});
					}

					// The offer package is fetched even when the pack list was empty.
					oBOOfferPackage = oBLRecharge.getOfferPackageDetail(
							mContext, subscriberSMSID, langZoneID,
							subscriberSchemeID, applicableOfferID, isHDSubs,
							isAdv);
					if (oBOOfferPackage == null
							&& oBLRecharge.getErrCode().toString().length() != 0) {
						mBaseActivity.showAlertFromThread(oBLRecharge
								.getErrCode().toString());
					} else {
						offerPackageID = oBOOfferPackage.OfferPackageID();
					}

				} catch (CustomException e) {

					// Only printed, and the handler loop is still stopped below.
					e.printStackTrace();
				}
				running = false;// stop the loop
				h.post(runnable);
			}
		}).start();
	}

	/**
	 * Returns the codes of the checked boxes, each followed by a comma. For example, checked "A1"
	 * and "B2" give "A1,B2,". regionalPackName1 is rebuilt the same way and is reset to "" even
	 * when nothing is checked. Boxes are found by the tag equal to their package code, so rows
	 * with no such view are skipped.
	 */
	private String getselectedZingAdditionalID() {
		String selectedID = "";
		regionalPackName1= "";
		if (mOfferPackageDetailRP != null) {
			
			for (int i = 0; i < mOfferPackageDetailRP.size(); i++) {
				CheckBox chkBox = (CheckBox) layoutAdditionalZonalPackList
						.findViewWithTag(mOfferPackageDetailRP.get(i).getSwPackageCodeZT());

				if (chkBox != null && chkBox.isChecked()) {
					selectedID = selectedID
							+ mOfferPackageDetailRP.get(i).getSwPackageCodeZT() + ",";
					regionalPackName1 = regionalPackName1
							+ mOfferPackageDetailRP.get(i).getOfferPackageName()+ ",";
				}
			}
		}
		return selectedID;
	}

	/**
	 * Calls the service on the calling thread and posts only the UI work. Position 0 holds
	 * "--Select--", so zone i sits at spinner position i+1.
	 */
	public void makeLangZone(int schemeID, int SubsStateID, int isDish, int st2Flag) {
		oBOLangZone = oBLRecharge.getLanguageZoneList(mBaseActivity,
				subscriber.getVcNo(), SubsStateID, isDish, st2Flag);
		if (oBOLangZone == null
				&& oBLRecharge.getErrCode().toString().length() != 0) {
			mBaseActivity.runOnUiThread(new Runnable() {
				public void run() {
					mBaseActivity.showAlert(oBLRecharge.getErrCode()
							.toString());
				}
			});
		} else {
			mBaseActivity.runOnUiThread(new Runnable() {
				public void run() {
					// adapterZone is static and replaced on every call.
					adapterZone = new ArrayAdapter<String>(mContext,
							R.layout.simple_spinner_item_bold);
					adapterZone
							.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					adapterZone.add("--Select--");
					// The spinner gets the new adapter only when at least one zone came back.
					if (oBOLangZone != null && oBOLangZone.length > 0) {
						for (int i = 0; i < oBOLangZone.length; i++) {
							adapterZone.add(oBOLangZone[i].zoneName());
						}
						try {
							spinnerLangZone.setAdapter(adapterZone);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			});
		}

	}

	/**
	 * Sorts existing a-la-carte packs by type. "PA" goes to the paid spinner, "FA" to the free
	 * spinner, and any other type is dropped. The service call runs on the calling thread.
	 */
	public void fillExistingPackInfo() {
		oBLSubscriberInfo = new BLSubscriberInfo();
		oBOPaidAlacartes = oBLSubscriberInfo
				.getExistingAlaCarteList(oBOCheckVCSTB.SMSID());
		mBaseActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				lblBasePackCurrentData.setText(oBOCheckVCSTB
						.CurrentPackage().toString());
				if (oBOLangZone == null
						&& oBLRecharge.getErrCode().toString().length() != 0) {
					mBaseActivity
							.showAlert(oBLRecharge.getErrCode().toString());
				} else {
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					adapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					adapter.add("-Click to View-");
					ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(
							mContext, R.layout.simple_spinner_item_bold);
					adapter1.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
					adapter1.add("-Click to View-");
					if (oBOPaidAlacartes != null && oBOPaidAlacartes.length > 0) {
						int length = oBOPaidAlacartes.length;

						if (length > 0) {
							for (int i = 0; i < length; i++) {

								if (oBOPaidAlacartes[i].AlaCarteType()
										.equalsIgnoreCase("PA")) {
									adapter.add(oBOPaidAlacartes[i]
											.AlaCartePackageName().toString());
								} else if (oBOPaidAlacartes[i].AlaCarteType()
										.equalsIgnoreCase("FA")) {
									adapter1.add(oBOPaidAlacartes[i]
											.AlaCartePackageName().toString());
								}
							}
							// Both spinners are disabled first. Each is re-enabled only when its
							// adapter holds more than the placeholder, meaning at least one pack.
							// Otherwise it keeps its previous adapter.
							ddlExistingPaidAlacarte.setEnabled(false);
							ddlExistingFreeAlacarte.setEnabled(false);
							if (adapter.getCount() > 1) {
								ddlExistingPaidAlacarte.setEnabled(true);
								ddlExistingPaidAlacarte.setAdapter(adapter);
							}
							if (adapter1.getCount() > 1) {
								ddlExistingFreeAlacarte.setEnabled(true);
								ddlExistingFreeAlacarte.setAdapter(adapter1);
							}
						}
					} else {
						mBaseActivity
								.showAlertFromThread("Existing Add-On Pack(s) are not available!");
					}
				}
			}
		});
	}

}

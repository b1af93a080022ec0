/*
 * Shows a list of paid regional a-la-carte packs during a recharge and passes the user's choice on
 * to a summary screen. When the view is first created, it reads the launch arguments into fields,
 * requests the pack list through an RxJava call, keeps only entries of type "EP" or "PP", and
 * shows them through OfferPackageAdapter. If none of them qualify, it goes straight to the
 * summary. Submitting copies the incoming values into a new bundle, adds the price and tax of the
 * checked packs, and replaces this screen with RechargeAlacarteFragment2. readArguments must run
 * before the request or the bundle is built, because both read the fields it fills.
 */
package app.dashboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.OfferPackageAdapter;
import app.api.ApiClientFactory;
import app.api.ApiService;
import app.config2.AppSession;
import app.config2.ChannelIds;
import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.session.PreferenceReader;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.utility.UserValidation;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackagePriceDetails;
import in.evrolor.model.PaidAlacartePackListSouth.PaidAlacartePackageListSouthRequest;
import in.evrolor.model.PaidAlacartePackListSouth.PaidAlacartePackageListSouthResponse;
import in.evrolor.utilities.ScreenLinearLayout;

import java.util.ArrayList;

public class RegionalAlacarteFragment extends BaseFragment {

	private BaseDashboardActivity activity;

	private View rootView;

	/**
	 * Its isConsumeTouch flag is set in initViews when loading starts; the response and error
	 * callbacks clear it.
	 */
	private ScreenLinearLayout continueLayout;

	private Button submitButton;

	private LinearLayout loadProgressBox;

	private ListView channelListView;

	private int subscriberSchemeID;

	private int subscriberCurrentSchemeID;

	private int applicableOfferID;

	private String subscriberSchemeName;

	private int langZoneID;

	private int virtualPackID;

	private int offerPackageID;

	private int zonalPackID;

	private String langZoneName;

	private String selectedOptionalAlacarte;

	private String selectedAdditionalPackageList;

	private String rechargeProcessType;

	private boolean isLoading;

	private String mobileNo;

	private boolean isAdvance;

	public int selectionCount = 0;

	/**
	 * When this is non-empty, these codes and prefixPackNames begin the strings that
	 * collectSelectedPacks builds.
	 */
	private String prefixPackCodes = "";

	private String prefixPackNames = "";

	private String regionalPackName1;

	private String regionalPackName2;

	private String custMobileNo = "";

	private int schemeId = 0;

	private String optionalSchemeId = "";

	private String rechargeType;

	private Context context;

	private PackagePriceDetails packagePriceDetails = null;

	/**
	 * Total passed in before regional packs; computeTotalAmount adds the prices of the checked
	 * packs to it without changing this field.
	 */
	private double totalAmount;

	private String selectedOptionalAlacarteName;

	private String rechargeOfferType = "";

	private Button cancelButton;

	/**
	 * Rebuilt from scratch on every collectSelectedPacks call.
	 */
	private ArrayList<OfferPackageDetail> checkedPacks = null;

	private int paytermId = 1;

	private double basePackPrice = 0;

	private int bizOperationType = 0;

	private int subscriberStateId = 0;

	private int isAnnualPackSub = 0;

	private int isEmiChecked = 0;

	private double remainingEmiAmount = 0;

	private double currentAmountBalance = 0;

	private int smsId = 0;

	private String vcNo = "";

	/**
	 * Tax passed in; totalTax starts from this value and is what gets forwarded under the
	 * "taxAmount" key.
	 */
	private double taxAmount = 0;

	private double totalTax = 0;

	private double basePackPriceWithoutTax = 0;

	private int taxDisplayFlag = 0;

	private String taxMessage = "";

	/**
	 * Regional packs chosen earlier, taken from the "SelectedRegionalObjectList" argument;
	 * collectSelectedPacks appends them after the newly checked packs.
	 */
	private ArrayList<OfferPackageDetail> selectedRegionalList = null;

	private double paytermDiscount = 0;

	private LinearLayout taxLayout;

	private TextView taxLabel;

	private ArrayList<OfferPackageDetail> freeMeraApnaPacks;

	/**
	 * Captured in onSubscribe so onDestroy can cancel a request that is still pending.
	 */
	private Disposable alacarteDisposable;

	/**
	 * Builds a runnable that would update the loading view on the UI thread;
	 * it is never run
	 */
	private void updateLoadingView() {
		new Runnable() {
			@Override
			public void run() {

				if (isLoading) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							continueLayout.isConsumeTouch = true;

							loadProgressBox.setVisibility(View.VISIBLE);

						}
					});
				} else {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!isLoading) {
								continueLayout.isConsumeTouch = false;
							}
							loadProgressBox.setVisibility(View.GONE);
						}
					});
				}
			}

		};
	}

	/**
	 * Key names and defaults mirror the keys that openSummaryFragment writes, so values pass
	 * through this screen unchanged; paytermID defaults to 1 and the other numbers default to 0.
	 */
	private void readArguments() {

		Bundle args = getArguments();

		if (getArguments() != null) {
			smsId = getArguments().getInt("smsID", 0);
			vcNo = getArguments().getString("vcno");
			subscriberSchemeID = args.getInt("subscriberSchemeID", 0);
			virtualPackID = args.getInt("virtualPackID", 0);
			subscriberSchemeName = args.getString("subscriberSchemeName");
			subscriberCurrentSchemeID = args
					.getInt("subscriberCurrentSchemeID", 0);
			langZoneID = args.getInt("langZoneID", 0);
			langZoneName = args.getString("langZoneName");
			offerPackageID = args.getInt("offerPackageID", 0);
			zonalPackID = args.getInt("zonalPackID", 0);
			paytermId = args.getInt("paytermID", 1);
			applicableOfferID = args.getInt("applicableOfferID", 0);
			selectedAdditionalPackageList = args
					.getString("selectedAdditionalPackageList");
			selectedOptionalAlacarte = args
					.getString("selectedOptionalAlacarte");
			rechargeProcessType = args.getString("rechargeProcessType");
			rechargeType = args.getString("rechargeType");
			totalAmount = args.getDouble("totalAmnt", 0);
			isAdvance = args.getBoolean("isAdv", false);
			// rechargeProcessType must be present, because equalsIgnoreCase is called on it;
			// mobileNo is read only for process type "D" or an advance recharge.
			if (rechargeProcessType.equalsIgnoreCase("D") || isAdvance == true) {
				mobileNo = args.getString("mobileNo");
			}

			schemeId = args.getInt("schemeid", 0);
			optionalSchemeId = args.getString("optionalschemeid");

			regionalPackName1 = args.getString("regionalPackName1");
			regionalPackName2 = args.getString("regionalPackName2");
			selectedOptionalAlacarteName = args
					.getString("selectedOptionalAlacarteName");
			packagePriceDetails = args.getParcelable("PackagePriceDetails");
			// A missing offer type is stored as "", so the adapter and the next screen never
			// receive null from here.
			rechargeOfferType = args.getString("rechargeOfferType") == null ? ""
					: args.getString("rechargeOfferType");
			basePackPrice = args.getDouble("BasePackPrice", 0);
			bizOperationType = args.getInt("bizOperationType", 0);
			subscriberStateId = args.getInt("SubscriberStateID", 0);
			// openSummaryFragment writes this key back with exactly the same spelling.
			isAnnualPackSub = args.getInt("isAnuualPackSub", 0);
			isEmiChecked = args.getInt("isEMIChecked", 0);
			remainingEmiAmount = args.getDouble("totalRemainingEMIAmnt", 0);
			currentAmountBalance = args.getDouble("currentAmntBalance", 0);
			taxAmount = args.getDouble("taxAmount", 0);
			basePackPriceWithoutTax = args.getDouble("basePackPriceWithoutTax",
					0);
			taxMessage = args.getString("taxMessage", "");
			taxDisplayFlag = args.getInt("isTAXDisplayFlag", 0);
			// This cast is unchecked; collectSelectedPacks later iterates this list, so the
			// argument is expected to be present.
			selectedRegionalList = (ArrayList<OfferPackageDetail>) args
					.getSerializable("SelectedRegionalObjectList");
			paytermDiscount = args.getDouble("paytermDiscount", 0);
			freeMeraApnaPacks = (ArrayList<OfferPackageDetail>) args
					.getSerializable("SelectedFreeMeraApnaObjectList");
		}

	}

	/**
	 * Filled only by the response handler and never cleared, so each response appends to it.
	 */
	private ArrayList<OfferPackageDetail> alacartePacks = new ArrayList<OfferPackageDetail>();

	/**
	 * To Fetch Paid Pack Channels List
	 */

	private void requestAlacartePacks(
			Integer smsid, Integer subscr_schema_id, Integer lang_zone_id,
			Integer isHDSdtb, Integer zonal_pack_id,
			String select_alacarte_ids, int zsmspackid, int userid,
			int virtualpackid) {
		// Shown before the call; onNext, onError and onComplete each hide it again.
		loadProgressBox.setVisibility(View.VISIBLE);
		PaidAlacartePackageListSouthRequest paidAlacartePackageListSouthRequest = new PaidAlacartePackageListSouthRequest();
		// Every value is sent as its string form through + "", so a null Integer or String becomes
		// "null".
		paidAlacartePackageListSouthRequest.setSmsID(smsid + "");
		paidAlacartePackageListSouthRequest.setUserID(userid + "");
		paidAlacartePackageListSouthRequest.setZoneID(lang_zone_id + "");
		paidAlacartePackageListSouthRequest.setSource("M");
		paidAlacartePackageListSouthRequest
				.setSchemeID(subscr_schema_id + "");
		paidAlacartePackageListSouthRequest.setIsHDSubs(isHDSdtb + "");
		// The zonal pack and the selected optional a-la-carte are sent as the two exclude package
		// IDs.
		paidAlacartePackageListSouthRequest.setExcluseAlaCartePackageID1(zonal_pack_id + "");
		paidAlacartePackageListSouthRequest
				.setExcluseAlaCartePackageID2(select_alacarte_ids + "");
		paidAlacartePackageListSouthRequest.setHDAddOnPackID(zsmspackid + "");
		paidAlacartePackageListSouthRequest.setVirtualPackID(virtualpackid	+ "");

		Gson jsonMapper = new Gson();
		String jsonString = jsonMapper.toJson(paidAlacartePackageListSouthRequest);
		EncodedRequestt encodedRequestt = new EncodedRequestt();
		// The request JSON goes through desENC and the result becomes the input data; onNext
		// reverses the response with desDC before parsing it.
		encodedRequestt
				.setInputData(new AY().desENC(jsonString));
		ApiService apiService = ApiClientFactory
				.createApiClientWithSvc(context).create(ApiService.class);
		// Network work runs on the io scheduler and callbacks run on the Android main thread, so
		// the callbacks can update views directly.
		apiService
				.getPaidAlaCartePackageListSouthZtv1(encodedRequestt)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Kept so onDestroy can cancel the request.
						alacarteDisposable = d;
					}

					@Override
					public void onError(Throwable e) {
						// View updates happen only when context is non-null; the progress box is
						// hidden and touches are let through again.
						if (context != null) {
							loadProgressBox.setVisibility(View.GONE);
							continueLayout.isConsumeTouch = false;
							Toast.makeText(context, "Unable to load packs. Please try again.", Toast.LENGTH_SHORT).show();
						}

					}

					@Override
					public void onComplete() {
						if (context != null) {
							loadProgressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNext(String responseString) {

						try {
							if (context != null) {
								loadProgressBox.setVisibility(View.GONE);
								// The response string is decoded with desDC and then parsed as
								// JSON into the response model.
								String responseDecryption = new String(new AY().desDC(responseString));
								PaidAlacartePackageListSouthResponse paidAlacartePackageListSouthResponse = (PaidAlacartePackageListSouthResponse) jsonMapper
										.fromJson(responseDecryption,
												PaidAlacartePackageListSouthResponse.class);

								if (paidAlacartePackageListSouthResponse != null) {

									// Packs are added only when the error code is 0 and the result
									// is non-null; otherwise the code still reaches the fade
									// animation below and shows whatever alacartePacks already
									// holds.
									if (paidAlacartePackageListSouthResponse
											.getErrorCode() == 0) {

										if (paidAlacartePackageListSouthResponse
												.getResult() != null) {

											for (int i = 0; i < paidAlacartePackageListSouthResponse
													.getResult().size(); i++) {

												// Only types "EP" and "PP" are kept; for example,
												// results typed EP, XX, PP give two packs. A null
												// type throws and is handled by the catch block
												// below.
												if (paidAlacartePackageListSouthResponse
														.getResult().get(i)
														.getAlaCarteType()
														.equalsIgnoreCase("EP")) {
													alacartePacks
															.add(paidAlacartePackageListSouthResponse
																	.getResult().get(
																			i));
												} else if (paidAlacartePackageListSouthResponse
														.getResult().get(i)
														.getAlaCarteType()
														.equalsIgnoreCase("PP")) {
													alacartePacks
															.add(paidAlacartePackageListSouthResponse
																	.getResult().get(
																			i));
												}

											}

											// The adapter gets the same list object that
											// computeTotalAmount and collectSelectedPacks later
											// scan for checked entries.
											if (alacartePacks.size() > 0) {
												channelListView
														.setAdapter(new OfferPackageAdapter(
																activity,
																alacartePacks,
																packagePriceDetails,
																rechargeOfferType,
																isAnnualPackSub,
																subscriberCurrentSchemeID));
											} else if (alacartePacks.size() == 0) {
												// With nothing to offer, any fragment carrying the
												// tag that openSummaryFragment uses is removed, the
												// back stack is popped, and the summary opens with
												// no packs checked.
												FragmentManager fm = activity
														.getSupportFragmentManager();
												Fragment fragment = (Fragment) fm
														.findFragmentByTag("FragmentRegionalAlacarte_TAG");
												if (fragment != null) {
													fm.beginTransaction()
															.remove(fragment).commit();
												}

												fm.popBackStack();

												openSummaryFragment();

											}

										}
									}

								}

								// This runs for every response that reaches here, error codes
								// included: the progress box fades out, the list fades in, and
								// touches are let through.
								Animation animFadein = AnimationUtils
										.loadAnimation(activity,
												R.anim.fadeout);
								loadProgressBox.startAnimation(animFadein);
								loadProgressBox.setVisibility(View.GONE);
								channelListView.setVisibility(View.VISIBLE);
								animFadein = AnimationUtils.loadAnimation(
										activity, R.anim.fadein);
								channelListView.startAnimation(animFadein);
								continueLayout.isConsumeTouch = false;
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (context != null) {
								loadProgressBox.setVisibility(View.GONE);
								continueLayout.isConsumeTouch = false;
								Toast.makeText(context, "Unable to load packs. Please try again.", Toast.LENGTH_SHORT).show();
							}

						}

					}
				});

	}

	/**
	 * Collects the codes and names of the checked packs, prefixed by the
	 * selected optional alacarte, and the list of selected regional packs
	 */
	private String[] collectSelectedPacks() {
		// Both lists are recreated on every call, so calling this repeatedly does not add the same
		// packs twice.
		checkedPacks = null;
		checkedPacks = new ArrayList<OfferPackageDetail>();
		selectedRegionalPacks = new ArrayList<OfferPackageDetail>();
		String selectedPacks = "", selectedPackNames = "";
		String[] selectedPackDetails = { "", "" };
		if (!prefixPackCodes.equalsIgnoreCase("")) {
			selectedPacks = prefixPackCodes;
			selectedPackNames = prefixPackNames;
			selectedPackDetails[0] = selectedPacks;
			selectedPackDetails[1] = selectedPackNames;
		}

		if (alacartePacks != null) {
			if (alacartePacks.size() > 0) {
				for (int i = 0; i < alacartePacks.size(); i++) {
					if (alacartePacks.get(i).isChecked()) {

						// Each checked pack adds its code and name followed by a comma; the last
						// comma is trimmed below.
						selectedPackDetails[0] += alacartePacks.get(i)
								.getSwPackageCodeZT() + ",";
						selectedPackDetails[1] += alacartePacks.get(i)
								.getOfferPackageName() + ",";
						checkedPacks.add(alacartePacks.get(i));
					}
				}
			}
		}

		if (checkedPacks.size() > 0) {
			for (int i = 0; i < checkedPacks.size(); i++) {
				selectedRegionalPacks.add(checkedPacks.get(i));
			}
		}

		// Example: checked packs A and B plus an earlier list holding R give [A, B, R].
		for (int k = 0; k < selectedRegionalList.size(); k++) {
			selectedRegionalPacks.add(selectedRegionalList.get(k));
		}

		// Only one trailing comma is removed; for example, names "X,Y," become "X,Y".
		if (selectedPackDetails[1].endsWith(",")) {
			selectedPackDetails[1] = selectedPackDetails[1].substring(0,
					selectedPackDetails[1].length() - 1);
		}

		// The optional a-la-carte is always placed first; with value 10 and checked codes A and B,
		// "A,B," becomes "10,A,B," and then "10,A,B". With nothing checked the result is just
		// "10", and a null value gives "null".
		selectedPackDetails[0] = selectedOptionalAlacarte + ","
				+ selectedPackDetails[0];

		if (selectedPackDetails[0].endsWith(",")) {
			selectedPackDetails[0] = selectedPackDetails[0].substring(0,
					selectedPackDetails[0].length() - 1);
		}

		return selectedPackDetails;
	}

	/**
	 * computes the total amount and the total tax
	 */
	private String computeTotalAmount() {
		// Example: total 300 and checked packs priced 50 (42.37 before tax) and 20 (16.95 before
		// tax) give amnt 370 and pack tax 7.63 + 3.05 = 10.68.
		double amnt = totalAmount;
		totalTax = 0;
		double packtax = 0;

		// totalTax is reset to the incoming tax on every call, so repeated calls do not add pack
		// tax twice.
		totalTax = taxAmount;

		if (alacartePacks != null) {
			if (alacartePacks.size() > 0) {
				for (int i = 0; i < alacartePacks.size(); i++) {
					if (alacartePacks.get(i).isChecked()) {

						amnt += alacartePacks.get(i).getPrice();
						packtax += alacartePacks.get(i).getPrice()
								- alacartePacks.get(i)
										.getAlacartePriceWithoutTax();

					}
				}
			}
		}

		totalTax += packtax;

		// Math.round returns a long, so the result is a whole-number string; for example, 369.5
		// becomes "370".
		return Math.round(amnt) + "";
	}

	/**
	 * initializing the views
	 */
	private void initViews(View view) {
		continueLayout = (ScreenLinearLayout) view
				.findViewById(R.id.layoutContinue);
		submitButton = (Button) view.findViewById(R.id.btnSubmit);
		loadProgressBox = (LinearLayout) view
				.findViewById(R.id.loadProgressBarBox);
		channelListView = (ListView) view.findViewById(R.id.channelBlock);
		cancelButton = (Button) view.findViewById(R.id.btnCancel);

		taxLayout = (LinearLayout) view.findViewById(R.id.layoutTax);
		taxLabel = (TextView) view.findViewById(R.id.txtTaxLabel);

		submitButton.setEnabled(true);
		cancelButton.setEnabled(true);

		// This must come after the view lookups and before the tax display and the request,
		// because both of those read fields filled from the arguments.
		readArguments();

		// Flag 1 shows the tax message; any other value hides the row and clears its text.
		if (taxDisplayFlag == 1) {
			taxLayout.setVisibility(View.VISIBLE);
			taxLabel.setText("" + taxMessage);
		} else {
			taxLayout.setVisibility(View.GONE);
			taxLabel.setText("");
		}

		int isHD = 0;
		// The static HD flag is sent as 1 or 0.
		if (ChannelIds.isHdSubscriber) {
			isHD = 1;
		}

		int userid = PreferenceReader.getStoredInt(activity);

		// The ID passed as zsmspackid is derived from the selected optional a-la-carte string
		// through UserValidation.
		requestAlacartePacks(smsId, subscriberSchemeID, langZoneID, isHD,
				zonalPackID,
				selectedOptionalAlacarte,
				UserValidation.validateResponseAndCheckEmptyForInt(selectedOptionalAlacarte), userid,
				virtualPackID);

		// Set once loading starts; the request callbacks clear it.
		continueLayout.isConsumeTouch = true;

		// On Submit Button
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons are disabled so a second tap cannot open another summary before
				// navigation happens; onResume enables them again.
				submitButton.setEnabled(false);
				cancelButton.setEnabled(false);

				openSummaryFragment();
			}
		});

		// Cancel button listener
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel returns to the previous back-stack entry without building any result.
				activity.getSupportFragmentManager().popBackStack();
			}
		});

		updateLoadingView();
	}

	private ArrayList<OfferPackageDetail> selectedRegionalPacks = null;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void openSummaryFragment() {
		Fragment fragment = new RechargeAlacarteFragment2();
		Bundle _bundle = new Bundle();
		_bundle.putInt("subscriberSchemeID", subscriberSchemeID);
		_bundle.putInt("virtualPackID", virtualPackID);
		_bundle.putString("subscriberSchemeName", subscriberSchemeName);
		_bundle.putInt("subscriberCurrentSchemeID", subscriberCurrentSchemeID);
		_bundle.putInt("langZoneID", langZoneID);
		_bundle.putString("langZoneName", langZoneName);
		_bundle.putInt("applicableOfferID", applicableOfferID);
		_bundle.putInt("zonalPackID", zonalPackID);
		_bundle.putInt("offerPackageID", offerPackageID);
		_bundle.putString("selectedAdditionalPackageList",
				selectedAdditionalPackageList);
		_bundle.putString("rechargeProcessType", rechargeProcessType);
		_bundle.putString("rechargeType", rechargeType);
		// Parsing the rounded string gives a whole-number double; for example, 370.4 is forwarded
		// as 370.0.
		_bundle.putDouble("totalAmnt",
				Double.parseDouble(computeTotalAmount()));

		_bundle.putString("regionalPackName1", regionalPackName1);
		_bundle.putString("regionalPackName2", regionalPackName2);
		_bundle.putString("selectedOptionalAlacarte", selectedOptionalAlacarte);
		String[] tempArray;
		// collectSelectedPacks rebuilds its lists on each call, so both of these calls return the
		// same codes, and selectedRegionalPacks reflects the last call.
		tempArray = collectSelectedPacks();
		_bundle.putString("RegionalAlacartePackList", tempArray[0]);

		tempArray = collectSelectedPacks();
		_bundle.putString("alacartePackList", tempArray[0]);
		_bundle.putString("alacartePacksName", tempArray[1]);
		_bundle.putString("selectedOptionalAlacarteName",
				selectedOptionalAlacarteName);

		_bundle.putString("custMobileNo", custMobileNo);
		// mobileNo is forwarded only for process type "D"; isAdv is forwarded separately.
		if (rechargeProcessType.equalsIgnoreCase("D")) {
			_bundle.putString("mobileNo", mobileNo);
		}
		_bundle.putBoolean("isAdv", isAdvance);
		_bundle.putString("rechargeOfferType", rechargeOfferType);
		_bundle.putParcelable("PackagePriceDetails", packagePriceDetails);
		_bundle.putInt("paytermID", paytermId);
		_bundle.putDouble("BasePackPrice", basePackPrice);
		_bundle.putInt("bizOperationType", bizOperationType);
		_bundle.putInt("SubscriberStateID", subscriberStateId);
		_bundle.putInt("isEMIChecked", isEmiChecked);
		_bundle.putInt("isAnuualPackSub", isAnnualPackSub);
		_bundle.putDouble("totalRemainingEMIAmnt", remainingEmiAmount);
		_bundle.putDouble("currentAmntBalance", currentAmountBalance);
		// The next screen receives totalTax under this key, that is, the incoming tax plus the tax
		// portion of the checked packs.
		_bundle.putDouble("taxAmount", totalTax);
		_bundle.putDouble("basePackPriceWithoutTax", basePackPriceWithoutTax);
		_bundle.putSerializable("SelectedRegionalObjectList",
				selectedRegionalPacks);
		_bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
		_bundle.putString("taxMessage", taxMessage);
		_bundle.putString("vcno", vcNo);
		_bundle.putInt("smsID", smsId);

		_bundle.putDouble("paytermDiscount", paytermDiscount);
		_bundle.putSerializable("SelectedFreeMeraApnaObjectList",
				freeMeraApnaPacks);
		fragment.setArguments(_bundle);
		FragmentManager fm = activity.getSupportFragmentManager();
		// The summary replaces this screen under the tag that the empty-list path looks up. It is
		// added to the back stack so back returns here, and commitAllowingStateLoss lets the
		// commit go through even after state has been saved.
		fm.beginTransaction()
				.replace(R.id.container_place_holder, fragment,
						"FragmentRegionalAlacarte_TAG").addToBackStack(null)
				.commitAllowingStateLoss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host activity must be a BaseDashboardActivity; any other host makes this cast throw.
		activity = (BaseDashboardActivity) getActivity();
		context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached, so when the fragment comes back from the back stack the
		// same view is reused and initViews does not send the request again.
		if (rootView == null) {
			rootView = inflater.inflate(
					R.layout.fragment_recharge_upgrade_sel_alacarte, container,
					false);
			initViews(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A page count of 0 in the app session pops this screen as soon as it resumes.
		if (AppSession.getInstance().pageCount == 0) {
			getFragmentManager().popBackStack();
		}
		activity.setToolbarContent("Regional Add-On Channels");
		// Re-enables the buttons that the submit tap disabled, so the user can submit again after
		// coming back.
		submitButton.setEnabled(true);
		cancelButton.setEnabled(true);
	}

	@Override
	public void onDestroy() {
		// Cancels a pending request so its callbacks do not run after the fragment is destroyed.
		if (alacarteDisposable != null) {
			alacarteDisposable.dispose();
		}
		super.onDestroy();
	}

}

/*
 * Shows the broadcaster bouquet add-on packs offered for an installation and hands the chosen ones
 * to the next step. When the view is first built, it reads customer, location, scheme and tax data
 * from the fragment arguments. It then loads the pack list through one of three service calls,
 * picked by scheme code, connection type and parent hardware. Each non-empty response is filtered
 * to bouquet categories, sorted and bound to the adapter, which reports checks back through
 * onSelectionChanged into selectedPackages. The continue button builds the "AP:" id string, totals
 * the prices and runs one scheme-specific check before either opening AddonChannelFragment or
 * submitting the installation.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.adapter.PackageSelectionAdapter2;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.config2.AppSession;
import com.google.gson.Gson;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import app.session.PackageSwapService;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.ShareDialogHelper;

import in.evrolor.Model.AdvancedRequset.AdvReqAddOnResult;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnInstallation;
import in.evrolor.model.AlacarteMatrix.GetAlacarteMatrixResponse;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.InstSelectedAlacartePackDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PackageSwap;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequest;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequestV2;
import in.evrolor.model.SchemeSwap.SchemeSwapRequest;
import in.evrolor.model.SchemeSwap.SchemeSwapResponse;
import in.evrolor.model.SubscriptionAmtRequest;
import in.evrolor.model.SubscriptionAmtResponse;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the adapter's SelectionListener, so every check or uncheck in the list lands in
 * selectedPackages. rootView is kept across view recreation, so inflation, argument reading and
 * the pack list load happen once per instance.
 */
public class AddOnSelectionFragment2 extends BaseFragment implements PackageSelectionAdapter2.SelectionListener {

	/**
	 * Set in onAttach from getActivity. The asynchronous callbacks test it for null before they
	 * touch views or show alerts.
	 */
	private NewAdsOnsScreenActivity activity;
	private ListView packageListView;
	private PackageSelectionAdapter2 packageAdapter;
	private LinearLayout progressBox;
	private TextView infoText;
	private Button continueButton;
	private SessionManager preferences;
	private View rootView;
	/**
	 * The bundle this fragment was created with. goToNextScreen adds its own keys to this same
	 * object and passes it on, so the next fragment receives the incoming values and the added
	 * ones together.
	 */
	private Bundle arguments;

	/**
	 * These four values are filled only when the connection type is 29 and the parent old-regime
	 * flag is 1; in every other case they stay 0.
	 */
	public int childChannelCount=0;
	public int parentChannelCount=0;
	public int isParentOldRegime=0;
	public int parentSchemeId=0;

	/**
	 * Cleared on every continue click and sent as the alacarte list to the package swap task and
	 * the scheme swap call.
	 */
	String regionalExcludeList="";

	/**
	 * The items bound to the adapter. showOfferPackages appends to this list rather than replacing
	 * it.
	 */
	ArrayList<OfferPackageDetail> displayedPackages = new ArrayList<>();
	/**
	 * Kept in step with the adapter by onSelectionChanged. Adding matches entries by offer package
	 * detail id, while removing matches them by equals.
	 */
	ArrayList<OfferPackageDetail> selectedPackages = new ArrayList<>();
	private boolean packagesLoaded=false;
	/**
	 * True by default and set back to true in onResume. When true, every continue path ends in
	 * goToNextScreen; when false, it ends in InstallationSubmitTask.
	 */
	private boolean directSubmit = true;
	/**
	 * Read from the "subscriberSchemeID" argument and used to pick the validation branch on
	 * continue. It is also the scheme sent with the subscription amount request.
	 */
	private int subscriberSchemeId = 0;
	private String selectionSummary="";
	private String selectionDetail = "";
	private String alacarteAddons = "";
	private String extraInfo = "";
	private GeoLocation geoLocation=null;
	private GDInstallation customerInfo=null;
	private String pendingMessage="";

	/**
	 * Taken from the "countEntPack" argument. Scheme 531 needs at least three entertainment packs
	 * unless an advance request is chosen.
	 */
	private int selectedEntertainmentCount = 0;
	private int alacartePackCount = 0;
	private String alacarteIds = "";
	/**
	 * With scheme 531, a value of 0 enforces the three-pack rule and a value of 1 sends the click
	 * to PackageSwapTask.
	 */
	private int advanceRequestType = 0;
	private TableRow advanceRequestRow;
	private RadioGroup advanceRequestGroup;
	private int langZoneId = 0;
	private String offerName;
	private float subscriptionAmount = 0.0f;
	/**
	 * Sum of the prices of selectedPackages, recomputed on every continue click. It is sent as the
	 * task's second parameter and forwarded as "amount".
	 */
	private int selectedTotalPrice = 0;
	private LinearLayout taxLayout;
	private TextView taxLabel;
	/**
	 * A value of 1 shows taxLayout with taxMessage; any other value hides it.
	 */
	private int taxDisplayFlag = 0;
	private String taxMessage = "";
	private String hdRegionalExcludeList="";
	/**
	 * Rebuilt on each continue click. It holds at most one entry, the HD regional add-on, when the
	 * customer has one.
	 */
	private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;
	private IsBindFreeMAP bindFreeMap = null;
	private InstPackageDetails customerScheme = null;
	/**
	 * Replaced by the "selecetdAdvRequestAlacarte" argument list when arguments are present, then
	 * forwarded unchanged to the next fragment.
	 */
	ArrayList<AdvReqAddOnResult> advanceAddOns = new ArrayList<>();

	/**
	 * Used for scheme 530 when the selected bouquets total less than 50. Yes continues through the
	 * same directSubmit branch as the other paths, and No only closes the dialog. The dialog
	 * cannot be dismissed by tapping outside it.
	 */
	private void showAddOnPriceWarning(){
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setMessage("Add-On Pack(s) should be Rs.50 ").setCancelable(false)
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						if(directSubmit) {
							goToNextScreen();
						}else{
							if (activity.checkInternet()) {
								new InstallationSubmitTask().execute(new String[] { alacarteIds, ""+selectedTotalPrice });
							} else {
								activity.showAlert(getString(R.string.no_internet));
							}
						}
					}
				});
		AlertDialog alertDialog = alert.create();
		try {
			// Any exception from show is printed and swallowed, so the click simply ends without a
			// dialog.
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps only items whose category equals "bouqet hd" or "bouqet sd", ignoring case and
	 * matching the spelling exactly as written. Mandatory items come first, then optional ones,
	 * and each group is sorted by trimmed name, ignoring case. For example, optional "b",
	 * mandatory "Z" and optional "A" end up ordered Z, A, b. A null category or name throws, and
	 * the calling onNext catches and prints the exception.
	 */
	private void showOfferPackages(ArrayList<OfferPackageDetail> packageList) {
		ArrayList<OfferPackageDetail> bouquetList = new ArrayList<>();
		ArrayList<OfferPackageDetail> bouquetListMandatory = new ArrayList<>();
		ArrayList<OfferPackageDetail> bouquetListOptional = new ArrayList<>();
		for (int i = 0; i < packageList.size(); i++) {
			if (packageList.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet hd") ||
					packageList.get(i).getPackageCategory().toLowerCase().equalsIgnoreCase("bouqet sd")) {
				bouquetList.add(packageList.get(i));
			}
		}
		if (bouquetList.size() > 0) {
			for (OfferPackageDetail value : bouquetList) {
				// Any flag value other than 1 puts the item in the optional group.
				if (value.getIsMandatoryFlag() == 1) {
					bouquetListMandatory.add(value);
				} else {
					bouquetListOptional.add(value);
				}
			}
		}

		if (bouquetListMandatory.size() > 0) {
			Collections.sort(bouquetListMandatory, new Comparator<OfferPackageDetail>() {
				@Override
				public int compare(OfferPackageDetail object1, OfferPackageDetail object2) {
					return object1.getOfferPackageName().trim().compareToIgnoreCase(object2.getOfferPackageName().trim());
				}
			});
		}
		if (bouquetListOptional.size() > 0) {
			Collections.sort(bouquetListOptional, new Comparator<OfferPackageDetail>() {
				@Override
				public int compare(OfferPackageDetail object1, OfferPackageDetail object2) {
					return object1.getOfferPackageName().trim().compareToIgnoreCase(object2.getOfferPackageName().trim());
				}
			});
		}

		// Appending the mandatory group before the optional one keeps mandatory bouquets at the
		// top of the list.
		if (bouquetListMandatory.size() > 0) {
			displayedPackages.addAll(bouquetListMandatory);
		}
		if (bouquetListOptional.size() > 0) {
			displayedPackages.addAll(bouquetListOptional);
		}
		// A new adapter is built on every call, and it receives customerInfo and childChannelCount
		// along with the list.
		packageAdapter = new PackageSelectionAdapter2(activity, displayedPackages, getContext(),customerInfo,childChannelCount);
		packageAdapter.setSelectionListener(this);
		packageListView.setAdapter(packageAdapter);
	}

	/**
	 * Each value is turned into a string, serialised with Gson, passed through AY's desENC into an
	 * EncodedRequestt and sent with schemeSwapV1. The reply goes through desDC and is parsed as a
	 * SchemeSwapResponse. A non-empty validate message asks the user to confirm before continuing;
	 * any other reply continues at once. A transport error shows the network problem message.
	 */
	private void submitSchemeSwap(int smsId, int subscriberSchemeId, int langZoneId, String regionalExcludeList, String addMore,
								  String processType, int stateId, int offerId, int offerPackageId) {
		progressBox.setVisibility(View.VISIBLE);
		SchemeSwapRequest requestObject = new SchemeSwapRequest();
		requestObject.setSMSID("" + smsId);
		requestObject.setSchemeID("" + subscriberSchemeId);
		requestObject.setZoneID("" + langZoneId);
		requestObject.setAlacarteList("" + regionalExcludeList);
		requestObject.setAddtionalRegionalID("" + addMore);
		requestObject.setProcessType("" + processType);
		requestObject.setStateId("" + stateId);
		requestObject.setOfferID("" + offerId);
		requestObject.setOfferPackageID("" + offerPackageId);
		Gson jsonMapper = new Gson();
		String input = jsonMapper.toJson(requestObject);
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(new AY().desENC(input));
		ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class)
				.schemeSwapV1(requestt)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {

					@Override
					public void onComplete() {
						if (activity != null) {
							// The progress box is hidden in every terminal callback, but only
							// while the activity reference is still set.
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable e) {
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
							activity.showAlert(getString(R.string.net_prob_msg));
						}

					}

					@Override
					public void onNext(String data) {
						try {
							if (activity != null) {
								progressBox.setVisibility(View.GONE);
								String decryptedString = new String(new AY().desDC(data));
								SchemeSwapResponse swapResult = jsonMapper.fromJson(decryptedString, SchemeSwapResponse.class);
								// The dialog appears only when all four conditions hold. A null
								// result, a non-zero error code, a missing swap or an empty
								// message all fall through to continuing directly. A null validate
								// message throws here, and the catch below prints it without
								// continuing.
								if (swapResult != null && swapResult.getErrorCode() == 0 && swapResult.getPackageSwap() != null && !swapResult.getPackageSwap().getValidateMessage().equalsIgnoreCase("")) {
									AlertDialog.Builder alert = new AlertDialog.Builder(activity);
									// The dialog can be cancelled here. Cancelling, like No,
									// leaves the user on this screen.
									alert.setMessage(swapResult.getPackageSwap().getValidateMessage()).setCancelable(true)
											.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													dialog.cancel();
													if(directSubmit) {
														goToNextScreen();
													}else{
														if (activity.checkInternet()) {
															new InstallationSubmitTask().execute(new String[] { alacarteIds, ""+selectedTotalPrice });
														} else {
															activity.showAlert(getString(R.string.no_internet));
														}
													}
												}
											}).setNegativeButton("No", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int id) {
													dialog.cancel();

												}
											});

									AlertDialog alertDialog = alert.create();
									try {
										alertDialog.show();
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									// This is the same continue branch used by the dialog's Yes
									// button.
									if(directSubmit) {
										goToNextScreen();
									}else{
										if (activity.checkInternet()) {
											new InstallationSubmitTask().execute(new String[] { alacarteIds, ""+selectedTotalPrice  });
										} else {
											activity.showAlert(getString(R.string.no_internet));
										}
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});

	}

	/**
	 * Writes the selection and all context into the shared bundle and shows AddonChannelFragment
	 * through the host activity. For connection type 29 with an old-regime parent, the child
	 * channel count becomes the earlier count plus the number of selected packs; for example, 4
	 * plus 2 selected gives 6. customerInfo must be set here, because its scheme code is read
	 * below without a check.
	 */
	private void goToNextScreen() {
		// alacarteIds already carries the "AP:" prefix and has its trailing comma trimmed by the
		// continue click.
		arguments.putString("alacarteAddons", alacarteIds);
		arguments.putString("offerName", offerName);
		arguments.putInt("amount", selectedTotalPrice);
		if (customerInfo != null && Integer.parseInt(customerInfo.getConnectionType()) == 29 && customerInfo.getIsParentOldReguime() == 1) {
			int count = childChannelCount + selectedPackages.size();
			customerInfo.setChildChannelCount(count);
		}
		arguments.putSerializable("GEOLOCATION", geoLocation);
		arguments.putSerializable("CUSTOMER_INFO", customerInfo);
		arguments.putInt("isTAXDisplayFlag", taxDisplayFlag);
		arguments.putString("taxMessage", taxMessage);
		arguments.putSerializable("CUSTOMER_SCHEME", customerScheme);
		// The forwarded scheme id is the customer's scheme code, not the subscriberSchemeId field
		// read from the arguments.
		arguments.putInt("subscriberSchemeID", customerInfo.getSchemeCode());
		arguments.putInt("langZoneID", langZoneId);
		arguments.putString("excludeListhdregionalstr", hdRegionalExcludeList);
		arguments.putSerializable("InstSelectedAlacartePackDetails", selectedAlacartePacks);
		arguments.putSerializable("IsBindFreeMAP", bindFreeMap);
		arguments.putSerializable("selectedBbroadcasterPack", selectedPackages);
		arguments.putSerializable("selecetdAdvRequestAlacarte", advanceAddOns);
		Fragment  fragment = new AddonChannelFragment();
		fragment.setArguments(arguments);

		((NewAdsOnsScreenActivity)getActivity()).showFragment(fragment);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a NewAdsOnsScreenActivity, or this cast throws.
		this.activity = (NewAdsOnsScreenActivity)getActivity();
	}



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Later calls return the same view, so initViewsAndListeners and its network calls run
		// only on first creation.
		if (rootView == null) {
			// preferences is read later by InstallationSubmitTask for the dealer code, user key
			// and dealer id.
			preferences = SessionManager.obtain(activity);
			rootView = inflater.inflate(R.layout.all_addons, container, false);
			packageListView = (ListView) rootView.findViewById(R.id.channelBlock);
			progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
			infoText = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
			continueButton = (Button) rootView.findViewById(R.id.btnContinue);
			advanceRequestRow = (TableRow) rootView.findViewById(R.id.advanceRequestLayout);
			advanceRequestGroup = (RadioGroup) rootView.findViewById(R.id.radioAdvanceRequest);
			taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
			taxLabel = (TextView) rootView.findViewById(R.id.txtTaxLabel);

			infoText.setText("Select Broadcast Bouquet(s)");
			continueButton.setText(getResources().getString(R.string.add_on_channel_heading));
			// This must run after the views are found, because it uses continueButton, rootView,
			// progressBox and the tax views.
			initViewsAndListeners();
		}
		return rootView;

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Reads the arguments, wires both buttons, starts the pack list load, sets the tax row and
	 * requests the subscription amount. The arguments are read first, because the load uses
	 * customerInfo, geoLocation and customerScheme.
	 */
	private void initViewsAndListeners() {

		arguments = getArguments();
		if (arguments != null) {
			// An exception partway through stops reading at that point. Fields read before it keep
			// their new values, and the rest keep their defaults.
			try {
				geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
				customerInfo = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
				// The connection type is parsed as an int, so a non-numeric value throws into the
				// catch and skips the remaining arguments.
				if (customerInfo != null && Integer.parseInt(customerInfo.getConnectionType()) == 29 && customerInfo.getIsParentOldReguime() == 1) {
					childChannelCount = customerInfo.getChildChannelCount();
					parentChannelCount = customerInfo.getParentChannelCount();
					isParentOldRegime = customerInfo.getIsParentOldReguime();
					parentSchemeId = customerInfo.getParentSchemeID();
				}
				customerScheme = (InstPackageDetails) arguments.getSerializable("CUSTOMER_SCHEME");
				taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
				taxMessage = arguments.getString("taxMessage", "");
				subscriberSchemeId = arguments.getInt("subscriberSchemeID", 0);
				selectedEntertainmentCount = arguments.getInt("countEntPack", 0);
				langZoneId = arguments.getInt("langZoneID", 0);
				offerName = arguments.getString("offerName", "");
				bindFreeMap = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
				advanceAddOns = (ArrayList<AdvReqAddOnResult>) arguments.getSerializable("selecetdAdvRequestAlacarte");
			} catch (Exception ignored) {

			}
		}
		// Each click starts over: it rebuilds the ids, the HD entry and the total, then runs at
		// most one of the scheme checks below.
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alacarteIds = "";
				regionalExcludeList = "";
				String[] outputs = null;
				try {
					if(customerInfo.getAllowPackSelectionList()!=null && customerInfo.getAllowPackSelectionList().size()>0){
						for(int i=0;i<customerInfo.getAllowPackSelectionList().size();i++){
							if(((AllowPackSelection) customerInfo.getAllowPackSelectionList().get(i)).getSectionName().equalsIgnoreCase("PP")){
								break;
							}
						}
					}
					outputs = collectSelectedPackageIds();
					if (outputs != null && outputs.length > 0) {
						alacarteIds = outputs[0];
						// Trims the trailing comma and adds the prefix; for example, "12,15,"
						// becomes "AP:12,15". With nothing selected, outputs[0] is "", so the
						// result is "AP:".
						if (alacarteIds.endsWith(",")) {
							alacarteIds = alacarteIds.substring(0, alacarteIds.length() - 1);
						}
						alacarteIds = "AP:"+alacarteIds;
					}
					getSelectedPackages();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// alacarteAddons keeps the untrimmed ids, such as "AP:12,15,". When nothing is
					// selected, outputs[1] is "" and the parse throws, so alacartePackCount keeps
					// its earlier value.
					alacarteAddons = "AP:"+outputs[0];
					alacartePackCount = Integer.parseInt(outputs[1]);
				} catch (Exception ignored) {

				}
				try {
					selectedAlacartePacks = new ArrayList<>();
					// The HD regional entry is added only for a positive add-on id. It carries
					// only the code, the price and the "HD" type.
					if(customerInfo.getHdRegionalAddOnID()>0){
						InstSelectedAlacartePackDetails hdRegionalPackDetail = new InstSelectedAlacartePackDetails();
						hdRegionalPackDetail.setOfferPackageName("");
						hdRegionalPackDetail.setSwPackageCodeZT(customerInfo.getHdRegionalAddOnID());
						hdRegionalPackDetail.setPrice(customerInfo.getSelectedHdReginoalAddonPrice());
						hdRegionalPackDetail.setPackageType("");
						hdRegionalPackDetail.setAlaCarteType("");
						hdRegionalPackDetail.setAddOnType("HD");
						selectedAlacartePacks.add(hdRegionalPackDetail);
					}
					// Blocks scheme 531 when at least one pack is checked, fewer than three
					// entertainment packs were chosen earlier and no advance request is set.
					if(subscriberSchemeId == 531 && alacartePackCount > 0 && selectedEntertainmentCount < 3 && advanceRequestType == 0){
						activity.showAlert("Please go back and select at least three Entertainment Add-On Pack(s).");
					}else{
						selectedTotalPrice = 0;
						if( selectedPackages != null){
							for (int j=0;j<selectedPackages.size();j++){
								selectedTotalPrice += selectedPackages.get(j).getPrice();
							}
						}
						// Starts from the requested amount and adjusts it for the IDU offer. For
						// example, a request of 1500 with flag "1", a discount of 200 and an
						// install amount of 300 gives 1600; flag "2" with a discount of 200 gives
						// 1700.
						float totalAmount = customerInfo.getReqAmount();
						int installationAmount = 0;
						if(customerInfo.isIDUOfferSelected().equalsIgnoreCase("1")){
							totalAmount = totalAmount - customerInfo.getIDUOfferDiscount();
							if(customerInfo.isISInstlByCustAvlbl()){
								installationAmount = customerInfo.getISInstlByCustAmount();
								totalAmount = totalAmount + installationAmount;
							}
						}else if(customerInfo.isIDUOfferSelected().equalsIgnoreCase("2")){
							installationAmount = customerInfo.getIDUOfferDiscount();
							totalAmount = totalAmount + installationAmount;
						}
						// The branches are tried in order and the first match wins: scheme 531
						// with an advance request runs the swap check, 530 under 50 shows a
						// warning, kitty schemes check the balance, 586-590 or 601 run the scheme
						// swap, and everything else continues.
						if(subscriberSchemeId == 531 && advanceRequestType == 1) {
							if (activity.checkInternet()) {
								new PackageSwapTask().execute(new String[] { regionalExcludeList });
							} else {
								activity.showAlert(getString(R.string.no_internet));
							}
						}else if(subscriberSchemeId == 530 && selectedTotalPrice < 50){
							showAddOnPriceWarning();
						}
						// kitty balance must cover the request amount plus the selected bouquets and HD regional add-on
						else if ((subscriberSchemeId == 670 || subscriberSchemeId == 715 || subscriberSchemeId ==716 || subscriberSchemeId ==721) &&
								customerInfo.getExcludeKittyValidate() == 0 && customerInfo.getKittyAmount() < (totalAmount + selectedTotalPrice + customerInfo.getSelectedHdReginoalAddonPrice())) {
							// For example, a total of 1600 plus bouquets of 150 plus an HD add-on
							// of 50 needs 1800.0, so a kitty of 1700 stops the click with both
							// figures. The check is skipped when the exclude flag is non-zero.
							activity.showAlert("Not Sufficient Kitty Amount!!. "
									+ "Kitty Amount to be Submitted is Rs.".concat("" + (totalAmount + selectedTotalPrice+ customerInfo.getSelectedHdReginoalAddonPrice())) + " and "
									+ "current Kitty balance is Rs.".concat(customerInfo.getKittyAmount() + ""));
						} else if (subscriberSchemeId == 586 || subscriberSchemeId == 587 || subscriberSchemeId == 588 || subscriberSchemeId == 589 ||
								subscriberSchemeId == 590 || subscriberSchemeId == 601){
							if (activity.checkInternet()) {
								// These locals repeat the field values; the sms, offer and offer
								// package ids are sent as 0, with process type "I".
								int smsId = 0, subscriberSchemeId = AddOnSelectionFragment2.this.subscriberSchemeId, langZoneId = AddOnSelectionFragment2.this.langZoneId,
										offerId = 0, offerPackageId = 0;
								String alacarteList = regionalExcludeList;
								String addMore = "";
								String processType = "I";
								// geoLocation must be set, because the state row id is read here
								// without a check.
								submitSchemeSwap(smsId, subscriberSchemeId, langZoneId, alacarteList, addMore, processType, geoLocation.getStateNameRowId(), offerId, offerPackageId);
							} else {
								activity.showAlert(getString(R.string.no_internet));
							}
						}
						else {
							// This is the default path for any scheme not matched above.
							if (directSubmit) {
								goToNextScreen();
							} else {
								if (activity.checkInternet()) {
									new InstallationSubmitTask().execute(new String[] { alacarteIds, ""+selectedTotalPrice });
								} else {
									activity.showAlert(getString(R.string.no_internet));
								}
							}
						}
					}
				} catch (Exception e) {
					// Any exception, such as a null customerInfo, is printed and ends the click
					// with no message to the user.
					e.printStackTrace();
				}
			}
		});

		Button button = (Button) rootView.findViewById(R.id.btnCancel);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel delegates to the activity's back handling.
				activity.onBackPressed();
			}
		});
		// The pack list is requested only when online; otherwise a network message is shown and
		// the list stays empty.
		if (activity.checkInternet()) {
			try{ 
			new ArrayList<>();
			String excludeListhdregionalstr=hdRegionalExcludeList;
			int isHDSub=0;
			// A box counts as HD when its type matches "HD" or either of the two AppConstants
			// values, ignoring case.
			if (customerInfo.getBoxType().equalsIgnoreCase("HD")
					||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName) 
					||customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType) ) {
				isHDSub=1;
			} 
			int schemeId=customerInfo.getSchemeCode();
			int virtualPackId = 0, virtualPackAddOnFlag = 0;
			// A positive virtual pack id is sent together with a mandatory flag of 1; otherwise
			// both are sent as 0.
			if(customerInfo.getVirtualPackId() > 0) {
				virtualPackAddOnFlag = 1;
				virtualPackId = customerInfo.getVirtualPackId();
			}
			// connection type 29 with a "V" parent on one of these schemes loads the list by the parent's VC
			if((schemeId==531 || schemeId==555 || schemeId==507 || schemeId==586 || schemeId==587 || schemeId==588 || schemeId==589 || schemeId==590
					|| schemeId==597 || schemeId==598 || schemeId==599 || schemeId==600 || schemeId==601 || schemeId==602 || schemeId==603 || schemeId==604 || schemeId==605) && 
					Integer.parseInt(customerInfo.getConnectionType())==29 && customerInfo.getParentType().equalsIgnoreCase("V")){
				// When the parent's hardware type matches this box, the renewal matrix call runs
				// with the parent VC; otherwise the VC-number call runs, with the session page
				// count as the operation type.
				if(customerInfo.getParentHWType().equalsIgnoreCase(customerInfo.getBoxType())){
					submitAddOnInstallation(customerInfo.getSelectedLangZoneId(),customerInfo.getSchemeCode(),
							isHDSub,0,0,excludeListhdregionalstr,customerInfo.getParentVCTokenNo(),geoLocation.getStateNameRowId());
				} else {
					submitPaidAlacarte(customerInfo.getSchemeCode(), customerInfo.getSelectedLangZoneId(), geoLocation.getStateNameRowId(),
							AppSession.getInstance().pageCount, hdRegionalExcludeList, customerInfo.getParentVCTokenNo());
				}
			}else {
					// All other cases use the offer-based call, which also needs customerScheme
					// for its TOC value.
					submitPaidAlacarteV2(customerInfo.getSchemeCode(),customerInfo.getSelectedLangZoneId(),geoLocation.getStateNameRowId(),
							AppSession.getInstance().pageCount,hdRegionalExcludeList,isHDSub,virtualPackId, virtualPackAddOnFlag, customerInfo.getOfferPackageID(),customerInfo.getOfferCode(),customerScheme.getTOC());
			}
			}catch (Exception ignored) {
			}
		} else {
			activity.showAlert(getResources().getString(R.string.net_prob_msg));
		}


		// Shows the tax message only for a flag of 1, and clears the label in every other case.
		if(taxDisplayFlag==1) {
			taxLayout.setVisibility(View.VISIBLE);
			taxLabel.setText(""+taxMessage);
		}else{
			taxLayout.setVisibility(View.GONE);
			taxLabel.setText("");
		}
		// Runs alongside the list load. Both calls use the same progressBox, so whichever finishes
		// first hides it.
		loadSubscriptionAmount(subscriberSchemeId);
	}

	/**
	 * Runs PackageSwapService.fetchPackageSwaps off the main thread with the alacarte list passed
	 * as the only parameter. Errors are stored and shown in onPostExecute. A non-empty result
	 * shows the first swap's validate message as a Yes/No confirmation; a null or empty result
	 * continues directly.
	 */
	class PackageSwapTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {
		private boolean hasError=false;
		private String errorMessage;
		@Override
		protected ArrayList<PackageSwap> doInBackground(String... params) {
			PackageSwapService service = new PackageSwapService();
			try {
				int smsId = 0, subscriberSchemeId = AddOnSelectionFragment2.this.subscriberSchemeId, langZoneId = AddOnSelectionFragment2.this.langZoneId,
						offerId = 0;
				String alacarteList = params[0];
				String addMore = "";
				String processType = "I";
				return service.fetchPackageSwaps(smsId, subscriberSchemeId, langZoneId, alacarteList, addMore, processType, offerId);
			} catch (CustomException e) {
				hasError = true;
				errorMessage=e.getMessage();
			}catch (Exception e) {
				hasError=true;
				errorMessage=e.getMessage();
			}return null;
		}

		@Override
		protected void onPostExecute(ArrayList<PackageSwap> packageSwaps) {
			// The progress box is hidden before any outcome is shown.
			progressBox.setVisibility(View.GONE);
			if(hasError){
				activity.showAlert(errorMessage);
			}else {
				if (packageSwaps != null && packageSwaps.size() > 0) {
					AlertDialog.Builder alert = new AlertDialog.Builder(activity);
					// Only the first swap's message is shown. The dialog cannot be cancelled from
					// outside, so the user must answer Yes or No.
					alert.setMessage(packageSwaps.get(0).getValidateMessage()).setCancelable(false)
							.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();

									if(directSubmit) {
										goToNextScreen();
									}else{
										if (activity.checkInternet()) {
											new InstallationSubmitTask().execute(new String[] { alacarteIds, ""+selectedTotalPrice });
										} else {
											activity.showAlert(getString(R.string.no_internet));
										}
									}
								}
							}).setNegativeButton("No", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();

								}
							});

					AlertDialog alertDialog = alert.create();
					// Unlike the other dialogs, this show call is not wrapped in a try block.
					alertDialog.show();

				} else {
					if(directSubmit) {
						goToNextScreen();
					}else{
						if (activity.checkInternet()) {
							new InstallationSubmitTask().execute(new String[] { alacarteIds, ""+selectedTotalPrice });
						} else {
							activity.showAlert(getString(R.string.no_internet));
						}
					}
				}
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Looks the progress box up again from rootView before showing it.
			progressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
			progressBox.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every argument is sent as a string. On a reply with at least one offer package, the list is
	 * built by showOfferPackages; on an empty reply, a no-packs alert appears. A transport error
	 * only hides the progress box, with no message.
	 */
	public void submitPaidAlacarteV2(int schemeId, int langZoneId, int stateId, int operationTypeRowId, String regionalExcludeList, int isHDSub, int virtualPackId, int virtualPackAddOnFlag, String offerPackageId, String offerCode, int toc){
		progressBox.setVisibility(View.VISIBLE);
		PaidAlacartePackRequestV2 paidAlacartePackRequest = new PaidAlacartePackRequestV2();
		paidAlacartePackRequest.setSchemeID(schemeId + "");
		paidAlacartePackRequest.setZoneID(langZoneId + "");
		paidAlacartePackRequest.setStateID(stateId + "");
		paidAlacartePackRequest.setOperationtyperid(operationTypeRowId + "");
		// The regional exclude list goes in ExclusivePackageID2; the caller passes the
		// hdRegionalExcludeList field.
		paidAlacartePackRequest.setExclusivePackageID2(regionalExcludeList + "");
		paidAlacartePackRequest.setIsHD(isHDSub + "");
		paidAlacartePackRequest.setVirtualPackId(virtualPackId + "");
		paidAlacartePackRequest.setVirtualPackAddOnMandatory(virtualPackAddOnFlag + "");
		paidAlacartePackRequest.setOfferPackageId(offerPackageId + "");
		paidAlacartePackRequest.setOfferCode(offerCode + "");
		paidAlacartePackRequest.setToc(toc + "");
		Gson jsonMapper = new Gson();
		String input = jsonMapper.toJson(paidAlacartePackRequest);
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(new AY().desENC(input));
		ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class)
				.getAlaCarteListForInstallation(requestt)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {

					@Override
					public void onComplete() {
						if (AddOnSelectionFragment2.this.activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable e) {
						// Failures stay silent; the user sees an empty list once the progress box
						// is hidden.
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNext(String data) {
						try {
							if (activity != null) {
								progressBox.setVisibility(View.GONE);
								String decryptedString = new String(new AY().desDC(data));
								GetAlacarteMatrixResponse alacarteMatrixResponse = jsonMapper.fromJson(decryptedString, GetAlacarteMatrixResponse.class);
								if (alacarteMatrixResponse != null && alacarteMatrixResponse.getOfferPackageDetails() != null && alacarteMatrixResponse.getOfferPackageDetails().size() > 0) {
									showOfferPackages(alacarteMatrixResponse.getOfferPackageDetails());
								} else {
									activity.showAlert("No Add-On Pack(s) is available.");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});
	}

	/**
	 * Wraps the AddOnInstallation under the key "oBoAddOnInstallation" in a map before serialising
	 * it, and sends it through createApiClientWithSvc rather than the alternate client. The int
	 * exclude id goes in ExclusivePackageID1 and the string list in ExclusivePackageID2. The reply
	 * is handled exactly as in submitPaidAlacarteV2.
	 */
	private void submitAddOnInstallation(int langZoneId, int schemeId,
										 int isHDSub, int smsId, int regionalExcludeList1,String regionalExcludeList2, String parentDishVCno, int stateId) {
		progressBox.setVisibility(View.VISIBLE);
		AddOnInstallation iobjGetAddOnInstallation = new AddOnInstallation();
		iobjGetAddOnInstallation.setZoneID(langZoneId);
		iobjGetAddOnInstallation.setSchemeID(schemeId);
		iobjGetAddOnInstallation.setIsHDSub(isHDSub);
		iobjGetAddOnInstallation.setExclusivePackageID1(regionalExcludeList1);
		iobjGetAddOnInstallation.setExclusivePackageID2(regionalExcludeList2);
		iobjGetAddOnInstallation.setOldVcNo(parentDishVCno);
		iobjGetAddOnInstallation.setSmsid(smsId);
		iobjGetAddOnInstallation.setStateId(stateId);
		Map<String, Object> requestParameters = new HashMap<String, Object>();
		requestParameters.put("oBoAddOnInstallation", iobjGetAddOnInstallation);
		Gson jsonMapper = new Gson();
		String input = jsonMapper.toJson(requestParameters);
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(new AY().desENC(input));
		ApiClientFactory.createApiClientWithSvc(activity).create(TradeAppService.class)
				.getAlaCarteListForInstallationWithRenewalMatrix(requestt)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {

					@Override
					public void onComplete() {
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable e) {
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNext(String data) {
						try {
							if (activity != null) {
								progressBox.setVisibility(View.GONE);
								String decryptedString = new String(new AY().desDC(data));
								GetAlacarteMatrixResponse alacarteMatrixResponse = jsonMapper.fromJson(decryptedString, GetAlacarteMatrixResponse.class);
								if (alacarteMatrixResponse != null && alacarteMatrixResponse.getOfferPackageDetails() != null && alacarteMatrixResponse.getOfferPackageDetails().size() > 0) {
									showOfferPackages(alacarteMatrixResponse.getOfferPackageDetails());
								} else {
									activity.showAlert("No Add-On Pack(s) is available.");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});
	}

	/**
	 * Requests the pack list by VC number, which the caller takes from the parent's VC token.
	 * Building, sending and reply handling match the other two list loaders.
	 */
	public void submitPaidAlacarte(int schemeId, int langZoneId, int stateId,
								   int operationTypeRowId, String regionalExcludeList, String vcNo) {
		progressBox.setVisibility(View.VISIBLE);
		PaidAlacartePackRequest paidAlacartePackRequest = new PaidAlacartePackRequest();
		paidAlacartePackRequest.setSchemeID(schemeId + "");
		paidAlacartePackRequest.setZoneID(langZoneId + "");
		paidAlacartePackRequest.setStateID(stateId + "");
		paidAlacartePackRequest.setOperationtyperid(operationTypeRowId + "");
		paidAlacartePackRequest.setExclusivePackageID2(regionalExcludeList + "");
		paidAlacartePackRequest.setvCNo(vcNo + "");
		Gson jsonMapper = new Gson();
		String input = jsonMapper.toJson(paidAlacartePackRequest);
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(new AY().desENC(input));
		ApiClientFactory.createApiClientWithSvc(activity).create(TradeAppService.class)
				.getAlaCarteListForInstallationWithVcNo(requestt)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {

					@Override
					public void onComplete() {
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable e) {
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNext(String data) {
						try {
							if (activity != null) {
								progressBox.setVisibility(View.GONE);
								String decryptedString = new String(new AY().desDC(data));
								GetAlacarteMatrixResponse alacarteMatrixResponse = jsonMapper.fromJson(decryptedString, GetAlacarteMatrixResponse.class);
								if (alacarteMatrixResponse != null && alacarteMatrixResponse.getOfferPackageDetails() != null && alacarteMatrixResponse.getOfferPackageDetails().size() > 0) {
									showOfferPackages(alacarteMatrixResponse.getOfferPackageDetails());
								} else {
									activity.showAlert("No Add-On Pack(s) is available.");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});
	}
	/**
	 * params[0] holds the alacarte ids and params[1] the total price; the price is parsed as an
	 * int and passed as the quantity argument. The dealer code comes from preferences and is 0
	 * when missing. The call returns the server's response string, or null after any exception.
	 */
	class InstallationSubmitTask extends AsyncTask<String, Void, String> {

		private boolean hasError=false;
		private String errorMessage;
		@Override
		protected String doInBackground(String... params) {
			try {
				String alacarteSelected = params[0];
				int quantity = Integer.parseInt(params[1]);

				String dealerCodeStr = preferences.getDecryptedString(PrefKeys.getDealerCodeKey());
				int dealerCode = 0;
				// A non-numeric dealer code throws into the catch, so the task reports an error
				// instead of submitting.
				if (dealerCodeStr != null) {
					dealerCode = Integer.parseInt(dealerCodeStr);
				}
				String userKey = preferences.getDecryptedString(PrefKeys.getUserKey() != null ? PrefKeys.getUserKey() : "");

				DishApiClient api = new DishApiClient(getActivity(), userKey);
				return api.submitInstallation(activity, customerInfo.getConnectionType(), customerInfo.getVoucherFlag()
						, customerInfo.getVoucherNo(), customerInfo.getVoucherPin(), customerInfo.getVcNo(),
						customerInfo.getStbNo(), customerInfo.getBoxType(), customerInfo.getParentType(), customerInfo.getParentVCTokenNo(), customerInfo.getSpokenWith(),
						customerInfo.getCustomerName(), customerInfo.getMobileNo(), customerInfo.getAltMNo(), customerInfo.getTelOff(), "" + geoLocation.getCityNameRowId(),
						customerInfo.getPinCode(), customerInfo.getAddress1(), customerInfo.getAddress2(), customerInfo.getOfferPackageID(), customerInfo.getParentOfferPackageID(), "" + customerInfo.getAddMore(), customerInfo.getIsODU(),
						customerInfo.getRemarks(), customerInfo.getPromoterID(), customerInfo.getEwcAmount(), customerInfo.getReqAmount(), customerInfo.getKittyAmount(), alacarteSelected, customerInfo.getIsEMIChecked(), quantity,
						customerInfo.getLocalityRowId(), customerInfo.getSelectedNonStopPkgSchemaId(), customerInfo.getNonStopOfferPrice(), customerInfo.getSelectedLangZoneId(), customerInfo.getSelectedAdvPackId(), customerInfo.getSelectedAdvAddOnPackId(), customerInfo.getOfferCategory(),
						"", customerInfo.getNonStopKittyPrice(), customerInfo.getPayTermId(), customerInfo.getPayTermName(), "", customerInfo.getLandmark(),
						dealerCode, "", "", customerInfo.getSelectedOfferID(),
						customerInfo.getSchemeCode(), customerInfo.getSchemeDesc(), 0, customerInfo.getOnBehalfType(), customerInfo.getOnBehalfId(),
						customerInfo.isWhatsAppConsent(), customerInfo.getLanguageName(), "", "", 0, null, arguments);
			} catch (CustomException e) {
				hasError = true;
				errorMessage=e.getMessage();
		}catch (Exception e) {
			hasError=true;
			errorMessage=e.getMessage();
		}
		return null;

	}

		@Override
		protected void onPostExecute(String response) {

			// The outcomes are: a stored error shows its message; a response with an error marker
			// opens the payment dialog; any other response opens the share dialog; and a null
			// response without an error asks the user to retry.
			if(hasError){
				activity.showAlert(errorMessage);
			}
			else if (response != null) {

				if (response.contains("CustomErrMsg") ||response.contains("CustomErrCode") ) { // failure from api response
					activity.showPaymentDialog(response,"",0.0f);
				} else { 	// success
					String dealerId=preferences.getDecryptedString(PrefKeys.getDealerIdKey())!=null?preferences.getDecryptedString(PrefKeys.getDealerIdKey()):"";
					// An empty or missing dealer id shows as 0 on the thank-you text.
					int dealerIdNumber = !dealerId.isEmpty() ? Integer.parseInt(dealerId) : 0;
					String result =  response + System.getProperty("line.separator")
							+ "Dealer Id: " + dealerIdNumber;
					ShareDialogHelper.instance.showShareDialog(activity, "Thank you", result, "Installation");
				}
			} else {


				activity.showAlert("Installation request has not saved. Please try again.");
			}
			// The progress box is hidden after every outcome.
			progressBox.setVisibility(View.GONE);
		}

		@Override
		protected void onPreExecute() {
			progressBox.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns the same list object, so changes made by callers change the fragment's selection.
	 */
	public ArrayList<OfferPackageDetail>   getSelectedPackages(){
		return selectedPackages;
	}

	/**
	 * Collects the ids of the checked selected packages as a comma separated
	 * string and marks those packages as "AP" add-ons.
	 *
	 * @return the comma separated ids and the number of checked packages;
	 *         both empty when nothing is selected
	 */
	public String[] collectSelectedPackageIds() {

		String ids = "";
		String[] packageIds = { "", "" };
		int count = 0;

		// An empty or null selection returns {"", ""}.
		if (selectedPackages != null && selectedPackages.size() > 0) {
			for (int index = 0; index < selectedPackages.size(); index++) {
				// Only checked items count. For example, ids 12 (checked), 15 (unchecked) and 20
				// (checked) give "12,20," and "2".
				if (selectedPackages.get(index).isChecked()) {
					ids = ids + selectedPackages.get(index).getOfferPackageDetailId() + ",";
					OfferPackageDetail apackBroadcaster = new OfferPackageDetail();
					// The new object is immediately replaced by the list item, so the "AP" type is
					// set on the selected package itself.
					apackBroadcaster = selectedPackages.get(index);
					apackBroadcaster.setAddOnType("AP");
					count = count + 1;

				}

			}
			packageIds[0] = ids;
			packageIds[1] = count + "";
		}

		return packageIds;
	}

	/**
	 * Sends the scheme id with a fixed brand value and stores a non-blank result as
	 * subscriptionAmount. An error reply shows its message when there is one. A non-numeric
	 * result, or a null reply reaching the else branch, throws and is printed, leaving the amount
	 * unchanged.
	 */
	public void loadSubscriptionAmount(int subscriberSchemeId) {
		progressBox.setVisibility(View.VISIBLE);
		SubscriptionAmtRequest subscriptionAmtRequest = new SubscriptionAmtRequest();
		subscriptionAmtRequest.setScehmeID("" + subscriberSchemeId);
		subscriptionAmtRequest.setBrand("DISHTV");
		Gson jsonMapper = new Gson();
		String input = jsonMapper.toJson(subscriptionAmtRequest);
		EncodedRequestt requestt = new EncodedRequestt();
		requestt.setInputData(new AY().desENC(input));
		ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class)
				.getSubscriptionAmount(requestt)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<String>() {

					@Override
					public void onComplete() {
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onError(Throwable e) {
						if (activity != null) {
							progressBox.setVisibility(View.GONE);
						}

					}

					@Override
					public void onNext(String data) {
						try {
							if (activity != null) {
								progressBox.setVisibility(View.GONE);
								String decryptedString = new String(new AY().desDC(data));
								SubscriptionAmtResponse subscriptionAmtResponse = jsonMapper.fromJson(decryptedString, SubscriptionAmtResponse.class);
								if (subscriptionAmtResponse != null && subscriptionAmtResponse.getErrorCode() == 0 && subscriptionAmtResponse.getResult()!=null) {

									if(!subscriptionAmtResponse.getResult().trim().equalsIgnoreCase("")){
										// The result is parsed untrimmed even though the blank
										// check trims it.
										subscriptionAmount = Float.parseFloat(subscriptionAmtResponse.getResult());
									}

								} else {
									if(subscriptionAmtResponse.getErrorMsg()!=null){
										activity.showAlert(subscriptionAmtResponse.getErrorMsg());
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});
	}

	/**
	 * On select, adds the package only when no entry shares its offer package detail id, so
	 * repeated callbacks do not double-count a pack. On deselect, removes it by equals. The
	 * continue button is shown after any change, including removing the last pack.
	 */
	@Override
	public void onSelectionChanged(OfferPackageDetail packageSelection, boolean selected) {
		if (selected) {
			if (selectedPackages.size() != 0) {
				boolean contains = false;
				for (OfferPackageDetail pkg : selectedPackages) {
					if (pkg.getOfferPackageDetailId() == packageSelection.getOfferPackageDetailId()) {
						contains = true;
						break;
					}
				}
				if (!contains) selectedPackages.add(packageSelection);
			} else {
				selectedPackages.add(packageSelection);
			}
		} else {
			selectedPackages.remove(packageSelection);

		}
		continueButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Resets the toolbar title, the button text and directSubmit to true each time the fragment
	 * becomes visible, so a returning user always takes the goToNextScreen path.
	 */
	@Override
	public void onResume() {
		super.onResume();
		activity.setToolbarContent("Select Broadcast Bouquet(s)");
		directSubmit = true;
		continueButton.setText(getResources().getString(R.string.add_on_channel_heading));
		packagesLoaded = false;
	}
}

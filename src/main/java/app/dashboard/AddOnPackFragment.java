/*
 * Fragment that shows the paid add-on packs a customer can take during installation and passes the
 * chosen ones on. setupScreen reads the installation data from the fragment arguments. Based on
 * scheme code, connection type and box type, it fetches the pack list from one of three endpoints
 * and shows it through PackageSelectionAdapter2. The adapter reports ticks back through
 * onSelectionChanged into selectedPacks. On Continue, those packs are summed and checked against
 * scheme-specific rules (pack count, price warning, kitty balance, swap validation). The flow then
 * either opens AddOnSelectionFragment2 with an enriched argument Bundle or submits the
 * installation in a background task, depending on directProceed.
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

import com.google.gson.Gson;

import app.adapter.PackageSelectionAdapter2;
import app.api.ApiClientFactory;
import app.api.DishApiClient;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.config2.AppSession;
import io.reactivex.Observer;
import app.session.PackageSwapService;
import app.util.DebugLog;
import util.PrefKeys;
import app.util.SessionManager;
import app.util.ShareDialogHelper;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.HdSamplerAddon.Data;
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
import java.util.HashMap;

/**
 * Acts as the adapter's SelectionListener, so the list rows write straight into selectedPacks.
 * onAttach must run before onCreateView, because every request and dialog uses the activity field.
 */
public class AddOnPackFragment extends  BaseFragment implements PackageSelectionAdapter2.SelectionListener 
{
	/**
	 * Empty public constructor, used by newInstance and needed by the platform to recreate the
	 * fragment.
	 */
	public AddOnPackFragment() {
	}

	private View rootView;
	private ListView packList;
	private PackageSelectionAdapter2 adapter;
	private NewAdsOnsScreenActivity activity;

	private LinearLayout progressBox;
	private TextView infoLabel;
	private Button nextButton;
	/**
	 * These four values are copied from the installation only for connection type 29 with an
	 * old-regime parent. Otherwise they stay 0; childChannelCount is handed to the adapter and
	 * raised by the selection size in proceedToNextScreen.
	 */
	public int childChannelCount = 0;
	public int parentChannelCount = 0;
	public int isParentOldRegime = 0;
	public int parentSchemeId = 0;
	/**
	 * Set in setupScreen when the installation carries a virtual pack id above 0.
	 * proceedToNextScreen then writes savedSchemeCode back into customerScheme before forwarding
	 * it.
	 */
	public int savedSchemeCode = 0, virtualPackId = 0;

	private TableRow advanceRequestRow;
	private RadioGroup advanceRequestGroup;

	/**
	 * Cleared on every Continue click together with selectedPackIds.
	 */
	String hdRegionalSelection = "";

	/**
	 * Filled by displayOfferPacks with mandatory packs first, then optional ones. It is appended
	 * to and never cleared, so a second successful load adds a second copy of the rows.
	 */
	ArrayList<OfferPackageDetail> displayedPacks = new ArrayList<OfferPackageDetail>();
	/**
	 * Kept by onSelectionChanged; additions are de-duplicated by offer package detail id, so one
	 * id appears at most once.
	 */
	ArrayList<OfferPackageDetail> selectedPacks = new ArrayList<OfferPackageDetail>();

	private Bundle bundleArgs;
	private int langZoneId;
	private String offerName;
	private SessionManager preferences;
	private boolean packListLoaded = false;

	/**
	 * Chooses the end of every accepted Continue: true opens the next fragment, false runs
	 * InstallationSubmitTask. onResume sets it back to true each time the fragment is shown.
	 */
	private boolean directProceed = true;

	private int subscriberSchemeId = 0;
	private String selectionNote = "";
	private String lastError = "";
	private String apSelection = "";
	private String lastInstallText = "";

	private GeoLocation geoLocation = null;
	private GDInstallation installation = null;
	private String cachedKey = "";
	private int entertainmentPackCount = 0;
	/**
	 * Count of checked packs parsed from collectCheckedPackIds; entertainmentPackCount is given
	 * the same value, and it drives the scheme 531 rule.
	 */
	private int selectedPackCount = 0;
	private String selectedPackIds = "";
	/**
	 * Together with subscriberSchemeId 531, picks between the three-pack alert (0) and the
	 * background swap check (1).
	 */
	private int swapCheckFlag = 0;
	/**
	 * Filled from the subscription amount response; stays 0 when the result is blank or cannot be
	 * parsed.
	 */
	private float subscriptionAmount = 0;
	/**
	 * Whole-rupee sum of selected pack prices, truncated by an int cast: prices 49.5 and 30 give
	 * 79.5, stored as 79.
	 */
	private int totalPrice = 0;
	private String taxMessage = "";
	/**
	 * Sent to the pack-list services as the exclusive package ids and forwarded to the next screen
	 * under excludeListhdregionalstr.
	 */
	private String excludeHdRegionalList = "";
	private LinearLayout taxLayout;
	private TextView taxLabel;
	private int taxDisplayFlag = 0;
	/**
	 * Rebuilt on every Continue; holds only the HD regional add-on entry when the installation has
	 * one.
	 */
	private ArrayList<InstSelectedAlacartePackDetails> selectedAlacartePacks = null;
	private IsBindFreeMAP bindFreeMap = null;
	private InstPackageDetails customerScheme = null;
	Data hdSamplerData;
	private String selectedPackRaw = "";
	/**
	 * Collects the subscriptions of the four Rx requests so onDestroy can drop them all with one
	 * clear call.
	 */
	private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
	
			/**
			 * Add-on name, id, added flag and price, read from the arguments in setupScreen.
			 */
			String addOnName="";	int addOnId=0, addOnAdded =0;	double addOnPrice =0;  
			
			
 			
	/**
	 * Asks for confirmation when the selected Add-On packs total less than Rs.50.
	 */
	private void showPriceWarningDialog() {
		// Yes continues exactly as an accepted Continue would; No only closes the dialog and
		// leaves the selection on screen.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("Add-On Pack(s) should be Rs.50 ").setCancelable(false).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		}).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				if (directProceed)
					proceedToNextScreen();
				else {
					if (activity.checkInternet()) {
						// The task receives the "AP:"-prefixed id list and totalPrice as a string,
						// which doInBackground parses back with Integer.parseInt.
						new InstallationSubmitTask().execute(selectedPackIds, "" + totalPrice);
					} else {
						activity.showAlert(getString(R.string.no_internet));
					}
				}
			}
		});
		AlertDialog alert = builder.create();
		// show is wrapped so a failure to display the dialog is only printed instead of ending the
		// click handler.
		try {
			alert.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Each call returns a new instance; arguments must be set on it before it is attached, because
	 * setupScreen and proceedToNextScreen rely on getArguments.
	 */
	public static synchronized AddOnPackFragment newInstance() {
		    return new AddOnPackFragment();
		}

 
	/**
	 * Load all Alacarte/Add-On List for Installation
	 */
	private void loadAddOnMatrixForInstall(int zoneId, int subScriberSchemeID, int isHd, int smsId, int exclusivePackageId1, String exclusivePackageId2, String oldVcno, int stateNameRowId) {
		// The progress box stays visible until onNext, onError or onComplete hides it.
		progressBox.setVisibility(View.VISIBLE);
		AddOnInstallation obj = new AddOnInstallation();
		obj.setZoneID(zoneId);
		obj.setSchemeID(subScriberSchemeID);
		obj.setIsHDSub(isHd);
		obj.setExclusivePackageID1(exclusivePackageId1);
		obj.setExclusivePackageID2(exclusivePackageId2);
		obj.setOldVcNo(oldVcno);
		obj.setSmsid(smsId);
		obj.setStateId(stateNameRowId);

		// The request body is a JSON object with one key, oBoAddOnInstallation, holding the whole
		// AddOnInstallation.
		HashMap<String, AddOnInstallation> objDto = new HashMap<String, AddOnInstallation>();
		objDto.put("oBoAddOnInstallation", obj);
		final Gson mapper = new Gson();
		String jsonSaveObject = mapper.toJson(objDto);
		EncodedRequestt objEncodedRequest = new EncodedRequestt();
		AY objTripleDes = new AY();
		// The JSON text is passed through desENC and the result becomes the input data of the
		// EncodedRequestt.
		jsonSaveObject = objTripleDes.desENC(jsonSaveObject);
		objEncodedRequest.setInputData(jsonSaveObject);
		// The network call runs on the io scheduler and every callback runs on the main thread, so
		// the callbacks may touch views directly; onSubscribe registers the call in disposables.
		ApiClientFactory.createApiClientWithSvc(activity).create(TradeAppService.class).getAddOnInstallationMatrix(objEncodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

			@Override
			public void onError(Throwable e) {

				// A failed request hides the progress box and shows the generic network problem
				// message; the list stays empty.
				if (activity != null) {
					progressBox.setVisibility(View.GONE);
					activity.showAlert(activity.getString(R.string.net_prob_msg));
				}

			}

			@Override
			public void onComplete() {
				if (activity != null)
					progressBox.setVisibility(View.GONE);

			}

			@Override
			public void onNext(String vcRes) {
				try {

					if (activity != null) {
						progressBox.setVisibility(View.GONE);

						AY objTripleDes = new AY();
						// The reply string is passed through desDC before Gson maps it to
						// GetAlacarteMatrixResponse.
						vcRes = new String(objTripleDes.desDC(vcRes));
						GetAlacarteMatrixResponse objRet = mapper.fromJson(vcRes, GetAlacarteMatrixResponse.class);

						// Only a non-empty pack list reaches displayOfferPacks; a null response,
						// null list or empty list all show the same "not available" alert.
						if (objRet != null && objRet.getOfferPackageDetails() != null && objRet.getOfferPackageDetails().size() > 0) {
							displayOfferPacks(objRet.getOfferPackageDetails());
						} else
							activity.showAlert("No Add-On Pack(s) is available.");
						}
				} catch (Exception ex) {
					// Any failure in decoding or parsing is only printed, and the progress box has
					// already been hidden at that point.
					ex.printStackTrace();
				}
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
				disposables.add(d);
			}
		});
	}

	private void setupScreen() {
		// All argument reads share one try with an empty catch. For example, if getConnectionType
		// is not numeric, parseInt throws on the first check and every later field keeps its
		// default, such as subscriberSchemeId 0.
		bundleArgs = getArguments();
		if (bundleArgs != null) {
			try {
				geoLocation = (GeoLocation)bundleArgs.getSerializable("GEOLOCATION");
				installation = (GDInstallation)bundleArgs.getSerializable("CUSTOMER_INFO");
				// Parent channel data is copied only when connection type is 29 and the parent is
				// marked old regime (value 1).
				if (installation!= null && Integer.parseInt(installation.getConnectionType()) == 29) {
					if(installation.getIsParentOldReguime() ==1) {
						childChannelCount = installation.getChildChannelCount();
						parentChannelCount = installation.getParentChannelCount();
						isParentOldRegime = installation.getIsParentOldReguime();
						parentSchemeId = installation.getParentSchemeID();
					}
				}
				customerScheme = (InstPackageDetails)bundleArgs.getSerializable("CUSTOMER_SCHEME");
				taxDisplayFlag = bundleArgs.getInt("isTAXDisplayFlag", 0);
				taxMessage = bundleArgs.getString("taxMessage", "");
 				subscriberSchemeId = bundleArgs.getInt("subscriberSchemeID", 0);
				langZoneId = bundleArgs.getInt("langZoneID", 0);
				offerName = bundleArgs.getString("offerName", "");
				bindFreeMap = (IsBindFreeMAP)bundleArgs.getSerializable("IsBindFreeMAP");
				addOnName= bundleArgs.getString("addonname","");
				addOnId = bundleArgs.getInt("addonid", 0);
				addOnAdded = bundleArgs.getInt("isaddonadd",0);
				addOnPrice= bundleArgs.getDouble("addonprice", 0);

				// Passed unchanged to submitInstallation as its hdSamplerData argument.
				hdSamplerData = (Data) bundleArgs.getSerializable("hdsampler");

			} catch (Exception ex) {
			}
		}

		// Continue builds the selection strings, applies the scheme rules in order and then
		// proceeds. Most failures inside are only printed, leaving the user on this screen.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {


				// Reset first so a click with nothing checked cannot reuse ids from an earlier
				// click.
				selectedPackIds = "";
				hdRegionalSelection = "";

				String[] addOnPacks = null;
				try{
					// looks for the "PP" section; the position found is not used
					if (installation.getAllowPackSelectionList() != null && installation.getAllowPackSelectionList().size() > 0) {
						for (int i = 0; i < installation.getAllowPackSelectionList().size(); i++) {
							if (((AllowPackSelection) installation.getAllowPackSelectionList().get(i)).getSectionName().equalsIgnoreCase("PP")) {
								break;
							}
						}
					}

					// Returns {ids, count}. Two checked packs 101 and 205 give {"101,205,", "2"};
					// nothing selected gives {"", ""}.
					addOnPacks = collectCheckedPackIds();

					if (addOnPacks!= null && addOnPacks.length > 0) {
						selectedPackIds = addOnPacks[0];
						selectedPackRaw = selectedPackIds;
                        // Drops the trailing comma before adding the prefix. "101,205," becomes
                        // "AP:101,205", while selectedPackRaw keeps "101,205," for the swap
                        // checks. With nothing selected the result is just "AP:".
                        if(selectedPackIds.endsWith(",")) {
                        	selectedPackIds  = selectedPackIds.substring(0, selectedPackIds.length() - 1);
						}
                        selectedPackIds = "AP:" + selectedPackIds;
 					}
					getSelectedPacks();
 				} catch (Exception ex) {
					ex.printStackTrace();
				}


				// An empty count string makes parseInt throw, and the empty catch leaves
				// selectedPackCount at 0. If addOnPacks is null, indexing it throws before
				// apSelection is set.
				selectedPackCount = 0;
				try {
					apSelection = "AP:" + addOnPacks[0];
					selectedPackCount = Integer.parseInt(addOnPacks[1]);
					entertainmentPackCount = selectedPackCount;
				}
				catch(Exception ex){};


				try {
					// The HD regional add-on from the installation is the only entry added here,
					// typed "HD" with its id and price.
					selectedAlacartePacks = new ArrayList<InstSelectedAlacartePackDetails>();

					if (installation.getHdRegionalAddOnID() > 0) {
						InstSelectedAlacartePackDetails objInstSelectedAlacartePackDetails = new InstSelectedAlacartePackDetails();
						objInstSelectedAlacartePackDetails.setOfferPackageName("");
						objInstSelectedAlacartePackDetails.setSwPackageCodeZT(installation.getHdRegionalAddOnID());
						objInstSelectedAlacartePackDetails.setPrice(installation.getSelectedHdReginoalAddonPrice());
						objInstSelectedAlacartePackDetails.setPackageType("");
						objInstSelectedAlacartePackDetails.setAlaCarteType("");
						objInstSelectedAlacartePackDetails.setAddOnType("HD");
						selectedAlacartePacks.add(objInstSelectedAlacartePackDetails);
					}
					// Under scheme 531 with swapCheckFlag 0, choosing one or two packs stops here
					// with an alert. Zero packs or three or more pass on to the price checks.
					if (subscriberSchemeId == 531 && selectedPackCount > 0 && entertainmentPackCount < 3 && swapCheckFlag == 0) {
						activity.showAlert("Please go back and select at least three Entertainment Add-On Pack(s).");
					} else {
						totalPrice = 0;
						double packTotal = 0;
						if (selectedPacks != null) {
							for (int i = 0; i < selectedPacks.size(); i++) {
								packTotal = packTotal + selectedPacks.get(i).getPrice();
							}
						}
						// The fractional part is lost here, while packTotal keeps it for the
						// comparisons below.
						totalPrice = (int) packTotal;
						// Amount due before packs. IDU flag "1" subtracts the discount and adds
						// the install-by-customer amount when available; "2" adds the discount.
						// For example, 1500 − 200 + 100 = 1400. It is used only in the kitty
						// check.
						float totalAmount =installation.getReqAmount();
						if (installation.isIDUOfferSelected().equalsIgnoreCase("1")) {
							totalAmount = totalAmount - installation.getIDUOfferDiscount();

							if (installation.isISInstlByCustAvlbl()) {
								totalAmount = totalAmount + installation.getISInstlByCustAmount();
							}
						} else if (installation.isIDUOfferSelected().equalsIgnoreCase("2")) {
							totalAmount = totalAmount + installation.getIDUOfferDiscount();
						}
						// The branches are tried in order and the first match wins, so a scheme
						// gets at most one of: swap task, price warning, kitty alert, swap service
						// call or direct proceed.
						if (subscriberSchemeId == 531 && swapCheckFlag == 1) {
							if (activity.checkInternet()) {
								new PackSwapCheckTask().execute(selectedPackRaw);

							} else {
								activity.showAlert(getString(R.string.no_internet));
							}
						}
						else if (subscriberSchemeId == 530 && packTotal < 50) {
							showPriceWarningDialog();
						}
						else if ((subscriberSchemeId == 670 ||
								subscriberSchemeId == 715 ||
								subscriberSchemeId == 716 ||
								subscriberSchemeId == 721) &&
								installation.getExcludeKittyValidate() == 0 &&
								installation.getKittyAmount() < (packTotal + totalAmount + installation.getSelectedHdReginoalAddonPrice())) {
							activity.showAlert("Not Sufficient Kitty Amount!!. Kitty Amount to be Submitted is Rs." +
									(totalAmount + totalPrice+installation.getSelectedHdReginoalAddonPrice()) + " and current Kitty balance is Rs." + installation.getKittyAmount());
						}
						else if (subscriberSchemeId == 586 || subscriberSchemeId == 587 || subscriberSchemeId == 588 ||
								subscriberSchemeId == 589 || subscriberSchemeId == 590 || subscriberSchemeId == 601) {

							if (activity.checkInternet()) {
								checkPackageSwap(0, subscriberSchemeId, langZoneId, selectedPackRaw, "", "I",
										geoLocation.getStateNameRowId(), 0, 0);
							} else {
								activity.showAlert(getString(R.string.no_internet));
							}
						} else {
							// Every other scheme proceeds with no further check.
							if (directProceed)
								proceedToNextScreen();
							else {
								if (activity.checkInternet()) {
									new InstallationSubmitTask().execute(selectedPackIds, "" + totalPrice);
								} else {
									activity.showAlert(getString(R.string.no_internet));
								}
							}
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		// Cancel returns through the activity's back handling without keeping any selection.
		Button cancel = (Button)rootView.findViewById(R.id.btnCancel);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				activity.onBackPressed();
			}
		});
		if(activity.checkInternet()) {
			if (activity.checkInternet()) {
				try {
					ArrayList<String> hdIds = new ArrayList<>();
					int flag;
					String excludedList = excludeHdRegionalList;
					// The HD flag sent to the services is 1 when the box type is HD or equals
					// either AppConstants value, and 0 otherwise.
					if (installation.getBoxType().equalsIgnoreCase("HD") || (installation.getBoxType().equalsIgnoreCase(AppConstants.platformName) || (installation.getBoxType().equalsIgnoreCase(AppConstants.deviceType)))) {
						flag = 1;
					} else {
						flag = 0;
					}
					int schcode = customerScheme.getSchemeCode();
					int virtualPackOldId = 0, virtualPackPairFlag = 0;
					// A virtual pack id above 0 is sent to the V2 request with pair flag 1. The
					// scheme code is also saved so proceedToNextScreen can restore it.
					if (installation.getVirtualPackId() > 0) {
						 savedSchemeCode = schcode;
						 virtualPackOldId = installation.getVirtualPackId();
						 virtualPackId = virtualPackOldId;
						 virtualPackPairFlag = 1;

					}

					// For these scheme codes, a connection type of 29 with parent type "V" uses a
					// parent-based list: the installation matrix when the parent hardware matches
					// the box type, or the VC-based list otherwise. All other cases use the V2
					// paid list.
					if ((schcode == 531
							|| schcode == 555
							|| schcode == 507
							|| schcode == 586
							|| schcode == 587
							|| schcode == 588
							|| schcode == 589
							|| schcode == 590
							|| schcode == 597
							|| schcode == 598
							|| schcode == 599
							|| schcode == 600
							|| schcode == 601
							|| schcode == 602
							|| schcode == 603
							|| schcode == 604
							|| schcode == 605) && Integer.parseInt(installation.getConnectionType()) == 29 && installation.getParentType().equalsIgnoreCase("V")) {

						if (installation.getParentHWType().equalsIgnoreCase(installation.getBoxType())) {
							// smsId and the first exclusive id are sent as 0; excludedList travels
							// as the second exclusive id along with the parent VC token.
							loadAddOnMatrixForInstall(installation.getSelectedLangZoneId(), installation.getSchemeCode(), flag, 0, 0, excludedList, installation.getParentVCTokenNo(), geoLocation.getStateNameRowId());
						} else {
							loadPaidAlacarteMatrixByVc(installation.getSchemeCode(), installation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), AppSession.getInstance().pageCount, excludeHdRegionalList, installation.getParentVCTokenNo());
						}
					} else {
						loadPaidAlacarteMatrix(installation.getSchemeCode(), installation.getSelectedLangZoneId(), geoLocation.getStateNameRowId(), AppSession.getInstance().pageCount, excludeHdRegionalList, flag, virtualPackOldId, virtualPackPairFlag, installation.getOfferPackageID(), installation.getOfferCode(), customerScheme.getTOC());

					}
				} catch (Exception ex) {
					activity.showAlert("No Add-On Pack(s) is available.");
				}
			}
		}
		else {
		activity.showAlert(getResources().getString(R.string.net_prob_msg));
	}


		// Tax notice shows only for flag 1; any other value hides the row and clears its text.
		if(taxDisplayFlag == 1){
			taxLayout.setVisibility(View.VISIBLE);
			taxLabel.setText("" + taxMessage);
		} else {
			taxLayout.setVisibility(View.GONE);
			taxLabel.setText("");
		}
		// Started after the connectivity branch with no connectivity check of its own, so it runs
		// on every first view creation.
		loadSubscriptionAmount(subscriberSchemeId);
	}

	/**
	 * Show alacarte/Add-on packages on screen
	 * 
	 * @param offerDetails
	 */
	private void displayOfferPacks(ArrayList<OfferPackageDetail> offerDetails) {

		// Packs are split into mandatory (flag 1) and optional lists so mandatory ones appear at
		// the top of displayedPacks.
		ArrayList<OfferPackageDetail> mandList = new ArrayList<OfferPackageDetail>();
		ArrayList<OfferPackageDetail> optList = new ArrayList<OfferPackageDetail>();

		ArrayList<OfferPackageDetail> tempList = new ArrayList<OfferPackageDetail>();
		for (int i = 0; i < offerDetails.size(); i++) {
			// Packs with a null category, or a category equal to "bouqet hd" or "bouqet sd"
			// ignoring case, are left out of the screen.
			if (offerDetails.get(i).getPackageCategory() != null && ("" + offerDetails.get(i).getPackageCategory()).toLowerCase().equalsIgnoreCase("bouqet hd") == false && ("" + offerDetails.get(i).getPackageCategory()).toLowerCase().equalsIgnoreCase("bouqet sd") == false)
				tempList.add(offerDetails.get(i));
		}

		if (tempList != null && tempList.size() > 0) {
			for (OfferPackageDetail ch : tempList) {
				if (ch.getIsMandatoryFlag() == 1) {
					mandList.add(ch);
				} else {
					optList.add(ch);
				}
			}
		}
		if (mandList.size() > 0) {
			displayedPacks.addAll(mandList);
		}
		if (optList.size() > 0) {
			displayedPacks.addAll(optList);
		}
		// A new adapter is created over the shared displayedPacks list and reports ticks back to
		// this fragment.
		adapter = new PackageSelectionAdapter2(activity, displayedPacks, getContext(), installation, childChannelCount);
		adapter.setSelectionListener(AddOnPackFragment.this);

		packList.setAdapter(adapter);

	}

	/**
	 * Validate package Swap with other fav channels/packages
	 * 
	 * @param excludedAll
	 * @param includeAdds
	 * @param processType
	 */
	private void checkPackageSwap(int smsId, int scheme, int areaRowId, String excludedAll, String includeAdds, String processType, int stateId, int offerId, int offerPackageID) {
		// Every argument is sent as text through string concatenation, so a null includeAdds or
		// excludedAll would be sent as "null".
		progressBox.setVisibility(View.VISIBLE);
		SchemeSwapRequest objSchemeSwapRequest = new SchemeSwapRequest();

		objSchemeSwapRequest.setSMSID("" + smsId);
		objSchemeSwapRequest.setSchemeID("" + scheme);
		objSchemeSwapRequest.setZoneID("" + areaRowId);
		objSchemeSwapRequest.setAlacarteList("" + excludedAll);
		objSchemeSwapRequest.setAddtionalRegionalID("" + includeAdds);
		objSchemeSwapRequest.setProcessType("" + processType);
		objSchemeSwapRequest.setStateId("" + stateId);

		objSchemeSwapRequest.setOfferID("" + offerId);
		objSchemeSwapRequest.setOfferPackageID("" + offerPackageID);
		final Gson mapper = new Gson();
		String jsonObject = mapper.toJson(objSchemeSwapRequest);
		EncodedRequestt objEncodedRequest = new EncodedRequestt();
		AY objTripleDes = new AY();
		jsonObject = objTripleDes.desENC(jsonObject);
		objEncodedRequest.setInputData(jsonObject);

		ApiClientFactory.createApiClientWithSvc(activity).create(TradeAppService.class).validateSchemeSwap(objEncodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

			@Override
			public void onError(Throwable e) {

				// A failed swap check only hides the progress box; no message is shown and the
				// user stays on this screen.
				if (activity != null)
					progressBox.setVisibility(View.GONE);

			}

			@Override
			public void onComplete() {
				if (activity != null)
					progressBox.setVisibility(View.GONE);

			}

			@Override
			public void onNext(String vcRes) {
				try {

					if (activity != null) {
						progressBox.setVisibility(View.GONE);

						AY objTripleDes = new AY();
						vcRes = new String(objTripleDes.desDC(vcRes));

						SchemeSwapResponse objRet = mapper.fromJson(vcRes, SchemeSwapResponse.class);

						// A reply with error code 0 and a non-empty validate message asks the user
						// first. A nonzero error code or an empty message proceeds at once.
						if (objRet != null && objRet.getErrorCode() == 0 && objRet.getPackageSwap() != null && (!objRet.getPackageSwap().getValidateMessage().equalsIgnoreCase(""))) {

							AlertDialog.Builder builder = new AlertDialog.Builder(activity);
							builder.setMessage(objRet.getPackageSwap().getValidateMessage()).setCancelable(true).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
									if (directProceed)
										proceedToNextScreen();
									else {

										if (activity.checkInternet()) {
											new InstallationSubmitTask().execute(selectedPackIds, "" + totalPrice);
										} else {
											activity.showAlert(getString(R.string.no_internet));
										}
									}
								}
							}).setNegativeButton("No", new DialogInterface.OnClickListener() {
								// No keeps the user here with the current selection unchanged.
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();

								}
							});
							AlertDialog alert = builder.create();
							try {
								alert.show();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							if (directProceed)
								proceedToNextScreen();
							else {
								if (activity.checkInternet()) {
									new InstallationSubmitTask().execute(selectedPackIds, "" + totalPrice);
								} else {
									activity.showAlert(getString(R.string.no_internet));
								}
							}
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
				disposables.add(d);
			}
		});
	}

	/**
	 * Proceed to Next screen.
	 */
	private void proceedToNextScreen() {

		// Writes into the same Bundle obtained from getArguments, so this fragment's arguments and
		// the next fragment's arguments are one object; arguments must have been set.
		bundleArgs.putString("alacarteAddons", selectedPackIds);
		bundleArgs.putString("offerName", offerName);
		bundleArgs.putInt("amount", totalPrice);
			 // For the old-regime child connection, the stored child channel count grows by the
			 // number of selected packs. For example, 10 existing plus 3 chosen gives 13, and that
			 // updated installation is forwarded.
			 if(installation!= null && Integer.parseInt(installation.getConnectionType()) == 29) {
				 if(installation.getIsParentOldReguime() ==1)
					 installation.setChildChannelCount(childChannelCount+selectedPacks.size());
			 }

			bundleArgs.putSerializable("GEOLOCATION", geoLocation);
			bundleArgs.putSerializable("CUSTOMER_INFO", installation);
			bundleArgs.putInt("isTAXDisplayFlag", taxDisplayFlag);
			bundleArgs.putString("taxMessage", taxMessage);
			// Restores the scheme code saved in setupScreen whenever a virtual pack id was
			// present.
			if(virtualPackId > 0)
				customerScheme.setSchemeCode(savedSchemeCode);

				bundleArgs.putSerializable("CUSTOMER_SCHEME", customerScheme);
			// subscriberSchemeID is replaced by the installation's scheme code, not the value read
			// from the arguments.
			bundleArgs.putInt("subscriberSchemeID", installation.getSchemeCode());
			bundleArgs.putInt("countEntPack", entertainmentPackCount);
			bundleArgs.putInt("langZoneID", langZoneId);
			bundleArgs.putString("excludeListhdregionalstr", excludeHdRegionalList);
			// Both keys get the adapter's selected items; when the list never loaded they get
			// empty lists, so the next screen always finds a value.
			if (adapter != null) {
				bundleArgs.putSerializable("ads_onpack", adapter.getSelectedItems());
				bundleArgs.putSerializable("SelectedPack", adapter.getSelectedItems());
			} else {
				bundleArgs.putSerializable("ads_onpack", new ArrayList<OfferPackageDetail>());
				bundleArgs.putSerializable("SelectedPack", new ArrayList<OfferPackageDetail>());
			}
			bundleArgs.putSerializable("InstSelectedAlacartePackDetails", selectedAlacartePacks);

			bundleArgs.putSerializable("IsBindFreeMAP", bindFreeMap);
 
			// The next fragment is shown through the host activity's showFragment, using the
			// shared argument Bundle.
			Fragment tabfragment = new AddOnSelectionFragment2();
			tabfragment.setArguments(bundleArgs);

				((NewAdsOnsScreenActivity) getActivity()).showFragment(tabfragment);

	}

	/**
	 * Uses the Activity overload of onAttach and casts the host to NewAdsOnsScreenActivity, so a
	 * different host activity causes a ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (NewAdsOnsScreenActivity)getActivity();
	    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onDestroy() {
		disposables.clear();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is inflated and setupScreen run only once per instance. Coming back to this
		// fragment reuses the existing view and keeps the loaded list and selections.
		if (rootView == null) {
			preferences = SessionManager.obtain(activity);

			rootView = inflater.inflate(R.layout.all_addons, container, false);

			packList = (ListView)rootView.findViewById(R.id.channelBlock);

			progressBox = (LinearLayout)rootView.findViewById(R.id.loadProgressBarBox);

			infoLabel = (TextView)rootView.findViewById(R.id.lblNewPackInfo);
			nextButton = (Button)rootView.findViewById(R.id.btnContinue);
			advanceRequestRow = (TableRow)rootView.findViewById(R.id.advanceRequestLayout);
			advanceRequestGroup = (RadioGroup)rootView.findViewById(R.id.radioAdvanceRequest);

			taxLayout = (LinearLayout)rootView.findViewById(R.id.layoutTax);
			taxLabel = (TextView)rootView.findViewById(R.id.txtTaxLabel);

			infoLabel.setText("Select the Paid Add-On Pack(s)");
			nextButton.setText(getResources().getString(R.string.broadcasterboquet));

			setupScreen();
		}

		return rootView;
	}

	/**
	 * Load all Alacarte/Add-On List for Installation
	 */
	public void loadPaidAlacarteMatrix(int subScriberSchemeID, int zoneId, int stateNameRowId, int pagecount, String exclusivePkgIds, int isHd, int virtualpackid, int isvirtualpack, String offerPackageID, String offerCode, int toc) {
		progressBox.setVisibility(View.VISIBLE);
		PaidAlacartePackRequestV2 objAlacartePackRequest = new PaidAlacartePackRequestV2();

		objAlacartePackRequest.setSchemeID("" + subScriberSchemeID);
		objAlacartePackRequest.setZoneID("" + zoneId);
		objAlacartePackRequest.setStateID("" + stateNameRowId);
		objAlacartePackRequest.setOperationtyperid("" + pagecount);
		objAlacartePackRequest.setExclusivePackageID2("" + exclusivePkgIds);
		objAlacartePackRequest.setIsHD("" + isHd);
		objAlacartePackRequest.setVirtualPackId("" + virtualpackid);
		objAlacartePackRequest.setVirtualPackAddOnMandatory("" + isvirtualpack);
		objAlacartePackRequest.setOfferPackageId("" + offerPackageID);
		objAlacartePackRequest.setOfferCode("" + offerCode);
		objAlacartePackRequest.setToc("" + toc);

		final Gson mapper = new Gson();
		String jsonSaveObject = mapper.toJson(objAlacartePackRequest);
		EncodedRequestt objEncodedRequest = new EncodedRequestt();
		AY objTripleDes = new AY();
		jsonSaveObject = objTripleDes.desENC(jsonSaveObject);
		objEncodedRequest.setInputData(jsonSaveObject);

		// Uses createSvcClientAlt rather than the client used for the installation matrix; results
		// flow into the same displayOfferPacks.
		ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class).getPaidAlacartePacksV2(objEncodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

			@Override
			public void onError(Throwable e) {

				if (activity != null) {
					progressBox.setVisibility(View.GONE);
					activity.showAlert(activity.getString(R.string.net_prob_msg));
				}

			}

			@Override
			public void onComplete() {
				if (activity != null)
					progressBox.setVisibility(View.GONE);

			}

			@Override
			public void onNext(String vcRes) {
				try {

					if (activity != null) {
						progressBox.setVisibility(View.GONE);

						AY objTripleDes = new AY();
						vcRes = new String(objTripleDes.desDC(vcRes));
						// Logs the decoded reply under the tag check_res before parsing it.
						DebugLog.logInfo("check_res",""+vcRes);
						GetAlacarteMatrixResponse result = mapper.fromJson(vcRes, GetAlacarteMatrixResponse.class);

						if (result != null && result.getOfferPackageDetails() != null && result.getOfferPackageDetails().size() > 0) {

							displayOfferPacks(result.getOfferPackageDetails());
						} else
							activity.showAlert("No Add-On Pack(s) is available.");

					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
				disposables.add(d);
			}
		});
	}

	/**
	 * Load all Alacarte List
	 */
	public void loadPaidAlacarteMatrixByVc(int subScriberSchemeID, int zoneId, int stateNameRowId, int pagecount, String exclusivePkgIds, String oldVcno) {
		progressBox.setVisibility(View.VISIBLE);
		PaidAlacartePackRequest objAlacartePackRequest = new PaidAlacartePackRequest();

		objAlacartePackRequest.setSchemeID("" + subScriberSchemeID);
		objAlacartePackRequest.setZoneID("" + zoneId);
		objAlacartePackRequest.setStateID("" + stateNameRowId);
		objAlacartePackRequest.setOperationtyperid("" + pagecount);
		objAlacartePackRequest.setExclusivePackageID2("" + exclusivePkgIds);
		objAlacartePackRequest.setvCNo("" + oldVcno);

		final Gson mapper = new Gson();
		String jsonSaveObject = mapper.toJson(objAlacartePackRequest);
		EncodedRequestt objEncodedRequest = new EncodedRequestt();
		AY objTripleDes = new AY();
		jsonSaveObject = objTripleDes.desENC(jsonSaveObject);
		objEncodedRequest.setInputData(jsonSaveObject);

		ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class).getPaidAlacartePacksByVc(objEncodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

			@Override
			public void onError(Throwable e) {

				if (activity != null) {
					progressBox.setVisibility(View.GONE);
					activity.showAlert(activity.getString(R.string.net_prob_msg));
				}

			}

			@Override
			public void onComplete() {
				if (activity != null)
					progressBox.setVisibility(View.GONE);

			}

			@Override
			public void onNext(String vcRes) {
				try {

					if (activity != null) {
						progressBox.setVisibility(View.GONE);

						AY objTripleDes = new AY();
						vcRes = new String(objTripleDes.desDC(vcRes));

						GetAlacarteMatrixResponse result = mapper.fromJson(vcRes, GetAlacarteMatrixResponse.class);

						if (result != null && result.getOfferPackageDetails() != null && result.getOfferPackageDetails().size() > 0) {

							displayOfferPacks(result.getOfferPackageDetails());
						} else
							activity.showAlert("No Add-On Pack(s) is available.");
						}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
				disposables.add(d);
			}
		});
	}

	/**
	 * Returns the field itself, so callers see and change the same list the adapter callback
	 * fills.
	 */
	public ArrayList<OfferPackageDetail> getSelectedPacks() {
		return selectedPacks;
	}

	/**
	 * Only packs whose isChecked is true are counted. If selectedPacks holds two packs and only
	 * one is checked, the result is {"101,", "1"}; an empty list returns {"", ""} without setting
	 * a count.
	 */
	public String[] collectCheckedPackIds() {
		String[] result = { "", "" };
			if (selectedPacks != null && selectedPacks.size() > 0) {
				int selCount = 0;
				for (int i = 0; i < selectedPacks.size(); i++) {
					if (selectedPacks.get(i).isChecked()) {
						result[0] += "" + selectedPacks.get(i).getOfferPackageDetailId() + "";

						result[0] += ",";
						new OfferPackageDetail();
						// Each checked pack object is tagged "AP" in place, and the next screen
						// receives those same objects through the adapter's selection.
						selectedPacks.get(i).setAddOnType("AP");
						selCount = selCount + 1;
					}
				}
				result[1] = "" + selCount;
			}
		return result;
	}

	@Override
	public void onSelectionChanged(OfferPackageDetail offer, boolean selected)
	{
		if (selected) {
			if (selectedPacks.size() != 0) {
				boolean avail = false;
				for (OfferPackageDetail sel : selectedPacks) {
					if (sel.getOfferPackageDetailId() == offer .getOfferPackageDetailId()) {
						avail = true;
						break;
					}
				}
				if (!avail) {
					selectedPacks.add(offer);
				}
			} else {
				selectedPacks.add(offer);
			}

		} else {
			selectedPacks.remove(offer);
		}
		// Continue becomes visible after any selection change, including the removal of the last
		// pack.
		nextButton.setVisibility(View.VISIBLE);

	}



	/**
	 * Get subscription amount
	 */
	public void loadSubscriptionAmount(int schemeid) {
		progressBox.setVisibility(View.VISIBLE);
		SubscriptionAmtRequest objSubscriptionAmtRequest = new SubscriptionAmtRequest();

		objSubscriptionAmtRequest.setScehmeID("" + schemeid);
		objSubscriptionAmtRequest.setBrand("DISHTV");

		final Gson mapper = new Gson();
		String jsonSaveObject = mapper.toJson(objSubscriptionAmtRequest);
		EncodedRequestt objEncodedRequest = new EncodedRequestt();
		AY objTripleDes = new AY();
		jsonSaveObject = objTripleDes.desENC(jsonSaveObject);
		objEncodedRequest.setInputData(jsonSaveObject);

		ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class).getSubscriptionAmount(objEncodedRequest).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {

			@Override
			public void onError(Throwable e) {

				if (activity != null) {
					progressBox.setVisibility(View.GONE);
				}
			}

			@Override
			public void onComplete() {
				if (activity != null)
					progressBox.setVisibility(View.GONE);
			}

			@Override
			public void onNext(String vcRes) {
				try {

					if (activity != null) {
						progressBox.setVisibility(View.GONE);

						AY objTripleDes = new AY();
						vcRes = new String(objTripleDes.desDC(vcRes));

						SubscriptionAmtResponse objResult = mapper.fromJson(vcRes, SubscriptionAmtResponse.class);

						if (objResult != null && objResult.getErrorCode() == 0 && objResult.getResult() != null) {

							if (!objResult.getResult().trim().equalsIgnoreCase("")) {
								// A result that is not a number throws here; the catch only prints
								// it and subscriptionAmount keeps its previous value.
								subscriptionAmount = Float.parseFloat(objResult.getResult());
							}
						} else {
							if (objResult.getErrorMsg() != null) {
								activity.showAlert(objResult.getErrorMsg());
							}
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			@Override
			public void onSubscribe(io.reactivex.disposables.Disposable d) {
				disposables.add(d);
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		activity.setToolbarContent("Paid Add-On Pack(s)");
		directProceed = true;
		nextButton.setText(getResources().getString(R.string.broadcasterboquet));

		packListLoaded = false;
	}

	/**
	 * Validates the pack swap for the selected add-ons before proceeding.
	 */
	class PackSwapCheckTask extends AsyncTask<String, Void, ArrayList<PackageSwap>> {

		private String errorMessage;
		private boolean isError = false;

		/**
		 * Check for swap result in background.
		 */
		protected ArrayList<PackageSwap> doInBackground(String... addOns) {
			ArrayList<PackageSwap> result = null;
			try {
				PackageSwapService service = new PackageSwapService();
				// SMS id 0, process type "I" and an empty additional id are fixed; only scheme,
				// zone and the pack list vary.
				result = service.fetchPackageSwaps(0, subscriberSchemeId, langZoneId, addOns[0], "", "I", 0);
			} catch (CustomException ex) {
				isError = true;
				errorMessage = ex.getMessage();
			} catch (Exception ex) {
				isError = true;
				errorMessage = ex.getMessage();
			}

			return result;
		}

		/**
		 * Load data on post execute.
		 */
		protected void onPostExecute(ArrayList<PackageSwap> result) {
			// Any exception in the background step, whether CustomException or not, becomes an
			// alert with its message. Only the first swap entry's message is shown to the user.
			progressBox.setVisibility(View.GONE);

			if (isError) {
				activity.showAlert(errorMessage);
			} else {
				if (result != null && result.size() > 0) {

					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(result.get(0).getValidateMessage()).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							if (directProceed)
								proceedToNextScreen();
							else {

								if (activity.checkInternet()) {
									new InstallationSubmitTask().execute(selectedPackIds, "" + totalPrice);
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
					AlertDialog alert11 = builder.create();
					// The dialog cannot be cancelled by tapping outside, so the user must choose
					// Yes or No.
					alert11.show();
				} else {
					if (directProceed)
						proceedToNextScreen();
					else {
						if (activity.checkInternet()) {
							new InstallationSubmitTask().execute(selectedPackIds, "" + totalPrice);
						} else {
							activity.showAlert(getString(R.string.no_internet));
						}
					}
				}
			}
		}

		/**
		 * Set progress box before start.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			// The progress box is looked up again from rootView before being shown.
			progressBox = (LinearLayout)rootView.findViewById(R.id.loadProgressBarBox);
			progressBox.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Submits the installation in the background. addOns[0] is the "AP:" id list and addOns[1] the
	 * whole-rupee total, and the outcome is turned into a dialog on the main thread.
	 */
	class InstallationSubmitTask extends AsyncTask<String, Void, String> {

		private String errorMessage;
		private boolean isError = false;

		/**
		 * Submits the installation request in background.
		 */
		protected String doInBackground(String... addOns) {
			String result = "";
			try {
				// The amount string comes from totalPrice, so it always parses. The dealer id read
				// next turns a missing login id into "", and parseInt then throws, so the task
				// ends as an error with that exception's message.
				int amount = Integer.parseInt(addOns[1]);
				int dealerid =0;
				String ddid= (preferences.getDecryptedString(PrefKeys.loginIdKey()) !=null) ? preferences.getDecryptedString(PrefKeys.loginIdKey()):"";
				if(ddid !=null) {
					dealerid = Integer.parseInt(ddid);
				}
				// The access token read here goes into DishApiClient along with the current
				// activity.
				String access_token = preferences.getDecryptedString(PrefKeys.accessTokenKey()!=null ? PrefKeys.accessTokenKey(): "");

				DishApiClient client = new DishApiClient(
						getActivity(), access_token
				);
				// Almost every field comes from the installation, with the city row id from
				// geoLocation, the logged-in id as dealer id, and the HD sampler data and argument
				// Bundle passed through as-is.
				result = client.submitInstallation(activity, installation.getConnectionType(), installation.getVoucherFlag(), installation.getVoucherNo(), installation.getVoucherPin(),
						installation.getVcNo(), installation.getStbNo(), installation.getBoxType(), installation.getParentType(), installation.getParentVCTokenNo(),
						installation.getSpokenWith(), installation.getCustomerName(), installation.getMobileNo(), installation.getAltMNo(), installation.getTelOff(),
						"" + geoLocation.getCityNameRowId(), installation.getPinCode(), installation.getAddress1(), installation.getAddress2(), installation.getOfferPackageID(),
						installation.getParentOfferPackageID(), ""+ installation.getAddMore(), installation.getIsODU(), installation.getRemarks(),
						 installation.getPromoterID(), installation.getEwcAmount(), installation.getReqAmount(), installation.getKittyAmount(), addOns[0],
						installation.getIsEMIChecked(), amount, installation.getLocalityRowId(), installation.getSelectedNonStopPkgSchemaId(), installation.getNonStopOfferPrice(),
						installation.getSelectedLangZoneId(), installation.getSelectedAdvPackId(), installation.getSelectedAdvAddOnPackId(), installation.getOfferCategory(),
						 "", installation.getNonStopKittyPrice(),
						installation.getPayTermId(), installation.getPayTermName(),  "",
						installation.getLandmark(), dealerid, "", "", installation.getSelectedOfferID(),
						installation.getSchemeCode(), installation.getSchemeDesc(), 0,installation.getOnBehalfType(),installation.getOnBehalfId(),installation.isWhatsAppConsent(), installation.getLanguageName()
						 , "", "",0,hdSamplerData,bundleArgs);

			} catch (CustomException ex) {
				isError = true;
				errorMessage = ex.getMessage();
			} catch (Exception ex) {
				isError = true;
				errorMessage = ex.getMessage();
			}

			return result;
		}

		/**
		 * Load data on post execute.
		 */
		protected void onPostExecute(String installStatus) {
			// The result starts as "", so null arrives only when submitInstallation itself returns
			// null. A reply mentioning CustomErrMsg or CustomErrCode goes to the payment dialog;
			// any other text is shared with the dealer id added on a new line.
			if (isError) {
				activity.showAlert(errorMessage);
			} else {
				int dealerIdVal =0;
				// The dealer id is read under the dealer id key, which differs from the login id
				// key used as dealerid in doInBackground.
				String dealerID= (preferences.getDecryptedString(PrefKeys.dealerIdKey()) !=null) ? preferences.getDecryptedString(PrefKeys.dealerIdKey()):"";
				if(dealerID !=null) {
					dealerIdVal = Integer.parseInt(dealerID);
				}
				if (installStatus != null) {
					if (installStatus.contains("CustomErrMsg") || installStatus.contains("CustomErrCode")) {

						activity.showPaymentDialog(installStatus,"",0);
					} else {
						String finalStr = installStatus+System.getProperty("line.separator") +"Dealer Id: "+dealerIdVal;

						ShareDialogHelper.instance.showShareDialog(activity, "Thank you", finalStr, "Installation");
					}
				} else {

					activity.showAlert("Installation request has not saved.Please try again.");
				}
			}
			// The progress box is hidden after every outcome, error or success.
			progressBox.setVisibility(View.GONE);
		}

		/**
		 * Set progress box before start.
		 */
		protected void onPreExecute() {

			progressBox.setVisibility(View.VISIBLE);
		}

	}

}

/*
 * Shows the add-on packs a customer may pick for the chosen offer, checks the picks against
 * offer-specific rules and passes everything on to RegionalAlacarteFragment. onCreate reads the
 * customer, location, tax text and earlier pack choices from the arguments. onCreateView inflates
 * the view once, and initViews then picks one of three request methods. Each method serialises a
 * request with Gson, passes it through AY and sends it on an RxJava stream whose result comes back
 * on the main thread. A good reply fills the list through showPackList; an empty one either skips
 * ahead to the regional screen or shows a dialog that pops back. The continue button runs a chain
 * of checks, and only a selection that passes them all reaches openRegionalAlacarte, either
 * directly or after a confirmation dialog.
 */
package app.dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.api.ApiService;
import app.api.ApiClientFactory;
import app.adapter.OfferPackageAdapter3;

import com.google.gson.Gson;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import app.session.PackageSwapService;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.ChannelIds;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnInstallation;
import in.evrolor.model.AlacarteMatrix.GetAlacarteMatrixResponse;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequest;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequestV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * State lives in fields because the lists from the arguments, the latest server reply and the
 * user's counts must all last from onCreate, through the asynchronous replies and the continue
 * click, into the bundle built by openRegionalAlacarte. The host activity must be a
 * BaseDashboardActivity, since onAttach casts it.
 */
public class AlacarteAddOnFragment extends BaseFragment {

    private View rootView;
    private BaseDashboardActivity activity;
    private ListView channelList;
    private LinearLayout loadProgressBox;
    private TextView packNameLabel;
    private Button continueButton;
    private LinearLayout taxLayout;
    private TextView taxLabel;
    /**
     * Stays null until showPackList builds it. The continue button is disabled in initViews and
     * re-enabled only in showPackList, so the click handler reads it only after a reply has filled
     * it.
     */
    public OfferPackageAdapter3 adapter;

    /**
     * Holds the packs of type "RP" from the latest successful reply, rebuilt from scratch on every
     * such reply.
     */
    private ArrayList<OfferPackageDetail> regionalPacks = null;
    private String offerName;
    private Bundle arguments;
    /**
     * Set from the adapter's selection on each continue click and forwarded as "countEntPack". It
     * stays 0 if the regional screen is opened straight from a reply.
     */
    private int packCount = 0;
    /**
     * Entry 0 of the adapter's selection summary, forwarded under "EntAlacartePackList". It is
     * empty until the first continue click.
     */
    private String packListString = "";
    private GeoLocation geoLocation;
    private GDInstallation customerInfo = null;
    /**
     * The three lists below come from the arguments and may be null. They are joined into the id
     * text sent with each request and passed on unchanged in the next bundle.
     */
    private ArrayList<OfferPackageDetail> selectedSdRegionalPacks = null;
    private ArrayList<OfferPackageDetail> selectedHdCompulsoryPacks = null;
    private ArrayList<OfferPackageDetail> selectedHdOptionalPacks = null;
    /**
     * Starts as an empty list, but onCreate replaces it with whatever "SelectedPack" holds, which
     * may be null; mergeSelectedPacks handles both cases.
     */
    private ArrayList<OfferPackageDetail> selectedPacks = new ArrayList<OfferPackageDetail>();
    /**
     * Collects every request subscription so that onDestroy can clear them and drop any reply that
     * arrives after the fragment is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Adds the prices of all entries, and a null or empty list gives 0. Example: prices 50 and 40
     * give 90.
     */
    private double sumPrice(ArrayList<OfferPackageDetail> list) {
        double sum = 0;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sum = sum + list.get(i).getPrice();
            }
        }
        return sum;
    }

    /**
     * Written only by sumHdPrice, as a side effect, so it describes the list most recently passed
     * there. The continue handler calls sumHdPrice before it tests this flag.
     */
    private int hdPackSelected = 0;

    /**
     * Sums only HD entries (isHD 1), and only when the customer's selected offer id is 2191; for
     * any other offer it returns 0. The flag is reset first and set to 1 when any counted pack
     * costs 75 or more. Example with offer 2191: HD 75, SD 50 and HD 30 give 105 with the flag at
     * 1, while HD 50 and HD 40 give 90 with the flag at 0.
     */
    private double sumHdPrice(ArrayList<OfferPackageDetail> list) {
        double sum = 0;
        hdPackSelected = 0;

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (customerInfo.getSelectedOfferID() == 2191 && list.get(i).getIsHD() == 1) {
                    sum = sum + list.get(i).getPrice();
                    if (list.get(i).getPrice() >= 75) {
                        hdPackSelected = 1;
                    }
                }
            }
        }
        return sum;
    }

    /**
     * Tax text from the arguments. initViews shows it only when the flag below is 1, and both are
     * forwarded under the same keys.
     */
    private String taxMessage = "";
    private int taxDisplayFlag = 0;
    /**
     * Carried from the arguments into the next screen's bundle unchanged, as are the two fields
     * below.
     */
    private String excludeHdRegionalList = "";
    private IsBindFreeMAP isBindFreeMap = null;
    private ArrayList<OfferPackageDetail> freeMeraApnaList = null;

    /**
     * Requests the pack matrix when the parent hardware type matches this box. Unlike the two
     * fetch methods, it wraps the AddOnInstallation object in a map under the key
     * "oBoAddOnInstallation" before Gson writes the JSON, so the body has one extra outer level.
     * initViews passes 0 for nSMSId and exclusivePackID1, the comma-joined id text as
     * exclusivePackID2 and the parent VC token as vcNo.
     */
    private void submitAddOnInstallation(int langZoneId, int schemeId, int isHDSub, int nSMSId, int exclusivePackID1, String exclusivePackID2, String vcNo, int stateId) {
        // Shown before the call. Each outcome (reply, error or completion) hides it again.
        loadProgressBox.setVisibility(View.VISIBLE);

        AddOnInstallation oBoAddOnInstallation = new AddOnInstallation();
        oBoAddOnInstallation.setZoneID(langZoneId);
        oBoAddOnInstallation.setSchemeID(schemeId);
        oBoAddOnInstallation.setIsHDSub(isHDSub);
        oBoAddOnInstallation.setExclusivePackageID1(exclusivePackID1);
        oBoAddOnInstallation.setExclusivePackageID2(exclusivePackID2);
        oBoAddOnInstallation.setOldVcNo(vcNo);
        oBoAddOnInstallation.setSmsid(nSMSId);
        oBoAddOnInstallation.setStateId(stateId);

        Object toEncryptObj = null;

        HashMap hmNameValuePairs = new HashMap();
        hmNameValuePairs.put("oBoAddOnInstallation", oBoAddOnInstallation);
        toEncryptObj = hmNameValuePairs;

        Gson oJsonMapper = new Gson();
        String toEncryptStr = oJsonMapper.toJson(toEncryptObj);
        // The JSON text goes through AY.desENC, and the result becomes the request's single input
        // field.
        String encInputValue = new AY().desENC(toEncryptStr);

        EncodedRequestt oEncryptedRequest = new EncodedRequestt();
        oEncryptedRequest.setInputData(encInputValue);

        // Uses getClient, as fetchPaidAlacartePack does, while fetchPaidAlacartePackV2 uses
        // getSecondaryClient. The call runs on the io scheduler and its result is delivered on the
        // main thread, so the callbacks may touch views directly.
        ApiClientFactory.getClient(activity).create(ApiService.class)
                .getAddOnInstallationPacks(oEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        // activity is set in onAttach, and this check keeps the callbacks from
                        // touching views while it is null.
                        if (activity != null)
                            loadProgressBox.setVisibility(View.GONE);
                    }

                    // On an error the spinner is hidden, but no message is shown and the list and
                    // button stay disabled.
                    @Override
                    public void onError(Throwable e) {
                        if (activity != null)
                            loadProgressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Registered so that the clear in onDestroy disposes this call.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String nsEntty) {
                        try {
                            if (activity != null) {
                                loadProgressBox.setVisibility(View.GONE);

                                // The reply text goes through AY.desDC, and the resulting bytes
                                // are turned back into a String before Gson parses it.
                                String bEntity = new String(new AY().desDC(nsEntty));
                                GetAlacarteMatrixResponse getAlacarteMatrixResponse = oJsonMapper.fromJson(bEntity, GetAlacarteMatrixResponse.class);

                                // Success needs all four conditions: a parsed object, error code
                                // 0, and a detail list that is non-null and non-empty.
                                if (getAlacarteMatrixResponse != null && getAlacarteMatrixResponse.getErrorCode() == 0 && getAlacarteMatrixResponse.getOfferPackageDetails() != null && getAlacarteMatrixResponse.getOfferPackageDetails().size() > 0) {
                                    regionalPacks = new ArrayList<OfferPackageDetail>();
                                    for (int i = 0; i < getAlacarteMatrixResponse.getOfferPackageDetails().size(); i++) {
                                        if (getAlacarteMatrixResponse.getOfferPackageDetails().get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                                            regionalPacks.add(getAlacarteMatrixResponse.getOfferPackageDetails().get(i));
                                        }
                                    }
                                    // showPackList receives the full list, not only the RP subset,
                                    // and does its own filtering to EP and PP.
                                    showPackList(getAlacarteMatrixResponse.getOfferPackageDetails());
                                } else if (AppSession.getInstance().pageCount == 2) {
                                    FragmentManager fm = getFragmentManager();
                                    Fragment prevFrag = fm.findFragmentByTag("FragmentEntertainmentAlacarte_TAG");
                                    if (prevFrag != null) {
                                        fm.beginTransaction().remove(prevFrag).commit();
                                    }
                                    fm.popBackStackImmediate();
                                    openRegionalAlacarte(0, getAlacarteMatrixResponse != null ? getAlacarteMatrixResponse.getOfferPackageDetails() : null);
                                } else {
                                    // Any other failure ends here, and the dialog's Ok pops back
                                    // to the previous screen.
                                    showMessageDialog("No Add On Pack(s) is available.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a new list holding the given packs first, then the packs received in the arguments.
     * Null or empty inputs are skipped and duplicates are kept. Example: [A, B] with earlier [C]
     * gives [A, B, C], and null with earlier null gives an empty list.
     */
    private ArrayList<OfferPackageDetail> mergeSelectedPacks(ArrayList<OfferPackageDetail> packList) {
        ArrayList<OfferPackageDetail> merged = new ArrayList<OfferPackageDetail>();
        if (packList != null && packList.size() > 0) {
            for (int i = 0; i < packList.size(); i++) {
                merged.add(packList.get(i));
            }
        }
        if (selectedPacks != null && selectedPacks.size() > 0) {
            for (int i = 0; i < selectedPacks.size(); i++) {
                merged.add(selectedPacks.get(i));
            }
        }
        return merged;
    }

    /**
     * Wires both buttons, using the views initViews has already looked up; onActivityCreated runs
     * after onCreateView, so they exist by then.
     */
    private void setupClickListeners() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception anywhere in the checks, such as a non-numeric count or connection
                // type, is caught at the end, and the click then does nothing visible.
                try {
                // position of the "PP" section among the allowed pack selections, 0 if absent
                int selectedPPIndex = 0;
                // Only the first section named "PP" is used. If none matches, the index stays 0,
                // and the min/max checks further down test whether entry 0 is "PP" and skip the
                // limits if it is not.
                if (customerInfo.getAllowPackSelectionList() != null && customerInfo.getAllowPackSelectionList().size() > 0) {
                    for (int d = 0; d < customerInfo.getAllowPackSelectionList().size(); d++) {
                        if (customerInfo.getAllowPackSelectionList().get(d).getSectionName().equalsIgnoreCase("PP")) {
                            selectedPPIndex = d;
                            break;
                        }
                    }

                }

                // Entry 0 of the summary becomes packListString, and entry 1, parsed as an int,
                // becomes the pack count. A non-numeric entry 1 throws and ends the click in the
                // catch.
                String[] countlist = adapter.collectSelection();
                ArrayList<OfferPackageDetail> selectedPacksList = adapter.getCheckedItems();
                packCount = Integer.parseInt(countlist[1]);
                packListString = countlist[0];
                double selectedPrice = sumPrice(selectedPacksList);
                // Must run before the offer 2191 check below, because it sets hdPackSelected for
                // this selection.
                double selectedHdPrice = sumHdPrice(selectedPacksList);

                // The flags start at these values and are narrowed for each selected pack. Those
                // that start at 1 stay at 1 only if every pack keeps them there.
                int selectedFSTSPackFlag = 0;
                int selectedRCForFSTFlag = 1;
                int selectedRCForCSTFlag = 0;
                int fstPackWithoutOptionalFlag = 0;

                int selectedPPFlag = 0;

                int southChannelSelectForInrFlag = 1;

                if (selectedPacksList != null && selectedPacksList.size() > 0) {
                    for (int i = 0; i < selectedPacksList.size(); i++) {
                        // Any one of these ten ids in the selection sets the flag. The flag sends
                        // scheme 531 straight on and exempts the selection from several checks
                        // below.
                        if (selectedPacksList.get(i).getOfferPackageDetailId() == 25341 || selectedPacksList.get(i).getOfferPackageDetailId() == 25342 || selectedPacksList.get(i).getOfferPackageDetailId() == 25343 || selectedPacksList.get(i).getOfferPackageDetailId() == 25344 || selectedPacksList.get(i).getOfferPackageDetailId() == 25345 ||
                                selectedPacksList.get(i).getOfferPackageDetailId() == 25693 || selectedPacksList.get(i).getOfferPackageDetailId() == 25808 || selectedPacksList.get(i).getOfferPackageDetailId() == 25697 || selectedPacksList.get(i).getOfferPackageDetailId() == 25809 || selectedPacksList.get(i).getOfferPackageDetailId() == 25698) {
                            selectedFSTSPackFlag = 1;
                        }

                        // selectedRCForFSTFlag stays 1 only if every selected pack is 25752, the
                        // optional list is non-null, and no optional pack is 25653, 25662, 25651
                        // or 25664; any other pack clears it. When 25752 meets an empty optional
                        // list, fstPackWithoutOptionalFlag is set instead. Either flag later leads
                        // to the regional choice dialog.
                        if (selectedPacksList.get(i).getOfferPackageDetailId() == 25752 && selectedHdOptionalPacks != null) {
                            if (selectedHdOptionalPacks.size() == 0) {
                                fstPackWithoutOptionalFlag = 1;
                            } else if (selectedHdOptionalPacks.size() > 0) {
                                for (int t = 0; t < selectedHdOptionalPacks.size(); t++) {
                                    if (selectedHdOptionalPacks.get(t).getOfferPackageDetailId() == 25653 || selectedHdOptionalPacks.get(t).getOfferPackageDetailId() == 25662 || selectedHdOptionalPacks.get(t).getOfferPackageDetailId() == 25651 || selectedHdOptionalPacks.get(t).getOfferPackageDetailId() == 25664) {
                                        selectedRCForFSTFlag = 0;
                                    }
                                }
                            }
                        } else {
                            selectedRCForFSTFlag = 0;
                        }

                        // Mirrors the block above for ids 25757 and 25758. An empty optional list
                        // sets selectedRCForCSTFlag. southChannelSelectForInrFlag stays 1 only if
                        // every pack is one of those two ids and no optional pack id is in
                        // ChannelIds.serviceIdsSecondary. Either flag raises the free South
                        // regional alert.
                        if ((selectedPacksList.get(i).getOfferPackageDetailId() == 25757 || selectedPacksList.get(i).getOfferPackageDetailId() == 25758) && selectedHdOptionalPacks != null) {
                            if (selectedHdOptionalPacks.size() == 0) {
                                selectedRCForCSTFlag = 1;
                            } else if (selectedHdOptionalPacks.size() > 0) {
                                for (int p = 0; p < selectedHdOptionalPacks.size(); p++) {
                                    if (Arrays.asList(ChannelIds.serviceIdsSecondary).contains(selectedHdOptionalPacks.get(p).getOfferPackageDetailId())) {
                                        southChannelSelectForInrFlag = 0;
                                    }
                                }
                            }
                        } else {
                            southChannelSelectForInrFlag = 0;
                        }

                        // Any of these five ids sets the flag that is checked for scheme 706.
                        if (selectedPacksList.get(i).getOfferPackageDetailId() == 25744 || selectedPacksList.get(i).getOfferPackageDetailId() == 25745 || selectedPacksList.get(i).getOfferPackageDetailId() == 25741
                                || selectedPacksList.get(i).getOfferPackageDetailId() == 25742 || selectedPacksList.get(i).getOfferPackageDetailId() == 25743) {
                            selectedPPFlag = 1;
                        }
                    }
                }
                // A separate scan over another five ids, whose flag is checked for scheme 701.
                int selectedPPForLang = 0;
                if (selectedPacksList != null && selectedPacksList.size() > 0) {
                    for (int i = 0; i < selectedPacksList.size(); i++) {
                        if (selectedPacksList.get(i).getOfferPackageDetailId() == 25687 || selectedPacksList.get(i).getOfferPackageDetailId() == 25688 || selectedPacksList.get(i).getOfferPackageDetailId() == 25689 || selectedPacksList.get(i).getOfferPackageDetailId() == 25690 || selectedPacksList.get(i).getOfferPackageDetailId() == 25691) {
                            selectedPPForLang = 1;
                        }
                    }
                }
                // With nothing selected, neither loop ran, so the two flags that start at 1 would
                // still be 1. Clearing them stops an empty selection from raising the South
                // regional alert or the choice dialog.
                if (selectedPacksList.size() == 0) {
                    southChannelSelectForInrFlag = 0;
                    selectedRCForFSTFlag = 0;
                }

                // Checked before every scheme rule, so this alert wins even when other rules would
                // also fail.
                if (selectedRCForCSTFlag == 1 || southChannelSelectForInrFlag == 1) {
                    activity.showAlert("Your HD add on is inclusive of 1 South regional HD Add on for free. Please select the pack of your choice from Add-On Pack(s) section.");
                } else {
                     // The rest is one if-else chain in which the first matching rule acts, so
                     // reordering it changes which message the user sees. For scheme 531, a
                     // selection holding one of the ten flagged packs goes straight on, and one or
                     // two packs with none flagged are refused. Zero packs, or three or more, fall
                     // through to later rules.
                     if (customerInfo.getSchemeCode() == 531 && packCount > 0 && selectedFSTSPackFlag == 1) {
                        openRegionalAlacarte(selectedFSTSPackFlag, selectedPacksList);
                    } else  if (customerInfo.getSchemeCode() == 531 && packCount > 0 && packCount < 3 && selectedFSTSPackFlag == 0) {
                     activity.showAlert("Please select at least three Entertainment Add On Pack(s).");
                } else if (customerInfo.getSchemeCode() == 590 && selectedPrice < 100 && Integer.parseInt(customerInfo.getConnectionType()) != 29 && selectedFSTSPackFlag == 0) {
                     activity.showAlert("You must select min. Rs.100 of Entertainment Add On Pack(s).");
                } else if (((customerInfo.getSchemeCode() == 563)
                        || (customerInfo.getSchemeCode() == 564)
                        || (customerInfo.getSchemeCode() == 567
                        || (customerInfo.getSchemeCode() == 568)
                        || (customerInfo.getSchemeCode() == 586)
                        || (customerInfo.getSchemeCode() == 587)
                        || (customerInfo.getSchemeCode() == 588)
                        || (customerInfo.getSchemeCode() == 589)
                        || (customerInfo.getSchemeCode() == 601)))
                        && selectedPrice < 75 && Integer.parseInt(customerInfo.getConnectionType()) != 29) {
                     activity.showAlert("You must select min. Rs.75 of Entertainment Add On Pack(s).");
                }
                else if (((customerInfo.getSchemeCode() == 590)
                        || (customerInfo.getSchemeCode() == 601)) && selectedFSTSPackFlag == 0) {
                     activity.showAlert("For this offer you need to select 1 pack_change from this list(Marathi Mazaa, Hindi Mix, Mishti Bangla, Oriya Delight, Punjabi Punch).");
                }  else if (customerInfo.getSchemeCode() == 606 && packCount > 2) {
                     activity.showAlert("If You wish to choose more than 2 Entertainment Add On Pack(s) with Sampoorna Marathi(Dish99 + Marathi Mazaa).Please opt for 1600 Bare Box Offer.");
                } else if (customerInfo.getSchemeCode() == 636 && packCount > 2) {
                     activity.showAlert("If You wish to choose more than 2 Entertainment Add-On Pack(s) with Punjabi Tadka(Dish99 + Punjabi Punch).Please opt for 1600 Bare Box Offer.");
                } else if (customerInfo.getSelectedOfferID() == 2191 && (hdPackSelected == 0 || selectedHdPrice < 75)) {
                     activity.showAlert("Need to select any one Rs.75 HD Entertainment Add-On Pack(s).");
                } else if (customerInfo.getSchemeCode() == 691 && packCount < 1) {
                     activity.showAlert("Need to select at least one Entertainment Add-On Pack(s).");
                } else if (customerInfo.getSchemeCode() == 701 && selectedPPForLang == 0) {
                     activity.showAlert("For this offer you need to select 1 pack from this list(Hindi,Marathi,Punjabi,Bangla,Oriya).");
                }
                else if (customerInfo.getSchemeCode() == 706 && selectedPPFlag == 0) {
                     activity.showAlert("For this Pack you need to select 1 pack from this list(Hindi,Marathi,Punjabi,Bangla,Oriya).");
                }
                else if (customerInfo.getAllowPackSelectionList() != null && customerInfo.getAllowPackSelectionList().size() > 0) {
                    if (customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getSectionName().equalsIgnoreCase("PP") && customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getMaxCount() > 0
                            && packCount > customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getMaxCount()) {
                         activity.showAlert("You can not select more than " + customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getMaxCount() + " pack(s)");
                    } else if (customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getSectionName().equalsIgnoreCase("PP") && customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getMinCount() > 0 &&
                            packCount < customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getMinCount()) {
                         activity.showAlert("Please select minimum " + customerInfo.getAllowPackSelectionList().get(selectedPPIndex).getMinCount() + " pack(s)");
                    } else if (fstPackWithoutOptionalFlag == 1 || selectedRCForFSTFlag == 1) {
                        showRegionalChoiceDialog(selectedFSTSPackFlag,selectedPacksList);
                    } else {
                        openRegionalAlacarte(selectedFSTSPackFlag, selectedPacksList);
                    }
                } else {
                     // The same final step for customers who have no section limits.
                     if (fstPackWithoutOptionalFlag == 1 || selectedRCForFSTFlag == 1) {
                        showRegionalChoiceDialog(selectedFSTSPackFlag,selectedPacksList);
                    } else {
                         openRegionalAlacarte(selectedFSTSPackFlag, selectedPacksList);
                    }
                }
            }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Cancel only pops this fragment off the activity's back stack, without sending anything.
        Button cancelButton = (Button) rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getSupportFragmentManager().popBackStackImmediate();
            }
        });
    }


    /**
     * Must run after onCreate, which fills customerInfo and the pack lists read here. onCreateView
     * calls it only on the first inflation.
     */
    private void initViews() {
        channelList = (ListView) rootView.findViewById(R.id.channelBlock);
        loadProgressBox = (LinearLayout) rootView.findViewById(R.id.loadProgressBarBox);
        packNameLabel = (TextView) rootView.findViewById(R.id.lblNewPackInfo);
        continueButton = (Button) rootView.findViewById(R.id.btnContinue);
        taxLayout = (LinearLayout) rootView.findViewById(R.id.layoutTax);
        taxLabel = (TextView) rootView.findViewById(R.id.txtTaxLabel);

        // The tax row is shown only when the flag is exactly 1.
        if (taxDisplayFlag == 1) {
            taxLayout.setVisibility(View.VISIBLE);
            taxLabel.setText("" + taxMessage);
        } else {
            taxLayout.setVisibility(View.GONE);
            taxLabel.setText("");
        }

        // Connection type 29 without an HD box disables the list and button and sends no request.
        // Otherwise, with internet, both stay disabled until showPackList re-enables them; without
        // internet only an alert is shown.
        if (Integer.parseInt(customerInfo.getConnectionType()) == 29 && !customerInfo.getBoxType().equalsIgnoreCase("HD")) {
            activity.setViewTreeEnabled(channelList, false);
            activity.setViewTreeEnabled(continueButton, false);
        } else if (activity.checkInternet()) {
            activity.setViewTreeEnabled(channelList, false);
            activity.setViewTreeEnabled(continueButton, false);
            try {
                PackageSwapService psservice = new PackageSwapService();
                String boxType = customerInfo.getBoxType();
                int isHD = 0;
                // isHD is 1 when the box type matches "HD" or either AppConstants value, ignoring
                // case.
                if (customerInfo.getBoxType().equalsIgnoreCase("HD") || customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName) || customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType))
                    isHD = 1;
                else
                    isHD = 0;
                String selectedPackList = "";
                // This local list hides the field of the same name. It is cleared between the
                // three lists so that each join holds only its own ids.
                ArrayList<String> selectedPacks = new ArrayList<String>();
                if (selectedSdRegionalPacks != null) {
                    for (int i = 0; i < selectedSdRegionalPacks.size(); i++) {
                        selectedPacks.add("" + selectedSdRegionalPacks.get(i).getOfferPackageDetailId());
                    }
                    selectedPackList = TextUtils.join(",", selectedPacks);
                }
                selectedPacks.clear();
                String selectedHDPackList = "";
                if (selectedHdCompulsoryPacks != null) {
                    for (int i = 0; i < selectedHdCompulsoryPacks.size(); i++) {
                        selectedPacks
                                .add("" + selectedHdCompulsoryPacks.get(i).getOfferPackageDetailId());
                    }
                    selectedHDPackList = TextUtils.join(",", selectedPacks);
                }
                selectedPacks.clear();
                String selectedHDOptionalPackList = "";
                if (selectedHdOptionalPacks != null) {
                    for (int i = 0; i < selectedHdOptionalPacks.size(); i++) {
                        selectedPacks
                                .add("" + selectedHdOptionalPacks.get(i).getOfferPackageDetailId());
                    }
                    selectedHDOptionalPackList = TextUtils.join(",", selectedPacks);
                }
                // boxType is reused to carry the joined ids sent as exclusive package id 2: SD
                // ids, HD compulsory ids, HD optional ids and the HD regional add-on id, separated
                // by three commas. A null or empty list adds an empty segment. Example: SD 11 and
                // 12, no HD lists and add-on id 7 give "11,12,,,7".
                boxType = selectedPackList + "," + selectedHDPackList + ","
                        + selectedHDOptionalPackList + "," + customerInfo.getHdRegionalAddOnID();
                if (boxType.length() <= 0) {
                    boxType = customerInfo.getBoxType();
                }
                int virtualPackId = 0;
                int moveOptional = 0;

                // A positive virtual pack id is sent together with moveOptional 1, which the V2
                // request carries as virtualPackAddOnMandatory. Otherwise both are 0.
                if (customerInfo.getVirtualPackId() > 0) {
                    virtualPackId = customerInfo.getVirtualPackId();
                    moveOptional = 1;
                }

                // Connection type 29 with parent type "V" under these scheme codes uses the two
                // older requests. Every other case uses the V2 request with toc 6.
                if ((customerInfo.getSchemeCode() == 531
                        || customerInfo.getSchemeCode() == 555
                        || customerInfo.getSchemeCode() == 507
                        || customerInfo.getSchemeCode() == 586
                        || customerInfo.getSchemeCode() == 587
                        || customerInfo.getSchemeCode() == 588
                        || customerInfo.getSchemeCode() == 589
                        || customerInfo.getSchemeCode() == 590
                        || customerInfo.getSchemeCode() == 597
                        || customerInfo.getSchemeCode() == 598
                        || customerInfo.getSchemeCode() == 599
                        || customerInfo.getSchemeCode() == 600
                        || customerInfo.getSchemeCode() == 601
                        || customerInfo.getSchemeCode() == 602
                        || customerInfo.getSchemeCode() == 603
                        || customerInfo.getSchemeCode() == 604
                        || customerInfo.getSchemeCode() == 605)
                        && Integer.parseInt(customerInfo.getConnectionType()) == 29
                        && customerInfo.getParentType().equalsIgnoreCase("V")) {
                    // If the parent hardware type equals this box type, the add-on installation
                    // request is used; otherwise the paid pack request is used. Both send the
                    // parent VC token.
                    if (customerInfo.getParentHWType().equalsIgnoreCase(customerInfo.getBoxType())) {
                        submitAddOnInstallation(customerInfo.getSelectedLangZoneId(), customerInfo.getSchemeCode(),
                                isHD, 0, 0, boxType, customerInfo.getParentVCTokenNo(), geoLocation.getStateNameRowId());
                    } else {
                        fetchPaidAlacartePack(
                                customerInfo.getSchemeCode(),
                                customerInfo.getSelectedLangZoneId(),
                                geoLocation.getStateNameRowId(),
                                AppSession.getInstance().pageCount,
                                boxType,
                                customerInfo.getParentVCTokenNo());
                    }
                } else {
                    fetchPaidAlacartePackV2(
                            customerInfo.getSchemeCode(),
                            customerInfo.getSelectedLangZoneId(),
                            geoLocation.getStateNameRowId(),
                            AppSession.getInstance().pageCount,
                            boxType, isHD, virtualPackId,
                            moveOptional,
                            customerInfo.getOfferPackageID(),
                            customerInfo.getOfferCode(),
                            6);
                }
            } catch (Exception e) {
                // Any exception while building or sending hides the spinner and shows the dialog
                // whose Ok leaves the screen. The return skips the spinner line below.
                e.printStackTrace();
                loadProgressBox.setVisibility(View.GONE);
                showMessageDialog("No Add On Pack(s) is available.");
                return;
            }
            // Runs after the call returns. The reply is posted through the main thread's queue, so
            // it cannot hide the spinner before this line runs.
            loadProgressBox.setVisibility(View.VISIBLE);
        } else {
            activity.showAlert(getResources().getString(R.string.net_prob_msg));
        }
    }


    /**
     * Keeps only entries of type "EP" or "PP" (trimmed, any case) in server order. It inserts one
     * "HD" header before the first HD entry and one "SD" header before the first other entry, each
     * with isInLockin 30 and isSectionHeader 1. Each header is added only once, so later entries
     * stay in place even when the kinds are mixed. Example: SD-EP a, HD-PP b, SD-EP c and RP d
     * give SD header, a, HD header, b, c.
     */
    private void showPackList(ArrayList<OfferPackageDetail> data) {
        ArrayList<OfferPackageDetail> offerData = new ArrayList<OfferPackageDetail>();
        int sdHeaderCount = 0, hdHeaderCount = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getAlaCarteType().trim().equalsIgnoreCase("EP") || data.get(i).getAlaCarteType().trim().equalsIgnoreCase("PP")) {
                if ((data.get(i).getIsHD() == 1 && data.get(i).getAlaCarteType().trim().equalsIgnoreCase("EP"))
                        || (data.get(i).getIsHD() == 1 && data.get(i).getAlaCarteType().trim().equalsIgnoreCase("PP"))) {
                    if (hdHeaderCount == 0) {
                        OfferPackageDetail dto = new OfferPackageDetail();
                        dto.setOfferPackageName("HD");
                        dto.setIsInLockin(30);
                        dto.setIsSectionHeader(1);
                        offerData.add(dto);
                        hdHeaderCount = hdHeaderCount + 1;
                    }
                } else if (sdHeaderCount == 0) {
                    OfferPackageDetail dto = new OfferPackageDetail();
                    dto.setOfferPackageName("SD");
                    dto.setIsInLockin(30);
                    dto.setIsSectionHeader(1);
                    offerData.add(dto);
                    sdHeaderCount = sdHeaderCount + 1;
                }
                offerData.add(data.get(i));
            }
        }

        // With no EP or PP entries, this follows the failed-reply path: the entertainment fragment
        // is removed, the stack is popped, and the regional screen opens with flag 0 and the empty
        // list.
        if(offerData.size()==0){
            FragmentManager fm = getFragmentManager();
            Fragment prevFrag = fm.findFragmentByTag("FragmentEntertainmentAlacarte_TAG");
            if (prevFrag != null) {
                fm.beginTransaction().remove(prevFrag).commit();
            }
            fm.popBackStackImmediate();
            openRegionalAlacarte(0, offerData);
        }
        else {
            adapter = new OfferPackageAdapter3(activity, offerData, customerInfo.getSchemeCode());
            channelList.setAdapter(adapter);
            // The list and button are enabled only now, once the adapter has data.
            activity.setViewTreeEnabled(channelList, true);
            activity.setViewTreeEnabled(continueButton, true);
            // Index 0 is always a header and every header is followed by an entry, so index 1 is
            // the first real entry, and its type picks the heading.
            if (offerData.get(1).getAlaCarteType().equalsIgnoreCase("PP")) {
                packNameLabel.setText("Select the Power Add-On Pack(s)");
            } else {
                packNameLabel.setText("Select the Entertainment Pack Add-On Pack(s)");
            }
        }

        // Runs in both branches, fading the spinner out and the list in.
        Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
        loadProgressBox.startAnimation(fadeOut);
        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fadein);
        channelList.startAnimation(fadeIn);

    }

    /**
     * Builds the V2 request, turning every value into a string by joining it with "", so a null
     * String argument such as offerPackageId becomes the text "null". The request object is
     * serialised directly, without the map wrapper used in submitAddOnInstallation, and sent
     * through the secondary client. Replies are handled exactly as in the other two request
     * methods.
     */
    public void fetchPaidAlacartePackV2(int schemeId, int zoneId,
                                        int stateId, int operationTypeId, String exclusivePackageID2,
                                        int isHD, int virtualPackId,
                                        int virtualPackAddOnMandatory, String offerPackageId,
                                        String offerCode, int toc) {
        loadProgressBox.setVisibility(View.VISIBLE);

        PaidAlacartePackRequestV2 oBoGetPackageMatrixRequest = new PaidAlacartePackRequestV2();
        oBoGetPackageMatrixRequest.setSchemeID("" + schemeId);

        oBoGetPackageMatrixRequest.setZoneID("" + zoneId);
        oBoGetPackageMatrixRequest.setStateID("" + stateId);
        oBoGetPackageMatrixRequest.setOperationtyperid("" + operationTypeId);

        oBoGetPackageMatrixRequest.setExclusivePackageID2("" + exclusivePackageID2);

        oBoGetPackageMatrixRequest.setIsHD("" + isHD);
        oBoGetPackageMatrixRequest.setVirtualPackId("" + virtualPackId);
        oBoGetPackageMatrixRequest.setVirtualPackAddOnMandatory("" + virtualPackAddOnMandatory);
        oBoGetPackageMatrixRequest.setOfferPackageId("" + offerPackageId);
        oBoGetPackageMatrixRequest.setOfferCode("" + offerCode);
        oBoGetPackageMatrixRequest.setToc("" + toc);

        Gson oJsonMapper = new Gson();
        String toEncryptStr = oJsonMapper.toJson(oBoGetPackageMatrixRequest);
        String encInputValue = new AY().desENC(toEncryptStr);

        EncodedRequestt oEncryptedRequest = new EncodedRequestt();
        oEncryptedRequest.setInputData(encInputValue);

        ApiClientFactory.getSecondaryClient(activity).create(ApiService.class)
                .getPaidAlacartePacksV2(oEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (activity != null)
                            loadProgressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity != null)
                            loadProgressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String nsEntty) {
                        try {
                            if (activity != null) {
                                loadProgressBox.setVisibility(View.GONE);

                                String bEntity = new String(new AY().desDC(nsEntty));
                                GetAlacarteMatrixResponse getAlacarteMatrixResponse = oJsonMapper.fromJson(bEntity, GetAlacarteMatrixResponse.class);

                                if (getAlacarteMatrixResponse != null && getAlacarteMatrixResponse.getErrorCode() == 0 && getAlacarteMatrixResponse.getOfferPackageDetails() != null && getAlacarteMatrixResponse.getOfferPackageDetails().size() > 0) {
                                    regionalPacks = new ArrayList<OfferPackageDetail>();
                                    for (int i = 0; i < getAlacarteMatrixResponse.getOfferPackageDetails().size(); i++) {
                                        if (getAlacarteMatrixResponse.getOfferPackageDetails().get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                                            regionalPacks.add(getAlacarteMatrixResponse.getOfferPackageDetails().get(i));
                                        }
                                    }
                                    showPackList(getAlacarteMatrixResponse.getOfferPackageDetails());
                                } else if (AppSession.getInstance().pageCount == 2) {
                                    FragmentManager fm = getFragmentManager();
                                    Fragment prevFrag = fm.findFragmentByTag("FragmentEntertainmentAlacarte_TAG");
                                    if (prevFrag != null) {
                                        fm.beginTransaction().remove(prevFrag).commit();
                                    }
                                    fm.popBackStackImmediate();
                                    openRegionalAlacarte(0, getAlacarteMatrixResponse != null ? getAlacarteMatrixResponse.getOfferPackageDetails() : null);
                                } else {
                                    showMessageDialog("No Add On Pack(s) is available.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The older request, used when the parent hardware type differs from this box. It carries the
     * parent VC token in place of the HD and virtual-pack fields and goes through the primary
     * client.
     */
    public void fetchPaidAlacartePack(int schemeId, int zoneId,
                                      int stateId, int operationTypeId, String exclusivePackageID2,
                                      String vCNo) {
        loadProgressBox.setVisibility(View.VISIBLE);

        PaidAlacartePackRequest oBoGetPackageMatrixRequest = new PaidAlacartePackRequest();
        oBoGetPackageMatrixRequest.setSchemeID("" + schemeId);

        oBoGetPackageMatrixRequest.setZoneID("" + zoneId);
        oBoGetPackageMatrixRequest.setStateID("" + stateId);
        oBoGetPackageMatrixRequest.setOperationtyperid("" + operationTypeId);

        oBoGetPackageMatrixRequest.setExclusivePackageID2("" + exclusivePackageID2);

        oBoGetPackageMatrixRequest.setvCNo("" + vCNo);

        Gson oJsonMapper = new Gson();
        String toEncryptStr = oJsonMapper.toJson(oBoGetPackageMatrixRequest);
        String encInputValue = new AY().desENC(toEncryptStr);

        EncodedRequestt oEncryptedRequest = new EncodedRequestt();
        oEncryptedRequest.setInputData(encInputValue);

        ApiClientFactory.getClient(activity).create(ApiService.class)
                .getPaidAlacartePacks(oEncryptedRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (activity != null)
                            loadProgressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity != null)
                            loadProgressBox.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String nsEntty) {
                        try {
                            if (activity != null) {
                                loadProgressBox.setVisibility(View.GONE);

                                String bEntity = new String(new AY().desDC(nsEntty));
                                GetAlacarteMatrixResponse getAlacarteMatrixResponse = oJsonMapper.fromJson(bEntity, GetAlacarteMatrixResponse.class);

                                if (getAlacarteMatrixResponse != null && getAlacarteMatrixResponse.getErrorCode() == 0 && getAlacarteMatrixResponse.getOfferPackageDetails() != null && getAlacarteMatrixResponse.getOfferPackageDetails().size() > 0) {
                                    regionalPacks = new ArrayList<OfferPackageDetail>();
                                    for (int i = 0; i < getAlacarteMatrixResponse.getOfferPackageDetails().size(); i++) {
                                        if (getAlacarteMatrixResponse.getOfferPackageDetails().get(i).getAlaCarteType().equalsIgnoreCase("RP")) {
                                            regionalPacks.add(getAlacarteMatrixResponse.getOfferPackageDetails().get(i));
                                        }
                                    }
                                    showPackList(getAlacarteMatrixResponse.getOfferPackageDetails());
                                } else if (AppSession.getInstance().pageCount == 2) {
                                    FragmentManager fm = getFragmentManager();
                                    Fragment prevFrag = fm.findFragmentByTag("FragmentEntertainmentAlacarte_TAG");
                                    if (prevFrag != null) {
                                        fm.beginTransaction().remove(prevFrag).commit();
                                    }
                                    fm.popBackStackImmediate();
                                    openRegionalAlacarte(0, getAlacarteMatrixResponse != null ? getAlacarteMatrixResponse.getOfferPackageDetails() : null);
                                } else {
                                    showMessageDialog("No Add On Pack(s) is available.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupClickListeners();
    }

    /**
     * Packs this fragment's state into a bundle and replaces the container with
     * RegionalAlacarteFragment on the back stack, so back returns here. The bundle uses the same
     * keys that onCreate reads, plus the scheme, zone, count, summary text and flag.
     * "SelectedPack" carries the list merged by mergeSelectedPacks.
     */
    protected void openRegionalAlacarte(int flag, ArrayList<OfferPackageDetail> seletedPack) {
        Bundle bundle = new Bundle();
        bundle.putInt("subscriberSchemeID", customerInfo.getSchemeCode());
        bundle.putInt("langZoneID", customerInfo.getSelectedLangZoneId());
        bundle.putString("EntAlacartePackList", packListString);
        bundle.putString("excludeListhdregionalstr", excludeHdRegionalList);
        bundle.putInt("countEntPack", packCount);
        bundle.putInt("Flag", flag);
        bundle.putSerializable("GEOLOCATION", geoLocation);
        bundle.putSerializable("CUSTOMER_INFO", customerInfo);
        bundle.putSerializable("selectedSDRegionalPack", selectedSdRegionalPacks);
        bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", selectedHdCompulsoryPacks);
        bundle.putSerializable("selectedHDRgnlPackList_Optional", selectedHdOptionalPacks);
        bundle.putSerializable("SelectedPack", mergeSelectedPacks(seletedPack));
        bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putString("offerName", offerName);
        bundle.putSerializable("IsBindFreeMAP", isBindFreeMap);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", freeMeraApnaList);

        Fragment newFragment = new RegionalAlacarteFragment();
        FragmentManager fm = getFragmentManager();
        newFragment.setArguments(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.container_place_holder, newFragment,
                "FragmentRegionalAlacarte_TAG");
        // The back-stack name differs from the tag; findFragmentByTag looks fragments up by the
        // tag.
        ft.addToBackStack("FragmentRegionalAlacarte");
        ft.commit();
        activity.overridePendingTransition(R.anim.nav_anim_next, R.anim.nav_anim_exit);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (BaseDashboardActivity) getActivity();
    }

    /**
     * Asks before moving on. Ok opens the regional screen with the same flag and packs, while No
     * or back only closes the dialog and keeps the selection on screen.
     */
    public void showRegionalChoiceDialog(final int flag,final ArrayList<OfferPackageDetail> seletedPack) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("You can choose 1 North HD Regional of your choice as part of Family HD.")
                .setCancelable(true)
                .setPositiveButton("Ok",

                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                openRegionalAlacarte(flag,seletedPack);
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        // A failure to show the dialog is printed rather than allowed to crash.
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
            customerInfo = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            taxMessage = arguments.getString("taxMessage", "");
            offerName = arguments.getString("offerName", "");
            excludeHdRegionalList = arguments.getString("excludeListhdregionalstr", "");
            taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
            selectedPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
            selectedSdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedSDRegionalPack");
            selectedHdCompulsoryPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            selectedHdOptionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Optional");
            isBindFreeMap = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
            freeMeraApnaList = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedFreeMeraApnaObjectList");
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is Ok, which also pops the back stack
     * and leaves this screen.
     */
    public void showMessageDialog(String messageValue) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);
        builder.setMessage(messageValue)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int id) {
                                dialog.cancel();
                                activity
                                        .getSupportFragmentManager()
                                        .popBackStackImmediate();
                            }
                        });

        AlertDialog alertDialog = builder.create();
        try {
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view is inflated and initViews runs only once per instance. Coming back from the
        // back stack reuses the cached view, so no new request is sent and the earlier selection
        // stays.
        if (rootView == null) {
            rootView = inflater.inflate(
                    R.layout.fragment_recharge_ent_add_alacarte, container,
                    false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar title is set on every start, including returns from the next screen.
        activity.setToolbarContent("Add-On Channels");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Disposes pending calls so that their callbacks never run against a destroyed fragment.
        disposables.clear();
        super.onDestroy();
    }

}

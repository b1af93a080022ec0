/*
 * Shows the regional add-on packs a customer can pick during an installation flow, checks the
 * picks against scheme-specific rules, and then hands everything on to PaidAddonFragment. onCreate
 * copies the incoming arguments into fields. onCreateView inflates the layout once and calls
 * setupButtons, which wires the buttons and also starts one of two service requests. Both requests
 * end in showRegionalPacks, which filters the returned packs and fills OfferPackageAdapter4, or
 * moves straight on when nothing qualifies. When Continue is pressed, the adapter's selection is
 * read back into fields and a chain of rules either shows one alert or calls
 * navigateToPopularHdAlacarte. That method repacks the fields, with the new picks placed ahead of
 * earlier ones, as the next fragment's arguments.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.OfferPackageAdapter4;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.config2.AppConstants;
import app.config2.AppSession;
import app.config2.ChannelIds;
import com.google.gson.Gson;
import app.session.PackageSwapService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.AddOnInstallation;
import in.evrolor.model.AlacarteMatrix.GetAlacarteMatrixResponse;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.PaidAlacartePackVCNo.PaidAlacartePackRequestV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * <p>Description : RegionalAlacarteFragment2 is a Class that is used to get all
 * Regional Alacarte Packs</p>
 */
public class RegionalAlacarteFragment2 extends Fragment {

    /**
     * Set in onAttach from getActivity(). Used for alerts, connectivity checks, enabling and
     * disabling views, and fragment navigation.
     */
    private BaseDashboardActivity activity;
    private Button continueButton;
    private String offerName;
    /**
     * schemeId, langZoneId, flag and entPackCount come from the arguments and drive the Continue
     * checks. selectedRegionalCount is refreshed from the adapter on each Continue press. A
     * taxDisplayFlag of 1 shows the tax row.
     */
    private int schemeId = 0, langZoneId, flag = 0, taxDisplayFlag = 0, selectedRegionalCount = 0, entPackCount = 0;
    /**
     * Comma-separated pack id lists passed between screens as strings. regionalAddOnPackList is
     * filled from the adapter and regionalWithEntPackList is built on Continue. freeRegionalPackId
     * is the id part of the customer's free regional pack string.
     */
    private String entAlacartePackList = "", regionalWithEntPackList = "",
            regionalAddOnPackList = "", excludeList = "", taxMessage = "", freeRegionalPackId = "";
    private GeoLocation geoLocation = null;
    /**
     * selectedPacks holds packs picked on earlier screens, regionalPacks holds the filtered list
     * shown here, and selectedRegionalPacks holds the picks read back from the adapter. The other
     * lists are carried unchanged to the next fragment.
     */
    private ArrayList<OfferPackageDetail> regionalPacks = null, sdRegionalPacks = null, selectedPacks = null, selectedRegionalPacks = null, freeMeraApnaList = null,
            hdRegionalCompulsoryPacks = null, hdRegionalOptionalPacks = null;
    private Bundle arguments;
    private IsBindFreeMAP freeBindInfo = null;
    private LinearLayout taxLayout, progressBox;
    /**
     * Result of splitting the free regional pack string on "|". It stays null when the string has
     * no "|".
     */
    private String[] freeRegionalParts;
    /**
     * Customer record from the arguments. Most checks and both requests read it, so it must be
     * present before onCreateView runs.
     */
    private GDInstallation customerInfo = null;
    private TextView taxLabel, newPackInfoLabel;
    private ListView channelList;
    private View rootView;
    /**
     * Created only when the fetched list has qualifying packs. Continue checks it for null before
     * reading the selection.
     */
    public OfferPackageAdapter4 adapter;
    /**
     * Holds the subscription of each request so that onDestroy can dispose them before their
     * callbacks touch the views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sums getPrice over the packs picked on earlier screens and returns 0 when the list is null
     * or empty. Example: prices 40 and 35 give 75, which just meets the Rs.75 minimum on Continue.
     */
    private double getSelectedPacksPrice() {
        double freePrice = 0;
        if (selectedPacks != null && selectedPacks.size() > 0) {
            for (int i = 0; i < selectedPacks.size(); i++)
                freePrice += selectedPacks.get(i).getPrice();
        }
        return freePrice;
    }

    /**
     * Same summation for any list. Here it is used for the packs picked on this screen, and a null
     * or empty list gives 0.
     */
    private double sumPrice(ArrayList<OfferPackageDetail> packs) {
        double sum = 0;
        if (packs != null && packs.size() > 0) {
            for (int i = 0; i < packs.size(); i++)
                sum += packs.get(i).getPrice();
        }
        return sum;
    }

    /**
     * Builds a new list with the given packs first and the earlier selectedPacks after them,
     * leaving both inputs unchanged. Either input may be null. Example: additional [A, B] and
     * earlier [C] give [A, B, C]. The local name hides the field, which is why the field is
     * reached through this.selectedPacks.
     */
    private ArrayList<OfferPackageDetail> mergeWithSelectedPacks(ArrayList<OfferPackageDetail> additionalPacks) {
        ArrayList<OfferPackageDetail> selectedPacks = new ArrayList<>();
        if (additionalPacks != null && additionalPacks.size() > 0) {
            for (int i = 0; i < additionalPacks.size(); i++)
                selectedPacks.add(additionalPacks.get(i));
        }
        if (this.selectedPacks != null && this.selectedPacks.size() > 0) {
            for (int i = 0; i < this.selectedPacks.size(); i++)
                selectedPacks.add(this.selectedPacks.get(i));
        }
        return selectedPacks;
    }

    /**
     * Wires Continue and Cancel, starts the pack request and sets the tax row. It is called from
     * onCreateView only when the view is first built.
     */
    private void setupButtons() {
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index of the first allowed-selection section named "RP". It stays 0 when none
                // matches, so the later max and min checks read entry 0 and test its section name
                // again.
                int optionPackSelectionIndex = 0;

                if (customerInfo.getAllowPackSelectionList() != null && customerInfo.getAllowPackSelectionList().size() > 0) {
                    for (int i = 0; i < customerInfo.getAllowPackSelectionList().size(); i++) {
                        if (customerInfo.getAllowPackSelectionList().get(i).getSectionName().equalsIgnoreCase("RP")) {
                            optionPackSelectionIndex = i;
                            break;
                        }
                    }
                }
                if (adapter != null) {
                    // Slot 0 of collectSelection holds the selected ids as a comma list and slot 1
                    // holds the count as text. parseInt throws if slot 1 is not a whole number.
                    String[] selection = adapter.collectSelection();
                    selectedRegionalCount = Integer.parseInt(selection[1]);
                    regionalAddOnPackList = selection[0];
                }
                // Reset before reading, so a list from an earlier press is not reused when no
                // adapter exists.
                selectedRegionalPacks = null;
                if (adapter != null)
                    selectedRegionalPacks = adapter.getSelectedPackages();
                // freePackPrice covers the packs chosen on earlier screens and rgnPackPrice covers
                // the picks on this screen. The price rules below test one of them or their sum.
                double freePackPrice = getSelectedPacksPrice();
                double rgnPackPrice = sumPrice(selectedRegionalPacks);

                // Set only for the two listed offer codes, when at least one regional pick has
                // detail id 28277. The last rule in the chain rejects those offers when there are
                // regional picks but none with that id.
                boolean hasDiffSkin = false;

                if ((customerInfo.getOfferCode().equalsIgnoreCase("SPTRS1808071551") ||
                        customerInfo.getOfferCode().equalsIgnoreCase("SPTRI1808071629")) &&
                        (selectedRegionalCount > 0)) {
                    if (selectedRegionalPacks != null && selectedRegionalPacks.size() > 0) {
                        for (int i = 0; i < selectedRegionalPacks.size(); i++) {
                            if (selectedRegionalPacks.get(i).getOfferPackageDetailId() == 28277) {
                                hasDiffSkin = true;
                                break;
                            }
                        }
                    }
                }

                // The entertainment list is appended only when the regional list ends with a
                // comma, so the two join with exactly one separator. Otherwise only the
                // entertainment list is kept. Example: "11,12," plus "30,31" gives "11,12,30,31".
                if (regionalAddOnPackList.length() > 0 && regionalAddOnPackList.endsWith(","))
                    regionalWithEntPackList = regionalAddOnPackList + entAlacartePackList;
                else
                    regionalWithEntPackList = entAlacartePackList;

                // The branches form one chain: only the first failing rule shows its alert, and
                // navigation happens only when none fails. Scheme 531 needs three entertainment
                // packs unless flag is set or the regional list is exactly "0,". For zones other
                // than 11 and schemes outside primaryChannelIds, with no free count in the RP
                // section, the pick count must equal getReqRegionalCount exactly, or one fewer
                // when a free regional pack exists: required 3 with a free pack means exactly 2.
                // The price and count minimums by scheme are skipped for connection type 29.
                if (schemeId == 531 && selectedRegionalCount > 0 && entPackCount < 3 && flag == 0 && !(regionalAddOnPackList.equalsIgnoreCase("0,")))
                    activity.showAlert("Please go back and select at least three Entertainment Add-On Packs.");

                else if (langZoneId != 11 && !Arrays.asList(ChannelIds.primaryChannelIds).contains(schemeId) &&
                        customerInfo.getFreeRegionalPack().trim().equalsIgnoreCase("") &&
                        (customerInfo.getReqRegionalCount() > 0) && selectedRegionalCount != customerInfo.getReqRegionalCount() &&
                        customerInfo.getAllowPackSelectionList() != null &&
                        customerInfo.getAllowPackSelectionList().size() > 0 && customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getFreeCount() == 0)
                    activity.showAlert("Selection of only " + customerInfo.getReqRegionalCount() + " Regional Add-On Pack(s) is required.");
                else if (langZoneId != 11 && !Arrays.asList(ChannelIds.primaryChannelIds).contains(schemeId) &&
                        !(customerInfo.getFreeRegionalPack().trim().equalsIgnoreCase("")) &&
                        ((customerInfo.getReqRegionalCount() - 1) >= 0) && selectedRegionalCount != (customerInfo.getReqRegionalCount() - 1) &&
                        customerInfo.getAllowPackSelectionList() != null &&
                        customerInfo.getAllowPackSelectionList().size() > 0 && customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getFreeCount() == 0)
                    activity.showAlert("Selection of only " + (customerInfo.getReqRegionalCount() - 1) + " Regional Add-On Pack(s) is required.");
                else if ((schemeId == 563 || schemeId == 564 || schemeId == 567 || schemeId == 568 || schemeId == 586 || schemeId == 587
                        || schemeId == 588 || schemeId == 589 || schemeId == 601) && freePackPrice < 75 &&
                        (Integer.parseInt(customerInfo.getConnectionType()) != 29))
                    activity.showAlert("You must select min. Rs.75 of Entertainment Add-On Pack(s).");

                else if ((schemeId == 565 || schemeId == 566 || schemeId == 569 || schemeId == 570 || schemeId == 597 || schemeId == 598 || schemeId == 599 || schemeId == 600) &&
                        (rgnPackPrice + freePackPrice) < 95 && (Integer.parseInt(customerInfo.getConnectionType()) != 29))
                    activity.showAlert("You must select min. Rs.95 of regional and Entertainment Add-On Pack(s).");

                else if (schemeId == 602 &&
                        (freePackPrice) < 50 && (Integer.parseInt(customerInfo.getConnectionType()) != 29))
                    activity.showAlert("You must select min. Rs.50 of Entertainment Add-On Pack(s).");

                else if ((schemeId == 603 || schemeId == 605) && rgnPackPrice < 100 && (Integer.parseInt(customerInfo.getConnectionType()) !=
                        29))
                    activity.showAlert("You must select min. Rs.100 of Regional Add-On Pack(s).");
                else if ((schemeId == 604 || schemeId == 610 || schemeId == 612 || schemeId == 614 || schemeId == 615)
                        && (rgnPackPrice + freePackPrice) < 125 && (Integer.parseInt(customerInfo.getConnectionType()) != 29))
                    activity.showAlert("You must select min. Rs.125 of Entertainment/Regional Add-On Pack(s).");
                else if ((schemeId == 608 || schemeId == 613 || schemeId == 616) &&
                        (rgnPackPrice + freePackPrice) < 100 && (Integer.parseInt(customerInfo.getConnectionType()) != 29))
                    activity.showAlert("You must select min. Rs.100 of Entertainment/Regional Add-On Pack(s).");
                else if ((schemeId == 611 || schemeId == 609) && selectedRegionalCount < 2 && (Integer.parseInt(customerInfo.getConnectionType()) !=
                        29))
                    activity.showAlert("Need to select atleast 2 Regional Add-On Pack(s).");
                else if ((schemeId == 609) && selectedRegionalCount >= 2 &&
                        !(rgnPackPrice + freePackPrice >= 150) && (Integer.parseInt(customerInfo.getConnectionType()) !=
                        29))
                    activity.showAlert("Need to select Entertainment / Regional Add-On Pack(s) worth Min. Rs.150.");
                else if ((schemeId == 611) && selectedRegionalCount >= 2 &&
                        !(rgnPackPrice + freePackPrice >= 175) && (Integer.parseInt(customerInfo.getConnectionType()) !=
                        29))
                    activity.showAlert("Need to select Entertainment / Regional Add-On Pack(s) worth Min. Rs.175.");
                else if ((schemeId == 507) && !(rgnPackPrice >= 50)) {
                    // Scheme 507 needs at least Rs.50 of regional picks, with no exemption for
                    // connection type. The next two branches apply the RP section's max and min
                    // counts, each only when that limit is above 0.
                    activity.showAlert("Please select Regional Add-On Pack(s) of Rs. 50.");
                } else if ((customerInfo.getAllowPackSelectionList() != null &&
                        customerInfo.getAllowPackSelectionList().size() > 0) && (customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getSectionName().
                        equalsIgnoreCase("RP")) && (customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getMaxCount() > 0) &&
                        (selectedRegionalCount > customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getMaxCount())) {
                    // Example: a max count of 2 with 3 picks stops here.
                    activity.showAlert("You can not select more than " + customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getMaxCount() + " pack(s)");
                } else if ((customerInfo.getAllowPackSelectionList() != null &&
                        customerInfo.getAllowPackSelectionList().size() > 0) && (customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getSectionName().
                        equalsIgnoreCase("RP")) && (customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getMinCount() > 0) &&
                        (selectedRegionalCount < customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getMinCount())) {
                    // Example: a min count of 2 with 1 pick stops here.
                    activity.showAlert("Please select minimum " + customerInfo.getAllowPackSelectionList().get(optionPackSelectionIndex).getMinCount() + " pack(s)");
                } else if ((customerInfo.getOfferCode().equalsIgnoreCase("SPTRS1808071551") ||
                        customerInfo.getOfferCode().equalsIgnoreCase("SPTRI1808071629")) &&
                        (selectedRegionalCount > 0) && !hasDiffSkin) {
                    // Reached only for the two listed offer codes, when there is at least one
                    // regional pick and hasDiffSkin stayed false.
                    activity.showAlert("To avail regional add-on, choose Parmanandham add-on first . 2nd regional at Rs.1+tax /day, lock-in of 7 days");
                } else {
                    // All rules passed. The message is the display text of the last offered pack
                    // that has isAlaCarteExists set and non-blank text, because the loop does not
                    // stop at the first match.
                    boolean isDisplay = false;
                    String displayMessage = "";
                    if (regionalPacks != null && regionalPacks.size() > 0) {
                        for (int i = 0; i < regionalPacks.size(); i++) {
                            if (regionalPacks.get(i).isAlaCarteExists()) {
                                if (!regionalPacks.get(i).getDisplayText().trim().equalsIgnoreCase("")) {
                                    displayMessage = regionalPacks.get(i).getDisplayText();
                                    isDisplay = true;
                                }
                            }
                        }
                    }
                    // With a message, the user must confirm with Ok before moving on. Cancel only
                    // closes the dialog and keeps this screen. With no message, navigation happens
                    // at once.
                    if (isDisplay) {
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                        builder.setMessage(displayMessage)
                                .setCancelable(true)
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.cancel();
                                    }
                                })
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        // selectedRegionalPacks is a field, so Ok passes whatever
                                        // it holds when the button is tapped.
                                        navigateToPopularHdAlacarte(selectedRegionalPacks);
                                    }
                                });
                        android.app.AlertDialog alert = builder.create();
                        // Any exception from show() is printed and dropped, which leaves the user
                        // on this screen.
                        try {
                            alert.show();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    } else
                        navigateToPopularHdAlacarte(selectedRegionalPacks);
                }
            }
        });

        // Cancel only pops the back stack, returning to the previous screen without passing
        // anything back.
        rootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getSupportFragmentManager().popBackStack();
            }
        });


        // The list and Continue stay disabled until showRegionalPacks enables them again, so a
        // press cannot read an empty adapter. They are re-enabled only there, so an empty reply or
        // a failed call leaves them disabled. Nothing is requested when checkInternet is false.
        try {
            if (activity.checkInternet()) {
                activity.setViewTreeEnabled(channelList, false);
                activity.setViewTreeEnabled(continueButton, false);
                // The ids of the SD regional packs are added only when no exclude list came in the
                // arguments, and they always start with a comma. Example: ids 10 and 20 turn an
                // empty list into ",10,20".
                if (excludeList.length() == 0) {
                    ArrayList<String> list = new ArrayList<>();
                    if (sdRegionalPacks != null && sdRegionalPacks.size() > 0) {
                        for (int i = 0; i < sdRegionalPacks.size(); i++) {
                            list.add(sdRegionalPacks.get(i).getOfferPackageDetailId() + "");
                        }
                        String addToExcludeList = TextUtils.join(",", list);
                        excludeList += "," + addToExcludeList;
                    }
                }
                final PackageSwapService psv = new PackageSwapService();
                if (activity.hasInternetWithRetry()) {
                    try {
                        // The local schemeId hides the field and holds the customer's scheme code.
                        // The branches below therefore test that code rather than the scheme id
                        // passed in the arguments.
                        String selectedPackId = freeRegionalPackId;
                        int schemeId = customerInfo.getSchemeCode();
                        // For schemes 719 and 749, id 25902 is appended unless it already appears
                        // in the list. Example: "123" becomes "123,25902". contains is a substring
                        // test, so a longer id that includes those digits also counts as present.
                        if ((schemeId == 719 || schemeId == 749) && !freeRegionalPackId.contains("25902")) {
                            selectedPackId += ",25902";
                        }

                        // isHDPackage becomes 1 when the box type equals "HD",
                        // AppConstants.platformName or AppConstants.deviceType, ignoring case, and
                        // 0 otherwise.
                        int page = 0, isHDPackage = 0;
                        if (customerInfo.getBoxType().equalsIgnoreCase("HD") || customerInfo.getBoxType().equalsIgnoreCase(AppConstants.platformName) ||
                                customerInfo.getBoxType().equalsIgnoreCase(AppConstants.deviceType))
                            isHDPackage = 1;
                        int virtualPackId = 0, mandatoryVirPack = 0;
                        // A positive virtual pack id on the customer is sent along with the
                        // mandatory flag set to 1. Otherwise both go out as 0.
                        if (customerInfo.getVirtualPackId() > 0) {
                            mandatoryVirPack = 1;
                            virtualPackId = customerInfo.getVirtualPackId();
                        }
                        ArrayList<String> mandatoryANDmyList = new ArrayList<>();
                        // The page count from the shared session is sent as the operation type,
                        // and the reply handlers check the same value.
                        page = AppSession.getInstance().pageCount;
                        // The listed schemes with connection type 29 and parent type "V" take a
                        // separate path. If the hardware type matches the parent's, the add-on
                        // installation call is used with the parent token and no virtual pack.
                        // Otherwise the paid call sends excludeList instead of the selected ids.
                        // Every other case sends the selected ids through the paid call.
                        if ((schemeId == 531 || schemeId == 555 || schemeId == 507 || schemeId == 586 || schemeId == 587 || schemeId == 588 || schemeId == 589 || schemeId == 590 ||
                                schemeId == 597 || schemeId == 598 || schemeId == 599 || schemeId == 600 || schemeId == 601 || schemeId == 602 || schemeId == 603 || schemeId == 604
                                || schemeId == 605) &&
                                Integer.parseInt(customerInfo.getConnectionType()) == 29 && customerInfo.getParentType().equalsIgnoreCase("V")) {

                            if (customerInfo.getParentHWType().equalsIgnoreCase(customerInfo.getBoxType())) {
                                requestAddOnInstallation(customerInfo.getSelectedLangZoneId(), customerInfo.getSchemeCode(), isHDPackage, 0, 0, selectedPackId, customerInfo.getParentVCTokenNo(), geoLocation.getStateNameRowId());
                            } else {
                                requestPaidAlacartePack(customerInfo.getSchemeCode(), customerInfo.getSelectedLangZoneId(), geoLocation.getStateNameRowId(),
                                        page, excludeList, isHDPackage, virtualPackId, mandatoryVirPack, customerInfo.getOfferPackageID(), customerInfo.getOfferCode(), 6);
                            }
                        } else {
                                // toc 6 is passed as the last argument to every paid call made
                                // from here.
                                requestPaidAlacartePack(customerInfo.getSchemeCode(), customerInfo.getSelectedLangZoneId(), geoLocation.getStateNameRowId(),
                                        page, selectedPackId, isHDPackage, virtualPackId, mandatoryVirPack, customerInfo.getOfferPackageID(), customerInfo.getOfferCode(), 6);
                        }
                    } catch (Exception ex) {
                    }
                }
            }

            // The tax row is updated even when no request was started, because this step sits
            // outside the connectivity check.
            if (taxDisplayFlag == 1) {
                taxLayout.setVisibility(View.VISIBLE);
                taxLabel.setText("" + taxMessage);
            } else {
                taxLayout.setVisibility(View.GONE);
                taxLabel.setText("");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps only packs whose trimmed a-la-carte type equals "RP", ignoring case, and whose
     * getAllowSDRegional is 0. packageList must not be null, and both callers check this before
     * calling.
     */
    private void showRegionalPacks(ArrayList<OfferPackageDetail> packageList) {
        ArrayList<OfferPackageDetail> myList = new ArrayList<>();
        for (int i = 0; i < packageList.size(); i++) {
            if (packageList.get(i).getAlaCarteType().trim().equalsIgnoreCase("RP") &&
                    !packageList.get(i).getAlaCarteType().trim().equalsIgnoreCase("NP") &&
                    !packageList.get(i).getAlaCarteType().trim().equalsIgnoreCase("EP")) {
                if (packageList.get(i).getAllowSDRegional() == 0) {
                    myList.add(packageList.get(i));
                }
            }
        }
        // The shown list is replaced by the filtered list on each reply.
        regionalPacks = new ArrayList<>();
        regionalPacks = myList;
        try {
            // When nothing qualifies, a fragment tagged "FragmentRegionalAlacarte_TAG" is removed
            // if present and the back stack is popped. The flow then moves on with the empty list,
            // so only the earlier picks reach the next screen.
            if (regionalPacks.size() == 0) {
                FragmentManager fragmentManager = getFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag("FragmentRegionalAlacarte_TAG");
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                    fragmentManager.popBackStack();
                }
                navigateToPopularHdAlacarte(myList);
            } else {
                // The adapter receives the scheme id from the arguments and the customer's virtual
                // pack id.
                adapter = new OfferPackageAdapter4(activity, regionalPacks, schemeId, customerInfo.getVirtualPackId());
                channelList.setAdapter(adapter);
            }

            // The progress box fades out and the list fades in, and then the controls disabled at
            // request start are enabled again. This runs on both branches above.
            final Animation a = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
            progressBox.startAnimation(a);

            final Animation b = AnimationUtils.loadAnimation(activity, R.anim.fadein);
            channelList.startAnimation(b);
            activity.setViewTreeEnabled(channelList, true);
            activity.setViewTreeEnabled(continueButton, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Uses getActivity() rather than the parameter. The cast throws ClassCastException if the
        // host is not a BaseDashboardActivity.
        this.activity = (BaseDashboardActivity) getActivity();
    }

    /**
     * Builds the paid add-on request with every value turned into a string, runs the call on the
     * io scheduler and handles the reply on the main thread. strSelectedPackIds is either the
     * selected ids or the exclude list, depending on the caller.
     */
    public void requestPaidAlacartePack(int SchemeCode, int zoneId, int stateId,
                                        int page, String strSelectedPackIds, int mandatoryIsHD,
                                        int virtualPackId, int mandatoryVirPack, String offerPackageId,
                                        String offerCode, int toc) {
        progressBox.setVisibility(View.VISIBLE);
        PaidAlacartePackRequestV2 paidAlacartePackRequest = new PaidAlacartePackRequestV2();
        paidAlacartePackRequest.setSchemeID("" + SchemeCode);
        paidAlacartePackRequest.setZoneID("" + zoneId);
        paidAlacartePackRequest.setStateID("" + stateId);
        // The page count is placed in the operation-type field.
        paidAlacartePackRequest.setOperationtyperid("" + page);
        // String concatenation turns a null id list into the text "null".
        paidAlacartePackRequest.setExclusivePackageID2("" + strSelectedPackIds);
        paidAlacartePackRequest.setIsHD("" + mandatoryIsHD);
        paidAlacartePackRequest.setVirtualPackId("" + virtualPackId);
        paidAlacartePackRequest.setVirtualPackAddOnMandatory("" + mandatoryVirPack);
        paidAlacartePackRequest.setOfferPackageId("" + offerPackageId);
        paidAlacartePackRequest.setOfferCode("" + offerCode);
        paidAlacartePackRequest.setToc("" + toc);

        // The same Gson instance serializes the request here and parses the reply in onNext.
        final Gson jm = new Gson();
        String request = jm.toJson(paidAlacartePackRequest);

        // The JSON text goes through AY's desENC before it is set as input data. The reply goes
        // through desDC before it is parsed.
        EncodedRequestt ob = new EncodedRequestt();
        ob.setInputData(new AY().desENC(request));

        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back so they can touch views.
        ApiClientFactory.createSvcClientAlt(activity).create(TradeAppService.class)
                .getAlaCarteListForInstallation(ob)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added so that onDestroy can dispose a call that is still pending.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        // An exception while decoding or parsing is printed. The progress box may
                        // already be hidden by then, and the controls stay disabled.
                        try {
                            if (activity != null) {
                                progressBox.setVisibility(View.GONE);
                                String decryptedString = new String(new AY().desDC(response));
                                final GetAlacarteMatrixResponse responseObj = jm.fromJson(decryptedString, GetAlacarteMatrixResponse.class);
                                // Error code 0 with packs goes to showRegionalPacks. With no packs
                                // or a nonzero error, a pageCount of 2 moves straight to the next
                                // screen with whatever list came back, possibly null. Any other
                                // count shows an alert and stays here.
                                if (responseObj != null && responseObj.getErrorCode() == 0) {
                                    if (responseObj.getOfferPackageDetails() != null && responseObj.getOfferPackageDetails().size() > 0)
                                        showRegionalPacks(responseObj.getOfferPackageDetails());
                                    else {
                                        if (AppSession.getInstance().pageCount == 2)
                                            navigateToPopularHdAlacarte(responseObj.getOfferPackageDetails());
                                        else
                                            activity.showAlert("No Add-On Pack is available.");
                                    }
                                } else {
                                    if (AppSession.getInstance().pageCount == 2)
                                        navigateToPopularHdAlacarte(responseObj != null ? responseObj.getOfferPackageDetails() : null);
                                    else
                                        activity.showAlert("No Add-On Pack is available.");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext and hides the progress box again, which has no visible
                        // effect when it is already hidden.
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Same request and reply flow as requestPaidAlacartePack, but through createApiClientWithSvc
     * and the renewal-matrix endpoint. Here the numbers stay numeric in the request object instead
     * of being turned into strings.
     */
    private void requestAddOnInstallation(int zoneId, int schemeId, int mandtoryIsHD, int isVirtualPackMandatory, int virtualPackId, String exclusivePackageId2, String parentTokenNo, int stateId) {
        progressBox.setVisibility(View.VISIBLE);

        AddOnInstallation addonCalReq = new AddOnInstallation();
        addonCalReq.setZoneID(zoneId);
        addonCalReq.setSchemeID(schemeId);
        addonCalReq.setIsHDSub(mandtoryIsHD);
        // virtualPackId goes into ExclusivePackageID1 and isVirtualPackMandatory goes into Smsid.
        // The only call in setupButtons passes 0 for both.
        addonCalReq.setExclusivePackageID1(virtualPackId);
        addonCalReq.setExclusivePackageID2(exclusivePackageId2);
        addonCalReq.setOldVcNo(parentTokenNo);
        addonCalReq.setSmsid(isVirtualPackMandatory);
        addonCalReq.setStateId(stateId);


        // Wraps the request under the key "oBoAddOnInstallation", so the JSON is an object whose
        // one property holds the request.
        HashMap<String, AddOnInstallation> jsonManager = new HashMap<>();
        jsonManager.put("oBoAddOnInstallation", addonCalReq);
        final Gson jm = new Gson();
        String getReqString = jm.toJson(jsonManager);
        EncodedRequestt ob = new EncodedRequestt();
        ob.setInputData(new AY().desENC(getReqString));

        ApiClientFactory.createApiClientWithSvc(activity).create(TradeAppService.class)
                .getAlaCarteListForInstallationWithRenewalMatrix(ob)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(String response) {
                        try {
                            if (activity != null) {
                                progressBox.setVisibility(View.GONE);
                                String decryptedData = new String(new AY().desDC(response));
                                GetAlacarteMatrixResponse responseObj = jm.fromJson(decryptedData, GetAlacarteMatrixResponse.class);
                                // Same reply rules as the paid request: packs go to
                                // showRegionalPacks, and an empty or failed reply moves on only
                                // when pageCount is 2.
                                if (responseObj != null && responseObj.getErrorCode() == 0) {
                                    if (responseObj.getOfferPackageDetails() != null && responseObj.getOfferPackageDetails().size() > 0)
                                        showRegionalPacks(responseObj.getOfferPackageDetails());
                                    else {
                                        if (AppSession.getInstance().pageCount == 2)
                                            navigateToPopularHdAlacarte(responseObj.getOfferPackageDetails());
                                        else
                                            activity.showAlert("No Add-On Pack is available.");
                                    }

                                } else {
                                    if (AppSession.getInstance().pageCount == 2)
                                        navigateToPopularHdAlacarte(responseObj != null ? responseObj.getOfferPackageDetails() : null);
                                    else
                                        activity.showAlert("No Add-On Pack is available.");
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the paid request, a failure only hides the progress box.
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (activity != null) {
                            progressBox.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys here match those written by navigateToPopularHdAlacarte, so this screen reads the
        // same bundle shape it passes on. Without arguments every field keeps its default and
        // customerInfo stays null.
        arguments = getArguments();
        if (arguments != null) {
            geoLocation = (GeoLocation) arguments.getSerializable("GEOLOCATION");
            customerInfo = (GDInstallation) arguments.getSerializable("CUSTOMER_INFO");
            selectedPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedPack");
            sdRegionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedSDRegionalPack");
            hdRegionalCompulsoryPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Cumpulsory");
            hdRegionalOptionalPacks = (ArrayList<OfferPackageDetail>) arguments.getSerializable("selectedHDRgnlPackList_Optional");
            schemeId = arguments.getInt("subscriberSchemeID", 0);
            langZoneId = arguments.getInt("langZoneID", 0);
            entPackCount = arguments.getInt("countEntPack", 0);
            // Read with no default, so a missing key leaves this field null, unlike the other
            // strings here.
            entAlacartePackList = arguments.getString("EntAlacartePackList");
            flag = arguments.getInt("Flag", 0);
            taxMessage = arguments.getString("taxMessage", "");
            offerName = arguments.getString("offerName", "");
            // An exclude list built earlier in the flow. When it is empty, setupButtons builds one
            // from the SD regional packs.
            excludeList = arguments.getString("excludeListhdregionalstr", "");
            taxDisplayFlag = arguments.getInt("isTAXDisplayFlag", 0);
            freeBindInfo = (IsBindFreeMAP) arguments.getSerializable("IsBindFreeMAP");
            freeMeraApnaList = (ArrayList<OfferPackageDetail>) arguments.getSerializable("SelectedFreeMeraApnaObjectList");
        }
    }

    /**
     * Builds the next screen's arguments from the current fields. regionalAddOnPackList and
     * regionalWithEntPackList carry whatever the last Continue press set, and on the empty-list
     * path from showRegionalPacks they keep their starting values.
     */
    protected void navigateToPopularHdAlacarte(ArrayList<OfferPackageDetail> selectedList) {
        Bundle bundle = new Bundle();
        bundle.putInt("subscriberSchemeID", schemeId);
        bundle.putInt("langZoneID", langZoneId);
        bundle.putString("RgnlAddOnPackList", regionalAddOnPackList);
        bundle.putString("EntAlacartePackList", entAlacartePackList);
        bundle.putString("RgnAddOnWithEntPackList", regionalWithEntPackList);
        bundle.putString("excludeListhdregionalstr", excludeList);
        bundle.putInt("countEntPack", entPackCount);
        bundle.putInt("Flag", flag);
        bundle.putSerializable("GEOLOCATION", geoLocation);
        bundle.putSerializable("CUSTOMER_INFO", customerInfo);
        // The new picks come first, followed by the packs chosen on earlier screens.
        bundle.putSerializable("SelectedPack", mergeWithSelectedPacks(selectedList));
        bundle.putSerializable("selectedSDRegionalPack", sdRegionalPacks);
        bundle.putSerializable("selectedHDRgnlPackList_Cumpulsory", hdRegionalCompulsoryPacks);
        bundle.putSerializable("selectedHDRgnlPackList_Optional", hdRegionalOptionalPacks);
        bundle.putInt("isTAXDisplayFlag", taxDisplayFlag);
        bundle.putString("taxMessage", taxMessage);
        bundle.putString("offerName", offerName);
        bundle.putSerializable("IsBindFreeMAP", freeBindInfo);
        bundle.putSerializable("SelectedFreeMeraApnaObjectList", freeMeraApnaList);

        Fragment fragmentPopularHdAlacarte = new PaidAddonFragment();
        FragmentManager fragmentManager = getFragmentManager();
        fragmentPopularHdAlacarte.setArguments(bundle);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces the current fragment in the container and records the step on the back stack,
        // so Back returns here and reuses the cached view.
        fragmentTransaction.replace(R.id.container_place_holder, fragmentPopularHdAlacarte, "FragmentPopularHdAlacarte");
        fragmentTransaction.addToBackStack("FragmentPopularHdAlacarte");
        fragmentTransaction.commit();
        // Sets the transition animation on the host activity after the commit.
        activity.overridePendingTransition(R.anim.nav_anim_next, R.anim.nav_anim_exit);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is inflated once per fragment instance. On return from the back stack the
        // cached view is reused, so setupButtons and the request are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recharge_rgnl_add_alacarte, container, false);
            channelList = rootView.findViewById(R.id.channelBlock);
            progressBox = rootView.findViewById(R.id.loadProgressBarBox);
            newPackInfoLabel = rootView.findViewById(R.id.lblNewPackInfo);
            continueButton = rootView.findViewById(R.id.btnContinue);
            taxLayout = rootView.findViewById(R.id.layoutTax);
            taxLabel = rootView.findViewById(R.id.txtTaxLabel);

            // customerInfo is dereferenced here, so it must be supplied in the arguments.
            if (customerInfo.getReqRegionalCount() > 0) {
                String infoMessage = "";
                // With no free regional pack the message stays empty and the label keeps its text
                // from the layout. Scheme 590 skips both branches and also leaves the label
                // untouched.
                if (schemeId != 590 && customerInfo.getFreeRegionalPack().trim().equalsIgnoreCase("") && customerInfo.getReqRegionalCount() != 0)
                    infoMessage = "";
                else if (schemeId != 590 && !customerInfo.getFreeRegionalPack().trim().equalsIgnoreCase("")) {
                    try {
                        // The free pack string is split on "|" into an id and a name, and the id
                        // becomes freeRegionalPackId for the request. Without "|" the parts stay
                        // null, the next step throws, and the catch leaves the message empty.
                        if (customerInfo.getFreeRegionalPack().contains("|")) {
                            freeRegionalParts = customerInfo.getFreeRegionalPack().trim().split("\\|");
                            freeRegionalPackId = freeRegionalParts[0];
                        }

                        // Example: "123|Name" with a required count of 3 gives "(Name is part of
                        // pack_change, additional 2 regional pack_change is required)". A count of
                        // 1 gives the shorter form.
                        if (customerInfo.getReqRegionalCount() - 1 == 0)
                            infoMessage = "(" + freeRegionalParts[1] + " is part of pack_change.";
                        else
                            infoMessage = "(" + freeRegionalParts[1] + " is part of pack_change, additional " + (customerInfo.getReqRegionalCount() - 1) + " regional pack_change is required)";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    newPackInfoLabel.setText("Select the Regional Add-On Pack(s)" + infoMessage);
                }
            } else {
                newPackInfoLabel.setText("Select the Regional Add-On Pack(s)");
            }
            setupButtons();

        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the toolbar title each time the fragment resumes, including on return from the next
        // screen.
        activity.setToolbarContent("Regional Add-On Channels");
    }

    @Override
    public void onDestroy() {
        // clear disposes each pending request so that no reply callback runs after the fragment is
        // destroyed.
        disposables.clear();
        super.onDestroy();
    }
}

package in.evrolor.fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstSDRegionalLanguagesAdapter;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.OffersDetails;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;

import java.util.ArrayList;

/**
 * Fragment that lists the offers available for a booking and, when one is picked, resets dependent
 * selections and shows or hides the ODU, installation, HDMI and add-on rows to match that offer.
 */
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {
    float kittyreuired = 0;
    String bookingType = "";
    private BaseDashboardActivity mBaseActivity;
    private RadioButton rgbhdMI;
    private TableRow tableRowHDMICable;
    private Spinner spnLanguageZone, spnOfferName, spnAddOnPackageList, spnPackageDetails, spnRgnlCount;
    private LinearLayout oduLayout;
    private TableRow rgnlAddonLayout, instInfoMsgRow;
    private TableRow fullAddonLayout;
    private TableRow freeMapLayout, freeMapInfoLayout, sdAddonTableview, hdAddonTableview, installByCompLayout, nonStopOfferTableRow, nonStopPkgRowLayout;
    private TextView odulbl;
    private CheckBox freeMapChk, chkFTA;
    private EditText search_by_stb, search_by_vc;
    private boolean selectedOfferIduStatusSecondCheck;
    private int selectedOfferId, isEMI = 0, isNonStopOfferAllowed = 0;
    private int nonStopOfferPrice = 0;
    private int selectedNonPkgSchemaId = 0;
    private int iSInstlByCustAmount = 0;
    private int allowAddonOnChild = 0;
    private float ewcAmount;
    private String offerCategory = "", selectedOfferCategory = "", payTermName = "";
    private String selectedOfferIduStatus = "0";
    private int payTermId = 0;
    private InstSDRegionalLanguagesAdapter instSdRegionalLanguagesAdapter = null;
    private RelativeLayout partnerInstallation;
    private int isBareBoxOffer = 0;
    private CheckBox checkbox_idu;
    private int freeMapVisibiityFlag = 1;
    private String isIDUOfferSelected = "0", hdMICable = "";
    private double hdMIPrice = 0;
    private int idUOfferDiscount = 0;
    private String offerCode = "";
    private TextView txtKittyReq;
    public static TextView textViewhdaddonsonebyone;
    private TextView textinstInfoMsg;
    private TextView txtInfofree;
    private int offerIndex = 0;
    private CustomerInfoItem mCustomerInfoItem;

    /**
     * Binds the offer spinner to the given list and installs the listeners that react to an offer
     * or language zone choice. Partner installation is hidden first and stays hidden until
     * something else shows it.
     */
    private void offerDetailsDisplay(final ArrayList<OffersDetails> offersDetailsResultList) {
        partnerInstallation.setVisibility(View.GONE);
        // This try covers only building the adapters and registering listeners. Exceptions thrown
        // later inside the listener callbacks are not caught here.
        try {
            ArrayAdapter<OffersDetails> offerDetailsArrayAdapter = new ArrayAdapter<OffersDetails>(
                    mBaseActivity, R.layout.spinner_item, android.R.id.text1, offersDetailsResultList) {
                public View getDropDownView(int position,
                                            View convertView, ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    // The change is posted so it runs after the row has been bound. Long offer
                    // names then wrap onto several lines instead of being cut off.
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            TextView tv = (TextView) v.findViewById(android.R.id.text1);
                            tv.setSingleLine(false);
                        }
                    });
                    return v;
                }
            };

            offerDetailsArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // Finds the spinner index of the previously chosen offer. If nothing matches, or
            // selectedOfferId is 0 or less, offerIndex keeps whatever value it already had.
            for (int i = 0; i < offersDetailsResultList.size(); i++) {
                if (selectedOfferId > 0 && selectedOfferId == offersDetailsResultList.get(i).getOfferID()) {
                    offerIndex = i;
                }
            }

            // The wrapper puts a placeholder at position 0, so every real offer sits one position
            // higher than in offersDetailsResultList.
            spnOfferName.setAdapter(new NothingSelectedSpinnerAdapter(
                    offerDetailsArrayAdapter, R.layout.nothingselected, mBaseActivity));

            // With the IDU box checked, the earlier offer is restored; for example, list index 2
            // becomes spinner position 3. Otherwise the placeholder is selected.
            if (checkbox_idu.isChecked()) {
                spnOfferName.setSelection(offerIndex + 1);
            } else {
                spnOfferName.setSelection(0);
            }
            spnOfferName.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (search_by_vc.isEnabled() || search_by_stb.isEnabled()) {
                        search_by_vc.clearFocus();
                        search_by_stb.clearFocus();
                    }
                    // Returning false lets the spinner still handle the touch and open. The search
                    // fields only lose focus first.
                    return false;
                }
            });
            spnOfferName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int pos, long id) {
                    // A new offer invalidates the zone, package and add-on choices, so they go
                    // back to their placeholders.
                    fullAddonLayout.setVisibility(View.GONE);
                    spnLanguageZone.setSelection(0);
                    spnPackageDetails.setSelection(0);
                    spnAddOnPackageList.setSelection(0);

                    // Kitty is kept only when the IDU box is both visible and checked. In every
                    // other case it is cleared before being shown.
                    if (checkbox_idu.getVisibility() == View.VISIBLE && checkbox_idu.isChecked()) {
                    } else {
                        kittyreuired = 0;
                    }

                    txtKittyReq.setText("Kitty Req. : Rs." + kittyreuired);
                    ewcAmount = 0;
                    // Position 0 is the placeholder. Choosing it only performs the resets above
                    // and leaves all offer fields unchanged.
                    if (pos > 0) {

                        int selectedIndex = pos - 1;

                        final ArrayList zoneList = offersDetailsResultList.get(selectedIndex).getZoneList();
                        selectedOfferId = offersDetailsResultList.get(selectedIndex).getOfferID();
                        selectedOfferIduStatusSecondCheck = offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl();
                        selectedOfferIduStatus = offersDetailsResultList.get(selectedIndex).getIsIDUOffer();

                        // IDU status "2" and "1" mark ODU-capable offers, and the customer's isODU
                        // is set to match. For these two, isIDUOfferSelected changes only while
                        // the box is checked. For any other status it changes only while the box
                        // is unchecked.
                        if (selectedOfferIduStatus.equalsIgnoreCase("2")) {
                            if (checkbox_idu.isChecked()) {
                                isIDUOfferSelected = "2";
                            }
                            // In the "2" branch the install-by-customer amount is updated only
                            // when the install row is shown. The "1" branch below always updates
                            // it.
                            if ((!checkbox_idu.isChecked()) && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                                iSInstlByCustAmount = offersDetailsResultList.get(selectedIndex).getISInstlByCustAmount();
                            } else if ((mCustomerInfoItem.getHardwareSchemeId() == 1294) && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                                iSInstlByCustAmount = offersDetailsResultList.get(selectedIndex).getISInstlByCustAmount();
                            } else {
                                installByCompLayout.setVisibility(View.GONE);
                            }

                            checkbox_idu.setText((offersDetailsResultList.get(selectedIndex).getChkIDUText()));
                            mCustomerInfoItem.setIsODU("2");
                        } else if (selectedOfferIduStatus.equalsIgnoreCase("1")) {
                            if (checkbox_idu.isChecked()) {
                                isIDUOfferSelected = "1";
                            }
                            if (checkbox_idu.isChecked() && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                            } else if ((mCustomerInfoItem.getHardwareSchemeId() == 1294) && offersDetailsResultList.get(selectedIndex).isISInstlByCustAvlbl()) {
                                installByCompLayout.setVisibility(View.VISIBLE);
                            } else {
                                installByCompLayout.setVisibility(View.GONE);
                            }
                            // Falls back to "Without ODU" when the offer supplies no label text,
                            // either null or empty.
                            if (offersDetailsResultList.get(selectedIndex).getChkIDUText() != null && !offersDetailsResultList.get(selectedIndex).getChkIDUText().isEmpty()) {
                                checkbox_idu.setText((offersDetailsResultList.get(selectedIndex).getChkIDUText()));
                            } else {
                                checkbox_idu.setText("Without ODU");
                            }
                            mCustomerInfoItem.setIsODU("1");
                            iSInstlByCustAmount = offersDetailsResultList.get(selectedIndex).getISInstlByCustAmount();
                        } else {
                            if (!checkbox_idu.isChecked()) {
                                isIDUOfferSelected = "0";
                            }
                            checkbox_idu.setText("Without ODU");
                        }

                        isEMI = offersDetailsResultList.get(selectedIndex).getIsEMI();
                        isNonStopOfferAllowed = offersDetailsResultList.get(selectedIndex).getIsNonStopOfferAllowed();
                        offerCategory = offersDetailsResultList.get(selectedIndex).getOfferCategory();
                        selectedOfferCategory = offerCategory;
                        payTermId = offersDetailsResultList.get(selectedIndex).getPayTermId();
                        payTermName = offersDetailsResultList.get(selectedIndex).getPayTermName();
                        isBareBoxOffer = offersDetailsResultList.get(selectedIndex).getIsBareBoxOffer();
                        bookingType = offersDetailsResultList.get(selectedIndex).getBookingType();
                        offerCode = offersDetailsResultList.get(selectedIndex).getOfferCode();
                        allowAddonOnChild = offersDetailsResultList.get(selectedIndex).getAllowAddonOnChild();

                        // Connection type 29 always hides the ODU layout, whatever the offer's IDU
                        // status.
                        if ((mCustomerInfoItem != null && mCustomerInfoItem.getConnectionType() == 29)) {
                            oduLayout.setVisibility(View.GONE);
                        } else {
                            if (offersDetailsResultList.get(selectedIndex).getIsIDUOffer().equalsIgnoreCase("1") || offersDetailsResultList.get(selectedIndex).getIsIDUOffer().equalsIgnoreCase("2")) {
                                checkbox_idu.setVisibility(View.VISIBLE);
                                oduLayout.setVisibility(View.VISIBLE);
                                odulbl.setVisibility(View.VISIBLE);
                            } else {
                                checkbox_idu.setVisibility(View.GONE);
                                oduLayout.setVisibility(View.GONE);
                                odulbl.setVisibility(View.GONE);
                            }
                        }

                        idUOfferDiscount = offersDetailsResultList.get(selectedIndex).getIdUOfferDiscount();
                        // Both HDMI fields are cleared before the offer's values are read, so an
                        // offer without a cable leaves the row hidden.
                        hdMICable = "";
                        hdMIPrice = 0;
                        hdMICable = offersDetailsResultList.get(selectedIndex).getHdMICable();
                        hdMIPrice = offersDetailsResultList.get(selectedIndex).getHdMIPrice();
                        if (!hdMICable.equalsIgnoreCase("")) {
                            tableRowHDMICable.setVisibility(View.VISIBLE);
                            // Label and price are joined without a separator. For example, "HDMI
                            // Cable " and 250.0 display as "HDMI Cable 250.0".
                            rgbhdMI.setText(hdMICable + hdMIPrice);
                        } else {
                            tableRowHDMICable.setVisibility(View.GONE);
                        }
                        // Any earlier FTA choice is dropped whenever a new offer is picked.
                        if (chkFTA.isChecked()) {
                            chkFTA.setChecked(false);
                            nonStopOfferTableRow.setVisibility(View.GONE);
                        }
                        // Both branches hide the non-stop rows. Only a disallowed offer also
                        // clears the non-stop flag, price and scheme id.
                        if (isNonStopOfferAllowed == 1) {
                            nonStopPkgRowLayout.setVisibility(View.GONE);
                            nonStopOfferTableRow.setVisibility(View.GONE);
                        } else {
                            nonStopOfferTableRow.setVisibility(View.GONE);
                            nonStopPkgRowLayout.setVisibility(View.GONE);
                            isNonStopOfferAllowed = 0;
                            nonStopOfferPrice = 0;
                            selectedNonPkgSchemaId = 0;
                        }

                        // The IDU discount is forced to 0 for these three offer codes, whatever
                        // the offer itself supplies.
                        if (offerCode.equalsIgnoreCase("SPTRS1808071551") || offerCode.equalsIgnoreCase("SPTRI1808071630") || offerCode.equalsIgnoreCase("SPTRI1808071629")) {
                            idUOfferDiscount = 0;
                        }
                        // Every add-on, install-message and free-pack row is collapsed so the new
                        // offer starts with a clean screen. freeMapVisibiityFlag becomes 0 only if
                        // the checkbox was showing.
                        if (sdAddonTableview.getVisibility() == View.VISIBLE) {
                            sdAddonTableview.setVisibility(View.GONE);
                        }
                        if (hdAddonTableview.getVisibility() == View.VISIBLE) {
                            hdAddonTableview.setVisibility(View.GONE);
                            textViewhdaddonsonebyone.setText("");
                            textViewhdaddonsonebyone.setVisibility(View.GONE);
                        }
                        if (rgnlAddonLayout.getVisibility() == View.VISIBLE) {
                            rgnlAddonLayout.setVisibility(View.GONE);
                        }
                        if (instInfoMsgRow.getVisibility() == View.VISIBLE) {
                            instInfoMsgRow.setVisibility(View.GONE);
                            textinstInfoMsg.setText("");
                        }
                        if (freeMapLayout.getVisibility() == View.VISIBLE) {
                            freeMapLayout.setVisibility(View.GONE);
                        }
                        if (freeMapChk.getVisibility() == View.VISIBLE) {
                            freeMapChk.setVisibility(View.GONE);
                            freeMapVisibiityFlag = 0;
                        }
                        if (freeMapInfoLayout.getVisibility() == View.VISIBLE) {
                            freeMapInfoLayout.setVisibility(View.GONE);
                        }
                        if (txtInfofree.getVisibility() == View.VISIBLE) {
                            txtInfofree.setVisibility(View.GONE);
                            txtInfofree.setText("");
                        }
                        // A fresh task is started on every real offer selection.
                        BindFreeMeraApanPackGridDataTask bindFreeMeraApanPackGridDataTask = new BindFreeMeraApanPackGridDataTask();
                        bindFreeMeraApanPackGridDataTask.execute();
                        // The regional count adapter is cleared only when it currently has a
                        // selected item.
                        if (spnRgnlCount != null &&
                                spnRgnlCount.getSelectedItem() != null) {
                            spnRgnlCount.setAdapter(null);
                        }
                        // Zones come from the chosen offer. The same zoneList instance is captured
                        // by the listener below, so zone positions refer to this offer.
                        ArrayAdapter subScriptionPkgWiseLangZone = new ArrayAdapter<>(
                                mBaseActivity, R.layout.custom_spinner_item_bold,
                                zoneList);
                        subScriptionPkgWiseLangZone
                                .setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                        spnLanguageZone.setPrompt("Select Language Zone");
                        // This adapter also has a placeholder at position 0. The raw pos handed to
                        // languageOfferList therefore includes that offset.
                        spnLanguageZone.setAdapter(new NothingSelectedSpinnerAdapter(
                                subScriptionPkgWiseLangZone,
                                R.layout.nothingselected, mBaseActivity));

                        spnLanguageZone.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (search_by_vc.isEnabled() || search_by_stb.isEnabled()) {
                                    search_by_vc.clearFocus();
                                    search_by_stb.clearFocus();
                                }
                                return false;
                            }
                        });
                        // Each offer selection replaces this listener. Choosing a zone clears the
                        // EWC amount and the regional language adapter before the language offers
                        // are rebuilt.
                        spnLanguageZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                      public void onItemSelected(
                                                                              AdapterView<?> parent, View view,
                                                                              int pos, long id) {

                                                                          ewcAmount = 0;
                                                                          instSdRegionalLanguagesAdapter = null;
                                                                          languageOfferList(pos, zoneList);

                                                                      }

                                                                      public void onNothingSelected(
                                                                              AdapterView<?> parent) {
                                                                      }
                                                                  }
                        );

                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

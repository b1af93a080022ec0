package in.evrolor.fragment;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.InstSDRegionalLanguagesAdapter;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstAvdPackage;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.Zone;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {
    private float reqAmount, reqAmountPrevious, kittyAmount;
    private float ewcAmount;
    private int selectedPackageSchemeID = 0;
    private int SchemeCode = 0, bizOperationID = 0;
    private String SchemeDesc = "";
    private int selectedSchemeCode = 0;
    private int selectedAddMore;
    private TableRow sdAddonTableview, emiTableRow, instInfoMsgRow, hdAddonTableview, rgnlAddonLayout;
    private CheckBox checkbox_idu;
    private int selectedPackageSchemeCode = 0;
    private int isEMI = 0;
    private int isEMIChecked = 0;
    private int selectedAdvAddOnPackId = 0;
    private EditText search_by_vc, search_by_stb;

    private Button btnSave;
    ProgressDialog mProgressDialog;
    public static TextView textViewsdaddonsonebyone, textViewhdaddonsonebyone;
    private int selectedLangZoneId = 0;
    private int selectedAddOnSchemeID = 0;
    private LinearLayout ll_mirror_hd, ll_mirror_sd, ll_copy_parent, ll_make_own_pack;
    private CheckBox checkbox_mirror_hd, checkbox_mirror_sd, checkbox_migrade, checkbox_make_own_pack;
    int parentSelection = 0;
    private BaseDashboardActivity mBaseActivity;
    private CustomerInfoItem mCustomerInfoItem;
    private GeoLocation mGeoLocation;
    private Spinner spnAdvanceAddOnPackage;
    private Spinner spnPackageDetails;
    private TextView textinstInfoMsg;
    private TextView txtKittyReq;
    public InstPackageDetails instPackageDetails = null;
    float kittyreuired = 0.0F;
    private int reqRegionalCount = 0;
    private String freeRegionalPack = "";
    private InstSDRegionalLanguagesAdapter instSdRegionalLanguagesAdapter = null;
    private int iSInstlByCustAmount = 0;
    private double activationChargeNet = 0.0;
    private double subscriptionChargeNet = 0.0;
    private int virtualPackId = 0;
    private int isAllowEPRPNP = 1;
    private String isIDUOfferSelected = "0";
    private int idUOfferDiscount = 0;
    private boolean isInstByCompSelected = false;

    private void languageOfferList(final int languageSelection, final ArrayList<Zone> zoneLang) {
        if (languageSelection > 0) {
            // Any failure while building the spinner is only logged, so the spinner may be left
            // with an earlier adapter or listener.
            try {
                if (sdAddonTableview.getVisibility() == View.VISIBLE) {
                    sdAddonTableview.setVisibility(View.GONE);
                }

                if (instInfoMsgRow.getVisibility() == View.VISIBLE) {
                    instInfoMsgRow.setVisibility(View.GONE);
                    textinstInfoMsg.setText("");
                }
                // Spinner position 0 is the "nothing selected" placeholder, so the zone list is
                // read at index selection minus one.
                final ArrayList<InstPackageDetails> packageListFull = zoneLang.get(languageSelection - 1).getPackageList();
                selectedLangZoneId = zoneLang.get(languageSelection - 1).getLangZoneID();
                final ArrayList<InstPackageDetails> pck_details = new ArrayList<InstPackageDetails>();
                // Only top-level packs, those with parent scheme ID 0, are offered in the package
                // spinner.
                for (int i = 0; i < zoneLang.get(languageSelection - 1).getPackageList().size(); i++) {
                    if (packageListFull.get(i).getParentSchemeID() == 0)
                        pck_details.add(packageListFull.get(i));
                }

                new LinkedHashSet<String>();
                final SpinAdapter adapter = new SpinAdapter(getContext(),
                        R.layout.spinner_row_item, pck_details);
                parentSelection = 0;
				/*-----Migrate Connection--------------*/
                if (mCustomerInfoItem != null) {
                        if (mGeoLocation != null) {
                            // Only migration connections (type 29) whose parent is on the old
                            // regime pre-select the parent's pack. The count includes the matching
                            // item, so it equals that item's spinner position, because position 0
                            // is the placeholder. For example, a match at list index 2 gives
                            // position 3. If nothing matches, the count ends at the list size and
                            // the last pack is selected.
                            if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1) {
                                for (InstPackageDetails packageDetail : pck_details) {
                                    parentSelection++;
                                    if (packageDetail.getSchemeCode() == mGeoLocation.getParentSchemeID())
                                        break;
                                }
                            }
                        }
                }
                spnPackageDetails.setPrompt("Select BroadcasterOptimizedPackRequestPackage");
                spnPackageDetails.setAdapter(new NothingSelectedSpinnerAdapter(
                        adapter, R.layout.nothingselected, mBaseActivity));
				/*-----Migrate Connection--------------*/
                if (mCustomerInfoItem != null && mGeoLocation != null
                        && mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1)
                    spnPackageDetails.setSelection(parentSelection); // set parent selected item
                // Returning false lets the spinner still handle the touch. The only side effect is
                // dropping focus from the search fields.
                spnPackageDetails.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (search_by_vc.isEnabled() || search_by_stb.isEnabled()) {
                            search_by_vc.clearFocus();
                            search_by_stb.clearFocus();
                        }
                        return false;
                    }
                });
                spnPackageDetails
                        .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent,
                                                       View view, final int packageSelection, long id) {

                                if (packageSelection > 0) {
                                    // The pack is read at position minus one for the same
                                    // placeholder reason. Position 0 leaves every field unchanged.
                                    instPackageDetails = pck_details
                                            .get(packageSelection - 1);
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

                                    // Add-on choices from the previously selected pack are cleared
                                    // before the new pack's data is loaded.
                                    selectedAddOnSchemeID = 0;
                                    ewcAmount = 0.0F;
                                    instSdRegionalLanguagesAdapter = null;

                                    if (mCustomerInfoItem != null) {
                                        if (mGeoLocation != null) {
                                            if (mCustomerInfoItem.getConnectionType() == 29) {
                                                ll_mirror_hd.setVisibility(View.VISIBLE);
                                                ll_mirror_sd.setVisibility(View.VISIBLE);
                                                ll_make_own_pack.setVisibility(View.VISIBLE);

                                                checkbox_mirror_hd.setVisibility(View.VISIBLE);
                                                checkbox_mirror_sd.setVisibility(View.VISIBLE);
                                                checkbox_make_own_pack.setVisibility(View.VISIBLE);

                                            }
                                            // The copy-parent option and the optimised-pack
                                            // request apply only to old-regime parents of
                                            // migration connections. Every other case goes through
                                            // the plain offer path below.
                                            if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime() == 1) {
                                                if (mGeoLocation.getIsParentOldReguime() == 1) {
                                                    ll_copy_parent.setVisibility(View.VISIBLE);
                                                    checkbox_migrade.setVisibility(View.VISIBLE);
                                                } else {
                                                    ll_copy_parent.setVisibility(View.GONE);
                                                    checkbox_migrade.setVisibility(View.GONE);
                                                }
                                                // Area factor is 2 for these language zones and 0 for the others.
                                                int factor = (selectedLangZoneId == 16 || selectedLangZoneId == 17 || selectedLangZoneId == 18 || selectedLangZoneId == 19 || selectedLangZoneId == 24 || selectedLangZoneId == 25) ? 2 : 0;
                                                // The request is sent with an empty package list.
                                                // Only zone, area, scheme and SMS ID are filled in.
                                                final ArrayList<in.evrolor.utility.Package> myPackages = new ArrayList<>();
                                                NTOPacksRequest ntoPacksRequest = new NTOPacksRequest();
                                                ntoPacksRequest.setPackages(myPackages);
                                                ntoPacksRequest.setZoneId("" + selectedLangZoneId);
                                                ntoPacksRequest.setAreaID("" + factor);
                                                ntoPacksRequest.setSmsID("0");
                                                // The dialog can be dismissed neither by back nor by
                                                // an outside touch.
                                                mProgressDialog = new ProgressDialog(getContext());
                                                mProgressDialog.setMessage("Loading...");
                                                mProgressDialog.setCancelable(false);
                                                mProgressDialog.setCanceledOnTouchOutside(false);

                                                // A parent of type "T" is priced from the parent's
                                                // scheme ID. Any other parent type uses the scheme
                                                // code of the pack just chosen.
                                                if (mCustomerInfoItem.getParentType().equalsIgnoreCase("T")) {
                                                    ntoPacksRequest.setSchemeId("" + mGeoLocation.getParentSchemeID());
                                                    getNCFAmountNewUpdateForMultiConnectionForTokenBased(ntoPacksRequest, selectedLangZoneId, packageListFull, pck_details, packageSelection);
                                                } else {
                                                    ntoPacksRequest.setSchemeId("" + instPackageDetails.getSchemeCode());
                                                    getOptmizePack(ntoPacksRequest, packageListFull, pck_details, packageSelection);
                                                }
                                            } else {
                                                // Every case that is not an old-regime migration
                                                // takes this same path: offer details first, then
                                                // the pack-selection check.
                                                packageOfferDetailsList(packageSelection, packageListFull, pck_details);
                                                new AllowPackSelectionDataTask().execute();
                                            }

                                        } else {
                                            packageOfferDetailsList(packageSelection, packageListFull, pck_details);
                                            new AllowPackSelectionDataTask().execute();
                                        }

                                    } else {
                                        packageOfferDetailsList(packageSelection, packageListFull, pck_details);
                                        new AllowPackSelectionDataTask().execute();
                                    }

                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Spinner position 0 is a placeholder here too, so list entries are read at position minus
     * one.
     */
    private void advRequestPackAddOnDetailsDisplay(final ArrayList<InstAvdPackage> instAdvRequestPackAddOnList) {
        try {
            ArrayAdapter<InstAvdPackage> advRequestPackAddOnAdapter = new ArrayAdapter<InstAvdPackage>(
                    mBaseActivity, R.layout.spinner_item, android.R.id.text1, instAdvRequestPackAddOnList) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    final View v = super.getDropDownView(position, convertView, parent);
                    // The post makes the change run after the row is laid out, so long add-on
                    // names wrap onto several lines instead of being cut off.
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

            advRequestPackAddOnAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spnAdvanceAddOnPackage
                    .setAdapter(new NothingSelectedSpinnerAdapter(
                            advRequestPackAddOnAdapter,
                            R.layout.nothingselected, mBaseActivity));

            spnAdvanceAddOnPackage
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int packageSelection, long id) {

                            if (packageSelection > 0) {
                                selectedAdvAddOnPackId = instAdvRequestPackAddOnList.get(packageSelection - 1).getSchemeId();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }

                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The position counts the placeholder, so 0 means no pack and does nothing.
     */
    private void packageOfferDetailsList(int packageSelection, final ArrayList<InstPackageDetails> packageListFull, final ArrayList<InstPackageDetails> pck_details) {

        if (packageSelection > 0) {
            // The scheme code is cleared before the try. A failure part-way then leaves it at 0
            // and not at the previous pack's value.
            SchemeCode = 0;
            try {
                int offPackSel = packageSelection - 1;

                if (sdAddonTableview != null) {
                    if (sdAddonTableview.getVisibility() == View.VISIBLE) {
                        sdAddonTableview.setVisibility(View.GONE);
                    }
                }

                instSdRegionalLanguagesAdapter = null;

                selectedSchemeCode = pck_details.get(offPackSel)
                        .getOfferPackageID();
                SchemeDesc = pck_details.get(offPackSel).getSchemeDesc();
                selectedAddMore = pck_details.get(offPackSel).getAddMore();
                SchemeCode = pck_details.get(offPackSel).getSchemeCode();

                // The EWC amount, the required amount and its previous copy all start equal to the
                // pack's required amount.
                ewcAmount = pck_details.get(offPackSel).getReqAmount();
                reqAmount = pck_details.get(offPackSel).getReqAmount();
                reqAmountPrevious = pck_details.get(offPackSel).getReqAmount();
                kittyAmount = pck_details.get(offPackSel)
                        .getKittyAmount();

                // The value is trimmed so that a whitespace-only value counts as empty in the
                // later equalsIgnoreCase("") check.
                freeRegionalPack = pck_details.get(offPackSel)
                        .getFreeRegionalPack().trim();
                reqRegionalCount = pck_details.get(offPackSel)
                        .getReqRegionalCount();

                bizOperationID = pck_details.get(offPackSel)
                        .getBizOperationID();
                activationChargeNet = pck_details.get(offPackSel)
                        .getActivationChargeNet();
                subscriptionChargeNet = pck_details.get(offPackSel)
                        .getSubscriptionChargeNet();

                txtKittyReq.setVisibility(View.VISIBLE);
                // The required kitty starts at the pack amount. With IDU ticked, option "1" adds
                // the customer installation amount only when installation by company is selected,
                // and option "2" adds the IDU discount. For example, 1500 with option "2" and a
                // discount of 200 gives 1700.
                kittyreuired = pck_details.get(offPackSel).getReqAmount();
                if (checkbox_idu.getVisibility() == View.VISIBLE && checkbox_idu.isChecked() == true && isIDUOfferSelected.equalsIgnoreCase("1")) {
                    if (isInstByCompSelected == true) {
                        kittyreuired = kittyreuired + iSInstlByCustAmount;
                    }
                } else if (checkbox_idu.getVisibility() == View.VISIBLE && checkbox_idu.isChecked() == true && isIDUOfferSelected.equalsIgnoreCase("2")) {
                    kittyreuired = kittyreuired + idUOfferDiscount;
                }
                txtKittyReq.setVisibility(View.GONE);
                new GetEnableEPRPNPDataTask(pck_details, SchemeCode,offPackSel).execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }





    /**
     * This resets add-on text and EMI state for the chosen pack, then either loads virtual packs
     * or runs the regional, info-message and button-label steps.
     */
    private void GetEnableEPRPNP(ArrayList<InstPackageDetails> pck_details,int SchemeCode, int offPackSel, String response) {
        textViewsdaddonsonebyone.setText("");
        textViewhdaddonsonebyone.setText("");

        if (isEMI == 1) {
            emiTableRow.setVisibility(View.VISIBLE);

        } else {
            emiTableRow.setVisibility(View.GONE);
            // When the pack offers no EMI, an earlier EMI tick is dropped so it is not carried
            // into the new pack.
            isEMIChecked = 0;
        }

        instInfoMsgRow.setVisibility(View.GONE);
        textinstInfoMsg.setText("");

        virtualPackId = 0;
        // Scheme codes strictly between 10000 and 500000 are treated as virtual packs. For
        // example, 12000 qualifies but 10000 does not. Any other code leaves virtualPackId at 0.
        if (SchemeCode > 10000 && SchemeCode < 500000) {
            virtualPackId = SchemeCode;
            // The virtual-pack path skips the regional, label and info-message steps below.
            new GetAllVirtualPackListTask(SchemeCode, pck_details.get(offPackSel).getSchemeCode(), pck_details.get(offPackSel).getOfferPackageID()).execute();

        } else {

            if (Arrays.asList(Constant.assamMessage)
                    .contains(SchemeCode)
                    && mGeoLocation.getStateNameRowId() == 43) {
                mBaseActivity.showAlert("Subscriber will get all Assamese channels free with this pack. T&C apply .");
            }

            // Language zone 11 and the listed scheme codes skip the regional add-on flow.
            if (selectedLangZoneId != 11 && SchemeCode != 602
                    && SchemeCode != 603 && SchemeCode != 604
                    && SchemeCode != 605 && SchemeCode != 608
                    && SchemeCode != 609 && SchemeCode != 610
                    && SchemeCode != 611 && SchemeCode != 612
                    && SchemeCode != 613 && SchemeCode != 614
                    && SchemeCode != 615 && SchemeCode != 616) {
                // With no free regional pack and no required count, the regional section is hidden
                // and a negative count is normalised to 0.
                if (freeRegionalPack.equalsIgnoreCase("") && reqRegionalCount <= 0) {
                    freeRegionalPack = "";
                    reqRegionalCount = 0;
                    rgnlAddonLayout.setVisibility(View.GONE);

                } else {
                    // The pack's scheme ID and offer code are kept for the regional selection that
                    // follows.
                    selectedPackageSchemeID = pck_details.get(
                            offPackSel).getSchemeCode();
                    selectedPackageSchemeCode = pck_details.get(
                            offPackSel).getOfferPackageID();
                    rgnlAddonLayout.setVisibility(View.VISIBLE);
                    Log.d("reqRegionalCount", "reqRegionalCount1234="
                            + reqRegionalCount);

                    // Without a connection, an alert is shown but the regional section stays
                    // visible.
                    if (mBaseActivity.checkInternet()) {

                        new GetRegionalCountDataTask()
                                .execute(selectedLangZoneId, mGeoLocation
                                                .getStateNameRowId(),
                                        SchemeCode, selectedSchemeCode,
                                        reqRegionalCount);

                    } else {
                        mBaseActivity.showAlert("No Internet Connection");
                    }

                }

            } else {
                freeRegionalPack = "";
                // These scheme codes keep their required regional count even though the free
                // regional pack is cleared.
                if (SchemeCode != 719 && SchemeCode != 744
                        && SchemeCode != 745 && SchemeCode != 746
                        && SchemeCode != 747 && SchemeCode != 749)
                    reqRegionalCount = 0;
            }

            // This step runs whether or not the regional flow above was taken.
            if (SchemeCode == 949) {
                new SDRegionalAlacarteListDataTask().execute();
            }

            // The button label depends on the EPRPNP flag as it stands at this point.
            if (isAllowEPRPNP == 1) {
                btnSave.setText("Next");
            } else {
                btnSave.setText("Save");
            }

            new GetInfoMessageListDataTask().execute();

        }
    }

   
   
}

package in.evrolor.fragment;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.Adapter.MultiVCSelectionAdapter;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.component.OnlyForUAdapter;
import in.evrolor.model.BOOfferPackageDetail;
import in.evrolor.model.BOSchemeList;
import in.evrolor.model.OfferOnlyforU;
import in.evrolor.services.BLRecharge;
import in.evrolor.utilities.ApplicationProperties;
import java.util.ArrayList;

public class FragmentRechargeUpgradeSelPack extends BaseContainerFragment implements
        MultiVCSelectionAdapter.RadioButtonClickListner {
    private Context mContext;
    private BaseDashboardActivity mBaseActivity;
    private String subscriberSchemeName = "";
    private String userType = "";
    private Integer subscriberSchemeID = 0, userId = 0;
    private int virtualPackID = 0;
    private int applicableOfferID = 0;
    private int langZoneID = 0;
    private int isHDSubs = 0;
    private Spinner spinnerBasepack;
    private Spinner ddlZonalPack;
    private ArrayAdapter<String> adapterZonalPack;
    private CheckBox chkIsEMI;
    private Button btnAnnual;
    private Runnable runnable;
    private BOSchemeList[] oBOSchemeList;
    private int southRegionalPackTotalCount = 0,
            southRegionalPackageCount = 0,
            selectedRegionalPackCount = 0, offerPackageID = 0;

    private int subscriberSMSID = 0;
    private LinearLayout layoutZonalandRegionalPack, layoutAdditionalZonalPack, layoutAdditionalZonalPackList;
    private TextView lblSouthRegionalPackRemarks, lblSouthRegionalPackageRemarks;
    private String rechargeProcessType = "";
    private ArrayList<BOOfferPackageDetail> listOfferPackageDetailAdditionRegionalPack = null;
    private BLRecharge oBLRecharge = new BLRecharge();
    private Boolean running = false;
    private Handler h = new Handler();
    private String rechargeType = "";
    private boolean hdStatus = false;
    private int isEMIChecked = 0;
    private int isRegime = 0;


    // Builds the regional add-on pack check boxes and their remarks.
    private void regionalPack2AdditionalZonalList(BOOfferPackageDetail[] oBOfferPackageDetails) {
        listOfferPackageDetailAdditionRegionalPack = new ArrayList<>();
        BOOfferPackageDetail[] oBOfferPackageDetailRegionalPack = new BOOfferPackageDetail[oBOfferPackageDetails.length];

        // The allowed count is read from element 0 only, so the array must be non-empty. An empty
        // array throws here.
        southRegionalPackageCount = oBOfferPackageDetails[0].AdditionalRegionalPackageCount();
        // The total includes one extra pack. For example, a count of 2 produces "Choose your 3
        // free Add-On Pack(s)".
        southRegionalPackTotalCount = southRegionalPackageCount + 1;

        for (int p = 0; p < oBOfferPackageDetails.length; p++) {
            // An "AZ" pack is offered here only when regional picks are allowed, langZoneID is not
            // 11, and the pack is not already the one chosen in ddlZonalPack. Because the
            // condition short-circuits, getSelectedItem is only read once the first three tests
            // pass, and it must be non-null then.
            if (oBOfferPackageDetails[p].PackageType().toString().trim().equalsIgnoreCase("AZ")
                    && southRegionalPackageCount > 0 && langZoneID != 11
                    && !ddlZonalPack.getSelectedItem().toString().trim().equalsIgnoreCase(
                    oBOfferPackageDetails[p].OfferPackageName().toString().trim())) {
                final CheckBox chkAdditionalPack = new CheckBox(mBaseActivity);
                // The listener is attached before the Price check below. That way a box
                // pre-checked by the server is counted in selectedRegionalPackCount and is held to
                // the same limit as a user tick.
                chkAdditionalPack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // This enforces at most southRegionalPackageCount checked regional boxes.
                        // A tick beyond the limit is reverted and an alert is shown instead of
                        // incrementing.
                        if (compoundButton.isChecked() && selectedRegionalPackCount >= southRegionalPackageCount) {
                            compoundButton.setChecked(false);
                            mBaseActivity.showAlertFromThread("You can select only " + southRegionalPackageCount + " item(s) from Regional Add-On Pack(s).");
                        } else if (compoundButton.isChecked()) {
                            selectedRegionalPackCount++;
                        } else {
                            selectedRegionalPackCount--;
                        }
                    }
                });
                // A Price of exactly 1 marks a pack that starts checked.
                if (oBOfferPackageDetails[p].Price().intValue() == 1) {
                    chkAdditionalPack.setChecked(true);
                    Log.d("chkAdditionalPack", "chkAdditionalPack==" + oBOfferPackageDetails[p].SWPackageCodeZT());
                }
                // The tag is SWPackageCodeZT so that disableRegionalCheckBoxItem can find this box
                // again with findViewWithTag.
                chkAdditionalPack.setTag(oBOfferPackageDetails[p].SWPackageCodeZT());
                chkAdditionalPack.setText(oBOfferPackageDetails[p].OfferPackageName().toString());
                chkAdditionalPack.setTextColor(Color.BLACK);
                layoutAdditionalZonalPackList.addView(chkAdditionalPack);

                listOfferPackageDetailAdditionRegionalPack.add(oBOfferPackageDetails[p]);
            } else {
                // Every pack that fails the "AZ" test above, including "AZ" packs filtered out by
                // it, is listed only for zone 11 or when the annual button is selected.
                if (langZoneID == 11 || btnAnnual.isSelected()) {
                    final CheckBox chkAdditionalPack = new CheckBox(mBaseActivity);
                    chkAdditionalPack.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            if (compoundButton.isChecked() && selectedRegionalPackCount >= southRegionalPackageCount) {
                                compoundButton.setChecked(false);
                                mBaseActivity.showAlertFromThread("You can select only " + southRegionalPackageCount + " item(s) from Regional Add-On Pack(s).");
                            } else if (compoundButton.isChecked()) {
                                selectedRegionalPackCount++;
                            } else {
                                selectedRegionalPackCount--;
                            }
                        }
                    });

                    if (oBOfferPackageDetails[p].Price().intValue() == 1) {
                        chkAdditionalPack.setChecked(true);
                        Log.d("chkAdditionalPack", "chkAdditionalPack==" + oBOfferPackageDetails[p].SWPackageCodeZT());
                    }

                    chkAdditionalPack.setTag(oBOfferPackageDetails[p].SWPackageCodeZT());
                    chkAdditionalPack.setText(oBOfferPackageDetails[p].OfferPackageName().toString());
                    chkAdditionalPack.setTextColor(Color.BLACK);
                    layoutAdditionalZonalPackList.addView(chkAdditionalPack);

                    listOfferPackageDetailAdditionRegionalPack.add(oBOfferPackageDetails[p]);
                }
            }
        }


        // Any failure while showing the section or setting its labels hides the whole zonal and
        // regional layout.
        try {
            if (layoutAdditionalZonalPackList.getChildCount() > 0)
                layoutAdditionalZonalPack.setVisibility(View.VISIBLE);
            else
                layoutAdditionalZonalPack.setVisibility(View.GONE);

            String strSouthRegionalPackTotalCount;
            strSouthRegionalPackTotalCount = 	"Choose your " + southRegionalPackTotalCount + " free Add-On Pack(s) [Only Applicable with SOUTH languages]";
            lblSouthRegionalPackRemarks.setText(strSouthRegionalPackTotalCount);
            String strSouthRegionalPackCount = "Pick " + southRegionalPackageCount + " Regional Add-On Pack(s)";
            lblSouthRegionalPackageRemarks.setText(strSouthRegionalPackCount);
        }
        catch (Exception ee) {
            layoutZonalandRegionalPack.setVisibility(View.GONE);
        }
    }

    // To disable Regional Pack CheckBoxItem.
    private void disableRegionalCheckBoxItem(String strZonalPackName) {
        CheckBox chkRegionalPack;
        if (listOfferPackageDetailAdditionRegionalPack != null) {
            for (int p = 0; p < listOfferPackageDetailAdditionRegionalPack.size(); p++) {
                if (listOfferPackageDetailAdditionRegionalPack.get(p) != null) {
                    listOfferPackageDetailAdditionRegionalPack.get(p).OfferPackageName().trim();
                    chkRegionalPack = (CheckBox) layoutAdditionalZonalPackList.findViewWithTag(listOfferPackageDetailAdditionRegionalPack.get(p).SWPackageCodeZT());

                    if (chkRegionalPack != null) {
                        // "ALL" disables every regional box. Otherwise only the box whose text
                        // matches the chosen zonal pack is disabled, and the rest are re-enabled.
                        if (strZonalPackName.equalsIgnoreCase("ALL")) {
                            chkRegionalPack.setEnabled(false);
                        } else if (strZonalPackName.equalsIgnoreCase(chkRegionalPack.getText().toString().trim())) {
                            chkRegionalPack.setEnabled(false);
                        } else {
                            chkRegionalPack.setEnabled(true);
                        }
                        // Every box is unchecked. This fires the check listener, which lowers
                        // selectedRegionalPackCount for each box that was checked.
                        chkRegionalPack.setChecked(false);
                    }
                }
            }
        }
    }


    // For Set isEMI Required
    private void isEMIRequiredChk() {
        // isEMIChecked mirrors the box state as 1 (checked) or 0 (unchecked).
        InstrumentationCallbacks.setOnClickListenerCalled(chkIsEMI, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    isEMIChecked = 1;
                } else {
                    isEMIChecked = 0;
                }
            }
        });
    }
    private void showOnlyForUList(ArrayList<OfferOnlyforU> listData) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mBaseActivity);
        View convertView = mBaseActivity.getLayoutInflater().inflate(R.layout.dialog_listview, null);
        dialogBuilder.setView(convertView);
        dialogBuilder.setTitle("Offers for you");

        ListView lv = (ListView) convertView.findViewById(R.id.attendeesListView);
        lv.setAdapter(new OnlyForUAdapter(mBaseActivity, listData, 8));
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }


    /**
     * Loads the base packs on a background thread and fills spinnerBasepack on the UI thread.
     * running is true for the duration of the load, and runnable is posted before and after so it
     * sees both states.
     */
    public void makeAvailablePack(final int LangZonID, final int physicalPackID, final String currentRefreshPackStatus) {
        running = true;
        h.post(runnable);
        Thread thread2 = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // "T" selects the Titanium list. Otherwise a refresh status of "L" requests
                    // the list with process type "AR" instead of rechargeProcessType.
                    if (rechargeType.equalsIgnoreCase("T")) {
                        oBOSchemeList = oBLRecharge.getPackageListForTitanium(mContext, subscriberSMSID, LangZonID, physicalPackID, applicableOfferID, rechargeProcessType);
                    } else {
                        if (currentRefreshPackStatus.equalsIgnoreCase("L")) {
                            oBOSchemeList = oBLRecharge.getAvailablePackageList(mContext, subscriberSMSID, LangZonID, physicalPackID, applicableOfferID, "AR", isHDSubs , hdStatus, ApplicationProperties.getInstance().SWITCH_APP, userId, userType, isRegime);
                        }
                        else {
                            oBOSchemeList = oBLRecharge.getAvailablePackageList(mContext, subscriberSMSID, LangZonID, physicalPackID, applicableOfferID, rechargeProcessType, isHDSubs , hdStatus, ApplicationProperties.getInstance().SWITCH_APP, userId, userType, isRegime);
                        }
                    }
                } catch (final Exception ex) {
                    // After a failure the list is null. If getErrCode is empty as well, the else
                    // branch below runs and shows an empty, disabled spinner.
                    oBOSchemeList = null;
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBaseActivity.showAlert(ex.getMessage());
                        }
                    });
                }

                // A second alert is shown only when there is no list and the service left a
                // non-empty error code.
                if (oBOSchemeList == null && oBLRecharge.getErrCode().toString().length() != 0) {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBaseActivity.showAlert(oBLRecharge.getErrCode().toString());
                        }
                    });
                } else {
                    mBaseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<String> myResArray = new ArrayList<String>();
                            // Drop-down rows are made multi-line in a post, after the row view is
                            // built, so that long scheme names wrap instead of being cut.
                            ArrayAdapter<String> adapterBasePack = new ArrayAdapter<String>(mBaseActivity, R.layout.spinner_item, android.R.id.text1, myResArray) {
                                @Override
                                public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                                    final View v = super.getDropDownView(position, convertView, parent);
                                    v.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            (((TextView) v.findViewById(android.R.id.text1))).setSingleLine(false);
                                        }
                                    });
                                    return v;
                                }
                            };
                            adapterBasePack.setDropDownViewResource(R.layout.simple_spinner_item_bold);
                            // The placeholder always takes position 0. The listener and the index
                            // arithmetic depend on this.
                            adapterBasePack.add("--Select--");
                            if (oBOSchemeList != null && oBOSchemeList.length > 0) {
                                final ArrayList<String> SchemeArray = new ArrayList<String>();
                                for (int i = 0; i < oBOSchemeList.length; i++) {
                                    adapterBasePack.add((oBOSchemeList[i]).schemeName());
                                    SchemeArray.add((oBOSchemeList[i]).schemeName());
                                }
                                try {
                                    if (adapterBasePack.getCount() > 1) {
                                        spinnerBasepack.setEnabled(true);
                                        spinnerBasepack.setAdapter(adapterBasePack);
                                    } else {
                                        spinnerBasepack.setEnabled(false);
                                    }
                                    spinnerBasepack.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Any selection, including the placeholder, first
                                            // clears the regional boxes, their counters and the
                                            // zonal list. This stops picks from a previous scheme
                                            // from carrying over.
                                            layoutAdditionalZonalPackList.removeAllViews();
                                            southRegionalPackTotalCount = 0;
                                            southRegionalPackageCount = 0;
                                            selectedRegionalPackCount = 0;
                                            offerPackageID = 0;
                                            layoutZonalandRegionalPack.setVisibility(View.GONE);
                                            if (adapterZonalPack != null)
                                                adapterZonalPack.clear();
                                            if (position == 0) {
                                                subscriberSchemeID = 0;
                                                subscriberSchemeName = "";
                                                ddlZonalPack.setEnabled(false);
                                            } else if (oBOSchemeList != null && oBOSchemeList.length > 0) {
                                                // Position 0 is the "--Select--" placeholder, so
                                                // scheme i sits at spinner position i + 1. For
                                                // example, position 3 maps to oBOSchemeList[2].
                                                subscriberSchemeID = oBOSchemeList[position - 1].schemeID();
                                                subscriberSchemeName = oBOSchemeList[position - 1].schemeName();
                                                // A scheme ID above 10000 is treated as a virtual
                                                // pack. It is resolved through
                                                // getVirtualsubscriberSchemeID before any zonal
                                                // packs are built.
                                                if (subscriberSchemeID != null && subscriberSchemeID > 10000) {
                                                    virtualPackID = subscriberSchemeID;
                                                    new getVirtualsubscriberSchemeID().execute();
                                                } else {
                                                    // SWITCH_APP 1 builds zonal and regional packs for
                                                    // the applicable offer. Any other value takes the
                                                    // Zing additional-language path.
                                                    if (ApplicationProperties.getInstance().SWITCH_APP == 1) {
                                                        makeZonalandRegionalPacks(applicableOfferID, subscriberSchemeID);
                                                    } else {
                                                        pickAdditionalLanguagePackForZing();
                                                    }
                                                }
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> parentView) {
                                            subscriberSchemeID = 0;
                                            subscriberSchemeName = "";
                                            ddlZonalPack.setEnabled(false);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // When the list is empty or null, the scheme selection is cleared
                                // and the spinner is locked.
                                subscriberSchemeID = 0;
                                subscriberSchemeName = "";
                                spinnerBasepack.setSelection(0);
                                spinnerBasepack.setEnabled(false);
                                // An empty list is explained to the user only when isRegime is 3.
                                if (isRegime == 3) {
                                    mBaseActivity.showAlert("There is no higher per day pack in system than your current pack.");
                                }
                            }
                        }
                    });
                }
                running = false;
                h.post(runnable);
            }
        });
        thread2.start();
    }

}

package in.evrolor.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.Toast;

import in.evrolor.Model.GetChannelCountChildVcList;
import in.evrolor.Model.GetChildChannelCount;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.NewAdsOnsScreenActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.BONonStopPackage;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GDInstallation;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.IsBindFreeMAP;
import in.evrolor.model.NonStopPackListResult;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Simulcrypt;
import in.evrolor.utilities.Constant;
import in.evrolor.utilities.NothingSelectedSpinnerAdapter;
import in.evrolor.utility.UserValidation;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("deprecation")
public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {

    private Spinner spnOfferName;
    private Spinner spnPackageDetails;
    private Spinner nonStopPKGSpinner;
    private TableRow nonStopPkgRowLayout;
    public InstPackageDetails instPackageDetails = null;
    private int selectedLangZoneId;
    private GeoLocation mGeoLocation;
    private CustomerInfoItem mCustomerInfoItem;
    private BaseDashboardActivity mBaseActivity;
    /**
     * 0 means no HD regional add-on is chosen. bindEPRPAP also treats id 1 like no selection.
     */
    int selectedHdReginoalAddonId = 0;
    /**
     * Sum of child channel counts from the last non-empty getChannelCountForChildConnection
     * result.
     */
    int childChannelCount = 0;
    private int selectedAddOnSchemeID = 0;
    private int isEMIChecked = 0;
    private String taxMessage = "";
    private int isTAXDisplayFlag = 0;
    private int nonStopOfferPrice = 0;
    private int mandatecountforHdAddOns = 0;
    private int selectedNonPkgSchemaId = 0;
    private int nonStopKittyPrice = 0;
    private IsBindFreeMAP mIsBindFreeMAP = null;
    private boolean isCopyParent = false;
    private boolean isMirrorSD = false;
    private boolean isMirrorHD = false;
    private String box_type_flag = "";
    /**
     * When 0, a connection of type 29 always opens the add-ons screen directly and never goes
     * through goForNextActivity.
     */
    private int allowAddonOnChild = 0;
    ApiInterface apiInterface;
    ProgressDialog mProgressDialog;


    /**
     * Opens the add-ons screen with NTO 0 when connection type 29 is mirrored (SD or HD), or its
     * parent is on the old regime with isCopyParent set. Otherwise NTO is 1. Only the branch with
     * no qualifying HD add-on and a child that allows add-ons goes through goForNextActivity. That
     * method repeats the same NTO checks with a smaller bundle.
     */
    private void bindEPRPAP(String remarks, ArrayList<OfferPackageDetail> mSDPack) {

        GDInstallation mInstallation = bindDataForNextScreen(remarks);
        Bundle args = new Bundle();
        args.putSerializable("CUSTOMER_INFO", mInstallation);
        args.putSerializable("CUSTOMER_SCHEME", instPackageDetails);
        args.putInt("CUSTOMER_SCHEME_CODE", instPackageDetails.getBasePackID());
        args.putSerializable("GEOLOCATION", mGeoLocation);
        args.putInt("isTAXDisplayFlag", this.isTAXDisplayFlag);
        args.putString("taxMessage", this.taxMessage);
        args.putInt("mandateselection", mandatecountforHdAddOns);
        args.putSerializable("selectedSDRegionalPack", mSDPack);
        // Expects an offer to be selected, because getSelectedItem() is dereferenced here.
        args.putString("offerName", spnOfferName.getSelectedItem().toString());
        args.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
        args.putString("box_type_flag", box_type_flag);
        // Stored in a static so later screens can read the package name without the bundle.
        Constant.selectedPkgName = spnPackageDetails.getSelectedItem().toString();
        // An HD add-on counts only if its id is above 0 and not 1, and at least one add-on is
        // mandated.
        if (selectedHdReginoalAddonId > 0 && mandatecountforHdAddOns > 0 && selectedHdReginoalAddonId != 1) {
            if (allowAddonOnChild==0 && (mCustomerInfoItem.getConnectionType() == 29)) {
                if (mCustomerInfoItem.getConnectionType() == 29 && (isMirrorHD || isMirrorSD)) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
                }
            }else {
                if (mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
                }
            }
        } else {
            if (allowAddonOnChild==0 && (mCustomerInfoItem.getConnectionType() == 29)) {
                if (mCustomerInfoItem.getConnectionType() == 29 && (isMirrorHD || isMirrorSD)) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else if (mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
                } else {
                    getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
                }
            }else {
                goForNextActivity(mSDPack, mInstallation);
            }
        }
    }

    /**
     * Builds a single remarks line, for example "x, Voucher/VC:..., StbNo:...,
     * InstallationType:..., Parent Vc/Voucher no:..., Offer:...,
     * BroadcasterOptimizedPackRequestPackage:...".
     */
    private String remarksBuilder(String tempRemarks) {

        StringBuilder strBuilder = new StringBuilder();
        // Concatenating with "" turns a null tempRemarks into the text "null".
        strBuilder.append("" + tempRemarks);
        strBuilder.append(", Voucher/VC:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getItemNoValue()));
        strBuilder.append(", StbNo:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getStbNo()));
        strBuilder.append(", InstallationType:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getInstallationType()));
        strBuilder.append(", Parent Vc/Voucher no:" + UserValidation.validateResponseAndCheckEmpty(mCustomerInfoItem.getParentNo()));
        // When a spinner has no selection, its label is kept with an empty value, so the field
        // order never changes.
        if (spnOfferName.getSelectedItem() != null)
            strBuilder.append(", Offer:" + UserValidation.validateResponseAndCheckEmpty(spnOfferName.getSelectedItem().toString()));
        else
            strBuilder.append(", Offer:");
        if (spnPackageDetails.getSelectedItem() != null)
            strBuilder.append(", BroadcasterOptimizedPackRequestPackage:" + UserValidation.validateResponseAndCheckEmpty(spnPackageDetails.getSelectedItem().toString()));
        else
            strBuilder.append(", BroadcasterOptimizedPackRequestPackage:");

        return strBuilder.toString();
    }

    /**
     * Unlike bindEPRPAP, this bundle carries the scheme and language zone ids, and an explicit
     * null "SelectedPack". It leaves out the scheme code and mandate count.
     */
    protected void goForNextActivity(ArrayList<OfferPackageDetail> selectedSdPack, GDInstallation mInstallation) {
        Bundle args = new Bundle();
        // The installation's scheme code is also kept in a field, not only placed in the bundle.
        selectedAddOnSchemeID = mInstallation.getSchemeCode();
        args.putInt("subscriberSchemeID", selectedAddOnSchemeID);
        args.putInt("langZoneID", selectedLangZoneId);
        args.putSerializable("CUSTOMER_SCHEME", instPackageDetails);
        args.putSerializable("GEOLOCATION", mGeoLocation);
        args.putSerializable("CUSTOMER_INFO", mInstallation);
        args.putSerializable("SelectedPack", null);
        args.putSerializable("selectedSDRegionalPack", selectedSdPack);
        args.putInt("isTAXDisplayFlag", this.isTAXDisplayFlag);
        args.putString("taxMessage", this.taxMessage);
        args.putString("offerName", spnOfferName.getSelectedItem().toString());
        args.putSerializable("IsBindFreeMAP", mIsBindFreeMAP);
        args.putString("box_type_flag", box_type_flag);
        if (this.mCustomerInfoItem.getConnectionType() == 29 && (isMirrorHD || isMirrorSD)) {
            getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
        } else {
            if (mCustomerInfoItem != null && mCustomerInfoItem.getConnectionType() == 29 && mGeoLocation.getIsParentOldReguime()==1 && isCopyParent) {
                getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 0));
            } else {
                getActivity().startActivity(new Intent(getContext(), NewAdsOnsScreenActivity.class).putExtra("data", args).putExtra("NTO", 1));
            }
        }
    }


    /**
     * A null result leaves the UI as it is. An empty package list hides the non-stop row.
     */
    private void displayNonStopPkgListUI(NonStopPackListResult nonStopPackListResult) {
        if (nonStopPackListResult != null) {
            if (nonStopPackListResult.getBONonStopPackage().size() > 0) {
                final ArrayList<BONonStopPackage> nonStoppackageList = new ArrayList<>();
                for (int i = 0; i < nonStopPackListResult.getBONonStopPackage().size(); i++) {
                    nonStoppackageList.add(nonStopPackListResult.getBONonStopPackage().get(i));
                }

                ArrayAdapter<BONonStopPackage> spinnerArrayAdapter = new ArrayAdapter<>(getContext(), R.layout.custom_spinner_item_bold, nonStoppackageList);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.twoline_spinner_item_bold);
                nonStopPKGSpinner.setPrompt("Select Non Stop PKG");
                // The wrapper adds a "nothing selected" row at position 0. Because of that,
                // adapter position i + 1 matches list index i.
                nonStopPKGSpinner.setAdapter(new NothingSelectedSpinnerAdapter(spinnerArrayAdapter, R.layout.nothingselected, mBaseActivity));
                nonStopPKGSpinner.setEnabled(true);
                // Preselect the first auto-select pack; mandatory ones also lock the spinner.
                for (int i = 0; i < nonStoppackageList.size(); i++) {
                    if (nonStoppackageList.get(i).getAutoSelect() == 1 && nonStoppackageList.get(i).getIsMandatory() == 1) {
                        nonStopPKGSpinner.setSelection(i + 1);
                        nonStopPKGSpinner.setEnabled(false);
                        break;
                    } else if (nonStoppackageList.get(i).getAutoSelect() == 1 && nonStoppackageList.get(i).getIsMandatory() == 0) {
                        nonStopPKGSpinner.setSelection(i + 1);
                        break;
                    }
                }
                nonStopPKGSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {

                        // Position 0 is the "nothing selected" row.
                        if (position > 0) {
                            nonStoppackageList.get(position - 1).getSchemeName();
                            selectedNonPkgSchemaId = nonStoppackageList.get(position - 1).getSchemeId();
                            // The (int) casts keep only the whole part of a fractional price, so
                            // 249.75 becomes 249.
                            nonStopOfferPrice = (int) nonStoppackageList.get(position - 1).getPackagePrice();
                            nonStopKittyPrice = (int) nonStoppackageList.get(position - 1).getPackageKittyPrice();
                        }

                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                        // Do nothing.
                    }
                });
            } else {
                nonStopPkgRowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * If the subscriber is not on ST2, a required STB replacement only shows an alert and nothing
     * is submitted. A required alignment asks for confirmation first. If neither flag is "1",
     * nothing happens. If the subscriber is on ST2, the request is submitted right away.
     */
    private void simulCryptMsgDialog(Simulcrypt simulcryptMessage, String remarks, String madeStringForselectedAddons) {

        if (simulcryptMessage.getSubsIsOnST2() == 0) {
            if (simulcryptMessage.getStbReplacementRequired().equalsIgnoreCase("1")) {
                mBaseActivity.showAlert(simulcryptMessage.getStbReplacementReqMessage());
            } else if (simulcryptMessage.getAllignmentRequired().equalsIgnoreCase("1")) {
                dialogAlert("" + simulcryptMessage.getAllignmentRequiredMessage(), remarks, madeStringForselectedAddons, simulcryptMessage.getAllignmentRequired());
            }
        } else {
            if (mBaseActivity.checkInternet()) {
                // Task arguments are positional strings: remarks, EMI flag, non-stop scheme id,
                // non-stop price, add-on string, alignment flag.
                new InsertInstallationRequestDataTask().execute(remarks, "" + isEMIChecked, "" + selectedNonPkgSchemaId, "" + nonStopOfferPrice, madeStringForselectedAddons, simulcryptMessage.getAllignmentRequired());
            } else {
                mBaseActivity.showAlert(getString(R.string.no_internet));
            }

        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way to dismiss it and go on to submission.
     */
    private void dialogAlert(String strMsg, final String remarks, final String madeStringForselectedAddons, final String allignmentRequired) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mBaseActivity);
        builder.setMessage("" + strMsg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        if (mBaseActivity.checkInternet()) {
                            new InsertInstallationRequestDataTask().execute(remarks, "" + isEMIChecked, "" + selectedNonPkgSchemaId, "" + nonStopOfferPrice, madeStringForselectedAddons, allignmentRequired);
                        } else {
                            mBaseActivity.showAlert(getString(R.string.no_internet));
                        }

                    }
                });
        android.app.AlertDialog alert = builder.create();
        // If show() throws, the error is logged and no submission takes place.
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches child channel counts, then fills the package list and starts
     * AllowPackSelectionDataTask. Every path dismisses the progress dialog.
     */
    void getOptmizePack(NTOPacksRequest cntopack1, final ArrayList<InstPackageDetails> offerPackageListFull, final ArrayList<InstPackageDetails> offerPackageList, final int pos) {


        mProgressDialog.show();
        System.out.println("BroadcasterOptimizedPackRequest Request : " + cntopack1.toString());
        Call<GetChildChannelCount> callPostChildCount = apiInterface.getChannelCountForChildConnection(cntopack1);
        callPostChildCount.enqueue(new Callback<GetChildChannelCount>() {
            @Override
            public void onResponse(@NonNull Call<GetChildChannelCount> call, @NonNull Response<GetChildChannelCount> response) {

                if (response.isSuccessful()) {
                    GetChildChannelCount getChildChannelCount = response.body();
                    System.out.println("BroadcasterOptimizedPackRequest Resonse : " + String.valueOf(getChildChannelCount));
                    if (getChildChannelCount != null && getChildChannelCount.getResultCode() >= 0) {

                        if (getChildChannelCount.getResult()!=null && getChildChannelCount.getResult().size() > 0) {
                            // Reset before summing so that repeated calls do not add up. For
                            // example, counts 10 and 25 give 35. An empty result keeps the
                            // previous total.
                            childChannelCount=0;
                            List<GetChannelCountChildVcList> vcSdCateCodeWiseCount = new ArrayList<GetChannelCountChildVcList>();
                            vcSdCateCodeWiseCount.addAll(getChildChannelCount.getResult());
                            for (int i = 0; i < vcSdCateCodeWiseCount.size(); i++) {
                                childChannelCount += vcSdCateCodeWiseCount.get(i).getChannelCount();
                            }

                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();

                            packageOfferDetailsList(pos, offerPackageListFull, offerPackageList);

                            new AllowPackSelectionDataTask().execute();
                        }
                        else {
                            // An empty result still loads the packages, but shows a "no record"
                            // toast.
                            packageOfferDetailsList(pos, offerPackageListFull, offerPackageList);

                            new AllowPackSelectionDataTask().execute();

                            if (mProgressDialog != null && mProgressDialog.isShowing())
                                mProgressDialog.dismiss();

                            Toast.makeText(getContext(),getString(R.string.no_record_msg),Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A negative result code puts the package spinner back on the "nothing
                        // selected" row and does not load packages.
                        spnPackageDetails.setSelection(0);

                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();

                        Toast.makeText(getContext(),getString(R.string.no_record_msg),Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    // An unsuccessful HTTP response still loads packages, using whatever
                    // childChannelCount was last stored.
                    packageOfferDetailsList(pos, offerPackageListFull, offerPackageList);

                    new AllowPackSelectionDataTask().execute();
                }
            }

            @Override
            public void onFailure(Call<GetChildChannelCount> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                System.err.println("" + t.getLocalizedMessage());
                Toast.makeText(getContext(), R.string.no_response, Toast.LENGTH_SHORT).show();
                // A network failure clears the package selection so that no stale package stays
                // chosen.
                spnPackageDetails.setSelection(0);
            }
        });
    }

    /**
     * Pressing OK clears the package selection. Dismissing with back or an outside tap keeps the
     * selection, because the dialog is cancelable.
     */
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message).setCancelable(true).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                spnPackageDetails.setSelection(0);
            }
        });

        AlertDialog alert = builder.create();
        try {
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

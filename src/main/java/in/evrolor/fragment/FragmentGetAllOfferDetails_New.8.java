package in.evrolor.fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import in.evrolor.Model.GetNTOUpdate;
import in.evrolor.Model.GetNTOUpdateResult;
import in.evrolor.Model.NTOPacksRequest;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.apihelper.ApiInterface;
import in.evrolor.model.AddOnParent;
import in.evrolor.model.AllowPackSelection;
import in.evrolor.model.CustomerInfoItem;
import in.evrolor.model.GeoLocation;
import in.evrolor.model.InstPackageDetails;
import in.evrolor.model.Simulcrypt;
import in.evrolor.services.InstallationRequest;
import in.evrolor.services.LoginServices;
import in.evrolor.utilities.CustomException;
import in.evrolor.utility.Package;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentGetAllOfferDetails_New extends BaseContainerFragment {

    private LinearLayout layoutPaymentBox, loadProgressBarBox;
    private TableRow parentAddOnLayout;
    private BaseDashboardActivity mBaseActivity;
    private int selectedOfferId, SchemeCode, selectedLangZoneId;
    private int parentChannalCountForToken = 0;

    private GeoLocation mGeoLocation;
    private CustomerInfoItem mCustomerInfoItem;

    private TextView txtParentAddOn;
    private ArrayList<AddOnParent> mAddOnParentListList = null;
    private int bizOperationID = 0;
    private int selectedSchemeCode;
    private String offerCode = "";

    private String eprpnpFlag = "0";

    public InstPackageDetails instPackageDetails = null;

    ArrayList<AllowPackSelection> packSelectionDetailsList = new ArrayList<>();
    ApiInterface apiInterface;
    ProgressDialog mProgressDialog;

    /**
     * Builds the request for the follow-up getOptmizePack call, while requestModel drives the
     * price call. The package list is left empty. instPackageDetails must be set before this runs,
     * because its scheme code is read here.
     */
    private void getNCFAmountNewUpdateForMultiConnectionForTokenBased(NTOPacksRequest requestModel, int offerDetailsBozID, ArrayList<InstPackageDetails> packageListFull, ArrayList<InstPackageDetails> packageList, int position) {

        ArrayList<Package> packages = new ArrayList<>();
        int areaID = 0;
        // Zone ids 16 to 19, 24 and 25 get area 2 and every other zone gets 0. For example, zone
        // 24 sends areaID "2" and zone 5 sends "0".
        if (offerDetailsBozID == 16 || offerDetailsBozID == 17 || offerDetailsBozID == 18 ||
                offerDetailsBozID == 19 || offerDetailsBozID == 24 || offerDetailsBozID == 25) {
            areaID = 2;
        } else {
            areaID = 0;
        }

        NTOPacksRequest mGetBroadcasterOptimizedPackRequest = new NTOPacksRequest();
        mGetBroadcasterOptimizedPackRequest.setPackages(packages);

        mGetBroadcasterOptimizedPackRequest.setZoneId("" + offerDetailsBozID);
        mGetBroadcasterOptimizedPackRequest.setAreaID("" + areaID);
        mGetBroadcasterOptimizedPackRequest.setSmsID("0");

        mGetBroadcasterOptimizedPackRequest.setSchemeId("" + instPackageDetails.getSchemeCode());

        // The dialog is created here but not shown. getOptmizePriceForToken calls show() on it, so
        // it must not be called before this method has set mProgressDialog.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Loading...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        getOptmizePriceForToken(requestModel, mGetBroadcasterOptimizedPackRequest, packageListFull, packageList, position);
    }

    /**
     * Runs the price call first and chains getOptmizePack only on an HTTP-successful response,
     * even when the result code is negative or the list is empty. An HTTP error stops the chain,
     * and a network failure finishes the activity.
     */
    void getOptmizePriceForToken(final NTOPacksRequest requestModel, final NTOPacksRequest mGetBroadcasterOptimizedPackRequest, final ArrayList<InstPackageDetails> packageListFull, final ArrayList<InstPackageDetails> packageList, final int position) {
        mProgressDialog.show();

        System.out.println("BroadcasterOptimizedPackRequest Request : " + requestModel.toString());
        apiInterface.getNTOPrice(requestModel).enqueue(new Callback<GetNTOUpdate>() {
            @Override
            public void onResponse(@NonNull Call<GetNTOUpdate> call, @NonNull Response<GetNTOUpdate> response) {
                if (response.isSuccessful()) {
                    GetNTOUpdate result = response.body();

                    System.out.println("BroadcasterOptimizedPackRequest Resonse : " + result);


                    // A null body or a negative result code counts as "no record". It shows a
                    // toast but still continues to getOptmizePack below.
                    if (result != null && result.getResultCode() >= 0) {
                        List<GetNTOUpdateResult> optimizedPackList = new ArrayList<>();
                        if (result.getResult() != null && result.getResult().size() > 0) {
                            optimizedPackList.addAll(result.getResult());
                            // The count is reset before summing so repeated calls don't
                            // accumulate. For example, channel counts 10 and 25 give 35. An empty
                            // result skips this block, so the previous total is kept.
                            parentChannalCountForToken = 0;
                            //for caluclation of channel count of parent
                            for (int i = 0; i < optimizedPackList.size(); i++)
                                parentChannalCountForToken = parentChannalCountForToken + optimizedPackList.get(i).getChannelCount();
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        } else {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                        }
                    } else {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        Toast.makeText(getContext(), getString(R.string.no_record_msg), Toast.LENGTH_SHORT).show();
                    }
                    getOptmizePack(mGetBroadcasterOptimizedPackRequest, packageListFull, packageList, position);
                } else {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // The body is checked for null before its description is read. Otherwise the
                    // generic no_response message is shown.
                    if (response.body() != null && response.body().getResultDesc() != null) {
                        Toast.makeText(getContext(), response.body().getResultDesc().toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.no_response), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetNTOUpdate> call, Throwable t) {
                System.err.println("" + t.getLocalizedMessage());
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                mBaseActivity.finish();
            }
        });

    }

    /**
     * Shows each package's scheme name instead of its toString(). getCount and getItem read the
     * list passed in, so changes to that list appear after notifyDataSetChanged.
     */
    public class SpinAdapter extends ArrayAdapter<InstPackageDetails> {
        private Context context;
        // Items shown in the spinner
        private List<InstPackageDetails> values;

        public SpinAdapter(Context context, int textViewResourceId,
                           List<InstPackageDetails> values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        public int getCount() {
            return values.size();
        }

        public InstPackageDetails getItem(int position) {
            return values.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids are not stable if the list is reordered.
            return position;
        }

        // View for the closed state of the spinner
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast relies on textViewResourceId inflating a layout whose root is a TextView,
            // as ArrayAdapter requires.
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values.get(position).getSchemeName());

            return label;
        }

        // View for each entry of the drop-down list
        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values.get(position).getSchemeName());

            return label;
        }
    }


    /**
     * Loads the parent connection's add-ons for the customer's parent number and installation
     * type. Errors are kept in fields because views may only be touched in onPostExecute.
     */
    class AddOnParentDataTask extends AsyncTask<Void, Void, ArrayList<AddOnParent>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<AddOnParent> doInBackground(Void... voids) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                return mInstallationRequest.getParentAddon(mBaseActivity, mCustomerInfoItem.getParentNo(), mCustomerInfoItem.getInstallationType());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(ArrayList<AddOnParent> addonList) {
            if (isError) {
                // On error the screen goes back instead of showing a partial add-on list.
                showAlertFragmentPreviousScreen(errorStr);
            } else {
                if (addonList != null && addonList.size() > 0) {
                    mAddOnParentListList = null;
                    mAddOnParentListList = addonList;
                    parentAddOnLayout.setVisibility(View.VISIBLE);
                    txtParentAddOn.setVisibility(View.VISIBLE);

                    String addongString = "";

                    List<String> list = new ArrayList<>();
                    if (addonList != null && addonList.size() > 0) {
                        for (int i = 0; i < addonList.size(); i++) {
                            list.add("" + addonList.get(i).getAddonName());
                        }
                        // Names are joined with commas and no spaces, e.g. "A,B".
                        addongString = TextUtils.join(",", list);
                    }

                    // The instruction text is added only when the parent box is not HD (flag 0)
                    // and the new installation is HD.
                    if (mCustomerInfoItem.getIsParentHD() == 0 && mCustomerInfoItem.getInstallationType().equalsIgnoreCase("HD"))
                        txtParentAddOn.setText("You can change your packs and add-ons from above.:" + "\n\n" + addongString);
                    else
                        txtParentAddOn.setText("" + addongString);

                } else {
                    parentAddOnLayout.setVisibility(View.GONE);
                    txtParentAddOn.setVisibility(View.GONE);
                }
            }

            // The progress box is hidden on every path, including errors.
            loadProgressBarBox.setVisibility(View.GONE);
        }
    }

    /**
     * The payment box is disabled while pack rules load, so payment can't start before
     * packSelectionDetailsList is ready.
     */
    class AllowPackSelectionDataTask extends
            AsyncTask<Void, Void, ArrayList<AllowPackSelection>> {
        private boolean isError;
        private String errorStr;

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
            mBaseActivity.enableDisableView(layoutPaymentBox, false);
        }

        @Override
        protected ArrayList<AllowPackSelection> doInBackground(Void... voids) {
            InstallationRequest mInstallationRequest = new InstallationRequest();
            try {
                // SD maps to 1, SD+ to 2 and HD to 3, case-insensitively, and any other type maps
                // to 0.
                int installationTypeCode = mCustomerInfoItem.getInstallationType().equalsIgnoreCase("SD") ? 1 : (mCustomerInfoItem.getInstallationType()
                        .equalsIgnoreCase("SD+") ? 2 : (mCustomerInfoItem.getInstallationType()
                        .equalsIgnoreCase("HD") ? 3
                        : 0));

                return mInstallationRequest.getAllowPackSelection(mBaseActivity, selectedOfferId, SchemeCode, selectedLangZoneId, mGeoLocation.getStateNameRowId(), installationTypeCode, mCustomerInfoItem.getConnectionType(), bizOperationID, offerCode);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(
                ArrayList<AllowPackSelection> addonAddorList) {
            if (isError) {
                showAlertFragmentPreviousScreen(errorStr);
            } else {
                if (addonAddorList != null
                        && addonAddorList.size() > 0) {
                    // A null or empty response becomes a fresh empty list, so later readers never
                    // see null. On error the previous list is kept.
                    packSelectionDetailsList = addonAddorList;
                } else {
                    packSelectionDetailsList = new ArrayList<AllowPackSelection>();

                }
            }
            loadProgressBarBox.setVisibility(View.GONE);
            // Re-enabled on every path so the payment box is not left locked.
            mBaseActivity.enableDisableView(layoutPaymentBox, true);

        }
    }

    /**
     * Expects two parameters: the remarks, then the selected add-ons string. Both are kept in
     * fields for the dialog shown afterwards.
     */
    class GetSimulcryptMsgInfoDataTask extends AsyncTask<String, Void, Simulcrypt> {
        private boolean isError;
        private String errorStr;
        private String remarks = "";
        private String madeStringForselectedAddons = "";

        @Override
        protected void onPreExecute() {
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Simulcrypt doInBackground(String... params) {
            InstallationRequest mInstallationRequest = new InstallationRequest();

            // Same SD/SD+/HD mapping as above, but on box type. It is computed outside the try, so
            // getBoxType must not be null.
            int boxTypeCode = mCustomerInfoItem.getBoxType().equalsIgnoreCase("SD") ? 1 : (mCustomerInfoItem.getBoxType()
                    .equalsIgnoreCase("SD+") ? 2 : (mCustomerInfoItem.getBoxType()
                    .equalsIgnoreCase("HD") ? 3
                    : 0));
            try {
                remarks = params[0];
                madeStringForselectedAddons = params[1];

                // Box type "V" sends an empty item number instead of the customer's item number
                // value.
                return mInstallationRequest.getSimulcryptInofMsg(LoginServices.getUserId(mBaseActivity), SchemeCode, selectedLangZoneId,
                        mGeoLocation.getStateNameRowId(), "" + selectedSchemeCode, mCustomerInfoItem.getParentOfferPackID(),
                        selectedOfferId, boxTypeCode, mGeoLocation.getPincode(), mCustomerInfoItem.getParentNo(), mCustomerInfoItem.getBoxType().equalsIgnoreCase("V") ? ""
                                : mCustomerInfoItem.getItemNoValue());
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception e) {
                isError = true;
                errorStr = e.getMessage();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Simulcrypt simulCryptMsgItem) {
            // Hidden before any alert or dialog so the spinner never stays over them.
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                if (simulCryptMsgItem != null) {
                    simulCryptMsgDialog(simulCryptMsgItem, remarks, madeStringForselectedAddons);
                } else {
                    // A null result with no exception asks the user to retry.
                    mBaseActivity.showAlert("Please try again.");
                }
            }
        }
    }

    /**
     * Holds the package list, scheme code and position from the constructor so they reach
     * GetEnableEPRPNP after the background step.
     */
    class GetEnableEPRPNPDataTask extends
            AsyncTask<String, Void, String> {
        private boolean isError = false;
        private String errorStr;
        private int schemeid = 0;
        private ArrayList<InstPackageDetails> packageList;
        private int pos = 0;

        GetEnableEPRPNPDataTask(ArrayList<InstPackageDetails> list, int schemeCode, int postion) {
            schemeid = schemeCode;
            packageList = list;
            pos = postion;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            new InstallationRequest();
            // Always yields "1" and never sets isError, so onPostExecute always takes the success
            // branch.
            return "1";
        }

        @Override
        protected void onPostExecute(String popupFlg) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {
                // Stored before GetEnableEPRPNP runs, so that call and any later reader see the
                // new flag. The default of "0" holds until this task completes.
                eprpnpFlag = popupFlg;

                GetEnableEPRPNP(packageList, schemeid, pos, popupFlg);
            }
        }

    }

}

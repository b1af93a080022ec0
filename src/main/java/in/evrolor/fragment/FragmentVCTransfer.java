/*
 * Lets a dashboard user look up transactions and file a VC transfer or reversal against one of
 * them. When the view is first built, the fragment loads the user's last five transactions. The
 * search button loads transactions matching a transaction id or a VC number, and tapping a row
 * opens the dialog built by confirmTransfer. A transfer runs a chain of background tasks
 * (subscriber lookup, then VC validation, then the insert call), each started from the previous
 * task's onPostExecute, while a reversal goes straight to the insert. All tasks share the
 * loadProgressBarBox and dialog fields, so which progress box they toggle depends on whether the
 * dialog is open.
 */
package in.evrolor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.EntityAccountBalanceInfo;
import in.evrolor.model.OfferPackageDetail;
import in.evrolor.model.Subscriber;
import in.evrolor.model.TransactonDetails;
import in.evrolor.services.EprsServiceHelper;
import in.evrolor.services.LoginServices;
import in.evrolor.services.SubscriberDetailService;
import in.evrolor.utilities.ApplicationProperties;
import in.evrolor.utilities.CustomException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The inner task classes are non-static and reach these view fields directly from onPreExecute and
 * onPostExecute, so they act on whatever views the fields hold at that moment.
 */
public class FragmentVCTransfer extends BaseContainerFragment {

    /**
     * Progress overlay shown by each task's onPreExecute and hidden in onPostExecute;
     * confirmTransfer points it at the dialog's box and the dialog's dismiss listener points it
     * back.
     */
    private LinearLayout loadProgressBarBox;
    /**
     * Shows search results; each load that succeeds hides this list or the last-five list in
     * favour of the other.
     */
    private ListView listviewTransctions;
    /**
     * Host activity, cast in both onAttach and onCreate, so a host that is not a
     * BaseDashboardActivity fails there with ClassCastException; it supplies alerts, the network
     * check, login details and date formatting.
     */
    private BaseDashboardActivity mBaseActivity;
    private TextView noDatalbl;
    /**
     * Inflated view kept across onCreateView calls so the controls and the loaded lists survive
     * when the fragment's view is requested again.
     */
    private View mView;
    /**
     * Most recent transfer dialog; the cancel button cancels it, and insertVCTransferTask closes
     * it after a successful insert.
     */
    private AlertDialog dialog;
    private TextView headerlbl;
    /**
     * Holds the last five transactions loaded when the view is first built.
     */
    private ListView listviewLastFiveTransctions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigned here as well as in onAttach; both read the same attached activity.
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mBaseActivity = (BaseDashboardActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated and wired only once per fragment instance, so initControl and its
        // last-five load do not run again when the fragment returns from the back stack.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_vc_transfer, container, false);
            initControl(mView);
        }

        return mView;
    }

    /**
     * Binds the views into fields, sets up the search-type spinner and the search button, then
     * starts the last-five load; it expects a freshly inflated view because it caches that view's
     * children.
     */
    private void initControl(View view) {
        final Spinner searchBySpinner = (Spinner) view.findViewById(R.id.searchBySpinner);
        final EditText vcNoETxt = (EditText) view.findViewById(R.id.vcNoETxt);
        final ImageButton btnSearch = (ImageButton) view.findViewById(R.id.btnSearch);
        listviewTransctions = (ListView) view.findViewById(R.id.listviewTransctions);
        loadProgressBarBox = (LinearLayout) view.findViewById(R.id.loadProgressBarBox);
        noDatalbl = (TextView) view.findViewById(R.id.noDatalbl);
        headerlbl = (TextView) view.findViewById(R.id.headerlbl);
        listviewLastFiveTransctions = (ListView) view.findViewById(R.id.listviewLastFiveTransctions);

        // The two arrays are parallel: the spinner shows the labels, and the selected position
        // picks the tag sent to the service, e.g. position 1 "VC No." sends "VC".
        final String[] SearchByArray = {"Transaction Id", "VC No."};
        final String[] searchByArrayTAG = {"TranID", "VC"};
        ArrayAdapter serviceTypeSpinnerArrayAdapter = new ArrayAdapter(mBaseActivity, R.layout.simple_spinner_item_bold, SearchByArray);
        serviceTypeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        searchBySpinner.setAdapter(serviceTypeSpinnerArrayAdapter);
        searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears the input whenever the search type changes, so a value typed for one type
                // is not sent as the other.
                vcNoETxt.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(btnSearch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field is rejected before the network check; otherwise the spinner tag
                // and the raw text go to GetTransactionDetailsTask as param[0] and param[1].
                if (vcNoETxt.getText().toString().contentEquals("")) {
                    mBaseActivity.showAlert("Please Enter Valid Transaction ID/VC No.");
                } else if (mBaseActivity.checkInternet()) {
                    new GetTransactionDetailsTask().execute(searchByArrayTAG[searchBySpinner.getSelectedItemPosition()], vcNoETxt.getText().toString());
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                }

            }
        });


        // Starts as soon as the controls exist, so its onPreExecute finds the fragment's progress
        // box already bound.
        new GetLastFiveTransactionDetailsTask().execute();

    }

    @Override
    public void onResume() {
        super.onResume();
        mBaseActivity.setToolbarContent("Request VC Transfer/Reversal");
        // When SWITCH_APP equals 0, every resume pops the top back stack entry; the null check
        // skips this when the fragment has no manager.
        if (ApplicationProperties.getInstance().SWITCH_APP == 0) {
            if (getFragmentManager() != null)  getFragmentManager().popBackStack();

        }

    }

    /**
     * Builds and shows the transfer/reversal dialog for one transaction. It reads a transfer type,
     * a new VC number and remarks, checks them, and starts the task chain with obTransactonDetails
     * as the source transaction.
     */
    public void confirmTransfer(final TransactonDetails obTransactonDetails) {
        final View dailogView = LayoutInflater.from(getContext()).inflate(R.layout.vc_transfer_dialog, null);
        final TextView txtVCTransferReveralTitle = (TextView) dailogView.findViewById(R.id.txtVCTransferReveralTitle);
        final EditText txtVCno = (EditText) dailogView.findViewById(R.id.txtVCno);
        final EditText txtRemarks = (EditText) dailogView.findViewById(R.id.txtRemarks);
        final Spinner spinnerTransferType = (Spinner) dailogView.findViewById(R.id.spinnerTransferType);
        final LinearLayout layoutVcNo = (LinearLayout) dailogView.findViewById(R.id.layoutVcNo);
        // Rebinds the shared progress box to the one inside the dialog. Until the dialog is
        // dismissed, every task toggles the dialog's box instead of the fragment's.
        loadProgressBarBox = (LinearLayout) dailogView.findViewById(R.id.loadProgressBarBox);
        Button submitButton = (Button) dailogView.findViewById(R.id.btnSubmit);
        Button cancelButton = (Button) dailogView.findViewById(R.id.btnCancel);


        // Parallel label/tag arrays again: position 0 sends "T" for a transfer and position 1
        // sends "R" for a reversal.
        final String[] SearchByArray = {"VC to VC Transfer", "Reversal"};
        final String[] searchByArrayTAG = {"T", "R"};
        ArrayAdapter serviceTypeSpinnerArrayAdapter = new ArrayAdapter(mBaseActivity, R.layout.simple_spinner_item_bold, SearchByArray);
        serviceTypeSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTransferType.setAdapter(serviceTypeSpinnerArrayAdapter);

        spinnerTransferType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onNothingSelected(AdapterView<?> parent) {
            }

            public void onItemSelected(AdapterView<?> parent,
                                       View view, int pos, long id) {

                // Changing the type resets both inputs and retitles the dialog; for a reversal the
                // new-VC row is hidden because no target VC is sent.
                txtVCno.setText("");
                txtRemarks.setText("");

                if (pos == 0) {
                    txtVCTransferReveralTitle.setText("VC Transfer");
                } else if (pos == 1) {
                    txtVCTransferReveralTitle.setText("Reversal");
                }
                if (searchByArrayTAG[spinnerTransferType.getSelectedItemPosition()].equalsIgnoreCase("R")) {
                    layoutVcNo.setVisibility(View.GONE);
                } else {
                    layoutVcNo.setVisibility(View.VISIBLE);
                }

            }

        });


        InstrumentationCallbacks.setOnClickListenerCalled(submitButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBaseActivity.checkInternet()) {

                    // Trimmed before the checks, so surrounding spaces do not count toward the
                    // length.
                    String s = txtVCno.getText().toString().trim();
                    if (searchByArrayTAG[spinnerTransferType.getSelectedItemPosition()].toString().equalsIgnoreCase("T")) {
                        // A transfer target must be 11 characters and start with 0 or 1:
                        // "01234567890" passes, while "21234567890" or the 10-character
                        // "0123456789" shows the invalid-number alert.
                        if (((s.startsWith("0")) || (s.startsWith("1"))) && (s.length() == 11)) {
                            if (txtRemarks.getText().toString().contentEquals("")) {
                                mBaseActivity.showAlert("Please Enter Remarks.");
                            } else {
                                // Starts the transfer chain; the four params are the new VC, the
                                // source item number, the remarks and the "T" tag, in the order
                                // GetSubsDetailsDataTask reads them.
                                new GetSubsDetailsDataTask(obTransactonDetails).execute(s, obTransactonDetails.getItemNo(), txtRemarks.getText().toString(), searchByArrayTAG[spinnerTransferType.getSelectedItemPosition()]);

                            }
                        } else {
                            mBaseActivity.showAlert("Please Enter Valid Transaction ID/VC No.");
                        }
                    } else if (searchByArrayTAG[spinnerTransferType.getSelectedItemPosition()].toString().equalsIgnoreCase("R")) {
                        if (txtRemarks.getText().toString().contentEquals("")) {
                            mBaseActivity.showAlert("Please Enter Remarks.");
                        } else {
                            // A reversal skips the lookup and the validation and sends an empty
                            // new VC, with the remarks as param[1] and "R" as param[2].
                            new insertVCTransferTask(obTransactonDetails).execute("", txtRemarks.getText().toString(), searchByArrayTAG[spinnerTransferType.getSelectedItemPosition()]);
                        }
                    }
                } else {
                    mBaseActivity.showAlert(getResources().getString(R.string.msg_noInternet));
                }
            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also fires the dismiss listener below, which restores the fragment's
                // progress box.
                dialog.cancel();
            }
        });


        // Stored in the field so that insertVCTransferTask can close it; each call to
        // confirmTransfer replaces the previous reference.
        dialog = new AlertDialog.Builder(getContext()).setView(dailogView).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Points the shared field back at the fragment's own progress box; without this,
                // later searches would toggle the box of a closed dialog.
                loadProgressBarBox = (LinearLayout) mView.findViewById(R.id.loadProgressBarBox);
            }
        });
        dialog.show();


    }


    /**
     * Shows the search results through a new adapter and shows the no-data label only for an empty
     * list; callers pass a non-null list.
     */
    private void populateTransList(
            ArrayList<TransactonDetails> mTransactonDetails) {
        TransactionAdapter mAdapter = new TransactionAdapter(mBaseActivity,
                mTransactonDetails);
        listviewTransctions.setAdapter(mAdapter);

        if (mTransactonDetails.size() == 0)

        {
            noDatalbl.setVisibility(View.VISIBLE);
        } else

        {
            noDatalbl.setVisibility(View.GONE);
        }

    }

    /**
     * Same as populateTransList but for the last-five list; it toggles the same shared no-data
     * label.
     */
    private void populatelastFiveTransList(
            ArrayList<TransactonDetails> mTransactonDetails) {
        TransactionAdapter mAdapter = new TransactionAdapter(mBaseActivity,
                mTransactonDetails);
        listviewLastFiveTransctions.setAdapter(mAdapter);

        if (mTransactonDetails.size() == 0)

        {
            noDatalbl.setVisibility(View.VISIBLE);
        } else

        {
            noDatalbl.setVisibility(View.GONE);
        }

    }


    /**
     * Loads the last five transactions for the logged-in user's type and id. Any exception from
     * the background call is captured into isError and errorStr and reported as an alert in
     * onPostExecute.
     */
    class GetLastFiveTransactionDetailsTask extends
            AsyncTask<String, Void, ArrayList<TransactonDetails>> {
        private boolean isError;
        private String errorStr;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<TransactonDetails> doInBackground(
                String... param) {

            // Stays null when the service call throws; onPostExecute then takes the error branch
            // and never reads it.
            ArrayList<TransactonDetails> objTransaction = null;
            EprsServiceHelper eprsServicehelper = new EprsServiceHelper();
            try {

                objTransaction = eprsServicehelper.getLastFiveTransaction(LoginServices.getUserType(mBaseActivity), LoginServices.getUserId(mBaseActivity));


            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception exception) {
                isError = true;
                errorStr = exception.getMessage();
            }
            return objTransaction;

        }

        @Override
        protected void onPostExecute(
                final ArrayList<TransactonDetails> resultList) {


            // On error only the alert is shown; the lists keep their previous state and no row
            // click listener is installed.
            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {

                // A non-empty result switches the screen to the last-five list; a null or empty
                // result shows the no-data label and an alert instead.
                if (resultList != null && resultList.size() > 0) {
                    noDatalbl.setVisibility(View.GONE);
                    listviewTransctions.setVisibility(View.GONE);
                    listviewLastFiveTransctions.setVisibility(View.VISIBLE);

                    populatelastFiveTransList(resultList);
                } else {
                    noDatalbl.setVisibility(View.VISIBLE);
                    mBaseActivity.showAlert("Details not available.");
                }

                // The listener is installed even when the result is empty; on click it builds a
                // new TransactonDetails holding only the seven fields the insert request reads.
                InstrumentationCallbacks.setOnItemClickListenerCalled(listviewLastFiveTransctions, new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        TransactonDetails transObj = new TransactonDetails();
                        if (resultList != null && resultList.size() > 0) {

                            transObj.setItemNo(resultList.get(position).getItemNo());
                            transObj.setEntityTypeTo(resultList.get(position).getEntityTypeTo());
                            transObj.setEntityIDTo(resultList.get(position).getEntityIDTo());
                            transObj.setTotalAmount(resultList.get(position).getTotalAmount());
                            transObj.setVoucherID(resultList.get(position).getVoucherID());
                            transObj.setVoucherDate(resultList.get(position).getVoucherDate());
                            transObj.setSourceRefNo(resultList.get(position).getSourceRefNo());

                        }
                        confirmTransfer(transObj);

                    }
                });


            }
            // Runs on both the error path and the success path, so the progress box is hidden once
            // the load ends.
            loadProgressBarBox.setVisibility(View.GONE);
            //Hide Progress Bar
        }
    }

    /**
     * Posts the transfer or reversal request. The params are the new VC, the remarks and the
     * request type, and the source transaction's fields fill the rest of the request map.
     */
    class insertVCTransferTask extends
            AsyncTask<String, Void, String> {
        private boolean isError;
        private String errorStr;
        private TransactonDetails oBjTransactonDetails;

        insertVCTransferTask(
                TransactonDetails oBjTransactonDetails) {
            this.oBjTransactonDetails = oBjTransactonDetails;
        }

        @Override
        protected void onPreExecute() {
            //Show Progress Bar
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... param) {
            String msg = "";
            EprsServiceHelper eprsServicehelper = new EprsServiceHelper();
            try {
                // Keys are sent as named; OldVC is the source transaction's item number, and NewVC
                // is empty for a reversal.
                HashMap<String, Object> map = new HashMap<>();
                map.put("RequestType", param[2]);
                map.put("NewVC", param[0]);
                map.put("OldVC", oBjTransactonDetails.getItemNo());
                map.put("Remarks", param[1]);
                map.put("EntityType", oBjTransactonDetails.getEntityTypeTo());
                map.put("EntityID", oBjTransactonDetails.getEntityIDTo());
                map.put("Amount", oBjTransactonDetails.getTotalAmount());
                map.put("VoucherID", oBjTransactonDetails.getVoucherID());
                map.put("VoucherDate", oBjTransactonDetails.getVoucherDate());
                map.put("SourceRefNo", oBjTransactonDetails.getSourceRefNo());

                msg = eprsServicehelper
                        .insertVCTransfer(map);


            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception exception) {
                isError = true;
                errorStr = exception.getMessage();
            }
            return msg;

        }

        @Override
        protected void onPostExecute(String result) {
            loadProgressBarBox.setVisibility(View.GONE);
            // Errors show an alert that can't be cancelled and closes only with Ok; the transfer
            // dialog stays open so the user can resubmit.
            if (isError) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                final AlertDialog alert;
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.cancel();
                                    }
                                });
                alert = builder.create();
                try {
                    // Any exception from show() is printed rather than propagated.
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                loadProgressBarBox.setVisibility(View.GONE);
                // On success the service message goes to showAlertPopBackStack and the transfer
                // dialog is closed, which also restores the fragment's progress box through the
                // dismiss listener.
                mBaseActivity.showAlertPopBackStack(result);
                dialog.cancel();
                dialog.dismiss();
            }
        }
    }

    /**
     * Second step of a transfer: asks the service to validate the new VC against the source item
     * number. It starts insertVCTransferTask only when the reply equals "success", ignoring letter
     * case.
     */
    class VcValidationTask extends
            AsyncTask<String, Void, String> {
        private boolean isError;
        private String errorStr;
        private String vcNo = "";
        private String itemNo = "";
        private String remarks = "";
        private String requestType = "";
        private TransactonDetails oBjTransactonDetails;

        VcValidationTask(
                TransactonDetails oBjTransactonDetails) {
            this.oBjTransactonDetails = oBjTransactonDetails;
        }

        @Override
        protected void onPreExecute() {
            //Show Progress Bar
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... param) {
            String msg = "";
            // The params are kept in fields because onPostExecute needs them to start the insert
            // task; the order matches what GetSubsDetailsDataTask passes in.
            this.vcNo = param[0];
            this.itemNo = param[1];
            this.remarks = param[2];
            this.requestType = param[3];
            EprsServiceHelper eprsServicehelper = new EprsServiceHelper();
            try {
                msg = eprsServicehelper.validateVCTransfer(param[0], param[1]);
            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception exception) {
                isError = true;
                errorStr = exception.getMessage();
            }
            return msg;

        }

        @Override
        protected void onPostExecute(String result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                final AlertDialog alert;
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.cancel();
                                    }
                                });
                alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // Any reply other than "success" is shown to the user as it stands, and the chain
                // stops there.
                if (result.equalsIgnoreCase("success")) {
                    // Passes the new VC, the remarks and the type in the order
                    // insertVCTransferTask reads them: param[0], param[1] and param[2].
                    new insertVCTransferTask(oBjTransactonDetails).execute(vcNo, remarks, requestType);
                } else {
                    mBaseActivity.showAlert(result);
                }

            }

        }
    }


    /**
     * Searches the logged-in user's transactions by the chosen tag ("TranID" or "VC") and the
     * typed value. Errors are collected the same way as in GetLastFiveTransactionDetailsTask.
     */
    class GetTransactionDetailsTask extends
            AsyncTask<String, Void, ArrayList<TransactonDetails>> {
        private boolean isError;
        private String errorStr;
        ArrayList<EntityAccountBalanceInfo> offerPackageDetail;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected ArrayList<TransactonDetails> doInBackground(
                String... param) {

            ArrayList<TransactonDetails> objTransaction = null;
            EprsServiceHelper eprsServicehelper = new EprsServiceHelper();
            try {

                objTransaction = eprsServicehelper.getTransactionDetailByTranIdVC(LoginServices.getUserType(mBaseActivity), LoginServices.getUserId(mBaseActivity), param[0], param[1]);


            } catch (CustomException e) {
                isError = true;
                errorStr = e.getMessage();
            } catch (Exception exception) {
                isError = true;
                errorStr = exception.getMessage();
            }
            return objTransaction;

        }

        @Override
        protected void onPostExecute(
                final ArrayList<TransactonDetails> resultList) {


            if (isError) {
                mBaseActivity.showAlert(errorStr);
            } else {

                // A non-empty result shows the search list and its header and hides the last-five
                // list; otherwise the header is hidden and the user is alerted.
                if (resultList != null && resultList.size() > 0) {
                    headerlbl.setVisibility(View.VISIBLE);
                    noDatalbl.setVisibility(View.GONE);
                    listviewTransctions.setVisibility(View.VISIBLE);
                    listviewLastFiveTransctions.setVisibility(View.GONE);
                    populateTransList(resultList);
                } else {
                    headerlbl.setVisibility(View.GONE);
                    noDatalbl.setVisibility(View.VISIBLE);
                    mBaseActivity.showAlert("Details not available.");
                }

                InstrumentationCallbacks.setOnItemClickListenerCalled(listviewTransctions, new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The row is read from the list's current adapter, so a click always refers
                        // to the rows that are actually displayed.
                        if (resultList != null)
                            confirmTransfer((TransactonDetails) parent.getItemAtPosition(position));

                    }
                });


            }
            loadProgressBarBox.setVisibility(View.GONE);
            //Hide Progress Bar
        }
    }

    /**
     * First step of a transfer: looks up the subscriber for the new VC and starts VcValidationTask
     * with the same four params only when the subscriber's status is 1.
     */
    class GetSubsDetailsDataTask extends
            AsyncTask<String, Void, Subscriber> {
        private boolean isError;
        private String errorStr;
        ArrayList<OfferPackageDetail> offerPackageDetail;
        private String vcNo = "";
        private String itemNo = "";
        private String remarks = "";
        private String requestType = "";
        private TransactonDetails oBjTransactonDetails;

        GetSubsDetailsDataTask(
                TransactonDetails oBjTransactonDetails) {
            this.oBjTransactonDetails = oBjTransactonDetails;
        }

        @Override
        protected void onPreExecute() {
            //Show Progress Bar
            loadProgressBarBox.setVisibility(View.VISIBLE);
        }

        @Override
        protected Subscriber doInBackground(String... param) {

            // Saved so that onPostExecute can forward them unchanged to VcValidationTask.
            this.vcNo = param[0];
            this.itemNo = param[1];
            this.remarks = param[2];
            this.requestType = param[3];


            SubscriberDetailService netfitServiceHelper = new SubscriberDetailService();
            Subscriber objSubscriberNetFit = new Subscriber();
            try {
                // The first argument is fixed at 0 and the trimmed VC goes second, followed by the
                // app switch value and the user's id and type.
                objSubscriberNetFit = netfitServiceHelper
                        .getSubscriberInfo(0, param[0].trim(), ApplicationProperties.getInstance().SWITCH_APP, LoginServices.getUserId(mBaseActivity), LoginServices.getUserType(mBaseActivity));

            } catch (Exception ex) {
                // Only Exception is caught here; the placeholder Subscriber is still returned but
                // ignored, because isError sends onPostExecute to the error alert.
                isError = true;
                errorStr = ex.getMessage();
            }


            return objSubscriberNetFit;

        }

        @Override
        protected void onPostExecute(Subscriber result) {
            loadProgressBarBox.setVisibility(View.GONE);
            if (isError) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mBaseActivity);
                final AlertDialog alert;
                builder.setMessage(errorStr)
                        .setCancelable(false)
                        .setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.cancel();
                                    }
                                });
                alert = builder.create();
                try {
                    alert.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Status 1 is the only status that continues the chain; any other status shows
                // "Inactive VC No.", and a null result shows "Invalid VC No.".
                if (result != null) {
                    if (result.getStatus() == 1) {
                        new VcValidationTask(oBjTransactonDetails).execute(vcNo, itemNo, remarks, requestType);
                    } else {
                        mBaseActivity.showAlert("Inactive VC No.");
                    }
                } else
                    mBaseActivity.showAlert("Invalid VC No.");
            }

        }
    }

    // Adaptor Class

    private class TransactionAdapter extends BaseAdapter {
        private Activity mContext;
        private ArrayList<TransactonDetails> mTransactonDetailsList;

        /**
         * Keeps the caller's list reference, so the count, the items and the rows all read that
         * list directly; the activity is used only for its layout inflater.
         */
        public TransactionAdapter(Activity context,
                                  ArrayList<TransactonDetails> TransactonDetailsList) {
            this.mContext = context;
            this.mTransactonDetailsList = TransactonDetailsList;
        }

        @Override
        public int getCount() {
            return mTransactonDetailsList.size();
        }

        @Override
        public Object getItem(int index) {
            return mTransactonDetailsList.get(index);
        }

        @Override
        public long getItemId(int index) {
            // The row position serves as the item id.
            return index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            // Rows are recycled: a new row is inflated and its four text views cached in a
            // ViewHolder tag only when convertView is null; otherwise the cached holder is reused.
            ViewHolder holder = null;
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = mContext.getLayoutInflater();
                rowView = inflater.inflate(R.layout.transaction_row_item, null);

                holder = new ViewHolder();

                holder.txtTranID = (TextView) rowView
                        .findViewById(R.id.txtTranID);
                holder.txtItemNo = (TextView) rowView
                        .findViewById(R.id.txtItemNo);
                holder.txtDate = (TextView) rowView
                        .findViewById(R.id.txtDate);
                holder.txtTotalAmnt = (TextView) rowView
                        .findViewById(R.id.txtTotalAmnt);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }


            // Every text is set on each call because a recycled row still shows the previous
            // item's values.
            holder.txtTranID.setText("Trans ID : " + mTransactonDetailsList.get(index).getSourceRefNo());
            holder.txtItemNo.setText("VC No : " + mTransactonDetailsList.get(index).getItemNo());
            holder.txtTotalAmnt.setText("Amount : " + mTransactonDetailsList.get(index).getTotalAmount());
            // The voucher date is formatted by the activity with a day-month-year pattern that
            // uses a 12-hour clock and an AM/PM marker.
            holder.txtDate.setText("Date : " + mBaseActivity.covertDateTimetoString(mTransactonDetailsList.get(index).getVoucherDate(), "dd-MM-yyyy hh:mm a"));



            return rowView;
        }

        /**
         * Caches a row's four text views so that getView does not call findViewById on every bind.
         */
        private class ViewHolder {

            public TextView txtTranID;
            public TextView txtItemNo;
            public TextView txtDate;
            public TextView txtTotalAmnt;


        }
    }
}

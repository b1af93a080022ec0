/*
 * Shows one dealer's or FOS entity's profile and sales figures, and lets the user start a
 * transfer, record a no-sale reason or open feedback. onCreate reads the target from the fragment
 * arguments, onCreateView inflates and binds the views once, and every onResume calls
 * fetchDealerDetails, whose reply fills the screen through showDealerDetails. The no-sale path
 * runs onClick, loadNoSaleReasons, showNotSaleDialog and submitNoSaleReason in that order, sharing
 * the reasons list, the spinner and the remarks field. Each request serializes a model with Gson,
 * passes the JSON through desENC into an EncodedRequestt, and subscribes on the io scheduler with
 * callbacks on the main thread, where the reply goes through desDC and is parsed.
 */
package app.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.api.ApiClientFactory;
import app.api.TradeAppService;

import app.session.PreferenceReader;

import util.PrefKeys;
import app.util.SessionManager;

import com.google.gson.Gson;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.model.DealerInfo;
import in.evrolor.model.FOSEntityDetails;
import in.evrolor.model.GetNoSaleReason.Datum;
import in.evrolor.model.GetNoSaleReason.GetNoSaleReasonResponse;
import in.evrolor.model.InsertNoSaleReason.InsertNoSaleReasonRequest;
import in.evrolor.model.InsertNoSaleReason.InsertNoSaleReasonResponse;
import in.evrolor.model.TaggedEntityId.EntityDealerbyIdRequest;
import in.evrolor.model.TaggedEntityId.TaggedEntityIdResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DealerDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity captured in onCreate; callbacks check it for null before touching the UI, and
     * it supplies showAlert, appendDecimalZero and the toolbar.
     */
    private BaseDashboardActivity activity;
    private SessionManager sessionHelper;
    /**
     * Consulted before the argument values by the submit and click handlers: when non-null, its
     * first element gives the target's id and type; when null, the entityId and entityType
     * arguments are used instead.
     */
    private ArrayList<DealerInfo> dealerInfos;
    /**
     * Inflated view kept for the life of the fragment instance so onCreateView inflates and binds
     * only once.
     */
    private View rootView;

    private String parent = "";
    private TextView addressText, entityNameText, mobileText, emailText, lmtdCountText, lmtdAmountText,
            lmCountText, lmAmountText, mtdCountText, mtdAmountText, ftdCountText, ftdAmountText, bucketText,
            entityBalanceText, perDayUtlText, detailsLabel;
    private Button saleButton, notSaleButton, feedbackButton;
    private LinearLayout progressBox, saleBlockLayout, dealerDetailsLayout;
    /**
     * entityType starts as DL and is overwritten from the arguments when they are present; FOS
     * changes the label and toolbar title and blocks the sale action. suggestedSecAmount is set by
     * showDealerDetails and forwarded to the transfer screen.
     */
    private String sessionToken = "", entityName, entityId, entityType = "DL", suggestedSecAmount;


    private ArrayList<String> options = new ArrayList<>();
    /**
     * Reasons from the last successful loadNoSaleReasons reply; the spinner lists them in the same
     * order, so a spinner position indexes straight into this list.
     */
    private ArrayList<Datum> reasons;
    private Spinner reasonSpinner;
    /**
     * Read from the spinner at submit time, then used as the index into reasons.
     */
    private int selectedReasonPosition;
    private EditText remarksInput;

    private ArrayList<FOSEntityDetails> fosEntities = new ArrayList<>();


    /**
     * Fetches the no-sale reasons and opens the dialog when at least one comes back. The request
     * body is an empty map, which Gson writes as {}. The notSale button, disabled by onClick, is
     * re-enabled in onNext and onError so the user can retry.
     */
    private void loadNoSaleReasons() {
        progressBox.setVisibility(View.VISIBLE);
        EncodedRequestt requestt = new EncodedRequestt();
        HashMap<String, String> inputStrings = new HashMap<>();
        Gson jsonMapper = new Gson();
        String input = jsonMapper.toJson(inputStrings);
        AY des = new AY();
        String inputData = des.desENC(input);
        requestt.setInputData(inputData);
        // Network work runs on the io scheduler and results arrive on the main thread, which is
        // why the callbacks can change views directly.
        ApiClientFactory.getClient(activity).create(TradeAppService.class).getNoSaleReasons(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onNext(String value) {
                progressBox.setVisibility(View.GONE);

                try {
                    // Drops the reply if the fragment has lost its activity, since both the dialog
                    // and the alert need it.
                    if (activity == null) return;
                    AY des = new AY();
                    String inputData = new String(des.desDC(value));
                    Gson jsonMapper = new Gson();
                    GetNoSaleReasonResponse noSaleReasonResponse = jsonMapper.fromJson(inputData, GetNoSaleReasonResponse.class);
                    // Requires error code 0 and a non-empty data list; a null or empty list shows
                    // the alert instead of opening an empty spinner.
                    if (noSaleReasonResponse != null && noSaleReasonResponse.getErrorCode() == 0
                            && noSaleReasonResponse.getResult().getData() != null && noSaleReasonResponse.getResult().getData().size() > 0) {
                        reasons = noSaleReasonResponse.getResult().getData();
                        showNotSaleDialog("");

                    } else activity.showAlert("No Reason Available");
                    notSaleButton.setEnabled(true);
                    progressBox.setVisibility(View.GONE);

                } catch (Exception e) {
                    // Decode or parse failures are only logged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                // Re-enables the button so a failed load does not leave the no-sale action stuck.
                if (activity != null) {
                    progressBox.setVisibility(View.GONE);
                    notSaleButton.setEnabled(true);
                }

            }

            @Override
            public void onComplete() {
                if (activity != null)
                    progressBox.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Sends the chosen reason and remarks for the current target. The sender side comes from
     * stored preferences and the receiver from the first dealerInfos entry or, failing that, the
     * entityId and entityType arguments; entityId must then be an integer string, or parseInt
     * throws before any request. Must run after showNotSaleDialog has set reasonSpinner,
     * remarksInput and reasons.
     */
    private void submitNoSaleReason() {
        progressBox.setVisibility(View.VISIBLE);
        int targetEntityId = 0;
        String targetEntityType = "";
        if (dealerInfos != null) {
            targetEntityId = dealerInfos.get(0).getEntityID();
            targetEntityType = dealerInfos.get(0).getEntityType();
        } else {
            targetEntityId = Integer.parseInt(entityId);
            targetEntityType = entityType;
        }

        // Matches the same slot in reasons because showNotSaleDialog built the spinner items from
        // reasons in index order; picking the third item reads reasons.get(2).
        selectedReasonPosition = reasonSpinner.getSelectedItemPosition();

        InsertNoSaleReasonRequest noSaleReasonRequest = new InsertNoSaleReasonRequest();
        // Company id is fixed to 1 for every request.
        noSaleReasonRequest.setCompanyID("1");
        noSaleReasonRequest.setEntityTypeFrom(PreferenceReader.getStoredStringThree(activity));
        noSaleReasonRequest.setEntityIDFrom(PreferenceReader.getStoredInt(activity) + "");
        noSaleReasonRequest.setEntityTypeTo(targetEntityType);
        noSaleReasonRequest.setEntityIDTo(targetEntityId + "");
        noSaleReasonRequest.setReasonID(reasons.get(selectedReasonPosition).getNoSaleReasonID() + "");
        // remarks was copied from the dialog's text box by the OK handler just before this method
        // was called.
        noSaleReasonRequest.setRemarks(remarks);
        Gson jsonMapper = new Gson();
        String input = jsonMapper.toJson(noSaleReasonRequest);
        AY des = new AY();
        String inputData = des.desENC(input);
        EncodedRequestt requestt = new EncodedRequestt();
        requestt.setInputData(inputData);
        ApiClientFactory.getClient(activity).create(TradeAppService.class).insertNoSaleReason(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onNext(String value) {

                progressBox.setVisibility(View.GONE);

                try {
                    AY des = new AY();
                    String inputData = new String(des.desDC(value));
                    Gson jsonMapper = new Gson();
                    InsertNoSaleReasonResponse noSaleReasonResponse = jsonMapper.fromJson(inputData, InsertNoSaleReasonResponse.class);
                    if (noSaleReasonResponse != null) {
                        if (noSaleReasonResponse.getErrorCode() == 0) {
                            if (activity != null) {
                                // Success is shown only when the reply has error code 0 and a
                                // non-empty entity details list; other replies change nothing on
                                // screen apart from hiding the progress box.
                                if (noSaleReasonResponse.getResult().getData().getEntityDetailsList().size() > 0) {
                                    activity.showAlert("Successfully Submitted Reason");
                                    int entityId = 0;
                                    if (dealerInfos != null) {
                                        entityId = dealerInfos.get(0).getEntityID();
                                    } else {
                                        entityId = Integer.parseInt(DealerDetailsFragment.this.entityId);
                                    }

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

            @Override
            public void onError(Throwable e) {
                if (activity != null)
                    progressBox.setVisibility(View.GONE);

            }

            @Override
            public void onComplete() {
                if (activity != null)
                    progressBox.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Fills every text view from the first DealerInfo only; a null or empty list leaves the
     * previous values and the details layout's visibility as they were. Amounts are written with
     * String.valueOf and then passed to the activity's appendDecimalZero.
     */
    private void showDealerDetails(ArrayList<DealerInfo> dealerInfos) {
        if (dealerInfos != null && dealerInfos.size() > 0) {
            addressText.setText(dealerInfos.get(0).getAddress());
            entityNameText.setText(dealerInfos.get(0).getEntityName());
            mobileText.setText(dealerInfos.get(0).getMobileNoTransaction());
            emailText.setText(dealerInfos.get(0).getEmail());
            // Emails containing the substring any are shown as blank.
            if (emailText.getText().toString().contains("any")) {
                emailText.setText("");
            }


            lmtdCountText.setText(String.valueOf(dealerInfos.get(0).getLMTDCount()));
            lmtdAmountText.setText(String.valueOf(dealerInfos.get(0).getLMTDAmount()));

            lmCountText.setText(String.valueOf(dealerInfos.get(0).getLMCount()));
            lmAmountText.setText(String.valueOf(dealerInfos.get(0).getLMAmount()));

            mtdCountText.setText(String.valueOf(dealerInfos.get(0).getMTDCount()));
            mtdAmountText.setText(String.valueOf(dealerInfos.get(0).getMTDAmount()));

            ftdCountText.setText(String.valueOf(dealerInfos.get(0).getFTDCount()));
            ftdAmountText.setText(String.valueOf(dealerInfos.get(0).getFTDAmount()));

            entityBalanceText.setText(String.valueOf(dealerInfos.get(0).getEntityCurrentBalance()));
            perDayUtlText.setText(String.valueOf(dealerInfos.get(0).getEntityPerDayUTL()));
            bucketText.setText(String.valueOf(dealerInfos.get(0).getEntityBucket()));
            suggestedSecAmount = String.valueOf(dealerInfos.get(0).getSuggestedSECAmount());

            // Pad a single decimal digit to two digits
            if (suggestedSecAmount.contains(".")) {
                // The substring from the dot includes the dot, so length 2 means one decimal
                // digit: 12.5 gives .5 (length 2) and becomes 12.50, while 12.25 gives .25 (length
                // 3) and is left alone. A value with no dot, such as 12, is forwarded unchanged.
                if (suggestedSecAmount.substring(suggestedSecAmount.indexOf(".")).length() <= 2) {
                    suggestedSecAmount = suggestedSecAmount + "0";
                }
            }
            // The details block is revealed only once data has arrived.
            dealerDetailsLayout.setVisibility(View.VISIBLE);
            activity.appendDecimalZero(lmtdAmountText);
            activity.appendDecimalZero(lmAmountText);
            activity.appendDecimalZero(mtdAmountText);
            activity.appendDecimalZero(ftdAmountText);
            activity.appendDecimalZero(lmAmountText);
            activity.appendDecimalZero(entityBalanceText);
            activity.appendDecimalZero(perDayUtlText);
        }
    }

    /**
     * Requests the profile of requestedId, always as a DL entity, on behalf of the caller given by
     * entityId and entityType, which onResume takes from the session. Uses the dealer API client
     * rather than the default one. A non-zero error code, a null dealer list or any decode failure
     * leaves the screen as it was, with only the progress box hidden.
     */
    public void fetchDealerDetails(String entityId, String entityType, String requestedId) {
        progressBox.setVisibility(View.VISIBLE);
        EntityDealerbyIdRequest entityDealerbyIdRequest = new EntityDealerbyIdRequest();
        // Concatenating with an empty string turns a null argument into the text null instead of
        // failing.
        entityDealerbyIdRequest.setEntityID(entityId + "");
        entityDealerbyIdRequest.setEntityType(entityType + "");
        entityDealerbyIdRequest.setRequestedEntityType("DL");
        entityDealerbyIdRequest.setRequestedEntityId(requestedId + "");
        Gson jsonMapper = new Gson();
        String input = jsonMapper.toJson(entityDealerbyIdRequest);
        AY des = new AY();
        String inputData = des.desENC(input);
        EncodedRequestt requestt = new EncodedRequestt();
        requestt.setInputData(inputData);

        ApiClientFactory.getDealerClient(activity).create(TradeAppService.class).getEntityDealerById(requestt).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
            @Override
            public void onNext(String value) {
                progressBox.setVisibility(View.GONE);

                try {
                    if (activity == null) return;
                    AY des = new AY();
                    String inputData = new String(des.desDC(value));
                    Gson jsonMapper = new Gson();
                    TaggedEntityIdResponse taggedEntityIdResponse = jsonMapper.fromJson(inputData, TaggedEntityIdResponse.class);
                    if (taggedEntityIdResponse != null) {
                        if (taggedEntityIdResponse.getErrorCode() == 0) {
                            if (taggedEntityIdResponse.getResult().getDealerInfos() != null)
                                showDealerDetails(taggedEntityIdResponse.getResult().getDealerInfos());
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                if (activity != null)
                    progressBox.setVisibility(View.GONE);

            }

            @Override
            public void onComplete() {
                if (activity != null)
                    progressBox.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Binds the layout's views and sets up the activity's shared toolbar as the action bar, hiding
     * its balance and notification views. Must run after onCreate, since it uses activity and
     * entityType.
     */
    public void bindViews(View view) {
        Toolbar toolbar = activity.findViewById(R.id.toolbarHeader);
        activity.setSupportActionBar(toolbar);

        TextView balance = (TextView) toolbar.findViewById(R.id.current_balance);
        TextView total_balance = (TextView) toolbar.findViewById(R.id.current_balance_value);
        TextView notification = (TextView) toolbar.findViewById(R.id.notification);

        balance.setVisibility(View.GONE);
        notification.setVisibility(View.GONE);
        total_balance.setVisibility(View.GONE);

        progressBox = view.findViewById(R.id.loadProgressBarBox);
        saleButton = view.findViewById(R.id.sale);
        notSaleButton = view.findViewById(R.id.notSale);
        feedbackButton = view.findViewById(R.id.feedback);
        saleBlockLayout = view.findViewById(R.id.saleblock);



        feedbackButton.setOnClickListener(this);
        bucketText = view.findViewById(R.id.txtBucket);
        detailsLabel = view.findViewById(R.id.lblDealerDetails);
        if (entityType.equals("FOS")) {
            detailsLabel.setText("FOS Details");
        }
        addressText = view.findViewById(R.id.txtentityAddress);
        entityNameText = view.findViewById(R.id.txtEntityName);
        // The address starts collapsed to one line with a trailing ellipsis; the click listener
        // below toggles it.
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setHorizontallyScrolling(false);
        addressText.setSingleLine();

        addressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null ellipsize marks the collapsed state, so one tap expands to multiple
                // lines and the next collapses again.
                if (addressText.getEllipsize() != null) {
                    addressText.setEllipsize(null);
                    addressText.setHorizontallyScrolling(true);
                    addressText.setSingleLine(false);


                } else {
                    addressText.setEllipsize(TextUtils.TruncateAt.END);
                    addressText.setHorizontallyScrolling(false);
                    addressText.setSingleLine();


                }
            }
        });

        mobileText = view.findViewById(R.id.txtcontactNumber);
        emailText = view.findViewById(R.id.txtEmail);
        lmtdCountText = view.findViewById(R.id.txtlmtdCount);
        lmtdAmountText = view.findViewById(R.id.txtlmtdAmount);
        lmCountText = view.findViewById(R.id.txtlmCount);
        lmAmountText = view.findViewById(R.id.txtlmAmount);
        mtdCountText = view.findViewById(R.id.txtmtdCount);
        mtdAmountText = view.findViewById(R.id.txtmtdAmount);
        ftdCountText = view.findViewById(R.id.txtftdCount);
        ftdAmountText = view.findViewById(R.id.txtftdAmount);
        entityBalanceText = view.findViewById(R.id.txtentityBalance);
        perDayUtlText = view.findViewById(R.id.txtperdayUtl);
        dealerDetailsLayout = view.findViewById(R.id.dealerDetailslayout);
        saleButton.setOnClickListener(this);
        notSaleButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    /**
     * Last remarks typed in the no-sale dialog, captured on OK and read by submitNoSaleReason.
     */
    private String remarks="";

    /**
     * Builds the no-sale dialog with a spinner of reasons and a remarks box; reasons must already
     * be loaded. Returns early if the activity is gone or finishing, because a dialog cannot be
     * shown then.
     */
    public void showNotSaleDialog(String reason){

        if (getActivity() == null || getActivity().isFinishing())
            return;
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        View layout = activity.getLayoutInflater().inflate(R.layout.not_sale_dialog, null);
        builder.setView(layout);
        builder.setCancelable(true);
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        try {
            // A failure to show is logged instead of crashing, and the listener and adapter are
            // still set up afterwards.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setCanceledOnTouchOutside(false);


        Button okbtn = (Button) layout.findViewById(R.id.ok_remarks);
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                remarks=remarksInput.getText().toString();
                // Choosing Other requires non-blank remarks; any other reason submits even with
                // empty remarks. The dialog is dismissed in every branch, including after the
                // Please Enter Remarks toast.
                if (reasonSpinner.getSelectedItem().toString().equalsIgnoreCase("Other")){
                    if (remarks.toString().trim().equalsIgnoreCase("")) {
                        Toast.makeText(activity, "Please Enter Remarks", Toast.LENGTH_LONG).show();
                    } else {
                        submitNoSaleReason();
                    }
                }
                else{
                    submitNoSaleReason();
                }

                dialog.dismiss();
            }
        });

        // These fields are assigned after the OK listener is registered but before the dialog can
        // be clicked, so the listener sees them set.
        reasonSpinner = layout.findViewById(R.id.spnReasonType);
        remarksInput=layout.findViewById(R.id.txtRemarks);

        ArrayList<String> reasonDetails = new ArrayList<String >();
        // Spinner labels follow reasons index by index, keeping spinner positions aligned with
        // reasons for submitNoSaleReason.
        for (int index = 0; index < reasons.size(); index++) {
            reasonDetails.add(index, reasons.get(index).getNoSaleReasonDetail());

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner_item_bold,reasonDetails);

        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonSpinner.setAdapter(spinnerArrayAdapter);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments Parent, EntityName, EntityId and EntityType are read once here; the requests
        // and click handlers rely on the entityId and entityType set at this point.
        activity = (BaseDashboardActivity) getActivity();
        sessionHelper = SessionManager.obtain(activity);

        if (getArguments() != null) {
            parent = getArguments().getString("Parent");
            entityName = getArguments().getString("EntityName");
            entityId = getArguments().getString("EntityId");
            entityType = getArguments().getString("EntityType");
        } else {
            parent = "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing rootView keeps the bound views when the fragment comes back from the back stack
        // instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_dealer_details, container, false);
            bindViews(rootView);


        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (entityType.equals("FOS")) {
            activity.setToolbarContent("FOS Details");
        } else {
            activity.setToolbarContent("Dealer Details");
        }
        // Runs on every resume, so the details are refetched after returning from the transfer or
        // feedback screens. The caller id comes from the session's entity id key, defaulting to 0
        // when absent, and must be numeric or parseInt throws.
        sessionToken = sessionHelper.getString(PrefKeys.sessionTokenKey()) != null ? sessionHelper.getString(PrefKeys.sessionTokenKey()) : "";
        String strSubId = sessionHelper.getString(PrefKeys.entityIdKey());
        int id = strSubId != null ? Integer.parseInt(strSubId) : 0;
        String type = sessionHelper.getString(PrefKeys.entityTypeKey()) != null ? sessionHelper.getString(PrefKeys.entityTypeKey()) : "";
        fetchDealerDetails(String.valueOf(id), type, entityId);


    }


    @Override
    public void onClick(View view) {
        // Sale opens AmountTransferFragment, notSale starts the reason flow, and feedback opens
        // ComplaintFeedbackFragment; both screens replace the shared container and are added to
        // the back stack so Back returns here.
        switch (view.getId()) {
            case R.id.sale:
                // Transfers to an FOS target are refused with an alert.
                if (!entityType.equals("FOS")) {
                    FragmentManager fragmentManager2 = getFragmentManager();
                    Bundle transferArgs = new Bundle();
                    Fragment amountTransferFragment = new AmountTransferFragment();
                    if (dealerInfos != null)
                        transferArgs.putString("EntityId", String.valueOf(dealerInfos.get(0).getEntityID()));
                    else
                        transferArgs.putString("EntityId", String.valueOf(entityId));
                    // Name, mobile, email and balance are read from the text views, so they carry
                    // whatever the screen shows when Sale is tapped.
                    transferArgs.putString("Name", entityNameText.getText().toString());
                    transferArgs.putString("Parent", "DealerDetails");
                    transferArgs.putString("MobileNoTrans", mobileText.getText().toString());
                    transferArgs.putString("Email", emailText.getText().toString());
                    transferArgs.putString("CurrentBalance", entityBalanceText.getText().toString());
                    transferArgs.putString("SuggestedSECAmt", suggestedSecAmount);
                    amountTransferFragment.setArguments(transferArgs);

                    // commitAllowingStateLoss lets the transaction go ahead even after the
                    // activity state has been saved, at the cost that it may be lost on restore.
                    Objects.requireNonNull(fragmentManager2)
                            .beginTransaction()
                            .replace(R.id.container_place_holder, amountTransferFragment, "FosAmountTransfer")
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                } else {
                    activity.showAlert("Amount Transfer cannot be Done to FOS");
                }
                break;
            case R.id.notSale:

                // Kept disabled until the reasons request answers, so repeated taps cannot start
                // several requests or dialogs.
                notSaleButton.setEnabled(false);
                notSaleButton.setTextColor(getResources().getColor(android.R.color.white));
                loadNoSaleReasons();
                break;
            case R.id.feedback:
               FragmentManager fragmentManager1 = getFragmentManager();
                Bundle feedbackArgs = new Bundle();
                Fragment fosFeedbackFragment = new ComplaintFeedbackFragment();
                if (dealerInfos != null) {
                    feedbackArgs.putString("EntityId", String.valueOf(dealerInfos.get(0).getEntityID()));
                    feedbackArgs.putString("EntityType", String.valueOf(dealerInfos.get(0).getEntityType()));
                }
                else {
                    feedbackArgs.putString("EntityId", String.valueOf(entityId));
                    feedbackArgs.putString("EntityType", String.valueOf(entityType));
                }

                fosFeedbackFragment.setArguments(feedbackArgs);

                Objects.requireNonNull(fragmentManager1).beginTransaction().replace(R.id.container_place_holder, fosFeedbackFragment, "Feedback").addToBackStack(null).commitAllowingStateLoss();
                break;
        }
    }



}

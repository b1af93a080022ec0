/*
 * Shows the same-day transaction passed in the "data" intent extra and lets the user enter and
 * confirm a new customer or RTN number for the reversal. On submit, the input is validated and a
 * ReverseRequest is filled from the session credentials and the transaction. It is serialised with
 * Gson, passed through ay.desENC and handed to the Koin-provided RechargeSubmitModel. The model's
 * response stream then drives a progress dialog and a final message dialog.
 */
package in.evrolor.rechargerevesal;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import app.ids.ResourceIds;

import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.activity.AY;
import in.evrolor.activity.R;
import in.evrolor.rechargerevesal.model.GetSameDayReverseTransactionList.SameDayTransactionReversalList;
import in.evrolor.rechargerevesal.model.ReversalSubmitResponse.ReversalSubmitResponse;
import in.evrolor.rechargerevesal.model.ReverseRequest;
import in.evrolor.rechargerevesal.viewmodel.RechargeSubmitModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.util.DialogHelper2;
import util.PrefKeys;
import app.util.SessionManager;

/**
 * Activity where users submit recharge reversals.
 */
public final class RechargeReversalActivity extends AppCompatActivity {
    /**
     * Filled in onCreate, and supplies the entity ID and password placed in every reversal
     * request.
     */
    private SessionManager sessionManager;
    /**
     * Dialog helper used for the progress indicator and every closing message. It is assigned in
     * onCreate through setMUtilities before any click listener is registered.
     */
    public DialogHelper2 mUtilities;
    public final DialogHelper2 getMUtilities() {
        return mUtilities;
    }

    /** The Recharge data **/
    private SameDayTransactionReversalList datum;
    private String type;

    // View model is created on first access
    private final Lazy mainViewModelDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RechargeSubmitModelProvider(this, null, new ActivityOwnerProvider(this), null));

    /**
     * Resolves the view model on first call by running RechargeSubmitModelProvider. The lazy uses
     * LazyThreadSafetyMode.NONE, so it has no locking and depends on being read from the main
     * thread, as the submit handler does.
     */
    private final RechargeSubmitModel getMainViewModel() {
        return (RechargeSubmitModel) this.mainViewModelDelegate.getValue();
    }

    public final void setMUtilities(DialogHelper2 mUtilities) {
        this.mUtilities = mUtilities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_reversal);
        findViewById(ResourceIds.headerActionButton).setVisibility(View.GONE);
        ((TextView) findViewById(ResourceIds.titleText)).setText("Recharge Reversal");
        sessionManager = SessionManager.obtain(this);
        setMUtilities(new DialogHelper2(this));

        // The "data" extra is required. Without it, an error dialog is shown through
        // showErrorAndExit and datum stays null.
        if(getIntent().hasExtra("data")) {
            datum = getIntent().getParcelableExtra("data");
            // A null, empty or whitespace-only notice hides both the notice label and its text, so
            // no empty label is left on screen.
            if (datum.getNoticeToUser() == null || StringsKt.isBlank(datum.getNoticeToUser())) {
                    findViewById(ResourceIds.noticeText).setVisibility(View.GONE);
                    findViewById(ResourceIds.noticeLabel).setVisibility(View.GONE);
            } else {

                    findViewById(ResourceIds.noticeText).setVisibility(View.VISIBLE);
                    findViewById(ResourceIds.noticeLabel).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(ResourceIds.noticeText)).setText(datum.getNoticeToUser());
            }
        } else {
            getMUtilities().showErrorAndExit(getString(R.string.details_not_found));
        }

        // Customer mode clears both fields so a number typed for the other mode is not kept. It
        // swaps the hints and button highlight and caps both inputs at 12 characters.
        findViewById(ResourceIds.customerButton).setOnClickListener(v -> {
            type = "cust";
            ((EditText) findViewById(ResourceIds.numberInput)).getText().clear();
            ((EditText) findViewById(ResourceIds.confirmNumberInput)).getText().clear();
            ((EditText) findViewById(ResourceIds.numberInput)).setHint(getResources().getString(R.string.hint_enter_vc_no));
            ((EditText) findViewById(ResourceIds.confirmNumberInput)).setHint(getResources().getString(R.string.hint_confirm_vc_no));
            ((Button) (findViewById(ResourceIds.rtnButton))).setBackground(getResources().getDrawable(R.drawable.item_unselected));
            ((Button) (findViewById(ResourceIds.rtnButton))).setTextColor(Color.BLACK);
            ((Button) (findViewById(ResourceIds.customerButton))).setBackground(getResources().getDrawable(R.drawable.item_selected));
            ((Button) (findViewById(ResourceIds.customerButton))).setTextColor(Color.WHITE);
            ((EditText) findViewById(ResourceIds.confirmNumberInput)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            ((EditText) findViewById(ResourceIds.numberInput)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        });

        // RTN mode mirrors the customer branch but caps both inputs at 10 characters. This code
        // sets no length filter until one of the two buttons is pressed.
        findViewById(ResourceIds.rtnButton).setOnClickListener(v -> {
            type = "RTN";
            ((EditText) findViewById(ResourceIds.numberInput)).getText().clear();
            ((EditText) findViewById(ResourceIds.confirmNumberInput)).getText().clear();
            ((EditText) findViewById(ResourceIds.numberInput)).setHint(getResources().getString(R.string.hint_enter_rtn));
            ((EditText) findViewById(ResourceIds.confirmNumberInput)).setHint(getResources().getString(R.string.hint_confirm_rtn));
            ((EditText) findViewById(ResourceIds.confirmNumberInput)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            ((EditText) findViewById(ResourceIds.numberInput)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            ((Button) (findViewById(ResourceIds.customerButton))).setBackground(getResources().getDrawable(R.drawable.item_unselected));
            ((Button) (findViewById(ResourceIds.customerButton))).setTextColor(Color.BLACK);
            ((Button) (findViewById(ResourceIds.rtnButton))).setBackground(getResources().getDrawable(R.drawable.item_selected));
            ((Button) (findViewById(ResourceIds.rtnButton))).setTextColor(Color.WHITE);


        });

        int submitButtonId = ResourceIds.submitButton;
        findViewById(ResourceIds.submitButton).setOnClickListener(v -> {
            // Checks run in order and only the first failure is reported: empty number, empty
            // confirmation, mismatch, then a number equal to the transaction's own VC number. For
            // example, "1234567890" against the confirmation "1234567891" stops at the mismatch
            // check with "Values mismatched!!".
            if (((EditText) findViewById(ResourceIds.numberInput)).getText().toString().isEmpty()) {
                ((EditText) findViewById(ResourceIds.numberInput)).setError("enter details ");
            } else if (((EditText) findViewById(ResourceIds.confirmNumberInput)).getText().toString().isEmpty()) {
                ((EditText) findViewById(ResourceIds.confirmNumberInput)).setError("enter details ");
            } else if (!Intrinsics.areEqual(((EditText) findViewById(ResourceIds.confirmNumberInput)).getText().toString(), ((EditText) findViewById(ResourceIds.numberInput)).getText().toString())) {
                ((EditText) findViewById(ResourceIds.confirmNumberInput)).setError("Values mismatched!!");
            } else if (Intrinsics.areEqual(((EditText) findViewById(ResourceIds.confirmNumberInput)).getText().toString(), datum.getVCNo())) {
                ((EditText) findViewById(ResourceIds.confirmNumberInput)).setError("Cannot reverse on same VC");
            } else {
                ((Button) findViewById(submitButtonId)).setEnabled(false);
                // Context.getDrawable(int) exists only from API 21 (Lollipop), so older devices
                // get a grey background colour instead. In both cases the button is already
                // disabled, so further taps are ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ((Button) findViewById(submitButtonId)).setBackground(getDrawable(R.drawable.item_unselected));
                } else {
                    ((Button) findViewById(submitButtonId)).setBackgroundColor(getResources().getColor(R.color.back_grey));
                }

                // The request combines credentials read from SessionManager with the transaction's
                // ID and amount and the validated new number.
                ReverseRequest mReverseRequest = new ReverseRequest();
                mReverseRequest.setEntityID(sessionManager.getDecryptedString(PrefKeys.entityIdKey()));
                mReverseRequest.setEntityPassword(sessionManager.getDecryptedString(PrefKeys.entityPasswordKey()));
                mReverseRequest.setTransactionAmount(String.valueOf(datum.getTransactionAmount()));
                mReverseRequest.setTransactionID(datum.getTransactionID().toString());
                // Remarks, source "MA" and org type "1" are fixed values sent with every reversal.
                mReverseRequest.setRemarks("");
                mReverseRequest.setSource("MA");
                // Taken from the first field. After the equality check above, it matches the
                // confirmation field.
                mReverseRequest.setNewVCNo(((EditText) findViewById(ResourceIds.numberInput)).getText().toString());
                mReverseRequest.setmOrgType("1");


                AY ay = new AY();
                // Only the output of ay.desENC applied to this JSON is sent, as the inputData of
                // an EncodedRequestt whose encode flag is set to true.
                String jsonStr = new Gson().toJson(mReverseRequest);

                EncodedRequestt mrequestt = new EncodedRequestt();
                mrequestt.setInputData(ay.desENC(jsonStr));
                mrequestt.setEncode(Boolean.valueOf(true));
                // setProperty passes the wrapped request to the view model before its response is
                // observed. The observer is bound to this activity's lifecycle.
                getMainViewModel().setProperty(mrequestt);
                getMainViewModel().getMReversalSubmitResponse().observe(RechargeReversalActivity.this, resource -> {
                                        switch (resource.getStatus()) {
                                            case SUCCESS -> {
                                                String mEncResponse = resource.getData();
                                                // A SUCCESS with null data is ignored, and the
                                                // progress dialog is left as it is.
                                                if (mEncResponse != null) {
                                                    getMUtilities().dismissProgress();
                                                    // The encoded body goes through ay.desDC, and the
                                                    // returned bytes are read as UTF-8 JSON, mirroring
                                                    // how the request was built.
                                                    String jsonStr1 = new String(ay.desDC(mEncResponse), Charsets.UTF_8);
                                                    ReversalSubmitResponse mSubmitResponse = new Gson().fromJson(jsonStr1, ReversalSubmitResponse.class);
                                                    // An errorCode of 0 is the only success case, and
                                                    // any other code shows the server's errorMsg. Both
                                                    // outcomes end through showErrorAndExit, as the
                                                    // ERROR branch does.
                                                    if (mSubmitResponse.getErrorCode() == 0){
                                                        getMUtilities().showErrorAndExit("Transaction reversed successfully");
                                                    } else{
                                                        getMUtilities().showErrorAndExit(mSubmitResponse.getErrorMsg());
                                                    }

                                                }
                                            }
                                            case ERROR -> {
                                                getMUtilities().showErrorAndExit(resource.getMessage());
                                            }
                                            case LOADING -> {
                                                // The progress dialog stays up until a SUCCESS with
                                                // data dismisses it. The ERROR branch does not call
                                                // dismissProgress here.
                                                getMUtilities().showProgress();
                                            }
                                        }
                                    });

            }
        });

    }
}

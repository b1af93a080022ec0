package app.dashboard;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.dordatra.sales.hotelrefresh.model.AllHoteldetailsResponce;
import com.dordatra.sales.hotelrefresh.model.GetAllHotelDetailsReqModel;
import com.google.android.material.textfield.TextInputEditText;
import app.api.ApiClientFactory;
import app.api.TradeAppService;
import app.adapter.RechargeDialogFragment;

import app.util.DialogUtils;
import app.util.DialogHelper2;
import app.util.RequestCallback;
import app.util.VcItemsCallback;
import app.session.PinStore;
import app.session.PreferenceReader;
import survey.OnQuestionOptionSelectedListener;
import survey.ActionListener;
import sf.s_2;
import in.evrolor.Model.EncodedRequest.EncodedRequestt;
import in.evrolor.Model.EnrollConfirmationMessageRequest;
import in.evrolor.activity.AY;
import in.evrolor.activity.BaseDashboardActivity;
import in.evrolor.activity.R;
import in.evrolor.faceverification.FaceVerificationActivity;
import in.evrolor.model.EntityRegistration.EntityRegistationDtlRequest;
import in.evrolor.model.EntityRegistration.EntityRegistrationDtlResponse;
import in.evrolor.model.Subscriber;
import in.evrolor.models.survey_question.QuestionResult;
import java.util.ArrayList;

/**
 * Dashboard fragment.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, RequestCallback, VcItemsCallback, OnQuestionOptionSelectedListener, ActionListener, FaceVerificationActivity.FaceVerificationListener {

    BaseDashboardActivity dashboardActivity;
    private String lastVcNumber = "";
    private int enrollMode = 2;
    private boolean fromOffers = false;

    public CheckBox bspCheckBox;
    private boolean isBspEnabled = false;
    double offerAmount = 0.0;

    public TextView quantityValue;
    public TextView fieldFlagOne;
    public LinearLayout locationLayout;
    public LinearLayout contentLayout2;
    public LinearLayout contentLayout;
    public LinearLayout voucherLayout;
    AllHoteldetailsResponce hotelDetailsResponse;

    private String messageText;
    private String lastRequest;
    private Boolean lastResult;
    boolean bspApplied = false;
    boolean isSelected = false;
    private String productType;
    ArrayList<Integer> pendingIds;
    double pendingAmount;
    int payableAmount;
    Button confirmButton2, submitButton;
    LinearLayout loadingLayout;
    private LinearLayout contentLayout3;
    private AlertDialog alertDialog;
    RadioButton eprsRadio;

    // Dialog
    private DialogHelper2 dialogHelper;

    // Views
    private TextInputEditText vcNumberInput;
    LinearLayout vcStatusLayout;
    LinearLayout bottomLayout;
    private ImageView logoImage;
    private TextView titleText;
    private TextView hotelNameText;
    private TextView addressText;
    private TextView discountView;
    private TextView activeConnectionText;
    TextView vcStatusText;
    private EditText amountEdit;
    Button refreshButton;
    private Context context;

    private Subscriber subscriber = null;
    // Survey question views
    EditText answerInput;
    LinearLayout bottomLayout2;
    Button answerSubmitButton;
    ImageView vcStatusIcon;

    public void loadHotelDetails(String encodedVcNo) {
        lastRequest = "";
        lastResult = false;
        ApiClientFactory client = new ApiClientFactory();
        TradeAppService service = client
                .getClient(dashboardActivity)
                .b(TradeAppService.class);
        GetAllHotelDetailsReqModel hotelDetailRequest = new GetAllHotelDetailsReqModel(encodedVcNo, "" + PreferenceReader.getUserId(context), PreferenceReader.getUserType(context), "1");
        f9.e_2 upd = new f9.e_2();
        String jsonData = upd.t(hotelDetailRequest);
        EncodedRequestt encodedRequestt = new EncodedRequestt();
        String encrypted = new AY().desENC(jsonData);
        encodedRequestt.setInputData(encrypted);

        if (dialogHelper != null) {
            dialogHelper.showProgress();
        }
        sf.b_2<String> call = service.getHotelDetails(encodedRequestt);
        call.o0(new sf.d_2<String>() {
            @Override
            public void a(sf.b_2<String> call, Throwable t) {
                lastRequest = "";
                lastResult = false;
                bottomLayout.setVisibility(View.GONE);
                vcStatusLayout.setVisibility(View.GONE);
                if (dialogHelper != null) {
                    dialogHelper.dismissProgress();
                }
            }

            @Override
            public void b(sf.b_2<String> call, s_2<String> response) {
                try {
                if (dashboardActivity == null) return;
                if (dialogHelper != null) {
                    dialogHelper.dismissProgress();
                }
                if (response.a() != null && !response.a().isEmpty()) {
                    String decryptedData = new String(new AY().desDC(response.a()));
                    hotelDetailsResponse = upd.j(decryptedData, AllHoteldetailsResponce.class);
                    if (hotelDetailsResponse.getErrorCode() == 0 && hotelDetailsResponse.getResult() != null) {
                        bottomLayout.setVisibility(View.VISIBLE);
                        hotelNameText.setText(hotelDetailsResponse.getResult().getHotelName());
                        addressText.setText(hotelDetailsResponse.getResult().getHotelAdress());
                        discountView.setText(hotelDetailsResponse.getResult().getHotelRoomCount().toString());
                        activeConnectionText.setText(hotelDetailsResponse.getResult().getHotelActiveConnectionCount());
                        lastRequest = vcNumberInput.getText().toString();
                        lastResult = true;

                        hotelName = hotelDetailsResponse.getResult().getHotelName();
                        hotelAddress = hotelDetailsResponse.getResult().getHotelAdress();
                        hotelRooms = hotelDetailsResponse.getResult().getHotelRoomCount().toString();
                        activeConnectionValue = hotelDetailsResponse.getResult().getHotelActiveConnectionCount();

                        vcStatusLayout.setVisibility(View.VISIBLE);
                        if (hotelDetailsResponse.getResult().getVCStatus() == 1) {
                            vcStatusText.setText(j0().getString(R.string.vcactive));
                            vcStatusText.setTextColor(j0().getColor(R.color.green));
                            vcStatusIcon.setBackground(j0().getDrawable(R.drawable.check));
                            refreshButton.setEnabled(true);
                            refreshButton.setBackground(j0().getDrawable(R.drawable.bidding_round_corner_orange));
                        } else {
                            vcStatusText.setText(j0().getString(R.string.vcdeactive));
                            vcStatusText.setTextColor(j0().getColor(R.color.red));
                            vcStatusIcon.setBackground(j0().getDrawable(R.drawable.ic_cancel_new));
                            refreshButton.setEnabled(false);
                            refreshButton.setBackground(j0().getDrawable(R.drawable.bidding_round_corner_gray));
                        }

                    } else {
                        lastRequest = "";
                        lastResult = false;
                        dialogHelper.showDialogBox(hotelDetailsResponse.getErrorMsg() != null && !hotelDetailsResponse.getErrorMsg().isEmpty() ? hotelDetailsResponse.getErrorMsg() : dashboardActivity.getString(R.string.try_again_after_some_time));
                        bottomLayout.setVisibility(View.GONE);
                        vcStatusLayout.setVisibility(View.GONE);
                    }
                } else {
                    bottomLayout.setVisibility(View.GONE);
                    vcStatusLayout.setVisibility(View.GONE);
                    lastRequest = "";
                    lastResult = false;
                    dialogHelper.showDialogBox(dashboardActivity.getString(R.string.try_again_after_some_time));
                }
                } catch (Exception e) {
                    bottomLayout.setVisibility(View.GONE);
                    vcStatusLayout.setVisibility(View.GONE);
                    lastRequest = "";
                    lastResult = false;
                    if (dialogHelper != null) dialogHelper.dismissProgress();
                }
            }
        });
    }
    String hotelName;
    String hotelAddress;
    String hotelRooms;
    String activeConnectionValue;

    public void submitEprsRecharge(final int amountToAdd, final int bonusValue) {
        loadingLayout.setVisibility(View.VISIBLE);
        EnrollConfirmationMessageRequest confirmationRequest = new EnrollConfirmationMessageRequest(
                subscriber.getSmsId(),
                amountToAdd,
                PreferenceReader.getUserId(dashboardActivity),
                enrollMode,
                "DISHTV");
        f9.e_2 jsonMapper = new f9.e_2();
        String requestJson = jsonMapper.t(confirmationRequest);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        String encrypted = new AY().desENC(requestJson);
        encodedRequest.setInputData(encrypted);
        ApiClientFactory.getRxClient(dashboardActivity)
                .b(TradeAppService.class)
                .sendEnrollConfirmation(encodedRequest)
                .i(dc.a_2.a())
                .d(ob.a_2.a())
                .a(new EnrollResponseCallback(this, jsonMapper, amountToAdd, bonusValue));
    }

    public void loadEntityRegistration(int agentCode) {
        EntityRegistationDtlRequest request = new EntityRegistationDtlRequest();
        request.setEntityID("" + agentCode);
        f9.e_2 mapper = new f9.e_2();
        String json = mapper.t(request);
        EncodedRequestt encodedRequest = new EncodedRequestt();
        String encrypted = new AY().desENC(json);
        encodedRequest.setInputData(encrypted);
        ApiClientFactory.getRegistrationClient(dashboardActivity)
                .b(TradeAppService.class)
                .getEntityRegistrationDetails(encodedRequest)
                .i(dc.a_2.a())
                .d(ob.a_2.a())
                .a(new mb.g_2<String>() {
                    @Override
                    public void a() {
                        if (dashboardActivity != null) {
                        }
                    }

                    @Override
                    public void b(String body) {
                        try {
                            if (dashboardActivity == null) return;
                            String decryptedStr = new String(new AY().desDC(body));
                            EntityRegistrationDtlResponse response = mapper.j(decryptedStr, EntityRegistrationDtlResponse.class);
                            if (response == null || response.getErrorCode() != 0 || response.getResult() == null) {
                                if (response.getResultDesc() != null) {
                                    dashboardActivity.showAlert(response.getResultDesc());
                                }
                                return;
                            }
                            if (response.getResult() != null && response.getResult().getData().size() > 0) {
                                enrollMode = 2;
                            } else {
                                if (dashboardActivity == null || dashboardActivity.isFinishing()) return;
                                enrollMode = 1;
                                Fragment dialog = new RechargeDialogFragment();
                                Bundle args = new Bundle();
                                args.putString("howmuchbutton", "one");
                                dialog.b2(args);
                                dashboardActivity.getSupportFragmentManager().l().e(dialog, "EasyPayDialog").j();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (dashboardActivity == null) return;
                    }

                    @Override
                    public void onSubscribe(pb.b_2 d) {
                    }
                });
    }

    // Survey
    QuestionResult selectedQuestion;
    private Button actionButton2;

    @Override
    public void onQuestionSelected(QuestionResult question, int position) {
        answerSubmitButton.setBackground(dashboardActivity.getResources().getDrawable(R.drawable.bidding_round_corner_orange));
        answerSubmitButton.setEnabled(true);
        selectedQuestion = question;
        if (question.getAnswerType() == 1) {
            answerInput.setVisibility(View.VISIBLE);
        } else {
            answerInput.setVisibility(View.GONE);
            selectedQuestion = question;
        }
    }

    String displayText;

    public void showEprsDialog() {
        LayoutInflater inflater = LayoutInflater.from(dashboardActivity);
        View eprsDialog = inflater.inflate(R.layout.eprs_transaction_new, null);

        TextView txtTotalPrice = eprsDialog.findViewById(R.id.txtTotalAmount);
        EditText edtAmount = eprsDialog.findViewById(R.id.txtWishtoPay);
        EditText editEpin = eprsDialog.findViewById(R.id.txtEPRSPIN);
        EditText edtMobile = eprsDialog.findViewById(R.id.txtMobileNo);

        LinearLayout layTax = eprsDialog.findViewById(R.id.layoutTax);
        TextView lblAmount = eprsDialog.findViewById(R.id.lblTotalAmount);
        LinearLayout layoutBonus = eprsDialog.findViewById(R.id.layoutBonus);
        contentLayout3 = eprsDialog.findViewById(R.id.holderBlock);

        EditText edtBonus = eprsDialog.findViewById(R.id.edtBonus);

        loadingLayout = eprsDialog.findViewById(R.id.loadProgressBarBox);
        loadingLayout.setVisibility(View.GONE);

        bspCheckBox = eprsDialog.findViewById(R.id.bspChk);
        TextView pickVoucher = eprsDialog.findViewById(R.id.pickVoucher);
        LinearLayout llbspchk = eprsDialog.findViewById(R.id.ll_bspChk);
        quantityValue = eprsDialog.findViewById(R.id.txtvouchercode);
        fieldFlagOne = eprsDialog.findViewById(R.id.txtvouchersubcode);
        voucherLayout = eprsDialog.findViewById(R.id.llsvcvoucher);
        contentLayout = eprsDialog.findViewById(R.id.llsvcvouchercode);
        locationLayout = eprsDialog.findViewById(R.id.layoutrechargeamt);
        contentLayout2 = eprsDialog.findViewById(R.id.llrechargeamt);
        LinearLayout layoutbsp = eprsDialog.findViewById(R.id.llbsp);
        RadioGroup radioGroup1 = eprsDialog.findViewById(R.id.radio_group);
        TextView rechargeAmt = eprsDialog.findViewById(R.id.txtrechargeamt);
        TextView BspAmt = eprsDialog.findViewById(R.id.txtbspamt);
        RadioButton direct = eprsDialog.findViewById(R.id.addbspeprs);
        RadioButton indirect = eprsDialog.findViewById(R.id.addbspvoucher);

        float amount = Float.parseFloat(amountEdit.getText().toString());
        int price = (int) Math.ceil(amount);

        layTax.setVisibility(View.GONE);
        lblAmount.setText("FMR (Rs)");
        edtAmount.setText("" + price);
        rechargeAmt.setText("" + price);

        // Show FMR total
        if (payableAmount > 0) {
            txtTotalPrice.setText(dashboardActivity.getString(R.string.rs_symbol) + " " + payableAmount);
        } else {
            txtTotalPrice.setText("");
        }

        if (isBspEnabled) {
            if (productType.equalsIgnoreCase("VSTB")) {
                llbspchk.setVisibility(View.GONE);
            } else {
                llbspchk.setVisibility(View.VISIBLE);
            }
        } else {
            llbspchk.setVisibility(View.GONE);
        }

        submitButton = eprsDialog.findViewById(R.id.btnSubmiteprs);
        confirmButton2 = eprsDialog.findViewById(R.id.btnCanceleprs);

        LinearLayout lynfooter = eprsDialog.findViewById(R.id.infoLayout);
        lynfooter.setVisibility(View.VISIBLE);

        radioGroup1.setOnCheckedChangeListener(new BspModeListener(this, eprsDialog, BspAmt, rechargeAmt, edtAmount, radioGroup1));

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.disableViewBriefly(v);
                int value = 0;
                int bonusVal = 0;


                try {
                    if (!edtBonus.getText().toString().isEmpty()) {
                        bonusVal = Integer.parseInt(edtBonus.getText().toString());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                try {
                    if (!edtAmount.getText().toString().isEmpty()) {
                        value = Integer.parseInt(edtAmount.getText().toString().trim());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                int epin = 0;

                try {
                    new PinStore();
                    epin = PinStore.getEprsPin(dashboardActivity);

                } catch (Exception ex) {
                }

                String Mobileno = "";
                int subsLCOID = 0;

                if (subscriber != null) {
                    try {
                        subsLCOID = subscriber.getSmsId();
                        Mobileno = subscriber.getVcNo();
                    } catch (Exception ex) {
                        subsLCOID = 0;
                        Mobileno = "";
                    }
                }
                int epinFromEditText = 0;

                try {
                    if (!editEpin.getText().toString().trim().equalsIgnoreCase(""))
                        epinFromEditText = Integer.parseInt(editEpin.getText().toString().trim());
                } catch (Exception ex) {

                }

                if (edtAmount.getText().toString().trim().equalsIgnoreCase("") && value == 0) {
                    dashboardActivity.showAlert("Please enter valid amount.");
                } else if (!edtAmount.getText().toString().trim().equalsIgnoreCase("") && value == 0) {
                    dashboardActivity.showAlert("Please enter valid amount.");
                } else if (epin == 0) {
                    dashboardActivity.showAlertEPRSSetting("Please set EPRS PIN.");
                } else if (bonusVal > 0 && bonusVal != 100 && bonusVal != 200 && bonusVal != 300 && bonusVal != 400 && bonusVal != 500 && bonusVal != 95) {
                    dashboardActivity.showAlert("Re-acquisition offer point should be 95/100/200/300/400/500 only.");
                } else if (editEpin.getText().toString().trim().contentEquals("")) {
                    dashboardActivity.showAlert("Enter EPIN.");
                } else {
                    new PinStore();

                    boolean isEpinValid = PinStore.isPinValid(epinFromEditText, dashboardActivity);


                    if (!isEpinValid) {
                        dashboardActivity.showAlert("Invalid EPIN.");
                    } else if (subsLCOID != 0 && !Mobileno.equalsIgnoreCase("")) {
                        lastVcNumber = edtMobile.getText().toString().trim();
                        submitEprsRecharge(value, bonusVal);
                    } else {
                        dashboardActivity.showAlert("Please reprocess vc no again.");
                    }

                }
            }
        });

        // Close button
        confirmButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.GONE);
                alertDialog.cancel();
            }
        });

        pickVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        bspCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutbsp.setVisibility(View.VISIBLE);

                    if (isSelected == false)
                        voucherLayout.setVisibility(View.GONE);
                } else {
                    layoutbsp.setVisibility(View.GONE);
                    int selectedId = radioGroup1.getCheckedRadioButtonId();

                    if (selectedId == R.id.addbspeprs) {
                        try {
                            // Subtract offer amount from displayed amount
                            int newValue = (int) (Double.parseDouble(edtAmount.getText().toString()) - offerAmount);

                            edtAmount.setText("" + newValue);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            edtAmount.setText("0");
                        }
                        radioGroup1.clearCheck();
                    }
                    else if (selectedId == R.id.addbspvoucher) {
                        radioGroup1.clearCheck();
                    }

                    isSelected = false;
                    bspApplied = false;
                    voucherLayout.setVisibility(View.GONE);
                }
            }
        });


        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss(); // Close the existing dialog if it's open
        }

        alertDialog = new AlertDialog.Builder(dashboardActivity)
                .setView(eprsDialog)
                .create();
        try {
            alertDialog.show();
        } catch (Exception ex) {
        }
    }

}

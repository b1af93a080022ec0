package in.evrolor.activity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import in.evrolor.activity.R;

/**
 * View holder for activity_recharge_reversal_transaction_details, under the names
 * RechargeReversalTransactionDetailsActivity reads. Each field is the layout view noted beside it.
 */
public final class RechargeReversalTransactionDetailsBinding {
    @NonNull
    private final LinearLayout rootView;
    public final TextView voucherIdText;         // tvTitleOne
    public final TextView itemNoText;            // tvTitleTwo
    public final TextView transactionAmountText; // tvAmount
    public final TextView transactionIdText;     // tvTranID
    public final TextView transactionDateText;   // tvDate
    public final Button revertButton;            // btnSubmit
    public final Button retryButton;             // btnRecharge
    public final Button closeButton;             // btnDone
    public final LinearLayout amountLayout;      // dueContainer
    public final TextView amountMessage;         // tvMessage
    public final TextView paymentAmountText;     // tvDueAmount
    public final LinearLayout successLayout;     // doneContainer
    public final TextView resultMessageText;     // tvDoneMessage
    public final ProgressBar progressBar;        // progress

    private RechargeReversalTransactionDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.voucherIdText = rootView.findViewById(R.id.tvTitleOne);
        this.itemNoText = rootView.findViewById(R.id.tvTitleTwo);
        this.transactionAmountText = rootView.findViewById(R.id.tvAmount);
        this.transactionIdText = rootView.findViewById(R.id.tvTranID);
        this.transactionDateText = rootView.findViewById(R.id.tvDate);
        this.revertButton = rootView.findViewById(R.id.btnSubmit);
        this.retryButton = rootView.findViewById(R.id.btnRecharge);
        this.closeButton = rootView.findViewById(R.id.btnDone);
        this.amountLayout = rootView.findViewById(R.id.dueContainer);
        this.amountMessage = rootView.findViewById(R.id.tvMessage);
        this.paymentAmountText = rootView.findViewById(R.id.tvDueAmount);
        this.successLayout = rootView.findViewById(R.id.doneContainer);
        this.resultMessageText = rootView.findViewById(R.id.tvDoneMessage);
        this.progressBar = rootView.findViewById(R.id.progress);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargeReversalTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return new RechargeReversalTransactionDetailsBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_recharge_reversal_transaction_details, null, false));
    }
}

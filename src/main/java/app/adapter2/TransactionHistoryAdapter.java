/*
 * Lists transaction records, each row showing status, amount, reference number and date for the
 * transaction and for its transfer. onBindViewHolder fills the text views from the record at the
 * given position. It calls applyStatusStyle, which picks a status icon and one text colour from
 * the status string and applies that colour to the status text and both amount views. Dates arrive
 * as "MM/dd/yyyy HH:mm:ss" text and are reshaped to "dd-MM-yyyy HH:mm". The raw text is shown
 * first and is replaced only when parsing succeeds.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.mlm_dealer.HdfcTransDetails;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {
    private Context context;
    /**
     * Held by reference. getItemCount reads its size on each call, so the caller must notify the
     * adapter after changing the list.
     */
    private ArrayList<HdfcTransDetails> itemList;

    public TransactionHistoryAdapter(Context context, ArrayList<HdfcTransDetails> itemList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        this.context = context;
        this.itemList = itemList;
    }

    /**
     * Matches the status exactly and case-sensitively. "Success", "Pending", and "Failed" or
     * "Cancelled" each get their own icon and colour. A null status or any other string returns
     * without changes, so a recycled row keeps the icon and colours it showed before.
     */
    private void applyStatusStyle(final TransactionViewHolder holder, int position){
        String tranStatus = (itemList.get(position)).tranStatus;
        // This guard is needed because a switch on a null String throws NullPointerException.
        if (tranStatus == null) {
            return;
        }
        switch (tranStatus){
            case "Success":
                holder.getStatusImage().setBackgroundResource(R.drawable.ic_success_new);
                holder.getStatusText().setTextColor(Color.parseColor("#45bb43"));
                holder.getAmountText().setTextColor(Color.parseColor("#45bb43"));
                holder.getTransferAmount().setTextColor(Color.parseColor("#45bb43"));
                break;
            // "Failed" falls through to "Cancelled", so the two share one icon and colour.
            case "Failed":
            case "Cancelled":
                holder.getStatusImage().setBackgroundResource(R.drawable.ic_cancel_new);
                holder.getStatusText().setTextColor(Color.parseColor("#F10D0D"));
                holder.getAmountText().setTextColor(Color.parseColor("#F10D0D"));
                holder.getTransferAmount().setTextColor(Color.parseColor("#F10D0D"));
                break;
            case "Pending":
                holder.getStatusImage().setBackgroundResource(R.drawable.ic_pending);
                holder.getStatusText().setTextColor(Color.parseColor("#FFD700"));
                holder.getAmountText().setTextColor(Color.parseColor("#FFD700"));
                holder.getTransferAmount().setTextColor(Color.parseColor("#FFD700"));
                break;
        }
    }

    public void onBindViewHolder(final TransactionViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both formats are built on every bind and use the device's default locale and time zone.
        // Reformatting drops the seconds and moves the day before the month.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        applyStatusStyle(holder, position);
        holder.getStatusText().setText((itemList.get(position)).tranStatus);
        // The amount text is the rupee string resource, two spaces, then the amount's string form.
        // The transfer amount below uses the same layout.
        holder.getAmountText().setText(context.getString(R.string.rupee) + "  " + (itemList.get(position)).amount);
        holder.getTransactionId().setText((itemList.get(position)).tranRefNo);
        // The raw createdOn text goes in first as a fallback and is overwritten below only if it
        // parses.
        holder.getTransactionDate().setText((itemList.get(position)).createdOn);
        try {
            // Only ParseException is caught. Text that doesn't fit the input pattern leaves the
            // raw value set above on screen.
            Date date = inputFormat.parse((itemList.get(position)).createdOn);
            holder.getTransactionDate().setText(displayFormat.format(date));
        } catch (ParseException parseException) {
            // The failure is only logged, and binding carries on with the transfer fields.
            parseException.printStackTrace();
        }
        holder.getTransferAmount().setText(context.getString(R.string.rupee) + "  " + (itemList.get(position)).transferAmount);
        holder.getTransferId().setText((itemList.get(position)).transferRefNo);
        // The raw transferDate text is set first, so it stays visible if the parse below fails.
        holder.getTransferDate().setText((itemList.get(position)).transferDate);
        try {
            // Same parse-and-replace as for createdOn. A failed parse keeps the raw transferDate
            // text.
            Date date = inputFormat.parse((itemList.get(position)).transferDate);
            holder.getTransferDate().setText(displayFormat.format(date));
        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
    }

    public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_history_new, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new TransactionViewHolder(itemView);
    }

    public int getItemCount() {
        return this.itemList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter. It caches the
     * eight row views once at creation, and each lookup throws if the item layout lacks that id.
     */
    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        private TextView statusText;
        private TextView amountText;
        private TextView transactionId;
        private TextView transactionDate;
        private ImageView statusImage;
        private TextView transferAmount;
        private TextView transferId;
        private TextView transferDate;

        public TextView getTransactionDate(){
            return transactionDate;
        }

        public ImageView getStatusImage(){
            return statusImage;
        }

        public TextView getAmountText(){
            return amountText;
        }

        public TextView getTransactionId(){
            return transactionId;
        }

        public TextView getStatusText(){
            return statusText;
        }

        public TextView getTransferAmount(){
            return transferAmount;
        }

        public TextView getTransferDate(){
            return transferDate;
        }

        public TextView getTransferId(){
            return transferId;
        }

        public TransactionViewHolder(View itemView){
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.status_txt);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.status_txt)");
            statusText = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.amount_txt);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.amount_txt)");
            amountText = (TextView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.transaction_id);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.transaction_id)");
            transactionId = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.tans_date);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.tans_date)");
            transactionDate = (TextView) findViewById4;
            View findViewById5 = itemView.findViewById(R.id.tran_status_img);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.tran_status_img)");
            statusImage = (ImageView) findViewById5;
            View findViewById6 = itemView.findViewById(R.id.transfer_amount_txt);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.transfer_amount_txt)");
            transferAmount = (TextView) findViewById6;
            View findViewById7 = itemView.findViewById(R.id.transfer_id);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.transfer_id)");
            transferId = (TextView) findViewById7;
            View findViewById8 = itemView.findViewById(R.id.transfer_date);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "itemView.findViewById(R.id.transfer_date)");
            transferDate = (TextView) findViewById8;
        }
    }
}

/*
 * Lists recharge reversal transactions as RecyclerView rows showing an item number, an amount, a
 * transaction id and a date, and reports a tapped row to a listener. Each row gets its click
 * handler once, in the holder constructor, and looks up the item by the holder's current adapter
 * position at tap time, so it stays correct after rebinding. setResults swaps in a new list and
 * redraws every row; a null list is shown as empty.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.recharge_reversal.RechargeReversalTransactionsResult;

import java.util.List;

public class RechargeReversalAdapter extends RecyclerView.Adapter<RechargeReversalAdapter.ReversalViewHolder> {

    private final OnReversalClickListener listener;
    private List<RechargeReversalTransactionsResult> results;

    public interface OnReversalClickListener {
        void onReversalClick(RechargeReversalTransactionsResult item);
    }

    public RechargeReversalAdapter(List<RechargeReversalTransactionsResult> initialResults, OnReversalClickListener listener) {
        this.results = initialResults;
        this.listener = listener;
    }

    @Override
    public ReversalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_reversal_trans, parent, false);
        return new ReversalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReversalViewHolder holder, int position) {
        RechargeReversalTransactionsResult result = results.get(position);

        holder.itemNoText.setText(result.getItemNo());
        // The amount comes from the result's integer-string getter and is shown as returned, with
        // no currency prefix.
        holder.amountText.setText(result.getTransactionAmountIntString());
        holder.transactionIdText.setText(result.getTransactionID());

        // A null date clears the date view.
        if (result.getTransactionDate() != null) {
            setFormattedDate(result.getTransactionDate(), holder.dateText);
        } else {
            holder.dateText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setResults(List<RechargeReversalTransactionsResult> newResults) {
        this.results = newResults;
        notifyDataSetChanged();
    }

    public class ReversalViewHolder extends RecyclerView.ViewHolder {
        public TextView itemNoText;
        public TextView amountText;
        public TextView transactionIdText;
        public TextView dateText;

        public ReversalViewHolder(View view) {
            super(view);
            itemNoText = view.findViewById(R.id.tvTitleOne);
            amountText = view.findViewById(R.id.tvAmount);
            transactionIdText = view.findViewById(R.id.tvTranID);
            dateText = view.findViewById(R.id.tvDate);
            view.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onReversalClick(results.get(position));
            }
        }
    }

    // Reorders "yyyy-MM-dd hh..." into "dd-MM-yyyy hh..."
    private void setFormattedDate(String date, TextView dateText) {
        // Strings of 11 characters or fewer, such as a bare yyyy-MM-dd date, are shown unchanged.
        // Longer ones are sliced at fixed offsets: year from index 0 to 3, month from 5 to 6, day
        // from 8 to 9, and everything from index 11 on kept as the time part. The separators at
        // indexes 4, 7 and 10 are dropped and replaced.
        if (date.length() > 11) {
            String year = date.substring(0, 4);
            String month = date.substring(5, 7);
            String day = date.substring(8, 10);
            date = day + "-" + month + "-" + year + " " + date.substring(11);
        }
        dateText.setText(date);
    }
}

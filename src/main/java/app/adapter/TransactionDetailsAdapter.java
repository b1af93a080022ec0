/*
 * Binds a list of transaction detail records to a ListView, one row per record. The constructor
 * keeps a reference to the given list, so the count and row contents follow that list. getView
 * inflates the row layout only when no recycled view is offered, caches its four text views in a
 * holder stored as the view's tag, then rewrites them on every call from the record at that
 * position, each with a fixed label prefix.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.GetTransactionSummaryByEntityID.TransactonDetails;

import java.util.ArrayList;

public class TransactionDetailsAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<TransactonDetails> transactions;

    public TransactionDetailsAdapter(Activity activity, ArrayList<TransactonDetails> transactions) {
        this.activity = activity;
        this.transactions = transactions;
    }

    @Override
    public int getCount() {
        // The count is read from the shared list on each call rather than stored, so it always
        // matches the list's current size.
        return this.transactions.size();
    }

    @Override
    public Object getItem(int position) {
        return this.transactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id only names the same record while the list
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransactionViewHolder holder;
        // A null convertView means there is no row to recycle; only then is the layout inflated
        // and its views looked up, and the tag lets later calls skip both steps.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_eprs_trans, null);
            holder = new TransactionViewHolder();
            holder.transactionIdText = (TextView) convertView.findViewById(R.id.txtTranID);
            holder.itemNoText = (TextView) convertView.findViewById(R.id.txtItemNo);
            holder.dateText = (TextView) convertView.findViewById(R.id.txtDate);
            holder.amountText = (TextView) convertView.findViewById(R.id.txtTotalAmnt);
            convertView.setTag(holder);
        } else {
            holder = (TransactionViewHolder) convertView.getTag();
        }

        // All four fields are set on every call, because a recycled row still shows the previous
        // record's text.
        holder.transactionIdText.setText("Trand ID : " + transactions.get(position).getSourceRefNo());
        holder.itemNoText.setText("Item No : " + transactions.get(position).getItemNo());
        holder.dateText.setText("Date : " + transactions.get(position).getVoucherDate());
        holder.amountText.setText("Amount : " + transactions.get(position).getTotalAmount());
        return convertView;
    }

    private class TransactionViewHolder {
        public TextView transactionIdText;
        public TextView itemNoText;
        public TextView dateText;
        public TextView amountText;
    }
}

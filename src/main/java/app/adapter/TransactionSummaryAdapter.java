/*
 * Shows one ListView row per entry of a transaction summary list, each row giving an entity's name
 * and id together with FTD and MTD counts, amounts and activation counts. The constructor keeps
 * the given list by reference, and getCount and getItem read it directly. getView reuses recycled
 * rows through a holder kept in the view's tag, so the seven text lookups happen only when a row
 * is first inflated. It then refills every field from the entry at that position.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.model.BannerDashboard.FosSecTransResponse;

import java.util.List;

public class TransactionSummaryAdapter extends BaseAdapter {
    private Activity activity;
    private List<FosSecTransResponse.Data> summaries;

    public TransactionSummaryAdapter(Activity activity, List<FosSecTransResponse.Data> summaries) {
        this.activity = activity;
        this.summaries = summaries;
    }

    @Override
    public int getCount() {
        // The size comes from the shared list each time, so a row count never goes stale relative
        // to the list.
        return this.summaries.size();
    }

    @Override
    public Object getItem(int position) {
        return this.summaries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is returned as the id, which stays meaningful only while entries keep their
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SummaryViewHolder holder;
        // Only a fresh inflation finds views by id; recycled rows take the cached holder from
        // their tag instead.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.transaction_summaryitem, null);
            holder = new SummaryViewHolder();
            holder.ftdCountText = (TextView) convertView.findViewById(R.id.entftdCount);
            holder.entityNameText = (TextView) convertView.findViewById(R.id.entName);
            holder.ftdAmountText = (TextView) convertView.findViewById(R.id.entFtdAmount);
            holder.mtdCountText = (TextView) convertView.findViewById(R.id.entMtdCount);
            holder.mtdAmountText = (TextView) convertView.findViewById(R.id.entMtdAmount);
            holder.ftdActivationText=(TextView) convertView.findViewById(R.id.actftdCount);
            holder.mtdActivationText=(TextView) convertView.findViewById(R.id.actmtdCount);
            convertView.setTag(holder);
        } else {
            holder = (SummaryViewHolder) convertView.getTag();
        }
        // Numeric values pass through String.valueOf, because setText with a bare int would be
        // read as a string resource id.
        holder.ftdCountText.setText(String.valueOf(summaries.get(position).getFTDCount()));
        // Name and id are joined as name followed by the id in parentheses, e.g. name "North" with
        // id 42 shows "North(42)".
        holder.entityNameText.setText(summaries.get(position).getEntityNameTo()+"("+summaries.get(position).getEntityIDTo()+")");
        holder.ftdAmountText.setText(String.valueOf(summaries.get(position).getFTDTranAmount()));
        holder.mtdCountText.setText(String.valueOf(summaries.get(position).getMTDCount()));
        holder.mtdAmountText.setText(String.valueOf(summaries.get(position).getMTDTranAmount()));
        holder.ftdActivationText.setText(String.valueOf(summaries.get(position).getFTDActivationCount()));
        holder.mtdActivationText.setText(String.valueOf(summaries.get(position).getMTDActivationCount()));
        return convertView;
    }

    /**
     * Holds the seven text views of one row so that rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class SummaryViewHolder {
        public TextView ftdCountText;
        public TextView entityNameText;
        public TextView ftdAmountText;
        public TextView mtdCountText;
        public TextView mtdAmountText;
        public TextView ftdActivationText;
        public TextView mtdActivationText;
    }
}

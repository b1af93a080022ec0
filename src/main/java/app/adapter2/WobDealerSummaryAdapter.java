/*
 * Shows monthly dealer summary figures as RecyclerView rows: a month label, an activation figure,
 * pass, fail and pending counts, and a penalty amount. The holder looks up six text views once.
 * onBindViewHolder reads the record at the position and writes each value through the holder's
 * getters.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.Model.dealerfailedcase.WobDealerSummaryResult;
import in.evrolor.activity.R;

import java.util.ArrayList;

public final class WobDealerSummaryAdapter extends RecyclerView.Adapter<WobDealerSummaryAdapter.WobSummaryViewHolder> {

    /**
     * Must not be null; getItemCount calls size on it.
     */
    private final ArrayList<WobDealerSummaryResult> wobDealerSummaries;
    private final Context context;

    public WobDealerSummaryAdapter(Context mContext, ArrayList<WobDealerSummaryResult> wobDealerSummList) {
        super();
        this.context = mContext;
        this.wobDealerSummaries = wobDealerSummList;
    }

    @Override
    public void onBindViewHolder(WobSummaryViewHolder holder, int position) {

        // getMonth2 returns the view found under R.id.month, which gets the month label; getMonth
        // returns the view under R.id.activationdate.
        holder.getMonth2().setText(wobDealerSummaries.get(position).getWobMonth());
        // Numeric values are turned into strings first, since an int passed to setText is read as
        // a string resource id, not as text.
        holder.getMonth().setText(String.valueOf(wobDealerSummaries.get(position).getWobActivationDone()));
        holder.getPassCount().setText(String.valueOf(wobDealerSummaries.get(position).getWobPassCount()));
        holder.getFailCount().setText(String.valueOf(wobDealerSummaries.get(position).getWobFailCount()));
        holder.getPendingCount().setText(String.valueOf(wobDealerSummaries.get(position).getWobPendingCount()));

        // A penalty of zero is written as a bare "0" with no currency sign, while any other value
        // gets the rupee sign and a space, so 250 shows as "₹ 250"; a negative value also takes
        // the sign.
        if (wobDealerSummaries.get(position).getWobPenaltyamount() != 0) {
            holder.getPenaltyAmount().setText("₹ " + wobDealerSummaries.get(position).getWobPenaltyamount());
        } else {
            holder.getPenaltyAmount().setText("0");
        }

    }

    @Override
    public WobSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against the parent applies the layout's own width and height params to the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wobdealersumm_item_layout, parent, false);

        return new WobSummaryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return wobDealerSummaries.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the views are reached through the
     * getters.
     */
    public static final class WobSummaryViewHolder extends RecyclerView.ViewHolder {

        private TextView monthText;
        private TextView activationDateText;
        private TextView passCountText;
        private TextView failCountText;
        private TextView pendingCountText;
        private TextView penaltyAmountText;

        public WobSummaryViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            View findViewById = itemLayoutView.findViewById(R.id.month);
            this.monthText = (TextView) findViewById;

            View findViewById2 = itemLayoutView.findViewById(R.id.activationdate);
            this.activationDateText = (TextView) findViewById2;

            View findViewById3 = itemLayoutView.findViewById(R.id.pass);
            this.passCountText = (TextView) findViewById3;

            View findViewById4 = itemLayoutView.findViewById(R.id.fail);
            this.failCountText = (TextView) findViewById4;

            View findViewById5 = itemLayoutView.findViewById(R.id.pending);
            this.pendingCountText = (TextView) findViewById5;

            View findViewById6 = itemLayoutView.findViewById(R.id.penaltyamt);
            this.penaltyAmountText = (TextView) findViewById6;
        }

        /**
         * Returns the view found under R.id.activationdate.
         */
        public final TextView getMonth() {
            return activationDateText;
        }

        public final TextView getFailCount() {
            return failCountText;
        }

        /**
         * Returns the view found under R.id.month.
         */
        public final TextView getMonth2() {
            return monthText;
        }

        public final TextView getPassCount() {
            return passCountText;
        }

        public final TextView getPenaltyAmount() {
            return penaltyAmountText;
        }

        public final TextView getPendingCount() {
            return pendingCountText;
        }
    }
}

/*
 * Shows bid history entries in a RecyclerView and reports taps on a row's action view to a
 * GeographyListener. The adapter keeps the caller's list by reference, so its size sets the item
 * count and each bind reads the entry at that position. Each holder looks up its six text views
 * once, using ids from ResourceIds. onBindViewHolder then writes the date, duration, minimum lead
 * amount, max price and total win leads from the entry. A lookup returns null when the layout has
 * no view with that id, so every view is checked before use and a missing one is just skipped.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

import in.evrolor.activity.R;
import in.evrolor.models.bidhisotry.BidHistoryResult;

import java.util.ArrayList;

import listener.GeographyListener;

public final class BidHistoryAdapter extends RecyclerView.Adapter<BidHistoryAdapter.BidHistoryViewHolder> {
    private final ArrayList<BidHistoryResult> bidHistoryResult;
    private final GeographyListener listener;

    public BidHistoryAdapter(ArrayList<BidHistoryResult> bidHistoryResult, GeographyListener listener) {
        this.bidHistoryResult = bidHistoryResult;
        this.listener = listener;
    }

    @Override
    public BidHistoryAdapter.BidHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false lets the row take its layout params
        // from the RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bid_history_layout, parent, false);
        return new BidHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BidHistoryAdapter.BidHistoryViewHolder bidHistoryHolder, final int position) {
        BidHistoryResult data = bidHistoryResult.get(position);
        TextView bidDateView = bidHistoryHolder.getBidDateView();
        if (bidDateView != null) {
            bidDateView.setText(data.getBidDate());
        }
        TextView durationView = bidHistoryHolder.getDurationView();
        if (durationView != null) {
            // Numeric values go through String.valueOf, so setText receives text rather than a
            // value it could read as a string resource id.
            durationView.setText(String.valueOf(data.getDuration()));
        }
        TextView minimumLeadAmountView = bidHistoryHolder.getMinimumLeadAmountView();
        if (minimumLeadAmountView != null) {
            minimumLeadAmountView.setText(String.valueOf(data.getMinimumLeadAmount()));
        }
        TextView maxPriceView = bidHistoryHolder.getMaxPriceView();
        if (maxPriceView != null) {
            maxPriceView.setText(String.valueOf(data.getMaxPrice()));
        }
        TextView totalWinLeadsView = bidHistoryHolder.getTotalWinLeadsView();
        if (totalWinLeadsView != null) {
            totalWinLeadsView.setText(String.valueOf(data.getTotalWinLeads()));
        }
        TextView actionView = bidHistoryHolder.getActionView();
        if (actionView != null) {
            // The lambda captures the position passed to this bind and is replaced whenever the
            // row is bound again, so the listener gets the index the row had at its last bind.
            actionView.setOnClickListener((View.OnClickListener) itemView -> notifyItemClicked(BidHistoryAdapter.this, position, itemView));
        }
    }

    @Override
    public int getItemCount() {
        return this.bidHistoryResult.size();
    }

    /**
     * Forwards only the tapped row's index to the adapter's listener; the listener must look up
     * the entry itself in the list it shares with the caller.
     */
    private static final void notifyItemClicked(BidHistoryAdapter adapter, int position, View view) {
        adapter.listener.onItemClick(position);
    }

    /**
     * An inner class, so each holder is tied to an adapter instance; it only stores the view
     * references found at creation.
     */
    public final class BidHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView bidDateView;
        private TextView durationView;
        private TextView minimumLeadAmountView;
        private TextView maxPriceView;
        private TextView totalWinLeadsView;
        private TextView actionView;

        /**
         * Resolves each view once when the row is created; any id that is absent from the inflated
         * layout leaves its field null, which is why onBindViewHolder checks each one.
         */
        public BidHistoryViewHolder(View itemView) {
            super(itemView);
            this.bidDateView = (TextView) itemView.findViewById(ResourceIds.bidDate);
            this.durationView = (TextView) itemView.findViewById(ResourceIds.bidDuration);
            this.minimumLeadAmountView = (TextView) itemView.findViewById(ResourceIds.minimumLeadAmount);
            this.maxPriceView = (TextView) itemView.findViewById(ResourceIds.maxPrice);
            this.totalWinLeadsView = (TextView) itemView.findViewById(ResourceIds.totalWinLeads);
            this.actionView = (TextView) itemView.findViewById(ResourceIds.bidAction);
        }

        public final TextView getBidDateView() {
            return this.bidDateView;
        }

        public final TextView getDurationView() {
            return this.durationView;
        }

        public final TextView getMinimumLeadAmountView() {
            return this.minimumLeadAmountView;
        }

        public final TextView getActionView() {
            return this.actionView;
        }

        public final TextView getTotalWinLeadsView() {
            return this.totalWinLeadsView;
        }

        public final TextView getMaxPriceView() {
            return this.maxPriceView;
        }
    }
}

/*
 * Displays a read-only list of chosen offers, filling each row's header, package name and price
 * from the SelectedOfferData at that position. Rows have no listeners. The adapter reads the list
 * it was given by reference, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.Model.ftaactivation.SelectedOfferData;
import in.evrolor.activity.R;

import java.util.ArrayList;

public final class SelectedOfferAdapter extends RecyclerView.Adapter<SelectedOfferAdapter.OfferViewHolder> {
    private final ArrayList<SelectedOfferData> selectedOffers;
    private final Context context;

    public SelectedOfferAdapter(ArrayList<SelectedOfferData> selectedpackList, Context mContext) {
        selectedOffers = selectedpackList;
        context = mContext;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        holder.getNameView().setText(selectedOffers.get(position).getPackageName());
        // The price follows a fixed one-character prefix and a space; for example, a price of 199
        // renders as that prefix followed by " 199".
        holder.getPriceView().setText("\u20b9 " + selectedOffers.get(position).getPacagePrice());
        holder.getHeaderView().setText(selectedOffers.get(position).getHeaderName());
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.offer_selected_items, null
        );
        return new OfferViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return selectedOffers.size();
    }

    /**
     * Static, so it keeps no reference to the adapter; it only caches the three text views found
     * in offer_selected_items.
     */
    public static final class OfferViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;

        private TextView priceView;

        private TextView headerView;


        public OfferViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            this.nameView = (TextView) itemLayoutView.findViewById(R.id.packname);
            this.priceView = (TextView) itemLayoutView.findViewById(R.id.packprice);
            this.headerView = (TextView) itemLayoutView.findViewById(R.id.packHeader);

        }

        public final TextView getHeaderView() {
            return this.headerView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getPriceView() {
            return this.priceView;
        }
    }
}

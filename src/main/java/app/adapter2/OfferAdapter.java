/*
 * Lists offers as boxes that can be selected and reports the tapped one through
 * OfferSelectListener. A single selectedPosition field, shared by all rows, decides which box gets
 * the highlighted background. A tap stores the position, redraws every row with
 * notifyDataSetChanged and then passes that index to the listener.
 */
package app.adapter2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.OfferSelectListener;

import in.evrolor.Model.Offer;
import in.evrolor.activity.R;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    private OfferSelectListener listener;
    private ArrayList<Offer> offers;
    Context context;
    /**
     * Holds only the row view inflated most recently; each onCreateViewHolder call overwrites it.
     */
    View itemView;
    /**
     * -1 matches no position, so on first display every box gets the grey border.
     */
    int selectedPosition = -1;

    public class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView amountText, nameText;
        LinearLayout boxLayout;

        public OfferViewHolder(View itemView) {
            super(itemView);
            this.amountText = itemView.findViewById(R.id.tv_offer_amount);
            this.nameText = itemView.findViewById(R.id.tv_offer_name);
            this.boxLayout = itemView.findViewById(R.id.linearLayout);
        }
    }

    public OfferAdapter(Context context, ArrayList<Offer> advancedResult, OfferSelectListener listener) {
        this.context = context;
        this.offers = advancedResult;
        this.listener = listener;
    }

    @NonNull
    @Override
    public OfferAdapter.OfferViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_box_upgrade, viewGroup, false);
        return new OfferViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferAdapter.OfferViewHolder offerViewHolder, final int position) {
        final Offer offer = offers.get(position);

        offerViewHolder.amountText.setText(offer.getAmount().toString());
        offerViewHolder.nameText.setText(offer.getOfferName());

        Log.d("position", "onBindViewHolder: " + position);

        // Both branches set a background, because a recycled holder may still show the highlight
        // of the row it held before.
        if (selectedPosition == position) {
            offerViewHolder.boxLayout.setBackgroundResource(R.drawable.button_background);
        } else {
            offerViewHolder.boxLayout.setBackgroundResource(R.drawable.grey_border);
        }

        // The listener captures the position at bind time, and notifyDataSetChanged rebinds every
        // row, so each listener is refreshed. For example, tapping the row at 2 sets
        // selectedPosition to 2. The redraw then highlights row 2 and clears the old one, and the
        // listener receives 2.
        offerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
                listener.onOfferSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        Log.d("listSize", "getItemCount: " + (offers == null ? 0 : offers.size()));

        // A null offers list counts as empty, so the adapter shows zero rows instead of failing.
        return offers == null ? 0 : offers.size();
    }
}

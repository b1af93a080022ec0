/*
 * Lists winners by name and mobile number, one row per WinnerDetailsResult. It uses the
 * bid-history row layout, with view ids taken from ResourceIds. The text views are looked up once
 * per holder, and binding skips any view the lookup did not find.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

import in.evrolor.activity.R;
import in.evrolor.models.winnerdetails.WinnerDetailsResult;

import java.util.ArrayList;

public final class WinnerDetailsAdapter extends RecyclerView.Adapter<WinnerDetailsAdapter.WinnerViewHolder> {
    /**
     * Held by reference; the row count follows this list.
     */
    private final ArrayList<WinnerDetailsResult> winnerDetails;

    public WinnerDetailsAdapter(ArrayList<WinnerDetailsResult> winnerDetailsResult) {
        this.winnerDetails = winnerDetailsResult;
    }

    @Override
    public void onBindViewHolder(@NonNull WinnerViewHolder holder, int position) {
        WinnerDetailsResult winnerDetailsResult = winnerDetails.get(position);
        WinnerDetailsResult result = winnerDetailsResult;
        TextView nameView = holder.getNameView();
        if (nameView != null) {
            // String.valueOf displays any value type. A null object reference shows as the text
            // "null" rather than an empty field.
            nameView.setText(String.valueOf(result.getName()));
        }
        TextView mobileView = holder.getMobileView();
        if (mobileView != null) {
            // Guarded like the name view; a row missing this view still shows its name.
            mobileView.setText(String.valueOf(result.getMobile()));
        }
    }

    @NonNull
    @Override
    public WinnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_bid_history_layout, parent, false);
        return new WinnerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return winnerDetails.size();
    }

    public final class WinnerViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView mobileView;

        public WinnerViewHolder(@NonNull View itemView) {
            super(itemView);
            // findViewById returns null when the inflated layout has no view with that id, which
            // the null checks in onBindViewHolder allow for.
            this.nameView = (TextView) itemView.findViewById(ResourceIds.winnerName);
            this.mobileView = (TextView) itemView.findViewById(ResourceIds.winnerMobile);
        }

        public final TextView getMobileView() {
            return mobileView;
        }

        public final TextView getNameView() {
            return nameView;
        }
    }
}

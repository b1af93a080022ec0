/*
 * Shows recommended packs as cards in a RecyclerView and keeps at most one of them selected. A tap
 * on a row's mLayout records the pack name in selectedName, reports the tap to the
 * OnPackSelectedListener and toggles the single entry in selectedPacks. notifyDataSetChanged then
 * rebinds every row. onBindViewHolder reads selectedPacks to choose each card's colours: with
 * nothing selected the pack named "Best Fit" is highlighted, otherwise the selected pack is, and
 * every other pack is drawn grey.
 */
package in.evrolor.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evrolor.activity.R;
import in.evrolor.model.RecommendedPackModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendedPackAdapter extends RecyclerView.Adapter<RecommendedPackAdapter.ViewHolder> {
    /**
     * Used only for ContextCompat colour lookups in onBindViewHolder.
     */
    Context context;
    /**
     * The constructor replaces this list with the caller's list by reference, so later changes to
     * that list appear after a rebind. getItemCount reads its size.
     */
    List<RecommendedPackModel> packs = new ArrayList<>();
    /**
     * Holds zero or one pack, because the click handler adds only when the list is empty or has
     * just been cleared. Entries are compared with equals against packs entries, so pack equality
     * decides which card is highlighted.
     */
    List<RecommendedPackModel> selectedPacks = new ArrayList<>();
    OnPackSelectedListener listener;
    private View inflatedView;
    /**
     * Holds the name of the last tapped pack. It is set on every tap and never cleared in this
     * class.
     */
    String selectedName = "";

    public interface OnPackSelectedListener{
        // selected is 1 when the pack at position was picked, 0 when it was deselected
        void onPackSelected(int position, int selected);
    }

    /**
     * listener is called on every tap with no null check, so it must be non-null before the first
     * tap.
     */
    public RecommendedPackAdapter(Context context, List<RecommendedPackModel> packs, OnPackSelectedListener listener) {
        this.context = context;
        this.packs = packs;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvChannelPrice)
        TextView tvChannelPrice;
        @BindView(R.id.mLayout)
        ConstraintLayout mLayout;
        @BindView(R.id.iv_package_recommanded)
        ImageView ivRecommendIcon;
        @BindView(R.id.cv_newpack_main)
        CardView cvMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is NO_POSITION while adapter updates are pending or after the row
                    // has left the adapter. Using it would make packs.get throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Both branches of this check run the same steps, so the earlier value of
                    // selectedName does not change what a tap does.
                    if (selectedName.equals("")) {
                        selectedName = packs.get(getAdapterPosition()).getName();
                        // 1 is reported before the toggle, so a tap on the pack that is already
                        // selected reports 1 and then 0 for the same position.
                        getOuterAdapter().listener.onPackSelected(getAdapterPosition(), 1) ;
                        if (selectedPacks.isEmpty()) {
                            getOuterAdapter().selectedPacks.add(getOuterAdapter().packs.get(getAdapterPosition()));
                            notifyDataSetChanged();
                        } else {

                            // Example with packs [A, Best Fit, C]: a first tap on C adds C, and C
                            // becomes highlighted. A second tap on C clears the list, so Best Fit
                            // is highlighted again. A tap on A at that point would replace C with
                            // A.
                            if (selectedPacks.get(0).equals(getOuterAdapter().packs.get(getAdapterPosition()))) {
                                selectedPacks.clear();
                                getOuterAdapter().listener.onPackSelected(getAdapterPosition(), 0) ;
                                notifyDataSetChanged();
                            } else {
                                selectedPacks.clear();
                                getOuterAdapter().selectedPacks.add(getOuterAdapter().packs.get(getAdapterPosition()));
                                notifyDataSetChanged();

                            }
                        }
                    }else {
                        selectedName = packs.get(getAdapterPosition()).getName();
                        getOuterAdapter().listener.onPackSelected(getAdapterPosition(), 1) ;
                        if (selectedPacks.isEmpty()) {
                            getOuterAdapter().selectedPacks.add(getOuterAdapter().packs.get(getAdapterPosition()));
                            notifyDataSetChanged();
                        } else {

                            if (selectedPacks.get(0).equals(getOuterAdapter().packs.get(getAdapterPosition()))) {
                                selectedPacks.clear();
                                getOuterAdapter().listener.onPackSelected(getAdapterPosition(), 0) ;
                                notifyDataSetChanged();
                            } else {
                                selectedPacks.clear();
                                getOuterAdapter().selectedPacks.add(getOuterAdapter().packs.get(getAdapterPosition()));
                                notifyDataSetChanged();

                            }
                        }

                    }
                }
            });
        }

    }

    /**
     * Returns the enclosing adapter. The click handler reaches the same fields both through this
     * method and directly, with the same result.
     */
    private RecommendedPackAdapter getOuterAdapter() {
        return RecommendedPackAdapter.this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_single_card, parent, false);
        return new ViewHolder(inflatedView);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tvTitle.setText(packs.get(position).getName());
        holder.tvChannelPrice.setText(packs.get(position).getPrice());

        // The default highlight applies only while nothing is selected, and it matches the exact,
        // case-sensitive name "Best Fit".
        if (selectedPacks.isEmpty() && packs.get(position).getName().equals("Best Fit") ) {
            holder.cvMain.setCardBackgroundColor(Color.parseColor("#EF4923"));
            holder.tvChannelPrice.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.ivRecommendIcon.setImageResource(R.drawable.ic_recommend_white);
        }else if (!selectedPacks.isEmpty() && selectedPacks.get(0).equals(packs.get(position))) {
            holder.cvMain.setCardBackgroundColor(Color.parseColor("#EF4623"));
            holder.tvChannelPrice.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.ivRecommendIcon.setImageResource(R.drawable.ic_recommend_white);
        }else {
            holder.cvMain.setCardBackgroundColor(ContextCompat.getColor(context,R.color.grey_background));
            holder.tvChannelPrice.setTextColor(ContextCompat.getColor(context,R.color.black));
            holder.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.black));
            holder.ivRecommendIcon.setImageResource(R.drawable.ic_recommand);
        }

        // TextUtils.isEmpty is true for a null or zero-length price, and that hides the price
        // view. The recommend icon is set GONE in both cases, so it stays hidden whatever resource
        // was set above.
        if(TextUtils.isEmpty(packs.get(position).getPrice())){
            holder.tvChannelPrice.setVisibility(View.GONE);
            holder.ivRecommendIcon.setVisibility(View.GONE);
        }else{
            holder.tvChannelPrice.setVisibility(View.VISIBLE);
            holder.ivRecommendIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }
}

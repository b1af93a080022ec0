/*
 * Shows OTT channels as cards that can be checked, and keeps the selection counts on the host
 * fragment. Binding forces "Base Apps" channels to selected and draws them grey; other channels
 * toggle when tapped. handleItemClick reads the addon limit from the subscription rule in the
 * host's pack response. It then adjusts the host's selected-addon count, and its add-on count for
 * "Apps" entries, and swaps the checkbox image. When the count reaches the limit it tells the host
 * through updateArrowIcon. A tap past the limit leaves the item unselected.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.WatchoOttAddonFragment;
import app.util.DialogHelper2;

import in.evrolor.activity.R;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse;

import java.util.ArrayList;

/**
 * Watcho Flexi Ott Addon Adapter
 */
public final class WatchoOttAdapter2 extends RecyclerView.Adapter<WatchoOttAdapter2.OttViewHolder> {

    /**
     * Held by reference, so clearItems also empties the list the caller passed in.
     */
    private final ArrayList<WatchoFlexiPackResponse.WatchoResult.OTTChannelList> channels;
    private final Context context;
    private final WatchoOttAddonFragment host;
    private DialogHelper2 helper;

    public WatchoOttAdapter2(ArrayList<WatchoFlexiPackResponse.WatchoResult.OTTChannelList> channels, Context mContext,WatchoOttAddonFragment fragmentReference) {
        this.channels = channels;
        this.host = fragmentReference;
        this.context = mContext;
        helper = new DialogHelper2(mContext);
    }

    /**
     * The dialog shows only when the rule is applicable and the allowed total is at or below the
     * current selected count. For example, with 3 allowed and 3 selected, the message reads
     * "Select maximum 3 Apps".
     */
    private void checkAddonLimit() {
        if (host.getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getIsRuleApplicable()) {
            if (host.getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getTotalAddonAllowed()
                    <= host.getSelectedAddonCount()) {
                String select="Select maximum "+host.getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getTotalAddonAllowed().intValue()+" Apps";
                DialogHelper2.showErrorDialog(select, context);
            }
        }
    }

    private static final void handleItemClick(final WatchoFlexiPackResponse.WatchoResult.OTTChannelList data, WatchoOttAdapter2 adapter, OttViewHolder holder, View view) {
        // Taps do nothing for items whose package type is null, empty or "Base Apps" in any letter
        // case, so base apps cannot be deselected.
        if (data.getPackageType() != null && !(data.getPackageType().length() == 0) && !kotlin.text.StringsKt.equals(data.getPackageType(), "Base Apps", true)) {
            if (data.isSelected()) {
                adapter.host.setSelectedAddonCount(adapter.host.getSelectedAddonCount()-1);
                // This match is case-sensitive, unlike the "Base Apps" check, so only the exact
                // value "Apps" moves the add-on count.
                if (kotlin.text.StringsKt.equals(data.getPackageType(), "Apps", false)) {
                    adapter.host.setAddOnCount(adapter.host.getAddOnCount()-1);
                }
                data.setSelected(false);
                holder.getSelectImage().setImageDrawable(ContextCompat.getDrawable(
                        adapter.context, R.drawable.unchecked_checkbox_bg));
                // Deselecting always resets the host's arrow state to false.
                adapter.host.updateArrowIcon(false);
            } else {
                    // The limit check here applies whether or not the rule is marked applicable;
                    // only the dialog depends on that flag. For example, with a limit of 3 and 2
                    // selected, a tap raises the count to 3, which equals the limit and calls
                    // updateArrowIcon(true). With 3 selected, a further tap reaches
                    // checkAddonLimit and the item stays unselected.
                    if (adapter.host.getSelectedAddonCount()<
                            adapter.host.getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getTotalAddonAllowed()) {
                        adapter.host.setSelectedAddonCount(adapter.host.getSelectedAddonCount()+1);
                        if (kotlin.text.StringsKt.equals(data.getPackageType(), "Apps", false)) {
                            adapter.host.setAddOnCount(adapter.host.getAddOnCount()+1);
                        }
                        data.setSelected(true);
                        holder.getSelectImage().setImageDrawable(ContextCompat.getDrawable(
                                adapter.context, R.drawable.checked_checkbox_bg));
                        if (adapter.host.getSelectedAddonCount()
                                == adapter.host.getWatchoFlexiPackResponse().getWatchoResult().getSubscriptionRule().getTotalAddonAllowed()) {

                            adapter.host.updateArrowIcon(true);
                        }

                    } else {
                        adapter.checkAddonLimit();
                    }
            }

        }
    }

    /**
     * Empties the shared list and redraws, leaving zero rows.
     */
    public final void clearItems() {
        channels.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OttViewHolder holder, int position) {
        WatchoFlexiPackResponse.WatchoResult.OTTChannelList data = channels.get(position);
        WatchoFlexiPackResponse.WatchoResult.OTTChannelList list = data;

        com.bumptech.glide.request.BaseRequestOptions options = new com.bumptech.glide.request.RequestOptions().centerCrop();
        com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) options;


        holder.getNameView().setText(this.channels.get(position).getDisplayName());

        // Base apps are marked selected on the model itself, so they show as checked on every
        // bind. Taps never reach their counting, because handleItemClick skips them.
        if (list.getPackageType() != null && !(list.getPackageType().length() == 0) && kotlin.text.StringsKt.equals(list.getPackageType(), "Base Apps", true)) {
            list.setSelected(true);
        }

        // Every branch sets both the background and the image, so a recycled card never keeps the
        // previous item's look.
        if (list.isSelected()) {
            if (kotlin.text.StringsKt.equals(list.getPackageType(), "Base Apps", true)) {
                holder.getCardView().setBackgroundColor(ContextCompat.getColor(
                        context, R.color.grey_background));
                holder.getSelectImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked_gray_checkbox_bg));

            } else {
                holder.getCardView().setBackgroundColor(ContextCompat.getColor(
                        context, R.color.white));
                holder.getSelectImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked_checkbox_bg));
            }

        } else {
            holder.getCardView().setBackgroundColor(ContextCompat.getColor(
                    context, R.color.white));
            holder.getSelectImage().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unchecked_checkbox_bg));
        }
        // The lambda captures this bind's item and holder. handleItemClick changes the image
        // directly without notifying the adapter.
        holder.itemView.setOnClickListener(view -> handleItemClick(list, this, holder, view));

    }

    @Override
    public OttViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = (LayoutInflater.from(parent.getContext())).inflate(R.layout.watcho_ott_item_layout, parent, false);
        return new OttViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }


    /**
     * Looks up the logo, check image, name, price and card views once per row; getters are
     * provided only for the card, name and check image.
     */
    public static final class OttViewHolder extends RecyclerView.ViewHolder {

        private ImageView logoImage,selectImage;

        private TextView nameText,priceText;

        private CardView cardView;

        public OttViewHolder(View itemView) {
            super(itemView);
            View imageView = itemView.findViewById(R.id.ottimg);
            this.logoImage = (ImageView) imageView;
            View selectImageView = itemView.findViewById(R.id.ottselectimg);
            this.selectImage = (ImageView) selectImageView;
            View nameTextView = itemView.findViewById(R.id.ottdishplayname);
            this.nameText = (TextView) nameTextView;
            View priceTextView = itemView.findViewById(R.id.ottdishplayprice);
            this.priceText = (TextView) priceTextView;
            View cardView = itemView.findViewById(R.id.cardView);
            this.cardView = (CardView) cardView;

        }

        public final CardView getCardView() {
            return cardView;
        }

        public final TextView getNameView() {
            return nameText;
        }

        public final ImageView getSelectImage() {
            return selectImage;
        }
    }

}

/*
 * Lists OTT channels from a pack result as selectable cards and collects the user's add-on
 * choices, capped by the result's subscription rule. The constructor sorts the result's channel
 * list in place, first by sequence number and then by package type; because Kotlin's sortWith is
 * stable, channels of one package type keep their sequence order. Binding forces "Base Apps"
 * entries to selected and greys them out, while other selected entries are added to
 * selectedChannels. Clicks toggle non-base entries, refusing a new selection once the rule's
 * add-on limit is reached and showing the rule's message instead; callers read the choices through
 * getSelectedChannels.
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

import app.util.DialogHelper2;

import in.evrolor.activity.R;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.SubscriptionRulee;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.WatchoResult;
import in.evrolor.models.WatchoFlexi.WatchoFlexiPackResponse.WatchoResult.OTTChannelList;

import java.util.ArrayList;
import java.util.Objects;

public final class WatchoOttAdapter extends RecyclerView.Adapter<WatchoOttAdapter.WatchoOttViewHolder> {
    private final Context context;
    private final WatchoResult watchoResult;
    private DialogHelper2 alertHelper;
    /**
     * Sorted in place in the constructor; clearChannels empties it.
     */
    private final ArrayList<OTTChannelList> channels;
    /**
     * Holds only selected non-base channels; its size is what canSelectMore compares with the
     * add-on limit, so base apps never count toward it.
     */
    private ArrayList<OTTChannelList> selectedChannels;

    public WatchoOttAdapter(WatchoResult watchoResult, Context mContext) {
        this.watchoResult = watchoResult;
        this.context = mContext;
        this.alertHelper = new DialogHelper2(mContext);
        this.channels = this.watchoResult.getOTTChannelList();
        // The size checks skip sorting for a null list or a single item. Example: seq 3 "Base
        // Apps", seq 1 "Add On", seq 2 "Base Apps" becomes 1, 2, 3 after the first pass, then Base
        // 2, Base 3, Add On 1 after the second.
        if (this.channels != null && this.channels.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(this.channels, new WatchoOttSeqComparator<>());
        }
        if (this.channels != null && this.channels.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(this.channels, new WatchoOttPackageTypeComparator<>());
        }
        this.selectedChannels = new ArrayList();
    }

    @Override
    public WatchoOttAdapter.WatchoOttViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.watcho_ott_item_layout, parent, false);
        return new WatchoOttViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WatchoOttAdapter.WatchoOttViewHolder holder, final int position) {
        OTTChannelList data = this.channels.get(position);
        holder.getDisplayNameView().setText((CharSequence) this.channels.get(position).getDisplayName());
        // A null or empty package type counts as empty, and an empty one is never treated as a
        // base app.
        boolean isEmpty = data.getPackageType() == null || data.getPackageType().length() == 0;
        // Base apps are always part of the pack
        if (!isEmpty && kotlin.text.StringsKt.equals(data.getPackageType(), "Base Apps", true)) {
            data.setSelected(true);
        }

        if (data.isSelected()) {
            String packageType = data.getPackageType();
            // Base apps get the grey card and grey check, which set them apart from toggleable
            // rows, and they are not added to selectedChannels.
            if (kotlin.text.StringsKt.equals(packageType, "Base Apps", true)) {
                holder.getCardView().setBackgroundColor(ContextCompat.getColor(this.context, R.color.grey_background));
                holder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.checked_gray_checkbox_bg));
            } else {
                // The contains check keeps a row that is bound again from being added twice.
                if (!this.selectedChannels.contains(data)) {
                    this.selectedChannels.add(data);
                }

                holder.getCardView().setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
                holder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.checked_checkbox_bg));
            }
        } else {
            // Unselected rows reset both the card colour and the checkbox, because a recycled
            // holder keeps the look of the row it last showed.
            holder.getCardView().setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            holder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.unchecked_checkbox_bg));
        }

        // The handler gets this bind's model and holder, so it updates that row's checkbox
        // directly without notifying the adapter.
        holder.itemView.setOnClickListener((View.OnClickListener) itemView -> onChannelClicked(data, this, holder, itemView));
    }

    @Override
    public int getItemCount() {
        return this.channels.size();
    }

    /**
     * Returns false only when a rule exists, is marked applicable and the count already reached
     * totalAddonAllowed; with a limit of 2 and two add-ons chosen, a third tap is refused.
     */
    private final boolean canSelectMore() {
        SubscriptionRulee rule = this.watchoResult.getSubscriptionRule();
        int selected = this.selectedChannels.size();
        boolean canSelect = true;

        if (rule != null) {
            Boolean ruleApplicable = rule.getIsRuleApplicable();
            if (ruleApplicable) {
                Integer totalAddon = rule.getTotalAddonAllowed();
                if (selected >= totalAddon) {
                    canSelect = false;
                }
            }
        }
        return canSelect;
    }

    /**
     * Shows the rule's message in an error dialog when the rule applies; requireNonNull throws a
     * NullPointerException when no message is present, so no empty dialog is shown.
     */
    private final void showSubscriptionRuleMessage() {
        Boolean isRuleApplicable;
        SubscriptionRulee rule = watchoResult.getSubscriptionRule();
        if (rule != null) {
            isRuleApplicable = rule.getIsRuleApplicable();
        } else {
            isRuleApplicable = null;
        }
        if (isRuleApplicable) {
            SubscriptionRulee rule2 = this.watchoResult.getSubscriptionRule();
            String message = null;
            if (rule2 != null) {
                message = rule2.getSubscriptionRuleMSG();
            }
            Objects.requireNonNull(message);
            DialogHelper2.showErrorDialog(message, this.context);
        }
    }

    /**
     * Taps on base apps or on entries with no package type do nothing. For the others, the model's
     * flag and selectedChannels change together, so deselecting removes the entry and frees a slot
     * for canSelectMore.
     */
    private static final void onChannelClicked(OTTChannelList data, WatchoOttAdapter adapter, WatchoOttViewHolder holder, View view) {
        boolean isEmpty = true;
        CharSequence channel = data.getPackageType();
        if (channel != null && channel.length() != 0) {
            isEmpty = false;
        }
        if (!isEmpty && !kotlin.text.StringsKt.equals(data.getPackageType(), "Base Apps", true)) {
            if (data.isSelected()) {
                if (adapter.selectedChannels.contains(data)) {
                    adapter.selectedChannels.remove(data);
                }
                data.setSelected(false);
                // Only the checkbox changes here; the card background stays as the last bind set
                // it.
                holder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.unchecked_checkbox_bg));
            } else if (adapter.canSelectMore()) {
                if (!adapter.selectedChannels.contains(data)) {
                    adapter.selectedChannels.add(data);
                }
                data.setSelected(true);
                holder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.checked_checkbox_bg));
            } else {
                adapter.showSubscriptionRuleMessage();
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so later taps keep changing what the caller holds.
     */
    public final ArrayList<OTTChannelList> getSelectedChannels() {
        return this.selectedChannels;
    }

    /**
     * Empties the channel list and redraws; selectedChannels keeps its entries.
     */
    public final void clearChannels() {
        this.channels.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Looks up all five views once per row; the adapter reaches the card, the name and the
     * checkbox through getters.
     */
    public static final class WatchoOttViewHolder extends RecyclerView.ViewHolder {
        private ImageView channelImageView;
        private ImageView selectImageView;
        private TextView displayNameView;
        private TextView priceView;
        private CardView cardView;

        public WatchoOttViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.ottimg);
            this.channelImageView = (ImageView) view;
            view = itemView.findViewById(R.id.ottselectimg);
            this.selectImageView = (ImageView) view;
            view = itemView.findViewById(R.id.ottdishplayname);
            this.displayNameView = (TextView) view;
            view = itemView.findViewById(R.id.ottdishplayprice);
            this.priceView = (TextView) view;
            view = itemView.findViewById(R.id.cardView);
            this.cardView = (CardView) view;
        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final TextView getDisplayNameView() {
            return this.displayNameView;
        }

        public final ImageView getSelectImageView() {
            return this.selectImageView;
        }
    }
}

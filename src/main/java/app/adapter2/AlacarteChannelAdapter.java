/*
 * Shows a list of a-la-carte channels, each row with a name, a price and a checkbox icon, and lets
 * the user tick or untick them. The adapter keeps the caller's channel list and selected-offer
 * list by reference, and selection state lives in each channel's own selected flag, which drives
 * the icon. A tap goes through onChannelClick. It either flips the flag through toggleChannel and
 * reports false, or leaves the flag alone and reports true when the channel's package id matches a
 * selected offer. Every tap ends in exactly one listener call.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.Model.ftaactivation.Alacarte;
import in.evrolor.Model.ftaactivation.SelectedOfferData;
import in.evrolor.activity.R;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AlacarteChannelAdapter extends RecyclerView.Adapter<AlacarteChannelAdapter.ChannelViewHolder> {
    private final Context context;
    private final ArrayList<Alacarte.AlacarteChannel> channels;
    /**
     * Offers already chosen. This list is read on every tap of an unselected channel, so changes
     * the caller makes to it take effect on the next tap without a rebind.
     */
    private final ArrayList<SelectedOfferData> selectedOffers;
    private final ChannelToggleListener listener;

    public interface ChannelToggleListener {
        /**
         * Called once per tap. isOfferSelected is true only when the tapped channel was left
         * unchanged because of a matching offer, and false after a real toggle, when the channel's
         * flag already holds its new value.
         */
        void onChannelToggled(Alacarte.AlacarteChannel channel, boolean isOfferSelected);
    }

    public AlacarteChannelAdapter(Context mContext, ArrayList<Alacarte.AlacarteChannel> arrayList, ArrayList<SelectedOfferData> selectedChannelOfMonthZingOffer, ChannelToggleListener listener) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        Intrinsics.checkNotNullParameter(selectedChannelOfMonthZingOffer, "selectedChannelOfMonthZingOffer");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = mContext;
        this.channels = arrayList;
        this.selectedOffers = selectedChannelOfMonthZingOffer;
        this.listener = listener;
    }

    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Alacarte.AlacarteChannel channel = this.channels.get(position);
        Intrinsics.checkNotNullExpressionValue(channel, "arrayList[position]");
       holder.getChannelName().setText(channel.getAlacarteName());
        // The price is cast to int, so any fractional part is truncated: an amount of 199.99 shows
        // as "₹ 199".
        holder.getChannelPrice().setText("₹ " + (int) channel.getUppAmount());

        // The icon is set in both branches because a recycled holder still shows the drawable of
        // the row it last displayed.
        if (channel.isSelected()) {
            holder.getCheckbox().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked_checkbox));
        } else {
            holder.getCheckbox().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_unchecked_checkbox));
        }

        // The lambda captures this row's channel object rather than the position, so a click
        // always acts on the channel bound here.
        holder.itemView.setOnClickListener(view -> onChannelClick(channel,this,holder,view));
    }

    // An unselected channel whose package is already part of a selected offer is reported instead of toggled.
    private static final void onChannelClick(final Alacarte.AlacarteChannel alacarteChannel,final AlacarteChannelAdapter adapter, final ChannelViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(alacarteChannel, "$alacarteChannel");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // Only ever 0 or 1. It records whether any selected offer carries this channel's package
        // id.
        int matchFound = 0;
        // Deselecting never consults the offers, so a selected channel can always be unticked.
        if (alacarteChannel.isSelected()) {
            adapter.toggleChannel(holder, alacarteChannel);
        } else if (!adapter.selectedOffers.isEmpty()) {
            Iterator<SelectedOfferData> it = adapter.selectedOffers.iterator();
            loop:
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Integer conaxPkgId = it.next().getConaxPkgId();
                int conaxPkgId2 = alacarteChannel.getConaxPkgId();
                // The offer's id is a boxed Integer, and a null id never matches. Otherwise the
                // ids are compared by value: an offer id of 512 matches a channel id of 512.
                if (conaxPkgId != null && conaxPkgId.intValue() == conaxPkgId2) {
                    matchFound = 1;
                    break loop;
                }
            }
            if (matchFound != 0) {
                // The flag stays unchanged and the icon is not redrawn, so the row keeps looking
                // unticked. What to show is left to the listener.
                adapter.listener.onChannelToggled(alacarteChannel, true);
            } else {
                adapter.toggleChannel(holder, alacarteChannel);
            }
        } else {
            // With no offers chosen there is nothing to match, so an unselected channel toggles
            // directly.
            adapter.toggleChannel(holder, alacarteChannel);
        }
    }

    private void toggleChannel(ChannelViewHolder holder, Alacarte.AlacarteChannel channel) {
        // The flag is flipped before the listener call, so the listener sees the new state. The
        // icon is redrawn after the call to match it.
        channel.setSelected(!channel.isSelected());
        this.listener.onChannelToggled(channel, false);
        if (channel.isSelected()) {
            holder.getCheckbox().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_checked_checkbox));
        } else {
            holder.getCheckbox().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.ic_unchecked_checkbox));
        }
    }

    public ChannelViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the RecyclerView without attaching, so the root layout params in the
        // item XML apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alacarte_channel, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…e_channel, null\n        )");
        return new ChannelViewHolder(itemView);
    }

    public int getItemCount() {
        return this.channels.size();
    }

    /**
     * Looks up the three row views once, when the holder is created. checkNotNullExpressionValue
     * throws if the item layout lacks any of these ids.
     */
    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        private ImageView checkbox;
        private TextView channelName;
        private TextView channelPrice;

        public ImageView getCheckbox(){
            return checkbox;
        }


        public TextView getChannelName(){
            return channelName;
        }

        public TextView getChannelPrice(){
            return channelPrice;
        }

        public ChannelViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            Intrinsics.checkNotNullParameter(itemLayoutView, "itemLayoutView");
            View findViewById = itemLayoutView.findViewById(R.id.ivChannelCheckbox);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemLayoutView.findViewB…d(R.id.ivChannelCheckbox)");
            this.checkbox = (ImageView) findViewById;
            View findViewById2 = itemLayoutView.findViewById(R.id.tvChannelName);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemLayoutView.findViewById(R.id.tvChannelName)");
            this.channelName = (TextView) findViewById2;
            View findViewById3 = itemLayoutView.findViewById(R.id.tvChannelPrice);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemLayoutView.findViewById(R.id.tvChannelPrice)");
            this.channelPrice = (TextView) findViewById3;
        }
    }
}

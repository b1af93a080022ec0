/*
 * Lets the user pick OTT apps for a pack as checkbox rows, with the number of picks capped by the
 * base pack's subscription rule. Binding draws each OTTAppsModel's selection and forces "CP" packs
 * to selected. A row tap runs onItemClicked, which flips the model's selected flag and keeps the
 * fragment's selected-addon counter and its counter of "A"-type addons in step. The fragment owns
 * both counters and the rule. It enables its dialog buttons when the count reaches the allowed
 * total and disables them after any deselection. Models are changed in place, so a selection
 * survives scrolling and rebinding.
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

import app.dashboard.OttAddonFragment;
import app.util.DialogHelper2;

import in.evrolor.activity.R;
import in.evrolor.models.WatchoFlexi.OTTAppsModel;
import in.evrolor.models.ominiwatcho.SubscriptionRule;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class OttAppsAdapter extends RecyclerView.Adapter<OttAppsAdapter.OttViewHolder> {

    private final ArrayList<OTTAppsModel> ottItems;
    private DialogHelper2 helper;
    private final Context context;
    private final OttAddonFragment fragment;

    public OttAppsAdapter(ArrayList<OTTAppsModel> arrayList, Context mContext, OttAddonFragment fragmentReference) {
        super();

        this.ottItems = arrayList;
        this.context = mContext;
        this.fragment = fragmentReference;

        helper = new DialogHelper2(mContext);
    }


    /**
     * Shows the error only when the rule is applicable and the selection already sits at or above
     * the allowed total; with 3 allowed and 3 selected it shows "Select maximum 3 Apps".
     */
    private final void showMaxAddonMessage() {

        SubscriptionRule rule = this.fragment.getBasePackModel().SubscriptionRule;
        if (rule.getIsRuleApplicable()) {

            if (this.fragment.getBasePackModel().SubscriptionRule.getTotalAddonAllowed() <=
                    this.fragment.getSelectedAddonCount()) {

                DialogHelper2.showErrorDialog("Select maximum " +
                        this.fragment.getBasePackModel().SubscriptionRule.getTotalAddonAllowed() + " Apps", this.context);
            }
        }
    }

    private static final void onItemClicked(OTTAppsModel data, OttAppsAdapter adapter, OttViewHolder holder, View it) {

        // "CP" packs are always selected and cannot be toggled
        if (!StringsKt.equals(data.getPackType(), "CP", true)) {

            // Deselecting lowers the selected count, and for pack type "A" also the addon count,
            // then redraws the checkbox and disables the dialog buttons.
            if (data.isSelected()) {

                OttAddonFragment fragment = adapter.fragment;
                fragment.setSelectedAddonCount(fragment.getSelectedAddonCount() - 1);

                // This comparison is case-sensitive, unlike the "CP" check above.
                if (data.getPackType().equals("A")) {
                    fragment.setAddOnCount(fragment.getAddOnCount() - 1);
                }

                data.setSelected(false);

                holder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.unchecked_checkbox_bg));

                adapter.fragment.toggleDialogButtons(false);

            } else {

                // A new pick is accepted only while the count is below the allowed total;
                // isRuleApplicable is not read here, only in showMaxAddonMessage.
                if (adapter.fragment.getSelectedAddonCount()
                        < adapter.fragment.getBasePackModel().SubscriptionRule.getTotalAddonAllowed()) {
                    OttAddonFragment fragment = adapter.fragment;
                    fragment.setSelectedAddonCount(fragment.getSelectedAddonCount() + 1);

                    if (data.getPackType().equals("A")) {
                        fragment.setAddOnCount(fragment.getAddOnCount() + 1);
                    }

                    data.setSelected(true);

                    holder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.checked_checkbox_bg));

                    // With 3 allowed, going from 2 to 3 selected enables the buttons; a count
                    // still below 3 leaves them as they were.
                    if (adapter.fragment.getSelectedAddonCount() == adapter.fragment.getBasePackModel().SubscriptionRule.getTotalAddonAllowed()) {
                        adapter.fragment.toggleDialogButtons(true);
                    }
                } else {
                    // At the cap, the tap changes no counter or flag; at most the message appears.
                    adapter.showMaxAddonMessage();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final OttViewHolder viewHolder, int position) {

        final OTTAppsModel data = this.ottItems.get(position);

        viewHolder.getNameView().setText(this.ottItems.get(position).getPackageName());

        // The flag is set on the model itself, so a "CP" pack reads as selected everywhere after
        // its first bind; the fragment's counters are not changed here.
        if(StringsKt.equals(data.getPackType(), "CP", true)) {

            data.setSelected(true);
        }

        if (data.isSelected()) {

            if(StringsKt.equals(data.getPackType(), "CP", true)) {

                // A grey card and a grey checkbox mark a pack that onItemClicked will not untick.
                viewHolder.getCardView().setBackgroundColor(ContextCompat.getColor(context, R.color.grey_background));
                viewHolder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(context, R.drawable.checked_gray_checkbox_bg));
            } else {

                viewHolder.getCardView().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                viewHolder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.checked_checkbox_bg));
            }

        } else {

            viewHolder.getCardView().setBackgroundColor(ContextCompat.getColor(this.context, R.color.white));
            viewHolder.getSelectImageView().setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.unchecked_checkbox_bg));
        }

        OttAppsAdapter holder = this;

        // The lambda captures this row's model and holder, so a tap updates the model bound here
        // and redraws this holder's checkbox directly, without notifying the adapter.
        viewHolder.itemView.setOnClickListener(view -> {

            onItemClicked(data, holder, viewHolder, view);
        });
    }

    @Override
    public OttViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.watcho_ott_item_layout, parent, false);

        return new OttViewHolder(view);
    }

    @Override
    public int getItemCount() {

        return this.ottItems.size();
    }

    /**
     * Looks up its views once per holder; only the card, name and checkbox views have getters.
     */
    public static final class OttViewHolder extends RecyclerView.ViewHolder {

        private ImageView ottImageView;
        private ImageView selectImageView;
        private TextView nameView;
        private TextView priceView;
        private CardView cardView;

        public OttViewHolder(View itemView) {
            super(itemView);

            View ottImageLayout = itemView.findViewById(R.id.ottimg);
            this.ottImageView = (ImageView)ottImageLayout;

            View ottSelectLayout = itemView.findViewById(R.id.ottselectimg);
            this.selectImageView = (ImageView)ottSelectLayout;

            View nameLayout = itemView.findViewById(R.id.ottdishplayname);
            this.nameView = (TextView)nameLayout;

            View priceLayout = itemView.findViewById(R.id.ottdishplayprice);
            this.priceView = (TextView)priceLayout;

            View cardLayout = itemView.findViewById(R.id.cardView);
            this.cardView = (CardView)cardLayout;

        }

        public final CardView getCardView() {
            return this.cardView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ImageView getSelectImageView() {
            return this.selectImageView;
        }
    }
}

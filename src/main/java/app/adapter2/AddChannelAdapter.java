/*
 * Shows a list of channel packs with name, lock-in day count and price, each row carrying a
 * checkbox. Checked state lives in the adapter, keyed by row position, not in the items.
 * onBindViewHolder restores that state into each recycled row. When the user toggles a box, it
 * records the new state and hands the item and state to the listener given at construction.
 */
package app.adapter2;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.addchannelresponse.AddChannelResult;

import java.util.List;

public final class AddChannelAdapter extends RecyclerView.Adapter<AddChannelAdapter.AddChannelViewHolder> {
    /**
     * The adapter calls this on the listener passed to its constructor, so a non-null listener
     * must be supplied.
     */
    public interface AddChannelListener {

        /**
         * Checkbox state.
         * @param addChannelResult the item whose checkbox changed
         * @param isChecked true when checkbox is checked, false otherwise
         */
        void onChannelToggled(AddChannelResult addChannelResult, boolean isChecked);
    }
    private List<? extends AddChannelResult> items;
    private AddChannelListener listener;
    /**
     * Positions never toggled read as false from SparseBooleanArray.get, so every row starts
     * unchecked.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();
    public AddChannelAdapter(List<? extends AddChannelResult> mList, AddChannelListener mOnItemClick) {
        items = mList;
        listener = mOnItemClick;

    }

    @Override
    public void onBindViewHolder(AddChannelViewHolder holder, final int position) {
        holder.getChannelNameView().setText(this.items.get(position).getPackName());
        int lockinDays = this.items.get(position).getLockinDays();
        TextView remainingDaysView = holder.getRemainingDaysView();
        // The singular label is used only for exactly one day: 1 gives "lockin Day :1", while 3
        // gives "lockin Days :3".
        remainingDaysView.setText((lockinDays == 1 ? "lockin Day :" : "lockin Days :") + lockinDays);
        holder.getPriceView().setText("Price :" + this.items.get(position).getPrice());

        // The old listener is detached first, so that setChecked below, which restores this
        // position's saved state into a possibly recycled box, does not fire the callback of the
        // row the holder showed before.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(checkedPositions.get(position));
        holder.getCheckBox().setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Saved before notifying, so the state survives scrolling and rebinding of this
            // position.
            checkedPositions.put(position, isChecked);

            notifyItemChecked(this, position, compoundButton, isChecked);
        });

    }

    @Override
    public AddChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.add_channel_childview, parent, false
        );
        return new AddChannelViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up the item at the bound position and forwards it, with the new state, to the
     * adapter's listener.
     */
    private static final void notifyItemChecked(AddChannelAdapter adapter, int position, CompoundButton compoundButton, boolean isChecked) {
        adapter.listener.onChannelToggled(adapter.items.get(position), isChecked);
    }

    
    /**
     * Caches the four row views found in add_channel_childview; the casts require the layout to
     * use a CheckBox and AppCompatTextViews for those ids.
     */
    public final class AddChannelViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        private AppCompatTextView channelNameView;

        private AppCompatTextView remainingDaysView;

        private AppCompatTextView priceView;

        public AddChannelViewHolder(View itemView) {
            super(itemView);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.CheckBox);
            this.channelNameView = (AppCompatTextView) itemView.findViewById(R.id.TextView_Channel_Name);
            this.remainingDaysView = (AppCompatTextView) itemView.findViewById(R.id.TextView_Remaining_days);
            this.priceView = (AppCompatTextView) itemView.findViewById(R.id.TextView_Price);

        }

        public final CheckBox getCheckBox() {
            return this.checkBox;
        }

        public final AppCompatTextView getChannelNameView() {
            return this.channelNameView;
        }

        public final AppCompatTextView getRemainingDaysView() {
            return this.remainingDaysView;
        }

        public final AppCompatTextView getPriceView() {
            return this.priceView;
        }
    }
}

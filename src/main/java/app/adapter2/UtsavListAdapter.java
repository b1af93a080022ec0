/*
 * Shows a list of packages, each with a select or unselect icon, and flips an item's selected flag
 * when its row is tapped. The click handler changes the item in the shared list, reports it to the
 * OnUtsavSelectedListener and swaps the icon directly, without asking the adapter to redraw.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import listener.OnUtsavSelectedListener;

import in.evrolor.Model.ftaactivation.UtsavData;
import in.evrolor.activity.R;

import java.util.ArrayList;

public final class UtsavListAdapter
        extends RecyclerView.Adapter<UtsavListAdapter.UtsavViewHolder> {

    /**
     * Items are changed in place by clicks, so the list passed in also sees the new selected
     * flags.
     */
    private final ArrayList<UtsavData> utsavList;
    private final OnUtsavSelectedListener selectedListener;
    private final Context context;

    public UtsavListAdapter (
            ArrayList<UtsavData> arrayList,
            OnUtsavSelectedListener selectedListener,
            Context mContext
    ) {
        super();

        this.utsavList = arrayList;
        this.selectedListener = selectedListener;
        this.context = mContext;
    }

    /**
     * The listener is told after the flag flips, so it sees the new state, e.g. an unselected item
     * is reported with isSelected true.
     */
    private static final void onItemClick(UtsavListAdapter adapter, int position, UtsavViewHolder holder, View view) {
        UtsavData data = adapter.utsavList.get(position);
        data.setSelected(!data.isSelected());
        adapter.selectedListener.onUtsavSelected(data, position);
        if (data.isSelected()) {
            holder.getSelectIcon().setImageResource(R.drawable.select);
        } else {
            holder.getSelectIcon().setImageResource(R.drawable.unselect);
        }

    }

    @Override
    public void onBindViewHolder(
            UtsavViewHolder holder,
            int position
    ) {
        UtsavData data = utsavList.get(position);
        holder.getNameText().setText(utsavList.get(position).getPackageName());
        if (data.isSelected()) {
            holder.getSelectIcon().setImageResource(R.drawable.select);
        } else {
            holder.getSelectIcon().setImageResource(R.drawable.unselect);
        }

        final UtsavListAdapter adapter = this;
        // The lambda captures this bind's position; since the listener is replaced on each bind, a
        // recycled holder reports its current row.
        holder.itemView.setOnClickListener(
                view -> onItemClick(adapter, position, holder, view)
        );

    }

    @Override
    public UtsavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root view's layout_ attributes from the XML are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.utsav_item_layout, null);

        return new UtsavViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return utsavList.size();
    }


    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    public static final class UtsavViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView selectIcon;
        private TextView nameText;

        // Getters
        public final ImageView getSelectIcon() {
            return selectIcon;
        }

        public final TextView getNameText() {
            return nameText;
        }

        public UtsavViewHolder (
                View itemLayoutView) {
            super(itemLayoutView);

            View containerView = itemLayoutView.findViewById(R.id.utsabll);
            container = (LinearLayout)containerView;

            View selectView = itemLayoutView.findViewById(R.id.utsavsel);
            selectIcon = (ImageView)selectView;

            View textView = itemLayoutView.findViewById(R.id.utsavtxt);
            nameText = (TextView)textView;
        }


    }
}

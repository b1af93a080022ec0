/*
 * Shows a list of strings in a dialog's RecyclerView and reports taps by position to a
 * GeographyListener. Each bind sets the row text from items and installs a click handler that
 * forwards the bound position through onItemClicked.
 */
package app.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import listener.GeographyListener;

import in.evrolor.activity.R;

import java.util.List;
import java.util.Objects;

public final class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ListItemViewHolder> {

    private final List<String> items;
    private final GeographyListener listener;

    public DialogListAdapter(List<String> items, GeographyListener listener) {

        super();

        this.items = items;
        this.listener = listener;
    }

    /**
     * The listener gets only the index, not the string, and the tapped view is not used.
     */
    private static final void onItemClicked(DialogListAdapter adapter, int position, View it) {

        adapter.listener.onItemSelected(position);
    }


    @Override
    public void onBindViewHolder(ListItemViewHolder geoGraphViewHolder, final int position) {

        TextView textView = geoGraphViewHolder.getTextView();
        if (textView != null) {
            List<String> items = this.items;
            // With a null list the text is set to null, which a TextView shows as empty.
            textView.setText(items != null ? items.get(position) : null);
        }

        TextView itemTextView = geoGraphViewHolder.getTextView();

        if (itemTextView != null) {
            DialogListAdapter adapter = this;
            // The position is captured when the row is bound, so if items move without a rebind,
            // the listener receives the old index.
            itemTextView.setOnClickListener(view -> {

                onItemClicked(adapter, position, view);
            });
        }
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dialog_list_layout, parent, false);

        return new ListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {

        List<String> items = this.items;

        Integer size = null;

        if (items != null) {

            size = items.size();
        }

        // A null list leaves size null, so requireNonNull throws NullPointerException here instead
        // of reporting zero rows.
        Objects.requireNonNull(size);

        return size;
    }


    public final class ListItemViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ListItemViewHolder(View itemView) {

            super(itemView);

            View findViewById = itemView.findViewById(ResourceIds.itemText);

            this.textView = (TextView) findViewById;

        }

        public final TextView getTextView() {
            return this.textView;
        }
    }
}

/*
 * Shows quick-link entries as RecyclerView rows with a title and forwards a tap on a row's
 * container to a caller-supplied listener with that entry. The holder caches the title view and
 * the container. Each bind sets the title and installs a fresh click listener that captures the
 * bound position.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.quicklinks.Datum;

import java.util.List;

public class QuickLinksAdapter extends RecyclerView.Adapter<QuickLinksAdapter.QuickLinkViewHolder> {

    List<Datum> items;
    Context context;

    /**
     * Must not be null: the click handler calls it with no check, so a tap with no listener
     * throws.
     */
    private OnQuickLinkClickListener listener;

    public interface OnQuickLinkClickListener{
        void onQuickLinkClick(Datum datum);
    }

    public QuickLinksAdapter(List<Datum> list, Context context, OnQuickLinkClickListener quickLinkClickListener) {
        this.items = list;
        this.context = context;
        this.listener = quickLinkClickListener;
    }


    @Override
    public void onBindViewHolder(QuickLinkViewHolder holder, final int position) {

        holder.titleText.setText(items.get(position).getName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the entry at the position captured at bind time, so it reports whatever
                // sits at that index when the tap happens.
                listener.onQuickLinkClick(items.get(position));
            }
        });

    }

    @Override
    public QuickLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_layout_item, parent, false);
        return new QuickLinkViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class QuickLinkViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public LinearLayout container;
        public QuickLinkViewHolder(View view) {
            super(view);

            titleText = (TextView)view.findViewById(R.id.txt_data);
            container = (LinearLayout)view.findViewById(R.id.quick_container);

        }
    }



}

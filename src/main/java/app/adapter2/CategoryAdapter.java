/*
 * Lists category keys from a TreeMap of key to channel lists, and lets the user search them and
 * tap them. Rows follow the map's sorted key order. onBindViewHolder walks the entries to reach
 * the bound position, draws the selected or unselected look from the key's isSelected flag, and
 * stores the key as the card's tag for the click handler, which passes it to
 * CategorySelectListener. getFilter replaces filteredItems with either the full map or a copy
 * matched by substring, and both getItemCount and binding read filteredItems, so the rows shown
 * match the last published filter.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.evrolor.activity.R;
import in.evrolor.models.getzingalacartechannels.AlacrteKeyModel;
import in.evrolor.models.getzingalacartechannels.ZingPackagesList;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements Filterable {

    private Context context;
    /**
     * The full data set; filtering reads it but never changes it. The map's ordering of
     * AlacrteKeyModel keys fixes the row order.
     */
    private TreeMap<AlacrteKeyModel, ArrayList<ZingPackagesList>> items;
    /**
     * What the list currently shows. It starts as the same map instance as items, and a published
     * filter replaces it whole rather than editing it.
     */
    private TreeMap<AlacrteKeyModel, ArrayList<ZingPackagesList>> filteredItems;
    private CategorySelectListener listener;

    /**
     * Callback for taps; it receives the tapped row's key object itself, the same instance the map
     * holds.
     */
    public interface CategorySelectListener {

        public void onItemSelected(AlacrteKeyModel alacrteKeyModel);
    }

    public CategoryAdapter(Context context, TreeMap<AlacrteKeyModel, ArrayList<ZingPackagesList>> data, CategorySelectListener categorySelectListener) {
        this.context = context;
        this.items = data;
        this.filteredItems = items;
        this.listener = categorySelectListener;
    }

    @Override
    public void onBindViewHolder(final CategoryAdapter.CategoryViewHolder holder, int position) {


        // Reset first, so a recycled holder whose position matches no entry keeps no white text
        // from a selected row.
        holder.nameView.setTextColor(Color.BLACK);
        int i = 0;
        // A TreeMap has no index access, so the position is reached by counting entries in order;
        // binding row 5 visits 6 entries, which makes each bind linear in the map size.
        for (Map.Entry<AlacrteKeyModel, ArrayList<ZingPackagesList>> entry : filteredItems.entrySet()) {
            if (position == i) {

                AlacrteKeyModel key = entry.getKey();

                Log.e("tag", "value" + key);
                holder.nameView.setText(key.getKey());
                if (key.isSelected()) {
                    holder.cardView.setBackground(context.getResources().getDrawable(R.drawable.item_selected));
                    holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.selected_rectangle_item));
                    holder.nameView.setTextColor(Color.WHITE);
                } else {
                    holder.cardView.setBackground(context.getResources().getDrawable(R.drawable.item_unselected));
                    holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.unselected_circle));
                    holder.nameView.setTextColor(Color.BLACK);
                }

                // The tag carries the key to the click handler, which does not look at the bound
                // position.
                holder.cardView.setTag(key);
                break;
            } else {
                i++;
            }
        }

        // Each bind sets a new listener, replacing the one left from the holder's previous row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The new look is chosen from the key's current isSelected flag, and the listener
                // is told only after the views have changed.
                if (((AlacrteKeyModel) view.getTag()).isSelected()) {
                    holder.cardView.setBackground(context.getResources().getDrawable(R.drawable.item_unselected));
                    holder.nameView.setTextColor(Color.BLACK);
                    holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.unselected_circle));
                    ((AlacrteKeyModel) view.getTag()).setSelected(true);
                } else {
                    holder.cardView.setBackground(context.getResources().getDrawable(R.drawable.item_selected));
                    holder.nameView.setTextColor(Color.WHITE);
                    holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.selected_rectangle_item));
                    ((AlacrteKeyModel) view.getTag()).setSelected(false);
                }


                listener.onItemSelected(((AlacrteKeyModel) view.getTag()));

            }
        });

    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layaout_category_items, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(v);


        return holder;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                String query = constraint.toString();
                TreeMap<AlacrteKeyModel, ArrayList<ZingPackagesList>> result;
                // A blank or whitespace-only query restores the full map, the same instance passed
                // to the constructor.
                if (query.trim().isEmpty()) {
                    result = items;
                } else {


                    TreeMap<AlacrteKeyModel, ArrayList<ZingPackagesList>> filtered = new TreeMap<>();
                    // Iterates the full items map, so a shorter query shows again the categories
                    // a longer one hid.
                    for (AlacrteKeyModel row : items.keySet()) {
                        // Only the row key is trimmed; the query is lowercased but not trimmed, so
                        // the query "news " misses a key "News", because "news".contains("news ")
                        // is false.
                        if (row.getKey().trim().toLowerCase().contains(query.toLowerCase())) {
                            // The matched row's own key and channel list are kept, so its
                            // selected state shows and a tap acts on the key held in the map.
                            filtered.put(row, items.get(row));
                        }
                    }

                    result = filtered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Filter calls this on the main thread after performFiltering; the new map
                // replaces the old one, and notifyDataSetChanged rebinds every visible row.
                filteredItems = (TreeMap<AlacrteKeyModel, ArrayList<ZingPackagesList>>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * The fields are package-private so onBindViewHolder can read them directly.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ConstraintLayout cardView;
        ImageView imageView;

        CategoryViewHolder(View itemLayoutView) {
            super(itemLayoutView);


            nameView = itemLayoutView.findViewById(R.id.tv_name);
            cardView = itemLayoutView.findViewById(R.id.category_card);
            imageView = itemLayoutView.findViewById(R.id.imag);
        }

    }
}

/*
 * Feeds a spinner with TV sizes: each row is one TextView showing getTVSize of the TVDetailslst
 * item at that position. Rows reuse the holder type declared in TvBrandSpinnerAdapter, stored as
 * the view's tag, so recycled rows skip the view lookup.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.models.ISD.TvBrand.TVDetailslst;

import java.util.List;

public class TvSizeSpinnerAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    List<TVDetailslst> items;

    public TvSizeSpinnerAdapter(List<TVDetailslst> items, Context context) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TvBrandSpinnerAdapter.SpinnerViewHolder holder;
        if (convertView == null) {
            // With a null parent, the root view's layout parameters from the XML are dropped.
            convertView = inflater.inflate(R.layout.layout_spinner_row, null);
            holder = new TvBrandSpinnerAdapter.SpinnerViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.txt_vv);
            convertView.setTag(holder);
        } else {
            holder = (TvBrandSpinnerAdapter.SpinnerViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns the size into a string whatever its type, so setText never
        // gets an int that it would read as a resource id.
        holder.tvName.setText("" + items.get(position).getTVSize());
        return convertView;
    }

}

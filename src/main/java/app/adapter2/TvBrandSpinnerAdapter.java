/*
 * Feeds TV brand names into a spinner or another AdapterView through BaseAdapter. getView inflates
 * a row the first time and keeps its TextView in a SpinnerViewHolder stored as the view's tag.
 * When a view is reused, only the text is reset, to the brand's getTVName.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evrolor.activity.R;
import in.evrolor.models.ISD.TvBrand.Result;

import java.util.List;

public class TvBrandSpinnerAdapter extends BaseAdapter {

    LayoutInflater inflter;
    List<Result> items;
    Context context;

    public TvBrandSpinnerAdapter(List<in.evrolor.models.ISD.TvBrand.Result> items, Context context) {

        this.context = context;
        this.items = items;

        inflter = LayoutInflater.from(context);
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
        // The id is just the position, so it changes whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        SpinnerViewHolder holder;

        if (view == null) {
            // Inflating with a null root drops the layout params declared on the row layout's
            // root.
            view = inflter.inflate(R.layout.layout_spinner_row, null);

            holder = new SpinnerViewHolder();

            holder.tvName = view.findViewById(R.id.txt_vv);

            view.setTag(holder);
        } else {
            // A recycled view carries the holder that was tagged on it when it was inflated above.
            holder = (SpinnerViewHolder) view.getTag();
        }
        holder.tvName.setText(items.get(position).getTVName());

        return view;
    }

    static class SpinnerViewHolder {
        TextView tvName;
    }
}

/*
 * Shows a list of HTML-formatted strings as rows, rendering each through Html.fromHtml and
 * alternating white and light grey backgrounds so neighbouring rows are easy to tell apart. Row
 * views are reused through a holder kept in the view's tag.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.evrolor.activity.R;

import java.util.ArrayList;

public class OnlyForUAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> items;

    public OnlyForUAdapter(Activity activity, ArrayList<String> items) {
        this.activity = activity;

        this.items = items;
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
    public long getItemId(int pos) {
        // The position is used as the id, so ids shift when items change.
        return pos;
    }

    static class OnlyForUViewHolder {
        public TextView textView;
        LinearLayout container;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OnlyForUViewHolder holder;

        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.custom_item_onlyforu_offer, null);
            holder = new OnlyForUViewHolder();

            holder.textView = (TextView) convertView.findViewById(R.id.attendeesChckBox);
            holder.container = (LinearLayout) convertView.findViewById(R.id.mainLayout);
            // The holder caches both the text view and the row container, whose background is
            // recoloured on every bind.
            convertView.setTag(holder);
        } else {
            holder = (OnlyForUViewHolder) convertView.getTag();
        }


        // Each item is parsed as HTML, so tags inside it are rendered as styling rather than shown
        // as text.
        holder.textView.setText(Html.fromHtml(items.get(position)));
        // The colour is set on every bind because a recycled row keeps its old background; e.g. a
        // view moving from position 1 to position 2 turns from grey to white.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#D3D3D3"));
        }

        return convertView;
    }
}

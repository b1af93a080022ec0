/*
 * Lists OfferOnlyforU entries as HTML-rendered text with alternating row backgrounds. The listType
 * given at construction decides, for every row, whether the dealer script or the SMS text is
 * shown.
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
import in.evrolor.model.OfferOnlyforU;

import java.util.ArrayList;

public class OnlyForUOfferAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<OfferOnlyforU> offers = new ArrayList<>();
    /**
     * The value 3 selects the dealer script; any other value selects the SMS text.
     */
    private int listType = 0;

    public OnlyForUOfferAdapter(Activity activity, ArrayList<OfferOnlyforU> offerOnlyforUS_offers, int what) {
        this.activity = activity;
        // The caller's list replaces the initial empty list and is used as is, so later changes to
        // it show up after a rebind.
        this.offers = offerOnlyforUS_offers;
        listType = what;

    }

    public int getCount() {
        return offers.size();
    }

    public Object getItem(int position) {
        return offers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {

        public TextView titleView;
        public TextView typeView;
        LinearLayout layout;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the root layout parameters from the XML are not
            // applied.
            view = activity.getLayoutInflater().inflate(
                    R.layout.custom_item_onlyforu_offer, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) view
                    .findViewById(R.id.attendeesChckBox);
            holder.typeView = (TextView) view.findViewById(R.id.txtofferType);
            holder.layout = view.findViewById(R.id.mainLayout);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The type label is hidden on every row, whichever list type is used.
        holder.typeView.setVisibility(View.GONE);
        // list type 3 shows the dealer script, every other type the SMS text
        if (listType == 3) {
            // The text is trimmed and then parsed with Html.fromHtml, so markup in the script is
            // rendered instead of shown raw.
            holder.titleView.setText(Html.fromHtml(offers.get(position)
                    .getDealerScript().trim()));
        } else {
            holder.titleView.setText(Html.fromHtml(offers.get(position)
                    .getSmsText().trim()));
        }
        // Even positions (0, 2, 4…) get the first colour and odd positions the second, giving
        // striped rows.
        if (position % 2 == 0) {
            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.layout.setBackgroundColor(Color.parseColor("#D3D3D3"));

        }
        return view;
    }

}
